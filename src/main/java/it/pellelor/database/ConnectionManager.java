/*
 * Chooses, once in the constructor, between a DataSource-backed and a DriverManager-backed
 * AbstractConnection, and forwards the connection and close calls to it. A non-null DataSource
 * wins; otherwise driver, url, user and password must all be non-null or the constructor throws,
 * so the no-argument constructor always throws. getConnectionType reports which kind was chosen.
 */
package it.pellelor.database;

import java.sql.Connection;

import javax.sql.DataSource;

/*
 * Gestisce 2 diversi tipi di connessione al DB
 * 1. Datasource
 * 2. Driver/Url/User/Password
 */
public class ConnectionManager {

    /**
     * Tipo di connessione utilizzata dalla connection Manager
     */
    public final static int DATASOURCE_CONNECTION = 0;
    public final static int DRIVERMANAGER_CONNECTION = 1;
    /**
     * Connection non valida
     */
    public final static int UNKNOW_CONNECTION = -1;



    /**
     * Every constructor that returns normally sets this, so the forwarding methods and the
     * connection type rely on it.
     */
    AbstractConnection abstractConnection;

    public ConnectionManager() {
        this(null, null, null, null, null);
    }



    public ConnectionManager(DataSource dataSource) {
        this(dataSource, null, null, null, null);
    }



    public ConnectionManager(String driver, String url, String user, String password) {
        this(null, driver, url, user, password);
    }



    public ConnectionManager(DataSource dataSource, String driver, String url, String user, String password) {
        if (dataSource != null) {
            abstractConnection = new DataSourceConnection(dataSource);
        }
        // Altrimenti se configurato sui valori di connessione DB.
        else {
            if ((driver == null) || (url == null) || (user == null) || (password == null)) {
                // The password is masked in the message; when it is null, the text shows null
                // instead of asterisks.
                throw new RuntimeException("Incomplete Database address attributes: " + driver + ", " + url + ", " + user + ", "
                        + ((password != null) ? "******" : null));
            }
            abstractConnection = new DriverManagerConnection(driver, url, user, password);
        }
    }



    public Connection getConnection() {
        // Returns the same wrapper on repeated calls until it is closed, because the
        // AbstractConnection keeps one connection per instance.
        return abstractConnection.getConnection();
    }



    public Connection getConnection(boolean check, boolean create) {
        return abstractConnection.getConnection(check, create);
    }



    public void close() {
        abstractConnection.close();
    }



    public void close(boolean tryIt) {
        abstractConnection.close(tryIt);
    }



    /**
     * Ritorna il tipo di connessione che il ConnectionManager usa
     * @return DATASOURCE_CONNECTION, DRIVERMANAGER_CONNECTION o UNKNOW_CONNECTION
     */
    public int getConnectionType() {
        // Picks the type with instanceof; an object of any other class gives UNKNOW_CONNECTION.
        if (abstractConnection != null) {
            if (abstractConnection instanceof DriverManagerConnection) {
                return DRIVERMANAGER_CONNECTION;
            }
            else if (abstractConnection instanceof DataSourceConnection) {
                return DATASOURCE_CONNECTION;
            }
        }
        return UNKNOW_CONNECTION;
    }



}
