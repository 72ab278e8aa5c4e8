/*
 * Keeps parameter-verification records in the database through the mapper and mirrors the active
 * ones into one shared cache value. That value is a JSON map stored under CACHE_KEY, keyed by
 * "conType-paramVerifyCode". Saves and updates fill in defaults and write only to the database.
 * State changes and deletes also patch the single cached map entry. queryParamVerifyCache rebuilds
 * the whole map from every record whose dataState is 1.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.ParamVerify;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmParamVerifyMapper;
import com.talvibex.laser.service.security.domain.SmParamVerifyDomain;
import com.talvibex.laser.service.security.model.SmParamVerify;
import com.talvibex.laser.service.security.service.ParamVerifyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数化验证方案
 *
 */
public class ParamVerifyServiceImpl extends BaseServiceImpl  implements ParamVerifyService {
	/**
	 * Prefix for every log tag and ApiException code raised here.
	 */
	public static final String SYS_CODE = "sm.SECURITY.ParamVerifyServiceImpl";


	/**
	 * Single cache key; the entire map of active entries is read and written as one JSON value
	 * under it.
	 */
	private static final String CACHE_KEY ="SmParamVerify-pro";

	/**
	 * Set through the setter before use; every database access in this class goes through it.
	 */
	private SmParamVerifyMapper smParamVerifyMapper;

	public void setSmParamVerifyMapper(SmParamVerifyMapper smParamVerifyMapper) {
		this.smParamVerifyMapper = smParamVerifyMapper;
	}

