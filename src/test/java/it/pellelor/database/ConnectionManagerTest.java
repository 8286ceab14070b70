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
}
