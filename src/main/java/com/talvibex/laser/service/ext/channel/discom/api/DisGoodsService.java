/*
 * Declares the goods-channel contract that the ESB exposes. Each method carries a dotted code
 * under cmc.disGoods and a paramStr that names its arguments in order. Most methods take a domain
 * object or a loose Map, followed by memberCode and tenantCode, and return a String;
 * importVopGoods is the only one that returns an HtmlJsonReBean. The calls fall into groups:
 * pushing goods, SKUs and classes; shelf-state changes; price and stock updates; queries; and
 * pull-style synchronisation jobs scoped only by member and tenant. The interface holds no state
 * and does not constrain the order in which callers use these methods.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.ImageBean;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.vo.HtmlJsonReBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id disGoodsService, and every method code below starts
 * with cmc.disGoods.
 */
@ApiService(id = "disGoodsService", name = "商品", description = "")
public interface DisGoodsService {

	/**
	 * Sends one goods record as a whole RsResourceGoodsReDomain, scoped by the member and tenant
	 * arguments that follow, and reports the outcome as a String rather than a typed bean.
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendGoods", name = "发送商品信息", paramStr = "rsResourceGoodsReDomain,memberCode,tenantCode", description = "")
	String saveSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,String memberCode,String tenantCode);

	/**
	 * Modify counterpart of saveSendGoods with the same three arguments in the same order, so
	 * switching between create and modify changes only the method code.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoods", name = "修改商品信息", paramStr = "rsResourceGoodsReDomain,memberCode,tenantCode", description = "")
	String updateSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,String memberCode,String tenantCode);

	/**
	 * Puts goods on shelf using an untyped Map whose keys are not fixed by this signature;
	 * paramStr publishes the first argument under the name map.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsCentUp", name = "商品上架", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendGoodsCentUp(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Shelf-down mirror of updateSendGoodsCentUp with the same argument shape; the published code
	 * ends in Dow.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsCentDow", name = "商品下架", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendGoodsCentDow(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * SKU-level shelf-up with the same Map, memberCode and tenantCode shape as the goods-level
	 * pair above.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuCentUp", name = "SKU上架", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendSkuCentUp(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * SKU-level shelf-down, paired with updateSendSkuCentUp.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuCentDow", name = "SKU下架", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendSkuCentDow(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Deletion is keyed by a Map rather than a domain object, so the identifying fields travel as
	 * map entries.
	 */
	@ApiMethod(code = "cmc.disGoods.delSendGoods", name = "删除商品信息", paramStr = "map,memberCode,tenantCode", description = "")
	String delSendGoods(Map<String, Object> map,String memberCode, String tenantCode);

	/**
	 * Batch form of saveSendGoods that takes a List and returns a single String for the whole
	 * batch, not one per element.
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendBatchGoods", name = "批量发送商品信息", paramStr = "rsResourceGoodsReDomainList,memberCode,tenantCode", description = "")
	String saveSendBatchGoods(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList,String memberCode,String tenantCode);

	/**
	 * Sends a single SKU as an RsSkuDomain, scoped like the goods calls.
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendSku", name = "发送SKU信息", paramStr = "rsSkuDomain,memberCode,tenantCode", description = "")
	String saveSendSku(RsSkuDomain rsSkuDomain,String memberCode,String tenantCode);

	/**
	 * Modify counterpart of saveSendSku with an identical argument list.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSku", name = "修改SKU信息", paramStr = "rsSkuDomain,memberCode,tenantCode", description = "")
	String updateSendSku(RsSkuDomain rsSkuDomain,String memberCode,String tenantCode);

	/**
	 * Deletes a SKU using Map entries as keys, matching delSendGoods.
	 */
	@ApiMethod(code = "cmc.disGoods.delSendSku", name = "删除SKU信息", paramStr = "map,memberCode,tenantCode", description = "")
	String delSendSku(Map<String, Object> map,String memberCode,String tenantCode);

