package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 活动相关 实现 服务类
 * 
 */
public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    
    
    
    /**
     * 根据均摊货品列表计算订单折扣比例
     * 
     * @param sumMoney
     *            打折之前的订单总金额
     * @param sumDisMoney
     *            降价的总金额
     * @param avgList
     *            均摊金额的货品
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney,
    		List<PmContractGoodsDomain> avgList, String promotionCode,PmCalcBean pmCalcDomain,PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(avgList) || null == pmCheckBean||null==sumDisMoney|| sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        // Sorting by skuNo fixes which item is last and so receives the rounding remainder, giving
        // the same split for the same goods regardless of input order. The list passed in is
        // reordered in place.
        this.sortAvgList(avgList);
        BigDecimal sumNewDisMoney=BigDecimal.ZERO;
        BigDecimal pm =this.sumPmMoney(avgList);
        // When stacking on an earlier promotion, the basis becomes the current sum over the list
        // (from sumPmMoney), matching the per-item weight of ContractGoodsMoney used below, so the
        // shares still add up to the whole discount.
        if(pmCheckBean.isSuperposition()){
        	sumMoney=pm;
        	pmCalcDomain.setSumMoney(sumMoney);
        }
        // Only the part before the first "-" is kept, dropping the package suffix that makeCheckPm
        // adds to map keys; promotionCode must not be null.
        String[] split = promotionCode.split("-");
			promotionCode=split[0];
        //降价金额不超过总金额
        if(sumDisMoney.compareTo(sumMoney)>0){
        	sumDisMoney=sumMoney;
        	pmCalcDomain.setDisMoney(sumDisMoney);
        	logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney+"="+sumDisMoney+"="+JsonUtil.buildNormalBinder().toJson(pmCalcDomain));
        }
        
        int size = avgList.size();
        BigDecimal sumPmBigDecimal = BigDecimal.ZERO;
        for (int i = 0; i < size; i++) {
            PmContractGoodsDomain pmContractGoodsDomain = avgList.get(i);
            // 均摊到订单货品层的金额
            //重新copy对象，避免传入时有硬链接
            OcContractPmGoodsDomain ocContractPmGoodsDomain =new OcContractPmGoodsDomain();
            try {
				BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
            } catch (Exception e) {
				logger.error("pm.PmPromotionServiceImpl.aveGoodList.copyAllPropertys", e);
			}
            ocContractPmGoodsDomain.setContractSettlPmoney(sumDisMoney);
            ocContractPmGoodsDomain.setContractSettlType(pmCalcDomain.getPromotionInType());
            ocContractPmGoodsDomain.setContractSettlBlance(pmCalcDomain.getPbCode());
            ocContractPmGoodsDomain.setContractPmode(pmCalcDomain.getPbName());
            ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
            ocContractPmGoodsDomain.setContractSettlOpemo(pmCalcDomain.getPromotionName());
            // Items with no PmGoodsInmoney are skipped, but if such an item is last, the remainder
            // is never assigned.
            if (null == pmContractGoodsDomain.getPmGoodsInmoney() ) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }
            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
            if(null==ocContractPmGoodsDomainList){
            	ocContractPmGoodsDomainList= new ArrayList<>();
            	pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }
            ocContractPmGoodsDomainList .add(ocContractPmGoodsDomain);
            if(null==pmContractGoodsDomain.getPmPmoney()){
            	pmContractGoodsDomain.setPmPmoney(BigDecimal.ZERO);
            }
            //最后一个货品,减去还有的
            if(i==size-1){
            	// The remainder is capped at this item's money so its ContractGoodsMoney never
            	// drops below zero.
            	BigDecimal dis = sumDisMoney.subtract(sumPmBigDecimal);
            	if(dis.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            		dis=pmContractGoodsDomain.getContractGoodsMoney();
            	}
            	ocContractPmGoodsDomain.setContractPmgoodsPmoney(dis);
            	sumNewDisMoney = sumNewDisMoney.add(dis);
            	pmContractGoodsDomain.setPmPmoney(pmContractGoodsDomain.getPmPmoney().add(dis));
            	pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(dis));
            	  //更新货品单价
                if (null != pmContractGoodsDomain.getGoodsCamount()&&pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)!=0) {
                	// The unit price is recomputed from the reduced money, rounded half-up to two
                	// decimals; zero or null quantity leaves the old price.
                	pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(),2,4));
                }
            	break;
            }
            
            BigDecimal skuPrice = pmContractGoodsDomain.getPmGoodsInmoney();
            //叠加
            if(pmCheckBean.isSuperposition()){
            	skuPrice=pmContractGoodsDomain.getContractGoodsMoney();
            }
            // Each share is sumDisMoney times this item's weight over sumMoney, rounded half-up to
            // two decimals. Example: 20.00 off on a 200.00 basis for a 50.00 item gives 5.00.
            // sumMoney must be non-zero here or divide throws.
            BigDecimal skuDiscount = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);
            
            BigDecimal skuDisCount1 = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);//算未减去活动
              //均摊金额不超过货品金额
            if(skuDiscount.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            	skuDiscount= pmContractGoodsDomain.getContractGoodsMoney();
            }
            sumNewDisMoney = sumNewDisMoney.add(skuDiscount);
            
            ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
            pmContractGoodsDomain.setPmPmoney(pmContractGoodsDomain.getPmPmoney().add(skuDiscount));
            // The running total adds the uncapped share, not the capped one, so when an earlier
            // item is capped at its own money the difference is not moved onto the last item; the
            // last item is itself capped, so the spread can fall short of sumDisMoney.
            sumPmBigDecimal=sumPmBigDecimal.add(skuDisCount1);
            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
           
            //更新货品单价
            if (null != pmContractGoodsDomain.getGoodsCamount()&&pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)!=0) {
            	pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(),2,4));
            }
        }
        // DisMoney is overwritten with the amount actually spread, which can be below the
        // requested discount after capping or after items skipped for a null PmGoodsInmoney.
        pmCalcDomain.setDisMoney(sumNewDisMoney);
    }

    /**
     * 货品列表排序
     */
    private void sortAvgList(List<PmContractGoodsDomain> avgList) {
        // Null skuNo values are replaced with "" on the items themselves so the comparison cannot
        // throw.
        Collections.sort(avgList, new Comparator<PmContractGoodsDomain>() {
            @Override
            public int compare(PmContractGoodsDomain s1, PmContractGoodsDomain s2) {
                if(null==s1.getSkuNo()){
                	s1.setSkuNo("");
                }
                if(null==s2.getSkuNo()){
                	s2.setSkuNo("");
                }
                return s1.getSkuNo().compareTo(s2.getSkuNo());
            }
        });
    }
    
    
    
    
    /**
     * 根据均摊货品列表计算订单折扣比例 不设置货品
     * 
     * @param sumMoney
     *            打折之前的订单总金额
     * @param sumDisMoney
     *            降价的总金额
     * @param avgList
     *            均摊金额的货品
     */
    private void aveGoodListNotSet(BigDecimal sumMoney, BigDecimal sumDisMoney,
    		List<PmContractGoodsDomain> avgList, String promotionCode,PmCalcBean pmCalcDomain,PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(avgList) || null == pmCheckBean||null==sumDisMoney|| sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        this.sortAvgList(avgList);
        BigDecimal sumNewDisMoney=BigDecimal.ZERO;
        BigDecimal pm =this.sumPmMoney(avgList);
        if(pmCheckBean.isSuperposition()){
        	sumMoney=pm;
        	pmCalcDomain.setSumMoney(sumMoney);
        }
        String[] split = promotionCode.split("-");
			promotionCode=split[0];
        //降价金额不超过总金额
        if(sumDisMoney.compareTo(sumMoney)>0){
        	sumDisMoney=sumMoney;
        	pmCalcDomain.setDisMoney(sumDisMoney);
  logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney+"="+sumDisMoney+"-=-"+promotionCode);
        }
        
        int size = avgList.size();
        BigDecimal sumPmBigDecimal = BigDecimal.ZERO;
        for (int i = 0; i < size; i++) {
            PmContractGoodsDomain pmContractGoodsDomain = avgList.get(i);
            // 均摊到订单货品层的金额
            if (null == pmContractGoodsDomain.getPmGoodsInmoney() ) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", promotionCode);
                continue;
            }
            //最后一个货品,减去还有的
            if(i==size-1){
            	BigDecimal dis = sumDisMoney.subtract(sumPmBigDecimal);
            	if(dis.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            		dis=pmContractGoodsDomain.getContractGoodsMoney();
            	}
            	sumNewDisMoney = sumNewDisMoney.add(dis);
            	break;
            }
            
            BigDecimal skuPrice = pmContractGoodsDomain.getPmGoodsInmoney();
            //叠加
            if(pmCheckBean.isSuperposition()){
            	skuPrice=pmContractGoodsDomain.getContractGoodsMoney();
            }
            BigDecimal skuDiscount = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);
            
            BigDecimal skuDisCount1 = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);//算未减去活动
              //均摊金额不超过货品金额
            if(skuDiscount.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            	skuDiscount= pmContractGoodsDomain.getContractGoodsMoney();
            }
            sumNewDisMoney = sumNewDisMoney.add(skuDiscount);
            sumPmBigDecimal=sumPmBigDecimal.add(skuDisCount1);
        }
        pmCalcDomain.setDisMoney(sumNewDisMoney);
        
    }
    
	/**
	 * 验证组装 活动 indata 数据 
	 */
	private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList,
			Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode,String packageCode,
			PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean,PmUserCoupon pmUserCoupon) {
		if (null == skuBean||null==avgList||null==pmCalcBeanMap||null==pmCheckBean||null==pmContractGoodsDomain||StringUtils.isBlank(promotionCode)) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
			return;
		}
		
		long star = System.currentTimeMillis();
		
		// The promotion is read from the remote cache per tenant; a miss or a mutual-exclusion
		// conflict is reported to the caller as an ended promotion.
		PmPromotionInDomain pmPromotionInDomain = getremotCacheObject("pm-promotion-"+promotionCode+"-"+pmContractGoodsDomain.getTenantCode(),PmPromotionInDomain.class);
		logger.debug("queryUserCon===makeCheckPm 1===>",System.currentTimeMillis()-star);
		star = System.currentTimeMillis();
		if(null==pmPromotionInDomain){
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
			throw new ApiException("活动已结束");
		}
		//互斥校验
		if(!checkMuex(skuBean,pmPromotionInDomain.getPromotionInType(),promotionCode)){
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode);
			throw new ApiException("活动已结束");
		}
		logger.debug("queryUserCon===makeCheckPm 2===>",System.currentTimeMillis()-star);
		star = System.currentTimeMillis();
		if(null==pmCheckBean.getLogisMoney()){
			pmCheckBean.setLogisMoney(BigDecimal.ZERO);
		}
		List<SkuBean> skuBeanList = new ArrayList<>();
		skuBeanList.add(skuBean);
		if(checkPm(pmPromotionInDomain,skuBeanList)){
			logger.debug("queryUserCon===makeCheckPm 3===>",System.currentTimeMillis()-star);
			star = System.currentTimeMillis();
			PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode+"-"+packageCode);
			//如果已经存在，就直接写入货品列表
			if(null==pmCalcBean){
				pmCalcBean=new PmCalcBean();
				pmCalcBeanMap.put(promotionCode+"-"+packageCode, pmCalcBean);
				pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
				pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
				pmCalcBean.setPmUserCoupon(pmUserCoupon);
			}
			//直接这里议赠品改为否
			pmCalcBean.setGiftFlag(false);
			
			// Nulls are set to zero on the item and the bean so the sums below can use add and
			// multiply without null checks.
			if(null==pmContractGoodsDomain.getGoodsCamount()){
				pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==pmContractGoodsDomain.getGoodsCweight()){
				pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			
			if(null==pmContractGoodsDomain.getPricesetNprice()){
				pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==pmContractGoodsDomain.getPricesetRefrice()){
				pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumPmMoney()){
				pmCalcBean.setSumPmMoney(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumMoney()){
				pmCalcBean.setSumMoney(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumNum()){
				pmCalcBean.setSumNum(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumWeight()){
				pmCalcBean.setSumWeight(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumRefMoney()){
				pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumAveMoney()){
				pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
			}
			
			// When the bean already has a skuNo map, the item is also kept in the old sku list.
			if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())){
				List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
				if(null==skuList){
					skuList=new ArrayList<>();
					pmCalcBean.setOldskuList(skuList);
				}
				skuList.add(pmContractGoodsDomain);
			}
			
			List<PmContractGoodsDomain> pmContractGoodsDomainList= pmCalcBean.getPmContractGoodsDomainList();
			if(null==pmContractGoodsDomainList){
				pmContractGoodsDomainList= new ArrayList<>();
				pmCalcBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
			}
			pmContractGoodsDomainList.add(pmContractGoodsDomain);
			
			pmCalcBean.setPbCode(pmPromotionInDomain.getPbCode());
			pmCalcBean.setPbName(pmPromotionInDomain.getPbName());
			pmCalcBean.setPromotionName(pmPromotionInDomain.getPromotionName());
			pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
			pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
			pmCalcBean.setPromotionCode(promotionCode);
			//这里先设置成共同拥有的属性
			pmCalcBean.setSumPmMoney(pmCalcBean.getSumPmMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			// Stacked promotions weigh items by current money after earlier promotions; otherwise
			// by list price times quantity, matching the basis chosen in aveGoodList.
			if(pmCheckBean.isSuperposition()){
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			}else{
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			}
			
			pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
			pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
			pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			// Only discount types 0 to 3 spread their discount over items, so only they join
			// avgList and grow SumAveMoney; contains keeps an item from being added twice.
			if (!(pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_0.intValue()
					&& pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_1.intValue()
					&& pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_2.intValue()
					&& pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_3.intValue()
					)) {
				if(!avgList.contains(pmContractGoodsDomain)){
                	avgList.add(pmContractGoodsDomain);
                }
				if(pmCheckBean.isSuperposition()){
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
				}else{
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
				
			 
			}else if (pmPromotionInDomain.getDiscType()==PromotionConstants.DISCOUNT_TYPE_10) {
				this.makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
			} 
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
		}else{
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
		}
		
	}
    
    
    
    
}
