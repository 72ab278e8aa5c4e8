/*
 * Manages bidding information records through a mapper, and also collects such records from
 * configured remote sources. Domain objects are copied onto model beans and given defaults (data
 * state 1, timestamps from the database clock, a generated code, a fallback tenant). They are then
 * inserted, updated or deleted, and unexpected row counts raise ApiException. Collection runs
 * saveInfo → createBiddingInfo, which fetches one page with getHttpData and cuts out the list with
 * getList. saveHttpData turns that list into JSON objects, maps them to domains, drops ones
 * already stored and batch-inserts the rest, then says whether to fetch the next page. The only
 * shared state is the mapper, which must be injected through its setter before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmBiddingInformationMapper;
import com.talvibex.laser.service.pm.domain.PmBiddingInformationDomain;
import com.talvibex.laser.service.pm.domain.PmBiddingInformationReDomain;
import com.talvibex.laser.service.pm.model.PmBiddingInformation;
import com.talvibex.laser.service.pm.model.PmBiddingSource;
import com.talvibex.laser.service.pm.service.PmBiddingInformationService;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class PmBiddingInformationServiceImpl extends BaseServiceImpl implements PmBiddingInformationService {
    private static final String SYS_CODE = "pm.PROMOTION.PmBiddingInformationServiceImpl";

    /**
     * Every read and write goes through this mapper; it is set only by the setter below.
     */
    private PmBiddingInformationMapper pmBiddingInformationMapper;

    public void setPmBiddingInformationMapper(PmBiddingInformationMapper pmBiddingInformationMapper) {
        this.pmBiddingInformationMapper = pmBiddingInformationMapper;
    }

    /**
     * Takes "now" from the database rather than the JVM clock. On failure it logs and returns
     * null, so callers may stamp null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.pmBiddingInformationMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message only when the domain is null; callers treat any non-blank result
     * as a validation failure and throw with it.
     */
    private String checkBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) {
        if (null == pmBiddingInformationDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills only missing values, so caller-supplied state, creation time, code and tenant survive;
     * gmtModified is always overwritten.
     */
    private void setBiddingInformationDefault(PmBiddingInformation pmBiddingInformation) {
        if (null == pmBiddingInformation) {
            return;
        }
        if (null == pmBiddingInformation.getDataState()) {
            pmBiddingInformation.setDataState(Integer.valueOf(1));
        }
        // One database time is fetched and reused, so a new record gets identical gmtCreate and
        // gmtModified.
        Date date = getSysDate();
        if (null == pmBiddingInformation.getGmtCreate()) {
            pmBiddingInformation.setGmtCreate(date);
        }
        pmBiddingInformation.setGmtModified(date);
        // A blank code is replaced by a fresh UUID string; this code is what the save methods
        // return to the caller.
        if (StringUtils.isBlank(pmBiddingInformation.getInformationCode())) {
            pmBiddingInformation.setInformationCode(createUUIDString());
        }
        if (StringUtils.isBlank(pmBiddingInformation.getTenantCode())) {
            pmBiddingInformation.setTenantCode("2020021100000063");
        }
    }

    private int getBiddingInformationMaxCode() {
        int code = 0;
        try {
            return this.pmBiddingInformationMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.getBiddingInformationMaxCode", e);

            return code;
        }
    }

    /**
     * Only the modification time is refreshed on update; creation time, code and tenant keep
     * whatever the copied bean holds.
     */
    private void setBiddingInformationUpdataDefault(PmBiddingInformation pmBiddingInformation) {
        if (null == pmBiddingInformation) {
            return;
        }

        pmBiddingInformation.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op; any mapper failure is rethrown as ApiException so it reaches
     * the calling transaction instead of being logged.
     */
    private void saveBiddingInformationModel(PmBiddingInformation pmBiddingInformation) throws ApiException {
        if (null == pmBiddingInformation) {
            return;
        }
        try {
            this.pmBiddingInformationMapper.insert(pmBiddingInformation);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.saveBiddingInformationModel.ex", e);
        }
    }

    /**
     * Null or empty lists return without touching the database; otherwise all rows go to the
     * mapper in one batch call.
     */
    private void saveBiddingInformationBatchModel(List<PmBiddingInformation> pmBiddingInformationList) throws ApiException {
        if (null == pmBiddingInformationList || pmBiddingInformationList.isEmpty()) {
            return;
        }
        try {
            this.pmBiddingInformationMapper.insertBatch(pmBiddingInformationList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.saveBiddingInformationBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and turned into null, so callers cannot tell a missing row from a failed
     * query.
     */
    private PmBiddingInformation getBiddingInformationModelById(Integer informationId) {
        if (null == informationId) {
            return null;
        }
        try {
            return this.pmBiddingInformationMapper.selectByPrimaryKey(informationId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.getBiddingInformationModelById", e);

            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and informationCode; an empty or null map returns null
     * without querying.
     */
    private PmBiddingInformation getBiddingInformationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmBiddingInformationMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.getBiddingInformationModelByCode", e);

            return null;
        }
    }

    /**
     * Exactly one deleted row is required: zero matches or several matches both throw the ".num"
     * ApiException.
     */
    private void delBiddingInformationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmBiddingInformationMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.delBiddingInformationModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.delBiddingInformationModelByCode.num");
    }

    /**
     * Same exact-one rule as the code-based delete: a missing id row throws rather than passing
     * silently.
     */
    private void deleteBiddingInformationModel(Integer informationId) throws ApiException {
        if (null == informationId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmBiddingInformationMapper.deleteByPrimaryKey(informationId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.deleteBiddingInformationModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.deleteBiddingInformationModel.num");
    }

    /**
     * The update must hit exactly one row, so a stale or wrong informationId makes the whole
     * update throw.
     */
    private void updateBiddingInformationModel(PmBiddingInformation pmBiddingInformation) throws ApiException {
        if (null == pmBiddingInformation) {
            return;
        }
        int i = 0;
        try {
            i = this.pmBiddingInformationMapper.updateByPrimaryKey(pmBiddingInformation);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateBiddingInformationModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateBiddingInformationModel.num");
    }

    /**
     * Null id or null target state is a silent no-op. Unlike the delete and update helpers, any
     * positive row count is accepted and only zero throws.
     */
    private void updateStateBiddingInformationModel(Integer informationId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == informationId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("informationId", informationId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as "dataState"
        // overrides the argument of the same name.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmBiddingInformationMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateStateBiddingInformationModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateStateBiddingInformationModel.null");
        }
    }

    /**
     * Keyed by tenant and code instead of primary key; tenantCode is not checked here, only by the
     * public caller.
     */
    private void updateStateBiddingInformationModelByCode(String tenantCode, String informationCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(informationCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("informationCode", informationCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmBiddingInformationMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateStateBiddingInformationModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateStateBiddingInformationModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given bean, or onto a new one when none is given. For updates the
     * loaded row is passed in, so unset domain fields can keep stored values depending on how the
     * copy treats them. A copy failure is logged and yields null.
     */
    private PmBiddingInformation makeBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain, PmBiddingInformation pmBiddingInformation) {
        if (null == pmBiddingInformationDomain) {
            return null;
        }
        if (null == pmBiddingInformation) {
            pmBiddingInformation = new PmBiddingInformation();
        }
        try {
            BeanUtils.copyAllPropertys(pmBiddingInformation, pmBiddingInformationDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.makeBiddingInformation", e);
            return null;
        }
        return pmBiddingInformation;
    }

    /**
     * Builds the outward-facing domain from a stored row; null in or a copy failure gives null.
     */
    private PmBiddingInformationReDomain makePmBiddingInformationReDomain(PmBiddingInformation pmBiddingInformation) {
        if (null == pmBiddingInformation) {
            return null;
        }
        PmBiddingInformationReDomain pmBiddingInformationReDomain = new PmBiddingInformationReDomain();
        try {
            BeanUtils.copyAllPropertys(pmBiddingInformationReDomain, pmBiddingInformation);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.makePmBiddingInformationReDomain", e);
            return null;
        }
        return pmBiddingInformationReDomain;
    }

    /**
     * The filter map goes to the mapper unchanged; errors are logged and give a null list.
     */
    private List<PmBiddingInformation> queryBiddingInformationModelPage(Map<String, Object> parammap) {
        try {
            return this.pmBiddingInformationMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.queryBiddingInformationModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a broken count looks like an empty result.
     */
    private int countBiddingInformation(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmBiddingInformationMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.countBiddingInformation", e);
        }
        return i;
    }

    /**
     * 校验并构建采购信息实体（含默认值）
     * @param pmBiddingInformationDomain 信息
     * @return 采购信息实体
     */
    private PmBiddingInformation createPmBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) {
        String msg = checkBiddingInformation(pmBiddingInformationDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.saveBiddingInformation.checkBiddingInformation", msg);
        }
        // Passing null makes makeBiddingInformation create a fresh bean, and defaults are applied
        // after the copy so they only fill gaps left by the domain.
        PmBiddingInformation pmBiddingInformation = makeBiddingInformation(pmBiddingInformationDomain, null);
        setBiddingInformationDefault(pmBiddingInformation);
        return pmBiddingInformation;
    }

    /**
     * Returns the record's code, which is either the caller's own or the UUID generated during
     * defaulting.
     */
    @Override
    public String saveBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) throws ApiException {
        PmBiddingInformation pmBiddingInformation = createPmBiddingInformation(pmBiddingInformationDomain);
        saveBiddingInformationModel(pmBiddingInformation);
        return pmBiddingInformation.getInformationCode();
    }

    /**
     * Every domain is validated and defaulted before anything is written, so one bad item throws
     * before the batch insert. Only the code of the last item in the list is returned, and a null
     * or empty list returns null.
     */
    @Override
    public String saveBiddingInformationBatch(List<PmBiddingInformationDomain> pmBiddingInformationDomainList) throws ApiException {
        if (null == pmBiddingInformationDomainList || pmBiddingInformationDomainList.isEmpty()) {
            return null;
        }
        List<PmBiddingInformation> pmBiddingInformationList = new ArrayList<PmBiddingInformation>();
        String code = "";
        for (PmBiddingInformationDomain pmBiddingInformationDomain : pmBiddingInformationDomainList) {
            PmBiddingInformation pmBiddingInformation = createPmBiddingInformation(pmBiddingInformationDomain);
            code = pmBiddingInformation.getInformationCode();
            pmBiddingInformationList.add(pmBiddingInformation);
        }

        saveBiddingInformationBatchModel(pmBiddingInformationList);
        return code;
    }

    /**
     * A null id or a null dataState makes this a silent no-op rather than an error.
     */
    @Override
    public void updateBiddingInformationState(Integer informationId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == informationId) {
            return;
        }
        updateStateBiddingInformationModel(informationId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank, otherwise nothing is updated and no error is raised.
     */
    @Override
    public void updateBiddingInformationStateByCode(String tenantCode, String informationCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(informationCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateBiddingInformationModelByCode(tenantCode, informationCode, dataState, oldDataState, map);
    }

    @Override
    public void updateBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) throws ApiException {
        // A null domain fails this check and throws, which keeps the getInformationId call below
        // from dereferencing null.
        String msg = checkBiddingInformation(pmBiddingInformationDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateBiddingInformation.checkBiddingInformation", msg);
        }
        // The existing row is loaded first so the domain is merged onto it, and a missing id fails
        // with "数据为空" before any write.
        PmBiddingInformation oldPmBiddingInformation = getBiddingInformationModelById(pmBiddingInformationDomain.getInformationId());
        if (null == oldPmBiddingInformation) {
            throw new ApiException("pm.PROMOTION.PmBiddingInformationServiceImpl.updateBiddingInformation.null", "数据为空");
        }
        PmBiddingInformation pmBiddingInformation = makeBiddingInformation(pmBiddingInformationDomain, oldPmBiddingInformation);
        setBiddingInformationUpdataDefault(pmBiddingInformation);
        updateBiddingInformationModel(pmBiddingInformation);
    }

    @Override
    public PmBiddingInformation getBiddingInformation(Integer informationId) {
        if (null == informationId) {
            return null;
        }
        return getBiddingInformationModelById(informationId);
    }

    @Override
    public void deleteBiddingInformation(Integer informationId) throws ApiException {
        if (null == informationId) {
            return;
        }
        deleteBiddingInformationModel(informationId);
    }

    /**
     * The list and the total come from two separate mapper calls using the same filter map, so
     * paging keys in the map shape the list while the count reports all matches. If the list query
     * fails, the result carries a null list but still sets the count.
     */
    @Override
    public QueryResult<PmBiddingInformation> queryBiddingInformationPage(Map<String, Object> map) {
        List<PmBiddingInformation> pmBiddingInformationList = queryBiddingInformationModelPage(map);
        QueryResult<PmBiddingInformation> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBiddingInformation(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmBiddingInformationList);
        return queryResult;
    }

    /**
     * Blank tenant or code returns null without querying, the same as a row that does not exist.
     */
    @Override
    public PmBiddingInformation getBiddingInformationByCode(String tenantCode, String informationCode) throws ApiException {
        if (StringUtils.isBlank(informationCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("informationCode", informationCode);
        return getBiddingInformationModelByCode(map);
    }

    /**
     * Blank keys are ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteBiddingInformationByCode(String tenantCode, String informationCode) throws ApiException {
        if (StringUtils.isBlank(informationCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("informationCode", informationCode);
        delBiddingInformationModelByCode(map);
    }

    /**
     * Duplicate check for collected items. With a uuIdValue the match is uuIdValue plus
     * sourceCode; without one it is showUrl, title and sourceCode. For example, uuIdValue "a1"
     * from source "S1" counts rows with that pair only. The mapper is called directly here, so its
     * exceptions propagate instead of becoming 0.
     */
    @Override
    public boolean existBiddingInformation(PmBiddingInformationDomain pmBiddingInformationDomain) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(pmBiddingInformationDomain.getUuIdValue())) {
            map.put("uuIdValue", pmBiddingInformationDomain.getUuIdValue());
            map.put("sourceCode", pmBiddingInformationDomain.getSourceCode());
        } else {
            map.put("showUrl", pmBiddingInformationDomain.getShowUrl());
            map.put("informationTitle", pmBiddingInformationDomain.getInformationTitle());
            map.put("sourceCode", pmBiddingInformationDomain.getSourceCode());
        }
        return this.pmBiddingInformationMapper.count(map) > 0 ? true : false;
    }

    /**
     * Collects from page 1. IOException is only logged, so pages already saved stay; ApiException
     * from persistence still propagates.
     */
    @Override
    public void tsaveInfo(PmBiddingSource pmBiddingSource) throws ApiException {
        try {
            createBiddingInfo(pmBiddingSource, 1);
        } catch (IOException e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.tsaveInfo", e);
        }
    }

    /**
     * Same collection as tsaveInfo, but an IOException also marks the current Spring transaction
     * rollback-only. This needs an active transaction, because currentTransactionStatus throws
     * when there is none.
     */
    @Override
    public void saveInfo(PmBiddingSource pmBiddingSource) throws ApiException {
        try {
            createBiddingInfo(pmBiddingSource, 1);
        } catch (IOException e) {
            this.logger.error("pm.PROMOTION.PmBiddingInformationServiceImpl.saveInfo", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
    }

    /**
     * Fetches and stores one page, then recurses with the next page number while saveHttpData
     * answers true. A blank response stops the run. The cap is checked after incrementing, so page
     * 2000 is the last one fetched, and each page adds one level of call depth.
     */
    private void createBiddingInfo(PmBiddingSource pmBiddingSource, Integer page) throws IOException {
        Boolean getNextPage = Boolean.valueOf(false);
        String httpData = null;
        httpData = getHttpData(pmBiddingSource, page);
        if (StringUtils.isNotBlank(httpData)) {
            getNextPage = saveHttpData(httpData, pmBiddingSource);
        }

        if (getNextPage.booleanValue()) {
            page = Integer.valueOf(page.intValue() + 1);
            if (page.intValue() > 2000) {
                return;
            }
            createBiddingInfo(pmBiddingSource, page);
        }
    }

    /**
     * responseType 0 parses the extracted text as JSON; 2 first undoes Java string escapes (for
     * example \" becomes ") and then parses; every other value builds objects from regex matches.
     * The returned flag decides whether createBiddingInfo fetches another page.
     */
    private Boolean saveHttpData(String httpData, PmBiddingSource pmBiddingSource) {
        String listData = getList(httpData, pmBiddingSource.getListPath());
        JSONArray jsonArray = null;
        if (pmBiddingSource.getResponseType().intValue() == 0) {
            jsonArray = JSONArray.json2array(listData);
        }
        else if (pmBiddingSource.getResponseType().intValue() == 2) {
            listData = StringEscapeUtils.unescapeJava(listData);
            jsonArray = JSONArray.json2array(listData);
        } else {
            jsonArray = createJson(listData, pmBiddingSource.getObjectMatch());
        }
        List<PmBiddingInformationDomain> pmBiddingInformationList = createPmBiddingInfo(jsonArray, pmBiddingSource);
        return savePmBiddingInformationList(pmBiddingInformationList);
    }

    /**
     * Flag 34 is CASE_INSENSITIVE (2) plus DOTALL (32), so "." also crosses line breaks. Each
     * match becomes one object: MATCH0 is the whole match and MATCH1..n are the groups, with null
     * for groups that did not take part. For example, the pattern <td>(.*?)</td><td>(.*?)</td>
     * gives MATCH1 and MATCH2 per row, which the source's code map then refers to.
     */
    private JSONArray createJson(String listData, String objectMatch) {
        JSONArray jsonArray = new JSONArray();
        Pattern pattern = Pattern.compile(objectMatch, 34);
        Matcher matcher = pattern.matcher(listData);
        while (matcher.find()) {
            JSONObject jsonObject = new JSONObject();

            for (int i = 0; i <= matcher.groupCount(); i++) {
                jsonObject.put("MATCH" + String.valueOf(i), matcher.group(i));
            }

            jsonArray.add(jsonObject);
        }

        return jsonArray;
    }

    /**
     * Returns true (fetch the next page) when at least one item is new, or when every
     * already-stored item is flagged top. For example, three stored items with one not flagged top
     * give false and stop the crawl; three stored items all flagged top give true. An empty list
     * gives false.
     */
    private Boolean savePmBiddingInformationList(List<PmBiddingInformationDomain> pmBiddingInformationList) {
        if (ListUtil.isEmpty(pmBiddingInformationList))
            return Boolean.valueOf(false);
        Boolean exitNew = Boolean.valueOf(false);
        Boolean allTop = Boolean.valueOf(true);
        List pmBiddingInformationDomainListNew = new ArrayList();
        for (PmBiddingInformationDomain pmBiddingInformationDomain : pmBiddingInformationList) {
            if (!existBiddingInformation(pmBiddingInformationDomain)) {
                pmBiddingInformationDomainListNew.add(pmBiddingInformationDomain);
                exitNew = Boolean.valueOf(true);
            }
            else if (!pmBiddingInformationDomain.getTopValue().booleanValue()) {
                allTop = Boolean.valueOf(false);
            }
        }
        // All new items of the page go to the database in a single batch; an empty list makes this
        // a no-op.
        saveBiddingInformationBatch(pmBiddingInformationDomainListNew);
        return Boolean.valueOf((exitNew.booleanValue()) || (allTop.booleanValue()));
    }

    /**
     * Turns each JSON object into a domain: mapped fields first, then date defaulting and parsing,
     * URL building, top flag, raw JSON and source fields. A null or empty array yields an empty
     * list.
     */
    private List<PmBiddingInformationDomain> createPmBiddingInfo(JSONArray jsonArray, PmBiddingSource pmBiddingSource) {
        List pmBiddingInformationList = new ArrayList();
        if ((jsonArray == null) || (jsonArray.size() <= 0)) {
            return pmBiddingInformationList;
        }

        for (Object object : jsonArray) {
            JSONObject jsonObject = (JSONObject)object;
            PmBiddingInformationDomain pmBiddingInformationDomain = new PmBiddingInformationDomain();

            setPmBiddingInformationValue(pmBiddingInformationDomain, jsonObject, pmBiddingSource.getCodeMap());
            // A missing date becomes today's date in yyyy-MM-dd form, so the parse below always
            // has input.
            if (StringUtils.isBlank(pmBiddingInformationDomain.getInformationDate())) {
                pmBiddingInformationDomain.setInformationDate(DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
            }
            if (StringUtils.isNotBlank(pmBiddingInformationDomain.getInformationDate())) {
                try {
                    // Patterns are tried in the listed order, so "2024年03月05日" only matches the
                    // last one. On failure the stack trace is printed, the formatted date stays
                    // unset and the item is still kept.
                    pmBiddingInformationDomain.setInformationDateFormate(DateUtils.parseDate(pmBiddingInformationDomain.getInformationDate(), new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy年MM月dd日" }));
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The source's URL template is used only when the mapping gave no URL of its own.
            if ((StringUtils.isBlank(pmBiddingInformationDomain.getShowUrl())) && (StringUtils.isNotBlank(pmBiddingSource.getShowUrl()))) {
                String showUrl = createShowUrl(pmBiddingSource.getShowUrl(), jsonObject);
                pmBiddingInformationDomain.setShowUrl(showUrl);
            }

            // An item counts as top only when the configured key is present and its string value
            // equals the configured value exactly; otherwise topValue is left as the domain
            // default.
            if ((jsonObject.containsKey(pmBiddingSource.getTopKey())) && (jsonObject.getString(pmBiddingSource.getTopKey()).equals(pmBiddingSource.getTopValue()))) {
                pmBiddingInformationDomain.setTopValue(Boolean.valueOf(true));
            }
            // The whole source object is kept as JSON so the raw data of every collected item can
            // be inspected later.
            pmBiddingInformationDomain.setOriginalInfo(JsonUtil.buildNonDefaultBinder().toJson(jsonObject));
            pmBiddingInformationDomain.setSourceId(pmBiddingSource.getSourceId());
            pmBiddingInformationDomain.setSourceCode(pmBiddingSource.getSourceCode());
            pmBiddingInformationDomain.setSourceName(pmBiddingSource.getSourceName());
            pmBiddingInformationDomain.setSourceUrl(pmBiddingSource.getSourceUrl());

            pmBiddingInformationList.add(pmBiddingInformationDomain);
        }

        return pmBiddingInformationList;
    }

    /**
     * Replaces each {key} placeholder with that field of the JSON object, in order of appearance.
     * "#key" removes '-' from the value, "2#key" removes the literal text \r\n, "3#key" unescapes
     * HTML entities, and a plain key inserts the value as is. For example, the template
     * /detail/{#id} with id "12-34" becomes /detail/1234.
     */
    private String createShowUrl(String showUrl, JSONObject jsonObject) {
        Pattern pattern = Pattern.compile("\\{([^\\}]*)\\}");
        Matcher matcher = pattern.matcher(showUrl);
        while (matcher.find()) {
            String matchKey = matcher.group(1);
            String reValue = "";
            if (matchKey.startsWith("#")) {
                // This removes every "#" in the key, not only the prefix, before looking up the
                // field.
                reValue = getShowUrlValue(jsonObject, matchKey.replace("#", "")).replace("-", "");
            }
            else if (matchKey.startsWith("2#")) {
                reValue = getShowUrlValue(jsonObject, matchKey.replace("2#", "")).replace("\\r\\n", "");
            }
            else if (matchKey.startsWith("3#")) {
                reValue = StringEscapeUtils.unescapeHtml4(getShowUrlValue(jsonObject, matchKey.replace("3#", "")));
            } else {
                reValue = getShowUrlValue(jsonObject, matchKey);
            }
            showUrl = showUrl.replaceFirst("\\{" + matchKey + "\\}", reValue);
        }
        return showUrl;
    }

    /**
     * Missing keys become an empty string, so the placeholder is removed rather than left in the
     * URL.
     */
    private String getShowUrlValue(JSONObject jsonObject, String key) {
        String value = jsonObject.getString(key);
        return null == value ? "" : value;
    }

    /**
     * codeMapStr is a JSON object from source field names to domain property names. For example,
     * {"title":"informationTitle"} copies the object's "title" text into informationTitle. Source
     * keys absent from the object are skipped, and the map is parsed again for every item.
     */
    private void setPmBiddingInformationValue(PmBiddingInformationDomain pmBiddingInformationDomain, JSONObject jsonObject, String codeMapStr) {
        HashMap codeMap = (HashMap)JsonUtil.buildNonDefaultBinder().getJsonToMap(codeMapStr, String.class, Object.class);
        Iterator iterator = codeMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            String value = codeMap.get(key).toString();
            if (jsonObject.containsKey(key))
                BeanUtils.setObjValue(pmBiddingInformationDomain, value, jsonObject.getString(key));
        }
    }

    /**
     * Returns group 1 of the first match of the source's list pattern (case-insensitive, dot
     * matches newlines), or "" when nothing matches, so the pattern must contain at least one
     * group.
     */
    private String getList(String httpData, String listPattern) {
        Pattern pattern = Pattern.compile(listPattern, 34);
        Matcher matcher = pattern.matcher(httpData);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * requestMethod picks the transport: POSTJSON, GET or POST; any other value returns "" and
     * ends the crawl. When the parameters contain the page key, that entry is set to the current
     * page; otherwise GET and POST put the number into a "{page}" placeholder in the URL.
     */
    private String getHttpData(PmBiddingSource pmBiddingSource, Integer page) throws IOException {
        String result = "";
        String requestURL = pmBiddingSource.getCollectionUrl();
        if ("POSTJSON".equals(pmBiddingSource.getRequestMethod())) {
            // POSTJSON parses the parameters with Object values, so the page goes in as a number;
            // it never rewrites the URL.
            Map params = (HashMap)JsonUtil.buildNonDefaultBinder().getJsonToMap(pmBiddingSource.getCollectionParameter(), String.class, Object.class);

            if ((params != null) && (params.containsKey(pmBiddingSource.getPageKey()))) {
                params.put(pmBiddingSource.getPageKey(), page);
            }
            result = WebUtils.doPostJson(requestURL, params, 60000, 120000);
        }
        else if ("GET".equals(pmBiddingSource.getRequestMethod())) {
            // GET and POST parse parameters as strings, so the page number is stored as its string
            // form.
            Map params = (HashMap)JsonUtil.buildNonDefaultBinder().getJsonToMap(pmBiddingSource.getCollectionParameter(), String.class, String.class);
            if ((params != null) && (params.containsKey(pmBiddingSource.getPageKey()))) {
                params.put(pmBiddingSource.getPageKey(), String.valueOf(page));
            } else
                requestURL = requestURL.replace("{page}", String.valueOf(page));
            result = WebUtils.doGet(requestURL, params, 60000, 120000);
        }
        else if ("POST".equals(pmBiddingSource.getRequestMethod())) {
            Map params = (HashMap)JsonUtil.buildNonDefaultBinder().getJsonToMap(pmBiddingSource.getCollectionParameter(), String.class, String.class);
            if ((params != null) && (params.containsKey(pmBiddingSource.getPageKey()))) {
                params.put(pmBiddingSource.getPageKey(), String.valueOf(page));
            } else
                requestURL = requestURL.replace("{page}", String.valueOf(page));
            // POST requests send a fixed browser user-agent string along with the form parameters.
            result = WebUtils.doPostY(requestURL, params, 60000, 120000, "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.97 Safari/537.36");
        }

        return result;
    }
}
