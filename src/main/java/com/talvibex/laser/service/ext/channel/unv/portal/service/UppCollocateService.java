package com.talvibex.laser.service.ext.channel.unv.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 门户UPP配置接口: the configured value of a type and value (the ERP's order types, ship
 * methods, countries ...), as the unv ERP/CRM channel asks for it.
 */
@ApiService(id = "uppCollocateService", name = "UPP配置", description = "UPP配置")
public interface UppCollocateService extends BaseService {

	@ApiMethod(code = "unvportal.uppCollocate.getUppCollocate", name = "按类型和值获取UPP配置", paramStr = "ucType,ucValue", description = "按类型和值获取UPP配置")
	String getUppCollocate(String ucType, String ucValue);
}
