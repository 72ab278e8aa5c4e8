package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksMatDomain;
import com.talvibex.laser.service.ext.skshu.model.SksMat;

import java.util.List;
import java.util.Map;

/**
 * 物料绑定特性的关系表接口
 *
 */
@ApiService(id = "sksMatService", name = "物料绑定特性的关系表", description = "物料绑定特性的关系表服务")
public interface SksMatService extends BaseService {

    /**
     * 物料绑定特性的关系表新增
     *
     * @param sksMatDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.savemat", name = "物料绑定特性的关系表新增", paramStr = "sksMatDomain", description = "物料绑定特性的关系表新增")
    String savemat(SksMatDomain sksMatDomain) throws ApiException;

    /**
     * 物料绑定特性的关系表批量新增
     *
     * @param sksMatDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.savematBatch", name = "物料绑定特性的关系表批量新增", paramStr = "sksMatDomainList", description = "物料绑定特性的关系表批量新增")
    String savematBatch(List<SksMatDomain> sksMatDomainList) throws ApiException;

    /**
     * 物料绑定特性的关系表状态更新ID
     *
     * @param sksMatId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.updatematState", name = "物料绑定特性的关系表状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "物料绑定特性的关系表状态更新ID")
    void updatematState(Integer sksMatId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 物料绑定特性的关系表状态更新CODE
     *
     * @param tenantCode
     * @param sksMatCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.updatematStateByCode", name = "物料绑定特性的关系表状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "物料绑定特性的关系表状态更新CODE")
    void updatematStateByCode(String tenantCode, String sksMatCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 物料绑定特性的关系表修改
     *
     * @param sksMatDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.updatemat", name = "物料绑定特性的关系表修改", paramStr = "sksMatDomain", description = "物料绑定特性的关系表修改")
    void updatemat(SksMatDomain sksMatDomain) throws ApiException;

    /**
     * 根据ID获取物料绑定特性的关系表
     *
     * @param sksMatId
     * @return
     */
    @ApiMethod(code = "sks.mat.getmat", name = "根据ID获取物料绑定特性的关系表", paramStr = "id", description = "根据ID获取物料绑定特性的关系表")
    SksMat getmat(Integer sksMatId);

    /**
     * 根据ID删除物料绑定特性的关系表
     *
     * @param sksMatId
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.deletemat", name = "根据ID删除物料绑定特性的关系表", paramStr = "id", description = "根据ID删除物料绑定特性的关系表")
    void deletemat(Integer sksMatId) throws ApiException;

    /**
     * 物料绑定特性的关系表分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "sks.mat.querymatPage", name = "物料绑定特性的关系表分页查询", paramStr = "map", description = "物料绑定特性的关系表分页查询")
    QueryResult<SksMat> querymatPage(Map<String, Object> paramMap);

    /**
     * 根据code获取物料绑定特性的关系表
     *
     * @param tenantCode
     * @param sksMatCode
     * @return
     */
    @ApiMethod(code = "sks.mat.getmatByCode", name = "根据code获取物料绑定特性的关系表", paramStr = "tenantCode,requestid", description = "根据code获取物料绑定特性的关系表")
    SksMat getmatByCode(String tenantCode, String sksMatCode) throws ApiException;

    /**
     * 根据code删除物料绑定特性的关系表
     *
     * @param tenantCode
     * @param sksMatCode
     * @throws ApiException
     */
    @ApiMethod(code = "sks.mat.deletematByCode", name = "根据code删除物料绑定特性的关系表", paramStr = "tenantCode,requestid", description = "根据code删除物料绑定特性的关系表")
    void deletematByCode(String tenantCode, String sksMatCode) throws ApiException;

}
