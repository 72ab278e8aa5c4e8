/*
 * Builds an electronic invoice from a stored invoice record, sends it through the ESB facade, and
 * writes the outcome back to the record. sendInvoice loads the record's goods lines, the tenant's
 * settings and the buyer profile through inherited base-service lookups. It fills an Order with
 * buyer and seller details, tax-exclusive goods lines and an optional extra-charge line from the
 * linked contract. It then serialises the order to JSON and passes it, with credentials, to
 * esbfacade.execute. The result sets state 1 on success or 4 on failure, and the response data is
 * stored under invlistDatastr.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.ext.skshu.domain.inv.Content;
import com.talvibex.laser.service.ext.skshu.domain.inv.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.skshu.domain.inv.InvoiceDetail;
import com.talvibex.laser.service.ext.skshu.domain.inv.Order;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.skshu.facade.request.inv.EsbInvoiceRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.ext.skshu.service.BusInvoiceService;
import com.talvibex.laser.service.ext.skshu.supbase.InvoiceBaseService;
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
 *  发票ESB
 */
public class BusInvoiceServiceImpl extends InvoiceBaseService implements BusInvoiceService {
    /**
     * Prefix for every log key written by this class, so each entry can be traced back to
     * sendInvoice.
     */
    private String SYS_CODE = "SKS.BusEsbServiceImpl";
    /**
     * Names of the per-tenant settings read in sendInvoice; each name is passed to getUrl as both
     * of its key arguments.
     */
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
    private static final String NuonuoPushMode = "NuonuoPushMode";
    /**
     * Pattern applied to the current time to fill the order's invoice date.
     */
    private static final String strDateFormat = "yyyy-MM-dd HH:mm:ss";
    private static final SupperLogUtil logger = new SupperLogUtil(BusInvoiceServiceImpl.class);

    /**
     * Sends the built request; it is injected here, whereas the goods service creates its own
     * facade on each call.
     */
    @Autowired
    Esbfacade esbfacade;

