package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUsersendApiDomain;
import com.talvibex.laser.service.user.domain.UmUsersendApiconfDomain;
import com.talvibex.laser.service.user.model.UmUsersendApi;
import com.talvibex.laser.service.user.model.UmUsersendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 用户信息推送API配置服务
 * 
 *
 */
@ApiService(id = "umUsersendApiService", name = "用户信息推送API配置", description = "用户信息推送API配置服务")
public interface UmUsersendApiService extends BaseService {
	
	
    /**
     * 用户信息推送API配置新增
     * @param umUsersendApiDomain
     */
    @ApiMethod(code = "um.usersendApi.saveUsersendApi", name = "用户信息推送API配置新增", paramStr = "umUsersendApiDomain", description = "用户信息推送API配置新增")
    public String saveUsersendApi(UmUsersendApiDomain umUsersendApiDomain)  throws ApiException;

    /**
     * 用户信息推送API配置批量新增
     * @param umUsersendApiDomainList
     */
    @ApiMethod(code = "um.usersendApi.saveUsersendApiBatch", name = "用户信息推送API配置批量新增", paramStr = "umUsersendApiDomainList", description = "用户信息推送API配置批量新增")
    public String saveUsersendApiBatch(List<UmUsersendApiDomain> umUsersendApiDomainList)  throws ApiException;

    /**
     * 用户信息推送API配置状态更新ID
     * @param usersendApiId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "um.usersendApi.updateUsersendApiState", name = "用户信息推送API配置状态更新ID", paramStr = "usersendApiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
    public void updateUsersendApiState(Integer usersendApiId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 用户信息推送API配置状态更新CODE
     * @param tenantCode
     * @param usersendApiCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "um.usersendApi.updateUsersendApiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,usersendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
    public  void updateUsersendApiStateByCode(String tenantCode, String usersendApiCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)  throws ApiException ;

    /**
     * 用户信息推送API配置修改
     * @param umUsersendApiDomain
     */
	@ApiMethod(code = "um.usersendApi.updateUsersendApi", name = "用户信息推送API配置修改", paramStr = "umUsersendApiDomain", description = "用户信息推送API配置修改")
    public void updateUsersendApi(UmUsersendApiDomain umUsersendApiDomain)  throws ApiException;

   /**
    * 根据ID获取用户信息推送API配置
    * @param usersendApiId
    */
    @ApiMethod(code = "um.usersendApi.getUsersendApi", name = "根据ID获取用户信息推送API配置", paramStr = "usersendApiId", description = "根据ID获取用户信息推送API配置")
    public UmUsersendApi getUsersendApi(Integer usersendApiId) ;

    /**
     * 根据ID删除用户信息推送API配置
     * @param usersendApiId
     */
    @ApiMethod(code = "um.usersendApi.deleteUsersendApi", name = "根据ID删除用户信息推送API配置", paramStr = "usersendApiId", description = "根据ID删除用户信息推送API配置")
    public void deleteUsersendApi(Integer usersendApiId)  throws ApiException;

    /**
     * 用户信息推送API配置分页查询
     * @param paramMap
     */
    @ApiMethod(code = "um.usersendApi.queryUsersendApiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
    public QueryResult<UmUsersendApi> queryUsersendApiPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户信息推送API配置
     * @param tenantCode
     * @param usersendApiCode
     */
    @ApiMethod(code = "um.usersendApi.getUsersendApiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,usersendApiCode", description = "根据code获取用户信息推送API配置")
	UmUsersendApi getUsersendApiByCode(String tenantCode, String usersendApiCode)  throws ApiException;

    /**
     * 根据code删除用户信息推送API配置
     * @param tenantCode
     * @param usersendApiCode
     */
    @ApiMethod(code = "um.usersendApi.deleteUsersendApiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,usersendApiCode", description = "根据code删除用户信息推送API配置")
	void deleteUsersendApiByCode(String tenantCode, String usersendApiCode)  throws ApiException;
	


    /**
     * 用户信息推送API配置新增
     * @param umUsersendApiconfDomain
     */
    @ApiMethod(code = "um.usersendApi.saveUsersendApiconf", name = "用户信息推送API配置新增", paramStr = "umUsersendApiconfDomain", description = "用户信息推送API配置新增")
    public String saveUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain)  throws ApiException;

    /**
     * 用户信息推送API配置批量新增
     * @param umUsersendApiconfDomainList
     */
    @ApiMethod(code = "um.usersendApi.saveUsersendApiconfBatch", name = "用户信息推送API配置批量新增", paramStr = "umUsersendApiconfDomainList", description = "用户信息推送API配置批量新增")
    public String saveUsersendApiconfBatch(List<UmUsersendApiconfDomain> umUsersendApiconfDomainList)  throws ApiException;

    /**
     * 用户信息推送API配置状态更新ID
     * @param usersendApiconfId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "um.usersendApi.updateUsersendApiconfState", name = "用户信息推送API配置状态更新ID", paramStr = "usersendApiconfId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
    public void updateUsersendApiconfState(Integer usersendApiconfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 用户信息推送API配置状态更新CODE
     * @param tenantCode
     * @param usersendApiconfCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "um.usersendApi.updateUsersendApiconfStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,usersendApiconfCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
    public  void updateUsersendApiconfStateByCode(String tenantCode, String usersendApiconfCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap)  throws ApiException ;

    /**
     * 用户信息推送API配置修改
     * @param umUsersendApiconfDomain
     */
	@ApiMethod(code = "um.usersendApi.updateUsersendApiconf", name = "用户信息推送API配置修改", paramStr = "umUsersendApiconfDomain", description = "用户信息推送API配置修改")
    public void updateUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain)  throws ApiException;

   /**
    * 根据ID获取用户信息推送API配置
    * @param usersendApiconfId
    */
    @ApiMethod(code = "um.usersendApi.getUsersendApiconf", name = "根据ID获取用户信息推送API配置", paramStr = "usersendApiconfId", description = "根据ID获取用户信息推送API配置")
    public UmUsersendApiconf getUsersendApiconf(Integer usersendApiconfId) ;

    /**
     * 根据ID删除用户信息推送API配置
     * @param usersendApiconfId
     */
    @ApiMethod(code = "um.usersendApi.deleteUsersendApiconf", name = "根据ID删除用户信息推送API配置", paramStr = "usersendApiconfId", description = "根据ID删除用户信息推送API配置")
    public void deleteUsersendApiconf(Integer usersendApiconfId)  throws ApiException;

    /**
     * 用户信息推送API配置分页查询
     * @param paramMap
     */
    @ApiMethod(code = "um.usersendApi.queryUsersendApiconfPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
    public QueryResult<UmUsersendApiconf> queryUsersendApiconfPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户信息推送API配置
     * @param tenantCode
     * @param usersendApiconfCode
     */
    @ApiMethod(code = "um.usersendApi.getUsersendApiconfByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,usersendApiconfCode", description = "根据code获取用户信息推送API配置")
	UmUsersendApiconf getUsersendApiconfByCode(String tenantCode, String usersendApiconfCode)  throws ApiException;

    /**
     * 根据code删除用户信息推送API配置
     * @param tenantCode
     * @param usersendApiconfCode
     */
    @ApiMethod(code = "um.usersendApi.deleteUsersendApiconfByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,usersendApiconfCode", description = "根据code删除用户信息推送API配置")
	void deleteUsersendApiconfByCode(String tenantCode, String usersendApiconfCode)  throws ApiException;
}
