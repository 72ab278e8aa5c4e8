/*
 * Stores and reads pick-statistics rows through the injected mapper, and serves two statistics
 * queries on top of it. Each public method checks its arguments, then calls a private helper that
 * wraps exactly one mapper call. Writes (save, update, delete, state change) turn mapper
 * exceptions into ApiException and check affected-row counts. Reads log the failure and return
 * null or 0 instead. New rows pass through createDaPickStatistics, which validates them, copies
 * them from the domain and fills defaults before they are inserted.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaPickStatisticsMapper;
import com.talvibex.laser.service.data.domain.ContentStatistics;
import com.talvibex.laser.service.data.domain.DaPickStatisticsDomain;
import com.talvibex.laser.service.data.domain.DaPickStatisticsReDomain;
import com.talvibex.laser.service.data.model.DaPickStatistics;
import com.talvibex.laser.service.data.service.DaPickStatisticsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaPickStatisticsServiceImpl extends BaseServiceImpl  implements DaPickStatisticsService {
	/**
	 * Prefix for every log key and ApiException code raised here, e.g. SYS_CODE +
	 * ".deletePickStatisticsModel.num".
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".DaPickStatisticsServiceImpl";
	/**
	 * Injected through the setter below; every method here except the argument guards dereferences
	 * it, so it must be set before use.
	 */
	private DaPickStatisticsMapper daPickStatisticsMapper;
	public void setDaPickStatisticsMapper(DaPickStatisticsMapper daPickStatisticsMapper) {
		this.daPickStatisticsMapper = daPickStatisticsMapper;
	}
	/**
	 * Timestamps come from the database clock rather than the JVM. A mapper failure is only logged
	 * and yields null, which then lands in gmtCreate/gmtModified.
	 */
	private Date getSysDate(){
		try{
			return daPickStatisticsMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	/**
	 * Returns an empty string when valid, otherwise the accumulated problems; callers treat any
	 * non-blank result as a rejection. A null domain short-circuits with its own message before
	 * the tenant check.
	 */
	private String checkPickStatistics(DaPickStatisticsDomain daPickStatisticsDomain){
		String rsStr="";
		if(null==daPickStatisticsDomain){
    		return "参数为空";
    	}
		if(StringUtils.isBlank(daPickStatisticsDomain.getTenantCode())){
			rsStr = rsStr+"TenantCode为空;";
		}
		return rsStr;
	}

	/**
	 * Fills only what the caller left unset: dataState defaults to 0, gmtCreate keeps a supplied
	 * value, but gmtModified is always overwritten with the database time.
	 */
	private void setPickStatisticsDefault(DaPickStatistics daPickStatistics){
		 if(null==daPickStatistics){
			 return ;
		 }
		 if(null == daPickStatistics.getDataState()){
			 daPickStatistics.setDataState(0);
		 }
		 Date sysDate=getSysDate();
		 if(null == daPickStatistics.getGmtCreate()){
			 daPickStatistics.setGmtCreate(sysDate);
		 }
		 daPickStatistics.setGmtModified(sysDate);
		 // A code is generated only when none was supplied, scoped by the row's tenant code, so a
		 // caller-provided pistCode is kept as is.
		 if(StringUtils.isBlank(daPickStatistics.getPistCode())){
			 daPickStatistics.setPistCode(getNo(null,"DaPickStatistics","daPickStatistics",daPickStatistics.getTenantCode()));
		 }
	}
	
	private int getPickStatisticsMaxCode(){
		int maxCode=0;
		try{
			return daPickStatisticsMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getPickStatisticsMaxCode", e);
		}
		return maxCode;
	}
	/**
	 * Only the modification time is refreshed on update; creation time and code stay as loaded or
	 * copied.
	 */
	private void setPickStatisticsUpdataDefault(DaPickStatistics daPickStatistics){
		if(null==daPickStatistics){
			 return ;
		 }
		daPickStatistics.setGmtModified(getSysDate());
	}
	
	/**
	 * A null row is skipped silently, so a successful return does not prove an insert happened.
	 */
	private void savePickStatisticsModel(DaPickStatistics daPickStatistics)  throws ApiException {
		 if(null==daPickStatistics){
			 return ;
		 }
		 try{
			 daPickStatisticsMapper.insert(daPickStatistics);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".savePickStatisticsModel.ex", e);
		 }
	}
	
	/**
	 * All rows go to the mapper in one insertBatch call; a null or empty list does nothing.
	 */
	private void savePickStatisticsBatchModel(List<DaPickStatistics> daPickStatisticsList)  throws ApiException {
		 if(null == daPickStatisticsList || daPickStatisticsList.isEmpty()){
			 return ;
		 }
		 try{
			 daPickStatisticsMapper.insertBatch(daPickStatisticsList);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".savePickStatisticsBatchModel.ex", e);
		 }
	}
	
	/**
	 * Read helpers never throw: a null key, a missing row and a mapper exception all come back as
	 * null.
	 */
	private DaPickStatistics getPickStatisticsModelById(Integer pistId) {
		if(null == pistId){
			return null ;
		}
		try{
			 return daPickStatisticsMapper.selectByPrimaryKey(pistId);
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".getPickStatisticsModelById",e);
		 }
		 return null;
	}

	private DaPickStatistics getPickStatisticsModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null ;
		}
		try{
			return daPickStatisticsMapper.getByCode(map);
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".getPickStatisticsModelByCode",e);
		 }
		return null;
	} 
	
	/**
	 * Exactly one row must be deleted; 0 or several matching rows raise the ".num" ApiException
	 * after the mapper call.
	 */
	private void delPickStatisticsModelByCode(Map<String, Object> map)  throws ApiException {
		if(null == map || map.isEmpty()){
			return ;
		}
		 int rows;
		try{
			rows=daPickStatisticsMapper.delByCode(map);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".delPickStatisticsModelByCode.ex",e);
		 }
		 if(1!=rows)
			 throw new ApiException(SYS_CODE+".delPickStatisticsModelByCode.num");
	}
	
	/**
	 * Same one-row rule as the code-based delete: a missing id yields ".num" rather than a silent
	 * no-op.
	 */
	private void deletePickStatisticsModel(Integer pistId)  throws ApiException {
		 if(null == pistId){
			 return ;
		 }
		 int rows = 0;
		 try{
			 rows=daPickStatisticsMapper.deleteByPrimaryKey(pistId);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".deletePickStatisticsModel.ex",e);
		 }
		 if(1!=rows)
			 throw new ApiException(SYS_CODE+".deletePickStatisticsModel.num");
	}
	
	/**
	 * The update must touch exactly one row, so a concurrent delete between load and update
	 * surfaces as ".num".
	 */
	private void updatePickStatisticsModel(DaPickStatistics daPickStatistics)  throws ApiException {
		 if(null == daPickStatistics){
			 return ;
		 }
		 int rows=0;
		 try{
			 rows=daPickStatisticsMapper.updateByPrimaryKey(daPickStatistics);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".updatePickStatisticsModel.ex", e);
		 }
		 if(1!=rows)
			 throw new ApiException(SYS_CODE+".updatePickStatisticsModel.num");
	}
	
	/**
	 * Returns silently if either the id or the new state is null. Unlike the full update, any
	 * positive row count is accepted; only 0 raises ".null".
	 */
	private void updateStatePickStatisticsModel(Integer pistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
		 if(null ==  pistId || null == dataState){
			 return ;
		 }
		 Map<String, Object> paraMap = new HashMap<String, Object>(); 
		 paraMap.put("pistId", pistId);
		 paraMap.put("dataState", dataState);
		 paraMap.put("oldDataState", oldDataState);
		 // expmap is merged last, so its keys override the fixed ones, e.g. expmap {"dataState":
		 // 2} replaces the dataState argument.
		 if(null != expmap && !expmap.isEmpty()){
			 paraMap.putAll(expmap);
		 }
		 int rows=0;
		 try{
			 rows=daPickStatisticsMapper.updateStateByPrimaryKey(paraMap);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".updateStatePickStatisticsModel.ex", e);
		 }
		 if(rows<=0)
			 throw new ApiException(SYS_CODE+".updateStatePickStatisticsModel.null");
	}
	
	/**
	 * Only pistCode and dataState are guarded here; the public caller additionally requires a
	 * non-blank tenantCode.
	 */
	private void updateStatePickStatisticsModelByCode(String tenantCode, String pistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
		 if(StringUtils.isBlank(pistCode) || null == dataState){
			 return ;
		 }
		 Map<String, Object> paraMap = new HashMap<String, Object>(); 
		 paraMap.put("tenantCode", tenantCode);
		 paraMap.put("pistCode", pistCode);
		 paraMap.put("dataState", dataState);
		 paraMap.put("oldDataState", oldDataState);
		 if(null != expmap && !expmap.isEmpty()){
			 paraMap.putAll(expmap);
		 }
		 int rows=0;
		 try{
			 rows=daPickStatisticsMapper.updateStateByCode(paraMap);
		 }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".updateStatePickStatisticsModelByCode.ex", e);
		 }
		 if(rows<=0)
			 throw new ApiException(SYS_CODE+".updateStatePickStatisticsModelByCode.null");
	}
    
	/**
	 * Fills the given row, or a new one when it is null, from the domain; a copy failure is logged
	 * and raised as an ApiException.
	 */
	private DaPickStatistics makePickStatistics(DaPickStatisticsDomain daPickStatisticsDomain,DaPickStatistics daPickStatistics) {
		if(null == daPickStatisticsDomain){
			return null;
		}
    	if(null == daPickStatistics){
    		daPickStatistics = new DaPickStatistics();
    	}
		try{
				BeanUtils.copyAllPropertys(daPickStatistics,daPickStatisticsDomain);
	
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".makePickStatistics",e);
		    	throw new ApiException(SYS_CODE+".makePickStatistics.ex", e);
		 }
		 return daPickStatistics;
	}
	
	/**
	 * Unlike makePickStatistics, a copy failure here is logged and returns null instead of
	 * throwing.
	 */
	private DaPickStatisticsReDomain makeDaPickStatisticsReDomain(DaPickStatistics daPickStatistics) {
		if(null == daPickStatistics){
    		 return null;
    	}
		DaPickStatisticsReDomain daPickStatisticsReDomain = new DaPickStatisticsReDomain();
		try{
				BeanUtils.copyAllPropertys(daPickStatisticsReDomain,daPickStatistics);
	
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".makeDaPickStatisticsReDomain",e);
		    	return null;
		 }
		 return daPickStatisticsReDomain;
	}
    
	/**
	 * A mapper failure gives null, which queryPickStatisticsPage passes on as the result list.
	 */
	private List<DaPickStatistics> queryPickStatisticsModelPage(Map<String, Object> map) {
		try{
			 return daPickStatisticsMapper.query(map);
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".queryPickStatisticsModel",e);
		 }
		 return null;
	}

	/**
	 * Counts with the same filter map as the page query; on failure the count is 0.
	 */
	private int countPickStatistics(Map<String, Object> map) {
		int count = 0;
		try{
			 count =daPickStatisticsMapper.count(map);
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".countPickStatistics",e);
		 }
		 return count;
	}
	/**
	 * Shared by single and batch save, so both reject a missing tenant code with the same
	 * ".savePickStatistics.checkPickStatistics" code.
	 */
	private DaPickStatistics createDaPickStatistics(DaPickStatisticsDomain daPickStatisticsDomain) {
		String errMsg = this.checkPickStatistics(daPickStatisticsDomain);
	    if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".savePickStatistics.checkPickStatistics", errMsg);
		}
	    // makePickStatistics throws if the copy fails, so no null reaches the save.
	    DaPickStatistics daPickStatistics = this.makePickStatistics(daPickStatisticsDomain,null);
		this.setPickStatisticsDefault(daPickStatistics);
		return daPickStatistics;
	}
	/**
	 * Returns the pistCode that was supplied or generated during defaulting, read after the
	 * insert.
	 */
	@Override
	public String savePickStatistics(DaPickStatisticsDomain daPickStatisticsDomain)
			throws ApiException {
		DaPickStatistics daPickStatistics=this.createDaPickStatistics(daPickStatisticsDomain);
		this.savePickStatisticsModel(daPickStatistics);
		return daPickStatistics.getPistCode();
	}

	/**
	 * Every domain is validated and defaulted before anything is inserted, so one invalid entry
	 * aborts the whole batch with nothing saved.
	 */
	@Override
	public String savePickStatisticsBatch(List<DaPickStatisticsDomain> daPickStatisticsDomainList)
			throws ApiException {
		if(null == daPickStatisticsDomainList || daPickStatisticsDomainList.isEmpty()){
    		return null;
    	}
    	List<DaPickStatistics> daPickStatisticsList = new ArrayList<DaPickStatistics>();
    	String code="";
    	// code is overwritten on each pass, so the method returns only the last row's pistCode;
    	// for three domains it returns the third.
    	for(DaPickStatisticsDomain domain : daPickStatisticsDomainList){
    		DaPickStatistics daPickStatistics=this.createDaPickStatistics(domain);
    		code=daPickStatistics.getPistCode();
    		daPickStatisticsList.add(daPickStatistics);
    	}
		this.savePickStatisticsBatchModel(daPickStatisticsList);
		return code;
	}

	/**
	 * A null dataState passes this guard but is then ignored by the helper, so the call returns
	 * without effect.
	 */
	@Override
	public void updatePickStatisticsState(Integer pistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if(null == pistId){
			 return ;
		 }
		 this.updateStatePickStatisticsModel(pistId, dataState, oldDataState, map);
	}

	/**
	 * Both tenantCode and pistCode must be non-blank, otherwise nothing is updated and no error is
	 * raised.
	 */
	@Override
	public void updatePickStatisticsStateByCode(String tenantCode, String pistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if(StringUtils.isBlank(pistCode) || StringUtils.isBlank(tenantCode)){
			 return ;
		 }
		 this.updateStatePickStatisticsModelByCode(tenantCode, pistCode, dataState, oldDataState, map);
	}
    
	/**
	 * Loads the current row, copies the domain over it, refreshes gmtModified, then writes it
	 * back. The timestamp is set after the copy so a gmtModified in the domain cannot override it.
	 */
	@Override
	public void updatePickStatistics(DaPickStatisticsDomain daPickStatisticsDomain)
			throws ApiException {
		 String errMsg = this.checkPickStatistics(daPickStatisticsDomain);
	     if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updatePickStatistics.checkPickStatistics", errMsg);
		 }
	     // A missing row and a read failure both end here as ".updatePickStatistics.null", since
	     // the read helper hides exceptions.
	     DaPickStatistics oldDaPickStatistics=getPickStatisticsModelById(daPickStatisticsDomain.getPistId());
	     if(null== oldDaPickStatistics){
	    	 throw new ApiException(SYS_CODE+".updatePickStatistics.null", "数据为空");
	     }
	     DaPickStatistics daPickStatistics = this.makePickStatistics(daPickStatisticsDomain,oldDaPickStatistics);
		 this.setPickStatisticsUpdataDefault(daPickStatistics);
		 this.updatePickStatisticsModel(daPickStatistics);
	}

	@Override
	public DaPickStatistics getPickStatistics(Integer pistId) {
		if(null == pistId){
			return null;
		}
		return this.getPickStatisticsModelById(pistId);
	}

	@Override
	public void deletePickStatistics(Integer pistId) throws ApiException {
		if(null == pistId){
			 return ;
		 }
		 this.deletePickStatisticsModel(pistId);
	}

	/**
	 * The list and the total come from two separate mapper calls on the same map, so the count
	 * reflects all matches, not just the returned page.
	 */
	@Override
	public QueryResult<DaPickStatistics> queryPickStatisticsPage(Map<String, Object> map) {
		 List<DaPickStatistics> list=this.queryPickStatisticsModelPage(map);
	     QueryResult<DaPickStatistics> result = new QueryResult<DaPickStatistics>();
	     PageTools pt=new PageTools();
	     pt.setRecordCount(this.countPickStatistics(map));
	     result.setPageTools(pt);
	     result.setList(list);
		 return result;
	}

	/**
	 * Blank arguments return null without touching the database, the same as a code that matches
	 * no row.
	 */
	@Override
	public DaPickStatistics getPickStatisticsByCode(String tenantCode, String pistCode)
			 throws ApiException{
		if(StringUtils.isBlank(pistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>(); 
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("pistCode", pistCode);
		return this.getPickStatisticsModelByCode(paraMap);
	 }
    
	/**
	 * Blank tenant or code is a silent no-op; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deletePickStatisticsByCode(String tenantCode, String pistCode)
			 throws ApiException {
		if(StringUtils.isBlank(pistCode) || StringUtils.isBlank(tenantCode)){
			 return ;
		 }
		 Map<String, Object> paraMap = new HashMap<String, Object>(); 
		 paraMap.put("tenantCode", tenantCode);
		 paraMap.put("pistCode", pistCode);
		 this.delPickStatisticsModelByCode(paraMap);
	}

	/**
	 * Returns null for a null or empty filter map, as well as on mapper failure.
	 */
	@Override
	public ContentStatistics getContentStatistics(Map<String, Object> map) {
		return this.getContentStatisticsModel(map);
	}

	/**
	 * Unlike queryPickStatisticsPage, there is no separate count query: the record count is the
	 * size of the returned list, or 0 when it is null.
	 */
	@Override
	public QueryResult<ContentStatistics> getOverviewStatistics(Map<String, Object> map) {
		List<ContentStatistics> list= this.getOverviewStatisticsModel(map);
		QueryResult<ContentStatistics> result = new QueryResult<ContentStatistics>();
	    PageTools pt=new PageTools();
	     pt.setRecordCount(null == list ? 0 : list.size());
	     result.setPageTools(pt);
	     result.setList(list);
		return result;
		
	} 

	/**
	 * The empty-map guard means a query with no filters never reaches the mapper.
	 */
	private ContentStatistics getContentStatisticsModel(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null ;
		}
		try{
			return daPickStatisticsMapper.getContentStatisticsModel(map);
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".getContentStatisticsModel",e);
		 }
		 return null;
	}

	/**
	 * Failures are logged under the ".getContentStatisticsModel" key, the same one the single-row
	 * variant uses.
	 */
	private  List<ContentStatistics> getOverviewStatisticsModel(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null ;
		}
		try{
			return daPickStatisticsMapper.getOverviewStatisticsModel(map);
		 }catch(Exception e){
		    	logger.error(SYS_CODE+".getContentStatisticsModel",e);
		 }
		 return null;
	}
 
    
}
