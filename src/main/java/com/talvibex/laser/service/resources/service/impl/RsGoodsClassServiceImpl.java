/*
 * Manages goods class rows for a tenant through RsGoodsClassMapper. It creates, updates, deletes
 * and queries them, and for each change builds send records (RsSenddataDomain) that carry the row
 * as JSON and are handed to RsSenddataBaseService.saveDatasendBatch. Public save, update and
 * delete methods go through private helpers that first change the table and then call
 * saveSenddata, which turns each affected row into one record tagged add, update or delete.
 * Creation fills defaults and generated codes before insert, then saves the class's configuration
 * entries with the new code stamped on them. Read paths turn rows into RsGoodsClassReDomain
 * objects carrying their configuration list or, for tree queries, their child classes, while the
 * init methods copy classes stored under a fixed template tenant code into a target tenant.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsClassMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.UmUserinfo;
import com.talvibex.laser.service.resources.enums.ChannelCodeEnum;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsClassconfService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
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
import java.util.stream.Collectors;

public class RsGoodsClassServiceImpl extends BaseServiceImpl implements RsGoodsClassService {
	
	/**
	 * Prefix for every log key and ApiException code raised here, e.g.
	 * rs.RsGoodsClassServiceImpl.saveGoodsClassModel.ex.
	 */
	private static final String SYS_CODE = "rs.RsGoodsClassServiceImpl";

	/**
	 * Set through setRsGoodsClassMapper; every database call in this class goes through it, so it
	 * has to be set before any method runs.
	 */
	private RsGoodsClassMapper rsGoodsClassMapper;
	/**
	 * Saves and reads the configuration entries attached to a class, which are keyed by tenant
	 * code and class code.
	 */
	private RsGoodsClassconfService rsGoodsClassconfService;
	public void setRsGoodsClassconfService(RsGoodsClassconfService rsGoodsClassconfService) {
		this.rsGoodsClassconfService = rsGoodsClassconfService;
	}
	
    public void setRsGoodsClassMapper(RsGoodsClassMapper rsGoodsClassMapper) {
        this.rsGoodsClassMapper = rsGoodsClassMapper;
    }

    /**
     * Reads the current time from the database so timestamps follow the database clock; on failure
     * the error is logged and null is returned, and that null is what lands in the timestamp
     * fields.
     */
    private Date getSysDate() {
        try {
            return this.rsGoodsClassMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Only a null domain is rejected; any other input yields the empty message, which callers
     * treat as passing because they test it with isNotBlank.
     */
    private String checkGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        String msg ="";
        if (null == rsGoodsClassDomain) return "参数为空";
      
        return msg;
    }

    /**
     * Fills creation defaults: dataState 0 and gmtCreate only when absent, gmtModified always
     * refreshed, goodsClassCode and goodsClassNo generated per tenant by getNo only when blank,
     * and goodsClassType "0" when null. A copied row that already carries a code keeps it, so no
     * new code is drawn for it.
     */
    private void setGoodsClassDefault(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return;
        }
        if (null == rsGoodsClass.getDataState()) {
            rsGoodsClass.setDataState(0);
        }
        if (null == rsGoodsClass.getGmtCreate()) {
            rsGoodsClass.setGmtCreate(getSysDate());
        }
        rsGoodsClass.setGmtModified(getSysDate());
        
        if (StringUtils.isBlank(rsGoodsClass.getGoodsClassCode())) {
        	rsGoodsClass.setGoodsClassCode(getNo(null, "RsGoodsClass", "goodsClassCode", rsGoodsClass.getTenantCode()));
		}
        if (StringUtils.isBlank(rsGoodsClass.getGoodsClassNo())) {
        	rsGoodsClass.setGoodsClassNo(getNo(null, "RsGoodsClass", "goodsClassNo", rsGoodsClass.getTenantCode()));
		}
        if(rsGoodsClass.getGoodsClassType() == null){
            rsGoodsClass.setGoodsClassType("0");
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the error is logged, not
     * rethrown.
     */
    private int getGoodsClassMaxCode() {
        int code = 0;
        try {  
           return this.rsGoodsClassMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsClassMaxCode" , e);
        }
        return code;
    }

    /**
     * On update only gmtModified is touched; creation time, state and codes keep whatever the
     * loaded row and the copied domain put there.
     */
    private void setGoodsClassUpdataDefault(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return;
        }
        rsGoodsClass.setGmtModified(getSysDate());
    }


    /**
     * Single-row insert; any mapper failure becomes an ApiException, which stops the caller before
     * configuration entries or send records are built.
     */
    private void saveGoodsClassModel(RsGoodsClass rsGoodsClass) throws ApiException {
        if (null == rsGoodsClass) {
            return;
        }
        try {
            this.rsGoodsClassMapper.insert(rsGoodsClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsClassModel.ex", e);
        }
    }
    
    /**
     * Inserts all rows in one mapper call, and a null or empty list is a no-op. No defaults are
     * set here, so saveBatchDisGoodsClass runs makeModel on each row before passing the list in.
     */
    public void saveBatchGoodsClassModel(List<RsGoodsClass> rsGoodsClassList) throws ApiException {
        if (ListUtil.isEmpty(rsGoodsClassList)) {
            return;
        }
        try {
        	rsGoodsClassMapper.insertBatch(rsGoodsClassList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveBatchGoodsClassModel.ex", e);
        }
    }
    

    /**
     * Returns null both when the id is null and when the lookup throws, so callers cannot tell a
     * missing row from a failed query.
     */
    private RsGoodsClass getGoodsClassModelById(Integer goodsClassId) {
        if (null == goodsClassId) {
            return null;
        }
        try {
            return this.rsGoodsClassMapper.selectByPrimaryKey(goodsClassId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsClassModelById", e);
            return null;
        }
    }

    /**
     * When the map has no usable channelCode, a row with a blank channel wins: the map is passed
     * unchanged to query and the first row whose channelCode is blank is returned. Otherwise, or
     * when no blank one exists, getByCode decides. Example: code X in tenant T stored for channels
     * "" and "C1" returns the "" row. A channelCode value that is not a String fails the cast.
     */
    public RsGoodsClass getGoodsClassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        
        if(null == map.get("channelCode") || StringUtils.isEmpty((String)map.get("channelCode"))) {
        	List<RsGoodsClass> rsGoodsClasses=queryGoodsClassModelPage(map);
        	for(RsGoodsClass rsGoodsClass:rsGoodsClasses) {
        		if(StringUtils.isBlank(rsGoodsClass.getChannelCode())){
        			return rsGoodsClass;
        		}
        	}
        }
        
        
        try {
            return this.rsGoodsClassMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsClassModelByCode", map+"=:="+e);
            return null;
        }
    }
 
    /**
     * Deletes by the map's keys and requires the mapper to report exactly one row removed; zero or
     * several raise the .num ApiException, and a mapper exception raises .ex.
     */
    public void delGoodsClassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGoodsClassModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delGoodsClassModelByCode.num");
        }
    }

    /**
     * Same rule as delGoodsClassModelByCode: anything other than one deleted row is an error.
     */
    private void deleteGoodsClassModel(Integer goodsClassId) throws ApiException {
        if (null == goodsClassId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.deleteByPrimaryKey(goodsClassId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGoodsClassModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteGoodsClassModel.num");
        }
    }


    /**
     * Selective update by primary key; the affected-row count is not checked, so an id that
     * matches nothing passes silently.
     */
    private void updateGoodsClassModel(RsGoodsClass rsGoodsClass) throws ApiException {
        if (null == rsGoodsClass) {
            return;
        }
        try {
            this.rsGoodsClassMapper.updateByPrimaryKeySelective(rsGoodsClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGoodsClassModel.ex", e);
        }
    }

    /**
     * Sends the id, the target state and oldDataState to the mapper together, and raises .null
     * when the mapper reports that no row changed. A null id or null target state returns without
     * doing anything.
     */
    private void updateStateGoodsClassModel(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == goodsClassId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsClassId", goodsClassId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsClassModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsClassModel.null");
        }
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null;
     * update paths pass the loaded row as the target. A copy failure is logged and yields null.
     */
    private RsGoodsClass makeGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClassDomain) {
            return null;
        }
        if (null == rsGoodsClass) {
            rsGoodsClass = new RsGoodsClass();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsClass, rsGoodsClassDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsClass", e);
            return null;
        }
        return rsGoodsClass;
    }

    /**
     * Runs the mapper query with whatever keys the map carries; on failure it logs and returns
     * null rather than an empty list.
     */
    private List<RsGoodsClass> queryGoodsClassModelPage(Map<String, Object> parammap) {
        try {
            return this.rsGoodsClassMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGoodsClassModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map that queryGoodsClassPage lists; 0 on failure.
     */
    private int countGoodsClass(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsGoodsClassMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGoodsClass", e);
        }
        return i;
    }
    
    /**
     * Looks up one row by the keys in the map; null for a null or empty map or a failed query.
     */
    public RsGoodsClass getGoodsClassModelByNo(Map<String, Object> map){
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.rsGoodsClassMapper.getByNo(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsClassModelByNo", e);
            return null;
        }
    }
    
    /**
     * Saves one class with its configuration, then persists the resulting add record; a null
     * record list is swapped for an empty one before saveDatasendBatch.
     */
    public List<RsSenddata> saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException{
    	List<RsSenddataDomain> rsSenddata=saveGoodsRe(rsGoodsClassDomain);
    	if(null == rsSenddata){rsSenddata = new ArrayList<>();}
    	return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddata);
    }
    
    /**
     * Shared by every single-class create path: saves the model, wraps it in a one-element list
     * and builds its add record. The record is built from the in-memory model, so it shows the
     * defaults and generated codes set before insert.
     */
    private List<RsSenddataDomain> saveGoodsRe(RsGoodsClassDomain rsGoodsClassDomain) {
    	RsGoodsClass rsGoodsClass=saveGoods(rsGoodsClassDomain);
    	List<RsGoodsClass> goodsClasses=new ArrayList<>();
    	goodsClasses.add(rsGoodsClass);
    	List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses,"add");
    	return rsSenddata;
    }
    
    /**
     * Saves the class and its configuration but builds no send record.
     */
    @Override
    public RsGoodsClass saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException{
    	return saveGoods(rsGoodsClassDomain);
    }
    /**
     * Order matters: makeModel generates goodsClassCode before saveConfList stamps that code onto
     * each configuration entry, and the class row is inserted first so a failed insert throws
     * before any configuration is saved.
     */
    private RsGoodsClass saveGoods(RsGoodsClassDomain rsGoodsClassDomain) {
    	RsGoodsClass rsGoodsClass=makeModel(rsGoodsClassDomain);
    	saveGoodsClassModel(rsGoodsClass);
    	saveConfList(rsGoodsClass,rsGoodsClassDomain.getRsGoodsClassconfDomainList());
    	return rsGoodsClass;
    }
    
    /**
     * Validates, copies the domain into a fresh model and applies creation defaults; a null domain
     * throws here with the check message.
     */
    private RsGoodsClass makeModel(RsGoodsClassDomain rsGoodsClassDomain) {
		String msg = checkGoodsClass(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveGoodsClass.checkGoodsClass", msg);
        }
        RsGoodsClass rsGoodsClass = makeGoodsClass(rsGoodsClassDomain, null);
        setGoodsClassDefault(rsGoodsClass);
		return rsGoodsClass;
	}
    
    /**
     * Saves each domain in turn and gathers their add records, but unlike saveGoodsClass it
     * returns them without calling saveDatasendBatch. An empty input is logged and yields null. If
     * one item throws, inserts for the earlier items have already been issued.
     */
    public List<RsSenddataDomain> saveGoodsClassList(List<RsGoodsClassDomain> rsGoodsClassDomainList) throws ApiException{
    	if(ListUtil.isEmpty(rsGoodsClassDomainList)) {
    		this.logger.error(SYS_CODE+".saveGoodsClassList", "参数为空");
    		return null;
    	}
    	List<RsSenddataDomain> rslist= new ArrayList<RsSenddataDomain>();
    	for (RsGoodsClassDomain rsGoodsClassDomain : rsGoodsClassDomainList) {
    		 List<RsSenddataDomain> crslist= saveGoodsRe(rsGoodsClassDomain);
    		 if(ListUtil.isNotEmpty(crslist)) {
    			 rslist.addAll(crslist);
    		 }
        }
    	return rslist;
    }
    
    /**
     * Stamps each configuration entry with the saved class's code, tenant, member code and member
     * name, overwriting whatever the caller sent, then saves them all in one batch call. Nothing
     * happens when the class is null or the list is empty.
     */
    private void saveConfList(RsGoodsClass rsGoodsClass,List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
    	if(null == rsGoodsClass || ListUtil.isEmpty(rsGoodsClassconfDomainList)) {return;}
    	for(RsGoodsClassconfDomain rsGoodsClassconfDomain:rsGoodsClassconfDomainList) {
    	    rsGoodsClassconfDomain.setGoodsClassCode(rsGoodsClass.getGoodsClassCode());
    	    rsGoodsClassconfDomain.setTenantCode(rsGoodsClass.getTenantCode());
    	    rsGoodsClassconfDomain.setMemberCode(rsGoodsClass.getMemberCode());
    	    rsGoodsClassconfDomain.setMemberName(rsGoodsClass.getMemberName());
    	}
    	  rsGoodsClassconfService.saveGoodsClassconfBatch(rsGoodsClassconfDomainList);
    	
    }
    
    /**
     * Builds one record per row: the row as JSON in fdBizcodestr, goodsClassNo as fdBizcode, the
     * row's dataState as fdState, its id as fdBizid and the fixed type RsGoodsClass. An empty list
     * or blank request type is logged and returns null, which callers absorb with isNotEmpty
     * checks or by swapping in an empty list.
     */
    private List<RsSenddataDomain> saveSenddata(List<RsGoodsClass> goodsClasses,String requestType) {
    	List<RsSenddataDomain> rsSenddataDomainList=null;
    	if(ListUtil.isEmpty(goodsClasses) || StringUtils.isBlank(requestType)){
    		this.logger.error(SYS_CODE+".saveSenddata.goodsClasses/requestType:", goodsClasses+"=:="+requestType);
    		return rsSenddataDomainList;
    	}
    	rsSenddataDomainList= new ArrayList<>();
        for(RsGoodsClass goodsClass:goodsClasses) {
		    String fdBizcodestr=JsonUtil.buildNormalBinder().toJson(goodsClass);
			RsSenddataDomain rsSenddataDomain=new RsSenddataDomain();
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(goodsClass.getMemberCode());
			rsSenddataDomain.setChannelCode(goodsClass.getChannelCode());
			rsSenddataDomain.setTenantCode(goodsClass.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(goodsClass.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(goodsClass.getGoodsClassNo());
			rsSenddataDomain.setFdBiztype("RsGoodsClass");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(goodsClass.getDataState());
			rsSenddataDomain.setFdBizid(goodsClass.getGoodsClassId());
			rsSenddataDomainList.add(rsSenddataDomain);
		}
    	return rsSenddataDomainList;
    }

    /**
     * Public entry for a single state change; no send record is built.
     */
    public void updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGoodsClassModel(goodsClassId, dataState, oldDataState);
    }

    /**
     * Updates one class and persists its update record.
     */
    public List<RsSenddata> updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
    	List<RsSenddataDomain> rsSenddata=updateGoodsClassRe(rsGoodsClassDomain);
    	if(null == rsSenddata){rsSenddata = new ArrayList<>();}
    	return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddata);
    }
    
    /**
     * Loads the stored row by id, copies the domain over it, refreshes gmtModified and saves
     * selectively, then reads the row again so the update record carries the stored state rather
     * than the merged object. A missing row raises .null before anything is written.
     */
    private List<RsSenddataDomain> updateGoodsClassRe(RsGoodsClassDomain rsGoodsClassDomain) {
    	String msg = checkGoodsClass(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateGoodsClass.checkGoodsClass", msg);
        }
        RsGoodsClass oldRsGoodsClass = getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        if (null == oldRsGoodsClass) {
            throw new ApiException(SYS_CODE+".updateGoodsClass.null", "数据为空");
        }
        RsGoodsClass rsGoodsClass = makeGoodsClass(rsGoodsClassDomain, oldRsGoodsClass);
        setGoodsClassUpdataDefault(rsGoodsClass);
        updateGoodsClassModel(rsGoodsClass);
        rsGoodsClass = getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        
        List<RsGoodsClass> goodsClasses=new ArrayList<>();
        goodsClasses.add(rsGoodsClass);
        List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses,"update");
    	return rsSenddata;
    }

    /**
     * Returns null when the id is null or no row exists; otherwise the row plus its configuration
     * list.
     */
    public RsGoodsClassReDomain getGoodsClass(Integer goodsClassId) {
        return makeReDomain(getGoodsClassModelById(goodsClassId));
    }

    /**
     * Deletes by id and persists the delete record.
     */
    public List<RsSenddata> deleteGoodsClass(Integer goodsClassId) throws ApiException {
    	List<RsSenddataDomain> rsSenddata=delGoodsClassRe(goodsClassId);
    	if(null == rsSenddata){rsSenddata = new ArrayList<>();}
    	return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddata);
    }

    /**
     * The row is read before deletion because it is the only source for the delete record
     * afterwards. For a non-null id that matches nothing, the delete raises .num first, so no
     * record is built.
     */
    private List<RsSenddataDomain> delGoodsClassRe(Integer goodsClassId) {
    	  RsGoodsClass rsGoodsClass = getGoodsClassModelById(goodsClassId);
        deleteGoodsClassModel(goodsClassId);
        List<RsGoodsClass> goodsClasses=new ArrayList<>();
        goodsClasses.add(rsGoodsClass);
      List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses,"delete");
  	return rsSenddata;
	}

	/**
	 * The list and the count run as two separate queries with the same map; only the record count
	 * is set on PageTools, and a failed list query leaves the list null.
	 */
	public QueryResult<RsGoodsClass> queryGoodsClassPage(Map<String, Object> map) {
        List<RsGoodsClass> rsGoodsClassList = queryGoodsClassModelPage(map);
        QueryResult<RsGoodsClass> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsClass(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsGoodsClassList);
        return queryResult;
    }
    
    /**
     * An empty map returns null; otherwise the lookup follows getGoodsClassModelByCode's
     * blank-channel rule.
     */
    public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map){
    	if(MapUtil.isEmpty(map)){return null;}
    	return makeReDomain(getGoodsClassModelByCode(map));
    }
    /**
     * Copies the row into the return type and then attaches its configuration entries.
     */
    private RsGoodsClassReDomain makeReDomain(RsGoodsClass rsGoodsClass) {
        if (null == rsGoodsClass) {
            return null;
        }
        RsGoodsClassReDomain rsGoodsClassReDomain = new RsGoodsClassReDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsClassReDomain, rsGoodsClass);
        } catch (Exception e) {

        }
        setConf(rsGoodsClassReDomain);
        return rsGoodsClassReDomain;
    }
    /**
     * Configuration entries are found by tenant code and class code, not by id.
     */
    private void setConf(RsGoodsClassReDomain rsGoodsClassReDomain) {
    	if(null == rsGoodsClassReDomain){return;}
    	List<RsGoodsClassconfDomain> list= rsGoodsClassconfService.queryGoodsClassconfByClasscode(rsGoodsClassReDomain.getTenantCode(), rsGoodsClassReDomain.getGoodsClassCode());
    	rsGoodsClassReDomain.setRsGoodsClassconfDomainList(list);
	}
    
    /**
     * Reads the row first so its data survives for the send record, deletes exactly one row by the
     * same map, then builds and persists a single delete record through processFLowDataForHtml.
     */
    public List<RsSenddata> delGoodsClassByCode(Map<String, Object> map) throws ApiException{
		RsGoodsClass rsGoodsClass=getGoodsClassModelByCode(map);
		delGoodsClassModelByCode(map);
		return processFLowDataForHtml(rsGoodsClass, "delete");
    }

	/**
	 * Looks the service up from the Spring context by bean name on first use and caches it in the
	 * field below.
	 */
	public RsSenddataBaseService getRsSenddataBaseService() {
		if (null == rsSenddataBaseService) {
			rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
		}
		return rsSenddataBaseService;
	}
	
	RsSenddataBaseService rsSenddataBaseService;
	/**
	 * Builds and persists one record for a row. Unlike saveSenddata, it uses goodsClassCode as
	 * fdBizcode, sets no fdBizid or appmanageIcode, and derives fdState from the request type: -1
	 * for "delete", 0 for anything else such as "insert". A null row returns null without saving,
	 * and esrequestType must not be null since equals is called on it.
	 */
	public List<RsSenddata> processFLowDataForHtml(RsGoodsClass rsGoodsClass, String esrequestType) {
		if (null == rsGoodsClass) {
			return null;
		}
		List<RsSenddataDomain> rsFlowDataList = new ArrayList<>();

		String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsGoodsClass);
		int fdState = 0;
		if (esrequestType.equals("delete")) {
			fdState = -1;
		}

		RsSenddataDomain rsFlowData = new RsSenddataDomain();
		rsFlowData.setEsrequestType(esrequestType);
		rsFlowData.setTenantCode(rsGoodsClass.getTenantCode());
		rsFlowData.setFdBizcode(rsGoodsClass.getGoodsClassCode());
		rsFlowData.setChannelCode(rsGoodsClass.getChannelCode());
		rsFlowData.setFdBiztype("RsGoodsClass");
		rsFlowData.setFdBizcodestr(fdBizcodestr);
		rsFlowData.setMemberCode(rsGoodsClass.getMemberCode());
		rsFlowData.setFdState(fdState);
		rsFlowDataList.add(rsFlowData);

		return this.getRsSenddataBaseService().saveDatasendBatch(rsFlowDataList);
	}

	
	
	/**
	 * Every argument must be present, else the call returns without changes. All four values go
	 * into one map for the batch state update, and unlike the single-row version no affected-row
	 * count is checked.
	 */
	public void updateStateList(String tenantCode,Integer dataState, Integer oldDataState,String goodsClassHide) throws ApiException{
		if(StringUtils.isBlank(tenantCode)|| null == dataState || null == oldDataState || StringUtils.isBlank(goodsClassHide)){return;}
		  Map<String, Object> map = new HashMap<>();
		    map.put("tenantCode", tenantCode);
	        map.put("dataState", dataState);
	        map.put("oldDataState", oldDataState);
	        map.put("goodsClassHide",goodsClassHide);
	        updateStateListModel(map);
	}
	
	private void updateStateListModel(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()){
            return;
        }
        try {
            this.rsGoodsClassMapper.updateStateBatch(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateListModel.ex", e);
        }
		
	}
	/**
	 * Fetches the tenant's users through the um.user.queryUserinfoPage API, passing the filter as
	 * JSON under the key map: tenantCode, userinfoQuality "bus", ordering and fuzzy matching on.
	 * Returns null for a blank tenant or when the page holds no users.
	 */
	private List<UmUserinfo> queryUserinfo(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)){return null;}
		String apiCode="um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String,Object> pmp=new HashMap<String, Object>();
        pmp.put("tenantCode", tenantCode);
        pmp.put("userinfoQuality","bus");
        pmp.put("order", true);
        pmp.put("fuzzy",true);
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(pmp));
        QueryResult<UmUserinfo> qlist=this.getQueryResutl(apiCode,paramMap,UmUserinfo.class);
		if(null == qlist ||ListUtil.isEmpty(qlist.getList())){return null;}
		return qlist.getList();
	}
	/**
	 * For each user, copies template classes whose memberCode equals that user's userinfoQuality
	 * and whose tenant is the fixed literal into tenantCode. A class whose code already exists in
	 * tenantCode is skipped. The copy keeps the template's goodsClassCode and goodsClassNo, since
	 * setGoodsClassDefault fills only blank ones, and its goodsClassId is cleared so the insert
	 * makes a new row. All add records are persisted in one call at the end.
	 */
	@Override
	public List<RsSenddata> saveGoodsClassInit(String tenantCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)){return null;}
		List<UmUserinfo> userinfoList= queryUserinfo(tenantCode);
		if(ListUtil.isEmpty(userinfoList)){return null;}
		List<RsSenddataDomain> rslist= new ArrayList<RsSenddataDomain>();
		for(UmUserinfo umUserinfo:userinfoList) {
			QueryResult<RsGoodsClass> rsGoodsClassQueryResult=queryGoodsClassPage(getQueryMapParam("memberCode,tenantCode", new Object[]{umUserinfo.getUserinfoQuality(), "00000000"}));
			if(null == rsGoodsClassQueryResult || ListUtil.isEmpty(rsGoodsClassQueryResult.getList())){continue;}
			List<RsGoodsClass> rsGoodsClassList=rsGoodsClassQueryResult.getList();
			for(RsGoodsClass rsGoodsClass:rsGoodsClassList) {
				// No channelCode is given, so this existence check prefers a blank-channel row as
				// getGoodsClassModelByCode describes.
				RsGoodsClass oldRsGoodsClass=getGoodsClassModelByCode(getQueryMapParam("goodsClassCode,tenantCode", new Object[]{rsGoodsClass.getGoodsClassCode(), tenantCode}));
				if(null != oldRsGoodsClass){continue;}
				RsGoodsClassDomain rsGoodsClassDomain=makeRsGoodsClassDomain(rsGoodsClass);
				rsGoodsClassDomain.setGoodsClassId(null);
				rsGoodsClassDomain.setMemberCode(umUserinfo.getUserinfoCode());
				rsGoodsClassDomain.setMemberName(umUserinfo.getUserinfoCompname());
				rsGoodsClassDomain.setTenantCode(tenantCode);
				List<RsSenddataDomain> crslist= saveGoodsRe(rsGoodsClassDomain);
				 if(ListUtil.isNotEmpty(crslist)) {
	    			 rslist.addAll(crslist);
	    		 }
			}
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rslist);
	}
	@Override
	public List<RsSenddata> saveGoodsClassByChannelInit(Map<String, Object> param) throws ApiException {
		// String.valueOf turns a missing key into the four-letter text "null", which is not blank,
		// so an absent tenantCode or channelCode is rejected by checking the key itself as well.
		String tenantCode=String.valueOf(param.get("tenantCode"));
		// Absent optional keys also become the text "null"; channelName, memberName and memberCode
		// are written into the copies in that form.
		String channelCode=String.valueOf(param.get("channelCode"));
		String channelName=String.valueOf(param.get("channelName"));
		String memberCode=String.valueOf(param.get("memberCode"));
		String memberName=String.valueOf(param.get("memberName"));
		String memberMcode=String.valueOf(param.get("memberMcode"));
		String memberMname=String.valueOf(param.get("memberMname"));
		String goodClass=String.valueOf(param.get("goodClass"));
		if(null == param.get("tenantCode") || StringUtils.isBlank(tenantCode)){return null;}
		if(null == param.get("channelCode") || StringUtils.isBlank(channelCode)){return null;}
		List<UmUserinfo> userinfoList= queryUserinfo(tenantCode);
		if(ListUtil.isEmpty(userinfoList)){return null;}
		// Only the user whose userinfoCode equals memberCode is kept; with none left, the method
		// returns null.
		userinfoList=userinfoList.stream().filter(umUserinfo1->memberCode.equals(umUserinfo1.getUserinfoCode())).collect(Collectors.toList());
		if(ListUtil.isEmpty(userinfoList)){return null;}
		List<RsSenddataDomain> rslist= new ArrayList<RsSenddataDomain>();
		for(UmUserinfo umUserinfo:userinfoList) {
			// Template rows are chosen by the channel code that ChannelCodeEnum maps goodClass to,
			// under the fixed template tenant; the loop body never reads umUserinfo, so each
			// remaining user repeats the same query.
			QueryResult<RsGoodsClass> rsGoodsClassQueryResult=queryGoodsClassPage(getQueryMapParam("channelCode,tenantCode", new Object[]{ChannelCodeEnum.getChannelCode(goodClass), "00000000"}));
			if(null == rsGoodsClassQueryResult || ListUtil.isEmpty(rsGoodsClassQueryResult.getList())){continue;}
			List<RsGoodsClass> rsGoodsClassList=rsGoodsClassQueryResult.getList();
			for(RsGoodsClass rsGoodsClass:rsGoodsClassList) {
				// Existence is checked per target channel, so the same template code can be copied
				// once for each channelCode within a tenant.
				RsGoodsClass oldRsGoodsClass=getGoodsClassModelByCode(getQueryMapParam("goodsClassCode,tenantCode,channelCode", new Object[]{rsGoodsClass.getGoodsClassCode(), tenantCode,channelCode}));
				if(null != oldRsGoodsClass){continue;}
				RsGoodsClassDomain rsGoodsClassDomain=makeRsGoodsClassDomain(rsGoodsClass);
				rsGoodsClassDomain.setGoodsClassId(null);
				rsGoodsClassDomain.setMemberCode(memberCode);
				rsGoodsClassDomain.setMemberName(memberName);
				rsGoodsClassDomain.setChannelCode(channelCode);
				rsGoodsClassDomain.setChannelName(channelName);
				rsGoodsClassDomain.setTenantCode(tenantCode);
				List<RsSenddataDomain> crslist= saveGoodsRe(rsGoodsClassDomain);
				 if(ListUtil.isNotEmpty(crslist)) {
	    			 rslist.addAll(crslist);
	    		 }
			}
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rslist);
	}
	
	/**
	 * Copies a row into the input domain type; a copy failure is logged and yields null.
	 */
	private RsGoodsClassDomain makeRsGoodsClassDomain(RsGoodsClass rsGoodsClass) {
		if(null == rsGoodsClass){return null;}
		RsGoodsClassDomain rsGoodsClassDomain=new RsGoodsClassDomain();
		try {
			BeanUtils.copyAllPropertys(rsGoodsClassDomain, rsGoodsClass);
			return rsGoodsClassDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsGoodsClassDomain", e);
			return null;
		}
	}

	@Override
	public void processFLowDataForHtml(String tenantCode) {
	}

	/**
	 * Re-sends every row of the tenant as an "insert" record with fdState 0, persisting one batch
	 * per row and collecting the results; returns null when the tenant has no rows.
	 */
	@Override
	public List<RsSenddata> updateGoodsClassChannelInit(String tenantCode) {
		QueryResult<RsGoodsClass> rsGoodsClassQueryResult=queryGoodsClassPage(getQueryMapParam("tenantCode", new Object[]{tenantCode}));
		if(null == rsGoodsClassQueryResult || ListUtil.isEmpty(rsGoodsClassQueryResult.getList())){return null;}
		List<RsSenddata> relist=new ArrayList<RsSenddata>();
		for(RsGoodsClass rsGoodsClass:rsGoodsClassQueryResult.getList()) {
			List<RsSenddata> list=processFLowDataForHtml(rsGoodsClass, "insert");
			if(ListUtil.isNotEmpty(list)) {
				relist.addAll(list);
			}
		}
		return relist;
	}

	/**
	 * Direct children only: childFlag false stops the tree at one level.
	 */
	@Override
	public List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentcode, String goodsClassType,
			String channelCode, String tenantCode, String memberCode) {
		return queryClasstreeParent(channelCode, tenantCode, goodsClassType, goodsClassParentcode, memberCode, false);
	}
	
	/**
	 * Full subtree: each child's own children are loaded recursively.
	 */
	public List<RsGoodsClassReDomain> queryGoodsClassByParentAndChild(String goodsClassParentcode, String goodsClassType,
			String channelCode, String tenantCode, String memberCode){
		return queryClasstreeParent(channelCode, tenantCode, goodsClassType, goodsClassParentcode, memberCode, true);	
		}
	
	/**
	 * Copies the row and, when childFlag is true, loads the rows whose parent code is this row's
	 * goodsClassCode in the same channel, tenant and type, with memberCode null. Recursion ends at
	 * a row with no children, whose childList stays null. Any exception, from the copy or from
	 * deeper queries, makes this node null in its parent's list.
	 */
	private RsGoodsClassReDomain makeRsClasstreeReDomain(RsGoodsClass rsGoodsClass, Boolean childFlag) {
		if(null == rsGoodsClass){return null;}
		RsGoodsClassReDomain rsClasstreeReDomain=new RsGoodsClassReDomain();
		try {
			BeanUtils.copyAllPropertys(rsClasstreeReDomain, rsGoodsClass);
			if(childFlag) {
				rsClasstreeReDomain.setChildList(queryClasstreeParent(rsGoodsClass.getChannelCode(),rsGoodsClass.getTenantCode(),rsGoodsClass.getGoodsClassType(),rsGoodsClass.getGoodsClassCode(),null,childFlag));
			}
			return rsClasstreeReDomain;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Absent arguments are put into the filter map as null values, and the results are ordered by
	 * ascending GOODS_CLASS_ORDER. Returns null, not an empty list, when nothing matches or the
	 * query fails.
	 */
	private List<RsGoodsClassReDomain> queryClasstreeParent(String channelCode, String tenantCode, String goodsClassType,
			String goodsClassParentcode, String memberCode, Boolean childFlag) {
		Map<String, Object> map = new HashMap<>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		map.put("memberCode", memberCode);
		map.put("goodsClassType", goodsClassType);
		map.put("goodsClassParentcode", goodsClassParentcode);
		map.put("order", true);
		map.put("orderStr", "GOODS_CLASS_ORDER ASC");
		List<RsGoodsClass> rsGoodsClassList = queryGoodsClassModelPage(map);
		if (null == rsGoodsClassList || rsGoodsClassList.isEmpty()) {
			return null;
		}
		List<RsGoodsClassReDomain> rsClasstreeReDomainList = new ArrayList<RsGoodsClassReDomain>();
		for (RsGoodsClass rsGoodsClass : rsGoodsClassList) {
			rsClasstreeReDomainList.add(makeRsClasstreeReDomain(rsGoodsClass, childFlag));
		}
		return rsClasstreeReDomainList;
	}


	/**
	 * Deletes every row matching goodsClassNo and tenantCode, narrowed by channelCode only when it
	 * is not blank, and returns their delete records without persisting them. Returns null when
	 * nothing matches.
	 */
	@Override
	public List<RsSenddataDomain> deleteGoodsClassByNo( String goodsClassNo, String channelCode, String tenantCode) throws ApiException{
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("goodsClassNo", goodsClassNo);
		parammap.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		List<RsGoodsClass> rsGoodsClasses =queryGoodsClassModelPage(parammap);
		if(ListUtil.isEmpty(rsGoodsClasses)) {return null;}
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		for(RsGoodsClass rsGoodsClasse:rsGoodsClasses) {
			List<RsSenddataDomain> rsSenddatas = delGoodsClassRe(rsGoodsClasse.getGoodsClassId());
			if(ListUtil.isNotEmpty(rsSenddatas)) {
				rsSenddataList.addAll(rsSenddatas);
			}
		}
		return rsSenddataList;
	}

	/**
	 * Returns null when no row matches, the map is empty or the copy fails.
	 */
	@Override
	public RsGoodsClassDomain getGoodsClassByNo(Map<String, Object> map) throws ApiException {
		return makeRsGoodsClassDomain(getGoodsClassModelByNo(map));
	}

	/**
	 * Runs the full update path for each domain in order and persists all update records in one
	 * call; a domain whose id matches nothing throws and stops the batch.
	 */
	@Override
	public List<RsSenddata> updateBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {
		if(ListUtil.isEmpty(rsGoodsClassDomains)) {return null;}
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		for(RsGoodsClassDomain rsGoodsClassDomain:rsGoodsClassDomains) {
			List<RsSenddataDomain> rsSenddatas = updateGoodsClassRe(rsGoodsClassDomain);
			if(ListUtil.isNotEmpty(rsSenddatas)) {
				rsSenddataList.addAll(rsSenddatas);
			}
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	/**
	 * Same loop as updateBatchDisGoodsClass but writes through updateOrderByPrimaryKey; an empty
	 * list is logged and yields null.
	 */
	@Override
	public List<RsSenddata> updateOrderBatch(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {
		if(ListUtil.isEmpty(rsGoodsClassDomains)) {
			this.logger.error(SYS_CODE+".updateOrderBatch.", "param is null");
			return null;}
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		for(RsGoodsClassDomain rsGoodsClassDomain:rsGoodsClassDomains) {
			List<RsSenddataDomain> rsSenddatas = updateOrder(rsGoodsClassDomain);
			if(ListUtil.isNotEmpty(rsSenddatas)) {
				rsSenddataList.addAll(rsSenddatas);
			}
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList); 
	}
	
	/**
	 * Upserts by goodsClassOldno. A domain with no matching stored row becomes a new model, while
	 * a match gets its name, order, hide flag, client, logo and appmanageIcode replaced and is
	 * updated at once. New models are inserted together after the loop, so add records come first,
	 * then update records, all persisted in one call.
	 */
	@Override
	public List<RsSenddata> saveBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {
		if(ListUtil.isEmpty(rsGoodsClassDomains)) {return null;}
		// The same map is reused for every item. memberCode is only put when the channel is blank,
		// and is removed for items that do have a channel.
		Map<String, Object> parammap=new HashMap<String, Object>();
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		List<RsGoodsClass> goodsClasseList=new ArrayList<>();
		List<RsGoodsClass> goodsClasses=new ArrayList<>();
		for(RsGoodsClassDomain rsGoodsClassDomain:rsGoodsClassDomains) {
			parammap.put("goodsClassOldno", rsGoodsClassDomain.getGoodsClassOldno());
			parammap.put("tenantCode", rsGoodsClassDomain.getTenantCode());
			parammap.put("channelCode", rsGoodsClassDomain.getChannelCode());
			if(StringUtils.isBlank(rsGoodsClassDomain.getChannelCode())){
			    parammap.put("memberCode", rsGoodsClassDomain.getMemberCode());
			}else {
			    parammap.remove("memberCode");
			}
			// With a channel, matching ignores memberCode; without one, it is scoped to the
			// member.
			RsGoodsClass rctDomain=getGoodsClassModelByNo(parammap);
			if(null == rctDomain) {
				RsGoodsClass rsGoodsClass=makeModel(rsGoodsClassDomain);
				goodsClasseList.add(rsGoodsClass);
			}else {
				rctDomain.setGoodsClassName(rsGoodsClassDomain.getGoodsClassName());
				rctDomain.setGoodsClassOrder(rsGoodsClassDomain.getGoodsClassOrder());
				rctDomain.setGoodsClassHide(rsGoodsClassDomain.getGoodsClassHide());
				rctDomain.setGoodsClassClinet(rsGoodsClassDomain.getGoodsClassClinet());
				rctDomain.setGoodsClassLogo(rsGoodsClassDomain.getGoodsClassLogo());
				rctDomain.setAppmanageIcode(rsGoodsClassDomain.getAppmanageIcode());
				// The update record is built from this merged object, not from a re-read of the
				// row.
				updateGoodsClassModel(rctDomain);
				goodsClasses.add(rctDomain);
			}
		}
		if(ListUtil.isNotEmpty(goodsClasseList)) {
			saveBatchGoodsClassModel(goodsClasseList);
			List<RsSenddataDomain> skursSenddataList = saveSenddata(goodsClasseList,"add");
			if(ListUtil.isNotEmpty(skursSenddataList)) {
				rsSenddataList.addAll(skursSenddataList);	
			}
		}
		// When every domain was new, saveSenddata logs and returns null for the empty list, which
		// the check below skips.
		List<RsSenddataDomain> skursSenddataList = saveSenddata(goodsClasses,"update");
		if(ListUtil.isNotEmpty(skursSenddataList)) {
			rsSenddataList.addAll(skursSenddataList);	
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	/**
	 * Same steps as updateGoodsClassRe except that a null id is rejected up front and the write
	 * goes through updateOrderByPrimaryKey. The row is re-read so the update record matches what
	 * was stored.
	 */
	public List<RsSenddataDomain> updateOrder(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
		if(null == rsGoodsClassDomain || null == rsGoodsClassDomain.getGoodsClassId()) {
			throw new ApiException(SYS_CODE+".updateOrder.null", "参数为空！");
		}
        RsGoodsClass oldRsGoodsClass = getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        if (null == oldRsGoodsClass) {
            throw new ApiException(SYS_CODE+".updateGoodsClass.null", "数据为空");
        }
        RsGoodsClass rsGoodsClass = makeGoodsClass(rsGoodsClassDomain, oldRsGoodsClass);
        setGoodsClassUpdataDefault(rsGoodsClass);
        updateOrderByPrimaryKey(rsGoodsClass);
        rsGoodsClass = getGoodsClassModelById(rsGoodsClassDomain.getGoodsClassId());
        
        List<RsGoodsClass> goodsClasses=new ArrayList<RsGoodsClass>();
        goodsClasses.add(rsGoodsClass);
        List<RsSenddataDomain> rsSenddata = saveSenddata(goodsClasses,"update");
    	return rsSenddata;
	}
	
	/**
	 * Delegates to the mapper statement of the same name, which decides the columns written; the
	 * affected-row count is not checked.
	 */
	private void updateOrderByPrimaryKey(RsGoodsClass rsGoodsClass) throws ApiException{
		if (null == rsGoodsClass) {
            return;
        }
        try {
            this.rsGoodsClassMapper.updateOrderByPrimaryKey(rsGoodsClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOrderByPrimaryKey.ex", e);
        }
	}

	/**
	 * A blank code is logged and returns null without touching anything. Otherwise every row
	 * matching code and tenant, and channel when one is given, is deleted one by one, and all
	 * delete records are persisted together. No match is logged and returns null.
	 */
	@Override
	public List<RsSenddata> deleteGoodsClassByCode(String goodsClassCode, String channelCode, String tenantCode)
			throws ApiException {
		if(StringUtils.isBlank(goodsClassCode)) {
			this.logger.error(SYS_CODE+".deleteGoodsClassByCode.", "goodsClassCode is null "+channelCode+"=:="+tenantCode);
			return null;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("goodsClassCode", goodsClassCode);
		parammap.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		List<RsGoodsClass> rsGoodsClasses =queryGoodsClassModelPage(parammap);
		if(ListUtil.isEmpty(rsGoodsClasses)) {
			this.logger.error(SYS_CODE+".deleteGoodsClassByCode.", "rsGoodsClasses is null "+parammap);
			return null;
		}
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		for(RsGoodsClass rsGoodsClasse:rsGoodsClasses) {
			List<RsSenddataDomain> rsSenddatas = delGoodsClassRe(rsGoodsClasse.getGoodsClassId());
			if(ListUtil.isNotEmpty(rsSenddatas)) {
				rsSenddataList.addAll(rsSenddatas);
			}
		}
		return this.getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

}
