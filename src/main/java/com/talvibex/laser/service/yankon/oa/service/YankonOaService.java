/*
 * Declares the operations of the OA link under one service id, each reached by its yankon.oa code.
 * Each operation that takes a single string gets the whole request body as text, answers with an
 * HtmlJsonReBean and declares Exception. The pushes take a platform domain, most with a map. The
 * update methods take one domain, return a string and declare no checked exception.
 * loadSynGoodsChannelClass takes nothing and returns nothing.
 */
package com.talvibex.laser.service.yankon.oa.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.yankon.oa.domain.api.UserInfoDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;

import java.util.Map;

/**
 * The OA bridge (written for 545_oa's YankonOaServiceImpl, which no interface in any part served;
 * the codes yankon.oa.<method> are guessed): the OA's requests (stock locks, customers, addresses,
 * prices, organisations, approval results) and the platform's pushes to the OA (promotions, orders,
 * after-sales) through HttpFormfacade.
 */
@ApiService(id = "yankonOaService", name = "OA桥接", description = "OA桥接服务")
public interface YankonOaService extends BaseService {

	/**
	 * A router caller must put the request text under the key data, the name paramStr gives.
	 * EsSendEngineService does the same with its own parameter name.
	 */
	@ApiMethod(code = "yankon.oa.stockLock", name = "库存锁定", paramStr = "data", description = "库存锁定")
	HtmlJsonReBean stockLock(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.appUserInfo", name = "客户信息同步", paramStr = "data", description = "客户信息同步")
	HtmlJsonReBean appUserInfo(String data) throws Exception;

	/**
	 * Unlike its neighbours, this single string is named param, and paramStr matches that name
	 * rather than data.
	 */
	@ApiMethod(code = "yankon.oa.appReceAddress", name = "收货地址同步", paramStr = "param", description = "收货地址同步")
	HtmlJsonReBean appReceAddress(String param) throws Exception;

	/**
	 * Combines an OA customer domain with a platform user bean into a string result, and declares
	 * no checked exception, unlike the string-taking operations.
	 */
	@ApiMethod(code = "yankon.oa.makeUserInfo", name = "客户信息组装", paramStr = "userInfoDomain,umUserDomainBean", description = "客户信息组装")
	String makeUserInfo(UserInfoDomain userInfoDomain, UmUserDomainBean umUserDomainBean);

	/**
	 * Of the three pushes that take a domain plus a map, only this one answers with an
	 * HtmlJsonReBean; appAuditContract and appAfterSales return a string.
	 */
	@ApiMethod(code = "yankon.oa.appPromotion", name = "推送促销信息到OA", paramStr = "promotionDomain,map", description = "推送促销信息到OA")
	HtmlJsonReBean appPromotion(PmPromotionDomain promotionDomain, Map<String, Object> map) throws Exception;

	@ApiMethod(code = "yankon.oa.resPromotion", name = "OA促销审核结果", paramStr = "data", description = "OA促销审核结果")
	HtmlJsonReBean resPromotion(String data) throws Exception;

	/**
	 * Takes only the promotion domain, with no map, as updateContract and updateRefund do for
	 * orders and refunds.
	 */
	@ApiMethod(code = "yankon.oa.updatePromotion", name = "促销更新", paramStr = "pmPromotionDomain", description = "促销更新")
	String updatePromotion(PmPromotionDomain pmPromotionDomain);

	@ApiMethod(code = "yankon.oa.appAuditContract", name = "订单推送OA审核", paramStr = "ocContractDomain,map", description = "订单推送OA审核")
	String appAuditContract(OcContractDomain ocContractDomain, Map<String, Object> map) throws Exception;

	@ApiMethod(code = "yankon.oa.resAuditContract", name = "OA订单审核结果", paramStr = "data", description = "OA订单审核结果")
	HtmlJsonReBean resAuditContract(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.updateContract", name = "订单更新", paramStr = "ocContractDomain", description = "订单更新")
	String updateContract(OcContractDomain ocContractDomain);

	@ApiMethod(code = "yankon.oa.appAfterSales", name = "售后推送OA", paramStr = "ocRefundDomain,map", description = "售后推送OA")
	String appAfterSales(OcRefundDomain ocRefundDomain, Map<String, Object> map) throws Exception;

	@ApiMethod(code = "yankon.oa.resAfterSales", name = "OA售后审核结果", paramStr = "data", description = "OA售后审核结果")
	HtmlJsonReBean resAfterSales(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.updateRefund", name = "售后更新", paramStr = "ocRefundDomain", description = "售后更新")
	String updateRefund(OcRefundDomain ocRefundDomain);

	/**
	 * Unlike appAfterSales, it takes no map, only the refund domain, yet it still declares
	 * Exception.
	 */
	@ApiMethod(code = "yankon.oa.supplierAfterSales", name = "供应商售后推送OA", paramStr = "ocRefundDomain", description = "供应商售后推送OA")
	String supplierAfterSales(OcRefundDomain ocRefundDomain) throws Exception;

	@ApiMethod(code = "yankon.oa.resRebate", name = "OA返利", paramStr = "data", description = "OA返利")
	HtmlJsonReBean resRebate(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.resProjectPrice", name = "项目价格", paramStr = "data", description = "项目价格")
	HtmlJsonReBean resProjectPrice(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.resProductPrice", name = "产品价格", paramStr = "data", description = "产品价格")
	HtmlJsonReBean resProductPrice(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.resPartPrice", name = "配件价格", paramStr = "data", description = "配件价格")
	HtmlJsonReBean resPartPrice(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.resGoodsState", name = "商品状态", paramStr = "data", description = "商品状态")
	HtmlJsonReBean resGoodsState(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.resOrg", name = "组织查询", paramStr = "data", description = "组织查询")
	HtmlJsonReBean resOrg(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.resMoqSetting", name = "起订量设置", paramStr = "data", description = "起订量设置")
	HtmlJsonReBean resMoqSetting(String data) throws Exception;

	/**
	 * The only domain-plus-map method that declares no checked exception. Its map is named param,
	 * matching paramStr.
	 */
	@ApiMethod(code = "yankon.oa.updateResourceGoodsPriceDate", name = "商品价格日期更新", paramStr = "rsResourceGoodsDomain,param", description = "商品价格日期更新")
	String updateResourceGoodsPriceDate(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> param);

	@ApiMethod(code = "yankon.oa.insertProcessAddressAndGoods", name = "加工点地址及商品", paramStr = "data", description = "加工点地址及商品")
	HtmlJsonReBean insertProcessAddressAndGoods(String data) throws Exception;

	@ApiMethod(code = "yankon.oa.goodsChannelClass", name = "商品渠道分类", paramStr = "data", description = "商品渠道分类")
	HtmlJsonReBean goodsChannelClass(String data) throws Exception;

	/**
	 * The empty paramStr matches the missing parameters. With no return value, a caller learns of
	 * a failure only through an unchecked exception.
	 */
	@ApiMethod(code = "yankon.oa.loadSynGoodsChannelClass", name = "商品渠道分类同步", paramStr = "", description = "商品渠道分类同步")
	void loadSynGoodsChannelClass();
}
