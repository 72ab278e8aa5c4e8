/*
 * Holds one shop evaluation as a serializable bean. It carries contract, member, channel and
 * content fields, a show flag and an untyped scope list. Getters and setters store and return
 * references directly, so the list and dates are shared with callers. Nothing checks or derives
 * any field.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ResEvaluateShop: the properties its callers get and set.
 */
public class ResEvaluateShop implements Serializable {

	/**
	 * Because this ID is fixed at 1, older serialized shop evaluations still load. Fields added
	 * since then come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String evaluateShopCode;
	/**
	 * evaluateShopShow is a boxed Boolean, so null, true and false are all possible. Unboxing a
	 * null value throws a NullPointerException.
	 */
	private Boolean evaluateShopShow;
	private String contractBillcode;
	private String tenantCode;
	private Integer evaluateShopId;
	/**
	 * The B and plain member code and name pairs are four independent Strings, and nothing here
	 * keeps a name consistent with its code.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String evaluateShopContent;
	/**
	 * Unlike the typed list in ResEvaluateGoods, this list holds Object, so readers must cast each
	 * element. Serializing the bean requires the list and every element in it to be Serializable.
	 */
	private List<Object> evaluateScopeList;
	private String channelCode;
	/**
	 * appmanageIcode is an opaque String that is stored and returned as given.
	 */
	private String appmanageIcode;
	private String memo;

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
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getEvaluateShopCode() {
		return evaluateShopCode;
	}

	public void setEvaluateShopCode(String evaluateShopCode) {
		this.evaluateShopCode = evaluateShopCode;
	}

	public Boolean getEvaluateShopShow() {
		return evaluateShopShow;
	}

	public void setEvaluateShopShow(Boolean evaluateShopShow) {
		this.evaluateShopShow = evaluateShopShow;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getEvaluateShopId() {
		return evaluateShopId;
	}

	public void setEvaluateShopId(Integer evaluateShopId) {
		this.evaluateShopId = evaluateShopId;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getEvaluateShopContent() {
		return evaluateShopContent;
	}

	public void setEvaluateShopContent(String evaluateShopContent) {
		this.evaluateShopContent = evaluateShopContent;
	}

	public List<Object> getEvaluateScopeList() {
		return evaluateScopeList;
	}

	public void setEvaluateScopeList(List<Object> evaluateScopeList) {
		this.evaluateScopeList = evaluateScopeList;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
