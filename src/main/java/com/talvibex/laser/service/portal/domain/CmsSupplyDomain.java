/*
 * Holds a supply record: its id, an apply state and description, an apply time, and creation and
 * modification dates, each exposed through a plain getter and setter.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsSupplyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtModified;
	private Date gmtCreate;
	/**
	 * applyState, applyDesc and supplyId match the fields of CmsSupplyApplyDomain by name only;
	 * the two are unrelated types, so copying between them has to be done field by field.
	 */
	private Integer applyState;
	private Date applyGmtTime;
	private String applyDesc;
	private Integer supplyId;

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Integer getApplyState() {
		return applyState;
	}

	public void setApplyState(Integer applyState) {
		this.applyState = applyState;
	}

	public Date getApplyGmtTime() {
		return applyGmtTime;
	}

	public void setApplyGmtTime(Date applyGmtTime) {
		this.applyGmtTime = applyGmtTime;
	}

	public String getApplyDesc() {
		return applyDesc;
	}

	public void setApplyDesc(String applyDesc) {
		this.applyDesc = applyDesc;
	}

	public Integer getSupplyId() {
		return supplyId;
	}

	public void setSupplyId(Integer supplyId) {
		this.supplyId = supplyId;
	}
}
