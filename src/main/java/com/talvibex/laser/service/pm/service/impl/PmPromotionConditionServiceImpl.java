/*
 * Provides create, read, update, delete and paged query operations for promotion condition records
 * on top of a mapper. Writes turn a domain object into a model by validating it, copying its
 * properties with BeanUtils, filling defaults, and then calling the mapper. Read and count helpers
 * log mapper failures and return null or 0. Write helpers wrap failures in ApiException, and
 * updates and deletes also throw when the affected-row count is wrong. The setter-injected mapper
 * is the only shared state and must be set before any service call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionConditionMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**营销特征条件表
 *
 */
public class PmPromotionConditionServiceImpl  extends BaseServiceImpl implements PmPromotionConditionService {
	

    /**
     * Prefix for log messages and ApiException codes; each use appends the method name and a
     * suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionConditionServiceImpl";
      
	private PmPromotionConditionMapper pmPromotionConditionMapper;

	public void setPmPromotionConditionMapper(PmPromotionConditionMapper pmPromotionConditionMapper) {
		this.pmPromotionConditionMapper = pmPromotionConditionMapper;
	}
	
   	/**
   	 * The time comes from the database through the mapper, not from the JVM clock, so stored
   	 * timestamps follow the database server; if the call fails it logs and returns null, and that
   	 * null is then written into the timestamp fields.
   	 */
   	private Date getSysDate(){
    	try{
    		return pmPromotionConditionMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    // 检验营销特征条件表域Domain数据.
	private String checkPromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain) {
		if ( null == pmPromotionConditionDomain ) {
			return "参数为空";	
	    }
		// An empty result means the domain passed; each failed check appends a message ending in
		// ";", and callers reject any non-blank result.
		String msg = "";
		if(StringUtils.isBlank(pmPromotionConditionDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		return msg;
	}
	
	/**
	 * Used only on create: data state and create time are filled only when unset, and a
	 * caller-supplied code is kept. The modified time is always overwritten, from a second
	 * database clock call.
	 */
	private void setPromotionConditionDefault(PmPromotionCondition pmPromotionCondition){
		if(null == pmPromotionCondition){
			return;
		}
		if(null == pmPromotionCondition.getDataState()){
			pmPromotionCondition.setDataState(0);
		}
		if(null == pmPromotionCondition.getGmtCreate()){
			pmPromotionCondition.setGmtCreate(getSysDate());
		}
		pmPromotionCondition.setGmtModified(getSysDate());
		if(StringUtils.isBlank(pmPromotionCondition.getPpcCode())){
			pmPromotionCondition.setPpcCode(createUUIDString());
		}
	}
	//取最大code
	private int getPromotionConditionMaxCode(){
		// Returns the mapper's maximum code, or 0 when the query throws.
		int code = 0;
		try{
			return pmPromotionConditionMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getPromotionConditionMaxCode", e);
			return code;
		}
	}
	/**
	 * On update only the modified time is refreshed; create time, state and code keep whatever the
	 * loaded row and the copied domain gave them.
	 */
	private void setPromotionConditionUpdataDefault(PmPromotionCondition pmPromotionCondition){
		if(null == pmPromotionCondition){
			return;
		}
	
		pmPromotionCondition.setGmtModified(getSysDate());
	}
	
	
	private void savePromotionConditionModel(PmPromotionCondition pmPromotionCondition)  throws ApiException {
	    // A null model is skipped without error; mapper exceptions are wrapped so callers see a
	    // single ApiException type.
	    if(null == pmPromotionCondition){
		    return ;
	    }
	    try{
	    	pmPromotionConditionMapper.insert(pmPromotionCondition);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".savePromotionConditionModel.ex",e);
	    }
	}
    private void savePromotionConditionBatchModel(List<PmPromotionCondition> pmPromotionConditionList) throws ApiException {
	    // A null or empty list is a no-op; otherwise the whole list goes to the mapper in one
	    // insertBatch call.
	    if(null == pmPromotionConditionList || pmPromotionConditionList.isEmpty()){
		    return ;
	    }
	    try{
	    	pmPromotionConditionMapper.insertBatch(pmPromotionConditionList);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".savePromotionConditionBatchModel.ex",e);
	    }
	}
     
    
    private PmPromotionCondition getPromotionConditionModelById(Integer ppcId) {
    	// A null id, a missing row and a mapper failure all return null.
    	if(null == ppcId){
    		return null;
    	}
    	try{
    		return pmPromotionConditionMapper.selectByPrimaryKey(ppcId);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getPromotionConditionModelById", e);
    		return null;
    	}
    }

    
    private PmPromotionCondition getPromotionConditionModelByCode(Map<String, Object> map) {
        // Expects the map to carry tenantCode and ppcCode for the mapper's code lookup.
        if(null == map || map.isEmpty()){
			return null;
		}
    	try{
    		return pmPromotionConditionMapper.getByCode(map);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getPromotionConditionModelByCode", e);
    		return null;
    	}
    }


    private void delPromotionConditionModelByCode(Map<String, Object> map) {
		if(null == map|| map.isEmpty()){
			return ;
		}
    	try {
    		pmPromotionConditionMapper.delByCode(map);
    	} catch (Exception e) {
    		 throw new ApiException(SYS_CODE+".delPromotionConditionModelByCode.ex",e);
    	}
    }
    private void delPromotionConditionModelByPromotionCode(Map<String, Object> map) {
		if(null == map|| map.isEmpty()){
			return ;
		}
    	try {
    		pmPromotionConditionMapper.delByPromotionCode(map);
    	} catch (Exception e) {
    		 throw new ApiException(SYS_CODE+".delPromotionConditionModelByPromotionCode.ex",e);
    	}
    }

    /**
     * A null id is ignored. The delete must affect exactly one row, so a non-existent id throws
     * ".num" instead of passing silently.
     */
    private void deletePromotionConditionModel(Integer ppcId) throws ApiException {
	    if(null == ppcId){
		    return ;
	    }
	    int i = 0;
	    try{
	    	i = pmPromotionConditionMapper.deleteByPrimaryKey(ppcId);
	    }catch(Exception e){
	    	 throw new ApiException(SYS_CODE+".deletePromotionConditionModel.ex",e);
	    }
    	if(1 != i) {
            throw new ApiException(SYS_CODE+".deletePromotionConditionModel.num");
        }
    }

  
    /**
     * The update is selective by primary key and must touch exactly one row, or ".num" is thrown.
     */
    private void updatePromotionConditionModel(PmPromotionCondition pmPromotionCondition) throws ApiException {
	    if (null == pmPromotionCondition ) {
		    return ;
	    }
	    int i = 0;
	    try{
	    	i = pmPromotionConditionMapper.updateByPrimaryKeySelective(pmPromotionCondition);
        }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".updatePromotionConditionModel.ex",e);
	    }
    	if(1 != i) {
            throw new ApiException(SYS_CODE+".updatePromotionConditionModel.num");
        }
	}

    /**
     * Null id or null target state returns without doing anything; oldDataState is passed to the
     * mapper even when null. Any count of zero or less throws ".null", while more than one row is
     * accepted.
     */
    private void updateStatePromotionConditionModel(Integer ppcId, Integer dataState, Integer oldDataState) throws ApiException {
			if (null == ppcId || null == dataState) {
				return ;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ppcId", ppcId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);

			int i = 0;
			try {
				i = pmPromotionConditionMapper.updateStateByPrimaryKey(map);
		    }catch(Exception e){
		    	throw new ApiException(SYS_CODE+".updateStatePromotionConditionModel.ex",e);
		    }
	    	if(i <=0) {
	            throw new ApiException(SYS_CODE+".updateStatePromotionConditionModel.null");
	        }
		}
    
    
    /**
     * Only ppcCode and dataState are checked; tenantCode goes into the map as given, null
     * included.
     */
    private void updateStatePromotionConditionModelByCode(String tenantCode, String ppcCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(ppcCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ppcCode", ppcCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = pmPromotionConditionMapper.updateStateByCode(map);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".updateStatePromotionConditionModelByCode.ex",e);
	    }
    	if(i <=0) {
            throw new ApiException(SYS_CODE+".updateStatePromotionConditionModelByCode.null");
        }
	}
    
	/**
	 * With an existing model, the domain's properties are copied onto that same object, which is
	 * then returned, so loaded values are overwritten. Without one, a fresh model is built. A copy
	 * failure is logged and gives null.
	 */
	private PmPromotionCondition makePromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain, PmPromotionCondition oldPmPromotionCondition) {
		if (null == pmPromotionConditionDomain) {
			return null;
		}
		PmPromotionCondition pmPromotionCondition = null;
		if(null == oldPmPromotionCondition){
    		pmPromotionCondition = new PmPromotionCondition();
    	}else{
    		pmPromotionCondition = oldPmPromotionCondition;
    	}
    	try {
			BeanUtils.copyAllPropertys(pmPromotionCondition,pmPromotionConditionDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePromotionCondition", e);
			return null;
		}
		return pmPromotionCondition;
	}
	
	/**
	 * Builds a new return domain from a model by property copy; a copy failure is logged and gives
	 * null.
	 */
	private PmPromotionConditionReDomain makePmPromotionConditionReDomain(PmPromotionCondition pmPromotionCondition) {
		if (null == pmPromotionCondition) {
			return null;
		}
		PmPromotionConditionReDomain pmPromotionConditionReDomain = new PmPromotionConditionReDomain();
    	try {
			BeanUtils.copyAllPropertys(pmPromotionConditionReDomain,pmPromotionCondition);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makePmPromotionConditionReDomain", e);
			return null;			
		}
		return pmPromotionConditionReDomain;		
	}
	
	/**
	 * The same parameter map feeds both this list query and the count, so both apply the same
	 * filters; a failure yields a null list.
	 */
	private List<PmPromotionCondition> queryPromotionConditionModelPage(Map<String, Object> parammap) {
	   try{
		   return pmPromotionConditionMapper.query(parammap);
	   }catch(Exception e){
		   logger.error(SYS_CODE+".queryPromotionConditionModel", e);
		   return null;
	   }
	}

	/**
	 * Returns the code of the saved row: the caller's ppcCode if it was set, otherwise a generated
	 * UUID string.
	 */
	@Override
	public String savePromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain) throws ApiException {
		PmPromotionCondition pmPromotionCondition = createPmPromotionCondition(pmPromotionConditionDomain);
		savePromotionConditionModel(pmPromotionCondition);
		return pmPromotionCondition.getPpcCode();		
	}

	/**
	 * Every element is validated and converted before the single batch insert, so one invalid
	 * element throws before anything is written. The returned code is the last element's; with
	 * three items it is the third's code. A null or empty list returns null.
	 */
	@Override
	public String savePromotionConditionBatch(List<PmPromotionConditionDomain> pmPromotionConditionDomainList) throws ApiException {
		if(null != pmPromotionConditionDomainList && !pmPromotionConditionDomainList.isEmpty()){
			List<PmPromotionCondition> pmPromotionConditionList = new ArrayList<PmPromotionCondition>();
			String code = "";
			for(PmPromotionConditionDomain pmPromotionConditionDomain : pmPromotionConditionDomainList){
				PmPromotionCondition pmPromotionCondition = createPmPromotionCondition(pmPromotionConditionDomain);
				code = pmPromotionCondition.getPpcCode();
				pmPromotionConditionList.add(pmPromotionCondition);
			}
			savePromotionConditionBatchModel(pmPromotionConditionList);
			return code;
		}
		return null;
	}

	@Override
	public void updatePromotionConditionState(Integer ppcId,Integer dataState, Integer oldDataState) throws ApiException {
			updateStatePromotionConditionModel(ppcId, dataState, oldDataState);

	}

	@Override
	public void updatePromotionConditionStateByCode(String tenantCode, String ppcCode, Integer dataState, Integer oldDataState) throws ApiException {
			updateStatePromotionConditionModelByCode(tenantCode, ppcCode, dataState, oldDataState);
	}

	@Override
	public void updatePromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain) throws ApiException {
			// Validation runs first, then the row is loaded by ppcId; a missing row throws
			// ".updatePromotionCondition.null" before any write.
			String msg = checkPromotionCondition(pmPromotionConditionDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE + ".updatePromotionCondition.checkPromotionCondition", msg);
			}
			PmPromotionCondition oldPmPromotionCondition = getPromotionConditionModelById(pmPromotionConditionDomain.getPpcId());
			if(null == oldPmPromotionCondition){
				throw new ApiException(SYS_CODE + ".updatePromotionCondition.null", "数据为空");
			}
			// The domain is copied over the loaded row, so the row's other values come from the
			// database unless the domain supplies them.
			PmPromotionCondition pmPromotionCondition = makePromotionCondition(pmPromotionConditionDomain, oldPmPromotionCondition);
			setPromotionConditionUpdataDefault(pmPromotionCondition);
			updatePromotionConditionModel(pmPromotionCondition);
	}

	@Override
	public PmPromotionCondition getPromotionCondition(Integer ppcId) {
			return getPromotionConditionModelById(ppcId);
	}

	@Override
	public void deletePromotionCondition(Integer ppcId) throws ApiException {
			deletePromotionConditionModel(ppcId);
	}

	@Override
	public QueryResult<PmPromotionCondition> queryPromotionConditionPage(Map<String, Object> map) {
		
		// The list and the record count are two separate mapper calls. A failure in either is
		// logged and shows as a null list or a count of 0, not an exception.
		List<PmPromotionCondition> pmPromotionConditionList = queryPromotionConditionModelPage(map);
		QueryResult<PmPromotionCondition> queryResult = new QueryResult<PmPromotionCondition>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPromotionCondition(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(pmPromotionConditionList);
		return queryResult;		
	}

	private int countPromotionCondition(Map<String, Object> map) {
		// Stays 0 when the mapper throws, so a failed count looks the same as an empty result.
		int i = 0;
		try{
			i = pmPromotionConditionMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countPromotionCondition", e);
		}
		return i;
	}

	@Override
	public PmPromotionCondition getPromotionConditionByCode(String tenantCode, String ppcCode) throws ApiException{
		// The map always holds both keys, even when their values are null, so the empty-map guard
		// in the lookup never stops this call.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ppcCode", ppcCode);
		return getPromotionConditionModelByCode(map);
	}

	@Override
	public void deletePromotionConditionByCode(String tenantCode, String promotionCode) throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode); 
			delPromotionConditionModelByPromotionCode(map);
		}
		
	/**
	 * Shared by single and batch save, so both report validation failures under the
	 * ".savePromotionCondition.checkPromotionCondition" code.
	 */
	private PmPromotionCondition createPmPromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain){
		String msg = checkPromotionCondition(pmPromotionConditionDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".savePromotionCondition.checkPromotionCondition", msg);
		}
		PmPromotionCondition pmPromotionCondition = makePromotionCondition(pmPromotionConditionDomain, null);
		// Defaults are applied after the copy, so values supplied in the domain take precedence,
		// except gmtModified, which is always overwritten.
		setPromotionConditionDefault(pmPromotionCondition);
		return pmPromotionCondition;
	}

}
