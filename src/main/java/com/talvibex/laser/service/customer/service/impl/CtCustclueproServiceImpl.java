/*
 * Stores and reads customer clue records (CtCustcluepro) through CtCustclueproMapper, copying
 * CtCustclueproDomain input into the model and the model out to CtCustclueproReDomain. Public
 * methods return early on null or blank keys, then call private helpers that each wrap one mapper
 * call. Create paths validate, copy and fill defaults, in that order, before inserting. Update
 * reloads the stored row by id, lays the domain over it and writes it back. Lookups and counts log
 * mapper exceptions and return null or zero, while writes wrap them in ApiException and also
 * reject unexpected affected-row counts.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustclueproMapper;
import com.talvibex.laser.service.customer.domain.CtCustclueproDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueproReDomain;
import com.talvibex.laser.service.customer.model.CtCustcluepro;
import com.talvibex.laser.service.customer.service.CtCustclueproService;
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

public class CtCustclueproServiceImpl extends BaseServiceImpl implements CtCustclueproService {
    private static final String SYS_CODE = "ct.CtCustclueproServiceImpl";

    /**
     * Every data access in the class goes through this mapper, so it must be injected with the
     * setter before any public method is called.
     */
    private CtCustclueproMapper ctCustclueproMapper;

    public void setCtCustclueproMapper(CtCustclueproMapper ctCustclueproMapper) {
        this.ctCustclueproMapper = ctCustclueproMapper;
    }

    /**
     * Takes the timestamp from the database through the mapper, not from the JVM clock. If that
     * call fails it logs the error and returns null, which then leaves gmtCreate or gmtModified
     * null.
     */
    private Date getSysDate() {
        try {
            return this.ctCustclueproMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Builds one semicolon-terminated message of failures, and callers treat any non-blank result
     * as invalid. A null domain returns its own message at once. A blank tenant code is the only
     * check that adds an entry: for example, tenantCode " " gives "TenantCode为空;".
     */
    private String checkcustcluepro(CtCustclueproDomain ctCustclueproDomain) {
        if (null == ctCustclueproDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ctCustclueproDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Runs only on the create path. dataState becomes 0 and gmtCreate becomes the database time
     * only when they are null, but gmtModified is overwritten every time. A blank code is replaced
     * with one from the inherited getNo, keyed by the tenant code, so the save methods can return
     * a code even when the caller supplied none.
     */
    private void setcustclueproDefault(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return;
        }
        if (null == ctCustcluepro.getDataState()) {
            ctCustcluepro.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ctCustcluepro.getGmtCreate()) {
            ctCustcluepro.setGmtCreate(date);
        }
        ctCustcluepro.setGmtModified(date);
        if (StringUtils.isBlank(ctCustcluepro.getCustclueproCode())) {
            ctCustcluepro.setCustclueproCode(getNo(null, "CtCustcluepro", "ctCustcluepro", ctCustcluepro.getTenantCode()));
        }
    }

    /**
     * Any mapper failure is logged and yields 0 rather than an exception.
     */
    private int getcustclueproMaxCode() {
        int code = 0;
        try {
            code = this.ctCustclueproMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.getcustclueproMaxCode", e);
        }
        return code;
    }

    /**
     * On update, only gmtModified is stamped; gmtCreate and dataState keep whatever the reloaded
     * row and the copied domain left.
     */
    private void setcustclueproUpdataDefault(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return;
        }
        ctCustcluepro.setGmtModified(getSysDate());
    }

    private void savecustclueproModel(CtCustcluepro ctCustcluepro) throws ApiException {
        if (null == ctCustcluepro) {
            return;
        }
        try {
            this.ctCustclueproMapper.insert(ctCustcluepro);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.savecustclueproModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is called, so no insert is issued with zero
     * rows.
     */
    private void savecustclueproBatchModel(List<CtCustcluepro> ctCustclueproList) throws ApiException {
        if ((null == ctCustclueproList) || (ctCustclueproList.isEmpty())) {
            return;
        }
        try {
            this.ctCustclueproMapper.insertBatch(ctCustclueproList);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.savecustclueproBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the mapper throws, so callers cannot tell the
     * two cases apart.
     */
    private CtCustcluepro getcustclueproModelById(Integer custclueproId) {
        if (null == custclueproId) {
            return null;
        }
        try {
            return this.ctCustclueproMapper.selectByPrimaryKey(custclueproId);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.getcustclueproModelById", e);
        }
        return null;
    }

    private CtCustcluepro getcustclueproModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.ctCustclueproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.getcustclueproModelByCode", e);
        }
        return null;
    }

    /**
     * The delete must affect exactly one row. An exception becomes a .ex ApiException, and zero
     * rows (no match) or several rows become a .num ApiException.
     */
    private void delcustclueproModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustclueproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.delcustclueproModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ct.CtCustclueproServiceImpl.delcustclueproModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deletecustclueproModel(Integer custclueproId) throws ApiException {
        if (null == custclueproId) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustclueproMapper.deleteByPrimaryKey(custclueproId);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.deletecustclueproModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ct.CtCustclueproServiceImpl.deletecustclueproModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws .num unless exactly one row changed.
     */
    private void updatecustclueproModel(CtCustcluepro ctCustcluepro) throws ApiException {
        if (null == ctCustcluepro) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustclueproMapper.updateByPrimaryKey(ctCustcluepro);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updatecustclueproModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updatecustclueproModel.num");
        }
    }

    /**
     * oldDataState is put into the map even when null, and that value is passed on to
     * updateStateByPrimaryKey. The expmap entries are merged after the fixed keys, so an expmap
     * key with the same name replaces them. Unlike the other writes, any positive row count passes
     * here; only zero throws .null.
     */
    private void updateStatecustclueproModel(Integer custclueproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == custclueproId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("custclueproId", custclueproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ctCustclueproMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updateStatecustclueproModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updateStatecustclueproModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one first. A null
     * dataState returns silently, as in the id variant.
     */
    private void updateStatecustclueproModelByCode(String tenantCode, String custclueproCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(custclueproCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("custclueproCode", custclueproCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ctCustclueproMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updateStatecustclueproModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updateStatecustclueproModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, properties are copied onto that same instance, so
     * values not set by the copy keep their stored values. A copy failure is logged and returns
     * null.
     */
    private CtCustcluepro makecustcluepro(CtCustclueproDomain ctCustclueproDomain, CtCustcluepro ctCustcluepro) {
        if (null == ctCustclueproDomain) {
            return null;
        }
        if (null == ctCustcluepro) {
            ctCustcluepro = new CtCustcluepro();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustcluepro, ctCustclueproDomain);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.makecustcluepro", e);
            return null;
        }
        return ctCustcluepro;
    }

    /**
     * Builds a fresh return domain from the model. A copy failure is logged and gives null rather
     * than a partly filled object.
     */
    private CtCustclueproReDomain makeCtCustclueproReDomain(CtCustcluepro ctCustcluepro) {
        if (null == ctCustcluepro) {
            return null;
        }
        CtCustclueproReDomain ctCustclueproReDomain = new CtCustclueproReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustclueproReDomain, ctCustcluepro);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.makeCtCustclueproReDomain", e);
            return null;
        }
        return ctCustclueproReDomain;
    }

    /**
     * The map is passed to the mapper unchanged; a failure gives a null list.
     */
    private List<CtCustcluepro> querycustclueproModelPage(Map<String, Object> parammap) {
        try {
            return this.ctCustclueproMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.querycustclueproModel", e);
        }
        return null;
    }

    /**
     * A failure gives 0, so a failed count shows as an empty result total.
     */
    private int countcustcluepro(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ctCustclueproMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ct.CtCustclueproServiceImpl.countcustcluepro", e);
        }
        return i;
    }

    /**
     * Throws ApiException carrying the validation message before any copying, so defaults are
     * filled only for input that passed checkcustcluepro.
     */
    private CtCustcluepro createCtCustcluepro(CtCustclueproDomain ctCustclueproDomain) {
        String msg = checkcustcluepro(ctCustclueproDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ct.CtCustclueproServiceImpl.savecustcluepro.checkcustcluepro", msg);
        }
        CtCustcluepro ctCustcluepro = makecustcluepro(ctCustclueproDomain, null);
        setcustclueproDefault(ctCustcluepro);
        return ctCustcluepro;
    }

    /**
     * Returns the record's code, which is the one setcustclueproDefault generated if the caller
     * left it blank.
     */
    public String saveCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException {
        CtCustcluepro ctCustcluepro = createCtCustcluepro(ctCustclueproDomain);

        savecustclueproModel(ctCustcluepro);
        return ctCustcluepro.getCustclueproCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element throws before any row is written. The returned code is the last element's: for three
     * domains it is the third one's code. A null or empty list returns null.
     */
    public String saveCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList) throws ApiException {
        if ((null == ctCustclueproDomainList) || (ctCustclueproDomainList.isEmpty())) {
            return null;
        }
        List<CtCustcluepro> ctCustclueproList = new ArrayList();
        String code = "";
        for (CtCustclueproDomain ctCustclueproDomain : ctCustclueproDomainList) {
            CtCustcluepro ctCustcluepro = createCtCustcluepro(ctCustclueproDomain);

            code = ctCustcluepro.getCustclueproCode();
            ctCustclueproList.add(ctCustcluepro);
        }
        savecustclueproBatchModel(ctCustclueproList);
        return code;
    }

    /**
     * A null id returns without error, and a null dataState is ignored silently inside the helper.
     */
    public void updateCustclueproState(Integer custclueproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custclueproId) {
            return;
        }
        updateStatecustclueproModel(custclueproId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank; otherwise nothing is updated and no error is raised.
     */
    public void updateCustclueproStateByCode(String tenantCode, String custclueproCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if ((StringUtils.isBlank(custclueproCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStatecustclueproModelByCode(tenantCode, custclueproCode, dataState, oldDataState, map);
    }

    /**
     * Order matters: validate, reload the stored row by the domain's id, lay the domain over it,
     * stamp gmtModified, then write. A missing row throws .null before anything is written.
     */
    public void updateCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException {
        String msg = checkcustcluepro(ctCustclueproDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updatecustcluepro.checkcustcluepro", msg);
        }
        CtCustcluepro oldCtCustcluepro = getcustclueproModelById(ctCustclueproDomain.getCustclueproId());
        if (null == oldCtCustcluepro) {
            throw new ApiException("ct.CtCustclueproServiceImpl.updatecustcluepro.null", "数据为空");
        }
        CtCustcluepro ctCustcluepro = makecustcluepro(ctCustclueproDomain, oldCtCustcluepro);
        setcustclueproUpdataDefault(ctCustcluepro);
        updatecustclueproModel(ctCustcluepro);
    }

    public CtCustcluepro getCustcluepro(Integer custclueproId) {
        if (null == custclueproId) {
            return null;
        }
        return getcustclueproModelById(custclueproId);
    }

    public void deleteCustcluepro(Integer custclueproId) throws ApiException {
        if (null == custclueproId) {
            return;
        }
        deletecustclueproModel(custclueproId);
    }

    /**
     * The page list and the total come from two separate mapper calls with the same map, so both
     * use the same filter. Only recordCount is set on PageTools. On failure the list is null and
     * the count is 0.
     */
    public QueryResult<CtCustcluepro> queryCustclueproPage(Map<String, Object> map) {
        List<CtCustcluepro> ctCustclueproList = querycustclueproModelPage(map);
        QueryResult<CtCustcluepro> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcustcluepro(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctCustclueproList);
        return queryResult;
    }

    /**
     * Both keys are required; if either is blank the method returns null without querying.
     */
    public CtCustcluepro getCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException {
        if ((StringUtils.isBlank(custclueproCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("custclueproCode", custclueproCode);
        return getcustclueproModelByCode(map);
    }

    /**
     * Blank keys return silently, but a delete that does not hit exactly one row throws.
     */
    public void deleteCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException {
        if ((StringUtils.isBlank(custclueproCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("custclueproCode", custclueproCode);
        delcustclueproModelByCode(map);
    }
}
