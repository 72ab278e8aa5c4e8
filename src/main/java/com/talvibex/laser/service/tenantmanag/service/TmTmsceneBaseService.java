package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;

/**
 * 租户场景选择
 * 
 */
@ApiService(id = "tmTmsceneBaseService", name = "租户场景选择", description = "租户场景选择服务")
public interface TmTmsceneBaseService extends BaseService {

	/**
	 * 执行api
	 * 
	 * @param tmsceneApi
	 */
	@ApiMethod(code = "tm.Tmscenebase.sendTmsceneApi", name = "执行API", paramStr = "", description = "执行API")
	void sendTmsceneApi(TmTmsceneApi tmsceneApi);

	/**
	 * 加载未成功的api
	 */
	@ApiMethod(code = "tm.Tmscenebase.loadTmsceneApi", name = "加载未成功的API", paramStr = "", description = "加载未成功的API")
	void loadTmsceneApi();
}
