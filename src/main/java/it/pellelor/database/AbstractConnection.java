/*
 * Wraps a JDBC connection opened by a subclass so that every delegated call can turn driver
 * warnings into exceptions, statements made through it are tracked, and each open connection is
 * listed in a static registry with the stack trace of where it was obtained. getConnection creates
 * at most one InnerConnection per instance, through createConnection, and reuses it until close
 * releases it and drops it from the registry. Static report methods print the live connections
 * with their statements' SQL, and a ten-slot table of the slowest statements that putHitParade
 * keeps sorted. The registry and the table are static, so every instance shares them.
 */
package it.pellelor.database;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executor;

import org.apache.log4j.Logger;

public abstract class AbstractConnection {

  static Logger logger = Logger.getLogger(AbstractConnection.class);


  /**
   * Trace attivazione connessioni per capire se vengono rilasciate... (su
   * Entrambi i connettori Jdbc e DataSource).
   */
  static Vector activeConnections = new Vector();

  /**
   * Each row holds {start, end} in epoch milliseconds, and elapsed time is end minus start. The
   * four hit-parade arrays are parallel, so slot i in each describes the same statement. Slots are
   * kept in descending elapsed order, with index 0 the slowest.
   */
  static long[][] timeHitParade = new long[10][2];
  /**
   * Database time for each slot; getHitParade prints it only when it is zero or more.
   */
  static long[] dbTimeHitParade = new long[10];
  /**
   * Record count for each slot; a negative value is left out of the report.
   */
  static int[] recordsHitParade = new int[10];
  /**
   * Null marks an empty slot. New entries bubble up past empty slots, so filled slots sit at the
   * front, and getHitParade stops at the first null.
   */
  static String[] sqlHitParade = new String[10];

  /**
   * Null until getConnection creates it, and null again after close(boolean) succeeds or is told
   * to ignore failure.
   */
  InnerConnection innerConnection;



  /**
   * Delegating Connection: each delegated call is wrapped between cleanWarnings and checkWarnings,
   * so that when checkWarnings is on, a warning raised by that call is thrown as an SQLException.
   * The statement factories wrap the driver statement, passing this wrapper and the SQL, and
   * record the wrapper in activeStatements.
   */
  class InnerConnection implements Connection {

    /**
     * The connection.
     */
    protected Connection connection;

    /**
     * The call stack when connection is getted.
     */
    protected Throwable stackTrace;

    /**
     * Fix if call SQLWarning.getWarnings method to know if a SQLException has
     * occoured.
     */
    protected boolean checkWarnings;

    /**
     * Set at construction; used to print a connection's age in the getConnection error log and in
     * getActiveConnectionStatus.
     */
    protected long creationTime;

    /**
     * Statements created through this wrapper. getSqlExcecution copies it into a WrappedStatement
     * array, so every entry must be of that type.
     */
    protected Vector activeStatements = new Vector();

    /**
     * Not assigned in this class; getSqlExcecution prints it only when it is non-null.
     */
    protected String lastSql = null;


    /**
     * stackTrace records where the connection was obtained, so unreleased connections can be traced back
     * to their caller.
     */
    public InnerConnection(Connection con, Throwable stackTrace, boolean checkWarnings) {
      connection = con;
      this.stackTrace = stackTrace;
      this.checkWarnings = checkWarnings;
      // Wall-clock time in milliseconds, so age is reported as the current time minus this value.
      creationTime = System.currentTimeMillis();
    }



    public Connection getConnection() {
      return connection;
    }



    public Throwable getStackTrace() {
      return stackTrace;
    }



