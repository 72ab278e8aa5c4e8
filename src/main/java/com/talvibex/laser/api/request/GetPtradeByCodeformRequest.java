/*
 * Request for the pte.ptrade.getPtradeByCodeform method carrying one value, ptradeSeqno.
 * getTextParams puts that value in a new map and then merges any custom parameters.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.GetPtradeByCodeformResponse;

import java.util.Map;

public class GetPtradeByCodeformRequest  extends LaserRequest<GetPtradeByCodeformResponse>{
	/**
	 * Public and mutable, so a caller can change the version that getApiVersion reports.
	 */
	public String apiVersion = "1.0";
	private String apiMethodName = "pte.ptrade.getPtradeByCodeform";

		private String ptradeSeqno;
		  public String getPtradeSeqno() {
				return ptradeSeqno;
			}
			public void setPtradeSeqno(String ptradeSeqno) {
				this.ptradeSeqno = ptradeSeqno;
			}
			@Override
			public String getApiMethodName() {
				return apiMethodName;
			}

			public String getApiVersion() {
				return this.apiVersion;
			}
			
			public Map<String, String> getTextParams() {
				LaserHashMap txtParams = new LaserHashMap();
			txtParams.put("ptradeSeqno", this.ptradeSeqno);
				// Skipped when no custom parameters were set; otherwise they go in after
				// ptradeSeqno.
				if (this.udfParams != null) {
					txtParams.putAll(this.udfParams);
				}
				return txtParams;
			}
}
