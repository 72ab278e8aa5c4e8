/*
 * Mutable four-string bean that names a spec by its code and group code and carries its display
 * name and chosen value; setters store exactly what they get, and fields default to null.
 */
package com.talvibex.laser.service.adapter.resource.domain;

/**
 * A spec value of a goods or SKU: the spec, its group, name and value.
 */
public class RsSpecValueDomain {
    private String specCode;
    private String specGroupCode;
    private String specName;
    /**
     * Holds the chosen value itself, while specName names the spec.
     */
    private String specValueValue;

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecValueValue() {
        return specValueValue;
    }

    public void setSpecValueValue(String specValueValue) {
        this.specValueValue = specValueValue;
    }
}
