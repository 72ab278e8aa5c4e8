/*
 * Holds one record's values as a mutable bean. All fields start null, and each setter only writes
 * its own field, so setters may be called in any order. The String setters placed above the field
 * block, setDataMarkerCode and setDataPparamsPointNum, store their input as passed. Every other
 * String setter trims leading and trailing whitespace and leaves null as null. The Integer and
 * Date setters perform no checks and make no copies.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataPropertyParams {
	public String getDataMarkerCode() {
		return dataMarkerCode;
	}

	/**
	 * No trim is applied here, so " M1 " is stored with its spaces.
	 */
	public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}

	public String getDataPparamsPointNum() {
		return dataPparamsPointNum;
	}

	/**
	 * The value is kept as a String and stored untrimmed, so no numeric parsing or validation
	 * happens on this path.
	 */
	public void setDataPparamsPointNum(String dataPparamsPointNum) {
		this.dataPparamsPointNum = dataPparamsPointNum;
	}

	private String dataMarkerCode;
	
	private String dataPparamsPointNum;
    private Integer dataPparamsId;

    private String dataPparamsCode;

    private String dataPropertyCode;

    private Integer dataPparamsOrder;

    private String dataPparamsColumnname;

    private String dataPparamsColumncode;

    private String dataPparamsComent;

    private Integer dataPparamsLength;

    private String dataPparamsPrecision;

    private Integer dataPparamsRecordtype;

    private String modelCruleCode;

    private String dataPropDatatypeCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    public Integer getDataPparamsId() {
        return dataPparamsId;
    }

    public void setDataPparamsId(Integer dataPparamsId) {
        this.dataPparamsId = dataPparamsId;
    }

    public String getDataPparamsCode() {
        return dataPparamsCode;
    }

    public void setDataPparamsCode(String dataPparamsCode) {
        this.dataPparamsCode = dataPparamsCode == null ? null : dataPparamsCode.trim();
    }

    public String getDataPropertyCode() {
        return dataPropertyCode;
    }

    public void setDataPropertyCode(String dataPropertyCode) {
        this.dataPropertyCode = dataPropertyCode == null ? null : dataPropertyCode.trim();
    }

    public Integer getDataPparamsOrder() {
        return dataPparamsOrder;
    }

    public void setDataPparamsOrder(Integer dataPparamsOrder) {
        // No range or uniqueness check is applied here. Two records may carry the same value, and
        // null is accepted.
        this.dataPparamsOrder = dataPparamsOrder;
    }

    public String getDataPparamsColumnname() {
        return dataPparamsColumnname;
    }

    public void setDataPparamsColumnname(String dataPparamsColumnname) {
        // Only outer whitespace is removed, so " col name " becomes "col name" with the inner
        // space kept.
        this.dataPparamsColumnname = dataPparamsColumnname == null ? null : dataPparamsColumnname.trim();
    }

    public String getDataPparamsColumncode() {
        return dataPparamsColumncode;
    }

    public void setDataPparamsColumncode(String dataPparamsColumncode) {
        this.dataPparamsColumncode = dataPparamsColumncode == null ? null : dataPparamsColumncode.trim();
    }

    public String getDataPparamsComent() {
        return dataPparamsComent;
    }

    public void setDataPparamsComent(String dataPparamsComent) {
        this.dataPparamsComent = dataPparamsComent == null ? null : dataPparamsComent.trim();
    }

    public Integer getDataPparamsLength() {
        return dataPparamsLength;
    }

    public void setDataPparamsLength(Integer dataPparamsLength) {
        // Stored as given, so null, zero and negative lengths are all accepted.
        this.dataPparamsLength = dataPparamsLength;
    }

    public String getDataPparamsPrecision() {
        return dataPparamsPrecision;
    }

    public void setDataPparamsPrecision(String dataPparamsPrecision) {
        // Stored as trimmed text rather than a number, so " 2 " becomes "2" without being parsed.
        this.dataPparamsPrecision = dataPparamsPrecision == null ? null : dataPparamsPrecision.trim();
    }

    public Integer getDataPparamsRecordtype() {
        return dataPparamsRecordtype;
    }

    public void setDataPparamsRecordtype(Integer dataPparamsRecordtype) {
        this.dataPparamsRecordtype = dataPparamsRecordtype;
    }

    public String getModelCruleCode() {
        return modelCruleCode;
    }

    public void setModelCruleCode(String modelCruleCode) {
        this.modelCruleCode = modelCruleCode == null ? null : modelCruleCode.trim();
    }

    public String getDataPropDatatypeCode() {
        return dataPropDatatypeCode;
    }

    public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
        this.dataPropDatatypeCode = dataPropDatatypeCode == null ? null : dataPropDatatypeCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference directly, so mutating that object later changes what
        // getGmtCreate returns.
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

    public void setTenantCode(String tenantCode) {
        // An input made only of spaces is stored as the empty string, not null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
