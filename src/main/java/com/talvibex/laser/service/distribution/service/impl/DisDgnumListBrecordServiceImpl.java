/*
 * Stores and reads DisDgnumListBrecord rows through an injected mapper, with save, batch save,
 * full update, state change, lookup, delete and paged query operations. Public methods check their
 * arguments, copy a domain object onto a model with BeanUtils, and fill defaults such as data
 * state, timestamps and a generated code. They then pass the model to a private helper that calls
 * the mapper. Write helpers turn mapper exceptions or unexpected row counts into ApiException,
 * while read helpers log the failure and return null or zero. The mapper has no default, so it
 * must be set through the setter before any data-access method runs.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgnumListBrecordMapper;
import com.talvibex.laser.service.distribution.domain.DisDgnumListBrecordDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumListBrecordReDomain;
import com.talvibex.laser.service.distribution.model.DisDgnumListBrecord;
import com.talvibex.laser.service.distribution.service.DisDgnumListBrecordService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDgnumListBrecordServiceImpl extends BaseServiceImpl implements DisDgnumListBrecordService {
    /**
     * Prefix for logger messages and ApiException codes; each helper appends its own method name
     * and a suffix such as ".ex", ".num" or ".null" so a failure can be traced to its step.
     */
    private static final String SYS_CODE = "dis.DisDgnumListBrecordServiceImpl";

    private DisDgnumListBrecordMapper disDgnumListBrecordMapper;

    public void setDisDgnumListBrecordMapper(DisDgnumListBrecordMapper disDgnumListBrecordMapper) {
        this.disDgnumListBrecordMapper = disDgnumListBrecordMapper;
    }
    /**
     * Takes the current time from the database through the mapper rather than the JVM clock, so
     * stored timestamps follow the database clock; if the query throws, the error is logged and
     * null is returned, and that null then lands in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try{
            return this.disDgnumListBrecordMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every validation message into one string, where an empty result means the input
     * passed; a null domain returns its own message at once, and otherwise only the tenant code is
     * checked, so callers throw an ApiException whenever the result is non-blank.
     */
    private String checkDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain) {
        String errorMsg = "";
        if(null == disDgnumListBrecordDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(disDgnumListBrecordDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }

                return errorMsg;
    }

    /**
     * Fills insert defaults on the model in place: data state becomes 0 when unset, a
     * caller-supplied gmtCreate is kept, gmtModified is always overwritten, and a code is
     * generated through the inherited getNo only when the code is blank, so a supplied code is
     * stored unchanged.
     */
    private void setDgnumListBrecordDefault(DisDgnumListBrecord disDgnumListBrecord) {
        if (null == disDgnumListBrecord) {
            return;
        }
        if (null == disDgnumListBrecord.getDataState()) {
            disDgnumListBrecord.setDataState(0);
        }
        // One database time read serves both timestamps, so a new row without a supplied gmtCreate
        // gets equal create and modify times.
        Date sysDate = this.getSysDate();
                if (null == disDgnumListBrecord.getGmtCreate()) {
                    disDgnumListBrecord.setGmtCreate(sysDate);
                }
                disDgnumListBrecord.setGmtModified(sysDate);
        if(StringUtils.isBlank(disDgnumListBrecord.getDgnumListBrecordCode()))disDgnumListBrecord.setDgnumListBrecordCode(getNo(null, "DisDgnumListBrecord", "disDgnumListBrecord", disDgnumListBrecord.getTenantCode()));
    }
    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a failure looks the same
     * as an empty table.
     */
    private int getDgnumListBrecordMaxCode(){
        int maxCode = 0;
        try {
            return this.disDgnumListBrecordMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListBrecordMaxCode", e);
        }
                return maxCode;
    }

    /**
     * Update defaults touch only gmtModified; gmtCreate and data state stay as they were on the
     * row loaded for the update.
     */
    private void setDgnumListBrecordUpdataDefault(DisDgnumListBrecord disDgnumListBrecord) {
        if (null == disDgnumListBrecord) {
            return;
        }
                    disDgnumListBrecord.setGmtModified(this.getSysDate());
    }

    /**
     * A null model returns without a database call; any mapper exception is wrapped in
     * ApiException with the cause attached, so callers deal with a single exception type.
     */
    private void saveDgnumListBrecordModel(DisDgnumListBrecord disDgnumListBrecord) throws ApiException {
        if (null == disDgnumListBrecord) {
            return;
        }
        try{
            disDgnumListBrecordMapper.insert(disDgnumListBrecord);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumListBrecordModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is called, so insertBatch only ever receives
     * at least one item.
     */
    private void saveDgnumListBrecordBatchModel(List<DisDgnumListBrecord> disDgnumListBrecordList) throws ApiException {
        if(null == disDgnumListBrecordList || disDgnumListBrecordList.isEmpty()){
            return;
        }
        try{
            disDgnumListBrecordMapper.insertBatch(disDgnumListBrecordList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveDgnumListBrecordBatchModel.ex", e);
        }
    }

    /**
     * Both a null id and a failing query give null, so a caller cannot tell a missing row from a
     * database error.
     */
    private DisDgnumListBrecord getDgnumListBrecordModelById(Integer dgnumListBrecordId) {
        if(null == dgnumListBrecordId){
                return null;
            }
            try {
                return disDgnumListBrecordMapper.selectByPrimaryKey(dgnumListBrecordId);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getDgnumListBrecordModelById", e);
                return null;
            }
    }

    /**
     * Expects the tenantCode and dgnumListBrecordCode keys as built by getDgnumListBrecordByCode;
     * a null or empty map returns null without querying.
     */
    private DisDgnumListBrecord getDgnumListBrecordModelByCode(Map<String, Object> map) {
        if(null == map ||map.isEmpty()){
            return null;
        }
        try {
            return disDgnumListBrecordMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListBrecordModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row: a count of 0, when no row matches the tenant and
     * code, or a count of 2, when the pair is duplicated, both raise ApiException ending in
     * ".num".
     */
    private void delDgnumListBrecordModelByCode(Map<String, Object> map) {
        if(null == map ||map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = disDgnumListBrecordMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgnumListBrecordModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delDgnumListBrecordModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code delete, applied to the primary key; a null id is a silent
     * no-op rather than an error.
     */
    private void deleteDgnumListBrecordModel(Integer dgnumListBrecordId) throws ApiException {
        if(null == dgnumListBrecordId){
            return;
        }
        int num = 0;
        try {
            num = disDgnumListBrecordMapper.deleteByPrimaryKey(dgnumListBrecordId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgnumListBrecordModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteDgnumListBrecordModel.num");
        }
    }

    /**
     * The full update must also change exactly one row, so an id that no longer exists raises
     * ApiException ending in ".num".
     */
    private void updateDgnumListBrecordModel(DisDgnumListBrecord disDgnumListBrecord) throws ApiException {
        if(null == disDgnumListBrecord){
            return;
        }
        int num = 0;
        try {
            num = disDgnumListBrecordMapper.updateByPrimaryKey(disDgnumListBrecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgnumListBrecordModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateDgnumListBrecordModel.num");
        }
        return;
    }

    /**
     * Builds the mapper parameter map from the id, the new state and the previous state; unlike
     * the full update and the deletes, any positive row count passes and only 0 raises ".null".
     */
    private void updateStateDgnumListBrecordModel(Integer dgnumListBrecordId, Integer dataState,Integer oldDataState, Map<String, Object> expmap)throws ApiException {
        // A null id or a null new state returns without touching the database, while a null
        // oldDataState is still passed on in the map.
        if(null == dgnumListBrecordId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumListBrecordId", dgnumListBrecordId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            // Extra entries are added after the fixed keys, so an expmap key such as "dataState"
            // replaces the value set above.
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDgnumListBrecordMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumListBrecordModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDgnumListBrecordModel.null");
        }
        return;
    }

    /**
     * Same state change keyed by tenant and code; a blank tenantCode is not rejected here, because
     * the public wrapper checks it before calling.
     */
    private void updateStateDgnumListBrecordModelByCode(String tenantCode,String dgnumListBrecordCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap)throws ApiException {
        if(StringUtils.isBlank(dgnumListBrecordCode) || null == dataState){
            return;
    }
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("tenantCode", tenantCode);
    map.put("dgnumListBrecordCode", dgnumListBrecordCode);
    map.put("dataState", dataState);
    map.put("oldDataState", oldDataState);
    if (null != expmap && !expmap.isEmpty()){
        map.putAll(expmap);
    }
    int num = 0;
        try {
                num = disDgnumListBrecordMapper.updateStateByCode(map);
                } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStateDgnumListBrecordModelByCode.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateDgnumListBrecordModelByCode.null");
        }
        return;
        }

    /**
     * State change keyed by dgnumCode, using the dgnumListBrecordState keys instead of dataState;
     * batchCode is put into the map even when it is null, and expmap entries again override the
     * fixed keys.
     */
    private void updateStateDgnumListBrecordModelByDgnumCode(String batchCode, String tenantCode,String dgnumCode,Integer dgnumListBrecordState,Integer oldDgnumListBrecordState, Map<String, Object> expmap)throws ApiException {
        if(StringUtils.isBlank(dgnumCode) || null == dgnumListBrecordState){
            return;
    }
    Map<String, Object> map = new HashMap<String, Object>();
        map.put("batchCode", batchCode);
    map.put("tenantCode", tenantCode);
    map.put("dgnumCode", dgnumCode);
    map.put("dgnumListBrecordState", dgnumListBrecordState);
    map.put("oldDgnumListBrecordState", oldDgnumListBrecordState);
    if (null != expmap && !expmap.isEmpty()){
        map.putAll(expmap);
    }
    int num = 0;
        try {
                num = disDgnumListBrecordMapper.updateStateByDgnumCode(map);
                } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStateDgnumListBrecordModelByDgnumCode.ex", e);
        }
        if (num <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateDgnumListBrecordModelByDgnumCode.null");
        }
        return;
        }

    /**
     * Copies domain properties onto the given model, or onto a new model when none is passed,
     * which is how an update overlays the request on the loaded row; a copy failure is logged and
     * yields null, which the downstream helpers treat as nothing to do.
     */
    private DisDgnumListBrecord makeDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain, DisDgnumListBrecord disDgnumListBrecord) {
        if (null == disDgnumListBrecordDomain) {
            return null;
        }
        if(null == disDgnumListBrecord){
            disDgnumListBrecord = new DisDgnumListBrecord();
        }
        try {
            BeanUtils.copyAllPropertys(disDgnumListBrecord, disDgnumListBrecordDomain);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE+".makeDgnumListBrecord", e);
            return null;
        }
        return disDgnumListBrecord;
    }

    /**
     * Builds the response domain by copying the model's properties; a null model or a copy failure
     * gives null.
     */
    private DisDgnumListBrecordReDomain makeDisDgnumListBrecordReDomain(DisDgnumListBrecord disDgnumListBrecord) {
        if(null == disDgnumListBrecord){
           return null;
        }
        DisDgnumListBrecordReDomain disDgnumListBrecordReDomain = new DisDgnumListBrecordReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgnumListBrecordReDomain, disDgnumListBrecord);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisDgnumListBrecordReDomain", e);
            return null;
        }
        return disDgnumListBrecordReDomain;
    }

    /**
     * A query error is logged and gives a null list rather than an exception, so the page result
     * can carry a null list.
     */
    private List<DisDgnumListBrecord> queryDgnumListBrecordModelPage(Map<String, Object> map){
        try{
            return this.disDgnumListBrecordMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryDgnumListBrecordModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and gives 0, the same value as an empty match.
     */
    private int countDgnumListBrecord(Map<String, Object> map) {
    	int countnum = 0;
		try {
			countnum = disDgnumListBrecordMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDgnumListBrecord", e);
		}
		return countnum;
    }

    /**
     * Shared by single and batch save: validate, copy, then fill defaults; a validation failure
     * throws before any database write, so one bad item aborts a whole batch before insertBatch
     * runs.
     */
    private DisDgnumListBrecord createDisDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain) {
        String errorMsg = this.checkDgnumListBrecord(disDgnumListBrecordDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveDgnumListBrecord.checkDgnumListBrecord", errorMsg);
        }
        DisDgnumListBrecord disDgnumListBrecord = this.makeDgnumListBrecord(disDgnumListBrecordDomain, null);
        this.setDgnumListBrecordDefault(disDgnumListBrecord);
        return disDgnumListBrecord;
    }

    @Override
    public String saveDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain) throws ApiException {
        // Returns the stored code, which is either the caller's or the one generated in
        // setDgnumListBrecordDefault.
        DisDgnumListBrecord disDgnumListBrecord = this.createDisDgnumListBrecord(disDgnumListBrecordDomain);
        this.saveDgnumListBrecordModel(disDgnumListBrecord);
        return disDgnumListBrecord.getDgnumListBrecordCode();
    }

    /**
     * Builds and validates every item first, then inserts them all in one insertBatch call; only
     * the last item's code is returned, so items with codes A, B and C return C, and a null or
     * empty list returns null.
     */
    @Override
    public String saveDgnumListBrecordBatch(List<DisDgnumListBrecordDomain> disDgnumListBrecordDomainList) throws ApiException {
        if(null == disDgnumListBrecordDomainList || disDgnumListBrecordDomainList.isEmpty()){
            return null;
        }
        List<DisDgnumListBrecord> disDgnumListBrecordList = new ArrayList<DisDgnumListBrecord>();
        String dgnumListBrecordCode = "";
        for (DisDgnumListBrecordDomain disDgnumListBrecordDomain : disDgnumListBrecordDomainList) {
            DisDgnumListBrecord disDgnumListBrecord = this.createDisDgnumListBrecord(disDgnumListBrecordDomain);
            dgnumListBrecordCode =  disDgnumListBrecord.getDgnumListBrecordCode();
            disDgnumListBrecordList.add(disDgnumListBrecord);
        }
        this.saveDgnumListBrecordBatchModel(disDgnumListBrecordList);
        return dgnumListBrecordCode;
    }

    @Override
    public void updateDgnumListBrecordState(Integer dgnumListBrecordId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == dgnumListBrecordId){
            return;
        }
        // A null dataState passes this check but the helper then returns silently, so the call
        // does nothing.
        this.updateStateDgnumListBrecordModel(dgnumListBrecordId, dataState, oldDataState, map);
    }

    @Override
    public void updateDgnumListBrecordStateByCode(String tenantCode,String dgnumListBrecordCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, otherwise the call returns silently without an
        // error.
        if (StringUtils.isBlank(dgnumListBrecordCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgnumListBrecordModelByCode(tenantCode, dgnumListBrecordCode, dataState, oldDataState, map);
    }
    @Override
    public void updateDgnumListBrecordStateByDgnumCode(String batchCode,String tenantCode,String dgnumCode, Integer dgnumListBrecordState,Integer oldDgnumListBrecordState, Map<String, Object> map) throws ApiException {
        // Requires tenantCode and dgnumCode but not batchCode, which may reach the mapper as null.
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgnumListBrecordModelByDgnumCode(batchCode, tenantCode, dgnumCode, dgnumListBrecordState, oldDgnumListBrecordState, map);
    }

    @Override
    public void updateDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain) throws ApiException {
        // Runs the same check as save, so an update still needs a tenant code even though the row
        // is loaded by id.
        String errorMsg = this.checkDgnumListBrecord(disDgnumListBrecordDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateDgnumListBrecord.checkDgnumListBrecord", errorMsg);
        }
        // A null id makes the loader return null, which surfaces here as the "数据为空" ApiException
        // rather than a silent return.
        DisDgnumListBrecord oldDisDgnumListBrecord = this.getDgnumListBrecordModelById(disDgnumListBrecordDomain.getDgnumListBrecordId());
        if(null == oldDisDgnumListBrecord){
            throw new ApiException(SYS_CODE + ".updateDgnumListBrecord.null", "数据为空");
        }
        // The request is copied onto the loaded row, so the model written back starts from the
        // stored values.
        DisDgnumListBrecord disDgnumListBrecord = this.makeDgnumListBrecord(disDgnumListBrecordDomain, oldDisDgnumListBrecord);
        this.setDgnumListBrecordUpdataDefault(disDgnumListBrecord);
        this.updateDgnumListBrecordModel(disDgnumListBrecord);
    }

    @Override
    public DisDgnumListBrecord getDgnumListBrecord(Integer dgnumListBrecordId) {
        if(null == dgnumListBrecordId){
            return null;
        }
        return this.getDgnumListBrecordModelById(dgnumListBrecordId);
    }

    @Override
    public void deleteDgnumListBrecord(Integer dgnumListBrecordId) throws ApiException {
        if(null == dgnumListBrecordId){
            return;
        }
        this.deleteDgnumListBrecordModel(dgnumListBrecordId);
    }

    @Override
    public QueryResult<DisDgnumListBrecord> queryDgnumListBrecordPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map; only the record count
        // is set on PageTools, and either query can fail on its own, giving a null list or a count
        // of 0.
        List<DisDgnumListBrecord> disDgnumListBrecordList = this.queryDgnumListBrecordModelPage(map);
        QueryResult<DisDgnumListBrecord> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDgnumListBrecord(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgnumListBrecordList);
        return queryResult;
    }

    @Override
    public DisDgnumListBrecord getDgnumListBrecordByCode(String tenantCode,String dgnumListBrecordCode) throws ApiException {
        // A blank tenant or code returns null without a query, the same result as a row that was
        // not found.
        if (StringUtils.isBlank(dgnumListBrecordCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListBrecordCode", dgnumListBrecordCode);
        return this.getDgnumListBrecordModelByCode(map);
    }

    @Override
    public void deleteDgnumListBrecordByCode(String tenantCode,String dgnumListBrecordCode) throws ApiException {
        // A blank tenant or code returns silently, whereas a non-blank pair that matches no row
        // raises ApiException in the helper.
        if (StringUtils.isBlank(dgnumListBrecordCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListBrecordCode", dgnumListBrecordCode);
        this.delDgnumListBrecordModelByCode(map);
    }
}
