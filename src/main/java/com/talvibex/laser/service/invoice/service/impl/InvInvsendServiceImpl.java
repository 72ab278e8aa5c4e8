/*
 * Stores and maintains four kinds of record through their own mappers: send records, backups of
 * sent records, send-list records and backups of those. Each kind has the same validate,
 * fill-defaults, insert, update, state-change, lookup, delete and paged-query steps. A dispatch
 * flow sits on top. sendInvsend saves a send record for a tenant that has APIs and hands it to a
 * static engine shared by all instances, and loadInvsendProcess pages stored send records into
 * that same engine. sendApiUsersend finds the tenant's APIs, keeps those whose conditions hold for
 * the invoice list, and calls each through the internal router; on success it writes a backup,
 * which also deletes the send record. The mappers and services arrive through setters and must be
 * set before any call.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvInvsendBakMapper;
import com.talvibex.laser.service.invoice.dao.InvInvsendListMapper;
import com.talvibex.laser.service.invoice.dao.InvInvsendMapper;
import com.talvibex.laser.service.invoice.dao.InvInvsendlistbakMapper;
import com.talvibex.laser.service.invoice.domain.InvInvsendBakDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendBakReDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendListDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendListReDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendReDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendlistbakDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendlistbakReDomain;
import com.talvibex.laser.service.invoice.es.EsEnginePollThread;
import com.talvibex.laser.service.invoice.es.EsEnginePutThread;
import com.talvibex.laser.service.invoice.es.EsEngineService;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvInvsend;
import com.talvibex.laser.service.invoice.model.InvInvsendApi;
import com.talvibex.laser.service.invoice.model.InvInvsendApiconf;
import com.talvibex.laser.service.invoice.model.InvInvsendBak;
import com.talvibex.laser.service.invoice.model.InvInvsendList;
import com.talvibex.laser.service.invoice.model.InvInvsendlistbak;
import com.talvibex.laser.service.invoice.service.InvInvlistGoodsService;
import com.talvibex.laser.service.invoice.service.InvInvlistService;
import com.talvibex.laser.service.invoice.service.InvInvsendApiService;
import com.talvibex.laser.service.invoice.service.InvInvsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger, getNo and getInternalRouter are inherited, not declared here. getNo supplies the
 * generated record codes, and getInternalRouter carries the outbound API calls made by
 * loopCallApi.
 */
public class InvInvsendServiceImpl extends BaseServiceImpl implements InvInvsendService {
    /**
     * Prefix for every logged error and every ApiException code raised here. For example, a failed
     * insert of a send record raises "inv.InvInvsendServiceImpl.saveInvsendModel.ex" with the
     * cause attached.
     */
    private static final String SYS_CODE = "inv.InvInvsendServiceImpl";

    /**
     * One mapper per record kind, with no null checks. A missing mapper raises a
     * NullPointerException inside the try blocks. The read helpers catch it, log it and return
     * null or 0, and the write helpers wrap it in an ApiException.
     */
    private InvInvsendMapper invInvsendMapper;
    private InvInvsendBakMapper invInvsendBakMapper;
    private InvInvsendListMapper invInvsendListMapper;
    private InvInvsendlistbakMapper invInvsendlistbakMapper;
    
	/**
	 * Of these, only invInvlistService has a fallback lookup, in getInvlistService.
	 * invInvsendApiService and invInvlistGoodsService are read directly by the dispatch flow, so
	 * they must be injected before sendInvsend or sendApiUsersend runs.
	 */
	private InvInvsendApiService invInvsendApiService;
	private InvInvlistService invInvlistService;
	private InvInvlistGoodsService invInvlistGoodsService;

    public void setInvInvsendMapper(InvInvsendMapper invInvsendMapper) {
        this.invInvsendMapper = invInvsendMapper;
    }
    public void setInvInvsendBakMapper(InvInvsendBakMapper invInvsendBakMapper) {
        this.invInvsendBakMapper = invInvsendBakMapper;
    }
    public void setInvInvsendListMapper(InvInvsendListMapper invInvsendListMapper) {
        this.invInvsendListMapper = invInvsendListMapper;
    }
    public void setInvInvsendlistbakMapper(InvInvsendlistbakMapper invInvsendlistbakMapper) {
        this.invInvsendlistbakMapper = invInvsendlistbakMapper;
    }
    
    
    
    
    
    
    /**
     * These return the field as it stands, which may be null, unlike getInvlistService with its
     * context lookup.
     */
    public InvInvsendApiService getInvInvsendApiService() {
		return invInvsendApiService;
	}
	public void setInvInvsendApiService(InvInvsendApiService invInvsendApiService) {
		this.invInvsendApiService = invInvsendApiService;
		
	}
	public InvInvlistGoodsService getInvInvlistGoodsService() {
		return invInvlistGoodsService;
	}
	public void setInvInvlistGoodsService(InvInvlistGoodsService invInvlistGoodsService) {
		this.invInvlistGoodsService = invInvlistGoodsService;
	}
	/**
	 * The service is looked up from the Spring context on first use when it was not injected, and
	 * is cached after that.
	 */
	public InvInvlistService getInvlistService() {
		if(null==invInvlistService){
			// This check takes no lock, unlike getEsEngineService. Concurrent first calls may each
			// do the lookup, and the last assignment stays in the field.
			invInvlistService=(InvInvlistService) SpringApplicationContextUtil.getBean("invInvlistService");
		}
		return invInvlistService;
	}
	/**
	 * Takes the time from the database, not from the JVM clock. On failure it logs and returns
	 * null, so the timestamp fields that use it can end up null.
	 */
	private Date getSysDate() {
        try {
            return this.invInvsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            }
        return null;
    }

