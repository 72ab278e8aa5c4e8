/*
 * Persists and reads send-goods log records for tenants through SgSendgoodsLogMapper, with single
 * and batch insert, update, state change, delete and paged query. Public methods check their
 * arguments, turn the incoming domain object into the SgSendgoodsLog model, fill defaults such as
 * timestamps, data state and log code, and then call a private helper that wraps exactly one
 * mapper call. Write helpers turn mapper exceptions and wrong affected-row counts into
 * ApiException. Read helpers log the failure and return null or 0 instead. The mapper must be
 * injected through the setter before any method runs.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsLogMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLog;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgSendgoodsLogServiceImpl extends BaseServiceImpl implements SgSendgoodsLogService {
    /**
     * Prefix for every log message and ApiException code raised here, so each error names its
     * method, as in "sg.SgSendgoodsLogServiceImpl.updateSendgoodsLog.null".
     */
    private static final String SYS_CODE = "sg.SgSendgoodsLogServiceImpl";

    private SgSendgoodsLogMapper sgSendgoodsLogMapper;
    public void setSgSendgoodsLogMapper(SgSendgoodsLogMapper sgSendgoodsLogMapper) {
        this.sgSendgoodsLogMapper = sgSendgoodsLogMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM. On failure it logs and returns
     * null, so callers may then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return sgSendgoodsLogMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid. Otherwise it returns one fixed message for
     * a null domain, or appends one message per failed rule, so callers test the result with
     * isNotBlank.
     */
    private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        String errorMsg = "";
        if (null == sgSendgoodsLogDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;


    }

    /**
     * Fills defaults on a new model before insert. Values already set by the caller are kept,
     * except gmtModified.
     */
    private void setSendgoodsLogDefault(SgSendgoodsLog sgSendgoodsLog) {
        if (null == sgSendgoodsLog) {
            return;
        }
        // A missing data state starts at 0.
        if(null == sgSendgoodsLog.getDataState()){
            sgSendgoodsLog.setDataState(0);
        }
        // One database time is fetched and used for both timestamps, so a new record with no given
        // creation time gets equal gmtCreate and gmtModified.
        Date sysDate = getSysDate();
        if(null == sgSendgoodsLog.getGmtCreate()){
           sgSendgoodsLog.setGmtCreate(sysDate);
        }
            sgSendgoodsLog.setGmtModified(sysDate);
        // A blank code gets a generated one scoped by the record's tenant code. saveSendgoodsLog
        // returns this code.
        if(StringUtils.isBlank(sgSendgoodsLog.getSendgoodsLogCode())){
          sgSendgoodsLog.setSendgoodsLogCode(getNo(null, "SgSendgoodsLog", "sgSendgoodsLog", sgSendgoodsLog.getTenantCode()));
        }
    }


    private int getSendgoodsLogMaxCode() {
        int maxCode = 0;
        try{
           maxCode = this.sgSendgoodsLogMapper.getMaxCode();
        }catch(Exception e){
           this.logger.error(SYS_CODE+".getSendgoodsLogMaxCode",e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and the other fields keep what the copied
     * domain and the old row gave.
     */
    private void setSendgoodsLogUpdataDefault(SgSendgoodsLog sgSendgoodsLog) {
        if (null == sgSendgoodsLog) {
            return;
        }
        sgSendgoodsLog.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, insert failures are rethrown as ApiException so the caller sees
     * them.
     */
    private void saveSendgoodsLogModel(SgSendgoodsLog sgSendgoodsLog) throws ApiException {
        if (null == sgSendgoodsLog) {
            return;
        }
        try{
            sgSendgoodsLogMapper.insert(sgSendgoodsLog);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveSendgoodsLogModel.ex", e);
        }
    }
    /**
     * All models go to the mapper in one insertBatch call; a null or empty list makes no database
     * call.
     */
    private void saveSendgoodsLogBatchModel(List<SgSendgoodsLog> sgSendgoodsLogList) throws ApiException {
        if (null == sgSendgoodsLogList || sgSendgoodsLogList.isEmpty()) {
            return;
        }
        try{
            sgSendgoodsLogMapper.insertBatch(sgSendgoodsLogList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveSendgoodsLogBatchModel.ex", e);
        }
    }


    /**
     * Read failures are logged and reported as null, so "not found" and "query failed" look the
     * same to callers.
     */
    private SgSendgoodsLog getSendgoodsLogModelById(Integer sendgoodsLogId) {
        if(null == sendgoodsLogId){
            return null;
        }
        try {
            return sgSendgoodsLogMapper.selectByPrimaryKey(sendgoodsLogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsLogModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and sendgoodsLogCode, as built by
     * getSendgoodsLogByCode.
     */
    private SgSendgoodsLog getSendgoodsLogModelByCode(Map<String, Object> paraMap) {
        if(null == paraMap || paraMap.isEmpty()){
            return null;
        }
        try {
            return sgSendgoodsLogMapper.getByCode(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsLogModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must remove exactly one row; 0 rows, or more than one when tenant plus code
     * is not unique, raises the ".num" ApiException.
     */
    private void delSendgoodsLogModelByCode(Map<String, Object> paraMap) {
        if(null == paraMap || paraMap.isEmpty()){
            return ;
        }
        int count = 0;
        try {
            count =  sgSendgoodsLogMapper.delByCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsLogModelByCode.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE + ".delSendgoodsLogModelByCode.num");
        }
    }


    /**
     * Same exactly-one-row rule as the delete by code, here keyed by the primary key.
     */
    private void deleteSendgoodsLogModel(Integer sendgoodsLogId) throws ApiException {
        if(null == sendgoodsLogId){
            return ;
        }
        int count = 0;
        try {
            count =  sgSendgoodsLogMapper.deleteByPrimaryKey(sendgoodsLogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsLogModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE + ".deleteSendgoodsLogModel.num");
        }
    }


    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateSendgoodsLogModel(SgSendgoodsLog sgSendgoodsLog) throws ApiException {
        if (null == sgSendgoodsLog) {
            return;
        }
        int count = 0;
        try {
            count = sgSendgoodsLogMapper.updateByPrimaryKey(sgSendgoodsLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsLogModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE + ".updateSendgoodsLogModel.num");
        }
    }

    /**
     * Builds the mapper parameter map; oldDataState can act as the expected current state, so a
     * row that is in another state updates nothing.
     */
    private void updateStateSendgoodsLogModel(Integer sendgoodsLogId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if(null == sendgoodsLogId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("sendgoodsLogId", sendgoodsLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so its entries override the fixed keys; passing {"dataState":
        // 2} replaces the dataState argument.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = sgSendgoodsLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsLogModel.ex", e);
        }
        // Unlike update and delete, any positive count is accepted here; only zero rows raises the
        // ".null" error.
        if(count <= 0){
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsLogModel.null");
        }
    }

    /**
     * Same as the id-based state change, but the row is found by tenant code plus log code, and
     * only the log code is checked for blank here.
     */
    private void updateStateSendgoodsLogModelByCode(String sendgoodsLogCode,String tenantCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(sendgoodsLogCode) || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsLogCode", sendgoodsLogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = sgSendgoodsLogMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsLogModelByCode.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsLogModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * Passing the loaded row lets update keep any fields the copy leaves as they were. A copy
     * failure is logged and yields null.
     */
    private SgSendgoodsLog makeSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain, SgSendgoodsLog sgSendgoodsLog) {
        if (null == sgSendgoodsLogDomain) {
            return null;
        }
        if(null == sgSendgoodsLog){
            sgSendgoodsLog = new SgSendgoodsLog();
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsLog, sgSendgoodsLogDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSendgoodsLog", e);
            return null;
        }
        return sgSendgoodsLog;
    }

    /**
     * Builds a fresh response object from a model the same way; a copy failure yields null.
     */
    private SgSendgoodsLogReDomain makeSgSendgoodsLogReDomain(SgSendgoodsLog sgSendgoodsLog) {
        if (null == sgSendgoodsLog) {
            return null;
        }
        SgSendgoodsLogReDomain sgSendgoodsLogReDomain = new SgSendgoodsLogReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsLogReDomain, sgSendgoodsLog);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgSendgoodsLogReDomain", e);
            return null;
        }
        return sgSendgoodsLogReDomain;
    }

    /**
     * Runs the mapper query with whatever filter keys the caller puts in the map; a failure
     * returns null, not an empty list.
     */
    private List<SgSendgoodsLog> querySendgoodsLogModelPage(Map<String, Object> paraMap) {
        try {
            return sgSendgoodsLogMapper.query(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsLogModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like no matching rows.
     */
    private int countSendgoodsLog(Map<String, Object> paraMap) {
        int count = 0;
        try {
            count = sgSendgoodsLogMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsLog", e);
        }
        return count;
    }

    /**
     * Checks first and throws before any copy, so an invalid domain never reaches defaults or
     * numbering.
     */
    private SgSendgoodsLog createSgSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        String errorMsg = checkSendgoodsLog(sgSendgoodsLogDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveSendgoodsLog.checkSendgoodsLog", errorMsg);
        }
        SgSendgoodsLog sgSendgoodsLog = makeSendgoodsLog(sgSendgoodsLogDomain, null);
        setSendgoodsLogDefault(sgSendgoodsLog);
        return sgSendgoodsLog;
    }
    /**
     * Builds and inserts one record and returns its log code, either the caller's or a generated
     * one.
     */
    @Override
    public String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) throws ApiException {
        SgSendgoodsLog sgSendgoodsLog = createSgSendgoodsLog(sgSendgoodsLogDomain);
        saveSendgoodsLogModel(sgSendgoodsLog);
        return sgSendgoodsLog.getSendgoodsLogCode();
    }

    /**
     * Returns only the code of the last record in the list; with two domains the first code is
     * dropped. A null or empty list returns null without touching the database.
     */
    @Override
    public String saveSendgoodsLogBatch(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) throws ApiException{
        if (null == sgSendgoodsLogDomainList || sgSendgoodsLogDomainList.isEmpty()) {
            return null;
        }
        List<SgSendgoodsLog> sgSendgoodsLogList = new ArrayList<SgSendgoodsLog>();
        String  sgSendgoodsLogCode = "";
        // Every domain is checked and built before anything is written, so one invalid entry
        // throws and nothing from the batch is inserted.
        for(SgSendgoodsLogDomain sgSendgoodsLogDomain : sgSendgoodsLogDomainList){
            SgSendgoodsLog sgSendgoodsLog = createSgSendgoodsLog(sgSendgoodsLogDomain);
            sgSendgoodsLogCode = sgSendgoodsLog.getSendgoodsLogCode();
            sgSendgoodsLogList.add(sgSendgoodsLog);
        }
        saveSendgoodsLogBatchModel(sgSendgoodsLogList);
        return sgSendgoodsLogCode;
    }

    /**
     * A null id is ignored silently, not reported as an error.
     */
    @Override
    public void updateSendgoodsLogState(Integer sendgoodsLogId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if(null == sendgoodsLogId){
            return;
        }
        updateStateSendgoodsLogModel(sendgoodsLogId, dataState, oldDataState, paramMap);
    }

    /**
     * Note the argument order: tenantCode comes first here but second in the private helper. Both
     * codes must be non-blank, or the call does nothing.
     */
    @Override
    public void updateSendgoodsLogStateByCode(String tenantCode,String sendgoodsLogCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(sendgoodsLogCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateSendgoodsLogModelByCode(sendgoodsLogCode,tenantCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation runs first, which also rejects a null domain before its id is read.
     */
    @Override
    public void updateSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) throws ApiException {
        String errorMsg = checkSendgoodsLog(sgSendgoodsLogDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateSendgoodsLog.checkSendgoodsLog", errorMsg);
        }
        // The existing row must be found by the domain's id; a missing row, or a failed read, ends
        // in the ".null" ApiException.
        SgSendgoodsLog oldSgSendgoodsLog = getSendgoodsLogModelById(sgSendgoodsLogDomain.getSendgoodsLogId());
        if(null == oldSgSendgoodsLog){
            throw new ApiException(SYS_CODE+".updateSendgoodsLog.null", "数据为空");
        }
        // The domain is laid over the loaded row so the update writes a complete record.
        SgSendgoodsLog sgSendgoodsLog = makeSendgoodsLog(sgSendgoodsLogDomain, oldSgSendgoodsLog);
        setSendgoodsLogUpdataDefault(sgSendgoodsLog);
        updateSendgoodsLogModel(sgSendgoodsLog);
    }

    @Override
    public SgSendgoodsLog getSendgoodsLog(Integer sendgoodsLogId) {
        if(null == sendgoodsLogId){
            return null;
        }
        return getSendgoodsLogModelById(sendgoodsLogId);
    }

    /**
     * The exactly-one-row rule applies: a missing id raises an ApiException rather than passing
     * silently.
     */
    @Override
    public void deleteSendgoodsLog(Integer sendgoodsLogId) throws ApiException {
        if(null == sendgoodsLogId){
            return;
        }
       deleteSendgoodsLogModel(sendgoodsLogId);
    }
    /**
     * Makes two separate mapper calls with the same filter map, one for the page of rows and one
     * for the total count in PageTools. The list may be null when the query fails.
     */
    @Override
    public QueryResult<SgSendgoodsLog> querySendgoodsLogPage(Map<String, Object> paraMap) {
        List<SgSendgoodsLog> list = querySendgoodsLogModelPage(paraMap);
        QueryResult<SgSendgoodsLog> result = new QueryResult<SgSendgoodsLog>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countSendgoodsLog(paraMap));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }

    /**
     * Returns null without a query when either code is blank, the same result as a record that is
     * not found.
     */
    @Override
    public SgSendgoodsLog getSendgoodsLogByCode(String tenantCode,String sendgoodsLogCode) throws ApiException {
        if(StringUtils.isBlank(sendgoodsLogCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> paraMap = new HashMap<String,Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("sendgoodsLogCode", sendgoodsLogCode);
        return getSendgoodsLogModelByCode(paraMap);
    }

    /**
     * Blank codes return quietly, but a valid pair that matches no row throws from the delete
     * helper.
     */
    @Override
    public void deleteSendgoodsLogByCode(String tenantCode,String sendgoodsLogCode) throws ApiException {
        if(StringUtils.isBlank(sendgoodsLogCode)||StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> paraMap = new HashMap<String,Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("sendgoodsLogCode", sendgoodsLogCode);
        delSendgoodsLogModelByCode(paraMap);
    }

    /**
     * Finds the log of one send-goods code within a tenant; blank input is logged with both values
     * and returns null.
     */
    @Override
    public SgSendgoodsLogDomain querySendgoodsLogBySendCode(String sendgoodsCode,String tenantCode) {
        if(StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)){
            this.logger.error(SYS_CODE+".querySendgoodsLogBySendCode.param",sendgoodsCode + ":" + tenantCode);
            return null;
        }
        Map<String,Object> paraMap = new HashMap<>();
        paraMap.put("sendgoodsCode",sendgoodsCode);
        paraMap.put("tenantCode",tenantCode);
        // The query may return several rows; only the first one in mapper order is used.
        List<SgSendgoodsLog> sgSendgoodsLogs = querySendgoodsLogModelPage(paraMap);
        if(ListUtil.isEmpty(sgSendgoodsLogs)){
            return null;
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = makeSgSendgoodsLogDomain(sgSendgoodsLogs.get(0));
        return sgSendgoodsLogDomain;
    }

    /**
     * Converts a model into the domain type for querySendgoodsLogBySendCode; a copy failure is
     * logged and gives null.
     */
    private SgSendgoodsLogDomain makeSgSendgoodsLogDomain(SgSendgoodsLog sgSendgoodsLog) {
        if (null == sgSendgoodsLog) {
            return null;
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsLogDomain, sgSendgoodsLog);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgSendgoodsLogDomain", e);
            return null;
        }
        return sgSendgoodsLogDomain;
    }
}
