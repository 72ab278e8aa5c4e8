/*
 * Parses a JSON object string into a map and returns only its "list" entry serialized back to
 * JSON, or null when that entry is absent or null.
 */
package com.talvibex.laser.service.finterface.service.impl;

import com.talvibex.laser.service.finterface.service.DynamicParser;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class DynamicParserImpl implements DynamicParser {
	@Override
	public String parser(String result) {
		
		Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(result,String.class,Object.class);
		if(map.get("list")!=null){
			return JsonUtil.buildNormalBinder().toJson(map.get("list"));
		}
		return null;
	}

}
