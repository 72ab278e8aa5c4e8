/*
 * Creates, reads, updates, deletes and pages waiter-user SC records for a tenant. It turns request
 * domains into WaWaiteruserSc rows and passes them to the injected mapper. Public methods check
 * their input, then call private helpers that each wrap one mapper call. Write helpers turn mapper
 * exceptions or unexpected row counts into ApiException, while read helpers log and return null or
 * 0. New rows get default state, database timestamps and a code before insert; updates load the
 * stored row first and copy the domain over it.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaWaiteruserScMapper;
import com.talvibex.laser.service.wa.domain.WaWaiteruserScDomain;
import com.talvibex.laser.service.wa.domain.WaWaiteruserScReDomain;
import com.talvibex.laser.service.wa.model.WaWaiteruserSc;
import com.talvibex.laser.service.wa.service.WaWaiteruserScService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaWaiteruserScServiceImpl extends BaseServiceImpl implements WaWaiteruserScService {
	
	/**
	 * Prefix for every logged error and ApiException code, for example
	 * "wa.WaWaiteruserScServiceImpl.deleteWaiteruserScModel.num".
	 */
	private static final String SYS_CODE = "wa.WaWaiteruserScServiceImpl";
	/**
	 * Injected through the setter below; every helper in the class dereferences it, so it must be
	 * set before any service call.
	 */
	private WaWaiteruserScMapper waWaiteruserScMapper;
	public void setWaWaiteruserScMapper(WaWaiteruserScMapper waWaiteruserScMapper) {
		this.waWaiteruserScMapper = waWaiteruserScMapper;
	}

    /**
     * Reads the current time from the database through the mapper; on any exception it logs and
     * returns null, and callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try{
            return this.waWaiteruserScMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE +".getSysDate", e);
            return null;
        }
    }

	// 检验参数
	private String checkWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain) {
		// Messages accumulate as "text;" pieces, so any non-blank result means the domain failed;
		// callers test it with isNotBlank. Only the tenant code is checked, and a null domain
		// returns at once.
		String rString = "";
		if (null == waWaiteruserScDomain) {
			return "参数为空";
		}
		
		if (StringUtils.isBlank(waWaiteruserScDomain.getTenantCode())) {
			rString += "TenantCode为空;";
		}
		
		return rString;
	}
	
	// 设置 waWaiteruserSc
	private void setWaiteruserScDefault(WaWaiteruserSc waWaiteruserSc) {
		if (null == waWaiteruserSc) {
			return;
		}
		// Only fields left null are defaulted, so a data state or create time supplied by the
		// caller survives.
		if (null == waWaiteruserSc.getDataState()) {
			waWaiteruserSc.setDataState(0);
		}
        // One database time is read and reused, so a new row gets identical create and modified
        // times.
        Date sysdate= this.getSysDate();
		if (null == waWaiteruserSc.getGmtCreate()) {
			waWaiteruserSc.setGmtCreate(sysdate);
		}
		waWaiteruserSc.setGmtModified(sysdate);
		// A blank code is replaced by one from the inherited getNo, passing the row's tenant code;
		// a code supplied by the caller is kept.
		if (StringUtils.isBlank(waWaiteruserSc.getWaiteruserScCode())) {
			waWaiteruserSc.setWaiteruserScCode(this.getNo(null,"WaWaiteruserSc","waWaiteruserSc", waWaiteruserSc.getTenantCode()));
		}
	}


    /**    
     *获取最大编码
     */
    private int getWaiteruserScMaxCode(){
        // Falls back to 0 when the mapper throws; the failure is only logged.
        int m=0;
        try{
            m= this.waWaiteruserScMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE +".getWaiteruserScMaxCode", e);
        }
        return m;
    }
    
	// 设置 waWaiteruserSc
	private void setWaiteruserScUpdataDefault(WaWaiteruserSc waWaiteruserSc) {
		if (null == waWaiteruserSc) {
			return;
		}
		
		// Only the modified time is refreshed; create time and code keep whatever the copied row
		// holds.
		waWaiteruserSc.setGmtModified(this.getSysDate());
	}
	
	private void saveWaiteruserScModel(WaWaiteruserSc waWaiteruserSc) throws ApiException {
		// A null model is ignored, so no insert runs and no error is raised.
		if (null == waWaiteruserSc) {
			return;
		}
		try {
			waWaiteruserScMapper.insert(waWaiteruserSc);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveWaiteruserScModel.ex", e);
		}
	}
	
	private void saveWaiteruserScBatchModel(List<WaWaiteruserSc> waWaiteruserScList) throws ApiException {
		if (null == waWaiteruserScList || waWaiteruserScList.isEmpty()) {
			return;
		}
		try {
			// All rows go in one mapper call, so one failure raises a single ApiException for the
			// whole list.
			waWaiteruserScMapper.insertBatch(waWaiteruserScList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveWaiteruserScBatchModel.ex", e);
		}
	}
	
	private WaWaiteruserSc getWaiteruserScModelById(Integer waiteruserId) {
		if (null == waiteruserId) {
			return null;
		}
		try {
			// Read helpers log failures and return null, so callers cannot tell a missing row from
			// a database error.
			return waWaiteruserScMapper.selectByPrimaryKey(waiteruserId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getWaiteruserScModelById", e);
			return null;
		}
	}
	
	private WaWaiteruserSc getWaiteruserScModelByCode(Map<String,Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return waWaiteruserScMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getWaiteruserScModelByCode", e);
			return null;
		}
	}
	
	private void delWaiteruserScModelByCode(Map<String,Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rsint=0;
		try {
			rsint =  waWaiteruserScMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delWaiteruserScModelByCode.ex", e);
		}
		// Deletion by code must remove exactly one row; zero matches or several both raise the
		// ".num" error.
		if(1 != rsint ){
			throw new ApiException(SYS_CODE+".delWaiteruserScModelByCode.num");
		}
		return;
	}
	
	private void deleteWaiteruserScModel(Integer waiteruserId) throws ApiException {
		if (null == waiteruserId) {
			return;
		}
		int ret=0;
		try {
			ret=waWaiteruserScMapper.deleteByPrimaryKey(waiteruserId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteWaiteruserScModel.ex", e);
		}
		// Same exactly-one-row rule as delete by code: a missing id raises ".num".
		if (1!=ret) {
			throw new ApiException(SYS_CODE+".deleteWaiteruserScModel.num");
		}
		return;
	}
	
	private void updateWaiteruserScModel(WaWaiteruserSc waWaiteruserSc) throws ApiException {
		if (null == waWaiteruserSc) {
			return;
		}
		int ret=0;
		try {
			ret=waWaiteruserScMapper.updateByPrimaryKey(waWaiteruserSc);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateWaiteruserScModel.ex", e);
		}
		// The update must change exactly one row, otherwise ".num" is raised after the mapper
		// call.
		if (1!=ret) {
			throw new ApiException(SYS_CODE+".updateWaiteruserScModel.num");
		}
		return;
	}
	
	private void updateStateWaiteruserScModel(Integer waiteruserId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if (null == waiteruserId || null == dataState) {
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("waiteruserId",waiteruserId);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		// The extra map is merged after the fixed keys, so an entry such as "dataState" in it
		// replaces the value set above.
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int ret=0;
		try {
			ret = waWaiteruserScMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateWaiteruserScModel.ex", e);
		}
		// Unlike delete and update, any positive row count passes here; only 0 raises the ".null"
		// error.
		if (ret<=0) {
			throw new ApiException(SYS_CODE+".updateStateWaiteruserScModel.null");
		}
		return;
	}
	
	private void updateStateWaiteruserScModelByCode(String tenantCode,String waiteruserScCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// The tenant code is not checked here; the public caller checks it before calling.
		if (StringUtils.isBlank(waiteruserScCode) || null == dataState) {
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("waiteruserScCode",waiteruserScCode);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int ret=0;
		try {
			ret = waWaiteruserScMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateWaiteruserScModelByCode.ex", e);
		}
		if (ret<=0) {
			throw new ApiException(SYS_CODE+".updateStateWaiteruserScModelByCode.null");
		}
		return;
	}
	
	
	/**
	 * When a row is passed in, the domain's properties are copied onto that same object; otherwise
	 * a new one is filled. A copy failure is logged and yields null.
	 */
	private WaWaiteruserSc makeWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain, WaWaiteruserSc waWaiteruserSc) {
		if (null == waWaiteruserScDomain) {
			return null;
		}
		if(null == waWaiteruserSc){
			waWaiteruserSc = new WaWaiteruserSc();
		}
		try {
			BeanUtils.copyAllPropertys(waWaiteruserSc, waWaiteruserScDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeWaiteruserSc", e);
			return null;
		}
		return waWaiteruserSc;
	}
	
	
	private WaWaiteruserScReDomain makeWaWaiteruserScReDomain(WaWaiteruserSc waWaiteruserSc) {
		if (null == waWaiteruserSc) {
			return null;
		}
		// Builds the return domain from a model with the same copy, logging and returning null on
		// failure.
		WaWaiteruserScReDomain reWaiteruserSc = new WaWaiteruserScReDomain();
		try {
			BeanUtils.copyAllPropertys(reWaiteruserSc, waWaiteruserSc);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeWaWaiteruserScReDomain", e);
			return null;
		}
		return reWaiteruserSc;
		
	}
	
	private List<WaWaiteruserSc> queryWaiteruserScModelPage(Map<String,Object> parammap) {

        try {
            // The parameter map goes to the mapper unchanged; an exception gives null, not an
            // empty list.
            return waWaiteruserScMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryWaiteruserScModel", e);
            return null;
        }
    }
	
	private int countWaiteruserSc(Map<String,Object> map) {
		int count=0;
		try {
			// A counting failure is logged and leaves the count at 0.
			count = waWaiteruserScMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countWaiteruserSc", e);
		}
		return count;
	}

	private WaWaiteruserSc createWaWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain) {
		// On failure the accumulated messages travel as the exception's second argument.
		String rString = checkWaiteruserSc(waWaiteruserScDomain);
		if (StringUtils.isNotBlank(rString)) {
			throw new ApiException(SYS_CODE + ".saveWaiteruserSc.checkWaiteruserSc", rString);
		}
		
		WaWaiteruserSc waWaiteruserSc = makeWaiteruserSc(waWaiteruserScDomain, null);
		// Defaults are applied before insert, so the code is known to the caller even when it was
		// generated.
		this.setWaiteruserScDefault(waWaiteruserSc);
		
		return waWaiteruserSc;
	}
	@Override
	public String saveWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain) throws ApiException {
		WaWaiteruserSc waWaiteruserSc = this.createWaWaiteruserSc(waWaiteruserScDomain);
		this.saveWaiteruserScModel(waWaiteruserSc);
		
		// Returns the code assigned during createWaWaiteruserSc, either supplied or generated.
		return waWaiteruserSc.getWaiteruserScCode();
	}

	@Override
	public String saveWaiteruserScBatch(List<WaWaiteruserScDomain> waWaiteruserScDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == waWaiteruserScDomainList || waWaiteruserScDomainList.isEmpty()) {
			return null;
		}
		List<WaWaiteruserSc> waWaiteruserScList = new ArrayList<WaWaiteruserSc>();
		String waiteruserScCodes ="";
		for (WaWaiteruserScDomain waWaiteruserScDomain : waWaiteruserScDomainList) {
			// Every domain is checked and defaulted before the batch insert, so one invalid entry
			// throws before any row is written.
			WaWaiteruserSc waWaiteruserSc = this.createWaWaiteruserSc(waWaiteruserScDomain);
			// Overwritten on each pass, so only the last entry's code is returned: three domains
			// give the third one's code.
			waiteruserScCodes=waWaiteruserSc.getWaiteruserScCode();
			waWaiteruserScList.add(waWaiteruserSc);
		}
		this.saveWaiteruserScBatchModel(waWaiteruserScList);
		return waiteruserScCodes;
	}

	@Override
	public void updateWaiteruserScState(Integer waiteruserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null dataState is not checked here; the helper then returns without updating.
		if ( null == waiteruserId) {
			return;
		}
		this.updateStateWaiteruserScModel(waiteruserId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateWaiteruserScStateByCode(String tenantCode, String waiteruserScCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code are required; either blank makes this a silent no-op.
		if (StringUtils.isBlank(waiteruserScCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateWaiteruserScModelByCode(tenantCode,waiteruserScCode, dataState, oldDataState, map);
	}

	@Override
	public void updateWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain) throws ApiException {
		String rString = checkWaiteruserSc(waWaiteruserScDomain);
		if (StringUtils.isNotBlank(rString)) {
			throw new ApiException(SYS_CODE + ".updateWaiteruserSc.checkWaiteruserSc", rString);
		}
		// The stored row is loaded by the domain's waiteruserId; a null id also ends in the
		// ".null" error.
		WaWaiteruserSc oldWaWaiteruserSc = this.getWaiteruserScModelById(waWaiteruserScDomain.getWaiteruserId());
		if(null == oldWaWaiteruserSc){
			throw new ApiException(SYS_CODE + ".updateWaiteruserSc.null","数据为空");
		}
		// Domain properties are copied onto the row loaded from the database, so the update starts
		// from the stored values. If the copy fails, makeWaiteruserSc returns null and an error is
		// raised instead of writing anything.
		WaWaiteruserSc waWaiteruserSc = makeWaiteruserSc(waWaiteruserScDomain,oldWaWaiteruserSc);
		if(null == waWaiteruserSc){
			throw new ApiException(SYS_CODE + ".updateWaiteruserSc.makeWaiteruserSc","数据为空");
		}
		this.setWaiteruserScUpdataDefault(waWaiteruserSc);
		// Writes the merged row back by primary key, where exactly one row must change.
		this.updateWaiteruserScModel(waWaiteruserSc);
	}


	@Override
	public WaWaiteruserSc getWaiteruserSc(Integer waiteruserId) {
		if (null == waiteruserId) {
			return null;
		}
		return this.getWaiteruserScModelById(waiteruserId);
	}


	@Override
	public void deleteWaiteruserSc(Integer waiteruserId) throws ApiException {
	    if (null == waiteruserId) {
            return;
        }
        // Throws unless exactly one row with this id is removed.
        this.deleteWaiteruserScModel(waiteruserId);
	}

	@Override
	public QueryResult<WaWaiteruserSc> queryWaiteruserScPage(Map<String,Object> map) {
		// The same map drives both the list and the count, so filters apply to both. Only the
		// record count is set on PageTools. Fetch errors show as a null list and a count of 0, not
		// as an exception.
		List<WaWaiteruserSc> waWaiteruserScList = queryWaiteruserScModelPage(map);
		QueryResult<WaWaiteruserSc> queryResult = new QueryResult<WaWaiteruserSc>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countWaiteruserSc(map));
        queryResult.setPageTools(pageTools);
		queryResult.setList(waWaiteruserScList);
		return queryResult;
	}
	@Override
	public WaWaiteruserSc getWaiteruserScByCode(String tenantCode,String waiteruserScCode) throws ApiException {
	    if (StringUtils.isBlank(waiteruserScCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
	    // The lookup keys must be named "tenantCode" and "waiteruserScCode" for the mapper's
	    // by-code query.
	    Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("waiteruserScCode",waiteruserScCode);
		return this.getWaiteruserScModelByCode(map);
	}

	@Override
	public void deleteWaiteruserScByCode(String tenantCode,String waiteruserScCode) throws ApiException {
	    if (StringUtils.isBlank(waiteruserScCode) || StringUtils.isBlank(tenantCode)) {
	        return;
	    }
	    Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("waiteruserScCode",waiteruserScCode);
        // Throws unless exactly one row matches the tenant and code.
        this.delWaiteruserScModelByCode(map);
	    return;
	}
	
}
