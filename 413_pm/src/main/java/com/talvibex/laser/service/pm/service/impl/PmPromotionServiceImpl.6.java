package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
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

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    
    
    private PmPromotionMapper pmPromotionMapper;
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionConditionService pmPromotionConditionService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    private PmPromotionInService pmPromotionInService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmPromotionSupService pmPromotionSupService;
    private PmPromotionSavgService pmPromotionSavgService;
    private PmPromotionProService pmPromotionProService;
    
    /**.
     * 查询子表，按参数中的标记决定加载哪些子表
     * @param po
     * @param param
     */
    private void getPromotionReRelatedClild(PmPromotion po,Map<String,Object> param){
        // Either argument being null leaves the promotion untouched, so callers get no child lists
        // rather than an exception.
        if(null == po || null == param){
            return;
        }
        String tenantCode = po.getTenantCode();
        String promotionCode = po.getPromotionCode();
        // Every child query below shares this one map, keyed by promotion code and tenant, so
        // child rows never come from another promotion or tenant.
        Map<String, Object> map = getQueryParamMap("promotionCode,tenantCode",new Object[]{promotionCode,tenantCode});
        //货品列表
        if(StringUtils.isNotBlank((String)param.get("rargetChild"))){
            QueryResult<PmPromotionTargetlist> qtargetlist = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
            if(null != qtargetlist && null != qtargetlist.getList())
                po.setPmPromotionTargetList(qtargetlist.getList());
        }
        
        //货品扩展
        if(StringUtils.isNotBlank((String)param.get("proChild"))){
            QueryResult<PmPromotionPro> qpro = pmPromotionProService.queryPromotionProPage(map);
            if(null != qpro && null != qpro.getList())
                po.setPmPromotionProDomainList(qpro.getList());
        }
        
        //购买范围规则列表
        if(StringUtils.isNotBlank((String)param.get("rangeChild"))){
            QueryResult<PmPromotionRangelist> qrangelist = pmPromotionRangelistService.queryPromotionRangelistPage(map);
            if(null != qrangelist && null != qrangelist.getList()){
                QueryResult<PmPromotionSavg> qSavg = null;
                for (PmPromotionRangelist pprl : qrangelist.getList()) {
                    // The current range code is written into the shared map before each query, so
                    // each range is matched with its own Savg rows.
                    map.put("pprlCode", pprl.getPprlCode());
                    
                    qSavg = pmPromotionSavgService.queryPromotionSavgPage(map);
                    // The Savg list is set only when rows exist. A range with no Savg rows keeps
                    // whatever list it already had.
                    if(ListUtil.isNotEmpty(qSavg.getList()))
                    	pprl.setPmPromotionSavgList(qSavg.getList());
                }
            	
                po.setPmPromotionRangeList(qrangelist.getList());
            }
        }
        
        //投放渠道(终端)
        if(StringUtils.isNotBlank((String)param.get("terminalChild"))){
            QueryResult<PmPromotionTerminal> qterminal = pmPromotionTerminalService.queryPromotionTerminalPage(map);
            if(null != qterminal && null != qterminal.getList())
                po.setPmPromotionTerminalList(qterminal.getList());
        }
        
        //条件设置
        if(StringUtils.isNotBlank((String)param.get("conditionChild"))){
            QueryResult<PmPromotionCondition> qcondition = pmPromotionConditionService.queryPromotionConditionPage(map);
            if(null != qcondition && null != qcondition.getList())
                po.setPmPromotionConditionList(qcondition.getList());
        }
        
        //优惠设置
        if(StringUtils.isNotBlank((String)param.get("discountChild"))){
            QueryResult<PmPromotionDiscount> qdiscount = pmPromotionDiscountService.queryPromotionDiscountPage(map);
            if(null != qdiscount && null != qdiscount.getList()){
                po.setPmPromotionDiscountList(qdiscount.getList());
                
                QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
                for (PmPromotionDiscount pmPromotionDiscount : qdiscount.getList()) {
                    // The discount code is put into the shared map, so each discount's detail
                    // query returns only its own detail rows.
                    map.put("ppdCode", pmPromotionDiscount.getPpdCode());
                    qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
                    
                    // The detail list is assigned even when it is null or empty, so it replaces
                    // any list the discount already carried.
                    if(null != qdiscountlist)
                        pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
                }
            }
        }
        
        //会员数据
        if(StringUtils.isNotBlank((String)param.get("memChild"))){
            QueryResult<PmPromotionMem> qmem = pmPromotionMemService.queryPromotionMemPage(map);
            if(null != qmem && null != qmem.getList())
                po.setPmPromotionMemList(qmem.getList());
        }
        
        //规则信息
        if(StringUtils.isNotBlank((String)param.get("disChild"))){
            QueryResult<PmPromotionDis> qdis = pmPromotionDisService.queryPromotionDisPage(map);
            if(null != qdis && null != qdis.getList())
                po.setPmPromotionDisList(qdis.getList());
        }
        
        //供应商列表
        if(StringUtils.isNotBlank((String)param.get("supChild"))){
            QueryResult<PmPromotionSup> qsup = pmPromotionSupService.queryPromotionSupPage(map);
            if(null != qsup && null != qsup.getList())
                po.setPmPromotionSupList(qsup.getList());
        }
    }
    /**
     * 查询关联促销
     */
    @Override
    public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> map) {
        // Any failure is logged and turns into a null return, not an exception, so callers must
        // handle null.
        try {
            List<PmPromotion> lst=pmPromotionMapper.queryRelationPromotionPage(map);
            QueryResult<PmPromotion> qr = new QueryResult<PmPromotion>();
            PageTools pt = new PageTools();
            // The state filter "1,4" is added only after the list query has run, so it limits the
            // record count and not the returned list.
            map.put("dataStateStr", "1,4");
            pt.setRecordCount(countPromotion(map));
            qr.setPageTools(pt);
            qr.setList(lst);
            return qr;
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionServiceImpl.queryRelationPromotionPage", e);
        }
        return null;
    }
    
    /**.
     * 查询促销根据自定义状态
     * @param map
     * @return
     */
    @Override
    public QueryResult<PmPromotion> queryPromotionPageToDataStates(
            Map<String, Object> map) {
        // Each returned promotion then gets its related data loaded one at a time, so the number
        // of child queries grows with the page size.
        List<PmPromotion> lst=queryPromotionModelPageToDataState(map);
        QueryResult<PmPromotion> qr = new QueryResult<PmPromotion>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPromotion(map));
        qr.setPageTools(pt);
        for(PmPromotion ppo : lst){
            getPromotionReRelatedData(ppo);
        }
        qr.setList(lst);
        return qr;
    }
    
    @Override
    public void updateEndTimeCoupon(){
    }
    /**
     * 恢复优惠券发放数量
     */
    @Override
    public void updateRecoverySendNum(String tenantCode ,String promotionCode ,int num ) throws ApiException{
        // The update goes to the database first, then to the In table, then to the cache. A
        // database failure or zero updated rows throws before the In table or the cache changes.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        int i = 0;
        try {
            i = pmPromotionMapper.updateRecoverySendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        // Zero updated rows is reported as "已发放完", meaning nothing was left to recover for this
        // promotion and tenant.
        if (i <= 0) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.null", "已发放完");
        }
        pmPromotionInService.updateRecoverySendNum(tenantCode, promotionCode, num);
        
        String cacheKey = promotionCode+"-"+tenantCode;
        
        // The cache key is promotionCode-tenantCode. If no cached entry exists, only the database
        // tables are changed.
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null!=pmPromotionInDomain){
            // A null cached count is treated as 0 before subtracting. For example, a cached 10
            // with num 3 becomes 7, and a null with num 3 becomes -3.
            if(null==pmPromotionInDomain.getCouponOnceNumd()){
                pmPromotionInDomain.setCouponOnceNumd(0);
            }
            pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd()-num);
            // The same JSON is written both as a map entry under "pm-promotion" and as a plain key
            // "pm-promotion-" plus the cache key, so both lookups see the same value.
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
            DisUtil.setVer("pm-promotion"+"-"+cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
        
    }
    
    @Override
    public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        // Validation runs before any lookup. A non-blank message aborts the update with that
        // message.
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
        }
        
        // The new record is built from the request merged onto the stored row, and it gets a fresh
        // modified time.
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        
        pmPromotion.setGmtModified(getSysDate());
        //促销类型影响，查询缓存中的配置信息 PromotionBase
        String pbCode = pmPromotionDomain.getPbCode();
        // Priority and in-type come from the cached promotion base config, looked up by pbCode and
        // tenant first and then by pbCode with the "00000000" suffix. If neither is cached, the
        // values from the merge are kept.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null != pmPromotionBaseDomain) {
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        
        //更新主表
        updatePromotionModel(pmPromotion);
        
        //删除相关表数据
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        
        //新增子表数据
        savePromotionReRelatedData(pmPromotionDomain,pmPromotion.getPromotionCode());
        
        // The In record is deleted before it is saved again, so at most one copy exists per
        // promotion after an edit.
        delPromotionIn(pmPromotion);
        savePromotionIn(pmPromotion);
        
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        // Channel send records are built for this single promotion with the "edit" operation.
        return buidPmChannelsend(list,"edit");
        
    }
    
    /**
     * Discounts and their detail lists are read from the cache only. A blank or empty cache entry
     * leaves the promotion unchanged.
     */
    public void processDiscountInfo(PmPromotion pmPromotion ,String tenantCode ){
        //处理优惠设置信息
        String strcon = DisUtil.get("pm-promotion" + "_discount" + "-" + pmPromotion.getPromotionCode() + "-" + tenantCode);
        if (StringUtils.isBlank(strcon))
            return ;
        List<PmPromotionDiscount> pmPromotionDiscountList= JsonUtil.buildNormalBinder().getJsonToList(strcon, PmPromotionDiscount.class);
        if (ListUtil.isEmpty(pmPromotionDiscountList))
            return ;
        pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
        for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
            // The detail key is promotion code, tenant and ppdCode joined by "-". A missing entry
            // sets the discount's detail list to null.
            String cstr = DisUtil.get("pm-promotion" + "_discountlist" + "-" + pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode() + "-" + pmPromotionDiscount.getPpdCode());
            List<PmPromotionDiscountlist> promotionDiscountlists = null;
            if(StringUtils.isNotBlank(cstr)) {
            	promotionDiscountlists = JsonUtil.buildNormalBinder().getJsonToList(cstr, PmPromotionDiscountlist.class);
            }
			if (pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
				if (ListUtil.isNotEmpty(promotionDiscountlists)) {
				}
			}
        	pmPromotionDiscount.setPmPromotionDiscountlistList(promotionDiscountlists);
        }
    }
    
    /**.
     * 排序
     * @param pmPromotionDiscountList
     */
    private void sortDiscountlists(List<PmPromotionDiscount> pmPromotionDiscountList){
        // A null or empty list is returned unsorted.
        if (ListUtil.isEmpty(pmPromotionDiscountList))
            return;
        // Discounts are sorted in ascending order of discStart, and a null start counts as zero.
        // For example, starts null, 50, 10 become null, 10, 50. Collections.sort is stable, so
        // ties keep their original order.
        Collections.sort(pmPromotionDiscountList, new Comparator<PmPromotionDiscount>() {

            @Override
            public int compare(PmPromotionDiscount pmDiscount1, PmPromotionDiscount pmDiscount2) {
                BigDecimal x1 = pmDiscount1.getDiscStart();
                BigDecimal x2 = pmDiscount2.getDiscStart();
                if (null == x1)
                    x1 = BigDecimal.ZERO;
                if (null == x2)
                    x2 = BigDecimal.ZERO;
                return x1.compareTo(x2);
            }

        });
    }
    
    /**.
     * 返回处理后的SkuBean
     * @param pmCheckBean
     * @param pmGoodsBean
     * @return
     */
    private SkuBean makeSkuBean(PmCheckBean pmCheckBean, PmGoodsBean pmGoodsBean) {
        // Either input being null yields null, not an empty bean.
        if (null == pmCheckBean || null == pmGoodsBean)
            return null;
        SkuBean skuBean = new SkuBean();
        
        skuBean.setPmCheckBean(pmCheckBean);
        skuBean.setBrandCode(pmGoodsBean.getBrandCode());
        skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
        skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
        skuBean.setGinfoCode(pmGoodsBean.getGinfoCode());
        skuBean.setMschannelName(pmGoodsBean.getMschannelName());
        skuBean.setClasstreeShopname(pmGoodsBean.getClasstreeShopname());
        // The SKU's goods count and weight are taken from the goods bean's goodsCamount and
        // goodsCweight.
        skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());
        skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
        skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
        skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
        skuBean.setSkuCode(pmGoodsBean.getSkuCode());
        skuBean.setSkuNo(pmGoodsBean.getSkuNo());
        skuBean.setGoodsNo(pmGoodsBean.getGoodsNo());
        skuBean.setTenantCode(pmGoodsBean.getTenantCode());
        skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
        skuBean.setChannelCode(pmGoodsBean.getChannelCode());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        // The bargain flag and the member code being checked come from the check bean. All other
        // fields come from the goods bean.
        skuBean.setCheckBargain(pmCheckBean.getCheckBargain());
        skuBean.setShoppingCode(pmGoodsBean.getShoppingCode());
        skuBean.setCheckMemberCode(pmCheckBean.getCheckMemberCode());
        
        return skuBean;
    }
    
}
