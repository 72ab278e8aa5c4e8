/*
 * Holds one settlement order row as a plain bean: a withdrawal code, a settlement list code,
 * operation-list details with their amount, a goods class, create and modify times, a memo, a data
 * state and a tenant code. Each String setter trims leading and trailing whitespace and passes
 * null through unchanged. The BigDecimal, Date and Integer setters store their argument as given.
 * A code read back can therefore differ from the one passed in by its surrounding spaces.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;
import java.util.Date;

public class ShShsettlOrder {
    private Integer shsettlOrderId;

    private String shsettlOrderCode;

    /**
     * Same name as the withdrawal code on the withdrawal domain, but this setter trims while that
     * one does not, so " W1" set on both reads back as "W1" here and " W1" there.
     */
    private String shsettlWithdrawCode;

    private String shsettlListCode;

    private String shsettlOplistCode;

    private String shsettlOplistOp;

    /**
     * shsettlListAmt and shsettlOplistOpamt are separate BigDecimals stored untouched, with no
     * rule here tying one to the other.
     */
    private BigDecimal shsettlListAmt;

    private String shsettlOplistOpnum;

    private String shsettlOplistOpname;

    private BigDecimal shsettlOplistOpamt;

    private String shsettlOplistOpremark;

    private String goodsClass;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Boxed Integer, null until set rather than 0.
     */
    private Integer dataState;

    private String tenantCode;

	public Integer getShsettlOrderId() {
		return shsettlOrderId;
	}

	public void setShsettlOrderId(Integer shsettlOrderId) {
		this.shsettlOrderId = shsettlOrderId;
	}

	public String getShsettlOrderCode() {
		return shsettlOrderCode;
	}

	public void setShsettlOrderCode(String shsettlOrderCode) {
		// Null is passed through instead of calling trim on it, so a null code causes no
		// exception; " SO01 " is stored as "SO01".
		this.shsettlOrderCode = shsettlOrderCode == null ? null : shsettlOrderCode.trim();
	}

	public String getShsettlWithdrawCode() {
		return shsettlWithdrawCode;
	}

	public void setShsettlWithdrawCode(String shsettlWithdrawCode) {
		this.shsettlWithdrawCode = shsettlWithdrawCode == null ? null : shsettlWithdrawCode.trim();
	}

	public String getShsettlListCode() {
		return shsettlListCode;
	}

	public void setShsettlListCode(String shsettlListCode) {
		this.shsettlListCode = shsettlListCode == null ? null : shsettlListCode.trim();
	}

	public String getShsettlOplistCode() {
		return shsettlOplistCode;
	}

	public void setShsettlOplistCode(String shsettlOplistCode) {
		this.shsettlOplistCode = shsettlOplistCode == null ? null : shsettlOplistCode.trim();
	}

	public String getShsettlOplistOp() {
		return shsettlOplistOp;
	}

	public void setShsettlOplistOp(String shsettlOplistOp) {
		this.shsettlOplistOp = shsettlOplistOp == null ? null : shsettlOplistOp.trim();
	}

	public BigDecimal getShsettlListAmt() {
		return shsettlListAmt;
	}

	public void setShsettlListAmt(BigDecimal shsettlListAmt) {
		this.shsettlListAmt = shsettlListAmt;
	}

	public String getShsettlOplistOpnum() {
		return shsettlOplistOpnum;
	}

	public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
		this.shsettlOplistOpnum = shsettlOplistOpnum == null ? null : shsettlOplistOpnum.trim();
	}

	public String getShsettlOplistOpname() {
		return shsettlOplistOpname;
	}

	public void setShsettlOplistOpname(String shsettlOplistOpname) {
		this.shsettlOplistOpname = shsettlOplistOpname == null ? null : shsettlOplistOpname.trim();
	}

	public BigDecimal getShsettlOplistOpamt() {
		return shsettlOplistOpamt;
	}

	public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
		this.shsettlOplistOpamt = shsettlOplistOpamt;
	}

	public String getShsettlOplistOpremark() {
		return shsettlOplistOpremark;
	}

	public void setShsettlOplistOpremark(String shsettlOplistOpremark) {
		this.shsettlOplistOpremark = shsettlOplistOpremark == null ? null : shsettlOplistOpremark.trim();
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The Date is stored by reference, as in setGmtModified below.
	 */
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
		// The memo is trimmed like the codes, so leading spaces in a note are lost when it is set.
		this.memo = memo == null ? null : memo.trim();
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
		// The tenant code is trimmed here, while the withdrawal domain stores its tenantCode
		// untrimmed.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

}
