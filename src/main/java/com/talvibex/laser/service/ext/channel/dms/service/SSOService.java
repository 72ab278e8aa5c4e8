package com.talvibex.laser.service.ext.channel.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserBean;

/**
 * 登录相关的
 *
 */
@ApiService(id = "ssoService", name = "登录相关", description = "登录相关")
public interface SSOService {
    /**
     * 登录页面跳转
     *
     */
    @ApiMethod(code = "cmc.dmsSSO.v3Login", name = "登录页面跳转", paramStr = "", description = "登录页面跳转")
    void  getLogin()
            throws ApiException;

    /**
     * 验证授权码并获取用户信息
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsSSO.pingidCodeValidate", name = "验证授权码并获取用户信息", paramStr = "", description = "验证授权码并获取用户信息、")
    String  getPingidCodeValidate() throws ApiException;

    /**
     * 刷新token
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsSSO.tokenRefresh", name = "刷新token", paramStr = "", description = "刷新token")
    String  tokenRefresh() throws ApiException;

    /**
     * 账号登出
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsSSO.v3Logout", name = "账号登出", paramStr = "", description = "刷新token")
    String  logout() throws ApiException;


    /**
     * 登陆
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsSSO.getLogin", name = "登陆", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "登陆")
    UmUserBean getToken(String userName,String password,String appmanageIcode,String tenantCode,String isValid)throws ApiException;

    /**
     * 登陆
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsSSO.LoginOauth", name = "Oauth登陆", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "登陆")
    UmUserBean LoginOauth(String userName,String password,String appmanageIcode,String tenantCode,String isValid)throws ApiException;

}
