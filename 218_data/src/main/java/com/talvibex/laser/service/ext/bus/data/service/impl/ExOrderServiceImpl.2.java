package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.domain.crp.CrpUrechargelistReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    private String SYS_CODE = "busdata.ExOrderServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    
    /**
     * Builds the settlement entries for a refund against its order. It returns "success" when they
     * are built, and otherwise a short error message; it does not throw. Any exception raised
     * after validation is caught and reported as "数据异常".
     */
    private String makeRefundSett(OcRefundDomain ocRefundDomain){
        // A refund needs at least one goods line and an order bill code. Without the code the
        // order lookup below cannot run.
        if (null == ocRefundDomain|| ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())|| StringUtils.isBlank(ocRefundDomain.getContractBbillcode())){
            logger.error(SYS_CODE + ".makeRefundSett", "ocRefundDomain is null");
            return "数据为空";
        }
        if (null == ocRefundDomain.getRefundMoney()){
            logger.error(SYS_CODE + ".makeRefundSett.refundMoney", "refundMoney is null");
            return "退款金额为空";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ComConstants.tenantCode);  //  租户代码

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ComConstants.tenantCode);
        // childFlag asks the query to fill in the nested goods and settlement lists. The checks
        // that follow read both of them.
        paramMap.put("childFlag", "true");
        paramMap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
        QueryResult<OcContractReDomain> ocContractReDomainQuer = queryOrderReDomainPage(paramMap);
        if (null == ocContractReDomainQuer|| ListUtil.isEmpty(ocContractReDomainQuer.getList())){
            logger.error(SYS_CODE + ".makeRefundSett.map", paramMap);
            return "订单编码错误";
        }
        // Only the first matching order is used. The bill code is expected to identify a single
        // order.
        OcContractReDomain ocContractReDomain = ocContractReDomainQuer.getList().get(0);
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            //  没有订单明细
            logger.error(SYS_CODE + ".makeRefundSett.goodsList", paramMap);
            return "订单编码错误";
        }
        String contractBlance = ocContractReDomain.getContractBlance();
        List<OcContractSettlDomain> seetList = ocContractReDomain.getOcContractSettlList();
        // An empty settlement list is rejected only when the balance type is "0". The other
        // balance types continue with an empty grouping.
        if (ListUtil.isEmpty(seetList) && "0".equals(contractBlance)){
            //  没有订单结算
            logger.error(SYS_CODE + ".makeRefundSett.map", map);
            return "结算信息错误";
        }
        // Settlements are grouped by balance code, so a null settlement list gives an empty map. A
        // settlement whose balance code is null makes groupingBy throw NullPointerException. That
        // happens outside the try block, so it reaches the caller.
        Map<String, List<OcContractSettlDomain>> groupedByBalance = null == seetList ? new HashMap<>() : seetList.stream().collect(Collectors.groupingBy(OcContractSettlDomain::getContractSettlBlance));
        // This check comes after the order lookup, so a negative amount still costs one query. A
        // zero amount is allowed.
        if (ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO)<0){
            return "退款金额不能为负数";
        }
        // The refund type is set before the goods lines are built, so the settlement builders
        // below see it.
        ocRefundDomain.setRefundType("U09");
        try {
            makeRefundGoodsList(ocRefundDomain, ocContractReDomain);

            String code = null;
            List<OcContractSettlDomain> list = new ArrayList<>();

            if(StringUtils.isNotBlank(contractBlance) && "3".equals(contractBlance)){
                Map<String, Object> mapStr = new HashMap<>();
                mapStr.put("fchannelClassifyCode", "DCRP");
                mapStr.put("dataState", "0");
                mapStr.put("tenantCode", ocContractReDomain.getTenantCode()); //租户
                mapStr.put("rechargeOpcode", ocContractReDomain.getContractBillcode());
                mapStr.put("rechargeCategory", "4");
                mapStr.put("urechargelistDir", "1");
                QueryResult<CrpUrechargelistReDomain> crpUrechargelistReDomainQueryResult = queryCrpUrechargelistPage(mapStr);
                // Any matching unfinished recharge record for this order blocks the refund. If the
                // query result itself is null, the NullPointerException is caught below and
                // returned as "数据异常".
                if (ListUtil.isNotEmpty(crpUrechargelistReDomainQueryResult.getList())){
                    logger.error(SYS_CODE + ".makeRefundSett.crpUrechargelistReDomainSupQueryResult", mapStr);
                    return "OA 有未审核完成的订单不能退款";
                }
                if (ListUtil.isNotEmpty(seetList)){
                    // Entries with an FC-prefixed code are mapped to their plain code: FCVD
                    // becomes VD, FCCRP becomes CRP, FCGCRP becomes GCRP, and FCDCRP keeps its
                    // code. A null amount is set to zero. The entries are changed in place, so the
                    // grouped map holds the same objects with their new codes while its keys keep
                    // the old codes.
                    for (OcContractSettlDomain ocContractSettlDomain : seetList) {
                        if ("FCVD".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("VD");
                            list.add(ocContractSettlDomain);
                        }
                        if ("FCCRP".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("CRP");
                            list.add(ocContractSettlDomain);
                        }
                        if ("FCDCRP".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("FCDCRP");
                            list.add(ocContractSettlDomain);
                        }
                        if ("FCGCRP".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("GCRP");
                            list.add(ocContractSettlDomain);
                        }
                    }
                }
                // list holds only the remapped FC entries. groupedByBalance still has all groups
                // under their original keys.
                code = makeSeetlListFC(ocRefundDomain, ocContractReDomain, groupedByBalance, list);
            }else if (StringUtils.isNotBlank(contractBlance) && "4".equals(contractBlance)){
                if (ListUtil.isNotEmpty(seetList)){
                    for (OcContractSettlDomain ocContractSettlDomain : seetList) {
                        if ("VD".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            list.add(ocContractSettlDomain);
                        }
                    }
                }
                // groupedByBalance is never null at this point, because line 64 always assigns a
                // map.
                if (null == groupedByBalance){
                    groupedByBalance = new HashMap<>();
                }
                // VD entries are passed separately in list, so their group is removed from the
                // map. This keeps them out of the map handed to makeSeetlListXH. Removing a key
                // that is absent does nothing.
                groupedByBalance.remove("VD");
                code = makeSeetlListXH(ocRefundDomain, ocContractReDomain, groupedByBalance, list);
            }else {
                code = makeSeetlList(ocRefundDomain, ocContractReDomain, groupedByBalance);
            }
            if ("success".equals(code)){
                return "success";
            }
            logger.error(SYS_CODE + ".makeRefundSett.code", code);
            return code;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRefundSett.ex", e);
            return "数据异常";
        }

    }
    
    /**
     * Indexes refund goods by SKU number. An empty or null list gives null, not an empty map. If
     * two lines share a SKU, the later line replaces the earlier one.
     */
    public Map<String, OcRefundGoodsDomain> refundGoodsMap(List<OcRefundGoodsDomain> goodsList){
        if (ListUtil.isEmpty(goodsList)){
            logger.error(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcRefundGoodsDomain> map = new HashMap<>();
        for (OcRefundGoodsDomain refundGoodsDomain : goodsList ){
            map.put(refundGoodsDomain.getSkuNo(), refundGoodsDomain);
        }
        return map;
    }

}
