/*
 * Parses the reply to the internal-order push. makeDomain starts from failure, then requires a
 * non-blank body that parses to a non-empty map with a ZTYPE key. Only a ZTYPE equal to "S" counts
 * as success.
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

public class OrderInserviceSyncResponse extends SupperResponse{

	private static final SupperLogUtil logger = new SupperLogUtil(OrderInserviceSyncResponse.class);

	
	/**
	 * 工程号
	 */
	@JsonProperty("ZAUFNR")
	private String ZAUFNR; 
	
	/**
	 * 工程项目号
	 */
	@JsonProperty("ZGCXM")
	private String ZGCXM; 
	

	public String getZAUFNR() {
		return ZAUFNR;
	}

	public void setZAUFNR(String zAUFNR) {
		ZAUFNR = zAUFNR;
	}

	public String getZGCXM() {
		return ZGCXM;
	}

	public void setZGCXM(String zGCXM) {
		ZGCXM = zGCXM;
	}

	@Override
	public void makeDomain(String body) {
		// The defaults are set first, so every early return below reports failure, with only the
		// message changed for each case.
		setSuccess(false);
		setMsg("操作失败");		
		if (StringUtils.isBlank(body)) {
			setMsg("返回信息为空");	
			return;
		}
		
		Map<String, Object> jsonMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		
		if (MapUtil.isEmpty(jsonMap) || !jsonMap.containsKey("ZTYPE")) {
			setMsg("返回数据为空");	
			return;
		}    

		// This is stricter than the batch outbound reply: a ZTYPE of "W" or "E" both leave the
		// result a failure here.
		if (StringUtils.equals("S", StringConvertUtil.valueOf(jsonMap.get("ZTYPE")))) {
			setSuccess(true);
			setMsg("操作成功");	 
		}
		// Once ZTYPE is present, the raw body is stored whether or not the call succeeded, so
		// callers get the full reply text on failure too.
		setReturnData(body);
		     
   
      
	}    
}
