/*
 * Mutable bean with its own modeluserRepCode that also holds a dataPropertyCode, dataPparamsCode,
 * dataPropDatatypeCode, dataProMempCode and createUsercode, plus tenant, timestamp, memo and state
 * fields. The codes are plain Strings, and nothing looks up or checks that matching records exist.
 * The class offers only getters and setters with no equals or hashCode, so instances compare by
 * identity.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DtModelUserRep {
    private Integer modeluserRepId;

    private String modeluserRepCode;

    private String dataPropertyCode;

    private String dataPparamsCode;

    private String dataPropDatatypeCode;

    private String dataProMempCode;

    /**
     * Spelled with a lower-case c, unlike createUserCode in DpDataProject. Name-based bean mapping
     * therefore sees createUsercode and createUserCode as two different properties.
     */
    private String createUsercode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so it stays null until set, and unboxing it before then throws
     * NullPointerException.
     */
    private Integer dataState;

    public Integer getModeluserRepId() {
        return modeluserRepId;
    }

    public void setModeluserRepId(Integer modeluserRepId) {
        this.modeluserRepId = modeluserRepId;
    }

    public String getModeluserRepCode() {
        return modeluserRepCode;
    }

    public void setModeluserRepCode(String modeluserRepCode) {
        this.modeluserRepCode = modeluserRepCode;
    }

    public String getDataPropertyCode() {
        return dataPropertyCode;
    }

    public void setDataPropertyCode(String dataPropertyCode) {
        this.dataPropertyCode = dataPropertyCode;
    }

    public String getDataPparamsCode() {
        return dataPparamsCode;
    }

    public void setDataPparamsCode(String dataPparamsCode) {
        this.dataPparamsCode = dataPparamsCode;
    }

    public String getDataPropDatatypeCode() {
        return dataPropDatatypeCode;
    }

    public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
        this.dataPropDatatypeCode = dataPropDatatypeCode;
    }

    public String getDataProMempCode() {
        return dataProMempCode;
    }

    public void setDataProMempCode(String dataProMempCode) {
        this.dataProMempCode = dataProMempCode;
    }

    public String getCreateUsercode() {
        return createUsercode;
    }

    public void setCreateUsercode(String createUsercode) {
        this.createUsercode = createUsercode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this record's creation time.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
