/*
 * Turns a stored invoice list into an electronic-invoice request, sends it through the injected
 * Esbfacade, and records the outcome on the list. sendInvoice loads the list's goods lines and
 * buyer record, and reads seller and credential settings for the list's tenant with getDdFlag. It
 * fills an Order inside a Content object, serializes that to JSON, and sends it in an
 * EsbInvoiceRequest together with the app and ESB credentials. A missing buyer or a rejected
 * request sets the list state to 4, and success sets it to 1, both through
 * updateInvlistStateByCode. A null list, no goods lines or a null response return without changing
 * the state.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.ext.channel.yz.domain.inv.Content;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.channel.yz.domain.inv.InvoiceDetail;
import com.talvibex.laser.service.ext.channel.yz.domain.inv.Order;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.maihe.facade.request.inv.EsbInvoiceRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.ext.maihe.service.BusInvoiceService;
import com.talvibex.laser.service.ext.maihe.supbase.InvoiceBaseService;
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
 * esb请求接口
 */
public class BusInvoiceServiceImpl extends InvoiceBaseService implements BusInvoiceService {

    private String SYS_CODE = "maihe.BusEsbServiceImpl";
    /**
     * Each key name below is passed as both arguments of getDdFlag to read a tenant-specific
     * setting, so changing a string here changes which stored value is read.
     */
    private static final String NuonuoTaxnum="NuonuoTaxnum";
    private static final String NuonuoAppKey="NuonuoAppKey";
    private static final String NuonuoAppSecret="NuonuoAppSecret";
    private static final String EsbKey="EsbKey";
    private static final String EsbSecret="EsbSecret";
    private static final String NuonuoUrl="NuonuoUrl";

    private static final String NuonuoClerk="NuonuoClerk";
    private static final String NuonuoSalerTel="NuonuoSalerTel";
    private static final String NuonuoSalerAddress="NuonuoSalerAddress";
    private static final String NuonuoTaxRate="NuonuoTaxRate";
    private static final String NuonuoPushMode="NuonuoPushMode";
    private static final String NuonuoExtensionNumber="NuonuoExtensionNumber";
    private static final String NuonuoInvoiceLine="NuonuoInvoiceLine";

    /**
     * Pattern for the invoice date, which is formatted from the current time when sendInvoice
     * runs.
     */
    private static final String strDateFormat = "yyyy-MM-dd HH:mm:ss";
    private static final SupperLogUtil logger = new SupperLogUtil(BusInvoiceServiceImpl.class);

    /**
     * Set by Spring field injection; the host and credentials for the outbound call travel in the
     * request rather than in this facade.
     */
    @Autowired
    Esbfacade esbfacade;

