/*
 * Declares one test operation that the ESB annotations register under service id testService.
 */
package com.talvibex.laser.service.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id="testService",name="测试",description="测试")
public interface TestService {
	/**
	 * Returns nothing and declares no checked exceptions.
	 */
	@ApiMethod(code = "jbsSap.test.test", name = "测试数据",paramStr = "resStream",description = "测试数据")
	public void test(String resStream);
}
