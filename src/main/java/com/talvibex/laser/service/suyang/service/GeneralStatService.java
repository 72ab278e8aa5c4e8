package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GeneralStatDomain;
import com.talvibex.laser.service.suyang.model.GeneralStat;

import java.util.List;
import java.util.Map;

/**
 * 首页通用数据统计
 *
 */
@ApiService(id = "generalStatService", name = "首页通用数据统计", description = "首页通用数据统计服务")
public interface GeneralStatService extends BaseService {
    
    /**
     * 首页通用数据统计新增
     * @param generalStatDomain 首页通用数据统计
     */
   @ApiMethod(code = "suyang.GeneralStat.saveGeneralStat", name = "首页通用数据统计新增", paramStr = "generalStatDomain", description = "首页通用数据统计新增")
    String saveGeneralStat(GeneralStatDomain generalStatDomain) throws ApiException;
        
    /**
     * 首页通用数据统计批量新增
     * @param generalStatDomainList 首页通用数据统计List
     * @throws ApiException 异常
     */
   @ApiMethod(code = "suyang.GeneralStat.saveGeneralStatBatch", name = "首页通用数据统计批量新增", paramStr = "generalStatDomainList", description = "首页通用数据统计批量新增")
   String saveGeneralStatBatch(List<GeneralStatDomain> generalStatDomainList) throws ApiException;
   
    /**
     * 首页通用数据统计状态更新ID
     * @param generalStatId 首页通用数据统计ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map map
     */
    @ApiMethod(code = "suyang.GeneralStat.updateGeneralStatState", name = "首页通用数据统计状态更新ID", paramStr = "GeneralStatId,dataState,oldDataState,map", description = "首页通用数据统计状态更新ID")
    void updateGeneralStatState(Integer generalStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 首页通用数据统计状态更新CODE
     * @param tenantCode 租户Code
     * @param generalStatCode 首页通用数据统计Code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map map
     */
    @ApiMethod(code = "suyang.GeneralStat.updateGeneralStatStateByCode", name = "首页通用数据统计状态更新CODE", paramStr = "tenantCode,GeneralStatCode,dataState,oldDataState,map", description = "首页通用数据统计状态更新CODE")
    void updateGeneralStatStateByCode(String tenantCode, String generalStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 首页通用数据统计修改
     * @param generalStatDomain 首页通用数据统计
     */
    @ApiMethod(code = "suyang.GeneralStat.updateGeneralStat", name = "首页通用数据统计修改", paramStr = "generalStatDomain", description = "首页通用数据统计修改")
    void updateGeneralStat(GeneralStatDomain generalStatDomain) throws ApiException;
    /**
     *
     * 根据ID获取首页通用数据统计
     * @param generalStatId 首页通用数据统计主键Id
     */
    @ApiMethod(code = "suyang.GeneralStat.getGeneralStat", name = "根据ID获取首页通用数据统计", paramStr = "GeneralStatId", description = "根据ID获取首页通用数据统计")
    GeneralStat getGeneralStat(Integer generalStatId);


    /**
     * 首页通用数据统计删除
     * @param generalStatId 首页通用数据统计ID
     */
    @ApiMethod(code = "suyang.GeneralStat.deleteGeneralStat", name = "根据ID删除首页通用数据统计", paramStr = "GeneralStatId", description = "根据ID删除首页通用数据统计")
    void deleteGeneralStat(Integer generalStatId) throws ApiException;
    /**
     * 首页通用数据统计分页查询
     * @param map 参数
     * @return 首页通用数据统计分页列表
     */
    @ApiMethod(code = "suyang.GeneralStat.queryGeneralStatPage", name = "首页通用数据统计分页查询", paramStr = "map", description = "首页通用数据统计分页查询")
    QueryResult<GeneralStat> queryGeneralStatPage(Map<String, Object> map);
    /**
     * 根据code获取首页通用数据统计
     * @param generalStatCode 首页通用数据统计Code
     * @param tenantCode 租户ID
     * @return 首页通用数据统计
     */
    @ApiMethod(code = "suyang.GeneralStat.getGeneralStatByCode", name = "根据code获取首页通用数据统计", paramStr = "tenantCode,GeneralStatCode", description = "根据code获取首页通用数据统计")
    GeneralStat getGeneralStatByCode(String tenantCode, String generalStatCode) throws ApiException;
    /**
     * 根据code删除首页通用数据统计
     * @param generalStatCode 首页通用数据统计Code
     * @param tenantCode 租户ID
     */
    @ApiMethod(code = "suyang.GeneralStat.deleteGeneralStatByCode", name = "根据code删除首页通用数据统计", paramStr = "tenantCode,GeneralStatCode", description = "根据code删除首页通用数据统计")
    void deleteGeneralStatByCode(String tenantCode, String generalStatCode) throws ApiException;

}
