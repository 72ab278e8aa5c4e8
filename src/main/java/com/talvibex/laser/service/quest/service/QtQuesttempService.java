/*
 * Declares the remote contract for templates and their list entries as an @ApiService, with every
 * method bound to a qt.questtemp.* code by @ApiMethod. Templates get more than plain create, read,
 * update and delete: a separate operator-side save, a batch update, a narrow update of the
 * recruitment type, and a delete whose label covers the template together with its linked entries,
 * alongside a delete by code alone. The id and code lookups for templates return
 * QtQuesttempReDomain, while the paged query returns QtQuesttemp models. List entries follow the
 * usual pattern of single and batch save, state changes by id or code, update, lookup, delete and
 * paged query.
 */
package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtQuesttempDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempListDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempReDomain;
import com.talvibex.laser.service.quest.model.QtQuesttemp;
import com.talvibex.laser.service.quest.model.QtQuesttempList;

import java.util.List;
import java.util.Map;

/**
 * saveQuesttempListBatchAndOption receives its batch as one raw String, in a parameter that is
 * itself named paramStr, together with tenantCode and questtempCode, unlike
 * saveQuesttempListBatch, which takes a typed list. As in the definition service, each paramStr
 * lists the parameter names in signature order. Several list-entry methods share their name labels
 * with the matching template methods, such as the single save, batch save, state updates and
 * update, so only the code strings tell those pairs apart. updateLoad takes no parameters and,
 * like the id lookups and paged queries, declares no ApiException.
 */
@ApiService(id="qtQuesttempService",name="模板",description="模板服务")
public interface QtQuesttempService extends BaseService {

	/**
	 * 新增模板（运营端维护）
	 * @param qtQuesttempDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.saveQuesttempManager", name = "新增模板（运营端维护）", paramStr = "qtQuesttempDomain", description = "新增模板（运营端维护）")
    String saveQuesttempManager(QtQuesttempDomain qtQuesttempDomain) throws ApiException;

	/**
	 * 新增模板
	 * @param qtQuesttempDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.saveQuesttemp", name = "模板新增", paramStr = "qtQuesttempDomain", description = "模板新增")
    String saveQuesttemp(QtQuesttempDomain qtQuesttempDomain) throws ApiException;

	/**
	 * 新增模板(批量)
	 * @param qtQuesttempDomainList
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.saveQuesttempBatch", name = "模板批量新增", paramStr = "qtQuesttempDomainList", description = "模板批量新增")
    String saveQuesttempBatch(List<QtQuesttempDomain> qtQuesttempDomainList) throws ApiException;

	/**
	 * 模板状态更新(ID)
	 * @param questtempId,dataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempState", name = "模板状态更新ID", paramStr = "questtempId,dataState,oldDataState", description = "模板状态更新ID")
    void updateQuesttempState(Integer questtempId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 模板状态更新(CODE)
	 * @param tenantCode,questtempCode,dataState,oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempStateByCode", name = "模板状态更新CODE", paramStr = "tenantCode,questtempCode,dataState,oldDataState", description = "模板状态更新CODE")
    void updateQuesttempStateByCode(String tenantCode, String questtempCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 模板修改
	 * @param qtQuesttempDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttemp", name = "模板修改", paramStr = "qtQuesttempDomain", description = "模板修改")
    void updateQuesttemp(QtQuesttempDomain qtQuesttempDomain) throws ApiException;

	/**
	 * 模板修改
	 * @param qtQuesttempDomainList
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempBatch", name = "批量模板修改", paramStr = "qtQuesttempDomainList", description = "批量模板修改")
    void updateQuesttempBatch(List<QtQuesttempDomain> qtQuesttempDomainList) throws ApiException;
    
	/**
	 * 修改招募类型
	 * @param qtQuesttempDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempFuze", name = "修改招募类型", paramStr = "qtQuesttempDomain", description = "修改招募类型")
    void updateQuesttempFuze(QtQuesttempDomain qtQuesttempDomain) throws ApiException;


	/**
	 * 根据ID获取
	 * @param questtempId
	 * @return
	 */
    @ApiMethod(code = "qt.questtemp.getQuesttemp", name = "根据ID获取模板", paramStr = "questtempId", description = "根据ID获取模板")
    QtQuesttempReDomain getQuesttemp(Integer questtempId);

