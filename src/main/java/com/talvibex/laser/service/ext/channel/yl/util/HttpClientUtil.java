/*
 * Posts form parameters by flattening them into a map and handing it to HttpsUtils, returning its
 * response or null when the URL or parameters are missing.
 */
package com.talvibex.laser.service.ext.channel.yl.util;

import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * ClassName: HttpClientUtil 
 * @Description: client客户端类
 * 
 */
public class HttpClientUtil {

	public static String doPost(String url,List<BasicNameValuePair> formParams){

		if(ListUtil.isEmpty(formParams) || StringUtils.isBlank(url)){
			return null;
		}

		Map<String,String> params=new HashMap<>();
		// A repeated name keeps only its last value, since later puts overwrite earlier ones.
		for(BasicNameValuePair b:formParams){
			params.put(b.getName(),b.getValue());
		}
		
		HttpsUtils httpsUtils=new HttpsUtils();
		return httpsUtils.doPost(url,params);
	}

	
	
	
}
