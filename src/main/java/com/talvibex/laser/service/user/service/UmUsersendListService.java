/*
 * Declares the remote API for user-info push log entries. Each method is published through the
 * ApiService and ApiMethod annotations under an um.usersendlist code, and its paramStr lists the
 * parameter names in call order. Two record families, UmUsersendList and UmUsersendListbak, get
 * the same set of operations: single and batch save, state change by numeric ID or by tenant code
 * plus record code, full update, lookup, delete, and paged query driven by a criteria map. State
 * changes carry both a new dataState and an oldDataState. Two further methods add a model-based
 * save that returns a boolean and a load operation with no parameters.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUsersendListDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListbakDomain;
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.model.UmUsersendListbak;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id umUsersendListService. Because it extends BaseService,
 * implementations must also satisfy whatever BaseService declares.
 */
@ApiService(id="umUsersendListService",name="用户信息推送流水明细",description="用户信息推送流水明细服务")
public interface UmUsersendListService extends BaseService{
    
    
    /**
     * 保存用户信息推送流水明细信息
     * @param umUsersendListDomain
     * @return
     */
    @ApiMethod(code = "um.usersendlist.saveUsersendList", name = "用户信息推送流水明细新增", paramStr = "umUsersendListDomain", description = "用户信息推送流水明细新增")
    String saveUsersendList(UmUsersendListDomain umUsersendListDomain) throws ApiException;
    /**
     * 保存用户信息推送流水明细批量信息
     * @param umUsersendListDomainList
     * @return
     */
    @ApiMethod(code = "um.usersendlist.saveUsersendListBatch", name = "用户信息推送流水明细批量新增", paramStr = "umUsersendListDomainList", description = "用户信息推送流水明细批量新增")
    String saveUsersendListBatch(List<UmUsersendListDomain> umUsersendListDomainList) throws ApiException;
    /**
     * 保存用户信息推送流水明细批量信息
     * @param umUsersendListDomainList
     * @return
     */
    @ApiMethod(code = "um.usersendlist.saveUsersendListBatchReModel", name = "用户信息推送流水明细批量新增", paramStr = "umUsersendListDomainList", description = "用户信息推送流水明细批量新增")
    List<UmUsersendList> saveUsersendListBatchReModel(List<UmUsersendListDomain> umUsersendListDomainList) throws ApiException;

