/*
 * Create, read, update, delete and state changes for custcluefile records, implemented over a
 * mapper. Public methods validate the domain (a tenant code is required), copy its properties onto
 * a model, fill defaults, and call private helpers that each wrap one mapper call. Read helpers
 * log failures and return null or 0. Write helpers wrap failures in ApiException, and delete,
 * update and state changes also throw when the affected-row count is not what they expect.
 * Code-based lookups and deletes key on tenant code plus custcluefile code, while id-based ones
 * use the primary key alone.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustcluefileMapper;
import com.talvibex.laser.service.customer.domain.CtCustcluefileDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluefileReDomain;
import com.talvibex.laser.service.customer.model.CtCustcluefile;
import com.talvibex.laser.service.customer.service.CtCustcluefileService;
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

public class CtCustcluefileServiceImpl extends BaseServiceImpl implements CtCustcluefileService {
    private static final String SYS_CODE = "ct.CtCustcluefileServiceImpl";

    private CtCustcluefileMapper ctCustcluefileMapper;

    public void setCtCustcluefileMapper(CtCustcluefileMapper ctCustcluefileMapper) {
        this.ctCustcluefileMapper = ctCustcluefileMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM. On failure this returns null,
     * so gmtCreate and gmtModified can end up null without any exception.
     */
    private Date getSysDate() {
        try {
            return this.ctCustcluefileMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a fixed message for a null domain. Otherwise it returns "" when valid, or a message
     * where each failed check appends its text ending in ';'. Any non-blank result makes callers
     * throw.
     */
    private String checkcustcluefile(CtCustcluefileDomain ctCustcluefileDomain) {
        if (null == ctCustcluefileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ctCustcluefileDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only the gaps: an existing dataState or gmtCreate is kept, so a null dataState becomes
     * 0 and a set one stays. gmtModified is always overwritten. A blank code is replaced by one
     * from the inherited getNo, using the record's tenant code.
     */
    private void setcustcluefileDefault(CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefile) {
            return;
        }
        if (null == ctCustcluefile.getDataState()) {
            ctCustcluefile.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ctCustcluefile.getGmtCreate()) {
            ctCustcluefile.setGmtCreate(date);
        }
        ctCustcluefile.setGmtModified(date);
        if (StringUtils.isBlank(ctCustcluefile.getCustcluefileCode())) {
            ctCustcluefile.setCustcluefileCode(this.getNo(null, "CtCustcluefile", "ctCustcluefile", ctCustcluefile.getTenantCode()));
        }
    }

    private int getcustcluefileMaxCode() {
        int code = 0;
        try {
            return this.ctCustcluefileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustcluefileMaxCode", e);
            return code;
        }
    }

    /**
     * Updates refresh only gmtModified, so gmtCreate keeps the value loaded from the existing row.
     */
    private void setcustcluefileUpdataDefault(CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefile) {
            return;
        }
        ctCustcluefile.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently rather than treated as an error. Mapper failures surface as
     * ApiException with the ".ex" suffix.
     */
    private void savecustcluefileModel(CtCustcluefile ctCustcluefile) throws ApiException {
        if (null == ctCustcluefile) {
            return;
        }
        try {
            this.ctCustcluefileMapper.insert(ctCustcluefile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecustcluefileModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call. The whole list is inserted in a single
     * insertBatch call.
     */
    private void savecustcluefileBatchModel(List<CtCustcluefile> ctCustcluefileList) throws ApiException {
        if (null == ctCustcluefileList || ctCustcluefileList.isEmpty()) {
            return;
        }
        try {
            this.ctCustcluefileMapper.insertBatch(ctCustcluefileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecustcluefileBatchModel.ex", e);
        }
    }

    /**
     * A missing row and a mapper failure both return null. The failure is only logged.
     */
    private CtCustcluefile getcustcluefileModelById(Integer custcluefileId) {
        if (null == custcluefileId) {
            return null;
        }

        try {
            return this.ctCustcluefileMapper.selectByPrimaryKey(custcluefileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustcluefileModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying, so at least the lookup keys must be present.
     */
    private CtCustcluefile getcustcluefileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctCustcluefileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustcluefileModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero matches or more than one both throw the ".num"
     * ApiException.
     */
    private void delcustcluefileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ctCustcluefileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcustcluefileModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delcustcluefileModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deletecustcluefileModel(Integer custcluefileId) throws ApiException {
        if (null == custcluefileId) {
            return;
        }
        int i = 0;
        try {
            i = ctCustcluefileMapper.deleteByPrimaryKey(custcluefileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecustcluefileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletecustcluefileModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row changes.
     */
    private void updatecustcluefileModel(CtCustcluefile ctCustcluefile) throws ApiException {
        if (null == ctCustcluefile) {
            return;
        }
        int i = 0;
        try {
            i = ctCustcluefileMapper.updateByPrimaryKey(ctCustcluefile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecustcluefileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatecustcluefileModel.num");
        }
    }

    /**
     * The map carries custcluefileId, dataState and oldDataState. expmap entries are added
     * afterwards, so a same-named key in expmap overrides them. Any positive row count passes, and
     * zero throws ".null". A null id or dataState skips the update silently.
     */
    private void updateStatecustcluefileModel(Integer custcluefileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (null == custcluefileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custcluefileId", custcluefileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ctCustcluefileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluefileModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluefileModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. tenantCode may be null here;
     * the public caller checks it.
     */
    private void updateStatecustcluefileModelByCode(String tenantCode, String custcluefileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (StringUtils.isBlank(custcluefileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custcluefileCode", custcluefileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ctCustcluefileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluefileModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluefileModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is created. For updates the target is the loaded row, so
     * properties copied from the domain overwrite its stored values. A copy failure is logged and
     * yields null.
     */
    private CtCustcluefile makecustcluefile(CtCustcluefileDomain ctCustcluefileDomain, CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefileDomain) {
            return null;
        }
        if (null == ctCustcluefile) {
            ctCustcluefile = new CtCustcluefile();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustcluefile, ctCustcluefileDomain);
            return ctCustcluefile;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makecustcluefile", e);
            return null;
        }
    }

    private CtCustcluefileReDomain makeCtCustcluefileReDomain(CtCustcluefile ctCustcluefile) {
        if (null == ctCustcluefile) {
            return null;
        }
        CtCustcluefileReDomain ctCustcluefileReDomain = new CtCustcluefileReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustcluefileReDomain, ctCustcluefile);
            return ctCustcluefileReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCtCustcluefileReDomain", e);
            return null;
        }
    }

    /**
     * Returns null on failure rather than an empty list.
     */
    private List<CtCustcluefile> querycustcluefileModelPage(Map<String, Object> parammap) {
        try {
            return ctCustcluefileMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querycustcluefileModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count looks like an empty result.
     */
    private int countcustcluefile(Map<String, Object> map) {
        int i = 0;
        try {
            i = ctCustcluefileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcustcluefile", e);
        }
        return i;
    }

    /**
     * Validation runs before conversion and defaults, so an invalid domain throws before any model
     * is built or any code is generated.
     */
    private CtCustcluefile createCtCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) {
        String msg = this.checkcustcluefile(ctCustcluefileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savecustcluefile.checkcustcluefile", msg);
        }
        CtCustcluefile ctCustcluefile = this.makecustcluefile(ctCustcluefileDomain, null);
        this.setcustcluefileDefault(ctCustcluefile);
        return ctCustcluefile;
    }

    /**
     * Returns the code actually stored, which is the supplied code or the one generated in
     * setcustcluefileDefault.
     */
    @Override
    public String saveCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException {

        CtCustcluefile ctCustcluefile = this.createCtCustcluefile(ctCustcluefileDomain);
        savecustcluefileModel(ctCustcluefile);
        return ctCustcluefile.getCustcluefileCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element throws and nothing is inserted. The returned code is that of the last element; with
     * three domains it is the third one's code.
     */
    @Override
    public String saveCustcluefileBatch(List<CtCustcluefileDomain> ctCustcluefileDomainList) throws ApiException {

        if (null == ctCustcluefileDomainList || ctCustcluefileDomainList.isEmpty()) {
            return null;
        }
        List<CtCustcluefile> ctCustcluefileList = new ArrayList<CtCustcluefile>();
        String code = "";
        for (CtCustcluefileDomain ctCustcluefileDomain : ctCustcluefileDomainList) {
            CtCustcluefile ctCustcluefile = this.createCtCustcluefile(ctCustcluefileDomain);
            code = ctCustcluefile.getCustcluefileCode();
            ctCustcluefileList.add(ctCustcluefile);
        }
        savecustcluefileBatchModel(ctCustcluefileList);
        return code;
    }

    /**
     * A null id returns early. A null dataState is skipped later, in the helper.
     */
    @Override
    public void updateCustcluefileState(Integer custcluefileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custcluefileId) {
            return;
        }
        updateStatecustcluefileModel(custcluefileId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank here, whereas the helper itself checks only the code.
     */
    @Override
    public void updateCustcluefileStateByCode(String tenantCode, String custcluefileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(custcluefileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatecustcluefileModelByCode(tenantCode, custcluefileCode, dataState, oldDataState, map);
    }

    /**
     * Loads the current row by id, overlays the domain's properties, refreshes gmtModified and
     * writes the whole row back. A missing row throws before anything is written.
     */
    @Override
    public void updateCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException {
        String msg = this.checkcustcluefile(ctCustcluefileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatecustcluefile.checkcustcluefile", msg);
        }

        CtCustcluefile oldCtCustcluefile = this.getcustcluefileModelById(ctCustcluefileDomain.getCustcluefileId());
        if (null == oldCtCustcluefile) {
            throw new ApiException(SYS_CODE + ".updatecustcluefile.null", "数据为空");
        }
        CtCustcluefile ctCustcluefile = this.makecustcluefile(ctCustcluefileDomain, oldCtCustcluefile);
        this.setcustcluefileUpdataDefault(ctCustcluefile);
        updatecustcluefileModel(ctCustcluefile);

    }

    @Override
    public CtCustcluefile getCustcluefile(Integer custcluefileId) {
        if (null == custcluefileId) {
            return null;
        }
        return getcustcluefileModelById(custcluefileId);
    }

    @Override
    public void deleteCustcluefile(Integer custcluefileId) throws ApiException {

        if (null == custcluefileId) {
            return;
        }
        deletecustcluefileModel(custcluefileId);
    }

    /**
     * The same parameter map drives both the list query and the count. Only the record count is
     * set on PageTools, and if the query fails the list is null while the count is still filled.
     */
    @Override
    public QueryResult<CtCustcluefile> queryCustcluefilePage(Map<String, Object> map) {
        List<CtCustcluefile> ctCustcluefileList = querycustcluefileModelPage(map);
        QueryResult<CtCustcluefile> queryResult = new QueryResult<CtCustcluefile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcustcluefile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctCustcluefileList);
        return queryResult;
    }

    /**
     * Both keys must be non-blank, otherwise null is returned without querying.
     */
    @Override
    public CtCustcluefile getCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException {

        if (StringUtils.isBlank(custcluefileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custcluefileCode", custcluefileCode);
        return getcustcluefileModelByCode(map);
    }

    /**
     * Blank keys return without deleting. A matching delete must remove exactly one row, otherwise
     * an ApiException is thrown.
     */
    @Override
    public void deleteCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException {

        if (StringUtils.isBlank(custcluefileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custcluefileCode", custcluefileCode);
        delcustcluefileModelByCode(map);
    }
}
