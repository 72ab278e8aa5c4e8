package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {


    private void makeTopNumRefund(List<GoodsSendNumBean> goodsSendNumBeanList, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap) {
        // Nothing is done if there are no beans or either map is null.
        if (ListUtil.isEmpty(goodsSendNumBeanList) || null == settMap || null == mainMap) {
            return;
        }
        BigDecimal goodsMoeny = BigDecimal.ZERO;
        OcContractGoods ocContractGoods = null;
        OcContractSettlDomain ocContractSettlDomainStr = null;
        OcContractSettlDomain ocContractSettlDomain = null;
        String contractBillcode = "";
        OcContractGoods ocContractGoods5 = null;

        Map<String, OcContractGoods> goodsMap = new HashMap<String, OcContractGoods>();
        Map<String, OcContractGoods> goods5Map = new HashMap<String, OcContractGoods>();
        for (String key : mainMap.keySet()) {
            // Every contract in mainMap is queried with the tenant of the first bean.
            List<OcContractGoods> goodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{key, goodsSendNumBeanList.get(0).getTenantCode()}));
            for (OcContractGoods ocContractGoods2 : goodsList) {
                goodsMap.put(ocContractGoods2.getContractGoodsCode(), ocContractGoods2);
                // Null amounts on "5" rows are set to zero here, because the rollup below adds to
                // them without further checks.
                if ("5".equals(ocContractGoods2.getGoodsPro())) {
                    if (null == ocContractGoods2.getContractGoodsPrice()) {
                        ocContractGoods2.setContractGoodsPrice(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getPricesetNprice1()) {
                        ocContractGoods2.setPricesetNprice1(ocContractGoods2.getPricesetNprice());
                    }
                    if (null == ocContractGoods2.getContractGoodsMoney()) {
                        ocContractGoods2.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getContractGoodsOrefnum()) {
                        ocContractGoods2.setContractGoodsOrefnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getContractGoodsOrefweight()) {
                        ocContractGoods2.setContractGoodsOrefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getContractGoodsOremoney()) {
                        ocContractGoods2.setContractGoodsOremoney(BigDecimal.ZERO);
                    }

                    if (null == ocContractGoods2.getContractGoodsOprice()) {
                        ocContractGoods2.setContractGoodsOprice(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getGoodsTopnum()) {
                        ocContractGoods2.setGoodsTopnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getGoodsTopweight()) {
                        ocContractGoods2.setGoodsTopweight(BigDecimal.ZERO);
                    }
                    // Goods "5" rows are keyed by goodsCode, not by contract goods code. If two
                    // contracts carry the same goodsCode, the later row replaces the earlier one.
                    goods5Map.put(ocContractGoods2.getGoodsCode(), ocContractGoods2);
                }
            }
        }
        // Beans with the same contract goods code are merged, and their send num and weight are
        // summed. The first bean object is reused and changed, so its billcode and tenant stand
        // for the group.
        Map<String, GoodsSendNumBean> topMap = new HashMap<String, GoodsSendNumBean>();
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if (null == goodsSendNumBean.getContractGoodsSendnum()) {
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (null == goodsSendNumBean.getContractGoodsSendweight()) {
                goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            }
            GoodsSendNumBean oldGoodsSendNumBean = topMap.get(goodsSendNumBean.getContractGoodsCode());
            if (null != oldGoodsSendNumBean) {
                oldGoodsSendNumBean.setContractGoodsSendnum(oldGoodsSendNumBean.getContractGoodsSendnum().add(goodsSendNumBean.getContractGoodsSendnum()));
                oldGoodsSendNumBean.setContractGoodsSendweight(oldGoodsSendNumBean.getContractGoodsSendweight().add(goodsSendNumBean.getContractGoodsSendweight()));
                topMap.put(goodsSendNumBean.getContractGoodsCode(), oldGoodsSendNumBean);
            } else {

                topMap.put(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean);
            }

        }
        Map<String, Object> umainmap = null;
        Map<String, Object> umainbillmap = new HashMap<String, Object>();
        for (String key : topMap.keySet()) {
            GoodsSendNumBean goodsSendNumBean = topMap.get(key);

            contractBillcode = goodsSendNumBean.getContractBillcode();
            // Beans whose contract goods code is not on any queried contract are skipped.
            ocContractGoods = goodsMap.get(goodsSendNumBean.getContractGoodsCode());
            if (null == ocContractGoods) {
                continue;
            }
            if (null == ocContractGoods.getPricesetType()) {
                ocContractGoods.setPricesetType("0");
            }
            // One header map is kept per contract billcode. It is created as soon as a line
            // matches, even if that line is skipped later for zero send weight.
            umainmap = (Map<String, Object>) umainbillmap.get(contractBillcode);
            if (null == umainmap) {
                umainmap = new HashMap<String, Object>();
                umainbillmap.put(contractBillcode, umainmap);
                umainmap.put("contractBillcode", contractBillcode);
                umainmap.put("tenantCode", ocContractGoods.getTenantCode());

            }
            goodsMoeny = BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();


            if (null == contractGoodsSendnumStr) {
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (null == goodsSendNumBean.getContractGoodsSendweight()) {
                goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsPrice()) {
                ocContractGoods.setContractGoodsPrice(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getPricesetNprice1()) {
                ocContractGoods.setPricesetNprice1(ocContractGoods.getPricesetNprice());
            }
            if (null == ocContractGoods.getContractGoodsMoney()) {
                ocContractGoods.setContractGoodsMoney(BigDecimal.ZERO);
            }
            BigDecimal price = ocContractGoods.getPricesetNprice1();
            String spec = ocContractGoods.getGoodsWeightstr();
            if (StringUtils.isBlank(spec)) {
                spec = ocContractGoods.getSkuName();
            }
            BigDecimal weight = null;
            if (StringUtils.isNotBlank(spec)) {
                // Property "10", or a spec without "-", is parsed whole. Otherwise the part after
                // the first "-" is used, so "20-25" gives 25. A spec that is not numeric throws
                // NumberFormatException.
                if ("10".equals(ocContractGoods.getGoodsProperty2()) || spec.indexOf("-") < 0) {
                    weight = new BigDecimal(spec);
                } else {
                    weight = new BigDecimal(spec.split("-")[1]);
                }

            }
            if (null == ocContractGoods.getContractGoodsRefweight()) {
                ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
            }
            //按金额重算单价
            price = ocContractGoods.getContractGoodsMoney().divide(weight.multiply(ocContractGoods.getGoodsNum()), 8, 4);
            // A line with zero sent weight gets no update and no refund.
            if (goodsSendNumBean.getContractGoodsSendweight().compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            umap.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            ocContractGoods.setGoodsTopnum(goodsSendNumBean.getContractGoodsSendnum());
            ocContractGoods.setGoodsTopweight(goodsSendNumBean.getContractGoodsSendweight());
            //退款 退货
            if (goodsSendNumBean.getContractGoodsSendweight().compareTo(ocContractGoods.getGoodsWeight()) != 0) {
                ocContractGoods.setContractGoodsOrefnum(BigDecimal.ZERO);
                ocContractGoods.setContractGoodsOrefweight(ocContractGoods.getGoodsWeight().subtract(goodsSendNumBean.getContractGoodsSendweight()));
                //退款金额(部分退款的金额)--退货款
                if (StringUtils.isNotBlank(ocContractGoods.getPricesetType()) && !"0".equals(ocContractGoods.getPricesetType())) {
                    // Refund money is the weight neither refunded earlier nor sent, times the unit
                    // price. Example: goodsWeight 100, refweight 10, sendweight 80 and price 10
                    // give 10 * 10 = 100.00.
                    goodsMoeny = price.multiply(ocContractGoods.getGoodsWeight().subtract(ocContractGoods.getContractGoodsRefweight()).subtract(goodsSendNumBean.getContractGoodsSendweight()));
                    // Scale 2 with mode 0 (ROUND_UP) rounds away from zero, so 12.341 becomes
                    // 12.35.
                    goodsMoeny = goodsMoeny.setScale(2, 0);


                    ocContractGoods.setContractGoodsOremoney(goodsMoeny);
                    umap.put("contractGoodsOremoney", ocContractGoods.getContractGoodsOremoney());
                    // The new unit price spreads the money left over goodsCamount, half-up to 2
                    // places. Example: (1000 - 100) / 40 = 22.50.
                    ocContractGoods.setContractGoodsOprice(((ocContractGoods.getContractGoodsMoney().subtract(goodsMoeny)).divide(ocContractGoods.getGoodsCamount(), 2, 4)));
                } else {
                    ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                    ocContractGoods.setContractGoodsOprice(ocContractGoods.getContractGoodsPrice());

                }
                umap.put("contractGoodsOprfnum", ocContractGoods.getContractGoodsOrefnum());
                umap.put("contractGoodsOrefweight", ocContractGoods.getContractGoodsOrefweight());
                umap.put("contractGoodsOprice", ocContractGoods.getContractGoodsOprice());
                // Contract-level totals add up refund num, weight and money over all changed lines
                // of the same contract.
                BigDecimal contractOrefnum = (BigDecimal) umainmap.get("contractOrefnum");
                if (null == contractOrefnum) {
                    contractOrefnum = BigDecimal.ZERO;
                }
                if (null == ocContractGoods.getContractGoodsOrefnum()) {
                    ocContractGoods.setContractGoodsOrefnum(BigDecimal.ZERO);
                }
                contractOrefnum = contractOrefnum.add(ocContractGoods.getContractGoodsOrefnum());
                umainmap.put("contractOrefnum", contractOrefnum);

                BigDecimal contractOrefweight = (BigDecimal) umainmap.get("contractOrefweight");
                if (null == contractOrefweight) {
                    contractOrefweight = BigDecimal.ZERO;
                }
                if (null == ocContractGoods.getContractGoodsOrefweight()) {
                    ocContractGoods.setContractGoodsOrefweight(BigDecimal.ZERO);
                }
                contractOrefweight = contractOrefweight.add(ocContractGoods.getContractGoodsOrefweight());
                umainmap.put("contractOrefweight", contractOrefweight);

                BigDecimal contractOremoney = (BigDecimal) umainmap.get("contractOremoney");
                if (null == contractOremoney) {
                    contractOremoney = BigDecimal.ZERO;
                }
                if (null == ocContractGoods.getContractGoodsOremoney()) {
                    ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                }
                contractOremoney = contractOremoney.add(ocContractGoods.getContractGoodsOremoney());
                umainmap.put("contractOremoney", contractOremoney);

            }
            // A type "3" line with an old code rolls its top and refund figures into the "5" row
            // whose goodsCode equals that old code. Several such lines add up on the same row.
            if ("3".equals(ocContractGoods.getContractGoodsGtype()) && StringUtils.isNotBlank(ocContractGoods.getGoodsOldcode())) {
                ocContractGoods5 = goods5Map.get(ocContractGoods.getGoodsOldcode());
                if (null != ocContractGoods5) {
                    if (null == ocContractGoods5.getGoodsCamount()) {
                        ocContractGoods5.setGoodsCamount(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getContractGoodsMoney()) {
                        ocContractGoods5.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getGoodsTopnum()) {
                        ocContractGoods5.setGoodsTopnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getGoodsTopnum()) {
                        ocContractGoods.setGoodsTopnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getGoodsTopweight()) {
                        ocContractGoods5.setGoodsTopweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getGoodsTopweight()) {
                        ocContractGoods.setGoodsTopweight(BigDecimal.ZERO);
                    }

                    if (null == ocContractGoods5.getContractGoodsOrefweight()) {
                        ocContractGoods5.setContractGoodsOrefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsOrefweight()) {
                        ocContractGoods.setContractGoodsOrefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getContractGoodsOremoney()) {
                        ocContractGoods5.setContractGoodsOremoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsOremoney()) {
                        ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                    }
                    ocContractGoods5.setGoodsTopnum(ocContractGoods5.getGoodsTopnum().add(ocContractGoods.getGoodsTopnum()));
                    ocContractGoods5.setGoodsTopweight(ocContractGoods5.getGoodsTopweight().add(ocContractGoods.getGoodsTopweight()));

                    // The grouped row's refund num is always reset to zero. Only weight and money
                    // add up.
                    ocContractGoods5.setContractGoodsOrefnum(BigDecimal.ZERO);
                    ocContractGoods5.setContractGoodsOrefweight(ocContractGoods5.getContractGoodsOrefweight().add(ocContractGoods.getContractGoodsOrefweight()));
                    ocContractGoods5.setContractGoodsOremoney(ocContractGoods5.getContractGoodsOremoney().add(ocContractGoods.getContractGoodsOremoney()));
                    // A new unit price is derived only once some refund money has built up.
                    // Otherwise the row keeps its contract price.
                    if (null != ocContractGoods5.getContractGoodsOremoney() && ocContractGoods5.getContractGoodsOremoney().compareTo(BigDecimal.ZERO) > 0) {
                        ocContractGoods5.setContractGoodsOprice((ocContractGoods5.getContractGoodsMoney().subtract(ocContractGoods5.getContractGoodsOremoney())).divide(ocContractGoods5.getGoodsCamount(), 2, 4));
                    } else {
                        ocContractGoods5.setContractGoodsOprice(ocContractGoods5.getContractGoodsPrice());
                    }
                }
            }


            // The top num is written before the money check, so lines with zero refund money still
            // get their sent figures stored.
            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean.getTenantCode(), umap);
            // Zero money here means the pricing type is "0", or the sent weight matches the
            // ordered weight. No settlement is made for such lines.
            if (goodsMoeny.compareTo(BigDecimal.ZERO) == 0) {
                logger.error("================>>", goodsSendNumBean.getContractGoodsSendweight() + "==" + ocContractGoods.getGoodsWeight());
                continue;
            }
            // Only priced lines that are neither type "3" nor goods "5" produce settlement money.
            // The grouped "5" rows are handled in the loop below instead.
            if (!StringUtils.isBlank(ocContractGoods.getPricesetType()) && !"0".equals(ocContractGoods.getPricesetType()) && !"3".equals(ocContractGoods.getContractGoodsGtype()) && !"5".equals(ocContractGoods.getGoodsPro())) {
                // mainMap is only read in the query loop above, so adding to it here does not
                // disturb that loop.
                mainMap.put(contractBillcode, contractBillcode);
                // An existing settlement for the contract gains this line's money on both Pmoney
                // and Gmoney, so several lines add up.
                if (null != settMap.get(contractBillcode)) {
                    ocContractSettlDomainStr = settMap.get(contractBillcode);
                    if (null == ocContractSettlDomainStr.getContractSettlPmoney()) {
                        ocContractSettlDomainStr.setContractSettlPmoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractSettlDomainStr.getContractSettlGmoney()) {
                        ocContractSettlDomainStr.setContractSettlGmoney(BigDecimal.ZERO);
                    }
                    ocContractSettlDomainStr.setContractSettlPmoney(ocContractSettlDomainStr.getContractSettlPmoney().add(goodsMoeny));
                    ocContractSettlDomainStr.setContractSettlGmoney(ocContractSettlDomainStr.getContractSettlGmoney().add(goodsMoeny));

                }
                // The first refunding line of a contract creates its settlement and takes the
                // member fields from that goods row.
                if (null == settMap.get(contractBillcode)) {
                    ocContractSettlDomain = new OcContractSettlDomain();
                    ocContractSettlDomain.setContractBillcode(goodsSendNumBean.getContractBillcode());

                    ocContractSettlDomain.setMemberBcode(ocContractGoods.getMemberBcode());
                    ocContractSettlDomain.setMemberBname(ocContractGoods.getMemberBname());
                    ocContractSettlDomain.setMemberCode(ocContractGoods.getMemberCode());
                    ocContractSettlDomain.setMemberName(ocContractGoods.getMemberName());
                    ocContractSettlDomain.setMemberCcode(ocContractGoods.getMemberCcode());
                    ocContractSettlDomain.setMemberCname(ocContractGoods.getMemberCname());

                    ocContractSettlDomain.setContractSettlType("0");
                    ocContractSettlDomain.setContractSettlBlance("RMY");
                    ocContractSettlDomain.setContractPmode("0");
                    ocContractSettlDomain.setContractSettlOpno("RMY");

                    ocContractSettlDomain.setContractSettlPmoney(goodsMoeny);
                    ocContractSettlDomain.setContractSettlGmoney(goodsMoeny);

                    ocContractSettlDomain.setTenantCode(ocContractGoods.getTenantCode());
                    ocContractSettlDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
                    settMap.put(contractBillcode, ocContractSettlDomain);
                }

            }
        }
        // Every "5" row is written back, including rows no type "3" line touched.
        for (String key : goods5Map.keySet()) {
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goods5Map.get(key).getGoodsTopnum());
            umap.put("goodsTopweight", goods5Map.get(key).getGoodsWeight());

            umap.put("contractGoodsOprfnum", goods5Map.get(key).getContractGoodsOrefnum());
            umap.put("contractGoodsOrefweight", goods5Map.get(key).getContractGoodsOrefweight());
            umap.put("contractGoodsOprice", goods5Map.get(key).getContractGoodsOprice());
            updateContractgoodsTopNum(goods5Map.get(key).getContractGoodsCode(), goods5Map.get(key).getTenantCode(), umap);

        }
        // Header updates run once per contract after all lines and "5" rows are written.
        if (MapUtil.isEmpty(umainbillmap)) {
            return;
        }
        for (String key : umainbillmap.keySet()) {
            updateContractgoodsOref((Map<String, Object>) umainbillmap.get(key));
        }
    }

    /**
     * Writes each bean's sent num and weight to its contract goods. It sets the contract
     * settlement money to the bean's money, replacing it rather than adding. Returns the last
     * bean's tenant code, or the given one if the list is empty.
     */
    private String getTopNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap, OcContractGoods ocContractGoods, String contractBillcode) {
        BigDecimal goodsMoeny = null;
        OcContractSettlDomain ocContractSettlDomainStr = null;
        OcContractSettlDomain ocContractSettlDomain = null;
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            goodsMoeny = goodsSendNumBean.getGoodsMoeny();
            if (StringUtils.isBlank(contractBillcode)) {
                contractBillcode = goodsSendNumBean.getContractBillcode();
            }

            // contractBillcode is kept across iterations, so after the first bean it is taken from
            // each looked-up goods row.
            if (StringUtils.isNotBlank(contractBillcode)) {
                // The first lookup uses the tenant passed in. Later lookups use the previous
                // bean's tenant, because tenantCode is reassigned at the end of the loop.
                ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(), tenantCode}));
                contractBillcode = ocContractGoods.getContractBillcode();
            }

            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            if (null == contractGoodsSendnumStr) {
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            umap.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean.getTenantCode(), umap);
            mainMap.put("contractBillcode", contractBillcode);
            if (null != settMap.get(contractBillcode)) {
                ocContractSettlDomainStr = settMap.get(contractBillcode);
                if (null == goodsMoeny) {
                    goodsMoeny = BigDecimal.ZERO;
                }
                // These setters overwrite the settlement money. A null bean money is written as
                // zero here.
                ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);

                settMap.put(contractBillcode, ocContractSettlDomainStr);
            }

            if (null == settMap.get(contractBillcode)) {
                ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(goodsSendNumBean.getContractBillcode());

                ocContractSettlDomain.setMemberBcode(ocContractGoods.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContractGoods.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContractGoods.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContractGoods.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContractGoods.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContractGoods.getMemberCname());

                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BVD");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlOpno("B01");

                ocContractSettlDomain.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomain.setContractSettlGmoney(goodsMoeny);
                ocContractSettlDomain.setTenantCode(ocContractGoods.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
                settMap.put(contractBillcode, ocContractSettlDomain);
            }
            tenantCode = goodsSendNumBean.getTenantCode();

        }
        return tenantCode;
    }
}
