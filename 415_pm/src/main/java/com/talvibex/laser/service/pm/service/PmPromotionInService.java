/*
 * Declares the remote contract for promotion-in records. Each method is published under an
 * @ApiMethod code of the form pm.PmPromotionIn.<operation>, and its paramStr names the parameters
 * in argument order. Writes take a PmPromotionInDomain or a list of them, while reads return the
 * PmPromotionIn model, or a QueryResult page of it for a Map of criteria. A record is addressed
 * either by an Integer id or by a tenantCode plus promotionCode pair. The state setters take a new
 * state, an old state and an extra map together. Further operations change a per-promotion count
 * by an int num, or set a promotion state given a new and an old value.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionIn;

import java.util.List;
import java.util.Map;

/**
 * The service id pmPromotionInService and every method code are string literals kept apart from
 * the Java names, so renaming a Java method leaves its published code unchanged. getPromotionIn
 * and queryPromotionInPage are the only two methods here that do not declare ApiException; every
 * other one does, including the count and state setters. The count methods take num as a primitive
 * int, so it can never be null. The state arguments are Integer and can be null, for example when
 * a caller passes no oldState to updateState.
 */
@ApiService(id = "pmPromotionInService", name = "生效营销列表", description = "生效营销列表服务")
public interface PmPromotionInService extends BaseService {

    /**
     * 生效营销列表新增
     * @param pmPromotionInDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.savePromotionIn", name = "生效营销列表新增", paramStr = "pmPromotionInDomain", description = "生效营销列表新增")
    String savePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException;

    /**
     * 生效营销列表批量新增
     * @param pmPromotionInDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.savePromotionInBatch", name = "生效营销列表批量新增", paramStr = "pmPromotionInDomainList", description = "生效营销列表批量新增")
    String savePromotionInBatch(List<PmPromotionInDomain> pmPromotionInDomainList) throws ApiException;

    /**
     * 生效营销列表状态更新ID
     * @param proinId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.updatePromotionInState", name = "生效营销列表状态更新ID", paramStr = "promotionInId,dataState,oldDataState,map", description = "生效营销列表状态更新ID")
    void updatePromotionInState(Integer proinId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 生效营销列表状态更新CODE
     * @param tenantCode
     * @param promotionCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.updatePromotionInStateByCode", name = "生效营销列表状态更新CODE", paramStr = "tenantCode,promotionInCode,dataState,oldDataState,map", description = "生效营销列表状态更新CODE")
    void updatePromotionInStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 生效营销列表修改
     * @param pmPromotionInDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.updatePromotionIn", name = "生效营销列表修改", paramStr = "pmPromotionInDomain", description = "生效营销列表修改")
    void updatePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException;

    /**
     * 生效营销列表查询
     * @param proinId
     * @return PmPromotionIn
     */
    @ApiMethod(code = "pm.PmPromotionIn.getPromotionIn", name = "根据ID获取生效营销列表", paramStr = "promotionInId", description = "根据ID获取生效营销列表")
    PmPromotionIn getPromotionIn(Integer proinId);

    /**
     * 删除生效营销列表
     * @param proinId
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.deletePromotionIn", name = "根据ID删除生效营销列表", paramStr = "promotionInId", description = "根据ID删除生效营销列表")
    void deletePromotionIn(Integer proinId) throws ApiException;

    /**
     * 生效营销列表分页查询
     * @param map
     * @return QueryResult<PmPromotionIn>
     */
    @ApiMethod(code = "pm.PmPromotionIn.queryPromotionInPage", name = "生效营销列表分页查询", paramStr = "map", description = "生效营销列表分页查询")
    QueryResult<PmPromotionIn> queryPromotionInPage(Map<String, Object> map);

    /**
     * 生效营销列表查询
     * @param tenantCode
     * @param promotionCode
     * @return PmPromotionIn
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.getPromotionInByCode", name = "根据code获取生效营销列表", paramStr = "tenantCode,promotionInCode", description = "根据code获取生效营销列表")
    PmPromotionIn getPromotionInByCode(String tenantCode, String promotionCode) throws ApiException;

    /**
     * 删除生效营销列表
     * @param tenantCode
     * @param promotionCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.deletePromotionInByCode", name = "根据code删除生效营销列表", paramStr = "tenantCode,promotionInCode", description = "根据code删除生效营销列表")
    void deletePromotionInByCode(String tenantCode, String promotionCode) throws ApiException;



    /**
     * 删除生效营销列表
     * @param tenantCode
     * @param promotionCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionIn.deletePromotionInByCode", name = "根据code删除生效营销列表", paramStr = "tenantCode,promotionCode", description = "根据code删除生效营销列表")
    void deletePromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException;

    /**
     * 发放优惠卷
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateSendNum", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateSendNum(String tenantCode, String promotionCode,int num) throws ApiException;

    /**
     * 回收优惠卷
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateRecoverySendNum", name = "回收优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateRecoverySendNum(String tenantCode, String promotionCode,int num) throws ApiException;
    /**
     * 发放优惠卷
     * @param tenantCode
     * @param promotionCode
     * @param num
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateSendNump", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
    void updateSendNump(String tenantCode, String promotionCode,int num) throws ApiException;

    /**
     * 更新营销状态
     * @param tenantCode
     * @param promotionCode
     * @param promotionState
     * @param oldState
     */
    @ApiMethod(code = "pm.PmPromotionIn.updateState", name = "更新状态", paramStr = "tenantCode,promotionCode,promotionState,", description = "发放优惠卷")
    void updateState(String tenantCode, String promotionCode, Integer promotionState, Integer oldState) throws ApiException;

}
