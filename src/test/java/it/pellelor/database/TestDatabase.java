package it.pellelor.database;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * Settings that point the tests at PostgreSQL on this machine.
 */
public class TestDatabase {
	public static final String DRIVER = "org.postgresql.Driver";
	public static final String URL = setting("DB_URL", "jdbc:postgresql://localhost:5432/postgres");
	public static final String USER = setting("DB_USER", "postgres");
	public static final String PASSWORD = setting("DB_PASSWORD", "postgres");

	static String setting(String name, String def) {
		return System.getenv(name) != null ? System.getenv(name) : def;
	}

	public static ConnectionManager connectionManager() {
		return new ConnectionManager(DRIVER, URL, USER, PASSWORD);
	}

	public static PGSimpleDataSource dataSource() {
		PGSimpleDataSource ds = new PGSimpleDataSource();
		ds.setUrl(URL);
		ds.setUser(USER);
		ds.setPassword(PASSWORD);
		return ds;
	}

	/**
	 * The user the manager's connection logs in as; the connection is closed afterwards.
	 */
	public static String userOf(ConnectionManager cm) throws Exception {
		try {
			java.sql.ResultSet rs = cm.getConnection().createStatement().executeQuery("select current_user");
			rs.next();
			return rs.getString(1);
		} finally {
			cm.close();
		}
	}
}
