/*
 * Wraps a JDBC PreparedStatement so that each call first clears warnings, then delegates to the
 * wrapped statement, then checks warnings again. Each setter also records a readable text form of
 * the bound value, kept by parameter position, for use in log lines. The execute methods copy the
 * prepared SQL into the inherited sql field and into the connection's lastSql before calling the
 * driver. executeQuery wraps the driver's result set in a WrappedResultSet together with the
 * recorded parameters and the start time. executeUpdate times the call, reports it to
 * AbstractConnection.putHitParade and logs it at debug level.
 */
package it.pellelor.database;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

import org.apache.log4j.Level;

/**
 * A prepared statement wrapper which maintains the parameters of the prepared 
 * statement, and provides correct exceptions and check for SQL warnings.
 */
public class WrappedPreparedStatement extends WrappedStatement implements PreparedStatement
{
	/**
	 * Text forms of the bound values: index pos-1 holds parameter pos. Positions never set hold
	 * null, which params4Log prints as "null". An entry stays until the same position is bound
	 * again.
	 */
	String[] params = new String[0];
	/**
	 * The prepared SQL. Each execution copies it into the inherited sql field, which the
	 * connection's status reads and a closed result set clears.
	 */
	String sql;

	/**
	 * The SQL is kept apart from the superclass and only copied into it when the statement runs.
	 */
	public WrappedPreparedStatement(Connection conn, PreparedStatement stat, String sql, boolean checkWarnings)
	{
		super(conn, stat, checkWarnings);
		this.sql = sql;
	}

	/**
	 * Grows the array to exactly pos entries when pos is past the end, copying the old entries.
	 * For example, length 2 and pos 5 gives a 5-slot array whose indexes 2 and 3 stay null. A pos
	 * of 0 or less indexes below zero, but every setter calls the driver first, so the driver
	 * rejects such an index before this runs.
	 */
	private void setParam(int pos, String val)
	{
		if(pos > params.length)
		{
			String[] newParams = new String[pos];
			System.arraycopy(params, 0, newParams, 0, params.length);
			params = newParams;
		}
		params[pos - 1] = val;
	}

	public ResultSet executeQuery() throws SQLException
	{
		try
		{
			// Clearing first means checkWarnings below reports only warnings raised by this
			// execution.
			cleanWarnings();
			super.sql = sql;
			running = true;
			connection.lastSql = sql;
			// The start time and the params array itself are handed to WrappedResultSet, which
			// gets the timing and parameter text for its own reporting.
			long timingStart = System.currentTimeMillis();
			resultset = new WrappedResultSet(this, ((PreparedStatement)statement).executeQuery(), checkWarnings, sql, params, timingStart);
			running = false;
			checkWarnings();
			return resultset;
		}
		catch(Throwable t)
		{
			// Runs of whitespace collapse to one space so multi-line SQL logs on one line; "SELECT
			// *\n\tFROM t" becomes "SELECT * FROM t".
			logger.error("PreparedStatement.executeQuery exception (sql:" + sql.replaceAll("[\r\n\t ]+", " ") + params4Log() + ")", t);
			Utilities.throwCorrectException(t);
			// The catch block must end in a return or throw for the compiler; the result is meant
			// to come from throwCorrectException.
			return null;
		}
	}

	/**
	 * Builds a bracketed, comma-separated list prefixed by a space. For ["5/Int", "abc/String"] it
	 * returns " (5/Int, abc/String)"; for an empty array it returns "".
	 */
	String params4Log()
	{
		String sParams = (params != null && (params.length > 0) ? " (" : "");
		for(int i = 0; (params != null && i < params.length); i++)
		{
			sParams += params[i];
			if(i != params.length - 1)
				sParams += ", ";
		}
		// sParams is non-empty only when the opening " (" was added, so the closing bracket is
		// added only in that case.
		sParams += (sParams.length() > 0 ? ")" : "");
		return sParams;
	}

