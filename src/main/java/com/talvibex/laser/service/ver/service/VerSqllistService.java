package com.talvibex.laser.service.ver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ver.domain.VerSqllistDomain;
import com.talvibex.laser.service.ver.model.VerSqllist;

import java.util.List;
import java.util.Map;

/**
 * 版本升级sql历史记录接口服务
 */
@ApiService(id="verSqllistService",name="版本升级sql历史记录",description="版本升级sql历史记录服务")
public interface VerSqllistService extends BaseService {

    /**
     * 版本升级sql历史记录新增
     */
    @ApiMethod(code ="ve.versqllist.saveSqllist" ,name ="版本升级sql历史记录新增" ,paramStr ="verSqllistDomain",description ="版本升级sql历史记录新增")
    String saveSqllist(VerSqllistDomain verSqllistDomain) throws ApiException;


    /**
     * 版本升级sql历史记录批量新增
     */
    @ApiMethod(code ="ve.versqllist.saveSqllistBatch" ,name ="版本升级sql历史记录批量新增" ,paramStr ="verSqllistDomainList",description ="版本升级sql历史记录批量新增")
    String saveSqllistBatch(List<VerSqllistDomain> verSqllistDomainList) throws ApiException;


    /**
     * 版本升级sql历史记录状态更新ID
     */
    @ApiMethod(code ="ve.versqllist.updateSqllistState" ,name ="版本升级sql历史记录状态更新ID" ,paramStr ="sqlId,dataState,oldDataState,map",description ="版本升级sql历史记录状态更新ID")
    void updateSqllistState(Integer sqlId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 版本升级sql历史记录状态更新CODE
     */
    @ApiMethod(code ="ve.versqllist.updateSqllistStateByCode" ,name ="版本升级sql历史记录状态更新CODE" ,paramStr ="tenantCode,versionName,dataState,oldDataState,map",description ="版本升级sql历史记录状态更新CODE")
    void updateSqllistStateByCode(String tenantCode,String versionName,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 版本升级sql历史记录修改
     */
    @ApiMethod(code ="ve.versqllist.updateSqllist" ,name ="版本升级sql历史记录修改" ,paramStr ="verSqllistDomain",description ="版本升级sql历史记录修改")
    void updateSqllist(VerSqllistDomain verSqllistDomain) throws ApiException;
      
    /**
     * 根据ID获取版本升级sql历史记录
     */
    @ApiMethod(code ="ve.versqllist.getSqllist" ,name ="根据ID获取版本升级sql历史记录" ,paramStr ="sqlId",description ="根据ID获取版本升级sql历史记录")
    VerSqllist getSqllist(Integer sqlId);


    /**
     * 根据ID删除版本升级sql历史记录
     */
    @ApiMethod(code ="ve.versqllist.deleteSqllist" ,name ="根据ID删除版本升级sql历史记录" ,paramStr ="sqlId",description ="根据ID删除版本升级sql历史记录")
    void deleteSqllist(Integer sqlId) throws ApiException;
    
    
    /**
     * 版本升级sql历史记录分页查询
     */
    @ApiMethod(code ="ve.versqllist.querySqllistPage" ,name ="版本升级sql历史记录分页查询" ,paramStr ="map",description ="版本升级sql历史记录分页查询")
    QueryResult querySqllistPage(Map<String, Object> map);
    

	/**
     * 根据code获取版本升级sql历史记录
     */
    @ApiMethod(code ="ve.versqllist.getSqllistByCode" ,name ="根据code获取版本升级sql历史记录" ,paramStr ="tenantCode,versionName",description ="根据code获取版本升级sql历史记录")
    VerSqllist getSqllistByCode(String tenantCode,String versionName) throws ApiException;


    /**
     * 根据code删除版本升级sql历史记录
     */
    @ApiMethod(code ="ve.versqllist.deleteSqllistByCode" ,name ="根据code删除版本升级sql历史记录" ,paramStr ="tenantCode,versionName",description ="根据code删除版本升级sql历史记录")
    void deleteSqllistByCode(String tenantCode,String versionName) throws ApiException;
}
