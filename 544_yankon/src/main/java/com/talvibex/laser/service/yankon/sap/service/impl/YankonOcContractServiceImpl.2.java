package com.talvibex.laser.service.yankon.sap.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ReGoodsDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.model.OrgCompany;
import com.talvibex.laser.service.yankon.sap.model.OrgDepart;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateRequest;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.ObjectUtils;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {

    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    private String assOrderSalesUpdateRequest(OrderSalesUpdateRequest orderSalesUpdateRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // The method returns null when the request, the contract or its goods list is missing. The
        // caller treats a blank result as an assembly failure; "success" means the request was
        // filled in place.
        if (null == orderSalesUpdateRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList()) ) {
            logger.error(SYS_CODE+".assOrderSalesUpdateRequest.param.null", "param is null" + (null == orderSalesUpdateRequest) + (null == ocContractDomain )+ (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())));
            return null;
        }
        orderSalesUpdateRequest.setVBELN(ocContractDomain.getContractObillcode());
        List<OrderSalesUpdateRequest.OrderSalesUpdate> orderSalesUpdates = new ArrayList<>();
        // The counter i is incremented but never read; line numbers come from goodsSpec1.
        int i = 1;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            BigDecimal currentGoodsGmoney = BigDecimal.ZERO;
            OrderSalesUpdateRequest.OrderSalesUpdate orderSalesUpdate = new OrderSalesUpdateRequest.OrderSalesUpdate();
            orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(ocContractGoodsDomain.getGoodsSpec1()));
            orderSalesUpdate.setMATNR(ocContractGoodsDomain.getSkuEocode());
            orderSalesUpdate.setKWMENG(StringConvertUtil.valueOf(ocContractGoodsDomain.getGoodsCamount()));
            // The delivery date falls back to today, as yyyyMMdd, when the line has no goodsDay.
            String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
            if(ocContractGoodsDomain.getGoodsDay()!=null) {
                dateString = DateUtil.getDateString(ocContractGoodsDomain.getGoodsDay(), "yyyyMMdd");
            }
            orderSalesUpdate.setEDATU(dateString);
            orderSalesUpdate.setVRKME(ocContractGoodsDomain.getPartsnameNumunit());
            orderSalesUpdate.setWERKS(ocContractGoodsDomain.getGoodsProperty2());
            // Unit price is money divided by amount, rounded half up to 3 decimals. An amount of
            // zero throws ArithmeticException, and a null money or amount throws
            // NullPointerException.
            orderSalesUpdate.setZP04(ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsCamount(), 3, BigDecimal.ROUND_HALF_UP));
            // currentGoodsGmoney is always zero here, so ZP05 equals ZP04. For example, a money of
            // 100 and an amount of 3 give 33.333 for both.
            orderSalesUpdate.setZP05(ocContractGoodsDomain.getContractGoodsMoney().subtract(currentGoodsGmoney).divide(ocContractGoodsDomain.getGoodsCamount(), 3, BigDecimal.ROUND_HALF_UP));
            orderSalesUpdate.setBSTKD_E(ocContractGoodsDomain.getGoodsContract());
            orderSalesUpdate.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            orderSalesUpdate.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesUpdates.add(orderSalesUpdate);
            i++;
        }
        orderSalesUpdateRequest.setOrderSalesUpdateList(orderSalesUpdates);
        return "success";
    }

    /**
     * This fills the cancel request in place from the contract lines. It returns null on missing
     * input and "success" otherwise.
     */
    private String assOrderSalesCancelRequest(OrderSalesCancelRequest orderSalesCancelRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assOrderSalesCancelRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == orderSalesCancelRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE+".assOrderSalesCancelRequest.param.null", "param is null" + (null == orderSalesCancelRequest) + (null == ocContractDomain) + (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())));
            return null;
        }
        orderSalesCancelRequest.setVBELN(ocContractDomain.getContractObillcode());
        // ZSOGB is "X" only when refundFlag is exactly 1; a null or any other flag value sends
        // null.
        orderSalesCancelRequest.setZSOGB(null != ocContractDomain.getRefundFlag() && 1== ocContractDomain.getRefundFlag() ? "X" : null);
        List<OrderSalesCancelRequest.OrderSalesCancel> orderSalesCancelList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            OrderSalesCancelRequest.OrderSalesCancel orderSalesCancel = new OrderSalesCancelRequest.OrderSalesCancel();
            // The blank check is on goodsSpec3, but the value parsed is goodsSpec1.
            // Integer.valueOf throws NumberFormatException if goodsSpec1 is not an integer while
            // goodsSpec3 is filled.
            orderSalesCancel.setPOSNR(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec3()) ? null : Integer.valueOf(ocContractGoodsDomain.getGoodsSpec1()));
            orderSalesCancel.setMATNR(ocContractGoodsDomain.getSkuEocode());
            orderSalesCancel.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            orderSalesCancel.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesCancel.setZHGB(ocContractGoodsDomain.getGoodsWeightstr());
            orderSalesCancelList.add(orderSalesCancel);
        }
        orderSalesCancelRequest.setOrderSalesCancelList(orderSalesCancelList);
        return "success";
    }

    /**
     * The method returns null both for blank arguments and for an empty result, so callers cannot
     * tell the two cases apart. childFlag is only sent when it is not blank.
     */
    public QueryResult getOcContract(String contractBillcode, String tenantCode, String childFlag) {
        logger.info(SYS_CODE + ".getOcContract.param", contractBillcode + "=" + tenantCode);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getOcContract.param.null", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", contractBillcode);
            put("tenantCode", tenantCode);
            if (StringUtils.isNotBlank(childFlag)) {
                put("childFlag", childFlag);
            }
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".getOcContract.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return queryResutl;
    }

    @Override
    public HtmlJsonReBean orderSalesCancel(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".orderSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesUpdate.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "param is null");
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF208");
        OrderSalesCancelRequest orderSalesCancelRequest = new OrderSalesCancelRequest();
        String assStr = assOrderSalesCancelRequest(orderSalesCancelRequest, ocContractDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesCancel.assOrderSalesCancelRequest.null", "assOrderSalesCancelRequest is null");
            return ChargeUtils.makeErrorHtmlJson("error", "组装请求数据失败", "null");
        }
        OrderSalesCancelResponse execute = httpFormfacade.execute(orderSalesCancelRequest);
        // A null response is treated the same as an unsuccessful one.
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".orderSalesCancel.execute",JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson("error", "取消失败", "");
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    @Override
    public HtmlJsonReBean regoods(String data) throws Exception {
        logger.info(SYS_CODE + ".regoods.param",data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".regoods.null","param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        List<ReGoodsDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, ReGoodsDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)) {
            logger.error(SYS_CODE + ".regoods.toList.null","toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        for (ReGoodsDomain reGoodsDomain : reGoodsDomainList) {
            HtmlJsonReBean htmlJsonReBean = assOcRefundBean(reGoodsDomain);
            // assOcRefundBean returns null on success, so any non-null bean is an error to pass
            // straight back.
            if (ObjectUtils.allNotNull(htmlJsonReBean)) {
                return htmlJsonReBean;
            }
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * The method returns the first matching user, or null when none is found. The tenant code is
     * fixed, and the non-null binder leaves out null criteria from the query.
     */
    private UmUserinfoDomain queryUserinfo(String userinfoOcode, String departCode,String userinfoChannelCode) {
        Map<String, Object> userQueryMap = new HashMap<>();
        Map<String, Object> userMap = new HashMap<>();
        userQueryMap.put("departCode", departCode);
        userQueryMap.put("userinfoOcode", userinfoOcode);
        userQueryMap.put("userinfoChannelcode", userinfoChannelCode);
        userQueryMap.put("tenantCode", "568457092274532359");
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
            logger.error(SYS_CODE + ".queryUserinfo:用户不存在", userQueryMap.toString());
            return null;
        }
        return userReuslt.getList().get(0);
    }

    /**
     * The method returns null when every group was saved, or the first error bean met. Groups are
     * saved one by one, so an error can leave earlier groups already saved.
     */
    private HtmlJsonReBean assOcRefundBean(ReGoodsDomain reGoodsDomain) {
        logger.info(SYS_CODE + ".assOcRefundBean.param", JsonUtil.buildNormalBinder().toJson(reGoodsDomain));
        List<ReGoodsDomain.ReGoodsItem> itemSgList = new ArrayList<>();
        List<ReGoodsDomain.ReGoodsItem> itemOcList = new ArrayList<>();
        List<ReGoodsDomain.ReGoodsItem> itemErrorList = new ArrayList<>();
        // Items with a delivery number go to the send-goods refund, items with an order number to the contract refund
        for (ReGoodsDomain.ReGoodsItem reGoods : reGoodsDomain.getReGoodsItemList()) {
            if (StringUtils.isNotBlank(reGoods.getZDMSDN()) && StringUtils.isNotBlank(reGoods.getZDMSDNH())) {
                itemSgList.add(reGoods);
            } else if (StringUtils.isNotBlank(reGoods.getZDMSSO()) && StringUtils.isNotBlank(reGoods.getZDMSSOH())) {
                itemOcList.add(reGoods);
            } else {
                itemErrorList.add(reGoods);
            }
        }

        Map<String, OcRefundBean> refundBeanMap = new HashMap<>();
        List<ReGoodsDomain.ReGoodsItem> sapGoodsItemList = new ArrayList<>();
        if (ListUtil.isNotEmpty(itemSgList)) {
            // There is one refund per delivery number and one per order number. HashMap key order
            // decides which group is saved first.
            Map<String, List<ReGoodsDomain.ReGoodsItem>> sgListMap = itemSgList.stream().collect(Collectors.groupingBy(ReGoodsDomain.ReGoodsItem::getZDMSDN));
            for (String key : sgListMap.keySet()) {
                OcRefundBean ocRefundBean = new OcRefundBean();
                ocRefundBean.setRefundType("F891");
                ocRefundBean.setRefundOcode(reGoodsDomain.getVBELN());
                ocRefundBean.setRefundMeo(reGoodsDomain.getAUART());
                List<ReGoodsDomain.ReGoodsItem> goodsItems = sgListMap.get(key);
                // The check fills ocRefundBean and collects mismatching SAP items into
                // sapGoodsItemList. Any result other than "success" is used as the error message,
                // and the collected items are attached.
                String code = checkSgSendGoodsGoodsList(ocRefundBean, goodsItems, sapGoodsItemList);
                if ("success".equals(code)) {
                    logger.info(SYS_CODE+"sg.==开始退款，入参：",ocRefundBean);
                    HtmlJsonReBean htmlJsonReBean = saveRefundBySendGoods(JsonUtil.buildNormalBinder().toJson(ocRefundBean), "2");
                    logger.info(SYS_CODE+"sg.==退款完成，出参：",htmlJsonReBean);
                    // A null bean from the save would throw a NullPointerException here; only the
                    // "success" error code counts as done.
                    if("success".equals(htmlJsonReBean.getErrorCode())){
                        logger.debug(SYS_CODE+"sg.==退款完成，出参：",htmlJsonReBean);
                    } else {
                        return htmlJsonReBean;
                    }

                } else {
                    return ChargeUtils.makeErrorHtmlJson("error", code, sapGoodsItemList);
                }
            }
        }

        if (ListUtil.isNotEmpty(itemOcList)) {
            Map<String, List<ReGoodsDomain.ReGoodsItem>> ocListMap = itemOcList.stream().collect(Collectors.groupingBy(ReGoodsDomain.ReGoodsItem::getZDMSSO));
            for (String key : ocListMap.keySet()) {
                OcRefundBean ocRefundBean = new OcRefundBean();
                ocRefundBean.setRefundType("FO891");
                ocRefundBean.setRefundOcode(reGoodsDomain.getVBELN());
                ocRefundBean.setRefundMeo(reGoodsDomain.getAUART());
                ocRefundBean.setTenantCode("568457092274532359");
                List<ReGoodsDomain.ReGoodsItem> goodsItems = ocListMap.get(key);
                String code = checkOcGoodsGoodsList(ocRefundBean, goodsItems, sapGoodsItemList);
                if ("success".equals(code)) {
                    logger.info("oc.==开始退款，入参：",ocRefundBean);
                    HtmlJsonReBean htmlJsonReBean = saveRefundByContract(JsonUtil.buildNormalBinder().toJson(ocRefundBean),"2");
                    logger.info("oc.==退款完成，出参：",htmlJsonReBean);
                    if("success".equals(htmlJsonReBean.getErrorCode())){
                    } else {
                        return htmlJsonReBean;
                    }

                } else {
                    return ChargeUtils.makeErrorHtmlJson("error", code, sapGoodsItemList);
                }
            }
        }

        // Items with neither number are stored as a single exception refund of type FO892, with
        // their money computed from the SAP data itself.
        if (ListUtil.isNotEmpty(itemErrorList)) {
            OcRefundDomain ocRefundBean = new OcRefundDomain();
            OrgCompany orgCompany = getCompanyCode(reGoodsDomain);
            // The company and depart names are copied only when found. getCompanyCode and
            // getOrgDepart are expected to return non-null objects, since their fields are read
            // without a null check.
            if(StringUtils.isNotBlank(orgCompany.getCompanyCode())){
                OrgDepart orgDepart = getOrgDepart(orgCompany.getCompanyCode(),reGoodsDomain);
                if (StringUtils.isNotBlank(orgDepart.getDepartName())) {
                    ocRefundBean.setChannelName(orgDepart.getDepartName());
                }
            }
            if (StringUtils.isNotBlank(orgCompany.getCompanyName())) {
                ocRefundBean.setDepartShortname(orgCompany.getCompanyName());
            }
            ocRefundBean.setRefundType("FO892");
            ocRefundBean.setRefundOcode(reGoodsDomain.getVBELN());
            ocRefundBean.setRefundMeo(reGoodsDomain.getAUART());
            ocRefundBean.setRefundEx("数据无订单号和发货单号");
            BigDecimal sapAllMoney = BigDecimal.ZERO;
            List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
            for (ReGoodsDomain.ReGoodsItem item : itemErrorList) {
                // A missing quantity or price counts as 0, so such an item adds nothing to the
                // total instead of failing.
                if (EmptyUtil.isEmpty(item.getKWMENG())) {
                    item.setKWMENG(0);
                }
                if (EmptyUtil.isEmpty(item.getZP05())) {
                    item.setZP05(BigDecimal.ZERO);
                }
                // The line amount is price times quantity, unrounded. For example, 2.5 × 4 gives
                // 10.0, and the refund total is the sum of all line amounts.
                BigDecimal goodsMoney = item.getZP05().multiply(new BigDecimal(item.getKWMENG()));
                sapAllMoney = sapAllMoney.add(goodsMoney);
                OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
                ocRefundGoodsDomain.setGoodsNo(item.getMATNR());
                ocRefundGoodsDomain.setSkuNo(item.getMATNR());
                ocRefundGoodsDomain.setSkuShowno(item.getMATNR());
                ocRefundGoodsDomain.setGoodsAhnum(new BigDecimal(item.getKWMENG()));
                ocRefundGoodsDomain.setRefundGoodsAmt(goodsMoney);
                ocRefundGoodsDomain.setContractGoodsGtype("0");
                ocRefundGoodsDomain.setRefundGoodsNum(new BigDecimal(item.getKWMENG()));
                ocRefundGoodsDomain.setContractGoodsCode(reGoodsDomain.getVBELN());

                ocRefundGoodsDomain.setTenantCode("568457092274532359");
                ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
            }
            // The customer code is kept even when no user matches. The member name is set only
            // from the first matching user.
            if (StringUtils.isNotBlank(reGoodsDomain.getKUNNR())) {
                ocRefundBean.setCustrelCode(reGoodsDomain.getKUNNR());
                Map<String, Object> userQueryMap = new HashMap<>();
                Map<String, Object> userMap = new HashMap<>();
                userQueryMap.put("userinfoOcode", reGoodsDomain.getKUNNR());
                userQueryMap.put("tenantCode", "568457092274532359");
                userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
                QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
                if (!EmptyUtil.isEmpty(userReuslt) && ListUtil.isNotEmpty(userReuslt.getList())) {
                    UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
                    ocRefundBean.setMemberBname(umUserinfoDomain.getUserinfoCompname());
                }
            }
            ocRefundBean.setRefundMoney(sapAllMoney);
            ocRefundBean.setTenantCode("568457092274532359");
            ocRefundBean.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
            HtmlJsonReBean htmlJsonReBean = saveRefundStr(ocRefundBean);
            if (!"success".equals(htmlJsonReBean.getErrorCode())) {
                return htmlJsonReBean;
            }
        }

        return null;
    }


}
