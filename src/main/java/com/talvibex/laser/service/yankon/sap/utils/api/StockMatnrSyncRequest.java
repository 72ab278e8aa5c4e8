/*
 * Builds the body of the real-time stock sync request for SAP. getTextParams puts AUART at the top
 * level when it is not blank and wraps the lines as IT_RECEIVE.item through assSendMap. The facade
 * then posts that map as JSON and reads the reply into StockMatnrSyncResponse. check accepts any
 * state, so nothing is validated before sending.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实时库存同步 (IF201; IF209 when a line carries a contract number): the lines go under
 * IT_RECEIVE.item like the other requests, the order type AUART beside them when set.
 * Written from YankonWarehouseServiceImpl's calls (544_yankon holds no copy).
 */
public class StockMatnrSyncRequest extends SupperRequest<StockMatnrSyncResponse> {

	/** true: IF201 (stock query); false: IF209 (lines with contract number) */
	private Boolean flag = true;

	/**
	 * Sent as the top-level key "AUART" only when not blank; null or whitespace leaves the key out
	 * entirely.
	 */
	private String AUART;

	/**
	 * A null or empty list leaves IT_RECEIVE out of the body rather than sending an empty item
	 * list.
	 */
	private List<StockMatnrSync> stockMatnrSyncList;

	/**
	 * Getter detection is off, so only the annotated fields are written, under their upper-case
	 * names; visible getters such as getBUKRS would otherwise add a second, lower-case property
	 * for each field.
	 */
	@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
	public static class StockMatnrSync {
		/** 公司代码 */
		@JsonProperty("BUKRS")
		private String BUKRS;
		/** 工厂 */
		@JsonProperty("WERKS")
		private String WERKS;
		/** 库位 */
		@JsonProperty("LGORT")
		private String LGORT;
		/** 物料号 */
		@JsonProperty("MATNR")
		private String MATNR;
		/** 合同号 */
		@JsonProperty("VBELN")
		private String VBELN;
		/** 行项目 */
		@JsonProperty("POSNR")
		private String POSNR;

		public String getBUKRS() {
			return BUKRS;
		}

		public void setBUKRS(String BUKRS) {
			this.BUKRS = BUKRS;
		}

		public String getWERKS() {
			return WERKS;
		}

		public void setWERKS(String WERKS) {
			this.WERKS = WERKS;
		}

		public String getLGORT() {
			return LGORT;
		}

		public void setLGORT(String LGORT) {
			this.LGORT = LGORT;
		}

		public String getMATNR() {
			return MATNR;
		}

		public void setMATNR(String MATNR) {
			this.MATNR = MATNR;
		}

		public String getVBELN() {
			return VBELN;
		}

		public void setVBELN(String VBELN) {
			this.VBELN = VBELN;
		}

		public String getPOSNR() {
			return POSNR;
		}

		public void setPOSNR(String POSNR) {
			this.POSNR = POSNR;
		}
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String getAUART() {
		return AUART;
	}

	public void setAUART(String AUART) {
		this.AUART = AUART;
	}

	public List<StockMatnrSync> getStockMatnrSyncList() {
		return stockMatnrSyncList;
	}

	public void setStockMatnrSyncList(List<StockMatnrSync> stockMatnrSyncList) {
		this.stockMatnrSyncList = stockMatnrSyncList;
	}

	@Override
	public Map<String, Object> getTextParams() throws Exception {
		Map<String, Object> bodyParam = new HashMap<>();
		// A blank order type is omitted rather than sent as an empty string.
		if (StringUtils.isNotBlank(getAUART())) {
			bodyParam.put("AUART", getAUART());
		}
		if (ListUtil.isNotEmpty(getStockMatnrSyncList())) {
			assSendMap(bodyParam, getStockMatnrSyncList());
		}
		// With neither AUART nor lines, this map is empty and HttpFormfacade.execute throws
		// ApiException for empty params, so such a request never reaches SAP.
		return bodyParam;
	}

	@Override
	public Class<StockMatnrSyncResponse> getResponseClass() {
		return StockMatnrSyncResponse.class;
	}

	/**
	 * Left empty: a request with no lines passes here and is stopped only by the facade's
	 * empty-params check.
	 */
	@Override
	public void check() throws ApiException {
	}
}
