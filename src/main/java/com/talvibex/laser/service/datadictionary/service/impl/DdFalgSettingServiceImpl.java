package com.talvibex.laser.service.datadictionary.service.impl;

import com.talvibex.laser.service.datadictionary.dao.DdFalgSettingMapper;
import com.talvibex.laser.service.datadictionary.domain.DdFalgSettingDomain;
import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.datadictionary.service.DdFalgSettingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 系统变量服务. The enabled (dataState 0) settings without a channel are also kept in the cache
 * hash "DdFalgSetting-key", field tenantCode-flagSettingType-flagSettingCode, value
 * flagSettingInfo: the form every reader of that hash builds (SupDisUtil.getMap("DdFalgSetting-key",
 * tenant + "-" + type + "-" + code)). Saves, updates, state changes and deletes keep the hash in
 * step; queryFalgSettingCache rebuilds it from the table.
 */
public class DdFalgSettingServiceImpl extends BaseServiceImpl implements DdFalgSettingService {

	private static final String SYS_CODE = "dd.DdFalgSettingServiceImpl";

	/** the cache hash the readers of the settings use */
	public static final String CACHE_KEY = "DdFalgSetting-key";

	/** the tenant whose settings are the defaults copied by saveFalgSettingInit */
	public static final String DEFAULT_TENANT = "00000000";

	private DdFalgSettingMapper ddFalgSettingMapper;

	public void setDdFalgSettingMapper(DdFalgSettingMapper ddFalgSettingMapper) {
		this.ddFalgSettingMapper = ddFalgSettingMapper;
	}

	// 获取当前时间
	private Date getSysDate() {
		try {
			return this.ddFalgSettingMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return new Date();
		}
	}

