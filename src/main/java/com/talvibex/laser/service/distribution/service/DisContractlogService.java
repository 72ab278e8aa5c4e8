/*
 * Declares the remote contract for order-pull log records (订单拉取日志), with every method bound to a
 * code under "dis.contractlog". It follows the same pattern of save, batch save, state update,
 * modify, get, delete and page query, each addressable by contractlogId or by tenantCode plus
 * contractlogCode. Unlike the settlement and delivery services, the batch save here returns the
 * saved DisContractlog models instead of a String. Two further operations work on unsent data.
 * loadCacheDb takes no input, and saveSendLog turns one log model into a list of DisChannelsend
 * records.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisContractlogDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单拉取日志服务接口
 */
@ApiService(id = "disContractlogService", name = "订单拉取日志", description = "订单拉取日志服务")
public interface DisContractlogService extends BaseService {

    /**
     * 订单拉取日志新增
     *
     * @param disContractlogDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.saveContractlog", name = "订单拉取日志新增", paramStr = "disContractlogDomain", description = "订单拉取日志新增")
    String saveContractlog(DisContractlogDomain disContractlogDomain) throws ApiException;

    /**
     * 订单拉取日志批量新增
     *
     * @param disContractlogDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.saveContractlogBatch", name = "订单拉取日志批量新增", paramStr = "disContractlogDomainList", description = "订单拉取日志批量新增")
    List<DisContractlog> saveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList) throws ApiException;

    /**
     * 订单拉取日志状态更新ID
     *
     * @param contractlogId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.updateContractlogState", name = "订单拉取日志状态更新ID", paramStr = "contractlogId,dataState,oldDataState,map", description = "订单拉取日志状态更新ID")
    void updateContractlogState(Integer contractlogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * By-code form of updateContractlogState: the log is chosen by tenantCode and contractlogCode
     * instead of contractlogId. The new dataState, the old state and the map pass through
     * unchanged. The paramStr order matches the parameter order.
     */
    @ApiMethod(code = "dis.contractlog.updateContractlogStateByCode", name = "订单拉取日志状态更新CODE", paramStr = "tenantCode,contractlogCode,dataState,oldDataState,map", description = "订单拉取日志状态更新CODE")
    void updateContractlogStateByCode(String tenantCode, String contractlogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单拉取日志修改
     *
     * @param disContractlogDomain
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.updateContractlog", name = "订单拉取日志修改", paramStr = "disContractlogDomain", description = "订单拉取日志修改")
    void updateContractlog(DisContractlogDomain disContractlogDomain) throws ApiException;

    /**
     * 根据ID获取订单拉取日志
     *
     * @param contractlogId
     * @return
     */
    @ApiMethod(code = "dis.contractlog.getContractlog", name = "根据ID获取订单拉取日志", paramStr = "contractlogId", description = "根据ID获取订单拉取日志")
    DisContractlog getContractlog(Integer contractlogId);

    /**
     * 根据ID删除订单拉取日志
     *
     * @param contractlogId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.deleteContractlog", name = "根据ID删除订单拉取日志", paramStr = "contractlogId", description = "根据ID删除订单拉取日志")
    void deleteContractlog(Integer contractlogId) throws ApiException;

    /**
     * 订单拉取日志分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.contractlog.queryContractlogPage", name = "订单拉取日志分页查询", paramStr = "map", description = "订单拉取日志分页查询")
    QueryResult<DisContractlog> queryContractlogPage(Map<String, Object> map);

    /**
     * 根据code获取订单拉取日志
     *
     * @param tenantCode
     * @param contractlogCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.getContractlogByCode", name = "根据code获取订单拉取日志", paramStr = "tenantCode,contractlogCode", description = "根据code获取订单拉取日志")
    DisContractlog getContractlogByCode(String tenantCode, String contractlogCode) throws ApiException;

    /**
     * 根据code删除订单拉取日志
     *
     * @param tenantCode
     * @param contractlogCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractlog.deleteContractlogByCode", name = "根据code删除订单拉取日志", paramStr = "tenantCode,contractlogCode", description = "根据code删除订单拉取日志")
    void deleteContractlogByCode(String tenantCode, String contractlogCode) throws ApiException;


    /**
     * Has no parameters, an empty paramStr and no return value. The work described by its name,
     * loading unsent information, must therefore draw on data the implementation reaches itself. A
     * caller sees its effect only through later calls.
     */
    @ApiMethod(code = "dis.contractlog.loadCacheDb", name = "加载未发送的信息", paramStr = "", description = "加载未发送的信息")
    void loadCacheDb();


    /**
     * Takes a DisContractlog model rather than a domain object and returns the DisChannelsend
     * records produced from it. Its name and description attributes are the same as those of
     * loadCacheDb, so only the code dis.contractlog.saveSendLog tells the two operations apart.
     */
    @ApiMethod(code = "dis.contractlog.saveSendLog", name = "加载未发送的信息", paramStr = "disContractlog", description = "加载未发送的信息")
    List<DisChannelsend> saveSendLog(DisContractlog disContractlog);
}
