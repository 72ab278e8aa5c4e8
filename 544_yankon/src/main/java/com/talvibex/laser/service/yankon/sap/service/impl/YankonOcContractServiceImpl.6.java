package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    /**
     * 部分更新部分作废订单 orderSalesPartUpdateByOc
     */
    @Override
    public String orderSalesPartUpdateByOc(OcRefundDomain ocRefundDomain) throws Exception {

        logger.info(SYS_CODE + ".orderSalesPartUpdateByOc.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        if (null != ocRefundDomain && !StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && !StringUtils.isBlank(ocRefundDomain.getContractState())) {
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains=null;
            QueryResult<OcContractReDomain> ocContractReDomainQuery = null;

            // For refund type F89 with contract state 10 or 8, the contract is fetched by
            // getContractBbillcode rather than getContractBillcode. Shipment lines are loaded by
            // the bill code so refund lines can be mapped back to contract goods codes.
            if("F89".equals(ocRefundDomain.getRefundType())&&("10".equals(ocRefundDomain.getContractState().toString()) ||"8".equals(ocRefundDomain.getContractState().toString()))) {
                ocContractReDomainQuery = getOcContract(ocRefundDomain.getContractBbillcode(), ocRefundDomain.getTenantCode(), "goods");
                //根据订单号和租户查询发运表信息
                Map<String, Object> sgMap = new HashMap<>();
                sgMap.put("sendgoodsCode", ocRefundDomain.getContractBillcode());
                sgMap.put("tenantCode", ocRefundDomain.getTenantCode());
                sendgoodsGoodsDomains = querySgSendGoodsGoodsListByMap(sgMap);
            }else{
                ocContractReDomainQuery = getOcContract(ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode(), "goods");
            }
            if (null != ocContractReDomainQuery && !ListUtil.isEmpty(ocContractReDomainQuery.getList())) {
                //订单部分更新请求信息
                OrderSalesUpdateRequest orderSalesUpdateRequest = new OrderSalesUpdateRequest();
                //订单删除请求信息
                OrderSalesCancelRequest orderSalesCancelRequest = new OrderSalesCancelRequest();

                // Every contract returned adds its lines to the same update and cancel requests.
                // VBELN is overwritten each time, so the last contract that contributed lines
                // supplies the document number.
                for (OcContractReDomain ocContractReDomain : ocContractReDomainQuery.getList()) {
                    // A contract without an external bill code aborts the whole call before any
                    // request is sent, because that code becomes VBELN.
                    if (StringUtils.isBlank(ocContractReDomain.getContractObillcode())) {
                        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.contractObillcode", "contractObillcode is null" + ocRefundDomain.getContractBillcode());
                        return "error";
                    }
                    String assStr = assOrderSalesUpdateByOc(orderSalesUpdateRequest, orderSalesCancelRequest, ocContractReDomain, ocRefundDomain,sendgoodsGoodsDomains);
                    if (StringUtils.isBlank(assStr)) {
                        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.assOrderSalesUpdateRequest.null", "assOrderSalesUpdateRequest is null");
                        return "error";
                    }
                }
                // The update (IF206) is sent before the cancel (IF208). If the update fails, the
                // cancel is never sent; if the cancel fails after a successful update, the update
                // stays in effect.
                if (!EmptyUtil.isEmpty(orderSalesUpdateRequest) && ListUtil.isNotEmpty(orderSalesUpdateRequest.getOrderSalesUpdateList())) {
                    HttpFormfacade httpFormfacade = new HttpFormfacade("IF206");
                    OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
                    if (null == execute || !execute.isSuccess()) {
                        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.execute", JsonUtil.buildNormalBinder().toJson(execute));
                        return "error";
                    }
                }
                if (!EmptyUtil.isEmpty(orderSalesCancelRequest) && ListUtil.isNotEmpty(orderSalesCancelRequest.getOrderSalesCancelList())) {
                    HttpFormfacade httpFormfacade = new HttpFormfacade("IF208");
                    OrderSalesCancelResponse execute1 = httpFormfacade.execute(orderSalesCancelRequest);
                    if (null == execute1 || !execute1.isSuccess()) {
                        logger.error(SYS_CODE + ".orderSalesCancel.execute.orderSalesCancelRequest", JsonUtil.buildNormalBinder().toJson(execute1));
                        return "error";
                    }
                }
            }else{
                logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.ocContractReDomainQuery", "ocContractReDomainQuery is null"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                return "error";
            }

        }else{
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.param.null", "param is null");
            return "error";
        }
        return "success";
    }


    /**
     * Fills the shared update and cancel requests in place from one contract and the refund lines.
     * Returns null only when the guard fails, which makes the caller stop with "error". Null or
     * empty shipment lines mean refund codes are used directly as contract goods codes.
     */
    private String assOrderSalesUpdateByOc(OrderSalesUpdateRequest orderSalesUpdateRequest, OrderSalesCancelRequest  orderSalesCancelRequest,OcContractDomain ocContractDomain, OcRefundDomain ocRefundDomain,List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains) {
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain) );
        if (null != orderSalesUpdateRequest && null != ocContractDomain  && null != ocRefundDomain
                && !ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())&& !ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            Map<String, OcContractGoodsDomain> goodsMap = new HashMap<>();
            int i = 0;
            int size = ocContractDomain.getGoodsList().size();
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
                // Missing amounts are written back as zero on the contract goods objects
                // themselves, so later subtraction on these objects cannot hit a null.
                if (EmptyUtil.isEmpty(goods.getGoodsCamount())) {
                    goods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (EmptyUtil.isEmpty(goods.getContractGoodsRefnum())) {
                    goods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                BigDecimal deci = goods.getGoodsCamount().subtract(goods.getContractGoodsRefnum());
                if (deci.compareTo(BigDecimal.ZERO) == 0) {
                    i = i + 1;
                }
                // Goods lines are keyed by contract goods code; a duplicate code keeps only the
                // last line.
                goodsMap.put(goods.getContractGoodsCode(), goods);
            }
            // 发运明细按发运明细编号分组
            Map<String, List<SgSendgoodsGoodsDomain>> sendMap=null;
            if(ListUtil.isNotEmpty(sendgoodsGoodsDomains)){
                // Shipment lines are grouped by shipment line code; only the first entry of each
                // group is used below.
                sendMap=sendgoodsGoodsDomains.stream().collect(Collectors.groupingBy(sendgoodsGoods->sendgoodsGoods.getSendgoodsGoodsCode()));
            }
            //订单部分更新请求信息
            List<OrderSalesUpdateRequest.OrderSalesUpdate> orderSalesUpdates = new ArrayList<>();
            //订单删除请求信息
            List<OrderSalesCancelRequest.OrderSalesCancel> orderSalesCancelList = new ArrayList<>();

            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                String contractgoodsCode = ocRefundGoodsDomain.getContractGoodsCode();
                if (MapUtil.isNotEmpty(sendMap)&& ListUtil.isNotEmpty(sendgoodsGoodsDomains)) {
                    // The refund line's goods code is looked up as a shipment line code. When a
                    // shipment line matches, its contract goods code replaces the refund's code
                    // before the contract goods lookup.
                    List<SgSendgoodsGoodsDomain> sgList=sendMap.get(ocRefundGoodsDomain.getContractGoodsCode());

                    if (ListUtil.isNotEmpty(sgList)) {
                        contractgoodsCode=sgList.get(0).getContractGoodsCode();
                    }
                }
                // Refund lines whose code matches no contract goods line are logged and skipped.
                // If every line is skipped, both request lists stay empty and the caller sends
                // nothing but still returns "success".
                OcContractGoodsDomain goodsDomain = goodsMap.get(contractgoodsCode);
                if (null ==goodsDomain) {
                    logger.error(SYS_CODE + ".assOrderSalesUpdateByOc.param.goodsDomain.contractgoodsCode", contractgoodsCode);
                    continue;
                }


                if (EmptyUtil.isEmpty(goodsDomain.getContractGoodsRefnum())) {
                    goodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                BigDecimal refundNum = BigDecimal.ZERO;
                // refundNum is always zero here, so decimal is simply goodsCamount minus
                // contractGoodsRefnum. Example: 10 ordered, 4 refunded gives 6, a partial update;
                // 10 and 10 gives 0, a cancel.
                BigDecimal decimal = goodsDomain.getGoodsCamount().subtract(goodsDomain.getContractGoodsRefnum().subtract(refundNum));

                logger.error("decimal===", decimal);
                //剩余数量不为0 -更新  为0 -作废
                if (decimal.compareTo(BigDecimal.ZERO) != 0) {
                    //部分更新部分作废
                    OrderSalesUpdateRequest.OrderSalesUpdate orderSalesUpdate = new OrderSalesUpdateRequest.OrderSalesUpdate();
                    orderSalesUpdate.setKWMENG(StringConvertUtil.valueOf(decimal));//部分作废后 更新订单数量
                    orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(ocRefundGoodsDomain.getGoodsSpec1()));//子行id

                    orderSalesUpdate.setMATNR(ocRefundGoodsDomain.getSkuNo());
                    // The delivery date defaults to today and is replaced by the refund line's
                    // goods day when present, formatted as yyyyMMdd, for example 20240131.
                    String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
                    if(ocRefundGoodsDomain.getGoodsDay()!=null) {
                        dateString = DateUtil.getDateString(ocRefundGoodsDomain.getGoodsDay(), "yyyyMMdd");
                    }
                    orderSalesUpdate.setEDATU(dateString);//交货日期
                    orderSalesUpdate.setVRKME(ocRefundGoodsDomain.getPartsnameNumunit());//销售单位
                    // Plant codes are mapped from goodsProperty1: 1600 and 1070 go to 1600, 1901
                    // goes to 1900, and any other value, including null, goes to 2700.
                    if ("1600".equals(ocRefundGoodsDomain.getGoodsProperty1())||"1070".equals(ocRefundGoodsDomain.getGoodsProperty1())) {
                        orderSalesUpdate.setWERKS("1600");
                    } else if ("1901".equals(ocRefundGoodsDomain.getGoodsProperty1())) {
                        orderSalesUpdate.setWERKS("1900");//工厂
                    } else {
                        orderSalesUpdate.setWERKS("2700");
                    }
                    orderSalesUpdate.setBSTKD_E(null);
                    orderSalesUpdate.setZDMSSO(goodsDomain.getContractBillcode()); // C端传递订单号 主订单编号
                    orderSalesUpdate.setZDMSSOH(ocRefundGoodsDomain.getGoodsSpec1());//子订单编号
                    orderSalesUpdates.add(orderSalesUpdate);
                } else {
                    //作废
                    OrderSalesCancelRequest.OrderSalesCancel orderSalesCancel = new OrderSalesCancelRequest.OrderSalesCancel();
                    // POSNR is null when goodsSpec3 is blank. Otherwise goodsSpec1 is parsed as an
                    // integer, so a non-numeric or null goodsSpec1 throws at this point.
                    orderSalesCancel.setPOSNR(StringUtils.isBlank(goodsDomain.getGoodsSpec3())?null:Integer.valueOf(goodsDomain.getGoodsSpec1()));//子行id
                    orderSalesCancel.setMATNR(goodsDomain.getSkuNo());
                    orderSalesCancel.setZDMSSO(goodsDomain.getContractBillcode()); // C端传递订单号
                    orderSalesCancel.setZDMSSOH(goodsDomain.getGoodsSpec1());
                    orderSalesCancel.setZHGB("X");//删除标示
                    orderSalesCancelList.add(orderSalesCancel);
                }
            }

            if (ListUtil.isNotEmpty(orderSalesUpdates)) {
                orderSalesUpdateRequest.setVBELN(ocContractDomain.getContractObillcode());
                orderSalesUpdateRequest.setOrderSalesUpdateList(orderSalesUpdates);
            }
            if (ListUtil.isNotEmpty(orderSalesCancelList)) {
                orderSalesCancelRequest.setOrderSalesCancelList(orderSalesCancelList);
                orderSalesCancelRequest.setVBELN(ocContractDomain.getContractObillcode());
                // Whole-order cancel is flagged only when every contract line already has
                // goodsCamount equal to contractGoodsRefnum. i counts those lines and size is the
                // full goods list, so 3 of 3 sets ZSOGB while 2 of 3 does not.
                if (i == size) {
                    orderSalesCancelRequest.setZSOGB("X");//整单作废
                }
            }
        } else {
            // This log line reads ocRefundDomain without a null check, so reaching it with a null
            // refund throws instead of returning null.
            logger.error(SYS_CODE + ".assOrderSalesUpdateByOc.param.null", "param is null" + (null == orderSalesUpdateRequest) + (null ==ocContractDomain) + ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList()));
            return null;
        }
        return "success";
    }


}
