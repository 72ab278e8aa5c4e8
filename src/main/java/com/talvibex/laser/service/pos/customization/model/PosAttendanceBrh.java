/*
 * Serializable bean with an Integer id, the string fields brhId, mchtId, brhType, updDate,
 * descInfo, status and termId, an Integer dataState and two Date timestamps. Setters store values
 * exactly as given.
 */
package com.talvibex.laser.service.pos.customization.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosAttendanceBrh's table (the fields of PosAttendanceBrhDomain)
 */
public class PosAttendanceBrh implements Serializable {

	/**
	 * An explicit version id keeps serialized forms readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer attendanceBrhId;
	private String brhId;
	private String mchtId;
	private String brhType;
	/**
	 * updDate is text, separate from the Date timestamps, and its format is never checked.
	 */
	private String updDate;
	private String descInfo;
	/**
	 * Any string, or null, is accepted as status; no allowed values are enforced.
	 */
	private String status;
	private String termId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getAttendanceBrhId() {
		return attendanceBrhId;
	}

	public void setAttendanceBrhId(Integer attendanceBrhId) {
		this.attendanceBrhId = attendanceBrhId;
	}

	public String getBrhId() {
		return brhId;
	}

	public void setBrhId(String brhId) {
		// No trimming is done here, unlike in the baseinfo models, so surrounding spaces are kept.
		this.brhId = brhId;
	}

	public String getMchtId() {
		return mchtId;
	}

	public void setMchtId(String mchtId) {
		this.mchtId = mchtId;
	}

	public String getBrhType() {
		return brhType;
	}

	public void setBrhType(String brhType) {
		this.brhType = brhType;
	}

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public String getDescInfo() {
		return descInfo;
	}

	public void setDescInfo(String descInfo) {
		this.descInfo = descInfo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// The given Date object is stored itself, not copied.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
