/*
 * Provides create, read, update, state-change, delete and paged query operations for channel send
 * API records, all through the injected CrmsChannelSendApiMapper. Public methods validate or
 * screen their inputs, then delegate to private helpers that each wrap one mapper call. Creation
 * builds a model from the domain with checkChannelSendApi, makeChannelSendApi and
 * setChannelSendApiDefault, in that order, before inserting. Writes turn mapper exceptions, and
 * delete/update counts other than one, into ApiException. Reads log the error and return null or 0
 * instead. The mapper must be set through its setter before any operation runs.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsChannelSendApiMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendApiDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendApiReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApi;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendApiService;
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
 * 渠道请求地址服务实现类
 * 
 */
public class CrmsChannelSendApiServiceImpl extends BaseServiceImpl  implements CrmsChannelSendApiService {
	
	
	
    /**
     * Prefix for every log entry and ApiException code raised here; the method name and a suffix
     * such as ".ex" or ".num" are appended.
     */
    private static final String SYS_CODE = "service.crmServer.CrmsChannelSendApiServiceImpl";

    /**
     * Single data-access dependency; every read and write goes through it, so it must be injected
     * before use.
     */
    private CrmsChannelSendApiMapper crmsChannelSendApiMapper;

    public void setCrmsChannelSendApiMapper(CrmsChannelSendApiMapper crmsChannelSendApiMapper) {
        this.crmsChannelSendApiMapper = crmsChannelSendApiMapper;
    }

