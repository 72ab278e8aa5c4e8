package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.common.constant.YankonSapConstants;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.yankon.sap.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesItemResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    @Override
    public String checkOcContractGoodsNum(OcContractDomain ocContractDomain) {
        // Both the bill code and the tenant code are required, because they identify the contract
        // for the next engine step.
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode()) || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".checkOcContractGoodsNum.ocContractDomain", "参数为空");
            return "error";
        }
        // Bill numbers that start with "IS" and are longer than two characters advance the
        // contract with state 15. All others advance with state 2. A number that is exactly "IS"
        // takes the state 2 path.
        if (StringUtils.isNotBlank(ocContractDomain.getGoodsPbillno()) && ocContractDomain.getGoodsPbillno().length() > 2) {
            String sub = ocContractDomain.getGoodsPbillno().substring(0, 2);
            if ("IS".equals(sub)) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("dataState", YankonSapConstants.DATA_STATE_15);
                Map invokeMap = new HashMap<>();
                invokeMap.put("contractBillcode", ocContractDomain.getContractBillcode());
                invokeMap.put("tenantCode", ocContractDomain.getTenantCode());
                invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
                getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", invokeMap);
                return "success";
            }
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("dataState", YankonSapConstants.DATA_STATE_2);
        Map invokeMap = new HashMap<>();
        invokeMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        invokeMap.put("tenantCode", ocContractDomain.getTenantCode());
        invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
        getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", invokeMap);
        return "success";
    }

    @Override
    public String orderSalesCreate(OcContractDomain ocContractDomain) throws Exception {
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesCreate.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }

        // The flag is read from the dictionary cache under a fixed tenant key. "1" means creation
        // is skipped and "error" is returned. "2" means the calling thread blocks for 41 seconds
        // before building the request. Any other value, or a blank one, lets the request go ahead
        // at once.
        String sendgoodsFlag = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-sendgoods_check-sendgoods_check");
        logger.error(SYS_CODE + "orderSalesCreate", sendgoodsFlag);
        //1  直接返回
        //2  延时

        if (StringUtils.isNotBlank(sendgoodsFlag) && "1".equals(sendgoodsFlag))
            return "error";
        if (StringUtils.isNotBlank(sendgoodsFlag) && "2".equals(sendgoodsFlag))
            Thread.sleep(41000);

        HttpFormfacade httpFormfacade = new HttpFormfacade("IF205");
        OrderSalesCreatedRequest orderSalesCreatedRequest = new OrderSalesCreatedRequest();
        String ocStr = assSapCreatedContract(orderSalesCreatedRequest, ocContractDomain);
        if (StringUtils.isBlank(ocStr)) {
            logger.error(SYS_CODE + ".orderSalesCreate.assSapCreatedContract", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
        OrderSalesCreatedResponse execute = httpFormfacade.execute(orderSalesCreatedRequest);
        logger.info(SYS_CODE + ".orderSalesCreate.OrderSalesCreatedResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
        if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
            logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {

                recordMessage(ocContractDomain, execute);
            } else {
                recordMessage(ocContractDomain, new OrderSalesCreatedResponse());
            }

            return "error";
        }
        Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
            logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            if (StringUtils.isNotBlank(execute.getReturnData())) {
                recordMessage(ocContractDomain, execute);
            } else {
                recordMessage(ocContractDomain, new OrderSalesCreatedResponse());
            }
            return "error";
        }
        // This cast assumes ET_RETURN arrives as a JSON object. A scalar or array value here
        // throws ClassCastException, which is not caught.
        Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
        // The items are read from ET_RETURN.item. The value is serialized back to JSON and then
        // parsed as a list, so a missing "item" key gives an empty or null list and is handled by
        // the check below.
        List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
        if (ListUtil.isEmpty(itemList)) {
            logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            if (StringUtils.isNotBlank(execute.getReturnData())) {
                recordMessage(ocContractDomain, execute);
            } else {
                recordMessage(ocContractDomain, new OrderSalesCreatedResponse());
            }
            return "error";
        }
        return updateOcContract(ocContractDomain, itemList);
    }

    private void updateOcContractMsg(OcContractDomain ocContractDomain, OrderSalesItemResponse execute) {
        if (execute == null) {
            execute = new OrderSalesItemResponse();
            execute.setE_TYPE("E");
            execute.setE_MESSAGE("返回为null");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = format.format(new Date());
        ocContractDomain.setMemo(execute.getE_MESSAGE() + " - " + timeStr);
        // Only an E_TYPE of "S" marks the contract state as "3". Every other type, including the
        // synthesized "E", gives "4". The memo gets the message plus a timestamp, for example "msg
        // - 2020-01-01 12:00:00".
        ocContractDomain.setDataStatestr("S".equals(execute.getE_TYPE()) ? "3" : "4");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".updateOcContractMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("oc.contract.updateContractNative", paramsMap);
    }

    private void updateOcContractMsg(OcContractReDomain ocContractDomain, OrderSalesItemResponse execute) {
        // A response that carries neither a message nor a document number is treated as empty and
        // recorded as an error.
        if (execute == null || (null == execute.getE_MESSAGE() && null == execute.getE_VBELN())) {
            execute = new OrderSalesItemResponse();
            execute.setE_TYPE("E");
            execute.setE_MESSAGE("请求sap未获取到内容");
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = format.format(new Date());
        ocContractDomain.setMemo(execute.getE_MESSAGE() + " - " + timeStr);
        ocContractDomain.setDataStatestr("S".equals(execute.getE_TYPE()) ? "3" : "4");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".updateOcContractMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("oc.contract.updateContractNative", paramsMap);
    }

    private String updateOcContract(OcContractDomain ocContractDomain, List<OrderSalesItemResponse> itemList) {
        List<SgGoodsNumDomain> sgGoodsNumDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // Response items are paired with goods by position, so item i is assumed to belong to
        // goodsList.get(i). If SAP returns more items than there are goods lines, goodsList.get(i)
        // throws. The first item that is not "S", or that has a blank E_VBELN, stops the loop and
        // nothing is forwarded, even for items already built.
        for (int i = 0; i < itemList.size(); i++) {
            if (!"S".equals(itemList.get(i).getE_TYPE())) {
                updateOcContractMsg(ocContractDomain, itemList.get(i));
                logger.error(SYS_CODE + ".updateOcContract.E_TYPE", ocContractDomain.getContractBillcode());
                return "error";
            }
            SgGoodsNumDomain goodsDomain = new SgGoodsNumDomain();
            goodsDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            // The tenant code is fixed here rather than taken from the contract.
            goodsDomain.setTenantCode("568457092274532359");
            goodsDomain.setContractGoodsCode(goodsList.get(i).getContractGoodsCode());
            goodsDomain.setSpecFlag(true);
            goodsDomain.setContractObillcode(itemList.get(i).getE_VBELN());
            if (StringUtils.isBlank(itemList.get(i).getE_VBELN())) {
                updateOcContractMsg(ocContractDomain, itemList.get(i));
                logger.error(SYS_CODE + ".updateOcContract.E_VBELN", ocContractDomain.getContractBillcode());
                return "error";
            }
            goodsDomain.setGoodsSpec3(itemList.get(i).getE_POSNR());
            sgGoodsNumDomainList.add(goodsDomain);

        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
        logger.info(SYS_CODE + ".updateOcContract.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", paramsMap);
        return "success";
    }

    private String assSapCreatedContract(OrderSalesCreatedRequest orderSalesCreatedRequest, OcContractDomain ocContractDomain) {

        if (null == orderSalesCreatedRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            // If ocContractDomain is null, this message itself calls getGoodsList() on it and
            // throws, so the return below is reached only for the other two causes.
            logger.error(SYS_CODE + ".assSapCreatedContract.param", "param is null" + (null == orderSalesCreatedRequest) + (null == ocContractDomain) + ListUtil.isEmpty(ocContractDomain.getGoodsList()));
            return null;
        }
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = getOcContract(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), null);
        if (null == ocContractReDomainQueryResult) {
            logger.error(SYS_CODE + ".assSapCreatedContract.ocContractReDomainQueryResult", "ocContractReDomainQueryResult is null");
            return null;
        }
        // This assumes the query returned at least one row. An empty list throws
        // IndexOutOfBoundsException, because only a null result is handled above.
        OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
        BigDecimal sumGmoney = BigDecimal.ZERO;
        OrderSalesCreatedRequest.OrderSalesCreated orderSalesCreated = new OrderSalesCreatedRequest.OrderSalesCreated();
        orderSalesCreated.setZDMSSO(ocContractDomain.getContractBillcode());
        orderSalesCreated.setKUNNR(ocContractDomain.getCustrelCode());
        orderSalesCreated.setAUART("ZZ02");
        if ("9".equals(ocContractDomain.getContractProperty())) {
            orderSalesCreated.setAUART("ZZ01");
        }
        orderSalesCreated.setZTERM("D003");
        orderSalesCreated.setZSHDZ(ocContractDomain.getGoodsReceiptArrdess());
        orderSalesCreated.setZZDPO(ocContractDomain.getContractRemark());
        orderSalesCreated.setERDAT(DateUtil.getDateString(ocContractReDomain.getGmtCreate(), "yyyyMMdd"));
        orderSalesCreated.setAUDAT(DateUtil.getDateString(ocContractDomain.getContractValidate(), "yyyyMMdd"));
        orderSalesCreatedRequest.setOrderSalesCreated(orderSalesCreated);
        List<OrderSalesCreatedRequest.OrderSalesCreatedItem> orderSalesCreatedItemList = new ArrayList<>();
        // The counter i is incremented but never read, so item position numbers are not sent from
        // here.
        int i = 1;
        // Each goods line overwrites VTWEG and VKORG on the shared header, so the header ends up
        // carrying the channel and department of the last line's member. getUserinfo returns null
        // for a blank code or for no match, and the next line would then throw.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            OrderSalesCreatedRequest.OrderSalesCreatedItem orderSalesCreatedItem = new OrderSalesCreatedRequest.OrderSalesCreatedItem();
            UmUserinfoDomain userinfo = getUserinfo(ocContractGoodsDomain.getMemberBcode());
            orderSalesCreated.setVTWEG(userinfo.getUserinfoChannelcode());//渠道

            orderSalesCreated.setVKORG(userinfo.getDepartCode());//销售部门
            orderSalesCreatedItem.setMATNR(ocContractGoodsDomain.getSkuNo());
            orderSalesCreatedItem.setKWMENG(ocContractGoodsDomain.getGoodsCamount());
            orderSalesCreatedItem.setVRKME(ocContractGoodsDomain.getPartsnameNumunit());

            // The plant (WERKS) is mapped from goodsProperty1. "1600" and "1070" map to 1600,
            // "1901" to 1900, and "2600" to 1700. Every other value, including null, falls through
            // to 2700.
            if ("1600".equals(ocContractGoodsDomain.getGoodsProperty1()) || "1070".equals(ocContractGoodsDomain.getGoodsProperty1())) {
                orderSalesCreatedItem.setWERKS("1600");
            } else if ("1901".equals(ocContractGoodsDomain.getGoodsProperty1())) {
                orderSalesCreatedItem.setWERKS("1900");
            } else if ("2600".equals(ocContractGoodsDomain.getGoodsProperty1())) {
                orderSalesCreatedItem.setWERKS("1700");
            } else {
                orderSalesCreatedItem.setWERKS("2700");
            }
            // The delivery date defaults to today in yyyyMMdd format and is replaced by goodsDay
            // when that field is set.
            String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
            if (ocContractGoodsDomain.getGoodsDay() != null) {
                dateString = DateUtil.getDateString((ocContractGoodsDomain.getGoodsDay()), "yyyyMMdd");
            }
            orderSalesCreatedItem.setEDATU(dateString);
            orderSalesCreatedItem.setBSTKD_E(ocContractGoodsDomain.getGoodsContract());   // 合同
            orderSalesCreatedItem.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            orderSalesCreatedItem.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesCreatedItem.setZHDH(ocContractGoodsDomain.getProductareaName());

            orderSalesCreatedItem.setZSFFL(null != ocContractGoodsDomain.getContractGoodsAppraise() && ocContractGoodsDomain.getContractGoodsAppraise() == 1 ? "X" : null);
            // Both prices are rounded half-up to 3 decimals, for example 12.34567 becomes 12.346.
            // A null price throws here.
            orderSalesCreatedItem.setZP02(ocContractGoodsDomain.getPricesetNprice().setScale(3, BigDecimal.ROUND_HALF_UP));
            orderSalesCreatedItem.setZP04(ocContractGoodsDomain.getContractGoodsPrice().setScale(3, BigDecimal.ROUND_HALF_UP));
            // The packing count and weight are required, except on lines whose contractGoodsGtype
            // is "1". One missing value aborts the whole request, and the caller then reports
            // "error".
            if ((EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhnum()) || EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhweight())) && !("1".equals(ocContractGoodsDomain.getContractGoodsGtype()))) {
                logger.error(SYS_CODE + ".assSapCreatedContract.goodsAhnum", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                return null;
            }
            orderSalesCreatedItem.setZP05(ocContractGoodsDomain.getGoodsAhnum());
            orderSalesCreatedItem.setZP04X(ocContractGoodsDomain.getContractGoodsMoney());
            orderSalesCreatedItem.setZP05X(ocContractGoodsDomain.getGoodsAhweight());
            // For gtype "1" lines, the packing count, the line money and the weight are all sent
            // as zero, whatever the line carries.
            if ("1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                orderSalesCreatedItem.setZP05(BigDecimal.ZERO);
                orderSalesCreatedItem.setZP04X(BigDecimal.ZERO);
                orderSalesCreatedItem.setZP05X(BigDecimal.ZERO);
            }
            orderSalesCreatedItemList.add(orderSalesCreatedItem);
            i++;
        }
        orderSalesCreatedRequest.setOrderSalesCreatedList(orderSalesCreatedItemList);
        return "success";
    }


    private UmUserinfoDomain getUserinfo(String userinfoCode) {
        logger.info(SYS_CODE + ".getChannelOcode.param", userinfoCode);
        if(StringUtils.isBlank(userinfoCode)){
            logger.error(SYS_CODE + ".getChannelOcode.param.null", userinfoCode);
            return null;
        }

        Map<String, Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoCode", userinfoCode);
        userQueryMap.put("tenantCode", "568457092274532359");

        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        logger.info(SYS_CODE + ".QUERY_USERINFO==param", userQueryMap.toString());
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".QUERY_USERINFO==result", JsonUtil.buildNormalBinder().toJson(userReuslt));
        if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
            logger.error(SYS_CODE + ".QUERY_USERINFO.error", "result is null");
            return null;
        }
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        return umUserinfoDomain;
    }

    @Override
    public HtmlJsonReBean orderSalesUpdate(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".orderSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesUpdate.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "param is null");
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF206");
        OrderSalesUpdateRequest orderSalesUpdateRequest = new OrderSalesUpdateRequest();
        // An empty result from assembling the request means the request was not built, so SAP is
        // not called.
        String assStr = assOrderSalesUpdateRequest(orderSalesUpdateRequest, ocContractDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesUpdate.assOrderSalesUpdateRequest.null", "assOrderSalesUpdateRequest is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "请求参数组装失败");
        }
        OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
        // Only the transport-level success flag is checked. The response body is not inspected on
        // this path.
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".orderSalesUpdate.execute", JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson("error", "取消失败", "");
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

}
