/*
 * Service for coupon distribution records. Public methods check and convert incoming domain
 * objects into PmDistributeCoupon models, fill in defaults, and pass every read and write to the
 * mapper held in the single field. Inserts, updates, deletes and state changes rethrow mapper
 * failures as ApiException and reject unexpected row counts. Reads log failures and return null or
 * zero instead. A record is reached either by its numeric id or by the pair of tenant code and
 * distribute coupon code, and the mapper must be set through its setter before any method is
 * called.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmDistributeCouponMapper;
import com.talvibex.laser.service.pm.domain.PmDistributeCouponDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeCouponReDomain;
import com.talvibex.laser.service.pm.model.PmDistributeCoupon;
import com.talvibex.laser.service.pm.service.PmDistributeCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠卷功能接口: PmDistributeCouponServiceImpl
 */
public class PmDistributeCouponServiceImpl extends BaseServiceImpl implements PmDistributeCouponService {

    /**
     * Prefix for every log message and ApiException code raised here, extended with the method
     * name and a suffix such as .ex, .num or .null so a failure points to its step.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmDistributeCouponServiceImpl";

    /**
     * The only data access point: null until setPmDistributeCouponMapper runs, after which every
     * private helper below reads or writes through it.
     */
    private PmDistributeCouponMapper pmDistributeCouponMapper;

    public void setPmDistributeCouponMapper(PmDistributeCouponMapper pmDistributeCouponMapper) {
        this.pmDistributeCouponMapper = pmDistributeCouponMapper;
    }

    /**
     * Asks the database for its current time so the created and modified stamps follow the
     * database clock. A failing query is logged and yields null, which is then what lands in the
     * timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.pmDistributeCouponMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 检验优惠劵分发参数
    private String checkDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain) {
        if (null == pmDistributeCouponDomain) {
            return "参数为空";
        }
        // Only the null check produces an error; any non-null domain yields this empty message,
        // which callers treat as valid because they test it with isNotBlank.
        String msg = "";

        return msg;
    }

    // 优惠劵分发设置一些默认值
    private void setDistributeCouponDefault(PmDistributeCoupon pmDistributeCoupon) {
        if (null == pmDistributeCoupon) {
            return;
        }
        // New records default to data state 1 unless the caller supplied one.
        if (null == pmDistributeCoupon.getDataState()) {
            pmDistributeCoupon.setDataState(1);
        }
        // One time value is fetched and reused, so on insert gmtCreate and gmtModified are
        // identical unless gmtCreate was preset.
        Date date = getSysDate();
        if (null == pmDistributeCoupon.getGmtCreate()) {
            pmDistributeCoupon.setGmtCreate(date);
        }
        pmDistributeCoupon.setGmtModified(date);

        // A blank code gets a generated UUID string, and this code is what saveDistributeCoupon
        // returns to the caller.
        if (StringUtils.isBlank(pmDistributeCoupon.getDistributeCouponCode())) {
            pmDistributeCoupon.setDistributeCouponCode(createUUIDString());
        }
        // A blank tenant code is replaced with a fixed tenant code, so a record saved without one
        // still carries a tenant that the code-based lookups can match.
        if (StringUtils.isBlank(pmDistributeCoupon.getTenantCode())) {
            pmDistributeCoupon.setTenantCode("2020021100000063");
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the local code exists only as
     * that fallback.
     */
    private int getDistributeCouponMaxCode() {
        int code = 0;
        try {
            return this.pmDistributeCouponMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributeCouponMaxCode", e);
            return code;
        }
    }

    private void setDistributeCouponUpdataDefault(PmDistributeCoupon pmDistributeCoupon) {
        if (null == pmDistributeCoupon) {
            return;
        }
        // Updates refresh only the modified stamp; gmtCreate and the other fields keep whatever
        // the merged model carries.
        pmDistributeCoupon.setGmtModified(this.getSysDate());
    }

