/*
 * Fetches a POS access token. It sends the client id and secret as query parameters of an HTTP
 * GET, parses the reply into PosAccessTokenResponse and returns its returnData.
 */
package com.talvibex.laser.service.pos.utils;

import com.talvibex.laser.service.pos.model.PosAccessTokenResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PosAccessTokenUtil {

    protected static final SupperLogUtil logger = new SupperLogUtil(PosAccessTokenUtil.class);

    /**
     * POS获取token接口
     */
    public static String getAccessToken(String clientId, String clientSecret) throws IOException {
        // Keeps no cache; each call makes a fresh request through reloadAccessToken.
        return reloadAccessToken(clientId, clientSecret);

    }

    public static String reloadAccessToken(String clientId, String clientSecret) throws IOException {
        String accessTokenUrl = com.talvibex.laser.boot.JbsPosAddress.local("http://open.qianxierp.cn/authApi/auth");

        Map<String, String> params = new HashMap<String, String>(2);
        params.put("clientid", clientId);
        params.put("clientsecret", clientSecret);
        logger.error("===getAccessToken===", clientId);
        // An IOException from the request is not caught and reaches the caller.
        String result = WebUtils.doGet(accessTokenUrl, params);
        PosAccessTokenResponse posTokenResponse = (PosAccessTokenResponse) JsonUtil.buildNormalBinder().getJsonToObject(result, PosAccessTokenResponse.class);
        // A code other than 0, or a response that parses to null, yields "", so callers must check
        // for an empty token.
        if (null != posTokenResponse && posTokenResponse.getCode() == 0) {
            return posTokenResponse.getReturnData();
        } else {
            return "";
        }

    }
}
