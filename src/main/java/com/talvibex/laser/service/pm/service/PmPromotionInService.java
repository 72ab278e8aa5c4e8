/*
 * Declares the remote operations on effective-promotion records (生效营销列表). Records can be created
 * singly or in batch, changed, read, paged through with a criteria map, and deleted. Callers can
 * address a record in three ways: by numeric promotionInId, by tenantCode with promotionInCode, or
 * by tenantCode with promotionCode. A group of counter updates takes a tenant, a promotion code
 * and an int num. Two of them are 发放 (send) calls, one is a 回收 (recovery) call, and one is a 使用量
 * (usage) call. updateSendNumAndAmt also carries a BigDecimal coupon amount. Most methods declare
 * ApiException; getPromotionIn and queryPromotionInPage do not.
 */
package com.talvibex.laser.service.pm.service;

import java.math.BigDecimal;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionIn;

import java.util.List;
import java.util.Map;

@ApiService(id = "pmPromotionInService", name = "生效营销列表", description = "生效营销列表服务")
public interface PmPromotionInService extends BaseService {
    /**
     * 生效营销列表新增
     * @param pmPromotionInDomain 生效营销列表新增
     */
    @ApiMethod(code = "pm.PmPromotionIn.savePromotionIn", name = "生效营销列表新增", paramStr = "pmPromotionInDomain", description = "生效营销列表新增")
    String savePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException;



    /**
    *  生效营销列表批量新增
    * @param pmPromotionInDomainList 生效营销列表批量新增
    */
    @ApiMethod(code = "pm.PmPromotionIn.savePromotionInBatch", name = "生效营销列表批量新增", paramStr = "pmPromotionInDomainList", description = "生效营销列表批量新增")
    String savePromotionInBatch(List<PmPromotionInDomain> pmPromotionInDomainList) throws ApiException;



    /**
    *  生效营销列表状态更新ID
    * @param promotionInId 生效营销列表状态更新ID
    */
    @ApiMethod(code = "pm.PmPromotionIn.updatePromotionInState", name = "生效营销列表状态更新ID", paramStr = "promotionInId,dataState,oldDataState,map", description = "生效营销列表状态更新ID")
    void updatePromotionInState(Integer promotionInId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;



    /**
    *  生效营销列表状态更新CODE
    * @param tenantCode 租户
    * @param promotionInCode 生效营销列表状态更新CODE
    */
    @ApiMethod(code = "pm.PmPromotionIn.updatePromotionInStateByCode", name = "生效营销列表状态更新CODE", paramStr = "tenantCode,promotionInCode,dataState,oldDataState,map", description = "生效营销列表状态更新CODE")
    void updatePromotionInStateByCode(String tenantCode, String promotionInCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;



    /**
    *  生效营销列表修改
    * @param pmPromotionInDomain 生效营销列表修改
    */
    @ApiMethod(code = "pm.PmPromotionIn.updatePromotionIn", name = "生效营销列表修改", paramStr = "pmPromotionInDomain", description = "生效营销列表修改")
    void updatePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException;



    /**
    *  根据ID获取生效营销列表
    * @param promotionInId 根据ID获取生效营销列表
    */
    @ApiMethod(code = "pm.PmPromotionIn.getPromotionIn", name = "根据ID获取生效营销列表", paramStr = "promotionInId", description = "根据ID获取生效营销列表")
    PmPromotionIn getPromotionIn(Integer promotionInId);



    /**
    *  根据ID删除生效营销列表
    * @param promotionInId 根据ID删除生效营销列表
    */
    @ApiMethod(code = "pm.PmPromotionIn.deletePromotionIn", name = "根据ID删除生效营销列表", paramStr = "promotionInId", description = "根据ID删除生效营销列表")
    void deletePromotionIn(Integer promotionInId) throws ApiException;



    /**
    *  生效营销列表分页查询
    * @param paramMap 生效营销列表分页查询
    */
    @ApiMethod(code = "pm.PmPromotionIn.queryPromotionInPage", name = "生效营销列表分页查询", paramStr = "map", description = "生效营销列表分页查询")
    QueryResult<PmPromotionIn> queryPromotionInPage(Map<String, Object> paramMap);



    /**
    *  根据code获取生效营销列表
    * @param tenantCode 根据code获取生效营销列表
    * @param promotionInCode 根据code获取生效营销列表
    */
    @ApiMethod(code = "pm.PmPromotionIn.getPromotionInByCode", name = "根据code获取生效营销列表", paramStr = "tenantCode,promotionInCode", description = "根据code获取生效营销列表")
    PmPromotionIn getPromotionInByCode(String tenantCode, String promotionInCode) throws ApiException;



    /**
    *  根据code删除生效营销列表
    * @param tenantCode 根据code删除生效营销列表
    * @param promotionInCode 根据code删除生效营销列表
    */
    @ApiMethod(code = "pm.PmPromotionIn.deletePromotionInByCode", name = "根据code删除生效营销列表", paramStr = "tenantCode,promotionInCode", description = "根据code删除生效营销列表")
    void deletePromotionInByCode(String tenantCode, String promotionInCode) throws ApiException;

    /**
     *  根据code删除生效营销列表
     * @param tenantCode 根据code删除生效营销列表
     * @param promotionCode
     */
    @ApiMethod(code = "pm.PmPromotionIn.deletePromotionInByPromotionCode", name = "根据code删除生效营销列表", paramStr = "tenantCode,promotionCode", description = "根据code删除生效营销列表")
    void deletePromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException;

    /**
     *  发放优惠券
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateSendNum", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateSendNum(String tenantCode, String promotionCode,int num) throws ApiException;

    /**
     *  回收优惠券
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateRecoverySendNum", name = "回收优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateRecoverySendNum(String tenantCode, String promotionCode,int num) throws ApiException;

    /**
     *  发放优惠券
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateSendNump", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateSendNump(String tenantCode, String promotionCode,int num) throws ApiException;

    /**
     *  更新状态
     * @param tenantCode
     * @param promotionCode
     * @param promotionState
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateState", name = "更新状态", paramStr = "tenantCode,promotionCode,promotionState,", description = "发放优惠卷")
    void updateState(String tenantCode, String promotionCode, Integer promotionState,Integer dataState) throws ApiException;

    /**
     * 使用量
     *
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateNumsop", name = "使用量", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateNumsop(String tenantCode, String promotionCode,int num) throws ApiException;


    /**
     * 根据promotionCode获取生效营销列表
     * @param tenantCode
     * @param promotionCode
     */
    @ApiMethod(code = "pm.PmPromotionIn.getPromotionInByPromotionCode", name = "根据promotionCode获取生效营销列表", paramStr = "tenantCode,promotionCode", description = "根据promotionCode获取生效营销列表")
    PmPromotionIn getPromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException;

	// 412-420_pm: as in 419's copy; PmPromotionServiceImpl.updateSendNumAndAmt calls it
	@ApiMethod(code = "pm.PmPromotionIn.updateSendNumAndAmt", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num,usercouponAmt", description = "发放优惠卷")
	public void updateSendNumAndAmt(String tenantCode,String promotionCode,int num,BigDecimal usercouponAmt) throws ApiException;
}
