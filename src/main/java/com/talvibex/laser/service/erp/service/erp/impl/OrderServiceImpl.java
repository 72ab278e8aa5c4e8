/*
 * Pulls shipments, refunds and contracts from internal query services, aggregates them, and posts
 * sales-order and receivable payloads to the "/ncc/oms/sale/insert" and "/ncc/oms/arap/insert"
 * HTTP endpoints through HttpUtils.send. In sendAxOrderByTime, data flows through a chain of
 * queries: flow-process records give shipment codes, those codes give shipment headers, and the
 * headers give goods lines. The lines are then grouped by contract type, channel and warehouse,
 * and each group becomes one payload; refunds go through the same steps with negated quantities.
 * sendAxReceiptByTime sums contract money and refund money per type-channel group instead.
 * orderSourcing picks a supplier and a warehouse for one order from routing rules and its delivery
 * address. The compensate variants either replay a given time range or send lines supplied by the
 * caller; no state is kept in fields, so every call builds its own maps.
 */
package com.talvibex.laser.service.erp.service.erp.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.erp.domain.OcContract;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.erp.domain.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.erp.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.erp.domain.WhGoodsnoConfDomain;
import com.talvibex.laser.service.erp.domain.WhGoodsnoConfReDomain;
import com.talvibex.laser.service.erp.domain.WhGoodsnoDomain;
import com.talvibex.laser.service.erp.domain.WhGoodsnoReDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.erp.service.erp.OrderService;
import com.talvibex.laser.service.erp.supbase.BusBaseService;
import com.talvibex.laser.service.exdate.utils.AddressResolution;
import com.talvibex.laser.service.erp.util.HttpUtils;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 订单推送nc
 *
 */
public class OrderServiceImpl extends BusBaseService implements OrderService {

    /**
     * Delegates with a null time, so sendAxOrderByTime falls back to today's date formatted as
     * yyyy-MM-dd.
     */
    @Override
    public String sendAxOrder() {
        return this.sendAxOrderByTime(null);
    }

