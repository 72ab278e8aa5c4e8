/*
 * Provides face-data operations: public methods validate a domain bean, copy it into an
 * RmrFaceData model, stamp defaults and timestamps, and pass the model to RmrFaceDataMapper for
 * insert, selective update, state change, delete, lookup or query. Private helpers wrap each
 * mapper call. Write helpers turn mapper exceptions into ApiException with a SYS_CODE-prefixed
 * code, while read helpers log the exception and return null or 0. Timestamps come from the
 * database through selectSysDate, not the local clock. The mapper is supplied through its setter
 * and must be set before any other call.
 */
package com.talvibex.laser.service.facerecognizer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.dao.RmrFaceDataMapper;
import com.talvibex.laser.service.facerecognizer.domain.RmrFaceDataDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceData;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmrFaceDataServiceImpl extends BaseServiceImpl implements RmrFaceDataService {

	/**
	 * Prefix for every log key and ApiException code raised here, each formed as SYS_CODE plus a
	 * method suffix such as .saveFaceDataModel.ex.
	 */
	public static final String SYS_CODE = "RMR.FaceRecognizer.RmrFaceDataServiceImpl";
	
	private RmrFaceDataMapper rmrFaceDataMapper;

	public void setRmrFaceDataMapper(RmrFaceDataMapper rmrFaceDataMapper) {
			this.rmrFaceDataMapper = rmrFaceDataMapper;
	}
    
	/**
	 * Reads the current time from the database; on any mapper failure it logs and returns null, so
	 * a null timestamp can reach the stored model.
	 */
	private Date getSysDate() {
		try {
			return rmrFaceDataMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Yields a non-blank message only for a null bean; any non-null bean passes with an empty
	 * string, which StringUtils.isNotBlank treats as no error.
	 */
	private String checkFaceData(RmrFaceDataDomainBean rmrFaceDataDomainBean){
		if(null == rmrFaceDataDomainBean){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Insert defaults: dataState becomes 0 and gmtCreate is filled only when unset, while
	 * gmtModified is always overwritten. Each getSysDate call is a separate database query, so the
	 * two stamps may differ slightly.
	 */
	private void setFaceDataDefault(RmrFaceData rmrFaceData) {
		if (null == rmrFaceData) {
			return;
		}
		if (null == rmrFaceData.getDataState()) {
			rmrFaceData.setDataState(0);
		}
	    if (null == rmrFaceData.getGmtCreate()) {
	   	    rmrFaceData.setGmtCreate(this.getSysDate());
		}
		rmrFaceData.setGmtModified(this.getSysDate());
	}

	private int getMaxCode(){
		int code = 0;
		try {
			return rmrFaceDataMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}

	private void setFaceDataUpdataDefault(RmrFaceData rmrFaceData) {
		if (null == rmrFaceData) {
			return;
		}
		rmrFaceData.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is a silent no-op; a mapper failure becomes ApiException with suffix
	 * .saveFaceDataModel.ex.
	 */
	private void saveFaceDataModel(RmrFaceData rmrFaceData) throws ApiException {
		if (null == rmrFaceData) {
			return;
		}
		try {
			rmrFaceDataMapper.insert(rmrFaceData);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaceDataModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, for no matching row, or when the mapper throws, so callers
	 * cannot tell these cases apart.
	 */
	private RmrFaceData getFaceDataModelById(Integer rmrFacedataId) {
		if(null == rmrFacedataId){
			return null;
		}
		try {
			return rmrFaceDataMapper.selectByPrimaryKey(rmrFacedataId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getFaceDataModelById", e);
			return null;
		}
	}

	private void deleteFaceDataModel(Integer rmrFacedataId) throws ApiException {
		if (null == rmrFacedataId) {
			return;
		}
		int i = 0;
		try {
			i = rmrFaceDataMapper.deleteByPrimaryKey(rmrFacedataId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaceDataModel.ex", e);
		}
		// Exactly one row must be removed. Zero rows (id absent) or two or more both throw the
		// .num code after the statement has run.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaceDataModel.num");
		}
	}
	
	private void updateFaceDataModel(RmrFaceData rmrFaceData) throws ApiException {
		if (null == rmrFaceData) {
			return;
		}
		try {
			// Unlike delete and the state update, the affected-row count is not checked here.
			rmrFaceDataMapper.updateByPrimaryKeySelective(rmrFaceData);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaceDataModel.ex", e);
		}
	}
	
	/**
	 * Changes dataState through a key map. A null id or new state returns without touching the
	 * database, while a null oldDataState is still passed under its key. Zero affected rows, for
	 * example id 7 with no matching row, throws the .null code.
	 */
	private void updateStateFaceDataModel(Integer rmrFacedataId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == rmrFacedataId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("rmrFacedataId", rmrFacedataId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rmrFaceDataMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaceDataModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaceDataModel.null");
		}
	}
	

	/**
	 * Builds a new model when none is given (insert path) or reuses the loaded one (update path),
	 * then passes both to BeanUtils.copyAllPropertys. A copy failure is only logged, so a partly
	 * filled model is still returned.
	 */
	private RmrFaceData makeFaceData(RmrFaceDataDomainBean rmrFaceDataDomainBean, RmrFaceData rmrFaceData) {
		if(null == rmrFaceDataDomainBean){
			return null;
		}
		if(null == rmrFaceData){
	        rmrFaceData = new RmrFaceData();
		}
	    try {
			BeanUtils.copyAllPropertys(rmrFaceData, rmrFaceDataDomainBean);
		} catch(Exception e){
			this.logger.error(SYS_CODE+".makeFaceData", e);
		}
		return rmrFaceData;
	}

	
	/**
	 * Runs the list query with the caller's map unchanged; returns null on failure, and callers
	 * check for that before reading.
	 */
	private List<RmrFaceData> queryFaceDataModelPage(Map<String,Object> parammap) {
		try {
			return rmrFaceDataMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFaceDataModel", e);
			return null;
		}
	}
	
	/**
	 * Row count for the same filter map, falling back to 0 when the mapper throws.
	 */
	private int countFaceData(Map<String,Object> map) {
		int i = 0;
	    try {
			i = rmrFaceDataMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countFaceData", e);
		}
		return i;
	}
	
	
	@Override
	public void saveFaceData(RmrFaceDataDomainBean rmrFaceDataDomainBean) throws ApiException {
		// Validation runs first so a null bean fails here with a message instead of reaching
		// makeFaceData.
		String msg = this.checkFaceData(rmrFaceDataDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveFaceData.checkFaceData", msg);
		}
	    RmrFaceData rmrFaceData = this.makeFaceData(rmrFaceDataDomainBean, null);
	    this.setFaceDataDefault(rmrFaceData);
		this.saveFaceDataModel(rmrFaceData);
	}
	
	@Override
	public void updateFaceDataState(Integer rmrFacedataId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateFaceDataModel(rmrFacedataId, dataState,oldDataState);
	}

	@Override
	public void updateFaceData(RmrFaceDataDomainBean rmrFaceDataDomainBean) throws ApiException {
		String msg = this.checkFaceData(rmrFaceDataDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateFaceData.checkFaceData", msg);
		}
		// The check above has already rejected a null bean. A null id yields null here and
		// therefore the .null error below.
		RmrFaceData oldRmrFaceData = this.getFaceDataModelById(rmrFaceDataDomainBean.getRmrFacedataId());
		if(null == oldRmrFaceData){
 		    throw new ApiException(SYS_CODE+".updateFaceData.null", "数据为空");
		}
		RmrFaceData rmrFaceData = this.makeFaceData(rmrFaceDataDomainBean, oldRmrFaceData);
		// Only gmtModified is refreshed on update; gmtCreate and dataState keep what the loaded
		// row and the copied bean leave.
		this.setFaceDataUpdataDefault(rmrFaceData);;
		this.updateFaceDataModel(rmrFaceData);
	}
	
	@Override
	public RmrFaceData getFaceData(Integer rmrFacedataId) {
	    return this.getFaceDataModelById(rmrFacedataId);
	}

	@Override
	public void deleteFaceData(Integer rmrFacedataId) throws ApiException {
		this.deleteFaceDataModel(rmrFacedataId);
	}

	@Override
	public QueryResult<RmrFaceData> queryFaceDataPage(Map<String,Object> map) {
		// The list and the count use the same map. On failure the list is null and the count is 0,
		// and only recordCount is set on PageTools.
		List<RmrFaceData> rmrFaceDataList = this.queryFaceDataModelPage(map);
		QueryResult<RmrFaceData> queryResult = new QueryResult<RmrFaceData>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaceData(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rmrFaceDataList);
		return queryResult;
	}

	@Override
	public RmrFaceData getFaceDataByType(String rmrUserCode, String type) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
	    paramMap.put("rmrUserCode", rmrUserCode);
	    paramMap.put("rmrFacedataType", type);
	    
	    // Returns the first match in mapper order, or null when nothing matches or the query
	    // fails.
	    List<RmrFaceData> list = this.queryFaceDataModelPage(paramMap);
	    if (list != null && list.size() > 0){
	    	return list.get(0);
	    }
	    return null;
	}

	@Override
	public void deleteAllByUserCode(String rmrUserCode, String type) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
	    paramMap.put("rmrUserCode", rmrUserCode);
	    paramMap.put("rmrFacedataType", type);

	    // Each match is deleted one at a time through deleteFaceData. Since this method declares
	    // no throws clause, ApiException must be unchecked, and a failed delete stops the loop and
	    // propagates.
	    List<RmrFaceData> list = this.queryFaceDataModelPage(paramMap);
	    if (list != null && list.size() > 0) {
	    	for (RmrFaceData rmrFaceData : list) {
	    		this.deleteFaceData(rmrFaceData.getRmrFacedataId());
			}
	    }
	}
	
}
