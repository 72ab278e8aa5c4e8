/*
 * Keeps data-configuration records in the database through an injected PfsHtmldataConfMapper. Each
 * public method validates its input, builds a PfsHtmldataConf from the domain object, fills
 * defaults, then calls a mapper method. Saves go through createPfsHtmldataConf and then a single
 * or batch insert. Updates load the stored row by id and copy the domain onto it. State changes,
 * deletes and lookups pass an id or a tenantCode/htmldataConfCode map straight to the mapper.
 * Write failures are rethrown as ApiException with codes built from SYS_CODE, while read failures
 * are logged and return null or a count of 0.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmldataConfMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmldataConfDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldataConf;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmldataConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据源指定数据配置: the properties a html data source puts on its pages (PfsHtmldataServiceImpl
 * caches the active ones, data state 1, by htmldataCode-tenantCode).
 */
public class PfsHtmldataConfServiceImpl extends BaseServiceImpl implements PfsHtmldataConfService {
    /**
     * Prefix of every log tag and ApiException code here. Suffixes name the method and the cause:
     * ".ex" for a wrapped mapper exception, ".num" for a delete count other than one, ".null" for
     * a state update that changed no row.
     */
    private static final String SYS_CODE = "pfs.PfsHtmldataConfServiceImpl";

    private PfsHtmldataConfMapper pfsHtmldataConfMapper;

