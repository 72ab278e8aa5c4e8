/*
 * Stores and reads balance-op goods-list records by passing work from each public method, through
 * private helpers, to the injected mapper. A new record is checked, copied from the domain object,
 * given defaults and inserted. An update loads the current row by id, copies the domain values
 * onto it and writes it back. The read helpers log mapper failures and return null or 0. The write
 * helpers wrap failures in ApiException, and the delete, update and state-change helpers also
 * throw on an unexpected row count. The mapper must be set through its setter before any method
 * that touches the database is called.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceopPmgoodslistMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoodslist;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodslistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalanceopPmgoodslistServiceImpl extends BaseServiceImpl implements PteBalanceopPmgoodslistService {
    private static final String SYS_CODE = "pte.PteBalanceopPmgoodslistServiceImpl";

    /**
     * Set only through the setter below. Every database helper dereferences it, so it must be set
     * before use.
     */
    private PteBalanceopPmgoodslistMapper pteBalanceopPmgoodslistMapper;

    public void setPteBalanceopPmgoodslistMapper(PteBalanceopPmgoodslistMapper pteBalanceopPmgoodslistMapper) {
        this.pteBalanceopPmgoodslistMapper = pteBalanceopPmgoodslistMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM. If the query fails, the error is
     * logged and null is returned, so gmtCreate and gmtModified receive null in that case.
     */
    private Date getSysDate() {
        try {
            return this.pteBalanceopPmgoodslistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid. Otherwise messages accumulate, each ending
     * in a semicolon, and callers treat any non-blank result as failure. A null domain
     * short-circuits with its own message before the tenant check.
     */
    private String checkBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain) {
        String str = "";
        if (null == pteBalanceopPmgoodslistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pteBalanceopPmgoodslistDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills only what the caller left unset: dataState becomes 0 when null, gmtCreate is set when
     * null, and a UUID bill code is set when blank. gmtModified is overwritten every time. One
     * sysdate read feeds both times, so a new record's created and modified times are equal.
     */
    private void setBalanceopPmgoodslistDefault(PteBalanceopPmgoodslist pteBalanceopPmgoodslist) {
        if (null == pteBalanceopPmgoodslist) {
            return;
        }
        if (null == pteBalanceopPmgoodslist.getDataState()) {
            pteBalanceopPmgoodslist.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == pteBalanceopPmgoodslist.getGmtCreate()) {
            pteBalanceopPmgoodslist.setGmtCreate(date);
        }
        pteBalanceopPmgoodslist.setGmtModified(date);

        if (StringUtils.isBlank(pteBalanceopPmgoodslist.getBalanceopPmgoodslistBillcode())) {
            pteBalanceopPmgoodslist.setBalanceopPmgoodslistBillcode(createUUIDString());
        }
    }

    /**
     * A mapper exception and a null max both end in the catch, because intValue on null throws, so
     * both cases yield 0.
     */
    private int getBalanceopPmgoodslistMaxCode() {
        int i = 0;
        try {
            return this.pteBalanceopPmgoodslistMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.getBalanceopPmgoodslistMaxCode", e);
        }
        return i;
    }

    /**
     * Only gmtModified is refreshed here. Every other field keeps whatever the property copy left
     * in it.
     */
    private void setBalanceopPmgoodslistUpdataDefault(PteBalanceopPmgoodslist pteBalanceopPmgoodslist) {
        if (null == pteBalanceopPmgoodslist) {
            return;
        }
        pteBalanceopPmgoodslist.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped. An insert failure becomes ApiException with the cause attached, and
     * the inserted count is not checked.
     */
    private void saveBalanceopPmgoodslistModel(PteBalanceopPmgoodslist pteBalanceopPmgoodslist) throws ApiException {
        if (null == pteBalanceopPmgoodslist) {
            return;
        }
        try {
            this.pteBalanceopPmgoodslistMapper.insert(pteBalanceopPmgoodslist);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.saveBalanceopPmgoodslistModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing. The whole list goes to one insertBatch call, so a failure
     * surfaces as a single ApiException for the batch.
     */
    private void saveBalanceopPmgoodslistBatchModel(List<PteBalanceopPmgoodslist> pteBalanceopPmgoodslistList) throws ApiException {
        if (null == pteBalanceopPmgoodslistList || pteBalanceopPmgoodslistList.isEmpty()) {
            return;
        }
        try {
            this.pteBalanceopPmgoodslistMapper.insertBatch(pteBalanceopPmgoodslistList);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.saveBalanceopPmgoodslistBatchModel.ex", e);
        }
    }

    /**
     * Lookup errors are logged and reported as null, so callers see the same result for a failed
     * query as for a missing row.
     */
    private PteBalanceopPmgoodslist getBalanceopPmgoodslistModelById(Integer balanceopPmgoodslistId) {
        if (null == balanceopPmgoodslistId) {
            return null;
        }
        try {
            return this.pteBalanceopPmgoodslistMapper.selectByPrimaryKey(balanceopPmgoodslistId);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.getBalanceopPmgoodslistModelById", e);
            return null;
        }
    }

    private PteBalanceopPmgoodslist getBalanceopPmgoodslistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pteBalanceopPmgoodslistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.getBalanceopPmgoodslistModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. Zero matches or several both throw the .num error,
     * and that check runs after the statement has executed.
     */
    private void delBalanceopPmgoodslistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pteBalanceopPmgoodslistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.delBalanceopPmgoodslistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.delBalanceopPmgoodslistModelByCode.num");
        }
    }

    /**
     * As with the delete by code, a null id is ignored and any count other than one throws .num.
     */
    private void deleteBalanceopPmgoodslistModel(Integer balanceopPmgoodslistId) throws ApiException {
        if (null == balanceopPmgoodslistId) {
            return;
        }
        int i = 0;
        try {
            i = this.pteBalanceopPmgoodslistMapper.deleteByPrimaryKey(balanceopPmgoodslistId);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.deleteBalanceopPmgoodslistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.deleteBalanceopPmgoodslistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateBalanceopPmgoodslistModel(PteBalanceopPmgoodslist pteBalanceopPmgoodslist) throws ApiException {
        if (null == pteBalanceopPmgoodslist) {
            return;
        }
        int i = 0;
        try {
            i = this.pteBalanceopPmgoodslistMapper.updateByPrimaryKey(pteBalanceopPmgoodslist);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateBalanceopPmgoodslistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateBalanceopPmgoodslistModel.num");
        }
    }

    /**
     * The parameter map carries the id, the new state and the expected old state, which may be
     * null. expmap entries are added last, so an expmap key such as dataState replaces the value
     * put here.
     */
    private void updateStateBalanceopPmgoodslistModel(Integer balanceopPmgoodslistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == balanceopPmgoodslistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("balanceopPmgoodslistId", balanceopPmgoodslistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pteBalanceopPmgoodslistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateStateBalanceopPmgoodslistModel.ex", e);
        }
        // Unlike the other writes, any positive row count passes; only zero rows throws the .null
        // error.
        if (rows <= 0) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateStateBalanceopPmgoodslistModel.null");
        }
    }

    /**
     * Works like the id-based variant but is keyed by tenant and code. tenantCode is not checked
     * here, because the public caller already rejects a blank one.
     */
    private void updateStateBalanceopPmgoodslistModelByCode(String tenantCode, String balanceopPmgoodslistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(balanceopPmgoodslistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("balanceopPmgoodslistCode", balanceopPmgoodslistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.pteBalanceopPmgoodslistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateStateBalanceopPmgoodslistModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateStateBalanceopPmgoodslistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * This lets update reuse the loaded row while create starts empty. A copy failure is logged
     * and returns null rather than throwing.
     */
    private PteBalanceopPmgoodslist makeBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain, PteBalanceopPmgoodslist pteBalanceopPmgoodslist) {
        if (null == pteBalanceopPmgoodslistDomain) {
            return null;
        }
        if (null == pteBalanceopPmgoodslist) {
            pteBalanceopPmgoodslist = new PteBalanceopPmgoodslist();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalanceopPmgoodslist, pteBalanceopPmgoodslistDomain);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.makeBalanceopPmgoodslist", e);
            return null;
        }
        return pteBalanceopPmgoodslist;
    }

    /**
     * A null model or a copy failure both give null. Otherwise the result is a fresh object filled
     * from the model.
     */
    private PteBalanceopPmgoodslistReDomain makePteBalanceopPmgoodslistReDomain(PteBalanceopPmgoodslist pteBalanceopPmgoodslist) {
        if (null == pteBalanceopPmgoodslist) {
            return null;
        }
        PteBalanceopPmgoodslistReDomain pteBalanceopPmgoodslistReDomain = new PteBalanceopPmgoodslistReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalanceopPmgoodslistReDomain, pteBalanceopPmgoodslist);
            return pteBalanceopPmgoodslistReDomain;
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.makePteBalanceopPmgoodslistReDomain", e);
        }
        return null;
    }

    /**
     * The caller's map is passed to the query unchanged, so any filter and paging keys are
     * whatever the map holds. A failure gives null, not an empty list.
     */
    private List<PteBalanceopPmgoodslist> queryBalanceopPmgoodslistModelPage(Map<String, Object> parammap) {
        try {
            return this.pteBalanceopPmgoodslistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.queryBalanceopPmgoodslistModel", e);
            return null;
        }
    }

    /**
     * A failing count, including a null count, gives 0 instead of throwing.
     */
    private int countBalanceopPmgoodslist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pteBalanceopPmgoodslistMapper.count(map).intValue();
        } catch (Exception e) {
            this.logger.error("pte.PteBalanceopPmgoodslistServiceImpl.countBalanceopPmgoodslist", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save. Validation happens before any copy, and a failed check
     * throws with the collected messages passed as the ApiException's second argument.
     */
    private PteBalanceopPmgoodslist createPteBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain) {
        String errMsg = checkBalanceopPmgoodslist(pteBalanceopPmgoodslistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.saveBalanceopPmgoodslist.checkBalanceopPmgoodslist", errMsg);
        }
        PteBalanceopPmgoodslist pteBalanceopPmgoodslist = makeBalanceopPmgoodslist(pteBalanceopPmgoodslistDomain, null);
        setBalanceopPmgoodslistDefault(pteBalanceopPmgoodslist);
        return pteBalanceopPmgoodslist;
    }

    @Override
    public String saveBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain) throws ApiException {
        // The returned bill code is either the caller's own or the UUID generated in the defaults
        // step.
        PteBalanceopPmgoodslist pteBalanceopPmgoodslist = createPteBalanceopPmgoodslist(pteBalanceopPmgoodslistDomain);
        saveBalanceopPmgoodslistModel(pteBalanceopPmgoodslist);
        return pteBalanceopPmgoodslist.getBalanceopPmgoodslistBillcode();
    }

    @Override
    public String saveBalanceopPmgoodslistBatch(List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList) throws ApiException {
        // str ends up holding only the last element's bill code. For example, three domains return
        // the third one's code. A null or empty list returns null, not an empty string.
        String str = "";
        if (null == pteBalanceopPmgoodslistDomainList || pteBalanceopPmgoodslistDomainList.isEmpty()) {
            return null;
        }

        List<PteBalanceopPmgoodslist> pteBalanceopPmgoodslistList = new ArrayList();
        // Every element is validated and prepared before the single batch insert, so one invalid
        // element throws before anything is written.
        for (PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain : pteBalanceopPmgoodslistDomainList) {
            PteBalanceopPmgoodslist pteBalanceopPmgoodslist = createPteBalanceopPmgoodslist(pteBalanceopPmgoodslistDomain);
            str = pteBalanceopPmgoodslist.getBalanceopPmgoodslistBillcode();
            pteBalanceopPmgoodslistList.add(pteBalanceopPmgoodslist);
        }
        saveBalanceopPmgoodslistBatchModel(pteBalanceopPmgoodslistList);
        return str;
    }

    /**
     * A null id returns at once. A null dataState is ignored one level down, in the model helper.
     */
    @Override
    public void updateBalanceopPmgoodslistState(Integer balanceopPmgoodslistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == balanceopPmgoodslistId) {
            return;
        }
        updateStateBalanceopPmgoodslistModel(balanceopPmgoodslistId, dataState, oldDataState, map);
    }

    @Override
    public void updateBalanceopPmgoodslistStateByCode(String tenantCode, String balanceopPmgoodslistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank. Otherwise the call returns without changing
        // anything.
        if (StringUtils.isBlank(balanceopPmgoodslistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateBalanceopPmgoodslistModelByCode(tenantCode, balanceopPmgoodslistCode, dataState, oldDataState, map);
    }

    /**
     * Validation only covers the tenant code. The id comes from the domain, and a null id makes
     * the lookup return null, which leads to the not-found error.
     */
    @Override
    public void updateBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain) throws ApiException {
        String errMsg = checkBalanceopPmgoodslist(pteBalanceopPmgoodslistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateBalanceopPmgoodslist.checkBalanceopPmgoodslist", errMsg);
        }
        PteBalanceopPmgoodslist oldPteBalanceopPmgoodslist = getBalanceopPmgoodslistModelById(pteBalanceopPmgoodslistDomain.getBalanceopPmgoodslistId());
        if (null == oldPteBalanceopPmgoodslist) {
            throw new ApiException("pte.PteBalanceopPmgoodslistServiceImpl.updateBalanceopPmgoodslist.null", "数据为空");
        }
        // Domain values are copied onto the loaded row, so the merged record is what gets written
        // back by primary key.
        PteBalanceopPmgoodslist pteBalanceopPmgoodslist = makeBalanceopPmgoodslist(pteBalanceopPmgoodslistDomain, oldPteBalanceopPmgoodslist);
        setBalanceopPmgoodslistUpdataDefault(pteBalanceopPmgoodslist);
        updateBalanceopPmgoodslistModel(pteBalanceopPmgoodslist);
    }

    @Override
    public PteBalanceopPmgoodslist getBalanceopPmgoodslist(Integer balanceopPmgoodslistId) {
        if (null == balanceopPmgoodslistId) {
            return null;
        }
        return getBalanceopPmgoodslistModelById(balanceopPmgoodslistId);
    }

    @Override
    public void deleteBalanceopPmgoodslist(Integer balanceopPmgoodslistId) throws ApiException {
        if (null == balanceopPmgoodslistId) {
            return;
        }
        deleteBalanceopPmgoodslistModel(balanceopPmgoodslistId);
    }

    /**
     * The list query and the count run with the same map, so the record count follows the same
     * filter. Only recordCount is set on PageTools here.
     */
    @Override
    public QueryResult<PteBalanceopPmgoodslist> queryBalanceopPmgoodslistPage(Map<String, Object> map) {
        List<PteBalanceopPmgoodslist> list = queryBalanceopPmgoodslistModelPage(map);
        QueryResult<PteBalanceopPmgoodslist> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBalanceopPmgoodslist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public PteBalanceopPmgoodslist getBalanceopPmgoodslistByCode(String tenantCode, String balanceopPmgoodslistCode) throws ApiException {
        // A blank tenant or code returns null without querying. Otherwise both keys form the
        // lookup map.
        if (StringUtils.isBlank(balanceopPmgoodslistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("balanceopPmgoodslistCode", balanceopPmgoodslistCode);
        return getBalanceopPmgoodslistModelByCode(map);
    }

    @Override
    public void deleteBalanceopPmgoodslistByCode(String tenantCode, String balanceopPmgoodslistCode) throws ApiException {
        // A blank tenant or code makes this a no-op. Otherwise exactly one matching row must be
        // deleted, or the helper throws.
        if (StringUtils.isBlank(balanceopPmgoodslistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("balanceopPmgoodslistCode", balanceopPmgoodslistCode);
        delBalanceopPmgoodslistModelByCode(map);
    }
}
