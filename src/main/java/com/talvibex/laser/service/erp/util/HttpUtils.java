/*
 * Posts to a remote service configured in a cached JSON entry and returns the reply body as text.
 * Each call reads that entry for the host prefix and credentials, sends username and password as
 * headers, and serializes any parameter object as the JSON body.
 */
package com.talvibex.laser.service.erp.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;

public class HttpUtils{


    public static String send(String url) {
        return send(url,null);
    }

    public static String send(String url,Object param) {

        // The settings are fetched on every call, so a changed entry applies to the next request.
        String host = SupDisUtil.getMap("DdFalgSetting-key", "598228116340027484-ax_erp-ax_erp");
        JSONObject json = JSONObject.json2object(host);
        HttpClient client=new HttpClient();  
        PostMethod httpPost=new PostMethod(json.getString("host")+url);  
        httpPost.setRequestHeader("content-type", "application/json;charset=utf-8");
        httpPost.setRequestHeader("username", json.getString("username"));
        httpPost.setRequestHeader("password", json.getString("password"));
        try {
            // A null param sends the POST with no body.
            if (param != null){
                RequestEntity requestEntity = new StringRequestEntity(JsonUtil.buildNonDefaultBinder().toJson(param), "application/json", "UTF-8");
                httpPost.setRequestEntity(requestEntity);
            }
            client.executeMethod(httpPost);  
            // The raw response bytes are decoded as UTF-8, so a UTF-8 reply with no declared
            // charset still decodes correctly.
            return new String(httpPost.getResponseBody(),StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // The message joins "send.ex-" with the full target address.
            throw new ApiException("send.ex-" +json.getString("host")+url ,e);
        } finally {
            // This runs on both return and throw, so the connection is released after success or
            // failure.
            httpPost.releaseConnection();
        }

    }

}
