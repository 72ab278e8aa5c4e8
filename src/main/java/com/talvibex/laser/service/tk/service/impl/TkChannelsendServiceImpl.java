/*
 * Stores channel-send records and their backup copies, and routes each send to the APIs whose
 * configuration matches it. Plain create, read, update, delete and paging work goes through two
 * mappers, with a time and generated code set on insert. saveSendTkChannelsend is the dispatch
 * path. It saves a fixed-API list row for DisComment sends, looks up candidate APIs by type and
 * tenant, and filters them against the parsed JSON body through structureApi, makeScopeApiconflist
 * and cond. It then saves the backup and one list row per matching API. autoSend pages stored
 * sends oldest first into a SendService that is created once per JVM with 50 poll threads and
 * shared through a static lock.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkChannelsendBakMapper;
import com.talvibex.laser.service.tk.dao.TkChannelsendMapper;
import com.talvibex.laser.service.tk.domain.TkChannelsendBakDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendBakReDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendReDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistDomain;
import com.talvibex.laser.service.tk.engine.SendPollThread;
import com.talvibex.laser.service.tk.engine.SendPutThread;
import com.talvibex.laser.service.tk.engine.SendService;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.model.TkChannelsendApi;
import com.talvibex.laser.service.tk.model.TkChannelsendApiconf;
import com.talvibex.laser.service.tk.model.TkChannelsendBak;
import com.talvibex.laser.service.tk.model.TkChannelsendlist;
import com.talvibex.laser.service.tk.service.TkChannelsendApiService;
import com.talvibex.laser.service.tk.service.TkChannelsendApiconfService;
import com.talvibex.laser.service.tk.service.TkChannelsendService;
import com.talvibex.laser.service.tk.service.TkChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collaborators are injected through setters rather than a constructor, so the container must set
 * them before any method here runs.
 */
public class TkChannelsendServiceImpl extends BaseServiceImpl implements TkChannelsendService {
    private static final String SYS_CODE = "tk.TkChannelsendServiceImpl";

    /**
     * Besides channelsend rows, this mapper also supplies the database clock through
     * selectSysDate, which the backup defaults use too.
     */
    private TkChannelsendMapper tkChannelsendMapper;

    /**
     * Used only by the backup methods, which mirror the channelsend methods one for one.
     */
    private TkChannelsendBakMapper tkChannelsendBakMapper;

    /**
     * Read only by structureApi, which loads the filter rows for each candidate API from it.
     */
    private TkChannelsendApiconfService tkChannelsendApiconfService;
    /**
     * loopCallApi and loopCallComApi hand their built list domains to this service for one batch
     * save each.
     */
    TkChannelsendlistService tkChannelsendlistService;
    /**
     * saveSendTkChannelsend queries it for the candidate APIs of a send, keyed by send type and
     * tenant code.
     */
    private TkChannelsendApiService tkChannelsendApiService;

    public void setTkChannelsendMapper(TkChannelsendMapper tkChannelsendMapper) {
        this.tkChannelsendMapper = tkChannelsendMapper;
    }

    public void setTkChannelsendBakMapper(TkChannelsendBakMapper tkChannelsendBakMapper) {
        this.tkChannelsendBakMapper = tkChannelsendBakMapper;
    }

    public void setTkChannelsendApiconfService(TkChannelsendApiconfService tkChannelsendApiconfService) {
        this.tkChannelsendApiconfService = tkChannelsendApiconfService;
    }

    public void setTkChannelsendlistService(TkChannelsendlistService tkChannelsendlistService) {
        this.tkChannelsendlistService = tkChannelsendlistService;
    }

    public void setTkChannelsendApiService(TkChannelsendApiService tkChannelsendApiService) {
        this.tkChannelsendApiService = tkChannelsendApiService;
    }

