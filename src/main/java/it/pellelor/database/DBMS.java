package it.pellelor.database;

import java.util.Hashtable;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/*
 * Classe statica che mantiene informazioni comuni per il database
 * Viene usata per recuperare la connessione al DB tramite il
 * ConnectionManager
 * Carica altri informazioni comuni, come ad esempio il databaseType
 */
public class DBMS {

  static Logger logger = Logger.getLogger(DBMS.class);

  /**
   * Database utilizzato.
   */
  static String databaseType;

  /**
   * Read by AbstractConnection only when a connection is opened, so a change affects only
   * connections opened afterwards.
   */
  static boolean checkWarnings;

  private DBMS() {
  }

  /**
   * @param dbType
   */
  public static void setDatabaseType(String dbType) {
    DBMS.databaseType = dbType;

  }

  public static String getDatabaseType() {
    return DBMS.databaseType;
  }

  public static void setCheckWarnings(boolean value) {
    checkWarnings = value;
  }

  /**
   * Ritorna true se deve controllare l'esistenza di eventuali warnings dopo
   * l'esecuzione di una query.
   */
  public static boolean isCheckWarnings() {
    return checkWarnings;
  }

  /**
   * Inizializzo la connessione al database
   * Prima tento con la dataSource
   * @param environment environment entry
   * @param dbProperties sql config properties
   */
  public static ConnectionManager getConnection(Hashtable environment, Properties dbProperties) {
    // Order of precedence: first the DataSource object stored in the environment under the name
    // given by "dataSourceName"; then the four db entries of the environment; then the same keys
    // in dbProperties. Each set counts only when all four values are present.
    DataSource dataSource = null;
    String dbDriver = null;
    String dbUrl = null;
    String dbUser = null;
    String dbPassword = null;

    // First data source in environment
    String dataSourceName = (environment != null) ? (String)environment.get("dataSourceName") : null;
    if (dataSourceName != null) {
      // The entry must be a DataSource, otherwise a ClassCastException is thrown. A missing entry
      // falls through to the driver settings.
      dataSource = (DataSource)environment.get(dataSourceName);
    }
    if (dataSource == null) {
      if (environment != null) {
        // Oppure mi creo la datasource da environment
        dbDriver = (String)environment.get("dbDriver");
        dbUrl = (String)environment.get("dbUrl");
        dbUser = (String)environment.get("dbUser");
        dbPassword = (String)environment.get("dbPassword");
      }
      // Driver Manager da environment
      if (((dbDriver != null) && (dbUrl != null) && (dbUser != null) && (dbPassword != null)) || (dbProperties == null)) {
        // Also reached when dbProperties is null and the environment values are incomplete; the
        // ConnectionManager constructor then throws.
        logger.info("DBMS is using Data Source via environment entry (" + dbDriver + ", " + dbUrl + ", " + dbUser + ", "
            + ((dbPassword != null) ? "******" : null) + ")");
      }
      else {
        // Driver manager su properties
        dbDriver = dbProperties.getProperty("dbDriver");
        dbUrl = dbProperties.getProperty("dbUrl");
        dbUser = dbProperties.getProperty("dbUser");
        dbPassword = dbProperties.getProperty("dbPassword");
        // Incomplete properties only log a warning here; the ConnectionManager constructed below
        // throws.
        if ((dbDriver == null) || (dbUrl == null) || (dbUser == null) || (dbPassword == null)) {
          // Nessuna impostazione database
          logger.warn("DBMS has not found a connection provider");
        }
        else {
          logger.info("DBMS is using Data Source via prperties (" + dbDriver + ", " + dbUrl + ", " + dbUser + ", " + "******" + ")");
        }
      }
    }
    else {
      logger.info("DBMS is using Data Source via environment entries (" + dataSourceName + ")");
    }
    return new ConnectionManager(dataSource, dbDriver, dbUrl, dbUser, dbPassword);
  }
}
