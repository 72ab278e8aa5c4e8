/*
 * Declares one authorisation callback operation. It receives tenant code, app key, code, state and
 * sign as plain strings and returns an OauthMessageReturn, with paramStr naming those five in
 * signature order.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OauthMessageReturn;

/*
 * 获取授权数据
 */
@ApiService(id = "oauthMessageService", name = "授权", description = "")
public interface OauthMessageService {
	@ApiMethod(code = "jst.oauthMessage.sendToken", name = "授权回调", paramStr = "tenantCode,app_key,code,state,sign", description = "")
    public OauthMessageReturn sendToken(String tenantCode, String app_key, String code, String state, String sign);

}
