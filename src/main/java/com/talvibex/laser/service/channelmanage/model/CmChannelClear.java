/*
 * Holds one clear record. It carries sequence and batch numbers, order fields with BigDecimal
 * amount, portion and price, and channel, classify and account details for two sides (the faccount
 * and exfaccount groups). It also has member codes, three Integer state fields beside dataState,
 * and a list of CmChannelReorder children. Unlike the domain classes, it implements Serializable
 * directly and extends nothing, so every field it carries is its own. Each accessor stores or
 * returns one value unchanged, and nothing computes, validates or keeps any pair of fields in
 * step.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * CmChannelClear: the properties its callers get and set.
 */
public class CmChannelClear implements Serializable {

	/**
	 * Fixed at 1L. With no superclass involved, adding a field here keeps older serialized records
	 * readable, with the new field null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer channelClearId;
	/**
	 * channelClearSeqno and channelClearOldseqno are two independent strings; setting one never
	 * fills the other, so a caller that needs both must set both.
	 */
	private String channelClearSeqno;
	private String channelClearOldseqno;
	private String cflowPprocessCode;
	private String channelClearBatchno;
	private String partnerCode;
	private String clearOrderSeqno;
	/**
	 * Date is mutable and kept by reference: after setClearOrderTime(d), d.setTime(0) also changes
	 * what getClearOrderTime returns.
	 */
	private Date clearOrderTime;
	/**
	 * orderBankseq and orderOldbankseq form a pair like the seqno fields above, with no link
	 * between them.
	 */
	private String orderBankseq;
	private String orderOldbankseq;
	private String protEtcCode;
	private String protEtcSeqno;
	private String protClearinfoSeqno;
	private String paymentOrderSeqno;
	/**
	 * dicPayType, dicActorCode, fundType and dicClearCode share names and types with
	 * CmFchannelInfoDomain, so a copy that matches properties by name carries them across.
	 */
	private String dicPayType;
	private String dicPaypdCode;
	private String ptradpdeCode;
	/**
	 * channelClearFchannel and fchannelCode are separate strings, and nothing here copies one into
	 * the other.
	 */
	private String channelClearFchannel;
	private String fchannelCode;
	private String paymentOrderMemo;
	private String fchannelPmodeCode;
	private String clearOrderCtype;
	private String protEtcInfoSeqno;
	private String businessOrderno;
	private String clearOrderSuitno;
	private String dicActorCode;
	private String exopuserCode;
	private String opuserCode;
	private String faccountIdType;
	private String fchannelClassifyCode;
	/**
	 * faccountId, together with faccountIdType above and the faccount name, branch, province,
	 * city, location and aname fields below, forms one account group. The ex-prefixed fields form
	 * a second group of the same shape, and nothing checks that either group is complete.
	 */
	private String faccountId;
	/**
	 * A free-form String with no set of allowed values enforced here.
	 */
	private String orderDc;
	/**
	 * BigDecimal equals also compares scale, so new BigDecimal("1.0").equals(new
	 * BigDecimal("1.00")) is false while compareTo returns 0. Compare amounts with compareTo. The
	 * field is null until set.
	 */
	private BigDecimal orderAmount;
	/**
	 * orderPortion and orderPrice are stored on their own, and nothing derives orderAmount from
	 * them. A record with portion 2 and price 3.50 keeps whatever amount was set, not 7.00.
	 */
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	/**
	 * A plain String beside the amounts; no currency is assumed or applied to them here.
	 */
	private String orderCurrency;
	private String fundType;
	private String dicClearCode;
	/**
	 * Spelled dicClearreqCode, unlike dicClearReqtypeCode in CmFchannelInfoDomain, so values must
	 * be mapped by hand between the two classes.
	 */
	private String dicClearreqCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState and the three state fields after it are boxed Integers that stay null until set.
	 * Unboxing an unset one, as in getChannelClearState() == 2, throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * channelClearCallstate, channelClearState and channelClearOnstate are independent; setting
	 * one changes neither the others nor dataState.
	 */
	private Integer channelClearCallstate;
	private Integer channelClearState;
	private Integer channelClearOnstate;
	/**
	 * fchannelName, fchannelLocation and fchannelClassifyName are plain strings set by the caller.
	 * Nothing here looks them up from fchannelCode or fchannelClassifyCode, so they hold whatever
	 * was last set.
	 */
	private String fchannelName;
	private String fchannelLocation;
	private String fchannelClassifyName;
	private String faccountName;
	private String faccountBranch;
	private String faccountProvince;
	private String faccountCity;
	private String faccountLocation;
	/**
	 * Each ex-prefixed field is set and read on its own, so setting faccountId leaves exfaccountId
	 * null, and the reverse holds too.
	 */
	private String exfaccountIdType;
	private String exfaccountId;
	private String exfaccountName;
	private String faccountAname;
	private String exfaccountBranch;
	private String exfaccountProvince;
	private String exfaccountCity;
	private String exfaccountLocation;
	private String exfaccountAname;
	/**
	 * A single opaque String. Nothing here parses it, so any structure inside it is up to the
	 * caller.
	 */
	private String extension;
	private String goodsClass;
	/**
	 * memberMcode and memberMname are separate from memberCode and memberName below, and all four
	 * are set independently.
	 */
	private String memberMcode;
	private String memberMname;
	/**
	 * channelName and channelCode are plain strings, not tied to fchannelCode or
	 * channelClearFchannel.
	 */
	private String channelName;
	private String channelCode;
	private String orderShowurl;
	private String paymentOldseqno;
	/**
	 * paymentSeqno and paymentOldseqno are independent of each other and of paymentOrderSeqno.
	 */
	private String paymentSeqno;
	/**
	 * Null until setCmChannelReorderList is called. The getter hands back the same list, so adding
	 * to it changes this record's children, and callers must check for null before looping.
	 */
	private List<CmChannelReorder> cmChannelReorderList;
	/**
	 * Kept by reference like the other Dates in this record.
	 */
	private Date channelAcceptDate;
	private String memberCode;
	private String memberName;

