/*
 * Declares a two-method service contract, and each method is published under the API code given in
 * its annotation.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="amAppRegisterService",name="app注册中心",description="app注册中心")
public interface AmAppRegisterService extends BaseService {
	
	/**
	 * Takes no parameters, so paramStr is left empty.
	 */
	@ApiMethod(code = "am.appRegister.saveCacheToAppwar", name = "根据cache信息写入数据库", paramStr = "", description = "根据cache信息写入数据库，并加入心跳检测")
	public void saveCacheToAppwar();
	
	/**
	 * paramStr spells the single parameter's name, appwarAppkey, and the boolean is the heartbeat
	 * answer.
	 */
	@ApiMethod(code = "am.appRegister.testAppwar", name = "心跳", paramStr = "appwarAppkey", description = "心跳")
	public boolean testAppwar(String appwarAppkey);
}
