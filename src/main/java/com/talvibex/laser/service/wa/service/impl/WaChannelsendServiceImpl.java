/*
 * Stores channel-send messages and their history records, and decides which configured APIs each
 * message is sent to. The CRUD methods validate a domain object, copy it onto a model with
 * BeanUtils, stamp defaults from the database clock, and call the matching mapper, turning mapper
 * exceptions or unexpected row counts into ApiException. saveSendWaChannelsend takes one message,
 * saves a fixed entry for "DisComment" messages, filters the tenant's APIs for the message type by
 * the conditions in their apiconf rows, writes one history record, and saves one list entry per
 * selected API through WaChannelsendlistService. autoSend pages through stored messages oldest
 * first and hands each page to a single static SendService, built lazily with 50 poll threads and
 * shared by all instances.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaChannelsendBakMapper;
import com.talvibex.laser.service.wa.dao.WaChannelsendMapper;
import com.talvibex.laser.service.wa.domain.WaChannelsendBakDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendBakReDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendReDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistDomain;
import com.talvibex.laser.service.wa.engine.SendPollThread;
import com.talvibex.laser.service.wa.engine.SendPutThread;
import com.talvibex.laser.service.wa.engine.SendService;
import com.talvibex.laser.service.wa.model.WaChannelsend;
import com.talvibex.laser.service.wa.model.WaChannelsendApi;
import com.talvibex.laser.service.wa.model.WaChannelsendApiconf;
import com.talvibex.laser.service.wa.model.WaChannelsendBak;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;
import com.talvibex.laser.service.wa.service.WaChannelsendApiService;
import com.talvibex.laser.service.wa.service.WaChannelsendApiconfService;
import com.talvibex.laser.service.wa.service.WaChannelsendService;
import com.talvibex.laser.service.wa.service.WaChannelsendlistService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaChannelsendServiceImpl extends BaseServiceImpl implements WaChannelsendService {
	
    /**
     * Prefix for every log entry and ApiException code raised in this class, followed by the
     * method name, so an error code points back to the method that raised it.
     */
    private static final String SYS_CODE = "wa.WaChannelsendServiceImpl";
    
	/**
	 * Mapper for the main message table; it also supplies the database clock read by getSysDate.
	 */
	private WaChannelsendMapper waChannelsendMapper;
	/**
	 * Mapper for the history table written by saveChannelsendBak and the other Bak methods.
	 */
	private WaChannelsendBakMapper waChannelsendBakMapper;

	/**
	 * Saves the per-API list entries built by loopCallApi and loopCallComApi.
	 */
	private WaChannelsendlistService waChannelsendlistService;
	/**
	 * Supplies the condition rows that structureApi checks for each candidate API.
	 */
	private WaChannelsendApiconfService waChannelsendApiconfService;
	/**
	 * Supplies the APIs registered for a message type and tenant in saveSendWaChannelsend.
	 */
	private WaChannelsendApiService waChannelsendApiService;

	/**
	 * Dependencies arrive only through these setters, so each field stays null until its setter
	 * has been called.
	 */
	public void setWaChannelsendMapper(WaChannelsendMapper waChannelsendMapper) {
		this.waChannelsendMapper = waChannelsendMapper;
	}	
	
	public void setWaChannelsendBakMapper(WaChannelsendBakMapper waChannelsendBakMapper) {
		this.waChannelsendBakMapper = waChannelsendBakMapper;
	}

	public void setWaChannelsendApiService(WaChannelsendApiService waChannelsendApiService) {
		this.waChannelsendApiService = waChannelsendApiService;
	}

	public void setWaChannelsendApiconfService(WaChannelsendApiconfService waChannelsendApiconfService) {
		this.waChannelsendApiconfService = waChannelsendApiconfService;
	}
	
	public void setWaChannelsendlistService(WaChannelsendlistService waChannelsendlistService) {
		this.waChannelsendlistService = waChannelsendlistService;
	}


    /**
     * Reads the current time from the database rather than the JVM. On any error it logs and
     * returns null, and the default setters then store null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return waChannelsendMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain is valid and otherwise the collected messages;
     * callers treat any non-blank result as a failure. A null domain gets a fixed message, and a
     * blank tenantCode appends one.
     */
    private String checkChannelsend(WaChannelsendDomain waChannelsendDomain) {
		if(null==waChannelsendDomain){
			return "参数为空";
		}

		String str="";
		if(StringUtils.isBlank(waChannelsendDomain.getTenantCode())){
			str=str+"TenantCode为空;";
		}
		return str;
	}

	/**
	 * Fills defaults on a new model just before insert: dataState 0 when unset, gmtCreate only
	 * when absent, gmtModified always, and a code from createUUIDString when the code is blank.
	 * Both timestamps come from one getSysDate call, so a new record starts with equal created and
	 * modified times.
	 */
	private void setChannelsendDefault(WaChannelsend waChannelsend) {
		if(null==waChannelsend){
			return;
		}
		
		if(null==waChannelsend.getDataState()) {
			waChannelsend.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null==waChannelsend.getGmtCreate()) {
			waChannelsend.setGmtCreate(sysDate);
		}
		waChannelsend.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(waChannelsend.getChannelsendCode())){
			waChannelsend.setChannelsendCode(createUUIDString());
		}
	}
	/**
	 * Returns the mapper's maximum code, or 0 after logging when the query fails.
	 */
	private int getChannelsendMaxCode(){
		int maxCode=0;
		try {
			maxCode=waChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * The update path touches only gmtModified; gmtCreate, dataState and the code keep whatever
	 * the merged model holds.
	 */
	private void setChannelsendUpdataDefault(WaChannelsend waChannelsend) {
		if(null==waChannelsend){
			return;
		}
		waChannelsend.setGmtModified(getSysDate());
	}

	/**
	 * A null model is ignored; any mapper failure is rethrown as ApiException with the cause
	 * attached.
	 */
	private void saveChannelsendModel(WaChannelsend waChannelsend)
			throws ApiException {
		if (null == waChannelsend) {
			return ;
		}
		try {
			waChannelsendMapper.insert(waChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendModel.ex", e);
		}
	}

	/**
	 * A null or empty list returns without touching the database; otherwise all rows go to one
	 * insertBatch call.
	 */
	private void saveChannelsendBatchModel(List<WaChannelsend> waChannelsendList)
			throws ApiException {
		if (null == waChannelsendList || waChannelsendList.isEmpty()) {
			return ;
		}
		try {
			waChannelsendMapper.insertBatch(waChannelsendList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both when the row is missing and when the mapper throws, so callers can't tell
	 * the two apart; the error is only logged.
	 */
	private WaChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		try {
			return waChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendModelById", e);
		}
		return null;
	}

	/**
	 * The map must carry tenantCode and the code; an empty map returns null without a query.
	 */
	private WaChannelsend getChannelsendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return waChannelsendMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be removed. Zero rows (no match) or more than one both raise the ".num"
	 * ApiException, and that check runs after the delete.
	 */
	private void delChannelsendModelByCode(Map<String, Object> map)
			throws ApiException {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num=0;
		try {
			num=waChannelsendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delChannelsendModelByCode.num");
		}
	}
	
	/**
	 * Same one-row rule as delChannelsendModelByCode, keyed by primary key.
	 */
	private void deleteChannelsendModel(Integer channelsendId)
			throws ApiException {
		if (null == channelsendId) {
			return ;
		}
		int num=0;
		try {
			num=waChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteChannelsendModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key and demands exactly one affected row, so a missing id
	 * ends in ApiException.
	 */
	private void updateChannelsendModel(WaChannelsend waChannelsend)
			throws ApiException {
		if (null == waChannelsend) {
			return ;
		}
		int num=0;
		try {
			num=waChannelsendMapper.updateByPrimaryKey(waChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateChannelsendModel.num");
		}
	}

	/**
	 * Packs id, new state and old state into one map for the mapper. paramMap is merged last, so a
	 * paramMap key with the same name replaces the fixed one. Unlike delete and update, any
	 * positive row count passes and only zero fails; a null dataState returns without an update.
	 */
	private void updateStateChannelsendModel(Integer channelsendId,
			Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendId || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num=0;
		try {
			num=waChannelsendMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendModel.null");
		}
	}

	/**
	 * Same as the id version, keyed by tenantCode and code. Only the code and dataState are
	 * checked here, so tenantCode may reach the mapper as null.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode,
			String channelsendCode, Integer dataState,
			Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num=0;
		try {
			num=waChannelsendMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.null");
		}
	}	

	/**
	 * Given an existing model, the domain's properties are copied onto it in place (update path);
	 * given null, a fresh model is filled (create path). Returns null after logging when the copy
	 * fails.
	 */
	private WaChannelsend makeChannelsend(WaChannelsendDomain waChannelsendDomain, WaChannelsend oldChannelsend) {
		if(null==waChannelsendDomain){
			return null;
		}
		WaChannelsend waChannelsend=oldChannelsend;
		if(null==oldChannelsend){
			waChannelsend=new WaChannelsend();
		}
		try {		
			BeanUtils.copyAllPropertys(waChannelsend, waChannelsendDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelsend",e);
			return null;
		}
		return waChannelsend;
	}

	/**
	 * Copies a model into a new response domain; returns null for null input or a failed copy.
	 */
	private WaChannelsendReDomain makeWaChannelsendReDomain(WaChannelsend waChannelsend) {
		if(null==waChannelsend){
			return null;
		}
		WaChannelsendReDomain reater = new WaChannelsendReDomain();
		try {
			BeanUtils.copyAllPropertys(reater, waChannelsend);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeWaChannelsendReDomain",e);
			return null;
		}
		return reater;
	}

	/**
	 * Returns null, not an empty list, when the query fails.
	 */
	private List<WaChannelsend> queryChannelsendModelPage(Map<String, Object> map) {
		try {
			return waChannelsendMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryChannelsendModel", e);
			return null;
		}
	}


	/**
	 * Returns 0 when the count query fails, so a failed count looks the same as no matching rows.
	 */
	private int countChannelsend(Map<String, Object> map) {
		int countChannelsend = 0;
		try {
			countChannelsend = waChannelsendMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countChannelsend", e);
		}
		return countChannelsend;
	}
	/**
	 * Shared by single and batch save. A validation failure throws before anything is built, and
	 * the ApiException carries the text from checkChannelsend.
	 */
	private WaChannelsend createWaChannelsend(WaChannelsendDomain waChannelsendDomain) {
		String checkStr=checkChannelsend(waChannelsendDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException( SYS_CODE + ".saveChannelsend.checkChannelsend", checkStr );
		}
		WaChannelsend waChannelsend=makeChannelsend(waChannelsendDomain, null);
		setChannelsendDefault(waChannelsend);
		return waChannelsend;
	}
	@Override
	public String saveChannelsend(WaChannelsendDomain waChannelsendDomain)throws ApiException {
		WaChannelsend waChannelsend=createWaChannelsend(waChannelsendDomain);
		saveChannelsendModel(waChannelsend);
		return waChannelsend.getChannelsendCode();
	}


	@Override
	public List<WaChannelsend> saveChannelsendBatch(List<WaChannelsendDomain> waChannelsendDomainList) throws ApiException {
		if(null==waChannelsendDomainList || waChannelsendDomainList.isEmpty()){
			return null;
		}
		List<WaChannelsend> waChannelsendList=new ArrayList<WaChannelsend>();
		String str = "";
		for(WaChannelsendDomain waChannelsendDomain:waChannelsendDomainList){
			WaChannelsend  waChannelsend=createWaChannelsend(waChannelsendDomain);
			str = waChannelsend.getChannelsendCode();
			waChannelsendList.add(waChannelsend);			
		}

		saveChannelsendBatchModel(waChannelsendList);
		return waChannelsendList;
	}	

	@Override
	public void updateChannelsendState(Integer channelsendId,
			Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendId ) {
			return ;
		}
		updateStateChannelsendModel(channelsendId, dataState, oldDataState,paramMap);
	}

	@Override
	public void updateChannelsendStateByCode(String tenantCode,
			String channelsendCode, Integer dataState,
			Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState,oldDataState,paramMap);
	}

	@Override
	public void updateChannelsend(WaChannelsendDomain waChannelsendDomain)throws ApiException {
		String checkStr=checkChannelsend(waChannelsendDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException( SYS_CODE + ".updateChannelsend.checkChannelsend", checkStr );
		}
		WaChannelsend oldWaChannelsend=getChannelsendModelById(waChannelsendDomain.getChannelsendId());
		if(null==oldWaChannelsend){
			throw new ApiException( SYS_CODE + ".updateChannelsend.null","数据为空");
		}
 
 		WaChannelsend waChannelsend=makeChannelsend(waChannelsendDomain, oldWaChannelsend);
		setChannelsendUpdataDefault(waChannelsend);
		updateChannelsendModel(waChannelsend);
	}

    @Override
	public WaChannelsend getChannelsend(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		return getChannelsendModelById(channelsendId);
	}

	@Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return ;
		}
		deleteChannelsendModel(channelsendId);
	}

	@Override
	public QueryResult<WaChannelsend> queryChannelsendPage(Map<String, Object> map){
		List<WaChannelsend> list=queryChannelsendModelPage(map);
		QueryResult<WaChannelsend> qr=new QueryResult<WaChannelsend>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countChannelsend(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	@Override
	public WaChannelsend getChannelsendByCode(String tenantCode,
			String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
 
 		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		return getChannelsendModelByCode(map);
	}

	@Override
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
 
 		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		delChannelsendModelByCode(map);
		return ;

	}  
	
	/**
	 * History counterpart of checkChannelsend: an empty string means valid.
	 */
	private String checkChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain) {
		if(null==waChannelsendBakDomain){
			return "参数为空";
		}

		String str="";
		if(StringUtils.isBlank(waChannelsendBakDomain.getTenantCode())){
			str=str+"TenantCode为空;";
		}
		return str;
	}

	/**
	 * Same defaulting as setChannelsendDefault, except that a blank history code comes from the
	 * inherited getNo, which is given the table name strings and the record's tenantCode.
	 */
	private void setChannelsendBakDefault(WaChannelsendBak waChannelsendBak) {
		if(null==waChannelsendBak){
			return;
		}
		
		if(null==waChannelsendBak.getDataState()) {
			waChannelsendBak.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null==waChannelsendBak.getGmtCreate()) {
			waChannelsendBak.setGmtCreate(sysDate);
		}
		waChannelsendBak.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(waChannelsendBak.getChannelsendBakCode())){
			waChannelsendBak.setChannelsendBakCode(getNo(null,"WaChannelsendBak","waChannelsendBak",waChannelsendBak.getTenantCode()));
		}
	}
	/**
	 * Returns the history mapper's maximum code, or 0 when the query fails.
	 */
	private int getChannelsendBakMaxCode(){
		int maxCode=0;
		try {
			maxCode=waChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendBakMaxCode", e);
		}
		return maxCode;
	}
	
	private void setChannelsendBakUpdataDefault(WaChannelsendBak waChannelsendBak) {
		if(null==waChannelsendBak){
			return;
		}
		waChannelsendBak.setGmtModified(getSysDate());
	}

	/**
	 * A null history model is ignored; mapper failures become ApiException.
	 */
	private void saveChannelsendBakModel(WaChannelsendBak waChannelsendBak)
			throws ApiException {
		if (null == waChannelsendBak) {
			return ;
		}
		try {
			waChannelsendBakMapper.insert(waChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex", e);
		}
	}

	/**
	 * Empty or null lists are skipped; otherwise one insertBatch call stores them all.
	 */
	private void saveChannelsendBakBatchModel(List<WaChannelsendBak> waChannelsendBakList)
			throws ApiException {
		if (null == waChannelsendBakList || waChannelsendBakList.isEmpty()) {
			return ;
		}
		try {
			waChannelsendBakMapper.insertBatch(waChannelsendBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendBakBatchModel.ex", e);
		}
	}

	/**
	 * Null for a missing row and null for a mapper error alike.
	 */
	private WaChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		try {
			return waChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
		}
		return null;
	}

	private WaChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return waChannelsendBakMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one history row must be removed, or ".num" is thrown after the delete has run.
	 */
	private void delChannelsendBakModelByCode(Map<String, Object> map)
			throws ApiException {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num=0;
		try {
			num=waChannelsendBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.num");
		}
	}
	
	/**
	 * Primary-key delete with the same one-row rule.
	 */
	private void deleteChannelsendBakModel(Integer channelsendBakId)
			throws ApiException {
		if (null == channelsendBakId) {
			return ;
		}
		int num=0;
		try {
			num=waChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
		}
	}

	/**
	 * Full-row update by primary key; any count other than 1 throws.
	 */
	private void updateChannelsendBakModel(WaChannelsendBak waChannelsendBak)
			throws ApiException {
		if (null == waChannelsendBak) {
			return ;
		}
		int num=0;
		try {
			num=waChannelsendBakMapper.updateByPrimaryKey(waChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
		}
	}

	/**
	 * paramMap entries override the fixed keys, and only zero affected rows fails.
	 */
	private void updateStateChannelsendBakModel(Integer channelsendBakId,
			Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendBakId || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendBakId", channelsendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num=0;
		try {
			num=waChannelsendBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.null");
		}
	}

	/**
	 * Checks only the code and dataState; tenantCode may be passed on as null.
	 */
	private void updateStateChannelsendBakModelByCode(String tenantCode,
			String channelsendBakCode, Integer dataState,
			Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num=0;
		try {
			num=waChannelsendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.null");
		}
	}	

	/**
	 * Copies onto the existing history model for updates and onto a new one for inserts; null when
	 * the copy fails.
	 */
	private WaChannelsendBak makeChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain, WaChannelsendBak oldChannelsendBak) {
		if(null==waChannelsendBakDomain){
			return null;
		}
		WaChannelsendBak waChannelsendBak=oldChannelsendBak;
		if(null==oldChannelsendBak){
			waChannelsendBak=new WaChannelsendBak();
		}
		try {		
			BeanUtils.copyAllPropertys(waChannelsendBak, waChannelsendBakDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelsendBak",e);
			return null;
		}
		return waChannelsendBak;
	}

	/**
	 * Copies a history model into its response domain; null on failure.
	 */
	private WaChannelsendBakReDomain makeWaChannelsendBakReDomain(WaChannelsendBak waChannelsendBak) {
		if(null==waChannelsendBak){
			return null;
		}
		WaChannelsendBakReDomain reater = new WaChannelsendBakReDomain();
		try {
			BeanUtils.copyAllPropertys(reater, waChannelsendBak);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeWaChannelsendBakReDomain",e);
			return null;
		}
		return reater;
	}

	/**
	 * A failed history query yields null instead of a list.
	 */
	private List<WaChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> map) {
		try {
			return waChannelsendBakMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryChannelsendBakModel", e);
			return null;
		}
	}


	/**
	 * A failed history count yields 0.
	 */
	private int countChannelsendBak(Map<String, Object> map) {
		int countChannelsendBak = 0;
		try {
			countChannelsendBak = waChannelsendBakMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countChannelsendBak", e);
		}
		return countChannelsendBak;
	}
	/**
	 * Validation failure throws before the model is built or defaulted.
	 */
	private WaChannelsendBak createWaChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain) {
		String checkStr=checkChannelsendBak(waChannelsendBakDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException( SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", checkStr );
		}
		WaChannelsendBak waChannelsendBak=makeChannelsendBak(waChannelsendBakDomain, null);
		setChannelsendBakDefault(waChannelsendBak);
		return waChannelsendBak;
	}
	@Override
	public String saveChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain)throws ApiException {
		// Returns the stored history record's code, given or generated by getNo.
		WaChannelsendBak waChannelsendBak=createWaChannelsendBak(waChannelsendBakDomain);
		saveChannelsendBakModel(waChannelsendBak);
		return waChannelsendBak.getChannelsendBakCode();
	}


	@Override
	public String saveChannelsendBakBatch(List<WaChannelsendBakDomain> waChannelsendBakDomainList) throws ApiException {
		if(null==waChannelsendBakDomainList || waChannelsendBakDomainList.isEmpty()){
			return null;
		}
		List<WaChannelsendBak> waChannelsendBakList=new ArrayList<WaChannelsendBak>();
		String str = "";
		for(WaChannelsendBakDomain waChannelsendBakDomain:waChannelsendBakDomainList){
			WaChannelsendBak  waChannelsendBak=createWaChannelsendBak(waChannelsendBakDomain);
			str = waChannelsendBak.getChannelsendBakCode();
			waChannelsendBakList.add(waChannelsendBak);			
		}

		saveChannelsendBakBatchModel(waChannelsendBakList);
		return str;
	}	

	@Override
	public void updateChannelsendBakState(Integer channelsendBakId,
			Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendBakId ) {
			return ;
		}
		updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState,paramMap);
	}

	@Override
	public void updateChannelsendBakStateByCode(String tenantCode,
			String channelsendBakCode, Integer dataState,
			Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState,oldDataState,paramMap);
	}

	@Override
	public void updateChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain)throws ApiException {
		String checkStr=checkChannelsendBak(waChannelsendBakDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException( SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", checkStr );
		}
		WaChannelsendBak oldWaChannelsendBak=getChannelsendBakModelById(waChannelsendBakDomain.getChannelsendBakId());
		if(null==oldWaChannelsendBak){
			throw new ApiException( SYS_CODE + ".updateChannelsendBak.null","数据为空");
		}
 
 		WaChannelsendBak waChannelsendBak=makeChannelsendBak(waChannelsendBakDomain, oldWaChannelsendBak);
		setChannelsendBakUpdataDefault(waChannelsendBak);
		updateChannelsendBakModel(waChannelsendBak);
	}

    @Override
	public WaChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		return getChannelsendBakModelById(channelsendBakId);
	}

	@Override
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return ;
		}
		deleteChannelsendBakModel(channelsendBakId);
	}

	@Override
	public QueryResult<WaChannelsendBak> queryChannelsendBakPage(Map<String, Object> map){
		List<WaChannelsendBak> list=queryChannelsendBakModelPage(map);
		QueryResult<WaChannelsendBak> qr=new QueryResult<WaChannelsendBak>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countChannelsendBak(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	@Override
	public WaChannelsendBak getChannelsendBakByCode(String tenantCode,
			String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
 
 		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		return getChannelsendBakModelByCode(map);
	}

	@Override
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
 
 		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		delChannelsendBakModelByCode(map);
		return ;

	}


	/**
	 * 消息检测流程
	 * @param waChannelsend
	 * @return
	 * @throws ApiException
	 */
	@Override
	public List<WaChannelsendlist> saveSendWaChannelsend(WaChannelsend waChannelsend) throws ApiException {
		// A null message is logged and returns null without saving anything.
		if (null == waChannelsend) {
			logger.error(SYS_CODE+".saveSendWaChannelsend.waChannelsend");
			return null;
		}

		//接口调用历史表
		WaChannelsendBakDomain waChannelsendBakDomain=new WaChannelsendBakDomain();
		// The history domain is a copy of the incoming message. A copy failure is swallowed,
		// leaving whatever fields were set, and saveChannelsendBak's tenantCode check can then
		// throw later.
		try {		
			BeanUtils.copyAllPropertys(waChannelsendBakDomain, waChannelsend);
		} catch (Exception e) {}

	     // Fixed entries come first: a "DisComment" message with text gets one saved list entry
	     // before any configured API is considered, and it stays saved even if a later step
	     // throws.
	     List<WaChannelsendlist> resChannelsendlistList = loopCallComApi(waChannelsend);
	     logger.error(SYS_CODE+"saveSendOrgChannelsend", "固定处理API结束");
	     // A null result is replaced by an empty list so the size call and addAll below work.
	     if (null == resChannelsendlistList) {
	    	 resChannelsendlistList = new ArrayList<WaChannelsendlist>();
		 }
	     //获取推送消息的接口已经先后循序
	     Map<String,Object> apiMap = new HashMap<String, Object>();
	     apiMap.put("channelsendType", waChannelsend.getChannelsendType());
	     apiMap.put("tenantCode", waChannelsend.getTenantCode());
	     // The order of the APIs returned here is kept through structureApi and loopCallApi, so
	     // list entries are built in that order.
	     QueryResult<WaChannelsendApi>  channelApi = waChannelsendApiService.queryChannelsendApiPage(apiMap);
	     logger.error(SYS_CODE+"saveSendWaChannelsend", "queryChannelsendApiPage查到的信息为 : " + channelApi);
	     // With no configured API the history record is still written, and only the fixed entries
	     // are returned.
	     if(null == channelApi || ListUtil.isEmpty(channelApi.getList())){
	    	 logger.error(SYS_CODE+".apiMap",apiMap.toString()+"="+resChannelsendlistList.size());
	    	 saveChannelsendBak(waChannelsendBakDomain);//插入到历史表
	    	 return resChannelsendlistList;
	     }

	      	// channelsendTxt is parsed as a JSON object into a map from field name to value, and
	      	// structureApi keeps only the APIs whose conditions that map meets. If the parsed map
	      	// is null, structureApi returns null and the branch below returns the fixed entries.
	      	List<WaChannelsendApi> resChannelsendApiList=channelApi.getList();
			logger.error(SYS_CODE+"saveSendOrgChannelsend", "resChannelsendApiList : " + resChannelsendApiList);
	    	//解析接口条件
			List<WaChannelsendApi>  uApiList=  structureApi(resChannelsendApiList, JsonUtil.buildNormalBinder().getJsonToMap(waChannelsend.getChannelsendTxt(), String.class, Object.class));

			// Each path past the API query writes exactly one history record, and that record is
			// written before the selected APIs' list entries are saved.
			if (null == uApiList || uApiList.isEmpty()) {
				logger.error(SYS_CODE+".uApiList");
				saveChannelsendBak(waChannelsendBakDomain);//插入到历史表
		    	return resChannelsendlistList;
			}

			saveChannelsendBak(waChannelsendBakDomain);//插入到历史表
			//调用api
	     List<WaChannelsendlist>  cdisChannelsendlistList = loopCallApi(uApiList, waChannelsend);
		 logger.error(SYS_CODE+"saveSendOrgChannelsend", "循环调用结束,结果为 : " + cdisChannelsendlistList);

		// The result is the fixed entries followed by the configured ones, in API order.
		if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			resChannelsendlistList.addAll(cdisChannelsendlistList);
		}
		return resChannelsendlistList;
	}
	/**
	 * Blocks the caller until every page has been queued; each page costs at least five seconds
	 * because of the sleep in loadDb.
	 */
	@Override
	public void autoSend() {
		//加载消息数据表
		loadDb();
	}
	/**
	 * Pages through all messages by creation time, wraps each non-empty page in a SendPutThread
	 * and hands it to the shared SendService's put pool. The loop stops on an empty page or a
	 * short page: with a page size of 100, a page of 50 rows ends it, while a page of exactly 100
	 * asks for another.
	 */
	private void loadDb() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Asks the mapper to sort by GMT_CREATE ascending, so the oldest messages are queued
		// first.
		map.put("order", true); 
		map.put("orderStr", "GMT_CREATE asc");
		int startRow = 0;
		QueryResult<WaChannelsend> result = null;
		try {
			boolean flag = true;
			do{
				// The offset and page size are read again from the shared SendService on every
				// pass.
				startRow=getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				result=queryChannelsendPage(map);

				// A null result, missing page tools or empty rows all end the loop without queuing
				// anything for that pass.
				if(null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()){
					flag = false;
				}else{
					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					// A page shorter than getPage() is taken as the last one.
					if(result.getRows().size() != getSendService().getPage()){
						flag = false;
					}
				}
				// The sleep runs after every pass, including the last, so N pages take at least
				// 5·N seconds; an interrupt surfaces through the ApiException below.
				Thread.sleep(5000);
			}while(flag);
			// initStartRow runs only after a normal finish; an exception skips it and leaves the
			// SendService offset where the failed pass left it.
			getSendService().initStartRow();

		} catch (Exception e) {
			// Any failure, InterruptedException included, is rethrown as ApiException with its
			// cause.
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}
	
	/**
	 * Static monitor shared by all instances, guarding the lazy creation of sendService.
	 */
	private static Object lock=new Object();
	
	
	/**
	 * Builds one SendService on the first call, wiring it to the "internalRouter" bean from the
	 * Spring context and registering 50 SendPollThread instances; later calls return the same
	 * object. The check and the creation both happen while holding lock, so concurrent first calls
	 * can't build two services.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if(null == sendService ){
				sendService=new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	
	/**
	 * Shared by all instances of this class; this class assigns it only in getSendService.
	 */
	private static SendService sendService = null;


	/**
	 * Builds one list domain per selected API, copying the message's fields and setting that API's
	 * apicode, then saves them all in one batch call whose result is returned. A null or empty API
	 * list returns null without saving.
	 */
	private List<WaChannelsendlist> loopCallApi(List<WaChannelsendApi> uApiList,
			WaChannelsend resChannelsend) {
		if(ListUtil.isEmpty(uApiList)){
			return null;
		}
		List<WaChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<WaChannelsendlistDomain>();
		//包含多个接口的需要调用多次
		for (WaChannelsendApi resChannelsendApi : uApiList) {
			WaChannelsendlistDomain resChannelsendlistDomain = new WaChannelsendlistDomain();
			// The domain is added before the copy, so a failed copy still saves an entry with
			// whatever the copy set and no apicode; the error is only logged.
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			try {		
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				logger.error(SYS_CODE+".loopCallApi.ex", e);
			}
		}
		
		return waChannelsendlistService.saveChannelsendlistBatch(resChannelsendlistDomainList);
	}
	
	/**
	 * Keeps an API when it has no condition rows, or when the parsed message satisfies every
	 * condition group built from its rows. For example, groups "shopCode|=" with values [A,B] and
	 * "amount|>" with [100] accept {"shopCode":"B","amount":50}, because B is listed and 100 > 50.
	 */
	private List<WaChannelsendApi> structureApi(List<WaChannelsendApi> resChannelsendApiList,
			Map<String, Object> obj) {
		
		// A null map or empty API list returns null, which the caller treats as no API selected.
		if (ListUtil.isEmpty(resChannelsendApiList) || null == obj) {
			logger.error(SYS_CODE+".structureApi.param");
			return null;
		}
		List<WaChannelsendApi> usersendApiList=new ArrayList<WaChannelsendApi>();
		for (WaChannelsendApi resChannelsendApi : resChannelsendApiList) {
			Map<String,Object> apiconfMap= new HashMap<String, Object>();			
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
		    // Condition rows are looked up per API by its code and tenant.
		    QueryResult<WaChannelsendApiconf> apiconf=waChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
		    // APIs without condition rows are always kept.
		    if(null==apiconf || ListUtil.isEmpty(apiconf.getList())){
		    	usersendApiList.add(resChannelsendApi);
		    }else{
		    	List<WaChannelsendApiconf> apiconfList=apiconf.getList();
		    	Map<String, List<String>> map=makeScopeApiconflist(apiconfList);
		    	// makeScopeApiconflist returns a non-empty map for a non-empty list, so this skip
		    	// only drops the API if that ever changes.
		    	if(null == map || map.isEmpty()){
		    		continue;
		    	}
		    	// flag starts true and any failing group clears it, so the groups combine as AND.
		    	boolean flag=true;
		    	String term="";
		    	String key="";
		    	for(String keys : map.keySet()){	
		    		// Keys have the form "field|term", so "amount|>" gives the field "amount" and
		    		// the term ">". term lives outside the loop, so a key with no term part reuses
		    		// the previous key's term.
		    		String[] keyStr=keys.split("\\|");
		    		if (null == keyStr || keyStr.length == 0) {
		    			continue;
					}
		    		key=keyStr[0];
		    		if (keyStr.length>1) {
		    			term=keyStr[1];
					}
		    		// Reads the field's value from the parsed message map by name.
		    		Object objValue=BeanUtils.newForceGetProperty(obj, key);
		    		List<String> valueList=map.get(keys);
		    		// A string with a comma after its first character is split. Each part is
		    		// checked until one matches; when none matches, the API is dropped.
		    		if(objValue instanceof String && null != objValue ){
		    			if(objValue.toString().indexOf(",")>0){
		    				String[] otrs=objValue.toString().split("\\,");
		    				boolean matched=false;
		    				for (String o2:otrs) {
				    			if(cond(valueList, term, o2)){
				    				matched=true;
				    				break;
				    			}
							}
		    				if(!matched){
		    					flag=false;
		    					break;
		    				}
		    			}else{
		    				if(!cond(valueList, term, objValue)){
			    				flag=false;
			    				break;
			    			}
		    			}
		    			
		    		}else if(!cond(valueList, term, objValue)){
		    			// Null and non-string values go straight to cond without comma splitting.
		    			flag=false;
		    			break;
		    		}
				}
		    	// contains uses equals, so on this path an API equal to one already kept isn't
		    	// added a second time.
		    	if(flag){
		    		if (!usersendApiList.contains(resChannelsendApi)) {
		    			usersendApiList.add(resChannelsendApi);
		    		}
		    	}
		    	
		    }
		    
		}
		return usersendApiList;
	}
	
	  
	/**
	 * Groups condition rows into a map from "type|term" to the list of op values. A blank term is
	 * written back as "=" and a blank op as "", which changes the queried conf objects. Rows
	 * (shopCode,=,A), (shopCode,blank,B) and (amount,>,100) give {"shopCode|=":[A,B],
	 * "amount|>":[100]}. Returns null for an empty list.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<WaChannelsendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
		for (WaChannelsendApiconf resChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) {
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list=map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());

				if (null == list) {
					list= new ArrayList<String>();
					map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list); 
				}
				if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) {
					resChannelsendApiconf.setChannelsendApiconfOp("");
				}
				list.add(resChannelsendApiconf.getChannelsendApiconfOp());
						
		}
		return map;
	}
	
	/**
	 * Tests one message value against one condition group. An empty value list always fails, and a
	 * blank term counts as "=". The numeric terms use only the first configured value; "!=" and
	 * membership use the whole list.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term="=";
		}
		boolean flag=true;
		String value=valueList.get(0);
		// "<" passes when the configured value is less than the message value: value 10 and
		// message 15 pass, message 10 fails. A blank value and a null message value both count as
		// 0.
		if ("<".equals(term)) {
			
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null == objValue) {
				objValue="0";
			}
			// Integer.valueOf throws NumberFormatException for text that isn't an integer, such as
			// "12.5" or a Double printed as "15.0"; nothing here catches it, so it escapes
			// saveSendWaChannelsend unchecked.
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if (">".equals(term)) {
			// ">" passes when the configured value is greater than the message value: value 100
			// and message 50 pass, message 100 fails.
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null == objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if (">=".equals(term)) {
			
			// ">=" passes when the configured value is at least the message value: value 5 with
			// message 5 or 4 passes, message 6 fails.
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null == objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if ("=<".equals(term)) {
			
			// "=<" passes when the configured value is at most the message value: value 5 with
			// message 5 passes, message 4 fails.
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null == objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if ("!=".equals(term)) {
			// "!=" passes only when the message value's text matches none of the configured
			// values; null counts as "".
			if (null == objValue) {
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		else{
			// Any other term, "=" included, passes when the message value's text equals one of the
			// configured values, so several ops under one key act as OR.
			if (null == objValue) {
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		return flag;
	}	
	//调用固定的API
	private List<WaChannelsendlist> loopCallComApi(WaChannelsend waChannelsend) {
		
		// A null message returns null, which the caller turns into an empty list.
		if (null == waChannelsend) {
			return null;
		}
		
		List<WaChannelsendlistDomain> orgChannelsendlistDomainList = new ArrayList<WaChannelsendlistDomain>();
		// Only "DisComment" messages with non-blank text get the fixed entry with apicode
		// "res.evaluateBase.sendSaveEvaluateGoods". A failed copy here throws ApiException,
		// whereas loopCallApi only logs.
		if ("DisComment".equals(waChannelsend.getChannelsendType()) && StringUtils.isNotBlank(waChannelsend.getChannelsendTxt())) {
			//调用固定的流程API，评价商品后调用
			WaChannelsendlistDomain orgChannelsendListDomain = new WaChannelsendlistDomain();
			try {
				BeanUtils.copyAllPropertys(orgChannelsendListDomain, waChannelsend);
				orgChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".disSgSendgoods.loopCallApi.ex", e);
			}
			orgChannelsendlistDomainList.add(orgChannelsendListDomain);
		}
		// For every other message the list is empty and is still passed to
		// saveChannelsendlistBatch; whatever that returns for an empty list becomes the caller's
		// starting list.
		return waChannelsendlistService.saveChannelsendlistBatch(orgChannelsendlistDomainList);
	}


}
