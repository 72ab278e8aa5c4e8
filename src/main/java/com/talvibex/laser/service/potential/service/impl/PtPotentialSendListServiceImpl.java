/*
 * Manages records in a send list that wait to be pushed to other services, and keeps a backup copy
 * of each one that has been sent. The CRUD methods check a domain object, copy it onto a model,
 * fill defaults from the database clock and then call the mapper. loadDb pages through the pending
 * rows, oldest first, and hands each page to a shared static EsSendEngineService, which is built
 * once with 80 poll threads. saveApiSendPtPotentialSendList sends one record: it builds the
 * parameters, calls the internal API router, writes a backup row and then deletes the original.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialMapper;
import com.talvibex.laser.service.potential.dao.PtPotentialSendListMapper;
import com.talvibex.laser.service.potential.dao.PtPotentialSendListbakMapper;
import com.talvibex.laser.service.potential.domain.DisPtPotentialsendDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListReDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListbakDomain;
import com.talvibex.laser.service.potential.es.EsSendEnginePollThread;
import com.talvibex.laser.service.potential.es.EsSendEnginePutThread;
import com.talvibex.laser.service.potential.es.EsSendEngineService;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import com.talvibex.laser.service.potential.model.PtPotentialSendListbak;
import com.talvibex.laser.service.potential.service.PtPotentialSendListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtPotentialSendListServiceImpl extends BaseServiceImpl implements PtPotentialSendListService {
    /**
     * Prefix for every ApiException code and log key raised here, so a failure can be traced to
     * this service and method.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialSendListServiceImpl";
    
    /**
     * Mapper for the live send list table, used for all CRUD, paging, counting and the database
     * clock.
     */
    private PtPotentialSendListMapper ptPotentialSendListMapper;
    /**
     * Mapper for the backup table, where a record is copied once its API call has succeeded.
     */
    private PtPotentialSendListbakMapper ptPotentialSendListbakMapper;
    private PtPotentialMapper ptPotentialMapper;

    public void setPtPotentialSendListMapper(PtPotentialSendListMapper ptPotentialSendListMapper) {
        this.ptPotentialSendListMapper = ptPotentialSendListMapper;
    }

    public void setPtPotentialSendListbakMapper(PtPotentialSendListbakMapper ptPotentialSendListbakMapper) {
		this.ptPotentialSendListbakMapper = ptPotentialSendListbakMapper;
	}

    public void setPtPotentialMapper(PtPotentialMapper ptPotentialMapper) {
        this.ptPotentialMapper = ptPotentialMapper;
    }

	/**
	 * Shared by every instance of this class and created lazily under lock, so only one engine and
	 * one set of poll threads exist per class loader.
	 */
	private static EsSendEngineService esSendEngineService;

    /**
     * Guards creation of esSendEngineService, so that concurrent first calls cannot build two
     * engines.
     */
    private static Object lock = new Object();

    /**
     * Returns the single engine, creating it on first call. The engine gets the Spring bean
     * "ptPotentialSendListService", cast to this class, and 80 poll threads are added before it is
     * returned. Every call takes the lock, including calls after the engine exists.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService(
                		(PtPotentialSendListServiceImpl) SpringApplicationContextUtil.getBean("ptPotentialSendListService"));
                // Adds exactly 80 poll threads to the engine, only on the first call that creates
                // it.
                for(int i=0;i<80;i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }
    /**
     * Reads the whole send list in creation order, one page at a time, and queues each non-empty
     * page on the engine as a put thread. The loop stops on an empty page or a short one. For
     * example, with a page size of 100, pages of 100, 100 and 37 rows make three put threads and
     * then end the loop. Any exception, including an interrupt during the sleep, is wrapped in an
     * ApiException.
     */
    private void loadDb() {
        try {
            // The keys "order" and "orderStr" ask the query to sort by GMT_CREATE ascending, so
            // the oldest pending records are queued first.
            Map<String,Object> parammap = new HashMap();
            parammap.put("order", true);
            parammap.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<PtPotentialSendList> qr = null;
            do {
                // The start row comes from the engine on every pass, so the paging position is
                // held by the engine and not by this loop.
                startRow = getEsSendEngineService().getStartRow();
                parammap.put("startRow", startRow);
                parammap.put("rows", getEsSendEngineService().getPage());
                qr = queryPtPotentialSendListPage(parammap);
                // A null result, missing page info or an empty row list all end the loop, so a
                // failed query also stops loading.
                if (null == qr || null == qr.getPageTools() || null == qr.getRows() || qr.getRows().isEmpty())
                {
                    flag = false;
                }
                else
                {
                    startRow = qr.getPageTools().getRecordCountNo();
                    getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), qr.getRows()));
                    // A page shorter than the page size means the last rows have been read, so no
                    // further query is made.
                    if(qr.getRows().size() != getEsSendEngineService().getPage())
                    {
                        flag = false;
                    }
                }
                // Sleeps 5 seconds after every pass, including the last one, so each page query is
                // spaced at least 5 seconds from the next.
                Thread.sleep(5000);
            } while (flag);
            // Resets the engine's start row after the loop, so the next loadDb call starts reading
            // from the beginning again.
            getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
    /**
     * Copies all properties from the domain onto the given model, or onto a new one when the model
     * is null. It returns null for a null domain, and also when the copy fails, in which case the
     * error is logged and not thrown.
     */
    private PtPotentialSendListbak makePotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain, PtPotentialSendListbak ptPotentialSendListbak) {
		if(null == ptPotentialSendListbakDomain){
		    return null;
		}
	    if(null == ptPotentialSendListbak){
	    	ptPotentialSendListbak = new PtPotentialSendListbak();
	    }
	    try{
	    	BeanUtils.copyAllPropertys(ptPotentialSendListbak, ptPotentialSendListbakDomain);
	    }catch(Exception e){
	        this.logger.error(SYS_CODE + ".makePotentialSendListbak", e);
	        return null;
	    }
		return ptPotentialSendListbak;
	}

    /**
     * Returns an empty string when the domain is valid, and otherwise the error text. Only a null
     * domain and a blank tenant code are rejected.
     */
    private String checkPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain) {
	    if(null == ptPotentialSendListbakDomain){
            return "参数为空";
        }
	    String str="";
		if(StringUtils.isBlank(ptPotentialSendListbakDomain.getTenantCode())){
			str+="TenantCode为空;";
		}

		return str;
    }

    /**
     * Fills in the fields that a new backup row needs. A null data state becomes 0 and a missing
     * create time takes the database time. The modified time is always overwritten, and a blank
     * code gets a new number from getNo scoped to the tenant. If getSysDate fails, the timestamps
     * it sets are null.
     */
    private void setPotentialSendListbakDefault(PtPotentialSendListbak ptPotentialSendListbak) {
        if(null == ptPotentialSendListbak){
            return;
        }
        if(null == ptPotentialSendListbak.getDataState()){
        	ptPotentialSendListbak.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == ptPotentialSendListbak.getGmtCreate()){
        	ptPotentialSendListbak.setGmtCreate(sysDate);
        }
        ptPotentialSendListbak.setGmtModified(sysDate);
        if(StringUtils.isBlank(ptPotentialSendListbak.getPotentialsendListCode())){
        	ptPotentialSendListbak.setPotentialsendListCode(getNo(null, "PtPotentialSendListbak", "ptPotentialSendListbak", ptPotentialSendListbak.getTenantCode()));
        }
    }


    /**
     * Validates the domain first and throws with the error text, so no model is built from a
     * domain without a tenant code.
     */
    private PtPotentialSendListbak createPtPotentialsendlistbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain) {
	    String errMsg = this.checkPotentialSendListbak(ptPotentialSendListbakDomain);
	    if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
	    PtPotentialSendListbak ptPotentialSendListbak = makePotentialSendListbak(ptPotentialSendListbakDomain, null);
        this.setPotentialSendListbakDefault(ptPotentialSendListbak);
	    return ptPotentialSendListbak;
    }


    /**
     * Does nothing for a null model. A mapper failure is rethrown as an ApiException, so the
     * caller's transaction can see it.
     */
    private void savePotentialSendListbakModel(PtPotentialSendListbak ptPotentialSendListbak)throws ApiException {
	    if(null == ptPotentialSendListbak){
            return;
        }
	    try{
	    	ptPotentialSendListbakMapper.insert(ptPotentialSendListbak);
	    }catch(Exception e){
	        throw new ApiException(SYS_CODE + ".savePotentialSendListbakModel.ex", e);
	    }
    }

    /**
     * Takes the current time from the database rather than the JVM, so all timestamps follow one
     * clock. It returns null on failure instead of throwing.
     */
    private Date getSysDate() {
        try{
            return this.ptPotentialSendListMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * Same rule as checkPotentialSendListbak: returns an empty string when valid, and a non-empty
     * message for a null domain or a blank tenant code.
     */
    private String checkPtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain) {
	    if(null == ptPotentialSendListDomain){
            return "参数为空";
        }
	    String str="";
		if(StringUtils.isBlank(ptPotentialSendListDomain.getTenantCode())){
			str+="TenantCode为空;";
		}
		return str;
    }

    /**
     * Fills in insert defaults the same way setPotentialSendListbakDefault does. A blank code gets
     * a number from getNo under the "PtPotentialSendList" keys, scoped to the tenant code.
     */
    private void setPtPotentialSendListDefault(PtPotentialSendList ptPotentialSendList) {
        if(null == ptPotentialSendList){
            return;
        }
        if(null == ptPotentialSendList.getDataState()){
        	ptPotentialSendList.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == ptPotentialSendList.getGmtCreate()){
        	ptPotentialSendList.setGmtCreate(sysDate);
        }
        ptPotentialSendList.setGmtModified(sysDate);
        if(StringUtils.isBlank(ptPotentialSendList.getPotentialsendListCode())){
        	ptPotentialSendList.setPotentialsendListCode(getNo(null, "PtPotentialSendList", "ptPotentialSendList", ptPotentialSendList.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, so a caller cannot tell a failure apart from an empty
     * table.
     */
    private int getPtPotentialSendListMaxCode() {
        int maxCode=0;
        try {
		    maxCode = this.ptPotentialSendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtPotentialSendListMaxCode", e);
        }
        return maxCode;
    }


    /**
     * On update only the modified time is refreshed. The create time and the code are kept as they
     * were loaded.
     */
    private void setPtPotentialSendListUpdataDefault(PtPotentialSendList ptPotentialSendList) {
        if(null == ptPotentialSendList){
            return;
        }
        ptPotentialSendList.setGmtModified(this.getSysDate());
    }

    private void savePtPotentialSendListModel(PtPotentialSendList ptPotentialSendList)throws ApiException {
	    if(null == ptPotentialSendList){
            return;
        }
	    try{
	    	ptPotentialSendListMapper.insert(ptPotentialSendList);
	    }catch(Exception e){
	        throw new ApiException(SYS_CODE + ".savePtPotentialSendListModel.ex", e);
	    }
    }
    /**
     * Inserts the whole list in one mapper call. A null or empty list is skipped without touching
     * the database.
     */
    private void savePtPotentialSendListBatchModel(List<PtPotentialSendList> ptPotentialSendListList)throws ApiException {
	    if(null == ptPotentialSendListList || ptPotentialSendListList.isEmpty()){
            return;
        }
	    try{
	    	ptPotentialSendListMapper.insertBatch(ptPotentialSendListList);
	    }catch(Exception e){
	        throw new ApiException(SYS_CODE + ".savePtPotentialSendListBatchModel.ex", e);
	    }
    }

    /**
     * Returns null both for a missing row and for a failed lookup, and logs the failure.
     */
    private PtPotentialSendList getPtPotentialSendListModelById(Integer potentialsendlistId) {
        if(null == potentialsendlistId){
            return null;
        }
        PtPotentialSendList ptPotentialSendList = null;
        try{
        	ptPotentialSendList = ptPotentialSendListMapper.selectByPrimaryKey(potentialsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtPotentialSendListModelById", e);
            return null;
        }
        return ptPotentialSendList;
    }

    /**
     * The map must carry tenantCode and potentialsendlistCode. A null or empty map returns null
     * without a query.
     */
    private PtPotentialSendList getPtPotentialSendListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return ptPotentialSendListMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtPotentialSendListModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one row was deleted, so a missing code and a code that matches several
     * rows both fail.
     */
    private void delPtPotentialSendListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try {
            num = ptPotentialSendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtPotentialSendListModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delPtPotentialSendListModelByCode.num");
        }
    }

    /**
     * Throws when the delete does not remove exactly one row, for example when the id does not
     * exist.
     */
    private void deletePtPotentialSendListModel(
            Integer potentialsendlistId)throws ApiException {
        if(null == potentialsendlistId){
            return ;
        }
        int num = 0;
        try{
            num=ptPotentialSendListMapper.deleteByPrimaryKey(potentialsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendListModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendListModel.num");
        }
    }

    /**
     * Writes every column of the model by primary key and requires exactly one row to be affected.
     */
    private void updatePtPotentialSendListModel(PtPotentialSendList ptPotentialSendList)throws ApiException {
	    if(null == ptPotentialSendList){
            return;
        }
	    int num = 0;
	    try{
	    	num=ptPotentialSendListMapper.updateByPrimaryKey(ptPotentialSendList);
	    }catch(Exception e){
	        throw new ApiException(SYS_CODE + ".updatePtPotentialSendListModel.ex", e);
	    }
		if(1 != num){
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendListModel.num");
        }
    }

    /**
     * Builds the update parameters from the id, the new state and the old state. Entries from
     * paramMap are merged last, so a key there such as "dataState" overrides the one set here. It
     * throws when no row matches, for example when the row's current state is not oldDataState.
     */
    private void updateStatePtPotentialSendListModel(
            Integer potentialsendlistId, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap)throws ApiException {
        if(null == potentialsendlistId || null == dataState){
            return ;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("potentialsendlistId", potentialsendlistId);
        param.put("dataState", dataState);
        param.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            param.putAll(paramMap);
        }
        int num = 0;
        try {
            num=ptPotentialSendListMapper.updateStateByPrimaryKey(param);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListModel.null");
        }
        return ;
    }


    /**
     * Same as the id version, but the row is found by tenant code and record code. A blank code or
     * a null state skips the update without error.
     */
    private void updateStatePtPotentialSendListModelByCode(String tenantCode, String potentialsendlistCode,
                                                           Integer dataState,
                                                           Integer oldDataState, Map<String, Object> paramMap)throws ApiException {
        if(StringUtils.isBlank(potentialsendlistCode) || null == dataState){
            return ;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("potentialsendlistCode", potentialsendlistCode);
        param.put("dataState", dataState);
        param.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            param.putAll(paramMap);
        }
        int num = 0;
        try {
            num=ptPotentialSendListMapper.updateStateByCode(param);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListModelByCode.null");
        }
        return ;
    }

    /**
     * Overlays the domain's properties onto an existing model for updates, or onto a new model for
     * inserts. A copy failure is logged and gives null.
     */
    private PtPotentialSendList makePtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain, PtPotentialSendList ptPotentialSendList) {
		if(null == ptPotentialSendListDomain){
		    return null;
		}
	    if(null == ptPotentialSendList){
	    	ptPotentialSendList = new PtPotentialSendList();
	    }
	    try{
	    	BeanUtils.copyAllPropertys(ptPotentialSendList, ptPotentialSendListDomain);
	    }catch(Exception e){
	        this.logger.error(SYS_CODE + ".makePtPotentialSendList", e);
	        return null;
	    }
		return ptPotentialSendList;
	}

    /**
     * Copies a model into the response domain, and gives null on a null input or a failed copy.
     */
    private PtPotentialSendListReDomain makePtPotentialSendListReDomain(PtPotentialSendList ptPotentialSendList) {
        if(null == ptPotentialSendList){
            return null;
        }
        PtPotentialSendListReDomain reDomain = new PtPotentialSendListReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain, ptPotentialSendList);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makePtPotentialSendListReDomain", e);
            return null;
        }
		return reDomain;
	}

    /**
     * Runs the page query with the caller's map. It returns null on failure, so callers have to
     * handle both null and empty results.
     */
    private List<PtPotentialSendList> queryPtPotentialSendListModelPage(Map<String, Object> map) {
        try {
            return ptPotentialSendListMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryPtPotentialSendListModel", e);
            return null;
        }
    }
    /**
     * Counts with the same map as the page query. It gives 0 on failure, so page info can show no
     * records even when rows exist.
     */
    private int countPtPotentialSendList(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptPotentialSendListMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countPtPotentialSendList", e);
        }
        return count;
    }

    private PtPotentialSendList createPtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain) {
	    String errMsg = this.checkPtPotentialSendList(ptPotentialSendListDomain);
	    if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".savePtPotentialSendList.checkPtPotentialSendList", errMsg);
        }
	    PtPotentialSendList ptPotentialSendList = makePtPotentialSendList(ptPotentialSendListDomain, null);
        this.setPtPotentialSendListDefault(ptPotentialSendList);
	    return ptPotentialSendList;
    }


    /**
     * Validates, fills defaults and inserts one record, then returns its code, which may have been
     * generated by setPtPotentialSendListDefault.
     */
    @Override
    public String savePtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain) throws ApiException {
        PtPotentialSendList ptPotentialSendList = this.createPtPotentialSendList(ptPotentialSendListDomain);
	    this.savePtPotentialSendListModel(ptPotentialSendList);
        return ptPotentialSendList.getPotentialsendListCode();
    }

    /**
     * Validates and prepares every domain before any insert, so one bad element throws and nothing
     * in the batch is written. It returns null for a null or empty input, and otherwise the
     * prepared models in input order.
     */
    @Override
    public List<PtPotentialSendList> savePtPotentialSendListBatch(List<PtPotentialSendListDomain> ptPotentialSendListDomainList) throws ApiException {
        if(null == ptPotentialSendListDomainList || ptPotentialSendListDomainList.isEmpty()){
            return null;
        }
        List<PtPotentialSendList> ptPotentialSendListList = new ArrayList<>();

        for(PtPotentialSendListDomain ptPotentialSendListDomain : ptPotentialSendListDomainList){
            PtPotentialSendList ptPotentialSendList = this.createPtPotentialSendList(ptPotentialSendListDomain);
            ptPotentialSendListList.add(ptPotentialSendList);
        }
        this.savePtPotentialSendListBatchModel(ptPotentialSendListList);
        return ptPotentialSendListList;
    }

    /**
     * A null id returns without error. Other checks and the throw on no match are in
     * updateStatePtPotentialSendListModel.
     */
    @Override
    public void updatePtPotentialSendListState(Integer potentialsendlistId,
                                               Integer dataState,
                                               Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == potentialsendlistId){
            return ;
        }
        this.updateStatePtPotentialSendListModel(potentialsendlistId, dataState, oldDataState, map);
    }

    /**
     * Unlike the private method, this one also needs a tenant code, and returns silently when
     * either code is blank.
     */
    @Override
    public void updatePtPotentialSendListStateByCode(String tenantCode,
                                                     String potentialsendlistCode,
                                                     Integer dataState,
                                                     Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(potentialsendlistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStatePtPotentialSendListModelByCode(tenantCode, potentialsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Loads the current row by the domain's id and copies the domain onto it. It refreshes the
     * modified time and writes the row back. A missing id or a row that is not found gives an
     * ApiException.
     */
    @Override
    public void updatePtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain) throws ApiException {
        String errMsg = this.checkPtPotentialSendList(ptPotentialSendListDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendList.checkPtPotentialSendList", errMsg);
        }
        PtPotentialSendList oldPtPotentialSendList = this.getPtPotentialSendListModelById(ptPotentialSendListDomain.getPotentialsendListId());
        if(null == oldPtPotentialSendList){
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendList.null", "数据为空");
        }
        PtPotentialSendList ptPotentialSendList = this.makePtPotentialSendList(ptPotentialSendListDomain, oldPtPotentialSendList);
        this.setPtPotentialSendListUpdataDefault(ptPotentialSendList);
        this.updatePtPotentialSendListModel(ptPotentialSendList);
    }

    @Override
    public PtPotentialSendList getPtPotentialSendList(Integer potentialsendlistId) {
        if(null == potentialsendlistId){
            return null;
        }
        return this.getPtPotentialSendListModelById(potentialsendlistId);
    }

    @Override
    public void deletePtPotentialSendList(Integer potentialsendlistId) throws ApiException {
        if(null == potentialsendlistId){
            return ;
        }
        this.deletePtPotentialSendListModel(potentialsendlistId);
    }

    /**
     * Runs the list query and the count separately with the same map, so the count does not depend
     * on the "startRow" and "rows" values that only limit the list. The list can be null if the
     * query failed.
     */
    @Override
    public QueryResult<PtPotentialSendList> queryPtPotentialSendListPage(Map<String, Object> map) {
        List<PtPotentialSendList> list = queryPtPotentialSendListModelPage(map);
        QueryResult<PtPotentialSendList> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtPotentialSendList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are needed to find a record, since codes are scoped by tenant. A blank one
     * returns null without a query.
     */
    @Override
    public PtPotentialSendList getPtPotentialSendListByCode(String tenantCode,
                                                            String potentialsendlistCode) throws ApiException {
        if(StringUtils.isBlank(potentialsendlistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendlistCode", potentialsendlistCode);
        return this.getPtPotentialSendListModelByCode(map);
    }

    @Override
    public void deletePtPotentialSendListByCode(String tenantCode, String potentialsendlistCode) throws ApiException {
        if(StringUtils.isBlank(potentialsendlistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendlistCode", potentialsendlistCode);
        this.delPtPotentialSendListModelByCode(map);
    }

	/**
	 * Validates the backup domain, fills defaults, inserts it and returns its code.
	 */
	@Override
	public String savePotentialSendListbak(
			PtPotentialSendListbakDomain ptPotentialSendListbakDomain) throws ApiException {
		PtPotentialSendListbak ptPotentialSendListbak = this.createPtPotentialsendlistbak(ptPotentialSendListbakDomain);
	    this.savePotentialSendListbakModel(ptPotentialSendListbak);
        return ptPotentialSendListbak.getPotentialsendListCode();
	}

    /**
     * Public entry to loadDb. It blocks the caller for every page read plus a 5-second sleep after
     * each one.
     */
    @Override
    public void loadSendPotentialsendlistProcess() {
        loadDb();
    }

    /**
     * Sends one pending record and returns an empty string on success, or a message on failure.
     * The steps are: build the parameters, call the API, write a backup row, then delete the
     * original by code. When the API call fails, the method returns before the backup or delete,
     * so the record stays in the send list and a later loadDb pass reads it again. Backup failures
     * are only logged, but a failed delete is reported.
     */
    @Override
    public String saveApiSendPtPotentialSendList(PtPotentialSendList ptPotentialsendlist) throws ApiException {
        if(null!=ptPotentialsendlist&&!StringUtils.isBlank(ptPotentialsendlist.getPotentialsendListCode())&&!StringUtils.isBlank(ptPotentialsendlist.getTenantCode())){
            Map<String,Object> paramMap = new HashMap<String,Object>();
            Map<String, Object>callparamMap=new HashMap<>();
            // Returns a non-empty message only when one of its arguments is null. Here all three
            // are non-null, so the call continues with whatever parameters were built.
            String parammsg=buildPtPotentialParam(ptPotentialsendlist, paramMap, callparamMap);
            if(!StringUtils.isBlank(parammsg)){
                logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.buildParam", paramMap.toString());
                return parammsg;
            }
            logger.info(SYS_CODE+".saveApiSendPtPotentialSendList.paramMap:",JsonUtil.buildNormalBinder().toJson(paramMap));
            // 调用API
            try {
                String apiCode = ptPotentialsendlist.getPotentialsendApiApicode();
                if (StringUtils.isBlank(apiCode)) {
                    logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.apiCode", "API代码为空");
                    return "API代码为空";
                }
                // The router call uses version "1.0" and the flag "0". The response is taken as a
                // String.
                String msg = (String) super.getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
                // A blank response counts as success. A response starting with "{" must parse to a
                // map whose "state" is exactly "success". Any other text must equal "success",
                // ignoring case.
                if (!StringUtils.isBlank(msg)) {
                    msg=msg.trim();
                    if(msg.startsWith("{")){
                        Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                        if(MapUtil.isEmpty(jsonToMap) || !"success".equals(jsonToMap.get("state"))){
                            logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.response", msg);
                            // Failure text is cut to 200 characters. For example, a 350-character
                            // response returns only its first 200.
                            return msg.length()>200?msg.substring(0,200):msg;
                        }
                    }else if(!"success".equalsIgnoreCase(msg)){
                        logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.response", msg);
                        return msg.length()>200?msg.substring(0,200):msg;
                    }
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.exception", e);
                return "调用异常:" + e.getMessage();
            }

            // 备份
            PtPotentialSendListbakDomain bak = new PtPotentialSendListbakDomain();
            try {
                // Copies the sent record onto a backup domain. savePotentialSendListbak then
                // validates it, fills defaults and keeps the code it already has.
                BeanUtils.copyAllPropertys(bak, ptPotentialsendlist);
                String bakCode = savePotentialSendListbak(bak);
                if (StringUtils.isBlank(bakCode)) {
                    logger.warn(SYS_CODE + ".saveApiSendPtPotentialSendList.bak", "备份失败");
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.bakError", e);
            }

            // 删除
            try {
                // Runs only after a successful call and the backup attempt. Without this delete,
                // the next loadDb pass would queue the same record again.
                this.deletePtPotentialSendListByCode(ptPotentialsendlist.getTenantCode(),
                        ptPotentialsendlist.getPotentialsendListCode());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveApiSendPtPotentialSendList.deleteError", e);
                return "删除记录失败";
            }
            return "";
        }
        return "param is null";
    }

    /**
     * Fills paramMap for the target API. A match on the API code is checked before the record
     * type, so a record sent to one of the two named APIs never reaches the type branches. It
     * returns an empty string in every case where the arguments are non-null, including the case
     * where the stored text cannot be parsed.
     */
    private String  buildPtPotentialParam(PtPotentialSendList ptPotentialSendList,Map<String, Object> paramMap,Map<String, Object> callparamMap){
        if(null!=ptPotentialSendList&&null!=paramMap&&null!=callparamMap){
            // For this API, the stored JSON text is parsed into a PtPotentialDomain. A single
            // DisPtPotentialsendDomain is built from it and sent as a JSON list of one element.
            if("dis.potentialsendBase.sendPotentialBatch".equals(ptPotentialSendList.getPotentialsendApiApicode())){
                List<DisPtPotentialsendDomain> disPtPotentialsendDomainList=new ArrayList<DisPtPotentialsendDomain>();
                PtPotentialDomain ptPotentialDomain = (PtPotentialDomain)JsonUtil.buildNormalBinder().getJsonToObject(ptPotentialSendList.getPotentialsendTxt(), PtPotentialDomain.class);
                // When the text cannot be parsed, the record is logged and an empty string is
                // returned. paramMap is then still empty, and the caller goes on to call the API
                // with it.
                if(ptPotentialDomain==null){
                    logger.error(SYS_CODE + ".buildPtPotentialParam.ptPotentialDomain", JsonUtil.buildNonDefaultBinder().toJson(ptPotentialSendList));
                    return "";
                }

                DisPtPotentialsendDomain disPtPotentialsendDomain=new DisPtPotentialsendDomain();
                disPtPotentialsendDomain.setPotentialCode(ptPotentialDomain.getPotentialCode());
                disPtPotentialsendDomain.setPotentialsendTxt(ptPotentialSendList.getPotentialsendTxt());
                disPtPotentialsendDomain.setPotentialsendDir(ptPotentialSendList.getPotentialsendDir());
                disPtPotentialsendDomain.setPotentialsendType(ptPotentialSendList.getPotentialsendType());
                disPtPotentialsendDomain.setTenantCode(ptPotentialDomain.getTenantCode());
                disPtPotentialsendDomainList.add(disPtPotentialsendDomain);
                // The key is spelled "disPtPotentialsendDoainList" and has to stay exactly as it
                // is, because the receiving API reads parameters by key.
                paramMap.put("disPtPotentialsendDoainList", JsonUtil.buildNormalBinder().toJson(disPtPotentialsendDomainList));
            }else  if("pt.potentialsendBase.sendSavePotential".equals(ptPotentialSendList.getPotentialsendApiApicode())){
                // For this API, the whole record is serialized as JSON under one key.
                paramMap.put("ptPotentialSendList", JsonUtil.buildNormalBinder().toJson(ptPotentialSendList));
            }else if("PtForecastDemandMaterial".equals(ptPotentialSendList.getPotentialsendType())){
                paramMap.put("potentialLevel", ptPotentialSendList.getPotentialLevel());
                paramMap.put("tenantCode", ptPotentialSendList.getTenantCode());
                // The stored text is parsed as a JSON object and its entries are merged last. Keys
                // in it such as "tenantCode" override the values set just above.
                Map<String, Object> paramMap1 = JsonUtil.buildNormalBinder().getJsonToMap(ptPotentialSendList.getPotentialsendTxt(),String.class, Object.class);
                if(MapUtil.isNotEmpty(paramMap1))paramMap.putAll(paramMap1);
            }else{
                // The default case sends the tenant code and the level. Only records of type
                // "PtPotential" also carry their raw text, under "ptPotentialDomain".
                paramMap.put("tenantCode", ptPotentialSendList.getTenantCode());
                paramMap.put("potentialLevel", ptPotentialSendList.getPotentialLevel());
                if("PtPotential".equals(ptPotentialSendList.getPotentialsendType())){
                    paramMap.put("ptPotentialDomain", ptPotentialSendList.getPotentialsendTxt());
                }
            }
        }else{
            return "参数为空";
        }
        return "";
    }
}
