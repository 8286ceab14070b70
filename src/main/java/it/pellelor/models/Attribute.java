package it.pellelor.models;

/**
 * Name and Java type of one attribute of an AbstractModel.
 */
public class Attribute {

	private String name;
	private Class type;

	public Attribute(String name, Class type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Class getType() {
		return type;
	}

	/**
	 * True when the type is c or extends it.
	 */
	public boolean isSubclassOf(Class c) {
		return c.isAssignableFrom(type);
	}
}
