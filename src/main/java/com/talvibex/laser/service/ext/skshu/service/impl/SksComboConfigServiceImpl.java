/*
 * Stores and maintains combo configuration rows through SksComboConfigMapper, both for direct
 * service calls and for a sync entry point that receives a field map and answers in JSON. Writes
 * take a domain object through a tenantCode check, a property copy onto a model, default filling
 * of state, timestamps and requestid, and then a mapper insert or update. Rows are addressed
 * either by id or by the pair tenantCode plus requestid, and sendcomboConSync uses that pair to
 * choose between update and insert. Reads log failures and return null or zero, while writes turn
 * failures and unexpected row counts into ApiException.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksComboConfigMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksComboConfigDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksComboConfigReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksComboConfig;
import com.talvibex.laser.service.ext.skshu.service.SksComboConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksComboConfigServiceImpl extends BaseServiceImpl implements SksComboConfigService {
    private static final String SYS_CODE = "SKS.SksComboConfigServiceImpl";

    /**
     * Every database call in this class goes through this mapper, which is injected by the setter
     * below; none of the methods check it for null.
     */
    private SksComboConfigMapper sksComboConfigMapper;

    public void setSksComboConfigMapper(SksComboConfigMapper sksComboConfigMapper) {
        this.sksComboConfigMapper = sksComboConfigMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so timestamps follow the
     * database server. On any failure it logs and returns null, and callers then set gmtModified
     * to null.
     */
    private Date getSysDate() {
        try {
            return this.sksComboConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as a rejection. A null domain gets its own message, so callers never read
     * fields from null.
     */
    private String checkcomboConfig(SksComboConfigDomain sksComboConfigDomain) {
        if (null == sksComboConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksComboConfigDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults only where they are missing: dataState becomes 0 when null and gmtCreate
     * takes the database time when null, while gmtModified is always overwritten. A requestid
     * supplied by the caller is kept, which matters because the sync upsert looks rows up by that
     * requestid.
     */
    private void setcomboConfigDefault(SksComboConfig sksComboConfig) {
        if (null == sksComboConfig) {
            return;
        }
        if (null == sksComboConfig.getDataState()) {
            sksComboConfig.setDataState(Integer.valueOf(0));
        }
        // The database time is read once and used for both timestamps, so a new row gets equal
        // gmtCreate and gmtModified.
        Date date = getSysDate();
        if (null == sksComboConfig.getGmtCreate()) {
            sksComboConfig.setGmtCreate(date);
        }
        sksComboConfig.setGmtModified(date);
        // Only a blank requestid is filled, through the base class getNo called with the row's
        // tenantCode.
        if (StringUtils.isBlank(sksComboConfig.getRequestid())) {
            sksComboConfig.setRequestid(getNo(null, "SksComboConfig", "sksComboConfig", sksComboConfig.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getcomboConfigMaxCode() {
        int code = 0;
        try {
            return this.sksComboConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.getcomboConfigMaxCode", e);
            return code;
        }
    }

    /**
     * Used on update instead of setcomboConfigDefault, so the loaded row's gmtCreate, dataState
     * and requestid are not touched here; only gmtModified moves.
     */
    private void setcomboConfigUpdataDefault(SksComboConfig sksComboConfig) {
        if (null == sksComboConfig) {
            return;
        }
        sksComboConfig.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without an insert; any mapper exception is wrapped in ApiException
     * with the cause kept.
     */
    private void savecomboConfigModel(SksComboConfig sksComboConfig) throws ApiException {
        if (null == sksComboConfig) {
            return;
        }
        try {
            this.sksComboConfigMapper.insert(sksComboConfig);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.savecomboConfigModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list returns without touching
     * the database.
     */
    private void savecomboConfigBatchModel(List<SksComboConfig> sksComboConfigList) throws ApiException {
        if (null == sksComboConfigList || sksComboConfigList.isEmpty()) {
            return;
        }
        try {
            this.sksComboConfigMapper.insertBatch(sksComboConfigList);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.savecomboConfigBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so callers cannot tell a missing row from a
     * query error.
     */
    private SksComboConfig getcomboConfigModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return this.sksComboConfigMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.getcomboConfigModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and requestid as built by getcomboConfigByCode; a null or empty
     * map returns null without a query.
     */
    private SksComboConfig getcomboConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.sksComboConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.getcomboConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, failures here throw; ApiException is unchecked, since this method
     * throws it without declaring it.
     */
    private void delcomboConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.sksComboConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.delcomboConfigModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero means no match and more than one means the
        // tenantCode and requestid pair matched several rows, and both raise the .num error.
        if (1 != i) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.delcomboConfigModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deletecomboConfigModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int i = 0;
        try {
            i = this.sksComboConfigMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.deletecomboConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.deletecomboConfigModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row, so an id whose
     * row vanished between load and update raises the .num error.
     */
    private void updatecomboConfigModel(SksComboConfig sksComboConfig) throws ApiException {
        if (null == sksComboConfig) {
            return;
        }
        int i = 0;
        try {
            i = this.sksComboConfigMapper.updateByPrimaryKey(sksComboConfig);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updatecomboConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updatecomboConfigModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change from id, the new dataState and oldDataState.
     * Entries from expmap are added afterwards, so an expmap key named id, dataState or
     * oldDataState replaces the value set here. Any positive row count is accepted, unlike the
     * exactly-one checks of update and delete.
     */
    private void updateStatecomboConfigModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.sksComboConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updateStatecomboConfigModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updateStatecomboConfigModel.null");
        }
    }

    /**
     * Same map building as the id variant, with tenantCode and requestid as the key. A blank
     * requestid or a null dataState returns with no update and no error, and tenantCode is checked
     * by the public caller, not here.
     */
    private void updateStatecomboConfigModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.sksComboConfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updateStatecomboConfigModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updateStatecomboConfigModelByCode.null");
        }
    }

    /**
     * When an existing model is passed it is reused, so updates start from the loaded row; with
     * null a fresh model is created. The copy runs through BeanUtils.copyAllPropertys with the
     * model first and the domain second, and a copy failure is logged and gives null.
     */
    private SksComboConfig makecomboConfig(SksComboConfigDomain sksComboConfigDomain, SksComboConfig sksComboConfig) {
        if (null == sksComboConfigDomain) {
            return null;
        }
        if (null == sksComboConfig) {
            sksComboConfig = new SksComboConfig();
        }
        try {
            BeanUtils.copyAllPropertys(sksComboConfig, sksComboConfigDomain);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.makecomboConfig", e);
            return null;
        }
        return sksComboConfig;
    }

    /**
     * Runs the same copy into a new SksComboConfigReDomain, giving null on a null input or a copy
     * failure.
     */
    private SksComboConfigReDomain makeSksComboConfigReDomain(SksComboConfig sksComboConfig) {
        if (null == sksComboConfig) {
            return null;
        }
        SksComboConfigReDomain sksComboConfigReDomain = new SksComboConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(sksComboConfigReDomain, sksComboConfig);
            return sksComboConfigReDomain;
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.makeSksComboConfigReDomain", e);
            return null;
        }
    }

    /**
     * The mapper gets the caller's map unchanged, so paging and filter keys are whatever the
     * caller put in it; failures give a null list.
     */
    private List<SksComboConfig> querycomboConfigModelPage(Map<String, Object> parammap) {
        try {
            return this.sksComboConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.querycomboConfigModel", e);
            return null;
        }
    }
    /**
     * Same pass-through and null-on-failure handling as the paged query, using the mapper's
     * relevant-list query.
     */
    @Override
    public List<SksComboConfig> queryRelevantComboConfigList(Map<String, Object> parammap) {
        try {
            return this.sksComboConfigMapper.queryRelevantComboConfigList(parammap);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.querycomboConfigModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, which a caller cannot tell apart from no matches.
     */
    private int countcomboConfig(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.sksComboConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.countcomboConfig", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validation runs before any copy, and a rejected domain
     * throws ApiException carrying the check message.
     */
    private SksComboConfig createSksComboConfig(SksComboConfigDomain sksComboConfigDomain) {
        String msg = checkcomboConfig(sksComboConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.savecomboConfig.checkcomboConfig", msg);
        }
        SksComboConfig sksComboConfig = makecomboConfig(sksComboConfigDomain, null);
        setcomboConfigDefault(sksComboConfig);
        return sksComboConfig;
    }

    /**
     * Returns the requestid of the inserted row, either the one supplied in the domain or the one
     * generated by setcomboConfigDefault.
     */
    public String savecomboConfig(SksComboConfigDomain sksComboConfigDomain) throws ApiException {
        SksComboConfig sksComboConfig = createSksComboConfig(sksComboConfigDomain);
        savecomboConfigModel(sksComboConfig);
        return sksComboConfig.getRequestid();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * throws before any row is written. The returned code is the last element's requestid: for
     * three domains it is the third one's, and a null or empty list returns null.
     */
    public String savecomboConfigBatch(List<SksComboConfigDomain> sksComboConfigDomainList) throws ApiException {
        if (null == sksComboConfigDomainList || sksComboConfigDomainList.isEmpty()) {
            return null;
        }
        List<SksComboConfig> sksComboConfigList = new ArrayList<SksComboConfig>();
        String code = "";
        for (SksComboConfigDomain sksComboConfigDomain : sksComboConfigDomainList) {
            SksComboConfig sksComboConfig = createSksComboConfig(sksComboConfigDomain);
            code = sksComboConfig.getRequestid();
            sksComboConfigList.add(sksComboConfig);
        }
        savecomboConfigBatchModel(sksComboConfigList);
        return code;
    }

    /**
     * Only a null id is filtered here; a null dataState is dropped silently by the private helper.
     */
    public void updatecomboConfigState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStatecomboConfigModel(id, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and requestid must be non-blank, otherwise the call returns without updating
     * or signalling.
     */
    public void updatecomboConfigStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatecomboConfigModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by the domain's id, copies the domain onto it and refreshes only
     * gmtModified; a missing row throws the .null error before any write. A null domain is
     * rejected by checkcomboConfig, so getId is never called on null.
     */
    public void updatecomboConfig(SksComboConfigDomain sksComboConfigDomain) throws ApiException {
        String msg = checkcomboConfig(sksComboConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updatecomboConfig.checkcomboConfig", msg);
        }
        SksComboConfig oldSksComboConfig = getcomboConfigModelById(sksComboConfigDomain.getId());
        if (null == oldSksComboConfig) {
            throw new ApiException("SKS.SksComboConfigServiceImpl.updatecomboConfig.null", "数据为空");
        }
        SksComboConfig sksComboConfig = makecomboConfig(sksComboConfigDomain, oldSksComboConfig);
        setcomboConfigUpdataDefault(sksComboConfig);
        updatecomboConfigModel(sksComboConfig);
    }

    public SksComboConfig getcomboConfig(String id) {
        if (null == id) {
            return null;
        }
        return getcomboConfigModelById(id);
    }

    public void deletecomboConfig(String id) throws ApiException {
        if (null == id) {
            return;
        }
        deletecomboConfigModel(id);
    }

    /**
     * The list and the count run as two separate queries with the same map, and only the record
     * count is set in PageTools. If the list query fails, the result holds a null list next to a
     * count.
     */
    public QueryResult<SksComboConfig> querycomboConfigPage(Map<String, Object> map) {
        List<SksComboConfig> sksComboConfigList = querycomboConfigModelPage(map);
        QueryResult<SksComboConfig> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcomboConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksComboConfigList);
        return queryResult;
    }

    /**
     * Blank tenantCode or requestid returns null without a query, the same result as no match.
     */
    public SksComboConfig getcomboConfigByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getcomboConfigModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise the delete must hit exactly one row or ApiException is
     * thrown.
     */
    public void deletecomboConfigByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delcomboConfigModelByCode(map);
    }

    /**
     * Error replies carry code "-1" and success false and put errorCode in dataObj; the sync
     * methods pass the requestid or null there.
     */
    protected String makeErrorReturn(String errorCode, String msg) {
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("code", "-1");
        map.put("success", Boolean.valueOf(false));
        map.put("dataObj", errorCode);
        map.put("msg", msg);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * Success replies carry code "200", success true and the given dataObj, serialized with the
     * same JSON binder as errors.
     */
    protected String makeSuccessReturn(Object dataObj) {
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("code", "200");
        map.put("success", Boolean.valueOf(true));
        map.put("dataObj", dataObj);
        map.put("msg", "成功");
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * Same tenantCode check as checkcomboConfig with a different message text, used only by the
     * sync path.
     */
    private String checkMap(SksComboConfigDomain sksComboConfigDomain) {
        if (null == sksComboConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksComboConfigDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * Converts the field map into a domain and upserts it. The tenantCode parameter only gates the
     * call; the stored tenant and the lookup use the tenantCode inside the map. Every outcome,
     * including exceptions from the upsert, comes back as a JSON string rather than being thrown.
     */
    @Override
    public String sendcomboConSync(Map<String, Object> resStream, String tenantCode) throws ApiException {
        this.logger.error("SKS.SksComboConfigServiceImpl.sendcomboConSync.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // A JSON round trip maps the map's keys onto the domain's properties by name.
        SksComboConfigDomain sksComboConfigDomain = (SksComboConfigDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksComboConfigDomain.class);
        String msg = checkMap(sksComboConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("SKS.SksComboConfigServiceImpl.sendcomboConSync.msg");
            return makeErrorReturn(sksComboConfigDomain.getRequestid(), msg);
        }
        try {
            // An insert returns the new requestid and an update returns an empty string. For an
            // update the reply falls back to the domain's requestid, so a caller that sends
            // requestid R gets R back either way.
            String requestid = SaveComboConfig(sksComboConfigDomain);
            return makeSuccessReturn(StringUtils.isNotBlank(requestid) ? requestid : sksComboConfigDomain.getRequestid());
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.sendcomboConSync.e1", e);
            return makeErrorReturn(sksComboConfigDomain.getRequestid(), "同步异常");
        }
    }

    /**
     * Upsert keyed on the domain's own tenantCode and requestid: an existing row has its id copied
     * into the domain and is updated, otherwise a new row is inserted. Exceptions from either path
     * propagate to the caller; an insert returns the new row's requestid, an update an empty string.
     */
    protected String SaveComboConfig(SksComboConfigDomain sksComboConfigDomain) {
        if (null == sksComboConfigDomain) {
            this.logger.error("SKS.SksComboConfigServiceImpl.SaveComboConfig.null");
            return null;
        }
        // If the domain's requestid is blank, the lookup returns null without a query, so a new
        // row is inserted and setcomboConfigDefault generates its requestid.
        SksComboConfig sksComboConfig = getcomboConfigByCode(sksComboConfigDomain.getTenantCode(), sksComboConfigDomain.getRequestid());
        if (null != sksComboConfig) {
            sksComboConfigDomain.setId(sksComboConfig.getId());
            updatecomboConfig(sksComboConfigDomain);
        } else {
            return savecomboConfig(sksComboConfigDomain);
        }
        return "";
    }

    /**
     * Deletes the row named by tenantCode and requestid after checking that it exists, answering
     * in the same JSON shapes as the sync save.
     */
    @Override
    public String deletecomboConSync(String requestid, String tenantCode) throws ApiException {
        this.logger.error("SKS.SksComboConfigServiceImpl.deletecomboConSync.map", JsonUtil.buildNormalBinder().toJson(requestid));
        // requestid is tested with isEmpty, but the lookup rejects blank values. A requestid of "
        // " therefore passes here, the lookup returns null, and the reply is the not-found error
        // instead of the empty-data one.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        try {
            SksComboConfig sksComboConfig = getcomboConfigByCode(tenantCode, requestid);
            if (null == sksComboConfig) {
                this.logger.error("SKS.SksComboConfigServiceImpl.deletecomboConSync");
                return makeErrorReturn(null, "数据不存在");
            }
            // The existence check and the delete are separate queries. If the delete does not hit
            // exactly one row, the ApiException is caught below and its message becomes the error
            // text.
            deletecomboConfigByCode(tenantCode, requestid);
            return makeSuccessReturn(requestid);
        } catch (Exception e) {
            this.logger.error("SKS.SksComboConfigServiceImpl.deletecomboConSync.e1",e);
            return makeErrorReturn(null, e.getMessage());
        }
    }
}
