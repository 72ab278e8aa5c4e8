/*
 * Connects local refund, contract and sub-bill (sendgoods) records with a remote supply service's
 * order and after-sale APIs, for contracts of type "41" only. Each outbound method builds a
 * request from an OcRefundReDomain and sends it through ClientUtil under the tenant code. It
 * returns "success" or "error", and some methods then change local state through internal API
 * codes: sub-bill state, refund engine back or next steps, and per-goods refund flags.
 * pullOutReturnUpdate works in the other direction: it pulls return-status changes for a
 * two-minute window and moves each matching local refund forward or back. Sub-bill state -1 is
 * written after a successful cancel or a full return, and checkSendgoods skips such sub-bills when
 * it decides whether the whole contract goes back or moves on.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.service.impl;

import com.vip.cup.supply.vop.structs.aftersale.CupSupplyCancelAfterSaleApplyRequest;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyCancelAfterSaleApplyResponse;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyCreateReturnApplyRequest;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyCreateReturnApplyResponse;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyCreateReturnApplyUpdateInfoRequest;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyCreateReturnApplyUpdateInfoResponse;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyNotifyReturnRefundResultRequest;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyNotifyReturnRefundResultResponse;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyPullOutReturnUpdateRequest;
import com.vip.cup.supply.vop.structs.aftersale.CupSupplyPullOutReturnUpdateResponse;
import com.vip.cup.supply.vop.structs.aftersale.ReturnApplyGoodInfo;
import com.vip.cup.supply.vop.structs.aftersale.ReturnApplyInfo;
import com.vip.cup.supply.vop.structs.aftersale.ReturnApplyStatusInfoData;
import com.vip.cup.supply.vop.structs.order.CupSupplyCreateCancelOrderRequest;
import com.vip.cup.supply.vop.structs.order.CupSupplyCreateCancelOrderResponse;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderDetailResponse;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderInfoData;
import com.vip.cup.supply.vop.structs.order.CupSupplyGetOrderInfoRequest;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.ClientUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.DateUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.JsonUtil;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.service.DataVipVopRefundApiService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds no fields besides the log prefix, so every call gets its data from its arguments or from
 * internal and remote lookups made during that call.
 */
public class DataVipVopRefundApiServiceImpl extends BaseServiceImpl implements DataVipVopRefundApiService {

    /**
     * Prefix for every log line in this class, followed by a method name and a short Chinese tag,
     * so log lines can be traced to their step.
     */
    private static final String SYS_CODE = "DataVipVopRefundApiServiceImpl";

