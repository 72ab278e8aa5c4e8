/*
 * Builds an invoice-issuing request, sends it through the ESB and records the outcome on the
 * invoice list. sendInvoice looks up the buyer's invoice profile with the inherited
 * getUserinvByCode. It fills an Order with buyer and seller data and one detail line per goods
 * entry, wraps the Order in Content and serialises it to JSON. Invoicefacade posts the JSON with
 * Basic authentication. The inherited updateInvlistStateByCode then stores the response data and
 * state 1 on success or state 4 on failure. The static esbUrl is shared by all instances and read
 * on every call.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.domain.inv.Content;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.bus.data.domain.inv.InvoiceDetail;
import com.talvibex.laser.service.ext.bus.data.domain.inv.Order;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Invoicefacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.inv.OcInvoiceRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.inv.OcInvoiceResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusEsbService;
import com.talvibex.laser.service.ext.bus.data.supbase.EsbBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusEsbServiceImpl extends EsbBaseService implements BusEsbService {

    /**
     * Prefix for every log key this class writes.
     */
    private String SYS_CODE = "busdata.BusEsbServiceImpl";

    private static final String NuonuoTaxnum = "NuonuoTaxnum";
    private static final String NuonuoAppKey = "NuonuoAppKey";
    private static final String NuonuoAppSecret = "NuonuoAppSecret";
    private static final String EsbKey = "EsbKey";
    private static final String EsbSecret = "EsbSecret";
    private static final String NuonuoUrl = "NuonuoUrl";
    private static final String NuonuoClerk = "NuonuoClerk";
    private static final String NuonuoSalerTel = "NuonuoSalerTel";
    private static final String NuonuoSalerAddress = "NuonuoSalerAddress";
    private static final String NuonuoTaxRate = "NuonuoTaxRate";

    private static final String strDateFormat = "yyyy-MM-dd HH:mm:ss";
    private static final SupperLogUtil logger = new SupperLogUtil(BusEsbServiceImpl.class);

    /** the ESB's invoice address (setting esb.invoice.url, set at the start); blank: the address written in sendInvoice */
    public static String esbUrl;


    /**
     * Returns null for a null list, "error" for a missing profile or an absent response, the
     * response message on a failed response, and "success" otherwise. Every path past the null
     * check writes the list state, except the absent-response path.
     */
    @Override
    public String sendInvoice(InvInvlist invInvlist) {
        // A null list is only logged; no state is written because there is no tenant or list code
        // to address.
        if (null == invInvlist) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invInvlist.null");
            return null;
        }

        // fixed sample goods list used as invoice lines
        String json = "[{\"invlistGoodsId\":234,\"invlistGoodsCode\":\"c9b55b9081224674ad19573a4aa7fc6f\",\"invlistCode\":\"591645120227332183\",\"invlistBatchcode\":\"591645120227332162\",\"invlistOpcode\":\"591922540306124801\",\"skuCode\":\"587636938253422635\",\"skuOldcode\":null,\"goodsOldcode\":null,\"spuCode\":\"489d3ba44d434725ab926ab1f98f7dcc\",\"skuName\":\"40/白色\",\"mschannelCode\":null,\"mschannelName\":null,\"memberCode\":\"20000210397127\",\"memberName\":\"测试小程序公司\",\"memberCcode\":\"20000210397517\",\"memberCname\":\"示例商家\",\"memberBcode\":\"10000210401283\",\"memberBname\":\"测试用户\",\"goodsCode\":\"587636938119204963\",\"goodsName\":\"测试满减商品\",\"goodsCamount\":1.0,\"goodsCweight\":100.0,\"goodsOrigin\":\"11\",\"goodsPro\":null,\"goodsType\":\"00\",\"classtreeCode\":\"587604338352738333\",\"classtreeShopcode\":null,\"pntreeName\":\"测试类型\",\"partsnameName\":null,\"productareaName\":null,\"goodsMaterial\":null,\"skuNo\":\"ASwerw\",\"goodsNo\":\"ASwerw\",\"goodsContract\":null,\"dataPic\":\"/paas/shop/581410210915737675/2022-06-10/0c894c22f4ee4952b09003369481910f.jpg\",\"dataPicpath\":\"0c894c22f4ee4952b09003369481910f\",\"memberContact\":null,\"memberContactPhone\":null,\"dataOpbillstate\":0,\"memberContactQq\":null,\"gmtCreate\":\"2022-06-23 11:21:31\",\"gmtModified\":\"2022-06-23 11:21:31\",\"memo\":null,\"dataState\":0,\"appmanageIcode\":null,\"tenantCode\":\"581410210915737675\",\"skuShowno\":\"ASwerw\",\"goodsShowno\":\"ASwerw\",\"goodsSpec\":null,\"goodsSpec1\":null,\"goodsSpec2\":null,\"goodsSpec3\":null,\"goodsSpec4\":null,\"goodsSpec5\":null,\"goodsProperty\":\"测试副标题\",\"goodsProperty1\":null,\"goodsProperty2\":null,\"goodsProperty3\":null,\"goodsProperty4\":null,\"goodsProperty5\":null,\"goodsMinnum\":1.0,\"goodsOneweight\":100.0,\"goodsWeight\":0.0,\"goodsNum\":1.0,\"contractGoodsPrice\":10.0,\"contractGoodsMoney\":10.0,\"goodsRemark\":\"<p>cs&nbsp;</p>\"}]";
        // The JSON array is bound to InvInvlistGoods objects, one per array element, and these
        // drive the detail loop below.
        List<InvInvlistGoods> invInvlistGoodsList = JsonUtil.buildNormalBinder().getJsonToList(json, InvInvlistGoods.class);

        logger.error(SYS_CODE + ".sendMakeInvoice.invInvlistGoodsList", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsList));

        String taxnum = "YOUR_NUONUO_TAXNUM";
        String appKey = "YOUR_NUONUO_APP_KEY";
        String appSecret = "YOUR_NUONUO_APP_SECRET";
        String esbKey = "YOUR_ESB_KEY";
        String esbSecret = "YOUR_ESB_SECRET";
        // A non-blank esbUrl takes precedence; blank or null falls back to the address written
        // here.
        String url = StringUtils.isBlank(esbUrl) ? "https://ipaas.example:31443/298153907928989696/nuonuo/requestBillingInvoice/1.0.0" : esbUrl;

        String clerk = "开票员";
        String salerTel = "13800000000";
        String salerAddress = "地址";
        String taxRate = "0.13";

        // Divisor that turns tax-inclusive money into a net amount: with taxRate "0.13" it is
        // 1.13.
        BigDecimal add = new BigDecimal(1).add(new BigDecimal(taxRate));

        // A missing invoice profile sets the invoice list state to 4 and returns "error".
        InvUserinv invUserinv = getUserinvByCode(invInvlist.getTenantCode(), invInvlist.getUserinvCode());
        if (null == invUserinv) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invUserinv.null", invInvlist.getTenantCode() + "=======" + invInvlist.getUserinvCode());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4, 0, new HashMap<String, Object>());
            return "error";
        }

        Content content = new Content();
        Order order = new Order();
        order.setBuyerName(invUserinv.getUserinvMember());
        order.setBuyerTaxNum(invUserinv.getUserinvNo());
        // The buyer account is set only when both bank name and bank number are present, as their
        // direct concatenation; otherwise it stays unset.
        if (StringUtils.isNotBlank(invUserinv.getUserinvBankname()) && StringUtils.isNotBlank(invUserinv.getUserinvBankno())) {
            order.setBuyerAccount(invUserinv.getUserinvBankname() + invUserinv.getUserinvBankno());
        }

        // The address joins province, city, area, road and detail in that order, with no
        // separator, skipping blank parts; if every part is blank it is sent as an empty string.
        String buyerAddress = "";
        if (StringUtils.isNotBlank(invUserinv.getProvinceName())) {
            buyerAddress+= invUserinv.getProvinceName();
        }
        if (StringUtils.isNotBlank(invUserinv.getCityName())) {
            buyerAddress+= invUserinv.getCityName();
        }
        if (StringUtils.isNotBlank(invUserinv.getAreaName())) {
            buyerAddress+= invUserinv.getAreaName();
        }
        if (StringUtils.isNotBlank(invUserinv.getRoadName())) {
            buyerAddress+= invUserinv.getRoadName();
        }
        if (StringUtils.isNotBlank(invUserinv.getUserinvUadd())) {
            buyerAddress+= invUserinv.getUserinvUadd();
        }

        order.setBuyerAddress(buyerAddress);
        order.setBuyerTel(invUserinv.getUserinvPhone());
        // The same taxnum appears as the seller tax number in the order body and again on the
        // request itself.
        order.setSalerTaxNum(taxnum);
        order.setSalerTel(salerTel);
        order.setSalerAddress(salerAddress);
        // The order number is the list's invlistOpcode, which links the issued invoice back to
        // this invoice list.
        order.setOrderNo(invInvlist.getInvlistOpcode());
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        // The invoice date is the current time in the yyyy-MM-dd HH:mm:ss pattern; a new formatter
        // is built per call, so no formatter is shared between threads.
        order.setInvoiceDate(sdf.format(date));
        order.setClerk(clerk);
        order.setBuyerPhone(invUserinv.getUserinvUphone());
        order.setEmail(invUserinv.getUserinvUeamil());
        order.setInvoiceType("1");
        order.setTerminalNumber("");

        List<InvoiceDetail> invoiceDetail = new ArrayList<>();

        for (InvInvlistGoods invInvlistGoods : invInvlistGoodsList) {
            InvoiceDetail invoiceDetail1 = new InvoiceDetail();
            invoiceDetail1.setGoodsName(invInvlistGoods.getGoodsName());

            // Rounding mode 4 is ROUND_HALF_UP. Example: money 10.0 / 1.13 = 8.849… gives 8.85;
            // divided by goodsNum 1.0 the price stays 8.85. With money 10.0 and 3 units the price
            // is 8.85 / 3 = 2.95, because the net amount is rounded before the per-unit division.
            // A goodsNum of zero makes divide throw ArithmeticException.
            BigDecimal taxExcludedAmount = invInvlistGoods.getContractGoodsMoney().divide(add, 2, 4);

            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount.divide(invInvlistGoods.getGoodsNum(), 2, 4)));
            invoiceDetail1.setNum(String.valueOf(invInvlistGoods.getGoodsNum()));
            invoiceDetail1.setTaxRate(taxRate);
            // The line is flagged as tax-exclusive, matching the net price set above.
            invoiceDetail1.setWithTaxFlag("0");
            invoiceDetail.add(invoiceDetail1);
        }
        order.setInvoiceDetail(invoiceDetail);

        content.setOrder(order);
        // The content is serialised once; the same string is logged and sent as the request body.
        String contentJson = JsonUtil.buildNormalBinder().toJson(content);
        logger.error(SYS_CODE + ".sendMakeInvoice.content:", contentJson);

        // A new facade is created per call from the resolved url, so a change to esbUrl applies to
        // the next invoice.
        Invoicefacade invoicefacade = new Invoicefacade(url);
        OcInvoiceRequest ocInvoiceRequest = new OcInvoiceRequest();

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        // This follows the HTTP Basic scheme: "Basic " plus the Base64 of "esbKey:esbSecret". The
        // app key, secret and tax number travel separately as request fields.
        headerMap.put("Authorization", "Basic " + Base64.encodeBase64String((esbKey + ":" + esbSecret).getBytes()));
        ocInvoiceRequest.setHeaderMap(headerMap);
        ocInvoiceRequest.setAppKey(appKey);
        ocInvoiceRequest.setAppSecret(appSecret);
        ocInvoiceRequest.setTaxnum(taxnum);
        ocInvoiceRequest.setContentJson(contentJson);

        OcInvoiceResponse ocContractResponse = invoicefacade.execute(ocInvoiceRequest);
        // When no response arrives, "error" is returned and the list state is left as it was. This
        // differs from the missing-profile path, which writes state 4.
        if (null == ocContractResponse) {
            logger.info(SYS_CODE + ".sendSaveBusOrder.ocContractResponse");
            return "error";
        }

        if (null == ocContractResponse) {
            logger.info(SYS_CODE + ".sendSaveBusOrder.ocContractResponse");
            return "error";
        } else if (!ocContractResponse.getSuccess()) {
            logger.info(SYS_CODE + ".sendSaveBusOrder.ocContractResponse", ocContractResponse.getMsg());
            Map<String, Object> map = new HashMap<>();
            map.put("invlistDatastr", ocContractResponse.getDataObj());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4, 0, map);
            return ocContractResponse.getMsg();
        } else {
            // On success the response data is stored the same way and the state becomes 1.
            Map<String, Object> map = new HashMap<>();
            map.put("invlistDatastr", ocContractResponse.getDataObj());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 1, 0, map);
        }
        return "success";
    }

    @Override
    public String sendSaveBusEsbOrder(OcContractReDomain ocContractDomain) {
        logger.error(SYS_CODE + ".sendMakeInvoice.sendSaveBusEsbOrder.null");
        return null;
    }

}
