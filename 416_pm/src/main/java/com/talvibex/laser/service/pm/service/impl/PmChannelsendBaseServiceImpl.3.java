package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisChannelsendDomain;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {
    /**
     * The third-party channel type shares the value "2" with DISCHANNEL_BUS, but the two are
     * compared against different fields.
     */
    public  static String DISCHANNEL_TYPE_THRID		= "2";
    public  static String DISCHANNEL_SALE		= "0";
    public  static String DISCHANNEL_CON		= "1";
    public  static String DISCHANNEL_BUS		= "2";

    PmPromotionService pmPromotionService;

    /**
     * An empty supplier list means no restriction. Otherwise the memberCcode of the reference must
     * equal some entry's ppsupMemcode.
     */
    private boolean checkSup(List<PmPromotionSupDomain> pmPromotionSupList, DisPmPromotionDomain reDisPmPromotionDomain){
        if (ListUtil.isEmpty(pmPromotionSupList)){
            return true;
        }
        if (null == reDisPmPromotionDomain){
            return false;
        }
        for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList){
            if (pmPromotionSupDomain.getPpsupMemcode().equals(reDisPmPromotionDomain.getMemberCcode())){
                return true;
            }
        }
        return false;
    }


    /**
     * An empty list means all channels qualify. Otherwise the channel code must match an entry.
     */
    private boolean checkDis(List<PmPromotionDisDomain> pmPromotionDisList, DisPmPromotionDomain reDisPmPromotionDomain){
        if (ListUtil.isEmpty(pmPromotionDisList)){
            return true;
        }
        if (null == reDisPmPromotionDomain){
            return false;
        }
        for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList){
            if (pmPromotionDisDomain.getChannelCode().equals(reDisPmPromotionDomain.getChannelCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * An empty member list means no restriction. Otherwise a matching member code is needed, and a
     * null reference then fails. A null code in the list throws.
     */
    private boolean checkMem(List<PmPromotionMemDomain> pmPromotionMemList, DisPmPromotionDomain reDisPmPromotionDomain){
        if (ListUtil.isEmpty(pmPromotionMemList)){
            return true;
        }
        if (null == reDisPmPromotionDomain){
            return false;
        }
        for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList){
            if (pmPromotionMemDomain.getPpmemMemcode().equals(reDisPmPromotionDomain.getMemberCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when a send may continue. Blank input passes, but an unknown channel, type "0"
     * with sort "2", or the third-party type stops it.
     */
    private boolean checkChannelEnd(String channelCode,String tenantCode){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.null", channelCode+"-"+tenantCode);
            return true;
        }
        DisChannel oldDisChannel = getChannel(channelCode, tenantCode);
        if (null == oldDisChannel){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.0", channelCode+"-"+tenantCode);
            return false;
        }
        // The null test is already covered above; type "0" with sort "2" ends the check.
        if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.1", channelCode+"-"+tenantCode);
            return false;
        }
        if (DISCHANNEL_TYPE_THRID.equals(oldDisChannel.getChannelType())){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.2", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }

    /**
     * Same checks as the two-argument form, then also fails when any channel in the list belongs
     * to the same member pair under the sort rules below. Blank input or an empty list counts as
     * passing.
     */
    private boolean checkChannelEnd(String channelCode,String tenantCode,List<DisChannel> channelList){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) || ListUtil.isEmpty(channelList)){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.null", channelCode+"-"+tenantCode);
            return true;
        }
        DisChannel oldDisChannel = getChannel(channelCode, tenantCode);
        if (null == oldDisChannel){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.0", channelCode+"-"+tenantCode);
            return false;
        }
        if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())){
            logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.1", channelCode+"-"+tenantCode);
            return false;
        }
        for (DisChannel toDisChannel : channelList) {
            if (null == toDisChannel.getMemberCcode()){
                toDisChannel.setMemberCcode("");
            }
            if (null == oldDisChannel.getMemberCcode()){
                oldDisChannel.setMemberCcode("");
            }
            if (null == toDisChannel.getMemberCode()){
                toDisChannel.setMemberCode("");
            }
            if (null == oldDisChannel.getMemberCode()){
                oldDisChannel.setMemberCode("");
            }
            // Before comparing, null member codes on both sides are set to "" so equals cannot
            // throw. This changes the cached DisChannel objects in place. getMemberMcode is not
            // set to a default, so a null value on oldDisChannel throws here.
            if ("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
                logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.2", channelCode+"-"+tenantCode);
                return false;
            }
            if ("0".equals(oldDisChannel.getChannelType()) && ("1".equals(toDisChannel.getChannelSort()) || "2".equals(toDisChannel.getChannelSort())) && oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
                logger.error("pm.DisChannelsendBaseServiceImpl.checkChannelEnd.oldDisChannel.3", channelCode+"-"+tenantCode);
                return false;
            }
        }
        return true;
    }

    private List<DisChannel> queryChannel(String memberCode,String channelCode,String tenantCode){
        if (StringUtils.isBlank(memberCode)){
            logger.error("pm.DisChannelsendBaseServiceImpl.queryChannel.param.", " is null");
            return null;
        }
        List<DisChannel> channelList = new ArrayList<DisChannel>();
        if (StringUtils.isNotBlank(channelCode)){
            // A channel that already has children cached under its code returns just those
            // children, skipping the member lookups below.
            List<DisChannel> memchannelList2 = DisUtil.getMapListJson("DisChannel-pCode", channelCode+"-"+tenantCode, DisChannel.class);
            if (ListUtil.isNotEmpty(memchannelList2)){
                channelList.addAll(memchannelList2);
                return channelList;
            }
            DisChannel disChannel = getChannel(channelCode, tenantCode);
            if (null == disChannel){
                logger.error("pm.DisChannelsendBaseServiceImpl.queryChannel.disChannel", channelCode+"-"+tenantCode);
                return null;
            }
            // With a parent code that is not "-1", or with template "-1" or type "9", the channel
            // gets no list. The null return means the same here as a blank member code or an
            // unknown channel.
            if (StringUtils.isNotBlank(disChannel.getChannelPcode()) && (!"-1".equals(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChanneltempCode()) ||"9".equals(disChannel.getChannelType()))){
                return null;
            }
        }
        // Collects channels of all three member roles: sale (0), con (1) and bus (2). Without a
        // channelCode, only channels with no parent or with parent "-1" are kept from the sale and
        // bus lists.
        List<DisChannel> memchannelList = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode+"-"+DISCHANNEL_SALE+"-"+tenantCode, DisChannel.class);
        if (ListUtil.isNotEmpty(memchannelList)){
            if (StringUtils.isBlank(channelCode)){
                for (DisChannel disChannel : memchannelList) {
                    if (StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode())) {//无上级或顶级
                        channelList.add(disChannel);
                    }
                }
            }else {
                channelList.addAll(memchannelList);
            }
        }
        DisChannel memchannel =  (DisChannel)DisUtil.getMapJson("DisChannel-memberCcode", memberCode+"-"+DISCHANNEL_CON+"-"+tenantCode, DisChannel.class);
        // A con channel is added when no channelCode was given or when it is itself top level.
        if (null != memchannel && (StringUtils.isBlank(channelCode) || StringUtils.isBlank(memchannel.getChannelPcode()) || "-1".equals(memchannel.getChannelPcode()))){
            channelList.add( memchannel);
        }
        List<DisChannel> memchannelList1 = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode+"-"+DISCHANNEL_BUS+"-"+tenantCode, DisChannel.class);
        if (ListUtil.isNotEmpty(memchannelList1)){
            if (StringUtils.isBlank(channelCode)){
                for (DisChannel disChannel : memchannelList1) {
                    if (StringUtils.isBlank(disChannel.getChannelPcode()) || "-1".equals(disChannel.getChannelPcode())) {//无上级或顶级
                        channelList.add(disChannel);
                    }
                }
            }else {
                channelList.addAll(memchannelList1);
            }
        }
        return channelList;
    }

    /**
     * Builds one DisChannelsendDomain retargeted to disChannel and sends it through the batch API.
     * Null input returns "", and success is reported without reading the invoke result. A failed
     * property copy is only logged.
     */
    private String sendDisPm(PmChannelsendlist pmChannelsendlist,DisChannel disChannel,boolean centFlag){
        if (null == pmChannelsendlist || null == disChannel){
            return "";
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelsendDomain, pmChannelsendlist);
        } catch (Exception e) {
            logger.error("pm.DisChannelsendBaseServiceImpl.sendDisPm.e" , e);
        }
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        return "success";
    }

    private DisChannel getChannel(String channelCode,String tenantCode){
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
        return memchannel;
    }

    @Override
    public String sendSaveMarketingPromotion(String pbCode, SkuBean skuBean,String tenantCode) throws ApiException {
        // Missing input is treated as nothing to send and reports "success", not an error.
        if (StringUtils.isBlank(pbCode) || null == skuBean || StringUtils.isBlank(tenantCode)){
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pbCode",pbCode);
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("list", "list");
        // Queries only promotions of this pbCode and tenant with DATA_STATE_1; the "list" key is
        // passed as given to the query.
        paramMap.put("dataState",PromotionConstants.DATA_STATE_1);
        QueryResult<PmPromotion> pmPromotionQueryResult = pmPromotionService.queryPromotionPage(paramMap);
        if (null == pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())){
            logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.null");
            return "success";
        }
        for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
            PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
            try {
                BeanUtils.copyAllPropertys(pmPromotionInDomain,pmPromotion);
            } catch (Exception e) {
                // One promotion that fails to copy aborts the whole call with "error", even when
                // other promotions would match.
                logger.error("pm.DisChannelsendBaseServiceImpl.saveMarketingPromotion.copyAllPropertys", pmPromotion.getPromotionCode()  ,  e);
                return "error";
            }

            //促销范围
            PmCheckBean pmCheckBean = skuBean.getPmCheckBean();
            List<SkuBean> skuBeanList = skuBean.getSkuBeanList();

            BigDecimal discStart = null;//扣减条件
            if (null != pmPromotion.getPmPromotionDiscountList() && pmPromotion.getPmPromotionDiscountList().size()>0){
                discStart = pmPromotion.getPmPromotionDiscountList().get(0).getDiscStart();
            }
            BigDecimal contractMoney = skuBean.getPmCheckBean().getContractMoney();
            // Skips the promotion when contract money is below the first discount's discStart.
            // There is no threshold when no discount exists, and contractMoney must not be null
            // once discStart is set.
            if (null != discStart && (-1 == contractMoney.compareTo(discStart))){
                logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.discStart.error",  discStart+ "==" + contractMoney   );
                continue;
            }

            // 包含范围为null意味着全场
            List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
            // An empty range list puts no limit on SKUs; only a non-empty list is checked against
            // the SKU list.
            if (ListUtil.isNotEmpty(pmPromotionRangeList) && !checkPmSku(skuBeanList, pmPromotionRangeList)){
                continue;
            }

            List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();//目标人群
            if (ListUtil.isNotEmpty(pmPromotionTargetList)){
                // Target type 3 checks the target list against user info fetched from the user
                // service. Any other type matches on the member code alone.
                if ( pmPromotion.getTargetType().intValue() == 3){
                    Map<String, Object> umParamMap = new HashMap<>();
                    umParamMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                    umParamMap.put("tenantCode", pmCheckBean.getTenantCode());
                    String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
                    if (StringUtils.isBlank(userinfoStr)){
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.umParamMap.",JsonUtil.buildNormalBinder().toJson(umParamMap));
                        continue;
                    }
                    Map<String,Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
                    if (!checkPmTargetNew(userMap, pmPromotionTargetList)){
                        logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkPmTarget.1.error",  userMap+ "==" + pmPromotion.getPromotionCode()   );
                        continue;
                    }
                }else if (!checkPmTarget(skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionTargetList)){
                    logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkPmTarget.error",  skuBean.getPmCheckBean().getUserBean().getMemberCode()+ "==" + pmPromotion.getPromotionCode()   );
                    continue;
                }

            }

            // 发券
            List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();
            // Returning here stops the whole loop, so later promotions are not tried. The discount
            // list was only read to get the threshold, and an empty list let the threshold check
            // pass.
            if (ListUtil.isEmpty(pmPromotionDiscountList)){
                logger.error("pm.DisChannelsendBaseServiceImpl.updateMarketingPromotionBatch.pmPromotionDiscountList.null" );
                return "error";
            }
            List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
            UserBean userBean = pmCheckBean.getUserBean();
            for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
                for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscount.getPmPromotionDiscountlistList()) {
                    PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
                    try {
                        // The copies run in this order, so where pmPromotion or pmCheckBean has a
                        // property with the same name as userBean, the later copy wins. A failed
                        // copy is only logged, and the coupon is still built and sent.
                        BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
                        BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
                        BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
                    } catch (Exception e) {
                        logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
                    }
                    // 优惠券按 discSort 计算券金额
                    if ( 6 == pmPromotionDiscount.getDiscType()){

                        Integer discSort = pmPromotionDiscount.getDiscSort();
                        // discSort：空或0固定金额；1区间随机金额；2按合同金额比例
                        if (null == discSort || 0 == discSort){
                            // The fixed amount comes from the discount list entry and is cut to an
                            // int, so any fraction is dropped. For example, 12.8 becomes 12.
                            pmUserCouponsendDomain.setCouponAmount(new BigDecimal(pmPromotionDiscountlist.getDiscountAmount().intValue()));
                        }else if (1 == discSort){
                            int min = pmPromotionDiscount.getDiscSnium().intValue();//封顶最小金额
                            int max = pmPromotionDiscount.getDiscEnum().intValue();//封顶最大金额
                            int amount = 0;
                            // Only the last of the ten draws is kept, so this gives one rounded
                            // value in [min, max]. For example, min 10 and max 50 gives an amount
                            // from 10 to 50.
                            for(int i = 0;i<10;i++){
                                amount = (int)Math.round(Math.random()*(max-min)+min);
                            }
                            pmUserCouponsendDomain.setCouponAmount(new BigDecimal(amount));
                        }else if (2 == discSort){
                            // discSnium is read as a percentage here. For example, 5 becomes 0.05,
                            // and with a contract money of 2000 the coupon amount is 100.
                            BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                            pmUserCouponsendDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
                        }
                    }

                    // The same getDiscountAmount value also sets the coupon amount when discSort
                    // is empty or 0.
                    pmUserCouponsendDomain.setUsercouponNum(pmPromotionDiscountlist.getDiscountAmount()); // 券数量
                    pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());//扣减金额
                    pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());//扣减方式
                    pmUserCouponsendDomain.setUserCouponsendType(1);
                    pmUserCouponsendDomain.setUserCouponsendDir(0);//发送方向
                    pmUserCouponsendDomain.setUsercouponOrgin("1");// 来源
                    pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());//优惠券code
                    pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
                    pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());

                    pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());

                    pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
                    // This overwrites memberBname with the member code, the same value set a few
                    // lines above.
                    pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
                    pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
                    pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
                }

            }
            // 发券到接口
            if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)){
                sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
            }
            // Returns after the first promotion that passes all checks, so at most one promotion's
            // coupons are sent per call even when several promotions match.
            return "success";

        }
        // Reached only when every promotion was skipped by the threshold, range or target checks;
        // the outcome is still reported as "success".
        logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.\u6ca1\u6709\u7b26\u5408\u7684\u8425\u9500");
        return "success";
    }

}
