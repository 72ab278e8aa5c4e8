/*
 * Request for os.oauthserver.LoginWithNameFormal holding a browser type, tenant code and user
 * name. Callers set these through setters, and getTextParams writes them under the keys browType,
 * tenantCode and userName, then merges custom parameters.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;

import java.util.Map;

public class LoginWithNameFormalRequest  extends LaserRequest<LoginWithNameFormalResponse>{
	/**
	 * Public and mutable, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "os.oauthserver.LoginWithNameFormal";

	    private String browType;
		private String tenantCode;
	    private String userName;
       
	    public String getUserName() {
			return userName;
		}


		public void setUserName(String userName) {
			this.userName = userName;
		}


		public String getBrowType() {
			return browType;
		}


		public void setBrowType(String browType) {
			this.browType = browType;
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
				 * Builds a fresh map on each call from the current fields, so setters called later
				 * do not alter a map already returned.
				 */
				public Map<String, String> getTextParams() {
					LaserHashMap txtParams = new LaserHashMap();
					txtParams.put("browType", this.browType);
					txtParams.put("tenantCode", this.tenantCode);
					txtParams.put("userName", this.userName);

					// Custom parameters are merged last, so any entry sharing one of the three
					// keys is put after the field value.
					if (this.udfParams != null) {
						txtParams.putAll(this.udfParams);
					}
					return txtParams;
				}
}
