/*
 * Sends order, refund, shipment, payment and workflow data built from contract domains to several
 * outside systems, and reports each outcome as a string. There are four sending paths. Request
 * objects filled by bean copy go out through RestTempfacade. Hand-built maps go out through a
 * per-call Esbfacade. JSON is posted with OKHttpClientUtil to URLs read per tenant through the
 * inherited getUrl. One SOAP envelope is posted with WebUtils and its reply parsed with dom4j.
 * User, customer-relation, address, warehouse and class-tree lookups use inherited internal-call
 * helpers before a payload is built. The instance holds only injected services and fixed strings,
 * and most public methods log rather than throw.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.api.ExOrderService;
import com.talvibex.laser.service.customer.domain.CtCustrelReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.maihe.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcEsbContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcRefundRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcSapContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsLogRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.EsbContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcRefundResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.SapContractResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.sg.SgSendgoodsLogResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.sg.SgSendgoodsResponse;
import com.talvibex.laser.service.ext.chint.model.PayCommit;
import com.talvibex.laser.service.ext.chint.service.BusOrderService;
import com.talvibex.laser.service.ext.chint.supbase.OrderBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.ext.skshu.util.SignUtil;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述：订单
 */
public class BusOrderServiceImpl extends OrderBaseService implements BusOrderService {
    /**
     * Prefix joined to the log keys in this class, so a log line names the class and the step,
     * e.g. ".sendSaveBusOrder.e".
     */
    private String SYS_CODE = "chint.BusOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusOrderServiceImpl.class);
    /**
     * Passed to getDdMap, together with the tenant code, when the four bean-copy methods
     * initialise their request objects.
     */
    private String ddcode = "order";
    /**
     * Runs the request objects built by the bean-copy methods and returns the matching typed
     * response; a null return counts as failure in those methods.
     */
    @Autowired
    RestTempfacade restTempfacade ;
    /**
     * Called by sendCreateOrder after a successful remote save, with the remote order id, to start
     * a follow-up save.
     */
    @Autowired
    ExOrderService exOrderService ;
    /**
     * Copies the contract onto an OcContractRequest and sends it through restTempfacade. It
     * returns "error" for null input, a failed copy or no response. It returns the remote message
     * when the response reports failure, and "success" otherwise. Callers must therefore treat any
     * value other than "success" as failure text, which may be any string the remote side sends.
     */
    @Override
    public String sendSaveBusOrder(OcContractReDomain ocContractDomain){
        if(null==ocContractDomain ){
            logger.error(SYS_CODE+".sendSaveBusOrder.ocContractDomain");
            return "error";
        }
        String tenantCode = ocContractDomain.getTenantCode();
        OcContractRequest ocContractRequest = new OcContractRequest();
        // Initialises the request from getDdMap for this tenant, ddcode and a fixed channel
        // string; the domain's properties are copied onto it afterwards.
        ocContractRequest.init(getDdMap(tenantCode,ddcode,"chint"));
        try {
            BeanUtils.copyAllPropertys(ocContractRequest, ocContractDomain);
        } catch (Exception e){
             logger.error(SYS_CODE+".sendSaveBusOrder.e",e);
             return "error";
        }
        OcContractResponse ocContractResponse = restTempfacade.execute(ocContractRequest);
        if(null==ocContractResponse){
            logger.error(SYS_CODE+".sendSaveBusOrder.ocContractResponse");
            return "error";
        }
        // The message, not a fixed code, is what the caller receives on a remote failure.
        if (!ocContractResponse.getSuccess()){
            logger.error(SYS_CODE+".sendSaveBusOrder.ocContractResponse",ocContractResponse.getMsg());
            return ocContractResponse.getMsg();
        }
        return "success";
    }

