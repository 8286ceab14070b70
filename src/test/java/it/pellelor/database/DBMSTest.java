package it.pellelor.database;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;
import org.postgresql.ds.PGSimpleDataSource;

public class DBMSTest {

	static void putSettings(java.util.Map settings, String password) {
		settings.put("dbDriver", TestDatabase.DRIVER);
		settings.put("dbUrl", TestDatabase.URL);
		settings.put("dbUser", TestDatabase.USER);
		settings.put("dbPassword", password);
	}

	static String userOf(ConnectionManager cm) throws Exception {
		try {
			java.sql.ResultSet rs = cm.getConnection().createStatement().executeQuery("select current_user");
			rs.next();
			return rs.getString(1);
		} finally {
			cm.close();
		}
	}

	@Test
	public void connectionIsPickedFromConfigurationInOrder() throws Exception {
		Hashtable environment = new Hashtable();
		Properties properties = new Properties();
		putSettings(properties, TestDatabase.PASSWORD);

		// nothing in the environment: the properties
		ConnectionManager cm = DBMS.getConnection(environment, properties);
		assertEquals(ConnectionManager.DRIVERMANAGER_CONNECTION, cm.getConnectionType());
		assertEquals(TestDatabase.USER, userOf(cm));

		// the environment's settings win over the properties
		putSettings(environment, TestDatabase.PASSWORD);
		properties.setProperty("dbPassword", "wrong");
		cm = DBMS.getConnection(environment, properties);
		assertEquals(TestDatabase.USER, userOf(cm));

		// the named data source wins over both
		PGSimpleDataSource ds = new PGSimpleDataSource();
		ds.setUrl(TestDatabase.URL);
		ds.setUser(TestDatabase.USER);
		ds.setPassword(TestDatabase.PASSWORD);
		environment.put("dataSourceName", "jdbc/test");
		environment.put("jdbc/test", ds);
		environment.put("dbPassword", "wrong");
		cm = DBMS.getConnection(environment, properties);
		assertEquals(ConnectionManager.DATASOURCE_CONNECTION, cm.getConnectionType());
		assertEquals(TestDatabase.USER, userOf(cm));
	}

	@Test(expected = RuntimeException.class)
	public void noCompleteSettingsThrow() {
		Hashtable environment = new Hashtable();
		environment.put("dbUrl", TestDatabase.URL);
		Properties properties = new Properties();
		properties.setProperty("dbDriver", TestDatabase.DRIVER);
		DBMS.getConnection(environment, properties);
	}
}
