/*
 * Request for vd.faccountOuter.queryOuterFaccountDtAllForm carrying account number, date range,
 * account type, tenant, merchant and two paging values. getTextParams writes all eight under their
 * field names, then merges custom parameters. The paging fields rows and startRow are Integer
 * fields declared after the method that reads them.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.QueryOuterFaccountDtAllFormResponse;

import java.util.Map;

public class QueryOuterFaccountDtAllFormRequest extends LaserRequest<QueryOuterFaccountDtAllFormResponse>{
	/**
	 * Public and mutable, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "vd.faccountOuter.queryOuterFaccountDtAllForm";

		   private String faccountOuterNo;
		   /**
		    * Start and end dates are plain strings; this class checks neither their format nor
		    * their order.
		    */
		   private String startDate;
		   private String endDate;
		   private String faccountType;
	       private String tenantCode;
	       private String merchantCode;
		public String getStartDate() {
				return startDate;
			}



			public void setStartDate(String startDate) {
				this.startDate = startDate;
			}



			public String getFaccountOuterNo() {
				return faccountOuterNo;
			}



			public void setFaccountOuterNo(String faccountOuterNo) {
				this.faccountOuterNo = faccountOuterNo;
			}



			public String getEndDate() {
				return endDate;
			}



			public void setEndDate(String endDate) {
				this.endDate = endDate;
			}



			public String getFaccountType() {
				return faccountType;
			}



			public void setFaccountType(String faccountType) {
				this.faccountType = faccountType;
			}



			public String getMerchantCode() {
				return merchantCode;
			}



			public void setMerchantCode(String merchantCode) {
				this.merchantCode = merchantCode;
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
				 * Reads every field at call time, so paging and filters must be set before the
				 * call.
				 */
				public Map<String, String> getTextParams() {
					LaserHashMap txtParams = new LaserHashMap();
					txtParams.put("faccountOuterNo", this.faccountOuterNo);
					txtParams.put("startDate", this.startDate);
					txtParams.put("endDate", this.endDate);
					txtParams.put("faccountType", this.faccountType);
					txtParams.put("tenantCode", this.tenantCode);
					txtParams.put("merchantCode", this.merchantCode);
					// rows and startRow are passed as Integer objects, unlike the String fields
					// before them, so they reach the map as objects and not as text.
					txtParams.put("rows", this.rows);
					txtParams.put("startRow", this.startRow);

					// Custom parameters are merged after all eight fields, so an entry with a
					// matching key is put last.
					if (this.udfParams != null) {
						txtParams.putAll(this.udfParams);
					}
					return txtParams;
				}

	/**
	 * Sent under the key rows; stays null until setRows is called.
	 */
	private Integer rows;

	/**
	 * Sent under the key startRow; stays null until setStartRow is called.
	 */
	private Integer startRow;

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Integer getStartRow() {
		return startRow;
	}

	public void setStartRow(Integer startRow) {
		this.startRow = startRow;
	}
}
