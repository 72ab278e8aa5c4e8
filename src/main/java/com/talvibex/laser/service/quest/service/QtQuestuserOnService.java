/*
 * Declares the remote operations for participation records: saving one or a batch, changing state,
 * editing, reading, deleting and paging. Each record is reached either by its Integer id, named
 * questuserOnid, or by tenantCode with questuserOnCode. Saves return a String. State changes take
 * the target dataState, oldDataState and an extra map whose keys the implementation defines, and
 * paging takes a parameter map. getQuestuserOn declares no checked exception, while
 * getQuestuserOnByCode declares ApiException.
 */
package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtQuestuserOnDomain;
import com.talvibex.laser.service.quest.model.QtQuestuserOn;

import java.util.List;
import java.util.Map;

/**
 * Registered as qtQuestuserOnService, with each method exposed under a qt.questuseron. code. The
 * paramStr strings repeat the argument names in signature order, including the lower-case id in
 * questuserOnid. The exception is the paged query, which lists map for its paramMap argument.
 * By-code methods take tenantCode before questuserOnCode in both the signature and paramStr.
 */
@ApiService(id="qtQuestuserOnService", name="参与记录", description="参与记录服务")
public interface QtQuestuserOnService extends BaseService {

	/**
	 * 参与记录新增
	 * @param qtQuestuserOnDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questuseron.saveQuestuserOn", name = "参与记录新增", paramStr = "qtQuestuserOnDomain", description = "参与记录新增")
    public String saveQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain) throws ApiException;

	/**
	 * 参与记录批量新增
	 * @param qtQuestuserOnDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questuseron.saveQuestuserOnBatch", name = "参与记录批量新增", paramStr = "qtQuestuserOnDomainList", description = "参与记录批量新增")
    public String saveQuestuserOnBatch(List<QtQuestuserOnDomain> qtQuestuserOnDomainList) throws ApiException;

	/**
	 * 参与记录状态更新ID
	 * @param questuserOnid
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questuseron.updateQuestuserOnState", name = "参与记录状态更新ID", paramStr = "questuserOnid,dataState,oldDataState,map", description = "参与记录状态更新ID")
    public void updateQuestuserOnState(Integer questuserOnid, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * 参与记录状态更新CODE
	 * @param tenantCode
	 * @param questuserOnCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "qt.questuseron.updateQuestuserOnStateByCode", name = "参与记录状态更新CODE", paramStr = "tenantCode,questuserOnCode,dataState,oldDataState,map", description = "参与记录状态更新CODE")
    public void updateQuestuserOnStateByCode(String tenantCode, String questuserOnCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * 参与记录修改
	 * @param qtQuestuserOnDomain
	 */
	@ApiMethod(code = "qt.questuseron.updateQuestuserOn", name = "参与记录修改", paramStr = "qtQuestuserOnDomain", description = "参与记录修改")
    public void updateQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain) throws ApiException;

	/**
	 * 根据ID获取参与记录
	 * @param questuserOnid
	 * @return
	 */
	@ApiMethod(code = "qt.questuseron.getQuestuserOn", name = "根据ID获取参与记录", paramStr = "questuserOnid", description = "根据ID获取参与记录")
    public QtQuestuserOn getQuestuserOn(Integer questuserOnid);

	/**
	 * 根据ID删除参与记录
	 * @param questuserOnid
	 */
	@ApiMethod(code = "qt.questuseron.deleteQuestuserOn", name = "根据ID删除参与记录", paramStr = "questuserOnid", description = "根据ID删除参与记录")
    public void deleteQuestuserOn(Integer questuserOnid) throws ApiException;

	/**
	 * 参与记录分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "qt.questuseron.queryQuestuserOnPage", name = "参与记录分页查询", paramStr = "map", description = "参与记录分页查询")
    public QueryResult<QtQuestuserOn> queryQuestuserOnPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取参与记录
	 * @param questuserOnCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "qt.questuseron.getQuestuserOnByCode", name = "根据code获取参与记录", paramStr = "tenantCode,questuserOnCode", description = "根据code获取参与记录")
	public QtQuestuserOn getQuestuserOnByCode(String tenantCode, String questuserOnCode) throws ApiException;

	/**
	 * 根据code删除参与记录
	 * @param questuserOnCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "qt.questuseron.deleteQuestuserOnByCode", name = "根据code删除参与记录", paramStr = "tenantCode,questuserOnCode", description = "根据code删除参与记录")
	public void deleteQuestuserOnByCode(String tenantCode, String questuserOnCode) throws ApiException;

}
