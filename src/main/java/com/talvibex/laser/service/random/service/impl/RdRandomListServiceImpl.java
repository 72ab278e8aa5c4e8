/*
 * Issues and checks one-time verification codes for a business type, target host, app key and
 * tenant, and also gives plain CRUD and paging over the stored code rows. createRandom reads the
 * code config from the distributed cache, first by business type and tenant and then by a fixed
 * fallback tenant. It generates a code, stores a row through saveRandom, mirrors the row into the
 * cache when the config says so, and may send it as a message through the internal router.
 * executeRandomValidity reads that config again and takes the expected code from the cache entry
 * or from the newest row. It compares the code and, on success, deletes both the row and the cache
 * entry. When the config memo contains "used", handleFailCode counts failed attempts in the row's
 * memo and deletes the row once the count runs out.
 */
package com.talvibex.laser.service.random.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.dao.RdRandomListMapper;
import com.talvibex.laser.service.random.domain.RdRandomListDomain;
import com.talvibex.laser.service.random.model.RdRandomConfig;
import com.talvibex.laser.service.random.model.RdRandomList;
import com.talvibex.laser.service.random.service.RdRandomListService;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

public class RdRandomListServiceImpl extends BaseServiceImpl implements RdRandomListService {
	public static final String SYS_CODE = "rd.RANDOM.RdRandomListServiceImpl";

	/**
	 * Mapper behind every database read and write here, set through the setter; each call fails
	 * with a NullPointerException (caught in most helpers) until it is injected.
	 */
	private RdRandomListMapper rdRandomListMapper;
	public void setRdRandomListMapper(RdRandomListMapper rdRandomListMapper) {
		this.rdRandomListMapper = rdRandomListMapper;
	}
	/**
	 * Asks the database for its clock, so row timestamps follow the database server and not this
	 * JVM; returns null if the query fails.
	 */
	private Date getSysDate() {
		try {
			return this.rdRandomListMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns an empty string when the domain is valid, otherwise one ";"-terminated message per
	 * blank required field, e.g. "RandomlistRandom为空;TenantCode为空;" when both are blank; callers
	 * treat any non-blank result as a rejection.
	 */
	private String checkRandomList(RdRandomListDomain rdRandomListDomain) {
		if (null == rdRandomListDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(rdRandomListDomain.getRandomlistRandom())){
			msg +="RandomlistRandom为空"+";";
		}
		if(StringUtils.isBlank(rdRandomListDomain.getTenantCode())){
			msg +="TenantCode为空"+";";
		}
		return msg;
	}

	/**
	 * Fills insert defaults only where the caller left a field unset, except gmtModified, which is
	 * always overwritten; each date comes from its own database clock query.
	 */
	private void setRandomListDefault(RdRandomList rdRandomList) {
		if (null == rdRandomList) {
			return;
		}
        if (null == rdRandomList.getDataState()) {
            rdRandomList.setDataState(0);
        }
		if (null == rdRandomList.getGmtCreate()) {
			rdRandomList.setGmtCreate(getSysDate());
		}
		rdRandomList.setGmtModified(getSysDate());
		// The generated code is the row's business key, used later by getByCode and delByCode and
		// written into the cache entry by saveRandom.
		if (StringUtils.isBlank(rdRandomList.getRandomlistCode())) {
			rdRandomList.setRandomlistCode(createUUIDString());
		}
	}

	/**
	 * Update path only stamps gmtModified; gmtCreate, dataState and the code keep whatever the
	 * loaded row or the domain carried.
	 */
	private void setRandomListUpdataDefault(RdRandomList rdRandomList) {
		if (null == rdRandomList) {
			return;
		}
		rdRandomList.setGmtModified(getSysDate());
	}

	/**
	 * A null model is silently skipped, so a failed makeRandomList leads to no insert and no
	 * exception.
	 */
	private void saveRandomListModel(RdRandomList rdRandomList)
			throws ApiException {
		if (null == rdRandomList) {
			return;
		}
		try {
			rdRandomListMapper.insert(rdRandomList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRandomListModel.ex", e);
		}
	}

	/**
	 * Null id or a mapper failure both yield null, which updateRandomList turns into a "no data"
	 * ApiException.
	 */
	private RdRandomList getRandomListModelById(Integer randomlistId) {
		if (null == randomlistId) {
			return null;
		}
		RdRandomList rdRandomList = null;
		try {
			rdRandomList = rdRandomListMapper.selectByPrimaryKey(randomlistId);
		} catch (Exception e) {
			this.logger
					.error(SYS_CODE + ".getRandomListModelById", e);
			return null;
		}
		return rdRandomList;
	}

	/**
	 * The map is passed to the mapper as query parameters; callers here use randomlistCode plus
	 * tenantCode.
	 */
	public RdRandomList getRandomListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		RdRandomList rdRandomList = null;
		try {
			rdRandomList = rdRandomListMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRandomListModelByCode", e);
			return null;
		}
		return rdRandomList;
	}

	/**
	 * Unlike deleteRandomListModel, a delete count other than 1 is only logged, so deleting an
	 * already removed code does not fail the caller.
	 */
	public void delRandomListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int delCount = 0;
		try {
			delCount = rdRandomListMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRandomListModelByCode.ex",
					e);
		}
		if (1 != delCount) {
			this.logger.error(SYS_CODE + ".delRandomListModelByCode.num",String.valueOf(delCount));
		}
	}

