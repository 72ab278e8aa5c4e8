package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.AddressDomain;
import com.talvibex.laser.service.contract.domain.GoodsInfo;
import com.talvibex.laser.service.contract.domain.GoodsPromotionInfo;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OrderBatchInfo;
import com.talvibex.laser.service.contract.domain.OrderInfo;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.domain.UmUserinfo;
import com.talvibex.laser.service.contract.enums.BusinessErrorCode;
import com.talvibex.laser.service.contract.enums.ContractPmodeEnum;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.contract.enums.PbCodeEnum;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

    /**
     *  将优惠信息设置到合同的设置促销信息中表  - 获取活动编号、 将优惠信息填充到合同促销结算表中
     * @param ocContractDomainList
     * **/
    private void makeContractSettlPmoney(List<OcContractDomain> ocContractDomainList, Map<String,BigDecimal> pmMap, Map<String,Set<OcContractDomain>> propertyMap) {
        // Runs after pmMap has been filled, overwriting each settlement's pmoney with the value
        // looked up there; a missing key sets pmoney to null rather than keeping the old amount.
        for (OcContractDomain ocContractDomain:ocContractDomainList){
            if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())){
                for (OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()){
                    // B002 and B006 settlements are looked up by opno (the activity id set in
                    // SetBpmSettl), B0003 by opemo because for coupons opno holds the coupon
                    // number and the activity id sits in opemo.
                    if (PbCodeEnum.B002.getSettlCode().equals(ocContractSettlDomain.getContractSettlBlance())||PbCodeEnum.B006.getSettlCode().equals(ocContractSettlDomain.getContractSettlBlance())){
                        ocContractSettlDomain.setContractSettlPmoney(pmMap.get(ocContractSettlDomain.getContractSettlOpno()));
                    }else if (PbCodeEnum.B0003.getSettlCode().equals(ocContractSettlDomain.getContractSettlBlance())){
                        ocContractSettlDomain.setContractSettlPmoney(pmMap.get(ocContractSettlDomain.getContractSettlOpemo()));
                    }
                }
            }

            if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
                for (OcPackageDomain ocPackageDomain:ocContractDomain.getPackageList()){
                    if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())){
                        for (OcContractGoodsDomain ocContractGoodsDomain: ocPackageDomain.getContractGoodsList()){
                            if (ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())){
                                for (OcContractPmGoodsDomain ocContractPmGoodsDomain:ocContractGoodsDomain.getOcContractPmGoodsDomainList()){
                                    // Promotion goods lines are always looked up by opno, whatever
                                    // their settlement type.
                                    ocContractPmGoodsDomain.setContractSettlPmoney(pmMap.get(ocContractPmGoodsDomain.getContractSettlOpno()));
                                }
                            }
                        }
                    }
                }
            }
        }
        //同一活动对应多个合同时，合同属性设为2
        for (String key:propertyMap.keySet()){
            // Only activities whose set holds more than one contract are marked; a set of size one
            // or an empty set leaves the contract property unchanged.
            if (propertyMap.get(key).size()>1){
                for (OcContractDomain ocContractDomain:propertyMap.get(key)){
                    ocContractDomain.setContractProperty("2");
                }
            }
        }
    }

    /** 处理单个合同的结算数据
    *  @param ocContractDomain 合同数据
    *  @param orderInfo 订单信息
    *  @param bcopCheckFlag 已核对的活动编号
    *  @param propertyMap 活动编号对应的合同集合
    */
    private void setSettlInfo(OcContractDomain ocContractDomain, OrderInfo orderInfo, HashSet<String> bcopCheckFlag, Map<String,Set<OcContractDomain>> propertyMap) {
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();
        Map<String,OcContractSettlDomain> settlMap = new HashMap<>();
        ocContractDomain.getContractProperty();
        Set<OcContractDomain> propertSet = new HashSet<>();
        for (GoodsInfo goodsInfo:orderInfo.getGoodsInfoList()){
            if(null!=goodsInfo.getGoodsPromotionInfoList() && !goodsInfo.getGoodsPromotionInfoList().isEmpty()) {
                for (GoodsPromotionInfo pmInfo : goodsInfo.getGoodsPromotionInfoList()) {
                    OcContractSettlDomain settlDomain = new OcContractSettlDomain();
                    settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
                    PbCodeEnum pbCodeEnum = PbCodeEnum.getByCode(pmInfo.getActivityType());
                    // Activity types with no matching enum entry are skipped entirely, so they
                    // produce no settlement row and no propertyMap entry.
                    if (pbCodeEnum == null) {
                        continue;
                    }
                    // The key decides which promotion lines are merged into one settlement row for
                    // this contract: coupon types key on the coupon number, others on the activity
                    // id, so two goods with the same coupon or activity add into one row.
                    String key = "settl_";
                    // 判断是促销还是优惠
                    if (PbCodeEnum.checkCopOrBCop(pbCodeEnum.getCode())) {
                        key += pbCodeEnum.getCode() + "_" + pmInfo.getCouponNo();
                    } else {
                        key += pbCodeEnum.getCode() + "_" + pmInfo.getActivityId();
                    }
                    // 同一个合同的中某一个key对应的结算域对象
                    if (settlMap.get(key) != null) {
                        settlDomain = settlMap.get(key);
                    }
                    // 分摊金额为空时置0
                    if (settlDomain.getContractSettlPmoney() == null) {
                        settlDomain.setContractSettlPmoney(new BigDecimal(0));
                    }
                    // 支持费用为空时置0
                    if (settlDomain.getContractSettlGmoney() == null) {
                        settlDomain.setContractSettlGmoney(new BigDecimal(0));
                    }
                    // Types not listed here still get a row stored under their key with only the
                    // NOT_CHECK mode and zero amounts.
                    switch (pbCodeEnum) {
                        case _0001:
                        case _0006:
                        case _0002:
                            SetPmSettl(settlDomain, pmInfo);
                            break;
                        case _0003:
                            SetCopSettl(settlDomain, pmInfo);
                            break;
                        case B0003:
                            // Only business-side coupon and promotion types register this contract
                            // against the activity for the later multi-contract check.
                            propertSet.add(ocContractDomain);
                            SetBcopSettl(settlDomain, pmInfo, bcopCheckFlag);
                            break;
                        case B002:
                        case B006:
                            propertSet.add(ocContractDomain);
                            SetBpmSettl(settlDomain, pmInfo, bcopCheckFlag);
                            break;
                        case _0007:
                        case _0030:
                            SetPmsSettl(settlDomain, pmInfo);
                            break;
                        default:
                            break;
                    }
                    // 将结果中塞回去
                    settlMap.put(key, settlDomain);

                    // The same propertSet instance is shared by every activity this contract
                    // touches, so merging an existing set into it and storing it back means all
                    // those activities end up pointing at one combined set of contracts; a set is
                    // only non-empty here once a B0003, B002 or B006 line has been seen.
                    if (propertyMap.get(pmInfo.getActivityId())==null){
                        propertyMap.put(pmInfo.getActivityId(),propertSet);
                    }else {
                        propertSet.addAll(propertyMap.get(pmInfo.getActivityId()));
                        propertyMap.put(pmInfo.getActivityId(),propertSet);
                    }
                }
            }
        }
        // 将结果放回
        settlMap.forEach((key,value)->{
            ocContractSettlDomainList.add(value);
        });
        ocContractDomain.setOcContractSettlList(ocContractSettlDomainList);
        logger.info("处理完结算信息，订单详情ocContractDomain:", JSON.toJSONString(ocContractDomain));
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 商品进行优惠转化
     */
    private void SetPmsSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo) {
        // Unlike the other setters this replaces pmoney instead of adding to it, so when several
        // lines share a key only the last discount amount remains, and gmoney keeps its zero
        // default.
        settlDomain.setContractSettlType(ContractSettlType.PMS.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.PMS.getCode());
        settlDomain.setContractSettlPmoney(pmInfo.getDiscountAmount());
        settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
        settlDomain.setContractSettlOpno(pmInfo.getActivityId());
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 优惠券优惠，同一活动只有第一条需要核对
     */
    private void SetBcopSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo, HashSet<String> bcopCheckFlag) {
        // bcopCheckFlag is shared across all contracts of the order, so only the first settlement
        // row seen for an activity is marked CHECK; later rows keep the NOT_CHECK mode set when
        // the row was created. The CHECK mark is never cleared when a later line merges into the
        // same row.
        if (!bcopCheckFlag.contains(pmInfo.getActivityId())){
            bcopCheckFlag.add(pmInfo.getActivityId());
            settlDomain.setContractPmode(ContractPmodeEnum.CHECK.getCode());
        }
        settlDomain.setContractSettlType(ContractSettlType.BCOP.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.BCOP.getCode());
        // Example: two goods with discounts 5 and 3 under one coupon give one row with pmoney 8
        // and gmoney 0.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlGmoney(BigDecimal.ZERO);
        settlDomain.setContractSettlOpno(pmInfo.getCouponNo());
        settlDomain.setContractSettlOpemo(pmInfo.getActivityId());
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 促销，同一活动只有第一条需要核对
     */
    private void SetBpmSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo, HashSet<String> bpmCheckFlag) {
        // Same first-row-only CHECK rule as coupons, sharing the same flag set passed in by the
        // caller.
        if (!bpmCheckFlag.contains(pmInfo.getActivityId())){
            bpmCheckFlag.add(pmInfo.getActivityId());
            settlDomain.setContractPmode(ContractPmodeEnum.CHECK.getCode());
        }
        settlDomain.setContractSettlType(ContractSettlType.BPM.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.BPM.getCode());
        // Business promotions count the discount both as the apportioned amount and as the support
        // fee, so pmoney and gmoney grow together.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlGmoney(settlDomain.getContractSettlGmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlOpno(pmInfo.getActivityId());
        settlDomain.setContractSettlOpemo("BPm名称");
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 优惠券优惠
     */
    private void SetCopSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo) {
        settlDomain.setContractSettlType(ContractSettlType.COP.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.COP.getCode());
        // Platform coupons accumulate pmoney only; gmoney is forced to zero on every merge.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
        settlDomain.setContractSettlGmoney(BigDecimal.ZERO);
        settlDomain.setContractSettlOpno(pmInfo.getCouponNo());
        settlDomain.setContractSettlOpemo(pmInfo.getActivityId());
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 普通营销活动
     */
    private void SetPmSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo) {
        settlDomain.setContractSettlType(ContractSettlType.PM.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.PM.getCode());
        settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
        // Example: discounts 10 and 4 on the same activity give pmoney 14 and gmoney 14.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlGmoney(settlDomain.getContractSettlGmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlOpno(pmInfo.getActivityId());
        settlDomain.setContractSettlOpemo("PM普通营销活动名称");
    }

    String CACHE_KEY_CFLOW = "ocProtCflow";

    /**
     * 获取缓存中配置的流程信息，租户未配置时取默认租户
     * @param shoppingType 购物类型
     * @param tenantCode 租户编码
     * @return typeBean 流程信息
     */
    public TypeBean getOcSetting(String shoppingType, String tenantCode){
        TypeBean typeBean = null;
        // Lookup key is shopping type, a dash, then tenant code; when the tenant has no entry the
        // fixed default tenant code is tried.
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if(StringUtils.isBlank(json)){
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }

        // Returns null when neither key has an entry, the entry does not parse, or its memo is
        // blank; callers must handle null.
        if(StringUtils.isNotBlank(json)){
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if(null != ocCflowReDomain){
                String memo = ocCflowReDomain.getMemo();
                if(StringUtils.isNotBlank(memo)){
                    typeBean =(TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo,TypeBean.class);
                }
            }
        }

        return typeBean;
    }

    private com.alibaba.fastjson.JSONObject desensitization(String addressPhone, String addressMember, String addressDetail) {
        com.alibaba.fastjson.JSONObject jsonObject= new com.alibaba.fastjson.JSONObject();
        ArrayList<com.alibaba.fastjson.JSONObject> secBaseDtoList=new ArrayList<>();
        com.alibaba.fastjson.JSONObject secBaseDto=null;
        if (StringUtils.isNotBlank(addressMember)){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressMember);
            secBaseDto.put("descriptor","NAME");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressPhone)){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressPhone);
            secBaseDto.put("descriptor","TEL");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressDetail)){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDetail);
            secBaseDto.put("descriptor","ADDRESS");
            secBaseDtoList.add(secBaseDto);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("desensitizationDtos",secBaseDtoList);
        logger.info("脱敏信息",jsonObject);
        // Fields are sent only when non-blank, so the list can be empty; a null response or
        // success false is reported as a missing address.
        com.alibaba.fastjson.JSONObject desensitization = com.alibaba.fastjson.JSONObject.parseObject(internalInvoke("busdata.crypto.desensitization", map));
        logger.info("收货信息脱敏{}",desensitization);
        // getBoolean returns null when success is absent, and negating that null throws a
        // NullPointerException rather than the ApiException.
        if (Objects.isNull(desensitization) || !desensitization.getBoolean("success")){
            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }
        return desensitization;
    }

    public AddressDomain getUmAddressReDomain(OrderBatchInfo orderBatchInfo) {
        Map<String,Object> map = new HashMap<>();
        map.put("addressCode",orderBatchInfo.getAddressCode());
        map.put("tenantCode",orderBatchInfo.getTenantCode());

        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // The address query takes its parameters as one JSON string under the key map, unlike the
        // user lookup below, which passes the map directly.
        AddressDomain addressDomain = (AddressDomain) getForObject("um.address.getAddressByCode", AddressDomain.class, hashMap);
        logger.info("收货人信息",addressDomain);
        if (addressDomain==null){
            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }
        // Decryption replaces the encrypted member, phone and detail fields in place before the
        // object is returned.
        decryptUmAddress(addressDomain);
        // Blank road names are normalised to an empty string so callers never see null here.
        if (StringUtils.isBlank(addressDomain.getRoadName())){
            addressDomain.setRoadName("");
        }
        return addressDomain;
    }

    public UmUserinfo getUserinfoByUserCode(String memberCode,String tenantCode) {
        Map<String,Object> map = new HashMap<>();
        map.put("userinfoCode",memberCode);
        map.put("tenantCode",tenantCode);
        UmUserinfo umUserinfo = (UmUserinfo) getForObject("um.user.getUserinfoByUserCode", UmUserinfo.class, map);
        logger.info("umUserinfo",umUserinfo);
        // A missing user is reported with the merchant error code, not an address code.
        if (umUserinfo==null){
            logger.error(BusinessErrorCode.MERCHANT_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.MERCHANT_INFO_NOT_EXIST.getCode());
        }
        return umUserinfo;
    }

    /**
     * 解密收货人信息
     */
    public void decryptUmAddress(AddressDomain addressDomain) {
        com.alibaba.fastjson.JSONObject decryptReqInfo = getDecryptReqInfo(addressDomain);
        logger.info("收货人信息解密：",decryptReqInfo);
        // Any failure of the decryption call aborts with the address error code, so an address
        // cannot be returned still encrypted.
        if (Objects.nonNull(decryptReqInfo) && decryptReqInfo.getBoolean("success")) {
            com.alibaba.fastjson.JSONArray jsonArray=decryptReqInfo.getJSONObject("result").getJSONArray("secBaseDtoList");
            for (int i = 0; i < jsonArray.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Results are matched by descriptor, which must echo the names sent in
                // getDecryptReqInfo; fields missing from the response keep their encrypted value.
                if ("addressMember".equals(org.apache.commons.lang3.StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
                    addressDomain.setAddressMember((jsonObject1.getString("result")));
                }
                if ("addressPhone".equals(org.apache.commons.lang3.StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
                    addressDomain.setAddressPhone((jsonObject1.getString("result")));
                }
                if ("addressDetail".equals(org.apache.commons.lang3.StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
                    addressDomain.setAddressDetail((jsonObject1.getString("result")));
                }
            }
        } else {
            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }
    }

    /**
     * 解密敏感数据
     * @param addressDomain 收货人信息
     */
    public com.alibaba.fastjson.JSONObject getDecryptReqInfo(AddressDomain addressDomain) {
        com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
        ArrayList<com.alibaba.fastjson.JSONObject> secBaseDtoList=new ArrayList<>();
        com.alibaba.fastjson.JSONObject secBaseDto=null;
        // Blank fields are left out of the request, so they are never decrypted and stay as they
        // were.
        if (StringUtils.isNotBlank(addressDomain.getAddressMember())){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDomain.getAddressMember());
            secBaseDto.put("descriptor","addressMember");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressDomain.getAddressPhone())){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDomain.getAddressPhone());
            secBaseDto.put("descriptor","addressPhone");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressDomain.getAddressDetail())){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDomain.getAddressDetail());
            secBaseDto.put("descriptor","addressDetail");
            secBaseDtoList.add(secBaseDto);
        }
        jsonObject.put("secBaseDtoList",secBaseDtoList);
        Map<String, Object> map = new HashMap<>();
        map.put("decryptDataReqDto",jsonObject);
        logger.info("解密入参",jsonObject);
        String internalInvoke = internalInvoke("busdata.crypto.decryptDataByEncKey", map);
        logger.info("解密结果",internalInvoke);
        return com.alibaba.fastjson.JSONObject.parseObject(internalInvoke);
    }

}
