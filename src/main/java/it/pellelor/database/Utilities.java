package it.pellelor.database;

import it.pellelor.models.AbstractModel;
import it.pellelor.models.Attribute;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;

/**
 * Utility class with methods that help preparing the parameters hashtable for the SqlStatementManager
 * 
 */
public class Utilities {

	// SimpleDateFormat is not thread-safe, so each thread gets its own.
	static final ThreadLocal<SimpleDateFormat> df = ThreadLocal.withInitial(() -> new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
	
	/**
	 * This is the default value to write in the database when a boolean is true.
	 */
	public static final String DEFAULT_TRUE_VALUE = "S";
	
	/**
	 * Used as a value for the query when the input is an empty string.
	 */
	public static final String MEANINGLESS_CLAUSE = "='' OR 1=1";
	
	/**
	 * This method prepares the parameters for Update. Each field is prefixed
	 * with the "old" parameter as a string, so that the oldValue is used
	 * for determining which row exactly has to be updated
	 * @param oldModel the model with old values
	 * @param newModel the model with new values
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForUpdate(AbstractModel oldModel, AbstractModel newModel){
		return prepareParametersForUpdate(oldModel, newModel , DEFAULT_TRUE_VALUE);
	}
	
	/**
	 * This method prepares the parameters for Update. Each field is prefixed
	 * with the "old" parameter as a string, so that the oldValue is used
	 * for determining which row exactly has to be updated
	 * @param oldModel the model with old values
	 * @param newModel the model with new values
	 * @param trueValue The value that will be attributed to true booleans
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForUpdate(AbstractModel oldModel, AbstractModel newModel, String trueValue){
		Properties parameters = new Properties();

		Attribute[] attributes = oldModel.getAttributes();
		for (int i=0;i<attributes.length;i++){
			// extracts all simple attributes (ie. not subclasses of AbstractModel and not arrays)
			if (attributes[i].isSubclassOf(AbstractModel.class) ||
				attributes[i].getType().isArray() )
					continue;

			// extracts the old value of the attributes
			String parameterKey = "old"+Character.toUpperCase(attributes[i].getName().charAt(0))+attributes[i].getName().substring(1);
			Object value = oldModel.getValue(attributes[i].getName());
			if (value == null || value.equals("")){
				parameters.put(parameterKey," is null ");
			}
			else{
				String operator = "=";
				if (attributes[i].getType().equals(String.class)){
					parameters.put(parameterKey, operator+" '"+SqlStatementManager.doubleQuotes((String)value)+"' ");
				}
				else if (attributes[i].getType().equals(Calendar.class)){
					parameters.put(parameterKey, operator+" to_date('"+df.get().format(((Calendar)value).getTime())+"', 'dd/MM/yy HH24:MI:SS') ");
				}
				else if (attributes[i].getType().equals(Boolean.class)){
					parameters.put(parameterKey, operator+(((Boolean)value).booleanValue()?" '"+trueValue+"' " : " 'N' "));
				}
				else if (attributes[i].getType().equals(Integer.class) || attributes[i].getType().equals(Long.class)){
					parameters.put(parameterKey, operator+" "+value+" ");
				}
			}

			// extracts the new value of the attribute
			parameterKey = attributes[i].getName();
			value = newModel.getValue(attributes[i].getName());
			if (value == null || value.equals("")){
				parameters.put(parameterKey, " null ");
			}
			else{
				if (attributes[i].getType().equals(String.class)){
					parameters.put(parameterKey, " '"+SqlStatementManager.doubleQuotes((String)value)+"' ");
				}
				else if (attributes[i].getType().equals(Calendar.class)){
					parameters.put(parameterKey, " to_date('"+df.get().format(((Calendar)value).getTime())+"', 'dd/MM/yy HH24:MI:SS') ");
				}
				else if (attributes[i].getType().equals(Boolean.class)){
				    parameters.put(parameterKey, ((Boolean)value).booleanValue()?" '"+trueValue+"' " : " 'N' ");
				}
				else if (attributes[i].getType().equals(Integer.class) || attributes[i].getType().equals(Long.class)){
					parameters.put(parameterKey, " "+value+" ");
				}
			}
		}
		return parameters;
	}

	/**
	 * This method prepares the parameters for select, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the search
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForSearch(AbstractModel model){
		return prepareParametersForSearch(model, DEFAULT_TRUE_VALUE);
	}

	/**
	 * This method prepares the parameters for select, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the search
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForSearchWithOperatorDate(AbstractModel model){
		return prepareParametersForSearchWithOperatorDate(model, DEFAULT_TRUE_VALUE);
	}
	/** Il formato degli operatori previste sono: <,>,>=,<=,=,between*/
	private static String getOperatore (String data){
		String operatore = "";

		if (data.indexOf("-") > -1) {
			return "between";
		}
		for (int i = 0; i < data.length() ; i++){
			if (data.charAt(i) == '<' || data.charAt(i) == '>' || data.charAt(i) == '=')
				operatore = operatore+data.charAt(i);
			else break;
		}

		return operatore.trim();
	}

	private static String[] getData(String data){
		String[] risData ;

		if (data.indexOf("-") > -1) {
			risData = new String[2];
			String dt1 = data.substring(0, data.indexOf("-"));
			String dt2 = data.substring(data.indexOf("-") + 1, data.length());

			risData[0] = dt1.trim();
			risData[1] = dt2.trim();
		}
		else{
			risData = new String[1];
			StringBuffer dt = new StringBuffer();
			for (int i = 0; i < data.length() ; i++){
				if (data.charAt(i) != '<'  && data.charAt(i) != '>' && data.charAt(i) != '=')
					dt.append(data.charAt(i));
			}

			risData[0] = dt.toString().trim();
		}

		return risData;

	}


	/**
	 * This method prepares the parameters for select, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the search
	 * @param trueValue The value that will be attributed to true booleans
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForSearchWithOperatorDate(AbstractModel model, String trueValue){
		if (!model.isQueryByExample())
			throw new RuntimeException("Model is not in query by example.");

		Properties parameters = new Properties();

		Attribute[] attributes = model.getAttributes();
		for (int i=0;i<attributes.length;i++){
			// extracts all simple attributes (ie. not subclasses of AbstractModel and not arrays)
			if (attributes[i].isSubclassOf(AbstractModel.class) ||
				attributes[i].getType().isArray() )
					continue;

			// extracts the values of the attributes
			String parameterKey = attributes[i].getName();
			String value = (String)model.getValue(attributes[i].getName());

			String operator = "=";

			if (value == null || value.equals("")){
				parameters.put(parameterKey, MEANINGLESS_CLAUSE);// the value is empty
			}
			else if (attributes[i].getType().equals(String.class)){
				// handles with questionmark as '_' and asterisk as '%'
				value = value.replace('*','%');
				value = value.replace('?','_');

				if (value.indexOf("%") != -1 || value.indexOf("_") != -1){
					operator = "like";
				}
				parameters.put(parameterKey,operator+" '"+SqlStatementManager.doubleQuotes(value)+"' ");
			}
			else if (attributes[i].getType().equals(Calendar.class)){
				String oper  = getOperatore(value);

				if (oper.trim().equals(""))//nessun tipo di operatore messo!
					oper="=";

				String date[] = getData(value);
				String dateValue1;

				if ( date[0].indexOf(".")!=-1 )// keeps only the part before the first dot
					dateValue1 = SqlStatementManager.doubleQuotes(date[0].substring(0, date[0].indexOf(".")));
				else
					dateValue1 = df.get().format(AbstractModel.stringToCalendar(date[0]).getTime());

				if (date.length==1){//solo la prima data
					parameters.put(parameterKey, oper+" to_date('"+dateValue1+"', 'dd/MM/yy HH24:MI:SS') ");
				}
				else if (date.length==2){//data tra

					String dateValue2;
					if (date[1].indexOf(".")!=-1 )// keeps only the part before the first dot
							dateValue2 = SqlStatementManager.doubleQuotes(date[1].substring(0, date[1].indexOf(".")));
					else
							dateValue2 = df.get().format(AbstractModel.stringToCalendar(date[1]).getTime());


					parameters.put(parameterKey, oper+" to_date('"+dateValue1+"', 'dd/MM/yy HH24:MI:SS') and to_date('"+dateValue2+"', 'dd/MM/yy HH24:MI:SS') ");
				}
			}
			else if (attributes[i].getType().equals(Boolean.class)){
				parameters.put(parameterKey, value.equalsIgnoreCase("true") || value.equalsIgnoreCase("T") ? operator+" '"+trueValue+"' " : operator+"'N' ");
			}
			else if (attributes[i].getType().equals(Integer.class) || attributes[i].getType().equals(Long.class)){
				// the only valid characters are now 0-9 and <,>,=
				String checkedString = value;
				char firstChar = value.charAt(0);
				if (firstChar == '<' || firstChar == '>' || firstChar == '='){
					operator = ""+firstChar;
					if (value.length() < 2) throw new RuntimeException("Invalid input value for "+attributes[i].getName());
					if (value.charAt(1) == '='){
						if (value.length() < 3) throw new RuntimeException("Invalid input value for "+attributes[i].getName());
						operator+="=";
						checkedString = value.substring(2);
					} else
						checkedString = value.substring(1);
				}

				// check if the remaining is numeric
				try{
					if (attributes[i].getType().equals(Long.class)) Long.parseLong(checkedString);
					else Integer.parseInt(checkedString);
				}
				catch (NumberFormatException ex){
					throw new RuntimeException("Invalid input value for "+attributes[i].getName());
				}
				parameters.put(parameterKey, operator+" "+checkedString+" ");
			}
		}
		return parameters;
	}


	/**
	 * This method prepares the parameters for select, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the search
	 * @param trueValue The value that will be attributed to true booleans
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForSearch(AbstractModel model, String trueValue){
		if (!model.isQueryByExample())
			throw new RuntimeException("Model is not in query by example.");

		Properties parameters = new Properties();

		Attribute[] attributes = model.getAttributes();
		for (int i=0;i<attributes.length;i++){
			// extracts all simple attributes (ie. not subclasses of AbstractModel and not arrays)
			if (attributes[i].isSubclassOf(AbstractModel.class) ||
				attributes[i].getType().isArray() )
					continue;

			// extracts the values of the attributes
			String parameterKey = attributes[i].getName();
			String value = (String)model.getValue(attributes[i].getName());

			String operator = "=";

			if (value == null || value.equals("")){
				parameters.put(parameterKey, MEANINGLESS_CLAUSE);// the value is empty
			}
			else if (attributes[i].getType().equals(String.class)){
				// handles with questionmark as '_' and asterisk as '%'
				value = value.replace('*','%');
				value = value.replace('?','_');

				if (value.indexOf("%") != -1 || value.indexOf("_") != -1){
					operator = "like";
				}
				parameters.put(parameterKey,operator+" '"+SqlStatementManager.doubleQuotes(value)+"' ");
			}
			else if (attributes[i].getType().equals(Calendar.class)){
				String dateValue;
				if ( value.indexOf(".")!=-1 )// keeps only the part before the first dot
					dateValue = SqlStatementManager.doubleQuotes(value.substring(0, value.indexOf(".")));
				else
					dateValue = df.get().format(AbstractModel.stringToCalendar(value).getTime());
				parameters.put(parameterKey, operator+" to_date('"+dateValue+"', 'dd/MM/yy HH24:MI:SS') ");
			}
			else if (attributes[i].getType().equals(Boolean.class)){
				parameters.put(parameterKey, value.equalsIgnoreCase("true") || value.equalsIgnoreCase("T") ? operator+" '"+trueValue+"' " : operator+"'N' ");
			}
			else if (attributes[i].getType().equals(Integer.class) || attributes[i].getType().equals(Long.class)){
				// the only valid characters are now 0-9 and <,>,=
				String checkedString = value;
				char firstChar = value.charAt(0);
				if (firstChar == '<' || firstChar == '>' || firstChar == '='){
					operator = ""+firstChar;
					if (value.length() < 2) throw new RuntimeException("Invalid input value for "+attributes[i].getName());
					if (value.charAt(1) == '='){
						if (value.length() < 3) throw new RuntimeException("Invalid input value for "+attributes[i].getName());
						operator+="=";
						checkedString = value.substring(2);
					} else
						checkedString = value.substring(1);
				}

				// check if the remaining is numeric
				try{
					if (attributes[i].getType().equals(Long.class)) Long.parseLong(checkedString);
					else Integer.parseInt(checkedString);
				}
				catch (NumberFormatException ex){
					throw new RuntimeException("Invalid input value for "+attributes[i].getName());
				}
				parameters.put(parameterKey, operator+" "+checkedString+" ");
			}
		}
		return parameters;
	}

	/**
	 * This method prepares the parameters for insert, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the values to insert
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForInsert(AbstractModel model){
		return prepareParametersForInsert(model, DEFAULT_TRUE_VALUE);
	}

	/**
	 * This method prepares the parameters for insert, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the values to insert
	 * @param trueValue The string that will be put into the database for true booleans
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForInsert(AbstractModel model, String trueValue){
		Properties parameters = new Properties();

		Attribute[] attributes = model.getAttributes();
		for (int i=0;i<attributes.length;i++){
			// extracts all simple attributes (ie. not subclasses of AbstractModel and not arrays)
			if (attributes[i].isSubclassOf(AbstractModel.class) ||
				attributes[i].getType().isArray() )
					continue;

			// extracts the new value of the attribute
			String parameterKey = attributes[i].getName();
			Object value = model.getValue(attributes[i].getName());
			if (value == null || value.equals("")){
				parameters.put(parameterKey, " null ");
			}
			else{
				if (attributes[i].getType().equals(String.class)){
					parameters.put(parameterKey, " '"+SqlStatementManager.doubleQuotes((String)value)+"' ");
				}
				else if (attributes[i].getType().equals(Calendar.class)){
					parameters.put(parameterKey, " to_date('"+df.get().format(((Calendar)value).getTime())+"', 'dd/MM/yy HH24:MI:SS') ");
				}
				else if (attributes[i].getType().equals(Boolean.class)){
				    parameters.put(parameterKey, ((Boolean)value).booleanValue()?" '"+trueValue+"' " : " 'N' ");
				}
				else if (attributes[i].getType().equals(Integer.class) || attributes[i].getType().equals(Long.class)){
					parameters.put(parameterKey, " "+value+" ");
				}
			}
		}
		return parameters;
	}

	/**
	 * This method prepares the parameters for delete, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the values to delete
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForDelete(AbstractModel model){
		return prepareParametersForDelete(model, DEFAULT_TRUE_VALUE);
	}

	/**
	 * This method prepares the parameters for delete, i.e. all the skalar
	 * attributes of the model.
	 * @param model the model describing the values to delete
	 * @param trueValue The string that will be put into the database for true booleans
	 * @return the prepared hash table
	 */
	public static Properties prepareParametersForDelete(AbstractModel model, String trueValue){
		Properties parameters = new Properties();

		Attribute[] attributes = model.getAttributes();
		for (int i=0;i<attributes.length;i++){
			// extracts all simple attributes (ie. not subclasses of AbstractModel and not arrays)
			if (attributes[i].isSubclassOf(AbstractModel.class) ||
				attributes[i].getType().isArray() )
					continue;

			// extracts the value of the attribute
			String parameterKey = attributes[i].getName();
			Object value = model.getValue(attributes[i].getName());
			if (value == null || value.equals("")){
				parameters.put(parameterKey, " is null ");
			}
			else{
			    String operator = "=";
				if (attributes[i].getType().equals(String.class)){
					parameters.put(parameterKey, operator+" '"+SqlStatementManager.doubleQuotes((String)value)+"' ");
				}
				else if (attributes[i].getType().equals(Calendar.class)){
					parameters.put(parameterKey, operator+" to_date('"+df.get().format(((Calendar)value).getTime())+"', 'dd/MM/yy HH24:MI:SS') ");
				}
				else if (attributes[i].getType().equals(Boolean.class)){
					parameters.put(parameterKey, operator+(((Boolean)value).booleanValue() ? " '"+trueValue+"' " : " 'N' "));
				}
				else if (attributes[i].getType().equals(Integer.class) || attributes[i].getType().equals(Long.class)){
					parameters.put(parameterKey, operator+" "+value+" ");
				}
			}
		}
		return parameters;
	}

	static void throwCorrectException(Throwable t)
			throws java.sql.SQLException {
		if (t instanceof java.sql.SQLException)
			throw (java.sql.SQLException) t;
		else
			throw new RuntimeException(t);
	}

    public static void closeNoException(java.sql.Statement st){
    	try{ st.close(); }catch (Throwable t){}
    }

	public static void closeNoException(java.sql.ResultSet rs){
		try { rs.close();} catch (Throwable t){}
	}

	public static void closeNoException(java.sql.Connection c){
		try{ c.close(); }catch (Throwable t){}
	}

	public static void rollbackNoException(java.sql.Connection c){
		try{ c.rollback(); }catch (Throwable t){}
	}

	public static void rollbackNoException(ConnectionManager cm){
		try{ cm.getConnection().rollback(); }catch (Throwable t){}
	}
}
