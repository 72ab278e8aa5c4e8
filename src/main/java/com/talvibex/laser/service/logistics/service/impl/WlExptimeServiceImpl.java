/*
 * Manages exptime records: it checks incoming domain objects, copies them into WlExptime models,
 * fills in defaults, and passes them to WlExptimeMapper to insert, update, change state, delete
 * and query. Each public method validates its arguments and then calls a private helper that wraps
 * one mapper call. Read helpers log a failure and return null or zero. Write helpers turn a
 * failure into an ApiException, and the update and delete helpers also check the affected row
 * count. getExpTimes runs a chain of fallback lookups that share one growing criteria map.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlExptimeMapper;
import com.talvibex.laser.service.logistics.domain.WlExptimeDomain;
import com.talvibex.laser.service.logistics.domain.WlExptimeReDomain;
import com.talvibex.laser.service.logistics.model.WlExptime;
import com.talvibex.laser.service.logistics.service.WlExptimeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WlExptimeServiceImpl extends BaseServiceImpl implements WlExptimeService {
	/**
	 * Every log message and ApiException code starts with this prefix, followed by the method name
	 * and a suffix: .ex for a mapper failure, and .num or .null for an unexpected row count.
	 */
	private static final String SYS_CODE = "wl.LOGISTICS.WlExptimeServiceImpl";
	
    /**
     * Set through the setter. Every helper uses it without a null check, so it must be set before
     * any service method runs.
     */
    private WlExptimeMapper wlExptimeMapper;
    public void setWlExptimeMapper(WlExptimeMapper wlExptimeMapper) {
        this.wlExptimeMapper = wlExptimeMapper;
    }
    
    /**
     * Takes the current time from the database instead of the JVM clock. If that fails, it logs
     * the error and returns null, and the null is then stored as the timestamp.
     */
    private Date getSysDate(){
    	try{
    		return wlExptimeMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Returns an empty string when the domain is valid, and otherwise a message listing the
	 * problems. Callers treat any non-blank result as a failure. A null domain gets a fixed
	 * message without checking any field.
	 */
	private String checkExptime(WlExptimeDomain wlExptimeDomain){
		if(null == wlExptimeDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(wlExptimeDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		return msg;
	}
	
	/**
	 * Prepares a new row. dataState becomes 0 if unset, a gmtCreate supplied by the caller is
	 * kept, gmtModified is always overwritten, and a blank exptimeCode gets a generated UUID
	 * string so the save methods have a code to return.
	 */
	private void setExptimeDefault(WlExptime wlExptime){
		if(null == wlExptime){
			return ;
		}
		if(null == wlExptime.getDataState()){
			wlExptime.setDataState(0);
		}
		// One database time read is used for both timestamps, so a new row gets equal gmtCreate
		// and gmtModified values unless the caller set gmtCreate.
		Date date=getSysDate();
		if(null == wlExptime.getGmtCreate()){
			wlExptime.setGmtCreate(date);
		}
		wlExptime.setGmtModified(date);
		if(StringUtils.isBlank(wlExptime.getExptimeCode())){
			wlExptime.setExptimeCode(createUUIDString());
		}
			
	}
	
	private int getExptimeMaxCode(){
		int code = 0;
    	try{
    		return wlExptimeMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getExptimeMaxCode", e);
    		return code;
    	}
    }
    
	/**
	 * On update only gmtModified is refreshed. All other fields come from the loaded row merged
	 * with the domain.
	 */
	private void setExptimeUpdataDefault(WlExptime wlExptime){
		if(null == wlExptime){
			return ;
		}
		wlExptime.setGmtModified(getSysDate());	
	}
	
	/**
	 * A null model is ignored. Any mapper failure is rethrown as an ApiException, so the caller
	 * sees an error instead of a log entry.
	 */
	private void saveExptimeModel(WlExptime wlExptime) throws ApiException {
		if (null == wlExptime) {
			return;
		}
		try {
			wlExptimeMapper.insert(wlExptime);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExptimeModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list returns without calling the mapper. Otherwise every row goes to the
	 * database in a single insertBatch call.
	 */
	private void saveExptimeBatchModel(List<WlExptime> wlExptimeList) throws ApiException {
		if (null == wlExptimeList || wlExptimeList.isEmpty()) {
			return;
		}
		try {
			wlExptimeMapper.insertBatch(wlExptimeList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExptimeBatchModel.ex", e);
		}
	}
	
	/**
	 * A failed lookup is logged and returned as null, so callers cannot tell a missing row from a
	 * database error.
	 */
	private WlExptime getExptimeModelById(Integer exptimeId) {
		if (null == exptimeId) {
			return null;
		}
		try {
			return wlExptimeMapper.selectByPrimaryKey(exptimeId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getExptimeModelById", e);
			return null;
		}
	}

	private WlExptime getExptimeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return wlExptimeMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getExptimeModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Exactly one row must be deleted. A count of zero (no match) or more than one raises an
	 * ApiException with the .num suffix.
	 */
	private void delExptimeModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num = 0;
		try {
			num = wlExptimeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delExptimeModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".delExptimeModelByCode.num");
		}
	}
	
	private void deleteExptimeModel(Integer exptimeId) throws ApiException {
		if (null == exptimeId) {
			return;
		}
		int num = 0;
		try {
			num = wlExptimeMapper.deleteByPrimaryKey(exptimeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteExptimeModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deleteExptimeModel.num");
		}
	}

	/**
	 * The update must affect exactly one row. An id with no matching row raises .num.
	 */
	private void updateExptimeModel(WlExptime wlExptime) throws ApiException {
		if (null == wlExptime) {
			return;
		}
		int num = 0;
		try {
			num = wlExptimeMapper.updateByPrimaryKeySelective(wlExptime);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateExptimeModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updateExptimeModel.num");
		}
	}
	
	/**
	 * The map holds exptimeId, the target dataState and oldDataState. The expmap entries are added
	 * last, so a key with the same name overwrites those values. Any count of at least one passes,
	 * and zero raises .null. A null id or dataState returns silently.
	 */
	private void updateStateExptimeModel(Integer exptimeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == exptimeId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("exptimeId", exptimeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = wlExptimeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExptimeModel.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateExptimeModel.null");
		}
	}

	/**
	 * Works like the id-based state change but is keyed by tenantCode and exptimeCode. tenantCode
	 * is not checked here; the public wrapper checks it.
	 */
	private void updateStateExptimeModelByCode(String tenantCode, String exptimeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(exptimeCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exptimeCode", exptimeCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = wlExptimeMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExptimeModelByCode.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateExptimeModelByCode.null");
		}
	}
	
	/**
	 * When oldWlExptime is given, the domain's properties are copied onto that loaded object,
	 * changing it in place. Otherwise they are copied onto a new model. A copy failure is logged
	 * and returns null.
	 */
	private WlExptime makeExptime(WlExptimeDomain wlExptimeDomain, WlExptime oldWlExptime) {
		if (null == wlExptimeDomain) {
			return null;
		}
		WlExptime wlExptime = null;
		if(null == oldWlExptime){
			wlExptime = new WlExptime();
		}else{
			wlExptime = oldWlExptime;
		}
    	try {
    		BeanUtils.copyAllPropertys(wlExptime, wlExptimeDomain);
		} catch (Exception e){
			logger.error(SYS_CODE+".makeExptime",e);
			return null;
        }
        return wlExptime;
	}

	private WlExptimeReDomain makeWlExptimeReDomain(WlExptime wlExptime) {
		if (null == wlExptime) {
			return null;
		}
		WlExptimeReDomain wlExptimeReDomain = new WlExptimeReDomain();
    	try {
    		BeanUtils.copyAllPropertys(wlExptimeReDomain, wlExptime);
		} catch (Exception e){
			logger.error(SYS_CODE + ".makeWlExptimeReDomain", e);
			return null;
        }
        return wlExptimeReDomain;
	}
	
	// type "member" switches to the member-code query
	private List<WlExptime> queryExptimeModelPage(Map<String, Object> parammap){
		// If present, "type" is cast to String. A value of another type, or a null parammap,
		// throws inside the try, which is logged and gives a null list.
		try{
			if(parammap.get("type")!=null && StringUtils.isNotBlank((String)parammap.get("type")) && "member".equals((String)parammap.get("type"))){
				return wlExptimeMapper.queryMemberCode(parammap);
			}else{
				return wlExptimeMapper.query(parammap);
			}
		}catch(Exception e){
			logger.error(SYS_CODE+".queryExptimeModel", e);
			return null;
		}
	}
	
	/**
	 * Uses the same "type" test as queryExptimeModelPage, so the count comes from the matching
	 * query. Any error leaves the count at 0.
	 */
	private int countExptime(Map<String, Object> map) {
		int count = 0;
		try {
			if(map.get("type")!=null && StringUtils.isNotBlank((String)map.get("type")) && "member".equals((String)map.get("type"))){
				count = wlExptimeMapper.countMemberCode(map);
			}else{
				count = wlExptimeMapper.count(map);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE+".countExptime", e);
		}
		return count;
	}
	
	/**
	 * Runs validation, then the copy, then the defaults, in that order. The returned model is not
	 * yet saved.
	 */
	private WlExptime createWlExptime(WlExptimeDomain wlExptimeDomain){
		String checkExptime = this.checkExptime(wlExptimeDomain);
		if(StringUtils.isNotBlank(checkExptime)){
			throw new ApiException(SYS_CODE + ".saveExptime.checkExptime", checkExptime);
		}
		WlExptime wlExptime = this.makeExptime(wlExptimeDomain, null);
		this.setExptimeDefault(wlExptime);
		return wlExptime;
	}

	@Override
	public String saveExptime(WlExptimeDomain wlExptimeDomain) throws ApiException {
		WlExptime wlExptime = createWlExptime(wlExptimeDomain);
		this.saveExptimeModel(wlExptime);
		// setExptimeDefault generates the code when it is blank, so a code is returned even if the
		// caller supplied none.
		return wlExptime.getExptimeCode();
	}
	
	@Override
	public String saveExptimeBatch(List<WlExptimeDomain> wlExptimeDomainList) throws ApiException {
		if (null == wlExptimeDomainList || wlExptimeDomainList.isEmpty()) {
			return null;
		}
		List<WlExptime> wlExptimeList = new ArrayList<WlExptime>();
		String code = "";
		WlExptime wlExptime = null;
		for (WlExptimeDomain wlExptimeDomain : wlExptimeDomainList) {
			wlExptime = createWlExptime(wlExptimeDomain);
			code = wlExptime.getExptimeCode();
			wlExptimeList.add(wlExptime);
		}
		this.saveExptimeBatchModel(wlExptimeList);
		return code;
	}
	
	@Override
	public void updateExptimeState(Integer exptimeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == exptimeId) {
			return;
		}
		// A null dataState makes the helper return without updating anything.
		this.updateStateExptimeModel(exptimeId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateExptimeStateByCode(String tenantCode, String exptimeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(exptimeCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateExptimeModelByCode(tenantCode, exptimeCode, dataState, oldDataState, map);
	}

	@Override
	public void updateExptime(WlExptimeDomain wlExptimeDomain) throws ApiException {
		// Example: a domain with exptimeId 7 and a tenantCode loads row 7, copies the domain's
		// properties onto it, refreshes gmtModified and updates it. If row 7 is missing, or
		// exptimeId is null, .updateExptime.null is raised before any write.
		String checkExptime = this.checkExptime(wlExptimeDomain);
		if(StringUtils.isNotBlank(checkExptime)){
			throw new ApiException(SYS_CODE + ".updateExptime.checkExptime", checkExptime);
		}
		WlExptime oldWlExptime = this.getExptimeModelById(wlExptimeDomain.getExptimeId());
		if(null == oldWlExptime){
			throw new ApiException(SYS_CODE + ".updateExptime.null", "数据为空");
		}
		WlExptime wlExptime = this.makeExptime(wlExptimeDomain, oldWlExptime);
		this.setExptimeUpdataDefault(wlExptime);
		this.updateExptimeModel(wlExptime);
	}

	@Override
	public WlExptime getExptime(Integer exptimeId) {
		if (null == exptimeId) {
			return null;
		}
		return this.getExptimeModelById(exptimeId);
	}

	@Override
	public void deleteExptime(Integer exptimeId) throws ApiException {
		if (null == exptimeId) {
			return;
		}
		this.deleteExptimeModel(exptimeId);
	}

	@Override
	public QueryResult<WlExptime> queryExptimePage(Map<String, Object> map) {
		// The list and the count use the same map, so paging and filter keys reach both queries.
		// PageTools here only receives the total record count.
		QueryResult<WlExptime> queryResult=new QueryResult<WlExptime>();  
    	List<WlExptime> wlExptimeList = this.queryExptimeModelPage(map);
    	PageTools pageTools = new PageTools();
    	int count = countExptime(map);
    	pageTools.setRecordCount(count);
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(wlExptimeList);
		return queryResult;
	}

	@Override
	public WlExptime getExptimeByCode(String tenantCode, String exptimeCode) throws ApiException {
		// Both keys are required. If either is blank, null is returned without a query.
		if (StringUtils.isBlank(exptimeCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exptimeCode", exptimeCode);
		return this.getExptimeModelByCode(map);
	}
	
	@Override
	public void deleteExptimeByCode(String tenantCode, String exptimeCode) throws ApiException {
		if (StringUtils.isBlank(exptimeCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exptimeCode", exptimeCode);
		this.delExptimeModelByCode(map);
	}

	// Tries channel, then goods class, then member mcode, then member code, adding each
	// criterion to the same query map until a lookup returns results.
	@Override
	public List<WlExptime> getExpTimes(Map<String, Object> param) {
		// Each value is cast to String, so a value of another type throws a ClassCastException
		// that is not caught here.
		String channelCode = null != param.get("channelCode") ? (String) param.get("channelCode") : null;
		String goodsClass = null != param.get("goodsClass") ? (String) param.get("goodsClass") : null;
		String memberMcode = null != param.get("memberMcode") ? (String) param.get("memberMcode") : null;
		String memberCode = null != param.get("memberCode") ? (String) param.get("memberCode") : null;
		List<WlExptime> wlExptimeList = new ArrayList<WlExptime>();
		Map<String, Object> map = new HashMap<String, Object>();
		// Only rows with dataState 0 are looked up.
		map.put("dataState", 0);
		if(StringUtils.isNotBlank(channelCode)){
			map.put("tenantCode", (String) param.get("tenantCode"));
			map.put("channelCode", channelCode);
			wlExptimeList = wlExptimeMapper.getExpTimes(map);
		}
		logger.info("param-----"+map);
		// Criteria accumulate in the map. Example: with channelCode "C1" and goodsClass "G1", if
		// the channel query finds nothing, the next query filters on both C1 and G1. If all four
		// values are blank, no query runs and an empty list is returned. Mapper exceptions are not
		// caught here.
		if(ListUtil.isEmpty(wlExptimeList) && StringUtils.isNotBlank(goodsClass)){
			map.put("tenantCode", (String) param.get("tenantCode"));
			map.put("goodsClass", goodsClass);
			wlExptimeList = wlExptimeMapper.getExpTimes(map);
		}
		if(ListUtil.isEmpty(wlExptimeList) && StringUtils.isNotBlank(memberMcode)){
			map.put("tenantCode", (String) param.get("tenantCode"));
			map.put("memberMcode", memberMcode);
			wlExptimeList = wlExptimeMapper.getExpTimes(map);
		}
		if(ListUtil.isEmpty(wlExptimeList) && StringUtils.isNotBlank(memberCode)){
			map.put("tenantCode", (String) param.get("tenantCode"));
			map.put("memberCode", memberCode);
			wlExptimeList = wlExptimeMapper.getExpTimes(map);
		}
		logger.error("param-----"+map);
		return wlExptimeList;
	}

	@Override
	public void updateExptimeTime(String tenantCode, String exptimeTime) throws ApiException {
		// Any non-zero row count passes. Zero raises .num, and a blank tenantCode or exptimeTime
		// returns without a call.
		if (StringUtils.isBlank(exptimeTime) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exptimeTime", exptimeTime);
		int num = 0;
		try {
			num = wlExptimeMapper.updateExptimeTime(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateExptimeTime.ex", e);
		}
		if(0 == num){
			throw new ApiException(SYS_CODE + ".updateExptimeTime.num");
		}
	}

	@Override
	public void deleteExptimeByMemeberCode(String memberCode) throws ApiException {
		if (StringUtils.isBlank(memberCode)) {
			return ;
		}
		try {
			wlExptimeMapper.deleteExptimeByMemeberCode(memberCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteExptimeByMemeberCode.ex", e);
		}
	}
}
