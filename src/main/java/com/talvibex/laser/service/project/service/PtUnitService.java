/*
 * Declares the API operations for PtUnit records under pt.project.* codes. They cover map-keyed
 * lookups and deletions, saves from PtUnitDomain with and without a PtUnit returned, state changes
 * and updates, id-based fetch and delete, paging, a floor-number update from a parameter map, and
 * a listing keyed by a parameter map.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtUnitMapper;
import com.talvibex.laser.service.project.domain.PtUnitDomain;
import com.talvibex.laser.service.project.model.PtUnit;
import com.talvibex.laser.service.project.service.PtUnitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtUnitService: the service of PtUnitServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptUnitService", name = "PtUnitService", description = "PtUnitService")
public interface PtUnitService extends BaseService {

	@ApiMethod(code = "pt.project.getUnitModelByCode", name = "getUnitModelByCode", paramStr = "map", description = "")
	PtUnit getUnitModelByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delUnitModelByCode", name = "delUnitModelByCode", paramStr = "map", description = "")
	void delUnitModelByCode(Map<String, Object> map);

	/**
	 * Returns void; saveUnitRet takes the same PtUnitDomain and returns a PtUnit instead.
	 */
	@ApiMethod(code = "pt.project.saveUnit", name = "saveUnit", paramStr = "ptUnitDomain", description = "")
	void saveUnit(PtUnitDomain ptUnitDomain) throws ApiException;

	/**
	 * paramStr names unitId, dataState and oldDataState in signature order; all three are nullable
	 * Integers.
	 */
	@ApiMethod(code = "pt.project.updateUnitState", name = "updateUnitState", paramStr = "unitId,dataState,oldDataState", description = "")
	void updateUnitState(Integer unitId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "pt.project.updateUnit", name = "updateUnit", paramStr = "ptUnitDomain", description = "")
	void updateUnit(PtUnitDomain ptUnitDomain) throws ApiException;

	@ApiMethod(code = "pt.project.getUnit", name = "getUnit", paramStr = "unitId", description = "")
	PtUnit getUnit(Integer unitId);

	@ApiMethod(code = "pt.project.deleteUnit", name = "deleteUnit", paramStr = "unitId", description = "")
	void deleteUnit(Integer unitId) throws ApiException;

	/**
	 * Paging keys travel inside the map; the result bundles the page's PtUnit list with PageTools.
	 */
	@ApiMethod(code = "pt.project.queryUnitPage", name = "queryUnitPage", paramStr = "map", description = "")
	QueryResult<PtUnit> queryUnitPage(Map<String, Object> map);

	@ApiMethod(code = "pt.project.getUnitByCode", name = "getUnitByCode", paramStr = "map", description = "")
	PtUnit getUnitByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delUnitByCode", name = "delUnitByCode", paramStr = "map", description = "")
	void delUnitByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pt.project.saveUnitRet", name = "saveUnitRet", paramStr = "ptUnitDomain", description = "")
	PtUnit saveUnitRet(PtUnitDomain ptUnitDomain) throws ApiException;

	/**
	 * paramStr "paramMap" repeats the parameter's own name, whereas the other map-taking methods
	 * here are registered as "map".
	 */
	@ApiMethod(code = "pt.project.updateUnitFloorNum", name = "updateUnitFloorNum", paramStr = "paramMap", description = "")
	void updateUnitFloorNum(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Returns rows whose values are String, unlike the Map<String, Object> rows of the sibling
	 * services, and declares ApiException on a read; that type is unchecked, so the clause informs
	 * callers without changing what may be thrown.
	 */
	@ApiMethod(code = "pt.project.queryUnitByBuildingProject", name = "queryUnitByBuildingProject", paramStr = "param", description = "")
	List<Map<String, String>> queryUnitByBuildingProject(Map<String, Object> param) throws ApiException;
}
