/*
 * Wraps a JDBC ResultSet so that each delegated call is timed and, when asked, a warning raised by
 * the driver is thrown as an exception. Nearly every method does the same five steps: clear
 * warnings, stamp the clock, forward to the wrapped result set, add the elapsed milliseconds to
 * dbRunningTime, then check warnings. The running total, the row count kept by next() and the
 * warning mode are therefore state shared by all calls. The expected order is construction right
 * after the query runs, any number of cursor, getter and update calls, then close(). close() hands
 * the totals to AbstractConnection.putHitParade, writes one debug line with the query and its
 * parameters, and resets the running, sql and resultset fields of the owning WrappedStatement.
 */
package it.pellelor.database;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Fields are updated without synchronization, so the totals stay consistent only when one thread
 * at a time uses an instance.
 */
public class WrappedResultSet implements ResultSet
{
    /**
     * Held only for close(). The delegating getStatement() asks resultSet instead and never
     * returns this reference.
     */
    Statement statement;
    /**
     * The driver result set that every delegating method forwards to; it is never replaced after
     * construction.
     */
    ResultSet resultSet;
    /**
     * When true, cleanWarnings and checkWarnings bracket each delegated call, so any SQLWarning
     * the driver records during that call reaches the caller as an SQLException. When false, both
     * helpers do nothing and warnings stay on the result set.
     */
    boolean checkWarnings;

    /**
     * SQL text used only by close(). A null value switches off both the putHitParade report and
     * the debug line.
     */
    String query;
    /**
     * Bind values printed after the query in the debug line, in array order, each through string
     * concatenation, so a null element appears as "null". A null or empty array adds nothing.
     */
    Object[] params;
    /**
     * Compared against System.currentTimeMillis() in the constructor and in close(), so the caller
     * must take it from that same clock for the differences to mean anything.
     */
    long timingStart;
    /**
     * Written only by close(), after everything there has succeeded, and read only by close()
     * itself; the delegating methods do not consult it.
     */
    boolean closed;
    /**
     * Milliseconds counted as database time: the gap between timingStart and construction, plus
     * the time inside each delegated call and inside cleanWarnings. Time the caller spends between
     * calls is excluded. Example with checkWarnings false: timingStart 1000, construction at 1040,
     * then two next() calls taking 5 and 3 ms, gives 48.
     */
    long dbRunningTime;
    /**
     * The number of next() calls that completed without an exception and returned true, reported
     * by close().
     */
    int recordCount = 0;

    /**
     * One log4j logger shared by every instance. close() tests its effective level itself, so the
     * parameter string is built only when a debug line would be written.
     */
    static final Logger logger = Logger.getLogger(WrappedResultSet.class);

    /**
     * The initial dbRunningTime is the time elapsed since timingStart. For example, a statement
     * started at 2000 and wrapped at 2035 starts at 35, so the work done before wrapping counts as
     * database time.
     */
    public WrappedResultSet(Statement statement, ResultSet rs, boolean checkWarnings, String query, Object[] params, long timingStart)
    {
        this.statement = statement;
        this.resultSet = rs;
        this.checkWarnings = checkWarnings;
        this.query = query;
        this.params = params;
        this.timingStart = timingStart;
        this.dbRunningTime = System.currentTimeMillis() - timingStart;
    }

    /**
     * Leaves query and params null and timingStart and dbRunningTime at 0. close() then neither
     * reports to putHitParade nor writes the debug log.
     */
    public WrappedResultSet(Statement statement, ResultSet rs, boolean checkWarnings)
    {
        // dbRunningTime and recordCount still grow on an instance built here, but close() never
        // reports them because query is null.
        this.statement = statement;
        this.resultSet = rs;
        this.checkWarnings = checkWarnings;
    }