    /**
     * Returns an empty string when the input is valid, and otherwise the messages joined together.
     * A non-empty result makes the callers throw.
     */
    private String checkInvsend(InvInvsendDomain invInvsendDomain) {
        // With only the tenant check present, the result is either "" or that one message. A null
        // domain returns a separate message at once, so its fields are never read.
        String info = "";
        if (null == invInvsendDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(invInvsendDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills in only the values that are missing: data state 0, the create time, and a generated
     * code. The modified time is always overwritten. The code comes from getNo for the tenant, so
     * the tenant code must be set before this runs.
     */
    private void setInvsendDefault(InvInvsend invInvsend) {
        if (null == invInvsend) {
            return;
        }
        // Only a null state gets the default 0. A state the caller sent is kept as it is, 0
        // included.
        if (null == invInvsend.getDataState()) {
            invInvsend.setDataState(0);
        }
        if (null == invInvsend.getGmtCreate()) {
            // The create and modified times come from two separate database reads, so on one new
            // record they can differ slightly. If either read fails, that field is left null.
            invInvsend.setGmtCreate(this.getSysDate());
        }
        invInvsend.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvsend.getInvsendCode())) {
            // Runs only when the copied domain carried no code. For example, a domain with
            // invsendCode "S1" is stored as "S1" and getNo is not called. A blank one gets a code
            // generated with the "InvInvsend" names for the record's tenant.
            invInvsend.setInvsendCode(getNo(null,"InvInvsend","invInvsend", invInvsend.getTenantCode()));
        }
    }

    /**
     * Reads the mapper's highest code. A failure is logged and returned as 0, so the caller cannot
     * tell it apart from a real 0.
     */
    private int getInvsendMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.invInvsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendMaxCode", e);
            }
        return maxCode;
    }

    /**
     * Updates refresh only the modified time. The create time and code keep whatever the loaded
     * row and the copied domain left in place.
     */
    private void setInvsendUpdataDefault(InvInvsend invInvsend) {
        if (null == invInvsend) {
            return;
        }
        invInvsend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without an error. Any mapper failure is wrapped in an ApiException
     * that carries the cause, so a failed insert always surfaces to the caller.
     */
    private void saveInvsendModel(InvInvsend invInvsend) throws ApiException {
        if (null == invInvsend) {
            return;
        }
        try {
            this.invInvsendMapper.insert(invInvsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call. A null or empty list returns
     * before the mapper is touched, and a failure is raised for the batch as a whole.
     */
    private void saveInvsendBatchModel(List<InvInvsend> invInvsendList) throws ApiException{
        if (null == invInvsendList || invInvsendList.isEmpty()){
            return;
        }
        try{
            this.invInvsendMapper.insertBatch(invInvsendList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveInvsendBatchModel.ex",e);
        }
    }
    
    /**
     * Returns null both when no row has the id and when the query fails, because the failure is
     * only logged. Callers see the same result in both cases.
     */
    private InvInvsend getInvsendModelById(Integer InvsendId) {
        if (null == InvsendId) {
            return null;
        }
        InvInvsend model = null;
        try {
        model = this.invInvsendMapper.selectByPrimaryKey(InvsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendModelById", e);
            }
        return model;
    }

    /**
     * A null or empty map returns null without a query. A query failure is logged and also returns
     * null.
     */
    private InvInvsend getInvsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        InvInvsend model = null;
        try {
            model = this.invInvsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendModelByCode", e);
            }
        return model;
    }

    /**
     * Exactly one row must be deleted. Zero or several rows both throw, so a repeated delete of
     * the same code fails.
     */
    private void delInvsendModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsendModelByCode.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".delInvsendModelByCode.num");
            }
    }
    
    /**
     * Deleting by id follows the same exactly-one rule as deleting by code. An id that is already
     * gone deletes 0 rows and throws ".deleteInvsendModel.num". A null id returns quietly.
     */
    private void deleteInvsendModel(Integer InvsendId) throws ApiException {
        if (null == InvsendId) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendMapper.deleteByPrimaryKey(InvsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvsendModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".deleteInvsendModel.num");
            }
    }

    /**
     * Writes the whole model by primary key and needs a count of exactly 1. An id that no longer
     * exists gives 0 and throws ".updateInvsendModel.num".
     */
    private void updateInvsendModel(InvInvsend invInvsend) throws ApiException {
        if (null == invInvsend) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendMapper.updateByPrimaryKey(invInvsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsendModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".updateInvsendModel.num");
            }
    }

    /**
     * oldDataState goes to the mapper alongside the new state. Any update count of zero or less
     * throws. Entries in paramMap are added last, so they can overwrite the id and state keys.
     */
    private void updateStateInvsendModel(Integer InvsendId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == InvsendId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invsendId", InvsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendModel.ex", e);
        }
        // Unlike the update and delete helpers, this accepts a count above 1. Only 0 or less
        // throws.
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendModel.null");
            }
    }

    /**
     * Works like the id variant, but keyed by tenant and send code. The tenant code goes into the
     * map even when it is null. A blank send code or a null state returns at once, with no query
     * and no exception.
     */
    private void updateStateInvsendModelByCode(String tenantCode, String invsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(invsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendCode", invsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendModelByCode.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendModelByCode.null");
            }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when the model is null. When the
     * copy fails, it logs and returns null, and the callers then work with a null model.
     */
    private InvInvsend makeInvsend(InvInvsendDomain invInvsendDomain, InvInvsend invInvsend) {
        if (null == invInvsendDomain) {
            return null;
        }
        if (null == invInvsend) {
            invInvsend = new InvInvsend();
        }
        try {
            BeanUtils.copyAllPropertys(invInvsend, invInvsendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvsend", e);
            return null;
        }
        return invInvsend;
    }

    /**
     * Builds a fresh return object from a stored model. A null model or a failed copy gives null.
     */
    private InvInvsendReDomain makeInvInvsendReDomain(InvInvsend invInvsend) {
        if (null == invInvsend) {
            return null;
        }
        InvInvsendReDomain reInvInvsend = new InvInvsendReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvInvsend, invInvsend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvsendReDomain", e);
            return null;
        }
        return reInvInvsend;
    }

    /**
     * Passes the caller's map to the mapper unchanged, including paging and order keys such as
     * those loadDb sets. A failure is logged and gives a null list, not an exception.
     */
    private List<InvInvsend> queryInvsendModelPage(Map<String, Object> map) {
        List<InvInvsend> list = null;
        try {
            list = this.invInvsendMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsendModel", e);
        }
        return list;
    }

    /**
     * Counts with the same filter map as the list query. A failure is logged and reported as 0.
     */
    private int countInvsend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.invInvsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvsend", e);
        }
        return count;
    }

    /**
     * Validates before building, so invalid input throws before any default or code is generated.
     */
    private InvInvsend createInvInvsend(InvInvsendDomain invInvsendDomain) {
        String errMsg = this.checkInvsend(invInvsendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".saveInvsend.checkInvsend", errMsg);
            }
        // The copy runs before the defaults, so the defaults only fill what the domain left empty.
        // A failed copy yields null, which setInvsendDefault then skips.
        InvInvsend invInvsend = this.makeInvsend(invInvsendDomain, null);
        this.setInvsendDefault(invInvsend);
        return invInvsend;
    }
    
    /**
     * Backup input gets the same checks as send input. A null domain gives one message, and a
     * blank tenant code gives another.
     */
    private String checkInvsendBak(InvInvsendBakDomain invInvsendBakDomain) {
        String info = "";
        if (null == invInvsendBakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(invInvsendBakDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Uses the same defaulting as send records, applied to the backup's own code field. Only
     * invsendBakCode is generated here, and no other code copied from the domain is touched.
     */
    private void setInvsendBakDefault(InvInvsendBak invInvsendBak) {
        if (null == invInvsendBak) {
            return;
        }
        if (null == invInvsendBak.getDataState()) {
            invInvsendBak.setDataState(0);
        }
        if (null == invInvsendBak.getGmtCreate()) {
            invInvsendBak.setGmtCreate(this.getSysDate());
        }
        invInvsendBak.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvsendBak.getInvsendBakCode())) {
            // A blank backup code is generated with the "InvInvsendBak" names for the backup's
            // tenant, not with the send record's names.
            invInvsendBak.setInvsendBakCode(getNo(null,"InvInvsendBak","invInvsendBak", invInvsendBak.getTenantCode()));
        }
    }

    /**
     * Like getInvsendMaxCode, but for the backup mapper. A failure is logged and returned as 0.
     */
    private int getInvsendBakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.invInvsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendBakMaxCode", e);
            }
        return maxCode;
    }

    /**
     * Backup updates refresh only the modified time. The create time and backup code stay as
     * loaded.
     */
    private void setInvsendBakUpdataDefault(InvInvsendBak invInvsendBak) {
        if (null == invInvsendBak) {
            return;
        }
        invInvsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one backup row. A null model is skipped, and a mapper failure becomes
     * ".saveInvsendBakModel.ex" with its cause.
     */
    private void saveInvsendBakModel(InvInvsendBak invInvsendBak) throws ApiException {
        if (null == invInvsendBak) {
            return;
        }
        try {
            this.invInvsendBakMapper.insert(invInvsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendBakModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without a mapper call. Otherwise all backups go to the mapper
     * in one insertBatch call.
     */
    private void saveInvsendBakBatchModel(List<InvInvsendBak> invInvsendBakList) throws ApiException{
        if (null == invInvsendBakList || invInvsendBakList.isEmpty()){
            return;
        }
        try{
            this.invInvsendBakMapper.insertBatch(invInvsendBakList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveInvsendBakBatchModel.ex",e);
        }
    }
    
    /**
     * Returns null both for a missing row and for a failed query, which is only logged.
     */
    private InvInvsendBak getInvsendBakModelById(Integer InvsendBakId) {
        if (null == InvsendBakId) {
            return null;
        }
        InvInvsendBak model = null;
        try {
        model = this.invInvsendBakMapper.selectByPrimaryKey(InvsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendBakModelById", e);
            }
        return model;
    }

    /**
     * Returns null for a null or empty map, for a missing row and for a failed query.
     */
    private InvInvsendBak getInvsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        InvInvsendBak model = null;
        try {
            model = this.invInvsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendBakModelByCode", e);
            }
        return model;
    }

    /**
     * A by-code delete of a backup must remove exactly one row. A second call with the same code
     * finds no row and throws ".delInvsendBakModelByCode.num".
     */
    private void delInvsendBakModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsendBakModelByCode.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".delInvsendBakModelByCode.num");
            }
    }
    
    private void deleteInvsendBakModel(Integer InvsendBakId) throws ApiException {
        if (null == InvsendBakId) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendBakMapper.deleteByPrimaryKey(InvsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvsendBakModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".deleteInvsendBakModel.num");
            }
    }

    /**
     * Writes the whole backup by primary key. Any count other than 1 throws
     * ".updateInvsendBakModel.num".
     */
    private void updateInvsendBakModel(InvInvsendBak invInvsendBak) throws ApiException {
        if (null == invInvsendBak) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendBakMapper.updateByPrimaryKey(invInvsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsendBakModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".updateInvsendBakModel.num");
            }
    }

    /**
     * The state change is keyed by "invsendBakId". A count above 1 passes, and 0 or less throws.
     * paramMap entries are added last, so they can replace these keys.
     */
    private void updateStateInvsendBakModel(Integer InvsendBakId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == InvsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invsendBakId", InvsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendBakModel.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendBakModel.null");
            }
    }

    /**
     * A blank backup code or a null state returns with no query. The tenant code is sent even when
     * it is null.
     */
    private void updateStateInvsendBakModelByCode(String tenantCode, String invsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(invsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendBakCode", invsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendBakModelByCode.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendBakModelByCode.null");
            }
    }

    /**
     * Copies onto the given model, or onto a new one when none is given. A failed copy is logged
     * and returns null.
     */
    private InvInvsendBak makeInvsendBak(InvInvsendBakDomain invInvsendBakDomain, InvInvsendBak invInvsendBak) {
        if (null == invInvsendBakDomain) {
            return null;
        }
        if (null == invInvsendBak) {
            invInvsendBak = new InvInvsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(invInvsendBak, invInvsendBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvsendBak", e);
            return null;
        }
        return invInvsendBak;
    }

    private InvInvsendBakReDomain makeInvInvsendBakReDomain(InvInvsendBak invInvsendBak) {
        if (null == invInvsendBak) {
            return null;
        }
        InvInvsendBakReDomain reInvInvsendBak = new InvInvsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvInvsendBak, invInvsendBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvsendBakReDomain", e);
            return null;
        }
        return reInvInvsendBak;
    }

    /**
     * Runs the backup list query with the caller's map. A failure is logged and gives null.
     */
    private List<InvInvsendBak> queryInvsendBakModelPage(Map<String, Object> map) {
        List<InvInvsendBak> list = null;
        try {
            list = this.invInvsendBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsendBakModel", e);
        }
        return list;
    }

    /**
     * Counts backups with the same map. A failure is logged and reported as 0.
     */
    private int countInvsendBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.invInvsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvsendBak", e);
        }
        return count;
    }

    /**
     * The check runs before the copy, so a blank tenant code throws
     * ".saveInvsendBak.checkInvsendBak" before any code is generated. This is also the check that
     * stops sendApiUsersend when its copy into the backup domain fails.
     */
    private InvInvsendBak createInvInvsendBak(InvInvsendBakDomain invInvsendBakDomain) {
        String errMsg = this.checkInvsendBak(invInvsendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".saveInvsendBak.checkInvsendBak", errMsg);
            }
        InvInvsendBak invInvsendBak = this.makeInvsendBak(invInvsendBakDomain, null);
        this.setInvsendBakDefault(invInvsendBak);
        return invInvsendBak;
    }
    
    /**
     * Send-list input uses the same two checks as the other kinds: a null domain, then a blank
     * tenant code.
     */
    private String checkInvsendList(InvInvsendListDomain invInvsendListDomain) {
        String info = "";
        if (null == invInvsendListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(invInvsendListDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Defaults for send-list rows work like those for send records: state 0 and create time only
     * when missing, and the modified time always. A blank invsendListCode gets a code under the
     * "InvInvsendList" names.
     */
    private void setInvsendListDefault(InvInvsendList invInvsendList) {
        if (null == invInvsendList) {
            return;
        }
        if (null == invInvsendList.getDataState()) {
            invInvsendList.setDataState(0);
        }
        if (null == invInvsendList.getGmtCreate()) {
            invInvsendList.setGmtCreate(this.getSysDate());
        }
        invInvsendList.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvsendList.getInvsendListCode())) {
            invInvsendList.setInvsendListCode(getNo(null,"InvInvsendList","invInvsendList", invInvsendList.getTenantCode()));
        }
    }

    /**
     * Highest send-list code. A failure is logged and read as 0.
     */
    private int getInvsendListMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.invInvsendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendListMaxCode", e);
            }
        return maxCode;
    }

    private void setInvsendListUpdataDefault(InvInvsendList invInvsendList) {
        if (null == invInvsendList) {
            return;
        }
        invInvsendList.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one send-list row. A null model is skipped, and a mapper failure becomes
     * ".saveInvsendListModel.ex" with its cause.
     */
    private void saveInvsendListModel(InvInvsendList invInvsendList) throws ApiException {
        if (null == invInvsendList) {
            return;
        }
        try {
            this.invInvsendListMapper.insert(invInvsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendListModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early. Otherwise the rows are inserted in one batch call.
     */
    private void saveInvsendListBatchModel(List<InvInvsendList> invInvsendListList) throws ApiException{
        if (null == invInvsendListList || invInvsendListList.isEmpty()){
            return;
        }
        try{
            this.invInvsendListMapper.insertBatch(invInvsendListList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveInvsendListBatchModel.ex",e);
        }
    }
    
    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    private InvInvsendList getInvsendListModelById(Integer InvsendListId) {
        if (null == InvsendListId) {
            return null;
        }
        InvInvsendList model = null;
        try {
        model = this.invInvsendListMapper.selectByPrimaryKey(InvsendListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendListModelById", e);
            }
        return model;
    }

    private InvInvsendList getInvsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        InvInvsendList model = null;
        try {
            model = this.invInvsendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendListModelByCode", e);
            }
        return model;
    }

    /**
     * The send-list delete by code must remove exactly one row, so deleting the same code twice
     * throws on the second call.
     */
    private void delInvsendListModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsendListModelByCode.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".delInvsendListModelByCode.num");
            }
    }
    
    private void deleteInvsendListModel(Integer InvsendListId) throws ApiException {
        if (null == InvsendListId) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendListMapper.deleteByPrimaryKey(InvsendListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvsendListModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".deleteInvsendListModel.num");
            }
    }

    /**
     * Any update count other than 1 throws ".updateInvsendListModel.num".
     */
    private void updateInvsendListModel(InvInvsendList invInvsendList) throws ApiException {
        if (null == invInvsendList) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendListMapper.updateByPrimaryKey(invInvsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsendListModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".updateInvsendListModel.num");
            }
    }

    /**
     * Keyed by "invsendListId". A null id or a null state returns without a query, and any count
     * of 0 or less throws.
     */
    private void updateStateInvsendListModel(Integer InvsendListId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == InvsendListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invsendListId", InvsendListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendListModel.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendListModel.null");
            }
    }

    /**
     * Keyed by "invsendListCode" together with the tenant code. A blank list code skips the update
     * silently.
     */
    private void updateStateInvsendListModelByCode(String tenantCode, String invsendListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(invsendListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendListCode", invsendListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendListModelByCode.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendListModelByCode.null");
            }
    }

    /**
     * Copies the send-list domain onto the given model or onto a new one. A failed copy returns
     * null.
     */
    private InvInvsendList makeInvsendList(InvInvsendListDomain invInvsendListDomain, InvInvsendList invInvsendList) {
        if (null == invInvsendListDomain) {
            return null;
        }
        if (null == invInvsendList) {
            invInvsendList = new InvInvsendList();
        }
        try {
            BeanUtils.copyAllPropertys(invInvsendList, invInvsendListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvsendList", e);
            return null;
        }
        return invInvsendList;
    }

    private InvInvsendListReDomain makeInvInvsendListReDomain(InvInvsendList invInvsendList) {
        if (null == invInvsendList) {
            return null;
        }
        InvInvsendListReDomain reInvInvsendList = new InvInvsendListReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvInvsendList, invInvsendList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvsendListReDomain", e);
            return null;
        }
        return reInvInvsendList;
    }

    /**
     * Runs the send-list query with the caller's map unchanged. A failure is logged and gives
     * null.
     */
    private List<InvInvsendList> queryInvsendListModelPage(Map<String, Object> map) {
        List<InvInvsendList> list = null;
        try {
            list = this.invInvsendListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsendListModel", e);
        }
        return list;
    }

    private int countInvsendList(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.invInvsendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvsendList", e);
        }
        return count;
    }

    /**
     * Validates, then copies, then fills defaults, so an input with a blank tenant code throws
     * before any list code is generated.
     */
    private InvInvsendList createInvInvsendList(InvInvsendListDomain invInvsendListDomain) {
        String errMsg = this.checkInvsendList(invInvsendListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".saveInvsendList.checkInvsendList", errMsg);
            }
        InvInvsendList invInvsendList = this.makeInvsendList(invInvsendListDomain, null);
        this.setInvsendListDefault(invInvsendList);
        return invInvsendList;
    }
    
    /**
     * List-backup input is checked in the same way: a null domain first, then the tenant code.
     */
    private String checkInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain) {
        String info = "";
        if (null == invInvsendlistbakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(invInvsendlistbakDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * The code field here is invsendListbakCode, while getNo receives the "InvInvsendlistbak"
     * names. The other defaults match the send-record rules.
     */
    private void setInvsendlistbakDefault(InvInvsendlistbak invInvsendlistbak) {
        if (null == invInvsendlistbak) {
            return;
        }
        if (null == invInvsendlistbak.getDataState()) {
            invInvsendlistbak.setDataState(0);
        }
        if (null == invInvsendlistbak.getGmtCreate()) {
            invInvsendlistbak.setGmtCreate(this.getSysDate());
        }
        invInvsendlistbak.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvsendlistbak.getInvsendListbakCode())) {
            invInvsendlistbak.setInvsendListbakCode(getNo(null,"InvInvsendlistbak","invInvsendlistbak", invInvsendlistbak.getTenantCode()));
        }
    }

    /**
     * Highest list-backup code. A failure is logged and read as 0.
     */
    private int getInvsendlistbakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.invInvsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendlistbakMaxCode", e);
            }
        return maxCode;
    }

    private void setInvsendlistbakUpdataDefault(InvInvsendlistbak invInvsendlistbak) {
        if (null == invInvsendlistbak) {
            return;
        }
        invInvsendlistbak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one list-backup row. A failure becomes ".saveInvsendlistbakModel.ex".
     */
    private void saveInvsendlistbakModel(InvInvsendlistbak invInvsendlistbak) throws ApiException {
        if (null == invInvsendlistbak) {
            return;
        }
        try {
            this.invInvsendlistbakMapper.insert(invInvsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendlistbakModel.ex", e);
        }
    }

    private void saveInvsendlistbakBatchModel(List<InvInvsendlistbak> invInvsendlistbakList) throws ApiException{
        if (null == invInvsendlistbakList || invInvsendlistbakList.isEmpty()){
            return;
        }
        try{
            this.invInvsendlistbakMapper.insertBatch(invInvsendlistbakList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveInvsendlistbakBatchModel.ex",e);
        }
    }
    
    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    private InvInvsendlistbak getInvsendlistbakModelById(Integer InvsendListbakId) {
        if (null == InvsendListbakId) {
            return null;
        }
        InvInvsendlistbak model = null;
        try {
        model = this.invInvsendlistbakMapper.selectByPrimaryKey(InvsendListbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendlistbakModelById", e);
            }
        return model;
    }

    private InvInvsendlistbak getInvsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        InvInvsendlistbak model = null;
        try {
            model = this.invInvsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendlistbakModelByCode", e);
            }
        return model;
    }

    /**
     * Exactly one list-backup row must be deleted by code. Any other count throws
     * ".delInvsendlistbakModelByCode.num".
     */
    private void delInvsendlistbakModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsendlistbakModelByCode.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".delInvsendlistbakModelByCode.num");
            }
    }
    
    private void deleteInvsendlistbakModel(Integer InvsendListbakId) throws ApiException {
        if (null == InvsendListbakId) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendlistbakMapper.deleteByPrimaryKey(InvsendListbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvsendlistbakModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".deleteInvsendlistbakModel.num");
            }
    }

    /**
     * Writes the whole list backup by primary key. A count other than 1 throws.
     */
    private void updateInvsendlistbakModel(InvInvsendlistbak invInvsendlistbak) throws ApiException {
        if (null == invInvsendlistbak) {
            return;
        }
        int num = 0;
        try {
           num = this.invInvsendlistbakMapper.updateByPrimaryKey(invInvsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsendlistbakModel.ex", e);
        }
        if (1 != num) {
                throw new ApiException(SYS_CODE + ".updateInvsendlistbakModel.num");
            }
    }

    /**
     * Keyed by "invsendListbakId". A count above 1 is accepted, and 0 or less throws.
     */
    private void updateStateInvsendlistbakModel(Integer InvsendListbakId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == InvsendListbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invsendListbakId", InvsendListbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendlistbakModel.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendlistbakModel.null");
            }
    }

    /**
     * Keyed by "invsendListbakCode" together with the tenant code. A blank code or a null state
     * returns at once.
     */
    private void updateStateInvsendlistbakModelByCode(String tenantCode, String invsendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(invsendListbakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendListbakCode", invsendListbakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
           num = this.invInvsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendlistbakModelByCode.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateInvsendlistbakModelByCode.null");
            }
    }

    /**
     * Copies onto the given list backup or onto a new one. A failed copy is logged and returns
     * null.
     */
    private InvInvsendlistbak makeInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain, InvInvsendlistbak invInvsendlistbak) {
        if (null == invInvsendlistbakDomain) {
            return null;
        }
        if (null == invInvsendlistbak) {
            invInvsendlistbak = new InvInvsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(invInvsendlistbak, invInvsendlistbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvsendlistbak", e);
            return null;
        }
        return invInvsendlistbak;
    }

    private InvInvsendlistbakReDomain makeInvInvsendlistbakReDomain(InvInvsendlistbak invInvsendlistbak) {
        if (null == invInvsendlistbak) {
            return null;
        }
        InvInvsendlistbakReDomain reInvInvsendlistbak = new InvInvsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvInvsendlistbak, invInvsendlistbak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvsendlistbakReDomain", e);
            return null;
        }
        return reInvInvsendlistbak;
    }

    private List<InvInvsendlistbak> queryInvsendlistbakModelPage(Map<String, Object> map) {
        List<InvInvsendlistbak> list = null;
        try {
            list = this.invInvsendlistbakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsendlistbakModel", e);
        }
        return list;
    }

    private int countInvsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.invInvsendlistbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvsendlistbak", e);
        }
        return count;
    }

    /**
     * Validates before building, so invalid list-backup input throws before any code is generated.
     */
    private InvInvsendlistbak createInvInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain) {
        String errMsg = this.checkInvsendlistbak(invInvsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".saveInvsendlistbak.checkInvsendlistbak", errMsg);
            }
        InvInvsendlistbak invInvsendlistbak = this.makeInvsendlistbak(invInvsendlistbakDomain, null);
        this.setInvsendlistbakDefault(invInvsendlistbak);
        return invInvsendlistbak;
    }


    /**
     * Validates, fills defaults, inserts, and returns the stored code. That is the caller's code
     * when one was supplied, and a generated one otherwise.
     */
    @Override
    public String saveInvsend(InvInvsendDomain invInvsendDomain) throws ApiException {
        InvInvsend invInvsend = this.createInvInvsend(invInvsendDomain);
        this.saveInvsendModel(invInvsend);
        return invInvsend.getInvsendCode();
    }

    /**
     * Builds every item before inserting any, so one item with a blank tenant code throws and
     * nothing from the list is written. Only the last item's code is returned. For three items it
     * is the third item's code. A null or empty list returns null.
     */
    @Override
    public String saveInvsendBatch(List<InvInvsendDomain> invInvsendDomainList) throws ApiException {
        if (null != invInvsendDomainList && !invInvsendDomainList.isEmpty()) {
            List<InvInvsend> invInvsendList = new ArrayList<InvInvsend>();
            String code = "";
            for (InvInvsendDomain invInvsendDomain : invInvsendDomainList) {
                InvInvsend invInvsend = this.createInvInvsend(invInvsendDomain);
                code = invInvsend.getInvsendCode();
                invInvsendList.add(invInvsend);
            }
            this.saveInvsendBatchModel(invInvsendList);
            return code;
        }
        return null;
    }
    
    /**
     * Passes straight to the state helper. A null id or a null state does nothing and raises
     * nothing.
     */
    @Override
    public void updateInvsendState(Integer invsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateInvsendModel(invsendId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateInvsendStateByCode(String tenantCode, String invsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        this.updateStateInvsendModelByCode(tenantCode, invsendCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation runs first, so a null domain throws before getInvsendId is read.
     */
    @Override
    public void updateInvsend(InvInvsendDomain invInvsendDomain) throws ApiException {
        String errMsg = this.checkInvsend(invInvsendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".updateInvsend.checkInvsend", errMsg);
            }
        // The row must already exist under the domain's id. A null id makes the lookup return
        // null, so the method throws ".updateInvsend.null".
        InvInvsend oldInvInvsend = this.getInvsendModelById(invInvsendDomain.getInvsendId());
        if (null == oldInvInvsend) {
                throw new ApiException(SYS_CODE + ".updateInvsend.null", "数据为空");
            }
        // The domain is copied onto the loaded row, so the object written is the stored row with
        // the copied fields replaced.
        InvInvsend invInvsend = this.makeInvsend(invInvsendDomain, oldInvInvsend);
        this.setInvsendUpdataDefault(invInvsend);
        this.updateInvsendModel(invInvsend);
    }

    @Override
    public InvInvsend getInvsend(Integer invsendId) {
        return this.getInvsendModelById(invsendId);
    }

    @Override
    public void deleteInvsend(Integer invsendId) throws ApiException {
        this.deleteInvsendModel(invsendId);
    }

    /**
     * Runs the list and the count with the same map. A failed list query gives a null list beside
     * a real count, and a failed count gives 0 beside the list.
     */
    @Override
    public QueryResult<InvInvsend> queryInvsendPage(Map<String, Object> map) {
        List<InvInvsend> list = this.queryInvsendModelPage(map);
        QueryResult<InvInvsend> result = new QueryResult<InvInvsend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvsend(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * The map holds both keys even when their values are null, so the helper's empty-map guard
     * does not stop the query here.
     */
    @Override
    public InvInvsend getInvsendByCode(String tenantCode, String invsendCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendCode", invsendCode);
        return this.getInvsendModelByCode(map);
    }

    /**
     * Uses the same two keys as the lookup. The delete must remove exactly one row, so deleting
     * one code twice throws on the second call.
     */
    @Override
    public void deleteInvsendByCode(String tenantCode, String invsendCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendCode", invsendCode);
        this.delInvsendModelByCode(map);
    }
    
    /**
     * Returns the backup's own code, not the send code of the record it replaces.
     */
    @Override
    public String saveInvsendBak(InvInvsendBakDomain invInvsendBakDomain) throws ApiException {
        InvInvsendBak invInvsendBak = this.createInvInvsendBak(invInvsendBakDomain);
        this.saveInvsendBakModel(invInvsendBak);
        // Saving a backup also removes the live send record with the same tenant and send code.
        // That delete throws unless exactly one row is removed.
        this.deleteInvsendByCode(invInvsendBakDomain.getTenantCode(),invInvsendBakDomain.getInvsendCode());
        return invInvsendBak.getInvsendBakCode();
    }

    /**
     * Unlike saveInvsendBak, the batch path deletes no send records. It validates every item,
     * inserts them together and returns the last backup code.
     */
    @Override
    public String saveInvsendBakBatch(List<InvInvsendBakDomain> invInvsendBakDomainList) throws ApiException {
        if (null != invInvsendBakDomainList && !invInvsendBakDomainList.isEmpty()) {
            List<InvInvsendBak> invInvsendBakList = new ArrayList<InvInvsendBak>();
            String code = "";
            for (InvInvsendBakDomain invInvsendBakDomain : invInvsendBakDomainList) {
                InvInvsendBak invInvsendBak = this.createInvInvsendBak(invInvsendBakDomain);
                code = invInvsendBak.getInvsendBakCode();
                invInvsendBakList.add(invInvsendBak);
            }
            this.saveInvsendBakBatchModel(invInvsendBakList);
            return code;
        }
        return null;
    }
    
    @Override
    public void updateInvsendBakState(Integer invsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateInvsendBakModel(invsendBakId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateInvsendBakStateByCode(String tenantCode, String invsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        this.updateStateInvsendBakModelByCode(tenantCode, invsendBakCode, dataState, oldDataState, paramMap);
    }

    /**
     * Follows the same flow as updateInvsend, for backups: check, load by invsendBakId, copy over,
     * refresh the modified time, and write exactly one row.
     */
    @Override
    public void updateInvsendBak(InvInvsendBakDomain invInvsendBakDomain) throws ApiException {
        String errMsg = this.checkInvsendBak(invInvsendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".updateInvsendBak.checkInvsendBak", errMsg);
            }
        InvInvsendBak oldInvInvsendBak = this.getInvsendBakModelById(invInvsendBakDomain.getInvsendBakId());
        if (null == oldInvInvsendBak) {
                throw new ApiException(SYS_CODE + ".updateInvsendBak.null", "数据为空");
            }
        InvInvsendBak invInvsendBak = this.makeInvsendBak(invInvsendBakDomain, oldInvInvsendBak);
        this.setInvsendBakUpdataDefault(invInvsendBak);
        this.updateInvsendBakModel(invInvsendBak);
    }

    @Override
    public InvInvsendBak getInvsendBak(Integer invsendBakId) {
        return this.getInvsendBakModelById(invsendBakId);
    }

    @Override
    public void deleteInvsendBak(Integer invsendBakId) throws ApiException {
        this.deleteInvsendBakModel(invsendBakId);
    }

    /**
     * The backup list and count share one map. A failure in either gives null or 0 rather than an
     * exception.
     */
    @Override
    public QueryResult<InvInvsendBak> queryInvsendBakPage(Map<String, Object> map) {
        List<InvInvsendBak> list = this.queryInvsendBakModelPage(map);
        QueryResult<InvInvsendBak> result = new QueryResult<InvInvsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvsendBak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always present, so the query runs even when the codes are null.
     */
    @Override
    public InvInvsendBak getInvsendBakByCode(String tenantCode, String invsendBakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendBakCode", invsendBakCode);
        return this.getInvsendBakModelByCode(map);
    }

    /**
     * Deletes one backup by tenant and backup code. Any count other than 1 throws.
     */
    @Override
    public void deleteInvsendBakByCode(String tenantCode, String invsendBakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendBakCode", invsendBakCode);
        this.delInvsendBakModelByCode(map);
    }
    

    /**
     * Returns the send-list code, supplied or generated. Unlike the backup save, nothing else is
     * deleted.
     */
    @Override
    public String saveInvsendList(InvInvsendListDomain invInvsendListDomain) throws ApiException {
        InvInvsendList invInvsendList = this.createInvInvsendList(invInvsendListDomain);
        this.saveInvsendListModel(invInvsendList);
        return invInvsendList.getInvsendListCode();
    }

    /**
     * Validates every item before one batch insert, and returns the code of the last item. A null
     * or empty list returns null.
     */
    @Override
    public String saveInvsendListBatch(List<InvInvsendListDomain> invInvsendListDomainList) throws ApiException {
        if (null != invInvsendListDomainList && !invInvsendListDomainList.isEmpty()) {
            List<InvInvsendList> invInvsendListList = new ArrayList<InvInvsendList>();
            String code = "";
            for (InvInvsendListDomain invInvsendListDomain : invInvsendListDomainList) {
                InvInvsendList invInvsendList = this.createInvInvsendList(invInvsendListDomain);
                code = invInvsendList.getInvsendListCode();
                invInvsendListList.add(invInvsendList);
            }
            this.saveInvsendListBatchModel(invInvsendListList);
            return code;
        }
        return null;
    }
    
    @Override
    public void updateInvsendListState(Integer invsendListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateInvsendListModel(invsendListId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateInvsendListStateByCode(String tenantCode, String invsendListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        this.updateStateInvsendListModelByCode(tenantCode, invsendListCode, dataState, oldDataState, paramMap);
    }

    /**
     * Same flow as the other updates: check, load by invsendListId, copy, refresh the modified
     * time, and write exactly one row.
     */
    @Override
    public void updateInvsendList(InvInvsendListDomain invInvsendListDomain) throws ApiException {
        String errMsg = this.checkInvsendList(invInvsendListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".updateInvsendList.checkInvsendList", errMsg);
            }
        InvInvsendList oldInvInvsendList = this.getInvsendListModelById(invInvsendListDomain.getInvsendListId());
        if (null == oldInvInvsendList) {
                throw new ApiException(SYS_CODE + ".updateInvsendList.null", "数据为空");
            }
        InvInvsendList invInvsendList = this.makeInvsendList(invInvsendListDomain, oldInvInvsendList);
        this.setInvsendListUpdataDefault(invInvsendList);
        this.updateInvsendListModel(invInvsendList);
    }

    @Override
    public InvInvsendList getInvsendList(Integer invsendListId) {
        return this.getInvsendListModelById(invsendListId);
    }

    @Override
    public void deleteInvsendList(Integer invsendListId) throws ApiException {
        this.deleteInvsendListModel(invsendListId);
    }

    /**
     * The send-list page pairs the list with a count from the same map. Failures give null or 0.
     */
    @Override
    public QueryResult<InvInvsendList> queryInvsendListPage(Map<String, Object> map) {
        List<InvInvsendList> list = this.queryInvsendListModelPage(map);
        QueryResult<InvInvsendList> result = new QueryResult<InvInvsendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvsendList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public InvInvsendList getInvsendListByCode(String tenantCode, String invsendListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendListCode", invsendListCode);
        return this.getInvsendListModelByCode(map);
    }

    /**
     * The delete by tenant and list code must remove exactly one row.
     */
    @Override
    public void deleteInvsendListByCode(String tenantCode, String invsendListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendListCode", invsendListCode);
        this.delInvsendListModelByCode(map);
    }
    

    /**
     * Unlike saveInvsendBak, saving a list backup removes no other record.
     */
    @Override
    public String saveInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain) throws ApiException {
        InvInvsendlistbak invInvsendlistbak = this.createInvInvsendlistbak(invInvsendlistbakDomain);
        this.saveInvsendlistbakModel(invInvsendlistbak);
        return invInvsendlistbak.getInvsendListbakCode();
    }

    /**
     * Builds all list backups first, so one invalid item throws before any insert. Returns the
     * last item's code, or null for a null or empty list.
     */
    @Override
    public String saveInvsendlistbakBatch(List<InvInvsendlistbakDomain> invInvsendlistbakDomainList) throws ApiException {
        if (null != invInvsendlistbakDomainList && !invInvsendlistbakDomainList.isEmpty()) {
            List<InvInvsendlistbak> invInvsendlistbakList = new ArrayList<InvInvsendlistbak>();
            String code = "";
            for (InvInvsendlistbakDomain invInvsendlistbakDomain : invInvsendlistbakDomainList) {
                InvInvsendlistbak invInvsendlistbak = this.createInvInvsendlistbak(invInvsendlistbakDomain);
                code = invInvsendlistbak.getInvsendListbakCode();
                invInvsendlistbakList.add(invInvsendlistbak);
            }
            this.saveInvsendlistbakBatchModel(invInvsendlistbakList);
            return code;
        }
        return null;
    }
    
    @Override
    public void updateInvsendlistbakState(Integer invsendListbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateInvsendlistbakModel(invsendListbakId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateInvsendlistbakStateByCode(String tenantCode, String invsendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        this.updateStateInvsendlistbakModelByCode(tenantCode, invsendListbakCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads by invsendListbakId and throws ".updateInvsendlistbak.null" when no row comes back, a
     * null id included.
     */
    @Override
    public void updateInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain) throws ApiException {
        String errMsg = this.checkInvsendlistbak(invInvsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
                throw new ApiException(SYS_CODE + ".updateInvsendlistbak.checkInvsendlistbak", errMsg);
            }
        InvInvsendlistbak oldInvInvsendlistbak = this.getInvsendlistbakModelById(invInvsendlistbakDomain.getInvsendListbakId());
        if (null == oldInvInvsendlistbak) {
                throw new ApiException(SYS_CODE + ".updateInvsendlistbak.null", "数据为空");
            }
        InvInvsendlistbak invInvsendlistbak = this.makeInvsendlistbak(invInvsendlistbakDomain, oldInvInvsendlistbak);
        this.setInvsendlistbakUpdataDefault(invInvsendlistbak);
        this.updateInvsendlistbakModel(invInvsendlistbak);
    }

    @Override
    public InvInvsendlistbak getInvsendlistbak(Integer invsendListbakId) {
        return this.getInvsendlistbakModelById(invsendListbakId);
    }

    @Override
    public void deleteInvsendlistbak(Integer invsendListbakId) throws ApiException {
        this.deleteInvsendlistbakModel(invsendListbakId);
    }

    /**
     * The list-backup page runs its list and count with the same map.
     */
    @Override
    public QueryResult<InvInvsendlistbak> queryInvsendlistbakPage(Map<String, Object> map) {
        List<InvInvsendlistbak> list = this.queryInvsendlistbakModelPage(map);
        QueryResult<InvInvsendlistbak> result = new QueryResult<InvInvsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public InvInvsendlistbak getInvsendlistbakByCode(String tenantCode, String invsendListbakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendListbakCode", invsendListbakCode);
        return this.getInvsendlistbakModelByCode(map);
    }

    /**
     * Deletes by tenant and list-backup code. Any count other than 1 throws.
     */
    @Override
    public void deleteInvsendlistbakByCode(String tenantCode, String invsendListbakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsendListbakCode", invsendListbakCode);
        this.delInvsendlistbakModelByCode(map);
    }

	/**
	 * Returns true when the record is finished with: its tenant has no APIs, none of the APIs
	 * match, or every matching call succeeded and the backup was saved. Returns false when the
	 * record or its codes are missing, the invoice list or its goods are absent, or a call fails.
	 * The paths that return false leave the stored send record alone. The paths that delete it
	 * throw unless exactly one row goes.
	 */
	@Override
	public  boolean	sendApiUsersend(InvInvsend invInvsend) throws ApiException{
		if(null != invInvsend && !StringUtils.isBlank(invInvsend.getInvsendCode()) && !StringUtils.isBlank(invInvsend.getTenantCode()) ){
			Map<String,Object> apiMap=new HashMap<String, Object>();
            apiMap.put("tenantCode",invInvsend.getTenantCode());
            // The API query carries only the tenant code, with no paging keys.
            QueryResult<InvInvsendApi> userApi=invInvsendApiService.queryInvsendApiPage(apiMap);
            // The tenant's API list is assumed to be non-null whenever the result object is
            // present.
            if(null != userApi && userApi.getList().size()>0){
            	List<InvInvsendApi> userApiList=(List<InvInvsendApi>)userApi.getList();
            	// The invoice list is read by the send record's tenant and list code, through the
            	// lazily resolved service. A missing list returns false without deleting anything,
            	// so the send record stays stored.
            	InvInvlist invInvlist=this.getInvlistService().getInvlistByCode(invInvsend.getTenantCode(), invInvsend.getInvlistCode());
                if(null==invInvlist) {
                	return false;
                }
            	Map<String,Object> userMap=new HashMap<String, Object>();
            	userMap.put("invlistCode", invInvsend.getInvlistCode());
            	userMap.put("tenantCode", invInvsend.getTenantCode());
            	// Goods are queried with the same list and tenant codes. No goods also returns
            	// false and keeps the send record.
            	QueryResult<InvInvlistGoods> invlistGoodsList=invInvlistGoodsService.queryInvlistGoodsPage(userMap);
            	if(null==invlistGoodsList || ListUtil.isEmpty(invlistGoodsList.getList()))return false;
            	// Both arguments are non-empty here, so the filter returns a list, which may be
            	// empty.
            	List<InvInvsendApi> uApiList=this.structureApi(userApiList, invInvlist);
            	// If the tenant has APIs but none match the conditions, the record is dropped and
            	// counted as a success, so it is never retried.
            	if(null==uApiList || uApiList.isEmpty()){//符合条件的接口地址为空 则删除发送信息 返回成功
            		this.deleteInvsendByCode(invInvsend.getTenantCode(), invInvsend.getInvsendCode());
            		return true;
            	}
            	// The same goods and invoice list go to each matching API in order. The first
            	// failure stops the loop, so APIs earlier in the list may already have been called
            	// when false comes back.
            	boolean b=this.loopCallApi(uApiList, invInvlist, invlistGoodsList.getList());
            	if(b){
            		// The backup domain starts empty and takes its fields, including the tenant
            		// and send codes, from the send record by a property copy.
            		InvInvsendBakDomain invInvsendBakDomain=new InvInvsendBakDomain();
            		// If the copy fails, it is only logged. saveInvsendBak then sees an empty
            		// tenant code and throws from its check.
            		try{
            			BeanUtils.copyAllPropertys(invInvsendBakDomain, invInvsend);
            		}catch(Exception  e){
            			logger.error(SYS_CODE+".makeInvInvsendBakDomain", e);
            		}
            		// saveInvsendBak inserts the backup row and then deletes the send record by
            		// code. That delete must remove exactly one row, or it throws after the insert
            		// has already run.
            		String usersendBakCode=this.saveInvsendBak(invInvsendBakDomain);
            		// Any non-blank backup code counts as success. A blank one is logged and
            		// reported as false.
            		if(StringUtils.isBlank(usersendBakCode)){
            			logger.error(SYS_CODE+".sendApiInvInvsend", "添加InvsendBak失败");
            			return false;
            		}
            		return true;
            	}else{
            		logger.error(SYS_CODE+".loopCallApi");
            		return false;
            	}

            	
            }else{
        		// A tenant with no APIs has nothing to send to, so the record is removed and
        		// reported as handled.
        		this.deleteInvsendByCode(invInvsend.getTenantCode(), invInvsend.getInvsendCode());
            	return true;
            }
            
		}
		return false;
	}
	
	/**
	 * Groups the conditions by their type key, keeping every operand in order. For example, types
	 * "a|>" with operand 5 and "b" with operands x and y give {"a|>": [5], "b": [x, y]}. Returns
	 * null for an empty or null input.
	 */
	private Map<String,List<String>> makeScopelist(List<InvInvsendApiconf> apiconfList){
		if(ListUtil.isEmpty(apiconfList))return null;
		Map<String,List<String>> map=new HashMap<String, List<String>>();
		for(InvInvsendApiconf invInvsendApiconf : apiconfList){
			List<String> list=(List<String>)map.get(invInvsendApiconf.getInvsendApiconfType());
			if(null==list){
				list = new ArrayList<String>();
				map.put(invInvsendApiconf.getInvsendApiconfType(), list);
			}
			list.add(invInvsendApiconf.getInvsendApiconfOp());
		}
		return map;
	}
	
	
	/**
	 * Keeps only the APIs whose configured conditions all hold for the invoice list. An API with
	 * no conditions at all is kept. The result has no duplicates, because of the contains check
	 * before each add.
	 */
	private List<InvInvsendApi> structureApi(List<InvInvsendApi> invsendApiList,InvInvlist invInvlist){
		if(ListUtil.isEmpty(invsendApiList) || null==invInvlist){
			logger.error(SYS_CODE+".userApiList is null  || invInvlist is null ");
			return null;
		}
		if(ListUtil.isEmpty(invsendApiList))return null;
		List<InvInvsendApi> invInvsendApiList=new ArrayList<InvInvsendApi>();
		// One filter map serves all APIs. Both keys are overwritten for each API, so no value
		// carries over from one API to the next.
		Map<String,Object> apiconfMap=new HashMap<String, Object>();
		for(InvInvsendApi invInvsendApi: invsendApiList){
			// These are declared once per API and reassigned for each condition key.
			String key="";String term="";
			apiconfMap.put("invsendApicode", invInvsendApi.getInvsendApiApicode());
			apiconfMap.put("tenantCode", invInvsendApi.getTenantCode());
			// Conditions are fetched for each API by its API code and tenant, one query per API.
			QueryResult<InvInvsendApiconf> apiconf=invInvsendApiService.queryInvsendApiconfPage(apiconfMap);
			if(null==apiconf || apiconf.getList().size()<=0){
				invInvsendApiList.add(invInvsendApi);
			}
			List<InvInvsendApiconf> apiconfList=(List<InvInvsendApiconf>)apiconf.getList();
			Map<String,List<String>> map=this.makeScopelist(apiconfList);
			// An API with an empty condition list was added just above. makeScopelist then returns
			// null, and this continue skips the condition loop, so that API is not added a second
			// time.
			if(null == map || map.isEmpty())continue;
			boolean flag = true;//条件是否满足 默认满足
			// HashMap key order is not fixed, but every key must pass, so the verdict is the same
			// in any order. Only which key is evaluated first can change.
			for (String keys : map.keySet()) {
				
				// A type key is "field|operator". For example, "amount|>" reads the field "amount"
				// and compares it with ">". With no "|", the operator is blank, and cond
				// falls back to "=".
				String[] keyStr=keys.split("\\|");
				// A key such as "|" splits into an empty array, because split drops trailing empty
				// strings, and that key is skipped without changing the verdict. A key
				// "amount|>|x" keeps only "amount" and ">".
				if(null != keyStr && keyStr.length >0){
					key=keyStr[0];
					term="";
					if(keyStr.length>1){
						term=keyStr[1];
					}
				}else{
					continue;
				}
				
				// The field is read by name from the invoice list, so the text before "|" must
				// name a property of that object.
				Object objValue=BeanUtils.newForceGetProperty(invInvlist, key);
				List<String> valueList=(List<String>)map.get(keys);
				// A string field holding commas is checked one part at a time, and the loop stops
				// at the first part that matches. When no part matches, flag is set to false and
				// the API is rejected. A comma in position 0 is not split, because indexOf must be
				// greater than 0.
				if(objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0 ){
					String[] otrs=objValue.toString().split("\\,");
					boolean matched=false;
					for(String o2 : otrs){
						if(cond(valueList, term, o2)){
							matched=true;
							break;
						}
					}
					if(!matched){
						flag=false;
						break;
					}
					continue;
				}else{
					// One failing condition rejects the whole API, and the remaining keys are not
					// checked.
					if(!cond(valueList, term, objValue)){
						flag=false;
						break;
					}
				}
			}
			if(flag && !invInvsendApiList.contains(invInvsendApi)){
				invInvsendApiList.add(invInvsendApi);
			}
		}
		return invInvsendApiList;
	}
	
	/**
	 * 条件解析，转换
	 * @param valueList
	 * @param term
	 * @param objValue
	 * @return
	 */
	private boolean cond(List<String> valueList,String term ,Object objValue){
		// The configured operand is always on the left side of the comparison. With no operands,
		// the condition fails.
		if(ListUtil.isEmpty(valueList))return false;
		// A blank operator means equality, which is the membership test in the final else.
		if(StringUtils.isBlank(term))term="=";
		// Starts as passing, and each operator branch can only turn it to false.
		boolean flag = true;//条件是否满足 默认满足
		// The numeric operators read only the first operand. The "=" and "!=" tests check the
		// whole list.
		String value=valueList.get(0);
		// Passes when the operand is less than the field value. For example, operand "100" with
		// field 150 passes, and with field 100 it fails. A blank operand or a null field counts as
		// 0. Integer.valueOf throws NumberFormatException on text that is not an integer.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}

		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("!=".equals(term)){
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
		}else {
			// Passes when the field text equals one of the operands. A null field is compared as
			// the empty string.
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
	 * Calls each selected API in turn through the internal router, sending the goods list and the
	 * invoice list as JSON. A reply whose "state" is not "success" stops the loop and returns
	 * false. An exception from one call is logged and also stops the loop with false. An
	 * empty list counts as success.
	 */
	private boolean loopCallApi(List<InvInvsendApi> uApiList,InvInvlist invInvlist,List<InvInvlistGoods> invInvlistGoodsList){
		if(ListUtil.isEmpty(uApiList))return true;
		for(InvInvsendApi invInvsendApi:uApiList){
			// A new parameter map is built for each API, and both lists are serialized again on
			// every pass.
			Map<String,Object> paramMap=new HashMap<String, Object>();
			paramMap.put("invInvlistGoods", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsList));
			// The key "invInvsend" carries the invoice list, not the send record, so the receiving
			// API sees the list's fields under that name.
			paramMap.put("invInvsend", JsonUtil.buildNormalBinder().toJson(invInvlist));
			try {
		         // The reply must be a JSON object of string keys and string values. Anything else
		         // throws, and the catch below handles it.
		         String msg=(String) this.getInternalRouter().inInvoke(invInvsendApi.getInvsendApiApicode(),"1.0","0",paramMap);
		         Map<String,String> m=JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
		         // The empty branch is the success case, and the loop moves on to the next API.
		         if("success".equals(m.get("state"))){
		        	 
		         }else{
		        	 logger.error(SYS_CODE+".loopCallApi",JsonUtil.buildNormalBinder().toJson(m));
		        	 return false;
		         }
		       } catch (Exception e) {
		         logger.error(SYS_CODE+".loopCallApi.loopCallApi.ex",e);
		         return false;
		     }
		}
		return true;
	}
	/**
	 * Saves and queues a send record only when its tenant has at least one API. With no APIs it
	 * logs the query map and returns null, and nothing is stored.
	 */
	@Override
	public String sendInvsend(InvInvsendDomain invInvsendDomain) throws ApiException{
		if(null==invInvsendDomain)return null;
		Map<String,Object> apiMap=new HashMap<String, Object>();
        apiMap.put("tenantCode",invInvsendDomain.getTenantCode());
        QueryResult<InvInvsendApi> userApi=invInvsendApiService.queryInvsendApiPage(apiMap);
        if(null != userApi && userApi.getList().size()>0){
        	// Validation comes after the API query, so a blank tenant code reaches the query
        	// first. It throws only if that query finds APIs, and otherwise the method returns
        	// null.
        	InvInvsend invInvsend =createInvInvsend(invInvsendDomain);
        	this.saveInvsendModel(invInvsend);
        	List<InvInvsend> invInvsendList=new ArrayList<InvInvsend>();
        	invInvsendList.add(invInvsend);
        	 // The put thread hands the record to the shared engine's poll threads. The record is
        	 // committed by saveInvsendModel before this point.
        	 this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), invInvsendList));
        	 // The returned code is the stored one, supplied or generated. The record is already
        	 // inserted even if the engine has not picked it up yet.
        	 return invInvsend.getInvsendCode();
        }else{
        	logger.error(SYS_CODE+".sendUsersend.null",apiMap.toString());
        	return null;
        }
	}
	
	/**
	 * These are static, so every instance of this class shares one engine and its poll threads.
	 */
	private static Object lock = new Object();
	private static EsEngineService esEngineService;
	
    /**
     * Lazily builds the shared engine on first use, with 5 poll threads. The lock makes sure that
     * concurrent first calls create only one engine. The engine calls back into the
     * "invInvsendService" bean, not into this instance.
     */
    public EsEngineService getEsEngineService() {
        synchronized (lock) {
            if (null == esEngineService) {
                esEngineService = new EsEngineService((InvInvsendService) SpringApplicationContextUtil.getBean("invInvsendService"));
                for (int i = 0; i < 5; i++) {
                    esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
                }
            }
            return esEngineService;
        }
    }
    
    /**
     * Runs the full load on the caller's thread. Each page read is followed by a five-second
     * pause, so a load of three pages blocks for at least fifteen seconds.
     */
    @Override
    public void loadInvsendProcess() {
        this.loadDb();
    }

    /**
     * 
     * 下载数据库资料，加入执行工厂<br/>
     * 
     */
    private void loadDb() {
        // 分页查询
        try {
            // The map holds only ordering and paging keys. No tenant key is set, so this map does
            // not narrow the query by tenant.
            Map<String, Object> map = new HashMap<String, Object>();
            // 排序
            map.put("order", true);
            // The ascending creation order pages the oldest records first, so that they are queued
            // before newer ones.
            map.put("orderStr", "GMT_CREATE asc");

            int startRow = 0;// 分页开始页
            // The loop runs while this flag stays true. After a normal finish, initStartRow resets
            // the engine's paging position for the next load.
            boolean flag = true;// 全量查询标志
            QueryResult<InvInvsend> result = null;

            // loop
            do {
                // The start row comes from the engine on every pass, so the paging position lives
                // in the engine, not in this local variable.
                startRow = this.getEsEngineService().getStartRow();
                map.put("startRow", startRow);
                // The page size also comes from the engine on each pass, and the same value
                // decides below whether a page is the last one.
                map.put("rows", this.getEsEngineService().getPage());
                // 分页查询，每页PAGE条，同步添加到线程池
                result = this.queryInvsendPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each non-empty page is queued as one put task that holds that page's rows.
                    this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), result.getRows()));
                    // A page shorter than the engine's page size is taken as the last page. For
                    // example, with a page size of 100, a page of 37 rows ends the loop. An empty
                    // page or a null result also ends it.
                    if (result.getRows().size() != this.getEsEngineService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }

                // 慢点休息片刻,免致加压问题
                Thread.sleep(5 * 1000);

            } while (flag); // end loop

            // 全量处完，序号清空
            this.getEsEngineService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupt during the sleep, aborts the load without
            // resetting the start row.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
   
}
