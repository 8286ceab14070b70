/*
 * Exercises ConnectionManager against the PostgreSQL server named by TestDatabase. One connection
 * built from driver settings carries a temporary table through inserts and a query. Repeated
 * requests share one connection until close, and the two-flag getConnection enforces rules on
 * whether a connection exists. Incomplete settings fail without echoing the password, and a
 * DataSource-backed manager logs in.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class ConnectionManagerTest {

	@Test
	public void driverSettingsConnectionWritesAndReadsRows() throws Exception {
		ConnectionManager cm = new ConnectionManager(TestDatabase.DRIVER, TestDatabase.URL, TestDatabase.USER, TestDatabase.PASSWORD);
		Connection con = cm.getConnection();
		try {
			con.createStatement().execute("create temp table city (id int, name varchar(20))");
			PreparedStatement ps = con.prepareStatement("insert into city values (?, ?)");
			ps.setInt(1, 1);
			ps.setString(2, "Roma");
			ps.executeUpdate();
			ps.setInt(1, 2);
			ps.setString(2, "Milano");
			ps.executeUpdate();
			ResultSet rs = con.createStatement().executeQuery("select id, name from city order by id");
			// Queries run through the manager's connection come back as the package's
			// WrappedResultSet, not as the driver's own class.
			assertTrue(rs instanceof WrappedResultSet);
			assertTrue(rs.next());
			assertEquals("Roma", rs.getString("name"));
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
			assertFalse(rs.next());
		} finally {
			cm.close();
		}
	}

	@Test
	public void driverSettingsHandOutOneConnectionUntilClose() throws Exception {
		ConnectionManager cm = TestDatabase.connectionManager();
		assertEquals(ConnectionManager.DRIVERMANAGER_CONNECTION, cm.getConnectionType());
		Connection first = cm.getConnection();
		// Until close, plain getConnection and the (true, false) form return the very same object.
		assertSame(first, cm.getConnection());
		assertSame(first, cm.getConnection(true, false));
		cm.close();
		assertTrue(first.isClosed());
		Connection second = cm.getConnection();
		assertNotSame(first, second);
		assertFalse(second.isClosed());
		cm.close();
	}

	@Test
	public void checkedGetConnectionFollowsItsRules() throws Exception {
		ConnectionManager cm = TestDatabase.connectionManager();
		try {
			// With no open connection, (true, false) must fail rather than open one. (true, true)
			// opens one but fails if one exists already, and (false, true) closes the current
			// connection and opens a new one.
			cm.getConnection(true, false);
			fail("no connection exists yet");
		} catch (RuntimeException expected) {
			assertEquals("Database connection doesn't exist", expected.getMessage());
		}
		Connection first = cm.getConnection(true, true);
		try {
			cm.getConnection(true, true);
			fail("a connection exists already");
		} catch (RuntimeException expected) {
			assertEquals("Database connection already exists", expected.getMessage());
		}
		Connection replaced = cm.getConnection(false, true);
		assertNotSame(first, replaced);
		assertTrue(first.isClosed());
		assertFalse(replaced.isClosed());
		cm.close();
	}

	@Test
	public void incompleteSettingsThrowWithMaskedPassword() {
		try {
			// A null URL makes the settings incomplete; the message may list the settings, but it
			// must end with six asterisks in place of the password.
			new ConnectionManager(TestDatabase.DRIVER, null, TestDatabase.USER, "secret");
			fail("settings are incomplete");
		} catch (RuntimeException expected) {
			assertFalse(expected.getMessage().contains("secret"));
			assertTrue(expected.getMessage().endsWith("******"));
		}
	}

	@Test
	public void dataSourceGivesTheConnection() throws Exception {
		ConnectionManager cm = new ConnectionManager(TestDatabase.dataSource());
		assertEquals(ConnectionManager.DATASOURCE_CONNECTION, cm.getConnectionType());
		// userOf also closes the manager.
		assertEquals(TestDatabase.USER, TestDatabase.userOf(cm));
	}
}
