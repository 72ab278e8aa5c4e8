/*
 * Builds invoice requests from stored invoice lists, sends them to outside invoicing and ERP
 * endpoints, and records each outcome back on the list. The first send method reads per-tenant
 * settings, the buyer profile and goods lines, and assembles a Content/Order payload for the ESB
 * facade; the response both updates the list state and becomes the return string. The ERP push
 * looks up the shipping records behind a list, maps them into a paramList payload, posts it with
 * header credentials, and writes the remote Flag back through updateInvByCodeMemo. The PDF fetch
 * needs an access token, which one method caches remotely and another obtains with a signed GET.
 * Settings are read by tenant code plus a setting type and code, through getDdFlag or the static
 * getddFlag.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.inv.AccessTokenResponse;
import com.talvibex.laser.service.ext.bus.data.domain.inv.Content;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.bus.data.domain.inv.InvoiceDetail;
import com.talvibex.laser.service.ext.bus.data.domain.inv.Order;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.inv.EsbInvoiceRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusInvoiceService;
import com.talvibex.laser.service.ext.bus.data.supbase.InvoiceBaseService;
import com.talvibex.laser.service.ext.bus.data.util.OkhttpsUtils;
import com.talvibex.laser.service.ext.bus.data.util.SignHelper;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;

/**
 * Holds no per-request state: the instance fields are the log prefix and two injected clients, so
 * one instance can serve concurrent calls to these methods.
 */
public class BusInvoiceServiceImpl extends InvoiceBaseService implements BusInvoiceService {
    /**
     * Prefix for every log key and several exception messages in this class, so each entry starts
     * with the same text followed by the method name.
     */
    private String SYS_CODE = "busdata.BusEsbServiceImpl";

    /**
     * Setting keys read per tenant; each key is passed as both the type and the code of the
     * setting. For example, the seller tax number is read with type and code both equal to this
     * key.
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
    private static final String NuonuoExtensionNumber = "NuonuoExtensionNumber";
    private static final String NuonuoInvoiceLine = "NuonuoInvoiceLine";

    /**
     * Pattern for the invoice date stamped on each order; a new SimpleDateFormat is built per call
     * from it, so no formatter is shared between threads.
     */
    private static final String strDateFormat = "yyyy-MM-dd HH:mm:ss";
    private static final SupperLogUtil logger = new SupperLogUtil(BusInvoiceServiceImpl.class);

    /**
     * Sends the assembled invoice request and returns its response; the invoice push treats a null
     * response as a failure.
     */
    @Autowired
    Esbfacade esbfacade;
    /**
     * HTTP client used for the ERP and PDF POST requests; the token GET goes through its static
     * doGet instead.
     */
    @Autowired
    OkhttpsUtils okhttpsUtils;
    /**
     * 推送ESB财务发票申请
     *
     * @param invInvlist
     * @return
     */
    @Override
    public String sendInvoice(InvInvlist invInvlist) {
        //推送ESB财务发票申请
        logger.error(SYS_CODE + ".sendInvoice.invInvlist", JsonUtil.buildNormalBinder().toJson(invInvlist));
        // A null list returns null without any state write, as does an empty goods list below.
        if (null == invInvlist){
            logger.error(SYS_CODE + ".sendInvoice.invInvlist.null");
            return null;
        }
        // Goods lines become invoice detail lines one to one, so with none there is nothing to
        // invoice and the method stops before loading any settings.
        List<InvInvlistGoods> invInvlistGoodsList = queryInvlistGoodsPage(invInvlist.getTenantCode(), invInvlist.getInvlistCode());
        if (ListUtil.isEmpty(invInvlistGoodsList)){
            logger.error(SYS_CODE + ".sendInvoice.invInvlistGoodsList.null" ,invInvlist.getTenantCode() + "=======" + invInvlist.getInvlistCode());
            return null;
        }
        logger.error(SYS_CODE + ".sendInvoice.invInvlistGoodsList", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsList));

