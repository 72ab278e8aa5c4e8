/*
 * Manages register-gift records and issues their coupons when a user registers. Creating a gift
 * validates the domain, copies it onto a model, fills defaults and inserts it, then stamps the
 * domain's coupon links with the saved gift's id, code, tenant and creator and batch-saves them
 * through the link service. On registration, savePromotionUser loads gifts with dataState 1 for
 * the tenant and drawStatus and drops those outside their time window. For each remaining gift it
 * picks the receiving user and builds one user coupon per linked coupon from the promotion, its
 * base, its first discount row and a computed end date, then batch-saves them. Read helpers log
 * failures and return null or 0; write helpers wrap mapper exceptions in ApiException and check
 * affected row counts.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityRegisterGiftMapper;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftDomain;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmReceiveUserBean;
import com.talvibex.laser.service.pm.domain.PmRegisterUserBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGift;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGiftCoupon;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.service.PmActivityRegisterGiftCouponService;
import com.talvibex.laser.service.pm.service.PmActivityRegisterGiftService;
import com.talvibex.laser.service.pm.service.PmPromotionBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册有礼（PmActivityRegisterGiftServiceImpl）
 */
public class PmActivityRegisterGiftServiceImpl extends BaseServiceImpl implements PmActivityRegisterGiftService {
    /**
     * Prefix for every ApiException code raised here; each site appends the method name and a
     * suffix: .ex when the mapper threw, .num when a row count was not exactly 1, .null when no
     * row was updated.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityRegisterGiftServiceImpl";

    /**
     * Every model-level read and write of gift rows goes through this mapper; like the other
     * collaborators it is assigned only through its setter, so each setter must be called before
     * the service is used.
     */
    private PmActivityRegisterGiftMapper pmActivityRegisterGiftMapper;
    /**
     * Link-row service: batch-saves coupon links on create, pages them when a gift is read, and
     * lists them by gift code when coupons are issued.
     */
    private PmActivityRegisterGiftCouponService pmActivityRegisterGiftCouponService;

    /**
     * Resolves the promotion for each linked coupon by tenant code and promotion code.
     */
    private PmPromotionService pmPromotionService;

    /**
     * Batch-saves the issued user coupons, and counts existing ones in checkIsSendCoupon.
     */
    private PmUserCouponService pmUserCouponService;

    /**
     * Supplies the discount type, amount, name and window copied onto each issued coupon.
     */
    private PmPromotionDiscountService pmPromotionDiscountService;

    /**
     * Database source for the promotion base when neither cache key yields a value.
     */
    private PmPromotionBaseService pmPromotionBaseService;

    public void setPmPromotionBaseService(PmPromotionBaseService pmPromotionBaseService) {
        this.pmPromotionBaseService = pmPromotionBaseService;
    }

    public void setPmPromotionDiscountService(PmPromotionDiscountService pmPromotionDiscountService) {
        this.pmPromotionDiscountService = pmPromotionDiscountService;
    }

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    public void setPmActivityRegisterGiftCouponService(PmActivityRegisterGiftCouponService pmActivityRegisterGiftCouponService) {
        this.pmActivityRegisterGiftCouponService = pmActivityRegisterGiftCouponService;
    }

    public void setPmPromotionService(PmPromotionService pmPromotionService) {
        this.pmPromotionService = pmPromotionService;
    }

    public void setPmActivityRegisterGiftMapper(PmActivityRegisterGiftMapper pmActivityRegisterGiftMapper) {
        this.pmActivityRegisterGiftMapper = pmActivityRegisterGiftMapper;
    }

