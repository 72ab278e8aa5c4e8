/*
 * Declares the store-goods operations under the id infGoodsshopService, and every route code
 * begins with fuji.infGoodsshop. Records are tied to a shop. The lookup therefore returns a list
 * for one shop id, and the single insert needs both a shop id and a goods id along with the tenant
 * code.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.InfGoodsshop;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "infGoodsshopService", name = "富基门店商品", description = "富基门店商品")
public interface InfGoodsshopService extends BaseService {
	/**
	 * Returns a List rather than a single record, because the only key given is the shop id.
	 */
	@ApiMethod(code = "fuji.infGoodsshop.getInfGoodsshop", name = "根据ID获取富基门店商品", paramStr = "shopid", description = "根据ID获取富基门店商品")
	public List<InfGoodsshop> getInfGoodsshop(String shopid);
	
	@ApiMethod(code = "fuji.infGoodsshop.queryInfGoodsshopPage", name = "富基门店商品分页查询", paramStr = "map", description = "富基门店商品分页查询")
	public QueryResult<InfGoodsshop> queryInfGoodsshopPage(Map<String, Object> param);
	
	/**
	 * Paged list query using an Integer page number and size plus a lasttime string, as in the
	 * brand, category and goods services.
	 */
	@ApiMethod(code = "fuji.infGoodsshop.queryGoodsshopByPage", name = "门店商品服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "门店商品服务ORACLE分页查询")
	List<InfGoodsshop> queryGoodsshopByPage(Integer pageNo, Integer pageSize ,String lasttime);
	
	@ApiMethod(code = "fuji.infGoodsshop.inertGoodsshopByPage", name = "分页添加门店商品范围", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加门店商品范围")
	void inertGoodsshopByPage(String pageNo, String pageSize ,String tenantCode);
	
	/**
	 * The single insert is keyed by shop id and goods id together with the tenant code, and
	 * reports its outcome as a Boolean.
	 */
	@ApiMethod(code = "fuji.infGoodsshop.insertOneGoodsshop", name = "单个新增门店商品", paramStr = "shopid,goodsid,tenantCode,infGoodsshop", description = "单个新增门店商品")
	Boolean insertOneGoodsshop(String shopid, String goodsid, String tenantCode, InfGoodsshop infGoodsshop);
	
}
