/*
 * Declares the flow-link operations: get, save, update, state change, delete and a paged query,
 * plus workflow steps (transfer request, approval, rejection), capital record repair and batch
 * save, house unlock, latest-reserve and approval-link queries, and a commission update. The five
 * map-taking workflow and capital methods return void and declare no checked exception, so any
 * failure reaches callers only as an unchecked exception. saveFlowLink returns the saved model,
 * unlike saveAssigningHistory, saveCommission and saveCustomerCapital.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstFlowLinkMapper;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMapper;
import com.talvibex.laser.service.estate.domain.EstCustomerCapitalDomain;
import com.talvibex.laser.service.estate.domain.EstFlowLinkDomain;
import com.talvibex.laser.service.estate.domain.EstIntentionDomain;
import com.talvibex.laser.service.estate.domain.EstStateDomain;
import com.talvibex.laser.service.estate.model.EstCustomerCapital;
import com.talvibex.laser.service.estate.model.EstFlowLink;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstCustomerCapitalService;
import com.talvibex.laser.service.estate.service.EstFlowLinkService;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.estate.service.EstPaymentDetailsService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstStateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * EstFlowLinkService: the service of EstFlowLinkServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estFlowLinkService", name = "EstFlowLinkService", description = "EstFlowLinkService")
public interface EstFlowLinkService extends BaseService {

	@ApiMethod(code = "est.estate.getFlowLinkModelByCode", name = "getFlowLinkModelByCode", paramStr = "map", description = "")
	EstFlowLink getFlowLinkModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delFlowLinkModelByCode", name = "delFlowLinkModelByCode", paramStr = "map", description = "")
	void delFlowLinkModelByCode(Map<String, Object> map);

	/**
	 * The fully qualified return type names the same EstFlowLink class that is imported above, so
	 * the two spellings are interchangeable.
	 */
	@ApiMethod(code = "est.estate.saveFlowLink", name = "saveFlowLink", paramStr = "estFlowLinkDomain", description = "")
	com.talvibex.laser.service.estate.model.EstFlowLink saveFlowLink(EstFlowLinkDomain estFlowLinkDomain) throws ApiException;

	/**
	 * Follows the paramStr order of flowLinkId, dataState, oldDataState; all three are Integers,
	 * so swapped arguments still compile.
	 */
	@ApiMethod(code = "est.estate.updateFlowLinkState", name = "updateFlowLinkState", paramStr = "flowLinkId,dataState,oldDataState", description = "")
	void updateFlowLinkState(Integer flowLinkId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateFlowLink", name = "updateFlowLink", paramStr = "estFlowLinkDomain", description = "")
	void updateFlowLink(EstFlowLinkDomain estFlowLinkDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getFlowLink", name = "getFlowLink", paramStr = "flowLinkId", description = "")
	com.talvibex.laser.service.estate.model.EstFlowLink getFlowLink(Integer flowLinkId);

	@ApiMethod(code = "est.estate.deleteFlowLink", name = "deleteFlowLink", paramStr = "flowLinkId", description = "")
	void deleteFlowLink(Integer flowLinkId) throws ApiException;

	@ApiMethod(code = "est.estate.queryFlowLinkPage", name = "queryFlowLinkPage", paramStr = "map", description = "")
	QueryResult<com.talvibex.laser.service.estate.model.EstFlowLink> queryFlowLinkPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getFlowLinkByCode", name = "getFlowLinkByCode", paramStr = "map", description = "")
	EstFlowLink getFlowLinkByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delFlowLinkByCode", name = "delFlowLinkByCode", paramStr = "map", description = "")
	void delFlowLinkByCode(Map<String, Object> map) throws ApiException;

	/**
	 * transferApplyFor, approvalThrough and approvalReject each take only a map and return
	 * nothing, so a caller gets no result that tells which record changed.
	 */
	@ApiMethod(code = "est.estate.transferApplyFor", name = "transferApplyFor", paramStr = "map", description = "")
	void transferApplyFor(Map<String, Object> map);

	@ApiMethod(code = "est.estate.approvalThrough", name = "approvalThrough", paramStr = "map", description = "")
	void approvalThrough(Map<String, Object> map);

	@ApiMethod(code = "est.estate.approvalReject", name = "approvalReject", paramStr = "map", description = "")
	void approvalReject(Map<String, Object> map);

	@ApiMethod(code = "est.estate.executeCapitalRecordRepair", name = "executeCapitalRecordRepair", paramStr = "map", description = "")
	void executeCapitalRecordRepair(Map<String, Object> map);

	/**
	 * Like getFlowLinkModelByCode, it takes a map and returns one EstFlowLink; the signatures
	 * alone don't say how the last record is chosen.
	 */
	@ApiMethod(code = "est.estate.getFlowLinkLastModelByCode", name = "getFlowLinkLastModelByCode", paramStr = "map", description = "")
	EstFlowLink getFlowLinkLastModelByCode(Map<String, Object> map);

	/**
	 * The only method here that takes a model and a separate String; paramStr fixes the order as
	 * estReserveUnit then tenantCode, and the tenant is passed apart from the unit object.
	 */
	@ApiMethod(code = "est.estate.unlockHouseUpdate", name = "unlockHouseUpdate", paramStr = "estReserveUnit,tenantCode", description = "")
	void unlockHouseUpdate(EstReserveUnit estReserveUnit, String tenantCode);

	/**
	 * Returns a single untyped Map rather than a model, so its keys are whatever the
	 * implementation puts in.
	 */
	@ApiMethod(code = "est.estate.queryLatestFlowReserve", name = "queryLatestFlowReserve", paramStr = "map", description = "")
	Map<String, Object> queryLatestFlowReserve(Map<String, Object> map);

	@ApiMethod(code = "est.estate.queryApproveLinks", name = "queryApproveLinks", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> queryApproveLinks(Map<String, Object> map);

	/**
	 * Yields a QueryResult of plain Strings and is the only query method here that declares
	 * ApiException.
	 */
	@ApiMethod(code = "est.estate.queryNotBackHouseUnitCode", name = "queryNotBackHouseUnitCode", paramStr = "map", description = "")
	QueryResult<String> queryNotBackHouseUnitCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes its batch inside the map rather than as a List parameter, so the compiler does not
	 * check the element type.
	 */
	@ApiMethod(code = "est.estate.batchSaveCapitalRecord", name = "batchSaveCapitalRecord", paramStr = "map", description = "")
	void batchSaveCapitalRecord(Map<String, Object> map);

	/**
	 * Returns a boxed Boolean and declares a checked ApiException, like the Boolean writes of
	 * EstCustomerCapitalService.
	 */
	@ApiMethod(code = "est.estate.updateTransforCommission", name = "updateTransforCommission", paramStr = "map", description = "")
	Boolean updateTransforCommission(Map<String, Object> map) throws ApiException;
}
