/*
 * Loads SQL text from classpath resources, URLs or streams, optionally narrows it to a
 * database-specific section, and fills ?name? placeholders from a Properties map. The URL and
 * filename overloads open the stream, hand it to the stream overload and close it, so all parsing
 * happens in one place. isCall and getPropertiesKey read a resource directly to classify it or
 * list its placeholder names, and doubleQuotes escapes single quotes for SQL literals. Read and
 * parse failures surface as UndeclaredThrowableException.
 */
package it.pellelor.database;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.log4j.Logger;

public class SqlStatementManager {
	static Logger logger = Logger.getLogger(SqlStatementManager.class);

	/**
	 * Passing null parameters returns the text without any placeholder replacement.
	 */
	public static String getSqlStatement(String filename) {
		return getSqlStatement(filename, null);
	}
	public static String getSqlStatement(URL url) {
		try (InputStream is = url.openStream()) {
			return getSqlStatement(is, null, url.toString());
		} catch (Exception ex) {
			logger.error("Exception getting Sql Statement", ex);
			throw new UndeclaredThrowableException(ex);
		}
	}
	public static String getSqlStatement(URL url, Properties parameters) {
		try (InputStream is = url.openStream()) {
			return getSqlStatement(is, parameters, url.toString());
		} catch (Exception ex) {
			logger.error("Exception getting Sql Statement", ex);
			throw new UndeclaredThrowableException(ex);
		}
	}

	/**
	 * Class.getResourceAsStream resolves the name relative to this class's package unless it
	 * starts with a slash. A missing resource gives a null stream, which fails in the stream
	 * overload and comes back wrapped.
	 */
	public static String getSqlStatement(String filename, Properties parameters) {
		try (InputStream is = SqlStatementManager.class.getResourceAsStream(filename)) {
			return getSqlStatement(is, parameters, filename);
		} catch (IOException ex) {
			logger.error("Exception getting Sql Statement", ex);
			throw new UndeclaredThrowableException(ex);
		}
	}

	/**
	 * resourceDescr is used only in error messages; the caller owns and closes the stream.
	 */
	public static String getSqlStatement(InputStream is, Properties parameters, String resourceDescr) {
		try {
			// reads to the end of the stream: available() may be 0 before the data arrives
			String original = new String(is.readAllBytes());
			original = original.trim();
			// keeps only the part between the ##<database type>## markers, if present
			if(DBMS.getDatabaseType() != null) {
				// With a database type whose string form is X, the text "##X##select 1##X##" gives
				// startIndex 5 and endIndex 13, leaving "select 1". Text outside the markers is
				// dropped.
				String tag = "##" + DBMS.getDatabaseType() + "##";
				int startIndex = original.indexOf(tag) + tag.length();
				int endIndex = original.lastIndexOf(tag);
				if(startIndex >= 0 && endIndex > 0)
					original = original.substring(startIndex, endIndex);
			}
			if(parameters == null) {
				return original;
			}
			// replaces each ?name? tag with the matching parameter; an empty ?? tag becomes ?
			int tagStartIndex = 0;
			int tagEndIndex = 0;
			int originalToReplacedIndex = 0;
			String replaced = "";
			// For "a = ?id? and b = ??" with id=5, the first tag spans 4 to 7 and gives "a = 5",
			// then the empty tag at 17 to 18 gives "?", yielding "a = 5 and b = ?". Every question
			// mark counts as a delimiter, including ones inside string literals.
			while((tagStartIndex = original.indexOf("?", tagEndIndex + 1)) > 0) {
				tagEndIndex = original.indexOf("?", tagStartIndex + 1);
				if(tagEndIndex < 0) {
					throw new RuntimeException("SQL tag not closed (filename=" + resourceDescr + ", position=" + tagStartIndex + ")");
				}
				String tag = original.substring(tagStartIndex + 1, tagEndIndex);
				String value = parameters.getProperty(tag);
				// An empty key is turned into a literal question mark only if the map has no entry
				// for the empty string.
				if(tag.length() == 0 && value == null)
					value = "?";
				if(value == null) {
					throw new RuntimeException("SQL tag not replaceable (filename=" + resourceDescr + ", tag=" + tag + ", position=" + tagStartIndex + ")");
				}

				replaced += original.substring(originalToReplacedIndex, tagStartIndex) + value;
				originalToReplacedIndex = tagEndIndex + 1;
			}
			// Appends the text after the last closing delimiter.
			replaced += original.substring(originalToReplacedIndex);
			return replaced;
		} catch (Exception ex) {
			// This also wraps the RuntimeExceptions thrown for unclosed or unknown tags.
			throw new UndeclaredThrowableException(ex);
		}
	}

