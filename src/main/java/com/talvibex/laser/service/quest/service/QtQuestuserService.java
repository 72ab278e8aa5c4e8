/*
 * Declares the remote operations for two record kinds, user data (QtQuestuser) and its option
 * values (QtQuestuserValue), registered under the service id "qtQuestuserService" through
 * @ApiService and @ApiMethod. Each kind gets the same set of calls: single and batch save, a state
 * change addressed either by id or by tenant code plus record code that carries both the new
 * dataState and an oldDataState, a full update, lookup and delete by id or by code, and a paged
 * query driven by a free-form Map. In every method here, paramStr names the Java parameters in
 * their declared order, so renaming, adding or reordering a parameter means editing that string to
 * match. Several methods share the same name and description text, such as "用户数据新增" on
 * saveQuestuser, saveQuestuserValue and saveQuestuserAndValue, so only the code string tells them
 * apart to a caller. saveQuestuser declares the broader checked Exception, while the other write
 * calls declare ApiException.
 */
package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtQuestuserDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserReDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserValueDomain;
import com.talvibex.laser.service.quest.model.QtQuestuser;
import com.talvibex.laser.service.quest.model.QtQuestuserValue;

import java.util.List;
import java.util.Map;

/**
 *
 * QtQuestuserService
 * 用户数据
 *
 */
@ApiService(id = "qtQuestuserService", name = "用户数据", description = "用户数据服务")
public interface QtQuestuserService extends BaseService {

    /**
     * 保存用户数据
     * 
     * @param qtQuestuserDomain
     * @return String
     * @throws Exception
     */
    @ApiMethod(code = "qt.questuser.saveQuestuser", name = "用户数据新增", paramStr = "qtQuestuserDomain", description = "用户数据新增")
    public String saveQuestuser(QtQuestuserDomain qtQuestuserDomain) throws Exception;

    /**
     * 保存用户数据
     * 
     * @param qtQuestuserDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserBatch", name = "用户数据批量新增", paramStr = "qtQuestuserDomainList", description = "用户数据批量新增")
    public String saveQuestuserBatch(List<QtQuestuserDomain> qtQuestuserDomainList) throws ApiException;

    /**
     * 根据ID更新用户数据状态
     * 
     * @param questuserId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserState", name = "用户数据状态更新ID", paramStr = "questuserId,dataState,oldDataState", description = "用户数据状态更新ID")
    public void updateQuestuserState(Integer questuserId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据CODE更新用户数据状态
     * 
     * @param tenantCode
     * @param questuserCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserStateByCode", name = "用户数据状态更新CODE", paramStr = "tenantCode,questuserCode,dataState,oldDataState", description = "用户数据状态更新CODE")
    public void updateQuestuserStateByCode(String tenantCode, String questuserCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * Unlike its sibling state updates, which return void, this call returns a String and takes an
     * extra questtempCode as its fifth parameter, which paramStr lists last. The interface fixes
     * only the return type, not what the String holds. Its name and description text are copied
     * from updateQuestuserStateByCode, so callers can only target it by the code
     * "qt.questuser.updateQuestuserStateByContractCode".
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserStateByContractCode", name = "用户数据状态更新CODE", paramStr = "tenantCode,questuserCode,dataState,oldDataState,questtempCode", description = "用户数据状态更新CODE")
    public String updateQuestuserStateByContractCode(String tenantCode, String questuserCode, Integer dataState,
                                                    Integer oldDataState, String questtempCode) throws ApiException;

    /**
     * 更新用户数据
     * 
     * @param qtQuestuserDomain
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuser", name = "用户数据修改", paramStr = "qtQuestuserDomain", description = "用户数据修改")
    public void updateQuestuser(QtQuestuserDomain qtQuestuserDomain) throws ApiException;

    /**
     * 根据ID获取用户数据
     * 
     * @param questuserId
     * @return QtQuestuserReDomain
     */
    @ApiMethod(code = "qt.questuser.getQuestuser", name = "根据ID获取用户数据", paramStr = "questuserId", description = "根据ID获取用户数据")
    public QtQuestuserReDomain getQuestuser(Integer questuserId);

    /**
     * 根据ID删除用户数据
     * 
     * @param questuserId
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.deleteQuestuser", name = "根据ID删除用户数据", paramStr = "questuserId", description = "根据ID删除用户数据")
    public void deleteQuestuser(Integer questuserId) throws ApiException;

    /**
     * @param map
     * @return QueryResult<QtQuestuser>
     */
    @ApiMethod(code = "qt.questuser.queryQuestuserPage", name = "用户数据分页查询", paramStr = "map", description = "用户数据分页查询")
    public QueryResult<QtQuestuser> queryQuestuserPage(Map<String, Object> map);

