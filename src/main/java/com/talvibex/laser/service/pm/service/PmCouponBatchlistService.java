package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmCouponBatchlistDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatchlist;

import java.util.List;
import java.util.Map;

/**
 * 营销批次列表接口
 */

@ApiService(id = "pmCouponBatchlistService", name = "营销批次列表", description = "营销批次列表服务")
public interface PmCouponBatchlistService extends BaseService{

	/**
     * 保存营销批次列表
     *
     * @param pmCouponBatchlistDomain
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.saveCouponBatchlist", name = "营销批次列表新增", paramStr = "pmCouponBatchlistDomain", description = "营销批次列表新增")
    String saveCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain)
            throws ApiException;

    /**
     * 批量保存营销批次列表
     *
     * @param pmCouponBatchlistDomainList
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.saveCouponBatchlistBatch", name = "营销批次列表批量新增", paramStr = "pmCouponBatchlistDomainList", description = "营销批次列表批量新增")
    String saveCouponBatchlistBatch(List<PmCouponBatchlistDomain> pmCouponBatchlistDomainList)
            throws ApiException;

    /**
     * 根据id更新营销批次列表状态
     *
     * @param couponBatchlistId
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.updateCouponBatchlistState", name = "营销批次列表状态更新ID", paramStr = "couponBatchlistId,dataState,oldDataState,map", description = "营销批次列表状态更新ID")
    void updateCouponBatchlistState(Integer couponBatchlistId, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 根据code更新营销批次列表状态
     *
     * @param couponBatchlistCode
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.updateCouponBatchlistStateByCode", name = "营销批次列表状态更新CODE", paramStr = "tenantCode,couponBatchlistCode,dataState,oldDataState,map", description = "营销批次列表状态更新CODE")
    void updateCouponBatchlistStateByCode(String tenantCode, String couponBatchlistCode, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 修改营销批次列表
     *
     * @param pmCouponBatchlistDomain
     *
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.updateCouponBatchlist", name = "营销批次列表修改", paramStr = "pmCouponBatchlistDomain", description = "营销批次列表修改")
    void updateCouponBatchlist(PmCouponBatchlistDomain pmCouponBatchlistDomain)
            throws ApiException;


    /**
     *
     * 根据ID获取
     *
     * @param id
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.getCouponBatchlist", name = "根据ID获取营销批次列表", paramStr = "couponBatchlistId", description = "根据ID获取营销批次列表")
    PmCouponBatchlist getCouponBatchlist(Integer id);

    /**
     * 根据ID删除营销批次列表
     *
     * @param id
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.deleteCouponBatchlist", name = "根据ID删除营销批次列表", paramStr = "couponBatchlistId", description = "根据ID删除营销批次列表")
    void deleteCouponBatchlist(Integer id)
            throws ApiException;

    /**
     * 分页查询
     * @return QueryResult<PmCouponBatchlist>
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.queryCouponBatchlistPage", name = "营销批次列表分页查询", paramStr = "map", description = "营销批次列表分页查询")
    QueryResult<PmCouponBatchlist> queryCouponBatchlistPage(Map<String, Object> paramMap);

    /**
     * 获取
     * @return PmCouponBatchlist
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.getCouponBatchlistByCode", name = "根据code获取营销批次列表", paramStr = "tenantCode,couponBatchlistCode", description = "根据code获取营销批次列表")
    PmCouponBatchlist getCouponBatchlistByCode(String tenantCode, String code)throws ApiException;

    /**
     * 删除
     */
    @ApiMethod(code = "pm.PmCouponBatchlist.deleteCouponBatchlistByCode", name = "根据code删除营销批次列表", paramStr = "tenantCode,couponBatchlistCode", description = "根据code删除营销批次列表")
    void deleteCouponBatchlistByCode(String tenantCode, String code)throws ApiException;

}
