/*
 * Declares the goods operations under the id infGoodsService, and every route code begins with
 * fuji.infGoods. It keeps the get, paged query and insert pattern shared with the brand and
 * category services. It adds lookup by goods code, Excel import, front and back category tree
 * insertion, and paged inserts for parent-child goods and for tax rates. The two map-taking write
 * methods return a String result.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "infGoodsService", name = "富基商品服务", description = "富基商品")
public interface InfGoodsService extends BaseService {
	
	/**
	 * Goods are looked up by a String id, whereas brands and categories use Integer ids.
	 */
	@ApiMethod(code = "fuji.infGoods.getGoods", name = "根据ID获取富基商品服务", paramStr = "goodsId", description = "根据ID获取富基商品服务")
	public InfGoods getGoods(String goodsId);
	
	
	@ApiMethod(code = "fuji.infGoods.queryGoodsPage", name = "富基商品服务分页查询", paramStr = "map", description = "富基商品服务分页查询")
	public QueryResult<InfGoods> queryGoodsPage(Map<String, Object> param);
	
	/**
	 * This is the only method in the interface that declares ApiException, so callers must handle
	 * it.
	 */
	@ApiMethod(code = "fuji.infGoods.getGoodsByCode", name = "根据code获取富基商品服务", paramStr = "goodsCode", description = "根据code获取富基商品服务")
	public InfGoods getGoodsByCode(String goodsCode)throws ApiException;
	
	@ApiMethod(code = "fuji.infGoods.queryGoodsByPage", name = "商品服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "商品服务ORACLE分页查询")
	List<InfGoods> queryGoodsByPage(Integer pageNo, Integer pageSize ,String lasttime);
	
	@ApiMethod(code = "fuji.infGoods.inertGoodsByPage", name = "分页添加商品", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加商品")
	void inertGoodsByPage(String pageNo, String pageSize ,String tenantCode);
	
	@ApiMethod(code = "fuji.infGoods.insertOneGoods", name = "单个新增商品", paramStr = "goodsId,tenantCode,infGoods", description = "单个新增商品")
	Boolean insertOneGoods(String goodsId, String tenantCode, InfGoods infGoods);
	
	/**
	 * The whole import request arrives as a single map, and the outcome is returned as a String.
	 */
	@ApiMethod(code = "fuji.infGoods.saveExcelGoods", name = "excel导入商品接口", paramStr = "map", description = "excel导入商品接口")
	String saveExcelGoods(Map<String, Object> paramMap);
	
	@ApiMethod(code = "fuji.infGoods.insertEntityAndVirtualClasstree", name = "添加前后台分类", paramStr = "map", description = "添加前后台分类")
	String insertEntityAndVirtualClasstree(Map<String, Object> paramMap);
	
	@ApiMethod(code = "fuji.infGoods.insertMomtherAndChild", name = "分页添加母子商品", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加商品")
	void insertMomtherAndChild(String pageNo, String pageSize ,String tenantCode);
	
	/**
	 * Takes the same String page, size and tenant code arguments as the other paged inserts and
	 * likewise returns nothing.
	 */
	@ApiMethod(code = "fuji.infGoods.insertTaxRate", name = "分页添加商品税率", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加商品税率")
	void insertTaxRate(String pageNo, String pageSize ,String tenantCode);
}
