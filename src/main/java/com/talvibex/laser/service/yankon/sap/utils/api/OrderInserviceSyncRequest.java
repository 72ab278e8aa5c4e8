/*
 * Pushes internal orders in one batch call. Callers fill a list of OrderInserviceSync rows, and
 * getTextParams passes them to the inherited assSendMap only when the list has elements.
 * OrderInserviceSyncResponse parses the reply. Each row's JSON keys come from the @JsonProperty
 * annotations on its fields, and check never throws.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送内部订单
 */
public class OrderInserviceSyncRequest extends SupperRequest<OrderInserviceSyncResponse> {

	/**
	 * Kept by reference exactly as given to the setter; a null or empty list leads to an empty
	 * parameter map.
	 */
	private List<OrderInserviceSync> orderInserviceSyncList;
	
	/**
	 * 同步服务订单明细
	 */
	@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
	public static class OrderInserviceSync {
		
		/**
		 * 公司代码
		 */
		@JsonProperty("KOKRS")
		private String KOKRS; 	
		
		/**
		 * 公司简称
		 */
		@JsonProperty("BUKRS")
		private String BUKRS; 	
		
		/**
		 * 类型
		 */
		@JsonProperty("AUART")
		private String AUART; 	
		
		/**
		 * 描述
		 */
		@JsonProperty("KTEXT")
		private String KTEXT; 	
		
		/**
		 * 利润中心
		 */
		@JsonProperty("PRCTR")
		private String PRCTR; 	
		
		/**
		 * 工程项目号
		 */
		@JsonProperty("ZGCXM")
		private String ZGCXM; 	
		
		/**
		 * Getter detection is off for the row class, so renaming these accessors does not change
		 * the JSON; the keys follow only the field annotations.
		 */
		public String getKOKRS() {
			return KOKRS;
		}

		public void setKOKRS(String kOKRS) {
			KOKRS = kOKRS;
		}

		public String getBUKRS() {
			return BUKRS;
		}

		public void setBUKRS(String bUKRS) {
			BUKRS = bUKRS;
		}

		public String getAUART() {
			return AUART;
		}

		public void setAUART(String aUART) {
			AUART = aUART;
		}

		public String getKTEXT() {
			return KTEXT;
		}

		public void setKTEXT(String kTEXT) {
			KTEXT = kTEXT;
		}

		public String getPRCTR() {
			return PRCTR;
		}

		public void setPRCTR(String pRCTR) {
			PRCTR = pRCTR;
		}

		public String getZGCXM() {
			return ZGCXM;
		}

		public void setZGCXM(String zGCXM) {
			ZGCXM = zGCXM;
		}
		
	}
	
	public List<OrderInserviceSync> getOrderInserviceSyncList() {
		return orderInserviceSyncList;
	}

	public void setOrderInserviceSyncList(List<OrderInserviceSync> orderInserviceSyncList) {
		this.orderInserviceSyncList = orderInserviceSyncList;
	}

	@Override
	public Map<String, Object> getTextParams() throws Exception {

		// A new map is built per call, so repeated calls do not carry over entries from earlier
		// ones.
		Map<String, Object> bodyParam = new HashMap<>();
		
		// assSendMap is skipped for a null or empty list, so the body then stays an empty map.
		if(ListUtil.isNotEmpty(getOrderInserviceSyncList())) {
			assSendMap(bodyParam, getOrderInserviceSyncList());
		}
		
		return bodyParam;
	}

	@Override
	public Class<OrderInserviceSyncResponse> getResponseClass() {
		return OrderInserviceSyncResponse.class;
	}

	/**
	 * No validation is done: any row list, including an empty one, passes.
	 */
	@Override
	public void check() throws ApiException {

	
	}

}
