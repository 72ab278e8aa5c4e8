/*
 * Posts one signed JSON request to an ERP endpoint and turns the reply into an ErpResponseParams.
 * sendRequest first has the request compute its sign from the secret and then serialises it, so
 * the sign travels in the body. A fresh HTTP client is created for each call and closed before
 * returning.
 */
package com.talvibex.laser.service.ext.bus.data.common;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class ErpApiUtil {

    private static final SupperLogUtil logger = new SupperLogUtil(ErpApiUtil.class);

    public static ErpResponseParams sendRequest(String url, ErpRequestParams request, String secret) {

        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(url);
        CloseableHttpResponse response = null;

        try {
            // This must run before toJsonString below, because toRequestMap copies the sign field
            // as it currently stands. Called later, the body would carry a null or stale sign.
            request.generateSign(secret);

            httpPost.setHeader("Content-Type", "application/json;charset=UTF-8");

            StringEntity entity = new StringEntity(request.toJsonString(), "UTF-8");
            httpPost.setEntity(entity);

            logger.info("ErpApiUtil.sendRequest.request", request.toJsonString());

            response = httpClient.execute(httpPost);

            HttpEntity responseEntity = response.getEntity();
            if (responseEntity != null) {
                String responseBody = EntityUtils.toString(responseEntity, "UTF-8");
                logger.info("ErpApiUtil.sendRequest.response", responseBody);

                // The reply body is bound directly to ErpResponseParams. When the reply has no
                // entity, this step is skipped and control falls through to the no-response error
                // at the end.
                ErpResponseParams result = (ErpResponseParams) JsonUtil.buildNormalBinder().getJsonToObject(responseBody, ErpResponseParams.class);
                return result;
            }

        } catch (IOException e) {
            logger.error("ErpApiUtil.sendRequest.error", e);
            // I/O failures are turned into an API_ERROR result carrying the exception message, so
            // callers receive an object rather than an exception.
            return ErpResponseParams.buildError("API_ERROR", "接口调用异常: " + e.getMessage(), request.getMethod());
        } finally {
            // This block runs after the returns above as well, closing the response first and then
            // the client.
            try {
                if (response != null) {
                    response.close();
                }
                httpClient.close();
            } catch (IOException e) {
                logger.error("ErpApiUtil.sendRequest.close", e);
            }
        }

        return ErpResponseParams.buildError("API_ERROR", "接口调用无响应", request.getMethod());
    }

}
