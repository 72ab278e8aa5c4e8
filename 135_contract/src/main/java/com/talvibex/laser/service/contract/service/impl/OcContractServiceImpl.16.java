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

    /**
     * Records shipped quantities as top values on each contract goods line, works out refund
     * weight and compensation where shipment differs from the contract, and adds compensation to
     * one settlement per contract in settMap. mainMap keys are the contract bill codes to load;
     * contracts that get a settlement amount are also put into mainMap. Returns at once when the
     * list is empty or either map is null.
     */
    private void makeTopNumRefund(List<GoodsSendNumBean> goodsSendNumBeanList, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap){
        if(ListUtil.isEmpty(goodsSendNumBeanList) || null == settMap || null == mainMap){
            return ;
        }
        BigDecimal goodsMoeny = BigDecimal.ZERO;
        OcContractGoods ocContractGoods = null;
        OcContractGoods ocContractGoods5 = null;
        String contractBillcode = "";
        Map<String,OcContractGoods> goodsMap = new HashMap<>();
        Map<String,OcContractGoods> goods5Map = new HashMap<>();

        Map<String,GoodsSendNumBean> topMap = new HashMap<>();
        for (String k: mainMap.keySet()){
            // The tenant is taken from the first bean only, so all beans are assumed to belong to
            // one tenant.
            List<OcContractGoods> goodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",new Object[] { k, goodsSendNumBeanList.get(0).getTenantCode()}));
            for (OcContractGoods g : goodsList){
                goodsMap.put(g.getContractGoodsCode(),g);

                if("5".equals(g.getGoodsPro())){ //goodsPro=5 的商品要单独处理
                    if (null == g.getContractGoodsPrice()) g.setContractGoodsPrice(BigDecimal.ZERO);
                    if (null == g.getPricesetNprice1()) g.setPricesetNprice1(g.getPricesetNprice());
                    if (null == g.getContractGoodsMoney()) g.setContractGoodsMoney(BigDecimal.ZERO);
                    if (null == g.getContractGoodsOrefnum()) g.setContractGoodsOrefnum(BigDecimal.ZERO);
                    if (null == g.getContractGoodsOrefweight()) g.setContractGoodsOrefweight(BigDecimal.ZERO);
                    if (null == g.getContractGoodsOremoney()) g.setContractGoodsOremoney(BigDecimal.ZERO);
                    if (null == g.getContractGoodsOprice()) g.setContractGoodsOprice(BigDecimal.ZERO);
                    if (null == g.getGoodsTopnum()) g.setGoodsTopnum(BigDecimal.ZERO);
                    if (null == g.getGoodsTopweight()) g.setGoodsTopweight(BigDecimal.ZERO);

                    // goodsPro=5 lines are keyed by goodsCode, not contract goods code, because
                    // type-3 sub-lines find their main line through goodsOldcode; a later line
                    // with the same goodsCode replaces the earlier one.
                    goods5Map.put(g.getGoodsCode(),g);
                }
            }
        }

        //去重
        //相同的商品，累加
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if(null == goodsSendNumBean.getContractGoodsSendnum()) goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            if(null == goodsSendNumBean.getContractGoodsSendweight()) goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            GoodsSendNumBean oldGoodsSendNumBean = topMap.get(goodsSendNumBean.getContractGoodsCode());
            if (null != oldGoodsSendNumBean) {
                oldGoodsSendNumBean.setContractGoodsSendnum(oldGoodsSendNumBean.getContractGoodsSendnum().add(goodsSendNumBean.getContractGoodsSendnum()));
                oldGoodsSendNumBean.setContractGoodsSendweight(oldGoodsSendNumBean.getContractGoodsSendweight().add(goodsSendNumBean.getContractGoodsSendweight()));
                topMap.put(goodsSendNumBean.getContractGoodsCode(),oldGoodsSendNumBean);
            }else{
                topMap.put(goodsSendNumBean.getContractGoodsCode(),goodsSendNumBean);
            }
        }


        Map<String, Object> umainmap = null;
        Map<String, Object> umainbillmap = new HashMap<>();
        for (String k : topMap.keySet()) {
            GoodsSendNumBean goodsSendNumBean = topMap.get(k);
            contractBillcode = goodsSendNumBean.getContractBillcode();
            ocContractGoods = goodsMap.get(goodsSendNumBean.getContractGoodsCode());
            if (null == ocContractGoods) continue;
            if (null == ocContractGoods.getPricesetType()) ocContractGoods.setPricesetType("0"); //无赔偿

            // One totals map per contract bill code collects refund quantity, weight and money for
            // the header update at the end.
            umainmap = (Map<String, Object>) umainbillmap.get(contractBillcode);
            if (null == umainmap) {
                umainmap = new HashMap<>();
                umainbillmap.put(contractBillcode,umainmap);
                umainmap.put("contractBillcode", contractBillcode);
                umainmap.put("tenantCode", ocContractGoods.getTenantCode());
            }



            goodsMoeny = BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            if (null == contractGoodsSendnumStr) goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            if (null == goodsSendNumBean.getContractGoodsSendweight()) goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            if (null == ocContractGoods.getContractGoodsPrice()) ocContractGoods.setContractGoodsPrice(BigDecimal.ZERO);
            if (null == ocContractGoods.getPricesetNprice1()) ocContractGoods.setPricesetNprice1(ocContractGoods.getPricesetNprice());
            if (null == ocContractGoods.getContractGoodsMoney()) ocContractGoods.setContractGoodsMoney(BigDecimal.ZERO);

            BigDecimal price = ocContractGoods.getPricesetNprice1(); //结算单价，为了计算结算金额
            BigDecimal weight = null; //  goodsWeightstr优先，未录入，看skuName
            String spec = ocContractGoods.getGoodsWeightstr();
            if (StringUtils.isBlank(spec)) {
                spec = ocContractGoods.getSkuName();
            }
            if (StringUtils.isNotBlank(spec)) {
                // When goodsProperty2 is not "10" and the spec holds a dash, only the part after
                // the first dash is parsed, so "20-25" gives weight 25; otherwise the whole string
                // must parse as a number or BigDecimal throws NumberFormatException.
                if (!"10".equals(ocContractGoods.getGoodsProperty2()) && spec.indexOf("-") >= 0) {
                    weight = new BigDecimal(spec.split("-")[1]);
                } else {
                    weight = new BigDecimal(spec);
                }
            }

           if (null == ocContractGoods.getContractGoodsRefweight()) ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
            // price is recomputed from contract money per unit weight, replacing the settlement
            // unit price read above; if no spec string was found, weight is still null and this
            // line throws a NullPointerException, and a zero weight or goodsNum throws
            // ArithmeticException.
            price = ocContractGoods.getContractGoodsMoney().divide(weight.multiply(ocContractGoods.getGoodsNum()),8, BigDecimal.ROUND_HALF_UP);


            // Lines with zero shipped weight are skipped before umap is built, so neither their
            // top quantity nor their refund is written, and they add nothing to the contract
            // totals or settlement.
            if (goodsSendNumBean.getContractGoodsSendweight().compareTo(BigDecimal.ZERO) == 0) continue; //商品没出运，不更新top数量


            Map<String, Object> umap = new HashMap<>();
            umap.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            umap.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            //同步更新对象中的值
            ocContractGoods.setGoodsTopnum(goodsSendNumBean.getContractGoodsSendnum());
            ocContractGoods.setGoodsTopweight(goodsSendNumBean.getContractGoodsSendweight());

            // Any difference from the contract weight counts as a return, including over-shipment,
            // which yields a negative refund weight and, with compensation, a negative amount.
            if (goodsSendNumBean.getContractGoodsSendweight().compareTo(ocContractGoods.getGoodsWeight()) != 0) {  //发货重量与合同重量不一致，退货
                ocContractGoods.setContractGoodsOrefnum(BigDecimal.ZERO);
                ocContractGoods.setContractGoodsOrefweight(ocContractGoods.getGoodsWeight().subtract(goodsSendNumBean.getContractGoodsSendweight()));
                if (StringUtils.isNotBlank(ocContractGoods.getPricesetType()) && !"0".equals(ocContractGoods.getPricesetType())) {  //计算赔偿,包含部份赔偿
                    // Compensation is charged on the weight still missing after earlier refunds:
                    // contract weight minus refunded weight minus shipped weight, times the
                    // per-weight price; e.g. 100 - 10 - 80 = 10, at 5.5 gives 55.00.
                    goodsMoeny = price.multiply(ocContractGoods.getGoodsWeight().subtract(ocContractGoods.getContractGoodsRefweight()).subtract(goodsSendNumBean.getContractGoodsSendweight()));
                    // ROUND_UP rounds away from zero, so any fraction of a cent is charged in
                    // full, e.g. 12.341 becomes 12.35.
                    goodsMoeny = goodsMoeny.setScale(2, BigDecimal.ROUND_UP);
                    ocContractGoods.setContractGoodsOremoney(goodsMoeny);
                    umap.put("contractGoodsOremoney", ocContractGoods.getContractGoodsOremoney());
                    // The remaining contract money is spread over goodsCamount to get the adjusted
                    // unit price; a null or zero goodsCamount makes this throw.
                    ocContractGoods.setContractGoodsOprice(ocContractGoods.getContractGoodsMoney().subtract(goodsMoeny).divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }else{
                    ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                    ocContractGoods.setContractGoodsOprice(ocContractGoods.getContractGoodsPrice());
                }
                umap.put("contractGoodsOprfnum", ocContractGoods.getContractGoodsOrefnum());
                umap.put("contractGoodsOrefweight", ocContractGoods.getContractGoodsOrefweight());
                umap.put("contractGoodsOprice", ocContractGoods.getContractGoodsOprice());


                BigDecimal contractOrefnum = (BigDecimal)umainmap.get("contractOrefnum");
                if(null == contractOrefnum) contractOrefnum = BigDecimal.ZERO;
                if(null == ocContractGoods.getContractGoodsOrefnum()) ocContractGoods.setContractGoodsOrefnum(BigDecimal.ZERO);
                contractOrefnum = contractOrefnum.add(ocContractGoods.getContractGoodsOrefnum());
                umainmap.put("contractOrefnum", contractOrefnum);
                BigDecimal contractOrefweight = (BigDecimal)umainmap.get("contractOrefweight");
                if(null == contractOrefweight) contractOrefweight = BigDecimal.ZERO;
                if(null == ocContractGoods.getContractGoodsOrefweight()) ocContractGoods.setContractGoodsOrefweight(BigDecimal.ZERO);
                contractOrefweight = contractOrefweight.add(ocContractGoods.getContractGoodsOrefweight());
                umainmap.put("contractOrefweight", contractOrefweight);
                BigDecimal contractOremoney = (BigDecimal)umainmap.get("contractOremoney");
                if(null == contractOremoney) contractOremoney = BigDecimal.ZERO;
                if(null == ocContractGoods.getContractGoodsOremoney()) ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                contractOremoney = contractOremoney.add(ocContractGoods.getContractGoodsOremoney());
                umainmap.put("contractOremoney", contractOremoney);
            }
            // A type-3 sub-line adds its top values, refund weight and compensation onto its
            // goodsPro=5 main line; the main line's adjusted price is recomputed from the running
            // compensation each time.
            if ("3".equals(ocContractGoods.getContractGoodsGtype()) && StringUtils.isNotBlank(ocContractGoods.getGoodsOldcode())) {
                ocContractGoods5 = goods5Map.get(ocContractGoods.getGoodsOldcode());
                if (null != ocContractGoods5) {
                    if (null == ocContractGoods5.getGoodsCamount())
                        ocContractGoods5.setGoodsCamount(BigDecimal.ZERO);
                    if (null == ocContractGoods5.getContractGoodsMoney())
                        ocContractGoods5.setContractGoodsMoney(BigDecimal.ZERO);
                    if (null == ocContractGoods5.getGoodsTopnum())
                        ocContractGoods5.setGoodsTopnum(BigDecimal.ZERO);
                    if (null == ocContractGoods.getGoodsTopnum())
                        ocContractGoods.setGoodsTopnum(BigDecimal.ZERO);
                    if (null == ocContractGoods5.getGoodsTopweight())
                        ocContractGoods5.setGoodsTopweight(BigDecimal.ZERO);
                    if (null == ocContractGoods.getGoodsTopweight())
                        ocContractGoods.setGoodsTopweight(BigDecimal.ZERO);
                    if (null == ocContractGoods5.getContractGoodsOrefweight())
                        ocContractGoods5.setContractGoodsOrefweight(BigDecimal.ZERO);
                    if (null == ocContractGoods.getContractGoodsOrefweight())
                        ocContractGoods.setContractGoodsOrefweight(BigDecimal.ZERO);
                    if (null == ocContractGoods5.getContractGoodsOremoney())
                        ocContractGoods5.setContractGoodsOremoney(BigDecimal.ZERO);
                    if (null == ocContractGoods.getContractGoodsOremoney())
                        ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                    //对应的这种处理，主要原则是子商品的数量累计到主产品上
                    ocContractGoods5.setGoodsTopnum(ocContractGoods5.getGoodsTopnum().add(ocContractGoods.getGoodsTopnum()));
                    ocContractGoods5.setGoodsTopweight(ocContractGoods5.getGoodsTopweight().add(ocContractGoods.getGoodsTopweight()));

                    // Refund quantity on the main line is always reset to zero; only weight and
                    // money accumulate.
                    ocContractGoods5.setContractGoodsOrefnum(BigDecimal.ZERO);
                    ocContractGoods5.setContractGoodsOrefweight(ocContractGoods5.getContractGoodsOrefweight().add(ocContractGoods.getContractGoodsOrefweight()));
                    ocContractGoods5.setContractGoodsOremoney(ocContractGoods5.getContractGoodsOremoney().add(ocContractGoods.getContractGoodsOremoney()));
                    if (null != ocContractGoods5.getContractGoodsOremoney() && ocContractGoods5.getContractGoodsOremoney().compareTo(BigDecimal.ZERO) > 0) {
                        ocContractGoods5.setContractGoodsOprice(ocContractGoods5.getContractGoodsMoney().subtract(ocContractGoods5.getContractGoodsOremoney()).divide(ocContractGoods5.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        ocContractGoods5.setContractGoodsOprice(ocContractGoods5.getContractGoodsPrice());
                    }
                }
            }

            //更新top数量到数据库
            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(),goodsSendNumBean.getTenantCode(), umap);
            //无赔偿金额，不计入结算单
            if(goodsMoeny.compareTo(BigDecimal.ZERO) == 0){
                logger.error("================>>{}" , goodsSendNumBean.getContractGoodsSendweight() + "==" + ocContractGoods.getGoodsWeight());
            }else {
                // Even with compensation, no settlement is made when there is no compensation
                // type, or for sub-lines or goodsPro=5 lines; their amounts reach the main line
                // and header totals only.
                if (StringUtils.isBlank(ocContractGoods.getPricesetType()) || "0".equals(ocContractGoods.getPricesetType()) || "3".equals(ocContractGoods.getContractGoodsGtype())||"5".equals(ocContractGoods.getGoodsPro())) continue; //没有赔款项不算结算单 和子商品不算

                mainMap.put(contractBillcode, contractBillcode);

                //累计赔偿金额到 结算单中
                if(null != settMap.get(contractBillcode)) {
                    OcContractSettlDomain ocContractSettlDomainStr = settMap.get(contractBillcode);
                    if (null == ocContractSettlDomainStr.getContractSettlPmoney()) ocContractSettlDomainStr.setContractSettlPmoney(BigDecimal.ZERO);
                    if (null == ocContractSettlDomainStr.getContractSettlGmoney()) ocContractSettlDomainStr.setContractSettlGmoney(BigDecimal.ZERO);

                    ocContractSettlDomainStr.setContractSettlPmoney(ocContractSettlDomainStr.getContractSettlPmoney().add(goodsMoeny));
                    ocContractSettlDomainStr.setContractSettlGmoney(ocContractSettlDomainStr.getContractSettlGmoney().add(goodsMoeny));
                }

                if(null == settMap.get(contractBillcode)) {
                    OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                    ocContractSettlDomain.setContractBillcode(goodsSendNumBean.getContractBillcode());
                    ocContractSettlDomain.setMemberBcode(ocContractGoods.getMemberBcode());
                    ocContractSettlDomain.setMemberBname(ocContractGoods.getMemberBname());
                    ocContractSettlDomain.setMemberCode(ocContractGoods.getMemberCode());
                    ocContractSettlDomain.setMemberName(ocContractGoods.getMemberName());
                    ocContractSettlDomain.setMemberCcode(ocContractGoods.getMemberCcode());
                    ocContractSettlDomain.setMemberCname(ocContractGoods.getMemberCname());

                    ocContractSettlDomain.setContractSettlType("0");
                    ocContractSettlDomain.setContractSettlBlance("RMY"); //币种，固定为 RMY
                    ocContractSettlDomain.setContractPmode("0");
                    ocContractSettlDomain.setContractSettlOpno("RMY"); //单据号 固定为 RMY
                    ocContractSettlDomain.setContractSettlPmoney(goodsMoeny); //赔偿金额
                    ocContractSettlDomain.setContractSettlGmoney(goodsMoeny);

                    ocContractSettlDomain.setTenantCode(ocContractGoods.getTenantCode());
                    ocContractSettlDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
                    settMap.put(contractBillcode,ocContractSettlDomain);
                }
            }

        }

        //goodsPro=5 的商品处理
        for (String k : goods5Map.keySet()){
            Map<String, Object> umap = new HashMap<>();
            umap.put("goodsTopnum", goods5Map.get(k).getGoodsTopnum());
            // For main lines the contract weight, not the summed shipped weight, is written as top
            // weight.
            umap.put("goodsTopweight", goods5Map.get(k).getGoodsWeight()); //取合同重量
            umap.put("contractGoodsOprfnum", goods5Map.get(k).getContractGoodsOrefnum());
            umap.put("contractGoodsOrefweight", goods5Map.get(k).getContractGoodsOrefweight());
            umap.put("contractGoodsOprice", goods5Map.get(k).getContractGoodsOprice());
            updateContractgoodsTopNum(goods5Map.get(k).getContractGoodsCode(), goods5Map.get(k).getTenantCode(),umap);
        }

        //更新主表中的退货数量和金额

        if (MapUtil.isEmpty(umainbillmap)) return;
        for (String k : umainbillmap.keySet()){
            updateContractgoodsOref((Map<String, Object>) umainbillmap.get(k));
        }
    }



}
