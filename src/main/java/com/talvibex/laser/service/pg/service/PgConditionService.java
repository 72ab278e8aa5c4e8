package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgConditionDomain;
import com.talvibex.laser.service.pg.model.PgCondition;
import com.talvibex.laser.service.pg.model.PgGcfmgoods;

import java.util.List;
import java.util.Map;

/**
 * 选品条件接口
 */
@ApiService(id = "pgConditionService", name = "选品条件", description = "选品条件服务")
public interface PgConditionService extends BaseService {


    /**
     * 
     * @Description: 选品条件新增
     *
     * @param: pgConditionDomain
     * @return: String
     *
     * @despraram: pgConditionDomain():选品条件domain
     */
    @ApiMethod(code = "pg.pgCondition.saveCondition", name = "选品条件新增", paramStr = "pgConditionDomain", description = "选品条件新增")
    String saveCondition(PgConditionDomain pgConditionDomain) throws ApiException;
    /**
     * 
     * @Description: 选品条件数组新增
     *
     * @param: List<pgConditionDomain>
     * @return: String
     *
     * @despraram: pgConditionDomain():选品条件domain
     */
    @ApiMethod(code = "pg.pgCondition.saveConditionBatch", name = "选品条件批量新增", paramStr = "pgConditionDomainList", description = "选品条件批量新增")
    String saveConditionBatch(List<PgConditionDomain> pgConditionDomainList) throws ApiException;
    /**
     * 
     * @Description: 选品条件状态更新ID
     *
     * @param: conditionId,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgCondition.updateConditionState", name = "选品条件状态更新ID", paramStr = "conditionId,dataState,oldDataState,map" , description = "选品条件状态更新ID")
    void updateConditionState(Integer conditionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 
     * @Description: 选品条件状态更新CODE
     *
     * @param: tenantCode,conditionCode,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgCondition.updateConditionStateByCode", name = "选品条件状态更新CODE", paramStr = "tenantCode,conditionCode,dataState,oldDataState,map", description = "选品条件状态更新CODE")
    void updateConditionStateByCode(String tenantCode, String conditionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 
     * @Description: 选品条件修改
     *
     * @param: pgConditionDomain
     * @return: void
     *
     * @despraram: pgConditionDomain():选品条件domain
     */
    @ApiMethod(code = "pg.pgCondition.updateCondition", name = "选品条件修改", paramStr = "pgConditionDomain", description = "选品条件修改")
    void updateCondition(PgConditionDomain pgConditionDomain) throws ApiException;

    /**
     * 
     * @Description: 根据ID获取选品条件
     *
     * @param: conditionId
     * @return: PgCondition
     *
     */
    @ApiMethod(code = "pg.pgCondition.getCondition", name = "根据ID获取选品条件", paramStr = "conditionId", description = "根据ID获取选品条件")
    PgCondition getCondition(Integer conditionId);
    

    /**
     * 
     * @Description: 根据ID删除选品条件
     *
     * @param: conditionId
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgCondition.deleteCondition", name = "根据ID删除选品条件", paramStr = "conditionId", description = "根据ID删除选品条件")
    void deleteCondition(Integer conditionId) throws ApiException;
    /**
     * 
     * @Description: 选品条件分页查询
     *
     * @param: map
     * @return: QueryResult<PgCondition>
     *
     */
    @ApiMethod(code = "pg.pgCondition.queryConditionPage", name = "选品条件分页查询", paramStr = "map", description = "选品条件分页查询")
    QueryResult<PgCondition> queryConditionPage(Map<String, Object> map);
    
    /**
     * 
     * @Description: 根据code获取选品条件
     *
     * @param: tenantCode,conditionCode
     * @return: PgCondition
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgCondition.getConditionByCode", name = "根据code获取选品条件", paramStr = "tenantCode,conditionCode" , description = "根据code获取选品条件")
    PgCondition getConditionByCode(String tenantCode, String conditionCode) throws ApiException;
    /**
     * 
     * @Description: 根据code删除选品条件
     *
     * @param: tenantCode,conditionCode
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgCondition.deleteConditionByCode", name = "根据code删除选品条件", paramStr = "tenantCode,conditionCode" , description = "根据code删除选品条件")
    void deleteConditionByCode(String tenantCode, String conditionCode) throws ApiException;

    /**
     * 
     * @Description: 最终清单导出-分销商
     *
     * @param: map
     * @return: QueryResult<PgGcfmgoods>
     *
     */
    @ApiMethod(code = "pg.pgCondition.exportConditionPage", name = "最终清单导出-分销商", paramStr = "map", description = "最终清单导出-分销商")
    QueryResult<PgGcfmgoods> exportConditionPage(Map<String, Object> map);
}
