/*
 * Checks how SqlStatementManager loads SQL text from class-path resources, URLs and streams and
 * keeps the section for the current database type. Tags of the form ?name? are replaced from a
 * Properties object, and ?? becomes a bare placeholder. The tests also cover errors for bad tags
 * and the helpers for calls, tag keys and quoting.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class SqlStatementManagerTest {

	@After
	public void noDatabaseType() {
		// The database type is static state of DBMS, so it is cleared after each test to keep it
		// from leaking into others.
		DBMS.setDatabaseType(null);
	}

	static Properties parameters(String id, String name) {
		Properties parameters = new Properties();
		parameters.setProperty("id", id);
		parameters.setProperty("name", name);
		return parameters;
	}

	@Test
	public void sectionOfTheDatabaseTypeWithTagsReplaced() throws Exception {
		DBMS.setDatabaseType("postgresql");
		// Without parameters every tag stays as written, ?? included. With parameters each tag
		// gives way to its value and ?? becomes a bare ?.
		assertEquals("\nselect name from item where id ?id? and name ?name? and id > ??\n", SqlStatementManager.getSqlStatement("/sql/item.sql"));
		assertEquals("\nselect name from item where id = 3 and name like 'R%' and id > ?\n",
				SqlStatementManager.getSqlStatement("/sql/item.sql", parameters("= 3", "like 'R%'")));
		assertEquals("\nselect name from item where id = 4 and name is null and id > ?\n",
				SqlStatementManager.getSqlStatement(getClass().getResource("/sql/item.sql"), parameters("= 4", "is null")));
		DBMS.setDatabaseType("oracle");
		// The same resource yields a shorter section once the type is oracle.
		assertEquals("\nselect name from item where id ?id?\n", SqlStatementManager.getSqlStatement(getClass().getResource("/sql/item.sql")));
		DBMS.setDatabaseType(null);
		// With no database type, the whole stream text is used, trimmed of its leading spaces and
		// trailing newline.
		assertEquals("select 1 from item where id = 6 and name = 'x'",
				SqlStatementManager.getSqlStatement(new ByteArrayInputStream("  select 1 from item where id ?id? and name ?name?\n".getBytes()), parameters("= 6", "= 'x'"), "stream"));
		// A stream that reports nothing available before its data arrives, as a network stream may.
		assertEquals("select 2", SqlStatementManager.getSqlStatement(new SequenceInputStream(new ByteArrayInputStream(new byte[0]),
				new ByteArrayInputStream("select 2".getBytes())), null, "stream"));
	}

	/**
	 * Returns the message of the RuntimeException wrapped in the package's own
	 * UndeclaredThrowableException, after checking that the printed trace begins with both class
	 * names.
	 */
	static String failure(String sql, Properties parameters) {
		try {
			SqlStatementManager.getSqlStatement(new ByteArrayInputStream(sql.getBytes()), parameters, "stream");
		} catch (UndeclaredThrowableException ex) {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			assertTrue(trace.toString(), trace.toString().startsWith("it.pellelor.database.UndeclaredThrowableException: java.lang.RuntimeException: SQL tag"));
			return ex.getUndeclaredThrowable().getMessage();
		}
		fail("the SQL is refused");
		return null;
	}

	@Test
	public void unclosedAndUnknownTagsAreRefused() {
		// "select name from item where " is 28 characters long, so the unclosed tag starts at
		// zero-based position 28.
		assertEquals("SQL tag not closed (filename=stream, position=28)", failure("select name from item where ?id", new Properties()));
		assertEquals("SQL tag not replaceable (filename=stream, tag=code, position=28)", failure("select name from item where ?code?", parameters("= 1", "= 'x'")));
	}

	@Test
	public void callsKeysQuotesAndMain() {
		assertTrue(SqlStatementManager.isCall("/sql/call.sql"));
		assertFalse(SqlStatementManager.isCall("/sql/item.sql"));
		// The empty last key comes from the ?? tag.
		assertEquals(Arrays.asList("id", "name", ""), Arrays.asList(SqlStatementManager.getPropertiesKey("/sql/item.sql")));
		// Each apostrophe is doubled so the text can sit inside an SQL literal.
		assertEquals("l''acqua ''e'' l''olio", SqlStatementManager.doubleQuotes("l'acqua 'e' l'olio"));
		SqlStatementManager.main(new String[0]);
		assertEquals(Arrays.asList("anno", "dipendente"), Arrays.asList(SqlStatementManager.getPropertiesKey("/it/pellelor/database/saldiStraordinari.sql")));
	}
}
