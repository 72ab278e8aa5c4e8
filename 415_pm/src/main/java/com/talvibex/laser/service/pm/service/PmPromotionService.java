/*
 * Declares the promotion service's entry points: creating, changing, reading and deleting
 * promotions, working out promotion amounts for orders and shopping carts, handling finished
 * orders and generating coupons in bulk. @ApiService registers the interface under the id
 * pmPromotionService. Each @ApiMethod gives its method an entry code made of pm.PmPromotion
 * followed by the method name, plus a paramStr string naming its parameters. Promotions are
 * reached either by numeric promotionId or by tenantCode paired with promotionCode. Calculation
 * and check results come back as String-to-Object maps whose keys the implementation decides.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmCalcDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionCalcDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;

import java.util.List;
import java.util.Map;

@ApiService(id="pmPromotionService",name="营销",description="营销服务")
public interface PmPromotionService extends BaseService {

    @ApiMethod(code = "pm.PmPromotion.savePromotion",name = "营销新增",paramStr = "pmPromotionDomain",description = "营销新增")
    public String savePromotion(PmPromotionDomain pmPromotionDomain)  throws ApiException;

    /**
     * Batch form of savePromotion: the whole list goes in one call under one entry code and yields
     * a single String, not one per element.
     */
    @ApiMethod(code = "pm.PmPromotion.savePromotionBatch", name = "营销批量新增", paramStr = "pmPromotionDomainList", description = "营销批量新增")
    public String savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException;


    /**
     * dataState and oldDataState are both Integer status codes. PromotionConstants lists the
     * promotion status set: -1 deleted, 0 not enabled, 1 enabled, 2 paused, 3 expired.
     */
    @ApiMethod(code = "pm.PmPromotion.updatePromotionState",name = "营销状态更新ID",paramStr = "promotionId,dataState,oldDataState",description = "营销状态更新ID")
    public void updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState)  throws ApiException;

    /**
     * Same status change as updatePromotionState, but the record is found by tenantCode plus
     * promotionCode. Its paramStr names all four parameters in signature order, so keep the two
     * aligned when the signature changes.
     */
    @ApiMethod(code = "pm.PmPromotion.updatePromotionStateByCode",name = "营销状态更新CODE",paramStr = "tenantCode,promotionCode,dataState,oldDataState",description = "营销状态更新CODE")
    public void updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "pm.PmPromotion.updatePromotion",name = "营销修改",paramStr = "pmPromotionDomain",description = "营销修改")
    public void updatePromotion(PmPromotionDomain pmPromotionDomain)  throws ApiException;

    /**
     * Unlike getPromotionByCode, this declares no ApiException, so callers have no checked
     * exception to catch.
     */
    @ApiMethod(code = "pm.PmPromotion.getPromotion",name = "根据ID获取营销",paramStr = "promotionId",description = "根据ID获取营销")
    public PmPromotion getPromotion(Integer promotionId);


    @ApiMethod(code = "pm.PmPromotion.deletePromotion",name = "根据ID删除营销",paramStr = "promotionId",description = "根据ID删除营销")
    public void deletePromotion(Integer promotionId)  throws ApiException;

    /**
     * Filter and paging values come in as loose map entries, and the matching PmPromotion rows
     * come back wrapped in a QueryResult.
     */
    @ApiMethod(code = "pm.PmPromotion.queryPromotionPage",name = "营销分页查询",paramStr = "map",description = "营销分页查询")
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> paramMap);

    @ApiMethod(code = "pm.PmPromotion.getPromotionByCode",name = "根据code获取营销",paramStr = "tenantCode,promotionCode",description = "根据code获取营销")
    public PmPromotion getPromotionByCode(String tenantCode, String promotionCode)  throws ApiException;


    @ApiMethod(code = "pm.PmPromotion.deletePromotionByCode",name = "根据code删除营销",paramStr = "tenantCode,promotionCode",description = "根据code删除营销")
    public void deletePromotionByCode(String tenantCode, String promotionCode)  throws ApiException;


    /**
     * Takes the same four arguments as checkCouponListBySkuCode and also returns PmPromotion rows;
     * only the entry code and description tell the two lookups apart.
     */
    @ApiMethod(code = "pm.PmPromotion.checkPromotionListByGoodsCode",name = "根据skuCode获取正在进行的营销信息",
            paramStr = "tenantCode,skuCode,userCode,terminalType",description = "根据商品Code获取正在进行的营销信息")
    public QueryResult<PmPromotion> checkPromotionListByGoodsCode(String tenantCode, String skuCode, String userCode, String terminalType);

    /**
     * Has exactly the same parameter list as calcPromotionForShoppingGoods. The two are told apart
     * only by entry code: this one serves order placement, the other the shopping cart.
     */
    @ApiMethod(code = "pm.PmPromotion.calcPromotionByOrder",name = "下订单时计算营销数值",
            paramStr = "calcDomainList,contractBillCode,tenantCode,userCode,terminalType",description = "下订单时计算营销数值")
    public Map<String, Object> calcPromotionByOrder(List<PmPromotionCalcDomain> calcDomainList, String contractBillCode, String tenantCode,
                                                    String userCode, String terminalType);

    @ApiMethod(code = "pm.PmPromotion.calcPromotionForShoppingGoods",name = "购物车计算营销数值",
            paramStr = "calcDomainList,contractBillCode,tenantCode,userCode,terminalType",description = "购物车计算营销数值")
    public Map<String, Object> calcPromotionForShoppingGoods(List<PmPromotionCalcDomain> calcDomainList, String contractBillCode, String tenantCode,
                                                             String userCode, String terminalType);

    /**
     * Works from PmCalcDomain entries, each holding a bill code, tenant, member and goods list,
     * together with settlement domains. It returns one PmInfoBean rather than a map.
     */
    @ApiMethod(code = "pm.PmPromotion.checkPm",name = "计算营销信息",
            paramStr = "pmCalcDomainList,ocContractSettlDomainList",description = "计算营销信息(包含活动与优惠券)")
    public PmInfoBean checkPm(List<PmCalcDomain> pmCalcDomainList, List<OcContractSettlDomain> ocContractSettlDomainList);

    @ApiMethod(code = "pm.PmPromotion.checkPromotionUserOrder",name = "订单校验营销数值",
            paramStr = "contractBillCode,tenantCode,userorderCode",description = "订单校验营销数值")
    public Map<String, Object> checkPromotionUserOrder(String contractBillCode, String tenantCode,String userorderCode);

    /**
     * Identifies the finished order by contract bill code, tenant and user code, and reports back
     * as a map.
     */
    @ApiMethod(code = "pm.PmPromotion.promotionByFinishOrder",name = "订单完成后的营销",
            paramStr = "contractBillCode,tenantCode,userCode",description = "订单完成后的营销")
    public Map<String, Object> promotionByFinishOrder(String contractBillCode, String tenantCode,String userCode);


    /**
     * 购物车加入营销数据
     */
    @ApiMethod(code = "pm.PmPromotion.addPromotionForShoppingGoods", name = "购物车加入营销数据",
            paramStr = "ocShoppingDomainList,userCode,terminalType", description = "购物车加入营销数据")
    List<OcShoppingDomain> addPromotionForShoppingGoods(List<OcShoppingDomain> ocShoppingDomainList, String userCode, String terminalType);

    /**
     * 加载营销状态
     */
    @ApiMethod(code = "pm.PmPromotion.loadPromotionState", name = "加载营销状态",
            paramStr = "", description = "加载营销状态")
    void loadPromotionState();

    /**
     * 获取参与营销的商品列表
     */
    @ApiMethod(code = "pm.PmPromotion.getPromotionGoods",name = "获取参与营销的商品列表",paramStr = "map",description = "获取参与营销的商品列表")
    Map<String, Object> getPromotionGoods(Map<String, Object> map)  throws ApiException;

    /**
     * Uses the same tenant, SKU, user and terminal inputs as the goods-code promotion check.
     */
    @ApiMethod(code = "pm.PmPromotion.checkCouponListBySkuCode",name = "商品详情页的优惠券列表信息",
            paramStr = "tenantCode,skuCode,userCode,terminalType",description = "商品详情页的优惠券列表信息")
    public QueryResult<PmPromotion> checkCouponListBySkuCode(String tenantCode, String skuCode, String userCode, String terminalType);

    /**
     * 批量优惠券生产
     */
    @ApiMethod(code = "pm.PmPromotion.saveCouponBatch", name = "批量生产优惠券",paramStr = "promotion",description = "批量生产优惠券")
    void saveCouponBatch(PmPromotion promotion);
}
