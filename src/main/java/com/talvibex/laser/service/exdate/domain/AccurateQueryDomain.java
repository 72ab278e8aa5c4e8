/*
 * Carries one exact-match condition: a field name, a single value or a list of values, and the
 * clause type (must, should or mustNot) that says how the condition combines with others.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
* 条件查询
 *  
 */
public class AccurateQueryDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -6528991365330448502L;

    private String accurateField;//精确查询字段如potCode
    private String accurateFieldValue;//精确查询值如cebsdfbdsf
    private List<String> accurateFieldValues;//精确查询字段值
    private String accurateFieType;//精确查询条件must、should、mustNot
    
    public String getAccurateFieType() {
		return accurateFieType;
	}

	/**
	 * A null argument becomes "must", so setAccurateFieType(null) makes the getter return "must";
	 * if the setter is never called the field stays null.
	 */
	public void setAccurateFieType(String accurateFieType) {
		accurateFieType = (null == accurateFieType)? "must" : accurateFieType;
		this.accurateFieType = accurateFieType;
	}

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
     * Returns the stored list as is, so the caller and this object share the same list.
     */
    public List<String> getAccurateFieldValues() {
        return accurateFieldValues;
    }

    public void setAccurateFieldValues(List<String> accurateFieldValues) {
        this.accurateFieldValues = accurateFieldValues;
    }



}
