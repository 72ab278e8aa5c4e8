/*
 * Bean for a spec option: the spec and group codes it sits under and the option's name, all plain
 * strings stored as given.
 */
package com.talvibex.laser.service.adapter.resource.model;

/**
 * A spec option as rs.spec.checkSpecName answers it.
 */
public class RsSpecOption {
    private String specCode;
    private String specGroupCode;
    /**
     * RsSpecValueDomain has specCode and specGroupCode fields with the same names and types as the
     * two codes above.
     */
    private String specOptionName;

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

    public String getSpecOptionName() {
        return specOptionName;
    }

    public void setSpecOptionName(String specOptionName) {
        this.specOptionName = specOptionName;
    }
}
