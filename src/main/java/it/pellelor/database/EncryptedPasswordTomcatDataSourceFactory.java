/*
 * Builds a DBCP BasicDataSource through the standard Tomcat factory, then replaces an encrypted
 * password with its clear text before returning it. A decryptor class is loaded by name through
 * this factory's class loader, and its decrypt(String) is called by reflection. If loading or
 * calling fails, only a warning is logged and the configured password is kept, so plain passwords
 * still work.
 */
package it.pellelor.database;

import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;

import org.apache.log4j.Logger;
import org.apache.tomcat.dbcp.dbcp.BasicDataSource;
import org.apache.tomcat.dbcp.dbcp.BasicDataSourceFactory;

public class EncryptedPasswordTomcatDataSourceFactory extends BasicDataSourceFactory {
	static final Logger logger = Logger.getLogger(EncryptedPasswordTomcatDataSourceFactory.class);

	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) throws Exception {
		Object o = super.getObjectInstance(obj, name, nameCtx, environment);
		if(o != null) {
			BasicDataSource ds = (BasicDataSource) o;
			if(ds.getPassword() != null && ds.getPassword().length() > 0) {
				String clearPassword = ds.getPassword();
				Class decryptClass = null;
				try {
					decryptClass = getClass().getClassLoader().loadClass("it.pellelor.decrypt.Decryptor");
				} catch (Exception ex) {
					logger.warn("Decryptor for datasource not available: " + ex.getMessage());
					logger.trace("Decryptor for datasource not available", ex);
				}
				if(decryptClass != null){
					try {
						// getDeclaredMethod finds decrypt only if it is declared on that class
						// itself, and passing null as the invoke target requires it to be static.
						Method decryptMethod = decryptClass.getDeclaredMethod("decrypt", new Class[]{String.class});
						clearPassword = (String) decryptMethod.invoke(null, new Object[]{ds.getPassword()});
					} catch (Exception ex) {
						logger.warn("Can't decrypt datasource password. Maybe it isn't encrypted.");
						logger.trace("Can't decrypt datasource password. Maybe it isn't encrypted.", ex);
					}
				}
				ds.setPassword(clearPassword);
			}
			return ds;
		}
		return null;
	}
}
