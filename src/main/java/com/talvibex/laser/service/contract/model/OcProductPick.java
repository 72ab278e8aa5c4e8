/*
 * Holds twenty-nine properties for one record, one of them a list of OcProductPickGoods children,
 * each reached through a getter and setter that store and return values directly. totalGoodsNum,
 * totalCanSendNum, totalSendNum and totalUnsendNum are separate Integer fields that are not summed
 * from productPickGoodsDomains, so changing the child list leaves them as they were. The three
 * user code and name pairs and the dates gmtDesign, gmtSubmit and gmtAudit are also independent
 * fields with no ordering or consistency checks. Every field is null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcProductPick {
	private Integer productPickId;
	/**
	 * The children's productPickCode fields are not set from this one; linking them is left to
	 * whoever fills the beans.
	 */
	private String productPickCode;
	private String channelCode;
	private String channelName;
	private String orderType;
	private String orderTypeName;
	private String landingPattern;
	private String landingPatternName;
	/**
	 * pickYear and pickMonth are Strings, so sorting compares text: "10" sorts before "9", and
	 * "03" and "3" are different values.
	 */
	private String pickYear;
	private String pickMonth;
	/**
	 * These totals are boxed, so an expression such as totalSendNum + totalUnsendNum throws
	 * NullPointerException when either one is unset.
	 */
	private Integer totalGoodsNum;
	private Integer totalCanSendNum;
	private Integer totalSendNum;
	private Integer totalUnsendNum;
	private String designUserCode;
	private String designUserName;
	private String submitUserCode;
	private String submitUserName;
	private String auditUserCode;
	private String auditUserName;
	/**
	 * No check keeps gmtDesign, gmtSubmit and gmtAudit in order, and any of them may be null.
	 */
	private Date gmtDesign;
	private Date gmtSubmit;
	private Date gmtAudit;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	private String memo;
	/**
	 * Kept by reference, so the list passed in and the list returned are the same object.
	 */
	private List<OcProductPickGoods> productPickGoodsDomains;

	public Integer getProductPickId() {
		return productPickId;
	}

	public void setProductPickId(Integer productPickId) {
		this.productPickId = productPickId;
	}

	public String getProductPickCode() {
		return productPickCode;
	}

	public void setProductPickCode(String productPickCode) {
		this.productPickCode = productPickCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderTypeName() {
		return orderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	public String getLandingPattern() {
		return landingPattern;
	}

	public void setLandingPattern(String landingPattern) {
		this.landingPattern = landingPattern;
	}

	public String getLandingPatternName() {
		return landingPatternName;
	}

	public void setLandingPatternName(String landingPatternName) {
		this.landingPatternName = landingPatternName;
	}

	public String getPickYear() {
		return pickYear;
	}

	public void setPickYear(String pickYear) {
		this.pickYear = pickYear;
	}

	public String getPickMonth() {
		return pickMonth;
	}

	public void setPickMonth(String pickMonth) {
		this.pickMonth = pickMonth;
	}

	public Integer getTotalGoodsNum() {
		return totalGoodsNum;
	}

	/**
	 * Stores the value without comparing it to the sum of the children's goodsNum.
	 */
	public void setTotalGoodsNum(Integer totalGoodsNum) {
		this.totalGoodsNum = totalGoodsNum;
	}

	public Integer getTotalCanSendNum() {
		return totalCanSendNum;
	}

	public void setTotalCanSendNum(Integer totalCanSendNum) {
		this.totalCanSendNum = totalCanSendNum;
	}

	public Integer getTotalSendNum() {
		return totalSendNum;
	}

	public void setTotalSendNum(Integer totalSendNum) {
		this.totalSendNum = totalSendNum;
	}

	public Integer getTotalUnsendNum() {
		return totalUnsendNum;
	}

	/**
	 * Not derived from totalGoodsNum minus totalSendNum: setting those to 10 and 4 leaves this
	 * field null, not 6, until it is set.
	 */
	public void setTotalUnsendNum(Integer totalUnsendNum) {
		this.totalUnsendNum = totalUnsendNum;
	}

	public String getDesignUserCode() {
		return designUserCode;
	}

	public void setDesignUserCode(String designUserCode) {
		this.designUserCode = designUserCode;
	}

	public String getDesignUserName() {
		return designUserName;
	}

	public void setDesignUserName(String designUserName) {
		this.designUserName = designUserName;
	}

	public String getSubmitUserCode() {
		return submitUserCode;
	}

	public void setSubmitUserCode(String submitUserCode) {
		this.submitUserCode = submitUserCode;
	}

	public String getSubmitUserName() {
		return submitUserName;
	}

	public void setSubmitUserName(String submitUserName) {
		this.submitUserName = submitUserName;
	}

	public String getAuditUserCode() {
		return auditUserCode;
	}

	public void setAuditUserCode(String auditUserCode) {
		this.auditUserCode = auditUserCode;
	}

	public String getAuditUserName() {
		return auditUserName;
	}

	public void setAuditUserName(String auditUserName) {
		this.auditUserName = auditUserName;
	}

	public Date getGmtDesign() {
		return gmtDesign;
	}

	/**
	 * Shares the Date object with the caller instead of copying it.
	 */
	public void setGmtDesign(Date gmtDesign) {
		this.gmtDesign = gmtDesign;
	}

	public Date getGmtSubmit() {
		return gmtSubmit;
	}

	public void setGmtSubmit(Date gmtSubmit) {
		this.gmtSubmit = gmtSubmit;
	}

	public Date getGmtAudit() {
		return gmtAudit;
	}

	public void setGmtAudit(Date gmtAudit) {
		this.gmtAudit = gmtAudit;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns null until the setter runs, because the list is not created lazily.
	 */
	public List<OcProductPickGoods> getProductPickGoodsDomains() {
		return productPickGoodsDomains;
	}

	/**
	 * Later edits to the passed list, such as adding an OcProductPickGoods, also appear through
	 * the getter.
	 */
	public void setProductPickGoodsDomains(List<OcProductPickGoods> productPickGoodsDomains) {
		this.productPickGoodsDomains = productPickGoodsDomains;
	}
}