	public int executeUpdate() throws SQLException
	{
		try
		{
			cleanWarnings();

			// Taken before the SQL fields are set, so the measured time covers the whole update
			// path up to checkWarnings.
			final long tf1 = System.currentTimeMillis();
			super.sql = sql;
			connection.lastSql = sql;
			running = true;
			int res = ((PreparedStatement)statement).executeUpdate();
			running = false;
			checkWarnings();
			final long tf2 = System.currentTimeMillis();
			AbstractConnection.putHitParade(tf1, tf2, -1L, -1, sql);

			// Building the message collapses whitespace and joins every parameter, so it is
			// skipped unless the effective level, inherited or set, is DEBUG or more verbose;
			// log4j gives more verbose levels lower int values.
			if(logger.getEffectiveLevel().toInt() <= Level.DEBUG.toInt())
			{
				final long time = tf2 - tf1;
				logger.debug("UPDATE elapsed = " + time + " msec., STATEMENT = " + sql.replaceAll("[\r\n\t ]+", " ") + params4Log());
			}
			return res;
		}
		catch(Throwable t)
		{
			// Unlike executeQuery, this logs the raw SQL without collapsing whitespace and without
			// the parameter list.
			logger.error("PreparedStatement.executeUpdate exception (sql:" + sql + ")", t);
			Utilities.throwCorrectException(t);
			return -1;
		}
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException
	{
		// Every setter follows the same order: clear warnings, bind on the driver, check warnings,
		// record the text. If the driver call throws, the text for that position is left as it
		// was.
		cleanWarnings();
		((PreparedStatement)statement).setNull(parameterIndex, sqlType);
		checkWarnings();
		// For example, sqlType 4 is recorded as "null/Null/4".
		setParam(parameterIndex, "null/Null/" + sqlType);
	}

	public void setBoolean(int parameterIndex, boolean value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setBoolean(parameterIndex, value);
		checkWarnings();
		// For example, true is recorded as "true/Boolean".
		setParam(parameterIndex, (value) + "/Boolean");
	}

	public void setByte(int parameterIndex, byte value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setByte(parameterIndex, value);
		checkWarnings();
		setParam(parameterIndex, (value) + "/Byte");
	}

	public void setShort(int parameterIndex, short value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setShort(parameterIndex, value);
		checkWarnings();
		setParam(parameterIndex, (value) + "/Short");
	}

	public void setInt(int parameterIndex, int value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setInt(parameterIndex, value);
		checkWarnings();
		setParam(parameterIndex, (value) + "/Int");
	}

	public void setLong(int parameterIndex, long value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setLong(parameterIndex, value);
		checkWarnings();
		setParam(parameterIndex, (value) + "/Long");
	}

	public void setFloat(int parameterIndex, float value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setFloat(parameterIndex, value);
		checkWarnings();
		setParam(parameterIndex, (value) + "/Float");
	}

	public void setDouble(int parameterIndex, double value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setDouble(parameterIndex, value);
		checkWarnings();
		setParam(parameterIndex, (value) + "/Double");
	}

	public void setBigDecimal(int parameterIndex, BigDecimal bigdecimal) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setBigDecimal(parameterIndex, bigdecimal);
		checkWarnings();
		setParam(parameterIndex, (bigdecimal) + "/BigDecimal");
	}

