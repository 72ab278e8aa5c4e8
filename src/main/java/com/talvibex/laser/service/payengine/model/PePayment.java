/*
 * Holds one payment record as a mutable bean. It has scalar columns for sequence numbers, channel,
 * partner, site, tenant and audit times, plus lists of related order, participant, reorder,
 * clearing and process records. Most String setters trim their argument and keep null as null, so
 * stored codes carry no leading or trailing spaces. The channel, goods, member, extension,
 * business order and business type setters store the value as given. List and Date setters keep
 * the caller's reference rather than a copy, and every field is a reference type that starts as
 * null, with no validation or defaulting.
 */
package com.talvibex.laser.service.payengine.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.util.Date;
import java.util.List;

/**
 * 交易数据(PePayment)实体类
 *
 */
public class PePayment {
    // 付款流水ID
    private Integer paymentId;

    // 收款合作商编码:合作方编码
    private String partnerCode;

    // 付款流水号(yyyyMMddHHmmsss+流水)
    private String paymentSeqno;

    // 获取数据流水号（之前用的流水）
    private String acquireSeqno;

    // 支付渠道编码
    private String fchannelCode;

    // 第三方渠道交易流水号
    private String ptradeSeqno;

    // 业务订单号（交易订单号）
    private String businessOrderno;

    // 订单银行流水号
    private String orderBankseq;

    // 订单老银行流水号（重新请求产生新流水时需要填写原流水号）
    private String orderOldbankseq;

    // 付款类型（sgin 扫码；直连：默认；代理；造单支付；循环支付；分期：sfenqi；代还：sdaihuan；）
    private String paymentType;

    // 付款老流水号（重新请求产生新流水时需要填写原流水号）
    private String paymentOldseqno;

    // 业务描述
    private String businessDscpt;

    // 第三方批次号（第三方交易批量处理流水号，一批次可能有多个交易流水，一般用于做市）
    private String ptradeBatchno;

    // 支付方式
    private String fchannelPmodeCode;

    // 场站编码
    private String paymentTecode;

    // 场站地址
    private String paymentLocation;

    // 操作人
    private String paymentOperator;

    // 服务器URL
    private String paymentReturnurl;

    // 租户
    private String tenantCode;

    // 创建时间
    private Date gmtCreate;

    // 修改时间
    private Date gmtModified;

    // 备注
    private String memo;

    // 返回商家展示地址
    private String orderShowurl;

    // 数据状态
    private Integer dataState;
    //扩展字段
    private String extension;
    /**
     * The channel and member fields below have no description, and their setters store values
     * untrimmed, unlike most of the payment fields above.
     */
    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;
    private String memberCode;
    private String memberName;
    /**
     * Child collections start as null, not empty, so callers must check for null before iterating
     * any of these lists.
     */
    private List<PePaymentOrder> paymentOrderList;
    private List<PePaymentParticipant> paymentParticipantList;
    private List<PePaymentReorder> paymentReorderList;
    private List<PeProtClearinfo> protClearinfoList;
    private List<PeClearOrder> clearOrderList;
    private List<PeClearResp> clearRespList;
    private List<PeCflowPprocess> cflowPprocesseList;

    /**
     * Only this field and businessOrder carry a ColumnName label; the other fields have plain line
     * comments instead.
     */
    @ColumnName("业务类型")
    private String businessType;
    

	/**
	 * Per its label, in batch order payment this holds the specific order number, while
	 * businessOrderno holds the business order number; the two are separate fields and neither is
	 * derived from the other.
	 */
	@ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String businessOrder;
    
    /**
     * Returns the value exactly as set, including any surrounding whitespace, because
     * setChannelCode does not trim.
     */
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * memberMcode/memberMname and memberCode/memberName are separate fields; each has its own
     * accessors, and setting one never changes another.
     */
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

    /**
     * Returns the live list held by this object, so adding to or removing from the returned list
     * changes this payment's list directly.
     */
    public List<PeCflowPprocess> getCflowPprocesseList() {
        return cflowPprocesseList;
    }

    /**
     * Stores the given reference; passing null clears the list, and later edits to the caller's
     * list show through here.
     */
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


