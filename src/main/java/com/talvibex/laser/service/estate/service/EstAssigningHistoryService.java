/*
 * Declares the assigning-history operations of the service layer: fetch, save, update, state
 * change, delete and paged query, each reachable by the code string on its @ApiMethod. Records are
 * returned as the EstAssigningHistory model, while save and update take EstAssigningHistoryDomain,
 * so callers write with one type and read with the other. Lookups and deletes by code pass a Map
 * whose keys are read by the implementation and are not fixed by these signatures.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstAssigningHistoryMapper;
import com.talvibex.laser.service.estate.domain.EstAssigningHistoryDomain;
import com.talvibex.laser.service.estate.model.EstAssigningHistory;
import com.talvibex.laser.service.estate.service.EstAssigningHistoryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EstAssigningHistoryService: the service of EstAssigningHistoryServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estAssigningHistoryService", name = "EstAssigningHistoryService", description = "EstAssigningHistoryService")
public interface EstAssigningHistoryService extends BaseService {

	/**
	 * Each code is est.estate. followed by the method name, and name repeats the method name, so
	 * renaming a method leaves these strings on the old name unless they are edited too.
	 */
	@ApiMethod(code = "est.estate.getAssigningHistoryModelByCode", name = "getAssigningHistoryModelByCode", paramStr = "map", description = "")
	EstAssigningHistory getAssigningHistoryModelByCode(Map<String, Object> map);

	/**
	 * Unlike delAssigningHistoryByCode, this delete declares no ApiException, so callers are not
	 * forced to catch one.
	 */
	@ApiMethod(code = "est.estate.delAssigningHistoryModelByCode", name = "delAssigningHistoryModelByCode", paramStr = "map", description = "")
	void delAssigningHistoryModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.saveAssigningHistory", name = "saveAssigningHistory", paramStr = "estAssigningHistoryDomain", description = "")
	void saveAssigningHistory(EstAssigningHistoryDomain estAssigningHistoryDomain) throws ApiException;

	/**
	 * paramStr lists the parameters in declaration order: the id, the dataState to set, then
	 * oldDataState. All three are boxed, so any of them may be null.
	 */
	@ApiMethod(code = "est.estate.updateAssigningHistoryState", name = "updateAssigningHistoryState", paramStr = "assigningHistoryId,dataState,oldDataState", description = "")
	void updateAssigningHistoryState(Integer assigningHistoryId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateAssigningHistory", name = "updateAssigningHistory", paramStr = "estAssigningHistoryDomain", description = "")
	void updateAssigningHistory(EstAssigningHistoryDomain estAssigningHistoryDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getAssigningHistory", name = "getAssigningHistory", paramStr = "assigningHistoryId", description = "")
	EstAssigningHistory getAssigningHistory(Integer assigningHistoryId);

	@ApiMethod(code = "est.estate.deleteAssigningHistory", name = "deleteAssigningHistory", paramStr = "assigningHistoryId", description = "")
	void deleteAssigningHistory(Integer assigningHistoryId) throws ApiException;

	/**
	 * Returns a QueryResult wrapping the same model type that getAssigningHistory returns for one
	 * id.
	 */
	@ApiMethod(code = "est.estate.queryAssigningHistoryPage", name = "queryAssigningHistoryPage", paramStr = "map", description = "")
	QueryResult<EstAssigningHistory> queryAssigningHistoryPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getAssigningHistoryByCode", name = "getAssigningHistoryByCode", paramStr = "map", description = "")
	EstAssigningHistory getAssigningHistoryByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delAssigningHistoryByCode", name = "delAssigningHistoryByCode", paramStr = "map", description = "")
	void delAssigningHistoryByCode(Map<String, Object> map) throws ApiException;
}
