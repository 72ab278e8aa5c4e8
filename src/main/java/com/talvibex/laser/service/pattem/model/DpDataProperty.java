/*
 * Holds one record's values as a mutable bean, where every field starts null and each getter
 * returns exactly what its setter last stored. No method reads or changes another field, so no
 * call order is required. Every String setter except setDataPropertyEngName trims surrounding
 * whitespace. setDataPropertyEngName stores its argument as passed.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataProperty {
    private Integer dataPropertyId;

    private String dataDomainCode;

    private String dataPropertyCode;

    private String dataPropertyName;

    private Integer dataPropertyStype;

    private Integer dataPropertyType;

    private Integer dataPropertyStruct;

    private Integer dataPropertyStatus;

    private Date gmtCreate;
    
    private String dataPropertyEngName;

    public String getDataPropertyEngName() {
		return dataPropertyEngName;
	}

	/**
	 * A value such as " Name " is kept with its spaces. setDataPropertyName, by contrast, would
	 * store the same text as "Name".
	 */
	public void setDataPropertyEngName(String dataPropertyEngName) {
		this.dataPropertyEngName = dataPropertyEngName;
	}

	private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    public Integer getDataPropertyId() {
        return dataPropertyId;
    }

    public void setDataPropertyId(Integer dataPropertyId) {
        this.dataPropertyId = dataPropertyId;
    }

    public String getDataDomainCode() {
        return dataDomainCode;
    }

    public void setDataDomainCode(String dataDomainCode) {
        this.dataDomainCode = dataDomainCode == null ? null : dataDomainCode.trim();
    }

    public String getDataPropertyCode() {
        return dataPropertyCode;
    }

    public void setDataPropertyCode(String dataPropertyCode) {
        this.dataPropertyCode = dataPropertyCode == null ? null : dataPropertyCode.trim();
    }

    public String getDataPropertyName() {
        return dataPropertyName;
    }

    public void setDataPropertyName(String dataPropertyName) {
        // Null passes through unchanged. A name made only of spaces becomes the empty string
        // rather than null.
        this.dataPropertyName = dataPropertyName == null ? null : dataPropertyName.trim();
    }

    public Integer getDataPropertyStype() {
        return dataPropertyStype;
    }

    /**
     * This Integer field, like the other Integer fields here, accepts null and any value without a
     * range check.
     */
    public void setDataPropertyStype(Integer dataPropertyStype) {
        this.dataPropertyStype = dataPropertyStype;
    }

    public Integer getDataPropertyType() {
        return dataPropertyType;
    }

    public void setDataPropertyType(Integer dataPropertyType) {
        this.dataPropertyType = dataPropertyType;
    }

    public Integer getDataPropertyStruct() {
        return dataPropertyStruct;
    }

    public void setDataPropertyStruct(Integer dataPropertyStruct) {
        this.dataPropertyStruct = dataPropertyStruct;
    }

    public Integer getDataPropertyStatus() {
        return dataPropertyStatus;
    }

    public void setDataPropertyStatus(Integer dataPropertyStatus) {
        this.dataPropertyStatus = dataPropertyStatus;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date reference is kept as given, not copied. Mutating the passed object later also
     * changes the value returned by getGmtCreate.
     */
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Trimmed, so " T1" and "T1" are stored as the same value, while null stays null.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