	// 检查数据
	private String checkFalgSetting(DdFalgSettingDomain falgSettingDomain) {
		if (null == falgSettingDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(falgSettingDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		if (StringUtils.isBlank(falgSettingDomain.getFlagSettingCode())) {
			msg += "FlagSettingCode为空;";
		}
		return msg;
	}

	// 设置初始值
	private void setFalgSettingDefault(DdFalgSetting ddFalgSetting) {
		if (null == ddFalgSetting) {
			return;
		}
		if (null == ddFalgSetting.getDataState()) {
			ddFalgSetting.setDataState(0);
		}
		Date date = getSysDate();
		if (null == ddFalgSetting.getGmtCreate()) {
			ddFalgSetting.setGmtCreate(date);
		}
		ddFalgSetting.setGmtModified(date);
	}

	// 组合参数
	private DdFalgSetting makeFalgSetting(DdFalgSettingDomain falgSettingDomain) {
		DdFalgSetting ddFalgSetting = new DdFalgSetting();
		try {
			BeanUtils.copyAllPropertys(ddFalgSetting, falgSettingDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".makeFalgSetting.ex", e);
		}
		ddFalgSetting.setFlagSettingId(null);
		return ddFalgSetting;
	}

	// 新增数据
	private void saveFalgSettingModel(DdFalgSetting ddFalgSetting) throws ApiException {
		try {
			ddFalgSettingMapper.insert(ddFalgSetting);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFalgSettingModel.ex", e);
		}
	}

	// 查询数据
	private DdFalgSetting getFalgSettingModelById(Integer flagSettingId) {
		if (null == flagSettingId) {
			return null;
		}
		try {
			return ddFalgSettingMapper.selectByPrimaryKey(flagSettingId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getFalgSettingModelById", e);
			return null;
		}
	}

	// 查询列表
	private List<DdFalgSetting> queryFalgSettingModel(Map<String, Object> map) {
		try {
			return ddFalgSettingMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryFalgSettingModel", e);
			return null;
		}
	}

	// 查询数量
	private int countFalgSetting(Map<String, Object> map) {
		try {
			return ddFalgSettingMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countFalgSetting", e);
			return 0;
		}
	}

	/**
	 * The cache field of a setting (tenant-type-code), null when the setting has a channel or lacks
	 * one of the three parts: such settings are not cached.
	 */
	private String getCacheField(DdFalgSetting ddFalgSetting) {
		if (null == ddFalgSetting || StringUtils.isNotBlank(ddFalgSetting.getChannelCode())
				|| StringUtils.isBlank(ddFalgSetting.getTenantCode())
				|| StringUtils.isBlank(ddFalgSetting.getFlagSettingType())
				|| StringUtils.isBlank(ddFalgSetting.getFlagSettingCode())) {
			return null;
		}
		return ddFalgSetting.getTenantCode().concat("-").concat(ddFalgSetting.getFlagSettingType()).concat("-")
				.concat(ddFalgSetting.getFlagSettingCode());
	}

	// 写入缓存: enabled settings with a value are set, the others removed
	private void putCache(DdFalgSetting ddFalgSetting) {
		String field = getCacheField(ddFalgSetting);
		if (null == field) {
			return;
		}
		try {
			if (null != ddFalgSetting.getDataState() && 0 == ddFalgSetting.getDataState()
					&& null != ddFalgSetting.getFlagSettingInfo()) {
				DisUtil.setMapVer(CACHE_KEY, field, ddFalgSetting.getFlagSettingInfo());
			} else {
				DisUtil.delMapVer(CACHE_KEY, field);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".putCache", e);
		}
	}

	// 删除缓存
	private void delCache(DdFalgSetting ddFalgSetting) {
		String field = getCacheField(ddFalgSetting);
		if (null == field) {
			return;
		}
		try {
			DisUtil.delMapVer(CACHE_KEY, field);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".delCache", e);
		}
	}

	/**
	 * Paging and flag values arrive as text from some callers: page, rows and startRow become
	 * Integers (startRow from page and rows when absent), fuzzy and order Booleans.
	 */
	private Map<String, Object> makeQueryMap(Map<String, Object> map) {
		Map<String, Object> queryMap = new HashMap<String, Object>();
		if (null != map) {
			queryMap.putAll(map);
		}
		for (String key : new String[] { "page", "rows", "startRow" }) {
			Object value = queryMap.get(key);
			if (value instanceof Number) {
				queryMap.put(key, ((Number) value).intValue());
			} else if (null != value) {
				String str = value.toString().trim();
				if (StringUtils.isBlank(str)) {
					queryMap.remove(key);
				} else {
					queryMap.put(key, Integer.valueOf(str));
				}
			}
		}
		if (null == queryMap.get("startRow") && null != queryMap.get("page") && null != queryMap.get("rows")) {
			int page = (Integer) queryMap.get("page");
			queryMap.put("startRow", (page < 1 ? 0 : page - 1) * (Integer) queryMap.get("rows"));
		}
		for (String key : new String[] { "fuzzy", "order" }) {
			Object value = queryMap.get(key);
			if (null != value && !(value instanceof Boolean)) {
				queryMap.put(key, Boolean.valueOf(value.toString().trim()));
			}
		}
		return queryMap;
	}

	/**
	 * 系统变量新增
	 */
	@Override
	public DdFalgSetting saveFalgSetting(DdFalgSettingDomain falgSettingDomain) throws ApiException {
		String msg = checkFalgSetting(falgSettingDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFalgSetting.checkFalgSetting", msg);
		}
		DdFalgSetting ddFalgSetting = makeFalgSetting(falgSettingDomain);
		setFalgSettingDefault(ddFalgSetting);
		saveFalgSettingModel(ddFalgSetting);
		putCache(ddFalgSetting);
		return ddFalgSetting;
	}

	/**
	 * 系统变量状态更新: the row changes only while its state is oldDataState (when given).
	 */
	@Override
	public void updateFalgSettingState(Integer flagSettingId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == flagSettingId || null == dataState) {
			throw new ApiException(SYS_CODE + ".updateFalgSettingState.null", "flagSettingId或dataState为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flagSettingId", flagSettingId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = ddFalgSettingMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFalgSettingState.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateFalgSettingState.num", "数据不存在或状态不符");
		}
		putCache(getFalgSettingModelById(flagSettingId));
	}

	/**
	 * 系统变量修改: the given (non-null) values replace those of the setting flagSettingId, so a
	 * caller may send only the id and the values it changes.
	 */
	@Override
	public void updateFalgSetting(DdFalgSettingDomain falgSettingDomain) throws ApiException {
		if (null == falgSettingDomain || null == falgSettingDomain.getFlagSettingId()) {
			throw new ApiException(SYS_CODE + ".updateFalgSetting.null", "flagSettingId为空");
		}
		DdFalgSetting oldFalgSetting = getFalgSettingModelById(falgSettingDomain.getFlagSettingId());
		if (null == oldFalgSetting) {
			throw new ApiException(SYS_CODE + ".updateFalgSetting.null", "数据为空");
		}
		DdFalgSetting ddFalgSetting = new DdFalgSetting();
		try {
			BeanUtils.copyAllPropertys(ddFalgSetting, oldFalgSetting);
			BeanUtils.copyAllPropertysNotNull(ddFalgSetting, falgSettingDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFalgSetting.ex", e);
		}
		ddFalgSetting.setGmtModified(getSysDate());
		int i = 0;
		try {
			i = ddFalgSettingMapper.updateByPrimaryKey(ddFalgSetting);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFalgSetting.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateFalgSetting.num");
		}
		delCache(oldFalgSetting);
		putCache(ddFalgSetting);
	}

	/**
	 * 根据ID获取系统变量
	 */
	@Override
	public DdFalgSetting getFalgSetting(Integer flagSettingId) {
		return getFalgSettingModelById(flagSettingId);
	}

	/**
	 * 根据ID删除系统变量
	 */
	@Override
	public void deleteFalgSetting(Integer flagSettingId) throws ApiException {
		if (null == flagSettingId) {
			return;
		}
		DdFalgSetting oldFalgSetting = getFalgSettingModelById(flagSettingId);
		int i = 0;
		try {
			i = ddFalgSettingMapper.deleteByPrimaryKey(flagSettingId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFalgSetting.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFalgSetting.num");
		}
		delCache(oldFalgSetting);
	}

	/**
	 * 系统变量分页查询: filters on the settings' properties; with fuzzy true the code, type, scope
	 * and info match by part.
	 */
	@Override
	public QueryResult<DdFalgSetting> queryFalgSettingPage(Map<String, Object> map) {
		Map<String, Object> queryMap = makeQueryMap(map);
		List<DdFalgSetting> list = queryFalgSettingModel(queryMap);
		QueryResult<DdFalgSetting> queryResult = new QueryResult<DdFalgSetting>();
		PageTools pageTools = new PageTools();
		if (null != queryMap.get("page")) {
			pageTools.setPageNo((Integer) queryMap.get("page"));
		}
		if (null != queryMap.get("rows")) {
			pageTools.setPageSize((Integer) queryMap.get("rows"));
		}
		pageTools.setRecordCount(countFalgSetting(queryMap));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	/**
	 * 初始化数据字典值缓存: the hash is rebuilt from the enabled settings; where several share a
	 * field the newest one wins.
	 */
	@Override
	public void queryFalgSettingCache() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", 0);
		List<DdFalgSetting> list = queryFalgSettingModel(map);
		if (null == list) {
			return;
		}
		Map<String, String> hash = new LinkedHashMap<String, String>();
		if (null != list) {
			// the query lists the newest first
			for (DdFalgSetting ddFalgSetting : list) {
				String field = getCacheField(ddFalgSetting);
				if (null != field && null != ddFalgSetting.getFlagSettingInfo() && !hash.containsKey(field)) {
					hash.put(field, ddFalgSetting.getFlagSettingInfo());
				}
			}
		}
		DisUtil.delVer(CACHE_KEY);
		if (!hash.isEmpty()) {
			DisUtil.setMapVer(CACHE_KEY, hash);
		}
		logger.info(SYS_CODE + ".queryFalgSettingCache", hash.size());
	}

	/**
	 * 根据code获取数据字典: the newest enabled setting with the map's flagSettingCode (and
	 * tenantCode, flagSettingType, channelCode when given) as a map of its properties
	 * (flagSettingInfo, flagSettingPro, ...); null when the code is blank or nothing matches.
	 */
	@Override
	public Map<String, Object> getFalgSettingByCode(Map<String, Object> map) {
		if (null == map || null == map.get("flagSettingCode")
				|| StringUtils.isBlank(map.get("flagSettingCode").toString())) {
			return null;
		}
		Map<String, Object> queryMap = new HashMap<String, Object>(map);
		if (null == queryMap.get("dataState")) {
			queryMap.put("dataState", 0);
		}
		DdFalgSetting ddFalgSetting = null;
		try {
			ddFalgSetting = ddFalgSettingMapper.getByCode(queryMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getFalgSettingByCode", e);
		}
		if (null == ddFalgSetting) {
			return null;
		}
		return JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ddFalgSetting),
				String.class, Object.class);
	}

	// the settings' identity within a tenant: type, code and channel
	private String getSettingKey(DdFalgSetting ddFalgSetting, String channelCode) {
		return ddFalgSetting.getFlagSettingType() + "|" + ddFalgSetting.getFlagSettingCode() + "|"
				+ (StringUtils.isBlank(channelCode) ? "" : channelCode);
	}

	// 复制设置
	private DdFalgSetting copyFalgSetting(DdFalgSetting source, String tenantCode, String channelCode,
			String channelName) {
		DdFalgSetting ddFalgSetting = new DdFalgSetting();
		try {
			BeanUtils.copyAllPropertys(ddFalgSetting, source);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".copyFalgSetting.ex", e);
		}
		ddFalgSetting.setFlagSettingId(null);
		ddFalgSetting.setTenantCode(tenantCode);
		ddFalgSetting.setChannelCode(channelCode);
		ddFalgSetting.setChannelName(channelName);
		ddFalgSetting.setGmtCreate(null);
		setFalgSettingDefault(ddFalgSetting);
		return ddFalgSetting;
	}

	// the settings of a tenant
	private List<DdFalgSetting> queryTenantFalgSetting(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		List<DdFalgSetting> list = queryFalgSettingModel(map);
		if (null == list) {
			throw new ApiException(SYS_CODE + ".queryTenantFalgSetting.ex", "查询失败");
		}
		return list;
	}

	/**
	 * 初始化: the tenant gets a copy of each default setting (tenant 00000000, without channel) it
	 * does not have yet (same type and code); settings it has are left as they are.
	 */
	@Override
	public void saveFalgSettingInit(String tenantCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".saveFalgSettingInit.null", "tenantCode为空");
		}
		if (DEFAULT_TENANT.equals(tenantCode)) {
			return;
		}
		Set<String> have = new HashSet<String>();
		for (DdFalgSetting ddFalgSetting : queryTenantFalgSetting(tenantCode)) {
			have.add(getSettingKey(ddFalgSetting, ddFalgSetting.getChannelCode()));
		}
		List<DdFalgSetting> defaults = queryTenantFalgSetting(DEFAULT_TENANT);
		// oldest first, so the copies keep the defaults' order
		for (int i = defaults.size() - 1; i >= 0; i--) {
			DdFalgSetting source = defaults.get(i);
			if (StringUtils.isNotBlank(source.getChannelCode()) || !have.add(getSettingKey(source, null))) {
				continue;
			}
			DdFalgSetting ddFalgSetting = copyFalgSetting(source, tenantCode, null, null);
			saveFalgSettingModel(ddFalgSetting);
			putCache(ddFalgSetting);
		}
	}

