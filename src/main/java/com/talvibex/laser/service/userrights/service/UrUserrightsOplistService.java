/*
 * Declares the remote operations over user-rights oplist records. Each operation is registered
 * under its @ApiMethod code string, and its paramStr lists the parameter names in call order.
 * Saves and sends take a UrUserrightsOplistDomain, or a list of them for the batch save, and
 * answer a String. Reads by numeric id, or by a tenantCode and code pair, answer the
 * UrUserrightsOplist model, while the paged query takes a criteria map and answers a QueryResult.
 * The two state updates pass the new dataState, the oldDataState and an extra map, keyed by id in
 * one case and by tenant and code in the other.
 */
package com.talvibex.laser.service.userrights.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userrights.domain.UrUserrightsOplistDomain;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用户权益触发流水(UrUserrightsOplist)表服务接口
 * </p>
 *
 */
@ApiService(id = "urUserrightsOplistService", name = "用户权益触发流水", description = "用户权益触发流水服务")
public interface UrUserrightsOplistService extends BaseService {

    /**
     * 保存数据
     *
     * @param urUserrightsOplistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.saveUserrightsOplist", name = "用户权益触发流水新增", paramStr = "urUserrightsOplistDomain", description = "用户权益触发流水新增")
    String saveUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException;

    /**
     * 批量保存数据
     *
     * @param urUserrightsOplistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.saveUserrightsOplistBatch", name = "用户权益触发流水批量新增", paramStr = "urUserrightsOplistDomainList", description = "用户权益触发流水批量新增")
    String saveUserrightsOplistBatch(List<UrUserrightsOplistDomain> urUserrightsOplistDomainList) throws ApiException;


    /**
     * 用户权益触发流水状态更新ID
     *
     * @param userrightsOplistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.updateUserrightsOplistState", name = "用户权益触发流水状态更新ID", paramStr = "userrightsOplistId,dataState,oldDataState,map", description = "用户权益触发流水状态更新ID")
    void updateUserrightsOplistState(Integer userrightsOplistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户权益触发流水状态更新CODE
     *
     * @param tenantCode
     * @param userrightsOplistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.updateUserrightsOplistStateByCode", name = "用户权益触发流水状态更新CODE", paramStr = "tenantCode,userrightsOplistCode,dataState,oldDataState,map", description = "用户权益触发流水状态更新CODE")
    void updateUserrightsOplistStateByCode(String tenantCode, String userrightsOplistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 修改数据
     *
     * @param urUserrightsOplistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.updateUserrightsOplist", name = "用户权益触发流水修改", paramStr = "urUserrightsOplistDomain", description = "用户权益触发流水修改")
    void updateUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException;

    /**
     * 根据ID获取数据
     *
     * @param userrightsOplistId
     * @return
     */
    @ApiMethod(code = "ur.userrightsOplist.getUserrightsOplist", name = "根据ID获取用户权益触发流水", paramStr = "userrightsOplistId", description = "根据ID获取用户权益触发流水")
    UrUserrightsOplist getUserrightsOplist(Integer userrightsOplistId);

    /**
     * 根据ID删除数据
     *
     * @param userrightsOplistId
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.deleteUserrightsOplist", name = "根据ID删除用户权益触发流水", paramStr = "userrightsOplistId", description = "根据ID删除用户权益触发流水")
    void deleteUserrightsOplist(Integer userrightsOplistId) throws ApiException;

    /**
     * 用户权益触发流水-分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "ur.userrightsOplist.queryUserrightsOplistPage", name = "用户权益触发流水分页查询", paramStr = "map", description = "用户权益触发流水分页查询")
    QueryResult<UrUserrightsOplist> queryUserrightsOplistPage(Map<String, Object> map);

    /**
     * 根据引入code 获取 用户权益触发流水 对象
     *
     * @param userrightsOplistCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "ur.userrightsOplist.getUserrightsOplistByCode", name = "根据code获取用户权益触发流水", paramStr = "tenantCode,userrightsOplistCode", description = "根据code获取用户权益触发流水")
    UrUserrightsOplist getUserrightsOplistByCode(String tenantCode, String userrightsOplistCode) throws ApiException;

    /**
     * 根据引入code 删除 用户权益触发流水 对象
     *
     * @param userrightsOplistCode
     * @param tenantCode
     */
    @ApiMethod(code = "ur.userrightsOplist.deleteUserrightsOplistByCode", name = "根据code删除用户权益触发流水", paramStr = "tenantCode,userrightsOplistCode", description = "根据code删除用户权益触发流水")
    void deleteUserrightsOplistByCode(String tenantCode, String userrightsOplistCode) throws ApiException;

    /**
     * 发送数据
     */
    @ApiMethod(code = "ur.userrightsOplist.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();

    /**
     * 用户权益触发新增流水
     *
     * @param urUserrightsOplistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.sendUserrightsOplist", name = "用户权益触发新增流水", paramStr = "urUserrightsOplistDomain", description = "用户权益触发流水新增")
    String sendUserrightsOplist(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException;

    /**
     * 用户权益新增流水触发权益规则
     *
     * @param urUserrightsOplist
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ur.userrightsOplist.sendRule", name = "用户权益新增流水触发权益规则", paramStr = "urUserrightsOplist", description = "用户权益新增流水触发权益规则")
    String sendRule(UrUserrightsOplist urUserrightsOplist) throws ApiException;

    /**
     * This method is registered under the code ending in updateUserrightsOplistStateByOpCode,
     * although the Java method is named sendUserrightsOplistStateByOpCode. Callers that go through
     * the API code must therefore use that update string. Its paramStr names tenantCode first and
     * then the record code, which matches the parameter order, and the result comes back as a
     * String.
     */
    @ApiMethod(code = "ur.userrightsOplist.updateUserrightsOplistStateByOpCode", name = "用户权益触发流水状态更新", paramStr = "tenantCode,urUserrightsOplistCode", description = "用户权益触发流水状态更新")
    String sendUserrightsOplistStateByOpCode(String tenantCode, String urUserrightsOplistCode) throws ApiException;

    /** Saves the trigger and answers the saved record (ur.UrUserrightsBaseServiceImpl). */
    UrUserrightsOplist saveUserrightsOplistRe(UrUserrightsOplistDomain urUserrightsOplistDomain) throws ApiException;

}
