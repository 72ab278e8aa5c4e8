/*
 * Remote API contract for bug categories, exposed under the id qaBugsortService with one
 * qa.bugsort.* code per operation and ApiException as its failure type. A category is addressed
 * either by its integer bugsortId or by the pair of tenantCode and bugsortCode, and every by-code
 * method takes both. Saves and updates take QaBugsortDomainBean, singly or as a list for the batch
 * save. Reads return the QaBugsort model, one at a time by id or code, or as a QueryResult page
 * built from a parameter map.
 */
package com.talvibex.laser.service.bug.service;

import com.talvibex.laser.service.bug.domain.QaBugsortDomainBean;
import com.talvibex.laser.service.bug.model.QaBugsort;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * As in BugService, every paramStr lists the method's parameter names in declaration order and
 * must stay matched to the signature. Both state updates take the new dataState, the prior
 * oldDataState and an extra parameter map, whether the row is chosen by id or by tenant and code.
 * Both save methods return a String, and the batch form takes a whole list in one call. getBugsort
 * and queryBugsortPage are the only methods that declare no ApiException.
 */
@ApiService(id="qaBugsortService", name="问答分类", description="问答分类服务")
public interface QaBugsortService extends BaseService {

	/**
	 * 问答分类新增
	 * @param qaBugsortDomainBean
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.saveBugsort", name = "问答分类新增", paramStr = "qaBugsortDomainBean", description = "问答分类新增")
	public String saveBugsort(QaBugsortDomainBean qaBugsortDomainBean) throws ApiException;

	/**
	 * 问答分类批量新增
	 * @param qaBugsortDomainBeanList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.saveBugsortBatch", name = "问答分类批量新增", paramStr = "qaBugsortDomainBeanList", description = "问答分类批量新增")
	public String saveBugsortBatch(List<QaBugsortDomainBean> qaBugsortDomainBeanList) throws ApiException;

	/**
	 * 问答分类状态更新ID
	 * @param bugsortId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.updateBugsortState", name = "问答分类状态更新ID", paramStr = "bugsortId,dataState,oldDataState,map", description = "问答分类状态更新ID")
	public void updateBugsortState(Integer bugsortId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 问答分类状态更新CODE
	 * @param tenantCode
	 * @param bugsortCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.updateBugsortStateByCode", name = "问答分类状态更新CODE", paramStr = "tenantCode,bugsortCode,dataState,oldDataState,map", description = "问答分类状态更新CODE")
	public void updateBugsortStateByCode(String tenantCode, String bugsortCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 问答分类修改
	 * @param qaBugsortDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.updateBugsort", name = "问答分类修改", paramStr = "qaBugsortDomainBean", description = "问答分类修改")
	public void updateBugsort(QaBugsortDomainBean qaBugsortDomainBean) throws ApiException;
	
	/**
	 * 根据ID获取问答分类
	 * @param bugsortId
	 * @return
	 */
	@ApiMethod(code = "qa.bugsort.getBugsort", name = "根据ID获取问答分类", paramStr = "bugsortId", description = "根据ID获取问答分类")
	public QaBugsort getBugsort(Integer bugsortId);

	/**
	 * 根据ID删除问答分类
	 * @param bugsortId
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.deleteBugsort", name = "根据ID删除问答分类", paramStr = "bugsortId", description = "根据ID删除问答分类")
	public void deleteBugsort(Integer bugsortId) throws ApiException;
	
	/**
	 * 问答分类分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "qa.bugsort.queryBugsortPage", name = "问答分类分页查询", paramStr = "map", description = "问答分类分页查询")
	public QueryResult<QaBugsort> queryBugsortPage(Map<String, Object> map);


	/**
	 * 根据code获取问答分类
	 * @param tenantCode
	 * @param bugsortCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.getBugsortByCode", name = "根据code获取问答分类", paramStr = "tenantCode,bugsortCode", description = "根据code获取问答分类")
	public QaBugsort getBugsortByCode(String tenantCode, String bugsortCode) throws ApiException;

	/**
	 * 根据code删除问答分类
	 * @param tenantCode
	 * @param bugsortCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "qa.bugsort.deleteBugsortByCode", name = "根据code删除问答分类", paramStr = "tenantCode,bugsortCode", description = "根据code删除问答分类")
	public void deleteBugsortByCode(String tenantCode, String bugsortCode) throws ApiException;

}
