/*
 * Handles create, read, update, state change, delete and paged listing of PosBrhInfo rows through
 * the injected PosBrhInfoMapper. Saves and updates validate the domain object, build a PosBrhInfo
 * from it, stamp timestamps taken from the database clock, then call the mapper. Failures in
 * insert, update, state change and delete become ApiException codes prefixed with SYS_CODE. Every
 * read path logs errors and returns null or 0 instead. The mapper must be set before use.
 */
package com.talvibex.laser.service.pos.customization.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.customization.dao.PosBrhInfoMapper;
import com.talvibex.laser.service.pos.customization.domain.PosBrhInfoDomain;
import com.talvibex.laser.service.pos.customization.model.PosBrhInfo;
import com.talvibex.laser.service.pos.customization.service.BrhInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PosBrhInfo服务
 *
 */
public class BrhInfoServiceImpl extends BaseServiceImpl implements BrhInfoService {

	/**
	 * Prefix shared by every log key and ApiException code raised here.
	 */
	public static final String SYS_CODE = "cut.POS.CUSTOMIZATION.BrhInfoServiceImpl";
	
	/**
	 * Single mapper injected through the setter below; all queries and writes in this class use
	 * it.
	 */
	private PosBrhInfoMapper posBrhInfoMapper;
	public void setPosBrhInfoMapper(PosBrhInfoMapper posBrhInfoMapper) {
		this.posBrhInfoMapper = posBrhInfoMapper;
	}
	
	
    /** 取数据库系统时间
     * <p>Title: getSysDate</p>
     * @return
     */
    private Date getSysDate() {
        // Database time, not JVM time; on any exception it logs and returns null, which then flows
        // into gmtCreate or gmtModified.
        try{
        return posBrhInfoMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
	
	 /**
	  * PosBrhInfo验证
     * <p>Title: checkBrhInfo</p>
     */
	private String checkBrhInfo(PosBrhInfoDomain posBrhInfoDomain){
		// Returns a non-empty message only for a null domain; every other input passes with the
		// empty string.
		if (null == posBrhInfoDomain) {
            return "参数为空";
        }
		String msg = "";
		return msg;
	}
    
	/** 
	 * 添加默认值
     * <p>Title: setBrhInfoDefault</p>
     */
    private void setBrhInfoDefault(PosBrhInfo posBrhInfo) {
        if (null == posBrhInfo) {
            return;
        }
        // New rows with no data state get 0; a state supplied by the caller is left alone.
        if(null == posBrhInfo.getDataState()){
            posBrhInfo.setDataState(0);
        }
        // gmtCreate is set only when missing and gmtModified always; the two come from separate
        // selectSysDate queries.
        if (null == posBrhInfo.getGmtCreate()) {
        	posBrhInfo.setGmtCreate(getSysDate());
        }
        posBrhInfo.setGmtModified(getSysDate());
    }
    
     /**
     * <p>Title: getMaxCode</p>
     * <p>Description: 取最新ID</p>
     * @return
     */
    private int getMaxCode(){
        // Falls back to 0 if the max code query throws.
        int code = 0;
        try{
        return posBrhInfoMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }
    
    /**
     * <p>Title: setBrhInfoUpdataDefault</p>
     * <p>Description: 设置修改时间</p>
     * @param posBrhInfo
     */
    private void setBrhInfoUpdataDefault(PosBrhInfo posBrhInfo) {
        if (null == posBrhInfo) {
            return;
        }
        // Only the modification time changes here; gmtCreate keeps the value already on the
        // record.
        posBrhInfo.setGmtModified(getSysDate());
    }
    
    /**
     * 添加PosBrhInfo表
     * <p>Title: saveBrhInfoModel</p>
     * @param posBrhInfo
     * @throws ApiException 
     */
    private void saveBrhInfoModel(PosBrhInfo posBrhInfo) throws ApiException {
        // A null model is skipped silently; insert failures are rethrown with a code only.
        if (null == posBrhInfo) {
            return;
        }
        try{
        	posBrhInfoMapper.insert(posBrhInfo);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }
    
    /**
     * <p>Title: getBrhInfoModelById</p>
     * <p>Description: 通过主键查询记录</p>
     * @param brhInfoId
     * @return
     */
    private PosBrhInfo getBrhInfoModelById(Integer brhInfoId) {
        // Null id, missing row and query failure all return null.
        if(null == brhInfoId){
            return null;
        }
        PosBrhInfo posBrhInfo = null;
        try{
        	posBrhInfo = posBrhInfoMapper.selectByPrimaryKey(brhInfoId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBrhInfoModelById", e);
            return null;
        }
        return posBrhInfo;
    }
    
     /**
     * <p>Title: deleteBrhInfoModel</p>
     * <p>Description: 根据主键删除记录</p>
     * @param brhInfoId
     * @throws ApiException 
     */
    private void deleteBrhInfoModel(Integer brhInfoId) throws ApiException {
        // With a null id nothing is deleted and no error is raised.
        if (null == brhInfoId) {
            return;
        }
        int num = 0;
        try{
        	num = posBrhInfoMapper.deleteByPrimaryKey(brhInfoId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteBrhInfoModel.ex");
        }
        
        // Anything other than exactly one deleted row, such as 0 for an unknown id, raises the
        // .num error.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteBrhInfoModel.num");
        }
    }
    
    /**
     * <p>Title: updateBrhInfoModel</p>
     * <p>Description: 修改记录</p>
     * @param posBrhInfo
     * @throws ApiException 
     */
    private void updateBrhInfoModel(PosBrhInfo posBrhInfo) throws ApiException {
        if (null == posBrhInfo) {
            return;
        }
        try {
        	// The model goes to the mapper as is; which columns change depends on that statement's
        	// SQL.
        	posBrhInfoMapper.updateByPrimaryKeySelective(posBrhInfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateBrhInfoModel.ex");
        }
    }
    
    /**
     * <p>Title: updateStateBrhInfoModel</p>
     * <p>Description: 状态更新</p>
     * @param brhInfoId
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    private void updateStateBrhInfoModel(Integer brhInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        // Silently returns when the id or new state is null; oldDataState may be null.
        if (null == brhInfoId || null ==dataState) {
            return;
        }
        // Keys must match the names used by the updateStateByPrimaryKey statement.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("brhInfoId", brhInfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
        	num =posBrhInfoMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateBrhInfoModel.ex");
        }
        // No matching row, so 0 updated, raises the .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateBrhInfoModel.null");
        }
    }
    
     /**
     * <p>Title: makeBrhInfo</p>
     * <p>Description: 构建记录</p>
     * @param posBrhInfoDomain
     * @param posBrhInfo
     * @return
     */
    private PosBrhInfo makeBrhInfo(PosBrhInfoDomain posBrhInfoDomain, PosBrhInfo posBrhInfo) {
        // Null domain gives null; the public callers reject null earlier through checkBrhInfo.
        if (null == posBrhInfoDomain) {
            return null;
        }
        // A fresh model for save, the loaded row for update, so the copy lands on stored values
        // there.
        if(null == posBrhInfo){
            posBrhInfo = new PosBrhInfo();
        }
        
        // Copy errors are logged and swallowed; the record is returned either way.
        try {
            BeanUtils.copyAllPropertys(posBrhInfo, posBrhInfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeBrhInfo", e);
        }
        return posBrhInfo;
    }
    
     /**
     * <p>Title: queryBrhInfoModelPage</p>
     * @param paramMap
     * @return
     */
    private List<PosBrhInfo> queryBrhInfoModelPage(Map<String, Object> paramMap) {
    	
        // A list query failure is logged and yields null, so the page result's list can be null.
        try {
            return posBrhInfoMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryBrhInfoModel", e);
            return null;
        }
    }
    
    /**
     * <p>Title: countBrhInfo</p>
     * @param map
     * @return
     */
    private int countBrhInfo(Map<String, Object> map) {
        // A count failure is logged and yields 0.
        int count=0;
        try {
        	count = posBrhInfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countBrhInfo", e);
            return count;
        }
        return count;
    }


	@Override
	public void saveBrhInfo(PosBrhInfoDomain posBrhInfoDomain) throws ApiException {
		// Validate, build, apply defaults, insert: the insert only happens after the record and
		// its timestamps are ready.
		String msg = checkBrhInfo(posBrhInfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE +".saveBrhInfo.checkBrhInfo", msg);
        }
        PosBrhInfo posBrhInfo = makeBrhInfo(posBrhInfoDomain, null);
        setBrhInfoDefault(posBrhInfo);
        saveBrhInfoModel(posBrhInfo);
		
	}


	@Override
	public void updateBrhInfoState(Integer brhInfoId, Integer dataState, Integer oldDataState) throws ApiException {
		// Passes straight through; null id or state is a no-op, and zero rows updated raises
		// ApiException.
		updateStateBrhInfoModel(brhInfoId, dataState, oldDataState);
	}


	@Override
	public void updateBrhInfo(PosBrhInfoDomain posBrhInfoDomain) throws ApiException {
		String msg = checkBrhInfo(posBrhInfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE +".updateBrhInfo.checkBrhInfo", msg);
        }
        // The current row is loaded first; if it cannot be found or read, the update stops with
        // the .null error.
        PosBrhInfo oldPosBrhInfo = getBrhInfoModelById(posBrhInfoDomain.getBrhInfoId());
        if (null == oldPosBrhInfo) {
            throw new ApiException(SYS_CODE +".updateBrhInfo.null", "数据为空");
        }
        PosBrhInfo posBrhInfo = makeBrhInfo(posBrhInfoDomain, oldPosBrhInfo);
        setBrhInfoUpdataDefault(posBrhInfo);
        updateBrhInfoModel(posBrhInfo);
		
	}


	@Override
	public PosBrhInfo getBrhInfo(Integer brhInfoId) {
		// Null when the id is null, the row is absent or the lookup fails.
		return getBrhInfoModelById(brhInfoId);
	}


	@Override
	public void deleteBrhInfo(Integer brhInfoId) throws ApiException {
		// Fails with ApiException unless exactly one row goes; a null id does nothing.
		deleteBrhInfoModel(brhInfoId);
		
	}


	@Override
	public QueryResult<PosBrhInfo> queryBrhInfoPage(Map<String, Object> paramMap) {
		// List and count are separate queries on the same map; either failing gives null or 0
		// rather than an exception.
		List<PosBrhInfo> posBrhInfoList = queryBrhInfoModelPage(paramMap);
        QueryResult<PosBrhInfo> queryResult = new QueryResult<PosBrhInfo>();
        PageTools pageTools = new PageTools();
        // Only the total record count is set on PageTools; it is 0 if counting failed.
        pageTools.setRecordCount(countBrhInfo(paramMap));
        
        queryResult.setPageTools(pageTools);
        queryResult.setList(posBrhInfoList);
        return queryResult;
		
	}

}
