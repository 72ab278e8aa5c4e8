package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmBpmBean;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBpmBean;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 促销平台接口实现
 */
public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {


    /**
     *  配置的基础促销信息 预先设定活动金额是走优惠还是优惠信
     */
    private String pmPromotionBaseOpblanceCachekey="promotionBase-opblance";



    /**
     * Recomputes the discounts with calcPm and checks them against the settled promotion and
     * coupon totals; returns flag "error" with a message on the first mismatch, else flag "true".
     */
    private PmInfoBpmBean checkPmAndAvg(PmBpmBean pmBpmBean,Map<String,BigDecimal> allPmBlanceMap,Map<String,PmCalcBean> allPmCalcBeanMap,List<PmContractGoodsDomain> avgList,PmCheckBean pmCheckBean) {
        PmInfoBpmBean pmInfoBean = new PmInfoBpmBean();
        pmInfoBean.setFlag("true");
        logger.error("pm.PmPromotionServiceImpl.checkPm.allPmCalcBeanMap：" + JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
        logger.error("pm.PmPromotionServiceImpl.checkPm.pmCheckBean：" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
        logger.error("pm.PmPromotionServiceImpl.checkPm.avgList：" + JsonUtil.buildNormalBinder().toJson(avgList));
        logger.error("pm.PmPromotionServiceImpl.checkPm.allPmBlanceMap：" + JsonUtil.buildNormalBinder().toJson(allPmBlanceMap));
        Map<String, BigDecimal> remap = calcPm(allPmCalcBeanMap, pmCheckBean, avgList, allPmBlanceMap);
        logger.error("pm.PmPromotionServiceImpl.checkPm.remap：" + JsonUtil.buildNormalBinder().toJson(remap));
        logger.error("pm.PmPromotionServiceImpl.checkPm.allPmBlanceMap：" + allPmBlanceMap);
        // Only totals present in the map are checked; a missing pmSettlBlance or copSettlBlance
        // skips its check entirely.
        BigDecimal pmSettlBlance = allPmBlanceMap.get("pmSettlBlance");
        if (null != pmSettlBlance) {
            if (null == remap) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "== " + "null");
                return pmInfoBean;
            }
            BigDecimal discountPmAmount = remap.get("discountPmAmount");
            // compareTo ignores scale, so 5.0 and 5.00 count as equal; a null discountPmAmount
            // from calcPm would throw here rather than report an error.
            if (pmSettlBlance.compareTo(discountPmAmount) != 0) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "!= " + discountPmAmount);
                return pmInfoBean;
            }
        }

        BigDecimal copSettlBlance = allPmBlanceMap.get("copSettlBlance");
        if (null != copSettlBlance) {
            if (null == remap) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + "null");
                return pmInfoBean;
            }
            // With the band check off the coupon total must equal the recalculated amount exactly;
            // with it on, a rounding gap of up to about one cent either way is accepted.
            if(!pmCheckBean.getCheckAllowedBand()){
                BigDecimal discountCopAmount = remap.get("discountCopAmount");
                if (copSettlBlance.compareTo(discountCopAmount) != 0) {
                    pmInfoBean.setFlag("error");
                    pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                    return pmInfoBean;
                }
            }else {
                BigDecimal discountCopAmount = remap.get("discountCopAmount");
                BigDecimal temp= copSettlBlance.subtract( discountCopAmount);

                logger.error("pm.PmPromotionServiceImpl.checkPmAndAvg.getCheckAllowedBand" ,temp);
                // The band compares against new BigDecimal(0.01), built from a binary double, so
                // the bounds are a hair off 0.01; a difference of exactly 0.01 passes, anything
                // beyond either side fails.
                if(temp.compareTo(new BigDecimal(0.01) )>0 ||temp.compareTo(new BigDecimal(-0.01) )<0 ){
                    pmInfoBean.setFlag("error");
                    pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                    return pmInfoBean;
                }

            }

        }




        return pmInfoBean;
    }




    /**
     * Gathers the promotion and coupon settlement lines into running totals and opno maps, retags
     * each goods line's package code, then runs makePmcal and merges its result into
     * allPmCalcBeanMap. Returns flag "true" when there is nothing to do.
     */
    private PmInfoBpmBean makeBpmcal(PmBpmBean pmBpmBean, Map<String, BigDecimal> allPmBlanceMap,
                               Map<String, PmCalcBean> allPmCalcBeanMap, List<PmContractGoodsDomain> avgList,
                               PmCheckBean pmCheckBean, boolean checkBpm,boolean coupflag,boolean pmflag) {

        PmInfoBpmBean pmInfoBean = new PmInfoBpmBean();
        pmInfoBean.setFlag("true");
        if (null == pmBpmBean || null == allPmCalcBeanMap) {
            return pmInfoBean;
        }


        List<PmContractGoodsDomain> pmContractGoodsDomainList = pmBpmBean.getPmContractGoodsDomainList();
        List<OcContractSettlDomain> ocContractSettlDomainList = pmBpmBean.getOcContractSettlDomainList();

        // No settlement lines means no discount to spread, which is not an error.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return pmInfoBean;
        }

        if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean) {
            pmInfoBean.setFlag("error");
            pmInfoBean.setMsg("没有sku信息");
            return pmInfoBean;
        }

        for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
            if (StringUtils.isBlank(pmContractGoodsDomain.getPackageCode())) {
                pmContractGoodsDomain.setPackageCode("");
            }
            // Every goods line starts its promotion money from the full contract money before any
            // discount is applied.
            pmContractGoodsDomain.setPmGoodsInmoney(pmContractGoodsDomain.getContractGoodsMoney());
            if (checkBpm) {
                pmContractGoodsDomain.setPackageCode(pmContractGoodsDomain.getShoppingGoodsPm());
                if (StringUtils.isBlank(pmContractGoodsDomain.getPackageCode())) {
                    pmContractGoodsDomain.setPackageCode("");
                }
            } else {
                pmContractGoodsDomain.setContractBillcode(pmBpmBean.getContractBillcode());
                // Package codes are prefixed with the contract bill code, for example "C1" and
                // "P2" give "C1-P2", or "C1-" when the code was blank.
                pmContractGoodsDomain.setPackageCode(pmBpmBean.getContractBillcode() + "-" + pmContractGoodsDomain.getPackageCode());
            }

        }
        boolean checkPmFlag = false;
        boolean checkCopFlag = false;

        // Totals start from whatever the caller already placed in the map, so repeated calls keep
        // adding to them; for example 10 already present plus lines of 3 and 2 gives 15.
        BigDecimal pmSettlBlance = allPmBlanceMap.get("pmSettlBlance");
        if (null == pmSettlBlance) {
            pmSettlBlance = BigDecimal.ZERO;
        }
        BigDecimal copSettlBlance = allPmBlanceMap.get("copSettlBlance");
        if (null == copSettlBlance) {
            copSettlBlance = BigDecimal.ZERO;
        }

        Map<String, String> promotionPmMap = new HashMap<>();

        Map<String, String> promotionCopMap = new HashMap<>();

        String pbType="";

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // getContractSettlBlance is dereferenced directly, so a settlement line with a null
            // type throws here.
            if (ocContractSettlDomain.getContractSettlBlance().equals("PM")) {
                // PM and COP lines count only on the non-BPM path and only when their own flag is
                // set; BPM and BCOP lines count only on the BPM path.
                if (!checkBpm) {
                   if(pmflag){
                       pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                       // Keyed by Opno, so duplicate Opno lines collapse to one map entry while
                       // their amounts still all add to the total.
                       promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
                       checkPmFlag = true;
                   }

                }
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("BPM")) {
                if (checkBpm) {
                   pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                    promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
                    checkPmFlag = true;
                }
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("COP")) {
                if (!checkBpm) {
                  if(coupflag){
                      copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                      promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),  ocContractSettlDomain.getContractSettlOpemo());
                      // The per-coupon "COP-" entry holds the line's Gmoney, not its Pmoney, and
                      // is written into the caller's map.
                      allPmBlanceMap.put("COP-"+ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlGmoney());
                      checkCopFlag = true;
                  }

                }
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("BCOP")) {
                if (checkBpm) {
                    copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                    allPmBlanceMap.put("COP-"+ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlGmoney());
                    promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),  ocContractSettlDomain.getContractSettlOpemo());
                    checkCopFlag = true;
                }
            }


            else {

                // other settlement types: the cached base config ("0" promotion, "1" coupon) decides, tenant first, then the default tenant
                pbType= DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+ocContractSettlDomain.getTenantCode());
                if(StringUtils.isBlank(pbType)){
                    pbType= DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+"00000000");
                }

                if (StringUtils.isNotBlank(pbType)) {

                    if ("0".equals(pbType)) {
                        pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());

                        promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
                        checkPmFlag = true;
                    } else if ("1".equals(pbType)) {
                        copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());

                        promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpemo());
                        checkCopFlag = true;
                    }

                }
            }
        }
        // Written back so a later checkPmAndAvg compares the calculation against these accumulated
        // totals.
        allPmBlanceMap.put("copSettlBlance",copSettlBlance);
        allPmBlanceMap.put("pmSettlBlance",pmSettlBlance);

        // No line matched any promotion or coupon type, so there is nothing to calculate.
        if (!checkPmFlag && !checkCopFlag) {
            return pmInfoBean;
        }

        Map<String, PmCalcBean> pmCalcBeanMap = null;


        try {
            if (checkBpm) {
                // The check flag is raised only for this calculation; an ApiException thrown
                // inside skips the reset, leaving it true on the shared bean.
                pmCheckBean.setCheckPm(true);
                pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean,avgList);
                pmCheckBean.setCheckPm(false);
            } else {
                // With the coupon flag set but no coupon lines collected, the run stops as a
                // success without calculating; the promotion flag is handled the same way below.
                if (MapUtil.isEmpty(promotionCopMap) &&   coupflag) {

                    return pmInfoBean;
                }

                if (MapUtil.isEmpty(promotionPmMap) && pmflag) {
                    return pmInfoBean;
                }

                pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean,avgList,  coupflag,   pmflag);
            }
        } catch (ApiException e) {
            logger.error("pm.PmPromotionServiceImpl.makeBpmcal.null" ,promotionPmMap);
            pmInfoBean.setFlag("error");
            pmInfoBean.setMsg(e.getMessage());
            return pmInfoBean;
        }
        // Reached only after makePmcal returned; a null result would make putAll throw.
        allPmCalcBeanMap.putAll(pmCalcBeanMap);
        return pmInfoBean;
    }

}
