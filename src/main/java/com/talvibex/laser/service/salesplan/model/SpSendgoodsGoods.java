/*
 * Plain mutable record with a getter and setter per property and no logic, so all fields read null
 * until set. Alongside its own sendgoodsGoodsCode, it carries the contract and goods codes of a
 * line as plain strings. It holds no references to the rows those codes name, and nothing checks
 * that they exist.
 */
package com.talvibex.laser.service.salesplan.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpSendgoodsGoods {
	/**
	 * Boxed Integer, so an unset state is null, not zero, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Both Date getters return the stored instance, so a caller's change to the returned Date
	 * changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsGoodsCode;
	private String tenantCode;
	private Integer sendgoodsGoodsId;
	/**
	 * contractBillcode and contractNbbillcode are separate strings, and nothing here keeps them in
	 * step.
	 */
	private String contractBillcode;
	private String contractGoodsCode;
	private String contractNbbillcode;
	/**
	 * goodsCode and goodsNo share their names and String type with SpScontractGoods, so values
	 * copy across by property name without conversion.
	 */
	private String goodsCode;
	private String goodsContract;
	private String goodsMaterial;
	private String goodsNo;
	/**
	 * Only goodsSpec4 is present here, while SpScontractGoods holds goodsSpec and goodsSpec5, so
	 * copying by property name between the two carries none of these across.
	 */
	private String goodsSpec4;
	private String memberBcode;
	private String memberCcode;
	private String packageCode;
	private String sendgoodsCode;
	/**
	 * Any scale and sign are accepted. Compare with compareTo, since equals also compares scale
	 * (3.0 versus 3.00).
	 */
	private BigDecimal sendgoodsGoodsCamount;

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

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsGoodsId() {
		return sendgoodsGoodsId;
	}

	public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
		this.sendgoodsGoodsId = sendgoodsGoodsId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}
}
