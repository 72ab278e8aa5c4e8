/*
 * Holds one option as two strings with plain accessors and no checks, so either may be null; it
 * extends BaseDomain and is serializable with a fixed version ID.
 */
package com.talvibex.laser.service.serviceflow.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * One option of a dictionary list: optionName the value, optionValue the code.
 */
public class SystemParamsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String optionName;
	private String optionValue;

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
}
