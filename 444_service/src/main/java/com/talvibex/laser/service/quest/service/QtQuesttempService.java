/*
 * Declares the remote operations for templates and for template list entries, published together
 * under one service id. Most records can be addressed either by an Integer id or by tenantCode
 * plus a code. Saves take domain objects and return a String, and state changes take dataState
 * together with oldDataState. Reads return QtQuesttempReDomain for a template but the
 * QtQuesttempList model for a list entry. Paged queries and saveQuesttempListBatchAndOption take
 * untyped input, a map or a single String, whose keys or encoding the implementation defines.
 * updateLoad and updateLoadInStart take no arguments, so they act on records the implementation
 * selects rather than on one the caller chooses.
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
import com.talvibex.laser.service.quest.model.QtquestTempData;

import java.util.List;
import java.util.Map;

@ApiService(id="qtQuesttempService", name="模板", description="模板服务")
public interface QtQuesttempService extends BaseService {
	
	/**
	 * 模板新增（运营端维护）
	 * @param qtQuesttempDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.saveQuesttempManager", name = "新增模板（运营端维护）", paramStr = "qtQuesttempDomain", description = "新增模板（运营端维护）")
    public String saveQuesttempManager(QtQuesttempDomain qtQuesttempDomain) throws ApiException;
	
	/**
	 * 模板新增
	 * @param qtQuesttempDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.saveQuesttemp", name = "模板新增", paramStr = "qtQuesttempDomain", description = "模板新增")
    public String saveQuesttemp(QtQuesttempDomain qtQuesttempDomain) throws ApiException;

	/**
	 * 模板批量新增
	 * @param qtQuesttempDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.saveQuesttempBatch", name = "模板批量新增", paramStr = "qtQuesttempDomainList", description = "模板批量新增")
    public String saveQuesttempBatch(List<QtQuesttempDomain> qtQuesttempDomainList) throws ApiException;

	/**
	 * 模板状态更新ID
	 * @param questtempId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempState", name = "模板状态更新ID", paramStr = "questtempId,dataState,oldDataState", description = "模板状态更新ID")
    public void updateQuesttempState(Integer questtempId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 模板状态更新CODE
	 * @param tenantCode
	 * @param questtempCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempStateByCode", name = "模板状态更新CODE", paramStr = "tenantCode,questtempCode,dataState,oldDataState", description = "模板状态更新CODE")
    public void updateQuesttempStateByCode(String tenantCode, String questtempCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Updates a template found by tenantCode and questtempCode with values carried in map. This
	 * differs from updateQuesttempStateByCode, which takes fixed dataState and oldDataState
	 * arguments. Because the map is untyped, the signature fixes only the lookup pair: which keys
	 * are read and how their values are applied is decided by the implementation, so callers and
	 * implementation must agree on key names. It declares ApiException like the other writes, and
	 * its paramStr lists the three arguments in signature order.
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempNumBycode", name = "模板状态数量更新CODE", paramStr = "tenantCode,questtempCode,map", description = "模板状态数量更新CODE")
	public void updateQuesttempNumBycode(String tenantCode, String questtempCode,Map<String, Object> map) throws ApiException;
	/**
	 * 模板修改
	 * @param qtQuesttempDomain
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttemp", name = "模板修改", paramStr = "qtQuesttempDomain", description = "模板修改")
    public void updateQuesttemp(QtQuesttempDomain qtQuesttempDomain) throws ApiException;

	/**
	 * 修改招募类型
	 * @param qtQuesttempDomain
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempFuze", name = "修改招募类型", paramStr = "qtQuesttempDomain", description = "修改招募类型")
	public void updateQuesttempFuze(QtQuesttempDomain qtQuesttempDomain) throws ApiException;
	/**
	 * 根据ID获取模板
	 * @param questtempId
	 * @return
	 */
	@ApiMethod(code = "qt.questtemp.getQuesttemp", name = "根据ID获取模板", paramStr = "questtempId", description = "根据ID获取模板")
    public QtQuesttempReDomain getQuesttemp(Integer questtempId);

	/**
	 * 根据ID删除模板
	 * @param questtempId
	 */
	@ApiMethod(code = "qt.questtemp.deleteQuesttemp", name = "根据ID删除模板", paramStr = "questtempId", description = "根据ID删除模板")
    public void deleteQuesttemp(Integer questtempId) throws ApiException;
	/**
	 * 模板分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "qt.questtemp.queryQuesttempPage", name = "模板分页查询", paramStr = "map", description = "模板分页查询")
    public QueryResult<QtQuesttemp> queryQuesttempPage(Map<String, Object> paramMap);



	/**
	 * 根据code获取模板
	 * @param questtempCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "qt.questtemp.getQuesttempByCode", name = "根据code获取模板", paramStr = "tenantCode,questtempCode", description = "根据code获取模板")
	public QtQuesttempReDomain getQuesttempByCode(String tenantCode, String questtempCode) throws ApiException;

	/**
	 * 根据code删除模板和对应的关联字段
	 * @param questtempCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "qt.questtemp.delQuesttempAndQuesttempList", name = "根据code删除模板和对应的关联字段", paramStr = "tenantCode,questtempCode", description = "根据code删除模板和对应的关联字段")
	public void delQuesttempAndQuesttempList(String tenantCode, String questtempCode) throws ApiException;

	/**
	 * 根据code删除模板
	 * @param questtempCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "qt.questtemp.deleteQuesttempByCode", name = "根据code删除模板", paramStr = "tenantCode,questtempCode", description = "根据code删除模板")
	public void deleteQuesttempByCode(String tenantCode, String questtempCode) throws ApiException;

	/**
	 * 模板新增
	 * @param qtQuesttempListDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.saveQuesttempList", name = "模板新增", paramStr = "qtQuesttempListDomain", description = "模板新增")
	public String saveQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) throws ApiException;

	/**
	 * 模板批量新增
	 * @param paramStr
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.saveQuesttempListBatchAndOption", name = "模板批量新增和关联选项", paramStr = "paramStr,tenantCode,questtempCode", description = "模板批量新增和关联选项")
	public String saveQuesttempListBatchAndOption(String paramStr,String tenantCode, String questtempCode) throws ApiException;

	/**
	 * 模板批量新增
	 * @param qtQuesttempListDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.saveQuesttempListBatch", name = "模板批量新增", paramStr = "qtQuesttempListDomainList", description = "模板批量新增")
	public String saveQuesttempListBatch(List<QtQuesttempListDomain> qtQuesttempListDomainList) throws ApiException;

	/**
	 * 模板状态更新ID
	 * @param questtempListId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempListState", name = "模板状态更新ID", paramStr = "questtempListId,dataState,oldDataState", description = "模板状态更新ID")
	public void updateQuesttempListState(Integer questtempListId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 模板状态更新CODE
	 * @param tenantCode
	 * @param questtempListCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempListStateByCode", name = "模板状态更新CODE", paramStr = "tenantCode,questtempListCode,dataState,oldDataState", description = "模板状态更新CODE")
	public void updateQuesttempListStateByCode(String tenantCode, String questtempListCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 模板修改
	 * @param qtQuesttempListDomain
	 */
	@ApiMethod(code = "qt.questtemp.updateQuesttempList", name = "模板修改", paramStr = "qtQuesttempListDomain", description = "模板修改")
	public void updateQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) throws ApiException;

	/**
	 * 根据ID获取模板
	 * @param questtempListId
	 * @return
	 */
	@ApiMethod(code = "qt.questtemp.getQuesttempList", name = "根据ID获取模板", paramStr = "questtempListId", description = "根据ID获取模板")
	public QtQuesttempList getQuesttempList(Integer questtempListId);

	/**
	 * 根据ID删除模板
	 * @param questtempListId
	 */
	@ApiMethod(code = "qt.questtemp.deleteQuesttempList", name = "根据ID删除模板", paramStr = "questtempListId", description = "根据ID删除模板")
	public void deleteQuesttempList(Integer questtempListId) throws ApiException;
	/**
	 * 模板分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "qt.questtemp.queryQuesttempListPage", name = "模板分页查询", paramStr = "map", description = "模板分页查询")
	public QueryResult<QtQuesttempList> queryQuesttempListPage(Map<String, Object> paramMap);



	/**
	 * 根据code获取模板
	 * @param questtempListCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "qt.questtemp.getQuesttempListByCode", name = "根据code获取模板", paramStr = "tenantCode,questtempListCode", description = "根据code获取模板")
	public QtQuesttempList getQuesttempListByCode(String tenantCode, String questtempListCode) throws ApiException;


	/**
	 * 根据code删除模板
	 * @param questtempListCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "qt.questtemp.deleteQuesttempListByCode", name = "根据code删除模板", paramStr = "tenantCode,questtempListCode", description = "根据code删除模板")
	public void deleteQuesttempListByCode(String tenantCode, String questtempListCode) throws ApiException;



	/**
	 * 处理过期
	 */
	@ApiMethod(code = "qt.questtemp.updateLoad", name = "处理过期", paramStr = "", description = "处理过期")
	public void updateLoad();
	/**
	 * 处理是否进行中
	 */
	@ApiMethod(code = "qt.questtemp.updateLoadInStart", name = "处理是否进行中", paramStr = "", description = "处理是否进行中")
	public void updateLoadInStart();

	/**
	 * Returns aggregate figures for one template, looked up by tenantCode and questtempCode, over
	 * the range given by startDate and endDate. Both dates arrive as Strings, so their format, and
	 * whether either may be null or empty, are set by the implementation rather than by this
	 * signature. The method has no public modifier, but as an interface member it is public anyway
	 * and is exposed like the rest under its qt.questtemp. code.
	 */
	@ApiMethod(code = "qt.questtemp.getQuestTempData", name = "获取活动总数据", paramStr = "tenantCode,questtempCode,startDate,endDate", description = "获取活动总数据")
	QtquestTempData getQuestTempData(String tenantCode, String questtempCode,String startDate,String endDate) throws ApiException;

}