    /**
     * Time comes from the database rather than the JVM, so every row stamped in one call gets the
     * server's time. A query error is logged and gives null instead of throwing.
     */
    private Date getSysDate() {
        try {
            return this.tkChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid. Callers test the message for blank, so every failure
     * must add text.
     */
    private String checkChannelsend(TkChannelsendDomain tkChannelsendDomain) {
        // A null domain is rejected before any field is read, and the fixed message is non-blank,
        // so callers throw.
        if (null == tkChannelsendDomain) {
            return "参数为空";
        }
        // Messages are concatenated, each ending in a semicolon, so any later checks can append to
        // the same string.
        String msg = "";
        if (StringUtils.isBlank(tkChannelsendDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Used only on the insert path through createTkChannelsend. Updates go through
     * setChannelsendUpdataDefault instead, so a stored create time is never overwritten there.
     */
    private void setChannelsendDefault(TkChannelsend tkChannelsend) {
        if (null == tkChannelsend) {
            return;
        }
        // A missing data state starts at 0. A state given by the caller is kept as is.
        if (null == tkChannelsend.getDataState()) {
            tkChannelsend.setDataState(Integer.valueOf(0));
        }
        // Both timestamps come from the database clock, and the same value is used for create and
        // modified; if the query fails both stay null.
        Date date = getSysDate();
        if (null == tkChannelsend.getGmtCreate()) {
            tkChannelsend.setGmtCreate(date);
        }
        tkChannelsend.setGmtModified(date);
        // A code is generated only when none was supplied, so codes from the caller are kept.
        if (StringUtils.isBlank(tkChannelsend.getChannelsendCode())) {
            // getNo is inherited from BaseServiceImpl and is given the entity names and the row's
            // tenant code.
            tkChannelsend.setChannelsendCode(getNo(null, "TkChannelsend", "tkChannelsend", tkChannelsend.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's value, or 0 when the query throws after the error is logged.
     */
    private int getChannelsendMaxCode() {
        int code = 0;
        try {
            return this.tkChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getChannelsendMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time changes on update. The create time carried by the loaded row stays
     * untouched.
     */
    private void setChannelsendUpdataDefault(TkChannelsend tkChannelsend) {
        if (null == tkChannelsend) {
            return;
        }
        tkChannelsend.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper exception is wrapped in ApiException, and
     * no affected-row count is checked on insert.
     */
    private void saveChannelsendModel(TkChannelsend tkChannelsend) throws ApiException {
        if (null == tkChannelsend) {
            return;
        }
        try {
            this.tkChannelsendMapper.insert(tkChannelsend);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.saveChannelsendModel.ex", e);
        }
    }

    /**
     * The whole list goes to one mapper call. A null or empty list returns before touching the
     * database.
     */
    private void saveChannelsendBatchModel(List<TkChannelsend> tkChannelsendList) throws ApiException {
        if (null == tkChannelsendList || tkChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.tkChannelsendMapper.insertBatch(tkChannelsendList);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * A query error is logged and yields null, the same result a caller sees for a row that does
     * not exist.
     */
    private TkChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.tkChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getChannelsendModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and channelsendCode, as built by
     * getChannelsendByCode. An empty map returns null without a query.
     */
    private TkChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getChannelsendModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookups, delete errors are not swallowed. Both a mapper exception and a wrong row
     * count surface as ApiException.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.tkChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.delChannelsendModelByCode.ex", e);
        }
        // Deletes and full updates by key require exactly one affected row; zero or several rows
        // abort with an ApiException.
        if (1 != i) {
            throw new ApiException("tk.TkChannelsendServiceImpl.delChannelsendModelByCode.num");
        }
    }

    /**
     * Shares the exactly-one-row rule with the delete by code. For example, an id with no row
     * gives 0 and throws the ".num" exception.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int i = 0;
        try {
            i = this.tkChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.deleteChannelsendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TkChannelsendServiceImpl.deleteChannelsendModel.num");
        }
    }

    /**
     * Writes the whole entity by its primary key, so every field on the object, including nulls,
     * goes to the mapper.
     */
    private void updateChannelsendModel(TkChannelsend tkChannelsend) throws ApiException {
        if (null == tkChannelsend) {
            return;
        }
        int i = 0;
        try {
            i = this.tkChannelsendMapper.updateByPrimaryKey(tkChannelsend);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsendModel.num");
        }
    }

    /**
     * A null id or null target state returns without touching the database and without raising an
     * error.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        // These keys are the parameter names the mapper statement reads. oldDataState may be null,
        // and it is passed through unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tkChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendModel.ex", e);
        }
        // The state update passes oldDataState to the mapper, and zero affected rows is treated as
        // an error, so a row not in the expected old state makes the caller fail. Entries in
        // expmap are added last and can replace the standard keys.
        if (i <= 0) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendModel.null");
        }
    }

    /**
     * The tenant code is not checked here. The public wrapper updateChannelsendStateByCode rejects
     * a blank tenant before calling in.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        // Built like the by-id map, but keyed by tenant and code. Entries from expmap can still
        // replace any of these four keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tkChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * When an existing entity is passed, it is changed in place and returned, so updateChannelsend
     * merges the domain into the loaded row. A copy failure is logged and gives null.
     */
    private TkChannelsend makeChannelsend(TkChannelsendDomain tkChannelsendDomain, TkChannelsend tkChannelsend) {
        if (null == tkChannelsendDomain) {
            return null;
        }
        // The insert path passes null here, so a fresh entity receives only the domain's
        // properties.
        if (null == tkChannelsend) {
            tkChannelsend = new TkChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(tkChannelsend, tkChannelsendDomain);
            return tkChannelsend;
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.makeChannelsend", e);
            return null;
        }
    }

    /**
     * Copies the entity into a new response domain. A copy error is logged and gives null.
     */
    private TkChannelsendReDomain makeTkChannelsendReDomain(TkChannelsend tkChannelsend) {
        if (null == tkChannelsend) {
            return null;
        }
        TkChannelsendReDomain tkChannelsendReDomain = new TkChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(tkChannelsendReDomain, tkChannelsend);
            return tkChannelsendReDomain;
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.makeTkChannelsendReDomain", e);
            return null;
        }
    }

    /**
     * The map goes to the mapper unchanged. Paging keys such as startRow and rows, set by loadDb,
     * are read by the mapper statement.
     */
    private List<TkChannelsend> queryChannelsendModelPage(Map<String, Object> parammap) {
        try {
            return this.tkChannelsendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.queryChannelsendModel", e);
            return null;
        }
    }

    /**
     * Same map as the list query, so the filter keys match. A failure leaves the count at 0.
     */
    private int countChannelsend(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.tkChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.countChannelsend", e);
        }
        return i;
    }

    /**
     * Validation runs before the copy, so a blank tenant throws before any clock query or code
     * generation. The returned entity has defaults set but is not yet saved.
     */
    private TkChannelsend createTkChannelsend(TkChannelsendDomain tkChannelsendDomain) {
        String msg = checkChannelsend(tkChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("tk.TkChannelsendServiceImpl.saveChannelsend.checkChannelsend", msg);
        }
        TkChannelsend tkChannelsend = makeChannelsend(tkChannelsendDomain, null);
        setChannelsendDefault(tkChannelsend);
        return tkChannelsend;
    }

    @Override
    public String saveChannelsend(TkChannelsend tkChannelsend) throws ApiException {
        saveChannelsendModel(tkChannelsend);
        return tkChannelsend.getChannelsendCode();
    }

    @Override
    public List<TkChannelsend> saveChannelsendBatch(List<TkChannelsendDomain> tkChannelsendDomainList) throws ApiException {
        if (null == tkChannelsendDomainList || tkChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<TkChannelsend> tkChannelsendList = new ArrayList<TkChannelsend>();
        String code = "";
        for (TkChannelsendDomain tkChannelsendDomain : tkChannelsendDomainList) {
            TkChannelsend tkChannelsend = createTkChannelsend(tkChannelsendDomain);
            code = tkChannelsend.getChannelsendCode();
            tkChannelsendList.add(tkChannelsend);
        }
        saveChannelsendBatchModel(tkChannelsendList);
        return tkChannelsendList;
    }

    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant and the code must be present, otherwise nothing is updated and no error
        // is raised.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
    }

    /**
     * The same tenant check as on insert runs first, then the stored row is loaded by the domain's
     * id. A missing row throws "null" before any write.
     */
    @Override
    public void updateChannelsend(TkChannelsendDomain tkChannelsendDomain) throws ApiException {
        String msg = checkChannelsend(tkChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsend.checkChannelsend", msg);
        }
        // The domain is copied over the loaded row, so the update writes the stored values merged
        // with the domain fields.
        TkChannelsend oldTkChannelsend = getChannelsendModelById(tkChannelsendDomain.getChannelsendId());
        if (null == oldTkChannelsend) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsend.null", "数据为空");
        }
        TkChannelsend tkChannelsend = makeChannelsend(tkChannelsendDomain, oldTkChannelsend);
        // The modified time is refreshed after the merge, so a modified time sent in the domain is
        // replaced.
        setChannelsendUpdataDefault(tkChannelsend);
        // The full update must touch exactly one row, or ApiException aborts the call.
        updateChannelsendModel(tkChannelsend);
    }

    @Override
    public TkChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return getChannelsendModelById(channelsendId);
    }

    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        deleteChannelsendModel(channelsendId);
    }

    /**
     * The list and the count run as two separate queries with the same map; if either query fails
     * it is logged, giving a null list or a count of 0.
     */
    @Override
    public QueryResult<TkChannelsend> queryChannelsendPage(Map<String, Object> map) {
        // The list is fetched first and the count second. Both read the same map, so the count
        // uses the same filters as the page.
        List<TkChannelsend> tkChannelsendList = queryChannelsendModelPage(map);
        QueryResult<TkChannelsend> queryResult = new QueryResult<TkChannelsend>();
        // Only the record count is set on PageTools. Page position comes solely from keys the
        // caller put in the map.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tkChannelsendList);
        return queryResult;
    }

    @Override
    public TkChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // Both keys are needed because the lookup is scoped by tenant. A blank value returns null
        // without a query.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getChannelsendModelByCode(map);
    }

    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // Blank input is ignored silently. Otherwise the delete must remove exactly one row or it
        // throws.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
    }

    /**
     * Only tenantCode is required; the result is a list of messages, empty when the domain is
     * valid.
     */
    private String checkChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain) {
        if (null == tkChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(tkChannelsendBakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Backup defaults mirror the channelsend defaults: state 0 when absent, one database time for
     * both stamps, and a code only when none is given.
     */
    private void setChannelsendBakDefault(TkChannelsendBak tkChannelsendBak) {
        if (null == tkChannelsendBak) {
            return;
        }
        if (null == tkChannelsendBak.getDataState()) {
            tkChannelsendBak.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == tkChannelsendBak.getGmtCreate()) {
            tkChannelsendBak.setGmtCreate(date);
        }
        tkChannelsendBak.setGmtModified(date);
        if (StringUtils.isBlank(tkChannelsendBak.getChannelsendBakCode())) {
            // Backup codes are generated under their own entity names, separate from channelsend
            // codes, using the backup's tenant code.
            tkChannelsendBak.setChannelsendBakCode(getNo(null, "TkChannelsendBak", "tkChannelsendBak", tkChannelsendBak.getTenantCode()));
        }
    }

    /**
     * Reads the backup mapper's maximum code. A query error is logged and gives 0.
     */
    private int getChannelsendBakMaxCode() {
        int code = 0;
        try {
            return this.tkChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getChannelsendBakMaxCode", e);
            return code;
        }
    }

    private void setChannelsendBakUpdataDefault(TkChannelsendBak tkChannelsendBak) {
        if (null == tkChannelsendBak) {
            return;
        }
        tkChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * Insert errors are wrapped in ApiException. A null backup is skipped silently.
     */
    private void saveChannelsendBakModel(TkChannelsendBak tkChannelsendBak) throws ApiException {
        if (null == tkChannelsendBak) {
            return;
        }
        try {
            this.tkChannelsendBakMapper.insert(tkChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.saveChannelsendBakModel.ex", e);
        }
    }

    private void saveChannelsendBakBatchModel(List<TkChannelsendBak> tkChannelsendBakList) throws ApiException {
        if (null == tkChannelsendBakList || tkChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.tkChannelsendBakMapper.insertBatch(tkChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Like the channelsend lookup, a query error is logged and returns null, the same as a missing
     * row.
     */
    private TkChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return this.tkChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getChannelsendBakModelById", e);
            return null;
        }
    }

    private TkChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.getChannelsendBakModelByCode", e);
            return null;
        }
    }

    /**
     * A delete by tenant and backup code must affect exactly one row. Any other count throws
     * ".num".
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.tkChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.delChannelsendBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TkChannelsendServiceImpl.delChannelsendBakModelByCode.num");
        }
    }

    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int i = 0;
        try {
            i = this.tkChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.deleteChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TkChannelsendServiceImpl.deleteChannelsendBakModel.num");
        }
    }

    /**
     * The full update by key requires exactly one affected row, the same as the channelsend
     * update.
     */
    private void updateChannelsendBakModel(TkChannelsendBak tkChannelsendBak) throws ApiException {
        if (null == tkChannelsendBak) {
            return;
        }
        int i = 0;
        try {
            i = this.tkChannelsendBakMapper.updateByPrimaryKey(tkChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsendBakModel.num");
        }
    }

    /**
     * A missing id or target state makes this a silent no-op. Zero affected rows throws, which is
     * how a row in an unexpected old state is reported.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tkChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendBakModel.null");
        }
    }

    /**
     * The map is keyed by channelsendBakCode rather than channelsendCode. Entries from expmap are
     * added last and can override the standard keys.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tkChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * With an existing backup passed in, the domain is copied onto it in place. A copy error
     * returns null.
     */
    private TkChannelsendBak makeChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain, TkChannelsendBak tkChannelsendBak) {
        if (null == tkChannelsendBakDomain) {
            return null;
        }
        if (null == tkChannelsendBak) {
            tkChannelsendBak = new TkChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(tkChannelsendBak, tkChannelsendBakDomain);
            return tkChannelsendBak;
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.makeChannelsendBak", e);
            return null;
        }
    }

    private TkChannelsendBakReDomain makeTkChannelsendBakReDomain(TkChannelsendBak tkChannelsendBak) {
        if (null == tkChannelsendBak) {
            return null;
        }
        TkChannelsendBakReDomain tkChannelsendBakReDomain = new TkChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(tkChannelsendBakReDomain, tkChannelsendBak);
            return tkChannelsendBakReDomain;
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.makeTkChannelsendBakReDomain", e);
            return null;
        }
    }

    private List<TkChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
        try {
            return this.tkChannelsendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.queryChannelsendBakModel", e);
            return null;
        }
    }

    private int countChannelsendBak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.tkChannelsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendServiceImpl.countChannelsendBak", e);
        }
        return i;
    }

    /**
     * Throws on a blank tenant before any copy, then returns a defaulted backup that is not yet
     * saved.
     */
    private TkChannelsendBak createTkChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain) {
        String msg = checkChannelsendBak(tkChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("tk.TkChannelsendServiceImpl.saveChannelsendBak.checkChannelsendBak", msg);
        }
        TkChannelsendBak tkChannelsendBak = makeChannelsendBak(tkChannelsendBakDomain, null);
        setChannelsendBakDefault(tkChannelsendBak);
        return tkChannelsendBak;
    }

    @Override
    public String saveChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain) throws ApiException {
        TkChannelsendBak tkChannelsendBak = createTkChannelsendBak(tkChannelsendBakDomain);
        saveChannelsendBakModel(tkChannelsendBak);
        return tkChannelsendBak.getChannelsendBakCode();
    }

    @Override
    public String saveChannelsendBakBatch(List<TkChannelsendBakDomain> tkChannelsendBakDomainList) throws ApiException {
        if (null == tkChannelsendBakDomainList || tkChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<TkChannelsendBak> tkChannelsendBakList = new ArrayList<TkChannelsendBak>();
        String code = "";
        for (TkChannelsendBakDomain tkChannelsendBakDomain : tkChannelsendBakDomainList) {
            TkChannelsendBak tkChannelsendBak = createTkChannelsendBak(tkChannelsendBakDomain);
            code = tkChannelsendBak.getChannelsendBakCode();
            tkChannelsendBakList.add(tkChannelsendBak);
        }
        saveChannelsendBakBatchModel(tkChannelsendBakList);
        // Only the code of the last domain in the list is returned. For example, a batch of three
        // returns the third backup's code.
        return code;
    }

    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain) throws ApiException {
        String msg = checkChannelsendBak(tkChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsendBak.checkChannelsendBak", msg);
        }
        TkChannelsendBak oldTkChannelsendBak = getChannelsendBakModelById(tkChannelsendBakDomain.getChannelsendBakId());
        if (null == oldTkChannelsendBak) {
            throw new ApiException("tk.TkChannelsendServiceImpl.updateChannelsendBak.null", "数据为空");
        }
        TkChannelsendBak tkChannelsendBak = makeChannelsendBak(tkChannelsendBakDomain, oldTkChannelsendBak);
        setChannelsendBakUpdataDefault(tkChannelsendBak);
        updateChannelsendBakModel(tkChannelsendBak);
    }

    @Override
    public TkChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getChannelsendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deleteChannelsendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<TkChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        List<TkChannelsendBak> tkChannelsendBakList = queryChannelsendBakModelPage(map);
        QueryResult<TkChannelsendBak> queryResult = new QueryResult<TkChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tkChannelsendBakList);
        return queryResult;
    }

