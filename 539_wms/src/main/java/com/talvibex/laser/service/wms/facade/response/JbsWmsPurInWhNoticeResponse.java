/*
 * Reads the JSON reply to a purchase inbound notice into SupperResponse state. An empty body marks
 * failure with a fixed message; otherwise success, code, message and the raw body are all set from
 * the parsed map.
 */
package com.talvibex.laser.service.wms.facade.response;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.util.Map;

/**
 * 采购入库通知单
 */
public class JbsWmsPurInWhNoticeResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsPurInWhNoticeResponse.class);

    @Override
    public void makeDomain(String body) {
    	logger.error("==http==", body);
    	if(StringUtils.isEmpty(body)){
			setSuccess(false);
    		setMsg("返回数据为空");
			return;
		}
    	Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
		// Success needs both values as exact strings, e.g. code "200" with flag "success"; any
		// other value or a missing key marks failure.
		if(jsonToMap.get("code")!=null&&"200".equals(jsonToMap.get("code"))&&jsonToMap.get("flag")!=null&&"success".equals(jsonToMap.get("flag"))){
			setSuccess(true);
		}else{
			setSuccess(false);
		}
		// Runs whether or not the call succeeded. A missing or non-numeric code leaves the code unset.
		if(jsonToMap.get("code")!=null){
			try {
				setCode(Integer.valueOf(jsonToMap.get("code")+""));
			} catch (NumberFormatException e) {
				// leave code unset and still record the response
			}
		}
		// Joins flag and message with a colon; a missing key shows as null, e.g. "success:null".
		setMsg(jsonToMap.get("flag")+":"+jsonToMap.get("message")+"");
		setReturnData(body);
    }
}
