/*
 * Reads a JSON reply body into the inherited success flag, code, message and return data, with
 * makeDomain as the single entry point.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsWmsPurInWhNoticeResponse  extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsPurInWhNoticeResponse.class);
    @Override
	public void makeDomain(String body) {
    	logger.error("==http==",body);
		//处理成功与失败
		if (StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("返回数据为空");
			return;
		}
		Map<String, Object> paramsMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
		// When parsing yields a map with no entries, the method returns before success, code or
		// message are set, so they keep their earlier values.
		if(MapUtil.isEmpty(paramsMap)) return;
		// Both checks compare against strings, so success needs code "200" and flag "success"
		// together; any other pair, or either key missing, counts as failure.
		if(paramsMap.get("code")!=null&&"200".equals(paramsMap.get("code"))&&paramsMap.get("flag")!=null&&"success".equals(paramsMap.get("flag"))) {
			setSuccess(true);
		}else {
			setSuccess(false);
		}
		// The code is only set when the reply carries one.
		if(paramsMap.get("code")!=null) {
			// The code goes through its string form, so a non-numeric value throws
			// NumberFormatException.
			setCode(Integer.valueOf(paramsMap.get("code")+""));
		}
		setMsg(paramsMap.get("flag")+":"+paramsMap.get("message")+"");
		setReturnData(body);
	}

	

}
