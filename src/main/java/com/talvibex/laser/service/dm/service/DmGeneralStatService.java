/*
 * Declares the remote contract for home-page general statistics records of type DmGeneralStat,
 * exposed through the esb ApiService and ApiMethod annotations; the work itself is done by
 * whatever class implements it. A record is addressed either by its integer generalstatid or by
 * the pair tenantCode plus generalstatcode, and state update, lookup and delete each come in both
 * forms. A state change carries the new dataState together with the state the record held before
 * the change. Paged listing takes a free-form map of criteria and answers with a QueryResult of
 * DmGeneralStat.
 */
package com.talvibex.laser.service.dm.service;

import com.talvibex.laser.service.dm.model.DmGeneralStat;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * The id registers the interface as dmGeneralStatService, and every method below has an ApiMethod
 * code of the form dm.dmgeneralstat.<methodName> whose paramStr repeats the Java parameter names
 * in declaration order, so renaming or reordering a parameter means editing that string to match.
 * Only getGeneralStat and queryGeneralStatPage leave out throws ApiException; the other five
 * methods declare it, so callers of those two handle no checked failure.
 */
@ApiService(id="dmGeneralStatService", name="首页通用数据统计", description="首页通用数据统计服务")
public interface DmGeneralStatService extends BaseService {

    /**
     * 首页通用数据统计状态更新ID
     * @param generalstatid    首页通用数据统计ID
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgeneralstat.updateGeneralStatState", name = "首页通用数据统计状态更新ID", paramStr = "generalstatid,dataState,oldDataState", description = "首页通用数据统计状态更新ID")
    void updateGeneralStatState(Integer generalstatid, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 首页通用数据统计状态更新CODE
     * @param tenantCode    商户号
     * @param generalstatcode    首页通用数据统计唯一码
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgeneralstat.updateGeneralStatStateByCode", name = "首页通用数据统计状态更新CODE", paramStr = "tenantCode,generalstatcode,dataState,oldDataState", description = "首页通用数据统计状态更新CODE")
    void updateGeneralStatStateByCode(String tenantCode, String generalstatcode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID获取首页通用数据统计
     * @param generalstatid
     */
    @ApiMethod(code = "dm.dmgeneralstat.getGeneralStat", name = "根据ID获取首页通用数据统计", paramStr = "generalstatid", description = "根据ID获取首页通用数据统计")
    DmGeneralStat getGeneralStat(Integer generalstatid);

    /**
     * 根据ID删除首页通用数据统计
     * @param generalstatid
     */
    @ApiMethod(code = "dm.dmgeneralstat.deleteGeneralStat", name = "根据ID删除首页通用数据统计", paramStr = "generalstatid", description = "根据ID删除首页通用数据统计")
    void deleteGeneralStat(Integer generalstatid) throws ApiException;

    /**
     * 首页通用数据统计分页查询
     * @param map
     */
    @ApiMethod(code = "dm.dmgeneralstat.queryGeneralStatPage", name = "首页通用数据统计分页查询", paramStr = "map", description = "首页通用数据统计分页查询")
    QueryResult<DmGeneralStat> queryGeneralStatPage(Map<String, Object> map);

    /**
     * 根据CODE获取首页通用数据统计
     * @param tenantCode    商户号
     * @param generalstatcode    首页通用数据统计唯一码
     */
    @ApiMethod(code = "dm.dmgeneralstat.getGeneralStatByCode", name = "根据code获取首页通用数据统计", paramStr = "tenantCode,generalstatcode", description = "根据code获取首页通用数据统计")
    DmGeneralStat getGeneralStatByCode(String tenantCode, String generalstatcode) throws ApiException;

    /**
     * 根据CODE删除首页通用数据统计
     * @param tenantCode    商户号
     * @param generalstatcode    首页通用数据统计唯一码
     */
    @ApiMethod(code = "dm.dmgeneralstat.deleteGeneralStatByCode", name = "根据code删除首页通用数据统计", paramStr = "tenantCode,generalstatcode", description = "根据code删除首页通用数据统计")
    void deleteGeneralStatByCode(String tenantCode, String generalstatcode) throws ApiException;

}