	/**
	 * Keeps the caller's list rather than a copy, the same as the other list setters.
	 */
	public void setPaymentOrderList(List<PePaymentOrder> paymentOrderList) {
		this.paymentOrderList = paymentOrderList;
	}


	public List<PePaymentParticipant> getPaymentParticipantList() {
		return paymentParticipantList;
	}


	public void setPaymentParticipantList(List<PePaymentParticipant> paymentParticipantList) {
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


	/**
	 * Stored as a plain String with no parsing or trimming; any structure inside it is left to
	 * callers.
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}


	/**
     * 付款流水ID
     * @return paymentId
     */
    public Integer getPaymentId() {
        // Declared as Integer, so an unset ID reads as null rather than 0; unboxing it into an int
        // without a null check throws NullPointerException.
        return paymentId;
    }

    /**
     * 付款流水ID
     * @param paymentId
     */
    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * 收款合作商编码:合作方编码
     * @return partnerCode
     */
    public String getPartnerCode() {
        return partnerCode;
    }

    /**
     * 收款合作商编码:合作方编码
     * @param partnerCode
     */
    public void setPartnerCode(String partnerCode) {
        // Trims before storing, so " P001 " is kept as "P001"; null passes through unchanged
        // rather than becoming an empty string.
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    /**
     * 付款流水号(yyyyMMddHHmmsss+流水)
     * @return paymentSeqno
     */
    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    /**
     * 付款流水号(yyyyMMddHHmmsss+流水)
     * @param paymentSeqno
     */
    public void setPaymentSeqno(String paymentSeqno) {
        // Only trims; the documented timestamp-plus-sequence layout is not checked, so any text is
        // accepted.
        this.paymentSeqno = paymentSeqno == null ? null : paymentSeqno.trim();
    }

    /**
     * 获取数据流水号（之前用的流水）
     * @return acquireSeqno
     */
    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    /**
     * 获取数据流水号（之前用的流水）
     * @param acquireSeqno
     */
    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno == null ? null : acquireSeqno.trim();
    }

    /**
     * 支付渠道编码
     * @return fchannelCode
     */
    public String getFchannelCode() {
        return fchannelCode;
    }

    /**
     * 支付渠道编码
     * @param fchannelCode
     */
    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    /**
     * 第三方渠道交易流水号
     * @return ptradeSeqno
     */
    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    /**
     * 第三方渠道交易流水号
     * @param ptradeSeqno
     */
    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    /**
     * 业务订单号（交易订单号）
     * @return businessOrderno
     */
    public String getBusinessOrderno() {
        return businessOrderno;
    }

    /**
     * 业务订单号（交易订单号）
     * @param businessOrderno
     */
    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno == null ? null : businessOrderno.trim();
    }

    /**
     * 订单银行流水号
     * @return orderBankseq
     */
    public String getOrderBankseq() {
        return orderBankseq;
    }

