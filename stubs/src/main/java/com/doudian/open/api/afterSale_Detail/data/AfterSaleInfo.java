// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): an after-sale.

package com.doudian.open.api.afterSale_Detail.data;

import java.util.List;

public class AfterSaleInfo {

	private Long afterSaleId;

	private Long afterSaleStatus;

	private Long afterSaleType;

	private Long applyTime;

	private String reason;

	private String reasonRemark;

	private List<String> evidence;

	private Long realRefundAmount;

	public Long getAfterSaleId() {
		return afterSaleId;
	}

	public void setAfterSaleId(Long afterSaleId) {
		this.afterSaleId = afterSaleId;
	}

	public Long getAfterSaleStatus() {
		return afterSaleStatus;
	}

	public void setAfterSaleStatus(Long afterSaleStatus) {
		this.afterSaleStatus = afterSaleStatus;
	}

	public Long getAfterSaleType() {
		return afterSaleType;
	}

	public void setAfterSaleType(Long afterSaleType) {
		this.afterSaleType = afterSaleType;
	}

	public Long getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Long applyTime) {
		this.applyTime = applyTime;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReasonRemark() {
		return reasonRemark;
	}

	public void setReasonRemark(String reasonRemark) {
		this.reasonRemark = reasonRemark;
	}

	public List<String> getEvidence() {
		return evidence;
	}

	public void setEvidence(List<String> evidence) {
		this.evidence = evidence;
	}

	public Long getRealRefundAmount() {
		return realRefundAmount;
	}

	public void setRealRefundAmount(Long realRefundAmount) {
		this.realRefundAmount = realRefundAmount;
	}
}
