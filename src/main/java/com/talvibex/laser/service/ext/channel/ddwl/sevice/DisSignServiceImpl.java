/*
 * Builds an MD5 request signature from the parameter map and the configured app_secret, stores the
 * uppercase digest in that same map under "signature", and reports "SUCCESS" or "ERROR".
 */
package com.talvibex.laser.service.ext.channel.ddwl.sevice;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DisSignServiceImpl extends BaseServiceImpl  implements DisSignService{

	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		Collection<String> keySet=paramMap.keySet();
		List<String> list=new ArrayList<String>(keySet);
		//排序
		Collections.sort(list);
		StringBuffer signStr=new StringBuffer();
		for(int i=0;i<list.size();i++) {
			String key=list.get(i);
			// With keys b=2 and a=1, the sorted loop yields "a1b2"; a null value is appended as
			// the text "null".
			signStr.append(key+paramMap.get(key));
		}

		//secret+key1value1key2value2+secret
		String sign = MD5Util.generate32md5(configMap.get("app_secret")+signStr.toString()+configMap.get("app_secret"));
		if (StringUtils.isBlank(sign)){
			return "ERROR";
		}else{
			// The signature is written only after hashing, so this entry is not part of the string
			// it signs.
			paramMap.put("signature", sign.toUpperCase());
		}
		return "SUCCESS";
	}

	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		return true;
	}

}
