/*
 * Offers create, read, update, state change, delete and paged query operations on PosAttendanceBrh
 * rows through the injected PosAttendanceBrhMapper. Each public write runs a fixed sequence:
 * validation in checkAttendanceBrh, building a model from the domain object with
 * makeAttendanceBrh, stamping times from the database clock, then the mapper call. Write helpers
 * turn mapper exceptions into ApiException codes built from SYS_CODE. Read helpers other than the
 * list query log failures and fall back to null or zero. The mapper must be injected through its
 * setter before any method is used.
 */
package com.talvibex.laser.service.pos.customization.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.customization.dao.PosAttendanceBrhMapper;
import com.talvibex.laser.service.pos.customization.domain.PosAttendanceBrhDomain;
import com.talvibex.laser.service.pos.customization.model.PosAttendanceBrh;
import com.talvibex.laser.service.pos.customization.service.AttendanceBrhService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PosAttendanceBrh服务
 *
 */
public class AttendanceBrhServiceImpl extends BaseServiceImpl implements AttendanceBrhService {

	/**
	 * Prefix for every log key and ApiException code raised in this class; each use appends a
	 * method name and a suffix such as .ex, .num or .null.
	 */
	public static final String SYS_CODE = "cut.POS.CUSTOMIZATION.AttendanceBrhServiceImpl";
	
