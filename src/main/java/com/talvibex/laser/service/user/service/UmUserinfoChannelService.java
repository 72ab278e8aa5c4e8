/*
 * Declares the remote contract for user channel supplementary records (UmUserinfoChannel). It
 * covers creation singly or in batch, state changes by id or by tenant code plus record code,
 * updates, lookups and deletes by id or code, a list lookup by tenant and userinfo code,
 * map-driven queries and map-driven bulk edits. The batch save returns a List of UmUsersend while
 * both state changes return nothing. This differs from the channel-opening contract, whose state
 * changes also return that list. Method codes here use the um.umUserinfoChannel prefix. Edits that
 * take a raw map leave the accepted keys to the implementation.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUsersend;

import java.util.List;
import java.util.Map;

/**
 * 用户所属渠道补充信息服务接口
 *
 */
@ApiService(id = "umUserinfoChannelService", name = "用户渠道补充信息", description = "用户渠道补充信息服务")
public interface UmUserinfoChannelService extends BaseService {
    /**
     * 用户所属渠道补充信息新增
     *
     * @param umUserinfoChannelDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.saveUserinfoChannel", name = "用户渠道补充信息新增", paramStr = "umUserinfoChannelDomain", description = "用户渠道补充信息新增")
    String saveUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) throws ApiException;

    /**
     * 用户所属渠道补充信息批量新增
     *
     * @param umUserinfoChannelDomainList
     * @return List<UmUsersend>
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.saveUserinfoChannelBatch", name = "用户渠道补充信息批量新增", paramStr = "umUserinfoChannelDomainList", description = "用户渠道补充信息批量新增")
    List<UmUsersend> saveUserinfoChannelBatch(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) throws ApiException;

    /**
     * 用户所属渠道补充信息状态更新ID
     *
     * @param userinfoChannelId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.updateUserinfoChannelState", name = "用户渠道补充信息状态更新ID", paramStr = "userinfoChannelId,dataState,oldDataState,map", description = "用户渠道补充信息状态更新ID")
    void updateUserinfoChannelState(Integer userinfoChannelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户所属渠道补充信息状态更新CODE
     *
     * @param tenantCode
     * @param userinfoChannelCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.updateUserinfoChannelStateByCode", name = "用户渠道补充信息状态更新CODE", paramStr = "tenantCode,userinfoChannelCode,dataState,oldDataState,map", description = "用户渠道补充信息状态更新CODE")
    void updateUserinfoChannelStateByCode(String tenantCode, String userinfoChannelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户所属渠道补充信息修改
     *
     * @param umUserinfoChannelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.updateUserinfoChannel", name = "用户渠道补充信息修改", paramStr = "umUserinfoChannelDomain", description = "用户渠道补充信息修改")
    void updateUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) throws ApiException;

    /**
     * 根据ID获取用户所属渠道补充信息
     *
     * @param userinfoChannelId
     * @return UmUserinfoChannel
     */
    @ApiMethod(code = "um.umUserinfoChannel.getUserinfoChannel", name = "根据ID获取用户渠道补充信息", paramStr = "userinfoChannelId", description = "根据ID获取用户渠道补充信息")
    UmUserinfoChannel getUserinfoChannel(Integer userinfoChannelId);

    /**
     * 根据ID删除用户所属渠道补充信息
     *
     * @param userinfoChannelId
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.deleteUserinfoChannel", name = "根据ID删除用户渠道补充信息", paramStr = "userinfoChannelId", description = "根据ID删除用户渠道补充信息")
    void deleteUserinfoChannel(Integer userinfoChannelId) throws ApiException;

    /**
     * 用户所属渠道补充信息分页查询
     *
     * @param map @return QueryResult<UmUserinfoChannel>
     */
    @ApiMethod(code = "um.umUserinfoChannel.queryUserinfoChannelPage", name = "用户渠道补充信息分页查询", paramStr = "map", description = "用户渠道补充信息分页查询")
    QueryResult<UmUserinfoChannel> queryUserinfoChannelPage(Map<String, Object> map);

    /**
     * 根据CODE获取用户所属渠道补充信息
     *
     * @param tenantCode
     * @param userinfoChannelCode
     * @return UmUserinfoChannel
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.getUserinfoChannelByCode", name = "根据code获取用户渠道补充信息", paramStr = "tenantCode,userinfoChannelCode", description = "根据code获取用户渠道补充信息")
    UmUserinfoChannel getUserinfoChannelByCode(String tenantCode, String userinfoChannelCode) throws ApiException;

    /**
     * 根据code删除用户所属渠道补充信息
     *
     * @param tenantCode
     * @param userinfoChannelCode
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.deleteUserinfoChannelByCode", name = "根据code删除用户渠道补充信息", paramStr = "tenantCode,userinfoChannelCode", description = "根据code删除用户渠道补充信息")
    void deleteUserinfoChannelByCode(String tenantCode, String userinfoChannelCode) throws ApiException;

    /**
     * 根据userInfoCode获取用户所属渠道补充信息
     *
     * @param tenantCode
     * @param userinfoCode
     * @return List<UmUserinfoChannel>
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.getUserinfoChannelListByInfoCode", name = "根据userInfoCode获取用户渠道补充信息", paramStr = "tenantCode,userinfoCode", description = "根据userInfoCode获取用户渠道补充信息")
    List<UmUserinfoChannel> getUserinfoChannelListByInfoCode(String tenantCode, String userinfoCode) throws ApiException;

    /**
     * 批量修改多门店多渠道营停业时间
     *
     * @param param
     * @throws ApiException
     */
    @ApiMethod(code = "um.umUserinfoChannel.updateChannelTimeBatch", name = "批量修改多门店多渠道营停业时间", paramStr = "map", description = "批量修改多门店多渠道营停业时间")
    void updateChannelTimeBatch(Map<String, Object> param) throws ApiException;

    /**
     * Accepts one loose map rather than a domain object, as updateChannelTimeBatch does, so the
     * keys it reads and the values it writes are fixed by the implementation, not by this
     * signature. It returns nothing, so callers learn of success only by the absence of an
     * ApiException.
     */
    @ApiMethod(code = "um.umUserinfoChannel.updateUserinfoChannelValueByKey", name = "修改key对应的value值", paramStr = "map", description = "修改key对应的value值")
    void updateUserinfoChannelValueByKey(Map<String, Object> param) throws ApiException;

    /**
     * Returns models matching a filter map, unlike getUserinfoChannelListByInfoCode, which narrows
     * by explicit tenantCode and userinfoCode and declares ApiException. This one declares none,
     * so its failures reach callers only as unchecked exceptions. The public modifier is implicit
     * in an interface and changes nothing.
     */
    @ApiMethod(code = "um.umUserinfoChannel.queryUserinfoChannelList", name = "获取用户渠道补充信息", paramStr = "map", description = "获取用户渠道补充信息")
    public List<UmUserinfoChannel> queryUserinfoChannelList(Map<String, Object> map);

    /**
     * Takes no arguments and returns nothing, so a caller observes none of its work directly. With
     * no ApiException declared, a failure can only surface as an unchecked exception.
     */
    @ApiMethod(code = "um.umUserinfoChannel.queryUserinfoChannelCache", name = "加载缓存", paramStr = "", description = "加载缓存")
    void queryUserinfoChannelCache();
}
