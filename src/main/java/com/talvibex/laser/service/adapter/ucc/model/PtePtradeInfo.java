/*
 * Holds one payment trade record as a mutable bean, with codes, order amounts and fees, timestamps
 * and a list of participant domain objects, and no logic beyond getters and setters. Most string
 * setters turn null into null and trim anything else, so stored codes carry no leading or trailing
 * whitespace. Five string setters store their argument exactly as given: businessOrder,
 * businessOrderno, ptradpdeCode, fchannelClassifyCode and fundType. BigDecimal, Date, Integer and
 * list values are stored as given, with no range, scale or null checks.
 */
package com.talvibex.laser.service.adapter.ucc.model;

import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PtePtradeInfo {
    private Integer ptradeInfoId;

    private String ptradeInfoCode;

    private String partnerCode;
    
    private String tenantCode;

    private String businessOrder;

    private String businessOrderno;

    private String merchantCode;

    private String ptradeSeqno;

    private String ptradeBatchno;
    
    private String ptradpdeCode;

    private String fchannelPmodeCode;

    private String fchannelCode;

    private String paymentTecode;

    private String paymentLocation;

    private String paymentMemo;

    private String paymentOperator;

    private String opuserCode;

    private String opuserName;

    /**
     * The amount, portion, price and fee fields keep whatever BigDecimal scale the caller passes;
     * no rounding is applied, so 1.0 and 1.00 stay distinct under equals.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderPortion;

    private BigDecimal orderPrice;

    private String orderCurrency;

    private BigDecimal orderFee;

    private BigDecimal orderFee1;

    private BigDecimal orderFee5;

    private BigDecimal orderFee4;

    private BigDecimal orderFee3;

    private BigDecimal orderFee2;

    private String ptradeInfoNotstatus;

    /**
     * Date is mutable and the setters keep the caller's reference, so changing that Date object
     * later also changes the value this record holds.
     */
    private Date gmtPaySubmit;

    private Date gmtPaid;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so an unset state reads as null, not 0; no allowed values are
     * enforced here.
     */
    private Integer dataState;

    private String ptradeInfoExtension;

    private BigDecimal orderOamount;
    
    /**
     * The annotation label means channel classification code.
     */
    @ColumnName("渠道分类编码")
   	private String fchannelClassifyCode;
    /**
     * The annotation label means fund attribute.
     */
    @ColumnName("资金属性")
   	private String fundType;
    
    

    public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	/**
	 * Stored untrimmed, unlike most string fields here: " C1 " stays " C1 ". The participant class
	 * trims the same field, so values copied between the two can differ by whitespace.
	 */
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFundType() {
		return fundType;
	}

	/**
	 * Also stored untrimmed, while the participant class's setter for the same field trims.
	 */
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	public Integer getPtradeInfoId() {
        return ptradeInfoId;
    }

    public void setPtradeInfoId(Integer ptradeInfoId) {
        this.ptradeInfoId = ptradeInfoId;
    }

    public String getPtradeInfoCode() {
        return ptradeInfoCode;
    }

    public void setPtradeInfoCode(String ptradeInfoCode) {
        // Null passes through as null; otherwise String.trim removes leading and trailing
        // whitespace, so " PI001 " is stored as "PI001". Every string setter written with this
        // same null check follows the same rule.
        this.ptradeInfoCode = ptradeInfoCode == null ? null : ptradeInfoCode.trim();
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }
    
    
    
    

    public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno == null ? null : ptradeBatchno.trim();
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

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo == null ? null : paymentMemo.trim();
    }

    public String getPaymentOperator() {
        return paymentOperator;
    }

    public void setPaymentOperator(String paymentOperator) {
        this.paymentOperator = paymentOperator == null ? null : paymentOperator.trim();
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName == null ? null : opuserName.trim();
    }

    public BigDecimal getOrderAmount() {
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
        this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
    }

    public BigDecimal getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
    }

    public BigDecimal getOrderFee1() {
        return orderFee1;
    }

    public void setOrderFee1(BigDecimal orderFee1) {
        this.orderFee1 = orderFee1;
    }

    public BigDecimal getOrderFee5() {
        return orderFee5;
    }

    public void setOrderFee5(BigDecimal orderFee5) {
        this.orderFee5 = orderFee5;
    }

    public BigDecimal getOrderFee4() {
        return orderFee4;
    }

    public void setOrderFee4(BigDecimal orderFee4) {
        this.orderFee4 = orderFee4;
    }

    public BigDecimal getOrderFee3() {
        return orderFee3;
    }

    public void setOrderFee3(BigDecimal orderFee3) {
        this.orderFee3 = orderFee3;
    }

    public BigDecimal getOrderFee2() {
        return orderFee2;
    }

    public void setOrderFee2(BigDecimal orderFee2) {
        this.orderFee2 = orderFee2;
    }

    public String getPtradeInfoNotstatus() {
        return ptradeInfoNotstatus;
    }

    public void setPtradeInfoNotstatus(String ptradeInfoNotstatus) {
        this.ptradeInfoNotstatus = ptradeInfoNotstatus == null ? null : ptradeInfoNotstatus.trim();
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getPtradeInfoExtension() {
        return ptradeInfoExtension;
    }

    public void setPtradeInfoExtension(String ptradeInfoExtension) {
        this.ptradeInfoExtension = ptradeInfoExtension == null ? null : ptradeInfoExtension.trim();
    }

	public String getBusinessOrder() {
		return businessOrder;
	}

	/**
	 * No trimming here, unlike most string setters in this class.
	 */
	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	/**
	 * Stored exactly as passed, spaces included.
	 */
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}
	
	
	
	
	/**
	 * Declared after the accessors but treated like any other field: null until set.
	 */
	private List<PtePtradeParticipantDomain> participantList;

	/**
	 * Returns the same list object the setter received, so adding or removing elements through the
	 * result changes this record's participants.
	 */
	public List<PtePtradeParticipantDomain> getParticipantList() {
		return participantList;
	}

	public void setParticipantList(List<PtePtradeParticipantDomain> participantList) {
		// Keeps the caller's list reference without copying it, and accepts null or an empty list.
		this.participantList = participantList;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	/**
	 * Stored untrimmed, unlike most of the other code fields.
	 */
	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
	
	
    
	
    
}
