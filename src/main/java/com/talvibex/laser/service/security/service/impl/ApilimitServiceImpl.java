/*
 * Manages API call-limit records: single-record create, update, state change and delete, plus
 * paging, all through SmApilimitMapper. Active records (dataState 1) are also kept in a
 * distributed cache entry "SmApilimit-pro", holding a JSON map keyed by appapiCode plus "-" plus
 * apilimitUtype. queryApilimitCache rebuilds that entry from the database. State changes and
 * deletes patch it through refreshCache, which reads, edits and writes back the whole map.
 * saveApilimitByValidate chains this service with the parameter-condition and allotment services
 * to register one validation rule and activate all three records.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.Apilimit;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmApilimitMapper;
import com.talvibex.laser.service.security.domain.SmApilimitDomain;
import com.talvibex.laser.service.security.domain.SmApiparamAllotDomain;
import com.talvibex.laser.service.security.domain.SmApiparamConDomain;
import com.talvibex.laser.service.security.model.SmApilimit;
import com.talvibex.laser.service.security.service.ApilimitService;
import com.talvibex.laser.service.security.service.ApiparamAllotService;
import com.talvibex.laser.service.security.service.ApiparamConService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * API 调用限制配置表
 *
 */
public class ApilimitServiceImpl extends BaseServiceImpl  implements  ApilimitService {

	/**
	 * Prefix for both log tags and ApiException codes, so a failure can be traced back to the
	 * method that raised it.
	 */
	public static final String SYS_CODE = "sm.SECURITY.ApilimitServiceImpl";
	
	
    /**
     * Must be injected through its setter before any method runs; every read and write goes
     * through it.
     */
    private SmApilimitMapper smApilimitMapper;
    
    private ApiparamConService apiparamConService;
    private ApiparamAllotService apiparamAllotService;
    
    
    public void setApiparamConService(ApiparamConService apiparamConService) {
		this.apiparamConService = apiparamConService;
	}
    
    public void setApiparamAllotService(ApiparamAllotService apiparamAllotService) {
		this.apiparamAllotService = apiparamAllotService;
	}
	public void setSmApilimitMapper(SmApilimitMapper smApilimitMapper) {
        this.smApilimitMapper = smApilimitMapper;
    }
    
