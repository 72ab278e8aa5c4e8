/*
 * Manages user recharge records. Each create, update, state change or delete goes through the
 * mapper, then builds one channel-send record per affected row with the row's JSON as payload,
 * saves them in a single batch through the channel-send service, and returns the saved records.
 * Creation and amount updates also write a history entry through the recharge-list service, and
 * failures there are logged and swallowed. Private helpers wrap the mapper calls: writes raise
 * ApiException on error or on an unexpected row count, while reads log the error and return null
 * or zero. The three collaborators are injected through setters and must be set before any public
 * method runs.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsURechargeMapper;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendDomain;
import com.talvibex.laser.service.crms.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crms.domain.CrmsURechargeListDomain;
import com.talvibex.laser.service.crms.domain.CrmsURechargeReDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsURecharge;
import com.talvibex.laser.service.crms.service.CrmsChannelSendService;
import com.talvibex.laser.service.crms.service.CrmsURechargeListService;
import com.talvibex.laser.service.crms.service.CrmsURechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrmsURechargeServiceImpl extends BaseServiceImpl implements CrmsURechargeService {
	private static final String SYS_CODE = "service.crms.CrmsURechargeServiceImpl";
	/**
	 * Every persistence call in this class goes through this mapper, including the database clock
	 * read used for timestamps.
	 */
	private CrmsURechargeMapper crmsURechargeMapper;
	private CrmsChannelSendService crmsChannelSendService;
	private CrmsURechargeListService crmsURechargeListService;

	
    public CrmsURechargeListService getCrmsURechargeListService() {
		return crmsURechargeListService;
	}


	public void setCrmsURechargeListService(CrmsURechargeListService crmsURechargeListService) {
		this.crmsURechargeListService = crmsURechargeListService;
	}


	public CrmsChannelSendService getCrmsChannelSendService() {
		return crmsChannelSendService;
	}


	public void setCrmsChannelSendService(CrmsChannelSendService crmsChannelSendService) {
		this.crmsChannelSendService = crmsChannelSendService;
	}


	public void setCrmsURechargeMapper(CrmsURechargeMapper crmsURechargeMapper) {
        this.crmsURechargeMapper = crmsURechargeMapper;
    }

    /**
     * Takes the time from the database rather than the JVM, so stored timestamps follow the
     * database clock. On any failure it logs and returns null, and callers then store null in
     * gmtCreate or gmtModified.
     */
    private Date getSysDate() {
    	try{
    		return this.crmsURechargeMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error("service.crms.CrmsURechargeServiceImpl.getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain passes. Otherwise it returns the concatenated
     * messages, which callers treat as a failure and put into the ApiException. Only tenantCode is
     * checked here.
     */
    private String checkURecharge(CrmsURechargeDomain crmsURechargeDomain) {
        if (null == crmsURechargeDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(crmsURechargeDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in only the fields the caller left empty: dataState becomes 0, a missing gmtCreate
     * takes the database time, and a blank urechargeCode gets a number from getNo scoped by
     * tenant. gmtModified is always overwritten with the same timestamp, so a new row starts with
     * equal create and modified times.
     */
    private void setURechargeDefault(CrmsURecharge crmsURecharge) {
        if (null == crmsURecharge) {
            return;
        }
        if(null == crmsURecharge.getDataState()){
        	crmsURecharge.setDataState(0);
        }
        Date date = getSysDate();
        if(null == crmsURecharge.getGmtCreate()){
        	crmsURecharge.setGmtCreate(date); 
        }
        crmsURecharge.setGmtModified(date);
        if(StringUtils.isBlank(crmsURecharge.getUrechargeCode())){
        	crmsURecharge.setUrechargeCode(getNo(null, "CrmsURecharge", "crmsURecharge", crmsURecharge.getTenantCode()));
        }
        
    }

    /**
     * Falls back to 0 and logs the error when the max-code query throws.
     */
    private int getURechargeMaxCode() {
    	int code = 0;
    	try {
    		return this.crmsURechargeMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("service.crms.CrmsURechargeServiceImpl.getURechargeMaxCode",e);
    		return code;
		}
    }

    /**
     * The update path refreshes only gmtModified; dataState, gmtCreate and the code keep whatever
     * the model already holds.
     */
    private void setURechargeUpdataDefault(CrmsURecharge crmsURecharge) {
        if (null == crmsURecharge) {
            return;
        }
        crmsURecharge.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently, and mapper exceptions are rethrown as ApiException with
     * the ".ex" key.
     */
    private void saveURechargeModel(CrmsURecharge crmsURecharge)
            throws ApiException {
        if (null == crmsURecharge) {
            return;
        }
        try{
        	crmsURechargeMapper.insert(crmsURecharge);
        }catch(Exception e){
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.saveURechargeModel.ex",e);
        }
    }
    /**
     * A null or empty list returns without calling the mapper; otherwise all rows go to the mapper
     * in one insertBatch call.
     */
    private void saveURechargeBatchModel(List<CrmsURecharge> crmsURechargeList)
            throws ApiException {
        if (null == crmsURechargeList || crmsURechargeList.isEmpty()) {
            return;
        }
        try{
        	crmsURechargeMapper.insertBatch(crmsURechargeList);
        }catch(Exception e){
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.saveURechargeBatchModel.ex",e);
        }
    }

    /**
     * Returns null both for a null id and when the lookup throws, so callers cannot tell a missing
     * row from a failed query.
     */
    private CrmsURecharge getURechargeModelById(Integer URechargeId) {
        if (null == URechargeId) {
            return null;
        }
        try{
        	return crmsURechargeMapper.selectByPrimaryKey(URechargeId);
        }catch (Exception e) {
			logger.error("service.crms.CrmsURechargeServiceImpl.getURechargeModelById",e);
			return null;
		}
    }

    /**
     * A null or empty parameter map returns null without querying; query errors are logged and
     * also give null.
     */
    private CrmsURecharge getURechargeModelByCode(Map<String, Object> map) {
        if(null==map||map.isEmpty()){
            return null;
        }
        try {
            return crmsURechargeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsURechargeServiceImpl.getURechargeModelByCode",e);
            return null;
        }
    }


    /**
     * Exactly one row must be deleted. A mapper exception raises ApiException with ".ex", and any
     * other count, including zero for no match, raises ApiException with ".num".
     */
    private void delURechargeModelByCode(Map<String, Object> map)
            throws ApiException {
        if(null==map||map.isEmpty()){
            return ;
        }
        int i = 0;
        try {
            i = this.crmsURechargeMapper.delByCode(map);
        } catch (Exception es) {
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.delURechargeModelByCode.ex",es);
        }
        if (1 != i) {
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.delURechargeModelByCode.num");
        }
    }

    /**
     * Same contract as the code-based delete, keyed by primary key: a null id is a no-op, and the
     * count must be exactly one.
     */
    private void deleteURechargeModel(Integer URechargeId)
            throws ApiException {
        if (null == URechargeId) {
            return;
        }
        int i = 0;
        try{
        	i = crmsURechargeMapper.deleteByPrimaryKey(URechargeId);
        }catch(Exception es){
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.deleteURechargeModel.ex",es);
        }
        if(1 != i){
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.deleteURechargeModel.num");
        }
    }

    /**
     * Any affected-row count other than one raises ApiException with ".num", so updating a missing
     * id fails loudly.
     */
    private void updateURechargeModel(CrmsURecharge crmsURecharge)
            throws ApiException {
        if (null == crmsURecharge) {
            return;
        }
        
        int i=0;
        try{
        	i=crmsURechargeMapper.updateByPrimaryKeySelective(crmsURecharge);
        }catch(Exception es){
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateURechargeModel.ex",es);
        }
        if(1 != i){
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateURechargeModel.num");
        }
    }

    /**
     * The parameter map carries URechargeId, dataState and oldDataState. Entries from expmap are
     * merged last, so they can replace those keys. Unlike the other writes, any positive count is
     * accepted and only zero raises ".null". A null id or state returns without touching the
     * database.
     */
    private void updateStateURechargeModel(Integer URechargeId, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (null == URechargeId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("URechargeId", URechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
       	}
        int i = 0;
        try{
        	i = crmsURechargeMapper.updateStateByPrimaryKey(map);
        }catch(Exception es){
           throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateStateURechargeModel.ex",es);
        }
        if( i <= 0){
        	throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateStateURechargeModel.null");
        }
        
    }

    /**
     * Same as the by-id state change, but keyed by tenantCode and URechargeCode. Only the code is
     * checked for blank; tenantCode is passed as given.
     */
    private void updateStateURechargeModelByCode(String tenantCode,String URechargeCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if ( StringUtils.isBlank(URechargeCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("URechargeCode", URechargeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
       	}
        int i = 0;
        try{
        	i = crmsURechargeMapper.updateStateByCode(map);
        }catch(Exception es){

            throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateStateURechargeModelByCode.ex",es);
        }
        if(i <= 0){
        	throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateStateURechargeModelByCode.null");
        }
    }

    /**
     * Copies every domain property onto the given target, or onto a fresh model when the target is
     * null. In the update path the target is the stored row, so domain values are laid over it. A
     * copy failure is logged and yields null.
     */
    private CrmsURecharge makeURecharge(CrmsURechargeDomain crmsURechargeDomain, CrmsURecharge crmsURecharge) {
        if (null == crmsURechargeDomain) {
            return null;
        }
        if (null == crmsURecharge) {
            crmsURecharge = new CrmsURecharge();
        }
        try {
            BeanUtils.copyAllPropertys(crmsURecharge, crmsURechargeDomain);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsURechargeServiceImpl.makeURecharge", e);
            return null;
        }
        return crmsURecharge;
    }

    /**
     * Builds the response view by copying the model's properties; it returns null for null input
     * or a failed copy.
     */
    private CrmsURechargeReDomain makeCrmsURechargeReDomain(CrmsURecharge crmsURecharge) {
        if (null == crmsURecharge) {
            return null;
        }
        CrmsURechargeReDomain crmsURechargeReDomain = new CrmsURechargeReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsURechargeReDomain, crmsURecharge);
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsURechargeServiceImpl.makeCrmsURechargeReDomain", e);
            return null;
        }
        return crmsURechargeReDomain;
    }

    /**
     * A failed query yields null rather than an empty list.
     */
    private List<CrmsURecharge> queryURechargeModelPage(Map<String,Object> parammap) {
        try {
			return crmsURechargeMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("service.crms.CrmsURechargeServiceImpl.queryURechargeModel", e);
			return null;
		}
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countURecharge(Map<String,Object> map) {
        int i=0;
        try{
        	i= crmsURechargeMapper.count(map);
        }catch(Exception e){
        	this.logger.error("service.crms.CrmsURechargeServiceImpl.countURecharge",e);
        }
        return i;
    }

    /**
     * Validation runs before anything is built, and a non-blank message aborts with ApiException.
     * If the property copy fails, makeURecharge returns null and setURechargeDefault then does
     * nothing.
     */
    private CrmsURecharge createCrmsURecharge(CrmsURechargeDomain crmsURechargeDomain) {
        String checkStr = checkURecharge(crmsURechargeDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.saveURecharge.checkURecharge", checkStr);
        }
        CrmsURecharge crmsURecharge = makeURecharge(crmsURechargeDomain, null);
        setURechargeDefault(crmsURecharge);
        return crmsURecharge;
    }
    
    /**
     * Inserts first, then writes the history entry, then emits an "insert" channel send. This
     * order lets both the list entry and the JSON payload carry the defaults and generated code.
     * Because the history write swallows its errors, a failed list save leaves the inserted row in
     * place.
     */
    @Override
    public List<CrmsChannelSend> saveURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException {
    	CrmsURecharge crmsURecharge= createCrmsURecharge(crmsURechargeDomain);
        saveURechargeModel(crmsURecharge);
        List<CrmsURecharge> cList = new ArrayList<CrmsURecharge>();
        cList.add(crmsURecharge);
        handlerCrmsURecharge(crmsURecharge);
        return buildChannelSend(cList, "insert");
    }
    private void handlerCrmsURecharge(CrmsURecharge crmsURecharge) {
    	handlerCrmsURecharge(crmsURecharge,null);
    }
    /**
     * Copies the recharge fields into a list domain and records orderCode as rechargeOpno; plain
     * creation passes null. Any exception, including one from the list service, is logged and not
     * rethrown.
     */
    private void handlerCrmsURecharge(CrmsURecharge crmsURecharge,String  orderCode) {
    	CrmsURechargeListDomain crmsURechargeListDomain =new CrmsURechargeListDomain();
    	try{
    		BeanUtils.copyAllPropertys(crmsURechargeListDomain,crmsURecharge);
    		crmsURechargeListDomain.setRechargeOpno(orderCode);
    		 crmsURechargeListService.saveURechargeList(crmsURechargeListDomain);
    	}catch(Exception e){
    		this.logger.error("service.crms.CrmsURechargeServiceImpl.handlerCrpRecharge", e);
    	}
       
    }
    /**
     * Saves each domain through saveURecharge and concatenates their channel-send results. An
     * exception stops the loop, and earlier items stay inserted. Null or empty input returns null,
     * not an empty list.
     */
    @Override
	public List<CrmsChannelSend> saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) throws ApiException {
        if (null == crmsURechargeDomainList || crmsURechargeDomainList.isEmpty()) {
            return null;
        }
        List<CrmsChannelSend> disChannelsendList = new ArrayList<CrmsChannelSend>();
        for(CrmsURechargeDomain crmsURechargeDomain : crmsURechargeDomainList){
        	List<CrmsChannelSend> dList = saveURecharge(crmsURechargeDomain);
        	if(ListUtil.isNotEmpty(dList)){
        		disChannelsendList.addAll(dList);
        	}
        }
        return disChannelsendList;
    }

	/**
	 * Changes the state first, then reads the row back, so the channel payload reflects the new
	 * state.
	 */
	@Override
	public List<CrmsChannelSend> updateURechargeState(Integer URechargeId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
		updateStateURechargeModel(URechargeId, dataState, oldDataState, map) ;
		CrmsURecharge crmsURecharge = getURecharge(URechargeId);
		List<CrmsURecharge> cList = new ArrayList<CrmsURecharge>();
		cList.add(crmsURecharge);
		return buildChannelSend(cList, "update");
	}
	
	/**
	 * Same as the by-id variant, but both the change and the read-back use tenantCode and
	 * URechargeCode.
	 */
	@Override
	public List<CrmsChannelSend> updateURechargeStateByCode(String tenantCode,String URechargeCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
		updateStateURechargeModelByCode(tenantCode,URechargeCode, dataState, oldDataState, map) ;
		CrmsURecharge crmsURecharge = getURechargeByCode(tenantCode,URechargeCode);
		List<CrmsURecharge> cList = new ArrayList<CrmsURecharge>();
		cList.add(crmsURecharge);
		return buildChannelSend(cList, "update");
	}

	/**
	 * The mode depends on which amount fields the domain carries. An all-money delta raises both
	 * the all and spendable balances, a spendable-only delta raises just the spendable balance,
	 * and with neither set the domain is laid over the stored row. The amount modes send a sparse
	 * model holding only id, amounts and tenantCode.
	 */
	@Override
	public List<CrmsChannelSend> updateURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException {
		String checkStr = checkURecharge(crmsURechargeDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateURecharge.checkURecharge", checkStr);
        }
        CrmsURecharge oldcrmsURecharge = getURechargeModelById(crmsURechargeDomain.getUrechargeId());
        if(null == oldcrmsURecharge){
        	throw new ApiException("service.crms.CrmsURechargeServiceImpl.updateURecharge.null","数据为空");
        }
        CrmsURecharge crmsURecharge = new CrmsURecharge();
        // Worked example: stored allmoney 100 and smoney 40 with a domain allmoney of 20 give
        // allmoney 120 and smoney 60, since the same delta is added to both.
        if(crmsURechargeDomain.getRechargeAllmoney()!=null) {
        	crmsURecharge.setUrechargeId(crmsURechargeDomain.getUrechargeId());
        	crmsURecharge.setRechargeAllmoney(oldcrmsURecharge.getRechargeAllmoney().add(crmsURechargeDomain.getRechargeAllmoney()));
        	crmsURecharge.setRechargeSmoney(oldcrmsURecharge.getRechargeSmoney().add(crmsURechargeDomain.getRechargeAllmoney()));
        	crmsURecharge.setTenantCode(crmsURechargeDomain.getTenantCode());
        }else if(crmsURechargeDomain.getRechargeSmoney()!=null){
        	crmsURecharge.setUrechargeId(crmsURechargeDomain.getUrechargeId());
        	crmsURecharge.setRechargeSmoney(oldcrmsURecharge.getRechargeSmoney().add(crmsURechargeDomain.getRechargeSmoney()));
        	crmsURecharge.setTenantCode(crmsURechargeDomain.getTenantCode());
        }else {
        	crmsURecharge =  makeURecharge(crmsURechargeDomain, oldcrmsURecharge);
        }
        setURechargeUpdataDefault(crmsURecharge);
        updateURechargeModel(crmsURecharge);
        // After an amount change, the row is reloaded so the history entry and the channel payload
        // carry the full record rather than the sparse update model. The orderCode becomes the
        // entry's rechargeOpno. If the reload returns null, the sparse model is used instead.
        if(crmsURechargeDomain.getRechargeAllmoney()!=null||crmsURechargeDomain.getRechargeSmoney()!=null){
        	  CrmsURecharge storedcrmsURecharge = getURechargeModelById(crmsURecharge.getUrechargeId());
        	  if(null != storedcrmsURecharge){
        	  	crmsURecharge = storedcrmsURecharge;
        	  }
        	  handlerCrmsURecharge(crmsURecharge,crmsURechargeDomain.getOrderCode());
        }
      
        List<CrmsURecharge> cList = new ArrayList<CrmsURecharge>();
        cList.add(crmsURecharge);
        return buildChannelSend(cList, "update");
	}

	@Override
	public CrmsURecharge getURecharge(Integer URechargeId) {
        if (null == URechargeId) {
            return null;
        }
        return getURechargeModelById(URechargeId);
	}

	@Override
	public List<CrmsChannelSend> deleteURecharge(Integer URechargeId) throws ApiException {
		// The row is read before deletion so the channel payload can still contain its data.
		CrmsURecharge crmsURecharge = getURecharge(URechargeId);
		List<CrmsURecharge> cList = new ArrayList<CrmsURecharge>();
		cList.add(crmsURecharge);
		deleteURechargeModel(URechargeId);
		return buildChannelSend(cList, "update");
	}

	/**
	 * The page list and the total come from two separate queries on the same map. A failed list
	 * query gives a null list, a failed count gives 0, and only the record count is set on
	 * PageTools.
	 */
	@Override
	public QueryResult<CrmsURecharge> queryURechargePage(Map<String,Object> map) {
        List<CrmsURecharge> list = queryURechargeModelPage(map);
        QueryResult<CrmsURecharge> qr = new QueryResult<CrmsURecharge>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countURecharge(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}
	
	@Override
	public CrmsURecharge getURechargeByUserInfoCode(String tenantCode,String userInfoCode) throws ApiException{
		// A blank userInfoCode returns null without querying; tenantCode is passed through
		// unchecked, and query errors are logged and give null.
		if(StringUtils.isBlank(userInfoCode)){
			return null;
		}
		try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("userInfoCode", userInfoCode);
            return this.crmsURechargeMapper.getURechargeByUserInfoCode(paramMap);
        } catch (Exception e) {
        	this.logger.error("service.crms.CrmsURechargeServiceImpl.getURechargeByUserInfoCode", e);
            return null;
        }
	}

	@Override
	public CrmsURecharge getURechargeByCode(String tenantCode, String URechargeCode) throws ApiException {
        // Both codes are required; if either is blank the method returns null without a query.
        if (StringUtils.isBlank(URechargeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("URechargeCode", URechargeCode);
        return getURechargeModelByCode(map);
	}

	@Override
	public List<CrmsChannelSend> deleteURechargeByCode(String tenantCode, String URechargeCode) throws ApiException {
		// The row is read before it is deleted for the payload, and the delete must remove exactly
		// one row or ApiException is thrown.
		CrmsURecharge crmsURecharge = getURechargeByCode(tenantCode,URechargeCode);
		List<CrmsURecharge> cList = new ArrayList<CrmsURecharge>();
		cList.add(crmsURecharge);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("urechargeCode", URechargeCode);
		delURechargeModelByCode(map);
		return buildChannelSend(cList, "update");
	}

    // 构建渠道数据
    private List<CrmsChannelSend> buildChannelSend(List<CrmsURecharge> promotionList, String dri){
        // Builds one channel-send domain per model: the opcode is urechargeCode, the type is
        // "crmsUrecharge", the direction comes from dri, and the text is the model as JSON. All of
        // them are saved in one batch call, and a null or empty list returns null.
        if(ListUtil.isEmpty(promotionList)){
            return null;
        }
        List<CrmsChannelSend> crmsChannelSendList = new ArrayList<CrmsChannelSend>();
        List<CrmsChannelSendDomain> disChannelsendDomainList = new ArrayList<CrmsChannelSendDomain>();
        for(CrmsURecharge promotion : promotionList){
        	CrmsChannelSendDomain pmChannelsendDomain = new CrmsChannelSendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargeCode());
            pmChannelsendDomain.setChannelsendType("crmsUrecharge");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        crmsChannelSendList = crmsChannelSendService.saveChannelSendBatch(disChannelsendDomainList);
        return crmsChannelSendList;
    }

	
}
