/*
 * Creates, reads, updates and deletes flow service records through the injected mapper. It also
 * rebuilds a shared cache of the records whose data state is 1. Writes first check the domain
 * object (a tenant code is required) and copy its properties onto a model. Inserts then get
 * defaults: state 0, timestamps from the database clock and a generated code. Write helpers wrap
 * mapper exceptions in ApiException and demand an expected row count, while read helpers log
 * failures and return null or 0 instead of throwing. The mapper must be set through its setter
 * before any method runs.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgCflowPserviceMapper;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPserviceDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPserviceReDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflowPservice;
import com.talvibex.laser.service.sendgoods.service.SgCflowPserviceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
* 描述：服务代码
 */
public class SgCflowPserviceServiceImpl extends BaseServiceImpl implements SgCflowPserviceService {

	
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "sg.SgCflowPserviceServiceImpl";

	/**
	 * Name of the cache map that queryCflowPserviceCache writes with setMap or removes with
	 * delVer.
	 */
	public static final String CACHE_KEY_PSERVICE = "SgCflowPservice";
	
    /**
     * Every database access in this class goes through this mapper, including the clock read used
     * for timestamps.
     */
    private SgCflowPserviceMapper sgCflowPserviceMapper;
    public void setSgCflowPserviceMapper(SgCflowPserviceMapper sgCflowPserviceMapper) {
        this.sgCflowPserviceMapper = sgCflowPserviceMapper;
    }

