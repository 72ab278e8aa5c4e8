/*
 * Declares the project operations that the API layer exposes under codes of the form pt.project.*.
 * They cover lookups and deletions keyed by a map, saving and updating from a PtProjectDomain,
 * state changes, fetch and delete by id, and paged queries. Each @ApiMethod name repeats the Java
 * method name, and its paramStr lists the parameter names in signature order, so renaming or
 * reordering a parameter means editing both.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectMapper;
import com.talvibex.laser.service.project.domain.PtProjectDomain;
import com.talvibex.laser.service.project.model.PtProject;
import com.talvibex.laser.service.project.service.PtProjectService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtProjectService: the service of PtProjectServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptProjectService", name = "PtProjectService", description = "PtProjectService")
public interface PtProjectService extends BaseService {

	/**
	 * Has the same signature as getProjectByCode; which map keys are used, and how the two lookups
	 * differ, is settled only by the implementation.
	 */
	@ApiMethod(code = "pt.project.getProjectModelByCode", name = "getProjectModelByCode", paramStr = "map", description = "")
	PtProject getProjectModelByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delProjectModelByCode", name = "delProjectModelByCode", paramStr = "map", description = "")
	void delProjectModelByCode(Map<String, Object> map);

	/**
	 * Returns a String, where saveUnit and saveProjectSt in the sibling services return void; the
	 * signature does not say what the String holds.
	 */
	@ApiMethod(code = "pt.project.saveProject", name = "saveProject", paramStr = "ptProjectDomain", description = "")
	String saveProject(PtProjectDomain ptProjectDomain) throws ApiException;

	/**
	 * Takes the target dataState together with an oldDataState, all three as nullable Integers,
	 * named in paramStr in the same order.
	 */
	@ApiMethod(code = "pt.project.updateProjectState", name = "updateProjectState", paramStr = "projectId,dataState,oldDataState", description = "")
	void updateProjectState(Integer projectId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "pt.project.updateProject", name = "updateProject", paramStr = "ptProjectDomain", description = "")
	void updateProject(PtProjectDomain ptProjectDomain) throws ApiException;

	@ApiMethod(code = "pt.project.getProject", name = "getProject", paramStr = "projectId", description = "")
	PtProject getProject(Integer projectId);

	@ApiMethod(code = "pt.project.deleteProject", name = "deleteProject", paramStr = "projectId", description = "")
	void deleteProject(Integer projectId) throws ApiException;

	@ApiMethod(code = "pt.project.queryProjectPage", name = "queryProjectPage", paramStr = "map", description = "")
	QueryResult<PtProject> queryProjectPage(Map<String, Object> map);

	@ApiMethod(code = "pt.project.getProjectByCode", name = "getProjectByCode", paramStr = "map", description = "")
	PtProject getProjectByCode(Map<String, Object> map);

	/**
	 * ApiException is unchecked, since PtElevatorBadDtServiceImpl throws it from a method without
	 * a throws clause, so this clause only informs callers and does not stop methods that omit it,
	 * such as delProjectModelByCode, from throwing it.
	 */
	@ApiMethod(code = "pt.project.delProjectByCode", name = "delProjectByCode", paramStr = "map", description = "")
	void delProjectByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Rows come back as untyped maps rather than PtProject, so callers read columns by key.
	 */
	@ApiMethod(code = "pt.project.queryProjectRelationInfo", name = "queryProjectRelationInfo", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> queryProjectRelationInfo(Map<String, Object> map);
}