	/**
	 * Timestamps come from the database clock; on any failure this logs and returns null, so
	 * gmtCreate or gmtModified can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.smParamVerifyMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null argument fails; an empty message means valid, which is why callers test it with
	 * isNotBlank.
	 */
	private String checkParamVerify(SmParamVerifyDomain smParamVerifyDomain) {
		if (null == smParamVerifyDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * dataState defaults to 0 and a supplied gmtCreate is kept, but gmtModified is always
	 * overwritten. Each getSysDate call is a separate query, so the two stamps may differ
	 * slightly. A blank code is replaced by the current maximum plus one, for example 41 becomes
	 * 42, formatted by makeMaxCode8.
	 */
	private void setParamVerifyDefault(SmParamVerify smParamVerify) {
		if (null == smParamVerify) {
			return;
		}
		if (null == smParamVerify.getDataState()) {
			smParamVerify.setDataState(0);
		}
		if (null == smParamVerify.getGmtCreate()) {
			smParamVerify.setGmtCreate(getSysDate());
		}
		smParamVerify.setGmtModified(getSysDate());
		if (StringUtils.isBlank(smParamVerify.getParamVerifyCode())){
			int code = getMaxCode();
			code++;
			smParamVerify.setParamVerifyCode(makeMaxCode8(code));
		}
	}

	/**
	 * A failed query yields 0, so the generated code then starts from 1.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return this.smParamVerifyMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}

	/**
	 * Updates change only gmtModified; creation time and state are left as loaded.
	 */
	private void setParamVerifyUpdataDefault(SmParamVerify smParamVerify) {
		if (null == smParamVerify) {
			return;
		}
		smParamVerify.setGmtModified(getSysDate());
	}

	/**
	 * Any mapper exception is wrapped in an ApiException without the cause.
	 */
	private void saveParamVerifyModel(SmParamVerify smParamVerify) throws ApiException {
		if (null == smParamVerify) {
			return;
		}
		try {
			smParamVerifyMapper.insert(smParamVerify);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	/**
	 * Returns null both for a missing row and for a failed query, so callers cannot tell them
	 * apart.
	 */
	private SmParamVerify getParamVerifyModelById(Integer paramVerifyId) {
		if (null == paramVerifyId) {
			return null;
		}
		try {
			return smParamVerifyMapper.selectByPrimaryKey(paramVerifyId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getParamVerifyModelById", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted; a missing id (0 rows) throws the ".num" error.
	 */
	private void deleteParamVerifyModel(Integer paramVerifyId) throws ApiException {
		if (null == paramVerifyId) {
			return;
		}
		int i = 0;
		try {
			i = smParamVerifyMapper.deleteByPrimaryKey(paramVerifyId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteParamVerifyModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteParamVerifyModel.num");
		}
	}

	/**
	 * The affected row count is not checked here, unlike delete and state update.
	 */
	private void updateParamVerifyModel(SmParamVerify smParamVerify) throws ApiException {
		if (null == smParamVerify) {
			return;
		}
		try {
			smParamVerifyMapper.updateByPrimaryKeySelective(smParamVerify);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateParamVerifyModel.ex");
		}
	}

	/**
	 * oldDataState goes into the map even when null; zero changed rows raise the ".null" error.
	 */
	private void updateStateParamVerifyModel(Integer paramVerifyId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == paramVerifyId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("paramVerifyId", paramVerifyId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = smParamVerifyMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateParamVerifyModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateParamVerifyModel.null");
		}
	}

	/**
	 * Copies the domain's properties onto an existing model, or onto a new one. A copy failure is
	 * only logged, and the partly filled object is still returned.
	 */
	private SmParamVerify makeParamVerify(SmParamVerifyDomain smParamVerifyDomain, SmParamVerify smParamVerify) {
		if (null == smParamVerifyDomain) {
			return null;
		}
		if (null == smParamVerify) {
			smParamVerify = new SmParamVerify();
		}
		try {
			BeanUtils.copyAllPropertys(smParamVerify, smParamVerifyDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeParamVerify", e);
		}
		return smParamVerify;
	}

	/**
	 * Returns null on failure; both list methods pass this through unchanged.
	 */
	private List<SmParamVerify> queryParamVerifyModelPage(Map<String, Object> parammap) {
		try {
			return smParamVerifyMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryParamVerifyModel", e);
			return null;
		}
	}

	/**
	 * Counts with the same filter map as the list query; returns 0 on failure.
	 */
	private int countParamVerify(Map<String, Object> map) {
		int i = 0;
		try {
			i = smParamVerifyMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countParamVerify", e);
		}
		return i;
	}

	/**
	 * Order: validate, map, fill defaults, insert. The cache is not touched, so a new record
	 * appears there only after a state change or a rebuild.
	 */
	@Override
	public void saveParamVerify(SmParamVerifyDomain smParamVerifyDomain) throws ApiException {
		String msg = checkParamVerify(smParamVerifyDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveParamVerify.checkParamVerify", msg);
		}
		SmParamVerify smParamVerify = makeParamVerify(smParamVerifyDomain, null);
		this.setParamVerifyDefault(smParamVerify);
		this.saveParamVerifyModel(smParamVerify);
	}

	/**
	 * The database state change must succeed first, since it throws otherwise. Then the record is
	 * re-read and the cache is patched: state 1 adds the entry and any other state removes it.
	 */
	@Override
	public void updateParamVerifyState(Integer paramVerifyId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateParamVerifyModel(paramVerifyId, dataState, oldDataState);
		this.refreshCache(getParamVerify(paramVerifyId),dataState);
	}

	/**
	 * The null check inside checkParamVerify runs before getParamVerifyId is called. The stored
	 * row is overlaid with the domain's fields, so fields the copy leaves alone keep their stored
	 * values.
	 */
	@Override
	public void updateParamVerify(SmParamVerifyDomain smParamVerifyDomain) throws ApiException {
		String msg = checkParamVerify(smParamVerifyDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateParamVerify.checkParamVerify", msg);
		}
		SmParamVerify oldSmParamVerify = this.getParamVerifyModelById(smParamVerifyDomain.getParamVerifyId());
		if (null == oldSmParamVerify) {
			throw new ApiException(SYS_CODE + ".updateParamVerify.null", "数据为空");
		}
		SmParamVerify smParamVerify = makeParamVerify(smParamVerifyDomain, oldSmParamVerify);
		this.setParamVerifyUpdataDefault(smParamVerify);
		this.updateParamVerifyModel(smParamVerify);
	}

	@Override
	public SmParamVerify getParamVerify(Integer paramVerifyId) {
		return getParamVerifyModelById(paramVerifyId);
	}

	/**
	 * The row is loaded before deletion so its cache key can still be built afterwards. Passing
	 * state 0 removes the entry. If the delete throws, the cache is left untouched.
	 */
	@Override
	public void deleteParamVerify(Integer paramVerifyId) throws ApiException {
		SmParamVerify smParamVerify = this.getParamVerifyModelById(paramVerifyId);
		this.deleteParamVerifyModel(paramVerifyId);
		if (null != smParamVerify) {
			this.refreshCache(smParamVerify, 0);
		}
	}

	/**
	 * The list and the count run as separate queries on the same map; only the record count is set
	 * on PageTools here.
	 */
	@Override
	public QueryResult<SmParamVerify> queryParamVerifyPage(Map<String, Object> map) {
		List<SmParamVerify> smParamVerifyList = this.queryParamVerifyModelPage(map);
		QueryResult<SmParamVerify> queryResult = new QueryResult<SmParamVerify>();
		PageTools pageTools =new PageTools();
		pageTools.setRecordCount(this.countParamVerify(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(smParamVerifyList);
		return queryResult;
	}

	@Override
	public List<SmParamVerify> queryParamVerifyList(Map<String, Object> map) {
		List<SmParamVerify> smParamVerifyList = this.queryParamVerifyModelPage(map);
		return smParamVerifyList;
	}

	/**
	 * Selects records with dataState 1. A null or empty result deletes the cache key entirely.
	 * Otherwise a fresh map replaces the whole cached value, and records sharing a key keep only
	 * the last one in list order.
	 */
	@Override
	public void queryParamVerifyCache() {
		info(SYS_CODE+".queryParamVerifyCache", "=======queryParamVerifyCache调度start=======");
		List<SmParamVerify> smParamVerifyList= this.queryParamVerifyList(getQueryParamMap("dataState", new Object[]{1}));
		if(smParamVerifyList==null||smParamVerifyList.isEmpty()) {
			DisUtil.delVer(CACHE_KEY);
			info(SYS_CODE+".queryParamVerifyCache", "=======queryParamVerify调度end-del=======");
			return;
		}else {
			Map<String, ParamVerify> paramVerifymap = new HashMap<String, ParamVerify>();
			for(SmParamVerify smParamVerify:smParamVerifyList) {
				this.saveCache(smParamVerify, paramVerifymap);
			}
			DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(paramVerifymap));
		}
		info(SYS_CODE+".queryParamVerifyCache", "=======queryParamVerify调度start=======");
	}

	/**
	 * Overload that converts a database model into the cached ParamVerify form; copy errors are
	 * logged and the object is still returned.
	 */
	private ParamVerify makeParamVerify(SmParamVerify smParamVerify) {
		if (null == smParamVerify) {
			return null;
		}
		ParamVerify paramVerify = new ParamVerify();
		try {
			BeanUtils.copyAllPropertys(paramVerify, smParamVerify);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeParamVerify", e);
		}
		return paramVerify;
	}

	/**
	 * Only dataState 1 adds or replaces the entry; every other value removes it. When nothing is
	 * cached yet, the map starts empty before being written back.
	 */
	private synchronized void refreshCache(SmParamVerify smParamVerify,Integer dataState) {
		boolean addflag=dataState==1;
		// Reads the whole cached map, changes one entry and writes it all back; refreshes are
		// serialised so they do not overwrite each other's changes.
		Map<String, ParamVerify> map =  DisUtil.getMapJson(CACHE_KEY, String.class, ParamVerify.class);
		if (map == null) {
			map = new HashMap<String, ParamVerify>();
		}
		if(addflag) {
			saveCache(smParamVerify, map);	
		}else {
			deleteCache(smParamVerify, map);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));	
	}

	/**
	 * Key example: conType "A" with code "X1" gives "A-X1", and a blank conType gives "0-X1". A
	 * null code becomes the text "null" through String.valueOf. A key that is absent leaves the
	 * map unchanged.
	 */
	private void deleteCache(SmParamVerify smParamVerify, Map<String, ParamVerify> map) {
		if(map==null)
			return;
		String conType=StringUtils.isBlank(smParamVerify.getConType())?"0":smParamVerify.getConType();//验证类型代码
		String paramVerifyCode=String.valueOf(smParamVerify.getParamVerifyCode());//验证代码
		String key=conType+"-"+paramVerifyCode;
		ParamVerify paramVerify=map.get(key);
		if(paramVerify==null)
			return;
		map.remove(key);
	}

	/**
	 * Builds the key exactly as deleteCache does, so adds and removes target the same entry; put
	 * replaces any entry already under that key.
	 */
	private void saveCache(SmParamVerify smParamVerify, Map<String, ParamVerify> map) {
		ParamVerify paramVerify =makeParamVerify(smParamVerify);
		String conType=StringUtils.isBlank(smParamVerify.getConType())?"0":smParamVerify.getConType();//验证类型代码
		String paramVerifyCode=String.valueOf(smParamVerify.getParamVerifyCode());//验证代码
		String key=conType+"-"+paramVerifyCode;
		map.put(key, paramVerify);
	}
}
