/*
 * Plain mutable bean for channel clear data: sequence numbers and codes, order time, amount,
 * portion, price and currency, two groups of account fields (unprefixed and ex-prefixed), integer
 * state flags, create and modify times, and a free-form extension string. Each private field has
 * one getter and one setter, and the class has no other logic. String setters trim leading and
 * trailing whitespace and pass null through, except setChannelClearOldseqno, setFaccountAname,
 * setExfaccountAname and setExtension, which store the argument unchanged. Date, BigDecimal and
 * Integer setters store the reference they receive.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null; no field is
 * primitive, so nothing defaults to zero or false.
 */
public class CmChannelClear {
    /**
     * Boxed id: unboxing it into an int while it is still null throws NullPointerException.
     */
    private Integer channelClearId;

    private String channelClearSeqno;
    /**
     * Pairs with channelClearSeqno but is stored untrimmed: passing " A1" to both setters leaves
     * "A1" in channelClearSeqno and " A1" here.
     */
    private String channelClearOldseqno;

    private String cflowPprocessCode;

    private String channelClearBatchno;

    private String partnerCode;

    private String clearOrderSeqno;

    /**
     * Holds the caller's Date reference, not a copy, so changing that Date object afterwards also
     * changes this field.
     */
    private Date clearOrderTime;

    private String orderBankseq;

    private String orderOldbankseq;

    private String protEtcCode;

    private String protEtcSeqno;

    private String protClearinfoSeqno;

    private String paymentOrderSeqno;

    private String dicPayType;

    private String dicPaypdCode;

    private String ptradpdeCode;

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

    private String faccountId;

    private String orderDc;

    /**
     * Kept exactly as passed, with no rounding or scale change; BigDecimal.equals treats 10.0 and
     * 10.00 as different, while compareTo treats them as equal.
     */
    private BigDecimal orderAmount;

    /**
     * No relation between portion, price and amount is computed or checked here, and each is set
     * on its own.
     */
    private BigDecimal orderPortion;

    private BigDecimal orderPrice;

    private String orderCurrency;

    private String fundType;

    private String dicClearCode;

    private String dicClearreqCode;

    private String tenantCode;

    /**
     * Creation time is kept as a mutable Date reference; see clearOrderTime for what that means to
     * callers.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String orderShowurl;

    /**
     * State fields are boxed Integers with no range check, so any int or null is accepted, and
     * null is the starting value.
     */
    private Integer dataState;

    private Integer channelClearCallstate;

    private Integer channelClearState;

    private Integer channelClearOnstate;

    private String fchannelName;

    private String fchannelLocation;

    /**
     * Set independently of fchannelClassifyCode, and this class does not keep the code and name in
     * step.
     */
    private String fchannelClassifyName;

    private String faccountName;
    /**
     * Set without trimming, unlike faccountName above it.
     */
    private String faccountAname;

    private String faccountBranch;

    private String faccountProvince;

    private String faccountCity;

    private String faccountLocation;

    private String exfaccountIdType;

    private String exfaccountId;

    private String exfaccountName;
    /**
     * Set without trimming, unlike exfaccountName above it.
     */
    private String exfaccountAname;

    private String exfaccountBranch;

    private String exfaccountProvince;

    private String exfaccountCity;

    private String exfaccountLocation;

    private String paymentSeqno;

    private String paymentOldseqno;

    /**
     * Free-form text stored as given; this class neither trims nor parses it.
     */
    private String extension;

    /**
     * Same reference semantics as clearOrderTime: the setter keeps the caller's Date object.
     */
    private Date channelAcceptDate;

    public Date getChannelAcceptDate() {
        // Returns the stored Date itself, so a caller that mutates the result changes this
        // object's value too.
        return channelAcceptDate;
    }

    public void setChannelAcceptDate(Date channelAcceptDate) {
        this.channelAcceptDate = channelAcceptDate;
    }

    public Integer getChannelClearId() {
        // Returns null until setChannelClearId is called.
        return channelClearId;
    }

    public void setChannelClearId(Integer channelClearId) {
        this.channelClearId = channelClearId;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        // Trims leading and trailing whitespace and keeps null as null: "  CL001 " becomes
        // "CL001", but "   " becomes the empty string, not null, so an empty check is still needed
        // after setting.
        this.channelClearSeqno = channelClearSeqno == null ? null : channelClearSeqno.trim();
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        // Follows the same trim-or-null rule as setChannelClearSeqno.
        this.cflowPprocessCode = cflowPprocessCode == null ? null : cflowPprocessCode.trim();
    }

    public String getChannelClearBatchno() {
        return channelClearBatchno;
    }

