/*
 * Declares the remote contract for combo minimum-order quantity configuration records, registered
 * on the ESB through @ApiService under the id sksComboConfigService, with each method bound to its
 * own API code by @ApiMethod. The paramStr of each annotation names the arguments in declaration
 * order, which is how a call's parameters line up with the method signature. Records are reached
 * either by id or by the pair of tenantCode and requestid. The id is typed as Integer for the
 * state update but as String for get and delete. Both save methods return a String. Both state
 * updates take the new dataState alongside an oldDataState and a free-form parameter map. The two
 * sync methods take tenantCode as their last argument.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksComboConfigDomain;
import com.talvibex.laser.service.ext.skshu.model.SksComboConfig;

import java.util.List;
import java.util.Map;

/**
 * 混搭起订量配置服务接口
 */
@ApiService(id="sksComboConfigService",name="混搭起订量配置",description="混搭起订量配置服务")
public interface SksComboConfigService extends BaseService {
	
	
	/**
	* 混搭起订量配置新增
	*/
	@ApiMethod(code = "SKS.combo.savecomboConfig", name = "混搭起订量配置新增", paramStr = "sksComboConfigDomain", description = "混搭起订量配置新增")
	public String savecomboConfig(SksComboConfigDomain sksComboConfigDomain) throws ApiException;
	/**
	* 混搭起订量配置批量新增
	*/
	@ApiMethod(code = "SKS.combo.savecomboConfigBatch", name = "混搭起订量配置批量新增", paramStr = "sksComboConfigDomainList", description = "混搭起订量配置批量新增")
	public String savecomboConfigBatch(List<SksComboConfigDomain> sksComboConfigDomainList) throws ApiException;
	/**
	* 混搭起订量配置状态更新ID
	*/
	@ApiMethod(code = "SKS.combo.updatecomboConfigState", name = "混搭起订量配置状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "混搭起订量配置状态更新ID")
	public void updatecomboConfigState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	* 混搭起订量配置状态更新CODE
	*/
	@ApiMethod(code = "SKS.combo.updatecomboConfigStateByCode", name = "混搭起订量配置状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "混搭起订量配置状态更新CODE")
	public void updatecomboConfigStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	* 混搭起订量配置修改
	*/
	@ApiMethod(code = "SKS.combo.updatecomboConfig", name = "混搭起订量配置修改", paramStr = "sksComboConfigDomain", description = "混搭起订量配置修改")
	public void updatecomboConfig(SksComboConfigDomain sksComboConfigDomain) throws ApiException;
    /**
	* 根据ID获取混搭起订量配置
	*/
	@ApiMethod(code = "SKS.combo.getcomboConfig", name = "根据ID获取混搭起订量配置", paramStr = "id", description = "根据ID获取混搭起订量配置")
	public SksComboConfig getcomboConfig(String id);
	/**
	 * 根据ID删除混搭起订量配置
	 */
	@ApiMethod(code = "SKS.combo.deletecomboConfig", name = "根据ID删除混搭起订量配置", paramStr = "id", description = "根据ID删除混搭起订量配置")
	public void deletecomboConfig(String id) throws ApiException;
	/**
	 * 混搭起订量配置分页查询
	 */
	@ApiMethod(code = "SKS.combo.querycomboConfigPage", name = "混搭起订量配置分页查询", paramStr = "map", description = "混搭起订量配置分页查询")
	public QueryResult<SksComboConfig> querycomboConfigPage(Map<String, Object> paramMap);
	/**
	 * 查询相关混搭起订量配置列表
	 */
	@ApiMethod(code = "SKS.combo.queryRelevantComboConfigList", name = "混搭起订量配置分页查询", paramStr = "map", description = "混搭起订量配置分页查询")
	public List<SksComboConfig> queryRelevantComboConfigList(Map<String, Object> paramMap);
	/**
	* 根据code获取混搭起订量配置
	*/
	@ApiMethod(code = "SKS.combo.getcomboConfigByCode", name = "根据code获取混搭起订量配置", paramStr = "tenantCode,requestid", description = "根据code获取混搭起订量配置")
	public SksComboConfig getcomboConfigByCode(String tenantCode, String requestid) throws ApiException;
	/**
	 * 根据code删除混搭起订量配置
	 */
	@ApiMethod(code = "SKS.combo.deletecomboConfigByCode", name = "根据code删除混搭起订量配置", paramStr = "tenantCode,requestid", description = "根据code删除混搭起订量配置")
	public void deletecomboConfigByCode(String tenantCode, String requestid) throws ApiException;
	
	/**
	 * 混搭起订配置表同步
	 */
	@ApiMethod(code = "SKS.combo.sendcomboConSync", name = "混搭起订配置表同步", paramStr = "resStream,tenantCode", description = "混搭起订配置表同步")
	public String sendcomboConSync(Map<String, Object> resStream, String tenantCode) throws ApiException;

	/**
	 * Declared without the public modifier, yet still public as every interface method is. Its
	 * paramStr puts requestid before tenantCode, the reverse of the tenantCode,requestid order
	 * used by getcomboConfigByCode and deletecomboConfigByCode, so arguments supplied by position
	 * must follow this order. It pairs with sendcomboConSync as the removal counterpart and
	 * likewise returns a String.
	 */
	@ApiMethod(code = "SKS.combo.deletecomboConSync", name = "混搭起订配置表删除", paramStr = "requestid,tenantCode", description = "混搭起订配置表删除")
	String deletecomboConSync(String requestid, String tenantCode)throws ApiException;

}
