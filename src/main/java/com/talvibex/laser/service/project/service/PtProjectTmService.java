/*
 * Declares the API operations for PtProjectTm records under pt.project.* codes. They cover
 * map-keyed lookups and deletions, single and batch saves, state changes and updates, id-based
 * fetch and delete, paging, project-code lists by team or user code, a permission check and
 * saveTmByOldTm. Its three map-keyed deletions return an Integer, where the matching deletions of
 * the sibling services return void.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectTmMapper;
import com.talvibex.laser.service.project.domain.PtProjectTmDomain;
import com.talvibex.laser.service.project.model.PtProjectTm;
import com.talvibex.laser.service.project.service.PtProjectTmService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtProjectTmService: the service of PtProjectTmServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptProjectTmService", name = "PtProjectTmService", description = "PtProjectTmService")
public interface PtProjectTmService extends BaseService {

	@ApiMethod(code = "pt.project.getProjectTmModelByCode", name = "getProjectTmModelByCode", paramStr = "map", description = "")
	PtProjectTm getProjectTmModelByCode(Map<String, Object> map);

	/**
	 * Returns a nullable Integer whose meaning this signature does not fix, so callers must allow
	 * for null before unboxing.
	 */
	@ApiMethod(code = "pt.project.delProjectTmModelByCode", name = "delProjectTmModelByCode", paramStr = "map", description = "")
	Integer delProjectTmModelByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delProjectTmModelByTeamCode", name = "delProjectTmModelByTeamCode", paramStr = "map", description = "")
	Integer delProjectTmModelByTeamCode(Map<String, Object> map);

	/**
	 * Returns a String from a save, whereas saveProjectSt in the sibling service returns void.
	 */
	@ApiMethod(code = "pt.project.saveProjectTm", name = "saveProjectTm", paramStr = "ptProjectTmDomain", description = "")
	String saveProjectTm(PtProjectTmDomain ptProjectTmDomain) throws ApiException;

	@ApiMethod(code = "pt.project.updateProjectTmState", name = "updateProjectTmState", paramStr = "tmId,dataState,oldDataState", description = "")
	void updateProjectTmState(Integer tmId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "pt.project.updateProjectTm", name = "updateProjectTm", paramStr = "ptProjectTmDomain", description = "")
	void updateProjectTm(PtProjectTmDomain ptProjectTmDomain) throws ApiException;

	@ApiMethod(code = "pt.project.getProjectTm", name = "getProjectTm", paramStr = "tmId", description = "")
	PtProjectTm getProjectTm(Integer tmId);

	@ApiMethod(code = "pt.project.deleteProjectTm", name = "deleteProjectTm", paramStr = "tmId", description = "")
	void deleteProjectTm(Integer tmId) throws ApiException;

	@ApiMethod(code = "pt.project.queryProjectTmPage", name = "queryProjectTmPage", paramStr = "map", description = "")
	QueryResult<PtProjectTm> queryProjectTmPage(Map<String, Object> map);

	@ApiMethod(code = "pt.project.getProjectTmByCode", name = "getProjectTmByCode", paramStr = "map", description = "")
	PtProjectTm getProjectTmByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delProjectTmByCode", name = "delProjectTmByCode", paramStr = "map", description = "")
	Integer delProjectTmByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes a bare String rather than a map; paramStr "teamCode" names it for the API layer.
	 */
	@ApiMethod(code = "pt.project.queryProjectCodeByTeamCode", name = "queryProjectCodeByTeamCode", paramStr = "teamCode", description = "")
	List<String> queryProjectCodeByTeamCode(String teamCode);

	/**
	 * Same signature as queryProjectCodeByTeamCode; the two differ only in their implementations.
	 */
	@ApiMethod(code = "pt.project.queryProjectCodeByTeamCodeModel", name = "queryProjectCodeByTeamCodeModel", paramStr = "teamCode", description = "")
	List<String> queryProjectCodeByTeamCodeModel(String teamCode);

	@ApiMethod(code = "pt.project.queryProjectCodeByUserCode", name = "queryProjectCodeByUserCode", paramStr = "userCode", description = "")
	List<String> queryProjectCodeByUserCode(String userCode);

	/**
	 * Returns a primitive boolean, so the answer is never null; the keys the map must carry are
	 * set by the implementation.
	 */
	@ApiMethod(code = "pt.project.queryProjectChoicePermiss", name = "queryProjectChoicePermiss", paramStr = "map", description = "")
	boolean queryProjectChoicePermiss(Map<String, Object> map);

	/**
	 * Takes a map and returns rows as maps; it declares no ApiException, which, being unchecked,
	 * can still be thrown.
	 */
	@ApiMethod(code = "pt.project.saveTmByOldTm", name = "saveTmByOldTm", paramStr = "map", description = "")
	List<Map<String, Object>> saveTmByOldTm(Map<String, Object> map);

	/**
	 * Batch save of PtProjectTmDomain items that returns an Integer, mirroring saveProjectStBatch
	 * and registered with paramStr "list".
	 */
	@ApiMethod(code = "pt.project.saveProjectTmBatch", name = "saveProjectTmBatch", paramStr = "list", description = "")
	Integer saveProjectTmBatch(List<PtProjectTmDomain> list) throws ApiException;
}
