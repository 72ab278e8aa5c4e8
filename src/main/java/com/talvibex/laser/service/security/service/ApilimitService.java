/*
 * Declares the service contract for Apilimit records, registered under the id apilimitService. It
 * covers saving, editing, state changes, lookup and deletion by id, a paged query, a cache reload
 * and a save fed from validation input. Every operation is bound by @ApiMethod to a code under the
 * sm.security prefix, and each paramStr lists the Java parameter names in declaration order, so a
 * renamed or reordered parameter needs its paramStr edited to match. The write operations declare
 * ApiException; getApilimit, queryApilimitPage and queryApilimitCache do not, so callers of those
 * three see no checked failure.
 */
package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmApilimitDomain;
import com.talvibex.laser.service.security.model.SmApilimit;

import java.util.Map;

/**
 * updateApilimitState receives the old dataState alongside the new one, so a caller has to supply
 * both values. The two methods that take a Map differ in value type: queryApilimitPage accepts
 * Map<String, Object> criteria, while saveApilimitByValidate accepts Map<String, String>, so
 * values passed to it must already be strings. saveApilimit hands an Integer back, while every
 * other write returns void.
 */
@ApiService(id="apilimitService",name = "API限制管理",description = "API限制管理")
public interface ApilimitService extends BaseService {



    /**
     * 保存API限制信息
     * @param smApilimitDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.saveApilimit", name = "API限制新增", paramStr = "smApilimitDomain", description = "")
    public Integer saveApilimit(SmApilimitDomain smApilimitDomain) throws ApiException;

    /**
     * 更新API限制状态
     * @param apilimitId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApilimitState", name = "API限制状态更新", paramStr = "apilimitId,dataState,oldDataState", description = "")
    public void updateApilimitState(Integer apilimitId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改API限制信息
     * @param smApilimitDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApilimit", name = "API限制修改", paramStr = "smApilimitDomain", description = "")
    public void updateApilimit(SmApilimitDomain smApilimitDomain) throws ApiException;

    /**
     * 根据ID读取API限制信息
     * @param apilimitId
     * @return
     */
    @ApiMethod(code = "sm.security.getApilimit", name = "根据ID获取API限制", paramStr = "apilimitId", description = "")
    public SmApilimit getApilimit(Integer apilimitId);

    /**
     * 根据ID删除API限制信息
     * @param apilimitId
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.deleteApilimit", name = "根据ID删除API限制", paramStr = "apilimitId", description = "")
    public void deleteApilimit(Integer apilimitId) throws ApiException;

    /**
     * 取得API限制分页信息列表
     * @param map 查询条件
     * @return
     */
    @ApiMethod(code = "sm.security.queryApilimitPage", name = "API限制分页查询", paramStr = "map", description = "API限制分页查询")
    public QueryResult<SmApilimit> queryApilimitPage(Map<String, Object> map);

    /**
     * 重载API限制信息
     */
    @ApiMethod(code = "sm.security.queryApilimitCache", name = "API限制缓存", paramStr = "", description = "API限制缓存")
    public void queryApilimitCache();

   /**
    * 增加验证中的API调用限制
    * @param map
    * @throws ApiException
    */
    @ApiMethod(code = "sm.security.saveApilimitByValidate", name = "增加验证中的API调用限制", paramStr = "map", description = "")
    public  void saveApilimitByValidate(Map<String,String> map)throws ApiException;
}
