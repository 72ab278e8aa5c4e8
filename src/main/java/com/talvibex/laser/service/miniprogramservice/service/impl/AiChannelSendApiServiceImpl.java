/*
 * Creates, reads, updates, changes the state of, deletes and pages channel send API records,
 * scoping lookups by code to a tenant code. Public methods check their input and convert between
 * the domain object and the stored model through BeanUtils. They then call private helpers, each
 * of which wraps one AiChannelSendApiMapper call. Reads log failures and return null or zero,
 * while writes wrap failures in an ApiException whose code starts with SYS_CODE and also throw
 * when the row count is wrong. The mapper, the only shared state, must be injected through its
 * setter before any other method is called.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiChannelSendApiMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendApiDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendApiReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApi;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChannelSendApiServiceImpl extends BaseServiceImpl implements AiChannelSendApiService {
    /**
     * Prefix for every logged error and ApiException code in this class, so a failure can be
     * traced back to the helper that raised it.
     */
    private static final String SYS_CODE = "mini.AiChannelSendApiServiceImpl";

    /**
     * All database access goes through this mapper, and nothing here creates it, so it stays null
     * until setAiChannelSendApiMapper is called.
     */
    private AiChannelSendApiMapper aiChannelSendApiMapper;

    public void setAiChannelSendApiMapper(AiChannelSendApiMapper aiChannelSendApiMapper) {
        this.aiChannelSendApiMapper = aiChannelSendApiMapper;
    }

    /**
     * A failed query is logged and yields null, so the timestamps set from this value can end up
     * null rather than the save failing.
     */
    private Date getSysDate() {
        try {
            return aiChannelSendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns null-safe validation text: a message when the domain itself is null, otherwise an
     * empty string plus one entry per failed check. Callers treat any non-blank result as invalid,
     * so an empty string means the domain passed.
     */
    private String checkAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain) {
        String rs = null;
        if (null == aiChannelSendApiDomain) {
            return "参数为空";
        }

        rs = "";
        if (StringUtils.isBlank(aiChannelSendApiDomain.getTenantCode())) {
            rs += "TenantCode为空;";
        }
        return rs;
    }

    /**
     * Fills the fields a new record needs. dataState defaults to 0 and gmtCreate is set only if
     * the caller left it empty. gmtModified is always overwritten, and both use the same sysDate
     * taken from a single query.
     */
    private void setAiChannelSendApiDefault(AiChannelSendApi aiChannelSendApi) {
        if (null == aiChannelSendApi) {
            return;
        }
        if (null == aiChannelSendApi.getDataState()) {
            aiChannelSendApi.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == aiChannelSendApi.getGmtCreate()) {
            aiChannelSendApi.setGmtCreate(sysDate);
        }
        aiChannelSendApi.setGmtModified(sysDate);

        // A code is generated only when the caller gave none, and the tenant code is passed along,
        // so a code supplied by the caller is kept as given.
        if (StringUtils.isBlank(aiChannelSendApi.getChannelsendApiCode())) {
            aiChannelSendApi.setChannelsendApiCode(getNo(null, "AiChannelSendApi", "aiChannelSendApi", aiChannelSendApi.getTenantCode()));
        }
    }

    /**
     * Logs a mapper failure and returns 0, so a caller cannot tell a failed lookup from an empty
     * table.
     */
    private int getAiChannelSendApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode = aiChannelSendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiChannelSendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates touch only gmtModified, so gmtCreate and dataState keep the values copied onto the
     * model.
     */
    private void setAiChannelSendApiUpdataDefault(AiChannelSendApi aiChannelSendApi) {
        if (null == aiChannelSendApi) {
            return;
        }
        aiChannelSendApi.setGmtModified(getSysDate());
    }

    private void saveAiChannelSendApiModel(AiChannelSendApi aiChannelSendApi) throws ApiException {
        if (null == aiChannelSendApi) {
            return;
        }
        try {
            aiChannelSendApiMapper.insert(aiChannelSendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendApiModel.ex", e);
        }
    }

    /**
     * An empty or null list returns without a mapper call. Otherwise every record is written in
     * one insertBatch call, and any exception becomes a single ApiException for the whole list.
     */
    private void saveAiChannelSendApiBatchModel(List<AiChannelSendApi> aiChannelSendApiList) throws ApiException {
        if (null == aiChannelSendApiList || aiChannelSendApiList.isEmpty()) {
            return;
        }
        try {
            aiChannelSendApiMapper.insertBatch(aiChannelSendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendApiBatchModel.ex", e);
        }
    }

    /**
     * Mapper errors are logged and turned into null, so a missing row and a failed query look the
     * same to callers.
     */
    private AiChannelSendApi getAiChannelSendApiModelById(Integer _id) {
        if (null == _id) {
            return null;
        }
        try {
            return aiChannelSendApiMapper.selectByPrimaryKey(_id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiChannelSendApiModelById", e);
            return null;
        }
    }

    private AiChannelSendApi getAiChannelSendApiModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        try {
            return aiChannelSendApiMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiChannelSendApiModelByCode", e);
            return null;
        }
    }

    /**
     * The mapper must report exactly one deleted row. Zero rows, for an unknown tenant and code
     * pair, and more than one row both raise the ".num" ApiException after the delete call
     * returns.
     */
    private void delAiChannelSendApiModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = aiChannelSendApiMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAiChannelSendApiModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delAiChannelSendApiModelByCode.num");
        }
    }

    /**
     * As with the delete by code, anything other than exactly one deleted row raises ".num", so
     * deleting an id that does not exist throws instead of doing nothing.
     */
    private void deleteAiChannelSendApiModel(Integer _id) throws ApiException {
        if (null == _id) {
            return;
        }
        int count = 0;
        try {
            count = aiChannelSendApiMapper.deleteByPrimaryKey(_id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendApiModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendApiModel.num");
        }
    }

    /**
     * Requires exactly one updated row, so an id that no longer exists raises ".num".
     */
    private void updateAiChannelSendApiModel(AiChannelSendApi aiChannelSendApi) throws ApiException {
        if (null == aiChannelSendApi) {
            return;
        }
        int count = 0;
        try {
            count = aiChannelSendApiMapper.updateByPrimaryKey(aiChannelSendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendApiModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendApiModel.num");
        }
    }

    /**
     * Returns silently if either the id or the target state is null. oldDataState may be null and
     * is passed to the mapper as is.
     */
    private void updateStateAiChannelSendApiModel(Integer _id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == _id || null == dataState) {
            return;
        }
        int count = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("channelsendApiId", _id);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        // paramMap is merged after the fixed keys, so a caller entry with the same key wins. For
        // example, dataState 1 with paramMap {"dataState": 2} sends 2 to the mapper.
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);

        }
        try {
            count = aiChannelSendApiMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiModel.ex", e);
        }
        // Only zero rows is an error here; several updated rows are accepted, unlike the exact-one
        // check in the update and delete helpers.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiModel.null");
        }
    }

    /**
     * The _id parameter carries the record code, not the numeric id, and is stored under
     * channelsendApiCode. tenantCode is not checked here because the public caller checks it.
     */
    private void updateStateAiChannelSendApiModelByCode(String tenantCode, String _id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(_id) || null == dataState) {
            return;
        }
        int count = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", _id);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }
        try {
            count = aiChannelSendApiMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendApiModelByCode.null");
        }
    }

    /**
     * When no existing model is passed, a new one is created. When one is passed, as
     * updateAiChannelSendApi does, that object is the copy target and is returned. A copy failure
     * is logged and yields null.
     */
    private AiChannelSendApi makeAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain, AiChannelSendApi aiChannelSendApi) {
        if (null == aiChannelSendApiDomain) {
            return null;
        }
        if (null == aiChannelSendApi) {
            aiChannelSendApi = new AiChannelSendApi();
        }
        try {
            BeanUtils.copyAllPropertys(aiChannelSendApi, aiChannelSendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAiChannelSendApi", e);
            return null;
        }
        return aiChannelSendApi;
    }

    /**
     * Builds a fresh response object from the model, with the new object as the copy target.
     * Returns null both for null input and for a failed copy.
     */
    private AiChannelSendApiReDomain makeAiChannelSendApiReDomain(AiChannelSendApi aiChannelSendApi) {
        if (null == aiChannelSendApi) {
            return null;
        }
        AiChannelSendApiReDomain reAiChannelSendApi = new AiChannelSendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reAiChannelSendApi, aiChannelSendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAiChannelSendApiReDomain", e);
            return null;
        }
        return reAiChannelSendApi;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<AiChannelSendApi> queryAiChannelSendApiModelPage(Map<String, Object> params) {
        try {
            return aiChannelSendApiMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAiChannelSendApiModel", e);
            return null;
        }
    }

    private int countAiChannelSendApi(Map<String, Object> params) {
        int count = 0;
        try {
            count = aiChannelSendApiMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAiChannelSendApi", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: it validates the domain, builds a new model and fills
     * its defaults, including a generated code, before anything is written.
     */
    private AiChannelSendApi createAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain) {
        String checkStr = this.checkAiChannelSendApi(aiChannelSendApiDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendApi.checkAiChannelSendApi", checkStr);
        }
        AiChannelSendApi aiChannelSendApi = makeAiChannelSendApi(aiChannelSendApiDomain, null);
        setAiChannelSendApiDefault(aiChannelSendApi);
        return aiChannelSendApi;
    }

    @Override
    public String saveAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain) throws ApiException {
        AiChannelSendApi aiChannelSendApi = createAiChannelSendApi(aiChannelSendApiDomain);
        this.saveAiChannelSendApiModel(aiChannelSendApi);
        return aiChannelSendApi.getChannelsendApiCode();
    }

    @Override
    public String saveAiChannelSendApiBatch(List<AiChannelSendApiDomain> aiChannelSendApiDomainList)
            throws ApiException {
        // Every element is validated and built before the single batch insert, so one invalid
        // element throws before any row is written. Only the last element's code is returned:
        // three records coded A, B and C return C. A null or empty list returns null.
        if (null != aiChannelSendApiDomainList && !aiChannelSendApiDomainList.isEmpty()) {
            List<AiChannelSendApi> aiChannelSendApiList = new ArrayList<AiChannelSendApi>();
            String retStr = "";
            for (AiChannelSendApiDomain aiChannelSendApiDomain : aiChannelSendApiDomainList) {
                AiChannelSendApi aiChannelSendApi = createAiChannelSendApi(aiChannelSendApiDomain);
                retStr = aiChannelSendApi.getChannelsendApiCode();
                aiChannelSendApiList.add(aiChannelSendApi);
            }
            saveAiChannelSendApiBatchModel(aiChannelSendApiList);
            return retStr;
        }
        return null;
    }

    @Override
    public void updateAiChannelSendApiState(Integer _id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A null id returns without error; a null dataState is likewise ignored by the helper.
        if (null == _id) {
            return;
        }
        updateStateAiChannelSendApiModel(_id, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateAiChannelSendApiStateByCode(String tenantCode, String _id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both the code and the tenant code must be non-blank, otherwise the call does nothing and
        // does not report it.
        if (StringUtils.isBlank(_id) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAiChannelSendApiModelByCode(tenantCode, _id, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain) throws ApiException {
        // Validation runs before the lookup, so a null domain raises the check exception rather
        // than a null pointer when the id is read.
        String checkStr = this.checkAiChannelSendApi(aiChannelSendApiDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendApi.checkAiChannelSendApi", checkStr);
        }
        AiChannelSendApi oldAiChannelSendApi = getAiChannelSendApiModelById(aiChannelSendApiDomain.getChannelsendApiId());
        if (null == oldAiChannelSendApi) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendApi.null", "数据为空");
        }
        // The stored row is loaded first and used as the copy target, so the update starts from
        // the current values and not from an empty model.
        AiChannelSendApi aiChannelSendApi = this.makeAiChannelSendApi(aiChannelSendApiDomain, oldAiChannelSendApi);
        setAiChannelSendApiUpdataDefault(aiChannelSendApi);
        updateAiChannelSendApiModel(aiChannelSendApi);
    }

    @Override
    public AiChannelSendApi getAiChannelSendApi(Integer _id) {
        if (null == _id) {
            return null;
        }
        return getAiChannelSendApiModelById(_id);
    }

    @Override
    public void deleteAiChannelSendApi(Integer _id) throws ApiException {
        if (null == _id) {
            return;
        }
        deleteAiChannelSendApiModel(_id);
    }

    @Override
    public QueryResult<AiChannelSendApi> queryAiChannelSendApiPage(Map<String, Object> params) {
        List<AiChannelSendApi> list = queryAiChannelSendApiModelPage(params);
        QueryResult<AiChannelSendApi> result = new QueryResult<AiChannelSendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAiChannelSendApi(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public AiChannelSendApi getAiChannelSendApiByCode(String tenantCode, String _code) throws ApiException {
        // Blank input returns null, exactly like a record that is not found or a lookup that
        // failed.
        if (StringUtils.isBlank(_code) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", _code);
        return getAiChannelSendApiModelByCode(params);
    }

    @Override
    public void deleteAiChannelSendApiByCode(String tenantCode, String _code) throws ApiException {
        // Blank input returns silently. Otherwise exactly one row matching the tenant and code
        // must be deleted, or the helper throws.
        if (StringUtils.isBlank(_code) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", _code);
        delAiChannelSendApiModelByCode(params);
    }
}
