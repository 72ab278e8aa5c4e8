/*
 * Declares the remote service contract for goods resources: stock changes across an order's life,
 * goods and SKU lifecycle, channel distribution, and catalogue data such as virtual classes,
 * brands, class trees and tags. It contains only method signatures, and each method is bound to a
 * string method code through its annotation. The stock methods follow the order flow. An order
 * call, a pay call, a cancel-before-payment call and a pay-back call each take the same
 * ResourceStockDomain list, and each comes in a plain and a channel-aware form. The goods methods
 * move an item through save, submit for audit, pass or reject, shelve, sold out and delete. Those
 * transitions are separate calls, so the caller sets their order. The channel-distribution methods
 * return a List of RsSenddata rather than nothing.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.domain.ChannelScopeDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsBrandauDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id rsResourceService, and the method codes share the
 * rs.resource. prefix. Callers that reach the service through those codes depend on the exact
 * strings, so renaming a Java method leaves its binding unchanged, while editing a code string
 * breaks such callers even though the signature stays the same. Most stock-change methods return
 * OcReorderDomain, which their Javadoc describes as the error return object. Most goods and SKU
 * state changes return nothing. The channel push and sold-out calls return RsSenddata lists.
 * BaseService is extended, so its members also belong to this contract.
 */
@ApiService(id = "rsResourceService", name = "商品资源核减", description = "商品资源核减")
public interface RsResourceService extends BaseService {

	/**
	 * 下单修改库存
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 *  skuId
	 *  orderSkuNum
	 *  channelQuery
	 *  	eventTenantCode
	 *  	stockSkuId
	 *  	memberCode
	 *  	memberCcode
	 *  	channelCode
	 *  	addNum
	 *  	addWeight
	 *  	addVolume
	 *  	updateUserName
	 *  	timestamp
	 *  	remark
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockByOrder", name = "下单修改库存", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockByOrder(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 支付修改库存
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockByPay", name = "支付修改库存", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockByPay(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 取消下单修改库存(付款前)
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockByBack", name = "取消下单修改库存(付款前)", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockByBack(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 下单修改库存和渠道
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockChannelByOrder", name = "下单修改库存和渠道", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByOrder(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 取消下单修改库存和渠道（付款前）
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockChannelByBack", name = "取消下单修改库存和渠道（付款前）", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByBack(List<ResourceStockDomain> resourceGoodsList) throws ApiException;


	/**
	 * Deducts stock at order time. It takes the same ResourceStockDomain list as
	 * sendUpdateResourceStockByOrder but is registered under its own code,
	 * updateResourceStockByOrderJst. Unlike that sibling, it returns a String instead of an
	 * OcReorderDomain, so a caller switching between the two must handle a different result type.
	 * The content of that String is not fixed by this signature. The paramStr value
	 * resourceGoodsList matches the single parameter name.
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockByOrderJst", name = "聚水潭下单扣减库存", paramStr = "resourceGoodsList", description = "")
	String updateResourceStockByOrderJst(List<ResourceStockDomain> resourceGoodsList)throws ApiException;
	/**
	 * Registered as the stock-return counterpart of updateResourceStockByOrderJst. It takes the
	 * same ResourceStockDomain list type and likewise returns a String. Its code adds ByBack after
	 * the Jst suffix, which is the naming the plain order flow also uses for its cancel call,
	 * updateResourceStockByBack. A caller that returns stock through this method should use it for
	 * stock deducted through the Jst call, not the OcReorderDomain-returning order methods.
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockByOrderJstByBack", name = "聚水潭下单回退库存", paramStr = "resourceGoodsList", description = "")
	String updateResourceStockByOrderJstByBack(List<ResourceStockDomain> resourceGoodsList)throws ApiException;


	/**
	 * 支付修改库存和渠道
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockChannelByPay", name = "支付修改库存", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByPay(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 支付修改库存（退货）
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceStockByPayBack", name = "支付回退库存", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockByPayBack(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 支付修改库存（退货）
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceStockByPayBackNode", name = "支付回退库存(节点)", paramStr = "resourceGoodsList", description = "")
	String sendUpdateResourceStockByPayBackNode(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 支付修改库存和渠道（退货）
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceStockChannelByPayBack", name = "支付回退库存", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByPayBack(List<ResourceStockDomain> resourceGoodsList) throws ApiException;


	/**
	 * 通用修改库存
	 * @param resourceGoodsList
	 * 库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceStockByCom", name = "通用", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockByCom(List<ResourceStockDomain> resourceGoodsList) throws ApiException;


	/**
	 * 通用修改库存和渠道
	 * @param resourceGoodsList
	 * 库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceStockChannelByCom", name = "通用", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByCom(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 *  商品资源新增
	 * @param rsResourceGoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveResourceGoods", name = "商品资源新增", paramStr = "rsResourceGoodsDomain", description = "")
	String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;

	/**
	 * Batch form of sendSavePassResourceGoods. Its registered name adds direct listing to a goods
	 * save, in contrast to sendSaveResourceGoodsBatch, whose name covers only the save. It returns
	 * void, so no per-item String comes back as it does from the single form. A caller that needs
	 * a result for each saved item must call the single method once per domain. The list parameter
	 * is bound by the name goodsList, and ApiException is declared for failures.
	 */
	@ApiMethod(code = "rs.resource.sendSavePassResourceGoodsBatch", name = "商品资源新增直接挂牌", paramStr = "goodsList", description = "商品资源新增直接挂牌")
    void sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException;

