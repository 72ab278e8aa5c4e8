package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionProDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
    
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionConditionService pmPromotionConditionService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmPromotionSupService pmPromotionSupService;
    private PmPromotionSavgService pmPromotionSavgService;
    private PmPromotionProService pmPromotionProService;
    PmRsgiftService pmRsgiftService;
    PmPtaskService pmPtaskService;
    /**
     * 更新商品在某个活动中的参与状态
     * @param pmPromotionInDomain 活动参与信息
     * @param pmPromotionRangelist 商品适用范围
     * @param c 重试次数
     * @param del 是否是删除标志
     */
    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain,PmPromotionRangelist pmPromotionRangelist,int c,boolean del){

        // A null participation record is a no-op and no lock is taken.
        if (null==pmPromotionInDomain){
            return;
        }
        //1、更新缓存无非是增加或者删除项目，所以没必要全部缓存
        String promotionInListKey="";
        //如果活动适用全部范围,缓存的key为RANGE_TYPE_0-all
        if (PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
            promotionInListKey=PromotionConstants.RANGE_TYPE_0+"-all";
        }else {
            promotionInListKey=PromotionConstants.RANGE_TYPE_0+"-"+pmPromotionRangelist.getRangeCode();
        }
        //加锁,更改缓存是同步的
        boolean flag= DisUtil.setnx("cache_goods-xh-"+promotionInListKey,promotionInListKey, 2);
        // The lock key lives for 2 seconds under setnx, so a holder that dies before the final del
        // only blocks other writers of this range until it expires.
        if (!flag){
            //加锁失败
            //当重试超过一定次数，就抛出异常
            if (c==100){
                throw new ApiException("获取锁失败，数据回滚");
            }
            //重新调起来
            try {
                // The random pause spreads competing retries apart, so callers that failed
                // together do not all retry at the same moment.
                Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
            } catch (InterruptedException e) {
                // Interruption is turned into an ApiException so the surrounding work is rolled
                // back rather than continuing without the lock.
                throw new ApiException("线程错误，数据回滚");
            }
            uodateGoodsCache(pmPromotionInDomain,pmPromotionRangelist,c+1,del);
            // This return keeps the failed attempt from falling through into the cache write after
            // the retry has already done it.
            return;

        }
        //如果不是删除商品，就更新key
        if(!del) {
            // The key is registered in the index map before the list is written, so the index also
            // covers keys whose list is still being built.
            DisUtil.setMap("cache_goods_key", promotionInListKey, "cache_goods-" + promotionInListKey);
        }
        //获取当前缓存中的
        String listStr=DisUtil.getRemot("cache_goods-"+promotionInListKey);
        List<PmPromotionInDomain> inList=null;
        // A cached value equal to the key itself is treated as holding no list, the same as a
        // blank value, and parsing is skipped.
        if (StringUtils.isNotBlank(listStr)&&!StringUtils.equals(listStr,promotionInListKey)) {
            inList =JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
        }
        if (null==inList){
            inList =new ArrayList<>();
        }
        if (del){
            if (ListUtil.isNotEmpty(inList)){
                List<PmPromotionInDomain> newinList =new ArrayList<>();
                for (PmPromotionInDomain pmPromotionInDomain2: inList){
                    // Deletion drops every entry with this promotion code, so duplicates of one
                    // promotion all go in one call.
                    if (!pmPromotionInDomain2.getPromotionCode().equals(pmPromotionInDomain.getPromotionCode())){
                        newinList.add(pmPromotionInDomain2);
                    }
                }
                inList=newinList;
            }
        }else{
            // Adding does not check for an existing entry, so calling it twice for the same
            // promotion leaves two copies in the list.
            inList.add(pmPromotionInDomain);
        }
        //更新排序
        sortPm(inList);

        // The list is written before the lock is deleted, so the next writer always reads this
        // write.
        DisUtil.set("cache_goods-"+promotionInListKey,JsonUtil.buildNormalBinder().toJson(inList));
        DisUtil.del("cache_goods-xh-"+promotionInListKey);
        //如果是删除key更新时候，就删除上面的
        if (del){
            // On delete the index entry is removed even when other promotions still remain in the
            // list.
            DisUtil.delMap("cache_goods_key",new String[]{promotionInListKey});
        }
    }


    public void setPmPtaskService(PmPtaskService pmPtaskService) {
        this.pmPtaskService = pmPtaskService;
    }

    /**
     * 更新promotionIn缓存
     * @param pmPromotionInDomain 某个活动自己本身信息，单体活动参与人信息里面的
     * @param promotionInListKey 活动选人范围
     */
    private void updateInListCache(PmPromotionInDomain pmPromotionInDomain,String promotionInListKey) {
        //进程内加锁
        synchronized (clock){
            updateInListCache(pmPromotionInDomain,promotionInListKey,1);
        }

    }
    /**
     * Shared by every instance of this class, which is why it must stay static.
     */
    private static Object clock = new Object();
    /**
     * 更新promotionIn缓存
     * @param pmPromotionInDomain 某个活动自己本身信息，单体活动参与人信息里面的
     * @param promotionInListKey 活动选人范围
     * @param c 递归次数
     */
    private void updateInListCache(PmPromotionInDomain pmPromotionInDomain,String promotionInListKey,Integer c) {
        if (null==pmPromotionInDomain||StringUtils.isBlank(promotionInListKey)){
            return;
        }

        //按数据状态判断是否跳过缓存更新
        if(checkCoupDataStateFlag(pmPromotionInDomain.getDataState(),pmPromotionInDomain.getPbCode())){
            return;
        }
        //加锁
        boolean flag= DisUtil.setnx(promotionInListKey,promotionInListKey, 2);
        if (!flag){
            //加锁失败
            //当重试超过一定次数，就抛出异常
            if (c==100){
                throw new ApiException("获取锁失败，数据回滚");
            }
            //重新调起来
            try {
                Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
            } catch (InterruptedException e) {
                throw new ApiException("线程错误，数据回滚");
            }
            // The synchronized block is still held during these retries, so other threads in this
            // JVM wait for the whole retry chain.
            updateInListCache(pmPromotionInDomain,promotionInListKey,c+1);
            return;

        }

        DisUtil.setMap("cache_pmin_key",promotionInListKey,"pm-promotionin-"+promotionInListKey);
        DisUtil.setMap("cache_pmin_key",promotionInListKey,"pm-promotionin-code-"+promotionInListKey);

        //获取当前缓存中的
        String listStr   = DisUtil.getRemot("pm-promotionin-"+promotionInListKey);
        String listCodeStr   = DisUtil.getRemot("pm-promotionin-code-"+promotionInListKey);
        List<PmPromotionInDomain> inList =new ArrayList<>();
        List<String> inListCode =new ArrayList<>();
        if (StringUtils.isNotBlank(listStr)) {
            List<PmPromotionInDomain>ainList =JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
            //缓存中的列表为空时直接加入该活动
            if (ListUtil.isEmpty(ainList)){

                inList.add(pmPromotionInDomain);

            }else{
                //遍历缓存中的列表,去掉同一活动同一租户的旧记录,确保只有一个该活动
                for (PmPromotionInDomain pmPromotionInDomain2: ainList){
                    // Entries are matched on promotion code plus tenant code, so the same
                    // promotion under another tenant stays in the list.
                    if (!(pmPromotionInDomain2.getPromotionCode()+"-"+pmPromotionInDomain2.getTenantCode()).equals(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode())){
                        inList.add(pmPromotionInDomain2);
                    }
                }
                //所有遍历完后,补充上该活动
                inList.add(pmPromotionInDomain);
            }
        }else{
            inList.add(pmPromotionInDomain);
        }
        if (StringUtils.isNotBlank(listCodeStr)) {
            List<String> ainList =JsonUtil.buildNormalBinder().getJsonToList(listCodeStr, String.class);
            if (ListUtil.isEmpty(ainList)){
                inListCode.add(pmPromotionInDomain.getPromotionCode());
            }else{
                for (String promotionCode: ainList){
                    // The code list matches on promotion code alone, unlike the object list, so
                    // one code appears at most once across tenants.
                    if (!promotionCode.equals(pmPromotionInDomain.getPromotionCode())){
                        inListCode.add(promotionCode);
                    }
                }
                inListCode.add(pmPromotionInDomain.getPromotionCode());
            }
        }else{
            inListCode.add(pmPromotionInDomain.getPromotionCode());
        }
        //更新排序
        sortPm(inList);

        // Each list is written both into a shared map under the range key and as its own key, so
        // readers of either form see the same content.
        DisUtil.setMapVer("pm-promotionin-code", promotionInListKey,JsonUtil.buildNormalBinder().toJson(inListCode));
        DisUtil.setVer("pm-promotionin-code-"+promotionInListKey,JsonUtil.buildNormalBinder().toJson(inListCode));

        DisUtil.setMapVer("pm-promotionin", promotionInListKey,JsonUtil.buildNormalBinder().toJson(inList));
        DisUtil.setVer("pm-promotionin-"+promotionInListKey,JsonUtil.buildNormalBinder().toJson(inList));
        // Released only after all four writes; an exception before this leaves the lock until its
        // 2 second expiry.
        DisUtil.del(promotionInListKey);


    }

    /**
     * 按活动的优先等级排序，数字小的靠前
     * @param inList 活动参与列表
     */
    private void sortPm(List<PmPromotionInDomain> inList) {
        // Empty or null lists are left as they are.
        if (ListUtil.isEmpty(inList)){
            return;
        }
        // Lower priority values sort first, for example priorities 3, 1, 2 become 1, 2, 3; the
        // sort is stable, so equal priorities keep their insertion order.
        Collections.sort(inList, new Comparator<PmPromotionInDomain>() {
            @Override
            public int compare(PmPromotionInDomain arg0, PmPromotionInDomain arg1) {
                // Priority is unboxed here, so an entry with null priority throws during the sort.
                if (arg0.getPriority()>arg1.getPriority()){
                    return 1;
                }else if(arg0.getPriority()<arg1.getPriority()){
                    return -1;
                }else {
                    return  arg0.getPriority().compareTo(arg0.getPriority());
                }

            }
        });
    }
    /**
     * 保存活动相关子表
     * @param promotionCode 活动编码
     */
    private void savePromotionReRelatedData(PmPromotionDomain pmPromotionDomain,String promotionCode){
        // A null promotion saves no child rows.
        if (null==pmPromotionDomain){
            return;
        }
        // The code is set on the parent first because the gift block below reads it from the
        // parent, not from the parameter.
        pmPromotionDomain.setPromotionCode(promotionCode);
        // 目标list 重整
        List<PmPromotionTargetlistDomain> targetlistDomainList =pmPromotionDomain.getPmPromotionTargetList();
        if (null!=targetlistDomainList && targetlistDomainList.size()>0){
            List<PmPromotionTargetlistDomain> targetlistDomainListinsert = new ArrayList<>();
            int i=0;
            for (PmPromotionTargetlistDomain targetlistDomain:targetlistDomainList){
                targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
                targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                // Id and code are cleared so each row is stored as a new record rather than
                // reusing values from the request.
                targetlistDomain.setPptlId(null);
                targetlistDomain.setPptlCode(null);
                targetlistDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                targetlistDomain.setPromotionCode(promotionCode);
                targetlistDomainListinsert.add(targetlistDomain);
                i++;
                //批量插入
                if (i%200!=0 && i !=targetlistDomainList.size()){
                    continue;
                }
                pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainListinsert);
                // The buffer is reused, so the batch call must be done with the list before clear
                // runs.
                targetlistDomainListinsert.clear();
            }
        }
        // 指定范围参与活动list 重整
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null!=rangelistDomainList && rangelistDomainList.size()>0){
            List<PmPromotionRangelistDomain> rangelistDomainListInsert = new ArrayList<>();
            int i=0;
            for (PmPromotionRangelistDomain rangelistDomain:rangelistDomainList){
                rangelistDomain.setPprlId(null);
                rangelistDomain.setPprlCode(null);
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(promotionCode);
                rangelistDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                rangelistDomainListInsert.add(rangelistDomain);
                i++;
                // Same 200-row batching as the target list; 200 exact rows give one batch because
                // the size check and the modulo both hit at 200.
                if (i%200!=0 && i !=rangelistDomainList.size()){
                    continue;
                }
                pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainListInsert);
                rangelistDomainListInsert.clear();
            }
        }
        // 终端参与信息 重整
        List<PmPromotionTerminalDomain> terminalDomainList = pmPromotionDomain.getPmPromotionTerminalList();
        if (null!=terminalDomainList && terminalDomainList.size()>0){
            for (PmPromotionTerminalDomain terminalDomain:terminalDomainList){
                terminalDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                terminalDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                terminalDomain.setMemberName(pmPromotionDomain.getMemberName());
                terminalDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                terminalDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                terminalDomain.setPptId(null);
                terminalDomain.setPptCode(null);
                terminalDomain.setPromotionCode(promotionCode);
            }
            // Terminals, conditions and the other child lists below are saved in a single batch
            // each, with no 200-row split.
            pmPromotionTerminalService.savePromotionTerminalBatch(terminalDomainList);
        }
        //活动适用条件 重整
        List<PmPromotionConditionDomain> conditionDomainList = pmPromotionDomain.getPmPromotionConditionList();
        if (null!=conditionDomainList && conditionDomainList.size()>0){
            for (PmPromotionConditionDomain conditionDomain:conditionDomainList){
                conditionDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                conditionDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                conditionDomain.setMemberName(pmPromotionDomain.getMemberName());
                conditionDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                conditionDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                conditionDomain.setPpcId(null);
                conditionDomain.setPpcCode(null);
                conditionDomain.setPromotionCode(promotionCode);
            }
            pmPromotionConditionService.savePromotionConditionBatch(conditionDomainList);
        }
        //活动优惠 重整
        List<PmPromotionDiscountDomain> discountDomainList = pmPromotionDomain.getPmPromotionDiscountList();
        if (null!=discountDomainList && discountDomainList.size()>0){
            // Unlike most other child lists, discount rows do not take the channel code from the
            // parent.
            for (PmPromotionDiscountDomain discountDomain:discountDomainList){
                discountDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                discountDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                discountDomain.setMemberName(pmPromotionDomain.getMemberName());
                discountDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                discountDomain.setPpdId(null);
                discountDomain.setPpdCode(null);
                discountDomain.setPromotionCode(promotionCode);
            }
            pmPromotionDiscountService.savePromotionDiscountBatch(discountDomainList);
        }

        //处理活动分销方案
        List<PmPromotionDisDomain> pmPromotionDisList = pmPromotionDomain.getPmPromotionDisList();
        if(ListUtil.isNotEmpty(pmPromotionDisList)){
            for(PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList){
                pmPromotionDisDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionDisDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionDisDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionDisDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionDisDomain.setPpdisId(null);
                pmPromotionDisDomain.setPpdisCode(null);
                pmPromotionDisDomain.setPromotionCode(promotionCode);
                pmPromotionDisDomain.setChannelCode(pmPromotionDomain.getChannelCode());
            }
            pmPromotionDisService.savePromotionDisBatch(pmPromotionDisList);
        }
        //处理活动会员约束
        List<PmPromotionMemDomain> pmPromotionMemList = pmPromotionDomain.getPmPromotionMemList();
        if(ListUtil.isNotEmpty(pmPromotionMemList)){
            for(PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList){
                pmPromotionMemDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionMemDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionMemDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionMemDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionMemDomain.setPpmemId(null);
                pmPromotionMemDomain.setPpmemCode(null);
                pmPromotionMemDomain.setPromotionCode(promotionCode);
            }
            pmPromotionMemService.savePromotionMemBatch(pmPromotionMemList);
        }
        //处理活动供货单独结算
        List<PmPromotionSupDomain> pmPromotionSupList = pmPromotionDomain.getPmPromotionSupList();
        if(ListUtil.isNotEmpty(pmPromotionSupList)){
            for(PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList){
                pmPromotionSupDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionSupDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionSupDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionSupDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionSupDomain.setPpsupId(null);
                pmPromotionSupDomain.setPpsupCode(null);
                pmPromotionSupDomain.setPromotionCode(promotionCode);
            }
            pmPromotionSupService.savePromotionSupBatch(pmPromotionSupList);
        }

        //业务专项活动 重整
        List<PmPromotionProDomain> pmPromotionProDomainList = pmPromotionDomain.getPmPromotionProDomainList();
        if (null!=pmPromotionProDomainList && pmPromotionProDomainList.size()>0){
            for (PmPromotionProDomain pmPromotionProDomain:pmPromotionProDomainList){
                pmPromotionProDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionProDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionProDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionProDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionProDomain.setPromotionProId(null);
                pmPromotionProDomain.setPromotionProCode(null);
                pmPromotionProDomain.setPromotionCode(promotionCode);
            }
            pmPromotionProService.savePromotionProBatch(pmPromotionProDomainList);
        }

        //处理奖品
        if (null != pmPromotionDomain.getPmRsgiftDomain()){
            pmPromotionDomain.getPmRsgiftDomain().setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionCode(pmPromotionDomain.getPromotionCode());
            pmPromotionDomain.getPmRsgiftDomain().setPbCode(pmPromotionDomain.getPbCode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionName(pmPromotionDomain.getPromotionName());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionOrgin(pmPromotionDomain.getPromotionOrgin());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionType(pmPromotionDomain.getPromotionType());
            // Gift code and id are cleared so the gift is saved as a new record for this
            // promotion.
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftCode(null);
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftId(null);
            pmRsgiftService.saveRsgift(pmPromotionDomain.getPmRsgiftDomain());
        }

        //活动Savg 重整
        List<PmPromotionSavgDomain> pmPromotionSavgDomainList = pmPromotionDomain.getPmPromotionSavgDomainList();
        // Savg rows are filled last and take the channel code like the range and target lists.
        if (ListUtil.isNotEmpty(pmPromotionSavgDomainList)){
            for (PmPromotionSavgDomain pmPromotionSavgDomain:pmPromotionSavgDomainList){
                pmPromotionSavgDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionSavgDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionSavgDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionSavgDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionSavgDomain.setPromotionSavgId(null);
                pmPromotionSavgDomain.setPromotionSavgCode(null);
                pmPromotionSavgDomain.setPromotionCode(promotionCode);
                pmPromotionSavgDomain.setChannelCode(pmPromotionDomain.getChannelCode());
            }
            pmPromotionSavgService.savePromotionSavgBatch(pmPromotionSavgDomainList);
        }

    }

}
