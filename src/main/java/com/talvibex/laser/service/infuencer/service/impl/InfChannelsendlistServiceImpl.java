/*
 * Stores channel send records and their backup copies through two mappers, and dispatches pending
 * records to an internal API. Saves and updates first validate the domain, copy its properties
 * onto a model and fill defaults (state, database timestamps, generated code) before the mapper
 * call. saveApiSendChannelsendlist builds call parameters from the record's send type and JSON
 * text and invokes the router. Only after the response is judged successful does it copy the
 * record into the backup table and delete it from the live table. loadSendChannelsendlistProcess
 * pages live records oldest first into a lazily created static send engine, which is shared by
 * every instance and runs 80 poll threads.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfChannelsendlistMapper;
import com.talvibex.laser.service.infuencer.dao.InfChannelsendlistbakMapper;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistReDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistbakDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistbakReDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlistbak;
import com.talvibex.laser.service.infuencer.send.InfSendEnginePollThread;
import com.talvibex.laser.service.infuencer.send.InfSendEnginePutThread;
import com.talvibex.laser.service.infuencer.send.InfSendEngineService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-call state. Both mapper fields must be injected through the setters before any data
 * method runs, and the send engine is a static field shared across instances.
 */
public class InfChannelsendlistServiceImpl  extends BaseServiceImpl implements InfChannelsendlistService {
	/**
	 * Prefix for log keys and ApiException codes, so a failed update reports a code such as
	 * "inf.InfChannelsendlistServiceImpl.updateChannelsendlistModel.num".
	 */
	private static final String SYS_CODE = "inf.InfChannelsendlistServiceImpl";

    /**
     * Mapper for the live send-list table; every live-table method and getSysDate go through it.
     */
    private InfChannelsendlistMapper infChannelsendlistMapper;
    /**
     * Mapper for the backup table; saveApiSendChannelsendlist writes here before it deletes from
     * the live table.
     */
    private InfChannelsendlistbakMapper infChannelsendlistbakMapper;
	 
	public void setInfChannelsendlistbakMapper(InfChannelsendlistbakMapper infChannelsendlistbakMapper) {
		this.infChannelsendlistbakMapper = infChannelsendlistbakMapper;
	}

	public void setInfChannelsendlistMapper(InfChannelsendlistMapper infChannelsendlistMapper) {
        this.infChannelsendlistMapper = infChannelsendlistMapper;
    }