    // 优惠劵分发保存
    private void saveDistributeCouponModel(PmDistributeCoupon pmDistributeCoupon) throws ApiException {
        if (null == pmDistributeCoupon) {
            return;
        }
        try {
            this.pmDistributeCouponMapper.insert(pmDistributeCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDistributeCouponModel.ex", e);
        }
    }

    // 优惠劵分发批量保存
    private void saveDistributeCouponBatchModel(List<PmDistributeCoupon> pmDistributeCouponList) throws ApiException {
        if (null == pmDistributeCouponList || pmDistributeCouponList.isEmpty()) {
            return;
        }
        try {
            // The whole list goes to the mapper in one insertBatch call, and any exception there
            // is rethrown as ApiException.
            this.pmDistributeCouponMapper.insertBatch(pmDistributeCouponList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDistributeCouponBatchModel.ex", e);
        }
    }

    // 优惠劵分发获取
    private PmDistributeCoupon getDistributeCouponModelById(Integer distributeCouponId) {
        if (null == distributeCouponId) {
            return null;
        }
        try {
            // A missing row and a query error both give null here.
            return this.pmDistributeCouponMapper.selectByPrimaryKey(distributeCouponId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributeCouponModelById", e);
            return null;
        }
    }

    // 优惠劵分发获取
    private PmDistributeCoupon getDistributeCouponModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // The map is expected to hold tenantCode and distributeCouponCode, as built by
            // getDistributeCouponByCode.
            return this.pmDistributeCouponMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributeCouponModelByCode", e);
            return null;
        }
    }

    // 优惠劵分发删除
    private void delDistributeCouponModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pmDistributeCouponMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDistributeCouponModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero rows (no match) or several rows raise ApiException
        // with the .num suffix.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDistributeCouponModelByCode.num");
        }
    }

    // 优惠劵分发删除
    private void deleteDistributeCouponModel(Integer distributeCouponId) throws ApiException {
        if (null == distributeCouponId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmDistributeCouponMapper.deleteByPrimaryKey(distributeCouponId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDistributeCouponModel.ex", e);
        }
        // Same one-row rule as the code-based delete, so an unknown id gives 0 and is an error
        // rather than a silent no-op.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDistributeCouponModel.num");
        }
    }

    // 优惠劵分发修改
    private void updateDistributeCouponModel(PmDistributeCoupon pmDistributeCoupon) throws ApiException {
        if (null == pmDistributeCoupon) {
            return;
        }
        int num = 0;
        try {
            num = this.pmDistributeCouponMapper.updateByPrimaryKey(pmDistributeCoupon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDistributeCouponModel.ex", e);
        }
        // The update must touch exactly one row, which holds when the model's primary key exists.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDistributeCouponModel.num");
        }
    }

    // 优惠劵分发状态更新
    private void updateStateDistributeCouponModel(Integer distributeCouponId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == distributeCouponId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("distributeCouponId", distributeCouponId);
        map.put("dataState", dataState);
        // oldDataState is put into the map even when it is null.
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // Extra entries are merged last, so an expmap key such as dataState overrides the
            // value set above; for example, expmap {dataState=2} with dataState 1 sends 2.
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = this.pmDistributeCouponMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeCouponModel.ex", e);
        }
        // Unlike update and delete, any positive count passes here, and only a count of 0 or less
        // raises the .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeCouponModel.null");
        }
    }

    // 优惠劵分发状态更新
    private void updateStateDistributeCouponModelByCode(String tenantCode, String distributeCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank tenantCode is not rejected at this level; the public caller checks it.
        if (StringUtils.isBlank(distributeCouponCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("distributeCouponCode", distributeCouponCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = this.pmDistributeCouponMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeCouponModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeCouponModelByCode.null");
        }
    }

    // 优惠劵分发DOMAIN转MODEL
    private PmDistributeCoupon makeDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain, PmDistributeCoupon pmDistributeCoupon) {
        if (null == pmDistributeCouponDomain) {
            return null;
        }
        // With no target a fresh model is created (the insert path). With the loaded row as target
        // the domain values are copied onto it (the update path), so fields the copy does not
        // touch keep their stored values.
        if (null == pmDistributeCoupon) {
            pmDistributeCoupon = new PmDistributeCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmDistributeCoupon, pmDistributeCouponDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDistributeCoupon", e);
            // A copy failure is logged and returns null instead of throwing.
            return null;
        }
        return pmDistributeCoupon;
    }

    // 优惠劵分发MODEL转DOMAIN
    private PmDistributeCouponReDomain makePmDistributeCouponReDomain(PmDistributeCoupon pmDistributeCoupon) {
        if (null == pmDistributeCoupon) {
            return null;
        }
        // The model is copied into a fresh PmDistributeCouponReDomain, and a copy error gives
        // null.
        PmDistributeCouponReDomain reqDomain = new PmDistributeCouponReDomain();
        try {
            BeanUtils.copyAllPropertys(reqDomain, pmDistributeCoupon);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmDistributeCouponReDomain", e);
            return null;
        }
        return reqDomain;
    }

    // 优惠劵分发查询信息
    private List<PmDistributeCoupon> queryDistributeCouponModelPage(Map<String, Object> map) {
        // The map carries filter and paging keys straight to the mapper; errors are logged and
        // give a null list.
        try {
            return pmDistributeCouponMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDistributeCouponModel", e);
            return null;
        }
    }

    // 优惠劵分发统计信息
    private int countDistributeCoupon(Map<String, Object> map) {
        int count = 0;
        try {
            // An error leaves count at 0, so the page is still built, with a zero record count.
            count = pmDistributeCouponMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDistributeCoupon", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save, in a fixed order: check, convert to a new model, then fill
     * defaults, so the defaults fill only gaps left by the domain values.
     */
    private PmDistributeCoupon createPmDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain) {
        String msg = this.checkDistributeCoupon(pmDistributeCouponDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDistributeCoupon.checkDistributeCoupon", msg);
        }
        PmDistributeCoupon pmDistributeCoupon = this.makeDistributeCoupon(pmDistributeCouponDomain, null);
        this.setDistributeCouponDefault(pmDistributeCoupon);
        return pmDistributeCoupon;
    }

    // 保存优惠劵分发
    @Override
    public String saveDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain) throws ApiException {
        PmDistributeCoupon pmDistributeCoupon = this.createPmDistributeCoupon(pmDistributeCouponDomain);
        this.saveDistributeCouponModel(pmDistributeCoupon);
        // Returns the record's code, either the one supplied or the UUID generated in
        // setDistributeCouponDefault.
        return pmDistributeCoupon.getDistributeCouponCode();
    }

    // 批量保存优惠劵分发
    @Override
    public String saveDistributeCouponBatch(List<PmDistributeCouponDomain> pmDistributeCouponDomainList) throws ApiException {
        // A null or empty list inserts nothing and returns null rather than an empty code.
        if (null == pmDistributeCouponDomainList || pmDistributeCouponDomainList.isEmpty()) {
            return null;
        }
        List<PmDistributeCoupon> pmDistributeCouponList = new ArrayList<PmDistributeCoupon>();
        String code = "";
        // Every domain is checked and converted before anything is inserted, so a failing element
        // stops the batch before this method writes any row.
        for (PmDistributeCouponDomain pmDistributeCouponDomain : pmDistributeCouponDomainList) {
            PmDistributeCoupon pmDistributeCoupon = this.createPmDistributeCoupon(pmDistributeCouponDomain);
            code = pmDistributeCoupon.getDistributeCouponCode();
            pmDistributeCouponList.add(pmDistributeCoupon);
        }
        this.saveDistributeCouponBatchModel(pmDistributeCouponList);
        // Only the last element's code is returned; for codes A, B and C the result is C.
        return code;
    }

    // 优惠劵分发状态更新
    @Override
    public void updateDistributeCouponState(Integer distributeCouponId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns silently, and a null dataState is also dropped silently one level
        // down.
        if (null == distributeCouponId) {
            return;
        }
        this.updateStateDistributeCouponModel(distributeCouponId, dataState, oldDataState, map);
    }

    // 优惠劵分发状态更新
    @Override
    public void updateDistributeCouponStateByCode(String tenantCode, String distributeCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required, and either one blank makes the call a silent no-op.
        if (StringUtils.isBlank(distributeCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDistributeCouponModelByCode(tenantCode, distributeCouponCode, dataState, oldDataState, map);
    }

    @Override
    public void updateDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain) throws ApiException {
        String msg = this.checkDistributeCoupon(pmDistributeCouponDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDistributeCoupon.checkDistributeCoupon", msg);
        }
        // The current row is loaded first so that the domain overlays the stored values instead of
        // standing alone as the whole row.
        PmDistributeCoupon oldPmDistributeCoupon = this.getDistributeCouponModelById(pmDistributeCouponDomain.getDistributeCouponId());
        if (null == oldPmDistributeCoupon) {
            throw new ApiException(SYS_CODE + ".updateDistributeCoupon.null", "数据为空");
        }
        PmDistributeCoupon pmDistributeCoupon = this.makeDistributeCoupon(pmDistributeCouponDomain, oldPmDistributeCoupon);
        this.setDistributeCouponUpdataDefault(pmDistributeCoupon);
        this.updateDistributeCouponModel(pmDistributeCoupon);
    }

    // 获取优惠劵分发
    @Override
    public PmDistributeCoupon getDistributeCoupon(Integer distributeCouponId) {
        if (null == distributeCouponId) {
            return null;
        }
        return getDistributeCouponModelById(distributeCouponId);
    }

    // 删除优惠劵分发
    @Override
    public void deleteDistributeCoupon(Integer distributeCouponId) throws ApiException {
        if (null == distributeCouponId) {
            return;
        }
        this.deleteDistributeCouponModel(distributeCouponId);
    }

    // 优惠劵分发分页查询
    @Override
    public QueryResult<PmDistributeCoupon> queryDistributeCouponPage(Map<String, Object> map) {
        List<PmDistributeCoupon> pmDistributeCouponList = queryDistributeCouponModelPage(map);
        QueryResult<PmDistributeCoupon> queryResult = new QueryResult<PmDistributeCoupon>();
        PageTools pageTools = new PageTools();
        // The record count and the page list come from the same map but from separate queries, and
        // only the record count is set on PageTools here.
        pageTools.setRecordCount(this.countDistributeCoupon(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmDistributeCouponList);
        return queryResult;
    }

    // 获取优惠劵分发
    @Override
    public PmDistributeCoupon getDistributeCouponByCode(String tenantCode, String distributeCouponCode) throws ApiException {
        if (StringUtils.isBlank(distributeCouponCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The two keys together identify a record, and the code-based delete uses the same key
        // pair.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("distributeCouponCode", distributeCouponCode);
        return getDistributeCouponModelByCode(map);
    }

    // 删除优惠劵分发
    @Override
    public void deleteDistributeCouponByCode(String tenantCode, String distributeCouponCode) throws ApiException {
        if (StringUtils.isBlank(distributeCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("distributeCouponCode", distributeCouponCode);
        // Rethrows as ApiException unless exactly one matching row is deleted.
        delDistributeCouponModelByCode(map);
    }
}
