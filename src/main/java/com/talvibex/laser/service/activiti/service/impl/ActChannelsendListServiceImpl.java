/*
 * Persists channel-send records and their backup copies through two MyBatis-style mappers, and
 * runs a background send pipeline that pages pending records into a shared engine. Each create
 * validates the domain object, copies its properties onto an entity, fills defaults such as state,
 * timestamps and a generated code, then inserts it. Reads log mapper failures and return null or
 * 0, while writes wrap them in ApiException and also throw when the affected-row count is wrong.
 * For one record, saveApiSendChannelsendlist calls the target API through the internal router,
 * writes a backup row on success and only then deletes the original. The engine is a lazily built
 * static singleton shared by every instance and guarded by a static lock.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.dao.ActChannelsendListBakMapper;
import com.talvibex.laser.service.activiti.dao.ActChannelsendListMapper;
import com.talvibex.laser.service.activiti.domain.ActChannelsendListBakDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendListBakReDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendListDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendListReDomain;
import com.talvibex.laser.service.activiti.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.activiti.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.activiti.engine.EsSendEngineService;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;
import com.talvibex.laser.service.activiti.model.ActChannelsendListBak;
import com.talvibex.laser.service.activiti.service.ActChannelsendListService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActChannelsendListServiceImpl extends BaseServiceImpl implements ActChannelsendListService {
	/**
	 * Prefix for every ApiException code and log key raised here, so a failure code names both
	 * this class and the method it came from.
	 */
	private static final String SYS_CODE = "act.activiti.ActChannelsendListServiceImpl";
	/**
	 * Mapper for the live send-list table; the backup mapper below serves the parallel backup
	 * table with the same method set.
	 */
	private ActChannelsendListMapper actChannelsendListMapper;
	private ActChannelsendListBakMapper actChannelsendListBakMapper;

    /**
     * Both mappers are injected through these setters; every data-access method dereferences them
     * without a null check, so both must be set before first use.
     */
    public void setActChannelsendListBakMapper(ActChannelsendListBakMapper actChannelsendListBakMapper) {
        this.actChannelsendListBakMapper = actChannelsendListBakMapper;
    }
    public void setActChannelsendListMapper(ActChannelsendListMapper actChannelsendListMapper) {
        this.actChannelsendListMapper = actChannelsendListMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM, so timestamps follow the
     * database clock; on any mapper failure it logs and returns null, and callers then store null
     * timestamps.
     */
    private Date getSysDate() {
    	try{
    		return actChannelsendListMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Returns an empty string when the input is usable and a non-empty message otherwise; callers
	 * treat any non-blank result as a validation failure and throw it inside an ApiException.
	 */
	private String checkChannelsendList(ActChannelsendListDomain ctChannelsendListDomain) {
		if (null == ctChannelsendListDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(ctChannelsendListDomain.getTenantCode())){
			msg +="TenantCode为空;";
		}
		return msg;
	}
	
	/**
	 * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when absent,
	 * gmtModified always, and a generated code only when none was supplied, so a caller-provided
	 * code is kept as is.
	 */
	private void setChannelsendListDefault(ActChannelsendList ctChannelsendList) {
		if (null == ctChannelsendList) {
			return;
		}
		if (null == ctChannelsendList.getDataState()) {
			ctChannelsendList.setDataState(0);
		}
		Date date = getSysDate();
		if(null==ctChannelsendList.getGmtCreate()){
			ctChannelsendList.setGmtCreate(date);
		}
		ctChannelsendList.setGmtModified(date);

		// The code comes from the inherited getNo keyed by entity name and tenant code, so each
		// tenant draws codes from its own sequence; save returns this code to the caller.
		if(StringUtils.isBlank(ctChannelsendList.getChannelsendlistCode())){
			ctChannelsendList.setChannelsendlistCode(getNo(null, "ActChannelsendList", "ctChannelsendList", ctChannelsendList.getTenantCode()));
		}
	}
	
	/**
	 * Returns 0 both when the table yields 0 and when the mapper throws, so callers cannot tell an
	 * empty result from a failure.
	 */
	private int getChannelsendListMaxCode() {
		int code = 0;
		try{
			code = actChannelsendListMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelsendListMaxCode", e);
		}
		return code;
	}

	/**
	 * Updates refresh only gmtModified; gmtCreate and dataState keep whatever the loaded row and
	 * the copied domain values hold.
	 */
	private void setChannelsendListUpdataDefault(ActChannelsendList ctChannelsendList) {
		if (null == ctChannelsendList) {
			return;
		}
		ctChannelsendList.setGmtModified(getSysDate());
	}

	/**
	 * Wraps any insert failure in ApiException so the caller's transaction sees a runtime
	 * exception; a null entity is silently skipped.
	 */
	private void saveChannelsendListModel(ActChannelsendList ctChannelsendList) throws ApiException {
		if (null == ctChannelsendList) {
			return;
		}
		try{
			actChannelsendListMapper.insert(ctChannelsendList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendListModel.ex",e);
		}
	}

	/**
	 * Sends the whole list in one insertBatch call; a null or empty list returns without touching
	 * the database.
	 */
	private void saveChannelsendListBatchModel(List<ActChannelsendList> ctChannelsendListList) throws ApiException {
		if (null == ctChannelsendListList || ctChannelsendListList.isEmpty()) {
			return ;
		}
		try{
			actChannelsendListMapper.insertBatch(ctChannelsendListList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendListBatchModel.ex",e);
		}
	}

	/**
	 * Lookup failures are logged and turned into null, so callers see "not found" for both a
	 * missing row and a database error.
	 */
	private ActChannelsendList getChannelsendListModelById(Integer channelsendlistId) {
		if(null == channelsendlistId){
			return null;
		}
		ActChannelsendList ctChannelsendList = null;
		try{
			ctChannelsendList =  actChannelsendListMapper.selectByPrimaryKey(channelsendlistId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelsendListModelById", e);
		}
		return ctChannelsendList;
	}

	/**
	 * The map carries tenantCode and channelsendlistCode; a null or empty map returns null without
	 * a query.
	 */
	private ActChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		ActChannelsendList ctChannelsendList = null;
		try{
			ctChannelsendList =  actChannelsendListMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelsendListModelByCode", e);
		}
		return ctChannelsendList;
	}

	/**
	 * Unlike the read helpers, deletion failures throw, so a delete-by-code either removes its row
	 * or aborts the caller.
	 */
	private void delChannelsendListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int flag =0;
		try{
			flag = actChannelsendListMapper.delByCode(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendListModelByCode.ex",e);
		}
		// Exactly one row must go: zero (already gone) or more than one (duplicate codes) both
		// raise the ".num" error.
		if(1!=flag){
			throw new ApiException(SYS_CODE+".delChannelsendListModelByCode.num");
		}
	}

	/**
	 * Same exactly-one-row rule as the code-based delete, keyed by primary id.
	 */
	private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
		if(null == channelsendlistId){
			return ;
		}
        int flag = 0;
        try{
            flag = actChannelsendListMapper.deleteByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendListModel.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".deleteChannelsendListModel.num");
        }
	}

	/**
	 * Writes the full entity by primary key; any count other than one raises ApiException, so a
	 * row removed between load and update is reported.
	 */
	private void updateChannelsendListModel(ActChannelsendList ctChannelsendList) throws ApiException {
		if (null == ctChannelsendList) {
			return;
		}
        int flag =0;
        try{
            flag = actChannelsendListMapper.updateByPrimaryKey(ctChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendListModel.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".updateChannelsendListModel.num");
        }
	}

	/**
	 * Builds a parameter map holding id, new state and expected old state for the mapper; a null
	 * id or null new state makes this a silent no-op.
	 */
	private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == channelsendlistId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendlistId", channelsendlistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra keys are added after the fixed ones, so they win on collision; for example an
		// expmap holding dataState 3 replaces the dataState argument in the map sent to the
		// mapper.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int flag = 0;
		try{
			flag = actChannelsendListMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendListModel.ex",e);
		}
		// Unlike the delete and full-update helpers, any positive count passes here; only zero
		// rows is an error.
		if (flag <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendListModel.null");
		}
	}

	/**
	 * Code-based twin of the id-based state update; tenantCode is put into the map even when
	 * blank, since only the code and new state are checked here.
	 */
	private void updateStateChannelsendListModelByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int flag = 0;
		try{
			flag = actChannelsendListMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendListModelByCode.ex",e);
		}
		if (flag <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendListModelByCode.null");
		}
	}

	/**
	 * Copies domain properties onto the given entity, or a fresh one when null; passing a loaded
	 * row lets updateChannelsendList overlay changes onto it. Returns null when the copy throws.
	 */
	private ActChannelsendList makeChannelsendList(ActChannelsendListDomain ctChannelsendListDomain, ActChannelsendList ctChannelsendList) {
		if (null == ctChannelsendListDomain) {
			return null;
		}
		if(null == ctChannelsendList){
			ctChannelsendList = new ActChannelsendList();
		}
		try {
			BeanUtils.copyAllPropertys(ctChannelsendList, ctChannelsendListDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelsendList", e);
			return null;
		}
		return ctChannelsendList;
	}

	/**
	 * Converts an entity to its response-domain form by property copy; a copy failure is logged
	 * and yields null.
	 */
	private ActChannelsendListReDomain makeActChannelsendListReDomain(ActChannelsendList ctChannelsendList) {
		if (null == ctChannelsendList) {
			return null;
		}
		ActChannelsendListReDomain ctChannelsendListReDomain = new ActChannelsendListReDomain();
		try {
			BeanUtils.copyAllPropertys(ctChannelsendListReDomain, ctChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeActChannelsendListReDomain", e);
			return null;
		}
		return ctChannelsendListReDomain;
	}

	/**
	 * Returns null, not an empty list, when the query fails; the page result then carries a null
	 * list.
	 */
	private List<ActChannelsendList> queryChannelsendListModelPage(Map<String, Object> parammap) {
		try{
			return actChannelsendListMapper.query(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryChannelsendListModel", e);
			return null;
		}
	}

	/**
	 * Count failures log and return 0, so a failed count looks like an empty table to paging
	 * callers.
	 */
	private int countChannelsendList(Map<String, Object> map) {
		int count = 0;
		try{
			count = actChannelsendListMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countChannelsendList", e);
		}
		return count;
	}

	/**
	 * Shared create step for single and batch saves: validation throws before any entity is built,
	 * then copy, then defaults, so the returned entity already holds its final code.
	 */
	private ActChannelsendList createActChannelsendList(ActChannelsendListDomain ctChannelsendListDomain) {
			String msg = checkChannelsendList(ctChannelsendListDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE+".saveChannelsendList.checkChannelsendList",msg);
			}
			ActChannelsendList ctChannelsendList = makeChannelsendList(ctChannelsendListDomain, null);
			setChannelsendListDefault(ctChannelsendList);
			return ctChannelsendList;
	}
	
	/**
	 * Returns the stored record's code, which is either the caller's or the one generated during
	 * defaulting.
	 */
	@Override
	public String saveChannelsendList(ActChannelsendListDomain ctChannelsendListDomain) throws ApiException {
		ActChannelsendList ctChannelsendList = createActChannelsendList(ctChannelsendListDomain);
		saveChannelsendListModel(ctChannelsendList);
		return ctChannelsendList.getChannelsendlistCode();
	}

	/**
	 * All elements are validated and built before one batch insert, so one invalid element throws
	 * and nothing from the list is inserted.
	 */
	@Override
	public String saveChannelsendListBatch(List<ActChannelsendListDomain> ctChannelsendListDomainList) throws ApiException {
		if(null == ctChannelsendListDomainList || ctChannelsendListDomainList.isEmpty()){
			return null;
		}
		List<ActChannelsendList> ctChannelsendListList = new ArrayList<ActChannelsendList>();
		String code = "";
		// code is overwritten on each pass, so the method returns only the last element's code;
		// for three domains it returns the third one's code.
		for (ActChannelsendListDomain ctChannelsendListDomain : ctChannelsendListDomainList) {
			ActChannelsendList ctChannelsendList = createActChannelsendList(ctChannelsendListDomain);
			code = ctChannelsendList.getChannelsendlistCode();
			ctChannelsendListList.add(ctChannelsendList);
		}
		saveChannelsendListBatchModel(ctChannelsendListList);
		return code;
	}
	
	/**
	 * Same flow as saveChannelsendListBatch, but returns every built entity so callers get all
	 * generated codes and defaults rather than only the last code.
	 */
	@Override
	public List<ActChannelsendList> saveChannelsendlistsBatch(List<ActChannelsendListDomain> ctChannelsendListDomainList)
			throws ApiException {
		if(null == ctChannelsendListDomainList || ctChannelsendListDomainList.isEmpty()){
			return null;
		}
		List<ActChannelsendList> resChannelsendlistList = new ArrayList<ActChannelsendList>();
		for (ActChannelsendListDomain resChannelsendlistDomain : ctChannelsendListDomainList) {
			ActChannelsendList ctChannelsendList = createActChannelsendList(resChannelsendlistDomain);
			resChannelsendlistList.add(ctChannelsendList);
		}
		saveChannelsendListBatchModel(resChannelsendlistList);
		return resChannelsendlistList;
	}

	/**
	 * A null id returns quietly; a null dataState is also ignored, one level down.
	 */
	@Override
	public void updateChannelsendListState(Integer channelsendlistId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendlistId) {
			return;
		}
		updateStateChannelsendListModel(channelsendlistId, dataState, oldDataState, map);
	}
	
	/**
	 * Both tenant and code must be non-blank; otherwise nothing is updated and no error is raised.
	 */
	@Override
	public void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}

	/**
	 * Validation, then load, then overlay, then write: the row must already exist, and the domain
	 * object must carry its id.
	 */
	@Override
	public void updateChannelsendList(ActChannelsendListDomain ctChannelsendListDomain) throws ApiException {
		String msg = checkChannelsendList(ctChannelsendListDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateChannelsendList.checkChannelsendList",msg);
		}
		// A read failure also comes back as null here, so a database error is reported as the "no
		// data" ApiException.
		ActChannelsendList oldActChannelsendList = getChannelsendListModelById(ctChannelsendListDomain.getChannelsendlistId());
		if(null == oldActChannelsendList){
			throw new ApiException(SYS_CODE+".updateChannelsendList.null","数据为空");
		}
		// Copying onto the loaded row keeps columns the domain object does not set, as far as the
		// property copy leaves them untouched.
		ActChannelsendList ctChannelsendList = makeChannelsendList(ctChannelsendListDomain, oldActChannelsendList);
		setChannelsendListUpdataDefault(ctChannelsendList);
		updateChannelsendListModel(ctChannelsendList);
	}

	/**
	 * Thin public wrapper; null id gives null without a query.
	 */
	@Override
	public ActChannelsendList getChannelsendList(Integer channelsendlistId) {
		if(null == channelsendlistId){
			return null;
		}
		return getChannelsendListModelById(channelsendlistId);
	}

	/**
	 * Null id is a no-op; otherwise exactly one row must be deleted or ApiException is thrown.
	 */
	@Override
	public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
		if(null == channelsendlistId){
			return ;
		}
		deleteChannelsendListModel(channelsendlistId);
	}

	/**
	 * The same map drives both the page query and the count, so filters agree; the list may be
	 * null on query failure while the count falls back to 0.
	 */
	@Override
	public QueryResult<ActChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
		List<ActChannelsendList> ctChannelsendListList = queryChannelsendListModelPage(map);
		QueryResult<ActChannelsendList> queryResult = new QueryResult<ActChannelsendList>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ctChannelsendListList);
		return queryResult;
	}

	/**
	 * Both keys must be non-blank, so a lookup never runs across tenants with a missing tenant
	 * code.
	 */
	@Override
	public ActChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelsendListModelByCode(map);
	}

	/**
	 * Blank keys return quietly; otherwise the delete must hit exactly one row, which
	 * saveApiSendChannelsendlist relies on after writing the backup.
	 */
	@Override
	public void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendListModelByCode(map);
	}

	/**
	 * Backup-table counterpart of saveChannelsendList, used by saveApiSendChannelsendlist to
	 * archive a sent record before the original is deleted.
	 */
	@Override
	public String saveChannelsendListBak(ActChannelsendListBakDomain ctChannelsendListBakDomain) throws ApiException {
		ActChannelsendListBak ctChannelsendListBak = createActChannelsendListBak(ctChannelsendListBakDomain);
		saveChannelsendListBakModel(ctChannelsendListBak);
		return ctChannelsendListBak.getChannelsendlistCode();
	}

	/**
	 * Validation throws before building; the entity returned already has defaults and a code, so
	 * saveChannelsendListBak can read the code right after inserting.
	 */
	private ActChannelsendListBak createActChannelsendListBak(ActChannelsendListBakDomain ctChannelsendListBakDomain) {
		String msg = checkChannelsendListBak(ctChannelsendListBakDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveChannelsendListBak.checkChannelsendListBak",msg);
		}
		ActChannelsendListBak ctChannelsendListBak = makeChannelsendListBak(ctChannelsendListBakDomain, null);
		setChannelsendListBakDefault(ctChannelsendListBak);
		return ctChannelsendListBak;
	}

	/**
	 * Keeps a code copied from the live record, so a backup normally shares its source's code; a
	 * fresh one is generated only when it is blank.
	 */
	private void setChannelsendListBakDefault(ActChannelsendListBak ctChannelsendListBak) {
		if (null == ctChannelsendListBak) {
			return;
		}
		if (null == ctChannelsendListBak.getDataState()) {
			ctChannelsendListBak.setDataState(0);
		}
		Date date = getSysDate();
		if(null==ctChannelsendListBak.getGmtCreate()){
			ctChannelsendListBak.setGmtCreate(date);
		}
		ctChannelsendListBak.setGmtModified(date);

		if(StringUtils.isBlank(ctChannelsendListBak.getChannelsendlistCode())){
			ctChannelsendListBak.setChannelsendlistCode(getNo(null, "ActChannelsendListBak", "ctChannelsendListBak", ctChannelsendListBak.getTenantCode()));
		}
	}

	/**
	 * Same copy-onto-target pattern as makeChannelsendList, for backup entities; returns null when
	 * the property copy throws.
	 */
	private ActChannelsendListBak makeChannelsendListBak(ActChannelsendListBakDomain ctChannelsendListBakDomain, ActChannelsendListBak ctChannelsendListBak) {
		if (null == ctChannelsendListBakDomain) {
			return null;
		}
		if(null == ctChannelsendListBak){
			ctChannelsendListBak = new ActChannelsendListBak();
		}
		try {
			BeanUtils.copyAllPropertys(ctChannelsendListBak, ctChannelsendListBakDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelsendListBak", e);
			return null;
		}
		return ctChannelsendListBak;
	
	
	}

	/**
	 * Same rule as checkChannelsendList: only a null object or blank tenant code fails.
	 */
	private String checkChannelsendListBak(ActChannelsendListBakDomain ctChannelsendListBakDomain) {
		if (null == ctChannelsendListBakDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(ctChannelsendListBakDomain.getTenantCode())){
			msg +="TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Insert failures become ApiException and propagate out of saveChannelsendListBak, which stops
	 * the send flow before the original row is deleted.
	 */
	private void saveChannelsendListBakModel(ActChannelsendListBak ctChannelsendListBak) throws ApiException {
		if (null == ctChannelsendListBak) {
			return;
		}
		try{
			actChannelsendListBakMapper.insert(ctChannelsendListBak);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendListBakModel.ex",e);
		}
	}

	/**
	 * All-or-nothing validation before one insertBatch; returns the last element's code, or null
	 * for a null or empty list.
	 */
	@Override
	public String saveChannelsendListBakBatch(List<ActChannelsendListBakDomain> ctChannelsendListBakDomainList) throws ApiException {
		if(null == ctChannelsendListBakDomainList || ctChannelsendListBakDomainList.isEmpty()){
			return null;
		}
		List<ActChannelsendListBak> ctChannelsendListBakList = new ArrayList<ActChannelsendListBak>();
		String code = "";
		for (ActChannelsendListBakDomain ctChannelsendListBakDomain : ctChannelsendListBakDomainList) {
			ActChannelsendListBak ctChannelsendListBak = createActChannelsendListBak(ctChannelsendListBakDomain);
			code = ctChannelsendListBak.getChannelsendlistCode();
			ctChannelsendListBakList.add(ctChannelsendListBak);
		}
		saveChannelsendListBakBatchModel(ctChannelsendListBakList);
		return code;
	}
	
	/**
	 * One mapper call for the whole list; a null or empty list skips the database.
	 */
	private void saveChannelsendListBakBatchModel(List<ActChannelsendListBak> ctChannelsendListBakList) throws ApiException {
		if (null == ctChannelsendListBakList || ctChannelsendListBakList.isEmpty()) {
			return ;
		}
		try{
			actChannelsendListBakMapper.insertBatch(ctChannelsendListBakList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendListBakBatchModel.ex",e);
		}
	}

	/**
	 * Null id is a quiet no-op; otherwise delegates to the state update, which needs at least one
	 * affected row.
	 */
	@Override
	public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		updateStateChannelsendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
	}

	/**
	 * Map keys mirror the live-table version except the id key, which is channelsendlistbakId;
	 * expmap entries override the fixed keys.
	 */
	private void updateStateChannelsendListBakModel(Integer channelsendlistbakId,
			Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == channelsendlistbakId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendlistbakId", channelsendlistbakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int flag = 0;
		try{
			flag = actChannelsendListBakMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModel.ex",e);
		}
		if (flag <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModel.null");
		}
	}

	/**
	 * Blank tenant or code returns without effect or error.
	 */
	@Override
	public void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}

	/**
	 * Code-based state change on the backup table; zero affected rows raises the ".null" error.
	 */
	private void updateStateChannelsendListBakModelByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int flag = 0;
		try{
			flag = actChannelsendListBakMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModelByCode.ex",e);
		}
		if (flag <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendListBakModelByCode.null");
		}
	}

	/**
	 * Mirrors updateChannelsendList for backups: validate, load by backup id, overlay, stamp
	 * gmtModified, then require exactly one updated row.
	 */
	@Override
	public void updateChannelsendListBak(ActChannelsendListBakDomain ctChannelsendListBakDomain) throws ApiException {
		String msg = checkChannelsendListBak(ctChannelsendListBakDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateChannelsendListBak.checkChannelsendListBak",msg);
		}
		ActChannelsendListBak oldActChannelsendListBak = getChannelsendListBakModelById(ctChannelsendListBakDomain.getChannelsendlistbakId());
		if(null == oldActChannelsendListBak){
			throw new ApiException(SYS_CODE+".updateChannelsendListBak.null","数据为空");
		}
		ActChannelsendListBak ctChannelsendListBak = makeChannelsendListBak(ctChannelsendListBakDomain, oldActChannelsendListBak);
		setChannelsendListBakUpdataDefault(ctChannelsendListBak);
		updateChannelsendListBakModel(ctChannelsendListBak);
	}

	/**
	 * Only gmtModified is refreshed on update; a failed database time read leaves it null.
	 */
	private void setChannelsendListBakUpdataDefault(ActChannelsendListBak ctChannelsendListBak) {
		if (null == ctChannelsendListBak) {
			return;
		}
		ctChannelsendListBak.setGmtModified(getSysDate());
	}

	/**
	 * Logs and returns null on mapper failure, so a database error and a missing row look the same
	 * to callers.
	 */
	private ActChannelsendListBak getChannelsendListBakModelById(Integer channelsendlistbakId) {
		if(null == channelsendlistbakId){
			return null;
		}
		ActChannelsendListBak ctChannelsendListBak = null;
		try{
			ctChannelsendListBak =  actChannelsendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelsendListBakModelById", e);
		}
		return ctChannelsendListBak;
	}

	/**
	 * Any count other than one raises the ".num" error, including when the row vanished after it
	 * was loaded.
	 */
	private void updateChannelsendListBakModel(ActChannelsendListBak ctChannelsendListBak) throws ApiException {
		if (null == ctChannelsendListBak) {
			return;
		}
        int flag =0;
        try{
            flag = actChannelsendListBakMapper.updateByPrimaryKey(ctChannelsendListBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendListBakModel.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".updateChannelsendListBakModel.num");
        }
	}

	/**
	 * Null id gives null without querying.
	 */
	@Override
	public ActChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId) {
		if(null == channelsendlistbakId){
			return null;
		}
		return getChannelsendListBakModelById(channelsendlistbakId);
	}

	/**
	 * Null id is a no-op; the inner delete needs exactly one removed row.
	 */
	@Override
	public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException {
		if(null == channelsendlistbakId){
			return ;
		}
		deleteChannelsendListBakModel(channelsendlistbakId);
	}

	/**
	 * Duplicate null guard repeats the public method's check, so the helper is also usable on its
	 * own.
	 */
	private void deleteChannelsendListBakModel(Integer channelsendlistbakId) throws ApiException {
		if(null == channelsendlistbakId){
			return ;
		}
        int flag = 0;
        try{
            flag = actChannelsendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendListBakModel.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".deleteChannelsendListBakModel.num");
        }
	}

	/**
	 * Builds the page result from a list query and a separate count over the same map; either may
	 * fall back to null or 0 on error.
	 */
	@Override
	public QueryResult<ActChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
		List<ActChannelsendListBak> ctChannelsendListBakList = queryChannelsendListBakModelPage(map);
		QueryResult<ActChannelsendListBak> queryResult = new QueryResult<ActChannelsendListBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendListBak(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ctChannelsendListBakList);
		return queryResult;
	}

	/**
	 * Returns 0 when the count query throws.
	 */
	private int countChannelsendListBak(Map<String, Object> map) {
		int i = 0;
		try{
			i = actChannelsendListBakMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countChannelsendListBak", e);
		}
		return i;
	}

	/**
	 * Returns null rather than an empty list on failure.
	 */
	private List<ActChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> parammap) {
		try{
			return actChannelsendListBakMapper.query(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryChannelsendListBakModel", e);
			return null;
		}
	}

	/**
	 * Needs both tenant and code; either blank returns null.
	 */
	@Override
	public ActChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelsendListBakModelByCode(map);
	}

	/**
	 * Null or empty map short-circuits to null; mapper failures are logged and also give null.
	 */
	private ActChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {

		if(null == map || map.isEmpty()){
			return null;
		}
		ActChannelsendListBak ctChannelsendListBak = null;
		try{
			ctChannelsendListBak =  actChannelsendListBakMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getChannelsendListBakModelByCode", e);
		}
		return ctChannelsendListBak;
	}

	/**
	 * Blank keys return silently; otherwise exactly one backup row must be deleted.
	 */
	@Override
	public void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendListBakModelByCode(map);
	}

	/**
	 * Throws on mapper failure and on any affected count other than one.
	 */
	private void delChannelsendListBakModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int flag =0;
		try{
			flag = actChannelsendListBakMapper.delByCode(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendListBakModelByCode.ex",e);
		}
		if(1!=flag){
			throw new ApiException(SYS_CODE+".delChannelsendListBakModelByCode.num");
		}
	}

    /**
     * Returns an empty string on success and a message otherwise, so callers test for blankness
     * rather than catching exceptions for call-level failures. The steps run in a fixed order:
     * build parameters, call the API, write the backup, delete the original, so a record is never
     * removed before its backup exists.
     */
    @Override
    public String saveApiSendChannelsendlist(ActChannelsendList actChannelsendList) throws ApiException {
    	if(null==actChannelsendList||StringUtils.isBlank(actChannelsendList.getChannelsendlistCode())||StringUtils.isBlank(actChannelsendList.getTenantCode())){
    		return "param is null";
    	}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();

		// A non-blank result means the record's text could not be turned into parameters; the call
		// is skipped and that message is returned.
		String parammsg = buildParam(actChannelsendList, paramMap, callparamMap);
		if (StringUtils.isNotBlank(parammsg)) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.buildParam", paramMap.toString());
			return parammsg;
		}
		try {
			// The API code stored on the record picks the route; the reply is cast to String, so a
			// route returning another type lands in the catch block below.
			String msg = (String) getInternalRouter().inInvoke(actChannelsendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist:执行后返回数据-", msg);
			// A blank reply falls through to the backup step, so an empty response counts as
			// success.
			if (StringUtils.isNotBlank(msg)) {
				msg = msg.trim();
				// A reply starting with "{" after trimming is parsed as a string map and must
				// carry state "success"; anything else is treated as plain text.
				if (msg.indexOf("{") == 0) {
					Map<String, String> m = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
					if (MapUtil.isEmpty(m) || StringUtils.isBlank((String) m.get("state"))||!"success".equals(m.get("state"))) {
						this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
						// Failure replies are cut to 200 characters, so a 350-character error body
						// returns only its first 200.
						if (msg.length()>200){
							msg=msg.substring(0,200);
						}
						return msg;
					}
				}else if(!"success".equals(msg.toLowerCase())) {
					this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
					if (msg.length()>200){
						msg=msg.substring(0,200);
					}
					return msg;
                }
            }
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
			return "调用异常:" + e.getMessage();
		}
		// A copy failure is only logged, so the backup may be saved with partly filled properties,
		// and its validation can then throw on a blank tenant code.
		ActChannelsendListBakReDomain pmChannelsendlistbakDomain=new ActChannelsendListBakReDomain();
		try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, actChannelsendList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
		}
		// Backup creation validates and inserts; a thrown ApiException leaves the original row in
		// place, and a blank returned code yields the "bak" failure message.
		String usersendBakCode=saveChannelsendListBak(pmChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// Deletes the sent record from the live table; this throws unless exactly one row matches
		// the tenant and code.
		deleteChannelsendListByCode(actChannelsendList.getTenantCode(),actChannelsendList.getChannelsendlistCode());
        // Empty string signals success to the caller.
        return "";
    }
    
    /**
     * Entry point for the background send process; all work happens in loadDb.
     */
    @Override
    public void loadSendChannelsendlistProcess() {
    	loadDb();
		
	}

    /**
     * Pages through the live table oldest-first, hands each non-empty page to the engine as a new
     * put thread, and resets the engine's start row once the scan ends.
     */
    private void loadDb() {
    	try {
    		Map<String, Object> map = new HashMap<String, Object>();
    		// Ordering by GMT_CREATE ascending means older records reach the engine first; the
    		// same map is reused for query and count on every page.
    		map.put("order", true);
    		map.put("orderStr", "GMT_CREATE asc");
    		int startRow = 0;
    		boolean flag = true;
    		QueryResult<ActChannelsendList> result = null;
    		do {
    			// The start row and page size are read from the shared engine on each pass, so the
    			// engine's state decides which slice is loaded next.
    			startRow = getEsSendEngineService().getStartRow();
    			map.put("startRow", startRow);
    			map.put("rows", getEsSendEngineService().getPage());

				result = queryChannelsendListPage(map);
    			// A null result, missing page info, or an empty page ends the scan.
    			if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
    				startRow = result.getPageTools().getRecordCountNo();
    				getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
    				// A short page marks the end: with a page size of 100, a page of 100 loops
    				// again and a page of 37 stops the loop.
    				if (result.getRows().size() != getEsSendEngineService().getPage())
    					flag = false;
    			} else {
    				flag = false;
    			}
    			// The five-second pause runs after every page, including the last one, before the
    			// loop condition is checked.
    			Thread.sleep(5000L);
    		} while (flag == true);
    		// Runs only after a normal finish; if an exception escapes, the start row is not
    		// reset.
    		getEsSendEngineService().initStartRow();
    		return;
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
    	}
    }
  

	/**
	 * Turns the record's channelsendTxt JSON into the single "map" entry the routed API receives,
	 * with tenantCode added; returns "" on success and a message when the text is not a JSON
	 * object.
	 */
	private String buildParam(ActChannelsendList pmChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
		this.logger.error(SYS_CODE + ".buildParam", pmChannelsendlist.getChannelsendApiApicode());
		if (null == pmChannelsendlist || null == paramMap || null == callparamMap) {
			return null;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", pmChannelsendlist.getTenantCode());
		// Parses the stored text as a JSON object; a null result, for unparsable or non-object
		// text, triggers the error message.
		Map<String, Object> jsonMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(),Map.class);
		if (null == jsonMap) {
			return "channelsendTxt is not a json object";
		}
		// tenantCode is put first and the parsed JSON afterward, so a tenantCode inside the JSON
		// wins: record tenant t1 with text {"tenantCode":"t2"} sends t2.
		map.putAll(jsonMap);
		// The merged map is serialized back to a JSON string, so the API receives text under the
		// key "map" rather than a nested object.
		paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		return "";
	}

	/**
	 * Static monitor shared by all instances; it guards creation of the singleton engine below.
	 */
	private static Object lock = new Object();

	/**
	 * Builds the engine on first call from the Spring beans actChannelsendListService and
	 * internalRouter, then returns the same instance; every call takes the lock, so concurrent
	 * first calls cannot create two engines.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == ActChannelsendListServiceImpl.esSendEngineService) {
				ActChannelsendListServiceImpl.esSendEngineService = new EsSendEngineService(
						(ActChannelsendListService) SpringApplicationContextUtil.getBean("actChannelsendListService"),
						(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				// Registers 80 poll threads with the engine, once, when it is first created.
				for (int i = 0; i < 80; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(ActChannelsendListServiceImpl.esSendEngineService));
				}
			}
			return ActChannelsendListServiceImpl.esSendEngineService;
		}
	}

	/**
	 * Holds the singleton engine shared across instances; it stays null until
	 * getEsSendEngineService first runs.
	 */
	private static EsSendEngineService esSendEngineService = null;
}
