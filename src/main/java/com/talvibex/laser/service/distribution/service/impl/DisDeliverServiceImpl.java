/*
 * Manages distribution delivery records (DisDeliver) through DisDeliverMapper, which must be set
 * through its setter before any call. Saves and updates run in this order: validate the
 * DisDeliverDomain, copy it onto a DisDeliver model, fill in defaults such as state, timestamps
 * and a generated code, then write through the mapper. Read helpers log mapper failures and return
 * null or 0. Write helpers wrap failures and unexpected row counts in ApiException. Paged queries
 * run the list query and the count query separately with the same parameter map.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDeliverMapper;
import com.talvibex.laser.service.distribution.domain.DisDeliverDomain;
import com.talvibex.laser.service.distribution.domain.DisDeliverReDomain;
import com.talvibex.laser.service.distribution.model.DisDeliver;
import com.talvibex.laser.service.distribution.service.DisDeliverService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分销物流
 * 
 */
public class DisDeliverServiceImpl extends BaseServiceImpl implements DisDeliverService {

    /**
     * Prefix for every log entry and ApiException code raised here, e.g.
     * "dis.DisDeliverServiceImpl.saveDeliverModel.ex".
     */
    private static final String SYS_CODE = "dis.DisDeliverServiceImpl";
    
    private  DisDeliverMapper disDeliverMapper;
    public void setDisDeliverMapper(DisDeliverMapper disDeliverMapper) {
        this.disDeliverMapper = disDeliverMapper;
    }
    /**
     * Takes the current time from the database through the mapper, so stamps follow the database
     * clock; on failure it logs and returns null, leaving timestamps null.
     */
    private Date getSysDate(){
        try {
            return disDeliverMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
	// 校验分销物流参数
	private String checkDeliver(DisDeliverDomain disDeliverDomain) {
		if (null == disDeliverDomain) {
			return "参数为空";
		}
		String sbError="";
		if( StringUtils.isBlank(disDeliverDomain.getTenantCode())){
			sbError+="TenantCode为空;";
		}
		return sbError;
	}
	/**
	 * Insert defaults: dataState 0 when absent, gmtCreate only when the caller left it null,
	 * gmtModified always, and a deliverCode from the inherited getNo keyed on
	 * "DisDeliver"/"disDeliver" and the tenant when blank. One sysDate read keeps both stamps
	 * equal.
	 */
	private void setDeliverDefault(DisDeliver disDeliver){
		if(null==disDeliver){
	        return;
	    }
		if(null==disDeliver.getDataState()){
			disDeliver.setDataState(0);
		}
		Date sysDate = getSysDate();
		if(null==disDeliver.getGmtCreate()){
			disDeliver.setGmtCreate(sysDate);
		}
		disDeliver.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(disDeliver.getDeliverCode())){
			disDeliver.setDeliverCode(getNo(null, "DisDeliver", "disDeliver", disDeliver.getTenantCode()));
		}
		
	}
    //最大code
    private int getDeliverMaxCode(){
    	int maxCode = 0;
		try {
			maxCode = disDeliverMapper.getMaxCode();
			return maxCode;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDeliverMaxCode", e);
			return maxCode;
		}

    }
	/**
	 * Update only refreshes gmtModified; gmtCreate stays as loaded from the stored record.
	 */
	private void setDeliverUpdataDefault(DisDeliver disDeliver){
		if(null==disDeliver){
	        return;
	    }
		disDeliver.setGmtModified(getSysDate());
	}
	/**
	 * A null model is skipped silently; mapper exceptions become ApiException.
	 */
	private void saveDeliverModel(DisDeliver disDeliver) throws ApiException {
		if (null == disDeliver) {
			return;
		}
		try {
			disDeliverMapper.insert(disDeliver);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDeliverModel.ex", e);
		}
	}
	/**
	 * A null or empty list is a no-op; otherwise the whole list goes to one insertBatch call.
	 */
	private void saveDeliverBatchModel(List<DisDeliver> disDeliverList) throws ApiException {
		if (null == disDeliverList||disDeliverList.isEmpty()) {
			return;
		}
		try {
			disDeliverMapper.insertBatch(disDeliverList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDeliverBatchModel.ex", e);
		}
	}
	/**
	 * A null id and a mapper failure both yield null, so callers cannot tell "not found" from an
	 * error.
	 */
	private DisDeliver getDeliverModelById(Integer deliverId) {
		if (null == deliverId) {
			return null;
		}
		try {
			return disDeliverMapper.selectByPrimaryKey(deliverId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDeliverModelById", e);
			return null;
		}
	}
	private DisDeliver getDeliverModelByCode(Map<String, Object> map) {
		if (null == map|| map.isEmpty()) {
			return null;
		}
		try {
			return disDeliverMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDeliverModelByCode", e);
			return null;
		}
	}
	/**
	 * The delete must remove exactly one row; 0 or more than 1 throws the ".num" ApiException.
	 */
	private void delDeliverModelByCode(Map<String, Object> map) {
		if (null == map|| map.isEmpty()) {
			return;
		}
		int count=0;
		try {
			count= disDeliverMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delDeliverModelByCode.ex", e);
		}
        if(1 != count){
        	throw new ApiException(SYS_CODE+".delDeliverModelByCode.num");
        }
	}
	/**
	 * The delete by primary key must affect exactly one row, otherwise ".num" is thrown.
	 */
	private void deleteDeliverModel(Integer deliverId) throws ApiException {
		if (null == deliverId) {
			return;
		}
		int count = 0;
		try {
			count = disDeliverMapper.deleteByPrimaryKey(deliverId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDeliverModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteDeliverModel.num");
		}
	}
	/**
	 * updateByPrimaryKey must report exactly one affected row.
	 */
	private void updateDeliverModel(DisDeliver disDeliver) throws ApiException {
		if (null == disDeliver) {
			return;
		}
		int count = 0;
		try {
			count = disDeliverMapper.updateByPrimaryKey(disDeliver);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDeliverModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateDeliverModel.num");
		}
	}
	/**
	 * A null id or state returns without updating anything. The expected current state goes to the
	 * mapper as oldDataState and may be null. Zero rows throws ".null"; unlike the delete and
	 * update helpers, more than one row is accepted.
	 */
	private void updateStateDeliverModel(Integer deliverId, Integer state,Integer oldState, Map<String, Object> paramMap)
			throws ApiException {
		if (null == deliverId || null == state) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("deliverId", deliverId);
		map.put("dataState", state);
		map.put("oldDataState", oldState);
		// putAll runs after the fixed keys, so paramMap entries named deliverId, dataState or
		// oldDataState replace them.
		if(null!=paramMap&&!paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count = 0;
		try {
			count = disDeliverMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDeliverModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDeliverModel.null");
		}
	}
	/**
	 * Same as the id-based state change but keyed by tenant and deliver code. A blank code or null
	 * state returns silently; tenantCode is passed even when null.
	 */
	private void updateStateDeliverModelByCode(String tenantCode,String deliverCode, Integer state,Integer oldState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(deliverCode) || null == state) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("deliverCode", deliverCode);
		map.put("dataState", state);
		map.put("oldDataState", oldState);
		if(null!=paramMap&&!paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count = 0;
		try {
			count = disDeliverMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDeliverModelByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDeliverModelByCode.null");
		}
	}
	/**
	 * Copies the domain's properties onto the model. For updates, the loaded record is passed in
	 * so domain values land on it. Copy failures throw, unlike makeDisDeliverReDomain, which logs
	 * and returns null.
	 */
	private DisDeliver makeDeliver(DisDeliverDomain disDeliverDomain, DisDeliver disDeliver) {
		if (null == disDeliverDomain) {
			return null;
		}
		if(null == disDeliver){
			disDeliver = new DisDeliver();
		}
		try {
			BeanUtils.copyAllPropertys(disDeliver, disDeliverDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".makeDeliver.ex", e);
		}
		return disDeliver;
	}
    private DisDeliverReDomain makeDisDeliverReDomain(DisDeliver disDeliver) {
	    if (null == disDeliver) {
	        return null;
	    }
	    DisDeliverReDomain disDeliverReDomain = new DisDeliverReDomain();
    	try {
			BeanUtils.copyAllPropertys(disDeliverReDomain, disDeliver);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeDisDeliverReDomain", e);
			return null;
		}
		return disDeliverReDomain;
    }
	/**
	 * Returns null on mapper failure, so the page list may be null rather than empty.
	 */
	private List<DisDeliver> queryDeliverModelPage(Map<String, Object> map) {
		try {
			return disDeliverMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryDeliverModel", e);
			return null;
		}
	}
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countDeliver(Map<String, Object> map) {
		int count=0;
		try {
			count= disDeliverMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countDeliver", e);
		}
		return count;
	}
	/**
	 * Shared by single and batch save: validate, copy onto a new model, then fill defaults. An
	 * invalid domain throws with the joined check messages.
	 */
	private DisDeliver createDisDeliver(DisDeliverDomain disDeliverDomain){
		String checkStr = this.checkDeliver(disDeliverDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveDeliver.checkDeliver", checkStr);
		}
		// makeDeliver throws when copying fails, so no record is saved.
		DisDeliver disDeliver = makeDeliver(disDeliverDomain, null);
		this.setDeliverDefault(disDeliver);
		return disDeliver;
	}
	/**
	 * Returns the stored deliverCode, which may have been generated by setDeliverDefault.
	 */
	@Override
	public String saveDeliver(DisDeliverDomain disDeliverDomain) throws ApiException {
		DisDeliver disDeliver = this.createDisDeliver(disDeliverDomain);
		this.saveDeliverModel(disDeliver);
		return disDeliver.getDeliverCode();
	}
	/**
	 * Every item is validated and built before the single batch insert, so one invalid item throws
	 * before anything is stored. Only the last item's code is returned; null is returned for an
	 * empty input.
	 */
	@Override
	public String saveDeliverBatch(List<DisDeliverDomain> disDeliverDomainList) throws ApiException {
		if(null==disDeliverDomainList||disDeliverDomainList.isEmpty()){
			return null;
		}
		List<DisDeliver> disDeliverList=new ArrayList<DisDeliver>();
		String id="";
		for (DisDeliverDomain disDeliverDomain : disDeliverDomainList) {
			DisDeliver disDeliver = this.createDisDeliver(disDeliverDomain);
			id=disDeliver.getDeliverCode();
			disDeliverList.add(disDeliver);
		}
		this.saveDeliverBatchModel(disDeliverList);
		return id;
	}
	@Override
	public void updateDeliverState(Integer deliverId, Integer state,Integer oldState, Map<String, Object> paramMap)
			throws ApiException {
		this.updateStateDeliverModel(deliverId, state, oldState,paramMap);
	}
	@Override
	public void updateDeliverStateByCode(String tenantCode, String deliverCode, Integer state,Integer oldState, Map<String, Object> paramMap)
			throws ApiException {
		this.updateStateDeliverModelByCode(tenantCode,deliverCode, state, oldState,paramMap);
	}
	/**
	 * Validates, loads the current record by id, overlays the domain onto it, refreshes
	 * gmtModified, then requires the update to hit exactly one row.
	 */
	@Override
	public void updateDeliver(DisDeliverDomain disDeliverDomain) throws ApiException {
		String checkStr = this.checkDeliver(disDeliverDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateDeliver.checkDeliver", checkStr);
		}
		// A null deliverId makes getDeliverModelById return null, so this also ends in the "数据为空"
		// error.
		DisDeliver disDeliver2 = this.getDeliverModelById(disDeliverDomain.getDeliverId());
		if(null == disDeliver2){
			throw new ApiException(SYS_CODE+".updateDeliver.null", "数据为空");
		}
		DisDeliver disDeliver = makeDeliver(disDeliverDomain, disDeliver2);
		this.setDeliverUpdataDefault(disDeliver);
		this.updateDeliverModel(disDeliver);
	}
	@Override
	public DisDeliver getDeliver(Integer deliverId) {
		return this.getDeliverModelById(deliverId);
	}
	@Override
	public void deleteDeliver(Integer deliverId) throws ApiException {
		this.deleteDeliverModel(deliverId);
	}
	/**
	 * The list and the count use the same map. Only recordCount is set on PageTools; both calls
	 * swallow errors, so a failure shows as a null list or a count of 0.
	 */
	@Override
	public QueryResult<DisDeliver> queryDeliverPage(Map<String, Object> map) {
		List<DisDeliver> list = this.queryDeliverModelPage(map);
		QueryResult<DisDeliver> result = new QueryResult<DisDeliver>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countDeliver(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	/**
	 * Both keys are always put, even when null, so the empty-map guard in getDeliverModelByCode
	 * never applies here.
	 */
	@Override
	public DisDeliver getDeliverByCode(String tenantCode,String deliverCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("deliverCode", deliverCode);
        return this.getDeliverModelByCode(map);
	}
	@Override
	public void deleteDeliverByCode(String tenantCode,String deliverCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("deliverCode", deliverCode);
        this.delDeliverModelByCode(map);
	}
}