    /**
     * Takes the time from the database rather than the JVM, so stored times follow the database
     * clock; a failure is logged and null is returned, so callers may store null timestamps.
     */
    private Date getSysDate(){
        try{
            return sgCflowPserviceMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid and otherwise the collected messages, each ending in ';';
     * callers treat any non-blank result as a rejection, and a null domain yields its own fixed
     * message.
     */
    private String checkCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain) {
        if(null == sgCflowPserviceDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(sgCflowPserviceDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
    /**
     * Fills insert defaults on a freshly copied model; values the caller already supplied for
     * state, create time and code are kept.
     */
    private void setCflowPserviceDefault(SgCflowPservice sgCflowPservice) {
        if(null == sgCflowPservice){
            return;
        }
        if(null == sgCflowPservice.getDataState()){
            sgCflowPservice.setDataState(0);
        }
        // One clock read serves both fields, so a new record gets identical create and modified
        // times unless the caller set gmtCreate.
        Date sysDate = getSysDate();
        if(null == sgCflowPservice.getGmtCreate()){
            sgCflowPservice.setGmtCreate(sysDate);
        }
        sgCflowPservice.setGmtModified(sysDate);
        // A code is generated only when blank, by the inherited getNo using the record's tenant
        // code.
        if(StringUtils.isBlank(sgCflowPservice.getCflowPserviceCode())){
            sgCflowPservice.setCflowPserviceCode(getNo(null, "SgCflowPservice", "sgCflowPservice", sgCflowPservice.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failure looks the same as a maximum of 0.
     */
    private int getCflowPserviceMaxCode(){
        int maxId = 0;
        try {
            maxId = sgCflowPserviceMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCflowPserviceMaxCode", e);
        }
        return maxId;
    }

    /**
     * Only the modified time is refreshed on update; the create time stays as loaded from the
     * existing record.
     */
    private void setCflowPserviceUpdataDefault(SgCflowPservice sgCflowPservice) {
        if(null == sgCflowPservice){
            return;
        }
        sgCflowPservice.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; a mapper failure surfaces as an ApiException with the
     * .ex suffix.
     */
    private void saveCflowPserviceModel(SgCflowPservice sgCflowPservice) throws ApiException {
        if(null == sgCflowPservice){
            return ;
        }
        try {
            sgCflowPserviceMapper.insert(sgCflowPservice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCflowPserviceModel.ex", e);
        }
    }

    /**
     * A null or empty list issues no insert at all.
     */
    private void saveCflowPserviceBatchModel(List<SgCflowPservice> sgCflowPserviceList) throws ApiException {
        if (null != sgCflowPserviceList && !sgCflowPserviceList.isEmpty()){
            try {
                sgCflowPserviceMapper.insertBatch(sgCflowPserviceList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveCflowPserviceBatchModel.ex", e);
            }
        }
    }

    /**
     * A read failure is logged and returns null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SgCflowPservice getCflowPserviceModelById(Integer id) {
        if(null == id){
            return null;
        }
        SgCflowPservice sgCflowPservice = null;
        try {
            sgCflowPservice = sgCflowPserviceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCflowPserviceModelById", e);
            return null;
        }
        return sgCflowPservice;
    }

    /**
     * Expects the tenantCode and cflowPserviceCode keys built by getCflowPserviceByCode; a null or
     * empty map returns null without querying.
     */
    private SgCflowPservice getCflowPserviceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        SgCflowPservice sgCflowPservice = null;
        try {
            sgCflowPservice = sgCflowPserviceMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCflowPserviceModelByCode", e);
            return null;
        }
        return sgCflowPservice;
    }

    /**
     * ApiException is thrown here without a throws clause, which means it is an unchecked
     * exception.
     */
    private void delCflowPserviceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = sgCflowPserviceMapper.delByCode(map);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCflowPserviceModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero (no match) or several both raise the .num error.
        if(1 != rows){
            throw new ApiException(SYS_CODE + ".delCflowPserviceModelByCode.num");
        }
        return ;
    }

    private void deleteCflowPserviceModel(Integer id) throws ApiException {
        if(null == id){
            return ;
        }
        int rows = 0;
        try {
            rows = sgCflowPserviceMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCflowPserviceModel.ex", e);
        }
        // As with the delete by code, exactly one row must be affected, so an unknown id raises
        // the .num error.
        if(1 != rows){
            throw new ApiException(SYS_CODE + ".deleteCflowPserviceModel.num");
        }
    }

    /**
     * updateByPrimaryKey receives the whole merged model, so every copied field is written, not
     * only the changed ones.
     */
    private void updateCflowPserviceModel(SgCflowPservice sgCflowPservice) throws ApiException {
        if(null == sgCflowPservice){
            return ;
        }
        int rows = 0;
        try {
            rows = sgCflowPserviceMapper.updateByPrimaryKey(sgCflowPservice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCflowPserviceModel.ex", e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE + ".updateCflowPserviceModel.num");
        }
    }

    /**
     * exMap is merged after the fixed keys, so an exMap entry named dataState or cflowPserviceId
     * replaces the argument; oldDataState is put even when null.
     */
    private void updateStateCflowPserviceModel(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> exMap) throws ApiException {
        if(null == id || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cflowPserviceId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != exMap && !exMap.isEmpty()){
            map.putAll(exMap);
        }
        int rows = 0;
        try {
            rows = sgCflowPserviceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPserviceModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted; only zero affected
        // rows, for example no record with that id, is an error.
        if(rows <=0){
            throw new ApiException(SYS_CODE + ".updateStateCflowPserviceModel.null");
        }
    }

    /**
     * Only code and dataState are checked here; the public caller also rejects a blank tenantCode
     * before reaching this.
     */
    private void updateStateCflowPserviceModelByCode(String tenantCode,String code, Integer dataState, Integer oldDataState,Map<String, Object> exMap) throws ApiException {
        if(StringUtils.isBlank(code) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cflowPserviceCode", code);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != exMap && !exMap.isEmpty()) {
            map.putAll(exMap);
        }
        int rows = 0;
        try {
            rows = sgCflowPserviceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPserviceModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPserviceModelByCode.null");
        }
    }

    /**
     * With an existing model (update) the domain's properties are copied onto it; with null
     * (create) onto a new instance. A copy failure is logged and null is returned.
     */
    private SgCflowPservice makeCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain, SgCflowPservice sgCflowPservice) {
        if(null == sgCflowPserviceDomain){
            return null;
        }
        if(null == sgCflowPservice){
            sgCflowPservice = new SgCflowPservice();
        }
        try {
            BeanUtils.copyAllPropertys(sgCflowPservice, sgCflowPserviceDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCflowPservice", e);
            return null;
        }
        return sgCflowPservice;

    }

    /**
     * Copies a model's properties into a fresh return domain; a null model or a copy failure
     * yields null.
     */
    private SgCflowPserviceReDomain makeSgCflowPserviceReDomain(SgCflowPservice sgCflowPservice) {
        if(null == sgCflowPservice){
            return null;
        }
        SgCflowPserviceReDomain reDomain = new SgCflowPserviceReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,sgCflowPservice);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSgCflowPserviceReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map is passed to the mapper unchanged as the filter; null means the query
     * failed, which callers can tell apart from an empty list.
     */
    private List<SgCflowPservice> queryCflowPserviceModelPage(Map<String, Object> map) {
        List<SgCflowPservice> list = null;
        try {
            list = sgCflowPserviceMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCflowPserviceModel", e);
            return null;
        }
        return list;
    }

    /**
     * Returns 0 when the mapper throws, so a failed count reads as no records.
     */
    private int countCflowPservice(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgCflowPserviceMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCflowPservice", e);
        }
        return count;
    }

    /**
     * Validation runs before copying so a rejected domain never reaches defaults or the code
     * generator; the check message is carried in the exception.
     */
    private SgCflowPservice createSgCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain) {
        String errorMsg = checkCflowPservice(sgCflowPserviceDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".saveCflowPservice.checkCflowPservice", errorMsg);
        }
        SgCflowPservice sgCflowPservice = makeCflowPservice(sgCflowPserviceDomain, null);
        setCflowPserviceDefault(sgCflowPservice);
        return sgCflowPservice;
    }

    /**
     * Returns the code stored on the model, either the one the caller supplied or the one
     * generated in setCflowPserviceDefault.
     */
    @Override
    public String saveCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain) throws ApiException {
        SgCflowPservice sgCflowPservice = createSgCflowPservice(sgCflowPserviceDomain);
        saveCflowPserviceModel(sgCflowPservice);
        return sgCflowPservice.getCflowPserviceCode();
    }

    /**
     * Every domain is checked and defaulted before the single batch insert, so one invalid item
     * aborts the call before the database is written; a null or empty list returns null.
     */
    @Override
    public String saveCflowPserviceBatch(List<SgCflowPserviceDomain> sgCflowPserviceDomainList) throws ApiException {
        if (null != sgCflowPserviceDomainList && !sgCflowPserviceDomainList.isEmpty()){
            List<SgCflowPservice> sgCflowPserviceList = new ArrayList<>();
            String code = "";
            for (SgCflowPserviceDomain domain: sgCflowPserviceDomainList){
                SgCflowPservice model = createSgCflowPservice(domain);
                code = model.getCflowPserviceCode();
                sgCflowPserviceList.add(model);
            }
            saveCflowPserviceBatchModel(sgCflowPserviceList);
            // Only the last record's code is returned; for items with codes A, B and C the result
            // is C.
            return code;
        }
        return null;
    }

    @Override
    public void updateCflowPserviceState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> exMap) throws ApiException {
        if(null == id){
            return ;
        }
        updateStateCflowPserviceModel(id, dataState, oldDataState,exMap);
    }

    @Override
    public void updateCflowPserviceStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateCflowPserviceModelByCode(tenantCode, code, dataState, oldDataState, exMap);
    }

    @Override
    public void updateCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain) throws ApiException {
        String errorMsg = checkCflowPservice(sgCflowPserviceDomain);
        if(StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateCflowPservice.checkCflowPservice", errorMsg);
        }
        // The check above already rejected a null domain, so reading its id here is safe from a
        // null dereference.
        SgCflowPservice oldSgCflowPservice = getCflowPserviceModelById(sgCflowPserviceDomain.getCflowPserviceId());
        if(null == oldSgCflowPservice){
            throw new ApiException(SYS_CODE + ".updateCflowPservice.null", "数据为空");
        }
        // Properties are copied onto the loaded record, so the id and any fields the copy leaves
        // alone keep their stored values.
        SgCflowPservice sgCflowPservice = makeCflowPservice(sgCflowPserviceDomain, oldSgCflowPservice);
        setCflowPserviceUpdataDefault(sgCflowPservice);
        updateCflowPserviceModel(sgCflowPservice);
    }

    @Override
    public SgCflowPservice getCflowPservice(Integer id) {
        if(null == id){
            return null;
        }
        return getCflowPserviceModelById(id);
    }

    @Override
    public void deleteCflowPservice(Integer id) throws ApiException {
        if(null == id){
            return ;
        }
        deleteCflowPserviceModel(id);
    }

    @Override
    public QueryResult<SgCflowPservice> queryCflowPservicePage(Map<String, Object> map) {
        List<SgCflowPservice> list = queryCflowPserviceModelPage(map);
        QueryResult<SgCflowPservice> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countCflowPservice(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public SgCflowPservice getCflowPserviceByCode(String tenantCode, String code) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("cflowPserviceCode", code);
        return getCflowPserviceModelByCode(queryMap);
    }

    @Override
    public void deleteCflowPserviceByCode(String tenantCode, String code) throws ApiException {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("cflowPserviceCode", code);
        delCflowPserviceModelByCode(queryMap);
    }

    @Override
    public void queryCflowPserviceCache() {
        info(SYS_CODE+".queryCflowPserviceCache.start", "=======调度start=======");
        Map<String,Object> params = new HashMap<>();
        // Only records with data state 1 are cached; the value is a Long.
        params.put("dataState", 1L);
        List<SgCflowPservice> pserList = queryCflowPserviceModelPage(params);
        if (null == pserList){
            // A failed query keeps the current cache entry untouched.
            info(SYS_CODE+".queryCflowPserviceCache.err", "=======调度end=======");
            return ;
        }
        // When no record has state 1, the whole cache entry is removed rather than stored as an
        // empty map.
        if (CollectionUtils.isEmpty(pserList)){
            DisUtil.delVer(CACHE_KEY_PSERVICE);
            info(SYS_CODE+".queryCflowPserviceCache.null", "=======调度end=======");
            return ;
        }
        Map<String,String> mmap = new HashMap<>();
        String key = "";
        for (SgCflowPservice sgCflowPservice : pserList){
            // Entries are keyed by code, a hyphen and tenant code, e.g. code P01 with tenant T1
            // gives P01-T1; records sharing a key keep only the last one read.
            key = sgCflowPservice.getCflowPserviceCode() + "-" + sgCflowPservice.getTenantCode();
            // Each value is the full model serialized to JSON.
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(sgCflowPservice));
        }
        DisUtil.setMap(CACHE_KEY_PSERVICE, mmap);
        info(SYS_CODE+".queryCflowPserviceCache.end", "=======调度end=======");
    }
}