        // Every setting is read for the list's tenant; blank values flow into the payload as they
        // are, except extension number and push mode, which are set only when non-blank.
        String taxnum = getDdFlag(invInvlist.getTenantCode(), NuonuoTaxnum, NuonuoTaxnum);
        String appKey = getDdFlag(invInvlist.getTenantCode(), NuonuoAppKey, NuonuoAppKey);
        String appSecret = getDdFlag(invInvlist.getTenantCode(), NuonuoAppSecret, NuonuoAppSecret);
        String esbKey = getDdFlag(invInvlist.getTenantCode(), EsbKey, EsbKey);
        String esbSecret = getDdFlag(invInvlist.getTenantCode(),  EsbSecret, EsbSecret);
        String url = getDdFlag(invInvlist.getTenantCode(), NuonuoUrl, NuonuoUrl);
        String clerk = getDdFlag(invInvlist.getTenantCode(), NuonuoClerk, NuonuoClerk);
        String salerTel = getDdFlag(invInvlist.getTenantCode(), NuonuoSalerTel, NuonuoSalerTel);
        String salerAddress = getDdFlag(invInvlist.getTenantCode(), NuonuoSalerAddress, NuonuoSalerAddress);
        String taxRate = getDdFlag(invInvlist.getTenantCode(), NuonuoTaxRate, NuonuoTaxRate);
        String pushMode = getDdFlag(invInvlist.getTenantCode(), NuonuoPushMode, NuonuoPushMode);
        String extensionNumber = getDdFlag(invInvlist.getTenantCode(), NuonuoExtensionNumber, NuonuoExtensionNumber);
        String invoiceLine = getDdFlag(invInvlist.getTenantCode(), NuonuoInvoiceLine, NuonuoInvoiceLine);

        // The tax-rate setting must parse as a decimal, because new BigDecimal throws on a null or
        // malformed string, and this happens before any state is written. For example, a rate of
        // 0.13 gives 1.13 here.
        BigDecimal taxRate1 = new BigDecimal(1);
        taxRate1 = taxRate1.add(new BigDecimal(taxRate));

