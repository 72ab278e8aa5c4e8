/*
 * Declares the remote operations on UmQualityQtype records, published under the service id
 * umQualityQtypeService with one um.qualityQtype.* code per method through the ApiService and
 * ApiMethod annotations. Writes take UmQualityQtypeDomain objects, one at a time or as lists.
 * Reads return the UmQualityQtype model, or a QueryResult page built from a parameter map. A
 * record is addressed either by an Integer id or by the pair tenantCode and qualityQtypeCode.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmQualityQtypeDomain;
import com.talvibex.laser.service.user.model.UmQualityQtype;

import java.util.List;
import java.util.Map;

@ApiService(id = "umQualityQtypeService", name = "用户资质对应的分类", description = "用户资质对应的分类服务")
public interface UmQualityQtypeService extends BaseService{
	/**
	 * Returns a String rather than the saved model, as the batch save below also does.
	 */
	@ApiMethod(code = "um.qualityQtype.saveQualityQtype", name = "用户资质对应的分类新增", paramStr = "umQualityQtypeDomain", description = "用户资质对应的分类新增")
	public String saveQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain) throws ApiException ;

	@ApiMethod(code = "um.qualityQtype.saveQualityQtypeBatch", name = "用户资质对应的分类批量新增", paramStr = "umQualityQtypeDomainList", description = "用户资质对应的分类批量新增")
	public String saveQualityQtypeBatch(List<UmQualityQtypeDomain> umQualityQtypeDomainList) throws ApiException ;

	/**
	 * The caller passes the target dataState together with oldDataState and a free-form map;
	 * paramStr lists them in declaration order and names paramMap as map.
	 */
	@ApiMethod(code = "um.qualityQtype.updateQualityQtypeState", name = "用户资质对应的分类状态更新ID", paramStr = "qualityQtypeId,dataState,oldDataState,map", description = "用户资质对应的分类状态更新ID")
	public void updateQualityQtypeState(Integer qualityQtypeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "um.qualityQtype.updateQualityQtypeStateByCode", name = "用户资质对应的分类状态更新CODE", paramStr = "tenantCode,qualityQtypeCode,dataState,oldDataState,map", description = "用户资质对应的分类状态更新CODE")
	public void updateQualityQtypeStateByCode(String tenantCode, String qualityQtypeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "um.qualityQtype.updateQualityQtype", name = "用户资质对应的分类修改", paramStr = "umQualityQtypeDomain", description = "用户资质对应的分类修改")
	public void updateQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain) throws ApiException ;

	/**
	 * paramStr publishes the argument id as qualityQtypeId. Unlike the ID-based delete below, this
	 * read declares no ApiException.
	 */
	@ApiMethod(code = "um.qualityQtype.getQualityQtype", name = "根据ID获取用户资质对应的分类", paramStr = "qualityQtypeId", description = "根据ID获取用户资质对应的分类")
	public UmQualityQtype getQualityQtype(Integer id);

	@ApiMethod(code = "um.qualityQtype.deleteQualityQtype", name = "根据ID删除用户资质对应的分类", paramStr = "qualityQtypeId", description = "根据ID删除用户资质对应的分类")
	public void deleteQualityQtype(Integer id) throws ApiException ;

	/**
	 * The whole filter, including any paging values, travels in one map, and this interface does
	 * not fix which keys are read.
	 */
	@ApiMethod(code = "um.qualityQtype.queryQualityQtypePage", name = "用户资质对应的分类分页查询", paramStr = "map", description = "用户资质对应的分类分页查询")
	public QueryResult<UmQualityQtype> queryQualityQtypePage(Map<String, Object> paramMap);

	@ApiMethod(code = "um.qualityQtype.getQualityQtypeByCode", name = "根据code获取用户资质对应的分类", paramStr = "tenantCode,qualityQtypeCode", description = "根据code获取用户资质对应的分类")
	public UmQualityQtype getQualityQtypeByCode(String tenantCode, String qualityQtypeCode) throws ApiException ;

	@ApiMethod(code = "um.qualityQtype.deleteQualityQtypeByCode", name = "根据code删除用户资质对应的分类", paramStr = "tenantCode,qualityQtypeCode", description = "根据code删除用户资质对应的分类")
	public void deleteQualityQtypeByCode(String tenantCode, String qualityQtypeCode) throws ApiException ;

	/**
	 * Returns nothing, unlike saveQualityQtypeBatch, so the caller gets no result string back from
	 * the mixed insert-or-update.
	 */
	@ApiMethod(code = "um.qualityQtype.saveOrUpdateQualityQtypeBatch", name = "批量新增或修改", paramStr = "umQualityQtypeDomainList", description = "批量新增或修改")
	public void saveOrUpdateQualityQtypeBatch(List<UmQualityQtypeDomain> umQualityQtypeDomainList) throws ApiException;

	/**
	 * Takes only the domain object, whereas the other ByCode methods take tenantCode and the code
	 * as separate arguments. It also declares no ApiException.
	 */
	@ApiMethod(code = "um.qualityQtype.updateQualityQtypeByCode", name = "根据code查询添加资质分类", paramStr = "umQualityQtypeDomain", description = "根据code查询添加资质分类")
	public void updateQualityQtypeByCode(UmQualityQtypeDomain umQualityQtypeDomain);
}
