/*
 * Manages API definitions and their params, routers and error rows in the database, and keeps a
 * JSON copy of API properties in a distributed cache under the key EcoreAppapi-mng, with routers
 * under EcoreAppapiRouter-pro. Public write methods share one order of steps: validate, fill
 * defaults, call a mapper, then patch the cached map through refreshApiCache or refreshParamCache,
 * which read the whole JSON, change one entry and write all of it back. Each cached API entry
 * holds its version 1.0 params as a list and the params of other versions in a map keyed by
 * version; both are built from getParamMap. Most private mapper wrappers either turn a write
 * failure into an ApiException code prefixed with SYS_CODE or log a read failure and return null
 * or zero.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.AppManageConstants;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiErrorMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiRouterMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapimngMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapimngParamMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiErrorReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiRouterReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngParamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngParamReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiError;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiRouter;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimngParam;
import com.talvibex.laser.service.esb.appmanage.service.AppapimngService;
import com.talvibex.laser.service.esb.appmanage.service.DataparamService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.ApiState;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.Dataparam;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * api基础Service接口实现
 * 
 */
public class AppapimngServiceImpl extends BaseServiceImpl implements AppapimngService {

	/**
	 * Prefix of the error codes and log keys raised here; each use appends a method name and a
	 * suffix such as .ex for a mapper failure or .null for invalid input or an update that matched
	 * no row.
	 */
	public static final String SYS_CODE = "am.ESB.APPMANAGE.AppapimngServiceImpl";

	/**
	 * The mappers and the data-param service are injected through the setters below and must be
	 * set before any service method runs.
	 */
	private AmAppapimngMapper amAppapimngMapper;
	private AmAppapimngParamMapper amAppapimngParamMapper;
	private AmAppapiRouterMapper amAppapiRouterMapper;
	private AmAppapiErrorMapper amAppapiErrorMapper;
	/**
	 * Supplies data-param lists looked up by class name; makeApiParam attaches them to params of
	 * data type or of a non-java.lang list type.
	 */
	private DataparamService dataparamService;

	public void setDataparamService(DataparamService dataparamService) {
		this.dataparamService = dataparamService;
	}

	public AmAppapimngParamMapper getAmAppapimngParamMapper() {
		return amAppapimngParamMapper;
	}

	public void setAmAppapimngParamMapper(AmAppapimngParamMapper amAppapimngParamMapper) {
		this.amAppapimngParamMapper = amAppapimngParamMapper;
	}

	public AmAppapiRouterMapper getAmAppapiRouterMapper() {
		return amAppapiRouterMapper;
	}

	public void setAmAppapiRouterMapper(AmAppapiRouterMapper amAppapiRouterMapper) {
		this.amAppapiRouterMapper = amAppapiRouterMapper;
	}

	public AmAppapiErrorMapper getAmAppapiErrorMapper() {
		return amAppapiErrorMapper;
	}

	public void setAmAppapiErrorMapper(AmAppapiErrorMapper amAppapiErrorMapper) {
		this.amAppapiErrorMapper = amAppapiErrorMapper;
	}

	public AmAppapimngMapper getAmAppapimngMapper() {
		return amAppapimngMapper;
	}

	public void setAmAppapimngMapper(AmAppapimngMapper amAppapimngMapper) {
		this.amAppapimngMapper = amAppapimngMapper;
	}

