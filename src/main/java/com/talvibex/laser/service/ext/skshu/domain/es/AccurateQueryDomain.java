/*
 * Holds one exact-match condition: a field name, a single value or a list of values, and a type
 * string. SearchDomain uses this same class for its exact-match list, its exclusion list and the
 * groups inside its nested and-list. There is no logic or validation here.
 */
package com.talvibex.laser.service.ext.skshu.domain.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AccurateQueryDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -6528991365330448502L;

    private String accurateField;

    private String accurateFieldValue;

    private List<String> accurateFieldValues;

    private String accurateFieType;

    public String getAccurateField() {
        return this.accurateField;
    }

    public void setAccurateField(String accurateField) {
        this.accurateField = accurateField;
    }

    public String getAccurateFieldValue() {
        return this.accurateFieldValue;
    }

    public void setAccurateFieldValue(String accurateFieldValue) {
        this.accurateFieldValue = accurateFieldValue;
    }

    public List<String> getAccurateFieldValues() {
        return accurateFieldValues;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * this object.
     */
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