    /**
     * Cancels one sub-bill on the remote side, then marks the matching local sub-bill with state
     * -1. Local state changes only after the remote side answers with code 0.
     */
    @Override
    public String createCancelOrder(OcRefundReDomain ocRefundDomain) {
        // The same guard opens every outbound method: null input, a null tenant code or any
        // contract type other than "41" returns "error" before any remote call is made.
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".preHoldForOrderBySku.参数为空", JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String contractNbillcode = ocRefundDomain.getContractNbillcode();
        CupSupplyCreateCancelOrderRequest request = new CupSupplyCreateCancelOrderRequest();
        // Field mapping: the local contract bill code is the external order number, the refund
        // code is the apply id, and the local sub-bill code is the remote order number.
        request.setExtOrderSn(ocRefundDomain.getContractBillcode());
        request.setApplyId(ocRefundDomain.getRefundCode());
        request.setVipOrderSn(contractNbillcode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "createCancelOrder",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyCreateCancelOrderResponse response = client.doRequest(CupSupplyCreateCancelOrderResponse.class);
        // A missing response or any non-zero code counts as failure, and no local record is
        // touched.
        if (response == null || response.getCode() != 0) {
            logger.error(SYS_CODE + ".preHoldForOrderBySku.申请失败", ocRefundDomain.getRefundCode());
            return "error";
        }
        Map<String, Object> sgMap = new HashMap<>(4);
        Map<String, Object> map = new HashMap<>(1);
        sgMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
        sgMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.object2Json(sgMap));
        // Lists every sub-bill of the contract. inInvokeToQuery returns null rather than an empty
        // list, so the isNotEmpty check covers both cases. If no sub-bills are found, nothing is
        // marked and the method still returns "success".
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = inInvokeToQuery("sg.sendgoods.querySendgoodsPage", map, SgSendgoodsReDomain.class);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainList)) {
            SgSendgoodsReDomain sendgoodsReDomain = null;
            // Keeps the last sub-bill whose code equals the refund's sub-bill code, so duplicate
            // codes resolve to the latest entry in the list.
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
                if (sgSendgoodsReDomain.getContractNbillcode().equals(contractNbillcode)) {
                    sendgoodsReDomain = sgSendgoodsReDomain;
                }
            }
            // By this point the remote cancel has already succeeded. Returning "error" here only
            // reports that the local sub-bill was not found and does not undo the remote step.
            if (sendgoodsReDomain == null) {
                logger.error(SYS_CODE + ".createCancelOrder.子单不存在", contractNbillcode);
                return "error";
            }
            // checkSendgoods skips -1, so after this write the sub-bill no longer counts when
            // checkOrderCancel or checkOrderNext compare states.
            sendgoodsReDomain.setDataOpnextbillstate(-1);
            updateSendgoodsState(sendgoodsReDomain);
        }
        return "success";
    }

    /**
     * Decides whether the whole contract is sent back after a cancel, then clears the refund flag
     * on the refunded goods lines.
     */
    @Override
    public String checkOrderCancel(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".preHoldForOrderBySku.参数为空", JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String contractBillcode = ocRefundDomain.getContractBillcode();
        // checkSendgoods(-1) is true when no sub-bills are found or when none has a state other
        // than -1. For example, states -1 and -1 give true and send the contract back, while
        // states -1 and 1 give false.
        if (checkSendgoods(tenantCode, contractBillcode, -1)) {
            backOrder(tenantCode, contractBillcode);
        } else {
            // Fallback when other sub-bills are still live: with contract state 2, the contract is
            // sent back only if its current sub-bill code equals the refund's sub-bill code.
            if (ocRefundDomain.getContractState() == 2) {
                //退单子单为订单当前子单时退回订单
                OcContractReDomain contractByCode = getContractByCode(contractBillcode, tenantCode);
                if (contractByCode != null && contractByCode.getContractNbillcode().equals(ocRefundDomain.getContractNbillcode())) {
                    backOrder(tenantCode, contractBillcode);
                }
            }
        }
        // Runs on every valid call, whichever branch was taken, so the goods lines of this refund
        // lose their refund flag even when the contract is not sent back.
        updateGoodsRefundFlag(ocRefundDomain);
        return "success";
    }

    /**
     * Moves the contract on when every sub-bill not at -1 is at state 1, or when every one is at
     * state 2. For example, states 1, -1, 1 pass the first check, while 1 and 2 pass neither and
     * nothing is sent. With no sub-bills both checks are false. The method returns "success" in
     * every case after the guard.
     */
    @Override
    public String checkOrderNext(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".preHoldForOrderBySku.参数为空", JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String contractBillcode = ocRefundDomain.getContractBillcode();
        if (checkSendgoods(tenantCode, contractBillcode, 1)) {
            nextOrder(tenantCode, contractBillcode);
        } else if (checkSendgoods(tenantCode, contractBillcode, 2)) {
            nextOrder(tenantCode, contractBillcode);
        }
        return "success";
    }

    /**
     * Opens a remote return application for a refund. Each unit of each refunded goods line
     * becomes one goods entry. A remote failure sends the local refund back.
     */
    @Override
    public String createReturnApply(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".createReturnApply.参数为空", JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode(); //租户
        String contractNbillcode = ocRefundDomain.getContractNbillcode(); //平台子单号
        String refundType = ocRefundDomain.getRefundType();
        String refundCode = ocRefundDomain.getRefundCode();//退单号
        Integer returnsWay = null;
        // Only two refund types map to a return way (VIPB02 to 1, VIPB03 to 2). Any other value,
        // including null, ends with "error" before a request is built.
        if ("VIPB02".equals(refundType)) {
            returnsWay = 1;
        } else if ("VIPB03".equals(refundType)) {
            returnsWay = 2;
        }
        if (returnsWay == null) {
            logger.error(SYS_CODE + ".createReturnApply.退款类型错误", refundCode + "——" + refundType);
            return "error";
        }
        CupSupplyCreateReturnApplyRequest request = new CupSupplyCreateReturnApplyRequest();
        ReturnApplyInfo info = new ReturnApplyInfo();
        info.setExtApplyId(refundCode);
        info.setExtOrderSn(ocRefundDomain.getContractBillcode());
        // Epoch milliseconds of the refund's creation time, or the current time when that is
        // missing.
        info.setAddTime(ocRefundDomain.getGmtCreate() == null ? new Date().getTime() : ocRefundDomain.getGmtCreate().getTime());
        // Uses the refund memo as the reason, falling back to the refund's other text field when
        // the memo is blank.
        info.setReason(StringUtils.isBlank(ocRefundDomain.getRefundMeo()) ? ocRefundDomain.getRefundEx() : ocRefundDomain.getRefundMeo());
        info.setVipOrderSn(contractNbillcode);
        info.setReturnsWay(returnsWay);
        request.setInfo(info);
        List<ReturnApplyGoodInfo> goodsList = new ArrayList<>();
        // The domain goods list is read without a null check, so it must be set. An empty list
        // sends a request with no goods entries.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // Turns a decimal quantity into a whole count. For example, 3.00 becomes 3 after
            // stripTrailingZeros and "3" after toPlainString, so parseInt gives 3. A value with a
            // fractional part such as 2.5 makes parseInt throw NumberFormatException.
            int refundGoodsNum = Integer.parseInt(ocRefundGoodsDomain.getRefundGoodsNum().stripTrailingZeros().toPlainString());
            // Adds one entry per unit. Three units of one SKU give three identical entries, each
            // with goods type 0.
            for (int i = 0; i < refundGoodsNum; i++) {
                ReturnApplyGoodInfo applyGoodInfo = new ReturnApplyGoodInfo();
                applyGoodInfo.setGoodsType(0);
                applyGoodInfo.setSkuId(ocRefundGoodsDomain.getSkuNo());
                goodsList.add(applyGoodInfo);
            }
        }
        request.setReturnApplyGoods(goodsList);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyAfterSaleService", "createReturnApply",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyCreateReturnApplyResponse response = client.doRequest(CupSupplyCreateReturnApplyResponse.class);
        // On failure the refund is sent back through the refund engine. The remote message, or a
        // fixed text when there is no response at all, goes under the key "errorMessgae", spelled
        // exactly as the receiving side reads it.
        if (response == null || response.getCode() != 0) {
            logger.error(SYS_CODE + ".preHoldForOrderBySku.申请售后失败", refundCode);
            Map<String, Object> map = new HashMap<>();
            map.put("errorMessgae", response != null ? response.getMsg() : "申请失败");
            backRefund(refundCode, tenantCode, map);
            return "error";
        }
        return "success";
    }

    /**
     * Sends the return shipment details (package bill number as transport number, package name as
     * carrier) for a refund. It changes no local record on either outcome.
     */
    @Override
    public String createReturnApplyUpdateInfo(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null
                || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".createReturnApplyUpdateInfo.参数为空",
                    JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode(); //租户
        String refundCode = ocRefundDomain.getRefundCode();
        CupSupplyCreateReturnApplyUpdateInfoRequest request = new CupSupplyCreateReturnApplyUpdateInfoRequest();
        request.setExtApplyId(refundCode);
        // Uses the last-modified time when present, otherwise the current time.
        // cancelAfterSaleApply, by contrast, has no such fallback.
        request.setUpdateTime(
                ocRefundDomain.getGmtModified() == null ? new Date().getTime() : ocRefundDomain.getGmtModified().getTime());
        request.setTransportNo(ocRefundDomain.getPackageBillno());
        request.setCarrierName(ocRefundDomain.getPackageName());
        request.setExtOrderSn(ocRefundDomain.getContractBillcode());
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyAfterSaleService", "createReturnApplyUpdateInfo",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyCreateReturnApplyUpdateInfoResponse response = client.doRequest(
                CupSupplyCreateReturnApplyUpdateInfoResponse.class);
        if (response == null || response.getCode() != 0) {
            logger.error(SYS_CODE + ".createReturnApplyUpdateInfo.回写物流信息失败", refundCode);
            return "error";
        }
        return "success";
    }

    /**
     * Polls the remote side for return-status changes and applies each one to the matching local
     * refund. It returns quietly on a null channel or tenant code, or when no changes come back.
     */
    @Override
    public void pullOutReturnUpdate(String channelCode, String tenantCode) {
        if (channelCode == null || tenantCode == null) {
            logger.error(SYS_CODE + ".pullOutReturnUpdate.参数为空", channelCode);
            return;
        }
        CupSupplyPullOutReturnUpdateRequest request = new CupSupplyPullOutReturnUpdateRequest();
        // 拉取结束时间之前两分钟内的售后单变更
        Calendar calendar = Calendar.getInstance();
        // Reads the cached setting for field "<tenant>-vipvop-pullOutReEnd", since the empty app
        // code adds nothing. When the setting is blank, the calendar keeps the current time.
        String endTime = getDdFalgSetting(tenantCode, "vipvop", "pullOutReEnd", "");
        if (StringUtils.isNotBlank(endTime)) {
            calendar.setTime(DateUtil.getDateByString(endTime, "yyyy-MM-dd HH:mm:ss"));
        }
        // The window ends at the setting's time, or now, and starts two minutes earlier. A setting
        // ending in 10:30:00 gives 10:28:00 to 10:30:00, both sent as epoch milliseconds.
        request.setEndTime(calendar.getTime().getTime());
        calendar.add(Calendar.MINUTE, -2);
        request.setStartTime(calendar.getTime().getTime());
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyAfterSaleService", "pullOutReturnUpdate",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyPullOutReturnUpdateResponse response = client.doRequest(CupSupplyPullOutReturnUpdateResponse.class);
        if (response == null || ListUtil.isEmpty(response.getData())) {
            return;
        }
        // Each change is handled on its own: every continue below skips only the current change,
        // and earlier changes keep any updates they already made.
        for (ReturnApplyStatusInfoData datum : response.getData()) {
            String extraData = datum.getExtraData();
            String refundCode = datum.getExtApplyId();
            // The review details travel as a JSON string in extraData. A change without them is
            // skipped before any lookup.
            Map extraDataMap = JsonUtil.json2Map(extraData);
            if (MapUtil.isEmpty(extraDataMap)) {
                logger.error(SYS_CODE + ".pullOutReturnUpdate.审核信息为空", extraData);
                continue;
            }
            OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
            if (null == refundByCode) {
                logger.error(SYS_CODE + ".pullOutReturnUpdate.退单不存在", refundCode);
                continue;
            }
            // msgCode comes from the parsed map and is compared as an int below, so it must be
            // present as an integer for the scenario branches.
            Integer msgCode = (Integer)extraDataMap.get("msgCode");
            // Scenario 110100 is applied only when the local refund's data state is 0 and the
            // return status is 110102. Any other combination is logged and skipped.
            if ("110100".equals(datum.getScenarioCode())) {
                if (0 != refundByCode.getDataState()) {
                    logger.error(SYS_CODE + ".pullOutReturnUpdate.退单已处理", refundCode);
                    continue;
                }
                if (110102 != datum.getReturnStatus()) {
                    logger.error(SYS_CODE + ".pullOutReturnUpdate.退单状态错误", refundCode + "——" + datum.getReturnStatus());
                    continue;
                }
                if (10000 == msgCode) {//客户可寄回
                    //data=Map[{returnAddressInfo=Map[{address, tel, consignee}]}]
                    Map dataMap = JsonUtil.json2Map(extraDataMap.get("data").toString());
                    if (MapUtil.isEmpty(dataMap)) {
                        logger.error(SYS_CODE + ".pullOutReturnUpdate.dataMap is null", JsonUtil.object2Json(extraDataMap));
                        continue;
                    }
                    // The nested value is serialised and parsed again so that it comes out as a
                    // Map whatever form the first parse left it in.
                    Map returnAddressInfoMap = JsonUtil.json2Map(JsonUtil.object2Json(dataMap.get("returnAddressInfo")));
                    if (MapUtil.isEmpty(returnAddressInfoMap)) {
                        logger.error(SYS_CODE + ".pullOutReturnUpdate.returnAddressInfoMap is null", JsonUtil.object2Json(dataMap));
                        continue;
                    }
                    // Copies the consignee, phone and address into the refund's goods-receipt
                    // fields and saves the refund before it advances, so the next refund step sees
                    // the return address.
                    refundByCode.setGoodsReceiptMem(returnAddressInfoMap.get("consignee").toString());
                    refundByCode.setGoodsReceiptPhone(returnAddressInfoMap.get("tel").toString());
                    refundByCode.setGoodsReceiptArrdess(returnAddressInfoMap.get("address").toString());
                    Map<String, Object> refundMap = new HashMap<>(1);
                    refundMap.put("ocRefundDomain", JsonUtil.object2Json(refundByCode));
                    inInvokeApi("oc.refund.updateRefund", refundMap);
                    nextRefund(refundCode, tenantCode, null);
                    //子单退货总数量
                    Map<String, Object> sgMap = new HashMap<>(3);
                    Map<String, Object> map = new HashMap<>(1);
                    // Limits the goods query to one sub-bill of the contract under this tenant.
                    sgMap.put("contractBillcode", refundByCode.getContractBillcode());
                    sgMap.put("sendgoodsCode", refundByCode.getContractNbillcode());
                    sgMap.put("tenantCode", tenantCode);
                    map.put("map", JsonUtil.object2Json(sgMap));
                    List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList = inInvokeToQuery("sg.sendgoods.querySendgoodsGoodsPage", map,
                            SgSendgoodsGoodsReDomain.class);
                    // The refund has already been saved and advanced by now, so skipping here
                    // leaves only the returned-quantity update and the full-return check undone.
                    if (ListUtil.isEmpty(sgSendgoodsGoodsReDomainList)) {
                        logger.error(SYS_CODE + ".pullOutReturnUpdate.找不到子单商品数据", JsonUtil.object2Json(sgMap));
                        continue;
                    }
                    //子单商品退货总数量
                    for (OcRefundGoods ocRefundGoodsDomain : refundByCode.getOcRefundGoodsList()) {
                        // Matches refund lines to sub-bill goods by contract goods code and saves
                        // every match at once. For example, a stored returned quantity of 1 plus a
                        // refund quantity of 2 is saved as 3. A missing stored quantity counts as
                        // 0.
                        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainList) {
                            if (ocRefundGoodsDomain.getContractGoodsCode().equals(sgSendgoodsGoodsReDomain.getContractGoodsCode())) {
                                if (sgSendgoodsGoodsReDomain.getContractGoodsRefweight() == null) {
                                    sgSendgoodsGoodsReDomain.setContractGoodsRefweight(BigDecimal.ZERO);
                                }
                                sgSendgoodsGoodsReDomain.setContractGoodsRefweight(
                                        sgSendgoodsGoodsReDomain.getContractGoodsRefweight().add(ocRefundGoodsDomain.getRefundGoodsNum()));
                                updateSendgoodsGoods(sgSendgoodsGoodsReDomain);
                            }
                        }
                    }
                    //判断是否全部退货
                    boolean refundFlag = true;
                    // The sub-bill counts as fully returned only if every goods line's returned
                    // quantity is at least its shipped amount. For example, lines at 2 of 2 and 1
                    // of 3 leave the flag false, so the sub-bill is not marked.
                    for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainList) {
                        if (sgSendgoodsGoodsReDomain.getContractGoodsRefweight() == null) {
                            sgSendgoodsGoodsReDomain.setContractGoodsRefweight(BigDecimal.ZERO);
                        }
                        if (sgSendgoodsGoodsReDomain.getContractGoodsRefweight().compareTo(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()) < 0) {
                            refundFlag = false;
                        }
                    }
                    if (refundFlag) {
                        Map<String, Object> sgParam = new HashMap<>(1);
                        sgParam.put("tenantCode", tenantCode);
                        sgParam.put("sendgoodsCode", refundByCode.getContractNbillcode());
                        // Loads the sub-bill afresh by its code and writes state -1, so later
                        // cancel and next checks skip it.
                        SgSendgoodsReDomain sgSendgoodsReDomain = inInvokeApi("sg.sendgoods.getSendgoodsByCode", sgParam,
                                SgSendgoodsReDomain.class);
                        if (null == sgSendgoodsReDomain) {
                            logger.error(SYS_CODE + ".pullOutReturnUpdate.子单信息为空", JsonUtil.object2Json(sgParam));
                            continue;
                        }
                        sgSendgoodsReDomain.setDataOpnextbillstate(-1);
                        updateSendgoodsState(sgSendgoodsReDomain);
                    }
                } else if (10001 == msgCode) {//客户不可寄回
                    //data=Map[{reason}]
                    Map dataMap = JsonUtil.json2Map(JsonUtil.object2Json(extraDataMap.get("data")));
                    // With a reason present, the reason is saved as the refund memo and also
                    // passed as refundMeo to the back step. Without one, the map stays empty and
                    // backRefund sends a null map.
                    Map<String, Object> map = new HashMap<>();
                    if (MapUtil.isNotEmpty(dataMap)) {
                        //退回退款接口    更新退款备注
                        String reason = (String)dataMap.get("reason");
                        refundByCode.setRefundMeo(reason);
                        map.put("refundMeo", reason);
                        Map<String, Object> refundMap = new HashMap<>();
                        refundMap.put("ocRefundDomain", JsonUtil.object2Json(refundByCode));
                        inInvokeApi("oc.refund.updateRefund", refundMap);
                    }
                    // Sends the refund back, then clears the refund flag on its goods lines so
                    // those lines carry no refund mark afterwards.
                    backRefund(refundCode, tenantCode, map);
                    updateGoodsRefundFlag(refundByCode);
                }
            } else if ("110700".equals(datum.getScenarioCode())) {
                // Scenario 110700 is applied only when the local refund's data state is 2.
                // Otherwise the change is logged and skipped.
                if (2 != refundByCode.getDataState()) {
                    logger.error(SYS_CODE + ".pullOutReturnUpdate.退单已处理", refundCode);
                    continue;
                }
                // Within these two statuses only msgCode 11301 and 11300 act. Any other code
                // passes silently with no log.
                if (110701 == datum.getReturnStatus() || 110702 == datum.getReturnStatus()) {// 110701客户已拒签 110702快递丢失/破损
                    if (11301 == msgCode) {//审核成功
                        nextRefund(refundCode, tenantCode, null);
                    } else if (11300 == msgCode) {//审核失败
                        // The remote message is stored as the refund memo, saved, and sent again
                        // as refundMeo with the back step, after which the goods refund flags are
                        // cleared.
                        refundByCode.setRefundMeo(extraDataMap.get("message").toString());
                        Map<String, Object> refundMap = new HashMap<>();
                        refundMap.put("ocRefundDomain", JsonUtil.object2Json(refundByCode));
                        inInvokeApi("oc.refund.updateRefund", refundMap);
                        Map<String, Object> map = new HashMap<>();
                        map.put("refundMeo", extraDataMap.get("message").toString());
                        backRefund(refundCode, tenantCode, map);
                        updateGoodsRefundFlag(refundByCode);
                    }
                } else {
                    // Any other return status under this scenario is only logged.
                    logger.error(SYS_CODE + ".pullOutReturnUpdate.退单状态错误", refundCode + "——" + datum.getReturnStatus());
                }
            }
        }
    }

    /**
     * Clears the refund flag on each contract goods line named by the refund. It reads the domain
     * goods list when it is non-empty and otherwise the model goods list. sgParam is reused, and
     * contractGoodsCode is overwritten on each pass, so every query targets one goods code. For
     * example, codes A and B lead to two queries and at most two updates.
     */
    private void updateGoodsRefundFlag(OcRefundReDomain refundByCode) {
        Map<String, Object> sgParam = new HashMap<>(4);
        Map<String, Object> sgMap2 = new HashMap<>(1);
        sgParam.put("contractBillcode", refundByCode.getContractBillcode());
        sgParam.put("tenantCode", refundByCode.getTenantCode());
        if (ListUtil.isNotEmpty(refundByCode.getOcRefundGoodsDomainList())) {
            for (OcRefundGoodsDomain ocRefundGoodsDomain : refundByCode.getOcRefundGoodsDomainList()) {
                sgParam.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
                sgMap2.put("map", JsonUtil.object2Json(sgParam));
                List<OcContractGoodsDomain> goodsDomainList = inInvokeToQuery("oc.contract.queryContractGoodsPage", sgMap2,
                        OcContractGoodsDomain.class);
                if (ListUtil.isEmpty(goodsDomainList)) {
                    logger.error(SYS_CODE + ".updateGoodsRefundFlag.找不到商品数据", JsonUtil.object2Json(sgParam));
                    continue;
                }
                // Only the first matching contract goods line is updated for each goods code.
                OcContractGoodsDomain ocContractGoodsDomain = goodsDomainList.get(0);
                ocContractGoodsDomain.setRefundFlag(0);
                updateContractGoods(ocContractGoodsDomain);
            }
        } else if (ListUtil.isNotEmpty(refundByCode.getOcRefundGoodsList())) {
            for (OcRefundGoods ocRefundGoodsDomain : refundByCode.getOcRefundGoodsList()) {
                sgParam.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
                sgMap2.put("map", JsonUtil.object2Json(sgParam));
                List<OcContractGoodsDomain> goodsDomainList = inInvokeToQuery("oc.contract.queryContractGoodsPage", sgMap2,
                        OcContractGoodsDomain.class);
                if (ListUtil.isEmpty(goodsDomainList)) {
                    logger.error(SYS_CODE + ".updateGoodsRefundFlag.找不到商品数据", JsonUtil.object2Json(sgParam));
                    continue;
                }
                OcContractGoodsDomain ocContractGoodsDomain = goodsDomainList.get(0);
                ocContractGoodsDomain.setRefundFlag(0);
                updateContractGoods(ocContractGoodsDomain);
            }
        }
    }

    /**
     * Tells the remote side a refund has been paid. refundMoney and gmtModified are read without
     * null checks, so both must be set. toPlainString avoids exponent form: a value stored as 1E+2
     * is sent as "100", while 12.50 stays "12.50".
     */
    @Override
    public String notifyReturnRefundResult(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null
                || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".notifyReturnRefundResult.参数为空", JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode(); //租户
        CupSupplyNotifyReturnRefundResultRequest request = new CupSupplyNotifyReturnRefundResultRequest();
        request.setVipOrderSn(ocRefundDomain.getContractNbillcode());
        request.setRefundAmount(ocRefundDomain.getRefundMoney().toPlainString());
        request.setRefundFinishDate(ocRefundDomain.getGmtModified().getTime());
        request.setExtApplyId(ocRefundDomain.getRefundCode());
        request.setExtOrderSn(ocRefundDomain.getContractBillcode());
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyAfterSaleService", "notifyReturnRefundResult",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyNotifyReturnRefundResultResponse response = client.doRequest(CupSupplyNotifyReturnRefundResultResponse.class);
        if (response == null || response.getCode() != 0) {
            logger.error(SYS_CODE + ".notifyReturnRefundResult.退款成功通知失败", JsonUtil.object2Json(response));
            return "error";
        }
        return "success";
    }

    /**
     * Cancels the remote after-sale application and, only on success, clears the refund flag on
     * the refund's goods lines. gmtModified must be set, because it is used directly with no
     * fallback.
     */
    @Override
    public String cancelAfterSaleApply(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain || ocRefundDomain.getTenantCode() == null
                || !"41".equals(ocRefundDomain.getContractType())) {
            logger.error(SYS_CODE + ".cancelAfterSaleApply.参数为空", JsonUtil.object2Json(ocRefundDomain));
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode(); //租户
        CupSupplyCancelAfterSaleApplyRequest request = new CupSupplyCancelAfterSaleApplyRequest();
        request.setExtApplyId(ocRefundDomain.getRefundCode());
        request.setUpdateTime(ocRefundDomain.getGmtModified().getTime());
        request.setExtOrderSn(ocRefundDomain.getContractBillcode());
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyAfterSaleService", "cancelAfterSaleApply",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyCancelAfterSaleApplyResponse response = client.doRequest(CupSupplyCancelAfterSaleApplyResponse.class);
        if (response == null || response.getCode() != 0) {
            logger.error(SYS_CODE + ".cancelAfterSaleApply.取消唯品会售后单", JsonUtil.object2Json(response));
            return "error";
        }
        updateGoodsRefundFlag(ocRefundDomain);
        return "success";
    }

    /**
     * Wraps the lookup keys as a JSON string under "map" and parses the internal reply into a
     * contract. The result is whatever JsonUtil returns for an empty or unmatched reply.
     */
    protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.object2Json(param));
        logger.error(SYS_CODE + ".queryContractPage.param", JsonUtil.object2Json(param));
        String contractStr = internalInvoke(apiCode, params);
        return JsonUtil.json2Object(contractStr, OcContractReDomain.class);
    }

    /**
     * Sends the whole sub-bill object as JSON, so every field it holds is written, not just the
     * state. Callers therefore pass an object they have just loaded.
     */
    private void updateSendgoodsState(SgSendgoodsReDomain sgSendgoodsReDomain) {
        Map<String, Object> sgParam2 = new HashMap<>();
        sgParam2.put("sgSendgoodsDomain", JsonUtil.object2Json(sgSendgoodsReDomain));
        inInvokeApi("sg.sendgoods.updateSendgoods", sgParam2);
    }

    /**
     * Writes a full sub-bill goods line, including its updated returned quantity, as JSON under
     * "sgSendgoodsGoodsDomain".
     */
    private void updateSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        Map<String, Object> sgParam2 = new HashMap<>();
        sgParam2.put("sgSendgoodsGoodsDomain", JsonUtil.object2Json(sgSendgoodsGoodsDomain));
        inInvokeApi("sg.sendgoods.updateSendgoodsGoods", sgParam2);
    }

    /**
     * Writes a full contract goods line, including its refund flag, as JSON under
     * "ocContractGoodsDomain".
     */
    private void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        Map<String, Object> sgParam2 = new HashMap<>();
        sgParam2.put("ocContractGoodsDomain", JsonUtil.object2Json(ocContractGoodsDomain));
        inInvokeApi("oc.contract.updateContractGoods", sgParam2);
    }

    /**
     * The contract engine call takes plain keys, not the "map" JSON wrapper that the query calls
     * use.
     */
    private void backOrder(String tenantCode, String contractBillcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        inInvokeApi("oc.contractEngine.sendContractBack", param);
    }

    /**
     * Counterpart of backOrder that asks the contract engine to move the contract to its next
     * step.
     */
    private void nextOrder(String tenantCode, String contractBillcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        inInvokeApi("oc.contractEngine.sendContractNext", param);
    }

    /**
     * A null or empty map is sent as a null "map" entry; otherwise the map goes as a JSON string.
     * Every call in this class passes null.
     */
    private void nextRefund(String refundCode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        param.put("map", MapUtil.isEmpty(map) ? null : JsonUtil.object2Json(map));
        inInvokeApi("oc.refundEngine.sendRefundNext", param);
    }

    /**
     * Same parameter shape as nextRefund. A non-empty map carries the memo or error text to the
     * refund engine's back step.
     */
    private void backRefund(String refundCode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        param.put("map", MapUtil.isEmpty(map) ? null : JsonUtil.object2Json(map));
        inInvokeApi("oc.refundEngine.sendRefundBack", param);
    }

    /**
     * Same wrapping as getContractByCode. The reply is parsed into a refund whose goods lists are
     * read by pullOutReturnUpdate and updateGoodsRefundFlag.
     */
    protected OcRefundReDomain getRefundByCode(String refundCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.refund.getRefundByCode";
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.object2Json(param));
        logger.error(SYS_CODE + ".getRefundByCode.param", JsonUtil.object2Json(param));
        String refundStr = internalInvoke(apiCode, params);
        return JsonUtil.json2Object(refundStr, OcRefundReDomain.class);
    }

    /**
     * Returns the raw reply text, or null when it is blank. The calls in this class ignore the
     * return value.
     */
    public String inInvokeApi(String apiCode, Map<String, Object> map){
        String result = internalInvoke(apiCode, map);
        if(StringUtils.isBlank(result)){
            return null;
        }
        return result;
    }


    /**
     * Typed variant: a blank reply gives null, otherwise the reply is parsed as clazz.
     */
    public <T> T inInvokeApi(String apiCode, Map<String, Object> map, Class<T> clazz) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return JsonUtil.json2Object(result, clazz);
    }

    /**
     * Reports whether all live sub-bills of a contract are at the given state, skipping those at
     * -1. With no sub-bills found, it answers true only for state -1. For example, states 1, -1, 1
     * with state 1 give true, states 1 and 2 give false, and states -1 and -1 give true for any
     * state.
     */
    private Boolean checkSendgoods(String tenantCode, String contractBillcode, Integer state) {
        Map<String, Object> sgParam3 = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(1);
        sgParam3.put("contractBillcode", contractBillcode);
        sgParam3.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.object2Json(sgParam3));
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList2 = inInvokeToQuery("sg.sendgoods.querySendgoodsPage", map,
                SgSendgoodsReDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsReDomainList2)) {
            if (state == -1) {
                logger.error(SYS_CODE + ".checkSendgoods.整单取消", contractBillcode);
                return true;
            }
            logger.error(SYS_CODE + ".checkSendgoods.找不到子单信息", contractBillcode);
            return false;
        }
        for (SgSendgoodsReDomain sendgoodsReDomain : sgSendgoodsReDomainList2) {
            // getDataOpnextbillstate must not be null, since comparing it with -1 unboxes the
            // value.
            if (sendgoodsReDomain.getDataOpnextbillstate() == -1) {
                continue;
            }
            if (!Objects.equals(sendgoodsReDomain.getDataOpnextbillstate(), state)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects a paged QueryResult reply. A blank reply or an empty list gives null, not an empty
     * list, so callers check with ListUtil. The list is serialised again and parsed so that each
     * element becomes clazz.
     */
    public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz){
        String result = internalInvoke(apiCode, map);
        if(StringUtils.isBlank(result)){
            return null;
        }
        QueryResult queryResult = JsonUtil.json2Object(result, QueryResult.class);
        if(queryResult == null || ListUtil.isEmpty(queryResult.getList())){
            return null;
        }
        return JsonUtil.json2ObjectList(JsonUtil.object2Json(queryResult.getList()), clazz);
    }

    /**
     * Fetches remote order details for one sub-bill code and returns the data list from the
     * response.
     */
    private List<CupSupplyGetOrderInfoData> getOrderDetail(String contractNbillcode, String tenantCode) {
        CupSupplyGetOrderInfoRequest request = new CupSupplyGetOrderInfoRequest();
        request.setOrderSn(contractNbillcode);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyOrderService", "getOrderDetail",
                JsonUtil.object2Json(request), tenantCode);
        CupSupplyGetOrderDetailResponse response = client.doRequest(CupSupplyGetOrderDetailResponse.class);
        return response.getDataList();
    }

    /**
     * Reads a per-tenant flag from the shared cache map "DdFalgSetting-key". It returns null if
     * the tenant, type or code is blank. The app code is appended to both the type and the code:
     * tenant "T1", type "vipvop", code "pullOutReEnd" and app code "A" give
     * "T1-vipvopA-pullOutReEndA", and an empty app code gives "T1-vipvop-pullOutReEnd".
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-").concat(flagSettingCode + appmanageIcode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }

}
