/*
 * Declares the service contract for Secapi records, registered as secapiService. It covers save,
 * full edit, state change, lookup and deletion by id, two paged queries, a cache reload and a
 * lookup by three appmanage fields. Every method is bound by @ApiMethod to an sm.security code,
 * with paramStr naming its parameters in order. Only the save, edit, state and delete operations
 * declare ApiException.
 */
package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmSecapiDomain;
import com.talvibex.laser.service.security.model.SmSecapi;

import java.util.List;
import java.util.Map;

/**
 * saveSecapi returns void, so unlike the Apilimit, ApiparamAllot and ApiparamCon saves it hands no
 * Integer back to the caller.
 */
@ApiService(id="secapiService",name = "API权限分配",description = "API权限分配")
public interface SecapiService extends BaseService {

    /**
     * save API权限分配
     *
     * @param smSecapiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.saveSecapi", name = "API权限分配新增", paramStr = "smSecapiDomain", description = "")
    public void saveSecapi(SmSecapiDomain smSecapiDomain) throws ApiException;

    /**
     * Update API权限分配状态
     *
     * @param secapiId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "sm.security.updateSecapiState", name = "API权限分配状态更新", paramStr = "secapiId,dataState,oldDataState", description = "")
    public void updateSecapiState(Integer secapiId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * update API权限分配信息
     *
     * @param smSecapiDomain
     */
    @ApiMethod(code = "sm.security.updateSecapi", name = "API权限分配修改", paramStr = "smSecapiDomain", description = "")
    public void updateSecapi(SmSecapiDomain smSecapiDomain) throws ApiException;

    /**
     * 根据ID读取API权限分配
     *
     * @param secapiId
     * @return
     */
    @ApiMethod(code = "sm.security.getSecapi", name = "根据ID获取API权限分配", paramStr = "secapiId", description = "")
    public SmSecapi getSecapi(Integer secapiId);

    /**
     * delete API权限分配
     *
     * @param secapiId
     */
    @ApiMethod(code = "sm.security.deleteSecapi", name = "根据ID删除API权限分配", paramStr = "secapiId", description = "")
    public void deleteSecapi(Integer secapiId) throws ApiException;

    /**
     * 取得API权限分配分页信息列表
     *
     * @param map 查询条件
     * @return
     */
    @ApiMethod(code = "sm.security.querySecapiPage", name = "API权限分配分页查询", paramStr = "map", description = "文件信息分页查询")
    public QueryResult<SmSecapi> querySecapiPage(Map<String, Object> map);

    /**
     * Takes the same Map<String, Object> criteria shape and returns the same QueryResult<SmSecapi>
     * as querySecapiPage, but is registered under its own code, sm.security.queryAppSecapiPage.
     */
    @ApiMethod(code = "sm.security.queryAppSecapiPage", name = "应用API权限分配分页查询", paramStr = "map", description = "文件信息分页查询")
    public QueryResult<SmSecapi> queryAppSecapiPage(Map<String, Object> map);

    /**
     * Takes nothing and returns nothing, and its paramStr is empty to match. Interface methods are
     * implicitly public, so leaving out the modifier here changes nothing.
     */
    @ApiMethod(code = "sm.security.queryAppSecapiCache", name = "应用API权限缓存", paramStr = "", description = "应用API权限缓存")
    void queryAppSecapiCache();

    /**
     * The three String parameters appear in paramStr in the same order as in the signature. The
     * result is a plain List rather than a QueryResult, and no ApiException is declared.
     */
    @ApiMethod(code = "sm.security.querySecapiByType", name = "获取APP下对应权限", paramStr = "appmanageIncode,appmanageApptype,appmanageUtype", description = "获取APP下对应权限")
    List<SmSecapi> querySecapiByType(String appmanageIncode, String appmanageApptype, String appmanageUtype);
}
