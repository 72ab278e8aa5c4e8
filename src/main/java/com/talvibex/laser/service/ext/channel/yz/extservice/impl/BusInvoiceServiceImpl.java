/*
 * Sends one invoice request per invoice list. It loads the list's goods and the buyer's invoice
 * header, and reads the seller and connection settings from the tenant's dictionary through the
 * InvoiceBaseService helpers. It then builds a Content that wraps an Order with one detail line
 * per goods row, plus an optional extra-fee line. The content is serialized to JSON and sent
 * through the injected Esbfacade. The list then moves to state 1 on success or state 4 on failure,
 * together with the response data. Nothing is written back when the list has no goods or the
 * facade returns null.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.service.ext.channel.yz.domain.inv.Content;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.channel.yz.domain.inv.InvoiceDetail;
import com.talvibex.laser.service.ext.channel.yz.domain.inv.Order;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.channel.yz.extservice.BusInvoiceService;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.yz.facade.request.inv.EsbInvoiceRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.ext.channel.yz.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 开票
 */
public class BusInvoiceServiceImpl extends InvoiceBaseService implements BusInvoiceService{

    /**
     * Prefix for the log keys that sendInvoice writes.
     */
    private String SYS_CODE = "yzdata.BusEsbServiceImpl";
    /**
     * Each of these names is passed as both the second and the third argument of getDdFlag,
     * together with the invoice list's tenant code.
     */
    private static final String NuonuoTaxnum = "NuonuoTaxnum";
    private static final String NuonuoAppKey = "NuonuoAppKey";
    private static final String NuonuoAppSecret = "NuonuoAppSecret";
    /**
     * EsbKey and EsbSecret are the same dictionary names that BusOrderServiceImpl reads for its
     * ESB calls.
     */
    private static final String EsbKey = "EsbKey";
    private static final String EsbSecret = "EsbSecret";
    private static final String NuonuoUrl = "NuonuoUrl";
    private static final String NuonuoClerk = "NuonuoClerk";
    private static final String NuonuoSalerTel = "NuonuoSalerTel";
    private static final String NuonuoSalerAddress = "NuonuoSalerAddress";
    private static final String NuonuoTaxRate = "NuonuoTaxRate";
    private static final String NuonuoPushMode = "NuonuoPushMode";
    private static final String NuonuoExtensionNumber = "NuonuoExtensionNumber";
    private static final String NuonuoInvoiceLine = "NuonuoInvoiceLine";
    private static final String strDateFormat = "yyyy-MM-dd HH:mm:ss";



    private static final SupperLogUtil logger = new SupperLogUtil(BusInvoiceServiceImpl.class);

