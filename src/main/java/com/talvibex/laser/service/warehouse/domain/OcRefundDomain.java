/*
 * Holds a record's codes, state flags, timestamps and two child lists as a mutable bean with no
 * logic of its own. Each setter stores its argument unchecked, and each getter returns that same
 * reference, so lists and Date values are shared with the caller rather than copied. Every field
 * starts as null, including the boxed Integer ones, and nothing here fills in defaults.
 * OcRefundReDomain extends it with extra query fields.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** The OcRefund fields as a service call passes them. */
public class OcRefundDomain extends BaseDomain implements Serializable {

	/**
	 * Fixing the serial version stops Java serialization from deriving one from the class shape,
	 * so adding a field does not by itself make previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	private String tenantCode;
	private String memberBcode;
	private String channelCode;
	/**
	 * Boxed rather than int, so an unset state stays null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Integer contractType;
	private String refundCode;
	private String sendgoodsCode;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * For Java serialization to succeed, the list stored here and every element in it must be
	 * serializable at run time; the declared List type does not ensure that.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	private List<OcContractGoodsDomain> goodsList;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getContractType() {
		return contractType;
	}

	public void setContractType(Integer contractType) {
		this.contractType = contractType;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
