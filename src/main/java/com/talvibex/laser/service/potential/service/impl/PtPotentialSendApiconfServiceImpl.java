/*
 * Provides create, batch create, read, update, state change, delete and paged query operations for
 * PtPotentialSendApiconf rows, all delegated to the injected mapper. Public methods check input or
 * return early on null and blank keys, then call private helpers that each wrap one mapper call.
 * Incoming domain objects are checked for a tenant code, property-copied into a model, and given
 * defaults (state 0, timestamps from the mapper's system date, a code from getNo) before insert.
 * Write failures become ApiException with a SYS_CODE-prefixed key, updates and deletes that touch
 * an unexpected row count also throw, and most read failures are logged and turn into null or
 * zero.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialSendApiconfMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialSendApiconfDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendApiconfReDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendApiconf;
import com.talvibex.laser.service.potential.service.PtPotentialSendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtPotentialSendApiconfServiceImpl extends BaseServiceImpl implements PtPotentialSendApiconfService {
    /**
     * Prefix for every logger key and ApiException code raised here, followed by the method name
     * and a marker such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialSendApiconfServiceImpl";

    /**
     * Set through the setter below rather than a constructor, so it must be injected before any
     * method runs; no method here checks it for null.
     */
    private  PtPotentialSendApiconfMapper ptPotentialSendApiconfMapper;
    public void setPtPotentialSendApiconfMapper(PtPotentialSendApiconfMapper ptPotentialSendApiconfMapper) {
        this.ptPotentialSendApiconfMapper = ptPotentialSendApiconfMapper;
    }

    /**
     * Takes the current time from the mapper's selectSysDate rather than the JVM clock; on any
     * failure it logs and returns null, and callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return ptPotentialSendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE +".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise, so callers
     * test the result with isNotBlank. A null domain returns its message at once; a blank tenant
     * code appends a semicolon-terminated note, so further checks added here would concatenate
     * their notes into one string.
     */
    private String checkPtPotentialSendApiconf( PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain) {
        String info = "";
        if (null == ptPotentialSendApiconfDomain) {
            return "参数为空";
        }
       if (StringUtils.isBlank(ptPotentialSendApiconfDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }        return info;
    }

    /**
     * Fills defaults before insert: dataState becomes 0 only if unset, and gmtCreate keeps any
     * caller value, but gmtModified is always overwritten. A blank code is replaced by one from
     * getNo, passed the tenant code, so the tenant code must already be on the model before this
     * runs.
     */
    private void setPtPotentialSendApiconfDefault(PtPotentialSendApiconf ptPotentialSendApiconf) {
        if (null == ptPotentialSendApiconf) {
            return;
        }
        if (null == ptPotentialSendApiconf.getDataState()) {
            ptPotentialSendApiconf.setDataState(0);
        }
        // Fetched once so that, on a new row with no gmtCreate, created and modified times get the
        // identical value.
        Date sysDate = this.getSysDate();
        if (null == ptPotentialSendApiconf.getGmtCreate()) {
            ptPotentialSendApiconf.setGmtCreate(sysDate);
        }
        ptPotentialSendApiconf.setGmtModified(sysDate);

        if (StringUtils.isBlank(ptPotentialSendApiconf.getPotentialsendApiconfCode())) {
            ptPotentialSendApiconf.setPotentialsendApiconfCode( getNo(null, "PtPotentialSendApiconf", "ptPotentialSendApiconf", ptPotentialSendApiconf.getTenantCode()));
        }
    }

    /**
     * 查询最大编码值
     */
    private int getPtPotentialSendApiconfMaxCode() {
        // Stays 0 when the mapper call throws; the error is only logged, not rethrown.
        int maxId = 0;
        try {
            return ptPotentialSendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtPotentialSendApiconfMaxCode", e);
        }
        return maxId;
    }

    /**
     * Only refreshes gmtModified; gmtCreate, dataState and the code keep whatever the merged model
     * holds.
     */
    private void setPtPotentialSendApiconfUpdataDefault(PtPotentialSendApiconf ptPotentialSendApiconf) {
        if (null == ptPotentialSendApiconf) {
            return;
        }
        ptPotentialSendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without an insert; any mapper failure is rethrown as ApiException
     * with the cause attached.
     */
    private void savePtPotentialSendApiconfModel(PtPotentialSendApiconf ptPotentialSendApiconf) throws ApiException {
        if (null == ptPotentialSendApiconf) {
            return;
        }
        try{
        ptPotentialSendApiconfMapper.insert(ptPotentialSendApiconf);    
        }catch(Exception e){
            throw new ApiException(SYS_CODE +".savePtPotentialSendApiconfModel.ex", e);
        }
    }

    /**
     * 批量插入
     */
    private void savePtPotentialSendApiconfBatchModel(List<PtPotentialSendApiconf> ptPotentialSendApiconfList ) throws ApiException {
        // A null or empty list returns without touching the mapper, so no empty batch insert is
        // issued.
        if(null == ptPotentialSendApiconfList || ptPotentialSendApiconfList.isEmpty()){
            return;
        }
        try{
            ptPotentialSendApiconfMapper.insertBatch(ptPotentialSendApiconfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE +".savePtPotentialSendApiconfBatchModel.ex",e);
        }
    }

    /**
     * Lookup errors are thrown as ApiException; null means no row was found.
     */
    private PtPotentialSendApiconf getPtPotentialSendApiconfModelById(Integer potentialsendapiconfId) {
        if (null == potentialsendapiconfId) {
            return null;
        }
        try {
            return ptPotentialSendApiconfMapper.selectByPrimaryKey(potentialsendapiconfId);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".getPtPotentialSendApiconfModelById.ex", e);
            }
    }

    /**
     * Unlike the by-id lookup, errors here are logged and reported as null, so a caller cannot
     * tell a failed query from a missing row.
     */
    private PtPotentialSendApiconf getPtPotentialSendApiconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
           return ptPotentialSendApiconfMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getPtPotentialSendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Expects exactly one deleted row: zero (nothing matched) or more than one both raise the .num
     * error after the delete call has returned.
     */
    private void delPtPotentialSendApiconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try{
            rows = ptPotentialSendApiconfMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delPtPotentialSendApiconfModelByCode.ex",e);
        }
        if(rows!=1){
           throw new ApiException(SYS_CODE+".delPtPotentialSendApiconfModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete: an id that matches nothing gives rows 0 and
     * raises the .num ApiException.
     */
    private void deletePtPotentialSendApiconfModel(Integer potentialsendapiconfId) throws ApiException {
        if (null == potentialsendapiconfId) {
            return;
        }
        int rows = 0;
        try {
            rows = ptPotentialSendApiconfMapper.deleteByPrimaryKey(potentialsendapiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendApiconfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendApiconfModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one row; a model whose id matches nothing throws
     * .num.
     */
    private void updatePtPotentialSendApiconfModel(PtPotentialSendApiconf ptPotentialSendApiconf) throws ApiException {
        if (null == ptPotentialSendApiconf) {
            return;
        }
        int rows = 0;
        try {
            rows = ptPotentialSendApiconfMapper.updateByPrimaryKey(ptPotentialSendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApiconfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApiconfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change keyed by id; a null id or null dataState returns
     * without an update. oldDataState goes in even when null, and paramExpand is merged last, so
     * an entry with the same name as a fixed key, such as dataState, replaces the value set here.
     */
    private void updateStatePtPotentialSendApiconfModel(Integer potentialsendapiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
        if (null == potentialsendapiconfId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("potentialsendapiconfId", potentialsendapiconfId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);

        if (null != paramExpand && !paramExpand.isEmpty()) {
            paramMap.putAll(paramExpand);
        }

        int rows = 0;
        try {
            rows = ptPotentialSendApiconfMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiconfModel.ex", e);
        }
        // Unlike the update and delete helpers, any positive row count is accepted; only zero or
        // less throws the .null error.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiconfModel.null");
        }
    }

    /**
     * Code-keyed version of the id helper; tenantCode is put into the map without a check here, so
     * the public caller's blank check is what guards it.
     */
    private void updateStatePtPotentialSendApiconfModelByCode(String tenantCode, String potentialsendapiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
        if (StringUtils.isBlank(potentialsendapiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("potentialsendapiconfCode", potentialsendapiconfCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);

        if (null != paramExpand && !paramExpand.isEmpty()) {
            paramMap.putAll(paramExpand);
        }

        int rows = 0;
        try {
            rows = ptPotentialSendApiconfMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiconfModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendApiconfModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed; the update
     * path passes the loaded row, so the copy is written into the stored row's object. A copy
     * failure is logged and gives null instead of the model.
     */
    private PtPotentialSendApiconf makePtPotentialSendApiconf(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain, PtPotentialSendApiconf ptPotentialSendApiconf) {
        if (null == ptPotentialSendApiconfDomain) {
            return null;
        }
        if (null == ptPotentialSendApiconf) {
            ptPotentialSendApiconf = new PtPotentialSendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(ptPotentialSendApiconf, ptPotentialSendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtPotentialSendApiconf", e);
            return null;
        }
        return ptPotentialSendApiconf;
    }

    /**
     * Reverse copy from model into a new response domain; returns null on null input or when the
     * copy throws.
     */
    private PtPotentialSendApiconfReDomain makePtPotentialSendApiconfReDomain(PtPotentialSendApiconf ptPotentialSendApiconf) {
        if (null == ptPotentialSendApiconf) {
            return null;
        }
        PtPotentialSendApiconfReDomain reDomain = new PtPotentialSendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ptPotentialSendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtPotentialSendApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Passes the caller's map straight to the mapper; on failure logs and returns null rather than
     * an empty list.
     */
    private List<PtPotentialSendApiconf> queryPtPotentialSendApiconfModelPage(Map<String, Object> map) {
        try {
            return ptPotentialSendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtPotentialSendApiconfModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, and the page result then reports that 0 as its record
     * count.
     */
    private int countPtPotentialSendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptPotentialSendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtPotentialSendApiconf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs first and throws the check message as
     * ApiException, so nothing is built or numbered for an invalid domain; only then is the domain
     * copied and defaulted.
     */
    private PtPotentialSendApiconf createPtPotentialSendApiconf(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain) {
        String errMsg = this.checkPtPotentialSendApiconf(ptPotentialSendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendApiconf.checkPtPotentialSendApiconf", errMsg);
        }
        PtPotentialSendApiconf ptPotentialSendApiconf = makePtPotentialSendApiconf(ptPotentialSendApiconfDomain, null);
        this.setPtPotentialSendApiconfDefault(ptPotentialSendApiconf);
        return ptPotentialSendApiconf;
    }

    /**
     * Returns the code from the defaulted model, which is either the caller's own code or the one
     * getNo produced.
     */
    @Override
    public String savePtPotentialSendApiconf(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain) throws ApiException {
        PtPotentialSendApiconf ptPotentialSendApiconf = createPtPotentialSendApiconf(ptPotentialSendApiconfDomain);
        this.savePtPotentialSendApiconfModel(ptPotentialSendApiconf);
           return ptPotentialSendApiconf.getPotentialsendApiconfCode();
    }

    /**
     * Each domain is checked and defaulted in turn, and the first invalid one throws before any
     * insert happens; all rows then go in one batch call. Only the last element's code is
     * returned, e.g. for three domains the third row's code.
     */
    @Override
    public String savePtPotentialSendApiconfBatch(List<PtPotentialSendApiconfDomain> ptPotentialSendApiconfDomainList) throws ApiException {
        if(null == ptPotentialSendApiconfDomainList || ptPotentialSendApiconfDomainList.isEmpty()){
            return null;
        }
        List<PtPotentialSendApiconf> ptPotentialSendApiconfList=new ArrayList<PtPotentialSendApiconf>();
        String ptPotentialSendApiconfCode="";
        for(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain:ptPotentialSendApiconfDomainList){
            PtPotentialSendApiconf ptPotentialSendApiconf = createPtPotentialSendApiconf(ptPotentialSendApiconfDomain);
            ptPotentialSendApiconfCode=ptPotentialSendApiconf.getPotentialsendApiconfCode();
            ptPotentialSendApiconfList.add(ptPotentialSendApiconf);
           }
        this.savePtPotentialSendApiconfBatchModel(ptPotentialSendApiconfList);
        return ptPotentialSendApiconfCode;
    }

    /**
     * A null id is rejected here too, so the helper's own check matters only for a null dataState,
     * which also turns the call into a no-op.
     */
    @Override
    public void updatePtPotentialSendApiconfState(Integer potentialsendapiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
        if (null == potentialsendapiconfId) {
            return;
        }
        updateStatePtPotentialSendApiconfModel(potentialsendapiconfId, dataState, oldDataState, paramExpand);
    }

    /**
     * Both tenant and code must be non-blank or the call returns silently; a null dataState is
     * then dropped by the helper without an update.
     */
    @Override
    public void updatePtPotentialSendApiconfStateByCode(String tenantCode, String potentialsendapiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
        if (StringUtils.isBlank(potentialsendapiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtPotentialSendApiconfModelByCode(tenantCode, potentialsendapiconfCode, dataState, oldDataState, paramExpand);
    }

    /**
     * Validates, then loads the current row by the domain's id, so a null or unknown id fails with
     * the .null error before any write. The domain is copied onto that loaded row, gmtModified is
     * refreshed, and the whole row is written back by primary key, which must match exactly one
     * row.
     */
    @Override
    public void updatePtPotentialSendApiconf(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain) throws ApiException {
        String errMsg = this.checkPtPotentialSendApiconf(ptPotentialSendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApiconf.checkPtPotentialSendApiconf", errMsg);
        }
        PtPotentialSendApiconf oldPtPotentialSendApiconf = this.getPtPotentialSendApiconfModelById(ptPotentialSendApiconfDomain.getPotentialsendApiconfId());
        if (null == oldPtPotentialSendApiconf) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendApiconf.null", "数据为空");
        }
        PtPotentialSendApiconf ptPotentialSendApiconf = makePtPotentialSendApiconf(ptPotentialSendApiconfDomain, oldPtPotentialSendApiconf);
        setPtPotentialSendApiconfUpdataDefault(ptPotentialSendApiconf);
        this.updatePtPotentialSendApiconfModel(ptPotentialSendApiconf);
    }

    /**
     * A null id returns null without a query; other lookup errors come back from the helper as
     * ApiException.
     */
    @Override
    public PtPotentialSendApiconf getPtPotentialSendApiconf(Integer potentialsendapiconfId) {
        if (null == potentialsendapiconfId) {
            return null;
        }
        return this.getPtPotentialSendApiconfModelById(potentialsendapiconfId);
    }

    /**
     * A null id is ignored; otherwise the delete must remove exactly one row or it throws.
     */
    @Override
    public void deletePtPotentialSendApiconf(Integer potentialsendapiconfId) throws ApiException {
        if (null == potentialsendapiconfId) {
            return;
        }
        this.deletePtPotentialSendApiconfModel(potentialsendapiconfId);
    }

    /**
     * Runs the list query and the count with the same map, so both apply the same filter. Only the
     * record count is set on the page tools; a failed list query leaves a null list in the result,
     * and a failed count shows 0.
     */
    @Override
    public QueryResult<PtPotentialSendApiconf> queryPtPotentialSendApiconfPage(Map<String, Object> map) {
        List<PtPotentialSendApiconf> list = this.queryPtPotentialSendApiconfModelPage(map);
        QueryResult<PtPotentialSendApiconf> result = new QueryResult<PtPotentialSendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPtPotentialSendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys must be non-blank or null is returned without a query; the map keys tenantCode and
     * potentialsendapiconfCode are the parameters the mapper's getByCode receives.
     */
    @Override
    public PtPotentialSendApiconf getPtPotentialSendApiconfByCode(String tenantCode , String potentialsendapiconfCode) throws ApiException {
        if(StringUtils.isBlank(potentialsendapiconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("potentialsendapiconfCode", potentialsendapiconfCode);
        return this.getPtPotentialSendApiconfModelByCode(params);
    }
 
    /**
     * Blank keys return without a delete; otherwise exactly one row must match tenant and code or
     * the .num ApiException is thrown.
     */
    @Override
    public void deletePtPotentialSendApiconfByCode( String tenantCode ,  String potentialsendapiconfCode) throws ApiException {
        if(StringUtils.isBlank(potentialsendapiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("potentialsendapiconfCode", potentialsendapiconfCode);
        this.delPtPotentialSendApiconfModelByCode(params);
    }
}
