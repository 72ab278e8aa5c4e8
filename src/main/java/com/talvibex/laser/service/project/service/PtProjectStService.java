/*
 * Declares the API operations for PtProjectSt records under pt.project.* codes. They cover
 * map-keyed lookups and deletions (including deletion by user code), single and batch saves from
 * PtProjectStDomain, state changes and updates, id-based fetch and delete, a paged query and two
 * untyped list queries. The declarations carry no behaviour of their own; results, nulls and
 * failures are set by the implementation.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectStMapper;
import com.talvibex.laser.service.project.domain.PtProjectStDomain;
import com.talvibex.laser.service.project.model.PtProjectSt;
import com.talvibex.laser.service.project.service.PtProjectStService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtProjectStService: the service of PtProjectStServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptProjectStService", name = "PtProjectStService", description = "PtProjectStService")
public interface PtProjectStService extends BaseService {

	@ApiMethod(code = "pt.project.getProjectStModelByCode", name = "getProjectStModelByCode", paramStr = "map", description = "")
	PtProjectSt getProjectStModelByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delProjectStModelByCode", name = "delProjectStModelByCode", paramStr = "map", description = "")
	void delProjectStModelByCode(Map<String, Object> map);

	/**
	 * Shares the map-taking, void shape of delProjectStModelByCode and, like it, declares no
	 * ApiException, which, being unchecked, can still surface.
	 */
	@ApiMethod(code = "pt.project.delProjectStModelByUserCode", name = "delProjectStModelByUserCode", paramStr = "map", description = "")
	void delProjectStModelByUserCode(Map<String, Object> map);

	/**
	 * Returns void, so a caller that needs the stored record has to look it up afterwards, for
	 * example through getProjectStByCode.
	 */
	@ApiMethod(code = "pt.project.saveProjectSt", name = "saveProjectSt", paramStr = "ptProjectStDomain", description = "")
	void saveProjectSt(PtProjectStDomain ptProjectStDomain) throws ApiException;

	/**
	 * paramStr "stId,dataState,oldDataState" matches the parameter order, which is how the three
	 * nullable Integers are named to the API layer.
	 */
	@ApiMethod(code = "pt.project.updateProjectStState", name = "updateProjectStState", paramStr = "stId,dataState,oldDataState", description = "")
	void updateProjectStState(Integer stId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "pt.project.updateProjectSt", name = "updateProjectSt", paramStr = "ptProjectStDomain", description = "")
	void updateProjectSt(PtProjectStDomain ptProjectStDomain) throws ApiException;

	@ApiMethod(code = "pt.project.getProjectSt", name = "getProjectSt", paramStr = "stId", description = "")
	PtProjectSt getProjectSt(Integer stId);

	@ApiMethod(code = "pt.project.deleteProjectSt", name = "deleteProjectSt", paramStr = "stId", description = "")
	void deleteProjectSt(Integer stId) throws ApiException;

	/**
	 * QueryResult pairs the page's list with PageTools; paging keys travel inside the map, and
	 * startRow and rows are the keys PtElevatorBadDtServiceImpl strips for its unpaged list.
	 */
	@ApiMethod(code = "pt.project.queryProjectStPage", name = "queryProjectStPage", paramStr = "map", description = "")
	QueryResult<PtProjectSt> queryProjectStPage(Map<String, Object> map);

	@ApiMethod(code = "pt.project.getProjectStByCode", name = "getProjectStByCode", paramStr = "map", description = "")
	PtProjectSt getProjectStByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delProjectStByCode", name = "delProjectStByCode", paramStr = "map", description = "")
	void delProjectStByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns rows as List<Map<String, Object>> rather than PtProjectSt, so callers read columns
	 * by key and no paging wrapper is involved.
	 */
	@ApiMethod(code = "pt.project.queryByUserCode", name = "queryByUserCode", paramStr = "map", description = "")
	List<Map<String, Object>> queryByUserCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.queryStforDefault", name = "queryStforDefault", paramStr = "map", description = "")
	List<Map<String, Object>> queryStforDefault(Map<String, Object> map);

	/**
	 * Takes the whole list in one call and returns an Integer, unlike the single saveProjectSt,
	 * which returns nothing.
	 */
	@ApiMethod(code = "pt.project.saveProjectStBatch", name = "saveProjectStBatch", paramStr = "list", description = "")
	Integer saveProjectStBatch(List<PtProjectStDomain> list) throws ApiException;
}
