/*
 * Holds send and contract quantities for goods as a mutable bean. Every field is private and has a
 * plain getter and setter pair, and no setter validates, converts or defaults its value. It
 * extends BaseDomain and implements Serializable, so instances can be passed wherever those types
 * are expected and can be written by Java serialization.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GoodsSendNumBean extends BaseDomain implements Serializable{
	
	/**
	 * Fixed serialization id. Changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException, so keep it unless the serialized form is meant to
	 * change incompatibly.
	 */
	private static final long serialVersionUID = -8742134715120040153L;
	  /**
	   * The code fields keep exactly what was set, including null, empty or padded strings,
	   * because nothing in this class trims them.
	   */
	  private String contractBillcode;
	  private String tenantCode;
	  private String contractGoodsCode;

	  public String getGoodsOrigin() {
		return goodsOrigin;
	}
	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}
	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}
	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}
	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}
	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}
	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
	public BigDecimal getGoodsMoeny() {
		return goodsMoeny;
	}
	public void setGoodsMoeny(BigDecimal goodsMoeny) {
		this.goodsMoeny = goodsMoeny;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}
	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}
	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}
	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}
	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}
	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}
	public String getSendgoodsCode() {
		return sendgoodsCode;
	}
	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}
	public Integer getDataSate() {
		return dataSate;
	}
	public void setDataSate(Integer dataSate) {
		this.dataSate = dataSate;
	}
	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}
	/**
	 * Stores the caller's Date object itself, not a copy, so mutating that Date afterwards also
	 * changes what getSendgoodsGetdate returns.
	 */
	public void setSendgoodsGetdate(Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}
	public Integer getContractAppraise() {
		return contractAppraise;
	}
	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}
	/**
	 * These quantity and amount fields are declared after the accessors that use them, which Java
	 * permits. Each BigDecimal keeps the scale it was given, since no setter rounds or rescales.
	 */
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsSendweight;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal goodsCamount;
	private BigDecimal contractGoodsBoxnum;
	private String goodsOrigin;
	private BigDecimal goodsMoeny;
	private String sendgoodsGoodsCode;
	private String sendgoodsCode;
	/**
	 * Integer wrappers are used rather than int, so null can mean unset, distinct from 0.
	 */
	private Integer dataSate;
	private Date sendgoodsGetdate;
	private Integer contractAppraise;

}
