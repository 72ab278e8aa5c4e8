/*
 * Holds one dimension entry of a data model as a mutable bean: the owning model code, a parameter
 * code with its column name and column code, and a dimension, condition and value, plus
 * timestamps, memo, state and tenant code. Setters are independent and need no particular order.
 * String trimming is uneven: the model code, dimension code, condition, value, memo and tenant
 * code are trimmed, while the parameter code, both column fields and the dimension text are kept
 * as given.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataModelDimen {
    private Integer dataModdimenId;

    /**
     * Spelled with a lowercase c, so its accessors are getDataModelcode and setDataModelcode, not
     * the DataModelCode form used in DpDataModel.
     */
    private String dataModelcode;
    
    private String dataPparamsCode;
    
    private String dataPparamsColumnname;
    
    private String dataPparamsColumncode;

    private String dataModdimenCode;

    private String dataModdimenDimension;

    private String dataModdimenCondition;

    private String dataModdimenValue;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	public void setDataPparamsCode(String dataPparamsCode) {
		// Stored without trimming, so "P1 " and "P1" remain distinct values here.
		this.dataPparamsCode = dataPparamsCode;
	}

	public String getDataPparamsColumnname() {
		return dataPparamsColumnname;
	}

	public void setDataPparamsColumnname(String dataPparamsColumnname) {
		// Both column fields are also kept untrimmed and are set separately from the parameter
		// code, so nothing keeps the three consistent.
		this.dataPparamsColumnname = dataPparamsColumnname;
	}

	public String getDataPparamsColumncode() {
		return dataPparamsColumncode;
	}

	public void setDataPparamsColumncode(String dataPparamsColumncode) {
		this.dataPparamsColumncode = dataPparamsColumncode;
	}

	public Integer getDataModdimenId() {
        return dataModdimenId;
    }

    public void setDataModdimenId(Integer dataModdimenId) {
        this.dataModdimenId = dataModdimenId;
    }

    public String getDataModelcode() {
        return dataModelcode;
    }

    public void setDataModelcode(String dataModelcode) {
        this.dataModelcode = dataModelcode == null ? null : dataModelcode.trim();
    }

    public String getDataModdimenCode() {
        return dataModdimenCode;
    }

    public void setDataModdimenCode(String dataModdimenCode) {
        this.dataModdimenCode = dataModdimenCode == null ? null : dataModdimenCode.trim();
    }

    public String getDataModdimenDimension() {
        return dataModdimenDimension;
    }

    public void setDataModdimenDimension(String dataModdimenDimension) {
        // Kept exactly as given, unlike the condition and value setters below it.
        this.dataModdimenDimension = dataModdimenDimension;
    }

    public String getDataModdimenCondition() {
        return dataModdimenCondition;
    }

    public void setDataModdimenCondition(String dataModdimenCondition) {
        this.dataModdimenCondition = dataModdimenCondition == null ? null : dataModdimenCondition.trim();
    }

    public String getDataModdimenValue() {
        return dataModdimenValue;
    }

    public void setDataModdimenValue(String dataModdimenValue) {
        // Trims the value, so " 10 " becomes "10"; null passes through, and a blank string becomes
        // empty.
        this.dataModdimenValue = dataModdimenValue == null ? null : dataModdimenValue.trim();
    }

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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null, without a range check.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode =  tenantCode == null ? null : tenantCode.trim();
    }
}