    /**
     * Returns null for a null record or a record with no goods, without touching state. Returns
     * "error" when the buyer profile is missing (state 4) or the response is null (state
     * unchanged). Returns the service message on failure (state 4) and "success" on success (state
     * 1).
     */
    @Override
    public String sendInvoice(InvInvlist invInvlist) {
        logger.error(SYS_CODE + ".sendInvoice.invInvlist", JsonUtil.buildNormalBinder().toJson(invInvlist));
        if (null == invInvlist) {
            logger.error(SYS_CODE + ".sendInvoice.invInvlist.null");
            return null;
        }
        // Goods lines become the invoice's detail rows; with none there is nothing to invoice, so
        // the record's state is left as it was.
        List<InvInvlistGoods> invInvlistGoodsList =
                queryInvlistGoodsPage(invInvlist.getTenantCode(), invInvlist.getInvlistCode());
        if (ListUtil.isEmpty(invInvlistGoodsList)) {
            logger.error(SYS_CODE + ".sendInvoice.invInvlistGoodsList.null",
                    invInvlist.getTenantCode() + "=======" + invInvlist.getInvlistCode());
            return null;
        }
        logger.error(SYS_CODE + ".sendInvoice.invInvlistGoodsList", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsList));
        // The tax rate must be a numeric string such as "0.13", because it is parsed by BigDecimal
        // when the divisor is built.
        String taxnum = getUrl(invInvlist.getTenantCode(), NuonuoTaxnum, NuonuoTaxnum);
        String appKey = getUrl(invInvlist.getTenantCode(), NuonuoAppKey, NuonuoAppKey);
        String appSecret = getUrl(invInvlist.getTenantCode(), NuonuoAppSecret, NuonuoAppSecret);
        String esbKey = getUrl(invInvlist.getTenantCode(), EsbKey, EsbKey);
        String esbSecret = getUrl(invInvlist.getTenantCode(), EsbSecret, EsbSecret);
        String url = getUrl(invInvlist.getTenantCode(), NuonuoUrl, NuonuoUrl);
        String clerk = getUrl(invInvlist.getTenantCode(), NuonuoClerk, NuonuoClerk);
        String salerTel = getUrl(invInvlist.getTenantCode(), NuonuoSalerTel, NuonuoSalerTel);
        String salerAddress = getUrl(invInvlist.getTenantCode(), NuonuoSalerAddress, NuonuoSalerAddress);
        String taxRate = getUrl(invInvlist.getTenantCode(), NuonuoTaxRate, NuonuoTaxRate);
        String pushMode = getUrl(invInvlist.getTenantCode(), NuonuoPushMode, NuonuoPushMode);
        // Divisor that strips tax from tax-inclusive amounts: with taxRate "0.13" it is 1.13, so
        // 113.00 becomes 100.00.
        BigDecimal add = new BigDecimal(1).add(new BigDecimal(taxRate));
        // A missing buyer profile sets the invoice state to 4 and returns "error".
        InvUserinv invUserinv = getUserinvByCode(invInvlist.getTenantCode(), invInvlist.getUserinvCode());
        logger.error(SYS_CODE + ".sendInvoice.invUserinv", JsonUtil.buildNormalBinder().toJson(invUserinv));
        if (null == invUserinv) {
            logger.error(SYS_CODE + ".sendInvoice.invUserinv.null", invInvlist.getTenantCode() + "=======" + invInvlist.getUserinvCode());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4, 0, new HashMap<String, Object>());
            return "error";
        }
        Content content = new Content();
        Order order = new Order();
        order.setBuyerName(invUserinv.getUserinvMember());
        order.setBuyerTaxNum(invUserinv.getUserinvNo());
        // The bank account is sent only when both bank name and number are present, as their plain
        // concatenation with no separator.
        if (StringUtils.isNotBlank(invUserinv.getUserinvBankname()) && StringUtils.isNotBlank(invUserinv.getUserinvBankno())) {
            order.setBuyerAccount(invUserinv.getUserinvBankname() + invUserinv.getUserinvBankno());
        }
        // Address parts are appended as province, city, area, road, then detail, with no
        // separators and blank parts skipped; if all are blank an empty string is sent.
        String buyerAddress = "";
        if (StringUtils.isNotBlank(invUserinv.getProvinceName())) {
            buyerAddress = buyerAddress + invUserinv.getProvinceName();
        }
        if (StringUtils.isNotBlank(invUserinv.getCityName())) {
            buyerAddress = buyerAddress + invUserinv.getCityName();
        }
        if (StringUtils.isNotBlank(invUserinv.getAreaName())) {
            buyerAddress = buyerAddress + invUserinv.getAreaName();
        }
        if (StringUtils.isNotBlank(invUserinv.getRoadName())) {
            buyerAddress = buyerAddress + invUserinv.getRoadName();
        }
        if (StringUtils.isNotBlank(invUserinv.getUserinvUadd())) {
            buyerAddress = buyerAddress + invUserinv.getUserinvUadd();
        }
        order.setBuyerAddress(buyerAddress);
        order.setBuyerTel(invUserinv.getUserinvPhone());
        order.setSalerTaxNum(taxnum);
        order.setSalerTel(salerTel);
        order.setSalerAddress(salerAddress);
        // The order number is the invoice's opcode, which also keys the contract lookup for the
        // extra-charge line.
        order.setOrderNo(invInvlist.getInvlistOpcode());
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        order.setInvoiceDate(sdf.format(date));
        order.setClerk(clerk);
        order.setBuyerPhone(invUserinv.getUserinvUphone());
        order.setEmail(invUserinv.getUserinvUeamil());
        order.setInvoiceType("1");
        order.setTerminalNumber("");
        // Push mode is set only when the buyer has a matching contact: "1" needs a phone, "0"
        // needs an email, and "2" is set if either is present; otherwise it stays unset. For
        // example, "2" with a blank phone but an email still sets "2".
        if (StringUtils.isNotBlank(pushMode)) {
            if (pushMode.equals("1") || pushMode.equals("2")) {
                if (StringUtils.isNotBlank(order.getBuyerPhone())) {
                    order.setPushMode(pushMode);
                }
            }
            if (pushMode.equals("0") || pushMode.equals("2")) {
                if (StringUtils.isNotBlank(order.getEmail())) {
                    order.setPushMode(pushMode);
                }
            }
        }
        List<InvoiceDetail> invoiceDetail = new ArrayList<>();
        for (InvInvlistGoods invInvlistGoods : invInvlistGoodsList) {
            InvoiceDetail invoiceDetail1 = new InvoiceDetail();
            invoiceDetail1.setGoodsName(invInvlistGoods.getGoodsName());
            // The line amount is tax-inclusive. It is divided by 1 + rate to 2 decimals with
            // rounding mode 4 (BigDecimal.ROUND_HALF_UP), then by the quantity to get the unit
            // price. For example, 113.00 at 0.13 gives 100.00, and 3 units give 33.33. A quantity
            // of zero makes the divide throw ArithmeticException.
            BigDecimal taxExcludedAmount = invInvlistGoods.getContractGoodsMoney().divide(add, 2, 4);
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount.divide(invInvlistGoods.getGoodsNum(), 2, 4)));
            invoiceDetail1.setNum(String.valueOf(invInvlistGoods.getGoodsNum()));
            invoiceDetail1.setTaxRate(taxRate);
            // The flag is "0" (tax-exclusive), matching the net price computed above.
            invoiceDetail1.setWithTaxFlag("0");
            invoiceDetail.add(invoiceDetail1);
        }
        // A positive goodsLogmoney on the contract becomes an extra line of quantity 1 priced at
        // the whole net amount, with no per-unit division; a null contract or a non-positive
        // amount adds nothing.
        OcContractReDomain orderByCode = getOrderByCode(invInvlist.getInvlistOpcode(), invInvlist.getTenantCode());
        if (null != orderByCode) {
            if (null != orderByCode.getGoodsLogmoney() && orderByCode.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0) {
                InvoiceDetail invoiceDetail1 = new InvoiceDetail();
                invoiceDetail1.setGoodsName("价外费用");
                BigDecimal taxExcludedAmount = orderByCode.getGoodsLogmoney().divide(add, 2, 4);
                invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount));
                invoiceDetail1.setNum("1");
                invoiceDetail1.setTaxRate(taxRate);
                invoiceDetail1.setWithTaxFlag("0");
                invoiceDetail.add(invoiceDetail1);
            }
        }
        order.setInvoiceDetail(invoiceDetail);
        content.setOrder(order);
        // Only the content JSON travels as payload; the ESB and Nuonuo credentials and the host
        // are set as separate request fields.
        String contentJson = JsonUtil.buildNormalBinder().toJson(content);
        logger.error(SYS_CODE + ".sendInvoice.content:", contentJson);
        EsbInvoiceRequest ocInvoiceRequest = new EsbInvoiceRequest();
        ocInvoiceRequest.setAppKey(appKey);
        ocInvoiceRequest.setClientsecret(esbSecret);
        ocInvoiceRequest.setClientid(esbKey);
        ocInvoiceRequest.setHost(url);
        ocInvoiceRequest.setAppSecret(appSecret);
        ocInvoiceRequest.setTaxnum(taxnum);
        ocInvoiceRequest.setContentJson(contentJson);
        EsbInvoiceResponse ocContractResponse = esbfacade.execute(ocInvoiceRequest);
        // A null response returns "error" without updating the invoice state, unlike the other
        // failure paths.
        if (null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return "error";
        }
        // On failure the response data is still stored under invlistDatastr with state 4, and the
        // service message is returned to the caller.
        if (!ocContractResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse", ocContractResponse.getMsg());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("invlistDatastr", ocContractResponse.getDataObj());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4, 0, map);
            return ocContractResponse.getMsg();
        }
        // On success the response data is stored with state 1.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invlistDatastr", ocContractResponse.getDataObj());
        updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 1, 0, map);
        return "success";
    }

}
