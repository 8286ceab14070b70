/*
 * STAND-IN, on the test class path only. Inside an Oracle database, Java code running as a stored
 * procedure gets the session's own connection from the URL jdbc:default:connection:. That host
 * cannot be had here, so this small JDBC driver accepts exactly that URL and hands on to a real
 * connection to the test database, named by DB_URL, DB_USER and DB_PASSWORD (defaults: PostgreSQL
 * on localhost).
 */
package stubs;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class DefaultConnectionDriver implements Driver {

	public static final String URL = "jdbc:default:connection:";

	static {
		try {
			DriverManager.registerDriver(new DefaultConnectionDriver());
		} catch (SQLException ex) {
			throw new ExceptionInInitializerError(ex);
		}
	}

	static String setting(String name, String def) {
		return System.getenv(name) != null ? System.getenv(name) : def;
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		return DriverManager.getConnection(setting("DB_URL", "jdbc:postgresql://localhost:5432/postgres"), setting("DB_USER", "postgres"),
				setting("DB_PASSWORD", "postgres"));
	}

	public boolean acceptsURL(String url) {
		return URL.equals(url);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
