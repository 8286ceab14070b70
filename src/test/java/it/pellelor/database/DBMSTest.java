/*
 * Checks how DBMS.getConnection chooses its settings from an environment map and a Properties
 * object. A named DataSource comes first, then complete driver settings in the environment, then
 * those in the properties.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;

public class DBMSTest {

	/**
	 * Takes any Map, so the same keys fill both the Hashtable and the Properties.
	 */
	static void putSettings(java.util.Map settings, String password) {
		settings.put("dbDriver", TestDatabase.DRIVER);
		settings.put("dbUrl", TestDatabase.URL);
		settings.put("dbUser", TestDatabase.USER);
		settings.put("dbPassword", password);
	}

	@Test
	public void connectionIsPickedFromConfigurationInOrder() throws Exception {
		Hashtable environment = new Hashtable();
		Properties properties = new Properties();
		putSettings(properties, TestDatabase.PASSWORD);

		// nothing in the environment: the properties
		ConnectionManager cm = DBMS.getConnection(environment, properties);
		assertEquals(ConnectionManager.DRIVERMANAGER_CONNECTION, cm.getConnectionType());
		assertEquals(TestDatabase.USER, TestDatabase.userOf(cm));

		// the environment's settings win over the properties
		putSettings(environment, TestDatabase.PASSWORD);
		// This wrong password would make the login fail, so a successful login proves that the
		// environment's settings were used.
		properties.setProperty("dbPassword", "wrong");
		cm = DBMS.getConnection(environment, properties);
		assertEquals(TestDatabase.USER, TestDatabase.userOf(cm));

		// the named data source wins over both
		environment.put("dataSourceName", "jdbc/test");
		environment.put("jdbc/test", TestDatabase.dataSource());
		// dataSourceName names another environment key whose value is the DataSource; the wrong
		// environment password is then ignored.
		environment.put("dbPassword", "wrong");
		cm = DBMS.getConnection(environment, properties);
		assertEquals(ConnectionManager.DATASOURCE_CONNECTION, cm.getConnectionType());
		assertEquals(TestDatabase.USER, TestDatabase.userOf(cm));
	}

	@Test(expected = RuntimeException.class)
	public void noCompleteSettingsThrow() {
		// Each source holds only part of the settings, and they are not merged, so no connection
		// can be made.
		Hashtable environment = new Hashtable();
		environment.put("dbUrl", TestDatabase.URL);
		Properties properties = new Properties();
		properties.setProperty("dbDriver", TestDatabase.DRIVER);
		DBMS.getConnection(environment, properties);
	}
}