	/**
	 * Batch form of saveSendSku that returns a single String for the whole list.
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendBatchSku", name = "批量发送SKU信息", paramStr = "rsSkuDomainList,memberCode,tenantCode", description = "")
	String saveSendBatchSku(List<RsSkuDomain> rsSkuDomainList,String memberCode,String tenantCode);

	/**
	 * Store-level SKU shelf-up; the Java parameter is named params, but paramStr still publishes
	 * it as map.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuUp",name = "门店SKU上架",paramStr = "map,memberCode,tenantCode",description = "")
	String updateSendSkuUp(Map<String, Object> params,String memberCode,String tenantCode);

	/**
	 * Store-level SKU shelf-down, with the same params-versus-map naming as the shelf-up call.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuDow",name = "门店SKU下架",paramStr = "map,memberCode,tenantCode",description = "")
	String updateSendSkuDow(Map<String, Object> params,String memberCode,String tenantCode);

	/**
	 * Store-level goods shelf-up; the matching store-level shelf-down follows with the same
	 * argument shape.
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsUp",name = "门店商品上架",paramStr = "map,memberCode,tenantCode",description = "")
	String updateSendGoodsUp(Map<String, Object> params,String memberCode,String tenantCode);

	/**
	 * @Description: 门店商品下架
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsDow",name = "门店商品下架",paramStr = "map,memberCode,tenantCode",description = "")
	String updateSendGoodsDow(Map<String, Object> params,String memberCode,String tenantCode);

	/**
	 * @Description: SKU修改价格
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuPrice", name = "SKU修改价格", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendSkuPrice(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * @Description: SKU修改库存
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuNum", name = "SKU修改库存", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendSkuNum(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * @Description: 发送商品分类
	 * @param rsGoodsClassDomain
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendGoodsClass", name = "发送商品分类信息", paramStr = "rsGoodsClassDomain,memberCode,tenantCode", description = "")
	String saveSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, String memberCode, String tenantCode);

	/**
	 * @Description: 删除商品分类
	 * @param goodsClassCode
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.delSendGoodsClass", name = "删除商品分类信息", paramStr = "goodsClassCode,memberCode,tenantCode", description = "")
	String delSendGoodsClass(String goodsClassCode, String memberCode, String tenantCode);

	/**
	 * @Description: 更新商品分类信息
	 * @param rsGoodsClassDomain
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsClass", name = "更新商品分类信息", paramStr = "rsGoodsClassDomain,memberCode,tenantCode", description = "")
	String updateSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, String memberCode, String tenantCode);

    /**
     * @Description: 更新商品分类排序
     * @param goodsClassOrder
     * @param goodsClassCode
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code = "cmc.disGoods.updateSendGoodsClassSort", name = "更新商品分类排序", paramStr = "goodsClassOrder,goodsClassCode,memberCode,tenantCode", description = "")
    String updateSendGoodsClassSort(Integer goodsClassOrder, String goodsClassCode, String memberCode, String tenantCode);


    /**
     * @Description: 商品图片上传
     * @param imageBean
     */
    @ApiMethod(code = "cmc.disGoods.uploadImage",name = "商品图片上传",paramStr = "imageBean",description = "")
    public String uploadImage(ImageBean imageBean);

	/**
	 * @Description: 获取商品
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.getSendGoods", name = "获取商品", paramStr = "map,memberCode,tenantCode", description = "")
	String getSendGoods(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * @Description: 获取SKU信息
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.getSendSku", name = "获取SKU信息", paramStr = "map,memberCode,tenantCode", description = "")
	String getSendSku(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * @Description: 获取商品分类信息
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.getSendGoodsClass", name = "获取商品分类信息", paramStr = "map,memberCode,tenantCode", description = "")
	String getSendGoodsClass(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * @Description: 修改商品分类code
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendClassCodeByName", name = "修改商品分类CODE", paramStr = "map,memberCode,tenantCode", description = "")
	String updateSendClassCodeByName(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * According to its display name, this queries goods class information using the same Map,
	 * member and tenant shape as getSendGoodsClass.
	 */
	@ApiMethod(code = "cmc.disGoods.querySendClass", name = "查询商品分类信息", paramStr = "map,memberCode,tenantCode", description = "")
	String querySendClass(Map<String, Object> params, String memberCode,
			String tenantCode);

