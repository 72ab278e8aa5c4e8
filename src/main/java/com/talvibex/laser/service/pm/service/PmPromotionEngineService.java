/*
 * Declares the promotion-engine contract published through the ESB annotations, where each method
 * is reached by its ApiMethod code and paramStr names its arguments in order. SKU queries take a
 * SkuBean and return PmPromotionInDomain lists. Cart checks pair OcShoppingDomain data with a
 * PmCheckBean. Order checks take contract goods and settlement lists or an OcContractDomain. Order
 * callbacks take OrderCallBackBean lists. The interface holds no state; implementations of
 * BaseService supply the behaviour.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;

import java.util.List;

/**
 * The id is the key under which the ESB layer registers this service; the method codes below all
 * share its "pm.pmPromotionEngine" prefix.
 */
@ApiService(id="pmPromotionEngineService", name="营销引擎", description="营销引擎")
public interface PmPromotionEngineService extends BaseService{
	
	/**
	 * This method and the next share input and return types, so callers tell activity results from
	 * coupon results only by which code they invoke.
	 */
	@ApiMethod(code = "pm.pmPromotionEngine.queryPromotionPmBySku", name = "根据商品信息获取正在进行的营销信息活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	List<PmPromotionInDomain>  queryPromotionPmBySku(SkuBean skuBean);
	
	@ApiMethod(code = "pm.pmPromotionEngine.queryPromotionConBySku", name = "根据商品信息获取正在进行的营销信息优惠卷信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息优惠卷信息")
	List<PmPromotionInDomain>  queryPromotionConBySku(SkuBean skuBean);
	
	@ApiMethod(code = "pm.pmPromotionEngine.savePromotionUser", name = "用户领取优惠卷", paramStr = "pmUserBean", description = "领取优惠卷")
	String  savePromotionUser(PmUserBean pmUserBean);
	
	/**
	 * List form of the cart check; it returns OcShoppingDomain entries rather than updating the
	 * caller's list in place through a void method.
	 */
	@ApiMethod(code = "pm.pmPromotionEngine.checkPromotionForShoppingList", name = "购物车显示营销活动", paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算营销数值")
    public List<OcShoppingDomain>  checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean);
	
	/**
	 * Single-entry cart check; it still returns a list, so one input entry can yield several
	 * outputs.
	 */
	@ApiMethod(code = "pm.pmPromotionEngine.checkPromotionForShopping", name = "购物车显示营销活动", paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算营销数值")
    List<OcShoppingDomain> checkPromotionForShopping(OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean);
	
	/**
	 * Folds goods, settlement lines and check settings into one PmInfoBean covering both
	 * activities and coupons.
	 */
	@ApiMethod(code = "pm.pmPromotionEngine.checkPm", name = "检查营销信息是否正确", paramStr = "pmContractGoodsDomainList,ocContractSettlDomainList,pmCheckBean", description = "订单提交检查时候计算营销信息(包含活动与优惠券)")
    PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList , List<OcContractSettlDomain>  ocContractSettlDomainList ,PmCheckBean pmCheckBean);
	
	@ApiMethod(code = "pm.pmPromotionEngine.queryUserCon", name = "显示当前用户商品可用优惠卷", paramStr = "pmContractGoodsDomainList,pmCheckBean", description = "显示当前用户商品可用优惠卷")
    List<PmUserCoupon> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList,PmCheckBean pmCheckBean);
	
	/**
	 * Coupon and activity callbacks take the same OrderCallBackBean list, so order code can pass
	 * one batch to both.
	 */
	@ApiMethod(code = "pm.pmPromotionEngine.updateUserCouponByOrderCallBack", name = "订单生成支付回调通知优惠券使用完成", paramStr = "orderCallBackBeanList", description = "订单生成回调通知优惠券使用完成")
    String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);
	
	@ApiMethod(code = "pm.pmPromotionEngine.updateUserPmByOrderCallBack", name = "订单生成支付回调通知活动使用", paramStr = "orderCallBackBeanList", description = "订单生成回调通知优惠券使用完成")
    String updateUserPmByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);
	
	
	@ApiMethod(code = "pm.pmPromotionEngine.savePromotionSystem", name = "系统发放优惠卷", paramStr = "pmUserCouponsend", description = "领取优惠卷")
	String  savePromotionSystem(PmUserCouponsend pmUserCouponsend);
	
	
	/**
	 * Both arguments are plain Strings, so callers must pass the tenant code first and the
	 * promotion code second, as paramStr lists them.
	 */
	@ApiMethod(code = "pm.pmPromotionEngine.savePromotioneTaVolume", name = "营销开始自动发卷", paramStr = "tenantCode,promotionCode", description = "营销开始自动发卷")
	String  savePromotioneTaVolume(String tenantCode,String promotionCode);
	
	@ApiMethod(code = "pm.pmPromotionEngine.checkContractPm", name = "检查订单营销信息是否正确", paramStr = "ocContractDomain", description = "订单提交检查时候计算营销信息(包含活动与优惠券)")
	String  checkContractPm(OcContractDomain ocContractDomain);
	
	
}
