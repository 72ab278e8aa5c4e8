package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.portal.domain.CmsConfigDomain;
import com.talvibex.laser.service.portal.model.CmsConfig;

/**
 * 门户借口
 */
@ApiService(id = "cmsConfigService", name = "小程序配置", description = "门户config服务")
public interface CmsConfigService extends BaseService {

	/**
	 * 小程序config修改
	 *
	 * @param cmsConfigDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "cms.config.saveConfig", name = "小程序配置保存", paramStr = "cmsConfigDomain", description = "")
	public Integer saveConfig(CmsConfigDomain cmsConfigDomain) throws ApiException;

	/**
	 * 根据ID 获取小程序config
	 * 
	 * @param configId
	 * @return
	 */
	@ApiMethod(code = "cms.config.getConfig", name = "根据ID 小程序config", paramStr = "configId", description = "")
	public CmsConfig getConfig(Integer configId);

}
