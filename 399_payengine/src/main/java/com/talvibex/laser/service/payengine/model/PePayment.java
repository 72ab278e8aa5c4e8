/*
 * Holds one payment record as a mutable bean: scalar columns such as sequence numbers, channel and
 * tenant codes, timestamps and a data state, plus lists of related child records that are attached
 * separately. Callers fill it through setters and read it back through getters. No method calls
 * another, and nothing is computed or checked beyond trimming. Most String setters strip leading
 * and trailing whitespace and pass null through, while the Date, Integer, List and businessType
 * setters store the argument as given. Every field starts as null, including the lists, so readers
 * must handle null until a setter has run.
 */
package com.talvibex.laser.service.payengine.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.util.Date;
import java.util.List;

public class PePayment {
    /**
     * Integer rather than int, so null can stand for an id not yet assigned; setPaymentId stores
     * it unchanged.
     */
    private Integer paymentId;

    private String partnerCode;

    private String paymentSeqno;

    private String acquireSeqno;

    private String fchannelCode;

    private String ptradeSeqno;

    private String businessOrderno;

    private String orderBankseq;

    private String orderOldbankseq;

    private String paymentType;

    private String paymentOldseqno;

    private String businessDscpt;

    private String ptradeBatchno;

    private String fchannelPmodeCode;

    private String paymentTecode;

    private String paymentLocation;

    private String paymentMemo;

    private String paymentOperator;

    private String paymentReturnurl;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String orderShowurl;

	/**
	 * Stored untrimmed and unchecked; the values it may take are not defined in this class.
	 */
	private Integer dataState;
	
	private String extension;//附加json内容
	/**
	 * The child lists are held by reference: each setter keeps the caller's list and each getter
	 * hands that same list back, so adding to a returned list changes this payment's list.
	 */
	private List<PePaymentOrder> paymentOrderList;	// 订单与支付关系
	private List<PePaymentParticipant> paymentParticipantList;	// 支付分账明细
	private List<PePaymentReorder> paymentReorderList;

	/**
	 * These four lists follow the same null-by-default, shared-reference rule as the lists above,
	 * and no method here fills them or ties them to the scalar fields.
	 */
	private List<PeProtClearinfo> protClearinfoList;
	private List<PeClearOrder> clearOrderList;
	private List<PeClearResp> clearRespList;
	private List<PeCflowPprocess> cflowPprocesseList;
	
	@ColumnName("业务类型")
	private String businessType;//业务类型
	@ColumnName("业务号（订单批量支付时这个是具体订单号）")
	private String businessOrder;//业务号 
	/**
	 * Returns the stored list itself, not a copy, and returns null until setCflowPprocesseList has
	 * been called.
	 */
	public List<PeCflowPprocess> getCflowPprocesseList() {
		return cflowPprocesseList;
	}

	public void setCflowPprocesseList(List<PeCflowPprocess> cflowPprocesseList) {
		this.cflowPprocesseList = cflowPprocesseList;
	}
	

	public List<PeClearResp> getClearRespList() {
		return clearRespList;
	}

	public void setClearRespList(List<PeClearResp> clearRespList) {
		this.clearRespList = clearRespList;
	}
	

	public List<PeClearOrder> getClearOrderList() {
		return clearOrderList;
	}

	public void setClearOrderList(List<PeClearOrder> clearOrderList) {
		this.clearOrderList = clearOrderList;
	}
	

	public List<PeProtClearinfo> getProtClearinfoList() {
		return protClearinfoList;
	}

	public void setProtClearinfoList(List<PeProtClearinfo> protClearinfoList) {
		this.protClearinfoList = protClearinfoList;
	}
	

	public List<PePaymentOrder> getPaymentOrderList() {
		return paymentOrderList;
	}

	public void setPaymentOrderList(List<PePaymentOrder> paymentOrderList) {
		this.paymentOrderList = paymentOrderList;
	}
	

	public List<PePaymentParticipant> getPaymentParticipantList() {
		return paymentParticipantList;
	}

	public void setPaymentParticipantList(
			List<PePaymentParticipant> paymentParticipantList) {
		this.paymentParticipantList = paymentParticipantList;
	}
	

	public List<PePaymentReorder> getPaymentReorderList() {
		return paymentReorderList;
	}

	public void setPaymentReorderList(List<PePaymentReorder> paymentReorderList) {
		this.paymentReorderList = paymentReorderList;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Both id accessors pass the value straight through, and null is allowed.
	 */
	public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    /**
     * Trims on write: " P001 " is stored as "P001", a string of only spaces becomes "", and null
     * stays null. The other trimming setters below follow the same rule, so compare lookups
     * against the trimmed form.
     */
    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno == null ? null : paymentSeqno.trim();
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno == null ? null : acquireSeqno.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno == null ? null : businessOrderno.trim();
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq == null ? null : orderBankseq.trim();
    }

    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    public void setOrderOldbankseq(String orderOldbankseq) {
        this.orderOldbankseq = orderOldbankseq == null ? null : orderOldbankseq.trim();
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType == null ? null : paymentType.trim();
    }

    public String getPaymentOldseqno() {
        return paymentOldseqno;
    }

    public void setPaymentOldseqno(String paymentOldseqno) {
        this.paymentOldseqno = paymentOldseqno == null ? null : paymentOldseqno.trim();
    }

    public String getBusinessDscpt() {
        return businessDscpt;
    }

    public void setBusinessDscpt(String businessDscpt) {
        this.businessDscpt = businessDscpt == null ? null : businessDscpt.trim();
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

    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    /**
     * The return URL is trimmed like the codes above but is not otherwise validated.
     */
    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl == null ? null : paymentReturnurl.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * The Date accessors share the caller's Date object, so calling setTime on it later also
     * changes this record's timestamp.
     */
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

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl == null ? null : orderShowurl.trim();
    }

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getBusinessType() {
		return businessType;
	}

	/**
	 * Unlike most String setters in this class, this one does not trim, so " X " is kept with its
	 * spaces.
	 */
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}




   
}