    /**
     * Takes the timestamp from the database instead of the JVM clock. A failure is logged and
     * turns into null, so callers can end up storing null gmtCreate or gmtModified values.
     */
    private Date getSysDate() {
        try {
            return infChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain is valid, otherwise one or more messages each ending
     * in ';'. A null domain returns its own message at once. Callers treat any non-blank result as
     * a failure.
     */
    private String checkChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain) {
        String rest = "";
        if (null == infChannelsendlistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(infChannelsendlistDomain.getTenantCode())) {
            rest = rest + "TenantCode为空;";
        }
        return rest;
    }
    
    /**
     * Prepares a new row: dataState defaults to 0, a caller-supplied gmtCreate is kept, and
     * gmtModified is always overwritten. getSysDate is called once, so a new row gets the same
     * create and modified time. A code is generated through the inherited getNo, scoped by tenant,
     * only when the code is blank, so a supplied code survives.
     */
    private void setChannelsendlistDefault(InfChannelsendlist infChannelsendlist) {
        if (null == infChannelsendlist) {
            return;
        }
        if (null == infChannelsendlist.getDataState()) {
            infChannelsendlist.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == infChannelsendlist.getGmtCreate()) {
            infChannelsendlist.setGmtCreate(sysDate);
        }
        infChannelsendlist.setGmtModified(sysDate);
        if (StringUtils.isBlank(infChannelsendlist.getChannelsendlistCode())) {
            infChannelsendlist.setChannelsendlistCode(getNo(null,"InfChannelsendlist","infChannelsendlist",infChannelsendlist.getTenantCode()));
        }
    }
    
 /**
  * Returns the mapper's max code, or 0 when the query throws. The failure is only logged.
  */
 private int getChannelsendlistMaxCode() {
        int maxCode = 0;
        try {
            return infChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistMaxCode", e);
        }
        return maxCode;
    }
 
 /**
  * Only refreshes gmtModified. gmtCreate, dataState and the code come from whatever the merged row
  * already holds.
  */
 private void setChannelsendlistUpdataDefault(InfChannelsendlist infChannelsendlist) {
        if (null == infChannelsendlist) {
            return;
        }
        infChannelsendlist.setGmtModified(getSysDate());
    }
 
 /**
  * A null model is silently skipped. Any mapper failure is wrapped in an ApiException whose code
  * ends in ".ex".
  */
 private void saveChannelsendlistModel(InfChannelsendlist infChannelsendlist) throws ApiException {
        if (null == infChannelsendlist) {
            return;
        }
        try{
            infChannelsendlistMapper.insert(infChannelsendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistModel.ex", e);
        }
    }
	 
	/**
	 * Inserts the whole list in one mapper call, so the rows are written together or the call
	 * fails as one. A null or empty list is a no-op.
	 */
	private void saveChannelsendlistBatchModel(List<InfChannelsendlist> infChannelsendlistList) throws ApiException{
        if(null == infChannelsendlistList ||infChannelsendlistList.isEmpty()){
            return;
        }
        try{
            infChannelsendlistMapper.insertBatch(infChannelsendlistList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistBatchModel.ex",e);
        }
    }
	
	/**
	 * Swallows query errors, so null means either no such id or a failed lookup.
	 */
	private InfChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if(null == channelsendlistId){
            return null;
        }
        try {
            return infChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistModelById", e);
            return null;
        }
    }
	
	private InfChannelsendlist getChannelsendlistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty() ) {
            return null;
        }
        try {
            return infChannelsendlistMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
    }
    
    
    /**
     * Expects exactly one deleted row; zero or several rows throw ".num". It throws without a
     * throws clause, which the compiler allows only because ApiException is unchecked.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = infChannelsendlistMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
        }
    }
    
    /**
     * Exactly one row must be removed, otherwise ".num" is thrown; a mapper exception becomes
     * ".ex".
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if(null == channelsendlistId){
            return;
        }
        int rows = 0;
        try {
            rows = infChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.num");
        }
    }
    
    /**
     * Writes the full row by primary key and requires exactly one affected row.
     */
    private void updateChannelsendlistModel(InfChannelsendlist infChannelsendlist) throws ApiException {
        if(null == infChannelsendlist){
            return;
        }
        int rows=0;
        try{
            rows = infChannelsendlistMapper.updateByPrimaryKey(infChannelsendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.num");
        }
    }
    
    /**
     * Sends both the target dataState and the expected oldDataState to the mapper statement.
     * Unlike the full update, any positive row count is accepted and zero throws ".null". A null
     * id or null dataState returns silently with nothing changed.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState ,Integer oldDataState ,Map<String,Object> exceMap) throws ApiException {
        if (null == channelsendlistId ||null == dataState) {
            return;
        }
        Map<String,Object> paramMap =  new HashMap<String,Object>(); 
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are added last, so an exceMap key such as "dataState" would replace the
        // value set above.
        if(null!=exceMap&&!exceMap.isEmpty()){
        	paramMap.putAll(exceMap);
        }
        int rows = 0;
        try {
            rows = infChannelsendlistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        if (rows <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
        }
    }

    /**
     * Same contract as the id-based state change, keyed by tenant and code. Only the code is
     * checked here; the public wrapper also requires a non-blank tenant.
     */
    private void updateStateChannelsendlistModelByCode(String pTenantCode,String channelsendlistCode, Integer dataState ,Integer oldDataState,Map<String,Object> exceMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) ||null == dataState) {
            return;
        }
        Map<String,Object> paramMap =  new HashMap<String,Object>(); 
        paramMap.put("tenantCode", pTenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=exceMap&&!exceMap.isEmpty()){
        	paramMap.putAll(exceMap);
        }
        int rows = 0;
        try {
            rows = infChannelsendlistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if (rows <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
        }
    }
    

    
    /**
     * Copies every domain property onto the target. With no target a fresh model is created (save
     * path); with the loaded row as target, the domain values are merged over it (update path). A
     * copy failure is logged and returns null.
     */
    private InfChannelsendlist makeChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain, InfChannelsendlist infChannelsendlist) {
        if (null == infChannelsendlistDomain) {
            return null;
        }
        if(null == infChannelsendlist){
            infChannelsendlist = new InfChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(infChannelsendlist, infChannelsendlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendlist", e);
            return null;
        }
        return infChannelsendlist;
    }
    
    
    /**
     * Builds a response domain by copying all model properties, returning null for a null model or
     * on copy failure.
     */
    private InfChannelsendlistReDomain makeInfChannelsendlistReDomain(InfChannelsendlist infChannelsendlist) {
        if (null == infChannelsendlist) {
            return null;
        }
        InfChannelsendlistReDomain reDomain = new InfChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, infChannelsendlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeInfChannelsendlistReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Returns null instead of throwing on a query failure, so a page result can carry a null list
     * next to a valid count.
     */
    private List<InfChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> paramMap) {
        try {
            return infChannelsendlistMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistModel", e);
            return null;
        }
    }
 
    /**
     * Falls back to 0 when the count query throws, with only a log entry.
     */
    private  int countChannelsendlist(Map<String, Object> paramMap) {
    	int count=0;
    	try {
    		count = infChannelsendlistMapper.count(paramMap);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".countChannelsendlist", e);
    	}
    	return count;
    }

