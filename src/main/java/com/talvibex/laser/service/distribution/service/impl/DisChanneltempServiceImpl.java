/*
 * Stores and reads channel templates and their configuration rows through two mapper objects that
 * are set by setters. Public methods check the input, copy properties between request domains,
 * stored models and return domains, fill in defaults (state, timestamps, generated codes), and
 * then call the matching mapper operation. When a template is read by id or through the page
 * query, its configuration rows are attached, matched on the template code plus the tenant code.
 * Mapper failures on writes are wrapped in ApiException, while read helpers log the failure and
 * return null or 0. Deletes and full updates must affect exactly one row, and state changes must
 * affect at least one, or they throw.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisChanneltempConfMapper;
import com.talvibex.laser.service.distribution.dao.DisChanneltempMapper;
import com.talvibex.laser.service.distribution.domain.DisChanneltempConfDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempConfReDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempReDomain;
import com.talvibex.laser.service.distribution.model.DisChanneltemp;
import com.talvibex.laser.service.distribution.model.DisChanneltempConf;
import com.talvibex.laser.service.distribution.service.DisChanneltempService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the inherited logger, getNo and getQueryMapParam. Template and configuration
 * operations are two parallel sets of helpers, and only the template set reaches into the
 * configuration mapper.
 */
public class DisChanneltempServiceImpl extends BaseServiceImpl implements DisChanneltempService {
    /**
     * Matches the prefix of the log and exception keys that are written out as literals throughout
     * this class.
     */
    private static final String SYS_CODE = "dis.DisChanneltempServiceImpl";

    /**
     * Handles template rows, and also supplies the database clock through getSysDate, so
     * configuration timestamps depend on this mapper as well.
     */
    private DisChanneltempMapper disChanneltempMapper;

    /**
     * Handles configuration rows, both for the configuration methods and for template reads and
     * saves that attach or insert configurations.
     */
    private DisChanneltempConfMapper disChanneltempConfMapper;

    /**
     * Setter injection point; both mappers must be set before any service call, since no method
     * checks them for null.
     */
    public void setDisChanneltempMapper(DisChanneltempMapper disChanneltempMapper) {
        this.disChanneltempMapper = disChanneltempMapper;
    }

    public void setDisChanneltempConfMapper(DisChanneltempConfMapper disChanneltempConfMapper) {
        this.disChanneltempConfMapper = disChanneltempConfMapper;
    }

