/*
 * Queries outbound records by a single DMS delivery number. getTextParams sends ZDMSDN and nothing
 * else, and OrdeSendQueryResponse parses the reply.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询出库管理
 */
public class OrdeSendQueryRequest extends SupperRequest<OrdeSendQueryResponse>{

	
	@JsonProperty("ZDMSDN")
	private String ZDMSDN; // 代经销商DMS交货单号

	public String getZDMSDN() {
		return ZDMSDN;
	}

	public void setZDMSDN(String zDMSDN) {
		ZDMSDN = zDMSDN;
	}


	@Override
	public Class<OrdeSendQueryResponse> getResponseClass() {
		return OrdeSendQueryResponse.class;
	}

	@Override
	public void check() throws ApiException {

		
	}
	
	/**
	 * @Description 处理参数
	 */
	@Override
	public Map<String, Object> getTextParams() throws Exception {
		Map<String, Object> paramsMap = new HashMap<>();

		
		
		// The key is put even when the number is null, so the map always holds exactly this one
		// entry.
		paramsMap.put("ZDMSDN",this.getZDMSDN());
		
		return paramsMap;
	}

}
