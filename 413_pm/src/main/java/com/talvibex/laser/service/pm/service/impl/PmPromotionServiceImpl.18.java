package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmUserCouponService pmUserCouponService;
    private PmPromotionInService pmPromotionInService;
    private PmUserUsecouponService pmUserUsecouponService;

    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        // Merges type "2" and type "5" results into the first list. That list must be non-null
        // when type 5 has results, or addAll throws.
        List<PmPromotionInDomain> pmPromotionInDomains = queryMuexAll(skuBean, "2");
        List<PmPromotionInDomain> pmPromotionInDomains5 = queryMuexAll(skuBean, "5");
        if (ListUtil.isNotEmpty(pmPromotionInDomains5)) {
            pmPromotionInDomains.addAll(pmPromotionInDomains5);
        }
        return pmPromotionInDomains;
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionBySkuAll(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        // Result order is type 2, then 3, then 5. The same non-null requirement on the first list
        // applies.
        List<PmPromotionInDomain> pmPromotionInDomains = queryMuexAll(skuBean, "2");
        List<PmPromotionInDomain> pmPromotionInDomains2 = queryMuexAll(skuBean, "3");
        List<PmPromotionInDomain> pmPromotionInDomains5 = queryMuexAll(skuBean, "5");
        if (ListUtil.isNotEmpty(pmPromotionInDomains2)) {
            pmPromotionInDomains.addAll(pmPromotionInDomains2);
        }
        if (ListUtil.isNotEmpty(pmPromotionInDomains5)) {
            pmPromotionInDomains.addAll(pmPromotionInDomains5);
        }
        return pmPromotionInDomains;
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        return queryMuex(skuBean, "1");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        return queryMuex(skuBean, "6");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        Map<String, PmPromotionBase> promotionBaseMap = getBaseMap("2", skuBean.getTenantCode());
        return queryPmBySku(skuBean, "2", promotionBaseMap);
    }


    /**
     * Order callback entry point. The promotion must already be cached under "pm-promotion-" +
     * code + "-" + tenant, or the call fails. type 0 is treated as 1, so num is +1 for pay, and a
     * type of -1 gives -1 for refund. sort 0 and sort 1 take different counting paths below.
     */
    @Override
    public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
        logger.error("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.orderCallBackBean", JsonUtil.buildNonDefaultBinder().toJson(orderCallBackBean));
        if (null == orderCallBackBean) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack");
        }
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        String promotionCode = orderCallBackBean.getPromotionCode(), tenantCode = orderCallBackBean.getTenantCode();;
        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        String cacheKey = promotionCode + "-" + tenantCode;
        pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain ) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
        }
        String contractTypepro = orderCallBackBean.getContractTypepro();
        int dr = orderCallBackBean.getType();
        if (0 == dr) {
            dr = 1;
        }
        int num = 1 * dr;
        String couponCode = null;
        // Contract type "01" with base "0011" and sort 1 first clones the promotion for this
        // member. The clone's code then replaces promotionCode on the bean, and every later step
        // (user coupon, send count, channel send) targets the clone, not the original.
        if ("01".equals(contractTypepro) && "0011".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()) {
            pmPromotionInDomain = saveCopy(pmPromotionInDomain, orderCallBackBean);
            if (null == pmPromotionInDomain) {
                return null;
            }
            promotionCode = pmPromotionInDomain.getPromotionCode();
            orderCallBackBean.setPromotionCode(promotionCode);
            couponCode = saveUser(orderCallBackBean, pmPromotionInDomain);
            updateSendNum(tenantCode, promotionCode, num);
        } else if("01".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()){
            pmPromotionInDomain = saveCopy(pmPromotionInDomain, orderCallBackBean);
            return null;
        } else if ("02".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 0 == orderCallBackBean.getSort()) {
            saveUserUsecoupon(pmPromotionInDomain, orderCallBackBean);
            return null;
        }

        // sort 0 issues a coupon to the member on pay. On refund it deletes the coupons tied to
        // the order. Either way the send count then moves by num.
        if (0 == orderCallBackBean.getSort()) {
            if (1 == dr) {
                //支付
                couponCode = saveUser(orderCallBackBean, pmPromotionInDomain);
            } else if (-1 == dr) {
                //退款
                //通过促销编码、会员和订单号查询
                Map<String, Object> map = new HashMap<>();
                map.put("promotionCode", promotionCode);
                map.put("memberBcode", orderCallBackBean.getMemberBcode());
                map.put("usercouponOcode", orderCallBackBean.getContractBillcode()); //使用的订单号
                map.put("tenantCode", orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
                if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
                    logger.error("pm.PmPromotionServiceImpl.sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                    return null;
                }
                // Each deleted coupon moves the member cache by one; USERCOUPON_DATA_STATE_DEL
                // decides the direction inside updateMemCache.
                for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
                    pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0);
                    updateMemCache(promotionCode, tenantCode, orderCallBackBean.getMemberBcode(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, 1, 0);
                }
            }
            updateSendNum(tenantCode, promotionCode, num);
        } else if (1 == orderCallBackBean.getSort()) {
            // couponCode is non-null here only when the "0011" clone branch already issued one.
            // Otherwise the order must already have a user coupon, or the call fails. The fetched
            // code is not used further below.
            if (couponCode == null){
                //通过订单号查询
                Map<String, Object> map = new HashMap<>();
                map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
                map.put("tenantCode", orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    logger.error("updateCouponByOrderCallBack","数据异常");
                    throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
                }
                PmUserCoupon pmUserCoupon = qlist.getList().get(0);
                couponCode = pmUserCoupon.getUsercouponCode();
            }
            //获取优惠券里信息，更改优惠券数量
            List<PmChannelsend> pmChannelsendList = updateSendNump(tenantCode, promotionCode, num);
            return pmChannelsendList;
        }
        return null;
    }

    /**
     * Adjusts one member's counter in the remote map keyed "promotionCode-tenantCode" under a
     * setnx lock with a 1-second expiry. On contention it sleeps 500 to 800 ms and recurses with
     * c+1, giving up with an ApiException once c reaches 100, so a caller waits at most about 100
     * retries. Blank codes make it a no-op.
     */
    private void updateMemCache(String promotionCode, String tenantCode, String memberBcode, Integer dataState, Integer nums, int c) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
            return;
        }
        if (null == dataState) {
            dataState = 0;
        }
        boolean flag = DisUtil.setnx("PmSod-num-"+promotionCode+"-"+tenantCode, promotionCode+"-"+tenantCode,1);
        if (!flag) {
            if (c == 100) {
                throw new ApiException("获取锁失败，数据回滚");
            }
            try {
                Thread.sleep(ThreadLocalRandom.current().nextLong(500,800));
            } catch (InterruptedException e) {
                throw new ApiException("线程错误，数据回滚");
            }
            updateMemCache(promotionCode, tenantCode, memberBcode, dataState, nums, c+1);
            return;
        }
        String num = DisUtil.getRemotMap(promotionCode+"-"+tenantCode, memberBcode);
        if (StringUtils.isBlank(num)) {
            num = "0";
        }
        // Only a dataState of -1 subtracts; every other value, including a null turned into 0,
        // adds. For example, a stored "3" with nums 1 becomes "2" for -1 and "4" otherwise. A
        // missing entry counts as "0", so a subtraction can go negative.
        if (-1 == dataState.intValue()) {
            num = String.valueOf(Integer.valueOf(num).intValue()-nums);
        } else {
            num = String.valueOf(Integer.valueOf(num).intValue()+nums);
        }
        DisUtil.setMap(promotionCode+"-"+tenantCode, memberBcode, num);
        // The lock is released only after the map write. If getRemotMap or the integer parse
        // throws first, the lock is held until its expiry.
        DisUtil.del("PmSod-num-"+promotionCode+"-"+tenantCode);
    }

    /**
     * Variant driven by a contract. The first goods line supplies the promotion code (its
     * ginfoCode) and the tenant. This path reads the cache from the "pm-promotion" map, unlike
     * updateCouponByOrderCallBack, which reads the plain "pm-promotion-" key. Only goods types
     * "24" and "43" are processed.
     */
    @Override
    public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH");
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH goodsList is null");
        }
        String promotionCode = goodsList.get(0).getGinfoCode();
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        String tenantCode = goodsList.get(0).getTenantCode();
        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        String cacheKey = promotionCode + "-" + tenantCode;
        pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain ) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
        }
        String goodsType = goodsList.get(0).getGoodsType();
        if (!"24".equals(goodsType) && !"43".equals(goodsType)) {
            return null;
        }

        //通过订单号查询
        Map<String, Object> map = new HashMap<>();
        map.put("usercouponOcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error("updateCouponByOrderCallBack","数据异常");
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
        }
        //获取优惠券里信息，更改优惠券数量
        List<PmChannelsend> pmChannelsendList = updateSendNumpCH(tenantCode, promotionCode, 1);
        return pmChannelsendList;
    }

    /**
     * Bumps the send counts, then mirrors couponOnceNump+1 into both cache forms so readers of
     * either see the same value. The promotion is switched to state 1 and returned as a "send"
     * channel list only when promotionOkconf is not 1 and couponOnceNump equals couponOnceNumso.
     * If they differ, or the promotion is missing, the method returns null.
     */
    public List<PmChannelsend> updateSendNumpCH(String tenantCode, String promotionCode, int num) throws ApiException {
        //更改优惠券赠送数量
        updateSendNumPromotionpModel(tenantCode, promotionCode, num);
        pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            if (null == pmPromotionInDomain.getCouponOnceNump()) {
                pmPromotionInDomain.setCouponOnceNump(0);
            }
            pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump()+1);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
            DisUtil.setVer("pm-promotion-" + cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
        PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
        if (null == pmPromotion) {
            return  null;
        }
        if (null == pmPromotion.getPromotionOkconf()) {
            pmPromotion.setPromotionOkconf(0);
        }
        if (1 == pmPromotion.getPromotionOkconf()) {
            return  null;
        }
        if (null == pmPromotion.getCouponOnceNump()) {
            pmPromotion.setCouponOnceNump(0);
        }
        // Exact equality is required, so a count that skips past couponOnceNumso never triggers
        // the send. A null couponOnceNumso would throw on unboxing here.
        if (pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()) {
            return  null;
        }
        // The model table and the In-service are both moved to state 1. The in-memory object is
        // set to match so the channel list carries the new state.
        updateStatePromotionpModel(tenantCode, promotionCode, 1, 0);
        pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
        pmPromotion.setPromotionState(1);
        List<PmPromotion> list = new ArrayList<>();
        list.add(pmPromotion);
        logger.error("send================================================");
        return buidPmChannelsend(list, "send");
    }

    /**
     * Builds a per-member copy of the stored promotion. Id and code are cleared so saving creates
     * a new row. The copy links back to the original through promotionPcode, has a send limit of
     * 99999, and is tied to the member through promotionActcode.
     */
    private PmPromotionInDomain saveCopy(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }

        PmPromotion pmPromotion = getPromotionByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getPromotionCode());
        if (null == pmPromotion) {
            return null;
        }
        pmPromotion.setPromotionId(null);
        pmPromotion.setPromotionCode(null);
        pmPromotion.setCouponOnceNums(99999);
        pmPromotion.setCouponOnceNumd(0);
        pmPromotion.setCouponOnceNumso(oldPmPromotionInDomain.getCouponOnceNumso());
        pmPromotion.setCouponOnceNumsod(0);
        pmPromotion.setPromotionPcode(oldPmPromotionInDomain.getPromotionCode());
        Date date = getSysDate();
        pmPromotion.setSendtype(1);
        pmPromotion.setPromotionType("1");
        pmPromotion.setPromotionBegintime(date);
        // A non-zero couponOnceOdate makes the copy expire that many minutes after now. For
        // example, 30 gives now+30min. Otherwise the copy keeps the original's end time.
        if (null != oldPmPromotionInDomain.getCouponOnceOdate() && 0 != oldPmPromotionInDomain.getCouponOnceOdate()) {
            pmPromotion.setPromotionEndtime(DateUtils.addMinutes(date, oldPmPromotionInDomain.getCouponOnceOdate()));
        } else {
            pmPromotion.setPromotionEndtime(oldPmPromotionInDomain.getPromotionEndtime());
        }
        pmPromotion.setPromotionActcode(orderCallBackBean.getMemberBcode());
        pmPromotion.setPromotionActname(orderCallBackBean.getMemberBname());
        pmPromotion.setPromotionActurl(orderCallBackBean.getPromotionActurl());
        pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
        // Defaults are applied before the three saves; the model is written first, then the
        // related data, and then the In-domain record that is returned.
        setPromotionDefault(pmPromotion);
        savePromotionModel(pmPromotion);
        savePromotionReRelatedDataModel(pmPromotion);
        return savePromotionIn(pmPromotion);
    }

    /**
     * Records coupon usage for a member, with couponBatch taken from the source promotion's
     * promotionPcode. A failed property copy is only printed, so the save still runs with whatever
     * fields were set.
     */
    private String saveUserUsecoupon(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }
        PmUserUsecouponDomain pmUserUsecouponDomain = new PmUserUsecouponDomain();
        try {
            BeanUtils.copyAllPropertys(pmUserUsecouponDomain, oldPmPromotionInDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pmUserUsecouponDomain.setAppmanageIcode(orderCallBackBean.getPromotionActurl());
        pmUserUsecouponDomain.setMemberBcode(orderCallBackBean.getMemberBcode());
        pmUserUsecouponDomain.setMemberBname(orderCallBackBean.getMemberBname());
        pmUserUsecouponDomain.setCouponBatch(oldPmPromotionInDomain.getPromotionPcode());
        return pmUserUsecouponService.saveUserUsecoupon(pmUserUsecouponDomain);
    }
}