    /**
     * Injected facade that performs the single outbound call in sendInvoice. The host and
     * credentials travel on the request object, not on the facade.
     */
    @Autowired
    Esbfacade esbfacade;
    /**
     * Returns null when the list is null or has no goods, and "error" when its invoice header is
     * unknown or no response arrives. It returns the remote message when the call fails, and
     * "success" otherwise. Only the header-missing path and the two response paths change the
     * list's state.
     */
    @Override
    public String sendInvoice(InvInvlist invInvlist) {
        logger.error(SYS_CODE +".sendInvoice.invInvlist", JsonUtil.buildNormalBinder().toJson(invInvlist));
        if (null == invInvlist){
            logger.error(SYS_CODE + ".sendInvoice.invInvlist.null");
            return null;
        }
        // Goods are looked up by tenant and list code. Their order becomes the order of the
        // invoice detail lines.
        List<InvInvlistGoods> invInvlistGoodsList = queryInvlistGoodsPage(invInvlist.getTenantCode(),invInvlist.getInvlistCode());

        if (ListUtil.isEmpty(invInvlistGoodsList)){
            logger.error(SYS_CODE + ".sendInvoice.invInvlistGoodsList.null",invInvlist.getTenantCode()+"======="+invInvlist.getInvlistCode());
            return null;
        }
        logger.error(SYS_CODE +".sendInvoice.invInvlistGoodsList",JsonUtil.buildNormalBinder().toJson(invInvlistGoodsList));
        //取值
        String taxnum = getDdFlag(invInvlist.getTenantCode(),NuonuoTaxnum,NuonuoTaxnum);
        // All settings are read before the buyer header is checked, so every lookup runs even when
        // the method later stops at state 4.
        String appKey = getDdFlag(invInvlist.getTenantCode(),NuonuoAppKey,NuonuoAppKey);
        String appSecret = getDdFlag(invInvlist.getTenantCode(),NuonuoAppSecret,NuonuoAppSecret);
        String esbKey = getDdFlag(invInvlist.getTenantCode(),EsbKey,EsbKey);
        String esbSecret = getDdFlag(invInvlist.getTenantCode(),EsbSecret,EsbSecret);
        String url = getDdFlag(invInvlist.getTenantCode(),NuonuoUrl,NuonuoUrl);
        String clerk = getDdFlag(invInvlist.getTenantCode(),NuonuoClerk,NuonuoClerk);
        String salerTel = getDdFlag(invInvlist.getTenantCode(),NuonuoSalerTel,NuonuoSalerTel);
        String salerAddress = getDdFlag(invInvlist.getTenantCode(),NuonuoSalerAddress,NuonuoSalerAddress);
        String taxRate = getDdFlag(invInvlist.getTenantCode(),NuonuoTaxRate,NuonuoTaxRate);
        String pushMode = getDdFlag(invInvlist.getTenantCode(),NuonuoPushMode,NuonuoPushMode);
        String extensionNumber = getDdFlag(invInvlist.getTenantCode(),NuonuoExtensionNumber,NuonuoExtensionNumber);
        // The invoice-line setting is read but its value is never used.
        getDdFlag(invInvlist.getTenantCode(),NuonuoInvoiceLine,NuonuoInvoiceLine);

        //税率须为数字，否则此处抛出异常
        new BigDecimal(1).add(new BigDecimal(taxRate));

        //发票
        InvUserinv invUserinv = getUserinvByCode(invInvlist.getTenantCode(),invInvlist.getUserinvCode());
        logger.error(SYS_CODE +".sendInvoice.invUserinv",JsonUtil.buildNormalBinder().toJson(invUserinv));
        if (null == invUserinv){
            logger.error(SYS_CODE + ".sendInvoice.invUserinv.null",invInvlist.getTenantCode()+"======="+invInvlist.getUserinvCode());
            // An empty map is passed because no response data exists yet. The later calls put the
            // reply under invlistDatastr instead.
            updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(), 4, 0,new HashMap<String,Object>());
            return "error";
        }
        // Content is the outer payload and holds only the order. The order fields below are filled
        // from the header, the settings and the list.
        Content content = new Content();
        Order order  = new Order();
        // A blank extension number leaves the field unset rather than sending an empty value.
        if (StringUtils.isNotBlank(extensionNumber)){
            order.setExtensionNumber(extensionNumber);
        }
        // invUserinv was checked above, so an unknown userinv code has already moved the
        // list to state 4.
        order.setBuyerName(invUserinv.getUserinvMember());//发票抬头  发票抬头名称
        order.setBuyerTaxNum(invUserinv.getUserinvNo());//发票抬头纳税人识别号
        // The bank name and account number are joined with no separator, and only when both are
        // present. Otherwise the buyer account stays unset.
        if (StringUtils.isNotBlank(invUserinv.getUserinvBankname()) && StringUtils.isNotBlank(invUserinv.getUserinvBankno())){
            order.setBuyerAccount(invUserinv.getUserinvBankname() + invUserinv.getUserinvBankno());//发票抬头开户银行以及账号
        }
        // The buyer address joins province, city, area, road and street with no separator,
        // skipping blank parts, and stays "" when all of them are blank.
        String buyerAddress = "";
        if (StringUtils.isNotBlank(invUserinv.getProvinceName())){
            buyerAddress = buyerAddress +invUserinv.getProvinceName();
        }
        if (StringUtils.isNotBlank(invUserinv.getCityName())){
            buyerAddress = buyerAddress + invUserinv.getCityName();
        }
        if (StringUtils.isNotBlank(invUserinv.getAreaName())){
            buyerAddress = buyerAddress + invUserinv.getAreaName();
        }
        if (StringUtils.isNotBlank(invUserinv.getRoadName())){
            buyerAddress = buyerAddress + invUserinv.getRoadName();
        }
        if (StringUtils.isNotBlank(invUserinv.getUserinvUadd())){
            buyerAddress = buyerAddress + invUserinv.getUserinvUadd();
        }
        order.setBuyerAddress(buyerAddress);//发票抬头地址
        order.setBuyerTel(invUserinv.getUserinvPhone());//发票抬头电话
        order.setSalerTaxNum(taxnum);//开票企业社会统一授信码
        order.setSalerTel(salerTel);//开票企业电话
        order.setSalerAddress(salerAddress);//开票企业地址
        // The list's opcode is both the order number sent out and the key used later to find the
        // linked contract for the extra-fee line.
        order.setOrderNo(invInvlist.getInvlistOpcode());//订单号 这里是单号
        // The invoice date is the time of this call, formatted by a new local formatter, so no
        // date stored on the list is used.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        order.setInvoiceDate(sdf.format(date));//开票日期：格式 : yyyy-MM-dd HH:mm:ss
        order.setClerk(clerk);//开票员
        // The push phone comes from a different header field than the buyer telephone set above.
        // The push-mode checks below test this value.
        order.setBuyerPhone(invUserinv.getUserinvUphone());//发送手机号码
        order.setEmail(invUserinv.getUserinvUeamil());//邮箱（接收信息的邮箱）
        order.setInvoiceType("1");//发票类型 1：蓝字普通发票；2：蓝字专用发票；
        order.setTerminalNumber("");//终端号 可选
        // The push mode is kept only when the matching contact exists: "1" needs a buyer phone,
        // "0" needs an email, and "2" needs either. Otherwise no push mode is set.
        if (StringUtils.isNotBlank(pushMode) && (pushMode.equals("1")||pushMode.equals("2")) && StringUtils.isNotBlank(order.getBuyerPhone())){
            order.setPushMode(pushMode);
        }
        if (StringUtils.isNotBlank(pushMode) && (pushMode.equals("0")||pushMode.equals("2")) && StringUtils.isNotBlank(order.getEmail())){
            order.setPushMode(pushMode);
        }
        // One detail is added per goods row, in lookup order. The extra-fee line, if any, is
        // appended last.
        List<InvoiceDetail> invoiceDetail = new ArrayList<>();
        for (InvInvlistGoods invInvlistGoods:invInvlistGoodsList){
            InvoiceDetail invoiceDetail1 = new InvoiceDetail();
            invoiceDetail1.setGoodsName(invInvlistGoods.getGoodsName());
            BigDecimal taxExcludedAmount = invInvlistGoods.getContractGoodsMoney();
            // The unit price is the line money divided by quantity, rounded to 2 places with
            // rounding mode 4 (HALF_UP). For example, 100.00 / 3 gives 33.33. A zero quantity
            // throws ArithmeticException. withTaxFlag "1" marks the price as tax-included.
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount.divide(invInvlistGoods.getGoodsNum(),2,4)));
            // The quantity is sent as the BigDecimal's string form, so a stored scale is kept as
            // written. For example, 2.00 is sent as "2.00".
            invoiceDetail1.setNum(String.valueOf(invInvlistGoods.getGoodsNum()));
            // The same configured rate goes on every line, including the extra-fee line.
            invoiceDetail1.setTaxRate(taxRate);
            invoiceDetail1.setWithTaxFlag("1");
            invoiceDetail.add(invoiceDetail1);
        }
        // A positive goods logistics amount on the linked contract is added as one extra "价外费用"
        // line with quantity 1, at the same tax rate.
        OcContractReDomain orderByCode = getOrderByCode(invInvlist.getInvlistOpcode(),invInvlist.getTenantCode());
        if (null != orderByCode && null != orderByCode.getGoodsLogmoney() && orderByCode.getGoodsLogmoney().compareTo(BigDecimal.ZERO)>0){
            InvoiceDetail invoiceDetail1 = new InvoiceDetail();
            invoiceDetail1.setGoodsName("价外费用");
            BigDecimal taxExcludedAmount = orderByCode.getGoodsLogmoney();
            // The fee line's price is the logistics amount as stored, with no rounding, since its
            // quantity is 1.
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount));
            invoiceDetail1.setNum("1");
            invoiceDetail1.setTaxRate(taxRate);
            invoiceDetail1.setWithTaxFlag("1");
            invoiceDetail.add(invoiceDetail1);
        }
        order.setInvoiceDetail(invoiceDetail);
        content.setOrder(order);

        // The same JSON string is logged and sent, so the log shows the exact payload.
        String contentJson = JsonUtil.buildNormalBinder().toJson(content);
        logger.error(SYS_CODE +".sendInvoice.content:",contentJson);
        EsbInvoiceRequest ocInvoiceRequest = new EsbInvoiceRequest();
        // The request carries two credential pairs. The app key, app secret and tax number come
        // from the invoice settings. The ESB key and secret are set as client id and client
        // secret, and the configured URL is the host.
        ocInvoiceRequest.setAppKey(appKey);
        ocInvoiceRequest.setClientsecret(esbSecret);
        ocInvoiceRequest.setClientid(esbKey);
        ocInvoiceRequest.setHost(url);
        ocInvoiceRequest.setAppSecret(appSecret);
        ocInvoiceRequest.setTaxnum(taxnum);
        ocInvoiceRequest.setContentJson(contentJson);
        EsbInvoiceResponse ocContractResponse = esbfacade.execute(ocInvoiceRequest);
        // A null response returns "error" without updating the list, so the list keeps whatever
        // state it had.
        if (null == ocContractResponse){
            logger.error(SYS_CODE +".sendInvoice.ocContractResponse");
            return "error";
        }
        // On failure the list moves to state 4 and on success to state 1. Both paths store the
        // response data in invlistDatastr.
        if (!ocContractResponse.getSuccess()){
            logger.error(SYS_CODE +".sendInvoice.ocContractResponse",ocContractResponse.getMsg());
            Map<String,Object> map = new HashMap<>();
            map.put("invlistDatastr",ocContractResponse.getDataObj());
            updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(), 4, 0,map);
            // The failure path hands back the remote message as the method's result.
            return ocContractResponse.getMsg();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("invlistDatastr",ocContractResponse.getDataObj());
        // State 1 is written only after a response that reports success.
        updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(), 1, 0,map);
        return "success";
    }

}
