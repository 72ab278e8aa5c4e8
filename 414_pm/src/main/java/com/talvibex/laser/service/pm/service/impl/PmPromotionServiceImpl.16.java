package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    /**
     * 组合活动信息 返回list
     * @param promotionInType 活动入口，为空时按0处理
     */
    private List<SkuBean> queryPmBySkuListRe(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList, final String promotionInType) {

        // An empty or null sku list returns null, not an empty list, so callers must handle null.
        if (ListUtil.isEmpty(skuBeanList)) return null;

        String channelCode = pmSkuBean.getChannelCode();// 渠道编码
        String memberCode = pmSkuBean.getMemberCode();
        String memberCcode = pmSkuBean.getMemberCcode();// 会员等级
        final String tenantCode = pmSkuBean.getTenantCode();// 租户
        final String checkType = pmSkuBean.getCheckType();

        // This writes "0" back into the caller's pmSkuBean, so the default stays visible after
        // return and drives the 0022 dedup below.
        if (StringUtils.isBlank(pmSkuBean.getCheckPmPrice())) {
            pmSkuBean.setCheckPmPrice("0");
        }

        String promotionInlist = promotionInType;
        if (StringUtils.isBlank(promotionInlist)) {
            promotionInlist = "0";
        }
        String promotionInListKey = tenantCode + "-" + promotionInlist;

        if (StringUtils.isBlank(channelCode)) {
            channelCode = "all";
        }

        if (StringUtils.isBlank(memberCcode)) {
            memberCcode = "all";
        }

        if (StringUtils.isBlank(memberCode)) {
            memberCode = "all";
        }
        long t0 = System.currentTimeMillis();
        // The first lookup uses the most specific key: tenant, entry type, member, channel and
        // member level. Later lookups relax one or more parts to "all", and each result is added
        // onto the same skuBeanList. An activity found under several keys can therefore be
        // appended to a sku's pmlist more than once.
        List<PmPromotionInDomain> memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        logger.info("pm.PmPromotionServiceImpl获取店铺下活动信息耗时为：{}", System.currentTimeMillis() - t0);
        long t01 = System.currentTimeMillis();
        makeReList(memPmPromotionInDomainList, skuBeanList);
        logger.info("pm.PmPromotionServiceImpl组装商品活动信息耗时为：{}", System.currentTimeMillis() - t01);

        if (!"all".equals(memberCcode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-all",
                    PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }
        if (!"all".equals(channelCode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-all-all", PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        if (!"all".equals(memberCode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        if (!"all".equals(memberCcode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-all", PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        // The flag is only checked for blankness. Any non-blank value narrows platform activities
        // to those distributed to the current channel.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key",pmSkuBean.getTenantCode()+"-price_check-price_check");

        // 平台活动
        if (!"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            if(StringUtils.isNotBlank(flagStr)){
                //商祥指定渠道有效
                memPmPromotionInDomainList=makeInlistChannel(memPmPromotionInDomainList,channelCode);
            }
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        // 同一商品有多个0022活动时只保留一个
        if (ListUtil.isNotEmpty(skuBeanList) && StringUtils.equals(pmSkuBean.getCheckPmPrice(), "0")) {
            for (SkuBean skuBean : skuBeanList) {
                if (ListUtil.isNotEmpty(skuBean.getPmlist())) {
                    List<PmPromotionInDomain> pmlist = skuBean.getPmlist();
                    // A null pbCode on any activity in the list throws here, because equals is
                    // called on the activity's own code.
                    List<PmPromotionInDomain> pmPromotionInDomains = pmlist.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
                    // 存在多个再比较，保留discountAmount1较小的
                    if (pmPromotionInDomains.size() > 1) {
                        // Picks the entry with the smaller getDiscountAmount1(); on a tie
                        // (compareTo >= 0) the later one, p2, wins. A null PmBean or a null
                        // discountAmount1 on any 0022 entry throws here.
                        Optional<PmPromotionInDomain> maxActivity = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2 : p1);
                        PmPromotionInDomain pmPromotionInDomain = maxActivity.get();
                        // The filtered stream result replaces pmlist, and the single kept 0022
                        // entry is appended after it. Other activity types keep their order, and
                        // the chosen 0022 always ends up last.
                        pmlist = pmlist.stream().filter(item -> !item.getPbCode().equals("0022")).collect(Collectors.toList());
                        pmlist.add(pmPromotionInDomain);
                    }
                    skuBean.setPmlist(pmlist);
                }
            }
        }


        return skuBeanList;
    }

    /**
     * This variant works from cached promotion-code lists instead of full activity lists. pmMap is
     * shared across calls and records codes already checked, so a code seen in an earlier call is
     * skipped here. type "plat" selects the platform lookup; any other value selects the store
     * lookup.
     */
    private List<SkuBean> queryPmBySkuListRe(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList, final String promotionInType,final String type, Map<String,String> pmMap) {

        if (ListUtil.isEmpty(skuBeanList)) return null;

        String channelCode = pmSkuBean.getChannelCode();// 渠道编码
        String memberCode = pmSkuBean.getMemberCode();
        String memberCcode = pmSkuBean.getMemberCcode();// 会员等级
        final String tenantCode = pmSkuBean.getTenantCode();// 租户

        if (StringUtils.isBlank(pmSkuBean.getCheckPmPrice())) {
            pmSkuBean.setCheckPmPrice("0");
        }

        String promotionInlist = promotionInType;
        if (StringUtils.isBlank(promotionInlist)) {
            promotionInlist = "0";
        }
        String promotionInListKey = tenantCode + "-" + promotionInlist;

        if (StringUtils.isBlank(channelCode)) {
            channelCode = "all";
        }

        if (StringUtils.isBlank(memberCcode)) {
            memberCcode = "all";
        }

        if (StringUtils.isBlank(memberCode)) {
            memberCode = "all";
        }
        List<String> promotionCodeList = null;
        int pmsize = 0;
        if("plat".equals(type)){
            long t0= System.currentTimeMillis();
            // The platform lookup tries the channel-specific key first and falls back to
            // "all-all-all" only when that key returns null. An empty but non-null list does not
            // trigger the fallback.
            promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-" + channelCode + "-all");
            if (promotionCodeList == null) {
                promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-all-all");
            }
            long t1= System.currentTimeMillis();
            logger.debug("pm.PmPromotionServiceImpl获取平台下活动信息耗时为：{}",t1-t0);
            makeReList(promotionCodeList, skuBeanList,pmMap,tenantCode);
            logger.debug("pm.PmPromotionServiceImpl平台营销总耗时：{}",System.currentTimeMillis()-t1);
            if(null!=promotionCodeList) {
                pmsize = promotionCodeList.size();
            }
            logger.debug("pm.PmPromotionServiceImpl平台sku总数-----",skuBeanList.size()+"--"+ pmsize);
        }else{
            long t0 = System.currentTimeMillis();
            // For stores the fully specific key is tried first, then it falls back straight to the
            // tenant-wide "all-all-all" list. Intermediate relaxations are not tried.
            promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode);
            if (promotionCodeList == null) {
                promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-all-all");
            }
            long t01 = System.currentTimeMillis();
            logger.debug("pm.PmPromotionServiceImpl获取店铺下活动信息耗时为：{}", memberCode+"---"+(t01-t0));
            makeReList(promotionCodeList, skuBeanList,pmMap,tenantCode);
            logger.info("pm.PmPromotionServiceImpl店铺营销总耗时：{}",memberCode+"---"+(System.currentTimeMillis()-t01));
            if(null!=promotionCodeList) {
                pmsize = promotionCodeList.size();
            }
            logger.debug("pm.PmPromotionServiceImpl商家sku总数-----",skuBeanList.size()+"--"+ pmsize);
        }
        return skuBeanList;
    }

    /**
     * Keeps only activities with promotionDis == 1 whose channelDiscode contains the channel
     * wrapped in pipes. For example, channel "A1" matches "|A1|B2|" but not "|A12|", so the code
     * must carry leading and trailing pipes. When channelCode is "all" or the list is empty, the
     * input is returned unfiltered.
     */
    private List<PmPromotionInDomain> makeInlistChannel(List<PmPromotionInDomain> memPmPromotionInDomainList,String channelCode) {
        if (ListUtil.isEmpty(memPmPromotionInDomainList) || channelCode.equals("all")) return memPmPromotionInDomainList;
        List<PmPromotionInDomain> pmlist = memPmPromotionInDomainList.stream().filter(item -> null != item.getPromotionDis()
                && item.getPromotionDis() == 1
                && StringUtils.isNotBlank(item.getChannelDiscode())
                && item.getChannelDiscode().indexOf("|"+channelCode+"|") != -1).collect(Collectors.toList());


        return pmlist;
    }

    /**
     * Unlike the overloads below, this version checks each activity against the single given sku
     * and collects matches into pmPromotionInDomainList. A matched activity still gets a PmBean
     * from the sku's nummap before the type filter. Types 0007 and 0008 are never collected.
     */
    private void makeReList(List<PmPromotionInDomain> pmPromotionInDomainList, List<PmPromotionInDomain> memPmPromotionInDomainList, SkuBean skuBean) {
        if (null == memPmPromotionInDomainList || ListUtil.isEmpty(memPmPromotionInDomainList) || null == pmPromotionInDomainList)
            return;

        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            List<SkuBean> skuBeanList = new ArrayList<>();
            skuBeanList.add(skuBean);
            boolean flag = checkPm(pmPromotionInDomain, skuBeanList);
            if (flag) {
              if(MapUtil.isNotEmpty(skuBean.getPmCheckBean().getNummap())){
                // The PmBean is set on the shared activity object, so the value from the last sku
                // that matched is the one every holder of that object sees.
                pmPromotionInDomain.setPmBean((PmBean) skuBean.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
              }
              // 排除0007、0008类活动
              if(!"0007".equals(pmPromotionInDomain.getPbCode()) && !"0008".equals(pmPromotionInDomain.getPbCode())){
                pmPromotionInDomainList.add(pmPromotionInDomain);
              }
            }
        }

    }

    /**
     * 校验营销活动，按活动编码去重
     * @param memPmPromotionInDomainList
     * @param skuBeanList
     * @return 未匹配到活动的sku
     */
    private List<SkuBean> makeReList(List<PmPromotionInDomain> memPmPromotionInDomainList, List<SkuBean> skuBeanList, Map<String,String> pmMap) {

        if (ListUtil.isEmpty(memPmPromotionInDomainList)) return skuBeanList;
        if (ListUtil.isEmpty(skuBeanList))
            return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            // pmMap acts as a seen-set keyed by promotion code. The first occurrence is checked
            // and later duplicates are skipped, including duplicates from earlier calls that share
            // the map.
            if(null!=pmMap.get(pmPromotionInDomain.getPromotionCode())){
                continue;
            }else{
                pmMap.put(pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getPromotionCode());
            }
            checkPm(pmPromotionInDomain, skuBeanList);
        }
        for (SkuBean skuBean:skuBeanList){
            if(ListUtil.isEmpty(skuBean.getPmlist())){
                reskuBeanList.add(skuBean);
            }
        }
        return reskuBeanList;

    }

    /**
     * 按活动编码校验营销活动，按活动编码去重
     * @param memPmPromotionCodeList
     * @param skuBeanList
     * @param tenantCode
     * @return 未匹配到活动的sku
     */
    private List<SkuBean> makeReList(List<String> memPmPromotionCodeList, List<SkuBean> skuBeanList, Map<String,String> pmMap,final String tenantCode) {

        if (ListUtil.isEmpty(memPmPromotionCodeList)) return skuBeanList;
        if (ListUtil.isEmpty(skuBeanList))
            return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (String pmPromotionCode : memPmPromotionCodeList) {
            if(null!=pmMap.get(pmPromotionCode)){
                continue;
            }else{
                pmMap.put(pmPromotionCode,pmPromotionCode);
            }
            long startTime = System.currentTimeMillis();
            boolean flag=false;
            // A failure while checking one code is logged and swallowed so the remaining codes
            // still get checked. The flag result is not used afterwards.
            try {
                flag = checkPm(pmPromotionCode, skuBeanList, tenantCode);
            }catch (Exception e){
                logger.error("pm.PmPromotionServiceImpl单个品校验匹配活动异常Exception",e);
            }
        }
        for (SkuBean skuBean:skuBeanList){
            if(ListUtil.isEmpty(skuBean.getPmlist())){
                reskuBeanList.add(skuBean);
            }
        }
        return reskuBeanList;

    }

    /**
     * 营销活动
     * @param memPmPromotionInDomainList
     * @param skuBeanList
     * @return 未匹配到活动的sku
     */
    private List<SkuBean> makeReList(List<PmPromotionInDomain> memPmPromotionInDomainList, List<SkuBean> skuBeanList) {

        if (ListUtil.isEmpty(memPmPromotionInDomainList)) return skuBeanList;
        if (ListUtil.isEmpty(skuBeanList))
            return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            checkPm(pmPromotionInDomain, skuBeanList);
        }
        for (SkuBean skuBean:skuBeanList){
            if(ListUtil.isEmpty(skuBean.getPmlist())){
                reskuBeanList.add(skuBean);
            }
        }
        return reskuBeanList;

    }

    /**
     * 校验营销，活动，优惠活动
     * @param pmPromotionInDomain //活动content
     * @param skuBeanList//sku列表信息，
     * @return
     */
    private boolean checkPm(PmPromotionInDomain pmPromotionInDomain, List<SkuBean> skuBeanList) {
        if (null == pmPromotionInDomain || ListUtil.isEmpty(skuBeanList))
            return false;
        // Only the first sku drives the date, member-level and base checks. Its null check returns
        // true, meaning a null first sku counts as matched without any checks.
        SkuBean skuBean = skuBeanList.get(0);
        if(null == skuBean)
            return true;
        // A missing quantity defaults to 1, and this is done only on the first sku.
        if (null == skuBean.getGoodsNum()) skuBean.setGoodsNum(new BigDecimal(1));

        //时间
        if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }
        //会员级别
        if (StringUtils.isNotBlank(pmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!pmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCcode", pmPromotionInDomain.getPromotionCode() + "-"
                        + pmPromotionInDomain.getTargetCode() +"="+ pmPromotionInDomain.getMemberCcode() +"="+ skuBean.getMemberCcode());
                return false;
            }

        }
        //获取 活动信息缓存
        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        // The full activity is fetched from the cache by code and tenant. A cache miss rejects the
        // activity.
        PmPromotionInDomain newPmPromotionInDomain = super.getremotCacheObject("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == newPmPromotionInDomain) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null", cacheKey);
            return false;
        }

        // A blank checkMemberCode is set to "0", meaning the user range is not checked. This
        // mutates the first sku.
        if (StringUtils.isBlank(skuBean.getCheckMemberCode())) skuBean.setCheckMemberCode("0");//不检验用户范围
        //校验活动基础信息
        boolean flag = checkBasePm(newPmPromotionInDomain, skuBean.getPmCheckBean());
        if (!flag) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.checkBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
            return false;
        }

        //验证sku范围信息
        boolean reflag=false;
        for (SkuBean skuBean2 : skuBeanList) {
            // pm 有效期带入
            skuBean2.setNewPmPromotionInDomain(newPmPromotionInDomain);
            // A null checkSku defaults to "0", meaning no sku check, before the range test.
            if (null == skuBean2.getCheckSku()) skuBean2.setCheckSku("0");//0不判断
            if(checkRangelist(pmPromotionInDomain, skuBean2) && checkOtherBySku(skuBean2)){
                List<PmPromotionInDomain> pmPromotionInDomainList = skuBean2.getPmlist();
                if (null == pmPromotionInDomainList) {
                    pmPromotionInDomainList = new ArrayList<>();
                    skuBean2.setPmlist(pmPromotionInDomainList);
                }
                if(MapUtil.isNotEmpty(skuBean2.getPmCheckBean().getNummap())){
                    // Each matching sku overwrites the PmBean on the same activity instance that
                    // is also added to every matching sku's list. All of them end up sharing the
                    // last value written.
                    pmPromotionInDomain.setPmBean((PmBean) skuBean2.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
                }
                pmPromotionInDomainList.add(pmPromotionInDomain);

                reflag = true;
            }
        }
        return reflag;

    }

    /**
     * 按活动编码从缓存取活动并校验，跳过商品类型为3、6的sku
     */
    private boolean checkPm(String pmPromotionCode, List<SkuBean> skuBeanList,final String tenantCode) {

        if (StringUtils.isBlank(pmPromotionCode) || ListUtil.isEmpty(skuBeanList) || StringUtils.isBlank(tenantCode))
            return false;

        SkuBean skuBean = skuBeanList.get(0);
        if(null == skuBean)
            return true;

        if (null == skuBean.getGoodsNum()) skuBean.setGoodsNum(new BigDecimal(1));

        //获取 活动信息缓存
        String cacheKey = pmPromotionCode + "-" + tenantCode;
        // This overload loads the activity by code alone, so the date and member-level checks
        // below use cached data rather than a caller-supplied entry.
        PmPromotionInDomain newPmPromotionInDomain = super.getremotPmCacheObject("pm-promotion-" + cacheKey);
        if (null == newPmPromotionInDomain) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null", cacheKey);
            return false;
        }

        //时间
        if (DateUtils.compareDate(newPmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.date", newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTargetCode());
            return false;
        }
        //会员级别
        if (StringUtils.isNotBlank(newPmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode", newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!newPmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCcode", newPmPromotionInDomain.getPromotionCode() + "-"
                        + newPmPromotionInDomain.getTargetCode() +"="+ newPmPromotionInDomain.getMemberCcode() +"="+ skuBean.getMemberCcode());
                return false;
            }

        }


        if (StringUtils.isBlank(skuBean.getCheckMemberCode())) skuBean.setCheckMemberCode("0");//不检验用户范围
        //校验活动基础信息
        boolean flag = checkBasePm(newPmPromotionInDomain, skuBean.getPmCheckBean());
        if (!flag) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.checkBasePm", newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTenantCode());
            return false;
        }

        //验证sku范围信息
        boolean reflag=false;
        for (SkuBean skuBean2 : skuBeanList) {
            // Skus whose contract goods type is "3" or "6" never receive activities here and do
            // not count toward the returned flag.
            if("3".equals(skuBean2.getContractGoodsGtype()) || "6".equals(skuBean2.getContractGoodsGtype())){
                continue;
            }
            // pm 有效期带入
            skuBean2.setNewPmPromotionInDomain(newPmPromotionInDomain);
            if (null == skuBean2.getCheckSku()) skuBean2.setCheckSku("0");//0不判断
            if(checkRangelist(newPmPromotionInDomain, skuBean2) && checkOtherBySku(skuBean2)){
                List<PmPromotionInDomain> pmPromotionInDomainList = skuBean2.getPmlist();
                if (null == pmPromotionInDomainList) {
                    pmPromotionInDomainList = new ArrayList<>();
                    skuBean2.setPmlist(pmPromotionInDomainList);
                }
                if(MapUtil.isNotEmpty(skuBean2.getPmCheckBean().getNummap())){
                    // The same overwrite-on-shared-instance behaviour applies here: the cached
                    // activity object is shared by all matching skus.
                    newPmPromotionInDomain.setPmBean((PmBean) skuBean2.getPmCheckBean().getNummap().get(newPmPromotionInDomain.getPromotionCode()));
                }
                pmPromotionInDomainList.add(newPmPromotionInDomain);

                reflag = true;
            }
        }
        return reflag;

    }

}
