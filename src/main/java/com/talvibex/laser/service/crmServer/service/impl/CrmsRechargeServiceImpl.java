/*
 * Manages recharge records through a mapper. Public methods validate the domain input, copy it
 * into a CrmsRecharge model, fill in defaults and pass the model to private wrappers that call the
 * mapper. Read wrappers log failures and return null or zero. Write wrappers wrap failures in
 * ApiException and also throw when the affected row count is wrong. Records are addressed either
 * by numeric id or by tenant code plus recharge code. The mapper must be set through the setter
 * before any call, because every wrapper uses it.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsRechargeMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsRechargeDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsRechargeReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsRecharge;
import com.talvibex.laser.service.crmServer.service.CrmsRechargeService;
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

public class CrmsRechargeServiceImpl extends BaseServiceImpl implements CrmsRechargeService {
    private static final String SYS_CODE = "service.crmServer.CrmsRechargeServiceImpl";

    private CrmsRechargeMapper crmsRechargeMapper;

    public void setCrmsRechargeMapper(CrmsRechargeMapper crmsRechargeMapper) {
        this.crmsRechargeMapper = crmsRechargeMapper;
    }

    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock. If the query fails, this logs and returns null, which leaves gmtCreate or
     * gmtModified null on the record.
     */
    private Date getSysDate() {
        try {
            return this.crmsRechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise one or more concatenated
     * messages. A null domain gets a fixed message, and a blank tenant code appends its own
     * message. Callers reject the input whenever the result is non-blank.
     */
    private String checkRecharge(CrmsRechargeDomain crmsRechargeDomain) {
        if (null == crmsRechargeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsRechargeDomain.getTenantCode())) msg += "TenantCode为空;";
        return msg;
    }

    /**
     * Reads the database date once, so a new record's create and modified times match. dataState
     * becomes 0 and gmtCreate is filled only when the caller left them null, but gmtModified is
     * always overwritten. A blank recharge code is replaced by one from the inherited getNo,
     * scoped by tenant code.
     */
    private void setRechargeDefault(CrmsRecharge crmsRecharge) {
        if (null == crmsRecharge) {
            return;
        }
        if (null == crmsRecharge.getDataState()) crmsRecharge.setDataState(0);
        Date date = getSysDate();
        if (null == crmsRecharge.getGmtCreate()) crmsRecharge.setGmtCreate(date);
        crmsRecharge.setGmtModified(date);
        if (StringUtils.isBlank(crmsRecharge.getRechargeCode()))crmsRecharge.setRechargeCode(getNo(null, "CrmsRecharge", "crmsRecharge",
                crmsRecharge.getTenantCode()));


    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a failure looks the same
     * as an empty table.
     */
    private int getRechargeMaxCode() {
        int code = 0;
        try {
            return this.crmsRechargeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.getRechargeMaxCode", e);
        }
        return code;
    }

    /**
     * On update, only gmtModified is refreshed. gmtCreate and dataState keep whatever the copy
     * step left on the record.
     */
    private void setRechargeUpdataDefault(CrmsRecharge crmsRecharge) {
        if (null == crmsRecharge) {
            return;
        }

        crmsRecharge.setGmtModified(getSysDate());

    }

    /**
     * A null model is a no-op. Any mapper exception becomes an ApiException that keeps the cause.
     */
    private void saveRechargeModel(CrmsRecharge crmsRecharge) throws ApiException {
        if (null == crmsRecharge) {
            return;
        }
        try {
            crmsRechargeMapper.insert(crmsRecharge);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.saveRechargeModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the database entirely. Otherwise all rows go in one insertBatch
     * call.
     */
    private void saveRechargeBatchModel(List<CrmsRecharge> crmsRechargeList) throws ApiException {
        if (null == crmsRechargeList || crmsRechargeList.isEmpty()) {
            return;
        }
        try {
            crmsRechargeMapper.insertBatch(crmsRechargeList);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.saveRechargeBatchModel.ex", e);
        }
    }

    private CrmsRecharge getRechargeModelById(Integer RechargeId) {
        if (null == RechargeId) {
            return null;
        }
        try {
            return crmsRechargeMapper.selectByPrimaryKey(RechargeId);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.getRechargeModelById", e);
            return null;
        }
    }

    private CrmsRecharge getRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crmsRechargeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.getRechargeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or more than one throws the ".num"
     * ApiException, and a mapper failure throws the ".ex" one.
     */
    private void delRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = crmsRechargeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.delRechargeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.delRechargeModelByCode.num");
        }
    }

    /**
     * As with the delete by code, exactly one row must be deleted by the id, or an ApiException is
     * thrown.
     */
    private void deleteRechargeModel(Integer RechargeId) throws ApiException {
        if (null == RechargeId) {
            return;
        }
        int i = 0;
        try {
            i = crmsRechargeMapper.deleteByPrimaryKey(RechargeId);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.deleteRechargeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.deleteRechargeModel.num");
        }
    }

    /**
     * The full row is written by primary key, and anything other than one updated row throws.
     */
    private void updateRechargeModel(CrmsRecharge crmsRecharge) throws ApiException {
        if (null == crmsRecharge) {
            return;
        }
        int i = 0;
        try {
            i = crmsRechargeMapper.updateByPrimaryKey(crmsRecharge);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateRechargeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateRechargeModel.num");
        }
    }

    /**
     * expmap entries are added after the fixed keys, so they can replace them. For example, an
     * expmap holding dataState 2 overrides the dataState argument. oldDataState is passed even
     * when null. Unlike the other writes, any positive row count is accepted, and only zero or
     * less throws.
     */
    private void updateStateRechargeModel(Integer RechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == RechargeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RechargeId", RechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsRechargeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateStateRechargeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateStateRechargeModel.null");
        }
    }

    /**
     * tenantCode is not checked here. The public caller rejects a blank one before reaching this
     * method.
     */
    private void updateStateRechargeModelByCode(String tenantCode, String RechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);

        map.put("RechargeCode", RechargeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsRechargeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateStateRechargeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateStateRechargeModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * During an update, the target is the stored record. A copy failure is logged and returns
     * null, which every caller turns into an ApiException.
     */
    private CrmsRecharge makeRecharge(CrmsRechargeDomain crmsRechargeDomain, CrmsRecharge crmsRecharge) {
        if (null == crmsRechargeDomain) {
            return null;
        }
        if (null == crmsRecharge) {
            crmsRecharge = new CrmsRecharge();
        }
        try {
            BeanUtils.copyAllPropertys(crmsRecharge, crmsRechargeDomain);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.makeRecharge", e);
            return null;
        }
        return crmsRecharge;
    }

    /**
     * Copies a stored model into a return domain object, and returns null when the input is null
     * or the copy fails.
     */
    private CrmsRechargeReDomain makeCrmsRechargeReDomain(CrmsRecharge crmsRecharge) {
        if (null == crmsRecharge) {
            return null;
        }
        CrmsRechargeReDomain crmsRechargeReDomain = new CrmsRechargeReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsRechargeReDomain, crmsRecharge);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.makeCrmsRechargeReDomain", e);
            return null;
        }
        return crmsRechargeReDomain;
    }

    /**
     * Returns null when the query throws, so a page result can carry a null list.
     */
    private List<CrmsRecharge> queryRechargeModelPage(Map<String, Object> parammap) {
        try {
            return crmsRechargeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.queryRechargeModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countRecharge(Map<String, Object> map) {
        int i = 0;
        try {
            i = crmsRechargeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("service.crmServer.CrmsRechargeServiceImpl.countRecharge", e);
        }
        return i;
    }

    /**
     * Steps run in order: validate, copy, then fill defaults. Because defaults come after the
     * copy, a caller-supplied gmtCreate, dataState or recharge code is kept.
     */
    private CrmsRecharge createCrmsRecharge(CrmsRechargeDomain crmsRechargeDomain) {
        String msg = this.checkRecharge(crmsRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.saveRecharge.checkRecharge", msg);
        }
        CrmsRecharge crmsRecharge = makeRecharge(crmsRechargeDomain, null);
        if (null == crmsRecharge) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.saveRecharge.makeRecharge");
        }

        setRechargeDefault(crmsRecharge);
        return crmsRecharge;
    }

    /**
     * Returns the recharge code the record was saved with, whether the caller supplied it or it
     * was generated.
     */
    public String saveRecharge(CrmsRechargeDomain crmsRechargeDomain) throws ApiException {
        CrmsRecharge crmsRecharge = createCrmsRecharge(crmsRechargeDomain);
        saveRechargeModel(crmsRecharge);
        return crmsRecharge.getRechargeCode();
    }

    /**
     * Every entry is validated and defaulted before anything is inserted, so one invalid entry
     * throws before any row is written. Only the last entry's code is returned. For example, three
     * domains return the third one's code, and a null or empty list returns null.
     */
    public String saveRechargeBatch(List<CrmsRechargeDomain> crmsRechargeDomainList) throws ApiException {
        if (null == crmsRechargeDomainList || crmsRechargeDomainList.isEmpty()) {
            return null;
        }
        List<CrmsRecharge> crmsRechargeList = new ArrayList<CrmsRecharge>();
        String code = "";
        for (CrmsRechargeDomain crmsRechargeDomain : crmsRechargeDomainList) {
            CrmsRecharge crmsRecharge = createCrmsRecharge(crmsRechargeDomain);
            code = crmsRecharge.getRechargeCode();
            crmsRechargeList.add(crmsRecharge);
        }
        saveRechargeBatchModel(crmsRechargeList);
        return code;
    }

    /**
     * A null id returns silently. A null dataState also ends silently, inside the wrapper.
     */
    public void updateRechargeState(Integer RechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == RechargeId) {
            return;
        }
        updateStateRechargeModel(RechargeId, dataState, oldDataState, map);

    }

    /**
     * A blank tenant code or recharge code returns without updating anything.
     */
    public void updateRechargeStateByCode(String tenantCode, String RechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRechargeModelByCode(tenantCode, RechargeCode, dataState, oldDataState, map);

    }

    /**
     * Validates the input, loads the stored record by id, overlays the domain onto it, refreshes
     * gmtModified and writes the whole row. A null or unknown RechargeId makes the lookup return
     * null, which raises the ".null" ApiException before any write.
     */
    public void updateRecharge(CrmsRechargeDomain crmsRechargeDomain) throws ApiException {

        String msg = this.checkRecharge(crmsRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateRecharge.checkRecharge", msg);
        }
        CrmsRecharge oldCrmsRecharge = getRechargeModelById(crmsRechargeDomain.getRechargeId());
        if (null == oldCrmsRecharge) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateRecharge.null", "数据为空");
        }
        CrmsRecharge crmsRecharge = makeRecharge(crmsRechargeDomain, oldCrmsRecharge);
        if (null == crmsRecharge) {
            throw new ApiException("service.crmServer.CrmsRechargeServiceImpl.updateRecharge.makeRecharge");
        }

        setRechargeUpdataDefault(crmsRecharge);
        updateRechargeModel(crmsRecharge);

    }

    /**
     * Returns null for a null id, a missing row or a query failure, and callers cannot tell these
     * cases apart.
     */
    public CrmsRecharge getRecharge(Integer RechargeId) {
        if (null == RechargeId) {
            return null;
        }
        return getRechargeModelById(RechargeId);
    }

    /**
     * Throws when the id matches no row, because the wrapper requires exactly one deleted row.
     */
    public void deleteRecharge(Integer RechargeId) throws ApiException {
        if (null == RechargeId) {
            return;
        }
        deleteRechargeModel(RechargeId);
    }

    /**
     * The list and the count run with the same map, so any paging keys in the map affect the list
     * query. Only the record count is set on PageTools, and it is 0 if counting fails.
     */
    public QueryResult<CrmsRecharge> queryRechargePage(Map<String, Object> map) {
        List<CrmsRecharge> crmsRechargeList = queryRechargeModelPage(map);
        QueryResult<CrmsRecharge> queryResult = new QueryResult<CrmsRecharge>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRecharge(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsRechargeList);
        return queryResult;
    }

    /**
     * The map keys tenantCode and RechargeCode are the parameter names passed to the mapper's
     * getByCode. A blank tenant code or recharge code returns null without a query.
     */
    public CrmsRecharge getRechargeByCode(String tenantCode, String RechargeCode) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);

        map.put("RechargeCode", RechargeCode);
        return getRechargeModelByCode(map);
    }

    /**
     * Blank codes return silently. Otherwise the delete must remove exactly one row, or an
     * ApiException is thrown.
     */
    public void deleteRechargeByCode(String tenantCode, String RechargeCode) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);

        map.put("RechargeCode", RechargeCode);
        delRechargeModelByCode(map);
    }

}
