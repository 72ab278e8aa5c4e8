/*
 * Links local contract and refund records to a remote card-coupon service through JSON calls over
 * HTTP. createBenefitOrder resolves the member and the remote customer and fetches the product for
 * the first goods line. It then posts an order, writes the returned order id back onto the
 * contract and saves it. Finally it reads the remote order detail to build and post a zero-amount
 * payment. returnCheck and returnOrder both find the local contract by bill code, then ask the
 * remote service whether its card may be refunded or post the refund, with returnOrder cancelling
 * the contract through the task service afterwards. Outcomes are reported as the strings "success"
 * or "fail", and exceptions inside the remote-call blocks are rethrown unchecked.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataInChuanHangCardRollService;
import com.talvibex.laser.service.ext.data.api.DataOutMessageService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.HttpUtils;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.config.RequestConfiguration;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.CouponOrderInfoRQ;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderCustomerInfo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.RightsSpecPricing;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.BenefitOrderChildren;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.PayOrderVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.MyCardVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.OrderDetailCoupons;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ProductVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.RefundDataInfoVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.RefundDataVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ResponseVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.productItemVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.task.TaskService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.crypto.hash.SimpleHash;

/**
 * Inherits logger, internalInvoke, sendReSupObject, getForObject and getQueryMapParam from
 * DateBaseService. Both collaborators below must be injected through their setters before the
 * public methods run, because they are used without null checks.
 */
public class DataInChuanHangCardRollServiceImpl extends DateBaseService implements DataInChuanHangCardRollService {
    /**
     * Prefix put in front of log messages so that entries from this service can be grouped.
     */
    private static final String SYS_CODE = "DataInChuanHangCardRollServiceImpl";
    /**
     * Supplies the remote customer record as a map; createBenefitOrder needs its CustomerID entry.
     */
    private DataOutMessageService dataOutMessageService;
    /**
     * Used only by returnOrder, to cancel the local contract after the remote refund returns code
     * 200.
     */
    private TaskService taskService;
    public void setTaskService(TaskService taskService) {
        this.taskService = taskService;
    }

