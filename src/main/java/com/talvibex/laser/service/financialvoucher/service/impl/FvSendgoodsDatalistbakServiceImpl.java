/*
 * Provides create, read, update, state-change, delete and paged query operations for send-goods
 * data list backup records, delegating every database call to an injected mapper. Public methods
 * validate the incoming domain object, copy it into the persistent model with BeanUtils, fill
 * defaults such as state, timestamps and a generated code, and then call the mapper. Write
 * failures are wrapped in ApiException, with a separate error when the affected-row count is not
 * the expected one. Read failures are logged and turn into null or zero. The mapper must be set
 * through its setter before any method runs.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsDatalistbakMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistbakDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistbakReDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalistbak;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDatalistbakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the injected mapper, so one instance can serve concurrent calls only as far
 * as the mapper itself allows.
 */
public class FvSendgoodsDatalistbakServiceImpl extends BaseServiceImpl implements FvSendgoodsDatalistbakService {
    /**
     * Prefix shared by every log entry and ApiException code in this class, so errors can be
     * traced to the method that raised them.
     */
    private static final String SYS_CODE = "fv.FvSendgoodsDatalistbakServiceImpl";
    /**
     * Injected through the setter below; every method dereferences it without a null check.
     */
    private FvSendgoodsDatalistbakMapper fvSendgoodsDatalistbakMapper;
    public void setFvSendgoodsDatalistbakMapper(FvSendgoodsDatalistbakMapper fvSendgoodsDatalistbakMapper) {
        this.fvSendgoodsDatalistbakMapper = fvSendgoodsDatalistbakMapper;
    }


