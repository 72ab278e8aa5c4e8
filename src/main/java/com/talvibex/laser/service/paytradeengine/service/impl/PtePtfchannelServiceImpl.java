/*
 * Keeps platform-channel rows in the database through the mapper and mirrors the rows whose
 * dataState is 1 in four DisUtil cache maps. Writes check the domain object, copy it onto a model
 * row, fill defaults and hand the row to the mapper, and only after that touch the cache. Two maps
 * hold one JSON row per tenant-partner-fchannel key, plain or with channelCode in front. The other
 * two hold JSON lists of rows for each pay-mode / dr pair, and the middle part of those keys
 * depends on ptfchannelType. getPtfchannelByCache rebuilds the maps from the database, while
 * updateCache and delCache edit single list entries, so all of them must build the same keys. Read
 * helpers log a mapper failure and return null or 0, while write helpers wrap it in an
 * ApiException.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfchannelMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfchannelDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtfchannelServiceImpl extends BaseServiceImpl implements PtePtfchannelService {
	/**
	 * Starts the code of each ApiException thrown here and the key of each error log entry,
	 * followed by the method name and a suffix such as .ex, .num or .null.
	 */
	public static final String SYS_CODE = "pte.PtePtfchannelServiceImpl";
	
    /**
     * Set through the setter below and used for every database call in this class, so it must be
     * set before any service method runs.
     */
    private PtePtfchannelMapper ptePtfchannelMapper;
    /**
     * Static, so all instances share one value; getService creates it on first use while holding
     * the static lock.
     */
    private static PteptFchannelService service;

    public void setPtePtfchannelMapper(PtePtfchannelMapper ptePtfchannelMapper) {
        this.ptePtfchannelMapper = ptePtfchannelMapper;
    }
    
    /**
     * Takes the time from the database rather than the JVM clock, so stored timestamps follow the
     * database's clock; a failure is logged and gives null.
     */
    private Date getSysDate(){
        try{
            return ptePtfchannelMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
	/**
	 * Returns an empty string when both codes are present; otherwise the messages are joined, each
	 * ending in ";", so a domain with both codes blank gives two messages in one string. A null
	 * domain gets its own message and no field checks.
	 */
	private String checkPtfchannel(PtePtfchannelDomain ptePtfchannelDomain) {
        if (null == ptePtfchannelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ptePtfchannelDomain.getFchannelCode())) {
            msg += "FchannelCode为空;";
        }
        if (StringUtils.isBlank(ptePtfchannelDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }    
    
	/**
	 * gmtModified is always refreshed, but gmtCreate and dataState are only filled when they are
	 * null. Both dates are null if the database time query fails.
	 */
	private void setPtfchannelDefault(PtePtfchannel ptePtfchannel) {
        if (null == ptePtfchannel) {
            return;
        }
        if (null == ptePtfchannel.getDataState()) {
        	ptePtfchannel.setDataState(0);
        }
        if (null == ptePtfchannel.getGmtCreate()) {
        	ptePtfchannel.setGmtCreate(getSysDate());
        }
        ptePtfchannel.setGmtModified(getSysDate());
    	
        // A blank code gets a fresh value from the inherited createUUIDString, so every row saved
        // through savePtfchannel has a ptfchannelCode that the dr list edits can match on.
        if (StringUtils.isBlank(ptePtfchannel.getPtfchannelCode())) {
            ptePtfchannel.setPtfchannelCode(createUUIDString());
        }    	
    }
	
    /**
     * Returns 0 when the query fails.
     */
    private int getPtfchannelMaxCode() {
        int code = 0;
        try {
            return ptePtfchannelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtfchannelMaxCode", e);
        }
        return code;
    }    

    /**
     * Only gmtModified changes on update; gmtCreate keeps the value already on the loaded row.
     */
    private void setPtfchannelUpdataDefault(PtePtfchannel ptePtfchannel) {
        if (null == ptePtfchannel) {
            return;
        }
        ptePtfchannel.setGmtModified(getSysDate());
    }
        
	/**
	 * A null row is skipped without error; any mapper exception becomes an ApiException with the
	 * .ex suffix.
	 */
	private void savePtfchannelModel(PtePtfchannel ptePtfchannel)
			throws ApiException {
        if (null == ptePtfchannel) {
            return;
        }
        try{
            ptePtfchannelMapper.insert(ptePtfchannel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtfchannelModel.ex", e);
        }
    }
	
    /**
     * Errors are logged and turned into null, so a caller cannot tell a missing row from a failed
     * query.
     */
    private PtePtfchannel getPtfchannelModelById(Integer ptfchannelId) {
        if (null == ptfchannelId) {
            return null;
        }
        try {
            return ptePtfchannelMapper.selectByPrimaryKey(ptfchannelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtfchannelModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, so an empty filter never matches the
     * first row of the table.
     */
    public PtePtfchannel getPtfchannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptePtfchannelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtfchannelModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one row is deleted, so a code map that matches none or many fails.
     */
    public void delPtfchannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i=ptePtfchannelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtfchannelModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delPtfchannelModelByCode.num");
        }
    }
    
    /**
     * Follows the same rule as delPtfchannelModelByCode: a null id does nothing, and any count
     * other than exactly one deleted row throws with the .num suffix.
     */
    private void deletePtfchannelModel(Integer ptfchannelId)
			throws ApiException {
        if (null == ptfchannelId) {
        	return;
        }
        int i=0;
        try {
        	i=ptePtfchannelMapper.deleteByPrimaryKey(ptfchannelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePtfchannelModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deletePtfchannelModel.num");
        }        
    }

    /**
     * The number of updated rows is not checked, so an id that matches no row passes without
     * error.
     */
    private void updatePtfchannelModel(PtePtfchannel ptePtfchannel)
			throws ApiException {
        if (null == ptePtfchannel) {
            return;
        }
        try {
            ptePtfchannelMapper.updateByPrimaryKeySelective(ptePtfchannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePtfchannelModel.ex",e);
        }
    }

    /**
     * Passes oldDataState so the mapper can limit the update to rows that are still in that state.
     * Zero updated rows throws.
     */
    private void updateStatePtfchannelModel(Integer ptfchannelId, Integer dataState,Integer oldDataState)
			throws ApiException {
        if (null == ptfchannelId || null == dataState) {
            return;
        }
        // The key names must match the parameter names the mapper's update statement reads; a null
        // oldDataState is still put into the map.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptfchannelId", ptfchannelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try {
        	i=ptePtfchannelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE+".updateStatePtfchannelModel.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStatePtfchannelModel.null");
        }
    }

    /**
     * Copies the domain onto the given row, or onto a new one. Returns null if the copy fails.
     */
    private PtePtfchannel makePtfchannel(PtePtfchannelDomain ptePtfchannelDomain, PtePtfchannel ptePtfchannel) {
        if (null == ptePtfchannelDomain) {
            return null;
        }
        if(null == ptePtfchannel){
        	ptePtfchannel = new PtePtfchannel();
        }
        try {
			BeanUtils.copyAllPropertys(ptePtfchannel,ptePtfchannelDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtfchannel", e);
			return null;
		}
        return ptePtfchannel;
    }

	/**
	 * The reverse of makePtfchannel, used by the init methods to turn a copied row back into a
	 * domain object for savePtfchannel.
	 */
	private PtePtfchannelDomain makePtfchannelDomain(PtePtfchannel ptePtfchannel) {
        if (null == ptePtfchannel) {
            return null;
        }
        PtePtfchannelDomain ptePtfchannelDomain =  new PtePtfchannelDomain();
        try {
			BeanUtils.copyAllPropertys(ptePtfchannelDomain,ptePtfchannel);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtfchannelDomain", e);
			return null;
		}
        return ptePtfchannelDomain;
    }
	
	/**
	 * On a mapper failure this returns null rather than an empty list.
	 */
	private List<PtePtfchannel> queryPtfchannelModelPage(Map<String, Object> parammap) {
		try{
			return ptePtfchannelMapper.query(parammap);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryPtfchannelModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0, so the page shows no records rather than
	 * throwing.
	 */
	private int countPtfchannel(Map<String, Object> map) {
		int i=0;
		try{
			i=ptePtfchannelMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countPtfchannel", e);
			return i;
		}
		return i;
	}
	
	/**
	 * Inserts the row and, if its dataState is 1, writes it straight into both single-row maps and both dr lists. The
	 * cache does not have to wait for a full reload.
	 */
	@Override
    public void savePtfchannel(PtePtfchannelDomain ptePtfchannelDomain) throws ApiException{
        // Validation runs before the row is built, so a failing check throws without touching the
        // database or the cache.
        String msg = this.checkPtfchannel(ptePtfchannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".savePtfchannel.checkPtfchannel",msg);
        }
        
        // Any field left out of the domain object is given a default here: dataState 0, creation
        // time, and a UUID code.
        PtePtfchannel ptePtfchannel=this.makePtfchannel(ptePtfchannelDomain,null);
        this.setPtfchannelDefault(ptePtfchannel);
        
        this.savePtfchannelModel(ptePtfchannel);    

        // Only rows whose dataState is 1 go into the cache. A domain that leaves dataState null
        // gets 0 from setPtfchannelDefault and so returns here right after the insert.
        if(!Integer.valueOf(1).equals(ptePtfchannel.getDataState())){
        	return;
        }
        // For tenant T, partner P, fchannel F and channel C1 this gives "T-P-F" and "C1-T-P-F",
        // the same keys makeCache builds during a full reload.
        String key = ptePtfchannel.getTenantCode()+"-"+ptePtfchannel.getPartnerCode()+"-"+ptePtfchannel.getFchannelCode();
        String channelKey = ptePtfchannel.getChannelCode()+"-"+ptePtfchannel.getTenantCode()+"-"+ptePtfchannel.getPartnerCode()+"-"+ptePtfchannel.getFchannelCode();
        String json = JsonUtil.buildNormalBinder().toJson(ptePtfchannel);
        DisUtil.setMap("PtePtfchannel_key", key, json);
        DisUtil.setMap("PtePtfchannelByChannel_key", channelKey, json);
        updateCache(ptePtfchannel);   
    }
	
	/**
	 * Removes this row from each cached dr list, using the same key rules as updateCache. A list
	 * is written back even when no entry matched. A key with no cached list is skipped.
	 */
	public void delCache(PtePtfchannel ptePtfchannel){
        if (null == ptePtfchannel) {
            return ;
        }        
        String ckey="";
        String drStr="";
        // Only the two dr list maps are edited here; a row without a pay mode leaves everything
        // unchanged.
        if(StringUtils.isBlank(ptePtfchannel.getFchannelPmodeCode())){
    		return ;
    	}
        ckey=makeDrKeyPart(ptePtfchannel);
        String[] pmodeArr = ptePtfchannel.getFchannelPmodeCode().split("\\,");
        drStr=ptePtfchannel.getFchannelDr();
        if(StringUtils.isBlank(drStr)){
    		return ;
    	}
        String[]  drArr = drStr.split("\\,");
        if(null != drArr && drArr.length>0){
        	// Visits every pay-mode / dr pair, so pay modes "A,B" and dr "app,web" give four keys,
        	// each looked up and written back on its own.
        	for(String pmode:pmodeArr) for(String dr:drArr){
        		String json =DisUtil.getMap("PtePtfchannel_dr_key", pmode+ckey+dr);
        		if(!StringUtils.isBlank(json)){
        			 List<PtePtfchannel> flist =(List<PtePtfchannel>) JsonUtil.buildNormalBinder().getJsonToList(json, PtePtfchannel.class);
        			 for(PtePtfchannel ptePtfchannel2:flist){
        				 // Cached entries must carry a ptfchannelCode, or this comparison throws.
        				 if(ptePtfchannel2.getPtfchannelCode().equals(ptePtfchannel.getPtfchannelCode())){
        					 flist.remove(ptePtfchannel2);
        					 break;
        				 }
        			 }
        			 
        			 DisUtil.setMap("PtePtfchannel_dr_key", pmode+ckey+dr, JsonUtil.buildNormalBinder().toJson(flist));
        		} 
        	}
        }
        
        // A null channelCode becomes "null-", which is the same prefix makeCache builds for such a
        // row, so the keys still line up.
        String channelCode = ptePtfchannel.getChannelCode() +"-";
        if(null != drArr && drArr.length>0){
        	for(String pmode:pmodeArr) for(String dr:drArr){
        		String json =DisUtil.getMap("PtePtfchannel_channel_dr_key", channelCode+pmode+ckey+dr);
        		if(!StringUtils.isBlank(json)){
        			 List<PtePtfchannel> channelFlist =(List<PtePtfchannel>) JsonUtil.buildNormalBinder().getJsonToList(json, PtePtfchannel.class);
        			 for(PtePtfchannel ptePtfchannel2:channelFlist){
        				 if(ptePtfchannel2.getPtfchannelCode().equals(ptePtfchannel.getPtfchannelCode())){
        					 channelFlist.remove(ptePtfchannel2);
        					 break;
        				 }
        			 }
        			 
        			 DisUtil.setMap("PtePtfchannel_channel_dr_key", channelCode+pmode+ckey+dr, JsonUtil.buildNormalBinder().toJson(channelFlist));
        		} 
        	}
        }
	}
    /**
     * Puts this row into each cached dr list, or replaces it there, under both the plain and the
     * channel-prefixed key. An entry with the same ptfchannelCode is taken out first, so the list
     * never holds this code twice. A missing list is created.
     */
    public void updateCache(PtePtfchannel ptePtfchannel){
        if (null == ptePtfchannel) {
            return ;
        }        
        String ckey="";
        String drStr="";
        // The key follows the same rules as makeCache, built once for each pay mode in the
        // comma list fchannelPmodeCode. A row without a pay mode touches no dr list.
        if(StringUtils.isBlank(ptePtfchannel.getFchannelPmodeCode())){
    		return ;
    	}
        ckey=makeDrKeyPart(ptePtfchannel);
        String[] pmodeArr = ptePtfchannel.getFchannelPmodeCode().split("\\,");
        drStr=ptePtfchannel.getFchannelDr();
        // A row without fchannelDr touches no dr list.
        if(StringUtils.isBlank(drStr)){
    		return ;
    	}
        String[]  drArr = drStr.split("\\,");
        if(null != drArr && drArr.length>0){
        	for(String pmode:pmodeArr) for(String dr:drArr){
        		String json =DisUtil.getMap("PtePtfchannel_dr_key", pmode+ckey+dr);
        		List<PtePtfchannel> flist = null;
        		if(!StringUtils.isBlank(json)){
        			flist =(List<PtePtfchannel>) JsonUtil.buildNormalBinder().getJsonToList(json, PtePtfchannel.class);
        			 // Only the first entry with a matching code is removed; the loop breaks right
        			 // after, before the iterator can fail on the changed list.
        			 for(PtePtfchannel ptePtfchannel2:flist){
        				 if(ptePtfchannel2.getPtfchannelCode().equals(ptePtfchannel.getPtfchannelCode())){
        					 flist.remove(ptePtfchannel2);
        					 break;
        				 }
        			 }
        		}else{
        			flist = new ArrayList<PtePtfchannel>();
        		}
        		
        		// The row is appended at the end, so a replaced entry moves from its old place to
        		// the end of the list.
        		flist.add(ptePtfchannel);
        		DisUtil.setMap("PtePtfchannel_dr_key", pmode+ckey+dr, JsonUtil.buildNormalBinder().toJson(flist));
        	}
        }
        
        
        // Repeats the same insert-or-replace for the channel-scoped lists, whose keys carry
        // channelCode and "-" in front.
        String channelCode = ptePtfchannel.getChannelCode() +"-";
        if(null != drArr && drArr.length>0){
        	for(String pmode:pmodeArr) for(String dr:drArr){
        		String json =DisUtil.getMap("PtePtfchannel_channel_dr_key", channelCode+pmode+ckey+dr);
        		List<PtePtfchannel> channelFlist = null;
        		if(!StringUtils.isBlank(json)){
        			channelFlist =(List<PtePtfchannel>) JsonUtil.buildNormalBinder().getJsonToList(json, PtePtfchannel.class);
        			 for(PtePtfchannel ptePtfchannel2:channelFlist){
        				 if(ptePtfchannel2.getPtfchannelCode().equals(ptePtfchannel.getPtfchannelCode())){
        					 channelFlist.remove(ptePtfchannel2);
        					 break;
        				 }
        			 }
        		}else{
        			channelFlist = new ArrayList<PtePtfchannel>();
        		}
        		
        		channelFlist.add(ptePtfchannel);
        		DisUtil.setMap("PtePtfchannel_channel_dr_key", channelCode+pmode+ckey+dr, JsonUtil.buildNormalBinder().toJson(channelFlist));
        	}
        }
	}
	
    @Override
    public void updatePtfchannelState(Integer ptfchannelId, Integer dataState,Integer oldDataState) throws ApiException {
        // If no row is changed this throws, so the cache reload below happens only after a
        // successful state change.
        this.updateStatePtfchannelModel(ptfchannelId, dataState,oldDataState);
        // The row is read again after the update, so the reload below uses the tenant of the
        // stored row; when the row cannot be read, no reload takes place.
        PtePtfchannel ptfchannel = getPtfchannel(ptfchannelId);
        if(ptfchannel!=null) {
            getPtfchannelByCache(ptfchannel.getTenantCode());
        }
    }

	@Override
    public void updatePtfchannel(PtePtfchannelDomain ptePtfchannelDomain) throws ApiException{
        String msg = this.checkPtfchannel(ptePtfchannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updatePtfchannel.checkPtfchannel",msg);
        }
        // The id comes from the domain; a null id makes the lookup return null, so the update
        // throws with the .null suffix.
        PtePtfchannel oldPtePtfchannel = this.getPtfchannelModelById(ptePtfchannelDomain.getPtfchannelId());
        if(null == oldPtePtfchannel){
            throw new ApiException(SYS_CODE+".updatePtfchannel.null","数据为空");
        }
        PtePtfchannel ptePtfchannel=this.makePtfchannel(ptePtfchannelDomain,oldPtePtfchannel);

        // Every update sets dataState to 1, so an updated row is always written to the cache
        // below, whatever state it had before.
        ptePtfchannel.setDataState(1);
        this.setPtfchannelUpdataDefault(ptePtfchannel);
        this.updatePtfchannelModel(ptePtfchannel);   
        String key = ptePtfchannel.getTenantCode()+"-"+ptePtfchannel.getPartnerCode()+"-"+ptePtfchannel.getFchannelCode();
        String channelKey = ptePtfchannel.getChannelCode()+"-"+ptePtfchannel.getTenantCode()+"-"+ptePtfchannel.getPartnerCode()+"-"+ptePtfchannel.getFchannelCode();
        String json = JsonUtil.buildNormalBinder().toJson(ptePtfchannel);
        DisUtil.setMap("PtePtfchannel_key", key, json);
        DisUtil.setMap("PtePtfchannelByChannel_key", channelKey, json);
        updateCache(ptePtfchannel);
    }

	@Override
    public PtePtfchannel getPtfchannel(Integer ptfchannelId) {
        return this.getPtfchannelModelById(ptfchannelId);
    }

	@Override
    public void deletePtfchannel(Integer ptfchannelId) throws ApiException {
		// The row is read before it is deleted because delCache needs its codes to find the list
		// entries, and after the delete the lookup would find nothing.
		PtePtfchannel ptePtfchannel = this.getPtfchannelModelById(ptfchannelId);
    	this.deletePtfchannelModel(ptfchannelId);
    	delCache(ptePtfchannel);
    }
	
	/**
	 * The same map drives both the list query and the count, so the record count follows the same
	 * filters.
	 */
	@Override
	public QueryResult<PtePtfchannel> queryPtfchannelPage(Map<String, Object> map) {
		// When the list query fails the list is null, while a failed count gives a record count of
		// 0.
		List<PtePtfchannel> ptePtfchannelList = this.queryPtfchannelModelPage(map);
        QueryResult<PtePtfchannel> queryResult = new QueryResult<PtePtfchannel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPtfchannel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtfchannelList);
		return queryResult;
	}


	@Override
	public PtePtfchannel getPtfchannelByCode(Map<String, Object> map) {
		return getPtfchannelModelByCode(map);
	}


	@Override
	public void delPtfchannelByCode(Map<String, Object> map)  throws ApiException {
		// As in deletePtfchannel, the row is read before the delete so that its fields are still
		// there for delCache.
		PtePtfchannel ptePtfchannel = this.getPtfchannelModelByCode(map);
		delPtfchannelModelByCode(map);
		delCache(ptePtfchannel);

	}
	/**
	 * Adds one row to the four cache maps being built. The row is skipped if it has no pay-mode
	 * code or no fchannelDr. Both fields are comma lists, and every pay-mode / dr pair gets a list
	 * entry.
	 */
	private void makeCache(PtePtfchannel v,Map<String, String> map,Map<String, String> channelMap,Map<String, List<PtePtfchannel>> fchannelmap,Map<String, List<PtePtfchannel>> channelFchannelmap){
		if(v==null || null == map || null == fchannelmap){
			return ;
		}
		String ckey="";
        String drStr="";
        String pmodeStr=v.getFchannelPmodeCode();
        if(StringUtils.isBlank(pmodeStr)){
        	return ;
        }
        String[] pmodeStrArr = pmodeStr.split("\\,");
        if(null==pmodeStrArr){
        	return ;
        }
        drStr=v.getFchannelDr();
        if(StringUtils.isBlank(drStr)){
        	return ;
        }
        
       
        String[] drArr = drStr.split("\\,");
        if(null==drArr){
        	return ;
        }
        // A blank member code adds nothing to the key; otherwise it adds "-" plus the code, for
        // example "-M".
        String memberCode=v.getMemberCode();
        if(StringUtils.isBlank(memberCode)){
        	memberCode="";
        }else{
        	memberCode="-"+memberCode;
        }
        
        // The key middle part depends on ptfchannelType. For example, take pmode "A", dr "app",
        // tenant T, partner P and member M. A blank type or "0" gives "A-T-M-app", or "A-T-app"
        // when there is no member. Type "1" or "2" gives "A-P-M-T-app". Any other type, such as
        // "3", gives "A-3-P-M-T-app".
        if(StringUtils.isBlank(v.getPtfchannelType()) || "0".equals(v.getPtfchannelType())){
        	ckey="-"+v.getTenantCode()+memberCode+"-";
        }else if("1".equals(v.getPtfchannelType()) || "2".equals(v.getPtfchannelType())){
        	ckey="-"+v.getPartnerCode()+memberCode+"-"+v.getTenantCode()+"-";
        }else{
        	ckey="-"+v.getPtfchannelType()+"-"+v.getPartnerCode()+memberCode+"-"+v.getTenantCode()+"-";
        }
        
        for(String pmode:pmodeStrArr){
        	for(String dr:drArr){
        		// A row with several pay modes or dr values is added to the list under each pair,
        		// so one row can appear in many lists.
        		List<PtePtfchannel> flist =fchannelmap.get(pmode+ckey+dr);
        		if(null == flist){
        			flist = new ArrayList<PtePtfchannel>();
        			fchannelmap.put(pmode+ckey+dr, flist);
        		}
        		flist.add(v);
        	 }
        }
    
        // The channel-scoped lists use the same keys with channelCode plus "-" in front, for
        // example "C1-A-P-M-T-app".
        for(String pmode:pmodeStrArr){
        	// channelCode is joined to pmode before the inner loop, so the channel keys are built
        	// from the same parts as the plain keys above.
        	String channelCode = v.getChannelCode() +"-";
        	pmode=channelCode+pmode;
        	for(String dr:drArr){
        		List<PtePtfchannel> channelFlist =channelFchannelmap.get(pmode+ckey+dr);
        		if(null == channelFlist){
        			channelFlist = new ArrayList<PtePtfchannel>();
        			channelFchannelmap.put(pmode+ckey+dr, channelFlist);
        		}
        		channelFlist.add(v);
        	 }
        }
     
		// The single-row maps are keyed by tenant-partner-fchannel, and by
		// channel-tenant-partner-fchannel in the channel map. A later row with the same key
		// replaces the earlier one.
		String key = v.getTenantCode()+"-"+v.getPartnerCode()+"-"+v.getFchannelCode();
		String json = JsonUtil.buildNormalBinder().toJson(v);
		map.put(key, json);
		
        String channelKey = v.getChannelCode()+"-"+v.getTenantCode()+"-"+v.getPartnerCode()+"-"+v.getFchannelCode();
        channelMap.put(channelKey,json);
		
	
	}
	/**
	 * Builds the same middle key part as makeCache, with the same three ptfchannelType cases.
	 * updateCache and delCache use it, so a change to one of the two methods must be made in the
	 * other too, or incremental edits will use different keys from a full reload.
	 */
	private String makeDrKeyPart(PtePtfchannel v){
		String memberCode = StringUtils.isBlank(v.getMemberCode()) ? "" : "-"+v.getMemberCode();
		if(StringUtils.isBlank(v.getPtfchannelType()) || "0".equals(v.getPtfchannelType())){
			return "-"+v.getTenantCode()+memberCode+"-";
		}
		if("1".equals(v.getPtfchannelType()) || "2".equals(v.getPtfchannelType())){
			return "-"+v.getPartnerCode()+memberCode+"-"+v.getTenantCode()+"-";
		}
		return "-"+v.getPtfchannelType()+"-"+v.getPartnerCode()+memberCode+"-"+v.getTenantCode()+"-";
	}
	public static void main(String[] args) {
		String drStr="app,web,wap,wechat";
		 String[] drArr = drStr.split("\\,");
	        for(String dr:drArr){
	        	System.out.println(dr);
	        
	       }
		
	}
    /**
     * Passes a null tenant, so rows of every tenant are loaded.
     */
    @Override
    public void getPtfchannelByCache() {
        getPtfchannelByCache(null);
    }

    /**
     * Rebuilds the four cache maps from every row with dataState 1, limited to one tenant when
     * tenantCode is not blank. A null tenant reloads all tenants.
     */
    private void getPtfchannelByCache(String tenantCode) {
        // Only active rows are loaded; the same dataState 1 rule decides caching in
        // savePtfchannel.
        Map<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("dataState", 1);
        if(StringUtils.isNotBlank(tenantCode)){
            paramsMap.put("tenantCode", tenantCode);
        }
        

        List<PtePtfchannel> list = queryPtfchannelModelPage(paramsMap);
        // When no rows match, all four cache maps are dropped, even if only one tenant was asked
        // for. The method returns before any map is rebuilt.
        if (ListUtil.isEmpty(list)) {
            DisUtil.delVer("PtePtfchannel_key");
            DisUtil.delVer("PtePtfchannelByChannel_key");
            DisUtil.delVer("PtePtfchannel_dr_key");
            DisUtil.delVer("PtePtfchannel_channel_dr_key");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> channelMap = new HashMap<String, String>();
        Map<String, List<PtePtfchannel>> fchannelmap = new HashMap<String, List<PtePtfchannel>>();
        Map<String, List<PtePtfchannel>> channelFchannelmap = new HashMap<String, List<PtePtfchannel>>();
        // Each row adds its entries to the four working maps; nothing is written to the cache
        // until every row has been processed.
        for (PtePtfchannel v : list) {
        	makeCache(v,map,channelMap,fchannelmap,channelFchannelmap);
        }
        
        // The cache stores strings, so each built list is turned into one JSON array per key.
        Map<String, String> cmap = new HashMap<>();
        for(String key:fchannelmap.keySet()) {
        	cmap.put(key, JsonUtil.buildNormalBinder().toJson(fchannelmap.get(key)));
        }
        
        Map<String, String> channelCmap = new HashMap<>();
        for(String key:channelFchannelmap.keySet()) {
        	channelCmap.put(key, JsonUtil.buildNormalBinder().toJson(channelFchannelmap.get(key)));
        }
        
        // Each map is written as a whole from the freshly built entries. Keys that no longer have
        // a matching row are not removed here.
        DisUtil.setMap("PtePtfchannel_dr_key", cmap);
        DisUtil.setMap("PtePtfchannel_key", map);
       
        DisUtil.setMap("PtePtfchannel_channel_dr_key", channelCmap);
        DisUtil.setMap("PtePtfchannelByChannel_key", channelMap);
        
    }

	@Override
	public void savePtfchannelInit(String tenantCode,String fchannelCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		// Reads the rows held under the fixed tenant code "00000000" with the given fchannelCode,
		// and copies each of them to the target tenant below.
		List<PtePtfchannel> list = queryPtfchannelModelPage(getQueryParamMap("tenantCode,fchannelCode", new Object[]{"00000000",fchannelCode}));
		if(ListUtil.isEmpty(list)){
			return;
		}
		for(PtePtfchannel ptePtfchannel:list){
			// The id and code are cleared so that the copy is inserted as a new row and
			// setPtfchannelDefault gives it a new UUID code.
			ptePtfchannel.setTenantCode(tenantCode);
			ptePtfchannel.setPtfchannelId(null);
			ptePtfchannel.setPtfchannelCode(null);
			// A copy is skipped when the target tenant already has a row with the same fchannel,
			// partner and type, so running this twice does not duplicate rows.
			List<PtePtfchannel> oldList=queryPtfchannelModelPage(getQueryParamMap("tenantCode,fchannelCode,partnerCode,ptfchannelType", new Object[]{tenantCode,ptePtfchannel.getFchannelCode(),ptePtfchannel.getPartnerCode(),ptePtfchannel.getPtfchannelType()}));
			if(ListUtil.isEmpty(oldList)){
				PtePtfchannelDomain ptePtfchannelDomain = this.makePtfchannelDomain(ptePtfchannel);
				// Going through savePtfchannel means the copy is validated, given defaults, and
				// cached when its dataState is 1.
				this.savePtfchannel(ptePtfchannelDomain);
			}

		}


	}

	@Override
	public void savePtfchannelByChannelInit(Map<String, Object> param) {
		logger.info("pte.PtePtfchannelServiceImpl.sendResourceByChannelInit param：", param);
		String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));

		String channelCode = null == param.get("channelCode") ? null : String.valueOf(param.get("channelCode"));
		String channelName = String.valueOf(param.get("channelName"));
		String memberCode = null == param.get("memberCode") ? null : String.valueOf(param.get("memberCode"));
		String memberName = String.valueOf(param.get("memberName"));
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		if(StringUtils.isBlank(channelCode)){
			return;
		}
		// Only rows of the fixed tenant code whose dataState is PteConstants.DATA_STATE_1 are
		// copied.
		List<PtePtfchannel> list = queryPtfchannelModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000",PteConstants.DATA_STATE_1}));
		if(ListUtil.isEmpty(list)){
			return;
		}
		for(PtePtfchannel ptePtfchannel:list){
			ptePtfchannel.setTenantCode(tenantCode);
			ptePtfchannel.setPtfchannelId(null);
			ptePtfchannel.setPtfchannelCode(null);
			// Besides the tenant, each copy takes the channel and member values passed in,
			// replacing those of the source row.
			ptePtfchannel.setChannelCode(channelCode);
			ptePtfchannel.setChannelName(channelName);
			ptePtfchannel.setMemberCode(memberCode);
			ptePtfchannel.setMemberName(memberName);
			// The existence check also filters on channelCode, so each channel of a tenant gets
			// its own copies.
			List<PtePtfchannel> oldList=queryPtfchannelModelPage(getQueryParamMap("tenantCode,channelCode,fchannelCode,partnerCode,ptfchannelType", new Object[]{tenantCode,channelCode,ptePtfchannel.getFchannelCode(),ptePtfchannel.getPartnerCode(),ptePtfchannel.getPtfchannelType()}));
			if(ListUtil.isEmpty(oldList)){
				PtePtfchannelDomain ptePtfchannelDomain = this.makePtfchannelDomain(ptePtfchannel);
				this.savePtfchannel(ptePtfchannelDomain);
			}

		}

	}

	@Override
	public void savePtfchannelbyList(List<PtePtfchannel> list) {
		// Inserts directly through savePtfchannelModel: no validation, no defaults and no cache
		// update. A null element is skipped, and a mapper failure throws an ApiException that
		// stops the loop.
		for(PtePtfchannel pte:list){
			this.savePtfchannelModel(pte);
		}
	}
	/**
	 * A static lock, so getService serializes creation across all instances, not only within one.
	 */
	private static Object lock = new Object();
	/**
	 * Creates the shared service and its poll thread only once, under the static lock.
	 */
	public PteptFchannelService getService() {
		synchronized (lock) {
			if (null == service) {
				// The shared service wraps the Spring bean named "ptePtfchannelService", and one
				// poll thread is added when it is first created.
				service = new PteptFchannelService((PtePtfchannelService) SpringApplicationContextUtil.getBean("ptePtfchannelService"));
				service.addPollPool(new PteptfchannelPollThread(service));
			}
			return service;
		}
	
	}

	@Override
    public String queryPtfchannelList(Map<String, Object> map) {
		// The fuzzy flag is put into the caller's own map, so the caller sees it after the call.
		map.put("fuzzy", true);
        List<PtePtfchannel> ptePtfchannelList = this.queryPtfchannelModelPage(map);
        Map<String, Object> rsmap = new HashMap<String, Object>();
        rsmap.put("list", ptePtfchannelList);
        return JsonUtil.buildNormalBinder().toJson(rsmap);
    }

	@Override
	public List<PtePtfchannel> getBillChannels(
			Map<String, Object> parameters) {
		// Unlike the private query helpers, mapper exceptions here are not caught and reach the
		// caller.
		final List<PtePtfchannel> PtePtfchannels = ptePtfchannelMapper.getBillChannels(parameters);
		return PtePtfchannels;
	}

	@Override
	public List<PtePtfchannel> queryPtfchannelReList(Map<String, Object> map) {
		if(null==map){
			return null;
		}
		// A null map returns null; otherwise the caller's map gets the fuzzy flag, as in
		// queryPtfchannelList.
		map.put("fuzzy", true);
		return this.queryPtfchannelModelPage(map);
	}

	@Override
	public List<PtePtfchannel> queryPtfchannelByDistinctPtePtfchannelType(Map<String, Object> map) throws ApiException {
		// Returns null unless a tenantCode key is present.
		if(map==null || !map.containsKey("tenantCode")){
			return null;
		}
		// Mapper exceptions are not caught here and reach the caller.
		return ptePtfchannelMapper.queryPtfchannelByDistinctPtePtfchannelType(map);
	}

	@Override
	public void getPtfchannelByCacheTenantCode(Map<String, Object> map){
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE + ".getPtfchannelByCacheTenantCode", "isnull");
			return ;
		}
		// The value is cast to String, so a non-String tenantCode throws ClassCastException, while
		// a missing or blank one reloads the cache for all tenants.
		String tenantCode=(String) map.get("tenantCode");
		logger.error(SYS_CODE + ".getPtfchannelByCacheTenantCode.tenantCode", tenantCode);
		getPtfchannelByCache(tenantCode);
	}
}