	/**
	 * Single-item form of the direct-listing save. It returns a String, which the batch form
	 * sendSavePassResourceGoodsBatch does not. It mirrors sendSaveResourceGoods in parameter and
	 * return type but is registered under its own code, sendSavePassResourceGoods, so the two are
	 * separate entry points. Changing one does not change the other.
	 */
	@ApiMethod(code = "rs.resource.sendSavePassResourceGoods", name = "商品资源新增直接挂牌", paramStr = "rsResourceGoodsDomain", description = "商品资源新增直接挂牌")
	String sendSavePassResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;
	/**
	 *  商品资源新增
	 * @param goodsList
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveResourceGoodsBatch", name = "商品资源新增", paramStr = "goodsList", description = "")
	void sendSaveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException;

	/**
	 *  商品资源修改（id为key）
	 * @param rsResourceGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceGoods", name = "商品资源修改", paramStr = "rsResourceGoodsDomain", description = "")
	void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;

	/**
	 *根据code删除商品资源
	 * @param map
	 */
	@ApiMethod(code = "rs.resource.sendDelResourceGoodsByCode", name = "根据code删除商品资源", paramStr = "map", description = "根据code删除商品资源")
	void sendDelResourceGoodsByCode(Map<String,Object> map);

	/**
	 *商品资源直接上架
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateShelveGoods", name = "商品资源直接上架", paramStr = "goodsIds", description = "")
	void sendUpdateShelveGoods(List<Integer> goodsIds) throws ApiException;
	/**
	 *商品资源撤牌(下架)
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSoldOutGoods", name = "商品资源撤牌(下架)", paramStr = "goodsIds", description = "")
	void sendUpdateSoldOutGoods(List<Integer> goodsIds) throws ApiException;

	/**
	 * 停用店铺下架店铺商品
	 * @param memberCode
	 * @param tenentCode
	 * @param channelCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendStopShopAndSoldOutGoods", name = "停用店铺下架店铺商品", paramStr = "memberCode,tenentCode,channelCode", description = "")
	void sendStopShopAndSoldOutGoods(String memberCode, String tenentCode, String channelCode) throws ApiException;
	/**
	 *商品资源挂牌提交审核
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateAuditResource", name = "商品资源挂牌提交审核", paramStr = "goodsIds", description = "")
	void sendUpdateAuditResource(List<Integer> goodsIds);

	/**
	 * 撤销商品资源挂牌提交审核
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateCanlAuditResource", name = "撤销商品资源挂牌提交审核", paramStr = "goodsIds", description = "")
	void sendUpdateCanlAuditResource(List<Integer> goodsIds);
	/**
	 *商品资源挂牌审核通过(上架)
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateAuditResourcePass", name = "商品资源挂牌审核通过(上架)", paramStr = "goodsIds", description = "")
	void sendUpdateAuditResourcePass(List<Integer> goodsIds);

	/**
	 *商品资源挂牌审核通过(上架)-惠达
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateAuditResourcePassHd", name = "商品资源挂牌审核通过(上架)-惠达", paramStr = "goodsIds", description = "")
	void sendUpdateAuditResourcePassHd(List<Integer> goodsIds);
	/**
	 *商品资源挂牌审核不通过
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendUpdateAuditResourceNoPass", name = "商品资源挂牌审核不通过", paramStr = "goodsIds", description = "")
	void sendUpdateAuditResourceNoPass(List<Integer> goodsIds);
	/**
	 * 批量商品资源删除
	 * @param goodsIds
	 */
	@ApiMethod(code = "rs.resource.sendDeleteResourceGoodsList", name = "批量商品资源删除", paramStr = "goodsIds", description = "")
	void sendDeleteResourceGoodsList(List<Integer> goodsIds) throws ApiException;

