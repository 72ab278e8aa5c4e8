/*
 * Carries one settlement order record: its own code, the withdrawal code, the settlement list and
 * operation-list codes, the business operation and its amounts, the channel type and the tenant.
 * It extends BaseDomain and is Serializable. Each field is reached through a plain getter and
 * setter with no validation, so any field may be null.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a member changes that value, and older serialized forms then no longer deserialize.
 */
public class ShShsettlOrderDomain extends BaseDomain implements Serializable {

	@ColumnName("自增列")
	private Integer shsettlOrderId ;			//自增列
	@ColumnName("单号")
	private String shsettlOrderCode ;		//单号
	@ColumnName("提现单号")
	private String shsettlWithdrawCode ;		//提现单号
	/**
	 * shsettlListCode and shsettlOplistCode carry the same label, so only the field name tells
	 * them apart.
	 */
	@ColumnName("设置代码")
	private String shsettlListCode;			//设置代码
	@ColumnName("设置代码")
	private String  shsettlOplistCode;
	@ColumnName("业务代码")
	private String shsettlOplistOp;			//业务代码
	/**
	 * Stored as given; nothing in this class relates it to shsettlOplistOpamt below.
	 */
	@ColumnName("分佣")
	private BigDecimal shsettlListAmt;
	@ColumnName("业务代码流水")
	private String shsettlOplistOpnum;			//业务代码流水
	@ColumnName("业务名称")
	private String shsettlOplistOpname;		//业务名称
	@ColumnName("业务金额")
	private BigDecimal shsettlOplistOpamt;			//业务金额
	@ColumnName("业务备注")
	private String shsettlOplistOpremark;		//业务备注
	@ColumnName("渠道类型")
	private String goodsClass;
	@ColumnName("租户ID")
	private String tenantCode ;				//租户ID
	/**
	 * Plain pass-through accessors follow: getters return the stored reference and setters
	 * overwrite it without copying or checks.
	 */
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
		this.shsettlOrderCode = shsettlOrderCode;
	}

	public String getShsettlWithdrawCode() {
		return shsettlWithdrawCode;
	}

	public void setShsettlWithdrawCode(String shsettlWithdrawCode) {
		this.shsettlWithdrawCode = shsettlWithdrawCode;
	}

	public String getShsettlListCode() {
		return shsettlListCode;
	}

	public void setShsettlListCode(String shsettlListCode) {
		this.shsettlListCode = shsettlListCode;
	}

	public String getShsettlOplistCode() {
		return shsettlOplistCode;
	}

	public void setShsettlOplistCode(String shsettlOplistCode) {
		this.shsettlOplistCode = shsettlOplistCode;
	}

	public String getShsettlOplistOp() {
		return shsettlOplistOp;
	}

	public void setShsettlOplistOp(String shsettlOplistOp) {
		this.shsettlOplistOp = shsettlOplistOp;
	}

	/**
	 * Returns the stored BigDecimal; because BigDecimal is immutable, the held amount cannot be
	 * altered through the returned reference.
	 */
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
		this.shsettlOplistOpnum = shsettlOplistOpnum;
	}

	public String getShsettlOplistOpname() {
		return shsettlOplistOpname;
	}

	public void setShsettlOplistOpname(String shsettlOplistOpname) {
		this.shsettlOplistOpname = shsettlOplistOpname;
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
		this.shsettlOplistOpremark = shsettlOplistOpremark;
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

}
