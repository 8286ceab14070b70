/*
 * Converts nullable strings to wrappers: "S"/"N" in either case become Boolean, other flags become
 * null, and malformed numbers throw NumberFormatException.
 */
package it.pellelor.database;

public class Support {
	public static Boolean stringToBoolean(String s) {
		if(s!=null && s.equalsIgnoreCase("S"))
			return Boolean.TRUE;
		else if(s!=null && s.equalsIgnoreCase("N"))
			return Boolean.FALSE;
		else
			return null;
	}

	public static Integer stringToInteger(String s) {
		return s!=null ? new Integer(s) : null;
	}
	
	public static Long stringToLong(String s) {
		return s!=null ? new Long(s) : null;
	}
}
