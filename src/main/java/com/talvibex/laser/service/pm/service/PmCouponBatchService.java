/*
 * Declares the remote contract for coupon batch records, registered with the gateway under the id
 * "pmCouponBatchService", with each operation exposed under its own @ApiMethod code. Every code
 * here starts with the lowercase prefix "pm.pmCouponBatch.", while the sibling services in this
 * package use a capitalised class-style prefix such as "pm.PmCouponBatchGoods.". A record is
 * addressed either by its integer id or by a tenantCode plus code pair. Each paramStr lists names
 * that line up by position with the method's parameters, so parameters must not be reordered
 * without changing paramStr too. The two state-update methods take the new dataState together with
 * the previous state and an extra map. The id lookup and the page query are the only methods that
 * declare no ApiException.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmCouponBatchDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatch;

import java.util.List;
import java.util.Map;

/**
 * 营销批次接口
 */

@ApiService(id = "pmCouponBatchService", name = "营销批次", description = "营销批次服务")
public interface PmCouponBatchService extends BaseService{
	/**
     * 保存营销批次
     *
     * @param pmCouponBatchDomain
     */
    @ApiMethod(code = "pm.pmCouponBatch.saveCouponBatch", name = "营销批次新增", paramStr = "pmCouponBatchDomain", description = "营销批次新增")
    String saveCouponBatch(PmCouponBatchDomain pmCouponBatchDomain)
            throws ApiException;

    /**
     * 批量保存营销批次
     *
     * @param pmCouponBatchDomainList
     */
    @ApiMethod(code = "pm.pmCouponBatch.saveCouponBatchBatch", name = "营销批次批量新增", paramStr = "pmCouponBatchDomainList", description = "营销批次批量新增")
    String saveCouponBatchBatch(List<PmCouponBatchDomain> pmCouponBatchDomainList)
            throws ApiException;

    /**
     * 根据id更新营销批次状态
     *
     * @param couponBatchId
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.pmCouponBatch.updateCouponBatchState", name = "营销批次状态更新ID", paramStr = "couponBatchId,dataState,oldDataState,map", description = "营销批次状态更新ID")
    void updateCouponBatchState(Integer couponBatchId, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 根据code更新营销批次状态
     *
     * @param couponBatchCode
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.pmCouponBatch.updateCouponBatchStateByCode", name = "营销批次状态更新CODE", paramStr = "tenantCode,couponBatchCode,dataState,oldDataState,map", description = "营销批次状态更新CODE")
    void updateCouponBatchStateByCode(String tenantCode, String couponBatchCode, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 修改营销批次
     *
     * @param pmCouponBatchDomain
     *
     */
    @ApiMethod(code = "pm.pmCouponBatch.updateCouponBatch", name = "营销批次修改", paramStr = "pmCouponBatchDomain", description = "营销批次修改")
    void updateCouponBatch(PmCouponBatchDomain pmCouponBatchDomain)
            throws ApiException;

    /**
     * This is a second update entry point alongside updateCouponBatch: it takes the same single
     * pmCouponBatchDomain parameter and reuses the same name and description "营销批次修改", but it is
     * registered under its own code. Callers therefore cannot tell the two apart by name or
     * description; they select this one only through the code
     * "pm.pmCouponBatch.updateByPrimaryKeySelectives". Renaming this method or changing its code
     * would break callers that rely on that code string.
     */
    @ApiMethod(code = "pm.pmCouponBatch.updateByPrimaryKeySelectives", name = "营销批次修改", paramStr = "pmCouponBatchDomain", description = "营销批次修改")
    void updateByPrimaryKeySelectives(PmCouponBatchDomain pmCouponBatchDomain)
            throws ApiException;


    /**
     *
     * 根据ID获取
     *
     * @param id
     */
    @ApiMethod(code = "pm.pmCouponBatch.getCouponBatch", name = "根据ID获取营销批次", paramStr = "couponBatchId", description = "根据ID获取营销批次")
    PmCouponBatch getCouponBatch(Integer id);

    /**
     * 根据ID删除营销批次
     *
     * @param id
     */
    @ApiMethod(code = "pm.pmCouponBatch.deleteCouponBatch", name = "根据ID删除营销批次", paramStr = "couponBatchId", description = "根据ID删除营销批次")
    void deleteCouponBatch(Integer id)
            throws ApiException;

    /**
     * 分页查询
     * @return QueryResult<PmCouponBatch>
     */
    @ApiMethod(code = "pm.pmCouponBatch.queryCouponBatchPage", name = "营销批次分页查询", paramStr = "map", description = "营销批次分页查询")
    QueryResult<PmCouponBatch> queryCouponBatchPage(Map<String, Object> paramMap);

    /**
     * 获取
     * @return PmCouponBatch
     */
    @ApiMethod(code = "pm.pmCouponBatch.getCouponBatchByCode", name = "根据code获取营销批次", paramStr = "tenantCode,couponBatchCode", description = "根据code获取营销批次")
    PmCouponBatch getCouponBatchByCode(String tenantCode, String code)throws ApiException;

    /**
     * 删除
     */
    @ApiMethod(code = "pm.pmCouponBatch.deleteCouponBatchByCode", name = "根据code删除营销批次", paramStr = "tenantCode,couponBatchCode", description = "根据code删除营销批次")
    void deleteCouponBatchByCode(String tenantCode, String code)throws ApiException;

}
