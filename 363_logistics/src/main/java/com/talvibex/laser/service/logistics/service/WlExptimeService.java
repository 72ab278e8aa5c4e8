package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlExptimeDomain;
import com.talvibex.laser.service.logistics.model.WlExptime;

import java.util.List;
import java.util.Map;

/**
 * <p> 配送时间设置接口 </p>
 *
 */
@ApiService(id="wlExptimeService",name="配送时间设置",description="配送时间设置服务")
public interface WlExptimeService extends BaseService {

    /**
     * <p>配送时间设置添加</p>
     *
     * @param wlExptimeDomain 类型
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.exptime.saveExptime", name = "配送时间设置新增", paramStr = "wlExptimeDomain", description = "配送时间设置新增")
    String saveExptime(WlExptimeDomain wlExptimeDomain) throws ApiException;

    /**
     * <p>配送时间设置批量添加</p>
     *
     * @param wlExptimeDomainList 多个类型的List<>
     * @return
     */
    @ApiMethod(code = "wl.exptime.saveExptimeBatch", name = "配送时间设置批量新增", paramStr = "wlExptimeDomainList", description = "配送时间设置批量新增")
    String saveExptimeBatch(List<WlExptimeDomain> wlExptimeDomainList) throws ApiException;

    /**
     * <p>配送时间设置更新状态根据ID</p>
     *
     * @param exptimeId 类型id
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.exptime.updateExptimeState", name = "配送时间设置状态更新ID", paramStr = "exptimeId,dataState,oldDataState,map", description = "配送时间设置状态更新ID")
    void updateExptimeState(Integer exptimeId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>配送时间设置更新状态根据exptimeCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param exptimeCode 类型exptimeCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.exptime.updateExptimeStateByCode", name = "配送时间设置状态更新CODE", paramStr = "tenantCode,exptimeCode,dataState,oldDataState,map", description = "配送时间设置状态更新CODE")
    void updateExptimeStateByCode(String tenantCode, String exptimeCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>配送时间设置修改</p>
     *
     * @param wlExptimeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.exptime.updateExptime", name = "配送时间设置修改", paramStr = "wlExptimeDomain", description = "配送时间设置修改")
    void updateExptime(WlExptimeDomain wlExptimeDomain) throws ApiException;

    /**
     * <p>配送时间设置获取 根据ID</p>
     *
     * @param exptimeId 类型id
     * @return WlExptime
     */
    @ApiMethod(code = "wl.exptime.getExptime", name = "根据ID获取配送时间设置", paramStr = "exptimeId", description = "根据ID获取配送时间设置")
    WlExptime getExptime(Integer exptimeId);

    /**
     * <p>配送时间设置删除 根据ID</p>
     *
     * @param exptimeId 类型id
     * @throws ApiException
     */
    @ApiMethod(code = "wl.exptime.deleteExptime", name = "根据ID删除配送时间设置", paramStr = "exptimeId", description = "根据ID删除配送时间设置")
    void deleteExptime(Integer exptimeId) throws ApiException;

    /**
     * <p>配送时间设置分页查询</p>
     *
     * @param map 类型
     * @return QueryResult<WlExptime>
     */
    @ApiMethod(code = "wl.exptime.queryExptimePage", name = "配送时间设置分页查询", paramStr = "map", description = "配送时间设置分页查询")
    QueryResult<WlExptime> queryExptimePage(Map<String, Object> map);

    /**
     * <p>配送时间设置获取 根据tenantCode+exptimeCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param exptimeCode 类型exptimeCode
     * @return WlExptime
     */
    @ApiMethod(code = "wl.exptime.getExptimeByCode", name = "根据code获取配送时间设置", paramStr = "tenantCode,exptimeCode", description = "根据code获取配送时间设置")
    WlExptime getExptimeByCode(String tenantCode, String exptimeCode) throws ApiException;

    /**
     * <p>配送时间设置删除 根据tenantCode+exptimeCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param exptimeCode 类型exptimeCode
     */
    @ApiMethod(code = "wl.exptime.deleteExptimeByCode", name = "根据code删除配送时间设置", paramStr = "tenantCode,exptimeCode", description = "根据code删除配送时间设置")
    void deleteExptimeByCode(String tenantCode, String exptimeCode) throws ApiException;

    /**
     * <p>配送时间段获取</p>
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "wl.exptime.getExpTimes", name = "获取最近配送时间段列表", paramStr = "map", description = "获取最近配送时间段列表")
    List<WlExptime> getExpTimes(Map<String, Object> paramMap);

}
