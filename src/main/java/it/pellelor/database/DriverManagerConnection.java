package it.pellelor.database;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.log4j.Logger;

/**
 * AbstractConnection that permits to connect to DB via DriverManager,
 * information connection (driver, url, user, password) are passed at constructor
 * call.
 **/
public class DriverManagerConnection
    extends AbstractConnection {

  protected String dbDriver;
  protected String dbUrl;
  protected String dbUser;
  protected String dbPassword;

  private static final Logger logger = Logger.getLogger(DriverManagerConnection.class);

  /**
   * Stores the connection attributes.
   */
  public DriverManagerConnection(String driver, String url, String user, String password) {
    this.dbDriver = driver;
    this.dbUrl = url;
    this.dbUser = user;
    this.dbPassword = password;
  }

  /**
   * Creates connection.
   *
   * @return Connection
   */
  protected Connection createConnection() {
    try {
      // Loads the driver class so that it can register itself with DriverManager before
      // connecting.
      Class.forName(dbDriver);
      String clearPassword = dbPassword;
      Class decryptClass = null;

      //Encrypted password persistence
      try {
        // Access to decryptor via reflection, if available
        decryptClass = getClass().getClassLoader().loadClass("it.pellelor.decrypt.Decryptor");
      } catch (Exception ex) {
        // A missing decryptor is not fatal; the stored password is then used as it is.
        logger.warn("Decryptor not available: " + ex.getMessage());
        logger.trace("Decryptor not available", ex);
      }
      if (decryptClass != null) {
        try {
          Method decryptMethod = decryptClass.getDeclaredMethod("decrypt", new Class[] { String.class });
          // A static method is invoked with a null target. If the call fails, clearPassword keeps
          // the stored value.
          clearPassword = (String) decryptMethod.invoke(null, new Object[] {dbPassword});
        } catch (Exception ex) {
          logger.warn("Can't decrypt password. Maybe it isn't encrypted.");
          logger.trace("Can't decrypt password. Maybe it isn't encrypted.", ex);
        }
      }
       return DriverManager.getConnection(dbUrl, dbUser, clearPassword);
    }
    catch (Exception ex) {
      // Driver loading and connection failures leave unchecked; AbstractConnection.getConnection
      // wraps them once more.
      throw new java.lang.reflect.UndeclaredThrowableException(ex);
    }
  }

}
