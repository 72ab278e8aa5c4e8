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
 * QtQuestuser接口类
 */
@ApiService(id = "qtQuestuserService", name = "用户数据", description = "用户数据服务")
public interface QtQuestuserService extends BaseService {

    /**
     * 保存QtQuestuser数据
     * 
     * @exception ApiException
     * @param qtQuestuserDomain
     */
    @ApiMethod(code = "qt.questuser.saveQuestuser", name = "用户数据新增", paramStr = "qtQuestuserDomain", description = "用户数据新增")
    public String saveQuestuser(QtQuestuserDomain qtQuestuserDomain) throws ApiException;

    /**
     * 保存QtQuestuser批量数据
     * 
     * @exception ApiException
     * @param qtQuestuserDomainList
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserBatch", name = "用户数据批量新增", paramStr = "qtQuestuserDomainList", description = "用户数据批量新增")
    public String saveQuestuserBatch(List<QtQuestuserDomain> qtQuestuserDomainList) throws ApiException;

    /**
     * 根据ID更新QtQuestuser状态数据
     * 
     * @exception ApiException
     * @param questuserId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserState", name = "用户数据状态更新ID", paramStr = "questuserId,dataState,oldDataState", description = "用户数据状态更新ID")
    public void updateQuestuserState(Integer questuserId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据CODE跟新QtQuestuser状态数据
     * 
     * @exception ApiException
     * @param tenantCode
     * @param questuserCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserStateByCode", name = "用户数据状态更新CODE", paramStr = "tenantCode,questuserCode,dataState,oldDataState", description = "用户数据状态更新CODE")
    public void updateQuestuserStateByCode(String tenantCode, String questuserCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID更新QtQuestuser数据
     * 
     * @param qtQuestuserDomain
     * @exception ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuser", name = "用户数据修改", paramStr = "qtQuestuserDomain", description = "用户数据修改")
    public void updateQuestuser(QtQuestuserDomain qtQuestuserDomain) throws ApiException;

    /**
     * 根据ID获取QtQuestuser数据
     * 
     * @param questuserId
     * @return QtQuestuserReDomain
     */
    @ApiMethod(code = "qt.questuser.getQuestuser", name = "根据ID获取用户数据", paramStr = "questuserId", description = "根据ID获取用户数据")
    public QtQuestuserReDomain getQuestuser(Integer questuserId);

    /**
     * 根据ID删除QtQuestuser数据
     * 
     * @param questuserId
     * @exception ApiException
     */
    @ApiMethod(code = "qt.questuser.deleteQuestuser", name = "根据ID删除用户数据", paramStr = "questuserId", description = "根据ID删除用户数据")
    void deleteQuestuser(Integer questuserId) throws ApiException;

    /**
     * 获取QtQuestuser分页数据
     * 
     * @param map
     * @return  QueryResult<QtQuestuser>
     */
    @ApiMethod(code = "qt.questuser.queryQuestuserPage", name = "用户数据分页查询", paramStr = "map", description = "用户数据分页查询")
    QueryResult<QtQuestuser> queryQuestuserPage(Map<String, Object> map);

	/**
     * 根据Code获取QtQuestuser数据
     * 
     * @param tenantCode
     * @param  questuserCode
     * @return QtQuestuserReDomain
     * @exception ApiException
     */
	@ApiMethod(code = "qt.questuser.getQuestuserByCode", name = "根据code获取用户数据", paramStr = "tenantCode,questuserCode", description = "根据code获取用户数据")
	QtQuestuserReDomain getQuestuserByCode(String tenantCode, String questuserCode) throws ApiException;

	/**
     * 根据Code删除QtQuestuser数据
     * 
     * @param  questuserCode
     * @param tenantCode
     * @exception ApiException
     */
	@ApiMethod(code = "qt.questuser.deleteQuestuserByCode", name = "根据code删除用户数据", paramStr = "tenantCode,questuserCode", description = "根据code删除用户数据")
	void deleteQuestuserByCode(String tenantCode, String questuserCode) throws ApiException;