    /**
     * Asks the database for its current time so timestamps come from one clock; on failure it logs
     * and returns null, so callers may receive a null date.
     */
    private Date getSysDate() {
        try {
            return this.crmsChannelSendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise accumulated messages; callers
     * treat any non-blank result as a rejection. For example, a tenantCode of "  " yields one
     * message and the save or update throws.
     */
    private String checkChannelSendApi( CrmsChannelSendApiDomain crmsChannelSendApiDomain) {
        if (null == crmsChannelSendApiDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing ";" so more checks can be added to the same
        // string.
        String msg = "";
        if (StringUtils.isBlank(crmsChannelSendApiDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place: dataState 0, creation and modification times, and a
     * generated code when none is supplied.
     */
    private void setChannelSendApiDefault(CrmsChannelSendApi crmsChannelSendApi) {
        if (null == crmsChannelSendApi) {
            return;
        }
        if (null == crmsChannelSendApi.getDataState()) {
            crmsChannelSendApi.setDataState( 0);
        }
        // One date is fetched and shared, so gmtCreate and gmtModified match on a new record; if
        // getSysDate fails, both can end up null.
        Date date = getSysDate();
        if (null == crmsChannelSendApi.getGmtCreate()) {
            crmsChannelSendApi.setGmtCreate( date);
        }
        // Modification time is always overwritten, unlike gmtCreate, which keeps a value the
        // caller supplied.
        crmsChannelSendApi.setGmtModified( date);
        	// A missing code is generated through the inherited getNo, scoped by the record's
        	// tenantCode. This runs last, after the domain fields have been copied in.
        	if (StringUtils.isBlank(crmsChannelSendApi.getChannelsendApiCode())) {
    			crmsChannelSendApi.setChannelsendApiCode(getNo(null, "CrmsChannelSendApi", "crmsChannelSendApi", crmsChannelSendApi.getTenantCode()));}
    }

    private int getChannelSendApiMaxCode() {
        int code = 0;
        try {
            code = this.crmsChannelSendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendApiMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep the values loaded from
     * the stored row.
     */
    private void setChannelSendApiUpdataDefault(CrmsChannelSendApi crmsChannelSendApi) {
        if (null == crmsChannelSendApi) {
            return;
        }
        crmsChannelSendApi.setGmtModified( getSysDate());
    }

    /**
     * A null model is skipped silently rather than inserted; any mapper failure becomes an
     * ApiException.
     */
    private void saveChannelSendApiModel(CrmsChannelSendApi crmsChannelSendApi) throws ApiException {
        if (null == crmsChannelSendApi) {
            return;
        }
        try {    		crmsChannelSendApiMapper.insert(crmsChannelSendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendApiModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so the mapper never receives an empty batch.
     */
    private void saveChannelSendApiBatchModel(List<CrmsChannelSendApi> crmsChannelSendApiList) throws ApiException {
        if (null == crmsChannelSendApiList || crmsChannelSendApiList.isEmpty()) {
            return;
        }
        try {
            crmsChannelSendApiMapper.insertBatch(crmsChannelSendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendApiBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a lookup that threw, so callers cannot tell "not
     * found" from "failed".
     */
    private CrmsChannelSendApi getChannelSendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return crmsChannelSendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendApiModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and channelsendApiCode; an empty map returns null
     * without querying.
     */
    private CrmsChannelSendApi getChannelSendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crmsChannelSendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendApiModelByCode", e);
            return null;
        }
    }

    /**
     * Deletion by code must affect exactly one row; zero or several rows raise the ".num"
     * exception.
     */
    private void delChannelSendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = crmsChannelSendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelSendApiModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelSendApiModelByCode.num");
        }
    }

    /**
     * A null id returns without error, but an id that matches no row throws, because the affected
     * count must be 1.
     */
    private void deleteChannelSendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num = 0;
        try {
            num = crmsChannelSendApiMapper.deleteByPrimaryKey( channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendApiModel.num");
        }
    }

    /**
     * Full-row update keyed by primary key; exactly one row must change or ".num" is thrown.
     */
    private void updateChannelSendApiModel(CrmsChannelSendApi crmsChannelSendApi) throws ApiException {
        if (null == crmsChannelSendApi) {
            return;
        }
        int num = 0;
        try {
            num = crmsChannelSendApiMapper.updateByPrimaryKey( crmsChannelSendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelSendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelSendApiModel.num");
        }
    }

    /**
     * Builds the parameter map for a state transition from oldDataState to dataState; a null id or
     * target state returns silently.
     */
    private void updateStateChannelSendApiModel(Integer channelsendApiId, Integer dataState,  Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        // oldDataState is passed even when null; how the mapper uses it is decided by its query.
        map.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so an expmap containing "dataState" would
        // replace the value put above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = crmsChannelSendApiMapper.updateStateByPrimaryKey( map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here, and only zero
        // affected rows fail.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModel.null");
        }
    }

    /**
     * Same transition as above but keyed by tenantCode and channelsendApiCode; it uses
     * updateStateByCode and the same merge rules.
     */
    private void updateStateChannelSendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState,  Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = crmsChannelSendApiMapper.updateStateByCode( map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiModelByCode.null");
        }
    }

    /**
     * Reuses the passed model when it is non-null, as for updates, so the copy overlays the loaded
     * row; otherwise it starts from a new instance.
     */
    private CrmsChannelSendApi makeChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain, CrmsChannelSendApi crmsChannelSendApi) {
        if (null == crmsChannelSendApiDomain) {
            return null;
        }
        if(null == crmsChannelSendApi){
			crmsChannelSendApi = new CrmsChannelSendApi();
        }
        // If the copy throws, null is returned after logging, and createCrmsChannelSendApi and
        // updateChannelSendApi pass that null on.
        try {
			BeanUtils.copyAllPropertys(crmsChannelSendApi, crmsChannelSendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelSendApi", e);
            return null;
        }
        return crmsChannelSendApi;
    }
    
    private CrmsChannelSendApiReDomain makeCrmsChannelSendApiReDomain(CrmsChannelSendApi crmsChannelSendApi) {
        if (null == crmsChannelSendApi) {
            return null;
        }
        CrmsChannelSendApiReDomain reDomain = new CrmsChannelSendApiReDomain();
        try {
        	BeanUtils.copyAllPropertys(reDomain, crmsChannelSendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsChannelSendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A mapper failure returns null rather than an empty list, so the page result's list can be
     * null.
     */
    private List<CrmsChannelSendApi> queryChannelSendApiModelPage(Map<String, Object> map) {
        try {
            return crmsChannelSendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelSendApiModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query so the record count matches the listed rows; it
     * falls back to 0 on error.
     */
    private int countChannelSendApi(Map<String, Object> map) {
        int count = 0;
        try {
            count = crmsChannelSendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelSendApi", e);
        }
        return count;
    }
    
    /**
     * Validation runs before any conversion, so an invalid domain never reaches the database or
     * code generation.
     */
    private CrmsChannelSendApi createCrmsChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain){
        String errMsg = checkChannelSendApi(crmsChannelSendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelSendApi.checkChannelSendApi",errMsg);
        }
        CrmsChannelSendApi crmsChannelSendApi = makeChannelSendApi(crmsChannelSendApiDomain, null);
        setChannelSendApiDefault(crmsChannelSendApi);
        return crmsChannelSendApi;
    }
    
    /**
     * Returns the record's code, which is the generated one when the caller left it blank.
     */
    @Override
    public String saveChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain) throws ApiException {
        CrmsChannelSendApi crmsChannelSendApi=createCrmsChannelSendApi(crmsChannelSendApiDomain);
        saveChannelSendApiModel(crmsChannelSendApi);
        return crmsChannelSendApi.getChannelsendApiCode();
    }

    /**
     * Every element is validated and defaulted first; one bad element throws before anything is
     * inserted, and then a single batch insert runs.
     */
    @Override
    public String saveChannelSendApiBatch(List<CrmsChannelSendApiDomain> crmsChannelSendApiDomainList) throws ApiException {
        if (null != crmsChannelSendApiDomainList && !crmsChannelSendApiDomainList.isEmpty()) {
            List<CrmsChannelSendApi> crmsChannelSendApiList = new ArrayList<CrmsChannelSendApi>();
            String code="";
            for (CrmsChannelSendApiDomain crmsChannelSendApiDomain : crmsChannelSendApiDomainList) {
            	CrmsChannelSendApi crmsChannelSendApi=createCrmsChannelSendApi(crmsChannelSendApiDomain);
            	// Overwritten on each pass, so the method returns only the last element's code;
            	// for three domains it returns the third code.
            	code=crmsChannelSendApi.getChannelsendApiCode();
                crmsChannelSendApiList.add(crmsChannelSendApi);
            }
            // A null or empty input list skips this path entirely and the method returns null.
            saveChannelSendApiBatchModel(crmsChannelSendApiList);
            return code;
        }
        return null;
    }

    /**
     * Rejects a null id here; a null dataState is later ignored silently by the helper.
     */
    @Override
    public void updateChannelSendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        updateStateChannelSendApiModel(channelsendApiId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and code must be non-blank, which is stricter than the helper, which checks
     * only the code.
     */
    @Override
    public void updateChannelSendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelSendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
    }

    /**
     * Loads the existing row by id and applies the domain onto it, so fields the copy leaves alone
     * keep their stored values.
     */
    @Override
    public void updateChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain) throws ApiException {
        String errMsg = checkChannelSendApi(crmsChannelSendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelSendApi.checkChannelSendApi",errMsg);
        }
        // A missing row or a failed lookup both surface as the ".null" exception.
        CrmsChannelSendApi oldCrmsChannelSendApi = getChannelSendApiModelById(crmsChannelSendApiDomain.getChannelsendApiId());
        if (null == oldCrmsChannelSendApi) {
            throw new ApiException(SYS_CODE + ".updateChannelSendApi.null","数据为空");
        }
        // Passing the loaded row makes the copy modify that instance instead of a fresh one.
        CrmsChannelSendApi crmsChannelSendApi = makeChannelSendApi(crmsChannelSendApiDomain, oldCrmsChannelSendApi);
        // gmtModified is set after the copy, so a modification time carried by the domain is
        // replaced by the database time.
        setChannelSendApiUpdataDefault(crmsChannelSendApi);
        updateChannelSendApiModel(crmsChannelSendApi);
    }

    /**
     * Thin public wrapper; lookup errors are logged and returned as null, not thrown.
     */
    @Override
    public CrmsChannelSendApi getChannelSendApi(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        return getChannelSendApiModelById(channelsendApiId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteChannelSendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        deleteChannelSendApiModel(channelsendApiId);
    }

    /**
     * Runs the list query and the count query separately with the same map, and only the record
     * count is set on PageTools.
     */
    @Override
    public QueryResult<CrmsChannelSendApi> queryChannelSendApiPage(Map<String, Object> map) {
        List<CrmsChannelSendApi> list = queryChannelSendApiModelPage(map);
        QueryResult<CrmsChannelSendApi> result = new QueryResult<CrmsChannelSendApi>();
        PageTools pageTools = new PageTools();
        // If counting fails the count is 0 while the list may still hold rows.
        pageTools.setRecordCount(countChannelSendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are required; a blank value returns null without touching the database.
     */
    @Override
    public CrmsChannelSendApi getChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return getChannelSendApiModelByCode(map);
    }

    /**
     * Blank keys are ignored silently; otherwise exactly one matching row must be removed or
     * ApiException is thrown.
     */
    @Override
    public void deleteChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        delChannelSendApiModelByCode(map);
    }


}