	/**
	 * SKU撤牌(下架)
	 *
	 * @param skuId
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSoldOutSku", name = "SKU撤牌(下架)", paramStr = "skuId", description = "")
	void sendUpdateSoldOutSku(Integer skuId) throws ApiException;

	/**
	 * SKU上架
	 *
	 * @param skuId
	 */
	@ApiMethod(code = "rs.resource.sendUpdateShelveSku", name = "SKU上架", paramStr = "skuId", description = "")
	void sendUpdateShelveSku(Integer skuId);

	/**
	 * 渠道商品信息推送
	 * 如果已有先更新（被下架状态），再把状态改成新增
	 * @param disRsResourceGoodsList
	 */
	@ApiMethod(code = "rs.resource.sendSaveDisResourceGoods", name = "渠道商品信息推送", paramStr = "disRsResourceGoodsList", description = "如果已有先更新（被下架状态），再把状态改成新增")
	public List<RsSenddata> sendSaveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException;

	/**
	 * 渠道商品信息推送
	 * 如果已有先更新（被下架状态），再把状态改成新增
	 * @param disRsSkuList
	 */
	@ApiMethod(code = "rs.resource.sendSaveDisSku", name = "渠道商品信息推送", paramStr = "disRsSkuList", description = "如果已有先更新（被下架状态），再把状态改成新增")
	public List<RsSenddata> sendSaveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException;

