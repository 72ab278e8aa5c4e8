/*
 * Request for pte.ptrade.saveParticipantFromByRefund carrying seven string fields: order amount,
 * partner code, business order number, ptradeSeqno, refund order number, ptradpdeCode and tenant
 * code. Callers fill them through setters, and getTextParams copies each into a new map under its
 * field name before merging any custom parameters.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.SaveParticipantFromByRefundResponse;

import java.util.Map;

public class SaveParticipantFromByRefundRequest extends LaserRequest<SaveParticipantFromByRefundResponse>{
	/**
	 * Public and mutable, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "pte.ptrade.saveParticipantFromByRefund";

		 	/**
		 	 * The amount is kept as a string, so this class does no numeric parsing or rounding.
		 	 */
		 	private String orderAmount;
		 	private String partnerCode;
		 	private String businessOrderno;
		 	private String ptradeSeqno;
		 	private String refundOrderno;
		 	private String ptradpdeCode;
		 	private String tenantCode;
		
		 	
		 	public String getOrderAmount() {
				return orderAmount;
			}

			public void setOrderAmount(String orderAmount) {
				this.orderAmount = orderAmount;
			}

			public String getBusinessOrderno() {
				return businessOrderno;
			}

			public void setBusinessOrderno(String businessOrderno) {
				this.businessOrderno = businessOrderno;
			}

			public String getPartnerCode() {
				return partnerCode;
			}

			public void setPartnerCode(String partnerCode) {
				this.partnerCode = partnerCode;
			}

			public String getPtradeSeqno() {
				return ptradeSeqno;
			}

			public void setPtradeSeqno(String ptradeSeqno) {
				this.ptradeSeqno = ptradeSeqno;
			}

			public String getRefundOrderno() {
				return refundOrderno;
			}

			public void setRefundOrderno(String refundOrderno) {
				this.refundOrderno = refundOrderno;
			}

			public String getPtradpdeCode() {
				return ptradpdeCode;
			}

			public void setPtradpdeCode(String ptradpdeCode) {
				this.ptradpdeCode = ptradpdeCode;
			}

			public String getTenantCode() {
				return tenantCode;
			}

			public void setTenantCode(String tenantCode) {
				this.tenantCode = tenantCode;
			}

			@Override
				public String getApiMethodName() {
					return apiMethodName;
				}

				public String getApiVersion() {
					return this.apiVersion;
				}
				/**
				 * Reads the fields at call time. A field that was never set is passed to put as
				 * null, and setters called after this do not change the returned map.
				 */
				public Map<String, String> getTextParams() {
					LaserHashMap txtParams = new LaserHashMap();
					txtParams.put("orderAmount", this.orderAmount);
					txtParams.put("partnerCode", this.partnerCode);
					txtParams.put("businessOrderno", this.businessOrderno);
					txtParams.put("ptradeSeqno", this.ptradeSeqno);
					txtParams.put("refundOrderno", this.refundOrderno);
					txtParams.put("ptradpdeCode", this.ptradpdeCode);
					txtParams.put("tenantCode", this.tenantCode);
					// Custom parameters are merged after all seven fields, so an entry sharing a
					// field's key is put last.
					if (this.udfParams != null) {
						txtParams.putAll(this.udfParams);
					}
					return txtParams;
				}
}
