/*
 * Declares the service contract for user push-record (usersend) entries and a parallel set for
 * their backup (usersendBak) entries: single and batch insert, state change, edit, fetch and
 * delete by numeric id or by tenant code plus record code, and paged filter queries. Besides plain
 * storage, saveSendUsersend returns the stored UmUsersend, and saveApiUsersend takes a UmUsersend
 * and returns a list of UmUsersendList. One argument-less call is labelled for loading from the
 * database. The interface extends BaseService and keeps no state of its own.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUsersendBakDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.model.UmUsersendBak;
import com.talvibex.laser.service.user.model.UmUsersendList;

import java.util.List;
import java.util.Map;

/**
 * 用户信息推送流水接口
 *
 */
@ApiService(id = "umUsersendService", name = "用户信息推送流水", description = "用户信息推送流水服务")
public abstract interface UmUsersendService extends BaseService
{

    /**
     * Returns a String rather than the saved entity; use saveSendUsersend below when the
     * UmUsersend object itself is needed.
     */
    @ApiMethod(code = "um.usersend.saveUsersend", name = "用户信息推送流水新增", paramStr = "umUsersendDomain", description = "用户信息推送流水新增")
    public String saveUsersend(UmUsersendDomain umUsersendDomain) throws ApiException;

    @ApiMethod(code = "um.usersend.sendUsersend", name = "异步用户信息推送流水新增", paramStr = "umUsersendDomain", description = "异步用户信息推送流水新增")
    public   UmUsersend saveSendUsersend(UmUsersendDomain umUsersendInputDomain)throws ApiException;

    /**
     * Returns a List<UmUsersend>, whereas the backup batch saveUsersendBakBatch returns a single
     * String.
     */
    @ApiMethod(code = "um.usersend.saveUsersendBatch", name = "用户信息推送流水批量新增", paramStr = "umUsersendDomainList", description = "用户信息推送流水批量新增")
    public List<UmUsersend> saveUsersendBatch(List<UmUsersendDomain> umUsersendDomainList) throws ApiException;

