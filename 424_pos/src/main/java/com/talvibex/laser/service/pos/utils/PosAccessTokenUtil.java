/*
 * Supplies a POS access token for a client id and secret. It first reads a remote cache entry and,
 * when that is blank, requests a token over HTTP GET and parses the JSON reply. Both methods are
 * static and need no setup.
 */
package com.talvibex.laser.service.pos.utils;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pos.JbsPosServerConstants;
import com.talvibex.laser.service.pos.model.PosAccessTokenResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PosAccessTokenUtil {

    protected static final SupperLogUtil logger = new SupperLogUtil(PosAccessTokenUtil.class);

    /***
     * 获取pos的accessToken
     * @param clientId
     * @param clientSecret
     * @return
     * @throws IOException
     */
    public static String getAccessToken(final String clientId,final String clientSecret) throws IOException {
        // The cache key is plain concatenation with no separator; for example, id "ab" and secret
        // "c" give "tokenabc".
        String accessToken =  DisUtil.getDisCache().getRemot("token" + clientId + clientSecret);
        if(StringUtils.isNotBlank(accessToken)){
            return accessToken;
        }
        // A missing, empty or whitespace-only cached value falls through to a network fetch.
        return reloadAccessToken(clientId,clientSecret);
    }

    /***
     * 重新从网络获取
     * @param clientId
     * @param clientSecret
     * @return
     * @throws IOException
     */
    public static String reloadAccessToken(final String clientId,final String clientSecret) throws IOException {
        String accessTokenUrl = JbsPosServerConstants.ACCESS_TOKEN_URL;
        Map<String,String> params = new HashMap<>(2);
        params.put("clientid",clientId);
        params.put("clientsecret",clientSecret);
        // Sends clientid and clientsecret as query parameters to the configured token URL.
        String result = WebUtils.doGet(accessTokenUrl,params);
        PosAccessTokenResponse posTokenResponse = (PosAccessTokenResponse) JsonUtil.buildNormalBinder().getJsonToObject(result,PosAccessTokenResponse.class);
        // Only a parsed reply with code 0 counts as success.
        if(null!=posTokenResponse&&posTokenResponse.getCode()==0){
            return posTokenResponse.getReturnData();
        }
        // Failure returns an empty string rather than null or an exception, so callers must check
        // for blank.
        return "";
    }
}
