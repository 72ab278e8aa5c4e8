/*
 * Declares the service contract for evaluation templates (ResTemplate) and their items
 * (ResTemplateValues), with a parallel set of operations for each. Each set can save from a domain
 * object and return a String, update, and change state given the id, the new data state and the
 * old data state. Each set also gets and deletes by Integer id, and pages, gets and deletes by
 * code through a Map of criteria. A template can also be enabled or disabled by id with a Boolean,
 * and an item can have its del flag set by id with a Boolean. Templates in use are listed as
 * ResTemplateReDomain objects, and a list of items can be saved in one call for a template code.
 */
package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResTemplateDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateReDomain;
import com.talvibex.laser.service.evaluate.domain.ResTemplateValuesDomain;
import com.talvibex.laser.service.evaluate.model.ResTemplate;
import com.talvibex.laser.service.evaluate.model.ResTemplateValues;

import java.util.List;
import java.util.Map;

/**
 * The service id resTemplateService and each method's code, all prefixed res.resTemplate, identify
 * the operations. paramStr gives the argument names in declared order: templateValuesId,del for
 * the flag update and resTemplateValuesDomainList,templateCode,appmanageIcode,tenantCode for the
 * batch save. Item operations reuse the template operations' name and description text, so their
 * codes are what separate them. Saves, plain updates, state changes, deletes by id and
 * updateTemplateEnableById declare ApiException. The reads, queries, by-code operations,
 * updateTemplateValuesDelById and saveBatchTemplateValues declare none, and the batch save returns
 * nothing rather than the String the single-item save returns.
 */
@ApiService(id="resTemplateService",name="评价模板服务",description="评价模板服务服务")
public interface ResTemplateService extends BaseService {

	/**
	 * 评价模板服务新增
	 * 
	 * @param resTemplateDomain
	 * @return String
	 */ 
	@ApiMethod(code = "res.resTemplate.saveTemplate", name = "评价模板服务新增", paramStr = "resTemplateDomain", description = "评价模板服务新增")
	public String saveTemplate(ResTemplateDomain resTemplateDomain)
			throws ApiException;

	/**
	 * 评价模板服务状态更新
	 * 
	 * @param templateId, dataState,oldDataState
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.updateTemplateState", name = "评价模板服务状态更新", paramStr = "templateId,dataState,oldDataState", description = "评价模板服务状态更新")
	public void updateTemplateState(Integer templateId, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 评价模板服务修改
	 * 
	 * @param resTemplateDomain
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.updateTemplate", name = "评价模板服务修改", paramStr = "resTemplateDomain", description = "评价模板服务修改")
	public void updateTemplate(ResTemplateDomain resTemplateDomain)
			throws ApiException;

	/**
	 * 根据ID获取评价模板服务
	 * @param templateId
	 * @return ResTemplate
	 */ 
	@ApiMethod(code = "res.resTemplate.getTemplate", name = "根据ID获取评价模板服务", paramStr = "templateId", description = "根据ID获取评价模板服务")
	public ResTemplate getTemplate(Integer templateId);

    /**
	 * 根据ID删除评价模板服务
	 * 
	 * @param templateId
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.deleteTemplate", name = "根据ID删除评价模板服务", paramStr = "templateId", description = "根据ID删除评价模板服务")
	public void deleteTemplate(Integer templateId)
			throws ApiException;

	/**
	 * 更新模板启用状态，根据id
	 * 
	 * @param templateId, templateEnable
	 * @return void
	 */
	@ApiMethod(code = "res.resTemplate.updateTemplateEnableById", name = "更新模板启用状态，根据id", paramStr = "templateId,templateEnable", description = "更新模板启用状态，根据id")
	public void updateTemplateEnableById(Integer templateId, Boolean templateEnable) throws ApiException;

	/**
	 * 评价模板服务分页查询
	 * 
	 * @param map
	 * @return QueryResult<ResTemplate>
	 */ 
	@ApiMethod(code = "res.resTemplate.queryTemplatePage", name = "评价模板服务分页查询", paramStr = "map", description = "评价模板服务分页查询")
	public QueryResult<ResTemplate> queryTemplatePage(Map<String, Object> map);

	/**
	 * 根据code获取评价模板服务
	 * @param map
	 * @return ResTemplate
	 */
	@ApiMethod(code = "res.resTemplate.getTemplateByCode", name = "根据code获取评价模板服务", paramStr = "map", description = "根据code获取评价模板服务")
	public ResTemplate getTemplateByCode(Map<String, Object> map);

