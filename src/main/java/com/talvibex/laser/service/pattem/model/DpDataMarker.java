/*
 * Holds one data-marker record as a plain mutable bean with no annotations and no base class. The
 * record covers a name and code, X, Y and Z values each with related input and type fields, an
 * output format and type, markup text, timestamps, a memo, a state and a tenant code. Every String
 * setter trims surrounding whitespace and lets null through, while the Integer and Date setters
 * store exactly what they receive. No method reads one field to compute another, so setters may be
 * called in any order.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataMarker {
    private Integer dataMarkerId;

    private Integer dataMarkerType;
    
    private String dataMarkerName;
    
    private Integer dataMarkerDraw;//是否绘制

    private String dataMarkerCode;

    /**
     * Each axis keeps several independent Integers side by side (the intype and innum fields, the
     * plain X/Y/Z value and the XType/YType/ZType field), and nothing checks that they agree with
     * each other.
     */
    private Integer dataMarkerXintype;

    private Integer dataMarkerXinnum;

    private Integer dataMarkerYintype;

    private Integer dataMarkerYinnum;

    private Integer dataMarkerZintype;

    private Integer dataMarkerZinnum;

    private String dataMarkerOutformat;

    private String dataMarkerOuttype;

    private Integer dataMarkerX;

    private Integer dataMarkerY;

    private Integer dataMarkerZ;

    private Integer dataMarkerXType;

    private Integer dataMarkerYType;

    private Integer dataMarkerZType;

    /**
     * Dates are stored by reference: the setter keeps the caller's Date object, so later changes
     * to that object also show up here.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * An Integer with no range check. Null is allowed, and unboxing a null to int would throw a
     * NullPointerException.
     */
    private Integer dataState;
    
    private String dataMarkerHtml;
    
    private String tenantCode;
    
	public Integer getDataMarkerDraw() {
		return dataMarkerDraw;
	}

	public void setDataMarkerDraw(Integer dataMarkerDraw) {
		this.dataMarkerDraw = dataMarkerDraw;
	}

	public Integer getDataMarkerId() {
        return dataMarkerId;
    }

    public void setDataMarkerId(Integer dataMarkerId) {
        this.dataMarkerId = dataMarkerId;
    }

    public Integer getDataMarkerType() {
        return dataMarkerType;
    }

    public void setDataMarkerType(Integer dataMarkerType) {
        this.dataMarkerType = dataMarkerType;
    }
    
    public String getDataMarkerName() {
		return dataMarkerName;
	}

	public void setDataMarkerName(String dataMarkerName) {
		// A name of "  Marker A " is stored as "Marker A"; null stays null.
		this.dataMarkerName = dataMarkerName == null ? null : dataMarkerName.trim();
	}

    public String getDataMarkerCode() {
        return dataMarkerCode;
    }

    public void setDataMarkerCode(String dataMarkerCode) {
        // The code is trimmed like the name, so codes that differ only by padding become equal
        // once set.
        this.dataMarkerCode = dataMarkerCode == null ? null : dataMarkerCode.trim();
    }

    public Integer getDataMarkerXintype() {
        return dataMarkerXintype;
    }

    public void setDataMarkerXintype(Integer dataMarkerXintype) {
        this.dataMarkerXintype = dataMarkerXintype;
    }

    public Integer getDataMarkerXinnum() {
        return dataMarkerXinnum;
    }

    public void setDataMarkerXinnum(Integer dataMarkerXinnum) {
        this.dataMarkerXinnum = dataMarkerXinnum;
    }

    public Integer getDataMarkerYintype() {
        return dataMarkerYintype;
    }

    public void setDataMarkerYintype(Integer dataMarkerYintype) {
        this.dataMarkerYintype = dataMarkerYintype;
    }

    public Integer getDataMarkerYinnum() {
        return dataMarkerYinnum;
    }

    public void setDataMarkerYinnum(Integer dataMarkerYinnum) {
        this.dataMarkerYinnum = dataMarkerYinnum;
    }

    public Integer getDataMarkerZintype() {
        return dataMarkerZintype;
    }

    public void setDataMarkerZintype(Integer dataMarkerZintype) {
        this.dataMarkerZintype = dataMarkerZintype;
    }

    public Integer getDataMarkerZinnum() {
        return dataMarkerZinnum;
    }

    public void setDataMarkerZinnum(Integer dataMarkerZinnum) {
        this.dataMarkerZinnum = dataMarkerZinnum;
    }

    public String getDataMarkerOutformat() {
        return dataMarkerOutformat;
    }

    public void setDataMarkerOutformat(String dataMarkerOutformat) {
        // Both output fields are trimmed on set, so a format such as " csv " keeps only its inner
        // text.
        this.dataMarkerOutformat = dataMarkerOutformat == null ? null : dataMarkerOutformat.trim();
    }

    public String getDataMarkerOuttype() {
        return dataMarkerOuttype;
    }

    public void setDataMarkerOuttype(String dataMarkerOuttype) {
        this.dataMarkerOuttype = dataMarkerOuttype == null ? null : dataMarkerOuttype.trim();
    }

    public Integer getDataMarkerX() {
        return dataMarkerX;
    }

    public void setDataMarkerX(Integer dataMarkerX) {
        this.dataMarkerX = dataMarkerX;
    }

    public Integer getDataMarkerY() {
        return dataMarkerY;
    }

    public void setDataMarkerY(Integer dataMarkerY) {
        this.dataMarkerY = dataMarkerY;
    }

    public Integer getDataMarkerZ() {
        return dataMarkerZ;
    }

    public void setDataMarkerZ(Integer dataMarkerZ) {
        this.dataMarkerZ = dataMarkerZ;
    }

    public Integer getDataMarkerXType() {
        return dataMarkerXType;
    }

    public void setDataMarkerXType(Integer dataMarkerXType) {
        this.dataMarkerXType = dataMarkerXType;
    }

    public Integer getDataMarkerYType() {
        return dataMarkerYType;
    }

    public void setDataMarkerYType(Integer dataMarkerYType) {
        this.dataMarkerYType = dataMarkerYType;
    }

    public Integer getDataMarkerZType() {
        return dataMarkerZType;
    }

    public void setDataMarkerZType(Integer dataMarkerZType) {
        this.dataMarkerZType = dataMarkerZType;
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
        // A memo made only of spaces becomes the empty string, not null.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getDataMarkerHtml() {
        return dataMarkerHtml;
    }

    public void setDataMarkerHtml(String dataMarkerHtml) {
        // Trimming removes only leading and trailing whitespace from the markup, for example a
        // final newline; inner content and line breaks are kept.
        this.dataMarkerHtml = dataMarkerHtml == null ? null : dataMarkerHtml.trim();
    }

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Follows the same trim rule as the other String setters, so " T01" and "T01" end up
		// equal.
		this.tenantCode =  tenantCode == null ? null : tenantCode.trim();
	}
}
