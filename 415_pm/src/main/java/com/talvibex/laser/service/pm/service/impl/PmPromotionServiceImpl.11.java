package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.OrgEmployee;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UlLevelUpoints;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl  implements PmPromotionService {
    /**
     * 用户优惠券
     */
    private PmUserCouponService pmUserCouponService;





    @Override
    public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {
        // Any null input fails the check instead of throwing.
        if(null == pmCheckBean || null==pmPromotionInDomain){
            return false;
        }
//		促销对象校验
        if(null != pmPromotionInDomain.getTargetType() && pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_0.intValue()
                && pmPromotionInDomain.getSendtype().intValue()!=4){
            if(null == pmCheckBean.getUserBean()){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.userBean",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                return false;
            }
            String targetCode = pmPromotionInDomain.getTargetCode();
            if(StringUtils.isBlank(targetCode)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.targetCode",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                return false;
            }
            String value = "";
            // 查询会员信息，并补充所属公司
            if (PromotionConstants.TARGET_TYPE_3.intValue() ==pmPromotionInDomain.getTargetType().intValue()) {
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                String userinfoStr = this.internalInvoke("um.user.getUserinfoByUserCode", paramMap);
                if (StringUtils.isBlank(userinfoStr)) {
                    throw new ApiException("会员信息为NULL");
                }
                Map<String, Object> userMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
                Map<String, Object> mapStr = new HashMap<>();
                Map<String, Object> employeeMap = new HashMap<String, Object>();
                mapStr.put("userinfoCode",pmCheckBean.getUserBean().getMemberCode() );
                mapStr.put("tenantCode", pmCheckBean.getTenantCode());
                employeeMap.put("map",JsonUtil.buildNonNullBinder().toJson(mapStr));
                QueryResult<OrgEmployee> queryResutl = this.getQueryResutl("org.employee.queryEmployeePage", employeeMap, OrgEmployee.class);
                if(ListUtil.isNotEmpty(queryResutl.getList()) && MapUtil.isNotEmpty(userMap)){
                    userMap.put("companyCode",queryResutl.getList().get(0).getCompanyCode());
                }
                pmCheckBean.getUserBean().setUserMap(userMap);
            }
            if(pmPromotionInDomain.getTargetType().intValue()==PromotionConstants.TARGET_TYPE_2.intValue()){
                value = pmCheckBean.getUserBean() == null ? "" : pmCheckBean.getUserBean().getMemberCode();
            }else if(pmPromotionInDomain.getTargetType().intValue()==PromotionConstants.TARGET_TYPE_1.intValue()){
                Map<String, Object> paramMap = new HashMap<>();
                Map<String, Object> map =new HashMap<>();
                paramMap.put("memberCode", pmCheckBean.getUserBean().getMemberCode());
                paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                paramMap.put("memberMcode", pmPromotionInDomain.getMemberCode());
                map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                String ulLevelUpointsStr=  this.internalInvoke("ul.ulLevelUllist.getUlLevelUpointsByMember", map);
                if(StringUtils.isBlank(ulLevelUpointsStr)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.getUlLevelUpointsByMember.null",map);
                    return false;
                }
                UlLevelUpoints ulLevelUpoints = JsonUtil.buildNonDefaultBinder().getJsonToObject(ulLevelUpointsStr, UlLevelUpoints.class);
                if(null == ulLevelUpoints){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.getUlLevelUpointsByMember.ulLevelUpoints.null",map);
                    return false;
                }
                String levelDatavalue =ulLevelUpoints.getLevelDatavalue();
                value=levelDatavalue;
            }else if(pmPromotionInDomain.getTargetType().intValue()==PromotionConstants.TARGET_TYPE_6.intValue()){
                if(MapUtil.isEmpty(pmCheckBean.getUserBean().getUserMap())){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.targetType6.getUserMap.null",JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
                    return false;
                }
                String userinfoOrder ="0";
                Object userinfoOrderStr = pmCheckBean.getUserBean().getUserMap().get("userinfoOrder");
                if(null != userinfoOrderStr){
                    userinfoOrder = userinfoOrderStr.toString();
                }
                // Only a userinfoOrder of "0", which is also the default when the key is absent,
                // may take a type-6 promotion.
                if(!"0".equals(userinfoOrder)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.userinfoOrder",pmCheckBean.getUserBean().getMemberCode() + "====" + userinfoOrder);
                    return false;
                }
                // Target lists are cached under promotionCode-tenantCode. An empty or missing list
                // rejects the promotion.
                String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
                List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);
                if(ListUtil.isEmpty(pmPromotionTargetlistList)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    return false;
                }
                PmPromotionTargetlist pmPromotionTargetlist = pmPromotionTargetlistList.get(0);
                // The default value is "0". It is replaced by the raw response of the service
                // named in pptlType when that name is set, so targetCode must then list the whole
                // response string.
                value = userinfoOrder;
                // pptlType 为查询会员信息所调用的接口
                if(StringUtils.isNotBlank(pmPromotionTargetlist.getPptlType())){
                    Map<String, Object> paramMap = new HashMap<String, Object>();
                    paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                    paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                    String userinfoStr= this.internalInvoke(pmPromotionTargetlist.getPptlType(), paramMap);
                    if(StringUtils.isBlank(userinfoStr)){
                        logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.userinfoStr.null",paramMap);
                        return false;
                    }
                    value = userinfoStr;
                }
            }else if(pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_7.intValue() && null != pmCheckBean.getUserBean().getUserMap()){
                String leve = "";
                String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
                List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);

                if(ListUtil.isEmpty(pmPromotionTargetlistList)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    return false;
                }
                // The first cached entry's pptlType is used as the key into userMap. When
                // targetType is 7 but userMap is null, this branch is skipped and the final else
                // runs instead.
                leve = (String) pmCheckBean.getUserBean().getUserMap().get(pmPromotionTargetlistList.get(0).getPptlType());
                if(StringUtils.isBlank(leve)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.leve is null",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    return false;
                }
                // targetCode 为 "0" 时匹配所有
                for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetlistList){
                    if(StringUtils.isBlank(pmPromotionTargetlist.getTargetCode())){
                        continue;
                    }
                    else if("0".equals(pmPromotionTargetlist.getTargetCode()) ) {
                        value = "all";
                        break;
                    }else if(leve.equals(pmPromotionTargetlist.getTargetCode())){
                        value = leve;
                        break;
                    }
                }
            }else{
                if(null == pmCheckBean.getUserBean() || null == pmCheckBean.getUserBean().getUserMap()){

                }else{
                    String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);
                    if(ListUtil.isEmpty(pmPromotionTargetlistList)){
                        logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                        return false;
                    }
                    value = (String) pmCheckBean.getUserBean().getUserMap().get(pmPromotionTargetlistList.get(0).getPptlType());
                    if(StringUtils.isBlank(value)){
                        logger.error("pm.PROMOTION.PmPromotionServiceImpl.3.checkBasePm.value",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + JsonUtil.buildNormalBinder().toJson(pmCheckBean) + "pptlType" +pmPromotionTargetlistList.get(0).getPptlType());
                        return false;
                    }
                }
            }
            // Every target branch must leave a non-blank value. The final else branch leaves ""
            // when there is no userBean or userMap, so it is rejected here.
            if(StringUtils.isBlank(value)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.value",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
                return false;
            }
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
            Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.map.null",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+1);
                return false;
            }
            // targetCode holds a JSON map; key "0-=" lists allowed values and key "0-!=" lists
            // excluded values, each wrapped in pipes like |11|22|. With value "11", the text
            // "|11|22|" passes the "0-=" check, and the text "|11|" fails the "0-!=" check.
            String beWorth = String.valueOf(map.get("0-="));// 等于 |11|
            String notBeWorth = String.valueOf(map.get("0-!=")); //不等于 |11|
            // The check is skipped when the key is absent. String.valueOf turns a missing entry
            // into "null", so the null test must stay ahead of indexOf or the rule would be
            // checked against that text.
            if (null != map.get("0-=") && beWorth.indexOf("|"+value+"|") < 0) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.rangebeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode() + "=" + value+ "=" + beWorth);
                return false;
            }
            if (null != map.get("0-!=") && notBeWorth.indexOf("|"+value+"|") >= 0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.notBeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode() + "=" + value+ "=" + notBeWorth);
                return false;
            }
        }
