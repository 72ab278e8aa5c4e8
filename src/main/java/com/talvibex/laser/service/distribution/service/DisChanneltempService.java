package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChanneltempConfDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempReDomain;
import com.talvibex.laser.service.distribution.model.DisChanneltemp;
import com.talvibex.laser.service.distribution.model.DisChanneltempConf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * dis_channeltemp服务类
 *
 */
@ApiService(id = "disChanneltempService", name = "dis_channeltemp", description = "dis_channeltemp服务")
public interface DisChanneltempService extends BaseService {

    /**
     * 新增dis_channeltemp
     *
     * @param disChanneltempDomain dis_channeltemp域对象
     */
    @ApiMethod(code = "dis.Channeltemp.saveChanneltemp", name = "dis_channeltemp新增", paramStr = "disChanneltempDomain", description = "dis_channeltemp新增")
    String saveChanneltemp(DisChanneltempDomain disChanneltempDomain) throws ApiException;

    /**
     * 批量新增dis_channeltemp
     *
     * @param disChanneltempDomainList dis_channeltemp域对象集合
     */
    @ApiMethod(code = "dis.Channeltemp.saveChanneltempBatch", name = "dis_channeltemp批量新增", paramStr = "disChanneltempDomainList", description = "dis_channeltemp批量新增")
    String saveChanneltempBatch(List<DisChanneltempDomain> disChanneltempDomainList) throws ApiException;

