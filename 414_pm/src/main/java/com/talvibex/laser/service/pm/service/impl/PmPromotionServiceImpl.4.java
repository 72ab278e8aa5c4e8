package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService{
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionConditionService pmPromotionConditionService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmPromotionSupService pmPromotionSupService;

    public static String NUMS_KEY = "PmPromotion-NUMS-";

    private void loadInDomainCache(PmPromotionInDomain pmPromotionInDomain){
        if(null==pmPromotionInDomain){
            return;
        }
        if(null == pmPromotionInDomain.getPromotionOrgin()){
            pmPromotionInDomain.setPromotionOrgin(0);
        }
        // Origin 2 promotions are never cached here; a missing origin is treated as 0 before this
        // check so the unboxing cannot fail.
        if(2 == pmPromotionInDomain.getPromotionOrgin().intValue()){
            return;
        }

        // Every cache entry for one promotion is keyed by promotion code plus tenant, e.g.
        // "P001-T01", so the same code under two tenants never collides.
        String cacheKey= pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();

        // A positive once-count marks the promotion as count-limited with flag "1" under the
        // "-key" entry; a zero or negative count writes "0". An unboxed null count would throw
        // here.
        if(pmPromotionInDomain.getCouponOnceNums()>0){
            DisUtil.set(NUMS_KEY+cacheKey+"-key","1");
            // The remaining count is seeded only when no value exists yet, so reloading an already
            // cached promotion keeps the running count instead of resetting it to the configured
            // total.
            Object obj = DisUtil.getObject(NUMS_KEY+cacheKey);
            if(null==obj){
                DisUtil.setObject(NUMS_KEY+cacheKey,pmPromotionInDomain.getCouponOnceNums().toString());
            }
        }else{
            DisUtil.set(NUMS_KEY+cacheKey+"-key","0");
        }

        // Same pattern for the amount budget, with a "pam-" prefix. The amount must be non-null
        // and above zero to count as limited; a value such as 500.00 is seeded as the string
        // "500.00".
        if(null!=pmPromotionInDomain.getPromotionPamt()&&pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO)>0){
            DisUtil.set(NUMS_KEY+"pam-"+cacheKey+"-pamtkey","1");
            Object obj = DisUtil.getObject(NUMS_KEY+"pam-"+cacheKey);
            if(null==obj){
                DisUtil.setObject(NUMS_KEY+"pam-"+cacheKey,pmPromotionInDomain.getPromotionPamt().toString());
            }
        }else{
            DisUtil.set(NUMS_KEY+"pam-"+cacheKey+"-pamtkey","0");
        }

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", pmPromotionInDomain.getTenantCode());
        map.put("promotionCode", pmPromotionInDomain.getPromotionCode());

        //参加条件
        QueryResult<PmPromotionCondition> qconditionList = pmPromotionConditionService.queryPromotionConditionPage(map);
        pmPromotionInDomain.setPmPromotionConditionList(qconditionList.getList());
        if( null != qconditionList && ListUtil.isNotEmpty(qconditionList.getList())){
            DisUtil.setMapVer("pm-promotion_condition",cacheKey,JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
            DisUtil.setVer("pm-promotion_condition-" + cacheKey,JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
        }

        // Discounts are fetched in ascending start order so that element 0, copied onto the domain
        // below, is the tier with the lowest start threshold.
        map.put("order", true);
        map.put("orderStr", "DISC_START asc");//返回排序
        QueryResult<PmPromotionDiscount> qdiscontList = pmPromotionDiscountService.queryPromotionDiscountPage(map);
        pmPromotionInDomain.setPmPromotionDiscountList(qdiscontList.getList());
        if( null != qdiscontList && ListUtil.isNotEmpty(qdiscontList.getList())){
            pmPromotionInDomain.setDiscType(qdiscontList.getList().get(0).getDiscType());
            pmPromotionInDomain.setDiscName(qdiscontList.getList().get(0).getDiscName());
            pmPromotionInDomain.setDiscAmount(qdiscontList.getList().get(0).getDiscAmount());
            pmPromotionInDomain.setDiscStart(qdiscontList.getList().get(0).getDiscStart());
            pmPromotionInDomain.setDiscEnd(qdiscontList.getList().get(0).getDiscEnd());

            DisUtil.setMapVer("pm-promotion_discount",cacheKey,JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
            DisUtil.setVer("pm-promotion_discount-" + cacheKey,JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));

            //逐个优惠查询优惠明细
            for(PmPromotionDiscount pmPromotionDiscount : qdiscontList.getList()){
                // The detail query reuses the shared map; ppdCode must be removed after each call
                // so it does not narrow the range, target, terminal, channel and member queries
                // that follow.
                map.put("ppdCode", pmPromotionDiscount.getPpdCode());
                QueryResult<PmPromotionDiscountlist> qlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
                map.remove("ppdCode");
                if( null != qlist && ListUtil.isNotEmpty(qlist.getList())){
                    String cke="";
                    // Discount details are cached per discount under
                    // "<promotion>-<tenant>-<ppdCode>", so each tier can be read without loading
                    // the others.
                    cke=cacheKey + "-"+pmPromotionDiscount.getPpdCode() ;
                    List<PmPromotionDiscountlist> alist = new ArrayList<>();
                    for(PmPromotionDiscountlist pmPromotionDiscountlist : qlist.getList()){
                        alist.add(pmPromotionDiscountlist);
                    }
                    pmPromotionDiscount.setPmPromotionDiscountlistList(alist);
                    DisUtil.setMapVer("pm-promotion_discountlist",cke,JsonUtil.buildNormalBinder().toJson(alist));
                    DisUtil.setVer("pm-promotion_discountlist-" + cke,JsonUtil.buildNormalBinder().toJson(alist));
                }
            }
        }

        // Ordering keys are dropped so the later queries use their default ordering.
        map.remove("order");
        map.remove("orderStr");

        //商品范围
        QueryResult<PmPromotionRangelist> qrangeList = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        pmPromotionInDomain.setPmPromotionRangelistList(qrangeList.getList());
        if( null != qdiscontList && ListUtil.isNotEmpty(qrangeList.getList())){
            String rangeCodeStr="";
            Map<String, String> rmap=new HashMap<String, String>();
            String key = "";
            for(PmPromotionRangelist pmPromotionRangelist : qrangeList.getList()){
                // A blank term defaults to "=", so rows without an explicit operator fall into the
                // equality group.
                if(StringUtils.isBlank(pmPromotionRangelist.getPprlTerm())){
                    pmPromotionRangelist.setPprlTerm("=");
                }

                // Range codes are grouped by "type-term" into pipe-delimited strings. Two rows of
                // type 1 with a blank term and codes A and B give {"1-=":"|A|B|"}, and a lookup
                // can then match "|A|" without hitting a longer code that contains A.
                key = pmPromotionRangelist.getPprlType()+"-"+ pmPromotionRangelist.getPprlTerm();
                rangeCodeStr=rmap.get(key);
                if(StringUtils.isBlank(rangeCodeStr)){
                    rangeCodeStr="|";
                }
                rangeCodeStr=rangeCodeStr+pmPromotionRangelist.getRangeCode()+"|";
                rmap.put(key, rangeCodeStr);
            }
            pmPromotionInDomain.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));

            DisUtil.setMapVer("pm-promotion_rangelist",cacheKey,JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
            DisUtil.setVer("pm-promotion_rangelist-" + cacheKey,JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
            //商品缓存
            uodateGoodsCache(pmPromotionInDomain,qrangeList.getList());
        }

        int targetType=pmPromotionInDomain.getTargetType();
        // Target type 0 skips the target lookup entirely, leaving targetCode unset.
        if(targetType !=PromotionConstants.TARGET_TYPE_0){
            //对象列表
            QueryResult<PmPromotionTargetlist> qtargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
            pmPromotionInDomain.setPmPromotionTargetlistList(qtargetList.getList());
            if( null != qtargetList && ListUtil.isNotEmpty(qtargetList.getList())){
                String targetStr="|";
                Map<String, String> rmap=new HashMap<String, String>();
                String key = "";
                for(PmPromotionTargetlist pmPromotionTargetlist : qtargetList.getList()){
                    if(StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())){
                        pmPromotionTargetlist.setPprlTerm("=");
                    }
                    // Targets use a fixed "0-" type prefix and group only by term, producing the
                    // same pipe-delimited JSON shape as the range codes.
                    key = "0-"+ pmPromotionTargetlist.getPprlTerm();
                    targetStr=rmap.get(key);
                    if(StringUtils.isBlank(targetStr)){
                        targetStr="|";
                    }
                    targetStr=targetStr+pmPromotionTargetlist.getTargetCode()+"|";
                    rmap.put(key, targetStr);
                }
                pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));

                pmPromotionInDomain.setPmPromotionTargetlistList(qtargetList.getList());


                DisUtil.setMapVer("pm-promotion_targetlist",cacheKey,JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
                DisUtil.setVer("pm-promotion_targetlist-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
                for(PmPromotionTargetlist pmPromotionTargetlist : qtargetList.getList()){
                    if(targetType==PromotionConstants.TARGET_TYPE_8 ){
                    }
                }
            }
        }

        //终端列表
        if(null!=pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer() ==1){
            QueryResult<PmPromotionTerminal> qterminalList = pmPromotionTerminalService.queryPromotionTerminalPage(map);
            pmPromotionInDomain.setPmPromotionTerminalList(qterminalList.getList());
            if( null != qterminalList && ListUtil.isNotEmpty(qterminalList.getList())){
                String terminalTypeStr="|";
                for(PmPromotionTerminal pmPromotionTerminal : qterminalList.getList()){
                    terminalTypeStr=terminalTypeStr+pmPromotionTerminal.getTerminalType()+"|";
                }
                pmPromotionInDomain.setPromotionTerstr(terminalTypeStr);
                DisUtil.setMapVer("pm-promotion_terminal",cacheKey,JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
                DisUtil.setVer("pm-promotion_terminal-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
            }
        }

        //渠道列表
        if(null!=pmPromotionInDomain.getPromotionDis() && pmPromotionInDomain.getPromotionDis() ==1){
            QueryResult<PmPromotionDis> qpromotionDisList = pmPromotionDisService.queryPromotionDisPage(map);
            pmPromotionInDomain.setPmPromotionDisList(qpromotionDisList.getList());
            if( null != qpromotionDisList && ListUtil.isNotEmpty(qpromotionDisList.getList())){
                String promotionDisStr="|";
                for(PmPromotionDis pmPromotionDis : qpromotionDisList.getList()){
                    promotionDisStr=promotionDisStr+pmPromotionDis.getChannelCode()+"|";
                }
                pmPromotionInDomain.setChannelDiscode(promotionDisStr);
                DisUtil.setMapVer("pm-promotion_dis",cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
                DisUtil.setVer("pm-promotion_dis-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
            }
        }

        //商家列表
        if(null!=pmPromotionInDomain.getPromotionSup() && pmPromotionInDomain.getPromotionSup() ==1){
            QueryResult<PmPromotionSup> qpromotionSupList = pmPromotionSupService.queryPromotionSupPage(map);
            if( null != qpromotionSupList && ListUtil.isNotEmpty(qpromotionSupList.getList())){
                String promotionSupStr="|";
                List<PmPromotionSupDomain> pmPromotionSupDomainList = new ArrayList<PmPromotionSupDomain>();
                for(PmPromotionSup pmPromotionSup : qpromotionSupList.getList()){
                    promotionSupStr=promotionSupStr+pmPromotionSup.getPpsupMemcode()+"|";

                    PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
                    try{
                        // A failed property copy is swallowed, so the supplier domain may be added
                        // with fields left unset rather than aborting the whole cache load.
                        BeanUtils.copyAllPropertys(pmPromotionSupDomain,pmPromotionSup);
                    }catch(Exception e){
                        //ignore
                    }

                    pmPromotionSupDomainList.add(pmPromotionSupDomain);
                }

                pmPromotionInDomain.setPpsupMemcode(promotionSupStr);
                pmPromotionInDomain.setPmPromotionSupList(pmPromotionSupDomainList);
                DisUtil.setMapVer("pm-promotion_sup",cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
                DisUtil.setVer("pm-promotion_sup-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
            }
        }

        //参加会员列表
        String promotionInListKey = pmPromotionInDomain.getTenantCode() + "-"+ pmPromotionInDomain.getPromotionInType();
        String memberCcode = StringUtils.isBlank(pmPromotionInDomain.getMemberCcode())?"all":pmPromotionInDomain.getMemberCcode();
        // With member restriction on, one list entry is written per member; otherwise a single
        // "all" entry is written. A restricted promotion with no members gets no list entry at
        // all.
        if (null != pmPromotionInDomain.getPromotionMem() && pmPromotionInDomain.getPromotionMem() == 1) {
            QueryResult<PmPromotionMem> qpomotionMemlList = pmPromotionMemService.queryPromotionMemPage(map);
            if (null != qpomotionMemlList && ListUtil.isNotEmpty(qpomotionMemlList.getList())) {
                String pomotionMemStr = "|";
                String channelCode="all";
                for (PmPromotionMem pmPromotionMem : qpomotionMemlList.getList()) {

                    // The channel does not depend on the member, so every member entry uses the
                    // same channel segment.
                    if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                        channelCode=pmPromotionInDomain.getChannelCode();
                    }
                    pomotionMemStr = pomotionMemStr + pmPromotionMem.getPpmemMemcode() + "|";
                    updateInListCache(pmPromotionInDomain, promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
                }
                pmPromotionInDomain.setPpmemMemcode(pomotionMemStr);
                DisUtil.setMapVer("pm-promotion_mem",cacheKey,JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
                DisUtil.setVer("pm-promotion_mem-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
            }
        } else {
            String channelCode="all";
            if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                channelCode=pmPromotionInDomain.getChannelCode();
            }

            promotionInListKey = promotionInListKey+"-all-" + channelCode + "-"+ memberCcode;
            updateInListCache(pmPromotionInDomain, promotionInListKey);
        }
        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("promotionCode",pmPromotionInDomain.getPromotionCode());
        sendMap.put("tenantCode",pmPromotionInDomain.getTenantCode());
        sendMap.put("dataState",0);
        // Per-member usage counts for active send records (dataState 0) are written into a hash
        // keyed by the promotion's cache key, with the member code as the field and the count as a
        // string.
        List<Map<String, Object>> maps = getPmUserCouponsendService().queryPmGroupUsageStatistics(sendMap);
        if(ListUtil.isNotEmpty(maps)){
            for(Map<String, Object> objectMap :maps){
                Object memberBcode = objectMap.get("memberBcode");
                Object countNum = objectMap.get("countNum");
                DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode(),String.valueOf(memberBcode),String.valueOf(countNum));
            }
        }
        List<PmPtaskReDomain> pmPtaskList = pmPtaskService.queryPtaskReDomain(sendMap);
        if(null!=pmPtaskList&&ListUtil.isNotEmpty(pmPtaskList)){
            DisUtil.setMapVer("pm-promotion_ptask",cacheKey, JsonUtil.buildNormalBinder().toJson(pmPtaskList));
        }

        //优惠活动
        DisUtil.setMapVer("pm-promotion",cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        DisUtil.setVer("pm-promotion-"+cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        // This registry maps each cache key to its promotion entry name, so loaded promotions can
        // be listed from one hash.
        DisUtil.setMap("cache_pm_key",cacheKey,"pm-promotion-"+cacheKey);

        // These reads return values that are not used and change no state here.
        DisUtil.getMap("pm-promotion", cacheKey);
        DisUtil.get("pm-promotion-" + cacheKey);
        DisUtil.getMap("cache_pm_key", cacheKey);
    }

    /**
     * Range rows are sorted by range code in place, so goods cache updates always run in the same
     * order. A null range code throws during the sort.
     */
    private void sortPmPromotionRangelist(List<PmPromotionRangelist> pmPromotionRangelistList){
        if(ListUtil.isEmpty(pmPromotionRangelistList)){
            return;
        }

        Collections.sort(pmPromotionRangelistList, new Comparator<PmPromotionRangelist>() {
            @Override
            public int compare(PmPromotionRangelist arg0, PmPromotionRangelist arg1) {
                return arg0.getRangeCode().compareTo(arg1.getRangeCode());
            }
        });
    }

    /**
     * One lock shared by all instances serialises goods cache writes and deletes, so an add and a
     * removal for overlapping goods cannot interleave.
     */
    private static Object glock = new Object();
    PmPtaskService pmPtaskService;
    /**
     * 更改商品缓存
     * @param pmPromotionRangelistList
     */
    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain ,List<PmPromotionRangelist> pmPromotionRangelistList){

        sortPmPromotionRangelist(pmPromotionRangelistList);

        synchronized (glock) {
            //全部商品
            if (PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())) {
                // The false/true argument on these calls selects removal or addition; the 0
                // argument is passed the same way on both paths.
                uodateGoodsCache(pmPromotionInDomain,null, 0,true);
            } else {
                if(ListUtil.isEmpty(pmPromotionRangelistList)){
                    return ;
                }
                for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
                    uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0,true);
                }
            }
        }
    }

    /**
     * This is the removal counterpart of the goods cache update. It returns early on a null
     * promotion or an empty range list, even for the all-goods range type.
     */
    private void delGoodsCache(PmPromotionInDomain pmPromotionInDomain,List<PmPromotionRangelist> pmPromotionRangelistList){
        if (null == pmPromotionInDomain || ListUtil.isEmpty(pmPromotionRangelistList)){
            return ;
        }

        sortPmPromotionRangelist(pmPromotionRangelistList);

        synchronized (glock) {
            //全部商品
            if (PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())) {
                uodateGoodsCache(pmPromotionInDomain,null, 0,false);
            } else {
                if(ListUtil.isEmpty(pmPromotionRangelistList)){
                    return ;
                }
                for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
                    uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0,false);
                }
            }
        }
    }

}
