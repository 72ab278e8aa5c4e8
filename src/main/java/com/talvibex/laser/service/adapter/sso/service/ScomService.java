/*
 * Declares the login service contract, registered as scomService. Its one method, code
 * sso.scom.oauthSmmLogin, takes five strings and returns a UmUserBean.
 */
package com.talvibex.laser.service.adapter.sso.service;

import com.talvibex.laser.service.adapter.sso.domain.UmUserBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id="scomService",name="登录相关",description="登录相关")
public interface ScomService {
  /**
   * 有色网登陆
   */
   @ApiMethod(code="sso.scom.oauthSmmLogin", name="有色网登陆", paramStr="userName,password,appmanageIcode,tenantCode,isValid", description="登陆")
   UmUserBean oauthSmmLogin(String userName, String password,String appmanageIcode,String tenantCode,String isValid) throws ApiException;
}
