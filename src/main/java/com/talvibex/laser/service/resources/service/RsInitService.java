/*
 * Declares the initialization contract registered as rsInitService, with two pairs of operations:
 * resource init and virtual goods-class init. Each pair has a per-tenant form taking a tenant code
 * string and a per-channel form taking a parameter map, and all four methods declare ApiException.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

@ApiService(id = "rsInitService", name = "商品初始化服务", description = "商品初始化服务")
public interface RsInitService extends BaseService {
	@ApiMethod(code = "rs.init.sendResourceInit", name = "商品初始化", paramStr = "tenantCode", description = "")
	public void sendResourceInit(String tenantCode) throws ApiException;
	
	/**
	 * The channel forms take their inputs as a map named param rather than as a single tenant
	 * code.
	 */
	@ApiMethod(code = "rs.init.sendResourceByChannelInit", name = "商品初始化分渠道", paramStr = "param", description = "")
    public void sendResourceByChannelInit(Map<String, Object> param) throws ApiException;
	
	@ApiMethod(code = "rs.init.sendGoodsClassInit", name = "虚拟分类初始化", paramStr = "tenantCode", description = "初始化")
	public void sendGoodsClassInit(String tenantCode) throws ApiException;
	
	@ApiMethod(code = "rs.init.sendGoodsClassByChannelInit", name = "虚拟分类初始化分渠道", paramStr = "param", description = "初始化")
	public void sendGoodsClassByChannelInit(Map<String, Object> param) throws ApiException;
	
}
