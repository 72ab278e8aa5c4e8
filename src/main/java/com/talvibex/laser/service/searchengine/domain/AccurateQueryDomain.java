/*
 * Describes one exact-match condition as a field name, a single value, a list of values and a type
 * string. It has only plain accessors, and a SearchDomain holds lists of these.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * Neither value form is required, and both may be set at once. Nothing here chooses between the
 * single value and the list or checks the type string against them.
 */
public class AccurateQueryDomain  extends BaseDomain implements Serializable {
	private static final long serialVersionUID = -6528991365330448502L;
	/**精确查询字段**/
	private String accurateField;
	/**精确查询字段值**/
	private String accurateFieldValue;
	/**精确查询字段值**/
	private List<String> accurateFieldValues;
	
	/**精确查询字段类型**/
	private String accurateFieType;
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
	/**
	 * This returns the stored list reference, so changes made through it alter this condition.
	 */
	public List<String> getAccurateFieldValues() {
		return accurateFieldValues;
	}
	public void setAccurateFieldValues(List<String> accurateFieldValues) {
		this.accurateFieldValues = accurateFieldValues;
	}
	public String getAccurateFieType() {
		return accurateFieType;
	}
	public void setAccurateFieType(String accurateFieType) {
		this.accurateFieType = accurateFieType;
	}
	
	

}
