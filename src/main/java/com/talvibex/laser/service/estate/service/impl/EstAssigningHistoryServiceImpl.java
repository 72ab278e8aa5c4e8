/*
 * Persists and reads assigning-history records through one injected mapper, converting between the
 * domain object callers pass in and the model row the mapper stores. Save and update follow one
 * order: validate the domain, copy it onto a model, stamp defaults or the modified time, then
 * write. Read and query helpers log mapper failures and return null or zero. Write, delete and
 * state-change helpers wrap failures in ApiException so callers see them. Deletes and state
 * changes also check the row count the mapper reports.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstAssigningHistoryMapper;
import com.talvibex.laser.service.estate.domain.EstAssigningHistoryDomain;
import com.talvibex.laser.service.estate.model.EstAssigningHistory;
import com.talvibex.laser.service.estate.service.EstAssigningHistoryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstAssigningHistoryServiceImpl extends BaseServiceImpl implements EstAssigningHistoryService {
	/**
	 * Prefix for every log message and ApiException code raised here; the method name and a suffix
	 * such as .ex, .num or .null follow it.
	 */
	public static final String SYS_CODE = "estate.EstAssigningHistoryServiceImpl";
	
	/**
	 * The data-access helpers dereference this without a null check, so the setter below must run
	 * before any of them is called.
	 */
	private EstAssigningHistoryMapper estAssigningHistoryMapper;
	
    public void setEstAssigningHistoryMapper(EstAssigningHistoryMapper estAssigningHistoryMapper) {
		this.estAssigningHistoryMapper = estAssigningHistoryMapper;
    }

	
	/**
	 * Takes the current time from the database through the mapper, not the JVM clock; on failure
	 * it logs and returns null, so timestamp fields can end up null.
	 */
	private Date getSysDate(){
		try{
			return estAssigningHistoryMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	
	
	/**
	 * Rejects only a null domain, with a non-blank message; any other input yields the empty
	 * string, which callers treat as valid through StringUtils.isNotBlank.
	 */
	private String checkAssigningHistory(EstAssigningHistoryDomain estAssigningHistoryDomain){
		String sError="";
		if(estAssigningHistoryDomain == null){
			sError = "参数为空";
			return sError;
		}

		return sError;		
	}
	
	
	
	
	/**
	 * Insert defaults: dataState 0 and gmtCreate only when unset, gmtModified always, and a UUID
	 * code when the code is blank. The two getSysDate calls are separate queries, so gmtCreate and
	 * gmtModified may differ slightly.
	 */
	private void setAssigningHistoryDefault(EstAssigningHistory estAssigningHistory){
		if(null==estAssigningHistory){
			return ;
		}		
		if(null==estAssigningHistory.getDataState() ){
			estAssigningHistory.setDataState(0);
		}
		if(null==estAssigningHistory.getGmtCreate()){
			estAssigningHistory.setGmtCreate(getSysDate());
		}
		estAssigningHistory.setGmtModified(getSysDate());
		

		if(  StringUtils.isBlank(  estAssigningHistory.getAssigningHistoryCode() )  ){
			estAssigningHistory.setAssigningHistoryCode(createUUIDString());
		}
	}


	/**
	 * Returns the mapper's max code, or 0 when the query throws.
	 */
	private int getAssigningHistoryMaxCode(){
		int num=0;
		try {
			return estAssigningHistoryMapper.getMaxCode();
		} catch (Exception e) {	
			this.logger.error(SYS_CODE + ".getAssigningHistoryMaxCode", e);
		}
		return num ;
	}	


	
	
	/**
	 * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
	 * model already holds.
	 */
	private void setAssigningHistoryUpdataDefault(EstAssigningHistory estAssigningHistory){
		if(null==estAssigningHistory){
			return ;
		}

		estAssigningHistory.setGmtModified(getSysDate());

	}


	/**
	 * A null model returns without any call; a mapper failure becomes an ApiException with the .ex
	 * suffix.
	 */
	private void saveAssigningHistoryModel(EstAssigningHistory estAssigningHistory) throws ApiException{
		if(null == estAssigningHistory){
			return ;
		}
		try{
			estAssigningHistoryMapper.insert(estAssigningHistory);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveAssigningHistoryModel.ex", e);
		}
	}

    
    /**
     * A null id returns null without a query, and a failed query is logged and also returns null,
     * so callers cannot tell a missing row from a failed read.
     */
    private EstAssigningHistory getAssigningHistoryModelById(Integer assigningHistoryId){
		if(null == assigningHistoryId){
			return null;
		}
		try{
			return  estAssigningHistoryMapper.selectByPrimaryKey(assigningHistoryId);	
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getAssigningHistoryModelById", e);
		}
		return null ;
	}
	
	/**
	 * A null or empty map returns null before any query; a mapper failure is logged and returns
	 * null too.
	 */
	public EstAssigningHistory getAssigningHistoryModelByCode(Map<String, Object> map) {
		if(null==map || map.isEmpty() ){
			return null;
		}
		try {
			return estAssigningHistoryMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAssigningHistoryModelByCode", e);
		}
		return null;
	}

	/**
	 * This throws ApiException with no throws clause, which Java permits only for an unchecked
	 * exception. Exactly one row must be removed: 0 matches or 2 matches both raise the .num
	 * error.
	 */
	public void delAssigningHistoryModelByCode(Map<String, Object> map) {
		if(null==map || map.isEmpty() ){
			return;
		}
		int num=0;
		try {
			num = estAssigningHistoryMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delAssigningHistoryModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delAssigningHistoryModelByCode.num");
		}

	}


	/**
	 * Like the code-based delete, exactly one row must be removed; a null id returns without
	 * calling the mapper.
	 */
	private void deleteAssigningHistoryModel(Integer assigningHistoryId) throws ApiException{
		if(null == assigningHistoryId){
			return ;
		}
		int num=0;
		try{
			num = estAssigningHistoryMapper.deleteByPrimaryKey(assigningHistoryId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteAssigningHistoryModel.ex", e);
		}

		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteAssigningHistoryModel.num");
		}
	}

	/**
	 * A null model returns quietly; a mapper failure is rethrown as ApiException with the .ex
	 * suffix.
	 */
	private void updateAssigningHistoryModel(EstAssigningHistory estAssigningHistory) throws ApiException{
		if(null == estAssigningHistory){
			return ;
		}
		try{
			estAssigningHistoryMapper.updateByPrimaryKeySelective(estAssigningHistory);			
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateAssigningHistoryModel.ex", e);
		}
	}

	/**
	 * A null id or new state returns without updating. oldDataState may be null and is still put
	 * in the map under its key. A mapper result of 0 or below raises the .null error.
	 */
	private void updateStateAssigningHistoryModel(Integer assigningHistoryId, Integer dataState, Integer oldDataState) throws ApiException{
		if(null == assigningHistoryId || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("assigningHistoryId", assigningHistoryId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num=0;
		try{
			num = estAssigningHistoryMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateAssigningHistoryModel.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateAssigningHistoryModel.null");
		}
	}

	/**
	 * Save passes null to get a fresh model; update passes the row it just read. A copy failure is
	 * logged and null is returned.
	 */
	private EstAssigningHistory makeAssigningHistory(EstAssigningHistoryDomain estAssigningHistoryDomain, EstAssigningHistory estAssigningHistory) {
		if(null == estAssigningHistoryDomain){
			return null;
		}
		if(null == estAssigningHistory){
			estAssigningHistory = new EstAssigningHistory();
		}
		try{
			BeanUtils.copyAllPropertys(estAssigningHistory, estAssigningHistoryDomain);
			return estAssigningHistory;
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".makeAssigningHistory", e);
		}
		return null;
	}

    /**
     * A failed list query is logged and yields null, and the page result still carries it.
     */
    private List<EstAssigningHistory> queryAssigningHistoryModelPage(Map<String, Object> parammap) {
        try {
            return estAssigningHistoryMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAssigningHistoryModel", e);
        }
        return null;
	}
	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countAssigningHistory(Map<String, Object> map) {
		int count=0;
		try {
			count = estAssigningHistoryMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countAssigningHistory", e);
		}
		return count;
	}

    /**
     * Runs validation, model building, defaults and insert in that order, so the code and
     * timestamps are set before the row is written.
     */
    @Override
	public void saveAssigningHistory(EstAssigningHistoryDomain estAssigningHistoryDomain) throws ApiException {
		//校验
		String checkinfo = checkAssigningHistory(estAssigningHistoryDomain);
		if( StringUtils.isNotBlank(checkinfo) ){
			throw new ApiException(SYS_CODE + ".saveAssigningHistory.checkAssigningHistory", checkinfo);
		}
		EstAssigningHistory estAssigningHistory = makeAssigningHistory(estAssigningHistoryDomain, null);
		//默认值
		setAssigningHistoryDefault(estAssigningHistory);
		saveAssigningHistoryModel(estAssigningHistory);
	}

	@Override
	public void updateAssigningHistoryState(Integer assigningHistoryId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateAssigningHistoryModel(assigningHistoryId, dataState, oldDataState);

	}

	@Override
	public void updateAssigningHistory(EstAssigningHistoryDomain estAssigningHistoryDomain) throws ApiException {
		//校验
		String checkinfo = checkAssigningHistory(estAssigningHistoryDomain);
		if( StringUtils.isNotBlank(checkinfo) ){
			throw new ApiException(SYS_CODE + ".updateAssigningHistory.checkAssigningHistory", checkinfo);
		}
		// The check above guarantees the domain is non-null before its id is read; a missing row
		// raises .null with the message 数据为空.
		EstAssigningHistory oldEstAssigningHistory = getAssigningHistoryModelById(estAssigningHistoryDomain.getAssigningHistoryId());
		if(null == oldEstAssigningHistory){
			throw new ApiException(SYS_CODE + ".updateAssigningHistory.null", "数据为空");
		}
		EstAssigningHistory estAssigningHistory = makeAssigningHistory(estAssigningHistoryDomain, oldEstAssigningHistory);
		setAssigningHistoryUpdataDefault(estAssigningHistory);
		updateAssigningHistoryModel(estAssigningHistory);
	}


	@Override
	public EstAssigningHistory getAssigningHistory(Integer assigningHistoryId) {
		return getAssigningHistoryModelById(assigningHistoryId);
	}



	@Override
	public void deleteAssigningHistory(Integer assigningHistoryId) throws ApiException {
		deleteAssigningHistoryModel(assigningHistoryId);

	}

	/**
	 * Uses the same map for both the list and the count query. Only recordCount is set on
	 * PageTools; a failed list leaves the list null, and a failed count reports 0.
	 */
	@Override
	public QueryResult<EstAssigningHistory> queryAssigningHistoryPage(Map<String, Object> map) {
		List<EstAssigningHistory> list = queryAssigningHistoryModelPage(map);
		QueryResult<EstAssigningHistory> result = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countAssigningHistory(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public EstAssigningHistory getAssigningHistoryByCode(Map<String, Object> map) {
		return getAssigningHistoryModelByCode(map);
	}
	@Override
	public void delAssigningHistoryByCode(Map<String, Object> map) throws ApiException {
		delAssigningHistoryModelByCode(map);
		
	}

}
