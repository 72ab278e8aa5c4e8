/*
 * Flattens a list of form name/value pairs into a map and posts it through a new HttpsUtils
 * instance, returning that call's response string.
 */
package com.talvibex.laser.service.ext.channel.yb.util;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HttpClientUtil {
	
	public static String doPost(String url, List<BasicNameValuePair> formParams) {
		// An empty pair list or a blank URL returns null without sending anything.
		if(ListUtil.isEmpty(formParams)||StringUtils.isBlank(url)) {
			return null;
		}
		Map<String ,String> params=new HashMap<String ,String>();
		for(BasicNameValuePair basicNameValuePair:formParams) {
			// For duplicate names only the last value is kept, since HashMap.put overwrites.
			params.put(basicNameValuePair.getName(), basicNameValuePair.getValue());
		}
		HttpsUtils httpsUtils = new HttpsUtils();
		return httpsUtils.doPost(url, params);
	}
	/**
	 * Same conversion, but with Object values, also passing the header map and the ChannelRequest
	 * on to HttpsUtils.
	 */
	public static String doPost(String url, List<BasicNameValuePair> formParams,Map<String ,String> headMap,ChannelRequest channelRequest) {
		if(ListUtil.isEmpty(formParams)||StringUtils.isBlank(url)) {
			return null;
		}
		
		Map<String ,Object> params=new HashMap<String ,Object>();
		for(BasicNameValuePair basicNameValuePair:formParams) {
			params.put(basicNameValuePair.getName(), basicNameValuePair.getValue());
		}
		HttpsUtils httpsUtils = new HttpsUtils();
		return httpsUtils.doPost(url, params,headMap,channelRequest);
		
	}
}
