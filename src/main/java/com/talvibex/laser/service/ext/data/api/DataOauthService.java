/*
 * Declares the authorization calls under bus id dataOauthService, named for getting an
 * authorization URL, obtaining a token and refreshing one. Each returns a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "dataOauthService", name = "授权", description = "")
public interface DataOauthService {
	
    @ApiMethod(code = "data.oauth.updateToken" , name = "获取授权码", paramStr = "map", description = "")
    public String updateToken(Map<String, Object> map);
    
    /**
     * reflashToken and getUrl both take the same channelCode, memberCode and tenantCode triple,
     * and paramStr lists the parameters in signature order.
     */
    @ApiMethod(code = "data.oauth.reflashToken" , name = "刷新授权码", paramStr = "oauthRefreshToken,channelCode,memberCode,tenantCode", description = "")
    public String reflashToken(String oauthRefreshToken,String channelCode,String memberCode,String tenantCode);
    
    @ApiMethod(code = "data.oauth.getUrl" , name = "获取授权URL", paramStr = "channelCode,memberCode,tenantCode", description = "")
    public String getUrl(String channelCode,String memberCode,String tenantCode);
}