	private void deleteRandomListModel(Integer randomlistId)
			throws ApiException {
		if (null == randomlistId) {
			return;
		}
		int num = 0;
		try {
			num = rdRandomListMapper.deleteByPrimaryKey(randomlistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRandomListModel.ex", e);
		}
		// Exactly one row must go; 0 (unknown id) or more raises an ApiException.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteRandomListModel.num");
		}
	}

	private void updateRandomListModel(RdRandomList rdRandomList)
			throws ApiException {
		if (null == rdRandomList) {
			return;
		}
		try {
			rdRandomListMapper.updateByPrimaryKeySelective(rdRandomList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRandomListModel.ex", e);
		}
	}

    /**
     * Passes id, new state and the expected old state to the mapper together; a null id or new
     * state makes the call a silent no-op.
     */
    private void updateStateRandomListModel(Integer randomlistId,Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == randomlistId||null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("randomlistId",randomlistId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int num = 0;
        try {
            num = rdRandomListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRandomListModel.ex", e);
        }
        // A count of 0 is reported as an error, e.g. when no row with that id matched the given
        // old state.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRandomListModel.null");
        }
    }
	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed; update passes
	 * the loaded row so fields the copy does not set keep their stored values.
	 */
	private RdRandomList makeRandomList(RdRandomListDomain rdRandomListDomain,RdRandomList rdRandomList) {
		if (null == rdRandomListDomain) {
			return null;
		}
		if(null == rdRandomList){
			rdRandomList = new RdRandomList();
		}
		try {
			BeanUtils.copyAllPropertys(rdRandomList,rdRandomListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRandomList", e);
			return null;
		}
		return rdRandomList;
	}

    /**
     * Shared by paging, validation, throttling and failure counting; a mapper failure logs and
     * returns null, which the callers treat as an empty list.
     */
    private List<RdRandomList> queryRandomListModelPage(Map<String, Object> map) {
        List<RdRandomList> list = null;
        try {
            list = rdRandomListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRandomListModel", e);
        }
        return list;
    }

	/**
	 * A mapper failure yields 0, so paging then reports no records.
	 */
	private int countRandomList(Map<String, Object> map) {
		int count = 0;
		try {
			count = rdRandomListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRandomList", e);
		}
		return count;
	}

	@Override
	public void saveRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException {
		// Validation happens before any mapping, so a rejected domain never reaches the database.
		String checkStr = this.checkRandomList(rdRandomListDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveRandomList.checkRandomList",checkStr);
		}
		// Passing null forces a fresh model, so only values from the domain plus the defaults
		// below are inserted.
		RdRandomList rdRandomList = this.makeRandomList(rdRandomListDomain,null);
		
        this.setRandomListDefault(rdRandomList);
        this.saveRandomListModel(rdRandomList);
	}

    @Override
    public void updateRandomListState(Integer randomlistId,Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateRandomListModel(randomlistId,dataState,oldDataState);
    }

    @Override
    public void updateRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException {
        String checkStr = this.checkRandomList(rdRandomListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateRandomList.checkRandomList",checkStr);
        }
        // The existing row is required: the id comes from the domain and a missing row stops the
        // update.
        RdRandomList oldRdRandomList = this.getRandomListModelById(rdRandomListDomain.getRandomlistId());
        if (null == oldRdRandomList) {
            throw new ApiException(SYS_CODE + ".updateRandomList.null","数据为空");
        }
        RdRandomList rdRandomList = this.makeRandomList(rdRandomListDomain,oldRdRandomList);
         
        // The default stamping must come after the copy, or the domain's gmtModified would
        // overwrite it.
        this.setRandomListUpdataDefault(rdRandomList);
        this.updateRandomListModel(rdRandomList);
    }

	@Override
	public RdRandomList getRandomList(Integer randomlistId) {
		return this.getRandomListModelById(randomlistId);
	}

	@Override
	public void deleteRandomList(Integer randomlistId) throws ApiException {
		this.deleteRandomListModel(randomlistId);
	}

	@Override
	public QueryResult<RdRandomList> queryRandomListPage(Map<String, Object> map) {
		// The list and the count run as two separate queries with the same map, so rows changed in
		// between can make them differ.
		List<RdRandomList> list = this.queryRandomListModelPage(map);
		QueryResult<RdRandomList> qr = new QueryResult<RdRandomList>();
		PageTools pt=new PageTools();
		pt.setRecordCount(this.countRandomList(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	@Override
	public RdRandomList getRandomListByCode(Map<String, Object> map) {
		return getRandomListModelByCode(map);
	}

	@Override
	public void delRandomListByCode(Map<String, Object> map) throws ApiException {
		delRandomListModelByCode(map);
	}

	@Override
	public Map<String, Object> executeRandomValidity(String businessType, String host, String random, String appKey, String tenantCode) {
		//=========================校验参数===========================//
		Map<String,Object> result = new HashMap<String, Object>();
		// Host is not checked here, unlike in createRandom, so a null host becomes the text "null"
		// inside the cache key.
		if(StringUtils.isEmpty(businessType) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(random) || StringUtils.isEmpty(appKey)){
			result.put("flag", false);
			result.put("message", "参数不能为空！");
			return result;
		}
		//========================根据业务类型 获取配置表信息===========//
		RdRandomConfig randomConfig = (RdRandomConfig)DisUtil.getMapJson(cacheKey, businessType+"-"+tenantCode, RdRandomConfig.class);

		// A missing tenant-specific config falls back to the same business type under a fixed
		// tenant code; only when both lookups miss does the call fail.
		if(null == randomConfig){
			randomConfig = (RdRandomConfig)DisUtil.getMapJson(cacheKey,businessType+"-"+"00000000",RdRandomConfig.class);
		}

		if(randomConfig == null){
			result.put("flag", false);
			result.put("message", "未找到验证码配置信息！");
			this.logger.error(SYS_CODE + ".executeRandomValidity.config",businessType+"-"+tenantCode);
			return result;
		}
		// A valid setting of 0 means the expected code is read from the cache entry; any other
		// value, including null, means the newest database row.
		Integer randomconfigValid = randomConfig.getRandomconfigValid();
		String ra = null;
		String valrandom = null;
		Integer randomconfigEncrypt = randomConfig.getRandomconfigEncrypt();
		String randomlistCode = null;
		// When the config encrypts, the stored code is an MD5 hash, so the input is hashed too
		// before comparing.
		if(null != randomconfigEncrypt && randomconfigEncrypt == 1){
			valrandom = MD5Util.MD5(random);
		}else{
			valrandom = random;
		}
		//如果为0则以缓存中的验证信息为准
		if(null != randomconfigValid && randomconfigValid == 0){
			// saveRandom writes this entry as "storedCode|randomlistCode" under the same key
			// format built from type, host, app key and tenant.
			String rastr = DisUtil.getRemot("RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
			if(StringUtils.isNotBlank(rastr)){
				// The pipe is escaped because split takes a regex; "1234|X" gives ra "1234" and
				// code "X", while a value with another "|" gives three parts, is logged and leaves
				// ra null.
				String[] s = rastr.split("\\|");
				if(null != s && s.length == 2){
					ra = s[0];
					randomlistCode = s[1];
				}else{
					this.logger.error(SYS_CODE + ".executeRandomValidity.s",rastr);
				}
			}else{
				this.logger.error(SYS_CODE + ".executeRandomValidity.rastr","RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
			}
		}else{
			//根据业务类型 手机号 获取验证码列表
			Map<String,Object> timeMap = new HashMap<String,Object>();
			// Same filter that createRandom uses, and "order" is passed so the first row is taken
			// as the newest code.
			timeMap.put("randomlistBustype", businessType);
			timeMap.put("randomlistHost", host);
			timeMap.put("appmanageAppkey", appKey);
			timeMap.put("tenantCode", tenantCode);
			timeMap.put("order", true);
			List<RdRandomList> rdRandomListList = this.queryRandomListModelPage(timeMap);
			if(CollectionUtils.isEmpty(rdRandomListList)){
				result.put("flag", false);
				result.put("message", "无效验证码！");
				this.logger.error(SYS_CODE + ".executeRandomValidity.rdRandomListList",timeMap.toString());
				return result;
			}
			// Only the newest row counts, so an older code sent to the same host can no longer be
			// verified.
			RdRandomList rdRandom = rdRandomListList.get(0);
			// An expired row is only logged; ra stays null, so the check below fails with the
			// wrong-code message.
			if(null != rdRandom.getRandomlistValidtime() && rdRandom.getRandomlistValidtime().compareTo(Calendar.getInstance().getTime()) <= 0){
				this.logger.error(SYS_CODE + ".executeRandomValidity.getRandomlistValidtime","RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);

			}else{
				ra = rdRandom.getRandomlistRandom();
				randomlistCode = rdRandom.getRandomlistCode();
			}

		}
		//校验验证码是否正确
		boolean flag = false;
		// The comparison ignores case, and a null or blank expected code always fails.
		if(StringUtils.isNotBlank(ra) && ra.toUpperCase().equals(valrandom.toUpperCase())){
			flag = true;
		}else{
			result.put("flag", false);
			result.put("message", "验证码输入错误！");
			this.logger.error(SYS_CODE + ".executeRandomValidity.e",valrandom.toUpperCase() +"=="+ (null == ra ? null : ra.toUpperCase()) +"=="+ "RdRandomList_Valid"+"-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
		}
		//如果校验成功则删除该条信息
		if(flag){
			// A matched code is single use: its row (by code and tenant) and its cache entry are
			// both removed.
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("randomlistCode", randomlistCode);
			map.put("tenantCode", tenantCode);
			this.delRandomListModelByCode(map);
			DisUtil.del("RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
		}
		String used = randomConfig.getMemo();
		// Failure counting is opt-in: it runs only when the config memo contains "used", and it
		// runs on success as well.
		if(StringUtils.isNotBlank(used) && used.contains("used")){
			handleFailCode( flag,  randomConfig,  businessType,  host,  appKey,  tenantCode);
		}
		// The stored value is returned, which is the hash when the config encrypts; flag is set
		// here on every path that reaches the end.
		result.put("randomlistRandom", ra);
		result.put("flag", flag);
		return result;
	}

	/**
	 * Counts down allowed attempts in the newest row's memo. Example: config memo "used-3" and a
	 * blank row memo give num 3, stored back as "2"; the next failure reads "2" and stores "1";
	 * the one after reads "1" and deletes the row and cache entry.
	 */
	private void handleFailCode(boolean flag, RdRandomConfig randomConfig, String businessType, String host, String appKey, String tenantCode){
		if(null == randomConfig || StringUtils.isEmpty(businessType) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(host) || StringUtils.isEmpty(appKey)){
			this.logger.error(SYS_CODE + ".executeRandomValidity.handleFailCode.null","RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
		}else{
			if(!flag){
				Integer num =1;
				String used = randomConfig.getMemo();
				// The limit is read only when "-" appears after the first character; a bare "used"
				// keeps the default of 1, so one failure deletes the code.
				if(used.indexOf("-")>0){
					String[] configNum = used.split("-");
					num = Integer.valueOf(configNum[1]);
				}
				Map<String,Object> timeMap = new HashMap<String,Object>();
				timeMap.put("randomlistBustype", businessType);
				timeMap.put("randomlistHost", host);
				timeMap.put("appmanageAppkey", appKey);
				timeMap.put("tenantCode", tenantCode);
				timeMap.put("order", true);
				List<RdRandomList> rdRandomListList = this.queryRandomListModelPage(timeMap);
				if (ListUtil.isNotEmpty(rdRandomListList)){
					RdRandomList rdRandomList =rdRandomListList.get(0);
					// A count already saved on the row takes precedence over the config's starting
					// value.
					if(StringUtils.isNotBlank(rdRandomList.getMemo())) {
						num = Integer.valueOf(rdRandomList.getMemo());
					}
					// Only a value of exactly 1 deletes; any other value, zero or below included,
					// is decremented and saved.
					if((num - 1 == 0)) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("randomlistCode", rdRandomList.getRandomlistCode());
						map.put("tenantCode", tenantCode);
						this.delRandomListModelByCode(map);
						DisUtil.del("RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
					}else{
						// Updates the same row that was loaded, keyed by its primary key, so only
						// the memo and fields set on it change.
						rdRandomList.setMemo(String.valueOf(num-1));
						updateRandomListModel(rdRandomList);
					}
				}
			}else{
				// On success the caller has already deleted the row; the cache key is deleted
				// again here.
				DisUtil.del("RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
			}
		}


	}

	/**
	 * Makes the same config and code lookup as executeRandomValidity but compares case-sensitively
	 * and removes nothing: no row or cache delete, no failure counting, and no stored code in the
	 * result, so one code can be checked repeatedly.
	 */
	@Override
	public Map<String, Object> executeRandomValidityBl(String businessType, String host, String random, String appKey, String tenantCode) {
		//=========================校验参数===========================//
		Map<String,Object> result = new HashMap<String, Object>();
		if(StringUtils.isEmpty(businessType) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(random) || StringUtils.isEmpty(appKey)){
			result.put("flag", false);
			result.put("message", "参数不能为空！");
			return result;
		}
		//========================根据业务类型 获取配置表信息===========//
		RdRandomConfig randomConfig = (RdRandomConfig)DisUtil.getMapJson(cacheKey, businessType+"-"+tenantCode, RdRandomConfig.class);

		if(null == randomConfig){
			randomConfig = (RdRandomConfig)DisUtil.getMapJson(cacheKey,businessType+"-"+"00000000",RdRandomConfig.class);
		}
		if(randomConfig == null){
			result.put("flag", false);
			result.put("message", "未找到验证码配置信息！");
			this.logger.error(SYS_CODE + ".executeRandomValidityBl.config",businessType+"-"+tenantCode);
			return result;
		}

		Integer randomconfigValid = randomConfig.getRandomconfigValid();
		String ra = null;
		String valrandom = null;
		Integer randomconfigEncrypt = randomConfig.getRandomconfigEncrypt();
		// Same hashing rule as saveRandom, so an encrypted config compares hash to hash.
		if(null != randomconfigEncrypt && randomconfigEncrypt == 1){
			valrandom = MD5Util.MD5(random);
		}else{
			valrandom = random;
		}
		//如果为0则以缓存中的验证信息为准
		if(null != randomconfigValid && randomconfigValid == 0){
			// Only the code part of "code|randomlistCode" is needed here, since nothing is deleted
			// afterwards.
			String rastr = DisUtil.getRemot("RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
			if(StringUtils.isNotBlank(rastr)){
				String[] s = rastr.split("\\|");
				if(null != s && s.length == 2){
					ra = s[0];
				}else{
					this.logger.error(SYS_CODE + ".executeRandomValidityBl.s",rastr);
				}
			}else{
				this.logger.error(SYS_CODE + ".executeRandomValidityBl.rastr","RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
			}
		}else{
			//根据业务类型 手机号 获取验证码列表
			Map<String,Object> timeMap = new HashMap<String,Object>();
			timeMap.put("randomlistBustype", businessType);
			timeMap.put("randomlistHost", host);
			timeMap.put("appmanageAppkey", appKey);
			timeMap.put("tenantCode", tenantCode);
			timeMap.put("order", true);
			List<RdRandomList> rdRandomListList = this.queryRandomListModelPage(timeMap);
			if(CollectionUtils.isEmpty(rdRandomListList)){
				result.put("flag", false);
				result.put("message", "无效验证码！");
				this.logger.error(SYS_CODE + ".executeRandomValidityBl.rdRandomListList",timeMap.toString());
				return result;
			}
			RdRandomList rdRandom = rdRandomListList.get(0);
			if(null != rdRandom.getRandomlistValidtime() && rdRandom.getRandomlistValidtime().compareTo(Calendar.getInstance().getTime()) <= 0){
				this.logger.error(SYS_CODE + ".executeRandomValidityBl.getRandomlistValidtime","RdRandomList_Valid-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);

			}else{
				ra = rdRandom.getRandomlistRandom();
			}

		}
		//校验验证码是否正确
		boolean flag = false;
		// Exact equals, so a code differing only in letter case fails here but passes
		// executeRandomValidity.
		if(StringUtils.isNotBlank(ra) && ra.equals(valrandom)){
			flag = true;
		}else{
			result.put("flag", false);
			result.put("message", "验证码输入错误！");
			this.logger.error(SYS_CODE + ".executeRandomValidityBl.e",valrandom+"=="+ra +"=="+ "RdRandomList_Valid"+"-"+businessType+"-"+host+"-"+appKey+"-"+tenantCode);
		}
		// Overwrites the false already put on the failure path with the same value.
		result.put("flag", flag);
		return result;
	}

	/**
	 * Hands the current JVM time to the mapper's batch delete; any failure is rethrown as an
	 * ApiException.
	 */
	@Override
	public void removeInvalidRandom() {
		try {
			Date date = new Date();
			rdRandomListMapper.deleteInvalidRandomBatch(date);
			return;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRandomListModel.ex", e);
		}

	}


	//=======================生成验证码 功能开始=================================//
	private AppProperty getApp(String appKey){
		List<AppProperty> appPropertyList=(List<AppProperty>)MapUtil.get(LocalCache.getAppManagerMap(), appKey);
		if (!CollectionUtils.isEmpty(appPropertyList)) {
			return appPropertyList.get(0);
		}
		return null;
	}
	/**
	 * Name of the cached map that holds configs, whose entries are keyed
	 * "businessType-tenantCode".
	 */
	private String cacheKey = "RdRandomConfig_randomconfigBustype";
	/**
	 * Returns flag plus message: the message is the code itself when nothing is sent, or an
	 * "already sent" text when the config's host type is 0 or 1 and the code went out as a
	 * message.
	 */
	@Override
	public Map<String, Object> createRandom(String businessType, String host, String app_id, String tenantCode) {
		Map<String,Object> result = new HashMap<String, Object>();
		// Every input, host included, must be non-empty, because host is part of both the row and
		// the cache key.
		if(StringUtils.isEmpty(businessType) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(app_id) || StringUtils.isEmpty(host)){
			result.put("flag", false);
			result.put("message", "参数不能为空！");
			return result;
		}

		//========================根据业务类型 获取配置表信息===========//
		RdRandomConfig randomConfig = (RdRandomConfig)DisUtil.getMapJson(cacheKey, businessType+"-"+tenantCode, RdRandomConfig.class);

		if(null == randomConfig){
			randomConfig = (RdRandomConfig)DisUtil.getMapJson(cacheKey,businessType+"-"+"00000000",RdRandomConfig.class);
		}
		if(null == randomConfig){
			result.put("flag", false);
			result.put("message", "未找到验证码配置信息！" + businessType+"+"+tenantCode);
			return result;
		}

		//==============================业务类型为5表示随机一位数+一位数，并保存计算结果=============//
		if(businessType.equals("5")){
			Integer genType = randomConfig.getRandomconfigGentype();
			Integer length = randomConfig.getRandomconfigLength();
			// Business type "5" is an arithmetic challenge: two one-digit values, e.g. 3 and 4,
			// store "7" (hashed if encrypted) and return "3+4" as the message, skipping throttling
			// and sending.
			String firstDigit = RandomUtils.generateRandom(1, genType);
			String secondDigit = RandomUtils.generateRandom(1, genType);
			// Integer.parseInt needs both generated parts to be digits; a non-numeric part throws
			// NumberFormatException.
			String sum = String.valueOf(Integer.parseInt(firstDigit)+Integer.parseInt(secondDigit));
			this.saveRandom(randomConfig,sum,host,app_id,tenantCode);
			String randomCode = firstDigit+"+"+secondDigit;
			this.logger.info(".getNumCode."+"成功了",randomCode);
			result.put("flag", true);
			result.put("message", randomCode);
			return result;
		}


		Integer hosttype = randomConfig.getRandomconfigHosttype();
		// Host types 0 and 1 are the sending types and also the only ones throttled.
		if(null != hosttype && (hosttype == 1 || hosttype == 0)){
			Map<String,Object> timeMap = new HashMap<String,Object>();
			timeMap.put("randomlistBustype", businessType);
			timeMap.put("randomlistHost", host);
			timeMap.put("appmanageAppkey", app_id);
			timeMap.put("tenantCode", tenantCode);
			timeMap.put("order", true);
			List<RdRandomList> rdRandomListList = this.queryRandomListModelPage(timeMap);
			if(CollectionUtils.isNotEmpty(rdRandomListList)){
				// A newest row that has not expired and was created less than a minute ago
				// short-circuits: no new code is made, and the caller still sees success.
				RdRandomList rdRandom = rdRandomListList.get(0);
				// 未过期且创建不足一分钟的验证码直接返回
				if((null == rdRandom.getRandomlistValidtime() || rdRandom.getRandomlistValidtime().compareTo(Calendar.getInstance().getTime()) > 0) && null != rdRandom.getGmtCreate() && DateUtil.addMinutes(rdRandom.getGmtCreate(), 1).compareTo(Calendar.getInstance().getTime()) > 0){
					result.put("flag", true);
					result.put("message", "验证码已发送");
					return result;
				}
			}
		}
		Integer genType = randomConfig.getRandomconfigGentype();
		Integer length = randomConfig.getRandomconfigLength();
		// The code length and character kind both come from the config.
		String randomCode = RandomUtils.generateRandom(length, genType);
		// The row is saved before sending, so a send that fails still leaves a valid code stored.
		this.saveRandom(randomConfig,randomCode,host,app_id,tenantCode);

		//发送短信
		if(null != hosttype && (hosttype == 1 || hosttype == 0)){
			// The plain code is sent, while saveRandom may have stored only its hash.
			this.sendRandom(randomConfig,randomCode,host,app_id,tenantCode);
			result.put("flag", true);
			result.put("message", "验证码已发送");
			return result;
		}
		// Other host types return the plain code to the caller instead of sending it.
		result.put("flag", true);
		result.put("message", randomCode);
		return result;
	}


	/**
	 * Builds and inserts the row for a new code and, in cache-validity mode, also writes the cache
	 * entry that executeRandomValidity reads first.
	 */
	private void saveRandom(RdRandomConfig randomConfig,String randomCode,String host,String appKey,String tenantCode){
		RdRandomList rdRandomList = new RdRandomList();
		rdRandomList.setRandomlistBustype(randomConfig.getRandomconfigBustype());
		rdRandomList.setRandomlistBusname(randomConfig.getRandomconfigBusname());
		rdRandomList.setMnsconfigBustype(randomConfig.getMnsconfigBustype());
		rdRandomList.setMnsconfigBusname(randomConfig.getMnsconfigBusname());
		rdRandomList.setAppmanageAppkey(appKey);
		rdRandomList.setTenantCode(tenantCode);
		// The row and cache keep only the MD5 hash when encryption is 1; the plain code is never
		// stored then.
		Integer randomconfigEncrypt = randomConfig.getRandomconfigEncrypt();
		if(null != randomconfigEncrypt && randomconfigEncrypt == 1){
			rdRandomList.setRandomlistRandom(MD5Util.MD5(randomCode));
		}else{
			rdRandomList.setRandomlistRandom(randomCode);
		}
		rdRandomList.setRandomlistHost(host);
		// Defaults must run before the cache write, since that write needs the generated
		// randomlistCode.
		setRandomListDefault(rdRandomList);

		Integer randomconfigValid = randomConfig.getRandomconfigValid();
		if(null != randomconfigValid && randomconfigValid == 0){
			// Expiry is database time plus the config's minutes; it is set only in cache mode, so
			// rows in database mode get no expiry here.
			rdRandomList.setRandomlistValidtime(DateUtil.addMinutes(getSysDate(),randomConfig.getRandomconfigTime()));
			// The cache value "storedCode|randomlistCode" lives for the config time multiplied by
			// 60, and its key uses the config's own business type.
			DisUtil.set("RdRandomList_Valid-"+rdRandomList.getRandomlistBustype()+"-"+rdRandomList.getRandomlistHost()+"-"+rdRandomList.getAppmanageAppkey()+"-"+tenantCode,rdRandomList.getRandomlistRandom()+"|"+rdRandomList.getRandomlistCode(),randomConfig.getRandomconfigTime() * 60);
		}
		// The insert comes last; if it fails, the cache entry written above stays.
		saveRandomListModel(rdRandomList);
	}

	/**
	 * Builds the message request as JSON and invokes the "mns.ser.sendMnslist" service through the
	 * internal router; only the result is logged, and sending success is not checked.
	 */
	private void sendRandom(RdRandomConfig randomConfig,String random,String host,String appName,String tenantCode) {
		// ConcurrentHashMap rejects null values, so each value put here, including the built
		// expression and the config's message fields, must be non-null or put throws.
		Map<String,Object> mnsMap = new ConcurrentHashMap<String,Object>();
		mnsMap.put("mnslistSubject","");
		mnsMap.put("mnslistSource","0");
		mnsMap.put("mnslistBustype", randomConfig.getMnsconfigBustype());
		mnsMap.put("mnslistBusname", randomConfig.getMnsconfigBusname());
		mnsMap.put("mnslistExp",this.getMnslistExp(host, random, randomConfig.getMnsconfigBustype(),String.valueOf(randomConfig.getRandomconfigTime()),appName));
		mnsMap.put("tenantCode", tenantCode);

		Map<String,Object> sendMap = new ConcurrentHashMap<String,Object>();
		sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
		Object res = getInternalRouter().inInvoke("mns.ser.sendMnslist","1.0", "0", sendMap);
		// A null reply is swapped for an empty string only so the debug log can call toString.
		if(null == res){
			res = "";
		}
		this.logger.debug(SYS_CODE + ".host", "host:"+host+"=="+"res:"+res.toString()+"===map:"+mnsMap.toString());
	}
	/**
	 * Nests JSON: sender, receiver list and parameters are each serialized to a string and then
	 * stored as string values in the outer map, which is serialized again; an empty code returns
	 * null.
	 */
	private String getMnslistExp(String host,String random,String businessType,String time,String appName){
		if(StringUtils.isEmpty(random)){
			return null;
		}
		Map<String,String> map = new HashMap<String,String>();
		Map<String,String> mapSender = new HashMap<String,String>();
		mapSender.put("code", "sys");
		mapSender.put("name", "sys");
		map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));

		List<Map<String, String>> listReceiver = new ArrayList<Map<String,String>>();
		Map<String, String> mapReceiver = new HashMap<String,String>();
		mapReceiver.put("code","");
		mapReceiver.put("name", "");
		// The same host value fills both the phone and the email field, so the receiving service
		// can use either channel.
		mapReceiver.put("telphone", host);
		mapReceiver.put("email", host);
		listReceiver.add(mapReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
		map.put("theme", "");
		map.put("businessType", businessType);
		Map<String,String> paramMap = new HashMap<String,String>();
		paramMap.put("random", random);
		paramMap.put("time", time);
		// appName is added only when non-blank; the other parameters are always present.
		if(StringUtils.isNotBlank(appName)){
			paramMap.put("appName", appName);
		}
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(map);
	}
}
