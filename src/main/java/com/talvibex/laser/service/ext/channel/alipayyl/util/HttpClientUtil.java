/*
 * Adapts form parameters given as name-value pairs into a map and posts them through HttpsUtils,
 * returning its response string, or null when the URL is blank or there are no parameters.
 */
package com.talvibex.laser.service.ext.channel.alipayyl.util;

import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HttpClientUtil {

    public static String doPost(String url,List<BasicNameValuePair> formParams){

        if(ListUtil.isEmpty(formParams)
                ||  StringUtils.isBlank(url)){
            return null;
        }
        Map<String,String> params = new HashMap<>();
        // Duplicate names keep the last value.
        for(BasicNameValuePair basicNameValuePair : formParams){
            params.put(basicNameValuePair.getName(),basicNameValuePair.getValue());
        }
        HttpsUtils httpsUtils = new HttpsUtils();
       return httpsUtils.doPost(url,params);
    }


}
