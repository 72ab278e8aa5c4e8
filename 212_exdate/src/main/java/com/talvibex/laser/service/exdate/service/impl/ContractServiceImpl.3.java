package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundReDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsLog;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.JbsUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {



    private String SYS_CODE = "exdata.ContractServiceImpl";

    @Override
    public String receiveOneClickDelivery(String dataStr) {
        // 接收参数
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE + ".receiveOneClickDelivery.null", "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receiveOneClickDelivery", "接收数据\n" + dataStr);
        // 转换数据
        List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = JsonUtil.buildNormalBinder()
                .getJsonToList(dataStr, SgSendgoodsLogDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsLogDomainList)) {
            logger.error(SYS_CODE, "接收数据转JSONList 为 null");
            return JbsUtils.getErrorMap("接收数据转JSONList", "");
        }
        // Items are handled one at a time, and the method returns on the first failure. Items
        // before the failing one have already been sent to the dispatch engine and are not rolled
        // back.
        for (SgSendgoodsLogDomain sgSendgoodsLogDomain : sgSendgoodsLogDomainList) {
            String msg = checkClickDelivery(sgSendgoodsLogDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.checkClickDelivery", msg);
                return JbsUtils.getErrorMap(msg, sgSendgoodsLogDomain.getSendgoodsCode());
            }

            SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendgoods(
                    sgSendgoodsLogDomain.getSendgoodsCode());
            if (EmptyUtil.isEmpty(sgSendgoodsReDomain)) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.getSgSendgoods",
                        JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
                return JbsUtils.getErrorMap("未找到当前发货订单号", sgSendgoodsLogDomain.getSendgoodsCode());
            }
            // 校验节点
            if (checkPartenState(sgSendgoodsReDomain, sgSendgoodsLogDomain)) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.checkPartenState",
                        sgSendgoodsLogDomain.getSendgoodsLogName() + "===="
                                + sgSendgoodsReDomain.getDataState());
                return JbsUtils.getErrorMap("节点不存在或跳跃节点",
                        sgSendgoodsLogDomain.getSendgoodsCode());
            }
            // 接收数据
            try {
                sgSendgoodsLogDomain.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
                sgSendgoodsLogDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                sgSendgoodsLogDomain.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
                sgSendgoodsLogDomain.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
                sgSendgoodsLogDomain.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
                sgSendgoodsLogDomain.setSendgoodsLogType("00");
                sgSendgoodsLogDomain.setSendgoodsLogShow("0");
                // The duplicate check runs only after the contract bill codes have been copied
                // from the dispatch record. Those codes are part of the lookup, so running the
                // check earlier would query with empty codes.
                if (checkSendGoodsLogData(sgSendgoodsLogDomain)) {
                    logger.error(SYS_CODE + ".receiveOneClickDelivery.checkSendGoodsLogData",
                            "物流信息已存在");
                    return JbsUtils.getErrorMap("物流信息已存在",
                            sgSendgoodsLogDomain.getSendgoodsCode());
                }
                // Nodes "01" to "04" get sort "0" and keep type "00". Every other node gets sort
                // "1" and type "01". The exception is "07", which is set back to type "00" just
                // below, after the sort has already been set to "1".
                if ("01".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "02".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "03".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "04".equals(sgSendgoodsLogDomain.getSendgoodsLogName())) {
                    sgSendgoodsLogDomain.setSendgoodsLogSort("0");
                }else{
                    sgSendgoodsLogDomain.setSendgoodsLogSort("1");
                    sgSendgoodsLogDomain.setSendgoodsLogType("01");
                }

                if("07".equals(sgSendgoodsLogDomain.getSendgoodsLogName())){
                    sgSendgoodsLogDomain.setSendgoodsLogType("00");
                }


                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("sendgoodsCode", sgSendgoodsLogDomain.getSendgoodsCode());
                sendMap.put("tenantCode", sgSendgoodsLogDomain.getTenantCode());
                Map<String, Object> paramsMap = new HashMap<>();
                BeanUtils.copyAllPropertys(paramsMap, sgSendgoodsLogDomain);
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                // Node "08" goes through the back operation. All other nodes go through the next
                // operation. The map holds every property of the log record, including the
                // contract codes and the sort and type values set above.
                if ("08".equals(sgSendgoodsLogDomain.getSendgoodsLogName())) {
                    String rwSgBack = internalInvoke("sg.sendgoodsEngine.sendSendgoodsBack", sendMap);
                    logger.error(SYS_CODE + ".receiveOneClickDelivery.rwSgBack",
                            JsonUtil.buildNormalBinder().toJson(rwSgBack));
                } else {
                    String rwSgNext = internalInvoke("sg.sendgoodsEngine.sendSendgoodsNext", sendMap);
                    logger.error(SYS_CODE + ".receiveOneClickDelivery.rwSgNext",
                            JsonUtil.buildNormalBinder().toJson(rwSgNext));
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.e", e.toString(), e);
                return JbsUtils.getErrorMap("一键发货接口数据处理失败",
                        sgSendgoodsLogDomain.getSendgoodsCode());
            }

        }
        return JbsUtils.getSuccessMap("");
    }

    /***
     * 校验节点状态
     * @return false：校验通过
     */
    private boolean checkPartenState(SgSendgoodsReDomain sgSendgoodsReDomain,
                                     SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsReDomain || null == sgSendgoodsReDomain.getDataState()
                || null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".receiveOneClickDelivery.checkPartenState", "check obj is null");
            return true;
        }
        Integer currentState = sgSendgoodsReDomain.getDataState();
        // A null or zero stored state counts as state 1, the first position in the chain. A
        // freshly created dispatch record can therefore accept node "01" (state 9) as its first
        // step.
        if (null == currentState || 0 == currentState) {
            currentState = 1;
        }
        Integer newState = nodeCodeState(sgSendgoodsLogDomain);
        List<Integer> stateList = new ArrayList<>();
        stateList.add(1);
        stateList.add(9);
        stateList.add(10);
        stateList.add(11);
        stateList.add(3);
        stateList.add(7);
        // Returns true to reject. Both the stored state and the new state must appear in the
        // ordered list 1, 9, 10, 11, 3, 7. The new state may be at most one position after the
        // stored one, and it may also be any earlier position or the same one. For example, stored
        // 9 (index 1) accepts new 10 (index 2) but rejects new 11 (index 3), because that skips a
        // node.
        int currentIndex = stateList.indexOf(currentState);
        int lastIndex = stateList.indexOf(newState);
        if (currentIndex >= 0 && lastIndex >= 0 && (lastIndex - currentIndex) <= 1) {
            return false;
        }
        logger.error(SYS_CODE + ".receiveOneClickDelivery.checkPartenState", "check obj is null");
        return true;
    }

    private Integer nodeCodeState(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain
                || StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsLogName())) {
            logger.error(SYS_CODE + ".receiveOneClickDelivery.nodeCodeState", "check obj is null");
            return null;
        }
        // Maps a log node name to the dispatch state it advances to. "04", "05" and every unlisted
        // name, including "08", all map to 3. Those names therefore pass the chain check whenever
        // the stored state is 11, 3 or 7.
        switch (sgSendgoodsLogDomain.getSendgoodsLogName()) {
            case "01":
                return 9;
            case "07":
                return 7;
            case "02":
                return 10;
            case "03":
                return 11;
            case "04":
                return 3;
            case "05":
                return 3;
            default:
                return 3;
        }
    }

    private Boolean checkSendGoodsLogData(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            return false;
        }
        // Names equal to or starting with "05" or "06" skip the duplicate lookup. Those nodes may
        // be recorded more than once for the same package.
        if ("05".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                || sgSendgoodsLogDomain.getSendgoodsLogName().indexOf("05") == 0) {
            return false;
        }
        if ("06".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                || sgSendgoodsLogDomain.getSendgoodsLogName().indexOf("06") == 0) {
            return false;
        }
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("packageBillno", sgSendgoodsLogDomain.getPackageBillno());
        paramsMap.put("sendgoodsCode", sgSendgoodsLogDomain.getSendgoodsCode());
        paramsMap.put("contractBillcode", sgSendgoodsLogDomain.getContractBillcode());
        paramsMap.put("contractBbillcode", sgSendgoodsLogDomain.getContractBbillcode());
        paramsMap.put("sendgoodsLogName", sgSendgoodsLogDomain.getSendgoodsLogName());
        paramsMap.put("sendgoodsLogMsg", sgSendgoodsLogDomain.getSendgoodsLogMsg());
        paramsMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<SgSendgoodsLog> sgSendgoodsLogResult = getQueryResutl("sg.sendgoodsLog.querySendgoodsLogPage",
                sendMap, SgSendgoodsLog.class);
        // The log is treated as a duplicate when the paged query returns at least one row matching
        // package, dispatch code, contract codes, node name and message. An empty or missing
        // result means it is new.
        if (EmptyUtil.isEmpty(sgSendgoodsLogResult)
                || ListUtil.isEmpty(sgSendgoodsLogResult.getList())) {
            return false;
        }
        logger.error(SYS_CODE + ".checkSendGoodsLogData.sgSendgoodsLogResult", paramsMap.toString());
        return true;
    }

    private void makeOcRefundGoods(List<OcRefundGoodsDomain> ocRefundGoodsList,
                                   OcRefundGoodsDomain dbRefundGoods, OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {
        // The returned line copies non-null fields onto dbRefundGoods. Its code and id are then
        // cleared so it can be saved as a new record, with the source code kept as the old code.
        // The refund quantity and weight replace the goods quantity and weight. Note that the
        // store location and barcode are written into the contact fields.
        BeanUtils.copyAllPropertysNotNull(dbRefundGoods, ocRefundGoodsDomain);
        dbRefundGoods.setRefundGoodsCode(null);
        dbRefundGoods.setRefundGoodsId(null);
        dbRefundGoods.setRefundGoodsOldcode(ocRefundGoodsDomain.getRefundGoodsCode());
        dbRefundGoods.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
        dbRefundGoods.setGoodsWeight(ocRefundGoodsDomain.getRefundGoodsWeight());
        dbRefundGoods.setMemberContact(ocRefundGoodsDomain.getStoreWhlocal());
        dbRefundGoods.setMemberContactQq(ocRefundGoodsDomain.getSkuBarcode());
        ocRefundGoodsList.add(dbRefundGoods);
    }



    private void makeSgSendGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList,
                                 Map<String, SgSendgoodsGoodsDomain> sendGoodsMap, OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        SgSendgoodsGoodsDomain sgSendgoodsGoods;
        // When the contract goods code has no entry in the map, the line starts from an empty
        // domain, and only the four negated quantities are filled in.
        if (sendGoodsMap.containsKey(ocRefundGoodsDomain.getContractGoodsCode())) {
            sgSendgoodsGoods = sendGoodsMap.get(ocRefundGoodsDomain.getContractGoodsCode());
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
        }
        // Null amount, cleared weight and weight default to zero so that negate() does not throw.
        // Goods number has no such default, so a null number still throws here.
        if(null==ocRefundGoodsDomain.getGoodsCamount()){
            ocRefundGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if(null==ocRefundGoodsDomain.getGoodsCweight()){
            ocRefundGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if(null==ocRefundGoodsDomain.getGoodsWeight()){
            ocRefundGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        // Negated values record the refund as a reverse dispatch line. For example, weight 12.5
        // becomes -12.5.
        sgSendgoodsGoodsDomain.setGoodsCamount(ocRefundGoodsDomain.getGoodsCamount().negate());
        sgSendgoodsGoodsDomain.setGoodsCweight(ocRefundGoodsDomain.getGoodsCweight().negate());
        sgSendgoodsGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getGoodsNum().negate());
        sgSendgoodsGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getGoodsWeight().negate());
        sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
    }

    private void assDataSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains,
                                       Map<String, SgSendgoodsGoodsDomain> goodsReDomainMap,
                                       OcContractGoodsDomain ocContractGoodsDomain) throws Exception {
        // The dispatch goods code is used as the map key when it is present. Otherwise the
        // contract goods code is used.
        String code = ocContractGoodsDomain.getSendgoodsGoodsCode();
        if (StringUtils.isBlank(code)) {
            code = ocContractGoodsDomain.getContractGoodsCode();
        }
        if (goodsReDomainMap.containsKey(code)) {
            SgSendgoodsGoodsDomain sgSendgoodsGoods = null;
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            sgSendgoodsGoods = goodsReDomainMap.get(code);
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
            // The id and code are cleared so the copy is stored as a new line, and the previous
            // code is kept in the old code field. The top number and weight come from the
            // contract's already-sent quantities.
            sgSendgoodsGoodsDomain.setSendgoodsGoodsId(null);
            sgSendgoodsGoodsDomain.setGoodsTopnum(ocContractGoodsDomain.getContractGoodsSendnum());
            sgSendgoodsGoodsDomain.setGoodsTopweight(ocContractGoodsDomain.getContractGoodsSendweight());
            sgSendgoodsGoodsDomain.setMemberContact(ocContractGoodsDomain.getMemberContact());
            sgSendgoodsGoodsDomain.setMemberContactPhone(ocContractGoodsDomain.getMemberContactPhone());
            sgSendgoodsGoodsDomain.setMemberContactQq(ocContractGoodsDomain.getMemberContactQq());
            sgSendgoodsGoodsDomain.setWarehouseCode(ocContractGoodsDomain.getWarehouseCode());
            sgSendgoodsGoodsDomain.setWarehouseName(ocContractGoodsDomain.getWarehouseName());
            String goodsCode = sgSendgoodsGoodsDomain.getSendgoodsGoodsCode();
            sgSendgoodsGoodsDomain.setSendgoodsGoodsOldcode(goodsCode);
            sgSendgoodsGoodsDomain.setContractGoodsType(0);
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCode(null);
            sgSendgoodsGoodsDomain.setGoodsSpec4(ocContractGoodsDomain.getGoodsSpec4());
            sgSendgoodsGoodsDomain.setGoodsSpec5(ocContractGoodsDomain.getGoodsSpec5());

            sgSendgoodsGoodsDomain.setTenantCode("2021122100000001");
            sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
        } else {
            // Contract goods with no matching dispatch line are only logged. No line is added for
            // them.
            logger.error("=====>", code);
        }
    }

    private SgSendgoodsReDomain getSgSendgoods(String sendgoodsCode) {
        if (StringUtils.isBlank(sendgoodsCode)) {
            return null;
        }
        Map<String, Object> orderMap = new HashMap<>();
        Map sendMap = new HashMap<>();
        orderMap.put("sendgoodsCode", sendgoodsCode);
        orderMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(orderMap));
        String sgSendgoods = internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
        // The first lookup uses tenant "2021122100000001". Only when it returns blank does a
        // second lookup try tenant "2022071500000001". A blank result from both lookups yields
        // null.
        if (StringUtils.isBlank(sgSendgoods)) {
            orderMap.put("tenantCode", "2022071500000001");
            sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(orderMap));
            sgSendgoods = internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
            if (StringUtils.isBlank(sgSendgoods)) {
                return null;
            }
        }
        return (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoods, SgSendgoodsReDomain.class);
    }

    private SgSendgoodsReDomain getSgSendgoodsStr(String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String, Object> orderMap = new HashMap<>();
        Map sendMap = new HashMap<>();
        orderMap.put("contractBillcode", contractBillcode);
        orderMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(orderMap));
        String sgSendgoods = null;
        logger.info(SYS_CODE,"sendMap+++---1"+JsonUtil.buildNormalBinder().toJson(sendMap));
        // Unlike getSgSendgoods, this looks up by contract bill code, and it tries only the single
        // tenant "2021122100000001".
        sgSendgoods = internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
        logger.info(SYS_CODE,"sgSendgoods+++---1"+JsonUtil.buildNormalBinder().toJson(sgSendgoods));
        if (StringUtils.isBlank(sgSendgoods)) {
            return null;
        }
        return (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoods, SgSendgoodsReDomain.class);
    }

    private OcRefundReDomain getOcRefund(String refundCode) {
        Map paramMap = new HashMap<>();
        Map sendMap = new HashMap<>();
        paramMap.put("refundCode", refundCode);
        paramMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<OcRefundReDomain> queryResutl = getQueryResutl("oc.refund.queryRefundReDomainPage", sendMap,
                OcRefundReDomain.class);
        // Only the first matching refund is used. The same query map is reused to load its goods.
        // An empty refund or empty goods list throws ApiException instead of returning null.
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            OcRefundReDomain ocRefundReDomain = queryResutl.getList().get(0);

            QueryResult<OcRefundGoodsDomain> queryRefundGoodsResutl = getQueryResutl(
                    "oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoodsDomain.class);
            if (null != queryRefundGoodsResutl && !ListUtil.isEmpty(queryRefundGoodsResutl.getList())) {
                ocRefundReDomain.setOcRefundGoodsDomainList(queryRefundGoodsResutl.getList());
            } else {
                throw new ApiException("查找退单商品数据为空");
            }
            logger.info(SYS_CODE + ".getOcRefund", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
            return ocRefundReDomain;
        } else {
            throw new ApiException("查找退单数据为空");
        }
    }
}
