/*
 * Keeps channel-send-API records for each tenant on top of a mapper, which is injected through a
 * setter. Save, update, state, get, delete and page calls are exposed publicly. Each public call
 * checks its input, turns a domain object into a model with a property copy, fills in defaults
 * such as timestamps, state and a generated code, and then calls a private wrapper that runs the
 * mapper statement. Write wrappers turn mapper failures, and unexpected row counts, into
 * ApiException. Read wrappers log the failure and return null or 0 instead.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtChannelsendApiMapper;
import com.talvibex.laser.service.customer.domain.CtChannelsendApiDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendApiReDomain;
import com.talvibex.laser.service.customer.model.CtChannelsendApi;
import com.talvibex.laser.service.customer.service.CtChannelsendApiService;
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

public class CtChannelsendApiServiceImpl extends BaseServiceImpl implements CtChannelsendApiService {
    private static final String SYS_CODE = "ct.CtChannelsendApiServiceImpl";

    /**
     * The mapper used by every database call in this class, including the one that reads the
     * system date; it must be set through the setter before any method runs.
     */
    private CtChannelsendApiMapper ctChannelsendApiMapper;

    public void setCtChannelsendApiMapper(CtChannelsendApiMapper ctChannelsendApiMapper) {
        this.ctChannelsendApiMapper = ctChannelsendApiMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock; if the query fails, the
     * error is logged and null is returned, so the timestamps set from it end up null.
     */
    private Date getSysDate() {
        try {
            return this.ctChannelsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, or the collected error messages; callers
     * treat any non-blank result as a failure, so a null domain also fails with a fixed message.
     */
    private String checkChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain) {
        if (null == ctChannelsendApiDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        // Messages are appended with a trailing semicolon, so further checks added here build up
        // into one string.
        if (StringUtils.isBlank(ctChannelsendApiDomain.getTenantCode()))
            errorInfo = errorInfo + "TenantCode为空;";
        return errorInfo;
    }

    /**
     * Fills in values for a new record: dataState defaults to 0, gmtCreate keeps any value the
     * caller gave, gmtModified is always overwritten, and a code is generated only when none was
     * supplied.
     */
    private void setChannelsendApiDefault(CtChannelsendApi ctChannelsendApi) {
        if (null == ctChannelsendApi) {
            return;
        }
        if (null == ctChannelsendApi.getDataState()) {
            ctChannelsendApi.setDataState(Integer.valueOf(0));
        }
        // The date is read once, so a new record with no gmtCreate gets the same value in
        // gmtCreate and gmtModified.
        Date sysDate = getSysDate();
        if (null == ctChannelsendApi.getGmtCreate()) {
            ctChannelsendApi.setGmtCreate(sysDate);
        }
        ctChannelsendApi.setGmtModified(sysDate);
        if (StringUtils.isBlank(ctChannelsendApi.getChannelsendApiCode())) {
            // The generated code is scoped by the record's tenant code, which checkChannelsendApi
            // has already required to be non-blank.
            ctChannelsendApi.setChannelsendApiCode(getNo(null, "CtChannelsendApi", "ctChannelsendApi", ctChannelsendApi.getTenantCode()));
        }
    }

    private int getChannelsendApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ctChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.getChannelsendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the code keep whatever the merged
     * model holds.
     */
    private void setChannelsendApiUpdataDefault(CtChannelsendApi ctChannelsendApi) {
        if (null == ctChannelsendApi) {
            return;
        }
        ctChannelsendApi.setGmtModified(getSysDate());
    }

    private void saveChannelsendApiModel(CtChannelsendApi ctChannelsendApi) throws ApiException {
        if (null == ctChannelsendApi) {
            return;
        }
        try {
            this.ctChannelsendApiMapper.insert(ctChannelsendApi);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * An empty or null list is a no-op, so the mapper's batch insert is never called with no rows.
     */
    private void saveChannelsendApiBatchModel(List<CtChannelsendApi> ctChannelsendApiList) throws ApiException {
        if (null == ctChannelsendApiList || ctChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            this.ctChannelsendApiMapper.insertBatch(ctChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and returns null, so callers cannot tell a database error from a
     * missing row.
     */
    private CtChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return this.ctChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.getChannelsendApiModelById", e);
        }
        return null;
    }

    private CtChannelsendApi getChannelsendApiModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        try {
            return this.ctChannelsendApiMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.getChannelsendApiModelByCode", e);
        }
        return null;
    }

    /**
     * Deleting by code must remove exactly one row; zero rows or several rows both raise the
     * ".num" error.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ctChannelsendApiMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.delChannelsendApiModelByCode.ex", e);
        }
        // Checking for exactly one row stops a tenant/code pair that matched nothing, or matched
        // duplicates, from passing silently.
        if (1 != rows) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.delChannelsendApiModelByCode.num");
        }
    }

    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ctChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.deleteChannelsendApiModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.deleteChannelsendApiModel.num");
        }
    }

    private void updateChannelsendApiModel(CtChannelsendApi ctChannelsendApi) throws ApiException {
        if (null == ctChannelsendApi) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ctChannelsendApiMapper.updateByPrimaryKey(ctChannelsendApi);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateChannelsendApiModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateChannelsendApiModel.num");
        }
    }

    /**
     * State changes only require at least one affected row (rows <= 0 fails), unlike update and
     * delete, which require exactly one.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("channelsendApiId", channelsendApiId);
        params.put("dataState", dataState);
        // oldDataState goes into the map even when it is null, so the mapper statement always
        // receives the key.
        params.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            // Extra entries are added after the fixed ones, so a paramMap key such as "dataState"
            // replaces the value set above.
            params.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.ctChannelsendApiMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateStateChannelsendApiModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Here only the code is required; the public caller also rejects a blank tenantCode before
     * reaching this method.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.ctChannelsendApiMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateStateChannelsendApiModelByCode.ex", e);
        }
        if (rows <= 0)
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateStateChannelsendApiModelByCode.null");
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null; if the copy fails, the error is logged and null is returned.
     */
    private CtChannelsendApi makeChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain, CtChannelsendApi ctChannelsendApi) {
        if (null == ctChannelsendApiDomain) {
            return null;
        }
        if (null == ctChannelsendApi) {
            ctChannelsendApi = new CtChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(ctChannelsendApi, ctChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.makeChannelsendApi", e);
            return null;
        }
        return ctChannelsendApi;
    }

    /**
     * Builds the response domain from a model in the same way; a null model or a failed copy gives
     * null.
     */
    private CtChannelsendApiReDomain makeCtChannelsendApiReDomain(CtChannelsendApi ctChannelsendApi) {
        if (null == ctChannelsendApi) {
            return null;
        }
        CtChannelsendApiReDomain reDomain = new CtChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ctChannelsendApi);
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.makeCtChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A query failure is logged and returns null, so a page result can hold a null list.
     */
    private List<CtChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> params) {
        try {
            return this.ctChannelsendApiMapper.query(params);
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.queryChannelsendApiModel", e);
        }
        return null;
    }

    private int countChannelsendApi(Map<String, Object> params) {
        int count = 0;
        try {
            count = this.ctChannelsendApiMapper.count(params);
        } catch (Exception e) {
            this.logger.error("ct.CtChannelsendApiServiceImpl.countChannelsendApi", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so an invalid domain throws before any date or code
     * lookup reaches the database.
     */
    private CtChannelsendApi createCtChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain) {
        String errMsg = checkChannelsendApi(ctChannelsendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.saveChannelsendApi.checkChannelsendApi", errMsg);
        }
        CtChannelsendApi ctChannelsendApi = makeChannelsendApi(ctChannelsendApiDomain, null);
        setChannelsendApiDefault(ctChannelsendApi);
        return ctChannelsendApi;
    }

    @Override
    public String saveChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain) throws ApiException {
        CtChannelsendApi ctChannelsendApi = createCtChannelsendApi(ctChannelsendApiDomain);
        saveChannelsendApiModel(ctChannelsendApi);
        // Returns the code that was either supplied or generated in setChannelsendApiDefault.
        return ctChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<CtChannelsendApiDomain> ctChannelsendApiDomainList) throws ApiException {
        if (null == ctChannelsendApiDomainList || ctChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<CtChannelsendApi> ctChannelsendApiList = new ArrayList<>();
        String channelsendApiCode = "";
        // Every element is validated and converted before anything is inserted, so one invalid
        // element throws and none of the list is saved.
        for (CtChannelsendApiDomain ctChannelsendApiDomain : ctChannelsendApiDomainList) {
            CtChannelsendApi ctChannelsendApi = createCtChannelsendApi(ctChannelsendApiDomain);
            // Overwritten on each pass, so the method returns only the code of the last element;
            // for three domains it returns the third one's code.
            channelsendApiCode = ctChannelsendApi.getChannelsendApiCode();
            ctChannelsendApiList.add(ctChannelsendApi);
        }
        // All rows are inserted in one mapper call after the loop.
        saveChannelsendApiBatchModel(ctChannelsendApiList);
        return channelsendApiCode;
    }

    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> otherParamMap) throws ApiException {
        // Both the tenant and the code must be non-blank; otherwise the call quietly does nothing
        // and no exception is raised.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, otherParamMap);
    }

    @Override
    public void updateChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain) throws ApiException {
        // The same check as on save, so a null domain throws here before it is dereferenced on the
        // next line.
        String errMsg = checkChannelsendApi(ctChannelsendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateChannelsendApi.checkChannelsendApi", errMsg);
        }
        CtChannelsendApi oldCtChannelsendApi = getChannelsendApiModelById(ctChannelsendApiDomain.getChannelsendApiId());
        if (null == oldCtChannelsendApi) {
            throw new ApiException("ct.CtChannelsendApiServiceImpl.updateChannelsendApi.null", "数据为空");
        }
        // The domain's properties are copied onto the record loaded by id, so the update starts
        // from the stored row and not from a blank model.
        CtChannelsendApi ctChannelsendApi = makeChannelsendApi(ctChannelsendApiDomain, oldCtChannelsendApi);
        setChannelsendApiUpdataDefault(ctChannelsendApi);
        // The update must affect exactly one row, or the ".num" error is raised.
        updateChannelsendApiModel(ctChannelsendApi);
    }

    @Override
    public CtChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        return getChannelsendApiModelById(channelsendApiId);
    }

    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        deleteChannelsendApiModel(channelsendApiId);
    }

    @Override
    public QueryResult<CtChannelsendApi> queryChannelsendApiPage(Map<String, Object> params) {
        // The same params map is used for both the list query and the count, so the total matches
        // the filter; a failed count is logged and gives 0.
        List<CtChannelsendApi> list = queryChannelsendApiModelPage(params);
        QueryResult<CtChannelsendApi> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on the page tools; nothing else on them is filled in here.
        pageTools.setRecordCount(countChannelsendApi(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CtChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        // Blank input returns null, the same as a missing row or a failed lookup.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        return getChannelsendApiModelByCode(params);
    }

    @Override
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        // Blank input returns without deleting anything and without raising an error.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        delChannelsendApiModelByCode(params);
    }
}