    /**
     * Setter injection; until a mapper is set, writes fail with an ApiException and reads log the
     * error and return null or 0.
     */
    public void setPfsHtmldataConfMapper(PfsHtmldataConfMapper pfsHtmldataConfMapper) {
        this.pfsHtmldataConfMapper = pfsHtmldataConfMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so both stamps follow the
     * database's time. If the query fails, the error is logged and null is returned, leaving those
     * dates null.
     */
    private Date getSysDate() {
        try {
            return this.pfsHtmldataConfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid. Otherwise it returns the messages of every failed check,
     * joined in order, each ending in ";". With both codes blank the result is
     * "TenantCode为空;HtmldataCode为空;". A null domain returns its own message at once. Callers treat
     * any non-blank result as a rejection.
     */
    private String checkHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain) {
        String msg = "";
        if (null == pfsHtmldataConfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pfsHtmldataConfDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        if (StringUtils.isBlank(pfsHtmldataConfDomain.getHtmldataCode())) {
            msg = msg + "HtmldataCode为空;";
        }
        return msg;
    }

    /**
     * For new records only: a null dataState becomes 0 and a blank code gets createUUIDString(),
     * while a caller-supplied code or gmtCreate is kept.
     */
    private void setHtmldataConfDefault(PfsHtmldataConf pfsHtmldataConf) {
        if (null == pfsHtmldataConf) {
            return;
        }
        if (null == pfsHtmldataConf.getDataState()) {
            pfsHtmldataConf.setDataState(0);
        }
        // One database date serves both stamps, so a new record's gmtCreate and gmtModified are
        // equal unless the caller already set gmtCreate.
        Date sysDate = getSysDate();
        if (null == pfsHtmldataConf.getGmtCreate()) {
            pfsHtmldataConf.setGmtCreate(sysDate);
        }
        pfsHtmldataConf.setGmtModified(sysDate);
        if (StringUtils.isBlank(pfsHtmldataConf.getHtmldataConfCode())) {
            pfsHtmldataConf.setHtmldataConfCode(createUUIDString());
        }
    }

    /**
     * The update path refreshes only gmtModified; dataState and the code stay as copied from the
     * domain.
     */
    private void setHtmldataConfUpdataDefault(PfsHtmldataConf pfsHtmldataConf) {
        if (null == pfsHtmldataConf) {
            return;
        }
        pfsHtmldataConf.setGmtModified(getSysDate());
    }

    private void saveHtmldataConfModel(PfsHtmldataConf pfsHtmldataConf) throws ApiException {
        if (null == pfsHtmldataConf) {
            return;
        }
        try {
            this.pfsHtmldataConfMapper.insert(pfsHtmldataConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveHtmldataConfModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one insertBatch call; a null or empty list is skipped without
     * touching the database.
     */
    private void saveHtmldataConfBatchModel(List<PfsHtmldataConf> pfsHtmldataConfList) throws ApiException {
        if (null == pfsHtmldataConfList || pfsHtmldataConfList.isEmpty()) {
            return;
        }
        try {
            this.pfsHtmldataConfMapper.insertBatch(pfsHtmldataConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveHtmldataConfBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a failed query all yield null, so callers cannot tell them
     * apart.
     */
    private PfsHtmldataConf getHtmldataConfModelById(Integer htmldataConfId) {
        if (null == htmldataConfId) {
            return null;
        }
        try {
            return this.pfsHtmldataConfMapper.selectByPrimaryKey(htmldataConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getHtmldataConfModelById", e);
            return null;
        }
    }

    private PfsHtmldataConf getHtmldataConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pfsHtmldataConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getHtmldataConfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Any other count, such as 0 when nothing matches, raises the
     * ".num" ApiException after the mapper call.
     */
    private void delHtmldataConfModelByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pfsHtmldataConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delHtmldataConfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delHtmldataConfModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, keyed by primary key; a null id returns without
     * deleting or throwing.
     */
    private void deleteHtmldataConfModel(Integer htmldataConfId) throws ApiException {
        if (null == htmldataConfId) {
            return;
        }
        int i = 0;
        try {
            i = this.pfsHtmldataConfMapper.deleteByPrimaryKey(htmldataConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteHtmldataConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteHtmldataConfModel.num");
        }
    }

    /**
     * No row count is checked here, unlike the delete and state methods; only a mapper exception
     * fails the call.
     */
    private void updateHtmldataConfModel(PfsHtmldataConf pfsHtmldataConf) throws ApiException {
        if (null == pfsHtmldataConf) {
            return;
        }
        try {
            this.pfsHtmldataConfMapper.updateByPrimaryKeySelective(pfsHtmldataConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateHtmldataConfModel.ex", e);
        }
    }

    /**
     * A null id or new state returns without any database call or error. The map carries
     * oldDataState even when it is null, and the mapper decides how to use it. A result of zero
     * changed rows raises ".null".
     */
    private void updateStateHtmldataConfModel(Integer htmldataConfId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == htmldataConfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htmldataConfId", htmldataConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pfsHtmldataConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateHtmldataConfModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateHtmldataConfModel.null");
        }
    }

    /**
     * Only htmldataConfCode and dataState are guarded; tenantCode may be null and is passed on as
     * is.
     */
    private void updateStateHtmldataConfModelByCode(String tenantCode, String htmldataConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(htmldataConfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("htmldataConfCode", htmldataConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pfsHtmldataConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateHtmldataConfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateHtmldataConfModelByCode.null");
        }
    }

    /**
     * With a null target a fresh PfsHtmldataConf is made; with the stored row, the domain's
     * properties are copied onto it. A copy failure is logged and returns null.
     */
    private PfsHtmldataConf makeHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain, PfsHtmldataConf pfsHtmldataConf) {
        if (null == pfsHtmldataConfDomain) {
            return null;
        }
        if (null == pfsHtmldataConf) {
            pfsHtmldataConf = new PfsHtmldataConf();
        }
        try {
            BeanUtils.copyAllPropertys(pfsHtmldataConf, pfsHtmldataConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeHtmldataConf", e);
            return null;
        }
        return pfsHtmldataConf;
    }

    /**
     * Passes the caller's map to the mapper untouched; a failed query is logged and returns null,
     * not an empty list.
     */
    private List<PfsHtmldataConf> queryHtmldataConfModelPage(Map<String, Object> parammap) {
        try {
            return this.pfsHtmldataConfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryHtmldataConfModel", e);
            return null;
        }
    }

    private int countHtmldataConf(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pfsHtmldataConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countHtmldataConf", e);
        }
        return i;
    }

    /**
     * Validation runs before anything is built, so an invalid domain throws
     * ".saveHtmldataConf.checkHtmldataConf" and nothing reaches the database. The batch save
     * reports the same code.
     */
    private PfsHtmldataConf createPfsHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain) {
        String msg = checkHtmldataConf(pfsHtmldataConfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveHtmldataConf.checkHtmldataConf", msg);
        }
        PfsHtmldataConf pfsHtmldataConf = makeHtmldataConf(pfsHtmldataConfDomain, null);
        setHtmldataConfDefault(pfsHtmldataConf);
        return pfsHtmldataConf;
    }

    @Override
    public String saveHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain) throws ApiException {
        PfsHtmldataConf pfsHtmldataConf = createPfsHtmldataConf(pfsHtmldataConfDomain);
        saveHtmldataConfModel(pfsHtmldataConf);
        return pfsHtmldataConf.getHtmldataConfCode();
    }

    /**
     * Every element is validated and built before the single insert, so one invalid element aborts
     * the batch before any row is written by this call. Only the last element's code is returned;
     * for three domains, it is the third record's code. A null or empty list returns null.
     */
    @Override
    public String saveHtmldataConfBatch(List<PfsHtmldataConfDomain> pfsHtmldataConfDomainList) throws ApiException {
        if (null == pfsHtmldataConfDomainList || pfsHtmldataConfDomainList.isEmpty()) {
            return null;
        }
        List<PfsHtmldataConf> pfsHtmldataConfList = new ArrayList<PfsHtmldataConf>();
        String code = "";
        for (PfsHtmldataConfDomain pfsHtmldataConfDomain : pfsHtmldataConfDomainList) {
            PfsHtmldataConf pfsHtmldataConf = createPfsHtmldataConf(pfsHtmldataConfDomain);
            code = pfsHtmldataConf.getHtmldataConfCode();
            pfsHtmldataConfList.add(pfsHtmldataConf);
        }
        saveHtmldataConfBatchModel(pfsHtmldataConfList);
        return code;
    }

    @Override
    public void updateHtmldataConfState(Integer htmldataConfId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateHtmldataConfModel(htmldataConfId, dataState, oldDataState);
    }

    @Override
    public void updateHtmldataConfStateByCode(String tenantCode, String htmldataConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateHtmldataConfModelByCode(tenantCode, htmldataConfCode, dataState, oldDataState);
    }

    /**
     * Uses the same check as save, but the row is loaded by the domain's htmldataConfId, which the
     * check does not cover. A null or unknown id ends in the ".updateHtmldataConf.null"
     * ApiException.
     */
    @Override
    public void updateHtmldataConf(PfsHtmldataConfDomain pfsHtmldataConfDomain) throws ApiException {
        String msg = checkHtmldataConf(pfsHtmldataConfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateHtmldataConf.checkHtmldataConf", msg);
        }
        PfsHtmldataConf oldPfsHtmldataConf = getHtmldataConfModelById(pfsHtmldataConfDomain.getHtmldataConfId());
        if (null == oldPfsHtmldataConf) {
            throw new ApiException(SYS_CODE + ".updateHtmldataConf.null", "数据为空");
        }
        PfsHtmldataConf pfsHtmldataConf = makeHtmldataConf(pfsHtmldataConfDomain, oldPfsHtmldataConf);
        setHtmldataConfUpdataDefault(pfsHtmldataConf);
        updateHtmldataConfModel(pfsHtmldataConf);
    }

    @Override
    public PfsHtmldataConf getHtmldataConf(Integer htmldataConfId) {
        return getHtmldataConfModelById(htmldataConfId);
    }

    @Override
    public void deleteHtmldataConf(Integer htmldataConfId) throws ApiException {
        deleteHtmldataConfModel(htmldataConfId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map, and
     * PageTools gets only the record count. If the query fails, the list is null while the count
     * may still be filled.
     */
    @Override
    public QueryResult<PfsHtmldataConf> queryHtmldataConfPage(Map<String, Object> param) {
        List<PfsHtmldataConf> pfsHtmldataConfList = queryHtmldataConfModelPage(param);
        QueryResult<PfsHtmldataConf> queryResult = new QueryResult<PfsHtmldataConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countHtmldataConf(param));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsHtmldataConfList);
        return queryResult;
    }

    /**
     * The map always holds both keys, even with null values, so the empty-map guard in
     * getHtmldataConfModelByCode never applies here and nulls reach the mapper.
     */
    @Override
    public PfsHtmldataConf getHtmldataConfByCode(String tenantCode, String htmldataConfCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("htmldataConfCode", htmldataConfCode);
        return getHtmldataConfModelByCode(map);
    }

    /**
     * Builds the same two-key map and deletes under the one-row rule, so a code matching no row
     * throws ".num".
     */
    @Override
    public void deleteHtmldataConfByCode(String tenantCode, String htmldataConfCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("htmldataConfCode", htmldataConfCode);
        delHtmldataConfModelByCode(map);
    }

    /**
     * Same query as the paged method but without a count; a failure gives null.
     */
    @Override
    public List<PfsHtmldataConf> queryHtmldataConf(Map<String, Object> map) {
        return queryHtmldataConfModelPage(map);
    }
}
