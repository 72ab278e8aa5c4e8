/*
 * Service logic for approval-history records. It turns incoming domain objects into model objects,
 * checks the tenant code, fills in defaults and persists the records through the injected mapper.
 * Each public method hands off to a private helper that wraps a single mapper call. On failure,
 * reads and counts log the error and return null or zero, while writes wrap the failure in an
 * ApiException. Updates and deletes by key also throw unless the row count is what they expect.
 * The mapper has to be injected through its setter before any method is called, because every path
 * uses it.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.IfbApprovalHistoryMapper;
import com.talvibex.laser.service.pg.domain.IfbApprovalHistoryDomain;
import com.talvibex.laser.service.pg.domain.IfbApprovalHistoryReDomain;
import com.talvibex.laser.service.pg.model.IfbApprovalHistory;
import com.talvibex.laser.service.pg.service.IfbApprovalHistoryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbApprovalHistoryServiceImpl extends BaseServiceImpl implements IfbApprovalHistoryService {
	
    /**
     * Prefix for every log entry and ApiException code in this class. The method name and a tag
     * are appended to it: ".ex" when the mapper threw, ".num" or ".null" when the affected-row
     * check failed.
     */
    private static final String SYS_CODE = "pg.PICK.IfbApprovalHistoryServiceImpl";
    
    /**
     * Assigned only through the setter. Every helper dereferences it with no null check.
     */
    private IfbApprovalHistoryMapper ifbApprovalHistoryMapper;

    public void setIfbApprovalHistoryMapper(IfbApprovalHistoryMapper ifbApprovalHistoryMapper) {
        this.ifbApprovalHistoryMapper = ifbApprovalHistoryMapper;
    }
    
    /**
     * Reads the database clock rather than the JVM clock. On failure it logs and returns null, so
     * the default timestamps can end up null instead of the save failing.
     */
    private Date getSysDate() {
        try {
            return this.ifbApprovalHistoryMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty result means the domain is valid, and callers treat any non-blank result as a
     * rejection. A null domain returns a fixed message at once. Other messages are appended with a
     * trailing semicolon so that several failures can be combined; for example, a blank tenantCode
     * alone yields "TenantCode为空;".
     */
    private String checkbApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) {
        String errorMsg = "";
        if (null == ifbApprovalHistoryDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ifbApprovalHistoryDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
    
    /**
     * Used only on the create path. dataState becomes 0 only when absent, and a gmtCreate supplied
     * by the caller is kept. gmtModified is always overwritten. Both timestamps come from one
     * clock read, so a new record's create and modify times are equal. A history code is generated
     * through the inherited getNo, keyed by tenant, only when the caller left it blank.
     */
    private void setbApprovalHistoryDefault(IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistory) {
            return;
        }
        if (null == ifbApprovalHistory.getDataState()) {
            ifbApprovalHistory.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ifbApprovalHistory.getGmtCreate()) {
            ifbApprovalHistory.setGmtCreate(sysDate);
        }
        ifbApprovalHistory.setGmtModified(sysDate);
        if (StringUtils.isBlank(ifbApprovalHistory.getHistoryCode())) {
            ifbApprovalHistory.setHistoryCode(getNo(null, "IfbApprovalHistory", "ifbApprovalHistory", ifbApprovalHistory.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 after logging if the mapper throws.
     */
    private int  getbApprovalHistoryMaxCode() {
        int maxCode = 0;
    	try {
            return this.ifbApprovalHistoryMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbApprovalHistoryMaxCode", e);
            return maxCode;
        }
    }
    
    /**
     * The update path refreshes only gmtModified, leaving gmtCreate, dataState and the code as
     * they were copied or loaded.
     */
    private void setbApprovalHistoryUpdataDefault(IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistory) {
            return;
        }
        ifbApprovalHistory.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is silently ignored. A mapper exception is rethrown as an ApiException that
     * keeps the cause.
     */
    private void savebApprovalHistoryModel(IfbApprovalHistory ifbApprovalHistory) throws ApiException {
        if (null == ifbApprovalHistory) {
            return;
        }
        try {
            this.ifbApprovalHistoryMapper.insert(ifbApprovalHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebApprovalHistoryModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns before reaching the mapper. Otherwise the whole list goes to
     * the mapper in a single insertBatch call.
     */
    private void savebApprovalHistoryBatchModel(List<IfbApprovalHistory> ifbApprovalHistoryList)
            throws ApiException {
        if (null == ifbApprovalHistoryList || ifbApprovalHistoryList.isEmpty()) {
            return;
        }
        try {
            this.ifbApprovalHistoryMapper.insertBatch(ifbApprovalHistoryList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebApprovalHistoryBatchModel.ex", e);
        }
    }
    
    /**
     * A null id returns null without a query. A mapper failure is logged and also returns null, so
     * callers see "not found" and "error" the same way.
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
     * The map must carry the tenantCode and bApprovalHistoryCode keys built by the public caller.
     * A null or empty map returns null, and a failure is logged and returns null.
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
     * Exactly one row must be deleted. Zero rows (no match) and more than one row both raise the
     * ".num" error, while a mapper exception raises ".ex".
     */
    private void delbApprovalHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ifbApprovalHistoryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delbApprovalHistoryModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delbApprovalHistoryModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, but keyed on the primary key. A null id is
     * a no-op.
     */
    private void deletebApprovalHistoryModel(Integer bApprovalHistoryId)
            throws ApiException {
        if (null == bApprovalHistoryId) {
            return;
        }
        int num = 0;
        try {
            num = this.ifbApprovalHistoryMapper.deleteByPrimaryKey(bApprovalHistoryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletebApprovalHistoryModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletebApprovalHistoryModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key and fails with ".num" unless exactly one row changed.
     */
    private void updatebApprovalHistoryModel(IfbApprovalHistory ifbApprovalHistory) throws ApiException {
        if (null == ifbApprovalHistory) {
            return;
        }
        int num = 0;
        try {
            num = this.ifbApprovalHistoryMapper.updateByPrimaryKey(ifbApprovalHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatebApprovalHistoryModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatebApprovalHistoryModel.num");
        }
    }
    
    /**
     * Builds the parameter map under the key names the mapper statement receives. The caller's
     * paramMap is merged after the fixed keys, so an entry such as "dataState" replaces the
     * argument. Unlike the delete and update helpers, this one accepts any positive row count and
     * raises ".null" only when zero rows changed. A null dataState makes the call a silent no-op.
     */
    private void updateStatebApprovalHistoryModel(Integer bApprovalHistoryId, Integer dataState,
            Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (null == bApprovalHistoryId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bApprovalHistoryId", bApprovalHistoryId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ifbApprovalHistoryMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatebApprovalHistoryModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatebApprovalHistoryModel.null");
        }
    }
    
    /**
     * Same flow as the id-based state change, keyed by tenant and code. The tenantCode is not
     * checked here; the public method checks it.
     */
    private void updateStatebApprovalHistoryModelByCode(String tenantCode, String bApprovalHistoryCode,
            Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(bApprovalHistoryCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bApprovalHistoryCode", bApprovalHistoryCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ifbApprovalHistoryMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatebApprovalHistoryModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatebApprovalHistoryModelByCode.null");
        }
    }
    
    /**
     * When an existing model is passed in, the domain's properties are copied onto it in place, so
     * the update path merges into the loaded row. Otherwise a fresh instance is filled. A copy
     * failure is logged and returns null.
     */
    private IfbApprovalHistory makebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain,
            IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistoryDomain) {
            return null;
        }
        if(null == ifbApprovalHistory){
            ifbApprovalHistory = new IfbApprovalHistory();
        }
        try {
            BeanUtils.copyAllPropertys(ifbApprovalHistory, ifbApprovalHistoryDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makebApprovalHistory", e);
            return null;
        }
        return ifbApprovalHistory;
    }
    
    /**
     * Reverse conversion from the model to the return-domain type, using the same property copy.
     * It returns null on a null input or a copy failure.
     */
    private IfbApprovalHistoryReDomain makeIfbApprovalHistoryReDomain(IfbApprovalHistory ifbApprovalHistory) {
        if (null == ifbApprovalHistory) {
            return null;
        }
        IfbApprovalHistoryReDomain reDomain = new IfbApprovalHistoryReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ifbApprovalHistory);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeIfbApprovalHistoryReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Passes the caller's map straight to the mapper, so any filter and paging keys come from the
     * caller. Returns null after logging on failure.
     */
    private List<IfbApprovalHistory> querybApprovalHistoryModelPage(Map<String, Object> map) {
        try {
            return ifbApprovalHistoryMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querybApprovalHistoryModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 when the mapper throws, which reads the same as "no records".
     */
    private int countbApprovalHistory(Map<String, Object> map) {
        int count = 0;
        try {
            count = ifbApprovalHistoryMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countbApprovalHistory", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch saves: validate, then convert, then apply defaults. A validation
     * failure throws with the combined message as the second argument.
     */
    private IfbApprovalHistory createIfbApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain){
        String errMsg =  this.checkbApprovalHistory(ifbApprovalHistoryDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".savebApprovalHistory.checkbApprovalHistory",errMsg);
        }
        IfbApprovalHistory ifbApprovalHistory = this.makebApprovalHistory(ifbApprovalHistoryDomain, null);
        this.setbApprovalHistoryDefault(ifbApprovalHistory);
        return ifbApprovalHistory;
    }
    

    @Override
    public String savebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException {
        // Returns the history code, either supplied by the caller or generated by the defaults
        // step.
        IfbApprovalHistory ifbApprovalHistory = createIfbApprovalHistory(ifbApprovalHistoryDomain);
        this.savebApprovalHistoryModel(ifbApprovalHistory);
        return ifbApprovalHistory.getHistoryCode();
    }
    
    @Override
    public String savebApprovalHistoryBatch(List<IfbApprovalHistoryDomain> ifbApprovalHistoryDomainList)
            throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == ifbApprovalHistoryDomainList || ifbApprovalHistoryDomainList.isEmpty()) {
            return null;
        }
        List<IfbApprovalHistory> ifbApprovalHistoryList = new ArrayList<IfbApprovalHistory>();
        IfbApprovalHistory ifbApprovalHistory = null;
        String code = "";
        // Every item is validated and converted before anything is written, so one invalid item
        // aborts the whole batch with no rows inserted. The code variable is overwritten on each
        // pass; with three items, the third item's code is returned.
        for (IfbApprovalHistoryDomain approvalHistoryDomain : ifbApprovalHistoryDomainList) {
            ifbApprovalHistory = createIfbApprovalHistory(approvalHistoryDomain);
            code = ifbApprovalHistory.getHistoryCode();
            ifbApprovalHistoryList.add(ifbApprovalHistory);
        }
        this.savebApprovalHistoryBatchModel(ifbApprovalHistoryList);
        return code;
    }
    
    @Override
    public void updatebApprovalHistoryState(Integer bApprovalHistoryId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Only the id is checked here. The helper separately ignores a null dataState.
        if (null == bApprovalHistoryId) {
            return;
        }
        this.updateStatebApprovalHistoryModel(bApprovalHistoryId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updatebApprovalHistoryStateByCode(String tenantCode, String bApprovalHistoryCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise the call returns without touching the
        // database.
        if (StringUtils.isBlank(bApprovalHistoryCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatebApprovalHistoryModelByCode(tenantCode, bApprovalHistoryCode, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updatebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException {
        String errMsg =  this.checkbApprovalHistory(ifbApprovalHistoryDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updatebApprovalHistory.checkbApprovalHistory",errMsg);
        }
        // The current row is loaded by the domain's historyId, and a missing row raises ".null".
        // Validation runs first, so a null domain is rejected before getHistoryId is reached.
        IfbApprovalHistory ifbApprovalHistoryOld = this.getbApprovalHistoryModelById(ifbApprovalHistoryDomain.getHistoryId());
        if(null == ifbApprovalHistoryOld){
            throw new ApiException(SYS_CODE + ".updatebApprovalHistory.null","数据为空");
        }
        // Merges the domain onto the loaded row rather than replacing it. A null result means the
        // property copy failed.
        IfbApprovalHistory ifbApprovalHistory = this.makebApprovalHistory(ifbApprovalHistoryDomain,ifbApprovalHistoryOld);
        if(null == ifbApprovalHistory){
            throw new ApiException(SYS_CODE + ".updatebApprovalHistory.makebApprovalHistory","数据为空");
        }
        this.setbApprovalHistoryUpdataDefault(ifbApprovalHistory);
        this.updatebApprovalHistoryModel(ifbApprovalHistory);
    }
    
    @Override
    public IfbApprovalHistory getbApprovalHistory(Integer bApprovalHistoryId) {
        if(null == bApprovalHistoryId){
            return null;
        }
        // The lookup by id logs errors and returns null, so a null result may mean "not found" or
        // a failure.
        return this.getbApprovalHistoryModelById(bApprovalHistoryId);
    }

    @Override
    public void deletebApprovalHistory(Integer bApprovalHistoryId) throws ApiException {
        if(null == bApprovalHistoryId){
            return;
        }
        // Raises an error unless exactly one row is removed.
        this.deletebApprovalHistoryModel(bApprovalHistoryId);
    }

    @Override
    public QueryResult<IfbApprovalHistory> querybApprovalHistoryPage(Map<String, Object> map) {
        // The list and the count run as separate queries over the same map. If the query fails,
        // the list is null while the count may still be set.
        List<IfbApprovalHistory> list = querybApprovalHistoryModelPage(map);
        QueryResult<IfbApprovalHistory> result = new QueryResult<IfbApprovalHistory>();
        PageTools pageTools = new PageTools();
        // The page tools carry only the record count; this method sets no other paging fields.
        pageTools.setRecordCount(countbApprovalHistory(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
    public IfbApprovalHistory getbApprovalHistoryByCode(String tenantCode,String bApprovalHistoryCode)
            throws ApiException {
        // Blank tenant or code returns null without querying.
        if (StringUtils.isBlank(bApprovalHistoryCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bApprovalHistoryCode", bApprovalHistoryCode);
        return this.getbApprovalHistoryModelByCode(map);
    }

    @Override
    public void deletebApprovalHistoryByCode(String tenantCode, String bApprovalHistoryCode) throws ApiException {
        // Blank tenant or code is a silent no-op. Otherwise exactly one matching row must be
        // deleted, or an ApiException is raised.
        if (StringUtils.isBlank(bApprovalHistoryCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bApprovalHistoryCode", bApprovalHistoryCode);
        this.delbApprovalHistoryModelByCode(map);
    }
}