    /**
     * Every delegating method below repeats this sequence. If the wrapped call throws, its elapsed
     * time is not added and no warning check runs. If checkWarnings throws, the driver has already
     * acted (here the cursor has moved) and the return value is lost.
     */
    public boolean absolute( int row ) throws SQLException
    {
        // Clearing first means the check afterwards sees only warnings raised by this call, not
        // ones left over from earlier calls.
        cleanWarnings();
        // The stamp brackets only the driver call. cleanWarnings adds its own time separately, and
        // the getWarnings calls in checkWarnings are not counted.
        long ts = System.currentTimeMillis();
        boolean b = resultSet.absolute(row);
        dbRunningTime += System.currentTimeMillis() - ts;
        checkWarnings();
        return b;
    }

    /**
     * Moves past the last row without touching recordCount, so walking backwards from here with
     * previous() adds nothing to the reported record count.
     */
    public void afterLast() throws SQLException
    {
        cleanWarnings();
        long ts = System.currentTimeMillis();
        resultSet.afterLast();
        dbRunningTime += System.currentTimeMillis() - ts;
        checkWarnings();
    }

    /**
     * Rewinding lets next() walk the same rows again, and each pass adds to recordCount. A 10-row
     * result read twice this way reports 20 records.
     */
    public void beforeFirst() throws SQLException
    {
        cleanWarnings();
        long ts = System.currentTimeMillis();
        resultSet.beforeFirst();
        dbRunningTime += System.currentTimeMillis() - ts;
        checkWarnings();
    }

    /**
     * Per JDBC, this drops pending update values before updateRow is called; only the driver call
     * itself is timed.
     */
    public void cancelRowUpdates() throws SQLException
    {
        cleanWarnings();
        long ts = System.currentTimeMillis();
        resultSet.cancelRowUpdates();
        dbRunningTime += System.currentTimeMillis() - ts;
        checkWarnings();
    }

    /**
     * With checkWarnings true, the driver's clearWarnings runs twice, once inside cleanWarnings
     * and once here, and both runs are added to dbRunningTime.
     */
    public void clearWarnings() throws SQLException
    {
        cleanWarnings();
        long ts = System.currentTimeMillis();
        resultSet.clearWarnings();
        dbRunningTime += System.currentTimeMillis() - ts;
        checkWarnings();
    }

	/**
	 * Reporting happens here and nowhere else, so a wrapper that is never closed leaves no hit
	 * parade entry and no debug line.
	 */
	public void close() throws SQLException
    {
		// A second call after a successful close returns at once, so the same query is not
		// reported or logged twice.
		if(closed) return;

	 	// With checkWarnings true, this touches the result set one last time before it closes, and
	 	// that time is added inside cleanWarnings.
	 	cleanWarnings();
		long ts = System.currentTimeMillis();
		// Closing the driver result set is timed like any other call, so the figure handed on
		// includes it.
		resultSet.close();
		dbRunningTime += System.currentTimeMillis() - ts;
		// No warning check follows: a closed result set throws on getWarnings().

		long now = System.currentTimeMillis();
        // Skipped for wrappers built by the three-argument constructor, where timingStart is 0 and
        // query is null. The values passed are the totals accumulated since construction,
        // including the time taken by the close just above.
        if(query != null)
            AbstractConnection.putHitParade(timingStart, now, dbRunningTime, recordCount, query);

		// Comparing the integer levels lets DEBUG and any finer level enable the line; INFO or
		// coarser skips the string building entirely. The query test matches the guard on the
		// report, and it also keeps query.replaceAll below from running on null.
		if(logger.getEffectiveLevel().toInt() <= Level.DEBUG.toInt() && query != null)
        {
            // Wall time from timingStart to the end of the close, including time the caller spent
            // between calls. For example, started at 1000 and closed at 1250 with dbRunningTime
            // 48, the line shows total 250 and db 48.
            long totalRunning = now - timingStart;
		    // Opens the parenthesis only when at least one value exists, so a null or empty params
		    // array leaves sParams as an empty string.
		    String sParams = params != null && params.length > 0 ? " (" : "";
		    // The null test sits in the loop condition so the loop is skipped when params is null,
		    // instead of reading length from a null array.
		    for(int i=0; params != null && i < params.length; i++)
            {
		        sParams += params[i];
		        // A separator follows every value except the last. For example, {7, "x", null}
		        // builds " (7, x, null" at this point.
		        if(i != params.length-1)
		            sParams += ", ";
            }
		    // sParams is non-empty exactly when the parenthesis was opened, so it is closed only
		    // then, turning the example above into " (7, x, null)".
		    sParams += sParams.length() > 0 ? ")" : "";

            // Runs of carriage returns, newlines, tabs and spaces collapse to one space, so a
            // multi-line query logs on a single line; for example "SELECT a", a newline, a tab,
            // then "FROM t" becomes "SELECT a FROM t".
            logger.debug("QUERY total "+totalRunning+" msec., db "+dbRunningTime+" msec., "+this.recordCount+" records, STATEMENT = " + query.replaceAll("[\r\n\t ]+", " ") + sParams);
        }

		// Set only after the close, the report and the log have all succeeded. If
		// resultSet.close() throws, closed stays false and the statement
		// below is not reset, so a second close() runs the whole sequence again, including the
		// report. The statement given to the constructor must be a WrappedStatement by the time
		// close() runs, or the casts below throw ClassCastException after the hit parade entry has
		// already been recorded.
		this.closed = true;

		// update statement
		((WrappedStatement) this.statement).running = false;
		((WrappedStatement) this.statement).sql = null;
		((WrappedStatement) this.statement).resultset = null;
	}