    /**
     * 根据CODE获取用户数据
     * 
     * @param tenantCode
     * @param questuserCode
     * @return QtQuestuserReDomain
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.getQuestuserByCode", name = "根据code获取用户数据", paramStr = "tenantCode,questuserCode", description = "根据code获取用户数据")
    public QtQuestuserReDomain getQuestuserByCode(String tenantCode, String questuserCode) throws ApiException;

    /**
     * 根据CODE删除用户数据
     * 
     * @param tenantCode
     * @param questuserCode
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.deleteQuestuserByCode", name = "根据code删除用户数据", paramStr = "tenantCode,questuserCode", description = "根据code删除用户数据")
    public void deleteQuestuserByCode(String tenantCode, String questuserCode) throws ApiException;

    /**
     * 保存用户选项值
     * 
     * @param qtQuestuserValueDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserValue", name = "用户数据新增", paramStr = "qtQuestuserValueDomain", description = "用户数据新增")
    public String saveQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException;

    /**
     * 保存用户数据
     * 
     * @param qtQuestuserValueDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserValueBatch", name = "用户数据批量新增", paramStr = "qtQuestuserValueDomainList", description = "用户数据批量新增")
    public String saveQuestuserValueBatch(List<QtQuestuserValueDomain> qtQuestuserValueDomainList) throws ApiException;

    /**
     * 根据ID更新用户数据状态
     * 
     * @param questuserValueId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserValueState", name = "用户数据状态更新ID", paramStr = "questuserValueId,dataState,oldDataState", description = "用户数据状态更新ID")
    public void updateQuestuserValueState(Integer questuserValueId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据CODE更新用户数据状态
     * 
     * @param tenantCode
     * @param questuserValueCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserValueStateByCode", name = "用户数据状态更新CODE", paramStr = "tenantCode,questuserValueCode,dataState,oldDataState", description = "用户数据状态更新CODE")
    public void updateQuestuserValueStateByCode(String tenantCode, String questuserValueCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * 更新用户数据
     * 
     * @param qtQuestuserValueDomain
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserValue", name = "用户数据修改", paramStr = "qtQuestuserValueDomain", description = "用户数据修改")
    public void updateQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException;

    /**
     * 根据ID获取用户数据
     * 
     * @param questuserValueId
     * @return QtQuestuserValue
     */
    @ApiMethod(code = "qt.questuser.getQuestuserValue", name = "根据ID获取用户数据", paramStr = "questuserValueId", description = "根据ID获取用户数据")
    public QtQuestuserValue getQuestuserValue(Integer questuserValueId);

    /**
     * 根据ID删除用户数据
     * 
     * @param questuserValueId
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.deleteQuestuserValue", name = "根据ID删除用户数据", paramStr = "questuserValueId", description = "根据ID删除用户数据")
    public void deleteQuestuserValue(Integer questuserValueId) throws ApiException;

    /**
     * @param map
     * @return QueryResult<QtQuestuserValue>
     */
    @ApiMethod(code = "qt.questuser.queryQuestuserValuePage", name = "用户数据分页查询", paramStr = "map", description = "用户数据分页查询")
    public QueryResult<QtQuestuserValue> queryQuestuserValuePage(Map<String, Object> map);

    /**
     * 根据CODE获取用户数据
     * 
     * @param tenantCode
     * @param questuserValueCode
     * @return QtQuestuserValue
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.getQuestuserValueByCode", name = "根据code获取用户数据", paramStr = "tenantCode,questuserValueCode", description = "根据code获取用户数据")
    public QtQuestuserValue getQuestuserValueByCode(String tenantCode, String questuserValueCode) throws ApiException;

    /**
     * 根据CODE删除用户数据
     * 
     * @param tenantCode
     * @param questuserValueCode
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.deleteQuestuserValueByCode", name = "根据code删除用户数据", paramStr = "tenantCode,questuserValueCode", description = "根据code删除用户数据")
    public void deleteQuestuserValueByCode(String tenantCode, String questuserValueCode) throws ApiException;

    /**
     * 保存用户数据
     * 
     * @param qtQuestuserDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserAndValue", name = "", paramStr = "qtQuestuserDomain", description = "用户数据新增")
    public String saveQuestuserAndValue(QtQuestuserDomain qtQuestuserDomain) throws ApiException;
}