	/**
	 * 初始化分渠道: param tenantCode, channelCode (and channelName). The channel gets a copy of each
	 * of the tenant's settings without channel that it does not have yet (same type and code).
	 */
	@Override
	public void saveFalgSettingByChannelInit(Map<String, Object> param) throws ApiException {
		if (null == param || null == param.get("tenantCode") || null == param.get("channelCode")
				|| StringUtils.isBlank(param.get("tenantCode").toString())
				|| StringUtils.isBlank(param.get("channelCode").toString())) {
			throw new ApiException(SYS_CODE + ".saveFalgSettingByChannelInit.null", "tenantCode或channelCode为空");
		}
		String tenantCode = param.get("tenantCode").toString();
		String channelCode = param.get("channelCode").toString();
		String channelName = null == param.get("channelName") ? null : param.get("channelName").toString();
		List<DdFalgSetting> settings = queryTenantFalgSetting(tenantCode);
		Set<String> have = new HashSet<String>();
		for (DdFalgSetting ddFalgSetting : settings) {
			have.add(getSettingKey(ddFalgSetting, ddFalgSetting.getChannelCode()));
		}
		for (int i = settings.size() - 1; i >= 0; i--) {
			DdFalgSetting source = settings.get(i);
			if (StringUtils.isNotBlank(source.getChannelCode()) || !have.add(getSettingKey(source, channelCode))) {
				continue;
			}
			saveFalgSettingModel(copyFalgSetting(source, tenantCode, channelCode, channelName));
		}
	}

	/**
	 * 更新微信图片: which settings hold the pictures and how they reach WeChat is not in this
	 * program's code, so the job answers with an error rather than doing something made up.
	 */
	@Override
	public void updateWxMedia() throws ApiException {
		throw new ApiException(SYS_CODE + ".updateWxMedia.unsupported", "更新微信图片未实现");
	}
}
