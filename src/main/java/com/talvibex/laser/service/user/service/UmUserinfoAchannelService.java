/*
 * Declares the remote contract for user channel-opening records (UmUserinfoAchannel). It covers
 * creation singly or in batch, state changes by id or by tenant code plus record code, updates
 * from a domain object, lookups and deletes by id or code, and a paged query driven by a filter
 * map. The batch save and both state changes return a List of UmUsersend, while the single save
 * returns a String and the update returns nothing, so batch and state callers must handle that
 * list. Both state changes also take an extra map after the new and old state values.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoAchannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoAchannel;
import com.talvibex.laser.service.user.model.UmUsersend;

import java.util.List;
import java.util.Map;

/**
 * Registers the contract under id umUserinfoAchannelService, and every method code below shares
 * the um.userinfoAchannel prefix. Of the reads, getUserinfoAchannel and queryUserinfoAchannelPage
 * declare no ApiException, while getUserinfoAchannelByCode does. Callers of the code lookup must
 * therefore handle a checked error that callers of the id lookup and paged query never see. The
 * explicit public modifiers are implicit in an interface and change nothing.
 */
@ApiService(id="umUserinfoAchannelService",name="用户开通渠道",description="用户开通渠道服务")
public interface UmUserinfoAchannelService extends BaseService {

    /**
     * 用户开通渠道新增
     * @param umUserinfoAchannelDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.saveUserinfoAchannel", name = "用户开通渠道新增", paramStr = "umUserinfoAchannelDomain", description = "用户开通渠道新增")
    public String saveUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain) throws ApiException;

    /**
     * 用户开通渠道批量新增
     * @param umUserinfoAchannelDomainList
     * @return List<UmUsersend>
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.saveUserinfoAchannelBatch", name = "用户开通渠道批量新增", paramStr = "umUserinfoAchannelDomainList", description = "用户开通渠道批量新增")
    public List<UmUsersend> saveUserinfoAchannelBatch(List<UmUserinfoAchannelDomain> umUserinfoAchannelDomainList) throws ApiException;


    /**
     * 用户开通渠道状态更新ID
     * @param userinfoAchannelId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return List<UmUsersend>
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.updateUserinfoAchannelState", name = "用户开通渠道状态更新ID", paramStr = "userinfoAchannelId,dataState,oldDataState,map", description = "用户开通渠道状态更新ID")
    public List<UmUsersend> updateUserinfoAchannelState(Integer userinfoAchannelId,Integer dataState,Integer oldDataState,Map<String,Object> map)
            throws ApiException;

    /**
     * 用户开通渠道状态更新CODE
     * @param tenantCode
     * @param userinfoAchannelCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return List<UmUsersend>
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.updateUserinfoAchannelStateByCode", name = "用户开通渠道状态更新CODE", paramStr = "tenantCode,userinfoAchannelCode,dataState,oldDataState,map", description = "用户开通渠道状态更新CODE")
    public List<UmUsersend> updateUserinfoAchannelStateByCode(String tenantCode, String userinfoAchannelCode,Integer dataState,Integer oldDataState,Map<String,Object> map)
            throws ApiException;

    /**
     * 用户开通渠道修改
     * @param umUserinfoAchannelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.updateUserinfoAchannel", name = "用户开通渠道修改", paramStr = "umUserinfoAchannelDomain", description = "用户开通渠道修改")
    public void updateUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain)
            throws ApiException;

    /**
     * 根据ID获取用户开通渠道
     * @param userinfoAchannelId
     * @return UmUserinfoAchannel
     */
    @ApiMethod(code = "um.userinfoAchannel.getUserinfoAchannel", name = "根据ID获取用户开通渠道", paramStr = "userinfoAchannelId", description = "根据ID获取用户开通渠道")
    public UmUserinfoAchannel getUserinfoAchannel(Integer userinfoAchannelId);

    /**
     * 根据ID删除用户开通渠道
     * @param userinfoAchannelId
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.deleteUserinfoAchannel", name = "根据ID删除用户开通渠道", paramStr = "userinfoAchannelId", description = "根据ID删除用户开通渠道")
    public void deleteUserinfoAchannel(Integer userinfoAchannelId) throws ApiException;

    /**
     * 用户开通渠道分页查询
     * @param map  @return QueryResult<UmUserinfoAchannel>
     */
    @ApiMethod(code = "um.userinfoAchannel.queryUserinfoAchannelPage", name = "用户开通渠道分页查询", paramStr = "map", description = "用户开通渠道分页查询")
    public QueryResult<UmUserinfoAchannel> queryUserinfoAchannelPage(Map<String, Object> map);

    /**
     * 根据CODE获取用户开通渠道
     * @param tenantCode
     * @param userinfoAchannelCode
     * @return UmUserinfoAchannel UmUserinfoAchannel
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.getUserinfoAchannelByCode", name = "根据code获取用户开通渠道", paramStr = "tenantCode,userinfoAchannelCode", description = "根据code获取用户开通渠道")
    public UmUserinfoAchannel getUserinfoAchannelByCode(String tenantCode,String userinfoAchannelCode) throws ApiException;

    /**
     * 根据code删除用户开通渠道
     * @param tenantCode
     * @param userinfoAchannelCode
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoAchannel.deleteUserinfoAchannelByCode", name = "根据code删除用户开通渠道", paramStr = "tenantCode,userinfoAchannelCode", description = "根据code删除用户开通渠道")
    public void deleteUserinfoAchannelByCode(String tenantCode,String userinfoAchannelCode) throws ApiException;

}
