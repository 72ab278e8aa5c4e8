/*
 * Declares the remote API for exception-queue rules (EqcConfig) and their tasks (EqcTask). Each
 * method is published under the code given in its @ApiMethod, and paramStr names its arguments.
 * Config and task methods form two matching sets. Save and update take a domain object, get and
 * delete take the numeric id, and the paged query and the code-based get and delete take a
 * free-form map. Id-based and domain-based writes declare ApiException, while reads and the
 * map-based calls do not.
 */
package com.talvibex.laser.service.eqc.service;

import com.talvibex.laser.service.eqc.domain.EqcConfigDomain;
import com.talvibex.laser.service.eqc.domain.EqcTaskDomain;
import com.talvibex.laser.service.eqc.model.EqcConfig;
import com.talvibex.laser.service.eqc.model.EqcTask;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Registers the service under the id "configService". Its name and description read "exception
 * queue handling".
 */
@ApiService(id="configService",name="异常队列处理",description = "异常队列处理服务")
public interface ConfigService extends BaseService {
    /**
     * Writes take EqcConfigDomain while reads return the EqcConfig model, so callers write with
     * one class and read with another.
     */
    @ApiMethod(code="eqc.config.saveEqcConfig",name="异常队列处理新增",paramStr="eqcConfigDomain",description="")
    void saveEqcConfig(EqcConfigDomain eqcConfigDomain)throws ApiException;

    /**
     * paramStr lists the third argument as oldDataState, while the Java parameter is named
     * oldStatus.
     */
    @ApiMethod(code="eqc.config.updateEqcConfigState",name="异常队列处理状态更新",paramStr="ConfigID,dataState,oldDataState",description="")
    public void updateEqcConfigState(Integer configId,Integer dataState,Integer oldStatus)throws ApiException;

    @ApiMethod(code="eqc.config.updateEqcConfig",name="异常队列处理修改",paramStr="eqcConfigDomain",description="")
    public void updateEqcConfig(EqcConfigDomain eqcConfigDomain)throws ApiException;

    @ApiMethod(code="eqc.config.getEqcConfig",name="根据ID获取异常队列处理",paramStr="ConfigID",description="")
    EqcConfig getEqcConfig(Integer configId);

    /**
     * Deleting by id declares ApiException, but delEqcConfigByCode below does not.
     */
    @ApiMethod(code="eqc.config.deleteEqcConfig",name="根据ID删除异常队列处理",paramStr="ConfigID",description="")
    void deleteEqcConfig(Integer configId)throws ApiException;

    /**
     * Returns a QueryResult rather than a plain list. Filter and paging options arrive through the
     * free-form map, so this signature does not fix which keys are accepted.
     */
    @ApiMethod(code="eqc.config.queryEqcConfigPage",name="异常队列处理分页查询",paramStr="map",description="异常队列处理分页查询")
    public QueryResult<EqcConfig> queryEqcConfigPage(Map<String, Object> map);

    /**
     * Lookup by code takes a map rather than a single code string, so the key holding the code is
     * not fixed by this signature.
     */
    @ApiMethod(code = "eqc.config.getEqcConfigByCode", name = "根据code获取异常队列处理", paramStr = "map", description = "根据code获取异常队列处理")
    EqcConfig getEqcConfigByCode(Map<String, Object> map);
    
    @ApiMethod(code = "eqc.config.delEqcConfigByCode", name = "根据code删除异常队列处理", paramStr = "map", description = "根据code删除异常队列处理")
    void delEqcConfigByCode(Map<String, Object> map);

    /**
     * Task methods repeat the config methods one for one, keyed by taskId instead of configId.
     * They even share the same Chinese names.
     */
    @ApiMethod(code="eqc.config.saveEqcTask",name="异常队列处理新增",paramStr="eqcTaskDomain",description="")
    void saveEqcTask(EqcTaskDomain eqcTaskDomain)throws ApiException;

    /**
     * As with the config state update, paramStr calls the third argument oldDataState while the
     * parameter is named oldStatus.
     */
    @ApiMethod(code="eqc.config.updateEqcTaskState",name="异常队列处理状态更新",paramStr="TaskId,dataState,oldDataState",description="")
    public void updateEqcTaskState(Integer taskId,Integer dataState,Integer oldStatus)throws ApiException;

    @ApiMethod(code="eqc.config.updateEqcTask",name="异常队列处理修改",paramStr="eqcTaskDomain",description="")
    public void updateEqcTask(EqcTaskDomain eqcTaskDomain)throws ApiException;

    @ApiMethod(code="eqc.config.getEqcTask",name="根据ID获取异常队列处理",paramStr="TaskId",description="")
    EqcTask getEqcTask(Integer taskId);

    @ApiMethod(code="eqc.config.deleteEqcTask",name="根据ID删除异常队列处理",paramStr="TaskId",description="")
    void deleteEqcTask(Integer taskId)throws ApiException;

    /**
     * Like the config page query, this one returns a QueryResult and takes its options from an
     * open map.
     */
    @ApiMethod(code="eqc.config.queryEqcTaskPage",name="异常队列处理分页查询",paramStr="map",description="异常队列处理分页查询")
    public QueryResult<EqcTask> queryEqcTaskPage(Map<String, Object> map);

    @ApiMethod(code = "eqc.config.getEqcTaskByCode", name = "根据code获取异常队列处理", paramStr = "map", description = "根据code获取异常队列处理")
    EqcTask getEqcTaskByCode(Map<String, Object> map);

    @ApiMethod(code = "eqc.config.delEqcTaskByCode", name = "根据code删除异常队列处理", paramStr = "map", description = "根据code删除异常队列处理")
    void delEqcTaskByCode(Map<String, Object> map);
    
    /**
     * Takes no arguments, returns nothing and declares no exception. Its paramStr is empty.
     */
    @ApiMethod(code = "eqc.config.loadEqcConfig", name = "加载异常处理", paramStr = "", description = "")
	public void loadEqcConfig();
}
