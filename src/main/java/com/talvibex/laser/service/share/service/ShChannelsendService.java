/*
 * Declares the remote contract for channel push records, with a parallel set of operations for
 * their backup records. ShChannelsendDomain and ShChannelsendBakDomain go in on writes;
 * ShChannelsend and ShChannelsendBak models or QueryResult pages come out of reads. Both sets
 * offer the same operations: single and batch save returning a String, and a state change by
 * Integer id or by tenant code plus record code, taking new and old dataState and a map. They also
 * offer full update, get, delete and paged query. A final group concerns sending:
 * saveSendShChannelsend returns ShChannelsendList entries, and autoSend takes no input.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShChannelsendBakDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShChannelsendBak;
import com.talvibex.laser.service.share.model.ShChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * Every code here starts with sh.channelsend. and the codes are distinct, but several display
 * names repeat. Each backup method reuses the name of its live counterpart, saveChannelsendsBatch
 * and saveSendShChannelsendBatch share one name, and saveSendShChannelsend shares its name with
 * autoSend. As a result, only the code identifies an operation. paramStr lists parameter names in
 * declaration order in every method, and is empty for autoSend, which has none. The get and
 * paged-query methods for both record kinds, and autoSend, declare no ApiException.
 */
@ApiService(id="shChannelsendService",name="渠道信息推送流水服务",description="渠道信息推送流水服务服务")
public interface ShChannelsendService extends BaseService {

    /**
    * 保存渠道信息推送流水服务信息
    * @param shChannelsendDomain
    * @return
    */
	@ApiMethod(code="sh.channelsend.saveChannelsend",name="渠道信息推送流水服务新增",paramStr="shChannelsendDomain",description="渠道信息推送流水服务新增")
    String saveChannelsend(ShChannelsendDomain shChannelsendDomain) throws ApiException;

