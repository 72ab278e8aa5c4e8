/*
 * Stores and edits error entries (AmPerror) and interface parameters (AmPparam) through their
 * mappers, and mirrors the active ones into two JSON caches through DisUtil. Saves run check, then
 * setDefault, then insert. Updates load the row, copy the domain object onto it, then check, set
 * defaults and update. State changes write the row first and then patch the cached map for that
 * one record. queryPinfoLoadCache rebuilds both caches from all rows with dataState 1. The mappers
 * and dataparamService are set through setters and must be set before use.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.AppManageConstants;
import com.talvibex.laser.service.esb.appmanage.dao.AmPerrorMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmPparamMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmPerrorDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPparamDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmPerror;
import com.talvibex.laser.service.esb.appmanage.model.AmPparam;
import com.talvibex.laser.service.esb.appmanage.service.DataparamService;
import com.talvibex.laser.service.esb.appmanage.service.PinfoService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.ApiError;
import com.talvibex.laser.service.suppercore.transformer.ApiPparam;
import com.talvibex.laser.service.suppercore.transformer.Dataparam;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 应用信息参数配置表（错误、接口参数）-PinfoServiceImpl
 *  应用信息参数配置表（错误信息、接口参数配置）接口实现
 *  
 */
public class PinfoServiceImpl extends BaseServiceImpl implements PinfoService {

	/**
	 * Prefix of every ApiException code and log tag raised here, e.g. SYS_CODE +
	 * ".savePerror.null".
	 */
	public static final String SYS_CODE = "am.ESB.APPMANAGE.PinfoServiceImpl";

	/**
	 * Needed before refreshParamCache activates a parameter and before queryPparamCache runs,
	 * since both call queryDataparamToMap on it.
	 */
	public void setDataparamService(DataparamService dataparamService) {
		this.dataparamService = dataparamService;
	}

	/**
	 * Also supplies the database clock through getSysDate, for parameter rows as well as error
	 * rows.
	 */
	private AmPerrorMapper amPerrorMapper;

	public AmPerrorMapper getAmPerrorMapper() {
		return amPerrorMapper;
	}

	public void setAmPerrorMapper(AmPerrorMapper amPerrorMapper) {
		this.amPerrorMapper = amPerrorMapper;
	}

	private AmPparamMapper amPparamMapper;

	public AmPparamMapper getAmPparamMapper() {
		return amPparamMapper;
	}

	public void setAmPparamMapper(AmPparamMapper amPparamMapper) {
		this.amPparamMapper = amPparamMapper;
	}

	private DataparamService dataparamService;

	/**
	 * Returns "" when valid; otherwise returns the concatenated problems, and callers treat any
	 * non-blank result as a rejection. Only errorName is required.
	 */
	private String check(AmPerror amPerror) {
		if (null == amPerror) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(amPerror.getErrorName())) {
			msg += "ErrorName为空;";
		}