	public void setString(int parameterIndex, String value) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setString(parameterIndex, value);
		checkWarnings();
		// A null value is recorded as "null/String" through string concatenation.
		setParam(parameterIndex, (value) + "/String");
	}

	public void setBytes(int parameterIndex, byte bytes[]) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setBytes(parameterIndex, bytes);
		checkWarnings();
		// Only the length is logged, never the content; 16 bytes are recorded as ".../Bytes/16".
		setParam(parameterIndex, "..." + "/Bytes/" + (bytes != null ? "" + bytes.length : "null"));
	}

	public void setDate(int parameterIndex, Date date) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setDate(parameterIndex, date);
		checkWarnings();
		setParam(parameterIndex, (date) + "/Date");
	}

	public void setTime(int parameterIndex, Time time) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setTime(parameterIndex, time);
		checkWarnings();
		setParam(parameterIndex, (time) + "/Time");
	}

	public void setTimestamp(int parameterIndex, Timestamp timestamp) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setTimestamp(parameterIndex, timestamp);
		checkWarnings();
		setParam(parameterIndex, (timestamp) + "/Timestamp");
	}

	public void setAsciiStream(int parameterIndex, InputStream inputstream, int length) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setAsciiStream(parameterIndex, inputstream, length);
		checkWarnings();
		// The stream contents are not read for logging; only the declared length is recorded.
		setParam(parameterIndex, "..." + "/AsciiStream/" + length);
	}

	public void setUnicodeStream(int parameterIndex, InputStream inputstream, int length) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setUnicodeStream(parameterIndex, inputstream, length);
		checkWarnings();
		setParam(parameterIndex, "..." + "/UnicodeStream/" + length);
	}

	public void setBinaryStream(int parameterIndex, InputStream inputstream, int length) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setBinaryStream(parameterIndex, inputstream, length);
		checkWarnings();
		setParam(parameterIndex, "..." + "/BinaryStream/" + length);
	}

	/**
	 * Only the driver's parameters are cleared; the recorded text in params is left unchanged.
	 */
	public void clearParameters() throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).clearParameters();
		checkWarnings();
	}

	public void setObject(int parameterIndex, Object obj, int targetSqlType, int scale) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setObject(parameterIndex, obj, targetSqlType, scale);
		checkWarnings();
		// The object itself is not shown in logs, only the target type code and the scale.
		setParam(parameterIndex, "..." + "/Object/" + targetSqlType + "/" + scale);
	}

	public void setObject(int parameterIndex, Object obj, int targetSqlType) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setObject(parameterIndex, obj, targetSqlType);
		checkWarnings();
		setParam(parameterIndex, "..." + "/Object/" + targetSqlType);
	}

	public void setObject(int parameterIndex, Object obj) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setObject(parameterIndex, obj);
		checkWarnings();
		setParam(parameterIndex, "..." + "/Object");
	}

	/**
	 * Unlike executeQuery and executeUpdate, this has no try/catch, running flag or timing, so
	 * driver exceptions reach the caller as thrown.
	 */
	public boolean execute() throws SQLException
	{
		cleanWarnings();
		super.sql = sql;
		connection.lastSql = sql;
		boolean result = ((PreparedStatement)statement).execute();
		checkWarnings();
		return result;
	}

	public void addBatch() throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).addBatch();
		// The list is created on first use. Each addBatch appends the same prepared SQL, so the
		// list gets one entry per parameter set added.
		batchSqls = (batchSqls != null ? batchSqls : new Vector<String>());
		batchSqls.add(sql);
		// Marks the inherited statement as holding a pending batch.
		preparingBatch = true;
		checkWarnings();
		if(logger.getEffectiveLevel().toInt() <= Level.DEBUG.toInt())
			logger.debug("BATCH ADDED, STATEMENT = " + sql.replaceAll("[\r\n\t ]+", " ") + params4Log());
	}

	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setCharacterStream(parameterIndex, reader, length);
		checkWarnings();
		setParam(parameterIndex, "..." + "/CharacterStream/" + length);
	}

	public void setRef(int parameterIndex, Ref ref) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setRef(parameterIndex, ref);
		checkWarnings();
		// getBaseTypeName runs after the driver bind; if it throws, the bind stays in place but no
		// text is recorded.
		setParam(parameterIndex, "..." + "/Ref/" + (ref != null ? ref.getBaseTypeName() : "null"));
	}

	public void setBlob(int parameterIndex, Blob blob) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setBlob(parameterIndex, blob);
		checkWarnings();
		// blob.length() can throw SQLException after the bind has already happened, leaving the
		// recorded text unchanged.
		setParam(parameterIndex, "..." + "/Blob/" + (blob != null ? ""+blob.length() : "null"));
	}

	public void setClob(int parameterIndex, Clob clob) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setClob(parameterIndex, clob);
		checkWarnings();
		setParam(parameterIndex, "..." + "/Clob/" + (clob != null ? ""+clob.length() : "null"));
	}

	public void setArray(int parameterIndex, Array array) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setArray(parameterIndex, array);
		checkWarnings();
		setParam(parameterIndex, "..." + "/Array/" + (array != null ? array.getBaseTypeName() : "null"));
	}

	public ResultSetMetaData getMetaData() throws SQLException
	{
		cleanWarnings();
		// Reads metadata from the driver statement without executing it.
		ResultSetMetaData resultsetmetadata = ((PreparedStatement)statement).getMetaData();
		checkWarnings();
		return resultsetmetadata;
	}

	public void setDate(int parameterIndex, Date date, Calendar cal) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setDate(parameterIndex, date, cal);
		checkWarnings();
		// The calendar itself is not recorded; the "/Cal" suffix only marks which overload was
		// used.
		setParam(parameterIndex, (date) + "/Date/Cal");
	}

	public void setTime(int parameterIndex, Time time, Calendar cal) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setTime(parameterIndex, time, cal);
		checkWarnings();
		setParam(parameterIndex, (time) + "/Time/Cal");
	}

	public void setTimestamp(int parameterIndex, Timestamp timestamp, Calendar cal) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setTimestamp(parameterIndex, timestamp, cal);
		checkWarnings();
		setParam(parameterIndex, (timestamp) + "/Timestamp/Cal");
	}

	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setNull(parameterIndex, sqlType, typeName);
		checkWarnings();
		// The type name is appended after the SQL type code, giving "null/Null/<code>/<name>".
		setParam(parameterIndex, "null/Null/" + sqlType + "/" + typeName);
	}

	public void setURL(int parameterIndex, URL url) throws SQLException
	{
		cleanWarnings();
		((PreparedStatement)statement).setURL(parameterIndex, url);
		checkWarnings();
		// A null URL is recorded as "null/URL".
		setParam(parameterIndex, (url) + "/URL");
	}

	public ParameterMetaData getParameterMetaData() throws SQLException
	{
		cleanWarnings();
		// Parameter metadata comes straight from the driver; the recorded params play no part in
		// it.
		ParameterMetaData res = ((PreparedStatement)statement).getParameterMetaData();
		checkWarnings();
		return res;
	}

	@Override
	public void setRowId(int parameterIndex, RowId rowid) throws SQLException {
		
	}

	@Override
	public void setNString(int parameterIndex, String value) throws SQLException {
		
	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		
	}

	@Override
	public void setNClob(int parameterIndex, NClob nclob) throws SQLException {
		
	}

	@Override
	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		
	}

	@Override
	public void setBlob(int parameterIndex, InputStream inputstream, long length) throws SQLException {
		
	}

	@Override
	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		
	}

	@Override
	public void setSQLXML(int parameterIndex, SQLXML sqlxml) throws SQLException {
		
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream inputstream, long length) throws SQLException {
		
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream inputstream, long length) throws SQLException {
		
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream inputstream) throws SQLException {
		
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream inputstream) throws SQLException {
		
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		
	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		
	}

	@Override
	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		
	}

	@Override
	public void setBlob(int parameterIndex, InputStream inputstream) throws SQLException {
		
	}

	@Override
	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		
	}
}
