/*
 * Collects in one record the codes of a franchi, a node, a node goods entry and a franchi user,
 * along with names, a description and an amount. The property names franchiCode, franchiNodeCode,
 * franchiNodegoodsCode, franchiNodegoodsOpname and franchiUserCode match those in FcFranchi,
 * FcFranchiNode, FcFranchiNodegoods and FcFranchiUser. This class only holds values, so any
 * filling from those records, and keeping the names in step with the codes, happens in callers.
 */
package com.talvibex.laser.service.fc.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table fc_franchi_usernode; the properties its service reads and writes.
 */
public class FcFranchiUsernode {
	private String appmanageIcode;
	private Integer dataState;
	/**
	 * franchiCode and franchiName are separate fields. Setting a code does not look up or change
	 * the name, and the same holds for the node and node goods pairs below.
	 */
	private String franchiCode;
	private String franchiName;
	private String franchiNodeCode;
	private String franchiNodeName;
	private String franchiNodegoodsCode;
	/**
	 * franchiNodegoodsOpdes has no counterpart in FcFranchiNodegoods, which carries an op code and
	 * an op name but no description.
	 */
	private String franchiNodegoodsOpdes;
	private String franchiNodegoodsOpname;
	private String franchiUserCode;
	/**
	 * Held as a BigDecimal so values keep their exact decimal digits. Compare amounts with
	 * compareTo, because BigDecimal.equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal franchiUsernodeAmt;
	private String franchiUsernodeCode;
	/**
	 * The Integer id and the String usernode code are independent; either can be null while the
	 * other is set.
	 */
	private Integer franchiUsernodeId;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFranchiCode() {
		return franchiCode;
	}

	public void setFranchiCode(String franchiCode) {
		this.franchiCode = franchiCode;
	}

	public String getFranchiName() {
		return franchiName;
	}

	public void setFranchiName(String franchiName) {
		this.franchiName = franchiName;
	}

	public String getFranchiNodeCode() {
		return franchiNodeCode;
	}

	public void setFranchiNodeCode(String franchiNodeCode) {
		this.franchiNodeCode = franchiNodeCode;
	}

	public String getFranchiNodeName() {
		return franchiNodeName;
	}

	public void setFranchiNodeName(String franchiNodeName) {
		this.franchiNodeName = franchiNodeName;
	}

	public String getFranchiNodegoodsCode() {
		return franchiNodegoodsCode;
	}

	public void setFranchiNodegoodsCode(String franchiNodegoodsCode) {
		this.franchiNodegoodsCode = franchiNodegoodsCode;
	}

	public String getFranchiNodegoodsOpdes() {
		return franchiNodegoodsOpdes;
	}

	public void setFranchiNodegoodsOpdes(String franchiNodegoodsOpdes) {
		this.franchiNodegoodsOpdes = franchiNodegoodsOpdes;
	}

	public String getFranchiNodegoodsOpname() {
		return franchiNodegoodsOpname;
	}

	public void setFranchiNodegoodsOpname(String franchiNodegoodsOpname) {
		this.franchiNodegoodsOpname = franchiNodegoodsOpname;
	}

	public String getFranchiUserCode() {
		return franchiUserCode;
	}

	public void setFranchiUserCode(String franchiUserCode) {
		this.franchiUserCode = franchiUserCode;
	}

	public BigDecimal getFranchiUsernodeAmt() {
		return franchiUsernodeAmt;
	}

	public void setFranchiUsernodeAmt(BigDecimal franchiUsernodeAmt) {
		this.franchiUsernodeAmt = franchiUsernodeAmt;
	}

	public String getFranchiUsernodeCode() {
		return franchiUsernodeCode;
	}

	public void setFranchiUsernodeCode(String franchiUsernodeCode) {
		this.franchiUsernodeCode = franchiUsernodeCode;
	}

	public Integer getFranchiUsernodeId() {
		return franchiUsernodeId;
	}

	public void setFranchiUsernodeId(Integer franchiUsernodeId) {
		this.franchiUsernodeId = franchiUsernodeId;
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
