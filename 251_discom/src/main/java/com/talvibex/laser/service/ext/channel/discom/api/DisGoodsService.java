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
 * 商品接口服务
 */
@ApiService(id = "disGoodsService", name = "商品", description = "")
public interface DisGoodsService {

	/**
	 * 发送创建商品信息
	 * @param rsResourceGoodsReDomain
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendGoods", name = "发送商品信息", paramStr = "rsResourceGoodsReDomain,memberCode,tenantCode", description = "")
	public String saveSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, String memberCode, String tenantCode);

	/**
	 * 修改商品信息
	 * @param rsResourceGoodsReDomain
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoods", name = "修改商品信息", paramStr = "rsResourceGoodsReDomain,memberCode,tenantCode", description = "")
	public String updateSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, String memberCode, String tenantCode);

	/**
	 * 商品上架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsCentUp", name = "商品上架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendGoodsCentUp(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 商品下架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsCentDow", name = "商品下架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendGoodsCentDow(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * SKU上架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuCentUp", name = "SKU上架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendSkuCentUp(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * SKU下架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuCentDow", name = "SKU下架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendSkuCentDow(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 删除商品信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.delSendGoods", name = "删除商品信息", paramStr = "map,memberCode,tenantCode", description = "")
	public String delSendGoods(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 批量发送商品信息
	 * @param rsResourceGoodsReDomainList
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendBatchGoods", name = "批量发送商品信息", paramStr = "rsResourceGoodsReDomainList,memberCode,tenantCode", description = "")
	public String saveSendBatchGoods(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList, String memberCode, String tenantCode);

	/**
	 * 发送sku信息
	 * @param rsSkuDomain
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendSku", name = "发送SKU信息", paramStr = "rsSkuDomain,memberCode,tenantCode", description = "")
	public String saveSendSku(RsSkuDomain rsSkuDomain, String memberCode, String tenantCode);

	/**
	 * 修改sku信息
	 * @param rsSkuDomain
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSku", name = "修改SKU信息", paramStr = "rsSkuDomain,memberCode,tenantCode", description = "")
	public String updateSendSku(RsSkuDomain rsSkuDomain, String memberCode, String tenantCode);

	/**
	 * 删除sku信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.delSendSku", name = "删除SKU信息", paramStr = "map,memberCode,tenantCode", description = "")
	public String delSendSku(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 批量发送sku信息
	 * @param rsSkuDomainList
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendBatchSku", name = "批量发送SKU信息", paramStr = "rsSkuDomainList,memberCode,tenantCode", description = "")
	public String saveSendBatchSku(List<RsSkuDomain> rsSkuDomainList, String memberCode, String tenantCode);

	/**
	 * 门店SKU上架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuUp", name = "门店SKU上架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendSkuUp(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 门店SKU下架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuDow", name = "门店SKU下架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendSkuDow(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 门店商品上架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsUp", name = "门店商品上架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendGoodsUp(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 门店商品下架
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsDow", name = "门店商品下架", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendGoodsDow(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 修改sku价格
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuPrice", name = "SKU修改价格", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendSkuPrice(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 修改sku库存
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendSkuNum", name = "SKU修改库存", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendSkuNum(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 发送商品分类
	 * @param rsGoodsClassDomain
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.saveSendGoodsClass", name = "发送商品分类信息", paramStr = "rsGoodsClassDomain,memberCode,tenantCode", description = "")
	public String saveSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, String memberCode, String tenantCode);

	/**
	 * 删除商品分类
	 * @param goodsClassCode
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.delSendGoodsClass", name = "删除商品分类信息", paramStr = "goodsClassCode,memberCode,tenantCode", description = "")
	public String delSendGoodsClass(String goodsClassCode, String memberCode, String tenantCode);

	/**
	 *  更新商品分类
	 * @param rsGoodsClassDomain
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsClass", name = "更新商品分类信息", paramStr = "rsGoodsClassDomain,memberCode,tenantCode", description = "")
	public String updateSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, String memberCode, String tenantCode);

	/**
	 * 更新商品分类排序
	 * @param goodsClassOrder
	 * @param goodsClassCode
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendGoodsClassSort", name = "更新商品分类排序", paramStr = "goodsClassOrder,goodsClassCode,memberCode,tenantCode", description = "")
	public String updateSendGoodsClassSort(Integer goodsClassOrder, String goodsClassCode, String memberCode, String tenantCode);

	/**
	 * 商品图片上传
	 * @param imageBean
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.uploadImage", name = "商品图片上传", paramStr = "imageBean", description = "")
	public String uploadImage(ImageBean imageBean);

	/**
	 * 获取商品信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getSendGoods", name = "获取商品", paramStr = "map,memberCode,tenantCode", description = "")
	public String getSendGoods(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 获取sku信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getSendSku", name = "获取SKU信息", paramStr = "map,memberCode,tenantCode", description = "")
	public String getSendSku(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 获取商品分类信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getSendGoodsClass", name = "获取商品分类信息", paramStr = "map,memberCode,tenantCode", description = "")
	public String getSendGoodsClass(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 根据名称修改商品分类code
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateSendClassCodeByName", name = "修改商品分类CODE", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateSendClassCodeByName(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 查询商品分类信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.querySendClass", name = "查询商品分类信息", paramStr = "map,memberCode,tenantCode", description = "")
	public String querySendClass(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 查询 商品信息
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.querySendGoods", name = "查询商品", paramStr = "map,memberCode,tenantCode", description = "")
	public String querySendGoods(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 根据名称与规格修改apid
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.updateAppFoodCodeByNameAndSpec", name = "修改商品CODE", paramStr = "map,memberCode,tenantCode", description = "")
	public String updateAppFoodCodeByNameAndSpec(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 撤销商品审核
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.resetauditSendGoods", name = "撤销商品审核", paramStr = "map,memberCode,tenantCode", description = "")
	public String resetauditSendGoods(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 重新商品审核
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.auditSendGoods", name = "重新商品审核", paramStr = "map,memberCode,tenantCode", description = "")
	public String auditSendGoods(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 获取商品状态
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getgoodswarehouse", name = "获取商品状态", paramStr = "map,memberCode,tenantCode", description = "")
	public String getgoodswarehouse(Map<String, Object> map, String memberCode, String tenantCode);


	/* *****************************京东的接口配备************************************************************************************************************************ */
	/**
	 * 同步商品信息
	 * @param memberCode
	 * @param tenantCode
	 * @param bizPoolIdStr
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.sendImportGoods", name = "同步商品", paramStr = "memberCode,tenantCode,bizPoolIdStr", description = "同步商品")
	public String sendImportGoods(String memberCode, String tenantCode, String bizPoolIdStr) throws Exception;

	/**
	 * 根据商品id同步价格
	 * @param memberCode
	 * @param tenantCode
	 * @param skuNo
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getupdatePrice", name = "根据skuNo同步价格", paramStr = "memberCode,tenantCode,skuNo", description = "根据skuNo同步价格")
	public String getupdatePrice(String memberCode, String tenantCode, String skuNo) throws Exception;

	/**
	 * 根据商品id同步价格
	 * @param memberCode
	 * @param tenantCode
	 * @param skuNo
	 * @param price
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getupdatePriceByPrice", name = "根据skuNo同步价格", paramStr = "memberCode,tenantCode,skuNo,price", description = "根据skuNo同步价格")
	public String getupdatePriceByPrice(String memberCode, String tenantCode, String skuNo, BigDecimal price) throws Exception;

	/**
	 * 同步商品价格
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsNprice", name = "商品价格同步", paramStr = "memberCode,tenantCode", description = "商品价格同步")
	public String sendUpdateGoodsNprice(String memberCode, String tenantCode) throws Exception;

	/**
	 * 拉取京东商品添加修改信息
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateInformation", name = "拉取京东商品添加修改消息", paramStr = "memberCode,tenantCode", description = "拉取京东商品修改信息消息")
	public String sendUpdateInformation(String memberCode,String tenantCode) throws ApiException;

	/**
	 * 查询京东商品商品是否可售
	 * @param skuIds
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "cmc.disGoods.sendCheckSaleGoods", name = "查询京东商品商品是否可售", paramStr = "skuIds,memberCode,tenantCode", description = "拉取京东商品商品是否可售")
	public String checkSaleGoods(String skuIds, String memberCode, String tenantCode) throws ApiException;

	/**
	 * 查询京东商品详情
	 * @param skuId
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "cmc.disGoods.queryGoodsDetailInfo", name = "查询京东商品详情", paramStr = "skuId,memberCode,tenantCode", description = "拉取京东商品详情")
	public String queryGoodsDetailInfo(String skuId, String memberCode, String tenantCode) throws ApiException;

	/**
	 * 批量同步京东商品上下架状态
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.sendUpdateGoodsPutOrOffState", name = "批量同步京东vop商品上下架状态", paramStr = "memberCode,tenantCode", description = "拉取京东商品详情")
	public String sendUpdateGoodsPutOrOffState(String memberCode, String tenantCode) throws ApiException;

	/**
	 * @description 根据商品skuid获取商品信息
	 * @param memberCode
	 * @param tenantCode   租户
	 * @param SkuIds  skuid，多个逗号分割
	 * @return HtmlJsonReBean
	 */
	@ApiMethod(code = "cmc.disGoods.sendgetImportGoods", name = "根据商品skuid获取商品信息", paramStr = "memberCode,tenantCode,SkuIds", description = "根据商品skuid获取商品信息")
	public HtmlJsonReBean sendgetImportGoods(String memberCode, String tenantCode, String SkuIds) throws Exception;
	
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
	 * @description 通过日期与消息类型删除消息
	 * @param type  消息类型
	 * @param date  日期
	 * @param memberCode
	 * @param tenantCode   租户
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.deleteJdMessageByDate", name = "通过日期与消息类型删除消息", paramStr = "type,date,memberCode,tenantCode", description = "通过日期与消息类型删除消息")
	public String deleteJdMessageByDate(String type, String date,String memberCode, String tenantCode) throws Exception;
	/**
	 * @description  获取商品价格
	 * @param tenantCode    租户
	 * @param skuNo
	 * @return
	 */
	@ApiMethod(code = "cmc.disGoods.getPrice", name = "获取价格", paramStr = "tenantCode,skuNo", description = "根据skuNo同步价格")
	public String getPrice(String tenantCode, String skuNo) throws Exception;

	/**
	 * 商品区域购买限制
	 * @param tenantCode
	 * @param skuNo
	 * @param areaStr
	 * @return
	 * @throws Exception
	 */
	@ApiMethod(code = "cmc.disGoods.checkAreaLimitList", name = "商品区域购买限制", paramStr = "tenantCode,skuNo,areaStr", description = "商品区域购买限制")
	public String checkAreaLimitList(String tenantCode, String skuNo, String areaStr) throws Exception;

	/**
	 * 获取商品上下架状态
	 * @param tenantCode
	 * @param skuNo
	 * @return
	 * @throws Exception
	 */
	@ApiMethod(code = "cmc.disGoods.getSkuStateList", name = "获取商品上下架状态", paramStr = "tenantCode,skuNo", description = "获取商品上下架状态")
	public String getSkuStateList(String tenantCode, String skuNo) throws Exception;

	/**
	 * 检查商品
	 * @param whGoodsBeanList  传入商品的基础信息
	 * @param areaStr  地址
	 * @param memberCode
	 * @param tenantCode   租户
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "cmc.disGoods.checkGoods", name = "检查商品", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "检查商品")
	public String checkGoods(List<CheckGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException;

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
