/*
 * Stores, reads, updates and deletes channel-send backup records through a mapper that is injected
 * by setter and must be set before any other call. Each mapper call sits in a private helper:
 * reads, counts and the clock lookup log failures and return a fallback, while writes rethrow them
 * as ApiException. Saving validates the domain, copies it onto a new model and fills in defaults
 * (state 0, timestamps from the database clock, a generated code when blank) before a single or
 * batch insert. Updating loads the stored row by id, lays the domain over it and refreshes the
 * modified time before writing. Deletes and full updates require exactly one affected row, while
 * state changes require at least one.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecChannelSendListBakMapper;
import com.talvibex.laser.service.recruit.domain.RecChannelSendListBakDomain;
import com.talvibex.laser.service.recruit.domain.RecChannelSendListBakReDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendListBak;
import com.talvibex.laser.service.recruit.service.RecChannelSendListBakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送内容备份表服务实现
 */
public class RecChannelSendListBakServiceImpl extends BaseServiceImpl implements RecChannelSendListBakService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as .ex (mapper threw), .num (unexpected row count) or .null.
     */
    private static final String SYS_CODE = "rec.RecChannelSendListBakServiceImpl";

    /**
     * Every database access goes through this mapper, so each operation fails or falls back if the
     * setter has not been called.
     */
    private RecChannelSendListBakMapper recChannelSendListBakMapper;

    public void setRecChannelSendListBakMapper(RecChannelSendListBakMapper recChannelSendListBakMapper) {
        this.recChannelSendListBakMapper = recChannelSendListBakMapper;
    }

    /**
     * Timestamps come from the database clock instead of the JVM clock. On failure the error is
     * logged and null is returned, so callers may end up writing null timestamps rather than
     * aborting.
     */
    private Date getSysDate() {
        try {
            return this.recChannelSendListBakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise an accumulated message. A null
     * domain returns at once with its own message, and a blank tenant code adds a
     * semicolon-terminated entry. Callers treat any non-blank result as a validation failure.
     */
    private String checkChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) {
        String errorMsg = "";
        if(null == recChannelSendListBakDomain){
            errorMsg = "参数为空";
            return errorMsg;
        }
        if(StringUtils.isBlank(recChannelSendListBakDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Runs only on the create path, after the domain has been copied onto the model.
     */
    private void setChannelSendListBakDefault(RecChannelSendListBak recChannelSendListBak) {
        if (null == recChannelSendListBak) {
            return;
        }
        // State 0 is the initial state for new rows, unless the caller already supplied one.
        if(null == recChannelSendListBak.getDataState()){
            recChannelSendListBak.setDataState(0);
        }
        // The database date is read once, so a new row with no creation time gets the same value
        // for gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();
        if(null == recChannelSendListBak.getGmtCreate()){
            recChannelSendListBak.setGmtCreate(sysDate);
        }
        recChannelSendListBak.setGmtModified(sysDate);
        // A caller-supplied code is kept. Only a blank one is replaced by a number from getNo,
        // keyed by the entity names and the record's tenant code.
        if(StringUtils.isBlank(recChannelSendListBak.getChannelsendlistCode())){
            recChannelSendListBak.setChannelsendlistCode(getNo(null, "RecChannelSendListBak", "recChannelSendListBak", recChannelSendListBak.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so 0 can mean either an empty table or a failed query.
     */
    private int getChannelSendListBakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.recChannelSendListBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListBakMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On the update path only the modified time is refreshed, and gmtCreate keeps whatever the
     * loaded row and domain copy left.
     */
    private void setChannelSendListBakUpdataDefault(RecChannelSendListBak recChannelSendListBak) {
        if (null == recChannelSendListBak) {
            return;
        }
        recChannelSendListBak.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently ignored. Any mapper exception is wrapped so the caller sees an
     * ApiException with the .ex suffix.
     */
    private void saveChannelSendListBakModel(RecChannelSendListBak recChannelSendListBak) throws ApiException {
        if (null == recChannelSendListBak) {
            return;
        }
        try {
            this.recChannelSendListBakMapper.insert(recChannelSendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBakModel.ex", e);
        }
    }
    /**
     * A null or empty list returns without touching the database. Otherwise all rows go to the
     * mapper in one insertBatch call.
     */
    private void saveChannelSendListBakBatchModel(List<RecChannelSendListBak> recChannelSendListBakList) throws ApiException {
        if (null == recChannelSendListBakList || recChannelSendListBakList.isEmpty()) {
            return;
        }
        try {
            this.recChannelSendListBakMapper.insertBatch(recChannelSendListBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBakBatchModel.ex", e);
        }
    }
    /**
     * Lookup failures are logged and reported as null, so callers cannot tell a missing row from a
     * database error.
     */
    private RecChannelSendListBak getChannelSendListBakModelById(Integer channelsendlistbakId) {
        if(null == channelsendlistbakId){
            return null;
        }
        RecChannelSendListBak recChannelSendListBak = null;
        try {
            recChannelSendListBak = this.recChannelSendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListBakModelById", e);
            return null;
        }
        return recChannelSendListBak;
    }
    /**
     * The map must carry the tenant code and the record code. An empty map returns null without a
     * query.
     */
    private RecChannelSendListBak getChannelSendListBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        RecChannelSendListBak recChannelSendListBak = null;
        try {
            recChannelSendListBak = this.recChannelSendListBakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListBakModelByCode", e);
            return null;
        }
        return recChannelSendListBak;
    }

    /**
     * Requires exactly one deleted row. Zero matches or several matches both raise the .num
     * ApiException.
     */
    private void delChannelSendListBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int num=0;
        try {
            num = this.recChannelSendListBakMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelSendListBakModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelSendListBakModelByCode.num");
        }
    }
    /**
     * Deletes by primary key with the same exactly-one-row rule as the delete by code.
     */
    private void deleteChannelSendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int num=0;
        try {
            num = this.recChannelSendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendListBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendListBakModel.num");
        }
    }
    /**
     * Writes the whole model by primary key. Anything other than one updated row, including zero
     * when the id no longer exists, throws.
     */
    private void updateChannelSendListBakModel(RecChannelSendListBak recChannelSendListBak) throws ApiException {
        if (null == recChannelSendListBak) {
            return;
        }
        int num=0;
        try {
            num = this.recChannelSendListBakMapper.updateByPrimaryKey(recChannelSendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListBakModel.num");
        }
    }
    /**
     * Builds the mapper parameters from the id, the new state and the expected old state, which
     * may be null. The helper returns quietly when the id or the new state is null.
     */
    private void updateStateChannelSendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are added last, so they override the fixed keys. For example, a
        // paramMap holding dataState=2 replaces the dataState argument.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = this.recChannelSendListBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModel.ex", e);
        }
        // Unlike full updates and deletes, any positive count is accepted here, and only zero or a
        // negative count fails.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModel.null");
        }
    }
    /**
     * Same parameter merge as the id variant, keyed by tenant code and record code. Only the
     * record code and the new state are checked here, and the public caller checks the tenant.
     */
    private void updateStateChannelSendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = this.recChannelSendListBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModelByCode.null");
        }
    }
    /**
     * Fills the given target, or a new model when it is null, so creation and update share one
     * copy routine. It returns null only for a null domain.
     */
    private RecChannelSendListBak makeChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain, RecChannelSendListBak recChannelSendListBak) {
        if (null == recChannelSendListBakDomain) {
            return null;
        }
        if(null == recChannelSendListBak){
            recChannelSendListBak = new RecChannelSendListBak();
        }
        try {
            // Properties are copied from the domain onto the target. A failed copy throws an
            // ApiException.
            BeanUtils.copyAllPropertys(recChannelSendListBak, recChannelSendListBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelSendListBak", e);
            throw new ApiException(SYS_CODE + ".makeChannelSendListBak.ex", e);
        }
        return recChannelSendListBak;
    }

    /**
     * Converts a stored model into the response domain. A failed copy is logged and yields null
     * rather than an exception.
     */
    private RecChannelSendListBakReDomain makeRecChannelSendListBakReDomain(RecChannelSendListBak recChannelSendListBak) {
        if (null == recChannelSendListBak) {
            return null;
        }
        RecChannelSendListBakReDomain recChannelSendListBakReDomain = new RecChannelSendListBakReDomain();
        try {
            BeanUtils.copyAllPropertys(recChannelSendListBakReDomain, recChannelSendListBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecChannelSendListBakReDomain", e);
            return null;
        }
        return recChannelSendListBakReDomain;
    }
    /**
     * The paramMap is passed through as-is, filters and paging included. A mapper failure gives
     * null instead of an empty list.
     */
    private List<RecChannelSendListBak> queryChannelSendListBakModelPage(Map<String, Object> paramMap) {
        try {
            return recChannelSendListBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelSendListBakModel", e);
            return null;
        }
    }
    /**
     * Mapper failures are logged and counted as 0.
     */
    private int countChannelSendListBak(Map<String, Object> paramMap) {
        int count =0;
        try {
            count =  recChannelSendListBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelSendListBak", e);
        }
        return count;
    }
    /**
     * Shared by single and batch saves: validate, copy, then apply defaults, including the
     * generated code.
     */
    private RecChannelSendListBak createRecChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) {
        String errorMsg = this.checkChannelSendListBak(recChannelSendListBakDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBak.checkChannelSendListBak", errorMsg);
        }
        // If the property copy fails, makeChannelSendListBak throws, so this is never null here.
        RecChannelSendListBak recChannelSendListBak = this.makeChannelSendListBak(recChannelSendListBakDomain, null);
        this.setChannelSendListBakDefault(recChannelSendListBak);
        return recChannelSendListBak;
    }


    /**
     * Returns the record code, either the caller-supplied one or the one generated while defaults
     * were filled in.
     */
    @Override
    public String saveChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) throws ApiException {
        RecChannelSendListBak recChannelSendListBak = this.createRecChannelSendListBak(recChannelSendListBakDomain);
        this.saveChannelSendListBakModel(recChannelSendListBak);
        return recChannelSendListBak.getChannelsendlistCode();
    }

    /**
     * Every domain is validated and converted before anything is inserted, so one invalid element
     * throws before the batch insert and no row is written. An empty or null list returns null.
     */
    @Override
    public String saveChannelSendListBakBatch(List<RecChannelSendListBakDomain> recChannelSendListBakDomainList) throws ApiException {
        String channelsendlistCode = "";
        if(null  == recChannelSendListBakDomainList || recChannelSendListBakDomainList.isEmpty()){
            return null;
        }
        List<RecChannelSendListBak> recChannelSendListBakList = new ArrayList<RecChannelSendListBak>();
        for(RecChannelSendListBakDomain recChannelSendListBakDomain : recChannelSendListBakDomainList){
            RecChannelSendListBak recChannelSendListBak = this.createRecChannelSendListBak(recChannelSendListBakDomain);
            // Only the last element's code is kept. For three domains with codes A, B and C, the
            // method returns C.
            channelsendlistCode = recChannelSendListBak.getChannelsendlistCode();
            recChannelSendListBakList.add(recChannelSendListBak);
        }
        this.saveChannelSendListBakBatchModel(recChannelSendListBakList);
        return channelsendlistCode;
    }

    /**
     * The id is checked here, and a null dataState is dropped silently by the private helper.
     */
    @Override
    public void updateChannelSendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == channelsendlistbakId){
            return;
        }
        this.updateStateChannelSendListBakModel(channelsendlistbakId, dataState, oldDataState, paramMap);
    }
    /**
     * Both codes must be non-blank, or the call does nothing and reports no error.
     */
    @Override
    public void updateChannelSendListBakStateByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateChannelSendListBakModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation runs before the lookup, so a null domain fails with the check message rather than
     * a NullPointerException.
     */
    @Override
    public void updateChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) throws ApiException {
        String errorMsg = this.checkChannelSendListBak(recChannelSendListBakDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListBak.checkChannelSendListBak", errorMsg);
        }
        // A null id makes the lookup return null, which leads to the .null exception with the same
        // message as a row that does not exist.
        RecChannelSendListBak oldRecChannelSendListBak = this.getChannelSendListBakModelById(recChannelSendListBakDomain.getChannelsendlistbakId());
        if(null == oldRecChannelSendListBak){
            throw new ApiException(SYS_CODE + ".updateChannelSendListBak.null", "数据为空");
        }
        // The domain's properties are copied over the row already loaded, so fields the domain
        // leaves unset keep their stored values only if copyAllPropertys skips them. If the copy
        // fails an exception is thrown and nothing is written.
        RecChannelSendListBak recChannelSendListBak = this.makeChannelSendListBak(recChannelSendListBakDomain, oldRecChannelSendListBak);
        // Refreshing gmtModified comes after the copy, so a modified time carried in the domain is
        // overwritten.
        this.setChannelSendListBakUpdataDefault(recChannelSendListBak);
        this.updateChannelSendListBakModel(recChannelSendListBak);
    }

    /**
     * Returns null both for a null id and for a failed or empty lookup.
     */
    @Override
    public RecChannelSendListBak getChannelSendListBak(Integer channelsendlistbakId) {
        if(null == channelsendlistbakId){
            return null;
        }
        return this.getChannelSendListBakModelById(channelsendlistbakId);
    }

    /**
     * A null id is ignored. Otherwise the private helper enforces the exactly-one-row rule.
     */
    @Override
    public void deleteChannelSendListBak(Integer channelsendlistbakId) throws ApiException {
        if(null == channelsendlistbakId){
            return;
        }
        this.deleteChannelSendListBakModel(channelsendlistbakId);
    }

    /**
     * The list and the count run as separate queries with the same paramMap, so the count reflects
     * all matching rows while the list follows whatever paging keys the map holds. Either query
     * can fail on its own, giving a null list or a count of 0.
     */
    @Override
    public QueryResult<RecChannelSendListBak> queryChannelSendListBakPage(Map<String, Object> paramMap) {
        List<RecChannelSendListBak> list = this.queryChannelSendListBakModelPage(paramMap);
        QueryResult<RecChannelSendListBak> result = new QueryResult<RecChannelSendListBak>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here, and no other paging fields are filled
        // in.
        pageTools.setRecordCount(this.countChannelSendListBak(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both the tenant and the record code are required, because a code is only looked up within
     * its tenant.
     */
    @Override
    public RecChannelSendListBak getChannelSendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelSendListBakModelByCode(paramMap);
    }

    /**
     * Blank codes make this a no-op. Otherwise exactly one row must be deleted, or an ApiException
     * is raised.
     */
    @Override
    public void deleteChannelSendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        this.delChannelSendListBakModelByCode(paramMap);
    }

}
