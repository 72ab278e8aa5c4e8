package com.talvibex.laser.service.warehouse.domain;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Reads a number out of a JSON value, as the wms and ims ParamsUtils do. */
public class ParamsUtils {

	public static BigDecimal getBigDecimal(Object obj) {
		if (null == obj) {
			return null;
		}
		if (obj instanceof BigDecimal) {
			return (BigDecimal) obj;
		}
		if (obj instanceof BigInteger) {
			return new BigDecimal((BigInteger) obj);
		}
		String str = obj.toString();
		if (str.length() == 0) {
			return null;
		}
		return new BigDecimal(str);
	}
}
