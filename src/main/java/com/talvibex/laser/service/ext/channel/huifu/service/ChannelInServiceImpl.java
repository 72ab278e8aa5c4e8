/*
 * Sends payment requests through an external payment SDK for one channel and, before each request,
 * works out and stores how each order's money is split. httpInvoke rewrites the notify URL in the
 * shared configMap, then either hands off to preOrder or builds a jspay request. Both paths first
 * call queryBusMoney, which loads the order's contracts through internalInvoke, prices them with
 * calculateLedger, and saves or updates balance records and contract goods. The SDK configuration
 * is global and is set up by whichever request first finds it missing. Every remote lookup helper
 * returns null on a blank or empty reply, and a null or empty result from queryBusMoney makes the
 * caller return null without sending the payment request.
 */
package com.talvibex.laser.service.ext.channel.huifu.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huifu.bspay.sdk.opps.core.BasePay;
import com.huifu.bspay.sdk.opps.core.request.V2TradeHostingPaymentPreorderWxRequest;
import com.huifu.bspay.sdk.opps.core.request.V2TradePaymentJspayRequest;
import com.huifu.bspay.sdk.opps.core.utils.DateTools;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.huifu.domain.OcContract;
import com.talvibex.laser.service.ext.channel.huifu.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.channel.huifu.domain.PteBalanceop;
import com.talvibex.laser.service.ext.channel.huifu.domain.PteBalanceopDomain;
import com.talvibex.laser.service.ext.channel.huifu.domain.PteDprice;
import com.talvibex.laser.service.ext.channel.huifu.domain.PteDpriceConf;
import com.talvibex.laser.service.ext.channel.huifu.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ext.channel.huifu.init.OppsMerchantConfigDemo;
import com.talvibex.laser.service.ext.channel.huifu.util.BaseCommonDemo;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel handler for the code returned by getFchannelCode. logger and internalInvoke are
 * inherited, and every remote lookup and write in this class goes through internalInvoke.
 */
public class ChannelInServiceImpl extends ChannelInBaseService {

    /**
     * Prefix for log keys and for the ApiException code thrown on a missing config; the money
     * helpers log under their own literal prefix instead.
     */
    private static final String CODE = "cmc.ChannelInBaseService.ChannelInServiceImpl";