    /**
     * Timestamps come from the database through selectSysDate, not from the JVM clock; on a mapper
     * failure the error is logged and null is returned, so the defaulting methods then write null
     * dates.
     */
    private Date getSysDate() {
        try {
            return this.pmActivityRegisterGiftMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityRegisterGiftServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Rejects only a null domain; any non-null domain yields the empty message, which callers
     * accept because isNotBlank on an empty string is false.
     */
    private String checkActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain) {
        if (null == pmActivityRegisterGiftDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults: dataState 1 and permanentType 0 only when unset, gmtCreate only when
     * absent, gmtModified always, and a UUID-based code from createUUIDString when the code is
     * blank, so a saved gift always has a code for saveActivityRegisterGift to return.
     */
    private void setActivityRegisterGiftDefault(PmActivityRegisterGift pmActivityRegisterGift) {
        if (null == pmActivityRegisterGift) {
            return;
        }
        if (null == pmActivityRegisterGift.getDataState()) {
            pmActivityRegisterGift.setDataState(1);
        }
        // One database time is fetched and used for both fields, so a new record gets equal
        // gmtCreate and gmtModified.
        Date date = getSysDate();
        if (null == pmActivityRegisterGift.getGmtCreate()) {
            pmActivityRegisterGift.setGmtCreate(date);
        }
        if (null == pmActivityRegisterGift.getPermanentType()) {
            pmActivityRegisterGift.setPermanentType(0);
        }
        pmActivityRegisterGift.setGmtModified(date);
        if (StringUtils.isBlank(pmActivityRegisterGift.getRegisterGiftCode())) {
            pmActivityRegisterGift.setRegisterGiftCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code; on failure the error is logged and 0 is returned.
     */
    private int getActivityRegisterGiftMaxCode() {
        int code = 0;
        try {
            return this.pmActivityRegisterGiftMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityRegisterGiftServiceImpl.getActivityRegisterGiftMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the other fields keep the values
     * already on the model.
     */
    private void setActivityRegisterGiftUpdataDefault(PmActivityRegisterGift pmActivityRegisterGift) {
        if (null == pmActivityRegisterGift) {
            return;
        }
        pmActivityRegisterGift.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently; any mapper exception becomes ApiException with the .ex
     * suffix. The related-data step later reads getRegisterGiftId and getRegisterGiftCode from
     * this same object.
     */
    private void saveActivityRegisterGiftModel(PmActivityRegisterGift pmActivityRegisterGift) throws ApiException {
        if (null == pmActivityRegisterGift) {
            return;
        }
        try {
            this.pmActivityRegisterGiftMapper.insert(pmActivityRegisterGift);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityRegisterGiftModel.ex", e);
        }
    }

    // 批量保存ActivityRegisterGift
    private void saveActivityRegisterGiftBatchModel(List<PmActivityRegisterGift> pmActivityRegisterGiftList) throws ApiException {
        // A null or empty list returns without touching the mapper; otherwise all rows go in one
        // insertBatch call.
        if (null == pmActivityRegisterGiftList || pmActivityRegisterGiftList.isEmpty()) {
            return;
        }
        try {
            this.pmActivityRegisterGiftMapper.insertBatch(pmActivityRegisterGiftList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityRegisterGiftBatchModel.ex", e);
        }
    }

    /**
     * Null id yields null without a query; a mapper failure is logged and also yields null, so
     * callers cannot tell a missing row from a failed read.
     */
    private PmActivityRegisterGift getActivityRegisterGiftModelById(Integer registerGiftId) {
        if (null == registerGiftId) {
            return null;
        }
        try {
            return this.pmActivityRegisterGiftMapper.selectByPrimaryKey(registerGiftId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityRegisterGiftServiceImpl.getActivityRegisterGiftModelById", e);
        }
        return null;
    }

    /**
     * The map is expected to carry tenantCode and registerGiftCode; a null or empty map returns
     * null, and a mapper failure is logged and returns null.
     */
    private PmActivityRegisterGift getActivityRegisterGiftModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmActivityRegisterGiftMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityRegisterGiftServiceImpl.getActivityRegisterGiftModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted: 0 (no match) or more than 1 (the code repeated within a
     * tenant) both throw with the .num suffix.
     */
    private void delActivityRegisterGiftModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityRegisterGiftMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delActivityRegisterGiftModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delActivityRegisterGiftModelByCode.num");
        }
    }

    /**
     * Delete by primary key; as with deletion by code, any affected count other than 1 throws.
     */
    private void deleteActivityRegisterGiftModel(Integer registerGiftId) throws ApiException {
        if (null == registerGiftId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityRegisterGiftMapper.deleteByPrimaryKey(registerGiftId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteActivityRegisterGiftModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteActivityRegisterGiftModel.num");
        }
    }

    /**
     * Full-row update by primary key; the row count must be exactly 1 or .num is thrown.
     */
    private void updateActivityRegisterGiftModel(PmActivityRegisterGift pmActivityRegisterGift) throws ApiException {
        if (null == pmActivityRegisterGift) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityRegisterGiftMapper.updateByPrimaryKey(pmActivityRegisterGift);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateActivityRegisterGiftModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateActivityRegisterGiftModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change carrying the new dataState and the expected
     * oldDataState. expmap is merged last, so an extra entry named registerGiftId, dataState or
     * oldDataState replaces the argument value. Zero updated rows throw .null; more than one is
     * accepted, unlike the update and delete helpers.
     */
    private void updateStateActivityRegisterGiftModel(Integer registerGiftId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == registerGiftId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("registerGiftId", registerGiftId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityRegisterGiftMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityRegisterGiftModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateActivityRegisterGiftModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and code; only the code and dataState are checked here,
     * while the public caller also requires a non-blank tenant. A null dataState makes the call a
     * silent no-op.
     */
    private void updateStateActivityRegisterGiftModelByCode(String tenantCode, String registerGiftCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(registerGiftCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("registerGiftCode", registerGiftCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityRegisterGiftMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityRegisterGiftModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateActivityRegisterGiftModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed; on update the
     * loaded row is passed, so the domain's values are applied over the stored ones. A copy
     * failure is logged and yields null.
     */
    private PmActivityRegisterGift makeActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain, PmActivityRegisterGift pmActivityRegisterGift) {
        if (null == pmActivityRegisterGiftDomain) {
            return null;
        }
        if (null == pmActivityRegisterGift) {
            pmActivityRegisterGift = new PmActivityRegisterGift();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityRegisterGift, pmActivityRegisterGiftDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeActivityRegisterGift", e);
            return null;
        }
        return pmActivityRegisterGift;
    }

    /**
     * Builds a response domain by property copy; a null model or a copy failure yields null.
     */
    private PmActivityRegisterGiftReDomain makePmActivityRegisterGiftReDomain(PmActivityRegisterGift pmActivityRegisterGift) {
        if (null == pmActivityRegisterGift) {
            return null;
        }
        PmActivityRegisterGiftReDomain pmActivityRegisterGiftReDomain = new PmActivityRegisterGiftReDomain();
        try {
            BeanUtils.copyAllPropertys(pmActivityRegisterGiftReDomain, pmActivityRegisterGift);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmActivityRegisterGiftReDomain", e);
            return null;
        }
        return pmActivityRegisterGiftReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so filters and paging keys are whatever the
     * map holds; a failure is logged and returns null.
     */
    private List<PmActivityRegisterGift> queryActivityRegisterGiftModelPage(Map<String, Object> parammap) {
        try {
            return this.pmActivityRegisterGiftMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryActivityRegisterGiftModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countActivityRegisterGift(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmActivityRegisterGiftMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countActivityRegisterGift", e);
        }
        return count;
    }

    /**
     * 创建注册有礼信息
     * @param pmActivityRegisterGiftDomain
     * @return
     */
    private PmActivityRegisterGift createPmActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain) {
        // Shared by single and batch save, so both paths apply the same validation, property copy
        // and defaults, including generated codes.
        String msg = checkActivityRegisterGift(pmActivityRegisterGiftDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveActivityRegisterGift.checkActivityRegisterGift", msg);
        }
        PmActivityRegisterGift pmActivityRegisterGift = makeActivityRegisterGift(pmActivityRegisterGiftDomain, null);
        setActivityRegisterGiftDefault(pmActivityRegisterGift);
        return pmActivityRegisterGift;
    }

    /**
     * 保存 注册有礼（PmActivityRegisterGiftServiceImpl）
     * 
     * @param pmActivityRegisterGiftDomain
     * @return 注册有礼编码
     * @throws ApiException
     */
    @Override
    public String saveActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain) throws ApiException {
        // The gift is inserted before its links are written, because the link rows take the gift's
        // id and code from this model.
        PmActivityRegisterGift pmActivityRegisterGift = createPmActivityRegisterGift(pmActivityRegisterGiftDomain);
        saveActivityRegisterGiftModel(pmActivityRegisterGift);
        //保存优惠券关联信息
        saveActivityRegisterGiftRelatedData(pmActivityRegisterGiftDomain, pmActivityRegisterGift);

        // Returns the caller-supplied code, or the generated one when the domain had none.
        return pmActivityRegisterGift.getRegisterGiftCode();
    }

    /**
     * 保存优惠券关联信息
     * @param pmActivityRegisterGiftDomain
     * @param pmActivityRegisterGift
     */
    private void saveActivityRegisterGiftRelatedData(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain, PmActivityRegisterGift pmActivityRegisterGift) {
        // Each link in the domain's coupon list is overwritten with the saved gift's creator, id,
        // code and tenant before the batch save, so values the caller set on those fields are
        // replaced; a null or empty list saves nothing.
        List<PmActivityRegisterGiftCouponDomain> pmActivityRegisterGiftCouponList = pmActivityRegisterGiftDomain.getPmActivityRegisterGiftCouponList();
        if (null != pmActivityRegisterGiftCouponList && pmActivityRegisterGiftCouponList.size() > 0) {
            for (PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain : pmActivityRegisterGiftCouponList) {
                pmActivityRegisterGiftCouponDomain.setGmtCreatePer(pmActivityRegisterGift.getGmtCreatePer());
                pmActivityRegisterGiftCouponDomain.setRegisterGiftId(pmActivityRegisterGift.getRegisterGiftId());
                pmActivityRegisterGiftCouponDomain.setRegisterGiftCode(pmActivityRegisterGift.getRegisterGiftCode());
                pmActivityRegisterGiftCouponDomain.setTenantCode(pmActivityRegisterGift.getTenantCode());
            }
            pmActivityRegisterGiftCouponService.saveActivityRegisterGiftCouponBatch(pmActivityRegisterGiftCouponList);
        }
    }

    /**
     * 批量保存 注册有礼（PmActivityRegisterGiftServiceImpl）
     * @param pmActivityRegisterGiftDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveActivityRegisterGiftBatch(List<PmActivityRegisterGiftDomain> pmActivityRegisterGiftDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == pmActivityRegisterGiftDomainList || pmActivityRegisterGiftDomainList.isEmpty()) {
            return null;
        }
        List<PmActivityRegisterGift> pmActivityRegisterGiftList = new ArrayList<PmActivityRegisterGift>();
        // Overwritten on each iteration, so the method returns the code of the last domain: for
        // gifts A, B and C it returns C's code.
        String code = "";
        for (PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain : pmActivityRegisterGiftDomainList) {
            PmActivityRegisterGift pmActivityRegisterGift = createPmActivityRegisterGift(pmActivityRegisterGiftDomain);
            code = pmActivityRegisterGift.getRegisterGiftCode();
            pmActivityRegisterGiftList.add(pmActivityRegisterGift);
        }
        saveActivityRegisterGiftBatchModel(pmActivityRegisterGiftList);
        return code;
    }

    /**
     * 根据Id 更新注册有礼状态
     */
    @Override
    public void updateActivityRegisterGiftState(Integer registerGiftId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns without effect; the helper also returns silently when dataState is
        // null.
        if (null == registerGiftId) {
            return;
        }
        updateStateActivityRegisterGiftModel(registerGiftId, dataState, oldDataState, map);
    }

    /**
     * 根据code 更新注册有礼状态
     */
    @Override
    public void updateActivityRegisterGiftStateByCode(String tenantCode, String registerGiftCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call does nothing and does not
        // throw.
        if (StringUtils.isBlank(registerGiftCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateActivityRegisterGiftModelByCode(tenantCode, registerGiftCode, dataState, oldDataState, map);
    }

    /**
     * 更新注册有礼
     */
    @Override
    public void updateActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain) throws ApiException {
        // Validation rejects a null domain before the id is read from it.
        String msg = checkActivityRegisterGift(pmActivityRegisterGiftDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateActivityRegisterGift.checkActivityRegisterGift", msg);
        }
        // The stored row must exist; a missing row and a failed read both end in the .null
        // exception with message 数据为空.
        PmActivityRegisterGift oldPmActivityRegisterGift = getActivityRegisterGiftModelById(pmActivityRegisterGiftDomain.getRegisterGiftId());
        if (null == oldPmActivityRegisterGift) {
            throw new ApiException(SYS_CODE + ".updateActivityRegisterGift.null", "数据为空");
        }
        // The domain is copied onto the loaded row rather than onto a new object; only gmtModified
        // is then refreshed before the full-row update.
        PmActivityRegisterGift pmActivityRegisterGift = makeActivityRegisterGift(pmActivityRegisterGiftDomain, oldPmActivityRegisterGift);
        setActivityRegisterGiftUpdataDefault(pmActivityRegisterGift);
        updateActivityRegisterGiftModel(pmActivityRegisterGift);
    }

    /**
     * 获取注册有礼
     */
    @Override
    public PmActivityRegisterGift getActivityRegisterGift(Integer registerGiftId) {
        if (null == registerGiftId) {
            return null;
        }
        // A missing gift yields null, and the related-data step then does nothing.
        PmActivityRegisterGift activityRegisterGift = getActivityRegisterGiftModelById(registerGiftId);
        getPmActivityRegisterGiftRelatedData(activityRegisterGift);
        return activityRegisterGift;
    }

    private void getPmActivityRegisterGiftRelatedData(PmActivityRegisterGift activityRegisterGift) {
        if (null == activityRegisterGift) {
            return;
        }
        // The link query is filtered by the gift's code and tenant, with keys and values given in
        // the same order.
        Map<String, Object> paramMap = getQueryParamMap("registerGiftCode,tenantCode", new Object[] { activityRegisterGift.getRegisterGiftCode(), activityRegisterGift.getTenantCode() });
        QueryResult<PmActivityRegisterGiftCoupon> pmActivityRegisterGiftCouponQueryResult = pmActivityRegisterGiftCouponService.queryActivityRegisterGiftCouponPage(paramMap);
        // The coupon list on the model is replaced only when the query returned a result with a
        // non-null list; otherwise whatever the model already held stays.
        if (null != pmActivityRegisterGiftCouponQueryResult && null != pmActivityRegisterGiftCouponQueryResult.getList()) {
            activityRegisterGift.setPmActivityRegisterGiftCouponList(pmActivityRegisterGiftCouponQueryResult.getList());
        }
    }

    /**
     * 删除注册有礼
     */
    @Override
    public void deleteActivityRegisterGift(Integer registerGiftId) throws ApiException {
        // A null id is a no-op; otherwise exactly one row must be deleted or ApiException is
        // thrown.
        if (null == registerGiftId) {
            return;
        }
        deleteActivityRegisterGiftModel(registerGiftId);
    }

    /**
     * 查询注册有礼列表
     */
    @Override
    public QueryResult<PmActivityRegisterGift> queryActivityRegisterGiftPage(Map<String, Object> map) {
        // The list and the count run with the same map. A failed list query gives a null list
        // while the record count is still set; a failed count gives 0 alongside the rows. Only the
        // record count is filled in PageTools.
        List<PmActivityRegisterGift> pmActivityRegisterGiftList = queryActivityRegisterGiftModelPage(map);
        QueryResult<PmActivityRegisterGift> queryResult = new QueryResult<PmActivityRegisterGift>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countActivityRegisterGift(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmActivityRegisterGiftList);
        return queryResult;
    }

    /**
     * 根据code 获取注册有礼
     */
    @Override
    public PmActivityRegisterGift getActivityRegisterGiftByCode(String tenantCode, String registerGiftCode) throws ApiException {
        // Both tenant and code must be non-blank, or null is returned without a query.
        if (StringUtils.isBlank(registerGiftCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("registerGiftCode", registerGiftCode);
        return getActivityRegisterGiftModelByCode(map);
    }

    /**
     * 根据code 删除注册有礼
     */
    @Override
    public void deleteActivityRegisterGiftByCode(String tenantCode, String registerGiftCode) throws ApiException {
        // Both keys are required; a blank one makes this a silent no-op, while a match count other
        // than 1 throws.
        if (StringUtils.isBlank(registerGiftCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("registerGiftCode", registerGiftCode);
        delActivityRegisterGiftModelByCode(map);
    }

    /**
     * 注册送优惠券
     * @param pmRegisterUserBean
     * @return
     */
    @Override
    public String savePromotionUser(PmRegisterUserBean pmRegisterUserBean) {

        //获取需要处理的注册有礼
        HashMap<String, Object> map = new HashMap<>();
        // Candidate gifts are those with the registrant's tenant and drawStatus and dataState 1;
        // the time window is checked per gift below.
        map.put("drawStatus", pmRegisterUserBean.getDrawStatus());
        map.put("tenantCode", pmRegisterUserBean.getTenantCode());
        map.put("dataState", 1);
        List<PmActivityRegisterGift> pmActivityRegisterGifts = queryActivityRegisterGiftModelPage(map);
        if (null != pmActivityRegisterGifts && pmActivityRegisterGifts.size() > 0) {
            for (PmActivityRegisterGift pmActivityRegisterGift : pmActivityRegisterGifts) {
                //检查有礼是否在有效期内
                if (!checkActivityRegisterGiftStatus(pmActivityRegisterGift)) {
                    continue;
                }
                //创建领取人信息
                PmReceiveUserBean receiveUserBean = createReceiveUser(pmActivityRegisterGift.getDrawType(), pmRegisterUserBean);
                if (null != receiveUserBean) {
                    //发放优惠券
                    sentUserCoupon(pmActivityRegisterGift, receiveUserBean);
                }

            }
        }
        // The method always returns null; results exist only as saved user coupons.
        return null;
    }

    /**
     * 判断是否是已经有了注册有礼的优惠券
     * @param memberBcode
     * @return true=有
     */
    private boolean checkIsSendCoupon(String memberBcode) {
        // Counts user coupons for the member code with origin "5", the same origin makeUserCoupon
        // stamps on coupons it issues; any count above 0 means true.
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberBcode", memberBcode);
        param.put("usercouponOrgin", "5");

        Integer res1 = pmUserCouponService.getCount(param);

        if (res1 > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验注册有礼信息
     * @return
     */
    private boolean checkActivityRegisterGiftStatus(PmActivityRegisterGift pmActivityRegisterGift) {
        // Uses the JVM clock, unlike the database time used for timestamps. permanentType 1 passes
        // regardless of dates; otherwise the window is inclusive at both ends, so with begin at
        // 10:00 and end at 12:00 a check at exactly 12:00 returns true.
        long nowTime = new Date().getTime();
        //是永久有效
        if (pmActivityRegisterGift.getPermanentType().intValue() == 1) {
            return true;
        }

        if (nowTime >= pmActivityRegisterGift.getActivityBeginTime().getTime() && nowTime <= pmActivityRegisterGift.getActivityEndTime().getTime()) {
            return true;
        }
        return false;
    }

    /**
     * 赠送优惠券
     * @param pmActivityRegisterGift
     * @param receiveUserBean
     */
    private void sentUserCoupon(PmActivityRegisterGift pmActivityRegisterGift, PmReceiveUserBean receiveUserBean) {
        ArrayList<PmUserCouponDomain> pmUserCouponDomainArrayList = new ArrayList<>();

        // Links are fetched by gift code alone, with no tenant filter. One user coupon is built
        // per link, and all are saved in one batch call; with no links nothing is saved.
        List<PmActivityRegisterGiftCoupon> pmActivityRegisterGiftCoupons = pmActivityRegisterGiftCouponService.queryPageByRegisterGiftCode(pmActivityRegisterGift.getRegisterGiftCode());

        if (null != pmActivityRegisterGiftCoupons && pmActivityRegisterGiftCoupons.size() > 0) {
            for (PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon : pmActivityRegisterGiftCoupons) {
                PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmActivityRegisterGiftCoupon, receiveUserBean);
                pmUserCouponDomainArrayList.add(pmUserCouponDomain);
            }
        }
        if (pmUserCouponDomainArrayList.size() > 0) {
            pmUserCouponService.saveUserCouponBatch(pmUserCouponDomainArrayList);
        }
    }

    /**
     * 创建用户优惠券信息
     * @param pmActivityRegisterGiftCoupon
     * @param receiveUserBean
     * @return
     */
    private PmUserCouponDomain makeUserCoupon(PmActivityRegisterGiftCoupon pmActivityRegisterGiftCoupon, PmReceiveUserBean receiveUserBean) {
        // Each coupon needs its promotion; an unknown promotion code yields null for that link.
        if (null == pmActivityRegisterGiftCoupon || null == receiveUserBean) {
            return null;
        }

        PmPromotion pmPromotion = pmPromotionService.getPromotionByCode(pmActivityRegisterGiftCoupon.getTenantCode(), pmActivityRegisterGiftCoupon.getPromotionCode());
        if (null == pmPromotion) {
            return null;
        }

        // Looks up the promotion base in the distributed cache under the key "pbCode-tenantCode".
        // If nothing is found for this tenant, it falls back to the "00000000" tenant and then to
        // the database.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmPromotion.getPbCode() + "-" + pmActivityRegisterGiftCoupon.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmPromotion.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        // The database fallback looks up the base under the "00000000" tenant only, not the
        // coupon's tenant, and copies it into a domain; the loaded value is not written back to
        // the cache here. A missing base or a copy failure yields null.
        if (null == pmPromotionBaseDomain) {
            try {
                PmPromotionBase promotionBaseByCode = pmPromotionBaseService.getPromotionBaseByCode("00000000", pmPromotion.getPbCode());
                if (null == promotionBaseByCode) {
                    return null;
                }
                pmPromotionBaseDomain = new PmPromotionBaseDomain();
                BeanUtils.copyAllPropertys(pmPromotionBaseDomain, promotionBaseByCode);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".makeUserCoupon", e);
                return null;
            }
        }

        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        // Origin "5" is the value checkIsSendCoupon counts.
        pmUserCouponDomain.setUsercouponOrgin("5");
        pmUserCouponDomain.setPbCode(pmPromotion.getPbCode());
        pmUserCouponDomain.setPromotionCode(pmPromotion.getPromotionCode());
        pmUserCouponDomain.setPromotionName(pmPromotion.getPromotionName());
        pmUserCouponDomain.setCouponBatch(pmPromotion.getCouponBatch());
        pmUserCouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
        pmUserCouponDomain.setTenantCode(pmActivityRegisterGiftCoupon.getTenantCode());
        pmUserCouponDomain.setPbLogo(pmPromotionBaseDomain.getPbLogo());
        // memberCode and memberName come from the promotion, while memberBcode and memberBname
        // come from the receiver; promotionDisstr takes the promotion's channel code.
        pmUserCouponDomain.setMemberCode(pmPromotion.getMemberCode());
        pmUserCouponDomain.setMemberName(pmPromotion.getMemberName());
        pmUserCouponDomain.setPromotionDis(pmPromotion.getPromotionDis());
        pmUserCouponDomain.setPromotionDisstr(pmPromotion.getChannelCode());
        pmUserCouponDomain.setMemberBcode(receiveUserBean.getMemberBcode());
        // memberBname and userName both take the receiver's user name.
        pmUserCouponDomain.setMemberBname(receiveUserBean.getUserName());
        pmUserCouponDomain.setUserCode(receiveUserBean.getUserCode());
        pmUserCouponDomain.setUserName(receiveUserBean.getUserName());
        pmUserCouponDomain.setProappCode("029");

        //计算有效期截止时间
        Date couponStart = new Date();
        pmUserCouponDomain.setCouponStart(couponStart);
        pmUserCouponDomain.setCouponEnd(createCouponEnd(couponStart, pmPromotion));

        //优惠信息从促销折扣中取
        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("promotionCode", pmPromotion.getPromotionCode());

        // Discounts are looked up by promotion code only; when several rows exist only the first
        // is copied, and with none the discount fields stay unset.
        QueryResult<PmPromotionDiscount> pmPromotionDiscountQueryResult = pmPromotionDiscountService.queryPromotionDiscountPage(objectObjectHashMap);
        if (pmPromotionDiscountQueryResult.getTotal() > 0) {
            List<PmPromotionDiscount> list = pmPromotionDiscountQueryResult.getList();
            pmUserCouponDomain.setDiscType(list.get(0).getDiscType());
            pmUserCouponDomain.setDiscAmount(list.get(0).getDiscAmount());
            pmUserCouponDomain.setDiscName(list.get(0).getDiscName());
            pmUserCouponDomain.setDiscStart(list.get(0).getDiscStart());
            pmUserCouponDomain.setDiscEnd(list.get(0).getDiscEnd());
        }

        return pmUserCouponDomain;
    }

    /**
     * 计算优惠券结束时间
     * @param couponStart
     * @param pmPromotion
     * @return
     */
    private Date createCouponEnd(Date couponStart, PmPromotion pmPromotion) {
        // Maps effectiveTimeType to an end date: 0 adds 100 years; 1, 2, 3 and 4 add 1, 2, 3 and 6
        // months; 5 uses the promotion's own count and unit; any other value returns null. Month
        // addition clamps the day, so a start on the 31st plus one month lands on the last day of
        // a shorter month.
        Date couponEnd = null;
        Calendar calendar = new GregorianCalendar();
        switch (pmPromotion.getEffectiveTimeType()) {
            case 0:
                calendar.setTime(couponStart);
                calendar.add(Calendar.YEAR, 100);
                couponEnd = calendar.getTime();
                break;

            case 1:
                calendar.setTime(couponStart);
                calendar.add(Calendar.MONTH, 1);
                couponEnd = calendar.getTime();
                break;

            case 2:
                calendar.setTime(couponStart);
                calendar.add(Calendar.MONTH, 2);
                couponEnd = calendar.getTime();
                break;

            case 3:
                calendar.setTime(couponStart);
                calendar.add(Calendar.MONTH, 3);
                couponEnd = calendar.getTime();
                break;

            case 4:
                calendar.setTime(couponStart);
                calendar.add(Calendar.MONTH, 6);
                couponEnd = calendar.getTime();
                break;

            case 5:
                // 自定义时长：单位 0 为天，否则为月
                if (pmPromotion.getEffectiveTimeUnit().intValue() == 0) {
                    calendar.setTime(couponStart);
                    calendar.add(Calendar.DATE, pmPromotion.getEffectiveTimeNum());
                    couponEnd = calendar.getTime();
                } else {
                    calendar.setTime(couponStart);
                    calendar.add(Calendar.MONTH, pmPromotion.getEffectiveTimeNum());
                    couponEnd = calendar.getTime();
                }
                break;

            default:
                break;
        }
        return couponEnd;
    }

    /**
     *
     * @param drawType 领取对象 0:本人  1；上级
     * @param pmRegisterUserBean 注册人信息
     * @return
     */
    private PmReceiveUserBean createReceiveUser(Integer drawType, PmRegisterUserBean pmRegisterUserBean) {

        // A null drawType or bean yields null, which makes the caller skip the gift.
        if (null == drawType || null == pmRegisterUserBean) {
            return null;
        }

        PmReceiveUserBean receiveUserBean = new PmReceiveUserBean();
        // Tenant and drawStatus come from the registrant whichever user receives the coupon.
        receiveUserBean.setTenantCode(pmRegisterUserBean.getTenantCode());
        receiveUserBean.setDrawStatus(pmRegisterUserBean.getDrawStatus());

        // drawType 0 gives the coupon to the registrant, with memberBcode taken from userPcode;
        // any other value gives it to the upstream user, which requires a non-blank upstream code
        // or the method returns null.
        if (drawType.intValue() == 0) {
            receiveUserBean.setUserId(pmRegisterUserBean.getUserId());
            receiveUserBean.setUserCode(pmRegisterUserBean.getUserCode());
            receiveUserBean.setUserName(pmRegisterUserBean.getUserName());
            receiveUserBean.setMemberBcode(pmRegisterUserBean.getUserPcode());
        } else {
            if (StringUtils.isBlank(pmRegisterUserBean.getPuserPcode())) {
                return null;
            }
            receiveUserBean.setUserId(pmRegisterUserBean.getPuserId());
            receiveUserBean.setUserCode(pmRegisterUserBean.getPuserCode());
            receiveUserBean.setUserName(pmRegisterUserBean.getPuserName());
            receiveUserBean.setMemberBcode(pmRegisterUserBean.getPuserPcode());
        }

        return receiveUserBean;
    }

}