	/**
	 * The whole resource is lowercased, so "{CALL p(?)}" counts as a call.
	 */
	public static boolean isCall(String filename) {
		InputStream is = null;
		try {
			is = SqlStatementManager.class.getResourceAsStream(filename);
			// reads to the end of the stream: available() may be 0 before the data arrives
			String sql = new String(is.readAllBytes()).toLowerCase();
			int callIndex = sql.indexOf("call");
			int selectIndex = sql.indexOf("select");
			// a call when "call" comes before any "select", so a select naming a table like recall is not one
			return callIndex >= 0 && (selectIndex < 0 || callIndex < selectIndex);
		} catch (Exception ex) {
			logger.error("Exception managing input stream for " + filename, ex);
			throw new UndeclaredThrowableException(ex);
		} finally {
			try {
				if(is != null)
					is.close();
			} catch (Exception ex) {
				logger.error("Exception closing input stream for " + filename, ex);
				throw new UndeclaredThrowableException(ex);
			}

		}
	}

	/**
	 * Uses the same delimiter scan as the substitution, but collects distinct tag names in
	 * first-seen order, with "??" giving an empty key. It reads the whole resource without the
	 * database-section filter, so tags from every section are listed.
	 */
	public static String[] getPropertiesKey(String filename) {
		InputStream is = null;
		try {
		is = SqlStatementManager.class.getResourceAsStream(filename);
			// reads to the end of the stream: available() may be 0 before the data arrives
			String sql = new String(is.readAllBytes());
			ArrayList keys = new ArrayList();
			int tagStartIndex = 0;
			int tagEndIndex = 0;
			while((tagStartIndex = sql.indexOf("?", tagEndIndex + 1)) > 0) {
				tagEndIndex = sql.indexOf("?", tagStartIndex + 1);
				if(tagEndIndex < 0) {
					throw new RuntimeException("SQL tag not closed (position=" + tagStartIndex + ")");
				}
				String tag = sql.substring(tagStartIndex + 1, tagEndIndex);
				if(!keys.contains(tag))
					keys.add(tag);
			}
			return (String[]) keys.toArray(new String[keys.size()]);
		} catch (Exception ex) {
			throw new UndeclaredThrowableException(ex);
		} finally {
			try {
				if(is != null)
					is.close();
			} catch (Exception ex) {
				logger.error("Exception closing input stream for " + filename, ex);
				throw new UndeclaredThrowableException(ex);
			}

		}
	}

	/**
	 * Doubles each single quote, so "O'Brien" becomes "O''Brien". A null argument throws
	 * NullPointerException.
	 */
	public static String doubleQuotes(String s) {
		StringBuffer out= new StringBuffer();
		for(int i = 0; i < s.length() ; i++) {
			if(s.charAt(i) == '\''){
				out.append('\'');
			}
			out.append(s.charAt(i));
		}
		return out.toString();
	}

	/**
	 * Lists the tags of one bundled resource and discards them, so only a thrown exception reveals
	 * a problem.
	 */
	public static void main(String[] args) {
		SqlStatementManager.getPropertiesKey("/it/pellelor/database/saldiStraordinari.sql");
		System.err.println("");
	}
}
