/*
 * Holds the fields of a refund against a payment trade: the refund order number, a refund cost
 * split mode, amounts, URLs and the participant list. Every accessor only reads or writes its own
 * field, with no validation, defaulting or derivation, so each value stays null until a caller
 * sets it.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PtradeBackBean implements Serializable {
   /**
    * Fixed so that serialized instances stay readable after compatible class changes; altering it
    * makes earlier serialized forms fail to deserialize with InvalidClassException.
    */
   private static final long serialVersionUID = -5955550164014525698L;
   private String ptradeSeqno;
   private String tenantCode;
   private String partnerCode;
   private String acquireSeqno;
   /**
    * Kept apart from acquireSeqno, and nothing here copies one into the other; the underscore
    * carries into the bean property name acquireSeqno_new used by the accessors below.
    */
   private String acquireSeqno_new;
   private BigDecimal orderAmount;
   private String ptradpdeCode;
   private String businessOrderno;
   /**
    * businessOrder and businessOrderno are independent fields with their own accessors, so setting
    * one leaves the other untouched.
    */
   private String businessOrder;
   private String refundOrderno;
   @ColumnName("业务类型")
   private String businessType;
   private String paymentReturnurl;
   private String paymentNotifyurl;
   /**
    * The label attached here reads refund fee allocation method; the value is a free String that
    * this class never checks.
    */
   @ColumnName("退款费用分摊方式")
   private String backAmountType;
   /**
    * The label attached here reads trade channel; the list is stored and returned as the same
    * reference, so changes a caller makes to it after setPartList or getPartList show through this
    * bean.
    */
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
   public List<PtePtradeParticipantDomain> getPartList() {
       return partList;
   }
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
   public String getBusinessOrder() {
       return businessOrder;
   }
   public void setBusinessOrder(String businessOrder) {
       this.businessOrder = businessOrder;
   }
}
