/*
 * Declares the remote contract for user qualification supplementary application records,
 * registered under the id umUserinfoapplyQuaService and extending BaseService. Each ApiMethod code
 * names an endpoint, and paramStr names its parameters. Records are reached by Integer id or by
 * tenantCode plus a record code. Writes take UmUserinfoapplyQuaDomain objects, inserts return a
 * String, and reads return UmUserinfoapplyQua models or a paged QueryResult.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyQuaDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;

import java.util.List;
import java.util.Map;

@ApiService(id="umUserinfoapplyQuaService", name="用户资质补充表", description="用户资质补充表服务")
public interface UmUserinfoapplyQuaService extends BaseService{

    /**
     * Accepts the domain type, not the UmUserinfoapplyQua model that the getters return.
     */
    @ApiMethod(code = "um.userinfoapplyQua.saveUserinfoapplyQua", name = "用户资质补充表新增", paramStr = "umUserinfoapplyQuaDomain", description = "用户资质补充表新增")
    public String saveUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain)throws ApiException;


    @ApiMethod(code = "um.userinfoapplyQua.saveUserinfoapplyQuaBatch", name = "用户资质补充表批量新增", paramStr = "umUserinfoapplyQuaDomainList", description = "用户资质补充表批量新增")
    public String saveUserinfoapplyQuaBatch(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaDomainList)throws ApiException;



    /**
     * Takes the new state, then the expected old state, then a map of further values; paramStr
     * exposes that last argument under the name map. Both state arguments are Integer, so a
     * swapped order still compiles.
     */
    @ApiMethod(code = "um.userinfoapplyQua.updateUserinfoapplyQuaState", name = "用户资质补充表状态更新ID", paramStr = "userinfoapplyQuaId,dataState,oldDataState,map", description = "用户资质补充表状态更新ID")
    public void updateUserinfoapplyQuaState(Integer userinfoapplyQuaId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;


    /**
     * Works like updateUserinfoapplyQuaState but addresses the record by code: tenantCode and the
     * record code replace the id, and the state and map arguments keep the same order.
     */
    @ApiMethod(code = "um.userinfoapplyQua.updateUserinfoapplyQuaStateByCode", name = "用户资质补充表状态更新CODE", paramStr = "tenantCode,userinfoapplyQuaCode,dataState,oldDataState,map", description = "用户资质补充表状态更新CODE")
    public void updateUserinfoapplyQuaStateByCode(String tenantCode, String userinfoapplyQuaCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
    
    @ApiMethod(code = "um.userinfoapplyQua.updateUserinfoapplyQua", name = "用户资质补充表修改", paramStr = "umUserinfoapplyQuaDomain", description = "用户资质补充表修改")
    public void updateUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain)throws ApiException;
    
    /**
     * Declares no ApiException, unlike the code-based getter below.
     */
    @ApiMethod(code = "um.userinfoapplyQua.getUserinfoapplyQua", name = "根据ID获取用户资质补充表", paramStr = "userinfoapplyQuaId", description = "根据ID获取用户资质补充表")
    public UmUserinfoapplyQua getUserinfoapplyQua(Integer userinfoapplyQuaId);

    @ApiMethod(code = "um.userinfoapplyQua.deleteUserinfoapplyQua", name = "根据ID删除用户资质补充表", paramStr = "userinfoapplyQuaId", description = "根据ID删除用户资质补充表")
    public void deleteUserinfoapplyQua(Integer userinfoapplyQuaId)throws ApiException ;

    /**
     * Filter and paging settings travel in the untyped map, and results come back wrapped in
     * QueryResult rather than as a bare list.
     */
    @ApiMethod(code = "um.userinfoapplyQua.queryUserinfoapplyQuaPage", name = "用户资质补充表分页查询", paramStr = "map", description = "用户资质补充表分页查询")
    public QueryResult<UmUserinfoapplyQua> queryUserinfoapplyQuaPage(Map<String, Object> map);
    
    @ApiMethod(code = "um.userinfoapplyQua.getUserinfoapplyQuaByCode", name = "根据code获取用户资质补充表", paramStr = "tenantCode,userinfoapplyQuaCode", description = "根据code获取用户资质补充表")
    public UmUserinfoapplyQua getUserinfoapplyQuaByCode(String tenantCode, String userinfoapplyQuaCode)throws ApiException;

    @ApiMethod(code = "um.userinfoapplyQua.deleteUserinfoapplyQuaByCode", name = "根据code删除用户资质补充表", paramStr = "tenantCode,userinfoapplyQuaCode", description = "根据code删除用户资质补充表")
    public void deleteUserinfoapplyQuaByCode(String tenantCode, String userinfoapplyQuaCode)throws ApiException;

    /**
     * Takes userinfoapplyCode, an application code, rather than the record's own
     * userinfoapplyQuaCode that deleteUserinfoapplyQuaByCode uses. Both are String, so the
     * compiler cannot catch a mix-up between the two.
     */
    @ApiMethod(code = "um.userinfoapplyQua.deleteUserinfoapplyQuaByapplyCode", name = "根据code删除用户资质补充表", paramStr = "tenantCode,userinfoapplyCode", description = "根据code删除用户资质补充表")
    public void deleteUserinfoapplyQuaByapplyCode(String tenantCode, String userinfoapplyCode)throws ApiException;
}
