package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcPackageDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundReDomain;
import com.talvibex.laser.service.exdate.domain.SgOccontractDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.JbsUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives order shipment and WMS return-receipt pushes as JSON and forwards them to the
 * send-goods and refund engines. Results are returned as JbsUtils or DmUtil status strings.
 */
public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    private String SYS_CODE="exdata.ContractServiceImpl";
    /**
     * 订单发货单数据接收
     */
    @Override
    public String receiveOrderShip(String data){

        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE+".receiveOrderShip.null","param is null");
            return JbsUtils.getErrorMap("param is null",data);
        }
        logger.info(SYS_CODE+".receiveOrderShip", "接收数据\n" + data);

        List<SgOccontractDomain> sgOccontractDomainList = JsonUtil.buildNormalBinder().getJsonToList(data,SgOccontractDomain.class);
        if (ListUtil.isEmpty(sgOccontractDomainList)) {
            logger.error(SYS_CODE+".receiveOrderShip.sgOccontractDomainList","接收数据转sgOccontractDomainList 为 null");
            return JbsUtils.getErrorMap("Json2ObjList is null","");
        }
        // Records are handled one by one, and the first failure returns at once. Records already
        // sent are not rolled back, so a batch can be partly applied.
        for (SgOccontractDomain sgOccontractDomain : sgOccontractDomainList) {
            // 设置 租户编号
            sgOccontractDomain.setTenantCode("2021122100000001");
            String msg  = checkSgOccontractDomain(sgOccontractDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE+".receiveOrderShip.checkSgOccontractDomain.checkSgOccontractDomain",msg);
                return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(sgOccontractDomain.getContractBillcode()));
            }
            try {
                Map<String, Object> sendMap = new HashMap<>();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                paramMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
                String sendGoods =  internalInvoke("sg.sendgoods.getSgSendGoods",sendMap);
                if (StringUtils.isBlank(sendGoods)) {
                    logger.error(SYS_CODE+".receiveOrderShip.internalInvoke","发货单不存在:"+JsonUtil.buildNormalBinder().toJson(sendMap));
                    return JbsUtils.getErrorMap("发货单不存在",sgOccontractDomain.getSendgoodsCode());
                }

                Map<String, SgSendgoodsGoodsDomain> goodsReDomainMap = new HashMap<>();
                Map<String, SgSendgoodsPackageReDomain> packageReDomainMap = new HashMap<>();
                // 解析查询到的发货单
                SgSendgoodsReDomain sgSendgoodsDomain = JsonUtil.buildNonNullBinder().getJsonToObject(sendGoods,SgSendgoodsReDomain.class);
                // 只处理已打包状态(11)的发货单
                if (11 != sgSendgoodsDomain.getDataState()) {
                    logger.error(SYS_CODE+".receiveOrderShip.internalInvoke","当前发货单状态:"+sgSendgoodsDomain.getDataState());
                    return  JbsUtils.getErrorMap("请确定发货单是否为已打包状态",sgOccontractDomain.getSendgoodsCode());
                }
                // 特殊处理出库的商品编码和名称
                handleSendGoods(sgSendgoodsDomain);

                // handleSendGoods runs before the lookup map is built, so the goods code and name
                // it fills in are what the copied detail rows carry forward.
                logger.info(SYS_CODE+".receiveOrderShip.sgSendgoodsDomain","----"+JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                // A row is keyed by its old code when one is set, otherwise by its own code, so
                // incoming goods are matched against the old code first. Two rows with the same
                // key keep only the last one.
                for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                    if(StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())){
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain);
                    } else {
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode(), sgSendgoodsGoodsDomain);
                    }
                }
                logger.info(SYS_CODE+".receiveOrderShip.goodsReDomainMap",JsonUtil.buildNormalBinder().toJson(goodsReDomainMap));

                // 获取包裹
                if (ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsPackageReDomainList())) {
                    for (SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain : sgSendgoodsDomain.getSgSendgoodsPackageReDomainList()) {
                        packageReDomainMap.put(sgSendgoodsPackageReDomain.getSendgoodsPackageCode(),sgSendgoodsPackageReDomain);
                    }
                }

                sendMap.clear();
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
                List<SgSendgoodsPackageReDomain> sendgoodsPackageReDomains = new ArrayList<>();
                Map<String ,Object> expressInfoMap = new HashMap<>();
                // The package list is assumed non-null; a null list throws, and the catch below
                // turns that into the "处理EC订单发货数据失败" error.
                for (OcPackageDomain ocPackageDomain : sgOccontractDomain.getPackageList()) {
                    // 组装发货明细
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        assDataSendgoodsGoods(sgSendgoodsGoodsDomains,goodsReDomainMap,ocContractGoodsDomain);
                    }
                    // 组装发货包裹
                    if (packageReDomainMap.containsKey(ocPackageDomain.getPackageCode())) {
                        SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain = new SgSendgoodsPackageReDomain();
                        BeanUtils.copyAllPropertysNotNull(sgSendgoodsPackageReDomain,packageReDomainMap.get(ocPackageDomain.getPackageCode()));
                        sgSendgoodsPackageReDomain.setSendgoodsPackageCode(ocPackageDomain.getPackageCode());
                        sgSendgoodsPackageReDomain.setWarehouseCode(ocPackageDomain.getWarehouseCode());
                        sgSendgoodsPackageReDomain.setWarehouseName(ocPackageDomain.getWarehouseName());
                        sgSendgoodsPackageReDomain.setPackageBillno(ocPackageDomain.getPackageBillno());
                        sgSendgoodsPackageReDomain.setGoodsReceiptMem(ocPackageDomain.getGoodsReceiptMem());
                        sgSendgoodsPackageReDomain.setGoodsReceiptPhone(ocPackageDomain.getGoodsReceiptPhone());
                        sgSendgoodsPackageReDomain.setGoodsReceiptArrdess(ocPackageDomain.getGoodsReceiptArrdess());
                        sgSendgoodsPackageReDomain.setExpressCode(ocPackageDomain.getExpressCode());
                        sgSendgoodsPackageReDomain.setExpressName(ocPackageDomain.getExpressName());
                        sendgoodsPackageReDomains.add(sgSendgoodsPackageReDomain);
                    }

                    // 组装物流信息
                    expressInfoMap = createExpressInfo(sgSendgoodsDomain,ocPackageDomain);
                }


                // If no detail row could be built from any package, nothing is sent and the call
                // fails, even though earlier records in the same batch may already have been sent.
                if (!ListUtil.isEmpty(sgSendgoodsGoodsDomains)) {
                    sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
                    sgSendgoodsDomain.setSgSendgoodsPackageReDomainList(sendgoodsPackageReDomains);
                    sendMap.put( "sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                    sendMap.put("map",JsonUtil.buildNormalBinder().toJson(expressInfoMap));
                    logger.info(SYS_CODE+".receiveOrderShip.sendMap",JsonUtil.buildNormalBinder().toJson(sendMap));
                    // The engine call's return value is ignored, so only an exception from it
                    // makes this record fail.
                    internalInvoke("sg.sendgoodsEngine.sendSendgoodsAndNext",sendMap);

                }else {
                    return JbsUtils.getErrorMap("处理EC订单发货数据异常","");
                }
            }catch (Exception e){
                logger.error(SYS_CODE+".receiveOrderShip.Exception",e.toString(),e);
                return JbsUtils.getErrorMap("处理EC订单发货数据失败",e.toString());
            }
        }
        return JbsUtils.getSuccessMap("");
    }

    @Override
    public String SendUpdateGoods(String sgSendgoodsReDomain) {
        if(StringUtils.isBlank(sgSendgoodsReDomain)){
            logger.error(SYS_CODE+".receiveOrderShip.null","param is null");
            return DmUtil.getMap("error", "-1", "数据为空", null, false);
        }
        logger.info(SYS_CODE+".receiveOrderShip", "接收数据\n" + sgSendgoodsReDomain);

        SgSendgoodsDomain sgOccontractDomainList = JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoodsReDomain,SgSendgoodsDomain.class);
        if (null==sgOccontractDomainList) {
            logger.error(SYS_CODE+".receiveOrderShip.sgOccontractDomainList","接收数据转sgOccontractDomainList 为 null");
            return DmUtil.getMap("error", "-2", "转换异常", null, false);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * 查询发货单商品，补全发货明细的商品编码和名称
     */
    private void handleSendGoods(SgSendgoodsDomain sgSendgoodsDomain){

        // 查询处理
        if (null != sgSendgoodsDomain && ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> sendMap = new HashMap<>();
            paramMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            paramMap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            paramMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<SgSendgoodsGoods> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
            // 更新
            if (querySsgResutl != null && ListUtil.isNotEmpty(querySsgResutl.getList())) {
                // 先放缓存
                Map<String, SgSendgoodsGoods> goodsMap = new HashMap<>();
                querySsgResutl.getList().stream().forEach(ssg -> {
                    // A duplicate key keeps the last row returned by the query.
                    goodsMap.put(ssg.getContractBillcode()+"-"+ssg.getSendgoodsCode()+"-"+ssg.getSkuNo()+"-"+ssg.getTenantCode(),ssg);
                });

                sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().stream().forEach(dbSsg -> {
                    SgSendgoodsGoods sgSendgoodsGoods = goodsMap.get(dbSsg.getContractBillcode()+"-"+dbSsg.getSendgoodsCode()+"-"+dbSsg.getSkuNo()+"-"+dbSsg.getTenantCode());
                    if (null != sgSendgoodsGoods) {
                        dbSsg.setGoodsCode(sgSendgoodsGoods.getGoodsCode());
                        dbSsg.setGoodsName(sgSendgoodsGoods.getGoodsName());
                    }
                });
            }
        }
    }


    /**
     * 生成发货日志信息（"(031)实发数量"）
     */
    private Map<String ,Object> createExpressInfo(SgSendgoodsDomain sgSendgoodsDomain,OcPackageDomain ocPackageDomain){

        Map<String ,Object> expressInfoMap = new HashMap<>();
        if (!EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            expressInfoMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            expressInfoMap.put("sendgoodsLogMsg","(031)实发数量");
            expressInfoMap.put("sendgoodsLogName","031");
            expressInfoMap.put("sendgoodsLogSort","0");
            expressInfoMap.put("sendgoodsLogShow","0");
            expressInfoMap.put("sendgoodsLogType","00");
        }
        return expressInfoMap;
    }



    /**
     * WMS退货电商商品入库推送
     */
    @Override
    public String receiveChargebackReceiving(String data) throws Exception {

        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null","");
        }
        // 判断数据正确性
        List<OcRefundReDomain> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(data,OcRefundReDomain.class);
        // Each record returns from inside the loop, on success or on error, so only the first
        // record in the list is processed. The final return of null is reached only if the loop
        // has no records.
        if (ListUtil.isNotEmpty(jsonToList)) {
            for (OcRefundReDomain ocRefundDomain : jsonToList) {
                if (EmptyUtil.isEmpty(ocRefundDomain)) {
                    logger.error(SYS_CODE, "接收数据转ocRefundDomain 为 null");
                    return JbsUtils.getErrorMap("接收数据转ocRefundDomain 为 null",data);
                }
                logger.error(SYS_CODE+".receiveChargebackReceiving", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

                // 校验必要数据
                String msg = checkOcRefundReDomain(ocRefundDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
                }

                // 根据退货单号查询退货单
                OcRefundReDomain queryOcRefundReDomain = getOcRefund(ocRefundDomain.getRefundCode());
                if (EmptyUtil.isEmpty(queryOcRefundReDomain)) {
                    return JbsUtils.getErrorMap("退单数据或退单商品不存在",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
                }
                logger.error(SYS_CODE+".receiveChargebackReceiving", "对应查询数据\n"+JsonUtil.buildNormalBinder().toJson(queryOcRefundReDomain));
                //按退货单号和退货商品编号缓存退货单商品
                Map<String,OcRefundGoodsDomain> ocRefundGoodsMap = new HashMap<>();
                // Stored refund goods are keyed "refundCode-refundGoodsCode". Incoming lines must
                // use the same pair, or the lookup throws.
                for (OcRefundGoodsDomain refundGoods : queryOcRefundReDomain.getOcRefundGoodsDomainList()) {
                    ocRefundGoodsMap.put(refundGoods.getRefundCode()+"-"+refundGoods.getRefundGoodsCode(),refundGoods);
                }

                logger.info(SYS_CODE+".receiveChargebackReceiving.ocRefundGoodsMap",JsonUtil.buildNormalBinder().toJson(ocRefundGoodsMap));
                // The ApiException for an unknown goods line is caught here and returned as the
                // "接收WMS退货入库失败" error.
                try {
                    List<OcRefundGoodsDomain> ocRefundGoodsList=new ArrayList<>();
                    //处理wms返回退单信息
                    if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                        for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()) {
                            String key = ocRefundGoodsDomain.getRefundCode()+"-"+ocRefundGoodsDomain.getRefundGoodsCode();
                            OcRefundGoodsDomain dbRefundGoods = ocRefundGoodsMap.get(key);
                            logger.info(SYS_CODE+".receiveChargebackReceiving.ocRefundGoodsMap.key",key+"=="+JsonUtil.buildNormalBinder().toJson(ocRefundGoodsMap.get(key)));
                            if(EmptyUtil.isEmpty(dbRefundGoods)) {
                                throw new ApiException(ocRefundGoodsDomain.getRefundGoodsCode()+"："+"未找到退货单商品数据");
                            }
                            makeOcRefundGoods(ocRefundGoodsList,dbRefundGoods,ocRefundGoodsDomain);

                        }
                        // 组装数据
                        if(ListUtil.isEmpty(ocRefundGoodsList)){
                            logger.error(SYS_CODE+".receiveChargebackReceiving","组合实收\n"+JsonUtil.buildNormalBinder().toJson(ocRefundGoodsList));
                            return JbsUtils.getErrorMap("接收WMS退货入库失败","组装退货单商品数据为空");
                        }
                        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
                    }


                    //调用退货引擎入库
                    Map<String,Object> invokeMap=new HashMap<>();
                    invokeMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                    // The engine call takes a "map" key, so it is passed explicitly as null.
                    invokeMap.put("map",null);
                    logger.error(SYS_CODE, ".toService--jsonObject" +JsonUtil.buildNormalBinder().toJson(invokeMap));
                    getInternalRouter().inInvoke("oc.refundEngine.sendRefundGoodsAndNext",invokeMap);

                    return JbsUtils.getSuccessMap("");
                }catch (Exception e) {
                    logger.error(SYS_CODE+".receiveChargebackReceiving","接收WMS退货入库失败",e);
                    return JbsUtils.getErrorMap("接收WMS退货入库失败",e.getMessage());
                }
            }

            return null;
        }else {
            return JbsUtils.getErrorMap("接收WMS退货入库失败","接收数据转List为空");
        }

    }



}
