/*
 * Posts a string body to a URL with caller-chosen Content-type and Accept headers and returns the
 * response body as UTF-8 text. invokePost builds the request and sendRequest runs it on a fresh
 * client, closing both response and client through try-with-resources. Any failure during
 * execution is logged and becomes null, as does a response with no entity.
 */
package com.talvibex.laser.service.ext.data.cyy.service.Util;

import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpUtil.class);
    private static String UTF_8 = "UTF-8";

    public static  String invokePost(String url, String body, String contentType, String accept) throws Exception{
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader("Content-type",contentType);
        httpPost.setHeader("Accept", accept);
        // The body is encoded as UTF-8 whatever charset contentType names.
        httpPost.setEntity(new StringEntity(body, Charset.forName(UTF_8)));
        return HttpUtil.sendRequest(url, httpPost);
    }

    private static  String sendRequest(String url,HttpRequestBase httpPost) throws Exception {
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            //通过请求对象获取响应对象
            try (CloseableHttpResponse response = httpClient.execute(httpPost)) {
                //判断响应实体是否为空
                HttpEntity entity = response.getEntity();
                if (null != entity) {
                    //按指定编码转换结果实体为String类型
                    return EntityUtils.toString(entity, UTF_8);
                }
            }
        } catch (Exception e) {
            LOGGER.error("sendRequest请求失败, url:{}, e:{} ",url,e);
        }
        return null;
    }

}
