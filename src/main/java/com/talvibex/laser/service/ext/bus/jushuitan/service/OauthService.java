package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 *
 * 类功能 授权对接
 *
 */
@ApiService(id = "oauthService", name = "订单对接", description = "")
public interface OauthService {


    
    /**
     * 刷新授权
     *
     * @param jsttenantcode   租户代码
     */
    @ApiMethod(code = "jst.oauth.refreshToken", name = "刷新授权", paramStr = "tenantCode", description = "")
	public String refreshToken(String jsttenantcode);



    /**
     * 获取授权地址
     * @param tenantCode   租户代码
     */
    @ApiMethod(code = "jst.oauth.getOauthUrl", name = "获取授权地址", paramStr = "tenantCode", description = "")
	public String getOauthUrl(String tenantCode);

}