    /**
    *
批量保存渠道信息推送流水服务信息
     * @param shChannelsendDomainList
    * @return
    */
    @ApiMethod(code = "sh.channelsend.saveChannelsendBatch", name = "渠道信息推送流水服务批量新增", paramStr = "shChannelsendDomainList", description = "渠道信息推送流水服务批量新增")
    String saveChannelsendBatch(List<ShChannelsendDomain> shChannelsendDomainList) throws ApiException;
    /**
    * 根据Id更新渠道信息推送流水服务信息状态
    * @param channelsendId
     *@param  dataState
     *@param  oldDataState
     *@param  map
    */
    @ApiMethod(code = "sh.channelsend.updateChannelsendState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 批量获取发送数据
     * @param shChannelsendDomainList
     * @return
     */
    @ApiMethod(code = "sh.channelsend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "shChannelsendDomainList", description = "渠道数据发送批量新增")
    List<ShChannelsend> saveChannelsendsBatch(List<ShChannelsendDomain> shChannelsendDomainList) throws ApiException;
    /**
    * 根据Code更新渠道信息推送流水服务信息状态
    * @param tenantCode
     *@param  channelsendCode
     *@param  dataState
     *@param  oldDataState
     *@param  map
    */
    @ApiMethod(code = "sh.channelsend.updateChannelsendStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 根据Id更新渠道信息推送流水服务信息
    * @param  shChannelsendDomain
    */
    @ApiMethod(code = "sh.channelsend.updateChannelsend", name = "渠道信息推送流水服务修改", paramStr = "shChannelsendDomain", description = "渠道信息推送流水服务修改")
    void updateChannelsend(ShChannelsendDomain shChannelsendDomain) throws ApiException;

    /**
    * 根据ID获取渠道信息推送流水服务信息
    * @param channelsendId
    */
    @ApiMethod(code = "sh.channelsend.getChannelsend", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水服务")
    ShChannelsend getChannelsend(Integer channelsendId);

    /**
    * 根据Id删除渠道信息推送流水服务
    * @param  channelsendId
    */
    @ApiMethod(code = "sh.channelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水服务")
    void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
    *
查询渠道信息推送流水服务分页列表
     * @param map
     * @return
    */
    @ApiMethod(code = "sh.channelsend.queryChannelsendPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    QueryResult<ShChannelsend> queryChannelsendPage(Map<String, Object> map);

    /**
    * 根据Code获取渠道信息推送流水服务信息
    * @param tenantCode
    *         租户代码
    * @param channelsendCode
    */
    @ApiMethod(code = "sh.channelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水服务")
    ShChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
    * 根据Code删除渠道信息推送流水服务
    * @param tenantCode
    *         租户代码
    * @param channelsendCode
    */
    @ApiMethod(code = "sh.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;


    /**
    * 保存存储渠道信息推送流水服务信息
    * @param shChannelsendBakDomain
    * @return
    */
	@ApiMethod(code="sh.channelsend.saveChannelsendBak",name="渠道信息推送流水服务新增",paramStr="shChannelsendBakDomain",description="渠道信息推送流水服务新增")
    String saveChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain) throws ApiException;

    /**
    *
批量保存存储渠道信息推送流水服务信息
     * @param shChannelsendBakDomainList
    * @return
    */
    @ApiMethod(code = "sh.channelsend.saveChannelsendBakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "shChannelsendBakDomainList", description = "渠道信息推送流水服务批量新增")
    String saveChannelsendBakBatch(List<ShChannelsendBakDomain> shChannelsendBakDomainList) throws ApiException;
    /**
    * 根据Id更新存储渠道信息推送流水服务信息状态
    * @param channelsendBakId
     *@param  dataState
     *@param  oldDataState
     *@param  map
    */
    @ApiMethod(code = "sh.channelsend.updateChannelsendBakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 根据Code更新存储渠道信息推送流水服务信息状态
    * @param tenantCode
     *@param  channelsendBakCode
     *@param  dataState
     *@param  oldDataState
     *@param  map
    */
    @ApiMethod(code = "sh.channelsend.updateChannelsendBakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 根据Id更新存储渠道信息推送流水服务信息
    * @param  shChannelsendBakDomain
    */
    @ApiMethod(code = "sh.channelsend.updateChannelsendBak", name = "渠道信息推送流水服务修改", paramStr = "shChannelsendBakDomain", description = "渠道信息推送流水服务修改")
    void updateChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain) throws ApiException;

    /**
    * 根据ID获取存储渠道信息推送流水服务信息
    * @param channelsendBakId
    */
    @ApiMethod(code = "sh.channelsend.getChannelsendBak", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水服务")
    ShChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
    * 根据Id删除存储渠道信息推送流水服务
    * @param  channelsendBakId
    */
    @ApiMethod(code = "sh.channelsend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水服务")
    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
    *
查询存储渠道信息推送流水服务分页列表
     * @param map
     * @return
    */
    @ApiMethod(code = "sh.channelsend.queryChannelsendBakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    QueryResult<ShChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
    * 根据Code获取存储渠道信息推送流水服务信息
    * @param tenantCode
    *         租户代码
    * @param channelsendBakCode
    */
    @ApiMethod(code = "sh.channelsend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水服务")
    ShChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
    * 根据Code删除存储渠道信息推送流水服务
    * @param tenantCode
    *         租户代码
    * @param channelsendBakCode
    */
    @ApiMethod(code = "sh.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水服务")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;



    /**
     * Unlike the other writes, this takes a ShChannelsend model rather than a domain object and
     * returns a list of ShChannelsendList. The batch method below has the same parameter and
     * return types as saveChannelsendsBatch: ShChannelsendDomain objects in, ShChannelsend records
     * out. autoSend has neither parameters nor a result, so whatever it processes comes from
     * outside its arguments.
     */
    @ApiMethod(code = "sh.channelsend.saveSendShChannelsend", name = "发送数据", paramStr = "shChannelsend", description = "发送数据")
    List<ShChannelsendList> saveSendShChannelsend(ShChannelsend shChannelsend) throws ApiException;
    /**
     *
     *批量保存渠道数据发送
     * @param shChannelsendDomainList
     * @return
     */
    @ApiMethod(code = "sh.channelsend.saveSendShChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "shChannelsendDomainList", description = "渠道数据发送批量新增")
    List<ShChannelsend> saveSendShChannelsendBatch(List<ShChannelsendDomain> shChannelsendDomainList) throws ApiException;
    /**
     * 数据发送
     */
    @ApiMethod(code = "sh.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();

}
