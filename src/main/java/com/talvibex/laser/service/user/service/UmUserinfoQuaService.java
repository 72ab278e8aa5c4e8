/*
 * Declares the remote service contract for user qualification supplementary records, registered
 * under the id umUserinfoQuaService and extending BaseService. Each method's ApiMethod code names
 * it as an endpoint, and its paramStr names its parameters. Records are reached either by an
 * Integer id or by a tenant code paired with a record code. Inserts return a String and most other
 * writes return nothing. Reads return UmUserinfoQua models, UmUserinfoQuaDomain objects, or a
 * paged QueryResult.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;

import java.util.List;
import java.util.Map;

@ApiService(id="umUserinfoQuaService", name="用户资质补充信息", description="用户资质补充信息服务")
public interface UmUserinfoQuaService extends BaseService{

    /**
     * Takes the domain object, not the UmUserinfoQua model that the getters return, so callers
     * build a UmUserinfoQuaDomain in order to write.
     */
    @ApiMethod(code = "um.userinfoQua.saveUserinfoQua", name = "用户资质补充信息新增", paramStr = "umUserinfoQuaDomain", description = "用户资质补充信息新增")
    public String saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain)throws ApiException;


    @ApiMethod(code = "um.userinfoQua.saveUserinfoQuaBatch", name = "用户资质补充信息批量新增", paramStr = "umUserinfoQuaDomainList", description = "用户资质补充信息批量新增")
    public String saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList)throws ApiException;

    /**
     * Has the same list parameter type as saveUserinfoQuaBatch and updateUserinfoQuaBatch, so the
     * compiler cannot tell the three apart; the endpoint code chosen decides which write is
     * requested.
     */
    @ApiMethod(code = "um.userinfoQua.saveOrUpdateUserinfoQuaBatch", name = "用户资质荣誉证书补充信息删除后批量新增", paramStr = "umUserinfoQuaDomainList", description = "用户资质荣誉证书补充信息删除后批量新增")
    public String saveOrUpdateUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList)throws ApiException;





    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaBatch", name = "用户资质补充信息批量更新", paramStr = "umUserinfoQuaDomainList", description = "用户资质补充信息批量更新")
    public String updateUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList)throws ApiException;

    /**
     * Takes the target state before the expected old state; both are Integer, so swapping them
     * still compiles and the mistake only shows at run time.
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaState", name = "用户资质补充信息状态更新ID", paramStr = "userinfoQuaId,dataState,oldDataState", description = "用户资质补充信息状态更新ID")
    public void updateUserinfoQuaState(Integer userinfoQuaId, Integer dataState,Integer oldDataState)throws ApiException;

    /**
     * Unlike updateUserinfoQuaState, the Java signature puts oldDataState before dataState and
     * adds a memo, so a call copied from the sibling method must reorder its arguments.
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaStateById", name = "用户资质补充信息状态更新", paramStr = "userinfoQuaId,dataState,oldDataState,memo", description = "用户资质补充信息状态更新")
    public void updateUserinfoQuaStateById(Integer userinfoQuaId, Integer oldDataState, Integer dataState, String memo)throws ApiException;

    /**
     * Addresses the record by tenantCode plus userinfoQuaCode instead of the Integer id, while
     * keeping the new-then-old state order of updateUserinfoQuaState.
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaStateByCode", name = "用户资质补充信息状态更新CODE", paramStr = "tenantCode,userinfoQuaCode,dataState,oldDataState", description = "用户资质补充信息状态更新CODE")
    public void updateUserinfoQuaStateByCode(String tenantCode, String userinfoQuaCode, Integer dataState,Integer oldDataState)throws ApiException;
    
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQua", name = "用户资质补充信息修改", paramStr = "umUserinfoQuaDomain", description = "用户资质补充信息修改")
    public void updateUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain)throws ApiException;
    
    /**
     * Declares no ApiException, as with the query methods below, so callers get no checked
     * exception to handle here.
     */
    @ApiMethod(code = "um.userinfoQua.getUserinfoQua", name = "根据ID获取用户资质补充信息", paramStr = "userinfoQuaId", description = "根据ID获取用户资质补充信息")
    public UmUserinfoQua getUserinfoQua(Integer userinfoQuaId);

    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQua", name = "根据ID删除用户资质补充信息", paramStr = "userinfoQuaId", description = "根据ID删除用户资质补充信息")
    public void deleteUserinfoQua(Integer userinfoQuaId)throws ApiException ;
    
    /**
     * Selects what to delete by tenant, a key value and the owning userinfoCode rather than by the
     * record's own code.
     */
    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQuaByKey", name = "根据KEY删除用户的补充信息", paramStr = "tenantCode,userinfoQuaKey,userinfoCode", description = "根据KEY删除用户的补充信息")
    public void deleteUserinfoQuaByKey(String tenantCode, String userinfoQuaKey, String userinfoCode)throws ApiException;

    @ApiMethod(code = "um.userinfoQua.queryUserinfoQuaPage", name = "用户资质补充信息分页查询", paramStr = "map", description = "用户资质补充信息分页查询")
    public QueryResult<UmUserinfoQua> queryUserinfoQuaPage(Map<String, Object> map);
    
    @ApiMethod(code = "um.userinfoQua.queryUserinfo", name = "用户资质补充信息查询", paramStr = "map", description = "用户资质补充信息查询")
    public  List<UmUserinfoQua> queryUserinfoQua(Map<String, Object> map);
    
    /**
     * Uses the same kind of map filter as queryUserinfoQua but returns UmUserinfoQuaDomain objects
     * instead of UmUserinfoQua models.
     */
    @ApiMethod(code = "um.userinfoQua.queryUserinfoQuaRe", name = "用户资质补充信息查询", paramStr = "map", description = "用户资质补充信息查询")
    public  List<UmUserinfoQuaDomain> queryUserinfoQuaRe(Map<String, Object> map);
    
    /**
     * Both the lookup and the delete by code below scope the record code with tenantCode, which is
     * passed first.
     */
    @ApiMethod(code = "um.userinfoQua.getUserinfoQuaByCode", name = "根据code获取用户资质补充信息", paramStr = "tenantCode,userinfoQuaCode", description = "根据code获取用户资质补充信息")
    public UmUserinfoQua getUserinfoQuaByCode(String tenantCode, String userinfoQuaCode)throws ApiException;

    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQuaByCode", name = "根据code删除用户资质补充信息", paramStr = "tenantCode,userinfoQuaCode", description = "根据code删除用户资质补充信息")
    public void deleteUserinfoQuaByCode(String tenantCode, String userinfoQuaCode)throws ApiException;

    /**
     * Takes qualityCode between tenantCode and userinfoCode; all three are String, so callers must
     * keep this order themselves.
     */
    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQuaByUserinfoCode", name = "根据userInfocode删除用户资质补充信息", paramStr = "tenantCode,qualityCode,userinfoCode", description = "根据code删除用户资质补充信息")
    public void deleteUserinfoQuaByUserinfoCode(String tenantCode, String qualityCode,String userinfoCode)throws ApiException;

    /**
     * Receives its inputs as an untyped map, so keys and value types are checked only by the
     * implementation, not by the compiler.
     */
    @ApiMethod(code = "um.userinfoQua.updateLevel", name = "用户会员修改", paramStr = "map", description = "用户会员修改")

    public void updateLevel(Map<String, Object> map) throws ApiException;

    /**
     * Returns a plain list with no paging, unlike queryUserinfoQuaPage, which wraps its results in
     * QueryResult.
     */
    @ApiMethod(code = "um.userinfoQua.queryUserinfoQuaList", name = "获取用户补充信息", paramStr = "map", description = "获取用户补充信息")
    public List<UmUserinfoQua> queryUserinfoQuaList(Map<String,Object> map);
}
