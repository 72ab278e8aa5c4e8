/*
 * Carries one record's values as a mutable bean built from getter and setter pairs. Field
 * declarations sit between the methods, but in Java field position has no effect on which field an
 * accessor refers to. Every field starts null, and no method touches a field other than its own,
 * so calls need no set order. The setters for dataProjectCode, dataPparamsCode,
 * dataPjtParamsValue, dataPropDatatypeCode, modelCruleCode, memo and tenantCode strip surrounding
 * whitespace. Every other setter stores its argument exactly as passed.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataProjectParams {
    private Integer dataPjtParamsId;

    private String dataProjectCode;

    private String dataPparamsCode;

    private String dataPjtParamsValue;
    /**
     * This field is stored and returned exactly as passed, with no trimming, unlike
     * dataPjtParamsValue above it. So " 5 " stays " 5 " here but would become "5" through
     * setDataPjtParamsValue.
     */
    private String dataPjtParamsValue_r;

    
    public String getDataPjtParamsValue_r() {
		return dataPjtParamsValue_r;
	}

	public void setDataPjtParamsValue_r(String dataPjtParamsValue_r) {
		this.dataPjtParamsValue_r = dataPjtParamsValue_r;
	}

	public String getDataProjectParamsCode() {
		return dataProjectParamsCode;
	}

	/**
	 * The string is stored untrimmed. "P1 " and "P1" therefore remain different values here,
	 * although setDataPparamsCode would store both as "P1".
	 */
	public void setDataProjectParamsCode(String dataProjectParamsCode) {
		this.dataProjectParamsCode = dataProjectParamsCode;
	}

	public String getDataPropertyCode() {
		return dataPropertyCode;
	}

	public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}

	public Integer getDataPparamsLength() {
		return dataPparamsLength;
	}

	public void setDataPparamsLength(Integer dataPparamsLength) {
		this.dataPparamsLength = dataPparamsLength;
	}

	public String getDataMarkerCode() {
		return dataMarkerCode;
	}

	public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}

	public String getDataPparamsPointNum() {
		return dataPparamsPointNum;
	}

	/**
	 * The value is held as a String and stored untrimmed, so no numeric parsing or validation
	 * happens on this path.
	 */
	public void setDataPparamsPointNum(String dataPparamsPointNum) {
		this.dataPparamsPointNum = dataPparamsPointNum;
	}

	private Integer dataPjtParamsIndex;

    private Integer dataPjtParamsStruct;
    
    private String dataPropertyCode;

    private String dataPropDatatypeCode;

    private String dataProjectParamsCode;

    private Integer dataPparamsLength;

    private String dataMarkerCode;

    private String dataPparamsPointNum;
    
    private String dataPparamsColumnName;
    
    public String getDataPparamsColumnName() {
		return dataPparamsColumnName;
	}

	public void setDataPparamsColumnName(String dataPparamsColumnName) {
		this.dataPparamsColumnName = dataPparamsColumnName;
	}

	public Integer getDataPjtParamsId() {
		return dataPjtParamsId;
	}

	public void setDataPjtParamsId(Integer dataPjtParamsId) {
		this.dataPjtParamsId = dataPjtParamsId;
	}

	public String getDataProjectCode() {
		return dataProjectCode;
	}

	public void setDataProjectCode(String dataProjectCode) {
		this.dataProjectCode = dataProjectCode == null ? null : dataProjectCode.trim();
	}

	public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	public void setDataPparamsCode(String dataPparamsCode) {
		this.dataPparamsCode = dataPparamsCode == null ? null : dataPparamsCode.trim();
	}

	public String getDataPjtParamsValue() {
		return dataPjtParamsValue;
	}

	public void setDataPjtParamsValue(String dataPjtParamsValue) {
		// Null stays null, but an input of only whitespace becomes the empty string. Callers
		// checking for a missing value need to test for both.
		this.dataPjtParamsValue = dataPjtParamsValue == null ? null : dataPjtParamsValue.trim();
	}

	public Integer getDataPjtParamsIndex() {
		return dataPjtParamsIndex;
	}

	public void setDataPjtParamsIndex(Integer dataPjtParamsIndex) {
		this.dataPjtParamsIndex = dataPjtParamsIndex;
	}

	public Integer getDataPjtParamsStruct() {
		return dataPjtParamsStruct;
	}

	public void setDataPjtParamsStruct(Integer dataPjtParamsStruct) {
		this.dataPjtParamsStruct = dataPjtParamsStruct;
	}

	public String getDataPropDatatypeCode() {
		return dataPropDatatypeCode;
	}

	public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
		this.dataPropDatatypeCode = dataPropDatatypeCode == null ? null : dataPropDatatypeCode.trim();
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference without copying it, so later changes to that Date object
	 * show through getGmtCreate.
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
	 * Trimmed like the other code setters listed in the class, with null passing through
	 * unchanged.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	private Integer dataPparamsRecordtype;

    private String modelCruleCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;
}
