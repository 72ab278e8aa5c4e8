/*
 * Manages route change records: it saves, loads, updates, changes the state of, deletes and
 * page-queries them through PosRouteChgInfMapper. The public methods check the incoming domain
 * object, copy it into a PosRouteChgInf model with BeanUtils, stamp times read from the database
 * and then call the mapper. Write failures turn into ApiException codes prefixed with SYS_CODE.
 * Read failures are logged and come back as null or zero. The mapper must be injected through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosRouteChgInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosRouteChgInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosRouteChgInf;
import com.talvibex.laser.service.pos.baseinfo.service.RouteChgInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteChgInfServiceImpl extends BaseServiceImpl implements RouteChgInfService {
	/**
	 * Prefix for every ApiException code and log tag raised here, so an error can be traced to
	 * this service and method.
	 */
	public static final String SYS_CODE = "pb.POS.BASEINFO.RouteChgInfServiceImpl";
	
    private PosRouteChgInfMapper posRouteChgInfMapper;
    /**
     * Setter injection; every data method dereferences this field, so calling one before it is set
     * ends in an exception.
     */
    public void setPosRouteChgInfMapper(PosRouteChgInfMapper posRouteChgInfMapper) {
        this.posRouteChgInfMapper = posRouteChgInfMapper;
    }
    /**
     * Reads the current time from the database through the mapper, so stored times follow the
     * database clock; on failure it logs and returns null, which callers then store as the time.
     */
    private Date getSysDate() {
    	try{
    		return this.posRouteChgInfMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}    	
    }
    
    
	/**
	 * Rejects only a null domain object, with a non-blank message; any other input yields the
	 * empty string, which callers read as valid because they test with isNotBlank.
	 */
	private String checkRouteChgInf(PosRouteChgInfDomain posRouteChgInfDomain) {
		if (null == posRouteChgInfDomain) {
            return "参数为空";
        }
        String  msg =  "";
        return msg;
    }
    
    /**
     * Fills dataState with 0 and gmtCreate only when they are absent, so values copied from the
     * domain win; gmtModified is always overwritten. The two getSysDate calls are separate
     * queries, so the create and modified times may differ slightly.
     */
    private void setRouteChgInfDefault(PosRouteChgInf posRouteChgInf) {
        if (null == posRouteChgInf) {
            return;
        }
        if(null==posRouteChgInf.getDataState()){
        	posRouteChgInf.setDataState(0);
        }
        if(null==posRouteChgInf.getGmtCreate()){
            posRouteChgInf.setGmtCreate(this.getSysDate());
        }
        posRouteChgInf.setGmtModified(this.getSysDate());
    }
    
    /**
     * Returns 0 both when the mapper reports 0 and when the mapper call fails, since the failure
     * is only logged.
     */
    private int getMaxCode() {
    	int code = 0;
    	try {
			code = this.posRouteChgInfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
    	return code;
	}

    private void setRouteChgInfUpdataDefault(PosRouteChgInf posRouteChgInf) {
        if (null == posRouteChgInf) {
            return;
        }
        posRouteChgInf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any insert failure becomes an ApiException that carries
     * only the code, not the original exception.
     */
    private void saveRouteChgInfModel(PosRouteChgInf posRouteChgInf)
            throws ApiException {
        if (null == posRouteChgInf) {
            return;
        }
        try{
        	posRouteChgInfMapper.insert(posRouteChgInf);  	
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id and a failed lookup both return null, so callers cannot tell a missing row from a
     * database error.
     */
    private PosRouteChgInf getRouteChgInfModelById(Integer routeChgInfId) {
        if (null == routeChgInfId) {
            return null;
        }
        try{
        	return  posRouteChgInfMapper.selectByPrimaryKey(routeChgInfId);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".getRouteChgInfModelById", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: an unknown id gives 0, which raises the ".num" exception,
     * as does any count other than 1.
     */
    private void deleteRouteChgInfModel(Integer routeChgInfId)
            throws ApiException {
        if (null == routeChgInfId) {
            return;
        }
        int i = 0;
        try{
        	i =posRouteChgInfMapper.deleteByPrimaryKey(routeChgInfId);   	
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteRouteChgInfModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteRouteChgInfModel.num");
        }
    }

    private void updateRouteChgInfModel(PosRouteChgInf posRouteChgInf) throws ApiException {
        if (null == posRouteChgInf) {
            return ;
        }
        try{
        	posRouteChgInfMapper.updateByPrimaryKeySelective(posRouteChgInf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateRouteChgInfModel.ex");
		}
    }

    /**
     * The map keys are the names the mapper statement reads; a null id or target state returns
     * without touching the database, while a null oldDataState is still passed. When the mapper
     * reports no updated row, ".null" is thrown.
     */
    private void updateStateRouteChgInfModel(Integer routeChgInfId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == routeChgInfId || null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("routeChgInfId", routeChgInfId);        
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState); 
        int i = 0;
        try{
        	 i = posRouteChgInfMapper.updateStateByPrimaryKey(map);  	
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateRouteChgInfModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateRouteChgInfModel.null");
        }
        return;
    }
    
    /**
     * Copies the domain into the given model, or into a new one when none is given. A copy failure
     * is logged and the object is still returned as it stands.
     */
    private PosRouteChgInf makeRouteChgInf(PosRouteChgInfDomain posRouteChgInfDomain,PosRouteChgInf posRouteChgInf) {
        if (null == posRouteChgInfDomain) {
            return null;
        }
        if(null == posRouteChgInf){
        	posRouteChgInf = new PosRouteChgInf();
        }     
        try {
			BeanUtils.copyAllPropertys(posRouteChgInf, posRouteChgInfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRouteChgInf", e);
		}
        return posRouteChgInf;
    }
    
 
    /**
     * Returns null instead of an empty list when the mapper throws.
     */
    private List<PosRouteChgInf> queryRouteChgInfModelPage(Map<String, Object> parammap)  {
        try {
			return  posRouteChgInfMapper.query(parammap);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".queryRouteChgInfModel", e);
		     return null;
		}
    }
    
    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countRouteChgInf(Map<String, Object> map)  {
    	int count = 0;
    	try {
			count = posRouteChgInfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRouteChgInf", e);
		}
        return count;
    }


	/**
	 * Order matters: check, then copy, then apply defaults, so defaults fill only what the domain
	 * left empty before the insert.
	 */
	@Override
	public void saveRouteChgInf(PosRouteChgInfDomain posRouteChgInfDomain )
			throws ApiException {
		String errorInfo = this.checkRouteChgInf(posRouteChgInfDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveRouteChgInf.checkRouteChgInf", errorInfo);
        }
        PosRouteChgInf posRouteChgInf = makeRouteChgInf(posRouteChgInfDomain, null);
        this.setRouteChgInfDefault(posRouteChgInf);
        this.saveRouteChgInfModel(posRouteChgInf);
	}

	@Override
	public void updateRouteChgInfState(Integer routeChgInfId, Integer dataState,Integer oldDataState)
			throws ApiException {
		this.updateStateRouteChgInfModel(routeChgInfId, dataState, oldDataState);
	}

	@Override
	public void updateRouteChgInf(PosRouteChgInfDomain posRouteChgInfDomain
			) throws ApiException {
		String errorInfo = this.checkRouteChgInf(posRouteChgInfDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE+".updateRouteChgInf.checkRouteChgInf", errorInfo);
        }
        // checkRouteChgInf has already rejected null, so reading the id here is safe; the stored
        // row is loaded first and becomes the copy target.
        PosRouteChgInf oldPosRouteChgInf = this.getRouteChgInfModelById(posRouteChgInfDomain.getRouteChgInfId());
        if(null == oldPosRouteChgInf){
        	throw new ApiException(SYS_CODE+".updateRouteChgInf.null", "数据为空");
        }
        PosRouteChgInf posRouteChgInf = makeRouteChgInf(posRouteChgInfDomain, oldPosRouteChgInf);
        // Only gmtModified is refreshed on update; gmtCreate and dataState are left as the copy
        // produced them.
        this.setRouteChgInfUpdataDefault(posRouteChgInf);
        this.updateRouteChgInfModel(posRouteChgInf);
	}

	@Override
	public PosRouteChgInf getRouteChgInf(Integer routeChgInfId) {
		return this.getRouteChgInfModelById(routeChgInfId);
	}


	@Override
	public void deleteRouteChgInf(Integer routeChgInfId) throws ApiException {
		this.deleteRouteChgInfModel(routeChgInfId);
	}

	/**
	 * The list and the count run separately on the same map, so one can fail while the other
	 * succeeds, for example a null list with a count of 5. Only the record count is set on
	 * PageTools.
	 */
	@Override
	public QueryResult<PosRouteChgInf> queryRouteChgInfPage(
			Map<String, Object> map) {
		List<PosRouteChgInf> posRouteChgInfList = this.queryRouteChgInfModelPage(map);
		QueryResult<PosRouteChgInf> queryResult = new QueryResult<PosRouteChgInf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countRouteChgInf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posRouteChgInfList);
        return queryResult;
	}


}
