/*
 * Declares the assist contract for flow data. It covers lookups of goods, SKUs, class trees, goods
 * classes and goods tags, keyed either by a Map of parameters or by channel, member and tenant
 * codes. It also covers saving goods from domain objects, singly or in batches, and save, update
 * and delete calls on the Dis-prefixed goods and SKU records. Each ApiMethod code has the form
 * rs.RsFlowDataAssist followed by the method name, and paramStr lists the argument names in
 * declaration order, with "map" for a Map argument. ApiException is declared only on
 * saveDisResourceGoods, saveDisSku and the four methods keyed by a goods or SKU code plus channel
 * and tenant codes.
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
 * 流水数据-辅助类
 * 
 */
@ApiService(id = "rsFlowDataAssistService", name = "流水数据-辅助类", description = "流水数据-辅助类")
public interface RsFlowDataAssistService extends BaseService {


	    /**
	     * 商品明细查询
	     * 
	     * @param param
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.getResourceGoodsByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
	    RsResourceGoodsReDomain getResourceGoodsByCodeAssist(Map<String, Object> param);

	    /**
	     * 商品明细查询(新接口)
	     * 
	     * @param param
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.getResourceGoodsByCodeNewAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
	    RsResourceGoodsReDomain getResourceGoodsByCodeNewAssist(Map<String, Object> param);

	    /**
	     * 货品查询
	     * 
	     * @param param
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.getSkuByCodeAssist", name = "货品分类分页查询", paramStr = "map", description = "商品分类分页查询")
	    RsSkuDomain getSkuByCodeAssist(Map<String, Object> param);

	    /**
	     * 货品分页查询
	     * 
	     * @param param
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.querySkuPageAssist", name = "商品分类分页查询", paramStr = "map", description = "商品分类分页查询")
	    QueryResult<RsSkuDomain> querySkuPageAssist(Map<String, Object> param);

	    /**
	     * 查询所有分类树
	     * 
	     * @param channelCode
	     *            渠道
	     * @param memberCode
	     *            会员
	     * @param tenantCode
	     *            租户
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.queryAllClasstreeAssist", name = "商品分类分页查询", paramStr = "channelCode,memberCode,tenantCode", description = "商品分类分页查询")
	    List<RsClasstree> queryAllClasstreeAssist(String channelCode,String memberCode,String tenantCode);

	    /**
	     * 查询所有商品分类树
	     * 
	     * @param channelCode
	     *            渠道
	     * @param memberCode
	     *            会员
	     * @param tenantCode
	     *            租户
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.queryAllGoodsClassAssist", name = "商品分类分页查询", paramStr = "channelCode,memberCode,tenantCode", description = "商品分类分页查询")
	    List<RsGoodsClass> queryAllGoodsClassAssist(String channelCode,String memberCode,String tenantCode);

	    /**
	     * 商品DOMAN转MODEL 保存
	     * 
	     * @param rsResourceGoodsDomain
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.saveResourceGoods", name = "商品分类分页查询", paramStr = "rsResourceGoodsDomain", description = "商品分类分页查询")
	    String saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	    /**
	     * 临时处理第一版本数据
	     * 
	     * @param goodsList
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.savePassResourceGoodsBatch", name = "商品分类分页查询", paramStr = "goodsList", description = "商品分类分页查询")
	    public void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList);

	    /**
	     * 批量商品插入
	     * 
	     * @param goodsList
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.saveResourceGoodsBatch", name = "商品分类分页查询", paramStr = "goodsList", description = "商品分类分页查询")
	    void saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList);

	    /**
	     * 根据购物车查询自定义详情及自定义属性
	     * 
	     * @param tenantCode
	     * @param goodsCode
	     * @return
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.getPropertiesName", name = "商品分类分页查询", paramStr = "tenantCode,goodsCode", description = "商品分类分页查询")
	    String getPropertiesName(String tenantCode, String goodsCode);
	    
	    /**
	     * Accepts a list of DisRsResourceGoodsDomain and returns nothing, with ApiException
	     * declared; paramStr names the single list argument.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.saveDisResourceGoods", name = "disRsResourceGoodsList", paramStr = "disRsResourceGoodsList", description = "商品分类分页查询")
	    void saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException;

	    /**
	     * SKU counterpart of saveDisResourceGoods, with the same shape: one list of
	     * DisRsSkuDomain, a void result and ApiException declared.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.saveDisSku", name = "disRsSkuList", paramStr = "disRsSkuList", description = "商品分类分页查询")
	    void saveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException;

	    /**
	     * Keys the channel SKU by three strings in the order skuOldcode, channelCode, tenantCode;
	     * paramStr and the ApiMethod name both repeat that order.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelSku", name = "skuOldcode,channelCode,tenantCode", paramStr = "skuOldcode,channelCode,tenantCode", description = "商品分类分页查询")
	    void updateDisCannelSku(String skuOldcode, String channelCode,String tenantCode) throws ApiException;

	    /**
	     * Goods counterpart of updateDisCannelSku, with goodsOldcode in first position followed by
	     * channelCode and tenantCode.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelGoods", name = "goodsOldcode,channelCode,tenantCode", paramStr = "goodsOldcode,channelCode,tenantCode", description = "商品分类分页查询")
	    void updateDisCannelGoods(String goodsOldcode, String channelCode,String tenantCode) throws ApiException;

	    /**
	     * Unlike the two update methods above, takes skuCode rather than an old code as its first
	     * key; its display name reads "delete SKU query".
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.deleteDisSku", name = "删除货品查询", paramStr = "skuCode,channelCode,tenantCode", description = "商品分类分页查询")
	    void deleteDisSku(String skuCode, String channelCode,String tenantCode) throws ApiException;

	    /**
	     * Goods counterpart of deleteDisSku, keyed by goodsCode, channelCode and tenantCode, with
	     * ApiException declared.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.deleteDisGoods", name = "删除商品查询", paramStr = "goodsCode,channelCode,tenantCode", description = "商品分类分页查询")
	    void deleteDisGoods(String goodsCode, String channelCode,String tenantCode) throws ApiException;

	    /**
	     * Takes the same List<DisRsSkuDomain> as saveDisSku, but declares no ApiException.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.saveDisSkuEdit", name = "删除商品查询", paramStr = "disRsSkuList", description = "商品分类分页查询")
	    void saveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList);
	    
	    /**
	     * Named "change channel goods state". It receives a plain Map under paramStr "map", even
	     * though the parameter is called disRsResourceGoodsList, so the keys it expects are not
	     * fixed by this declaration.
	     */
	    @ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelGoodsState", name = "更改渠道商品状态", paramStr = "map", description = "")
	    void updateDisCannelGoodsState(Map<String, Object> disRsResourceGoodsList);

        /**
         * SKU counterpart of updateDisCannelGoodsState ("change channel SKU state"), with the same
         * single Map argument and no declared exception.
         */
        @ApiMethod(code = "rs.RsFlowDataAssist.updateDisCannelSkuState", name = "更改渠道SKU状态", paramStr = "map", description = "")
        void updateDisCannelSkuState(Map<String, Object> disRsSkuList);

        /**
         * Returns a List<RsResourceGoods> of models, while getResourceGoodsByCodeAssist, which has
         * the same display name, returns a single RsResourceGoodsReDomain.
         */
        @ApiMethod(code = "rs.RsFlowDataAssist.queryResourceGoodsByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
        List<RsResourceGoods> queryResourceGoodsByCodeAssist(Map<String, Object> param);

        /**
         * Same Map-in, list-out shape as queryResourceGoodsByCodeAssist, but yields RsGoodsRtag
         * records.
         */
        @ApiMethod(code = "rs.RsFlowDataAssist.queryGoodsRtagByCodeAssist", name = "商品分页查询", paramStr = "map", description = "商品分类分页查询")
        List<RsGoodsRtag> queryGoodsRtagByCodeAssist(Map<String, Object> param);
}
