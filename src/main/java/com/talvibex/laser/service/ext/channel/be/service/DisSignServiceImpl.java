/*
 * Signs outgoing request parameters in place for this channel. When paramMap holds a bodyList JSON
 * array of JSON object strings, each element is parsed and given a sign computed by
 * SignUtil.getSign with configMap. Its secret entry is then removed and it is serialized again,
 * and the rebuilt array replaces bodyList. Otherwise paramMap itself is signed and stripped the
 * same way. The method returns "ERROR" when either map is empty and "SUCCESS" otherwise.
 */
package com.talvibex.laser.service.ext.channel.be.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	protected String SYS_CODE = "be.DisSignServiceImpl";

	protected String getChannelCode() {
		return BeConstants.channelCode;
	}

    @Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".sign.", paramMap +"=:="+ configMap);
            return "ERROR";
        }
		// 判断是否为多个
		List<String> bodyList = JsonUtil.buildNormalBinder().getJsonToList((String)paramMap.get("bodyList"), String.class);
		// If the parsed list is empty, signing falls back to paramMap as a whole.
		if(ListUtil.isNotEmpty(bodyList)){
			List<String> rebodyList = new ArrayList<String>();
			for(String str:bodyList){
				Map<String, Object> smap =JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
				String sign  = SignUtil.getSign(smap, configMap);
				smap.put("sign",sign);
				// Removing secret only after getSign keeps it available while the sign is
				// computed, but leaves it out of the JSON written back.
				smap.remove("secret");
				rebodyList.add(JsonUtil.buildNormalBinder().toJson(smap));
			}
			paramMap.put("bodyList", JsonUtil.buildNormalBinder().toJson(rebodyList));
		}else {
			String sign  = SignUtil.getSign(paramMap, configMap);
			paramMap.put("sign",sign);
			paramMap.remove("secret");
		}
        return "SUCCESS";
	}

	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		
		return true;
	}

	
}
