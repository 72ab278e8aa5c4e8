/*
 * Holds one user goods record of the lottery service as plain fields, each with a getter and
 * setter and no logic. Every field starts null until it is set.
 */
package com.talvibex.laser.service.lt.model;

import java.util.Date;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtuserGoods {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Has the same name and String type as the goods code field of LtLtinfoGoods.
	 */
	private String ltinfoGoodsCode;
	/**
	 * This record's own code, while ltuserGoodsId below is its Integer id.
	 */
	private String ltuserGoodsCode;
	private Integer ltuserGoodsId;
	/**
	 * memberBcode and memberBname also appear in LtLtuserList, where memberCode and memberName sit
	 * beside them; this class has only this pair.
	 */
	private String memberBcode;
	private String memberBname;
	private String memo;
	private String tenantCode;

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

	public String getLtinfoGoodsCode() {
		return ltinfoGoodsCode;
	}

	public void setLtinfoGoodsCode(String ltinfoGoodsCode) {
		this.ltinfoGoodsCode = ltinfoGoodsCode;
	}

	public String getLtuserGoodsCode() {
		return ltuserGoodsCode;
	}

	public void setLtuserGoodsCode(String ltuserGoodsCode) {
		this.ltuserGoodsCode = ltuserGoodsCode;
	}

	public Integer getLtuserGoodsId() {
		return ltuserGoodsId;
	}

	public void setLtuserGoodsId(Integer ltuserGoodsId) {
		this.ltuserGoodsId = ltuserGoodsId;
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
