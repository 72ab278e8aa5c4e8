/*
 * Declares the remotely callable contract for user blacklist records (UmUserinfoblak), following
 * the same shape as the qualification-review service. Single and batch saves, state updates,
 * edits, lookups, deletes and a paged query operate on records keyed either by integer id or by
 * tenantCode plus userinfoblakCode. State updates pass both the new and the old dataState along
 * with a map. The last two methods take no arguments and have an empty paramStr; they cover a
 * scheduled refresh and a load of the blacklist.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoblakDomain;
import com.talvibex.laser.service.user.model.UmUserinfoblak;

import java.util.List;
import java.util.Map;

/**
 * Registered as umUserinfoblakService; every method code below uses the um.userinfoblak prefix, so
 * that prefix plus the method suffix is the string callers invoke.
 */
@ApiService(id = "umUserinfoblakService", name = "用户黑名单", description = "用户黑名单服务")
public interface UmUserinfoblakService extends BaseService {

    /**
     * 新增用户黑名单
     * 
     */
    @ApiMethod(code = "um.userinfoblak.saveUserinfoblak", name = "用户黑名单新增", paramStr = "umUserinfoblakDomain", description = "用户黑名单新增")
    String saveUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain)
            throws ApiException;

    /**
     * 批量新增用户黑名单
     * 
     */
    @ApiMethod(code = "um.userinfoblak.saveUserinfoblakBatch", name = "用户黑名单批量新增", paramStr = "umUserinfoblakDomainList", description = "用户黑名单批量新增")
    String saveUserinfoblakBatch(List<UmUserinfoblakDomain> umUserinfoblakDomainList)
            throws ApiException;

    /**
     * 修改用户黑名单状态
     * 
     */
    @ApiMethod(code = "um.userinfoblak.updateUserinfoblakState", name = "用户黑名单状态更新ID", paramStr = "userinfoblakId,dataState,oldDataState,map", description = "用户黑名单状态更新ID")
    void  updateUserinfoblakState(Integer userinfoblakId ,Integer dataState, Integer oldDataState ,Map<String,Object> paramMap)
            throws ApiException;
    
    /**
     * 修改用户黑名单状态
     * 
     */
    @ApiMethod(code = "um.userinfoblak.updateUserinfoblakStateByCode", name = "用户黑名单状态更新CODE", paramStr = "tenantCode,userinfoblakCode,dataState,oldDataState,map", description = "用户黑名单状态更新CODE")
    void  updateUserinfoblakStateByCode(String tenantCode,String userinfoblakCode,Integer dataState, Integer oldDataState ,Map<String,Object> paramMap)
            throws ApiException;
	
    /**
     * 修改用户黑名单
     * 
     */
    @ApiMethod(code = "um.userinfoblak.updateUserinfoblak", name = "用户黑名单修改", paramStr = "umUserinfoblakDomain", description = "用户黑名单修改")
    void updateUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain)
            throws ApiException;

    /**
     * 根据ID获取
     * 
     */
    @ApiMethod(code = "um.userinfoblak.getUserinfoblak", name = "根据ID获取用户黑名单", paramStr = "userinfoblakId", description = "根据ID获取用户黑名单")
    UmUserinfoblak getUserinfoblak(Integer userinfoblakId);

    /**
     * 根据ID删除
     * 
     */
    @ApiMethod(code = "um.userinfoblak.deleteUserinfoblak", name = "根据ID删除用户黑名单", paramStr = "userinfoblakId", description = "根据ID删除用户黑名单")
    void deleteUserinfoblak(Integer userinfoblakId) throws ApiException;

    /**
     * 分页查询
     * 
     */
    @ApiMethod(code = "um.userinfoblak.queryUserinfoblakPage", name = "用户黑名单分页查询", paramStr = "map", description = "用户黑名单分页查询")
    QueryResult<UmUserinfoblak> queryUserinfoblakPage(Map<String, Object> searchMap);
    
    /**
     * 根据code得到
     * 
     */
    @ApiMethod(code = "um.userinfoblak.getUserinfoblakByCode", name = "根据code获取用户黑名单", paramStr = "tenantCode,userinfoblakCode", description = "根据code获取用户黑名单")
    UmUserinfoblak getUserinfoblakByCode(String tenantCode, String userinfoblakCode)
            throws ApiException;
	/**
	 * 根据code删除
	 */
    @ApiMethod(code = "um.userinfoblak.deleteUserinfoblakByCode", name = "根据code删除用户黑名单", paramStr = "tenantCode,userinfoblakCode", description = "根据code删除用户黑名单")
    void deleteUserinfoblakByCode(String tenantCode, String userinfoblakCode)
			throws ApiException;

    /**
     * Although the name ends in ByCode, it takes no arguments and its paramStr is empty, so
     * nothing selects particular records; its annotation name describes a scheduled refresh of a
     * clearing blacklist. It returns nothing and may fail with ApiException, while
     * queryBlakLoadCache below declares no exception.
     */
    @ApiMethod(code = "um.userinfoblak.saveblakuserByCode", name = "定时刷新清算黑名单", paramStr = "", description = "定时刷新清算黑名单")
    void saveblakuserByCode() throws ApiException;

    /**
     * Reloads the blacklist cache. Takes no parameters. (Its code was the channel service's
     * "dis.channel.queryCompanyLoadCache", which then routed to this loader.)
     */
    @ApiMethod(code = "um.userinfoblak.queryBlakLoadCache", name = "加载黑名单", paramStr = "", description = "加载黑名单")
    void queryBlakLoadCache();
}
