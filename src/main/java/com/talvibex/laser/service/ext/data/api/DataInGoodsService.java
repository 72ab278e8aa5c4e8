/*
 * Declares the goods-side inbound sync contract, in which every method returns String. For goods
 * and SKUs it offers create, update, delete and batch create, shelving on and off at two levels,
 * and SKU price and stock changes. For goods classes it offers create, update, delete and reorder,
 * and for back-office class trees and brands it offers create, update and state change. Full
 * records (RsResourceGoodsReDomain, RsSkuDomain, RsGoodsClassDomain, RsClasstreeDomain,
 * RsBrandDomain) carry the create and update calls. State, shelving, price, stock and delete calls
 * take Map<String, Object>, except delSendGoodsClass and updateSendGoodsClassSort, which take
 * plain values.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.data.domain.RsClasstreeDomain;
import com.talvibex.laser.service.ext.data.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.data.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.data.domain.RsSkuDomain;

import java.util.List;
import java.util.Map;

/**
 * Method codes use the short prefix data.inGoods rather than the service id, and each ends in the
 * Java method name. Shelving comes in pairs ending in Up and Dow, for both goods and SKUs. The
 * CentUp/CentDow variants are labelled as central-platform actions, and the plain Up/Dow variants
 * as store actions. Batch variants take a List of the same domain type the single call uses, so an
 * empty list is a legal argument as far as the types go. updateSendGoodsClassSort takes a boxed
 * Integer order, which unlike an int may arrive as null. saveSendGoods here has the same Java name
 * as in DataInSendGoodsService, but its code and parameter type differ.
 */
@ApiService(id = "dataInGoodsService", name = "商品", description = "外向内同步")
public interface DataInGoodsService {

    /**
     * 入口编号：data.inGoods.saveSendGoods
     * 发送商品信息
     */
    @ApiMethod(code = "data.inGoods.saveSendGoods", name = "发送商品信息", paramStr = "rsResourceGoodsReDomain", description = "")
    String saveSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain);
    /**
     * 入口编号：data.inGoods.updateSendGoods
     * 修改商品信息
     */
    @ApiMethod(code = "data.inGoods.updateSendGoods", name = "修改商品信息", paramStr = "rsResourceGoodsReDomain", description = "")
    String updateSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain);
    /**
     * 入口编号：data.inGoods.updateSendGoodsCentUp
     * 中台商品上架
     */
    @ApiMethod(code = "data.inGoods.updateSendGoodsCentUp", name = "中台商品上架", paramStr = "map", description = "")
    String updateSendGoodsCentUp(Map<String, Object> map);
/**
 * 入口编号：data.inGoods.updateSendGoodsCentDow
 * 中台商品下架
 **/
