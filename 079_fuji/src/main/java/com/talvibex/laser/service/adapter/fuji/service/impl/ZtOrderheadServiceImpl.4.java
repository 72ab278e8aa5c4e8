package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.adapter.fuji.model.OcRefundGoods;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderpayment;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {

    /**
     * <p>Compares, per contract, the mall goods money (refunded SKUs excluded) with the amount booked in the ERP.</p>
     * <p>Contracts whose mall goods money is greater than the ERP amount are collected in the result.</p>
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @Override
    public List<String> dealContract(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.dealContract", "param is null");
            return null;
        }
        // Missing parameters become empty strings, so the remote query receives "" rather than
        // null for each key. goodsPro is read but not used.
        String channlCode = null == map.get("channlCode") ? "" : map.get("channlCode").toString();
        String goodsPro = null == map.get("goodsPro") ? "" : map.get("goodsPro").toString();
        String contractBillcode = null == map.get("contractBillcode") ? "" : map.get("contractBillcode").toString();
        String contractNbbillcode = null == map.get("contractNbbillcode") ? "" : map.get("contractNbbillcode").toString();
        String tenantCode = null == map.get("tenantCode") ? "" : map.get("tenantCode").toString();
        String memberCcode = null == map.get("memberCcode") ? "" : map.get("memberCcode").toString();
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("contractBillcode", contractBillcode);
        queryMap.put("contractNbbillcode", contractNbbillcode);
        queryMap.put("memberCcode", memberCcode);
        queryMap.put("channlCode", channlCode);
        // childFlag asks the contract query to include goods lines, which makeMallGoodsMoney sums.
        queryMap.put("childFlag", true);
        queryMap.put("tenantCode", tenantCode);
        Map<String, Object> requertMap = new HashMap<String, Object>();
        requertMap.put("queryMap", JsonUtil.buildNormalBinder().toJson(queryMap));
        String queryOcContractJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", requertMap);
        if (StringUtils.isBlank(queryOcContractJson)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.inInvoke.queryContractPageReDomain", queryOcContractJson + "=:=" + queryMap);
            return null;
        }
        // The page result is deserialized generically, and its list is then re-serialized and
        // parsed again to get typed OcContractReDomain elements. The same round trip is used for
        // refunds.
        SupQueryResult<OcContractReDomain> queryOcContractJsonResult = (SupQueryResult<OcContractReDomain>) JsonUtil.buildNormalBinder()
                .getJsonToObject(queryOcContractJson, SupQueryResult.class);

        List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNonDefaultBinder().toJson(queryOcContractJsonResult.getList()), OcContractReDomain.class);
        String jsonData = "";

        if (ListUtil.isEmpty(ocContractReDomainList)) {
            // Reaching here with a null list would throw NullPointerException on size(); only an
            // empty list logs and returns null.
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.ocContractReDomainList", ocContractReDomainList.size() + "=:=" + queryMap);
            return null;
        }
        BigDecimal mallGoodsMoney = BigDecimal.ZERO;
        BigDecimal erpGoodsMoney = BigDecimal.ZERO;
        Map<String, Map<String, Object>> orderMap = null;
        List<String> jsonList = new ArrayList<>();
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            // An empty map means this contract was never synced to the ERP. When the map is
            // present, it is expected to be keyed by this contract's bill code.
            orderMap = queryOrderIsFlag(ocContractReDomain.getContractBillcode()); // 去查询此订单在ERP是否同步过
            if (MapUtil.isEmpty(orderMap)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOrderIsFlag", "此订单："+ocContractReDomain.getContractBillcode()+"未入机！！！");
                continue;
            }
            Map<String, Object> erpMap = orderMap.get(ocContractReDomain.getContractBillcode());
            // A missing erpAmt or a value of numeric zero skips the contract. The value is parsed
            // through toString, so a non-numeric value throws NumberFormatException.
            if (null == erpMap.get("erpAmt") || BigDecimal.ZERO.compareTo(new BigDecimal(erpMap.get("erpAmt").toString())) == 0) { // 此单ERP金额为空或为0直接跳过
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryOrderIsFlag", "此订单："+ocContractReDomain.getContractBillcode()+"金额为空，或者为0");
                continue;
            }
            // erpAmt is cast to int here, so this line throws ClassCastException if the value is a
            // Long, BigDecimal or String, even though the check above parsed it from its string
            // form; any fractional part is never carried.
            erpGoodsMoney = BigDecimal.valueOf((int)erpMap.get("erpAmt"));
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            if (ListUtil.isEmpty(goodsList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.goodsList", "此订单："+ocContractReDomain.getContractBillcode()+"商品明细为空！");
                continue;
            }
            mallGoodsMoney = makeMallGoodsMoney(goodsList, ocContractReDomain);
            if (null == mallGoodsMoney) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.goodsList.GoodsMoney", "此订单："+ocContractReDomain.getContractBillcode()+"金额计算为空！");
                continue;
            }
            // Contracts where the mall money is above the ERP amount go into the result. Note that
            // jsonData is always the empty string, so each entry is "" and, when a
            // contractBillcode was supplied in the request, also that request code followed by
            // "==". The contract's own bill code is not added.
            if (mallGoodsMoney.compareTo(erpGoodsMoney) > 0) {
                jsonList.add(jsonData);
                if (StringUtils.isNotBlank(contractBillcode)) {
                    jsonList.add(contractBillcode + "==" + jsonData);
                }
                continue;
            }
            if (mallGoodsMoney.compareTo(erpGoodsMoney) < 0) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.goodsList.GoodsMoney", "此订单："+ocContractReDomain.getContractBillcode()+"商城订单金额小于记账金额"+mallGoodsMoney+"-"+erpGoodsMoney);
                continue;
            }
        }
        return jsonList;
    }
    /**
     * 计算实际应传商品的总金额
     *
     * @param goodsList
     * @return
     */
    private BigDecimal makeMallGoodsMoney(List<OcContractGoodsDomain> goodsList, OcContractReDomain ocContractReDomain) {
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        BigDecimal goodsMoney = BigDecimal.ZERO;
        // A null or empty map means no qualifying refund was found, and every line is summed.
        // Failed lookups and empty results are treated the same way.
        Map<String, Object> refundMap = queryIsExitRefund(ocContractReDomain);
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // 该合同、sku 已经退货了，则不计入金额， 否则继续累加
            if (MapUtil.isNotEmpty(refundMap)) {
                // A SKU listed in refundMap is left out entirely, whatever quantity was refunded.
                // A partial refund therefore removes the SKU's whole goods money.
                if (refundMap.get(ocContractGoodsDomain.getSkuNo()) == null) {
                    goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            } else {
                goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            }
        }
        return goodsMoney;
    }
    /**
     * 查询此合同是否已经退货 ，已退货返回退货商品Map
     * @param ocContractReDomain
     * @return
     */
    public Map<String, Object> queryIsExitRefund(OcContractReDomain ocContractReDomain) {
        Map<String, Object> refundMap = new HashMap<String, Object>();
        Map<String, Object> queryOcRefundMap = new HashMap<String, Object>();
        queryOcRefundMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
        queryOcRefundMap.put("channlCode", ocContractReDomain.getChannelCode());
        queryOcRefundMap.put("ocContractGoodsFlag", true);
        queryOcRefundMap.put("tenantCode",ocContractReDomain.getTenantCode());
        Map<String, Object> requestOcRefundMap = new HashMap<String, Object>();
        requestOcRefundMap.put("queryMap", JsonUtil.buildNormalBinder().toJson(queryOcRefundMap));
        String queryOcRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundReDomainPage", requestOcRefundMap);
        if (StringUtils.isBlank(queryOcRefundJson)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.inInvoke.queryRefundReDomainPage", queryOcRefundJson + "=:=" + queryOcRefundMap);
            return null;
        }
        SupQueryResult<OcRefundReDomain> queryOcRefundJsonResult = (SupQueryResult<OcRefundReDomain>) JsonUtil.buildNormalBinder()
                .getJsonToObject(queryOcRefundJson, SupQueryResult.class);
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNonDefaultBinder().toJson(queryOcRefundJsonResult.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            // As above, size() is only safe when the list is empty rather than null.
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.ocContractReDomainList", ocRefundReDomainList.size() + "=:=" + queryOcRefundMap);
            return null;
        }
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            // Only refunds with dataState 4 whose contractState is not 4 count as refunded. If any
            // such refund has no goods list, the whole method returns null, and the caller then
            // counts every SKU as unrefunded.
            if (ocRefundReDomain.getDataState() == 4 && ocRefundReDomain.getContractState() != 4) { // 退货状态为4，且合同状态不为4
                List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
                if (ListUtil.isEmpty(ocRefundGoodsList)) {
                    return null;
                }
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                    // The first refund seen for a SKU wins. Later refunds of the same SKU do not
                    // add to or replace its quantity. refundMap is built locally and is never null
                    // here.
                    if (refundMap != null && refundMap.get(ocRefundGoods.getSkuNo()) != null) {
                        continue;
                    }
                    refundMap.put(ocRefundGoods.getSkuNo(), ocRefundGoods.getRefundGoodsNum());
                }
            }
        }
        return refundMap;
    }
    /**
     * 组装订单头、明细和支付信息，返回其JSON
     * @param sgSendgoodsReDomain
     * @param umUserinfo
     * @return
     */
    private String makeParam(SgSendgoodsReDomain sgSendgoodsReDomain, UmUserinfo umUserinfo) {
        ZtOrderhead ztOrderhead = new ZtOrderhead();
        try {
            // If makeHead throws, the error is only printed, and the head is still serialized with
            // whatever fields were set before the failure.
            makeHead(sgSendgoodsReDomain, ztOrderhead, umUserinfo);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
        // 合同的实付金额为null时将其设置为0
        if (sgSendgoodsReDomain.getContractPaymoney() == null) {
            sgSendgoodsReDomain.setContractPaymoney(BigDecimal.ZERO);
        }
        BigDecimal goodsTotalMoney = BigDecimal.ZERO;
        // 非mt渠道的订单才判断是否补购物袋
        if (!"mt".equals(sgSendgoodsReDomain.getChannelCode())) {
            // new BigDecimal(0.5) is exact, so compareTo matches a paid amount of 0.5 at any scale
            // (0.5, 0.50). The two bags added below use new BigDecimal(0.2) and new
            // BigDecimal(0.3), which hold the binary expansions of those doubles rather than
            // exactly 0.2 and 0.3.
            if (sgSendgoodsReDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
                // 如果实付金额是0.5元的话就加上购物袋
                SgSendgoodsGoodsDomain smallShoppingBag = savepackageSgGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
                // This appends to the list held by the domain object, so repeated calls on the
                // same object add the bags again.
                sgSendgoodsGoodsDomainList.add(smallShoppingBag);
                SgSendgoodsGoodsDomain bigShoppingBag = savepackageSgGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, sgSendgoodsReDomain.getTenantCode());
                sgSendgoodsGoodsDomainList.add(bigShoppingBag);
            } else {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.contractPaymoney", "contractPaymoney:" + sgSendgoodsReDomain.getContractPaymoney());
            }
        }
        int count = 1;
        List<ZtOrderdetail> ztOrderdetailList = new ArrayList<>();

        ztOrderhead.setDetailList(ztOrderdetailList);
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            Integer contractGoodsType = sgSendgoodsGoodsDomain.getContractGoodsType();
            if (contractGoodsType == null) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.contractGoodsType.null", contractGoodsType + "-" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
                return null;
            }
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.contractGoodsType", contractGoodsType);
            // Lines of contract goods type 1 are never sent. A null type aborts the whole order by
            // returning null.
            if (1 == contractGoodsType) {
                logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.ContractGoodsType.changetGoods", sgSendgoodsGoodsDomain.getSkuNo() + "-" + contractGoodsType);
                continue;
            }
            if (sgSendgoodsGoodsDomain.getGoodsNum() == null) {
                sgSendgoodsGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (sgSendgoodsGoodsDomain.getContractGoodsRefnum() == null) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            BigDecimal subtract = sgSendgoodsGoodsDomain.getGoodsNum();
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.refundFlag", sgSendgoodsGoodsDomain.getContractBillcode() + "=" + sgSendgoodsGoodsDomain.getRefundFlag() + "=" + subtract + "=" + sgSendgoodsGoodsDomain.getContractGoodsRefnum());
            // The refunded quantity is subtracted only when refundFlag is 1. If 5 were bought and
            // 5 refunded, the result is 0, and the line is skipped because only a positive
            // remainder is sent.
            if (null != sgSendgoodsGoodsDomain.getRefundFlag() && sgSendgoodsGoodsDomain.getRefundFlag() == 1) {
                subtract = subtract.subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum());
                if (subtract.compareTo(BigDecimal.ZERO) != 1) {
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.goodsnum", "购买数量等于或者小于退货数量！！！subtract:" + subtract + ",goodsNum:" + sgSendgoodsGoodsDomain.getGoodsNum() + ",contractGoodsRefnum:" + sgSendgoodsGoodsDomain.getContractGoodsRefnum());
                    continue;
                }
            }
            ZtOrderdetail ztOrderdetail;
            String goodsPro = sgSendgoodsGoodsDomain.getGoodsPro();
            // goodsPro "1000" lines are dropped. For "3", the SKU is looked up with origin "20";
            // all other lines use origin "0".
            if ("1000".equals(goodsPro)) {
                continue;
            }

            if ("3".equals(goodsPro)) { // goodsPro为3时按来源20取SKU
                RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "20", sgSendgoodsGoodsDomain.getTenantCode());
                ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
                if (ztOrderdetail == null) {
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveMothAndChildGoods.ztOrderdetail", "明细为空！！！");
                    // One line that fails to build aborts the whole order rather than dropping
                    // just that line.
                    return null;
                }
                goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
                ztOrderdetailList.add(ztOrderdetail);
                // count is the 1-based sequence number of emitted detail lines. It advances only
                // for lines actually added, so skipped lines leave no gaps.
                count++;
                continue;
            }
            RsSkuDomain rsSkuDomain = getSkuByNoAndOrigin(sgSendgoodsGoodsDomain.getSkuNo(), "0", sgSendgoodsGoodsDomain.getTenantCode());
            ztOrderdetail = makeGoodsParam(ztOrderhead, sgSendgoodsGoodsDomain, rsSkuDomain, count, subtract);
            if (ztOrderdetail == null) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.saveCommGoods.ztOrderdetail", "明细为空！！！");
                return null;
            }
            goodsTotalMoney = goodsTotalMoney.add(ztOrderdetail.getTransactionValue());
            ztOrderdetailList.add(ztOrderdetail);
            count++;
        }
        if (ListUtil.isEmpty(ztOrderdetailList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeParam.ztOrderdetailList", "ztOrderdetailList is null");
            return null;
        }
        BigDecimal contractMoney = sgSendgoodsReDomain.getContractMoney();
        // 订单头金额均取明细合计
        ztOrderhead.setTotalItemValue(goodsTotalMoney.setScale(2, 4));
        ztOrderhead.setPayableValue(goodsTotalMoney.setScale(2, 4));
        ztOrderhead.setTotalSaleValue(goodsTotalMoney.setScale(2, 4));
        ztOrderhead.setPayment(goodsTotalMoney.setScale(2, 4));
        //  去掉尾差和总优惠
        ztOrderhead.setRoundValue(BigDecimal.ZERO);
        ztOrderhead.setExchangeDeductionValue(BigDecimal.ZERO);
        ztOrderhead.setTotalDiscValue(BigDecimal.ZERO);
        List<ZtOrderpayment> ztOrderpaymentList = new ArrayList<>();
        // Exactly one payment record is attached per order.
        ZtOrderpayment ztOrderpayment = savePayMent(ztOrderhead, sgSendgoodsReDomain);
        ztOrderpaymentList.add(ztOrderpayment);
        ztOrderhead.setPaymentList(ztOrderpaymentList);
        return JsonUtil.buildNormalBinder().toJson(ztOrderhead);
    }

}
