/*
 * Splits each contract into at most two send-goods records, based on one rule value that names a
 * goods property and a threshold amount. The caller passes a map holding the contract list and the
 * rule. For each contract, every goods line is copied into a send-goods goods line and put in one
 * of two groups: above the threshold, or at or below it. Each group that is not empty becomes a
 * record copied from the contract, with money and quantity summed from its own lines.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRulevaleDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SgSendgoodsGroovyImpl extends BaseServiceImpl implements SgSendgoodsGroovy {
    /**
     * Prefix for error log keys, so log entries can be traced to this class and method.
     */
    private static final  String SYS_CODE = "sg.SgSendgoodsGroovyImpl";

    @Override
    public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
        // A null or empty map produces null rather than an empty list, so callers must handle both
        // results.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".makeSgSendgoods.map", map);
            return null;
        }
        // Both entries are read by these exact keys and cast without type checks.
        List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
        SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain = (SgSendgoodsRuleReDomain) map.get("sgSendgoodsRuleReDomain");
        List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList  = sgSendgoodsRuleReDomain.getSgSendgoodsRulevaleDomainList();
        // With no rule values there is nothing to split on, so the method returns null.
        if (ListUtil.isEmpty(sgSendgoodsRulevaleDomainList)) {
            logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsRulevaleDomainList", sgSendgoodsRulevaleDomainList);
            return null;
        }
        // Only the first rule value is used; any further values in the list are ignored.
        SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain  = sgSendgoodsRulevaleDomainList.get(0);
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<SgSendgoodsReDomain>();
        for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList1 = new ArrayList<SgSendgoodsGoodsDomain>();
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList2 = new ArrayList<SgSendgoodsGoodsDomain>();
            List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = sgOccontractReDomain.getSgOccontractGoodsDomainList();
            // A contract with no goods lines adds no record to the result.
            if(ListUtil.isEmpty(sgOccontractGoodsDomainList)) {
                continue;
            }
            for(SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsDomainList) {
                // The goods line goes to JSON and back into a map, so the property named by the
                // rule can be read by its name rather than through a fixed getter.
                Map<String, Object> sgOccontractgoodsMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(sgOccontractGoodsDomain), String.class, Object.class);
                // The named property must hold a BigDecimal after the JSON round trip, or this
                // cast fails.
                BigDecimal contractGoodsMoney = (BigDecimal)sgOccontractgoodsMap.get(sgSendgoodsRulevaleDomain.getSendgoodsRulevalePro());// 合同金额
                // The threshold is stored as a string and parsed again for every goods line.
                BigDecimal goodsMoneyRule = new BigDecimal(sgSendgoodsRulevaleDomain.getSendgoodsRulevaleValue()); //规则最大金额
                SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,sgOccontractGoodsDomain);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The comparison is strict. With threshold 1000, a line of 1000 goes to the
                // at-or-below group and 1000.01 goes to the above group.
                if(contractGoodsMoney.compareTo(goodsMoneyRule) > 0){
                    sendgoodsGoodsDomainList2.add(sgSendgoodsGoodsDomain);
                } else{
                    sendgoodsGoodsDomainList1.add(sgSendgoodsGoodsDomain);
                }
            }
            // The above-threshold record is added before the at-or-below record for the same
            // contract. For lines of 500, 1500 and 800 with threshold 1000, the result is a record
            // of 1500, then one of 1300.
            if(ListUtil.isNotEmpty(sendgoodsGoodsDomainList2)){
                SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsReDomain,sgOccontractReDomain);
                }catch (Exception e){
                    e.printStackTrace();
                }
                BigDecimal goodsMoney = BigDecimal.ZERO;
                BigDecimal goodsNum = BigDecimal.ZERO;
                for(SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sendgoodsGoodsDomainList2) {
                    goodsMoney = goodsMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney());
                    goodsNum = goodsNum.add(sendgoodsGoodsDomain.getGoodsNum());
                }
                // These setters replace the contract's copied total and quantity with the sums of
                // this group's lines.
                sgSendgoodsReDomain.setContractMoney(goodsMoney);
                sgSendgoodsReDomain.setGoodsNum(goodsNum);
                sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomainList2);
                sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
            }
            // This mirrors the block above for the lines at or below the threshold.
            if(ListUtil.isNotEmpty(sendgoodsGoodsDomainList1)){
                SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsReDomain,sgOccontractReDomain);
                }catch (Exception e){
                    e.printStackTrace();
                }
                BigDecimal goodsMoney = BigDecimal.ZERO;
                BigDecimal goodsNum = BigDecimal.ZERO;
                for(SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sendgoodsGoodsDomainList1) {
                    goodsMoney = goodsMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney());
                    goodsNum = goodsNum.add(sendgoodsGoodsDomain.getGoodsNum());
                }
                sgSendgoodsReDomain.setContractMoney(goodsMoney);
                sgSendgoodsReDomain.setGoodsNum(goodsNum);
                sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomainList1);
                sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
            }
        }

        // The list is empty, not null, when no contract has goods lines.
        return sgSendgoodsReDomainList;
    }
}