    /**
     * 保存QtQuestuserValue数据
     * 
     * @exception ApiException
     * @param qtQuestuserValueDomain
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserValue", name = "用户数据新增", paramStr = "qtQuestuserValueDomain", description = "用户数据新增")
    public String saveQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException;

    /**
     * 保存QtQuestuserValue批量数据
     * 
     * @exception ApiException
     * @param qtQuestuserValueDomainList
     */
    @ApiMethod(code = "qt.questuser.saveQuestuserValueBatch", name = "用户数据批量新增", paramStr = "qtQuestuserValueDomainList", description = "用户数据批量新增")
    public String saveQuestuserValueBatch(List<QtQuestuserValueDomain> qtQuestuserValueDomainList) throws ApiException;

    /**
     * 根据ID更新QtQuestuserValue状态数据
     * 
     * @exception ApiException
     * @param questuserValueId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserValueState", name = "用户数据状态更新ID", paramStr = "questuserValueId,dataState,oldDataState", description = "用户数据状态更新ID")
    public void updateQuestuserValueState(Integer questuserValueId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据CODE跟新QtQuestuserValue状态数据
     * 
     * @exception ApiException
     * @param tenantCode
     * @param questuserValueCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserValueStateByCode", name = "用户数据状态更新CODE", paramStr = "tenantCode,questuserValueCode,dataState,oldDataState", description = "用户数据状态更新CODE")
    public void updateQuestuserValueStateByCode(String tenantCode, String questuserValueCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID更新QtQuestuserValue数据
     * 
     * @param qtQuestuserValueDomain
     * @exception ApiException
     */
    @ApiMethod(code = "qt.questuser.updateQuestuserValue", name = "用户数据修改", paramStr = "qtQuestuserValueDomain", description = "用户数据修改")
    public void updateQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException;

    /**
     * 根据ID获取QtQuestuserValue数据
     * 
     * @param questuserValueId
     * @return QtQuestuserValue
     */
    @ApiMethod(code = "qt.questuser.getQuestuserValue", name = "根据ID获取用户数据", paramStr = "questuserValueId", description = "根据ID获取用户数据")
    public QtQuestuserValue getQuestuserValue(Integer questuserValueId);

    /**
     * 根据ID删除QtQuestuserValue数据
     * 
     * @param questuserValueId
     * @exception ApiException
     */
    @ApiMethod(code = "qt.questuser.deleteQuestuserValue", name = "根据ID删除用户数据", paramStr = "questuserValueId", description = "根据ID删除用户数据")
    void deleteQuestuserValue(Integer questuserValueId) throws ApiException;

    /**
     * 获取QtQuestuserValue分页数据
     * 
     * @param map
     * @return  QueryResult<QtQuestuserValue>
     */
    @ApiMethod(code = "qt.questuser.queryQuestuserValuePage", name = "用户数据分页查询", paramStr = "map", description = "用户数据分页查询")
    QueryResult<QtQuestuserValue> queryQuestuserValuePage(Map<String, Object> map);

	/**
     * 根据Code获取QtQuestuserValue数据
     * 
     * @param tenantCode
     * @param  questuserValueCode
     * @return QtQuestuserValue
     * @exception ApiException
     */
	@ApiMethod(code = "qt.questuser.getQuestuserValueByCode", name = "根据code获取用户数据", paramStr = "tenantCode,questuserValueCode", description = "根据code获取用户数据")
	QtQuestuserValue getQuestuserValueByCode(String tenantCode, String questuserValueCode) throws ApiException;

	/**
     * 根据Code删除QtQuestuserValue数据
     * 
     * @param  questuserValueCode
     * @param tenantCode
     * @exception ApiException
     */
	@ApiMethod(code = "qt.questuser.deleteQuestuserValueByCode", name = "根据code删除用户数据", paramStr = "tenantCode,questuserValueCode", description = "根据code删除用户数据")
	void deleteQuestuserValueByCode(String tenantCode, String questuserValueCode) throws ApiException;

}