    /**
     * Implementazione standard (sia in JDBC che NO).
     *
     * @return
     *
     * @exception SQLException
     */
    public Statement createStatement() throws SQLException {
      // Clearing first means checkWarnings below sees only warnings raised by the driver call
      // itself, not leftovers from earlier calls.
      cleanWarnings();
      Statement result = new WrappedStatement(this, connection.createStatement(), checkWarnings);
      // Added before the warning check: if checkWarnings throws, the statement is still listed and
      // will be closed by close().
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public PreparedStatement prepareStatement(String sql) throws SQLException {
      cleanWarnings();
      // The SQL text goes to the wrapper as well, so diagnostic reports can show which statement a
      // connection is running.
      PreparedStatement result = new WrappedPreparedStatement(this, connection.prepareStatement(sql), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public CallableStatement prepareCall(String sql) throws SQLException {
      cleanWarnings();
      CallableStatement result = new WrappedCallableStatement(this, connection.prepareCall(sql), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public String nativeSQL(String sql) throws SQLException {
      cleanWarnings();
      String result = connection.nativeSQL(sql);
      checkWarnings();
      return result;
    }



    public void setAutoCommit(boolean autoCommit) throws SQLException {
      cleanWarnings();
      connection.setAutoCommit(autoCommit);
      checkWarnings();
    }



    public boolean getAutoCommit() throws SQLException {
      cleanWarnings();
      // The result is held until the warning check passes; a warning makes the call throw instead
      // of returning it.
      boolean result = connection.getAutoCommit();
      checkWarnings();
      return result;
    }



    public void commit() throws SQLException {
      cleanWarnings();
      connection.commit();
      checkWarnings();
    }



    public void rollback() throws SQLException {
      cleanWarnings();
      connection.rollback();
      checkWarnings();
    }



    /**
     * Chiude gli statement ancora aperti e poi la connessione.
     *
     * @exception SQLException
     */
    public void close() throws SQLException {
      cleanWarnings();
      // Statements still listed here were never closed by the caller; this is only logged, and
      // they are closed below anyway.
      if (activeStatements.size() > 0) {
        logger.warn("Close connection with " + activeStatements.size() + " opened statements");
      }
      // All statements are closed before the physical connection. The walk goes backwards, since
      // each statement removes itself from activeStatements as it closes.
      for (int i = activeStatements.size() - 1; i >= 0; i--) {
        Utilities.closeNoException((Statement) activeStatements.get(i));
      }
      // Emptying the list here leaves it empty before the physical close, even if some statement
      // did not remove itself.
      activeStatements.clear();
      // No warning check follows: a closed connection throws on getWarnings().
      connection.close();
      // Removal from the registry comes last: if closing throws, this wrapper stays listed as
      // active.
      activeConnections.remove(this);
    }



    public boolean isClosed() throws SQLException {
      // A closed connection throws on clearWarnings() and getWarnings(), so it answers at once.
      if (connection.isClosed()) return true;
      cleanWarnings();
      // Asked again after clearing warnings, so that any warning raised by this query alone is
      // checked.
      boolean result = connection.isClosed();
      checkWarnings();
      return result;
    }



    public DatabaseMetaData getMetaData() throws SQLException {
      cleanWarnings();
      DatabaseMetaData result = connection.getMetaData();
      checkWarnings();
      return result;
    }



    public void setReadOnly(boolean readOnly) throws SQLException {
      cleanWarnings();
      connection.setReadOnly(readOnly);
      checkWarnings();
    }



    public boolean isReadOnly() throws SQLException {
      cleanWarnings();
      boolean result = connection.isReadOnly();
      checkWarnings();
      return result;
    }



    public void setCatalog(String catalog) throws SQLException {
      cleanWarnings();
      connection.setCatalog(catalog);
      checkWarnings();
    }



    public String getCatalog() throws SQLException {
      cleanWarnings();
      String result = connection.getCatalog();
      checkWarnings();
      return result;
    }



    public void setTransactionIsolation(int level) throws SQLException {
      cleanWarnings();
      connection.setTransactionIsolation(level);
      checkWarnings();
    }



    public int getTransactionIsolation() throws SQLException {
      cleanWarnings();
      int result = connection.getTransactionIsolation();
      checkWarnings();
      return result;
    }



    public SQLWarning getWarnings() throws SQLException {
      cleanWarnings();
      // With checkWarnings on, earlier warnings have just been cleared, and any warning present
      // after this call is thrown by checkWarnings rather than returned.
      SQLWarning result = connection.getWarnings();
      checkWarnings();
      return result;
    }



    public void clearWarnings() throws SQLException {
      cleanWarnings();
      // With checkWarnings on, the driver's warnings are cleared twice here, and a warning raised
      // by the clear itself is still thrown.
      connection.clearWarnings();
      checkWarnings();
    }



    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
      cleanWarnings();
      // Same pattern as the other statement factories, with the scroll type and concurrency passed
      // straight to the driver.
      Statement result = new WrappedStatement(this, connection.createStatement(resultSetType, resultSetConcurrency), checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
      cleanWarnings();
      PreparedStatement result = new WrappedPreparedStatement(this, connection.prepareStatement(sql, resultSetType, resultSetConcurrency), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
      cleanWarnings();
      CallableStatement result = new WrappedCallableStatement(this, connection.prepareCall(sql, resultSetType, resultSetConcurrency), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public Map getTypeMap() throws SQLException {
      cleanWarnings();
      Map result = connection.getTypeMap();
      checkWarnings();
      return result;
    }



    public void setTypeMap(Map map) throws SQLException {
      cleanWarnings();
      connection.setTypeMap(map);
      checkWarnings();
    }



    public void setHoldability(int holdability) throws SQLException {
      cleanWarnings();
      connection.setHoldability(holdability);
      checkWarnings();
    }



    public int getHoldability() throws SQLException {
      cleanWarnings();
      int result = connection.getHoldability();
      checkWarnings();
      return result;
    }



    public Savepoint setSavepoint() throws SQLException {
      cleanWarnings();
      Savepoint result = connection.setSavepoint();
      checkWarnings();
      return result;
    }



    public Savepoint setSavepoint(String name) throws SQLException {
      cleanWarnings();
      Savepoint result = connection.setSavepoint(name);
      checkWarnings();
      return result;
    }



    public void rollback(Savepoint savepoint) throws SQLException {
      cleanWarnings();
      connection.rollback(savepoint);
      checkWarnings();
    }



    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
      cleanWarnings();
      connection.releaseSavepoint(savepoint);
      checkWarnings();
    }



    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      cleanWarnings();
      Statement result = new WrappedStatement(this, connection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability), checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
      cleanWarnings();
      // Holdability is passed through unchanged; only the SQL is kept on the wrapper for
      // reporting.
      PreparedStatement result = new WrappedPreparedStatement(this, connection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability),
              sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      cleanWarnings();
      CallableStatement result = new WrappedCallableStatement(this, connection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability), sql,
              checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
      cleanWarnings();
      PreparedStatement result = new WrappedPreparedStatement(this, connection.prepareStatement(sql, autoGeneratedKeys), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
      cleanWarnings();
      PreparedStatement result = new WrappedPreparedStatement(this, connection.prepareStatement(sql, columnIndexes), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
      cleanWarnings();
      PreparedStatement result = new WrappedPreparedStatement(this, connection.prepareStatement(sql, columnNames), sql, checkWarnings);
      activeStatements.add(result);
      checkWarnings();
      return result;
    }



    public void setSchema(String schema) throws SQLException {
      cleanWarnings();
      connection.setSchema(schema);
      checkWarnings();
    }



    public String getSchema() throws SQLException {
      cleanWarnings();
      String result = connection.getSchema();
      checkWarnings();
      return result;
    }



    public void abort(Executor executor) throws SQLException {
      cleanWarnings();
      connection.abort(executor);
      checkWarnings();
    }



    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
      cleanWarnings();
      connection.setNetworkTimeout(executor, milliseconds);
      checkWarnings();
    }



    public int getNetworkTimeout() throws SQLException {
      cleanWarnings();
      int result = connection.getNetworkTimeout();
      checkWarnings();
      return result;
    }

    /**
     * Does nothing when checkWarnings is off; otherwise it resets the connection's warning chain
     * so the next check starts empty.
     */
    void cleanWarnings() throws SQLException {
      if (checkWarnings) {
        connection.clearWarnings();
      }
    }



    /**
     * SQLWarning extends SQLException, so the first warning in the chain is thrown as is, ending
     * the calling method with it. getWarnings is called once to test for a warning and once more
     * to fetch the one that is thrown.
     */
    void checkWarnings() throws SQLException {
      if (checkWarnings && connection.getWarnings() != null) {
        throw connection.getWarnings();
      }
    }



    /**
    * @todo Implement this java.sql.Connection method
    */
    public Object unwrap(Class iface) throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public boolean isWrapperFor(Class iface) throws SQLException {
        return false;
    }

    /**
    * @todo Implement this java.sql.Connection method
    */
    public Clob createClob() throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public Blob createBlob() throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public NClob createNClob() throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public SQLXML createSQLXML() throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public boolean isValid(int timeout) throws SQLException {
        return false;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public void setClientInfo(Properties properties) throws SQLClientInfoException {
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public String getClientInfo(String name) throws SQLException {
        return "";
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public Properties getClientInfo() throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return null;
    }



    /**
     * @todo Implement this java.sql.Connection method
    */
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return null;
    }
  }


  Throwable builderStackTrace;



  /**
   * Four cases. check and create with a live connection throws; check without create and no
   * connection throws; create without check on a live connection closes it first, then a new one
   * is made; otherwise the live one is reused or one is created lazily. For example, (false, true)
   * on a live connection calls close(), which ignores close errors, then opens a fresh connection.
   */
  public Connection getConnection(boolean check, boolean create) {
    if (check && create && innerConnection != null) {
      throw new RuntimeException("Database connection already exists");
    }
    else if (check && !create && innerConnection == null) {
      throw new RuntimeException("Database connection doesn't exist");
    }
    else if (create && innerConnection != null) {
      // close() passes tryIt = true, so a failure to close the old connection does not stop a new
      // one from being created.
      close();
    }
    if (innerConnection == null) {
      try {
        Connection connection = createConnection();
        // The Throwable is never thrown; it only records the caller's stack at creation time,
        // which the leak reports print later.
        innerConnection = new InnerConnection(connection, new Throwable("AbstractConnection constructor stack trace"),
        DBMS.isCheckWarnings());
        // Registered in the shared list until InnerConnection.close removes it.
        activeConnections.add(innerConnection);
      }
      catch (Exception ex) {
        // On failure, logs how many connections are still alive, and each one's age and creation
        // stack, to help find connections that were never released.
        String connections = (activeConnections.size() > 0) ? (activeConnections.size() + " alive connection(s).") : "No alive connection.";
        logger.error("Exception getting db connection. " + connections, ex);
        for (int i = 0; i < activeConnections.size(); i++) {
          logger.error("Creation of alive connection " + (i + 1) + ". In life time " + (System.currentTimeMillis()
                  - ((InnerConnection)activeConnections.get(i)).creationTime) + " msec.", ((InnerConnection)activeConnections.get(i)).getStackTrace());
        }
        // Wrapped unchecked because this method declares no checked exceptions. innerConnection
        // stays null, so the next call tries again.
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    return innerConnection;
  }



  /**
   * Wrap di Jdbc e Default (DriverManager) connector in modo da memorizzare lo
   * stacktrace delle chiamate per debuging e controllo connessioni rilasciate..
   *
   * @return Connection Wrapped
   */
  public Connection getConnection() {
    return getConnection(false, false);
  }


  /**
   * Subclasses open the physical connection here; any exception is caught and reported by
   * getConnection.
   */
  abstract Connection createConnection();


  /**
   * With tryIt true, any failure is swallowed, including the NullPointerException when no
   * connection exists. With tryIt false, it is rethrown wrapped, and innerConnection is left as it
   * was.
   */
  public void close(boolean tryIt) {
    try {
      innerConnection.close();
    }
    catch (Exception ex) {
      if (!tryIt) {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    // Reached only when closing succeeded or tryIt was true.
    innerConnection = null;
  }



  public void close() {
    close(true);
  }



  /**
   * Counts live wrappers across every AbstractConnection instance, because the registry is static.
   */
  public static int getActiveConnectionCount() {
    return activeConnections.size();
  }



  public static String getActiveConnectionStatus() {
    // Works on an array snapshot, so connections added or closed during the report do not change
    // the loop.
    InnerConnection[] innerConnections = (InnerConnection[])activeConnections.toArray(new InnerConnection[0]);
    StringBuffer sb = new StringBuffer();
    if (innerConnections.length == 0) {
      sb.append("NO ACTIVE DB CONNECTIONS");
    }
    for (int i = 0; i < innerConnections.length; i++) {
      InnerConnection innerConnection = innerConnections[i];
      sb.append("ACTIVE DB CONNECTION NR. " + (i + 1) + " - Active from " + (System.currentTimeMillis()
              - innerConnection.creationTime) + " msec.\n");
      sb.append(getSqlExcecution(innerConnection));
      sb.append("\nCreation Stack Trace:\n");
      // Nel caso mi serve stacktrace di una variabile creata col Throwable
      StackTraceElement[] ste = innerConnection.getStackTrace().getStackTrace();
      for (int j = 0; j < ste.length; j++) {
        sb.append(ste[j]).append("\n");
      }
      // Adds a blank line between entries but not after the last one.
      sb.append((i != innerConnections.length - 1) ? "\n" : "");
    }
    return sb.toString();
  }



  /**
   * Lists the connection's last SQL, then each tracked statement's batch SQL and single SQL, each
   * labelled by its running state.
   */
  public static String getSqlExcecution(InnerConnection innerConnection) {
    StringBuffer sb = new StringBuffer();
    if (innerConnection.lastSql != null) {
      sb.append("Last connection sql stratement:\n");
      sb.append(innerConnection.lastSql);
    }
    WrappedStatement[] statements = (WrappedStatement[])innerConnection.activeStatements.toArray(new WrappedStatement[0]);
    for (int i = 0; i < statements.length; i++) {
      WrappedStatement statement = statements[i];
      if (statement.batchSqls != null) {
        sb.append("\n");
        // preparingBatch takes priority over running, so a statement that is still adding to its
        // batch shows as Preparing even while running is set.
        sb.append(((statement.preparingBatch) ? "Preparing" : (statement.running) ? "Executing" : "Excecuted") + " Batch Statements:\n");
        for (int j = 0; j < statement.batchSqls.size(); j++) {
          sb.append(statement.batchSqls.get(j));
          sb.append("\n");
        }
      }
      if (statement.sql != null) {
        sb.append("\n");
        sb.append(((statement.running) ? "Executing" : "Excecuted") + " Statement:\n");
        sb.append(statement.sql);
        sb.append("\n");
      }
    }
    return sb.toString();
  }



  /**
   * Synchronized on the class, like putHitParade, so the report never reads slots while they are
   * half shifted.
   */
  public synchronized static String getHitParade() {
    StringBuffer sb = new StringBuffer();
    sb.append("SQL STATEMENTS TIME HIT PARADE\n");
    // A new formatter is created on each call, because SimpleDateFormat instances must not be
    // shared across threads.
    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");
    for (int i = 0; i < sqlHitParade.length; i++) {
      // La Hit Parade e' ordinata: la prima posizione vuota chiude l'elenco
      if (sqlHitParade[i] == null) {
        break;
      }
      long elapsed = timeHitParade[i][1] - timeHitParade[i][0];
      sb.append("\n");
      Date from = new Date(timeHitParade[i][0]);
      sb.append((i + 1) + ". Elapsed " + elapsed + " millisecond(s), starting from " + df.format(from) + ".");
      if (dbTimeHitParade[i] >= 0) {
        sb.append(" DB used " + dbTimeHitParade[i] + " millisecond(s).");
      }
      if (recordsHitParade[i] >= 0) {
        sb.append(" Returned " + recordsHitParade[i] + " records.");
      }
      sb.append("\n");
      sb.append(sqlHitParade[i]);
      sb.append("\n\n");
    }
    return sb.toString();
  }



  /**
   * Inserisce in Hit Parade in base alla misura della transazione,
   * cancellandola dalla Hit Parade nel caso di misurazioni successive di
   * dimensione maggiore.
   *
   * @param start Tempo di inizio
   * @param end Tempo di fine
   * @param dbRunningTime Tempo usato dal DB
   * @param recordCount Numero di righe (se Fetch)
   * @param sql String for the SQL Statement
   */
  static synchronized boolean putHitParade(long start, long end, long dbRunningTime, int recordCount, String sql) {
    // Guardo se sono al lumicino della Hit
    if (sqlHitParade[sqlHitParade.length - 1] != null) {
      // When the last slot is filled the table is full, and a new measurement must be strictly
      // slower than the current slowest-last entry to be accepted. For example, if the last slot
      // holds 120 ms, a new 120 ms run returns false.
      long currentElapsed = end - start;
      long lesserHitElapsed = timeHitParade[sqlHitParade.length - 1][1] - timeHitParade[sqlHitParade.length - 1][0];
      if (currentElapsed <= lesserHitElapsed) {
        return false;
      }
    }
    // Aggiungo misurazione
    long[] currentTime = { start, end };
    // The new measurement overwrites the last slot, either filling an empty slot or evicting the
    // fastest entry, and then bubbles upward.
    timeHitParade[sqlHitParade.length - 1] = currentTime;
    dbTimeHitParade[sqlHitParade.length - 1] = dbRunningTime;
    recordsHitParade[sqlHitParade.length - 1] = recordCount;
    sqlHitParade[sqlHitParade.length - 1] = sql;
    // Ordino la Hit mettendo in alto il più grande
    for (int i = sqlHitParade.length - 1; i > 0; i--) {
      String prevSql = sqlHitParade[i - 1];
      // An empty slot above gets -1, but the null test at the next check decides the move, so a
      // new entry always rises past empty slots.
      long prevElapsed = (prevSql != null) ? (timeHitParade[i - 1][1] - timeHitParade[i - 1][0]) : -1;
      long currElapsed = timeHitParade[i][1] - timeHitParade[i][0];
      // Stops once the slot above is at least as slow, so equal times keep the older entry higher.
      if ((prevSql != null) && (prevElapsed >= currElapsed)) {
        break;
      }
      // Swaps the two slots: the entry above moves down and the new one moves up. For example,
      // with elapsed times 500, 300, 200, 180, 150, 120, 100, 90, 70, 50, a 250 ms run replaces
      // 50, climbs past 70 through 200, and stops at index 2 below 300.
      timeHitParade[i] = timeHitParade[i - 1];
      dbTimeHitParade[i] = dbTimeHitParade[i - 1];
      recordsHitParade[i] = recordsHitParade[i - 1];
      sqlHitParade[i] = sqlHitParade[i - 1];
      timeHitParade[i - 1] = currentTime;
      dbTimeHitParade[i - 1] = dbRunningTime;
      recordsHitParade[i - 1] = recordCount;
      sqlHitParade[i - 1] = sql;
    }

    // True means the measurement is now in the table.
    return true;
  }
}
