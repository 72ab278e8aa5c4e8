/*
 * Turns a string into a value of the given boxed type. For the seven numeric and Boolean types an
 * empty string becomes zero or false. Any other type is just cast, which works only when the class
 * accepts a String.
 */
package com.talvibex.laser.service.device.support;

public class ClassTypeof {

	/**
	 * A null value throws NullPointerException on the equals check when the type is one of the
	 * seven boxed types; malformed numbers throw NumberFormatException, for example "3.5" as
	 * Integer.
	 */
	public static Object getClassTypeValue(Class<?> typeClass, String value) {
		if (typeClass == Integer.class) {
			if (value.equals(""))
				return 0;
			else
				return Integer.parseInt(value);
		} else if (typeClass == Short.class) {
			if (value.equals(""))
				return (short) 0;
			else
				return Short.parseShort(value);
		} else if (typeClass == Byte.class) {
			if (value.equals(""))
				return (byte) 0;
			else
				return Byte.parseByte(value);
		} else if (typeClass == Double.class) {
			if (value.equals(""))
				return 0d;
			else
				return Double.parseDouble(value);
		} else if (typeClass == Boolean.class) {
			// parseBoolean gives true only for "true" in any letter case, so "yes" or "1" become
			// false.
			if (value.equals(""))
				return false;
			else
				return Boolean.parseBoolean(value);
		} else if (typeClass == Float.class) {
			if (value.equals(""))
				return 0f;
			else
				return Float.parseFloat(value);
		} else if (typeClass == Long.class) {
			if (value.equals(""))
				return 0L;
			else
				return Long.parseLong(value);
		} else
			return typeClass.cast(value);

	}

}
