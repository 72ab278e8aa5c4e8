/*
 * Turns a list of form name-value pairs into a map and posts it through a new HttpsUtils instance.
 * The second overload also passes the headers and the ChannelRequest. Both return null without
 * sending when the list is empty or the URL is blank.
 */
package com.talvibex.laser.service.ext.channel.ybweb.util;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HttpClientUtil {
	
	public static String doPost(String url, List<BasicNameValuePair> formparams) {
		if(ListUtil.isEmpty(formparams) || StringUtils.isBlank(url)){
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();
		// If a name appears twice, only its last value is kept, because each put overwrites the
		// earlier one.
		for (BasicNameValuePair basicNameValuePair : formparams) {
			params.put(basicNameValuePair.getName(), basicNameValuePair.getValue());
		}
		HttpsUtils httpsUtils = new  HttpsUtils();		
		return httpsUtils.doPost(url, params);

	}
	
	public static String doPost(String url, List<BasicNameValuePair> formparams,Map<String, String> headMap,ChannelRequest channelRequest) {
		if(ListUtil.isEmpty(formparams) || StringUtils.isBlank(url)){
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		for (BasicNameValuePair basicNameValuePair : formparams) {
			params.put(basicNameValuePair.getName(), basicNameValuePair.getValue());
		}
		HttpsUtils httpsUtils = new  HttpsUtils();		
		return httpsUtils.doPost(url, params,headMap,channelRequest);

	}
	
}
