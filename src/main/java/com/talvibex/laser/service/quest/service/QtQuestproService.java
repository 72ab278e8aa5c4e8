/*
 * Declares the remote contract for two related record kinds, definitions and their options, as an
 * @ApiService; each of its methods is bound to a dotted API code by @ApiMethod. Both kinds get the
 * same set of operations: single and batch save returning a String, state changes keyed either by
 * numeric id or by tenantCode plus a business code, a full update from a domain object, lookup and
 * delete by id or by code, and a paged query driven by a free-form Map. One further parameterless
 * method is exposed on its own, and no order of calls between methods is declared.
 */
package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtQuestproDomain;
import com.talvibex.laser.service.quest.domain.QtQuestproOptionDomain;
import com.talvibex.laser.service.quest.model.QtQuestpro;
import com.talvibex.laser.service.quest.model.QtQuestproOption;

import java.util.List;
import java.util.Map;

@ApiService(id="qtQuestproService",name="标签定义",description="标签定义服务")
public interface QtQuestproService extends BaseService {

	/**
	 * 新增标签定义
	 * @param qtQuestproDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.saveQuestpro", name = "标签定义新增", paramStr = "qtQuestproDomain", description = "标签定义新增")
    String saveQuestpro(QtQuestproDomain qtQuestproDomain) throws ApiException;
    
	/**
	 * 新增标签定义(批量)
	 * @param qtQuestproDomainList
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.saveQuestproBatch", name = "标签定义批量新增", paramStr = "qtQuestproDomainList", description = "标签定义批量新增")
    String saveQuestproBatch(List<QtQuestproDomain> qtQuestproDomainList) throws ApiException;
    
	/**
	 * 标签定义状态更新(ID)
	 * @param questproId,dataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.updateQuestproState", name = "标签定义状态更新ID", paramStr = "questproId,dataState,oldDataState", description = "标签定义状态更新ID")
    void updateQuestproState(Integer questproId, Integer dataState, Integer oldDataState) throws ApiException;
    
	/**
	 * 标签定义状态更新(CODE)
	 * @param tenantCode,questproCode,dataState,oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.updateQuestproStateByCode", name = "标签定义状态更新CODE", paramStr = "tenantCode,questproCode,dataState,oldDataState", description = "标签定义状态更新CODE")
    void updateQuestproStateByCode(String tenantCode, String questproCode, Integer dataState, Integer oldDataState) throws ApiException;
    
	/**
	 * 标签定义修改
	 * @param qtQuestproDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.updateQuestpro", name = "标签定义修改", paramStr = "qtQuestproDomain", description = "标签定义修改")
    void updateQuestpro(QtQuestproDomain qtQuestproDomain) throws ApiException;
    
    
	/**
	 * 根据ID获取
	 * @param questproId
	 * @return
	 */
    @ApiMethod(code = "qt.questpro.getQuestpro", name = "根据ID获取标签定义", paramStr = "questproId", description = "根据ID获取标签定义")
    QtQuestpro getQuestpro(Integer questproId);
    
	/**
	 * 删除
	 * @param questproId
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.deleteQuestpro", name = "根据ID删除标签定义", paramStr = "questproId", description = "根据ID删除标签定义")
    void deleteQuestpro(Integer questproId) throws ApiException;
    
	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "qt.questpro.queryQuestproPage", name = "标签定义分页查询", paramStr = "map", description = "标签定义分页查询")
    QueryResult<QtQuestpro> queryQuestproPage(Map<String, Object> map);
    
	/**
	 * 获取标签定义
	 * @param tenantCode,questproCode
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.getQuestproByCode", name = "根据code获取标签定义", paramStr = "tenantCode,questproCode", description = "根据code获取标签定义")
    QtQuestpro getQuestproByCode(String tenantCode,String questproCode) throws ApiException;
    
	/**
	 * 删除标签定义
	 * @param tenantCode,questproCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.deleteQuestproByCode", name = "根据code删除标签定义", paramStr = "tenantCode,questproCode", description = "根据code删除标签定义")
    void deleteQuestproByCode(String tenantCode,String questproCode) throws ApiException;

	/**
	 * 新增标签定义
	 * @param qtQuestproOptionDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.saveQuestproOption", name = "标签定义新增", paramStr = "qtQuestproOptionDomain", description = "标签定义新增")
    String saveQuestproOption(QtQuestproOptionDomain qtQuestproOptionDomain) throws ApiException;

	/**
	 * 新增标签定义(批量)
	 * @param qtQuestproOptionDomainList
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.saveQuestproOptionBatch", name = "标签定义批量新增", paramStr = "qtQuestproOptionDomainList", description = "标签定义批量新增")
    String saveQuestproOptionBatch(List<QtQuestproOptionDomain> qtQuestproOptionDomainList) throws ApiException;

	/**
	 * 标签定义状态更新(ID)
	 * @param questproOptionId,dataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.updateQuestproOptionState", name = "标签定义状态更新ID", paramStr = "questproOptionId,dataState,oldDataState", description = "标签定义状态更新ID")
    void updateQuestproOptionState(Integer questproOptionId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 标签定义状态更新(CODE)
	 * @param tenantCode,questproOptionCode,dataState,oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.updateQuestproOptionStateByCode", name = "标签定义状态更新CODE", paramStr = "tenantCode,questproOptionCode,dataState,oldDataState", description = "标签定义状态更新CODE")
    void updateQuestproOptionStateByCode(String tenantCode, String questproOptionCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 标签定义修改
	 * @param qtQuestproOptionDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.updateQuestproOption", name = "标签定义修改", paramStr = "qtQuestproOptionDomain", description = "标签定义修改")
    void updateQuestproOption(QtQuestproOptionDomain qtQuestproOptionDomain) throws ApiException;


	/**
	 * 根据ID获取
	 * @param questproOptionId
	 * @return
	 */
    @ApiMethod(code = "qt.questpro.getQuestproOption", name = "根据ID获取标签定义", paramStr = "questproOptionId", description = "根据ID获取标签定义")
    QtQuestproOption getQuestproOption(Integer questproOptionId);

	/**
	 * 删除
	 * @param questproOptionId
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.deleteQuestproOption", name = "根据ID删除标签定义", paramStr = "questproOptionId", description = "根据ID删除标签定义")
    void deleteQuestproOption(Integer questproOptionId) throws ApiException;

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "qt.questpro.queryQuestproOptionPage", name = "标签定义分页查询", paramStr = "map", description = "标签定义分页查询")
    QueryResult<QtQuestproOption> queryQuestproOptionPage(Map<String, Object> map);

	/**
	 * 获取标签定义
	 * @param tenantCode,questproOptionCode
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.getQuestproOptionByCode", name = "根据code获取标签定义", paramStr = "tenantCode,questproOptionCode", description = "根据code获取标签定义")
    QtQuestproOption getQuestproOptionByCode(String tenantCode, String questproOptionCode) throws ApiException;

	/**
	 * 删除标签定义
	 * @param tenantCode,questproOptionCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questpro.deleteQuestproOptionByCode", name = "根据code删除标签定义", paramStr = "tenantCode,questproOptionCode", description = "根据code删除标签定义")
    void deleteQuestproOptionByCode(String tenantCode, String questproOptionCode) throws ApiException;
    
    /**
     * This method takes no parameters, which is why its paramStr is empty, and it returns nothing,
     * so a caller gets no result or status back through this signature. Its label refers to
     * loading a cache, and, like the id lookups and paged queries, it declares no ApiException.
     */
    @ApiMethod(code = "qt.questpro.queryLoad", name = "加载cache", paramStr = "", description = "加载cache")
    void queryLoad();
}