    /**
     * dataState and oldDataState are both Integer, so a call with the two swapped still compiles.
     * Keep the order given in paramStr. The trailing map is passed along with the state change.
     */
    @ApiMethod(code = "um.usersend.updateUsersendState", name = "用户信息推送流水状态更新ID", paramStr = "usersendId,dataState,oldDataState,map", description = "用户信息推送流水状态更新ID")
    public void updateUsersendState(Integer usersendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Makes the same state change, but addresses the record by the pair tenantCode and
     * usersendCode instead of the numeric id. The tenant code comes first.
     */
    @ApiMethod(code = "um.usersend.updateUsersendStateByCode", name = "用户信息推送流水状态更新CODE", paramStr = "tenantCode,usersendCode,dataState,oldDataState,map", description = "用户信息推送流水状态更新CODE")
    public void updateUsersendStateByCode(String tenantCode, String usersendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Edit takes only the domain object, so the record to change must be identified from fields
     * inside it; no separate id argument is passed.
     */
    @ApiMethod(code = "um.usersend.updateUsersend", name = "用户信息推送流水修改", paramStr = "umUsersendDomain", description = "用户信息推送流水修改")
    public void updateUsersend(UmUsersendDomain umUsersendDomain) throws ApiException;

    /**
     * The lookup by numeric id declares no ApiException, while the code-based lookup
     * getUsersendByCode does.
     */
    @ApiMethod(code = "um.usersend.getUsersend", name = "根据ID获取用户信息推送流水", paramStr = "usersendId", description = "根据ID获取用户信息推送流水")
    public UmUsersend getUsersend(Integer usersendId);

    @ApiMethod(code = "um.usersend.deleteUsersend", name = "根据ID删除用户信息推送流水", paramStr = "usersendId", description = "根据ID删除用户信息推送流水")
    public void deleteUsersend(Integer usersendId) throws ApiException;

    /**
     * The interface leaves the keys of the criteria map open. Results come back wrapped in
     * QueryResult.
     */
    @ApiMethod(code = "um.usersend.queryUsersendPage", name = "用户信息推送流水分页查询", paramStr = "map", description = "用户信息推送流水分页查询")
    public QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> paramMap);

    /**
     * The code-based lookup always pairs the usersend code with a tenant code, in the order
     * tenantCode then usersendCode.
     */
    @ApiMethod(code = "um.usersend.getUsersendByCode", name = "根据code获取用户信息推送流水", paramStr = "tenantCode,usersendCode", description = "根据code获取用户信息推送流水")
    public UmUsersend getUsersendByCode(String tenantCode, String usersendCode) throws ApiException;

    @ApiMethod(code = "um.usersend.deleteUsersendByCode", name = "根据code删除用户信息推送流水", paramStr = "tenantCode,usersendCode", description = "根据code删除用户信息推送流水")
    public void deleteUsersendByCode(String tenantCode, String usersendCode) throws ApiException;




    /**
     * From here the methods mirror the usersend set above for UmUsersendBak records, keyed by
     * usersendBakId or by tenantCode plus usersendBakCode. Their annotation names repeat the
     * non-backup labels, so only the code string tells the two sets apart.
     */
    @ApiMethod(code = "um.usersend.saveUsersendBak", name = "用户信息推送流水新增", paramStr = "umUsersendBakDomain", description = "用户信息推送流水新增")
    public String saveUsersendBak(UmUsersendBakDomain umUsersendBakDomain) throws ApiException;

    /**
     * The batch backup insert returns one String for the whole list, not a result per record.
     */
    @ApiMethod(code = "um.usersend.saveUsersendBakBatch", name = "用户信息推送流水批量新增", paramStr = "umUsersendBakDomainList", description = "用户信息推送流水批量新增")
    public String saveUsersendBakBatch(List<UmUsersendBakDomain> umUsersendBakDomainList) throws ApiException;

    /**
     * Same argument-order rule as updateUsersendState: the new dataState comes before
     * oldDataState, and both are Integer.
     */
    @ApiMethod(code = "um.usersend.updateUsersendBakState", name = "用户信息推送流水状态更新ID", paramStr = "usersendBakId,dataState,oldDataState,map", description = "用户信息推送流水状态更新ID")
    public void updateUsersendBakState(Integer usersendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "um.usersend.updateUsersendBakStateByCode", name = "用户信息推送流水状态更新CODE", paramStr = "tenantCode,usersendBakCode,dataState,oldDataState,map", description = "用户信息推送流水状态更新CODE")
    public void updateUsersendBakStateByCode(String tenantCode, String usersendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "um.usersend.updateUsersendBak", name = "用户信息推送流水修改", paramStr = "umUsersendBakDomain", description = "用户信息推送流水修改")
    public void updateUsersendBak(UmUsersendBakDomain umUsersendBakDomain) throws ApiException;

    /**
     * Like getUsersend, the id lookup declares no checked exception.
     */
    @ApiMethod(code = "um.usersend.getUsersendBak", name = "根据ID获取用户信息推送流水", paramStr = "usersendBakId", description = "根据ID获取用户信息推送流水")
    public UmUsersendBak getUsersendBak(Integer usersendBakId);

    @ApiMethod(code = "um.usersend.deleteUsersendBak", name = "根据ID删除用户信息推送流水", paramStr = "usersendBakId", description = "根据ID删除用户信息推送流水")
    public void deleteUsersendBak(Integer usersendBakId) throws ApiException;

    @ApiMethod(code = "um.usersend.queryUsersendBakPage", name = "用户信息推送流水分页查询", paramStr = "map", description = "用户信息推送流水分页查询")
    public QueryResult<UmUsersendBak> queryUsersendBakPage(Map<String, Object> paramMap);

    @ApiMethod(code = "um.usersend.getUsersendBakByCode", name = "根据code获取用户信息推送流水", paramStr = "tenantCode,usersendBakCode", description = "根据code获取用户信息推送流水")
    public UmUsersendBak getUsersendBakByCode(String tenantCode, String usersendBakCode) throws ApiException;

    @ApiMethod(code = "um.usersend.deleteUsersendBakByCode", name = "根据code删除用户信息推送流水", paramStr = "tenantCode,usersendBakCode", description = "根据code删除用户信息推送流水")
    public void deleteUsersendBakByCode(String tenantCode, String usersendBakCode) throws ApiException;


    /**
     * 用户信息推送
     *
     * @param umUsersend
     */
    @ApiMethod(code = "um.usersend.sendUsersend", name = "异步用户信息推送流水新增", paramStr = "umUsersendDomain", description = "异步用户信息推送流水新增")
    public List<UmUsersendList> saveApiUsersend(UmUsersend umUsersend) throws ApiException;

    /**
     * Takes no arguments, returns nothing and declares no ApiException. It is the only method here
     * without an explicit public modifier, which an interface makes implicit anyway.
     */
    @ApiMethod(code = "um.usersend.loadFlowDataProcess", name = "加载db", paramStr = "", description = "加载db")
    void loadUserSendProcess();

}
