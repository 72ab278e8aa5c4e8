/*
 * Creates, reads, updates, deletes and changes the state of PmPtask rows through PmPtaskMapper,
 * and saves and loads three kinds of child records (config, discount, list) through injected
 * services. On save, the domain is checked for a tenant code, copied to a model and given defaults
 * (state 0, timestamps from the database clock, a generated code if blank). The parent is inserted
 * first, then each child list is stamped with the parent's codes and batch-saved. Reading with
 * children queries the parent rows, then runs three child queries per row keyed by ptaskCode and
 * tenantCode. Read helpers log and return null or 0 on failure; write helpers wrap failures in
 * ApiException, and single-row writes require exactly one affected row.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.constants.PmPtaskConstant;
import com.talvibex.laser.service.pm.dao.PmPtaskMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.domain.PmPtasklistDomain;
import com.talvibex.laser.service.pm.model.PmPtask;
import com.talvibex.laser.service.pm.model.PmPtaskConfig;
import com.talvibex.laser.service.pm.model.PmPtaskDiscount;
import com.talvibex.laser.service.pm.model.PmPtasklist;
import com.talvibex.laser.service.pm.service.PmPtaskConfigService;
import com.talvibex.laser.service.pm.service.PmPtaskDiscountService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import com.talvibex.laser.service.pm.service.PmPtasklistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 *
 * PmPtaskServiceImpl
 * 活动tz 接口实现
 *
 */
