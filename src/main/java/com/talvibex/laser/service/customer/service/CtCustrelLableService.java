/*
 * Declares the customer label operations published through the service bus. Each method's
 * ApiMethod annotation gives its call code, and its paramStr gives the parameter names in call
 * order. Labels are created singly or in batch, read, updated, moved between data states and
 * deleted. Each label is addressed either by numeric id or by the pair of tenant code and label
 * code. The save methods return a system-generated label code, and the code-based lookup, state
 * change and delete methods take that code back as their key.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustrelLableDomain;
import com.talvibex.laser.service.customer.model.CtCustrelLable;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 客户标签
 */
@ApiService(id = "ctCustrelLableService", name = "客户标签", description = "客户标签服务")
public interface CtCustrelLableService extends BaseService {

	/**
	 * 客户标签新增
	 * 
	 * @param ctCustrelLableDomain
	 * @return 客户标签代码
	 */
	@ApiMethod(code = "ct.custrelLable.saveCustrelLable", name = "客户标签新增", paramStr = "ctCustrelLableDomain", description = "客户标签新增")
	public String saveCustrelLable(CtCustrelLableDomain ctCustrelLableDomain) throws ApiException;

	/**
	 * Saves a set of labels that form one template. The implementation makes the first entry whose
	 * parent code is "-1" the template row and every other entry a property row under it. It
	 * stores the property name:value pairs and the template name as summary text on the template
	 * row. It returns null for a null or empty list. Otherwise it returns the generated code of
	 * the last entry, which is the template's code only when the template is listed last.
	 */
	@ApiMethod(code = "ct.custrelLable.saveCustrelLableBatch", name = "客户标签批量新增", paramStr = "ctCustrelLableDomainList", description = "客户标签批量新增")
	public String saveCustrelLableBatch(List<CtCustrelLableDomain> ctCustrelLableDomainList) throws ApiException;
	/**
	 * 客户标签修改状态
	 * 
	 * @param custrelLableId
	 *            ID
	 * @param dataState
	 *            更新后状态
	 * @param oldDataState
	 *            更新前状态
	 * @param map
	 *            扩展参数
	 */
	@ApiMethod(code = "ct.custrelLable.updateCustrelLableState", name = "客户标签状态更新ID", paramStr = "custrelLableId,dataState,oldDataState,map", description = "客户标签状态更新ID")
	public void updateCustrelLableState(Integer custrelLableId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
	 * 客户标签修改状态
	 * 
	 * @param tenantCode
	 *            租户
	 * @param custrelLableCode
	 *            代码
	 * @param dataState
	 *            更新后状态
	 * @param oldDataState
	 *            更新前状态
	 * @param map
	 *            扩展参数
	 */
	@ApiMethod(code = "ct.custrelLable.updateCustrelLableStateByCode", name = "客户标签状态更新CODE", paramStr = "tenantCode,custrelLableCode,dataState,oldDataState,map", description = "客户标签状态更新CODE")
	public void updateCustrelLableStateByCode(String tenantCode, String custrelLableCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 客户标签修改
	 * 
	 * @param ctCustrelLableDomain
	 */
	@ApiMethod(code = "ct.custrelLable.updateCustrelLable", name = "客户标签修改", paramStr = "ctCustrelLableDomain", description = "客户标签修改")
	public void updateCustrelLable(CtCustrelLableDomain ctCustrelLableDomain) throws ApiException;

	/**
	 * 根据ID获取客户标签
	 * 
	 * @param custrelLableId
	 */
	@ApiMethod(code = "ct.custrelLable.getCustrelLable", name = "根据ID获取客户标签", paramStr = "custrelLableId", description = "根据ID获取客户标签")
	public CtCustrelLable getCustrelLable(Integer custrelLableId);

	/**
	 * 根据ID删除客户标签
	 * 
	 * @param custrelLableId
	 */
	@ApiMethod(code = "ct.custrelLable.deleteCustrelLable", name = "根据ID删除客户标签", paramStr = "custrelLableId", description = "根据ID删除客户标签")
	public void deleteCustrelLable(Integer custrelLableId) throws ApiException;

	/**
	 * 客户标签分页查询
	 * 
	 * @param map
	 */
	@ApiMethod(code = "ct.custrelLable.queryCustrelLablePage", name = "客户标签分页查询", paramStr = "map", description = "客户标签分页查询")
	public QueryResult<CtCustrelLable> queryCustrelLablePage(Map<String, Object> map);

	/**
	 * 根据code获取客户标签
	 * 
	 * @param tenantCode
	 * @param custrelLableCode
	 */
	@ApiMethod(code = "ct.custrelLable.getCustrelLableByCode", name = "根据code获取客户标签", paramStr = "tenantCode,custrelLableCode", description = "根据code获取客户标签")
	public CtCustrelLable getCustrelLableByCode(String tenantCode, String custrelLableCode) throws ApiException;

	/**
	 * 根据code删除客户标签
	 * 
	 * @param tenantCode
	 * @param custrelLableCode
	 */
	@ApiMethod(code = "ct.custrelLable.deleteCustrelLableByCode", name = "根据code删除客户标签", paramStr = "tenantCode,custrelLableCode", description = "根据code删除客户标签")
	public void deleteCustrelLableByCode(String tenantCode, String custrelLableCode) throws ApiException;

}
