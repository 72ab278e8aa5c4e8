/*
 * Holds one clearing-order record as a plain mutable bean whose private fields cover identifiers
 * and sequence numbers, channel and account details under the f and exf prefixes, amounts and
 * currency, codes, and state and audit values. Every field is reached through a getter and setter
 * pair that reads or writes only that field. Most String setters trim surrounding whitespace and
 * pass null through, but the setters for faccountAname, exfaccountAname, extension and
 * businessType store their argument exactly as given. No accessor depends on another having run
 * first, and every field holds null until it is set.
 */
package com.talvibex.laser.service.payengine.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance therefore
 * starts with every field null and is filled in through the setters, in any order.
 */
public class PeClearOrder {
    /**
     * Boxed Integer rather than int, so an unassigned id reads back as null. Unboxing it into an
     * int, for example int id = getClearOrderId(), throws NullPointerException until an id has
     * been set.
     */
    private Integer clearOrderId;

    private String partnerCode;

    private String cflowPprocessCode;

    private String clearOrderSeqno;

    /**
     * Date is mutable and both accessors share the caller's object. Calling setTime on a Date
     * after passing it to setClearOrderTime also changes the time this record reports.
     */
    private Date clearOrderTime;

    private String protEtcCode;

    private String protEtcSeqno;

    private String protClearinfoSeqno;

    private String orderOldbankseq;

    private String orderBankseq;

    private String paymentTecode;

    private String paymentLocation;

    private String paymentOrderSeqno;

    private String dicPayType;

    private String dicPaypdCode;

    private String ptradpdeCode;

    private String paymentOrderMemo;

    private String clearOrderCtype;

    private String protEtcInfoSeqno;

    private String businessOrderno;

    private String clearOrderSuitno;

    private String dicActorCode;

    private String exopuserCode;

    private String opuserCode;

    private String fchannelPmodeCode;

    private String fchannelCode;

    private String fchannelName;

    private String fchannelLocation;

    private String fchannelClassifyCode;

    private String fchannelClassifyName;

    private String faccountIdType;

    /**
     * Trimmed on set, like most String fields here. For example, "  6222 " is stored as "6222",
     * but an input of only spaces becomes "" rather than null, so an absence check must test for
     * both null and empty.
     */
    private String faccountId;

    private String faccountName;
    
    /**
     * Unlike faccountName, this field's setter does no trimming. A value of " A " keeps its
     * spaces, so comparing it with the trimmed faccountName can fail on whitespace alone.
     */
    private String faccountAname;

    private String faccountBranch;

    private String faccountProvince;

    private String faccountCity;

    private String faccountLocation;

    private String exfaccountIdType;

    private String exfaccountId;

    private String exfaccountName;
    
    private String exfaccountAname;


    private String exfaccountBranch;

    private String exfaccountProvince;

    private String exfaccountCity;

    private String exfaccountLocation;

    /**
     * Stored as a trimmed free-form string. Nothing in this class limits it to a fixed set of
     * values.
     */
    private String orderDc;

    /**
     * Kept exactly as passed, with no change to scale or sign. Two amounts such as 10.0 and 10.00
     * are unequal under BigDecimal.equals, yet compareTo returns 0 for them, so comparisons of
     * amounts should use compareTo.
     */
    private BigDecimal orderAmount;
    
    /**
     * Independent of orderAmount. Neither setter derives one value from the other, so each must be
     * set explicitly and the two may differ.
     */
    private BigDecimal orderOamount;
    
    

    /**
     * The accessor's position among the field declarations has no effect. Java resolves members
     * regardless of their order in the source.
     */
    public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	/**
	 * The argument is stored by reference with no null check. Because BigDecimal is immutable,
	 * later use of the caller's variable cannot change the stored amount.
	 */
	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	/**
	 * No relation to orderPrice or orderAmount is computed here. A portion of 2 and a price of 5
	 * do not set the amount to 10; callers must set all three.
	 */
	private BigDecimal orderPortion;

    private BigDecimal orderPrice;

    private String orderCurrency;

    private String fundType;

    private String dicClearCode;

    private String dicClearreqCode;

    private String tenantCode;

    /**
     * Shares the caller's Date object in the same way as clearOrderTime. Neither this field nor
     * gmtModified is filled in automatically by this class.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String orderShowurl;

    /**
     * A boxed numeric state that is null until set. The meanings of its values are not defined in
     * this class, so callers must guard against null before unboxing.
     */
    private Integer clearOrderState;

    /**
     * Another boxed code, separate from clearOrderState. The two are set independently and nothing
     * here keeps them consistent.
     */
    private Integer dataState;

    private String paymentSeqno;

    private String paymentOldseqno;
    
    /**
     * Raw text that the setter at 162 stores without trimming. Any leading or trailing whitespace
     * in the extension value survives a round trip.
     */
    private String extension;//扩展参数
    
    /**
     * The annotation carries a label string, while access goes only through the plain getter and
     * setter. The setter at 678 stores the value untrimmed.
     */
    @ColumnName("业务类型")
    private String businessType;//业务类型
    
