/*
 * Holds one record keyed by franchiNodegoodsId and franchiNodegoodsCode and linked by
 * franchiNodeCode, the same property name that FcFranchiNode uses for its own code. Accessors only
 * store and return the values, and no field is computed from another or validated, so callers must
 * keep the codes consistent with the records they refer to.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_franchi_nodegoods; the properties its service reads and writes.
 */
public class FcFranchiNodegoods {
	private Integer dataState;
	/**
	 * Matches FcFranchiNode.franchiNodeCode by name; this class does not look up or check that
	 * such a node exists.
	 */
	private String franchiNodeCode;
	private String franchiNodegoodsCode;
	private Integer franchiNodegoodsId;
	/**
	 * The op code and the op name are two independent strings; setting one does not fill in the
	 * other.
	 */
	private String franchiNodegoodsOpcode;
	private String franchiNodegoodsOpname;
	/**
	 * A free String, unlike dataState, which is an Integer; neither is limited to a known set of
	 * values here.
	 */
	private String franchiNodegoodsType;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFranchiNodeCode() {
		return franchiNodeCode;
	}

	public void setFranchiNodeCode(String franchiNodeCode) {
		this.franchiNodeCode = franchiNodeCode;
	}

	public String getFranchiNodegoodsCode() {
		return franchiNodegoodsCode;
	}

	public void setFranchiNodegoodsCode(String franchiNodegoodsCode) {
		this.franchiNodegoodsCode = franchiNodegoodsCode;
	}

	public Integer getFranchiNodegoodsId() {
		return franchiNodegoodsId;
	}

	public void setFranchiNodegoodsId(Integer franchiNodegoodsId) {
		this.franchiNodegoodsId = franchiNodegoodsId;
	}

	public String getFranchiNodegoodsOpcode() {
		return franchiNodegoodsOpcode;
	}

	public void setFranchiNodegoodsOpcode(String franchiNodegoodsOpcode) {
		this.franchiNodegoodsOpcode = franchiNodegoodsOpcode;
	}

	public String getFranchiNodegoodsOpname() {
		return franchiNodegoodsOpname;
	}

	public void setFranchiNodegoodsOpname(String franchiNodegoodsOpname) {
		this.franchiNodegoodsOpname = franchiNodegoodsOpname;
	}

	public String getFranchiNodegoodsType() {
		return franchiNodegoodsType;
	}

	public void setFranchiNodegoodsType(String franchiNodegoodsType) {
		this.franchiNodegoodsType = franchiNodegoodsType;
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
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
