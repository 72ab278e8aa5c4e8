/*
 * Declares the service-bus contract for InfShop records under the id infShopService, with no logic
 * of its own. Reads come in two forms: a map-filtered page wrapped in QueryResult, or a
 * pageNo/pageSize/lasttime page returned as a plain List. Writes come as a paged bulk insert
 * scoped by tenantCode, or as a single InfShop inserted with its shopid and tenantCode.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.InfShop;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "infShopService", name = "门店服务", description = "富基门店")
public interface InfShopService extends BaseService {

	@ApiMethod(code = "fuji.infShop.queryShopPage", name = "门店服务分页查询", paramStr = "map", description = "门店服务分页查询")
    public QueryResult<InfShop> queryShopPage(Map<String, Object> param);
	
	/**
	 * The one method here that declares the checked ApiException.
	 */
	@ApiMethod(code = "fuji.infShop.getShopByCode", name = "根据code获取门店服务", paramStr = "shopid", description = "根据code获取门店服务")
    InfShop getShopByCode(String shopid) throws ApiException;
	
	@ApiMethod(code = "fuji.infShop.queryShopByPage", name = "门店服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "门店服务ORACLE分页查询")
	public List<InfShop> queryShopByPage(Integer pageNo, Integer pageSize, String lasttime);
	
	/**
	 * Paging arrives here as Strings, unlike the Integer arguments of queryShopByPage.
	 */
	@ApiMethod(code = "fuji.infShop.inertShopByPage", name = "分页添加门店", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加门店")
	public void inertShopByPage(String pageNo, String pageSize, String tenantCode);
	
	@ApiMethod(code = "fuji.infShop.insertOneShop", name = "单个新增门店", paramStr = "shopid,tenantCode,infShop", description = "单个新增门店")
	public Boolean insertOneShop(String shopid, String tenantCode,InfShop infShop);
}
