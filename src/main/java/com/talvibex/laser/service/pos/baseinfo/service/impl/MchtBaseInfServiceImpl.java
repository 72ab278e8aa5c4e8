/*
 * Provides create, read, update, state change, delete and paged query for merchant base info
 * records through PosMchtBaseInfMapper. Public methods check the PosMchtBaseInfDomain, copy it
 * into a PosMchtBaseInf model, stamp timestamps from the database clock and then call one private
 * helper per mapper operation. Reads and counts log failures and fall back to null or 0. Writes
 * turn mapper exceptions and unexpected row counts into ApiException codes prefixed with SYS_CODE.
 * The injected mapper is the only shared state.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosMchtBaseInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosMchtBaseInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosMchtBaseInf;
import com.talvibex.laser.service.pos.baseinfo.service.MchtBaseInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 模型接口实现:商户信息 
 *  
 */

public class MchtBaseInfServiceImpl extends BaseServiceImpl implements MchtBaseInfService {

	
	public static final String SYS_CODE = "pb.POS.BASEINFO.MchtBaseInfServiceImpl";
    
	/**
	 * Every helper dereferences this mapper, so it has to be injected through the setter before
	 * any service method runs.
	 */
	private PosMchtBaseInfMapper posMchtBaseInfMapper;
	public void setPosMchtBaseInfMapper(PosMchtBaseInfMapper posMchtBaseInfMapper) {
		this.posMchtBaseInfMapper = posMchtBaseInfMapper;
	}
	
	/**
	 * Takes the current time from the database rather than the JVM clock; a failed query is logged
	 * and gives null, which then lands in the timestamp fields.
	 */
	private Date getSysDate(){
		try{
			return posMchtBaseInfMapper.selectSysDate();
		}
		catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Only a null domain is rejected: it gets a non-blank message, anything else gets an empty
	 * string, and callers treat any non-blank result as a validation error.
	 */
	private String checkMchtBaseInf(PosMchtBaseInfDomain posMchtBaseInfDomain) {
		if(posMchtBaseInfDomain == null){
			return "参数为空";
		}
		String rs="";
		return rs;
	}
	
	/**
	 * On insert a missing dataState becomes 0 and a missing gmtCreate gets the database time,
	 * while gmtModified is always overwritten. Each getSysDate call is a separate query, so the
	 * two stamps can differ slightly.
	 */
	private void setMchtBaseInfDefault(PosMchtBaseInf posMchtBaseInf) {
		if(posMchtBaseInf == null){
			return ;
		}
		if(posMchtBaseInf.getDataState() == null){
			posMchtBaseInf.setDataState(0);
		}
		if(posMchtBaseInf.getGmtCreate() == null){
			posMchtBaseInf.setGmtCreate(this.getSysDate());
		}
		posMchtBaseInf.setGmtModified(this.getSysDate());
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, because the failure is only
	 * logged.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			code = posMchtBaseInfMapper.getMaxCode();
		}
		catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}
	
	/**
	 * On update only gmtModified is restamped; dataState and gmtCreate keep whatever the loaded
	 * row and the copied domain left in the model.
	 */
	private void setMchtBaseInfUpdataDefault(PosMchtBaseInf posMchtBaseInf) {
		if(posMchtBaseInf == null){
			return ;
		}
		
		posMchtBaseInf.setGmtModified(this.getSysDate());
	}
   
