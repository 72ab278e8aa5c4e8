package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisUserdataDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisUserdata;

import java.util.List;
import java.util.Map;

/**
 * 投放用户规则表服务接口
 */
@ApiService(id="sksDisUserdataService",name="投放用户规则表",description="投放用户规则表服务")
public interface SksDisUserdataService extends BaseService {


	/**
	* 投放用户规则表新增
	*/
	@ApiMethod(code = "sks.disUserdata.saveDisUserdata", name = "投放用户规则表新增", paramStr = "sksDisUserdataDomain", description = "投放用户规则表新增")
	public String saveDisUserdata(SksDisUserdataDomain sksDisUserdataDomain) throws ApiException;
	/**
	* 投放用户规则表批量新增
	*/
	@ApiMethod(code = "sks.disUserdata.saveDisUserdataBatch", name = "投放用户规则表批量新增", paramStr = "sksDisUserdataDomainList", description = "投放用户规则表批量新增")
	public String saveDisUserdataBatch(List<SksDisUserdataDomain> sksDisUserdataDomainList) throws ApiException;
	/**
	* 投放用户规则表状态更新ID
	*/
	@ApiMethod(code = "sks.disUserdata.updateDisUserdataState", name = "投放用户规则表状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "投放用户规则表状态更新ID")
	public void updateDisUserdataState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	* 投放用户规则表状态更新CODE
	*/
	@ApiMethod(code = "sks.disUserdata.updateDisUserdataStateByCode", name = "投放用户规则表状态更新CODE", paramStr = "tenantCode,dataCode,dataState,oldDataState,map", description = "投放用户规则表状态更新CODE")
	public void updateDisUserdataStateByCode(String tenantCode, String dataCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	* 投放用户规则表修改
	*/
	@ApiMethod(code = "sks.disUserdata.updateDisUserdata", name = "投放用户规则表修改", paramStr = "sksDisUserdataDomain", description = "投放用户规则表修改")
	public void updateDisUserdata(SksDisUserdataDomain sksDisUserdataDomain) throws ApiException;
    /**
	* 根据ID获取投放用户规则表
	*/
	@ApiMethod(code = "sks.disUserdata.getDisUserdata", name = "根据ID获取投放用户规则表", paramStr = "id", description = "根据ID获取投放用户规则表")
	public SksDisUserdata getDisUserdata(Integer id);
	/**
	 * 根据ID删除投放用户规则表
	 */
	@ApiMethod(code = "sks.disUserdata.deleteDisUserdata", name = "根据ID删除投放用户规则表", paramStr = "id", description = "根据ID删除投放用户规则表")
	public void deleteDisUserdata(Integer id) throws ApiException;
	/**
	 * 投放用户规则表分页查询
	 */
	@ApiMethod(code = "sks.disUserdata.queryDisUserdataPage", name = "投放用户规则表分页查询", paramStr = "map", description = "投放用户规则表分页查询")
	public QueryResult<SksDisUserdata> queryDisUserdataPage(Map<String, Object> paramMap);
	/**
	* 根据code获取投放用户规则表
	*/
	@ApiMethod(code = "sks.disUserdata.getDisUserdataByCode", name = "根据code获取投放用户规则表", paramStr = "tenantCode,dataCode", description = "根据code获取投放用户规则表")
	public SksDisUserdata getDisUserdataByCode(String tenantCode, String dataCode) throws ApiException;
	/**
	 * 根据code删除投放用户规则表
	 */
	@ApiMethod(code = "sks.disUserdata.deleteDisUserdataByCode", name = "根据code删除投放用户规则表", paramStr = "tenantCode,dataCode", description = "根据code删除投放用户规则表")
	public void deleteDisUserdataByCode(String tenantCode, String dataCode) throws ApiException;
}
