/*
 * Declares one service operation, registered through the ApiService and ApiMethod annotations,
 * that pulls goods records from the remote ERP.
 */
package com.talvibex.laser.service.external.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

@ApiService(id="kingdeeService",name="金蝶接口服务",description="金蝶接口服务")
public interface KingdeeService extends BaseService {

	/**
	 * The implementation reads tenantCode and memberCode from this map for every returned row.
	 */
	@ApiMethod(code = "external.kingdee.queryERPGoods", name = "拉取ERP商品信息", paramStr = "map", description = "拉取ERP商品信息")
	void queryERPGoods(Map<String, Object> map);
}
