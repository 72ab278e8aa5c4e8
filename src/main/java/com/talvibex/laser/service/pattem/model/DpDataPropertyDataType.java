/*
 * Holds one record's values as a mutable bean. Fields start null, and each getter returns what its
 * matching setter last stored, with no cross-field logic or required call order. setDataMarkerCode
 * and setDataPropDatatypePreci store their input unchanged. The other String setters trim
 * surrounding whitespace and keep null as null.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataPropertyDataType {
    private String dataMarkerCode;
    
    public String getDataPropDatatypePreci() {
		return dataPropDatatypePreci;
	}

	/**
	 * The value is kept as a String and stored untrimmed, so " 2" stays " 2".
	 */
	public void setDataPropDatatypePreci(String dataPropDatatypePreci) {
		this.dataPropDatatypePreci = dataPropDatatypePreci;
	}

	private String dataPropDatatypePreci;
    
    public String getDataMarkerCode() {
		return dataMarkerCode;
	}

	public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}

	public Integer getDataPropDatatypeId() {
		return dataPropDatatypeId;
	}

	public void setDataPropDatatypeId(Integer dataPropDatatypeId) {
		this.dataPropDatatypeId = dataPropDatatypeId;
	}

	public String getDataPropDatatypeCode() {
		return dataPropDatatypeCode;
	}

	public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
		// For example, " T01 " is stored as "T01", and a null argument is stored as null.
		this.dataPropDatatypeCode = dataPropDatatypeCode == null ? null : dataPropDatatypeCode.trim();
	}

	public String getDataPropDatatypeName() {
		return dataPropDatatypeName;
	}

	public void setDataPropDatatypeName(String dataPropDatatypeName) {
		this.dataPropDatatypeName = dataPropDatatypeName == null ? null : dataPropDatatypeName.trim();
	}

	public String getDataPropDatatypeFormat() {
		return dataPropDatatypeFormat;
	}

	public void setDataPropDatatypeFormat(String dataPropDatatypeFormat) {
		// Only leading and trailing whitespace is removed, so whitespace inside the format string
		// is kept.
		this.dataPropDatatypeFormat = dataPropDatatypeFormat == null ? null : dataPropDatatypeFormat.trim();
	}

	public String getDataPropDatatypeType() {
		return dataPropDatatypeType;
	}

	public void setDataPropDatatypeType(String dataPropDatatypeType) {
		this.dataPropDatatypeType = dataPropDatatypeType == null ? null : dataPropDatatypeType.trim();
	}

	public String getDataPropDatatypeNote() {
		return dataPropDatatypeNote;
	}

	public void setDataPropDatatypeNote(String dataPropDatatypeNote) {
		this.dataPropDatatypeNote = dataPropDatatypeNote == null ? null : dataPropDatatypeNote.trim();
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// The given Date reference is stored, not a copy. Changes made to that object afterwards
		// also appear through getGmtCreate.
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
		// The Integer is stored as given, with no range check, and null is allowed.
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trimmed like the other text fields, so an input of only spaces becomes the empty string.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	private Integer dataPropDatatypeId;

    private String dataPropDatatypeCode;

    private String dataPropDatatypeName;

    private String dataPropDatatypeFormat;

    private String dataPropDatatypeType;

    private String dataPropDatatypeNote;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;
}