    /**
     * Same flow as sendSaveBusOrder for a refund: null input, copy failure or no response give
     * "error", a failed response gives its message, otherwise "success". The later failures here
     * are logged at info level rather than error.
     */
    @Override
    public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain){
        if(null==ocRefundDomain ){
            logger.error(SYS_CODE+".sendSaveBusRefund.ocRefundDomain");
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        OcRefundRequest ocRefundRequest = new OcRefundRequest();
        ocRefundRequest.init(getDdMap(tenantCode,ddcode,"chint"));
        try {
            BeanUtils.copyAllPropertys(ocRefundRequest, ocRefundDomain);
        } catch (Exception e){
            logger.info(SYS_CODE+".sendSaveBusRefund.e",e);
            return "error";
        }
        OcRefundResponse ocRefundResponse = restTempfacade.execute(ocRefundRequest);
        if(null==ocRefundResponse){
            logger.info(SYS_CODE+".sendSaveBusRefund.ocRefundResponse");
            return "error";
        }
        if (!ocRefundResponse.getSuccess()){
            logger.info(SYS_CODE+".sendSaveBusRefund.ocRefundResponse",ocRefundResponse.getMsg());
            return ocRefundResponse.getMsg();
        }
        return "success";
    }
    /**
     * Same flow for a shipment record through SgSendgoodsRequest. The result is "error", the
     * remote message, or "success"; copy and response failures are logged at info level under keys
     * named sendSaveBusWarehouse.
     */
    @Override
    public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain){
        if(null==sgSendgoodsDomain ){
            logger.error(SYS_CODE+".sendSaveBusSendgoods.sgSendgoodsDomain");
            return "error";
        }
        String tenantCode = sgSendgoodsDomain.getTenantCode();
        SgSendgoodsRequest sgSendgoodsRequest = new SgSendgoodsRequest();
        sgSendgoodsRequest.init(getDdMap(tenantCode,ddcode,"chint"));
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsRequest, sgSendgoodsDomain);
        } catch (Exception e){
            logger.info(SYS_CODE+".sendSaveBusWarehouse.e",e);
            return "error";
        }
        SgSendgoodsResponse sgSendgoodsResponse = restTempfacade.execute(sgSendgoodsRequest);
        if(null==sgSendgoodsResponse){
            logger.info(SYS_CODE+".sendSaveBusWarehouse.sgSendgoodsResponse");
            return "error";
        }
        if (!sgSendgoodsResponse.getSuccess()){
            logger.info(SYS_CODE+".sendSaveBusWarehouse.sgSendgoodsResponse",sgSendgoodsResponse.getMsg());
            return sgSendgoodsResponse.getMsg();
        }
        return "success";
    }
    /**
     * Same flow for a shipment log entry through SgSendgoodsLogRequest, with the same three kinds
     * of result as the other bean-copy methods.
     */
    @Override
    public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain){
        if(null==sgSendgoodsLogDomain ){
            logger.error(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogDomain");
            return "error";
        }
        String tenantCode = sgSendgoodsLogDomain.getTenantCode();
        SgSendgoodsLogRequest sgSendgoodsLogRequest = new SgSendgoodsLogRequest();
        sgSendgoodsLogRequest.init(getDdMap(tenantCode,ddcode,"chint"));
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsLogRequest, sgSendgoodsLogDomain);
        } catch (Exception e){
            logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.e",e);
            return "error";
        }
        SgSendgoodsLogResponse sgSendgoodsLogResponse = restTempfacade.execute(sgSendgoodsLogRequest);
        if(null==sgSendgoodsLogResponse){
            logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse");
            return "error";
        }
        if (!sgSendgoodsLogResponse.getSuccess()){
            logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse",sgSendgoodsLogResponse.getMsg());
            return sgSendgoodsLogResponse.getMsg();
        }
        return "success";
    }

    /**
     * Builds one flat line map per refunded goods item and posts the lines under key "list"
     * through an Esbfacade created for the tenant's EsbOutConfirmUrl. Customer, factory, storage
     * location and position values come from tenant settings, so every line carries the same
     * values there. Only the code, SKU, name, quantity, price and amount vary per item. The result
     * is "success" only when the ESB response reports success, and the response message is not
     * passed back.
     */
    @Override
    public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain){
        if(null==ocRefundDomain ){
            logger.error(SYS_CODE+".sendSaveBusSendgoodsToEsb.ocRefundDomain");
            return "error";
        }
        // Each ESB setting is read with getUrl(tenant, key, key), passing the same key string as
        // both arguments.
        String esbKey = this.getUrl(ocRefundDomain.getTenantCode(),"EsbKey","EsbKey");
        String esbSecret = this.getUrl(ocRefundDomain.getTenantCode(),"EsbSecret","EsbSecret");
        String url = this.getUrl(ocRefundDomain.getTenantCode(),"EsbOutConfirmUrl","EsbOutConfirmUrl");
        String POSEX = this.getUrl(ocRefundDomain.getTenantCode(),"EsbPOSEX","EsbPOSEX");
        String KUNNR = this.getUrl(ocRefundDomain.getTenantCode(),"EsbKUNNR","EsbKUNNR");
        String MANE1 = this.getUrl(ocRefundDomain.getTenantCode(),"EsbMANE1","EsbMANE1");
        String LGORT = this.getUrl(ocRefundDomain.getTenantCode(),"EsbLGORT","EsbLGORT");
        String WERKS = this.getUrl(ocRefundDomain.getTenantCode(),"EsbWERKS","EsbWERKS");
        Esbfacade invoicefacade=new Esbfacade(url,esbKey,esbSecret,null);
        OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> list = new ArrayList<>();
        List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsList();
        // Computed once before the loop, so all lines of one request carry the same FKDAT even if
        // the clock passes midnight during the loop.
        String date = getDate();
        // An empty refund goods list still sends a request, with an empty "list".
        for (OcRefundGoodsDomain goods : ocRefundGoodsList) {
            Map<String,Object> orderLine = new HashMap<>();
            orderLine.put("BSTKD",goods.getRefundGoodsCode());
            orderLine.put("POSEX",POSEX);
            // Fixed order type for refund lines; the contract confirmation method sends ZG01 in
            // the same field.
            orderLine.put("AUART","ZG02");
            orderLine.put("KUNNR",KUNNR);//客户编码
            orderLine.put("MANE1",MANE1);//客户名称
            orderLine.put("FKDAT",date);
            orderLine.put("MATNR",goods.getSkuNo());
            orderLine.put("ARKTX",goods.getGoodsName());
            orderLine.put("KWMENG",goods.getGoodsCamount());
            orderLine.put("ACTPR",goods.getPricesetNprice());
            // Line amount is price times quantity with no rounding, e.g. price 99 and quantity 2
            // give WRBTR 198; the price must be non-null since multiply is called on it.
            orderLine.put("WRBTR",goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
            orderLine.put("WERKS",WERKS);//工厂
            orderLine.put("LGORT",LGORT);//库存地点
            list.add(orderLine);
        }
        map.put("list",list);
        // The facade was built with url, key and secret, and the request carries the same three
        // values again before execute.
        ocEsbContractRequest.setMap(map);
        ocEsbContractRequest.setClientsecret(esbSecret);
        ocEsbContractRequest.setClientid(esbKey);
        ocEsbContractRequest.setHost(url);
        EsbContractResponse esbContractResponse =  invoicefacade.execute(ocEsbContractRequest);
        if(null==esbContractResponse){
            logger.error(SYS_CODE+".sendInvoice.esbContractResponse");
            return "error";
        }
        if(!esbContractResponse.getSuccess()){
            return "error";
        }
        return "success";
    }

    /**
     * Builds a nested delivery-order request for the tenant's EsbOrderUrl and posts it through an
     * Esbfacade. request.deliveryOrder holds the header, sender and receiver.
     * request.orderLines.orderLine holds one entry per goods item with SKU and planned quantity.
     * Warehouse, owner, platform, logistics and shop values come from tenant settings. Returns
     * "success" only when the ESB response is successful.
     */
    @Override
    public String sendContractDomainToEsb(OcContractReDomain ocContractDomain){
        if(null==ocContractDomain ){
            logger.error(SYS_CODE+".sendSaveBusSendgoodsToEsb.sgSendgoodsDomain");
            return "error";
        }
        String esbKey = this.getUrl(ocContractDomain.getTenantCode(),"EsbKey","EsbKey");
        String esbSecret = this.getUrl(ocContractDomain.getTenantCode(),"EsbSecret","EsbSecret");
        String url = this.getUrl(ocContractDomain.getTenantCode(),"EsbOrderUrl","EsbOrderUrl");
        String EsbWarehouseCode = this.getUrl(ocContractDomain.getTenantCode(),"EsbWarehouseCode","EsbWarehouseCode");
        String EsbOwnerCode = this.getUrl(ocContractDomain.getTenantCode(),"EsbOwnerCode","EsbOwnerCode");
        String EsbSourcePlatformCode = this.getUrl(ocContractDomain.getTenantCode(),"EsbSourcePlatformCode","EsbSourcePlatformCode");
        String EsbLogisticsCode = this.getUrl(ocContractDomain.getTenantCode(),"EsbLogisticsCode","EsbLogisticsCode");
        String EsbShopNick = this.getUrl(ocContractDomain.getTenantCode(),"EsbShopNick","EsbShopNick");
        String EsbSenderInfo = this.getUrl(ocContractDomain.getTenantCode(),"EsbSenderInfo","EsbSenderInfo");
        // url here is EsbOrderUrl, a different endpoint from the refund and confirm methods, which
        // share EsbOutConfirmUrl.
        Esbfacade invoicefacade=new Esbfacade(url,esbKey,esbSecret,null);
        OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> request = new HashMap<>();
        Map<String,Object> deliveryOrder = new HashMap<>();
        deliveryOrder.put("deliveryOrderCode",ocContractDomain.getContractBillcode());
        deliveryOrder.put("orderType","XSDD");//出库订单类型
        deliveryOrder.put("warehouseCode",EsbWarehouseCode);//仓储服务编码
        deliveryOrder.put("ownerCode",EsbOwnerCode);//货主编码
        deliveryOrder.put("sourcePlatformCode",EsbSourcePlatformCode);//来源平台编码
        deliveryOrder.put("logisticsCode",EsbLogisticsCode);//物流公司编码
        deliveryOrder.put("shopNick",EsbShopNick);//店铺名称
        Map<String,Object> orderLines = new HashMap<>();
        Map<String,Object> senderInfo = new HashMap<>();
        // The sender block is optional: it is added only when EsbSenderInfo is non-blank, and that
        // setting must hold a JSON object, which is parsed into the senderInfo map.
        if(StringUtils.isNotBlank(EsbSenderInfo)){
            senderInfo = JsonUtil.buildNormalBinder().getJsonToMap(EsbSenderInfo, String.class, Object.class);
            deliveryOrder.put("senderInfo",senderInfo);
        }
        Map<String,Object> receiverInfo = new HashMap<>();
        receiverInfo.put("name",ocContractDomain.getGoodsReceiptMem());
        receiverInfo.put("mobile",ocContractDomain.getGoodsReceiptPhone());
        // The receipt address must be non-null and is split on commas; province, city and
        // detailAddress are added only when there are more than three parts, otherwise
        // receiverInfo carries only name and mobile.
        String [] split = ocContractDomain.getGoodsReceiptArrdess().split(",");
        if(split.length>3){
            receiverInfo.put("province",split[0]);
            receiverInfo.put("city",split[1]);
            String detailAddress="";
            // detailAddress joins every part with no separator, province and city included, e.g.
            // "A,B,C,D" gives province "A", city "B" and detailAddress "ABCD".
            for(String str:split){
                detailAddress = detailAddress+str;
            }
            receiverInfo.put("detailAddress",detailAddress);
        }
        deliveryOrder.put("receiverInfo",receiverInfo);
        List<Map<String,Object>> orderLineList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // An empty goods list yields an empty orderLine array rather than an error.
        for (OcContractGoodsDomain goods : goodsList) {
            Map<String,Object> orderLine = new HashMap<>();
            orderLine.put("itemCode",goods.getSkuNo());
            orderLine.put("planQty",goods.getGoodsCamount());
            orderLineList.add(orderLine);
        }
        // The line array sits two levels below request, as request.orderLines.orderLine.
        orderLines.put("orderLine",orderLineList);
        request.put("deliveryOrder",deliveryOrder);
        request.put("orderLines",orderLines);
        map.put("request",request);
        ocEsbContractRequest.setMap(map);
        ocEsbContractRequest.setClientsecret(esbSecret);
        ocEsbContractRequest.setClientid(esbKey);
        ocEsbContractRequest.setHost(url);
        EsbContractResponse esbContractResponse =  invoicefacade.execute(ocEsbContractRequest);
        if(null==esbContractResponse){
            logger.error(SYS_CODE+".sendInvoice.esbContractResponse");
            return "error";
        }
        if(!esbContractResponse.getSuccess()){
            return "error";
        }
        return "success";
    }

    /**
     * Sends a cancellation for the contract's bill code to the tenant's EsbOderCancelUrl. It uses
     * the same warehouse and owner settings and order type as the delivery-order request, plus
     * cancelType "out". Returns "success" only on a successful ESB response.
     */
    @Override
    public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain){
        if(null==ocContractDomain ){
            logger.error(SYS_CODE+".sendSaveBusSendgoodsToEsb.sgSendgoodsDomain");
            return "error";
        }
        String esbKey = this.getUrl(ocContractDomain.getTenantCode(),"EsbKey","EsbKey");
        String esbSecret = this.getUrl(ocContractDomain.getTenantCode(),"EsbSecret","EsbSecret");
        String url = this.getUrl(ocContractDomain.getTenantCode(),"EsbOderCancelUrl","EsbOderCancelUrl");
        String EsbWarehouseCode = this.getUrl(ocContractDomain.getTenantCode(),"EsbWarehouseCode","EsbWarehouseCode");
        String EsbOwnerCode = this.getUrl(ocContractDomain.getTenantCode(),"EsbOwnerCode","EsbOwnerCode");
        Esbfacade invoicefacade=new Esbfacade(url,esbKey,esbSecret,null);
        OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> request = new HashMap<>();
        request.put("warehouseCode",EsbWarehouseCode);//仓储服务编码
        request.put("ownerCode",EsbOwnerCode);//货主编码
        request.put("orderCode",ocContractDomain.getContractBillcode());
        request.put("orderType","XSDD");//出库订单类型
        // Unlike the delivery-order request, the fields sit directly under request with no
        // deliveryOrder level.
        request.put("cancelType","out");
        map.put("request",request);
        ocEsbContractRequest.setMap(map);
        ocEsbContractRequest.setClientsecret(esbSecret);
        ocEsbContractRequest.setClientid(esbKey);
        ocEsbContractRequest.setHost(url);
        EsbContractResponse esbContractResponse =  invoicefacade.execute(ocEsbContractRequest);
        if(null==esbContractResponse){
            logger.error(SYS_CODE+".sendInvoice.esbContractResponse");
            return "error";
        }
        if(!esbContractResponse.getSuccess()){
            return "error";
        }
        return "success";
    }
    /**
     * 描述：取得当前日期
     */
    private static String getDate(){
        // Formats today's date in the JVM default time zone as eight digits: full year, two-digit
        // month, two-digit day. SimpleDateFormat does not truncate a three-letter year field. A
        // new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat df=new SimpleDateFormat("yyyMMdd");
        return df.format(new Date());
    }
    /**
     * Builds contract goods lines the same way sendSaveBusRefundToEsb builds refund lines, with
     * the same tenant settings and the same EsbOutConfirmUrl. BSTKD takes the contract goods code
     * and AUART is ZG01. Returns "success" only when the ESB response is successful.
     */
    @Override
    public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain){
        if(null==ocContractDomain ){
            logger.error(SYS_CODE+".sendSaveBusSendgoodsToEsb.sgSendgoodsDomain");
            return "error";
        }
        String esbKey = this.getUrl(ocContractDomain.getTenantCode(),"EsbKey","EsbKey");
        String esbSecret = this.getUrl(ocContractDomain.getTenantCode(),"EsbSecret","EsbSecret");
        String url = this.getUrl(ocContractDomain.getTenantCode(),"EsbOutConfirmUrl","EsbOutConfirmUrl");
        String POSEX = this.getUrl(ocContractDomain.getTenantCode(),"EsbPOSEX","EsbPOSEX");
        String KUNNR = this.getUrl(ocContractDomain.getTenantCode(),"EsbKUNNR","EsbKUNNR");
        String MANE1 = this.getUrl(ocContractDomain.getTenantCode(),"EsbMANE1","EsbMANE1");
        String LGORT = this.getUrl(ocContractDomain.getTenantCode(),"EsbLGORT","EsbLGORT");
        String WERKS = this.getUrl(ocContractDomain.getTenantCode(),"EsbWERKS","EsbWERKS");
        Esbfacade invoicefacade=new Esbfacade(url,esbKey,esbSecret,null);
        OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> list = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        String date = getDate();
        for (OcContractGoodsDomain goods : goodsList) {
            Map<String,Object> orderLine = new HashMap<>();
            orderLine.put("BSTKD",goods.getContractGoodsCode());
            orderLine.put("POSEX",POSEX);
            orderLine.put("AUART","ZG01");
            orderLine.put("KUNNR",KUNNR);//客户编码
            orderLine.put("MANE1",MANE1);//客户名称
            orderLine.put("FKDAT",date);
            orderLine.put("MATNR",goods.getSkuNo());
            orderLine.put("ARKTX",goods.getGoodsName());
            orderLine.put("KWMENG",goods.getGoodsCamount());
            orderLine.put("ACTPR",goods.getPricesetNprice());
            // e.g. price 99 and quantity 3 give WRBTR 297; both values must be non-null for each
            // goods item.
            orderLine.put("WRBTR",goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
            orderLine.put("WERKS",WERKS);//工厂
            orderLine.put("LGORT",LGORT);//库存地点
            list.add(orderLine);
        }
        map.put("list",list);
        ocEsbContractRequest.setMap(map);
        ocEsbContractRequest.setClientsecret(esbSecret);
        ocEsbContractRequest.setClientid(esbKey);
        ocEsbContractRequest.setHost(url);
        EsbContractResponse esbContractResponse =  invoicefacade.execute(ocEsbContractRequest);
        if(null==esbContractResponse){
            logger.error(SYS_CODE+".sendInvoice.esbContractResponse");
            return "error";
        }
        if(!esbContractResponse.getSuccess()){
            return "error";
        }
        return "success";
    }

    /**
     * Standalone routine that builds a two-item contract in memory and posts it as a line list
     * through an Esbfacade using OcSapContractRequest and SapContractResponse. It prints the JSON
     * payload and then the response data object. Unlike sendContractDomainConfirmToEsb, BSTKD here
     * is the contract bill code on every line.
     */
    public static void main1(String[] args) {
        String esbKey      = "YOUR_ESB_KEY";
        String esbSecret   = "YOUR_ESB_SECRET";
        String url         = "https://ipaas.example/SAP/ZR_SEND_ORDER_TO_SAP_C/1.0.0";
        String POSEX       = "1";
        String KUNNR       = "105911";
        String MANE1       = "美居店";
        String LGORT       = "9100";
        String WERKS       = "1101";


        OcContractDomain ocContractDomain = new OcContractDomain();
        ocContractDomain.setGoodsReceiptArrdess("陕西,宝鸡市,陈仓区,磻溪镇,测试");
        ocContractDomain.setGoodsReceiptMem("测试用户");
        ocContractDomain.setGoodsReceiptPhone("13800000000");
        ocContractDomain.setContractBillcode("DS2022081515040000003");

        List<OcContractGoodsDomain> goodsDomains = new ArrayList<>();
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setSkuNo("1100012026");
        ocContractGoodsDomain.setGoodsName("明杆淋浴花洒");
        ocContractGoodsDomain.setPricesetNprice(new BigDecimal(99));
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
        goodsDomains.add(ocContractGoodsDomain);
        OcContractGoodsDomain ocContractGoodsDomain2 = new OcContractGoodsDomain();
        ocContractGoodsDomain2.setSkuNo("1100020379");
        ocContractGoodsDomain2.setGoodsName("明杆淋浴花洒");
        ocContractGoodsDomain2.setPricesetNprice(new BigDecimal(99));
        ocContractGoodsDomain2.setGoodsCamount(new BigDecimal("1"));
        goodsDomains.add(ocContractGoodsDomain2);
        ocContractDomain.setGoodsList(goodsDomains);

        Esbfacade invoicefacade = new Esbfacade(url,esbKey,esbSecret,null);
        OcSapContractRequest ocEsbContractRequest = new OcSapContractRequest();
        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> list = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        String date = getDate();
        for (OcContractGoodsDomain goods : goodsList) {
            Map<String,Object> orderLine = new HashMap<>();
            orderLine.put("BSTKD",ocContractDomain.getContractBillcode());
            orderLine.put("POSEX",POSEX);
            orderLine.put("AUART","ZG01");
            orderLine.put("KUNNR",KUNNR);       //客户编码
            orderLine.put("MANE1",MANE1);       //客户名称
            orderLine.put("FKDAT",date);
            orderLine.put("MATNR",goods.getSkuNo());
            orderLine.put("ARKTX",goods.getGoodsName());
            orderLine.put("KWMENG",goods.getGoodsCamount());
            orderLine.put("ACTPR",goods.getPricesetNprice());
            // Each of the two sample lines gives 99 × 1 = 99.
            orderLine.put("WRBTR",goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
            orderLine.put("WERKS",WERKS);        //工厂
            orderLine.put("LGORT",LGORT);        //库存地点
            list.add(orderLine);
        }
        map.put("list",list);
        // Prints the payload before sending, so the JSON can be compared with what the remote side
        // received.
        System.out.println(JsonUtil.buildNormalBinder().toJson(map));
        ocEsbContractRequest.setMap(map);
        ocEsbContractRequest.setClientsecret(esbSecret);
        ocEsbContractRequest.setClientid(esbKey);
        ocEsbContractRequest.setHost(url);
        SapContractResponse execute = invoicefacade.execute(ocEsbContractRequest);
        if (null == execute){
            System.out.println("null");
        }
        if (! execute.getSuccess()){
            System.out.println("error");
        }
        System.out.println(execute.getDataObj());
    }


    /**
     * Posts an "order" sync under action "qianjinding" to the tenant's getUserAcc URL and always
     * returns JSON text. Null input, a blank URL, a transport error, an unparsable or non-200
     * reply, or an empty data or data.datas all return the default map with status "-1". On
     * success only the first element of data.datas is returned, serialised back to JSON.
     */
    @Override
    public String sendSaveBusOrderQianjinding(OcContractReDomain ocContractDomain){
        logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        // Default failure reply, built first so every early return sends the same shape;
        // sendSaveBusOrderPayment uses the key "code" instead of "status" for the same purpose.
        Map<String,Object> returnMap =new HashMap<>();
        returnMap.put("status", "-1");
        returnMap.put("message", "支付失败");

        if(null==ocContractDomain){
            logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.ocContractDomain", "isnull");
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".getUserAccInfo，urk", "地址为空");
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "qianjinding");
        Map<String, Object> mapStr =new LinkedHashMap<String, Object>();
        mapStr.put("synType", "order");
        mapStr.put("userCode", ocContractDomain.getUserName());
        mapStr.put("productCode", ocContractDomain.getFchannelCode());
        // companyCode must be non-null with at least two characters; its first two are kept and
        // "00" appended, e.g. "3127" becomes "3100".
        mapStr.put("merchantBizCode", ocContractDomain.getCompanyCode().substring(0,2)+"00");
        mapStr.put("qjdOrderCode", "");
        mapStr.put("orderCode", ocContractDomain.getContractBillcode());
        mapStr.put("totalAmount", ocContractDomain.getDataBmoney());
        // ip is sent as an explicit null and qjdOrderCode as an empty string; LinkedHashMap keeps
        // the keys in insertion order in the JSON body.
        mapStr.put("ip", null);
        map.put("qianjindingInfo",mapStr);
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveBusOrderQianjindingurl"+url, map);
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        logger.error(SYS_CODE+".sendSaveBusOrderQianjindingurl"+url, map);
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.returnResultsMap"+url, map);
            logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.returnResultsMap", data);
            return JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        Object code = returnResultsMap.get("code");
        // code must equal the String "200"; a numeric 200 in the parsed map would not match equals
        // and falls into the failure branch.
        if(null !=code && code.equals("200")){
            // data is serialised to JSON and parsed again to get a String-keyed map, whatever type
            // the first parse produced for that value.
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            if(MapUtil.isNotEmpty(dataMap)){
                // The same round trip turns data.datas into a list of maps; only index 0 is used.
                List<Map<String,Object>> list =(List)JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(dataMap.get("datas")), Map.class);
                if(ListUtil.isNotEmpty(list)){
                    return JsonUtil.buildNormalBinder().toJson(list.get(0));
                }else{
                    logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.dataMap.list"+url, map);
                    logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.dataMap.list", data);
                    return JsonUtil.buildNormalBinder().toJson(returnMap);
                }
            }else{
                logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.dataMap"+url, map);
                logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.dataMap", data);
                return  JsonUtil.buildNormalBinder().toJson(returnMap);
            }
        }else{
            logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.code"+url, map);
            logger.error(SYS_CODE+".sendSaveBusOrderQianjinding.code", data);
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
    }



    /**
     * Posts an "orderPay" request with the amount per payment channel to the tenant's getUserAcc
     * URL. The channel split is read from faccountName, which must hold a JSON array of PayCommit
     * entries. It returns the response's data object as JSON when code is the String "200" and
     * data is non-empty. Otherwise it returns the default failure map with code "-1".
     */
    @Override
    public String sendSaveBusOrderPayment(OcContractReDomain ocContractDomain){
        logger.error(SYS_CODE+".sendSaveBusOrderPayment.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        Map<String,Object> returnMap =new HashMap<>();
        returnMap.put("code", "-1");
        returnMap.put("message", "支付失败");

        if(null==ocContractDomain){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.ocContractDomain", "isnull");
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        if(StringUtils.isBlank(ocContractDomain.getFaccountName())){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.ocContractDomain.getFaccountName", "isnull");
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment，urk", "地址为空");
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }

        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "orderPay");
        Map<String, Object> mapStr =new LinkedHashMap<String, Object>();
        mapStr.put("order_id", ocContractDomain.getContractBillcode());

        // faccountName carries JSON here; a blank value was rejected above and an empty or
        // unparsable list is rejected below.
        List<PayCommit> payCommitList = JsonUtil.buildNormalBinder().getJsonToList(ocContractDomain.getFaccountName(), PayCommit.class);
        if(ListUtil.isEmpty(payCommitList)){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment，payCommitList", "payCommitList");
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        // Each channel code fills one amount key: VD → usecash, FL → userebate, CRP → usecredit.
        // Other codes are ignored, and a repeated code overwrites the earlier amount, e.g. two VD
        // entries of 10 and 5 send usecash 5.
        for (PayCommit payCommit:
             payCommitList) {
            if("VD".equals(payCommit.getFchannelCode())){
                mapStr.put("usecash", payCommit.getOrderAmount());
            }
            if("FL".equals(payCommit.getFchannelCode())){
                mapStr.put("userebate", payCommit.getOrderAmount());
            }
            if("CRP".equals(payCommit.getFchannelCode())){
                mapStr.put("usecredit", payCommit.getOrderAmount());
            }
        }

        // humresid is added after the amounts, so it is the last key of orderPayInfo.
        mapStr.put("humresid", ocContractDomain.getUserCode());
        map.put("orderPayInfo",mapStr);
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveBusOrderPaymenturl"+url, map);
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        logger.error(SYS_CODE+".sendSaveBusOrderPaymenturl.data"+data, map);
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendSaveBusOrderPaymenturl.returnResultsMap"+url, map);
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.returnResultsMap", data);
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
        Object code = returnResultsMap.get("code");
        // As in the order sync, only the String "200" counts as success.
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            if(MapUtil.isNotEmpty(dataMap)){
                return JsonUtil.buildNormalBinder().toJson(dataMap);
            }else{
                logger.error(SYS_CODE+".sendSaveBusOrderPaymenturl.dataMap"+url, map);
                logger.error(SYS_CODE+".sendSaveBusOrderPayment.dataMap", data);
                return JsonUtil.buildNormalBinder().toJson(returnMap);
            }
        }else{
            logger.error(SYS_CODE+".sendSaveBusOrderPaymenturl.code"+url, map);
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.code", data);
            return  JsonUtil.buildNormalBinder().toJson(returnMap);
        }
    }

    /**
     * 散户创建订单
     * @param ocContractDomain
     * @return
     */
    @Override
    public  String sendCreateBusOrder(OcContractReDomain ocContractDomain){
        // Creates the order remotely in one POST under action "createOrder". It first reads the
        // customer's user info, the first customer relation with fee status "1", and the first
        // address record for the area code. It then builds the header, one line map per goods
        // item, project-price descriptions and markup entries, and signs the header. Returns
        // "success" only when the reply's data.code equals "0". Goods items are changed in place:
        // null weights, prices and amounts become zero and positive weights are divided by 1000.
        logger.error(SYS_CODE+".sendCreateBusOrderPayment.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        if(null==ocContractDomain){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.ocContractDomain", "isnull");
            return  "error";
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment，urk", "地址为空");
            return  "error";
        }
        // A null result here ends the call with "error" before the relation and address lookups
        // run.
        UmUserinfoReDomain userinfoByUserinfoCode = getUserinfoByUserinfoCode(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if(null==userinfoByUserinfoCode){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.userinfoByUserinfoCode", "isnull");
            return  "error";
        }
        CtCustrelReDomain ctCustrelReDomain = null;

        Map<String, Object> newMap =new HashMap<String, Object>();
        newMap.put("tenantCode", ocContractDomain.getTenantCode());
        newMap.put("userinfoOpcode", ocContractDomain.getMemberBcode());
        newMap.put("userinfoOpcode2", ocContractDomain.getDepartCode());

        newMap.put("custrelFeestatus", "1");
        // The lookup result must be non-null; an empty list ends the call with "error", otherwise
        // the first record supplies the sales department, channel, organisation, product group and
        // payment-term fields below.
        QueryResult<CtCustrelReDomain> ctCustrelReDomainQueryResult = queryCustrelPage(newMap);
        if(ListUtil.isEmpty(ctCustrelReDomainQueryResult.getList())){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.ctCustrelReDomainQueryResult", newMap);
            return  "error";
        }
        ctCustrelReDomain=ctCustrelReDomainQueryResult.getList().get(0);



        Map<String, Object> map2 =new HashMap<>();
        map2.put("tenantCode",ocContractDomain.getTenantCode());
        map2.put("addressCode",ocContractDomain.getAreaCode());
        QueryResult<UmAddressReDomain> umAddressReDomainQueryResult = queryAddressPage(map2);
        if(ListUtil.isEmpty(umAddressReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.queryAddressPage"+map2.toString() );
            return  "error";
        }
        // Only the first address record is used; it supplies customerno, province, city and
        // citytype.
        UmAddressReDomain umAddressReDomain = (UmAddressReDomain) umAddressReDomainQueryResult.getList().get(0);


        Map<String, Object> map =new LinkedHashMap<String, Object>();
        Map<String, Object> orderMainData =new LinkedHashMap<String, Object>();
        // The body is nested: map.createOrderInfo is the orderMainData map, which holds the header
        // under "orderMainData" plus orderSubData, orderDescData, sign and orderPromotionData.
        map.put("action", "createOrder");
        map.put("createOrderInfo", orderMainData);
        Map createOrderInfo =new LinkedHashMap<>();

        // contractBlance selects one of three fixed is_qjd_pay ids; any other value leaves the key
        // out of the header.
        if("SKS".equals(ocContractDomain.getContractBlance())){
            createOrderInfo.put("is_qjd_pay", "8a8acee26eafd905016eafdcd81c0005");
        }
        if("PF".equals(ocContractDomain.getContractBlance())){
            createOrderInfo.put("is_qjd_pay", "8a8acee27332ef49017337c524dd6689");
        }
        if("QJD".equals(ocContractDomain.getContractBlance())){
            createOrderInfo.put("is_qjd_pay", "8a8acee26eafd905016eafdcd81c0004");
        }
        createOrderInfo.put("order_id", ocContractDomain.getContractBillcode());
        createOrderInfo.put("customerid",ocContractDomain.getMemberBname() );
        createOrderInfo.put("receiveridno", ocContractDomain.getGoodsSupplierCode());
        createOrderInfo.put("receivertel",ocContractDomain.getGoodsReceiptPhone() );
        createOrderInfo.put("address",ocContractDomain.getAreaCode() );
        createOrderInfo.put("lastdatetime", ocContractDomain.getGmtModified());
        // A non-blank receipt address must contain a '·'; only the text after the first '·' is
        // sent, e.g. "Region·Road 5" gives "Road 5".
        if(StringUtils.isNotBlank(ocContractDomain.getGoodsReceiptArrdess())){
            String str =ocContractDomain.getGoodsReceiptArrdess();
            String str1 = str.substring(0,str.indexOf("·"));
            String str2 =str.substring(str1.length()+1,str.length());
            createOrderInfo.put("deliveryaddress", str2);
        }
        createOrderInfo.put("despatchmode",ocContractDomain.getContractPumode());
        createOrderInfo.put("despatchmodedesc", null);
        // despatchmodedesc stays null for a blank mode; known modes map to a description through
        // getMessage and unknown ones to an empty string.
        if(StringUtils.isNotBlank(ocContractDomain.getContractPumode())){
            createOrderInfo.put("despatchmodedesc",getMessage(ocContractDomain.getContractPumode() ));
        }
        // Fixed amount fields are sent as strings with three decimals, e.g. extraprice1 "0.000".
        createOrderInfo.put("extraprice1", "0.000");
        createOrderInfo.put("ordertotal",ocContractDomain.getDataBmoney());
        createOrderInfo.put("ordertype", "ZBSO");
        createOrderInfo.put("ordertypedesc", "标准订单");
        createOrderInfo.put("wlzc", null);
        createOrderInfo.put("CREATEDATETIME", ocContractDomain.getGmtCreate());
        createOrderInfo.put("dayusettleaccount", "0.000");
        createOrderInfo.put("wbsid", null);
        createOrderInfo.put("useunload", "false");
        createOrderInfo.put("unloadprice", "0.000");
        createOrderInfo.put("addhtmsg", ocContractDomain.getContractEcurl());
        // extraprice2 carries goodsAssistweight as is, null included; the same value drives the
        // contract markup entry further down.
        createOrderInfo.put("extraprice2", ocContractDomain.getGoodsAssistweight());
        createOrderInfo.put("ismjj", ocContractDomain.getDdTypeCurrency());



        // Header weight totals filled by the loop below. Each item adds gross weight × quantity to
        // exactly one of wweight, oweight or otherweight according to goodsSpec3, and always to
        // totalweight.
        BigDecimal wweight =BigDecimal.ZERO;
        BigDecimal oweight =BigDecimal.ZERO;
        BigDecimal otherweight =BigDecimal.ZERO;
        BigDecimal totalweight =BigDecimal.ZERO;
        BigDecimal nwtotal =BigDecimal.ZERO;
        BigDecimal nozptwtotlaw =BigDecimal.ZERO;
        // goodsList must be non-null; an empty list sends zero totals and no lines.
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        for (OcContractGoodsDomain ocContractGoodsDomain:
                goodsList) {
            // Zeroing null weights first lets every multiplication below run.
            if(null ==ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if(null ==ocContractGoodsDomain.getGoodsOneweight()){
                ocContractGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
            }
            // Positive weights are divided by 1000 on the goods item itself, e.g. goodsOneweight
            // 2500 becomes 2.5, and the line loop later reads these values. Zero is left as is.
            // Dividing by 1000 always terminates, so divide without a scale cannot throw here.
            if(null!=ocContractGoodsDomain.getGoodsWeight()&&ocContractGoodsDomain.getGoodsWeight().compareTo(BigDecimal.ZERO)>0){
                ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight().divide(new BigDecimal("1000")));
            }
            if(null!=ocContractGoodsDomain.getGoodsOneweight()&&ocContractGoodsDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO)>0){
                ocContractGoodsDomain.setGoodsOneweight(ocContractGoodsDomain.getGoodsOneweight().divide(new BigDecimal("1000")));
            }
            if("8a8ad0a039e82acc0139fc4d34a61172".equals(ocContractGoodsDomain.getGoodsSpec3()) ){
               wweight = wweight.add(ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
            if("8a8ad0a039e82acc0139fc4d34a61173".equals(ocContractGoodsDomain.getGoodsSpec3()) ){
                oweight = oweight.add(ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
            // Items whose goodsSpec3 matches neither of the two ids count as "other".
            if(!"8a8ad0a039e82acc0139fc4d34a61173".equals(ocContractGoodsDomain.getGoodsSpec3()) && !"8a8ad0a039e82acc0139fc4d34a61172".equals(ocContractGoodsDomain.getGoodsSpec3())){ //其他
                otherweight = otherweight.add(ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }

            // e.g. goodsOneweight 2.5 and quantity 4 add 10 to totalweight; nwtotal uses
            // goodsWeight in the same way.
            totalweight= totalweight.add(ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));
            nwtotal = nwtotal.add(ocContractGoodsDomain.getGoodsWeight().multiply(ocContractGoodsDomain.getGoodsCamount()));//净重
            // Gross weight of items with this mschannelCode is also summed into nozptwtotlaw; the
            // line loop flags the same items with iszptw "1".
            if("8a8ad0a03a691636013a692c7aac0071".equals(ocContractGoodsDomain.getMschannelCode())){
                nozptwtotlaw= nozptwtotlaw.add(ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
        }
        createOrderInfo.put("wweight", wweight);
        createOrderInfo.put("oweight", oweight);
        createOrderInfo.put("otherweight", otherweight);
        createOrderInfo.put("totalweight", totalweight);
        createOrderInfo.put("nwtotal", nwtotal);
        createOrderInfo.put("nozptwtotlaw", nozptwtotlaw);
        createOrderInfo.put("hjsl", ocContractDomain.getGoodsSupplierName());



        createOrderInfo.put("remark",ocContractDomain.getContractRemark() );
        createOrderInfo.put("productamount", ocContractDomain.getContractInmoney());//产品金额
        createOrderInfo.put("discountstotal", ocContractDomain.getGoodsPmoney());//折扣金额
        createOrderInfo.put("orderadd", "0");//订单附加费，固定为0
        createOrderInfo.put("amountpayable", ocContractDomain.getDataBmoney());//应付金额
        // The department, channel, organisation, profit name, product group and zterm fields all
        // come from the first customer relation found above.
        createOrderInfo.put("saledeptid",ctCustrelReDomain.getUserinfoOpcode2() );//销售部门id
        createOrderInfo.put("receiver", ocContractDomain.getGoodsReceiptMem());
        createOrderInfo.put("saledeptname",ctCustrelReDomain.getDepartName() );//销售部门名称
        // customername and sold both carry userinfoOcode from the user info; sapcustomercode
        // carries its userinfoCertNo.
        createOrderInfo.put("customername", userinfoByUserinfoCode.getUserinfoOcode());//客户名称
        createOrderInfo.put("sapcustomercode",userinfoByUserinfoCode.getUserinfoCertNo() );//客户编码
        createOrderInfo.put("address_id", ocContractDomain.getAreaCode());
        createOrderInfo.put("customerno",umAddressReDomain.getRoadCode() );
        createOrderInfo.put("sold", userinfoByUserinfoCode.getUserinfoOcode());//客户名称
        createOrderInfo.put("areausers", ocContractDomain.getEmployeeCode());//区域经理
        createOrderInfo.put("province",umAddressReDomain.getProvinceCode() );
        createOrderInfo.put("city",umAddressReDomain.getAreaCode() );
        createOrderInfo.put("citytype",umAddressReDomain.getCityCode() );
        createOrderInfo.put("project", ocContractDomain.getMemberGname());
        createOrderInfo.put("contractid", ocContractDomain.getMemberGcode());
        createOrderInfo.put("profitcenter",ocContractDomain.getCompanyShortname() );
        createOrderInfo.put("salesarea", ocContractDomain.getCompanyShortname());
        createOrderInfo.put("saledisname", ctCustrelReDomain.getUserinfoDischannelname());
        createOrderInfo.put("saledis", ctCustrelReDomain.getUserinfoDischannelcode());
        createOrderInfo.put("orgname", ctCustrelReDomain.getQualityQtypeName());
        createOrderInfo.put("profitname", ctCustrelReDomain.getCustrelCertUrl());
        createOrderInfo.put("saleorg", ocContractDomain.getCompanyCode());
        createOrderInfo.put("productgroup", ctCustrelReDomain.getCustrelFax());
        createOrderInfo.put("productname", ctCustrelReDomain.getCustrelTaun());
        createOrderInfo.put("zterm", ctCustrelReDomain.getUserinfoSort());
        createOrderInfo.put("deliverycompany", "1700");
        createOrderInfo.put("ifvirtual", false);
        // ifvirtual, guaranteedstock and elequality default to false and become true only when
        // contractProperty, contractPmode or mschannelName is exactly "1".
        if("1".equals(ocContractDomain.getContractProperty())){
            createOrderInfo.put("ifvirtual", true);
        }
        createOrderInfo.put("guaranteedstock", false);
        if("1".equals(ocContractDomain.getContractPmode())){
            createOrderInfo.put("guaranteedstock", true);
        }
        createOrderInfo.put("dsfjc", ocContractDomain.getMschannelCode());
        createOrderInfo.put("cxjdw", null);
        createOrderInfo.put("elequality", false);
        if("1".equals(ocContractDomain.getMschannelName())){
            createOrderInfo.put("elequality", true);
        }
        // Random integer from 1000 to 9999 inclusive, since Math.random() is below 1.0.
        createOrderInfo.put("randomstring", (int)(Math.random()*9000+1000));

        // Creation time in epoch milliseconds; getGmtCreate must be non-null here.
        createOrderInfo.put("timestamp", ocContractDomain.getGmtCreate().getTime());

        createOrderInfo.put("humresid", userinfoByUserinfoCode.getMemberMcode());
        createOrderInfo.put("isnewbh", "8a8ad0a03d4809f1013d4d96e5fb0a30");
        // appmanageIcode selects one of four fixed createsource ids; any other code leaves
        // createsource out of the header.
        if("029".equals(ocContractDomain.getAppmanageIcode())){//抖音商城
            createOrderInfo.put("createsource", "8a8ace588ba277c2018ba3a6a1af11fa");
        }
        if("027".equals(ocContractDomain.getAppmanageIcode())){//天猫超市或者天猫
            createOrderInfo.put("createsource", "8a8ace588ba277c2018ba3a6a1af11fc");
        }
        if("024".equals(ocContractDomain.getAppmanageIcode())){//经销商小程序
            createOrderInfo.put("createsource", "8a8ace588ba277c2018ba3a6a1af11fb");
        }
        if("028".equals(ocContractDomain.getAppmanageIcode())){//商家自用
            createOrderInfo.put("createsource", "8a8ace588ba277c2018ba3a6a1af11fd");
        }
        // The header is complete here; the sign below is computed from this map alone.
        orderMainData.put("orderMainData",createOrderInfo);


        List<Map> orderSubData =new ArrayList<>();
        List<Map> orderDescData =new ArrayList<>();
        Map<String, Object> premap =new HashMap<>();

        for (OcContractGoodsDomain ocContractGoodsDomain:
             goodsList) {
            Map<String, Object> map1 =new LinkedHashMap<String, Object>();

            // The line order id comes from the goods item's own bill code, not from the contract.
            map1.put("order_id", ocContractGoodsDomain.getContractBillcode());
            map1.put("xcpzl", ocContractGoodsDomain.getClasstreeShopname());
            map1.put("xcpxlei", ocContractGoodsDomain.getClasstreeCode());
            map1.put("xcpdl", ocContractGoodsDomain.getClasstreeShopcode());
            map1.put("xcpxl", null);
            map1.put("orgunit", ocContractGoodsDomain.getMschannelName());

            if(null==ocContractGoodsDomain.getPricesetNprice()){
                ocContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            if(null ==ocContractGoodsDomain.getContractGoodsPrice()){
                ocContractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
            }
            // A zero list price gives discountrate "0", which avoids dividing by zero. Otherwise
            // the rate is (list − settle) / list, rounded HALF_UP at the list price's scale, e.g.
            // 100.00 and 80.00 give 0.20.
            if(ocContractGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0){
                map1.put("discountrate", "0");
            }else{
                map1.put("discountrate", ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice()).divide(ocContractGoodsDomain.getPricesetNprice(), RoundingMode.HALF_UP));
            }
            map1.put("cxproductid", ocContractGoodsDomain.getSkuBarcode());
            // Null weights were already set to zero in the first loop, before the header totals
            // above were computed.
            if(null ==ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if(null ==ocContractGoodsDomain.getGoodsOneweight()){
                ocContractGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
            }
            // Uses the weights already divided by 1000 in the header loop, so line weights and
            // header totals agree.
            map1.put("nwtotal",  ocContractGoodsDomain.getGoodsWeight().multiply(ocContractGoodsDomain.getGoodsCamount()));//净重
            map1.put("bomtype", ocContractGoodsDomain.getMschannelCode());
            map1.put("gwtotal", ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));//毛重
            if("8a8ad0a03a691636013a692c7aac0071".equals(ocContractGoodsDomain.getMschannelCode())){
                map1.put("iszptw", "1");//是否是赠品秤重 0 否  1 是
            }else{
                map1.put("iszptw", "0");//是否是赠品秤重
            }
            map1.put("bomgroupid", ocContractGoodsDomain.getGinfoCode());
            map1.put("productlevel", ocContractGoodsDomain.getGoodsSpec5());//产品等级
            map1.put("islow", "0");//否
            // The low-value flag is "1" only for that pricesetCurrency id, "0" otherwise.
            if("8a8acee27f87ca4f017f969a9a9969a2".equals(ocContractGoodsDomain.getPricesetCurrency()) ){//低值品
                map1.put("islow", "1");//是
            }
            map1.put("stockcode", ocContractGoodsDomain.getGoodsNo());

            if(null ==ocContractGoodsDomain.getContractGoodsInmoney()){
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if(null ==ocContractGoodsDomain.getContractGoodsMoney()){
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }

            // goodsRemark holds a JSON object whose GROUPNAME entry becomes productclass; an empty
            // remark gives an empty map, so that entry is null.
            Map map3 = makeMap(ocContractGoodsDomain.getGoodsRemark());
            // e.g. contractGoodsInmoney 100 and contractGoodsMoney 80 give discountamount -20.
            map1.put("discountamount", ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney()).negate());//标总金额-结算金额，取负
            map1.put("itemdescribe", ocContractGoodsDomain.getGoodsName());
            map1.put("appclass", ocContractGoodsDomain.getChannelName());
            map1.put("nw", ocContractGoodsDomain.getGoodsWeight());
            map1.put("quantity", ocContractGoodsDomain.getGoodsCamount());
            // cancelcount is sent equal to the ordered quantity.
            map1.put("cancelcount", ocContractGoodsDomain.getGoodsCamount());
            String sksRespriceColorprice=null;
            // colorname is the text after the first '+' in skuName when the split gives at least
            // two parts, e.g. "Box+Red+L" gives "Red+L"; otherwise it falls back to
            // getSksRespriceColorprice.
            if(StringUtils.isNotBlank(ocContractGoodsDomain.getSkuName())){
                String [] split =ocContractGoodsDomain.getSkuName().split("\\+");
                if(null !=split && split.length>=2){
                    sksRespriceColorprice=ocContractGoodsDomain.getSkuName().substring(ocContractGoodsDomain.getSkuName().indexOf("+")+1);
                }
            }

            if(StringUtils.isBlank(sksRespriceColorprice)){
                sksRespriceColorprice = getSksRespriceColorprice(ocContractGoodsDomain.getSkuShowno(), ocContractGoodsDomain.getTenantCode());
            }
            map1.put("colorid", ocContractGoodsDomain.getSkuShowno());
            map1.put("productclass", map3.get("GROUPNAME"));//商品分类
            // skuName must be non-null here since it is split unconditionally; the part before the
            // first '+' becomes pack, e.g. "Box+Red" gives "Box", and a name without '+' is sent
            // whole.
            String  skuName=ocContractGoodsDomain.getSkuName();
            String [] skuName1 = skuName.split("\\+");
            map1.put("pack", skuName1[0]);
            map1.put("price", ocContractGoodsDomain.getPricesetNprice());
            map1.put("subtotal", ocContractGoodsDomain.getContractGoodsInmoney());
            String [] split =ocContractGoodsDomain.getGoodsName().split("\\+");
            map1.put("productname", null);

            // productname depends on the '+' parts of goodsName: three or more send the second
            // part, exactly two send the first, one leaves it null, e.g. "A+B+C" gives "B" and
            // "A+B" gives "A".
            if(split.length>2){
                map1.put("productname", split[1]);//商品组
            }else if(split.length>1 && split.length<3){
                map1.put("productname", split[0]);//商品组
            }
            map1.put("settleaccount", ocContractGoodsDomain.getContractGoodsMoney());
            map1.put("remark", null);
            map1.put("pch", ocContractGoodsDomain.getGoodsContract());
            map1.put("iszp", "0");//商品类型 0 正常品

            if("1".equals(ocContractGoodsDomain.getContractGoodsGtype()) ){
                map1.put("iszp", "1");//商品类型 1 是赠品
            }
            map1.put("speciality", ocContractGoodsDomain.getGoodsSpec3());

            map1.put("minquantity",  "0");
            map1.put("currency", "CNY");//人民币
            map1.put("brand",ocContractGoodsDomain.getBrandName() );
            map1.put("gw", ocContractGoodsDomain.getGoodsOneweight().multiply(ocContractGoodsDomain.getGoodsCamount()));
            map1.put("colorname", sksRespriceColorprice);
            map1.put("productid",ocContractGoodsDomain. getSkuEocode());

            // Settlement price minus list price, e.g. 80 and 100 give -20.
            map1.put("discountprice", ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice()).negate());
            map1.put("itemnumber", ocContractGoodsDomain.getSkuNo());

            map1.put("settleprice", ocContractGoodsDomain.getContractGoodsPrice());
            map1.put("unit", ocContractGoodsDomain.getGoodsSpec4());
            //加固定值
            map1.put("dayusettleaccount", "0.000");
            map1.put("unloadprice","0.000" );
            map1.put("bomdescalias", null);
            map1.put("exfactoryprice", ocContractGoodsDomain.getContractGoodsRemoney());

            // Board fields default to null and are overwritten only for goodsPro "3" below.
            map1.put("zbcbhd", null);
            map1.put("zjjys", null);
            map1.put("zbwhd", null);
            map1.put("zbwcz", null);
            map1.put("zmbhd", null);
            map1.put("zmbcm", null);
            map1.put("zsmxg", null);
            map1.put("bt", null);
            // For goodsPro "3", skuNo must contain an underscore followed by at least nine
            // characters, read by position. e.g. "X_abcdefghi" gives boardw 'a', panelw 'b', a1
            // 'c', b 'd', layersw 'e', c 'f', d 'g', f 'h' and layerdensityw 'i'.
            if("3".equals(ocContractGoodsDomain.getGoodsPro())){
                // SKU编码下划线后的一段，按位取出板材参数
                String mainStr = ocContractGoodsDomain.getSkuNo();
                String[] str = mainStr.split("_");
                String str1= str[1];
                char boardw = str1.charAt(0);
                char panelw = str1.charAt(1);
                char layersw = str1.charAt(4);
                char layerdensityw = str1.charAt(8);
                char a1= str1.charAt(2);
                char b= str1.charAt(3);
                char c= str1.charAt(5);

                char d= str1.charAt(6);
                char f= str1.charAt(7);

                String subStr1 = "SKSYTB";
                boolean result = ocContractGoodsDomain.getGoodsNo().contains(subStr1);
                // With the example above, a goodsNo containing "SKSYTB" sends zbwmd 'i', zbwhd
                // "fgh", zmbhd "cd", zmbcm 'b' and zsmxg 'a'. zbwmd is put only in these two
                // branches, so other lines lack that key.
                if (result){
                    map1.put("zbcbhd", null);
                    map1.put("zjjys", null);
                    map1.put("zbwmd", layerdensityw);
                    map1.put("zbwhd", String.valueOf(c)+String.valueOf(d)+ String.valueOf(f));
                    map1.put("zbwcz", null);
                    map1.put("zmbhd", String.valueOf(a1)+String.valueOf(b));
                    map1.put("zmbcm", panelw);
                    map1.put("zsmxg", boardw);
                    map1.put("bt", null);
                }

                String subStr2 = "SKSZSDB";
                boolean result1 = ocContractGoodsDomain.getGoodsNo().contains(subStr2);
                // For "SKSZSDB" the same positions give zmbhd "cd", zmbcm 'b', zsmxg 'a' and bt
                // 'e'. Because this check runs second, a goodsNo containing both substrings ends
                // with these values.
                if (result1){
                    map1.put("zbcbhd", null);
                    map1.put("zjjys", null);
                    map1.put("zbwmd", null);
                    map1.put("zbwhd", null);
                    map1.put("zbwcz", null);
                    map1.put("zmbhd", String.valueOf(a1)+String.valueOf(b));
                    map1.put("zmbcm", panelw);
                    map1.put("zsmxg", boardw);
                    map1.put("bt", layersw);
                }
            }

            orderSubData.add(map1);
            // Project-price items also get a description entry, with sum = (settle − list) ×
            // quantity rounded to two decimals, e.g. 80, 100 and 3 give -60.00.
            if("10".equals(ocContractGoodsDomain.getGoodsOrigin())){//工程特价
                Map<String, Object> mapStr =new LinkedHashMap<String, Object>();
                mapStr.put("promotionid", "");//优惠单据号
                mapStr.put("promotionrule", "工程促销:"+ocContractGoodsDomain.getSkuNo()+"("+ocContractGoodsDomain.getGoodsName()+")"+"享受工程特价"+ocContractGoodsDomain.getContractGoodsPrice()+"元");//优惠活动规则
                BigDecimal sum = ocContractGoodsDomain.getContractGoodsPrice().subtract(ocContractGoodsDomain.getPricesetNprice()).multiply(ocContractGoodsDomain.getGoodsCamount()).setScale(2,BigDecimal.ROUND_HALF_UP);
                mapStr.put("promotiondesc","本单已买"+ocContractGoodsDomain.getGoodsCamount()+"件产品，享受折让金额"+sum+"元");//优惠活动描述
                orderDescData.add(mapStr);
            }

        }
        List<Map> orderPromotionData =new ArrayList<>();
        // Markup entries are built only when the contract's goodsAssistweight is positive; a null
        // value counts as zero.
        BigDecimal goodsAssistweight = ocContractDomain.getGoodsAssistweight() == null ? BigDecimal.ZERO : ocContractDomain.getGoodsAssistweight();
        if (goodsAssistweight.compareTo(BigDecimal.ZERO) > 0) {
            // Distinct SKU numbers in goods order, comma joined, e.g. A, B, A gives "A,B"; every
            // markup entry lists the same string.
            List<String> skuNoList = goodsList.stream().map(OcContractGoodsDomain::getSkuNo).distinct().collect(Collectors.toList());
            String join = org.apache.commons.lang3.StringUtils.join(skuNoList, ",");

            // 工程加价-合同
            BigDecimal contractPrice = ocContractDomain.getContractPriceMarkup() == null ? BigDecimal.ZERO : ocContractDomain.getContractPriceMarkup();
            if (goodsAssistweight.compareTo(BigDecimal.ZERO)>0) {
                Map<String, Object> contractMap = Maps.newHashMap();
                contractMap.put("promotionid", "contract");
                contractMap.put("promotiondesc", "合同加价");
                //明细
                contractMap.put("promotiongoods", join);
                contractMap.put("promotiongift", "");
                contractMap.put("promotionnumrate", "");
                // The contract markup amount sent is goodsAssistweight itself, the same value sent
                // in the header as extraprice2.
                contractMap.put("promotionprice", goodsAssistweight);
                contractMap.put("order_id", ocContractDomain.getContractBillcode());
                orderPromotionData.add(contractMap);
            }

            // 工程加价-低值品
            BigDecimal lowValueProductsPirce = ocContractDomain.getLowValueProductsPirceMarkUp() == null ? BigDecimal.ZERO : ocContractDomain.getLowValueProductsPirceMarkUp();
            // ZERO.compareTo(x) > 0 holds only when x is negative, so this entry is added only for
            // a negative low-value markup; zero or null adds nothing.
            if (BigDecimal.ZERO.compareTo(lowValueProductsPirce)>0) {
                Map<String, Object> lowValueMap = Maps.newHashMap();
                lowValueMap.put("promotionid", "dzp");
                lowValueMap.put("promotiondesc", "低值品加价");
                //明细
                lowValueMap.put("promotiongoods", join);
                lowValueMap.put("promotiongift", "");
                lowValueMap.put("promotionnumrate", "");
                lowValueMap.put("promotionprice", lowValueProductsPirce);
                lowValueMap.put("order_id", ocContractDomain.getContractBillcode());
                orderPromotionData.add(lowValueMap);
            }

            // 工程加价-基辅材
            BigDecimal baamPriceMarkUp = ocContractDomain.getBaamPriceMarkUp() == null ? BigDecimal.ZERO : ocContractDomain.getBaamPriceMarkUp();
            // Same rule: the base-material entry is added only for a negative markup.
            if (BigDecimal.ZERO.compareTo(baamPriceMarkUp)>0) {
                Map<String, Object> baseAndAuxiliaryMaterialsMap = Maps.newHashMap();
                baseAndAuxiliaryMaterialsMap.put("promotionid", "jfc");
                baseAndAuxiliaryMaterialsMap.put("promotiondesc", "基辅材加价");
                //明细
                baseAndAuxiliaryMaterialsMap.put("promotiongoods", join);
                baseAndAuxiliaryMaterialsMap.put("promotiongift", "");
                baseAndAuxiliaryMaterialsMap.put("promotionnumrate", "");
                baseAndAuxiliaryMaterialsMap.put("promotionprice", baamPriceMarkUp);
                baseAndAuxiliaryMaterialsMap.put("order_id", ocContractDomain.getContractBillcode());
                orderPromotionData.add(baseAndAuxiliaryMaterialsMap);
            }
        }

        orderMainData.put("orderSubData",orderSubData);
        orderMainData.put("orderDescData", orderDescData);
        try {
            // The signature covers createOrderInfo only, not the line or promotion lists; a
            // signing failure returns "error" before any request is sent.
            orderMainData.put("sign", SignUtil.getSign(createOrderInfo));

        } catch (Exception e) {
            logger.error(SYS_CODE+".sendCreateBusOrder.sign",JsonUtil.buildNormalBinder().toJson(createOrderInfo));
            return  "error";

        }
        
        // Put after sign, so orderPromotionData follows sign in the serialised LinkedHashMap.
        orderMainData.put("orderPromotionData", orderPromotionData);



        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendCreateBusOrder.url"+url, JsonUtil.buildNormalBinder().toJson(map));
            return  "error";
        }
        logger.error(SYS_CODE+".sendCreateBusOrder.returnResultsMap.code"+JsonUtil.buildNormalBinder().toJson(map), data);
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendCreateBusOrder.returnResultsMap"+JsonUtil.buildNormalBinder().toJson(map), data);
            return  "error";
        }
        // Success is nested: the top-level data object must itself contain code "0"; a missing or
        // empty data object counts as failure.
        Object code = returnResultsMap.get("data");
        if(null !=code){
            Map<String, Object> returnResultsCodeMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(code), String.class, Object.class);
            if(MapUtil.isEmpty(returnResultsCodeMap)){
                return  "error";
            }
            Object code1 = returnResultsCodeMap.get("code");
            if(null !=code1 && code1.equals("0")){
                return  "success";
            }else{
                return  "error";
            }
        }else{
            logger.error(SYS_CODE+".sendCreateBusOrder.code"+JsonUtil.buildNormalBinder().toJson(map), data);
            return  "error";
        }



    }



    /**
     * Posts an "initPay" request built from five keys of the caller's map to the tenant's
     * getUserAcc URL. Missing keys are sent as null values. Returns the reply's data object
     * re-serialised as JSON when code is the String "200". An empty map, missing tenantCode, blank
     * URL, transport error, unparsable reply or other code all give null.
     */
    @Override
    public String sendQueryBusOrderAccount(Map<String, Object> map2){
        logger.error(SYS_CODE+".sendQueryBusOrderAccount.map", JsonUtil.buildNormalBinder().toJson(map2));
        if(MapUtil.isEmpty(map2)) {
            logger.error(SYS_CODE+".sendQueryBusOrderAccount.map", "isnull");
            return null;
        }
        // tenantCode must be a String if present; any other type fails the cast.
        String tenantCode = (String) map2.get("tenantCode");
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".sendQueryBusOrderAccount.tenantCode", "isnull");
            return null;
        }
        String url = this.getUrl(tenantCode, "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendQueryBusOrderAccount，urk", "地址为空");
            return  null;
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "initPay");
        Map<String, Object> map1 =new LinkedHashMap<String, Object>();

        map.put("initPayInfo",map1);
        map1.put("sdfid", map2.get("sdfid"));
        map1.put("syb", map2.get("syb"));
        map1.put("contractid", map2.get("contractid"));
        map1.put("apa", map2.get("apa"));//订单金额
        map1.put("order_id", map2.get("order_id"));
        String data = null;
        logger.error(SYS_CODE+".sendQueryBusOrderAccount.url"+url, JsonUtil.buildNormalBinder().toJson(map));
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendQueryBusOrderAccount.isnull" + url, map, e);
            return null;
        }


        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".sendQueryBusOrderAccount.returnResultsMap" + map, data);
            return null;
        }
        Object code = returnResultsMap.get("code");
        // Only the String "200" counts as success; dataMap is returned without an emptiness check.
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return JsonUtil.buildNormalBinder().toJson(dataMap);
        }else{
            logger.error(SYS_CODE + ".sendQueryBusOrderAccount.code" + map, data);
        }
        return null;
    }



    /**
     * Same flow as sendQueryBusOrderAccount with action "getOrderPayPercent" and only orderNo
     * taken from the caller's map; returns data as JSON on "200", null on any failure.
     */
    @Override
    public String sendOrderPayPercent(Map<String, Object> map2){
        logger.error(SYS_CODE+".sendOrderPayPercent.map", JsonUtil.buildNormalBinder().toJson(map2));
        if(MapUtil.isEmpty(map2)) {
            logger.error(SYS_CODE+".sendOrderPayPercent.map", "isnull");
            return null;
        }
        String tenantCode = (String) map2.get("tenantCode");
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".sendOrderPayPercent.tenantCode", "isnull");
            return null;
        }
        String url = this.getUrl(tenantCode, "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendOrderPayPercent，urk", "地址为空");
            return  null;
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "getOrderPayPercent");
        Map<String, Object> map1 =new LinkedHashMap<String, Object>();

        map.put("orderPayPercentInfo",map1);
        map1.put("orderNo", map2.get("orderNo"));
        String data = null;
        logger.error(SYS_CODE+".sendOrderPayPercent.url"+url, JsonUtil.buildNormalBinder().toJson(map));
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOrderPayPercent.isnull" + url, map, e);
            return null;
        }


        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".sendOrderPayPercent.returnResultsMap" + map, data);
            return null;
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return JsonUtil.buildNormalBinder().toJson(dataMap);
        }else{
            logger.error(SYS_CODE + ".sendOrderPayPercent.code" + map, data);
        }
        return null;
    }


    /**
     * 更新账户
     * @return
     */
    @Override
    public String updateAccountNoMarkUp(OcContractReDomain ocContractDomain){
        // Acts only when ddTypeCurrency is the string "true". It then calls
        // sp.scontract.updateScontractNoMarkUp with the contract code taken from memberGname, the
        // tenant and a refnum of "-1", and returns "success", or "error" if the call throws. Any
        // other ddTypeCurrency, null included, returns "success" without calling anything.
        logger.error(SYS_CODE+".updateAccountNoMarkUp.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if(null==ocContractDomain){
            logger.error(SYS_CODE+".updateAccountNoMarkUp.ocContractDomain", "isnull");
            return  "error";
        }
        BigDecimal scontractRefnum =BigDecimal.ZERO;
        String ddTypeCurrency = ocContractDomain.getDdTypeCurrency();
        if("true".equals(ddTypeCurrency)){
            scontractRefnum =BigDecimal.ONE.negate();
            Map<String, Object> map = Maps.newHashMap();
            try {
                map.put("scontractCode", ocContractDomain.getMemberGname());
                map.put("tenantCode", ocContractDomain.getTenantCode());
                map.put("scontractRefnum", "-1");
                // The map is passed directly as parameters, unlike the updateContractByCode calls
                // below, which wrap theirs as a JSON string under "map".
                internalInvoke("sp.scontract.updateScontractNoMarkUp", map);
                return "success";
            } catch (Exception e) {
                logger.error(SYS_CODE + ".updateAccountNoMarkUpl" + map, e);
                return  "error";
            }
        }
        return "success";
    }


    /**
     *一次性查询客户信息
     * @param map
     * @return
     */
    @Override
    public String sendQueryCustInfoAction(Map<String, Object> map){
        // Reads its URL from the CustInfoAction setting rather than getUserAcc. It posts a flat
        // body of only syntype and userid, without an action wrapper. Returns data as JSON on the
        // String code "200", null otherwise.
        logger.error(SYS_CODE + ".sendQueryCustInfoAction.map", JsonUtil.buildNormalBinder().toJson(map));
        if(MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryCustInfoAction.map", "isnull");
            return null;
        }
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".sendQueryCustInfoAction.tenantCode", "isnull");
            return null;
        }
        String url = this.getUrl(tenantCode, "CustInfoAction", "CustInfoAction");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE + ".sendQueryCustInfoAction，url", "地址为空");
            return  null;
        }
        Map<String, Object> map1 =new LinkedHashMap<String, Object>();
        map1.put("syntype", map.get("syntype"));
        map1.put("userid",  map.get("userid"));
        String data = null;
        // This log line records the caller's whole map, while the body actually posted is map1.
        logger.error(SYS_CODE+".sendQueryCustInfoAction.url"+url, JsonUtil.buildNormalBinder().toJson(map));
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map1));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendQueryBusOrderDepartmentAccount.isnull" + url, map, e);
            return null;
        }
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".sendQueryBusOrderDepartmentAccount.returnResultsMap" + map, data);
            return null;
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return JsonUtil.buildNormalBinder().toJson(dataMap);
        }else{
            logger.error(SYS_CODE + ".sendQueryBusOrderDepartmentAccount.code" + map, data);
        }
        return null;
    }

    /**
     * Posts action "getUserAcc" with syb, customer and contract from the caller's map to the
     * getUserAcc URL; returns data as JSON on "200", null on any failure.
     */
    @Override
    public String sendQueryBusOrderDepartmentAccount(Map<String, Object> map2){
        logger.error(SYS_CODE+".sendQueryBusOrderDepartmentAccount.map", JsonUtil.buildNormalBinder().toJson(map2));
        if(MapUtil.isEmpty(map2)) {
            logger.error(SYS_CODE+".sendQueryBusOrderDepartmentAccount.map", "isnull");
            return null;
        }
        String tenantCode = (String) map2.get("tenantCode");
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".sendQueryBusOrderDepartmentAccount.tenantCode", "isnull");
            return null;
        }
        String url = this.getUrl(tenantCode, "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendQueryBusOrderDepartmentAccount，urk", "地址为空");
            return  null;
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "getUserAcc");
        Map<String, Object> map1 =new LinkedHashMap<String, Object>();

        map.put("userAccInfo",map1);
        map1.put("syb", map2.get("syb"));
        map1.put("customer", map2.get("customer"));
        map1.put("contract", map2.get("contract"));
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendQueryBusOrderDepartmentAccount.isnull" + url, map, e);
            return null;
        }
        logger.error(SYS_CODE+".sendQueryBusOrderDepartmentAccount.map1"+map, data);

        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendQueryBusOrderDepartmentAccount.returnResultsMap", data);
            return null;
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return JsonUtil.buildNormalBinder().toJson(dataMap);
        }else{
            logger.error(SYS_CODE+".sendQueryBusOrderDepartmentAccount.code", data);
        }
        return null;
    }

    /**
     * 查询千金鼎支持的服务商信息
     * @return
     */
    @Override
    public String sendQueryBusOrderQianjindingLine(Map<String, Object> map2){
        // Queries credit lines with action "qianjinding" and synType "credit", filling only
        // userCode. The other fields go as empty strings, giving the same key set as the order
        // sync in sendSaveBusOrderQianjinding. Returns data as JSON on "200", null otherwise.
        logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine.map", JsonUtil.buildNormalBinder().toJson(map2));
        if(MapUtil.isEmpty(map2)) {
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine.map", "isnull");
            return null;
        }
        String tenantCode = (String) map2.get("tenantCode");
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".sendQueryBusOrderQianjindingLine.tenantCode", "isnull");
            return null;
        }
        String url = this.getUrl(tenantCode, "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine，urk", "地址为空");
            return  null;
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "qianjinding");
        Map<String, Object> mapStr =new LinkedHashMap<String, Object>();
        mapStr.put("synType", "credit");
        mapStr.put("userCode", map2.get("userCode"));
        mapStr.put("productCode", "");
        mapStr.put("merchantBizCode", "");
        mapStr.put("qjdOrderCode", "");
        mapStr.put("orderCode", "");
        mapStr.put("totalAmount", "");
        mapStr.put("ip", "");
        map.put("qianjindingInfo",mapStr);
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine.isnull"+url, map, e);
            return null;
        }
        logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine.returnResultsMap"+url+"map"+map, data);

        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine.returnResultsMap"+url+"map"+map, data);
            return null;
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return JsonUtil.buildNormalBinder().toJson(dataMap);
        }else{
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingLine.code"+url+"map"+map, data);
        }
        return null;
    }




    /**
     * 千金鼎支持的商品编码
     * @param map2
     * @return
     */
    @Override
    public String sendQueryBusOrderQianjindingProductCodeLine(Map<String, Object> map2){
        // Uses synType "product". merchantBizCode must be present in the caller's map with at
        // least two characters, and, as in the order sync, its first two characters plus "00" are
        // sent, e.g. "3127" gives "3100". Returns data as JSON on "200", null otherwise.
        logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine.map", JsonUtil.buildNormalBinder().toJson(map2));
        if(MapUtil.isEmpty(map2)) {
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine.map", "isnull");
            return null;
        }
        String tenantCode = (String) map2.get("tenantCode");
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".sendQueryBusOrderQianjindingProductCodeLine.tenantCode", "isnull");
            return null;
        }
        String url = this.getUrl(tenantCode, "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine，urk", "地址为空");
            return  null;
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "qianjinding");
        Map<String, Object> mapStr =new LinkedHashMap<String, Object>();
        mapStr.put("synType", "product");
        mapStr.put("userCode", map2.get("userCode"));
        mapStr.put("productCode", "");
        mapStr.put("merchantBizCode", map2.get("merchantBizCode").toString().substring(0,2)+"00");
        mapStr.put("qjdOrderCode", "");
        mapStr.put("orderCode", "");
        mapStr.put("totalAmount", "");
        mapStr.put("ip", "");
        map.put("qianjindingInfo",mapStr);
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine.isnull"+url, map, e);
            return null;
        }
        logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine.returnResultsMap"+url+"map"+map, data);

        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine.returnResultsMap"+url+"map"+map, data);
            return null;
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class, Object.class);
            return JsonUtil.buildNormalBinder().toJson(dataMap);
        }else{
            logger.error(SYS_CODE+".sendQueryBusOrderQianjindingProductCodeLine.code"+url+"map"+map, data);
        }
        return null;
    }




    /**
     * Posts action "orderReturn" with the contract bill code to the getUserAcc URL; "success" only
     * for code "200". The input is logged at debug level, and a null contract returns "error"
     * without logging. sendSaveBusOrderReturn sends the same body to the orderStatusInfo URL.
     */
    @Override
    public String sendCreateBusOrderCancel(OcContractReDomain ocContractDomain){
        logger.debug(SYS_CODE+".sendCreateBusOrderCancel.map", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if(null==ocContractDomain){
            return  "error";
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "getUserAcc", "getUserAcc");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendCreateBusOrderCancel，urk", "地址为空");
            return  "error";
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "orderReturn");
        Map<String, Object> mapStr =new LinkedHashMap<String, Object>();
        mapStr.put("orderNo", ocContractDomain.getContractBillcode());
        map.put("orderReturnInfo",mapStr);
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendCreateBusOrderCancel.isnull"+url, map, e);
            return  "error";
        }
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendCreateBusOrderCancel.returnResultsMap"+url+"map"+map, data);
            return  "error";
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            return "success";
        } else{
            logger.error(SYS_CODE+".sendCreateBusOrderCancel.code"+url+"map"+map, returnResultsMap.toString());
            return "error";
        }
    }



    /**
     * Reports a paid status to the orderStatusInfo URL under action "orderStatus". The body holds
     * the submitter id from the customer's user info (memberMcode), the bill code, status "1" and
     * a fixed remark. Missing user info returns "error" before any request; otherwise "success"
     * only for code "200".
     */
    @Override
    public String sendSaveBusOrderStatus(OcContractReDomain ocContractDomain){
        logger.debug(SYS_CODE+".sendSaveBusOrderStatus.map", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if(null==ocContractDomain){
            return  "error";
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "orderStatusInfo", "orderStatusInfo");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendSaveBusOrderStatus，urk", "地址为空");
            return  "error";
        }
        UmUserinfoReDomain userinfoByUserinfoCode = getUserinfoByUserinfoCode(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if(null==userinfoByUserinfoCode){
            logger.error(SYS_CODE+".sendSaveBusOrderPayment.userinfoByUserinfoCode", "isnull");
            return  "error";
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "orderStatus");
        Map<String, Object> map1 =new LinkedHashMap<String, Object>();
        map.put("orderStatusInfo",map1);
        map1.put("submitterId",userinfoByUserinfoCode.getMemberMcode());
        map1.put("orderNo",ocContractDomain.getContractBillcode());
        map1.put("status","1");
        map1.put("remark", "新报货系统已付款");
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveBusOrderStatus.isnull"+url, JsonUtil.buildNormalBinder().toJson(map), e);
            return  "error";
        }
        logger.error(SYS_CODE+".sendSaveBusOrderStatus.data"+data+"url"+url, JsonUtil.buildNormalBinder().toJson(map));
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendSaveBusOrderStatus.returnResultsMap"+url+"map"+map, data);
            return  "error";
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            return "success";
        } else{
            logger.error(SYS_CODE+".sendSaveBusOrderStatus.code"+url+"map"+map, returnResultsMap.toString());
            return "error";
        }
    }


    /**
     * Prints the current time, calls DateUtils.addHours and addMilliseconds without keeping their
     * results, then prints curdate again.
     */
    public static void main(String[] args) {
       Date curdate = new Date();
        System.out.println(curdate);

        DateUtils.addHours(curdate,24);
        DateUtils.addMilliseconds(curdate,-1);

        System.out.println(curdate);
    }

    /**
     * Saves the order to the tenant's saveOrder endpoint as a flat header map with a DetailList of
     * goods lines. It needs a non-empty goods list with a non-null first item, a member code, a
     * tenant code and a user-info record for that member. On code 200 the remote order id from
     * Data is written to the contract as contractNbillcode and handed to
     * exOrderService.sendSaveOrder. Otherwise the remote Message, cut to 100 characters, is stored
     * as the contract memo.
     */
    @Override
    public String sendCreateOrder(OcContractReDomain ocContractDomain) throws Exception {
        logger.error(SYS_CODE + ".sendCreateOrder", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if(null==ocContractDomain){
            logger.error(SYS_CODE+".sendCreateBusOrder", "is null");
            return  "error";
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList) || ( null == goodsList.get(0) )) {
            logger.error(SYS_CODE+".sendCreateBusOrder.ocContractDomain.OcContractGoods", "is null");
            return  "error";
        }
        if(StringUtils.isEmpty(ocContractDomain.getMemberBcode())){
            logger.error(SYS_CODE+".sendCreateBusOrder.ocContractDomain.getMemberBcode", "is null");
            return  "error";
        }
        if(StringUtils.isEmpty(ocContractDomain.getTenantCode())){
            logger.error(SYS_CODE+".sendCreateBusOrder.ocContractDomain.getTenantCode", "is null");
            return  "error";
        }

        Map<String, Object> mapNew =new HashMap<>();
        mapNew.put("userinfoCode", ocContractDomain.getMemberBcode());
        mapNew.put("tenantCode", ocContractDomain.getTenantCode());
        // The query result must be non-null; its first record's userinfoOcode becomes
        // DistributorCode.
        QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = queryUserinfo(mapNew);

        if(ListUtil.isEmpty(umUserinfoReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE+".sendCreateBusOrder.umUserinfo", "isnull");
            return  "error";
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();

        // Contract type "114" switches the Spare flags and needs the first goods item's warehouse
        // to have a tginfoCompanyurl, which is sent as Spare5; other types send fixed flags and a
        // null Spare5.
        if(!"114".equals(ocContractDomain.getContractType())){
            map.put("Spare2", "Y");//仓库出库 Y N
            map.put("Spare3", "N");
            map.put("Spare4", "1");  //1招商 0自营
            map.put("Spare5", null);
        }else{
            map.put("Spare2", "N");//仓库出库 Y N
            map.put("Spare3", "N");
            map.put("Spare4", "0");

            // Only the first goods item's warehouse code is consulted, even when lines name
            // different warehouses.
            WhWarehouseReDomain warehouseByCode =getWarehouseByCode(goodsList.get(0).getWarehouseCode(), ocContractDomain.getTenantCode());

            if(null==warehouseByCode || null==warehouseByCode.getTginfoCompanyurl()){
                logger.error(SYS_CODE+".sendCreateBusOrder.getTginfoCompanyurl", "is null");
                return  "error";
            }
            map.put("Spare5", warehouseByCode.getTginfoCompanyurl());
        }

        map.put("Status_1", "5");
        map.put("CustomerCode", ocContractDomain.getGoodsSupplierCode());
        map.put("DistributorCode", umUserinfoReDomainQueryResult.getList().get(0).getUserinfoOcode());
        map.put("SubmitDate", ocContractDomain.getGmtCreate());
        map.put("SubmitMan", ocContractDomain.getMemberBname());
        map.put("RecAddress", ocContractDomain.getGoodsReceiptArrdess());//发货地址
        map.put("DeliveryDate",ocContractDomain.getContractEffectivedate());
        // Money and InvoiceMoney are both dataBmoney at scale 8, e.g. 12 becomes 12.00000000;
        // dataBmoney must be non-null.
        map.put("Money", ocContractDomain.getDataBmoney().setScale(8, RoundingMode.HALF_UP));

        map.put("tenantCode", ocContractDomain.getTenantCode());    //租户代码
        map.put("InvoiceMoney",ocContractDomain.getDataBmoney().setScale(8, RoundingMode.HALF_UP));//发票总金额
        map.put("Remark", ocContractDomain.getContractRemark());
        List<Map<String, Object>> list =new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain:
                goodsList) {
            Map<String, Object> mapInner =new LinkedHashMap<String, Object>();
            mapInner.put("ProductCode", ocContractGoodsDomain.getSkuNo());//物料编码
            mapInner.put("Color", ocContractGoodsDomain.getGoodsSpec());
            // PackingID is resolved through ConvertPackCode from goodsSpec1 and the tenant.
            mapInner.put("PackingID", ConvertPackCode(ocContractGoodsDomain.getGoodsSpec1(), ocContractDomain.getTenantCode()));//包装唯一编码
            mapInner.put("Unit",ocContractGoodsDomain.getPartsnameNumunit() ); //单位编码
            // UnitSize and Num are rounded HALF_UP to whole numbers, e.g. 2.5 becomes 3 and 1.0
            // becomes 1; goodsOneweight and goodsCamount must be non-null.
            mapInner.put("UnitSize",ocContractGoodsDomain.getGoodsOneweight().setScale(0, RoundingMode.HALF_UP));
            mapInner.put("isCustom",ocContractGoodsDomain.getGoodsSpec5());//是否定制
            mapInner.put("UnitType",ocContractGoodsDomain.getGoodsSpec4());//单位分类
            mapInner.put("UnitMain",ocContractGoodsDomain.getGoodsSpec3());//主单位
            mapInner.put("UnitFu",ocContractGoodsDomain.getGoodsSpec2());//副单位
            mapInner.put("Num",ocContractGoodsDomain.getGoodsCamount().setScale(0, RoundingMode.HALF_UP));//主单位数量
            mapInner.put("InvoicePrice",ocContractGoodsDomain.getGoodsProperty2());//发票单价
            mapInner.put("InvoiceMoney",ocContractGoodsDomain.getGoodsProperty3());//发票金额
            // Price, Money and vdef19 need non-null pricesetAsprice, contractGoodsMoney and
            // pricesetMakeprice, each set to scale 8.
            mapInner.put("Price",ocContractGoodsDomain.getPricesetAsprice().setScale(8, RoundingMode. HALF_UP));
            mapInner.put("Money",ocContractGoodsDomain.getContractGoodsMoney().setScale(8, RoundingMode.HALF_UP));
            mapInner.put("Remark",ocContractGoodsDomain.getGoodsRemark());
            mapInner.put("vdef19",ocContractGoodsDomain.getPricesetMakeprice().setScale(8, RoundingMode.HALF_UP));
            mapInner.put("WarehouseID",ocContractGoodsDomain.getWarehouseCode());
            list.add(mapInner);
            // The same list object is put on every pass, so DetailList ends up holding all lines.
            map.put("DetailList", list);
        }
        // The URL is read after the payload is built, using the tenantCode just put in the map; a
        // blank URL returns the result of makeErrorReturnStr instead of "error".
        String url = this.getUrl((String) map.get("tenantCode"), "saveOrder", "saveOrder");

        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".saveSyncCust.url", "地址为空");
            return  makeErrorReturnStr(SYS_CODE+".sendQueryExCustomerProfiles.url", "地址为空");
        }


        // Timing covers serialisation and the POST; the elapsed milliseconds are only logged.
        Long startTime = System.currentTimeMillis();
        String data = null;
        try {
            String json = JsonUtil.buildNormalBinder().toJson(map);
            data = OKHttpClientUtil.sendPost(url, json);
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendCreateBusOrder.isnull"+url, map, e);
            return  "error";
        }


        logger.error(SYS_CODE+".sendCreateOrder.returnResultsMap.code"+JsonUtil.buildNormalBinder().toJson(map), "contractBillcodedata"+
                ocContractDomain.getContractBillcode()+ "data"+data+"startTime"+(System.currentTimeMillis() - startTime)
                + "url"+url);

        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendCreateOrder.returnResultsMap"+url+"map"+map, data);
            return  "error";
        }
        // This endpoint uses capitalised keys (Code, Data, Message); String.valueOf lets a numeric
        // or a string 200 count as success.
        Object code = returnResultsMap.get("Code");
        if(null !=code  && String.valueOf(code).equals("200")){
            // Data is cast to String; a blank value makes updateContractContractNbillcode skip the
            // write.
            updateContractContractNbillcode(ocContractDomain.getContractBillcode(),(String)returnResultsMap.get("Data"), ocContractDomain.getTenantCode());
            Map paramMap  =new HashMap();
            paramMap.put("orderId",(String)returnResultsMap.get("Data"));
            paramMap.put("companycode","1");
            paramMap.put("tenantCode",ocContractDomain.getTenantCode());
            // The follow-up save's result is not checked; the method returns "success" once the
            // remote save has succeeded.
            exOrderService.sendSaveOrder(paramMap,ocContractDomain.getTenantCode());
            return  "success";
        } else{
            String msg = (String)returnResultsMap.get("Message");
            // Message must be present on failure; it is cut to its first 100 characters before
            // being written to the contract memo.
            if(msg.length()>100){
                msg = msg.substring(0,100);
            }
            updateContractMemo(ocContractDomain.getContractBillcode(),msg, ocContractDomain.getTenantCode());
            return "error";
        }
    }

    /**
     * Resolves the packing id through the inherited getUrl with the fixed key "packCode" and the
     * goods' spec1 as third argument, returning whatever that lookup gives.
     */
    private Object ConvertPackCode(String goodsSpec1,String tenantCode) {
        return getUrl(tenantCode, "packCode",goodsSpec1);

    }


    /**
     * Shows HALF_UP rounding of 1.0 to scale 0, which prints 1, then posts a fixed sample order
     * body to a fixed endpoint and prints the reply or the stack trace.
     */
    public static void main4444(String[] args) {
        OcContractGoodsDomain ocContractGoodsDomain  =new OcContractGoodsDomain();
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1.0"));
        BigDecimal rounded=ocContractGoodsDomain.getGoodsCamount().setScale(0, RoundingMode.HALF_UP);
        System.out.println(rounded+"=====");

        String a="{\n" +
                "\t\"Spare2\": \"N\",\n" +
                "\t\"Spare3\": \"N\",\n" +
                "\t\"Spare4\": \"1\",\n" +
                "\t\"Spare5\": null,\n" +
                "\t\"Status_1\": \"5\",\n" +
                "\t\"CustomerCode\": \"4755275B-A2A9-46D7-92A0-2D214C37D5A2\",\n" +
                "\t\"DistributorCode\": \"1605131430347801B99B3A014C641BE80E741B67DAB6808\",\n" +
                "\t\"SubmitDate\": \"2023-12-27 18:22:05\",\n" +
                "\t\"SubmitMan\": null,\n" +
                "\t\"RecAddress\": \"陕西汉中市汉台区 但是\",\n" +
                "\t\"DeliveryDate\": \"2023-12-28 00:00:00\",\n" +
                "\t\"Money\": 12.0,\n" +
                "\t\"tenantCode\": \"728243877368496147\",\n" +
                "\t\"InvoiceMoney\": 12.0,\n" +
                "\t\"Remark\": \"\",\n" +
                "\t\"DetailList\": [{\n" +
                "\t\t\"ProductCode\": \"10313704\",\n" +
                "\t\t\"Color\": null,\n" +
                "\t\t\"PackingID\": null,\n" +
                "\t\t\"Unit\": \"卷\",\n" +
                "\t\t\"UnitSize\": 100,\n" +
                "\t\t\"isCustom\": \"1\",\n" +
                "\t\t\"UnitType\": \"1\",\n" +
                "\t\t\"UnitMain\": \"卷\",\n" +
                "\t\t\"UnitFu\": \"卷\",\n" +
                "\t\t\"Num\": 1,\n" +
                "\t\t\"InvoicePrice\": 12.0,\n" +
                "\t\t\"InvoiceMoney\": 12.0,\n" +
                "\t\t\"Price\": 12.0,\n" +
                "\t\t\"Money\": 12.0,\n" +
                "\t\t\"Remark\": null\n" +
                "\t}]\n" +
                "}";

        String url = "http://192.168.176.40:8080/api/DMS_DD/SyncOrder";

        Map<String, Object> map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(a, String.class, Object.class);

        Long startTime = System.currentTimeMillis();
        String data = null;
        try {
            String json = JsonUtil.buildNormalBinder().toJson(map);
            data = OKHttpClientUtil.sendPost(url, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(data);
    }



    /**
     * Returns null when either code is blank; otherwise asks wh.warehouse.getWarehouseByCode,
     * passing both codes as a JSON string under "map".
     */
    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode){
        if(StringUtils.isBlank(warehouseCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "wh.warehouse.getWarehouseByCode";
        // call sevice
        Map<String, Object> param = new HashMap<>();
        param.put("warehouseCode", warehouseCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
    }


    /**
     * Writes the remote order number into the contract through oc.contract.updateContractByCode.
     * All three values must be non-blank or nothing is sent. A failing call is only logged, so
     * sendCreateOrder still returns "success".
     */
    protected void updateContractContractNbillcode(String contractBillcode,String contractNbillcode, String tenantCode) {
        if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(contractNbillcode)){
            logger.error(SYS_CODE+"updateContractContractNbillcode param is null");
            return;
        }
        String apiCode = "oc.contract.updateContractByCode";
        // call sevice
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            internalInvoke(apiCode, param);
        } catch (Exception e) {
            logger.error(SYS_CODE+".updateContractContractNbillcode."+param.toString(),e );
        }
    }


    /**
     * Same internal call as updateContractContractNbillcode but sets memo; blank input or a
     * failing call is only logged and never changes the caller's result.
     */
    protected void updateContractMemo(String contractBillcode,String memo, String tenantCode) {
        if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(memo)){
            logger.error(SYS_CODE+"updateContractContractNbillcode param is null");
            return;
        }
        String apiCode = "oc.contract.updateContractByCode";
        // call sevice
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("memo", memo);
        paramMap.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            internalInvoke(apiCode, param);
        } catch (Exception e) {
            logger.error(SYS_CODE+".updateContractContractNbillcode."+param.toString(),e );
        }
    }


    /**
     * Starts a workflow on a SOAP service. It resolves the employee's sfId and builds
     * entityParamValues from the contract header plus one detail map per goods item. It wraps
     * these in a StartWorkFlowByJson envelope and posts it to the tenant's BusLaunchProcess URL.
     * The reply is parsed with dom4j and read down through Body, StartWorkFlowByJsonResponse and
     * StartWorkFlowByJsonResult. "success" needs Success "true" and the fixed success message; any
     * other reply or exception gives "error".
     */
    @Override
    public String sendQueryBusLaunchProcess(OcContractReDomain ocContractDomain){
        if(null==ocContractDomain){
            logger.error(SYS_CODE+".sendQueryBusLaunchProcess.ocContractDomain", "isnull");
            return  "error";
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "BusLaunchProcess", "BusLaunchProcess");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendQueryBusLaunchProcess，url", "地址为空");
            return  "error";
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        Map<String, Object> innerMap =new LinkedHashMap<String, Object>();

        // A null sfId, from a failed or empty user lookup, stops the call before any request.
        String sfId = getSfId(ocContractDomain.getEmployeeCode(), ocContractDomain.getTenantCode());
        logger.info(SYS_CODE+".sendQueryBusLaunchProcess.sfId", sfId);
        if (sfId == null) {
            return "error";
        }
        String workflowCode ="DL_SD_QDXSYWPS";
        // workflowCode and finishStart are fixed here and written into the envelope as text.
        Boolean finishStart=false;


        List<Object> arrayList = new ArrayList<Object>();
        innerMap.put("dmscode", ocContractDomain.getContractBillcode());
        innerMap.put("dwmc", "示例制造企业");//字典值
        innerMap.put("zdkh", ocContractDomain.getGoodsSupplierName());
        innerMap.put("jxs", ocContractDomain.getMemberBname());
        innerMap.put("csdbh", ocContractDomain.getMemberGcode());
        innerMap.put("csje", ocContractDomain.getDataBmoney());
        innerMap.put("bz", ocContractDomain.getContractRemark());
        BigDecimal contractOremoney = BigDecimal.ZERO;
        innerMap.put("fylrb", ocContractDomain.getPricesetCurrency1());
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // goodsList must be non-null; each item adds one detail map, and a non-blank
        // goodsProperty3 must parse as a decimal and is summed into htje, e.g. "12.5" and "7.5"
        // give 20.0.
        for (OcContractGoodsDomain ocContractGoodsDomain:
                goodsList) {
            Map<String, Object> orderMainData =new LinkedHashMap<String, Object>();
            orderMainData.put("xh", ocContractGoodsDomain.getGoodsShowno());
            orderMainData.put("jsyq", "");//技术要求
            orderMainData.put("ys", ocContractGoodsDomain.getGoodsSpec());
            orderMainData.put("dw", ocContractGoodsDomain.getPartsnameNumunit());

            orderMainData.put("hsl", ocContractGoodsDomain.getGoodsOneweight());
            orderMainData.put("sl", ocContractGoodsDomain.getGoodsCamount());
            orderMainData.put("jsdj", ocContractGoodsDomain.getPricesetMakeprice());//结算单价
            orderMainData.put("jsje", ocContractGoodsDomain.getContractGoodsMoney());//结算金额
            orderMainData.put("wbdj", ocContractGoodsDomain.getGoodsProperty2());
            orderMainData.put("wbje", ocContractGoodsDomain.getGoodsProperty3());
            orderMainData.put("bzsm",ocContractGoodsDomain.getGoodsRemark() );//备注说明
            if(StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsProperty3())){
                contractOremoney = contractOremoney.add(new BigDecimal(ocContractGoodsDomain.getGoodsProperty3()));
            }
            arrayList.add(orderMainData);
        }
        innerMap.put("htje", contractOremoney);
        innerMap.put("DL_SD_QDXSYWPS_DDMX", arrayList);
        // Only entityParamValues is taken from this map for the envelope; the other SOAP fields
        // are inserted directly.
        map.put("entityParamValues",innerMap);
        Long startTime = System.currentTimeMillis();
        String templateJson=null;
        try {
            StringBuffer template = new StringBuffer();
            template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
            template.append("<soap:Body>");
            template.append("<StartWorkFlowByJson xmlns=\"http://tempuri.org/\">");
            template.append("<sfId>" + org.apache.commons.lang3.StringEscapeUtils.escapeXml10(sfId) + "</sfId>");
            template.append("<workflowCode>" + workflowCode + "</workflowCode>");
            template.append("<finishStart>" + finishStart + "</finishStart>");
            // sfId and the entity JSON are XML-escaped; workflowCode and finishStart are inserted
            // as they are.
            template.append("<entityParamValues>" + org.apache.commons.lang3.StringEscapeUtils.escapeXml10(JsonUtil.buildNonDefaultBinder().toJson(map.get("entityParamValues") )) + "</entityParamValues>");
            template.append("</StartWorkFlowByJson>");
            template.append("</soap:Body>");
            template.append("</soap:Envelope>");
            // Every backslash in the finished envelope is removed, including any JSON escape
            // sequences inside entityParamValues.
            templateJson=template.toString().replace("\\","");
            String xmlStr = null ;
            // 10000 is passed for both timeout arguments; a blank reply is treated as failure.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            if (StringUtils.isBlank(xmlStr)){
                logger.error(SYS_CODE+".sendQueryBusLaunchProcess.xmlStr"+url, JsonUtil.buildNormalBinder().toJson(templateJson));
                return  "error";
            }
            logger.error(SYS_CODE+".sendQueryBusLaunchProcess.templateJson"+url, JsonUtil.buildNonDefaultBinder().toJson(templateJson)+"startTime"+(System.currentTimeMillis() - startTime));

            Map<String, Object> mapStr2 =null;
            Document doc = null;
            // 解析响应时禁止DOCTYPE，防止外部实体
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(new StringReader(xmlStr));
            // Each level is serialised to JSON and parsed back into a map to step into the next
            // element: Body, then StartWorkFlowByJsonResponse, then StartWorkFlowByJsonResult.
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE+".sendQueryBusLaunchProcess.body"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+".url"+url);
            String body =JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("StartWorkFlowByJsonResponse"));
            Map<String, Object> bodyJsonStr3 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            String bodyJsonStr4 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr3.get("StartWorkFlowByJsonResult"));
            Map<String, Object> bodyJsonStr5 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr4, String.class, Object.class);

            if(!MapUtil.isEmpty(bodyJsonStr5)){
                // Both Success and Message must be present in the result map; a missing one throws
                // and is caught below, which also returns "error".
                if(bodyJsonStr5.get("Success").toString().equals("true") && bodyJsonStr5.get("Message").toString().equals("流程实例启动成功！")) {
                    return "success";
                } else {
                    return "error";
                }
            } else {
                logger.error(SYS_CODE+".sendQueryBusLaunchProcess.bodyJsonStr5"+url, JsonUtil.buildNonDefaultBinder().toJson(templateJson)+"startTime"+(System.currentTimeMillis() - startTime));
                return "error";
            }

        } catch (Exception e) {
            logger.error(SYS_CODE+".sendQueryBusLaunchProcess.templateJson"+url,  JsonUtil.buildNonDefaultBinder().toJson(templateJson)+"startTime"+(System.currentTimeMillis() - startTime));
            return "error";
        }

    }

    /**
     * Fetches the user for the given code through um.user.getUserByUserCode, parses the JSON with
     * fastjson and returns its userCacode; any exception is logged and gives null.
     */
    private String getSfId(String userCode, String tenantCode){
        Map<String,Object> map = Maps.newHashMap();
        try {
            map.put("userCode",userCode);
            map.put("tenantCode",tenantCode);
            String json = internalInvoke("um.user.getUserByUserCode",map);
            UmUserDomain umUserDomain = JSON.parseObject(json,UmUserDomain.class);
            return umUserDomain.getUserCacode();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSfId"+map,e);
        }
        return null;
    }
    /**
     * Pages user info through um.user.queryUserinfoPage with the criteria as a JSON string under
     * "map"; null criteria return null, and sendCreateOrder reads getList() from the result
     * directly.
     */
    public QueryResult<UmUserinfoReDomain> queryUserinfo(Map<String, Object> map) {
        if(null==map){
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        // call sevice
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }


    /**
     * Posts a fixed sample workflow envelope and prints the instance id on success. It parses the
     * reply with DocumentHelper.parseText rather than a configured SAXReader. Transport and parse
     * errors are rethrown as RuntimeException.
     */
    private static void sendQueryBusLaunchProcessTest() {
        String url ="https://bpm.example/Portal/Webservices/BPMExtendService.asmx?op=StartWorkFlowByJson";
        List<Object> arrayList = new ArrayList<Object>();
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        Map<String, Object> innerMap =new LinkedHashMap<String, Object>();

        map.put("sfId","100000001");
        map.put("workflowCode", "DL_SD_QDXSYWPS");
        map.put("finishStart", "false");

        innerMap.put("dmscode", "dmsXXX单据号");
        innerMap.put("dwmc", "示例制造企业");
        innerMap.put("zdkh", "示例客户单位");
        innerMap.put("jxs", "示例制造企业");
        innerMap.put("csdbh", "cs0001");
        innerMap.put("csje", "3000");
        innerMap.put("htje", "3000");

        Map<String, Object> orderMainData =new LinkedHashMap<String, Object>();
        orderMainData.put("xh", "1234567");
        orderMainData.put("jsyq", "测试数据");//技术要求
        orderMainData.put("ys", "红色");
        orderMainData.put("dw", "示例制造企业");
        orderMainData.put("hsl", "10%");
        orderMainData.put("sl", "100");
        orderMainData.put("jsdj", "20");//结算单价
        orderMainData.put("jsje", "2000");//结算金额
        orderMainData.put("wbdj", "20");
        orderMainData.put("wbje", "2000");
        orderMainData.put("bzsm", "" );//备注说明
        arrayList.add(orderMainData);
        innerMap.put("DL_SD_QDXSYWPS_DDMX", arrayList);
        map.put("entityParamValues",innerMap);



        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<StartWorkFlowByJson xmlns=\"http://tempuri.org/\">");
        template.append("<sfId>" + map.get("sfId") + "</sfId>");
        template.append("<workflowCode>" + map.get("workflowCode") + "</workflowCode>");
        template.append("<finishStart>" + map.get("finishStart") + "</finishStart>");
        template.append("<entityParamValues>" + JsonUtil.buildNonDefaultBinder().toJson(map.get("entityParamValues") ) + "</entityParamValues>");
        template.append("</StartWorkFlowByJson>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");
        String templateJson=template.toString().replace("\\","");
        String xmlStr = null ;
        try {
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if(StringUtils.isBlank(xmlStr)){
            System.out.println("xmlStr为空");
        }
        Map<String, Object> mapStr2 =null;
        Document doc = null;
        try {
            // Parse errors surface as DocumentException and are rethrown unchecked.
            doc = DocumentHelper.parseText(xmlStr);
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        }
        mapStr2 = XmlUtils.Dom2Map(doc);


        String body =JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
        Map<String, Object> bodyJsonStr1 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
        String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("StartWorkFlowByJsonResponse"));
        Map<String, Object> bodyJsonStr3 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
        String bodyJsonStr4 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr3.get("StartWorkFlowByJsonResult"));
        Map<String, Object> bodyJsonStr5 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr4, String.class, Object.class);
        if(bodyJsonStr5.get("Success").toString().equals("true") && bodyJsonStr5.get("Message").toString().equals("流程实例启动成功！")){
            System.out.println("InstancelD" + bodyJsonStr5.get("InstanceID").toString());
            System.out.println("成功");
        }
    }

    /**
     * Posts action "orderReturn" with the bill code to the orderStatusInfo URL; "success" only
     * when code is the String "200". Unlike sendCreateBusOrderCancel, it logs the input at error
     * level and also logs the raw reply.
     */
    @Override
    public String sendSaveBusOrderReturn(OcContractReDomain ocContractDomain) {
        logger.error(SYS_CODE+".sendSaveBusOrderReturn.map", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if(null==ocContractDomain){
            return  "error";
        }
        String url = this.getUrl(ocContractDomain.getTenantCode(), "orderStatusInfo", "orderStatusInfo");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE+".sendSaveBusOrderReturn，urk", "地址为空");
            return  "error";
        }
        Map<String, Object> map =new LinkedHashMap<String, Object>();
        map.put("action", "orderReturn");
        Map<String, Object> map1 =new LinkedHashMap<String, Object>();
        map.put("orderReturnInfo",map1);
        map1.put("orderNo",ocContractDomain.getContractBillcode());
        String data = null;
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveBusOrderReturn.isnull"+url, JsonUtil.buildNormalBinder().toJson(map), e);
            return  "error";
        }
        logger.error(SYS_CODE+".sendSaveBusOrderReturn.data"+data+"url"+url, JsonUtil.buildNormalBinder().toJson(map));
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if(MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE+".sendSaveBusOrderReturn.returnResultsMap"+url+"map"+JsonUtil.buildNormalBinder().toJson(map), data);
            return  "error";
        }
        Object code = returnResultsMap.get("code");
        if(null !=code && code.equals("200")){
            return "success";
        } else{
            logger.error(SYS_CODE+".sendSaveBusOrderReturn.code"+url+"map"+JsonUtil.buildNormalBinder().toJson(map), returnResultsMap.toString());
            return "error";
        }
    }

    /**
     * Pages customer relations through ct.custrel.queryCustrelPage with the criteria as JSON under
     * "map"; null criteria return null. sendCreateBusOrder passes tenant, member code, department
     * code and fee status.
     */
    public QueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
        if(null==map){
            return null;
        }
        String apiCode = "ct.custrel.queryCustrelPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, CtCustrelReDomain.class);
    }

    /**
     * A blank user-info code or tenant returns null without a call; otherwise the two codes are
     * passed as plain parameters, not wrapped under "map".
     */
    public UmUserinfoReDomain getUserinfoByUserinfoCode(String userinfoCode, String tenantCode){
        if(StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        // call sevice
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, UmUserinfoReDomain.class, paramMap);

    }

    /**
     * Pages addresses through um.address.queryAddressPage with the criteria as JSON under "map";
     * null criteria give null.
     */
    public QueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        if(null==map){
            return null;
        }
        String apiCode = "um.address.queryAddressPage";
        // call sevice
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmAddressReDomain.class);
    }

    /**
     * 将商品的分类编码替换为分类的外部编码
     * @param ocContractGoodsDomain
     */
    public void makeOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        // Each of the three fields is looked up on its own with the goods' tenant, and
        // classtreeShopname is looked up as a class tree code too. A field is replaced only when
        // the lookup returns a record, so blank fields and unknown codes keep their values.
        if(null==ocContractGoodsDomain){
            logger.error(SYS_CODE+".makeOcContractGoodsDomain.null");
           return;
        }
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeShopcode())){
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(ocContractGoodsDomain.getClasstreeShopcode(), ocContractGoodsDomain.getTenantCode());
            if(null !=rsClasstreeByCode){
                ocContractGoodsDomain.setClasstreeShopcode(rsClasstreeByCode.getClasstreeEocode());
            }
        }
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeShopname())){
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(ocContractGoodsDomain.getClasstreeShopname(), ocContractGoodsDomain.getTenantCode());
            if(null !=rsClasstreeByCode){
                ocContractGoodsDomain.setClasstreeShopname(rsClasstreeByCode.getClasstreeEocode());
            }
        }
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeCode())){
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(ocContractGoodsDomain.getClasstreeCode(), ocContractGoodsDomain.getTenantCode());
            if(null !=rsClasstreeByCode){
                ocContractGoodsDomain.setClasstreeCode(rsClasstreeByCode.getClasstreeEocode());
            }
        }

    }

    /**
     * Parses goodsRemark as a JSON object. An empty remark gives a new empty map; otherwise the
     * parse result is returned as is, empty or not, and only an empty result is logged.
     */
    public Map makeMap(String goodsRemark) {

        Map map = new HashMap<>();
        if(StringUtils.isEmpty(goodsRemark)){
            logger.error(SYS_CODE+".makeMap.null");
           return map;
        }
        Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(goodsRemark, String.class, Object.class);
        if(MapUtil.isEmpty(jsonToMap)){
            logger.error(SYS_CODE+".makeMap.jsonToMap");
            return jsonToMap;
        }
        return jsonToMap;
    }

    /**
     * 发运方式编码转描述
     * @param code
     * @return
     */
    public static String getMessage(String code) {
        // Unknown codes give an empty string. A null code would make the String switch throw
        // NullPointerException; sendCreateBusOrder calls it only for non-blank modes.
        switch(code){
            case "002" :{
                return "客户委托自提，运费自付";
            }
            case "009" :{
                return "送货上门";
            }
            case "026" :{
                return "恒远：运费各付一半";
            }
            case "027" :{
                return "恒远：代客户垫付运费";
            }
            default:{
               return  "";
            }
        }
    }

    /**
     * A blank code or tenant logs and returns null; otherwise it queries
     * rs.rsClasstree.getClasstreeByCode with both as a JSON string under "map".
     */
    public RsClasstreeDomain getRsClasstreeByCode(String classtreeCode, String tenantCode){
        if(StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE+".getRsClasstreeByCode.null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeCode", classtreeCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
    }


    /**
     * Returns null for every input, so in sendCreateBusOrder colorname is null whenever skuName
     * has no '+' part.
     */
    public String getSksRespriceColorprice(String colorno, String tenantCode){
        return null;
    }

}
