package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GeneralDomain;
import com.talvibex.laser.service.suyang.model.General;

import java.util.List;
import java.util.Map;

/**
 * 流量总览设置
 *
 */
@ApiService(id = "generalService", name = "流量总览设置", description = "流量总览设置服务")
public interface GeneralService extends BaseService {
    
    /**
     * 流量总览设置新增
     * @param generalDomain 流量总览设置
     */
   @ApiMethod(code = "suyang.General.saveGeneral", name = "流量总览设置新增", paramStr = "generalDomain", description = "流量总览设置新增")
    String saveGeneral(GeneralDomain generalDomain) throws ApiException;
        
    /**
     * 流量总览设置批量新增
     * @param generalDomainList 流量总览设置List
     * @throws ApiException 异常
     */
   @ApiMethod(code = "suyang.General.saveGeneralBatch", name = "流量总览设置批量新增", paramStr = "generalDomainList", description = "流量总览设置批量新增")
   String saveGeneralBatch(List<GeneralDomain> generalDomainList) throws ApiException;
   
    /**
     * 流量总览设置状态更新ID
     * @param generalId 流量总览设置ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map map
     */
    @ApiMethod(code = "suyang.General.updateGeneralState", name = "流量总览设置状态更新ID", paramStr = "GeneralId,dataState,oldDataState,map", description = "流量总览设置状态更新ID")
    void updateGeneralState(Integer generalId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 流量总览设置状态更新CODE
     * @param tenantCode 租户Code
     * @param generalCode 流量总览设置Code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map map
     */
    @ApiMethod(code = "suyang.General.updateGeneralStateByCode", name = "流量总览设置状态更新CODE", paramStr = "tenantCode,GeneralCode,dataState,oldDataState,map", description = "流量总览设置状态更新CODE")
    void updateGeneralStateByCode(String tenantCode, String generalCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 流量总览设置修改
     * @param generalDomain 流量总览设置
     */
    @ApiMethod(code = "suyang.General.updateGeneral", name = "流量总览设置修改", paramStr = "generalDomain", description = "流量总览设置修改")
    void updateGeneral(GeneralDomain generalDomain) throws ApiException;
    /**
     *
     * 根据ID获取流量总览设置
     * @param generalId 流量总览设置主键Id
     */
    @ApiMethod(code = "suyang.General.getGeneral", name = "根据ID获取流量总览设置", paramStr = "GeneralId", description = "根据ID获取流量总览设置")
    General getGeneral(Integer generalId);


    /**
     * 流量总览设置删除
     * @param generalId 流量总览设置ID
     */
    @ApiMethod(code = "suyang.General.deleteGeneral", name = "根据ID删除流量总览设置", paramStr = "GeneralId", description = "根据ID删除流量总览设置")
    void deleteGeneral(Integer generalId) throws ApiException;
    /**
     * 流量总览设置分页查询
     * @param map 参数
     * @return 流量总览设置分页列表
     */
    @ApiMethod(code = "suyang.General.queryGeneralPage", name = "流量总览设置分页查询", paramStr = "map", description = "流量总览设置分页查询")
    QueryResult<General> queryGeneralPage(Map<String, Object> map);
    /**
     * 根据code获取流量总览设置
     * @param generalCode 流量总览设置Code
     * @param tenantCode 租户ID
     * @return 流量总览设置
     */
    @ApiMethod(code = "suyang.General.getGeneralByCode", name = "根据code获取流量总览设置", paramStr = "tenantCode,GeneralCode", description = "根据code获取流量总览设置")
    General getGeneralByCode(String tenantCode, String generalCode) throws ApiException;
    /**
     * 根据code删除流量总览设置
     * @param generalCode 流量总览设置Code
     * @param tenantCode 租户ID
     */
    @ApiMethod(code = "suyang.General.deleteGeneralByCode", name = "根据code删除流量总览设置", paramStr = "tenantCode,GeneralCode", description = "根据code删除流量总览设置")
    void deleteGeneralByCode(String tenantCode, String generalCode) throws ApiException;

}
