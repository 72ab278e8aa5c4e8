package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteExratelistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteExratelist;

import java.util.List;
import java.util.Map;

/**
 * 汇率明细服务
 */
@ApiService(id = "pteExratelistService", name = "汇率明细", description = "汇率明细服务")
public interface PteExratelistService extends BaseService {
    /**
     * 汇率明细新增
     *
     * @param pteExratelistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.exratelist.saveExratelist", name = "汇率明细新增", paramStr = "pteExratelistDomain", description = "汇率明细新增")
    public String saveExratelist(PteExratelistDomain pteExratelistDomain) throws ApiException;
    /**
     * 汇率明细批量新增
     *
     * @param pteExratelistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.exratelist.saveExratelistBatch", name = "汇率明细批量新增", paramStr = "pteExratelistDomainList", description = "汇率明细批量新增")
    public String saveExratelistBatch(List<PteExratelistDomain> pteExratelistDomainList) throws ApiException;
    /**
     * 汇率明细状态更新ID
     *
     * @param exratelistId
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "pte.exratelist.updateExratelistState", name = "汇率明细状态更新ID", paramStr = "exratelistId,dataState,oldDataState,map", description = "汇率明细状态更新ID")
    public void updateExratelistState(Integer exratelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 汇率明细状态更新CODE
     *
     * @param exratelistCode
     * @param tenantCode
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "pte.exratelist.updateExratelistStateByCode", name = "汇率明细状态更新CODE", paramStr = "tenantCode,exratelistCode,dataState,oldDataState,map", description = "汇率明细状态更新CODE")
    public void updateExratelistStateByCode(String tenantCode, String exratelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 汇率明细修改
     *
     * @param pteExratelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.exratelist.updateExratelist", name = "汇率明细修改", paramStr = "pteExratelistDomain", description = "汇率明细修改")
    public void updateExratelist(PteExratelistDomain pteExratelistDomain) throws ApiException;
    /**
     * 根据ID获取汇率明细
     *
     * @param exratelistId
     * @return
     */
     @ApiMethod(code = "pte.exratelist.getExratelist", name = "根据ID获取汇率明细", paramStr = "exratelistId", description = "根据ID获取汇率明细")
    public PteExratelist getExratelist(Integer exratelistId);
    /**
     * 根据ID删除汇率明细
     *
     * @param exratelistId
     */
    @ApiMethod(code = "pte.exratelist.deleteExratelist", name = "根据ID删除汇率明细", paramStr = "exratelistId", description = "根据ID删除汇率明细")
    public void deleteExratelist(Integer exratelistId) throws ApiException;
    /**
     * 汇率明细分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pte.exratelist.queryExratelistPage", name = "汇率明细分页查询", paramStr = "map", description = "汇率明细分页查询")
    public QueryResult<PteExratelist> queryExratelistPage(Map<String, Object> paramMap);

    /**
     * 根据code获取汇率明细
     *
     * @param tenantCode
     * @param exratelistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.exratelist.getExratelistByCode", name = "根据code获取汇率明细", paramStr = "tenantCode,exratelistCode", description = "根据code获取汇率明细")
    public PteExratelist getExratelistByCode(String tenantCode, String exratelistCode) throws ApiException;

    /**
     * 根据code删除汇率明细
     *
     * @param tenantCode
     * @param exratelistCode
     */
    @ApiMethod(code = "pte.exratelist.deleteExratelistByCode", name = "根据code删除汇率明细", paramStr = "tenantCode,exratelistCode", description = "根据code删除汇率明细")
    public void deleteExratelistByCode(String tenantCode, String exratelistCode) throws ApiException;

}
