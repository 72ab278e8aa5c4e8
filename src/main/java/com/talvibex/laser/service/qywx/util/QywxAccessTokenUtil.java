/*
 * Fetches an enterprise WeChat access token with a GET to the gettoken endpoint, sending the corp
 * id and secret as query parameters. It also builds a cache key string from a corp id and an agent
 * id. The response is parsed into QywxAccessTokenResponse.
 */
package com.talvibex.laser.service.qywx.util;

import com.talvibex.laser.service.qywx.QywxAddress;
import com.talvibex.laser.service.qywx.model.QywxAccessTokenResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取access_token的地址
 *
 */
public class QywxAccessTokenUtil {

    /**
     * Never throws for an API error; a null parse result or a nonzero errcode both yield an empty
     * string.
     */
    public static String getAccessToken(String corpId, String corpSecret, int agentId) throws IOException {
        String accessTokenUrl = QywxAddress.qyapiUrl + "/cgi-bin/gettoken?";
        // A capacity of 2 fits the two query parameters.
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("corpid", corpId);
        params.put("corpsecret", corpSecret);
        String result = WebUtils.doGet(accessTokenUrl, params);
        QywxAccessTokenResponse accessTokenResponse = (QywxAccessTokenResponse) JsonUtil.buildNormalBinder().getJsonToObject(result, QywxAccessTokenResponse.class);
        // Errcode 0 is the only value treated as success.
        if (null != accessTokenResponse && accessTokenResponse.getErrcode() == 0) {
            return accessTokenResponse.getAccess_token();
        }
        return "";
    }

    public static String getAccessTokenKey(String cropId, int agentId) {
        // For corp id ab and agent 1 this gives hxrqywx:access_token:ab:1.
        return "hxrqywx:access_token:" + cropId + ":" + agentId;
    }

    /**
     * Fetches one token and prints it as a manual check of the endpoint.
     */
    public static void main(String[] args) {
        try {
            String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID",
                    "YOUR_CORP_SECRET", 1);
            System.out.println("得到token值：" + accessToken);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