	/**
	 * 删除
	 * @param questtempId
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.deleteQuesttemp", name = "根据ID删除模板", paramStr = "questtempId", description = "根据ID删除模板")
    void deleteQuesttemp(Integer questtempId) throws ApiException;

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "qt.questtemp.queryQuesttempPage", name = "模板分页查询", paramStr = "map", description = "模板分页查询")
    QueryResult<QtQuesttemp> queryQuesttempPage(Map<String, Object> map);

	/**
	 * 获取模板
	 * @param tenantCode,questtempCode
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.getQuesttempByCode", name = "根据code获取模板", paramStr = "tenantCode,questtempCode", description = "根据code获取模板")
    QtQuesttempReDomain getQuesttempByCode(String tenantCode, String questtempCode) throws ApiException;

    /**
	 * 删除模板和对应的关联字段
	 * @param tenantCode,questtempCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.delQuesttempAndQuesttempList", name = "根据code删除模板和对应的关联字段", paramStr = "tenantCode,questtempCode", description = "根据code删除模板和对应的关联字段")
	void delQuesttempAndQuesttempList(String tenantCode, String questtempCode) throws ApiException;
	/**
	 * 删除模板
	 * @param tenantCode,questtempCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.deleteQuesttempByCode", name = "根据code删除模板", paramStr = "tenantCode,questtempCode", description = "根据code删除模板")
    void deleteQuesttempByCode(String tenantCode, String questtempCode) throws ApiException;

	/**
	 * 新增模板
	 * @param qtQuesttempListDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.saveQuesttempList", name = "模板新增", paramStr = "qtQuesttempListDomain", description = "模板新增")
    String saveQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) throws ApiException;

    	/**
         * 新增模板
         * @param paramStr,tenantCode,questtempCode
         * @return
         * @throws ApiException
         */
        @ApiMethod(code = "qt.questtemp.saveQuesttempListBatchAndOption", name = "模板批量新增和关联选项", paramStr = "paramStr,tenantCode,questtempCode", description = "模板批量新增和关联选项")
        String saveQuesttempListBatchAndOption(String paramStr, String tenantCode, String questtempCode) throws ApiException;

	/**
	 * 新增模板(批量)
	 * @param qtQuesttempListDomainList
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.saveQuesttempListBatch", name = "模板批量新增", paramStr = "qtQuesttempListDomainList", description = "模板批量新增")
    String saveQuesttempListBatch(List<QtQuesttempListDomain> qtQuesttempListDomainList) throws ApiException;

	/**
	 * 模板状态更新(ID)
	 * @param questtempListId,dataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempListState", name = "模板状态更新ID", paramStr = "questtempListId,dataState,oldDataState", description = "模板状态更新ID")
    void updateQuesttempListState(Integer questtempListId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 模板状态更新(CODE)
	 * @param tenantCode,questtempListCode,dataState,oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempListStateByCode", name = "模板状态更新CODE", paramStr = "tenantCode,questtempListCode,dataState,oldDataState", description = "模板状态更新CODE")
    void updateQuesttempListStateByCode(String tenantCode, String questtempListCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 模板修改
	 * @param qtQuesttempListDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.updateQuesttempList", name = "模板修改", paramStr = "qtQuesttempListDomain", description = "模板修改")
    void updateQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) throws ApiException;


	/**
	 * 根据ID获取
	 * @param questtempListId
	 * @return
	 */
    @ApiMethod(code = "qt.questtemp.getQuesttempList", name = "根据ID获取模板", paramStr = "questtempListId", description = "根据ID获取模板")
    QtQuesttempList getQuesttempList(Integer questtempListId);

	/**
	 * 删除
	 * @param questtempListId
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.deleteQuesttempList", name = "根据ID删除模板", paramStr = "questtempListId", description = "根据ID删除模板")
    void deleteQuesttempList(Integer questtempListId) throws ApiException;

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "qt.questtemp.queryQuesttempListPage", name = "模板分页查询", paramStr = "map", description = "模板分页查询")
    QueryResult<QtQuesttempList> queryQuesttempListPage(Map<String, Object> map);

	/**
	 * 获取模板
	 * @param tenantCode,questtempListCode
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.getQuesttempListByCode", name = "根据code获取模板", paramStr = "tenantCode,questtempListCode", description = "根据code获取模板")
    QtQuesttempList getQuesttempListByCode(String tenantCode, String questtempListCode) throws ApiException;

	/**
	 * 删除模板
	 * @param tenantCode,questtempListCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "qt.questtemp.deleteQuesttempListByCode", name = "根据code删除模板", paramStr = "tenantCode,questtempListCode", description = "根据code删除模板")
    void deleteQuesttempListByCode(String tenantCode, String questtempListCode) throws ApiException;

	/**
	 * 处理过期
	 */
    @ApiMethod(code = "qt.questtemp.updateLoad", name = "处理过期", paramStr = "", description = "处理过期")
    void updateLoad();
}