    /**
     * Takes "now" from the database through the template mapper, so every timestamp written here
     * follows the database clock. On any failure it logs and returns null, and that null is then
     * stored in gmtCreate and gmtModified as is.
     */
    private Date getSysDate() {
        try {
            return this.disChanneltempMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, and a non-empty message otherwise; callers
     * treat any non-blank result as a rejection. Only tenantCode is checked. A null domain gives
     * the "parameter empty" message, and each failed check appends a message ending in a
     * semicolon.
     */
    private String checkChanneltemp(DisChanneltempDomain disChanneltempDomain) {

        if (null == disChanneltempDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disChanneltempDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in insert defaults on a freshly copied model and changes only fields that the copy
     * left empty, except gmtModified, which it always sets.
     */
    private void setChanneltempDefault(DisChanneltemp disChanneltemp) {

        if (null == disChanneltemp) {
            return;
        }
        // A missing state becomes 0, and a state supplied by the caller is kept.
        if (null == disChanneltemp.getDataState()) {
            disChanneltemp.setDataState(0);
        }
        // The date is read once and used for both timestamps, so on a new row with no supplied
        // gmtCreate the two timestamps are equal.
        Date date = getSysDate();
        if (null == disChanneltemp.getGmtCreate()) {
            disChanneltemp.setGmtCreate(date);
        }
        disChanneltemp.setGmtModified(date);
        // A code is generated only when the caller left it blank, by passing the table label, a
        // lower-camel key and the tenant to the inherited getNo. This code is what saveChanneltemp
        // later returns.
        if (StringUtils.isBlank(disChanneltemp.getChanneltempCode())) {
            disChanneltemp.setChanneltempCode(getNo(null, "DisChanneltemp", "disChanneltemp", disChanneltemp.getTenantCode()));
        }

    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper throws; the local variable exists
     * only to hold that fallback.
     */
    private int getChanneltempMaxCode() {
        int code = 0;
        try {
            return this.disChanneltempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getChanneltempMaxCode", e);
            return code;
        }
    }

    /**
     * For updates only gmtModified is refreshed, from the database clock; state, creation time and
     * code keep whatever the merged model holds.
     */
    private void setChanneltempUpdataDefault(DisChanneltemp disChanneltemp) {

        if (null == disChanneltemp) {
            return;
        }

        disChanneltemp.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently, which happens when property copying failed in
     * makeChanneltemp. Mapper exceptions are wrapped so that callers see only ApiException.
     */
    private void saveChanneltempModel(DisChanneltemp disChanneltemp) throws ApiException {

        if (null == disChanneltemp) {
            return;
        }
        try {
            disChanneltempMapper.insert(disChanneltemp);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.saveChanneltempModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call. A null or empty list does nothing.
     */
    private void saveChanneltempBatchModel(List<DisChanneltemp> disChanneltempList) throws ApiException {

        if (null == disChanneltempList || disChanneltempList.isEmpty()) {
            return;
        }
        try {
            disChanneltempMapper.insertBatch(disChanneltempList);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.saveChanneltempBatchModel.ex", e);
        }
    }

    /**
     * Loads one template by primary key and attaches its configuration list. Any exception is
     * logged and swallowed; if the row is missing, the dereference on the following line throws,
     * and the method ends up returning null.
     */
    private DisChanneltemp getChanneltempModelById(Integer channeltempId) {
        if (null == channeltempId) {
            return null;
        }
        DisChanneltemp disChanneltemp = null;
        try {
            disChanneltemp = disChanneltempMapper.selectByPrimaryKey(channeltempId);
            // The configuration list is looked up by channeltempCode together with tenantCode.
            disChanneltemp.setDisChanneltempConfReDomain(queryDisChanneltempConf(disChanneltemp.getChanneltempCode(), disChanneltemp.getTenantCode()));
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getChanneltempModelById", e);
        }
        return disChanneltemp;
    }

    /**
     * Loads the configuration rows for one template code and tenant and converts each to its
     * return domain, keeping the query order.
     */
    private List<DisChanneltempConfReDomain> queryDisChanneltempConf(String channeltempCode, String tenantCode) {
        // The key names in the comma-separated string pair up by position with the values in the
        // array, so their order must match.
        List<DisChanneltempConf> disChanneltempConfList = disChanneltempConfMapper
                        .query(getQueryMapParam("channeltempCode,tenantCode", new Object[] { channeltempCode, tenantCode }));
        List<DisChanneltempConfReDomain> disChanneltempConfReDomainList = new ArrayList<DisChanneltempConfReDomain>();
        for (DisChanneltempConf disChanneltempConf : disChanneltempConfList) {
            // A row whose copy fails becomes a null entry in the list rather than being dropped,
            // because the converter returns null on error.
            DisChanneltempConfReDomain disChanneltempConfReDomain = makeDisChanneltempConfReDomain(disChanneltempConf);
            disChanneltempConfReDomainList.add(disChanneltempConfReDomain);
        }
        return disChanneltempConfReDomainList;
    }

    /**
     * Unlike the read by id, this lookup attaches no configuration rows. A null or empty map, a
     * missing row and a mapper error all give null.
     */
    private DisChanneltemp getChanneltempModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChanneltempMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getChanneltempModelByCode", e);
            return null;
        }
    }

    /**
     * The row count must be exactly 1. No match (0) or several matches for one tenant and code
     * both throw the ".num" ApiException.
     */
    private void delChanneltempModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = disChanneltempMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.delChanneltempModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisChanneltempServiceImpl.delChanneltempModelByCode.num");
        }
    }

    /**
     * Removes the template row by id and requires exactly one affected row. Configuration rows are
     * not touched.
     */
    private void deleteChanneltempModel(Integer channeltempId) throws ApiException {
        if (null == channeltempId) {
            return;
        }
        int i = 0;
        try {
            i = disChanneltempMapper.deleteByPrimaryKey(channeltempId);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.deleteChanneltempModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisChanneltempServiceImpl.deleteChanneltempModel.num");
        }
    }

    /**
     * Writes the whole merged model by primary key. Any count other than 1 throws, so a stale or
     * missing id fails loudly instead of updating nothing.
     */
    private void updateChanneltempModel(DisChanneltemp disChanneltemp) throws ApiException {
        if (null == disChanneltemp) {
            return;
        }
        int i = 0;
        try {
            i = disChanneltempMapper.updateByPrimaryKey(disChanneltemp);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltempModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltempModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id. The entries in expmap are added last and
     * replace keys with the same name; for example, an expmap holding "dataState" overrides the
     * argument. At least one affected row is required, and 0 throws the ".null" ApiException.
     */
    private void updateStateChanneltempModel(Integer channeltempId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (null == channeltempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channeltempId", channeltempId);
        map.put("dataState", dataState);
        // oldDataState goes into the map even when it is null, so how a null old state is matched
        // is left to the mapper statement.
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disChanneltempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempModel.null");
        }
    }

    /**
     * Works like the change by id but keys the update on tenant and code. Only the code and
     * dataState are checked here; the public wrapper is what also rejects a blank tenantCode.
     */
    private void updateStateChanneltempModelByCode(String tenantCode, String channeltempCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (StringUtils.isBlank(channeltempCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channeltempCode", channeltempCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disChanneltempMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempModelByCode.null");
        }
    }

    /**
     * Copies every property of the request domain onto the target: a fresh model for inserts, or
     * the stored row for updates, so copied properties replace the stored values. A copy failure
     * is logged and null is returned.
     */
    private DisChanneltemp makeChanneltemp(DisChanneltempDomain disChanneltempDomain, DisChanneltemp disChanneltemp) {

        if (null == disChanneltempDomain) {
            return null;
        }
        if (null == disChanneltemp) {
            disChanneltemp = new DisChanneltemp();
        }
        try {
            BeanUtils.copyAllPropertys(disChanneltemp, disChanneltempDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.makeChanneltemp", e);
            return null;
        }
        return disChanneltemp;
    }

    /**
     * Builds the return domain without any configuration list, and returns null when copying
     * fails.
     */
    private DisChanneltempReDomain makeDisChanneltempReDomain(DisChanneltemp disChanneltemp) {
        if (null == disChanneltemp) {
            return null;
        }
        DisChanneltempReDomain disChanneltempReDomain = new DisChanneltempReDomain();
        try {
            BeanUtils.copyAllPropertys(disChanneltempReDomain, disChanneltemp);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.makeDisChanneltempReDomain", e);
            return null;
        }
        return disChanneltempReDomain;
    }

    /**
     * A failed query is logged and returns null; makeList then turns null into a null result list.
     */
    private List<DisChanneltemp> queryChanneltempModelPage(Map<String, Object> map) {
        try {
            return disChanneltempMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.queryChanneltempModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so the page total can read 0 even when rows
     * exist.
     */
    private int countChanneltemp(Map<String, Object> map) {
        int i = 0;
        try {
            i = disChanneltempMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.countChanneltemp", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves. It validates, copies and fills defaults, and turns a
     * non-blank check message into an ApiException that carries that message.
     */
    private DisChanneltemp createDisChanneltemp(DisChanneltempDomain disChanneltempDomain) {

        String checkChanneltemp = checkChanneltemp(disChanneltempDomain);
        if (StringUtils.isNotBlank(checkChanneltemp)) {
            throw new ApiException("dis.DisChanneltempServiceImpl.saveChanneltemp.checkChanneltemp", checkChanneltemp);
        }
        DisChanneltemp disChanneltemp = makeChanneltemp(disChanneltempDomain, null);
        setChanneltempDefault(disChanneltemp);
        return disChanneltemp;

    }

    @Override
    public String saveChanneltemp(DisChanneltempDomain disChanneltempDomain) throws ApiException {

        // createDisChanneltemp rejects a null domain with an ApiException, so the getter on the
        // next line never runs on null.
        DisChanneltemp disChanneltemp = createDisChanneltemp(disChanneltempDomain);
        List<DisChanneltempConfDomain> disChanneltempConfDomainList = disChanneltempDomain.getDisChanneltempConfDomainList();
        if (!ListUtil.isEmpty(disChanneltempConfDomainList)) {
            // Each configuration entry is checked, built and inserted one at a time, and all of
            // them go in before the template row. An invalid entry throws after the earlier
            // entries have already been passed to the mapper. No template code is copied onto the
            // entries here; they are saved exactly as given.
            for (DisChanneltempConfDomain disChanneltempConfDomain : disChanneltempConfDomainList) {
                DisChanneltempConf disChanneltempConf = createDisChanneltempConf(disChanneltempConfDomain);
                saveChanneltempConfModel(disChanneltempConf);
            }
        }
        // The template is inserted last, after all of its configurations.
        saveChanneltempModel(disChanneltemp);
        // Returns the code that was supplied, or the one generated by setChanneltempDefault.
        return disChanneltemp.getChanneltempCode();
    }

    /**
     * Every element is checked and converted before the single batch insert, so one invalid
     * element means nothing is inserted. Configuration lists on the domains are not read here, so
     * only template rows are stored.
     */
    @Override
    public String saveChanneltempBatch(List<DisChanneltempDomain> disChanneltempDomainList) throws ApiException {

        if (null == disChanneltempDomainList || disChanneltempDomainList.isEmpty()) {
            return null;
        }
        List<DisChanneltemp> disChanneltempList = new ArrayList<DisChanneltemp>();
        String code = "";
        for (DisChanneltempDomain disChanneltempDomain : disChanneltempDomainList) {
            DisChanneltemp disChanneltemp = createDisChanneltemp(disChanneltempDomain);
            code = disChanneltemp.getChanneltempCode();
            disChanneltempList.add(disChanneltemp);
        }
        saveChanneltempBatchModel(disChanneltempList);
        // Only the last element's code is returned; for three domains with codes A, B and C the
        // result is C. An empty input returns null.
        return code;
    }

    /**
     * A null id returns silently, and so does a null dataState, one level down; neither case
     * throws.
     */
    @Override
    public void updateChanneltempState(Integer channeltempId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channeltempId) {
            return;
        }
        updateStateChanneltempModel(channeltempId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank; otherwise the call returns without updating anything.
     */
    @Override
    public void updateChanneltempStateByCode(String tenantCode, String channeltempCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {

        if (StringUtils.isBlank(channeltempCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChanneltempModelByCode(tenantCode, channeltempCode, dataState, oldDataState, map);
    }

    /**
     * Check, load the stored row, copy the domain over it, refresh gmtModified, then write it back
     * with the one-row check. The stored row comes back with its configuration list already
     * attached.
     */
    @Override
    public void updateChanneltemp(DisChanneltempDomain disChanneltempDomain) throws ApiException {

        String checkChanneltemp = checkChanneltemp(disChanneltempDomain);
        if (StringUtils.isNotBlank(checkChanneltemp)) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltemp.checkChanneltemp", checkChanneltemp);
        }
        DisChanneltemp oldDisChanneltemp = getChanneltempModelById(disChanneltempDomain.getChanneltempId());
        // A null channeltempId also lands here, because the lookup by id returns null for it.
        if (null == oldDisChanneltemp) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltemp.null", "数据为空");
        }
        // If the copy fails, this returns null, and both following steps return without doing
        // anything.
        DisChanneltemp disChanneltemp = makeChanneltemp(disChanneltempDomain, oldDisChanneltemp);
        setChanneltempUpdataDefault(disChanneltemp);
        updateChanneltempModel(disChanneltemp);
    }

    /**
     * Returns the stored model with its configuration list attached, or null when the row is
     * missing or any lookup fails.
     */
    @Override
    public DisChanneltemp getChanneltemp(Integer channeltempId) {

        if (null == channeltempId) {
            return null;
        }
        return getChanneltempModelById(channeltempId);
    }

    /**
     * Removes only the template row; configuration rows that share its code are left as they are.
     */
    @Override
    public void deleteChanneltemp(Integer channeltempId) throws ApiException {

        if (null == channeltempId) {
            return;
        }
        deleteChanneltempModel(channeltempId);
    }

    /**
     * The list and the total count are read with the same filter map. Only recordCount is set on
     * PageTools. A failed query yields a null list, and a failed count yields 0.
     */
    @Override
    public QueryResult<DisChanneltempReDomain> queryChanneltempPage(Map<String, Object> map) {

        List<DisChanneltemp> disChanneltempList = this.queryChanneltempModelPage(map);
        QueryResult<DisChanneltempReDomain> queryResult = new QueryResult<DisChanneltempReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChanneltemp(map));
        queryResult.setPageTools(pageTools);
        // Each row is converted with its configuration list, which costs one extra configuration
        // query per template row on the page.
        queryResult.setList(makeList(disChanneltempList));
        return queryResult;
    }

    /**
     * Returns null, not an empty list, when there are no rows, so callers of queryChanneltempPage
     * must handle a null list.
     */
    private List<DisChanneltempReDomain> makeList(List<DisChanneltemp> disChanneltempList) {
        if (ListUtil.isEmpty(disChanneltempList)) {
            return null;
        }
        List<DisChanneltempReDomain> disChanneltempReDomainList = new ArrayList<DisChanneltempReDomain>();
        for (DisChanneltemp disChanneltemp : disChanneltempList) {
            disChanneltempReDomainList.add(make(disChanneltemp));
        }
        return disChanneltempReDomainList;
    }

    /**
     * Unlike makeDisChanneltempReDomain, a copy error here is swallowed without logging, and the
     * return object is still returned as it stands.
     */
    private DisChanneltempReDomain make(DisChanneltemp disChanneltemp) {
        if (null == disChanneltemp) {
            return null;
        }
        DisChanneltempReDomain disChanneltempReDomain = new DisChanneltempReDomain();
        try {
            BeanUtils.copyAllPropertys(disChanneltempReDomain, disChanneltemp);
        } catch (Exception e) {
        }
        // Looks up configurations by this row's template code and tenant; a failed query gives
        // null, which makeConfList passes on as null.
        List<DisChanneltempConf> confList = queryChanneltempConfModelPage(getQueryMapParam("channeltempCode,tenantCode", new Object[] { disChanneltemp.getChanneltempCode(), disChanneltemp.getTenantCode() }));
        disChanneltempReDomain.setDisChanneltempConfReDomainList(makeConfList(confList));
        return disChanneltempReDomain;
    }

    /**
     * Returns null for an empty list, whereas queryDisChanneltempConf returns an empty list, so
     * the two paths report "no configurations" differently.
     */
    private List<DisChanneltempConfReDomain> makeConfList(List<DisChanneltempConf> disChanneltempConfList) {
        if (ListUtil.isEmpty(disChanneltempConfList)) {
            return null;
        }
        List<DisChanneltempConfReDomain> disChanneltempConfReDomainList = new ArrayList<DisChanneltempConfReDomain>();
        for (DisChanneltempConf disChanneltempConf : disChanneltempConfList) {
            disChanneltempConfReDomainList.add(makeConf(disChanneltempConf));
        }
        return disChanneltempConfReDomainList;
    }

    /**
     * Copy errors are ignored without logging, and the new object is returned either way.
     */
    private DisChanneltempConfReDomain makeConf(DisChanneltempConf disChanneltempConf) {
        if (null == disChanneltempConf) {
            return null;
        }
        DisChanneltempConfReDomain disChanneltempConfReDomain = new DisChanneltempConfReDomain();
        try {
            BeanUtils.copyAllPropertys(disChanneltempConfReDomain, disChanneltempConf);
        } catch (Exception e) {
        }
        return disChanneltempConfReDomain;
    }

    /**
     * Returns the bare model without configuration rows. A blank tenant or code gives null without
     * querying.
     */
    @Override
    public DisChanneltemp getChanneltempByCode(String tenantCode, String channeltempCode) throws ApiException {

        if (StringUtils.isBlank(channeltempCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channeltempCode", channeltempCode);
        return getChanneltempModelByCode(map);
    }

    /**
     * Deletes one template by tenant and code. It throws unless exactly one row goes, and it
     * leaves the configuration rows in place.
     */
    @Override
    public void deleteChanneltempByCode(String tenantCode, String channeltempCode) throws ApiException {

        if (StringUtils.isBlank(channeltempCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channeltempCode", channeltempCode);
        delChanneltempModelByCode(map);
    }

    /**
     * Applies the same single rule as checkChanneltemp: tenantCode must be non-blank.
     */
    private String checkChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain) {

        if (null == disChanneltempConfDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disChanneltempConfDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in insert defaults for a configuration row, in the same way as for templates. The
     * timestamp comes from the template mapper's clock, and a blank code is generated with the
     * configuration labels.
     */
    private void setChanneltempConfDefault(DisChanneltempConf disChanneltempConf) {

        if (null == disChanneltempConf) {
            return;
        }
        if (null == disChanneltempConf.getDataState()) {
            disChanneltempConf.setDataState(0);
        }
        Date date = getSysDate();
        if (null == disChanneltempConf.getGmtCreate()) {
            disChanneltempConf.setGmtCreate(date);
        }
        disChanneltempConf.setGmtModified(date);
        if (StringUtils.isBlank(disChanneltempConf.getChanneltempConfCode())) {
            disChanneltempConf.setChanneltempConfCode(getNo(null, "DisChanneltempConf", "disChanneltempConf", disChanneltempConf.getTenantCode()));
        }

    }

    /**
     * Returns the configuration mapper's maximum code, or 0 when the mapper throws.
     */
    private int getChanneltempConfMaxCode() {
        int code = 0;
        try {
            return this.disChanneltempConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getChanneltempConfMaxCode", e);
            return code;
        }
    }

    /**
     * For configuration updates only gmtModified changes.
     */
    private void setChanneltempConfUpdataDefault(DisChanneltempConf disChanneltempConf) {

        if (null == disChanneltempConf) {
            return;
        }

        disChanneltempConf.setGmtModified(getSysDate());
    }

    /**
     * Skips null, which comes from a failed copy, and wraps mapper errors in ApiException.
     */
    private void saveChanneltempConfModel(DisChanneltempConf disChanneltempConf) throws ApiException {

        if (null == disChanneltempConf) {
            return;
        }
        try {
            disChanneltempConfMapper.insert(disChanneltempConf);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.saveChanneltempConfModel.ex", e);
        }
    }

    /**
     * Inserts all rows in one call. A null or empty list does nothing.
     */
    private void saveChanneltempConfBatchModel(List<DisChanneltempConf> disChanneltempConfList) throws ApiException {

        if (null == disChanneltempConfList || disChanneltempConfList.isEmpty()) {
            return;
        }
        try {
            disChanneltempConfMapper.insertBatch(disChanneltempConfList);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.saveChanneltempConfBatchModel.ex", e);
        }
    }

    /**
     * Returns the bare configuration row; lookup errors are logged and give null.
     */
    private DisChanneltempConf getChanneltempConfModelById(Integer channeltempConfId) {
        if (null == channeltempConfId) {
            return null;
        }
        try {
            return disChanneltempConfMapper.selectByPrimaryKey(channeltempConfId);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getChanneltempConfModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map, a missing row and a mapper error all give null.
     */
    private DisChanneltempConf getChanneltempConfModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChanneltempConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.getChanneltempConfModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row for the tenant and code pair; any other count throws.
     */
    private void delChanneltempConfModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = disChanneltempConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.delChanneltempConfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisChanneltempServiceImpl.delChanneltempConfModelByCode.num");
        }
    }

    /**
     * Deletes by id, and any count other than 1 throws the ".num" ApiException.
     */
    private void deleteChanneltempConfModel(Integer channeltempConfId) throws ApiException {
        if (null == channeltempConfId) {
            return;
        }
        int i = 0;
        try {
            i = disChanneltempConfMapper.deleteByPrimaryKey(channeltempConfId);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.deleteChanneltempConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisChanneltempServiceImpl.deleteChanneltempConfModel.num");
        }
    }

    /**
     * Writes the merged row by id and requires exactly one affected row.
     */
    private void updateChanneltempConfModel(DisChanneltempConf disChanneltempConf) throws ApiException {
        if (null == disChanneltempConf) {
            return;
        }
        int i = 0;
        try {
            i = disChanneltempConfMapper.updateByPrimaryKey(disChanneltempConf);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltempConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltempConfModel.num");
        }
    }

    /**
     * Same map rules as the template state change: expmap entries added last override the standard
     * keys, and 0 affected rows throws.
     */
    private void updateStateChanneltempConfModel(Integer channeltempConfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (null == channeltempConfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channeltempConfId", channeltempConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disChanneltempConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempConfModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempConfModel.null");
        }
    }

    /**
     * The tenant is not checked here. A blank code or a null dataState returns without updating
     * anything.
     */
    private void updateStateChanneltempConfModelByCode(String tenantCode, String channeltempConfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (StringUtils.isBlank(channeltempConfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channeltempConfCode", channeltempConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disChanneltempConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempConfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateStateChanneltempConfModelByCode.null");
        }
    }

    /**
     * Copies the request properties onto a fresh row or onto the stored row. A copy failure is
     * logged and yields null.
     */
    private DisChanneltempConf makeChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain, DisChanneltempConf disChanneltempConf) {

        if (null == disChanneltempConfDomain) {
            return null;
        }
        if (null == disChanneltempConf) {
            disChanneltempConf = new DisChanneltempConf();
        }
        try {
            BeanUtils.copyAllPropertys(disChanneltempConf, disChanneltempConfDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.makeChanneltempConf", e);
            return null;
        }
        return disChanneltempConf;
    }

    /**
     * Used by queryDisChanneltempConf; a copy failure is logged and gives null.
     */
    private DisChanneltempConfReDomain makeDisChanneltempConfReDomain(DisChanneltempConf disChanneltempConf) {
        if (null == disChanneltempConf) {
            return null;
        }
        DisChanneltempConfReDomain disChanneltempConfReDomain = new DisChanneltempConfReDomain();
        try {
            BeanUtils.copyAllPropertys(disChanneltempConfReDomain, disChanneltempConf);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.makeDisChanneltempConfReDomain", e);
            return null;
        }
        return disChanneltempConfReDomain;
    }

    /**
     * A failed query is logged and returns null, and that null is passed straight out by
     * queryChanneltempConfPage.
     */
    private List<DisChanneltempConf> queryChanneltempConfModelPage(Map<String, Object> map) {
        try {
            return disChanneltempConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.queryChanneltempConfModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChanneltempConf(Map<String, Object> map) {
        int i = 0;
        try {
            i = disChanneltempConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisChanneltempServiceImpl.countChanneltempConf", e);
        }
        return i;
    }

    /**
     * Checks, copies and fills defaults. A non-blank check message is thrown as ApiException
     * before anything is built.
     */
    private DisChanneltempConf createDisChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain) {

        String checkChanneltempConf = checkChanneltempConf(disChanneltempConfDomain);
        if (StringUtils.isNotBlank(checkChanneltempConf)) {
            throw new ApiException("dis.DisChanneltempServiceImpl.saveChanneltempConf.checkChanneltempConf", checkChanneltempConf);
        }
        DisChanneltempConf disChanneltempConf = makeChanneltempConf(disChanneltempConfDomain, null);
        setChanneltempConfDefault(disChanneltempConf);
        return disChanneltempConf;

    }

    /**
     * Saves one configuration on its own, with no link to a template made here, and returns its
     * supplied or generated code.
     */
    @Override
    public String saveChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain) throws ApiException {

        DisChanneltempConf disChanneltempConf = createDisChanneltempConf(disChanneltempConfDomain);
        saveChanneltempConfModel(disChanneltempConf);
        return disChanneltempConf.getChanneltempConfCode();
    }

    /**
     * Converts every entry before a single batch insert, so a validation error inserts nothing.
     * Returns the last entry's code, or null for an empty input.
     */
    @Override
    public String saveChanneltempConfBatch(List<DisChanneltempConfDomain> disChanneltempConfDomainList) throws ApiException {

        if (null == disChanneltempConfDomainList || disChanneltempConfDomainList.isEmpty()) {
            return null;
        }
        List<DisChanneltempConf> disChanneltempConfList = new ArrayList<DisChanneltempConf>();
        String code = "";
        for (DisChanneltempConfDomain disChanneltempConfDomain : disChanneltempConfDomainList) {
            DisChanneltempConf disChanneltempConf = createDisChanneltempConf(disChanneltempConfDomain);
            code = disChanneltempConf.getChanneltempConfCode();
            disChanneltempConfList.add(disChanneltempConf);
        }
        saveChanneltempConfBatchModel(disChanneltempConfList);
        return code;
    }

    /**
     * A null id returns silently, as does a null dataState inside the helper.
     */
    @Override
    public void updateChanneltempConfState(Integer channeltempConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channeltempConfId) {
            return;
        }
        updateStateChanneltempConfModel(channeltempConfId, dataState, oldDataState, map);
    }

    /**
     * Both the tenant and the code must be non-blank before the state change is attempted.
     */
    @Override
    public void updateChanneltempConfStateByCode(String tenantCode, String channeltempConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {

        if (StringUtils.isBlank(channeltempConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChanneltempConfModelByCode(tenantCode, channeltempConfCode, dataState, oldDataState, map);
    }

    /**
     * Same flow as updateChanneltemp: check, load by id (a null id or a missing row throws "data
     * empty"), merge, refresh gmtModified, and write with the one-row check.
     */
    @Override
    public void updateChanneltempConf(DisChanneltempConfDomain disChanneltempConfDomain) throws ApiException {

        String checkChanneltempConf = checkChanneltempConf(disChanneltempConfDomain);
        if (StringUtils.isNotBlank(checkChanneltempConf)) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltempConf.checkChanneltempConf", checkChanneltempConf);
        }
        DisChanneltempConf oldDisChanneltempConf = getChanneltempConfModelById(disChanneltempConfDomain.getChanneltempConfId());
        if (null == oldDisChanneltempConf) {
            throw new ApiException("dis.DisChanneltempServiceImpl.updateChanneltempConf.null", "数据为空");
        }
        DisChanneltempConf disChanneltempConf = makeChanneltempConf(disChanneltempConfDomain, oldDisChanneltempConf);
        setChanneltempConfUpdataDefault(disChanneltempConf);
        updateChanneltempConfModel(disChanneltempConf);
    }

    /**
     * Returns the bare row or null; no related data is attached.
     */
    @Override
    public DisChanneltempConf getChanneltempConf(Integer channeltempConfId) {

        if (null == channeltempConfId) {
            return null;
        }
        return getChanneltempConfModelById(channeltempConfId);
    }

    /**
     * Deletes one configuration by id, throwing unless exactly one row goes.
     */
    @Override
    public void deleteChanneltempConf(Integer channeltempConfId) throws ApiException {

        if (null == channeltempConfId) {
            return;
        }
        deleteChanneltempConfModel(channeltempConfId);
    }

    /**
     * Unlike the template page query, this returns the stored models directly, without converting
     * them to return domains.
     */
    @Override
    public QueryResult<DisChanneltempConf> queryChanneltempConfPage(Map<String, Object> map) {

        List<DisChanneltempConf> disChanneltempConfList = this.queryChanneltempConfModelPage(map);
        QueryResult<DisChanneltempConf> queryResult = new QueryResult<DisChanneltempConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChanneltempConf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disChanneltempConfList);
        return queryResult;
    }

    /**
     * Returns null for a blank tenant or code, a missing row, or a lookup error.
     */
    @Override
    public DisChanneltempConf getChanneltempConfByCode(String tenantCode, String channeltempConfCode) throws ApiException {

        if (StringUtils.isBlank(channeltempConfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channeltempConfCode", channeltempConfCode);
        return getChanneltempConfModelByCode(map);
    }

    /**
     * Deletes by tenant and code. Blank inputs return silently, and a count other than 1 throws.
     */
    @Override
    public void deleteChanneltempConfByCode(String tenantCode, String channeltempConfCode) throws ApiException {

        if (StringUtils.isBlank(channeltempConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channeltempConfCode", channeltempConfCode);
        delChanneltempConfModelByCode(map);
    }

}
