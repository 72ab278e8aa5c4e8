/*
 * Turns promotions into concrete user benefits. Coupons are issued one member at a time or to
 * whole target groups, orders and shopping lists are checked against promotions, coupon use is
 * recorded from order callbacks, and points, level and card rewards are sent to other services.
 * Promotion, promotion-base and discount data are read first from distributed cache maps keyed
 * "code-tenant", and the database is used only when the promotion entry is missing. makeUserCoupon
 * builds the coupon record that both savePromotionUser and savePm validate and persist. Most
 * checking and querying is delegated to the injected promotion and coupon services.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.CdCardplistDomain;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UlLevelClearDomain;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmPromotionEngineService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade over the promotion, coupon and coupon-usage services plus internal router calls. Except
 * for cache reads, every persistent effect goes through those injected services.
 */
public class PmPromotionEngineServiceImpl extends BaseServiceImpl implements PmPromotionEngineService {
    private static final String SYS_CODE = "pm.PmPromotionEngineServiceImpl";
    /**
     * Collaborators injected through the setters below. Any method that reaches one of them fails
     * with a NullPointerException if it was never injected, so the wiring must be complete before
     * the first call.
     */
    private PmPromotionService pmPromotionService;
    private PmUserCouponService pmUserCouponService;
    private PmUserUsecouponService pmUserUsecouponService;
    private PmPromotionInService pmPromotionInService;
    public void setPmPromotionInService(PmPromotionInService pmPromotionInService) {
        this.pmPromotionInService = pmPromotionInService;
    }

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }
    public void setPmUserUsecouponService(PmUserUsecouponService pmUserUsecouponService) {
        this.pmUserUsecouponService = pmUserUsecouponService;
    }
    public PmPromotionService getPmPromotionService() {
        return pmPromotionService;
    }

    public void setPmPromotionService(PmPromotionService pmPromotionService) {
        this.pmPromotionService = pmPromotionService;
    }


    /**
     * Treats a null SKU as "no promotions" and returns null without calling the promotion service.
     * Any other SKU is passed through unchanged.
     */
    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        if(null==skuBean){
            return null;
        }
        return pmPromotionService.queryPromotionPmBySku(skuBean);
    }

    /**
     * Unlike queryPromotionPmBySku, there is no null guard here, so a null SKU goes straight to
     * the promotion service.
     */
    @Override
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean){
        return  pmPromotionService.queryPromotionConBySku(skuBean);
    }
    /**
     * Issues getNum() identical coupons of one promotion to the member in the check bean. Steps in
     * order: resolve the promotion, enforce the receive window, run the base eligibility check,
     * build the coupon, enforce the per-member limit, bump the send counters, then save the batch.
     * Every rejection is an ApiException, so a caller receives either the batch save result or an
     * exception. The one exception is a missing request or user, which returns null.
     */
    @Override
    public String savePromotionUser(PmUserBean pmUserBean) {
        logger.error("pm.PmPromotionEngineServiceImpl.savePromotionUser.savePromotionUser",JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
        // All three levels must be present because makeUserCoupon later reads the member, user
        // code and names from getPmCheckBean().getUserBean().
        if (null == pmUserBean || null == pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()) {
            return null;
        }
        // The cache entry is looked up by promotionCode plus tenant. The database fallback below
        // uses promotionInCode instead, so the two keys must point at the same promotion for the
        // fallback to find it.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", pmUserBean.getPromotionCode() + "-" + pmUserBean.getTenantCode(), PmPromotionInDomain.class);
        if(null==pmPromotionInDomain){
            PmPromotionIn promotionInByCode = pmPromotionInService.getPromotionInByCode(pmUserBean.getTenantCode(), pmUserBean.getPromotionInCode());
            // Only a database record whose dataState is exactly 1 is accepted. A missing record or
            // any other state is rejected with the "ended" message.
            if (null == promotionInByCode || 1 != promotionInByCode.getDataState().intValue()) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotionUser.param", JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
                throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmPromotion", "已结束");
            }
            pmPromotionInDomain = new PmPromotionInDomain();
            try {
                // A failed property copy is only logged, so the request continues with whatever
                // fields were copied before the failure.
                BeanUtils.copyAllPropertys(pmPromotionInDomain, promotionInByCode);
            } catch (Exception e) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotionUser.copy", e);
            }
        }
        // Both window bounds are optional and inclusive. A null start or end is not checked, and a
        // time equal to either bound passes. For example, with receiveEnd at 12:00:00.000, a
        // request at exactly that millisecond is still accepted.
        long nowTime = new Date().getTime();
        if(null!=pmPromotionInDomain.getReceiveStart()&&nowTime<pmPromotionInDomain.getReceiveStart().getTime()){
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.ReceiveStart", "领取优惠券未开始");
        }
        if(null!=pmPromotionInDomain.getReceiveEnd()&&nowTime>pmPromotionInDomain.getReceiveEnd().getTime()){
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.ReceiveEnd", "领取优惠券已经结束");
        }
        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();
        // The promotion service decides whether channel, user and other check-bean data match the
        // promotion. A false result stops issuing before any counter or coupon is written.
        if (!pmPromotionService.checkBasePm(pmPromotionInDomain, pmCheckBean)) {
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.checkBasePm", "信息不匹配");
        }

        // A null result means makeUserCoupon could not find base data, the main promotion or
        // discount rows. That case is turned into an ApiException here.
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean, pmPromotionInDomain, pmCheckBean);
        logger.error("pm.PmPromotionEngineServiceImplsavePromotionUser.pmUserCouponDomain",JsonUtil.buildNormalBinder().toJson(pmUserCouponDomain));
        if (null == pmUserCouponDomain) {
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmUserCouponDomain");
        }
        Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();// 活动次数限制
        // A null or 0 frequency means no per-member limit. Otherwise the count is read from the
        // remote map for this promotion and tenant, under the member's code as field. With a limit
        // of 3, a stored "3" rejects the request and "2" lets it through. A blank value counts as
        // no prior receipts. The comparison uses only the stored count, not the num requested in
        // this call.
        if (null != promotionFrequency && 0 != promotionFrequency) {
            String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
            if (StringUtils.isNotBlank(num) && Integer.valueOf(num) >= promotionFrequency) {
                throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmPromotionCoupon", "已到领取上限");
            }
        }
        // num comes straight from the request. When it is 0 or negative, the loop below builds
        // nothing and an empty list is saved.
        int num = pmUserBean.getNum();
        // 更新累计发送数量及剩余数量
        pmPromotionService.updateSendNum(pmUserBean.getTenantCode(), pmUserBean.getPromotionCode(), num);
        List<PmUserCouponDomain> pmUserCouponDomainList = new ArrayList<PmUserCouponDomain>();
        // Each copy is a separate object holding the same field values as the template, so the
        // batch save receives num distinct domain objects rather than one shared instance.
        for(int i=0;i<num;i++){
            PmUserCouponDomain batchPmUserCouponDomain=new PmUserCouponDomain();
            try {
                BeanUtils.copyAllPropertys(batchPmUserCouponDomain,pmUserCouponDomain);
            }catch (Exception e){
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotionUser.e",e);
            }
            pmUserCouponDomainList.add(batchPmUserCouponDomain);
        }
        logger.error("pm.PmPromotionEngineServiceImplsavePromotionUser.pmUserCouponDomainList",JsonUtil.buildNormalBinder().toJson(pmUserCouponDomainList));
        // The string returned by the coupon service's batch save is passed back unchanged as this
        // method's result.
        return pmUserCouponService.saveUserCouponBatch(pmUserCouponDomainList);
    }

    /**
     * Builds one unsaved coupon from the promotion, its base data and first discount row, and the
     * caller's check bean. It returns null when any input, the base data, the main promotion
     * record or the discount list is missing. Later setters overwrite earlier ones, so the order
     * of assignments decides which source wins for channel, goods class and discount fields.
     */
    private PmUserCouponDomain makeUserCoupon(PmUserBean pmUserBean, PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {
        if (null == pmUserBean || null == pmPromotionInDomain || null == pmCheckBean) {
            return null;
        }
        // Base data is first looked up for the request tenant. If absent, the same pbCode is
        // retried under the fixed tenant suffix. Only when both lookups miss does the method give
        // up.
        PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + pmUserBean.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null == pmPromotionBaseDomain) {
            return null;
        }
        // A null sendtype is treated as 0. A value of 0 takes the amount from the promotion's
        // discAmount, and any other value takes the caller-supplied amount from getAmonut().
        Integer sendtype = pmPromotionInDomain.getSendtype();
        if (null == sendtype) {
            sendtype = 0;
        }
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        try {
            // Copies every matching property from the promotion. The explicit setters that follow
            // then pin the fields that must come from a specific source.
            BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
        } catch (Exception e) {
            logger.error("pm.PmPromotionEngineServiceImpl.makeUserCoupon.copy", e);
        }
        pmUserCouponDomain.setDiscType(pmPromotionInDomain.getDiscType());
        pmUserCouponDomain.setPbLogo(pmPromotionBaseDomain.getPbLogo());
        pmUserCouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
        if (sendtype != 0) {
            pmUserCouponDomain.setCouponAmount(pmUserBean.getAmonut());
        } else {
            pmUserCouponDomain.setCouponAmount(pmPromotionInDomain.getDiscAmount());
        }
        if (null == pmUserBean.getPmCheckBean()) {
            pmUserCouponDomain.setChannelCode(pmUserBean.getPmCheckBean().getChannelCode());
            pmUserCouponDomain.setChannelName(pmUserBean.getPmCheckBean().getChannelName());
        }
        pmUserCouponDomain.setPromotionDis(pmPromotionInDomain.getPromotionDis());
        pmUserCouponDomain.setPromotionDisstr(pmPromotionInDomain.getChannelCode());
        pmUserCouponDomain.setPbCode(pmPromotionInDomain.getPbCode());
        pmUserCouponDomain.setPromotionCode(pmPromotionInDomain.getPromotionCode());// 活动编码
        pmUserCouponDomain.setPromotionName(pmPromotionInDomain.getPromotionName());// 活动名称
        pmUserCouponDomain.setCouponBatch(pmPromotionInDomain.getCouponBatch());// 优惠券批次号
        pmUserCouponDomain.setMemberCode(pmPromotionInDomain.getMemberCode());// 商家编码
        pmUserCouponDomain.setMemberName(pmPromotionInDomain.getMemberName());// 商家名称
        // The usable period starts at the promotion begin time. Its end depends on couponOnceOdate
        // below.
        pmUserCouponDomain.setCouponStart(pmPromotionInDomain.getPromotionBegintime());// 优惠券使用有效期开始
        pmUserCouponDomain.setCouponType(0);
        Date date = new Date();
        // A positive couponOnceOdate makes the coupon expire that many minutes after issue, and
        // marks couponType 1. For example, 30 minutes issued at 10:00 expires at 10:30. Otherwise
        // the coupon ends with the promotion and keeps couponType 0.
        if (0 < pmPromotionInDomain.getCouponOnceOdate()) {// 领取后按分钟过期
            pmUserCouponDomain.setCouponEnd(DateUtils.addMinutes(date, pmPromotionInDomain.getCouponOnceOdate()));
            pmUserCouponDomain.setCouponType(1);
        } else {
            pmUserCouponDomain.setCouponEnd(pmPromotionInDomain.getPromotionEndtime());
        }
        pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
        pmUserCouponDomain.setGoodsClass(pmPromotionInDomain.getGoodsClass());
        // The main promotion record is needed only for its remark, but a missing record still
        // aborts coupon creation.
        PmPromotion promotionByCode1 = pmPromotionService.getPromotionByCodeMain(pmPromotionInDomain.getTenantCode(), pmPromotionInDomain.getPromotionCode());
        if (null == promotionByCode1) {
            logger.error("pm.PmPromotionEngineServiceImpl.makeUserCoupon.promotionByCode1", pmPromotionInDomain.getPromotionCode());
            return null;
        }
        pmUserCouponDomain.setPromotionRemark(promotionByCode1.getPromotionRemark());// 活动备注
        // Discount rows come only from the cache list keyed promotionCode-tenant, with no database
        // fallback. An empty or missing list aborts creation.
        List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), PmPromotionDiscount.class);
        if (ListUtil.isEmpty(dislists)) {
            logger.error("pm.PmPromotionEngineServiceImpl.makeUserCoupon.dislists", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
            return null;
        }
        // Only the first discount row is consulted. Its discSort also controls the override near
        // the end of this method.
        PmPromotionDiscount pmPromotionDiscount = dislists.get(0);
        Integer discSort = pmPromotionDiscount.getDiscSort();
        // The amount rules below apply only to base code "0003". For any other code, the amount
        // chosen from sendtype above stays. For "0003", a null or 0 discSort keeps the promotion
        // discAmount.
        if ("0003".equals(pmPromotionInDomain.getPbCode())) {
            if (null != discSort && 0 != discSort) {
                if (1 == discSort) {
                    // 在下限与上限之间随机取整作为券金额
                    int a = 0;
                    // The lower and upper bounds are truncated to int. The amount is then rounded
                    // from a uniform value between them, so bounds of 5 and 10 yield a whole
                    // amount from 5 to 10 inclusive.
                    int min = pmPromotionDiscount.getDiscSnium().intValue();// 下限
                    int max = pmPromotionDiscount.getDiscEnum().intValue();// 上限
                    for (int i = 0; i < 10; i++) {
                        a = (int) Math.round(Math.random() * (max - min) + min);
                    }
                    pmUserCouponDomain.setCouponAmount(new BigDecimal(a));
                } else if (2 == discSort) {
                    // The percentage is applied to the caller's order amount. For example,
                    // discSnium 15 and contractMoney 200 give 0.15 × 200 = 30. Dividing by 100
                    // always terminates, so the BigDecimal divide cannot fail for lack of a scale.
                    // contractMoney must be set on the check bean for this rule.
                    BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                    pmUserCouponDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
                } else if (3 == discSort) {
                    BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                    pmUserCouponDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
                }
            } else {
                // This branch writes the same discAmount that was already set from the promotion,
                // so the effective amount is unchanged.
                pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
            }
        }
        pmUserCouponDomain.setRangeType(pmPromotionInDomain.getRangeType());
        pmUserCouponDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
        pmUserCouponDomain.setDiscName(pmPromotionInDomain.getDiscName());
        pmUserCouponDomain.setDiscStart(pmPromotionInDomain.getDiscStart());
        // Channel values copied from the promotion here are overwritten by the check bean two
        // lines below. The check bean's values are the ones saved.
        pmUserCouponDomain.setChannelCode(pmPromotionInDomain.getChannelCode());
        pmUserCouponDomain.setChannelName(pmPromotionInDomain.getChannelName());
        pmUserCouponDomain.setDiscEnd(pmPromotionInDomain.getDiscEnd());

        pmUserCouponDomain.setChannelCode(pmCheckBean.getChannelCode());// api渠道
        pmUserCouponDomain.setChannelName(pmCheckBean.getChannelName());// api渠道名称
        // Goods class also ends up coming from the check bean, replacing the promotion value set
        // earlier.
        pmUserCouponDomain.setGoodsClass(pmCheckBean.getGoodsClass());
        // Receiver identity (member, user, app, tenant) is taken entirely from the check bean, so
        // the same promotion yields per-user coupons.
        pmUserCouponDomain.setMemberBcode(pmCheckBean.getUserBean().getMemberCode());
        pmUserCouponDomain.setMemberBname(pmCheckBean.getUserBean().getMemberName());
        pmUserCouponDomain.setUserCode(pmCheckBean.getUserBean().getUserCode());// 领取人会员编号
        pmUserCouponDomain.setUserName(pmCheckBean.getUserBean().getUserName());// 领取人会员名称
        pmUserCouponDomain.setProappCode(pmCheckBean.getProappCode());// APP编号
        pmUserCouponDomain.setTenantCode(pmCheckBean.getTenantCode());
        // For discSort 3, the threshold, discount and display name come from the request rather
        // than the promotion. For example, discStart 100 and discAmount 20 produce the name
        // "满100减20".
        if (null != discSort && 3 == discSort) {
            pmUserCouponDomain.setDiscStart(pmUserBean.getDiscStart());
            pmUserCouponDomain.setDiscAmount(pmUserBean.getDiscAmount());
            pmUserCouponDomain.setDiscName("满" + pmUserBean.getDiscStart() + "减" + pmUserBean.getDiscAmount());
        }
        return pmUserCouponDomain;
    }

    /**
     * Pure delegation. The promotion service does all goods and settlement checking.
     */
    @Override
    public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
        return pmPromotionService.checkPm(pmContractGoodsDomainList, ocContractSettlDomainList, pmCheckBean);
    }

    /**
     * Re-checks a finished order against promotions. Returns "success" only when the promotion
     * service approves and every goods line it returns still has exactly the money stored on the
     * order. Every other outcome is logged and returns "error".
     */
    @Override
    public String checkContractPm(OcContractDomain ocContractDomain) {
        // An order with no settlement lines or no goods is rejected before any conversion.
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getOcContractSettlList()) || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error("pm.PmPromotionEngineServiceImpl.checkContractPm.param");
            return "error";
        }
        List<OcContractGoodsDomain> allGoodsList = ocContractDomain.getGoodsList();
        Map<String, OcContractGoodsDomain> goodsMap = new HashMap<String, OcContractGoodsDomain>();
        // Converts each order goods line and fills goodsMap by contractGoodsCode, so the results
        // from the promotion service can be matched back to the original lines.
        List<PmContractGoodsDomain> pmContractGoodsDomainList = makeContractToPm(allGoodsList, goodsMap);
        List<OcContractSettlDomain> oldOcContractSettlDomainList = ocContractDomain.getOcContractSettlList();
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
        // Only settlement lines of type "COP" or "PM" are passed on. All other settlement types
        // are left out of the promotion check.
        for (OcContractSettlDomain ocContractSettlDomain : oldOcContractSettlDomainList) {
            if (!ocContractSettlDomain.getContractSettlType().equals("COP") && !"PM".equals(ocContractSettlDomain.getContractSettlType())) {
                continue;
            }
            ocContractSettlDomainList.add(ocContractSettlDomain);
        }
        PmCheckBean pmCheckBean = new PmCheckBean();
        // Copy failures are ignored, so fields not copied stay unset. The proapp code and user
        // bean are then set explicitly from the order.
        try {
            BeanUtils.copyAllPropertys(pmCheckBean, ocContractDomain);
        } catch (Exception e) {
        }
        pmCheckBean.setProappCode(ocContractDomain.getAppmanageIcode());
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(ocContractDomain.getMemberBcode());
        userBean.setMemberName(ocContractDomain.getMemberBname());
        userBean.setProappCode(ocContractDomain.getAppmanageIcode());
        userBean.setTenantCode(ocContractDomain.getTenantCode());
        userBean.setUserCode(ocContractDomain.getUserCode());
        userBean.setUserName(ocContractDomain.getUserName());
        // The flag must equal the string "true". A null result, or any other flag value, falls
        // through to the error branch.
        PmInfoBean pmInfoBean = pmPromotionService.checkPm(pmContractGoodsDomainList, ocContractSettlDomainList, pmCheckBean);
        if (null != pmInfoBean && "true".equals(pmInfoBean.getFlag())) {
            List<PmContractGoodsDomain> newPmContractGoodsDomainList = pmInfoBean.getPmContractGoodsDomainList();
            if (ListUtil.isEmpty(newPmContractGoodsDomainList)) {
                logger.error("pm.PmPromotionEngineServiceImpl.checkContractPm.newPmContractGoodsDomainList", pmInfoBean.getMsg());
                return "error";
            }
            // Every returned line must map back to an original line. An unknown code means the
            // service returned goods that were not on the order.
            for (PmContractGoodsDomain pmContractGoodsDomain : newPmContractGoodsDomainList) {
                //旧商品
                OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(pmContractGoodsDomain.getContractGoodsCode());
                if (null == ocContractGoodsDomain) {
                    logger.error("pm.PmPromotionEngineServiceImpl.checkContractPm.ocContractGoodsDomain", pmContractGoodsDomain.getContractGoodsCode());
                    return "error";
                }
                // compareTo ignores scale, so 10.0 and 10.00 count as equal. Any other difference
                // in the recomputed goods money fails the whole order.
                if (pmContractGoodsDomain.getContractGoodsMoney().compareTo(ocContractGoodsDomain.getContractGoodsMoney()) != 0) {
                    logger.error("pm.PmPromotionEngineServiceImpl.checkContractPm.goodsMoney", pmContractGoodsDomain.getContractGoodsCode());
                    return "error";
                }
            }

        } else {
            logger.error("pm.PmPromotionEngineServiceImpl.checkContractPm.pmInfoBean", null == pmInfoBean ? null : pmInfoBean.getMsg());
            return "error";
        }

        return "success";
    }

    /**
     * Returns null for an empty goods list or a null map. The order check above has already
     * excluded the empty case.
     */
    private List<PmContractGoodsDomain> makeContractToPm(List<OcContractGoodsDomain> allGoodsList, Map<String, OcContractGoodsDomain> goodsMap) {
        if (ListUtil.isEmpty(allGoodsList) || null == goodsMap) {
            return null;
        }
        List<PmContractGoodsDomain> pmContractGoodsDomainList = new ArrayList<PmContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : allGoodsList) {
            PmContractGoodsDomain pmContractGoodsDomain = new PmContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(pmContractGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
            }
            pmContractGoodsDomainList.add(pmContractGoodsDomain);
            // Lines that share a contractGoodsCode overwrite each other in the map, so only the
            // last one is used for the money comparison.
            goodsMap.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return pmContractGoodsDomainList;
    }

    /**
     * Pure delegation to the promotion service for a list of shopping entries.
     */
    @Override
    public List<OcShoppingDomain>  checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean){
        return  pmPromotionService.checkPromotionForShoppingList( ocShoppingDomainList,pmCheckBean);
    }

    /**
     * Wraps a single entry in a one-element list so it goes through the same list check. A null
     * entry returns null.
     */
    @Override
    public List<OcShoppingDomain> checkPromotionForShopping(OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean){
        if(null==ocShoppingDomain){
            return null;
        }
        List<OcShoppingDomain> ocShoppingDomainList = new ArrayList<OcShoppingDomain>();
        ocShoppingDomainList.add(ocShoppingDomain);
        return pmPromotionService.checkPromotionForShoppingList( ocShoppingDomainList,pmCheckBean);
    }


    /**
     * Finds the member's coupons that the given goods and check bean could use. The candidate set
     * comes from the coupon table, and the promotion service filters it.
     */
    @Override
    public List<PmUserCoupon> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean){
        // The tenant and user bean are required because both feed the coupon query.
        if (null == pmCheckBean || null == pmCheckBean.getUserBean() || StringUtils.isBlank(pmCheckBean.getTenantCode())) {
            logger.error("pm.PmPromotionEngineServiceImpl.queryUserCon.param");
            return null;
        }
        long star=System.currentTimeMillis();
        // Only coupons with dataState 0 for this tenant and member are loaded as candidates.
        Map<String, Object> map = getQueryParamMap("tenantCode,memberBcode,dataState", new Object[]{pmCheckBean.getTenantCode(), pmCheckBean.getUserBean().getMemberCode(),  0});
        QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error("pm.PmPromotionEngineServiceImpl.queryUserCon.qlist",map.toString());
            return null;
        }
        logger.debug("queryUserCon===queryUserCouponPage===>",System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        // The elapsed-time values are passed to debug logging as extra arguments around each
        // service call. The filtered list from checkUserPm is returned as is.
        List<PmUserCoupon> relist=pmPromotionService.checkUserPm(pmContractGoodsDomainList, qlist.getList(), pmCheckBean);
        logger.debug("queryUserCon===relist===>",System.currentTimeMillis()-star);
        return relist;
    }

    /**
     * Produces one usage record per callback, in input order. A null callback yields a null
     * element. An empty or null input yields null rather than an empty list.
     */
    private List<PmUserUsecouponDomain> makeUsecoupList(List<OrderCallBackBean> orderCallBackBeanList,boolean checkPm){
        if(ListUtil.isEmpty(orderCallBackBeanList)){
            return null;
        }
        List<PmUserUsecouponDomain> pmUserUsecouponDomainList=new ArrayList<PmUserUsecouponDomain>();
        for (  OrderCallBackBean orderCallBackBean:orderCallBackBeanList){
            pmUserUsecouponDomainList.add(makeUsecoup(orderCallBackBean,checkPm));
        }
        return pmUserUsecouponDomainList;
    }

    /**
     * Builds a usage record in layers: coupon or promotion data first, then the callback bean on
     * top, then the base name. Any exception is logged and the partly filled record is still
     * returned.
     */
    private PmUserUsecouponDomain makeUsecoup(OrderCallBackBean orderCallBackBean,boolean checkPm){
        if(null==orderCallBackBean){
            return null;
        }
        PmUserUsecouponDomain pmUserUsecouponDomain=new PmUserUsecouponDomain( );

        try {
            // When checkPm is false, usercouponCode identifies a stored user coupon. When it is
            // true, the same value is treated as a promotion code and looked up in the promotion
            // cache.
            if(!checkPm){
                PmUserCoupon pmUserCoupon = pmUserCouponService.getUserCouponByCode(orderCallBackBean.getTenantCode(),orderCallBackBean.getUsercouponCode());
                if(null!=pmUserCoupon){
                    BeanUtils.copyAllPropertys(pmUserUsecouponDomain,pmUserCoupon );
                }
            }else {
                PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", orderCallBackBean.getUsercouponCode() + "-" + orderCallBackBean.getTenantCode(), PmPromotionInDomain.class);
                if(null!=pmPromotionInDomain){
                    BeanUtils.copyAllPropertys(pmUserUsecouponDomain,pmPromotionInDomain );
                }
            }
            // Copying the callback after the coupon or promotion data lets the callback's own
            // values win wherever both have the same property.
            BeanUtils.copyAllPropertys(pmUserUsecouponDomain,orderCallBackBean);
            // pbCode and tenant are read from the merged record, so they come from the callback
            // when it carries them. The fallback lookup matches makeUserCoupon. A missing entry
            // just leaves pbName unset.
            PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmUserUsecouponDomain.getPbCode() + "-" + pmUserUsecouponDomain.getTenantCode(), PmPromotionBaseDomain.class);
            if (null == pmPromotionBaseDomain) {
                pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmUserUsecouponDomain.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
            }
            if(null!=pmPromotionBaseDomain){
                pmUserUsecouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
            }
        }catch (Exception e){
            logger.error("pm.PmPromotionEngineServiceImpl.makeUsecoup.e",e);
        }
        return pmUserUsecouponDomain;
    }

    /**
     * Records coupon usage from order callbacks, then lets the coupon service update the coupons
     * themselves. Only the coupon service's result is returned. An exception from the usage save
     * stops the coupon update.
     */
    @Override
    public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) {
        List<PmUserUsecouponDomain> pmUserUsecouponDomainList=makeUsecoupList(orderCallBackBeanList,false);
        pmUserUsecouponService.saveUserUsecouponBatch(pmUserUsecouponDomainList);
        return pmUserCouponService.updateUserCouponByOrderCallBack(orderCallBackBeanList);
    }

    /**
     * Same usage recording, but in promotion mode and without a coupon update. An empty list
     * returns "ERROR" before anything is saved. Otherwise the result is "SUCCESS" whatever the
     * save reports.
     */
    @Override
    public String updateUserPmByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList){
        if (ListUtil.isEmpty(orderCallBackBeanList)) {
            return "ERROR";
        }
        List<PmUserUsecouponDomain> pmUserUsecouponDomainList=makeUsecoupList(orderCallBackBeanList,true);
        pmUserUsecouponService.saveUserUsecouponBatch(pmUserUsecouponDomainList);
        return "SUCCESS";
    }


    /**
     * Routes a system reward by discType: 6 sends points, 8 issues coupons through
     * savePromotionUser, 9 sends level growth, and 11 grants a card. Any other type does nothing.
     * The result is "success" for every non-null request that does not throw, whatever the
     * downstream calls return.
     */
    @Override
    public String savePromotionSystem(PmUserCouponsend pmUserCouponsend) {
        logger.error("pm.PmPromotionEngineServiceImpl.savePromotionSystem.pmUserCouponsend", JsonUtil.buildNonDefaultBinder().toJson(pmUserCouponsend));
        if (null == pmUserCouponsend ) {
            logger.error("pm.PmPromotionEngineServiceImpl.savePromotionSystem.pmUserCouponsend.null");
            return "error";
        }
        // The switch unboxes discType, so every handled request must carry a value.
        switch (pmUserCouponsend.getDiscType()){
            case 6:
                UpmUpointsClearDomain upmUpointsClearDomain=new UpmUpointsClearDomain();
                try {
                    BeanUtils.copyAllPropertys(upmUpointsClearDomain,pmUserCouponsend);
                }catch (Exception e){
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotionSystem.copyAllPropertys",e);
                }
                // The coupon amount becomes the points quantity. The usercouponCode becomes the
                // operation code, and the merchant member fields become the external code and
                // name.
                upmUpointsClearDomain.setUpointsClearNum(pmUserCouponsend.getCouponAmount());
                upmUpointsClearDomain.setPointsRuleApi("pm.pmPromotionEngine.savePromotionSystem");

                upmUpointsClearDomain.setUpointsClearDirection("7");
                upmUpointsClearDomain.setUpointsType("1");
                upmUpointsClearDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
                upmUpointsClearDomain.setMemberName(pmUserCouponsend.getMemberBname());
                upmUpointsClearDomain.setTenantCode(pmUserCouponsend.getTenantCode());
                upmUpointsClearDomain.setUpointsClearOpcode(pmUserCouponsend.getUsercouponCode());
                upmUpointsClearDomain.setUpointsClearDirection("7");

                upmUpointsClearDomain.setUpointsListExcode(pmUserCouponsend.getMemberMcode());
                upmUpointsClearDomain.setUpointsListExname(pmUserCouponsend.getMemberMname());
                upmUpointsClearDomain.setUpointsType("1");
                // The payload is the domain serialised to JSON under the key the points API reads.
                // The returned string is only logged.
                Map<String,Object> pmap=new HashMap<>();
                pmap.put("upmUpointsClearDomain",JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
                String s=internalInvoke("upm.upointsClearBase.sendUpointsClear", pmap);
                logger.info("pm.PmPromotionEngineServiceImpl.savePromotionSystem.internalInvoke.sendUpointsClear",s);
                break;
            // The requested quantity defaults to 1, and zero or negative values are raised to 1.
            // For example, 0 becomes 1 and 3 becomes 3.
            case 8:
                PmUserBean pmUserBean=new PmUserBean();
                pmUserBean.setAmonut(null);
                int num=1;
                // 券发送数量
                if(null != pmUserCouponsend.getUsercouponNum()){
                    num=Integer.valueOf(pmUserCouponsend.getUsercouponNum());
                }
                if(num<=0){
                    num=1;
                }
                pmUserBean.setNum(num);
                // The check bean is built from the send record, so the coupon goes to memberBcode
                // rather than to the promotion owner.
                pmUserBean.setPmCheckBean(getPmCheckBean(pmUserCouponsend));
                try {
                    BeanUtils.copyAllPropertys(pmUserBean,pmUserCouponsend);
                }catch (Exception e){
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotionSystem.copyAllPropertys",e);
                }
                // Set after the bulk copy so that the copy cannot replace it. For this type,
                // usercouponCode carries the promotion code.
                pmUserBean.setPromotionCode(pmUserCouponsend.getUsercouponCode());
                // Rejections from savePromotionUser propagate as ApiException, and its return
                // value is ignored.
                savePromotionUser(pmUserBean);
                 break;
            case 9:
                UlLevelClearDomain ulLevelClearDomain=new UlLevelClearDomain();
                ulLevelClearDomain.setLevelRuleApi("pm.pmPromotionEngine.savePromotionSystem");
                ulLevelClearDomain.setTenantCode(pmUserCouponsend.getTenantCode());
                ulLevelClearDomain.setLevelClearDirection("0");
                ulLevelClearDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
                ulLevelClearDomain.setMemberName(pmUserCouponsend.getMemberBname());
                ulLevelClearDomain.setLevelType("0");
                ulLevelClearDomain.setLevelUserqua("buy");
                // For level rewards, discAmount is the growth quantity, and userCouponsendCode
                // becomes the operation code.
                ulLevelClearDomain.setLevelClearNum(pmUserCouponsend.getDiscAmount());
                ulLevelClearDomain.setLevelClearOpcode(pmUserCouponsend.getUserCouponsendCode());
                Map<String, Object> umUserParamMap = new HashMap<String, Object>();
                umUserParamMap.put("ulLevelClearDomain", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
                internalInvoke("ul.levelClearBase.sendLevelClear",  umUserParamMap);
                break;
            // The card code comes from usercouponCode and the operation code from usercouponOcode.
            // The router result is not checked.
            case 11:
                //11 赠卡
                CdCardplistDomain cardplistDomain =new CdCardplistDomain();
                cardplistDomain.setTenantCode(pmUserCouponsend.getTenantCode());
                cardplistDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
                cardplistDomain.setMemberName(pmUserCouponsend.getMemberBname());

                cardplistDomain.setCardpCode(pmUserCouponsend.getUsercouponCode());
                cardplistDomain.setCardpOpcode(pmUserCouponsend.getUsercouponOcode());
                cardplistDomain.setAppmanageIcode(pmUserCouponsend.getAppmanageIcode());
                Map<String, Object> mapCard = new HashMap<String, Object>();
                mapCard.put("cdCardplistDomain",JsonUtil.buildNormalBinder().toJson(cardplistDomain));
                internalInvoke("cd.cdCardplist.distrbutionCard", mapCard);
                logger.info("pm.PmPromotionEngineServiceImpl.savePromotionSystem.internalInvoke.cardplistDomain");
                break;
            default:
                break;
        }
        return "success";
    }
    /**
     * Bulk-issues a promotion to its target audience when sendtype is 4. Any other send type
     * returns "success" without doing anything. Failures for single members are logged and
     * skipped, so one rejected member does not stop the rest.
     */
    @Override
    public String savePromotioneTaVolume(final String tenantCode, String promotionCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.tenantCode.promotionCode.null");
            return "error";
        }
        PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);
        if (null == promotionByCode) {
            logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.promotionByCode.null");
            return "error";
        }
        // Unboxes sendtype, so a promotion with no send type cannot get past this line.
        if (4 != promotionByCode.getSendtype()) {
            return "success";
        }
        // The call blocks the current thread for 15 seconds before reading targets. If
        // interrupted, it restores the interrupt flag and returns "error" without issuing
        // anything.
        try {
            logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.sleep", "开始等待");
            Thread.sleep(15000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return "error";
        }
        // The setting is keyed by tenant. A non-blank value switches target resolution to
        // getpListNew in types 3 and 0.
        String targetTypeNew = getTargetType(promotionByCode.getTenantCode(), "targetType", "targetType");
        Integer targetType = promotionByCode.getTargetType();
        List<UmUserinfo> pListNew = new ArrayList<UmUserinfo>();
        // Target type 2 treats each target list entry's code directly as a member code and needs
        // no user query.
        if (Integer.valueOf(2).equals(targetType)) {
            for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {
                PmUserBean pmUserBean = new PmUserBean();
                pmUserBean.setAmonut(null);
                pmUserBean.setNum(1);
                PmCheckBean pmCheckBean = new PmCheckBean();
                pmCheckBean.setTenantCode(promotionByCode.getTenantCode());
                pmCheckBean.setChannelCode(promotionByCode.getChannelCode());
                pmCheckBean.setChannelName(promotionByCode.getChannelName());
                UserBean userBean = new UserBean();
                userBean.setMemberCode(pmPromotionTargetlist.getTargetCode());
                userBean.setTenantCode(pmCheckBean.getTenantCode());
                pmCheckBean.setUserBean(userBean);
                pmUserBean.setPmCheckBean(pmCheckBean);
                try {
                    BeanUtils.copyAllPropertys(pmUserBean, promotionCode);
                } catch (Exception e) {
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.copyAllPropertys", e);
                }
                pmUserBean.setPromotionCode(promotionCode);
                pmUserBean.setTenantCode(pmPromotionTargetlist.getTenantCode());
                try {
                    // savePm runs promotionFrequency times per member. With a frequency of 3 and
                    // no prior coupons, three are saved. The first ApiException, such as the limit
                    // being reached, ends the attempts for that member only.
                    for (int i = 1; i <= promotionByCode.getPromotionFrequency(); i++) {
                        savePm(pmUserBean);
                    }
                } catch (ApiException e) {
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.savePm", e);
                }
            }
        }else if (Integer.valueOf(3).equals(targetType)) {
            // Type 3 builds a user filter. The query map starts with the tenant and gains one
            // entry per target row.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            List<PmPromotionTargetlist> pmPromotionTargetList = promotionByCode.getPmPromotionTargetList();
            // Inside this branch the target type is 3, so an empty target list always ends the
            // call with null.
            if (ListUtil.isEmpty(pmPromotionTargetList) && null != promotionByCode.getTargetType() && 0 != promotionByCode.getTargetType()) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.pmPromotionTargetList!.null", promotionCode);
                return null;
            }
            if (StringUtils.isNotBlank(targetTypeNew)) {
                getpListNew(tenantCode, promotionByCode, pListNew);
            } else {
                // Each row adds pptlType → targetCode. When rows share a type, the last row's code
                // replaces the earlier ones.
                for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
                    map.put(pmPromotionTargetlist.getPptlType(), pmPromotionTargetlist.getTargetCode());
                }
                // Any parent-code filter from the targets is replaced with the promotion's own
                // memberCode.
                if (null != map.get("userinfoParentCode")) {
                    map.put("userinfoParentCode", promotionByCode.getMemberCode());
                }
                String queryDgnumListJson = null;
                Map<String, Object> umInfoMap = new HashMap<String, Object>();
                umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
                try {
                    // Unlike the helper methods, a failed user query here throws ApiException and
                    // ends the bulk run.
                    queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
                } catch (Exception e) {
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.queryDgmcnumlistPage.e", "查询异常！！！map:" + map, e);
                    throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.queryDgmcnumlistPage", "map:" + map);
                }
                // An empty or unparsable result returns "error", while an empty typed list below
                // returns "success".
                SupQueryResult<UmUserinfo> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
                if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.querynulListQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.querynulListQueryResultStr.e", "转换异常！！！map:" + JsonUtil.buildNonEmptyBinder().toJson(map));
                    return "error";
                }
                // The generic page result is turned into typed UmUserinfo objects by writing its
                // list back to JSON and reading it as UmUserinfo.
                List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
                if (ListUtil.isEmpty(pList)) {
                    logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.pList.e", "没有匹配的人！！！map:" + map);
                    return "success";
                }
                pListNew.addAll(pList);
            }
            if (ListUtil.isEmpty(pListNew)) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume.pListNew.e", "没有匹配的人！！！map:" + map);
                return "success";
            }
            // Every matched user then receives coupons through getSavePm.
            getSavePm(promotionCode, promotionByCode, pListNew);
        }else if (Integer.valueOf(0).equals(targetType)) {
            // Type 0 targets the whole tenant. The setting picks between the store-user query and
            // the all-active-users query.
            if (StringUtils.isNotBlank(targetTypeNew)) {
                getpListNew(tenantCode, promotionByCode, pListNew);
            } else {
                getUmList(tenantCode, promotionByCode, pListNew);
            }
            if (ListUtil.isEmpty(pListNew)) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotioneTaVolume", "没有匹配的人！！！map:pListNew");
                return "success";
            }
            getSavePm(promotionCode, promotionByCode, pListNew);
        }
        // Target types other than 0, 2 and 3 fall through here without issuing anything.
        return "success";
    }

    /**
     * For each user, builds a one-coupon request using the promotion's tenant and channel, with
     * the user's code as member. savePm is then repeated promotionFrequency times, as for target
     * type 2.
     */
    private void getSavePm(String promotionCode, PmPromotion promotionByCode, List<UmUserinfo> pListNew) {
        for (UmUserinfo umUserinfo : pListNew) {
            PmUserBean pmUserBean = new PmUserBean();
            pmUserBean.setAmonut(null);
            pmUserBean.setNum(1);
            PmCheckBean pmCheckBean = new PmCheckBean();
            pmCheckBean.setTenantCode(promotionByCode.getTenantCode());
            pmCheckBean.setChannelCode(promotionByCode.getChannelCode());
            pmCheckBean.setChannelName(promotionByCode.getChannelName());
            UserBean userBean = new UserBean();
            userBean.setMemberCode(umUserinfo.getUserinfoCode());
            userBean.setTenantCode(pmCheckBean.getTenantCode());
            pmCheckBean.setUserBean(userBean);
            pmUserBean.setPmCheckBean(pmCheckBean);
            try {
                BeanUtils.copyAllPropertys(pmUserBean, promotionCode);
            } catch (Exception e) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotionSystem.copyAllPropertys", e);
            }
            pmUserBean.setPromotionCode(promotionCode);
            // The request tenant comes from the user record, but the check bean keeps the
            // promotion tenant. savePm reads the promotion using the request tenant.
            pmUserBean.setTenantCode(umUserinfo.getTenantCode());
            try {
                // An ApiException ends the attempts for this user only. Other runtime exceptions
                // leave the loop over users.
                for (int i = 1; i <= promotionByCode.getPromotionFrequency(); i++) {
                    savePm(pmUserBean);
                }
            } catch (ApiException e) {
                logger.error("pm.PmPromotionEngineServiceImpl.getSavePm.savePm", e);
            }
        }
    }

    /**
     * Appends matched users to pListNew. For target type 0 it runs one query with fixed
     * store-quality filters. For other types it runs one query per target row. Every failure is
     * logged and returns or skips, so the caller only sees fewer users.
     */
    private void getpListNew(String tenantCode, PmPromotion promotionByCode, List<UmUserinfo> pListNew) {
        if (null != promotionByCode.getTargetType() && 0 == promotionByCode.getTargetType()) {
            Map<String, Object> mapNew = new HashMap<String, Object>();
            mapNew.put("tenantCode", tenantCode);
            mapNew.put("qualityQtypeName", "加盟商");
            mapNew.put("userinfoQuality", "store");
            mapNew.put("dataState", 0);
            String queryDgnumListJson = null;
            Map<String, Object> umInfoMap = new HashMap<String, Object>();
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            try {
                queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoByPage", umInfoMap);
            } catch (Exception e) {
                logger.error("pm.PmPromotionEngineServiceImpl.targetTypeNew.savePromotioneTaVolume.queryDgmcnumlistPage.all", "查询异常！！！map:" + mapNew, e);
                // Returning leaves pListNew as it was. The caller then treats an empty list as "no
                // matching users".
                return;
            }
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error("pm.PmPromotionEngineServiceImpl.targetTypeNew.savePromotioneTaVolume.querynulListQueryResultStr.all", "转换异常！！！map:" + queryDgnumListJson);
                logger.error("pm.PmPromotionEngineServiceImpl.targetTypeNew.savePromotioneTaVolume.querynulListQueryResultStr.all", "转换异常！！！map:" + JsonUtil.buildNonEmptyBinder().toJson(mapNew));
                return;
            }
            // Same JSON round trip as in savePromotioneTaVolume, which produces typed user
            // objects.
            List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("pm.PmPromotionEngineServiceImpl" + "targetTypeNew.savePromotioneTaVolume.pList.all", "没有匹配的人！！！map:" + mapNew);
                return;
            }
            pListNew.addAll(pList);
        } else {
            // With no target rows, nothing is added and the caller ends with "success".
            if (ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())) {
                logger.error("pm.PmPromotionEngineServiceImpl" + "targetTypeNew.savePromotioneTaVolume.pList.isEmpty", "异常");
                return;
            }
            for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {
                Map<String, Object> mapNew = new HashMap<String, Object>();
                mapNew.put("tenantCode", tenantCode);
                // Each row becomes its own query, filtered by that row's type and code. A user
                // matched by several rows is added once per match.
                mapNew.put(pmPromotionTargetlist.getPptlType(), pmPromotionTargetlist.getTargetCode());
                String queryDgnumListJson = null;
                Map<String, Object> umInfoMap = new HashMap<String, Object>();
                umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
                try {
                    queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoByPage", umInfoMap);
                } catch (Exception e) {
                    logger.error("pm.PmPromotionEngineServiceImpl.targetTypeNew.savePromotioneTaVolume.queryDgmcnumlistPage.e", "查询异常！！！map:" + mapNew, e);
                    // A failed row is skipped, and the remaining rows are still queried.
                    continue;
                }
                SupQueryResult<UmUserinfo> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
                if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                    logger.error("pm.PmPromotionEngineServiceImpl.targetTypeNew.savePromotioneTaVolume.querynulListQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                    logger.error("pm.PmPromotionEngineServiceImpl.targetTypeNew.savePromotioneTaVolume.querynulListQueryResultStr.e", "转换异常！！！map:" + JsonUtil.buildNonEmptyBinder().toJson(mapNew));
                    continue;
                }
                List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
                if (ListUtil.isEmpty(pList)) {
                    logger.error("pm.PmPromotionEngineServiceImpl" + "targetTypeNew.savePromotioneTaVolume.pList.e", "没有匹配的人！！！map:" + mapNew);
                    continue;
                }
                pListNew.addAll(pList);
            }
        }
    }

    /**
     * Appends all tenant users with dataState 0, but only for target type 0. For any other type it
     * leaves the list untouched.
     */
    private void getUmList(String tenantCode, PmPromotion promotionByCode, List<UmUserinfo> pListNew) {
        if (null != promotionByCode.getTargetType() && 0 == promotionByCode.getTargetType()) {
            Map<String, Object> mapNew = new HashMap<String, Object>();
            mapNew.put("tenantCode", tenantCode);
            mapNew.put("dataState", 0);
            String queryDgnumListJson = null;
            Map<String, Object> umInfoMap = new HashMap<String, Object>();
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            try {
                queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
            } catch (Exception e) {
                logger.error("pm.PmPromotionEngineServiceImpl.getUmList.savePromotioneTaVolume.queryDgmcnumlistPage.all", "查询异常！！！map:" + mapNew, e);
                return;
            }
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error("pm.PmPromotionEngineServiceImpl.getUmList.savePromotioneTaVolume.querynulListQueryResultStr.all", "转换异常！！！map:" + queryDgnumListJson);
                logger.error("pm.PmPromotionEngineServiceImpl.getUmList.savePromotioneTaVolume.querynulListQueryResultStr.all", "转换异常！！！map:" + JsonUtil.buildNonEmptyBinder().toJson(mapNew));
                return;
            }
            List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("pm.PmPromotionEngineServiceImplgetUmList.savePromotioneTaVolume.pList.all", "没有匹配的人！！！map:" + mapNew);
                return;
            }
            pListNew.addAll(pList);
        }
    }

    /**
     * Reads a tenant flag setting from the settings cache. For tenant T1 with both arguments
     * "targetType", the field read is "T1-targetType-targetType". Any blank argument returns null
     * without a lookup.
     */
    public static String getTargetType(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Builds the eligibility context for system-sent coupons from the send record. The user bean
     * carries member, app, tenant and user name but no user code, so coupons built from it have no
     * user code.
     */
    public PmCheckBean getPmCheckBean(PmUserCouponsend pmUserCouponsend){
        PmCheckBean pmCheckBean=new PmCheckBean();
        pmCheckBean.setTenantCode(pmUserCouponsend.getTenantCode());
        pmCheckBean.setChannelCode(pmUserCouponsend.getChannelCode());
        pmCheckBean.setChannelName(pmUserCouponsend.getChannelName());
        pmCheckBean.setProappCode(pmUserCouponsend.getProappCode());
        UserBean userBean=new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(pmUserCouponsend.getMemberBcode());
        userBean.setMemberName(pmUserCouponsend.getMemberBname());
        userBean.setProappCode(pmCheckBean.getProappCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        userBean.setUserName(pmUserCouponsend.getUserName());
        return pmCheckBean;
    }

    /**
     * Single-coupon variant used by bulk issuing. It does not run checkBasePm, it counts existing
     * coupons in the database instead of the remote map, and it saves exactly one coupon. A
     * request without a user bean returns silently, and all other rejections throw ApiException.
     */
    public void savePm(PmUserBean pmUserBean){
        if (null == pmUserBean || null == pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()) {
            return ;
        }
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", pmUserBean.getPromotionCode() + "-" + pmUserBean.getTenantCode(), PmPromotionInDomain.class);
        PmPromotion promotionByCode = null;
        if(null==pmPromotionInDomain){
            pmPromotionInDomain=new PmPromotionInDomain();
            // On a cache miss, the main promotion record is used instead of the promotion-in
            // record, and the promotion ID is read with the request tenant.
            promotionByCode = pmPromotionService.getPromotionByCode(pmUserBean.getTenantCode(), pmUserBean.getPromotionCode());
            try {
                BeanUtils.copyAllPropertys(pmPromotionInDomain, promotionByCode);
                // Copied promotions are forced to discType 8 and take the discount amount from the
                // first discount row. A missing promotion or an empty discount list fails inside
                // this try block and is rethrown as ApiException.
                pmPromotionInDomain.setDiscType(8);
                pmPromotionInDomain.setDiscAmount(((PmPromotionDiscount) promotionByCode.getPmPromotionDiscountList().get(0)).getDiscAmount());
            } catch (Exception e) {
                logger.error("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmPromotionInDomain.e", e);
                throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmPromotionInDomain");
            }
        }
        long nowTime = new Date().getTime();
        if(null!=pmPromotionInDomain.getReceiveStart()&&nowTime<pmPromotionInDomain.getReceiveStart().getTime()){
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.ReceiveStart", "领取优惠券未开始");
        }
        if(null!=pmPromotionInDomain.getReceiveEnd()&&nowTime>pmPromotionInDomain.getReceiveEnd().getTime()){
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.ReceiveEnd", "领取优惠券已经结束");
        }
        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();
        // The same coupon builder as savePromotionUser, so a missing base, main promotion or
        // discount cache entry rejects the request here too.
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean, pmPromotionInDomain, pmCheckBean);
        if (null == pmUserCouponDomain) {
            throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmUserCouponDomain");
        }
        Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();// 活动次数限制
        // The limit counts stored coupons for this member, promotion and tenant. With a limit of
        // 2, a count of 2 rejects and a count of 1 saves one more. A null or 0 limit skips the
        // count entirely.
        if (null != promotionFrequency && 0 != promotionFrequency) {
            Map<String,Object> param1 = new HashMap<String, Object>();
            param1.put("memberBcode", pmUserCouponDomain.getMemberBcode());
            param1.put("promotionCode", pmPromotionInDomain.getPromotionCode());
            param1.put("tenantCode", pmPromotionInDomain.getTenantCode());
            Integer res1 = pmUserCouponService.getCount(param1);
            if (res1 > 0 && res1 >= promotionFrequency) {
                throw new ApiException("pm.PmPromotionEngineServiceImpl.savePromotionUser.pmPromotionCoupon", "已到领取上限");
            }
        }
        // The single coupon is saved directly. No send counters are updated on this path.
        pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
        return;
    }
    /**
     * Standalone check that parses a fixed send record and builds the same level-clear payload as
     * discType 9, but uses couponAmount as the quantity. It prints the JSON instead of calling any
     * service.
     */
    public static void main1(String[] args) {

        String s="{\"userCouponsendId\":0,\"usercouponCode\":\"成长值\",\"userCouponsendCode\":\"0006ecec3745410c85d529cac7755df3\",\"userCouponsendType\":1,\"userCouponsendDir\":0,\"pbCode\":\"0018\",\"pbName\":\"下单有礼\",\"usercouponOrgin\":\"1\",\"promotionInType\":\"3\",\"couponBatch\":\"2020082000000074\",\"promotionCode\":\"2020082000000096\",\"promotionName\":\"测试\",\"promotionPcode\":\"-1\",\"promotionType\":\"0\",\"couponOnceNump\":0,\"couponOnceNums\":0,\"couponOnceNumso\":0,\"couponOddamount\":0,\"discType\":9,\"discAmount\":11.00000000,\"dataState\":0,\"gmtCreate\":\"2020-08-20 17:37:18\",\"gmtModified\":\"2020-08-20 17:37:18\",\"memberCode\":\"20000210325220\",\"memberName\":\"平台\",\"appmanageIcode\":\"001\",\"userCode\":\"2020062400000001\",\"userName\":\"10000000000\",\"promotionDis\":0,\"channelCode\":\"平台渠道\",\"channelName\":\"平台渠道\",\"tenantCode\":\"2020060600000001\",\"memberBcode\":\"10000210326537\",\"memberBname\":\"10000210326537\",\"usercouponNum\":0}\n";
        PmUserCouponsend pmUserCouponsend=JsonUtil.buildNonEmptyBinder().getJsonToObject(s,PmUserCouponsend.class );
        UlLevelClearDomain ulLevelClearDomain=new UlLevelClearDomain();
        ulLevelClearDomain.setLevelRuleApi("pm.pmPromotionEngine.savePromotionSystem");
        ulLevelClearDomain.setTenantCode(pmUserCouponsend.getTenantCode());
        ulLevelClearDomain.setLevelClearDirection("0");
        ulLevelClearDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
        ulLevelClearDomain.setMemberName(pmUserCouponsend.getMemberBname());
        ulLevelClearDomain.setLevelType("0");
        ulLevelClearDomain.setLevelUserqua("buy");
        ulLevelClearDomain.setLevelClearNum(pmUserCouponsend.getCouponAmount());
        Map<String, Object> umUserParamMap = new HashMap<String, Object>();
        umUserParamMap.put("ulLevelClearDomain", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(ulLevelClearDomain));
    }
}