	/**
	 * Validation runs before anything is built, so a missing tenant code throws at once with the
	 * accumulated message. The returned model has defaults and a code but is not yet persisted.
	 */
	private InfChannelsendlist createInfChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain) {
		String errMsg = this.checkChannelsendlist(infChannelsendlistDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendlist.checkChannelsendlist", errMsg);
        }
        InfChannelsendlist infChannelsendlist = this.makeChannelsendlist(infChannelsendlistDomain, null);
        this.setChannelsendlistDefault(infChannelsendlist);
		return infChannelsendlist;
	}
	
	/**
	 * Returns the supplied or newly generated code of the inserted row.
	 */
	public String saveChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain) throws ApiException {
		InfChannelsendlist infChannelsendlist = createInfChannelsendlist(infChannelsendlistDomain);
		this.saveChannelsendlistModel(infChannelsendlist);	
        return infChannelsendlist.getChannelsendlistCode();
    }
	
	/**
	 * Every item is validated and prepared before the single batch insert, so an invalid item
	 * throws before any row is written. Only the last item's code is returned: three items coded
	 * A, B, C return "C".
	 */
	public String saveChannelsendlistBatch(List<InfChannelsendlistDomain> infChannelsendlistDomainList) throws ApiException {
        if(null == infChannelsendlistDomainList || infChannelsendlistDomainList.isEmpty()){
            return null;
        }
        List<InfChannelsendlist> infChannelsendlistList = new ArrayList<InfChannelsendlist>();
        String rest = "";
        for(InfChannelsendlistDomain infChannelsendlistDomain : infChannelsendlistDomainList){
        	InfChannelsendlist infChannelsendlist = createInfChannelsendlist(infChannelsendlistDomain);
        	rest = infChannelsendlist.getChannelsendlistCode();
            infChannelsendlistList.add(infChannelsendlist);
        }
        this.saveChannelsendlistBatchModel(infChannelsendlistList);
        return rest;
    }
	
    /**
     * Same preparation as saveChannelsendlistBatch, but it returns every prepared model, so
     * callers see each generated code and timestamp.
     */
    public List<InfChannelsendlist> saveChannelsendlistsBatch(List<InfChannelsendlistDomain> infChannelsendlistDomainList) throws ApiException {
        if(null == infChannelsendlistDomainList || infChannelsendlistDomainList.isEmpty()){
            return null;
        }
        List<InfChannelsendlist> resChannelsendlistList = new ArrayList<InfChannelsendlist>();
        for(InfChannelsendlistDomain resChannelsendlistDomain : infChannelsendlistDomainList){
        	InfChannelsendlist infChannelsendlist = createInfChannelsendlist(resChannelsendlistDomain);
            resChannelsendlistList.add(infChannelsendlist);
        }
        this.saveChannelsendlistBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }
	
	/**
	 * A null id returns silently. A null dataState is ignored one level down.
	 */
	public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState,Integer oldDataState,Map<String,Object> exceMap) throws ApiException {
		if(null == channelsendlistId){
            return;
        }
        this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState,exceMap);
    }
	
	/**
	 * Requires both tenant and code; if either is blank the call is a silent no-op.
	 */
	public void updateChannelsendlistStateByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState,Map<String,Object> exceMap)throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStateChannelsendlistModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState,exceMap);
    }
    
	/**
	 * Loads the current row by id and merges the domain over it, so fields the domain copies
	 * replace stored ones. A null id, a missing row or a failed lookup all end in the same ".null"
	 * exception.
	 */
	public void updateChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain) throws ApiException {
		String errMsg = this.checkChannelsendlist(infChannelsendlistDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.checkChannelsendlist",errMsg);
        }
        InfChannelsendlist oldInfChannelsendlist = this.getChannelsendlistModelById(infChannelsendlistDomain.getChannelsendlistId());
        if(null == oldInfChannelsendlist){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.null", "数据为空");
        }
        InfChannelsendlist infChannelsendlist = this.makeChannelsendlist(infChannelsendlistDomain, oldInfChannelsendlist);        
        this.setChannelsendlistUpdataDefault(infChannelsendlist);
        this.updateChannelsendlistModel(infChannelsendlist);
    }

    public InfChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if(null == channelsendlistId){
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted or an ApiException is
     * raised.
     */
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
    	if(null == channelsendlistId){
            return;
        }
        deleteChannelsendlistModel(channelsendlistId);
    }

    /**
     * Runs the list query and the count with the same paramMap, so filter keys narrow both. Paging
     * keys such as startRow and rows (set by loadDb) are passed through to the mapper. Only the
     * record count is set on PageTools.
     */
    public QueryResult<InfChannelsendlist> queryChannelsendlistPage(Map<String, Object> paramMap) {
        List<InfChannelsendlist> list = queryChannelsendlistModelPage(paramMap);
        QueryResult<InfChannelsendlist> result = new QueryResult<InfChannelsendlist>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendlist(paramMap));
		result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Blank tenant or code returns null without a query; query failures also return null.
	 */
	public InfChannelsendlist getChannelsendlistByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
           return null;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistModelByCode(paramMap);	
	}
	
	/**
	 * Blank inputs are ignored. A code that matches no row or several rows makes the delete throw
	 * ".num".
	 */
	public void deleteChannelsendlistByCode(String tenantCode,String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistModelByCode(paramMap);
	}

	
	
	/**
	 * Mirrors saveChannelsendlist for the backup table. Because defaults generate a code only when
	 * blank, a copied live code is kept, so a backup row has the same code as the live row it came
	 * from.
	 */
	@Override
	public String saveChannelsendlistbak(
			InfChannelsendlistbakDomain infChannelsendlistbakDomain)
			throws ApiException {
		InfChannelsendlistbak infChannelsendlistbak = createInfChannelsendlistbak(infChannelsendlistbakDomain);
		this.saveChannelsendlistbakModel(infChannelsendlistbak);
		return infChannelsendlistbak.getChannelsendlistCode();
	}

	/**
	 * Validates, copies and fills defaults for a backup row without inserting it; a validation
	 * failure throws with the accumulated message.
	 */
	private InfChannelsendlistbak createInfChannelsendlistbak(
			InfChannelsendlistbakDomain infChannelsendlistbakDomain) {
		String errMsg = this.checkChannelsendlistbak(infChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        InfChannelsendlistbak infChannelsendlistbak = this.makeChannelsendlistbak(infChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(infChannelsendlistbak);
		return infChannelsendlistbak;
	}

	/**
	 * Same default rules as the live row, but a blank code is generated under the backup table's
	 * own getNo names.
	 */
	private void setChannelsendlistbakDefault(
			InfChannelsendlistbak infChannelsendlistbak) {
	    if (null == infChannelsendlistbak) {
            return;
        }
        if (null == infChannelsendlistbak.getDataState()) {
        	infChannelsendlistbak.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == infChannelsendlistbak.getGmtCreate()) {
        	infChannelsendlistbak.setGmtCreate(sysDate);
        }
        infChannelsendlistbak.setGmtModified(sysDate);
        if (StringUtils.isBlank(infChannelsendlistbak.getChannelsendlistCode())) {
        	infChannelsendlistbak.setChannelsendlistCode(getNo(null,"InfChannelsendlistbak","infChannelsendlistbak",infChannelsendlistbak.getTenantCode()));
        }
		
	}
	
	
	/**
	 * Creates a new backup model when none is passed, then copies all domain properties onto it. A
	 * copy failure is logged and returns null.
	 */
	private InfChannelsendlistbak makeChannelsendlistbak(
			InfChannelsendlistbakDomain infChannelsendlistbakDomain,
			InfChannelsendlistbak infChannelsendlistbak) {
		 if (null == infChannelsendlistbakDomain) {
	            return null;
	        }
	        if(null == infChannelsendlistbak){
	        	infChannelsendlistbak = new InfChannelsendlistbak();
	        }
	        try {
	            BeanUtils.copyAllPropertys(infChannelsendlistbak, infChannelsendlistbakDomain);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".makeChannelsendlistbak", e);
	            return null;
	        }
	        return infChannelsendlistbak;
	}

	
	/**
	 * Requires a non-null domain with a tenant code; an empty string means valid.
	 */
	private String checkChannelsendlistbak(
			InfChannelsendlistbakDomain infChannelsendlistbakDomain) {
		  String rest = "";
	        if (null == infChannelsendlistbakDomain) {
	            return "参数为空";
	        }
	        if (StringUtils.isBlank(infChannelsendlistbakDomain.getTenantCode())) {
	            rest = rest + "TenantCode为空;";
	        }
	        return rest;
	}
	
	
	/**
	 * Null is skipped; a mapper failure becomes ".ex".
	 */
	private void saveChannelsendlistbakModel(
			InfChannelsendlistbak infChannelsendlistbak) throws ApiException {
		  if (null == infChannelsendlistbak) {
	            return;
	        }
	        try{
	        	infChannelsendlistbakMapper.insert(infChannelsendlistbak);
	        }catch(Exception e){
	            throw new ApiException(SYS_CODE+".saveChannelsendlistbakModel.ex", e);
	        }
		
	}
 	    

	/**
	 * Prepares every backup item before one batch insert and returns only the last item's code.
	 */
	@Override
	public String saveChannelsendlistbakBatch(
			List<InfChannelsendlistbakDomain> infChannelsendlistbakDomainList) throws ApiException {
		if(null == infChannelsendlistbakDomainList || infChannelsendlistbakDomainList.isEmpty()){
            return null;
        }
        List<InfChannelsendlistbak> infChannelsendlistbakList = new ArrayList<InfChannelsendlistbak>();
        String rest = "";
        for(InfChannelsendlistbakDomain infChannelsendlistbakDomain : infChannelsendlistbakDomainList){
        	InfChannelsendlistbak infChannelsendlistbak = createInfChannelsendlistbak(infChannelsendlistbakDomain);
        	rest = infChannelsendlistbak.getChannelsendlistCode();
            infChannelsendlistbakList.add(infChannelsendlistbak);
        }
        this.saveChannelsendlistbakBatchModel(infChannelsendlistbakList);
        return rest;
	}
    
	/**
	 * One mapper call for the whole list; a null or empty list does nothing.
	 */
	private void saveChannelsendlistbakBatchModel(
			List<InfChannelsendlistbak> infChannelsendlistbakList) throws ApiException {
		if(null == infChannelsendlistbakList || infChannelsendlistbakList.isEmpty()){
            return;
        }
        try{
            infChannelsendlistbakMapper.insertBatch(infChannelsendlistbakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakBatchModel.ex",e);
        }		
	 
		
	}


	/**
	 * A null id returns silently; otherwise delegates to the conditional backup state change.
	 */
	@Override
	public void updateChannelsendlistbakState(Integer channelsendlistbakId,
			Integer dataState, Integer oldDataState,Map<String, Object> exceMap) throws ApiException {
		 if(null == channelsendlistbakId){
	            return;
	     }
	     this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState,exceMap);	
	}
	
	
	/**
	 * Same compare-style state change as the live table, but keyed by "channelsendlistbakId". Zero
	 * affected rows throws ".null", and exceMap entries can replace the standard keys.
	 */
	private void updateStateChannelsendlistbakModel(
			Integer channelsendlistbakId, Integer dataState,
			Integer oldDataState, Map<String, Object> exceMap)
			throws ApiException {
		if (null == channelsendlistbakId ||null == dataState) {
            return;
        }
        Map<String,Object> paramMap =  new HashMap<String,Object>(); 
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=exceMap&&!exceMap.isEmpty()){
        	paramMap.putAll(exceMap);
        }
        int rows = 0;
        try {
            rows = infChannelsendlistbakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        if (rows <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
        }
		
	}


	/**
	 * Both tenant and code must be non-blank or nothing happens.
	 */
	@Override
	public void updateChannelsendlistbakStateByCode(String tenantCode,
			String channelsendlistCode, Integer dataState,Integer oldDataState, Map<String, Object> exceMap)
			throws ApiException {
		 if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
	            return;
	     }
	     this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState,exceMap);		
		
	}

	
	/**
	 * Keyed by tenant and code. A blank code or null dataState returns silently, and zero rows
	 * throws.
	 */
	private void updateStateChannelsendlistbakModelByCode(String tenantCode,
			String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> exceMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) ||null == dataState) {
            return;
        }
        Map<String,Object> paramMap =  new HashMap<String,Object>(); 
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=exceMap&&!exceMap.isEmpty()){
        	paramMap.putAll(exceMap);
        }
        int rows = 0;
        try {
            rows = infChannelsendlistbakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (rows <= 0 ) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
        }
	}

	/**
	 * Load, merge, stamp and write the backup row by id. A missing row or failed lookup throws
	 * ".null".
	 */
	@Override
	public void updateChannelsendlistbak(
			InfChannelsendlistbakDomain infChannelsendlistbakDomain)
			throws ApiException {
		 String errMsg = this.checkChannelsendlistbak(infChannelsendlistbakDomain);
	        if(StringUtils.isNotBlank(errMsg)){
	            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.checkChannelsendlistbak",errMsg);
	        }
	        InfChannelsendlistbak oldInfChannelsendlistbak = this.getChannelsendlistbakModelById(infChannelsendlistbakDomain.getChannelsendlistbakId());
	        if(null == oldInfChannelsendlistbak){
	            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.null", "数据为空");
	        }
	        InfChannelsendlistbak infChannelsendlistbak = this.makeChannelsendlistbak(infChannelsendlistbakDomain, oldInfChannelsendlistbak);        
	        this.setChannelsendlistbakUpdataDefault(infChannelsendlistbak);
	        this.updateChannelsendlistbakModel(infChannelsendlistbak);		
		
	}

	
	/**
	 * Only gmtModified is refreshed on a backup update.
	 */
	private void setChannelsendlistbakUpdataDefault(
			InfChannelsendlistbak infChannelsendlistbak) {
		 if (null == infChannelsendlistbak) {
	            return;
	        }
		 infChannelsendlistbak.setGmtModified(getSysDate());		
	}
	
	
	/**
	 * Lookup failures are logged and returned as null, the same as not found.
	 */
	private InfChannelsendlistbak getChannelsendlistbakModelById(
			Integer channelsendlistbakId) {
		  if(null == channelsendlistbakId){
	            return null;
	     }
	     try {
	            return infChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
	     } catch (Exception e) {
	            this.logger.error(SYS_CODE+".getChannelsendlistbakModelById", e);
	            return null;
	     }		
	}
	
   
	/**
	 * The full-row update must touch exactly one row, otherwise ".num" is thrown.
	 */
	private void updateChannelsendlistbakModel(
			InfChannelsendlistbak infChannelsendlistbak) throws ApiException {
		  if(null == infChannelsendlistbak){
	            return;
	     }
	     int rows=0;
	     try{
	           rows = infChannelsendlistbakMapper.updateByPrimaryKey(infChannelsendlistbak);
	     }catch(Exception e){
	            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.ex",e);
	     }
	     if(1!=rows){
	            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.num");
	     }		
	}


	@Override
	public InfChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
	   if(null == channelsendlistbakId){
           return null;
       }
       return getChannelsendlistbakModelById(channelsendlistbakId);
	}

	/**
	 * A null id is ignored; otherwise exactly one backup row must be deleted.
	 */
	@Override
	public void deleteChannelsendlistbak(Integer channelsendlistbakId)
			throws ApiException {
		if(null == channelsendlistbakId){
            return;
        }
        deleteChannelsendlistbakModel(channelsendlistbakId);
		
	}
	
	/**
	 * Exactly one deleted row is required; a mapper failure becomes ".ex".
	 */
	private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException{
		if(null == channelsendlistbakId){
            return;
        }
        int rows = 0;
        try {
            rows = infChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.num");
        }		
	}


	/**
	 * The same paramMap drives both the list and the count, so they share filters. A failed list
	 * query yields a null list with the count still set.
	 */
	@Override
	public QueryResult<InfChannelsendlistbak> queryChannelsendlistbakPage(
			Map<String, Object> paramMap) {
	    List<InfChannelsendlistbak> list = queryChannelsendlistbakModelPage(paramMap);
        QueryResult<InfChannelsendlistbak> result = new QueryResult<InfChannelsendlistbak>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendlistbak(paramMap));
		result.setPageTools(pageTools);
	    result.setList(list);
        return result;
	}
	

	/**
	 * Returns 0 when the count query throws.
	 */
	private int countChannelsendlistbak(Map<String, Object> paramMap) {
		int count=0;
    	try {
    		count = infChannelsendlistbakMapper.count(paramMap);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".countChannelsendlistbak", e);
    	}
    	return count;
	}

	/**
	 * Returns null on query failure after logging.
	 */
	private  List<InfChannelsendlistbak> queryChannelsendlistbakModelPage(
			Map<String, Object> paramMap) {
	 	try {
           return infChannelsendlistbakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistbakModel", e);
            return null;
        }
	}

	/**
	 * Blank tenant or code returns null without querying.
	 */
	@Override
	public InfChannelsendlistbak getChannelsendlistbakByCode(String tenantCode,
			String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistbakModelByCode(paramMap);	
	}
	
	
	 /**
	  * A null or empty map returns null. A query failure is logged and also returns null.
	  */
	 private InfChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> paramMap) {
	        if (null == paramMap || paramMap.isEmpty() ) {
	            return null;
	        }
	        try {
	            return infChannelsendlistbakMapper.getByCode(paramMap);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
	            return null;
	        }
	 }
    
	 
	/**
	 * Blank tenant or code is ignored. Otherwise the delete must match exactly one backup row.
	 */
	@Override
	public void deleteChannelsendlistbakByCode(String tenantCode,
			String channelsendlistCode) throws ApiException {
	    if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistbakModelByCode(paramMap);
		
	}
	   
	 /**
	  * Throws ".num" unless exactly one row was deleted, and throws ".ex" on a mapper failure.
	  */
	 private void delChannelsendlistbakModelByCode(Map<String, Object> paramMap) {
	        if (null == paramMap || paramMap.isEmpty()) {
	            return;
	        }
	        int rows = 0;
	        try {
	            rows = infChannelsendlistbakMapper.delByCode(paramMap);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
	        }
	        if (1 != rows) {
	            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
	        }
	 }
	
	
	   // 按发送类型组装调用参数
	   private String buildParam(InfChannelsendlist infChannelsendlist,Map<String, Object> paramMap,Map<String, Object> callparamMap){
			// Fills paramMap in place. The caller aborts only on a non-blank return, so both the
			// null returned here for null inputs and the empty string returned on success let the
			// send go ahead.
			if(null==infChannelsendlist||null==paramMap||null==callparamMap){
				return null;
			}
			// For the two influencer send types the text must be a JSON object. Its channelCode
			// becomes its own parameter and the whole object is re-serialized under "map". For
			// example, {"channelCode":"C1","x":1} yields channelCode=C1 and map holding that JSON
			// again.
			if("addInfuencer".equals(infChannelsendlist.getChannelsendType())){
				// If the text is not JSON an exception propagates out of buildParam, and the
				// caller's try block does not cover this call.
				Map<String, String> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(infChannelsendlist.getChannelsendTxt(), String.class, Object.class);
				paramMap.put("channelCode", map.get("channelCode"));
				paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			}else if("addInfuencerGoods".equals(infChannelsendlist.getChannelsendType())){
				Map<String, String> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(infChannelsendlist.getChannelsendTxt(), String.class, Object.class);
				paramMap.put("channelCode", map.get("channelCode"));
				paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			}else{
				paramMap.put(infChannelsendlist.getChannelsendType(), infChannelsendlist.getChannelsendTxt());
			}
			
			return "";
		}
	    
	    
	    /**
	     * Sends one live record to its configured API. On a successful response it moves the
	     * record to the backup table and returns the parsed response map, which is empty when the
	     * response was blank or plain text. Any failure returns a map with code -1 and leaves the
	     * live row in place.
	     */
	    public Map<String, Object> saveApiSendChannelsendlist(InfChannelsendlist infChannelsendlist) throws ApiException{
	     	// Logs the whole record at error level before any checks.
	     	logger.error("inf.InfChannelsendlistServiceImplsaveApiSendChannelsendlist","准备发送的参数为:"+JsonUtil.buildNormalBinder().toJson(infChannelsendlist));
	     	// Code and tenant are required because the final step deletes the live row by exactly
	     	// these two values.
	     	if(null==infChannelsendlist || StringUtils.isBlank(infChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(infChannelsendlist.getTenantCode())){
	    		return resultMap(-1, "error","param is null", "操作失败");
	    	}
	     	String parammsg = "";
	     	Map<String, Object> paramMap = new HashMap<String, Object>();
	     	Map<String, Object> callparamMap =  new HashMap<String, Object>();
	     	parammsg = buildParam(infChannelsendlist, paramMap, callparamMap);
	    	logger.error(SYS_CODE+".paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
	    	if(StringUtils.isNotBlank(parammsg)){
	    		return  resultMap(-1, "error",parammsg, "操作失败");
	    	}

	        // Stays an empty map unless the response is JSON, so a blank response or a plain
	        // "success" still counts as success and returns this empty map.
	        Map<String, Object> m= new HashMap<String, Object>(); 
			try {
	            // Calls the API named by the record's channelsendApiApicode through the router and
	            // casts the result to String. A non-String result raises ClassCastException, which
	            // the catch below turns into an error map.
	            String msg = (String)this.getInternalRouter().inInvoke(infChannelsendlist.getChannelsendApiApicode(),"1.0","0", paramMap);
	            logger.error(SYS_CODE+".msg"+JsonUtil.buildNormalBinder().toJson(msg));
	            if(StringUtils.isNotBlank(msg)){
	          		msg=msg.trim();
	          		// After trimming, a response starting with '{' is parsed as JSON and must have
	          		// state exactly "success". Any other non-blank text must equal "success"
	          		// ignoring case.
	          		if(msg.indexOf("{")==0){
	              		m=(Map) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, Object.class);
	      				if(MapUtil.isEmpty(m)|| StringUtils.isBlank((String)m.get("state"))|| !"success".equals(m.get("state"))) {
	      					logger.error(SYS_CODE+".saveApiSendChannelsendlist.m",msg);
	      					// Error details are capped at 200 characters, so a 350-character
	      					// response reports only its first 200 in dataObj.
	      					if(msg.length()>200){
	      						msg=msg.substring(0, 200);
	      					}
	      					return resultMap(-1, "error", msg, "操作失败");
	      				}          		
	              	}else{
	              		if(!"success".equals(msg.toLowerCase())){
	              			logger.error(SYS_CODE+".saveApiSendChannelsendlist.m1",msg);
	              			if(msg.length()>200){
	              				msg=msg.substring(0, 200);
	              			}
	              			return resultMap(-1, "error", msg, "操作失败");
	              		}          		
	              	}        
	          	}
	        } catch (Exception e) {
	    		// Router, parse and cast failures all end here with the exception message. Nothing
	    		// has been written yet, so the record stays in the live table and a later load
	    		// picks it up again.
	    		logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex",e);
	          	return resultMap(-1, "error","调用异常:"+e.getMessage(), "操作失败");
	        }
	    	//存bak 放入以后删除
	        InfChannelsendlistbakReDomain pmChannelsendlistbakDomain = new InfChannelsendlistbakReDomain();
	        // Copies every property, including tenant and code, so the backup keeps the live code.
	        // A copy failure is only logged; validation in saveChannelsendlistbak then throws if
	        // the tenant is missing. Passing this object to saveChannelsendlistbak compiles only
	        // because InfChannelsendlistbakReDomain is an InfChannelsendlistbakDomain.
	        try {
				BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, infChannelsendlist);
			} catch (Exception e) {
				logger.error(SYS_CODE+".saveApiSendChannelsendlist.make",e);
			}
	    	// Runs only after the remote call succeeded. If this insert throws, the exception
	    	// propagates and the live row is not deleted.
	    	String usersendBakCode = saveChannelsendlistbak(pmChannelsendlistbakDomain);
	    	// A blank code is reported as a backup error and the live row is left as it is.
	    	if(StringUtils.isBlank(usersendBakCode)){
	    		logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak","添加失败");
	    		return resultMap(-1, "error", "bak异常", "操作失败");
	    	}
	    	// Deleting last means the record sits in at least one table at every step. If the
	    	// delete does not hit exactly one row, ApiException propagates even though the remote
	    	// call and the backup insert have already happened.
	    	deleteChannelsendlistByCode(infChannelsendlist.getTenantCode(), infChannelsendlist.getChannelsendlistCode());
	        return m;
	       
	    }
	    /**
	     * Builds the uniform result map with the keys code, state, dataObj and msg, the shape that
	     * saveApiSendChannelsendlist returns on every failure path.
	     */
	    private  Map<String, Object> resultMap(int code,String state,String dataObj,String msg){
	    	Map<String, Object> result = new HashMap<String, Object>();
	    	result.put("code", code);
	    	result.put("state", state);
	    	result.put("dataObj", dataObj);
	    	result.put("msg", msg);
	    	return result;
	    }


		@Override
		public void loadSendChannelsendlistProcess() {
			 // Blocks the calling thread for the whole load, at least 5 seconds per page read.
			 loadDb();			
		}
		
		/**
		 * Reads the live table in pages and hands each non-empty page to the engine's put pool as
		 * an InfSendEnginePutThread. The start row and page size come from the engine on every
		 * pass. The loop ends on an empty or missing page or on a short page: with a page size of
		 * 100 and 250 rows the pages hold 100, 100 and 50, and the third ends it.
		 */
		private void loadDb() {
			try {
				boolean pdb = true;
				Map<String, Object> map = new HashMap<String, Object>();
				// Orders by GMT_CREATE ascending so the oldest pending records are queued first.
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				int strRow = 0;
				QueryResult<InfChannelsendlist> result=null;
				while (pdb) {
					strRow=getEsSendEngineService().getStartRow();
					map.put("startRow", strRow);
					map.put("rows", getEsSendEngineService().getPage());	
					result = queryChannelsendlistPage(map);
					// A failed list query yields a null row list, which ends the loop just as an
					// empty page does.
					if (null == result || null == result.getPageTools() || null == result.getRows()
							|| result.getRows().isEmpty()) {
						pdb = false;
					} else {
						strRow = result.getPageTools().getRecordCountNo();
						getEsSendEngineService().addPutPool(new InfSendEnginePutThread(getEsSendEngineService(), result.getRows()));
						// A page smaller than the engine's page size is treated as the last one.
						if(result.getRows().size()!=getEsSendEngineService().getPage()){
							pdb = false;
						}
					}
					// Waits 5 seconds after every page, including the last.
					Thread.sleep(1000*5);
				}
				// Reached only when the loop ends normally; an exception skips initStartRow.
				getEsSendEngineService().initStartRow();
			} catch (Exception e) {
				// Any failure, including an interrupted sleep, is rethrown wrapped in
				// ApiException.
				throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
			}
		}
		/**
		 * Monitor that guards creation of the shared engine.
		 */
		private static Object lock=new Object();
		/**
		 * One engine held in a static field, shared by every instance of this class and set only
		 * on the first successful getEsSendEngineService call.
		 */
		private static InfSendEngineService esSendEngineService;
		/**
		 * Builds the engine on the first call from the Spring beans "infChannelsendlistService"
		 * and "internalRouter", so it uses the registered bean and not necessarily this instance.
		 * The lock is taken on every call, so concurrent first calls still create only one engine.
		 */
		public static InfSendEngineService getEsSendEngineService(){
			synchronized(lock) {
				if(null==esSendEngineService){
					esSendEngineService=new InfSendEngineService((InfChannelsendlistService) SpringApplicationContextUtil.getBean("infChannelsendlistService"),(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
					// Exactly 80 poll threads are registered, once, when the engine is created;
					// later calls add none.
					for(int i=0;i<80;i++){
						esSendEngineService.addPollPool(new InfSendEnginePollThread(esSendEngineService));
					}
				}
			} 
			return esSendEngineService;
		}
	
		
		
	
}
