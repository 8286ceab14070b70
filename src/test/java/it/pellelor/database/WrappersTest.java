package it.pellelor.database;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Checks the package's statement and result set wrappers on a live connection. SQL of each
 * statement kind reaches the database, and prepared values and failures are logged through the
 * WrappedStatement logger. Warnings are raised only on connections opened while checking is on.
 * The static status report lists open statements by state until the manager closes them all.
 */
public class WrappersTest {

	ConnectionManager cm;
	Connection con;
	/**
	 * Collects the output of the WrappedStatement logger so that assertions can search the logged
	 * SQL.
	 */
	StringWriter log = new StringWriter();
	WriterAppender appender = new WriterAppender(new SimpleLayout(), log);

	@Before
	public void open() throws Exception {
		Logger.getLogger(WrappedStatement.class).addAppender(appender);
		Logger.getLogger(WrappedStatement.class).setLevel(Level.DEBUG);
		cm = TestDatabase.connectionManager();
		con = cm.getConnection();
		// The temp table belongs to this test's session and is dropped when close ends it, so the
		// serial id starts from 1 in every test.
		con.createStatement().execute("create temp table item (id serial primary key, name varchar(20))");
	}

	@After
	public void close() {
		cm.close();
		Logger.getLogger(WrappedStatement.class).removeAppender(appender);
		// A null level makes the logger inherit its level from its parents again, so DEBUG logging
		// ends with the test.
		Logger.getLogger(WrappedStatement.class).setLevel(null);
	}

	@Test
	public void sqlReachesTheDatabaseThroughTheWrappers() throws Exception {
		Statement st = con.createStatement();
		assertEquals(1, st.executeUpdate("insert into item (name) values ('plain')"));

		PreparedStatement ps = con.prepareStatement("insert into item (name) values (?)");
		ps.setString(1, "prepared");
		assertEquals(1, ps.executeUpdate());
		// A prepared statement is logged with each bound value and its type after the SQL.
		assertTrue(log.toString().contains("insert into item (name) values (?) (prepared/String)"));

		ps.setString(1, "batch1");
		ps.addBatch();
		ps.setString(1, "batch2");
		ps.addBatch();
		assertEquals(2, ps.executeBatch().length);
		st.addBatch("insert into item (name) values ('batch3')");
		assertEquals(1, st.executeBatch().length);

		PreparedStatement keys = con.prepareStatement("insert into item (name) values (?)", Statement.RETURN_GENERATED_KEYS);
		keys.setString(1, "keyed");
		keys.executeUpdate();
		ResultSet rs = keys.getGeneratedKeys();
		assertTrue(rs.next());
		// Ids so far are 1 for the plain insert, 2 for the prepared one, 3 and 4 for the prepared
		// batch and 5 for the statement batch, so the keyed row gets 6.
		assertEquals(6, rs.getInt("id"));
		rs.close();

		PreparedStatement query = con.prepareStatement("select name from item where id > ? order by id");
		query.setInt(1, 4);
		rs = query.executeQuery();
		// The wrapper returns the same result set object from executeQuery and from getResultSet.
		assertSame(rs, query.getResultSet());
		assertTrue(rs.next());
		assertEquals("batch3", rs.getString(1));
		assertTrue(rs.next());
		assertEquals("keyed", rs.getString(1));
		assertFalse(rs.next());
		query.close();
		// Closing the statement closes its result set in the driver too.
		assertTrue(((WrappedResultSet) rs).resultSet.isClosed());

		Statement select = con.createStatement();
		select.executeQuery("select 'earlier'");
		// execute replaces the earlier query's result, and getResultSet returns the new result as
		// the same object on every call.
		assertTrue(select.execute("select name from item where id = 6"));
		rs = select.getResultSet();
		assertSame(rs, select.getResultSet());
		assertTrue(rs.next());
		assertEquals("keyed", rs.getString(1));
		rs.close();

		// A pg_temp function lives only in this session; its out parameter is read back through
		// the wrapped CallableStatement.
		con.createStatement().execute("create function pg_temp.twice(a int, out b int) as 'select a * 2' language sql");
		CallableStatement call = con.prepareCall("{call pg_temp.twice(?, ?)}");
		call.setInt(1, 21);
		call.registerOutParameter(2, Types.INTEGER);
		call.execute();
		assertEquals(42, call.getInt(2));

		try {
			st.executeQuery("select * from no_such_table");
			fail("the table does not exist");
		} catch (SQLException expected) {
			// The failing SQL is logged with the method name, and the SQLException still reaches
			// the caller.
			assertTrue(log.toString().contains("Statement.executeQuery exception (sql:select * from no_such_table)"));
		}
		// This value is longer than varchar(20), so the insert fails.
		ps.setString(1, "a name that is far too long");
		try {
			ps.executeUpdate();
			fail("the value is too long");
		} catch (SQLException expected) {
			assertTrue(log.toString().contains("PreparedStatement.executeUpdate exception (sql:insert into item (name) values (?))"));
		}
	}

