package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** An exact condition of a search: the field and the value it must hold. */
public class AccurateQueryDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String accurateField;
	private String accurateFieldValue;

	public String getAccurateField() {
		return accurateField;
	}
	public void setAccurateField(String accurateField) {
		this.accurateField = accurateField;
	}
	public String getAccurateFieldValue() {
		return accurateFieldValue;
	}
	public void setAccurateFieldValue(String accurateFieldValue) {
		this.accurateFieldValue = accurateFieldValue;
	}
}
