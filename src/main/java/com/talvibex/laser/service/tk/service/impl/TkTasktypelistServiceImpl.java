/*
 * Service layer for task type list records: it validates incoming domain objects, copies them onto
 * TkTasktypelist models, fills defaults and hands them to TkTasktypelistMapper for insert, update,
 * state change, lookup, delete and paged query. Saves go createTkTasktypelist (check, copy,
 * defaults) and then the mapper insert. Updates load the stored row by id first and copy the
 * domain onto it. Write paths turn mapper exceptions and unexpected row counts into ApiException.
 * Read paths log failures and return null or 0 instead. The mapper must be injected through the
 * setter before any method is called.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkTasktypelistMapper;
import com.talvibex.laser.service.tk.domain.TkTasktypelistDomain;
import com.talvibex.laser.service.tk.domain.TkTasktypelistReDomain;
import com.talvibex.laser.service.tk.model.TkTasktypelist;
import com.talvibex.laser.service.tk.service.TkTasktypelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TkTasktypelistServiceImpl  extends BaseServiceImpl implements TkTasktypelistService{
	/**
	 * Prefix for every log entry and ApiException code here, extended with the method name and a
	 * suffix, e.g. "tk.TkTasktypelistServiceImpl.deleteTasktypelistModel.num".
	 */
	private static final String SYS_CODE = "tk.TkTasktypelistServiceImpl";
	 
    private TkTasktypelistMapper tkTasktypelistMapper;
    public void setTkTasktypelistMapper(TkTasktypelistMapper tkTasktypelistMapper) {
        this.tkTasktypelistMapper = tkTasktypelistMapper;
    }
    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock; on failure it logs and returns null, which then becomes the stored
     * gmtCreate/gmtModified.
     */
    private Date getSysDate() {
    	try{
    		return tkTasktypelistMapper.selectSysDate();
    	 }catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }
	/**
	 * Returns an empty string when valid; otherwise it returns the null-parameter message, or
	 * accumulates "field;" messages (currently only a blank tenant code), which callers test with
	 * isNotBlank.
	 */
	private String checkTasktypelist(TkTasktypelistDomain tkTasktypelistDomain) {
		if(null == tkTasktypelistDomain){
			return "参数为空";
		}
		String err = "";
    	if(StringUtils.isBlank(tkTasktypelistDomain.getTenantCode())){
    		err = err + "TenantCode为空;";
    	}
		return err;
	}
    
	/**
	 * Fills insert defaults in place: dataState becomes 0 only when null, gmtCreate is kept if
	 * supplied, gmtModified is always overwritten, and a code is generated only when the caller
	 * left it blank, scoped by the record's tenant code.
	 */
	private void setTasktypelistDefault(TkTasktypelist tkTasktypelist) {
		if(null == tkTasktypelist){
			return;
		}
		if(null == tkTasktypelist.getDataState()){
			tkTasktypelist.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == tkTasktypelist.getGmtCreate()){
			tkTasktypelist.setGmtCreate(sysDate);
		}
		tkTasktypelist.setGmtModified(sysDate);
		if(StringUtils.isBlank(tkTasktypelist.getTasktypelistCode())){
			tkTasktypelist.setTasktypelistCode(this.getNo(null,"TkTasktypelist", "tkTasktypelist", tkTasktypelist.getTenantCode()));
		}
	}


   
	/**
	 * Returns 0 both when the mapper reports 0 and when it throws, so callers cannot tell the two
	 * apart.
	 */
	private int getTasktypelistMaxCode() {
        int maxCode = 0;
        try{
    		maxCode = this.tkTasktypelistMapper.getMaxCode();
    		
    	 }catch(Exception e){
			this.logger.error(SYS_CODE+".getTasktypelistMaxCode", e);
			
		}
		return maxCode;
	}
	

	
	/**
	 * Update path only refreshes gmtModified; gmtCreate and dataState keep whatever the copied
	 * model holds.
	 */
	private void setTasktypelistUpdataDefault(TkTasktypelist tkTasktypelist) {
		if(null == tkTasktypelist){
			return;
		}
		tkTasktypelist.setGmtModified(this.getSysDate());
	}
    
	
	private void saveTasktypelistModel(TkTasktypelist tkTasktypelist) throws ApiException{
		if(null == tkTasktypelist){
			return;
		}
		try{
			this.tkTasktypelistMapper.insert(tkTasktypelist);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveTasktypelistModel.ex", e);
		}
		return ;
	}
	
	/**
	 * Empty or null lists are skipped so the mapper never receives an empty batch insert.
	 */
	private void saveTasktypelistBatchModel(List<TkTasktypelist> tasktypelistList) throws ApiException{
		if(null == tasktypelistList || tasktypelistList.isEmpty()){
			return;
		}
		try{
			this.tkTasktypelistMapper.insertBatch(tasktypelistList);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveTasktypelistBatchModel.ex", e);
		}
		return ;
	}
	
	/**
	 * Exceptions are logged and mapped to null, the same result as "no such id", so callers treat
	 * both as not found.
	 */
	private TkTasktypelist getTasktypelistModelById(Integer tasktypelistId) {
    	if(null == tasktypelistId){
    		return null;
    	}
    	TkTasktypelist tkTasktypelist = null;
    	try{
    		tkTasktypelist = tkTasktypelistMapper.selectByPrimaryKey(tasktypelistId);
    	}catch(Exception e){
			this.logger.error(SYS_CODE+".getTasktypelistModelById", e);
			return null;
    	}
        return tkTasktypelist;
    }

    private TkTasktypelist getTasktypelistModelByCode(Map<String,Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	TkTasktypelist tkTasktypelist = null;
    	try{
    		tkTasktypelist = tkTasktypelistMapper.getByCode(map);
    	}catch(Exception e){
			this.logger.error(SYS_CODE+".getTasktypelistModelByCode", e);
			return null;
    	}
        return tkTasktypelist;
    }
    
    /**
     * Exactly one deleted row is required; 0 or more than 1 raises the ".num" ApiException after
     * the mapper call has already run.
     */
    private void delTasktypelistModelByCode(Map<String,Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
    	}
        int delnum = 0;
    	try{
    		delnum = tkTasktypelistMapper.delByCode(map);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE + ".delTasktypelistModelByCode.ex",e);
    	
    	}
        if (1!=delnum) {
            throw new ApiException(SYS_CODE + ".delTasktypelistModelByCode.num");
        }
    }

    private void deleteTasktypelistModel(Integer tasktypelistId) throws ApiException {
    	if(null == tasktypelistId){
    		return ;
    	}
         int delnum = 0;
    	try{
    		delnum = tkTasktypelistMapper.deleteByPrimaryKey(tasktypelistId);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteTasktypelistModel.ex",e);
    	
    	}
        if (1!=delnum) {
            throw new ApiException(SYS_CODE + ".deleteTasktypelistModel.num");
        }
    }
    
    @Override
    public void updateTasktypelistState(Integer tasktypelistId,Integer dataState, Integer oldDataState,Map<String,Object> paramExpand) throws ApiException {
	 if(null == tasktypelistId){
			return ;
		}
	 updateStateTasktypelistModel(tasktypelistId,dataState,oldDataState,paramExpand);
    }
    
    /**
     * Builds the parameter map for a conditional state change; oldDataState may be null and is
     * passed as-is for the mapper to use.
     */
    private void updateStateTasktypelistModel(Integer tasktypelistId,Integer dataState, Integer oldDataState,Map<String,Object> paramExpand) throws ApiException {
    	 if(null == tasktypelistId || null == dataState){
 			return ;
 		}
    	 Map<String,Object> paramMap = new HashMap<String,Object>();
    	 paramMap.put("tasktypelistId", tasktypelistId);
    	 paramMap.put("dataState", dataState);
    	 paramMap.put("oldDataState", oldDataState);
    	 // putAll runs after the fixed keys, so an extra entry such as {"dataState": 2} overrides
    	 // the dataState argument.
    	 if(null != paramExpand && !paramExpand.isEmpty()){
    		   paramMap.putAll(paramExpand);
    	 }
         int rows = 0;
     	 try{
     		rows = tkTasktypelistMapper.updateStateByPrimaryKey(paramMap);
     	 }catch(Exception e){
             throw new ApiException(SYS_CODE + ".updateStateTasktypelistModel.ex",e);
     	 }
         // Zero rows (no match, or the current state differs from oldDataState if the mapper
         // checks it) is reported as the ".null" ApiException.
         if(rows<=0){
        	 throw new ApiException(SYS_CODE + ".updateStateTasktypelistModel.null");
         }
         return;
     }
    
    @Override
    public void updateTasktypelistStateByCode(String tenantCode,
                            String tasktypelistCode,
                            Integer dataState, 
    						Integer oldDataState,
    						Map<String,Object> paramExpand
    						) throws ApiException {
	 // The public entry requires both tenant and code; the private method below only rechecks the
	 // code and dataState.
	 if(StringUtils.isBlank(tasktypelistCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
	 updateStateTasktypelistModelByCode(tenantCode, tasktypelistCode,dataState, oldDataState,paramExpand);
    }
    private void updateStateTasktypelistModelByCode(String tenantCode,
                                                String tasktypelistCode,
                                                Integer dataState,
    		                                   Integer oldDataState,Map<String,Object> paramExpand) throws ApiException {
    	 if(StringUtils.isBlank(tasktypelistCode) || null == dataState){
 			return ;
 		}
    	 Map<String,Object> paramMap = new HashMap<String,Object>();
    	 paramMap.put("tenantCode", tenantCode);
    	 paramMap.put("tasktypelistCode", tasktypelistCode);
    	 paramMap.put("dataState", dataState);
    	 paramMap.put("oldDataState", oldDataState);
    	  // As in the id variant, expanded parameters are merged last and can replace tenantCode
    	  // or tasktypelistCode.
    	  if(null != paramExpand && !paramExpand.isEmpty()){
    		   paramMap.putAll(paramExpand);
    	 }
         int rows = 0;
     	 try{
     		rows = tkTasktypelistMapper.updateStateByCode(paramMap);
     	 }catch(Exception e){
             throw new ApiException(SYS_CODE + ".updateStateTasktypelistModelByCode.ex",e);
     	 }
         if(rows<=0){
        	 throw new ApiException(SYS_CODE + ".updateStateTasktypelistModelByCode.null");
         }
         return;
     }

    private void updateTasktypelistModel(TkTasktypelist tkTasktypelist)  throws ApiException {
    	if(null == tkTasktypelist){
    		return ;
    	}
    	int rows = 0;
    	try{
    		rows = tkTasktypelistMapper.updateByPrimaryKey(tkTasktypelist);
    	 }catch(Exception e){
             throw new ApiException(SYS_CODE + ".updateTasktypelistModel.ex",e);
    	 }
         // Any count other than exactly 1 fails, so an id that no longer exists raises the ".num"
         // ApiException.
         if(rows!=1){
        	 throw new ApiException(SYS_CODE + ".updateTasktypelistModel.num");
         }
         return;
     }	


	/**
	 * Copies the domain's properties onto the given model, target first, or onto a new one when
	 * none is passed; on update the stored row is the target, so fields the copy does not touch
	 * keep their stored values. A copy failure is logged and yields null.
	 */
	private TkTasktypelist makeTasktypelist(TkTasktypelistDomain tkTasktypelistDomain, TkTasktypelist tkTasktypelist) {
		if(null == tkTasktypelistDomain){
			return null;
		}
		if(null == tkTasktypelist){
			tkTasktypelist = new TkTasktypelist();
		}
		try{
			BeanUtils.copyAllPropertys(tkTasktypelist, tkTasktypelistDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeTasktypelist", e);
			return null;
		}
		return tkTasktypelist;
	}
	/**
	 * Copy direction is model to return domain; a failure is logged and mapped to null.
	 */
	private TkTasktypelistReDomain makeTkTasktypelistReDomain(TkTasktypelist tkTasktypelist) {
		if(null == tkTasktypelist){
			return null;
		}
		TkTasktypelistReDomain reDomain = new TkTasktypelistReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, tkTasktypelist);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeTkTasktypelistReDomain", e);
			return null;
		}
		return reDomain;
	}

	
	/**
	 * Passes the caller's map straight to the mapper; errors give null, not an empty list.
	 */
	private List<TkTasktypelist> queryTasktypelistModelPage(Map<String,Object> map) {
        try{
        	return tkTasktypelistMapper.query(map);
    	 }catch(Exception e){
			this.logger.error(SYS_CODE+".queryTasktypelistModel", e);
			return null;
		}
    }

	/**
	 * Falls back to 0 on error, so a failed count looks like an empty result.
	 */
	private int countTasktypelist(Map<String,Object> map) {
		int count = 0;
        try{
    		count = tkTasktypelistMapper.count(map);
    	 }catch(Exception e){
			this.logger.error(SYS_CODE+".countTasktypelist", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save: validation failures throw before any copy or code
	 * generation happens.
	 */
	private TkTasktypelist createTkTasktypelist(TkTasktypelistDomain tkTasktypelistDomain){
		String errorMsg = this.checkTasktypelist(tkTasktypelistDomain);
	    if(StringUtils.isNotBlank(errorMsg)){
	        throw new ApiException(SYS_CODE+".saveTasktypelist.checkTasktypelist", errorMsg);
	    }
	    TkTasktypelist tkTasktypelist = this.makeTasktypelist(tkTasktypelistDomain, null);
	    this.setTasktypelistDefault(tkTasktypelist);
	    return tkTasktypelist;
	}

	@Override
	public String saveTasktypelist(TkTasktypelistDomain tkTasktypelistDomain) throws ApiException {
	    //检查空值
		TkTasktypelist tkTasktypelist = createTkTasktypelist(tkTasktypelistDomain);
	    // The insert runs with the code produced by setTasktypelistDefault, which is the value
	    // returned to the caller.
	    this.saveTasktypelistModel(tkTasktypelist);
	    
	    return tkTasktypelist.getTasktypelistCode();
	}
    
	@Override
	public String saveTasktypelistBatch(List<TkTasktypelistDomain> tkTasktypelistDomainList) throws ApiException {
		// Null or empty input returns null rather than an empty string.
		if(null == tkTasktypelistDomainList || tkTasktypelistDomainList.isEmpty()){
            return null;
        }
		List<TkTasktypelist> tasktypelistList = new ArrayList<TkTasktypelist>();
		String tasktypelistCode = "" ;
		// Every element is validated and built before any insert, so a bad third element throws
		// with nothing written; only the last element's code is kept, e.g. codes A, B, C return C.
		for(TkTasktypelistDomain tkTasktypelistDomain : tkTasktypelistDomainList){
			TkTasktypelist tkTasktypelist = createTkTasktypelist(tkTasktypelistDomain);
			tasktypelistCode = tkTasktypelist.getTasktypelistCode();
		    tasktypelistList.add(tkTasktypelist);
		}
		saveTasktypelistBatchModel(tasktypelistList);
	    return tasktypelistCode;
	}

	@Override
	public void updateTasktypelist(TkTasktypelistDomain tkTasktypelistDomain) throws ApiException {
	    // Only the tenant code is checked here; a null or unknown id is caught by the lookup below
	    // and raises the ".null" ApiException.
	    String errorMsg = checkTasktypelist(tkTasktypelistDomain);
	    if(StringUtils.isNotBlank(errorMsg)){
	        throw new ApiException(SYS_CODE+".updateTasktypelist.checkTasktypelist", errorMsg);
	    }
	    TkTasktypelist oldTkTasktypelist = getTasktypelistModelById(tkTasktypelistDomain.getTasktypelistId());
	    if(null == oldTkTasktypelist){
	        throw new ApiException(SYS_CODE+".updateTasktypelist.null", "数据为空");
	    }
	    // The domain is copied onto the loaded row, so the update writes the merged model back by
	    // primary key.
	    TkTasktypelist tkTasktypelist = makeTasktypelist(tkTasktypelistDomain, oldTkTasktypelist);
	    setTasktypelistUpdataDefault(tkTasktypelist);
	    updateTasktypelistModel(tkTasktypelist);        
	}
    
	@Override
	public TkTasktypelist getTasktypelist(Integer tasktypelistId) {
	    if(null == tasktypelistId){
            return null;
        }
	    TkTasktypelist tkTasktypelist = getTasktypelistModelById(tasktypelistId);
	    return tkTasktypelist;
	}

	@Override
	public void deleteTasktypelist(Integer tasktypelistId) throws ApiException {
		if(null == tasktypelistId){
            return ;
        }
		deleteTasktypelistModel(tasktypelistId);
	}

	@Override
	public QueryResult<TkTasktypelist> queryTasktypelistPage(Map<String,Object> map) {
		// List and count are two separate mapper calls with the same map; only the record count is
		// set on PageTools, so any paging keys must already be in the map.
		List<TkTasktypelist> list=queryTasktypelistModelPage( map);
        QueryResult<TkTasktypelist> result = new QueryResult<TkTasktypelist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countTasktypelist(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}

	@Override
	public TkTasktypelist getTasktypelistByCode(String tenantCode, String tasktypelistCode) throws ApiException {
		// Blank tenant or code returns null without querying, the same result as a missing record.
		if(StringUtils.isBlank(tasktypelistCode)
          || StringUtils.isBlank(tenantCode)	
				){
					return null;
				}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("tasktypelistCode", tasktypelistCode);
		return getTasktypelistModelByCode(paramMap);
	}

	@Override
	public void deleteTasktypelistByCode(String tenantCode, String tasktypelistCode) throws ApiException {
		 // Blank arguments are ignored silently; otherwise exactly one row must be removed or an
		 // ApiException is thrown.
		 if(StringUtils.isBlank(tasktypelistCode)
		          || StringUtils.isBlank(tenantCode)
					){
							return ;
						}
		 Map<String,Object> paramMap = new HashMap<String,Object>();
		 paramMap.put("tenantCode", tenantCode);
		 paramMap.put("tasktypelistCode", tasktypelistCode);
		 delTasktypelistModelByCode(paramMap);
	}

}
