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

@ApiService(id = "wlExptimeService", name = "配送时间设置", description = "配送时间设置服务")
public interface WlExptimeService extends BaseService {
    /**
     * 配送时间设置新增
     * @param wlExptimeDomain 输入对象
     * @return String
     */
    @ApiMethod(code = "wl.exptime.saveExptime", name = "配送时间设置新增", paramStr = "wlExptimeDomain", description = "配送时间设置新增")
    String saveExptime(WlExptimeDomain wlExptimeDomain) throws ApiException;

    /**
     * 配送时间设置批量新增
     * @param wlExptimeDomainList 配送时间设置对象列表
     * @return String
     */
    @ApiMethod(code = "wl.exptime.saveExptimeBatch", name = "配送时间设置批量新增", paramStr = "wlExptimeDomainList", description = "配送时间设置批量新增")
    String saveExptimeBatch(List<WlExptimeDomain> wlExptimeDomainList) throws ApiException;

    /**
     * 配送时间设置状态更新ID
     * @param exptimeId 配送时间设置ID
     * @param oldDataState 旧数据状态
     * @param dataState 数据状态
     * @param map
     * @return void
     */
    @ApiMethod(code = "wl.exptime.updateExptimeState", name = "配送时间设置状态更新ID", paramStr = "exptimeId,dataState,oldDataState,map", description = "配送时间设置状态更新ID")
    void updateExptimeState(Integer exptimeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 配送时间设置状态更新CODE
     * @param tenantCode 租户代码
     * @param exptimeCode 配送时间设置CODE
     * @param oldDataState 旧数据状态
     * @param dataState 数据状态
     * @param map
     * @return void
     */
    @ApiMethod(code = "wl.exptime.updateExptimeStateByCode", name = "配送时间设置状态更新CODE", paramStr = "tenantCode,exptimeCode,dataState,oldDataState,map", description = "配送时间设置状态更新CODE")
    void updateExptimeStateByCode(String tenantCode, String exptimeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 配送时间设置修改
     * @param wlExptimeDomain 输入对象
     * @return void
     */
    @ApiMethod(code = "wl.exptime.updateExptime", name = "配送时间设置修改", paramStr = "wlExptimeDomain", description = "配送时间设置修改")
    void updateExptime(WlExptimeDomain wlExptimeDomain) throws ApiException;

    /**
     * 根据ID获取配送时间设置
     * @param exptimeId 配送时间设置ID
     * @return WlExptime
     */
    @ApiMethod(code = "wl.exptime.getExptime", name = "根据ID获取配送时间设置", paramStr = "exptimeId", description = "根据ID获取配送时间设置")
    WlExptime getExptime(Integer exptimeId);

    /**
     * 根据ID删除配送时间设置
     * @param exptimeId 配送时间设置ID
     * @return void
     */
    @ApiMethod(code = "wl.exptime.deleteExptime", name = "根据ID删除配送时间设置", paramStr = "exptimeId", description = "根据ID删除配送时间设置")
    void deleteExptime(Integer exptimeId) throws ApiException;

    /**
     * 配送时间设置分页查询
     * @param map
     * @return QueryResult<WlExptime>
     */
    @ApiMethod(code = "wl.exptime.queryExptimePage", name = "配送时间设置分页查询", paramStr = "map", description = "配送时间设置分页查询")
    QueryResult<WlExptime> queryExptimePage(Map<String, Object> map);

    /**
     * 根据code获取配送时间设置
     * @param tenantCode 租户代码
     * @param exptimeCode 配送时间设置CODE
     * @return WlExptime
     */
    @ApiMethod(code = "wl.exptime.getExptimeByCode", name = "根据code获取配送时间设置", paramStr = "tenantCode,exptimeCode", description = "根据code获取配送时间设置")
    WlExptime getExptimeByCode(String tenantCode, String exptimeCode) throws ApiException;

    /**
     * 根据code删除配送时间设置
     * @param tenantCode 租户代码
     * @param exptimeCode 配送时间设置CODE
     * @return void
     */
    @ApiMethod(code = "wl.exptime.deleteExptimeByCode", name = "根据code删除配送时间设置", paramStr = "tenantCode,exptimeCode", description = "根据code删除配送时间设置")
    void deleteExptimeByCode(String tenantCode, String exptimeCode) throws ApiException;


    /**
     * 获取最近 配送时间段列表
     *
     * @param map(tenantCode 租户代码，orderNum 充足货量，mode 配送方式，exptimeTime  提前获取配送时间的最少时间，YYYY-mm-dd)
     */
    @ApiMethod(code = "wl.exptime.getExpTimes", name = "获取最近配送时间段列表", paramStr = "map", description = "获取最近配送时间段列表")
    List<WlExptime> getExpTimes(Map<String, Object> map);

    /**
     * 更新提前配送时间
     *
     * @param tenantCode
     * @param exptimeTime
     */
    @ApiMethod(code = "wl.exptime.updateExptimeTime", name = "更新提前配送时间", paramStr = "tenantCode,exptimeTime", description = "更新提前配送时间")
    void updateExptimeTime(String tenantCode, String exptimeTime) throws ApiException;

    /**
     * 根据memberCode删除配送时间设置
     * @param memberCode 会员code
     * @return void
     */
    @ApiMethod(code = "wl.exptime.deleteExptimeByMemeberCode", name = "根据memberCode删除配送时间设置", paramStr = "memberCode", description = "根据memberCode删除配送时间设置")
    void deleteExptimeByMemeberCode(String memberCode) throws ApiException;
}
