/*
 * Connects the internal order, send-goods, refund and warehouse services with an external store
 * POS system, in both directions. Outbound methods copy a domain object into a request bean, post
 * it through HttpFormfacade to a fixed API path, and return the literal "success" or a JbsUtils
 * error map. Inbound methods parse a JSON string from the POS and validate it. They swap the store
 * code between its external and internal forms through checkUserAndStoreCode, enrich goods lines
 * from SKU lookups, and forward the result to internal engines by route name. Documents whose
 * contractTypepro is "X1" skip that path and become a warehouse stock operation through
 * createWhOpStore. Many lookups and writes pin the same hard-coded tenant code instead of one
 * taken from the input.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.DisChannel;
import com.talvibex.laser.service.pos.domain.GoodsBean;
import com.talvibex.laser.service.pos.domain.OcContractDomain;
import com.talvibex.laser.service.pos.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pos.domain.OcPackageDomain;
import com.talvibex.laser.service.pos.domain.OcRefundDomain;
import com.talvibex.laser.service.pos.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.pos.domain.OcRefundReDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoods;
import com.talvibex.laser.service.pos.domain.RsSku;
import com.talvibex.laser.service.pos.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.SgContractproDomain;
import com.talvibex.laser.service.pos.domain.SgOccontractDomain;
import com.talvibex.laser.service.pos.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.pos.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.pos.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.pos.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.pos.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.pos.domain.UmUserDomain;
import com.talvibex.laser.service.pos.domain.UmUserinfoDomain;
import com.talvibex.laser.service.pos.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pos.domain.WhOpstoreDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.pos.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.pos.facade.http.HttpFormfacade;
import com.talvibex.laser.service.pos.facade.request.JbsPosCancelOrderRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosCancelPayOrderRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosContractAssignmentRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosOrderDownwardRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosRefundAssignmentRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosRefundDataRequest;
import com.talvibex.laser.service.pos.facade.response.JbsPosOrderResponse;
import com.talvibex.laser.service.pos.service.ContractService;
import com.talvibex.laser.service.pos.utils.AddressResolution;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.pos.utils.ParamsUtils;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 单据信息 服务实现类
 */

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    /**
     * Prefix for every log key in this class. Callers join it with a method name, sometimes with a
     * dot and sometimes without, so searches in the logs should match on both forms.
     */
    private String SYS_CODE = "jbsPos.ContractServiceImpl";

    /**
     * 下发订单/发货单
     *
     * @param sgSendgoodsDomain
     * @return
     */
    @Override
    public String sendContractAssignment(SgSendgoodsDomain sgSendgoodsDomain) {

        // Guard for a null or empty parameter: it returns an error map at once, before any
        // validation or remote call.
        if (EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            logger.error(SYS_CODE + ".sendContractAssignment", "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        logger.error(SYS_CODE + "sendContractAssignment 数据>>>>>>> ", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        try {

            // checkContractAssignment joins every problem it finds into one string, so a non-blank
            // result lists all missing fields together and stops the method before any lookup or
            // HTTP call.
            String msg = checkContractAssignment(sgSendgoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendContractAssignment.checkContractAssignment", msg);
                return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            }
            // A fresh facade is built per call and its endpoint path is set before execute; the
            // same object is not reused for another endpoint.
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setOutsideApiUrl("/api/order/saveOrder");
            JbsPosOrderResponse execute = null;
            JbsPosContractAssignmentRequest jbsPosContractAssignmentRequest = new JbsPosContractAssignmentRequest();

            //检查用户信息
            String storeOcode = checkUserAndStoreCode(sgSendgoodsDomain.getMemberCcode(), "code", null);
            logger.error(SYS_CODE + ".sendContractAssignment.storeOcode", storeOcode);
            // With type "code", checkUserAndStoreCode treats memberCcode as the internal
            // userinfoCode and returns that store's userinfoOcode, the code the POS knows. A blank
            // result means the input was blank or no store matched, and the send is refused.
            if (StringUtils.isBlank(storeOcode)) {
                logger.error(SYS_CODE + ".sendContractAssignment.checkUserAndStoreCode", sgSendgoodsDomain.getMemberCcode());
                return JbsUtils.getErrorMap("外系统门店不存在", JsonUtil.buildNormalBinder().toJson(storeOcode));
            }
            // Both member code fields are overwritten with the external store code before the bean
            // copy below, so the request sent to the POS carries only the external code.
            sgSendgoodsDomain.setMemberCode(storeOcode);
            sgSendgoodsDomain.setMemberCcode(storeOcode);
            // The free-text receipt address is split into province, city and county keys by
            // AddressResolution. The guard only matters if validation changes, because a blank
            // address already fails checkContractAssignment.
            if (StringUtils.isNotBlank(sgSendgoodsDomain.getGoodsReceiptArrdess())){
                Map<String, String> addressMap = AddressResolution.addressResolution(sgSendgoodsDomain.getGoodsReceiptArrdess());
                sgSendgoodsDomain.setProvinceName(addressMap.get("province"));
                sgSendgoodsDomain.setCityName(addressMap.get("city"));
                sgSendgoodsDomain.setAreaName(addressMap.get("county"));
            }
            // copyAllPropertys takes the target first and the source second, as everywhere in this
            // class. It must run after the store code and address fields are set, and the setters
            // that follow on the request then override whatever the copy put there.
            BeanUtils.copyAllPropertys(jbsPosContractAssignmentRequest, sgSendgoodsDomain);

            // The stored order is read again (flag true routes to getContractOneByCode); a blank
            // JSON result means the order does not exist and is reported through the POS-style
            // error map.
            String ocContract = getOcContract(sgSendgoodsDomain.getContractBillcode(), true);
            if (StringUtils.isBlank(ocContract)) {
                return JbsUtils.getPosErrorMap("订单不存在", "", sgSendgoodsDomain.getContractBillcode());
            }
            OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContract, OcContractDomain.class);
            if (ocContractDomain != null) {
                // packingCharge on the request is filled from the stored order's employeeCode, and
                // contractDelcode is copied across as it is.
                jbsPosContractAssignmentRequest.setPackingCharge(ocContractDomain.getEmployeeCode());
                jbsPosContractAssignmentRequest.setContractDelcode(ocContractDomain.getContractDelcode());
            }
            // Order product lines (contractpro) are looked up and attached only when
            // contractPumode is not "1"; for "1" the request goes without that list.
            if (!"1".equals(sgSendgoodsDomain.getContractPumode())) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
                paramMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
                String json = internalInvoke("oc.contractpro.querycontractproByOrderCode", paramMap);
                if (StringUtils.isNotBlank(json)) {
                    // The non-default binder is used to read the product lines; an empty or blank
                    // lookup result leaves the list on the request unset.
                    List<SgContractproDomain> proList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(json, SgContractproDomain.class);
                    jbsPosContractAssignmentRequest.setOcContractproDomainList(proList);

                }
            }

            logger.info(SYS_CODE + "jbsPosContractAssignmentRequest--", JsonUtil.buildNormalBinder().toJson(jbsPosContractAssignmentRequest));
            logger.error(SYS_CODE + "sgSendgoodsDomain数据>>>>>>> ", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            // Any exception from the HTTP call or from reading the response falls into the catch
            // below and becomes an error map carrying the sendgoodsCode.
            execute = httpFormfacade.execute(jbsPosContractAssignmentRequest);
            logger.error(SYS_CODE + "sgSendgoodsDomain数据>>>>>>> ", JsonUtil.buildNormalBinder().toJson(execute));
            // A successful POS reply returns the plain string "success" rather than a JbsUtils
            // map, so callers must test for that literal.
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE, "send sendContractAssignment 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendContractAssignment Exception" + e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendContractAssignment Exception", sgSendgoodsDomain.getSendgoodsCode());
        }
    }


    /**
     * 下发退货退款单
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String sendRefundAssignment(OcRefundReDomain ocRefundDomain) {
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        // Unlike sendContractAssignment, this path does not validate required fields first; it
        // goes straight to the store lookup.
        logger.error(SYS_CODE + "sendRefundAssignment 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setOutsideApiUrl("/api/order/saveRefundOrderForSwf");
            JbsPosOrderResponse execute = null;
            JbsPosRefundAssignmentRequest jbsPosRefundAssignmentRequest = new JbsPosRefundAssignmentRequest();
            //检查用户信息
            String storeOcode = checkUserAndStoreCode(ocRefundDomain.getMemberCcode(), "code", null);
            if (StringUtils.isBlank(storeOcode)) {
                return JbsUtils.getErrorMap("外系统门店不存在", JsonUtil.buildNormalBinder().toJson(storeOcode));
            }
            ocRefundDomain.setMemberCode(storeOcode);
            ocRefundDomain.setMemberCcode(storeOcode);
            if (StringUtils.isNotBlank(ocRefundDomain.getGoodsReceiptArrdess())){
                Map<String, String> addressMap = AddressResolution.addressResolution(ocRefundDomain.getGoodsReceiptArrdess());
                ocRefundDomain.setProvinceName(addressMap.get("province"));
                ocRefundDomain.setCityName(addressMap.get("city"));
                ocRefundDomain.setAreaName(addressMap.get("county"));
            }
            List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
            // A refund with no goods lines is refused with the message "list" and the resolved
            // store code as data.
            if (ListUtil.isEmpty(list)){
                return JbsUtils.getErrorMap("list", JsonUtil.buildNormalBinder().toJson(storeOcode));
            }
            List<OcRefundGoodsDomain> newlist=new ArrayList<>();
            // Lines whose contractGoodsGtype is "0" and whose goodsPro is "5" are both dropped
            // from what is sent. Both must match: gtype "0" with goodsPro "5" is skipped, while
            // gtype "0" with goodsPro "1" is kept.
            for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
                if ("0".equals(ocRefundGoodsDomain.getContractGoodsGtype())&&"5".equals(ocRefundGoodsDomain.getGoodsPro())) {
                    continue;
                }
                newlist.add(ocRefundGoodsDomain);
            }
            // The filtered list replaces the original on the domain before the bean copy, so the
            // request only sees the kept lines; the caller's domain object is changed as well.
            ocRefundDomain.setOcRefundGoodsDomainList(newlist);
            BeanUtils.copyAllPropertys(jbsPosRefundAssignmentRequest, ocRefundDomain);
            execute = httpFormfacade.execute(jbsPosRefundAssignmentRequest);
            logger.error(SYS_CODE + ".sendRefundAssignment.send", "数据:" + JsonUtil.buildNormalBinder().toJson(execute));
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE, "send sendRefundAssignment 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendRefundAssignment Exception--" + e, e);
            return JbsUtils.getErrorMap("send sendRefundAssignment Exception", null);
        }
    }





    /**
     * 订单下传
     *
     * @param sgSendgoodsDomain
     * @return
     */
    @Override
    public String sendOrderDownward(SgSendgoodsDomain sgSendgoodsDomain) {
        if (EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            logger.error(SYS_CODE + ".sendOrderDownward.null", "ocContractDomain is null");
            return JbsUtils.getErrorMap("ocContractDomain is null", "");
        }
        // The stored send-goods record is fetched by sendgoodsCode; its dataState, not the
        // caller's, decides which endpoint is called.
        String sendGoods = getSgSendGoods(sgSendgoodsDomain.getSendgoodsCode());
        if (StringUtils.isBlank(sendGoods)) {
            logger.error(SYS_CODE + ".sendOrderDownward.sendGoods", "sendGoods is null,sendgoodsCode=" + sgSendgoodsDomain.getSendgoodsCode());
            return JbsUtils.getErrorMap("ocContractDomain is null", sgSendgoodsDomain.getSendgoodsCode());
        }
        try {
            // Only non-null fields of the stored record are copied onto the request, so empty
            // fields in it leave the request defaults in place.
            SgSendgoodsReDomain reDomain = (SgSendgoodsReDomain) JsonUtil.buildNonNullBinder().getJsonToObject(sendGoods, SgSendgoodsReDomain.class);
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            JbsPosOrderDownwardRequest jbsPosOrderDownwardRequest = new JbsPosOrderDownwardRequest();
            BeanUtils.copyAllPropertysNotNull(jbsPosOrderDownwardRequest, reDomain);
            logger.info(SYS_CODE + ".sendOrderDownward.sendDataState", reDomain.getDataState() + "==" + sendGoods);

            // dataState picks the POS endpoint: 10 or 20 goes to saveRiderInfoToOrder with rider
            // details, 7 goes to finishOrder, and 13 or 3 goes to deliverGoodsOrder.
            if (reDomain.getDataState() == 10 || reDomain.getDataState() == 20) {
                httpFormfacade.setOutsideApiUrl("/api/order/saveRiderInfoToOrder");
                // Rider details come from the caller's log list, not from the stored record, and
                // the rider path is refused when that list is empty.
                List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = sgSendgoodsDomain.getSgSendgoodsLogDomainList();
                if (ListUtil.isEmpty(sgSendgoodsLogDomainList)) {
                    logger.error(SYS_CODE + ".sendOrderDownward.sgSendgoodsLogDomainList", "sgSendgoodsLogDomainList is null,sendgoodsCode=" + sgSendgoodsDomain.getSendgoodsCode());
                    return JbsUtils.getErrorMap("sgSendgoodsLogDomainList is null", "");
                }

                // Each log entry with a non-blank sender or phone overwrites the previous one, so
                // the last non-blank value of each wins. For logs [A/111, B/blank], the deliverer
                // is B and the phone is 111.
                for (SgSendgoodsLogDomain sgSendgoodsLogDomain : sgSendgoodsLogDomainList) {
                    if (StringUtils.isNotBlank(sgSendgoodsLogDomain.getSendgoodsLogSendmem())) {
                        jbsPosOrderDownwardRequest.setDeliverer(sgSendgoodsLogDomain.getSendgoodsLogSendmem());
                    }
                    if (StringUtils.isNotBlank(sgSendgoodsLogDomain.getSendgoodsLogPhone())) {
                        jbsPosOrderDownwardRequest.setDelivererPhone(sgSendgoodsLogDomain.getSendgoodsLogPhone());
                    }
                }
            } else if (reDomain.getDataState() == 7) {
                httpFormfacade.setOutsideApiUrl("/api/order/finishOrder");
            }else if (reDomain.getDataState() == 13||3 == reDomain.getDataState()) {
                httpFormfacade.setOutsideApiUrl("/api/order/deliverGoodsOrder");
            }
            JbsPosOrderResponse execute = httpFormfacade.execute(jbsPosOrderDownwardRequest);
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE + ".sendOrderDownward.execute", "send sendOrderDownward 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOrderDownward.e", e);
            // Any exception here returns the bare string "error", not an error map, unlike the
            // other outbound methods.
            return "error";
        }
    }


    /**
     * 发货单关闭
     *
     * @param sgSendgoodsDomain
     * @return
     */
    @Override
    public String sendCancelShipment(SgSendgoodsDomain sgSendgoodsDomain) {
        if (EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            logger.error(SYS_CODE, "sgSendgoodsReDomain is null");
            return JbsUtils.getErrorMap("sgSendgoodsReDomain is null", null);
        }
        logger.error(SYS_CODE + "sendCancelShipment 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // sendgoodsCode is the only field checked before the whole domain is copied into the
        // cancel request.
        if (StringUtils.isBlank(sgSendgoodsDomain.getSendgoodsCode())) {
            return JbsUtils.getErrorMap("SendgoodsCode is null", null);
        }
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setOutsideApiUrl("/api/order/cancelOrder");
            JbsPosOrderResponse execute = null;
            JbsPosCancelOrderRequest jbsPosCancelOrderRequest = new JbsPosCancelOrderRequest();
            BeanUtils.copyAllPropertys(jbsPosCancelOrderRequest, sgSendgoodsDomain);
            execute = httpFormfacade.execute(jbsPosCancelOrderRequest);
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE, "send sendCancelShipment 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendCancelShipment Exception" + e, e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendCancelShipment Exception", null);
        }
    }


    /**
     * 退货退款单完成
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String sendRefundCompleted(OcRefundReDomain ocRefundDomain) throws IOException {
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.error(SYS_CODE + "sendRefundCompleted 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // refundCode is required; the rest of the refund domain is copied unchecked into the
        // refundOrder request.
        if (StringUtils.isBlank(ocRefundDomain.getRefundCode())) {
            return JbsUtils.getErrorMap("RefundCode is null", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        }
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setOutsideApiUrl("/api/order/refundOrder");
            JbsPosOrderResponse execute = null;
            JbsPosRefundDataRequest jbsPosRefundDataRequest = new JbsPosRefundDataRequest();
            BeanUtils.copyAllPropertys(jbsPosRefundDataRequest, ocRefundDomain);
            execute = httpFormfacade.execute(jbsPosRefundDataRequest);
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE, "send sendRefundCompleted 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendRefundCompleted Exception" + e, e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendRefundCompleted Exception", null);
        }
    }


    /**
     * 退货退款单撤回
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String sendRefundRevoke(OcRefundReDomain ocRefundDomain) throws IOException {
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        logger.error(SYS_CODE + "sendRefundRevoke 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (StringUtils.isBlank(ocRefundDomain.getRefundCode())) {
            // The echo of the rejected domain uses getNotDefJsonUtil, unlike the normal binder
            // used for the log line above.
            return JbsUtils.getErrorMap("RefundCode is null", JsonUtil.getNotDefJsonUtil().toJson(ocRefundDomain));
        }
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setOutsideApiUrl("/api/order/cancelRefundOrder");
            JbsPosOrderResponse execute = null;
            JbsPosRefundDataRequest jbsPosRefundDataRequest = new JbsPosRefundDataRequest();
            BeanUtils.copyAllPropertys(jbsPosRefundDataRequest, ocRefundDomain);
            execute = httpFormfacade.execute(jbsPosRefundDataRequest);
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE, "send sendRefundRevoke 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendRefundRevoke Exception" + e, e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendRefundRevoke Exception", null);
        }
    }


    /**
     * 获取订单数据
     *
     * @param data
     * @return
     */
    @Override
    public String sendOrderFrom(String data) {
        // Entry point for orders pushed by the POS as a JSON string; failures are returned through
        // the POS-style error map so the POS sees its own error shape.
        logger.error(SYS_CODE + ".sendOrderFrom", data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".sendOrderFrom.null", "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", "");
        }
        Map<String, Object> paramsMap = new HashMap<>();
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, OcContractDomain.class);
        if (EmptyUtil.isEmpty(ocContractDomain)) {
            logger.error(SYS_CODE + ".sendOrderFrom.ocContractDomain", "ocContractDomain is null");
            return JbsUtils.getPosErrorMap("ocContractDomain is null", "", "");
        }
        // The tenant code is forced to the fixed value whatever the POS sent, before any check or
        // lookup uses it.
        ocContractDomain.setTenantCode("2019071800001392");

        // "X1" documents are stock operations, not sales: the raw JSON goes to createWhOpStore and
        // the package, amount, duplicate and store checks below are all skipped.
        if ("X1".equals(ocContractDomain.getContractTypepro())) {
            try {
                createWhOpStore(data);
                return JbsUtils.getPosSuccessMap("");
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendOrderFrom.e", e.toString(),e);
                return JbsUtils.getPosErrorMap("库存扣减失败:"+e.getMessage(), "", "");
            }
        }

        // Normal orders need at least one package, because goods lines are only read from
        // packages.
        if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
            logger.error(SYS_CODE + ".sendOrderFrom.packageList", ocContractDomain.getContractBillcode());
            return JbsUtils.getPosErrorMap("包裹信息列表不能为空", "", ocContractDomain.getContractBillcode());
        }
        // check returns null when all amount rules hold; isNotBlank(null) is false, so only a real
        // message rejects the order.
        String msg = check(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendOrderFrom.msg", ocContractDomain.getContractBillcode() + "=" + msg);
            return JbsUtils.getPosErrorMap(msg, "", ocContractDomain.getContractBillcode());
        }
        // Duplicate guard: if the order code already exists internally the push is refused, the
        // opposite of the refund path, which requires the order to exist.
        String ocContract = getOcContract(ocContractDomain.getContractBillcode(), true);
        if (StringUtils.isNotBlank(ocContract)) {
            logger.error(SYS_CODE + ".sendOrderFrom.ocContract", ocContractDomain.getContractBillcode());
            return JbsUtils.getPosErrorMap("当前订单号已存在", "", ocContractDomain.getContractBillcode());
        }

        // Before each package's goods are serialised, the ordered count and weight are copied into
        // the top num and top weight fields.
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                ocContractGoodsDomain.setGoodsTopnum(ocContractGoodsDomain.getGoodsCamount());
                ocContractGoodsDomain.setGoodsTopweight(ocContractGoodsDomain.getGoodsCweight());
            }
            String goodsList = JsonUtil.buildNormalBinder().toJson(ocPackageDomain.getContractGoodsList());
            if (StringUtils.isBlank(goodsList)) {
                logger.error(SYS_CODE + ".sendOrderFrom.goodsList", ocContractDomain.getContractBillcode());
                return JbsUtils.getPosErrorMap("订单商品无数据", "", goodsList);
            }
            // Goods are turned into plain maps for checkOrderGoodsByMap. That call also takes the
            // whole order, so each pass re-enriches every package's lines from the SKU results,
            // not just the current package.
            List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(goodsList, Map.class);

            // checkOrderGoodsByMap returns the skuNos it could not resolve; any entry rejects the
            // order and lists those skuNos back to the POS.
            List<Object> orderGoodsList = checkOrderGoodsByMap(list, ocContractDomain);
            if (ListUtil.isNotEmpty(orderGoodsList)) {
                logger.error(SYS_CODE + ".sendOrderFrom.orderGoodsList", ocContractDomain.getContractBillcode());
                return JbsUtils.getPosErrorMap("商品不存在", "", orderGoodsList);
            }

        }
        try {
            // With type "oCode" the POS memberCode is treated as the external store code and
            // swapped for the internal userinfoCode. Passing the order also sets its channel from
            // the store's first channel, and that step throws ApiException when the store has
            // none.
            String storeCode = checkUserAndStoreCode(ocContractDomain.getMemberCode(), "oCode", ocContractDomain);
            if (StringUtils.isBlank(storeCode)) {
                logger.error(SYS_CODE + ".sendOrderFrom.storeCode", ocContractDomain.getContractBillcode());
                return JbsUtils.getErrorMap("未维护外系统门店编码", JsonUtil.buildNormalBinder().toJson(storeCode));
            }
            ocContractDomain.setMemberCode(storeCode);
            ocContractDomain.setMemberCcode(storeCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendOrderFrom.save.e", e);
           return JbsUtils.getErrorMap("操作失败："+e.getMessage(), ocContractDomain.getContractBillcode());
        }
        // goodsClass defaults to "store" and is overwritten below when a matching channel is found
        // in the cache.
        ocContractDomain.setGoodsClass("store");

        ocContractDomain.setMemberCname(ocContractDomain.getMemberName());
        // handleMemberInfo throws ApiException when the member is unknown; this call sits outside
        // any try, so the exception leaves sendOrderFrom.
        if (StringUtils.isNotBlank(ocContractDomain.getMemberBcode())) {
            handleMemberInfo(ocContractDomain);
        }
        // Runs after memberCname is set, because it stamps that name and memberCcode onto every
        // line of the flat goods list.
        handleGoodsMemberCInfo(ocContractDomain);

        // The channel set by the store lookup is read again from the DIS cache to fill channel
        // name, goods class and the memberM fields; a cache miss keeps the current values.
        DisChannel memchannel = getChannel(ocContractDomain.getChannelCode(), ocContractDomain.getTenantCode());
        //查询渠道信息 赋值品牌商等信息
        if (null != memchannel) {
            ocContractDomain.setChannelCode(memchannel.getChannelCode());
            ocContractDomain.setChannelName(memchannel.getChannelName());
            ocContractDomain.setGoodsClass(memchannel.getGoodsClass());
            ocContractDomain.setMemberMcode(memchannel.getMemberMcode());
            ocContractDomain.setMemberMname(memchannel.getMemberMname());
        }
        try {
            // The enriched order is passed as JSON under "ocContractDomain" to the contract
            // engine; any exception there is reported with the raw input data.
            paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            getInternalRouter().inInvoke("oc.contractEngine.sendsaveContract", paramsMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOrderFrom.send.e", e);
            return JbsUtils.getPosErrorMap("save data is fail", "", data);
        }
        return JbsUtils.getPosSuccessMap("");
    }

    /**
     * Copies the order's memberCcode and memberCname onto each line of getGoodsList, the flat
     * list, not the package lists; it does nothing for a null order or an empty list.
     */
    private void handleGoodsMemberCInfo(OcContractDomain ocContractDomain) {
        if(null!=ocContractDomain&&ListUtil.isNotEmpty(ocContractDomain.getGoodsList())){
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
                ocContractGoodsDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocContractGoodsDomain.setMemberCname(ocContractDomain.getMemberCname());
            }
        }
    }

    /**
     * Looks up the member by userPcode equal to memberBcode within the order's tenant, takes the
     * first hit, and writes its nickname to memberBname and its phone to goodsReceiptPhone. It
     * throws ApiException when nothing is found.
     */
    private void handleMemberInfo(OcContractDomain ocContractDomain) {
        if(null!=ocContractDomain&&StringUtils.isNotBlank(ocContractDomain.getMemberBcode())){
            Map<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("userPcode",ocContractDomain.getMemberBcode());
            paramsMap.put("tenantCode",ocContractDomain.getTenantCode());
            Map<String,Object> sendMap = new HashMap<>();
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserDomain> queryResutl = getQueryResutl("um.user.queryUserPage", sendMap, UmUserDomain.class);
            if(null==queryResutl||ListUtil.isEmpty(queryResutl.getList())){
                logger.error(SYS_CODE+".handleMemberInfo",JsonUtil.buildNormalBinder().toJson(sendMap));
                throw new ApiException("未找到该会员信息");
            }
            UmUserDomain umUserDomain  = queryResutl.getList().get(0);
            ocContractDomain.setMemberBname(umUserDomain.getUserNickname());
            ocContractDomain.setGoodsReceiptPhone(umUserDomain.getUserPhone());

        }

    }

    /**
     * Returns null when either code is blank. Otherwise it reads the "DisChannel-channelCode"
     * cache map with the key channelCode-tenantCode, so channel "C01" in tenant "T1" uses the key
     * "C01-T1".
     */
    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
        return memchannel;
    }


    /**
     * Does nothing when the store record or its userinfoCode is empty. Otherwise it queries
     * channels whose memberCode exactly equals the store's userinfoCode (fuzzy false) and copies
     * the first channel's code and name onto the order, throwing when none exists.
     */
    private void checkStoreChannelInfo(UmUserinfoDomain umUserinfoDomain,OcContractDomain ocContractDomain) {
        if (EmptyUtil.isEmpty(umUserinfoDomain) || StringUtils.isBlank(umUserinfoDomain.getUserinfoCode())) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> sendMap = new HashMap<>();
        paramsMap.put("memberCode",umUserinfoDomain.getUserinfoCode());
        paramsMap.put("tenantCode","2019071800001392");
        paramsMap.put("fuzzy",false);
        sendMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramsMap));
        QueryResult<DisChannel> queryResutl = getQueryResutl("dis.channel.queryChannelPage", sendMap, DisChannel.class);
        // !isNotEmpty is the same test as isEmpty: an empty page of channels is treated like a
        // missing result.
        if (EmptyUtil.isEmpty(queryResutl)||!ListUtil.isNotEmpty(queryResutl.getList())){
            throw new ApiException("门店渠道信息查询为空");
        }
        DisChannel disChannel = queryResutl.getList().get(0);
        ocContractDomain.setChannelCode(disChannel.getChannelCode());
        ocContractDomain.setChannelName(disChannel.getChannelName());
    }


    /**
     * Returns the first problem only, through early returns, unlike the check builders further
     * down that join every problem. An empty string means the refund passed.
     */
    private String checkOcRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return "参数为空";
        } else if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            return "contractBillcode为空";
        } else if (StringUtils.isBlank(ocRefundDomain.getMemberCode())) {
            return "memberCode为空";
        }

        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
            return "ocRefundGoodsDomainList为空";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
            if (StringUtils.isBlank(ocRefundGoodsDomain.getMemberContact())) {
                return "ocRefundGoodsDomainList.memberContact为空";
            } else if (StringUtils.isBlank(ocRefundGoodsDomain.getMemberContactQq())) {
                return "ocRefundGoodsDomainList.memberContactQq为空";
            } else if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                return "ocRefundGoodsDomainList.skuNo为空";
            }
            // A refund line needs either a count or a weight; it is only refused when both are
            // empty.
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum()) && EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsWeight())) {
                return "ocRefundGoodsDomainList.refundGoodsNum refundGoodsWeight不能同时为空";
            }
        }
        return "";
    }

    /**
     * @param data
     * @return
     */
    @Override
    public String sendRefundOrderFrom(String data) {
        // Entry point for refunds pushed by the POS as a JSON string; the matching sale order must
        // already exist internally.
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", "");
        }
        logger.info(SYS_CODE + ".sendRefundOrderFrom.param", data);
        Map<String,Object> paramsMap = new HashMap<>();
        OcRefundDomain ocRefundDomain = (OcRefundDomain)JsonUtil.buildNormalBinder().getJsonToObject(data, OcRefundDomain.class);

        // refundType is checked here separately because checkOcRefund does not look at it.
        if (EmptyUtil.isEmpty(ocRefundDomain)||StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            logger.error(SYS_CODE+".sendRefundOrderFrom.ocRefundDomain", data);
            return JbsUtils.getPosErrorMap("ocRefundDomain or refundType is null", "", "");
        }
        String msg = checkOcRefund(ocRefundDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendRefundOrderFrom.msg", msg);
            return JbsUtils.getErrorMap(msg, data);
        }
        String ocContract = getOcContract(ocRefundDomain.getContractBillcode(), true);
        if(StringUtils.isBlank(ocContract)){
            logger.error(SYS_CODE+".sendRefundOrderFrom.ocContract", data);
            return JbsUtils.getPosErrorMap("当前订单号不存在", "", ocRefundDomain.getContractBillcode());
        }

        // checkRefundGoodsData runs before memberCode is replaced below, so each line's warehouse
        // code is the member code as the POS sent it. querySkuInfo throws for an unknown SKU, and
        // that exception leaves this method uncaught.
        List<OcRefundGoodsDomain> orderGoodsList = checkRefundGoodsData(ocRefundDomain.getOcRefundGoodsDomainList(),ocRefundDomain);
        if (ListUtil.isEmpty(orderGoodsList)) {
            logger.error(SYS_CODE+".sendRefundOrderFrom.orderGoodsList", data);
            return JbsUtils.getPosErrorMap("退单商品数据为空", "", "");
        }
        ocRefundDomain.setOcRefundGoodsDomainList(orderGoodsList);

        //检查用户信息
        String storeCode = checkUserAndStoreCode(ocRefundDomain.getMemberCode(), "oCode",null);
        if (StringUtils.isBlank(storeCode)) {
                logger.error(SYS_CODE+".sendRefundOrderFrom.storeCode", data);
                return JbsUtils.getErrorMap("未维护外系统门店编码", JsonUtil.buildNormalBinder().toJson(storeCode));
        }
        ocRefundDomain.setMemberCode(storeCode);
        ocRefundDomain.setMemberCcode(storeCode);
        // memberCname is taken from memberName so the refund carries the store name under both
        // fields.
        ocRefundDomain.setMemberCname(ocRefundDomain.getMemberName());
        try {
            logger.error(SYS_CODE + ".sendRefundOrderFrom.saveData", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            paramsMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            // The refund goes to the refund engine as JSON under "ocRefundDomain"; the exception
            // message, not the input, is returned on failure.
            getInternalRouter().inInvoke("oc.refundEngine.sendsaveRefund", paramsMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendRefundOrderFrom.e", e.toString(),e);
            return JbsUtils.getPosErrorMap("save data is fail", "",e.getMessage());
        }
        return JbsUtils.getPosSuccessMap("");
    }

    /**
     * Enriches each incoming refund line in place from the catalogue and returns those same
     * objects in a new list; it returns null as soon as a lookup comes back with parts missing.
     */
    private List<OcRefundGoodsDomain> checkRefundGoodsData(List<OcRefundGoodsDomain> ocRefundGoodsDomainList, OcRefundDomain ocRefundDomain) {
        List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
        if(ListUtil.isNotEmpty(ocRefundGoodsDomainList)){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
                // SKU lookup with goods class "pos", the fixed tenant and an empty member code.
                GoodsBean goodsBean = querySkuInfo(ocRefundGoodsDomain.getSkuNo(), "pos", "2019071800001392", "");
                if(null==goodsBean||null==goodsBean.getRsSkuDomain()||null==goodsBean.getRsResourceGoods()){
                    logger.error(SYS_CODE+".checkRefundGoodsData.goodsBean", ocRefundGoodsDomain.getSkuNo());
                    return null;
                }
                RsSkuDomain rsSkuDomain = goodsBean.getRsSkuDomain();
                RsResourceGoods rsResourceGoods = goodsBean.getRsResourceGoods();
                try {
                    // The catalogue goods is copied first and the SKU second, so SKU values win
                    // where both have a field. Contact and QQ are restored from the POS line, then
                    // the merged non-null values are copied back over the POS line.
                    OcRefundGoodsDomain ocRefundGoodsDomainCopy = new OcRefundGoodsDomain();
                    BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomainCopy,rsResourceGoods);
                    BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomainCopy,rsSkuDomain);

                    ocRefundGoodsDomainCopy.setMemberContact(ocRefundGoodsDomain.getMemberContact());
                    ocRefundGoodsDomainCopy.setMemberContactQq(ocRefundGoodsDomain.getMemberContactQq());
                    BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain,ocRefundGoodsDomainCopy);
                } catch (Exception e) {
                    // A copy failure is only logged; the line is still kept and goes on with
                    // whatever fields were set before the failure.
                    logger.error(SYS_CODE+".checkRefundGoodsData.e", ocRefundGoodsDomain.getSkuNo());
                }
                ocRefundGoodsDomain.setWarehouseCode(ocRefundDomain.getMemberCode());
                ocRefundGoodsDomain.setWarehouseName(ocRefundDomain.getMemberName());
                // Top num and top weight mirror the refunded count and weight, matching how order
                // lines set them from the ordered amounts.
                ocRefundGoodsDomain.setGoodsTopnum(ocRefundGoodsDomain.getRefundGoodsNum());
                ocRefundGoodsDomain.setGoodsTopweight(ocRefundGoodsDomain.getRefundGoodsWeight());
                ocRefundGoodsDomains.add(ocRefundGoodsDomain);

            }
        }
        return ocRefundGoodsDomains;
    }

    /**
     * 发货单信息上传
     *
     * @param dataStr
     * @return
     */
    @Override
    public String sendOrderUplink(String dataStr) {
        // Entry point for shipment status uploads from the POS; DataStatestr chooses which
        // internal engine call is made.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", dataStr);
        }
        logger.info(SYS_CODE + ".sendOrderUplink.dataStr", dataStr);
        SgOccontractDomain sgOccontractDomain = (SgOccontractDomain) JsonUtil.buildNormalBinder().getJsonToObject(dataStr, SgOccontractDomain.class);
        if (EmptyUtil.isEmpty(sgOccontractDomain)) {
            logger.error(SYS_CODE + ".sendOrderUplink.sgOccontractDomain", "接收数据转Object 为 null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        // "X1" uploads are stock operations and leave at this point, before the tenant is forced
        // and before any validation.
        if ("X1".equals(sgOccontractDomain.getContractTypepro())) {
            try {
                createWhOpStore(dataStr);
                return JbsUtils.getPosSuccessMap("");
            } catch (Exception e) {
                logger.error(SYS_CODE+".sendOrderFrom",dataStr);
                return JbsUtils.getPosErrorMap("库存扣减失败", "", "");
            }
        }
        // The tenant is set before checkSgOccontract, so that check's TenantCode rule cannot fail
        // on this path.
        sgOccontractDomain.setTenantCode("2019071800001392");
        String msg = checkSgOccontract(sgOccontractDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendOrderUplink.msg", msg);
            return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(sgOccontractDomain.getContractBillcode()));
        }
        Map<String,Object> sendMap = new HashMap<>();
        Map<String,Object> paramMap = new HashMap<>();
        Map<String,Object> reMap = new HashMap<>();
        try {
            // The send-goods record must exist for every status; it is also the base for the lines
            // built in the "10" branch.
            String sendGoods = getSgSendGoods(sgOccontractDomain.getSendgoodsCode());
            if(StringUtils.isBlank(sendGoods)){
                logger.error(SYS_CODE+".sendOrderUplink.sendGoods", sgOccontractDomain.getSendgoodsCode());
                return JbsUtils.getErrorMap("发货单不存在", sgOccontractDomain.getContractBillcode());
            }
            paramMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
            paramMap.put("tenantCode",sgOccontractDomain.getTenantCode());
            // Status "0" turns the whole sale order into a refund. getContractByCode (flag false)
            // loads the order with its packages, and makeOcRefund copies every line across before
            // the refund engine saves it.
            if ("0".equals(sgOccontractDomain.getDataStatestr())) {
                String ocContract = getOcContract(sgOccontractDomain.getContractBillcode(), false);
                if(StringUtils.isBlank(ocContract)){
                    logger.error(SYS_CODE+".sendOrderUplink.ocContract", sgOccontractDomain.getContractBillcode());
                    return JbsUtils.getErrorMap("销售单不存在", sgOccontractDomain.getContractBillcode());
                }
                OcContractDomain ocContractDomain = (OcContractDomain)JsonUtil.buildNormalBinder().getJsonToObject(ocContract, OcContractDomain.class);
                OcRefundDomain ocRefundDomain = new OcRefundDomain();
                makeOcRefund(ocRefundDomain, ocContractDomain);
                sendMap.put("ocRefundDomain", JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
                logger.info(SYS_CODE+".sendOrderUplink.0", sendMap);
                internalInvoke("oc.refundEngine.sendsaveRefund", sendMap);
            } else if ("9".equals(sgOccontractDomain.getDataStatestr()) || "7".equals(sgOccontractDomain.getDataStatestr()) || "11".equals(sgOccontractDomain.getDataStatestr()) || "12".equals(sgOccontractDomain.getDataStatestr())) {
                reMap.put("sendgoodsLogName",sgOccontractDomain.getDataStatestr());
                reMap.put("sendgoodsLogMsg",sgOccontractDomain.getDataStatestr());
                reMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                reMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                // paramMap keeps sendgoodsCode and tenantCode as top-level keys and also carries
                // the log fields as JSON under "map".
                paramMap.put("map",JsonUtil.buildNormalBinder().toJson(reMap));
                logger.info(SYS_CODE+".sendOrderUplink.9-7-11-12", paramMap);
                internalInvoke("sg.sendgoodsEngine.sendSendgoodsNext",paramMap);

            } else if ("20".equals(sgOccontractDomain.getDataStatestr())) {
                reMap.put("sendgoodsLogName",sgOccontractDomain.getDataStatestr());
                reMap.put("sendgoodsLogMsg",sgOccontractDomain.getDataStatestr());
                reMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                reMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                paramMap.put("map",JsonUtil.buildNormalBinder().toJson(reMap));
                logger.info(SYS_CODE+".sendOrderUplink.20", paramMap);
                internalInvoke("sg.sendgoodsEngine.sendSendgoodsBack",paramMap);
            } else if ("21".equals(sgOccontractDomain.getDataStatestr())) {
                reMap.put("sendgoodsLogName",sgOccontractDomain.getDataStatestr());
                reMap.put("sendgoodsLogMsg",sgOccontractDomain.getDataStatestr());
                reMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                reMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                paramMap.put("map",JsonUtil.buildNormalBinder().toJson(reMap));
                logger.info(SYS_CODE+".sendOrderUplink.21", paramMap);
                internalInvoke("sg.sendgoodsEngine.sendSendgoodsNext",paramMap);
            } else if ("10".equals(sgOccontractDomain.getDataStatestr())) {
                msg = checkSgOccontractDomain(sgOccontractDomain);
                if(StringUtils.isNotBlank(msg)){
                    logger.error(SYS_CODE+".sendOrderUplink.msg", msg);
                    return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(sgOccontractDomain.getContractBillcode()));
                }
                // Stored lines are indexed by contractGoodsCode, skipping lines that already carry
                // an old code so only original lines serve as templates. A repeated
                // contractGoodsCode keeps the last stored line.
                Map<String,SgSendgoodsGoodsDomain> goodsReDomainMap = new HashMap<>();
                SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNonNullBinder().getJsonToObject(sendGoods, SgSendgoodsDomain.class);
                for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                    if(StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())){
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(),sgSendgoodsGoodsDomain);
                    }
                }
                sendMap.clear();
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
                for (SgOccontractGoodsDomain ocContractGoodsDomain : sgOccontractDomain.getSgOccontractGoodsDomainList()) {
                    // Every uploaded line must have a shipped count and weight above zero. A null,
                    // zero or negative value stops the whole upload before any engine call; for
                    // example, sendnum 0 on SKU A returns "A:实发数量为0".
                    if(null==ocContractGoodsDomain.getContractGoodsSendnum()||ocContractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO)<=0){
                        logger.error(SYS_CODE+".sendOrderUplink.sendnum", ocContractGoodsDomain.getSkuNo()+"="+sgOccontractDomain.getSendgoodsCode());
                        return JbsUtils.getErrorMap(ocContractGoodsDomain.getSkuNo()+":实发数量为0", sgOccontractDomain.getSendgoodsCode());
                    }
                    if(null==ocContractGoodsDomain.getContractGoodsSendweight()||ocContractGoodsDomain.getContractGoodsSendweight().compareTo(BigDecimal.ZERO)<=0){
                        logger.error(SYS_CODE+".sendOrderUplink.sendweight", ocContractGoodsDomain.getSkuNo()+"="+sgOccontractDomain.getSendgoodsCode());
                        return JbsUtils.getErrorMap(ocContractGoodsDomain.getSkuNo()+":实发重量为0", sgOccontractDomain.getSendgoodsCode());
                    }
                    // Precondition: the line's contractGoodsCode must be present in
                    // goodsReDomainMap, because assDataSendgoodsGoods reads the stored line's
                    // fields without checking.
                    assDataSendgoodsGoods(sgSendgoodsGoodsDomains, goodsReDomainMap, ocContractGoodsDomain);
                }
                reMap.put("sendgoodsLogName",sgOccontractDomain.getDataStatestr());
                reMap.put("sendgoodsLogMsg",sgOccontractDomain.getDataStatestr());
                reMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                reMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                sendMap.put("map",JsonUtil.buildNormalBinder().toJson(reMap));
                // The stored line list is replaced by the rebuilt lines, so the engine receives
                // only lines that came in this upload.
                sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
                sendMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                logger.info(SYS_CODE+".sendOrderUplink.10", sendMap);
                internalInvoke("sg.sendgoodsEngine.sendSendgoodsAndNext", sendMap);
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendOrderUplink.e","save Data Exception",e);
            return JbsUtils.getErrorMap("save Data Exception", sgOccontractDomain.getSendgoodsCode());
        }
        // Statuses that match no branch fall through here and still return success without any
        // engine call.
        return JbsUtils.getSuccessMap("");
    }

    /**
     * 售后状态返回
     *
     * @param data
     * @return
     */
    @Override
    public String sendRefundState(String data) {
        // Entry point for the POS audit result of a refund; the body stays a generic JSONObject
        // and is passed on almost as received.
        logger.info(SYS_CODE+".sendRefundState.dataStr",data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE+".sendRefundState.param", "param is null");
            return JbsUtils.getPosErrorMap("param is null", "",data);
        }
        JSONObject invokeMap = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(data, JSONObject.class);
        if (MapUtil.isEmpty(invokeMap)) {
            logger.error(SYS_CODE+".sendRefundState.data", "data is null");
            return JbsUtils.getPosErrorMap("paramsMap is null", "", "");
        }
        // auditStatus, tenantCode, refundCode and refundPumode must all be non-blank before the
        // refund is looked up.
        if(StringUtils.isBlank(invokeMap.getString("auditStatus"))
           || StringUtils.isBlank(invokeMap.getString("tenantCode"))
           || StringUtils.isBlank(invokeMap.getString("refundCode"))
           || StringUtils.isBlank(invokeMap.getString("refundPumode"))
        ){
            logger.error(SYS_CODE+".sendRefundState.auditStatus", data);
            return JbsUtils.getPosErrorMap("参数错误", "", JsonUtil.buildNormalBinder().toJson(invokeMap));
        }
        // getOcRefund throws ApiException rather than returning null when the refund or its goods
        // are missing, and this call sits outside the try below.
        OcRefundReDomain ocRefund = getOcRefund(invokeMap.getString("refundCode"));
        if(null==ocRefund){
            logger.error(SYS_CODE+".sendRefundState.ocRefund", data);
            return JbsUtils.getPosErrorMap("退单号数据不存在", "", JsonUtil.buildNormalBinder().toJson(invokeMap.getString("refundCode")));
        }
        // The map is serialised before the "map" key is added, so "map" holds only the original
        // fields while the invoked map carries those fields plus "map".
        invokeMap.put("map",JsonUtil.buildNormalBinder().toJson(invokeMap));
        try {
            logger.info(SYS_CODE+".sendRefundState.send", JsonUtil.buildNormalBinder().toJson(invokeMap));
            // auditStatus "0" sends the refund back and "1" advances it. Any other value calls
            // neither route and still returns success.
            if("0".equals(invokeMap.getString("auditStatus"))){
                internalInvoke("oc.refundEngine.sendRefundBack", invokeMap);
            }
            if ("1".equals(invokeMap.getString("auditStatus"))){
                getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext", invokeMap);
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendRefundState.e",data,e);
            return JbsUtils.getPosErrorMap("updata data is fail", "", data);
        }
        return JbsUtils.getSuccessMap("");
    }


    /**
     * 售后入库上传
     *
     * @param data
     * @return
     */
    @Override
    public String sendRefundReceipt(String data)  throws Exception{
        // Entry point for the POS goods-receipt of a refund. It resubmits the stored refund lines
        // as new lines and may also book them into stock.
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE+".sendRefundReceipt.data", "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE+".sendRefundReceipt.data",data);
        OcRefundReDomain ocRefundDomain = (OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, OcRefundReDomain.class);
        if(EmptyUtil.isEmpty(ocRefundDomain)){
            logger.error(SYS_CODE+".sendRefundReceipt.ocRefundDomain", "");
            return JbsUtils.getErrorMap("接收数据转ocRefundDomain 为 null","");
        }
        logger.info(SYS_CODE+".sendRefundReceipt.data",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // Besides returning the joined problems, checkOcRefundReDomain writes each incoming line's
        // memberContact into its storeWhlocal.
        String msg = checkOcRefundReDomain(ocRefundDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendRefundReceipt.msg",msg);
            return JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
        }
        OcRefundReDomain queryOcRefundReDomain = getOcRefund(ocRefundDomain.getRefundCode());
        if(EmptyUtil.isEmpty(queryOcRefundReDomain)){
            logger.error(SYS_CODE+".sendRefundReceipt.queryOcRefundReDomain", ocRefundDomain.getRefundCode());
            return JbsUtils.getErrorMap("退单数据或退单商品不存在", JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
        }
        // Stored lines are keyed as refundCode-refundGoodsCode, so refund R1 with line G1 gives
        // the key "R1-G1", matched against the same key built from each incoming line.
        Map<String,OcRefundGoodsDomain> ocRefundGoodsMap = new HashMap<>();
        for (OcRefundGoodsDomain refundGoods : queryOcRefundReDomain.getOcRefundGoodsDomainList()) {
            ocRefundGoodsMap.put(refundGoods.getRefundCode()+"-"+refundGoods.getRefundGoodsCode(),refundGoods);
        }

        try {
            List<OcRefundGoodsDomain> ocRefundGoodsList = new ArrayList<>();
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
                for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                    String key = ocRefundGoodsDomain.getRefundCode()+"-"+ocRefundGoodsDomain.getRefundGoodsCode();
                    OcRefundGoodsDomain dbRefundGoods = ocRefundGoodsMap.get(key);
                    if(EmptyUtil.isEmpty(dbRefundGoods)){
                        // An incoming line with no stored match throws; the catch below turns that
                        // into the receipt error map with the exception message.
                        throw new ApiException(ocRefundGoodsDomain.getRefundGoodsCode()+"：未找到退货单商品数据");
                    }
                    // The new line is cloned from the stored line, not the incoming one; the
                    // incoming line only supplies the lookup key.
                    makeOcRefundGoods(ocRefundGoodsList, dbRefundGoods);
                }
                if(ListUtil.isEmpty(ocRefundGoodsList)){
                    logger.error(SYS_CODE+".sendRefundReceipt.ocRefundGoodsList", data);
                    return JbsUtils.getErrorMap("组装退货单商品数据为空", data);
                }
                ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
            }
            Map<String,Object> invokeMap = new HashMap<>();
            invokeMap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            // "map" is put explicitly as null for the refund engine call and removed again before
            // the warehouse call below.
            invokeMap.put("map",null);
            logger.info(SYS_CODE+".sendRefundReceipt.send", JsonUtil.buildNormalBinder().toJson(invokeMap));
            getInternalRouter().inInvoke("oc.refundEngine.sendRefundGoodsAndNext", invokeMap);

            // Only contract type "60" or "61" with refundPumode "4" also books the goods into
            // stock. The domain is serialised again after assRefundGoods has set every line's
            // refund goods type to 0.
            if(("60".equals(ocRefundDomain.getContractType())||"61".equals(ocRefundDomain.getContractType()))&&
                "4".equals(ocRefundDomain.getRefundPumode())){
                assRefundGoods(ocRefundDomain);
                invokeMap.remove("map");
                invokeMap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendOcRefund", invokeMap);

            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendRefundReceipt","接收POS退货入库失败",e);
            return JbsUtils.getErrorMap("接收POS退货入库失败",e.getMessage());
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * Sets refundGoodsType to 0 on every line of the refund; a null refund is left untouched.
     */
    private void assRefundGoods(OcRefundReDomain ocRefundDomain) {
        if(null!=ocRefundDomain){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                ocRefundGoodsDomain.setRefundGoodsType(0);
            }
        }
    }


    /**
     * 取消支付单
     *
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String sendCancelPayOrder(OcRefundReDomain ocRefundDomain) throws IOException {
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        logger.error(SYS_CODE + "sendCancelPayOrder 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // contractBillcode is the only field checked before the whole refund domain is copied into
        // the cancelPayOrder request.
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            return JbsUtils.getErrorMap("contractBillcode is null", JsonUtil.getNotDefJsonUtil().toJson(ocRefundDomain));
        }
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setOutsideApiUrl("/api/order/cancelPayOrder");
            JbsPosOrderResponse execute = null;
            JbsPosCancelPayOrderRequest jbsPosCancelPayOrderRequest = new JbsPosCancelPayOrderRequest();
            BeanUtils.copyAllPropertys(jbsPosCancelPayOrderRequest, ocRefundDomain);
            execute = httpFormfacade.execute(jbsPosCancelPayOrderRequest);
            if (execute.getSuccess()) {
                return "success";
            } else {
                logger.error(SYS_CODE + ".sendCancelPayOrder 数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendCancelPayOrder.Exception",e.toString(),e);
            return JbsUtils.getErrorMap(" sendCancelPayOrder Exception", null);
        }
    }

    /**
     * Clones the non-null fields of a stored refund line, clears its code and id, and keeps the
     * old code in refundGoodsOldcode. Stored line G1 becomes a new line with a null code and old
     * code G1.
     */
    private void makeOcRefundGoods(List<OcRefundGoodsDomain> ocRefundGoodsList, OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {

        OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
        BeanUtils.copyAllPropertysNotNull(refundGoodsDomain, ocRefundGoodsDomain);
        refundGoodsDomain.setRefundGoodsCode(null);
        refundGoodsDomain.setRefundGoodsId(null);
        refundGoodsDomain.setRefundGoodsOldcode(ocRefundGoodsDomain.getRefundGoodsCode());
        ocRefundGoodsList.add(refundGoodsDomain);
    }
    /**
     * Builds one send-goods line from the stored template matched by contractGoodsCode, overlaid
     * with the uploaded shipped amounts, contact, warehouse and spec fields. The stored line's
     * code moves to the old-code field: template S1 gives a line with a null code and old code S1.
     */
    private void assDataSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains, Map<String, SgSendgoodsGoodsDomain> goodsReDomainMap, SgOccontractGoodsDomain ocContractGoodsDomain) throws Exception {
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        SgSendgoodsGoodsDomain sgSendgoodsGoods = null;
        if(goodsReDomainMap.containsKey(ocContractGoodsDomain.getContractGoodsCode())){
            sgSendgoodsGoods = goodsReDomainMap.get(ocContractGoodsDomain.getContractGoodsCode());
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
        }
        // The id is cleared so the result is a new line rather than an update of the template.
        sgSendgoodsGoodsDomain.setSendgoodsGoodsId(null);
        sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoodsGoods.getContractBillcode());
        sgSendgoodsGoodsDomain.setSendgoodsCode(sgSendgoodsGoods.getSendgoodsCode());
        // The shipped count and weight fill both the C amount fields and the top fields, so a sent
        // count of 3 sets both camount and topnum to 3.
        sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(ocContractGoodsDomain.getContractGoodsSendnum());
        sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(ocContractGoodsDomain.getContractGoodsSendweight());
        sgSendgoodsGoodsDomain.setGoodsTopnum(ocContractGoodsDomain.getContractGoodsSendnum());
        sgSendgoodsGoodsDomain.setGoodsTopweight(ocContractGoodsDomain.getContractGoodsSendweight());
        sgSendgoodsGoodsDomain.setContractGoodsCode(ocContractGoodsDomain.getContractGoodsCode());
        sgSendgoodsGoodsDomain.setPackageCode(ocContractGoodsDomain.getPackageCode());
        sgSendgoodsGoodsDomain.setMemberContact(ocContractGoodsDomain.getMemberContact());
        sgSendgoodsGoodsDomain.setMemberContactPhone(ocContractGoodsDomain.getMemberContactPhone());
        sgSendgoodsGoodsDomain.setMemberContactQq(ocContractGoodsDomain.getMemberContactQq());
        sgSendgoodsGoodsDomain.setWarehouseCode(ocContractGoodsDomain.getWarehouseCode());
        sgSendgoodsGoodsDomain.setWarehouseName(ocContractGoodsDomain.getWarehouseName());
        // The code is read before it is cleared, because the old-code field must keep the
        // template's code.
        String goodsCode = sgSendgoodsGoodsDomain.getSendgoodsGoodsCode();
        sgSendgoodsGoodsDomain.setSendgoodsGoodsOldcode(goodsCode);
        sgSendgoodsGoodsDomain.setSendgoodsGoodsCode(null);
        sgSendgoodsGoodsDomain.setGoodsSpec4(ocContractGoodsDomain.getGoodsSpec4());
        sgSendgoodsGoodsDomain.setGoodsSpec5(ocContractGoodsDomain.getGoodsSpec5());
        sgSendgoodsGoodsDomain.setTenantCode("2019071800001392");
        sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
    }

    /**
     * Copies the order header's non-null fields into the refund, sets refund type "POSJD" and
     * refund money equal to contractMoney, then adds one refund line per goods line across all
     * packages.
     */
    private void makeOcRefund(OcRefundDomain ocRefundDomain, OcContractDomain ocContractDomain) throws Exception {

        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();

        BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractDomain);

        ocRefundDomain.setRefundType("POSJD");
        ocRefundDomain.setRefundMoney(ocContractDomain.getContractMoney());
        for (OcPackageDomain ocPackageDomain : packageList) {
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            if(ListUtil.isNotEmpty(contractGoodsList)){
                for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                    OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
                    BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain, ocContractGoodsDomain);
                    // Each refund line takes price, count and weight from the order line's
                    // contract price, goodsNum and goodsWeight, so the refund covers the full
                    // ordered quantity.
                    ocRefundGoodsDomain.setRefundGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
                    ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsNum());
                    ocRefundGoodsDomain.setRefundGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
                    ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
                }
            }
        }
        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
    }


    /**
     * Returns the raw JSON of the stored send-goods record for the fixed tenant; callers treat a
     * blank string as not found.
     */
    private String getSgSendGoods(String sendgoodsCode) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> sendMap = new HashMap<>();

        paramMap.put("sendgoodsCode", sendgoodsCode);
        paramMap.put("tenantCode", "2019071800001392");

        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
    }


    /**
     * Reads the refund header and then its lines, using the same query map for both page queries;
     * it throws ApiException when either comes back empty and never returns null.
     */
    private OcRefundReDomain getOcRefund(String refundCode) {
        Map paramMap = new HashMap();
        Map sendMap = new HashMap();

        paramMap.put("refundCode", refundCode);
        paramMap.put("tenantCode", "2019071800001392");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));

        QueryResult<OcRefundReDomain> queryResutl = getQueryResutl("oc.refund.queryRefundReDomainPage", sendMap, OcRefundReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            throw new ApiException("查找退单数据为空");
        }
        OcRefundReDomain ocRefundReDomain = queryResutl.getList().get(0);

        QueryResult<OcRefundGoodsDomain> queryRefundGoodsResutl = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoodsDomain.class);
        if (null == queryRefundGoodsResutl || ListUtil.isEmpty(queryRefundGoodsResutl.getList())) {
            throw new ApiException("查找退单商品数据为空");
        }
        // The goods page replaces any line list on the header, so the returned refund always
        // carries its stored lines.
        ocRefundReDomain.setOcRefundGoodsDomainList(queryRefundGoodsResutl.getList());
        logger.info(SYS_CODE+".getOcRefund", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
        return ocRefundReDomain;
    }

    /**
     * flag true routes to getContractOneByCode and false to getContractByCode. The uplink "0"
     * branch uses false and then reads packageList from the result; the raw JSON comes back and
     * blank means not found.
     */
    private String getOcContract(String contractBillcode, boolean flag) {

        String url = flag ? "oc.contract.getContractOneByCode" : "oc.contract.getContractByCode";
        Map<String, Object> invokeMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", "2019071800001392");

        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String ocContract = internalInvoke(url, invokeMap);
        return ocContract;
    }

    /**
     * Converts a store code in either direction. Type "code" takes an internal userinfoCode and
     * returns the external userinfoOcode; type "oCode" takes the external code and returns the
     * internal userinfoCode. Only the first store record found is used.
     */
    private String checkUserAndStoreCode(String userinfo, String type, Object obj) {
        if (StringUtils.isEmpty(userinfo)) {
            logger.error(SYS_CODE + ".checkUserAndStoreCode","userinfo is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> sendMap = new HashMap<>();
        paramsMap.put("userinfoQuality", "store");
        if ("code".equals(type)) {
            paramsMap.put("userinfoCode", userinfo);
        } else if("oCode".equals(type))  {
            paramsMap.put("userinfoOcode", userinfo);
        }
        // fuzzy false asks for an exact match on the code, within stores ("userinfoQuality" store)
        // of the fixed tenant.
        paramsMap.put("fuzzy",false);
        paramsMap.put("tenantCode", "2019071800001392");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramsMap));
        QueryResult<UmUserinfoReDomainBean> umUserinfoResutl = getQueryResutl("um.userbase.queryUserinfoPage", sendMap, UmUserinfoReDomainBean.class);
        if (EmptyUtil.isEmpty(umUserinfoResutl)||ListUtil.isEmpty(umUserinfoResutl.getList())) {
            return null;
        }
        List<UmUserinfoReDomainBean> umUserinfoDomainList = umUserinfoResutl.getList();
        if (ListUtil.isNotEmpty(umUserinfoDomainList)) {
            UmUserinfoReDomainBean umUserinfo = umUserinfoDomainList.get(0);
            if ("code".equals(type)) {
                return umUserinfo.getUserinfoOcode();
            } else {
                //同步过来的数据 ，渠道需要转换
                if (!EmptyUtil.isEmpty(obj) && obj instanceof OcContractDomain) {
                    OcContractDomain ocContractDomain = (OcContractDomain) obj;
                    checkStoreChannelInfo(umUserinfo,ocContractDomain);
                }
               return umUserinfo.getUserinfoCode();
            }
        }
        return null;
    }



    /**
     * Looks up every goods map's skuNo as an exact "pos" SKU and returns the skuNos that were not
     * found. As a side effect it fills matching goods lines in all packages of the order from the
     * found SKUs.
     */
    private List<Object> checkOrderGoodsByMap(List<Map<String,Object>>goodsList, OcContractDomain ocContractDomain) {

        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> invokeMap = new HashMap<>();
        Map<String,RsSku> querySkuResultMap = new HashMap<>();
        Map<String,String> goodsGtypeMap = new HashMap<>();
        List<Object> noGoodsEoCodeList = new ArrayList<>();
        List<String> goodsEoCodeList = new ArrayList<>();
        for (Map<String,Object> map : goodsList) {
            if (StringUtils.isNotBlank(String.valueOf(map.get("skuNo")))) {
                // paramsMap and invokeMap are reused across iterations; each put overwrites the
                // previous value, so every query carries only the current skuNo.
                paramsMap.put("skuNo", map.get("skuNo"));
                paramsMap.put("goodsClass", "pos");
                paramsMap.put("fuzzy",false);
                paramsMap.put("tenantCode", "2019071800001392");
                invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<RsSku> queryResut = sendReSupObject("rs.sku.querySkuOnePage", invokeMap, RsSku.class);
                // A found SKU is remembered by skuNo together with the POS's contractGoodsGtype
                // for that line; a missing one is added to the returned list.
                if (ListUtil.isNotEmpty(queryResut.getList())) {
                    goodsEoCodeList.add(queryResut.getList().get(0).getGoodsEocode());
                    querySkuResultMap.put(map.get("skuNo")+"",queryResut.getList().get(0));
                    goodsGtypeMap.put(map.get("skuNo") + "",map.get("contractGoodsGtype")+"");
                } else {
                    noGoodsEoCodeList.add(map.get("skuNo"));
                }
            }
        }

        //通过SKU主要信息 转换goods信息
        if (!EmptyUtil.isEmpty(ocContractDomain) && ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
            for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())) {
                    // Each line whose skuNo resolved gets every RsSku property copied over it, and
                    // copy errors are ignored.
                    ocPackageDomain.getContractGoodsList().forEach(obj -> {
                        if (StringUtils.isNotBlank(obj.getSkuNo())
                        && !EmptyUtil.isEmpty(querySkuResultMap.get(obj.getSkuNo()))) {
                            RsSku rsSku = querySkuResultMap.get(obj.getSkuNo());
                            try {
                                BeanUtils.copyAllPropertys(obj, rsSku);
                            }catch (Exception e){
                            }
                            // After the copy, count, weight and top values are reset from the POS
                            // camount and cweight, and gtype is reset to the value the POS sent,
                            // so catalogue values never replace these quantities.
                            obj.setGoodsNum(obj.getGoodsCamount());
                            obj.setGoodsWeight(obj.getGoodsCweight());
                            obj.setGoodsTopnum(obj.getGoodsCamount());
                            obj.setGoodsTopweight(obj.getGoodsCweight());
                            obj.setContractGoodsGtype(goodsGtypeMap.get(obj.getSkuNo()));

                        }
                    });
                }
            }
        }
        return noGoodsEoCodeList;
    }


    /**
     * Returns the first SKU for the given class, skuNo, member and tenant, paired with its
     * catalogue goods found by goodsCode; it throws when an input is blank or either lookup is
     * empty, and never returns null.
     */
    private GoodsBean querySkuInfo(String skuNo,String goodsClass,String tenantCode,String memberCode){
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(goodsClass) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("querySkuInfo.param is null");
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        HashMap<String, Object> paramSendMap = new HashMap<>();

        paramMap.put("goodsClass", goodsClass);
        paramMap.put("skuNo",skuNo);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        paramSendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
        if(null==queryResutl||ListUtil.isEmpty(queryResutl.getList())){
            logger.error(SYS_CODE+".querySkuInfo", JsonUtil.buildNormalBinder().toJson(paramSendMap)+"\n"+JsonUtil.buildNormalBinder().toJson(queryResutl));
            throw new ApiException(skuNo+":该货品Sku信息不存在");
        }
        RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);

        paramMap.clear();
        paramMap.put("goodsCode",rsSkuDomain.getGoodsCode());
        paramMap.put("tenantCode", tenantCode);
        // readObj loads the catalogue goods as an object of the given class, keyed by the SKU's
        // goodsCode.
        RsResourceGoods rsResourceGoods = (RsResourceGoods) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoods.class});
        if(null==rsResourceGoods){
            logger.error(SYS_CODE+".querySkuInfo.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap)+"\n"+JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
            throw new ApiException(skuNo+":该货品Goods信息不存在");
        }
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setRsSkuDomain(rsSkuDomain);
        goodsBean.setRsResourceGoods(rsResourceGoods);
        return goodsBean;
    }

    /**
     * Joins every problem into one string ending with ";": a refund missing both RefundCode and
     * TenantCode gives "RefundCode为空;TenantCode为空;". An empty string means valid.
     */
    private String checkOcRefundDomain(OcRefundDomain ocRefundDomain) {
        String msg = "";
        if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getRefundCode())){
            msg += "RefundCode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getContractType())){
            msg += "ContractType为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getRefundPumode())){
            msg += "RefundPumode为空;";
        }
        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        if(ListUtil.isEmpty(list)){
            msg += "OcRefundGoodsDomainList为空;";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())){
                msg += "ContractGoodsCode为空;";
            }
            if(ocRefundGoodsDomain.getRefundGoodsNum()==null){
                msg += "RefundGoodsNum为空;";
            }
            if(ocRefundGoodsDomain.getRefundGoodsWeight()==null){
                msg += "RefundGoodsWeight为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getMemberContact())){
                msg += "MemberContact为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getMemberContactQq())){
                msg += "MemberContactQq为空;";
            }
        }
        if(StringUtils.isBlank(ocRefundDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Header-only check of contract code, status and tenant, joined in the same "...为空;" style as
     * the other checks.
     */
    private String checkSgOccontract(SgOccontractDomain sgOccontractDomain) {
        String msg = "";
        if(StringUtils.isBlank(sgOccontractDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(sgOccontractDomain.getDataStatestr())){
            msg += "DataStatestr为空;";
        }
        if(StringUtils.isBlank(sgOccontractDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Runs the per-line checks for every uploaded line and then the header checks. The header
     * contract code is also tested inside the loop, so a blank code with two lines is reported
     * three times.
     */
    private String checkSgOccontractDomain(SgOccontractDomain sgOccontractDomain) {
        String msg = "";
        List<SgOccontractGoodsDomain> contractGoodsList = sgOccontractDomain.getSgOccontractGoodsDomainList();
        for (SgOccontractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsCode())){
                msg += "ContractGoodsCode为空;";
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())){
                msg += "ContractGoodsSendnum为空;";
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendweight())){
                msg += "ContractGoodsSendweight为空;";
            }
            if(StringUtils.isBlank(sgOccontractDomain.getContractBillcode())){
                msg += "ContractBillcode为空;";
            }
            if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsName())){
                msg += "GoodsName为空;";
            }
            if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec4())){
                msg += "GoodsSpec4为空;";
            }
            if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec5())){
                msg += "GoodsSpec5为空;";
            }
            if(StringUtils.isBlank(ocContractGoodsDomain.getMemberContact())){
                msg += "MemberContact为空;";
            }
            if(StringUtils.isBlank(ocContractGoodsDomain.getMemberContactPhone())){
                msg += "MemberContactPhone为空;";
            }
            if(StringUtils.isBlank(ocContractGoodsDomain.getMemberContactQq())){
                msg += "MemberContactQq为空;";
            }
        }
        if(StringUtils.isBlank(sgOccontractDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(sgOccontractDomain.getDataStatestr())){
            msg += "DataStatestr为空;";
        }
        if(StringUtils.isBlank(sgOccontractDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Returns at once when there are no lines, so line-level problems are listed only when the
     * list is non-empty.
     */
    private String checkOcRefundReDomain(OcRefundReDomain ocRefundDomain) {
        String msg = "";
        if(StringUtils.isBlank(ocRefundDomain.getRefundCode())){
            msg += "RefundCode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getContractBillcode())){
            msg += "contractBillcode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getRefundPumode())){
            msg += "refundPumode为空;";
        }
        if(StringUtils.isBlank(ocRefundDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        if(ListUtil.isEmpty(list)){
            msg += "OcRefundGoodsDomainList为空;";
            return msg;
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
            if(StringUtils.isBlank(ocRefundGoodsDomain.getRefundCode())){
                msg += "ocRefundGoodsDomainList.refundCode为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsCode())){
                msg += "ocRefundGoodsDomainList.refundGoodsCode为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractBillcode())){
                msg += "ocRefundGoodsDomainList.contractBillcode为空;";
            }
            if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())){
                msg += "ocRefundGoodsDomainList.contractGoodsCode为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())){
                msg += "ocRefundGoodsDomainList.refundGoodsNum为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsWeight())){
                msg += "ocRefundGoodsDomainList.refundGoodsWeight为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuNo())){
                msg += "ocRefundGoodsDomainList.skuNo为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getWarehouseCode())){
                msg += "ocRefundGoodsDomainList.warehouseCode为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getMemberContact())){
                msg += "ocRefundGoodsDomainList.memberContact为空;";
            }
            if(EmptyUtil.isEmpty(ocRefundGoodsDomain.getMemberContactQq())){
                msg += "ocRefundGoodsDomainList.memberContactQq为空;";
            }
            // Side effect kept even when validation fails: each incoming line's storeWhlocal is
            // set to its memberContact.
            ocRefundGoodsDomain.setStoreWhlocal(ocRefundGoodsDomain.getMemberContact());
        }
        return msg;
    }
    /**
     * Joins all missing-field problems for an outbound order. Receiver phone and name are only
     * required when contractPumode is "0", while the address is always required.
     */
    private String checkContractAssignment(SgSendgoodsDomain sgSendgoodsDomain) {
        String msg = "";
        if(StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())){
            msg += "ContractBillcode为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getContractType())){
            msg += "ContractType为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptPhone()) &&
                "0".equals(sgSendgoodsDomain.getContractPumode())){
            msg += "GoodsReceiptPhone为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptArrdess())){
            msg += "GoodsReceiptArrdess为空;";
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptMem()) && "0".equals(sgSendgoodsDomain.getContractPumode())){
            msg += "GoodsReceiptMem为空;";
        }
        List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
        if(goodsList.size() == 0 || ListUtil.isEmpty(goodsList)){
            msg += "SgSendgoodsGoodsReDomainList为空;";
        }
        for (SgSendgoodsGoodsDomain goods : goodsList) {
            if(goods.getGoodsNum()==null){
                msg += "GoodsNum为空;";
            }
            if(goods.getGoodsWeight()==null){
                msg += "GoodsWeight为空;";
            }
            if(StringUtils.isBlank(goods.getSendgoodsGoodsCode())){
                msg += "SendgoodsGoodsCode为空;";
            }
            if(StringUtils.isBlank(goods.getGoodsCode())){
                msg += "GoodsCode为空;";
            }
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Checks the order's money fields and returns the first broken rule, or null when all rules
     * hold. A missing order or an empty package list gives "error", and every null amount counts
     * as zero.
     */
    private String check(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getPackageList())) {
            return "error";
        }
        BigDecimal contractInmoney = ocContractDomain.getContractInmoney();
        if (null == contractInmoney) {
            contractInmoney = BigDecimal.ZERO;
        }

        BigDecimal contractMoney = ocContractDomain.getContractMoney();
        if (null == contractMoney) {
            contractMoney = BigDecimal.ZERO;
        }
        //总商品金额
        BigDecimal goodsMoney = ocContractDomain.getGoodsMoney();
        if (null == goodsMoney) {
            goodsMoney = BigDecimal.ZERO;
        }
        //应该支付金额
        BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
        if (null == dataBmoney) {
            dataBmoney = BigDecimal.ZERO;
        }
        //优惠金额
        BigDecimal goodsPmoney = ocContractDomain.getGoodsPmoney();
        if (null == goodsPmoney) {
            goodsPmoney = BigDecimal.ZERO;
        }
        //运费
        BigDecimal goodsLogmoney = ocContractDomain.getGoodsLogmoney();
        if (null == goodsLogmoney) {
            goodsLogmoney = BigDecimal.ZERO;
        }

        // Payable must equal the discounted order money plus freight: contractMoney 90 with
        // freight 5 needs dataBmoney 95. compareTo ignores scale, so 95.0 and 95.00 count as
        // equal.
        if (dataBmoney.compareTo(contractMoney.add(goodsLogmoney)) != 0) {
            return "结算金额异常：" + contractMoney + "+" + goodsLogmoney + "!=" + dataBmoney;
        }
        // The discount must equal the original money minus the discounted money: contractInmoney
        // 100 with contractMoney 90 needs goodsPmoney 10.
        if (contractInmoney.subtract(contractMoney).compareTo(goodsPmoney) != 0) {
            return "优化金额异常：" + contractInmoney + "-" + contractMoney + "!=" + goodsPmoney;
        }

        BigDecimal sumcontractInmoney = BigDecimal.ZERO;
        //商品优化后金额
        BigDecimal sumcontractMoney = BigDecimal.ZERO;
        BigDecimal sumgoodsMoney = BigDecimal.ZERO;
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            if (ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
                return "商品数据为空";
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                // Null line amounts are written back as zero on the order itself before summing,
                // so the saved order carries zeros rather than nulls.
                if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                    ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                }
                sumcontractInmoney = sumcontractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                    ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                }
                sumcontractMoney = sumcontractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            }
        }
        // Line sums must match the header, for example lines with original money 60 and 40 against
        // a contractInmoney of 100; the original money is checked before the discounted money.
        if (sumcontractInmoney.compareTo(contractInmoney) != 0) {
            return "商品原始金额异常：" + sumcontractInmoney + "!=" + contractInmoney;
        } else if (sumcontractMoney.compareTo(contractMoney) != 0) {
            return "商品优化后金额异常：" + sumcontractMoney + "!=" + contractMoney;
        }
        return null;
    }

    /**
     * Turns an "X1" JSON document into one stock operation: a header with a warehouse code, one
     * goods entry per SKU, and one SKU entry per source line. It enriches them from the warehouse
     * and catalogue, then saves through sendSaveOpstore. Blank input returns without doing
     * anything.
     */
    private void createWhOpStore(String dataStr) throws Exception {
        if (StringUtils.isBlank(dataStr)) {
            return;
        }
        JSONObject jsonObject = JSONObject.json2object(dataStr);
        List<WhOpstoreDomain> whOpstoreDomainList = new ArrayList<>();
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();

        // The header needs a warehouse code from getJsonWhCode; without one the build fails with
        // "组装单据失败".
        WhOpstoreDomain whOpstoreDomain = assWhOpstoreDomain(jsonObject);
        if (null == whOpstoreDomain) {
            throw new ApiException("组装单据失败");
        }
        whOpstoreDomainList.add(whOpstoreDomain);

        Map<String, JSONArray> map = new HashMap<>();
        // Lines come from sgOccontractGoodsDomainList when present, otherwise from each package's
        // contractGoodsList; with neither, the document is refused.
        if (StringUtils.isBlank(jsonObject.getString("packageList")) && StringUtils.isBlank(jsonObject.getString("sgOccontractGoodsDomainList"))) {
            throw new ApiException("X1类型下packageList、sgOccontractGoodsDomainList字段不能同时为空");
        }else if(StringUtils.isBlank(jsonObject.getString("sgOccontractGoodsDomainList"))){
            JSONArray packageList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("packageList")));
            packageList.stream().forEach(p -> {
                JSONArray contractGoodsList1 = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(p.get("contractGoodsList")));
                assMap(contractGoodsList1, map);
            });
        }else{
            JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("sgOccontractGoodsDomainList")));
            assMap(contractGoodsList, map);
        }

        // Each SKU group becomes one goods entry built from the group's first line. Its count and
        // weight are zeroed after the copy, so they end up as the sum of the group's SKU entries:
        // lines of 2 and 3 for SKU A give 5.
        map.keySet().stream().forEach(key -> {
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList =new ArrayList<>();
            map.get(key).forEach(cg->{
                assWhOpstoreSkuDomain(jsonObject, cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain);
            });
            // The fixed direction and type codes are set after the SKU loop, so they override
            // whatever the line copy put into these fields.
            whOpstoreGoodsDomain.setOpstoreDir("0");
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType("1");
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        // Enrichment must run after the goods list is attached, because that method returns early
        // when the list is empty.
        assWhOpstoreDomain(whOpstoreDomain);
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);

    }

    /**
     * Groups lines by skuNo, or by skuEocode when the skuNo key is absent. A present but blank
     * skuNo throws rather than falling back. For [{skuNo:A},{skuNo:A},{skuEocode:B}] the groups
     * are A with two lines and B with one.
     */
    private void assMap(JSONArray contractGoodsList, Map<String, JSONArray> map) {
        contractGoodsList.stream().forEach(c -> {
            String skuNo = "";
            if(c.containsKey("skuNo")){
                skuNo = c.getString("skuNo");
            }else{
                if(!c.containsKey("skuEocode")){
                    throw new ApiException("skuEocode,skuNo is null");
                }
                skuNo = c.getString("skuEocode");
            }
            if(StringUtils.isBlank(skuNo)){
                throw new ApiException("skuNo is null");
            }
            if (map.containsKey(skuNo)) {
                map.get(skuNo).add(c);
            } else {
                JSONArray array = new JSONArray();
                array.add(c);
                map.put(skuNo, array);
            }
        });
    }

    /**
     * Fills the operation from the warehouse and the catalogue. The goods class is "store" for
     * warehouse type "0" or "1" and "plat" otherwise, and each goods entry must resolve to exactly
     * one SKU and one catalogue goods.
     */
    public void assWhOpstoreDomain(WhOpstoreDomain whOpstoreDomain) throws Exception {
        if (EmptyUtil.isEmpty(whOpstoreDomain) || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            return;
        }
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();

        whMap.put("warehouseCode", whOpstoreDomain.getWarehouseCode());
        whMap.put("tenantCode", "2019071800001392");
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
            throw new ApiException("checkGoodsClass.warehouseCode", whMap.toString());
        }
        WhWarehouseReDomain whWarehouseReDomain = qwh.getList().get(0);
        whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());

        String goodsClass = "plat";
        String memberCode = whWarehouseReDomain.getMemberCode();
        // The warehouse owner overwrites the header member code and name that
        // assWhOpstoreSkuDomain took from the last line.
        whOpstoreDomain.setMemberCode(memberCode);
        whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());
        if("0".equals(whWarehouseReDomain.getWarehouseCtype())||"1".equals(whWarehouseReDomain.getWarehouseCtype())){
            goodsClass = "store";
        }
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
                throw new ApiException("assWhOpstoreDomain.goodsNo.null");
            }
            // goodsEocode is filled from goodsNo for now and replaced by the catalogue value
            // further down; goodsNo itself is also replaced by the catalogue's, after being used
            // as the SKU query key.
            whOpstoreGoodsDomain.setGoodsEocode(whOpstoreGoodsDomain.getGoodsNo());
            checkNegative(whOpstoreGoodsDomain.getGoodsNum());
            checkNegative(whOpstoreGoodsDomain.getGoodsWeight());

            HashMap<String, Object> paramMap = new HashMap<>();
            HashMap<String, Object> paramSendMap = new HashMap<>();
            paramMap.put("goodsClass", goodsClass);
            paramMap.put("skuNo",whOpstoreGoodsDomain.getGoodsNo());
            paramMap.put("memberCode",memberCode);
            paramMap.put("tenantCode","2019071800001392");
            paramSendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
            // Zero results and more than one result are both refused, so an ambiguous skuNo stops
            // the whole operation.
            if(null==queryResutl||ListUtil.isEmpty(queryResutl.getList())||queryResutl.getList().size()>1){
                throw new ApiException("checkGoodsClass.queryResutl", paramMap.toString());
            }
            RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);

            paramMap.clear();
            paramMap.put("goodsCode",rsSkuDomain.getGoodsCode());
            paramMap.put("tenantCode","2019071800001392");
            RsResourceGoods rsResourceGoods = (RsResourceGoods) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoods.class});
            if(null==rsResourceGoods){
                logger.error(SYS_CODE+".assWhOpstoreDomain.getResourceGoodsByCodeStr", JsonUtil.buildNormalBinder().toJson(paramMap)+"\n"+JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
                throw new ApiException("checkGoodsClass.rsResourceGoods", paramMap.toString());
            }
            whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
            whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
            whOpstoreGoodsDomain.setGoodsSpec5(rsResourceGoods.getGoodsProperty2());
            whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
            whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
            whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
            whOpstoreGoodsDomain.setGoodsProperty(rsResourceGoods.getGoodsProperty3());
            whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
            whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
            whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
            whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());


            checkNegative(whOpstoreGoodsDomain.getGoodsNum());
            checkNegative(whOpstoreGoodsDomain.getGoodsWeight());
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                continue;
            }
            // Each SKU entry takes its SKU identity from the SKU record and its owner from the
            // catalogue goods; operatorCode is filled from the SKU's mschannelName.
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
                whOpstoreSkuDomain.setSkuNo(rsSkuDomain.getSkuNo());
                whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreSkuDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
                whOpstoreSkuDomain.setMemberCode(rsResourceGoods.getMemberCode());
                whOpstoreSkuDomain.setMemberName(rsResourceGoods.getMemberName());
                whOpstoreSkuDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                whOpstoreSkuDomain.setMemberCname(rsResourceGoods.getMemberCname());
                whOpstoreSkuDomain.setStoreType("0");
                whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());
                checkNegative(whOpstoreSkuDomain.getGoodsNum());
                checkNegative(whOpstoreSkuDomain.getGoodsWeight());
            }


        }
    }

    /**
     * Null or empty values and zero pass; only a value below zero throws: -1 is refused and 0 is
     * accepted.
     */
    private void checkNegative(BigDecimal data) throws Exception {
        if (!EmptyUtil.isEmpty(data) && BigDecimal.ZERO.compareTo(data) > 0) {
            throw new ApiException("商品数量或重量值不能为负数");
        }
    }
    /**
     * Builds the bare operation header: warehouse code from getJsonWhCode, fixed business type
     * "X1" with fixed type codes, the fixed tenant, and the document's contractBillcode as the
     * outside code. It returns null when the input or the warehouse code is missing.
     */
    private WhOpstoreDomain assWhOpstoreDomain(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }
        String warehouseCode = getJsonWhCode(jsonObject);
        if (StringUtils.isBlank(warehouseCode)) {
            return null;
        }
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setWarehouseCode(warehouseCode);
        whOpstoreDomain.setStoreGoodsBtype("X1");
        whOpstoreDomain.setStoreGoodsType("1");
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setTenantCode("2019071800001392");
        whOpstoreDomain.setOpstoreOcode(jsonObject.getString("contractBillcode"));

        return whOpstoreDomain;
    }
    /**
     * The top-level memberCode is taken as the warehouse code unless it is blank or the text
     * "null". Otherwise the first line in sgOccontractGoodsDomainList with a warehouseCode is
     * used; a missing list throws, and a list with no such value returns null.
     */
    private String getJsonWhCode(JSONObject jsonObject) {
        if(null==jsonObject){
            throw new ApiException("getJsonWhCode is null");
        }
        logger.error(SYS_CODE+".getJsonWhCode", JsonUtil.buildNormalBinder().toJson(jsonObject));
        String jsonMemberCode = jsonObject.getString("memberCode");
        if (StringUtils.isNotBlank(jsonMemberCode)&&!"null".equals(jsonMemberCode)) {
            return jsonMemberCode;
        }
        String jsonSgOccontractGoodsDomainList = jsonObject.getString("sgOccontractGoodsDomainList");
        if (StringUtils.isBlank(jsonSgOccontractGoodsDomainList)||"null".equals(jsonSgOccontractGoodsDomainList)) {
            throw new ApiException("传入仓库编码不能为空");
        }
        JSONArray sgOccontractGoodsDomainList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("sgOccontractGoodsDomainList")));
        logger.error(SYS_CODE+".getJsonWhCode2", JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomainList));
        if (null != sgOccontractGoodsDomainList) {
            for (Object object : sgOccontractGoodsDomainList) {
                JSONObject jsonObject1 = (JSONObject) object;
                if (!EmptyUtil.isEmpty(jsonObject1.get("warehouseCode")) && !"null".equals(jsonObject1.get("warehouseCode"))) {
                    return jsonObject1.getString("warehouseCode");
                }
            }
        } else {
            throw new ApiException("传入仓库编码不能为空");
        }
        return null;
    }

    /**
     * Copies the line's JSON fields onto the goods entry, ignoring copy errors, takes goodsNo from
     * skuNo or else from skuEocode, and appends the entry to the list before its SKU entries are
     * built.
     */
    private void assWhOpstoreGoodsDomain(JSONObject jsonObject, List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList, WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == jsonObject) {
            return;
        }
        try {
            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, jsonObject);
        } catch (Exception e) {

        }

        if(jsonObject.containsKey("skuNo")){
            whOpstoreGoodsDomain.setGoodsNo(jsonObject.getString("skuNo"));
        }else{
            whOpstoreGoodsDomain.setGoodsNo(jsonObject.getString("skuEocode"));
        }
        whOpstoreGoodsDomain.setTenantCode("2019071800001392");

        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
    }
    /**
     * The first JSON argument is the whole document and the second is one source line. The line
     * becomes a SKU entry whose count and weight are added to both the goods entry and the header,
     * after null totals have been set to zero.
     */
    private void assWhOpstoreSkuDomain(JSONObject jsonObj, JSONObject jsonObject,List<WhOpstoreSkuDomain> whOpstoreSkuDomainList, WhOpstoreDomain whOpstoreDomain, WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == jsonObject || null == whOpstoreDomain || null == whOpstoreGoodsDomain) {
            return;
        }
        if(null== whOpstoreDomain.getGoodsNum()) {
            whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if(null== whOpstoreDomain.getGoodsWeight()){
            whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if(null== whOpstoreDomain.getGoodsAmt()){
            whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        }
        if(null== whOpstoreGoodsDomain.getGoodsNum()){
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if(null== whOpstoreGoodsDomain.getGoodsWeight()){
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }

        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        try {
            BeanUtils.copyAllPropertys(whOpstoreSkuDomain, jsonObject);
        } catch (Exception e) {
        }
        // Quantities come from goodsNum and goodsWeight when the goodsNum key exists, else from
        // the contract send count and weight. A line with neither key throws "数量异常".
        if(jsonObject.containsKey("goodsNum")){
            whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsNum")));
            whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsWeight")));
        }else if(jsonObject.containsKey("contractGoodsSendnum")){
            whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("contractGoodsSendnum")));
            whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("contractGoodsSendweight")));
        }else{
            throw new ApiException("数量异常");
        }
        whOpstoreSkuDomain.setOpstoreDir("0");
        whOpstoreSkuDomain.setStoreType("0");
        whOpstoreSkuDomain.setStoreGoodsType("1");
        whOpstoreSkuDomain.setGoodsNo(whOpstoreGoodsDomain.getGoodsNo());
        // Every line overwrites the header's member and channel fields, so the last line processed
        // decides them, and the warehouse enrichment later replaces memberCode and memberName
        // again.
        whOpstoreDomain.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
        whOpstoreDomain.setMemberCname(whOpstoreSkuDomain.getMemberCname());
        whOpstoreDomain.setChannelCode(whOpstoreSkuDomain.getChannelCode());
        whOpstoreDomain.setChannelName(whOpstoreSkuDomain.getChannelName());
        whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());
        whOpstoreDomain.setMemberCode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomain.setMemberName(whOpstoreSkuDomain.getMemberName());
        // The arguments are passed as line first and document second, which is the order
        // handleStoreWhlocal expects.
        String storeLocal = handleStoreWhlocal(jsonObject,jsonObj);
        whOpstoreSkuDomain.setStoreWhlocal(storeLocal);
        // The SKU barcode is taken from the line's memberContactQq value.
        whOpstoreSkuDomain.setSkuBarcode((String)jsonObject.get("memberContactQq"));
        whOpstoreSkuDomain.setTenantCode("2019071800001392");
        if(null== whOpstoreSkuDomain.getGoodsNum()){
            whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if(null== whOpstoreSkuDomain.getGoodsWeight()){
            whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if(null== whOpstoreGoodsDomain.getGoodsNum()){
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if(null== whOpstoreGoodsDomain.getGoodsWeight()){
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        whOpstoreDomain.setGoodsNum(whOpstoreDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreDomain.setGoodsWeight(whOpstoreDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
        whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));

        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
    }

    /**
     * The first argument is the source line and the second the whole document. The line's own
     * memberContact wins; otherwise the first usable memberContact in the document's
     * sgOccontractGoodsDomainList is used, then the first goodsContract in ocContractSettlList.
     */
    private String handleStoreWhlocal(JSONObject jsonObjectsku,JSONObject jsonObject) {
        String whLocal = "";

        if(null!=jsonObjectsku&& StringUtils.isNotBlank(jsonObjectsku.getString("memberContact"))){
            return jsonObjectsku.getString("memberContact");
        };


        if( null!=jsonObject){
            String sgOccontractGoodsDomainListStr = jsonObject.getString("sgOccontractGoodsDomainList");
            if(StringUtils.isNotBlank(sgOccontractGoodsDomainListStr)){
                JSONArray sgOccontractGoodsDomainList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("sgOccontractGoodsDomainList")));
                if (null != sgOccontractGoodsDomainList) {
                    for (Object object : sgOccontractGoodsDomainList) {
                        JSONObject jsonObject1 = (JSONObject) object;
                        // Values that are empty or the text "null" are skipped, so the first real
                        // value in list order is taken.
                        if (!EmptyUtil.isEmpty(jsonObject1.get("memberContact"))&&!"null".equals(jsonObject1.get("memberContact"))) {
                            whLocal = jsonObject1.get("memberContact")+"";
                            break;
                        }
                    }
                }
            }else if(StringUtils.isNotBlank(jsonObject.getString("ocContractSettlList"))){
                JSONArray ocContractSettlList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("ocContractSettlList")));
                if(null!=ocContractSettlList){
                    for (Object ocContractSettl : ocContractSettlList) {
                        JSONObject jsonContractSettl = (JSONObject) ocContractSettl;
                        if(!EmptyUtil.isEmpty(jsonContractSettl.get("goodsContract"))&&!"null".equals(jsonContractSettl.get("goodsContract"))){
                            whLocal = jsonContractSettl.get("goodsContract")+"";
                            break;
                        }
                    }
                }
            } else {
                // A document with neither list throws, while a null document or a list with no
                // usable value returns an empty location.
                logger.error(SYS_CODE+".handleStoreWhlocal.jsonObject",JsonUtil.buildNormalBinder().toJson(jsonObject));
                throw new ApiException("库位信息获取为空");
            }

        }
        return whLocal;
    }
}
