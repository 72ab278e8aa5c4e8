/*
 * Holds one data-model record as a plain mutable bean, pairing a model code and name with a
 * parameter code, an expression, a calculation text, the Scode, Svalue and Sname strings, two
 * Integer type fields, timestamps, a memo, a state and a tenant code. Most String setters trim
 * whitespace and let null through. The model-name setter stores its input untouched, so the name
 * is the only String that may keep padding. Nothing here parses or checks the expression or
 * calculation text, and setters may be called in any order.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataModel {
    private Integer dataModelId;

    private String dataModelCode;
    private String dataModelName;

    private String dataPparamsCode;

    private Integer dataModelType;

    /**
     * Trimmed on set, so " a+b " becomes "a+b" while inner spacing is kept.
     */
    private String dataModelExpression;

    private String dataModelNote;

    private String dataModelCalculation;

    private String dataModelScode;

    private String dataModelSvalue;

    private String dataModelSname;

    /**
     * Like the other type field, this Integer accepts any value, including null, and is not
     * checked against it.
     */
    private Integer dataModelCalcutype;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;
    
    private String tenantCode;

    public String getDataModelName() {
		return dataModelName;
	}

	public void setDataModelName(String dataModelName) {
		// Unlike the other String setters, this one does not trim, so " Sales " is stored with its
		// spaces.
		this.dataModelName = dataModelName;
	}

	public Integer getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Integer dataModelId) {
        this.dataModelId = dataModelId;
    }

    public String getDataModelCode() {
        return dataModelCode;
    }

    public void setDataModelCode(String dataModelCode) {
        this.dataModelCode = dataModelCode == null ? null : dataModelCode.trim();
    }

    public String getDataPparamsCode() {
        return dataPparamsCode;
    }

    public void setDataPparamsCode(String dataPparamsCode) {
        // Trimming the parameter code here differs from DpDataModelDimen, whose setter for the
        // same name keeps padding.
        this.dataPparamsCode = dataPparamsCode == null ? null : dataPparamsCode.trim();
    }

    public Integer getDataModelType() {
        return dataModelType;
    }

    public void setDataModelType(Integer dataModelType) {
        this.dataModelType = dataModelType;
    }

    public String getDataModelExpression() {
        return dataModelExpression;
    }

    public void setDataModelExpression(String dataModelExpression) {
        this.dataModelExpression = dataModelExpression == null ? null : dataModelExpression.trim();
    }

    public String getDataModelNote() {
        return dataModelNote;
    }

    public void setDataModelNote(String dataModelNote) {
        this.dataModelNote = dataModelNote == null ? null : dataModelNote.trim();
    }

    public String getDataModelCalculation() {
        return dataModelCalculation;
    }

    public void setDataModelCalculation(String dataModelCalculation) {
        this.dataModelCalculation = dataModelCalculation == null ? null : dataModelCalculation.trim();
    }

    public String getDataModelScode() {
        return dataModelScode;
    }

    public void setDataModelScode(String dataModelScode) {
        // The three S fields are trimmed independently; setting one never clears or changes the
        // others.
        this.dataModelScode = dataModelScode == null ? null : dataModelScode.trim();
    }

    public String getDataModelSvalue() {
        return dataModelSvalue;
    }

    public void setDataModelSvalue(String dataModelSvalue) {
        this.dataModelSvalue = dataModelSvalue == null ? null : dataModelSvalue.trim();
    }

    public String getDataModelSname() {
        return dataModelSname;
    }

    public void setDataModelSname(String dataModelSname) {
        this.dataModelSname = dataModelSname == null ? null : dataModelSname.trim();
    }

    public Integer getDataModelCalcutype() {
        return dataModelCalcutype;
    }

    public void setDataModelCalcutype(Integer dataModelCalcutype) {
        this.dataModelCalcutype = dataModelCalcutype;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date object itself, so mutating it afterwards changes this record's
     * timestamp.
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

	public void setTenantCode(String tenantCode) {
		// Null passes through, and " T01 " is stored as "T01".
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