	/**
	 * Returns an empty string when the API is valid, otherwise one message per blank field
	 * appended in order, so a blank code and a blank app key give both messages joined. Callers
	 * treat any non-blank result as failure. A null record gives a single message instead.
	 */
	private String check(AmAppapimng amAppapimng) {
		if (null == amAppapimng) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(amAppapimng.getAppapiCode())) {
			msg += "APICODE为空;";
		}
		if (StringUtils.isBlank(amAppapimng.getAppmanageAppkey())) {
			msg += "APPKEY为空;";
		}
		return msg;
	}
	
	/**
	 * Rejects only a null domain; field rules run later through check, after the domain has been
	 * merged onto the stored row.
	 */
	private String checkDomain(AmAppapimngDomain amAppapiDomain) {
		if (null == amAppapiDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}
	
	/**
	 * Fills only missing values before insert: version 1.0, data state 0 and a creation time from
	 * the database clock.
	 */
	private void setDefault(AmAppapimng amAppapimng) {
		if (null == amAppapimng) {
			return;
		}
		if(null==amAppapimng.getAppapiVersion()){
			amAppapimng.setAppapiVersion("1.0");
		}
		if(null==amAppapimng.getDataState()){
			amAppapimng.setDataState(0);
		}
		if(null==amAppapimng.getGmtCreate()){
			amAppapimng.setGmtCreate(getSysDate());
		}
	}
	
	/**
	 * Inserts the record; a null record is skipped silently, and a mapper error becomes an
	 * ApiException built from the code alone, without the original exception.
	 */
	private void saveApiMode(AmAppapimng amAppapimng) throws ApiException {
		if (null == amAppapimng) {
			return;
		}
		try {
			amAppapimngMapper.insert(amAppapimng);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveApiMode.ex");
		}
	}
	
	/**
	 * Timestamps come from the database through selectSysDate rather than the JVM clock. On
	 * failure it logs and returns null, so gmtCreate or gmtModified can stay null while the write
	 * itself goes ahead.
	 */
	private Date getSysDate() {
		try {
			return amAppapimngMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Same contract as the API check, but requires code and version, because the version decides
	 * which cached list the param goes into.
	 */
	private String check(AmAppapimngParam amAppapimngParam) {
		if (null == amAppapimngParam) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(amAppapimngParam.getAppapiCode())) {
			msg += "APICODE为空;";
		}
		if (StringUtils.isBlank(amAppapimngParam.getAppapiVersion())) {
			msg += "APIVERSION为空;";
		}
		return msg;
	}
	
	/**
	 * Defaults the state to 0. saveAppapimngParam then passes that 0 to refreshParamCache, which
	 * takes its removal branch, so a new param reaches the cache only when it is saved with state
	 * 1.
	 */
	private void setDefault(AmAppapimngParam amAppapimngParam) {
		if (null == amAppapimngParam) {
			return;
		}
		if(null==amAppapimngParam.getDataState()){
			amAppapimngParam.setDataState(0);
		}
		if(null==amAppapimngParam.getGmtCreate()){
			amAppapimngParam.setGmtCreate(getSysDate());
		}
	}
	
	/**
	 * A null param is skipped; a mapper error becomes the .saveApiParamMode.ex code.
	 */
	private void saveApiParamMode(AmAppapimngParam amAppapimngParam) throws ApiException {
		if (null == amAppapimngParam) {
			return;
		}
		try {
			amAppapimngParamMapper.insert(amAppapimngParam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveApiParamMode.ex");
		}
	}
	
	/**
	 * Sends the id, the new state and the expected old state to the mapper in one map;
	 * oldDataState may be null and is passed as is. A null id or new state returns with no update
	 * and no error. A row count of zero, meaning the mapper matched nothing for these values,
	 * raises the .null code.
	 */
	private void updateStateAppapiMode(Integer appapiId,Integer dataState,Integer oldDataState) throws ApiException {
		if (null == appapiId||null == dataState) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appapiId", appapiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=amAppapimngMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAppapiMode.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateAppapiMode.null");
		}
	}
	
	/**
	 * Same update as updateStateAppapiMode with a memo added to the map, and it reports failures
	 * under the same error codes.
	 */
	private void updateAppapiCheckMode(Integer appapiId,Integer dataState,Integer oldDataState,String memo) throws ApiException {
		if (null == appapiId||null == dataState) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appapiId", appapiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("memo", memo);
		int i=0;
		try {
			i=amAppapimngMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAppapiMode.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateAppapiMode.null");
		}
	}
	
	/**
	 * Param counterpart of updateStateAppapiMode, with the same null-skip and zero-count rules.
	 */
	private void updateStateAppapiParamMode(Integer appapiParamId,Integer dataState,Integer oldDataState) throws ApiException {
		if (null == appapiParamId||null == dataState) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appapiParamId", appapiParamId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=amAppapimngParamMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAppapiParamMode.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateAppapiParamMode.null");
		}
	}
	
	/**
	 * The read wrappers from here on log mapper failures and return null for lists or 0 for
	 * counts, so their callers must handle null as well as empty.
	 */
	private List<AmAppapiRouter> queryRouter(Map<String, Object> parammap) {
		try {
			return amAppapiRouterMapper.queryApprouter(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRouter", e);
			return null;
		}
	}
	
	private List<AmAppapimng> queryApi(Map<String, Object> parammap) {
		try {
			return amAppapimngMapper.queryAppapi(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryApi", e);
			return null;
		}
	}

	/**
	 * Copies matching properties into the cache form; a copy failure is logged and the partly
	 * filled object is still returned.
	 */
	private ApiRouterProperty makeApiRouter(AmAppapiRouter amAppapiRouter) {
		if (null == amAppapiRouter) {
			return null;
		}
		ApiRouterProperty apiRouterProperty = new ApiRouterProperty();
		try {
			BeanUtils.copyAllPropertys(apiRouterProperty, amAppapiRouter);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeApiRouter", e);
		}
		return apiRouterProperty;
	}

	/**
	 * Same copy rule as makeApiRouter; the result is the cached form of one API row.
	 */
	private ApiProperty makeApi(AmAppapimng amAppapimng) {
		if (null == amAppapimng) {
			return null;
		}
		ApiProperty api = new ApiProperty();
		try {
			BeanUtils.copyAllPropertys(api, amAppapimng);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeApi", e);
		}
		return api;
	}

	/**
	 * 获取全部接口参数map：1.0版本的key为“接口code-接口版本”，其他版本的key为“接口code”，value为对应的参数列表
	 * 
	 * @return
	 */
	private Map<String, List<ApiParam>> getParamMap() {
		// Only params with data state 1 and direction 0 are cached; the order flag is passed
		// through to the mapper's query.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", 1);
		parammap.put("paramDire", 0);
		parammap.put("order", true);
		List<AmAppapimngParam> paramList = queryParam(parammap);
		// No active params gives null rather than an empty map, and convert2ApiProperty tests for
		// that.
		if (CollectionUtils.isEmpty(paramList)) {
			return null;
		}
		// Fetched once and reused for every param in the loop below.
		Map<String, List<Dataparam>> paramMap = dataparamService.queryDataparamToMap();

		String key = null;
		Map<String, List<ApiParam>> map = new HashMap<String, List<ApiParam>>();
		for (AmAppapimngParam amAppapimngParam : paramList) {
			// Version 1.0 params go under code-version and all others under the bare code: for
			// code a.b, a 1.0 param is keyed a.b-1.0 while 2.0 and 3.0 params both land under a.b.
			// convert2ApiProperty later splits the bare-code list by version.
			if ("1.0".equals(amAppapimngParam.getAppapiVersion())) {
				key = amAppapimngParam.getAppapiCode() + "-" + amAppapimngParam.getAppapiVersion();
			} else {
				key = amAppapimngParam.getAppapiCode();
			}
			// MapUtil.put collects params sharing a key into one list.
			MapUtil.put(map, key, makeApiParam(amAppapimngParam, paramMap));
		}
		return map;
	}

	private List<AmAppapimngParam> queryParam(Map<String, Object> parammap) {
		try {
			return amAppapimngParamMapper.queryAppparam(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryParam", e);
			return null;
		}
	}

	/**
	 * Builds the cached param and attaches its data-param list. Data-typed params look it up by
	 * class name; others look it up by list element type unless that type starts with java.lang.,
	 * so java.lang.String gets none while a project class name gets its list. A missing map or key
	 * leaves the list null; copy errors are logged and the object is still returned.
	 */
	private ApiParam makeApiParam(AmAppapimngParam amAppapimngParam, Map<String, List<Dataparam>> dataparamMap) {
		if (null == amAppapimngParam) {
			return null;
		}
		ApiParam apiParam = new ApiParam();
		try {
			BeanUtils.copyAllPropertys(apiParam, amAppapimngParam);
			if (AppManageConstants.API_PARAM_TYPE_DATA.equals(apiParam.getParamPtype())) {
				if (null != dataparamMap) {
					apiParam.setDataparamList(dataparamMap.get(apiParam.getParamClassname()));
				}
			} else {
				if (StringUtils.isNotBlank(apiParam.getParamListtype())) {
					// indexOf(...) != 0 is the test for a type that does not begin with java.lang.
					if (null != dataparamMap && apiParam.getParamListtype().indexOf("java.lang.") != 0) {
						apiParam.setDataparamList(dataparamMap.get(apiParam.getParamListtype()));
					}
				}
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeApiParam", e);
		}
		return apiParam;
	}

	/**
	 * Uses the same filter map as countApi, so list and total agree on their criteria.
	 */
	private List<AmAppapimng> queryApipage(Map<String, Object> parammap) {
		try {
			return amAppapimngMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryApipage", e);
			return null;
		}
	}
	
	/**
	 * Returns 0 when the count fails, so a page can show rows together with a zero total.
	 */
	private int countApi(Map<String, Object> map) {
		int i = 0;
		try {
			i = amAppapimngMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countApi", e);
		}
		return i;
	}
	
	/**
	 * Paged param query; also used as a plain filter by the batch state update, the detail view
	 * and getAmParam.
	 */
	private List<AmAppapimngParam> queryParamPage(Map<String, Object> parammap) {
		try {
			return amAppapimngParamMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryParamPage", e);
			return null;
		}
	}
	
	/**
	 * Unpaged param list through the mapper's queryParamList statement.
	 */
	private List<AmAppapimngParam> queryParamList(Map<String, Object> parammap) {
		try {
			return amAppapimngParamMapper.queryParamList(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryParamPage", e);
			return null;
		}
	}
	
	/**
	 * Runs the mapper's queryAppapimngList statement; queryAppapimngList below calls it once for
	 * each API.
	 */
	private List<AmAppapimngParam> queryAppapimngListModel(Map<String, Object> parammap) {
		try {
			return amAppapimngParamMapper.queryAppapimngList(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryParamPage", e);
			return null;
		}
	}
	
	/**
	 * Counterpart of countApi for params; a failure gives 0.
	 */
	private int countParam(Map<String, Object> map) {
		int i = 0;
		try {
			i = amAppapimngParamMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countParam", e);
		}
		return i;
	}
		
	/**
	 * Router query shared by the detail view and getAmRouter.
	 */
	private List<AmAppapiRouter> queryRouterPage(Map<String, Object> parammap) {
		try {
			return amAppapiRouterMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRouterPage", e);
			return null;
		}
	}
	
	/**
	 * Validates code and app key, fills defaults, inserts, then adds the entry to the cache. The
	 * cache step re-reads every active param through getParamMap to build the entry, and it is
	 * never reached when the insert throws.
	 */
	@Override
	public void saveAppapimng(AmAppapimng amAppapimng) throws ApiException {
		String msg = check(amAppapimng);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveAppapi.null", msg);
		}
		setDefault(amAppapimng);
		saveApiMode(amAppapimng);
		refreshApiCache(amAppapimng,false);
	}
	
	/**
	 * The cache update receives the state left after defaults, so state 1 adds or replaces the
	 * param in the cached 1.0 entry of its code and any other state removes it.
	 */
	@Override
	public void saveAppapimngParam(AmAppapimngParam amAppapimngParam) throws ApiException {
		String msg = check(amAppapimngParam);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveAppapiParam.null", msg);
		}
		setDefault(amAppapimngParam);
		saveApiParamMode(amAppapimngParam);
		refreshParamCache(amAppapimngParam,amAppapimngParam.getDataState());
	}

	/**
	 * Rebuilds the whole API cache from rows in every state that ApiState lists and replaces the
	 * stored JSON. When no API is found, the key is deleted so stale entries do not survive.
	 */
	@Override
	public void queryApimngLoadCache() {
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataStates", ApiState.getAllStateCode());
		List<AmAppapimng> list = queryApi(parammap);
		if (CollectionUtils.isEmpty(list)) {
			DisUtil.delVer("EcoreAppapi-mng");
			return;
		}
		Map<String, List<ApiParam>> paramMap = getParamMap();
		Map<String, ApiProperty> apiPropMap = new HashMap<String, ApiProperty>();
		// Entries are keyed code-version, so a later row with the same pair overwrites an earlier
		// one.
		for (AmAppapimng amAppapimng : list) {
			convert2ApiProperty(amAppapimng, apiPropMap, paramMap);
		}
		DisUtil.setVer("EcoreAppapi-mng", JsonUtil.buildNormalBinder().toJson(apiPropMap));
	}
	
	/**
	 * Rebuilds the router cache from routers in state 1. An empty or failed query leaves the
	 * existing cache value unchanged rather than clearing it.
	 */
	public void queryApiRouterCache() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataState", 1);
		List<AmAppapiRouter> routerList = queryRouter(param);
		if (CollectionUtils.isNotEmpty(routerList)) {
			Map<String, ApiRouterProperty> routeMap = new HashMap<String, ApiRouterProperty>();
			for (AmAppapiRouter router : routerList) {
				convert2RouterProperty(router, routeMap);
			}
			DisUtil.setVer("EcoreAppapiRouter-pro", JsonUtil.buildNormalBinder().toJson(routeMap));
		}
	}

	/**
	 * Patches a param into the cached entry keyed code-1.0 whatever the param's own version,
	 * because that entry holds both the 1.0 list and the map of other versions. With no cache or
	 * no such entry nothing is written, and the change shows only after a full reload. State 1
	 * adds or replaces; any other state removes.
	 */
	private void refreshParamCache(AmAppapimngParam amAppapimngParam,Integer dataState){
		Map<String, ApiProperty> map = JsonUtil.buildNormalBinder().getJsonToMap(DisUtil.get("EcoreAppapi-mng"), String.class, ApiProperty.class);
		if (map == null) {
			return;
		}
		String key=amAppapimngParam.getAppapiCode() + "-" + "1.0";
		ApiProperty apiProperty=map.get(key);
		if (apiProperty == null) {
			return;
		}
		if (dataState == 1) {
			// Loaded only on this branch, since removal needs no data params.
			Map<String, List<Dataparam>> dataparamMap = dataparamService.queryDataparamToMap();
			saveParamCache(amAppapimngParam,dataparamMap,apiProperty);
		}else{
			deleteParamCache(amAppapimngParam,apiProperty);
		}
		// The whole map is serialized back, so every other entry is rewritten unchanged.
		DisUtil.setVer("EcoreAppapi-mng", JsonUtil.buildNormalBinder().toJson(map));
	}
	
	/**
	 * Picks the target list by version, creating it when missing: 1.0 uses apiParamList, others
	 * use otherApiParamMap under their version. It then replaces the entry with the same
	 * appapiParamId or appends. For a version 2.0 list holding ids 5 and 7, saving id 7 replaces
	 * position 1 and saving id 9 appends a third item.
	 */
	private void saveParamCache(AmAppapimngParam amAppapimngParam,Map<String, List<Dataparam>> dataparamMap,ApiProperty apiProperty){
		if (apiProperty == null) {
			return ;
		}
		List<ApiParam> list = null;
		if ("1.0".equals(amAppapimngParam.getAppapiVersion())) {
			list = apiProperty.getApiParamList();
			if (list == null) {
				list = new ArrayList<ApiParam>();
				apiProperty.setApiParamList(list);
			}
		}else {
			if (MapUtil.isEmpty(apiProperty.getOtherApiParamMap())) {
				apiProperty.setOtherApiParamMap(new HashMap<String, List<ApiParam>>());
			}
			list = apiProperty.getOtherApiParamMap().get(amAppapimngParam.getAppapiVersion());
			if (list == null) {
				list = new ArrayList<ApiParam>();
				apiProperty.getOtherApiParamMap().put(amAppapimngParam.getAppapiVersion(), list);
			}
		}
		Integer index=null;
		for(int i=0;i<list.size();i++) {
			// Matching calls equals on the cached id, so each cached param must carry a non-null
			// appapiParamId.
			if(list.get(i).getAppapiParamId().equals(amAppapimngParam.getAppapiParamId())) {
				index=i;
				break;
			}
		}
		if(index!=null) {
			list.set(index, makeApiParam(amAppapimngParam, dataparamMap));
		}else {
			list.add(makeApiParam(amAppapimngParam, dataparamMap));
		}
	}
	
	/**
	 * Removes the cached param with the same appapiParamId from the list chosen as in
	 * saveParamCache. For 1.0 a missing list means there is nothing to remove. For other versions
	 * a missing list is first created empty, so the written cache then holds an empty list for
	 * that version.
	 */
	private void deleteParamCache(AmAppapimngParam amAppapimngParam,ApiProperty apiProperty){
		if (apiProperty == null) {
			return;
		}
		List<ApiParam> list = null;
		if ("1.0".equals(amAppapimngParam.getAppapiVersion())) {
			list = apiProperty.getApiParamList();
		}else {
			if (MapUtil.isEmpty(apiProperty.getOtherApiParamMap())) {
				apiProperty.setOtherApiParamMap(new HashMap<String, List<ApiParam>>());
			}
			list = apiProperty.getOtherApiParamMap().get(amAppapimngParam.getAppapiVersion());
			if (list == null) {
				list = new ArrayList<ApiParam>();
				apiProperty.getOtherApiParamMap().put(amAppapimngParam.getAppapiVersion(), list);
			}
		}
		if (list == null) {
			return ;
		}
		Integer index=null;
		for(int i=0;i<list.size();i++) {
			if(list.get(i).getAppapiParamId().equals(amAppapimngParam.getAppapiParamId())) {
				index=i;
				break;
			}
		}
		if(index!=null) {
			// intValue() selects remove(int), which removes by position; passing the Integer would
			// call remove(Object) and search for an equal element.
			list.remove(index.intValue());
		}
	}
	
	/**
	 * Key is a token from code, version and direction; two routers sharing all three share a key
	 * and the later one wins.
	 */
	private void convert2RouterProperty(AmAppapiRouter router, Map<String, ApiRouterProperty> appapiMap) {
		String key = TokenUtil.genToken(router.getAppapiCode(), router.getAppapiVersion(), router.getRouterDire());
		appapiMap.put(key, makeApiRouter(router));
	}
	
	/**
	 * Builds one entry keyed code-version, such as a.b-1.0. Only a version 1.0 entry finds a list
	 * under that key, since getParamMap keys other versions by bare code. Every entry of the code,
	 * whatever its version, then gets the bare-code params regrouped by version, such as 2.0 and
	 * 3.0 each mapped to their own list.
	 */
	private void convert2ApiProperty(AmAppapimng api, Map<String, ApiProperty> appapiMap, Map<String, List<ApiParam>> paramMap) {
		String key = api.getAppapiCode() + "-" + api.getAppapiVersion();
		ApiProperty apiProperty = makeApi(api);
		// getParamMap returns null when there are no active params
		if (paramMap == null) {
			appapiMap.put(key, apiProperty);
			return;
		}
		apiProperty.setApiParamList(paramMap.get(key));

		List<ApiParam> otherApiParamList = paramMap.get(api.getAppapiCode());
		if (ListUtil.isNotEmpty(otherApiParamList)) {
			Map<String, List<ApiParam>> otherApiParamMap = new HashMap<String, List<ApiParam>>();
			for (ApiParam apiParam : otherApiParamList) {
				// MapUtil.put appends each param to the list for its version.
				MapUtil.put(otherApiParamMap, apiParam.getAppapiVersion(), apiParam);
			}
			apiProperty.setOtherApiParamMap(otherApiParamMap);
		}
		appapiMap.put(key, apiProperty);
	}
	
	/**
	 * Removes the entry whose key TokenUtil.genToken builds from code and version; a null record
	 * or map does nothing.
	 */
	private void deleteApiCache(AmAppapimng router, Map<String, ApiProperty> appapiMap) {
		if (router == null || appapiMap==null) {
			return;
		}
		appapiMap.remove(TokenUtil.genToken(router.getAppapiCode(), router.getAppapiVersion()));
	}
	
	/**
	 * Read-modify-write of the whole cached map. If the parse yields null, it starts from an empty
	 * map, so after the write the cache may hold only this API until the next full reload; unlike
	 * refreshParamCache it never skips the write.
	 */
	private void refreshApiCache(AmAppapimng amAppapimng,boolean delete){
		Map<String, ApiProperty> map = JsonUtil.buildNormalBinder().getJsonToMap(DisUtil.get("EcoreAppapi-mng"), String.class, ApiProperty.class);
		if (map == null) {
			map=new HashMap<String, ApiProperty>();
		}
		if (delete) {
			deleteApiCache(amAppapimng, map);
		}else {
			convert2ApiProperty(amAppapimng, map, getParamMap());
		}
		DisUtil.setVer("EcoreAppapi-mng", JsonUtil.buildNormalBinder().toJson(map));
	}
	
	/**
	 * List and total use the same filter map, passed to the mappers as given with any paging keys
	 * it holds; a failed list query leaves the list null while the count still runs.
	 */
	@Override
	public QueryResult<AmAppapimng> queryAppapimngPage(Map<String, Object> map){
		List<AmAppapimng> amAppapiList = queryApipage(map);
		QueryResult<AmAppapimng> queryResult = new QueryResult<AmAppapimng>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countApi(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(amAppapiList);
		return queryResult;
	}
	
	/**
	 * Same list-plus-count pattern as queryAppapimngPage, for params.
	 */
	@Override
	public QueryResult<AmAppapimngParam> queryAppapimngParamPage(Map<String, Object> map) {
		List<AmAppapimngParam> amAppapimngParamList = queryParamPage(map);
		QueryResult<AmAppapimngParam> queryResult = new QueryResult<AmAppapimngParam>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countParam(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(amAppapimngParamList);
		return queryResult;
	}
	
	@Override
	public List<AmAppapimngParam> queryAppapimngParamList(Map<String, Object> map){
		List<AmAppapimngParam> amAppapimngParamList = queryParamList(map);
		return amAppapimngParamList;
	}
	
	/**
	 * Takes the APIs that match the filter, then runs one param query per API whose map holds only
	 * that API's code, and flattens all results into one list. No matching API or a failed query
	 * gives an empty list.
	 */
	@Override
	public List<AmAppapimngParam> queryAppapimngList(Map<String, Object> map){
		List<AmAppapimng> amAppapiList = queryApipage(map);
		List<AmAppapimngParam> apilist = new ArrayList<AmAppapimngParam>();
		if (CollectionUtils.isNotEmpty(amAppapiList)) {
			for (AmAppapimng amAppapimng : amAppapiList) {
				String appapiCode=amAppapimng.getAppapiCode();
				Map<String, Object> paramMap=new HashMap<String, Object>();
				paramMap.put("appapiCode", appapiCode);
				List<AmAppapimngParam> amAppapimngParamList = queryAppapimngListModel(paramMap);
				if (CollectionUtils.isNotEmpty(amAppapimngParamList)) {
					for (AmAppapimngParam amAppapimngParam : amAppapimngParamList) {
						apilist.add(amAppapimngParam);
					}
				}
			}
		}
		return apilist;
	}

	/**
	 * The row is re-read after the update so the cache gets every stored field, not only the new
	 * state.
	 */
	@Override
	public void updateAppapimngState(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateAppapiMode(appapiId,dataState,oldDataState);
		refreshApiCache(getAppapimng(appapiId),false);
	}
	
	/**
	 * Ids are separated by |, escaped because split takes a regex; empty pieces are skipped, so
	 * 3||7 updates 3 and then 7. Each id is updated and re-cached before the next, and a failing
	 * id, whether non-numeric or matching no row, stops the loop with earlier ids already handled.
	 */
	@Override
	public void updateAppapimngBatchState(String appapiIdStrs, Integer dataState, Integer oldDataState) throws ApiException {
		String[] appapiIdArr = appapiIdStrs.split("\\|");
		for (int i = 0; i < appapiIdArr.length; i++) {
			String appapiIdStr = appapiIdArr[i];
			if (null == appapiIdStr || "".equals(appapiIdStr)) {
				continue;
			}
			Integer appapiId = Integer.valueOf(appapiIdStr);
			updateStateAppapiMode(appapiId, dataState, oldDataState);
			refreshApiCache(getAppapimng(appapiId),false);
        }
	}
	
	/**
	 * Like updateAppapimngState, but the memo is stored with the new state.
	 */
	@Override
	public void updateAppapimngCheck(Integer appapiId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
		updateAppapiCheckMode(appapiId,dataState,oldDataState,memo);
		refreshApiCache(getAppapimng(appapiId),false);
	}
	
	/**
	 * Same splitting, skipping and per-id order as updateAppapimngBatchState.
	 */
	@Override
	public void updateAppapimngBatchCheck(String appapiIdStrs, Integer dataState, Integer oldDataState,String memo) throws ApiException {
		String[] appapiIdArr = appapiIdStrs.split("\\|");
		for (int i = 0; i < appapiIdArr.length; i++) {
			String appapiIdStr = appapiIdArr[i];
			if (null == appapiIdStr || "".equals(appapiIdStr)) {
				continue;
			}
			Integer appapiId = Integer.valueOf(appapiIdStr);
			updateAppapiCheckMode(appapiId, dataState, oldDataState,memo);
			refreshApiCache(getAppapimng(appapiId),false);
        }
	}
	
	/**
	 * The new state passed in, not the re-read row's state, decides between adding and removing
	 * the cached param.
	 */
	@Override
	public void updateAppapimngParamState(Integer appapiParamId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateAppapiParamMode(appapiParamId,dataState,oldDataState);
		refreshParamCache(getAppapimngParam(appapiParamId),dataState);
	}
	
	@Override
	public void updateAppapimngParamStateBatch(String appapiCode,String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException {
		// Code and new state are required; a null version is still put into the filter map.
		if (null == appapiCode||null == dataState) {
			throw new ApiException(SYS_CODE + ".updateAppapimngParamStateBatch.null","参数不能为空！");
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		// This selects the params of the code and version. Each row is updated and re-cached one
		// by one.
		List<AmAppapimngParam> amAppapimngParamList = queryParamPage(map);
		if (CollectionUtils.isNotEmpty(amAppapimngParamList)) {
			for (AmAppapimngParam amAppapimngParam : amAppapimngParamList) {
				Integer appapiParamId = amAppapimngParam.getAppapiParamId();
				updateStateAppapiParamMode(appapiParamId,dataState,oldDataState);
				refreshParamCache(getAppapimngParam(appapiParamId), dataState);
			}
		}
	}

	/**
	 * Null for a missing row and for a failed read alike; callers treat both as not found.
	 */
	private AmAppapimng getApiByPrimaryKey(Integer appapiId) {
		try {
			return amAppapimngMapper.selectByPrimaryKey(appapiId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".selectByPrimaryKey", e);
			return null;
		}
	}
	
	/**
	 * Error-row query shared by the detail view and getAmError.
	 */
	private List<AmAppapiError> queryApierrorPage(Map<String, Object> parammap) {
		try {
			return amAppapiErrorMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryApierror", e);
			return null;
		}
	}

	/**
	 * Merges the domain onto the stored row instead of replacing it. The merged row must pass
	 * check before the modified time is set, the full row is written and the cache entry is
	 * rebuilt.
	 */
	@Override
	public void updateAppapimng(AmAppapimngDomain amAppapiDomain) throws ApiException {
		String msg = checkDomain(amAppapiDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateAppapi.null", msg);
		}
		AmAppapimng amAppapimng=getAppapimng(amAppapiDomain.getAppapiId());
		if(amAppapimng==null){
			throw new ApiException(SYS_CODE + ".updateAppapi.exsit","记录不存在");
		}
		amAppapimng = makeModel(amAppapimng, amAppapiDomain);
		msg = check(amAppapimng);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateAppapi.null", msg);
		}
		setUpDefault(amAppapimng);
		updateAppapiModel(amAppapimng);
		refreshApiCache(amAppapimng,false);
	}
	
	/**
	 * A null model is skipped; a mapper error becomes the .updateAppapiModel.ex code.
	 */
	private void updateAppapiModel(AmAppapimng amAppapimng) throws ApiException {
		if (null == amAppapimng) {
			return;
		}
		try {
			amAppapimngMapper.updateByPrimaryKey(amAppapimng);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAppapiModel.ex");
		}
	}
	
	/**
	 * Same merge, validate and write sequence as updateAppapimng; the cache then adds or removes
	 * the param according to its merged state.
	 */
	@Override
	public void updateAppapimngParam(AmAppapimngParamDomain amAppapimngParamDomain) throws ApiException {
		AmAppapimngParam amAppapimngParam=getAppapimngParam(amAppapimngParamDomain.getAppapiParamId());
		if(amAppapimngParam==null){
			throw new ApiException(SYS_CODE + ".updateAppapiParam.exsit","记录不存在");
		}
		amAppapimngParam = makeModel(amAppapimngParam, amAppapimngParamDomain);
		String msg = check(amAppapimngParam);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateAppapiParam.null", msg);
		}
		setUpDefault(amAppapimngParam);
		updateAppapiParamModel(amAppapimngParam);
		refreshParamCache(amAppapimngParam,amAppapimngParam.getDataState());
	}
	
	/**
	 * A null param is skipped; a mapper error becomes the .updateAppapiParamModel.ex code.
	 */
	private void updateAppapiParamModel(AmAppapimngParam amAppapimngParam) throws ApiException {
		if (null == amAppapimngParam) {
			return;
		}
		try {
			amAppapimngParamMapper.updateByPrimaryKey(amAppapimngParam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAppapiParamModel.ex");
		}
	}
	
	/**
	 * Only a negative count fails, so deleting an id with no row passes.
	 */
	private void deleteAppapiModel(Integer appapiId) throws ApiException {
		int i=0;
		try {
			i=amAppapimngMapper.deleteByPrimaryKey(appapiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppapiModel.ex");
		}
		if(i<0){
			throw new ApiException(SYS_CODE + ".deleteAppapiModel.null");
		}
	}
	
	/**
	 * The map holds only the code, so the delete reaches rows of every version of that code; zero
	 * deleted rows is accepted.
	 */
	private void deleteAppapiRouterByApiCodeModel(String appapiCode) throws ApiException {
		int i=0;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("appapiCode", appapiCode);
		try {
			i=amAppapiRouterMapper.deleteByApiCode(parameters);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppapiRouterByApiCodeModel.ex");
		}
		if(i<0){
			throw new ApiException(SYS_CODE + ".deleteAppapiRouterByApiCodeModel.null");
		}
	}
	
	/**
	 * Same code-only criteria and count rule as the router delete.
	 */
	private void deleteAppapiParamByApiCodeModel(String appapiCode) throws ApiException {
		int i=0;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("appapiCode", appapiCode);
		try {
			i=amAppapimngParamMapper.deleteByApiCode(parameters);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppapiParamByApiCodeModel.ex");
		}
		if(i<0){
			throw new ApiException(SYS_CODE + ".deleteAppapiParamByApiCodeModel.null");
		}
	}
	
	/**
	 * Same code-only criteria and count rule as the router delete.
	 */
	private void deleteAppapiErrorByApiCodeModel(String appapiCode) throws ApiException {
		int i=0;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("appapiCode", appapiCode);
		try {
			i=amAppapiErrorMapper.deleteByApiCode(parameters);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppapiErrorByApiCodeModel.ex");
		}
		if(i<0){
			throw new ApiException(SYS_CODE + ".deleteAppapiErrorByApiCodeModel.null");
		}
	}
	
	/**
	 * The row is read first because its code is needed after the row is gone, to delete errors,
	 * params and routers and to drop the cache entry. A missing row fails before anything is
	 * deleted; a failure part-way skips the remaining steps.
	 */
	@Override
	public void deleteAppapimng(Integer appapiId) throws ApiException {
		AmAppapimng amAppapimng=getApiByPrimaryKey(appapiId);
		if(null==amAppapimng){
			throw new ApiException(SYS_CODE + ".deleteAppapi.null", "数据为空");
		}
		String appapiCode = amAppapimng.getAppapiCode(); 
		deleteAppapiModel(appapiId);
		deleteAppapiErrorByApiCodeModel(appapiCode);
		deleteAppapiParamByApiCodeModel(appapiCode);
		deleteAppapiRouterByApiCodeModel(appapiCode);
		refreshApiCache(amAppapimng,true);
	}
	
	/**
	 * Same count rule as deleteAppapiModel.
	 */
	private void deleteAppapiParamModel(Integer appapiParamId) throws ApiException {
		int i=0;
		try {
			i=amAppapimngParamMapper.deleteByPrimaryKey(appapiParamId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppapiParamModel.ex");
		}
		if(i<0){
			throw new ApiException(SYS_CODE + ".deleteAppapiParamModel.null");
		}
	}
	
	@Override
	public void deleteAppapimngParam(Integer appapiParamId) throws ApiException {
		// An unknown id returns quietly. The row read beforehand gives the code and version that
		// locate the cached entry once the row is deleted, and state 0 sends refreshParamCache
		// down its removal branch.
		AmAppapimngParam param=getAppapiByPrimaryKey(appapiParamId);
		if(param==null){
			return;
		}
		deleteAppapiParamModel(appapiParamId);
		refreshParamCache(param, 0);
	}

	@Override
	public AmAppapimng getAppapimng(Integer appapiId) throws ApiException {
		return getApiByPrimaryKey(appapiId);
	}

	@Override
	public AmAppapimngReDomain getAppapimngAll(Integer appapiId) throws ApiException {
		// Returns null when no row exists; otherwise the copied API plus its params, errors and
		// routers for the same code and version.
		AmAppapimng amAppapimng =getApiByPrimaryKey(appapiId);
		AmAppapimngReDomain amAppapiReDomain=makeReDomain(amAppapimng);
		if(null==amAppapiReDomain){
			return null;
		}
		makeAppapiReDomain(amAppapimng.getAppapiCode(),amAppapimng.getAppapiVersion(),amAppapiReDomain);
		
		return amAppapiReDomain;
	}

	@Override
	public AmAppapimngReDomain getAppapimngAllByCode(String appapiCode, String appapiVersion) throws ApiException {
		// Only the three lists are filled; the API's own fields stay unset in the returned object.
		AmAppapimngReDomain amAppapiReDomain=new AmAppapimngReDomain();
		makeAppapiReDomain(appapiCode,appapiVersion,amAppapiReDomain);
		return amAppapiReDomain;
	}
	
	private void makeAppapiReDomain( String appapiCode,String appapiVersion,AmAppapimngReDomain amAppapiReDomain){
		if(null==amAppapiReDomain){
			return ;
		}
		// All three queries share one filter map of code and version; no rows or a failed query
		// leaves that list null.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		amAppapiReDomain.setParamList(makeReApiDomain(queryParamPage(map)));
		amAppapiReDomain.setErrorList(makeReErrorDomain(queryApierrorPage(map)));
		amAppapiReDomain.setRouterList(makeReRouterDomain(queryRouterPage(map)));
	}
	
	/**
	 * Null or empty input gives null rather than an empty list. A row whose copy fails is logged
	 * and left out, so the result can be shorter than the input.
	 */
	private List<AmAppapiErrorReDomain> makeReErrorDomain(List<AmAppapiError>  list) {
		if (null == list||list.isEmpty()) {
			return null;
		}
		List<AmAppapiErrorReDomain>  reList=new ArrayList<AmAppapiErrorReDomain>();
		AmAppapiErrorReDomain amAppapiErrorReDomain =null;
		for (AmAppapiError amAppapiError : list) {
			amAppapiErrorReDomain=new AmAppapiErrorReDomain();
			try {
				BeanUtils.copyAllPropertys(amAppapiErrorReDomain, amAppapiError);
				reList.add(amAppapiErrorReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeReDomain", e);
			}
		}
		return reList;
	}
	/**
	 * Same null, empty and copy-failure rules as makeReErrorDomain.
	 */
	private List<AmAppapiRouterReDomain> makeReRouterDomain(List<AmAppapiRouter>  list) {
		if (null == list||list.isEmpty()) {
			return null;
		}
		List<AmAppapiRouterReDomain>  reList=new ArrayList<AmAppapiRouterReDomain>();
		AmAppapiRouterReDomain amAppapiRouterReDomain =null;
		for (AmAppapiRouter amAppapiRouter : list) {
			amAppapiRouterReDomain=new AmAppapiRouterReDomain();
			try {
				BeanUtils.copyAllPropertys(amAppapiRouterReDomain, amAppapiRouter);
				reList.add(amAppapiRouterReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeReDomain", e);
			}
		}
		return reList;
	}
	/**
	 * Same null, empty and copy-failure rules as makeReErrorDomain.
	 */
	private List<AmAppapimngParamReDomain> makeReApiDomain(List<AmAppapimngParam>  list) {
		if (null == list||list.isEmpty()) {
			return null;
		}
		List<AmAppapimngParamReDomain>  reList=new ArrayList<AmAppapimngParamReDomain>();
		AmAppapimngParamReDomain amAppapimngParamReDomain =null;
		for (AmAppapimngParam amAppapimngParam : list) {
			amAppapimngParamReDomain=new AmAppapimngParamReDomain();
			try {
				BeanUtils.copyAllPropertys(amAppapimngParamReDomain, amAppapimngParam);
				reList.add(amAppapimngParamReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeReDomain", e);
			}
		}
		return reList;
	}
	/**
	 * Null in gives null out; a copy failure is logged and the partly filled object is returned.
	 */
	private AmAppapimngReDomain makeReDomain(AmAppapimng amAppapimng) {
		if (null == amAppapimng) {
			return null;
		}
		AmAppapimngReDomain amAppapiReDomain = new AmAppapimngReDomain();
		try {
			BeanUtils.copyAllPropertys(amAppapiReDomain, amAppapimng);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeReDomain", e);
		}
		return amAppapiReDomain;
	}
	
	/**
	 * Reads a param row, not an API, by its id; null when missing or when the read fails.
	 */
	private  AmAppapimngParam getAppapiByPrimaryKey(Integer appapiParamId) {
		try {
			 return amAppapimngParamMapper.selectByPrimaryKey(appapiParamId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getAppapiByPrimaryKey", e);
			return null;
		}
	}
	
	@Override
	public  AmAppapimngParam getAppapimngParam(Integer appapiParamId) throws ApiException {
		return getAppapiByPrimaryKey(appapiParamId);
	}
	
	/**
	 * On update only the modified time is set, from the database clock; creation fields stay as
	 * stored.
	 */
	private  void setUpDefault(AmAppapimng amAppapimng) {
		if(null==amAppapimng){
			return;
		}
		amAppapimng.setGmtModified(getSysDate());
	}
	
	/**
	 * Copies the domain onto the given model, creating one if needed. Copy errors are ignored
	 * without logging, so a partly copied model goes on to validation. A null domain yields null.
	 */
	private  AmAppapimng makeModel(AmAppapimng amAppapimng,AmAppapimngDomain amAppapiDomain) {
		if (amAppapiDomain == null)
			return null;
		if (amAppapimng == null)
			amAppapimng = new AmAppapimng();
		try {
			BeanUtils.copyAllPropertys(amAppapimng, amAppapiDomain);
		} catch (Exception e) {
		}
		return amAppapimng;
	}
	
	private  void setUpDefault(AmAppapimngParam amAppapimngParam) {
		if(null==amAppapimngParam){
			return;
		}
		amAppapimngParam.setGmtModified(getSysDate());
	}
	
	/**
	 * Param counterpart of the API makeModel, with the same null and silent-error rules.
	 */
	private  AmAppapimngParam makeModel(AmAppapimngParam amAppapimngParam,AmAppapimngParamDomain amAppapimngParamDomain) {
		if (amAppapimngParamDomain == null)
			return null;
		if (amAppapimngParam == null)
			amAppapimngParam = new AmAppapimngParam();
		try {
			BeanUtils.copyAllPropertys(amAppapimngParam, amAppapimngParamDomain);
		} catch (Exception e) {
		}
		return amAppapimngParam;
	}

	@Override
	public void saveAppapimngAll(List<AmAppapimng> amAppapiList,List<AmAppapimngParam> amAppapimngParamList,List<AmAppapiRouter> amAppapiRouterList,List<AmAppapiError> amAppapiErrorList) throws ApiException {
	}

	/**
	 * Returns the first API row for code and version, or null; row order is whatever the mapper
	 * returns.
	 */
	private AmAppapimng getAmAppapi(String appapiCode, String version) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", version);
		List<AmAppapimng> list = queryApipage(map);
		if (list != null && (!list.isEmpty())) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * First router for code, version and direction, or null.
	 */
	private AmAppapiRouter getAmRouter(String appapiCode, String version, int routerDire) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", version);
		map.put("routerDire", routerDire);
		List<AmAppapiRouter> list = queryRouterPage(map);
		if (list != null && (!list.isEmpty())) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * First param for code, version, direction and name, or null.
	 */
	private AmAppapimngParam getAmParam(String appapiCode, String paramName, int paramDire, String version) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", version);
		map.put("paramDire", paramDire);
		map.put("paramName", paramName);
		List<AmAppapimngParam> list = queryParamPage(map);
		if (list != null && (!list.isEmpty())) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * First error row for code, version and name, or null.
	 */
	private AmAppapiError getAmError(String appapiCode, String version, String errorName) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", version);
		map.put("errorName", errorName);
		List<AmAppapiError> list = queryApierrorPage(map);
		if (list != null && (!list.isEmpty())) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void updateAppapimngByCode(Map<String,Object> map) throws ApiException {
		// Acts as a compare-and-set on the update flag and type of a code's version 1.0 row: any
		// old value supplied must equal the stored one. Exactly one row must match, so none or
		// several throw. Values may be numbers or strings, since each is parsed from toString().
		// This path does not touch the cache, and mapper errors here propagate unwrapped.
		AmAppapimng amAppapimng=null;
		Map<String, Object> querymap = new HashMap<String, Object>();
		querymap.put("appapiCode", map.get("appapiCode"));
		querymap.put("appapiVersion", "1.0");
		List<AmAppapimng> amAppapimngList=amAppapimngMapper.query(querymap);
		if(amAppapimngList.size()!=1){
			throw new ApiException(SYS_CODE + ".updateAppapimngByCode.AmAppapimng.error");
		}
		amAppapimng=amAppapimngList.get(0);
		// With a stored flag of 1, an oldUpdateFlag of "0" throws; an absent oldUpdateFlag skips
		// the check.
		if(map.get("oldUpdateFlag")!=null&&amAppapimng.getUpdateFlag()!=Integer.parseInt(map.get("oldUpdateFlag").toString())){
			throw new ApiException(SYS_CODE + ".updateAppapimngByCode.oldUpdateFlag.error");
		}
		if(map.get("oldUpdateType")!=null&&amAppapimng.getUpdateType()!=Integer.parseInt(map.get("oldUpdateType").toString())){
			throw new ApiException(SYS_CODE + ".updateAppapimngByCode.oldUpdateType.error");
		}
		if(map.get("updateFlag")!=null){
			amAppapimng.setUpdateFlag(Integer.parseInt(map.get("updateFlag").toString()));
		}
		if(map.get("updateType")!=null){
			amAppapimng.setUpdateType(Integer.parseInt(map.get("updateType").toString()));
		}
		amAppapimngMapper.updateByPrimaryKeySelective(amAppapimng);
		
	}
	
	/**
	 * Resets the update flag to 0 on APIs and then on params; if the first step throws, the second
	 * does not run.
	 */
	@Override
    public void updateApiAndParamFlag(){
	    updateApiFlag();
        updateParamFlag();
    }
	
	private void updateApiFlag(){
        try {
            amAppapimngMapper.updateApiFlag(0);
        } catch (Exception e) {
            // ApiException is thrown without a throws clause, so it is unchecked.
            throw new ApiException(SYS_CODE + ".updateApiParamFlag.ex");
        }
    }
	
	private void updateParamFlag(){
        try {
            amAppapimngParamMapper.updateParamFlag(0);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateParamFlag.ex");
        }
    }
	
}
