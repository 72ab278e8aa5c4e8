/*
 * Builds waybills from the contracts passed in the map under "sgOccontractReDomainList", grouping
 * each contract's goods lines by getPntreeCode. makeSgSendgoods does the grouping, the header
 * copies and the money totals, and saveSgSendgoodsDomain converts one contract goods line into a
 * waybill goods line. Contracts without goods are skipped and copy failures are only logged, so
 * the result may hold partly copied waybills or be empty.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 运单按商品类型拆分
 */
public class GoodsTypeBySendgoods extends BaseServiceImpl implements SgSendgoodsGroovy {

    private static final String SYS_CODE = "sg.GoodsTypeBySendgoods";

    /**
     * Splits each contract into one waybill per goods-tree code. Each waybill built in the loop
     * is copied into the returned list.
     */
    @Override
    public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".makeSgSendgoods.map", map);
            return null;
        }
        logger.info(SYS_CODE + ".makeSgSendgoods.map", JsonUtil.buildNonDefaultBinder().toJson(map));

        List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");

        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<SgSendgoodsReDomain>();
        for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
            // A contract with no goods lines is logged and skipped; the other contracts still
            // produce waybills.
            if (ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
                logger.error(SYS_CODE + ".makeSgSendgoods.ocContractDomain");
                continue;
            }

            // groupingBy returns a HashMap, so one contract's waybills come out in the hash order
            // of the tree codes, while lines inside a group keep their input order. A null tree
            // code makes groupingBy throw NullPointerException.
            Map<String, List<SgOccontractGoodsDomain>> groupMap = sgOccontractReDomain.getSgOccontractGoodsDomainList().stream()
                    .collect(Collectors.groupingBy(SgOccontractGoodsDomain::getPntreeCode));

            List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<SgSendgoodsDomain>();

            groupMap.forEach((k, sgOccontractGoodsDomains) -> {

                SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
                try {
                    // Each group's waybill starts as a copy of the contract header. A copy failure
                    // is logged, and the waybill goes on with whatever fields were copied.
                    BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgOccontractReDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".resolveSendgoodsStr.e", e);
                }
                // A single-element array lets the lambda below update the running total while the
                // variable stays effectively final.
                final BigDecimal[] sum = {BigDecimal.ZERO};

                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsList = new ArrayList<>();
                sgOccontractGoodsDomains.stream().forEach(ocContractGoodsDomain -> {
                    SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = saveSgSendgoodsDomain(ocContractGoodsDomain);
                    // Goods money is summed per group, with null counted as zero. Example: lines A
                    // (code X, 10), B (code Y, null) and C (code X, 5.5) give waybill X with A and
                    // C and goods money 15.5, and waybill Y with B and goods money 0.
                    BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if (null == contractGoodsMoney) {
                        contractGoodsMoney = BigDecimal.ZERO;
                    }
                    sum[0] = sum[0].add(contractGoodsMoney);
                    sgSendgoodsGoodsList.add(sgSendgoodsGoodsDomain);
                });

                // get(0) cannot fail, because groupingBy never creates an empty group. The member
                // fields come from the group's first line only.
                sgSendgoodsDomain.setMemberCode(sgSendgoodsGoodsList.get(0).getMemberCcode());
                sgSendgoodsDomain.setMemberName(sgSendgoodsGoodsList.get(0).getMemberCname());
                sgSendgoodsDomain.setMemberCcode(sgSendgoodsGoodsList.get(0).getMemberCode());
                sgSendgoodsDomain.setMemberCname(sgSendgoodsGoodsList.get(0).getMemberName());

                // The supplier is read from the member fields set just above, so these lines must
                // stay after them.
                sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
                sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());


                sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsList);
                // The weight is the contract's total, not a sum over the group, so every waybill
                // split from one contract carries the same weight.
                sgSendgoodsDomain.setGoodsWeight(sgOccontractReDomain.getGoodsWeight());
                // The tree code used as the group key becomes the waybill's contract type.
                sgSendgoodsDomain.setContractType(k);//运单业务类型
                sgSendgoodsDomain.setGoodsMoney(sum[0]);
                sgSendgoodsDomainList.add(sgSendgoodsDomain);
                SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgSendgoodsDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".makeSgSendgoods.copy.e", e);
                }
                sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
            });
        }

        logger.info(SYS_CODE + ".makeSgSendgoods.sgSendgoodsReDomainList", ListUtil.isEmpty(sgSendgoodsReDomainList) ? null : sgSendgoodsReDomainList.size());
        return sgSendgoodsReDomainList;
    }

    private SgSendgoodsGoodsDomain saveSgSendgoodsDomain(SgOccontractGoodsDomain ocContractGoodsDomain) {
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
            // Quantity and weight are set after the bulk copy, from goodsCamount and goodsCweight.
            // If the copy throws, these setters are skipped and the line is returned partly
            // filled.
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(ocContractGoodsDomain.getGoodsCamount());
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(ocContractGoodsDomain.getGoodsCweight());//运单商品重量
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveSgSendgoodsDomain", e);
        }
        return sgSendgoodsGoodsDomain;

    }
}
