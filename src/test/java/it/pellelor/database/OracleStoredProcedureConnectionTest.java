/*
 * Opens the default connection of OracleStoredProcedureConnection and runs a query on it. It then
 * checks that close(false) closes the driver connection held inside InnerConnection.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class OracleStoredProcedureConnectionTest {

	@Test
	public void defaultConnectionRunsAQuery() throws Exception {
		OracleStoredProcedureConnection procedure = new OracleStoredProcedureConnection();
		Connection con = procedure.getConnection();
		ResultSet rs = con.createStatement().executeQuery("select current_database()");
		assertTrue(rs.next());
		assertNotNull(rs.getString(1));
		procedure.close(false);
		assertTrue(((AbstractConnection.InnerConnection) con).connection.isClosed());
	}
}