    public void setChannelClearBatchno(String channelClearBatchno) {
        this.channelClearBatchno = channelClearBatchno == null ? null : channelClearBatchno.trim();
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        // Only the ends are trimmed and inner spaces stay, so " CO 01 " is stored as "CO 01".
        this.clearOrderSeqno = clearOrderSeqno == null ? null : clearOrderSeqno.trim();
    }

    public Date getClearOrderTime() {
        return clearOrderTime;
    }

    public void setClearOrderTime(Date clearOrderTime) {
        // Stores the reference as given, and null clears the field.
        this.clearOrderTime = clearOrderTime;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        // String.trim drops every leading and trailing char at or below U+0020, so tabs and line
        // breaks go too: B99 with a leading tab and a trailing newline is stored as B99.
        this.orderBankseq = orderBankseq == null ? null : orderBankseq.trim();
    }

    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    public void setOrderOldbankseq(String orderOldbankseq) {
        this.orderOldbankseq = orderOldbankseq == null ? null : orderOldbankseq.trim();
    }

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode == null ? null : protEtcCode.trim();
    }

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno == null ? null : protEtcSeqno.trim();
    }

    public String getProtClearinfoSeqno() {
        return protClearinfoSeqno;
    }

    public void setProtClearinfoSeqno(String protClearinfoSeqno) {
        this.protClearinfoSeqno = protClearinfoSeqno == null ? null : protClearinfoSeqno.trim();
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno == null ? null : paymentOrderSeqno.trim();
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        // Trimmed like the identifiers, and no check limits it to a known set of codes.
        this.dicPayType = dicPayType == null ? null : dicPayType.trim();
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode == null ? null : dicPaypdCode.trim();
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode == null ? null : ptradpdeCode.trim();
    }

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel == null ? null : channelClearFchannel.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        this.paymentOrderMemo = paymentOrderMemo == null ? null : paymentOrderMemo.trim();
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    public String getClearOrderCtype() {
        return clearOrderCtype;
    }

    public void setClearOrderCtype(String clearOrderCtype) {
        // Trimmed only; an empty string left after trimming is kept, not turned into null.
        this.clearOrderCtype = clearOrderCtype == null ? null : clearOrderCtype.trim();
    }

    public String getProtEtcInfoSeqno() {
        return protEtcInfoSeqno;
    }

    public void setProtEtcInfoSeqno(String protEtcInfoSeqno) {
        this.protEtcInfoSeqno = protEtcInfoSeqno == null ? null : protEtcInfoSeqno.trim();
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        // Trimmed like the other identifiers, so two inputs differing only in outer whitespace end
        // up equal here.
        this.businessOrderno = businessOrderno == null ? null : businessOrderno.trim();
    }

    public String getClearOrderSuitno() {
        return clearOrderSuitno;
    }

    public void setClearOrderSuitno(String clearOrderSuitno) {
        this.clearOrderSuitno = clearOrderSuitno == null ? null : clearOrderSuitno.trim();
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode == null ? null : dicActorCode.trim();
    }

    public String getExopuserCode() {
        return exopuserCode;
    }

    public void setExopuserCode(String exopuserCode) {
        this.exopuserCode = exopuserCode == null ? null : exopuserCode.trim();
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        // setOpuserCode and setExopuserCode are independent, and both trim.
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType == null ? null : faccountIdType.trim();
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        // A value of spaces only is stored as an empty string, so getFaccountId can return "" as
        // well as null.
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getOrderDc() {
        return orderDc;
    }

    public void setOrderDc(String orderDc) {
        this.orderDc = orderDc == null ? null : orderDc.trim();
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        // No null or sign check: negative, zero and null amounts are all stored.
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        // Stored as passed, and nothing here derives it from orderAmount or orderPrice.
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        // Stored as passed with its own scale, so 1.5 and 1.50 stay distinct under equals.
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        // Trimmed but not case-folded or validated, so " abc " is stored as "abc".
        this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType == null ? null : fundType.trim();
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        // Trimmed, with no link enforced to dicClearreqCode.
        this.dicClearCode = dicClearCode == null ? null : dicClearCode.trim();
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode == null ? null : dicClearreqCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the rest; null stays null, so a missing tenant is still visible as null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Kept as given; nothing here sets it automatically, so it stays null unless a caller
        // supplies it.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Like gmtCreate, it is not updated by other setters, so changing a field does not touch
        // this time.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Trim affects only the ends, so line breaks inside a multi-line memo are kept.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        // The whole string is trimmed, and its content is not checked.
        this.orderShowurl = orderShowurl == null ? null : orderShowurl.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer including null; reading it through an int variable unboxes it and
        // throws if it is null.
        this.dataState = dataState;
    }

    public Integer getChannelClearCallstate() {
        return channelClearCallstate;
    }

    public void setChannelClearCallstate(Integer channelClearCallstate) {
        // No check ties this value to channelClearState or channelClearOnstate, and each of the
        // three is set independently.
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
        // Trimmed, and the name is not derived from fchannelCode.
        this.fchannelName = fchannelName == null ? null : fchannelName.trim();
    }

    public String getFchannelLocation() {
        return fchannelLocation;
    }

    public void setFchannelLocation(String fchannelLocation) {
        this.fchannelLocation = fchannelLocation == null ? null : fchannelLocation.trim();
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName == null ? null : fchannelClassifyName.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        // Trims, while setFaccountAname leaves its value as given, so " X " stays " X " there.
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch == null ? null : faccountBranch.trim();
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince == null ? null : faccountProvince.trim();
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        // Trimmed; province, city and location are separate fields, and no combined form is built
        // here.
        this.faccountCity = faccountCity == null ? null : faccountCity.trim();
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation == null ? null : faccountLocation.trim();
    }

    public String getExfaccountIdType() {
        return exfaccountIdType;
    }

    public void setExfaccountIdType(String exfaccountIdType) {
        this.exfaccountIdType = exfaccountIdType == null ? null : exfaccountIdType.trim();
    }

    public String getExfaccountId() {
        return exfaccountId;
    }

    public void setExfaccountId(String exfaccountId) {
        this.exfaccountId = exfaccountId == null ? null : exfaccountId.trim();
    }

    public String getExfaccountName() {
        return exfaccountName;
    }

    public void setExfaccountName(String exfaccountName) {
        // Trimmed, while setExfaccountAname further down does not trim.
        this.exfaccountName = exfaccountName == null ? null : exfaccountName.trim();
    }

    public String getExfaccountBranch() {
        return exfaccountBranch;
    }

    public void setExfaccountBranch(String exfaccountBranch) {
        this.exfaccountBranch = exfaccountBranch == null ? null : exfaccountBranch.trim();
    }

    public String getExfaccountProvince() {
        return exfaccountProvince;
    }

    public void setExfaccountProvince(String exfaccountProvince) {
        this.exfaccountProvince = exfaccountProvince == null ? null : exfaccountProvince.trim();
    }

    public String getExfaccountCity() {
        return exfaccountCity;
    }

    public void setExfaccountCity(String exfaccountCity) {
        this.exfaccountCity = exfaccountCity == null ? null : exfaccountCity.trim();
    }

    public String getExfaccountLocation() {
        return exfaccountLocation;
    }

    public void setExfaccountLocation(String exfaccountLocation) {
        // Trimmed like the other ex-prefixed account setters except setExfaccountAname.
        this.exfaccountLocation = exfaccountLocation == null ? null : exfaccountLocation.trim();
    }

    public String getPaymentSeqno() {
        return this.paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        // Same trim-or-null rule, and paymentOldseqno below follows it too, unlike
        // channelClearOldseqno.
        this.paymentSeqno = paymentSeqno == null ? null : paymentSeqno.trim();
    }

    public String getPaymentOldseqno() {
        return this.paymentOldseqno;
    }

    public void setPaymentOldseqno(String paymentOldseqno) {
        this.paymentOldseqno = paymentOldseqno == null ? null : paymentOldseqno.trim();
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        // Stored without trimming, so leading or trailing whitespace in the extension is kept.
        this.extension = extension;
    }

	/**
	 * @return the channelClearOldseqno
	 */
	public String getChannelClearOldseqno() {
		// Returns the value exactly as stored, which may carry outer whitespace since its setter
		// does not trim.
		return channelClearOldseqno;
	}

	/**
	 * @param channelClearOldseqno the channelClearOldseqno to set
	 */
	public void setChannelClearOldseqno(String channelClearOldseqno) {
		// No trim, unlike setChannelClearSeqno, so null and blank values are stored unchanged.
		this.channelClearOldseqno = channelClearOldseqno;
	}

	public String getFaccountAname() {
		return faccountAname;
	}

	public void setFaccountAname(String faccountAname) {
		// No trim: whitespace around the value is kept as given.
		this.faccountAname = faccountAname;
	}

	public String getExfaccountAname() {
		return exfaccountAname;
	}

	public void setExfaccountAname(String exfaccountAname) {
		// No trim, matching setFaccountAname rather than setExfaccountName.
		this.exfaccountAname = exfaccountAname;
	}

	
}
