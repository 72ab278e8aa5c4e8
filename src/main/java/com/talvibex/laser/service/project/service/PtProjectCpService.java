/*
 * Declares the operations on cpCode records: lookups and deletes through a parameter map (by code
 * or company code), single and batch saves, full and state-only updates, and fetch and delete by
 * cpId, plus a paged query. Writes take PtProjectCpDomain, while reads return the PtProjectCp
 * model, so data goes in as a domain object and comes back as a row model. Each ApiMethod code
 * carries the shared pt.project prefix. The codes are unique across this interface and
 * PtProjectRelationService, and each annotation's name equals its method name.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectCpMapper;
import com.talvibex.laser.service.project.domain.PtProjectCpDomain;
import com.talvibex.laser.service.project.model.PtProjectCp;
import com.talvibex.laser.service.project.service.PtProjectCpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtProjectCpService: the service of PtProjectCpServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptProjectCpService", name = "PtProjectCpService", description = "PtProjectCpService")
public interface PtProjectCpService extends BaseService {

	/**
	 * Takes an untyped map whose keys are not declared in the signature. It has the same shape as
	 * getProjectCpByCode but is exposed under a different code.
	 */
	@ApiMethod(code = "pt.project.getProjectCpModelByCode", name = "getProjectCpModelByCode", paramStr = "map", description = "")
	PtProjectCp getProjectCpModelByCode(Map<String, Object> map);

	/**
	 * Returns an Integer, unlike the void delProjectRelationModelByCode, and declares no
	 * ApiException, unlike delProjectCpByCode.
	 */
	@ApiMethod(code = "pt.project.delProjectCpModelByCode", name = "delProjectCpModelByCode", paramStr = "map", description = "")
	Integer delProjectCpModelByCode(Map<String, Object> map);

	/**
	 * Also map-driven and Integer-returning, without a checked exception; the map's keys are fixed
	 * only by the implementation.
	 */
	@ApiMethod(code = "pt.project.delProjectCpModelByCompanyCode", name = "delProjectCpModelByCompanyCode", paramStr = "map", description = "")
	Integer delProjectCpModelByCompanyCode(Map<String, Object> map);

	/**
	 * Returns a String rather than the model. Like the other domain-based writes, it declares
	 * ApiException.
	 */
	@ApiMethod(code = "pt.project.saveProjectCp", name = "saveProjectCp", paramStr = "ptProjectCpDomain", description = "")
	String saveProjectCp(PtProjectCpDomain ptProjectCpDomain) throws ApiException;

	/**
	 * paramStr lists cpId, dataState and oldDataState in the declared parameter order; keep it in
	 * step if the parameter list changes. Both a new and an old state value are passed.
	 */
	@ApiMethod(code = "pt.project.updateProjectCpState", name = "updateProjectCpState", paramStr = "cpId,dataState,oldDataState", description = "")
	void updateProjectCpState(Integer cpId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Full update from a domain object; declares ApiException.
	 */
	@ApiMethod(code = "pt.project.updateProjectCp", name = "updateProjectCp", paramStr = "ptProjectCpDomain", description = "")
	void updateProjectCp(PtProjectCpDomain ptProjectCpDomain) throws ApiException;

	/**
	 * Lookup by the Integer cpId field of PtProjectCp; declares no checked exception.
	 */
	@ApiMethod(code = "pt.project.getProjectCp", name = "getProjectCp", paramStr = "cpId", description = "")
	PtProjectCp getProjectCp(Integer cpId);

	/**
	 * Delete by cpId; unlike the map-based model deletes, it declares ApiException and returns
	 * nothing.
	 */
	@ApiMethod(code = "pt.project.deleteProjectCp", name = "deleteProjectCp", paramStr = "cpId", description = "")
	void deleteProjectCp(Integer cpId) throws ApiException;

	/**
	 * Parameters come as a map, and the rows come back wrapped in QueryResult of PtProjectCp.
	 */
	@ApiMethod(code = "pt.project.queryProjectCpPage", name = "queryProjectCpPage", paramStr = "param", description = "")
	QueryResult<PtProjectCp> queryProjectCpPage(Map<String, Object> param);

	@ApiMethod(code = "pt.project.getProjectCpByCode", name = "getProjectCpByCode", paramStr = "param", description = "")
	PtProjectCp getProjectCpByCode(Map<String, Object> param);

	/**
	 * Returns an Integer and declares ApiException, unlike delProjectCpModelByCode.
	 */
	@ApiMethod(code = "pt.project.delProjectCpByCode", name = "delProjectCpByCode", paramStr = "param", description = "")
	Integer delProjectCpByCode(Map<String, Object> param) throws ApiException;

	/**
	 * The only method in this interface that takes a list; it returns an Integer.
	 */
	@ApiMethod(code = "pt.project.saveProjectCpBatch", name = "saveProjectCpBatch", paramStr = "ptProjectCpDomainList", description = "")
	Integer saveProjectCpBatch(List<PtProjectCpDomain> ptProjectCpDomainList) throws ApiException;
}
