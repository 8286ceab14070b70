package it.pellelor.database;

import java.sql.Connection;

import javax.sql.DataSource;

/**
 * AbstractConnection that permits to connect to DB via a DataSource,
 * passed at constructor call.
 **/
public class DataSourceConnection
    extends AbstractConnection {

  protected DataSource dataSource;

  public DataSourceConnection(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * Creates connection.
   *
   * @return Connection
   */
  protected Connection createConnection() {
    try {
      return dataSource.getConnection();
    }
    catch (Exception ex) {
      throw new java.lang.reflect.UndeclaredThrowableException(ex);
    }
  }

}
