/*
 * Records point-clearing requests and turns them into point-list entries. A request is validated,
 * copied into a clear record with defaults, inserted, and given a channel-send row. The record is
 * later converted into a point-list entry using a points config and an account-change rule read
 * from cache, and its state moves from 0 to 1. For channel deductions, the user's balance records
 * for up to three accounts are collected in the order city, province, platform, and the requested
 * amount is split across them in that order. Two static worker services are created lazily, each
 * with five poll threads, and loadSendDb pages state-0 records into the clear service's queue.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsClearMapper;
import com.talvibex.laser.service.userpointsmanager.domain.DisChannel;
import com.talvibex.laser.service.userpointsmanager.domain.PointReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.es.SendPollThread;
import com.talvibex.laser.service.userpointsmanager.es.SendService;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearBaseService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper and the two services are injected through setters and used without null checks, so
 * all three must be set before any public method is called.
 */
public class UpmUpointsClearServiceImpl extends BaseServiceImpl implements UpmUpointsClearService{
	/**
	 * Prefix for the log keys and ApiException codes raised in this class.
	 */
	private static final String SYS_CODE = "upm.UpmUpointsClearServiceImpl";
	
	/**
	 * Supplies balance-record queries and the final point-list save; the static SendService is
	 * built from a separate Spring bean instead.
	 */
	private UpmUpointsService upmUpointsService;
	private UpmChannelsendService upmChannelsendService; 
	public UpmChannelsendService getUpmChannelsendService() {
		return upmChannelsendService;
	}
	public void setUpmChannelsendService(UpmChannelsendService upmChannelsendService) {
		this.upmChannelsendService = upmChannelsendService;
	}
	public UpmUpointsService getUpmUpointsService() {
		return upmUpointsService;
	}
	public void setUpmUpointsService(UpmUpointsService upmUpointsService) {
		this.upmUpointsService = upmUpointsService;
	}
	/**
	 * Owns every read and write of clear records in this class; each private model method below
	 * wraps one mapper call.
	 */
	private UpmUpointsClearMapper upmUpointsClearMapper;
	public void setUpmUpointsClearMapper(UpmUpointsClearMapper upmUpointsClearMapper) {
		this.upmUpointsClearMapper = upmUpointsClearMapper;
	}
	/**
	 * Reads the current time from the database through the mapper. On failure it logs and returns
	 * null, so the timestamps set from it can end up null.
	 */
	private Date getSysDate(){
    	try{
    		return upmUpointsClearMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Collects one message per blank required field instead of stopping at the first. An empty
	 * result means the request is valid, and a null domain gives a non-blank message. For example,
	 * blank MemberCode and TenantCode give those two messages joined back to back.
	 */
	private String checkUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
		
		if(null == upmUpointsClearDomain){
			return "参数为空";
	    }
		String msg ="";
		if (StringUtils.isBlank(upmUpointsClearDomain.getUpointsType()) ){
    		msg += "UpointsType为空;";
    	}
		if (StringUtils.isBlank(upmUpointsClearDomain.getMemberCode()) ){
    		msg += "MemberCode为空;";
    	}

		if (StringUtils.isBlank(upmUpointsClearDomain.getPointsRuleApi()) ){
    		msg += "PointsRuleApi为空;";
    	}
		
		if (StringUtils.isBlank(upmUpointsClearDomain.getUpointsClearDirection()) ){
    		msg += "UpointsClearDirection为空;";
    	}
		
		if (StringUtils.isBlank(upmUpointsClearDomain.getTenantCode()) ){
    		msg += "TenantCode为空;";
    	}
		return msg;
	}
	
	/**
	 * Prepares a new record before insert. State 0 marks it as unprocessed, which is what
	 * loadSendDb queries for and what saveUpointsClearReList later moves to 1.
	 */
	private void setUpointsClearDefault(UpmUpointsClear upmUpointsClear){
		if(null == upmUpointsClear){
			return ;
	    }
        if(null == upmUpointsClear.getDataState()){
        	upmUpointsClear.setDataState(0);
        }
        if(null == upmUpointsClear.getGmtCreate()){
        	upmUpointsClear.setGmtCreate(this.getSysDate());
        }
        // Unlike the creation time, the modification time is overwritten even when the caller
        // supplied one.
        upmUpointsClear.setGmtModified(this.getSysDate());
    	// The code must be generated before the direction check below, because for direction "7"
    	// the opcode is copied from this code.
    	if(StringUtils.isBlank(upmUpointsClear.getUpointsClearCode())){
    		upmUpointsClear.setUpointsClearCode(this.createUUIDString());
    	}
    	// A direction "7" record with no opcode uses its own fresh code as the opcode, so each
    	// such record gets a distinct opcode.
    	if(StringUtils.isBlank(upmUpointsClear.getUpointsClearOpcode())&&"7".equals(upmUpointsClear.getUpointsClearDirection())){
    		upmUpointsClear.setUpointsClearOpcode(upmUpointsClear.getUpointsClearCode());
    	}

	}
	/**
	 * Logs a failed query and reports it as 0.
	 */
	private int getUpointsClearMaxCode() {
        int code = 0;
        try {
            code = this.upmUpointsClearMapper.getMaxCode();
        } 
        catch (Exception e) {
            this.logger.error(SYS_CODE+".getUpointsClearMaxCode", e);
        }
		return code;
	}

	/**
	 * On update only the modification time is refreshed; the creation time and state keep what the
	 * caller or the stored row had.
	 */
	private void setUpointsClearUpdataDefault(UpmUpointsClear upmUpointsClear){
		if(null == upmUpointsClear){
			return ;
	    }
		upmUpointsClear.setGmtModified(this.getSysDate());
		
	}

	/**
	 * A null model is ignored without an error. An insert failure is rethrown as ApiException so
	 * callers can stop the flow.
	 */
	private void saveUpointsClearModel(UpmUpointsClear upmUpointsClear) throws ApiException {
		if(null == upmUpointsClear){
			return ;
	    }
        try{
            upmUpointsClearMapper.insert(upmUpointsClear);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUpointsClearModel.ex", e);
        }
	}
	
	/**
	 * An empty or null list does nothing; otherwise all records go to the mapper in one batch
	 * call.
	 */
	private void saveUpointsClearBatchModel(List<UpmUpointsClear> upmUpointsClearList) throws ApiException {
		if(null == upmUpointsClearList || upmUpointsClearList.isEmpty()){
			return ;
	    }
        try{
            upmUpointsClearMapper.insertBatch(upmUpointsClearList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUpointsClearBatchModel.ex", e);
        }
	}
	
	/**
	 * A null id, a missing row and a query failure all give null, so callers cannot tell them
	 * apart.
	 */
	private UpmUpointsClear getUpointsClearModelById(Integer upointsClearId) {
		if(null == upointsClearId){
			return null;
		}
        try {
            return upmUpointsClearMapper.selectByPrimaryKey(upointsClearId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUpointsClearModelById", e);
            return null;
        }
	}
	
	/**
	 * An empty or null map gives null instead of running an unfiltered lookup.
	 */
	private UpmUpointsClear getUpointsClearModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
	    }
		try {
            return upmUpointsClearMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUpointsClearModelByCode", e);
            return null;
        }
	}
	
	/**
	 * Unlike the lookups, deletion by code fails loudly. Zero matching rows, or more than one,
	 * raise ApiException.
	 */
	private void delUpointsClearModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
	    }
        int num=0;
        try {
            num = upmUpointsClearMapper.delByCode(map);
        }catch(Exception e){
             throw new ApiException(SYS_CODE+".delUpointsClearModelByCode.ex", e);
        }
        if(num!=1){
        	throw new ApiException(SYS_CODE+".delUpointsClearModelByCode.num");
        }
	}

	/**
	 * The delete must remove exactly one row; any other count raises ApiException.
	 */
	private void deleteUpointsClearModel(Integer upointsClearId) throws ApiException {
		if(null == upointsClearId){
			return ;
		}
        int num=0;
        try {
            num = upmUpointsClearMapper.deleteByPrimaryKey(upointsClearId);
        }catch(Exception e){
             throw new ApiException(SYS_CODE+".deleteUpointsClearModel.ex", e);
        }
        if(num!=1){
        	throw new ApiException(SYS_CODE+".deleteUpointsClearModel.num");
        }
	}
	
	/**
	 * The update must report exactly one row changed, otherwise ApiException is raised.
	 */
	private void updateUpointsClearModel(UpmUpointsClear upmUpointsClear) throws ApiException {
		if(null == upmUpointsClear){
			return ;
	    }
        int num=0;
		try{
            num = this.upmUpointsClearMapper.updateByPrimaryKeySelective(upmUpointsClear);
        }catch(Exception e){
             throw new ApiException(SYS_CODE+".updateUpointsClearModel.ex", e);
        }
        if(num!=1){
        	throw new ApiException(SYS_CODE+".updateUpointsClearModel.num");
        }
	}
	
	/**
	 * Sends the new state together with the expected old state. If the mapper reports no row
	 * changed, an ApiException carrying the parameter map is raised. A null id or null new state
	 * returns without touching the database.
	 */
	private void updateStateUpointsClearModel(Integer upointsClearId, Integer dataState, Integer oldDataState) throws ApiException {
		if(null == upointsClearId || null == dataState ){
			return ;
	    }
        int num=0;
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("upointsClearId", upointsClearId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try{
		    num = this.upmUpointsClearMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
             throw new ApiException(SYS_CODE+".updateStateUpointsClearModel.ex", e);
        }
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStateUpointsClearModel.null", map.toString());
        }
	}

	/**
	 * Same transition keyed by tenant and record code. A blank code or null state returns
	 * silently, while a null tenant is passed through as is.
	 */
	private void updateStateUpointsClearModelByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(upointsClearCode) || null == dataState ){
			return ;
	    }
		int num=0;
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsClearCode", upointsClearCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try{
		    num = this.upmUpointsClearMapper.updateStateByCode(map);
        }catch(Exception e){
             throw new ApiException(SYS_CODE+".updateStateUpointsClearModelByCode.ex", e);
        }
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStateUpointsClearModelByCode.null", map.toString());
        }
	}
	
	/**
	 * Copies the request's properties onto the given record, or onto a new one when none is given.
	 * In updateUpointsClear the given record is the stored row. A copy failure returns null, which
	 * createUpmUpointsClear passes through setUpointsClearDefault and saveUpointsClearModel
	 * without an error.
	 */
	private UpmUpointsClear makeUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain, UpmUpointsClear upmUpointsClear) {
		if (null == upmUpointsClearDomain) {
			return null;
		}
        if(null == upmUpointsClear){
            upmUpointsClear = new UpmUpointsClear();
        }
        try{
        	BeanUtils.copyAllPropertys(upmUpointsClear,upmUpointsClearDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUpointsClear", e);
            return null;
        }
        return upmUpointsClear;
	}

    /**
     * Builds the response-domain copy of a record; returns null if the input is null or the copy
     * fails.
     */
    private UpmUpointsClearReDomain makeUpmUpointsClearReDomain(UpmUpointsClear upmUpointsClear) {
        if (null == upmUpointsClear) {
            return null;
        }
        UpmUpointsClearReDomain upmUpointsClearReDomain = new UpmUpointsClearReDomain();
        try {
            BeanUtils.copyAllPropertys(upmUpointsClearReDomain,upmUpointsClear);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpmUpointsClearReDomain", e);
            return null;
        }
        return upmUpointsClearReDomain;
    }

	/**
	 * A failed query is logged and returned as null. checkClear reads that the same as an empty
	 * result.
	 */
	private List<UpmUpointsClear> queryUpointsClearModelPage(Map<String, Object> parammap) {
		try {
			return upmUpointsClearMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryUpointsClearModel", e);
            return null;
        }
	}

	/**
	 * A failed count is logged and reported as 0, so queryUpointsClearPage can show 0 records next
	 * to a null list.
	 */
	private int countUpointsClear(Map<String, Object> map) {
		int count=0;
		try {
			count= upmUpointsClearMapper.count(map);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".countUpointsClear", e);
        }
		return count;
	}


	/**
	 * Validates, copies and fills defaults but does not insert; the callers decide whether to
	 * insert singly or in a batch.
	 */
	private UpmUpointsClear createUpmUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
		String msg=this.checkUpointsClear(upmUpointsClearDomain);

		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".createUpmUpointsClear.checkUpointsClear",msg);
	    }
		UpmUpointsClear upmUpointsClear=this.makeUpointsClear(upmUpointsClearDomain, null);
		this.setUpointsClearDefault(upmUpointsClear);

		return upmUpointsClear;
	}

	/**
	 * For each clear record created by savesendUpointsClearOneRe, this collects its channel-send
	 * rows and then converts it at once into a point-list entry, adding that entry's send row too.
	 * The whole result list is written to the error log on each call.
	 */
	@Override
	public List<UpmChannelsend> savesendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if(null==upmUpointsClearDomain){
	        this.logger.error(SYS_CODE+".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
	        return null;
        }	
		List<PointReDomain> relist=savesendUpointsClearOneRe(upmUpointsClearDomain);
		this.logger.error(SYS_CODE+".savesendUpointsClear.relist", JsonUtil.buildNormalBinder().toJson(relist));
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<UpmChannelsend>();
		// Every PointReDomain here carries a non-null clear record, because makeUpmChannelsend
		// returns null before building one without a record. That keeps
		// saveSendUpointsClearToPoints from throwing on null.
		for (PointReDomain pointReDomain : relist) {
			if(ListUtil.isNotEmpty(pointReDomain.getUpmChannelsendList())){
				sentlist.addAll(pointReDomain.getUpmChannelsendList());
			}
			List<UpmChannelsend> upmChannelsends=saveSendUpointsClearToPoints(pointReDomain.getUpmUpointsClear());
			if(ListUtil.isNotEmpty(upmChannelsends)){
				sentlist.addAll(upmChannelsends);
			}
		}
		return sentlist;
	}

	@Override
	public void savesendUpointsClearOneDis(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if(null==upmUpointsClearDomain){
	        this.logger.error(SYS_CODE+".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
	       return;
        }
		// If either field is blank, both are replaced from the user record, even the one the
		// caller supplied.
		if(StringUtils.isBlank(upmUpointsClearDomain.getMemberName())
				||StringUtils.isBlank(upmUpointsClearDomain.getUpointsListExcode())){
			UmUserDomain umUserByPcode=getUmUserByPcode(upmUpointsClearDomain.getTenantCode(), upmUpointsClearDomain.getMemberCode());
			if(null==umUserByPcode){
				 this.logger.error(SYS_CODE+".savesendUpointsClear.getUserinfoByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
			        return ;
			}
			upmUpointsClearDomain.setMemberName(umUserByPcode.getUserNickname());
			upmUpointsClearDomain.setUpointsListExcode(umUserByPcode.getUserOcode());
		}
		
		UpmUpointsClear upmUpointsClear= saveUpointsClearReModel(upmUpointsClearDomain);
		if(null==upmUpointsClear){
	        this.logger.error(SYS_CODE+".savesendUpointsClear.upmUpointsClear", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
	       return ;
        }
		saveUpointsClearReList(upmUpointsClear);
		
	}

	/**
	 * 按渠道扣减积分并生成发送记录
	 */
	@Override
	public List<UpmChannelsend> saveSendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain)
			throws ApiException {
		// Splits a deduction across the user's channel accounts through
		// saveSendUpointsClearForChannel. For each resulting clear record it gathers the clear's
		// send rows, converts it to a point-list entry, and adds that entry's send rows.
		if(null==upmUpointsClearDomain){
	        this.logger.error(SYS_CODE+".savesendUpointsClear.saveSendUserPointsClearForChannel", "upmUpointsClearDomain is null");
	        return null;
        }        
		List<PointReDomain> relist=saveSendUpointsClearForChannel(upmUpointsClearDomain);
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<UpmChannelsend>();
		for (PointReDomain pointReDomain : relist) {
			sentlist.addAll(pointReDomain.getUpmChannelsendList());
			List<UpmChannelsend> upmChannelsends=saveSendUpointsClearToPoints(pointReDomain.getUpmUpointsClear());
			if(ListUtil.isNotEmpty(upmChannelsends)){
				sentlist.addAll(upmChannelsends);
			}
		}
		return sentlist;
	}
	
	@Override
	public List<UpmChannelsend> savesendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if(null==upmUpointsClearDomain){
	        this.logger.error(SYS_CODE+".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
	        return null;
        }	
		List<PointReDomain> relist=savesendUpointsClearOneRe(upmUpointsClearDomain);
		if(ListUtil.isEmpty(relist)){
			return null;
		}
		List<UpmChannelsend> sentlist=new ArrayList<UpmChannelsend>();
		for (PointReDomain pointReDomain : relist) {
			sentlist.addAll(pointReDomain.getUpmChannelsendList());
		}
		return sentlist;
	}
	
	/**
	 * Calls the internal route "um.user.getUserByPcode" with the tenant and user codes and maps
	 * the JSON reply to UmUserDomain. Blank inputs give null without a call.
	 */
	protected UmUserDomain getUmUserByPcode(String tenantCode, String userPcode){
    	if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPcode)){
    		return null;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("userPcode", userPcode);
		String umUserJson= (String) getInternalRouter().inInvoke("um.user.getUserByPcode",map);
        return (UmUserDomain) JsonUtil.buildNormalBinder().getJsonToObject(umUserJson, UmUserDomain.class);
    }

	/**
	 * Resolves the user from the tenant and member code and gives up with null if none is found.
	 * It fills the member name and external code separately, each only when blank. It then creates
	 * one clear record per level, as decided by makePointReDomain.
	 */
	public List<PointReDomain> savesendUpointsClearOneRe(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		if(null==upmUpointsClearDomain){
			this.logger.error(SYS_CODE+".savesendUpointsClear.upmUpointsClearDomain", "upmUpointsClearDomain is null");
			return null;
		}
		UmUserDomain umUserByPcode=getUmUserByPcode(upmUpointsClearDomain.getTenantCode(), upmUpointsClearDomain.getMemberCode());
		if(null==umUserByPcode){
			this.logger.error(SYS_CODE+".savesendUpointsClear.getUserinfoByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
			return null;
		}
		if(StringUtils.isBlank(upmUpointsClearDomain.getMemberName())){
			upmUpointsClearDomain.setMemberName(umUserByPcode.getUserNickname());
		}
		if(StringUtils.isBlank(upmUpointsClearDomain.getUpointsListExcode())){
			upmUpointsClearDomain.setUpointsListExcode(umUserByPcode.getUserOcode());
		}
		return makePointReDomain(upmUpointsClearDomain, umUserByPcode);
	}

	/**
	 * Does no user lookup. At most one entry is produced, and only when the request already names
	 * a level; otherwise the result is an empty list rather than null.
	 */
	public List<PointReDomain> savesendUpointsClearOneReDis(UpmUpointsClearDomain upmUpointsClearDomain)
			throws ApiException {
		if(null==upmUpointsClearDomain){
			this.logger.error(SYS_CODE+".savesendUpointsClearOneReDis.upmUpointsClearDomain", "upmUpointsClearDomain is null");
			return null;
		}
		 List<PointReDomain> pointReDomains=new ArrayList<>();
		if (StringUtils.isNotBlank(upmUpointsClearDomain.getLevelUserqua())) {
			PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
			if (null != pointReDomain) {
				pointReDomains.add(pointReDomain);
			}
		}
		return pointReDomains;
	}

	/**
	 * Uses a different user lookup ("um.user.getUserinfoByCode") from the other flows, then loads
	 * the channel from the cache. It returns null without writing anything when the user or
	 * channel is missing, or when the balances found total less than the requested amount. For
	 * example, balances 30 and 40 against a request of 100 give 70 < 100, so null comes back.
	 */
	public List<PointReDomain> saveSendUpointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain)
			throws ApiException {
		if(null==upmUpointsClearDomain){
			this.logger.error(SYS_CODE+".saveSendUpointsClearForChannel.upmUpointsClearDomain", "upmUpointsClearDomain is null");
			return null;
		}
		String result=internalInvoke("um.user.getUserinfoByCode",getQueryMapParam("userinfoCode,tenantCode", upmUpointsClearDomain.getMemberCode(),upmUpointsClearDomain.getTenantCode()));
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null==umUserinfo){
			this.logger.error(SYS_CODE+".saveSendUpointsClearForChannel.getUserinfoByCode", upmUpointsClearDomain.getMemberCode()+","+upmUpointsClearDomain.getTenantCode());
			return null;
		}
		
		//根据渠道获取渠道关联账户（市级）
		String channelCode=upmUpointsClearDomain.getChannelCode();
		String tenantCode=upmUpointsClearDomain.getTenantCode();
		// The cache field joins channel and tenant with "-"; channel "C1" in tenant "T1" is looked
		// up as "C1-T1".
		DisChannel disChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		if(null==disChannel){
			logger.error(SYS_CODE+".saveSendUpointsClearForChannel.disChannel is null");
			return null;
		}
		
		//查询用户三级积分币单
		List<UpmUpoints> upmUpointsList = queryUpmUpointsByUserCodeAndChannelCode(upmUpointsClearDomain,disChannel);
		
		//查询三级是否满足
		BigDecimal pointsNum =  queryUserUpointsNum(upmUpointsList);
		if(pointsNum.compareTo(upmUpointsClearDomain.getUpointsClearNum()) < 0){
			logger.error(SYS_CODE+".saveSendUpointsClearForChannel.pointsNum",pointsNum);
			logger.error(SYS_CODE+".saveSendUpointsClearForChannel.upmUpointsClearDomain.getUpointsClearNum",upmUpointsClearDomain.getUpointsClearNum());
			return null;
		}
		return lockPoints(upmUpointsList,upmUpointsClearDomain,umUserinfo);
	}
	/**
	 * With a level on the request, one clear record is made. Without one, the user's
	 * comma-separated qualities are each written into the request in turn, and a record is made
	 * per quality. The request is changed in place, so after qualities "A,B" two records exist and
	 * the request keeps levelUserqua "B".
	 */
	public List<PointReDomain> makePointReDomain(UpmUpointsClearDomain upmUpointsClearDomain, UmUserinfo umUserinfo) {
		List<PointReDomain> relist=new ArrayList<PointReDomain>();
		if (StringUtils.isNotBlank(upmUpointsClearDomain.getLevelUserqua())) {
			PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
			if (null != pointReDomain) {
				relist.add(pointReDomain);
			}
		}
		//不存在
		if (StringUtils.isBlank(upmUpointsClearDomain.getLevelUserqua()) && StringUtils.isNotBlank(umUserinfo.getUserinfoQuality())) {
			String[] split = umUserinfo.getUserinfoQuality().split(",");
			for (String qua : split) {
				upmUpointsClearDomain.setLevelUserqua(qua);
				PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
				if (null != pointReDomain) {
					relist.add(pointReDomain);
				}
			}
		}
		return relist;
	}
	
	/**
	 * Same logic as the UmUserinfo overload, reading the qualities from UmUserDomain instead.
	 */
	public List<PointReDomain> makePointReDomain(UpmUpointsClearDomain upmUpointsClearDomain, UmUserDomain umUser) {
		List<PointReDomain> relist=new ArrayList<PointReDomain>();
		if (StringUtils.isNotBlank(upmUpointsClearDomain.getLevelUserqua())) {
			PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
			if (null != pointReDomain) {
				relist.add(pointReDomain);
			}
		}
		//不存在
		if (StringUtils.isBlank(upmUpointsClearDomain.getLevelUserqua()) && StringUtils.isNotBlank(umUser.getUserinfoQuality())) {
			String[] split = umUser.getUserinfoQuality().split(",");
			for (String qua : split) {
				upmUpointsClearDomain.setLevelUserqua(qua);
				PointReDomain pointReDomain = makeUpmChannelsend(upmUpointsClearDomain);
				if (null != pointReDomain) {
					relist.add(pointReDomain);
				}
			}
		}
		return relist;
	}
	/**
	 * 提交扣除积分
	 * @param upmUpointsList
	 * @param upmUpointsClearDomain
	 * @param umUserinfo
	 * @return
	 */
	public List<PointReDomain> lockPoints(List<UpmUpoints> upmUpointsList,UpmUpointsClearDomain upmUpointsClearDomain, UmUserinfo umUserinfo) {
		logger.error(SYS_CODE+".lockPoints.upmUpointsList",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsList));
		List<PointReDomain> relist = new ArrayList<PointReDomain>();
		
		if (ListUtil.isNotEmpty(upmUpointsList)) {

			UpmUpoints upmUpointsCity = upmUpointsList.get(0);
			
			// A city balance greater than or equal to the requested amount covers the whole
			// amount in one record.
			if (upmUpointsCity.getUpointsNum().compareTo(upmUpointsClearDomain.getUpointsClearNum()) >= 0) {
				// Only in this branch is the caller's request itself changed; the other branches
				// work on copies so the original amount stays available for the remainder
				// arithmetic.
				upmUpointsClearDomain.setMemberCcode(upmUpointsCity.getMemberCode());
				upmUpointsClearDomain.setMemberCname(upmUpointsCity.getMemberName());
				upmUpointsClearDomain.setMemberMcode(upmUpointsCity.getMemberMcode());
				upmUpointsClearDomain.setMemberMname(upmUpointsCity.getMemberMname());

				// 修改积分插入账变数据到发送表
				List<PointReDomain> reListCity = makePointReDomain(upmUpointsClearDomain, umUserinfo);
				relist.addAll(reListCity);
			} else {
				// Remainder still to be taken after the first account is emptied; for a request of
				// 100 against 30 it is 70.
				BigDecimal provincePoints = upmUpointsClearDomain.getUpointsClearNum().subtract(upmUpointsCity.getUpointsNum());
				
				// 市级积分币单账变数据
				UpmUpointsClearDomain upmUpointsClearDomainCity = new UpmUpointsClearDomain();
				try {
					// Copying only the non-null fields fills the copy from the request; the amount
					// and account fields are then replaced for this account.
					BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainCity, upmUpointsClearDomain);
				} catch (Exception exception) {
					logger.error(SYS_CODE+".lockPoints.city", exception);
				}
				upmUpointsClearDomainCity.setUpointsClearNum(upmUpointsCity.getUpointsNum());
				upmUpointsClearDomainCity.setMemberCcode(upmUpointsCity.getMemberCode());
				upmUpointsClearDomainCity.setMemberCname(upmUpointsCity.getMemberName());
				upmUpointsClearDomainCity.setMemberMcode(upmUpointsCity.getMemberMcode());
				upmUpointsClearDomainCity.setMemberMname(upmUpointsCity.getMemberMname());
				// 修改积分插入账变数据到发送表
				List<PointReDomain> reListCity = makePointReDomain(upmUpointsClearDomainCity, umUserinfo);
				relist.addAll(reListCity);
				
				
				if (upmUpointsList.size() > 1) {
					// 省级积分币单账变数据
					UpmUpoints upmUpointsProvince = upmUpointsList.get(1);
					
					UpmUpointsClearDomain upmUpointsClearDomainProvince = new UpmUpointsClearDomain();
					try {
						BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainProvince, upmUpointsClearDomain);
					} catch (Exception exception) {
						logger.error(SYS_CODE+".lockPoints.Province", exception);
					}
					upmUpointsClearDomainProvince.setMemberCcode(upmUpointsProvince.getMemberCode());
					upmUpointsClearDomainProvince.setMemberCname(upmUpointsProvince.getMemberName());
					upmUpointsClearDomainProvince.setMemberMcode(upmUpointsProvince.getMemberMcode());
					upmUpointsClearDomainProvince.setMemberMname(upmUpointsProvince.getMemberMname());

					// The comparison is strict, so a second balance exactly equal to the remainder
					// goes to the else branch, where it is emptied in full.
					if (upmUpointsProvince.getUpointsNum().compareTo(provincePoints) > 0) {
						upmUpointsClearDomainProvince.setUpointsClearNum(provincePoints);
						List<PointReDomain> reListProvince = makePointReDomain(upmUpointsClearDomainProvince, umUserinfo);
						// 修改积分插入账变数据到发送表
						relist.addAll(reListProvince);
					} else {
						upmUpointsClearDomainProvince.setUpointsClearNum(upmUpointsProvince.getUpointsNum());
						// 修改积分插入账变数据到发送表
						List<PointReDomain> reListProvince = makePointReDomain(upmUpointsClearDomainProvince, umUserinfo);
						relist.addAll(reListProvince);
						
						// Can be zero when the second balance matched the remainder exactly. A
						// third account with any non-negative balance then gets a zero-amount
						// record.
						BigDecimal platPoints = provincePoints.subtract(upmUpointsProvince.getUpointsNum());
						
						if (upmUpointsList.size() > 2) {
							// 平台积分币单账变数据
							UpmUpoints upmUpointsPlat = upmUpointsList.get(2);
							
							UpmUpointsClearDomain upmUpointsClearDomainPlat = new UpmUpointsClearDomain();
							try {
								BeanUtils.copyAllPropertysNotNull(upmUpointsClearDomainPlat, upmUpointsClearDomain);
							} catch (Exception exception) {
								logger.error(SYS_CODE+".lockPoints.Province", exception);
							}
							upmUpointsClearDomainPlat.setMemberCcode(upmUpointsPlat.getMemberCode());
							upmUpointsClearDomainPlat.setMemberCname(upmUpointsPlat.getMemberName());
							upmUpointsClearDomainPlat.setMemberMcode(upmUpointsPlat.getMemberMcode());
							upmUpointsClearDomainPlat.setMemberMname(upmUpointsPlat.getMemberMname());

							// The platform record is written only when its balance covers
							// platPoints. If it is smaller, no platform record is produced, so the
							// records can add up to less than the requested amount.
							if (upmUpointsPlat.getUpointsNum().compareTo(platPoints) >= 0) {
								upmUpointsClearDomainPlat.setUpointsClearNum(platPoints);
								List<PointReDomain> reListPlat = makePointReDomain(upmUpointsClearDomainPlat, umUserinfo);
								relist.addAll(reListPlat);
							}
						}
					}
				}
			}
		}
            

		return relist;
	}

	/**
	 * 统计积分币单数量合计
	 * @param upmUpointsList
	 * @return
	 */
	public BigDecimal queryUserUpointsNum(List<UpmUpoints> upmUpointsList) {
		
		BigDecimal pointsNum = BigDecimal.ZERO;
		if(ListUtil.isEmpty(upmUpointsList)){
			logger.error(SYS_CODE+".queryUserUpintsNum.upmUpointsList is null");
			return  pointsNum;
		}
		for (UpmUpoints upmUpoints : upmUpointsList) {
			pointsNum = pointsNum.add(upmUpoints.getUpointsNum());
		}
		
		return pointsNum;
	}
	/**
	 * Passed as both the setting type and the setting code, so for tenant "T1" getUrl reads field
	 * "T1-levelUserqua-levelUserqua".
	 */
	private static String LEVELUSERQUA="levelUserqua";
	/**
	 * 根据用户、三级账户编号查三级积分币单
	 * @param upmUpointsClearDomain
	 * @param disChannel 
	 * @return
	 */
	public List<UpmUpoints> queryUpmUpointsByUserCodeAndChannelCode(UpmUpointsClearDomain upmUpointsClearDomain, DisChannel disChannel) {
		List<UpmUpoints> upmUpointsList = new ArrayList<UpmUpoints>();
		//市级账户
		String memberMcodeCity=disChannel.getMemberCode();
		//省级账户
		String memberMcodePrivince=disChannel.getMemberMcode();
		//平台
		String memberMcodePlat=SupDisUtil.getMap("tmtenant-user-code", disChannel.getTenantCode());
		//用户
		String userCode=upmUpointsClearDomain.getMemberCode();
		//用户等级
		String levelUserqua=getUrl(disChannel.getTenantCode(), LEVELUSERQUA, LEVELUSERQUA);
		//类型
		String upointsType=upmUpointsClearDomain.getUpointsType();
		
		//查询用户积分币单(用户编号，市级账户编号)
		UpmUpoints upmUpointsCity = queryByChannel(userCode,memberMcodeCity,disChannel.getTenantCode(),levelUserqua,upointsType);
		logger.error(SYS_CODE+".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsCity",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsCity));
		if (null != upmUpointsCity && null != upmUpointsCity.getUpointsNum()) {
			upmUpointsList.add(upmUpointsCity);
		}
		//如果市级账户和省级账户不同
		if(!memberMcodeCity.equals(memberMcodePrivince)){
			//查询用户积分币单(用户编号，省级账户编号)
			UpmUpoints upmUpointsPrivince = queryByChannel(userCode,memberMcodePrivince,disChannel.getTenantCode(),levelUserqua,upointsType);
			logger.error(SYS_CODE+".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsPrivince",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsPrivince));
			if (null != upmUpointsPrivince && null != upmUpointsPrivince.getUpointsNum()) {
				upmUpointsList.add(upmUpointsPrivince);
			}
		}
		//市级账户或省级账户不是平台账户
		if(!memberMcodeCity.equals(memberMcodePlat) && !memberMcodePrivince.equals(memberMcodePlat)){
			//查询用户积分币单(用户编号，平台账户编号)
			UpmUpoints upmUpointsPlat = queryByChannel(userCode,memberMcodePlat,disChannel.getTenantCode(),levelUserqua,upointsType);
			logger.error(SYS_CODE+".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsCity",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsPlat));
			if (null != upmUpointsPlat && null != upmUpointsPlat.getUpointsNum()) {
				upmUpointsList.add(upmUpointsPlat);
			}
		}
		logger.error(SYS_CODE+".queryUpmUpointsByUserCodeAndChannelCode.upmUpointsList",JsonUtil.buildNonDefaultBinder().toJson(upmUpointsList));
		return upmUpointsList;
	}

	/**
	 * 查询用户积分币单
	 * @param userCode
	 * @param memberMcode
	 * @param tenantCode
	 * @param levelUserqua
	 * @param upointsType
	 * @return
	 */
	public UpmUpoints queryByChannel(String userCode, String memberMcode, String tenantCode, String levelUserqua, String upointsType) {
		Map<String, Object> params = new HashMap<>();
		params.put("memberCode", userCode);
		params.put("memberMcode",memberMcode);
		params.put("tenantCode", tenantCode);
		params.put("levelUserqua", levelUserqua);
		params.put("upointsType", upointsType);
		QueryResult<UpmUpoints> upmUpointsQueryResult = upmUpointsService.queryUpointsPage(params);
		if(null==upmUpointsQueryResult){
			logger.error(SYS_CODE+".queryByChannel.upmUpointsQueryResult is null");
			return null;
		}
		List<UpmUpoints> list = upmUpointsQueryResult.getList();
			if(ListUtil.isEmpty(list)){
				logger.error(SYS_CODE+".queryByChannel.list",JsonUtil.buildNonDefaultBinder().toJson(list));
				return null;
			}
			return list.get(0);
	}

    /**
     * Cache hash that holds tenant flag settings, read by getUrl.
     */
    private static String DDF_KEY = "DdFalgSetting-key";
    /**
     * Created once by getUpointsClearService and shared by all instances of this class.
     */
    private static UpointsClearService upointsClearService;
    /**
     * 从缓存读取租户的标志设置值
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value = SupDisUtil.getMap(DDF_KEY, field);
		logger.info(SYS_CODE+".getUrl", tenantCode + "=" + flagSettingType + "=" + flagSettingCode + "=" + value);
		return value;
	}
	/**
	 * Runs the duplicate check, inserts the record, and queues one "insert" channel-send row for
	 * it. A duplicate or failed insert copy returns null, so that level yields no entry.
	 */
	private PointReDomain makeUpmChannelsend(UpmUpointsClearDomain upmUpointsClearDomain) {
		if (!checkClear(upmUpointsClearDomain)) {
			logger.error(SYS_CODE + ".makeUpmChannelsend.upmUpointsClearDomain is not null");
			return null;
		}

		UpmUpointsClear upmUpointsClear = saveUpointsClearReModel(upmUpointsClearDomain);
		if (null == upmUpointsClear) {
			this.logger.error(SYS_CODE + ".savesendUpointsClear.upmUpointsClear", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
			return null;
		}
		
		//到发送表  几级发几级
		List<UpmUpointsClear> upmUpointsClearList = new ArrayList<UpmUpointsClear>();
		upmUpointsClearList.add(upmUpointsClear);
		PointReDomain pointReDomain = new PointReDomain();
		List<UpmChannelsend> sendlist = buidChannelsendList(upmUpointsClearList, "insert");
		pointReDomain.setUpmChannelsendList(sendlist);
		
		pointReDomain.setUpmUpointsClear(upmUpointsClear);
		return pointReDomain;
	}

	/**
	 * 检查是否已存在相同的清算记录（方向为7时不检查）
	 * @param upmUpointsClearDomain
	 * @return 
	 */
	private boolean checkClear(UpmUpointsClearDomain upmUpointsClearDomain) {

		if("7".equals(upmUpointsClearDomain.getUpointsClearDirection())){
			return true;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("upointsType", upmUpointsClearDomain.getUpointsType());
		parammap.put("memberCode", upmUpointsClearDomain.getMemberCode());
		parammap.put("upointsClearOpcode", upmUpointsClearDomain.getUpointsClearOpcode());
		parammap.put("upointsClearDirection", upmUpointsClearDomain.getUpointsClearDirection());
		parammap.put("pointsRuleApi", upmUpointsClearDomain.getPointsRuleApi());
		parammap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
		parammap.put("levelUserqua", upmUpointsClearDomain.getLevelUserqua());
		parammap.put("memberMcode", upmUpointsClearDomain.getMemberMcode());


		List<UpmUpointsClear> list = queryUpointsClearModelPage(parammap);
		if(null!=list&&!list.isEmpty()){
			this.logger.error(SYS_CODE+".savesendUpointsClear.list", parammap.toString());
			return false;
		}
		return true;
	}

	@Override
	public List<UpmChannelsend> saveSendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException {
		if(null == upmUpointsClear){
			throw new ApiException(SYS_CODE+".sendUpointsClearToPoints.null");
	    }
		 UpmUpointsList upmUpointsList = saveUpointsClearReList(upmUpointsClear);
		if(upmUpointsList==null){
			return null;
		}
		//添加chanelsend日志
		List<UpmUpointsList> upmUpointsLists=new ArrayList<UpmUpointsList>();
		upmUpointsLists.add(upmUpointsList);
		return buidChannelsendUpointsList(upmUpointsLists,"insert");
	}

	/**
	 * Looks up the points config and the account-change rule from cache, then builds the entry. It
	 * moves the record from state 0 to 1 before the point list is saved, so a record whose state
	 * update changes no row raises ApiException and no list is saved.
	 */
	private UpmUpointsList saveUpointsClearReList(UpmUpointsClear upmUpointsClear) throws ApiException {
		if(null == upmUpointsClear){
			throw new ApiException(SYS_CODE+".saveUpointsClearToPoints.null");
	    }

		//取积分配置
		String upmPointsKey=upmUpointsClear.getUpointsType()+"-"+"all-"+upmUpointsClear.getLevelUserqua()+"-"+upmUpointsClear.getTenantCode();
		UpmPoints upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointsKey, UpmPoints.class);
		if(null==upmPoints){
			this.logger.error(SYS_CODE+".savesendUpointsClear.upmPointsKey", upmPointsKey);
	        return null;
		}
		//取账变规则
		String upmPointsRuleKey=upmUpointsClear.getUpointsType()+"-"+upmUpointsClear.getPointsRuleApi()+"-"+"all-"+upmUpointsClear.getLevelUserqua()+"-"+upmUpointsClear.getTenantCode();
		UpmPointsRule upmPointsRule=(UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api",upmPointsRuleKey, UpmPointsRule.class);
		if(null==upmPointsRule){
			this.logger.error(SYS_CODE+".upmPointsRule", upmPointsRuleKey);
	        return null;
		}
		//生成账变 
		UpmUpointsSaveDomain upmUpointsSaveDomain=makeUpoints(upmUpointsClear, upmPointsRule, upmPoints);
		if(null==upmUpointsSaveDomain){
			this.logger.error(SYS_CODE+".upmUpointsSaveDomain", "upmUpointsSaveDomain.isnull");
	        return null;
		}
		updateStateUpointsClearModelByCode(upmUpointsClear.getTenantCode(), upmUpointsClear.getUpointsClearCode(), 1, 0);
		UpmUpointsList upmUpointsList=upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
		return  upmUpointsList;
	}
	
	@Override
	public String saveUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException {
		if(null == upmUpointsClear){
			throw new ApiException(SYS_CODE+".saveUpointsClearToPoints.null");
	    }
		return null;
	}

	/**
	 * Maps a clear record onto a point-list save request. Data type, rule code and name come from
	 * the config and rule, the direction and op fields come from the record, and the amount is the
	 * rule ratio read as a percentage.
	 */
	private UpmUpointsSaveDomain makeUpoints(UpmUpointsClear upmUpointsClear, UpmPointsRule upmPointsRule, UpmPoints upmPoints) {
		if(null==upmPointsRule||null==upmPoints||null==upmUpointsClear){
			this.logger.error(SYS_CODE+".upmUpointsSaveDomain.upmUpointsClear", JsonUtil.buildNormalBinder().toJson(upmUpointsClear));
			this.logger.error(SYS_CODE+".upmUpointsSaveDomain.upmPointsRule", JsonUtil.buildNormalBinder().toJson(upmPointsRule));
			this.logger.error(SYS_CODE+".upmUpointsSaveDomain.upmPoints", JsonUtil.buildNormalBinder().toJson(upmPoints));
	        return null;
		}
		UpmUpointsSaveDomain upmUpointsSaveDomain=new UpmUpointsSaveDomain();
		try {
			BeanUtils.copyAllPropertys(upmUpointsSaveDomain, upmUpointsClear);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUpoints.e", e);
	        return null;
		}
		upmUpointsSaveDomain.setPointsDataType(upmPoints.getPointsDatatype());
		upmUpointsSaveDomain.setPointsRuleCode(upmPointsRule.getPointsRuleCode());
		upmUpointsSaveDomain.setPointsRuleName(upmPointsRule.getPointsRuleName());
		
		upmUpointsSaveDomain.setUpointsListDirection(upmUpointsClear.getUpointsClearDirection());
		// Ratio 150 and a clear amount of 33 give 1.5 × 33 = 49.5. For this one API it is rounded
		// half-up to a whole number, 50; every other API keeps two decimals, 49.50.
		if("oc.contractEngine.sendContractNext".equals(upmPointsRule.getPointsRuleApi())){
			upmUpointsSaveDomain.setUpointsListNum(upmPointsRule.getPointsRuleRatio().divide(new BigDecimal("100")).multiply(upmUpointsClear.getUpointsClearNum()).setScale(0, BigDecimal.ROUND_HALF_UP));
		}else{
			upmUpointsSaveDomain.setUpointsListNum(upmPointsRule.getPointsRuleRatio().divide(new BigDecimal("100")).multiply(upmUpointsClear.getUpointsClearNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		
		upmUpointsSaveDomain.setUpointsListOpcode(upmUpointsClear.getUpointsClearOpcode());
		upmUpointsSaveDomain.setUpointsListOpmark(upmUpointsClear.getUpointsClearOpmark());
		upmUpointsSaveDomain.setUpointsListOpmem(upmUpointsClear.getUpointsOpType());

		upmUpointsSaveDomain.setUpointsListRemark(upmUpointsClear.getUpointsClearRemark());
		return upmUpointsSaveDomain;
	}
	
	@Override
	public String saveUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		UpmUpointsClear upmUpointsClear= saveUpointsClearReModel(upmUpointsClearDomain);
		if(null == upmUpointsClear){
			throw new ApiException(SYS_CODE+".saveUpointsClear.null");
	    }
		return upmUpointsClear.getUpointsClearCode();
	}

	/**
	 * Validation failures throw from createUpmUpointsClear. A failed property copy gives null,
	 * because the insert step ignores a null model.
	 */
	private UpmUpointsClear saveUpointsClearReModel(UpmUpointsClearDomain upmUpointsClearDomain) {
		UpmUpointsClear upmUpointsClear= this.createUpmUpointsClear(upmUpointsClearDomain);
		this.saveUpointsClearModel(upmUpointsClear);
		return upmUpointsClear;
	}


	@Override
	public String saveUpointsClearBatch(List<UpmUpointsClearDomain> upmUpointsClearDomainList) throws ApiException {
		 if(null == upmUpointsClearDomainList || upmUpointsClearDomainList.isEmpty()){
		        return null;
		 }
		 List<UpmUpointsClear> upmUpointsClearList = new ArrayList<UpmUpointsClear>();
		 UpmUpointsClear upmUpointsClear=null;
		 String code="";
		 for(UpmUpointsClearDomain upmUpointsClearDomain : upmUpointsClearDomainList){
		     upmUpointsClear=this.createUpmUpointsClear(upmUpointsClearDomain);
             code=upmUpointsClear.getUpointsClearCode();
             upmUpointsClearList.add(upmUpointsClear);
		 }
		 this.saveUpointsClearBatchModel(upmUpointsClearList);
		return code;
	}

	@Override
	public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateUpointsClearModel(upointsClearId, dataState, oldDataState);
		
	}
	@Override
	public void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		this.updateStateUpointsClearModelByCode(tenantCode, upointsClearCode, dataState, oldDataState);
		
	}

	@Override
	public void updateUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
		String msg=this.checkUpointsClear(upmUpointsClearDomain);

		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateUpointsClear.checkUpointsClear",msg);
	    }
		
		UpmUpointsClear oldUpmUpointsClear=this.getUpointsClearModelById(upmUpointsClearDomain.getUpointsClearId());
		if(null == oldUpmUpointsClear){
			throw new ApiException(SYS_CODE+".updateUpointsClear.null", "数据为空");
		}
		
		UpmUpointsClear upmUpointsClear = this.makeUpointsClear(upmUpointsClearDomain, oldUpmUpointsClear);
		this.setUpointsClearUpdataDefault(upmUpointsClear);
		this.updateUpointsClearModel(upmUpointsClear);
	}

	@Override
	public UpmUpointsClear getUpointsClear(Integer upointsClearId) {
		return this.getUpointsClearModelById(upointsClearId);
	}

	@Override
	public void deleteUpointsClear(Integer upointsClearId) throws ApiException {
		 this.deleteUpointsClearModel(upointsClearId);
	}

	@Override
	public QueryResult<UpmUpointsClear> queryUpointsClearPage(Map<String, Object> map) {
		List<UpmUpointsClear> upmUpointsClearList= this.queryUpointsClearModelPage(map);
        QueryResult<UpmUpointsClear> queryResult = new QueryResult<UpmUpointsClear>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUpointsClear(map));
		queryResult.setPageTools(pageTools);
        queryResult.setList(upmUpointsClearList);
        return queryResult;
	}

	@Override
	public UpmUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsClearCode", upointsClearCode);
     	return this.getUpointsClearModelByCode(map);
	}

	@Override
	public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsClearCode", upointsClearCode);
		this.delUpointsClearModelByCode(map);
		
	}
	
	//重锁
    private static Object lock = new Object();
    private static SendService sendService;
	/**
	 * Every call takes the lock, including the return. The first call fetches the base service
	 * bean from Spring, wraps it, and registers five poll threads on the shared instance.
	 */
	public static UpointsClearService getUpointsClearService() {
		synchronized (lock) {
			if (null == upointsClearService) {
				upointsClearService = new UpointsClearService(
						((UpmUpointsClearBaseService) SpringApplicationContextUtil.getBean("upmUpointsClearBaseService")));
				upointsClearService
						.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService
				.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService
				.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService
				.addPollPool(new UpointsClearPollThread(upointsClearService));
				upointsClearService
				.addPollPool(new UpointsClearPollThread(upointsClearService));
			}
			return upointsClearService;
		}
	}
	@Override
	public void loadUpointsClearProcess() {
		loadSendDb();
		
	}
    /**
     * Pages through state-0 records ordered by creation time, oldest first. The start row and page
     * size are taken from the clear service on each pass, and every row read is put on its queue.
     */
    private void loadSendDb() {
        try {
            int startRow = 0;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", 0);
            map.put("order", true );
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<UpmUpointsClear> result = null;
            boolean flag =true;
            do {
            	startRow = getUpointsClearService().getStartRow() ;
                map.put("startRow", startRow);
                map.put("rows",  getUpointsClearService().getPage());
                result =queryUpointsClearPage(map);
                // A missing or empty page ends the loop.
                if(result == null || result.getPageTools() == null || result.getRows() == null || result.getRows().isEmpty()){
                    flag =false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    for (UpmUpointsClear con : result.getRows()) {
                    	getUpointsClearService().putQueue(con);
                    }
                    // A page shorter than the configured page size is taken as the last one.
                    if(result.getRows().size() != getUpointsClearService().getPage()){
                        flag =false;
                    }
                }
            } while(flag);
            
            // Resets the service's start row once loading is done, so the next load begins again
            // from its initial position.
            getUpointsClearService().initStartRow();
        }catch (Exception e) {
            // Any failure while loading, including a queue error, is rethrown as one ApiException.
            throw new ApiException(SYS_CODE+".loadSendDb.e", e);
        }
    }
    
    /**
     * Separate monitor so creating the send service never waits on the clear-service lock.
     */
    private static Object locks = new Object();
    /**
     * Creates the send service once from the "upmUpointsService" bean with five SendPollThreads;
     * later calls return the same instance.
     */
    public static SendService getSendService() {
        synchronized (locks) {
            if (null == sendService) {
            	sendService = new SendService(((UpmUpointsService) SpringApplicationContextUtil.getBean("upmUpointsService")));
                for (int i = 0; i < 5; i++) {
                	sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

	/**
	 * One send row per clear record, with the record's code as opcode, type "upmUpointsClear", the
	 * record as JSON text and its tenant. All rows are saved in one batch call, whose result is
	 * returned. An empty input gives null.
	 */
	private List<UpmChannelsend> buidChannelsendList(List<UpmUpointsClear> pmPromotionList, String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<UpmChannelsend> pmChannelsendList = new ArrayList<UpmChannelsend>();
		
        //组织发送表对象
		List<UpmChannelsendDomain> disChannelsendDomainList = new ArrayList<UpmChannelsendDomain>();
        for (UpmUpointsClear promotion : pmPromotionList) {
        	UpmChannelsendDomain pmChannelsendDomain = new UpmChannelsendDomain();
        	pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsClearCode());
        	pmChannelsendDomain.setChannelsendType("upmUpointsClear");
        	pmChannelsendDomain.setChannelsendDir(dri);
        	pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
        	pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
        	disChannelsendDomainList.add(pmChannelsendDomain);
        }
        //发送到发送表
        pmChannelsendList = upmChannelsendService.saveSendUpmChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	/**
	 * Same as buidChannelsendList for point-list entries, with type "upmUpointsList" and the
	 * entry's list code as opcode.
	 */
	private List<UpmChannelsend> buidChannelsendUpointsList(List<UpmUpointsList> pmPromotionList, String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<UpmChannelsend> pmChannelsendList = new ArrayList<UpmChannelsend>();
		
        //组织发送表对象
		List<UpmChannelsendDomain> disChannelsendDomainList = new ArrayList<UpmChannelsendDomain>();
        for (UpmUpointsList promotion : pmPromotionList) {
        	UpmChannelsendDomain pmChannelsendDomain = new UpmChannelsendDomain();
        	pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsListCode());
        	pmChannelsendDomain.setChannelsendType("upmUpointsList");
        	pmChannelsendDomain.setChannelsendDir(dri);
        	pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
        	pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
        	disChannelsendDomainList.add(pmChannelsendDomain);
        }
        //发送到发送表
        pmChannelsendList = upmChannelsendService.saveSendUpmChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}


}