@ApiMethod(code = "data.inGoods.updateSendGoodsCentDow", name = "中台商品下架", paramStr = "map", description = "")
String updateSendGoodsCentDow(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendSkuCentUp
     * 中台SKU上架
     */
    @ApiMethod(code = "data.inGoods.updateSendSkuCentUp", name = "中台SKU上架", paramStr = "map", description = "")
    String updateSendSkuCentUp(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendSkuCentDow
     * 中台SKU下架
     */
    @ApiMethod(code = "data.inGoods.updateSendSkuCentDow", name = "中台SKU下架", paramStr = "map", description = "")
    String updateSendSkuCentDow(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.delSendGoods
     * 删除商品信息
     */
    @ApiMethod(code = "data.inGoods.delSendGoods", name = "删除商品信息", paramStr = "map", description = "")
    String delSendGoods(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.saveSendBatchGoods
     * 批量发送商品信息
     */
    @ApiMethod(code = "data.inGoods.saveSendBatchGoods", name = "批量发送商品信息", paramStr = "rsResourceGoodsReDomainList", description = "")
    String saveSendBatchGoods(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList);
    /**
     * 入口编号：data.inGoods.saveSendSku
     * 发送SKU信息
     */
    @ApiMethod(code = "data.inGoods.saveSendSku", name = "发送SKU信息", paramStr = "rsSkuDomain", description = "")
    String saveSendSku(RsSkuDomain rsSkuDomain);
    /**
     * 入口编号：data.inGoods.updateSendSku
     * 修改SKU信息
     */
    @ApiMethod(code = "data.inGoods.updateSendSku", name = "修改SKU信息", paramStr = "rsSkuDomain", description = "")
    String updateSendSku(RsSkuDomain rsSkuDomain);
    /**
     * 入口编号：data.inGoods.delSendSku
     * 删除SKU信息
     */
    @ApiMethod(code = "data.inGoods.delSendSku", name = "删除SKU信息", paramStr = "map", description = "")
    String delSendSku(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.saveSendBatchSku
     * 批量发送SKU信息
     */
    @ApiMethod(code = "data.inGoods.saveSendBatchSku", name = "批量发送SKU信息", paramStr = "rsSkuDomainList", description = "")
    String saveSendBatchSku(List<RsSkuDomain> rsSkuDomainList);
    /**
     * 入口编号：data.inGoods.updateSendSkuUp
     * 门店SKU上架
     */
    @ApiMethod(code = "data.inGoods.updateSendSkuUp", name = "门店SKU上架", paramStr = "map", description = "")
    String updateSendSkuUp(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendSkuDow
     * 门店SKU下架
     */
    @ApiMethod(code = "data.inGoods.updateSendSkuDow", name = "门店SKU下架", paramStr = "map", description = "")
    String updateSendSkuDow(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendGoodsUp
     * 门店商品上架
     */
    @ApiMethod(code = "data.inGoods.updateSendGoodsUp", name = "门店商品上架", paramStr = "map", description = "")
    String updateSendGoodsUp(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendGoodsDow
     * 门店商品下架
     */
    @ApiMethod(code = "data.inGoods.updateSendGoodsDow", name = "门店商品下架", paramStr = "map", description = "")
    String updateSendGoodsDow(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendSkuPrice
     * SKU修改价格
     */
    @ApiMethod(code = "data.inGoods.updateSendSkuPrice", name = "SKU修改价格", paramStr = "map", description = "")
    String updateSendSkuPrice(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendSkuNum
     * SKU修改库存
     */
    @ApiMethod(code = "data.inGoods.updateSendSkuNum", name = "SKU修改库存", paramStr = "map", description = "")
    String updateSendSkuNum(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.saveSendGoodsClass
     * 发送商品分类信息
     */
    @ApiMethod(code = "data.inGoods.saveSendGoodsClass", name = "发送商品分类信息", paramStr = "rsGoodsClassDomain", description = "")
    String saveSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
    /**
     * 入口编号：data.inGoods.delSendGoodsClass
     * 删除商品分类信息
     */
    @ApiMethod(code = "data.inGoods.delSendGoodsClass", name = "删除商品分类信息", paramStr = "goodsClassCode", description = "")
    String delSendGoodsClass(String goodsClassCode);
    /**
     * 入口编号：data.inGoods.updateSendGoodsClass
     * 更新商品分类信息
     */
    @ApiMethod(code = "data.inGoods.updateSendGoodsClass", name = "更新商品分类信息", paramStr = "rsGoodsClassDomain", description = "")
    String updateSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
    /**
     * 入口编号：data.inGoods.updateSendGoodsClassSort
     * 更新商品分类排序
     */
    @ApiMethod(code = "data.inGoods.updateSendGoodsClassSort", name = "更新商品分类排序", paramStr = "goodsClassOrder,goodsClassCode", description = "")
    String updateSendGoodsClassSort(Integer goodsClassOrder,String goodsClassCode);
    /**
     * 入口编号：data.inGoods.saveSendClasstree
     * 发送后台分类信息
     */
    @ApiMethod(code = "data.inGoods.saveSendClasstree", name = "发送后台分类信息", paramStr = "rsClasstreeDomain", description = "")
    String saveSendClasstree(RsClasstreeDomain rsClasstreeDomain);
    /**
     * 入口编号：data.inGoods.updateStateSendClasstree
     * 发送后台分类状态变更
     */
    @ApiMethod(code = "data.inGoods.updateStateSendClasstree", name = "发送后台分类状态变更", paramStr = "map", description = "")
    String updateStateSendClasstree(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendClasstree
     * 发送后台分类状态变更
     */
    @ApiMethod(code = "data.inGoods.updateSendClasstree", name = "发送后台分类状态变更", paramStr = "rsClasstreeDomain", description = "")
    String updateSendClasstree(RsClasstreeDomain rsClasstreeDomain);
    /**
     * 入口编号：data.inGoods.saveSendBrandDomain
     * 发送品牌信息
     */
    @ApiMethod(code = "data.inGoods.saveSendBrandDomain", name = "发送品牌信息", paramStr = "rsBrandDomain", description = "")
    String saveSendBrandDomain(RsBrandDomain rsBrandDomain);
    /**
     * 入口编号：data.inGoods.updateStateSendBrandDomain
     * 品牌状态变更
     */
    @ApiMethod(code = "data.inGoods.updateStateSendBrandDomain", name = "品牌状态变更", paramStr = "map", description = "")
    String updateStateSendBrandDomain(Map<String, Object> map);
    /**
     * 入口编号：data.inGoods.updateSendBrandDomain
     * 品牌变更
     */
    @ApiMethod(code = "data.inGoods.updateSendBrandDomain", name = "品牌变更", paramStr = "rsBrandDomain", description = "")
    String updateSendBrandDomain(RsBrandDomain rsBrandDomain);

}
