/*
 * Provides face-detect operations: a domain bean is validated, copied into an RmrFaceDetect model,
 * given defaults and database timestamps, and persisted through RmrFaceDetectMapper. The same
 * mapper serves single-row reads, state changes, deletes and filtered list and count queries.
 * Write paths convert mapper exceptions into ApiException codes built from SYS_CODE, while read
 * paths log the exception and return null or 0. The mapper is injected through its setter and must
 * be present before any call.
 */
package com.talvibex.laser.service.facerecognizer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.dao.RmrFaceDetectMapper;
import com.talvibex.laser.service.facerecognizer.domain.RmrFaceDetectDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceDetect;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceDetectService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmrFaceDetectServiceImpl extends BaseServiceImpl implements RmrFaceDetectService {

	/**
	 * Prefix for log keys and ApiException codes, each extended with the method name and a suffix
	 * such as .ex, .num or .null.
	 */
	public static final String SYS_CODE = "RMR.FaceRecognizer.RmrFaceDetectServiceImpl";
	
	private RmrFaceDetectMapper rmrFaceDetectMapper;

	public void setRmrFaceDetectMapper(RmrFaceDetectMapper rmrFaceDetectMapper) {
			this.rmrFaceDetectMapper = rmrFaceDetectMapper;
	}
    
	/**
	 * Current time taken from the database; returns null after logging if the mapper throws, and
	 * that null is then stored as a timestamp.
	 */
	private Date getSysDate() {
		try {
			return rmrFaceDetectMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Only a null bean produces a non-blank message; every other bean yields an empty string and
	 * passes.
	 */
	private String checkFaceDetect(RmrFaceDetectDomainBean rmrFaceDetectDomainBean){
		if(null == rmrFaceDetectDomainBean){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * On insert, dataState defaults to 0 and gmtCreate is set only if missing, while gmtModified
	 * is always set. Each stamp is its own database query.
	 */
	private void setFaceDetectDefault(RmrFaceDetect rmrFaceDetect) {
		if (null == rmrFaceDetect) {
			return;
		}
		if (null == rmrFaceDetect.getDataState()) {
			rmrFaceDetect.setDataState(0);
		}
	    if (null == rmrFaceDetect.getGmtCreate()) {
	   	    rmrFaceDetect.setGmtCreate(this.getSysDate());
		}
		rmrFaceDetect.setGmtModified(this.getSysDate());
	}

	private int getMaxCode(){
		int code = 0;
		try {
			return rmrFaceDetectMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}

	private void setFaceDetectUpdataDefault(RmrFaceDetect rmrFaceDetect) {
		if (null == rmrFaceDetect) {
			return;
		}
		rmrFaceDetect.setGmtModified(this.getSysDate());
	}

	/**
	 * Ignores a null model; a mapper failure is rethrown as ApiException ending in
	 * .saveFaceDetectModel.ex.
	 */
	private void saveFaceDetectModel(RmrFaceDetect rmrFaceDetect) throws ApiException {
		if (null == rmrFaceDetect) {
			return;
		}
		try {
			rmrFaceDetectMapper.insert(rmrFaceDetect);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaceDetectModel.ex", e);
		}
	}

	/**
	 * Null id, missing row and mapper failure all come back as null.
	 */
	private RmrFaceDetect getFaceDetectModelById(Integer rmrFacedetectId) {
		if(null == rmrFacedetectId){
			return null;
		}
		try {
			return rmrFaceDetectMapper.selectByPrimaryKey(rmrFacedetectId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getFaceDetectModelById", e);
			return null;
		}
	}

	private void deleteFaceDetectModel(Integer rmrFacedetectId) throws ApiException {
		if (null == rmrFacedetectId) {
			return;
		}
		int i = 0;
		try {
			i = rmrFaceDetectMapper.deleteByPrimaryKey(rmrFacedetectId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaceDetectModel.ex", e);
		}
		// The delete must affect exactly one row; for example, an id with no row gives 0 and
		// throws .num.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaceDetectModel.num");
		}
	}
	
	private void updateFaceDetectModel(RmrFaceDetect rmrFaceDetect) throws ApiException {
		if (null == rmrFaceDetect) {
			return;
		}
		try {
			rmrFaceDetectMapper.updateByPrimaryKeySelective(rmrFaceDetect);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaceDetectModel.ex", e);
		}
	}
	
	/**
	 * A null id or new state skips the update silently; oldDataState is passed under its key even
	 * when null. A result of 0 or less affected rows throws the .null code.
	 */
	private void updateStateFaceDetectModel(Integer rmrFacedetectId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == rmrFacedetectId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("rmrFacedetectId", rmrFacedetectId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rmrFaceDetectMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaceDetectModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaceDetectModel.null");
		}
	}
	

	/**
	 * With a null model a fresh one is created for insert; otherwise the loaded row is reused for
	 * update. Copy errors are logged and the model is returned anyway.
	 */
	private RmrFaceDetect makeFaceDetect(RmrFaceDetectDomainBean rmrFaceDetectDomainBean, RmrFaceDetect rmrFaceDetect) {
		if(null == rmrFaceDetectDomainBean){
			return null;
		}
		if(null == rmrFaceDetect){
	        rmrFaceDetect = new RmrFaceDetect();
		}
	    try {
			BeanUtils.copyAllPropertys(rmrFaceDetect, rmrFaceDetectDomainBean);
		} catch(Exception e){
			this.logger.error(SYS_CODE+".makeFaceDetect", e);
		}
		return rmrFaceDetect;
	}

	
	/**
	 * Null on failure, so callers test the list before use.
	 */
	private List<RmrFaceDetect> queryFaceDetectModelPage(Map<String,Object> parammap) {
		try {
			return rmrFaceDetectMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFaceDetectModel", e);
			return null;
		}
	}
	
	/**
	 * Falls back to 0 when the count query throws.
	 */
	private int countFaceDetect(Map<String,Object> map) {
		int i = 0;
	    try {
			i = rmrFaceDetectMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countFaceDetect", e);
		}
		return i;
	}
	
	
	@Override
	public void saveFaceDetect(RmrFaceDetectDomainBean rmrFaceDetectDomainBean) throws ApiException {
		// Rejects a null bean before makeFaceDetect, which would otherwise return null and make
		// the insert a silent no-op.
		String msg = this.checkFaceDetect(rmrFaceDetectDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveFaceDetect.checkFaceDetect", msg);
		}
	    RmrFaceDetect rmrFaceDetect = this.makeFaceDetect(rmrFaceDetectDomainBean, null);
	    this.setFaceDetectDefault(rmrFaceDetect);
		this.saveFaceDetectModel(rmrFaceDetect);
	}
	
	@Override
	public void updateFaceDetectState(Integer rmrFacedetectId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateFaceDetectModel(rmrFacedetectId, dataState,oldDataState);
	}

	@Override
	public void updateFaceDetect(RmrFaceDetectDomainBean rmrFaceDetectDomainBean) throws ApiException {
		String msg = this.checkFaceDetect(rmrFaceDetectDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateFaceDetect.checkFaceDetect", msg);
		}
		// The bean is known to be non-null here; a null or unknown id leads to the .null error
		// below.
		RmrFaceDetect oldRmrFaceDetect = this.getFaceDetectModelById(rmrFaceDetectDomainBean.getRmrFacedetectId());
		if(null == oldRmrFaceDetect){
 		    throw new ApiException(SYS_CODE+".updateFaceDetect.null", "数据为空");
		}
		RmrFaceDetect rmrFaceDetect = this.makeFaceDetect(rmrFaceDetectDomainBean, oldRmrFaceDetect);
		// An update refreshes only gmtModified; other fields come from the loaded row overlaid
		// with the bean.
		this.setFaceDetectUpdataDefault(rmrFaceDetect);;
		this.updateFaceDetectModel(rmrFaceDetect);
	}
	
	@Override
	public RmrFaceDetect getFaceDetect(Integer rmrFacedetectId) {
	    return this.getFaceDetectModelById(rmrFacedetectId);
	}

	@Override
	public void deleteFaceDetect(Integer rmrFacedetectId) throws ApiException {
		this.deleteFaceDetectModel(rmrFacedetectId);
	}

	@Override
	public QueryResult<RmrFaceDetect> queryFaceDetectPage(Map<String,Object> map) {
		// The same map drives both the list and the count; a failed list query gives null and a
		// failed count gives 0.
		List<RmrFaceDetect> rmrFaceDetectList = this.queryFaceDetectModelPage(map);
		QueryResult<RmrFaceDetect> queryResult = new QueryResult<RmrFaceDetect>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaceDetect(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rmrFaceDetectList);
		return queryResult;
	}

	@Override
	public RmrFaceDetect getFaceDetectByType(String type) {
		// Filters on type alone, so with several rows of that type the first in mapper order is
		// returned; null when none match or the query fails.
		Map<String,Object> queryMap = new HashMap<String,Object>();
		queryMap.put("rmrFacedetectType", type);
	    List<RmrFaceDetect> list = this.queryFaceDetectModelPage(queryMap);
	    if (list != null && list.size() > 0) {
	    	return list.get(0);
	    }
		return null;
	}
	
}
