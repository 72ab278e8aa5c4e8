/*
 * Declares the operations on project relation records: map-driven lookups and deletes, save, full
 * and state-only updates, fetch and delete by relationId, and a paged query. Writes take
 * PtProjectRelationDomain, while reads return the PtProjectRelation model. All ten ApiMethod codes
 * use the pt.project prefix, each annotation's name matches its method name, and no code repeats
 * one in PtProjectCpService. Unlike the cpCode service, both delete-by-map methods return void,
 * and there is no batch save.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectRelationMapper;
import com.talvibex.laser.service.project.domain.PtProjectRelationDomain;
import com.talvibex.laser.service.project.model.PtProjectRelation;
import com.talvibex.laser.service.project.service.PtProjectRelationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtProjectRelationService: the service of PtProjectRelationServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptProjectRelationService", name = "PtProjectRelationService", description = "PtProjectRelationService")
public interface PtProjectRelationService extends BaseService {

	/**
	 * Takes an untyped map whose expected keys are not declared here; it has the same signature
	 * shape as getProjectRelationByCode.
	 */
	@ApiMethod(code = "pt.project.getProjectRelationModelByCode", name = "getProjectRelationModelByCode", paramStr = "map", description = "")
	PtProjectRelation getProjectRelationModelByCode(Map<String, Object> map);

	/**
	 * Returns nothing and declares no ApiException, unlike delProjectRelationByCode.
	 */
	@ApiMethod(code = "pt.project.delProjectRelationModelByCode", name = "delProjectRelationModelByCode", paramStr = "map", description = "")
	void delProjectRelationModelByCode(Map<String, Object> map);

	/**
	 * Returns a String and declares ApiException, like the other domain-based writes.
	 */
	@ApiMethod(code = "pt.project.saveProjectRelation", name = "saveProjectRelation", paramStr = "ptProjectRelationDomain", description = "")
	String saveProjectRelation(PtProjectRelationDomain ptProjectRelationDomain) throws ApiException;

	/**
	 * paramStr names relationId, dataState and oldDataState in parameter order, so a signature
	 * change must update it too. Both a new and an old state are passed.
	 */
	@ApiMethod(code = "pt.project.updateProjectRelationState", name = "updateProjectRelationState", paramStr = "relationId,dataState,oldDataState", description = "")
	void updateProjectRelationState(Integer relationId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Full update from a domain object; declares ApiException.
	 */
	@ApiMethod(code = "pt.project.updateProjectRelation", name = "updateProjectRelation", paramStr = "ptProjectRelationDomain", description = "")
	void updateProjectRelation(PtProjectRelationDomain ptProjectRelationDomain) throws ApiException;

	/**
	 * Fetch by the Integer relationId of PtProjectRelation; declares no checked exception.
	 */
	@ApiMethod(code = "pt.project.getProjectRelation", name = "getProjectRelation", paramStr = "relationId", description = "")
	PtProjectRelation getProjectRelation(Integer relationId);

	/**
	 * Delete by relationId; declares ApiException and returns nothing.
	 */
	@ApiMethod(code = "pt.project.deleteProjectRelation", name = "deleteProjectRelation", paramStr = "relationId", description = "")
	void deleteProjectRelation(Integer relationId) throws ApiException;

	/**
	 * Map parameters in, and rows wrapped in QueryResult of PtProjectRelation out.
	 */
	@ApiMethod(code = "pt.project.queryProjectRelationPage", name = "queryProjectRelationPage", paramStr = "param", description = "")
	QueryResult<PtProjectRelation> queryProjectRelationPage(Map<String, Object> param);

	/**
	 * Map-keyed single-row lookup returning the model, with no checked exception.
	 */
	@ApiMethod(code = "pt.project.getProjectRelationByCode", name = "getProjectRelationByCode", paramStr = "param", description = "")
	PtProjectRelation getProjectRelationByCode(Map<String, Object> param);

	/**
	 * Void, but unlike delProjectRelationModelByCode it declares ApiException.
	 */
	@ApiMethod(code = "pt.project.delProjectRelationByCode", name = "delProjectRelationByCode", paramStr = "param", description = "")
	void delProjectRelationByCode(Map<String, Object> param) throws ApiException;
}
