package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDpriceParamsDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceParams;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 〈渠道价格参数配置服务〉
 *
 */
@ApiService(id = "disDpriceParamsService", name = "渠道价格参数配置", description = "渠道价格参数配置服务")
public interface DisDpriceParamsService extends BaseService {
    /**
     * 保存渠道价格参数配置信息
     *
     * @param disDpriceParamsDomain 渠道价格参数配置信息
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.saveDpriceParams", name = "渠道价格参数配置新增", paramStr = "disDpriceParamsDomain", description = "渠道价格参数配置新增")
    String saveDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain) throws ApiException;

    /**
     * 批量保存渠道价格参数配置信息
     *
     * @param disDpriceParamsDomainList 渠道价格参数配置信息列表
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.saveDpriceParamsBatch", name = "渠道价格参数配置批量新增", paramStr = "disDpriceParamsDomainList", description = "渠道价格参数配置批量新增")
    String saveDpriceParamsBatch(List<DisDpriceParamsDomain> disDpriceParamsDomainList) throws ApiException;

    /**
     * 根据渠道价格参数配置ID更新渠道价格参数配置状态
     *
     * @param dpriceParamsId 渠道价格参数配置ID
     * @param dataState  数据状态
     * @param oldDataState 旧的数据状态
     * @param map 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.updateDpriceParamsState", name = "渠道价格参数配置状态更新ID", paramStr = "dpriceParamsId,dataState,oldDataState,map", description = "渠道价格参数配置状态更新ID")
    void updateDpriceParamsState(Integer dpriceParamsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据渠道价格参数配置code更新渠道价格参数配置状态
     *
     * @param tenantCode 租户码
     * @param dpriceParamsCode 渠道价格参数配置Code
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.updateDpriceParamsStateByCode", name = "渠道价格参数配置状态更新CODE", paramStr = "tenantCode,dpriceParamsCode,dataState,oldDataState,map", description = "渠道价格参数配置状态更新CODE")
    void updateDpriceParamsStateByCode(String tenantCode, String dpriceParamsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改渠道价格参数配置
     *
     * @param disDpriceParamsDomain 领域对象
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.updateDpriceParams", name = "渠道价格参数配置修改", paramStr = "disDpriceParamsDomain", description = "渠道价格参数配置修改")
    void updateDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain) throws ApiException;

    /**
     * 根据渠道价格参数配置ID查询渠道价格参数配置
     *
     * @param dpriceParamsId 渠道价格参数配置ID
     * @return 渠道价格参数配置
     */
    @ApiMethod(code = "dis.dpriceParams.getDpriceParams", name = "根据ID获取渠道价格参数配置", paramStr = "dpriceParamsId",description = "根据ID获取渠道价格参数配置")
    DisDpriceParams getDpriceParams(Integer dpriceParamsId);

    /**
     * 根据渠道价格参数配置ID删除渠道价格参数配置
     *
     * @param dpriceParamsId 渠道价格参数配置ID
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.deleteDpriceParams", name = "根据ID删除渠道价格参数配置", paramStr = "dpriceParamsId",description = "根据ID删除渠道价格参数配置")
    void deleteDpriceParams(Integer dpriceParamsId) throws ApiException;

    /**
     * 分页条件查询渠道价格参数配置
     *
     * @param pObject 查询参数
     * @return 渠道价格参数配置查询结果
     */
    @ApiMethod(code = "dis.dpriceParams.queryDpriceParamsPage", name = "渠道价格参数配置分页查询", paramStr = "map",description = "渠道价格参数配置分页查询")
    QueryResult<DisDpriceParams> queryDpriceParamsPage(Map<String, Object> pObject);

    /**
     * 根据租户码和渠道价格参数配置代码获取渠道价格参数配置
     *
     * @param tenantCode 租户码
     * @param dpriceParamsCode 渠道价格参数配置代码
     * @return 渠道价格参数配置
     */
    @ApiMethod(code = "dis.dpriceParams.getDpriceParamsByCode", name = "根据code获取渠道价格参数配置", paramStr = "tenantCode,dpriceParamsCode",description = "根据code获取渠道价格参数配置")
    DisDpriceParams getDpriceParamsByCode(String tenantCode, String dpriceParamsCode) throws ApiException;

    /**
     * 根据租户码和渠道价格参数配置代码删除渠道价格参数配置
     *
     * @param tenantCode 租户码
     * @param dpriceParamsCode 渠道价格参数配置代码
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceParams.deleteDpriceParamsByCode", name = "根据code删除渠道价格参数配置", paramStr = "tenantCode,dpriceParamsCode",description = "根据code删除渠道价格参数配置")
    void deleteDpriceParamsByCode(String tenantCode, String dpriceParamsCode) throws ApiException;
}