	/**
	 * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
	 * returns null, so audit dates can end up null.
	 */
	private Date getSysDate(){
		try {
			return smApilimitMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * An empty string means the input passed; each failed rule appends a message ending in ";", so
	 * several failures read as one string.
	 */
	private String checkApilimit(SmApilimitDomain smApilimitDomain) {
		if (null == smApilimitDomain) {
			return "参数为空";
		}
		String rMsg = "";
		
		if(StringUtils.isBlank(smApilimitDomain.getAppapiCode())){
			rMsg += "AppapiCode为空;";			
		}

		return rMsg;
	}

	/**
	 * Fills only the fields that are still unset on insert, except gmtModified, which is always
	 * overwritten.
	 */
	private void setApilimitDefault(SmApilimit smApilimit) {
		if (null == smApilimit) {
			return;
		}
		if (null == smApilimit.getDataState()) {
			smApilimit.setDataState(0);
		}
		if (null == smApilimit.getGmtCreate()) {
			smApilimit.setGmtCreate(this.getSysDate());
		}
		smApilimit.setGmtModified(this.getSysDate());
		// A blank code gets one more than the stored maximum, formatted by makeMaxCode8; e.g. a
		// maximum of 41 yields the code built from 42.
		if(StringUtils.isBlank(smApilimit.getApilimitCode())){
			int maxCode=getMaxCode();
			maxCode++;
			smApilimit.setApilimitCode(makeMaxCode8(maxCode));
		}
		
	}
	
	/**
	 * Falls back to 0 when the lookup throws, so the next generated code is built from 1.
	 */
	private int getMaxCode(){
		int maxCode =0;
		try {
			return smApilimitMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return maxCode;
	}

	private void setApilimitUpdataDefault(SmApilimit smApilimit) {
		if (null == smApilimit) {
			return;
		}
		smApilimit.setGmtModified(this.getSysDate());
	}

	/**
	 * Insert failures surface as ApiException, unlike reads, which log and return null.
	 */
	private void saveApilimitModel(SmApilimit smApilimit) throws ApiException {
		if (null == smApilimit) {
			return;
		}
		try {
			smApilimitMapper.insert(smApilimit);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
		return;

	}

	private SmApilimit getApilimitModelById(Integer apilimitId) {
		if (null == apilimitId) {
			return null;
		}
		try {
			return smApilimitMapper.selectByPrimaryKey(apilimitId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getApilimitModelById", e);
			return null;
		}
	}

	/**
	 * Anything other than exactly one deleted row is an error, including zero rows when the id no
	 * longer exists.
	 */
	private void deleteApilimitModel(Integer apilimitId) throws ApiException {
		if (null == apilimitId) {
			return;
		}
		int num=0;
		try {
			  num = smApilimitMapper.deleteByPrimaryKey(apilimitId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteApilimitModel.ex");
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteApilimitModel.num");
		}
	}

	private void updateApilimitModel(SmApilimit smApilimit) throws ApiException {
		if (null == smApilimit) {
			return;
		}
		try {
			 smApilimitMapper.updateByPrimaryKeySelective(smApilimit);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateApilimitModel.ex");
		}
		return;
	}

	/**
	 * oldDataState is passed to the mapper alongside the new state, even when null, so the update
	 * can be made conditional on the current state. Zero affected rows throws ApiException instead
	 * of succeeding silently.
	 */
	private void updateStateApilimitModel(Integer apilimitId, Integer dataState,Integer oldDataState)
			throws ApiException {
		if (null == apilimitId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap =new  HashMap<String, Object>();
		paramMap.put("apilimitId", apilimitId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int rows =0;
		try {
			rows = smApilimitMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateApilimitModel.ex");
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateApilimitModel.null");
		}
		return;
	}

	/**
	 * When a model is passed in, the domain values are copied onto it, so an update starts from
	 * the stored row. A copy failure is only logged, and the object comes back partly filled.
	 */
	private SmApilimit makeApilimit(SmApilimitDomain smApilimitDomain,
			SmApilimit smApilimit) {
		if (null == smApilimitDomain) {
			return null;
		}
		if (null == smApilimit) {
			smApilimit = new SmApilimit();
		}
		try {
			BeanUtils.copyAllPropertys(smApilimit, smApilimitDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeApilimit", e);
		}
		return smApilimit;
	}

	/**
	 * Returns null, not an empty list, when the query throws; queryApilimitCache relies on that
	 * difference.
	 */
	private List<SmApilimit> queryApilimitModelPage(
			Map<String, Object> paramMap) {
		try {
			return smApilimitMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryApilimitModel", e);
			return null;
		}
	}

	private int countApilimit(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = smApilimitMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countApilimit", e);
		}
		return count;
	}

	/**
	 * Steps run in a fixed order: validate, copy into a fresh model, fill defaults and code, then
	 * insert. The id returned is whatever the model holds after the insert.
	 */
	@Override
	public Integer saveApilimit(SmApilimitDomain smApilimitDomain) throws ApiException {
		String checkMsg =  checkApilimit(smApilimitDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".saveApilimit.checkApilimit", checkMsg);
		}
		SmApilimit smApilimit = makeApilimit(smApilimitDomain, null);
		setApilimitDefault(smApilimit);
		saveApilimitModel(smApilimit);
		return smApilimit.getApilimitId();
	}

	/**
	 * The cache is patched only after the database update succeeds. The record is re-read so its
	 * cache key can be built, and a dataState of 1 adds it while any other value removes it.
	 */
	@Override
	public void updateApilimitState(Integer apilimitId, Integer dataState,Integer oldDataState)
			throws ApiException {
		updateStateApilimitModel(apilimitId, dataState,oldDataState);
		refreshCache(getApilimit(apilimitId), dataState);
	}

	/**
	 * Throws if no stored row has the given id; the cache is not touched here.
	 */
	@Override
	public void updateApilimit(SmApilimitDomain smApilimitDomain)
			throws ApiException {
		String checkMsg =  checkApilimit(smApilimitDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".updateApilimit.checkApilimit", checkMsg);
		}
		SmApilimit oldSmApilimit = getApilimitModelById(smApilimitDomain.getApilimitId());
		if(null == oldSmApilimit){
			throw new ApiException(SYS_CODE + ".updateApilimit.null", "数据为空");
		}
		SmApilimit smApilimit = makeApilimit(smApilimitDomain, oldSmApilimit);
		setApilimitUpdataDefault(smApilimit);
		updateApilimitModel(smApilimit);		
	}

	@Override
	public SmApilimit getApilimit(Integer apilimitId) {
		return getApilimitModelById(apilimitId);
	}

	/**
	 * The row is read before deletion because the cache key needs its appapiCode and
	 * apilimitUtype. Afterwards a state of 0 is passed so refreshCache removes it.
	 */
	@Override
	public void deleteApilimit(Integer apilimitId)
			throws ApiException {
		SmApilimit smApilimit = getApilimitModelById(apilimitId);
		deleteApilimitModel(apilimitId);		
		if (null != smApilimit) {
			refreshCache(smApilimit, 0);
		}
	}

	/**
	 * Only the record count is set on the PageTools. If the query fails, the list is null and the
	 * count falls back to 0.
	 */
	@Override
	public QueryResult<SmApilimit> queryApilimitPage(Map<String, Object> paramMap) {
		List<SmApilimit> list = queryApilimitModelPage(paramMap);
		QueryResult<SmApilimit> result = new QueryResult<SmApilimit>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countApilimit(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Rebuilds the whole cache entry from the active records and replaces whatever was stored
	 * before.
	 */
	@Override
	public void queryApilimitCache() {
		
		this.info(SYS_CODE+".queryApilimitCache", "=======queryApilimitCache调度start=======");
		List<SmApilimit> apilimitList = queryApilimitModelPage(getQueryParamMap("dataState", new Object[]{1}));
		// A null list comes back when the query throws; the cache is then kept as it is.
		if(null == apilimitList){
			return ;
		}
		// With no active records, the entry is deleted rather than stored as an empty map.
		if(apilimitList.isEmpty()){
			DisUtil.delVer("SmApilimit-pro");
			this.info(SYS_CODE+".queryApilimitCache", "=======queryApilimitCache调度end-del=======");
			return ;	
		}
		Map<String, List<Apilimit>> apilimitmap = new HashMap<String, List<Apilimit>>();
		for (SmApilimit smApilimit : apilimitList) {
			saveCache(smApilimit, apilimitmap);
		}
		DisUtil.setVer("SmApilimit-pro", JsonUtil.buildNormalBinder().toJson(apilimitmap));
		this.info(SYS_CODE+".queryApilimitCache", "=======queryApilimitCache调度end=======");
	  
	}
	
	/**
	 * Turns a stored row into the cache value type by copying properties; copy errors are only
	 * logged.
	 */
	private Apilimit makeApilimit(SmApilimit smApilimit) {
		if (null == smApilimit) {
			return null;
		}
		Apilimit apilimit = new Apilimit();
		try {
			BeanUtils.copyAllPropertys(apilimit, smApilimit);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeApilimit", e);
		}
		return apilimit;
	}
	
	/**
	 * Read-modify-write of the whole map: a missing entry starts as an empty map, and the full map
	 * is serialised back even when nothing in it changed.
	 */
	private void refreshCache(SmApilimit smApilimit, Integer dataState) {
		boolean addflag = (dataState == 1);
		Map<String, List<Apilimit>> map = DisUtil.getMapByListJson("SmApilimit-pro", String.class, Apilimit.class);
		if (map == null) {
			map = new HashMap<String, List<Apilimit>>();
		}
		if (addflag) {
			saveCache(smApilimit, map);
		} else {
			deleteCache(smApilimit, map);
		}
		DisUtil.setVer("SmApilimit-pro", JsonUtil.buildNormalBinder().toJson(map));
	}
	
	/**
	 * Removes only the element whose apilimitId matches, within the list under its key. An emptied
	 * list stays in the map under its key.
	 */
	private void deleteCache(SmApilimit smApilimit, Map<String, List<Apilimit>> map) {
		if (map == null) {
			return;
		}
		// Key example: appapiCode "order.get" with apilimitUtype 1 gives "order.get-1"; saveCache
		// must build the same form.
		String key = smApilimit.getAppapiCode() + "-" + smApilimit.getApilimitUtype();
		List<Apilimit> list = map.get(key);
		if (null == list || list.isEmpty()) {
			return;
		}
		Integer index = null;
		for (int j = 0; j < list.size(); j++) {
			if (list.get(j).getApilimitId().equals(smApilimit.getApilimitId())) {
				index = j;
				break;
			}
		}
		if (index != null) {
			list.remove(index.intValue());
		}
	}
	
	/**
	 * Upserts by apilimitId within the key's list: a matching element is replaced in place,
	 * otherwise the new one is appended, so each id appears at most once per key.
	 */
	private void saveCache(SmApilimit smApilimit, Map<String, List<Apilimit>> map) {
		Apilimit apilimit = makeApilimit(smApilimit);
		String key = smApilimit.getAppapiCode() + "-" + smApilimit.getApilimitUtype();
		List<Apilimit> list = map.get(key);
		if (null == list) {
			list = new ArrayList<Apilimit>();
			map.put(key, list);
		}
		Integer index = null;
		for (int j = 0; j < list.size(); j++) {
			if (list.get(j).getApilimitId().equals(smApilimit.getApilimitId())) {
				index = j;
				break;
			}
		}
		if (index != null) {
			list.set(index.intValue(), apilimit);
		} else {
			list.add(apilimit);
		}
	}

	/**
	 * Registers one "validate" limit in a single call. It builds the limit, a parameter condition
	 * and an allotment, linked by appapiCode, appapiVersion, user type 1 and conType "0".
	 */
	@Override
	public void saveApilimitByValidate(Map<String, String> map) throws ApiException {
		if(map==null || map.isEmpty()){
			return ;
		}
		String appapiCode= map.get("appapiCode"); //接口
	
		String appapiVersion= map.get("appapiVersion");//版本
		String appmanageIcode= map.get("appmanageIcode");//应用编码
		String appmanageAppkey= map.get("appmanageAppkey");
		String userCode= map.get("userCode");//用户编码
		
		String paramName= map.get("paramName");//参数名称
		String paramValue= map.get("paramValue");//值
		
		// The three domains share values: conUtype and allotUtype are copied from the limit's
		// utype, and allotment conType from the condition.
		SmApilimitDomain  smApilimitDomain=new SmApilimitDomain();
		SmApiparamConDomain smApiparamConDomain=new SmApiparamConDomain();
		SmApiparamAllotDomain smApiparamAllotDomain=new SmApiparamAllotDomain();
		
		smApilimitDomain.setAppapiCode(appapiCode);
		smApilimitDomain.setAppapiVersion(appapiVersion);
		smApilimitDomain.setApilimitType("validate");
		smApilimitDomain.setApilimitUtype(1);
		
		smApiparamConDomain.setAppapiCode(appapiCode);
		smApiparamConDomain.setAppapiVersion(appapiVersion);
		smApiparamConDomain.setAppmanageIcode(appmanageIcode);
		smApiparamConDomain.setParamName(paramName);
		smApiparamConDomain.setConUtype(smApilimitDomain.getApilimitUtype());
		smApiparamConDomain.setConType("0");
		
		smApiparamAllotDomain.setConType(smApiparamConDomain.getConType());
		smApiparamAllotDomain.setAppmanageAppkey(appmanageAppkey);
		smApiparamAllotDomain.setUserCode(userCode);
		smApiparamAllotDomain.setAllotUtype(smApilimitDomain.getApilimitUtype());
		smApiparamAllotDomain.setAllotValue(paramValue);
		smApiparamAllotDomain.setAllotType("0");		
		// All three records are inserted first, then each is switched from state 0 to 1. Each
		// state change throws if the record is not in state 0. Activating the limit also adds it
		// to the cache.
		Integer apilimitId=saveApilimit(smApilimitDomain);
		Integer apiparamConId=apiparamConService.saveApiparamCon(smApiparamConDomain);
		Integer apiparamAllotId=apiparamAllotService.saveApiparamAllot(smApiparamAllotDomain);
		
		updateApilimitState(apilimitId, 1, 0);
		apiparamConService.updateApiparamConState(apiparamConId, 1, 0);
		apiparamAllotService.updateApiparamAllotState(apiparamAllotId, 1, 0);
		return ;
	}
	
}
