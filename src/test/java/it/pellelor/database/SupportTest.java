/*
 * Checks Support's conversions: "s" and "N" read as true and false in either case, other letters
 * and null give null, and numbers parse to Integer or, past the int range, to Long.
 */
package it.pellelor.database;

import static org.junit.Assert.*;

import org.junit.Test;

public class SupportTest {

	@Test
	public void snValuesAndNumbers() {
		assertEquals(Boolean.TRUE, Support.stringToBoolean("s"));
		assertEquals(Boolean.FALSE, Support.stringToBoolean("N"));
		assertNull(Support.stringToBoolean("Y"));
		assertNull(Support.stringToBoolean(null));
		assertEquals(Integer.valueOf(42), Support.stringToInteger("42"));
		assertNull(Support.stringToInteger(null));
		assertEquals(Long.valueOf(3000000000L), Support.stringToLong("3000000000"));
		assertNull(Support.stringToLong(null));
	}
}
