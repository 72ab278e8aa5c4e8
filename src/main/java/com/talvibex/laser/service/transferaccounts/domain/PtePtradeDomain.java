/*
 * Carries one PtePtrade header as a plain bean: order, member, merchant, channel and URL values, a
 * list of PtePtradeInfoDomain detail lines and a PtradeBean, each behind a getter and setter that
 * store and return the value as given. Nothing here checks, defaults, converts or links the
 * fields, so each reads null until set, and any agreement between them, such as between the
 * amounts, is left to the callers.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class PtePtradeDomain extends BaseDomain {

	/**
	 * The sequence numbers acquireSeqno, paymentSeqno and ptradeSeqno are separate strings; none
	 * of them is generated here.
	 */
	private String acquireSeqno;
	private String appId;
	private String businessOrder;
	private String businessOrderno;
	private String businessType;
	private String channelCode;
	private String channelName;
	/**
	 * extension and ptradeExtension are two separate strings with no link between them in this
	 * class.
	 */
	private String extension;
	private String fchannelPmodeCode;
	/**
	 * Both Date fields keep the caller's object by reference: a Date mutated after setGmtPaid or
	 * setGmtPaySubmit changes this bean's value too.
	 */
	private Date gmtPaid;
	private Date gmtPaySubmit;
	private String goodsClass;
	/**
	 * A String rather than a boolean, so whatever code a caller stores is passed through unparsed;
	 * the getter is getIsDuplicate, giving the bean property name isDuplicate.
	 */
	private String isDuplicate;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String merchantCode;
	private String opuserCode;
	private String opuserName;
	/**
	 * The four BigDecimal amounts are independent: orderAmount is not derived from orderPrice
	 * times orderPortion here. Compare them with compareTo, not equals, since equals also weighs
	 * scale: 10.0 and 10.00 are equal by compareTo but not by equals.
	 */
	private BigDecimal orderAmount;
	private String orderCurrency;
	private BigDecimal orderOamount;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	private String partnerCode;
	private String paymentLocation;
	private String paymentMemo;
	/**
	 * The notify and return URLs are plain strings; nothing here checks their form.
	 */
	private String paymentNotifyurl;
	private String paymentReturnurl;
	private String paymentSeqno;
	private String paymentTecode;
	/**
	 * The list is held by reference: the getter returns the very list that was set, so adding or
	 * removing items through it changes this bean, and it stays null rather than empty until set.
	 */
	private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;
	private String ptradeBatchno;
	/**
	 * Held by reference like the list; set and get pass the same PtradeBean object.
	 */
	private PtradeBean ptradeBean;
	private String ptradeExtension;
	/**
	 * A fee kept apart from orderAmount; no total including it is computed here.
	 */
	private BigDecimal ptradeFee;
	/**
	 * Integer, so it reads null until set; unboxing it into an int then throws
	 * NullPointerException.
	 */
	private Integer ptradeId;
	private String ptradeNotstatus;
	private String ptradeSeqno;
	private String ptradeType;
	/**
	 * A free String; PtradpdeEnum.TRANSFER.getCode() returns "TRANSFER", a value of the same form,
	 * but nothing here restricts the field to the enum's codes.
	 */
	private String ptradpdeCode;
	private String routerDir;
	/**
	 * The accessors are getTPaymentInfoOperator and setTPaymentInfoOperator; by the JavaBeans
	 * naming rule a name whose first two letters are capitals keeps its case, so introspection
	 * sees the property as TPaymentInfoOperator while the field is tPaymentInfoOperator, which
	 * matters to any binder that matches by name.
	 */
	private String tPaymentInfoOperator;
	private String tenantCode;

	public String getAcquireSeqno() {
		return acquireSeqno;
	}

	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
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

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public Date getGmtPaid() {
		return gmtPaid;
	}

	public void setGmtPaid(Date gmtPaid) {
		this.gmtPaid = gmtPaid;
	}

	public Date getGmtPaySubmit() {
		return gmtPaySubmit;
	}

	public void setGmtPaySubmit(Date gmtPaySubmit) {
		this.gmtPaySubmit = gmtPaySubmit;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getIsDuplicate() {
		return isDuplicate;
	}

	public void setIsDuplicate(String isDuplicate) {
		this.isDuplicate = isDuplicate;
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

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	public BigDecimal getOrderPortion() {
		return orderPortion;
	}

	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPaymentLocation() {
		return paymentLocation;
	}

	public void setPaymentLocation(String paymentLocation) {
		this.paymentLocation = paymentLocation;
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

	public String getPaymentReturnurl() {
		return paymentReturnurl;
	}

	public void setPaymentReturnurl(String paymentReturnurl) {
		this.paymentReturnurl = paymentReturnurl;
	}

	public String getPaymentSeqno() {
		return paymentSeqno;
	}

	public void setPaymentSeqno(String paymentSeqno) {
		this.paymentSeqno = paymentSeqno;
	}

	public String getPaymentTecode() {
		return paymentTecode;
	}

	public void setPaymentTecode(String paymentTecode) {
		this.paymentTecode = paymentTecode;
	}

	public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
		return ptePtradeInfoDomainList;
	}

	/**
	 * Replaces the reference outright; passing null clears the list.
	 */
	public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
		this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
	}

	public String getPtradeBatchno() {
		return ptradeBatchno;
	}

	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno;
	}

	public PtradeBean getPtradeBean() {
		return ptradeBean;
	}

	public void setPtradeBean(PtradeBean ptradeBean) {
		this.ptradeBean = ptradeBean;
	}

	public String getPtradeExtension() {
		return ptradeExtension;
	}

	public void setPtradeExtension(String ptradeExtension) {
		this.ptradeExtension = ptradeExtension;
	}

	public BigDecimal getPtradeFee() {
		return ptradeFee;
	}

	public void setPtradeFee(BigDecimal ptradeFee) {
		this.ptradeFee = ptradeFee;
	}

	public Integer getPtradeId() {
		return ptradeId;
	}

	public void setPtradeId(Integer ptradeId) {
		this.ptradeId = ptradeId;
	}

	public String getPtradeNotstatus() {
		return ptradeNotstatus;
	}

	public void setPtradeNotstatus(String ptradeNotstatus) {
		this.ptradeNotstatus = ptradeNotstatus;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}

	public String getTPaymentInfoOperator() {
		return tPaymentInfoOperator;
	}

	public void setTPaymentInfoOperator(String tPaymentInfoOperator) {
		this.tPaymentInfoOperator = tPaymentInfoOperator;
	}

	/**
	 * tenantCode also appears on PtePtradeInfoDomain and PtePtradeParticipantDomain; no code here
	 * copies it from this header to the detail lines, so each must be set on its own.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