	public Integer getChannelClearId() {
		return channelClearId;
	}

	public void setChannelClearId(Integer channelClearId) {
		this.channelClearId = channelClearId;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getChannelClearOldseqno() {
		return channelClearOldseqno;
	}

	public void setChannelClearOldseqno(String channelClearOldseqno) {
		this.channelClearOldseqno = channelClearOldseqno;
	}

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getChannelClearBatchno() {
		return channelClearBatchno;
	}

	public void setChannelClearBatchno(String channelClearBatchno) {
		this.channelClearBatchno = channelClearBatchno;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public Date getClearOrderTime() {
		return clearOrderTime;
	}

	/**
	 * Accepts null, which clears the time, and no check prevents it.
	 */
	public void setClearOrderTime(Date clearOrderTime) {
		this.clearOrderTime = clearOrderTime;
	}

	public String getOrderBankseq() {
		return orderBankseq;
	}

	public void setOrderBankseq(String orderBankseq) {
		this.orderBankseq = orderBankseq;
	}

	public String getOrderOldbankseq() {
		return orderOldbankseq;
	}

	public void setOrderOldbankseq(String orderOldbankseq) {
		this.orderOldbankseq = orderOldbankseq;
	}

	public String getProtEtcCode() {
		return protEtcCode;
	}

	public void setProtEtcCode(String protEtcCode) {
		this.protEtcCode = protEtcCode;
	}

	public String getProtEtcSeqno() {
		return protEtcSeqno;
	}

	public void setProtEtcSeqno(String protEtcSeqno) {
		this.protEtcSeqno = protEtcSeqno;
	}

	public String getProtClearinfoSeqno() {
		return protClearinfoSeqno;
	}

	public void setProtClearinfoSeqno(String protClearinfoSeqno) {
		this.protClearinfoSeqno = protClearinfoSeqno;
	}

	public String getPaymentOrderSeqno() {
		return paymentOrderSeqno;
	}

	public void setPaymentOrderSeqno(String paymentOrderSeqno) {
		this.paymentOrderSeqno = paymentOrderSeqno;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getChannelClearFchannel() {
		return channelClearFchannel;
	}

	public void setChannelClearFchannel(String channelClearFchannel) {
		this.channelClearFchannel = channelClearFchannel;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}

	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getClearOrderCtype() {
		return clearOrderCtype;
	}

	public void setClearOrderCtype(String clearOrderCtype) {
		this.clearOrderCtype = clearOrderCtype;
	}

	public String getProtEtcInfoSeqno() {
		return protEtcInfoSeqno;
	}

	public void setProtEtcInfoSeqno(String protEtcInfoSeqno) {
		this.protEtcInfoSeqno = protEtcInfoSeqno;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getClearOrderSuitno() {
		return clearOrderSuitno;
	}

	public void setClearOrderSuitno(String clearOrderSuitno) {
		this.clearOrderSuitno = clearOrderSuitno;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getExopuserCode() {
		return exopuserCode;
	}

	public void setExopuserCode(String exopuserCode) {
		this.exopuserCode = exopuserCode;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getFaccountIdType() {
		return faccountIdType;
	}

	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	/**
	 * BigDecimal cannot be changed in place, so unlike the Date getters, handing out this
	 * reference lets no caller alter the record's amount.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * Accepts any BigDecimal, including null, zero or a negative value. No sign or scale rule is
	 * applied, so 10 and 10.00 are stored as given and later compare unequal with equals.
	 */
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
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

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getDicClearCode() {
		return dicClearCode;
	}

	public void setDicClearCode(String dicClearCode) {
		this.dicClearCode = dicClearCode;
	}

	public String getDicClearreqCode() {
		return dicClearreqCode;
	}

	public void setDicClearreqCode(String dicClearreqCode) {
		this.dicClearreqCode = dicClearreqCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Returns the boxed value as stored, null when unset, so assigning the result to an int throws
	 * NullPointerException.
	 */
	public Integer getChannelClearCallstate() {
		return channelClearCallstate;
	}

	public void setChannelClearCallstate(Integer channelClearCallstate) {
		this.channelClearCallstate = channelClearCallstate;
	}

	public Integer getChannelClearState() {
		return channelClearState;
	}

	public void setChannelClearState(Integer channelClearState) {
		this.channelClearState = channelClearState;
	}

	public Integer getChannelClearOnstate() {
		return channelClearOnstate;
	}

	public void setChannelClearOnstate(Integer channelClearOnstate) {
		this.channelClearOnstate = channelClearOnstate;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelLocation() {
		return fchannelLocation;
	}

	public void setFchannelLocation(String fchannelLocation) {
		this.fchannelLocation = fchannelLocation;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFaccountBranch() {
		return faccountBranch;
	}

	public void setFaccountBranch(String faccountBranch) {
		this.faccountBranch = faccountBranch;
	}

	public String getFaccountProvince() {
		return faccountProvince;
	}

	public void setFaccountProvince(String faccountProvince) {
		this.faccountProvince = faccountProvince;
	}

	public String getFaccountCity() {
		return faccountCity;
	}

	public void setFaccountCity(String faccountCity) {
		this.faccountCity = faccountCity;
	}

	public String getFaccountLocation() {
		return faccountLocation;
	}

	public void setFaccountLocation(String faccountLocation) {
		this.faccountLocation = faccountLocation;
	}

	public String getExfaccountIdType() {
		return exfaccountIdType;
	}

	public void setExfaccountIdType(String exfaccountIdType) {
		this.exfaccountIdType = exfaccountIdType;
	}

	public String getExfaccountId() {
		return exfaccountId;
	}

	public void setExfaccountId(String exfaccountId) {
		this.exfaccountId = exfaccountId;
	}

	public String getExfaccountName() {
		return exfaccountName;
	}

	public void setExfaccountName(String exfaccountName) {
		this.exfaccountName = exfaccountName;
	}

	public String getFaccountAname() {
		return faccountAname;
	}

	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}

	public String getExfaccountBranch() {
		return exfaccountBranch;
	}

	public void setExfaccountBranch(String exfaccountBranch) {
		this.exfaccountBranch = exfaccountBranch;
	}

	public String getExfaccountProvince() {
		return exfaccountProvince;
	}

	public void setExfaccountProvince(String exfaccountProvince) {
		this.exfaccountProvince = exfaccountProvince;
	}

	public String getExfaccountCity() {
		return exfaccountCity;
	}

	public void setExfaccountCity(String exfaccountCity) {
		this.exfaccountCity = exfaccountCity;
	}

	public String getExfaccountLocation() {
		return exfaccountLocation;
	}

	public void setExfaccountLocation(String exfaccountLocation) {
		this.exfaccountLocation = exfaccountLocation;
	}

	public String getExfaccountAname() {
		return exfaccountAname;
	}

	public void setExfaccountAname(String exfaccountAname) {
		this.exfaccountAname = exfaccountAname;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

	public String getPaymentOldseqno() {
		return paymentOldseqno;
	}

	public void setPaymentOldseqno(String paymentOldseqno) {
		this.paymentOldseqno = paymentOldseqno;
	}

	public String getPaymentSeqno() {
		return paymentSeqno;
	}

	public void setPaymentSeqno(String paymentSeqno) {
		this.paymentSeqno = paymentSeqno;
	}

	public List<CmChannelReorder> getCmChannelReorderList() {
		return cmChannelReorderList;
	}

	/**
	 * Stores the caller's list as is, so a later change to that list, or a null passed in, shows
	 * directly through getCmChannelReorderList.
	 */
	public void setCmChannelReorderList(List<CmChannelReorder> cmChannelReorderList) {
		this.cmChannelReorderList = cmChannelReorderList;
	}

	/**
	 * Returns the stored Date itself, so a caller that changes it changes this record.
	 */
	public Date getChannelAcceptDate() {
		return channelAcceptDate;
	}

	public void setChannelAcceptDate(Date channelAcceptDate) {
		this.channelAcceptDate = channelAcceptDate;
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
}
