package com.talvibex.laser.service.pm.service.impl;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {

    PmPromotionService pmPromotionService;
    PmUserCouponsendService pmUserCouponsendService;
    PmUserCouponService pmUserCouponService;
    PmPromotionRangelistService pmPromotionRangelistService;

    /**
     * 根据退款单退还活动赠送的卡券数据
     *
     * @param ocContractDomain
     */
    @Override
    public String sendUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException {

        if (null == ocContractDomain) {
            return "ERROR";
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
            return "SUCCESS";
        }

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
            // For "PM" and "PMP" the promotion code comes from the settlement opno. For "COP" it
            // comes from the opemo field instead.
            if ("PM".equals(ocContractSettlDomain.getContractSettlBlance()) || "PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                Map<String, Object> map = new HashMap<>();
                String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
                map.put("promotionCode", contractSettlOpno);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendQueryResult.getList());
                }
            } else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                //根据推广赠送回退兑换券
                String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
                String refundNo = ocContractSettlDomain.getContractSettlOpno();
                Map<String, Object> map = new HashMap<>();
                map.put("promotionCode", contractSettlOpemo);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
                        pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
                    }
                }
            } else if ("PMV".equals(ocContractSettlDomain.getContractSettlBlance())) {
                //回退公式赠送的卡券，将商品配置库存回退
                String promotionCode = ocContractSettlDomain.getContractSettlOpno();
                String tenantCode = ocContractSettlDomain.getTenantCode();
                // For "PMV", a promotion code that cannot be found stops the whole call with
                // "ERROR", and any rows already processed stay rolled back.
                PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);
                if (promotionByCode == null) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefuntcode.promotionByCode is null");
                    return "ERROR";
                }
                List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
                        String skuNo = ocContractGoodsDomain.getSkuNo();
                        String rangeSkuNo = pmPromotionRangelist.getSkuNo();
                        Integer pprlId = pmPromotionRangelist.getPprlId();
                        // Only range entries whose SKU matches the goods line and whose
                        // coupon-once count is set and non-zero get stock back, in the amount of
                        // the goods quantity. A null skuNo on a goods line throws here.
                        if (skuNo.equals(rangeSkuNo) && (pmPromotionRangelist.getCouponOnceNums() != null && pmPromotionRangelist.getCouponOnceNums().intValue() != 0)) {
                            int num = ocContractGoodsDomain.getGoodsNum().intValue();
                            try {
                                pmPromotionRangelistService.updateRecoveryRangeNum(pprlId, tenantCode, skuNo, promotionCode, num);
                            } catch (Exception e) {
                                logger.error("updateRecoveryRangeNum ERROR: {}", e.getMessage());
                                // The first failed stock recovery ends the call, so later goods
                                // lines and settlement rows are left as they were.
                                return "ERROR";
                            }
                        }
                    }
                }
            }
        }
        return "SUCCESS";

    }

    private PmPromotionInDomain getPmPromotionInDomain(String promotionCode, String tenantCode) {
        // Reads the promotion from the "pm-promotion" cache map, keyed "promotionCode-tenantCode".
        // It returns null when the entry is missing and never falls back to the database.
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", promotionCode + "-" + tenantCode, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            return null;
        }
        return pmPromotionInDomain;
    }

    /**
     * 根据退款单退还活动赠送的卡券数据
     *
     * @param ocContractDomain
     */
    @Override
    public String sendUserCouponByRefund(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund ocContractDomain is null");
            return "ERROR";
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
            logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund ocContractSettlList is null");
            return "SUCCESS";
        }

        String tenantCode = ocContractDomain.getTenantCode();
        PmPromotionInDomain pmPromotionInDomain = null;

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {

            // 仅当活动的退款类型为1时才退还赠送的卡券
            if ("PM".equals(ocContractSettlDomain.getContractSettlBlance()) || "PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                Map<String, Object> map = new HashMap<>();
                String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
                if (StringUtils.isBlank(contractSettlOpno)) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund contractSettlOpno is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                pmPromotionInDomain = getPmPromotionInDomain(contractSettlOpno, tenantCode);
                if (null == pmPromotionInDomain) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                // Promotions whose refund type is anything other than 1 are skipped and their
                // coupons are kept. A missing cache entry or a blank code also only skips that
                // settlement row, not the whole refund.
                if (1 != pmPromotionInDomain.getRefundtype()) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain " + "此活动不支持退款", ocContractDomain.getContractBillcode());
                    continue;
                }
                map.put("promotionCode", contractSettlOpno);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    pmUserCouponsendService.saveuserPmCouponBackBatch(pmUserCouponsendQueryResult.getList());
                }
            } else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
                //根据推广赠送回退兑换券
                String contractSettlOpemo = ocContractSettlDomain.getContractSettlOpemo();
                if (StringUtils.isBlank(contractSettlOpemo)) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund contractSettlOpno is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                pmPromotionInDomain = getPmPromotionInDomain(contractSettlOpemo, tenantCode);
                if (null == pmPromotionInDomain) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain is null", ocContractDomain.getContractBillcode());
                    continue;
                }
                if (1 != pmPromotionInDomain.getRefundtype()) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain " + "此活动不支持退款", ocContractDomain.getContractBillcode());
                    continue;
                }
                String refundNo = ocContractSettlDomain.getContractSettlOpno();
                Map<String, Object> map = new HashMap<>();
                map.put("promotionCode", contractSettlOpemo);
                map.put("memberBcode", ocContractDomain.getMemberBcode());
                map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                map.put("tenantCode",ocContractDomain.getTenantCode());
                QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(map);
                if (null == pmUserCouponsendQueryResult || ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
                    logger.error("pm.DisChannelsendBaseServiceImpl.pmBackOff.pmUserCouponsendQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                } else {
                    for (PmUserCouponsend pmUserCouponsend : pmUserCouponsendQueryResult.getList()) {
                        pmUserCouponsendService.updateuserCouponsendState(pmUserCouponsend.getUserCouponsendId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0, null);
                    }
                    // This runs only when send records were found: it resets the user coupon
                    // matched by the refund number, then changes the promotion's cancel count by 1
                    // for the promotion code in the memo.
                    pmUserCouponService.updateUserCouponStateByCode(tenantCode, refundNo, PromotionConstants.USERCOUPON_DATA_STATE_0, PromotionConstants.USERCOUPON_DATA_STATE_1);
                    pmPromotionService.updateCancelNumsod(tenantCode, contractSettlOpemo, 1, null);
                }
            }
        }


        // Contract type "26" is handled after all settlement rows are processed. Each goods line's
        // ginfoCode is treated as a promotion code, and the coupons issued under that code are
        // withdrawn.
        if ("26".equals(ocContractDomain.getContractType())) {
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            String promotionCode = "";
            if (ListUtil.isNotEmpty(goodsList)) {
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    promotionCode = ocContractGoodsDomain.getGinfoCode();
                    if (StringUtils.isBlank(promotionCode)) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund promotionCode is null1", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    pmPromotionInDomain = getPmPromotionInDomain(promotionCode, tenantCode);
                    if (null == pmPromotionInDomain) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain is null2", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    if (1 != pmPromotionInDomain.getRefundtype()) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund pmPromotionInDomain " + "此活动不支持退款", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("promotionCode", promotionCode);
                    map.put("memberBcode", ocContractDomain.getMemberBcode());
                    map.put("usercouponOcode", ocContractDomain.getContractBillcode());
                    map.put("tenantCode",ocContractDomain.getTenantCode());
                    QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
                    if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                        // Returns at the first goods line that has no matching coupons, so later
                        // goods lines in the same contract are not processed.
                        return "SUCCESS";
                    } else {
                        // For each coupon withdrawn, the promotion's send count and the member's
                        // cached count both go down by one.
                        for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
                            pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0);
                            pmPromotionService.updateSendNum(ocContractDomain.getTenantCode(), promotionCode, -1);
                            updateMemCache(promotionCode, tenantCode, ocContractDomain.getMemberBcode(), -1, 1, 0);
                        }
                    }
                }
            }
        }
        return "SUCCESS";
    }


    /**
     * 从退货商品中剔除供应商为活动目标对象的商品
     *
     * @param ocContractGoodsReDomains
     * @param pmPromotionTargetList
     */
    private void checkOcContractPresale(List<OcContractGoodsReDomain> ocContractGoodsReDomains,
                                        List<PmPromotionTargetlist> pmPromotionTargetList) {
        // Changes the caller's list in place through the iterator. A goods line whose supplier
        // code equals any target code is removed, and lines with a blank supplier code are always
        // kept.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            String targetCode = pmPromotionTargetlist.getTargetCode();
            Iterator<OcContractGoodsReDomain> iterator = ocContractGoodsReDomains.iterator();
            while (iterator.hasNext()) {
                OcContractGoodsReDomain next = iterator.next();
                String goodsSupplierCode = next.getGoodsSupplierCode();
                if (StringUtils.isBlank(goodsSupplierCode) || !goodsSupplierCode.equals(targetCode)) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * 筛选出商品编号、分类或品牌命中活动范围的退货商品
     *
     * @param ocContractGoodsReDomains
     * @param pmPromotionRangeList
     * @return
     */
    private List<OcContractGoodsReDomain> checkContractGoods(List<OcContractGoodsReDomain> ocContractGoodsReDomains,
                                                             List<PmPromotionRangelist> pmPromotionRangeList) {
        // A goods line is added once for every range entry it matches, so the returned list can
        // hold the same line more than once. The input list is not changed.
        List<OcContractGoodsReDomain> contractGoodsReDomains = Lists.newArrayList();
        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList) {
            String rangeCode = pmPromotionRangelist.getRangeCode();
            for (OcContractGoodsReDomain ocContractGoodsReDomain : ocContractGoodsReDomains) {
                String skuNo = ocContractGoodsReDomain.getSkuNo();
                String brandCode = ocContractGoodsReDomain.getBrandCode();
                String classtreeCode = ocContractGoodsReDomain.getClasstreeCode();
                // A goods line matches when the range code equals its SKU, its class tree code or
                // its brand code. A null range code throws.
                if (!rangeCode.equals(skuNo) && !rangeCode.equals(classtreeCode) && !rangeCode.equals(brandCode)) {
                    continue;
                }
                contractGoodsReDomains.add(ocContractGoodsReDomain);
            }
        }
        return contractGoodsReDomains;
    }


    /**
     * Changes a member's stored count for a promotion, held in a cache map keyed
     * "promotionCode-tenantCode". It does nothing if the promotion, tenant or member code is
     * blank.
     */
    private void updateMemCache(String promotionCode, String tenantCode, String memberBcode, Integer dataState, Integer nums, int c) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
            return;
        }
        if (null == dataState) {
            dataState = 0;
        }
        // Takes a per-promotion-and-tenant lock in the distributed cache before the
        // read-modify-write of the member count below, so two callers never both read the same old
        // value and lose one update.
        boolean flag = DisUtil.setnx("PmSod-num-" + promotionCode + "-" + tenantCode, promotionCode + "-" + tenantCode, 1);//添加redis-key
        // 加锁失败时随机等待后重试，第100次重试时仍失败则抛出异常
        if (!flag) {
            // Retry counter: c starts at 0 from the caller and grows by one per failed lock
            // attempt, so the call throws on the 101st failed attempt. Each wait is 500 to 799 ms,
            // so giving up takes roughly 50 to 80 seconds.
            if (c == 100) {
                throw new ApiException("获取锁失败，数据回滚");
            }
            try {
                Thread.sleep(ThreadLocalRandom.current().nextLong(500, 800));
            } catch (InterruptedException e) {
                throw new ApiException("线程错误，数据回滚");
            }
            // Retries by recursion, not a loop; each failed attempt adds a stack frame, up to 100
            // deep.
            updateMemCache(promotionCode, tenantCode, memberBcode, dataState, nums, c + 1);
            // Returns so this frame does not also run the update after the retry already did it.
            return;
        }
        String num = DisUtil.getRemotMap(promotionCode + "-" + tenantCode, memberBcode);
        // A member with no stored count starts from 0. A non-numeric stored value makes
        // Integer.valueOf throw, and then the lock key below is not deleted.
        if (StringUtils.isBlank(num)) {
            num = "0";
        }
        // A dataState of -1 subtracts nums from the stored count; any other value, including null
        // (turned into 0 above), adds it. For example, a stored "3" with dataState -1 and nums 1
        // becomes "2".
        if (-1 == dataState) {
            num = String.valueOf(Integer.valueOf(num) - nums);
        } else {
            num = String.valueOf(Integer.valueOf(num) + nums);
        }
        DisUtil.setMap(promotionCode + "-" + tenantCode, memberBcode, num);
        // Releases the lock only after the new count is written; the lock is not released if any
        // earlier line throws.
        DisUtil.del("PmSod-num-" + promotionCode + "-" + tenantCode);
    }

    /**
     * Builds a check bean from user and user-info data. The member code and name come from the
     * user-info code and company name, and the tenant and proapp codes are copied to both the user
     * bean and the check bean.
     */
    private PmCheckBean sendUserCom(UmUserinfo umUserinfo, UmUser umUser) {
        PmCheckBean pmCheckBean = new PmCheckBean();
        UserBean userBean = new UserBean();
        userBean.setUserCode(umUser.getUserCode());
        userBean.setUserName(umUser.getUserName());

        userBean.setMemberCode(umUserinfo.getUserinfoCode());
        userBean.setMemberName(umUserinfo.getUserinfoCompname());
        userBean.setProappCode(umUserinfo.getProappCode());
        userBean.setTenantCode(umUserinfo.getTenantCode());

        pmCheckBean.setUserBean(userBean);
        pmCheckBean.setChannelCode(umUserinfo.getUserinfoChannelcode());
        pmCheckBean.setChannelName(umUserinfo.getUserinfoChannelname());
        pmCheckBean.setTenantCode(umUserinfo.getTenantCode());
        pmCheckBean.setProappCode(umUserinfo.getProappCode());
        return pmCheckBean;
    }


    /**
     * 判断是否有商品命中活动范围
     *
     * @param skuBeanList
     * @param pmPromotionRangeList
     * @return
     */
    private boolean checkPmSku(List<SkuBean> skuBeanList, List<PmPromotionRangelist> pmPromotionRangeList) {
        for (PmPromotionRangelist promotionRangelist : pmPromotionRangeList) {
            for (SkuBean skuBean : skuBeanList) {
                // Only SKU numbers are compared here, not class tree or brand codes. Empty lists
                // return false.
                if (promotionRangelist.getRangeCode().equals(skuBean.getSkuNo())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查用户中心是否为指定用户
     *
     * @param memberCode
     * @param pmPromotionTargetList
     */
    private boolean checkPmTarget(String memberCode, List<PmPromotionTargetlist> pmPromotionTargetList) {

        // Returns true on the first target whose code equals the member code. A null target code
        // throws, and an empty list returns false.
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            if (pmPromotionTargetlist.getTargetCode().equals(memberCode)) {
                return true;
            }
        }
        return false;

    }

    /**
     * 检查会员是否为活动指定对象
     *
     * @param memberCode
     * @param pmPromotionTargetList
     */
    private boolean checkShUserPmTarget(String memberCode, List<PmPromotionTargetlist> pmPromotionTargetList) {

        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
            if (pmPromotionTargetlist.getTargetCode().equals(memberCode)) {
                return true;
            }
        }
        return false;

    }


}
