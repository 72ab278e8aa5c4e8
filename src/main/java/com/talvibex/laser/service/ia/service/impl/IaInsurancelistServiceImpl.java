/*
 * Stores, updates, deletes and looks up insurance-list records for a tenant, turning incoming
 * domain objects into model objects and passing them to the injected mapper. Create paths validate
 * the domain, copy its properties into a fresh model, fill defaults (state, timestamps from the
 * database clock, a generated code) and then insert. Update paths load the stored row by id, copy
 * the domain over it, refresh the modified time and write it back. Internal helpers are split so
 * that lookups log failures and return null or zero, while writes wrap failures in ApiException
 * and check affected row counts.
 */
package com.talvibex.laser.service.ia.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.dao.IaInsurancelistMapper;
import com.talvibex.laser.service.ia.domain.IaInsurancelistDomain;
import com.talvibex.laser.service.ia.domain.IaInsurancelistReDomain;
import com.talvibex.laser.service.ia.model.IaInsurancelist;
import com.talvibex.laser.service.ia.service.IaInsurancelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IaInsurancelistServiceImpl extends BaseServiceImpl implements IaInsurancelistService {
    /**
     * Prefix for every log entry and ApiException code raised here, for example
     * "ia.tk.IaInsurancelistServiceImpl.deleteInsurancelistModel.num".
     */
    private static final String SYS_CODE = "ia.tk.IaInsurancelistServiceImpl";

    /**
     * Injected through the setter below; every method that reaches the database needs it set
     * first.
     */
    private IaInsurancelistMapper iaInsurancelistMapper;

    public void setIaInsurancelistMapper(IaInsurancelistMapper iaInsurancelistMapper) {
        this.iaInsurancelistMapper = iaInsurancelistMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers may end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.iaInsurancelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid. A null domain gives a fixed message, and each failed field
     * check appends its own text ending in ";", which callers test with isNotBlank.
     */
    private String checkInsurancelist(IaInsurancelistDomain iaInsurancelistDomain) {
        if (null == iaInsurancelistDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(iaInsurancelistDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills values a new record needs before insert; it does nothing for null, which happens when
     * the property copy failed.
     */
    private void setInsurancelistDefault(IaInsurancelist iaInsurancelist) {
        if (null == iaInsurancelist) {
            return;
        }
        if (null == iaInsurancelist.getDataState()) {
            iaInsurancelist.setDataState(0);
        }
        // One database time is fetched and used for both create and modified times, so a new
        // record gets equal values unless a create time was supplied.
        Date sysDate = getSysDate();
        if (null == iaInsurancelist.getGmtCreate()) {
            iaInsurancelist.setGmtCreate(sysDate);
        }
        // The modified time is always overwritten here, whereas the create time and state keep any
        // value the caller supplied.
        iaInsurancelist.setGmtModified(sysDate);
        if (StringUtils.isBlank(iaInsurancelist.getInsurancelistCode())) {
            // A blank code is replaced by one generated through the inherited getNo, scoped by the
            // record's tenant code, so the caller gets it back from the save methods.
            iaInsurancelist.setInsurancelistCode(getNo(null, "IaInsurancelist", "iaInsurancelist", iaInsurancelist.getTenantCode()));
        }
    }

    private int getInsurancelistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.iaInsurancelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInsurancelistMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified time is refreshed on update; the create time and code keep whatever the
     * loaded row plus copied domain hold.
     */
    private void setInsurancelistUpdataDefault(IaInsurancelist iaInsurancelist) {
        if (null == iaInsurancelist) {
            return;
        }
        iaInsurancelist.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped rather than raising an error.
     */
    private void saveInsurancelistModel(IaInsurancelist iaInsurancelist) throws ApiException {
        if (null == iaInsurancelist) {
            return;
        }
        try {
            iaInsurancelistMapper.insert(iaInsurancelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInsurancelistModel.ex", e);
        }
    }

    private void saveInsurancelistBatchModel(List<IaInsurancelist> iaInsurancelistList) throws ApiException {
        if (null == iaInsurancelistList || iaInsurancelistList.isEmpty()) {
            return;
        }
        try {
            iaInsurancelistMapper.insertBatch(iaInsurancelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInsurancelistBatchModel.ex", e);
        }
    }

    private IaInsurancelist getInsurancelistModelById(Integer insurancelistId) {
        if (null == insurancelistId) {
            return null;
        }
        IaInsurancelist iaInsurancelist = null;
        try {
            iaInsurancelist = iaInsurancelistMapper.selectByPrimaryKey(insurancelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInsurancelistModelById", e);
            return null;
        }
        return iaInsurancelist;
    }

    private IaInsurancelist getInsurancelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return iaInsurancelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInsurancelistModelByCode", e);
            return null;
        }
    }

    /**
     * Deletion must affect exactly one row: zero rows (no match) or more than one both raise an
     * ApiException after the statement has run.
     */
    private void delInsurancelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = iaInsurancelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInsurancelistModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delInsurancelistModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete; a null id is skipped without error.
     */
    private void deleteInsurancelistModel(Integer insurancelistId) throws ApiException {
        if (null == insurancelistId) {
            return;
        }
        int num = 0;
        try {
            num = iaInsurancelistMapper.deleteByPrimaryKey(insurancelistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInsurancelistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteInsurancelistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and raises if the row count is not exactly one, such
     * as when the row was removed after it was read.
     */
    private void updateInsurancelistModel(IaInsurancelist iaInsurancelist) throws ApiException {
        if (null == iaInsurancelist) {
            return;
        }
        int num = 0;
        try {
            num = iaInsurancelistMapper.updateByPrimaryKey(iaInsurancelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInsurancelistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateInsurancelistModel.num");
        }
    }

    /**
     * A null id or null new state returns silently, so a state change without a target state is a
     * no-op rather than an error.
     */
    private void updateStateInsurancelistModel(Integer insurancelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == insurancelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("insurancelistId", insurancelistId);
        map.put("dataState", dataState);
        // The old state is passed along so the mapper statement can make the change conditional on
        // the current state; it may be null.
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            // Extra parameters are merged last, so a paramMap key such as "dataState" replaces the
            // value set above.
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.iaInsurancelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInsurancelistModel.ex", e);
        }
        // Unlike update and delete, any positive count is accepted here, so only "no row changed"
        // is an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInsurancelistModel.null");
        }
    }

    private void updateStateInsurancelistModelByCode(String tenantCode, String insurancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Only the code and new state are checked here; the public caller also rejects a blank
        // tenant code before reaching this point.
        if (StringUtils.isBlank(insurancelistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("insurancelistCode", insurancelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            // As in the id-based version, paramMap entries override the tenant, code and state
            // keys set above when names collide.
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.iaInsurancelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInsurancelistModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInsurancelistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is passed;
     * passing the stored row makes this an overlay for updates. A copy failure is logged and
     * yields null.
     */
    private IaInsurancelist makeInsurancelist(IaInsurancelistDomain iaInsurancelistDomain, IaInsurancelist iaInsurancelist) {
        if (null == iaInsurancelistDomain) {
            return null;
        }
        if (null == iaInsurancelist) {
            iaInsurancelist = new IaInsurancelist();
        }
        try {
            BeanUtils.copyAllPropertys(iaInsurancelist, iaInsurancelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInsurancelist", e);
            return null;
        }
        return iaInsurancelist;
    }

    /**
     * Builds a return-domain copy of a model; null input or a copy failure yields null.
     */
    private IaInsurancelistReDomain makeIaInsurancelistReDomain(IaInsurancelist iaInsurancelist) {
        if (null == iaInsurancelist) {
            return null;
        }
        IaInsurancelistReDomain reDomain = new IaInsurancelistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, iaInsurancelist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIaInsurancelistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null instead of throwing on mapper failure, so page results may carry a null list.
     */
    private List<IaInsurancelist> queryInsurancelistModelPage(Map<String, Object> map) {
        try {
            return iaInsurancelistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInsurancelistModel", e);
            return null;
        }
    }

    /**
     * Mapper failures are logged and counted as zero records.
     */
    private int countInsurancelist(Map<String, Object> map) {
        int count = 0;
        try {
            count = iaInsurancelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInsurancelist", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch save paths: validation throws before any model is built, so
     * an invalid domain never reaches the defaults or the insert.
     */
    private IaInsurancelist createIaInsurancelist(IaInsurancelistDomain iaInsurancelistDomain) {
        String errMsg = checkInsurancelist(iaInsurancelistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveInsurancelist.checkInsurancelist", errMsg);
        }
        IaInsurancelist iaInsurancelist = makeInsurancelist(iaInsurancelistDomain, null);
        this.setInsurancelistDefault(iaInsurancelist);
        return iaInsurancelist;
    }

    @Override
    public String saveInsurancelist(IaInsurancelistDomain iaInsurancelistDomain) throws ApiException {
        IaInsurancelist iaInsurancelist = createIaInsurancelist(iaInsurancelistDomain);
        this.saveInsurancelistModel(iaInsurancelist);
        return iaInsurancelist.getInsurancelistCode();
    }

    @Override
    public String saveInsurancelistBatch(List<IaInsurancelistDomain> iaInsurancelistDomainList) throws ApiException {
        if (null == iaInsurancelistDomainList || iaInsurancelistDomainList.isEmpty()) {
            return null;
        }
        List<IaInsurancelist> iaInsurancelistList = new ArrayList<IaInsurancelist>();
        IaInsurancelist iaInsurancelist = null;
        String strI = "";
        for (IaInsurancelistDomain iaInsurancelistDomain : iaInsurancelistDomainList) {
            iaInsurancelist = createIaInsurancelist(iaInsurancelistDomain);
            strI = iaInsurancelist.getInsurancelistCode();
            iaInsurancelistList.add(iaInsurancelist);
        }
        this.saveInsurancelistBatchModel(iaInsurancelistList);
        return strI;
    }

    @Override
    public void updateInsurancelistState(Integer insurancelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == insurancelistId) {
            return;
        }
        this.updateStateInsurancelistModel(insurancelistId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateInsurancelistStateByCode(String tenantCode, String insurancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call does nothing and raises no
        // error.
        if (StringUtils.isBlank(insurancelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateInsurancelistModelByCode(tenantCode, insurancelistCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateInsurancelist(IaInsurancelistDomain iaInsurancelistDomain) throws ApiException {
        String errMsg = checkInsurancelist(iaInsurancelistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateInsurancelist.checkInsurancelist", errMsg);
        }
        // The stored row is loaded by the domain's id so fields not set on the domain can survive
        // the property copy below; a null id or lookup failure leads to the "no data" exception.
        IaInsurancelist oldIaInsurancelist = this.getInsurancelistModelById(iaInsurancelistDomain.getInsurancelistId());
        if (null == oldIaInsurancelist) {
            throw new ApiException(SYS_CODE + ".updateInsurancelist.null", "数据为空");
        }
        IaInsurancelist iaInsurancelist = makeInsurancelist(iaInsurancelistDomain, oldIaInsurancelist);
        this.setInsurancelistUpdataDefault(iaInsurancelist);
        this.updateInsurancelistModel(iaInsurancelist);
    }

    @Override
    public IaInsurancelist getInsurancelist(Integer insurancelistId) {
        if (null == insurancelistId) {
            return null;
        }
        return this.getInsurancelistModelById(insurancelistId);
    }

    @Override
    public void deleteInsurancelist(Integer insurancelistId) throws ApiException {
        if (null == insurancelistId) {
            return;
        }
        this.deleteInsurancelistModel(insurancelistId);
    }

    /**
     * List and count run as two separate mapper calls with the same map, so paging keys in it feed
     * both. Only the record count is set on PageTools; a failed query gives a null list and a
     * failed count gives zero.
     */
    @Override
    public QueryResult<IaInsurancelist> queryInsurancelistPage(Map<String, Object> map) {
        List<IaInsurancelist> list = queryInsurancelistModelPage(map);
        QueryResult<IaInsurancelist> result = new QueryResult<IaInsurancelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInsurancelist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without a query; lookup failures are logged and also
     * return null, so null cannot tell "missing" from "error".
     */
    @Override
    public IaInsurancelist getInsurancelistByCode(String tenantCode, String insurancelistCode) throws ApiException {
        if (StringUtils.isBlank(insurancelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("insurancelistCode", insurancelistCode);
        return this.getInsurancelistModelByCode(map);
    }

    /**
     * Both keys must be non-blank to delete; the delete then has to hit exactly one row or an
     * ApiException is raised.
     */
    @Override
    public void deleteInsurancelistByCode(String tenantCode, String insurancelistCode) throws ApiException {
        if (StringUtils.isBlank(insurancelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("insurancelistCode", insurancelistCode);
        this.delInsurancelistModelByCode(map);
    }
}
