/*
 * Copies name-value pairs into a map and passes it with the URL to HttpsUtils.doPost, returning
 * that call's result.
 */
package com.talvibex.laser.service.ext.channel.ceb.util;

import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HttpClientUtil {

	 public static String doPost(String url, List<BasicNameValuePair> formParams) {
	     
		  // 创建参数列表
	        if (!ListUtil.isEmpty(formParams)
	                && !StringUtils.isBlank(url)) {
	            // A HashMap keeps the last value for a repeated name and drops pair order.
	            Map<String,String> params=new HashMap<String,String>();
	            for (BasicNameValuePair basicNameValuePair : formParams){
	            	params.put(basicNameValuePair.getName(), basicNameValuePair.getValue());
	            }
	            HttpsUtils httpsUtils=new HttpsUtils();
	            return httpsUtils.doPost(url,params);
	        }
	        // An empty list or blank URL gives null and sends nothing.
	        return null;

   }

}
