/*
 * Gets a gateway access token and then sends business requests with it, building a new Apimfacade
 * for each call from one shared configuration map. fetchToken posts the service key and secret to
 * apimServiceUrl + apimAction and returns the token, or null when the reply carries an error code.
 * execute targets serviceUrl + action and attaches the token it is given, so callers fetch a token
 * first and pass it in.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.AccessTokenRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.AccessTokenResponse;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * @Description 网关工具
 */
public class ApimFacadeUtil extends BaseServiceImpl {

    private Map<String,String> configMap;

    public ApimFacadeUtil(Map<String, String> configMap) {
        this.configMap = configMap;
    }

    /**
     * 获取assess-token
     * @return
     */
    public String fetchToken() {
        String url = configMap.get("apimServiceUrl")+configMap.get("apimAction");
        String appKey = configMap.get("key");
        String secret = configMap.get("secret");
        String subKey = configMap.get("subKey");
        String serviceKey = configMap.get("serviceKey");
        String serviceSecret = configMap.get("serviceSecret");
        // subKey fills the facade's fourth constructor slot, which Apimfacade sends as the
        // Ocp-Apim-Subscription-Key header; key becomes api_key and secret signs the request.
        Apimfacade apimfacade = new Apimfacade(url,appKey,secret,subKey);
        AccessTokenRequest request = new AccessTokenRequest();
        request.setKey(serviceKey);
        request.setSecret(serviceSecret);
        AccessTokenResponse response = apimfacade.execute(request);
        // Any non-blank error code gives null, even when the reply also holds a token.
        if (StringUtils.isBlank(response.getErrorCode())){
            return response.getAccessToken();
        }
        return null;
    }

    public SupperResponse execute(String accessToken, SupperRequest request) {
        String url = configMap.get("serviceUrl")+configMap.get("action");
        String appKey = configMap.get("key");
        String secret = configMap.get("secret");
        String subKey = configMap.get("subKey");
        Apimfacade apimfacade = new Apimfacade(url,appKey,secret,subKey);
        apimfacade.setAccessToken(accessToken);
        return apimfacade.execute(request);
    }
}