	/**
	 * Injected through the setter below; every database access in this class goes through this one
	 * mapper.
	 */
	private PosAttendanceBrhMapper posAttendanceBrhMapper;
	public void setPosAttendanceBrhMapper(PosAttendanceBrhMapper posAttendanceBrhMapper) {
		this.posAttendanceBrhMapper = posAttendanceBrhMapper;
	}
	
	
    /** 取数据库系统时间
     * <p>Title: getSysDate</p>
     * @return
     */
    private Date getSysDate() {
        // Reads the current time from the database rather than the JVM clock; if the query throws,
        // the error is logged and null is returned, so the timestamps set from it can end up null.
        try{
        return posAttendanceBrhMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
	
	 /**
	  * PosAttendanceBrh验证
     * <p>Title: checkAttendanceBrh</p>
     */
	private String checkAttendanceBrh(PosAttendanceBrhDomain posAttendanceBrhDomain){
		// Only a null domain yields a message; any non-null object gets the empty string, which
		// the callers' StringUtils.isNotBlank check treats as passing.
		if (null == posAttendanceBrhDomain) {
            return "参数为空";
        }
		String msg = "";
		return msg;
	}
    
	/** 
	 * 添加默认值
     * <p>Title: setAttendanceBrhDefault</p>
     */
    private void setAttendanceBrhDefault(PosAttendanceBrh posAttendanceBrh) {
        if (null == posAttendanceBrh) {
            return;
        }
        // A missing data state defaults to 0 on insert; a value the caller already supplied is
        // kept.
        if(null == posAttendanceBrh.getDataState()){
            posAttendanceBrh.setDataState(0);
        }
        // Creation time is filled only when absent, while the modification time below is always
        // overwritten; each getSysDate call is its own database query, so the two stamps on a new
        // row can differ slightly.
        if (null == posAttendanceBrh.getGmtCreate()) {
        	posAttendanceBrh.setGmtCreate(getSysDate());
        }
        posAttendanceBrh.setGmtModified(getSysDate());
    }
    
     /**
     * <p>Title: getMaxCode</p>
     * <p>Description: 取最新ID</p>
     * @return
     */
    private int getMaxCode(){
        // Returns the mapper's max code, or 0 when that query throws.
        int code = 0;
        try{
        return posAttendanceBrhMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }
    
    /**
     * <p>Title: setAttendanceBrhUpdataDefault</p>
     * <p>Description: 设置修改时间</p>
     * @param posAttendanceBrh
     */
    private void setAttendanceBrhUpdataDefault(PosAttendanceBrh posAttendanceBrh) {
        if (null == posAttendanceBrh) {
            return;
        }
        // On update only gmtModified is refreshed; gmtCreate is left as it is on the record.
        posAttendanceBrh.setGmtModified(getSysDate());
    }
    
    /**
     * 添加PosAttendanceBrh表
     * <p>Title: saveAttendanceBrhModel</p>
     * @param posAttendanceBrh
     * @throws ApiException 
     */
    private void saveAttendanceBrhModel(PosAttendanceBrh posAttendanceBrh) throws ApiException {
        // A null model is ignored without error; an insert failure becomes an ApiException built
        // from a code only, not the caught exception.
        if (null == posAttendanceBrh) {
            return;
        }
        try{
        	posAttendanceBrhMapper.insert(posAttendanceBrh);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }
    
    /**
     * <p>Title: getAttendanceBrhModelById</p>
     * <p>Description: 通过主键查询记录</p>
     * @param attendanceBrhId
     * @return
     */
    private PosAttendanceBrh getAttendanceBrhModelById(Integer attendanceBrhId) {
        // A null id returns null without a query, the same result as a missing row or a failed
        // query, so callers cannot tell these cases apart.
        if(null == attendanceBrhId){
            return null;
        }
        PosAttendanceBrh posAttendanceBrh = null;
        try{
        	posAttendanceBrh = posAttendanceBrhMapper.selectByPrimaryKey(attendanceBrhId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAttendanceBrhModelById", e);
            return null;
        }
        return posAttendanceBrh;
    }
    
     /**
     * <p>Title: deleteAttendanceBrhModel</p>
     * <p>Description: 根据主键删除记录</p>
     * @param attendanceBrhId
     * @throws ApiException 
     */
    private void deleteAttendanceBrhModel(Integer attendanceBrhId) throws ApiException {
        // A null id returns without deleting anything or raising an error.
        if (null == attendanceBrhId) {
            return;
        }
        int num = 0;
        try{
        	num = posAttendanceBrhMapper.deleteByPrimaryKey(attendanceBrhId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAttendanceBrhModel.ex");
        }
        
        // Exactly one row must be removed: an id with no row gives 0 and raises the .num error, as
        // would any count above one.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteAttendanceBrhModel.num");
        }
    }
    
    /**
     * <p>Title: updateAttendanceBrhModel</p>
     * <p>Description: 修改记录</p>
     * @param posAttendanceBrh
     * @throws ApiException 
     */
    private void updateAttendanceBrhModel(PosAttendanceBrh posAttendanceBrh) throws ApiException {
        if (null == posAttendanceBrh) {
            return;
        }
        try {
        	// The whole model is handed to the mapper; which columns are written is decided by the
        	// mapper's SQL for this statement.
        	posAttendanceBrhMapper.updateByPrimaryKeySelective(posAttendanceBrh);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAttendanceBrhModel.ex");
        }
    }
    
    /**
     * <p>Title: updateStateAttendanceBrhModel</p>
     * <p>Description: 状态更新</p>
     * @param attendanceBrhId
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    private void updateStateAttendanceBrhModel(Integer attendanceBrhId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null target state makes the call a no-op; a null oldDataState is still put
        // into the map and passed on.
        if (null == attendanceBrhId || null ==dataState) {
            return;
        }
        // These three keys are the names the updateStateByPrimaryKey statement receives.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("attendanceBrhId", attendanceBrhId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
        	num =posAttendanceBrhMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAttendanceBrhModel.ex");
        }
        // Zero rows updated, for example an unknown id, raises the .null error; any positive count
        // is accepted.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateAttendanceBrhModel.null");
        }
    }
    
     /**
     * <p>Title: makeAttendanceBrh</p>
     * <p>Description: 构建记录</p>
     * @param posAttendanceBrhDomain
     * @param posAttendanceBrh
     * @return
     */
    private PosAttendanceBrh makeAttendanceBrh(PosAttendanceBrhDomain posAttendanceBrhDomain, PosAttendanceBrh posAttendanceBrh) {
        // Callers reach this only after checkAttendanceBrh has rejected null, so in practice they
        // always get a record back.
        if (null == posAttendanceBrhDomain) {
            return null;
        }
        // Save passes null to get a fresh record; update passes the row loaded from the database,
        // so the copy is applied onto its stored values.
        if(null == posAttendanceBrh){
            posAttendanceBrh = new PosAttendanceBrh();
        }
        
        // A failed copy is only logged; the record is still returned and goes on to the insert or
        // update with its fields as they stood.
        try {
            BeanUtils.copyAllPropertys(posAttendanceBrh, posAttendanceBrhDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAttendanceBrh", e);
        }
        return posAttendanceBrh;
    }
    
     /**
     * <p>Title: queryAttendanceBrhModelPage</p>
     * @param paramMap
     * @return
     */
    private List<PosAttendanceBrh> queryAttendanceBrhModelPage(Map<String, Object> paramMap) {
    	
        // Unlike the other read helpers, a list failure is logged and rethrown as an ApiException
        // that carries the cause.
        try {
            return posAttendanceBrhMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAttendanceBrhModel", e);
            throw new ApiException(SYS_CODE+".queryAttendanceBrhModel.ex", e);
        }
    }
    
    /**
     * <p>Title: countAttendanceBrh</p>
     * @param map
     * @return
     */
    private int countAttendanceBrh(Map<String, Object> map) {
        // A count failure is logged and yields 0.
        int count=0;
        try {
        	count = posAttendanceBrhMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAttendanceBrh", e);
            return count;
        }
        return count;
    }


	@Override
	public void saveAttendanceBrh(PosAttendanceBrhDomain posAttendanceBrhDomain) throws ApiException {
		// Steps run in order: validate, build the record, apply defaults and timestamps, and only
		// then insert.
		String msg = checkAttendanceBrh(posAttendanceBrhDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE +".saveAttendanceBrh.checkAttendanceBrh", msg);
        }
        PosAttendanceBrh posAttendanceBrh = makeAttendanceBrh(posAttendanceBrhDomain, null);
        setAttendanceBrhDefault(posAttendanceBrh);
        saveAttendanceBrhModel(posAttendanceBrh);
		
	}


	@Override
	public void updateAttendanceBrhState(Integer attendanceBrhId, Integer dataState, Integer oldDataState) throws ApiException {
		// Null arguments return quietly; a row that does not match surfaces as the .null
		// ApiException.
		updateStateAttendanceBrhModel(attendanceBrhId, dataState, oldDataState);
	}


	@Override
	public void updateAttendanceBrh(PosAttendanceBrhDomain posAttendanceBrhDomain) throws ApiException {
		String msg = checkAttendanceBrh(posAttendanceBrhDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE +".updateAttendanceBrh.checkAttendanceBrh", msg);
        }
        // The existing row must be loaded first; a null or unknown id, or a failed lookup, all end
        // in the .null error with the message 数据为空.
        PosAttendanceBrh oldPosAttendanceBrh = getAttendanceBrhModelById(posAttendanceBrhDomain.getAttendanceBrhId());
        if (null == oldPosAttendanceBrh) {
            throw new ApiException(SYS_CODE +".updateAttendanceBrh.null", "数据为空");
        }
        PosAttendanceBrh posAttendanceBrh = makeAttendanceBrh(posAttendanceBrhDomain, oldPosAttendanceBrh);
        setAttendanceBrhUpdataDefault(posAttendanceBrh);
        updateAttendanceBrhModel(posAttendanceBrh);
		
	}


	@Override
	public PosAttendanceBrh getAttendanceBrh(Integer attendanceBrhId) {
		// Returns null for a null id, a missing row or a query failure.
		return getAttendanceBrhModelById(attendanceBrhId);
	}


	@Override
	public void deleteAttendanceBrh(Integer attendanceBrhId) throws ApiException {
		// Raises ApiException unless exactly one row is deleted; a null id does nothing.
		deleteAttendanceBrhModel(attendanceBrhId);
		
	}


	@Override
	public QueryResult<PosAttendanceBrh> queryAttendanceBrhPage(Map<String, Object> paramMap) {
		// The list and the count run as two separate queries on the same map. If the list query
		// fails, an ApiException is raised instead of returning a result.
		List<PosAttendanceBrh> posAttendanceBrhList = queryAttendanceBrhModelPage(paramMap);
        QueryResult<PosAttendanceBrh> queryResult = new QueryResult<PosAttendanceBrh>();
        PageTools pageTools = new PageTools();
        // A failed count is logged and gives a record count of 0 even when the list has rows; only
        // the total is set on PageTools here.
        pageTools.setRecordCount(countAttendanceBrh(paramMap));
        
        queryResult.setPageTools(pageTools);
        queryResult.setList(posAttendanceBrhList);
        return queryResult;
		
	}

}
