/*
 * Declares the remote service contract for store decoration records, with each method tagged by
 * @ApiMethod using a code of the form pt.PtStoreDecoration.<method> and a paramStr listing its
 * parameter names. Records are reached by the integer storeDecorationId, by tenantCode plus
 * storeDecorationCode, or by a free parameter map through getPtStoreDecorationByParam. Paging
 * returns a QueryResult of the PtStoreDecoration model, while single reads and writes use
 * PtStoreDecorationReDomain. The paged query, the get by id and the get by map declare no
 * ApiException; the rest can throw it.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtStoreDecorationReDomain;
import com.talvibex.laser.service.potential.model.PtStoreDecoration;

import java.util.List;
import java.util.Map;

/**
 * The contract offers two update methods side by side. updatePtStoreDecoration is the full update,
 * and updatePtStoreDecorationSelective is the partial update described in its own javadoc; both
 * take the same domain object. In every paramStr the names follow the Java parameter order, so the
 * code-based methods list tenantCode before storeDecorationCode. The save methods use
 * ptStoreDecorationDomain in paramStr instead of the Java name. Both save and batch save return a
 * String. Each state change passes the target dataState together with oldDataState and an
 * extension map.
 */
@ApiService(id = "ptStoreDecorationService", name = "门店装修", description = "门店装修服务")
public interface PtStoreDecorationService extends BaseService {

	/**
	 * 门店装修分页查询
	 *
	 * @param obj Map参数对象
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.queryPtStoreDecorationPage", name = "门店装修分页查询", paramStr = "map", description = "门店装修分页查询")
	QueryResult<PtStoreDecoration> queryPtStoreDecorationPage(Map<String, Object> obj);

	/**
	 * 根据ID获取门店装修
	 *
	 * @param storeDecorationId 主键ID
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.getPtStoreDecoration", name = "根据ID获取门店装修", paramStr = "storeDecorationId", description = "根据ID获取门店装修")
	PtStoreDecorationReDomain getPtStoreDecoration(Integer storeDecorationId);

	/**
	 * 根据code获取门店装修
	 *
	 * @param storeDecorationCode 门店装修code
	 * @param tenantCode          租户编码
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.getPtStoreDecorationByCode", name = "根据code获取门店装修", paramStr = "tenantCode,storeDecorationCode", description = "根据code获取门店装修")
	PtStoreDecorationReDomain getPtStoreDecorationByCode(String tenantCode, String storeDecorationCode) throws ApiException;

    /**
     * 根据param获取门店装修
     *
     * @param map           Map参数对象
     */
    @ApiMethod(code = "pt.PtStoreDecoration.getPtStoreDecorationByParam", name = "根据param获取门店装修", paramStr = "map", description = "根据param获取门店装修")
    PtStoreDecorationReDomain getPtStoreDecorationByParam(Map<String, Object> map);

    /**
	 * 门店装修新增
	 *
	 * @param ptStoreDecorationReDomain 对象domain
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.savePtStoreDecoration", name = "门店装修新增", paramStr = "ptStoreDecorationDomain", description = "门店装修新增")
	String savePtStoreDecoration(PtStoreDecorationReDomain ptStoreDecorationReDomain) throws ApiException;

	/**
	 * 门店装修修改
	 *
	 * @param ptStoreDecorationReDomain 对象domain
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.updatePtStoreDecoration", name = "门店装修修改", paramStr = "ptStoreDecorationDomain", description = "门店装修修改")
	void updatePtStoreDecoration(PtStoreDecorationReDomain ptStoreDecorationReDomain) throws ApiException;

	/**
	 * 门店装修部分更新
	 *
	 * @param ptStoreDecorationReDomain 对象domain
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.updatePtStoreDecorationSelective", name = "门店装修部分更新", paramStr = "ptStoreDecorationDomain", description = "门店装修部分更新")
	void updatePtStoreDecorationSelective(PtStoreDecorationReDomain ptStoreDecorationReDomain) throws ApiException;

	/**
	 * 门店装修删除
	 *
	 * @param storeDecorationId 主键ID
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.deletePtStoreDecoration", name = "根据ID删除门店装修", paramStr = "storeDecorationId", description = "根据ID删除门店装修")
	void deletePtStoreDecoration(Integer storeDecorationId) throws ApiException;

	/**
	 * 门店装修批量新增
	 *
	 * @param ptStoreDecorationDomainList 对象domain的列表
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.savePtStoreDecorationBatch", name = "门店装修批量新增", paramStr = "ptStoreDecorationDomainList", description = "门店装修批量新增")
	String savePtStoreDecorationBatch(List<PtStoreDecorationReDomain> ptStoreDecorationDomainList) throws ApiException;


	/**
	 * 门店装修状态更新ID
	 *
	 * @param storeDecorationId 主键ID
	 * @param dataState         状态
	 * @param oldDataState      原状态
	 * @param map               扩展参数
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.updatePtStoreDecorationState", name = "门店装修状态更新ID", paramStr = "storeDecorationId,dataState,oldDataState,map", description = "门店装修状态更新ID")
	void updatePtStoreDecorationState(Integer storeDecorationId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 门店装修状态更新CODE
	 *
	 * @param storeDecorationCode 门店装修code
	 * @param tenantCode          租户编码
	 * @param dataState           状态
	 * @param oldDataState        原状态
	 * @param map                 扩展参数
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.updatePtStoreDecorationStateByCode", name = "门店装修状态更新CODE", paramStr = "tenantCode,storeDecorationCode,dataState,oldDataState,map", description = "门店装修状态更新CODE")
	void updatePtStoreDecorationStateByCode(String tenantCode, String storeDecorationCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 门店装修删除
	 *
	 * @param storeDecorationCode 门店装修code
	 * @param tenantCode          租户编码
	 */
	@ApiMethod(code = "pt.PtStoreDecoration.deletePtStoreDecorationByCode", name = "根据code删除门店装修", paramStr = "tenantCode,storeDecorationCode", description = "根据code删除门店装修")
	void deletePtStoreDecorationByCode(String tenantCode, String storeDecorationCode) throws ApiException;
}
