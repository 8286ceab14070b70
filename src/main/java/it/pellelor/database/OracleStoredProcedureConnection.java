/*
 * Opens the JDBC default-connection URL, which Oracle's server-side driver serves inside stored
 * procedures, wrapping failures unchecked.
 */
package it.pellelor.database;

import java.sql.Connection;
import java.sql.DriverManager;

public class OracleStoredProcedureConnection extends AbstractConnection {
	
	protected Connection createConnection() {
		try {
			return DriverManager.getConnection("jdbc:default:connection:");
		} catch (Exception ex) {
			throw new UndeclaredThrowableException(ex);
		}

	}



}
