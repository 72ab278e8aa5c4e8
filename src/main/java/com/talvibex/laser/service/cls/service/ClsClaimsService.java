package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsClaimsDomain;
import com.talvibex.laser.service.cls.model.ClsClaims;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 理赔单
 */
@ApiService(id = "clsClaimsService", name = "理赔单", description = "理赔单服务")
public interface ClsClaimsService extends BaseService{

    
    /**
     * 保存理赔单信息
     * @param clsClaimsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claims.saveclaims", name = "理赔单新增", paramStr = "clsClaimsDomain", description = "理赔单新增")
    public String saveclaims(ClsClaimsDomain clsClaimsDomain) throws ApiException;

    /**
     * 保存理赔单信息（集合）
     * @param clsClaimsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claims.saveclaimsBatch", name = "理赔单批量新增", paramStr = "clsClaimsDomainList", description = "理赔单批量新增")
    public String saveclaimsBatch(List<ClsClaimsDomain> clsClaimsDomainList) throws ApiException;

    /**
     * 根据理赔单ID更改理赔单状态
     * @param claimsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claims.updateclaimsState", name = "理赔单状态更新ID", paramStr = "claimsId,dataState,oldDataState,map", description = "理赔单状态更新ID")
    public void updateclaimsState(Integer claimsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据理赔单编号更改理赔单状态
     * @param tenantCode
     * @param claimsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claims.updateclaimsStateByCode", name = "理赔单状态更新CODE", paramStr = "tenantCode,claimsCode,dataState,oldDataState,map", description = "理赔单状态更新CODE")
    public void updateclaimsStateByCode(String tenantCode, String claimsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改理赔单信息
     */
    @ApiMethod(code = "cls.claims.updateclaims", name = "理赔单修改", paramStr = "clsClaimsDomain", description = "理赔单修改")
    public void updateclaims(ClsClaimsDomain clsClaimsDomain) throws ApiException;

    /**
     * 获取理赔单信息
     * @param claimsId
     * @return
     */
    @ApiMethod(code = "cls.claims.getclaims", name = "根据ID获取理赔单", paramStr = "claimsId", description = "根据ID获取理赔单")
    public ClsClaims getclaims(Integer claimsId);

    /**
     * 删除理赔单信息
     * @param claimsId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claims.deleteclaims", name = "根据ID删除理赔单", paramStr = "claimsId", description = "根据ID删除理赔单")
    public void deleteclaims(Integer claimsId) throws ApiException;

    /**
     * 查询理赔单信息列表分页
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cls.claims.queryclaimsPage", name = "理赔单分页查询", paramStr = "map", description = "理赔单分页查询")
    public QueryResult<ClsClaims> queryclaimsPage(Map<String, Object> paramMap);

    /**
     * 获取理赔单信息
     * @param tenantCode
     * @param claimsCode
     * @return
     */
    @ApiMethod(code = "cls.claims.getclaimsByCode", name = "根据code获取理赔单", paramStr = "tenantCode,claimsCode", description = "根据code获取理赔单")
    public ClsClaims getclaimsByCode(String tenantCode, String claimsCode) throws ApiException;

    /**
     * 删除理赔单信息
     * @param tenantCode
     * @param claimsCode
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claims.deleteclaimsByCode", name = "根据code删除理赔单", paramStr = "tenantCode,claimsCode", description = "根据code删除理赔单")
    public void deleteclaimsByCode(String tenantCode, String claimsCode) throws ApiException;
}
