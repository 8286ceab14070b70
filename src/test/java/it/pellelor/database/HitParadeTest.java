package it.pellelor.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests the static hit parade kept by AbstractConnection, a ranking of the slowest SQL statements
 * with their elapsed time, start, database time and records. The array is shared by every
 * connection in the JVM. The first test fills it through real statements, the second through
 * putHitParade directly.
 */
public class HitParadeTest {

	@Before
	public void emptyHitParade() {
		// Without this reset, entries left by other tests could outrank or crowd out the ones
		// asserted here.
		Arrays.fill(AbstractConnection.sqlHitParade, null);
	}

	static void readAll(ResultSet rs) throws Exception {
		while (rs.next()) {
		}
		rs.close();
	}

	@Test
	public void slowestStatementsComeFirstWithTheirRecords() throws Exception {
		ConnectionManager cm = TestDatabase.connectionManager();
		try {
			Connection con = cm.getConnection();
			// Three rows that each sleep 0.02 s take about 60 ms, less than the single 0.2 s sleep
			// below, so this query must rank after it.
			readAll(con.createStatement().executeQuery("select g, pg_sleep(0.02) from generate_series(1, 3) g"));
			PreparedStatement ps = con.prepareStatement("select pg_sleep(?)");
			ps.setDouble(1, 0.2);
			readAll(ps.executeQuery());
			con.createStatement().executeUpdate("create temp table t (id serial)");
			PreparedStatement keys = con.prepareStatement("insert into t default values", Statement.RETURN_GENERATED_KEYS);
			keys.executeUpdate();
			readAll(keys.getGeneratedKeys());
		} finally {
			cm.close();
		}
		String hits = AbstractConnection.getHitParade();
		assertTrue(hits, hits.startsWith("SQL STATEMENTS TIME HIT PARADE\n\n1. Elapsed "));
		int first = hits.indexOf("select pg_sleep(?)");
		int second = hits.indexOf("select g, pg_sleep(0.02) from generate_series(1, 3) g");
		assertTrue(hits, first > 0 && second > first);
		// The entry lists the prepared text with its placeholder, not the bound value.
		assertTrue(hits, hits.matches("(?s)\n?.*1\\. Elapsed (\\d+) millisecond\\(s\\), starting from [^\n]*\\. DB used \\d+ millisecond\\(s\\)\\. Returned 1 records\\.\nselect pg_sleep.*"));
		assertTrue(hits, hits.contains(" Returned 3 records.\nselect g,"));
		assertTrue(hits, hits.contains("insert into t default values"));
		assertFalse(hits, hits.contains("null"));
	}

	@Test
	public void fullHitParadeKeepsTheTenLongest() {
		for (int i = 1; i <= 10; i++) {
			// Elapsed time is end minus start, so entry i lasts i × 10 ms and the ten entries span
			// 10 to 100 ms.
			assertTrue(AbstractConnection.putHitParade(1000, 1000 + i * 10, -1L, -1, "sql " + i));
		}
		// a tie with the shortest is refused, a longer one evicts it
		assertFalse(AbstractConnection.putHitParade(5000, 5010, -1L, -1, "tie"));
		// The refused tie lasts 5010 − 5000 = 10 ms, equal to the shortest entry. This one lasts
		// 55 ms, so it evicts the 10 ms entry and ranks sixth, after 100, 90, 80, 70 and 60, which
		// leaves 20 ms in tenth place.
		assertTrue(AbstractConnection.putHitParade(5000, 5055, 7L, 2, "longer"));
		String hits = AbstractConnection.getHitParade();
		assertTrue(hits, hits.contains("1. Elapsed 100 millisecond(s)"));
		assertTrue(hits, hits.contains("6. Elapsed 55 millisecond(s), starting from "));
		assertTrue(hits, hits.contains(". DB used 7 millisecond(s). Returned 2 records.\nlonger\n"));
		assertTrue(hits, hits.contains("10. Elapsed 20 millisecond(s)"));
		assertFalse(hits, hits.contains("\nsql 1\n"));
		assertFalse(hits, hits.contains("tie"));
		assertFalse(hits, hits.contains("11."));
	}
}
