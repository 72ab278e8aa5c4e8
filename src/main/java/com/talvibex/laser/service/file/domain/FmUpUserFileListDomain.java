/*
 * Holds one detail row of a user upload as a mutable bean, with two numbering variants, a text
 * payload, two error strings and a data state, and ties it to its parent upload by an
 * upuserfileCode field that FmUpUserFileDomain also carries; every accessor is a plain get or set
 * with no checks.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 上传明细
 */
public class FmUpUserFileListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 463182498200718962L;

	private Integer upuserfileListId;
	private String upuserfileListCode;
	/**
	 * Same field name as FmUpUserFileDomain.upuserfileCode; matching details to a parent by this
	 * value works only when both sides are set to the same string.
	 */
	private String upuserfileCode;
	/**
	 * Three numbering Strings side by side (upuserfileListNo, No1, No2); this class neither orders
	 * nor compares them.
	 */
	private String upuserfileListNo;
	private String upuserfileListNo1;
	private String upuserfileListNo2;
	/**
	 * Stored as a raw String; no parsing happens in this class.
	 */
	private String upuserfileListJson;
	/**
	 * Two independent error Strings; setting one leaves the other untouched, so clearing an error
	 * means setting both.
	 */
	private String upuserfileError;
	private String upuserfileError1;
	private String memberCode;
	private String goodsClass;
	private String tenantCode;
	private String memo;
	/**
	 * Unlike FmUpUserFileDomain, this base class declares dataState itself, which is why
	 * FmUpUserFileListReDomain adds only the two dates.
	 */
	private Integer dataState;

	public Integer getUpuserfileListId() {
		return upuserfileListId;
	}

	public void setUpuserfileListId(Integer upuserfileListId) {
		this.upuserfileListId = upuserfileListId;
	}

	public String getUpuserfileListCode() {
		return upuserfileListCode;
	}

	public void setUpuserfileListCode(String upuserfileListCode) {
		this.upuserfileListCode = upuserfileListCode;
	}

	public String getUpuserfileCode() {
		return upuserfileCode;
	}

	public void setUpuserfileCode(String upuserfileCode) {
		this.upuserfileCode = upuserfileCode;
	}

	public String getUpuserfileListNo() {
		return upuserfileListNo;
	}

	public void setUpuserfileListNo(String upuserfileListNo) {
		this.upuserfileListNo = upuserfileListNo;
	}

	public String getUpuserfileListNo1() {
		return upuserfileListNo1;
	}

	public void setUpuserfileListNo1(String upuserfileListNo1) {
		this.upuserfileListNo1 = upuserfileListNo1;
	}

	public String getUpuserfileListNo2() {
		return upuserfileListNo2;
	}

	public void setUpuserfileListNo2(String upuserfileListNo2) {
		this.upuserfileListNo2 = upuserfileListNo2;
	}

	public String getUpuserfileListJson() {
		return upuserfileListJson;
	}

	public void setUpuserfileListJson(String upuserfileListJson) {
		this.upuserfileListJson = upuserfileListJson;
	}

	public String getUpuserfileError() {
		return upuserfileError;
	}

	public void setUpuserfileError(String upuserfileError) {
		this.upuserfileError = upuserfileError;
	}

	public String getUpuserfileError1() {
		return upuserfileError1;
	}

	public void setUpuserfileError1(String upuserfileError1) {
		this.upuserfileError1 = upuserfileError1;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

}
