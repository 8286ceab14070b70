package it.pellelor.models;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Base class of a caller's models: a subclass hands its attributes to the constructor, and the
 * values are held by name. In query by example mode each value is the String typed into a search
 * field.
 */
public abstract class AbstractModel {

	private Attribute[] attributes;
	private HashMap values = new HashMap();
	private boolean queryByExample;

	protected AbstractModel(Attribute[] attributes) {
		this.attributes = attributes;
	}

	public Attribute[] getAttributes() {
		return attributes;
	}

	public Object getValue(String name) {
		return values.get(name);
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public boolean isQueryByExample() {
		return queryByExample;
	}

	public void setQueryByExample(boolean queryByExample) {
		this.queryByExample = queryByExample;
	}

	/**
	 * Reads a dd/MM/yyyy date, optionally followed by a HH:mm:ss time.
	 */
	public static Calendar stringToCalendar(String s) {
		String[] patterns = { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy" };
		for (int i = 0; i < patterns.length; i++) {
			SimpleDateFormat df = new SimpleDateFormat(patterns[i]);
			df.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = df.parse(s, pos);
			if (date != null && pos.getIndex() == s.length()) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				return calendar;
			}
		}
		throw new IllegalArgumentException("Invalid date: " + s);
	}
}
