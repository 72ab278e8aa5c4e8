/*
 * Forms a tree: this header of order, member, channel and operator strings with two BigDecimal
 * amounts, a list of PtePtradeInfoDomain lines, and one PtradeBean that itself holds a
 * PtePtradeParticipantDomain list. Many names repeat across the levels, such as businessOrder,
 * businessOrderno, fchannelPmodeCode, merchantCode, orderAmount, orderOamount, partnerCode and
 * tenantCode, but no method here copies or compares them between levels, so callers must fill each
 * level themselves. No field is validated and every one starts null.
 */
package com.talvibex.laser.service.contract.domain.pte;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtradeDomain {
	private String acquireSeqno;
	private String businessOrder;
	private String businessOrderno;
	private String businessType;
	private String channelCode;
	private String channelName;
	private String fchannelPmodeCode;
	private String goodsClass;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String merchantCode;
	private String opuserCode;
	private String opuserName;
	/**
	 * Not derived from the info list; with lines of 40.00 and 60.00 this field stays whatever was
	 * set, not 100.00, unless a caller sums them.
	 */
	private BigDecimal orderAmount;
	/**
	 * Separate from orderAmount with no rule between them in this class; compare either with
	 * compareTo, since BigDecimal equals also weighs scale.
	 */
	private BigDecimal orderOamount;
	private String partnerCode;
	private String paymentMemo;
	private String paymentNotifyurl;
	/**
	 * The setter keeps the caller's list object itself, not a copy, so later changes to that list
	 * show through the getter; null and empty lists are both stored as given.
	 */
	private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;
	/**
	 * Also held by reference; its fchannelPmodeCode and tenantCode are separate from this class's
	 * fields of the same names.
	 */
	private PtradeBean ptradeBean;
	private String ptradeType;
	private String tenantCode;

	public String getAcquireSeqno() {
		return acquireSeqno;
	}

	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}

	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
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

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public String getPaymentNotifyurl() {
		return paymentNotifyurl;
	}

	public void setPaymentNotifyurl(String paymentNotifyurl) {
		this.paymentNotifyurl = paymentNotifyurl;
	}

	public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
		return ptePtradeInfoDomainList;
	}

	public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
		this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
	}

	public PtradeBean getPtradeBean() {
		return ptradeBean;
	}

	public void setPtradeBean(PtradeBean ptradeBean) {
		this.ptradeBean = ptradeBean;
	}

	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Declared after the methods; the position of a field in the source does not change the bean
	 * property, which still comes from getPtradpdeCode and setPtradpdeCode.
	 */
	private String ptradpdeCode;

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
}
