/*
 * Holds the data of one trade request as a serializable bean: sequence numbers, tenant and
 * participant codes, business and refund order numbers, an order amount, two URLs, type codes, a
 * list of participant records and a free-form extension string. It contains no logic; each private
 * field is reached only through its own public getter and setter, which store or return the
 * reference without checks or defaults, so every field stays null until set.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PtradeBackBean  implements Serializable {
	/**
	 * Fixed so serialized forms stay compatible across class changes; changing it makes earlier
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5955550164014525698L;
	/**
	 * Separate from acquireSeqno; nothing here copies one into the other, so callers must set
	 * each.
	 */
	private String acquireSeqno_new;
	private String ptradeSeqno;//交易流水号
	private String tenantCode; //租户编码
	private String partnerCode;//参与方 partner_code
	private String acquireSeqno;//流水号
	/**
	 * BigDecimal keeps the amount's exact decimal scale, which a double could not.
	 */
	private BigDecimal orderAmount;//订单金额
	private String ptradpdeCode;
	private String businessOrderno;
	private String businessOrder;
	private String refundOrderno;
	/**
	 * ColumnName only attaches a label; getter and setter behaviour is unchanged.
	 */
	@ColumnName("业务类型")
	private String businessType;
	private String paymentReturnurl;
	private String paymentNotifyurl;
	@ColumnName("退款费用分摊方式")
	private String backAmountType;
	@ColumnName("交易渠道")
	private List<PtePtradeParticipantDomain> partList;
	private String extension;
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
	/**
	 * Returns the stored list itself, so changes made through it alter this bean.
	 */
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
	public String getExtension() {
		return extension;
	}
	/**
	 * Stored as a plain string; the bean does not parse or check its content.
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

}
