/*
 * Stores and manages channel-send backup records for a tenant through a mapper, offering create,
 * batch create, update, state change, lookup, delete and paged query. Write paths validate the
 * domain, build a model from it by property copying (or merge onto the stored row), fill in
 * defaults, then call the mapper. Mapper failures and unexpected row counts become ApiException
 * codes prefixed with SYS_CODE. Read paths instead log errors and return null or zero. The mapper
 * must be set through the setter before any call, since each data helper uses it directly.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendBakMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendBakDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendBakReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendBak;
import com.talvibex.laser.service.crp.service.CrpChannelsendBakService;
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

public class CrpChannelsendBakServiceImpl extends BaseServiceImpl implements CrpChannelsendBakService{
		
	/**
	 * Prefix for every log entry and ApiException code raised here; a failed single insert, for
	 * example, yields SYS_CODE followed by ".saveCrpModel.ex".
	 */
	private static final String SYS_CODE = "service.adapter.crp.CrpChannelsendBakfServiceImpl";
	
    /**
     * Injected through the setter and null until then; no helper checks it for null before use.
     */
    private CrpChannelsendBakMapper crpChannelsendBakMapper;
   
        public void setCrpChannelsendBakMapper(CrpChannelsendBakMapper crpChannelsendBakMapper) {
        this.crpChannelsendBakMapper = crpChannelsendBakMapper;
    }
    public CrpChannelsendBakServiceImpl() {
	      
    }

 	/**
 	 * Timestamps come from the database clock. On failure the error is logged and null is
 	 * returned, so saved or updated rows can carry null creation or modification times.
 	 */
 	private Date getSysDate() {
    		try{
    			return crpChannelsendBakMapper.selectSysDate();
    		}catch(Exception e){
    			logger.error(SYS_CODE+".getSysDate", e);
    		    return null;
    		}
    }
    	
   	/**
   	 * Returns an empty string when the domain is valid and accumulated warning text otherwise, and
   	 * callers treat any non-blank result as a failure. A null domain returns early, so no field is
   	 * read from it. A domain with a blank tenant code yields exactly one semicolon-terminated
   	 * warning.
   	 */
   	private String checkCrp(CrpChannelsendBakDomain crpChannelsendBakDomain) {
		String warnInfo = "";
		if (null == crpChannelsendBakDomain) {
			 return "参数为空";
		}
		  if (StringUtils.isBlank(crpChannelsendBakDomain.getTenantCode())){
       	 	 warnInfo+="TenantCode为空;";
       	} 
 
		return warnInfo;
    }
    
    /**
     * Fills defaults before insert: data state becomes 0 when unset, and the creation time is set
     * only when absent. The modification time is always overwritten with the same database date.
     */
    private void setCrpDefault(CrpChannelsendBak crpChannelsendBak){
      
		if (null == crpChannelsendBak) {
			    return ;
		}
		  if (null == crpChannelsendBak.getDataState()){
       	 	crpChannelsendBak.setDataState(0);
       	 }
		  Date sysDate=getSysDate();
		  if(null==crpChannelsendBak.getGmtCreate()){
		  	 crpChannelsendBak.setGmtCreate(sysDate);
		  }
	 	  crpChannelsendBak.setGmtModified(sysDate);
	 	    
      
        // A blank code is generated from the tenant code through getNo, which is why
        // saveCrpsendBak can return a code the caller never supplied.
        if (StringUtils.isBlank(crpChannelsendBak.getChannelsendBakCode())){
       	 	crpChannelsendBak.setChannelsendBakCode(getNo(null, "CrpChannelsendBak", "crpChannelsendBak",crpChannelsendBak.getTenantCode()));
       	}
    }
    private int getCrpMaxCode(){
       int maxCode = 0;
    		try{
    			return  crpChannelsendBakMapper.getMaxCode();
    		}catch(Exception e){
    			logger.error(SYS_CODE+".getCrpMaxCode", e);
    		}
    		return maxCode;
    }
    
    /**
     * Updates refresh only the modification time, so the creation time of the merged stored row is
     * kept.
     */
    private void setCrpUpdataDefault(CrpChannelsendBak crpChannelsendBak){
      
		if (null == crpChannelsendBak) {
			    return ;
		}
	 	crpChannelsendBak.setGmtModified(getSysDate());
    }
    
    private void saveCrpModel(CrpChannelsendBak crpChannelsendBak) throws ApiException {
    	     // A null model is ignored silently; mapper errors are wrapped in ApiException.
    	     if (null == crpChannelsendBak) {
		     	return ;
		     } 
         try{
        	crpChannelsendBakMapper.insert(crpChannelsendBak);
         }catch(Exception e){
               throw new ApiException(SYS_CODE+".saveCrpModel.ex", e);  
         }
    }
    private void saveCrpBatchModel(List<CrpChannelsendBak> crpChannelsendBakList) throws ApiException {
    	     // A null or empty list does nothing; otherwise the whole list goes to a single batch
    	     // insert call.
    	     if (null == crpChannelsendBakList || crpChannelsendBakList.isEmpty()) {
		     	return ;
		     } 
         try{
           crpChannelsendBakMapper.insertBatch(crpChannelsendBakList);
         }catch(Exception e){
               throw new ApiException(SYS_CODE+".saveCrpBatchModel.ex", e);  
         }
    }
    
	private CrpChannelsendBak getCrpModelById(Integer channelsendBakId) {
    		// A null id and a mapper error both end in null, so to callers a lookup failure looks
    		// like a missing row.
    		if(null == channelsendBakId){
     	 		return null;
      	}
    		try {
    			return crpChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getCrpModelById", e);
		    return null;
		}
    }

    private CrpChannelsendBak getCrpModelByCode(Map<String, Object> map) {
      // The map carries the tenantCode and channelsendBakCode keys; errors are logged and reported
      // as null.
      if(null == map || map.isEmpty()){
        return null;
      }

		    try{
				return crpChannelsendBakMapper.getByCode(map);
		    }catch(Exception e){
				   logger.error(SYS_CODE+".getCrpModelByCode", e);  
		    }
		   return null;
    }

    private void delCrpModelByCode(Map<String, Object> map) {
       if(null == map || map.isEmpty()){
            return;
       }

       int rows=0;
	   try {
			  rows= crpChannelsendBakMapper.delByCode(map);
	   } catch (Exception e) {
	        throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
	   }
	   // Exactly one row must be removed. A code with no matching record raises the ".num" code
	   // even though the mapper call itself succeeded.
	   if (rows != 1) {
	        throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
	   }
  }

	private void deleteCrpModel(Integer channelsendBakId) throws ApiException {
    	if(null == channelsendBakId){
    	 		return;
    	} 
		int rows = 0;
		try {
			  rows = crpChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteCrpModel.ex", e);
		}
		// Same single-row rule as the code-based delete: an id with no row throws ".num".
		if (rows != 1) {
			throw new ApiException(SYS_CODE+".deleteCrpModel.num");
		}
    }

	private void updateCrpModel(CrpChannelsendBak crpChannelsendBak) throws ApiException {
    	 if (null == crpChannelsendBak) {
		     	return  ;
		 } 
		int rows = 0;
		try {
			rows = crpChannelsendBakMapper.updateByPrimaryKey(crpChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateCrpModel.ex", e);
		}
	    if (rows != 1) {
	    		throw new ApiException(SYS_CODE+".updateCrpModel.num");
	    }
    }
    private void updateStateCrpModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	   // A null id or a null target state returns silently, without touching the database.
    	   if(null == channelsendBakId || null == dataState){  
     	 		return;
      	   } 
          Map<String, Object> map = new HashMap<String, Object>();
		  map.put("channelsendBakId", channelsendBakId);
		  map.put("dataState", dataState);
		  map.put("oldDataState", oldDataState);
		  // expmap is merged last, so an entry under a key such as "dataState" replaces the value
		  // put just above.
		  if(null !=expmap && !expmap.isEmpty())
			  	map.putAll(expmap);
		  int rows = 0;
		  try {
				    rows = crpChannelsendBakMapper.updateStateByPrimaryKey(map);
		   } catch (Exception e) {
			        throw new ApiException(SYS_CODE+".updateStateCrpModel.ex", e);  
		   }
		   // Unlike plain update and delete, any positive count passes; only zero matched rows
		   // throws.
		   if (rows <= 0) {
			        throw new ApiException(SYS_CODE+".updateStateCrpModel.null");
		   }
    }
	private void updateStateCrpModelByCode(String tenantCode,String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	   // The tenant code is not checked here; the public caller rejects a blank one first.
    	   if(StringUtils.isBlank(channelsendBakCode) || null == dataState){
     	 		return;
      	   } 
          Map<String, Object> map = new HashMap<String, Object>();
		  map.put("tenantCode", tenantCode);
		  map.put("channelsendBakCode", channelsendBakCode);
		  map.put("dataState", dataState);
		  map.put("oldDataState", oldDataState);
		  if(null !=expmap && !expmap.isEmpty())
			  map.putAll(expmap);
		  int rows = 0;
		  try {
				    rows = crpChannelsendBakMapper.updateStateByCode(map);
		   } catch (Exception e) {
			        throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.ex", e);  
		   }
		   if (rows <= 0) {
			       throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.null");
		   }
    }

	/**
	 * When an existing model is passed in, the domain's properties are copied onto it, which is
	 * how updates merge into the stored row. A copy failure throws ApiException, so nothing is
	 * saved.
	 */
	private CrpChannelsendBak makeCrp(CrpChannelsendBakDomain crpChannelsendBakDomain, CrpChannelsendBak crpChannelsendBak) {
		    // Both callers run checkCrp first, and it rejects a null domain, so this early return
		    // is not reached through them.
		    if (null == crpChannelsendBakDomain) {
	  				return null;
	        }
		    if(null == crpChannelsendBak){
		    		crpChannelsendBak = new CrpChannelsendBak();
		    }
		    try {
		    		BeanUtils.copyAllPropertys(crpChannelsendBak,crpChannelsendBakDomain);
		     	return crpChannelsendBak;
		    } catch (Exception e) {
		    	    logger.error(SYS_CODE+".makeCrp", e);
		    	    throw new ApiException(SYS_CODE+".makeCrp.ex", e);
		    }
    }
    
    private CrpChannelsendBakReDomain makeCrpChannelsendBakReDomain(CrpChannelsendBak crpChannelsendBak) {
		    if(null == crpChannelsendBak){
		    	    return null;
		    }
		    CrpChannelsendBakReDomain reCrpChannelsendBak = new CrpChannelsendBakReDomain();
		    try {
				BeanUtils.copyAllPropertys(reCrpChannelsendBak, crpChannelsendBak);
		    	    return reCrpChannelsendBak;
		    } catch (Exception e) {
		    	    logger.error(SYS_CODE+".makeCrpChannelsendBakReDomain", e);
		    	    return null;
		    }
    }
    private List<CrpChannelsendBak> queryCrpModelPage(Map<String, Object> map){
    		try {
			return crpChannelsendBakMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryCrpModel", e);
		    return null;
		}
    }
    private int countCrp(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try {
			count = crpChannelsendBakMapper.count(map);
    		} catch (Exception e) {
    			logger.error(SYS_CODE+".countCrp", e);
    		}
    		return count;
    }
       
 	/**
 	 * Validates first, so an invalid domain throws before any copy or code generation happens. A
 	 * failed copy in makeCrp throws ApiException.
 	 */
 	private CrpChannelsendBak createCrpChannelsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) {
        String checkCrp = checkCrp(crpChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkCrp)) {
			throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", checkCrp);
		}
		CrpChannelsendBak crpChannelsendBak = makeCrp(crpChannelsendBakDomain, null);
		setCrpDefault(crpChannelsendBak);
		return crpChannelsendBak;
	}
	/**
	 * Validation, default filling and code generation all run before the insert, so an
	 * ApiException from any of them leaves nothing stored.
	 */
	public String saveCrpsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) throws ApiException {
        CrpChannelsendBak crpChannelsendBak = createCrpChannelsendBak(crpChannelsendBakDomain);
		   saveCrpModel(crpChannelsendBak);
        // A failed copy in makeCrp throws ApiException before saveCrpModel runs, so this line
        // is reached only with a built model.
        return crpChannelsendBak.getChannelsendBakCode();
	}
	public String saveCrpsendBakBatch(List<CrpChannelsendBakDomain> crpChannelsendBakDomainList) throws ApiException {
		  // A null or empty list returns null without any database call.
		  if(null == crpChannelsendBakDomainList || crpChannelsendBakDomainList.isEmpty()){
			    return null;
		  }
		  List<CrpChannelsendBak> crpChannelsendBakList = new ArrayList<CrpChannelsendBak>();
		  String channelsendBakCode = "";
		  // Every domain is validated and built before the single batch insert, so one invalid
		  // entry throws and none are saved. The returned code belongs to the last element; for
		  // three entries it is the third one's code.
		  for(CrpChannelsendBakDomain crpChannelsendBakDomain : crpChannelsendBakDomainList){
			    CrpChannelsendBak crpChannelsendBak = createCrpChannelsendBak(crpChannelsendBakDomain);
			    channelsendBakCode = crpChannelsendBak.getChannelsendBakCode();
			    crpChannelsendBakList.add(crpChannelsendBak);
		  }
		  saveCrpBatchModel(crpChannelsendBakList);
		  return channelsendBakCode;
	}
	public void updateCrpsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		    if(null == channelsendBakId ){
		    	   return ;
		    }
		    // A null dataState makes this a silent no-op inside updateStateCrpModel.
		    updateStateCrpModel(channelsendBakId, dataState, oldDataState, map);
	 }
	public void updateCrpsendBakStateByCode(String tenantCode,String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// Both tenant and code must be non-blank; otherwise the call returns without an error.
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateCrpModelByCode(tenantCode,channelsendBakCode, dataState, oldDataState, map);
	 }
	public void updateCrpsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) throws ApiException {
        // checkCrp rejects a null domain, so the id below is read only from a non-null domain.
        String checkCrp = checkCrp(crpChannelsendBakDomain);
        if (StringUtils.isNotBlank(checkCrp)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", checkCrp);
        }    
        // A null id makes getCrpModelById return null, which produces the same ".updateCrp.null"
        // error as a missing row.
        CrpChannelsendBak oldCrpChannelsendBak = getCrpModelById(crpChannelsendBakDomain.getChannelsendBakId());
        if(null == oldCrpChannelsendBak){
         	   throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        // Domain values are merged onto the stored row, the modification time is set, and then the
        // update must affect exactly one row.
        CrpChannelsendBak crpChannelsendBak = makeCrp(crpChannelsendBakDomain, oldCrpChannelsendBak);
        setCrpUpdataDefault(crpChannelsendBak);
        updateCrpModel(crpChannelsendBak);
    }
	public CrpChannelsendBak getCrpsendBak(Integer channelsendBakId) {
        if(null == channelsendBakId){
      	 		return  null;
        } 
        return  getCrpModelById(channelsendBakId);
    }
    public void deleteCrpsendBak(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
     	 		return;
      	 }else{
  			deleteCrpModel(channelsendBakId);
  		}
    }
 	public QueryResult<CrpChannelsendBak> queryCrpsendBakPage(Map<String, Object> map) {
    		// The same map drives both the list query and the count, so they share filters. The
    		// list can be null after a query failure, while the count falls back to 0.
    		List<CrpChannelsendBak> list=queryCrpModelPage(map);
		QueryResult<CrpChannelsendBak> result = new QueryResult<CrpChannelsendBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCrp(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }
    public CrpChannelsendBak getCrpsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
     // A blank tenant or code returns null without querying.
     if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
    	 return null;
     }
     Map<String, Object> map = new HashMap<String, Object>();
	 map.put("tenantCode", tenantCode);
	 map.put("channelsendBakCode", channelsendBakCode);
     return getCrpModelByCode(map);
    }
   
    public void deleteCrpsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
    	     if (StringUtils.isBlank(channelsendBakCode) ||  StringUtils.isBlank(tenantCode)){
    	            return ;
    	     }
	         Map<String, Object> map = new HashMap<String, Object>();
		     map.put("tenantCode", tenantCode);
		     map.put("channelsendBakCode", channelsendBakCode);
    	     // Throws unless exactly one row matching tenant and code is deleted.
    	     delCrpModelByCode(map);
    	}
}
