/*
 * Stores, reads, updates and deletes dictionary-setting rows through a mapper, and publishes the
 * rows loaded with dataState 1 to a versioned cache. Public methods check their input, copy a
 * domain object's properties onto the model and stamp times from the database clock. They then
 * call private helpers that each wrap one mapper call. Write helpers turn mapper exceptions into
 * ApiException, and delete and state changes also check the affected row count. Read helpers log
 * failures and return null or zero, and queryDicSettingCache groups rows by tenant and type into
 * two cache maps.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcDicSettingMapper;
import com.talvibex.laser.service.contract.domain.OcDicSettingDomain;
import com.talvibex.laser.service.contract.model.OcDicSetting;
import com.talvibex.laser.service.contract.service.OcDicSettingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcDicSettingServiceImpl extends BaseServiceImpl implements OcDicSettingService {

	/**
	 * Prefix for every log tag and ApiException code raised here, followed by the method name and
	 * a suffix such as ".ex" for a mapper failure or ".num" for a wrong row count.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcDicSettingServiceImpl";

	/**
	 * Set only through the setter below, and every database access goes through it, so it must be
	 * injected before any other method here is called.
	 */
	private OcDicSettingMapper ocDicSettingMapper;

	public void setOcDicSettingMapper(OcDicSettingMapper ocDicSettingMapper) {
        this.ocDicSettingMapper = ocDicSettingMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock so that timestamps match the server.
     * Throws ApiException if the query fails.
     */
    private Date getSysDate() {
		try {
			return ocDicSettingMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
		}
	}

	/**
	 * Returns a nonblank message only for a null domain, and callers throw any nonblank result as
	 * an ApiException.
	 */
	private String checkDicSetting(OcDicSettingDomain ocDicSettingDomain) {
		String msg = "";
		if (null == ocDicSettingDomain) {
			return "参数为空";
		}
		return msg;
	}

	/**
	 * Used only on insert. A missing dataState becomes 0, while queryDicSettingCache loads only
	 * dataState 1, so a new row saved without a state stays out of the cache until its state is
	 * changed.
	 */
	private void setDicSettingDefault(OcDicSetting ocDicSetting) {
		if (null == ocDicSetting) {
			return;
		}
		if(null == ocDicSetting.getDataState()){
			ocDicSetting.setDataState(0);
	    }
	    // An existing gmtCreate is kept. gmtModified is always overwritten. Both come from the
	    // database clock, and a failed lookup throws.
	    if(null == ocDicSetting.getGmtCreate()){
				ocDicSetting.setGmtCreate(this.getSysDate());
	    }
	    ocDicSetting.setGmtModified(this.getSysDate());
	}
    private int getMaxCode() {
        int code = 0;
		try {
			return ocDicSettingMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
        return code;
	}

	/**
	 * Used only on update. gmtCreate and dataState keep their loaded values, and only gmtModified
	 * is refreshed.
	 */
	private void setDicSettingUpdataDefault(OcDicSetting ocDicSetting) {
		if (null == ocDicSetting) {
			return;
		}
	    ocDicSetting.setGmtModified(getSysDate());
	}

	private void saveDicSettingModel(OcDicSetting ocDicSetting) throws ApiException {
		if (null == ocDicSetting) {
			return;
		}
		try {
			ocDicSettingMapper.insert(ocDicSetting);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDicSettingModel.ex", e);
		}
		return;
	}

	/**
	 * A null id returns null without a query, and a mapper failure is logged and also returns
	 * null, so callers see "not found" in both cases.
	 */
	private OcDicSetting getDicSettingModelById(Integer dicSettingId) {
		OcDicSetting ocDicSetting = null;
		if(null == dicSettingId){
			return null;
		}
		try {
			ocDicSetting = ocDicSettingMapper.selectByPrimaryKey(dicSettingId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDicSettingModelById", e);
		}
		return ocDicSetting;
	}

	/**
	 * The whole map is passed to the mapper as query parameters, and a null or empty map returns
	 * null without a query.
	 */
	public OcDicSetting getDicSettingModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		OcDicSetting ocDicSetting = null;
		try {
			ocDicSetting = ocDicSettingMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDicSettingModelByCode", e);
		}
		return ocDicSetting;
	}

	/**
	 * Exactly one row must be deleted. No match, or a code that matches two rows, throws the
	 * ".num" error after the mapper has already run.
	 */
	public void delDicSettingModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int num=0;
		try {
			num =ocDicSettingMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDicSettingModelByCode.ex", e);
		}
		
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delDicSettingModelByCode.num");
		}
		return ;
	}

	/**
	 * A null id is a silent no-op. Otherwise the delete must report exactly one row or ".num" is
	 * thrown.
	 */
	private void deleteDicSettingModel(Integer dicSettingId) throws ApiException {
		if(null == dicSettingId){
			return;
		}
		
		int num=0;
		try {
			num =ocDicSettingMapper.deleteByPrimaryKey(dicSettingId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDicSettingModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteDicSettingModel.num");
		}
		return ;
	}

	private void updateDicSettingModel(OcDicSetting ocDicSetting) throws ApiException {
		if (null == ocDicSetting) {
			return;
		}
		try {
			  ocDicSettingMapper.updateByPrimaryKeySelective(ocDicSetting);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDicSettingModel.ex", e);
		}
		return;
	}

	/**
	 * oldDataState goes into the map even when null, and only the id and new state are required.
	 * Any count of 1 or more is accepted, unlike the deletes, which require exactly 1.
	 */
	private void updateStateDicSettingModel(Integer dicSettingId, Integer dataState,Integer oldDataState) throws ApiException {
		if(null == dicSettingId || null == dataState ){
    		return;
		}
		Map<String, Object> map=new  HashMap<String, Object>();
		map.put("dicSettingId", dicSettingId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num=0;
		try {
			num =ocDicSettingMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDicSettingModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDicSettingModel.null");
		}
		return;
	}

	/**
	 * Fills the given model, or a new one when it is null, and returns that same instance. A null
	 * domain returns null.
	 */
	private OcDicSetting makeDicSetting(OcDicSettingDomain ocDicSettingDomain,
			OcDicSetting ocDicSetting) {
		if (null == ocDicSettingDomain) {
			return null;
		}
		if(null == ocDicSetting){
			ocDicSetting = new OcDicSetting();
		}
		try {
			BeanUtils.copyAllPropertys(ocDicSetting, ocDicSettingDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeDicSetting", e);
			throw new ApiException(SYS_CODE + ".makeDicSetting.ex", e);
		}
		return ocDicSetting;
	}

	/**
	 * Also feeds the cache refresh. A failure is logged and returns null instead of an empty list,
	 * and queryDicSettingCache treats the two differently.
	 */
	private List<OcDicSetting> queryDicSettingModelPage(Map<String, Object> parammap) {
		List<OcDicSetting> list = null;
		try {
			list = ocDicSettingMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryDicSettingModel", e);
		}
		return list;
	}

	/**
	 * A mapper failure is logged and gives a count of 0.
	 */
	private int countDicSetting(Map<String, Object> map) {
		int count = 0;
		try {
			count = ocDicSettingMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countDicSetting", e);
		}
		return count;
	}

	@Override
	public void saveDicSetting(OcDicSettingDomain ocDicSettingDomain)
			throws ApiException {
		String msg = this.checkDicSetting(ocDicSettingDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveDicSetting.checkDicSetting", msg);
		}
		// If the property copy fails, makeDicSetting throws and nothing is inserted.
		OcDicSetting ocDicSetting = this.makeDicSetting(ocDicSettingDomain, null);
		this.setDicSettingDefault(ocDicSetting);
		this.saveDicSettingModel(ocDicSetting);
	}

	@Override
	public void updateDicSettingState(Integer dicSettingId, Integer dataState,Integer oldDataState)
			throws ApiException { 
		this.updateStateDicSettingModel(dicSettingId, dataState,oldDataState);
	}

	@Override
	public void updateDicSetting(OcDicSettingDomain ocDicSettingDomain) throws ApiException {
		String msg = this.checkDicSetting(ocDicSettingDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateDicSetting.checkDicSetting", msg);
		}
		// A null dicSettingId in the domain makes this return null, so it raises
		// ".updateDicSetting.null" like a missing row.
		OcDicSetting oldOcDicSetting = this.getDicSettingModelById(ocDicSettingDomain.getDicSettingId());
		if (null == oldOcDicSetting) {
			throw new ApiException(SYS_CODE + ".updateDicSetting.null", "数据为空");
		}
		// The domain's properties are copied onto the loaded row, so the whole merged row goes to
		// the selective update. If the copy fails, makeDicSetting throws and no update is made.
		OcDicSetting ocDicSetting = this.makeDicSetting(ocDicSettingDomain,oldOcDicSetting);	
		this.setDicSettingUpdataDefault(ocDicSetting);
		this.updateDicSettingModel(ocDicSetting);
	}
	
	@Override
	public OcDicSetting getDicSetting(Integer dicSettingId) {
		return this.getDicSettingModelById(dicSettingId);
	}

	@Override
	public void deleteDicSetting(Integer dicSettingId) throws ApiException {
		this.deleteDicSettingModel(dicSettingId);
	}
	
	/**
	 * The same map drives both the list query and the count, so any filter or paging keys in it
	 * reach both mapper calls. Only the record count is set on PageTools, and either failure gives
	 * a null list or a count of 0 instead of an exception.
	 */
	@Override
	public QueryResult<OcDicSetting> queryDicSettingPage(Map<String, Object> map) {
		List<OcDicSetting> ocDicSettingList =queryDicSettingModelPage(map);
		QueryResult<OcDicSetting> queryResult = new QueryResult<OcDicSetting>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDicSetting(map));  
		queryResult.setPageTools(pageTools);
		queryResult.setList(ocDicSettingList);  
		return queryResult;
	}
	
	@Override
	public void queryDicSettingCache() {
		this.logger.info(SYS_CODE +".queryDicSettingCache.start","=======调度start=======");
		Map<String, Object> parammap =new  HashMap<String, Object>();
		// Only this single dataState value is passed to the query, so the cache is built from
		// whatever rows the mapper returns for it.
		parammap.put("dataState", 1);
		List<OcDicSetting> ocDicSettingList =queryDicSettingModelPage(parammap);
		String key="OcDicSetting-list"; 
		String keyvalue="OcDicSetting-key" ;
		if(null != ocDicSettingList && !ocDicSettingList.isEmpty()){
			Map<String, String> map =new  HashMap<String, String>();
			Map<String, String> cachemapList =new  HashMap<String, String>();
			Map<String, List<OcDicSetting>> mapList =new  HashMap<String, List<OcDicSetting>>();
			List<OcDicSetting> falgList=null;
			String listkey =null;
			for (OcDicSetting ocDicSetting : ocDicSettingList) {
				// Example: tenant "T1", type "pay", code "A" gives the group key "T1-pay" and the
				// flat entry "T1-pay-A" holding that row's dicSettingInfo. If two rows share a
				// flat key, the later info replaces the earlier one, but both remain in the group
				// list.
				listkey =ocDicSetting.getTenantCode()+"-"+ocDicSetting.getDicSettingType();
				map.put(listkey+"-"+ocDicSetting.getDicSettingCode(), ocDicSetting.getDicSettingInfo());
				falgList =mapList.get(listkey);
				if(null==falgList){
					falgList=new ArrayList<OcDicSetting>();
					mapList.put(listkey, falgList);
				}
				falgList.add(ocDicSetting);
			}
			// Each group's row list is stored as one JSON string under its tenant-type key.
			for(String listmapkey:mapList.keySet()){
				cachemapList.put(listmapkey, JsonUtil.buildNormalBinder().toJson(mapList.get(listmapkey)));
			}
			// Both cache maps are written only when at least one row came back.
			DisUtil.setMapVer(keyvalue, map);
			DisUtil.setMapVer(key, cachemapList);
		}else if(null != ocDicSettingList){
			DisUtil.delVer(key);
			DisUtil.delVer(keyvalue);
			this.logger.info(SYS_CODE +".queryDicSettingCache.delend","=======调度del-end=======");
			return;
		}
		this.logger.info(SYS_CODE +".queryDicSettingCache.end","=======调度end=======");
	}
}