    /**
     * 更新dis_channeltemp
     *
     * @param channeltempId ID
     * @param dataState         状态
     * @param oldDataState      原状态
     * @param paramMap          附加参数集
     */
    @ApiMethod(code = "dis.Channeltemp.updateChanneltempState", name = "dis_channeltemp状态更新ID", paramStr = "channeltempId,dataState,oldDataState,map", description = "dis_channeltemp状态更新ID")
    void updateChanneltempState(Integer channeltempId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code更新dis_channeltemp
     *
     * @param tenantCode             租户
     * @param channeltempCode 编码
     * @param dataState              状态
     * @param oldDataState           原状态
     * @param paramMap               附加参数集
     */
    @ApiMethod(code = "dis.Channeltemp.updateChanneltempStateByCode", name = "dis_channeltemp状态更新CODE", paramStr = "tenantCode,channeltempCode,dataState,oldDataState,map", description = "dis_channeltemp状态更新CODE")
    void updateChanneltempStateByCode(String tenantCode, String channeltempCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改dis_channeltemp
     *
     * @param disChanneltempDomain dis_channeltemp域对象
     */
    @ApiMethod(code = "dis.Channeltemp.updateChanneltemp", name = "dis_channeltemp修改", paramStr = "disChanneltempDomain", description = "dis_channeltemp修改")
    void updateChanneltemp(DisChanneltempDomain disChanneltempDomain) throws ApiException;

    /**
     * 根据ID获取dis_channeltemp
     *
     * @param channeltempId ID
     * @return DisChanneltemp dis_channeltemp
     */
    @ApiMethod(code = "dis.Channeltemp.getChanneltemp", name = "根据ID获取dis_channeltemp", paramStr = "channeltempId", description = "根据ID获取dis_channeltemp")
    DisChanneltemp getChanneltemp(Integer channeltempId);

    /**
     * 根据ID删除dis_channeltemp
     *
     * @param channeltempId ID
     */
    @ApiMethod(code = "dis.Channeltemp.deleteChanneltemp", name = "根据ID删除dis_channeltemp", paramStr = "channeltempId", description = "根据ID删除dis_channeltemp")
    void deleteChanneltemp(Integer channeltempId) throws ApiException;

    /**
     * dis_channeltemp分页查询
     *
     * @param map 请求参数
     * @return QueryResult<DisChanneltempReDomain> dis_channeltemp集合
     */
    @ApiMethod(code = "dis.Channeltemp.queryChanneltempPage", name = "dis_channeltemp分页查询", paramStr = "map", description = "dis_channeltemp分页查询")
    QueryResult<DisChanneltempReDomain> queryChanneltempPage(Map<String, Object> map);

    /**
     * 根据code获取dis_channeltemp
     *
     * @param tenantCode          租户
     * @param channeltempCode 编码
     * @return DisChanneltemp dis_channeltemp
     */
    @ApiMethod(code = "dis.Channeltemp.getChanneltempByCode", name = "根据code获取dis_channeltemp", paramStr = "tenantCode,channeltempCode", description = "根据code获取dis_channeltemp")
    DisChanneltemp getChanneltempByCode(String tenantCode, String channeltempCode) throws ApiException;

    /**
     * 根据code删除dis_channeltemp
     *
     * @param tenantCode          租户
     * @param channeltempCode 编码
     */
    @ApiMethod(code = "dis.Channeltemp.deleteChanneltempByCode", name = "根据code删除dis_channeltemp", paramStr = "tenantCode,channeltempCode", description = "根据code删除dis_channeltemp")
    void deleteChanneltempByCode(String tenantCode, String channeltempCode) throws ApiException;

    /**
     * 新增  dis_channeltemp_conf
     *
     * @param disChanneltempConfDomain dis_channeltemp_conf域对象
     */
    @ApiMethod(code = "dis.ChanneltempConf.saveChanneltempConf", name = "dis_channeltemp_conf新增", paramStr = "disChanneltempConfDomain", description = "dis_channeltemp_conf新增")
    String saveChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain) throws ApiException;

    /**
     * 批量新增 dis_channeltemp_conf
     *
     * @param disChanneltempConfDomainList dis_channeltemp_conf域对象集合
     */
    @ApiMethod(code = "dis.ChanneltempConf.saveChanneltempConfBatch", name = "dis_channeltemp_conf批量新增", paramStr = "disChanneltempConfDomainList", description = "dis_channeltemp_conf批量新增")
    String saveChanneltempConfBatch(List<DisChanneltempConfDomain> disChanneltempConfDomainList) throws ApiException;

    /**
     * 更新 dis_channeltemp_conf
     *
     * @param channeltempConfId ID
     * @param dataState         状态
     * @param oldDataState      原状态
     * @param paramMap          附加参数集
     */
    @ApiMethod(code = "dis.ChanneltempConf.updateChanneltempConfState", name = "dis_channeltemp_conf状态更新ID", paramStr = "channeltempConfId,dataState,oldDataState,map", description = "dis_channeltemp_conf状态更新ID")
    void updateChanneltempConfState(Integer channeltempConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code更新 dis_channeltemp_conf
     *
     * @param tenantCode             租户
     * @param channeltempConfCode 编码
     * @param dataState              状态
     * @param oldDataState           原状态
     * @param paramMap               附加参数集
     */
    @ApiMethod(code = "dis.ChanneltempConf.updateChanneltempConfStateByCode", name = "dis_channeltemp_conf状态更新CODE", paramStr = "tenantCode,channeltempConfCode,dataState,oldDataState,map", description = "dis_channeltemp_conf状态更新CODE")
    void updateChanneltempConfStateByCode(String tenantCode, String channeltempConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改 dis_channeltemp_conf
     *
     * @param disChanneltempConfDomain dis_channeltemp_conf域对象
     */
    @ApiMethod(code = "dis.ChanneltempConf.updateChanneltempConf", name = "dis_channeltemp_conf修改", paramStr = "disChanneltempConfDomain", description = "dis_channeltemp_conf修改")
    void updateChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain) throws ApiException;

    /**
     * 根据ID获取 dis_channeltemp_conf
     *
     * @param channeltempConfId ID
     * @return DisChanneltempConf dis_channeltemp_conf
     */
    @ApiMethod(code = "dis.ChanneltempConf.getChanneltempConf", name = "根据ID获取dis_channeltemp_conf", paramStr = "channeltempConfId", description = "根据ID获取dis_channeltemp_conf")
    DisChanneltempConf getChanneltempConf(Integer channeltempConfId);

    /**
     * 根据ID删除 dis_channeltemp_conf
     *
     * @param channeltempConfId ID
     */
    @ApiMethod(code = "dis.ChanneltempConf.deleteChanneltempConf", name = "根据ID删除dis_channeltemp_conf", paramStr = "channeltempConfId", description = "根据ID删除dis_channeltemp_conf")
    void deleteChanneltempConf(Integer channeltempConfId) throws ApiException;

    /**
     * dis_channeltemp_conf分页查询
     *
     * @param map 请求参数
     * @return QueryResult<DisChanneltempConf> dis_channeltemp_conf集合
     */
    @ApiMethod(code = "dis.ChanneltempConf.queryChanneltempConfPage", name = "dis_channeltemp_conf分页查询", paramStr = "map", description = "dis_channeltemp_conf分页查询")
    QueryResult<DisChanneltempConf> queryChanneltempConfPage(Map<String, Object> map);

    /**
     * 根据code获取 dis_channeltemp_conf
     *
     * @param tenantCode          租户
     * @param channeltempConfCode 编码
     * @return DisChanneltempConf dis_channeltemp_conf
     */
    @ApiMethod(code = "dis.ChanneltempConf.getChanneltempConfByCode", name = "根据code获取dis_channeltemp_conf", paramStr = "tenantCode,channeltempConfCode", description = "根据code获取dis_channeltemp_conf")
    DisChanneltempConf getChanneltempConfByCode(String tenantCode, String channeltempConfCode) throws ApiException;

    /**
     * 根据code删除 dis_channeltemp_conf
     *
     * @param tenantCode          租户
     * @param channeltempConfCode 编码
     */
    @ApiMethod(code = "dis.ChanneltempConf.deleteChanneltempConfByCode", name = "根据code删除dis_channeltemp_conf", paramStr = "tenantCode,channeltempConfCode", description = "根据code删除dis_channeltemp_conf")
    void deleteChanneltempConfByCode(String tenantCode, String channeltempConfCode) throws ApiException;

}
