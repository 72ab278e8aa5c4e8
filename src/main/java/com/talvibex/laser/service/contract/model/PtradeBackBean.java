/*
 * Holds the data for one payment trade or refund as a plain serializable bean, with sequence
 * numbers, tenant and partner codes, amount, order numbers, callback addresses, participant list
 * and an extension string. It has no logic: each setter stores its argument as given and each
 * getter returns the stored reference, so null is accepted and nothing is validated or copied.
 * Java serialization of an instance also needs the participant list and its elements to be
 * serializable.
 */
package com.talvibex.laser.service.contract.model;

import com.talvibex.laser.service.contract.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 支付启动交易的时候实体
 */
public class PtradeBackBean implements Serializable{
    /**
     * Fixed serial version so serialized instances stay readable while the field set is unchanged;
     * altering fields without care can break deserialization of stored or sent copies.
     */
    private static final long serialVersionUID = -5955550164014525698L;
    //支付成功之后存储的支付编号
    private String acquireSeqno_new;
    //原组织编号
    private String acquireSeqno;
    //源支付编码
    private String ptradeSeqno;
    //租户代码
    private String tenantCode;
    //会员编码
    private String partnerCode;
    //支付金额
    private BigDecimal orderAmount;
    //支付编码
    private String ptradpdeCode;
    //支付订单号
    private String businessOrderno;
    //退款单号
    private String refundOrderno;
    /**
     * The ColumnName labels name fields for the esb layer; only the three annotated fields carry
     * one.
     */
    @ColumnName("业务类型")
    private String businessType;
    /**
     * This field, like the two after it, has no ColumnName label, unlike businessType and
     * backAmountType.
     */
    private String businessOrder;
    /**
     * The return and notify addresses are kept as plain strings, and their format is not checked
     * here.
     */
    private String paymentReturnurl;
    private String paymentNotifyurl;
    @ColumnName("退款费用分摊方式")
    private String backAmountType;
    //交易渠道
    @ColumnName("交易渠道")
    private List<PtePtradeParticipantDomain> partList;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBackAmountType() {
        return backAmountType;
    }

    public void setBackAmountType(String backAmountType) {
        this.backAmountType = backAmountType;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl;
    }

    public String getPaymentNotifyurl() {
        return paymentNotifyurl;
    }

    public void setPaymentNotifyurl(String paymentNotifyurl) {
        this.paymentNotifyurl = paymentNotifyurl;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<PtePtradeParticipantDomain> getPartList() {
        return partList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so the caller and the bean share
     * one list afterwards.
     */
    public void setPartList(List<PtePtradeParticipantDomain> partList) {
        this.partList = partList;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * Stores the BigDecimal unchanged, with no rounding, scale or sign check, and null passes
     * through.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getAcquireSeqno_new() {
        return acquireSeqno_new;
    }

    /**
     * Only the new sequence number changes, and acquireSeqno keeps its own value, so both can be
     * held at once.
     */
    public void setAcquireSeqno_new(String acquireSeqno_new) {
        this.acquireSeqno_new = acquireSeqno_new;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getRefundOrderno() {
        return refundOrderno;
    }

    public void setRefundOrderno(String refundOrderno) {
        this.refundOrderno = refundOrderno;
    }

	/**
	 * The extension field is declared after the accessors but is an ordinary instance field, so it
	 * is serialized under the same fixed serialVersionUID.
	 */
	private String extension;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
