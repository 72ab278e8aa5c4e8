/*
 * Implements create, read, update, state-change, delete and paged query for channel-send API
 * records on top of UpmChannelsendApiMapper. Public methods validate input, copy the incoming
 * domain object into the persisted model, and fill defaults such as data state, timestamps from
 * the database clock and a generated code. They then delegate to private helpers that each wrap
 * one mapper call. Write helpers turn mapper exceptions into ApiException and most also check the
 * affected row count, while read helpers log failures and return null or zero instead. The mapper
 * has no null check and must be injected through its setter before any call.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmChannelsendApiMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendApiDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendApiReDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApi;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendApiService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpmChannelsendApiServiceImpl extends BaseServiceImpl implements UpmChannelsendApiService {
    /**
     * Prefix for every ApiException code raised here, followed by the method name and a suffix
     * such as .ex for a mapper failure or .num and .null for an unexpected row count.
     */
    private static final String SYS_CODE = "upm.UpmChannelsendApiServiceImpl";

    private UpmChannelsendApiMapper upmChannelsendApiMapper;

    public void setUpmChannelsendApiMapper(UpmChannelsendApiMapper upmChannelsendApiMapper) {
        this.upmChannelsendApiMapper = upmChannelsendApiMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored stamps follow the
     * database clock. On failure it logs and returns null, which leaves gmtModified, and gmtCreate
     * when it was unset, null on the row.
     */
    private Date getSysDate() {
        try {
            return this.upmChannelsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendApiServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise, and
     * callers treat any non-blank result as failure. Each message ends with a semicolon so further
     * checks can be concatenated. A null domain short-circuits with its own message.
     */
    private String checkChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain) {
        if (null == upmChannelsendApiDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(upmChannelsendApiDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills the fields a new row needs. Data state becomes 0 if unset, and gmtCreate is set only
     * if the caller gave none. gmtModified is always overwritten. When the code is blank, one is
     * generated through the inherited getNo, scoped by tenant code. A caller-supplied code is kept
     * as is.
     */
    private void setChannelsendApiDefault(UpmChannelsendApi upmChannelsendApi) {
        if (null == upmChannelsendApi) {
            return;
        }
        if (null == upmChannelsendApi.getDataState()) {
            upmChannelsendApi.setDataState(0);
        }
        // One database time read serves both stamps, so a row created without a given create time
        // gets equal create and modified times.
        Date date = getSysDate();
        if (null == upmChannelsendApi.getGmtCreate()) {
            upmChannelsendApi.setGmtCreate(date);
        }
        upmChannelsendApi.setGmtModified(date);

        if (StringUtils.isBlank(upmChannelsendApi.getChannelsendApiCode())) {
            upmChannelsendApi.setChannelsendApiCode(getNo(null, "UpmChannelsendApi", "upmChannelsendApi", upmChannelsendApi.getTenantCode()));
        }
    }

    /**
     * Returns 0 after logging when the mapper call throws.
     */
    private int getChannelsendApiMaxCode() {
        int code = 0;
        try {
            code = upmChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendApiServiceImpl.getChannelsendApiMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modified stamp is refreshed on update. The create time and code stay as copied onto
     * the loaded row.
     */
    private void setChannelsendApiUpdataDefault(UpmChannelsendApi upmChannelsendApi) {
        if (null == upmChannelsendApi) {
            return;
        }
        upmChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * Insert failures become ApiException with the cause kept. The insert's row count is not
     * checked, unlike update and delete.
     */
    private void saveChannelsendApiModel(UpmChannelsendApi upmChannelsendApi) throws ApiException {
        if (null == upmChannelsendApi) {
            return;
        }
        try {
            upmChannelsendApiMapper.insert(upmChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one call, so any failure is reported once for the whole list. A
     * null or empty list is a no-op.
     */
    private void saveChannelsendApiBatchModel(List<UpmChannelsendApi> upmChannelsendApiList) throws ApiException {
        if (null == upmChannelsendApiList || upmChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            upmChannelsendApiMapper.insertBatch(upmChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * Logs and returns null on failure, so callers cannot tell a missing row from a failed query.
     */
    private UpmChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return upmChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and channelsendApiCode keys in the map. Like the id lookup, it returns
     * null both when nothing matches and when the query throws.
     */
    private UpmChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required. Zero matches or more than one both raise the .num
     * error, distinct from the .ex error for a mapper exception.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = upmChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
        }
    }

    /**
     * As with delete by code, any count other than 1 raises the .num error.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num = 0;
        try {
            num = upmChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateChannelsendApiModel(UpmChannelsendApi upmChannelsendApi) throws ApiException {
        if (null == upmChannelsendApi) {
            return;
        }
        int num = 0;
        try {
            num = upmChannelsendApiMapper.updateByPrimaryKey(upmChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change: the id, the new state and the expected old
     * state, which may be null. Entries from expmap are added last, so a matching key there
     * overrides an argument. Example: dataState 1 with expmap {dataState: 2} sends 2. Any positive
     * row count is accepted, and zero raises the .null error.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = upmChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Same map-building and override rules as the id variant, keyed by tenant and code. Only the
     * code is checked here, and the public caller also requires the tenant.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
            num = upmChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The update path passes the row loaded from the database, so the copy is applied over stored
     * values. Returns null, after logging, if the copy throws.
     */
    private UpmChannelsendApi makeChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain, UpmChannelsendApi upmChannelsendApi) {
        if (null == upmChannelsendApiDomain) {
            return null;
        }
        if (null == upmChannelsendApi) {
            upmChannelsendApi = new UpmChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(upmChannelsendApi, upmChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApi", e);
            return null;
        }
        return upmChannelsendApi;
    }

    /**
     * Converts a stored model into the response domain. It returns null for null input or when the
     * property copy throws.
     */
    private UpmChannelsendApiReDomain makeUpmChannelsendApiReDomain(UpmChannelsendApi upmChannelsendApi) {
        if (null == upmChannelsendApi) {
            return null;
        }
        UpmChannelsendApiReDomain upmChannelsendApiReDomain = new UpmChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(upmChannelsendApiReDomain, upmChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpmChannelsendApiReDomain", e);
            return null;
        }
        return upmChannelsendApiReDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<UpmChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return upmChannelsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after logging when the count query throws.
     */
    private int countChannelsendApi(Map<String, Object> map) {
        int count = 0;
        try {
            count = upmChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApi", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then fill defaults. A
     * validation failure raises ApiException carrying the joined message before anything is
     * copied.
     */
    private UpmChannelsendApi createUpmChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain) {
        String errMsg = this.checkChannelsendApi(upmChannelsendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi", errMsg);
        }
        UpmChannelsendApi upmChannelsendApi = makeChannelsendApi(upmChannelsendApiDomain, null);
        setChannelsendApiDefault(upmChannelsendApi);
        return upmChannelsendApi;
    }

    @Override
    public String saveChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain) throws ApiException {
        UpmChannelsendApi upmChannelsendApi = createUpmChannelsendApi(upmChannelsendApiDomain);
        this.saveChannelsendApiModel(upmChannelsendApi);
        // The returned code is the one fixed by setChannelsendApiDefault, either supplied by the
        // caller or generated.
        return upmChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<UpmChannelsendApiDomain> upmChannelsendApiDomainList) throws ApiException {
        if (
        null == upmChannelsendApiDomainList || upmChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<UpmChannelsendApi> upmChannelsendApiList = new ArrayList<UpmChannelsendApi>();
        String code = "";
        // Every item is validated and defaulted before the single insert. If one item fails
        // validation, the method raises and no item from the list is passed to the mapper.
        for (UpmChannelsendApiDomain sd : upmChannelsendApiDomainList) {
            UpmChannelsendApi upmChannelsendApi = createUpmChannelsendApi(sd);
            code = upmChannelsendApi.getChannelsendApiCode();
            upmChannelsendApiList.add(upmChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(upmChannelsendApiList);
        // Only the last item's code is returned. Example: items with codes A, B and C return C.
        return code;
    }

    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is a silent no-op, and a null dataState is likewise ignored by the helper.
        if (null == channelsendApiId) {
            return;
        }
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank here, which is stricter than the helper it calls.
        if (
        StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain) throws ApiException {
        String errMsg = this.checkChannelsendApi(upmChannelsendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.checkChannelsendApi", errMsg);
        }
        // The id comes from the domain. A null id makes the lookup return null, so it raises the
        // same .null error as a missing row.
        UpmChannelsendApi oldUpmChannelsendApi = this.getChannelsendApiModelById(upmChannelsendApiDomain.getChannelsendApiId());
        if (null == oldUpmChannelsendApi) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.null", "数据为空");
        }
        UpmChannelsendApi upmChannelsendApi = makeChannelsendApi(upmChannelsendApiDomain, oldUpmChannelsendApi);
        if (null == upmChannelsendApi) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.makeChannelsendApi");
        }
        // Order matters: first the stored row is overlaid with the domain, then the modified stamp
        // is refreshed, and only then is the row written with an exactly-one-row check.
        setChannelsendApiUpdataDefault(upmChannelsendApi);
        updateChannelsendApiModel(upmChannelsendApi);
    }

    @Override
    public UpmChannelsendApi getChannelsendApi(Integer channelsendApiId) {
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
    public QueryResult<UpmChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The list and the count use the same map. A failed query gives a null list and a failed
        // count gives 0, but the result object is still built and returned.
        List<UpmChannelsendApi> list = queryChannelsendApiModelPage(map);
        QueryResult<UpmChannelsendApi> result = new QueryResult<UpmChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public UpmChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return getChannelsendApiModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Deletion requires exactly one record matching both tenant and code, otherwise the helper
        // raises.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        delChannelsendApiModelByCode(map);
    }
}
