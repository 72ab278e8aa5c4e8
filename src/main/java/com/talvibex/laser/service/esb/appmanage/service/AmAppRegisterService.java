/*
 * Declares two operations exposed through the service bus annotations: one with no arguments and
 * no result, and one that takes a code and a key and returns a boolean.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="amAppRegisterService", name="app注册中心", description="app注册中心")
public interface AmAppRegisterService extends BaseService{
	
	@ApiMethod(code = "am.appRegister.saveCacheToAppwar", name = "根据cache信息写入数据库", description = "根据cache信息写入数据库，并加入心跳检测", paramStr = "")
	public void testCacheToAppwar();
	
	
	/**
	 * paramStr names the two arguments in declaration order.
	 */
	@ApiMethod(code = "am.appRegister.testAppwar", name = "心跳", description = "心跳", paramStr = "appwarAppicode,appwarAppkey")
	public boolean testAppwar(String appwarAppicode,String appwarAppkey);
}