    /**
	* 更新用户信息推送流水明细状态
	* @param usersendlistId 主键ID
	* @param dataState 状态
	* @param oldDataState 原状态
	* @param map 其它信息
	*/
    @ApiMethod(code = "um.usersendlist.updateUsersendListState", name = "用户信息推送流水明细状态更新ID", paramStr = "usersendlistId,dataState,oldDataState,map", description = "用户信息推送流水明细状态更新ID")
    void updateUsersendListState(Integer usersendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
   
    /**
	* 更新用户信息推送流水明细状态
	* @param tenantCode 租户码
	* @param usersendlistCode 编码
	* @param dataState 状态
	* @param oldDataState 原状态
	* @param map 其它信息
	*/
    @ApiMethod(code = "um.usersendlist.updateUsersendListStateByCode", name = "用户信息推送流水明细状态更新CODE", paramStr = "tenantCode,usersendlistCode,dataState,oldDataState,map", description = "用户信息推送流水明细状态更新CODE")
    void updateUsersendListStateByCode(String tenantCode, String usersendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * The only input is the whole domain object, so the record to change can only be identified
     * from fields it carries. Failure is reported only through ApiException.
     */
    @ApiMethod(code = "um.usersendlist.updateUsersendList", name = "用户信息推送流水明细修改", paramStr = "umUsersendListDomain", description = "用户信息推送流水明细修改")
    void updateUsersendList(UmUsersendListDomain umUsersendListDomain) throws ApiException;
      
    /**
     * Unlike the save, update and delete methods, this lookup declares no ApiException. paramStr
     * repeats the parameter name, so renaming one means renaming the other to keep them matched.
     */
    @ApiMethod(code = "um.usersendlist.getUsersendList", name = "根据ID获取用户信息推送流水明细", paramStr = "usersendlistId", description = "根据ID获取用户信息推送流水明细")
    UmUsersendList getUsersendList(Integer usersendlistId);

    /**
     * Deletes by numeric primary key, the same key that getUsersendList and
     * updateUsersendListState take.
     */
    @ApiMethod(code = "um.usersendlist.deleteUsersendList", name = "根据ID删除用户信息推送流水明细", paramStr = "usersendlistId", description = "根据ID删除用户信息推送流水明细")
    void deleteUsersendList(Integer usersendlistId) throws ApiException;

    /**
     * Paging and filter criteria arrive only as an untyped map, so the accepted keys are set by
     * the implementation. The rows come back wrapped in QueryResult rather than as a plain list.
     */
    @ApiMethod(code = "um.usersendlist.queryUsersendListPage", name = "用户信息推送流水明细分页查询", paramStr = "map", description = "用户信息推送流水明细分页查询")
    QueryResult<UmUsersendList> queryUsersendListPage(Map<String, Object> map);

    /**
     * A record code is looked up together with tenantCode, so the same code can only be resolved
     * within one tenant. paramStr gives tenantCode first, matching the argument order.
     */
    @ApiMethod(code = "um.usersendlist.getUsersendListByCode", name = "根据code获取用户信息推送流水明细", paramStr = "tenantCode,usersendlistCode", description = "根据code获取用户信息推送流水明细")
    UmUsersendList getUsersendListByCode(String tenantCode, String usersendlistCode) throws ApiException;

    /**
     * Takes the same tenantCode and usersendlistCode pair as getUsersendListByCode, so both must
     * be supplied to identify the record.
     */
    @ApiMethod(code = "um.usersendlist.deleteUsersendListByCode", name = "根据code删除用户信息推送流水明细", paramStr = "tenantCode,usersendlistCode", description = "根据code删除用户信息推送流水明细")
    void deleteUsersendListByCode(String tenantCode, String usersendlistCode) throws ApiException;

    /**
     * 保存用户信息推送流水明细信息
     * @param umUsersendListbakDomain
     * @return
     */
    @ApiMethod(code = "um.usersendlist.saveUsersendListbak", name = "用户信息推送流水明细新增", paramStr = "umUsersendListbakDomain", description = "用户信息推送流水明细新增")
    String saveUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) throws ApiException;
    /**
     * 保存用户信息推送流水明细批量信息
     * @param umUsersendListbakDomainList
     * @return
     */
    @ApiMethod(code = "um.usersendlist.saveUsersendListbakBatch", name = "用户信息推送流水明细批量新增", paramStr = "umUsersendListbakDomainList", description = "用户信息推送流水明细批量新增")
    String saveUsersendListbakBatch(List<UmUsersendListbakDomain> umUsersendListbakDomainList) throws ApiException;

    /**
	* 更新用户信息推送流水明细状态
	* @param usersendListbakId 主键ID
	* @param dataState 状态
	* @param oldDataState 原状态
	* @param map 其它信息
	*/
    @ApiMethod(code = "um.usersendlist.updateUsersendListbakState", name = "用户信息推送流水明细状态更新ID", paramStr = "usersendListbakId,dataState,oldDataState,map", description = "用户信息推送流水明细状态更新ID")
    void updateUsersendListbakState(Integer usersendListbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
   
    /**
	* 更新用户信息推送流水明细状态
	* @param tenantCode 租户码
	* @param usersendListbakCode 编码
	* @param dataState 状态
	* @param oldDataState 原状态
	* @param map 其它信息
	*/
    @ApiMethod(code = "um.usersendlist.updateUsersendListbakStateByCode", name = "用户信息推送流水明细状态更新CODE", paramStr = "tenantCode,usersendListbakCode,dataState,oldDataState,map", description = "用户信息推送流水明细状态更新CODE")
    void updateUsersendListbakStateByCode(String tenantCode, String usersendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * From here on the UmUsersendListbak methods mirror the UmUsersendList ones. Their name and
     * description strings repeat the earlier ones, so only the method code and signature tell the
     * two families apart.
     */
    @ApiMethod(code = "um.usersendlist.updateUsersendListbak", name = "用户信息推送流水明细修改", paramStr = "umUsersendListbakDomain", description = "用户信息推送流水明细修改")
    void updateUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) throws ApiException;
      
    /**
     * As with getUsersendList, the lookup by ID declares no ApiException.
     */
    @ApiMethod(code = "um.usersendlist.getUsersendListbak", name = "根据ID获取用户信息推送流水明细", paramStr = "usersendListbakId", description = "根据ID获取用户信息推送流水明细")
    UmUsersendListbak getUsersendListbak(Integer usersendListbakId);

    @ApiMethod(code = "um.usersendlist.deleteUsersendListbak", name = "根据ID删除用户信息推送流水明细", paramStr = "usersendListbakId", description = "根据ID删除用户信息推送流水明细")
    void deleteUsersendListbak(Integer usersendListbakId) throws ApiException;

    /**
     * Works like queryUsersendListPage, but the QueryResult carries UmUsersendListbak rows.
     */
    @ApiMethod(code = "um.usersendlist.queryUsersendListbakPage", name = "用户信息推送流水明细分页查询", paramStr = "map", description = "用户信息推送流水明细分页查询")
    QueryResult<UmUsersendListbak> queryUsersendListbakPage(Map<String, Object> map);

    /**
     * Resolves a UmUsersendListbak record by the tenantCode and usersendListbakCode pair, in the
     * order paramStr gives.
     */
    @ApiMethod(code = "um.usersendlist.getUsersendListbakByCode", name = "根据code获取用户信息推送流水明细", paramStr = "tenantCode,usersendListbakCode", description = "根据code获取用户信息推送流水明细")
    UmUsersendListbak getUsersendListbakByCode(String tenantCode, String usersendListbakCode) throws ApiException;

    @ApiMethod(code = "um.usersendlist.deleteUsersendListbakByCode", name = "根据code删除用户信息推送流水明细", paramStr = "tenantCode,usersendListbakCode", description = "根据code删除用户信息推送流水明细")
    void deleteUsersendListbakByCode(String tenantCode, String usersendListbakCode) throws ApiException;

    /**
     * Unlike every other save here, this one takes the model type UmUsersendList rather than a
     * domain object. It reports its outcome as a boolean instead of a String or a list.
     */
    @ApiMethod(code = "um.usersendlist.saveApiUsersendList", name = "异步用户信息推送流水新增", paramStr = "umUsersendList", description = "异步用户信息推送流水新增")
	public boolean saveApiUsersendList(UmUsersendList umUsersendList) throws ApiException;

    /**
     * paramStr is empty because the method takes no arguments. It returns nothing and declares no
     * ApiException, so this signature gives the caller no outcome at all.
     */
    @ApiMethod(code = "um.usersendlist.loadUserListSendProcess", name = "加载db", paramStr = "", description = "加载db")
    void loadUserListSendProcess();
    
}
