/*
 * Declares the remote contract for bidding-information records. Besides the usual save, batch
 * save, state change, update, get, delete and paged query, it has an existence check that returns
 * a boolean and two operations, tsaveInfo and saveInfo, that take a PmBiddingSource instead of a
 * bidding-information domain. Every @ApiMethod code is "pm.biddingInformation." followed by the
 * method name, and paramStr names the parameters in signature order. Records can be addressed
 * either by informationId or by the pair tenantCode and informationCode.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmBiddingInformationMapper;
import com.talvibex.laser.service.pm.domain.PmBiddingInformationDomain;
import com.talvibex.laser.service.pm.domain.PmBiddingInformationReDomain;
import com.talvibex.laser.service.pm.model.PmBiddingInformation;
import com.talvibex.laser.service.pm.model.PmBiddingSource;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.lang3.StringEscapeUtils;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * The service id is the lower-camel interface name, and name and description repeat the interface
 * name.
 */
@ApiService(id = "pmBiddingInformationService", name = "PmBiddingInformationService", description = "PmBiddingInformationService")
public interface PmBiddingInformationService extends BaseService {

	/**
	 * Accepts the domain form of a record and returns one String. It can fail with the checked
	 * ApiException.
	 */
	@ApiMethod(code = "pm.biddingInformation.saveBiddingInformation", name = "saveBiddingInformation", paramStr = "pmBiddingInformationDomain", description = "")
	String saveBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) throws ApiException;

	/**
	 * A list goes in and a single String comes out, so no per-element result is exposed by the
	 * signature.
	 */
	@ApiMethod(code = "pm.biddingInformation.saveBiddingInformationBatch", name = "saveBiddingInformationBatch", paramStr = "pmBiddingInformationDomainList", description = "")
	String saveBiddingInformationBatch(List<PmBiddingInformationDomain> pmBiddingInformationDomainList) throws ApiException;

	/**
	 * Carries the new dataState, the oldDataState and a free-form map for the record with this
	 * informationId. The signature does not restrict which keys the map may hold.
	 */
	@ApiMethod(code = "pm.biddingInformation.updateBiddingInformationState", name = "updateBiddingInformationState", paramStr = "informationId,dataState,oldDataState,map", description = "")
	void updateBiddingInformationState(Integer informationId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same shape as the id-based state change, but the record is identified by tenantCode together
	 * with informationCode.
	 */
	@ApiMethod(code = "pm.biddingInformation.updateBiddingInformationStateByCode", name = "updateBiddingInformationStateByCode", paramStr = "tenantCode,informationCode,dataState,oldDataState,map", description = "")
	void updateBiddingInformationStateByCode(String tenantCode, String informationCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Returns nothing, so callers see only normal completion or an ApiException.
	 */
	@ApiMethod(code = "pm.biddingInformation.updateBiddingInformation", name = "updateBiddingInformation", paramStr = "pmBiddingInformationDomain", description = "")
	void updateBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) throws ApiException;

	/**
	 * Returns the model type rather than the domain type and declares no checked exception.
	 */
	@ApiMethod(code = "pm.biddingInformation.getBiddingInformation", name = "getBiddingInformation", paramStr = "informationId", description = "")
	PmBiddingInformation getBiddingInformation(Integer informationId);

	@ApiMethod(code = "pm.biddingInformation.deleteBiddingInformation", name = "deleteBiddingInformation", paramStr = "informationId", description = "")
	void deleteBiddingInformation(Integer informationId) throws ApiException;

	/**
	 * All filter and paging input travels in the untyped map, and the rows come back inside a
	 * QueryResult of the model.
	 */
	@ApiMethod(code = "pm.biddingInformation.queryBiddingInformationPage", name = "queryBiddingInformationPage", paramStr = "map", description = "")
	QueryResult<PmBiddingInformation> queryBiddingInformationPage(Map<String, Object> map);

	/**
	 * Needs both tenantCode and informationCode, and declares ApiException, unlike the id lookup.
	 */
	@ApiMethod(code = "pm.biddingInformation.getBiddingInformationByCode", name = "getBiddingInformationByCode", paramStr = "tenantCode,informationCode", description = "")
	PmBiddingInformation getBiddingInformationByCode(String tenantCode, String informationCode) throws ApiException;

	/**
	 * Deletes by the same tenantCode and informationCode pair used by the by-code lookup.
	 */
	@ApiMethod(code = "pm.biddingInformation.deleteBiddingInformationByCode", name = "deleteBiddingInformationByCode", paramStr = "tenantCode,informationCode", description = "")
	void deleteBiddingInformationByCode(String tenantCode, String informationCode) throws ApiException;

	/**
	 * Takes a full domain object rather than an id or a code and answers with a plain boolean. No
	 * checked exception is declared, so callers get a yes or no without an ApiException path.
	 */
	@ApiMethod(code = "pm.biddingInformation.existBiddingInformation", name = "existBiddingInformation", paramStr = "pmBiddingInformationDomain", description = "")
	boolean existBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain);

	@ApiMethod(code = "pm.biddingInformation.tsaveInfo", name = "tsaveInfo", paramStr = "pmBiddingSource", description = "")
	void tsaveInfo(PmBiddingSource pmBiddingSource) throws ApiException;

	/**
	 * Shares its parameter type, return type and declared exception with tsaveInfo, so a caller
	 * choosing between them must go by the code string.
	 */
	@ApiMethod(code = "pm.biddingInformation.saveInfo", name = "saveInfo", paramStr = "pmBiddingSource", description = "")
	void saveInfo(PmBiddingSource pmBiddingSource) throws ApiException;
}
