/*
 * Stores, loads, changes and deletes auction enroll-file records through an injected mapper, and
 * converts the caller's domain object into the persisted model. A save runs check, copy,
 * default-filling and insert in that order. An update reloads the row by id and copies the domain
 * into it before writing it back. State changes and deletes are keyed either by id or by tenant
 * code plus record code. Mapper failures on writes become ApiException, while failed reads are
 * logged and yield null or zero; the mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.eq.service.impl;

import com.talvibex.laser.service.eq.dao.EqAuctionEnrollfileMapper;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollfileDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollfileReDomain;
import com.talvibex.laser.service.eq.model.EqAuctionEnrollfile;
import com.talvibex.laser.service.eq.service.EqAuctionEnrollfileService;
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

public class EqAuctionEnrollfileServiceImpl extends BaseServiceImpl implements EqAuctionEnrollfileService {
    /**
     * Prefixes every log entry and ApiException code raised here, so each error can be traced to
     * the method that raised it.
     */
    private static final String SYS_CODE = "eq.EqAuctionEnrollfileServiceImpl";

    /**
     * Stays null until the setter runs; every database step below goes through it.
     */
    private EqAuctionEnrollfileMapper eqAuctionEnrollfileMapper;

    public void setEqAuctionEnrollfileMapper(EqAuctionEnrollfileMapper eqAuctionEnrollfileMapper) {
        this.eqAuctionEnrollfileMapper = eqAuctionEnrollfileMapper;
    }
    
    /**
     * Takes the timestamp from the database through the mapper rather than the JVM clock; if that
     * query fails the error is logged and null is returned, so the timestamps set from it end up
     * null.
     */
    private Date getSysDate(){
    	try{
    		return eqAuctionEnrollfileMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }

	/**
	 * Returns an empty string when the required fields are present and a non-blank message
	 * otherwise, which callers treat as failure; a domain with a blank tenant code, for example,
	 * yields "TenantCode为空;".
	 */
	private String checkAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) {
		String rs = null;
		if (null == eqAuctionEnrollfileDomain) {
			return "参数为空";
		}
        StringBuilder rsStr = new StringBuilder("");
		if(StringUtils.isBlank(eqAuctionEnrollfileDomain.getTenantCode())) {
			rsStr.append("TenantCode").append("为空;");
		}
        rs = rsStr.toString();
		return rs;
	}

	/**
	 * Prepares a new model for insert: dataState defaults to 0, a create time set by the caller is
	 * kept, and the modify time is always overwritten.
	 */
	private void setAuctionEnrollfileDefault(EqAuctionEnrollfile eqAuctionEnrollfile) {
		if (null == eqAuctionEnrollfile) {
			return;
		}
        if (null == eqAuctionEnrollfile.getDataState()) {
			eqAuctionEnrollfile.setDataState(0);
		}
        // One date read serves both timestamps, so a new row gets equal gmtCreate and gmtModified
        // unless the caller supplied a create time.
        Date sysDate =getSysDate(); 
		if (null == eqAuctionEnrollfile.getGmtCreate()) {
			eqAuctionEnrollfile.setGmtCreate(sysDate);
		}
	    eqAuctionEnrollfile.setGmtModified(sysDate);
        // A blank code is generated through getNo using the model's tenant code; this generated
        // code is what the save methods return.
        if(StringUtils.isBlank(eqAuctionEnrollfile.getAuctionEnrollfileCode())){
			eqAuctionEnrollfile.setAuctionEnrollfileCode(getNo(null, "EqAuctionEnrollfile", "eqAuctionEnrollfile", eqAuctionEnrollfile.getTenantCode()));
		}
	}

	/**
	 * Yields 0 when the mapper call fails, which callers cannot tell apart from a real result of
	 * 0.
	 */
	private int getAuctionEnrollfileMaxCode() {
		int rsInt=0;
		try{
			rsInt=eqAuctionEnrollfileMapper.getMaxCode();
		}catch (Exception e){
			logger.error(SYS_CODE + ".getAuctionEnrollfileMaxCode", e);
    	}
		return rsInt;
	}

	/**
	 * Only the modify time is refreshed here; the create time and code keep the values loaded from
	 * the stored row.
	 */
	private void setAuctionEnrollfileUpdataDefault(EqAuctionEnrollfile eqAuctionEnrollfile) {
		if (null == eqAuctionEnrollfile) {
			return;
		}
        eqAuctionEnrollfile.setGmtModified(getSysDate());
	}

	private void saveAuctionEnrollfileModel(EqAuctionEnrollfile eqAuctionEnrollfile) throws ApiException {
		if (null == eqAuctionEnrollfile) {
			return;
		}
		try{
			eqAuctionEnrollfileMapper.insert(eqAuctionEnrollfile);
		}catch (Exception e) {
           throw new ApiException(SYS_CODE + ".saveAuctionEnrollfileModel.ex", e);
        }
        return;
	}

	/**
	 * A null or empty list returns without calling the mapper; otherwise all models go to the
	 * database in one insertBatch call.
	 */
	private void saveAuctionEnrollfileBatchModel(List<EqAuctionEnrollfile> eqAuctionEnrollfileList) throws ApiException {
		if (null == eqAuctionEnrollfileList || eqAuctionEnrollfileList.isEmpty()) {
			return;
		}
		try{
			eqAuctionEnrollfileMapper.insertBatch(eqAuctionEnrollfileList);
		}catch (Exception e) {
           throw new ApiException(SYS_CODE + ".saveAuctionEnrollfileBatchModel.ex", e);
        }
        return;
	}

	
	/**
	 * A failed query is logged and gives null, so callers see the same result for a missing row
	 * and for a query error.
	 */
	private EqAuctionEnrollfile getAuctionEnrollfileModelById(Integer auctionEnrollfileId) {
        if (null == auctionEnrollfileId) {
            return null;
        }
        EqAuctionEnrollfile rsModel=null;
        try{
        	rsModel=eqAuctionEnrollfileMapper.selectByPrimaryKey(auctionEnrollfileId);
         }catch(Exception e){
        	logger.error(SYS_CODE + ".getAuctionEnrollfileModelById", e);
        }
        return rsModel;
	}

	/**
	 * The map is expected to hold tenantCode and auctionEnrollfileCode as the public caller builds
	 * it; an empty map returns null without querying.
	 */
	private EqAuctionEnrollfile getAuctionEnrollfileModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return null;
		}
		try{
			return eqAuctionEnrollfileMapper.getByCode(map);
		}catch(Exception e){
        	logger.error(SYS_CODE + ".getAuctionEnrollfileModelByCode", e);
        }
		return null;
	}
	
	/**
	 * The delete must affect exactly one row; zero or several rows raise an ApiException ending in
	 * ".num".
	 */
	private void delAuctionEnrollfileModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()){
	         return ;
	    }
	    int num=0;
	    try{
	    	num=eqAuctionEnrollfileMapper.delByCode(map);
	     }catch (Exception e) {
           throw new ApiException(SYS_CODE + ".delAuctionEnrollfileModelByCode.ex", e);
	     }
	    // For example, deleting a code that is already gone gives num 0 and throws.
	    if(1!=num){
	    	throw new ApiException(SYS_CODE + ".delAuctionEnrollfileModelByCode.num");
	    }
	}

	private void deleteAuctionEnrollfileModel(Integer auctionEnrollfileId) throws ApiException {
        if (null == auctionEnrollfileId) {
            return ;
        }
        int num=0;
		try{
        	num=eqAuctionEnrollfileMapper.deleteByPrimaryKey(auctionEnrollfileId);
         }catch (Exception e) {
           throw new ApiException(SYS_CODE + ".deleteAuctionEnrollfileModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code.
        if(1!=num)throw new ApiException(SYS_CODE + ".deleteAuctionEnrollfileModel.num");
        return ;
	}

	private void updateAuctionEnrollfileModel(final EqAuctionEnrollfile eqAuctionEnrollfile) throws ApiException {
		if (null == eqAuctionEnrollfile) {
			return ;
		}
		int num =0;
		try{
			num =eqAuctionEnrollfileMapper.updateByPrimaryKey(eqAuctionEnrollfile);
		}catch(Exception e){
	    	  throw new ApiException(SYS_CODE + ".updateAuctionEnrollfileModel.ex", e);
	    }
		// The update must hit exactly one row, so an id that no longer exists raises an
		// ApiException instead of passing silently.
		if(1!=num)throw new ApiException(SYS_CODE + ".updateAuctionEnrollfileModel.num");
        return ;	
	}

	/**
	 * A null id or a null dataState makes this a silent no-op; oldDataState goes to the mapper
	 * unchecked and may be null.
	 */
	private void updateStateAuctionEnrollfileModel(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		if (null == auctionEnrollfileId || null==dataState ) {
			return ;
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("auctionEnrollfileId", auctionEnrollfileId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// The extra entries are added after the fixed keys and so replace them: with dataState 1
		// and an expmap of {"dataState":2}, the mapper receives 2.
		if(null!=expmap&&!expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
	    int num=0;
		try{
			num=eqAuctionEnrollfileMapper.updateStateByPrimaryKey(paramMap);
	    }catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateStateAuctionEnrollfileModel.ex",e);
	     }
		 // Unlike update and delete, any positive row count is accepted here; only zero rows raise
		 // an exception.
		 if(num<=0){
			 throw new ApiException(SYS_CODE+".updateStateAuctionEnrollfileModel.null");	
		}
	        return ;
	}
	
	/**
	 * The tenant code is not checked here; the public method rejects a blank one before calling.
	 */
	private void updateStateAuctionEnrollfileModelByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		if (StringUtils.isBlank(auctionEnrollfileCode) || null==dataState ) {
			return ;
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("auctionEnrollfileCode", auctionEnrollfileCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
	    int num=0;
		try{
			num=eqAuctionEnrollfileMapper.updateStateByCode(paramMap);
	    }catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateStateAuctionEnrollfileModelByCode.ex", e);
	     }
		 if(num<=0){
			 throw new ApiException(SYS_CODE+".updateStateAuctionEnrollfileModelByCode.null");	
		}
		 return ;
	}
		
	/**
	 * Returns null when the domain is null; a failed copy raises an ApiException so that no
	 * save or update goes on with an incomplete model.
	 */
	private EqAuctionEnrollfile makeAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain, EqAuctionEnrollfile eqAuctionEnrollfile) {
		if (null == eqAuctionEnrollfileDomain) {
			return null;
		}
		if(null == eqAuctionEnrollfile){
			eqAuctionEnrollfile = new EqAuctionEnrollfile();
		}
        try {
        	BeanUtils.copyAllPropertys(eqAuctionEnrollfile, eqAuctionEnrollfileDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAuctionEnrollfile", e);
            throw new ApiException(SYS_CODE + ".makeAuctionEnrollfile.ex", e);
        }
		return eqAuctionEnrollfile;
	}

    /**
     * Unlike makeAuctionEnrollfile, a failed copy here is only logged and gives null.
     */
    private EqAuctionEnrollfileReDomain makeEqAuctionEnrollfileReDomain(EqAuctionEnrollfile eqAuctionEnrollfile) {
        if (null == eqAuctionEnrollfile) {
        	return null;
        }
        EqAuctionEnrollfileReDomain reDomain = new EqAuctionEnrollfileReDomain();
        try {
        	BeanUtils.copyAllPropertys(reDomain, eqAuctionEnrollfile);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeEqAuctionEnrollfileReDomain", e);
            return null;
        }
        return reDomain;
    }
	
	
	
	/**
	 * A failed query gives a null list rather than an empty one.
	 */
	private List<EqAuctionEnrollfile> queryAuctionEnrollfileModelPage(final Map<String, Object> map) {
		try {
			return eqAuctionEnrollfileMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryAuctionEnrollfileModel", e);
			return null;
		}
	}
	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countAuctionEnrollfile(Map<String, Object> map) {
		int count=0;
		try{
			count= eqAuctionEnrollfileMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countAuctionEnrollfile", e);
		}
		return count;
	}
	
	/**
	 * The check runs before anything is copied, so a non-blank message aborts before a model
	 * exists.
	 */
	private EqAuctionEnrollfile createEqAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) {
		String checkStr = checkAuctionEnrollfile(eqAuctionEnrollfileDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveAuctionEnrollfile.checkAuctionEnrollfile", checkStr);
		}
		// If the copy fails an ApiException is raised here, before any default is set.
		EqAuctionEnrollfile eqAuctionEnrollfile = makeAuctionEnrollfile(eqAuctionEnrollfileDomain, null);
        setAuctionEnrollfileDefault(eqAuctionEnrollfile);
        return eqAuctionEnrollfile;
	}

	
	@Override
	public String saveAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) throws ApiException {
		EqAuctionEnrollfile eqAuctionEnrollfile=createEqAuctionEnrollfile(eqAuctionEnrollfileDomain);
        this.saveAuctionEnrollfileModel(eqAuctionEnrollfile);
        // Returns the code on the inserted model, which was generated during default-filling if
        // the domain had none.
        return eqAuctionEnrollfile.getAuctionEnrollfileCode();
	}


	@Override
	public String saveAuctionEnrollfileBatch(List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList) throws ApiException {
		// Every model is built and checked before the single batch insert, so if the third of
		// three domains has a blank tenant code, the exception is raised before any of them is
		// stored.
		if (null != eqAuctionEnrollfileDomainList && !eqAuctionEnrollfileDomainList.isEmpty()) {
			List<EqAuctionEnrollfile> eqAuctionEnrollfileList=new ArrayList<EqAuctionEnrollfile>();
			String rsStr="";
			EqAuctionEnrollfile eqAuctionEnrollfile=null;
			for(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain:eqAuctionEnrollfileDomainList){
				eqAuctionEnrollfile=createEqAuctionEnrollfile(eqAuctionEnrollfileDomain);
				// Each pass overwrites rsStr, so only the last element's code is returned: codes
				// A, B, C give C. A null or empty list returns null.
				rsStr=eqAuctionEnrollfile.getAuctionEnrollfileCode();
				eqAuctionEnrollfileList.add(eqAuctionEnrollfile);
			}
			saveAuctionEnrollfileBatchModel(eqAuctionEnrollfileList);
			return rsStr;
		}
		return null;
	}


	@Override
	public void updateAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
	    // A null id returns silently; a null dataState is ignored silently further down.
	    if (null == auctionEnrollfileId) {
            return;
        }
		updateStateAuctionEnrollfileModel(auctionEnrollfileId, dataState, oldDataState,map);
	}
	@Override
	public void updateAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
	        // A blank tenant or record code makes this a silent no-op instead of an error.
	        if (StringUtils.isBlank(auctionEnrollfileCode) || StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	  		updateStateAuctionEnrollfileModelByCode(tenantCode,auctionEnrollfileCode, dataState, oldDataState,map);
	}
    
	@Override
	public void updateAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) throws ApiException {
		String checkStr = checkAuctionEnrollfile(eqAuctionEnrollfileDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateAuctionEnrollfile.checkAuctionEnrollfile", checkStr);
		}
		// The domain must carry the id of an existing row; if no row is found an ApiException is
		// raised before anything is changed.
		EqAuctionEnrollfile oldAuctionEnrollfile=getAuctionEnrollfileModelById(eqAuctionEnrollfileDomain.getAuctionEnrollfileId());
		if(null==oldAuctionEnrollfile){
			throw new ApiException(SYS_CODE + ".updateAuctionEnrollfile.null", "数据为空");
		}
        // The loaded row is passed as the target model, so the copy writes into it rather than
        // into a fresh one, and the merged row is what gets written back by primary key.
        EqAuctionEnrollfile eqAuctionEnrollfile = makeAuctionEnrollfile(eqAuctionEnrollfileDomain, oldAuctionEnrollfile);
        setAuctionEnrollfileUpdataDefault(eqAuctionEnrollfile);
        updateAuctionEnrollfileModel(eqAuctionEnrollfile);
	}

	
	@Override
	public EqAuctionEnrollfile getAuctionEnrollfile(Integer auctionEnrollfileId) {
        if(null == auctionEnrollfileId){
            return null;
        }
        return getAuctionEnrollfileModelById(auctionEnrollfileId);
	}


	@Override
	public void deleteAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException {
	    if(null == auctionEnrollfileId){
	     return;
	    }
		deleteAuctionEnrollfileModel(auctionEnrollfileId);
	}


	@Override
	public QueryResult<EqAuctionEnrollfile> queryAuctionEnrollfilePage(Map<String, Object> map) {
        // The list and the count use the same map but are two separate queries; if the list query
        // fails the result has a null list while the record count is still set.
        List<EqAuctionEnrollfile> list=queryAuctionEnrollfileModelPage(map);
		QueryResult<EqAuctionEnrollfile> result = new QueryResult<EqAuctionEnrollfile>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countAuctionEnrollfile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}


	@Override
	public EqAuctionEnrollfile getAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException {
	    // A blank key returns null without a database call.
	    if(StringUtils.isBlank(auctionEnrollfileCode) || StringUtils.isBlank(tenantCode)){
	        return null;
	    }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
		return getAuctionEnrollfileModelByCode(map);
	}


	@Override
	public void deleteAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException {
	    // A blank key returns silently; otherwise the delete must remove exactly one row or an
	    // exception is raised.
	    if(StringUtils.isBlank(auctionEnrollfileCode) || StringUtils.isBlank(tenantCode)){
	     return;
	    }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
	    delAuctionEnrollfileModelByCode(map);
	}


}
