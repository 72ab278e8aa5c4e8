/*
 * Declares the remote contract for channel push detail records (渠道信息推送流水明细), the SpChannelsendlist
 * rows that SpChannelsendService.saveSendspChannelsend returns. Each method is tagged with an
 * @ApiMethod code under the sp.spChannelsendlist prefix, and its paramStr lists its parameter
 * names in order. A row is reached either by an Integer id or by tenantCode plus
 * channelsendlistCode. Writes take SpChannelsendlistDomain and reads return the model. As in the
 * channel push service, batch save returns a List of saved models, whereas the BAK service's batch
 * save returns a String. State changes pass both dataState and oldDataState with an extension map,
 * and paging takes a free-form query map.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水明细服务接口
 *
 */
@ApiService(id = "spChannelsendlistService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface SpChannelsendlistService extends BaseService {

    /**
     * 渠道信息推送流水明细新增
     *
     * @param spChannelsendlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.saveChannelsendlist", name = "渠道信息推送流水明细新增", paramStr = "spChannelsendlistDomain", description = "渠道信息推送流水明细新增")
    String saveChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain) throws ApiException;

    /**
     * 渠道信息推送流水明细批量新增
     *
     * @param spChannelsendlistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.saveChannelsendlistBatch", name = "渠道信息推送流水明细批量新增", paramStr = "spChannelsendlistDomainList", description = "渠道信息推送流水明细批量新增")
    List<SpChannelsendlist> saveChannelsendlistBatch(List<SpChannelsendlistDomain> spChannelsendlistDomainList) throws ApiException;

    /**
     * 渠道信息推送流水明细状态更新ID
    *
     *
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param map        扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.updateChannelsendlistState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道信息推送流水明细状态更新CODE
    *
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map        扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.updateChannelsendlistStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道信息推送流水明细修改
     *
     * @param spChannelsendlistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.updateChannelsendlist", name = "渠道信息推送流水明细修改", paramStr = "spChannelsendlistDomain", description = "渠道信息推送流水明细修改")
    void updateChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取渠道信息推送流水明细
    
     *
     * @param channelsendlistId
     * @return SpChannelsendlist
     */
    @ApiMethod(code = "sp.spChannelsendlist.getChannelsendlist", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
    SpChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * 根据ID删除渠道信息推送流水明细
     *
     * @param channelsendlistId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.deleteChannelsendlist", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
    void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 渠道信息推送流水明细分页查询
     *
     * @param map
     * @return QueryResult<SpChannelsendlist>
     */
    @ApiMethod(code = "sp.spChannelsendlist.queryChannelsendlistPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    QueryResult<SpChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取渠道信息推送流水明细
    	 * @param tenantCode
     * @param channelsendlistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.getChannelsendlistByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    SpChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;
    /**
     * 根据code删除渠道信息推送流水明细
    	 * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;
    
    /**
     * This is the only method in the interface whose argument is the SpChannelsendlist model
     * rather than SpChannelsendlistDomain. A caller can therefore pass a detail row straight from
     * getChannelsendlist, getChannelsendlistByCode or SpChannelsendService.saveSendspChannelsend
     * without first building a domain object. It returns a String and declares ApiException, and
     * its paramStr, spChannelsendlist, matches its single parameter name. Its display name, 推送数据,
     * differs from the 发送数据 used by the two send methods of SpChannelsendService.
     */
    @ApiMethod(code = "sp.spChannelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "spChannelsendlist", description = "推送数据")
    String saveApiSendChannelsendlist(SpChannelsendlist spChannelsendlist)
            throws ApiException;

}
