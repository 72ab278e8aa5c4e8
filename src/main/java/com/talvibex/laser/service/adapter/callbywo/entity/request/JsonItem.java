/*
 * One entry of the order body's items array. Every part is a String, so numbers and codes arrive
 * as text with no conversion.
 */
package com.talvibex.laser.service.adapter.callbywo.entity.request;

import java.io.Serializable;

/**
 * One property of the order-state message (logistic company, logistic number).
 */
public class JsonItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String propCode;
	private String propDesc;
	private String propName;
	/**
	 * propValue holds the value itself, while code, name and description say which property it is.
	 */
	private String propValue;

	public String getPropCode() {
		return propCode;
	}

	public void setPropCode(String propCode) {
		this.propCode = propCode;
	}

	public String getPropDesc() {
		return propDesc;
	}

	public void setPropDesc(String propDesc) {
		this.propDesc = propDesc;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getPropValue() {
		return propValue;
	}

	public void setPropValue(String propValue) {
		this.propValue = propValue;
	}
}
