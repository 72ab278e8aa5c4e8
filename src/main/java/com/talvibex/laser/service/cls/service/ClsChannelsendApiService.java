/*
 * Declares the remote contract for managing channel-send API configuration records: saving one or
 * a list of ClsChannelsendApiDomain objects, changing a record's data state, updating, reading,
 * deleting and paging. Writes take the domain type, while reads return the ClsChannelsendApi
 * model, either singly or wrapped in a QueryResult for the page query, which is driven by a
 * free-form parameter map. A record is reached either by its Integer ID or by a tenantCode paired
 * with a code string, and each of the three ID-based operations (state change, read, delete) has a
 * by-code counterpart. Nothing here holds state or logic; behaviour comes from whatever class
 * implements the interface.
 */
package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsChannelsendApiDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendApi;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id clsChannelsendApiService. Every method below
 * carries an ApiMethod code made of cls.channelsendapi. followed by the Java method name, and a
 * paramStr with one comma-separated name per parameter in declaration order; for example,
 * updatechannelsendapiState lists four names for its four parameters, with map standing for
 * paramMap. When adding or changing a method, keep its code unique and its paramStr in step with
 * the parameter list. Both save methods return a String, the state updates take a new dataState
 * alongside oldDataState, and only getchannelsendapi and querychannelsendapiPage declare no
 * ApiException.
 */
@ApiService(id = "clsChannelsendApiService", name = "用户信息推送API配置", description = "用户信息推送API配置服务")
public interface ClsChannelsendApiService extends BaseService {


    /**
     * 保存用户信息推送API配置信息
     *
     * @param clsChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.savechannelsendapi", name = "用户信息推送API配置新增", paramStr = "clsChannelsendApiDomain", description = "用户信息推送API配置新增")
    String savechannelsendapi(ClsChannelsendApiDomain clsChannelsendApiDomain) throws ApiException;

    /**
     * 批量保存用户信息推送API配置信息
     *
     * @param clsChannelsendapiDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.savechannelsendapiBatch", name = "用户信息推送API配置批量新增", paramStr = "clsChannelsendApiDomainList", description = "用户信息推送API配置批量新增")
    String savechannelsendapiBatch(List<ClsChannelsendApiDomain> clsChannelsendapiDomainList) throws ApiException;

    /**
     * 根据ID更新用户信息推送API配置状态
     *
     * @param channelsendapiId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.updatechannelsendapiState", name = "用户信息推送API配置状态更新ID", paramStr = "ChannelsendapiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
    void updatechannelsendapiState(Integer channelsendapiId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code更新用户信息推送API配置状态
     *
     * @param tenantCode 租户
     * @param channelsendapiCode 编号
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.updatechannelsendapiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,ChannelsendapiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
    void updatechannelsendapiStateByCode(String tenantCode,String channelsendapiCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新用户信息推送API配置信息
     *
     * @param clsChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.updatechannelsendapi", name = "用户信息推送API配置修改", paramStr = "clsChannelsendApiDomain", description = "用户信息推送API配置修改")
    void updatechannelsendapi(ClsChannelsendApiDomain clsChannelsendApiDomain) throws ApiException;

    /**
     * 根据ID获取用户信息推送API配置信息
     *
     * @param channelsendapiId
     */
    @ApiMethod(code = "cls.channelsendapi.getchannelsendapi", name = "根据ID获取用户信息推送API配置", paramStr = "ChannelsendapiId", description = "根据ID获取用户信息推送API配置")
    ClsChannelsendApi getchannelsendapi(Integer channelsendapiId);

    /**
     * 删除用户信息推送API配置信息
     *
     * @param channelsendapiId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.deletechannelsendapi", name = "根据ID删除用户信息推送API配置", paramStr = "ChannelsendapiId", description = "根据ID删除用户信息推送API配置")
    void deletechannelsendapi(Integer channelsendapiId) throws ApiException;

    /**
     * 分页获取用户信息推送API配置信息
     *
     * @param paramMap
     */
    @ApiMethod(code = "cls.channelsendapi.querychannelsendapiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
    QueryResult<ClsChannelsendApi> querychannelsendapiPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户信息推送API配置信息
     *
     * @param tenantCode 租户
     * @param channelsendapiCode 编号
     */
    @ApiMethod(code = "cls.channelsendapi.getchannelsendapiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,ChannelsendapiCode", description = "根据code获取用户信息推送API配置")
    ClsChannelsendApi getchannelsendapiByCode(String tenantCode,String channelsendapiCode) throws ApiException;

    /**
     * 根据code删除用户信息推送API配置信息
     *
     * @param tenantCode 租户
     * @param channelsendapiCode 编号
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendapi.deletechannelsendapiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,ChannelsendapiCode", description = "根据code删除用户信息推送API配置")
    void deletechannelsendapiByCode(String tenantCode,String channelsendapiCode) throws ApiException;
}