    @ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String businessOrder;

    
    public String getExtension() {
		return extension;
	}

	/**
	 * Stores the argument unchanged, including null, an empty string or surrounding whitespace.
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	public Integer getClearOrderId() {
        return clearOrderId;
    }

    public void setClearOrderId(Integer clearOrderId) {
        this.clearOrderId = clearOrderId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        // The null check comes first because calling trim on null throws NullPointerException, so
        // a null argument clears the field instead. The same guarded-trim pattern is repeated in
        // the String setters that follow, except where noted.
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode == null ? null : cflowPprocessCode.trim();
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno == null ? null : clearOrderSeqno.trim();
    }

    public Date getClearOrderTime() {
        return clearOrderTime;
    }

    public void setClearOrderTime(Date clearOrderTime) {
        // Keeps a reference to the caller's Date rather than a copy. Mutating that Date afterwards
        // changes this record as well.
        this.clearOrderTime = clearOrderTime;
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

    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    public void setOrderOldbankseq(String orderOldbankseq) {
        this.orderOldbankseq = orderOldbankseq == null ? null : orderOldbankseq.trim();
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq == null ? null : orderBankseq.trim();
    }

    public String getPaymentTecode() {
        return paymentTecode;
    }

    public void setPaymentTecode(String paymentTecode) {
        this.paymentTecode = paymentTecode == null ? null : paymentTecode.trim();
    }

    public String getPaymentLocation() {
        return paymentLocation;
    }

    public void setPaymentLocation(String paymentLocation) {
        this.paymentLocation = paymentLocation == null ? null : paymentLocation.trim();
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

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        this.paymentOrderMemo = paymentOrderMemo == null ? null : paymentOrderMemo.trim();
    }

    public String getClearOrderCtype() {
        return clearOrderCtype;
    }

    public void setClearOrderCtype(String clearOrderCtype) {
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
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        // Trim removes only characters at or below U+0020 at either end. " Bank Name " becomes
        // "Bank Name", and the inner space is kept.
        this.fchannelName = fchannelName == null ? null : fchannelName.trim();
    }
    


    public String getFaccountAname() {
		return faccountAname;
	}

	/**
	 * Stores the value untrimmed, unlike the neighbouring channel and account setters. Code that
	 * expects trimmed input must trim it before calling this method.
	 */
	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}
	
	

	public String getExfaccountAname() {
		return exfaccountAname;
	}

	/**
	 * Untrimmed like setFaccountAname, so the exf account names follow the same rule as the f
	 * account names.
	 */
	public void setExfaccountAname(String exfaccountAname) {
		this.exfaccountAname = exfaccountAname;
	}

	public String getFchannelLocation() {
        return fchannelLocation;
    }

    public void setFchannelLocation(String fchannelLocation) {
        this.fchannelLocation = fchannelLocation == null ? null : fchannelLocation.trim();
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName == null ? null : fchannelClassifyName.trim();
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType == null ? null : faccountIdType.trim();
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        // An id of "\t12345\n" is stored as "12345", because trim also strips tabs and newlines.
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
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
        this.exfaccountLocation = exfaccountLocation == null ? null : exfaccountLocation.trim();
    }

    public String getOrderDc() {
        return orderDc;
    }

    public void setOrderDc(String orderDc) {
        // A null argument stays null, and " D " becomes "D". No other normalisation, such as
        // changing case, is applied.
        this.orderDc = orderDc == null ? null : orderDc.trim();
    }

    public BigDecimal getOrderAmount() {
        // Returns the stored instance itself. Because BigDecimal is immutable, a caller cannot
        // change the amount through the returned reference.
        return orderAmount;
    }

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
        // The currency is only trimmed, so " usd " is stored as "usd" with its case unchanged.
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
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        // Returns the stored Date itself, so a caller that modifies the result changes this
        // record's creation time.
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
        // Only the outer whitespace goes. "  a  b " becomes "a  b", and the double space between
        // the words stays.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        // Trimmed only, with no check of the URL's format.
        this.orderShowurl = orderShowurl == null ? null : orderShowurl.trim();
    }

    public Integer getClearOrderState() {
        return clearOrderState;
    }

    public void setClearOrderState(Integer clearOrderState) {
        // Accepts any Integer, including null or a negative value. No transition rule between
        // states is enforced here.
        this.clearOrderState = clearOrderState;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        // Trimmed independently of paymentOldseqno. Setting one sequence number never copies or
        // moves the value into the other.
        this.paymentSeqno = paymentSeqno == null ? null : paymentSeqno.trim();
    }

    public String getPaymentOldseqno() {
        return paymentOldseqno;
    }

    public void setPaymentOldseqno(String paymentOldseqno) {
        this.paymentOldseqno = paymentOldseqno == null ? null : paymentOldseqno.trim();
    }

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		// No trim is applied, so a value with surrounding spaces is stored and returned exactly as
		// given.
		this.businessType = businessType;
	}

	
}
