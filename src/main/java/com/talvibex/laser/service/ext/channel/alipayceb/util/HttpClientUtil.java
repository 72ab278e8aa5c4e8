/*
 * Sends form fields by POST over HTTPS. It copies the name-value pairs into a map, hands that map
 * to HttpsUtils.doPost and returns its response string.
 */
package com.talvibex.laser.service.ext.channel.alipayceb.util;

import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HttpClientUtil {

	/**
	 * post方式提交表单
	 */
	public static String doPost(String postUrl, List<BasicNameValuePair> formParams) {

		// Returns null without sending a request when there are no pairs or the URL is blank.
		if(ListUtil.isEmpty(formParams)|| StringUtils.isBlank(postUrl)){
			return null;
		}
		Map<String, String> params=new HashMap<String, String>();
		// Pairs are keyed by name, so a repeated name keeps only its last value.
		for(BasicNameValuePair basicNameValuePair:formParams){
			params.put(basicNameValuePair.getName(), basicNameValuePair.getValue());
		}
		HttpsUtils httpsUtils=new HttpsUtils();
		return  httpsUtils.doPost(postUrl, params);
		
	}

}
