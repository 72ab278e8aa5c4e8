package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcPackageDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfo;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.springframework.util.CollectionUtils;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    private String SYS_CODE = "busdata.ExOrderServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Returns an empty string when every check passes; otherwise all problems found are joined
     * into one message, with lines numbered from 1.
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain)
            return "参数为空";
        String msg = "";
        // Either refundOcode or contractNbillcode is enough; the error is reported only when both
        // are blank.
        if (StringUtils.isBlank(ocRefundDomain.getRefundOcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
            msg += "refundOcode为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getMemberBcode())) {
            msg += "买家编码为空! ";
        } else {
            UmUserinfo umUserinfo = queryUserinfo(ocRefundDomain.getMemberBcode());
            if (umUserinfo == null) {
                msg += "用户编码" + ocRefundDomain.getMemberBcode() + "oms系统暂未查询到!";
            } else {
                // The caller's buyer code is kept in custrelCode and then replaced by the user
                // code from the user service, so later steps work with the internal user code.
                ocRefundDomain.setCustrelCode(ocRefundDomain.getMemberBcode());
                ocRefundDomain.setMemberBcode(umUserinfo.getUserinfoCode());
            }
        }
        if (StringUtils.isBlank(ocRefundDomain.getMemberGcode())) {
            msg += "组织编码为空! ";
        }

        if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "refundMoney为空或数据异常! ";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            msg += "ocRefundGoodsDomainList为空! ";
        } else {
            int i = 0;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {

                i++;
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "第" + i + "行skuNo为空! ";
                }
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuName())) {
                    msg += "第" + i + "skuName为空! ";
                }
                if (null == ocRefundGoodsDomain.getGoodsOrdnum() || ocRefundGoodsDomain.getGoodsOrdnum().compareTo(BigDecimal.ZERO) <= 0) {
                    msg += "第" + i + "行goodsOrdnum为空或数据异常! ";
                }
                // The refund quantity always mirrors the ordered quantity, even when that value
                // was just flagged as invalid.
                ocRefundGoodsDomain.setRefundGoodsNum(ocRefundGoodsDomain.getGoodsOrdnum());
                if (null == ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
                    msg += "第" + i + "行refundGoodsAmt为空或数据异常! ";
                }
            }
        }

        return msg;
    }


    /**
     * Returns null when the code is null, the call returns nothing, or no user matches; if several
     * users match, the first one is returned.
     */
    protected UmUserinfo queryUserinfo(String userinfoEcode) {
        if (null == userinfoEcode) {
            logger.error(SYS_CODE + ".queryUserinfo.userinfoEcode");
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoOcode", userinfoEcode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String s = internalInvoke(apiCode, paramMap);
        if (StringUtils.isEmpty(s)) {
            logger.error(SYS_CODE + ".queryUserinfo.queryUserinfoPage.return.isnull", paramMap);
            return null;
        }

        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
        if (org.apache.commons.collections.CollectionUtils.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".queryUserinfo.queryUserinfoPage.queryResult.isnull", paramMap);
            return null;
        }
        List<UmUserinfo> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfo.class);
        return list.get(0);
    }

    /**
     * Returns an empty string when it works. With a contractBillcode, the refund and its lines are
     * filled from that contract; without one, the lines are filled from a SKU lookup.
     */
    private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain)
            return "参数为空";
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList()))
            return "商品为空";
        String msg = "";
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ComConstants.tenantCode);
        paramMap.put("childFlag", "true");
        if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
            paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
            QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
                return "订单为空! " + paramMap.toString();
            }
            OcContractReDomain ocContractReDomain = qlist.getList().get(0);
            try {
                // All properties of the first matching contract are copied onto the refund, so
                // values the caller sent for those properties are replaced by the contract's
                // values.
                BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString(), e);
                return "异常! " + paramMap.toString();
            }
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            if (ListUtil.isEmpty(goodsList)) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
                return "订单商品为空! " + paramMap.toString();
            }
            Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                // Contract lines are keyed by skuNo, so if two lines share a skuNo the later one
                // wins and every refund line for that skuNo is matched to it.
                contractgoodsMap.put(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
            }
            BigDecimal reMoney = BigDecimal.ZERO;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                BigDecimal goodsOrdnum = ocRefundGoodsDomain.getGoodsOrdnum();
                BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
                // A refund line whose skuNo has no contract line stops the whole refund with an
                // error naming its type and skuNo, even when earlier lines have already been
                // filled in.
                OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap.get(ocRefundGoodsDomain.getSkuNo());
                if (null == ocContractGoodsDomain) {
                    logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                    return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();
                }
                try {
                    BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
                } catch (Exception e) {
                }
                // The bean copy above overwrites every property with the contract line's values,
                // so the caller's refund quantity and amount are saved before the copy and put
                // back here.
                ocRefundGoodsDomain.setGoodsOrdnum(goodsOrdnum);
                ocRefundGoodsDomain.setRefundGoodsAmt(refundGoodsAmt);
                // The refund total is rebuilt from the line amounts only for lines that matched a
                // contract line; for example, lines of 30 and 20 give a refundMoney of 50,
                // whatever total the caller sent.
                reMoney = reMoney.add(refundGoodsAmt);
            }
            // refundMoney is set to reMoney just above, so the comparison below can only fail
            // through a null total and never adds the mismatch message.
            ocRefundDomain.setRefundMoney(reMoney);
            //校验金额
            if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(reMoney) != 0) {
                msg += "明细金额与汇总金额";
            }
            // makeRefundSett reports "success" when it works; any other returned text is added to
            // the error message.
            String code = makeRefundSett(ocRefundDomain);
            if (!StringUtils.equals("success", code)) {
                msg += code;
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // All refund skuNos are sent in one lookup as a comma-joined list, for example
            // "A1,B2", scoped to the configured channel.
            map.put("skuNo", ocRefundDomain.getOcRefundGoodsDomainList().stream().map(u -> u.getSkuNo()).collect(Collectors.joining(",")));
            map.put("channelCode", ComConstants.channelCode);
            List<RsSkuReDomain> rsSkuReDomains = querySkuPage(map);
            if (org.apache.commons.collections.CollectionUtils.isEmpty(rsSkuReDomains)) {
                msg += "商品信息暂未查询到";
            }
            // If the lookup returns an empty list, the message above is set but the loop still
            // runs, and each line then adds a "not found" message of its own.
            Map<String, List<RsSkuReDomain>> resMap = rsSkuReDomains.stream().collect(Collectors.groupingBy(RsSkuDomain::getSkuNo));
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "第" + ocRefundGoodsDomain.getMemberContactQq() + "行商品料号不能为空";
                }
                if (!resMap.containsKey(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "商品料号" + ocRefundGoodsDomain.getSkuNo() + "暂未查询到";
                } else {
                    List<RsSkuReDomain> rsSkuReDomains1 = resMap.get(ocRefundGoodsDomain.getSkuNo());
                    // When a skuNo matches several SKUs, only the name of the first one is used.
                    RsSkuReDomain rsSkuReDomain = rsSkuReDomains1.get(0);
                    ocRefundGoodsDomain.setSkuName(rsSkuReDomain.getSkuName());
                    ocRefundGoodsDomain.setGoodsName(rsSkuReDomain.getGoodsName());
                }
                // Without a contract there is no contract line to copy from, so each line's type
                // and tenant are set here.
                ocRefundGoodsDomain.setContractGoodsGtype("0");
                // Each line gets a generated code made of 19 characters taken from a random UUID
                // string, so codes differ between calls for the same input.
                ocRefundGoodsDomain.setContractGoodsCode(UUID.randomUUID().toString().substring(1, 20));
                ocRefundGoodsDomain.setTenantCode(ComConstants.tenantCode);
            }
        }
        return msg;
    }

    /**
     * Fills each contract line with goods and SKU data. It returns the first error it finds, or an
     * empty string when every line is handled.
     */
    private String makeOcContractDomain(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain)
            return "参数为空";
        if (ListUtil.isEmpty(ocContractDomain.getPackageList()))
            return "包裹为空";
        // A contract with no member is booked to the tenant's platform member.
        if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            ocContractDomain.setMemberCode(getTeananMemberCode(ocContractDomain.getTenantCode()));
            ocContractDomain.setMemberName("平台");
        }

        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        String msg = "";
        String goodsClass = "plat";
        QueryResult<RsSkuDomain> queryResutl = null;
        // rsSkuDomain is not reset for each line, so a line whose skuNo lookup finds nothing is
        // filled from the SKU found for the previous line.
        RsSkuDomain rsSkuDomain = null;
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // paramMap is shared by every line and never cleared, so keys set for an earlier skuNo
        // lookup, such as goodsClass and memberCode, stay in place for a later skuCode lookup.
        HashMap<String, Object> paramMap = new HashMap<>();

        for (OcPackageDomain ocPackageDomain : packageList) {
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            if (ListUtil.isEmpty(contractGoodsList)) {
                return "包裹里的商品为空";
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                msg = checkOcContractGoodsDomain(ocContractGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return msg;
                }
                //sku不为空走此查询
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuCode())) {
                    paramMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl1", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "sku为空! " + paramMap.toString();
                    }
                    rsSkuDomain = queryResutl.getList().get(0);
                } else if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
                    // A line with no skuCode is looked up by skuNo among platform goods of the
                    // contract's member. A miss here is only logged, not returned as an error.
                    paramMap.put("goodsClass", goodsClass);
                    paramMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
                    paramMap.put("memberCode", ocContractDomain.getMemberCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);

                    if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
                        rsSkuDomain = queryResutl.getList().get(0);
                    } else {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl2", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                    }
                }
                if (null != rsSkuDomain) {
                    rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), ocContractDomain.getTenantCode());
                    if (null == rsResourceGoodsReDomain) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.rsResourceGoodsReDomain", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "goods为空! " + paramMap.toString();
                    }
                    BigDecimal goodsNum = ocContractGoodsDomain.getGoodsNum();
                    BigDecimal goodsWeight = ocContractGoodsDomain.getGoodsWeight();
                    try {
                        // Goods data is copied first and SKU data second, so where both have a
                        // value the SKU's value wins. Quantity and weight are saved before the
                        // copy and put back after it.
                        BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, rsResourceGoodsReDomain);
                        BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, rsSkuDomain);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.copysku", rsSkuDomain.getGoodsCode() + "=" + ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "系统异常! ";
                    }
                    ocContractGoodsDomain.setGoodsNum(goodsNum);
                    ocContractGoodsDomain.setGoodsWeight(goodsWeight);
                    // The currency flag is passed on as goodsSpec5, with "14" kept as is and every
                    // other value, including null, mapped to "10".
                    if ("14".equals(ocContractDomain.getPricesetCurrency1())) {
                        ocContractGoodsDomain.setGoodsSpec5("14");
                    } else {
                        ocContractGoodsDomain.setGoodsSpec5("10");
                    }

                }

            }
        }
        return msg;
    }

    private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain)
            return "参数为空";
        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
            msg += "skuNo和skuCode都为空! ";
        }

        return msg;
    }

    /**
     *查询物流信息
     */
    @Override
    public String sendQueryExpress(Map<String, Object> map) {
        // An empty or null query returns null without raising an error, while a query that fails
        // its checks throws an ApiException.
        if (MapUtils.isEmpty(map)){
            logger.error(SYS_CODE+".sendQueryExpress.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendQueryExpress.msg");
            throw new ApiException(SYS_CODE+".sendQueryExpress.msg", msg);
        }
        return makeSuccessReturn(queryExpressPage(map));
    }
    /**
     *解析esb接收的物流/出库信息
     */
    @Override
    public String sendSaveBusOrderToEsb(Map<String,Object> resStream, String tenantCode) {
        logger.error(SYS_CODE+".sendSaveBusOrderToEsb.resStream",JsonUtil.buildNormalBinder().toJson(resStream));
        String contractBillcode = (String) resStream.get("sendgoodsCode");
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE+".sendSaveBusOrderToEsb.sendgoodsCode");
            throw new ApiException(SYS_CODE+".sendSaveExOrder.sendgoodsCode", "参数异常");
        }
        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if (null == orderByCode){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.sendgoodsCode", "订单号不存在");
        }
        if (2 != orderByCode.getDataState()){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.dataState", "订单状态错误");
        }
        String expressCode = (String) resStream.get("expressCode") ;
        if (StringUtils.isBlank(expressCode)){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.expressCode", "物流公司编码为空");
        }
        if (null == resStream.get("packageBillno")){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.packageBillno", "运单号为空");
        }
        // When the tenant's wmsExpressCode dictionary has an entry for the carrier code, that
        // entry's values are merged into the incoming data and overwrite keys with the same name.
        Map<String,Object> ddMap = getDdMap(tenantCode, "wmsExpressCode", "wmsExpressCode");
        if (null != ddMap.get(expressCode)){
            Map<String, Object> map = (Map<String, Object>) ddMap.get(expressCode);
            resStream.putAll(map);
        }
        String code = orderNext(contractBillcode, tenantCode,resStream);
        return makeSuccessReturn(code);
    }


}
