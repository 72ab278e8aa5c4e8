/*
 * Declares the remote contract for two record kinds, fee settings (MnsMnsfee) and per-channel fee
 * settings (MnsMnsfeeChannel). Each kind gets the same operation set: single and batch save from a
 * domain object, a state change by numeric id or by tenant code plus record code, a full update, a
 * fetch, a delete and a paged query. Domain objects go in and model objects come back. Every
 * method's ApiMethod code uses the mns.MnsMnsfee prefix, so both kinds sit under one service id. A
 * last no-argument operation is declared for loading a cache.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsfeeChannelDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsfeeDomain;
import com.talvibex.laser.service.mns.model.MnsMnsfee;
import com.talvibex.laser.service.mns.model.MnsMnsfeeChannel;

import java.util.List;
import java.util.Map;

/**
 * The fee and fee-channel operations share this one service id, and the interface adds its methods
 * to whatever BaseService declares.
 */
@ApiService(id = "mnsMnsfeeService", name = "消息计费设置", description = "消息计费设置")
public interface MnsMnsfeeService extends BaseService {


    /**
     * The result is a String, not a MnsMnsfee, and paramStr repeats the Java parameter name, as it
     * does for every method here.
     */
    @ApiMethod(code = "mns.MnsMnsfee.saveMnsfee", name = "消息配置新增", paramStr = "mnsMnsfeeDomain", description = "消息配置新增")
    public String saveMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain) throws ApiException;

    /**
     * Takes a list of the same domain type as the single save and also answers with one String,
     * not one per element.
     */
    @ApiMethod(code = "mns.MnsMnsfee.saveMnsfeeBatch", name = "消息配置批量新增", paramStr = "mnsMnsfeeDomainList", description = "消息配置批量新增")
    public String saveMnsfeeBatch(List<MnsMnsfeeDomain> mnsMnsfeeDomainList) throws ApiException;

    /**
     * 消息配置状态更新ID
     */
    @ApiMethod(code = "mns.MnsMnsfee.updateMnsfeeState", name = "消息配置状态更新ID", paramStr = "mnsMnsfeeId,dataState,oldDataState,map", description = "消息配置状态更新ID")
    public void updateMnsfeeState(Integer mnsMnsfeeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 消息配置状态更新CODE
     */
    @ApiMethod(code = "mns.MnsMnsfee.updateMnsfeeStateByCode", name = "消息配置状态更新CODE", paramStr = "tenantCode,mnsMnsfeeCode,dataState,oldDataState,map", description = "消息配置状态更新CODE")
    public void updateMnsfeeStateByCode(String tenantCode, String mnsMnsfeeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * No separate id or code argument is passed, so any key for the record to change has to travel
     * inside the domain object.
     */
    @ApiMethod(code = "mns.MnsMnsfee.updateMnsfee", name = "消息配置修改", paramStr = "mnsMnsfeeDomain", description = "消息配置修改")
    public void updateMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain) throws ApiException;

    /**
     * Unlike the code-based lookup, this id lookup and the paged query declare no ApiException, so
     * callers need no checked handling for them.
     */
    @ApiMethod(code = "mns.MnsMnsfee.getMnsfee", name = "根据ID获取消息配置", paramStr = "mnsMnsfeeId", description = "根据ID获取消息配置")
    public MnsMnsfee getMnsfee(Integer mnsMnsfeeId);

    /**
     * The id alone selects the record here, while the code-keyed delete below also needs the
     * tenant code.
     */
    @ApiMethod(code = "mns.MnsMnsfee.deleteMnsfee", name = "根据ID删除消息配置", paramStr = "mnsMnsfeeId", description = "根据ID删除消息配置")
    public void deleteMnsfee(Integer mnsMnsfeeId) throws ApiException;

    /**
     * Filters and paging options travel in an untyped String-keyed map, and the page comes back as
     * a QueryResult of the model class MnsMnsfee.
     */
    @ApiMethod(code = "mns.MnsMnsfee.queryMnsfeePage", name = "消息配置分页查询", paramStr = "map", description = "消息配置分页查询")
    public QueryResult<MnsMnsfee> queryMnsfeePage(Map<String, Object> map);

    /**
     * Keyed on the pair tenantCode then mnsMnsfeeCode, the same order paramStr lists.
     */
    @ApiMethod(code = "mns.MnsMnsfee.getMnsfeeByCode", name = "根据code获取消息配置", paramStr = "tenantCode,mnsMnsfeeCode", description = "根据code获取消息配置")
    public MnsMnsfee getMnsfeeByCode(String tenantCode, String mnsMnsfeeCode) throws ApiException;

    /**
     * Uses the same tenantCode-then-code key as getMnsfeeByCode.
     */
    @ApiMethod(code = "mns.MnsMnsfee.deleteMnsfeeByCode", name = "根据code删除消息配置", paramStr = "tenantCode,mnsMnsfeeCode", description = "根据code删除消息配置")
    public void deleteMnsfeeByCode(String tenantCode, String mnsMnsfeeCode) throws ApiException;


    /**
     * From here the operation set repeats for MnsMnsfeeChannel, but codes keep the mns.MnsMnsfee
     * prefix and display names repeat those of the fee methods, so the code string and signature
     * are what tell a channel call apart.
     */
    @ApiMethod(code = "mns.MnsMnsfee.saveMnsfeeChannel", name = "消息配置新增", paramStr = "mnsMnsfeeChannelDomain", description = "消息配置新增")
    public String saveMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain) throws ApiException;

    /**
     * Takes a list of channel domains and returns one String for the whole list.
     */
    @ApiMethod(code = "mns.MnsMnsfee.saveMnsfeeChannelBatch", name = "消息配置批量新增", paramStr = "mnsMnsfeeChannelDomainList", description = "消息配置批量新增")
    public String saveMnsfeeChannelBatch(List<MnsMnsfeeChannelDomain> mnsMnsfeeChannelDomainList) throws ApiException;

    /**
     * 消息配置状态更新ID
     */
    @ApiMethod(code = "mns.MnsMnsfee.updateMnsfeeChannelState", name = "消息配置状态更新ID", paramStr = "mnsMnsfeeChannelId,dataState,oldDataState,map", description = "消息配置状态更新ID")
    public void updateMnsfeeChannelState(Integer mnsMnsfeeChannelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 消息配置状态更新CODE
     */
    @ApiMethod(code = "mns.MnsMnsfee.updateMnsfeeChannelStateByCode", name = "消息配置状态更新CODE", paramStr = "tenantCode,mnsMnsfeeChannelCode,dataState,oldDataState,map", description = "消息配置状态更新CODE")
    public void updateMnsfeeChannelStateByCode(String tenantCode, String mnsMnsfeeChannelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * As with the fee update, any key for the channel record must come inside the domain object.
     */
    @ApiMethod(code = "mns.MnsMnsfee.updateMnsfeeChannel", name = "消息配置修改", paramStr = "mnsMnsfeeChannelDomain", description = "消息配置修改")
    public void updateMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain) throws ApiException;

    /**
     * Declares no checked exception, like the fee lookup by id.
     */
    @ApiMethod(code = "mns.MnsMnsfee.getMnsfeeChannel", name = "根据ID获取消息配置", paramStr = "mnsMnsfeeChannelId", description = "根据ID获取消息配置")
    public MnsMnsfeeChannel getMnsfeeChannel(Integer mnsMnsfeeChannelId);

    /**
     * Deletes by numeric channel id, with no tenant code involved.
     */
    @ApiMethod(code = "mns.MnsMnsfee.deleteMnsfeeChannel", name = "根据ID删除消息配置", paramStr = "mnsMnsfeeChannelId", description = "根据ID删除消息配置")
    public void deleteMnsfeeChannel(Integer mnsMnsfeeChannelId) throws ApiException;

    /**
     * Same untyped map convention as queryMnsfeePage, with results typed to MnsMnsfeeChannel.
     */
    @ApiMethod(code = "mns.MnsMnsfee.queryMnsfeeChannelPage", name = "消息配置分页查询", paramStr = "map", description = "消息配置分页查询")
    public QueryResult<MnsMnsfeeChannel> queryMnsfeeChannelPage(Map<String, Object> map);

    /**
     * Keyed on tenantCode then mnsMnsfeeChannelCode.
     */
    @ApiMethod(code = "mns.MnsMnsfee.getMnsfeeChannelByCode", name = "根据code获取消息配置", paramStr = "tenantCode,mnsMnsfeeChannelCode", description = "根据code获取消息配置")
    public MnsMnsfeeChannel getMnsfeeChannelByCode(String tenantCode, String mnsMnsfeeChannelCode) throws ApiException;

    /**
     * Uses the same two-part key as getMnsfeeChannelByCode.
     */
    @ApiMethod(code = "mns.MnsMnsfee.deleteMnsfeeChannelByCode", name = "根据code删除消息配置", paramStr = "tenantCode,mnsMnsfeeChannelCode", description = "根据code删除消息配置")
    public void deleteMnsfeeChannelByCode(String tenantCode, String mnsMnsfeeChannelCode) throws ApiException;
    /**
     * Takes no arguments, hence the empty paramStr, and returns void, so callers get no data back
     * from it directly.
     */
    @ApiMethod(code = "mns.MnsMnsfee.queryMnsfeeCache", name = "加载CACHE", paramStr = "", description = "加载CACHE")
    public  void queryMnsfeeCache();

}
