/*
 * Carries the twenty-nine columns of one rs_senddata_log row as mutable properties with plain
 * getters and setters. It shares the fd fields, senddataParentcode, memberCode, channelCode and
 * tenantCode by name with RsSenddata, and adds channel, goods and user name fields that RsSenddata
 * lacks. RsSenddata's senddataCode, senddataId, esrequestType and appmanageIcode have no field
 * here. Every field starts null and no setter validates.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;
/**
 * One row of the table rs_senddata_log; properties are its columns.
 */
public class RsSenddataLog {

	/**
	 * senddataLogId is boxed and null until set; auto-unboxing it into an int while unset throws
	 * NullPointerException.
	 */
	private Integer senddataLogId;

	private String senddataLogCode;

	private String tenantCode;

	private Integer dataState;

	/**
	 * Both Date fields keep the reference passed in, so a caller's later setTime on that Date is
	 * visible through the getter.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String senddataType;

	/**
	 * Each code field here has a matching name field (channelCode, channelSourceCode, goodsCode,
	 * userCode, memberCode) and every setter updates only its own field, so the caller keeps each
	 * pair consistent.
	 */
	private String channelCode;

	private String channelName;

	private String channelSourceCode;

	private String channelSourceName;

	private String channelType;

	/**
	 * channelSort is a String, so sorting by it is lexicographic: "10" orders before "9".
	 */
	private String channelSort;

	/**
	 * goodsCode, goodsOldcode and goodsNo are three independent identifiers; setting one does not
	 * derive or clear the others.
	 */
	private String goodsCode;

	private String goodsOldcode;

	private String goodsNo;

	private String goodsName;

	private String goodsClass;

	private String userCode;

	private String userName;

	private String fdBizcode;

	private String fdBiztype;

	/**
	 * fdBizid and fdState are Integers as in RsSenddata; compare values with equals, since == on
	 * Integers above 127 can compare distinct objects.
	 */
	private Integer fdBizid;

	private Integer fdState;

	private String senddataParentcode;

	private String memberCode;

	private String memberName;

	/**
	 * fdBizcodestr is declared last but behaves like every other field; its setter does not build
	 * it from fdBizcode.
	 */
	private String fdBizcodestr;

	public Integer getSenddataLogId() {
		return senddataLogId;
	}

	public void setSenddataLogId(Integer senddataLogId) {
		this.senddataLogId = senddataLogId;
	}

	public String getSenddataLogCode() {
		return senddataLogCode;
	}

	public void setSenddataLogCode(String senddataLogCode) {
		this.senddataLogCode = senddataLogCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSenddataType() {
		return senddataType;
	}

	public void setSenddataType(String senddataType) {
		this.senddataType = senddataType;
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

	public String getChannelSourceCode() {
		return channelSourceCode;
	}

	public void setChannelSourceCode(String channelSourceCode) {
		this.channelSourceCode = channelSourceCode;
	}

	public String getChannelSourceName() {
		return channelSourceName;
	}

	public void setChannelSourceName(String channelSourceName) {
		this.channelSourceName = channelSourceName;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getFdBizcode() {
		return fdBizcode;
	}

	public void setFdBizcode(String fdBizcode) {
		this.fdBizcode = fdBizcode;
	}

	public String getFdBiztype() {
		return fdBiztype;
	}

	public void setFdBiztype(String fdBiztype) {
		this.fdBiztype = fdBiztype;
	}

	public Integer getFdBizid() {
		return fdBizid;
	}

	public void setFdBizid(Integer fdBizid) {
		this.fdBizid = fdBizid;
	}

	public Integer getFdState() {
		return fdState;
	}

	public void setFdState(Integer fdState) {
		this.fdState = fdState;
	}

	public String getSenddataParentcode() {
		return senddataParentcode;
	}

	public void setSenddataParentcode(String senddataParentcode) {
		this.senddataParentcode = senddataParentcode;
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

	public String getFdBizcodestr() {
		return fdBizcodestr;
	}

	public void setFdBizcodestr(String fdBizcodestr) {
		this.fdBizcodestr = fdBizcodestr;
	}
}
