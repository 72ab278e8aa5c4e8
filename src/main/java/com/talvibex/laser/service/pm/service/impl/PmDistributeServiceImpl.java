/*
 * Manages distribute records, which tie a list of users to a list of coupon promotions, and issues
 * or revokes the user coupons they produce. saveDistribute builds a record with defaults and
 * inserts it. It then stores its user and coupon lines stamped with its distribute code and tenant
 * code, and queues the asynchronous "pm.distribute.saveSendDistributeCoupon" call keyed by that
 * code. The send step locks the record by code, loads both line lists and batch-saves one user
 * coupon per user and coupon line pair. Setting state 2 through updateDistributeStateByCode queues
 * the cancel step, which revokes those coupons. Private helpers wrap the mapper: reads log and
 * return null or 0, and writes throw ApiException when the affected row count is wrong.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmDistributeMapper;
import com.talvibex.laser.service.pm.domain.PmDistributeCouponDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeReDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeUserDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.model.PmDistribute;
import com.talvibex.laser.service.pm.model.PmDistributeCoupon;
import com.talvibex.laser.service.pm.model.PmDistributeUser;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmDistributeCouponService;
import com.talvibex.laser.service.pm.service.PmDistributeService;
import com.talvibex.laser.service.pm.service.PmDistributeUserService;
import com.talvibex.laser.service.pm.service.PmPromotionBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmDistributeServiceImpl extends BaseServiceImpl implements PmDistributeService {

    /**
     * Prefix of every log key and ApiException code raised here, followed by the method name and a
     * suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmDistributeServiceImpl";

    /**
     * Every distribute row read and write goes through this mapper, including the database time,
     * the maximum code and the locking read by code.
     */
    private PmDistributeMapper pmDistributeMapper;

    private PmPromotionService pmPromotionService;

    private PmDistributeUserService pmDistributeUserService;

    private PmUserCouponService pmUserCouponService;

    private PmDistributeCouponService pmDistributeCouponService;

    private PmPromotionBaseService pmPromotionBaseService;

    private PmPromotionDiscountService pmPromotionDiscountService;

    public void setPmPromotionDiscountService(PmPromotionDiscountService pmPromotionDiscountService) {
        this.pmPromotionDiscountService = pmPromotionDiscountService;
    }

    public void setPmPromotionBaseService(PmPromotionBaseService pmPromotionBaseService) {
        this.pmPromotionBaseService = pmPromotionBaseService;
    }

    public void setPmPromotionService(PmPromotionService pmPromotionService) {
        this.pmPromotionService = pmPromotionService;
    }

    public void setPmDistributeUserService(PmDistributeUserService pmDistributeUserService) {
        this.pmDistributeUserService = pmDistributeUserService;
    }

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    public void setPmDistributeMapper(PmDistributeMapper pmDistributeMapper) {
        this.pmDistributeMapper = pmDistributeMapper;
    }

    public void setPmDistributeCouponService(PmDistributeCouponService pmDistributeCouponService) {
        this.pmDistributeCouponService = pmDistributeCouponService;
    }

    /**
     * Time comes from the database rather than the JVM clock, so stored timestamps follow one
     * clock across servers. On failure it logs and returns null, and callers then store that null
     * as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmDistributeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * The only rule checked is that the domain is non-null. Callers throw ApiException with the
     * returned message whenever it is not blank.
     */
    private String checkDistribute(PmDistributeDomain pmDistributeDomain) {
        if (null == pmDistributeDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills defaults before an insert: dataState 1 and userNum 0 when absent, gmtCreate only when
     * absent, gmtModified always, a UUID distribute code when blank, and a fixed tenant code when
     * blank. The distribute code chosen here is the key that the user lines, coupon lines, async
     * send and cancel all use later.
     */
    private void setDistributeDefault(PmDistribute pmDistribute) {
        if (null == pmDistribute) {
            return;
        }
        if (null == pmDistribute.getDataState()) {
            pmDistribute.setDataState(1);
        }
        if (null == pmDistribute.getUserNum()) {
            pmDistribute.setUserNum(0);
        }
        // A single database time read feeds both timestamps, so a new record gets equal gmtCreate
        // and gmtModified.
        Date date = getSysDate();
        if (null == pmDistribute.getGmtCreate()) {
            pmDistribute.setGmtCreate(date);
        }
        pmDistribute.setGmtModified(date);
        if (StringUtils.isBlank(pmDistribute.getDistributeCode())) {
            pmDistribute.setDistributeCode(createUUIDString());
        }
        if (StringUtils.isBlank(pmDistribute.getTenantCode())) {
            pmDistribute.setTenantCode("2020021100000063");
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getDistributeMaxCode() {
        int code = 0;
        try {
            return this.pmDistributeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributeMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate keeps whatever was copied from the stored
     * row or the domain.
     */
    private void setDistributeUpdataDefault(PmDistribute pmDistribute) {
        if (null == pmDistribute) {
            return;
        }
        pmDistribute.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped. An insert failure is wrapped in ApiException with suffix ".ex".
     */
    private void saveDistributeModel(PmDistribute pmDistribute) throws ApiException {
        if (null == pmDistribute) {
            return;
        }
        try {
            this.pmDistributeMapper.insert(pmDistribute);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDistributeModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the insert entirely.
     */
    private void saveDistributeBatchModel(List<PmDistribute> pmDistributeList) throws ApiException {
        if (null == pmDistributeList || pmDistributeList.isEmpty()) {
            return;
        }
        try {
            this.pmDistributeMapper.insertBatch(pmDistributeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDistributeBatchModel.ex", e);
        }
    }

    /**
     * Query failures are logged and turned into null, so callers cannot tell a missing row from a
     * failed read.
     */
    private PmDistribute getDistributeModelById(Integer distributeId) {
        if (null == distributeId) {
            return null;
        }
        try {
            return this.pmDistributeMapper.selectByPrimaryKey(distributeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributeModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and distributeCode. A null or empty map returns null
     * without querying.
     */
    private PmDistribute getDistributeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmDistributeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDistributeModelByCode", e);
        }
        return null;
    }

    /**
     * The delete must remove exactly one row. A failure raises ".ex", and a count of zero or more
     * than one raises ".num".
     */
    private void delDistributeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmDistributeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDistributeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDistributeModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteDistributeModel(Integer distributeId) throws ApiException {
        if (null == distributeId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmDistributeMapper.deleteByPrimaryKey(distributeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDistributeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDistributeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any count other than 1 raises ".num", for example
     * when the id no longer exists.
     */
    private void updateDistributeModel(PmDistribute pmDistribute) throws ApiException {
        if (null == pmDistribute) {
            return;
        }
        int i = 0;
        try {
            i = this.pmDistributeMapper.updateByPrimaryKey(pmDistribute);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDistributeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDistributeModel.num");
        }
    }

    /**
     * Builds the mapper parameters from distributeId, the new dataState and oldDataState. Entries
     * from expmap are added last, so a key such as "dataState" in expmap overrides the value put
     * here.
     */
    private void updateStateDistributeModel(Integer distributeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == distributeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("distributeId", distributeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmDistributeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeModel.ex", e);
        }
        // Zero affected rows raises ".null". Unlike update and delete, more than one affected row
        // is accepted here.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeModel.null");
        }
    }

    /**
     * Same as the state update by id, but it matches tenantCode and distributeCode. tenantCode is
     * not checked here; the public caller checks it.
     */
    private void updateStateDistributeModelByCode(String tenantCode, String distributeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((StringUtils.isBlank(distributeCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("distributeCode", distributeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmDistributeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDistributeModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when null is passed.
     * updateDistribute passes the stored row, so domain fields are laid over it. A copy failure is
     * logged and yields null.
     */
    private PmDistribute makeDistribute(PmDistributeDomain pmDistributeDomain, PmDistribute pmDistribute) {
        if (null == pmDistributeDomain) {
            return null;
        }
        if (null == pmDistribute) {
            pmDistribute = new PmDistribute();
        }
        try {
            BeanUtils.copyAllPropertys(pmDistribute, pmDistributeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDistribute", e);
            return null;
        }
        return pmDistribute;
    }

    /**
     * Copies a model into the response domain. A copy failure is logged and yields null.
     */
    private PmDistributeReDomain makePmDistributeReDomain(PmDistribute pmDistribute) {
        if (null == pmDistribute) {
            return null;
        }
        PmDistributeReDomain pmDistributeReDomain = new PmDistributeReDomain();
        try {
            BeanUtils.copyAllPropertys(pmDistributeReDomain, pmDistribute);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmDistributeReDomain", e);
            return null;
        }
        return pmDistributeReDomain;
    }

    /**
     * Returns null when the mapper throws, so callers see a null list rather than an exception.
     */
    private List<PmDistribute> queryDistributeModelPage(Map<String, Object> parammap) {
        try {
            return this.pmDistributeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDistributeModel", e);
        }
        return null;
    }

    /**
     * Uses the same filter map as the page query. A failure is logged and counts as 0.
     */
    private int countDistribute(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmDistributeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDistribute", e);
        }
        return i;
    }

    /**
     * Order matters here. The record is inserted first so that its defaulted distribute code and
     * tenant code can be stamped onto the user and coupon lines. The async send is queued last,
     * after both line lists have been saved. Returns the distribute code.
     */
    public String saveDistribute(PmDistributeDomain pmDistributeDomain) throws ApiException {
        PmDistribute pmDistribute = createPmDistribute(pmDistributeDomain);
        saveDistributeModel(pmDistribute);
        // A null domain never reaches this line, because createPmDistribute has already thrown
        // ApiException for it.
        saveDistributeUser(pmDistributeDomain.getPmDistributeUserList(), pmDistribute);
        saveDistributeCoupon(pmDistributeDomain.getPmDistributeCouponList(), pmDistribute);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("distributeCode", pmDistribute.getDistributeCode());
        // The async task receives only the distribute code and looks everything else up itself.
        inAsyncInvoke("pm.distribute.saveSendDistributeCoupon", paramMap);
        return pmDistribute.getDistributeCode();
    }

    /**
     * Locks the distribute row by code, then loads its coupon and user lines. It builds the cross
     * product of the two lists: 3 users and 2 coupon lines give 6 user coupons, saved in one
     * batch. Pairs whose promotion or base class cannot be resolved to null are left out. Always
     * returns null.
     */
    @Override
    public String saveSendDistributeCoupon(String distributeCode) throws ApiException {
        PmDistribute distribute = getLockDistributeByC(distributeCode);
        getCouponeData(distribute);
        getUserData(distribute);
        // No coupon is issued unless both the user list and the coupon list are non-empty.
        if (ListUtil.isNotEmpty(distribute.getPmDistributeUserList()) && ListUtil.isNotEmpty(distribute.getPmDistributeCouponList())) {
            List<PmUserCouponDomain> pmUserCouponList = new ArrayList<>();
            for (PmDistributeUser pmDistributeUser : distribute.getPmDistributeUserList()) {
                // Marks each user line state 1 on the in-memory object only; no write of it
                // happens in this method.
                pmDistributeUser.setDataState(1);
                for (PmDistributeCoupon pmDistributeCoupon : distribute.getPmDistributeCouponList()) {

                    logger.error(SYS_CODE + ".saveSendDistributeCoupon", "优惠券发放中0");

                    PmUserCouponDomain pmUserCouponDomain = createUserCoupon(pmDistributeUser, pmDistributeCoupon);
                    if (null != pmUserCouponDomain) {
                        pmUserCouponList.add(pmUserCouponDomain);
                    }
                }
            }

            // All coupons for every pair go to the coupon service in a single batch call.
            pmUserCouponService.saveUserCouponBatch(pmUserCouponList);

        }
        return null;
    }

    /**
     * Builds one user coupon from a distribute user and a distribute coupon line. The coupon is
     * tagged with origin "7" and the distribute code, and saveCancelDistributeCoupon later finds
     * coupons by those same two values. If the promotion lookup returns null, null is returned.
     */
    private PmUserCouponDomain createUserCoupon(PmDistributeUser pmDistributeUser, PmDistributeCoupon pmDistributeCoupon) {
        logger.error(SYS_CODE + ".saveSendDistributeCoupon", "优惠券发放中1");
        // The promotion is looked up by the coupon line's tenant code and promotion code. A miss
        // returns null, and the caller then skips this pair.
        PmPromotion pmPromotion = pmPromotionService.getPromotionByCode(pmDistributeCoupon.getTenantCode(), pmDistributeCoupon.getPromotionCode());
        if (null == pmPromotion) {
            return null;
        }

        logger.error(SYS_CODE + ".saveSendDistributeCoupon", "优惠券发放中2");

        //获取目标活动基础类
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmPromotion.getPbCode() + "-" + pmDistributeCoupon.getTenantCode(), PmPromotionBaseDomain.class);
        // The base class is looked up in three steps. First the "pm-promotion-base" cache is
        // checked under pbCode + "-" + tenant code, then under pbCode + "-00000000", and last the
        // service is queried with tenant "00000000". For pbCode "P1" and tenant "T9", the cache
        // keys tried are "P1-T9" and then "P1-00000000". Only a service miss makes this method
        // return null.
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmPromotion.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null == pmPromotionBaseDomain) {
            try {
                PmPromotionBase promotionBaseByCode = pmPromotionBaseService.getPromotionBaseByCode("00000000", pmPromotion.getPbCode());
                if (null == promotionBaseByCode) {
                    return null;
                }
                pmPromotionBaseDomain = new PmPromotionBaseDomain();
                // Copies the service row into a domain object, so the code below reads the same
                // type as it would on a cache hit.
                BeanUtils.copyAllPropertys(pmPromotionBaseDomain, promotionBaseByCode);
            } catch (Exception e) {
                // A lookup or copy exception is printed and the method continues without
                // returning.
                e.printStackTrace();
            }
        }

        logger.error(SYS_CODE + ".saveSendDistributeCoupon", "优惠券发放中3");

        // Fields are taken from three sources: promotion and batch data from the promotion, name
        // and logo from the base class, and the owner from the distribute user.
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        pmUserCouponDomain.setPbCode(pmPromotion.getPbCode()); // 活动基类编号
        pmUserCouponDomain.setPromotionCode(pmPromotion.getPromotionCode());// 活动编号
        pmUserCouponDomain.setPromotionName(pmPromotion.getPromotionName());// 活动名称
        pmUserCouponDomain.setCouponBatch(pmPromotion.getCouponBatch());// 优惠券批次
        pmUserCouponDomain.setPbName(pmPromotionBaseDomain.getPbName());// 活动类名称
        pmUserCouponDomain.setTenantCode(pmDistributeCoupon.getTenantCode());// 租户编码
        pmUserCouponDomain.setPbLogo(pmPromotionBaseDomain.getPbLogo());// 活动类logo
        pmUserCouponDomain.setMemberCode(pmPromotion.getMemberCode()); // 商家编码
        pmUserCouponDomain.setMemberName(pmPromotion.getMemberName()); // 商家名称
        pmUserCouponDomain.setPromotionDis(pmPromotion.getPromotionDis());// 活动描述
        pmUserCouponDomain.setPromotionDisstr(pmPromotion.getChannelCode());// 渠道
        // Buyer and user are both set from the distribute user's userinfoCode and name, so the
        // coupon belongs to that user.
        pmUserCouponDomain.setMemberBcode(pmDistributeUser.getUserinfoCode());// 买家编码
        pmUserCouponDomain.setMemberBname(pmDistributeUser.getUserName()); // 买家名称
        pmUserCouponDomain.setUserCode(pmDistributeUser.getUserinfoCode());// 用户编码
        pmUserCouponDomain.setUserName(pmDistributeUser.getUserName());// 用户名称

        // Every coupon issued here carries the fixed proappCode "029".
        pmUserCouponDomain.setProappCode("029");

        //设置活动起止时间
        Date couponStart = new Date();
        pmUserCouponDomain.setCouponStart(couponStart);// 可用开始日期
        pmUserCouponDomain.setCouponEnd(createCouponEnd(couponStart, pmPromotion));// 可用结束日期

        //获取映射优惠规则
        List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();

        // Only the first discount rule of the promotion is copied. With no rules, the disc fields
        // stay unset.
        if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
            pmUserCouponDomain.setDiscType(pmPromotionDiscountList.get(0).getDiscType());// 优惠券类型
            pmUserCouponDomain.setDiscAmount(pmPromotionDiscountList.get(0).getDiscAmount());// 优惠券金额
            pmUserCouponDomain.setDiscName(pmPromotionDiscountList.get(0).getDiscName());// 优惠券名称
            pmUserCouponDomain.setDiscStart(pmPromotionDiscountList.get(0).getDiscStart());// 有效期开始日期
            pmUserCouponDomain.setDiscEnd(pmPromotionDiscountList.get(0).getDiscEnd());// 有效期结束日期
        }

        pmUserCouponDomain.setUsercouponOrgin("7"); //优惠券来源
        pmUserCouponDomain.setDrawCouponPlayCouponCode(pmDistributeCoupon.getDistributeCode());// 领取活动渠道编码
        logger.error(SYS_CODE + ".saveSendDistributeCoupon", "优惠券发放中4");
        return pmUserCouponDomain;
    }

    /**
     * Maps effectiveTimeType to an end date counted from couponStart. Type 0 adds 100 years. Types
     * 1, 2, 3 and 4 add 1, 2, 3 and 6 months. Type 5 adds effectiveTimeNum days when
     * effectiveTimeUnit is 0, and otherwise that many months. Any other type returns null. Month
     * steps clamp the day: a start of 31 January with type 1 ends on the last day of February.
     */
    private Date createCouponEnd(Date couponStart,PmPromotion pmPromotion) {
        Date couponEnd = null;
        Calendar calendar = new GregorianCalendar();
        // Switching on the Integer unboxes it, so effectiveTimeType must be non-null or a
        // NullPointerException is thrown.
        switch (pmPromotion.getEffectiveTimeType()) {
            case 0 :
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
                // Unboxes effectiveTimeUnit; any value other than 0 counts as months.
                if (pmPromotion.getEffectiveTimeUnit()  == 0) {
                    calendar.setTime(couponStart);
                    calendar.add(Calendar.DATE, pmPromotion.getEffectiveTimeNum());
                    couponEnd = calendar.getTime();
                } else {
                    calendar.setTime(couponStart);
                    calendar.add(Calendar.MONTH, pmPromotion.getEffectiveTimeNum());
                    couponEnd = calendar.getTime();
                }
                break;
        }
        return couponEnd;
    }

    /**
     * Locks the distribute row by code, then pages user coupons with origin "7" whose
     * drawCouponPlayCouponCode equals that distribute code. Each coupon still in
     * USERCOUPON_DATA_STATE_0 is moved to USERCOUPON_DATA_STATE by tenant and coupon code, with
     * the old state passed along. Coupons in any other state are left alone. A failing update for
     * one coupon is swallowed, so the remaining coupons are still processed. Returns null.
     */
    @Override
    public String saveCancelDistributeCoupon(String distributeCode) throws ApiException{
        logger.error(SYS_CODE + ".saveSendDistributeCoupon", "优惠券撤销中");
        PmDistribute distribute = getLockDistributeByC(distributeCode);
        Map<String, Object> param = new HashMap<>();
        param.put("usercouponOrgin", "7");
        // The code is read from the locked row, which was found by the same code passed in.
        param.put("drawCouponPlayCouponCode",distribute.getDistributeCode());
        QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(param);
        List<PmUserCoupon> userCouponList = pmUserCouponQueryResult.getList();
        if (ListUtil.isNotEmpty(userCouponList)) {
            for (PmUserCoupon pmUserCoupon : userCouponList) {
                if (pmUserCoupon.getDataState().equals(PromotionConstants.USERCOUPON_DATA_STATE_0)){
                    // Keeps the in-memory coupon consistent with the state that the next call
                    // writes.
                    pmUserCoupon.setDataState(PromotionConstants.USERCOUPON_DATA_STATE);
                    try {
                        pmUserCouponService.updateUserCouponStateByCode(pmUserCoupon.getTenantCode(),pmUserCoupon.getUsercouponCode(),PromotionConstants.USERCOUPON_DATA_STATE,PromotionConstants.USERCOUPON_DATA_STATE_0);
                    } catch (Exception e) {}
                }
            }
        }
        return null;
    }

    /**
     * Stamps each coupon line with the distribute's code and tenant code, then saves all lines in
     * one batch. A null or empty list saves nothing.
     */
    private void saveDistributeCoupon(List<PmDistributeCouponDomain> pmDistributeCouponList, PmDistribute pmDistribute) {
        if (ListUtil.isNotEmpty(pmDistributeCouponList)) {
            for (PmDistributeCouponDomain pmDistributeCouponDomain : pmDistributeCouponList) {
                pmDistributeCouponDomain.setDistributeCode(pmDistribute.getDistributeCode());
                pmDistributeCouponDomain.setTenantCode(pmDistribute.getTenantCode());
            }
            pmDistributeCouponService.saveDistributeCouponBatch(pmDistributeCouponList);
        }
    }

    /**
     * Stamps each user line with the distribute's code and tenant code, then saves all lines in
     * one batch. A null or empty list saves nothing.
     */
    private void saveDistributeUser(List<PmDistributeUserDomain> pmDistributeUserList, PmDistribute pmDistribute) {
        if (ListUtil.isNotEmpty(pmDistributeUserList)) {
            for (PmDistributeUserDomain pmDistributeUserDomain : pmDistributeUserList) {
                pmDistributeUserDomain.setDistributeCode(pmDistribute.getDistributeCode());
                pmDistributeUserDomain.setTenantCode(pmDistribute.getTenantCode());
            }
            pmDistributeUserService.saveDistributeUserBatch(pmDistributeUserList);
        }
    }

    /**
     * Validates, copies and defaults a record without saving it. A null domain raises ApiException
     * carrying the check message.
     */
    private PmDistribute createPmDistribute(PmDistributeDomain pmDistributeDomain) {
        String msg = checkDistribute(pmDistributeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDistribute.checkDistribute", msg);
        }
        PmDistribute pmDistribute = makeDistribute(pmDistributeDomain, null);
        setDistributeDefault(pmDistribute);
        return pmDistribute;
    }

    /**
     * Inserts all records in one batch and returns the code of the last one; three domains return
     * the third record's code. No user or coupon lines are saved here and no send is queued. A
     * null or empty list returns null.
     */
    public String saveDistributeBatch(List<PmDistributeDomain> pmDistributeDomainList) throws ApiException {
        if ((null == pmDistributeDomainList) || (pmDistributeDomainList.isEmpty())) {
            return null;
        }
        List<PmDistribute> pmDistributeList = new ArrayList<>();
        String code = "";
        for (PmDistributeDomain pmDistributeDomain : pmDistributeDomainList) {
            PmDistribute pmDistribute = createPmDistribute(pmDistributeDomain);
            code = pmDistribute.getDistributeCode();
            pmDistributeList.add(pmDistribute);
        }
        saveDistributeBatchModel(pmDistributeList);
        return code;
    }

    /**
     * Only distributeId is checked here. A null dataState is ignored inside the helper without any
     * write.
     */
    public void updateDistributeState(Integer distributeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == distributeId) {
            return;
        }
        updateStateDistributeModel(distributeId, dataState, oldDataState, map);
    }

    /**
     * Both codes are required. The state write runs first and throws when no row changes, so the
     * cancel is queued only after a successful write to state 2. Other states queue nothing.
     */
    public void updateDistributeStateByCode(String tenantCode, String distributeCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if ((StringUtils.isBlank(distributeCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateDistributeModelByCode(tenantCode, distributeCode, dataState, oldDataState, map);
        //状态为2时异步撤销已发放的优惠券
        if (null != dataState && dataState == 2) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("distributeCode",distributeCode);
            inAsyncInvoke("pm.distribute.saveCancelDistributeCoupon", paramMap);
        }
    }

    /**
     * Loads the row by id, lays the domain's fields over it, refreshes gmtModified and writes the
     * full row back. A missing row raises ".null" before anything is written.
     */
    public void updateDistribute(PmDistributeDomain pmDistributeDomain) throws ApiException {
        String msg = checkDistribute(pmDistributeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDistribute.checkDistribute", msg);
        }
        PmDistribute oldPmDistribute = getDistributeModelById(pmDistributeDomain.getDistributeId());
        if (null == oldPmDistribute) {
            throw new ApiException(SYS_CODE + ".updateDistribute.null", "数据为空");
        }
        PmDistribute pmDistribute = makeDistribute(pmDistributeDomain, oldPmDistribute);
        setDistributeUpdataDefault(pmDistribute);
        updateDistributeModel(pmDistribute);
    }

    /**
     * Returns the row with its coupon lines attached but not its user lines. Returns null for a
     * null id or a missing row.
     */
    @Override
    public PmDistribute getDistribute(Integer distributeId) {
        if (null == distributeId) {
            return null;
        }
       PmDistribute distribute =  getDistributeModelById(distributeId);
        getCouponeData(distribute);
       return distribute;
    }

    /**
     * Queries user lines by distribute code and tenant code. The list is set only when the query
     * returns a non-null list; otherwise the model keeps what it had.
     */
    private void getUserData(PmDistribute distribute) {
        if (null == distribute) {
            return;
        }
        Map<String, Object> paramMap = getQueryParamMap("distributeCode,tenantCode", new Object[]{distribute.getDistributeCode(),distribute.getTenantCode()});
        QueryResult<PmDistributeUser> pmDistributeUserQueryResult = pmDistributeUserService.queryDistributeUserPage(paramMap);
        if ((null != pmDistributeUserQueryResult) && null != pmDistributeUserQueryResult.getList()) {
            distribute.setPmDistributeUserList(pmDistributeUserQueryResult.getList());
        }
    }

    /**
     * Same as getUserData, but for coupon lines.
     */
    private void getCouponeData(PmDistribute distribute) {
        if (null == distribute) {
            return;
        }
        Map<String, Object> paramMap = getQueryParamMap("distributeCode,tenantCode", new Object[]{distribute.getDistributeCode(),distribute.getTenantCode()});
        QueryResult<PmDistributeCoupon> pmDistributeCouponQueryResult = pmDistributeCouponService.queryDistributeCouponPage(paramMap);
        if ((null != pmDistributeCouponQueryResult) && null != pmDistributeCouponQueryResult.getList()) {
            distribute.setPmDistributeCouponList(pmDistributeCouponQueryResult.getList());
        }
    }

    public void deleteDistribute(Integer distributeId) throws ApiException {
        if (null == distributeId) {
            return;
        }
        deleteDistributeModel(distributeId);
    }

    /**
     * The list and the count use the same map. On a failure the list is null and the record count
     * is 0, and no exception reaches the caller.
     */
    public QueryResult<PmDistribute> queryDistributePage(Map<String, Object> map) {
        List<PmDistribute> pmDistributeList = queryDistributeModelPage(map);
        QueryResult<PmDistribute> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDistribute(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmDistributeList);
        return queryResult;
    }

    /**
     * Both codes are required, and a blank one returns null. A read failure also returns null.
     */
    public PmDistribute getDistributeByCode(String tenantCode, String distributeCode) throws ApiException {
        if ((StringUtils.isBlank(distributeCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("distributeCode", distributeCode);
        return getDistributeModelByCode(map);
    }

    /**
     * Locking read keyed by distribute code alone, without tenant code; the send and cancel steps
     * both start here. Unlike the other reads, a mapper exception propagates. A blank code returns
     * null.
     */
    public PmDistribute getLockDistributeByC(String distributeCode) throws ApiException {
        if (StringUtils.isBlank(distributeCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("distributeCode", distributeCode);
        return pmDistributeMapper.getLockByCode(map);
    }

    /**
     * Both codes are required. Exactly one row must be deleted, or ApiException is raised.
     */
    public void deleteDistributeByCode(String tenantCode, String distributeCode) throws ApiException {
        if ((StringUtils.isBlank(distributeCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("distributeCode", distributeCode);
        delDistributeModelByCode(map);
    }

}