	/**
	 * Per JDBC, this needs an updatable result set and a current row that is not the insert row.
	 * The driver's refusal propagates as an SQLException with no time added.
	 */
	public void deleteRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.deleteRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Label lookups go through the same clear, time and check steps as data reads, so resolving a
	 * label on every row pays that overhead each time.
	 */
	public int findColumn( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.findColumn(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	/**
	 * first() may reach a row, but only next() adds to recordCount, so a result read with first()
	 * alone reports 0 records at close.
	 */
	public boolean first() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.first();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	/**
	 * The Array comes back as the driver's own object, not wrapped, so calls made on it later are
	 * neither timed nor checked for warnings.
	 */
	public Array getArray( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Array array = resultSet.getArray(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return array;
	}

	public Array getArray( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Array array = resultSet.getArray(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return array;
	}

	/**
	 * Only obtaining the stream is timed. Reading it afterwards happens outside the wrapper, adds
	 * nothing to dbRunningTime, and any warning raised while reading is not checked here.
	 */
	public InputStream getAsciiStream( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		InputStream inputstream = resultSet.getAsciiStream(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();

		return inputstream;
	}

	public InputStream getAsciiStream( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		InputStream inputstream = resultSet.getAsciiStream(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return inputstream;
	}

	public BigDecimal getBigDecimal( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		BigDecimal bigdecimal = resultSet.getBigDecimal(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return bigdecimal;
	}

	/**
	 * The scale overloads are deprecated in JDBC but are forwarded unchanged; the rounding to
	 * scale is left to the driver.
	 */
	public BigDecimal getBigDecimal( String columnLabel, int scale) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		BigDecimal bigdecimal = resultSet.getBigDecimal(columnLabel, scale);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return bigdecimal;
	}

	public BigDecimal getBigDecimal( int columnIndex, int scale) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		BigDecimal bigdecimal = resultSet.getBigDecimal(columnIndex, scale);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return bigdecimal;
	}

	public BigDecimal getBigDecimal( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		BigDecimal bigdecimal = resultSet.getBigDecimal(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
   		return bigdecimal;
	}

	public InputStream getBinaryStream( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		InputStream inputstream = resultSet.getBinaryStream(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return inputstream;
	}

	public InputStream getBinaryStream( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		InputStream inputstream = resultSet.getBinaryStream(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return inputstream;
	}

	/**
	 * Like the stream getters, this returns the Blob unwrapped, so reading its bytes later is not
	 * counted as database time.
	 */
	public Blob getBlob( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Blob blob = resultSet.getBlob(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return blob;
	}

	public Blob getBlob( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Blob blob = resultSet.getBlob(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return blob;
	}

	/**
	 * Per JDBC, primitive getters return false, 0 or 0.0 for SQL NULL, so a caller must follow
	 * with wasNull() to tell a null apart from a real value.
	 */
	public boolean getBoolean( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.getBoolean(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean getBoolean( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.getBoolean(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public byte getByte( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		byte b = resultSet.getByte(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public byte getByte( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		byte b = resultSet.getByte(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public byte[] getBytes( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		byte bytes[] = resultSet.getBytes(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return bytes;
	}

	public byte[] getBytes( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		byte bytes[] = resultSet.getBytes(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return bytes;
	}

	public Reader getCharacterStream( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Reader reader = resultSet.getCharacterStream(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return reader;
	}

	/**
	 * Returns the driver's Reader unwrapped; characters pulled from it later are not timed.
	 */
	public Reader getCharacterStream( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Reader reader = resultSet.getCharacterStream(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return reader;
	}

	public Clob getClob( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Clob clob = resultSet.getClob(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return clob;
	}

	public Clob getClob( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Clob clob = resultSet.getClob(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return clob;
	}

	public int getConcurrency() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getConcurrency();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	public String getCursorName() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		String s = resultSet.getCursorName();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return s;
	}

	public Date getDate( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Date d = resultSet.getDate(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return d;
	}

	/**
	 * The Calendar is passed straight to the driver for its time zone conversion; the wrapper adds
	 * no handling of its own.
	 */
	public Date getDate( int columnIndex, Calendar calendar ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Date d = resultSet.getDate(columnIndex, calendar);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return d;
	}

	public Date getDate( String columnLabel, Calendar calendar ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Date d = resultSet.getDate(columnLabel, calendar);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return d;
	}

	public Date getDate( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Date d = resultSet.getDate(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return d;
	}

	public double getDouble( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		double d = resultSet.getDouble(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return d;
	}

	public double getDouble( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		double d = resultSet.getDouble(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return d;
	}

	public int getFetchDirection() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getFetchDirection();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	public int getFetchSize() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getFetchSize();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	public float getFloat( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		float f = resultSet.getFloat(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return f;
	}

	public float getFloat( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		float f = resultSet.getFloat(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return f;
	}

	public int getInt( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getInt(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	public int getInt( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getInt(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	public long getLong( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		long l = resultSet.getLong(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return l;
	}

	public long getLong( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		long l = resultSet.getLong(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return l;
	}

	/**
	 * Not cached here, so each call reaches the driver again and is timed again.
	 */
	public ResultSetMetaData getMetaData() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		ResultSetMetaData r = resultSet.getMetaData();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return r;
	}

	public Object getObject( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Object o = resultSet.getObject(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return o;
	}

	public Object getObject( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Object o = resultSet.getObject(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return o;
	}

	public boolean next() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		// At the end of the rows this returns false; nothing here reacts to that, and close() must
		// still be called for the statistics to be reported.
		boolean b = resultSet.next();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
        // Incremented only after checkWarnings returns, so a call that ends in an exception is not
        // counted, and only when a row was reached. This is the figure close() reports and logs
        // as the number of records.
        if(b) recordCount++;
		return b;
	}

	/**
	 * Refers to the last getter called on the row. With checkWarnings true, the clearWarnings
	 * inside cleanWarnings runs between that getter and this check.
	 */
	public boolean wasNull() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.wasNull();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public String getString( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		String s = resultSet.getString(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return s;
	}

	public short getShort( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		short value = resultSet.getShort(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return value;
	}

	public Time getTime( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Time t = resultSet.getTime(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	public Timestamp getTimestamp( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Timestamp t = resultSet.getTimestamp(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	/**
	 * Deprecated in JDBC and forwarded unchanged; the stream is read outside the wrapper, like the
	 * other stream getters.
	 */
	public InputStream getUnicodeStream( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		InputStream inputstream = resultSet.getUnicodeStream(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return inputstream;
	}

	public String getString( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		String s = resultSet.getString(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return s;
	}

	public short getShort( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		short value = resultSet.getShort(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return value;
	}

	public Time getTime( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Time t = resultSet.getTime(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	public Timestamp getTimestamp( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Timestamp t = resultSet.getTimestamp(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	public InputStream getUnicodeStream( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		InputStream inputstream = resultSet.getUnicodeStream(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return inputstream;
	}

	/**
	 * With checkWarnings true, warnings were cleared just before this call, and any chain the
	 * check then finds is thrown rather than returned. With it false, the full accumulated chain
	 * comes back.
	 */
	public SQLWarning getWarnings() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		SQLWarning s = resultSet.getWarnings();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return s;
	}

	public boolean isBeforeFirst() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.isBeforeFirst();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean isAfterLast() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.isAfterLast();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean isFirst() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.isFirst();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean isLast() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.isLast();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean last() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.last();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public int getRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	/**
	 * Positions reached by relative, absolute, first or last are not added to recordCount, even
	 * when they land on a row.
	 */
	public boolean relative( int rows ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.relative(rows);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	/**
	 * Moving backwards never lowers recordCount; only next() changes it, and only upward.
	 */
	public boolean previous() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.previous();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	/**
	 * Only a hint to the driver. The wrapper keeps no copy, so getFetchDirection asks the driver
	 * again.
	 */
	public void setFetchDirection( int direction ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.setFetchDirection(direction);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Per JDBC, 0 leaves the choice of how many rows to fetch at a time to the driver; the value
	 * is forwarded as given.
	 */
	public void setFetchSize( int rows ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.setFetchSize(rows);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public int getType() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		int i = resultSet.getType();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return i;
	}

	public boolean rowUpdated() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.rowUpdated();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean rowInserted() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.rowInserted();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	public boolean rowDeleted() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		boolean b = resultSet.rowDeleted();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return b;
	}

	/**
	 * Per JDBC, update methods change only the current row or the insert row buffer. Nothing
	 * reaches the database until updateRow or insertRow, each of which is timed on its own.
	 */
	public void updateNull( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateNull(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBoolean( int columnIndex, boolean value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBoolean(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateByte( int columnIndex, byte value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateByte(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateShort( int columnIndex, short value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateShort(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateInt( int columnIndex, int value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateInt(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateLong( int columnIndex, long value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateLong(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateFloat( int columnIndex, float value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateFloat(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateDouble( int columnIndex, double value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateDouble(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBigDecimal( int columnIndex, BigDecimal bigdecimal ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBigDecimal(columnIndex, bigdecimal);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateString( int columnIndex, String value ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateString(columnIndex, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBytes( int columnIndex, byte bytes[]) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBytes(columnIndex, bytes);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateDate( int columnIndex, Date date) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateDate(columnIndex, date);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateTime(int columnIndex, Time time) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateTime(columnIndex, time);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateTimestamp( int columnIndex, Timestamp timestamp) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateTimestamp(columnIndex, timestamp);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * The caller's stream is passed on with its int length; the wrapper neither reads it nor
	 * closes it.
	 */
	public void updateAsciiStream( int columnIndex, InputStream inputstream, int length ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateAsciiStream(columnIndex, inputstream, length);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBinaryStream( int columnIndex, InputStream inputstream, int length ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBinaryStream(columnIndex, inputstream, length);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateCharacterStream( int columnIndex, Reader reader, int length ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateCharacterStream(columnIndex, reader, length);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Forwarded as given. Per JDBC, scaleOrLength is the number of decimal digits for numeric
	 * values and the length for stream or reader values.
	 */
	public void updateObject( int columnIndex, Object obj, int scaleOrLength ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateObject(columnIndex, obj, scaleOrLength);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateObject(int columnIndex, Object obj) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateObject(columnIndex, obj);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * The label overloads mirror the index ones above. The driver resolves the label, and the same
	 * timing and warning steps apply.
	 */
	public void updateNull(String columnLabel) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateNull(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBoolean( String columnLabel, boolean value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBoolean(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateByte( String columnLabel, byte value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateByte(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateShort( String columnLabel, short value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateShort(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateInt( String columnLabel, int value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateInt(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateLong( String columnLabel, long value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateLong(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateFloat( String columnLabel, float value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateFloat(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateDouble( String columnLabel, double value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateDouble(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBigDecimal( String columnLabel, BigDecimal bigdecimal) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBigDecimal(columnLabel, bigdecimal);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateString( String columnLabel, String value) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateString(columnLabel, value);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBytes( String columnLabel, byte bytes[]) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBytes(columnLabel, bytes);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateDate( String columnLabel, Date date) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateDate(columnLabel, date);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateTime( String columnLabel, Time time) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateTime(columnLabel, time);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateTimestamp( String columnLabel, Timestamp timestamp) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateTimestamp(columnLabel, timestamp);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateAsciiStream( String columnLabel, InputStream inputstream, int length) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateAsciiStream(columnLabel, inputstream, length);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBinaryStream( String columnLabel, InputStream inputstream, int length) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBinaryStream(columnLabel, inputstream, length);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateCharacterStream( String columnLabel, Reader reader, int length) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateCharacterStream(columnLabel, reader, length);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateObject( String columnLabel, Object obj, int scaleOrLength) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateObject(columnLabel, obj, scaleOrLength);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateObject( String columnLabel, Object obj) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateObject(columnLabel, obj);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Per JDBC, the cursor must be on the insert row, reached with moveToInsertRow, and the needed
	 * columns must be set beforehand. A refusal propagates with no time added.
	 */
	public void insertRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.insertRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Writes the pending updates of the current row in one driver call, so the write's round trip
	 * is counted as a single timed step.
	 */
	public void updateRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Per JDBC, this drops pending updates and reloads the row from the database; that round trip
	 * counts toward dbRunningTime.
	 */
	public void refreshRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.refreshRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * After this, getters and updaters address the insert row buffer until moveToCurrentRow moves
	 * the cursor back to its earlier row.
	 */
	public void moveToInsertRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.moveToInsertRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void moveToCurrentRow() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.moveToCurrentRow();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Returns whatever the driver reports as its statement, not the statement field given to the
	 * constructor, so the caller may receive an object that is not a WrappedStatement.
	 */
	public Statement getStatement() throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Statement s = resultSet.getStatement();
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return s;
	}

	public Ref getRef( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Ref r = resultSet.getRef(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return r;
	}

	/**
	 * The raw Map is the JDBC type map for user-defined types and is passed unchanged; all mapping
	 * happens in the driver.
	 */
	public Object getObject(int columnIndex, Map map) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Object o = resultSet.getObject(columnIndex, map);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return o;
	}

	public Object getObject(String columnLabel, Map map) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Object o = resultSet.getObject(columnLabel, map);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return o;
	}

	/**
	 * Conversion to the requested class is done entirely by the driver; an unsupported class
	 * surfaces as its SQLException.
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		T o = resultSet.getObject(columnIndex, type);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return o;
	}

	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		T o = resultSet.getObject(columnLabel, type);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return o;
	}

	public Ref getRef(String columnLabel) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Ref r = resultSet.getRef(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return r;
	}

	public Time getTime( int columnIndex, Calendar calendar ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Time t = resultSet.getTime(columnIndex, calendar);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	public Time getTime( String columnLabel, Calendar calendar ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Time t = resultSet.getTime(columnLabel, calendar);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	public Timestamp getTimestamp( int columnIndex, Calendar calendar ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Timestamp t = resultSet.getTimestamp(columnIndex, calendar);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	public Timestamp getTimestamp( String columnLabel, Calendar calendar ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		Timestamp t = resultSet.getTimestamp(columnLabel, calendar);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return t;
	}

	/**
	 * Per JDBC, SQL NULL gives null; a value the driver cannot turn into a URL surfaces as its
	 * SQLException.
	 */
	public URL getURL( int columnIndex ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		URL url = resultSet.getURL(columnIndex);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return url;
	}

	public URL getURL( String columnLabel ) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		URL url = resultSet.getURL(columnLabel);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
		return url;
	}

	public void updateRef( int columnIndex, Ref ref) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateRef(columnIndex, ref);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateRef( String columnLabel, Ref ref) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateRef(columnLabel, ref);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Hands the caller's Blob to the driver unchanged; per JDBC, nothing is stored until updateRow
	 * or insertRow.
	 */
	public void updateBlob( int columnIndex, Blob blob) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBlob(columnIndex, blob);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateBlob( String columnLabel, Blob blob) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateBlob(columnLabel, blob);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateClob( int columnIndex, Clob clob) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateClob(columnIndex, clob);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateClob( String columnLabel, Clob clob) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateClob(columnLabel, clob);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateArray( int columnIndex, Array array) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateArray(columnIndex, array);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	public void updateArray( String columnLabel, Array array) throws SQLException
    {
		cleanWarnings();
		long ts = System.currentTimeMillis();
		resultSet.updateArray(columnLabel, array);
		dbRunningTime += System.currentTimeMillis() - ts;
		checkWarnings();
	}

	/**
	 * Runs before each delegated call. Only the clearWarnings time is added to dbRunningTime. When
	 * checkWarnings is false this does nothing, and warnings build up on the result set.
	 */
	void cleanWarnings() throws SQLException
    {
		if(this.checkWarnings)
		{
			long ts = System.currentTimeMillis();
			resultSet.clearWarnings();
			dbRunningTime += System.currentTimeMillis() - ts;
		}
	}

	/**
	 * Runs after each delegated call and after its time has been added, so a call that ends in a
	 * warning still counts toward dbRunningTime. The whole chain is thrown, and since SQLWarning
	 * extends SQLException it reaches any caller that catches SQLException.
	 */
	void checkWarnings() throws SQLException
    {
		if(this.checkWarnings)
		{
			// getWarnings is called twice, once to test and once to obtain the chain to throw, and
			// neither call adds to dbRunningTime.
			if(resultSet.getWarnings() != null)
			{
				throw resultSet.getWarnings();
			}
		}
	}

    public Object unwrap( Class iFace ) throws SQLException
    {
        return null;
    }

    public boolean isWrapperFor( Class iFace ) throws SQLException
    {
        return false;
    }

    public java.sql.RowId getRowId( int columnIndex ) throws SQLException
    {
        return null;
    }

    public java.sql.RowId getRowId( String columnLabel ) throws SQLException
    {
        return null;
    }

    public void updateRowId( int columnIndex, java.sql.RowId x ) throws SQLException
    {

    }

    public void updateRowId( String columnLabel, java.sql.RowId x ) throws SQLException
    {

    }

    public int getHoldability() throws SQLException
    {
        return 0;
    }

    public boolean isClosed() throws SQLException
    {
        return false;
    }

    public void updateNString( int columnIndex, String nString ) throws SQLException
    {

    }

    public void updateNString( String columnLabel, String nString ) throws SQLException
    {

    }

    public void updateNClob( int columnIndex, NClob nClob ) throws SQLException
    {

    }

    public void updateNClob( String columnLabel, NClob nClob ) throws SQLException
    {

    }

    public NClob getNClob( int columnIndex ) throws SQLException
    {
        return null;
    }

    public NClob getNClob( String columnLabel ) throws SQLException
    {
        return null;
    }

    public SQLXML getSQLXML( int columnIndex ) throws SQLException
    {
        return null;
    }

    public SQLXML getSQLXML( String columnLabel ) throws SQLException
    {
        return null;
    }

    public void updateSQLXML( int columnIndex, SQLXML xmlObject ) throws SQLException
    {

    }

    public void updateSQLXML( String columnLabel, SQLXML xmlObject ) throws SQLException
    {

    }

    public String getNString( int columnIndex ) throws SQLException
    {
        return "";
    }

    public String getNString( String columnLabel ) throws SQLException
    {
        return "";
    }

    public java.io.Reader getNCharacterStream( int columnIndex ) throws SQLException
    {
        return null;
    }

    public java.io.Reader getNCharacterStream( String columnLabel ) throws SQLException
    {
        return null;
    }

    public void updateNCharacterStream( int columnIndex, java.io.Reader x, long length ) throws SQLException
    {

    }

    public void updateNCharacterStream( String columnLabel, java.io.Reader reader, long length ) throws SQLException
    {

    }

    public void updateAsciiStream( int columnIndex, java.io.InputStream x, long length ) throws SQLException
    {

    }

    public void updateBinaryStream( int columnIndex, java.io.InputStream x, long length ) throws SQLException
    {

    }

    public void updateCharacterStream( int columnIndex, java.io.Reader x, long length ) throws SQLException
    {

    }

    public void updateAsciiStream( String columnLabel, java.io.InputStream x, long length ) throws SQLException
    {

    }

    public void updateBinaryStream( String columnLabel, java.io.InputStream x, long length ) throws SQLException
    {

    }

    public void updateCharacterStream( String columnLabel, java.io.Reader reader, long length ) throws SQLException
    {

    }

    public void updateBlob( int columnIndex, java.io.InputStream inputStream, long length ) throws SQLException
    {

    }

    public void updateBlob( String columnLabel, java.io.InputStream inputStream, long length ) throws SQLException
    {

    }

    public void updateClob( int columnIndex, java.io.Reader reader, long length ) throws SQLException
    {

    }

    public void updateClob( String columnLabel, java.io.Reader reader, long length ) throws SQLException
    {

    }

    public void updateNClob( int columnIndex, java.io.Reader reader, long length ) throws SQLException
    {

    }

    public void updateNClob( String columnLabel, java.io.Reader reader, long length ) throws SQLException
    {

    }

    public void updateNCharacterStream( int columnIndex, java.io.Reader x ) throws SQLException
    {

    }

    public void updateNCharacterStream( String columnLabel, java.io.Reader reader ) throws SQLException
    {

    }

    public void updateAsciiStream( int columnIndex, java.io.InputStream x ) throws SQLException
    {

    }

    public void updateBinaryStream( int columnIndex, java.io.InputStream x ) throws SQLException
    {

    }

    public void updateCharacterStream( int columnIndex, java.io.Reader x ) throws SQLException
    {

    }

    public void updateAsciiStream( String columnLabel, java.io.InputStream x ) throws SQLException
    {

    }

    public void updateBinaryStream( String columnLabel, java.io.InputStream x ) throws SQLException
    {

    }

    public void updateCharacterStream( String columnLabel, java.io.Reader reader ) throws SQLException
    {

    }

    public void updateBlob( int columnIndex, java.io.InputStream inputStream ) throws SQLException
    {

    }

    public void updateBlob( String columnLabel, java.io.InputStream inputStream ) throws SQLException
    {

    }

    public void updateClob( int columnIndex, java.io.Reader reader ) throws SQLException
    {

    }

    public void updateClob( String columnLabel, java.io.Reader reader ) throws SQLException
    {

    }

    public void updateNClob( int columnIndex, java.io.Reader reader ) throws SQLException
    {

    }

    public void updateNClob( String columnLabel, java.io.Reader reader ) throws SQLException
    {

    }
}
