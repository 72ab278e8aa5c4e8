/*
 * Manages rule MCC records: it creates, reads, updates, changes the state of, deletes and
 * page-queries them through PosRuleMccInfMapper. Incoming PosRuleMccInfDomain objects are checked,
 * copied into PosRuleMccInf models with BeanUtils and stamped with database time before the mapper
 * call. Failed writes raise ApiException with SYS_CODE-prefixed codes, while failed reads are
 * logged and reported as null or zero. The mapper setter must run before any other method.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosRuleMccInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosRuleMccInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosRuleMccInf;
import com.talvibex.laser.service.pos.baseinfo.service.RuleMccInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleMccInfServiceImpl extends BaseServiceImpl implements RuleMccInfService {
	/**
	 * Prefix used on every ApiException code and log tag, so failures can be traced to this
	 * service and method.
	 */
	public static final String SYS_CODE = "pb.POS.BASEINFO.RuleMccInfServiceImpl";
	
    private PosRuleMccInfMapper posRuleMccInfMapper;
    /**
     * The mapper is injected here; all data methods dereference it without a null check.
     */
    public void setPosRuleMccInfMapper(PosRuleMccInfMapper posRuleMccInfMapper) {
        this.posRuleMccInfMapper = posRuleMccInfMapper;
    }
    /**
     * Takes the time from the database rather than the JVM, so times match the database clock; on
     * a failed query it logs and returns null.
     */
    private Date getSysDate() {
    	try{
    		return this.posRuleMccInfMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}    	
    }
    
    
	/**
	 * Only a null domain gives a non-blank message; everything else returns the empty string and
	 * passes the isNotBlank test in the callers.
	 */
	private String checkRuleMccInf(PosRuleMccInfDomain posRuleMccInfDomain) {
		if (null == posRuleMccInfDomain) {
            return "参数为空";
        }
        String  msg =  "";
        return msg;
    }
    
    /**
     * On insert, dataState defaults to 0 and gmtCreate to database time only if the copy left them
     * null; gmtModified is set on every call through a second database time query.
     */
    private void setRuleMccInfDefault(PosRuleMccInf posRuleMccInf) {
        if (null == posRuleMccInf) {
            return;
        }
        if(null==posRuleMccInf.getDataState()){
        	posRuleMccInf.setDataState(0);
        }
        if(null==posRuleMccInf.getGmtCreate()){
            posRuleMccInf.setGmtCreate(this.getSysDate());
        }
        posRuleMccInf.setGmtModified(this.getSysDate());
    }
    
    /**
     * A failed query and a stored maximum of 0 both return 0 here.
     */
    private int getMaxCode() {
    	int code = 0;
    	try {
			code = this.posRuleMccInfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
    	return code;
	}

    private void setRuleMccInfUpdataDefault(PosRuleMccInf posRuleMccInf) {
        if (null == posRuleMccInf) {
            return;
        }
        posRuleMccInf.setGmtModified(this.getSysDate());
    }

    /**
     * Null is ignored; a failed insert raises an ApiException that carries the code alone, without
     * the underlying exception.
     */
    private void saveRuleMccInfModel(PosRuleMccInf posRuleMccInf)
            throws ApiException {
        if (null == posRuleMccInf) {
            return;
        }
        try{
        	posRuleMccInfMapper.insert(posRuleMccInf);  	
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null for a null id and also when the lookup throws, so the two cases look the same
     * to callers.
     */
    private PosRuleMccInf getRuleMccInfModelById(Integer ruleMccInfId) {
        if (null == ruleMccInfId) {
            return null;
        }
        try{
        	return  posRuleMccInfMapper.selectByPrimaryKey(ruleMccInfId);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".getRuleMccInfModelById", e);
            return null;
        }
    }

    /**
     * The mapper must report exactly one removed row; a missing id gives 0 and the ".num"
     * exception.
     */
    private void deleteRuleMccInfModel(Integer ruleMccInfId)
            throws ApiException {
        if (null == ruleMccInfId) {
            return;
        }
        int i = 0;
        try{
        	i =posRuleMccInfMapper.deleteByPrimaryKey(ruleMccInfId);   	
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteRuleMccInfModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteRuleMccInfModel.num");
        }
    }

    private void updateRuleMccInfModel(PosRuleMccInf posRuleMccInf) throws ApiException {
        if (null == posRuleMccInf) {
            return ;
        }
        try{
        	posRuleMccInfMapper.updateByPrimaryKeySelective(posRuleMccInf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateRuleMccInfModel.ex");
		}
    }

    /**
     * The map carries the id, the new state and the expected old state under the keys the mapper
     * statement reads. A null id or new state makes this a no-op, and zero affected rows raise
     * ".null".
     */
    private void updateStateRuleMccInfModel(Integer ruleMccInfId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == ruleMccInfId || null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ruleMccInfId", ruleMccInfId);        
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState); 
        int i = 0;
        try{
        	 i = posRuleMccInfMapper.updateStateByPrimaryKey(map);  	
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateRuleMccInfModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateRuleMccInfModel.null");
        }
        return;
    }
    
    /**
     * Fills the given model, or a fresh one, from the domain; when the copy throws, the error is
     * logged and the object is returned as it is.
     */
    private PosRuleMccInf makeRuleMccInf(PosRuleMccInfDomain posRuleMccInfDomain,PosRuleMccInf posRuleMccInf) {
        if (null == posRuleMccInfDomain) {
            return null;
        }
        if(null == posRuleMccInf){
        	posRuleMccInf = new PosRuleMccInf();
        }     
        try {
			BeanUtils.copyAllPropertys(posRuleMccInf, posRuleMccInfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRuleMccInf", e);
		}
        return posRuleMccInf;
    }
    
 
    /**
     * Mapper failures give a null list, not an empty one.
     */
    private List<PosRuleMccInf> queryRuleMccInfModelPage(Map<String, Object> parammap)  {
        try {
			return  posRuleMccInfMapper.query(parammap);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".queryRuleMccInfModel", e);
		     return null;
		}
    }
    
    /**
     * Mapper failures are logged and counted as 0.
     */
    private int countRuleMccInf(Map<String, Object> map)  {
    	int count = 0;
    	try {
			count = posRuleMccInfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRuleMccInf", e);
		}
        return count;
    }


	/**
	 * The steps run check, copy, defaults and insert in that order, so domain values take priority
	 * over the defaults.
	 */
	@Override
	public void saveRuleMccInf(PosRuleMccInfDomain posRuleMccInfDomain )
			throws ApiException {
		String errorInfo = this.checkRuleMccInf(posRuleMccInfDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveRuleMccInf.checkRuleMccInf", errorInfo);
        }
        PosRuleMccInf posRuleMccInf = makeRuleMccInf(posRuleMccInfDomain, null);
        this.setRuleMccInfDefault(posRuleMccInf);
        this.saveRuleMccInfModel(posRuleMccInf);
	}

	@Override
	public void updateRuleMccInfState(Integer ruleMccInfId, Integer dataState,Integer oldDataState)
			throws ApiException {
		this.updateStateRuleMccInfModel(ruleMccInfId, dataState, oldDataState);
	}

	@Override
	public void updateRuleMccInf(PosRuleMccInfDomain posRuleMccInfDomain
			) throws ApiException {
		String errorInfo = this.checkRuleMccInf(posRuleMccInfDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE+".updateRuleMccInf.checkRuleMccInf", errorInfo);
        }
        // The null check above makes getRuleMccInfId safe; the stored row must exist, and it is
        // used as the target the domain is copied onto.
        PosRuleMccInf oldPosRuleMccInf = this.getRuleMccInfModelById(posRuleMccInfDomain.getRuleMccInfId());
        if(null == oldPosRuleMccInf){
        	throw new ApiException(SYS_CODE+".updateRuleMccInf.null", "数据为空");
        }
        PosRuleMccInf posRuleMccInf = makeRuleMccInf(posRuleMccInfDomain, oldPosRuleMccInf);
        // On update only gmtModified is restamped.
        this.setRuleMccInfUpdataDefault(posRuleMccInf);
        this.updateRuleMccInfModel(posRuleMccInf);
	}

	@Override
	public PosRuleMccInf getRuleMccInf(Integer ruleMccInfId) {
		return this.getRuleMccInfModelById(ruleMccInfId);
	}


	@Override
	public void deleteRuleMccInf(Integer ruleMccInfId) throws ApiException {
		this.deleteRuleMccInfModel(ruleMccInfId);
	}

	/**
	 * The list and the total are fetched separately with the same map, so a failed list query
	 * still returns a result with a null list and whatever count succeeded.
	 */
	@Override
	public QueryResult<PosRuleMccInf> queryRuleMccInfPage(
			Map<String, Object> map) {
		List<PosRuleMccInf> posRuleMccInfList = this.queryRuleMccInfModelPage(map);
		QueryResult<PosRuleMccInf> queryResult = new QueryResult<PosRuleMccInf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countRuleMccInf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posRuleMccInfList);
        return queryResult;
	}


}