    /**
     * 订单银行流水号
     * @param orderBankseq
     */
    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq == null ? null : orderBankseq.trim();
    }

    /**
     * 订单老银行流水号（重新请求产生新流水时需要填写原流水号）
     * @return orderOldbankseq
     */
    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    /**
     * 订单老银行流水号（重新请求产生新流水时需要填写原流水号）
     * @param orderOldbankseq
     */
    public void setOrderOldbankseq(String orderOldbankseq) {
        // Independent of orderBankseq: setting either one never changes the other, so both have to
        // be set explicitly.
        this.orderOldbankseq = orderOldbankseq == null ? null : orderOldbankseq.trim();
    }

    /**
     * 付款类型（sgin 扫码；直连：默认；代理；造单支付；循环支付；分期：sfenqi；代还：sdaihuan；）
     * @return paymentType
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * 付款类型（sgin 扫码；直连：默认；代理；造单支付；循环支付；分期：sfenqi；代还：sdaihuan；）
     * @param paymentType
     */
    public void setPaymentType(String paymentType) {
        // Trimmed but not checked against the listed payment types, so an unknown code is stored
        // as is.
        this.paymentType = paymentType == null ? null : paymentType.trim();
    }

    /**
     * 付款老流水号（重新请求产生新流水时需要填写原流水号）
     * @return paymentOldseqno
     */
    public String getPaymentOldseqno() {
        return paymentOldseqno;
    }

    /**
     * 付款老流水号（重新请求产生新流水时需要填写原流水号）
     * @param paymentOldseqno
     */
    public void setPaymentOldseqno(String paymentOldseqno) {
        // Like the old bank sequence, this is a separate field from paymentSeqno and is only
        // trimmed.
        this.paymentOldseqno = paymentOldseqno == null ? null : paymentOldseqno.trim();
    }

    /**
     * 业务描述
     * @return businessDscpt
     */
    public String getBusinessDscpt() {
        return businessDscpt;
    }

    /**
     * 业务描述
     * @param businessDscpt
     */
    public void setBusinessDscpt(String businessDscpt) {
        this.businessDscpt = businessDscpt == null ? null : businessDscpt.trim();
    }

    /**
     * 第三方批次号（第三方交易批量处理流水号，一批次可能有多个交易流水，一般用于做市）
     * @return ptradeBatchno
     */
    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    /**
     * 第三方批次号（第三方交易批量处理流水号，一批次可能有多个交易流水，一般用于做市）
     * @param ptradeBatchno
     */
    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno == null ? null : ptradeBatchno.trim();
    }

    /**
     * 支付方式
     * @return fchannelPmodeCode
     */
    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    /**
     * 支付方式
     * @param fchannelPmodeCode
     */
    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    /**
     * 场站编码
     * @return paymentTecode
     */
    public String getPaymentTecode() {
        return paymentTecode;
    }

    /**
     * 场站编码
     * @param paymentTecode
     */
    public void setPaymentTecode(String paymentTecode) {
        this.paymentTecode = paymentTecode == null ? null : paymentTecode.trim();
    }

    /**
     * 场站地址
     * @return paymentLocation
     */
    public String getPaymentLocation() {
        return paymentLocation;
    }

    /**
     * 场站地址
     * @param paymentLocation
     */
    public void setPaymentLocation(String paymentLocation) {
        this.paymentLocation = paymentLocation == null ? null : paymentLocation.trim();
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo == null ? null : paymentMemo.trim();
    }

    /**
     * Declared after its accessors, which Java allows; it has no description, and its setter trims
     * like the other payment fields.
     */
    private String paymentMemo;

    /**
     * 操作人
     * @return paymentOperator
     */
    public String getPaymentOperator() {
        return paymentOperator;
    }

    /**
     * 操作人
     * @param paymentOperator
     */
    public void setPaymentOperator(String paymentOperator) {
        this.paymentOperator = paymentOperator == null ? null : paymentOperator.trim();
    }

    /**
     * 服务器URL
     * @return paymentReturnurl
     */
    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    /**
     * 服务器URL
     * @param paymentReturnurl
     */
    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl == null ? null : paymentReturnurl.trim();
    }

    /**
     * 租户
     * @return tenantCode
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * 创建时间
     * @return gmtCreate
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 创建时间
     * @param gmtCreate
     */
    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date object, so mutating that Date afterwards also changes this
        // record's creation time.
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改时间
     * @return gmtModified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改时间
     * @param gmtModified
     */
    public void setGmtModified(Date gmtModified) {
        // Handles the reference the same way as setGmtCreate; neither timestamp is filled in
        // automatically by this class.
        this.gmtModified = gmtModified;
    }

    /**
     * 备注
     * @return memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     * @param memo
     */
    public void setMemo(String memo) {
        // memo and paymentMemo are separate fields; setting one leaves the other unchanged.
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 返回商家展示地址
     * @return orderShowurl
     */
    public String getOrderShowurl() {
        return orderShowurl;
    }

    /**
     * 返回商家展示地址
     * @param orderShowurl
     */
    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl == null ? null : orderShowurl.trim();
    }
    /**
     * 数据状态
     */
    public Integer getDataState() {
        // Returns null until setDataState is called, because no default state is assigned.
        return dataState;
    }

    /**
     * 数据状态
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /*
     *业务号（订单批量支付时这个是具体订单号）
    */
    public String getBusinessOrder() {
        return businessOrder;
    }
    /**
     * Unlike setBusinessOrderno, this stores the value untrimmed.
     */
    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    /*
     *业务类型
    */
    public String getBusinessType() {
        return businessType;
    }

    /**
     * Stores the value untrimmed, so a value with surrounding spaces will not equal its trimmed
     * form in comparisons.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
