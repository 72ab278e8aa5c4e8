/*
 * Declares the service operations for combo-package activities (组合套餐活动). It has the same create,
 * batch create, state change, edit, fetch, page-query and delete set as the goods service, and
 * each by-code method again takes tenantCode first. Three more methods work on quantities by
 * activity code with no tenant: one takes the goods quantities as a single string, one takes a
 * BigDecimal, and one checks quantities for a user and returns a String. Every method carries an
 * @ApiMethod code, name, paramStr and description. The interface extends BaseService and keeps no
 * state.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountDomain;
import com.talvibex.laser.service.pm.model.PmActivityDiscount;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * getActivityDiscount (by id) declares no ApiException, while getActivityDiscountByCode does, so
 * callers of the two lookups handle checked exceptions differently.
 */
@ApiService(id = "pmActivityDiscountService", name = "组合套餐活动", description = "组合套餐活动服务")
public interface PmActivityDiscountService extends BaseService {

    /**
     * 保存数据
     *
     * @param pmActivityDiscountDomain
     */
    @ApiMethod(code = "pm.activityDiscount.saveActivityDiscount", name = "组合套餐活动新增", paramStr = "pmActivityDiscountDomain", description = "组合套餐活动新增")
    public String saveActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain) throws ApiException;

    /**
     * 批量保存数据
     *
     * @param pmActivityDiscountDomainList
     */
    @ApiMethod(code = "pm.activityDiscount.saveActivityDiscountBatch", name = "组合套餐活动批量新增", paramStr = "pmActivityDiscountDomainList", description = "组合套餐活动批量新增")
    public String saveActivityDiscountBatch(List<PmActivityDiscountDomain> pmActivityDiscountDomainList) throws ApiException;

    /**
     * 更新数据状态根据ID
     *
     * @param activityDiscountId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pm.activityDiscount.updateActivityDiscountState", name = "组合套餐活动状态更新ID", paramStr = "activityDiscountId,dataState,oldDataState,map", description = "组合套餐活动状态更新ID")
    public void updateActivityDiscountState(Integer activityDiscountId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新数据状态根据CODE
     *
     * @param tenantCode
     * @param activityDiscountCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pm.activityDiscount.updateActivityDiscountStateByCode", name = "组合套餐活动状态更新CODE", paramStr = "tenantCode,activityDiscountCode,dataState,oldDataState,map", description = "组合套餐活动状态更新CODE")
    public void updateActivityDiscountStateByCode(String tenantCode, String activityDiscountCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新数据
     *
     * @param pmActivityDiscountDomain
     */
    @ApiMethod(code = "pm.activityDiscount.updateActivityDiscount", name = "组合套餐活动修改", paramStr = "pmActivityDiscountDomain", description = "组合套餐活动修改")
    public void updateActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain) throws ApiException;

    /**
     * 根据ID获取数据
     *
     * @param activityDiscountId
     */
    @ApiMethod(code = "pm.activityDiscount.getActivityDiscount", name = "根据ID获取组合套餐活动", paramStr = "activityDiscountId", description = "根据ID获取组合套餐活动")
    public PmActivityDiscount getActivityDiscount(Integer activityDiscountId);

    /**
     * 根据ID删除数据
     *
     * @param activityDiscountId
     */
    @ApiMethod(code = "pm.activityDiscount.deleteActivityDiscount", name = "根据ID删除组合套餐活动", paramStr = "activityDiscountId", description = "根据ID删除组合套餐活动")
    public void deleteActivityDiscount(Integer activityDiscountId) throws ApiException;

    /**
     * 数据查询
     *
     * @param paramMap 查询条件参数
     */
    @ApiMethod(code = "pm.activityDiscount.queryActivityDiscountPage", name = "组合套餐活动分页查询", paramStr = "map", description = "组合套餐活动分页查询")
    QueryResult<PmActivityDiscount> queryActivityDiscountPage(Map<String, Object> paramMap);

    /**
     * 根据code查询数据
     *
     * @param tenantCode
     * @param activityDiscountCode
     */
    @ApiMethod(code = "pm.activityDiscount.getActivityDiscountByCode", name = "根据code获取组合套餐活动", paramStr = "tenantCode,activityDiscountCode", description = "根据code获取组合套餐活动")
    public PmActivityDiscount getActivityDiscountByCode(String tenantCode, String activityDiscountCode) throws ApiException;

    /**
     * 根据code删除
     *
     * @param tenantCode
     * @param activityDiscountCode
     */
    @ApiMethod(code = "pm.activityDiscount.deleteActivityDiscountByCode", name = "根据code删除组合套餐活动", paramStr = "tenantCode,activityDiscountCode", description = "根据code删除组合套餐活动")
    public void deleteActivityDiscountByCode(String tenantCode, String activityDiscountCode) throws ApiException;
    
    /**
     * updateActivityDiscountNum receives all goods quantities packed into one String, goodsNumStr,
     * whose layout this signature does not spell out. Unlike updateNum, it declares ApiException.
     */
    @ApiMethod(code = "pm.activityDiscount.updateActivityDiscountNum", name = "減少套餐活动库存", paramStr = "activityDiscountCode,goodsNumStr", description = "減少套餐活动库存")
   	public void updateActivityDiscountNum(String activityDiscountCode,String goodsNumStr) throws ApiException;
    
    /**
     * updateNum matches the goods service's updateNum: it takes an activity code and a BigDecimal,
     * returns nothing and declares no checked exception. Its paramStr names the second argument
     * bigDecimal.
     */
    @ApiMethod(code = "pm.activityDiscount.updateNum", name = "減少库存", paramStr = "activityDiscountCode,bigDecimal", description = "減少库存")
 	void  updateNum(String activityDiscountCode,BigDecimal num);
    
    /**
     * checkActivityDiscountNum takes the same activityDiscountCode and goodsNumStr as
     * updateActivityDiscountNum, plus a userCode. It returns a String and may throw ApiException;
     * what the String contains is not fixed by this interface.
     */
    @ApiMethod(code = "pm.activityDiscount.checkActivityDiscountNum", name = "检查套餐活动库存", paramStr = "activityDiscountCode,goodsNumStr,userCode", description = "检查套餐活动库存")
   	public String checkActivityDiscountNum(String activityDiscountCode,String goodsNumStr,String userCode) throws ApiException;
}
