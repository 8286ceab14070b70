package it.pellelor.database;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Each forwarded method casts the wrapped statement to CallableStatement and calls the same method
 * with the same arguments. Every such call sits between cleanWarnings() before and checkWarnings()
 * after. The methods after the block comment near the end of the class never touch the wrapped
 * statement.
 */
public class WrappedCallableStatement extends WrappedPreparedStatement implements CallableStatement {

    /**
     * Construct and initialize a new statement object
     *
     * @param con     the connection associated with this statement.
     * @param stmt    the actual (wrapped) statement
     * @param sql     the SQL statement prepared in the wrapped statement.
     * @param checkWarnings true if warnings for this statement are enabled; false otherwise.
     */
    public WrappedCallableStatement(Connection con, CallableStatement stmt, String sql, boolean checkWarnings) {
        // The parameter is typed CallableStatement, not PreparedStatement, because every method
        // below casts this.statement to CallableStatement. If that field held any other statement
        // type, each cast would throw ClassCastException before the driver is reached.
        super(con, stmt, sql, checkWarnings);
    }

    /**
     * Registers the OUT parameter in ordinal position
     * <i>parameterIndex</i> to the JDBC type
     * <i>sqlType</i>.  All OUT parameters must be registered
     * before a stored procedure is executed.
     * <p>
     * The JDBC type specified by <i>sqlType</i> for an OUT
     * parameter determines the Java type that must be used
     * in the <code>get</code> method to read the value of that parameter.
     * <p>
     * If the JDBC type expected to be returned to this output parameter
     * is specific to this particular database, <i>sqlType</i>
     * should be <code>java.sql.Types.OTHER</code>.  The method
     * {@link #getObject} retrieves the value.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, and so on
     * @param sqlType        the SQL type code defined in <code>java.sql.Types</code>
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        // Every forwarded method keeps this order: cleanWarnings(), then the driver call, then
        // checkWarnings(). There is no try/finally, so when the driver call throws SQLException,
        // checkWarnings() is skipped and the exception reaches the caller unchanged.
        cleanWarnings();
        ((CallableStatement) this.statement).registerOutParameter(parameterIndex, sqlType);
        // Indexes are 1-based, and this wrapper checks neither the index nor the type code. A bad
        // value is rejected by the driver call above, so this line is reached only after a
        // successful registration.
        checkWarnings();
    }

    /**
     * Registers the parameter in ordinal position
     * <i>parameterIndex</i> to be of JDBC type
     * <i>sqlType</i>.  This method must be called
     * before a stored procedure is executed.
     * <p>
     * The JDBC type specified by <i>sqlType</i> for an OUT
     * parameter determines the Java type that must be used
     * in the <code>get</code> method to read the value of that parameter.
     * <p>
     * This version of <code>registerOutParameter</code> should be
     * used when the parameter is of JDBC type <code>NUMERIC</code>
     * or <code>DECIMAL</code>.
     *
     * @param parameterIndex the first parameter is 1, the second is 2,
     *                       and so on
     * @param sqlType        the SQL type code defined in <code>java.sql.Types</code>
     * @param scale          the desired number of digits to the right of the decimal
     *                       point.  It must be greater than or equal to zero.
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        // A negative scale is passed through unchecked. Whether it is refused is left to the
        // driver.
        cleanWarnings();
        ((CallableStatement) this.statement).registerOutParameter(parameterIndex, sqlType, scale);
        checkWarnings();
    }

    /**
     * Returns true if the last OUT parameter read had the value of SQL NULL.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public boolean wasNull() throws SQLException {
        // wasNull() describes the most recent getter called on the wrapped statement. The getters
        // in this class forward to that same object, so it works after them as well as after
        // direct driver calls. A getter that does not forward leaves the flag describing the
        // previous forwarded read.
        cleanWarnings();
        // Call this immediately after the getter whose value is in question; any forwarded getter
        // in between overwrites the flag.
        boolean ret = ((CallableStatement) this.statement).wasNull();
        checkWarnings();
        return ret;
    }

    /**
     * Retrieve the value of a <code>String</code> parameter as a
     * <code>String</code> in the Java programming language.
     * <p>
     * For the fixed-length type JDBC <code>CHAR</code>,
     * the <code>String</code> object
     * returned has exactly the same value the JDBC
     * <code>CHAR</code> value had in the
     * database, including any padding added by the database.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public String getString(int parameterIndex) throws SQLException {
        // Trailing padding of a CHAR value is kept, so comparisons against unpadded literals need
        // an explicit trim by the caller.
        cleanWarnings();
        String ret = ((CallableStatement) this.statement).getString(parameterIndex);
        // The value is held in ret so that checkWarnings() runs after the driver has answered but
        // before the value is returned. If checkWarnings() throws, the value already read is
        // discarded and the caller gets only the exception.
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BOOLEAN</code> parameter as a
     * <code>boolean</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>false</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public boolean getBoolean(int parameterIndex) throws SQLException {
        // A stored false and SQL NULL both come back as false. Only a wasNull() call right after
        // this one tells them apart.
        cleanWarnings();
        boolean ret = ((CallableStatement) this.statement).getBoolean(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TINYINT</code> parameter as a
     * <code>byte</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public byte getByte(int parameterIndex) throws SQLException {
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        cleanWarnings();
        byte ret = ((CallableStatement) this.statement).getByte(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>SMALLINT</code> parameter as a
     * <code>short</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public short getShort(int parameterIndex) throws SQLException {
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        cleanWarnings();
        short ret = ((CallableStatement) this.statement).getShort(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>INTEGER</code> parameter as an
     * <code>int</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public int getInt(int parameterIndex) throws SQLException {
        // A 0 from this call is ambiguous until wasNull() is checked. That check must come before
        // any other forwarded getter, which would reset the flag.
        cleanWarnings();
        int ret = ((CallableStatement) this.statement).getInt(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BIGINT</code> parameter as a
     * <code>long</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public long getLong(int parameterIndex) throws SQLException {
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        cleanWarnings();
        long ret = ((CallableStatement) this.statement).getLong(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>FLOAT</code> parameter as a
     * <code>float</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public float getFloat(int parameterIndex) throws SQLException {
        // SQL NULL and a stored 0.0 look the same here; use wasNull() to separate them.
        cleanWarnings();
        float ret = ((CallableStatement) this.statement).getFloat(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DOUBLE</code> parameter as a
     * <code>double</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public double getDouble(int parameterIndex) throws SQLException {
        // SQL NULL and a stored 0.0 look the same here; use wasNull() to separate them.
        cleanWarnings();
        double ret = ((CallableStatement) this.statement).getDouble(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>NUMERIC</code> parameter
     * as a <code>java.math.BigDecimal</code> object with scale digits
     * to the right of the decimal point.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        // This two-argument form is deprecated in java.sql.CallableStatement but remains part of
        // the interface, so it must still be implemented. getBigDecimal(int) below returns the
        // value at its full scale instead.
        cleanWarnings();
        BigDecimal ret = ((CallableStatement) this.statement).getBigDecimal(parameterIndex, scale);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BINARY</code> or <code>VARBINARY</code>
     * parameter as an array of <code>byte</code> values in the Java
     * programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public byte[] getBytes(int parameterIndex) throws SQLException {
        // The array is whatever the driver returns; this wrapper neither inspects nor copies it.
        cleanWarnings();
        byte[] ret = ((CallableStatement) this.statement).getBytes(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DATE</code> parameter as a
     * <code>java.sql.Date</code> object.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Date getDate(int parameterIndex) throws SQLException {
        cleanWarnings();
        Date ret = ((CallableStatement) this.statement).getDate(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIME</code> parameter as a
     * <code>java.sql.Time</code> object.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Time getTime(int parameterIndex) throws SQLException {
        cleanWarnings();
        Time ret = ((CallableStatement) this.statement).getTime(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIMESTAMP</code> parameter as a
     * <code>java.sql.Timestamp</code> object.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        cleanWarnings();
        Timestamp ret = ((CallableStatement) this.statement).getTimestamp(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a parameter as an <code>Object</code>
     * in the Java programming language.  If the value is an SQL <code>NULL</code>,
     * the value 'null' is returned.
     * <p>
     * This method returns a Java object whose type corresponds to the JDBC
     * type that was registered for this parameter using the method
     * <code>registerOutParameter</code>.  By registering the target JDBC
     * type as <code>java.sql.Types.OTHER</code>, this method can be used
     * to read database-specific abstract data types.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Object getObject(int parameterIndex) throws SQLException {
        cleanWarnings();
        // The Java class of the result follows the type given to registerOutParameter for this
        // index. Changing that registration changes what callers must cast to.
        Object ret = ((CallableStatement) this.statement).getObject(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>NUMERIC</code> parameter as a
     * <code>java.math.BigDecimal</code> object with as many digits to the
     * right of the decimal point as the value contains.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        cleanWarnings();
        BigDecimal ret = ((CallableStatement) this.statement).getBigDecimal(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Returns an object representing the value of OUT parameter
     * <i>parameterIndex</i> and uses <i>map</i> for the custom
     * mapping of the parameter value.
     * <p>
     * This method returns a Java object whose type corresponds to the
     * JDBC type that was registered for this parameter using the method
     * <code>registerOutParameter</code>.  By registering the target
     * JDBC type as <code>java.sql.Types.OTHER</code>, this method can
     * be used to read database-specific abstract data types.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Object getObject(int parameterIndex, Map map) throws SQLException {
        cleanWarnings();
        // The raw Map matches the interface signature. The map goes to the driver untouched by
        // this wrapper.
        Object ret = ((CallableStatement) this.statement).getObject(parameterIndex, map);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>REF(&lt;structured-type&gt;)</code>
     * parameter as a {@link java.sql.Ref} object in the Java programming language.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Ref getRef(int parameterIndex) throws SQLException {
        cleanWarnings();
        // SQL NULL comes back as null, so the result must be checked before use.
        Ref ret = ((CallableStatement) this.statement).getRef(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BLOB</code> parameter as a
     * {@link java.sql.Blob} object in the Java programming language.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Blob getBlob(int parameterIndex) throws SQLException {
        cleanWarnings();
        // SQL NULL comes back as null, so the result must be checked before use.
        Blob ret = ((CallableStatement) this.statement).getBlob(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>CLOB</code> parameter as a
     * <code>java.sql.Clob</code> object in the Java programming language.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Clob getClob(int parameterIndex) throws SQLException {
        cleanWarnings();
        // SQL NULL comes back as null, so the result must be checked before use.
        Clob ret = ((CallableStatement) this.statement).getClob(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>ARRAY</code> parameter as an
     * {@link java.sql.Array} object in the Java programming language.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Array getArray(int parameterIndex) throws SQLException {
        cleanWarnings();
        // SQL NULL comes back as null, so the result must be checked before use.
        Array ret = ((CallableStatement) this.statement).getArray(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DATE</code> parameter as a
     * <code>java.sql.Date</code> object, using
     * the given <code>Calendar</code> object
     * to construct the date.
     * With a <code>Calendar</code> object, the driver
     * can calculate the date taking into account a custom timezone and locale.
     * If no <code>Calendar</code> object is specified, the driver uses the
     * default timezone and locale.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        cleanWarnings();
        // A null cal is forwarded as is; the driver then falls back to the default time zone.
        Date ret = ((CallableStatement) this.statement).getDate(parameterIndex, cal);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIME</code> parameter as a
     * <code>java.sql.Time</code> object, using
     * the given <code>Calendar</code> object
     * to construct the time.
     * With a <code>Calendar</code> object, the driver
     * can calculate the time taking into account a custom timezone and locale.
     * If no <code>Calendar</code> object is specified, the driver uses the
     * default timezone and locale.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        cleanWarnings();
        // A null cal is forwarded as is; the driver then falls back to the default time zone.
        Time ret = ((CallableStatement) this.statement).getTime(parameterIndex, cal);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIMESTAMP</code> parameter as a
     * <code>java.sql.Timestamp</code> object, using
     * the given <code>Calendar</code> object to construct
     * the <code>Timestamp</code> object.
     * With a <code>Calendar</code> object, the driver
     * can calculate the timestamp taking into account a custom timezone and locale.
     * If no <code>Calendar</code> object is specified, the driver uses the
     * default timezone and locale.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        cleanWarnings();
        // A null cal is forwarded as is; the driver then falls back to the default time zone.
        Timestamp ret = ((CallableStatement) this.statement).getTimestamp(parameterIndex, cal);
        checkWarnings();
        return ret;
    }

    /**
     * Registers the designated output parameter.  This version of
     * the method <code>registerOutParameter</code>
     * should be used for a user-defined or <code>REF</code> output parameter.  Examples
     * of user-defined types include: <code>STRUCT</code>, <code>DISTINCT</code>,
     * <code>JAVA_OBJECT</code>, and named array types.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, and so on
     * @param sqlType    a value from {@link java.sql.Types}
     * @param typeName   the fully-qualified name of an SQL structured type
     * @throws java.sql.SQLException if a database access error occurs
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
        // typeName is meaningful only for user-defined and REF types.
        cleanWarnings();
        ((CallableStatement) this.statement).registerOutParameter(parameterIndex, sqlType, typeName);
        checkWarnings();
    }

    /**
     * Registers the OUT parameter named
     * <code>parameterName</code> to the JDBC type
     * <code>sqlType</code>.  All OUT parameters must be registered
     * before a stored procedure is executed.
     * <p>
     * The JDBC type specified by <code>sqlType</code> for an OUT
     * parameter determines the Java type that must be used
     * in the <code>get</code> method to read the value of that parameter.
     * <p>
     * If the JDBC type expected to be returned to this output parameter
     * is specific to this particular database, <code>sqlType</code>
     * should be <code>java.sql.Types.OTHER</code>.  The method
     * <code>getObject</code> retrieves the
     * value.
     *
     * @param parameterName the name of the parameter
     * @param sqlType       the SQL type code defined in <code>java.sql.Types</code>
     * @throws java.sql.SQLException if a database access error occurs
     *                               or this method is called on a closed <code>CallableStatement</code>
     */
    @Override
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        // This is the named counterpart of registerOutParameter(int, int). The name is forwarded
        // verbatim, and an unknown name is reported by the driver.
        cleanWarnings();
        ((CallableStatement) this.statement).registerOutParameter(parameterName, sqlType);
        checkWarnings();
    }

    /**
     * Registers the OUT parameter named
     * <code>parameterName</code> to the JDBC type
     * <code>sqlType</code>.  This method must be called
     * before a stored procedure is executed.
     * <p>
     * The JDBC type specified by <code>sqlType</code> for an OUT
     * parameter determines the Java type that must be used
     * in the <code>get</code> method to read the value of that parameter.
     * <p>
     * This version of <code>registerOutParameter</code> should be
     * used when the parameter is of JDBC type <code>NUMERIC</code>
     * or <code>DECIMAL</code>.
     *
     * @param parameterName the name of the parameter
     * @param sqlType       SQL type code defined by <code>java.sql.Types</code>.
     * @param scale         the desired number of digits to the right of the
     *                      decimal point.  It must be greater than or equal to zero.
     * @throws java.sql.SQLException if a database access error occurs
     *                               or this method is called on a closed <code>CallableStatement</code>
     */
    @Override
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        // As with the indexed form, the scale is not validated here.
        cleanWarnings();
        ((CallableStatement) this.statement).registerOutParameter(parameterName, sqlType, scale);
        checkWarnings();
    }

    /**
     * Registers the parameter named
     * <code>parameterName</code> to be of JDBC type
     * <code>sqlType</code>.  This method must be called
     * before a stored procedure is executed.
     * <p>
     * The JDBC type specified by <code>sqlType</code> for an OUT
     * parameter determines the Java type that must be used
     * in the <code>get</code> method to read the value of that parameter.
     * <p>
     * This version of <code>registerOutParameter</code> should be
     * used for a user-defined or <code>REF</code> output parameter.
     *
     * @param parameterName the name of the parameter
     * @param sqlType       the JDBC type code defined by <code>java.sql.Types</code>.
     * @param typeName      the fully-qualified name of an SQL <code>STRUCT</code> type
     * @throws java.sql.SQLException if a database access error occurs
     *                               or this method is called on a closed <code>CallableStatement</code>
     */
    @Override
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        // typeName is meaningful only for user-defined and REF types.
        cleanWarnings();
        ((CallableStatement) this.statement).registerOutParameter(parameterName, sqlType, typeName);
        checkWarnings();
    }

    /**
     * Gets the value of a JDBC <code>DATALINK</code> parameter
     * as a <code>java.net.URL</code> object.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, and
     *                       so on
     * @return a <code>java.net.URL</code> object that represents the
     * JDBC <code>DATALINK</code> value used as the designated
     * parameter
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       or if the URL being returned is
     *                                       not a valid URL on the Java platform
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public URL getURL(int parameterIndex) throws SQLException {
        // A driver without DATALINK support throws SQLFeatureNotSupportedException here. Like any
        // SQLException it propagates unchanged and skips checkWarnings().
        cleanWarnings();
        URL ret = ((CallableStatement) this.statement).getURL(parameterIndex);
        checkWarnings();
        return ret;
    }

    /**
     * Sets the designated parameter to a <code>java.net.URL</code> object.  The driver converts this to an
     * SQL <code>DATALINK</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param val           the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       or if a URL is malformed
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setURL(String parameterName, URL val) throws SQLException {
        // A driver without DATALINK support throws SQLFeatureNotSupportedException here, and
        // checkWarnings() is then skipped.
        cleanWarnings();
        ((CallableStatement) this.statement).setURL(parameterName, val);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to SQL <code>NULL</code>.
     * <p>
     * <Strong>Note:</Strong> You must specify the parameter's SQL type.
     *
     * @param parameterName the name of the parameter
     * @param sqlType       the SQL type code defined in <code>java.sql.Types</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setNull(String parameterName, int sqlType) throws SQLException {
        // The SQL type is required because a Java null carries no type the driver could infer.
        cleanWarnings();
        ((CallableStatement) this.statement).setNull(parameterName, sqlType);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>boolean</code> value.
     * The driver converts this
     * to an SQL <code>BIT</code> or <code>BOOLEAN</code> value when
     * it sends it to the database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setBoolean(String parameterName, boolean x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setBoolean(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>byte</code> value.  The driver converts this
     * to an SQL <code>TINYINT</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setByte(String parameterName, byte x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setByte(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>short</code> value.  The driver converts this
     * to an SQL <code>SMALLINT</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setShort(String parameterName, short x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setShort(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>int</code> value.  The driver converts this
     * to an SQL <code>INTEGER</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setInt(String parameterName, int x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setInt(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>long</code> value.  The driver converts this
     * to an SQL <code>BIGINT</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setLong(String parameterName, long x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setLong(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>float</code> value.  The driver converts this
     * to an SQL <code>FLOAT</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setFloat(String parameterName, float x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setFloat(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>double</code> value.  The driver converts this
     * to an SQL <code>DOUBLE</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setDouble(String parameterName, double x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setDouble(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a <code>java.math.BigDecimal</code> value.  The driver converts this
     * to an SQL <code>NUMERIC</code> value when it sends it to the database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        // A null x is forwarded unchanged; how the driver treats it is up to the driver.
        cleanWarnings();
        ((CallableStatement) this.statement).setBigDecimal(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java <code>String</code> value.  The driver converts this
     * to an SQL <code>VARCHAR</code> or <code>LONGVARCHAR</code> value
     * (depending on the argument's
     * size relative to the driver's limits on <code>VARCHAR</code> values)
     * when it sends it to the database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setString(String parameterName, String x) throws SQLException {
        // A null x is forwarded unchanged; how the driver treats it is up to the driver.
        cleanWarnings();
        ((CallableStatement) this.statement).setString(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a Java array of bytes.  The driver converts
     * this to an SQL <code>VARBINARY</code> or
     * <code>LONGVARBINARY</code> (depending on the argument's size relative
     * to the driver's limits on <code>VARBINARY</code> values) when it sends
     * it to the database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setBytes(String parameterName, byte[] x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setBytes(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a <code>java.sql.Date</code> value.  The driver converts this
     * to an SQL <code>DATE</code> value when it sends it to the database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setDate(String parameterName, Date x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setDate(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a <code>java.sql.Time</code> value.  The driver converts this
     * to an SQL <code>TIME</code> value when it sends it to the database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setTime(String parameterName, Time x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setTime(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to a <code>java.sql.Timestamp</code> value.  The driver
     * converts this to an SQL <code>TIMESTAMP</code> value when it sends it to the
     * database.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        cleanWarnings();
        ((CallableStatement) this.statement).setTimestamp(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to the given input stream, which will have
     * the specified number of bytes.
     * When a very large ASCII value is input to a <code>LONGVARCHAR</code>
     * parameter, it may be more practical to send it via a
     * <code>java.io.InputStream</code>. Data will be read from the stream
     * as needed until end-of-file is reached.  The JDBC driver will
     * do any necessary conversion from ASCII to the database char format.
     * <p>
     * <Strong>Note:</Strong> This stream object can either be a standard
     * Java stream object or your own subclass that implements the
     * standard interface.
     *
     * @param parameterName the name of the parameter
     * @param x             the Java input stream that contains the ASCII parameter value
     * @param length        the number of bytes in the stream
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
        // Only this int-length overload is forwarded. The long-length and no-length overloads near
        // the end of the class have empty bodies. The static type of the length argument therefore
        // decides whether the stream reaches the driver. For example, passing file.length(), which
        // is a long, selects the empty overload.
        cleanWarnings();
        ((CallableStatement) this.statement).setAsciiStream(parameterName, x, length);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to the given input stream, which will have
     * the specified number of bytes.
     * When a very large binary value is input to a <code>LONGVARBINARY</code>
     * parameter, it may be more practical to send it via a
     * <code>java.io.InputStream</code> object. The data will be read from the
     * stream as needed until end-of-file is reached.
     * <p>
     * <Strong>Note:</Strong> This stream object can either be a standard
     * Java stream object or your own subclass that implements the
     * standard interface.
     *
     * @param parameterName the name of the parameter
     * @param x             the java input stream which contains the binary parameter value
     * @param length        the number of bytes in the stream
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        // Only this int-length overload is forwarded. A long length, such as the result of
        // File.length(), selects the empty overload near the end of the class, and the stream is
        // never read.
        cleanWarnings();
        ((CallableStatement) this.statement).setBinaryStream(parameterName, x, length);
        checkWarnings();
    }

    /**
     * <p>Sets the value of the designated parameter with the given object.
     * The second argument must be an object type; for integral values, the
     * <code>java.lang</code> equivalent objects should be used.
     * <p>
     * <p>The given Java object will be converted to the given targetSqlType
     * before being sent to the database.
     * <p>
     * If the object has a custom mapping (is of a class implementing SQLData),
     * the JDBC driver should call its method <code>writeSQL</code> to write it
     * to the SQL data stream.
     * If, on the other hand, the object is of a class implementing
     * Ref, Blob, Clob,  NClob, Struct, Array, SQLXML, URL,
     * <code>java.sql.Date</code>, <code>java.sql.Time</code>,
     * <code>java.sql.Timestamp</code>, or Array, the driver should pass it
     * to the database as a value of the corresponding SQL type.
     * <p>
     * <p>Note that this method may be used to pass datatabase-
     * specific abstract data types.
     *
     * @param parameterName the name of the parameter
     * @param x             the object containing the input parameter value
     * @param targetSqlType the SQL type (as defined in java.sql.Types) to be
     *                      sent to the database. The scale argument may further qualify this type.
     * @param scale         for java.sql.Types.DECIMAL or java.sql.Types.NUMERIC types,
     *                      this is the number of digits after the decimal point.  For all other
     *                      types, this value will be ignored.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        // The scale matters only for DECIMAL and NUMERIC. For other target types it is forwarded
        // but ignored by the driver.
        cleanWarnings();
        ((CallableStatement) this.statement).setObject(parameterName, x, targetSqlType, scale);
        checkWarnings();
    }

    /**
     * <p>Sets the value of the designated parameter with the given object.
     * The second parameter must be of type <code>Object</code>; therefore, the
     * <code>java.lang</code> equivalent objects should be used for built-in types.
     * <p>
     * <p>The JDBC specification specifies a standard mapping from
     * Java <code>Object</code> types to SQL types.  The given argument
     * will be converted to the corresponding SQL type before being
     * sent to the database.
     * <p>
     * <p>Note that this method may be used to pass datatabase-
     * specific abstract data types, by using a driver-specific Java
     * type.
     * <p>
     * If the object is of a class implementing the interface <code>SQLData</code>,
     * the JDBC driver should call the method <code>SQLData.writeSQL</code> to write
     * it to the SQL data stream.
     * If, on the other hand, the object is of a class implementing
     * Ref, Blob, Clob, NClob,  Struct, Array, SQLXML, URL,
     * <code>java.sql.Date</code>, <code>java.sql.Time</code>,
     * <code>java.sql.Timestamp</code>, or Array, the driver should pass it
     * to the database as a value of the corresponding SQL type.
     * <p>
     *
     * @param parameterName the name of the parameter
     * @param x             the object containing the input parameter value
     * @param targetSqlType the SQL type (as defined in java.sql.Types) to be
     *                      sent to the database.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        // The conversion of x to targetSqlType is done by the driver, not by this wrapper.
        cleanWarnings();
        ((CallableStatement) this.statement).setObject(parameterName, x, targetSqlType);
        checkWarnings();
    }

    /**
     * <p>Sets the value of the designated parameter with the given object.
     * This method is like the method <code>setObject</code>
     * above, except that it assumes a scale of zero.
     *
     * @param parameterName the name of the parameter
     * @param x             the object containing the input parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setObject(String parameterName, Object x) throws SQLException {
        // With no target type, the driver picks the SQL type from the Java class of x. A null x
        // gives it nothing to pick from, so setNull with an explicit type is the portable way to
        // send NULL.
        cleanWarnings();
        ((CallableStatement) this.statement).setObject(parameterName, x);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to the given input stream, which will have
     * the specified number of bytes.
     * When a very large Unicode value is input to a <code>LONGVARCHAR</code>
     * parameter, it may be more practical to send it via a
     * <code>java.io.Reader</code> object. The data will be read from the stream
     * as needed until end-of-file is reached.  The JDBC driver will
     * do any necessary conversion from UNICODE to the database char format.
     * <p>
     * <Strong>Note:</Strong> This stream object can either be a standard
     * Java stream object or your own subclass that implements the
     * standard interface.
     *
     * @param parameterName the name of the parameter
     * @param reader        the <code>java.io.Reader</code> object that
     *                      contains the Unicode data
     * @param length        the number of characters in the stream
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        // length counts characters, not bytes. Only this int-length overload is forwarded; a long
        // length selects the empty overload near the end of the class.
        cleanWarnings();
        ((CallableStatement) this.statement).setCharacterStream(parameterName, reader, length);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to the given <code>java.sql.Date</code> value,
     * using the given <code>Calendar</code> object.  The driver uses
     * the <code>Calendar</code> object to construct an SQL <code>DATE</code> value,
     * which the driver then sends to the database.  With a
     * a <code>Calendar</code> object, the driver can calculate the date
     * taking into account a custom timezone.  If no
     * <code>Calendar</code> object is specified, the driver uses the default
     * timezone, which is that of the virtual machine running the application.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @param cal           the <code>Calendar</code> object the driver will use
     *                      to construct the date
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        // A null cal is forwarded as is; the driver then uses the default time zone of the JVM.
        cleanWarnings();
        ((CallableStatement) this.statement).setDate(parameterName, x, cal);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to the given <code>java.sql.Time</code> value,
     * using the given <code>Calendar</code> object.  The driver uses
     * the <code>Calendar</code> object to construct an SQL <code>TIME</code> value,
     * which the driver then sends to the database.  With a
     * a <code>Calendar</code> object, the driver can calculate the time
     * taking into account a custom timezone.  If no
     * <code>Calendar</code> object is specified, the driver uses the default
     * timezone, which is that of the virtual machine running the application.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @param cal           the <code>Calendar</code> object the driver will use
     *                      to construct the time
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        // A null cal is forwarded as is; the driver then uses the default time zone of the JVM.
        cleanWarnings();
        ((CallableStatement) this.statement).setTime(parameterName, x, cal);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to the given <code>java.sql.Timestamp</code> value,
     * using the given <code>Calendar</code> object.  The driver uses
     * the <code>Calendar</code> object to construct an SQL <code>TIMESTAMP</code> value,
     * which the driver then sends to the database.  With a
     * a <code>Calendar</code> object, the driver can calculate the timestamp
     * taking into account a custom timezone.  If no
     * <code>Calendar</code> object is specified, the driver uses the default
     * timezone, which is that of the virtual machine running the application.
     *
     * @param parameterName the name of the parameter
     * @param x             the parameter value
     * @param cal           the <code>Calendar</code> object the driver will use
     *                      to construct the timestamp
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        // A null cal is forwarded as is; the driver then uses the default time zone of the JVM.
        cleanWarnings();
        ((CallableStatement) this.statement).setTimestamp(parameterName, x, cal);
        checkWarnings();
    }

    /**
     * Sets the designated parameter to SQL <code>NULL</code>.
     * This version of the method <code>setNull</code> should
     * be used for user-defined types and REF type parameters.  Examples
     * of user-defined types include: STRUCT, DISTINCT, JAVA_OBJECT, and
     * named array types.
     * <p>
     * <Strong>Note:</Strong> To be portable, applications must give the
     * SQL type code and the fully-qualified SQL type name when specifying
     * a NULL user-defined or REF parameter.  In the case of a user-defined type
     * the name is the type name of the parameter itself.  For a REF
     * parameter, the name is the type name of the referenced type.
     * <p>
     * Although it is intended for user-defined and Ref parameters,
     * this method may be used to set a null parameter of any JDBC type.
     * If the parameter does not have a user-defined or REF type, the given
     * typeName is ignored.
     *
     * @param parameterName the name of the parameter
     * @param sqlType       a value from <code>java.sql.Types</code>
     * @param typeName      the fully-qualified name of an SQL user-defined type;
     *                      ignored if the parameter is not a user-defined type or REF
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        // For parameters that are not user-defined or REF types, typeName is ignored and this
        // behaves like setNull(String, int).
        cleanWarnings();
        ((CallableStatement) this.statement).setNull(parameterName, sqlType, typeName);
        checkWarnings();
    }

    /**
     * Retrieves the value of a JDBC <code>CHAR</code>, <code>VARCHAR</code>,
     * or <code>LONGVARCHAR</code> parameter as a <code>String</code> in
     * the Java programming language.
     * <p>
     * For the fixed-length type JDBC <code>CHAR</code>, the <code>String</code>
     * object returned has exactly the same value the SQL
     * <code>CHAR</code> value had in the database, including any padding added
     * by the database.
     * <p>
     * If the value is SQL <code>NULL</code>, the value returned is
     * <code>null</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value.  If the value is SQL <code>NULL</code>, the result
     * is <code>null</code>.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public String getString(String parameterName) throws SQLException {
        // This is the named counterpart of getString(int), with the same CHAR padding and null
        // rules.
        cleanWarnings();
        String ret = ((CallableStatement) this.statement).getString(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BIT</code> or <code>BOOLEAN</code>
     * parameter as a
     * <code>boolean</code> in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>false</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value.  If the value is SQL <code>NULL</code>, the result
     * is <code>false</code>.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public boolean getBoolean(String parameterName) throws SQLException {
        cleanWarnings();
        // A stored false and SQL NULL both come back as false; follow with wasNull() to tell them
        // apart.
        boolean ret = ((CallableStatement) this.statement).getBoolean(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TINYINT</code> parameter as a <code>byte</code>
     * in the Java programming
     * language.
     * <p>
     * If the value is SQL <code>NULL</code>, then result is <code>0</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>0</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public byte getByte(String parameterName) throws SQLException {
        cleanWarnings();
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        byte ret = ((CallableStatement) this.statement).getByte(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>SMALLINT</code> parameter as a <code>short</code>
     * in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>0</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public short getShort(String parameterName) throws SQLException {
        cleanWarnings();
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        short ret = ((CallableStatement) this.statement).getShort(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>INTEGER</code> parameter as an <code>int</code>
     * in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>0</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public int getInt(String parameterName) throws SQLException {
        cleanWarnings();
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        int ret = ((CallableStatement) this.statement).getInt(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BIGINT</code> parameter as a <code>long</code>
     * in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>0</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public long getLong(String parameterName) throws SQLException {
        cleanWarnings();
        // SQL NULL and a stored 0 look the same here; use wasNull() to separate them.
        long ret = ((CallableStatement) this.statement).getLong(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>FLOAT</code> parameter as a <code>float</code>
     * in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>0</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public float getFloat(String parameterName) throws SQLException {
        cleanWarnings();
        // SQL NULL and a stored 0.0 look the same here; use wasNull() to separate them.
        float ret = ((CallableStatement) this.statement).getFloat(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DOUBLE</code> parameter as a <code>double</code>
     * in the Java programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>0</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>0</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public double getDouble(String parameterName) throws SQLException {
        cleanWarnings();
        // SQL NULL and a stored 0.0 look the same here; use wasNull() to separate them.
        double ret = ((CallableStatement) this.statement).getDouble(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BINARY</code> or <code>VARBINARY</code>
     * parameter as an array of <code>byte</code> values in the Java
     * programming language.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>null</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public byte[] getBytes(String parameterName) throws SQLException {
        cleanWarnings();
        byte[] ret = ((CallableStatement) this.statement).getBytes(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DATE</code> parameter as a
     * <code>java.sql.Date</code> object.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value.  If the value is SQL <code>NULL</code>, the result
     * is <code>null</code>.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Date getDate(String parameterName) throws SQLException {
        cleanWarnings();
        Date ret = ((CallableStatement) this.statement).getDate(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIME</code> parameter as a
     * <code>java.sql.Time</code> object.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>null</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Time getTime(String parameterName) throws SQLException {
        cleanWarnings();
        Time ret = ((CallableStatement) this.statement).getTime(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIMESTAMP</code> parameter as a
     * <code>java.sql.Timestamp</code> object.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is <code>null</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Timestamp getTimestamp(String parameterName) throws SQLException {
        cleanWarnings();
        Timestamp ret = ((CallableStatement) this.statement).getTimestamp(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * <p>Retrieves the value of a parameter as an <code>Object</code> in the Java
     * programming language. If the value is an SQL <code>NULL</code>, the
     * driver returns a Java <code>null</code>.
     * <p>
     * This method returns a Java object whose type corresponds to the JDBC
     * type that was registered for this parameter using the method
     * <code>registerOutParameter</code>.  By registering the target JDBC
     * type as <code>java.sql.Types.OTHER</code>, this method can be used
     * to read database-specific abstract data types.
     *
     * @param parameterName the name of the parameter
     * @return A <code>java.lang.Object</code> holding the OUT parameter value.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Object getObject(String parameterName) throws SQLException {
        cleanWarnings();
        // The result's class follows the type registered for this name with registerOutParameter.
        Object ret = ((CallableStatement) this.statement).getObject(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>NUMERIC</code> parameter as a
     * <code>java.math.BigDecimal</code> object with as many digits to the
     * right of the decimal point as the value contains.
     * <p>
     * If the value is SQL <code>NULL</code>, the result is <code>null</code>.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value in full precision.  If the value is
     * SQL <code>NULL</code>, the result is <code>null</code>.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        cleanWarnings();
        BigDecimal ret = ((CallableStatement) this.statement).getBigDecimal(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * <p>Returns an object representing the value of OUT parameter
     * <code>parameterName</code> and uses <code>map</code> for the custom
     * mapping of the parameter value.
     * <p>
     * This method returns a Java object whose type corresponds to the
     * JDBC type that was registered for this parameter using the method
     * <code>registerOutParameter</code>.  By registering the target
     * JDBC type as <code>java.sql.Types.OTHER</code>, this method can
     * be used to read database-specific abstract data types.
     *
     * @param parameterName the name of the parameter
     * @param map           the mapping from SQL type names to Java classes
     * @return a <code>java.lang.Object</code> holding the OUT parameter value
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code>,
     *                                       the specified mapping is in an invalid format or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Object getObject(String parameterName, Map map) throws SQLException {
        cleanWarnings();
        // The raw Map matches the interface signature and goes to the driver untouched by this
        // wrapper.
        Object ret = ((CallableStatement) this.statement).getObject(parameterName, map);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>REF(&lt;structured-type&gt;)</code>
     * parameter as a {@link java.sql.Ref} object in the Java programming language.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value as a <code>Ref</code> object in the
     * Java programming language.  If the value was SQL <code>NULL</code>, the value
     * <code>null</code> is returned.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Ref getRef(String parameterName) throws SQLException {
        cleanWarnings();
        Ref ret = ((CallableStatement) this.statement).getRef(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>BLOB</code> parameter as a
     * {@link java.sql.Blob} object in the Java programming language.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value as a <code>Blob</code> object in the
     * Java programming language.  If the value was SQL <code>NULL</code>, the value
     * <code>null</code> is returned.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Blob getBlob(String parameterName) throws SQLException {
        cleanWarnings();
        Blob ret = ((CallableStatement) this.statement).getBlob(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>CLOB</code> parameter as a
     * <code>java.sql.Clob</code> object in the Java programming language.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value as a <code>Clob</code> object in the
     * Java programming language.  If the value was SQL <code>NULL</code>, the value
     * <code>null</code> is returned.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Clob getClob(String parameterName) throws SQLException {
        cleanWarnings();
        Clob ret = ((CallableStatement) this.statement).getClob(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>ARRAY</code> parameter as an
     * {@link java.sql.Array} object in the Java programming language.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value as an <code>Array</code> object in
     * Java programming language.  If the value was SQL <code>NULL</code>, the value
     * <code>null</code> is returned.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Array getArray(String parameterName) throws SQLException {
        cleanWarnings();
        Array ret = ((CallableStatement) this.statement).getArray(parameterName);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DATE</code> parameter as a
     * <code>java.sql.Date</code> object, using
     * the given <code>Calendar</code> object
     * to construct the date.
     * With a <code>Calendar</code> object, the driver
     * can calculate the date taking into account a custom timezone and locale.
     * If no <code>Calendar</code> object is specified, the driver uses the
     * default timezone and locale.
     *
     * @param parameterName the name of the parameter
     * @param cal           the <code>Calendar</code> object the driver will use
     *                      to construct the date
     * @return the parameter value.  If the value is SQL <code>NULL</code>, the result
     * is <code>null</code>.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        cleanWarnings();
        // A null cal is forwarded as is; the driver then falls back to the default time zone.
        Date ret = ((CallableStatement) this.statement).getDate(parameterName, cal);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIME</code> parameter as a
     * <code>java.sql.Time</code> object, using
     * the given <code>Calendar</code> object
     * to construct the time.
     * With a <code>Calendar</code> object, the driver
     * can calculate the time taking into account a custom timezone and locale.
     * If no <code>Calendar</code> object is specified, the driver uses the
     * default timezone and locale.
     *
     * @param parameterName the name of the parameter
     * @param cal           the <code>Calendar</code> object the driver will use
     *                      to construct the time
     * @return the parameter value; if the value is SQL <code>NULL</code>, the result is
     * <code>null</code>
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        cleanWarnings();
        // A null cal is forwarded as is; the driver then falls back to the default time zone.
        Time ret = ((CallableStatement) this.statement).getTime(parameterName, cal);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>TIMESTAMP</code> parameter as a
     * <code>java.sql.Timestamp</code> object, using
     * the given <code>Calendar</code> object to construct
     * the <code>Timestamp</code> object.
     * With a <code>Calendar</code> object, the driver
     * can calculate the timestamp taking into account a custom timezone and locale.
     * If no <code>Calendar</code> object is specified, the driver uses the
     * default timezone and locale.
     *
     * @param parameterName the name of the parameter
     * @param cal           the <code>Calendar</code> object the driver will use
     *                      to construct the timestamp
     * @return the parameter value.  If the value is SQL <code>NULL</code>, the result
     * is <code>null</code>.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code> or if
     *                                       parameterName does not correspond to a named
     *                                       parameter
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        cleanWarnings();
        // A null cal is forwarded as is; the driver then falls back to the default time zone.
        Timestamp ret = ((CallableStatement) this.statement).getTimestamp(parameterName, cal);
        checkWarnings();
        return ret;
    }

    /**
     * Retrieves the value of a JDBC <code>DATALINK</code> parameter as a
     * <code>java.net.URL</code> object.
     *
     * @param parameterName the name of the parameter
     * @return the parameter value as a <code>java.net.URL</code> object in the
     * Java programming language.  If the value was SQL <code>NULL</code>, the value
     * <code>null</code> is returned.
     * @throws java.sql.SQLException         if a database access error occurs,
     *                                       this method is called on a closed <code>CallableStatement</code>,
     *                                       or if a URL is malformed
     * @throws java.sql.SQLFeatureNotSupportedException
     *                                       if the JDBC driver does not support
     *                                       this method
     */
    @Override
    public URL getURL(String parameterName) throws SQLException {
        cleanWarnings();
        // A driver without DATALINK support throws SQLFeatureNotSupportedException here, and
        // checkWarnings() is skipped.
        URL ret = ((CallableStatement) this.statement).getURL(parameterName);
        checkWarnings();
        return ret;
    }

    @Override
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        cleanWarnings();
        T ret = ((CallableStatement) this.statement).getObject(parameterIndex, type);
        checkWarnings();
        return ret;
    }

    @Override
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        cleanWarnings();
        T ret = ((CallableStatement) this.statement).getObject(parameterName, type);
        checkWarnings();
        return ret;
    }

    /*
      The following methods are not delegated to the wrapped statement:
      setters do nothing and getters return null or an empty string.
     */

    @Override
    public RowId getRowId(int parameterIndex) throws SQLException {
        return null;
    }

    @Override
    public RowId getRowId(String parameterName) throws SQLException {
        return null;
    }

    @Override
    public void setRowId(String parameterName, RowId x) throws SQLException {

    }

    @Override
    public void setNString(String parameterName, String value) throws SQLException {

    }

    @Override
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {

    }

    @Override
    public void setNClob(String parameterName, NClob value) throws SQLException {

    }

    @Override
    public void setClob(String parameterName, Reader reader, long length) throws SQLException {

    }

    @Override
    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {

    }

    @Override
    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {

    }

    @Override
    public NClob getNClob(int parameterIndex) throws SQLException {
        return null;
    }

    @Override
    public NClob getNClob(String parameterName) throws SQLException {
        return null;
    }

    @Override
    public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException {

    }

    @Override
    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        return null;
    }

    @Override
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        return null;
    }

    @Override
    public String getNString(int parameterIndex) throws SQLException {
        return "";
    }

    @Override
    public String getNString(String parameterName) throws SQLException {
        return "";
    }

    @Override
    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        return null;
    }

    @Override
    public Reader getNCharacterStream(String parameterName) throws SQLException {
        return null;
    }

    @Override
    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        return null;
    }

    @Override
    public Reader getCharacterStream(String parameterName) throws SQLException {
        return null;
    }

    @Override
    public void setBlob(String parameterName, Blob value) throws SQLException {

    }

    @Override
    public void setClob(String parameterName, Clob value) throws SQLException {

    }

    @Override
    public void setAsciiStream(String parameterName, InputStream value, long length) throws SQLException {

    }

    @Override
    public void setBinaryStream(String parameterName, InputStream value, long length) throws SQLException {

    }

    @Override
    public void setCharacterStream(String parameterName, Reader value, long length) throws SQLException {

    }

    @Override
    public void setAsciiStream(String parameterName, InputStream value) throws SQLException {

    }

    @Override
    public void setBinaryStream(String parameterName, InputStream value) throws SQLException {

    }

    @Override
    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {

    }

    @Override
    public void setNCharacterStream(String parameterName, Reader value) throws SQLException {

    }

    @Override
    public void setClob(String parameterName, Reader reader) throws SQLException {

    }

    @Override
    public void setBlob(String parameterName, InputStream inputStream) throws SQLException {

    }

    @Override
    public void setNClob(String parameterName, Reader reader) throws SQLException {

    }
}
