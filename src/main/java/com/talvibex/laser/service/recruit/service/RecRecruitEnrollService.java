/*
 * Declares the remote contract for user enrollment records under call codes prefixed
 * rec.recruitEnroll. Writes accept a RecRecruitEnrollDomain, or a List of them for the batch
 * insert. Reads return RecRecruitEnroll, either one row or a QueryResult page selected by a filter
 * map. Rows are addressed by an Integer recruitEnrollId or by tenantCode plus recruitEnrollCode.
 * The interface also adds a delete keyed by tenantCode plus recruitCode, which is the only
 * operation not keyed by a row's own id or code. No state is shared and no call order is declared.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitEnroll;

import java.util.List;
import java.util.Map;

/**
 * The service id recRecruitEnrollService and all eleven call codes share the rec.recruitEnroll
 * stem. Each paramStr spells out the parameter names in the order the Java signature takes them,
 * so the two must change together. Both state updates take the new dataState, an oldDataState and
 * a map, and paramStr calls that map map. The paged query is declared first here, ahead of the
 * save methods, and it returns a QueryResult rather than a plain list. Only queryRecruitEnrollPage
 * and getRecruitEnroll omit ApiException, so callers of the other nine methods must catch or
 * declare it.
 */
@ApiService(id = "recRecruitEnrollService", name = "用户报名", description = "用户报名服务")
public interface RecRecruitEnrollService extends BaseService {

	/**
	 * 用户报名分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rec.recruitEnroll.queryRecruitEnrollPage", name = "用户报名分页查询", paramStr = "map", description = "用户报名分页查询")
	public QueryResult<RecRecruitEnroll> queryRecruitEnrollPage(Map<String, Object> map);

	/**
	 * 用户报名新增
	 * 
	 * @param recRecruitEnrollDomain 用户报名
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.saveRecruitEnroll", name = "用户报名新增", paramStr = "recRecruitEnrollDomain", description = "用户报名新增")
	public String saveRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) throws ApiException;
	
	
	/**
	 * 用户报名批量新增
	 * 
	 * @param recRecruitEnrollDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.saveRecruitEnrollBatch", name = "用户报名批量新增", paramStr = "recRecruitEnrollDomainList", description = "用户报名批量新增")
	public String saveRecruitEnrollBatch(List<RecRecruitEnrollDomain> recRecruitEnrollDomainList) throws ApiException;
	
	
	/**
	 * 用户报名状态更新ID
	 * 
	 * @param recruitEnrollId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.updateRecruitEnrollState", name = "用户报名状态更新ID", paramStr = "recruitEnrollId,dataState,oldDataState,map", description = "用户报名状态更新ID")
	public void updateRecruitEnrollState(Integer recruitEnrollId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 用户报名状态更新CODE
	 * 
	 * @param recruitEnrollCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.updateRecruitEnrollStateByCode", name = "用户报名状态更新CODE", paramStr = "tenantCode,recruitEnrollCode,dataState,oldDataState,map", description = "用户报名状态更新CODE")
	public void updateRecruitEnrollStateByCode(String tenantCode,String recruitEnrollCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 用户报名修改
     * 
     * @param recRecruitEnrollDomain 用户报名
     * @throws ApiException
     */
	@ApiMethod(code = "rec.recruitEnroll.updateRecruitEnroll", name = "用户报名修改", paramStr = "recRecruitEnrollDomain", description = "用户报名修改")
	public void updateRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) throws ApiException;

	/**
	 * 根据ID获取用户报名
	 * 
	 * @param recruitEnrollId
	 * @return
	 */
	@ApiMethod(code = "rec.recruitEnroll.getRecruitEnroll", name = "根据ID获取用户报名", paramStr = "recruitEnrollId", description = "根据ID获取用户报名")
	public RecRecruitEnroll getRecruitEnroll(Integer recruitEnrollId);
	
	/**
	 * 根据ID删除用户报名
	 * 
	 * @param recruitEnrollId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.deleteRecruitEnroll", name = "根据ID删除用户报名", paramStr = "recruitEnrollId", description = "根据ID删除用户报名")
	public void deleteRecruitEnroll(Integer recruitEnrollId) throws ApiException;
	
	/**
	 * 根据code获取用户报名
	 * 
	 * @param tenantCode
	 * @param recruitEnrollCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.getRecruitEnrollByCode", name = "根据code获取用户报名", paramStr = "tenantCode,recruitEnrollCode", description = "根据code获取用户报名")
	public RecRecruitEnroll getRecruitEnrollByCode(String tenantCode,String recruitEnrollCode) throws ApiException;
	
	/**
	 * 根据code删除用户报名
	 * 
	 * @param tenantCode
	 * @param recruitEnrollCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.deleteRecruitEnrollByCode", name = "根据code删除用户报名", paramStr = "tenantCode,recruitEnrollCode", description = "根据code删除用户报名")
	public void deleteRecruitEnrollByCode(String tenantCode,String recruitEnrollCode) throws ApiException;
	
	/**
	 * 根据recruitCode删除用户报名
	 * 
	 * @param tenantCode
	 * @param recruitCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitEnroll.deleteRecruitEnrollByRecruitCode", name = "根据recruitCode删除用户报名", paramStr = "tenantCode,recruitCode", description = "根据recruitCode删除用户报名")
	public void deleteRecruitEnrollByRecruitCode(String tenantCode,String recruitCode) throws ApiException;
}