    @Override
    public String sendAxOrderByTime(String time) {
        // A blank time means today. A value holding a comma with at least two parts is sent whole
        // to sendAxOrderByTimeCompensate, which reads the parts as the start and end of a range.
        // Any other value is used as a yyyy-MM-dd day.
        if (StringUtils.isBlank(time)) {
            time = DateUtil.getDateString(new Date(), "yyyy-MM-dd");
        }else {
            String[] split = time.split(",");
            if (split.length > 1) {
                return this.sendAxOrderByTimeCompensate(time);
            }
        }
        // The flow codes default to "001,003" but are replaced by the cached value under map
        // "DdFalgSetting-key". The cache field is the tenant code, then
        // "-SEND_ORDERCODE-SEND_ORDERCODE". A blank cached value keeps the default.
        String CflowCodeStr = "001,003";
        String fieldCode = "598228116340027484".concat("-").concat("SEND_ORDERCODE").concat("-").concat("SEND_ORDERCODE");
        String valueCode = SupDisUtil.getMap("DdFalgSetting-key", fieldCode);
        if (StringUtils.isNotBlank(valueCode)) {
            CflowCodeStr = valueCode;
        }
        // Flow node codes follow the same override rule as the flow codes, using the field suffix
        // "-SEND_ORDERNODE-SEND_ORDERNODE".
        String CflowNodeStr = "013141311333,01314311333";
        String fieldNode = "598228116340027484".concat("-").concat("SEND_ORDERNODE").concat("-").concat("SEND_ORDERNODE");
        String valueNode= SupDisUtil.getMap("DdFalgSetting-key", fieldNode);
        if (StringUtils.isNotBlank(valueNode)) {
            CflowNodeStr = valueNode;
        }
        List<SgSendgoodsReDomain> contractList = new ArrayList<>();
        List<SgSendgoodsGoodsReDomain> contractGoodsList = new ArrayList<>();
        // reSgGoodsMap is keyed by "contractBillcode-skuNo" and holds the shipment goods lines of
        // refunded contracts. It stays empty unless both refund-side shipment queries return rows.
        Map<String,List<SgSendgoodsGoodsReDomain>> reSgGoodsMap = new HashMap<>();
        // pMap (refunds) and sMap (shipments) share one shape: a "contractType-channelCode" key
        // maps to a warehouse code, which maps to the goods lines for that pair. Each innermost
        // list becomes one posted payload.
        Map<String,Map<String,List<SgSendgoodsGoodsReDomain>>> pMap = new HashMap<>();
        Map<String,Map<String,List<SgSendgoodsGoodsReDomain>>> sMap = new HashMap<>();
        long t1 = System.currentTimeMillis();
        // 获取发货单
        Map<String, Object> querySgMap = new HashMap<>();
        // invokeSgMap wraps the JSON-serialised query under the key "map", the form every
        // getQueryResutl call here expects. It is reused for the second query after querySgMap is
        // cleared and refilled.
        Map<String, Object> invokeSgMap = new HashMap<>();
        querySgMap.put("tenantCode", "598228116340027484");
        // For a day D, the window runs from 23:00:00 on D-1 to 23:59:59 on D, which is 25 hours.
        // The run for D-1 ends at 23:59:59 on D-1, so the hour from 23:00 on D-1 falls inside both
        // runs' windows.
        querySgMap.put("gmtCreateQstart", DateUtil.getAfterDate(time,-1,"yyyy-MM-dd") + " 23:00:00");
        querySgMap.put("gmtCreateQend", time + " 23:59:59");
        querySgMap.put("cflowCode", CflowCodeStr);
        querySgMap.put("cflowNodeCode", CflowNodeStr);
        querySgMap.put("dataState", 2);
        invokeSgMap.put("map", JsonUtil.buildNormalBinder().toJson(querySgMap));
        // This first query is used only to collect sendgoodsCode values from flow-process records
        // in state 2. A null or empty result returns a message string, and nothing is posted.
        QueryResult<SgCflowPprocessDomain> querySgCfprocessResutl = getQueryResutl("sg.sgCflowPprocess.queryCflowPprocessPage", invokeSgMap, SgCflowPprocessDomain.class);
        if (null == querySgCfprocessResutl || ListUtil.isEmpty(querySgCfprocessResutl.getList())) {
            logger.error("Erp.BusBaseService.sendAxOrderByTime.sgCflowParam.null",JsonUtil.buildNormalBinder().toJson(invokeSgMap));
            return "发货数据为空1";
        }
        long t2 = System.currentTimeMillis();
        querySgMap.clear();
        // Codes are joined with commas as they come, and duplicates are kept, for example
        // "SG1,SG2,SG1".
        String collectSgCodeStr = querySgCfprocessResutl.getList().stream().map(r -> r.getSendgoodsCode())
                .collect(Collectors.joining(","));
        logger.info("Erp.BusBaseService.sendAxOrderByTime.time1",(t2 - t1) + "===" + collectSgCodeStr);
        querySgMap.put("tenantCode", "598228116340027484");
        querySgMap.put("sendgoodsCode", collectSgCodeStr);
        invokeSgMap.put("map", JsonUtil.buildNormalBinder().toJson(querySgMap));
        // The second query turns those codes into shipment headers. Each header carries the
        // contract type, channel, warehouse and contract nbbillcode that are later copied onto its
        // goods lines.
        QueryResult<SgSendgoodsReDomain> querySgResutl = getQueryResutl("sg.sendgoods.querySendgoodsPage", invokeSgMap, SgSendgoodsReDomain.class);
        if ((null == querySgResutl || ListUtil.isEmpty(querySgResutl.getList()))) {
            logger.error("Erp.BusBaseService.sendAxOrderByTime.sgParam.null",JsonUtil.buildNormalBinder().toJson(invokeSgMap));
            return "发货数据为空2";
        }
        long t3 = System.currentTimeMillis();
        logger.info("Erp.BusBaseService.sendAxOrderByTime.time2",(t3 - t2));
        contractList = querySgResutl.getList();
        String sgSendgoodsCodesBySG = querySgResutl.getList().stream().map(r -> r.getSendgoodsCode())
                .collect(Collectors.joining(","));
        Map<String, Object> querySgGoodsMap = new HashMap<>();
        Map<String, Object> invokeSgGoodsMap = new HashMap<>();
        querySgGoodsMap.put("tenantCode", "598228116340027484");
        querySgGoodsMap.put("sendgoodsCode", sgSendgoodsCodesBySG);
        invokeSgGoodsMap.put("map", JsonUtil.buildNormalBinder().toJson(querySgGoodsMap));
        // The third query loads the goods lines for all returned headers in one call. When it is
        // empty, the method stops before any push, even though headers exist.
        QueryResult<SgSendgoodsGoodsReDomain> querySgGoodsResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeSgGoodsMap, SgSendgoodsGoodsReDomain.class);
        if ((null == querySgGoodsResutl || ListUtil.isEmpty(querySgGoodsResutl.getList()))) {
            logger.error("Erp.BusBaseService.sendAxOrderByTime.sgGoodsParam.null",JsonUtil.buildNormalBinder().toJson(invokeSgGoodsMap));
            return "发货商品数据为空3";
        }
        long t4 = System.currentTimeMillis();
        logger.info("Erp.BusBaseService.sendAxOrderByTime.time3",(t4 - t3));
        contractGoodsList = querySgGoodsResutl.getList();
        // Goods lines are indexed by sendgoodsCode so each header can pick up its own lines in one
        // lookup.
        Map<String, List<SgSendgoodsGoodsReDomain>> groupSendGoodsGoodsMap = contractGoodsList.stream().collect(Collectors.groupingBy(o -> o.getSendgoodsCode()));
        contractList.stream().forEach(r ->{
            if (groupSendGoodsGoodsMap.containsKey(r.getSendgoodsCode())) {
                List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains = groupSendGoodsGoodsMap.get(r.getSendgoodsCode());
                // Each line takes its header's contract nbbillcode and warehouse. When the header
                // has no warehouse code or name, "1006" and the fixed default name are used, so
                // every line leaves this step with a warehouse code.
                sgSendgoodsGoodsReDomains.stream().forEach(sgSendgoodsGoodsReDomain ->{
                    sgSendgoodsGoodsReDomain.setContractNbbillcode(r.getContractNbbillcode());
                    sgSendgoodsGoodsReDomain.setWarehouseCode(Optional.ofNullable(r.getWarehouseCode()).orElse("1006"));
                    sgSendgoodsGoodsReDomain.setWarehouseName(Optional.ofNullable(r.getWarehouseName()).orElse("穗优代发仓"));
                });
                r.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomains);
            }

        });
        // Headers are grouped by "contractType-channelCode", for example "00-CH1". The goods lines
        // of every header in a group are then flattened and regrouped by warehouse code, with
        // "1006" again standing in for null.
        Map<String, List<SgSendgoodsReDomain>> groupSendGoodsMap = contractList.stream().collect(Collectors.groupingBy(o -> o.getContractType() + "-" + o.getChannelCode()));
        groupSendGoodsMap.forEach((k,v)->{
            List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsList = new ArrayList<>();
            v.stream().forEach(sg -> {
                sgSendgoodsGoodsList.addAll(sg.getSgSendgoodsGoodsReDomainList());
            });
            Map<String, List<SgSendgoodsGoodsReDomain>> reMap = sgSendgoodsGoodsList.stream().collect(Collectors.groupingBy(o -> Optional.ofNullable(o.getWarehouseCode()).orElse("1006")));
            sMap.put(k, reMap);
        });
        // 根据时间范围，获取退单。
        Map<String, Object> queryMap = new HashMap<>();
        // Refunds are selected by modification time rather than creation time, over the same
        // 25-hour window, in data state "8".
        queryMap.put("gmtModifiedQstart", DateUtil.getAfterDate(time,-1,"yyyy-MM-dd") + " 23:00:00");
        queryMap.put("gmtModifiedQend", time + " 23:59:59");
        queryMap.put("tenantCode", "598228116340027484");
        queryMap.put("dataState", "8");
        QueryResult<OcRefund> queryRefundResult = queryRefundOrder(queryMap);
        // Refunds of contract type "08" are removed before anything else. The remaining refunds'
        // contract billcodes, joined with commas, select the shipments to pair with them.
        if (null != queryRefundResult && ListUtil.isNotEmpty(queryRefundResult.getList())) {
            // 过滤contracttype=08逆向订单
            List<OcRefund> refunds = queryRefundResult.getList().stream().filter(o -> !"08".equals(o.getContractType())).collect(Collectors.toList());
            String reContractBills = refunds.stream().map(r -> r.getContractBillcode()).collect(Collectors.joining(","));
            queryMap.clear();
            Map<String, Object> invokeReSgMap = new HashMap<>();
            queryMap.put("contractBillcode", reContractBills);
            queryMap.put("tenantCode", "598228116340027484");
            invokeReSgMap.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            // invokeReSgMap is sent to both the header query and the goods query, so both are
            // filtered by the same contract billcodes and tenant.
            QueryResult<SgSendgoodsReDomain> queryReSgResutl = getQueryResutl("sg.sendgoods.querySendgoodsPage", invokeReSgMap, SgSendgoodsReDomain.class);
            if (null != queryReSgResutl && ListUtil.isNotEmpty(queryReSgResutl.getList())) {
                QueryResult<SgSendgoodsGoodsReDomain> queryReSgGoodsResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeReSgMap, SgSendgoodsGoodsReDomain.class);
                if (null != queryReSgGoodsResutl && ListUtil.isNotEmpty(queryReSgGoodsResutl.getList())) {
                    // Headers are indexed by sendgoodsCode, and only the first header for a code
                    // supplies the nbbillcode and warehouse copied onto each refund goods line.
                    Map<String, List<SgSendgoodsReDomain>> reSgMap = queryReSgResutl.getList().stream().collect(Collectors.groupingBy(o -> o.getSendgoodsCode()));
                    List<SgSendgoodsGoodsReDomain> reContractGoodsList = queryReSgGoodsResutl.getList();
                    reContractGoodsList.stream().forEach(reSgGoods ->{
                        if (reSgMap.containsKey(reSgGoods.getSendgoodsCode())) {
                            SgSendgoodsReDomain sgSendgoodsReDomain = reSgMap.get(reSgGoods.getSendgoodsCode()).get(0);
                            reSgGoods.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
                            reSgGoods.setWarehouseCode(Optional.ofNullable(sgSendgoodsReDomain.getWarehouseCode()).orElse("1006"));
                            reSgGoods.setWarehouseName(Optional.ofNullable(sgSendgoodsReDomain.getWarehouseName()).orElse("穗优代发仓"));
                        }
                    });
                    // The key joins contract billcode and SKU, for example "C1-SKU9". It is the
                    // key assReFundData looks up for each refund goods row.
                    reSgGoodsMap =  reContractGoodsList.stream().collect(Collectors.groupingBy(o -> o.getContractBillcode().concat("-").concat(o.getSkuNo())));
                }
            }

            // Refund goods are fetched with one query for all kept refunds and attached to their
            // refund by refundCode. Refunds without goods keep whatever list they had.
            String refundCodes =refunds.stream().map(r -> r.getRefundCode()).collect(Collectors.joining(","));
            queryMap.clear();
            queryMap.put("refundCode",refundCodes);
            queryMap.put("tenantCode", "598228116340027484");
            QueryResult<OcRefundGoods> queryRefundGoods = queryRefundGoods(queryMap);
            if (queryRefundGoods != null && ListUtil.isNotEmpty(queryRefundGoods.getList())) {
                List<OcRefundGoods> reGoodslist = queryRefundGoods.getList();
                Map<String, List<OcRefundGoods>> groupRefundGoodsMap = reGoodslist.stream().collect(Collectors.groupingBy(o -> o.getRefundCode()));
                refunds.stream().forEach(r -> {
                    if (groupRefundGoodsMap.containsKey(r.getRefundCode())) {
                        r.setOcRefundGoodsList(groupRefundGoodsMap.get(r.getRefundCode()));
                    }
                });
            }
            //添加相关商品
            List<OcRefund> ocFilterRefunds = assReFundData(refunds, reSgGoodsMap);
            // assReFundData returns only refunds that matched at least one shipment goods line.
            // When reSgGoodsMap is empty, no refund is kept and pMap stays empty.
            refunds = ocFilterRefunds;
            // Refunds are grouped the same way as shipments: by "contractType-channelCode", then
            // by warehouse code with "1006" as fallback. Each group's shipment goods lines are
            // collected from the refunds in it.
            Map<String, List<OcRefund>> groupRefundMap = refunds.stream().collect(Collectors.groupingBy(o -> o.getContractType() + "-" + o.getChannelCode()));
            groupRefundMap.forEach((k,v)->{
                List<SgSendgoodsGoodsReDomain> ocRefundGoodsList = new ArrayList<>();
                v.stream().forEach(rg-> {
                    ocRefundGoodsList.addAll(rg.getSgSendgoodsGoodsReDomains());
                });
                Map<String, List<SgSendgoodsGoodsReDomain>> reMap = ocRefundGoodsList.stream().collect(Collectors.groupingBy(o -> Optional.ofNullable(o.getWarehouseCode()).orElse("1006")));
                pMap.put(k,reMap);
            });
        }
        // The copy is needed because time is reassigned above, so it is not effectively final and
        // the lambdas below cannot capture it.
        String finalTime = time;
        // Each type-channel and warehouse pair is posted once, with compensate flag 1, so the bill
        // date is the processed day. Responses are only logged, and the method returns "success"
        // whatever the endpoint answers.
        if (MapUtil.isNotEmpty(sMap)) {
            sMap.forEach((k,v)->{
                v.forEach((kg,vg) -> {
                    Map<String, Object> dataMap = assSgSendMap(finalTime,k,kg,vg,1);
                    logger.error("Erp.BusBaseService.sendAxReceipt.res，order",JsonUtil.buildNormalBinder().toJson(dataMap));
                    String sendResult = HttpUtils.send("/ncc/oms/sale/insert", dataMap);
                    logger.error("Erp.BusBaseService.sendAxReceipt.res，orderResult",sendResult);
                });
            });
        }
        // Refund groups go to the same sales endpoint. They are told apart from shipments only by
        // their negative quantities and fretexchange "1", which assRefundSendMap sets.
        if (MapUtil.isNotEmpty(pMap)) {
            pMap.forEach((k,v)->{
                v.forEach((kg,vg) -> {
                    Map<String, Object> dataMap = assRefundSendMap(finalTime,k,kg,vg);
                    logger.error("Erp.BusBaseService.sendAxReceipt.res，return",JsonUtil.buildNormalBinder().toJson(dataMap));
                    String sendResult = HttpUtils.send("/ncc/oms/sale/insert", dataMap);
                    logger.error("Erp.BusBaseService.sendAxReceipt.res，returnResult",sendResult);
                });
            });
        }

        return "success";
    }

    /**
     * 为退单关联发货商品，无关联商品的退单被过滤
     * @param refunds
     * @param reSgGoodsMap
     * @return
     */
    private List<OcRefund> assReFundData(List<OcRefund> refunds, Map<String, List<SgSendgoodsGoodsReDomain>> reSgGoodsMap) {
        // Result is a new list. Refunds with no refund goods, or whose goods match no
        // "contractBillcode-skuNo" key, are dropped. For example, a refund with goods C1/SKU9 and
        // C1/SKU7, where only "C1-SKU9" is in the map, is kept with the C1-SKU9 shipment lines.
        List<OcRefund> ocFilterRefunds = new ArrayList<>();
        // If either the refunds or the map is empty, the loop is skipped and an empty list comes
        // back.
        if (ListUtil.isNotEmpty(refunds) && MapUtil.isNotEmpty(reSgGoodsMap)) {
            for (OcRefund refund :refunds) {
                if (ListUtil.isNotEmpty(refund.getOcRefundGoodsList())) {
                    // Matches are appended to the refund's existing list when it has one, so lines
                    // already on the refund stay. A refund listing the same contract and SKU twice
                    // gets the matching lines added twice.
                    List<SgSendgoodsGoodsReDomain> reSgGoodsDomainList = refund.getSgSendgoodsGoodsReDomains();
                    for (OcRefundGoods ocRefundGoods: refund.getOcRefundGoodsList()) {
                        if (reSgGoodsMap.containsKey(ocRefundGoods.getContractBillcode().concat("-").concat(ocRefundGoods.getSkuNo()))) {
                            List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains = reSgGoodsMap.get(ocRefundGoods.getContractBillcode().concat("-").concat(ocRefundGoods.getSkuNo()));
                            if (ListUtil.isEmpty(reSgGoodsDomainList)) {
                                reSgGoodsDomainList = new ArrayList<>();
                            }
                            reSgGoodsDomainList.addAll(sgSendgoodsGoodsReDomains);
                        }
                    }
                    if (ListUtil.isNotEmpty(reSgGoodsDomainList)) {
                        refund.setSgSendgoodsGoodsReDomains(reSgGoodsDomainList);
                        ocFilterRefunds.add(refund);
                    }
                }

            }
        }
        return ocFilterRefunds;

    }

    /**
     * 更新推送标识
     * @param contractList
     */
    private void handlePushState(List<OcContract> contractList) {
        // For each contract, only a fresh copy holding the contract id and a state string "1-"
        // plus today's yyyyMMdd is sent to "oc.contract.updateContractPreSale". The call is made
        // once per contract, and paramMap's single entry is overwritten on each pass.
        if (ListUtil.isNotEmpty(contractList)) {
            String dateStr = DateUtils.getDateString(new Date(), "yyyyMMdd");
            Map<String, Object> paramMap = new HashMap<>();
            for (OcContract ocContract :contractList) {
                OcContract ocContractCopy = new OcContract();
                ocContractCopy.setContractId(ocContract.getContractId());
                ocContractCopy.setDataStatestr("1-" + dateStr);
                paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractCopy));
                this.internalInvoke("oc.contract.updateContractPreSale", paramMap);
            }
        }
    }

    /**
     * Keeps only contracts whose dataStatestr is blank, so a contract carrying a value such as the
     * "1-yyyyMMdd" string written by handlePushState is left out. Null or empty input gives an
     * empty list.
     */
    private List<OcContract> handleOcFlagList(List<OcContract> list) {
        List<OcContract> ocContracts = new ArrayList<>();
        if (ListUtil.isNotEmpty(list)) {
            for (OcContract ocContract :list) {
                if (StringUtils.isBlank(ocContract.getDataStatestr())) {
                    ocContracts.add(ocContract);
                }
            }
        }
        return ocContracts;
    }

    /**
     * The "contractType-channel" key is split only when the dash is past the first character. For
     * example, "00-598229777112444979" gives order type "00", mapped to "30-Cxx-01", and channel
     * "SY07". A key with no dash leaves the channel empty and the whole key as the type.
     */
    private Map<String, Object> assRefundSendMap(String time, String orderKey,  String goodsKey, List<SgSendgoodsGoodsReDomain> refundGoodsList) {
        String channel = "";
        if (orderKey.indexOf("-") > 0) {
            channel = orderKey.split("-")[1];
            if ("598229777112444979".equals(channel)) {
                channel = "SY07";
            }
            orderKey = orderKey.split("-")[0];
        }
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pk_org", "101");
        paramMap.put("vtrantypecode", "00".equals(orderKey) ? "30-Cxx-01" : "30-Cxx-04");
        paramMap.put("csendstordocid", goodsKey);
        paramMap.put("channel", channel);
        // The bill date is the processed day at midnight, and the header warehouse is the group's
        // warehouse code passed in as goodsKey.
        paramMap.put("dbilldate", time + " 00:00:00");
        paramMap.put("vnote", "101");
        // Lines are grouped by "sku-nbbillcode-warehouse". The split below reads parts 0 to 2, so
        // it depends on none of the three values containing a dash.
        Map<String, List<SgSendgoodsGoodsReDomain>> reMap = refundGoodsList.stream().collect(Collectors.groupingBy(o -> o.getSkuNo() + "-" + o.getContractNbbillcode() + "-" + o.getWarehouseCode()));
        List<Map<String, Object>> mapList = new ArrayList<>();
        reMap.forEach((k,v) -> {
            String[] arr = k.split("-");
            Map<String, Object> paramCMap = new HashMap<>();
            paramCMap.put("cmaterialvid", arr[0]);
            // The quantity is the summed goods number, negated for refunds: lines of 2 and 3 give
            // -5.
            paramCMap.put("nnum", (v.stream().map(SgSendgoodsGoodsDomain::getGoodsNum).reduce(BigDecimal.ZERO, BigDecimal::add)).multiply(new BigDecimal(-1)));
            // The unit price is total money divided by total quantity, at scale 4 with BigDecimal
            // rounding mode 4 (ROUND_HALF_UP). For example, 10 and 20.5 over 2 and 3 units gives
            // 30.5 / 5 = 6.1000. The price stays positive while the quantity is negated.
            paramCMap.put("nqtorigtaxprice", (v.stream().map(SgSendgoodsGoodsDomain::getContractGoodsMoney).reduce(BigDecimal.ZERO, BigDecimal::add)).divide((v.stream().map(SgSendgoodsGoodsDomain::getGoodsNum).reduce(BigDecimal.ZERO, BigDecimal::add)),4,4));
            // Both unit fields come from the first line of the group, so all lines sharing a key
            // are assumed to use the same unit.
            paramCMap.put("castunitid", v.get(0).getPartsnameNumunit());
            paramCMap.put("cqtunitid", v.get(0).getPartsnameNumunit());
            // 退货入仓编码，和出仓编码
            paramCMap.put("csendstockorgid", arr[2]);
            // The warehouse part of the key fills both the stock-organisation and the
            // storage-document fields of the line.
            paramCMap.put("csendstordocid", arr[2]);
            // 退货标识：退单为1
            paramCMap.put("fretexchange", "1");
            // The batch code sent is the contract nbbillcode taken from the grouping key.
            paramCMap.put("vbatchcode", arr[1]);
            mapList.add(paramCMap);
        });
        sendMap.put("so_saleorder",paramMap);
        sendMap.put("so_saleorder_b",mapList);
        return sendMap;
    }

    /**
     * Builds the same header-and-lines payload as assRefundSendMap, but with positive quantities
     * and fretexchange "0". The compensate flag only changes the bill date and note.
     */
    private Map<String, Object> assSgSendMap(String time,String orderKey, String goodsKey, List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsList, Integer compensate) {
        String channel = "";
        if (orderKey.indexOf("-") > 0) {
            String[] keyArr = orderKey.split("-");
            channel = keyArr[1];
            if ("598229777112444979".equals(channel)) {
                channel = "SY07";
            }
            orderKey = keyArr[0];
        }
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pk_org", "101");
        paramMap.put("vtrantypecode", "00".equals(orderKey) ? "30-Cxx-01" : "30-Cxx-04");
        paramMap.put("csendstordocid", goodsKey);
        paramMap.put("channel", channel);
        // Flag 1 (daily run) bills on the processed day. Any other value, such as 2 from the range
        // compensation, bills on today's date, and the note records the compensated start time.
        if (compensate == 1) {
            paramMap.put("dbilldate", time + " 00:00:00");
            paramMap.put("vnote", "101");
        }else {
            paramMap.put("dbilldate", DateUtil.getDateString(new Date(), "yyyy-MM-dd") + " 00:00:00");
            paramMap.put("vnote", "101, 补偿" +time+ "数据");
        }
        Map<String, List<SgSendgoodsGoodsReDomain>> reMap = sgSendgoodsGoodsList.stream().collect(Collectors.groupingBy(o -> o.getSkuNo() + "-" + o.getContractNbbillcode() + "-" + o.getWarehouseCode()));
        List<Map<String, Object>> mapList = new ArrayList<>();
        reMap.forEach((k, v) -> {
            String[] arr = k.split("-");
            Map<String, Object> paramCMap = new HashMap<>();
            paramCMap.put("cmaterialvid", arr[0]);
            // Quantities here are the plain sums, for example 2 + 3 = 5, with no sign change.
            paramCMap.put("nnum", (v.stream().map(SgSendgoodsGoodsDomain::getGoodsNum).reduce(BigDecimal.ZERO, BigDecimal::add)));
            // The price is computed as for refunds: total money over total quantity, at scale 4
            // with ROUND_HALF_UP.
            paramCMap.put("nqtorigtaxprice", (v.stream().map(SgSendgoodsGoodsDomain::getContractGoodsMoney).reduce(BigDecimal.ZERO, BigDecimal::add)).divide((v.stream().map(SgSendgoodsGoodsDomain::getGoodsNum).reduce(BigDecimal.ZERO, BigDecimal::add)),4,4));
            paramCMap.put("castunitid", v.get(0).getPartsnameNumunit());
            paramCMap.put("cqtunitid", v.get(0).getPartsnameNumunit());
            // 出仓编码
            paramCMap.put("csendstockorgid", arr[2]);
            paramCMap.put("csendstordocid", arr[2]);
            // 退货标识：发货为0
            paramCMap.put("fretexchange", "0");
            // As for refunds, the batch code is the contract nbbillcode, and the warehouse in the
            // key fills both warehouse fields.
            paramCMap.put("vbatchcode", arr[1]);
            mapList.add(paramCMap);
        });
        sendMap.put("so_saleorder",paramMap);
        sendMap.put("so_saleorder_b",mapList);
        return sendMap;
    }

    /**
     * Delegates with a null time, so receipts are built for today.
     */
    @Override
    public String sendAxReceipt() {
        return this.sendAxReceiptByTime(null);
    }


    @Override
    public String sendAxReceiptByTime(String time) {
        // Only blank input gets a default. Unlike sendAxOrderByTime, a comma-separated value is
        // not treated as a range here.
        if (StringUtils.isBlank(time)) {
            time = DateUtil.getDateString(new Date(), "yyyy-MM-dd");
        }
        String finalTime = time;
        Map<String, Object> queryMap = new HashMap<>();
        List<Map<String, Object>> sendList = new ArrayList<>();
        // Contracts are selected by creation time over the same 25-hour window, in states -1, 3, 4
        // and 5.
        queryMap.put("gmtCreateQstart", DateUtil.getAfterDate(time,-1,"yyyy-MM-dd") + " 23:00:00");
        queryMap.put("gmtCreateQend", time + " 23:59:59");
        queryMap.put("dataStateStr", "-1,3,4,5");
        queryMap.put("tenantCode", "598228116340027484");
        QueryResult<OcContract> queryResult = queryOrder(queryMap);
        // Contracts in state -1 are kept only when they have a refund money value. The remaining
        // contracts are summed per "contractType-channelCode": for example, two "00-CH1" contracts
        // of 100 and 50 give one payload with money 150.
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            // 将-1且退货为空的过滤掉，不推送
            List<OcContract> orderList = queryResult.getList().stream().filter(o -> o.getDataState() != -1 || o.getRefundMoney() != null).collect(Collectors.toList());
            Map<String, List<OcContract>> groupOrderMap = orderList.stream().collect(Collectors.groupingBy(o -> o.getContractType()+"-"+o.getChannelCode()));
            groupOrderMap.forEach((k,v)->{
                BigDecimal money = v.stream().map(OcContract::getDataBmoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal goodsNum = v.stream().map(o -> o.getGoodsNum()).reduce(BigDecimal.ZERO, BigDecimal::add);
                sendList.add(assSendDataMap(money,goodsNum,k,finalTime,true));
            });
        }
        // queryMap keeps its time window and tenant. The state list is swapped for dataState "8"
        // and contract type "00", so refunds are selected by creation time here, not by
        // modification time as in the order push.
        queryMap.remove("dataStateStr");
        queryMap.put("dataState", "8");
        queryMap.put("contractType", "00");
        QueryResult<OcRefund> queryRefundResult = queryRefundOrder(queryMap);
        if (null != queryRefundResult && ListUtil.isNotEmpty(queryRefundResult.getList())) {
            Map<String, List<OcRefund>> groupRefundOrderMap= queryRefundResult.getList().stream().collect(Collectors.groupingBy(o -> o.getContractType()+"-"+o.getChannelCode()));
            groupRefundOrderMap.forEach((k,v)->{
                // Refund money and goods numbers are summed per group. Passing false makes
                // assSendDataMap negate the money: refunds of 30 and 20 become -50.
                BigDecimal money = v.stream().map(OcRefund::getRefundMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal goodsNum = v.stream().map(o -> o.getGoodsNum()).reduce(BigDecimal.ZERO, BigDecimal::add);
                sendList.add(assSendDataMap(money,goodsNum,k,finalTime,false));
            });
        }
        // Every payload is posted separately to the receivable endpoint. A response code other
        // than "2000" is only logged, nothing is retried, and the method returns "success" in
        // every case.
        if (ListUtil.isNotEmpty(sendList)) {
            sendList.stream().forEach(s -> {
                logger.error("Erp.BusBaseService.sendAxReceiptByTime.param",  JsonUtil.buildNormalBinder().toJson(s));
                String res = HttpUtils.send("/ncc/oms/arap/insert",s);
                logger.error("Erp.BusBaseService.sendAxReceiptByTime.result", res);
                JSONObject object = JSONObject.json2object(res);
                if (!"2000".equals(object.getString("code"))) {
                    // 推送失败，甄别处理
                    logger.error("Erp.BusBaseService.sendAxReceiptByTime.fail", "数据推送失败send Fail");
                }
            });
        }
        return "success";
    }

    /**
     * 构建json
     * @param money
     * @param goodsNum
     * @param contractType
     * @param time
     * @param type true为订单，false为退单
     * @return
     */
    private Map<String, Object> assSendDataMap(BigDecimal money, BigDecimal goodsNum, String contractType, String time, Boolean type) {
        // The type flag decides the sign of money and the isrefund value. Only money is negated;
        // goodsNum is passed through unchanged.
        if(!type) {
            money = money.multiply(new BigDecimal(-1));
        }
        String channel = "";
        // The key is parsed like the sales payload keys, including the mapping of channel
        // "598229777112444979" to "SY07".
        if (contractType.indexOf("-") > 0) {
            channel = contractType.split("-")[1];
            if ("598229777112444979".equals(channel)) {
                channel = "SY07";
            }
            contractType = contractType.split("-")[0];
        }
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> paramCMap = new HashMap<>();
        paramMap.put("pk_org", "101");
        // Type "00" uses trade type "D2" and sends empty strings for quantity_cr and mesum. Other
        // types use "F2-Cxx-02" and send the summed goods number and the signed money. The bill
        // date is the bare day, with no time part.
        paramMap.put("pk_tradetype","00".equals(contractType) ? "D2" : "F2-Cxx-02");
        paramMap.put("billdate", time);
        paramMap.put("objtype", "0");
        paramMap.put("pk_currtype", "CNY");
        paramMap.put("channel", channel);
        // nc增加退货标识
        paramMap.put("isrefund", type ? "N" : "Y");
        // A payload always carries exactly one item, holding the aggregated total for the group.
        List<Map<String, Object>> items =  new ArrayList<>();
        paramCMap.put("scomment","N");
        paramCMap.put("objtype","0");
        paramCMap.put("pk_currtype", "CNY");
        paramCMap.put("money", money);
        paramCMap.put("quantity_cr","00".equals(contractType) ?"" : goodsNum);
        paramCMap.put("mesum","00".equals(contractType) ?"" : money);
        items.add(paramCMap);
        paramMap.put("items", items);
        return paramMap;
    }

    /**
     * 商品查询
     * @param map
     */
    protected QueryResult<OcContractGoodsDomain> querySendGoodsGoods(Map<String, Object> map) {
        // Each query helper in this file follows the same form: a null map returns null; otherwise
        // the map is serialised to JSON under "map" and passed to sendReSupObject with the
        // helper's api code. This one reads contract goods pages.
        if(null == map) {
            return null;
        }
        String apiCode = "oc.contract.queryContractGoodsPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractGoodsDomain.class);
    }

    /**
     * 订单查询列表
     * @param map
     */
    protected QueryResult<OcContract> queryOrder(Map<String, Object> map) {
        // Contract pages, used by the receipt push with a creation-time window and a list of
        // states.
        if(null == map) {
            return null;
        }
        String apiCode = "oc.contract.queryContractPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContract.class);
    }

    /**
     * 退货订单查询列表
     * @param map
     */
    protected QueryResult<OcRefund> queryRefundOrder(Map<String, Object> map) {
        // Refund pages, used by both pushes with a time window and data state "8".
        if(null == map) {
            return null;
        }
        String apiCode = "oc.refund.queryRefundPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcRefund.class);
    }
    /**
     * Refund goods pages, queried by a comma-joined list of refund codes so that all goods come
     * back in one call.
     */
    protected QueryResult<OcRefundGoods> queryRefundGoods(Map<String, Object> map) {
        if(null == map) {
            return null;
        }
        String apiCode = "oc.refund.queryRefundGoodsPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcRefundGoods.class);
    }

    /**
     * 仓库路由
     * @param map
     * @return
     */
    protected QueryResult<WhGoodsnoReDomain> queryGoodsnoPage(Map<String, Object> map) {
        // Routing rules. orderSourcing keys them by goodsnoType and reads their goodsnoCode.
        if (null == map) {
            return null;
        }
        String apiCode = "wh.WhGoodsno.queryGoodsnoPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, WhGoodsnoReDomain.class);
    }

    /**
     * 仓库路由关联表
     * @param map
     * @return
     */
    protected QueryResult<WhGoodsnoConfReDomain> queryGoodsnoConfPage(Map<String, Object> map) {
        // Rule configurations, queried by comma-joined goodsnoCode values. Each row's
        // goodsnoConfOp is used as a warehouse code.
        if (null == map) {
            return null;
        }
        String apiCode = "wh.WhGoodsno.queryGoodsnoConfPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, WhGoodsnoConfReDomain.class);
    }

    /**
     * 省市数据
     * @param map
     * @return
     */
    protected QueryResult<UmUconfigDomain> queryUmUconfigPage(Map<String, Object> map) {
        // Configuration rows keyed by warehouse code. Their uconfigLvalue holds the JSON province
        // and city list that orderSourcing matches against the address.
        if (null == map) {
            return null;
        }
        String apiCode = "um.uconfig.queryUmUconfigPage";
        Map<String, Object> paramMap  = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUconfigDomain.class);
    }

    /**
     * 查询发货单对应订单，订单状态为6时返回success
     * @param sgSendgoodsDomain
     * @return
     */
    @Override
    public String checksgSendgoodSourcing(SgSendgoodsDomain sgSendgoodsDomain){
        // The contract is looked up with the shipment's contract billcode and tenant code. Any
        // result other than "success" is logged with the returned list.
        Map<String, Object> sendMap  = new HashMap<String, Object>();
        Map<String, Object> map  = new HashMap<String, Object>();
        sendMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        sendMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", map, OcContractReDomain.class);
        // A null result is treated as an empty list. Only the first contract's state is
        // examined, and 6 is the only state that yields "success".
        List<OcContractReDomain> list = null == ocContractReDomainQueryResult ? null : ocContractReDomainQueryResult.getList();
        if (ListUtil.isNotEmpty(list)&& list.get(0).getDataState()!=null && list.get(0).getDataState() == 6) {
            return "success";
        }
        logger.error("Erp.BusBaseService.checksgSendgoodSourcing", JsonUtil.buildNormalBinder().toJson(list));
        return "error";
    }

    /**
     * 订单商品寻源入口
     *
     * @param ocContractDomain 订单实体
     */
    @Override
    public String orderSourcing(OcContractReDomain ocContractDomain) {
        // The input is logged before the null check, then sourcing proceeds through rule lookup,
        // configuration, address matching, supplier and warehouse lookup, and finally asynchronous
        // updates. Every failure returns "error" without updating anything.
        logger.info("Erp.BusBaseService.orderSourcing.ocContractDomain",  JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (ocContractDomain == null) {
            logger.error("Erp.BusBaseService.orderSourcing，ocContractDomain-参数为空！");
            return "error";
        }
        // A blank goods class becomes "plat", which is also the rule type used when no rule exists
        // for the class.
        if (StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
            ocContractDomain.setGoodsClass("plat");
        }
        // Goods are loaded by billcode only when the order arrives without them. A blank response
        // stops sourcing before any rule lookup.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            Map<String, Object> paramMap = new HashMap<>(4);
            paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            paramMap.put("tenantCode", ocContractDomain.getTenantCode());
            Map<String, Object> map = new HashMap<>(4);
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String orderGoodsJson = internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode", map);
            if (StringUtils.isNotBlank(orderGoodsJson)) {
                // 商品数据
                List<OcContractGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(orderGoodsJson, OcContractGoodsDomain.class);
                ocContractDomain.setGoodsList(tempList);
            }else {
                logger.error("Erp.BusBaseService.orderSourcing，为查询到订单商品数据！");
                return "error";
            }
        }
        Map<String, Object> paramMap = new HashMap<>();
        // Rules are read for the fixed tenant in data state "0", while the supplier and warehouse
        // lookups later use the order's own tenant.
        paramMap.put("dataState",  "0");
        paramMap.put("tenantCode","598228116340027484");
        // 根据订单类型获取对应配置
        QueryResult<WhGoodsnoReDomain> goodsnoReDomainQueryResult = this.queryGoodsnoPage(paramMap);
        // A null or empty result stops here; the same applies to the two checks that follow.
        if (null == goodsnoReDomainQueryResult || ListUtil.isEmpty(goodsnoReDomainQueryResult.getList())) {
            logger.error("Erp.BusBaseService.orderSourcing，未查询到仓库适配规则！");
            return "error";
        }
        // When two rules share a goodsnoType, the first one returned wins.
        Map<String,WhGoodsnoReDomain> goodsnoReDomainMap = goodsnoReDomainQueryResult.getList().stream().collect(Collectors.toMap(WhGoodsnoDomain::getGoodsnoType, s -> s, (k1, k2) -> k1));
        String goodsNoCodes = goodsnoReDomainQueryResult.getList().stream().map(r -> r.getGoodsnoCode())
                .collect(Collectors.joining(","));
        // paramMap is reused for each query: data state is dropped and rule codes are added, and
        // later those are swapped for warehouse codes. Every query keeps the tenant filter.
        paramMap.remove("dataState");
        paramMap.put("goodsnoCode", goodsNoCodes);
        // 根据仓库路由配置获取商品配置对应的省份渠道
        QueryResult<WhGoodsnoConfReDomain> reDomainQueryResult = this.queryGoodsnoConfPage(paramMap);
        if (null == reDomainQueryResult || ListUtil.isEmpty(reDomainQueryResult.getList())) {
            logger.error("Erp.BusBaseService.orderSourcing，未查询到-WhGoodsnoConfReDomain-数据！", goodsNoCodes);
            return "error";
        }
        // Configurations are grouped under their rule's goodsnoCode. Their goodsnoConfOp values,
        // joined with commas, select the configuration rows by warehouse code.
        Map<String,List<WhGoodsnoConfReDomain>> confReDomainMap = reDomainQueryResult.getList().stream().collect(Collectors.groupingBy(WhGoodsnoConfDomain::getGoodsnoCode));
        String warehouseCodes = reDomainQueryResult.getList().stream().map(r -> r.getGoodsnoConfOp())
                .collect(Collectors.joining(","));
        paramMap.remove("goodsnoCode");
        paramMap.put("warehouseCode", warehouseCodes);
        // 查询省份渠道
        QueryResult<UmUconfigDomain> queryResult = this.queryUmUconfigPage(paramMap);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("Erp.BusBaseService.orderSourcing，未查询到-UmUconfigDomain-数据！");
            return "error";
        }
        // When two rows share a warehouse code, the first one is kept.
        Map<String,UmUconfigDomain> uconfigDomainMap = queryResult.getList().stream().collect(Collectors.toMap(UmUconfigDomain::getWarehouseCode, s -> s, (k1, k2) -> k1));
        WhGoodsnoReDomain whGoodsnoReDomain = null;
        // The rule for the order's goods class is used when present; otherwise the "plat" rule is
        // used. When neither exists, sourcing stops.
        if (goodsnoReDomainMap.containsKey(ocContractDomain.getGoodsClass())) {
            whGoodsnoReDomain = goodsnoReDomainMap.get(ocContractDomain.getGoodsClass());
        }else {
            whGoodsnoReDomain = goodsnoReDomainMap.get("plat");
        }
        if (whGoodsnoReDomain == null) {
            logger.error("Erp.BusBaseService.orderSourcing，未匹配到规则");
            return "error";
        }
        if (confReDomainMap.containsKey(whGoodsnoReDomain.getGoodsnoCode())) {
            // 收货地址
            Map<String, String> addressMap = AddressResolution.addressResolution(ocContractDomain.getGoodsReceiptArrdess());
            // Only configurations attached to the chosen rule are candidates. The parsed address
            // supplies the "province" and "city" values used below.
            List<WhGoodsnoConfReDomain> novalidList = confReDomainMap.get(whGoodsnoReDomain.getGoodsnoCode());
            WhGoodsnoConfReDomain temp = null;
            WhGoodsnoConfReDomain temp1 = null;
            // Type "1" configurations are matched by address. The stored province name "pn" must
            // contain the parsed province, and then one of its "pch" cities' "cn" must contain the
            // parsed city. Any other type becomes the fallback, and the last such configuration
            // wins.
            for (WhGoodsnoConfReDomain n: novalidList) {
                if ("1".equals(n.getGoodsnoConfType())) {
                    if (uconfigDomainMap.containsKey(n.getGoodsnoConfOp())) {
                        String addressListJson = uconfigDomainMap.get(n.getGoodsnoConfOp()).getUconfigLvalue();
                        JSONArray jsonArray = JSONArray.json2array(addressListJson);
                        for (JSONObject jsonObject : jsonArray) {
                            if (jsonObject.getString("pn").contains(addressMap.get("province"))) {
                                JSONArray cityArr = JSONArray.json2array(jsonObject.getString("pch"));
                                for (JSONObject object : cityArr) {
                                    if (object.getString("cn").contains(addressMap.get("city"))) {
                                        temp = n;
                                        break;
                                    }
                                }
                                if (temp != null) {
                                    break;
                                }
                            }
                        }
                    }
                }else {
                    temp1 = n;
                }
                // A fallback only fills temp while it is still null, but an address match assigns
                // temp directly. With candidates [B fallback, A matching], the first pass sets
                // temp to B and the second replaces it with A.
                if (temp == null) {
                    temp = temp1;
                }
            }
            // temp is null when no configuration matched and there was no fallback, and sourcing
            // then stops with "error".
            if (temp == null) {
                // The chosen configuration's goodsnoConfOp is used both as the supplier's channel
                // code and as the warehouse code in the two lookups that follow.
                logger.error("Erp.BusBaseService.orderSourcing，未匹配到规则配置");
                return "error";
            }
            Map<String, Object> mapNew = new HashMap<>();
            mapNew.put("tenantCode", ocContractDomain.getTenantCode());
            // Only the first supplier user returned for the channel and tenant is used. An
            // exception from the query ends sourcing with "error".
            mapNew.put("userinfoQuality", "supplier");
            mapNew.put("userinfoChannelcode",temp.getGoodsnoConfOp());
            Map<String, Object> umInfoMap = new HashMap<>();
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            UmUserinfo userinfo = null;
            try {
                QueryResult<UmUserinfo> userInfoRes = getQueryResutl("um.user.queryUserinfoPage", umInfoMap, UmUserinfo.class);
                if (userInfoRes != null && ListUtil.isNotEmpty(userInfoRes.getList())) {
                    userinfo = userInfoRes.getList().get(0);
                }
            }catch (Exception e) {
                logger.error("Erp.BusBaseService.orderSourcing.userinfoJson.all","查询异常！！！map:" + mapNew,e);
                return "error";
            }
            WhWarehouseReDomain warehouseReDomain;
            Map<String, Object> warehouseParamMap = new HashMap<>();
            try {
                Map<String, Object> warehouseParam = new HashMap<>();
                warehouseParam.put("warehouseCode", temp.getGoodsnoConfOp());
                warehouseParam.put("tenantCode", ocContractDomain.getTenantCode());
                warehouseParamMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(warehouseParam));
                // The warehouse is read by code for the order's tenant. It supplies the Ocode and
                // name written onto each goods line.
                warehouseReDomain = getForObject("wh.warehouse.getWarehouseByCode", WhWarehouseReDomain.class, warehouseParamMap);
            }catch (Exception e) {
                logger.error("Erp.BusBaseService.orderSourcing.warehouseReDomain.all","查询异常！！！map:" + warehouseParamMap,e);
                return "error";
            }
            // If no supplier user is found, userinfo stays null and sourcing stops with "error".
            if (userinfo == null) {
                logger.error("Erp.BusBaseService.orderSourcing.userinfo.null", "map:" + mapNew);
                return "error";
            }
            // The order object passed in is changed: it receives the supplier's code and company
            // name.
            ocContractDomain.setMemberCcode(userinfo.getUserinfoCode());
            ocContractDomain.setMemberCname(userinfo.getUserinfoCompname());
            // 更新主表供应商信息
            paramMap.clear();
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
             ocContractDomain.setGoodsList(null);
            paramMap.put("ocContractDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
            this.inAsyncInvoke("oc.contract.updateContract", paramMap);
            // 更新商品表配送仓信息
            WhWarehouseReDomain finalWarehouseReDomain = warehouseReDomain;
            goodsList.stream().forEach(g -> {
                g.setWarehouseCode(finalWarehouseReDomain.getWarehouseOcode());
                g.setWarehouseName(finalWarehouseReDomain.getWarehouseName());
                paramMap.put("ocContractGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(g));
                this.inAsyncInvoke("oc.contract.updateContractGoods", paramMap);
            });
        }else {
            // Reached when the chosen rule has no configurations at all.
            logger.error("Erp.BusBaseService.orderSourcing，未匹配到规则配置");
            return "error";
        }
        return "success";
    }

    /**
     * 补偿任务
     * @param time
     * @return
     */
    public String sendAxOrderByTimeCompensate(String time) {
        // Expects "start,end"; the two parts are used as creation-time bounds exactly as given,
        // with no time suffix added, and any further parts are ignored. Fewer than two parts
        // returns a message without querying.
        String[] split = time.split(",");
        if (split.length < 2) {
            return "补偿任务传参有误！";
        }
        List<SgSendgoodsReDomain> contractList = new ArrayList<>();
        List<SgSendgoodsGoodsReDomain> contractGoodsList = new ArrayList<>();
        Map<String,Map<String,List<SgSendgoodsGoodsReDomain>>> sMap = new HashMap<>();
        long t1 = System.currentTimeMillis();
        // 获取发货单
        Map<String, Object> querySgMap = new HashMap<>();
        // The flow code and node defaults, and their cache overrides, are resolved exactly as in
        // the daily push.
        Map<String, Object> invokeSgMap = new HashMap<>();
        String CflowCodeStr = "001,003";
        String fieldCode = "598228116340027484".concat("-").concat("SEND_ORDERCODE").concat("-").concat("SEND_ORDERCODE");
        String valueCode = SupDisUtil.getMap("DdFalgSetting-key", fieldCode);
        if (StringUtils.isNotBlank(valueCode)) {
            CflowCodeStr = valueCode;
        }
        String CflowNodeStr = "013141311333,01314311333";
        String fieldNode = "598228116340027484".concat("-").concat("SEND_ORDERNODE").concat("-").concat("SEND_ORDERNODE");
        String valueNode= SupDisUtil.getMap("DdFalgSetting-key", fieldNode);
        if (StringUtils.isNotBlank(valueNode)) {
            CflowNodeStr = valueNode;
        }
        querySgMap.put("tenantCode", "598228116340027484");
        querySgMap.put("gmtCreateQstart", split[0]);
        querySgMap.put("gmtCreateQend", split[1]);
        querySgMap.put("cflowCode", CflowCodeStr);
        querySgMap.put("cflowNodeCode", CflowNodeStr);
        querySgMap.put("dataState", 2);
        invokeSgMap.put("map", JsonUtil.buildNormalBinder().toJson(querySgMap));
        // The first step uses the compensation variant of the flow-process query. The shipment
        // header and goods queries that follow are the same as in the daily run.
        QueryResult<SgCflowPprocessDomain> querySgCfprocessResutl = getQueryResutl("sg.sgCflowPprocess.queryCflowPprocessCompensate", invokeSgMap, SgCflowPprocessDomain.class);
        if (null == querySgCfprocessResutl || ListUtil.isEmpty(querySgCfprocessResutl.getList())) {
            logger.error("Erp.BusBaseService.sendAxOrderByTime.sgCflowParam.null",JsonUtil.buildNormalBinder().toJson(invokeSgMap));
            return "发货数据为空1";
        }
        long t2 = System.currentTimeMillis();
        querySgMap.clear();
        String collectSgCodeStr = querySgCfprocessResutl.getList().stream().map(r -> r.getSendgoodsCode())
                .collect(Collectors.joining(","));
        logger.info("Erp.BusBaseService.sendAxOrderByTime.time1",(t2 - t1) + "===" + collectSgCodeStr);
        querySgMap.put("tenantCode", "598228116340027484");
        querySgMap.put("sendgoodsCode", collectSgCodeStr);
        invokeSgMap.put("map", JsonUtil.buildNormalBinder().toJson(querySgMap));
        QueryResult<SgSendgoodsReDomain> querySgResutl = getQueryResutl("sg.sendgoods.querySendgoodsPage", invokeSgMap, SgSendgoodsReDomain.class);
        if ((null == querySgResutl || ListUtil.isEmpty(querySgResutl.getList()))) {
            logger.error("Erp.BusBaseService.sendAxOrderByTime.sgParam.null",JsonUtil.buildNormalBinder().toJson(invokeSgMap));
            return "发货数据为空2";
        }
        long t3 = System.currentTimeMillis();
        logger.info("Erp.BusBaseService.sendAxOrderByTime.time2",(t3 - t2));
        contractList = querySgResutl.getList();
        String sgSendgoodsCodesBySG = querySgResutl.getList().stream().map(r -> r.getSendgoodsCode())
                .collect(Collectors.joining(","));
        Map<String, Object> querySgGoodsMap = new HashMap<>();
        Map<String, Object> invokeSgGoodsMap = new HashMap<>();
        querySgGoodsMap.put("tenantCode", "598228116340027484");
        querySgGoodsMap.put("sendgoodsCode", sgSendgoodsCodesBySG);
        invokeSgGoodsMap.put("map", JsonUtil.buildNormalBinder().toJson(querySgGoodsMap));
        QueryResult<SgSendgoodsGoodsReDomain> querySgGoodsResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeSgGoodsMap, SgSendgoodsGoodsReDomain.class);
        if ((null == querySgGoodsResutl || ListUtil.isEmpty(querySgGoodsResutl.getList()))) {
            logger.error("Erp.BusBaseService.sendAxOrderByTime.sgGoodsParam.null",JsonUtil.buildNormalBinder().toJson(invokeSgGoodsMap));
            return "发货商品数据为空3";
        }
        long t4 = System.currentTimeMillis();
        logger.info("Erp.BusBaseService.sendAxOrderByTime.time3",(t4 - t3));
        contractGoodsList = querySgGoodsResutl.getList();
        Map<String, List<SgSendgoodsGoodsReDomain>> groupSendGoodsGoodsMap = contractGoodsList.stream().collect(Collectors.groupingBy(o -> o.getSendgoodsCode()));
        // Lines are enriched and grouped by type-channel and then by warehouse exactly as in the
        // daily run. Refunds are not processed in this path.
        contractList.stream().forEach(r ->{
            if (groupSendGoodsGoodsMap.containsKey(r.getSendgoodsCode())) {
                List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains = groupSendGoodsGoodsMap.get(r.getSendgoodsCode());
                sgSendgoodsGoodsReDomains.stream().forEach(sgSendgoodsGoodsReDomain ->{
                    sgSendgoodsGoodsReDomain.setContractNbbillcode(r.getContractNbbillcode());
                    sgSendgoodsGoodsReDomain.setWarehouseCode(Optional.ofNullable(r.getWarehouseCode()).orElse("1006"));
                    sgSendgoodsGoodsReDomain.setWarehouseName(Optional.ofNullable(r.getWarehouseName()).orElse("穗优代发仓"));
                });
                r.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomains);
            }

        });
        Map<String, List<SgSendgoodsReDomain>> groupSendGoodsMap = contractList.stream().collect(Collectors.groupingBy(o -> o.getContractType() + "-" + o.getChannelCode()));
        groupSendGoodsMap.forEach((k,v)->{
            List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsList = new ArrayList<>();
            v.stream().forEach(sg -> {
                sgSendgoodsGoodsList.addAll(sg.getSgSendgoodsGoodsReDomainList());
            });
            Map<String, List<SgSendgoodsGoodsReDomain>> reMap = sgSendgoodsGoodsList.stream().collect(Collectors.groupingBy(o -> Optional.ofNullable(o.getWarehouseCode()).orElse("1006")));
            sMap.put(k, reMap);
        });
        // The range start is passed with flag 2. The payload is therefore billed on today's date,
        // and its note names this start.
        String finalTime = split[0];
        if (MapUtil.isNotEmpty(sMap)) {
            sMap.forEach((k,v)->{
                v.forEach((kg,vg) -> {
                    Map<String, Object> dataMap = assSgSendMap(finalTime,k,kg,vg,2);
                    logger.error("Erp.BusBaseService.sendAxReceipt.res，order",JsonUtil.buildNormalBinder().toJson(dataMap));
                    String sendResult = HttpUtils.send("/ncc/oms/sale/insert", dataMap);
                    logger.error("Erp.BusBaseService.sendAxReceipt.res，orderResult",sendResult);
                });
            });
        }
        return "success";
    }

    @Override
    public String sendAxOrderByTimeCompensate(Map<String, Object> dataMap) {
        // An empty or null map returns "error". The keys dbilldate, vtrantypecode, vnote and list
        // must all be present, because each is read with toString.
        if (MapUtil.isEmpty(dataMap)) {
            logger.error("Erp.BusBaseService.sendAxOrderByTimeCompensate.dataMap.null",JsonUtil.buildNormalBinder().toJson(dataMap));
            return "error";
        }
        Map<String, Object> map = Maps.newHashMap();
        Map<String, Object> paramMap = Maps.newHashMap();
        List<Map<String, Object>> arrayList = Lists.newArrayList();
        String dbilldate = dataMap.get("dbilldate").toString();
        String vtrantypecode = dataMap.get("vtrantypecode").toString();
        String vnote = dataMap.get("vnote").toString();
        // Each list element must be a map holding cmaterialvid, nnum as integer text, and
        // nqtorigtaxprice as decimal text. A value that is not a List makes castListMap return
        // null.
        List<Map<String, Object>> list = castListMap(dataMap.get("list"), String.class, Object.class);
        for (Map<String, Object> stringMap : list) {
            Map<String, Object> hashMap = Maps.newHashMap();
            String cmaterialvid = stringMap.get("cmaterialvid").toString();
            hashMap.put("cqtunitid", "DAI");
            hashMap.put("csendstordocid", "1006");
            // The batch code is a fixed value for each of the three listed material ids, with one
            // default for any other id.
            if(cmaterialvid.equals("300002")){
                hashMap.put("vbatchcode", "AM20221123");
            }else if(cmaterialvid.equals("300005")){
                hashMap.put("vbatchcode", "AK20220115");
            }else if(cmaterialvid.equals("300001")){
                hashMap.put("vbatchcode", "2022111501");
            }else {
                hashMap.put("vbatchcode", "2022300004");
            }
            hashMap.put("fretexchange", "0");
            hashMap.put("cmaterialvid", cmaterialvid);
            // Integer.parseInt throws NumberFormatException for text such as "2.5", so quantities
            // here must be whole numbers.
            hashMap.put("nnum", Integer.parseInt(stringMap.get("nnum").toString()));
            hashMap.put("castunitid", "DAI");
            hashMap.put("nqtorigtaxprice", new BigDecimal(stringMap.get("nqtorigtaxprice").toString()));
            hashMap.put("csendstockorgid", "1006");
            arrayList.add(hashMap);
        }
        // The header always uses warehouse "1006" and channel "SY07", whatever the caller sent.
        // The lines always carry fretexchange "0", so this path only sends shipment lines.
        map.put("dbilldate", dbilldate);
        map.put("vtrantypecode", vtrantypecode);
        map.put("csendstordocid", "1006");
        map.put("channel", "SY07");
        map.put("vnote", vnote);
        map.put("pk_org", "101");
        paramMap.put("so_saleorder", map);
        paramMap.put("so_saleorder_b", arrayList);
        logger.error("Erp.BusBaseService.sendAxReceipt.res，order",JsonUtil.buildNormalBinder().toJson(paramMap));
        String sendResult = HttpUtils.send("/ncc/oms/sale/insert", paramMap);
        logger.error("Erp.BusBaseService.sendAxReceipt.res，orderResult",sendResult);
        // The payload is also printed to standard output, and "success" is returned whatever the
        // endpoint replied.
        String json = JsonUtil.buildNormalBinder().toJson(paramMap);
        System.out.println(json);
        return "success";
    }

    /**
     * Copies a List of Maps into new HashMaps with typed keys and values. A non-List input returns
     * null, and elements that are not Maps are skipped, so [{"a":1}, "x"] becomes [{"a":1}].
     * Class.cast throws ClassCastException for a key or value of the wrong type and lets nulls
     * through.
     */
    public static <K, V> List<Map<K, V>> castListMap(Object obj, Class<K> kCalzz, Class<V> vCalzz) {
        List<Map<K, V>> result = new ArrayList<>();
        if (obj instanceof List) {
            for (Object mapObj : (List<?>) obj) {
                if (mapObj instanceof Map) {
                    Map<K, V> map = new HashMap<>(16);
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) mapObj).entrySet()) {
                        map.put(kCalzz.cast(entry.getKey()), vCalzz.cast(entry.getValue()));
                    }
                    result.add(map);
                }
            }
            return result;
        }
        return null;
    }

}
