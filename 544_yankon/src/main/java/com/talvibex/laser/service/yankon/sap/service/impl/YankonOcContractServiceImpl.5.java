package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.model.OcContractGoods;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesItemResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesQueryRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesQueryResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {


    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";


    /**
     * Cancels the sales order tied to a refund's contract. It returns "success" only when the
     * IF208 call reports success; every other path logs and returns "error" rather than throwing.
     */
    @Override
    public String orderSalesCancelByOcRefund(OcRefundDomain ocRefundDomain) throws Exception {
        logger.info(SYS_CODE + ".orderSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesUpdate.param.null", "param is null");
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocRefundDomain.getTenantCode());
        map.put("contractBillcode", ocRefundDomain.getContractBillcode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The goods are loaded before the contract so that a contract with no goods lines fails
        // early, before the outside bill code is checked or any remote call is made.
        QueryResult<OcContractGoods> queryResutl = getQueryResutl("oc.contract.queryContractGoodsPage", sendMap, OcContractGoods.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".getOcContract.OcContractGoods", "OcContractGoods is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return "error";
        }

        QueryResult<OcContractReDomain> ocContractReDomainQuery = getOcContract(ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode(), null);
        if (null == ocContractReDomainQuery || ListUtil.isEmpty(ocContractReDomainQuery.getList())) {
            logger.error(SYS_CODE + ".getOcContract.ocContractReDomainQuery", "ocContractReDomainQuery is null" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }

        // Only the first matching contract is used; if the bill code query returns several rows
        // the others are ignored.
        OcContractReDomain ocContractReDomain = ocContractReDomainQuery.getList().get(0);
        if (StringUtils.isBlank(ocContractReDomain.getContractObillcode())) {
            logger.error(SYS_CODE + ".getOcContract.contractObillcode", "contractObillcode is null" + ocRefundDomain.getContractBillcode());
            return "error";
        }
        // The facade is built per call with the interface code that selects the remote cancel
        // service.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF208");
        OrderSalesCancelRequest orderSalesCancelRequest = new OrderSalesCancelRequest();
        // The request is filled in by the call below; only a blank result counts as failure here,
        // so the returned text must stay non-blank on success.
        String assStr = assOrderSalesCancelByReFu(orderSalesCancelRequest, ocContractReDomain, queryResutl.getList());
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesCancel.assOrderSalesCancelRequest.null", "assOrderSalesCancelRequest is null");
            return "error";
        }
        OrderSalesCancelResponse execute = null;
        execute = httpFormfacade.execute(orderSalesCancelRequest);
        if (null != execute && execute.isSuccess()) {
            return "success";
        } else {
            logger.error(SYS_CODE + ".orderSalesCancel.execute", JsonUtil.buildNormalBinder().toJson(execute));
            return "error";
        }
    }

    /**
     * Fills the cancel request in place from the contract and its goods; the request object is the
     * real output, and the returned string only says whether assembly finished.
     */
    private String assOrderSalesCancelByReFu(OrderSalesCancelRequest orderSalesCancelRequest, OcContractDomain ocContractDomain, List<OcContractGoods> ocContractGoodsList) {
        logger.info(SYS_CODE + ".assOrderSalesCancelRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.info(SYS_CODE + ".assOrderSalesCancelRequest.ocContractGoodsList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsList));
        if (null == orderSalesCancelRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractGoodsList)) {
            logger.error(SYS_CODE + ".assOrderSalesCancelByReFu.param.null", "param is null" + (null == orderSalesCancelRequest) + (null == ocContractDomain) + ListUtil.isEmpty(ocContractGoodsList));
            // This returns "error", which is not blank, so the caller's isBlank check does not
            // catch this failure and the request is still sent with no VBELN or lines.
            return "error";
        }
        // VBELN is the outside bill code, which the caller has already checked to be non-blank,
        // while ZDMSSO on each line carries the local contract bill code.
        orderSalesCancelRequest.setVBELN(ocContractDomain.getContractObillcode());
        orderSalesCancelRequest.setZSOGB("X");
        List<OrderSalesCancelRequest.OrderSalesCancel> orderSalesCancelList = new ArrayList<>();
        for (OcContractGoods ocContractGoodsDomain : ocContractGoodsList) {
            //只处理还未发过货的商品，已发货的不能取消
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            // Any line with a positive sent quantity aborts the whole request, so the order is
            // cancelled either in full or not at all; lines earlier in the list have already been
            // built but are discarded with the request.
            if (ocContractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO) > 0) {
                logger.error(SYS_CODE + ".assOrderSalesCancelRequest.param.contractGoodsSendnum", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
                return "error";
            }
            OrderSalesCancelRequest.OrderSalesCancel orderSalesCancel = new OrderSalesCancelRequest.OrderSalesCancel();
            //编号     goodsSpec1
            orderSalesCancel.setPOSNR(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec3()) ? null : Integer.valueOf(ocContractGoodsDomain.getGoodsSpec1()));
            orderSalesCancel.setMATNR(ocContractGoodsDomain.getSkuNo());
            //订单号
            orderSalesCancel.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            //编号
            orderSalesCancel.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesCancel.setZHGB("X");
            orderSalesCancelList.add(orderSalesCancel);
        }
        orderSalesCancelRequest.setOrderSalesCancelList(orderSalesCancelList);
        return "success";
    }

    /**
     * @Description 订单修正：查询待修正的订单，向SAP查询其状态并据此更新订单
     **/
    @Override
    public synchronized HtmlJsonReBean orderSalesQuery(String contractBillcode) throws Exception {
        logger.error("queryResult=====contractBillcode", contractBillcode);
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            if (StringUtils.isNotBlank(contractBillcode)) {
                put("contractBillcode", contractBillcode);
            } else {
                // Without a bill code this becomes a batch run over contracts created at least 15
                // minutes ago, which leaves fresh orders time to finish their first submission.
                put("gmtCreateQend", DateUtils.addMinutes(new Date(), -15));
            }
            put("contractType", "89");
            put("dataState", 10);
            // The filter is fixed to one tenant, contract type 89 and data state 10, so contracts
            // outside these values are never corrected by this method.
            put("tenantCode", "568457092274532359");
            put("childFlag", true);
        }
        };
        QueryResult<OcContractReDomain> queryResult = queryOcContract(paramsMap);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            logger.info("queryResult=====", paramsMap + "," + JsonUtil.buildNormalBinder().toJson(queryResult.getList().size()));
        } else {
            return ChargeUtils.makeSuccessHtmlJson("没有需要修正的订单数据");
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF212");
        // One request object is reused for every contract; only ZDMSSO is set each time, so any
        // other field set on it carries over to later iterations.
        OrderSalesQueryRequest orderSalesQueryRequest = new OrderSalesQueryRequest();
        List returnStrList = new ArrayList<>();
        for (OcContractReDomain contractReDomain : queryResult.getList()) {
            //已有外部单号的订单
            if (StringUtils.isNotBlank(contractReDomain.getContractObillcode())) {
                Map dataMap = new HashMap<>();
                orderSalesQueryRequest.setZDMSSO(contractReDomain.getContractBillcode());
                // The execute result is dereferenced for logging before the null check below, so a
                // null response fails with a NullPointerException instead of being recorded.
                OrderSalesQueryResponse execute = httpFormfacade.execute(orderSalesQueryRequest);
                logger.info(SYS_CODE + ".orderSalesQuery.OrderSalesCreatedResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                dataMap.put(contractReDomain.getContractBillcode(), execute.getReturnData());
                returnStrList.add(dataMap);
                // Every failure path in this branch records the message and skips the flow advance
                // at the end of the loop, so the contract stays pending and is picked up on the
                // next run.
                if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
                    if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                        //尝试获取错误报文
                        recordMessage(contractReDomain, execute);
                    } else {
                        // An empty response object stands in for a missing reply so recordMessage
                        // always ends in updateOcContractMsg, here with a null item.
                        recordMessage(contractReDomain, new OrderSalesQueryResponse());
                    }
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    continue;
                }
                Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
                if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                        //尝试获取错误报文
                        recordMessage(contractReDomain, execute);
                        continue;
                    } else {
                        recordMessage(contractReDomain, new OrderSalesQueryResponse());
                        continue;
                    }

                }
                Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
                List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
                if (ListUtil.isEmpty(itemList)) {
                    if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                        //尝试获取错误报文
                        recordMessage(contractReDomain, execute);
                    } else {
                        recordMessage(contractReDomain, new OrderSalesQueryResponse());
                    }
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    continue;
                }
                String eType = itemList.get(0).getE_TYPE();
                //非成功状态记录消息并返回错误
                if (!"S".equals(eType)) {
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList.eType", JsonUtil.buildNormalBinder().toJson(itemList));
                    updateOcContractMsg(contractReDomain, itemList.get(0));
                    // A non-success reply for a contract that already has an outside number ends
                    // the whole batch at once; later contracts are not queried and the flow is not
                    // advanced for it.
                    return ChargeUtils.makeErrorHtmlJson("error", itemList.get(0).getE_MESSAGE(), null);
                }

            } else {

                try {
                    orderSalesQueryRequest.setZDMSSO(contractReDomain.getContractBillcode());
                    OrderSalesQueryResponse execute = httpFormfacade.execute(orderSalesQueryRequest);

                    if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
                        if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                            //尝试获取错误报文
                            recordMessage(contractReDomain, execute);
                        } else {
                            recordMessage(contractReDomain, new OrderSalesQueryResponse());
                        }
                        logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                        continue;
                    }
                    Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
                    if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
                        logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                        continue;
                    }
                    Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
                    List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
                    if (ListUtil.isEmpty(itemList)) {
                        logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList1", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                        continue;
                    }
                    logger.error("itemList======", JsonUtil.buildNormalBinder().toJson(itemList));
                    //S 成功也走修改数据逻辑
                    String eType = itemList.get(0).getE_TYPE();
                    // "E" means no usable order was found for this bill code, so it is re-created;
                    // "S" copies the returned lines onto the contract. Any other type falls
                    // through and still advances the flow.
                    if ("E".equals(eType)) {
                        OcContractDomain ocContractDomain = new OcContractDomain();
                        BeanUtils.copyAllPropertys(ocContractDomain, contractReDomain);
                        //自动修正时，已标记为error的订单不再重新创建
                        if ("error".equals(ocContractDomain.getAreaName()) && !StringUtils.isNotBlank(contractBillcode)) {
                            updateOcContractMsg(contractReDomain, itemList.get(0));
                            logger.error(SYS_CODE + ".orderSalesCreate.execute.error", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
                            continue;
                        }

                        String tempOC = orderSalesCreate(ocContractDomain);
                        // The flow is advanced only after a successful re-create, so a failed one
                        // stays pending for the next run.
                        if (!tempOC.equals("success")) {
                            continue;
                        }
                    } else if ("S".equals(eType)) {
                        updateOcContract(contractReDomain, itemList);
                    }
                } catch (Exception e) {
                    // Any exception here, including one from the re-create, is wrapped and
                    // rethrown, which ends the batch with no result for the contracts after this
                    // one.
                    throw new Exception(SYS_CODE + ".orderSalesQuery.orderSalesQuery.ex", e);
                }
            }
            //推进合同流程
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("dataState", "2");
            Map<String, Object> invokeMap = new HashMap<>();
            invokeMap.put("contractBillcode", contractReDomain.getContractBillcode());
            invokeMap.put("tenantCode", contractReDomain.getTenantCode());
            invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
            getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", invokeMap);
        }

        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Pulls the first ET_RETURN item from the reply and stores its message on the contract; if
     * there is no parsable item, null is passed so a message is still written.
     */
    private void recordMessage(OcContractReDomain contractReDomain, OrderSalesQueryResponse execute) {
        Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (!MapUtil.isEmpty(orderSalesMap) && null != orderSalesMap.get("ET_RETURN")) {
            Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
            List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
            if (ListUtil.isNotEmpty(itemList)) {
                updateOcContractMsg(contractReDomain, itemList.get(0));
            } else {
                updateOcContractMsg(contractReDomain, null);
            }
        } else {
            updateOcContractMsg(contractReDomain, null);

        }
    }

    private void recordMessage(OcContractDomain contractDomain, OrderSalesCreatedResponse execute) {
        Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (!MapUtil.isEmpty(orderSalesMap) && null != orderSalesMap.get("ET_RETURN")) {
            Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
            List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
            if (ListUtil.isNotEmpty(itemList)) {
                updateOcContractMsg(contractDomain, itemList.get(0));
            } else {
                updateOcContractMsg(contractDomain, null);
            }
        } else {
            updateOcContractMsg(contractDomain, null);

        }
    }

    private void updateOcContractStates(OcContractDomain ocContractDomain, String dataStates) {
        Map<String, Object> params = new HashMap<>();
        //状态存储在区域名称字段
        ocContractDomain.setAreaName(dataStates);
        params.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".ocContractDomain.params", JsonUtil.buildNormalBinder().toJson(params));
        getInternalRouter().inInvoke("oc.contract.updateContract", params);
    }

    private void updateOcContractNative(OcContractDomain ocContractDomain, String dataStates) {
        Map<String, Object> params = new HashMap<>();
        //状态存储在区域名称字段
        ocContractDomain.setAreaName(dataStates);
        params.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".ocContractDomain.params", JsonUtil.buildNormalBinder().toJson(params));
        getInternalRouter().inInvoke("oc.contract.updateContractNative", params);
    }

    /**
     * Returns null, not an empty result, when nothing matches, which is why callers check for null
     * before reading the list.
     */
    private QueryResult<OcContractReDomain> queryOcContract(Map<String, Object> paramsMap) {
        logger.info(SYS_CODE + ".queryOcContract.param", JsonUtil.buildNormalBinder().toJson(paramsMap));
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }
        };

        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryOcContract.queryResutl is null", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return queryResutl;
    }

}
