/*
 * Holds one upload record as a plain mutable bean: each private field has a public getter that
 * returns it and a setter that assigns it, with no checks, defaults or conversions. All numeric
 * fields are boxed Integers, so a value never set reads as null rather than 0. Nothing in the
 * class ties fields together, so any link between codes, counts or states must be kept by the code
 * that fills it.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 用户上传（fm_up_user_file）：一次按模板 upfileCode 的上传；upuserfileFilename 为上传文件的 fileCode，upuserfileNum 明细数，upuserfileMnum/upuserfileEnum 成功/失败数。
 */
public class FmUpUserFile {

	/**
	 * Starts as null on a new instance; nothing here assigns or checks it.
	 */
	private Integer upuserfileId;
	private String upuserfileCode;
	/**
	 * A bare String; the bean loads nothing for it and never checks that it is set.
	 */
	private String upfileCode;
	private String upuserfileName;
	/**
	 * Stored as given; the setter does not check that the code refers to an existing file.
	 */
	private String upuserfileFilename;
	private String upuserfileUrl;
	/**
	 * No setter keeps upuserfileMnum plus upuserfileEnum within upuserfileNum; callers that rely
	 * on that sum must maintain it themselves.
	 */
	private Integer upuserfileNum;
	private Integer upuserfileMnum;
	private Integer upuserfileEnum;
	/**
	 * The fields from upfilePath to upfileWeight sit beside upfileCode but are independent values;
	 * changing upfileCode does not update them.
	 */
	private String upfilePath;
	private String upfileQtype;
	private String upfileSort;
	private String upfileType;
	private Integer upfileWeight;
	private String memberCode;
	private String memberName;
	private String goodsClass;
	private String tenantCode;
	private String memo;
	/**
	 * dataState accepts any Integer, including null; no range is enforced.
	 */
	private Integer dataState;
	/**
	 * The Date setters store the caller's own object, not a copy, so changing that Date afterwards
	 * changes what the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getUpuserfileId() {
		return upuserfileId;
	}

	public void setUpuserfileId(Integer upuserfileId) {
		this.upuserfileId = upuserfileId;
	}

	public String getUpuserfileCode() {
		return upuserfileCode;
	}

	public void setUpuserfileCode(String upuserfileCode) {
		this.upuserfileCode = upuserfileCode;
	}

	public String getUpfileCode() {
		return upfileCode;
	}

	public void setUpfileCode(String upfileCode) {
		this.upfileCode = upfileCode;
	}

	public String getUpuserfileName() {
		return upuserfileName;
	}

	public void setUpuserfileName(String upuserfileName) {
		this.upuserfileName = upuserfileName;
	}

	public String getUpuserfileFilename() {
		return upuserfileFilename;
	}

	public void setUpuserfileFilename(String upuserfileFilename) {
		this.upuserfileFilename = upuserfileFilename;
	}

	public String getUpuserfileUrl() {
		return upuserfileUrl;
	}

	public void setUpuserfileUrl(String upuserfileUrl) {
		this.upuserfileUrl = upuserfileUrl;
	}

	/**
	 * Returns the boxed value; unboxing it into an int throws NullPointerException while the field
	 * is still null, and the same holds for the other Integer getters.
	 */
	public Integer getUpuserfileNum() {
		return upuserfileNum;
	}

	public void setUpuserfileNum(Integer upuserfileNum) {
		this.upuserfileNum = upuserfileNum;
	}

	public Integer getUpuserfileMnum() {
		return upuserfileMnum;
	}

	public void setUpuserfileMnum(Integer upuserfileMnum) {
		this.upuserfileMnum = upuserfileMnum;
	}

	public Integer getUpuserfileEnum() {
		return upuserfileEnum;
	}

	public void setUpuserfileEnum(Integer upuserfileEnum) {
		this.upuserfileEnum = upuserfileEnum;
	}

	public String getUpfilePath() {
		return upfilePath;
	}

	public void setUpfilePath(String upfilePath) {
		this.upfilePath = upfilePath;
	}

	public String getUpfileQtype() {
		return upfileQtype;
	}

	public void setUpfileQtype(String upfileQtype) {
		this.upfileQtype = upfileQtype;
	}

	public String getUpfileSort() {
		return upfileSort;
	}

	public void setUpfileSort(String upfileSort) {
		this.upfileSort = upfileSort;
	}

	public String getUpfileType() {
		return upfileType;
	}

	public void setUpfileType(String upfileType) {
		this.upfileType = upfileType;
	}

	public Integer getUpfileWeight() {
		return upfileWeight;
	}

	public void setUpfileWeight(Integer upfileWeight) {
		this.upfileWeight = upfileWeight;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

}
