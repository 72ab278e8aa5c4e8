/*
 * Stores channel-send records and their backup copies through two mappers, and delivers pending
 * records to remote APIs. Each of the two record types has its own set of private helpers that
 * check the tenant code, copy domain fields onto a model, fill defaults from the database clock,
 * and call the mapper, either wrapping failures in ApiException or logging them and returning null
 * or zero. The public methods check their arguments and then hand off to those helpers. Delivery
 * has two stages: loadSendChannelsendlistProcess pages pending records, oldest first, into a
 * lazily built static send engine. saveApiSendChannelsendlist sends one record through the
 * internal router, and after a successful send it copies the record into the backup table and
 * deletes the original.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvChannelsendlistMapper;
import com.talvibex.laser.service.invoice.dao.InvChannelsendlistbakMapper;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistReDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistbakDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistbakReDomain;
import com.talvibex.laser.service.invoice.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.invoice.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.invoice.engine.EsSendEngineService;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.invoice.model.InvChannelsendlistbak;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.service.InvChannelsendlistService;
import com.talvibex.laser.service.invoice.service.InvInvlistGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mappers and the goods service are injected through setters and are per instance, while the
 * send engine below is static and shared by every instance of this class.
 */
public class InvChannelsendlistServiceImpl extends BaseServiceImpl implements InvChannelsendlistService {
    /**
     * Prefix for every ApiException code and log key raised here, so errors can be traced to the
     * exact helper, for example
     * "inv.InvChannelsendlistServiceImpl.deleteChannelsendlistModel.num".
     */
    private static final String SYS_CODE = "inv.InvChannelsendlistServiceImpl";

    /**
     * Mapper for the live send table; it also supplies the database clock used for every timestamp
     * written by this class, including backup rows.
     */
    private InvChannelsendlistMapper invChannelsendlistMapper;
    public void setInvChannelsendlistMapper(InvChannelsendlistMapper invChannelsendlistMapper) {
        this.invChannelsendlistMapper = invChannelsendlistMapper;
    }
    public void setInvChannelsendlistbakMapper(InvChannelsendlistbakMapper invChannelsendlistbakMapper) {
        this.invChannelsendlistbakMapper = invChannelsendlistbakMapper;
    }
    /**
     * Mapper for the backup table that successfully sent records are moved into.
     */
    InvChannelsendlistbakMapper invChannelsendlistbakMapper;
    /**
     * Used only by buildParam, to load the goods lines of an invoice before a make-invoice send.
     */
    InvInvlistGoodsService invInvlistGoodsService;

    public void setInvInvlistGoodsService(InvInvlistGoodsService invInvlistGoodsService) {
        this.invInvlistGoodsService = invInvlistGoodsService;
    }

