package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagReDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsMemmodelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTag;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTagvalue;

import java.util.List;
import java.util.Map;

/**
 * 用户模板标签数据集合服务类
 *
 */
@ApiService(id = "pfsMemmodelTagService", name = "用户模板标签数据集合", description = "用户模板标签数据集合服务")
public interface PfsMemmodelTagService extends BaseService {
    /**
     * 保存用户模板标签数据集合
     * 
     * @param pfsMemmodelTagDomain
     * @return String
     */
	@ApiMethod(code = "pfs.memmodelTag.saveMemmodelTag", name = "用户模板标签数据集合新增", paramStr = "pfsMemmodelTagDomain", description = "用户模板标签数据集合新增")
	String saveMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain) throws ApiException;

	/**
	 * 批量保存用户模板标签数据集合
	 * 
	 * @param pfsMemmodelTagDomainList
	 * @return String
	 */
	@ApiMethod(code = "pfs.memmodelTag.saveMemmodelTagBatch", name = "用户模板标签数据集合批量新增", paramStr = "pfsMemmodelTagDomainList", description = "用户模板标签数据集合批量新增")
	String saveMemmodelTagBatch(List<PfsMemmodelTagDomain> pfsMemmodelTagDomainList) throws ApiException;

	/**
	 *  更新用户模板标签数据集合状态
	 * 
	 * @param memmodelTagId,dataState,oldDataState
	 * @return void
	 */
	@ApiMethod(code = "pfs.memmodelTag.updateMemmodelTagState", name = "用户模板标签数据集合状态更新ID", paramStr = "memmodelTagId,dataState,oldDataState", description = "用户模板标签数据集合状态更新ID")
	void updateMemmodelTagState(Integer memmodelTagId, Integer dataState,Integer oldDataState) throws ApiException;

	/***
	 * 更新用户模板标签数据集合状态
	 * @param tenantCode
	 * @param memmodelTagCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pfs.memmodelTag.updateMemmodelTagStateByCode", name = "用户模板标签数据集合状态更新CODE", paramStr = "tenantCode,memmodelTagCode,dataState,oldDataState", description = "用户模板标签数据集合状态更新CODE")
	void updateMemmodelTagStateByCode(String tenantCode, String memmodelTagCode,Integer dataState, Integer oldDataState)
			throws ApiException;
	
	/**
	 * 更新用户模板标签数据集合
	 * 
	 * @param pfsMemmodelTagDomain
	 * @return void
	 */
	@ApiMethod(code = "pfs.memmodelTag.updateMemmodelTag", name = "用户模板标签数据集合修改", paramStr = "pfsMemmodelTagDomain", description = "用户模板标签数据集合修改")
	void updateMemmodelTag(PfsMemmodelTagDomain pfsMemmodelTagDomain) throws ApiException;

    /**
     * 查询用户模板标签数据集合根据ID
     * 
     * @param memmodelTagId
     * @return PfsMemmodelTag
     */
	@ApiMethod(code = "pfs.memmodelTag.getMemmodelTag", name = "根据ID获取用户模板标签数据集合", paramStr = "memmodelTagId", description = "根据ID获取用户模板标签数据集合")
	PfsMemmodelTag getMemmodelTag(Integer memmodelTagId);

    /**
	 * 删除用户模板标签数据集合，根据ID
	 * 
	 * @param memmodelTagId
	 * @return void
	 */
	@ApiMethod(code = "pfs.memmodelTag.deleteMemmodelTag", name = "根据ID删除用户模板标签数据集合", paramStr = "memmodelTagId", description = "根据ID删除用户模板标签数据集合")
	void deleteMemmodelTag(Integer memmodelTagId) throws ApiException;

    /**
     * 分页查询用户模板标签数据集合
     * 
     * @param map
     * @return QueryResult<PfsMemmodelTagReDomain>
     */
	@ApiMethod(code = "pfs.memmodelTag.queryMemmodelTagPage", name = "用户模板标签数据集合分页查询", paramStr = "map", description = "用户模板标签数据集合分页查询")
	QueryResult<PfsMemmodelTagReDomain> queryMemmodelTagPage(Map<String, Object> map);

	/***
	 * 根据code查询
	 * @param tenantCode
	 * @param memmodelTagCode
	 * @return PfsMemmodelTag
	 */
	@ApiMethod(code = "pfs.memmodelTag.getMemmodelTagByCode", name = "根据code获取用户模板标签数据集合", paramStr = "tenantCode,memmodelTagCode", description = "根据code获取用户模板标签数据集合")
    PfsMemmodelTag getMemmodelTagByCode(String tenantCode, String memmodelTagCode) throws ApiException;
	/***
	 * 根据code删除
	 * @param tenantCode
	 * @param memmodelTagCode
	 */
	@ApiMethod(code = "pfs.memmodelTag.deleteMemmodelTagByCode", name = "根据code删除用户模板标签数据集合", paramStr = "tenantCode,memmodelTagCode", description = "根据code删除用户模板标签数据集合")
	void deleteMemmodelTagByCode(String tenantCode, String memmodelTagCode) throws ApiException;
	
	//详情
	
	 /**
     * 保存用户模板标签数据集合
     * 
     * @param pfsMemmodelTagvalueDomain
     * @return String
     */
	@ApiMethod(code = "pfs.memmodelTag.saveMemmodelTagvalue", name = "用户模板标签数据集合新增", paramStr = "pfsMemmodelTagvalueDomain", description = "用户模板标签数据集合新增")
	String saveMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain) throws ApiException;

	/**
	 * 批量保存用户模板标签数据集合
	 * 
	 * @param pfsMemmodelTagvalueDomainList
	 * @return String
	 */
	@ApiMethod(code = "pfs.memmodelTag.saveMemmodelTagvalueBatch", name = "用户模板标签数据集合批量新增", paramStr = "pfsMemmodelTagvalueDomainList", description = "用户模板标签数据集合批量新增")
	String saveMemmodelTagvalueBatch(List<PfsMemmodelTagvalueDomain> pfsMemmodelTagvalueDomainList) throws ApiException;

	/**
	 *  更新用户模板标签数据集合状态
	 * 
	 * @param memmodelTagvalueId,dataState,oldDataState
	 * @return void
	 */
	@ApiMethod(code = "pfs.memmodelTag.updateMemmodelTagvalueState", name = "用户模板标签数据集合状态更新ID", paramStr = "memmodelTagvalueId,dataState,oldDataState", description = "用户模板标签数据集合状态更新ID")
	void updateMemmodelTagvalueState(Integer memmodelTagvalueId, Integer dataState,Integer oldDataState) throws ApiException;

	/***
	 * 更新用户模板标签数据集合状态
	 * @param tenantCode
	 * @param memmodelTagvalueCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pfs.memmodelTag.updateMemmodelTagvalueStateByCode", name = "用户模板标签数据集合状态更新CODE", paramStr = "tenantCode,memmodelTagvalueCode,dataState,oldDataState", description = "用户模板标签数据集合状态更新CODE")
	void updateMemmodelTagvalueStateByCode(String tenantCode, String memmodelTagvalueCode,Integer dataState, Integer oldDataState)
			throws ApiException;
	
	/**
	 * 更新用户模板标签数据集合
	 * 
	 * @param pfsMemmodelTagvalueDomain
	 * @return void
	 */
	@ApiMethod(code = "pfs.memmodelTag.updateMemmodelTagvalue", name = "用户模板标签数据集合修改", paramStr = "pfsMemmodelTagvalueDomain", description = "用户模板标签数据集合修改")
	void updateMemmodelTagvalue(PfsMemmodelTagvalueDomain pfsMemmodelTagvalueDomain) throws ApiException;

    /**
     * 查询用户模板标签数据集合根据ID
     * 
     * @param memmodelTagvalueId
     * @return PfsMemmodelTagvalue
     */
	@ApiMethod(code = "pfs.memmodelTag.getMemmodelTagvalue", name = "根据ID获取用户模板标签数据集合", paramStr = "memmodelTagvalueId", description = "根据ID获取用户模板标签数据集合")
	PfsMemmodelTagvalue getMemmodelTagvalue(Integer memmodelTagvalueId);

    /**
	 * 删除用户模板标签数据集合，根据ID
	 * 
	 * @param memmodelTagvalueId
	 * @return void
	 */
	@ApiMethod(code = "pfs.memmodelTag.deleteMemmodelTagvalue", name = "根据ID删除用户模板标签数据集合", paramStr = "memmodelTagvalueId", description = "根据ID删除用户模板标签数据集合")
	void deleteMemmodelTagvalue(Integer memmodelTagvalueId) throws ApiException;

    /**
     * 分页查询用户模板标签数据集合
     * 
     * @param map
     * @return QueryResult<PfsMemmodelTagvalue>
     */
	@ApiMethod(code = "pfs.memmodelTag.queryMemmodelTagvaluePage", name = "用户模板标签数据集合分页查询", paramStr = "map", description = "用户模板标签数据集合分页查询")
	QueryResult<PfsMemmodelTagvalue> queryMemmodelTagvaluePage(Map<String, Object> map);

	/***
	 * 根据code查询
	 * @param tenantCode
	 * @param memmodelTagvalueCode
	 * @return PfsMemmodelTagvalue
	 */
	@ApiMethod(code = "pfs.memmodelTag.getMemmodelTagvalueByCode", name = "根据code获取用户模板标签数据集合", paramStr = "tenantCode,memmodelTagvalueCode", description = "根据code获取用户模板标签数据集合")
    PfsMemmodelTagvalue getMemmodelTagvalueByCode(String tenantCode, String memmodelTagvalueCode) throws ApiException;
	/***
	 * 根据code删除
	 * @param tenantCode
	 * @param memmodelTagvalueCode
	 */
	@ApiMethod(code = "pfs.memmodelTag.deleteMemmodelTagvalueByCode", name = "根据code删除用户模板标签数据集合", paramStr = "tenantCode,memmodelTagvalueCode", description = "根据code删除用户模板标签数据集合")
	void deleteMemmodelTagvalueByCode(String tenantCode, String memmodelTagvalueCode) throws ApiException;
}