		return msg;
	}

	/**
	 * Fills only null fields, so values already loaded or sent are kept. gmtCreate stays null if
	 * getSysDate fails.
	 */
	private void setDefault(AmPerror amPerror) {
		if (null == amPerror) {
			return;
		}
		if (null == amPerror.getDataState()) {
			amPerror.setDataState(0);
		}
		if (null == amPerror.getGmtCreate()) {
			amPerror.setGmtCreate(getSysDate());
		}
	}

	/**
	 * Any mapper failure becomes an ApiException carrying only the ".savePerrorMode.ex" code.
	 */
	private void savePerrorMode(AmPerror amPerror) throws ApiException {
		if (null == amPerror) {
			return;
		}
		try {
			amPerrorMapper.insert(amPerror);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePerrorMode.ex");
		}
	}

	/**
	 * Takes the current time from the database rather than the JVM, for both entity types; on
	 * failure it logs and returns null instead of throwing.
	 */
	private Date getSysDate() {
		try {
			return amPerrorMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * All three fields are required. For example, a blank name and type give
	 * "ParamName为空;ParamType为空;".
	 */
	private String check(AmPparam amPparam) {
		if (null == amPparam) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(amPparam.getAppmanageIcode())) {
			msg += "AppmanageIcode为空;";
		}
		if (StringUtils.isBlank(amPparam.getParamName())) {
			msg += "ParamName为空;";
		}
		if (StringUtils.isBlank(amPparam.getParamType())) {
			msg += "ParamType为空;";
		}

		return msg;
	}

	private void setDefault(AmPparam amPparam) {
		if (null == amPparam) {
			return;
		}
		if (null == amPparam.getDataState()) {
			amPparam.setDataState(0);
		}
		if (null == amPparam.getGmtCreate()) {
			amPparam.setGmtCreate(getSysDate());
		}
	}

	private void savePparamMode(AmPparam amPparam) throws ApiException {
		if (null == amPparam) {
			return;
		}
		try {
			amPparamMapper.insert(amPparam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePparamMode.ex");
		}
	}

	/**
	 * A null errorId or dataState makes this a silent no-op. oldDataState goes to the mapper as
	 * given, even when null. Zero affected rows raises ".updateStatePerrorMode.null", so callers
	 * only continue after a row really changed.
	 */
	private void updateStatePerrorMode(Integer errorId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == errorId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("errorId", errorId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = amPerrorMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePerrorMode.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePerrorMode.null");
		}
	}

	/**
	 * Same contract as updateStatePerrorMode, keyed by pparamId.
	 */
	private void updateStatePparamMode(Integer pparamId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == pparamId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pparamId", pparamId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = amPparamMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePparamMode.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePparamMode.null");
		}
	}

	/**
	 * Returns null, not an empty list, when the query fails; the cache loaders treat null like an
	 * empty result.
	 */
	private List<AmPerror> queryPerrorMode(Map<String, Object> parammap) {
		try {
			return amPerrorMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPerrorMode", e);
			return null;
		}
	}

	private List<AmPparam> queryPparamMode(Map<String, Object> parammap) {
		try {
			return amPparamMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPparamMode", e);
			return null;
		}
	}

	public void savePerror(AmPerror amPerror) throws ApiException {
		String msg = check(amPerror);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePerror.null", msg);
		}
		setDefault(amPerror);
		savePerrorMode(amPerror);
	}

	/**
	 * The row is updated first, so the cache is patched only after a successful update. The record
	 * is then re-read so the cache receives its current fields.
	 */
	public void updatePerrorState(Integer errorId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStatePerrorMode(errorId, dataState, oldDataState);
		refreshPerrorCache(getPerror(errorId), dataState);
	}

	public List<AmPerror> queryPerror(Map<String, Object> map) {
		return queryPerrorMode(map);
	}

	public void savePparam(AmPparam amPparam) throws ApiException {
		String msg = check(amPparam);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePparam.null", msg);
		}
		setDefault(amPparam);
		savePparamMode(amPparam);
	}

	/**
	 * Same order as updatePerrorState: state change first, then a fresh read feeds the parameter
	 * cache.
	 */
	public void updatePparamState(Integer pparamId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStatePparamMode(pparamId, dataState, oldDataState);
		refreshParamCache(getPparam(pparamId), dataState);
	}

	/**
	 * 刷新参数缓存
	 * 
	 * @param amPparam
	 * @param dataState
	 */
	private void refreshParamCache(AmPparam amPparam, Integer dataState) {

		// Only dataState 1 adds or replaces the cache entry; any other value removes it.
		boolean addflag = dataState == 1;

		Map<String, List<ApiPparam>> map = DisUtil.getMapByListJson(PPARM_PRO, String.class, ApiPparam.class);
		// With no cached map, nothing is written; the next full load creates it.
		if (map == null) {
			return;
		}

		if (addflag) {
			// Fetched here so makeApiPparam can attach the data-parameter list to the entry.
			Map<String, List<Dataparam>> dataparamMap = dataparamService.queryDataparamToMap();
			saveParamCache(amPparam, dataparamMap, map);
		} else {
			deleteParamCache(amPparam, map);
		}
		// The whole map is serialized back under the same key, not just the changed list.
		DisUtil.setVer(PPARM_PRO, JsonUtil.buildNormalBinder().toJson(map));
	}

	/**
	 * Puts the record into the list keyed by appmanageIcode + "-" + paramDire, so icode ABC with
	 * direction 0 goes under "ABC-0". The list is created if absent.
	 */
	private void saveParamCache(AmPparam amPparam, Map<String, List<Dataparam>> dataparamMap,
			Map<String, List<ApiPparam>> pparamMap) {
		ApiPparam apiPparam = makeApiPparam(amPparam, dataparamMap);
		String key = amPparam.getAppmanageIcode() + "-" + amPparam.getParamDire();
		List<ApiPparam> list = pparamMap.get(key);
		if (list == null) {
			list = new ArrayList<>();
			pparamMap.put(key, list);
		}

		// 找出该项与原值相同的索引
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getPparamId().equals(amPparam.getPparamId())) {
				index = i;
				break;
			}
		}
		// Replacing in place keeps list order and stops repeated activations from adding
		// duplicates.
		if (index != null) {
			list.set(index, apiPparam);
		} else {
			list.add(apiPparam);
		}
	}

	/**
	 * Removes the first cached entry with the same pparamId from that record's icode-direction
	 * list. It does nothing if the list or the entry is missing.
	 */
	private void deleteParamCache(AmPparam amPparam, Map<String, List<ApiPparam>> pparamMap) {

		if (pparamMap == null) {
			return;
		}
		String key = amPparam.getAppmanageIcode() + "-" + amPparam.getParamDire();
		List<ApiPparam> list = pparamMap.get(key);
		if (list == null || list.isEmpty()) {
			return;
		}

		// 找出该项与原值相同的索引
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getPparamId().equals(amPparam.getPparamId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			// intValue() makes this call List.remove(int), which removes by position, rather than
			// remove(Object).
			list.remove(index.intValue());
		}

	}

	public List<AmPparam> queryPparam(Map<String, Object> map) {
		return queryPparamMode(map);
	}

	/**
	 * The list and the count run with the same map. A failed list query yields a null list, and a
	 * failed count yields 0.
	 */
	public QueryResult<AmPparam> queryPparamPage(Map<String, Object> map) {

		List<AmPparam> AmPparamList = queryPparamMode(map);
		QueryResult<AmPparam> queryResult = new QueryResult<AmPparam>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPparam(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(AmPparamList);
		return queryResult;
	}

	/**
	 * Returns 0 after logging when the count fails.
	 */
	private int countPparam(Map<String, Object> map) {
		int i = 0;
		try {
			i = amPparamMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countPparam", e);
		}
		return i;
	}

	private int countPerror(Map<String, Object> map) {
		int i = 0;
		try {
			i = amPerrorMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countPerror", e);
		}
		return i;
	}

	/**
	 * Deletes only the row; the cached copy in PPARM_PRO stays until the next queryPinfoLoadCache
	 * rebuild.
	 */
	public void deletePparam(Integer pparamId) {
		amPparamMapper.deleteByPrimaryKey(pparamId);
	}

	/**
	 * Deletes only the row; "EcorePerror-pro" keeps any cached copy until the next full rebuild.
	 */
	public void deletePerror(Integer errorId) {
		amPerrorMapper.deleteByPrimaryKey(errorId);
	}

	/**
	 * updatePparam treats a null result as a missing record.
	 */
	public AmPparam getPparam(Integer pparamId) {
		AmPparam amPparam = null;
		amPparam = amPparamMapper.selectByPrimaryKey(pparamId);
		return amPparam;
	}

	/**
	 * The domain is merged onto the stored row before validation, so check sees the combined
	 * record. A missing row raises ".updatePparam.exsit".
	 */
	public void updatePparam(AmPparamDomain amPparamDomain) throws ApiException {
		AmPparam amPparam = getPparam(amPparamDomain.getPparamId());
		if (amPparam == null) {
			throw new ApiException(SYS_CODE + ".updatePparam.exsit", "记录不存在");
		}
		amPparam = makeModel(amPparam, amPparamDomain);
		String msg = check(amPparam);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePparam.null", msg);
		}
		setDefault(amPparam);
		updatePparamModel(amPparam);
	}

	private void updatePparamModel(AmPparam amPparam) throws ApiException {
		if (null == amPparam) {
			return;
		}
		try {
			amPparamMapper.updateByPrimaryKey(amPparam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePparamModel.ex");
		}
	}

	/**
	 * Copy failures are swallowed, so the update goes on with the loaded values.
	 */
	private AmPparam makeModel(AmPparam amPparam, AmPparamDomain amPparamDomain) {
		if (amPparamDomain == null) {
			return null;
		}
		if (amPparam == null) {
			amPparam = new AmPparam();
		}
		try {
			BeanUtils.copyAllPropertys(amPparam, amPparamDomain);
		} catch (Exception e) {

		}
		return amPparam;
	}

	public QueryResult<AmPerror> queryPerrorPage(Map<String, Object> map) {

		List<AmPerror> amPerrorList = queryPerrorMode(map);
		QueryResult<AmPerror> queryResult = new QueryResult<AmPerror>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPerror(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(amPerrorList);
		return queryResult;
	}

	/**
	 * updatePerror treats a null result as a missing record.
	 */
	public AmPerror getPerror(Integer errorId) {
		AmPerror amPerror = null;
		amPerror = amPerrorMapper.selectByPrimaryKey(errorId);
		return amPerror;
	}

	/**
	 * Same flow as updatePparam: load, merge the domain, validate, set defaults, update.
	 */
	public void updatePerror(AmPerrorDomain amPerrorDomain) throws ApiException {
		AmPerror amPerror = getPerror(amPerrorDomain.getErrorId());
		if (amPerror == null) {
			throw new ApiException(SYS_CODE + ".updatePerror.exsit", "记录不存在");
		}
		amPerror = makeModel(amPerror, amPerrorDomain);
		String msg = check(amPerror);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePerror.null", msg);
		}
		setDefault(amPerror);
		updatePerrorModel(amPerror);
	}

	/**
	 * As with the parameter overload, a failed copy is ignored and the loaded values remain.
	 */
	private AmPerror makeModel(AmPerror amPerror, AmPerrorDomain amPerrorDomain) {
		if (amPerrorDomain == null) {
			return null;
		}
		if (amPerror == null) {
			amPerror = new AmPerror();
		}
		try {
			BeanUtils.copyAllPropertys(amPerror, amPerrorDomain);
		} catch (Exception e) {

		}
		return amPerror;
	}

	private void updatePerrorModel(AmPerror amPerror) throws ApiException {
		if (null == amPerror) {
			return;
		}
		try {
			amPerrorMapper.updateByPrimaryKey(amPerror);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePerrorModel.ex");
		}
	}

	/**
	 * Cache key for the parameter map; the error map uses the literal "EcorePerror-pro".
	 */
	private static final String PPARM_PRO = "AmPparam-pro";

	/**
	 * Full rebuild of both caches, parameters first and then errors, each written independently.
	 */
	public void queryPinfoLoadCache() {
		info(SYS_CODE + ".queryPinfoLoadCache", "=======Pinfo调度start=======");
		queryPparamCache();
		queryPerrorCache();
		info(SYS_CODE + ".queryPinfoLoadCache", "=======Pinfo调度end=======");
	}

	/**
	 * Built from scratch from rows with dataState 1, so stale entries drop out. An empty or failed
	 * query deletes the key.
	 */
	private void queryPparamCache() {

		String pparamKey = PPARM_PRO;
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", 1);

		List<AmPparam> pparamList = this.queryPparamMode(parammap);
		if (null == pparamList || pparamList.isEmpty()) {
			DisUtil.delVer(pparamKey);
			return;
		}

		Map<String, List<ApiPparam>> pparamMap = new HashMap<String, List<ApiPparam>>();
		// Fetched once and shared by every makeApiPparam call in the loop.
		Map<String, List<Dataparam>> dataparamMap = dataparamService.queryDataparamToMap();

		for (AmPparam amPparam : pparamList) {
			// Groups by paramDire.toString() alone; paramDire must be non-null here.
			List<ApiPparam> apiParamList = pparamMap.get(amPparam.getParamDire().toString());
			if (apiParamList == null) {
				apiParamList = new ArrayList<ApiPparam>();
				pparamMap.put(amPparam.getParamDire().toString(), apiParamList);
			}
			ApiPparam apiPparam = makeApiPparam(amPparam, dataparamMap);
			apiParamList.add(apiPparam);
		}

		DisUtil.setVer(pparamKey, JsonUtil.buildNormalBinder().toJson(pparamMap));

	}

	/**
	 * Copies the row's fields, then attaches a data-parameter list. When paramType equals
	 * API_PARAM_TYPE_DATA, the list is looked up by paramClassname; otherwise it is looked up by a
	 * non-blank paramListtype. Errors are logged and the partly filled object is still returned.
	 */
	private ApiPparam makeApiPparam(AmPparam amPparam, Map<String, List<Dataparam>> dataparamMap) {
		if (null == amPparam) {
			return null;
		}
		ApiPparam apiPparam = new ApiPparam();
		try {
			BeanUtils.copyAllPropertys(apiPparam, amPparam);
			if (AppManageConstants.API_PARAM_TYPE_DATA.equals(apiPparam.getParamType()) && null != dataparamMap) {
				apiPparam.setDataparamList(dataparamMap.get(apiPparam.getParamClassname()));
			} else if (StringUtils.isNotBlank(apiPparam.getParamListtype()) && null != dataparamMap) {
				// A prefix test: "java.lang.String" gives 0 and gets no lookup, while a name
				// without that prefix gives -1 and is looked up.
				if (apiPparam.getParamListtype().indexOf("java.lang.") != 0) {
					apiPparam.setDataparamList(dataparamMap.get(apiPparam.getParamListtype()));
				}
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeApiPparam", e);
		}
		return apiPparam;
	}

	/**
	 * Rebuilds the error cache from rows with dataState 1; an empty or failed query deletes
	 * "EcorePerror-pro".
	 */
	private void queryPerrorCache() {

		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", 1);
		List<AmPerror> list = this.queryPerrorMode(parammap);

		if (CollectionUtils.isEmpty(list)) {
			DisUtil.delVer("EcorePerror-pro");
			return;
		}

		Map<String, List<ApiError>> errorMap = new HashMap<>();

		for (AmPerror amPerror : list) {
			savePerrorCache(errorMap, amPerror);
		}
		DisUtil.setVer("EcorePerror-pro", JsonUtil.buildNormalBinder().toJson(errorMap));

	}

	/**
	 * Every error goes into one list under "system_api_version", appended without a duplicate
	 * check. An existing but empty list is also replaced by a fresh one.
	 */
	private void savePerrorCache(Map<String, List<ApiError>> errorMap, AmPerror AmPerror) {
		String key = "system_api_version";
		ApiError apiError = makeApiError(AmPerror);
		List<ApiError> apiErrorList = errorMap.get(key);
		if (ListUtil.isEmpty(apiErrorList)) {
			apiErrorList = new ArrayList<>();
			errorMap.put(key, apiErrorList);
		}
		apiErrorList.add(apiError);
	}

	/**
	 * 刷新错误信息缓存
	 * 
	 * @param AmPerror
	 * @param dataState
	 */
	private void refreshPerrorCache(AmPerror AmPerror, Integer dataState) {

		// Unlike the parameter refresh, a missing cached map starts empty, so the error cache is
		// always written back.
		boolean addflag = dataState == 1;

		Map<String, List<ApiError>> map = DisUtil.getMapByListJson("EcorePerror-pro", String.class,
				ApiError.class);
		if (map == null) {
			map = new HashMap<>();
		}

		if (addflag) {
			// Any cached entry with the same errorId is removed first, so re-activating an entry
			// replaces it instead of adding a second copy.
			deleteErrorCache(AmPerror, map);
			savePerrorCache(map, AmPerror);
		} else {
			deleteErrorCache(AmPerror, map);
		}
		DisUtil.setVer("EcorePerror-pro", JsonUtil.buildNormalBinder().toJson(map));
	}

	/**
	 * Removes the first entry in the single "system_api_version" list whose errorId matches;
	 * cached entries need a non-null errorId for equals.
	 */
	private void deleteErrorCache(AmPerror AmPerror1, Map<String, List<ApiError>> map) {

		if (map == null) {
			return;
		}
		String key = "system_api_version";
		List<ApiError> list = map.get(key);
		if (list == null || list.isEmpty()) {
			return;
		}

		// 找出该项与原值相同的索引
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getErrorId().equals(AmPerror1.getErrorId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			list.remove(index.intValue());
		}

	}

	/**
	 * A copy failure is logged and a partly filled ApiError is still returned; null input gives
	 * null.
	 */
	private ApiError makeApiError(AmPerror AmPerror) {

		if (null == AmPerror) {
			return null;
		}
		ApiError apiError = new ApiError();
		try {
			BeanUtils.copyAllPropertys(apiError, AmPerror);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeApi", e);
		}
		return apiError;
	}

}
