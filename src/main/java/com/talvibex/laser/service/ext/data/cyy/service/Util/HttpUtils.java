/*
 * Two blocking POST helpers. Each creates a fresh HTTP client per call, closes it in a finally
 * block, and logs both the request and the response text. The first sends a map as a URL-encoded
 * form and the second sends a JSON string; both return the response body, or null when the request
 * fails.
 */
package com.talvibex.laser.service.ext.data.cyy.service.Util;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.EntityBuilder;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpUtils {

    //日志记录
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpUtil.class);
    /**
     * post请求传输form表单
     */
    public static String doPost(String path, Map<String, String> headers, Map<String , Object> body) {

        LOGGER.error("请求参数明文：path={},headers={},bodys={}",path,headers,body);

        //获得Http客户端(可以理解为:你得先有一个浏览器;注意:实际上HttpClient与浏览器是不一样的)
        CloseableHttpClient httpClient  = HttpClients.createDefault();

        //创建请求对象
        HttpPost request = new HttpPost(path);
        //添加请求头
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }

        List<NameValuePair> formParams = new ArrayList<NameValuePair>();
        // Each value is sent as its toString() text; a null body map or a null value throws
        // NullPointerException here, before the try, so the exception reaches the caller.
        for (String key:body.keySet()
        ) {

            formParams.add(new BasicNameValuePair(key,body.get(key).toString()));
        }

        // Only IOException is caught and turned into null; runtime exceptions propagate after the
        // finally block has closed the client.
        try {
            //装填参数
            UrlEncodedFormEntity uefEntity = new UrlEncodedFormEntity(formParams, "UTF-8");
            //设置参数到请求对象中
            request.setEntity(uefEntity);
            //执行请求操作，并拿到结果（同步阻塞）
            HttpResponse response = httpClient.execute(request);

            //获取结果实体
            HttpEntity entity = response.getEntity();

            // The client is closed in the finally block below, which releases its connections.
            String result = EntityUtils.toString(entity);
            LOGGER.error("请求响应参数：path={},result={}",path,result);
            return result;

        }catch (IOException e){
            LOGGER.error("sendRequest请求失败, url:{}, e:{} ,header:{},body:{}",path, e.getMessage(), JSON.toJSONString(headers),JSON.toJSONString(body));
        }finally {
            try {
                httpClient.close();
            } catch (IOException e) {
                LOGGER.error("关闭HttpClient失败, url:{}, e:{}", path, e.getMessage());
            }
        }
        return null;
    }


    /**
     * post请求传输JSON字符串
     */
    public static String doPost(String path, Map<String, String> headers, String body) {

        LOGGER.error("请求参数明文：path={},headers={},bodys={}",path,headers,body);

        //获得Http客户端(可以理解为:你得先有一个浏览器;注意:实际上HttpClient与浏览器是不一样的)
        CloseableHttpClient httpClient  = HttpClients.createDefault();

        //创建请求对象
        HttpPost request = new HttpPost(path);
        //添加请求头
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }
        HttpEntity entity = null;
        try {
            // A blank body returns null without sending anything, and the finally block still
            // closes the client.
            if(StringUtil.isBlank(body)){
                return null;
            }
            // The entity carries the application/json content type with UTF-8, so callers need not
            // set a Content-Type header themselves.
            entity =EntityBuilder.create().setContentType(ContentType.APPLICATION_JSON).setText(body).build();
            request.setEntity(entity);
            // The response is decoded with the charset it declares, or the library default when it
            // declares none; unlike the form variant, any Exception is caught here and turned into
            // null.
            String result = EntityUtils.toString(httpClient.execute(request).getEntity());
            LOGGER.error("请求响应参数：path={},result={}",path,result);
            return result;

        }catch (Exception e){
            LOGGER.error("sendRequest请求失败, url:{}, e:{} ,header:{},body:{}",path, e.getMessage(), JSON.toJSONString(headers),JSON.toJSONString(body));
        }finally {
            try {
                httpClient.close();
            } catch (IOException e) {
                LOGGER.error("关闭HttpClient失败, url:{}, e:{}", path, e.getMessage());
            }
        }
        return null;
    }


}
