/*
 * Declares the API operations for PtWarner records under pt.project.* codes: map-keyed lookups and
 * deletions, single and batch saves from PtWarnerDomain, state changes and updates, id-based fetch
 * and delete, and a paged query.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtWarnerMapper;
import com.talvibex.laser.service.project.domain.PtWarnerDomain;
import com.talvibex.laser.service.project.model.PtWarner;
import com.talvibex.laser.service.project.service.PtWarnerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PtWarnerService: the service of PtWarnerServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "ptWarnerService", name = "PtWarnerService", description = "PtWarnerService")
public interface PtWarnerService extends BaseService {

	/**
	 * getWarnerModelByCode and getWarnerByCode share one signature, so which map keys each
	 * honours, and how they differ, lies with the implementation.
	 */
	@ApiMethod(code = "pt.project.getWarnerModelByCode", name = "getWarnerModelByCode", paramStr = "map", description = "")
	PtWarner getWarnerModelByCode(Map<String, Object> map);

	/**
	 * Declares no ApiException while delWarnerByCode does; ApiException is unchecked, so either
	 * may still throw it.
	 */
	@ApiMethod(code = "pt.project.delWarnerModelByCode", name = "delWarnerModelByCode", paramStr = "map", description = "")
	void delWarnerModelByCode(Map<String, Object> map);

	/**
	 * Returns a String, as saveProject does, rather than void.
	 */
	@ApiMethod(code = "pt.project.saveWarner", name = "saveWarner", paramStr = "ptWarnerDomain", description = "")
	String saveWarner(PtWarnerDomain ptWarnerDomain) throws ApiException;

	/**
	 * Takes the target dataState and the oldDataState as separate nullable Integers, in the order
	 * paramStr lists them.
	 */
	@ApiMethod(code = "pt.project.updateWarnerState", name = "updateWarnerState", paramStr = "warnerId,dataState,oldDataState", description = "")
	void updateWarnerState(Integer warnerId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "pt.project.updateWarner", name = "updateWarner", paramStr = "ptWarnerDomain", description = "")
	void updateWarner(PtWarnerDomain ptWarnerDomain) throws ApiException;

	@ApiMethod(code = "pt.project.getWarner", name = "getWarner", paramStr = "warnerId", description = "")
	PtWarner getWarner(Integer warnerId);

	@ApiMethod(code = "pt.project.deleteWarner", name = "deleteWarner", paramStr = "warnerId", description = "")
	void deleteWarner(Integer warnerId) throws ApiException;

	/**
	 * The map carries both filters and paging keys; the result pairs the page's list with
	 * PageTools.
	 */
	@ApiMethod(code = "pt.project.queryWarnerPage", name = "queryWarnerPage", paramStr = "map", description = "")
	QueryResult<PtWarner> queryWarnerPage(Map<String, Object> map);

	@ApiMethod(code = "pt.project.getWarnerByCode", name = "getWarnerByCode", paramStr = "map", description = "")
	PtWarner getWarnerByCode(Map<String, Object> map);

	@ApiMethod(code = "pt.project.delWarnerByCode", name = "delWarnerByCode", paramStr = "map", description = "")
	void delWarnerByCode(Map<String, Object> map) throws ApiException;

	/**
	 * paramStr "ptWarnerDomainList" differs from the "list" used by saveProjectStBatch and
	 * saveProjectTmBatch; the returned Integer is nullable.
	 */
	@ApiMethod(code = "pt.project.saveWarnerBatch", name = "saveWarnerBatch", paramStr = "ptWarnerDomainList", description = "")
	Integer saveWarnerBatch(List<PtWarnerDomain> ptWarnerDomainList) throws ApiException;
}
