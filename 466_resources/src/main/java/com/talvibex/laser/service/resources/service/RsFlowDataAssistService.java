/*
 * Declares remote operations over goods, SKUs, class trees, goods classes and goods tags, each
 * exposed through an @ApiMethod code, with no implementation or shared state in the interface
 * itself. Queries either take one Map of criteria or take tenant, member and channel codes as
 * separate strings, and saves take a goods domain object or a list of them. The distribution
 * ("Dis") operations add, edit, change and delete channel copies of goods and SKUs, keyed by a
 * goods or SKU code plus channel and tenant codes. Six of these, from saveDisResourceGoods through
 * deleteDisGoods, declare ApiException, while saveDisSkuEdit and the two map-driven state updates
 * declare none. Many name and description texts repeat, but each code differs, so the code is what
 * tells one method from another.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import com.talvibex.laser.service.resources.model.RsResourceGoods;

import java.util.List;
import java.util.Map;

/**
 * Marks the interface as an API service with the id rsFlowDataAssistService. The method codes
 * below all begin with rs.RsFlowDataAssist, which is spelled differently from this id, so a text
 * search for one will not match the other.
 */
@ApiService(id="rsFlowDataAssistService",name = "流水数据-辅助类",description= "流水数据-辅助类")

public interface RsFlowDataAssistService extends BaseService{
	/**
	 * paramStr "map" means the whole call arrives as one Map of criteria rather than named
	 * arguments. The declared return is a single RsResourceGoodsReDomain, not a list or
	 * QueryResult, so a caller gets at most one goods object even though the name text speaks of
	 * paging.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.getResourceGoodsByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
	RsResourceGoodsReDomain getResourceGoodsByCodeAssist(Map<String, Object> paramMap);
	
	/**
	 * Follows the same pattern as the goods lookup: one Map in and a single RsSkuDomain out.
	 * Compare querySkuPageAssist, which returns the same domain type wrapped in a QueryResult.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.getSkuByCodeAssist", name = "货品分类分页查询", paramStr = "map", description = "商品分类分页查询")
	RsSkuDomain getSkuByCodeAssist(Map<String, Object> paramMap);

	
	/**
	 * Returns the SKU domain objects inside a QueryResult, the paged container used elsewhere in
	 * these services, instead of a bare list. From the methods that follow, positional parameters
	 * are listed in paramStr by name in declaration order; for example, queryAllClasstreeAssist
	 * has "tenantCode,memberCode,channelCode" for its three String parameters.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.querySkuPageAssist", name = "商品分类分页查询", paramStr = "map", description = "商品分类分页查询")
	QueryResult<RsSkuDomain> querySkuPageAssist(Map<String, Object> paramMap);
	
	/**
	 * com.talvibex.laser.service.resources.service.RsFlowDataAssistService.queryAllClasstreeAssist;
	 * @param tenantCode 租户
	 * @param memberCode 会员
	 * @param channelCode 渠道
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.queryAllClasstreeAssist", name = "商品分类分页查询", paramStr = "tenantCode,memberCode,channelCode", description = "商品分类分页查询")
	List<RsClasstree> queryAllClasstreeAssist(String tenantCode,String memberCode,String channelCode);
	/**
	 * com.talvibex.laser.service.resources.service.RsFlowDataAssistService.queryAllGoodsClassAssist;
	 * @param tenantCode 租户
	 * @param memberCode 会员
	 * @param channelCode 渠道
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.queryAllGoodsClassAssist", name = "商品分类分页查询", paramStr = "tenantCode,memberCode,channelCode", description = "商品分类分页查询")
	List<RsGoodsClass> queryAllGoodsClassAssist(String tenantCode,String memberCode,String channelCode);
	/**
	 * com.talvibex.laser.service.resources.service.RsFlowDataAssistService.saveResourceGoods;
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveResourceGoods", name = "商品分类分页查询", paramStr = "rsResourceGoodsDomain", description = "商品分类分页查询")
	String saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	/**
	 * com.talvibex.laser.service.resources.service.RsFlowDataAssistService.savePassResourceGoodsBatch;
	 * @param goodsList
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.savePassResourceGoodsBatch", name = "商品分类分页查询", paramStr = "goodsList", description = "商品分类分页查询")
	void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList);
	
	/**
	 * com.talvibex.laser.service.resources.service.RsFlowDataAssistService.saveResourceGoodsBatch;
	 * @param goodsList
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveResourceGoodsBatch", name = "商品分类分页查询", paramStr = "goodsList", description = "商品分类分页查询")
	void saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList);
	/**
	 * 返回属性名
	 * @param tenantCode
	 * @param goodsCode
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.getPropertiesName", name = "商品分类分页查询", paramStr = "tenantCode,goodsCode", description = "商品分类分页查询")
	String getPropertiesName(String tenantCode,String goodsCode);
	/**
	 * 商品下发：同步新增商品
	 * @param disRsResourceGoodsList
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveDisResourceGoods", name = "disRsResourceGoodsList", paramStr = "disRsResourceGoodsList", description = "商品分类分页查询")
	void saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException ;

	/**
	 * 商品下发：同步新增商品（SKU）
	 * @param disRsSkuList
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveDisSku", name = "disRsSkuList", paramStr = "disRsSkuList", description = "商品分类分页查询")
	void saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException ;

	
	/**
	 * 修改同步货品
	 * @param skuOldcode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelSku", name = "skuOldcode,channelCode,tenantCode", paramStr = "skuOldcode,channelCode,tenantCode", description = "商品分类分页查询")
	void updateDisCannelSku(String skuOldcode,String channelCode,String tenantCode) throws ApiException ;
	/**
	 * 修改同步商品
	 * @param goodsOldcode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelGoods", name = "goodsOldcode,channelCode,tenantCode", paramStr = "goodsOldcode,channelCode,tenantCode", description = "商品分类分页查询")
	void updateDisCannelGoods(String goodsOldcode,String channelCode,String tenantCode) throws ApiException ;
	

	/**
	 * 删除同步货品
	 * @param skuCode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.deleteDisSku", name = "删除货品查询", paramStr = "skuCode,channelCode,tenantCode", description = "商品分类分页查询")
	void deleteDisSku(String skuCode,String channelCode,String tenantCode) throws ApiException ;
	
	/**
	 * 删除同步商品
	 * @param goodsCode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.deleteDisGoods", name = "删除商品查询", paramStr = "goodsCode,channelCode,tenantCode", description = "商品分类分页查询")
	void deleteDisGoods(String goodsCode,String channelCode,String tenantCode) throws ApiException ;

	/**
	 * 商品下发：同步编辑商品（SKU）
	 * @param disRsSkuList
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveDisSkuEdit", name = "删除商品查询", paramStr = "disRsSkuList", description = "商品分类分页查询")
	void saveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList);
	
	//更改渠道商品状态
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelGoodsState", name = "更改渠道商品状态", paramStr = "map", description = "")
	void updateDisCannelGoodsState(Map<String, Object> paramMap) ;
	//更改渠道SKU状态
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelSkuState", name = "更改渠道SKU状态", paramStr = "map", description = "")
	void updateDisCannelSkuState(Map<String, Object> paramMap) ;
	
	/**
	 * 查询商品，无分页
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.queryResourceGoodsByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
	List<RsResourceGoods> queryResourceGoodsByCodeAssist(Map<String, Object> paramMap);
	
	/**
	 * 查询商品标签
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.queryGoodsRtagByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
	List<RsGoodsRtag> queryGoodsRtagByCodeAssist(Map<String, Object> paramMap);
	
}
