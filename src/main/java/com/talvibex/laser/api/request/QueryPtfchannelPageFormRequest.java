/*
 * Request for pte.ptfchannel.queryPtfchannelPageForm holding a tenant code, channel mode code and
 * fchannelDr value. getTextParams puts these three under their field names and then merges custom
 * parameters. No paging values are sent.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.QueryPtfchannelPageFormResponse;

import java.util.Map;

public class QueryPtfchannelPageFormRequest extends LaserRequest<QueryPtfchannelPageFormResponse>{
	/**
	 * Public and mutable, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "pte.ptfchannel.queryPtfchannelPageForm";

			 private String tenantCode;
			 
		private String fchannelPmodeCode;
		private String fchannelDr;
		public String getTenantCode() {
			return tenantCode;
		}
		public void setTenantCode(String tenantCode) {
			this.tenantCode = tenantCode;
		}
		public String getFchannelDr() {
			return fchannelDr;
		}
		public void setFchannelDr(String fchannelDr) {
			this.fchannelDr = fchannelDr;
		}
		public String getFchannelPmodeCode() {
			return fchannelPmodeCode;
		}
		public void setFchannelPmodeCode(String fchannelPmodeCode) {
			this.fchannelPmodeCode = fchannelPmodeCode;
		}
		@Override
				public String getApiMethodName() {
					return apiMethodName;
				}

				public String getApiVersion() {
					return this.apiVersion;
				}
				
				/**
				 * Builds a fresh map on each call from the current field values, so setters used
				 * afterwards do not change a map already returned.
				 */
				public Map<String, String> getTextParams() {
					LaserHashMap txtParams = new LaserHashMap();
					txtParams.put("tenantCode", this.tenantCode);
					txtParams.put("fchannelPmodeCode", this.fchannelPmodeCode);
					txtParams.put("fchannelDr", this.fchannelDr);

					// Custom parameters go in after the three fields, so one with a matching key
					// is put last.
					if (this.udfParams != null) {
						txtParams.putAll(this.udfParams);
					}
					return txtParams;
				}
				
}
