/*
 * Carries a brand-scoped record identified by upId, with brandId, brandName, upCode and upNote
 * plus the string values upDy, upDe, upDs, upDf and upDw, all set and read through plain accessors
 * with no validation.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpUp {

    /**
     * upId is an Integer, so it is null until set; every other field is a String.
     */
    private Integer upId;

    private String brandId;

    private String brandName;

    private String upCode;

    private String upNote;

    /**
     * The five up-prefixed values are independent fields with no relation or ordering enforced
     * here; adding another one needs its own field, getter and setter.
     */
    private String upDy;

    private String upDe;

    private String upDs;

    private String upDf;

    private String upDw;

    public Integer getUpId() {
        return upId;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getUpCode() {
        return upCode;
    }

    public void setUpCode(String upCode) {
        this.upCode = upCode;
    }

    public String getUpNote() {
        return upNote;
    }

    public void setUpNote(String upNote) {
        this.upNote = upNote;
    }

    public String getUpDy() {
        return upDy;
    }

    public void setUpDy(String upDy) {
        this.upDy = upDy;
    }

    public String getUpDe() {
        return upDe;
    }

    public void setUpDe(String upDe) {
        this.upDe = upDe;
    }

    public String getUpDs() {
        return upDs;
    }

    public void setUpDs(String upDs) {
        this.upDs = upDs;
    }

    public String getUpDf() {
        return upDf;
    }

    public void setUpDf(String upDf) {
        this.upDf = upDf;
    }

    public String getUpDw() {
        return upDw;
    }

    public void setUpDw(String upDw) {
        this.upDw = upDw;
    }
}
