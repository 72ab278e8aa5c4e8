/*
 * Stores and reads approval-history records through a mapper, converting between the domain object
 * callers pass in, the persisted model and a return domain. Saves go through one path:
 * checkbApprovalHistory validates, makebApprovalHistory copies the domain into a model,
 * setbApprovalHistoryDefault fills state, timestamps and code, then the mapper inserts. Updates
 * load the stored row by id first and copy the domain over it. Lookups, deletes and state changes
 * work either by numeric id or by tenant code plus history code. Read helpers log failures and
 * return null or zero, while write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.ifb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.dao.IfbApprovalHistoryMapper;
import com.talvibex.laser.service.ifb.domain.IfbApprovalHistoryDomain;
import com.talvibex.laser.service.ifb.domain.IfbApprovalHistoryReDomain;
import com.talvibex.laser.service.ifb.model.IfbApprovalHistory;
import com.talvibex.laser.service.ifb.service.IfbApprovalHistoryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbApprovalHistoryServiceImpl extends BaseServiceImpl  implements IfbApprovalHistoryService {
    /**
     * Prefix for every log entry and ApiException code raised here, so each message names the
     * helper it came from, e.g. SYS_CODE + ".getSysDate".
     */
    private static final String SYS_CODE = "ifb.PICK.IfbApprovalHistoryServiceImpl";

    /**
     * Set through the setter below; every helper dereferences it, so it must be injected before
     * any public method runs.
     */
    private IfbApprovalHistoryMapper ifbApprovalHistoryMapper;

    public void setIfbApprovalHistoryMapper(IfbApprovalHistoryMapper ifbApprovalHistoryMapper) {
        this.ifbApprovalHistoryMapper = ifbApprovalHistoryMapper;
    }
    
    /**
     * Asks the mapper for the current time rather than using the local clock, so timestamps come
     * from the data store; on failure it logs and returns null, which then flows into the date
     * fields unchanged.
     */
    private Date getSysDate() {
        try{
            return this.ifbApprovalHistoryMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * test only for blankness. A null domain returns at once, so the null checks below can never
     * fail on a missing object. Further checks would append to sErrorString with the same ";"
     * separator.
     */
    private String checkbApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) {
        if (null == ifbApprovalHistoryDomain) {
            return "参数为空";
        }
        String sErrorString = "";
        if(StringUtils.isBlank(ifbApprovalHistoryDomain.getTenantCode())){
            sErrorString += "TenantCode为空;";
        }
 
        return sErrorString;
    }

    /**
     * Fills fields a new record needs without overwriting values the caller already set, except
     * gmtModified, which is always replaced.
     */
    private void setbApprovalHistoryDefault(IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistory) {
            return;
        }
        if(null == ifbApprovalHistory.getDataState()){
            // A missing state defaults to 0; updateState calls later move it on from there.
            ifbApprovalHistory.setDataState(0);
        }
        // One lookup serves both timestamps, so a new record with no gmtCreate gets identical
        // create and modified times, e.g. both set to the same 10:00:00 value.
        Date sysDate = this.getSysDate();
        if(null == ifbApprovalHistory.getGmtCreate()){
            ifbApprovalHistory.setGmtCreate(sysDate);
        }
        ifbApprovalHistory.setGmtModified(sysDate);
        // A caller-supplied code is kept; only a blank one is generated by the inherited getNo,
        // using the record's tenant code, so this must run after the domain has been copied in.
        if(StringUtils.isBlank(ifbApprovalHistory.getHistoryCode())){
            ifbApprovalHistory.setHistoryCode(getNo(null, "IfbApprovalHistory", "ifbApprovalHistory", ifbApprovalHistory.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the call fails, since the exception is
     * only logged.
     */
    private int getbApprovalHistoryMaxCode() {
        int iReturn = 0;
        try {
            iReturn = this.ifbApprovalHistoryMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbApprovalHistoryMaxCode", e);
        }
        return iReturn;
    }

    /**
     * On update only the modified time is refreshed; gmtCreate and the code keep whatever the
     * loaded record and the copied domain hold.
     */
    private void setbApprovalHistoryUpdataDefault(IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistory) {
            return;
        }
        ifbApprovalHistory.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently rather than inserted; any mapper failure becomes an
     * ApiException with the cause attached.
     */
    private void savebApprovalHistoryModel(IfbApprovalHistory ifbApprovalHistory) throws ApiException {
        if (null == ifbApprovalHistory) {
            return;
        }
        try{
            this.ifbApprovalHistoryMapper.insert(ifbApprovalHistory);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".savebApprovalHistoryModel.ex", e);
        }
    }

    /**
     * Null or empty lists return without touching the mapper; otherwise all models go to a single
     * insertBatch call.
     */
    private void savebApprovalHistoryBatchModel(List<IfbApprovalHistory> list) throws ApiException {
        if(null == list || list.isEmpty()){
            return;
        }
        try{
            this.ifbApprovalHistoryMapper.insertBatch(list);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".savebApprovalHistoryBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for no match, and for a mapper failure alike, so callers cannot
     * tell these cases apart.
     */
    private IfbApprovalHistory getbApprovalHistoryModelById(Integer bApprovalHistoryId) {
        if (null == bApprovalHistoryId) {
            return null;
        }
        try {
            return this.ifbApprovalHistoryMapper.selectByPrimaryKey(bApprovalHistoryId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbApprovalHistoryModelById", e);
            return null;
        }
    }
    /**
     * Expects the map to carry tenantCode and historyCode as built by getbApprovalHistoryByCode;
     * an empty map returns null without a query.
     */
    private IfbApprovalHistory getbApprovalHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ifbApprovalHistoryMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbApprovalHistoryModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires the delete to hit exactly one row: zero rows (no match) and more than one row both
     * raise the ".num" ApiException.
     */
    private void delbApprovalHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn  = 0;
        try{
            iReturn = this.ifbApprovalHistoryMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delbApprovalHistoryModelByCode.ex",e);
        }
        if(1!=iReturn){
            throw new ApiException(SYS_CODE+".delbApprovalHistoryModelByCode.num");
        }
    }
    
    
    /**
     * Same exactly-one-row rule as the code-based delete, here keyed on the primary key.
     */
    private void deletebApprovalHistoryModel(Integer bApprovalHistoryId) throws ApiException {
        if (null == bApprovalHistoryId) {
            return;
        }
        int iReturn = 0;
        try{
            iReturn = this.ifbApprovalHistoryMapper.deleteByPrimaryKey(bApprovalHistoryId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deletebApprovalHistoryModel.ex",e);
        }
        if(1!=iReturn){
            throw new ApiException(SYS_CODE+".deletebApprovalHistoryModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and fails unless exactly one row changes, so the model
     * must carry the id of an existing record.
     */
    private void updatebApprovalHistoryModel(IfbApprovalHistory ifbApprovalHistory) throws ApiException {
        if (null == ifbApprovalHistory) {
            return;
        }
        int iReturn = 0;
        try{
            iReturn = this.ifbApprovalHistoryMapper.updateByPrimaryKey(ifbApprovalHistory);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updatebApprovalHistoryModel.ex", e);
        }
        if(1!=iReturn){
            throw new ApiException(SYS_CODE+".updatebApprovalHistoryModel.num");
        }
    }
    
    /**
     * A null id or null target state makes this a no-op. Unlike the update and delete helpers, any
     * positive row count is accepted; only zero raises the ".null" exception, which is what a
     * mismatched oldDataState would produce if the mapper matches on it.
     */
    private void updateStatebApprovalHistoryModel(Integer bApprovalHistoryId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == bApprovalHistoryId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("historyId", bApprovalHistoryId);
        paramap.put("dataState", dataState);
        // oldDataState goes in even when null, so the key is always present for the mapper.
        paramap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named historyId, dataState or
        // oldDataState replaces the value set above; e.g. expmap {dataState=2} with dataState 1
        // sends 2.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int iReturn = 0;
        try{
            iReturn = this.ifbApprovalHistoryMapper.updateStateByPrimaryKey(paramap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatebApprovalHistoryModel.ex", e);
        }
        if(iReturn<=0){
            throw new ApiException(SYS_CODE+".updateStatebApprovalHistoryModel.null");
        }
    }

    /**
     * Code-based twin of updateStatebApprovalHistoryModel; tenantCode is not checked here and is
     * passed as given, the public caller checks it.
     */
    private void updateStatebApprovalHistoryModelByCode(String tenantCode, String bApprovalHistoryCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(bApprovalHistoryCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("historyCode",bApprovalHistoryCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int iReturn = 0;
        try{
            iReturn = this.ifbApprovalHistoryMapper.updateStateByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatebApprovalHistoryModelByCode.ex", e);
        }
        if(iReturn<=0){
            throw new ApiException(SYS_CODE+".updateStatebApprovalHistoryModelByCode.null");
        }
    }

    /**
     * When a model is passed in, the domain's properties are copied onto that same object, so
     * whatever the copy leaves untouched keeps its loaded value; with null a fresh model is
     * created. A copy failure is logged and yields null.
     */
    private IfbApprovalHistory makebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain, IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistoryDomain) {
            return null;
        }
        if(null == ifbApprovalHistory){
            ifbApprovalHistory = new IfbApprovalHistory();
        }
        try{
            BeanUtils.copyAllPropertys(ifbApprovalHistory, ifbApprovalHistoryDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makebApprovalHistory", e);
            return null;
        }
        return ifbApprovalHistory;
    }

    /**
     * Builds a new return domain from a stored model, returning null for a null model or a failed
     * copy.
     */
    private IfbApprovalHistoryReDomain makeIfbApprovalHistoryReDomain(IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistory) {
            return null;
        }
        IfbApprovalHistoryReDomain ifbApprovalHistoryReDomain = new IfbApprovalHistoryReDomain();
        try{
            BeanUtils.copyAllPropertys(ifbApprovalHistoryReDomain, ifbApprovalHistory);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeIfbApprovalHistoryReDomain", e);
            return null;
        }
        return ifbApprovalHistoryReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure is logged and yields null rather
     * than an empty list.
     */
    private List<IfbApprovalHistory> querybApprovalHistoryModelPage(Map<String, Object> paramap) {
        try {
            return this.ifbApprovalHistoryMapper.query(paramap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querybApprovalHistoryModel", e);
            return null;
        }
    }

    /**
     * Uses the same parameter map as the query so the count matches the listed records' filter; a
     * failure gives 0.
     */
    private int countbApprovalHistory(Map<String, Object> paramap) {
        int count = 0;
        try {
            count = this.ifbApprovalHistoryMapper.count(paramap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countbApprovalHistory", e);
        }
        return count;
    }

    /**
     * Validation runs first and throws before any copying, so a bad domain never reaches the
     * defaults step or its code generation.
     */
    private IfbApprovalHistory createIfbApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) {
        String errMsg = this.checkbApprovalHistory(ifbApprovalHistoryDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savebApprovalHistory.checkbApprovalHistory", errMsg);
        }
        IfbApprovalHistory ifbApprovalHistory = this.makebApprovalHistory(ifbApprovalHistoryDomain, null);

        this.setbApprovalHistoryDefault(ifbApprovalHistory);
        return ifbApprovalHistory;
    }
    /**
     * Returns the history code, either the one supplied or the one generated during defaulting.
     */
    public String savebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException {
        IfbApprovalHistory ifbApprovalHistory  = this.createIfbApprovalHistory(ifbApprovalHistoryDomain);
        this.savebApprovalHistoryModel(ifbApprovalHistory);
        return ifbApprovalHistory.getHistoryCode();
    }

    /**
     * Every domain is validated and built before the single batch insert, so one invalid entry
     * aborts the whole batch with nothing inserted. The returned code is only the last entry's:
     * for codes A, B, C it returns C.
     */
    public String savebApprovalHistoryBatch(List<IfbApprovalHistoryDomain> ifbApprovalHistoryDomainList) throws ApiException {
        if(null == ifbApprovalHistoryDomainList || ifbApprovalHistoryDomainList.isEmpty()){
            return null;
        }
        List<IfbApprovalHistory> ifbApprovalHistoryList = new ArrayList<IfbApprovalHistory>();
        String bApprovalHistoryCode = "";
        for (IfbApprovalHistoryDomain ifbApprovalHistoryDomain : ifbApprovalHistoryDomainList) {
            IfbApprovalHistory ifbApprovalHistory = this.createIfbApprovalHistory(ifbApprovalHistoryDomain);
            bApprovalHistoryCode = ifbApprovalHistory.getHistoryCode();
            ifbApprovalHistoryList.add(ifbApprovalHistory);
        }
        this.savebApprovalHistoryBatchModel(ifbApprovalHistoryList);
        return bApprovalHistoryCode;
    }
    
    /**
     * Only the id is checked here; a null dataState is passed on and ignored by the helper without
     * an error.
     */
    public void updatebApprovalHistoryState(Integer bApprovalHistoryId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == bApprovalHistoryId) {
            return;
        }
       
        this.updateStatebApprovalHistoryModel(bApprovalHistoryId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant code and history code must be non-blank, otherwise the call returns silently
     * without updating.
     */
    public void updatebApprovalHistoryStateByCode(String tenantCode, String bApprovalHistoryCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(bApprovalHistoryCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
       
        this.updateStatebApprovalHistoryModelByCode(tenantCode, bApprovalHistoryCode, dataState, oldDataState, paramMap);
    }
    

    /**
     * Validates, then loads the stored record by the domain's historyId; a missing record and a
     * failed copy both raise ApiException before anything is written.
     */
    public void updatebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException {
        String errMsg = this.checkbApprovalHistory(ifbApprovalHistoryDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatebApprovalHistory.checkbApprovalHistory",errMsg);
        }
        IfbApprovalHistory oldIfbApprovalHistory =  this.getbApprovalHistoryModelById(ifbApprovalHistoryDomain.getHistoryId());
        if(null == oldIfbApprovalHistory){
            throw new ApiException(SYS_CODE+".updatebApprovalHistory.null", "数据为空");
        }
        IfbApprovalHistory ifbApprovalHistory = this.makebApprovalHistory(ifbApprovalHistoryDomain, oldIfbApprovalHistory);
        if(null == ifbApprovalHistory){
            throw new ApiException(SYS_CODE+".updatebApprovalHistory.makebApprovalHistory", "数据为空");
        }
        this.setbApprovalHistoryUpdataDefault(ifbApprovalHistory);
        this.updatebApprovalHistoryModel(ifbApprovalHistory);
    }

    /**
     * Returns the persisted model, not the return domain; null covers a null id, no match and a
     * lookup failure.
     */
    public IfbApprovalHistory getbApprovalHistory(Integer bApprovalHistoryId) {
        if (null == bApprovalHistoryId) {
            return null;
        }
        return this.getbApprovalHistoryModelById(bApprovalHistoryId);
    }

    /**
     * A null id returns silently; otherwise the delete must remove exactly one row or ApiException
     * is raised.
     */
    public void deletebApprovalHistory(Integer bApprovalHistoryId) throws ApiException {
        if (null == bApprovalHistoryId) {
            return;
        }
        this.deletebApprovalHistoryModel(bApprovalHistoryId);
    }

    /**
     * Runs the list query and the count with the same map and packs both into a QueryResult, with
     * the count as the page tool's record total; the list can be null if the query failed while
     * the count still reads 0 or more.
     */
    public QueryResult<IfbApprovalHistory> querybApprovalHistoryPage(Map<String, Object> paramap) {
        List<IfbApprovalHistory> list = this.querybApprovalHistoryModelPage(paramap);
        QueryResult<IfbApprovalHistory> qr = new QueryResult<IfbApprovalHistory>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countbApprovalHistory(paramap));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }
    /**
     * Blank tenant or history code returns null without a query; both keys are required to
     * identify a record.
     */
    public IfbApprovalHistory getbApprovalHistoryByCode(String tenantCode,String bApprovalHistoryCode) throws ApiException {
        if (StringUtils.isBlank(bApprovalHistoryCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("historyCode",bApprovalHistoryCode);
        return this.getbApprovalHistoryModelByCode(map);
    }

    /**
     * Blank codes return silently; a real delete must match exactly one row for the tenant and
     * code or ApiException is raised.
     */
    public void deletebApprovalHistoryByCode(String tenantCode, String bApprovalHistoryCode) throws ApiException {
        if (StringUtils.isBlank(bApprovalHistoryCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("historyCode",bApprovalHistoryCode);
        this.delbApprovalHistoryModelByCode(map);
    }
}
