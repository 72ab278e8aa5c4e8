package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmCouponBatchsetDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatchset;

import java.util.List;
import java.util.Map;

/**
 * 发起核销接口
 */

@ApiService(id = "pmCouponBatchsetService", name = "发起核销", description = "发起核销服务")
public interface PmCouponBatchsetService extends BaseService{
	
	/**
     * 保存发起核销
     *
     * @param pmCouponBatchsetDomain
     */
    @ApiMethod(code = "pm.PmCouponBatchset.saveCouponBatchset", name = "发起核销新增", paramStr = "pmCouponBatchsetDomain", description = "发起核销新增")
    String saveCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain)
            throws ApiException;

    /**
     * 批量保存发起核销
     *
     * @param pmCouponBatchsetDomainList
     */
    @ApiMethod(code = "pm.PmCouponBatchset.saveCouponBatchsetBatch", name = "发起核销批量新增", paramStr = "pmCouponBatchsetDomainList", description = "发起核销批量新增")
    String saveCouponBatchsetBatch(List<PmCouponBatchsetDomain> pmCouponBatchsetDomainList)
            throws ApiException;

    /**
     * 根据id更新发起核销状态
     *
     * @param couponBatchsetId
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.PmCouponBatchset.updateCouponBatchsetState", name = "发起核销状态更新ID", paramStr = "couponBatchsetId,dataState,oldDataState,map", description = "发起核销状态更新ID")
    void updateCouponBatchsetState(Integer couponBatchsetId, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 根据code更新发起核销状态
     *
     * @param couponBatchsetCode
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.PmCouponBatchset.updateCouponBatchsetStateByCode", name = "发起核销状态更新CODE", paramStr = "tenantCode,couponBatchsetCode,dataState,oldDataState,map", description = "发起核销状态更新CODE")
    void updateCouponBatchsetStateByCode(String tenantCode, String couponBatchsetCode, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 修改发起核销
     *
     * @param pmCouponBatchsetDomain
     *
     */
    @ApiMethod(code = "pm.PmCouponBatchset.updateCouponBatchset", name = "发起核销修改", paramStr = "pmCouponBatchsetDomain", description = "发起核销修改")
    void updateCouponBatchset(PmCouponBatchsetDomain pmCouponBatchsetDomain)
            throws ApiException;


    /**
     *
     * 根据ID获取
     *
     * @param id
     */
    @ApiMethod(code = "pm.PmCouponBatchset.getCouponBatchset", name = "根据ID获取发起核销", paramStr = "couponBatchsetId", description = "根据ID获取发起核销")
    PmCouponBatchset getCouponBatchset(Integer id);

    /**
     * 根据ID删除发起核销
     *
     * @param id
     */
    @ApiMethod(code = "pm.PmCouponBatchset.deleteCouponBatchset", name = "根据ID删除发起核销", paramStr = "couponBatchsetId", description = "根据ID删除发起核销")
    void deleteCouponBatchset(Integer id)
            throws ApiException;

    /**
     * 分页查询
     * @return QueryResult<PmCouponBatchset>
     */
    @ApiMethod(code = "pm.PmCouponBatchset.queryCouponBatchsetPage", name = "发起核销分页查询", paramStr = "map", description = "发起核销分页查询")
    QueryResult<PmCouponBatchset> queryCouponBatchsetPage(Map<String, Object> paramMap);

    /**
     * 获取
     * @return PmCouponBatchset
     */
    @ApiMethod(code = "pm.PmCouponBatchset.getCouponBatchsetByCode", name = "根据code获取发起核销", paramStr = "tenantCode,couponBatchsetCode", description = "根据code获取发起核销")
    PmCouponBatchset getCouponBatchsetByCode(String tenantCode, String code)throws ApiException;

    /**
     * 删除
     */
    @ApiMethod(code = "pm.PmCouponBatchset.deleteCouponBatchsetByCode", name = "根据code删除发起核销", paramStr = "tenantCode,couponBatchsetCode", description = "根据code删除发起核销")
    void deleteCouponBatchsetByCode(String tenantCode, String code)throws ApiException;

}