	/**
	 * Goods query with the usual Map-plus-scope arguments; the filter keys are carried in the map.
	 */
	@ApiMethod(code = "cmc.disGoods.querySendGoods", name = "查询商品", paramStr = "map,memberCode,tenantCode", description = "")
	String querySendGoods(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * @Description: 修改商品CODE
	 * @param params
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "cmc.disGoods.updateAppFoodCodeByNameAndSpec", name = "修改商品CODE", paramStr = "map,memberCode,tenantCode", description = "")
	String updateAppFoodCodeByNameAndSpec(Map<String, Object> params, String memberCode, String tenantCode);


	/**
	 * Display name reads as revoking a goods audit; the lower-case a in resetaudit is part of the
	 * published code that callers must use.
	 */
	@ApiMethod(code = "cmc.disGoods.resetauditSendGoods", name = "撤销商品审核", paramStr = "map,memberCode,tenantCode", description = "")
	String resetauditSendGoods(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * Display name reads as re-auditing goods, and the call pairs with resetauditSendGoods.
	 */
	@ApiMethod(code = "cmc.disGoods.auditSendGoods", name = "重新商品审核", paramStr = "map,memberCode,tenantCode", description = "")
	String auditSendGoods(Map<String, Object> params, String memberCode, String tenantCode);

	/**
	 * Display name reads as getting goods status; the published code is entirely lower case.
	 */
	@ApiMethod(code = "cmc.disGoods.getgoodswarehouse", name = "获取商品状态", paramStr = "map,memberCode,tenantCode", description = "")
	String getgoodswarehouse(Map<String, Object> params, String memberCode, String tenantCode);


	/**
	 * Puts memberCode and tenantCode first and bizPoolIdStr last, the reverse of the usual order,
	 * and declares a checked Exception that callers must handle, unlike the Map-based calls above.
	 */
	@ApiMethod(code = "cmc.disGoods.sendImportGoods", name = "同步商品", paramStr = "memberCode,tenantCode,bizPoolIdStr", description = "同步商品")
	String sendImportGoods(String memberCode,String tenantCode,String bizPoolIdStr) throws Exception;

	/**
	 * Syncs price for one skuNo without passing a price, unlike getupdatePriceByPrice below, which
	 * passes one.
	 */
	@ApiMethod(code = "cmc.disGoods.getupdatePrice", name = "根据skuNo同步价格", paramStr = "memberCode,tenantCode,skuNo", description = "根据skuNo同步价格")
	String getupdatePrice(String memberCode,String tenantCode,String skuNo) throws Exception;
	/**
	 * Shares its display name and description with getupdatePrice; here the price arrives as a
	 * BigDecimal, which keeps its decimal scale exactly.
	 */
	@ApiMethod(code = "cmc.disGoods.getupdatePriceByPrice", name = "根据skuNo同步价格", paramStr = "memberCode,tenantCode,skuNo,price", description = "根据skuNo同步价格")
	String getupdatePriceByPrice(String memberCode,String tenantCode,String skuNo,BigDecimal price) throws Exception;
	/**
	 * Bulk price sync that takes only member and tenant, so the caller cannot choose which goods
	 * are covered.
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsNprice", name = "商品价格同步", paramStr = "memberCode,tenantCode", description = "商品价格同步")
	String sendUpdateGoodsNprice(String memberCode,String tenantCode) throws Exception;

    /**
     * Display name reads as pulling goods add and modify messages from the external channel; it
     * declares ApiException rather than Exception.
     */
    @ApiMethod(code = "cmc.disGoods.sendUpdateInformation", name = "拉取京东商品添加修改消息", paramStr = "memberCode,tenantCode", description = "拉取京东商品修改信息消息")
    String sendUpdateInformation(String memberCode,String tenantCode) throws ApiException;

	/**
	 * Pulls shelf-state and goods-info update messages, reusing the description text of
	 * sendUpdateInformation.
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsInformation", name = "拉取京东商品上下架，商品信息更新消息", paramStr = "memberCode,tenantCode", description = "拉取京东商品修改信息消息")
	String sendUpdateGoodsInformation(String memberCode, String tenantCode) throws ApiException;

    /**
     * The published code is sendCheckSaleGoods while the Java method is checkSaleGoods, so ESB
     * callers use the code; skuIds is a single String and comes before the scope arguments.
     */
    @ApiMethod(code = "cmc.disGoods.sendCheckSaleGoods", name = "查询京东商品商品是否可售", paramStr = "skuIds,memberCode,tenantCode", description = "拉取京东商品商品是否可售")
    String checkSaleGoods(String skuIds, String memberCode, String tenantCode) throws ApiException;

	/**
	 * Looks up detail for a single skuId, placed before memberCode and tenantCode.
	 */
	@ApiMethod(code = "cmc.disGoods.queryGoodsDetailInfo", name = "查询京东商品详情", paramStr = "skuId,memberCode,tenantCode", description = "拉取京东商品详情")
	String queryGoodsDetailInfo(String skuId, String memberCode, String tenantCode) throws ApiException;

	/**
	 * Batch sync of shelf state scoped only by member and tenant; its description text reuses the
	 * detail-fetch wording, so the display name is the accurate label.
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsPutOrOffState", name = "批量同步京东vop商品上下架状态", paramStr = "memberCode,tenantCode", description = "拉取京东商品详情")
	String sendUpdateGoodsPutOrOffState(String memberCode, String tenantCode) throws ApiException;

    /**
     * Has the same parameter list and display name as importVopGoods below, but returns a String
     * instead of an HtmlJsonReBean.
     */
    @ApiMethod(code = "cmc.disGoods.sendgetImportGoods", name = "根据商品skuid获取商品信息", paramStr = "memberCode,tenantCode,SkuIds", description = "根据商品skuid获取商品信息")
    String sendgetImportGoods(String memberCode, String tenantCode, String SkuIds) throws Exception;
    /**
     * Message-driven variant of sendUpdateGoodsNprice, according to its display name, with the
     * same two scope arguments.
     */
    @ApiMethod(code = "cmc.disGoods.sendUpdateGoodsNpriceByJdMessage", name = "通过京东消息同步商品价格", paramStr = "memberCode,tenantCode", description = "通过京东消息同步商品价格")
    String sendUpdateGoodsNpriceByJdMessage(String memberCode, String tenantCode) throws Exception;
    /**
     * Deletes stored messages selected by type and date, both passed as Strings, so the date
     * format is whatever the implementation parses.
     */
    @ApiMethod(code = "cmc.disGoods.deleteJdMessageByDate", name = "通过日期与消息类型删除消息", paramStr = "type,date,memberCode,tenantCode", description = "通过日期与消息类型删除消息")
    String deleteJdMessageByDate(String type, String date, String memberCode, String tenantCode) throws Exception;
    /**
     * Takes no memberCode, only tenantCode and skuNo; its description repeats the price-sync text
     * of getupdatePrice.
     */
    @ApiMethod(code = "cmc.disGoods.getPrice", name = "获取价格", paramStr = "tenantCode,skuNo", description = "根据skuNo同步价格")
    String getPrice(String tenantCode,String skuNo) throws Exception;
    /**
     * Checks area purchase limits for a skuNo against areaStr, which is one String; like getPrice,
     * it takes no memberCode.
     */
    @ApiMethod(code = "cmc.disGoods.checkAreaLimitList", name = "商品区域购买限制", paramStr = "tenantCode,skuNo,areaStr", description = "商品区域购买限制")
    String checkAreaLimitList(String tenantCode, String skuNo, String areaStr) throws Exception;
    /**
     * Display name reads as getting goods shelf status, keyed by tenantCode and a single skuNo
     * String.
     */
    @ApiMethod(code = "cmc.disGoods.getSkuStateList", name = "获取商品上下架状态", paramStr = "tenantCode,skuNo", description = "获取商品上下架状态")
    String getSkuStateList(String tenantCode,String skuNo) throws Exception;


	/**
	 * Checks a whole list of CheckGoodsBean against one areaStr shared by every item; paramStr
	 * names the list whGoodsBeanList.
	 */
	@ApiMethod(code = "cmc.disGoods.checkGoods", name = "检查商品", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "检查商品")
	String checkGoods(List<CheckGoodsBean> whGoodsBeanList,String areaStr,String memberCode,String tenantCode) throws ApiException;

	/**
	 * Variant of sendImportGoods for a sample customer, with the same argument order and the same
	 * checked Exception.
	 */
	@ApiMethod(code = "cmc.disGoods.sendImportGoodsCrm", name = "同步商品(示例客户)", paramStr = "memberCode,tenantCode,bizPoolIdStr", description = "同步商品(示例客户)")
	String sendImportGoodsCrm(String memberCode,String tenantCode,String bizPoolIdStr) throws Exception;

    /**
     * Sample-customer variant of sendUpdateGoodsNpriceByJdMessage with identical arguments.
     */
    @ApiMethod(code = "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageCrm", name = "通过京东消息同步商品价格(示例客户)", paramStr = "memberCode,tenantCode", description = "通过京东消息同步商品价格")
    String sendUpdateGoodsNpriceByJdMessageCrm(String memberCode, String tenantCode) throws Exception;

    /**
     * Sample-customer variant of sendUpdateInformation, declaring ApiException in the same way.
     */
    @ApiMethod(code = "cmc.disGoods.sendUpdateInformationCrm", name = "拉取京东商品添加修改消息(示例客户)", paramStr = "memberCode,tenantCode", description = "拉取京东商品修改信息消息")
    String sendUpdateInformationCrm(String memberCode,String tenantCode) throws ApiException;

	/**
	 * Sample-customer variant of sendUpdateGoodsInformation with the same shape.
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsInformationCrm", name = "拉取京东商品上下架，商品信息更新消息(示例客户)", paramStr = "memberCode,tenantCode", description = "拉取京东商品修改信息消息")
	String sendUpdateGoodsInformationCrm(String memberCode, String tenantCode) throws ApiException;

    /**
     * According to its display name, this price sync takes goods off shelf after changing them;
     * otherwise it matches sendUpdateGoodsNpriceByJdMessage.
     */
    @ApiMethod(code = "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageDown", name = "通过京东消息同步商品价格(修改之后下架)", paramStr = "memberCode,tenantCode", description = "通过京东消息同步商品价格")
    String sendUpdateGoodsNpriceByJdMessageDown(String memberCode, String tenantCode) throws Exception;

	/**
	 * Off-shelf-after-change variant of sendUpdateGoodsInformation, with the same arguments and
	 * exception.
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsInformationDown", name = "拉取京东商品上下架，商品信息更新消息(修改之后下架)", paramStr = "memberCode,tenantCode", description = "拉取京东商品修改信息消息")
	String sendUpdateGoodsInformationDown(String memberCode, String tenantCode) throws ApiException;

	/**
	 * @description 根据商品skuid获取商品信息
	 * @param memberCode
	 * @param tenantCode   租户
	 * @param SkuIds  skuid，多个逗号分割
	 * @return HtmlJsonReBean
	 */
	@ApiMethod(code = "cmc.disGoods.importVopGoods", name = "根据商品skuid获取商品信息", paramStr = "memberCode,tenantCode,SkuIds", description = "根据商品skuid获取商品信息")
	public HtmlJsonReBean importVopGoods(String memberCode, String tenantCode, String SkuIds);

	/**
	 * 查询配送预计送达时间
	 * @param checkGoodsBean  传入商品的基础信息
	 * @param areaStr 地址
	 * @param memberCode
	 * @param tenantCode 租户
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "cmc.disGoods.orderPredictSkuPromise", name = "查询配送预计送达时间", paramStr = "checkGoodsBean,areaStr,memberCode,tenantCode", description = "查询配送预计送达时间")
	public String orderPredictSkuPromise(CheckGoodsBean checkGoodsBean, String areaStr, String memberCode, String tenantCode) throws ApiException;
}