public class PmPtaskServiceImpl extends BaseServiceImpl implements PmPtaskService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex" (mapper threw) or ".num" (wrong row count).
     */
    private static final String SYS_CODE = "pm.PmPtaskServiceImpl";

    /**
     * Has no default value, so setPmPtaskMapper must run before any method here; every database
     * access in this class goes through it.
     */
    private PmPtaskMapper pmPtaskMapper;

    /**
     * These three child services are set only through their setters and are used when saving a
     * ptask's children and when building a PmPtaskReDomain.
     */
    PmPtaskConfigService pmPtaskConfigService;
    PmPtaskDiscountService pmPtaskDiscountService;
    PmPtasklistService pmPtasklistService;

    public void setPmPtaskMapper(PmPtaskMapper pmPtaskMapper) {
        this.pmPtaskMapper = pmPtaskMapper;
    }
    public void setPmPtaskConfigService(PmPtaskConfigService pmPtaskConfigService) {
        this.pmPtaskConfigService = pmPtaskConfigService;
    }

    public void setPmPtaskDiscountService(PmPtaskDiscountService pmPtaskDiscountService) {
        this.pmPtaskDiscountService = pmPtaskDiscountService;
    }

    public void setPmPtasklistService(PmPtasklistService pmPtasklistService) {
        this.pmPtasklistService = pmPtasklistService;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on any failure it logs
     * and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.pmPtaskMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise the concatenated messages, and callers treat
     * any non-blank result as failure; e.g. a domain with a blank tenant code yields
     * "TenantCode为空;".
     */
    private String checkPtask(PmPtaskDomain pmPtaskDomain) {
        if (null == pmPtaskDomain) {
            return "参数为空";
        }
        String msg = "";
        // TODO 模型属性校验提示
        if (StringUtils.isBlank(pmPtaskDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setPtaskDefault(PmPtask pmPtask) {
        if (null == pmPtask) {
            return;
        }
        // State defaults to 0 only when the caller left it null; a caller-supplied gmtCreate is
        // kept, but gmtModified is always overwritten with the same database time.
        if (null == pmPtask.getDataState()) {
            pmPtask.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pmPtask.getGmtCreate()) {
            pmPtask.setGmtCreate(date);
        }
        pmPtask.setGmtModified(date);

        // A code is generated through the inherited getNo only when the caller gave none, so
        // caller-supplied codes are kept as they are; the tenant code passed here was already
        // required by checkPtask.
        if (StringUtils.isBlank(pmPtask.getPtaskCode())) {
            pmPtask.setPtaskCode(getNo(null, "PmPtask", "pmPtask", pmPtask.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 on any failure; a null result from the mapper fails when
     * unboxed to int, which the catch also turns into 0.
     */
    private int getPtaskMaxCode() {
        int code = 0;
        try {
            return this.pmPtaskMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskMaxCode", e);
            return code;
        }
    }

    /**
     * Only refreshes gmtModified from the database clock; every other field is left as the caller
     * set it.
     */
    private void setPtaskUpdataDefault(PmPtask pmPtask) {
        if (null == pmPtask) {
            return;
        }
        pmPtask.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is rethrown as ApiException with
     * the ".ex" suffix.
     */
    private void savePtaskModel(PmPtask pmPtask) throws ApiException {
        if (null == pmPtask) {
            return;
        }
        try {
            this.pmPtaskMapper.insert(pmPtask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is skipped.
     */
    private void savePtaskBatchModel(List<PmPtask> pmPtaskList) throws ApiException {
        if (null == pmPtaskList || pmPtaskList.isEmpty()) {
            return;
        }
        try {
            this.pmPtaskMapper.insertBatch(pmPtaskList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a query failure, so callers cannot tell the two
     * apart.
     */
    private PmPtask getPtaskModelById(Integer ptaskId) {
        if (null == ptaskId) {
            return null;
        }
        try {
            return this.pmPtaskMapper.selectByPrimaryKey(ptaskId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and ptaskCode in the map; a null or empty map returns null without
     * querying.
     */
    private PmPtask getPtaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPtaskMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtaskModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and ptask code and requires exactly one deleted row: 0 rows (not found) or
     * 2 rows both throw with the ".num" suffix.
     */
    private void delPtaskModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.pmPtaskMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtaskModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPtaskModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule as the code-based delete; a null id is ignored.
     */
    private void deletePtaskModel(Integer ptaskId) throws ApiException {
        if (null == ptaskId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPtaskMapper.deleteByPrimaryKey(ptaskId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtaskModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePtaskModel.num");
        }
    }

    /**
     * Requires exactly one updated row, otherwise throws with the ".num" suffix.
     */
    private void updatePtaskModel(PmPtask pmPtask) throws ApiException {
        if (null == pmPtask) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPtaskMapper.updateByPrimaryKeySelective(pmPtask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtaskModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePtaskModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, new state and expected old state; expmap is merged
     * afterwards, so an expmap key named ptaskId, dataState or oldDataState replaces the value set
     * here.
     */
    private void updateStatePtaskModel(Integer ptaskId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ptaskId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptaskId", ptaskId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmPtaskMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModel.ex", e);
        }
        // Unlike the other writes this accepts any positive count and throws only when no row was
        // updated.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModel.null");
        }
    }

    /**
     * Same as updateStatePtaskModel but keyed by tenantCode and ptaskCode; only the ptask code is
     * checked here, and the public caller also rejects a blank tenant code.
     */
    private void updateStatePtaskModelByCode(String tenantCode, String ptaskCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmPtaskMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, which is the loaded row on update or a new object on
     * create; a copy failure is logged and yields null.
     */
    private PmPtask makePtask(PmPtaskDomain pmPtaskDomain, PmPtask pmPtask) {
        if (null == pmPtaskDomain) {
            return null;
        }
        if (null == pmPtask) {
            pmPtask = new PmPtask();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtask, pmPtaskDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtask", e);
            return null;
        }
        return pmPtask;
    }

    /**
     * Copies the parent fields, then fills the three child lists, each queried by the parent's
     * ptaskCode and tenantCode; if any copy or query fails, the whole result is discarded and null
     * is returned.
     */
    private PmPtaskReDomain makePmPtaskReDomain(PmPtask pmPtask) {
        if (null == pmPtask) {
            return null;
        }
        PmPtaskReDomain pmPtaskReDomain = new PmPtaskReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtaskReDomain, pmPtask);

            QueryResult<PmPtaskConfig> qlist  = pmPtaskConfigService.queryPtaskConfigPage(getQueryMapParam("ptaskCode,tenantCode", new Object[]{pmPtask.getPtaskCode(),pmPtask.getTenantCode()}));
            pmPtaskReDomain.setPmPtaskConfigDomainList(makeConfigDomain(qlist.getList()));

            QueryResult<PmPtaskDiscount> pmPtaskDiscountQueryResult  = pmPtaskDiscountService.queryPtaskDiscountPage(getQueryMapParam("ptaskCode,tenantCode", new Object[]{pmPtask.getPtaskCode(),pmPtask.getTenantCode()}));
            pmPtaskReDomain.setPmPtaskDiscountDomainList(makeDiscountDomain(pmPtaskDiscountQueryResult.getList()));

            QueryResult<PmPtasklist> pmPtasklistQueryResult  = pmPtasklistService.queryPtasklistPage(getQueryMapParam("ptaskCode,tenantCode", new Object[]{pmPtask.getPtaskCode(),pmPtask.getTenantCode()}));
            pmPtaskReDomain.setPmPtasklistDomainList(makePtasklistDomain(pmPtasklistQueryResult.getList()));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtaskReDomain", e);
            return null;
        }
        return pmPtaskReDomain;
    }

    /**
     * Returns null, not an empty list, for empty input; an element that fails to copy is added as
     * null, so the list can contain nulls.
     */
    private List<PmPtaskConfigDomain> makeConfigDomain(List<PmPtaskConfig> pmPtaskConfigList) {
        if (ListUtil.isEmpty(pmPtaskConfigList)) {
            return null;
        }
        List<PmPtaskConfigDomain> dlist = new ArrayList<>();
        for (PmPtaskConfig pmPtaskConfig : pmPtaskConfigList) {
            dlist.add(makePmPtaskConfigDomain(pmPtaskConfig));
        }
        return dlist;
    }
    private PmPtaskConfigDomain makePmPtaskConfigDomain(PmPtaskConfig pmPtaskConfig) {
        if (null == pmPtaskConfig) {
            return null;
        }
        PmPtaskConfigDomain pmPtaskConfigDomain = new PmPtaskConfigDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtaskConfigDomain, pmPtaskConfig);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtaskConfigDomain", e);
            return null;
        }
        return pmPtaskConfigDomain;
    }

    /**
     * Same null-for-empty and null-element behaviour as makeConfigDomain, for discount records.
     */
    private List<PmPtaskDiscountDomain> makeDiscountDomain(List<PmPtaskDiscount> pmPtaskDiscountList) {
        if (ListUtil.isEmpty(pmPtaskDiscountList)) {
            return null;
        }
        List<PmPtaskDiscountDomain> dlist = new ArrayList<>();
        for (PmPtaskDiscount pmPtaskDiscount : pmPtaskDiscountList) {
            dlist.add(makePmPtaskDiscountDomain(pmPtaskDiscount));
        }
        return dlist;
    }
    private PmPtaskDiscountDomain makePmPtaskDiscountDomain(PmPtaskDiscount pmPtaskDiscount) {
        if (null == pmPtaskDiscount) {
            return null;
        }
        PmPtaskDiscountDomain pmPtaskDiscountDomain = new PmPtaskDiscountDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtaskDiscountDomain, pmPtaskDiscount);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtaskDiscountDomain", e);
            return null;
        }
        return pmPtaskDiscountDomain;
    }

    /**
     * Same null-for-empty and null-element behaviour as makeConfigDomain, for list records.
     */
    private List<PmPtasklistDomain> makePtasklistDomain(List<PmPtasklist> pmPtasklistList) {
        if (ListUtil.isEmpty(pmPtasklistList)) {
            return null;
        }
        List<PmPtasklistDomain> llist = new ArrayList<>();
        for (PmPtasklist pmPtasklist : pmPtasklistList) {
            llist.add(makePmPtasklistDomain(pmPtasklist));
        }
        return llist;
    }
    private PmPtasklistDomain makePmPtasklistDomain(PmPtasklist pmPtasklist) {
        if (null == pmPtasklist) {
            return null;
        }
        PmPtasklistDomain pmPtasklistDomain = new PmPtasklistDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtasklistDomain, pmPtasklist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPtasklistDomain", e);
            return null;
        }
        return pmPtasklistDomain;
    }

    /**
     * Passes the caller's map to the mapper unchanged and returns null on failure.
     */
    private List<PmPtask> queryPtaskModelPage(Map<String, Object> parammap) {
        try {
            return pmPtaskMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtaskModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failure looks the same as no matching rows.
     */
    private int countPtask(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmPtaskMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtask", e);
        }
        return i;
    }

    /**
     * Validates, copies and fills defaults in that order, so the generated code and timestamps are
     * set on the model, not on the domain.
     */
    private PmPtask createPmPtask(PmPtaskDomain pmPtaskDomain) {
        String msg = this.checkPtask(pmPtaskDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtask.checkPtask", msg);
        }
        PmPtask pmPtask = this.makePtask(pmPtaskDomain, null);
        this.setPtaskDefault(pmPtask);
        return pmPtask;
    }

    /**
     * The parent is built and inserted before any child, so its final ptaskCode, possibly just
     * generated, exists to be stamped onto the children; children are saved in the order config,
     * discount, list, each only when its list is non-empty.
     */
    @Override
    public String savePtask(PmPtaskDomain pmPtaskDomain) throws ApiException {
        PmPtask pmPtask = this.createPmPtask(pmPtaskDomain);
        this.savePtaskModel(pmPtask);

        if (ListUtil.isNotEmpty(pmPtaskDomain.getPmPtaskConfigDomainList())) {
            savePtaskConfig(pmPtaskDomain.getPmPtaskConfigDomainList(), pmPtask);
        }
        if (ListUtil.isNotEmpty(pmPtaskDomain.getPmPtaskDiscountDomainList())) {
            savePtaskDiscount(pmPtaskDomain.getPmPtaskDiscountDomainList(), pmPtask);
        }
        if (ListUtil.isNotEmpty(pmPtaskDomain.getPmPtasklistDomainList())) {
            savePtasklist(pmPtaskDomain.getPmPtasklistDomainList(), pmPtask);
        }
        return pmPtask.getPtaskCode();
    }

    /**
     * Overwrites each child's tenant, app, coupon batch, pb, promotion fields and ptaskCode with
     * the parent's values, changing the caller's domain objects in place before the batch save.
     */
    private void savePtaskConfig(List<PmPtaskConfigDomain> pmPtaskConfigDomainList, PmPtask pmPtask){
        if(ListUtil.isEmpty(pmPtaskConfigDomainList) || null == pmPtask){
            return;
        }
        for (PmPtaskConfigDomain pmPtaskConfigDomain : pmPtaskConfigDomainList) {
            pmPtaskConfigDomain.setTenantCode(pmPtask.getTenantCode());
            pmPtaskConfigDomain.setAppmanageIcode(pmPtask.getAppmanageIcode());
            pmPtaskConfigDomain.setCouponBatchCode(pmPtask.getCouponBatchCode());
            pmPtaskConfigDomain.setPbCode(pmPtask.getPbCode());
            pmPtaskConfigDomain.setPromotionCode(pmPtask.getPromotionCode());
            pmPtaskConfigDomain.setPromotionName(pmPtask.getPromotionName());
            pmPtaskConfigDomain.setPromotionOrgin(pmPtask.getPromotionOrgin());
            pmPtaskConfigDomain.setPromotionType(pmPtask.getPromotionType());
            pmPtaskConfigDomain.setPtaskCode(pmPtask.getPtaskCode());
        }
        pmPtaskConfigService.savePtaskConfigBatch(pmPtaskConfigDomainList);
    }
    /**
     * Only tenant, app, promotion code and ptaskCode are taken from the parent here; other
     * discount fields keep the caller's values.
     */
    private void savePtaskDiscount(List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList, PmPtask pmPtask){
        if(ListUtil.isEmpty(pmPtaskDiscountDomainList) || null == pmPtask){
            return;
        }
        for (PmPtaskDiscountDomain pmPtaskDiscountDomain : pmPtaskDiscountDomainList) {
            pmPtaskDiscountDomain.setTenantCode(pmPtask.getTenantCode());
            pmPtaskDiscountDomain.setAppmanageIcode(pmPtask.getAppmanageIcode());
            pmPtaskDiscountDomain.setPromotionCode(pmPtask.getPromotionCode());
            pmPtaskDiscountDomain.setPtaskCode(pmPtask.getPtaskCode());
        }
        pmPtaskDiscountService.savePtaskDiscountBatch(pmPtaskDiscountDomainList);
    }
    /**
     * Tenant and ptaskCode are always taken from the parent, but promotionCode only when the child
     * has none, so a child may keep its own promotion code.
     */
    private void savePtasklist(List<PmPtasklistDomain> pmPtasklistDomainList, PmPtask pmPtask){
        if(ListUtil.isEmpty(pmPtasklistDomainList) || null == pmPtask){
            return;
        }
        for (PmPtasklistDomain pmPtasklistDomain : pmPtasklistDomainList) {
            pmPtasklistDomain.setTenantCode(pmPtask.getTenantCode());
            if(Objects.isNull(pmPtasklistDomain.getPromotionCode())){
                pmPtasklistDomain.setPromotionCode(pmPtask.getPromotionCode());
            }
            pmPtasklistDomain.setPtaskCode(pmPtask.getPtaskCode());
        }
        pmPtasklistService.savePtasklistBatch(pmPtasklistDomainList);
    }

    /**
     * Saves each domain in turn through savePtask and returns only the last code; the loop stops
     * at the first exception, and a null or empty list returns null.
     */
    @Override
    public String savePtaskBatch(List<PmPtaskDomain> pmPtaskDomainList) throws ApiException {
        if (null == pmPtaskDomainList || pmPtaskDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (PmPtaskDomain pmPtaskDomain : pmPtaskDomainList) {
            code=savePtask(pmPtaskDomain);
        }
        return code;
    }

    /**
     * A null id is ignored here, and a null dataState is ignored by the helper, so neither raises
     * an error.
     */
    @Override
    public void updatePtaskState(Integer ptaskId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ptaskId) {
            return;
        }
        this.updateStatePtaskModel(ptaskId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank; otherwise the call does nothing.
     */
    @Override
    public void updatePtaskStateByCode(String tenantCode, String ptaskCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtaskModelByCode(tenantCode, ptaskCode, dataState, oldDataState, map);
    }

    /**
     * A null domain makes checkPtask return a non-blank message, so this throws before getPtaskId
     * is read; a missing row throws with the ".null" suffix.
     */
    @Override
    public void updatePtask(PmPtaskDomain pmPtaskDomain) throws ApiException {
        String msg = this.checkPtask(pmPtaskDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePtask.checkPtask", msg);
        }
        PmPtask oldPmPtask = this.getPtaskModelById(pmPtaskDomain.getPtaskId());
        if (null == oldPmPtask) {
            throw new ApiException(SYS_CODE + ".updatePtask.null", "数据为空");
        }
        // The domain is copied onto the loaded row, then gmtModified is refreshed and the update
        // must affect exactly one row.
        PmPtask pmPtask = this.makePtask(pmPtaskDomain, oldPmPtask);
        this.setPtaskUpdataDefault(pmPtask);
        this.updatePtaskModel(pmPtask);
    }

    @Override
    public PmPtask getPtask(Integer ptaskId) {
        if (null == ptaskId) {
            return null;
        }
        return this.getPtaskModelById(ptaskId);
    }

    @Override
    public void deletePtask(Integer ptaskId) throws ApiException {
        if (null == ptaskId) {
            return;
        }
        this.deletePtaskModel(ptaskId);
    }

    /**
     * The count query runs only when the page has rows, so an empty or failed page reports a
     * record count of 0 and the list may be null.
     */
    @Override
    public QueryResult<PmPtask> queryPtaskPage(Map<String, Object> map) {
        List<PmPtask> pmPtaskList = this.queryPtaskModelPage(map);
        QueryResult<PmPtask> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        int count = 0;
        if(ListUtil.isNotEmpty(pmPtaskList)){
            count = countPtask(map);
        }
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPtaskList);
        return queryResult;
    }

    @Override
    public List<PmPtaskReDomain> queryPtaskReDomain(Map<String, Object> map) {
        // A null or empty map returns null without running any query.
        if(MapUtil.isEmpty(map)){
            return null;
        }

        List<PmPtask> pmPtaskList = this.queryPtaskModelPage(map);
        if(ListUtil.isEmpty(pmPtaskList)){
            return null;
        }
        // Each parent row triggers three child queries, so n rows cost 3n extra queries; a row
        // whose conversion failed is added as null.
        List<PmPtaskReDomain> pmPtaskReDomainList = new ArrayList();
        for (PmPtask pmPtask : pmPtaskList) {
            pmPtaskReDomainList.add(makePmPtaskReDomain(pmPtask));
        }
        return pmPtaskReDomainList;
    }

    /**
     * Both codes must be non-blank; the lookup goes through getPtaskModelByCode, which returns
     * null on a missing row or a failure.
     */
    @Override
    public PmPtask getPtaskByCode(String tenantCode, String ptaskCode) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        return this.getPtaskModelByCode(map);
    }

    /**
     * Both codes must be non-blank; otherwise nothing is deleted and no error is raised.
     */
    @Override
    public void deletePtaskByCode(String tenantCode, String ptaskCode) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        this.delPtaskModelByCode(map);
    }

    /**
     * Uses the JVM clock formatted to the minute ("yyyy-MM-dd HH:mm"), unlike the database clock
     * used for timestamps elsewhere in this class.
     */
    @Override
    public void updatePtaskStateByTime(Map<String, Object> map) {
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        String formattedNow = now.format(formatter);
        if (null == map) {
            map = new HashMap<>();
        }
        // The default filter (end time bounded by now, state published) applies only when the
        // caller gave no criteria; a non-empty map is used as is and the formatted time goes
        // unused.
        if (MapUtil.isEmpty(map)) {
            map.put("ptaskEdateQend", formattedNow);
            map.put("dataState", PmPtaskConstant.ACTIVITY_STATE_PUBLISHED);
        }
        List<PmPtask> pmPtaskList = queryPtaskModelPage(map);
        if(ListUtil.isNotEmpty(pmPtaskList)) {
            for (PmPtask pmPtask : pmPtaskList) {
                // Each matched row moves from published to wait-verify with published as the
                // expected old state; a row that updates nothing throws and stops the loop,
                // leaving later rows unchanged.
                updatePtaskState(pmPtask.getPtaskId(), PmPtaskConstant.ACTIVITY_STATE_WAIT_VERIFY, PmPtaskConstant.ACTIVITY_STATE_PUBLISHED, new HashMap<>());
            }
        }
    }

}
