/*
 * Holds one withdrawal record as mutable properties, together with a list of ShShsettlOrderDomain
 * entries attached to it. The class has no logic: every setter stores its argument unchanged with
 * no validation and every getter returns the stored value. Fields are therefore null until a
 * caller sets them, and nothing keeps related fields, such as a code and its name, in step.
 */
package com.talvibex.laser.service.share.model;

import com.talvibex.laser.service.share.domain.ShShsettlOrderDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlWithdraw {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String customerNum;
	/**
	 * Boxed Integer: an unset value is null, and unboxing it to int throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date fields (gmtCreate, gmtModified, processCreate) store the caller's reference without
	 * copying, so a later change to that Date object by the caller shows through this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	/**
	 * Each member code field and its matching name field are separate properties; setting
	 * memberBcode, for example, leaves memberBname untouched, so a caller that changes one must
	 * set the other itself.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private Date processCreate;
	/**
	 * The list is stored by reference: the getter returns the very list given to the setter, so
	 * adding or removing entries through either side changes what this bean holds. It may also be
	 * null, so callers must test for null before iterating.
	 */
	private List<ShShsettlOrderDomain> shShsettlOrderDomainList;
	private String shsettlCode;
	private String shsettlName;
	/**
	 * Amounts are BigDecimal; since BigDecimal.equals also compares scale (2.5 and 2.50 are
	 * unequal there), compare them with compareTo.
	 */
	private BigDecimal shsettlWithdrawAmt;
	private String shsettlWithdrawCode;
	/**
	 * Boxed Integer id; null until set.
	 */
	private Integer shsettlWithdrawId;
	private String shsettlWithdrawOp;
	/**
	 * Second BigDecimal amount, held independently of shsettlWithdrawAmt; nothing here derives one
	 * from the other.
	 */
	private BigDecimal shsettlWithdrawOpamt;
	private String shsettlWithdrawOpname;
	private String shsettlWithdrawOpnum;
	private String shsettlWithdrawOpremark;
	private String shsettlWithdrawType;
	private String shsettlWithdrawUrl;
	private String tenantCode;
	/**
	 * userCode and userName are independent, like the member code and name pairs.
	 */
	private String userCode;
	private String userName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(String customerNum) {
		this.customerNum = customerNum;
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
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Date getProcessCreate() {
		return processCreate;
	}

	/**
	 * Stores the Date reference as given.
	 */
	public void setProcessCreate(Date processCreate) {
		this.processCreate = processCreate;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<ShShsettlOrderDomain> getShShsettlOrderDomainList() {
		return shShsettlOrderDomainList;
	}

	/**
	 * Keeps the caller's list object, so later changes the caller makes to it are seen through the
	 * getter.
	 */
	public void setShShsettlOrderDomainList(List<ShShsettlOrderDomain> shShsettlOrderDomainList) {
		this.shShsettlOrderDomainList = shShsettlOrderDomainList;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public BigDecimal getShsettlWithdrawAmt() {
		return shsettlWithdrawAmt;
	}

	/**
	 * Accepts any BigDecimal, including null, negative or zero, since no check is made.
	 */
	public void setShsettlWithdrawAmt(BigDecimal shsettlWithdrawAmt) {
		this.shsettlWithdrawAmt = shsettlWithdrawAmt;
	}

	public String getShsettlWithdrawCode() {
		return shsettlWithdrawCode;
	}

	public void setShsettlWithdrawCode(String shsettlWithdrawCode) {
		this.shsettlWithdrawCode = shsettlWithdrawCode;
	}

	public Integer getShsettlWithdrawId() {
		return shsettlWithdrawId;
	}

	/**
	 * No range check: any Integer or null is kept.
	 */
	public void setShsettlWithdrawId(Integer shsettlWithdrawId) {
		this.shsettlWithdrawId = shsettlWithdrawId;
	}

	public String getShsettlWithdrawOp() {
		return shsettlWithdrawOp;
	}

	public void setShsettlWithdrawOp(String shsettlWithdrawOp) {
		this.shsettlWithdrawOp = shsettlWithdrawOp;
	}

	public BigDecimal getShsettlWithdrawOpamt() {
		return shsettlWithdrawOpamt;
	}

	/**
	 * No check here either; the value is kept as passed.
	 */
	public void setShsettlWithdrawOpamt(BigDecimal shsettlWithdrawOpamt) {
		this.shsettlWithdrawOpamt = shsettlWithdrawOpamt;
	}

	public String getShsettlWithdrawOpname() {
		return shsettlWithdrawOpname;
	}

	public void setShsettlWithdrawOpname(String shsettlWithdrawOpname) {
		this.shsettlWithdrawOpname = shsettlWithdrawOpname;
	}

	public String getShsettlWithdrawOpnum() {
		return shsettlWithdrawOpnum;
	}

	public void setShsettlWithdrawOpnum(String shsettlWithdrawOpnum) {
		this.shsettlWithdrawOpnum = shsettlWithdrawOpnum;
	}

	public String getShsettlWithdrawOpremark() {
		return shsettlWithdrawOpremark;
	}

	public void setShsettlWithdrawOpremark(String shsettlWithdrawOpremark) {
		this.shsettlWithdrawOpremark = shsettlWithdrawOpremark;
	}

	public String getShsettlWithdrawType() {
		return shsettlWithdrawType;
	}

	public void setShsettlWithdrawType(String shsettlWithdrawType) {
		this.shsettlWithdrawType = shsettlWithdrawType;
	}

	public String getShsettlWithdrawUrl() {
		return shsettlWithdrawUrl;
	}

	public void setShsettlWithdrawUrl(String shsettlWithdrawUrl) {
		this.shsettlWithdrawUrl = shsettlWithdrawUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