	/**
	 * 渠道SKU撤牌(下架)
	 * <p>
	 * 被下架状态
	 *
	 * @param skuOldcode eocode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.resource.sendUpdateDisCannelSku", name = "渠道SKU撤牌(下架)", paramStr = "skuOldcode,channelCode,tenantCode", description = "被下架状态")
	public List<RsSenddata> sendUpdateDisCannelSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException;

	/**
	 * 渠道商品资源撤牌(下架)
	 * <p>
	 * 被下架状态
	 *
	 * @param goodsOldcode eocode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.resource.sendUpdateDisCannelGoods", name = "渠道商品资源撤牌(下架)", paramStr = "goodsOldcode,channelCode,tenantCode", description = "被下架状态")
	public List<RsSenddata> sendUpdateDisCannelGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException;

	/**
	 * 渠道SKU删除
	 * <p>
	 * 被删除状态
	 *
	 * @param skuOldcode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.resource.sendDeleteDisSku", name = "渠道SKU删除", paramStr = "skuOldcode,channelCode,tenantCode", description = "删除")
	public List<RsSenddata> sendDeleteDisSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException;

	/**
	 * 渠道商品资源删除
	 * <p>
	 * 被删除状态
	 *
	 * @param goodsOldcode
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.resource.sendDeleteDisGoods", name = "渠道商品资源删除", paramStr = "goodsOldcode,channelCode,tenantCode", description = "删除")
	public List<RsSenddata> sendDeleteDisGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException;

	/**
	 * 修改库存跟价格（上架）
	 * <p>
	 *
	 * @param editSkuDomain
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuEdit", name = "修改库存跟价格（上架）", paramStr = "editSkuDomain", description = "")
	public void sendUpdateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException;


	/**
	 * 渠道sku推送（上架）
	 * <p>
	 *
	 * @param disRsSkuList
	 */
	@ApiMethod(code = "rs.resource.sendSaveDisSkuEdit", name = "渠道sku推送（上架）", paramStr = "disRsSkuList", description = "")
	public List<RsSenddata> sendSaveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList);

	/**
	 * 根据ID逻辑删除商品/恢复-带状态外参数
	 * <p>
	 *
	 * @param goodsId
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsStateByIdForMemo", name = "根据ID逻辑删除商品/恢复-带状态外参数", paramStr = "goodsId,dataState,oldDataState,paramMap", description = "根据ID逻辑删除商品/恢复-带状态外参数")
	public void sendUpdateGoodsStateByIdForMemo(Integer goodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap);



	/**
	 * 根据ID逻辑删除商品/恢复
	 * <p>
	 *
	 * @param goodsId
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsStateById", name = "根据ID逻辑删除商品/恢复", paramStr = "goodsId,dataState,oldDataState", description = "")
	public void sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState);
	
	/**
	 * 根据ID逻辑删除商品/恢复
	 * <p>
	 *
	 * @param goodsId
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsStateAndMemoById", name = "根据ID逻辑删除商品/恢复", paramStr = "goodsId,dataState,oldDataState,map", description = "")
	public void sendUpdateGoodsStateAndMemoById(Integer goodsId, Integer dataState, Integer oldDataState,Map<String, Object> map);

	/**
	 * 根据ID逻辑删除商品/恢复
	 * <p>
	 *
	 * @param skuId
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuStateById", name = "根据ID逻辑删除商品/恢复", paramStr = "skuId,dataState,oldDataState", description = "")
	public void sendUpdateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState);

	/**
	 * 根据ID删除商品资源
	 *
	 * @param goodsId
	 */
	@ApiMethod(code = "rs.resource.sendDeleteGoodsById", name = "根据ID删除商品资源", paramStr = "goodsId", description = "")
	public void sendDeleteGoodsById(Integer goodsId) throws ApiException;

	/**
	 * 更改渠道商品状态
	 *
	 * @param map
	 */
	@ApiMethod(code = "rs.resource.sendUpdateDisCannelGoodsState", name = "更改渠道商品状态", paramStr = "map", description = "")
	public List<RsSenddata> sendUpdateDisCannelGoodsState(Map<String, Object> map);

	/**
	 * 更改渠道SKU状态
	 *
	 * @param map
	 */
	@ApiMethod(code = "rs.resource.sendUpdateDisCannelSkuState", name = "更改渠道SKU状态", paramStr = "map", description = "")
	public List<RsSenddata> sendUpdateDisCannelSkuState(Map<String, Object> map);

	/**
	 * 根据ID删除sku
	 *
	 * @param skuId
	 */
	@ApiMethod(code = "rs.resource.sendDeleteSkuBySkuId", name = "根据ID删除sku", paramStr = "skuId", description = "")
	public void sendDeleteSkuBySkuId(Integer skuId);

	/**
	 * 更新渠道的商品
	 */
	@ApiMethod(code = "rs.resource.sendUpdateChannelGoods", name = "更新渠道的商品", paramStr = "channelCode,tenantCode", description = "更新渠道的商品")
	public String sendUpdateChannelGoods(String channelCode, String tenantCode);

	/**
	 * 更新渠道的商品
	 *
	 * @param channelGoodsBean
	 */
	@ApiMethod(code = "rs.resource.sendSaveChannelGoods", name = "更新渠道的商品", paramStr = "channelGoodsBean", description = "更新渠道的商品")
	public void sendSaveChannelGoods(ChannelGoodsBean channelGoodsBean);

	/**
	 * 删除渠道的商品
	 *
	 * @param channelGoodsBean
	 */
	@ApiMethod(code = "rs.resource.sendDelChannelGoods", name = "删除渠道的商品", paramStr = "channelGoodsBean", description = "删除渠道的商品")
	public void sendDelChannelGoods(ChannelGoodsBean channelGoodsBean);

	/**
	 * 更商品SKU库存
	 *
	 * @param skuNo
	 * @param goodsNum
	 * @param goodsWeight
	 * @param memberCode
	 * @param memberCcode
	 * @param channelCode
	 * @return
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuNum", name = "更商品SKU库存", paramStr = "skuNo,goodsNum,goodsWeight,memberCode,memberCcode,channelCode,tenantCode", description = "更新渠道的商品")
	public String sendUpdateSkuNum(String skuNo, BigDecimal goodsNum, BigDecimal goodsWeight, String memberCode, String memberCcode, String channelCode, String tenantCode);

	/**
	 * 修改库存
	 *
	 * @param skuNo
	 * @param goodsNum
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "rs.resource.sendToUpdateSkuNum", name = "修改库存", paramStr = "skuNo,goodsNum,tenantCode,type", description = "更新渠道的商品")
	public String sendToUpdateSkuNum(String skuNo, BigDecimal goodsNum, String tenantCode, String type);
	/**
	 * 修改库存
	 * 位置
	 *
	 * @param skuNo
	 * @param goodsNum
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "rs.resource.sendToUpdateSkuNumAndHouse", name = "修改库存更新仓库", paramStr = "skuNo,goodsNum,tenantCode,type,map", description = "更新渠道的商品")
	public String sendToUpdateSkuNumAndHouse(String skuNo, BigDecimal goodsNum, String tenantCode, String type,Map<String, Object> map);

	/**
	 * 更SKU库存锁定
	 *
	 * @param stockDomain
	 * @return
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuLockNum", name = "更SKU库存锁定", paramStr = "stockDomain", description = "type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
	public String sendUpdateSkuLockNum(StockDomain stockDomain);

	/**
	 *  虚拟分类新增
	 * @param rsGoodsClassDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.saveGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
	String sendSaveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

	/**
	 *  虚拟分类修改
	 * @param rsGoodsClassDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.updateGoodsClass", name = "虚拟分类修改", paramStr = "rsGoodsClassDomain", description = "虚拟分类修改")
	void sendUpdateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

	/**
	 *根据ID删除虚拟分类
	 * @param goodsClassId
	 */
	@ApiMethod(code = "rs.resource.deleteGoodsClass", name = "根据ID删除虚拟分类", paramStr = "goodsClassId", description = "根据ID删除虚拟分类")
	void sendDeleteGoodsClass(Integer goodsClassId) throws ApiException;

	/**
	 *根据code删除虚拟分类
	 * @param map
	 */
	@ApiMethod(code = "rs.resource.sendDelGoodsClassByCode", name = "根据code删除虚拟分类", paramStr = "map", description = "根据code删除虚拟分类")
	void sendDelGoodsClassByCode(Map<String,Object> map);


	/**
	 *  虚拟分类初始化
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.saveGoodsClassInit", name = "虚拟分类初始化", paramStr = "tenantCode", description = "初始化")
	void sendSaveGoodsClassInit(String tenantCode) throws ApiException;

	/**
	 * 更商品SKU库存
	 *
	 * @param skuNo
	 * @param goodsNum
	 * @param goodsWeight
	 * @param memberCode
	 * @param memberCcode
	 * @param channelCode
	 * @return
	 */
	@ApiMethod(code = "rs.resource.beforeSendUpdateSkuNum", name = "更商品SKU库存", paramStr = "skuNo,goodsNum,goodsWeight,memberCode,memberCcode,channelCode,tenantCode", description = "更新渠道的商品")
	public String beforeSendUpdateSkuNum(String skuNo, String goodsNum, String goodsWeight, String memberCode, String memberCcode, String channelCode, String tenantCode);


	/**
	 * 三方渠道虚拟分类初始化
	 *
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsClassChannelInit", name = "三方渠道虚拟分类初始化", paramStr = "tenantCode", description = "三方渠道虚拟分类初始化")
	String sendUpdateGoodsClassChannelInit(String tenantCode);

	/**
	 * 虚拟分类修改排序
	 * @param rsGoodsClassDomains
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendupdateOrder", name = "虚拟分类修改排序", paramStr = "rsGoodsClassDomains", description = "虚拟分类修改排序")
	void sendupdateOrder(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;


	/**
	 *回写外系统的商品ID
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsEocode", name = "回写外系统的商品ID", paramStr = "goodsCode,goodsEocode,tenantCode", description = "回写外系统的商品ID")
	void sendUpdateGoodsEocode(String goodsCode, String goodsEocode,String tenantCode) throws ApiException;

	/**
	 *回写外系统的SKU ID
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuEocode", name = "回写外系统的SKU ID", paramStr = "skuCode,skuEocode,tenantCode", description = "回写外系统的SKU ID")
	public void sendUpdateSkuEocode(String skuCode, String skuEocode,String tenantCode) throws ApiException;

	/**
	 * 批量SKU撤牌(下架)
	 *
	 * @param skuIdList
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSoldOutBatchSku", name = "批量SKU撤牌(下架)", paramStr = "skuIdList", description = "")
	void sendUpdateSoldOutBatchSku(List<Integer> skuIdList) throws ApiException;

	/**
	 * 批量SKU上架
	 *
	 * @param skuIdList
	 */
	@ApiMethod(code = "rs.resource.sendUpdateShelveBatchSku", name = "批量SKU上架", paramStr = "skuIdList", description = "")
	void sendUpdateShelveBatchSku(List<Integer> skuIdList);

	/**
	 * 批量删除sku
	 *
	 * @param skuIdList
	 */
	@ApiMethod(code = "rs.resource.sendDeleteBatchSkuBySkuId", name = "批量删除sku", paramStr = "skuIdList", description = "")
	void  sendDeleteBatchSkuBySkuId(List<Integer> skuIdList);

	/**
	 * Registered as handling the channel-rule safety stock for one SKU. The SKU is identified at
	 * once by goodsCode, skuCode and skuOldcode within tenantCode, and the four strings are bound
	 * in the order paramStr lists them. Because all four parameters are Strings, swapping two
	 * arguments still compiles. Callers must therefore keep the goodsCode, skuCode, skuOldcode,
	 * tenantCode order. The method returns nothing and declares ApiException.
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuChannel", name = "处理渠道规则安全库存", paramStr = "goodsCode,skuCode,skuOldcode,tenantCode", description = "处理渠道规则安全库存")
	void sendUpdateSkuChannel(String goodsCode,String skuCode,String skuOldcode,String tenantCode) throws ApiException;
	/**
	 * ERP同步库存跟价格（上架）
	 * <p>
	 *
	 * @param editSkuDomain
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSkuEditErp", name = "ERP同步库存跟价格（上架）", paramStr = "editSkuDomain", description = "")
	public void sendUpdateSkuEditErp(EditSkuDomain editSkuDomain) throws ApiException;
	/**
	 *
	 批量修改库存跟价格（上架）
	 * <p>
	 *
	 * @param editSkuDomainList
	 */
	@ApiMethod(code = "rs.resource.sendUpdateBatchSkuEdit", name = "批量修改库存跟价格（上架）", paramStr = "editSkuDomainList", description = "")
	public String sendUpdateBatchSkuEdit(List<EditSkuDomain> editSkuDomainList) throws ApiException ;

	/**
	 * 通过查询条件更新渠道的商品
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.resource.sendUpdateChannelQuwey", name = "通过查询条件更新渠道的商品", paramStr = "map", description = "通过查询条件更新渠道的商品")
	public String sendUpdateChannelQuwey(Map<String,Object> map);
    /**
     * 通过查询条件更新渠道的商品
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "rs.resource.sendUpdateChannelSkuQuwey", name = "通过查询条件更新渠道的商品", paramStr = "map", description = "通过查询条件更新渠道的商品")
    public String sendUpdateChannelSkuQuwey(Map<String, Object> map);

	/**
	 * 品牌新增
	 * @param rsBrandDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveBrand", name = "品牌新增", paramStr = "rsBrandDomain", description = "")
	String sendSaveBrand(RsBrandDomain rsBrandDomain)throws ApiException;

	/**
	 * 品牌修改
	 * @param rsBrandDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateBrand", name = "品牌修改", paramStr = "rsBrandDomain", description = "")
	void sendUpdateBrand(RsBrandDomain rsBrandDomain)throws ApiException;

	/**
	 * 品牌申请状态修改
	 * @param rsBrandauDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateBrandau", name = "品牌申请状态修改", paramStr = "rsBrandDomain", description = "")
	void sendUpdateBrandau(RsBrandauDomain rsBrandauDomain)throws ApiException;

	/**
	 * 根据ID删除品牌
	 *
	 * @param brandId
	 */
	@ApiMethod(code = "rs.resource.sendDeleteBrand", name = "根据ID删除品牌", paramStr = "brandId", description = "")
	void sendDeleteBrand(Integer brandId) throws ApiException;

	/**
	 *  商品分类新增
	 * @param rsClasstreeDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveClasstree", name = "商品分类新增", paramStr = "rsClasstreeDomain", description = "商品分类新增")
	String sendSaveClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;
	/**
	 *  商品分类新增（不校验商品分类名称）
	 * @param rsClasstreeDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveClasstreeTow", name = "商品分类新增（不校验商品分类名称）", paramStr = "rsClasstreeDomain", description = "商品分类新增")
	String sendSaveClasstreeTow(RsClasstreeDomain rsClasstreeDomain) throws ApiException;

	/**
	 *  商品分类修改
	 * @param rsClasstreeDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateClasstree", name = "商品分类修改", paramStr = "rsClasstreeDomain", description = "商品分类修改")
	void sendUpdateClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException;

	/**
	 *根据ID删除商品分类
	 * @param classtreeId
	 */
	@ApiMethod(code = "rs.resource.sendDeleteClasstree", name = "根据ID删除商品分类", paramStr = "classtreeId", description = "根据ID删除商品分类")
	void sendDeleteClasstree(Integer classtreeId) throws ApiException;

	/**
	 * 根据具体的商品编号获取商品
	 * @param map
	 */
	@ApiMethod(code = "rs.resource.getResourceGoodsReDomain", name = "根据货号获取商品", paramStr = "map", description = "根据货号获取商品")
	public RsResourceGoodsReDomain getResourceGoodsReDomain(Map<String,Object> map);

	/**
	 * 下单修改库存和渠道
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.sendUpdateResourceStockChannelByOrderStr", name = "下单修改库存和渠道", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByOrderStr(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * 取消下单修改库存和渠道（付款前）
	 * @param resourceGoodsList
	 *  库存修改对象（必填）
	 * @return 错误返回对象
	 */
	@ApiMethod(code = "rs.resource.updateResourceStockChannelByBackStr", name = "取消下单修改库存和渠道", paramStr = "resourceGoodsList", description = "")
	OcReorderDomain sendUpdateResourceStockChannelByBackStr(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

	/**
	 * SKU上架
	 *
	 * @param skuCode
	 */
	@ApiMethod(code = "rs.resource.sendUpdateShelveSku", name = "SKU上架", paramStr = "skuEcode,goodsType,channelCode,tenantCode", description = "SKU下架")
	void sendUpdateShelveSku(String skuCode,String goodsType,String channelCode,String tenantCode) throws ApiException;

	/**
	 * SKU下架
	 *
	 * @param skuCode
	 */
	@ApiMethod(code = "rs.resource.sendUpdateSoldOutSku", name = "SKU下架", paramStr = "skuEcode,goodsType,channelCode,tenantCode", description = "SKU上架")
	void sendUpdateSoldOutSku(String skuCode,String goodsType,String channelCode,String tenantCode) throws ApiException;
	/**
	 * SKU删除
	 *
	 * @param skuCode
	 */
	@ApiMethod(code = "rs.resource.sendDeleteSku", name = "SKU删除", paramStr = "skuEcode,goodsType,channelCode,tenantCode", description = "SKU上架")
	void sendDeleteSku(String skuCode,String goodsType,String channelCode,String tenantCode) throws ApiException;
	/**
	 * 品牌申请状态根据ID更新
	 * @param brandauId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.updateBrandauState", name = "品牌申请状态更新ID", paramStr = "brandauId,dataState,oldDataState,memo", description = "品牌申请状态更新ID")
	void updateBrandauState(Integer brandauId,Integer dataState, Integer oldDataState,String memo) throws ApiException;

	/**
	 * 品牌申请状态根据CODE更新
	 * @param tenantCode
	 * @param brandauCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.updateBrandauStateByCode", name = "品牌申请状态更新CODE", paramStr = "tenantCode,brandauCode,dataState,oldDataState", description = "品牌申请状态更新CODE")
	public void updateBrandauStateByCode(String tenantCode,String brandauCode,Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 组合商品库存处理
	 * @param rsResourceGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.updateGoodsRelNum", name = "组合商品库存处理", paramStr = "rsResourceGoodsDomain", description = "组合商品库存处理")
	public void  updateGoodsRelNum(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;

	/**
	 * 营销商品下架
	 * @param tenantCode
	 * @param channelCode
	 * @param promotionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendDeletePromotione", name = "营销商品下架", paramStr = "tenantCode,channelCode,promotionCode", description = "营销商品下架")
	String sendDeletePromotione(String tenantCode,String channelCode,String promotionCode) throws ApiException;

	/**
	 *  商品标签关联新增
	 * @param rsGoodsRtagDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveGoodsRtag", name = "商品标签关联新增", paramStr = "rsGoodsRtagDomain", description = "商品标签关联新增")
	String  sendSaveGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException;
	/**
	 *  商品标签关联批量新增
	 * @param rsGoodsRtagDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveGoodsRtagBatch", name = "商品标签关联批量新增", paramStr = "rsGoodsRtagDomainList", description = "商品标签关联批量新增")
	String  sendSaveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException;
	/**
	 * 商品标签关联状态根据ID更新
	 * @param goodsRtagId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsRtagState", name = "商品标签关联状态更新ID", paramStr = "goodsRtagId,dataState,oldDataState,map", description = "商品标签关联状态更新ID")
	public void sendUpdateGoodsRtagState(Integer goodsRtagId,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 商品标签关联状态根据CODE更新
	 * @param tenantCode
	 * @param goodsRtagCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsRtagStateByCode", name = "商品标签关联状态更新CODE", paramStr = "tenantCode,goodsRtagCode,dataState,oldDataState,map", description = "商品标签关联状态更新CODE")
	public void sendUpdateGoodsRtagStateByCode(String tenantCode,String goodsRtagCode,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 商品标签关联修改
	 * @param rsGoodsRtagDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendUpdateGoodsRtag", name = "商品标签关联修改", paramStr = "rsGoodsRtagDomain", description = "商品标签关联修改")
	void sendUpdateGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException;

	/**
	 * 根据ID删除商品标签关联
	 *
	 * @param goodsRtagId
	 */
	@ApiMethod(code = "rs.resource.sendDeleteGoodsRtag", name = "根据ID删除商品标签关联", paramStr = "goodsRtagId", description = "根据ID删除商品标签关联")
	void sendDeleteGoodsRtag(Integer goodsRtagId) throws ApiException;

	/**
	 * 根据code删除商品标签关联
	 *
	 * @param goodsRtagCode
	 */
	@ApiMethod(code = "rs.resource.sendDeleteGoodsRtagByCode", name = "根据code删除商品标签关联", paramStr = "tenantCode,goodsRtagCode", description = "根据code删除商品标签关联")
	void sendDeleteGoodsRtagByCode(String tenantCode,String goodsRtagCode) throws ApiException;

	/**
	 * 根据标签code修改标签关联
	 *
	 * @param rsGoodsRtagDomainList
	 */
	@ApiMethod(code = "rs.resource.sendUpdateByRtagCode", name = "根据标签code修改标签关联", paramStr = "rsGoodsRtagDomain", description = "根据标签code修改标签关联")
	void sendUpdateByRtagCode(RsGoodsRtagDomain rsGoodsRtagDomainList) throws ApiException;


	/**
	 * 批量删除商品标签关联
	 *
	 * @param rsGoodsRtagDomainList
	 */
	@ApiMethod(code = "rs.resource.sendDeleteGoodsRtagList", name = "批量删除商品标签关联", paramStr = "rsGoodsRtagDomain", description = "批量删除商品标签关联")
	void sendDeleteGoodsRtagList(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException;
	/**
	 * 批量修改商品标签关联状态
	 *
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "rs.resource.sendUpdateStateList", name = "批量修改商品标签关联状态", paramStr = "tenantCode,dataState,oldDataState", description = "批量修改商品标签关联状态")
	void sendUpdateStateList(String tenantCode,Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 商品商品多分类批量新增(删除之前的并且同步数据)
	 * @param rsGoodsShopDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendSaveGoodsShopBatchByGoodsCode", name = "商品商品多分类批量新增(删除之前的并且同步数据)", paramStr = "rsGoodsShopDomainList", description = "商品商品多分类批量新增")
	public String sendSaveGoodsShopBatchByGoodsCode(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

	/**
	 * 更新渠道的范围
	 *
	 * @param channelCode
	 */
	@ApiMethod(code = "rs.resource.sendUpdateChannelScope", name = "更新渠道的范围", paramStr = "channelCode,tenantCode,channelScopeDomain", description = "更新渠道的范围")
	public void sendUpdateChannelScope(String channelCode, String tenantCode,ChannelScopeDomain channelScopeDomain) throws ApiException;

	/**
	 * SKU同步
	 *
	 * @param skuId
	 */
	@ApiMethod(code = "rs.resource.sendSycSku", name = "SKU同步", paramStr = "skuId", description = "未下架做上架处理,已上架产生一个上架的事件")
	public void sendSycSku(Integer skuId);
	/**
	 * 渠道3.0商品范围发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendDgoodsRelease", name = "渠道3.0商品范围发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品范围发布")
	public void sendDgoodsRelease(String channelCode, String tenantCode, String reqBody)throws ApiException;

	/**
	 * 渠道3.0商品价格发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendDpriceRelease", name = "渠道3.0商品价格发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品价格发布")
	public void sendDpriceRelease(String channelCode, String tenantCode, String reqBody)throws ApiException;

	/**
	 * 渠道3.0商品库存发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendDnumRelease", name = "渠道3.0商品库存发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品库存发布")
	public void sendDnumRelease(String channelCode, String tenantCode, String reqBody)throws ApiException;

	/**
	 * 渠道3.0用户范围发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.resource.sendDgoodsBuyRelease", name = "渠道3.0用户范围发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品范围发布")
	public void sendDgoodsBuyRelease(String channelCode, String tenantCode, String reqBody)throws ApiException;

    /**
     * 商品资源挂牌定时审核通过(上架)
     */
    @ApiMethod(code = "rs.resource.updateFixedTimeResourcePassUp", name = "商品资源挂牌定时审核通过(上架)", paramStr = "", description = "")
    void updateFixedTimeResourcePassUp();

    /**
     * 商品资源挂牌定时审核通过(下架)
     */
    @ApiMethod(code = "rs.resource.updateFixedTimeResourceUnPassDown", name = "商品资源挂牌定时审核通过(下架)", paramStr = "", description = "")
    void updateFixedTimeResourceUnPassDown();
}
