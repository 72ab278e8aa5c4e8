/*
 * Declares a service, registered under the id rsResourceGoodsAssistService, with one call that
 * fetches a goods resource by its code, taking the lookup values in a map and returning a resource
 * domain object.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;

import java.util.Map;

@ApiService(id = "rsResourceGoodsAssistService", name = "商品-辅助类", description = "商品-辅助类")
public interface RsResourceGoodsAssistService extends BaseService {

	/**
	 * Published to callers under the method code shown in the annotation, which is separate from
	 * the Java method name.
	 */
	@ApiMethod(code = "rs.resourceGoods.getResourceGoodsByCodeAssist", name = "根据code获取商品资源", paramStr = "map", description = "根据code获取商品资源")
	RsResourceGoodsReDomain getResourceGoodsByCodeAssist(Map<String, Object> map);
	
}