	@Test
	public void warningsAreThrownOnlyWhenCheckedAtOpening() throws Exception {
		String warning = "DO $$ BEGIN RAISE WARNING 'careful'; END $$";
		// On the ordinary connection the warning passes without an exception.
		con.createStatement().execute(warning);

		ConnectionManager checked;
		// checkWarnings is static, so it is turned on only while the checked connection opens and
		// is reset in finally. That connection still throws afterwards, so the setting must be
		// taken when the connection opens.
		DBMS.setCheckWarnings(true);
		try {
			checked = TestDatabase.connectionManager();
			checked.getConnection();
		} finally {
			DBMS.setCheckWarnings(false);
		}
		// The count is taken after the checked connection exists, so closing it must lower the
		// count by one.
		int active = AbstractConnection.getActiveConnectionCount();
		Statement st = checked.getConnection().createStatement();
		try {
			st.execute(warning);
			fail("the warning must be thrown");
		} catch (SQLWarning expected) {
			assertEquals("careful", expected.getMessage());
		}
		// The statement stays usable after it has thrown a warning.
		ResultSet rs = st.executeQuery("select 1");
		assertTrue(rs.next());
		rs.close();
		st.close();
		Connection closing = checked.getConnection();
		closing.createStatement().executeQuery("select 2");
		checked.close(false);
		assertEquals(active - 1, AbstractConnection.getActiveConnectionCount());
		assertTrue(closing.isClosed());
	}

	@Test
	public void statusReportsOpenStatementsAndCloseClosesThem() throws Exception {
		int active = AbstractConnection.getActiveConnectionCount();
		ConnectionManager other = TestDatabase.connectionManager();
		Connection con = other.getConnection();
		// The active count is static and shared by all managers, so the test compares it with the
		// count taken before opening.
		assertEquals(active + 1, AbstractConnection.getActiveConnectionCount());

		Statement plain = con.createStatement();
		plain.executeQuery("select 'plain query'");
		PreparedStatement prepared = con.prepareStatement("select 'prepared query'");
		prepared.executeQuery();
		PreparedStatement batch = con.prepareStatement("select 'batched'");
		batch.addBatch();
		Statement idle = con.createStatement();
		PreparedStatement update = con.prepareStatement("set search_path to public");
		update.executeUpdate();

		// A plain Statement after executeQuery must be listed as executing, a PreparedStatement
		// after executeQuery as executed, and one with only a queued batch as preparing. The most
		// recent SQL on the connection heads the report.
		String status = AbstractConnection.getActiveConnectionStatus();
		assertTrue(status, status.contains("Last connection sql stratement:\nset search_path to public"));
		assertTrue(status, status.contains("Executing Statement:\nselect 'plain query'"));
		assertTrue(status, status.contains("Excecuted Statement:\nselect 'prepared query'"));
		assertTrue(status, status.contains("Preparing Batch Statements:\nselect 'batched'"));
		// The report must also contain the name of this test method, where the connection was
		// opened.
		assertTrue(status, status.contains("statusReportsOpenStatementsAndCloseClosesThem"));
		// Each connection's heading carries its number and its age in milliseconds.
		assertTrue(status, status.matches("(?s).*ACTIVE DB CONNECTION NR\\. \\d+ - Active from \\d+ msec\\..*"));
		con.prepareStatement("select 'executed'").execute();
		assertTrue(AbstractConnection.getActiveConnectionStatus().contains("Last connection sql stratement:\nselect 'executed'"));

		// Closing the manager closes every statement made on its connection, including idle ones
		// and ones with only a queued batch.
		other.close();
		assertEquals(active, AbstractConnection.getActiveConnectionCount());
		Statement[] statements = { plain, prepared, batch, idle, update };
		for (int i = 0; i < statements.length; i++) {
			assertTrue(((WrappedStatement) statements[i]).statement.isClosed());
		}
	}
}
