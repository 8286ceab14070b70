/*
 * Builds a connection pool through EncryptedPasswordTomcatDataSourceFactory the way JNDI would,
 * from a Reference of string address entries. It then checks that the pool connects and can back a
 * ConnectionManager.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.sql.DataSource;

import org.apache.tomcat.dbcp.dbcp.BasicDataSource;
import org.junit.Test;

public class EncryptedPasswordTomcatDataSourceFactoryTest {

	@Test
	public void factoryBuildsAPoolThatConnects() throws Exception {
		Reference ref = new Reference("javax.sql.DataSource");
		ref.add(new StringRefAddr("driverClassName", TestDatabase.DRIVER));
		ref.add(new StringRefAddr("url", TestDatabase.URL));
		ref.add(new StringRefAddr("username", TestDatabase.USER));
		ref.add(new StringRefAddr("password", TestDatabase.PASSWORD));
		// Null is passed for the name, the context and the environment, so the Reference alone
		// must be enough to build the pool.
		BasicDataSource pool = (BasicDataSource) new EncryptedPasswordTomcatDataSourceFactory().getObjectInstance(ref, null, null, null);
		try {
			// no decryptor on the class path: the password is used as given
			assertEquals(TestDatabase.PASSWORD, pool.getPassword());
			Connection con = pool.getConnection();
			ResultSet rs = con.createStatement().executeQuery("select 1");
			assertTrue(rs.next());
			con.close();

			assertEquals(TestDatabase.USER, TestDatabase.userOf(new ConnectionManager((DataSource) pool)));
		} finally {
			// Closing the pool in finally releases it whether or not the assertions pass.
			pool.close();
		}
	}
}