//		渠道校验
        if(null != pmPromotionInDomain.getPromotionDis() && pmPromotionInDomain.getPromotionDis().intValue() == 1){
            String channelCode =pmPromotionInDomain.getChannelDiscode();
            if(StringUtils.isBlank(channelCode)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.channelCodenull");
                return false;
            }
            if(StringUtils.isBlank(pmCheckBean.getChannelCode())){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.skunull");
                return false;
            }
            // Codes are matched with surrounding pipes, so "|A|B|" accepts "A" but not a substring
            // like "AB".
            if(channelCode.indexOf("|"+pmCheckBean.getChannelCode()+"|") < 0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.channelCodecheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getChannelCode()+ "=" + channelCode);
                return false;
            }
        }
//		终端校验
        if(null != pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer().intValue() == 1){
            String promotionTerstr =pmPromotionInDomain.getPromotionTerstr();
            if(StringUtils.isBlank(promotionTerstr)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.promotionTerstrnull");
                return false;
            }
            if(StringUtils.isBlank(pmCheckBean.getProappCode())){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.proappCodenull");
                return false;
            }
            // The terminal list uses the same pipe-delimited match as the channel list.
            if(promotionTerstr.indexOf("|"+pmCheckBean.getProappCode()+"|")<0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.promotionTerstrcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getProappCode()+ "=" + promotionTerstr);
                return false;
            }
        }
        // True only when every enabled check passes. A check is enabled for the channel when
        // promotionDis is 1, and for the terminal when promotionTer is 1.
        return true;
    }



    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        if(null == skuBean){
            // A null sku returns null rather than an empty list.
            return null;
        }
        return queryMuex(skuBean,"0");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryMuex(skuBean,"2");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        // The result of queryMuexAll for "2" is extended in place with the "5" results. This fails
        // if it returns null or a list that cannot be changed.
        List<PmPromotionInDomain> pmPromotionInDomains= queryMuexAll(skuBean,"2") ;
        List<PmPromotionInDomain> pmPromotionInDomains5=queryMuexAll(skuBean,"5") ;
        if (ListUtil.isNotEmpty(pmPromotionInDomains5)){
            pmPromotionInDomains.addAll(pmPromotionInDomains5);
        }
        return pmPromotionInDomains;
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryMuex(skuBean,"1");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryMuex(skuBean,"6");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryPmBySku(skuBean,"2");
    }
    @Override
    public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
        if(null == orderCallBackBean){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack");
        }
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        String promotionCode=orderCallBackBean.getPromotionCode();
        String tenantCode =orderCallBackBean.getTenantCode();
        if(StringUtils.isBlank(promotionCode)){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        // The promotion is read from the "pm-promotion" cache. A miss throws with the cache key.
        String cacheKey = promotionCode + "-" + tenantCode;
//		获取营销促进缓存
        pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null == pmPromotionInDomain){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain",cacheKey);
        }

        String contractTypepro = orderCallBackBean.getContractTypepro();
        int dr = 1 ;
        int type = orderCallBackBean.getType();

        // 未指定类型时按 1 计
        if(0 == type){
            type = 1;
        }
        int num = dr * type;

        String couponCode = null;
        // Contract type "01" with pbCode "0011" and sort 1 works on a copied promotion. The copy's
        // promotionCode replaces the one in the callback, so the later updateSendNump call counts
        // against the copy.
        if("01".equals(contractTypepro) && "0011".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort() ){
            pmPromotionInDomain = this.saveCopy(pmPromotionInDomain,orderCallBackBean);
            if(null == pmPromotionInDomain){
                return null;
            }
            promotionCode = pmPromotionInDomain.getPromotionCode();
            orderCallBackBean.setPromotionCode(promotionCode);
            couponCode =  this.saveUser(orderCallBackBean, pmPromotionInDomain);
            this.updateSendNum(tenantCode, promotionCode, num);
        }else if("01".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort() ){
            pmPromotionInDomain = this.saveCopy(pmPromotionInDomain,orderCallBackBean);
            return null;
        }else if("02".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 0 == orderCallBackBean.getSort() ){
            this.saveUserUsecoupon(pmPromotionInDomain,orderCallBackBean);//使用优惠券
            return null;
        }
        // Sort 0 saves the user coupon and the send count. Sort 1 needs an existing coupon for the
        // contract bill and throws when none is found. Any other sort returns null.
        if(0 == orderCallBackBean.getSort()){
            couponCode =  this.saveUser(orderCallBackBean, pmPromotionInDomain);
            this.updateSendNum(tenantCode, promotionCode, num);
        }else if(1 == orderCallBackBean.getSort()){
            // couponCode is null here unless the "0011" branch already saved one.
            if(couponCode == null){
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
                map.put("tenantCode", orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    logger.error("updateCouponByOrderCallBack","数据异常");
                    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
                }
                PmUserCoupon pmUserCoupon = qlist.getList().get(0);
                couponCode = pmUserCoupon.getUsercouponCode();
            }
            // Only the sort 1 path returns the channel-send list. Every other path returns null.
            List<PmChannelsend> pmChannelsendList =this.updateSendNump(tenantCode, promotionCode,num);
            return pmChannelsendList;
        }
        return null;
    }

}