    @Override
    public TkChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getChannelsendBakModelByCode(map);
    }

    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
    }

    @Override
    public List<TkChannelsendlist> saveSendTkChannelsend(TkChannelsend tkChannelsend) throws ApiException {
        // These trace entries are written at error level with the incoming send appended, so they
        // appear even when lower levels are off.
        this.logger.error("tk.TkChannelsendServiceImplsaveSendWaChannelsend", "进入了saveSendOrgChannelsend方法");
        this.logger.error("tk.TkChannelsendServiceImplsaveSendWaChannelsend", "参数为:" + tkChannelsend);


        if (null == tkChannelsend) {
            this.logger.error("tk.TkChannelsendServiceImpl.saveSendWaChannelsend.waChannelsend");
            // A null send saves nothing, neither a backup nor list rows, and returns null.
            return null;
        }
        // The backup domain is filled from the send up front, but it is saved only on one of the
        // three later branches.
        TkChannelsendBakDomain tkChannelsendBakDomain = new TkChannelsendBakDomain();
        // A failed copy is ignored, so the backup can be saved with missing fields; it still needs
        // a tenantCode or saveChannelsendBak throws.
        try {
            BeanUtils.copyAllPropertys(tkChannelsendBakDomain, tkChannelsend);
        } catch (Exception exception) {
        }
        // This row is saved before the API lookup, so it stays even if a later step throws.
        List<TkChannelsendlist> resChannelsendlistList = loopCallComApi(tkChannelsend);
        this.logger.error("tk.TkChannelsendServiceImplsaveSendOrgChannelsend", "固定处理API结束");
        // A null result from the list service is replaced by an empty list, so later API rows can
        // be appended to it.
        if (null == resChannelsendlistList) {
            resChannelsendlistList = new ArrayList<TkChannelsendlist>();
        }
        Map<String, Object> apiMap = new HashMap<String, Object>();
        // Candidate APIs are looked up by send type and tenant only. The per-API config filter is
        // applied afterwards to the message body.
        apiMap.put("channelsendType", tkChannelsend.getChannelsendType());
        apiMap.put("tenantCode", tkChannelsend.getTenantCode());
        QueryResult<TkChannelsendApi> channelApi = tkChannelsendApiService.queryChannelsendApiPage(apiMap);
        this.logger.error("tk.TkChannelsendServiceImplsaveSendWaChannelsend", "queryChannelsendApiPage查到的信息为 : " + channelApi);

        // With no candidate APIs, only the backup is saved, and the result holds just the fixed
        // DisComment row, if one was made.
        if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
            this.logger.error("tk.TkChannelsendServiceImpl.apiMap", apiMap.toString() + "=" + resChannelsendlistList.size());
            saveChannelsendBak(tkChannelsendBakDomain);
            return resChannelsendlistList;

        }
        List<TkChannelsendApi> resChannelsendApiList = channelApi.getList();
        this.logger.error("tk.TkChannelsendServiceImplsaveSendOrgChannelsend", "resChannelsendApiList : " + resChannelsendApiList);


        // channelsendTxt must be a JSON object; a null or unparsable body gives a null map, which
        // structureApi turns into an empty result.
        List<TkChannelsendApi> uApiList = structureApi(resChannelsendApiList, (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(tkChannelsend.getChannelsendTxt(), String.class, Object.class));
        // A null body map or a filter that keeps nothing both end here. The backup is still saved,
        // and no per-API rows are written.
        if (null == uApiList || uApiList.isEmpty()) {
            this.logger.error("tk.TkChannelsendServiceImpl.uApiList");
            saveChannelsendBak(tkChannelsendBakDomain);
            return resChannelsendlistList;
        }
        // The backup is saved before the per-API rows, so a failure in loopCallApi still leaves
        // the backup in place.
        saveChannelsendBak(tkChannelsendBakDomain);
        // Each API that passed the filter gets one list row built from the send.
        List<TkChannelsendlist> cdisChannelsendlistList = loopCallApi(uApiList, tkChannelsend);
        this.logger.error("tk.TkChannelsendServiceImplsaveSendOrgChannelsend", "循环调用结束,结果为 : " + cdisChannelsendlistList);


        // Per-API rows are appended after the fixed row. An empty or null batch result leaves the
        // list as it was.
        if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
            resChannelsendlistList.addAll(cdisChannelsendlistList);
        }
        return resChannelsendlistList;
    }

    @Override
    public void autoSend() {
        loadDb();
    }

    /**
     * 定时调sendService任务，进行数据加载
     *
     */
    private void loadDb() {
        try {
            // The query map is reused across passes. Only startRow and rows are rewritten each
            // time.
            Map<String, Object> map = new HashMap<String, Object>();
            // Rows are sorted by creation time ascending, so each start offset indexes the same
            // order from pass to pass.
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<TkChannelsend> result = null;
            // 不满page的不需要重新查询，否则以getStartRow为起始，重新查询
            do {
                // The start row is reread from SendService on every pass rather than taken from
                // the local startRow, so progress depends on what the put and poll threads record
                // there.
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                // The page size comes from SendService, and the same value decides below whether a
                // page was the last one.
                map.put("rows", getSendService().getPage());
                result = queryChannelsendPage(map);

                // An empty page, or a result missing its paging data, ends the loop without
                // handing anything to the pool.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each page goes to a new SendPutThread added to the put pool, so the rows are
                    // processed off this thread.
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                    // A short page is taken as the last one, so no query is repeated when there is
                    // nothing more to read.
                    if (result.getRows().size() != getSendService().getPage()) {
                        flag = false;
                    }
                }
                // Each pass waits 5 seconds, including the last one, so one load takes at least 5
                // seconds.
                Thread.sleep(5000);
            } while (flag);

            // 加载完成，重置起始行
            getSendService().initStartRow();
            return;
        } catch (Exception e) {
            // Any failure, including an interrupt during the sleep, is wrapped in ApiException and
            // rethrown to autoSend's caller.
            throw new ApiException("tk.TkChannelsendServiceImpl.loadDb.an.e", e);
        }
    }

    /**
     * Static fields, so the SendService and its threads are shared by every instance of this class
     * in the JVM.
     */
    private static Object lock = new Object();
    /**
     * Written and read only inside getSendService, under the static lock, so one SendService
     * exists per loaded class.
     */
    private static SendService sendService;

    /**
     * 单例模式，保证仅生成一个SendService实例
     *
     * @return SendService
     */
    public static SendService getSendService() {
        // 同步块，保证仅生成一个SendService实例
        synchronized (lock) {
            if (null == sendService) {
                // The router is fetched from the Spring context by the bean name internalRouter,
                // so the first call needs the context to be running.
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // 启动50个轮询线程
                for (int i = 0; i < 50; i++) {
                    // Fifty poll threads are registered once, when the service is first created.
                    // Later calls return the same service without adding threads.
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            // The return sits inside the synchronized block, so every caller takes the lock, even
            // after the service exists.
            return sendService;
        }
    }


    /**
     * Builds one channelsendlist row per API, copying the channelsend and setting that API's code.
     * A failed copy is only logged, so that row is still saved with whatever was set.
     */
    private List<TkChannelsendlist> loopCallApi(List<TkChannelsendApi> uApiList, TkChannelsend resChannelsend) {
        // An empty API list returns null without calling the list service.
        if (ListUtil.isEmpty(uApiList)) {
            return null;
        }
        List<TkChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<TkChannelsendlistDomain>();
        for (TkChannelsendApi resChannelsendApi : uApiList) {
            TkChannelsendlistDomain resChannelsendlistDomain = new TkChannelsendlistDomain();
            resChannelsendlistDomainList.add(resChannelsendlistDomain);
            try {
                BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
                // The send's own properties are copied first, and then the API's apicode is set,
                // so every row differs only in the target API code.
                resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
            } catch (Exception e) {
                this.logger.error("tk.TkChannelsendServiceImpl.loopCallApi.ex", e);
            }
        }
        // All rows are saved in one batch, and the saved rows come back as the list service
        // returns them.
        return this.tkChannelsendlistService.saveChannelsendlistBatch(resChannelsendlistDomainList);
    }

    /**
     * API过滤
     *
     * @param resChannelsendApiList
     * @param obj
     * @return
     */
    private List<TkChannelsendApi> structureApi(List<TkChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
        // A null body map or no candidates returns null, which saveSendTkChannelsend treats as no
        // matching API.
        if (ListUtil.isEmpty(resChannelsendApiList) || null == obj) {
            this.logger.error("tk.TkChannelsendServiceImpl.structureApi.param");
            return null;
        }
        List<TkChannelsendApi> usersendApiList = new ArrayList<TkChannelsendApi>();
        for (TkChannelsendApi resChannelsendApi : resChannelsendApiList) {
            // Config rows are fetched per API, one query each, matched by the API's code and
            // tenant.
            Map<String, Object> apiconfMap = new HashMap<String, Object>();
            apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
            QueryResult<TkChannelsendApiconf> apiconf = this.tkChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
            // An API with no config rows is always kept, so config rows only ever narrow the set
            // of target APIs.
            if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                usersendApiList.add(resChannelsendApi);
                continue;
            }
            List<TkChannelsendApiconf> apiconfList = apiconf.getList();
            // Config rows are grouped by field and term. Each group becomes one condition that the
            // body must pass.
            Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
            // If the config rows produce no keys, the API is dropped rather than kept.
            if (null == map || map.isEmpty()) {
                continue;
            }
            // The flag starts true and any failing key clears it, so an API is kept only when
            // every configured key passes. For example, keys "amount|>" with ["100"] and
            // "shopCode|=" with ["A"] both have to hold.
            boolean flag = true;
            String term = "";
            String key = "";
            // Each key has the form "field|term", built by makeScopeApiconflist; a key with no "|"
            // keeps the term from the previous key, which starts as empty, meaning equality.
            for (String keys : map.keySet()) {
                // The split uses a literal pipe. The key "amount|>" gives the field "amount" and
                // the term ">".
                String[] keyStr = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0) {
                    continue;
                }
                key = keyStr[0];
                if (keyStr.length > 1) {
                    term = keyStr[1];
                }
                // The field value is read from the parsed channelsendTxt map, not from the entity
                // itself.
                Object objValue = BeanUtils.newForceGetProperty(obj, key);
                List<String> valueList = map.get(keys);
                // A String field holding a comma after its first character is split and checked
                // part by part. The key passes when any part matches, and the API is rejected
                // when none does. A comma at index
                // 0 is not split.
                if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                    // For example, the body value "X,Y" under term "=" with the config list ["Y"]
                    // matches on its second part, so this key passes.
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o2 : otrs) {
                        if (cond(valueList, term, o2)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        flag = false;
                        break;
                    }
                    // A split value that matched skips the single-value check below and moves on
                    // to the next key.
                    continue;
                } else if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }
            }
            // The contains check keeps the result free of duplicates when the same API appears
            // twice in the input.
            if (flag && !usersendApiList.contains(resChannelsendApi)) {
                usersendApiList.add(resChannelsendApi);
            }
        }
        // The result keeps the order of the candidate list. It may be empty when every API was
        // filtered out.
        return usersendApiList;
    }

    /**
     * API配置过滤
     *
     * @param objList
     * @return
     */
    private Map<String, List<String>> makeScopeApiconflist(List<TkChannelsendApiconf> objList) {
        // Returns null for no rows, which structureApi treats as dropping the API.
        if (ListUtil.isEmpty(objList)) {
            return null;
        }

        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (TkChannelsendApiconf resChannelsendApiconf : objList) {
            // The default term is written back into the config objects themselves, so callers
            // holding those rows see "=" afterwards.
            if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) {
                resChannelsendApiconf.setChannelsendApiconfTerm("=");
            }
            // Rows with the same field and term share one list. For example, two rows for shopCode
            // "=" with ops A and B give the key "shopCode|=" with ["A","B"], which passes when the
            // field is A or B.
            List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType() + "|"
                    + resChannelsendApiconf.getChannelsendApiconfTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|"
                        + resChannelsendApiconf.getChannelsendApiconfTerm(), list);
            }
            // A null or blank op is stored as an empty string, so under "=" it matches a missing
            // field, which cond also reads as an empty string.
            if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) {
                resChannelsendApiconf.setChannelsendApiconfOp("");
            }
            list.add(resChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }

    /**
     * 判断过滤条件
     *
     * @param valueList
     * @param term
     * @param objValue
     * @return
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        // An empty value list fails every term, including "!=".
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        // A blank term is read as equality, the same default that makeScopeApiconflist writes back
        // into the config rows.
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        // Only the numeric branches use this single value. The "!=" and default branches check the
        // whole list.
        String value = valueList.get(0);
        // Only the first configured value is used for the numeric terms, so with several values
        // under one key only the first takes part. "<" passes when the config value is below the
        // field value, e.g. config 5 with field 8 passes and field 5 fails.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            // Numeric terms parse both sides with Integer.valueOf, so a non-numeric config value
            // or field value throws NumberFormatException out of the filter; blank config values
            // and null field values count as 0.
            if (Integer.valueOf(value).intValue() >= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() <= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() < Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() > Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }


        return flag;
    }

    /**
     * DisComment messages with a body always get a row routed to a fixed API code, independent of
     * the API config; other types give an empty list to the batch save.
     */
    private List<TkChannelsendlist> loopCallComApi(TkChannelsend tkChannelsend){
        // A null send returns null, which saveSendTkChannelsend replaces with an empty list.
        if(null == tkChannelsend){
            return null;
        }
        List<TkChannelsendlistDomain> tkChannelsendlistDomainList = new ArrayList<TkChannelsendlistDomain>();
        // The type must equal DisComment exactly, case included, and the body must be non-blank.
        // Other sends skip the fixed row.
        if("DisComment".equals(tkChannelsend.getChannelsendType())
                && StringUtils.isNotBlank(tkChannelsend.getChannelsendTxt())
        ){
            TkChannelsendlistDomain orgChannelsendListDomain = new TkChannelsendlistDomain();
            try {
                BeanUtils.copyAllPropertys(orgChannelsendListDomain, tkChannelsend);
                // The fixed row takes every property of the send, and only the API code is set to
                // the fixed target.
                orgChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
            }catch (Exception e){
                // Unlike loopCallApi, a copy failure here aborts the whole send.
                throw new ApiException("tk.TkChannelsendServiceImpl.disSgSendgoods.loopCallApi.ex", e);
            }
            tkChannelsendlistDomainList.add(orgChannelsendListDomain);
        }
        // The batch save is called even when the list is empty. What it returns in that case is up
        // to the list service.
        return this.tkChannelsendlistService.saveChannelsendlistBatch(tkChannelsendlistDomainList);
    }


}
