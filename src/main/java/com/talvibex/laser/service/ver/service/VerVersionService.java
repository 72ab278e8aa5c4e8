package com.talvibex.laser.service.ver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ver.domain.VerVersionDomain;
import com.talvibex.laser.service.ver.model.VerVersion;

import java.util.List;
import java.util.Map;

/**
 * 版本升级日志表接口服务
 */
@ApiService(id="verVersionService",name="版本升级日志表",description="版本升级日志表服务")
public interface VerVersionService extends BaseService {

    /**
     * 版本升级日志表新增
     */
    @ApiMethod(code ="ve.verversion.saveVersion" ,name ="版本升级日志表新增" ,paramStr ="verVersionDomain",description ="版本升级日志表新增")
    String saveVersion(VerVersionDomain verVersionDomain) throws ApiException;


    /**
     * 版本升级日志表批量新增
     */
    @ApiMethod(code ="ve.verversion.saveVersionBatch" ,name ="版本升级日志表批量新增" ,paramStr ="verVersionDomainList",description ="版本升级日志表批量新增")
    String saveVersionBatch(List<VerVersionDomain> verVersionDomainList) throws ApiException;


    /**
     * 版本升级日志表状态更新ID
     */
    @ApiMethod(code ="ve.verversion.updateVersionState" ,name ="版本升级日志表状态更新ID" ,paramStr ="versionId,dataState,oldDataState,map",description ="版本升级日志表状态更新ID")
    void updateVersionState(Integer versionId,Integer dataState, Integer oldDataState, Map paramMap) throws ApiException;

    /**
     * 版本升级日志表状态更新CODE
     */
    @ApiMethod(code ="ve.verversion.updateVersionStateByCode" ,name ="版本升级日志表状态更新CODE" ,paramStr ="tenantCode,versionName,dataState,oldDataState,map",description ="版本升级日志表状态更新CODE")
    void updateVersionStateByCode(String tenantCode,String versionName,Integer dataState, Integer oldDataState, Map paramMap) throws ApiException;

    /**
     * 版本升级日志表修改
     */
    @ApiMethod(code ="ve.verversion.updateVersion" ,name ="版本升级日志表修改" ,paramStr ="verVersionDomain",description ="版本升级日志表修改")
    void updateVersion(VerVersionDomain verVersionDomain) throws ApiException;
      
    /**
     * 根据ID获取版本升级日志表
     */
    @ApiMethod(code ="ve.verversion.getVersion" ,name ="根据ID获取版本升级日志表" ,paramStr ="versionId",description ="根据ID获取版本升级日志表")
    VerVersion getVersion(Integer versionId);


    /**
     * 根据ID删除版本升级日志表
     */
    @ApiMethod(code ="ve.verversion.deleteVersion" ,name ="根据ID删除版本升级日志表" ,paramStr ="versionId",description ="根据ID删除版本升级日志表")
    void deleteVersion(Integer versionId) throws ApiException;
    
    
    /**
     * 版本升级日志表分页查询
     */
    @ApiMethod(code ="ve.verversion.queryVersionPage" ,name ="版本升级日志表分页查询" ,paramStr ="map",description ="版本升级日志表分页查询")
    QueryResult queryVersionPage(Map map);
    

	/**
     * 根据code获取版本升级日志表
     */
    @ApiMethod(code ="ve.verversion.getVersionByCode" ,name ="根据code获取版本升级日志表" ,paramStr ="tenantCode,versionName",description ="根据code获取版本升级日志表")
    VerVersion getVersionByCode(String tenantCode,String versionName) throws ApiException;


    /**
     * 根据code删除版本升级日志表
     */
    @ApiMethod(code ="ve.verversion.deleteVersionByCode" ,name ="根据code删除版本升级日志表" ,paramStr ="tenantCode,versionName",description ="根据code删除版本升级日志表")
    void deleteVersionByCode(String tenantCode,String versionName) throws ApiException;
}