    @Override
    public String sendInvoice(InvInvlist invInvlist) {
        logger.error(SYS_CODE +".sendInvoice.invInvlist",JsonUtil.buildNormalBinder().toJson(invInvlist));
        if(null==invInvlist){
            logger.error(SYS_CODE +".sendInvoice.invInvlist.null");
            return null;
        }

        // Goods lines are loaded by tenant and invoice-list code; with no lines the method returns
        // null and leaves the list state as it was.
        List<InvInvlistGoods> invInvlistGoodsList=queryInvlistGoodsPage(invInvlist.getTenantCode(),invInvlist.getInvlistCode());
        if(ListUtil.isEmpty(invInvlistGoodsList)){
            logger.error(SYS_CODE +".sendInvoice.invInvlistGoodsList.null",invInvlist.getTenantCode()+"======="+invInvlist.getInvlistCode());
            return null;
        }
        logger.error(SYS_CODE +".sendInvoice.invInvlistGoodsList",JsonUtil.buildNormalBinder().toJson(invInvlistGoodsList));
        String taxnum=getDdFlag(invInvlist.getTenantCode(),NuonuoTaxnum,NuonuoTaxnum);
        String appKey=getDdFlag(invInvlist.getTenantCode(),NuonuoAppKey,NuonuoAppKey);
        String appSecret=getDdFlag(invInvlist.getTenantCode(),NuonuoAppSecret,NuonuoAppSecret);
        String esbKey=getDdFlag(invInvlist.getTenantCode(),EsbKey,EsbKey);
        String esbSecret=getDdFlag(invInvlist.getTenantCode(),EsbSecret,EsbSecret);
        String url=getDdFlag(invInvlist.getTenantCode(),NuonuoUrl,NuonuoUrl);

        String clerk=getDdFlag(invInvlist.getTenantCode(),NuonuoClerk,NuonuoClerk);
        String salerTel=getDdFlag(invInvlist.getTenantCode(),NuonuoSalerTel,NuonuoSalerTel);
        String salerAddress=getDdFlag(invInvlist.getTenantCode(),NuonuoSalerAddress,NuonuoSalerAddress);
        String taxRate=getDdFlag(invInvlist.getTenantCode(),NuonuoTaxRate,NuonuoTaxRate);
        String pushMode=getDdFlag(invInvlist.getTenantCode(),NuonuoPushMode,NuonuoPushMode);
        String extensionNumber=getDdFlag(invInvlist.getTenantCode(),NuonuoExtensionNumber,NuonuoExtensionNumber);
        String invoiceLine=getDdFlag(invInvlist.getTenantCode(),NuonuoInvoiceLine,NuonuoInvoiceLine);
        BigDecimal afterTax= new BigDecimal(1);
        afterTax .add(new BigDecimal(taxRate));
        // A missing buyer record sets the invoice state to 4 and returns "error".
        InvUserinv invUserinv=getUserinvByCode(invInvlist.getTenantCode(),invInvlist.getUserinvCode());
        logger.error(SYS_CODE +".sendInvoice.invUserinv",JsonUtil.buildNormalBinder().toJson(invUserinv));
        if(null==invUserinv){
            logger.error(SYS_CODE +".sendInvoice.invUserinv.null",invInvlist.getTenantCode()+"======="+invInvlist.getUserinvCode());
            updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),4,0,new HashMap<String,Object>());
            return "error";
        }
        Content content =new Content();
        Order order= new Order();
        // The extension number is copied only when it has text, so a blank setting leaves the
        // order field unset.
        if(StringUtils.isNotBlank(extensionNumber)){
            order.setExtensionNumber(extensionNumber);
        }
        order.setBuyerName(invUserinv.getUserinvMember());
        order.setBuyerTaxNum(invUserinv.getUserinvNo());
        // The account is the bank name and bank number joined with no separator, and it is set
        // only when both are present.
        if(StringUtils.isNotBlank(invUserinv.getUserinvBankname())&&StringUtils.isNotBlank(invUserinv.getUserinvBankno())){
            order.setBuyerAccount(invUserinv.getUserinvBankname()+invUserinv.getUserinvBankno());
        }
        // Address parts are appended in the order province, city, area, road, detail, skipping
        // blank ones, with no separators, so a buyer with none of them gets an empty string rather
        // than null.
        String buyerAddress="";
        if(StringUtils.isNotBlank(invUserinv.getProvinceName())){
            buyerAddress+=invUserinv.getProvinceName();
        }
        if(StringUtils.isNotBlank(invUserinv.getCityName())){
            buyerAddress+=invUserinv.getCityName();
        }
        if(StringUtils.isNotBlank(invUserinv.getAreaName())){
            buyerAddress+=invUserinv.getAreaName();
        }
        if(StringUtils.isNotBlank(invUserinv.getRoadName())){
            buyerAddress+=invUserinv.getRoadName();
        }
        if(StringUtils.isNotBlank(invUserinv.getUserinvUadd())){
            buyerAddress+=invUserinv.getUserinvUadd();
        }
        order.setBuyerAddress(buyerAddress);
        order.setBuyerTel(invUserinv.getUserinvPhone());
        order.setSalerTaxNum(taxnum);
        order.setSalerTel(salerTel);
        order.setSalerAddress(salerAddress);
        // The list's opcode is the order number here and also the contract code passed to
        // getOrderByCode below.
        order.setOrderNo(invInvlist.getInvlistOpcode());
        Date date = new Date();
        // A new formatter is made on each call; SimpleDateFormat is not thread-safe, so a shared
        // instance would need synchronization.
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        order.setInvoiceDate(sdf.format(date));
        order.setClerk(clerk);
        order.setBuyerPhone(invUserinv.getUserinvUphone());
        order.setEmail(invUserinv.getUserinvUeamil());
        order.setInvoiceType("1");
        order.setTerminalNumber("");
        // pushMode is copied only when its channel has a destination: "1" needs a buyer phone, "0"
        // needs an email, and "2" needs either one. For example, "2" with only an email passes the
        // second check, while "1" with a blank phone leaves pushMode unset. Both checks write the
        // same value, so passing both changes nothing.
        if(StringUtils.isNotBlank(pushMode)&&(pushMode.equals("1")||pushMode.equals("2"))&&StringUtils.isNotBlank(order.getBuyerPhone())){
            order.setPushMode(pushMode);
        }
        if(StringUtils.isNotBlank(pushMode)&&(pushMode.equals("0")||pushMode.equals("2"))&&StringUtils.isNotBlank(order.getEmail())){
            order.setPushMode(pushMode);
        }
        List<InvoiceDetail> invoiceDetail= new ArrayList<>();
        // One detail line is made per goods line. The price is the line money divided by the
        // quantity to 2 decimals with rounding mode 4 (HALF_UP), so 100.00 over 3 gives 33.33. A
        // zero quantity makes divide throw ArithmeticException, which is not caught here.
        for(InvInvlistGoods invInvlistGoods:invInvlistGoodsList){
            InvoiceDetail invoiceDetail1= new InvoiceDetail();
            invoiceDetail1.setGoodsName(invInvlistGoods.getGoodsName());
            BigDecimal taxExcludedAmount =invInvlistGoods.getContractGoodsMoney();
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount.divide(invInvlistGoods.getGoodsNum(),2,4)));
            invoiceDetail1.setNum(String.valueOf(invInvlistGoods.getGoodsNum()));
            invoiceDetail1.setTaxRate(taxRate);
            invoiceDetail1.setWithTaxFlag("1");
            invoiceDetail.add(invoiceDetail1);
        }
        OcContractReDomain orderByCode = getOrderByCode(invInvlist.getInvlistOpcode(), invInvlist.getTenantCode());
        // A fee line is appended only when the contract exists and its goodsLogmoney is above
        // zero; the whole amount is sent as the price with quantity 1, so 15.00 gives one line
        // priced 15.00.
        if(null!=orderByCode&&null!=orderByCode.getGoodsLogmoney()&&orderByCode.getGoodsLogmoney().compareTo(BigDecimal.ZERO)>0){
            InvoiceDetail invoiceDetail1= new InvoiceDetail();
            invoiceDetail1.setGoodsName("价外费用");
            BigDecimal taxExcludedAmount =orderByCode.getGoodsLogmoney();
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount));
            invoiceDetail1.setNum("1");
            invoiceDetail1.setTaxRate(taxRate);
            invoiceDetail1.setWithTaxFlag("1");
            invoiceDetail.add(invoiceDetail1);
        }
        order.setInvoiceDetail(invoiceDetail);
        content.setOrder(order);
        String contentJson= JsonUtil.buildNormalBinder().toJson(content);
        logger.error(SYS_CODE +".sendInvoice.content:",contentJson);
        EsbInvoiceRequest ocInvoiceRequest= new EsbInvoiceRequest();
        // The Nuonuo app key and secret and the ESB client credentials all go on the same request:
        // esbKey becomes clientid and esbSecret becomes clientsecret.
        ocInvoiceRequest.setAppKey(appKey);
        ocInvoiceRequest.setClientsecret(esbSecret);
        ocInvoiceRequest.setClientid(esbKey);
        ocInvoiceRequest.setHost(url);
        ocInvoiceRequest.setAppSecret(appSecret);
        ocInvoiceRequest.setTaxnum(taxnum);
        ocInvoiceRequest.setContentJson(contentJson);
        EsbInvoiceResponse ocContractResponse=esbfacade.execute(ocInvoiceRequest);
        // A null response returns "error" without updating the list, so the list keeps its
        // previous state.
        if(null==ocContractResponse){
            logger.error(SYS_CODE +".sendInvoice.ocContractResponse");
            return "error";
        }
        // A rejected request stores the response data under invlistDatastr, sets state 4 and
        // returns the remote message instead of "error".
        if(!ocContractResponse.getSuccess()){
            logger.error(SYS_CODE +".sendInvoice.ocContractResponse",ocContractResponse.getMsg());
            Map<String,Object> map = new HashMap<>();
            map.put("invlistDatastr",ocContractResponse.getDataObj());
            updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),4,0,map);
            return ocContractResponse.getMsg();
        }
        // On success the response data is stored under the same key with state 1, and the method
        // returns "success".
        Map<String,Object> map = new HashMap<>();
        map.put("invlistDatastr",ocContractResponse.getDataObj());
        updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(),1,0,map);
        return "success";
    }


}
