/*
 * Stores HTML data records through an injected mapper and publishes the active ones into a
 * versioned cache through DisUtil. The save and update calls validate a domain object, copy its
 * properties onto a model and stamp timestamps taken from the database clock. Save then inserts
 * the model, and update writes it back with a selective update. The delete and state-change calls
 * check the affected-row count from the mapper and throw ApiException when it is wrong. The read
 * helpers log mapper errors and return null or zero instead of throwing. queryLoadCache caches the
 * records queried with dataState 1 under one key, then groups their configuration records from the
 * companion service under a second key.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmldataMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmldataDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldata;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldataConf;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmldataConfService;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmldataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PfsHtmldataServiceImpl extends BaseServiceImpl implements PfsHtmldataService {
    private static final String SYS_CODE = "pfs.PfsHtmldataServiceImpl";

    /**
     * Set through the setter below, and used only by queryLoadCache to read configuration records
     * with the same filter map.
     */
    private PfsHtmldataConfService pfsHtmldataConfService;

    public void setPfsHtmldataConfService(PfsHtmldataConfService pfsHtmldataConfService) {
        this.pfsHtmldataConfService = pfsHtmldataConfService;
    }

    /**
     * Handles all database access for this class, including the current-time query in getSysDate.
     */
    private PfsHtmldataMapper pfsHtmldataMapper;

    public void setPfsHtmldataMapper(PfsHtmldataMapper pfsHtmldataMapper) {
        this.pfsHtmldataMapper = pfsHtmldataMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so timestamps agree across
     * servers. On any mapper error it logs the error and returns null, and a null timestamp is
     * then set on the model.
     */
    private Date getSysDate() {
        try {
            return this.pfsHtmldataMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the messages joined by
     * semicolons. For example, when both codes are blank it returns
     * "TenantCode为空;HtmldataCode为空;". A null domain returns early with a single fixed message, and
     * callers treat any non-blank result as a failure.
     */
    private String checkHtmldata(PfsHtmldataDomain pfsHtmldataDomain) {
        String msg = "";
        if (null == pfsHtmldataDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pfsHtmldataDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        if (StringUtils.isBlank(pfsHtmldataDomain.getHtmldataCode())) {
            msg = msg + "HtmldataCode为空;";
        }
        return msg;
    }

    /**
     * Prepares a new model for insert: sets state 0 when absent, sets the creation time when
     * absent, always overwrites the modification time, and generates a UUID code when the code is
     * blank.
     */
    private void setHtmldataDefault(PfsHtmldata pfsHtmldata) {
        if (null == pfsHtmldata) {
            return;
        }
        if (null == pfsHtmldata.getDataState()) {
            pfsHtmldata.setDataState(0);
        }
        if (null == pfsHtmldata.getGmtCreate()) {
            pfsHtmldata.setGmtCreate(getSysDate());
        }
        // This is a separate getSysDate call from the one above, so gmtCreate and gmtModified can
        // differ slightly.
        pfsHtmldata.setGmtModified(getSysDate());
        if (StringUtils.isBlank(pfsHtmldata.getHtmldataCode())) {
            pfsHtmldata.setHtmldataCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper throws.
     */
    private int getHtmldataMaxCode() {
        int code = 0;
        try {
            return this.pfsHtmldataMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.getHtmldataMaxCode", e);
        }
        return code;
    }

    /**
     * For updates only the modification time is refreshed; the creation time and state stay as
     * they were loaded.
     */
    private void setHtmldataUpdataDefault(PfsHtmldata pfsHtmldata) {
        if (null == pfsHtmldata) {
            return;
        }
        pfsHtmldata.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored. Insert errors are rethrown as ApiException with the ".ex" code.
     */
    private void saveHtmldataModel(PfsHtmldata pfsHtmldata) throws ApiException {
        if (null == pfsHtmldata) {
            return;
        }
        try {
            this.pfsHtmldataMapper.insert(pfsHtmldata);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.saveHtmldataModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. Mapper errors also return null, so callers cannot
     * tell a missing row from a failed read.
     */
    private PfsHtmldata getHtmldataModelById(Integer htmldataId) {
        if (null == htmldataId) {
            return null;
        }
        try {
            return this.pfsHtmldataMapper.selectByPrimaryKey(htmldataId);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.getHtmldataModelById", e);

            return null;
        }
    }

    /**
     * A null or empty criteria map returns null, so the mapper is never called without criteria.
     */
    public PfsHtmldata getHtmldataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.pfsHtmldataMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.getHtmldataModelByCode", e);
            return null;
        }
    }

    public void delHtmldataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int i = 0;
        try {
            i = this.pfsHtmldataMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.delHtmldataModelByCode.ex", e);
        }
        // Exactly one row must be affected. Zero rows means nothing matched, and two or more means
        // the criteria matched several records; both cases throw after the mapper call has run.
        if (1 != i)
            throw new ApiException("pfs.PfsHtmldataServiceImpl.delHtmldataModelByCode.num");
    }

    /**
     * Deletes by primary key with the same rule: any affected-row count other than 1 throws
     * ".num".
     */
    private void deleteHtmldataModel(Integer htmldataId) throws ApiException {
        if (null == htmldataId) {
            return;
        }
        int i = 0;
        try {
            i = this.pfsHtmldataMapper.deleteByPrimaryKey(htmldataId);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.deleteHtmldataModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.deleteHtmldataModel.num");
        }
    }

    /**
     * The affected-row count from the selective update is not checked here.
     */
    private void updateHtmldataModel(PfsHtmldata pfsHtmldata) throws ApiException {
        if (null == pfsHtmldata) {
            return;
        }
        try {
            this.pfsHtmldataMapper.updateByPrimaryKeySelective(pfsHtmldata);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.updateHtmldataModel.ex", e);
        }
    }

    /**
     * Builds a parameter map with the id, the new state and the expected old state; oldDataState
     * is passed even when it is null. Whether oldDataState limits which rows change depends on the
     * mapper's statement. A count of zero or less throws ".null".
     */
    private void updateStateHtmldataModel(Integer htmldataId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == htmldataId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htmldataId", htmldataId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pfsHtmldataMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.updateStateHtmldataModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.updateStateHtmldataModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null. A copy failure is logged and returned as null, and both saveHtmldata and
     * updateHtmldata turn that null into an ApiException.
     */
    private PfsHtmldata makeHtmldata(PfsHtmldataDomain pfsHtmldataDomain, PfsHtmldata pfsHtmldata) {
        if (null == pfsHtmldataDomain) {
            return null;
        }
        if (null == pfsHtmldata) {
            pfsHtmldata = new PfsHtmldata();
        }
        try {
            BeanUtils.copyAllPropertys(pfsHtmldata, pfsHtmldataDomain);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.makeHtmldata", e);
            return null;
        }
        return pfsHtmldata;
    }

    /**
     * Returns null on a mapper error, so a page result can hold a null list beside a count.
     */
    private List<PfsHtmldata> queryHtmldataModelPage(Map<String, Object> parammap) {
        try {
            return this.pfsHtmldataMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.queryHtmldataModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countHtmldata(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pfsHtmldataMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmldataServiceImpl.countHtmldata", e);
        }
        return i;
    }

    /**
     * The steps run in this order: validate, copy, apply defaults, insert. The returned code is
     * the caller's code, or the UUID that setHtmldataDefault generated when the code was blank.
     */
    public String saveHtmldata(PfsHtmldataDomain pfsHtmldataDomain) throws ApiException {
        String msg = checkHtmldata(pfsHtmldataDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.saveHtmldata.checkHtmldata", msg);
        }
        PfsHtmldata pfsHtmldata = makeHtmldata(pfsHtmldataDomain, null);
        if (null == pfsHtmldata) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.saveHtmldata.makeHtmldata");
        }

        setHtmldataDefault(pfsHtmldata);

        saveHtmldataModel(pfsHtmldata);
        return pfsHtmldata.getHtmldataCode();
    }

    public void updateHtmldataState(Integer htmldataId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateHtmldataModel(htmldataId, dataState, oldDataState);
    }

    public void updateHtmldata(PfsHtmldataDomain pfsHtmldataDomain) throws ApiException {
        String msg = checkHtmldata(pfsHtmldataDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.updateHtmldata.checkHtmldata", msg);
        }
        // The row is loaded by the domain's id. A null id or a failed read both end in the fixed
        // "数据为空" exception.
        PfsHtmldata oldPfsHtmldata = getHtmldataModelById(pfsHtmldataDomain.getHtmldataId());
        if (null == oldPfsHtmldata) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.updateHtmldata.null", "数据为空");
        }

        // Domain values are copied over the loaded row, so the selective update sends the merged
        // object.
        PfsHtmldata pfsHtmldata = makeHtmldata(pfsHtmldataDomain, oldPfsHtmldata);
        if (null == pfsHtmldata) {
            throw new ApiException("pfs.PfsHtmldataServiceImpl.updateHtmldata.makeHtmldata");
        }
        setHtmldataUpdataDefault(pfsHtmldata);
        updateHtmldataModel(pfsHtmldata);
    }

    public PfsHtmldata getHtmldata(Integer htmldataId) {
        return getHtmldataModelById(htmldataId);
    }

    public void deleteHtmldata(Integer htmldataId) throws ApiException {
        deleteHtmldataModel(htmldataId);
    }

    /**
     * The list and the count are two separate queries using the same map. Only the record count is
     * set on PageTools here; any paging keys in the map are read by the mapper.
     */
    public QueryResult<PfsHtmldata> queryHtmldataPage(Map<String, Object> map) {
        List<PfsHtmldata> pfsHtmldataList = queryHtmldataModelPage(map);
        QueryResult<PfsHtmldata> queryResult = new QueryResult<PfsHtmldata>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countHtmldata(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsHtmldataList);
        return queryResult;
    }

    public PfsHtmldata getHtmldataByCode(Map<String, Object> map) {
        return getHtmldataModelByCode(map);
    }

    public void delHtmldataByCode(Map<String, Object> map) throws ApiException {
        delHtmldataModelByCode(map);
    }

    public void queryLoadCache() {
        // The cache key for the HTML data entries is "PfsHtmldata-code".
        String cachekeydomain = "PfsHtmldata" + "-code";
        this.logger.info("pfs.PfsHtmldataServiceImpl.queryLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The same filter map is reused below for the configuration query, so both caches hold
        // only records queried with dataState 1.
        parammap.put("dataState", 1);
        List<PfsHtmldata> htmldataList = queryHtmldataModelPage(parammap);
        if (null != htmldataList && !htmldataList.isEmpty()) {
            Map<String, String> htmldataMap = new ConcurrentHashMap<String, String>();
            for (PfsHtmldata pfsHtmldata : htmldataList) {
                // Each entry key is the code and tenant joined by "-", for example code "home"
                // with tenant "t1" gives "home-t1". A later record with the same key overwrites
                // the earlier one.
                htmldataMap.put(pfsHtmldata.getHtmldataCode() + "-" + pfsHtmldata.getTenantCode(), JsonUtil.buildNormalBinder().toJson(pfsHtmldata));
            }
            DisUtil.setMapVer(cachekeydomain, htmldataMap);

            String cachekeycodfdomain = "PfsHtmldataConf" + "-code";
            // Configuration records are loaded only when at least one HTML data record was found.
            List<PfsHtmldataConf> confList = this.pfsHtmldataConfService.queryHtmldataConf(parammap);
            if (null != confList && !confList.isEmpty()) {
                Map<String, String> htmldataConfMap = new ConcurrentHashMap<String, String>();
                for (PfsHtmldataConf pfsHtmldataConf : confList) {
                    String key = pfsHtmldataConf.getHtmldataCode() + "-" + pfsHtmldataConf.getTenantCode();
                    // Records for one key are collected by reading the JSON list already stored,
                    // appending, and storing the JSON again. For example, the second configuration
                    // record for "home-t1" reads a one-element list and stores a two-element list.
                    String listStr = htmldataConfMap.get(key);
                    List<PfsHtmldataConf> cacheConfList = null;
                    if (StringUtils.isNotBlank(listStr)) {
                        cacheConfList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PfsHtmldataConf.class);
                        // When the stored JSON does not parse into a list, an empty list is used
                        // and the earlier records for this key are lost.
                        if (null == cacheConfList) {
                            cacheConfList = new ArrayList<PfsHtmldataConf>();
                        }
                    } else {
                        cacheConfList = new ArrayList<PfsHtmldataConf>();
                    }

                    cacheConfList.add(pfsHtmldataConf);
                    htmldataConfMap.put(key, JsonUtil.buildNormalBinder().toJson(cacheConfList));
                }
                DisUtil.setMapVer(cachekeycodfdomain, htmldataConfMap);
                this.logger.info("pfs.PfsHtmldataServiceImpl.queryConfLoadCache", "===========add-end==========");
            } else {
                // When no configuration records match, the configuration cache key is deleted
                // instead of written.
                DisUtil.delVer(cachekeycodfdomain);
                this.logger.info("pfs.PfsHtmldataServiceImpl.queryConfLoadCache", "===========del-end==========");
            }
        } else {
            // When no HTML data matches, only the HTML data key is deleted; the configuration key
            // is not changed.
            DisUtil.delVer(cachekeydomain);
            this.logger.info("pfs.PfsHtmldataServiceImpl.queryLoadCache", "===========del-end==========");
        }
    }
}
