/*
 * Persists and reads application API JSON records for a tenant through a mapper that is injected
 * by setter, turning domain objects into model objects and back. Saves flow check → copy →
 * defaults → insert, and updates flow check → load by id → copy over the loaded row → refresh
 * modified time → selective update. Deletes and state changes by id or by tenant and code raise
 * ApiException unless the mapper reports the expected row count. Paged queries pair a list call
 * and a count call over the same filter map. Private helpers catch mapper errors and either log
 * and return null or zero (reads) or wrap them in ApiException (writes).
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiJsonMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiJson;
import com.talvibex.laser.service.esb.appmanage.service.AmAppapiJsonService;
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

/**
 * AmAppapiJson 服务实现类
 *
 */
public class AmAppapiJsonServiceImpl extends BaseServiceImpl implements AmAppapiJsonService {
      /**
       * Prefix for every log entry and ApiException code raised here, with the method name and a
       * suffix such as ".ex", ".num" or ".null" appended.
       */
      private static final String SYS_CODE = "am.ESB.APPMANAGE.AmAppapiJsonServiceImpl";

    /**
     * Must be set through the setter before any service method runs, since every helper calls it
     * directly.
     */
    private  AmAppapiJsonMapper amAppapiJsonMapper ;
    public void setAmAppapiJsonMapper(AmAppapiJsonMapper amAppapiJsonMapper) {
        this.amAppapiJsonMapper = amAppapiJsonMapper;
    }
    /**
     * Uses the database clock rather than the JVM clock; on any mapper failure it logs and returns
     * null, so callers may store null timestamps.
     */
    private Date getSysDate(){
        try{
            Date sysDate=amAppapiJsonMapper.selectSysDate();
            return sysDate;
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid; otherwise semicolon-terminated messages are appended,
     * and callers treat any non-blank result as a rejection.
     */
    private String checkAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain) {
        String messge = "";
        if (null == amAppapiJsonDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(amAppapiJsonDomain.getTenantCode())){
			messge += "TenantCode为空;";
		}
        return messge;

    }

    /**
     * Runs after the domain copy, so values the caller supplied for dataState, gmtCreate and
     * appapiCode win and only missing ones are filled in.
     */
    private void setAppapiJsonDefault(AmAppapiJson amAppapiJson) {
        if (null == amAppapiJson) {
            return;
        }
        if (null == amAppapiJson.getDataState()) {
            amAppapiJson.setDataState(0);
        }
        // One sysDate is fetched so gmtCreate and gmtModified match on a new record; if the lookup
        // fails, gmtModified is set to null.
        Date sysDate = getSysDate();
        if (null == amAppapiJson.getGmtCreate()) {
            amAppapiJson.setGmtCreate(sysDate);
        }
        amAppapiJson.setGmtModified(sysDate);
        // The generated code is scoped by tenant code, which checkAppapiJson has already required
        // to be non-blank.
        if(StringUtils.isBlank(amAppapiJson.getAppapiCode())){
		    amAppapiJson.setAppapiCode(getNo(null, "AmAppapiJson", "amAppapiJson", amAppapiJson.getTenantCode()));
        }
    }
    /**
     * Yields 0 when the mapper throws, so callers cannot tell a failure from an empty table.
     */
    private int getAppapiJsonMaxCode(){
        int maxCode=0;
        try {
            maxCode=amAppapiJsonMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppapiJsonMaxCode", e);
        }
        return maxCode;
    }
    private void setAppapiJsonUpdataDefault(AmAppapiJson amAppapiJson) {
        if (null == amAppapiJson) {
            return;
        }
        amAppapiJson.setGmtModified(getSysDate());

    }
    private void saveAppapiJsonModel(AmAppapiJson amAppapiJson) throws ApiException {
        if (null == amAppapiJson) {
            return;
        }
        try {
            amAppapiJsonMapper.insert(amAppapiJson);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAppapiJsonModel.ex", e);
        }
    }
    /**
     * A null or empty list is a silent no-op; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveAppapiJsonBatchModel(List<AmAppapiJson> amAppapiJsonList) throws ApiException {
        if (null == amAppapiJsonList || amAppapiJsonList.isEmpty()) {
            return;
        }
        try {
			amAppapiJsonMapper.insertBatch(amAppapiJsonList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAppapiJsonBatchModel.ex", e);
        }
    }
    /**
     * Read failures are logged and mapped to null, the same result as a missing row.
     */
    private AmAppapiJson getAppapiJsonModelById(Integer appapiJsonId) {
        if (null == appapiJsonId) {
            return null;
        }
        try {
            return amAppapiJsonMapper.selectByPrimaryKey(appapiJsonId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppapiJsonModelById", e);
            return null;
        }
    }

    private AmAppapiJson getAppapiJsonModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return amAppapiJsonMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAppapiJsonModelByCode", e);
            return null;
        }
    }
    /**
     * Demands exactly one deleted row: zero matches or more than one both raise the ".num"
     * exception, as in deleteAppapiJsonModel.
     */
    private void delAppapiJsonModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
             return ;
        }
        int flag = 0;
        try {
			flag = amAppapiJsonMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAppapiJsonModelByCode.ex", e);
        }
		if (1 != flag) {
           throw new ApiException(SYS_CODE + ".delAppapiJsonModelByCode.num");
        }
    }
    private void deleteAppapiJsonModel(Integer appapiJsonId) throws ApiException {
        if (null == appapiJsonId) {
            return;
        }
        int flag = 0;
        try {
			flag = amAppapiJsonMapper.deleteByPrimaryKey(appapiJsonId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppapiJsonModel.ex", e);
        }
        if (1 != flag) {
           throw new ApiException(SYS_CODE + ".deleteAppapiJsonModel.num");
        }
    }

    /**
     * Selective update by primary key; any row count other than one raises ".num", so an id that
     * no longer exists fails here.
     */
    private void updateAppapiJsonModel(AmAppapiJson amAppapiJson) throws ApiException {
        if (null == amAppapiJson) {
            return;
        }
        int flag = 0;
        try {
            flag = amAppapiJsonMapper.updateByPrimaryKeySelective(amAppapiJson);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppapiJsonModel.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE + ".updateAppapiJsonModel.num");
        }
    }

    /**
     * The caller's map is merged after the fixed keys, so an entry named "dataState" in it
     * replaces the dataState argument; oldDataState may be null and is passed through as is.
     */
    private void updateStateAppapiJsonModel(Integer appapiJsonId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == appapiJsonId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appapiJsonId", appapiJsonId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int rows = 0;
        try {
			rows = amAppapiJsonMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiJsonModel.ex", e);
        }
        // Unlike delete and update, more than one row is accepted here; only zero rows is an
        // error.
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiJsonModel.null");
        }
    }
    /**
     * A null dataState or blank code returns without touching the database; tenantCode is not
     * checked at this level.
     */
    private void updateStateAppapiJsonModelByCode(String tenantCode , String appapiCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(appapiCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("appapiCode", appapiCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int rows = 0;
        try {
            rows = amAppapiJsonMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiJsonModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateAppapiJsonModelByCode.null");
        }
    }
    /**
     * With an existing row, the domain values are copied onto that same instance and it is
     * returned, so the loaded object itself is mutated.
     */
    private AmAppapiJson makeAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain, AmAppapiJson oldamAppapiJson) {
        if (null == amAppapiJsonDomain) {
            return null;
        }
        AmAppapiJson amAppapiJson = null;
        if (null == oldamAppapiJson) {
        	amAppapiJson = new AmAppapiJson();
        } else {
        	amAppapiJson = oldamAppapiJson;
        }
        try {
			// A copy failure is logged and raised as an exception, so callers never save or update
			// a partial record.
			BeanUtils.copyAllPropertys(amAppapiJson, amAppapiJsonDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAppapiJson", e);
            throw new ApiException(SYS_CODE + ".makeAppapiJson.ex", e);
        }
        return amAppapiJson;
    }

    /**
     * Copy failures are logged and reported as null rather than thrown, unlike makeAppapiJson.
     */
    private AmAppapiJsonReDomain makeAmAppapiJsonReDomain(AmAppapiJson amAppapiJson) {
        if (null == amAppapiJson) {
            return null;
        }
        AmAppapiJsonReDomain reAmAppapiJsonDomain = new AmAppapiJsonReDomain();
        try {
			BeanUtils.copyAllPropertys(reAmAppapiJsonDomain, amAppapiJson);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAmAppapiJsonReDomain", e);
            return null;
        }
        return reAmAppapiJsonDomain;
    }
    
    /**
     * Returns null on mapper failure, which queryAppapiJsonPage passes through as the list.
     */
    private List<AmAppapiJson> queryAppapiJsonModelPage(Map<String, Object> map) {
        try {
            return amAppapiJsonMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAppapiJsonModel", e);
            return null;
        }
    }

    /**
     * A failed count yields 0 and is only logged.
     */
    private int countAppapiJson(Map<String, Object> map) {
        int count = 0;
        try {
			count = amAppapiJsonMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAppapiJson", e);
        }
        return count;
    }

    /**
     * Validation happens before any copying, so a rejected domain never reaches getNo or the
     * sysdate query.
     */
    private AmAppapiJson createAmAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain){
        String errMsg = this.checkAppapiJson(amAppapiJsonDomain);
        if (StringUtils.isNotBlank(errMsg) ) {
            throw new ApiException(SYS_CODE+".saveAppapiJson.checkAppapiJson", errMsg);
        }
        AmAppapiJson amAppapiJson = this.makeAppapiJson(amAppapiJsonDomain, null);

        this.setAppapiJsonDefault(amAppapiJson);

        return amAppapiJson;
    }

    @Override
    public String saveAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain) throws ApiException {
        // The code returned is either the caller-supplied appapiCode or the one generated in
        // setAppapiJsonDefault.
        AmAppapiJson amAppapiJson = this.createAmAppapiJson(amAppapiJsonDomain);

        this.saveAppapiJsonModel(amAppapiJson);

        return amAppapiJson.getAppapiCode();
    }

    /**
     * Every element is built and validated before the single batch insert, so one invalid domain
     * throws before anything is written.
     */
    @Override
    public String saveAppapiJsonBatch(List<AmAppapiJsonDomain> amAppapiJsonDomainList) throws ApiException {
        if (null == amAppapiJsonDomainList || amAppapiJsonDomainList.isEmpty()) {
            return null;
        }

        List<AmAppapiJson> amAppapiJsonList = new ArrayList<AmAppapiJson>();

        String amAppapiJsonCode = "";
        for (AmAppapiJsonDomain amAppapiJsonDomain : amAppapiJsonDomainList) {
            AmAppapiJson amAppapiJson = this.createAmAppapiJson(amAppapiJsonDomain);
            // Overwritten on each pass; with three domains only the third one's code is returned.
            amAppapiJsonCode = amAppapiJson.getAppapiCode();

            amAppapiJsonList.add(amAppapiJson);
        }

        this.saveAppapiJsonBatchModel(amAppapiJsonList);

        return amAppapiJsonCode;
    }

    @Override
    public void updateAppapiJsonState(Integer appapiJsonId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == appapiJsonId ) {
            return;
        }
        this.updateStateAppapiJsonModel(appapiJsonId,  dataState,oldDataState, paramMap);

    }

    @Override
    public void updateAppapiJsonStateByCode(String tenantCode,String appapiCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Both tenantCode and appapiCode must be non-blank here, otherwise the call returns
        // without error.
        if ( StringUtils.isBlank(appapiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateAppapiJsonModelByCode(tenantCode,appapiCode, dataState,oldDataState, paramMap);
        return;
    }

    @Override
    public void updateAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain) throws ApiException {
        String errMsg = this.checkAppapiJson(amAppapiJsonDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateAppapiJson.checkAppapiJson", errMsg);
        }
        // A null appapiJsonId yields a null lookup and so the same "数据为空" exception as a missing
        // row.
        AmAppapiJson oldAmAppapiJson = this.getAppapiJsonModelById(amAppapiJsonDomain.getAppapiJsonId());
        if (null == oldAmAppapiJson) {
            throw new ApiException(SYS_CODE+".updateAppapiJson.null", "数据为空");
        }
        AmAppapiJson amAppapiJson = this.makeAppapiJson(amAppapiJsonDomain, oldAmAppapiJson);

        // Applied after the copy, so a gmtModified sent in the domain is always replaced by the
        // database time.
        this.setAppapiJsonUpdataDefault(amAppapiJson);

        this.updateAppapiJsonModel(amAppapiJson);
    }

    @Override
    public AmAppapiJson getAppapiJson(Integer appapiJsonId) {
        if (null == appapiJsonId) {
            return null;
        }
        // Missing rows and mapper errors both come back as null.
        return getAppapiJsonModelById(appapiJsonId);
    }

    @Override
    public void deleteAppapiJson(Integer appapiJsonId) throws ApiException {
        if (null == appapiJsonId) {
            return;
        }
        // Throws if the delete does not affect exactly one row.
        this.deleteAppapiJsonModel(appapiJsonId);
    }

    @Override
    public QueryResult<AmAppapiJson> queryAppapiJsonPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so paging keys in it reach both
        // mapper calls.
        List<AmAppapiJson> list = queryAppapiJsonModelPage(map);

        QueryResult<AmAppapiJson> result = new QueryResult<AmAppapiJson>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here.
        pageTools.setRecordCount(this.countAppapiJson(map));
        result.setPageTools(pageTools);
        result.setList(list);

        return result;
    }

    @Override
    public AmAppapiJson getAppapiJsonByCode(String tenantCode,String appapiCode) throws ApiException {
        if (StringUtils.isBlank(appapiCode)  || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // These two keys are what getByCode receives; an empty map is impossible at this point
        // because both were checked as non-blank.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("appapiCode", appapiCode);
        return getAppapiJsonModelByCode(map);
    }


    @Override
    public void deleteAppapiJsonByCode(String tenantCode,String appapiCode) throws ApiException {
        if (StringUtils.isBlank(appapiCode)  || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("appapiCode", appapiCode);
        // Throws ApiException unless exactly one row for this tenant and code was deleted.
        delAppapiJsonModelByCode(map);
		return;
    }
}
