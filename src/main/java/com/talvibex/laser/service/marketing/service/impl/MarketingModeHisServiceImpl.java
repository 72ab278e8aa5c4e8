/*
 * Stores and reads marketing-mode history records through a mapper, turning domain beans into
 * model rows. Public save and update reject a null bean, build a model from it, stamp the data
 * state and timestamps from database time, then insert or update. State changes, lookups, deletes
 * and paged queries pass straight to the mapper. Write failures become ApiExceptions keyed by
 * SYS_CODE, while read failures are logged and yield null or zero. The mapper must be injected
 * through its setter before any method runs.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingModeHisMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingModeHisDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingModeHis;
import com.talvibex.laser.service.marketing.service.MarketingModeHisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingModeHisServiceImpl extends BaseServiceImpl implements MarketingModeHisService {
	
	/**
	 * Prefix for every log key and ApiException code in this class, e.g. SYS_CODE +
	 * ".deleteMarketingModeHisModel.num".
	 */
	public static final String SYS_CODE = "mk.MARKETING.MarketingModeHisServiceImpl";
	private MkMarketingModeHisMapper mkMarketingModeHisMapper;
	
	public void setMkMarketingModeHisMapper(MkMarketingModeHisMapper mkMarketingModeHisMapper) {
		this.mkMarketingModeHisMapper = mkMarketingModeHisMapper;
	}


	/**
	 * Asks the database for its current time rather than the JVM clock; if the query throws, the
	 * error is logged and null is returned, so callers may stamp null timestamps.
	 */
	private Date getSysDate(){
		try{
			return mkMarketingModeHisMapper.selectSysDate();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Only a null bean produces a non-blank message; any non-null bean yields an empty string,
	 * which callers treat as passing.
	 */
	private String checkMarketingModeHis(MkMarketingModeHisDomainBean mkMarketingModeHisDomainBean) {
		if(null == mkMarketingModeHisDomainBean){
			return "参数为空";
		}
		String msg="";
		return msg;
	}
	
	

	/**
	 * Sets dataState to 0 and gmtCreate only when they are null, but always overwrites
	 * gmtModified; each getSysDate call is a separate query, so the two timestamps can differ
	 * slightly.
	 */
	private void setMarketingModeHisDefault(MkMarketingModeHis mkMarketingModeHis) {
		if (null == mkMarketingModeHis) {
			return;
		}
		if (null == mkMarketingModeHis.getDataState()) {
			mkMarketingModeHis.setDataState(0);
		}
		if (null == mkMarketingModeHis.getGmtCreate()) {
			mkMarketingModeHis.setGmtCreate(getSysDate());
		}
		mkMarketingModeHis.setGmtModified(getSysDate());
	}
	
	private int getMaxCode(){
		int code = 0;
		try {
			return mkMarketingModeHisMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}

	/**
	 * The update path touches only gmtModified, leaving gmtCreate and dataState as loaded or
	 * copied.
	 */
	private void setMarketingModeHisUpdataDefault(MkMarketingModeHis mkMarketingModeHis) {
		if (null == mkMarketingModeHis) {
			return;
		}
		mkMarketingModeHis.setGmtModified(getSysDate());
	}


	private void saveMarketingModeHisModel(MkMarketingModeHis mkMarketingModeHis) throws ApiException {
		if (null == mkMarketingModeHis) {
			return;
		}
		try {
			mkMarketingModeHisMapper.insert(mkMarketingModeHis);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMarketingModeHisModel.ex", e);
		}
	}

	private MkMarketingModeHis getMarketingModeHisModelById(Integer modelHisId) {
		if (null == modelHisId) {
			return null;
		}
		try {
			return mkMarketingModeHisMapper.selectByPrimaryKey(modelHisId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMarketingModeHisModelById", e);
			return null;
		}
	}

	/**
	 * A null id is ignored without error; otherwise the delete must affect exactly one row, so an
	 * id with no row (count 0) raises the ".num" error.
	 */
	private void deleteMarketingModeHisModel(Integer modelHisId) throws ApiException {
		if (null == modelHisId) {
			return;
		}
		int i=0;
		try {
			i=mkMarketingModeHisMapper.deleteByPrimaryKey(modelHisId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteMarketingModeHisModel.ex", e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".deleteMarketingModeHisModel.num");
		}
	}

	private void updateMarketingModeHisModel(MkMarketingModeHis mkMarketingModeHis) throws ApiException {
		if (null == mkMarketingModeHis) {
			return;
		}
		try {
			mkMarketingModeHisMapper.updateByPrimaryKeySelective(mkMarketingModeHis);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMarketingModeHisModel.ex", e);
		}
	}

	/**
	 * Returns without error when the id or the new state is null; oldDataState may be null and
	 * goes into the map as is. The map keys must match the parameter names the mapper statement
	 * reads.
	 */
	private void updateStateMarketingModeHisModel(Integer modelHisId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == modelHisId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("modelHisId", modelHisId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=mkMarketingModeHisMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMarketingModeHisModel.ex", e);
		}
		// Zero affected rows is raised as an error rather than ignored.
		if (i<=0) {
			throw new ApiException(SYS_CODE+".updateStateMarketingModeHisModel.null");
		}
	}
	
	
	/**
	 * When no existing model is passed a fresh one is created; a failure inside
	 * BeanUtils.copyAllPropertys is only logged, and the model is returned anyway.
	 */
	private MkMarketingModeHis makeMarketingModeHis(MkMarketingModeHisDomainBean mkMarketingModeHisDomainBean, MkMarketingModeHis mkMarketingModeHis) {
		if (null == mkMarketingModeHisDomainBean) {
			return null;
		}
		if(null == mkMarketingModeHis){
			mkMarketingModeHis = new MkMarketingModeHis();
		}
		try {
			BeanUtils.copyAllPropertys(mkMarketingModeHis,mkMarketingModeHisDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeMarketingModeHis", e);
		}
		return mkMarketingModeHis;
	}
	
	

	/**
	 * Returns null, not an empty list, when the query throws.
	 */
	private List<MkMarketingModeHis> queryMarketingModeHisModelPage(Map<String, Object> parammap) {		
		try {
			return mkMarketingModeHisMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryMarketingModeHisModel", e);
			return null;
		}
	}
	
	/**
	 * Falls back to 0 when the count query throws.
	 */
	private int countMarketingModeHis(Map<String, Object> map) {
		int i = 0;
		try {
			i = mkMarketingModeHisMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countMarketingModeHis", e);
		}
		return i;
	}

	@Override
	public void saveMarketingModeHis(MkMarketingModeHisDomainBean mkMarketingModeHisDomainBean) throws ApiException {
		// A null bean is rejected here, before any mapper call or dereference.
		String msg=checkMarketingModeHis(mkMarketingModeHisDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveMarketingModeHis.checkMarketingModeHis", msg);
		}
		// Passing null makes makeMarketingModeHis create a new model, so save always inserts a
		// fresh object.
		MkMarketingModeHis mkMarketingModeHis=makeMarketingModeHis(mkMarketingModeHisDomainBean,null);
		setMarketingModeHisDefault(mkMarketingModeHis);
		saveMarketingModeHisModel(mkMarketingModeHis);
	}


	@Override
	public void updateMarketingModeHisState(Integer modelHisId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMarketingModeHisModel(modelHisId,dataState,oldDataState);
	}

	@Override
	public void updateMarketingModeHis(MkMarketingModeHisDomainBean mkMarketingModeHisDomainBean) throws ApiException {
		String msg=checkMarketingModeHis(mkMarketingModeHisDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateMarketingModeHis.checkMarketingModeHis", msg);
		}
		// Loads the stored row so the bean is copied onto it instead of onto an empty model; a
		// failed lookup is logged and shows up as this null, raising the same error as a missing
		// row.
		MkMarketingModeHis oldMkMarketingModeHis=getMarketingModeHisModelById(mkMarketingModeHisDomainBean.getModelHisId());
		if(null==oldMkMarketingModeHis){
			throw new ApiException(SYS_CODE+".updateMarketingModeHis.null","数据为空");
		}
		MkMarketingModeHis mkMarketingModeHis=makeMarketingModeHis(mkMarketingModeHisDomainBean,oldMkMarketingModeHis);
		setMarketingModeHisUpdataDefault(mkMarketingModeHis);
		updateMarketingModeHisModel(mkMarketingModeHis);
	}

	@Override
	public MkMarketingModeHis getMarketingModeHis(Integer modelHisId) {
		return getMarketingModeHisModelById(modelHisId);
	}

	@Override
	public void deleteMarketingModeHis(Integer modelHisId) throws ApiException {
		deleteMarketingModeHisModel(modelHisId);
	}

	@Override
	public QueryResult<MkMarketingModeHis> queryMarketingModeHisPage(Map<String, Object> map) {
		// List and count come from two separate mapper calls on the same map, so after failures
		// the result can hold a null list with a count of 0. Only the record count is set on the
		// PageTools.
		List<MkMarketingModeHis> mkMarketingModeHisList = queryMarketingModeHisModelPage(map);
		QueryResult<MkMarketingModeHis> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMarketingModeHis(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mkMarketingModeHisList);
        return queryResult;
	}

	@Override
	public void saveMarketingModeHis(MkMarketingModeHis mkMarketingModeHis) throws ApiException {
		// This overload skips the bean check and the mapping step; a null model makes both steps
		// return without action.
		setMarketingModeHisDefault(mkMarketingModeHis);
		saveMarketingModeHisModel(mkMarketingModeHis);
	}


}
