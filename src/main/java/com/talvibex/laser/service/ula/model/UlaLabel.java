/*
 * Holds one label row as plain mutable state: each field is set and read through its own get/set
 * pair, and no method checks, converts or derives any value. Besides the label's own code, name,
 * type, sort and remark, it carries copies of category values (ltypeCode and its related names),
 * owner and tenant values, channel values and three lableFir/lableSec/lableThr id-and-name pairs.
 * Every field starts as null and stays null until its setter runs. The class can be written by
 * Java serialization, and its getters and setters let bean-style mappers fill and read it by
 * property name.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 标签（ula_label）：按租户+lableCode唯一。
 */
public class UlaLabel implements Serializable {

	/**
	 * Because the UID is fixed at 1L, serialized forms stay readable after fields are added.
	 * Fields missing from an older stream come back as null, while a field whose type changed
	 * makes reading fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it is null until set, and unboxing it into an int while null throws a
	 * NullPointerException.
	 */
	private Integer lableId;
	private String lableCode;
	private String lableName;
	private String lableType;
	/**
	 * Kept as text, so any ordering done on it as a String puts "10" before "9", unlike the
	 * Integer ltypeSort on UlaLtype.
	 */
	private String lableSort;
	private String lableRemark;
	/**
	 * These four category values are independent copies held on the label. Nothing here reads them
	 * from a UlaLtype or updates them when one changes, so they keep whatever was last set.
	 */
	private String ltypeCode;
	private String ltypePcode;
	private String ltypePname;
	private String ltypeName;
	private String lableUrl;
	private String lableOcode;
	private String userCode;
	private String userName;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	private String userMcode;
	private String userMname;
	private String lableEngName;
	/**
	 * Each Id and its matching Name are set separately. No method checks that a name belongs to
	 * its id, and either half may be null while the other is filled.
	 */
	private Integer lableFirId;
	private String lableFirName;
	private Integer lableSecId;
	private String lableSecName;
	private Integer lableThrId;
	private String lableThrName;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getLableId() {
		return lableId;
	}

	public void setLableId(Integer lableId) {
		this.lableId = lableId;
	}

	public String getLableCode() {
		return lableCode;
	}

	public void setLableCode(String lableCode) {
		this.lableCode = lableCode;
	}

	public String getLableName() {
		return lableName;
	}

	public void setLableName(String lableName) {
		this.lableName = lableName;
	}

	public String getLableType() {
		return lableType;
	}

	public void setLableType(String lableType) {
		this.lableType = lableType;
	}

	public String getLableSort() {
		return lableSort;
	}

	public void setLableSort(String lableSort) {
		this.lableSort = lableSort;
	}

	public String getLableRemark() {
		return lableRemark;
	}

	public void setLableRemark(String lableRemark) {
		this.lableRemark = lableRemark;
	}

	public String getLtypeCode() {
		return ltypeCode;
	}

	public void setLtypeCode(String ltypeCode) {
		this.ltypeCode = ltypeCode;
	}

	public String getLtypePcode() {
		return ltypePcode;
	}

	public void setLtypePcode(String ltypePcode) {
		this.ltypePcode = ltypePcode;
	}

	public String getLtypePname() {
		return ltypePname;
	}

	public void setLtypePname(String ltypePname) {
		this.ltypePname = ltypePname;
	}

	public String getLtypeName() {
		return ltypeName;
	}

	public void setLtypeName(String ltypeName) {
		this.ltypeName = ltypeName;
	}

	public String getLableUrl() {
		return lableUrl;
	}

	public void setLableUrl(String lableUrl) {
		this.lableUrl = lableUrl;
	}

	public String getLableOcode() {
		return lableOcode;
	}

	public void setLableOcode(String lableOcode) {
		this.lableOcode = lableOcode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getUserMcode() {
		return userMcode;
	}

	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}

	public String getUserMname() {
		return userMname;
	}

	public void setUserMname(String userMname) {
		this.userMname = userMname;
	}

	public String getLableEngName() {
		return lableEngName;
	}

	public void setLableEngName(String lableEngName) {
		this.lableEngName = lableEngName;
	}

	public Integer getLableFirId() {
		return lableFirId;
	}

	public void setLableFirId(Integer lableFirId) {
		this.lableFirId = lableFirId;
	}

	public String getLableFirName() {
		return lableFirName;
	}

	public void setLableFirName(String lableFirName) {
		this.lableFirName = lableFirName;
	}

	public Integer getLableSecId() {
		return lableSecId;
	}

	public void setLableSecId(Integer lableSecId) {
		this.lableSecId = lableSecId;
	}

	public String getLableSecName() {
		return lableSecName;
	}

	public void setLableSecName(String lableSecName) {
		this.lableSecName = lableSecName;
	}

	public Integer getLableThrId() {
		return lableThrId;
	}

	public void setLableThrId(Integer lableThrId) {
		this.lableThrId = lableThrId;
	}

	public String getLableThrName() {
		return lableThrName;
	}

	public void setLableThrName(String lableThrName) {
		this.lableThrName = lableThrName;
	}

	/**
	 * Hands back the same Date reference that was stored, not a copy, so mutating it alters this
	 * label's creation time as well.
	 */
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

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer, including null and negative values. No range is enforced by this class.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
