/*
 * Checks that Utilities turns AbstractModel values into SQL fragments for insert, update, delete
 * and query-by-example search, keyed by attribute name to fill SqlStatementManager's ?name? tags.
 * The first test runs these fragments on a temporary PostgreSQL table to show that they form valid
 * SQL. The other tests check fragments and errors without a database, date formatting across
 * concurrent threads, and the quiet rollback and close helpers.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;

import it.pellelor.models.AbstractModel;
import it.pellelor.models.Attribute;

import org.junit.Test;

public class UtilitiesTest {

	/**
	 * Besides the mapped types, the class declares a Person attribute and a String[] attribute,
	 * which the insert fragments leave out.
	 */
	public static class Person extends AbstractModel {
		public Person() {
			super(new Attribute[] { new Attribute("name", String.class), new Attribute("born", Calendar.class),
					new Attribute("active", Boolean.class), new Attribute("age", Integer.class), new Attribute("code", Long.class),
					new Attribute("parent", Person.class), new Attribute("nicknames", String[].class) });
		}
	}

	/**
	 * person passes typed values outside query by example; search passes the strings a user would
	 * type, with query by example on.
	 */
	static Person model(boolean queryByExample, Object name, Object born, Object active, Object age, Object code) {
		Person p = new Person();
		p.setQueryByExample(queryByExample);
		p.setValue("name", name);
		p.setValue("born", born);
		p.setValue("active", active);
		p.setValue("age", age);
		p.setValue("code", code);
		return p;
	}

	static Person person(String name, Calendar born, Boolean active, Integer age, Long code) {
		return model(false, name, born, active, age, code);
	}

	static Person search(String name, String born, String active, String age, String code) {
		return model(true, name, born, active, age, code);
	}

	/**
	 * The SQL text with its tags replaced by SqlStatementManager.
	 */
	static String sql(String text, Properties parameters) {
		return SqlStatementManager.getSqlStatement(new java.io.ByteArrayInputStream(text.getBytes()), parameters, "model");
	}

	/**
	 * Expected fragment for 1 February 1990: GregorianCalendar counts months from zero, so
	 * Calendar.FEBRUARY prints as 02, and the time is midnight.
	 */
	static final String BORN = " to_date('01/02/1990 00:00:00', 'dd/MM/yy HH24:MI:SS') ";

	@Test
	public void modelFragmentsRunOnTheDatabase() throws Exception {
		ConnectionManager cm = TestDatabase.connectionManager();
		try {
			Statement st = cm.getConnection().createStatement();
			st.execute("create temp table person (name varchar(20), born date, active char(1), age int, code bigint)");
			String insert = "insert into person (name, born, active, age, code) values (?name?, ?born?, ?active?, ?age?, ?code?)";
			Person anna = person("Anna d'Arco", new GregorianCalendar(1990, Calendar.FEBRUARY, 1), Boolean.TRUE, Integer.valueOf(35), Long.valueOf(3000000000L));
			Properties values = Utilities.prepareParametersForInsert(anna);
			// A string is quoted with its apostrophe doubled and padded with a space on each side;
			// true becomes 'S'.
			assertEquals(" 'Anna d''Arco' ", values.get("name"));
			assertEquals(BORN, values.get("born"));
			assertEquals(" 'S' ", values.get("active"));
			assertEquals(" 35 ", values.get("age"));
			assertFalse(values.containsKey("parent") || values.containsKey("nicknames"));
			st.executeUpdate(sql(insert, values));
			Person bruno = person("Bruno", null, Boolean.FALSE, Integer.valueOf(7), null);
			st.executeUpdate(sql(insert, Utilities.prepareParametersForInsert(bruno)));

			String select = "select name from person where name ?name? and born ?born? and active ?active? and age ?age? and code ?code?";
			// Search strings carry their own operators: * becomes %, a range of the form
			// dd/MM/yyyy-dd/MM/yyyy becomes between, and >=30 becomes >= 30. The bound for code
			// lies past the int range, so it needs Long parsing.
			Properties found = Utilities.prepareParametersForSearchWithOperatorDate(search("An*", "01/01/1990-31/12/1990", "T", ">=30", ">2147483648"));
			assertEquals("like 'An%' ", found.get("name"));
			assertEquals("between to_date('01/01/1990 00:00:00', 'dd/MM/yy HH24:MI:SS') and to_date('31/12/1990 00:00:00', 'dd/MM/yy HH24:MI:SS') ", found.get("born"));
			assertEquals(">= 30 ", found.get("age"));
			ResultSet rs = st.executeQuery(sql(select, found));
			// Only the first row matches, since the second row has age 7.
			assertTrue(rs.next());
			assertEquals("Anna d'Arco", rs.getString(1));
			assertFalse(rs.next());

			String update = "update person set name = ?name?, born = ?born?, active = ?active?, age = ?age?, code = ?code? "
					+ "where name ?oldName? and born ?oldBorn? and active ?oldActive? and age ?oldAge? and code ?oldCode?";
			// Old values go under keys of the form old plus the capitalised name, as comparisons;
			// new values go under the plain names, as for insert. A null date is therefore " is
			// null " on one side and " null " on the other.
			Properties changes = Utilities.prepareParametersForUpdate(bruno, person("Bruno", null, Boolean.TRUE, Integer.valueOf(8), Long.valueOf(5)));
			assertEquals(" is null ", changes.get("oldBorn"));
			assertEquals("= 'N' ", changes.get("oldActive"));
			assertEquals(" null ", changes.get("born"));
			assertEquals(1, st.executeUpdate(sql(update, changes)));

			String delete = "delete from person where name ?name? and born ?born? and active ?active? and age ?age? and code ?code?";
			Properties gone = Utilities.prepareParametersForDelete(anna);
			// Delete compares every attribute, so the row matches only if the stored bigint equals
			// 3000000000 exactly.
			assertEquals("= 3000000000 ", gone.get("code"));
			assertEquals(1, st.executeUpdate(sql(delete, gone)));
			rs = st.executeQuery("select name, active, age, code from person");
			assertTrue(rs.next());
			// The row that remains is the updated one, with active set to true and age set to 8.
			assertEquals("S", rs.getString(2));
			assertEquals(8, rs.getInt(3));
			assertFalse(rs.next());
		} finally {
			cm.close();
		}
	}

	@Test
	public void searchFragmentsFollowTheTypedValues() {
		// A ? becomes _ and the apostrophe is doubled, and a full date and time gives an equality.
		// "false" gives ='N' with no inner space, and an empty string gives MEANINGLESS_CLAUSE.
		Properties found = Utilities.prepareParametersForSearch(search("R?ss'i", "15/06/2020 10:30:00", "false", "", "<=12"));
		assertEquals("like 'R_ss''i' ", found.get("name"));
		assertEquals("= to_date('15/06/2020 10:30:00', 'dd/MM/yy HH24:MI:SS') ", found.get("born"));
		assertEquals("='N' ", found.get("active"));
		assertEquals(Utilities.MEANINGLESS_CLAUSE, found.get("age"));
		assertEquals("<= 12 ", found.get("code"));
		assertEquals("= 'Rossi' ", Utilities.prepareParametersForSearch(search("Rossi", null, "true", null, null)).get("name"));
		assertEquals("< to_date('15/06/2020 00:00:00', 'dd/MM/yy HH24:MI:SS') ",
				Utilities.prepareParametersForSearchWithOperatorDate(search(null, "<15/06/2020", null, null, null)).get("born"));

		// A non-number, a lone operator and a value past the int range are each refused for the
		// Integer attribute with the same message.
		String[] invalid = { "5a", ">", ">=", "3000000000" };
		for (int i = 0; i < invalid.length; i++) {
			try {
				Utilities.prepareParametersForSearch(search(null, null, null, invalid[i], null));
				fail(invalid[i] + " is not a valid integer search");
			} catch (RuntimeException expected) {
				assertEquals("Invalid input value for age", expected.getMessage());
			}
		}
		try {
			// 31 February does not exist, so the date must be refused rather than rolled over into
			// March.
			Utilities.prepareParametersForSearch(search(null, "31/02/2020", null, null, null));
			fail("there is no 31 February");
		} catch (IllegalArgumentException expected) {
		}
		Person notSearching = person("Anna", null, null, null, null);
		try {
			Utilities.prepareParametersForSearch(notSearching);
			fail("the model is not in query by example");
		} catch (RuntimeException expected) {
			assertEquals("Model is not in query by example.", expected.getMessage());
		}
		try {
			Utilities.prepareParametersForSearchWithOperatorDate(notSearching);
			fail("the model is not in query by example");
		} catch (RuntimeException expected) {
			assertEquals("Model is not in query by example.", expected.getMessage());
		}
	}

	@Test
	public void datesStayRightWhenModelsAreTurnedIntoSqlAtOnce() throws Exception {
		// JUnit only sees failures raised on its own thread. Each worker therefore stores the
		// first throwable here, and the main thread asserts on it after join. Every loop also
		// stops once any thread has failed.
		final Throwable[] wrong = new Throwable[1];
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			// Each of the four threads formats its own year, 1990 to 1993, 2000 times, so the
			// result must never carry another thread's year.
			final int year = 1990 + t;
			threads[t] = new Thread() {
				public void run() {
					String expected = " to_date('01/02/" + year + " 00:00:00', 'dd/MM/yy HH24:MI:SS') ";
					try {
						for (int i = 0; i < 2000 && wrong[0] == null; i++) {
							assertEquals(expected, Utilities.prepareParametersForInsert(person("x", new GregorianCalendar(year, Calendar.FEBRUARY, 1), null, null, null)).get("born"));
						}
					} catch (Throwable t) {
						wrong[0] = t;
					}
				}
			};
			threads[t].start();
		}
		for (int t = 0; t < threads.length; t++) {
			threads[t].join();
		}
		assertNull(wrong[0]);
	}

	@Test
	public void cleanUpIsQuiet() throws Exception {
		ConnectionManager cm = TestDatabase.connectionManager();
		Connection con = cm.getConnection();
		Statement st = con.createStatement();
		st.execute("create temp table note (text varchar(10))");
		// The temp table was created while autocommit was on, so it survives the rollbacks below.
		con.setAutoCommit(false);
		st.executeUpdate("insert into note values ('a')");
		// The manager overload rolls back the insert of 'a'; the Connection overload below rolls
		// back the insert of 'b'.
		Utilities.rollbackNoException(cm);
		st.executeUpdate("insert into note values ('b')");
		Utilities.rollbackNoException(con);
		con.setAutoCommit(true);
		// With autocommit back on, JDBC's rollback throws SQLException, and this helper must
		// swallow it.
		Utilities.rollbackNoException(con);
		ResultSet rs = st.executeQuery("select count(*) from note");
		rs.next();
		assertEquals(0, rs.getInt(1));
		Utilities.closeNoException(rs);
		// Closing the wrapper closes the driver's result set beneath it, and the same holds for
		// the statement.
		assertTrue(((WrappedResultSet) rs).resultSet.isClosed());
		Utilities.closeNoException(st);
		assertTrue(((WrappedStatement) st).statement.isClosed());
		Utilities.closeNoException(con);
		assertTrue(con.isClosed());
		// A null connection and a rollback on a closed connection must both pass without throwing.
		Utilities.closeNoException((Connection) null);
		Utilities.rollbackNoException(con);
		cm.close();
	}
}
