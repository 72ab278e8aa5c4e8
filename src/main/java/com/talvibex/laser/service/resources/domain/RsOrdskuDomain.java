/*
 * Holds one record of a member waiting for a SKU: its own id, code and date; the goods and SKU it
 * concerns; the member and B member; the user who made it; a dataState; and the tenant. Each field
 * has one getter that returns it and one setter that overwrites it, with no checks. The state
 * changes only when a caller calls setDataState. RsOrdskuReDomain inherits these fields unchanged.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * An arrival notice of a SKU: a member waits for the SKU (goodsNo) to come back in stock;
 * rs.RsOrdsku.sendOrdSkuByStock sends the waiting ones (dataState 0) and marks them sent (1).
 */
public class RsOrdskuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ordskuId;

	private String ordskuCode;

	/**
	 * ordskuDate is stored and returned as the same Date object, so a caller that mutates the
	 * returned value changes the record's date too.
	 */
	private Date ordskuDate;

	/**
	 * goodsNo and skuNo sit next to goodsCode and skuCode, and nothing here keeps a number and its
	 * code in step.
	 */
	private String goodsNo;

	private String goodsCode;

	private String goodsName;

	private String skuNo;

	private String skuCode;

	private String skuName;

	private String memberCode;

	private String memberName;

	/**
	 * memberBcode and memberBname form a second member pair, separate from memberCode and
	 * memberName. Neither is filled from the other.
	 */
	private String memberBcode;

	private String memberBname;

	private String userCode;

	private String userName;

	/**
	 * dataState is a boxed Integer and is null until set. Test it with equals, for example
	 * Integer.valueOf(0).equals(getDataState()), which is false rather than throwing when the
	 * field is null.
	 */
	private Integer dataState;

	private String tenantCode;

	public Integer getOrdskuId() {
		return ordskuId;
	}

	public void setOrdskuId(Integer ordskuId) {
		this.ordskuId = ordskuId;
	}

	public String getOrdskuCode() {
		return ordskuCode;
	}

	public void setOrdskuCode(String ordskuCode) {
		this.ordskuCode = ordskuCode;
	}

	public Date getOrdskuDate() {
		return ordskuDate;
	}

	public void setOrdskuDate(Date ordskuDate) {
		this.ordskuDate = ordskuDate;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
