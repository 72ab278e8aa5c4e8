/*
 * Request for vd.faccountOuter.queryOuterFaccountform carrying an account type, merchant code and
 * tenant code. Callers fill them through setters, and getTextParams copies the three into a new
 * map under their field names before merging custom parameters.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.QueryOuterFaccountformResponse;

import java.util.Map;

public class QueryOuterFaccountformRequest extends LaserRequest<QueryOuterFaccountformResponse>{
	
	/**
	 * Public and mutable, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "vd.faccountOuter.queryOuterFaccountform";

	    private String faccountType;
       private String merchantCode;
		private String tenantCode;


	public String getFaccountType() {
		return faccountType;
	}


	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}


	public String getTenantCode() {
		return tenantCode;
	}


	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	public String getMerchantCode() {
		return merchantCode;
	}


	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}


	@Override
				public String getApiMethodName() {
					return apiMethodName;
				}

				public String getApiVersion() {
					return this.apiVersion;
				}

				/**
				 * Builds a new map per call from the current fields; setters called afterwards do
				 * not reach an earlier map.
				 */
				public Map<String, String> getTextParams() {
					LaserHashMap txtParams = new LaserHashMap();
					txtParams.put("faccountType", this.faccountType);
					txtParams.put("merchantCode", this.merchantCode);
					txtParams.put("tenantCode", this.tenantCode);
					// Custom parameters are merged last, so an entry sharing one of the three keys
					// is put after the field value.
					if (this.udfParams != null) {
						txtParams.putAll(this.udfParams);
					}
					return txtParams;
				}
}
