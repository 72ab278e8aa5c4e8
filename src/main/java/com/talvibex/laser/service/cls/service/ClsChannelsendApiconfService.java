/*
 * Declares the remote contract for channel-send API condition records, with the same set of
 * operations as the channel-send API configuration service: single and batch save of
 * ClsChannelsendApiconfDomain objects, data-state change, full update, read, delete and paged
 * query. Writes accept the domain type, while reads return the ClsChannelsendApiconf model, or a
 * QueryResult of it when paging by a parameter map. Each record can be addressed by its Integer ID
 * or by the pair tenantCode and channelsendApiconfCode, and state change, read and delete each
 * exist in both forms. The interface holds no state, so all behaviour, including what the map keys
 * mean, lives in its implementation.
 */
package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsChannelsendApiconfDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id clsChannelsendApiconfService. Each ApiMethod code
 * is cls.channelsendapiconf. plus the exact Java method name, and each paramStr lists the
 * parameters comma-separated in declaration order; for instance,
 * updatechannelsendapiconfStateByCode names tenantCode, ChannelsendApiconfCode, dataState,
 * oldDataState and map for its five parameters. Renaming a method or reordering its parameters
 * therefore needs the matching code or paramStr edited as well, and new codes must not collide
 * with existing ones. Both save methods return a String, and getchannelsendapiconf and
 * querychannelsendapiconfPage are the only methods without a throws ApiException clause.
 */
@ApiService(id = "clsChannelsendApiconfService", name = "API 条件", description = "API 条件服务")
public interface ClsChannelsendApiconfService extends BaseService {


    /**
     * 保存API 条件信息
     *
     * @param clsChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.savechannelsendapiconf", name = "API 条件新增", paramStr = "clsChannelsendApiconfDomain", description = "API 条件新增")
    String savechannelsendapiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain) throws ApiException;

    /**
     * 批量保存API 条件信息
     *
     * @param clsChannelsendApiconfDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.savechannelsendapiconfBatch", name = "API 条件批量新增", paramStr = "clsChannelsendApiconfDomainList", description = "API 条件批量新增")
    String savechannelsendapiconfBatch(List<ClsChannelsendApiconfDomain> clsChannelsendApiconfDomainList) throws ApiException;

    /**
     * 根据ID更新API 条件状态
     *
     * @param channelsendApiconfId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.updatechannelsendapiconfState", name = "API 条件状态更新ID", paramStr = "ChannelsendApiconfId,dataState,oldDataState,map", description = "API 条件状态更新ID")
    void updatechannelsendapiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code更新API 条件状态
     *
     * @param tenantCode 租户
     * @param channelsendApiconfCode 编码
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.updatechannelsendapiconfStateByCode", name = "API 条件状态更新CODE", paramStr = "tenantCode,ChannelsendApiconfCode,dataState,oldDataState,map", description = "API 条件状态更新CODE")
    void updatechannelsendapiconfStateByCode(String tenantCode,String channelsendApiconfCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新API 条件信息
     *
     * @param clsChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.updatechannelsendapiconf", name = "API 条件修改", paramStr = "clsChannelsendApiconfDomain", description = "API 条件修改")
    void updatechannelsendapiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain) throws ApiException;

    /**
     * 根据ID获取API 条件信息
     *
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "cls.channelsendapiconf.getchannelsendapiconf", name = "根据ID获取API 条件", paramStr = "ChannelsendApiconfId", description = "根据ID获取API 条件")
    ClsChannelsendApiconf getchannelsendapiconf(Integer channelsendApiconfId);

    /**
     * 删除API 条件信息
     *
     * @param channelsendApiconfId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.deletechannelsendapiconf", name = "根据ID删除API 条件", paramStr = "ChannelsendApiconfId", description = "根据ID删除API 条件")
    void deletechannelsendapiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 分页获取API 条件信息
     *
     * @param paramMap
     */
    @ApiMethod(code = "cls.channelsendapiconf.querychannelsendapiconfPage", name = "API 条件分页查询", paramStr = "map", description = "API 条件分页查询")
    QueryResult<ClsChannelsendApiconf> querychannelsendapiconfPage(Map<String, Object> paramMap);

    /**
     * 根据code获取API 条件信息
     *
     * @param tenantCode 租户
     * @param channelsendApiconfCode 编码
     */
    @ApiMethod(code = "cls.channelsendapiconf.getchannelsendapiconfByCode", name = "根据code获取API 条件", paramStr = "tenantCode,ChannelsendApiconfCode", description = "根据code获取API 条件")
    ClsChannelsendApiconf getchannelsendapiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;

    /**
     * 根据code删除API 条件信息
     *
     * @param tenantCode 租户
     * @param channelsendApiconfCode 编码
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapiconf.deletechannelsendapiconfByCode", name = "根据code删除API 条件", paramStr = "tenantCode,ChannelsendApiconfCode", description = "根据code删除API 条件")
    void deletechannelsendapiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
}
