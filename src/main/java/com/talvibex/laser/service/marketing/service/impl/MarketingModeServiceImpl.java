/*
 * Stores and reads marketing modes through a mapper, mapping domain beans to model rows. Save
 * checks the bean, builds a model, stamps defaults from database time, inserts it, and then moves
 * the new row's state through the same state update the public API exposes. Update loads the
 * stored row and copies the bean onto it before writing. The read helpers log and return null or
 * zero, but getSysDate and getMaxCode throw IllegalStateException, so those failures escape as
 * unchecked exceptions. getModelNo builds model numbers from getMaxCode.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingModeMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingModeDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingMode;
import com.talvibex.laser.service.marketing.service.MarketingModeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingModeServiceImpl extends BaseServiceImpl implements MarketingModeService {
	
	/**
	 * Prefix for every log key and ApiException code in this class.
	 */
	public static final String SYS_CODE = "mk.MARKETING.MarketingModeServiceImpl";
	private MkMarketingModeMapper mkMarketingModeMapper;
	
	public void setMkMarketingModeMapper(MkMarketingModeMapper mkMarketingModeMapper) {
		this.mkMarketingModeMapper = mkMarketingModeMapper;
	}


	/**
	 * Uses database time; throws after logging if the mapper throws.
	 */
	private Date getSysDate(){
		// IllegalStateException is unchecked, so it passes through save and update even though
		// they declare only ApiException.
		try{
			return mkMarketingModeMapper.selectSysDate();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			throw new IllegalStateException(SYS_CODE+".getSysDate", e);
		}
	}
	
	/**
	 * Only a null bean produces a non-blank message; any non-null bean yields an empty string,
	 * which callers treat as passing.
	 */
	private String checkMarketingMode(MkMarketingModeDomainBean mkMarketingModeDomainBean) {
		if(null == mkMarketingModeDomainBean){
			return "参数为空";
		}
		String msg="";
		return msg;
	}
	
	

	/**
	 * Because getSysDate throws instead of returning null, a database time failure aborts the save
	 * before the insert rather than storing null timestamps.
	 */
	private void setMarketingModeDefault(MkMarketingMode mkMarketingMode) {
		if (null == mkMarketingMode) {
			return;
		}
		if (null == mkMarketingMode.getDataState()) {
			mkMarketingMode.setDataState(0);
		}
		if (null == mkMarketingMode.getGmtCreate()) {
			mkMarketingMode.setGmtCreate(getSysDate());
		}
		mkMarketingMode.setGmtModified(getSysDate());
	}
	
	/**
	 * Throws on any mapper failure, so no model number is built without a code.
	 */
	private int getMaxCode(){
		int code = 0;
		try {
			return mkMarketingModeMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
			throw new IllegalStateException(SYS_CODE+".getMaxCode", e);
		}
	}

	/**
	 * The update path sets only gmtModified, leaving gmtCreate and dataState as loaded or copied.
	 */
	private void setMarketingModeUpdataDefault(MkMarketingMode mkMarketingMode) {
		if (null == mkMarketingMode) {
			return;
		}
		mkMarketingMode.setGmtModified(getSysDate());
	}


	private void saveMarketingModeModel(MkMarketingMode mkMarketingMode) throws ApiException {
		if (null == mkMarketingMode) {
			return;
		}
		try {
			mkMarketingModeMapper.insert(mkMarketingMode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMarketingModeModel.ex", e);
		}
	}

	private MkMarketingMode getMarketingModeModelById(Integer modelId) {
		if (null == modelId) {
			return null;
		}
		try {
			return mkMarketingModeMapper.selectByPrimaryKey(modelId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMarketingModeModelById", e);
			return null;
		}
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted, so an unknown id (count 0)
	 * raises the ".num" error.
	 */
	private void deleteMarketingModeModel(Integer modelId) throws ApiException {
		if (null == modelId) {
			return;
		}
		int i=0;
		try {
			i=mkMarketingModeMapper.deleteByPrimaryKey(modelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteMarketingModeModel.ex", e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".deleteMarketingModeModel.num");
		}
	}

	private void updateMarketingModeModel(MkMarketingMode mkMarketingMode) throws ApiException {
		if (null == mkMarketingMode) {
			return;
		}
		try {
			mkMarketingModeMapper.updateByPrimaryKeySelective(mkMarketingMode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMarketingModeModel.ex", e);
		}
	}

	/**
	 * Returns silently when the id or new state is null; oldDataState may be null and is passed as
	 * is. The map keys must match the names the mapper statement reads, and zero affected rows
	 * raises the ".null" error.
	 */
	private void updateStateMarketingModeModel(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == modelId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("modelId", modelId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=mkMarketingModeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMarketingModeModel.ex", e);
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE+".updateStateMarketingModeModel.null");
		}
	}
	
	
	/**
	 * Creates a fresh model when none is passed; a copy failure is only logged and the model is
	 * returned anyway.
	 */
	private MkMarketingMode makeMarketingMode(MkMarketingModeDomainBean mkMarketingModeDomainBean, MkMarketingMode mkMarketingMode) {
		if (null == mkMarketingModeDomainBean) {
			return null;
		}
		if(null == mkMarketingMode){
			mkMarketingMode = new MkMarketingMode();
		}
		try {
			BeanUtils.copyAllPropertys(mkMarketingMode,mkMarketingModeDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeMarketingMode", e);
		}
		return mkMarketingMode;
	}
	
	

	/**
	 * Returns null, not an empty list, when the query throws.
	 */
	private List<MkMarketingMode> queryMarketingModeModelPage(Map<String, Object> parammap) {		
		try {
			return mkMarketingModeMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryMarketingModeModel", e);
			return null;
		}
	}
	
	/**
	 * Falls back to 0 when the count query throws.
	 */
	private int countMarketingMode(Map<String, Object> map) {
		int i = 0;
		try {
			i = mkMarketingModeMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countMarketingMode", e);
		}
		return i;
	}

	@Override
	public void saveMarketingMode(MkMarketingModeDomainBean mkMarketingModeDomainBean) throws ApiException {
		String msg=checkMarketingMode(mkMarketingModeDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveMarketingMode.checkMarketingMode", msg);
		}
		// Passing null forces a new model, so save never reuses an existing object.
		MkMarketingMode mkMarketingMode=makeMarketingMode(mkMarketingModeDomainBean,null);
		setMarketingModeDefault(mkMarketingMode);
		// The insert must come first, because the following state change reads getModelId and
		// getDataState from this model; dataState is 0 here if the bean had none. A null modelId
		// makes that change return silently, while a row that does not match makes it throw.
		saveMarketingModeModel(mkMarketingMode);
		// move the freshly saved mode from its saved state to state 1
		updateMarketingModeState(mkMarketingMode.getModelId(), 1, mkMarketingMode.getDataState());
	}


	/**
	 * A null id or new state makes this a silent no-op.
	 */
	@Override
	public void updateMarketingModeState(Integer modelId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMarketingModeModel(modelId,dataState,oldDataState);
	}

	@Override
	public void updateMarketingMode(MkMarketingModeDomainBean mkMarketingModeDomainBean) throws ApiException {
		String msg=checkMarketingMode(mkMarketingModeDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateMarketingMode.checkMarketingMode", msg);
		}
		// A failed lookup is logged and returns null, so it raises the same error as a missing
		// row.
		MkMarketingMode oldMkMarketingMode=getMarketingModeModelById(mkMarketingModeDomainBean.getModelId());
		if(null==oldMkMarketingMode){
			throw new ApiException(SYS_CODE+".updateMarketingMode.null","数据为空");
		}
		MkMarketingMode mkMarketingMode=makeMarketingMode(mkMarketingModeDomainBean,oldMkMarketingMode);
		setMarketingModeUpdataDefault(mkMarketingMode);
		updateMarketingModeModel(mkMarketingMode);
	}

	@Override
	public MkMarketingMode getMarketingMode(Integer modelId) {
		return getMarketingModeModelById(modelId);
	}

	@Override
	public void deleteMarketingMode(Integer modelId) throws ApiException {
		deleteMarketingModeModel(modelId);
	}

	@Override
	public QueryResult<MkMarketingMode> queryMarketingModePage(Map<String, Object> map) {
		// List and count come from two separate mapper calls on the same map; after failures the
		// result can hold a null list with a count of 0.
		List<MkMarketingMode> mkMarketingModeList = queryMarketingModeModelPage(map);
		QueryResult<MkMarketingMode> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMarketingMode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mkMarketingModeList);
        return queryResult;
	}


	// model number: current timestamp followed by the max code zero-padded to 11 digits
	@Override
	public String getModelNo() {
		// The yyyyMMddHHmmss pattern spells 14 digits and leftAppend always returns 11 characters
		// for any int, so the number is 25 characters long; e.g. a max code of 42 appends
		// "00000000042".
		StringBuilder modelNo = new StringBuilder(DateUtils.getDateStr("yyyyMMddHHmmss"));
		modelNo.append(leftAppend(11, getMaxCode()));
		return modelNo.toString();
	}
	
	// left-pads the number with zeros to the given length
	private  String leftAppend(int length, int number) {
		// With length 11 the format is "%011d"; zero padding comes after a minus sign, so -5
		// becomes "-0000000005", and digits beyond the width are never cut.
		String f = "%0" + length + "d";
		return String.format(f, Integer.valueOf(number));
	}

}
