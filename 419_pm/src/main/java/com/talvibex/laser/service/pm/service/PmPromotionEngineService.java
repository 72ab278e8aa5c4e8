/*
 * Declares the promotion engine contract, published under the service id pmPromotionEngineService,
 * in which each method's @ApiMethod code names the operation and its paramStr lists the argument
 * names. SKU lookups take a SkuBean and return PmPromotionInDomain lists for activities, coupons
 * and flash sales. Coupon claims take a PmUserBean; savePromotionUserReceiveCheck, the
 * risk-checked form, returns a PmUserCouponRespDTO where the other claim methods return a String.
 * Cart calculation takes OcShoppingDomain items with a PmCheckBean and returns an OcShoppingDomain
 * list, whether given a list or a single item. checkPm and queryUserCon work on
 * PmContractGoodsDomain order lines, and the two callback methods take OrderCallBackBean lists to
 * record coupon use and activity use. Being an interface, it shares no state between calls itself.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmBpmBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponRespDTO;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserPmInfoBpmBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;

import java.util.List;

/**
 * 营销引擎接口
 *
 */
@ApiService(id = "pmPromotionEngineService", name = "营销引擎", description = "营销引擎")
public interface PmPromotionEngineService extends BaseService {

    /**
     * 根据商品信息获取正在进行的营销信息活动信息
     *
     * @param skuBean 商品信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.queryPromotionPmBySku", name = "根据商品信息获取正在进行的营销信息活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean);

    /**
     * 根据商品信息获取正在进行的营销信息优惠卷信息
     *
     * @param skuBean 商品信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.queryPromotionConBySku", name = "根据商品信息获取正在进行的营销信息优惠卷信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息优惠卷信息")
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean);

    /**
     * 用户领取优惠卷
     *
     * @param pmUserBean 领取信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.savePromotionUser", name = "用户领取优惠卷", paramStr = "pmUserBean", description = "领取优惠卷")
    public String savePromotionUser(PmUserBean pmUserBean);
    /**
     * 用户领取优惠卷(风控)
     *
     * @param pmUserBean 领取信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.savePromotionUserReceiveCheck", name = "用户领取优惠卷(风控)", paramStr = "pmUserBean", description = "领取优惠卷")
    public PmUserCouponRespDTO savePromotionUserReceiveCheck(PmUserBean pmUserBean);

    /**
     * 用户领取优惠卷
     *
     * @param pmUserBean 领取信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.sendSavePromotionUser", name = "用户领取优惠卷", paramStr = "pmUserBean", description = "领取优惠卷")
    public String sendSavePromotionUser(PmUserBean pmUserBean);

    /**
     * 购物车计算营销数值
     *
     * @param ocShoppingDomainList 商品信息
     * @param pmCheckBean          计算信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.checkPromotionForShoppingList", name = "购物车显示营销活动", paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算营销数值")
    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean);

    /**
     * 购物车计算营销数值
     *
     * @param ocShoppingDomain 商品信息
     * @param pmCheckBean      计算信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.checkPromotionForShopping", name = "购物车显示营销活动", paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算营销数值")
    public List<OcShoppingDomain> checkPromotionForShopping(OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean);

    /**
     * 订单提交检查时候计算营销信息
     *
     * @param pmContractGoodsDomainList 所需的订单商品信息
     * @param ocContractSettlDomainList 所需的支付方式
     * @param pmCheckBean               需计算的信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.checkPm", name = "检查营销信息是否正确", paramStr = "pmContractGoodsDomainList,ocContractSettlDomainList,pmCheckBean", description = "订单提交检查时候计算营销信息(包含活动与优惠券)")
    public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean);

    /**
     * 显示当前用户商品可用优惠卷
     *
     * @param pmContractGoodsDomainList 所需的订单商品信息
     * @param pmCheckBean               需计算的信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.queryUserCon", name = "显示当前用户商品可用优惠卷", paramStr = "pmContractGoodsDomainList,pmCheckBean", description = "显示当前用户商品可用优惠卷")
    public List<PmUserCoupon> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean);


    /**
     * 订单生成支付回调通知优惠券使用完成
     *
     * @param orderCallBackBeanList 所需的回调信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.updateUserCouponByOrderCallBack", name = "订单生成支付回调通知优惠券使用完成", paramStr = "orderCallBackBeanList", description = "订单生成回调通知优惠券使用完成")
    public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);
    /**
     * 订单生成支付回调通知活动使用
     *
     * @param orderCallBackBeanList 所需的回调信息
     */
    @ApiMethod(code = "pm.pmPromotionEngine.updateUserPmByOrderCallBack", name = "订单生成支付回调通知活动使用", paramStr = "orderCallBackBeanList", description = "订单生成回调通知优惠券使用完成")
    public String updateUserPmByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);

    /**
     * Issues coupons from the system side, as its annotation name 系统发放优惠卷 says, taking a
     * PmUserCouponsend record rather than the PmUserBean that the user-claim methods use. Like
     * savePromotionUser, it reports its outcome as a String.
     */
    @ApiMethod(code = "pm.pmPromotionEngine.savePromotionSystem", name = "系统发放优惠卷", paramStr = "pmUserCouponsend", description = "领取优惠卷")
    public String savePromotionSystem(PmUserCouponsend pmUserCouponsend);

    /**
     * 营销开始自动发卷
     **/
    @ApiMethod(code = "pm.pmPromotionEngine.savePromotioneTaVolume", name = "营销开始自动发卷", paramStr = "tenantCode,promotionCode", description = "营销开始自动发卷")
    String savePromotioneTaVolume(String tenantCode, String promotionCode);


    /**
     * Order-level counterpart of checkPm that takes the whole OcContractDomain as one argument
     * instead of separate goods, settlement and PmCheckBean arguments. It reports its outcome as a
     * String rather than a PmInfoBean, and its annotation shares checkPm's description, which
     * covers both activities and coupons.
     */
    @ApiMethod(code = "pm.pmPromotionEngine.checkContractPm", name = "检查订单营销信息是否正确", paramStr = "ocContractDomain", description = "订单提交检查时候计算营销信息(包含活动与优惠券)")
    public String checkContractPm(OcContractDomain ocContractDomain);

    /**
     * Flash-sale (秒杀) lookup with the same SkuBean input and PmPromotionInDomain list output as
     * queryPromotionPmBySku and queryPromotionConBySku. Its code uses the pm.PmPromotion prefix,
     * while every other method in this interface uses pm.pmPromotionEngine.
     */
    @ApiMethod(code = "pm.PmPromotion.queryPromotionSeckillBySku", name = "根据SKu信息获取正在进行的营销信息秒杀活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息秒杀活动信息")
    public List<PmPromotionInDomain> queryPromotionSeckillBySku(SkuBean skuBean);

    /**
     * 显示当前用户商品可用优惠卷
     * @param pmBpmBeanList
     * @param pmCheckBean
     */
    @ApiMethod(code = "pm.pmPromotionEngine.queryUserBpmCon", name = "显示当前用户商品可用优惠卷", paramStr = "pmBpmBeanList,pmCheckBean", description = "显示当前用户商品可用优惠卷")
    List<UserPmInfoBpmBean> queryUserBpmCon(List<PmBpmBean> pmBpmBeanList, PmCheckBean pmCheckBean);
}