        // The buyer profile is found by tenant and user-invoice code; when it is missing, the list
        // gets state 4 with an empty data map and "error" is returned.
        InvUserinv invUserinv =  getUserinvByCode(invInvlist.getTenantCode(), invInvlist.getUserinvCode());
        logger.error(SYS_CODE + ".sendInvoice.invUserinv", JsonUtil.buildNormalBinder().toJson(invUserinv));
        if (null == invUserinv){
            logger.error(SYS_CODE + ".sendInvoice.invUserinv.null", invInvlist.getTenantCode() + "=======" + invInvlist.getUserinvCode());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4, 0, new HashMap<String, Object>());
            return "error";
        }

        Content content = new Content();
        Order order = new Order();
        if (StringUtils.isNotBlank(extensionNumber)){
            order.setExtensionNumber(extensionNumber);//分机号
        }
        order.setBuyerName(invUserinv.getUserinvMember());//购方名称
        order.setBuyerTaxNum(invUserinv.getUserinvNo());//购方税号

        // The buyer account is the bank name followed directly by the account number, set only
        // when both are non-blank; "BankA" and "6222" give "BankA6222".
        if (StringUtils.isNotBlank(invUserinv.getUserinvBankname()) && StringUtils.isNotBlank(invUserinv.getUserinvBankno())){
            order.setBuyerAccount(invUserinv.getUserinvBankname() + invUserinv.getUserinvBankno());//购方账号
        }

        // Joins province, city, area, road and detail address in that order, with no separators
        // and skipping blank parts; when all are blank the address sent is an empty string, not
        // null.
        String buyerAddress = "";
        if (StringUtils.isNotBlank(invUserinv.getProvinceName())){
            buyerAddress = buyerAddress + invUserinv.getProvinceName();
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
        order.setBuyerAddress(buyerAddress);//购方地址

        order.setBuyerTel(invUserinv.getUserinvPhone());//购方电话
        order.setSalerTaxNum(taxnum);//销方税号
        order.setSalerTel(salerTel);//销方电话
        order.setSalerAddress(salerAddress);//销方地址

        // The order number is the list's op code, which the extra-charge lookup below also uses as
        // the contract code.
        order.setOrderNo(invInvlist.getInvlistOpcode());//订单号

        // The invoice date is the moment of sending, not the list's creation time.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        order.setInvoiceDate(sdf.format(date));//开票时间

        order.setClerk(clerk);//开票人
        order.setBuyerPhone(invUserinv.getUserinvUphone());//购方手机
        order.setEmail(invUserinv.getUserinvUeamil());//购方邮箱
        // Invoice type is fixed to "1" and terminal number to an empty string for every order.
        order.setInvoiceType("1");//发票种类
        order.setTerminalNumber("");//税控终端号
        // Push mode is set only when the buyer can receive it: "1" needs a phone, "0" needs an
        // email, and "2" needs either one. Mode "2" with only an email passes the second test,
        // while mode "1" with only an email stays unset.
        if (StringUtils.isNotBlank(pushMode) &&  (pushMode.equals("1") || pushMode.equals("2")) && StringUtils.isNotBlank(order.getBuyerPhone())){
            order.setPushMode(pushMode);//电子发票推送方式
        }
        if (StringUtils.isNotBlank(pushMode) && (pushMode.equals("0") || pushMode.equals("2")) && StringUtils.isNotBlank(order.getEmail())){
            order.setPushMode(pushMode);//电子发票推送方式
        }

        List<InvoiceDetail> invoiceDetail = new ArrayList<>();
        // Each goods line carries the tenant's tax-rate setting and with-tax flag "1", so its unit
        // price is read as tax-included.
        for(InvInvlistGoods invInvlistGoods : invInvlistGoodsList) {
            InvoiceDetail invoiceDetail1 = new InvoiceDetail();
            invoiceDetail1.setGoodsName(invInvlistGoods.getGoodsName());//商品名
            BigDecimal taxExcludedAmount = invInvlistGoods.getContractGoodsMoney();//除去税额金额
            // Unit price is line money divided by quantity, kept to 2 decimals with rounding mode
            // 4 (HALF_UP): 100.00 over 3 gives 33.33. A zero quantity makes divide throw
            // ArithmeticException.
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount.divide(invInvlistGoods.getGoodsNum(), 2, 4)));//商品含税单价
            invoiceDetail1.setNum(String.valueOf(invInvlistGoods.getGoodsNum()));//商品数量
            invoiceDetail1.setTaxRate(taxRate);//税率
            invoiceDetail1.setWithTaxFlag("1");//单价含税标志	0：不含税1：含税
            invoiceDetail.add(invoiceDetail1);
        }


        // When the contract found by the op code has logistics money above zero, one extra line is
        // added with quantity 1 and that money as its price; null or zero money adds nothing.
        OcContractReDomain orderByCode = getOrderByCode(invInvlist.getInvlistOpcode(), invInvlist.getTenantCode());
        if (null != orderByCode && null != orderByCode.getGoodsLogmoney() && orderByCode.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0){
            InvoiceDetail invoiceDetail1 = new InvoiceDetail();
            invoiceDetail1.setGoodsName("价外费用");//商品名
            BigDecimal taxExcludedAmount = orderByCode.getGoodsLogmoney();//除去税额金额
            invoiceDetail1.setPrice(String.valueOf(taxExcludedAmount));//商品含税单价
            invoiceDetail1.setNum("1");//商品数量
            invoiceDetail1.setTaxRate(taxRate);//税率
            invoiceDetail1.setWithTaxFlag("1");//单价含税标志	0：不含税1：含税
            invoiceDetail.add(invoiceDetail1);
        }



        order.setInvoiceDetail(invoiceDetail);

        content.setOrder(order);

        // The whole Content is serialized once, and this JSON is both logged and sent as the
        // request content, while credentials, host and tax number travel as separate request
        // fields.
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
        // A null response returns "error" without changing the list state.
        if (null == ocContractResponse){
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return "error";
        }
        // On a failed response the list gets state 4 with the response data under invlistDatastr,
        // and the caller receives the response message instead of "success" or "error".
        if (!ocContractResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse", ocContractResponse.getMsg());
            Map<String, Object> map = new HashMap<>();
            map.put("invlistDatastr", ocContractResponse.getDataObj());
            updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4, 0, map);
            return ocContractResponse.getMsg();
        }

        // On success the list gets state 1, with the response data stored under the same key.
        Map<String, Object> map = new HashMap<>();
        map.put("invlistDatastr", ocContractResponse.getDataObj());
        updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 1, 0, map);

        return "success";
    }


    /**
     * 推送U9系统-销售发票申请（来源为发货单）
     *
     * @param invInvlist
     * @return
     */
    @Override
    public String sendInvoiceToU9(InvInvlist invInvlist) throws ApiException {
        // Both the list and its user-invoice type are required, since the type decides the Type
        // field of every record sent below.
        if(ObjectUtils.isEmpty(invInvlist)){
            throw new ApiException("invInvlist不能为空");
        }
        if(ObjectUtils.isEmpty(invInvlist.getUserinvType())){
            throw new ApiException("userinvType不能为空");
        }
        logger.info(SYS_CODE + ".sendInvoiceToU9", JsonUtil.buildNormalBinder().toJson(invInvlist));

        Map<String, Object> dataMap = new HashMap<>();
        // The endpoint host comes from a setting of the constant tenant, not the list's tenant,
        // with a fixed service path appended.
        String url = getDdFlag(ComConstants.tenantCode,"AkanU9Domain","AkanU9Domain") + "/U9/RestServices/UFIDA.U9.Cust.CAIJAI.CAIJAIU9SV.ICAIJAIU9SV.svc/Do";

        dataMap.put("cust", "AKan");
        dataMap.put("aPIType", "SaleInvoice_Crate");
        List<Map<String, Object>> paramList = new ArrayList<>();

        // Shipping records are looked up by the list's op code as the send-goods code, with
        // goodsFlag true so each record carries its goods lines.
        Map<String, Object> querypmap = new HashMap<>();
        querypmap.put("tenantCode", ComConstants.tenantCode);
        querypmap.put("sendgoodsCode", invInvlist.getInvlistOpcode());
        querypmap.put("goodsFlag", true);
        String sendgoods = "sg.sendgoods.querySgSendgoodsPageReDomain";
        // The query map is passed as a JSON string under the single key "map".
        Map<String, Object> map = new HashMap<String, Object>() { {
            put("map", JsonUtil.buildNormalBinder().toJson(querypmap));
        } };
        SupQueryResult<SgSendgoodsReDomain> supQueryResult = getQueryResutl(sendgoods, map, SgSendgoodsReDomain.class);
        // A null or empty result is logged and then thrown, so no request is sent and no memo is
        // written.
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : supQueryResult.getList()) {
                Map<String, Object> param = new HashMap<>();
                param.put("IMSKey", invInvlist.getInvlistCode());
                // Types "1" and "3" map to "1", and "2" and "4" map to "0"; any other type throws
                // on the first record, before the request is sent.
                if("1".equals(invInvlist.getUserinvType()) || "3".equals(invInvlist.getUserinvType()) ){
                    param.put("Type", "1");//发票类型：1-专票
                }else if("2".equals(invInvlist.getUserinvType()) || "4".equals(invInvlist.getUserinvType()) ){
                    param.put("Type", "0");//发票类型：0-普票
                }else{
                    throw new ApiException("请输入正确的发票类型");
                }
                // The business date is the list's creation time formatted as yyyy-MM-dd.
                param.put("BusinessDate", new SimpleDateFormat("yyyy-MM-dd").format(invInvlist.getGmtCreate()));//单据日期yyyy-MM-dd
                // Bank and account fall back to fixed default text when blank, so both fields are
                // always present.
                if(StringUtils.isNotBlank(invInvlist.getInvlistBankno())){
                    param.put("AccountCode", invInvlist.getInvlistBankno());//开户行
                }else{
                    param.put("AccountCode", "默认银行");//开户行
                }
                if(StringUtils.isNotBlank(invInvlist.getInvlistOcode1())){
                    param.put("RecBkAccount", invInvlist.getInvlistOcode1());//银行账号
                }else{
                    param.put("RecBkAccount", "默认账号");//银行账号
                }
                param.put("IsRedInvoice", "0");//是否红票  0不是/1是
                // Only lists of op type "SgSendgoods" are accepted; any other type throws before
                // the request is sent.
                if("SgSendgoods".equals(invInvlist.getInvlistOptype())){
                    // The context is built from the first three characters of the record's member
                    // code and an enterprise-code setting. It is stored on the shared dataMap, so
                    // with several records the last record's context is the one sent.
                    Map<String, String> context = BusUserServiceImpl.getAdminContextMap(sgSendgoodsReDomain.getMemberGcode().substring(0, 3),
                            getDdFlag(ComConstants.tenantCode,"AkanU9EntCode","AkanU9EntCode"));
                    dataMap.put("context", context);
                    param.put("SrcDocNo", sgSendgoodsReDomain.getContractNbillcode());//来源领料单据号或发货单号
                    param.put("SrcType", "1"); //结算订单/来源行类型 ：0-领料1-发货

                    List<Map<String, Object>> SubLineDTOS = new ArrayList<>();
                    // Each goods line becomes one sub line, carrying its code as line key,
                    // goodsSpec5 as the source line number, its money and its amount.
                    for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
                        Map<String, Object> SubLine = new HashMap<>();
                        SubLine.put("IMSLineKey", sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
                        SubLine.put("SrcLineNo", sgSendgoodsGoodsDomain.getGoodsSpec5());
                        SubLine.put("Money", sgSendgoodsGoodsDomain.getContractGoodsMoney());//金额
                        SubLine.put("Qty", sgSendgoodsGoodsDomain.getGoodsCamount());//数量
                        SubLineDTOS.add(SubLine);
                    }
                    param.put("SubLineDTOS", SubLineDTOS);
                    paramList.add(param);
                }else{
                    throw new ApiException("请输入正确的来源单据类型");
                }
            }
            dataMap.put("paramList", paramList);
            System.out.println(dataMap);

            // Header credentials use the list's tenant, unlike the endpoint host.
            Map<String, String> header = getStringStringMap(invInvlist.getTenantCode());
            String data = null;
            Long startTime = System.currentTimeMillis();
            // A transport failure writes "-1" with a memo and then rethrows as ApiException, so
            // the list records the failed push before the caller sees the error.
            try {
                data = okhttpsUtils.doPost(url, JsonUtil.buildNormalBinder().toJson(dataMap), header,
                        "busdata.busInvoice.sendInvoiceToU9", invInvlist.getInvlistCode(), "发票申请接口->u9");
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendInvoiceToU9.isnull" + url, JsonUtil.buildNormalBinder().toJson(header.keySet()), e);
                //修改单据u9返回状态
                updateInvByCodeMemo(invInvlist.getInvlistCode(), "-1", "u9请求异常");

                throw new ApiException(SYS_CODE + ".sendInvoiceToU9.ex1",e);
            }
            logger.error(SYS_CODE + ".sendInvoiceToU9.data" + data + "url" + url, JsonUtil.buildNormalBinder().toJson(dataMap) + "startTime" + (System.currentTimeMillis() - startTime));

            // An empty parsed response writes "-1" with a memo and throws.
            Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap)){
                logger.error(SYS_CODE + ".sendInvoiceToU9.returnResultsMap" + url + "dataMap" + JsonUtil.buildNormalBinder().toJson(dataMap), data);
                //修改单据u9返回状态
                updateInvByCodeMemo(invInvlist.getInvlistCode(), "-1", "u9响应数据为空");
                throw new ApiException( SYS_CODE + ".sendInvoiceToU9.ex2","u9响应数据为空");
            }

            // The "d" value is re-serialized and parsed as a list of maps, and only the first
            // element's Flag and Message are read. Flag "True" writes "1" with an empty memo and
            // returns "success"; any other flag writes "-1" with the Message text and throws with
            // it.
            Object code = returnResultsMap.get("d");
            if (null != code){
                String dStr = JsonUtil.buildNormalBinder().toJson(code);
                List<Map> list = JsonUtil.buildNormalBinder().getJsonToList(dStr, Map.class);
                Map<String, Object> returnResultsObjMap = list.get(0);
                String code1 = (String) returnResultsObjMap.get("Flag");
                if ("True".equals(code1)){
                    //修改单据u9返回状态
                    updateInvByCodeMemo(invInvlist.getInvlistCode(), "1", "");
                    return "success";
                }else{
                    //修改单据u9返回状态
                    updateInvByCodeMemo(invInvlist.getInvlistCode(), "-1", String.valueOf(returnResultsObjMap.get("Message")));
                    logger.error(SYS_CODE + ".sendInvoiceToU9.code" + url + "dataMap" + JsonUtil.buildNormalBinder().toJson(dataMap), returnResultsMap.toString());
                    throw new ApiException( SYS_CODE + ".sendInvoiceToU9.ex3",String.valueOf(returnResultsObjMap.get("Message")));
                }
            }else{
                // A response without "d" writes "-1" with a memo and throws.
                logger.error(SYS_CODE + ".sendInvoiceToU9.code.1" + url + "dataMap" + JsonUtil.buildNormalBinder().toJson(dataMap), returnResultsMap.toString());
                //修改单据u9返回状态
                updateInvByCodeMemo(invInvlist.getInvlistCode(), "-1", "u9响应d行为空");
                throw new ApiException( SYS_CODE + ".sendInvoiceToU9.ex4","u9响应d行为空");
            }
        } else {
            logger.error(SYS_CODE + ".deliveryNum.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 查询失败");
            throw new ApiException("根据"+invInvlist.getInvlistOpcode()+"获取不到发货单");
        }
    }

    /**
     * Writes a remote outcome onto the list through an internal route, always under the constant
     * tenant; the ERP push passes "1" or "-1" as invlistDatastr and the reason as memo.
     */
    private void updateInvByCodeMemo(String invlistCode, String invlistDatastr, String memo) {
        Map<String, Object> querypmap = new HashMap<>();
        querypmap.put("tenantCode", ComConstants.tenantCode);
        querypmap.put("invlistCode", invlistCode);
        querypmap.put("invlistDatastr", invlistDatastr);
        querypmap.put("memo", memo);
        String sendUpdatePromotionState = "inv.invlist.updateInvByCodeMemo";
        getInternalRouter().inInvoke(sendUpdatePromotionState, querypmap);
    }

    /**
     * Starts from fixed header values and replaces each one with the tenant's setting when that
     * setting is non-blank, so a missing setting keeps the fixed value.
     */
    private static Map<String, String> getStringStringMap(String tenantCode) {
        Map<String, String> header = new HashMap<>();
        header.put("haccid", "YOUR_HACCID");
        header.put("hacckey", "YOUR_HACCKEY");

        String haccid_ = getddFlag(tenantCode, "haccid", "haccid");
        if (StringUtils.isNotBlank(haccid_)) {
            header.put("haccid", haccid_);
        }
        String hacckey_ = getddFlag(tenantCode, "hacckey", "hacckey");
        if (StringUtils.isNotBlank(hacckey_)) {
            header.put("hacckey", hacckey_);
        }
        return header;
    }

    /**
     * Reads a setting directly from the distributed cache map "DdFalgSetting-key" under the field
     * tenant-type-code. For example, tenant "T1" with type and code "haccid" reads field
     * "T1-haccid-haccid". Any blank argument returns null without a cache read.
     */
    protected static String getddFlag(String tenantCode, String flagSettingType,String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }


    @Override
    public String sendPromotionReviewToOa(InvInvlist invInvlist) throws ApiException {
        return "";
    }

    @Override
    public String accessInvoiceFromYongyou(String invoiceCode) throws ApiException {
        // Any failure getting the token is rethrown unchecked, so token errors never reach the
        // null returns below.
        String accessToken = null;
        try {
            accessToken = getAccessTokenFromYongyou();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Asks for the invoice with this number and sets taxpdf to "1".
        Map<String, String> params = new HashMap<>();
        params.put("slfphm", invoiceCode);
        params.put("taxpdf", "1");

        String requestUrl = new StringBuilder()
                .append(getDdFlag(ComConstants.tenantCode,"AkanYongyouDomain","AkanYongyouDomain"))
                .append("/iuap-api-gateway")
                .append("/yonbip/tax/output-tax/api/einvoice/getbsfile")
                .toString();

        Map<String, String> heads = new HashMap<>();

        // URL without the access token, used for logging
        String logUrl = requestUrl;
        requestUrl = requestUrl + "?access_token="+accessToken;


        String data = null;
        try {
            data = okhttpsUtils.doPost(requestUrl, JsonUtil.buildNormalBinder().toJson(params), heads,
                    "busdata.busInvoice.accessInvoiceFromYongyou",invoiceCode,"发票获取->税务云");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".accessInvoiceFromYongyou.isnull" + logUrl,e);
            return null;
        }
        logger.error(SYS_CODE + ".accessInvoiceFromYongyou.data" + data + "url" + logUrl);

        // An empty parsed response returns null.
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if (MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".accessInvoiceFromYongyou.returnResultsMap" + logUrl, data);
            return null;
        }

        // Only code "200" leads to the data, which is re-serialized and parsed again so that its
        // taxpdf string can be returned as it is. Code "200" without a taxpdf value falls through
        // to the empty string at the end, so callers get null for failures and "" for a success
        // that carries no file.
        Object code = returnResultsMap.get("code");
        if (null != code){
            String code1 = (String) code;
            if ("200".equals(code1)){
                String dataJson = JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data"));
                Map<String, Object> returnResultsMap1 = JsonUtil.buildNonDefaultBinder().getJsonToMap(dataJson, String.class, Object.class);
                if(returnResultsMap1!=null){
                    String base64File = (String) returnResultsMap1.get("taxpdf");
                    if(base64File!=null){
                        return base64File;
                    }
                }

            }else{
                logger.error(SYS_CODE + ".accessInvoiceFromYongyou.code" + logUrl, returnResultsMap.toString());
                return null;
            }
        }else{
            logger.error(SYS_CODE + ".accessInvoiceFromYongyou.code.1" + logUrl, returnResultsMap.toString());
            return null;
        }
        return "";
    }
    /**
     * Returns the token from the remote cache when one is present; otherwise it requests a new
     * token and caches it with its expire value as the lifetime. A null reply throws IOException
     * carrying the app key, and Math.toIntExact throws ArithmeticException if expire exceeds the
     * int range.
     */
    public String getAccessTokenFromYongyou() throws NoSuchAlgorithmException, InvalidKeyException, IOException {
        if (SupDisUtil.getRemot("YY_accessToken")!=null) {
            return SupDisUtil.getRemot("YY_accessToken");
        }
        String appKey =getDdFlag(ComConstants.tenantCode,"AkanYongyouAppkey","AkanYongyouAppkey");
        String appsecret = getDdFlag(ComConstants.tenantCode,"AkanYongyouAppsecret","AkanYongyouAppsecret");
        AccessTokenResponse response = requestForAccessTokenV2FromYongyou(appKey, appsecret);
        if (response == null) {
            throw new IOException("获取访问令牌失败: appkey: " + appKey);
        }
        if (response != null&& response.getAccessToken() != null) {
            long expire = response.getExpire();
            SupDisUtil.set("YY_accessToken", response.getAccessToken(), Math.toIntExact(expire));
        }
        logger.info("成功获得访问令牌: appkey: " + appKey + ", expire in: " + response.getExpire());
        return response.getAccessToken();

    }
    /**
     * Uses the current millisecond time as the timestamp and signs appKey and timestamp with the
     * app secret before adding the signature itself, so the signature covers only those two
     * values.
     */
    public AccessTokenResponse requestForAccessTokenV2FromYongyou(String appKey, String appSecret) throws NoSuchAlgorithmException, InvalidKeyException, IOException {
        Map<String, String> params = new HashMap<>();
        params.put("appKey",appKey);
        params.put("timestamp",String.valueOf(System.currentTimeMillis()));

        String signature = SignHelper.sign(params, appSecret);
        params.put("signature",signature);


        String requestUrl = new StringBuilder()
                .append(getDdFlag(ComConstants.tenantCode,"AkanYongyouDomain","AkanYongyouDomain"))
                .append("/iuap-api-auth/open-auth")
                .append("/selfAppAuth/getAccessToken")
                .toString();

        Map<String, String> heads = new HashMap<>();
        //augument url
        String param ="";
        // The query string is built by hand in the fixed order appKey, timestamp, signature and
        // passed to the static GET.
        param = param + "appKey=" + params.get("appKey") + "&timestamp=" + params.get("timestamp") + "&signature=" + params.get("signature");

        String data = null;
        // Any transport failure returns null, which the token method turns into an IOException.
        try {
            data = OkhttpsUtils.doGet(requestUrl, param, heads);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".requestForAccessTokenV2FromYongyou.isnull" + requestUrl,e);
            return null;
        }
        logger.error(SYS_CODE + ".requestForAccessTokenV2FromYongyou.data" + "url" + requestUrl);

        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if (MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".requestForAccessTokenV2FromYongyou.returnResultsMap" + requestUrl, data);
            return null;
        }

        // Code "00000" means success, and its data object is re-serialized and bound to
        // AccessTokenResponse; any other or missing code returns null.
        Object code = returnResultsMap.get("code");
        if (null != code){
            String code1 = (String) code;
            if ("00000".equals(code1)){
                String dataJson = JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data"));
                AccessTokenResponse accessTokenResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(dataJson, AccessTokenResponse.class);
                System.out.println(accessTokenResponse);
                return accessTokenResponse;
            }else{
                logger.error(SYS_CODE + ".requestForAccessTokenV2FromYongyou.code" + requestUrl, returnResultsMap.toString());
                return null;
            }
        }else{
            logger.error(SYS_CODE + ".requestForAccessTokenV2FromYongyou.code.1" + requestUrl, returnResultsMap.toString());
            return null;
        }
    }

}