    /**
     * 渠道代码
     */
    @Override
    public String getFchannelCode() {
        return "huifu";
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // A null request, a null config or an empty config is rejected with an ApiException; the
        // later checks in this method return null instead of throwing.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error(CODE + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException(CODE + ".sign.null", "");
        }
        logger.error(CODE + ".httpInvoke.channelRequest2", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
        // configMap is the request's own map, so the rewritten notify value stored below is what
        // getExtendInfos reads later on both paths.
        Map<String, String> configMap = channelRequest.getConfigMap();
        String notify = configMap.get("notify");
        // Example: "a//b//xcomY" splits into "a", "b" and "xcomY"; the text after the first "com"
        // is "Y", giving "a//bY". If the last part holds no "com", indexOf gives -1 and
        // substring(2) drops just its first two characters. A value with at most one "//" is left
        // unchanged.
        String[] split = notify.split("//");
        if (split.length > 2) {
            //notify中含多段"//"时，只保留前两段，并截去末段中"com"及其之前的部分
            logger.error(CODE + ".getExtendInfos.old.notify", notify);
            String string = split[split.length - 1];
            notify = split[0] + "//" + split[1] + string.substring(string.indexOf("com") + 3);
            logger.error(CODE + ".getExtendInfos.new.notify", notify);
            configMap.put("notify", notify);
        }
        // The pre-order branch is taken after the notify rewrite but before the openid check, so
        // pre-orders need no openid.
        String channelApiCode = channelRequest.getChannelApiCode();
        if ("cmc.channelIn.preOrder".equals(channelApiCode)) {
            return preOrder(channelRequest);
        }
        Map<String, String> requestData = channelRequest.getRequestData();

        CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
        String tenantCode = cmChannelClear.getTenantCode();

        // Only a null openid is rejected here; an empty string still goes on to the money step and
        // the request.
        if (requestData.get("openid")==null){
            logger.error(CODE + ".httpInvoke.openid is null", requestData.get("openid"));
            return null;
        }

        // Runs before any payment call and already writes balance records and goods updates. Its
        // returned map is only checked for emptiness here; the split sent to the SDK comes from
        // requestData's acct_split_bunch.
        Map<String, BigDecimal> acctInfos =
                queryBusMoney(tenantCode, cmChannelClear.getBusinessOrderno(),configMap.get("huifuId"),cmChannelClear.getChannelClearSeqno());

        if (MapUtil.isEmpty(acctInfos)) {
            return null;
        }

        // The SDK config is global and is initialised only once, from the first request's
        // configMap. If doInit throws, the exception is logged and the method returns null
        // without sending the request.
        if (null == BasePay.getConfig(null)) {
            try {
                BaseCommonDemo.doInit(OppsMerchantConfigDemo.getMerchantConfig(configMap));
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(CODE + ".httpInvoke.doInit", e.getMessage());
                return null;
            }
        }
        //1.构建接口参数
        V2TradePaymentJspayRequest request = new V2TradePaymentJspayRequest();
        // The request date is today in yyyyMMdd form from the SDK's DateTools. The clear seqno
        // serves as the request sequence id, and queryBusMoney stores the same value in
        // businessDes1.
        request.setReqDate(DateTools.getCurrentDateYYYYMMDD());
        request.setReqSeqId(cmChannelClear.getChannelClearSeqno());
        request.setHuifuId(configMap.get("huifuId"));
        // The trade type comes from config, whereas preOrder fixes its pre-order type in code.
        request.setTradeType(configMap.get("tradeType"));
        // transAmt is passed on as the string held in requestData, with no parsing and no check
        // against the amounts from queryBusMoney.
        request.setTransAmt(requestData.get("transAmt"));
        request.setGoodsDesc("青禾优选商品");
        Map<String, Object> extendInfoMap = getExtendInfos(requestData, configMap);
        request.setExtendInfo(extendInfoMap);

        Map<String, Object> response = null;
        // An exception from doExecute is printed and swallowed, leaving response null, so the
        // caller gets null just as for an empty reply.
        try {
            logger.error(CODE + ".httpInvoke.request", JSONObject.toJSONString(request));
            response = BaseCommonDemo.doExecute(request);
            logger.error(CODE + ".httpInvoke.response", JSONObject.toJSONString(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = null;
        // The reply map is returned re-serialised as JSON text; a null or empty reply gives null.
        if (MapUtil.isNotEmpty(response)) {
            s = JSONObject.toJSONString(response);
        }
        return s;
    }

    /**
     * Builds a hosted pre-order request instead of jspay. Within this class it is called only from
     * httpInvoke, so the config check and notify rewrite have already run.
     */
    protected String preOrder(ChannelRequest channelRequest) {
        Map<String, String> configMap = channelRequest.getConfigMap();
        Map<String, String> requestData = channelRequest.getRequestData();
        CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
        String tenantCode = cmChannelClear.getTenantCode();
        // The clear record's extension JSON must parse to a non-empty map, and its time_expire
        // entry must be present because it is read with toString further down.
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class, Object.class);
        if (MapUtil.isEmpty(jsonToMap)) {
            return null;
        }

        // Same money step as httpInvoke; its records are persisted before the SDK call, whether or
        // not the pre-order then succeeds.
        Map<String, BigDecimal> acctInfos =
                queryBusMoney(tenantCode, cmChannelClear.getBusinessOrderno(),configMap.get("huifuId"),cmChannelClear.getChannelClearSeqno());

        if (MapUtil.isEmpty(acctInfos)) {
            return null;
        }

        // Same lazy one-time SDK setup as httpInvoke: whichever path first finds no config fixes
        // it for both paths.
        if (null == BasePay.getConfig(null)) {
            try {
                BaseCommonDemo.doInit(OppsMerchantConfigDemo.getMerchantConfig(configMap));
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(CODE + ".preOrder.doInit", e.getMessage());
                return null;
            }
        }
        //1.构建接口参数
        V2TradeHostingPaymentPreorderWxRequest request = new V2TradeHostingPaymentPreorderWxRequest();
        // Unlike jspay, no trade type from config, openid or wx_data is sent; miniapp data and
        // time_expire are sent instead.
        request.setPreOrderType("3");
        request.setReqDate(DateTools.getCurrentDateYYYYMMDD());
        request.setReqSeqId(cmChannelClear.getChannelClearSeqno());
        request.setHuifuId(configMap.get("huifuId"));
        request.setTransAmt(requestData.get("transAmt"));
        request.setGoodsDesc("青禾优选商品");
        request.setMiniappData(getMiniappDataRucan());
        Map<String, Object> extendInfoMap = getExtendInfos(configMap, jsonToMap.get("time_expire").toString());
        request.setExtendInfo(extendInfoMap);

        Map<String, Object> response = null;
        try {
            logger.error(CODE + ".httpInvoke.request", JSONObject.toJSONString(request));
            response = BaseCommonDemo.doExecute(request);
            logger.error(CODE + ".httpInvoke.response", JSONObject.toJSONString(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = null;
        if (MapUtil.isNotEmpty(response)) {
            s = JSONObject.toJSONString(response);
        }
        return s;
    }

    /**
     * Miniapp data is the fixed JSON text {"need_scheme":"N"}.
     */
    private static String getMiniappDataRucan() {
        JSONObject dto = new JSONObject();
        dto.put("need_scheme", "N");
        return dto.toJSONString();
    }

    /**
     * Extend info for the pre-order: delay_acct_flag Y, the rewritten notify URL and the
     * time_expire text copied from the clear record's extension.
     */
    private static Map<String, Object> getExtendInfos(Map<String, String> configMap, String time_expire) {
        //选填，扩展参数信息，按照接口说明填充 以下是部分上送字段，假如还需上送其它参数，在此基础上面自行添加
        Map<String, Object> extendInfoMap = new HashMap<>();
        extendInfoMap.put("checkout_id", "");
        extendInfoMap.put("delay_acct_flag", "Y");
        extendInfoMap.put("notify_url", configMap.get("notify"));
        extendInfoMap.put("time_expire", time_expire);
        return extendInfoMap;
    }

    /**
     * Extend info for jspay: acct_split_bunch is copied from requestData unchanged (null if
     * absent), and wx_data is a nested JSON string rather than an object.
     */
    private static Map<String, Object> getExtendInfos(Map<String, String> requestData, Map<String, String> configMap) {
        //选填，扩展参数信息，按照接口说明填充 以下是部分上送字段，假如还需上送其它参数，在此基础上面自行添加
        Map<String, Object> extendInfoMap = new HashMap<>();
        extendInfoMap.put("delay_acct_flag", "Y");
        extendInfoMap.put("pay_scene", "01");
        extendInfoMap.put("acct_split_bunch", requestData.get("acct_split_bunch"));
        extendInfoMap.put("term_div_coupon_type", "0");

        extendInfoMap.put("wx_data", getWxData(requestData));
        extendInfoMap.put("notify_url", configMap.get("notify"));
        return extendInfoMap;
    }

    /**
     * 渲染数据 微信识别的openId等
     */
    private static String getWxData(Map<String, String> requestData) {
        // Maps appid to sub_appid and openid to sub_openid; fastjson's toJSONString leaves out
        // null values by default, so a missing appid drops its key.
        JSONObject dto = new JSONObject();
        dto.put("sub_appid", requestData.get("appid"));
        dto.put("sub_openid", requestData.get("openid"));
        return dto.toJSONString();
    }

    /**
     * Always returns the text of an empty JSON object.
     */
    private static String getAcctSplitBunch() {
        JSONObject dto = new JSONObject();
        return dto.toJSONString();
    }

    /**
     * Returns a JSON array holding one empty object.
     */
    private static JSON getAcctInfosRucan() {
        JSONObject dto = new JSONObject();
        JSONArray dtoList = new JSONArray();
        dtoList.add(dto);
        return dtoList;
    }

    /**
     * Loads every contract under the business order. For each one it works out the partner's
     * share, keyed by the partner's channel value, and adds to a running total that is held back
     * under huifuNo. Contracts with no balance record get one built, ledger-priced and batch-saved
     * at the end; contracts that already have one reuse its stored amounts and have it updated.
     * Returns null when an input is blank, no contract is found, or any contract's member has no
     * channel entry.
     */
    private Map<String, BigDecimal> queryBusMoney(String tenantCode, String contractBbillcode, String huifuNo,String channelClearSeqno) {
        // Both the business order number and the seqno are required; the seqno is written into
        // every new or updated record as businessDes1.
        if (StringUtils.isBlank(contractBbillcode)||StringUtils.isBlank(channelClearSeqno)){
            logger.error("cmc.ChannelInBaseService" + ".queryBusMoney.param", contractBbillcode+"-"+channelClearSeqno);
           return null;
        }
        List<OcContract> contractList = queryContractPageReDomain(tenantCode,contractBbillcode);
        if(ListUtil.isEmpty(contractList)){
            logger.error("cmc.ChannelInBaseService" + ".queryBusMoney.queryContractPageReDomain", contractBbillcode);
            return null;
        }

        //查询渠道
        Map<String, BigDecimal> resultMap = new HashMap<>();
        // dprice collects what is held back across all contracts: each contract's GoodsLogmoney
        // plus its tp and oc ledger amounts.
        BigDecimal dprice = BigDecimal.ZERO;
        List<PteBalanceopDomain> pteBalanceopDomainList = new ArrayList<>();
        for(OcContract ocContract:contractList){
            //通过member查询用户渠道
            UmUserinfoChannel umUserinfoChannel = queryUserinfoChannelPage(tenantCode,ocContract.getMemberCcode());
            // Returning here drops the whole split. Updates already sent for earlier contracts in
            // this loop stay in place, and the batch save below is skipped.
            if(null==umUserinfoChannel){
                logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.getMemberCcode", ocContract.getMemberCcode());
                return null;
            }
            String userinfoChannelVaule = umUserinfoChannel.getUserinfoChannelVaule();
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.getMemberCcode", userinfoChannelVaule);
            //计算分账金额
            BigDecimal feeAmount = ocContract.getDataBmoney().multiply(new BigDecimal("0.0023")).setScale(2,BigDecimal.ROUND_UP);
            logger.error("cmc.ChannelInBaseService" + ".queryBusMoney.feeAmount", feeAmount);
            BigDecimal orderMoney = ocContract.getDataBmoney().subtract(ocContract.getGoodsLogmoney()).subtract(feeAmount);
            //通过contractBillcode查询ptebalanceop
            PteBalanceop pteBalanceop = queryBalanceopPage(tenantCode,ocContract.getContractBbillcode(),ocContract.getContractBillcode());
            if(pteBalanceop==null){

                PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
                // convertSendBalanceDTO2BO fills BalanceopAmount and OrderPortion, which the oc
                // pass of calculateLedger reads, so it must run before the ledger passes.
                convertSendBalanceDTO2BO(ocContract, pteBalanceopDomain);
                pteBalanceopDomain.setBusinessDes1(channelClearSeqno);
                pteBalanceopDomain.setPartnerCode(userinfoChannelVaule);
                // New records get dataState 3, the same state the update branch sets on existing
                // records.
                pteBalanceopDomain.setDataState(3);
                // GoodsLogmoney is held back in full in both branches; example continued: dprice
                // becomes 10.00.
                dprice = dprice.add(ocContract.getGoodsLogmoney());
                //运营里程比例

                pteBalanceopDomain.setOrderPrice(BigDecimal.ZERO);
                pteBalanceopDomain.setOrderDviAmt(BigDecimal.ZERO);

                // tp must run before oc: tp stores OrderPrice, and the oc cap subtracts it.
                // Example continued: tp 5.00 and oc 3.00 raise dprice from 10.00 to 18.00.
                PteDprice pteDpricetp = queryDpricePage(tenantCode,ocContract.getChannelCode(),"tp");
                if(null!= pteDpricetp){
                    calculateLedger(pteBalanceopDomain,pteDpricetp.getDpriceCode(),ocContract,"tp");
                    dprice = dprice.add(pteBalanceopDomain.getOrderPrice());
                }
                PteDprice pteDprice = queryDpricePage(tenantCode,ocContract.getChannelCode(),"oc");
                if(null!= pteDprice){
                    calculateLedger(pteBalanceopDomain,pteDprice.getDpriceCode(),ocContract,"oc");
                    dprice = dprice.add(pteBalanceopDomain.getOrderDviAmt());
                }

                // After calculateLedger the list holds copies carrying the computed amounts (oc in
                // Boxnum, tp in Boxprice). Nulls are zeroed first so the comparison never meets
                // null, and only goods with a positive amount are sent to updateContractGoods.
                for(OcContractGoodsDomain ocContractGoodsDomain:ocContract.getGoodsList()){
                    if(ocContractGoodsDomain.getContractGoodsBoxnum()==null){
                        ocContractGoodsDomain.setContractGoodsBoxnum(BigDecimal.ZERO);
                    }
                    if(ocContractGoodsDomain.getContractGoodsBoxprice()==null){
                        ocContractGoodsDomain.setContractGoodsBoxprice(BigDecimal.ZERO);
                    }
                    if(ocContractGoodsDomain.getContractGoodsBoxnum().compareTo(BigDecimal.ZERO)>0||ocContractGoodsDomain.getContractGoodsBoxprice().compareTo(BigDecimal.ZERO)>0){
                        updateContractGoods(ocContractGoodsDomain);
                    }

                }
                // When the partner is the huifuNo account itself, its share is keyed with the
                // suffix -acctId so it does not clash with the held-back total stored under
                // huifuNo at the end. Example continued: 89.77 − 3.00 − 5.00 = 81.77. A later
                // contract with the same partner key replaces the earlier entry.
                if(huifuNo.equals(userinfoChannelVaule)){
                    resultMap.put(userinfoChannelVaule+"-acctId",orderMoney.subtract(pteBalanceopDomain.getOrderDviAmt()).subtract(pteBalanceopDomain.getOrderPrice()).setScale(2, RoundingMode.DOWN));

                }else{
                    resultMap.put(userinfoChannelVaule,orderMoney.subtract(pteBalanceopDomain.getOrderDviAmt()).subtract(pteBalanceopDomain.getOrderPrice()).setScale(2, RoundingMode.DOWN));
                }


                // Queued for the single batch save after the loop.
                pteBalanceopDomainList.add(pteBalanceopDomain);
            }else{
                // Existing record: its stored OrderDviAmt and OrderPrice are reused with no ledger
                // recalculation, and the contract goods are not updated.
                dprice = dprice.add(pteBalanceop.getOrderDviAmt()).add(pteBalanceop.getOrderPrice()).add(ocContract.getGoodsLogmoney());
                if(huifuNo.equals(userinfoChannelVaule)){
                    resultMap.put(userinfoChannelVaule+"-acctId",orderMoney.subtract(pteBalanceop.getOrderDviAmt()).subtract(pteBalanceop.getOrderPrice()).setScale(2, RoundingMode.DOWN));

                }else{
                    resultMap.put(userinfoChannelVaule,orderMoney.subtract(pteBalanceop.getOrderDviAmt()).subtract(pteBalanceop.getOrderPrice()).setScale(2, RoundingMode.DOWN));
                }
                //修改状态
                pteBalanceop.setDataState(3);
                pteBalanceop.setBusinessDes1(channelClearSeqno);
                pteBalanceop.setGmtModified(null);
                updateBalanceop(pteBalanceop);
            }
        }
        // New records are saved in one batch after the loop, so an early return above leaves none
        // of them saved.
        if(ListUtil.isNotEmpty(pteBalanceopDomainList)){
            //保存ptebalanceop
            saveBalanceopBatch(pteBalanceopDomainList);
        }
        // The held-back total is added only when it is non-zero, truncated to two decimals.
        // Example: 18.00 under huifuNo, alongside 81.77 under the partner key.
        if(dprice.compareTo(BigDecimal.ZERO)!=0){
            resultMap.put(huifuNo,dprice.setScale(2, RoundingMode.DOWN));
        }
        logger.error("cmc.ChannelInBaseService" + ".httpInvoke 分账信息", JsonUtil.buildNormalBinder().toJson(resultMap));
        return resultMap;
    }

    /**
     * 算出 运营里程比例
     */
    private void calculateLedger(PteBalanceopDomain pteBalanceopDomain,String dpriceCode,OcContract ocContract,String dpriceType) {
        // Works on a JSON round-trip copy of the goods list and sums per-goods amounts from the
        // first matching price rule. oc results go to OrderDviAmt (capped) and BalanceopExtension;
        // tp results go to OrderPrice. With an empty goods list nothing is written, and the
        // caller's zeros stand.
        String tenantCode = ocContract.getTenantCode();
        // The copy replaces the contract's goods list at the end, which is how the computed Boxnum
        // and Boxprice reach the caller's goods update.
        List<OcContractGoodsDomain> contractGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContract.getGoodsList()), OcContractGoodsDomain.class);
        if (ListUtil.isNotEmpty(contractGoodsDomainList)) {
            JSONObject jsonObject = new JSONObject();
            BigDecimal dpriceOc = BigDecimal.ZERO;
            // Rules are tried from most specific to least: a skuNo match, then classtreeCode, then
            // memberCcode. Goods with no match add nothing.
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsDomainList) {

                //商品 skuNo
                PteDpriceConf busDpriceConf = getBusDpriceConf(tenantCode, dpriceCode, "skuNo", ocContractGoodsDomain.getSkuNo());
                //一级分类classtreeCode
                if (busDpriceConf == null) {
                    busDpriceConf = getBusDpriceConf(tenantCode, dpriceCode, "classtreeCode", ocContractGoodsDomain.getClasstreeCode());
                    if (busDpriceConf == null) {
                        //渠道memberCcode
                        busDpriceConf = getBusDpriceConf(tenantCode, dpriceCode, "memberCcode", ocContractGoodsDomain.getMemberCcode());
                    }

                }

                BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
                if (busDpriceConf != null) {

                    // Only the oc pass records the rule used for each goods code, as a JSON string
                    // of dpriceConfPro and dpriceConfPrice, in the map later stored as the balance
                    // extension.
                    if("oc".equals(dpriceType)){
                        JSONObject dto = new JSONObject();
                        dto.put("dpriceConfPro",busDpriceConf.getDpriceConfPro());
                        dto.put("dpriceConfPrice",busDpriceConf.getDpriceConfPrice());
                        jsonObject.put(ocContractGoodsDomain.getContractGoodsCode(),dto.toJSONString());
                    }

                    BigDecimal dpriceGoods = BigDecimal.ZERO;
                    // Rule "2" caps the unit price: the smaller of goods price and rule price,
                    // times GoodsCamount, capped again at the goods money. Example: price 10, rule
                    // 8, amount 3 gives 8 × 3 = 24 against money 30; with money 20 the result is
                    // 20.
                    if ("2".equals(busDpriceConf.getDpriceConfPro())) {
                        if (contractGoodsPrice.compareTo(busDpriceConf.getDpriceConfPrice()) <= 0) {
                            dpriceGoods = contractGoodsPrice;
                        } else {
                            dpriceGoods = busDpriceConf.getDpriceConfPrice();
                        }
                        dpriceGoods = dpriceGoods.multiply(ocContractGoodsDomain.getGoodsCamount());
                        if (contractGoodsMoney.compareTo(dpriceGoods) < 0) {
                            dpriceGoods = contractGoodsMoney;
                        }
                    } else if ("0".equals(busDpriceConf.getDpriceConfPro())) {
                        // Rule "0" treats DpriceConfPrice as a percentage of the goods money,
                        // truncated to two decimals, and 100 or more takes the whole money.
                        // Example: 15 of 30.00 gives 4.50. Any other pro value leaves 0 for the
                        // goods.
                        if (new BigDecimal("100").compareTo(busDpriceConf.getDpriceConfPrice()) <= 0) {
                            dpriceGoods = contractGoodsMoney;
                        } else {
                            dpriceGoods = busDpriceConf.getDpriceConfPrice().multiply(contractGoodsMoney).divide(new BigDecimal("100"), 2, RoundingMode.DOWN);
                        }

                    }
                    //里程和运营商品记在同一个分次中
                    if("oc".equals(dpriceType)){
                        // Both passes write to the copied list. The tp values survive into the oc
                        // pass because the oc pass copies the list that tp already put back on the
                        // contract.
                        ocContractGoodsDomain.setContractGoodsBoxnum(dpriceGoods);
                    }else if("tp".equals(dpriceType)){
                        ocContractGoodsDomain.setContractGoodsBoxprice(dpriceGoods);
                    }
                    dpriceOc = dpriceOc.add(dpriceGoods);
                }
            }
            ocContract.setGoodsList(contractGoodsDomainList);
            // The sum is truncated to two decimals before the oc cap is applied.
            dpriceOc = dpriceOc.setScale(2,RoundingMode.DOWN);
            if("oc".equals(dpriceType)){

                //计算分账金额
                BigDecimal feeAmount = ocContract.getDataBmoney().multiply(new BigDecimal("0.0023")).setScale(2, BigDecimal.ROUND_UP);
                logger.error("cmc.ChannelInBaseService" + ".calculateLedger.feeAmount", feeAmount);
                BigDecimal subtract = pteBalanceopDomain.getBalanceopAmount().subtract(feeAmount).subtract(pteBalanceopDomain.getOrderPortion()).subtract(pteBalanceopDomain.getOrderPrice());
                if (dpriceOc.compareTo(subtract) >= 0) {
                    dpriceOc = subtract;
                }
                pteBalanceopDomain.setOrderDviAmt(dpriceOc);
                pteBalanceopDomain.setBalanceopExtension(jsonObject.toJSONString());

            }else{
                pteBalanceopDomain.setOrderPrice(dpriceOc);
            }
        }

    }

    /**通过member查询用户渠道
     */
    private UmUserinfoChannel queryUserinfoChannelPage(String tenantCode,String userinfoCode){
        // Asks the um service for the member's channel entry keyed huifuNo. A blank reply, empty
        // page or empty list gives null; otherwise the first row is used, so with several matches
        // the reply order decides.
        Map<String, Object> paramMap = new HashMap<>(3);
        Map<String, Object> map = new HashMap<>(1);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoChannelKey","huifuNo");
        paramMap.put("userinfoCode",userinfoCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String json = internalInvoke("um.umUserinfoChannel.queryUserinfoChannelPage", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        QueryResult umUserinfoChannelStr = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        if (umUserinfoChannelStr == null || ListUtil.isEmpty(umUserinfoChannelStr.getList())) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        // The untyped page list is serialised and parsed again to get typed objects; the other
        // lookup helpers do the same.
        List<UmUserinfoChannel> userinfoChannelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoChannelStr.getList()), UmUserinfoChannel.class);
        if (ListUtil.isEmpty(userinfoChannelList)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        return userinfoChannelList.get(0);
    }

    /**
     * 通过contractBillcode查询ptebalanceop
     */
    private PteBalanceop queryBalanceopPage(String tenantCode,String contractBbillcode,String contractBillcode){
        // Filters by tenant and by businessOrder set to contractBillcode; the first returned row
        // wins.
        Map<String, Object> paramMap = new HashMap<>(3);
        Map<String, Object> map = new HashMap<>(1);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("businessOrder",contractBillcode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String json = internalInvoke("pte.balanceop.queryBalanceopPage", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        QueryResult pteBalanceopStr = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        if (pteBalanceopStr == null || ListUtil.isEmpty(pteBalanceopStr.getList())) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        List<PteBalanceop> pteBalanceopList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(pteBalanceopStr.getList()), PteBalanceop.class);
        if (ListUtil.isEmpty(pteBalanceopList)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        return pteBalanceopList.get(0);
    }

    /**
     * 通过单号获取订单详情
     */
    private List<OcContract> queryContractPageReDomain(String tenantCode,String contractBbillcode){
        // Sends childFlag true with the business bill code and returns the whole typed list, which
        // may still be empty; queryBusMoney checks for that.
        Map<String, Object> paramMap = new HashMap<>(3);
        Map<String, Object> map = new HashMap<>(1);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBbillcode",contractBbillcode);
        paramMap.put("childFlag",true);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String jsonOc = internalInvoke("oc.contract.queryContractPageReDomain", map);
        if (StringUtils.isBlank(jsonOc)) {
            logger.error("cmc.ChannelInBaseService" + ".queryContractPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        QueryResult contractStr = JsonUtil.buildNormalBinder().getJsonToObject(jsonOc, QueryResult.class);
        if (contractStr == null || ListUtil.isEmpty(contractStr.getList())) {
            logger.error("cmc.ChannelInBaseService" + ".queryContractPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        List<OcContract> ocContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractStr.getList()), OcContract.class);
        return ocContractList;
    }

    /**
     * 获取分佣价格
     */
    private PteDprice queryDpricePage(String tenantCode,String channelCode,String dpriceType){
        // Asks for a price of the given type for the contract's channel with dataState 1, then
        // re-checks the first row's dataState. Any other result gives null, which makes
        // queryBusMoney skip that ledger pass.
        Map<String, Object> paramMap = new HashMap<>(4);
        Map<String, Object> map = new HashMap<>(1);
        paramMap.put("dpriceType", dpriceType);
        paramMap.put("channelCode",channelCode);
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("dataState",1);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String json = internalInvoke("pte.dprice.queryDpricePage", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        List<PteDprice> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), PteDprice.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        PteDprice pteDprice = list.get(0);
        if(pteDprice==null||pteDprice.getDataState()!=1){
            logger.error("cmc.ChannelInBaseService" + ".queryDpricePage.pteDprice","找不到分佣或者未开启分佣");
            return null;
        }

        return pteDprice;
    }

    private PteDpriceConf getBusDpriceConf(String tenantCode,String dpriceCode,String dpriceConfType,String memberCcode){
        // Looks up a price-rule row under dpriceCode whose type is dpriceConfType and whose value
        // is the last argument, with dataState 1; returns the first row, or null when there is
        // none.
        Map<String, Object> paramMap = new HashMap<>(5);
        Map<String, Object> map = new HashMap<>(1);
        paramMap.put("dataState", 1);
        paramMap.put("dpriceCode",dpriceCode);
        paramMap.put("dpriceConfType",dpriceConfType);
        paramMap.put("dpriceConfValue",memberCcode);
        paramMap.put("tenantCode",tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String json = internalInvoke("pte.dpriceConf.queryDpriceConfPage", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".getBusDpriceConf.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("cmc.ChannelInBaseService" + ".getBusDpriceConf.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        List<PteDpriceConf> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), PteDpriceConf.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("cmc.ChannelInBaseService" + ".getBusDpriceConf.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }

        return list.get(0);

    }

    /**
     * 保存分账明细
     */
    private void saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList){
        // Sends all new records in one call; a blank reply is only logged, and nothing is reported
        // back to queryBusMoney.
        Map<String, Object> map = new HashMap<>(1);
        map.put("pteBalanceopDomainList", JsonUtil.buildNonDefaultBinder().toJson(pteBalanceopDomainList));
        String json = internalInvoke("pte.balanceop.saveBalanceopBatch", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".queryUserinfoChannelPage.paramMap",JsonUtil.buildNormalBinder().toJson(map));
            return ;
        }
    }

    public static void convertSendBalanceDTO2BO(OcContract ocContractDomain, PteBalanceopDomain pteBalanceopDomain) {
        // BalanceopAmount takes DataBmoney and OrderPortion takes GoodsLogmoney; the oc cap in
        // calculateLedger reads both. OrderOamount is ContractInmoney + GoodsLogmoney.
        pteBalanceopDomain.setGoodsPmoney(ocContractDomain.getGoodsPmoney());
        pteBalanceopDomain.setMsChannelName(ocContractDomain.getMschannelName());
        pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getDataBmoney());
        pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney().add(ocContractDomain.getGoodsLogmoney()));
        pteBalanceopDomain.setOrderPortion(ocContractDomain.getGoodsLogmoney());
        pteBalanceopDomain.setBalanceType("oc");
        pteBalanceopDomain.setBusinessType("oc");
        pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberCode());
        pteBalanceopDomain.setMemberName(ocContractDomain.getMemberName());
        pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberBname());
        pteBalanceopDomain.setUserName(ocContractDomain.getEmployeeName());
        pteBalanceopDomain.setMemberMcode(ocContractDomain.getMemberMcode());
        pteBalanceopDomain.setMemberMname(ocContractDomain.getMemberMname());
        pteBalanceopDomain.setMemberGcode(ocContractDomain.getMemberGcode());
        // MemberGname is filled from GoodsReceiptMem.
        pteBalanceopDomain.setMemberGname(ocContractDomain.getGoodsReceiptMem());
        pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
        pteBalanceopDomain.setChannelCode(ocContractDomain.getChannelCode());
        pteBalanceopDomain.setChannelName(ocContractDomain.getChannelName());
        pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
        pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
        pteBalanceopDomain.setGmtPaySubmit(ocContractDomain.getGmtCreate());
        pteBalanceopDomain.setGmtPayout(ocContractDomain.getContractPaydate());
    }

    private void updateBalanceop(PteBalanceop pteBalanceop){
        // Sends the existing record back with its new state and seqno; a blank reply is only
        // logged.
        Map<String, Object> map = new HashMap<>(1);
        map.put("pteBalanceopDomain", JsonUtil.buildNonDefaultBinder().toJson(pteBalanceop));
        String json = internalInvoke("pte.balanceop.updateBalanceop", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".updateBalanceop.paramMap",JsonUtil.buildNormalBinder().toJson(map));
            return ;
        }
    }

    private void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain){
        // Persists the ledger amounts held in the goods' Boxnum and Boxprice; queryBusMoney calls
        // it only for goods where at least one of them is positive.
        Map<String, Object> map = new HashMap<>(1);
        map.put("ocContractGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
        String json = internalInvoke("oc.contract.updateContractGoods", map);
        if (StringUtils.isBlank(json)) {
            logger.error("cmc.ChannelInBaseService" + ".updateContractGoods.map",JsonUtil.buildNormalBinder().toJson(map));
            return ;
        }
    }
}
