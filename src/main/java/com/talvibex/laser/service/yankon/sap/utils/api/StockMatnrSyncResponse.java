/*
 * Maps a JSON reply with BUKRS, WERKS, LGORT, MATNR and CLABS values onto string fields, and
 * decides success from the raw body in makeDomain. The Jackson property names bind the reply's
 * upper-case keys to these fields.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

import java.util.Map;

public class StockMatnrSyncResponse extends SupperResponse {
	private static final SupperLogUtil logger = new SupperLogUtil(StockMatnrSyncResponse.class);

	@JsonProperty("BUKRS")
	private String BUKRS;
	@JsonProperty("WERKS")
	private String WERKS;
	@JsonProperty("LGORT")
	private String LGORT;
	@JsonProperty("MATNR")
	private String MATNR;
	@JsonProperty("CLABS")
	private String CLABS;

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


	public String getCLABS() {
		return CLABS;
	}

	public void setCLABS(String CLABS) {
		this.CLABS = CLABS;
	}

	@Override
	public void makeDomain(String body) {
		// Starts from failure and keeps the raw body as return data, so each early exit below
		// leaves success false with the body still available.
		setSuccess(false);
		setReturnData(StringConvertUtil.valueOf(body));
		if (StringUtils.isBlank(body)) {
			setMsg("返回信息为空");
			return;
		}
		Map<String, Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);

		// success when ZTYPE or E_TYPE is present and not "E"
		if (!MapUtil.isEmpty(returnMap) && (returnMap.containsKey("ZTYPE") && !StringUtils.equals("E", StringConvertUtil.valueOf(returnMap.get("ZTYPE"))) || returnMap.containsKey("E_TYPE") && !StringUtils.equals("E", StringConvertUtil.valueOf(returnMap.get("E_TYPE"))))) {
			// Worked cases: {"ZTYPE":"S"} succeeds; {"ZTYPE":"E","E_TYPE":"S"} still succeeds
			// through the second branch; {"E_TYPE":"E"}, or a map with neither key, falls to the
			// else branch.
			setSuccess(true);
			setMsg("操作成功");
		} else {
			setMsg("返回信息TYPE错误");
		}
	}
}
