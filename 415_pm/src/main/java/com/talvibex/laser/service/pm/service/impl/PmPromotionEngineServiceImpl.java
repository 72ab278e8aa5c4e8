/*
 * Issues user coupons, records coupon use from order callbacks, dispatches system "airdrops"
 * (points, coupons, levels, member cards) and bulk-issues a promotion to users returned by the
 * user centre. Both coupon-issuing paths, savePromotionUser and savePm, follow one sequence:
 * resolve the promotion-in definition from the DisUtil "pm-promotion" cache, falling back to a
 * database lookup on a miss; reject requests outside the receive window; build the coupon in
 * makeUserCoupon; enforce the per-member receive limit; then persist through PmUserCouponService.
 * savePromotioneTaVolume finds the target users and calls savePm once per allowed receipt. The
 * shopping, SKU and checkPm queries pass straight through to PmPromotionService.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.CdCardplistDomain;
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
import com.talvibex.laser.service.pm.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.pm.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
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
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uses logger, getForObject, internalInvoke and getInternalRouter without declaring them, so they
 * come from BaseServiceImpl.
 */
public class PmPromotionEngineServiceImpl extends BaseServiceImpl implements PmPromotionEngineService {


    /**
     * Prefix for every ApiException code and log key raised here, extended with the method name
     * and the failing step.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionEngineServiceImpl";

    /**
     * The four collaborating services are set only through setters, and the methods below call
     * them without null checks, so all four must be injected before any public method runs.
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
     * A null SKU returns null without calling the promotion service; any other bean is passed
     * through unchanged.
     */
    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        return pmPromotionService.queryPromotionPmBySku(skuBean);
    }

    /**
     * Unlike the Pm variant above, this has no null guard, so a null bean reaches the promotion
     * service.
     */
    @Override
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
        return pmPromotionService.queryPromotionConBySku(skuBean);
    }


    /**
     * Returns the saveUserCoupon result, or null when the check bean or its user is missing; every
     * business rejection is an ApiException instead.
     */
    @Override
    public String savePromotionUser(PmUserBean pmUserBean) {

        // A missing check bean or user bean yields null rather than an exception, so callers must
        // handle both outcomes.
        if (null == pmUserBean || null == pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()) {

            return null;
        }

        // The cache entry is keyed "promotionCode-tenantCode" in the "pm-promotion" map; for
        // example promotion P1 under tenant T1 is read from key "P1-T1".
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", pmUserBean.getPromotionCode() + "-" + pmUserBean.getTenantCode(), PmPromotionInDomain.class);

        if (null == pmPromotionInDomain) {

            // On a cache miss the database lookup uses the promotion-in code, while the cache key
            // above used the promotion code.
            PmPromotionIn promotionInByCode = pmPromotionInService.getPromotionInByCode(pmUserBean.getTenantCode(), pmUserBean.getPromotionInCode());

            // Only a record with dataState 1 is accepted; a missing record or any other state is
            // reported as an ended promotion.
            if (null == promotionInByCode || 1 != promotionInByCode.getDataState()) {
                throw new ApiException(SYS_CODE + ".savePromotionUser.pmPromotion", "已结束");
            }
            pmPromotionInDomain = new PmPromotionInDomain();
            try {
                // A failed copy is only printed, so the method goes on with whatever properties
                // were already copied.
                BeanUtils.copyAllPropertys(pmPromotionInDomain, promotionInByCode);

            } catch (Exception e) {

                e.printStackTrace();
            }
            String promotionInByCodejson = JsonUtil.buildNormalBinder().toJson(promotionInByCode);
            logger.error("promotionInByCodejson----", promotionInByCodejson);
        }
        // 检验时间
        long nowTime = new Date().getTime();
        // The receive window is inclusive and each bound is optional: a null start or end leaves
        // that side open, and a time outside a non-null bound throws.
        if (null != pmPromotionInDomain.getReceiveStart()) {
            if (nowTime < pmPromotionInDomain.getReceiveStart().getTime())
                throw new ApiException(SYS_CODE + ".savePromotionUser.ReceiveStart", "领取优惠券未开始");
        }
        if (null != pmPromotionInDomain.getReceiveEnd()) {
            if (nowTime > pmPromotionInDomain.getReceiveEnd().getTime())
                throw new ApiException(SYS_CODE + ".savePromotionUser.ReceiveEnd", "领取优惠券已经结束");
        }

        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();
        // 检验领取条件
        if (!pmPromotionService.checkBasePm(pmPromotionInDomain, pmCheckBean))
            throw new ApiException(SYS_CODE + ".savePromotionUser.checkBasePm", "信息不匹配");

        // makeUserCoupon returns null when no promotion base entry is cached or its promotion
        // lookup fails, which surfaces here as an ApiException without a message.
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean, pmPromotionInDomain, pmCheckBean);

        if (null == pmUserCouponDomain) {
            throw new ApiException(SYS_CODE + ".savePromotionUser.pmUserCouponDomain");
        }
        Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
        // 检验领取上限
        if (null != promotionFrequency && 0 != promotionFrequency) {
            String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
            if (StringUtils.isNotBlank(num)) {
                if (Integer.valueOf(num) >= promotionFrequency) {
                    throw new ApiException(SYS_CODE + ".savePromotionUser.pmPromotionCoupon", "已到领取上限");
                }
            }
        }

        int num = pmUserBean.getNum();
        // The promotion's send count grows by num before the coupon is saved, so if the user
        // lookup or save below fails, the count has already changed.
        pmPromotionService.updateSendNum(pmUserBean.getTenantCode(), pmUserBean.getPromotionCode(), num);
        String pmUserCouponDomainjson = JsonUtil.buildNormalBinder().toJson(pmUserCouponDomain);
        logger.error("pmUserCouponDomainjson----", pmUserCouponDomainjson);

        if (pmUserBean.getPmCheckBean()!=null && pmUserBean.getPmCheckBean().getUserBean()!=null){
            UserBean userBean = pmUserBean.getPmCheckBean().getUserBean();
            // 调用用户中心 查询 用户 上级code
            UmUserinfoReDomain userinfoByCode = getUserinfoByCode(userBean.getMemberCode(), userBean.getTenantCode());
            if (userinfoByCode==null){
                logger.error(SYS_CODE+".savePromotionUser.userinfoByCode is null");
            } else {
                pmUserCouponDomain.setMemberMcode(userinfoByCode.getUserinfoParentCode());
            }
        }


        return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
    }

    /**
     * Returns null without a remote call when either code is blank; otherwise calls the
     * user-centre API "um.user.getUserinfoByCode" with both codes as parameters and maps the reply
     * to UmUserinfoReDomain.
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode){
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode))
            return null;
        UmUserinfoReDomain umUserinfoReDomain = null;
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);

        umUserinfoReDomain = getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
        return umUserinfoReDomain;
    }




    /**
     * Assembles an unsaved coupon from the promotion-in definition, its cached promotion base and
     * the requesting user. Returns null on any null argument, when no base entry is cached, or
     * when the "0003" branch cannot load its promotion. It also writes channelName into the passed
     * promotion-in domain's memberName.
     */
    private PmUserCouponDomain makeUserCoupon(PmUserBean pmUserBean, PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {

        if (null == pmUserBean || null == pmPromotionInDomain || null == pmCheckBean) {

            return null;
        }
        // The base entry is looked up under "pbCode-tenantCode" first and then under the pbCode
        // with the fixed "00000000" suffix, so a tenant-specific entry takes precedence over the
        // shared one.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + pmUserBean.getTenantCode(), PmPromotionBaseDomain.class);

        if (null == pmPromotionBaseDomain) {

            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
        }

        if (null == pmPromotionBaseDomain) {

            return null;
        }
        Integer sendtype = pmPromotionInDomain.getSendtype();

        //内容填充
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();

        pmUserCouponDomain.setDiscType(pmPromotionInDomain.getDiscType());
        pmUserCouponDomain.setPbLogo(pmPromotionBaseDomain.getPbLogo());
        pmUserCouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
        // A null sendtype counts as 0. For 0 the coupon amount is the promotion's discAmount; for
        // any other value it is the caller-supplied amount, for example sendtype 2 with a supplied
        // 5 gives a coupon worth 5.
        if (null == sendtype) {
            sendtype = 0;
        }
        if (sendtype != 0) {
            pmUserCouponDomain.setCouponAmount(pmUserBean.getAmonut());
        } else {
            pmUserCouponDomain.setCouponAmount(pmPromotionInDomain.getDiscAmount());

        }

        if (null == pmUserBean.getPmCheckBean()) {
            pmUserCouponDomain.setChannelCode(pmUserBean.getPmCheckBean().getChannelCode());
            pmUserCouponDomain.setChannelName(pmUserBean.getPmCheckBean().getChannelName());
        }

        // channelName is only used when it is non-blank. It is written into the promotion-in
        // domain's memberName, which is copied into the coupon's memberName further down.
        // userinfoParentCode becomes memberMcode only in that same case.
        Map<String, Object> userMap = pmCheckBean.getUserBean().getUserMap();
        if (MapUtil.isNotEmpty(userMap)) {
            if (null != userMap.get("channelName") && StringUtils.isNotBlank(userMap.get("channelName").toString())) {
                pmPromotionInDomain.setMemberName(userMap.get("channelName").toString());
                if (userMap.containsKey("userinfoParentCode")) {
                    pmUserCouponDomain.setMemberMcode(userMap.get("userinfoParentCode").toString());
                }
            }
        }

        pmUserCouponDomain.setPromotionDis(pmPromotionInDomain.getPromotionDis());
        pmUserCouponDomain.setPromotionDisstr(pmPromotionInDomain.getChannelCode());

        pmUserCouponDomain.setPbCode(pmPromotionInDomain.getPbCode());
        pmUserCouponDomain.setPromotionCode(pmPromotionInDomain.getPromotionCode());
        pmUserCouponDomain.setPromotionName(pmPromotionInDomain.getPromotionName());
        pmUserCouponDomain.setCouponBatch(pmPromotionInDomain.getCouponBatch());//批次
        pmUserCouponDomain.setMemberCode(pmPromotionInDomain.getMemberCode());
        pmUserCouponDomain.setMemberName(pmPromotionInDomain.getMemberName());

        // The coupon becomes valid when the promotion begins.
        pmUserCouponDomain.setCouponStart(pmPromotionInDomain.getPromotionBegintime());//优惠券开始时间

        Date date = new Date();
        // A positive couponOnceOdate gives each coupon its own lifetime in minutes from now and
        // marks it couponType 1. For example, 1440 makes a coupon issued now expire 24 hours
        // later. Otherwise the coupon expires when the promotion ends.
        if (0 < pmPromotionInDomain.getCouponOnceOdate()) {
            pmUserCouponDomain.setCouponEnd(DateUtils.addMinutes(date, pmPromotionInDomain.getCouponOnceOdate()));
            pmUserCouponDomain.setCouponType(1);
        } else {
            pmUserCouponDomain.setCouponEnd(pmPromotionInDomain.getPromotionEndtime());//结束时间
        }

        pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
        pmUserCouponDomain.setGoodsClass(pmPromotionInDomain.getGoodsClass());
        // For pbCode "0003" the amount depends on the discSort of the promotion's first discount
        // row. Null or 0 keeps the fixed discAmount. Any other discSort value leaves the amount
        // chosen earlier.
        if ("0003".equals(pmPromotionInDomain.getPbCode())) {
            PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(pmPromotionInDomain.getTenantCode(), pmPromotionInDomain.getPromotionCode());
            if (null == promotionByCode) {

                return null;
            }

            // get(0) requires at least one discount row, and an empty list throws
            // IndexOutOfBoundsException.
            PmPromotionDiscount pmPromotionDiscount = promotionByCode.getPmPromotionDiscountList().get(0);
            Integer discSort = pmPromotionDiscount.getDiscSort();
            if (null == discSort || 0 == discSort) {
                pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
            } else if (1 == discSort) {
                // discSort 1 draws a whole amount between discSnium and discEnum inclusive,
                // rounding the scaled random value. For example min 5 and max 10 yield 5 to 10.
                // Each loop pass overwrites a, so only the tenth draw is used.
                int min = pmPromotionDiscount.getDiscSnium().intValue();
                int max = pmPromotionDiscount.getDiscEnum().intValue();
                int a = 0;
                for (int i = 0; i < 10; i++) {
                    a = (int) Math.round(Math.random() * (max - min) + min);
                }
                pmUserCouponDomain.setCouponAmount(new BigDecimal(a));
            } else if (2 == discSort) {
                BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                pmUserCouponDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
            }

        }


        pmUserCouponDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
        pmUserCouponDomain.setDiscName(pmPromotionInDomain.getDiscName());
        pmUserCouponDomain.setDiscStart(pmPromotionInDomain.getDiscStart());
        pmUserCouponDomain.setDiscEnd(pmPromotionInDomain.getDiscEnd());

        // The channel is set here from the check bean and again from the promotion at the end, and
        // the last assignment wins.
        pmUserCouponDomain.setChannelCode(pmCheckBean.getChannelCode());
        pmUserCouponDomain.setChannelName(pmCheckBean.getChannelName());

        // memberBcode is the member key used by both per-member receipt-limit checks.
        pmUserCouponDomain.setMemberBcode(pmCheckBean.getUserBean().getMemberCode());
        pmUserCouponDomain.setMemberBname(pmCheckBean.getUserBean().getMemberName());

        pmUserCouponDomain.setUserCode(pmCheckBean.getUserBean().getUserCode());
        pmUserCouponDomain.setUserName(pmCheckBean.getUserBean().getUserName());

        // proappCode and tenantCode come from the check bean; savePm later replaces proappCode
        // with a fixed value.
        pmUserCouponDomain.setProappCode(pmCheckBean.getProappCode());
        pmUserCouponDomain.setTenantCode(pmCheckBean.getTenantCode());
        pmUserCouponDomain.setChannelCode(pmPromotionInDomain.getChannelCode());
        pmUserCouponDomain.setChannelName(pmPromotionInDomain.getChannelName());


        return pmUserCouponDomain;
    }


    @Override
    public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {

        return pmPromotionService.checkPm(pmContractGoodsDomainList, ocContractSettlDomainList, pmCheckBean);
    }

    @Override
    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {

        return pmPromotionService.checkPromotionForShoppingList(ocShoppingDomainList, pmCheckBean);
    }

    /**
     * Wraps the single item in a one-element list so the list-based check can be reused; a null
     * item returns null.
     */
    @Override
    public List<OcShoppingDomain> checkPromotionForShopping(OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean) {

        if (null == ocShoppingDomain) {
            return null;
        }
        List<OcShoppingDomain> ocShoppingDomainList = new ArrayList<OcShoppingDomain>();
        ocShoppingDomainList.add(ocShoppingDomain);
        return pmPromotionService.checkPromotionForShoppingList(ocShoppingDomainList, pmCheckBean);
    }


    /**
     * Returns the member's coupons that fit the given goods, or null when parameters are missing
     * or the member has none.
     */
    @Override
    public List<PmUserCoupon> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {

        // Tenant, user bean and tenant code are all required because they key the coupon query
        // below.
        if (null == pmCheckBean || null == pmCheckBean.getUserBean() || StringUtils.isBlank(pmCheckBean.getTenantCode())) {
            logger.error(SYS_CODE + ".queryUserCon.param");
            return null;
        }
        // getQueryParamMap pairs the comma-separated keys with the array values by position, so
        // the query selects this tenant's coupons for the member with dataState 0.
        Map<String, Object> map = getQueryParamMap("tenantCode,memberBcode,dataState", new Object[]{pmCheckBean.getTenantCode(), pmCheckBean.getUserBean().getMemberCode(), 0});
        //优惠券排序
        map.put("order", true);
        map.put("orderFlag", true);
        QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);

        logger.error(SYS_CODE + ".qlist", JsonUtil.buildNormalBinder().toJson(qlist));

        // A null result or empty page is logged with the query map and returns null, not an empty
        // list.
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".queryUserCon.qlist", map.toString());
            return null;
        }

        // The stored coupons are passed with the goods list to checkUserPm, which decides which of
        // them apply.
        return pmPromotionService.checkUserPm(pmContractGoodsDomainList, qlist.getList(), pmCheckBean);
    }


    /**
     * Returns null for an empty or null input; otherwise one element per callback, and a null
     * callback becomes a null element in the result.
     */
    private List<PmUserUsecouponDomain> makeUsecoupList(List<OrderCallBackBean> orderCallBackBeanList, boolean checkPm) {

        if (ListUtil.isEmpty(orderCallBackBeanList)) {

            return null;
        }
        List<PmUserUsecouponDomain> pmUserUsecouponDomainList = new ArrayList<PmUserUsecouponDomain>();
        for (OrderCallBackBean orderCallBackBean : orderCallBackBeanList) {
            pmUserUsecouponDomainList.add(makeUsecoup(orderCallBackBean, checkPm));
        }
        return pmUserUsecouponDomainList;
    }

    /**
     * Builds one coupon-use record. When checkPm is false it starts from the stored user coupon
     * named by usercouponCode. When true, usercouponCode is used as a promotion code to read the
     * cached promotion-in definition. Any exception is logged and the partly filled record is
     * still returned.
     */
    private PmUserUsecouponDomain makeUsecoup(OrderCallBackBean orderCallBackBean, boolean checkPm) {

        if (null == orderCallBackBean) {
            return null;
        }
        PmUserUsecouponDomain pmUserUsecouponDomain = new PmUserUsecouponDomain();
        try {
            if (!checkPm) {
                PmUserCoupon pmUserCoupon = pmUserCouponService.getUserCouponByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getUsercouponCode());

                if (null != pmUserCoupon) {

                    BeanUtils.copyAllPropertys(pmUserUsecouponDomain, pmUserCoupon);
                }
            } else {

                PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", orderCallBackBean.getUsercouponCode() + "-" + orderCallBackBean.getTenantCode(), PmPromotionInDomain.class);

                if (null != pmPromotionInDomain) {

                    BeanUtils.copyAllPropertys(pmUserUsecouponDomain, pmPromotionInDomain);
                }
            }


            // The callback bean is copied after the coupon or promotion fields, so for any
            // property it copies, its value replaces the earlier one.
            BeanUtils.copyAllPropertys(pmUserUsecouponDomain, orderCallBackBean);

            // 从缓存中按 pbCode 查询促销基础信息
            PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmUserUsecouponDomain.getPbCode() + "-" + pmUserUsecouponDomain.getTenantCode(), PmPromotionBaseDomain.class);

            if (null == pmPromotionBaseDomain) {

                pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pmUserUsecouponDomain.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
            }

            if (null != pmPromotionBaseDomain) {

                pmUserUsecouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
            }

        } catch (Exception e) {

            logger.error(SYS_CODE + ".makeUsecoup.e", e);
        }
        return pmUserUsecouponDomain;
    }


    /**
     * Saves use records built from the stored coupons first, then lets the coupon service update
     * the coupons themselves from the same callbacks. There is no empty check here: an empty list
     * reaches the batch save as null.
     */
    @Override
    public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) {

        pmUserUsecouponService.saveUserUsecouponBatch(makeUsecoupList(orderCallBackBeanList, false));

        return pmUserCouponService.updateUserCouponByOrderCallBack(orderCallBackBeanList);
    }


    /**
     * Used for promotions rather than issued coupons: an empty list returns "ERROR", otherwise
     * only use records are saved and "SUCCESS" is returned.
     */
    @Override
    public String updateUserPmByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) {

        if (ListUtil.isEmpty(orderCallBackBeanList)) {
            return "ERROR";
        }
        pmUserUsecouponService.saveUserUsecouponBatch(makeUsecoupList(orderCallBackBeanList, true));

        return "SUCCESS";
    }

    /**
     * Dispatches a system send by discType: 6 sends points, 8 issues a coupon, 9 changes member
     * level, and 11 distributes a member card. Any other type does nothing.
     */
    @Override
    public String savePromotionSystem(PmUserCouponsend pmUserCouponsend) {

        logger.error(SYS_CODE + ".savePromotionSystem.pmUserCouponsend", JsonUtil.buildNonDefaultBinder().toJson(pmUserCouponsend));

        if (null == pmUserCouponsend) {
            logger.error(SYS_CODE + ".savePromotionSystem.pmUserCouponsend.null");
            return "error";
        }

        // getDiscType is unboxed for the switch, so a null discType throws NullPointerException
        // before any case runs.
        switch (pmUserCouponsend.getDiscType()) {

            //空投 积分
            case 6:
                // Properties are copied first, and a failed copy is only logged. The explicit
                // setters below then overwrite the fields they name.
                UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
                try {
                    BeanUtils.copyAllPropertys(upmUpointsClearDomain, pmUserCouponsend);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".savePromotionSystem.copyAllPropertys", e);
                }
                // The point amount is the send record's couponAmount.
                upmUpointsClearDomain.setUpointsClearNum(pmUserCouponsend.getCouponAmount());
                upmUpointsClearDomain.setPointsRuleApi("pm.pmPromotionEngine.savePromotionSystem");
                // upointsType defaults to "1" and is replaced by usercouponOcode2 whenever that
                // value is non-blank.
                upmUpointsClearDomain.setUpointsClearDirection("7");
                upmUpointsClearDomain.setUpointsType("1");
                if(StringUtils.isNotBlank(pmUserCouponsend.getUsercouponOcode2())){
                    upmUpointsClearDomain.setUpointsType(pmUserCouponsend.getUsercouponOcode2());
                }
                upmUpointsClearDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
                upmUpointsClearDomain.setMemberName(pmUserCouponsend.getMemberBname());
                upmUpointsClearDomain.setTenantCode(pmUserCouponsend.getTenantCode());
                upmUpointsClearDomain.setUpointsClearOpcode(pmUserCouponsend.getUsercouponCode());

                upmUpointsClearDomain.setUpointsClearDirection("7");

                // The sender's parent member code and name go into the points record's ex-code and
                // ex-name fields.
                upmUpointsClearDomain.setUpointsListExcode(pmUserCouponsend.getMemberMcode());
                upmUpointsClearDomain.setUpointsListExname(pmUserCouponsend.getMemberMname());
                upmUpointsClearDomain.setUpointsClearOpmark("PM");
                upmUpointsClearDomain.setUpointsClearRemark(pmUserCouponsend.getPromotionName());

                Map<String, Object> pmap = new HashMap<>();
                pmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
                // The points service reply is only logged; a failure there does not change this
                // method's result.
                String s = internalInvoke("upm.upointsClearBase.sendUpointsClear",pmap);
               logger.info(SYS_CODE + ".savePromotionSystem." + "internalInvoke.sendUpointsClear",s);//调用积分服务
                break;

            case 8:
                // Builds a one-coupon request with no fixed amount, so for sendtype 0 the
                // promotion's own amount is used. The check bean is derived from the send record.
                PmUserBean pmUserBean = new PmUserBean();
                pmUserBean.setAmonut(null);
                pmUserBean.setNum(1);
                pmUserBean.setPmCheckBean(getPmCheckBean(pmUserCouponsend));
                try {
                    BeanUtils.copyAllPropertys(pmUserBean, pmUserCouponsend);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".savePromotionSystem.copyAllPropertys", e);
                }
                // In this case usercouponCode carries the promotion code. An ApiException from
                // savePromotionUser propagates out of this method, and its return value is
                // discarded.
                pmUserBean.setPromotionCode(pmUserCouponsend.getUsercouponCode());
                savePromotionUser(pmUserBean);
                break;

          //  等级空投
            case 9:
                // The level change uses discAmount as its amount and the send record code as its
                // operation code.
                UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
                ulLevelClearDomain.setLevelRuleApi("pm.pmPromotionEngine.savePromotionSystem");
                ulLevelClearDomain.setTenantCode(pmUserCouponsend.getTenantCode());
                ulLevelClearDomain.setLevelClearDirection("0");//0等级空投
                ulLevelClearDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
                ulLevelClearDomain.setMemberName(pmUserCouponsend.getMemberBname());
                ulLevelClearDomain.setLevelType("0");
                ulLevelClearDomain.setLevelUserqua("buy");
                ulLevelClearDomain.setLevelClearNum(pmUserCouponsend.getDiscAmount());
                ulLevelClearDomain.setLevelClearOpcode(pmUserCouponsend.getUserCouponsendCode());
                Map<String, Object> umUserParamMap = new HashMap<>();
                umUserParamMap.put("ulLevelClearDomain", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
                internalInvoke("ul.levelClearBase.sendLevelClear", umUserParamMap);
                  break;
            //会员卡自动空投
            case 11:
                // The card is issued to the send record's userCode, not memberBcode.
                // usercouponCode names the card, and promotionCode fills both the opcode and the
                // app field.
                CdCardplistDomain cardplistDomain = new CdCardplistDomain();
                cardplistDomain.setTenantCode(pmUserCouponsend.getTenantCode());
                cardplistDomain.setMemberCode(pmUserCouponsend.getUserCode());
                cardplistDomain.setMemberName(pmUserCouponsend.getUserName());
                cardplistDomain.setCardpCode(pmUserCouponsend.getUsercouponCode());
                cardplistDomain.setCardpOpcode(pmUserCouponsend.getPromotionCode());
                cardplistDomain.setAppmanageIcode(pmUserCouponsend.getPromotionCode());

                Map<String, Object> mapCard = new HashMap<>();
                mapCard.put("cdCardplistDomain", JsonUtil.buildNormalBinder().toJson(cardplistDomain));
                logger.info(SYS_CODE + ".savePromotionSystem." + "internalInvoke.cardplistDomain:", mapCard);
                internalInvoke("cd.cdCardplist.distrbutionCard", mapCard);
                logger.info(SYS_CODE + ".savePromotionSystem." + "internalInvoke.cardplistDomain");//发放会员卡完成
                break;

        }


        // Every send that completes the switch returns "success", including unmatched types and
        // remote calls whose replies are not checked.
        return "success";
    }


    /**
     * Bulk-issues a promotion with sendtype 4. Blank arguments, an unknown promotion,
     * activationMode 1, or a type-3 promotion without usable targets or with no matching users
     * returns "error". Other send types, other target types, or an empty user query return
     * "success" with nothing issued.
     */
    @Override
    public String savePromotioneTaVolume(String tenantCode, String promotionCode) {

        logger.error("自动发放优惠卷---------------------------------------->");
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            logger.error(SYS_CODE + ".savePromotioneTaVolume.tenantCode.promotionCode.null");
            return "error";
        }

        logger.error(SYS_CODE + ".savePromotioneTaVolume.promotionCode", promotionCode);

        //查询对应优惠信息 PmPromotion
        PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);

        if (null == promotionByCode) {
            logger.error(SYS_CODE + ".savePromotioneTaVolume.promotionByCode.null");
            return "error";
        }
        logger.error(SYS_CODE + ".promotionByCode.getActivationMode", promotionByCode.getActivationMode() + "-" + promotionCode);

        // Promotions whose sendtype is not 4 are not bulk-issued, and return "success" before the
        // wait.
        if (4 != promotionByCode.getSendtype()) {
            return "success";
        }
        try {
            logger.error(SYS_CODE + ".savePromotioneTaVolume.sleep", "开始等待");
            // Blocks the calling thread for 15 seconds before reading targets. An interruption is
            // only printed, and the method continues.
            Thread.sleep(15000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //根据目标人群查找用户
        Integer targetType = promotionByCode.getTargetType();
        Integer activationMode = promotionByCode.getActivationMode();//激活模式
        if (null != activationMode && activationMode == 1) {
            return "error";
        }

        List<UmUserinfo> pListNew = new ArrayList<>();

        // Target type 3 selects users in one of three ways. Distributor rows only select by parent
        // company codes. Target rows only select by phone and parent code. Both kinds select by
        // both sets. With neither, the method returns "error".
        if (null != targetType && 3 == targetType) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            String queryDgnumListJson = null;
            if (ListUtil.isNotEmpty(promotionByCode.getPmPromotionDisList()) && ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())) {
                //公司商
                StringBuffer companyCode = new StringBuffer();
                // Company codes are joined with commas, for example rows A and B give "A,B". The
                // comma is only added once the buffer already holds text.
                for (PmPromotionDis pmPromotionDis : promotionByCode.getPmPromotionDisList()) {

                    if (StringUtils.isNotBlank(companyCode.toString()))
                        companyCode.append(",");
                    companyCode.append(pmPromotionDis.getCompanyCode());
                }

                if (StringUtils.isNotBlank(companyCode.toString()))
                    map.put("userinfoParentCode", companyCode.toString());
                queryDgnumListJson = getQueryDgnumListJson(map);

            } else if (ListUtil.isEmpty(promotionByCode.getPmPromotionDisList()) && ListUtil.isNotEmpty(promotionByCode.getPmPromotionTargetList())) {
                //手机号

                StringBuffer userinfoPhones = new StringBuffer();
                StringBuffer userinfoParents = new StringBuffer();
                // Each target row's userCode must be a "phone,parentCode" pair; a value without a
                // comma makes split[1] throw ArrayIndexOutOfBoundsException.
                for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {

                    if (StringUtils.isNotBlank(userinfoPhones.toString())) {
                        userinfoPhones.append(",");
                        userinfoParents.append(",");
                    }
                    String[] split = pmPromotionTargetlist.getUserCode().split(",");
                    userinfoPhones.append(split[0]);
                    userinfoParents.append(split[1]);
                }


                if (StringUtils.isNotBlank(userinfoPhones.toString())) {
                    // Duplicate phones are removed in first-seen order. Arrays.toString joins them
                    // with ", ", so phones p1, p2, p1 become "p1, p2". Parent codes are kept as
                    // collected, duplicates included, joined by "," alone.
                    Set<String> stringLinkedHashSet = new LinkedHashSet<String>(Arrays.asList(userinfoPhones.toString().split(",")));
                    map.put("userinfoPhone", Arrays.toString(stringLinkedHashSet.toArray()).replace("[", "").replace("]", ""));
                    map.put("userinfoParentCode", userinfoParents.toString());
                }
                queryDgnumListJson = getQueryDgnumListJson(map);

            } else if (ListUtil.isNotEmpty(promotionByCode.getPmPromotionDisList()) && ListUtil.isNotEmpty(promotionByCode.getPmPromotionTargetList())) {

                // Here only the phone half of each target pair is used. Both sets are unordered,
                // and the query runs only if both are non-empty; otherwise the response string
                // stays null.
                Set<String> userinfoPhoneSet = new HashSet<>();
                Set<String> userinfoParentCodeSet = new HashSet<>();

                for (PmPromotionDis pmPromotionDis : promotionByCode.getPmPromotionDisList()) {
                    userinfoParentCodeSet.add(pmPromotionDis.getCompanyCode());
                }
                for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {

                    String[] userArray = pmPromotionTargetlist.getUserCode().split(",");
                    userinfoPhoneSet.add(userArray[0]);
                }

                if (userinfoPhoneSet.size() != 0 && userinfoParentCodeSet.size() != 0) {

                    map.put("userinfoParentCode", Arrays.toString(userinfoParentCodeSet.toArray()).replace("[", "").replace("]", ""));
                    map.put("userinfoPhone", Arrays.toString(userinfoPhoneSet.toArray()).replace("[", "").replace("]", ""));
                    queryDgnumListJson = getQueryDgnumListJson(map);
                }

            } else {
                return "error";
            }

            // A reply that cannot be parsed or has an empty list is logged twice and returns
            // "error".
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error(SYS_CODE + ".savePromotioneTaVolume.querynulListQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                logger.error(SYS_CODE + ".savePromotioneTaVolume.querynulListQueryResultStr.e", "转换异常！！！map:" + JsonUtil.buildNonEmptyBinder().toJson(map));
                return "error";
            }

            //把上面的结果集字符串，转成 返回list 有可能是异常
            List<UmUserinfo> pList = (List<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);

            if (ListUtil.isEmpty(pList)) {

                logger.error(SYS_CODE + ".savePromotioneTaVolume.pList.e", "没有匹配的人！！！map:" + map);
                return "success";
            }

            // Each user gets its own request for one coupon. The user map carries the parent name
            // as channelName and the parent code, so makeUserCoupon sets memberName and
            // memberMcode only when the parent name is non-blank.
            for (UmUserinfo umUserinfo : pList) {
                PmUserBean pmUserBean = new PmUserBean();
                pmUserBean.setAmonut(null);
                pmUserBean.setNum(1);

                PmCheckBean pmCheckBean = new PmCheckBean();
                pmCheckBean.setTenantCode(promotionByCode.getTenantCode());
                pmCheckBean.setChannelCode(promotionByCode.getChannelCode());
                pmCheckBean.setChannelName(promotionByCode.getChannelName());
                //生成会员信息 UserBean
                UserBean userBean = new UserBean();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("channelName", umUserinfo.getUserinfoParentName());
                paramMap.put("userinfoParentCode", umUserinfo.getUserinfoParentCode());
                userBean.setUserMap(paramMap);
                userBean.setMemberCode(umUserinfo.getUserinfoCode());//会员编号
                userBean.setMemberName(umUserinfo.getUserinfoPhone());
                userBean.setUserName(umUserinfo.getUserinfoPhone());
                userBean.setTenantCode(pmCheckBean.getTenantCode());
                pmCheckBean.setUserBean(userBean);

                pmUserBean.setPmCheckBean(pmCheckBean);
                try {
                    BeanUtils.copyAllPropertys(pmUserBean, promotionCode);

                } catch (Exception e) {

                    logger.error(SYS_CODE + ".savePromotionSystem.copyAllPropertys", e);
                }
                pmUserBean.setPromotionCode(promotionCode);
                // The tenant comes from the user record and is part of the cache key savePm reads.
                pmUserBean.setTenantCode(umUserinfo.getTenantCode());
                // Calls savePm up to promotionFrequency times per user and stops that user at the
                // first ApiException. With frequency 2 and one coupon already held, the first call
                // saves and the second hits the limit. A frequency of 0 issues nothing. Exceptions
                // other than ApiException abort the whole run.
                for (int i = 1; i <= promotionByCode.getPromotionFrequency(); i++) {
                    try {
                        savePm(pmUserBean);//发放优惠信息
                    } catch (ApiException e) {
                        logger.error(SYS_CODE + ".savePromotioneTaVolume.savePm", e);
                        break;
                    }
                }
            }
        }
        else if (null != targetType && 0 == targetType) {
            // Target type 0 issues to every user the all-users query returns, through getSavePm.
            logger.error(SYS_CODE + ".targetType", JsonUtil.buildNormalBinder().toJson(promotionByCode));

            getUmList(tenantCode, promotionByCode, pListNew);
            logger.error(SYS_CODE + targetType + pListNew.size());

            //判空
            if (ListUtil.isEmpty(pListNew)) {

                logger.error(SYS_CODE + ".savePromotioneTaVolume", "没有匹配的人！！！map:pListNew");
                return "success";
            }
            //执行发放
            getSavePm(promotionCode, promotionByCode, pListNew);
        }
        return "success";
    }


    /**
     * 调用用户中心查询用户
     */
    private String getQueryDgnumListJson(Map<String, Object> map) {
        // The filter map is sent as JSON under the single key "map" to
        // "um.user.queryUserinfoPage", and the reply is returned as a raw JSON string. A failed
        // call is rethrown as an ApiException, and savePromotioneTaVolume does not catch it.
        Map<String, Object> umInfoMap = new HashMap<>();
        umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));

        String queryDgnumListJson = null;
        try {
            queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".savePromotioneTaVolume.queryDgmcnumlistPage.e", "查询异常！！！map:" + map, e);
            throw new ApiException(SYS_CODE + ".savePromotioneTaVolume.queryDgmcnumlistPage", "map:" + map);
        }
        return queryDgnumListJson;
    }

    /**
     * Appends to the caller's list rather than returning one. It does nothing unless targetType is
     * 0, and on a failed call, unparsable reply or empty page it logs and leaves the list
     * unchanged.
     */
    private void getUmList(String tenantCode, PmPromotion promotionByCode, List<UmUserinfo> pListNew) {

        if (null == promotionByCode.getTargetType() || 0 != promotionByCode.getTargetType()) {
            return;
        }

        // Fixed filter sent to the user centre: this tenant, dataState 0, userinfoQuality "buy"
        // and userinfoParentCodeFlag 1.
        Map<String, Object> mapNew = new HashMap<>();
        mapNew.put("tenantCode", tenantCode);
        mapNew.put("dataState", 0);
        mapNew.put("userinfoQuality", "buy");
        mapNew.put("userinfoParentCodeFlag", 1);

        String queryDgnumListJson = null;
        Map<String, Object> umInfoMap = new HashMap<>();
        umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));

        try {
            queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUmList.savePromotioneTaVolume.queryDgmcnumlistPage.all", "查询异常！！！map:" + mapNew, e);
            return;
        }

        // Parses the page, and the untyped list is then re-read as UmUserinfo, as in the targeted
        // branch.
        SupQueryResult<UmUserinfo> querynulListQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);

        if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
            logger.error(SYS_CODE + ".getUmList.savePromotioneTaVolume.querynulListQueryResultStr.all", "转换异常！！！map:" + queryDgnumListJson);
            logger.error(SYS_CODE + ".getUmList.savePromotioneTaVolume.querynulListQueryResultStr.all", "转换异常！！！map:" + JsonUtil.buildNonEmptyBinder().toJson(mapNew));
            return;
        }

        //把上面的结果集字符串，转成 返回list 有可能是异常
        List<UmUserinfo> pList = (List<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error(SYS_CODE + "getUmList.savePromotioneTaVolume.pList.all", "没有匹配的人！！！map:" + mapNew);
            return;
        }
        pListNew.addAll(pList);
    }


    /**
     * Maps a send record to a check bean and its user. The user's proappCode is taken from the
     * channel code, and no userCode is set.
     */
    public PmCheckBean getPmCheckBean(PmUserCouponsend pmUserCouponsend) {
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setTenantCode(pmUserCouponsend.getTenantCode());
        pmCheckBean.setChannelCode(pmUserCouponsend.getChannelCode());
        pmCheckBean.setChannelName(pmUserCouponsend.getChannelName());
        pmCheckBean.setProappCode(pmUserCouponsend.getProappCode());
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(pmUserCouponsend.getMemberBcode());
        userBean.setMemberName(pmUserCouponsend.getMemberBname());

        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        userBean.setUserName(pmUserCouponsend.getUserName());
        return pmCheckBean;
    }


    /**
     * Unlike the targeted loop, the member name is the company name and userCode is set. The user
     * map holds only channelName, so makeUserCoupon never sets memberMcode from it.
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
            //生成会员信息 UserBean
            UserBean userBean = new UserBean();
            userBean.setMemberCode(umUserinfo.getUserinfoCode());//会员编号
            userBean.setMemberName(umUserinfo.getUserinfoCompname());//会员名称
            userBean.setTenantCode(pmCheckBean.getTenantCode());
            userBean.setUserName(umUserinfo.getUserinfoPhone());
            userBean.setUserCode(umUserinfo.getUserinfoCode());//用户编号
            Map<String, Object> param = new HashMap<>();
            param.put("channelName", umUserinfo.getUserinfoParentName());
            userBean.setUserMap(param);
            pmCheckBean.setUserBean(userBean);

            pmUserBean.setPmCheckBean(pmCheckBean);
            try {
                BeanUtils.copyAllPropertys(pmUserBean, promotionCode);

            } catch (Exception e) {

                logger.error(SYS_CODE + ".savePromotionSystem.copyAllPropertys", e);
            }
            pmUserBean.setPromotionCode(promotionCode);
            pmUserBean.setTenantCode(umUserinfo.getTenantCode());
            // Issues up to promotionFrequency coupons per user, stopping that user at the first
            // ApiException, such as the receipt limit.
            for (int i = 1; i <= promotionByCode.getPromotionFrequency(); i++) {
                try {
                    savePm(pmUserBean);//发放优惠信息
                } catch (ApiException e) {
                    logger.error(SYS_CODE + ".getSavePm.savePm", e);
                    break;
                }
            }
        }
    }


    /**
     * Issues one coupon without the base check, send-count update or parent lookup done in
     * savePromotionUser. It returns nothing, and every rejection is an ApiException. A missing
     * check or user bean returns silently.
     */
    public void savePm(PmUserBean pmUserBean){
        if (null == pmUserBean || null == pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()) {
            return;
        }

        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", pmUserBean.getPromotionCode() + "-" + pmUserBean.getTenantCode(), PmPromotionInDomain.class);
        PmPromotion promotionByCode = null;
        if (null == pmPromotionInDomain) {
            // On a cache miss the full promotion is loaded by promotion code. An unknown code is
            // reported with the "not started" message.
            promotionByCode = pmPromotionService.getPromotionByCode(pmUserBean.getTenantCode(), pmUserBean.getPromotionCode());
            if (null == promotionByCode) {
                logger.error(SYS_CODE + ".savePm.promotionByCode.null", pmUserBean.getPromotionCode());
                throw new ApiException(SYS_CODE + ".savePm.promotionByCode", "领取优惠券未开始");
            }

            pmPromotionInDomain = new PmPromotionInDomain();

            try {
                BeanUtils.copyAllPropertys(pmPromotionInDomain, promotionByCode);
                // The fallback definition is forced to discType 8, with the amount taken from the
                // first discount row. A copy failure or an empty discount list becomes an
                // ApiException without a message.
                pmPromotionInDomain.setDiscType(8);
                pmPromotionInDomain.setDiscAmount(promotionByCode.getPmPromotionDiscountList().get(0).getDiscAmount());
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".savePm.e");
            }
        }
        // 检验时间
        long nowTime = new Date().getTime();
        if (null != pmPromotionInDomain.getReceiveStart()) {
            if (nowTime < pmPromotionInDomain.getReceiveStart().getTime())
                throw new ApiException(SYS_CODE + ".savePm.ReceiveStart", "领取优惠券未开始");
        }
        if (null != pmPromotionInDomain.getReceiveEnd()) {
            if (nowTime > pmPromotionInDomain.getReceiveEnd().getTime())
                throw new ApiException(SYS_CODE + ".savePm.ReceiveEnd", "领取优惠券已经结束");
        }

        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();

        // A null coupon, meaning no promotion base entry was cached or the "0003" lookup failed,
        // is an error here, like in savePromotionUser.
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean, pmPromotionInDomain, pmCheckBean);

        if (null == pmUserCouponDomain) {
            throw new ApiException(SYS_CODE + ".savePm.pmUserCouponDomain");
        }
        Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
        // 检验领取上限
        if (null != promotionFrequency && 0 != promotionFrequency) {

            // Here the limit counts stored coupons for member, promotion and tenant, not the
            // remote map. With frequency 1 and one coupon stored, the request is rejected; with
            // none stored, it goes ahead.
            Map<String, Object> param = new HashMap<String, Object>();

            param.put("memberBcode", pmUserCouponDomain.getMemberBcode());
            param.put("promotionCode", pmPromotionInDomain.getPromotionCode());
            param.put("tenantCode", pmPromotionInDomain.getTenantCode());
            Integer res = pmUserCouponService.getCount(param);
            if (res.intValue() > 0) {
                if (res >= promotionFrequency) {
                    throw new ApiException(SYS_CODE + ".savePm.pmPromotionCoupon", "已到领取上限");
                }
            }
        }

        // Replaces the proappCode taken from the check bean with a fixed value on every coupon
        // saved here.
        pmUserCouponDomain.setProappCode("032");
        pmUserCouponService.saveUserCoupon(pmUserCouponDomain);

    }




    /**
     * Parses an embedded sample send record and builds a level-change request the way case 9 does,
     * but only prints its JSON; no service is called.
     */
    public static void main(String[] args) {
        String s = "{\"userCouponsendId\":0,\"usercouponCode\":\"成长值\",\"userCouponsendCode\":\"0006ecec3745410c85d529cac7755df3\",\"userCouponsendType\":1,\"userCouponsendDir\":0,\"pbCode\":\"0018\",\"pbName\":\"下单有礼\",\"usercouponOrgin\":\"1\",\"promotionInType\":\"3\",\"couponBatch\":\"2020082000000074\",\"promotionCode\":\"2020082000000096\",\"promotionName\":\"测试\",\"promotionPcode\":\"-1\",\"promotionType\":\"0\",\"couponOnceNump\":0,\"couponOnceNums\":0,\"couponOnceNumso\":0,\"couponOddamount\":0,\"discType\":9,\"discAmount\":11.00000000,\"dataState\":0,\"gmtCreate\":\"2020-08-20 17:37:18\",\"gmtModified\":\"2020-08-20 17:37:18\",\"memberCode\":\"20000210325220\",\"memberName\":\"平台\",\"appmanageIcode\":\"001\",\"userCode\":\"2020062400000001\",\"userName\":\"13800000000\",\"promotionDis\":0,\"channelCode\":\"平台渠道\",\"channelName\":\"平台渠道\",\"tenantCode\":\"2020060600000001\",\"memberBcode\":\"10000210326537\",\"memberBname\":\"10000210326537\",\"usercouponNum\":0}\n";
        PmUserCouponsend pmUserCouponsend = (PmUserCouponsend) JsonUtil.buildNonEmptyBinder().getJsonToObject(s, PmUserCouponsend.class);

        UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
        ulLevelClearDomain.setLevelRuleApi("pm.pmPromotionEngine.savePromotionSystem");
        ulLevelClearDomain.setTenantCode(pmUserCouponsend.getTenantCode());
        ulLevelClearDomain.setLevelClearDirection("0");
        ulLevelClearDomain.setMemberCode(pmUserCouponsend.getMemberBcode());
        ulLevelClearDomain.setMemberName(pmUserCouponsend.getMemberBname());
        ulLevelClearDomain.setLevelType("0");
        ulLevelClearDomain.setLevelUserqua("buy");
        ulLevelClearDomain.setLevelClearNum(pmUserCouponsend.getCouponAmount());

        Map<String, Object> umUserParamMap = new HashMap<>();
        umUserParamMap.put("ulLevelClearDomain", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));

        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(ulLevelClearDomain));

    }
}
