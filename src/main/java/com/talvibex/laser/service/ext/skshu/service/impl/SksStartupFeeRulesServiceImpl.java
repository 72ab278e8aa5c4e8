/*
 * Maintains startup fee rule records through a mapper: it validates incoming domain objects,
 * copies them onto model rows, fills defaults and inserts, updates, deletes or queries them by id
 * or by the tenant code and request id pair. Public methods delegate to private helpers that wrap
 * each mapper call, turning mapper exceptions into ApiException codes built from SYS_CODE or, for
 * most reads, logging them and returning null or zero. Writes aimed at a single row require the
 * mapper to report exactly one affected row, while state changes accept any positive count. Two
 * contract handlers walk settlement entries and, by each entry's balance value, either adjust
 * usage on rules matched by project code and color number or insert a new rule with counts of one.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksStartupFeeRulesMapper;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRules;
import com.talvibex.laser.service.ext.skshu.service.SksStartupFeeRulesService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SksStartupFeeRulesServiceImpl extends BaseServiceImpl implements SksStartupFeeRulesService {
    /**
     * Prefix for the log entries and ApiException codes raised here, followed by the method name
     * and a suffix such as .ex for a mapper failure or .num for a wrong row count.
     */
    private static final String SYS_CODE = "SKS.SksStartupFeeRulesServiceImpl";

    /**
     * The only data access point; it is injected through the setter below and must be set before
     * any other method is called.
     */
    private SksStartupFeeRulesMapper sksStartupFeeRulesMapper;
    public void setSksStartupFeeRulesMapper(SksStartupFeeRulesMapper sksStartupFeeRulesMapper) {
        this.sksStartupFeeRulesMapper = sksStartupFeeRulesMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stamps follow the database
     * clock; on a mapper failure it logs and returns null, and that null then lands in the
     * timestamp fields.
     */
    private Date getSysDate() {
        try{
            return sksStartupFeeRulesMapper.selectSysDate();
        } catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Validation shared by create and update: a null domain returns a fixed message at once,
     * otherwise only a blank tenant code adds text, so an empty result means the input passed and
     * callers test it with isNotBlank.
     */
    private String checkstartupfeerules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain){
        if(null == sksStartupFeeRulesDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(sksStartupFeeRulesDomain.getTenantCode())){
           errorMsg +="TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Insert-time defaults: data state 0 when absent, creation time only when absent, modification
     * time always overwritten, and a request id from getNo keyed on the entity name and tenant
     * only when blank, so a caller-supplied request id is kept.
     */
    private void setstartupfeerulesDefault(SksStartupFeeRules sksStartupFeeRules){
        if(null == sksStartupFeeRules){
            return;
        }
        if(null == sksStartupFeeRules.getDataState()){
            sksStartupFeeRules.setDataState(0);
        }

        // One database time read serves both stamps, so a new row gets identical creation and
        // modification times unless a creation time was supplied.
        Date sysDate = getSysDate();
        if(null == sksStartupFeeRules.getGmtCreate()){
            sksStartupFeeRules.setGmtCreate(sysDate);
        }
        sksStartupFeeRules.setGmtModified(sysDate);
        if(StringUtils.isBlank(sksStartupFeeRules.getRequestid())){
            sksStartupFeeRules.setRequestid(getNo(null, "SksStartupFeeRules", "sksStartupFeeRules", sksStartupFeeRules.getTenantCode()));
        }
    }
    /**
     * Returns 0 when the mapper throws, so a failure looks the same as a table with no codes.
     */
    private int getstartupfeerulesMaxCode() {
        int maxCode = 0;
        try {
            maxCode = sksStartupFeeRulesMapper.getMaxCode();
        } catch(Exception e){
            this.logger.error(SYS_CODE + ".getstartupfeerulesMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification stamp is refreshed on update; creation time, state and request id keep
     * whatever the loaded row and the copied domain hold.
     */
    private void setstartupfeerulesUpdataDefault(SksStartupFeeRules sksStartupFeeRules){
        if(null == sksStartupFeeRules){
            return;
        }
        sksStartupFeeRules.setGmtModified(getSysDate());
    }

    private void savestartupfeerulesModel(SksStartupFeeRules sksStartupFeeRules) throws ApiException {
        if (null == sksStartupFeeRules) {
            return;
        }
        try {
            sksStartupFeeRulesMapper.insert(sksStartupFeeRules);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savestartupfeerulesModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing, so the mapper never receives an empty batch; all models
     * go in one insert call.
     */
    private void savestartupfeerulesBatchModel(List<SksStartupFeeRules> sksStartupFeeRulesList) throws ApiException {
        if (null == sksStartupFeeRulesList || sksStartupFeeRulesList.isEmpty()) {
            return;
        }
        try{
            sksStartupFeeRulesMapper.insertBatch(sksStartupFeeRulesList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savestartupfeerulesBatchModel.ex", e);
        }
    }

    /**
     * Never throws: a null id and a mapper failure both yield null, which callers treat as not
     * found.
     */
    private SksStartupFeeRules getstartupfeerulesModelById(Integer id) {
        if(null == id){
            return null;
        }
        SksStartupFeeRules sksStartupFeeRules = null;
        try {
            sksStartupFeeRules = sksStartupFeeRulesMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getstartupfeerulesModelById", e);
            return null;
        }
        return sksStartupFeeRules;
    }

   /**
    * Unlike the id lookup, a mapper failure here is logged and rethrown as ApiException, so
    * callers can tell a missing row (null) from a query error.
    */
   private SksStartupFeeRules getstartupfeerulesModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return sksStartupFeeRulesMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getstartupfeerulesModelByCode", e);
            throw new ApiException(SYS_CODE + ".getstartupfeerulesModelByCode.ex", e);
        }
    }

    /**
     * Requires exactly one deleted row; zero or more than one raises the .num error after the
     * mapper has already run.
     */
    private void delstartupfeerulesModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int delNum = 0;
        try {
            delNum = sksStartupFeeRulesMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delstartupfeerulesModelByCode.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE + ".delstartupfeerulesModelByCode.num");
        }
    }

   private void deletestartupfeerulesModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = sksStartupFeeRulesMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletestartupfeerulesModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletestartupfeerulesModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any count other than 1, such as 0 when the id no
     * longer exists, raises the .num error.
     */
    private void updatestartupfeerulesModel(SksStartupFeeRules sksStartupFeeRules) throws ApiException {
        if (null == sksStartupFeeRules) {
            return;
        }
        int num = 0;
        try {
            num = sksStartupFeeRulesMapper.updateByPrimaryKey(sksStartupFeeRules);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatestartupfeerulesModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatestartupfeerulesModel.num");
        }
    }

     /**
      * Passes oldDataState alongside the new state so the mapper can condition the change on the
      * current state; any positive count is accepted and 0 raises the .null error.
      */
     private void updateStatestartupfeerulesModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null==dataState) {return;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so its entries override the fixed keys; a paramMap holding
        // dataState 2, for example, replaces the dataState argument.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = sksStartupFeeRulesMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModel.null");
        }
    }

    private void updateStatestartupfeerulesModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only the request id and new state are checked here; the public wrapper is what rejects a
        // blank tenant code.
        if (StringUtils.isBlank(requestid) || null==dataState) {return;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = sksStartupFeeRulesMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * the update path passes the loaded row so the domain's values are written onto it. A copy
     * failure is logged and gives null.
     */
    private SksStartupFeeRules makestartupfeerules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain, SksStartupFeeRules sksStartupFeeRules) {
        if (null == sksStartupFeeRulesDomain) {
            return null;
        }
        if(null == sksStartupFeeRules){
            sksStartupFeeRules = new SksStartupFeeRules();
        }
        try {
            BeanUtils.copyAllPropertys(sksStartupFeeRules, sksStartupFeeRulesDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makestartupfeerules", e);
            return null;
        }
        return sksStartupFeeRules;
    }

    private SksStartupFeeRulesReDomain makeSksStartupFeeRulesReDomain(SksStartupFeeRules sksStartupFeeRules) {
        if(null == sksStartupFeeRules){
            return null;
        }
        SksStartupFeeRulesReDomain sksStartupFeeRulesReDomain = new SksStartupFeeRulesReDomain();
        try {
            BeanUtils.copyAllPropertys(sksStartupFeeRulesReDomain, sksStartupFeeRules);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksStartupFeeRulesReDomain", e);
            return null;
        }
        return sksStartupFeeRulesReDomain;
    }

    /**
     * On failure this logs and returns null, so the page list can be null.
     */
    private List<SksStartupFeeRules> querystartupfeerulesModelPage(Map<String, Object> map) {
        try {
            return sksStartupFeeRulesMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querystartupfeerulesModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query and returns 0 on failure.
     */
    private int countstartupfeerules(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksStartupFeeRulesMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countstartupfeerules", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save; the check error carries the validation text as its message
     * and uses the savestartupfeerules code in both paths.
     */
    private SksStartupFeeRules createSksStartupFeeRules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain) {
        String checkStr = checkstartupfeerules(sksStartupFeeRulesDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".savestartupfeerules.checkstartupfeerules", checkStr);
        }
        SksStartupFeeRules sksStartupFeeRules = makestartupfeerules(sksStartupFeeRulesDomain, null);
        setstartupfeerulesDefault(sksStartupFeeRules);
        return sksStartupFeeRules;
    }

    /**
     * Uses null rather than blank tests and, unlike checkstartupfeerules, also requires a request
     * id; messages are appended without a separator, so both missing gives the two texts run
     * together.
     */
    protected String checkMap(SksStartupFeeRulesDomain object) {
        if(null == object){
            return "参数为空";
        }
        StringBuilder message = new StringBuilder("");
        if(null == object.getRequestid()){
            message.append("Requestid为空");
        }
        if(null == object.getTenantCode()){
            message.append("TenantCode为空");
        }
        return message.toString();
    }

    @Override
    public String savestartupfeerules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain) throws ApiException {
        SksStartupFeeRules sksStartupFeeRules = createSksStartupFeeRules(sksStartupFeeRulesDomain);
        savestartupfeerulesModel(sksStartupFeeRules);
        // The returned request id is either the one supplied or the one generated by the defaults.
        return sksStartupFeeRules.getRequestid();
    }

    /**
     * Upsert keyed on tenant code and request id: a match copies its id onto the domain and
     * updates, otherwise it inserts. With a blank tenant code or request id the lookup returns
     * null, so the call always inserts; a null argument throws a NullPointerException on the first
     * getter.
     */
    public void saveOrUpdateStartupfeerules(SksStartupFeeRulesDomain object) {
        SksStartupFeeRules sksStartupFeeRules = getstartupfeerulesByCode(object.getTenantCode(), object.getRequestid());
        if (sksStartupFeeRules == null) {
            savestartupfeerules(object);
        } else {
            object.setId(sksStartupFeeRules.getId());
            updatestartupfeerules(object);
        }


    }

    @Override
    public String savestartupfeerulesBatch(List<SksStartupFeeRulesDomain> sksStartupFeeRulesDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == sksStartupFeeRulesDomainList || sksStartupFeeRulesDomainList.isEmpty()) {
            return null;
        }
        List<SksStartupFeeRules> sksStartupFeeRulesList = new ArrayList<SksStartupFeeRules>();
        String requestid = "";
        // Every domain is validated and built before the single batch insert, so one invalid entry
        // aborts the batch before anything is inserted. The returned request id is the last
        // entry's; for three entries it is the third one's.
        for (SksStartupFeeRulesDomain sksStartupFeeRulesDomain : sksStartupFeeRulesDomainList) {
            SksStartupFeeRules sksStartupFeeRules = createSksStartupFeeRules(sksStartupFeeRulesDomain);
            requestid = sksStartupFeeRules.getRequestid();
            sksStartupFeeRulesList.add(sksStartupFeeRules);
        }
        savestartupfeerulesBatchModel(sksStartupFeeRulesList);
        return requestid;
    }

    @Override
    public void updatestartupfeerulesState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id is ignored here and a null dataState one level down, both without error.
        if(null == id){
            return;
        }
        updateStatestartupfeerulesModel(id, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatestartupfeerulesStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both keys must be non-blank, otherwise the call returns silently.
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatestartupfeerulesModelByCode(tenantCode, requestid, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatestartupfeerules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain) throws ApiException {
        String checkStr = checkstartupfeerules(sksStartupFeeRulesDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updatestartupfeerules.checkstartupfeerules", checkStr);
        }
        // Reached only with a non-null domain, since a null one fails the check above; a null id
        // makes the lookup return null and so raises the .null error.
        SksStartupFeeRules oldSksStartupFeeRules = getstartupfeerulesModelById(sksStartupFeeRulesDomain.getId());
        if(null == oldSksStartupFeeRules){
            throw new ApiException(SYS_CODE + ".updatestartupfeerules.null", "数据为空");
        }
        // The loaded row itself receives the domain's properties and is the object written back.
        SksStartupFeeRules sksStartupFeeRules = makestartupfeerules(sksStartupFeeRulesDomain, oldSksStartupFeeRules);
        setstartupfeerulesUpdataDefault(sksStartupFeeRules);
        updatestartupfeerulesModel(sksStartupFeeRules);
    }

    /**
     * Returns the raw model rather than the view object; null for a null id or on a lookup
     * failure.
     */
    @Override
    public SksStartupFeeRules getstartupfeerules(Integer id) {
        if(null == id){
            return null;
        }
        return getstartupfeerulesModelById(id);
    }

    @Override
    public void deletestartupfeerules(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        // Exactly one row must be deleted, otherwise ApiException is raised.
        deletestartupfeerulesModel(id);
    }

    @Override
    public QueryResult<SksStartupFeeRules> querystartupfeerulesPage(Map<String, Object> map) {
        // If either query fails, the list becomes null or the count 0 without any error reaching
        // the caller.
        List<SksStartupFeeRules> list = querystartupfeerulesModelPage(map);
        QueryResult<SksStartupFeeRules> result = new QueryResult<SksStartupFeeRules>();
        // Only the record count is set on the page tools; the same map drives both the list and
        // the count.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countstartupfeerules(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SksStartupFeeRules getstartupfeerulesByCode(String tenantCode, String requestid) throws ApiException {
        // Blank keys return null without querying; a query error propagates as ApiException.
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("requestid", requestid);
        return getstartupfeerulesModelByCode(map);
    }

    @Override
    public void deletestartupfeerulesByCode(String tenantCode, String requestid) throws ApiException {
        // Blank keys are ignored silently; otherwise exactly one matching row must be deleted.
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delstartupfeerulesModelByCode(map);
    }

    @Override
    public void sendUpdateReduceColorUsage(OcContractReDomain ocContractReDomain) throws ApiException {
        // A null contract or null entry list is logged and thrown; an empty list does nothing.
        if (null == ocContractReDomain) {
            this.logger.error(SYS_CODE + ".sendUpdateReduceColorUsage.ocContractReDomain为空");
            throw new ApiException(SYS_CODE + ".sendUpdateReduceColorUsage.ocContractReDomain为空");
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractReDomain.getOcContractSettlList();
        if (null == ocContractSettlList) {
            this.logger.error(SYS_CODE + ".sendUpdateReduceColorUsage.ocContractSettlList为空");
            throw new ApiException(SYS_CODE + ".sendUpdateReduceColorUsage.ocContractSettlList为空");
        }
        // Entries are handled in order and each write raises on its own, so an exception stops the
        // loop and later entries are not processed.
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
            // For this balance value the entry's opno1 serves as project code and opno as color
            // number; a blank value in either skips the update, and no matching row raises
            // ApiException.
            if("KJFY".equals(ocContractSettlDomain.getContractSettlBlance())){
                updateReduceColorUsage(ocContractSettlDomain.getContractSettlOpno1(), ocContractSettlDomain.getContractSettlOpno(), null);
            }

            // This balance value inserts a new rule with residue degree and used count both 1 and
            // a request id from a random UUID with hyphens removed, 32 hex characters; since the
            // request id is set, the defaults keep it rather than calling getNo.
            if("KJFYADD".equals(ocContractSettlDomain.getContractSettlBlance())){
                SksStartupFeeRulesDomain sksStartupFeeRulesDomain = new SksStartupFeeRulesDomain();
                sksStartupFeeRulesDomain.setTenantCode(ocContractSettlDomain.getTenantCode());
                sksStartupFeeRulesDomain.setProjectCode(ocContractSettlDomain.getContractSettlOpno1());
                sksStartupFeeRulesDomain.setColorno(ocContractSettlDomain.getContractSettlOpno());
                sksStartupFeeRulesDomain.setResidueDegree(1);
                sksStartupFeeRulesDomain.setUsedNum(1);
                sksStartupFeeRulesDomain.setRequestid(UUID.randomUUID().toString().replace("-",""));
                savestartupfeerules(sksStartupFeeRulesDomain);
            }
        }
    }

    /**
     * 按项目编码和色号减少色号使用
     *
     * @param projectCode 项目编码
     * @param colorno 色号
     * @param paramMap 附加的更新参数，可为null
     * @throws ApiException
     */
    private void updateReduceColorUsage(String projectCode, String colorno, Map<String, Object> paramMap) throws ApiException {
        // Blank inputs return without touching the database.
        if (StringUtils.isBlank(projectCode) || StringUtils.isBlank(colorno)) {
            return;
        }
        // The match uses only project code and color number, with no tenant code, plus any
        // paramMap keys, which are merged last and can override both.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectCode", projectCode);
        map.put("colorno", colorno);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = sksStartupFeeRulesMapper.updateupdateReduceColor(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModel.ex", e);
        }
        // Zero matched rows is an error, so reducing usage for an unknown project and color fails.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModel.null");
        }
    }

    @Override
    public void sendUpdateIncreaseColorUsage(OcContractReDomain ocContractDomain) {
        // Same field mapping as the reduce handler, but a null contract or null list throws
        // without logging.
        if (null == ocContractDomain) {
            throw new ApiException(SYS_CODE + ".ocContractDomain.null", "数据为空");
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (null == ocContractSettlList) {
            throw new ApiException(SYS_CODE + ".ocContractSettlList.null", "数据为空");
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
            if("KJFY".equals(ocContractSettlDomain.getContractSettlBlance())){
                // The map is passed without blank checks and the count returned by the mapper is
                // not examined, so an entry matching no row passes without error; mapper
                // exceptions propagate unwrapped.
                HashMap<String, Object> map = new HashMap<>();
                map.put("colorno", ocContractSettlDomain.getContractSettlOpno());
                map.put("projectCode", ocContractSettlDomain.getContractSettlOpno1());
                sksStartupFeeRulesMapper.updateDegreeByColorno(map);
            }

            if("KJFYADD".equals(ocContractSettlDomain.getContractSettlBlance())){
                // Inserts the same kind of new rule as the reduce handler, setting the same fields
                // in a different order.
                SksStartupFeeRulesDomain sksStartupFeeRulesDomain = new SksStartupFeeRulesDomain();
                sksStartupFeeRulesDomain.setColorno(ocContractSettlDomain.getContractSettlOpno());
                sksStartupFeeRulesDomain.setProjectCode(ocContractSettlDomain.getContractSettlOpno1());
                sksStartupFeeRulesDomain.setTenantCode(ocContractSettlDomain.getTenantCode());
                sksStartupFeeRulesDomain.setUsedNum(1);
                sksStartupFeeRulesDomain.setResidueDegree(1);
                sksStartupFeeRulesDomain.setRequestid(UUID.randomUUID().toString().replace("-",""));
                savestartupfeerules(sksStartupFeeRulesDomain);
            }

        }


    }
}
