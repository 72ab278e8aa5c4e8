/*
 * Declares the service-bus contract registered as rsFlowDataAssistService, which groups helper
 * operations for flow data. It covers lookups of goods and SKUs by code or by page, full reads of
 * class trees and goods classes scoped by channel, member and tenant codes, and saves of single
 * goods or batches. It also covers save, update, state-change and delete calls on distribution
 * goods and SKUs. Every ApiMethod code carries the rs.RsFlowDataAssist prefix, and each paramStr
 * names the parameters in the order they are declared. Map-based methods take all their criteria
 * in one Map argument, so the keys are not fixed by the signatures here.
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

import java.util.List;
import java.util.Map;

/**
 * 流水数据接口 接口
 */

@ApiService(id = "rsFlowDataAssistService", name = "流水数据-辅助类", description = "流水数据-辅助类")
public interface RsFlowDataAssistService extends BaseService {
	/**
	 * 根据编码查询商品
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.getResourceGoodsByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
	public RsResourceGoodsReDomain getResourceGoodsByCodeAssist(Map<String, Object> map);
	/**
	 * 根据编码查询货品
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.getSkuByCodeAssist", name = "货品分类分页查询", paramStr = "map", description = "商品分类分页查询")
	public RsSkuDomain getSkuByCodeAssist(Map<String, Object> map);
	/**
	 * Unlike getSkuByCodeAssist, which returns a single RsSkuDomain, this wraps the matches in a
	 * QueryResult, so callers get a set of SKUs rather than one; any filter criteria travel in the
	 * same map argument.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.querySkuPageAssist", name = "商品分类分页查询", paramStr = "map", description = "商品分类分页查询")
	public QueryResult<RsSkuDomain> querySkuPageAssist(Map<String, Object> map);
	/**
	 * 查询全部分组 list 集合
	 * @return
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.queryAllClasstreeAssist", name = "商品分类分页查询", paramStr = "channelCode,memberCode,tenantCode", description = "商品分类分页查询")
	public List<RsClasstree> queryAllClasstreeAssist(String channelCode, String memberCode, String tenantCode);
	/**
	 * Takes the same three scope strings, in the same order, as queryAllClasstreeAssist but
	 * returns RsGoodsClass entries instead of RsClasstree nodes; a caller that swaps channelCode
	 * and tenantCode positionally gets no compile error, since all three are plain Strings.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.queryAllGoodsClassAssist", name = "商品分类分页查询", paramStr = "channelCode,memberCode,tenantCode", description = "商品分类分页查询")
	public List<RsGoodsClass> queryAllGoodsClassAssist(String channelCode, String memberCode, String tenantCode);
	/**
	 * Saving one goods domain returns a String to the caller, while both batch save methods below
	 * return void, so only this single-item path hands a result back.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveResourceGoods", name = "商品分类分页查询", paramStr = "rsResourceGoodsDomain", description = "商品分类分页查询")
	public String saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	
	/**
	 * This and saveResourceGoodsBatch share an identical signature, a List of
	 * RsResourceGoodsDomain returning void, and are told apart only by their ApiMethod codes.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.savePassResourceGoodsBatch", name = "商品分类分页查询", paramStr = "goodsList", description = "商品分类分页查询")
	public void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList);
	@ApiMethod(code = "rs.RsFlowDataAssist.saveResourceGoodsBatch", name = "商品分类分页查询", paramStr = "goodsList", description = "商品分类分页查询")
	public void saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList);
	/**
	 * Both parameters are Strings, with tenantCode first and goodsCode second, matching paramStr;
	 * passing them reversed still compiles, so callers must keep this order.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.getPropertiesName", name = "商品分类分页查询", paramStr = "tenantCode,goodsCode", description = "商品分类分页查询")
	public String getPropertiesName(String tenantCode, String goodsCode);
	/**
	 * paramStr names the list parameter, and name holds the list name;
	 * binding follows paramStr as written.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveDisResourceGoods", name = "disRsResourceGoodsList", paramStr = "disRsResourceGoodsList", description = "商品分类分页查询")
	public void saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException;
	/**
	 * SKU counterpart of saveDisResourceGoods: it takes a list of DisRsSkuDomain, repeats the list
	 * name in name and paramStr, and reports failure through ApiException.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveDisSku", name = "disRsSkuList", paramStr = "disRsSkuList", description = "商品分类分页查询")
	public void saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException;
	/**
	 * Parameter names appear in name, and paramStr lists the same three names, so the three
	 * strings are described in paramStr.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelSku", name = "skuOldcode,channelCode,tenantCode", paramStr = "skuOldcode,channelCode,tenantCode", description = "商品分类分页查询")
	public void updateDisCannelSku(String skuOldcode,String channelCode,String tenantCode) throws ApiException;
	/**
	 * Goods counterpart of updateDisCannelSku, with the goods old code in first position followed
	 * by channelCode and tenantCode, the same order paramStr gives.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelGoods", name = "goodsOldcode,channelCode,tenantCode", paramStr = "goodsOldcode,channelCode,tenantCode", description = "商品分类分页查询")
	public void updateDisCannelGoods(String goodsOldcode,String channelCode,String tenantCode) throws ApiException;
	/**
	 * Argument order is tenantCode, channelCode, skuCode; paramStr lists them in that
	 * order.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.deleteDisSku", name = "删除货品查询", paramStr = "tenantCode,channelCode,skuCode", description = "商品分类分页查询")
	public void deleteDisSku(String tenantCode, String channelCode, String skuCode) throws ApiException;
	/**
	 * Declared without the public keyword, but interface methods are implicitly public, so it is
	 * exposed exactly like deleteDisSku above.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.deleteDisGoods", name = "删除商品查询", paramStr = "tenantCode,channelCode,goodsCode", description = "商品分类分页查询")
	void deleteDisGoods(String tenantCode, String channelCode, String goodsCode) throws ApiException;
	/**
	 * Takes the same List of DisRsSkuDomain as saveDisSku but declares no ApiException, so callers
	 * are not forced to handle a checked failure here.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.saveDisSkuEdit", name = "删除商品查询", paramStr = "disRsSkuList", description = "商品分类分页查询")
	public void saveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList);
	/**
	 * The target goods and the new state both come in through the map, so this signature fixes
	 * neither the keys nor their types.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelGoodsState", name = "更改渠道商品状态", paramStr = "map", description = "")
	public void updateDisCannelGoodsState(Map<String, Object> map);
	/**
	 * SKU counterpart of updateDisCannelGoodsState, taking its criteria the same way through one
	 * untyped map.
	 */
	@ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelSkuState", name = "更改渠道SKU状态", paramStr = "map", description = "")
	public void updateDisCannelSkuState(Map<String, Object> map);
}
