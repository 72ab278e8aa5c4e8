/*
 * Holds a property code and its value as two Strings with plain getters and setters; both are null
 * until set and are stored without checks.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The RsPropertiesValue fields the JBS POS requests carry.
 */
public class RsPropertiesValueDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serial number keeps Java serialization compatibility independent of field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String propertiesCode;
	private String propertiesValueValue;


	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesValueValue() {
		return propertiesValueValue;
	}

	public void setPropertiesValueValue(String propertiesValueValue) {
		this.propertiesValueValue = propertiesValueValue;
	}

}
