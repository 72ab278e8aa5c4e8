/*
 * Stores and updates two linked record kinds through their mappers: task-list rows (PmPtasklist)
 * and one PmPtaskex row per promotion, member and tenant. It also runs a rule check that turns
 * incoming events into those rows and into coupon sends. savePtasklistEx finds the matching
 * promotions and reads the task definitions from the DisUtil cache. For each task, makePtask
 * matches the bean's operation codes against the task's config rules through makeConfiglist,
 * checkConf and cond. A task that passes is written by savePtasklist, which first finds or creates
 * the PmPtaskex and moves it to state 1, or to state 2 with a call to send when the task is the
 * last one and every earlier task passed. The remaining public methods wrap create, read, update,
 * delete and paging calls: they stamp defaults, turn mapper failures into ApiException, and need
 * exactly one affected row for updates and deletes.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskexMapper;
import com.talvibex.laser.service.pm.dao.PmPtasklistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmPtaskexDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexReDomain;
import com.talvibex.laser.service.pm.domain.PmPtasklistDomain;
import com.talvibex.laser.service.pm.domain.PmPtasklistReDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPtaskex;
import com.talvibex.laser.service.pm.model.PmPtasklist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPtasklistService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPtasklistServiceImpl extends BaseServiceImpl implements PmPtasklistService {
	/**
	 * Prefix for every logged error and ApiException code in this class. The method name and a
	 * suffix follow it: ".ex" when a mapper call threw, and ".num" or ".null" when the
	 * affected-row count was not what the method requires.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmPtasklistServiceImpl";
	
    /**
     * Used for every PmPtasklist read and write, and also by getSysDate to read the database date.
     */
    private PmPtasklistMapper pmPtasklistMapper;
    /**
     * Backs every Ptaskex helper, including the lookup in getPtask that savePtasklist and
     * createPtask depend on.
     */
    private PmPtaskexMapper pmPtaskexMapper;
	/**
	 * Receives the one coupon-send record built by send. It must be injected through
	 * setPmUserCouponsendService before the okflag path of savePtasklist runs.
	 */
	PmUserCouponsendService pmUserCouponsendService;
	/**
	 * Supplies the promotions matched in savePtasklistEx. It must be set through
	 * setPmPromotionService before that method is called.
	 */
	PmPromotionService pmPromotionService;
	
    public void setPmPtasklistMapper(PmPtasklistMapper pmPtasklistMapper) {
        this.pmPtasklistMapper = pmPtasklistMapper;
    }
    
    public void setPmPtaskexMapper(PmPtaskexMapper pmPtaskexMapper) {
        this.pmPtaskexMapper = pmPtaskexMapper;
    }
    
    /**
     * Takes the time from the database through the mapper, not from the JVM clock. If that query
     * throws, the error is logged and null is returned, so callers may store null timestamps.
     */
    private Date getSysDate() {
    	try {
    		return pmPtasklistMapper.selectSysDate();
    	} catch (Exception e) {
		    logger.error(SYS_CODE + ".getSysDate", e);
                return null;
		}
    }
    
    /**
     * Returns an empty string for a valid domain, otherwise the joined messages, each ending in
     * ';'. Only a null domain or a blank tenantCode is rejected. Callers throw ApiException with
     * this text whenever it is not blank.
     */
    private String checkPtasklist(PmPtasklistDomain pmPtasklistDomain) {
        if(null == pmPtasklistDomain){
            return "参数为空";
        }
        String msg = "";
        
        	if(StringUtils.isBlank(pmPtasklistDomain.getTenantCode())){
        		msg += "TenantCode为空;";
        	}
            
        return msg;
    }
    
    /**
     * Fills only what the caller left empty: dataState becomes 0, gmtCreate becomes the database
     * date, and a blank ptasklistCode gets a number from the inherited getNo for the row's
     * tenantCode. gmtModified is always overwritten with the same date.
     */
    private void setPtasklistDefault(PmPtasklist pmPtasklist) {
        if(null == pmPtasklist){
            return;
        }
        if(null == pmPtasklist.getDataState()){
            pmPtasklist.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == pmPtasklist.getGmtCreate()){
            pmPtasklist.setGmtCreate(sysDate);
        }
        pmPtasklist.setGmtModified(sysDate);
        if(StringUtils.isBlank(pmPtasklist.getPtasklistCode())){
               pmPtasklist.setPtasklistCode(getNo(null, "PmPtasklist", "pmPtasklist", pmPtasklist.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 both when the mapper reports 0 and when the query throws, because the exception is
     * only logged.
     */
    private int getPtasklistMaxCode() {
    	int maxCode = 0;
    	try {
    		maxCode = pmPtasklistMapper.getMaxCode();
    	} catch (Exception e) {
		    logger.error(SYS_CODE + ".getPtasklistMaxCode", e);
		}
    	return maxCode;
    }
    
    /**
     * Only gmtModified changes on update, so gmtCreate, dataState and the code keep the values
     * loaded from the stored row.
     */
    private void setPtasklistUpdataDefault(PmPtasklist pmPtasklist) {
        if(null == pmPtasklist){
            return;
        }
        pmPtasklist.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped without error. A mapper exception is rethrown as ApiException, which
     * stops the caller before its later steps.
     */
    private void savePtasklistModel(PmPtasklist pmPtasklist) throws ApiException {
        if(null == pmPtasklist){
            return;
        }
        try {
            pmPtasklistMapper.insert(pmPtasklist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtasklistModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one insertBatch call, so any failure comes back as one
     * ApiException for all rows. A null or empty list does nothing.
     */
    private void savePtasklistBatchModel(List<PmPtasklist> pmPtasklistList) throws ApiException {
        if(null == pmPtasklistList || pmPtasklistList.isEmpty()){
            return;
        }
        try {
            pmPtasklistMapper.insertBatch(pmPtasklistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtasklistBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, so callers cannot tell the two
     * apart.
     */
    private PmPtasklist getPtasklistModelById(Integer ptasklistId) {
        if(null == ptasklistId){
            return null;
        }
        PmPtasklist pmPtasklist = null;
        try {
            pmPtasklist = pmPtasklistMapper.selectByPrimaryKey(ptasklistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtasklistModelById", e);
            return null;
        }
        return pmPtasklist;
    }

    /**
     * Same null result for no match, empty map or query error. The map carries tenantCode and
     * ptasklistCode as built by getPtasklistByCode.
     */
    private PmPtasklist getPtasklistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        PmPtasklist pmPtasklist = null;
        try {
            pmPtasklist = pmPtasklistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtasklistModelByCode", e);
            return null;
        }
        return pmPtasklist;
    }

    /**
     * Anything other than exactly one deleted row throws ".num". For example, an unknown code
     * deletes 0 rows and fails.
     */
    private void delPtasklistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try {
            num = pmPtasklistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtasklistModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delPtasklistModelByCode.num");
        }
    }
    /**
     * Needs exactly one deleted row, so deleting the same id twice throws on the second call.
     */
    private void deletePtasklistModel(Integer ptasklistId) throws ApiException {
        if(null == ptasklistId){
            return;
        }
        int num=0;
        try {
            num = pmPtasklistMapper.deleteByPrimaryKey(ptasklistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtasklistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletePtasklistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws ".num" unless exactly one row changed.
     */
    private void updatePtasklistModel(PmPtasklist pmPtasklist) throws ApiException {
        if(null == pmPtasklist){
            return;
        }
        int num=0;
        try {
            num = pmPtasklistMapper.updateByPrimaryKey(pmPtasklist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtasklistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatePtasklistModel.num");
        }
    }
    
    /**
     * Builds the mapper parameters from the id, the new state and the old state, which may be null
     * and is passed on as is. expmap is copied in last, so its keys win: expmap {"dataState":3}
     * with dataState 1 sends 3. An update that touches no row throws ".null".
     */
    private void updateStatePtasklistModel(Integer ptasklistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == ptasklistId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptasklistId", ptasklistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pmPtasklistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModel.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModel.null");
        }

    }
    /**
     * Same as the id version but keyed by tenantCode and ptasklistCode. Only the code and
     * dataState are checked here; the public wrapper is the one that rejects a blank tenantCode.
     */
    private void updateStatePtasklistModelByCode(String tenantCode, String ptasklistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(ptasklistCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptasklistCode", ptasklistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pmPtasklistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePtasklistModelByCode.null");
        }
    }
    
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * so updatePtasklist merges into the stored row. If the copy throws, the error is logged and
     * null is returned.
     */
    private PmPtasklist makePtasklist(PmPtasklistDomain pmPtasklistDomain, PmPtasklist pmPtasklist) {
        if(null == pmPtasklistDomain){
            return null;
        }
        if(null == pmPtasklist){
            pmPtasklist = new PmPtasklist();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtasklist, pmPtasklistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePtasklist", e);
            return null;
        }
        return pmPtasklist;
    }
    
    
    /**
     * Builds the return-domain form of a model by copying its properties. Returns null for a null
     * model or a failed copy.
     */
    private PmPtasklistReDomain makePmPtasklistReDomain(PmPtasklist pmPtasklist) {
        if(null == pmPtasklist){
            return null;
        }
        PmPtasklistReDomain reDomain = new PmPtasklistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPtasklist);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePmPtasklistReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    /**
     * queryPtasklistPage passes the same map to this method and to countPtasklist, and makePtask
     * uses it for its duplicate check. Returns null, not an empty list, when the query throws.
     */
    private List<PmPtasklist> queryPtasklistModelPage(Map<String, Object> map) {
        List<PmPtasklist> list=null;
        try {
            list = pmPtasklistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryPtasklistModel", e);
            return null;
        }
        return list;
    }
    
    /**
     * Returns 0 when the count query throws, so a failed count looks like an empty result.
     */
    private int countPtasklist(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPtasklistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countPtasklist", e);
        }
        return count;
    }
    /**
     * Validates, copies and fills defaults in that order, so the generated code exists before
     * callers read it. No row is inserted here.
     */
    private PmPtasklist createPmPtasklist(PmPtasklistDomain pmPtasklistDomain) {
        String checkMsg = checkPtasklist(pmPtasklistDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".savePtasklist.checkPtasklist",checkMsg);
        }
        PmPtasklist pmPtasklist = makePtasklist(pmPtasklistDomain, null);
        setPtasklistDefault(pmPtasklist);
        return pmPtasklist;
    }
    /**
     * Runs the non-final path (okflag false): the linked PmPtaskex is found or created and set to
     * state 1, and nothing is sent. Returns the code that the two-argument method writes back onto
     * the domain.
     */
    public String savePtasklist(PmPtasklistDomain pmPtasklistDomain) throws ApiException {
    	  savePtasklist(pmPtasklistDomain,false);
    	  return pmPtasklistDomain.getPtasklistCode();
    }
    
    public  List<PmChannelsend> savePtasklist(PmPtasklistDomain pmPtasklistDomain,boolean okflag) throws ApiException {
        // Validation and code generation happen before any database write, so a blank tenantCode
        // throws before a PmPtaskex can be created.
        PmPtasklist pmPtasklist=createPmPtasklist(pmPtasklistDomain);
        // Finds the existing PmPtaskex for this promotion, member and tenant. Returns null if any
        // of the three is blank or nothing matches.
        PmPtaskex pmPtaskex=getPtask(pmPtasklistDomain.getPromotionCode(), pmPtasklistDomain.getMemberBcode(), pmPtasklistDomain.getTenantCode());
        String ptaskexCode="";
        List<PmChannelsend> sendList=null;
        // When none exists, a new PmPtaskex is built from the same-named properties of the
        // task-list domain. Copy errors are ignored, and it is saved with the defaults from
        // setPtaskexDefault, which also generate the code used below.
        if(null==pmPtaskex){
        	PmPtaskexDomain pmPtaskexDomain=new PmPtaskexDomain();
        	try {
				BeanUtils.copyAllPropertys(pmPtaskexDomain, pmPtasklistDomain);
			} catch (Exception e) {
			};
        	ptaskexCode=savePtaskex(pmPtaskexDomain);
        }else{
        	ptaskexCode=pmPtaskex.getPtaskexCode();
        }
        // okflag is true only for the last task of a promotion after every earlier task passed
        // (see createPtask), so only then is the PmPtaskex advanced and the coupon sent.
        if(okflag){
        	// Passes 2 as the new state and 1 as the old state. If the mapper updates no row,
        	// ApiException is thrown before send and before the task-list insert.
        	updatePtaskexStateByCode(pmPtasklistDomain.getTenantCode(), ptaskexCode, 2, 1, null);
        	sendList=send(pmPtasklist);
        }else{
        	// The non-final path sets state 1 and passes a null old state.
        	updatePtaskexStateByCode(pmPtasklistDomain.getTenantCode(), ptaskexCode, 1, null, null);
        }
        // The insert runs after the state change and the send, so an insert failure propagates
        // after those calls have already been made.
        savePtasklistModel(pmPtasklist);
        // Writes the generated code back so the one-argument savePtasklist can return it.
        pmPtasklistDomain.setPtasklistCode(pmPtasklist.getPtasklistCode());
        return sendList;
    }

    /**
     * Inserts task-list rows only; unlike savePtasklist, it does no PmPtaskex lookup or state
     * change. Returns the code of the last element, so for three domains it returns the third
     * one's code. Returns null for null or empty input. A validation failure on any element throws
     * before anything is inserted.
     */
    public String savePtasklistBatch(List<PmPtasklistDomain> pmPtasklistDomainList) throws ApiException {
        List<PmPtasklist> pmPtasklistList=new ArrayList<PmPtasklist>();
        String code="";
        if(null == pmPtasklistDomainList || pmPtasklistDomainList.isEmpty()){
            return null;
        }
        for (PmPtasklistDomain pmPtasklistDomain : pmPtasklistDomainList) {
            PmPtasklist  pmPtasklist=createPmPtasklist(pmPtasklistDomain);
            code=pmPtasklist.getPtasklistCode();
            pmPtasklistList.add(pmPtasklist);
        }
        savePtasklistBatchModel(pmPtasklistList);
        return code;

    }
    
    /**
     * A null dataState is also skipped silently, by the helper.
     */
    public void updatePtasklistState(Integer ptasklistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == ptasklistId){
            return;
        }
        updateStatePtasklistModel(ptasklistId, dataState, oldDataState, map);
    }
    /**
     * Does nothing unless both tenantCode and ptasklistCode are non-blank.
     */
    public void updatePtasklistStateByCode(String tenantCode, String ptasklistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(ptasklistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatePtasklistModelByCode(tenantCode, ptasklistCode, dataState, oldDataState, map);
    }
    
    /**
     * Validates, loads the stored row by id, merges the domain onto it and writes it back. A
     * missing id or unknown row throws ".null", because the lookup returns null in both cases.
     */
    public void updatePtasklist(PmPtasklistDomain pmPtasklistDomain) throws ApiException {
        String checkMsg = checkPtasklist(pmPtasklistDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updatePtasklist.checkPtasklist",checkMsg);
        }
        PmPtasklist oldPmPtasklist=getPtasklistModelById(pmPtasklistDomain.getPtasklistId());
        if(null==oldPmPtasklist){
            throw new ApiException(SYS_CODE+".updatePtasklist.null","数据为空");
        }
        PmPtasklist pmPtasklist = makePtasklist(pmPtasklistDomain, oldPmPtasklist);
        setPtasklistUpdataDefault(pmPtasklist);
        updatePtasklistModel(pmPtasklist);
    }
    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    public PmPtasklist getPtasklist(Integer ptasklistId) {
        if(null == ptasklistId){
            return null;
        }
        return getPtasklistModelById(ptasklistId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deletePtasklist(Integer ptasklistId) throws ApiException {
        if(null == ptasklistId){
            return ;
        }
        deletePtasklistModel(ptasklistId);
    }

    /**
     * PageTools gets only the record count. The list may be null when the query failed, even if
     * the count succeeded.
     */
    public QueryResult<PmPtasklist> queryPtasklistPage(Map<String, Object> map) {
        List<PmPtasklist> list = queryPtasklistModelPage(map);
        QueryResult<PmPtasklist> result = new QueryResult<PmPtasklist>();
        PageTools page = new PageTools();
        page.setRecordCount(countPtasklist(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for blank arguments, no matching row or a failed query.
     */
    public PmPtasklist getPtasklistByCode(String tenantCode, String ptasklistCode) throws ApiException {
        if(StringUtils.isBlank(ptasklistCode) || StringUtils.isBlank(tenantCode)){
             return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptasklistCode", ptasklistCode);
        return getPtasklistModelByCode(map);
    }

    /**
     * Blank arguments are ignored; otherwise exactly one row must be deleted, or ApiException is
     * thrown.
     */
    public void deletePtasklistByCode(String tenantCode, String ptasklistCode) throws ApiException {
        if(StringUtils.isBlank(ptasklistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptasklistCode", ptasklistCode);
        delPtasklistModelByCode(map);
    }
    
    
    /**
     * Same rule as checkPtasklist: only a null domain or a blank tenantCode produces a message.
     */
    private String checkPtaskex(PmPtaskexDomain pmPtaskexDomain) {
        if(null == pmPtaskexDomain){
            return "参数为空";
        }
        String msg = "";
        
        	if(StringUtils.isBlank(pmPtaskexDomain.getTenantCode())){
        		msg += "TenantCode为空;";
        	}
            
        return msg;
    }
    
    /**
     * Gives a new PmPtaskex dataState 0, the database date and, if blank, a code from getNo.
     * savePtasklist relies on that code for its state update by code.
     */
    private void setPtaskexDefault(PmPtaskex pmPtaskex) {
        if(null == pmPtaskex){
            return;
        }
        if(null == pmPtaskex.getDataState()){
            pmPtaskex.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == pmPtaskex.getGmtCreate()){
            pmPtaskex.setGmtCreate(sysDate);
        }
        pmPtaskex.setGmtModified(sysDate);
        if(StringUtils.isBlank(pmPtaskex.getPtaskexCode())){
               pmPtaskex.setPtaskexCode(getNo(null, "PmPtaskex", "pmPtaskex", pmPtaskex.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the query throws, the same as a real 0.
     */
    private int getPtaskexMaxCode() {
    	int maxCode = 0;
    	try {
    		maxCode = pmPtaskexMapper.getMaxCode();
    	} catch (Exception e) {
		    logger.error(SYS_CODE + ".getPtaskexMaxCode", e);
		}
    	return maxCode;
    }
    
    /**
     * Only gmtModified is refreshed; the rest comes from the loaded row merged with the domain.
     */
    private void setPtaskexUpdataDefault(PmPtaskex pmPtaskex) {
        if(null == pmPtaskex){
            return;
        }
        pmPtaskex.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped; a mapper failure becomes ApiException.
     */
    private void savePtaskexModel(PmPtaskex pmPtaskex) throws ApiException {
        if(null == pmPtaskex){
            return;
        }
        try {
            pmPtaskexMapper.insert(pmPtaskex);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskexModel.ex", e);
        }
    }

    /**
     * One insertBatch call for all rows; null or empty input does nothing.
     */
    private void savePtaskexBatchModel(List<PmPtaskex> pmPtaskexList) throws ApiException {
        if(null == pmPtaskexList || pmPtaskexList.isEmpty()){
            return;
        }
        try {
            pmPtaskexMapper.insertBatch(pmPtaskexList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskexBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    private PmPtaskex getPtaskexModelById(Integer ptaskexId) {
        if(null == ptaskexId){
            return null;
        }
        PmPtaskex pmPtaskex = null;
        try {
            pmPtaskex = pmPtaskexMapper.selectByPrimaryKey(ptaskexId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtaskexModelById", e);
            return null;
        }
        return pmPtaskex;
    }

    /**
     * Returns null for an empty map, no match or a query error.
     */
    private PmPtaskex getPtaskexModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        PmPtaskex pmPtaskex = null;
        try {
            pmPtaskex = pmPtaskexMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtaskexModelByCode", e);
            return null;
        }
        return pmPtaskex;
    }

    /**
     * Throws unless exactly one row is deleted for the tenant and code in the map.
     */
    private void delPtaskexModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try {
            num = pmPtaskexMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtaskexModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delPtaskexModelByCode.num");
        }
    }
    /**
     * Throws unless exactly one row is deleted for the id.
     */
    private void deletePtaskexModel(Integer ptaskexId) throws ApiException {
        if(null == ptaskexId){
            return;
        }
        int num=0;
        try {
            num = pmPtaskexMapper.deleteByPrimaryKey(ptaskexId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtaskexModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletePtaskexModel.num");
        }
    }

    /**
     * Throws unless the primary-key update changes exactly one row.
     */
    private void updatePtaskexModel(PmPtaskex pmPtaskex) throws ApiException {
        if(null == pmPtaskex){
            return;
        }
        int num=0;
        try {
            num = pmPtaskexMapper.updateByPrimaryKey(pmPtaskex);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtaskexModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatePtaskexModel.num");
        }
    }
    
    /**
     * expmap entries are added last and override the id, dataState or oldDataState keys. An update
     * that touches no row throws ".null".
     */
    private void updateStatePtaskexModel(Integer ptaskexId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == ptaskexId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptaskexId", ptaskexId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        
        try {
            num = pmPtaskexMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModel.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModel.null");
        }
       
    }
    /**
     * Used by savePtasklist with new state 1 or 2. A blank code or null dataState returns
     * silently; zero updated rows throws.
     */
    private void updateStatePtaskexModelByCode(String tenantCode, String ptaskexCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(ptaskexCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskexCode", ptaskexCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pmPtaskexMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskexModelByCode.null");
        }
    }
    
    
    /**
     * Merges into the given model, or into a new one when it is null. Returns null after logging
     * if the copy fails.
     */
    private PmPtaskex makePtaskex(PmPtaskexDomain pmPtaskexDomain, PmPtaskex pmPtaskex) {
        if(null == pmPtaskexDomain){
            return null;
        }
        if(null == pmPtaskex){
            pmPtaskex = new PmPtaskex();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtaskex, pmPtaskexDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePtaskex", e);
            return null;
        }
        return pmPtaskex;
    }
    
    
    /**
     * Returns null for a null model or a failed copy.
     */
    private PmPtaskexReDomain makePmPtaskexReDomain(PmPtaskex pmPtaskex) {
        if(null == pmPtaskex){
            return null;
        }
        PmPtaskexReDomain reDomain = new PmPtaskexReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPtaskex);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePmPtaskexReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    /**
     * Also serves getPtask's lookup by promotion, member and tenant. Returns null instead of an
     * empty list when the query throws.
     */
    private List<PmPtaskex> queryPtaskexModelPage(Map<String, Object> map) {
        List<PmPtaskex> list=null;
        try {
            list = pmPtaskexMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryPtaskexModel", e);
            return null;
        }
        return list;
    }
    
    /**
     * Returns 0 when the count query throws.
     */
    private int countPtaskex(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPtaskexMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countPtaskex", e);
        }
        return count;
    }
    /**
     * Validates, copies and fills defaults, so the returned model already carries its code;
     * nothing is inserted yet.
     */
    private PmPtaskex createPmPtaskex(PmPtaskexDomain pmPtaskexDomain) {
        String checkMsg = checkPtaskex(pmPtaskexDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".savePtaskex.checkPtaskex",checkMsg);
        }
        PmPtaskex pmPtaskex = makePtaskex(pmPtaskexDomain, null);
        setPtaskexDefault(pmPtaskex);
        return pmPtaskex;
    }
    /**
     * Returns the generated or supplied ptaskexCode, which savePtasklist then uses for its state
     * update.
     */
    public String savePtaskex(PmPtaskexDomain pmPtaskexDomain) throws ApiException {
        PmPtaskex pmPtaskex=createPmPtaskex(pmPtaskexDomain);
        savePtaskexModel(pmPtaskex);
        return pmPtaskex.getPtaskexCode();
    }

    /**
     * Returns the last element's code, or null for null or empty input. A validation error on any
     * element throws before the batch insert.
     */
    public String savePtaskexBatch(List<PmPtaskexDomain> pmPtaskexDomainList) throws ApiException {
        List<PmPtaskex> pmPtaskexList=new ArrayList<PmPtaskex>();
        String code="";
        if(null == pmPtaskexDomainList || pmPtaskexDomainList.isEmpty()){
            return null;
        }
        for (PmPtaskexDomain pmPtaskexDomain : pmPtaskexDomainList) {
            PmPtaskex  pmPtaskex=createPmPtaskex(pmPtaskexDomain);
            code=pmPtaskex.getPtaskexCode();
            pmPtaskexList.add(pmPtaskex);
        }
        savePtaskexBatchModel(pmPtaskexList);
        return code;

    }
    
    /**
     * A null id, or a null dataState in the helper, makes this a no-op.
     */
    public void updatePtaskexState(Integer ptaskexId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == ptaskexId){
            return;
        }
        updateStatePtaskexModel(ptaskexId, dataState, oldDataState, map);
    }
    /**
     * Does nothing unless both tenantCode and ptaskexCode are non-blank.
     */
    public void updatePtaskexStateByCode(String tenantCode, String ptaskexCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(ptaskexCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatePtaskexModelByCode(tenantCode, ptaskexCode, dataState, oldDataState, map);
    }
    
    public void setPmUserCouponsendService(PmUserCouponsendService pmUserCouponsendService) {
		this.pmUserCouponsendService = pmUserCouponsendService;
	}
    
    /**
     * Builds one coupon-send record from the task-list row and hands it to the coupon service as a
     * one-element batch; the service's result is returned as the send list.
     */
    private List<PmChannelsend>  send(PmPtasklist pmPtasklist) {
    	if(null==pmPtasklist){
    		return null;
    	}
    	List<PmUserCouponsendDomain> pmUserCouponsendDomainList=new ArrayList<PmUserCouponsendDomain>();
    	PmUserCouponsendDomain pmUserCouponsendDomain=new PmUserCouponsendDomain();
    	try {
			// A copy failure is only logged; the explicit setters below still fill the fields this
			// record needs.
			BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPtasklist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".send.e", e);
		};
		// The task-list row's ptasklistNum becomes the coupon amount. The type, direction and
		// origin are fixed values.
		pmUserCouponsendDomain.setCouponAmount(pmPtasklist.getPtasklistNum());
		pmUserCouponsendDomain.setUserCouponsendType(1);
		pmUserCouponsendDomain.setUserCouponsendDir(0);
    	
        pmUserCouponsendDomain.setUsercouponOrgin("1");
        pmUserCouponsendDomain.setUsercouponCode(pmPtasklist.getPromotionCode());//优惠券/红包code
        pmUserCouponsendDomain.setChannelCode(pmPtasklist.getChannelCode());
        pmUserCouponsendDomain.setChannelName(pmPtasklist.getChannelName());
        pmUserCouponsendDomain.setMemberBcode(pmPtasklist.getMemberBcode());
        pmUserCouponsendDomain.setMemberBname(pmPtasklist.getMemberBname());
        pmUserCouponsendDomain.setUsercouponOcode(pmPtasklist.getPtasklistOpcode());
    	
    	pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
    	return pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
    }
    
    /**
     * Validates, loads the stored row by ptaskexId, merges and writes it back. Throws ".null" when
     * no row is found.
     */
    public void updatePtaskex(PmPtaskexDomain pmPtaskexDomain) throws ApiException {
        String checkMsg = checkPtaskex(pmPtaskexDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updatePtaskex.checkPtaskex",checkMsg);
        }
        PmPtaskex oldPmPtaskex=getPtaskexModelById(pmPtaskexDomain.getPtaskexId());
        if(null==oldPmPtaskex){
            throw new ApiException(SYS_CODE+".updatePtaskex.null","数据为空");
        }
        PmPtaskex pmPtaskex = makePtaskex(pmPtaskexDomain, oldPmPtaskex);
        setPtaskexUpdataDefault(pmPtaskex);
        updatePtaskexModel(pmPtaskex);
    }
    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    public PmPtaskex getPtaskex(Integer ptaskexId) {
        if(null == ptaskexId){
            return null;
        }
        return getPtaskexModelById(ptaskexId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deletePtaskex(Integer ptaskexId) throws ApiException {
        if(null == ptaskexId){
            return ;
        }
        deletePtaskexModel(ptaskexId);
    }

    /**
     * Sets only the record count in PageTools. The list is null if the query failed.
     */
    public QueryResult<PmPtaskex> queryPtaskexPage(Map<String, Object> map) {
        List<PmPtaskex> list = queryPtaskexModelPage(map);
        QueryResult<PmPtaskex> result = new QueryResult<PmPtaskex>();
        PageTools page = new PageTools();
        page.setRecordCount(countPtaskex(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for blank arguments, no match or a failed query.
     */
    public PmPtaskex getPtaskexByCode(String tenantCode, String ptaskexCode) throws ApiException {
        if(StringUtils.isBlank(ptaskexCode) || StringUtils.isBlank(tenantCode)){
             return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskexCode", ptaskexCode);
        return getPtaskexModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches tenantCode and ptaskexCode.
     */
    public void deletePtaskexByCode(String tenantCode, String ptaskexCode) throws ApiException {
        if(StringUtils.isBlank(ptaskexCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskexCode", ptaskexCode);
        delPtaskexModelByCode(map);
    }
    
    public void setPmPromotionService(PmPromotionService pmPromotionService) {
		this.pmPromotionService = pmPromotionService;
	}
    
    
    
    /**
     * Entry point of the rule check. Returns null for a null bean or when no promotion matches,
     * and otherwise the coupon sends made for tasks that completed their promotion, which may be
     * an empty list.
     */
    public  List<PmChannelsend> savePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException {
    	if(null==pmPtaskexBean){
    		return null;
    	}
    	SkuBean skuBean=new SkuBean();
    	try {
			// Copy errors are ignored, so a failed copy leaves skuBean with only the fields set
			// below.
			BeanUtils.copyAllPropertys(skuBean, pmPtaskexBean);
		} catch (Exception e) {
		};
		// checkSku "1" and the bean's check object are passed with the other copied fields to
		// queryPromotionPtask.
		skuBean.setCheckSku("1");
		skuBean.setPmCheckBean(pmPtaskexBean.getPmCheckBean());
		//查找活动信息，以及他的配置信息
		List<PmPromotionInDomain> pmList=pmPromotionService.queryPromotionPtask(skuBean);
		if(ListUtil.isEmpty(pmList)){
			return null;
		}
		return createPtask(pmList,pmPtaskexBean);
    }
    
    //生成实例化记录
    private List<PmChannelsend>   createPtask(List<PmPromotionInDomain> pmList,PmPtaskexBean pmPtaskexBean) {
    	// Handles each promotion separately, with fresh flag and okflag values per promotion, and
    	// collects every send in one list. Returns null for empty promotions or a null bean.
    	if(ListUtil.isEmpty(pmList)||null==pmPtaskexBean){
    		return null;
    	}
    	List<PmChannelsend> sendList=new ArrayList<PmChannelsend>();
    	for(PmPromotionInDomain pmPromotionInDomain:pmList){
    		PmPtaskex pmPtaskex=getPtask(pmPromotionInDomain.getPromotionCode(),pmPtaskexBean.getMemberBcode(),pmPtaskexBean.getTenantCode());
    		// getPtask turns a null dataState into 0, so intValue here cannot hit null. A
    		// promotion whose PmPtaskex has moved above 1, as the final path in savePtasklist does
    		// by setting 2, is skipped entirely.
    		if(null!=pmPtaskex&&pmPtaskex.getDataState().intValue()>1){
    			continue;
    		}
    		// The same cache key is read for every promotion. An empty or missing list skips that
    		// promotion.
    		List<PmPtaskReDomain> ptaskList=DisUtil.getListByMapJson("pm-promotion_ptask", PmPtaskReDomain.class);
    		if(ListUtil.isEmpty(ptaskList)){
    			continue;
    		}
    		boolean flag=true;//是否符合全部任务
    		boolean okflag=false;//是否最后任务，触发发放任务
    		// okflag is set before the last task is checked, and only if every earlier task
    		// passed. With tasks A, B, C: if B fails, flag is false when C comes up, so C is saved
    		// without a send. With a single task, that task is both first and last and gets okflag
    		// true.
    		for(int i=0;i<ptaskList.size();i++){
    			PmPtaskReDomain pmPtaskReDomain=ptaskList.get(i);
    			if(i==ptaskList.size()-1&&flag){
    				okflag=true;
    			}
    			// A failed task does not stop the loop; later tasks are still checked and saved,
    			// but the final send can no longer happen for this promotion.
    			if(!makePtask(pmPtaskex,pmPtaskexBean,pmPtaskReDomain,okflag,sendList)){
	    			flag=false;
    			}
    		}
    	}
    	return sendList;
    }
    
    
    //执行任务
    private boolean makePtask(PmPtaskex pmPtaskex,PmPtaskexBean pmPtaskexBean,PmPtaskReDomain pmPtaskReDomain,boolean okflag,List<PmChannelsend> sendList) {
    	// Returns false when the bean or task is null or the task has no config rules, so a task
    	// without rules never passes.
    	if(null==pmPtaskexBean||null==pmPtaskReDomain){
    		return false;
    	}
    	if(ListUtil.isEmpty(pmPtaskReDomain.getPmPtaskConfigDomainList())){
    		return false;
    	}
    	//如果记录已经存在，不生成记录
    	List<PmPtasklist> relist=queryPtasklistModelPage(getQueryMapParam("ptaskCode,promotionCode,memberBcode,tenantCode", new Object[]{pmPtaskReDomain.getPtaskCode(),pmPtaskReDomain.getPromotionCode(),pmPtaskexBean.getMemberBcode(),pmPtaskReDomain.getTenantCode()}));
    	if(ListUtil.isNotEmpty(relist)){
    		return true;
    	}
    	//校验判断
    	Map<String, Object> objmap=new HashMap<String, Object>();
    	//业务子对象，用于配置判断
    	if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype())){
    		objmap.put(pmPtaskexBean.getPtasklistOptype(), pmPtaskexBean.getPtasklistOpcode());
    	}
    	if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype1())){
    		objmap.put(pmPtaskexBean.getPtasklistOptype1(), pmPtaskexBean.getPtasklistOpcode1());
    	}
    	if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype2())){
    		objmap.put(pmPtaskexBean.getPtasklistOptype2(), pmPtaskexBean.getPtasklistOpcode2());
    	}
    	if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype3())){
    		objmap.put(pmPtaskexBean.getPtasklistOptype3(), pmPtaskexBean.getPtasklistOpcode3());
    	}
    	if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype4())){
    		objmap.put(pmPtaskexBean.getPtasklistOptype4(), pmPtaskexBean.getPtasklistOpcode4());
    	}
    	if(StringUtils.isNotBlank(pmPtaskexBean.getPtasklistOptype5())){
    		objmap.put(pmPtaskexBean.getPtasklistOptype5(), pmPtaskexBean.getPtasklistOpcode5());
    	}
    	// makeConfiglist groups the rules by config type, and checkConf needs every type to match
    	// a value in objmap.
    	if(checkConf(makeConfiglist(pmPtaskReDomain.getPmPtaskConfigDomainList()), objmap)){
    		PmPtasklistDomain pmPtasklistDomain=new PmPtasklistDomain();
	    	try {
				// The bean is copied first and the task second, so the task's copy is applied last
				// wherever both carry a property. Copy errors are ignored.
				BeanUtils.copyAllPropertys(pmPtasklistDomain, pmPtaskexBean);
				BeanUtils.copyAllPropertys(pmPtasklistDomain, pmPtaskReDomain);
			} catch (Exception e) {
			};
			// Only a passing task reaches savePtasklist, so the final send happens only if the
			// last task itself also passes.
			List<PmChannelsend> resendList=savePtasklist(pmPtasklistDomain,okflag);
			if(ListUtil.isNotEmpty(resendList)){
				sendList.addAll(resendList);
			}
			return true;
    	}else{
    		return false;
    	}
    }
    
    //转map，先list转下类型
    private Map<String, List<String>> makeConfiglist(List<PmPtaskConfigDomain> pmPtaskConfigDomainList) {
    	// Groups config opcodes by type under the key type + "|=". For example, rules (sku,A),
    	// (sku,B), (shop,S) give {"sku|=":[A,B], "shop|=":[S]}. Every key built here therefore
    	// carries the "=" term. Returns null for an empty list.
    	if(ListUtil.isEmpty(pmPtaskConfigDomainList)){
    		return null;
    	}
    	Map<String, List<String>> map=new HashMap<String, List<String>>();
    	for(PmPtaskConfigDomain pmPtaskConfigDomain:pmPtaskConfigDomainList){
    		List<String> list=map.get(pmPtaskConfigDomain.getPtaskConfigType()+"|"+"=");
    		if(null==list){
    			list=new ArrayList<String>();
    			map.put(pmPtaskConfigDomain.getPtaskConfigType()+"|"+"=", list);
    		}
    		list.add(pmPtaskConfigDomain.getPtaskConfigOpcode());
    	}
    	return map;
    }
    
    //规则校验
    private boolean  checkConf(Map<String, List<String>> map,Object obj) {
    	// A null or empty rule map passes. Otherwise every key must pass (AND across types), and
    	// the loop stops at the first key that fails.
    	if(null==map||map.isEmpty()){
    		return true;
    	}
    	boolean flag=true;
    	String term="";
    	String key="";
    	for(String keys:map.keySet()){
    		// Splits a key such as "sku|=" into the property name "sku" and the term "=". term is
    		// not reset between keys, but every key built by makeConfiglist supplies its own.
    		String[] keyStr=keys.split("\\|");
    		if(null==keyStr||keyStr.length==0){
				continue;
    		}
    		key=keyStr[0];
    		if(keyStr.length>1){
    			term=keyStr[1];
    		}
    		// Reads the fact for this property name from the object passed in, which makePtask
    		// supplies as objmap.
    		Object objValue=BeanUtils.newForceGetProperty(obj, key);
    		List<String> valueList=map.get(keys);
			// A String value containing a comma after its first character is tested piece by
			// piece. The loop stops at the first piece that passes the condition, and the check
			// fails when no piece passes.
			if(objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){
    			// For example, rules {"sku|=":["A","B"]} and a fact "C,B" split into "C" and "B".
    			// "C" fails, "B" passes, so this key matches.
    			String[] otrs=objValue.toString().split("\\,");
    			boolean match=false;
    			for(String o:otrs){
    				if(cond(valueList, term, o)){
    					match=true;
    					break;
        			}
    			}
    			if(!match){
    				flag=false;
    				break;
    			}
    		}else if(!cond(valueList, term, objValue)){
    			flag=false;
	    			break;
    		}
    	}
    	return flag;
    }

    /**
     * Tests one fact against one rule's values. An empty value list fails, and a blank term means
     * "=". The numeric terms use only the first configured value and compare it as the left side.
     * Blank values and null facts become "0" for those terms. A non-integer on either side makes
     * Integer.valueOf throw NumberFormatException.
     */
    private  boolean cond(List<String> valueList,String term,Object objValue){
    	if(ListUtil.isEmpty(valueList)){
    		return false;
    	}
    	if(StringUtils.isBlank(term)){
    			term="=";
    	}
    	boolean flag=true;
    	String value=valueList.get(0);
		// "<" passes only when the config value is below the fact. For example, value "5" and fact
		// "8": 5>=8 is false, so the check passes.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if((Integer.valueOf(value).intValue()>=Integer.valueOf(objValue.toString()).intValue())){
				flag=false;
			}
		}else 
		if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(!(Integer.valueOf(value).intValue()>Integer.valueOf(objValue.toString()).intValue())){
				flag=false;
			}
		}else 
		if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value).intValue()<Integer.valueOf(objValue.toString()).intValue()){
				flag=false;
			}
		}else 
		if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if((Integer.valueOf(value).intValue()>Integer.valueOf(objValue.toString()).intValue())){
				flag=false;
			}
		}else 
		if("!=".equals(term)){
			if(null==objValue){
					objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
    	}else{
			// "=" and unrecognised terms pass only when the fact's string form is in the value
			// list. A null fact becomes "", so it matches only an empty configured value.
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
    	return flag;
    }

    /**
     * Returns the first PmPtaskex for promotion, member and tenant, or null if any argument is
     * blank, nothing matches or the query failed. A null dataState is set to 0 on the returned
     * object only, not in the database.
     */
    private PmPtaskex getPtask(String promotionCode,String memberBcode,String tenantCode) {
        if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(memberBcode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }
        List<PmPtaskex> exlist=queryPtaskexModelPage(getQueryMapParam("promotionCode,memberBcode,tenantCode", new Object[]{promotionCode,memberBcode,tenantCode}));
    	if(ListUtil.isEmpty(exlist)){
    		return null;
    	}
    	PmPtaskex pmPtaskex=exlist.get(0);
    	if(null==pmPtaskex.getDataState()){
    		pmPtaskex.setDataState(0);
    	}
    	return pmPtaskex;
	}

	
}