    /**
     * A null model is a silent no-op; any insert exception is rethrown as an ApiException with a
     * fixed code.
     */
    private void saveMchtBaseInfModel(PosMchtBaseInf posMchtBaseInf) throws ApiException {
        if (null == posMchtBaseInf) {
            return;
        }
        try{
        	posMchtBaseInfMapper.insert(posMchtBaseInf);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }
    /**
     * A null id and a failing query both yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private PosMchtBaseInf getMchtBaseInfModelById(Integer mchtBaseInfId) {
    	if (null == mchtBaseInfId) {
            return null;
        }
        PosMchtBaseInf reModel = null;
        try {
        	reModel = posMchtBaseInfMapper.selectByPrimaryKey(mchtBaseInfId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMchtBaseInfModelById", e);
    		return null;
        }
        return reModel;
    }
    
 
    /**
     * The delete must hit exactly one row: a null id returns quietly, while a mapper exception or
     * any other count, such as 0 for an unknown id, raises a distinct ApiException.
     */
    private void deleteMchtBaseInfModel(Integer mchtBaseInfId) throws ApiException {
    	if (null == mchtBaseInfId) {
            return;
        }
        int count = 0;
        try {
        	count = posMchtBaseInfMapper.deleteByPrimaryKey(mchtBaseInfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMchtBaseInfModel.ex");
        }
        if (1==count) {
        } else {
            throw new ApiException(SYS_CODE + ".deleteMchtBaseInfModel.num");
        }
    }
    
    private void updateMchtBaseInfModel(PosMchtBaseInf posMchtBaseInf) throws ApiException {
        if (null == posMchtBaseInf) {
            return;
        }
        try {
        	posMchtBaseInfMapper.updateByPrimaryKeySelective(posMchtBaseInf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMchtBaseInfModel.ex");
        }
    }
    
    /**
     * A null id or null dataState skips the update without error; oldDataState may be null and is
     * passed to the mapper as is. A result of 0 affected rows raises an ApiException.
     */
    private void updateStateMchtBaseInfModel(Integer mchtBaseInfId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == mchtBaseInfId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mchtBaseInfId", mchtBaseInfId);
    	paramMap.put("dataState", dataState);
    	paramMap.put("oldDataState", oldDataState);
    	int count = 0;
        try{
        	count = posMchtBaseInfMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateStateMchtBaseInfModel.ex");
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateMchtBaseInfModel.null");
        }
    }
	
	/**
	 * With a null target a new model is built for inserts; for updates the loaded row is passed in
	 * and the copy lands on it. A failed copy is only logged and the model is still returned.
	 */
	private PosMchtBaseInf makeMchtBaseInf(PosMchtBaseInfDomain posMchtBaseInfDomain, PosMchtBaseInf posMchtBaseInf) {
		if(null == posMchtBaseInfDomain){
			return null;
		}
		if(null == posMchtBaseInf){
			posMchtBaseInf = new PosMchtBaseInf();
		}
		try{
			BeanUtils.copyAllPropertys(posMchtBaseInf, posMchtBaseInfDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeMchtBaseInf", e);
		}
		return posMchtBaseInf;
	}
	
    private List<PosMchtBaseInf> queryMchtBaseInfModelPage(Map<String, Object> parammap) {
        try {
        	return posMchtBaseInfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMchtBaseInfModel", e);
            return null;
        }
    }
	
    private int countMchtBaseInf(Map<String, Object> map) {
    	int count = 0;
        try {
        	count = posMchtBaseInfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countMchtBaseInf", e);
        }
        return count;
    }
    

	@Override
	public void saveMchtBaseInf(PosMchtBaseInfDomain posMchtBaseInfDomain) throws ApiException {
		String flg = checkMchtBaseInf(posMchtBaseInfDomain);
		if(StringUtils.isNotBlank(flg)){
			throw new ApiException(SYS_CODE+".saveMchtBaseInf.checkMchtBaseInf",flg);
		}

		PosMchtBaseInf posMchtBaseInf = makeMchtBaseInf(posMchtBaseInfDomain, null);
		this.setMchtBaseInfDefault(posMchtBaseInf);
		saveMchtBaseInfModel(posMchtBaseInf);
	}

	@Override
	public void updateMchtBaseInfState(Integer mchtBaseInfId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMchtBaseInfModel(mchtBaseInfId, dataState, oldDataState);
		
	}

	@Override
	public void updateMchtBaseInf(PosMchtBaseInfDomain posMchtBaseInfDomain) throws ApiException {
		String flg = checkMchtBaseInf(posMchtBaseInfDomain);
		if(StringUtils.isNotBlank(flg)){
			throw new ApiException(SYS_CODE+".updateMchtBaseInf.checkMchtBaseInf",flg);
		}
		// Loading the stored row first turns a null or unknown id into an ApiException instead of
		// an update that changes nothing.
		PosMchtBaseInf pmodel=this.getMchtBaseInfModelById(posMchtBaseInfDomain.getMchtBaseInfId());
		if(null==pmodel){
			throw new ApiException(SYS_CODE+".updateMchtBaseInf.null","数据为空");
		}
		PosMchtBaseInf posMchtBaseInf = makeMchtBaseInf(posMchtBaseInfDomain, pmodel);
		this.setMchtBaseInfUpdataDefault(posMchtBaseInf);
		updateMchtBaseInfModel(posMchtBaseInf);
	}

	@Override
	public PosMchtBaseInf getMchtBaseInf(Integer mchtBaseInfId) {
		return this.getMchtBaseInfModelById(mchtBaseInfId);
	}

	@Override
	public void deleteMchtBaseInf(Integer mchtBaseInfId) throws ApiException {
		deleteMchtBaseInfModel(mchtBaseInfId);

	}

	/**
	 * The list query and the count query receive the same map; only the record count is set on
	 * PageTools, and the list is null if its query failed.
	 */
	@Override
	public QueryResult<PosMchtBaseInf> queryMchtBaseInfPage(Map<String, Object> map) {
		List<PosMchtBaseInf> list=queryMchtBaseInfModelPage(map);
		QueryResult<PosMchtBaseInf> qr=new QueryResult<PosMchtBaseInf>();
		PageTools pt=new PageTools();
		pt.setRecordCount(this.countMchtBaseInf(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

}