    /**
     * Reads the time from the database rather than the JVM, so created and modified times follow
     * the database server's clock; on failure it logs and returns null, and callers then write
     * null timestamps without noticing.
     */
    private Date getSysDate() {
        try {
            return invChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise; callers
     * treat any non-blank result as a rejection, and messages are appended with semicolons so
     * further checks can accumulate.
     */
    private String checkChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain) {
        if (null == invChannelsendlistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(invChannelsendlistDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills fields a new row needs: dataState 0 when absent, gmtCreate only when absent, and
     * gmtModified always. A blank code is replaced by one generated through the base class's
     * getNo, keyed by the tenant code. So a domain with no code for tenant T1 gets a generated
     * code, while a supplied code is kept as is.
     */
    private void setChannelsendlistDefault(InvChannelsendlist invChannelsendlist) {
        if (null == invChannelsendlist) {
            return;
        }
		if(null==invChannelsendlist.getDataState()){
			invChannelsendlist.setDataState(0);
		}
        // One clock read serves both fields, so a new row's created and modified times are equal
        // unless the caller supplied gmtCreate.
        Date date = getSysDate();
		if(null==invChannelsendlist.getGmtCreate()){
			invChannelsendlist.setGmtCreate(date);
		}
        invChannelsendlist.setGmtModified(date);
        if (StringUtils.isBlank(invChannelsendlist.getChannelsendlistCode())) {
            invChannelsendlist.setChannelsendlistCode(getNo(null, "InvChannelsendlist","invChannelsendlist", invChannelsendlist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, after logging the error.
     */
    private int getChannelsendlistMaxCode() {
        int code = 0;
        try {
            return invChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate, dataState and the code come
     * from the stored row merged with the domain.
     */
    private void setChannelsendlistUpdataDefault(InvChannelsendlist invChannelsendlist) {
        if (null == invChannelsendlist) {
            return;
        }
        invChannelsendlist.setGmtModified(getSysDate());
    }

    /**
     * Single-row insert; any mapper failure is rethrown as ApiException with the original cause
     * attached.
     */
    private void saveChannelsendlistModel(InvChannelsendlist invChannelsendlist) throws ApiException {
        if (null == invChannelsendlist) {
            return;
        }
        try {
            invChannelsendlistMapper.insert(invChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op rather than an
     * error.
     */
    private void saveChannelsendlistBatchModel(List<InvChannelsendlist> invChannelsendlistList) throws ApiException {
        if (null == invChannelsendlistList || invChannelsendlistList.isEmpty()) {
            return;
        }
        try {
            invChannelsendlistMapper.insertBatch(invChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a missing id and for a failed query, so callers cannot tell the two
     * apart; the update path reports either as missing data.
     */
    private InvChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return invChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
            return null;
        }
    }
    /**
     * Looks up by the tenantCode and channelsendlistCode keys in the map; a null or empty map
     * returns null without touching the database.
     */
    private InvChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return invChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
    }


    /**
     * Deletion must remove exactly one row: zero rows (already gone) and two or more both raise
     * the ".num" error, so deleting the same code twice fails on the second call.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = invChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary id.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int i = 0;
        try {
            i = invChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row; a stale or
     * unknown id raises the ".num" error.
     */
    private void updateChannelsendlistModel(InvChannelsendlist invChannelsendlist) throws ApiException {
        if (null == invChannelsendlist) {
            return;
        }
        int i = 0;
        try {
            i = invChannelsendlistMapper.updateByPrimaryKey(invChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
        }
    }

    /**
     * Builds the mapper map from the id, the new dataState and the expected oldDataState. A null
     * id or null dataState silently skips the update. Unlike the other writes, it accepts any
     * positive row count and only rejects zero, which is what happens when the row is not in the
     * state the caller expected.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra map is merged last, so any of its keys that match channelsendlistId, dataState
        // or oldDataState replace the values set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = invChannelsendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; tenantCode is not checked
     * here because the public wrapper rejects a blank one first.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendlistCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = invChannelsendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given, and returns
     * that same object; the update path passes the stored row so the domain is merged into it. A
     * copy failure is logged and yields null.
     */
    private InvChannelsendlist makeChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain, InvChannelsendlist invChannelsendlist) {
        if (null == invChannelsendlistDomain) {
            return null;
        }
        if(null == invChannelsendlist){
            invChannelsendlist = new InvChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(invChannelsendlist, invChannelsendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlist", e);
            return null;
        }
        return invChannelsendlist;
    }

    /**
     * Converts a stored model into its response type by property copy; it returns null for null
     * input or a copy failure.
     */
    private InvChannelsendlistReDomain makeInvChannelsendlistReDomain(InvChannelsendlist invChannelsendlist) {
        if (null == invChannelsendlist) {
            return null;
        }
        InvChannelsendlistReDomain invChannelsendlistReDomain = new InvChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(invChannelsendlistReDomain, invChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeInvChannelsendlistReDomain", e);
            return null;
        }
        return invChannelsendlistReDomain;
    }

    /**
     * Passes the caller's map unchanged to the mapper's query; on failure it logs and returns null
     * instead of an empty list.
     */
    private List<InvChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        try {
            return invChannelsendlistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the page query; a failure is logged and reported as 0.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int count=0;
        try {
            count = invChannelsendlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlist", e);
        }
        return count;
    }
    /**
     * Order matters: validation runs first so a missing tenant code throws before anything is
     * built, and defaults run after the copy because code generation reads the tenant code copied
     * from the domain.
     */
    private InvChannelsendlist createInvChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain) {
        String errMsg = checkChannelsendlist(invChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", errMsg);
        }
        InvChannelsendlist invChannelsendlist = makeChannelsendlist(invChannelsendlistDomain, null);
        setChannelsendlistDefault(invChannelsendlist);
        return invChannelsendlist;
    }
    /**
     * Returns the record's code, either the one supplied in the domain or the one generated by the
     * defaults step.
     */
    @Override
    public String saveChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain) throws ApiException {
        InvChannelsendlist invChannelsendlist = createInvChannelsendlist(invChannelsendlistDomain);
        saveChannelsendlistModel(invChannelsendlist);
        return invChannelsendlist.getChannelsendlistCode();
    }
    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * throws and nothing in the batch is written. It returns the built models with their codes
     * filled, or null for a null or empty list.
     */
    @Override
    public List<InvChannelsendlist> saveChannelsendlistBatch(List<InvChannelsendlistDomain> invChannelsendlistDomainList) throws ApiException {
        if (null != invChannelsendlistDomainList && !invChannelsendlistDomainList.isEmpty()) {
            List<InvChannelsendlist> invChannelsendlistList = new ArrayList<InvChannelsendlist>();
            for (InvChannelsendlistDomain pteChannelsendlistDomain : invChannelsendlistDomainList) {
                InvChannelsendlist pteChannelsendlist = createInvChannelsendlist(pteChannelsendlistDomain);
                invChannelsendlistList.add(pteChannelsendlist);
            }
            saveChannelsendlistBatchModel(invChannelsendlistList);
            return invChannelsendlistList;
        }
        return null;
    }
    /**
     * A null id is ignored here, and a null dataState is ignored by the helper, so neither raises
     * an error.
     */
    @Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId){
            return;
        }
        updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, map);
    }
    /**
     * Both tenant and code must be non-blank, otherwise the call does nothing; with a wrong
     * oldDataState the helper throws because no row matches.
     */
    @Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelsendlistModelByCode(tenantCode,channelsendlistCode,dataState,oldDataState,exMap);
    }
    /**
     * Loads the stored row by the domain's id, merges the domain onto it, refreshes gmtModified
     * and writes it back. A null domain fails the check and throws before its id is read, and an
     * unknown id throws the ".null" error.
     */
    @Override
    public void updateChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain) throws ApiException {
        String errMsg = checkChannelsendlist(invChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", errMsg);
        }
        InvChannelsendlist oldInvChannelsendlist = getChannelsendlistModelById(invChannelsendlistDomain.getChannelsendlistId());
        if (null == oldInvChannelsendlist) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "数据为空");
        }
        InvChannelsendlist invChannelsendlist = makeChannelsendlist(invChannelsendlistDomain, oldInvChannelsendlist);
        setChannelsendlistUpdataDefault(invChannelsendlist);
        updateChannelsendlistModel(invChannelsendlist);
    }
    /**
     * Thin wrapper; null id, missing row and query failure all return null.
     */
    @Override
    public InvChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }
    /**
     * A null id is a silent no-op; otherwise the exactly-one-row rule of the helper applies.
     */
    @Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendlistModel(channelsendlistId);
    }

    /**
     * The list and the count come from two separate queries on the same map, so the count covers
     * all matches while the list holds only the requested page. If the list query fails the list
     * is null and the count is still computed; only the record count is set on the page tools.
     */
    @Override
    public QueryResult<InvChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
        List<InvChannelsendlist> invChannelsendlistList = queryChannelsendlistModelPage(map);
        QueryResult<InvChannelsendlist> queryResult = new QueryResult<InvChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(invChannelsendlistList);
        return queryResult;
    }
    /**
     * Blank tenant or code returns null without querying.
     */
    @Override
    public InvChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode",channelsendlistCode);
        return getChannelsendlistModelByCode(map);
    }

    /**
     * Blank arguments make this a no-op; otherwise exactly one row must be deleted or ApiException
     * is raised.
     */
    @Override
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode",channelsendlistCode);
         delChannelsendlistModelByCode(map);
    }
    /**
     * Backup-record counterpart of the live check: empty string when valid, non-empty when the
     * domain is null or lacks a tenant code.
     */
    private String checkChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain) {
        if (null == invChannelsendlistbakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(invChannelsendlistbakDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Backup rows keep the same code field as live rows; a record copied from the live table
     * already has its code, so only a backup saved without one gets a new code from getNo under
     * the backup keys.
     */
    private void setChannelsendlistbakDefault(InvChannelsendlistbak invChannelsendlistbak) {
        if (null == invChannelsendlistbak) {
            return;
        }
		if(null==invChannelsendlistbak.getDataState()){
			invChannelsendlistbak.setDataState(0);
		}
        Date date = getSysDate();
		if(null==invChannelsendlistbak.getGmtCreate()){
			invChannelsendlistbak.setGmtCreate(date);
		}
        invChannelsendlistbak.setGmtModified(date);
        if (StringUtils.isBlank(invChannelsendlistbak.getChannelsendlistCode())) {
            invChannelsendlistbak.setChannelsendlistCode(getNo(null, "InvChannelsendlistbak","invChannelsendlistbak", invChannelsendlistbak.getTenantCode()));
        }
    }

    /**
     * Same as the live version: the mapper's maximum code, or 0 after a logged failure.
     */
    private int getChannelsendlistbakMaxCode() {
        int code = 0;
        try {
            return invChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
        }
        return code;
    }

    /**
     * Touches only gmtModified, using the database clock of the live mapper.
     */
    private void setChannelsendlistbakUpdataDefault(InvChannelsendlistbak invChannelsendlistbak) {
        if (null == invChannelsendlistbak) {
            return;
        }
        invChannelsendlistbak.setGmtModified(getSysDate());
    }

    /**
     * Single backup insert; failures are rethrown as ApiException with the cause attached.
     */
    private void saveChannelsendlistbakModel(InvChannelsendlistbak invChannelsendlistbak) throws ApiException {
        if (null == invChannelsendlistbak) {
            return;
        }
        try {
            invChannelsendlistbakMapper.insert(invChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
        }
    }

    /**
     * One mapper call for the whole backup list; null or empty input does nothing.
     */
    private void saveChannelsendlistbakBatchModel(List<InvChannelsendlistbak> invChannelsendlistbakList) throws ApiException {
        if (null == invChannelsendlistbakList || invChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
            invChannelsendlistbakMapper.insertBatch(invChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
        }
    }
    /**
     * Null for a null id, a missing row or a failed query alike.
     */
    private InvChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return invChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
    }
    /**
     * Backup lookup by tenant and code; an empty map skips the query and returns null.
     */
    private InvChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return invChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
    }


    /**
     * Requires exactly one backup row to be deleted; zero or several raise the ".num" error.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = invChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
        }
    }
    /**
     * Primary-key delete of a backup row with the same exactly-one-row rule.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int i = 0;
        try {
            i = invChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
        }
    }

    /**
     * Full-row update of a backup record; exactly one row must change.
     */
    private void updateChannelsendlistbakModel(InvChannelsendlistbak invChannelsendlistbak) throws ApiException {
        if (null == invChannelsendlistbak) {
            return;
        }
        int i = 0;
        try {
            i = invChannelsendlistbakMapper.updateByPrimaryKey(invChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
        }
    }

    /**
     * Backup state change by id; a null id or dataState skips it, and zero matched rows, for
     * example a mismatched oldDataState, raises the ".null" error.
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = invChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
        }
    }

    /**
     * Backup state change by tenant and code; keys in the extra map are applied last and override
     * the standard ones.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode,String channelsendlistCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = invChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
        }
    }

    /**
     * Merges the backup domain onto the given model or a new one; a copy failure is logged and
     * returns null.
     */
    private InvChannelsendlistbak makeChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain, InvChannelsendlistbak invChannelsendlistbak) {
        if (null == invChannelsendlistbakDomain) {
            return null;
        }
        if(null == invChannelsendlistbak){
            invChannelsendlistbak = new InvChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(invChannelsendlistbak, invChannelsendlistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlistbak", e);
            return null;
        }
        return invChannelsendlistbak;
    }

    /**
     * Converts a backup model to its response type; null on null input or copy failure.
     */
    private InvChannelsendlistbakReDomain makeInvChannelsendlistbakReDomain(InvChannelsendlistbak invChannelsendlistbak) {
        if (null == invChannelsendlistbak) {
            return null;
        }
        InvChannelsendlistbakReDomain invChannelsendlistbakReDomain = new InvChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(invChannelsendlistbakReDomain, invChannelsendlistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeInvChannelsendlistbakReDomain", e);
            return null;
        }
        return invChannelsendlistbakReDomain;
    }

    /**
     * Backup page query; a failure is logged and returns null rather than an empty list.
     */
    private List<InvChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        try {
            return invChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
            return null;
        }
    }

    /**
     * Backup count with the same filter map; 0 on failure.
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
        int count=0;
        try {
            count = invChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlistbak", e);
        }
        return count;
    }
    /**
     * Validation first, then copy, then defaults, so code generation sees the copied tenant code.
     */
    private InvChannelsendlistbak createInvChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain) {
        String errMsg = checkChannelsendlistbak(invChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        InvChannelsendlistbak invChannelsendlistbak = makeChannelsendlistbak(invChannelsendlistbakDomain, null);
        setChannelsendlistbakDefault(invChannelsendlistbak);
        return invChannelsendlistbak;
    }
    /**
     * Also used by saveApiSendChannelsendlist to archive a sent record, so a missing tenant code
     * there surfaces as an ApiException from this method.
     */
    @Override
    public String saveChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain) throws ApiException {
        InvChannelsendlistbak invChannelsendlistbak = createInvChannelsendlistbak(invChannelsendlistbakDomain);
        saveChannelsendlistbakModel(invChannelsendlistbak);
        return invChannelsendlistbak.getChannelsendlistCode();
    }
    /**
     * Every domain is built before the single insert, but only the code of the last element is
     * returned; for three domains the result is the third one's code. Null or empty input returns
     * null.
     */
    @Override
    public String saveChannelsendlistbakBatch(List<InvChannelsendlistbakDomain> invChannelsendlistbakDomainList) throws ApiException {
        if (null != invChannelsendlistbakDomainList && !invChannelsendlistbakDomainList.isEmpty()) {
            List<InvChannelsendlistbak> invChannelsendlistbakList = new ArrayList<InvChannelsendlistbak>();
            String code = "";
            for (InvChannelsendlistbakDomain invChannelsendlistbakDomain : invChannelsendlistbakDomainList) {
                InvChannelsendlistbak invChannelsendlistbak= createInvChannelsendlistbak(invChannelsendlistbakDomain);
                code = invChannelsendlistbak.getChannelsendlistCode();
                invChannelsendlistbakList.add(invChannelsendlistbak);
            }
            saveChannelsendlistbakBatchModel(invChannelsendlistbakList);
            return code;
        }
        return null;
    }
    /**
     * Null id or null dataState means no change and no error.
     */
    @Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId){
            return;
        }
        updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, map);
    }
    /**
     * Requires non-blank tenant and code; otherwise nothing happens.
     */
    @Override
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelsendlistbakModelByCode(tenantCode,channelsendlistCode,dataState,oldDataState,exMap);
    }
    /**
     * Loads the backup row by id, merges the domain onto it, refreshes gmtModified and writes it;
     * an unknown id throws the ".null" error.
     */
    @Override
    public void updateChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain) throws ApiException {
        String errMsg = checkChannelsendlistbak(invChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        InvChannelsendlistbak oldInvChannelsendlistbak = getChannelsendlistbakModelById(invChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldInvChannelsendlistbak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "数据为空");
        }
        InvChannelsendlistbak invChannelsendlistbak = makeChannelsendlistbak(invChannelsendlistbakDomain, oldInvChannelsendlistbak);
        setChannelsendlistbakUpdataDefault(invChannelsendlistbak);
        updateChannelsendlistbakModel(invChannelsendlistbak);
    }
    /**
     * Null for a null id, a missing row or a lookup failure.
     */
    @Override
    public InvChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }
    /**
     * Null id is ignored; otherwise exactly one row must be removed.
     */
    @Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelsendlistbakModel(channelsendlistbakId);
    }

    /**
     * Backup page query: a page of rows plus a total count from a second query on the same map.
     */
    @Override
    public QueryResult<InvChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
        List<InvChannelsendlistbak> invChannelsendlistbakList = queryChannelsendlistbakModelPage(map);
        QueryResult<InvChannelsendlistbak> queryResult = new QueryResult<InvChannelsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(invChannelsendlistbakList);
        return queryResult;
    }
    /**
     * Blank tenant or code returns null without querying.
     */
    @Override
    public InvChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode",channelsendlistCode);
        return getChannelsendlistbakModelByCode(map);
    }

    /**
     * Blank tenant or code is a no-op; otherwise exactly one backup row must be deleted.
     */
    @Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode",channelsendlistCode);
         delChannelsendlistbakModelByCode(map);
    }

    /**
     * Returns an empty string on success and a non-empty message on any failure. A missing record,
     * code or tenant is reported in the returned message, not by throwing. A non-blank reply from
     * the remote API counts as a failure and is returned as is, which leaves the record in the
     * live table for a later attempt.
     */
    @Override
    public String saveApiSendChannelsendlist(InvChannelsendlist invChannelsendlist) throws ApiException {
        if (null == invChannelsendlist || StringUtils.isBlank(invChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(invChannelsendlist.getTenantCode())) {
            return "param is null";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        // buildParam returns an empty string for these non-null maps, so this branch is reached
        // only if it returns a non-blank message.
        String parammsg = buildParam(invChannelsendlist, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            logger.error("inv.InvChannelsendlistServiceImpl.saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        String msg = null;
        try {
            // The API code stored on the record selects which remote service the router calls, and
            // the call passes the fixed arguments "1.0" and "0". A thrown exception is turned into
            // a returned message beginning with a fixed prefix followed by the exception message.
            msg = (String) getInternalRouter().inInvoke(invChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
            logger.error("inv.InvChannelsendlistServiceImplsaveApiSendChannelsendlist" , "msg为" + msg);
            if (StringUtils.isNotBlank(msg)) {
                return msg;
            }
        } catch (Exception e) {
            logger.error("inv.InvChannelsendlistServiceImpl.saveApiSendChannelsendlist.ex", e);
            return "调用异常:" + e.getMessage();
        }
        // Sent successfully: move the record into the backup table
        InvChannelsendlistbakReDomain waChannelsendlistbakDomain = new InvChannelsendlistbakReDomain();
        // A copy failure is only logged; the save that follows then rejects the empty backup for
        // lacking a tenant code.
        try {
            BeanUtils.copyAllPropertys(waChannelsendlistbakDomain, invChannelsendlist);
        } catch (Exception e) {
            logger.error("inv.InvChannelsendlistServiceImpl.saveApiSendChannelsendlist.make", e);
        }

        // The backup is written before the live row is deleted, so a failure in between leaves the
        // record in both tables instead of in neither.
        String usersendBakCode = this.saveChannelsendlistbak(waChannelsendlistbakDomain);
        if (StringUtils.isBlank(usersendBakCode)) {
            logger.error("inv.InvChannelsendlistServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }
        // Removing the live row stops the record from being loaded for sending again; this throws
        // if exactly one row is not deleted.
        this.deleteChannelsendlistByCode(invChannelsendlist.getTenantCode(), invChannelsendlist.getChannelsendlistCode());
        return "";
    }

    /**
     * Entry point for a full load of pending records into the send engine.
     */
    @Override
    public void loadSendChannelsendlistProcess() {
        loadDb();
    }

    // Pages through pending records and hands each page to the send engine
    private void loadDb() {
        // The start row and page size come from the shared engine for each page, and rows are
        // ordered by creation time, oldest first. Loading stops after an empty page or a page
        // shorter than the engine's page size; for example, with a page size of 100 and 250
        // pending rows, pages of 100, 100 and 50 are queued and the loop ends.
        try {
            int startRow = 0;
            boolean canQuery = true;
            Map<String, Object> map = new HashMap<String, Object>();
            QueryResult<InvChannelsendlist> result = null;
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            do {
                startRow = getEsSendEngineService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getEsSendEngineService().getPage());
                result = queryChannelsendlistPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each non-empty page is wrapped in a put thread together with the engine and
                    // handed to the engine's put pool.
                    getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
                    if (result.getRows().size() != getEsSendEngineService().getPage()) {
                        canQuery = false;
                    }
                } else {
                    canQuery = false;
                }
                // Pauses five seconds after every page, including the last, so one load of N pages
                // takes at least 5·N seconds; an interruption here is caught below and rethrown as
                // ApiException.
                Thread.sleep(5000);
            } while (canQuery);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        } finally {
            // Resets the engine's start row even after a failure, so the next load begins from the
            // first pending record.
            getEsSendEngineService().initStartRow();
        }
    }

    /**
     * Builds the router parameters from the record. For the make-invoice API code, the stored JSON
     * text is parsed as an invoice, passed through unchanged as "invInvlist", and the invoice's
     * goods, looked up by invlistCode and tenantCode, are added as JSON under
     * "invInvlistGoodsList". Any other API code puts the text under a key equal to the record's
     * send type.
     */
    private String buildParam(InvChannelsendlist tkChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        if (null == tkChannelsendlist || null == paramMap || null == callparamMap) {
            return null;
        }
        // The comparison calls equals on the record's API code, so a record with a null API code
        // throws NullPointerException out of saveApiSendChannelsendlist instead of returning a
        // message.
        if (tkChannelsendlist.getChannelsendApiApicode().equals("asi.asinvoice.sendMakeInvoice")){
            InvInvlist invInvlist = (InvInvlist) JsonUtil.buildNormalBinder().getJsonToObject(tkChannelsendlist.getChannelsendTxt(), InvInvlist.class);
            paramMap.put("invInvlist", tkChannelsendlist.getChannelsendTxt());
            Map<String,Object> userMap = new HashMap<>();
            userMap.put("invlistCode", invInvlist.getInvlistCode());
            userMap.put("tenantCode", invInvlist.getTenantCode());
            // The goods are fetched through the paged query, and only its list is serialized.
            QueryResult<InvInvlistGoods> invlistGoodsList  = invInvlistGoodsService.queryInvlistGoodsPage(userMap);
            paramMap.put("invInvlistGoodsList", JsonUtil.buildNonDefaultBinder().toJson(invlistGoodsList.getList()));
        }else {
            paramMap.put(tkChannelsendlist.getChannelsendType(), tkChannelsendlist.getChannelsendTxt());
        }
        return "";
    }
    /**
     * One engine for the whole JVM, shared by every instance of this class and created only on
     * first use.
     */
    private static EsSendEngineService esSendEngineService;
    /**
     * Guards creation of the engine so that concurrent first callers create a single engine with
     * one set of poll threads.
     */
    private static Object lock = new Object();
    // Lazily creates the shared send engine together with its poll threads
    public static EsSendEngineService getEsSendEngineService() {
        // The service and router beans are fetched from the Spring context by name, so the context
        // must be started before the first call. Creation and the pool setup happen inside the
        // lock, so later callers never see an engine without its poll threads.
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((InvChannelsendlistService)SpringApplicationContextUtil.getBean("invChannelsendlistService"), (InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                // A fixed 80 poll threads are registered once, when the engine is created.
                for (int i = 0; i < 80; i++)
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
            }
            return esSendEngineService;
        }
    }

}