    public void setDataOutMessageService(DataOutMessageService dataOutMessageService) {
        this.dataOutMessageService = dataOutMessageService;
    }
    /**
     * Each precondition failure returns "fail" before any remote write: a null contract, an
     * unknown member, an empty customer map or one without CustomerID, an empty goods list, or no
     * product. Only the first goods line is ordered. Once the order call succeeds, the contract is
     * saved before payment, so a later payment failure still leaves the contract holding the
     * remote order number.
     */
    @Override
    public String createBenefitOrder(OcContractDomain ocContractDomain) {
        if (ocContractDomain==null) {
            logger.error(SYS_CODE+".createBenefitOrder.ocContractDomain is null");
            return "fail";
        }

        String tenantCode = ocContractDomain.getTenantCode();
        String userinfoCode = ocContractDomain.getMemberBcode();
        // The member's UserinfoOcode serves as the remote customer id, both for the customer
        // lookup here and for the order-detail query behind makePayParam.
        UmUserinfoReDomain userinfoByCode = getUserinfoByCode(userinfoCode, tenantCode);
        if (userinfoByCode==null) {
            logger.error(SYS_CODE+".createCouponOrder.userinfoByCode is null");
            return "fail";
        }
        String customerId = userinfoByCode.getUserinfoOcode();
        Map<String, Object> customer = dataOutMessageService.getCustomer(tenantCode, customerId);
        if (MapUtil.isEmpty(customer)) {
            logger.error(SYS_CODE+"customer error", JSON.toJSONString(customer));
            return "fail";
        }
        // CustomerID is required because makeCouponOrderInfoRQ calls toString on that entry.
        if (!customer.containsKey("CustomerID")) {
            logger.error(SYS_CODE+"customer error", JSON.toJSONString(customer));
            return "fail";
        }
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE+"createBenefitOrder.getGoodsList is null");
            return "fail";
        }
        ProductVo productVo =null;
        try {

            // Network or parse errors from the product query are turned into "fail" here instead
            // of propagating, which differs from the later steps.
            productVo = getProductofr(ocContractDomain,userinfoByCode);
            if (productVo==null) {
                logger.error(SYS_CODE+"productVo is null");
                return "fail";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+"getProductofr.e", e.getMessage());
            return "fail";
        }
        // Built outside the try block, so a productPrice that is not a number throws
        // NumberFormatException straight to the caller.
        CouponOrderInfoRQ couponOrderInfoRQ = makeCouponOrderInfoRQ(ocContractDomain, customer, productVo);

        try {
            logger.error("DataInChuanHangCardRollServiceImpl.createBenefitOrder.couponOrderInfoRQ", JSON.toJSONString(couponOrderInfoRQ));
            // The first remote call creates the order. Success needs both code 200 and the exact
            // success message text, and the data field carries the new remote order id.
            String responseMsg = HttpUtils.doPostJSON(RequestConfiguration.CREATEBENEFITORDER, JSON.toJSONString(couponOrderInfoRQ), tenantCode);
            ResponseVo responseVo1 = JSON.parseObject(responseMsg, ResponseVo.class);
            // A null body or any code other than 200 ends the flow before anything is written
            // locally.
            if (responseVo1 == null || responseVo1.getCode() != 200) {
                return "fail";
            }
            if (!"操作成功".equals(responseVo1.getMessage())) {
                return "fail";
            }
            // CRM返回的是订单id，执行付款时需依赖此id
            ocContractDomain.setContractNbillcode(responseVo1.getData().toString());
            // Both bill-code fields get the same id. makePayParam reads ContractNbbillcode right
            // away, and makeRefundParam later reads it back from the stored contract.
            ocContractDomain.setContractNbbillcode(responseVo1.getData().toString());

            // Saved before payment so the remote order number is kept even if payment fails; the
            // string that internalInvoke returns is ignored.
            updateContract(ocContractDomain);
            // A blank parameter string means the order detail could not be fetched or had no
            // recognized line id.
            String requestParamMsg = makePayParam(ocContractDomain,userinfoByCode);
            if (StringUtils.isBlank(requestParamMsg)) {
                return "fail";
            }
            // The second remote call settles the order, and the same code-200 and message checks
            // apply.
            responseMsg = HttpUtils.doPostJSON(RequestConfiguration.PAYURL, requestParamMsg, tenantCode);
            if (StringUtils.isBlank(responseMsg)) {
                return "fail";
            }
            ResponseVo responseVo = JSON.parseObject(responseMsg, ResponseVo.class);
            if (responseVo.getCode() != 200) {
                return "fail";
            }
            if (!"操作成功".equals(responseVo.getMessage())) {
                return "fail";
            }

        } catch (Exception e) {
            // Any exception after the order is created, including one thrown by getByOrderNo,
            // propagates unchecked instead of becoming "fail".
            throw new RuntimeException(e);
        }
        return "success";
    }
    /**
     * 创建付款参数
     * @param ocContractDomain
     * @return
     */
    private String makePayParam(OcContractDomain ocContractDomain,UmUserinfoReDomain userinfoByCode) {
        // 1、查询订单详情
        RefundDataVo refundDataVo = getByOrderNo(ocContractDomain,userinfoByCode);
        // A null detail gives null, which the caller treats as "fail".
        if (refundDataVo!=null) {
            // 2、组装付款参数
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // nowTime fills one time field and also goes into the signature. The other time field
            // is formatted separately and can land on the next second.
            String nowTime = formatter.format(new Date());
            logger.error("DataInChuanHangCardRollServiceImpl.makePayParam",ocContractDomain.getContractNbbillcode() + "-" + nowTime);
            // The payable id is the id of the first detail line under the first sub-order, picked
            // according to the sub-order's product type.
            String id = getOrderChID(refundDataVo);
            if (StringUtils.isBlank(id)) {
                logger.error("DataInChuanHangCardRollServiceImpl.makePayParam.refundDataVo",JsonUtil.buildNormalBinder().toJson(refundDataVo));
                return null;
            }

            // The payment amount is zero and three fresh snowflake ids are drawn. The signature is
            // the hex form of the MD5 of the remote order number, nowTime and the configured
            // private key joined together. For example, order "A1" at time "T" is signed as
            // MD5("A1" + "T" + key).
            return JSON.toJSONString(new PayOrderVo(id, ocContractDomain.getContractNbbillcode(), getSnowflakeId(), getSnowflakeId(),
                    new BigDecimal("0"), formatter.format(new Date()),nowTime,"3", RequestConfiguration.CH_CHANNELCODE, "福利官模拟支付",
                    RequestConfiguration.CH_CHANNELCODE, "JXMFLG", getSnowflakeId(), "卡卷支付", "卡卷支付",
                    new SimpleHash("MD5", ocContractDomain.getContractNbbillcode() + nowTime + RequestConfiguration.CH_PRIVATEKEY).toString()));

        }
        return null;
    }

    /**
     * Only index 0 of the sub-order list and of the matching detail list is read, and empty lists
     * throw IndexOutOfBoundsException. A product type outside the five cases leaves id null, which
     * makePayParam treats as blank.
     */
    private String getOrderChID(RefundDataVo refundDataVo) {
        String id = null;
        switch (refundDataVo.getMyOrderSubListDtos().get(0).getProductType()) {
            case "COUPON":
                id = refundDataVo.getMyOrderSubListDtos().get(0).getOrderDetailCoupons().get(0).getId();
                break;
            case "BENEFIT":
                id = refundDataVo.getMyOrderSubListDtos().get(0).getBenefitsCoupons().get(0).getId();
                break;
            case "COUPON_UPGRADE":
                id = refundDataVo.getMyOrderSubListDtos().get(0).getOrderDetailCouponUpgrades().get(0).getId();
                break;
            case "COUPON_REFUND":
                id = refundDataVo.getMyOrderSubListDtos().get(0).getOrderDetailCouponRefunds().get(0).getId();
                break;
            case "COUPON_DEDUCT":
                id=refundDataVo.getMyOrderSubListDtos().get(0).getOdrOrderDetailCouponDeductDtos().get(0).getId();
                break;
        }
        return id;
    }

    /**
     * Synchronized; each call asks hutool for a snowflake generator with worker id 1 and
     * datacenter id 1 and returns its next id as decimal text.
     */
    public synchronized String getSnowflakeId(){
        return String.valueOf(IdUtil.getSnowflake(1, 1).nextId());
    }

    /**
     * 组装创建订单信息实体
     * @param ocContractDomain
     * @param customer
     * @return
     */
    private CouponOrderInfoRQ makeCouponOrderInfoRQ(OcContractDomain ocContractDomain, Map<String, Object> customer, ProductVo productVo) {
        // Only the first goods line becomes the order: its goods number is the activity code and
        // its SKU is the product code.
        OcContractGoodsDomain ocContractGoodsDomain = ocContractDomain.getGoodsList().get(0);
        CouponOrderInfoRQ couponOrderInfoRQ = new CouponOrderInfoRQ();
        couponOrderInfoRQ.setActiveCode(ocContractGoodsDomain.getGoodsNo());
        couponOrderInfoRQ.setPhone(ocContractDomain.getGoodsReceiptPhone());
        couponOrderInfoRQ.setCustomerId(customer.get("CustomerID").toString());
        // The base price is productPrice when it parses to a positive value and zero otherwise.
        // For example, "18" gives 18, while "0" or "-5" gives 0.
        BigDecimal orderPrice = new BigDecimal("0");
        if (StringUtils.isNotBlank(productVo.getProductPrice())) {
            BigDecimal bigDecimal = new BigDecimal(productVo.getProductPrice());
            if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                orderPrice = orderPrice.add(bigDecimal);
            }
        }
        // Without spec pricing, a single child line with quantity 1 uses the base price as both
        // its unit price and its total.
        if(!ListUtil.isNotEmpty(productVo.getRightsSpecPricingList())){
            couponOrderInfoRQ.setBenefitOrderChildrenDtos(Arrays.asList(new BenefitOrderChildren(ocContractGoodsDomain.getSkuNo(), 1, orderPrice, orderPrice, productVo.getProductType())));
        }else if (productVo.getRightsSpecPricingList().size()==0){
            couponOrderInfoRQ.setBenefitOrderChildrenDtos(Arrays.asList(new BenefitOrderChildren(ocContractGoodsDomain.getSkuNo(), 1, orderPrice, orderPrice, productVo.getProductType())));
        } else{
            // With spec pricing, the first spec's price replaces the base price whatever
            // productPrice says. In the sample in main, specPrice 100 overrides productPrice "18",
            // so the order is priced at 100.
            RightsSpecPricing rightsSpecPricing = productVo.getRightsSpecPricingList().get(0);
            BigDecimal specPrice = rightsSpecPricing.getSpecPrice();
            orderPrice=specPrice;
            couponOrderInfoRQ.setBenefitOrderChildrenDtos(Arrays.asList(new BenefitOrderChildren(ocContractGoodsDomain.getSkuNo(), 1,
                    rightsSpecPricing.getSpecPrice(), orderPrice, productVo.getProductType(),
                    rightsSpecPricing.getSpecName(),rightsSpecPricing.getSpecNo())));
        }
        // Order price, unit price and count 1 are set to match the single child line.
        couponOrderInfoRQ.setOrderPrice(orderPrice);
        couponOrderInfoRQ.setChannel(RequestConfiguration.CH_CHANNELCODE);
        // isPackage 取产品的 ifPackage
        couponOrderInfoRQ.setIsPackage(productVo.getIfPackage());
        couponOrderInfoRQ.setProductCode(ocContractGoodsDomain.getSkuNo());
        couponOrderInfoRQ.setProductUnitPrice(orderPrice);
        couponOrderInfoRQ.setCount(1);

        return couponOrderInfoRQ;
    }

    /**
     * 获取产品信息
     * @param ocContractDomain
     * @return
     */
    private ProductVo getProductofr(OcContractDomain ocContractDomain,UmUserinfoReDomain userinfoByCode) throws Exception {
        // Queries the product by activity code, SKU and channel, sending the member's
        // UserinfoCompname as userId. It returns null on a null response or a non-200 code. The
        // data field is itself JSON text, so it is parsed a second time into ProductVo.
        OcContractGoodsDomain ocContractGoodsDomain = ocContractDomain.getGoodsList().get(0);

        Map<String, Object> rsRsParam = new HashMap<>();
        rsRsParam.put("benefitActivityCode", ocContractGoodsDomain.getGoodsNo());
        rsRsParam.put("productCode", ocContractGoodsDomain.getSkuNo());
        rsRsParam.put("channel", RequestConfiguration.CH_CHANNELCODE);
        rsRsParam.put("userId",userinfoByCode.getUserinfoCompname());
        // Posted with a null tenant code, unlike the order and payment calls, which pass the
        // contract's tenant.
        String responseMsg = HttpUtils.doPostJSON(RequestConfiguration.PRODUCTOFR, JSON.toJSONString(rsRsParam), null);
        ResponseVo responseVo = JSON.parseObject(responseMsg, ResponseVo.class);
        if (responseVo == null || responseVo.getCode() != 200) { return null; }

        return JSON.parseObject(responseVo.getData(), ProductVo.class);
    }

    /**
     * 退款
     * @param ocRefundDomain
     * @return
     */
    @Override
    public String returnOrder(OcRefundDomain ocRefundDomain) {
        // A null input is the only "fail" that comes before the contract-type filter. After the
        // filter, the steps find the local contract by bill code and build the refund body from
        // the remote order detail. The body is then posted, and the local contract is cancelled
        // only when that call returns code 200.
        if (ocRefundDomain==null) {
            logger.error(SYS_CODE+".returnOrder.ocRefundDomain is null");
            return "fail";
        }
        // 只处理类型为41的订单退款
        if (!"41".equals(ocRefundDomain.getContractType())){
            return "success";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String memberBcode = ocRefundDomain.getMemberBcode();
        // makeRefundParam uses this member's UserinfoOcode as the remote customer id.
        UmUserinfoReDomain userinfoByCode = getUserinfoByCode(memberBcode, tenantCode);
        // Exact, non-fuzzy match on bill code within the tenant; only the first contract returned
        // is used.
        Map<String, Object> queryMap = getQueryMapParam("contractBillcode,tenantCode,fuzzy",
                new Object[]{ocRefundDomain.getContractBillcode(), tenantCode, false});
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(queryMap);


        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList()) && queryResult.getList().size() != 0) {
            // 组装退款参数
            String requestParamMsg = makeRefundParam(queryResult.getList().get(0), ocRefundDomain,userinfoByCode);
            // A blank body means the remote detail was missing or its product type was not
            // recognized. This case is thrown as ApiException instead of being returned as "fail".
            if (StringUtils.isBlank(requestParamMsg)) {
                throw new ApiException("requestParam is null");
            }
            try {
                // The refund is posted with a null tenant code.
                String responseMsg = HttpUtils.doPostJSON(RequestConfiguration.RETURNCARD, requestParamMsg, null);
                ResponseVo responseVo = JSON.parseObject(responseMsg, ResponseVo.class);
                if (responseVo == null || responseVo.getCode() != 200) {
                    return "fail";
                }
                // Local cancellation follows only a code-200 refund response; the response message
                // is not compared here.
                taskService.cancelOrder(queryResult.getList().get(0));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        } else {
            logger.error(SYS_CODE+".queryResult is null");
            return "fail";
        }
        return "success";
    }

    /**
     * 更新订单
     * @return
     */
    private String updateContract(OcContractDomain ocContractDomain) {
        // Sends the whole contract, serialized to JSON, under the key ocContractDomain and returns
        // the internal API's reply as it stands.
        String apiCode = "oc.contract.updateContract";
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询订单
     * @param map
     * @return
     */
    private QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        // A null map is logged and answered with null, which both callers treat as no contract
        // found.
        if (null == map) {
            logger.error(SYS_CODE+".queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The query map travels as JSON text under the key map, and the rows are typed as
        // OcContractReDomain.
        return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 获取订单详情
     * @param ocContractDomain
     * @param userinfoByCode
     * @return
     */
    public RefundDataVo getByOrderNo(OcContractDomain ocContractDomain, UmUserinfoReDomain userinfoByCode) {
        // Fetches the remote order detail with a GET whose query holds the customer id and the
        // remote order number. It returns null for a non-200 code or blank data. Any exception,
        // including one from a null response body, is rethrown unchecked.
        Map<String, String> rsParam = new HashMap<>();
        rsParam.put("customerId", userinfoByCode.getUserinfoOcode());
        rsParam.put("orderNo", ocContractDomain.getContractNbbillcode());
        try {
            String resultMsg = HttpUtils.doGetWithQuery(RequestConfiguration.BYORDERNO, rsParam, null);

            ResponseVo responseVo = JSON.parseObject(resultMsg, ResponseVo.class);
            if (responseVo.getCode()!=200) {return null;}
            String message = responseVo.getData();
            if(!StringUtils.isNotBlank(message)) {return null;}
            RefundDataVo refundDataVo = JSON.parseObject(message, RefundDataVo.class);
            if (refundDataVo==null) { return null; }
            return refundDataVo;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 组装退款参数
     * @param ocContractReDomain
     * @param ocRefundDomain
     * @return
     */
    private String makeRefundParam(OcContractReDomain ocContractReDomain, OcRefundDomain ocRefundDomain,UmUserinfoReDomain userinfoByCode) {
        // Repeats the same detail query as getByOrderNo, using the contract's stored remote order
        // number. It then picks the first detail record of the first sub-order by product type,
        // following the same rule as getOrderChID.
        Map<String, String> rsParam = new HashMap<>();
        Map<String, Object> requestParam = new HashMap<>();
        rsParam.put("customerId", userinfoByCode.getUserinfoOcode());
        rsParam.put("orderNo", ocContractReDomain.getContractNbbillcode());
        try {
            String resultMsg = HttpUtils.doGetWithQuery(RequestConfiguration.BYORDERNO, rsParam, null);
            ResponseVo responseVo = JSON.parseObject(resultMsg, ResponseVo.class);
            if (responseVo.getCode()!=200) {return null;}
            String message = responseVo.getData();
            if(!StringUtils.isNotBlank(message)) {return null;}
            RefundDataVo refundDataVo = JSON.parseObject(message, RefundDataVo.class);
            if (refundDataVo==null) { return null; }
            // 找出求退款订单
            OrderDetailCoupons orderDetailCoupons = null;
            switch (refundDataVo.getMyOrderSubListDtos().get(0).getProductType()) {
                case "COUPON":
                    orderDetailCoupons = refundDataVo.getMyOrderSubListDtos().get(0).getOrderDetailCoupons().get(0);
                    break;
                case "BENEFIT":
                    orderDetailCoupons = refundDataVo.getMyOrderSubListDtos().get(0).getBenefitsCoupons().get(0);
                    break;
                case "COUPON_UPGRADE":
                    orderDetailCoupons = refundDataVo.getMyOrderSubListDtos().get(0).getOrderDetailCouponUpgrades().get(0);
                    break;
                case "COUPON_REFUND":
                    orderDetailCoupons = refundDataVo.getMyOrderSubListDtos().get(0).getOrderDetailCouponRefunds().get(0);
                    break;
                case "COUPON_DEDUCT":
                    orderDetailCoupons=refundDataVo.getMyOrderSubListDtos().get(0).getOdrOrderDetailCouponDeductDtos().get(0);
                    break;
            }
            // Reached when the product type matches none of the five cases; the caller then throws
            // ApiException.
            if (orderDetailCoupons == null) {
                logger.error(SYS_CODE + ".makePayParam.orderDetailCoupons is null", JSON.toJSONString(refundDataVo));
                return null;
            }
            // The customer id, order source and price come from the order header. The detail id,
            // main order number and order number come from the chosen detail record, and
            // mainOrderId comes from the sub-order.
            requestParam.put("customerId", refundDataVo.getCustomerId());
            requestParam.put("detailOrderId", orderDetailCoupons.getOrderDetailId());
            requestParam.put("mainOrderId", refundDataVo.getMyOrderSubListDtos().get(0).getMainOrderId());
            requestParam.put("mainOrderNo", orderDetailCoupons.getMainOrderNo());
            requestParam.put("orderNo", orderDetailCoupons.getOrderNo());
            requestParam.put("orderSource", refundDataVo.getOrderSource());
            requestParam.put("productType", refundDataVo.getMyOrderSubListDtos().get(0).getProductType());

            // The remark is the product type with a fixed suffix appended; for example, COUPON
            // gives "COUPON退款".
            requestParam.put("refundRemark", refundDataVo.getMyOrderSubListDtos().get(0).getProductType()+"退款");
            // The whole order price is requested back, not a single line's amount.
            requestParam.put("returnPrice", refundDataVo.getOrderPrice());

            return JSON.toJSONString(requestParam);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String returnCheck(OcRefundDomain ocRefundDomain) {
        // Unlike returnOrder, this method has no contract-type filter. It finds the contract,
        // lists the member's cards from the remote service and looks for the card whose sale order
        // number equals the contract's remote order number.
        if (ocRefundDomain==null) {
            logger.error(SYS_CODE+".returnOrder.ocRefundDomain is null");
            return "fail";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String memberBcode = ocRefundDomain.getMemberBcode();
        UmUserinfoReDomain userinfoByCode = getUserinfoByCode(memberBcode, tenantCode);
        Map<String, Object> queryMap = getQueryMapParam("contractBillcode,tenantCode,fuzzy",
                new Object[]{ocRefundDomain.getContractBillcode(), tenantCode, false});
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(queryMap);
        if (queryResult!=null && !ListUtil.isEmpty(queryResult.getList())) {
            OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
            try {
                // The customer id is appended directly to the check URL, and no query parameters
                // are sent.
                String responseMsg = HttpUtils.doGetWithQuery(RequestConfiguration.RETURNCHECK + userinfoByCode.getUserinfoOcode(), null, null);
                ResponseVo responseVo = JSON.parseObject(responseMsg, ResponseVo.class);
                MyCardVo thisMyCardVo = null;
                Boolean checkCardFlag=false;
                if (responseVo!=null && responseVo.getCode()==200 ) {
                    List<MyCardVo> myCardVos = JSON.parseArray(responseVo.getData(), MyCardVo.class);
                    if (ListUtil.isEmpty(myCardVos)) {
                        logger.error(SYS_CODE+".returnCheck.myCardVos is null");
                        return "fail";
                    }
                    // The first matching card wins, and later cards with the same order number are
                    // ignored.
                    for (MyCardVo myCardVo : myCardVos) {
                        if (ocContractReDomain.getContractNbbillcode().equals(myCardVo.getSaleOrderNo())) {
                            thisMyCardVo = myCardVo;
                            break;
                        }
                    }
                    // The refund is allowed only when every product on the matching card has
                    // rights status "4". Statuses [4, 4] pass and [4, 1] fail. A matching card
                    // with no products, or no matching card at all, gives "fail".
                    if (thisMyCardVo!=null && !ListUtil.isEmpty(thisMyCardVo.getProductList())) {
                        for (productItemVo productItemVo : thisMyCardVo.getProductList()) {
                            if (!"4".equals(productItemVo.getRightsStatus())) {
                                // 存在状态不为4的权益，不可退
                                checkCardFlag=true;
                                break;
                            }
                        }
                        if (checkCardFlag) {
                            logger.error(SYS_CODE+".returnCheck.productItemVo.checkCardFlag",checkCardFlag);
                            return "fail";
                        }
                        return "success";
                    } else {
                        logger.error(SYS_CODE+".returnCheck.thisMyCardVo is null");
                        return "fail";
                    }
                }
                // When the check call returns no body or a non-200 code, this method answers
                // "fail" and blocks the refund.
                logger.error(SYS_CODE+".returnCheck.responseVo is invalid", responseMsg);
                return "fail";
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            logger.error(SYS_CODE+".queryResult is null");
            return "fail";
        }
    }

    /**
     * Turns a customer map into OrderCustomerInfo, with missing entries becoming empty strings.
     * Only the mobile number, name and id are passed, and the last two constructor arguments are
     * null. When MapUtil reports the map empty, the result is null.
     */
    public OrderCustomerInfo makeOrderCustomerInfo(Map<String, Object> customer) {
        if (MapUtil.isNotEmpty(customer)) {
            String MobileNumber = customer.get("MobileNumber") == null ? "" : customer.get("MobileNumber").toString();
            String CustomerID = customer.get("CustomerID") == null ? "" : customer.get("CustomerID").toString();
            String CustomerName = customer.get("CustomerName") == null ? "" : customer.get("CustomerName").toString();
            String Email = customer.get("Email") == null ? "" : customer.get("Email").toString();
            return new OrderCustomerInfo(MobileNumber,CustomerName,CustomerID,null, null);
        }
        return null;
    }

    /**
     * 获取用户信息
     * @param userinfoCode
     * @return
     */
    private UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode) {
        // Internal API lookup keyed by member code and tenant code. Callers use UserinfoOcode as
        // the remote customer id and UserinfoCompname as the product query's userId.
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }

    /**
     * Standalone check that a sample product payload parses into ProductVo with fastjson and
     * serializes back. The sample has one spec priced 100 and productPrice "18", the case where
     * makeCouponOrderInfoRQ prices the order at the spec price.
     */
    public static void main(String[] args) {
        String msg = "{\n" +
                "  \"validDesc\": \"无原则升舱券\",\n" +
                "  \"resDesc\": \"<span>无原则升舱券</span>\",\n" +
                "  \"endDate\": \"2029-12-31 00:00:00\",\n" +
                "  \"source\": \"0\",\n" +
                "  \"userCanBuy\": \"1\",\n" +
                "  \"ifPackage\": 0,\n" +
                "  \"rightsProductStatus\": \"1\",\n" +
                "  \"productDesc\": \"<p>无原则升舱券</p>\",\n" +
                "  \"prdExtendInfo\": {\n" +
                "    \"auto_return_flag\": \"1\",\n" +
                "    \"activityCode\": \"ACT250430C9042\",\n" +
                "    \"validDesc\": \"无原则升舱券\",\n" +
                "    \"couponResView\": \"X20250430002\",\n" +
                "    \"subTitle\": \"无原则升舱券\",\n" +
                "    \"salePrice\": \"18\",\n" +
                "    \"ifNoPayActived\": \"0\",\n" +
                "    \"productShowName\": \"无原则升舱券\",\n" +
                "    \"listShortDesc\": \"无原则升舱券\"\n" +
                "  },\n" +
                "  \"rightsSpecPricingList\": [\n" +
                "    {\n" +
                "      \"specName\": \"123\",\n" +
                "      \"specNo\": \"SPEC_IMG_000077\",\n" +
                "      \"simpleImageUrl\": \"http://203.0.113.10/s/spec/02676bad-e7a7-46a9-b0f4-cd286df027eb.jpg\",\n" +
                "      \"specPrice\": 100,\n" +
                "      \"productNo\": \"P20250430010\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"productCode\": \"P20250430010\",\n" +
                "  \"rightShowName\": \"无原则升舱券\",\n" +
                "  \"ifNeedPay\": \"1\",\n" +
                "  \"rightsTitle\": \"无原则升舱券\",\n" +
                "  \"productPicList\": [\n" +
                "    {\n" +
                "      \"picURL\": [\n" +
                "        \"http://203.0.113.10/s/resourceImg/43f39512-9261-4d26-ad7c-dfe75c0c0be3.jpg\"\n" +
                "      ],\n" +
                "      \"picType\": \"resPic\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"picURL\": [\n" +
                "        \"http://203.0.113.10/s/topImg/1079f4b2-8889-408c-8a19-399c7529b6c7.jpg\"\n" +
                "      ],\n" +
                "      \"picType\": \"prdTopPic\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"picURL\": [\n" +
                "        \"http://203.0.113.10/s/productImg/c2813ed8-88d4-4438-b168-ae1053de3158.jpg\"\n" +
                "      ],\n" +
                "      \"picType\": \"prdPic\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"productPrice\": \"18\",\n" +
                "  \"productType\": \"couponUpgrade\"\n" +
                "}";
        // The anonymous TypeReference gives fastjson the target type. Printing the re-serialized
        // object shows which payload fields ProductVo kept.
        ProductVo productVo = JSON.parseObject(msg, new TypeReference<ProductVo>() {
        });
        System.out.println(JSON.toJSONString(productVo));
    }
}
