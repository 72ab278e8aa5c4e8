/*
 * Declares the service contract for Secclog records, registered as secclogService. It covers save,
 * full edit, state change, lookup and deletion by id, and a paged query. Each method carries an
 * @ApiMethod code under sm.security and a paramStr naming its parameters in order. Unlike the
 * other contracts here, it has no cache reload method. Its save and edit also take the SmSecclog
 * model itself rather than a separate domain object.
 */
package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.model.SmSecclog;

import java.util.Map;

/**
 * The model type SmSecclog is both the input of saveSecclog and updateSecclog and the output of
 * getSecclog and querySecclogPage, so any field added to it appears on both sides. Neither of the
 * two read methods declares ApiException.
 */
@ApiService(id="secclogService",name = "验证日志管理",description = "验证日志管理")
public interface SecclogService extends BaseService {
    /**
     * save 验证信息
     *
     * @param smSecclog
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.saveSecclog", name = "验证信息新增", paramStr = "smSecclog", description = "")
    public void saveSecclog(SmSecclog smSecclog) throws ApiException;

    /**
     * Update 验证信息状态
     *
     * @param secclogId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "sm.security.updateSecclogState", name = "验证信息状态更新", paramStr = "secclogId,dataState,oldDataState", description = "")
    public void updateSecclogState(Integer secclogId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * update 验证信息
     *
     * @param smSecclog
     */
    @ApiMethod(code = "sm.security.updateSecclog", name = "验证信息修改", paramStr = "smSecclog", description = "")
    public void updateSecclog(SmSecclog smSecclog) throws ApiException;

    /**
     * 根据ID读取验证信息
     *
     * @param secclogId
     * @return
     */
    @ApiMethod(code = "sm.security.getSecclog", name = "根据ID获取验证信息", paramStr = "secclogId", description = "")
    public SmSecclog getSecclog(Integer secclogId);

    /**
     * delete Secclog
     *
     * @param secclogId
     */
    @ApiMethod(code = "sm.security.deleteSecclog", name = "根据ID删除验证信息", paramStr = "secclogId", description = "")
    public void deleteSecclog(Integer secclogId) throws ApiException;

    /**
     * 取得验证信息分页信息列表
     *
     * @param map 查询条件
     * @return
     */
    @ApiMethod(code = "sm.security.querySecclogPage", name = "验证信息分页查询", paramStr = "map", description = "验证信息分页查询")
    public QueryResult<SmSecclog> querySecclogPage(Map<String, Object> map);

}