	/**
	 * 根据code删除评价模板服务
	 * 
	 * @param map
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.deleteTemplateByCode", name = "根据code删除评价模板服务", paramStr = "map", description = "根据code删除评价模板服务")
	public void deleteTemplateByCode(Map<String, Object> map);

	/**
	 * 获取使用中的模板
	 * @param map
	 * @return List<ResTemplateReDomain>
	 */
	@ApiMethod(code = "res.resTemplate.queryUseTemplate", name = "获取使用中的模板", paramStr = "map", description = "获取使用中的模板")
	public List<ResTemplateReDomain> queryUseTemplate(Map<String,Object> map);

	/**
	 * 评价模板项新增
	 * 
	 * @param resTemplateValuesDomain
	 * @return String
	 */ 
	@ApiMethod(code = "res.resTemplate.saveTemplateValues", name = "评价模板服务新增", paramStr = "resTemplateValuesDomain", description = "评价模板服务新增")
	public String saveTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain)
			throws ApiException;

	/**
	 * 评价模板项状态更新
	 * 
	 * @param templateValuesId, dataState,oldDataState
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.updateTemplateValuesState", name = "评价模板服务状态更新", paramStr = "templateValuesId,dataState,oldDataState", description = "评价模板服务状态更新")
	public void updateTemplateValuesState(Integer templateValuesId, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 评价模板项修改
	 * 
	 * @param resTemplateValuesDomain
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.updateTemplateValues", name = "评价模板服务修改", paramStr = "resTemplateValuesDomain", description = "评价模板服务修改")
	public void updateTemplateValues(ResTemplateValuesDomain resTemplateValuesDomain)
			throws ApiException;

	/**
	 * 根据ID获取评价模板项
	 * @param templateValuesId
	 * @return ResTemplateValues
	 */ 
	@ApiMethod(code = "res.resTemplate.getTemplateValues", name = "根据ID获取评价模板服务", paramStr = "templateValuesId", description = "根据ID获取评价模板服务")
	public ResTemplateValues getTemplateValues(Integer templateValuesId);

    /**
	 * 根据ID删除评价模板项
	 * 
	 * @param templateValuesId
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.deleteTemplateValues", name = "根据ID删除评价模板服务", paramStr = "templateValuesId", description = "根据ID删除评价模板服务")
	public void deleteTemplateValues(Integer templateValuesId)
			throws ApiException;

	/**
	 * 评价模板项分页查询
	 * 
	 * @param map
	 * @return  QueryResult<ResTemplateValues>
	 */ 
	@ApiMethod(code = "res.resTemplate.queryTemplateValuesPage", name = "评价模板服务分页查询", paramStr = "map", description = "评价模板服务分页查询")
	public QueryResult<ResTemplateValues> queryTemplateValuesPage(Map<String, Object> map);

	/**
	 * 根据code获取评价模板项
	 * @param map
	 * @return ResTemplateValues
	 */
	@ApiMethod(code = "res.resTemplate.getTemplateValuesByCode", name = "根据code获取评价模板服务", paramStr = "map", description = "根据code获取评价模板服务")
	public ResTemplateValues getTemplateValuesByCode(Map<String, Object> map);

	/**
	 * 根据code删除评价模板项
	 * 
	 * @param map
	 * @return void
	 */ 
	@ApiMethod(code = "res.resTemplate.deleteTemplateValuesByCode", name = "根据code删除评价模板服务", paramStr = "map", description = "根据code删除评价模板服务")
	public void deleteTemplateValuesByCode(Map<String, Object> map);

	/**
	 * 更新模板项删除装填，根据id
	 *
	 * @param templateValuesId, del
	 * @return void
	 */
	@ApiMethod(code = "res.resTemplate.updateTemplateValuesDelById", name = "更新模板项删除装填，根据id", paramStr = "templateValuesId,del", description = "更新模板项删除装填，根据id")
	public void updateTemplateValuesDelById(Integer templateValuesId, Boolean del);
	  /**
     * 批量保存模板项
     */
    @ApiMethod(code = "res.resTemplate.saveBatchTemplateValues", name = "批量保存模板项", paramStr = "resTemplateValuesDomainList,templateCode,appmanageIcode,tenantCode", description = "批量保存模板项")
    public void saveBatchTemplateValues(List<ResTemplateValuesDomain> resTemplateValuesDomainList,String templateCode,String appmanageIcode,String tenantCode);

}
