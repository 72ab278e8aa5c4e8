/*
 * Holds the fields of a trade callback notice and presents them, with a fixed method name and
 * version, as a text parameter map. Callers fill the fields through setters, then getTextParams
 * copies every field under its own name and merges any custom parameters last.
 */
package com.talvibex.laser.api.notice.request;

import com.talvibex.laser.api.NoticeRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.notice.response.TradeCallbackResponse;

import java.util.Map;

public class TradeCallbackRequest extends NoticeRequest<TradeCallbackResponse> {

	/**
	 * Public and not final, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "pte.pay.tradeCallback";

	private String trade_amount;
	private String gmt_create;
	private String ptradpdeCode;
	private String dataState;
	private String tenantCode;
	private String businessOrderno;
	public String getGmt_create() {
		return gmt_create;
	}

	public void setGmt_create(String gmt_create) {
		this.gmt_create = gmt_create;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getTrade_amount() {
		return trade_amount;
	}

	public void setTrade_amount(String trade_amount) {
		this.trade_amount = trade_amount;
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

	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	@Override
	public String getApiMethodName() {
		return apiMethodName;
	}

	public String getApiVersion() {
		return this.apiVersion;
	}

	/**
	 * Builds a new map on each call from the current field values, so setters called later do not
	 * change a map already returned.
	 */
	public Map<String, String> getTextParams() {
		// Keys are literal strings matching the field names, including the underscored
		// trade_amount and gmt_create, so renaming a field leaves its key unchanged.
		LaserHashMap txtParams = new LaserHashMap();
		txtParams.put("trade_amount", this.trade_amount);
		txtParams.put("gmt_create", this.gmt_create);
		txtParams.put("ptradpdeCode", this.ptradpdeCode);
		txtParams.put("dataState", this.dataState);
		txtParams.put("tenantCode", this.tenantCode);
		txtParams.put("businessOrderno", this.businessOrderno);
		// Custom parameters are written after the fixed fields, so an entry that shares a field's
		// key is put last.
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}
}