    /**
     * Takes the current time from the database rather than the JVM clock. If the query fails it
     * logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.fvSendgoodsDatalistbakMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise concatenated messages each
     * ending in a semicolon. A null domain short-circuits with a fixed message, so no field checks
     * run on it.
     */
    private String checkSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) {
        String  msg = "";
        if (null == fvSendgoodsDatalistbakDomain ){
            return "参数为空";
        }

        // Tenant code is the only required field; it also feeds code generation in the
        // default-filling step.
        if (StringUtils.isBlank(fvSendgoodsDatalistbakDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert-time defaults in place and does nothing for a null model.
     */
    private void setSendgoodsDatalistbakDefault(FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
        if (null == fvSendgoodsDatalistbak) return;

        // A missing state becomes 0; a state supplied by the caller is kept.
        if (null == fvSendgoodsDatalistbak.getDataState()){
            fvSendgoodsDatalistbak.setDataState(0);
        }
        // The same database time goes into both timestamps, so a new row gets equal create and
        // modify times unless the caller supplied a create time.
        Date date =getSysDate();
        if (null == fvSendgoodsDatalistbak.getGmtCreate()) {
            fvSendgoodsDatalistbak.setGmtCreate(date);
        }
        fvSendgoodsDatalistbak.setGmtModified(date);

    // A code is generated only when the caller left it blank. It is scoped by the record's tenant
    // code and comes from the inherited getNo.
    if(StringUtils.isBlank(fvSendgoodsDatalistbak.getSendgoodsDatalistCode())) {
        fvSendgoodsDatalistbak.setSendgoodsDatalistCode(getNo(null, "FvSendgoodsDatalistbak", "fvSendgoodsDatalistbak", fvSendgoodsDatalistbak.getTenantCode()));
    }
    }


    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a failure looks the same
     * as an empty table.
     */
    private int getSendgoodsDatalistbakMaxCode() {
        int code = 0;
        try {
            return this.fvSendgoodsDatalistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsDatalistbakMaxCode", e);
            return code;
        }
    }


    /**
     * Only the modify time is refreshed on update; create time and state come from the merged
     * model.
     */
    private void setSendgoodsDatalistbakUpdataDefault(FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
        if (null == fvSendgoodsDatalistbak) return;
        fvSendgoodsDatalistbak.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveSendgoodsDatalistbakModel(FvSendgoodsDatalistbak fvSendgoodsDatalistbak)  throws ApiException {
        if (null == fvSendgoodsDatalistbak) {
            return;
        }
        try {
            fvSendgoodsDatalistbakMapper.insert(fvSendgoodsDatalistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistbakModel.ex", e);
        }
    }

    /**
     * An empty or null list is a no-op, so no insert is issued for it.
     */
    private void saveSendgoodsDatalistbakBatchModel(List<FvSendgoodsDatalistbak> fvSendgoodsDatalistbakList) throws ApiException{
        if (null == fvSendgoodsDatalistbakList || fvSendgoodsDatalistbakList.isEmpty()) {
            return;
        }
        try {
            fvSendgoodsDatalistbakMapper.insertBatch(fvSendgoodsDatalistbakList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistbakBatchModel.ex",e);
        }
    }

    /**
     * A null id or a failed query both yield null, which callers treat as "not found".
     */
    private FvSendgoodsDatalistbak getSendgoodsDatalistbakModelById(Integer sendgoodsDatalistbakId) {
        if (null == sendgoodsDatalistbakId) {
            return null;
        }
        try {
            return  fvSendgoodsDatalistbakMapper.selectByPrimaryKey(sendgoodsDatalistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsDatalistbakModelById", e);
            return null;
        }
    }

    /**
     * An empty or null criteria map returns null without querying, so it cannot match every row.
     */
    private FvSendgoodsDatalistbak getSendgoodsDatalistbakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return fvSendgoodsDatalistbakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsDatalistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero, such as when no row matches tenant and code, or more
     * than one raises the ".num" ApiException.
     */
    private void delSendgoodsDatalistbakModelByCode(Map<String, Object> map)  throws ApiException{
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try {
            num = fvSendgoodsDatalistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsDatalistbakModelByCode.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delSendgoodsDatalistbakModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete: deleting a missing id raises ApiException rather
     * than passing silently.
     */
    private void deleteSendgoodsDatalistbakModel(Integer sendgoodsDatalistbakId) throws ApiException {
        if (null == sendgoodsDatalistbakId) {
            return;
        }
        int num = 0;
        try {
            num = fvSendgoodsDatalistbakMapper.deleteByPrimaryKey(sendgoodsDatalistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistbakModel.ex",e);
        }
        if(1!= num ){
            throw new ApiException(SYS_CODE + ".deleteSendgoodsDatalistbakModel.num");
        }
    }

    /**
     * Updates by primary key and requires exactly one affected row, so a stale or missing id fails
     * with ".num".
     */
    private void updateSendgoodsDatalistbakModel(FvSendgoodsDatalistbak fvSendgoodsDatalistbak) throws ApiException {
        if (null == fvSendgoodsDatalistbak) {
            return;
        }
        int num = 0;
        try {
            num = fvSendgoodsDatalistbakMapper.updateByPrimaryKey(fvSendgoodsDatalistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbakModel.ex",e);
        }
        if(1!= num ){
            throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbakModel.num");
        }
    }

    /**
     * Skips silently when id or target state is null. Otherwise at least one row must change, or
     * ApiException ".null" is raised.
     */
    private void updateStateSendgoodsDatalistbakModel(Integer sendgoodsDatalistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if (null == sendgoodsDatalistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendgoodsDatalistbakId",sendgoodsDatalistbakId);
        map.put("dataState",dataState);
        // oldDataState is put even when null; how the mapper treats a null previous state is left
        // to its query.
        map.put("oldDataState",oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as "dataState"
        // replaces the argument value. For example, dataState 1 with expmap {dataState: 2} sends
        // 2.
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = fvSendgoodsDatalistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsDatalistbakModel.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistbakModel.null");
        }
    }


    /**
     * Code-based twin of the id version. Tenant code is not checked here and is passed through as
     * given, even null.
     */
    private void updateStateSendgoodsDatalistbakModelByCode(String tenantCode, String sendgoodsDatalistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsDatalistbakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("sendgoodsDatalistbakCode",sendgoodsDatalistbakCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = fvSendgoodsDatalistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsDatalistbakModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistbakModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed; update
     * passes the stored row here. A copy failure is logged and yields null instead of an
     * exception.
     */
    private FvSendgoodsDatalistbak makeSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain, FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
        if (null == fvSendgoodsDatalistbakDomain) {
            return null;
        }
        if(null == fvSendgoodsDatalistbak){
            fvSendgoodsDatalistbak = new FvSendgoodsDatalistbak();
        }
        try {
            BeanUtils.copyAllPropertys(fvSendgoodsDatalistbak, fvSendgoodsDatalistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSendgoodsDatalistbak", e);
            return null;
        }
        return fvSendgoodsDatalistbak;
    }

    /**
     * Builds the response domain from a stored model. Null input or a copy failure returns null.
     */
    private FvSendgoodsDatalistbakReDomain makeFvSendgoodsDatalistbakReDomain(FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
        if (null == fvSendgoodsDatalistbak) {
            return null;
        }
        FvSendgoodsDatalistbakReDomain reDomain = new FvSendgoodsDatalistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fvSendgoodsDatalistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeFvSendgoodsDatalistbakReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Passes the caller's map straight to the mapper; on error it logs and returns null rather
     * than an empty list.
     */
    private List<FvSendgoodsDatalistbak> querySendgoodsDatalistbakModelPage(Map<String, Object> parammap) {
        try {
            return fvSendgoodsDatalistbakMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySendgoodsDatalistbakModel", e);
			return null;
		}
    }


    /**
     * Returns 0 when counting fails, so an error is indistinguishable from no matches.
     */
    private int countSendgoodsDatalistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = fvSendgoodsDatalistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countSendgoodsDatalistbak", e);
        }
        return count;
    }





    /**
     * Validation runs before conversion, so an invalid domain raises ApiException and nothing is
     * built or inserted.
     */
    private FvSendgoodsDatalistbak createFvSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) {
        String checkMsg = this.checkSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".saveSendgoodsDatalistbak.checkSendgoodsDatalistbak", checkMsg);
        }
        FvSendgoodsDatalistbak fvSendgoodsDatalistbak = makeSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain, null);
        this.setSendgoodsDatalistbakDefault(fvSendgoodsDatalistbak);
        return fvSendgoodsDatalistbak;
    }

    /**
     * Returns the stored code, which is either the caller's or the generated one.
     */
    @Override
    public String saveSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException {
        FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.createFvSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
        this.saveSendgoodsDatalistbakModel(fvSendgoodsDatalistbak);
        return fvSendgoodsDatalistbak.getSendgoodsDatalistCode();
    }

    /**
     * Every element is validated and built before the single batch insert. One invalid element
     * therefore aborts the whole batch with nothing written. A null or empty list returns null.
     */
    @Override
    public String saveSendgoodsDatalistbakBatch(List<FvSendgoodsDatalistbakDomain> fvSendgoodsDatalistbakDomainList) throws ApiException {
        if (null == fvSendgoodsDatalistbakDomainList || fvSendgoodsDatalistbakDomainList.isEmpty()) {
            return null;
        }
        List<FvSendgoodsDatalistbak> fvSendgoodsDatalistbakList = new ArrayList<FvSendgoodsDatalistbak>();
        String fvSendgoodsDatalistbakCode = "";
        for (FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain : fvSendgoodsDatalistbakDomainList) {
            FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.createFvSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
            // Overwritten on each pass, so only the last element's code is returned. For codes A,
            // B and C the result is C.
            fvSendgoodsDatalistbakCode = fvSendgoodsDatalistbak.getSendgoodsDatalistCode();
            fvSendgoodsDatalistbakList.add(fvSendgoodsDatalistbak);
        }
        this.saveSendgoodsDatalistbakBatchModel(fvSendgoodsDatalistbakList);
        return fvSendgoodsDatalistbakCode;
    }

    /**
     * Only the id is checked here; a null dataState is then skipped silently by the private
     * update.
     */
    @Override
    public void updateSendgoodsDatalistbakState(Integer sendgoodsDatalistbakId, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (null == sendgoodsDatalistbakId ) {
            return;
        }
        this.updateStateSendgoodsDatalistbakModel(sendgoodsDatalistbakId, dataState, oldDataState, exMap);
    }

    /**
     * Both tenant and code must be non-blank, else the call returns without updating or raising an
     * error.
     */
    @Override
    public void updateSendgoodsDatalistbakStateByCode(String tenantCode, String sendgoodsDatalistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsDatalistbakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateSendgoodsDatalistbakModelByCode(tenantCode, sendgoodsDatalistbakCode, dataState, oldDataState, exMap);
    }

    /**
     * Loads the stored row by id, merges the domain onto it, refreshes the modify time and writes
     * it back by primary key.
     */
    @Override
    public void updateSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException {
        String checkMsg = this.checkSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbak.checkSendgoodsDatalistbak", checkMsg);
        }
        // A null id makes the lookup return null, which raises the "not found" ApiException below
        // rather than a null-pointer error.
        FvSendgoodsDatalistbak oldFvSendgoodsDatalistbak = this.getSendgoodsDatalistbakModelById(fvSendgoodsDatalistbakDomain.getSendgoodsDatalistbakId());
        if(null == oldFvSendgoodsDatalistbak){
            throw new ApiException(SYS_CODE + ".updateSendgoodsDatalistbak.null", "数据为空");
        }
        FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.makeSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain, oldFvSendgoodsDatalistbak);
        this.setSendgoodsDatalistbakUpdataDefault(fvSendgoodsDatalistbak);
        this.updateSendgoodsDatalistbakModel(fvSendgoodsDatalistbak);
    }
    /**
     * Returns null for a null id, a missing row, or a failed query alike.
     */
    @Override
    public FvSendgoodsDatalistbak getSendgoodsDatalistbak(Integer id) {
        if(null == id){
            return null;
        }
        return getSendgoodsDatalistbakModelById(id);
    }

    /**
     * A null id is ignored. A missing row raises ApiException through the one-row check.
     */
    @Override
    public void deleteSendgoodsDatalistbak(Integer sendgoodsDatalistbakId)  throws ApiException {
        if (null == sendgoodsDatalistbakId) {
            return;
        }
        this.deleteSendgoodsDatalistbakModel(sendgoodsDatalistbakId);
    }

    /**
     * List and count use the same map, so the count covers the same filter. PageTools gets only
     * the record count; the list may be null if the query failed while the count is 0.
     */
    @Override
    public QueryResult<FvSendgoodsDatalistbak> querySendgoodsDatalistbakPage(Map<String, Object> map) {
        List<FvSendgoodsDatalistbak> list = this.querySendgoodsDatalistbakModelPage(map);
        QueryResult<FvSendgoodsDatalistbak> result = new QueryResult<FvSendgoodsDatalistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSendgoodsDatalistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * Blank tenant or code returns null without querying, the same result as no match.
     */
    @Override
    public FvSendgoodsDatalistbak getSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistbakCode) throws ApiException {
        if( StringUtils.isBlank(sendgoodsDatalistbakCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("sendgoodsDatalistbakCode",sendgoodsDatalistbakCode);
        return this.getSendgoodsDatalistbakModelByCode(map);
    }

    /**
     * Blank arguments return silently. Otherwise exactly one row must be deleted, or ApiException
     * is raised.
     */
    @Override
    public void deleteSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistbakCode) throws ApiException {
        if( StringUtils.isBlank(sendgoodsDatalistbakCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("sendgoodsDatalistbakCode",sendgoodsDatalistbakCode);
        this.delSendgoodsDatalistbakModelByCode(map);
    }

}
