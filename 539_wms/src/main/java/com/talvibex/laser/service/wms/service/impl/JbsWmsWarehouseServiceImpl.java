/*
 * Connects this service layer to an external warehouse gateway. The send methods wrap a bill or
 * query in a request object, post it through a fresh HttpFormfacade and turn the reply into a
 * result string. The receive methods parse callback JSON into WhOpstoreOpDomain lists, stamp a
 * fixed tenant code on every nesting level and collect the whNo of each bill that fails
 * serialization. Every return path goes through JbsUtils.getErrorMap or getSuccessMap, so callers
 * read the outcome from the returned string rather than from a response object. No state is kept
 * between calls; each call builds its own facade and request.
 */
package com.talvibex.laser.service.wms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuOpDomain;
import com.talvibex.laser.service.wms.facade.http.HttpFormfacade;
import com.talvibex.laser.service.wms.facade.request.JbsWmsPurInWhNoticeRequest;
import com.talvibex.laser.service.wms.facade.request.JbsWmsQueryWhInfoRequest;
import com.talvibex.laser.service.wms.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhInfoResponse;
import com.talvibex.laser.service.wms.service.JbsWmsWarehouseService;
import com.talvibex.laser.service.wms.utils.JbsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger used throughout is not declared here and comes from the supertypes. Problems found by
 * its own checks and catch blocks come back as error strings, not as exceptions.
 */
public  class JbsWmsWarehouseServiceImpl extends BaseServiceImpl implements JbsWmsWarehouseService {

    /**
     * Tag passed as the first logger argument; several calls append the method name so log lines
     * can be traced to the entry point that wrote them.
     */
    public static final String SYS_CODE = "jbsWms.JbsWmsWarehouseServiceImpl";

    // 入库通知单
    @Override
    public String sendPurchaseInwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws ApiException {

        // Rejects a bill that EmptyUtil reports as empty before anything is logged or sent; the
        // error detail is blank because there is no whNo to report.
        if (EmptyUtil.isEmpty(whOpstoreOpDomain)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        // Logs the inbound bill as JSON before the remote call, so the payload is recorded even
        // when the send later fails; this serialization runs outside the try below.
        logger.error(SYS_CODE + ".sendPurchaseInwhNoticeBill", "接收数据\n"+ JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
        // Declared outside the try so the catch block can log whatever reply arrived; it is still
        // null when the exception happens before execute returns.
        JbsWmsPurInWhNoticeResponse executeResponse = null;
        try{
            String url500 = "http://wms-gateway.example/open/edi/qimen";
            // Each call gets a new facade bound to the same gateway endpoint used by the other
            // bill-sending methods.
            HttpFormfacade formfacade = new HttpFormfacade(url500);
            JbsWmsPurInWhNoticeRequest request = new JbsWmsPurInWhNoticeRequest();
            // The method name tells the gateway which operation to run; the inbound bill methods
            // send the in-order name and the outbound ones the out-order name, while all four use
            // the same request and response classes.
            request.setApiMethodName("swift.in.order.create");
            request.setDataBody(whOpstoreOpDomain);
            executeResponse = formfacade.execute(request);
            // A missing reply and a reply whose success flag is false are treated alike as a send
            // failure.
            if(null == executeResponse || !executeResponse.getSuccess()){
                logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
                // Unlike the other send methods, the failure detail here is the bill's whNo
                // serialized to JSON, not the gateway reply, so the caller learns which bill was
                // refused but not why.
                return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain.getWhNo()));
            }else {
                // On success the whole gateway reply is serialized and returned as the success
                // payload, so callers pull any gateway fields out of that string.
                return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(executeResponse));
            }
        }catch (Exception e){
            // Any exception thrown while building, sending or reading the reply is caught here and
            // returned as an error string, so it does not reach the caller.
            logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
            e.printStackTrace();
            return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain.getWhNo()));
        }
    }

    // 入库通知单回告
    @Override
    public String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException {

        // Receive methods take raw JSON text; a payload StringUtils reports as blank is refused
        // before any parsing.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".receivePurchaseInwhConfirmBill", "接收数据\n"+dataStr);

        // Parses the text as a JSON list of WhOpstoreOpDomain, including the nested goods and SKU
        // lists used below; the cast to the generic list type is unchecked.
        List<WhOpstoreOpDomain> domainList = (List<WhOpstoreOpDomain>) JsonUtil.buildNormalBinder().getJsonToList(dataStr,WhOpstoreOpDomain.class);
        // A parse that yields null or an empty list gets the same message as blank input, so the
        // caller cannot tell these cases apart from the result.
        if(ListUtil.isEmpty(domainList)){
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return  JbsUtils.getErrorMap("param is null","");
        }else {
            // Re-serializes the parsed list, which shows which fields the parser actually bound,
            // next to the raw text logged above.
            logger.error(SYS_CODE +".receivePurchaseInwhConfirmBill", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(domainList));
        }

        // Collects one "whNo>异常;" entry per bill that fails in the loop; it stays empty only when
        // every bill succeeds, and that alone picks the final result.
        String errorCodes = "";
        for (WhOpstoreOpDomain whOpstoreOpDomain : domainList) {
            // The same fixed tenant code is written on the bill, on each goods line and on each
            // SKU under it, replacing any value in the payload; the isNotEmpty checks skip goods
            // or SKU lists that are missing or empty.
            whOpstoreOpDomain.setTenantCode("2019071800001392");
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
                for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                    whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
                    List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                    if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                        for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                            whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
                        }
                    }
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            // Only a failure while serializing a bill is counted; the tenant stamping above runs
            // outside this try, so an exception there escapes the method.
            try {
                sendMap.put("whOpstoreOpDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                logger.error(SYS_CODE +".make whOpstoreOpDomain>>>",JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
            } catch (Exception e) {
                logger.error(SYS_CODE, "save Data Exception"+JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                // Records the failing bill and moves on, so one bad bill does not stop the rest;
                // for example, with bills A, B and C where B fails, errorCodes ends as "B>异常;".
                errorCodes += whOpstoreOpDomain.getWhNo()+">异常;";
                e.printStackTrace();
            }
        }

        // Any recorded failure turns the whole result into an error whose detail lists the failed
        // whNos, e.g. "ErrorCode:B>异常;", even if other bills succeeded; otherwise the result is
        // success with an empty payload.
        if (StringUtils.isNotBlank(errorCodes)){
            return  JbsUtils.getErrorMap("部分数据处理失败","ErrorCode:"+errorCodes);
        }else {
            return  JbsUtils.getSuccessMap("");
        }
    }
    // 出库通知单
    @Override
    public String sendPurchaseExwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws ApiException {
        // Same guard, log, send and reply checks as sendPurchaseInwhNoticeBill; only the operation
        // name and the failure detail differ.
        if (EmptyUtil.isEmpty(whOpstoreOpDomain)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".sendPurchaseExwhNoticeBill", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
        JbsWmsPurInWhNoticeResponse executeResponse = null;
        try{
            String url500 = "http://wms-gateway.example/open/edi/qimen";
            HttpFormfacade formfacade = new HttpFormfacade(url500);
            JbsWmsPurInWhNoticeRequest request = new JbsWmsPurInWhNoticeRequest();
            // Out-order operation; sendAllotExwhNoticeBill sends the same name, so the gateway
            // receives both kinds of outbound bill as the same call.
            request.setApiMethodName("swift.out.order.create");
            request.setDataBody(whOpstoreOpDomain);
            executeResponse = formfacade.execute(request);
            if(null == executeResponse || !executeResponse.getSuccess()){
                logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
                // The failure detail is the serialized gateway reply, carrying whatever error
                // fields it returned, rather than the bill's whNo.
                return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(executeResponse));
            }else {
                return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(executeResponse));
            }
        }catch (Exception e){
            logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
            e.printStackTrace();
            // executeResponse is still null if the exception came before execute returned, so the
            // detail then carries no reply data.
            return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(executeResponse));
        }
    }

    // 出库通知单回告
    @Override
    public String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException {
        // Same parse, stamp and serialize sequence as receivePurchaseInwhConfirmBill, including
        // the rule that any single failure makes the whole result an error.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".receivePurchaseExwhConfirmBill", "接收数据\n" + dataStr);
        List<WhOpstoreOpDomain> domainList = (List<WhOpstoreOpDomain>) JsonUtil.buildNormalBinder().getJsonToList(dataStr,WhOpstoreOpDomain.class);
        if(ListUtil.isEmpty(domainList)){
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return  JbsUtils.getErrorMap("param is null","");
        }else {
            logger.error(SYS_CODE +".receivePurchaseExwhConfirmBill", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(domainList));
        }

        String errorCodes = "";
        for (WhOpstoreOpDomain whOpstoreOpDomain : domainList) {
            whOpstoreOpDomain.setTenantCode("2019071800001392");
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
                for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                    whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
                    List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                    if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                        for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                            whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
                        }
                    }
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                sendMap.put("whOpstoreOpDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                logger.error(SYS_CODE,".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
            } catch (Exception e) {
                errorCodes += whOpstoreOpDomain.getWhNo()+">异常;";
                e.printStackTrace();
                logger.error(SYS_CODE, "save Data Exception");
            }
        }
        if (StringUtils.isNotBlank(errorCodes)){
            // Unlike the sibling receive methods, this one prefixes the failure list with
            // "ErrorWhNo:" instead of "ErrorCode:", so a caller that parses the detail must accept
            // both prefixes.
            return  JbsUtils.getErrorMap("部分数据处理失败","ErrorWhNo:"+errorCodes);
        }else {
            return  JbsUtils.getSuccessMap("");
        }
    }

    // 仓库调拨出库通知单
    @Override
    public String sendAllotExwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws Exception {
        // This method declares throws Exception, broader than the ApiException of its siblings, so
        // callers must handle the wider checked type even though the body catches send errors
        // itself.
        if (EmptyUtil.isEmpty(whOpstoreOpDomain)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        JbsWmsPurInWhNoticeResponse executeResponse = null;
        logger.error(SYS_CODE +".sendAllotExwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
        try{
            String url500 = "http://wms-gateway.example/open/edi/qimen";
            HttpFormfacade formfacade = new HttpFormfacade(url500);
            JbsWmsPurInWhNoticeRequest request = new JbsWmsPurInWhNoticeRequest();
            // Reuses the out-order operation name, so the gateway receives this bill in the same
            // way as a purchase outbound bill; only which method the caller picks tells them apart
            // on this side.
            request.setApiMethodName("swift.out.order.create");
            request.setDataBody(whOpstoreOpDomain);
            executeResponse = formfacade.execute(request);
            // Failure handling matches the outbound purchase send: the detail is the serialized
            // reply, not the whNo.
            if(null == executeResponse || !executeResponse.getSuccess()){
                logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
                return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(executeResponse));
            }else {
                return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(executeResponse));
            }
        }catch (Exception e){
            logger.error(SYS_CODE,"数据发送异常\n"+ JsonUtil.buildNormalBinder().toJson(executeResponse));
            e.printStackTrace();
            return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(executeResponse));
        }
    }

    // 仓库调拨出库通知单回告
    @Override
    public String receiveAllotExwhConfirmBill(String dataStr) throws ApiException {
        // Another copy of the receive flow with the "ErrorCode:" prefix; changes to tenant
        // stamping or error reporting must be repeated in each copy to keep them consistent.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".receiveAllotExwhConfirmBill", "接收数据\n" + dataStr);
        List<WhOpstoreOpDomain> domainList = (List<WhOpstoreOpDomain>) JsonUtil.buildNormalBinder().getJsonToList(dataStr,WhOpstoreOpDomain.class);
        if(ListUtil.isEmpty(domainList)){
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return  JbsUtils.getErrorMap("param is null","");
        }else {
            logger.error(SYS_CODE +".receiveAllotExwhConfirmBill", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(domainList));
        }
        String errorCodes = "";
        // Bills are handled one at a time in payload order, and each bill's tenant code is stamped
        // before that bill is serialized.
        for (WhOpstoreOpDomain whOpstoreOpDomain : domainList) {
            whOpstoreOpDomain.setTenantCode("2019071800001392");
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
                for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                    whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
                    List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                    if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                        for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                            whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
                        }
                    }
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                sendMap.put("whOpstoreOpDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                logger.error(SYS_CODE,".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
            } catch (Exception e) {
                errorCodes += whOpstoreOpDomain.getWhNo()+">异常;";
                e.printStackTrace();
                logger.error(SYS_CODE, "save Data Exception");
            }
        }
        if (StringUtils.isNotBlank(errorCodes)){
            return  JbsUtils.getErrorMap("部分数据处理失败","ErrorCode:"+errorCodes);
        }else {
            return  JbsUtils.getSuccessMap("");
        }
    }

    // 仓库调拨入库通知单
    @Override
    public String sendAllotInwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws ApiException {
        if (EmptyUtil.isEmpty(whOpstoreOpDomain)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        JbsWmsPurInWhNoticeResponse executeResponse = null;
        logger.error(SYS_CODE +".sendAllotInwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
        try{
            String url500 = "http://wms-gateway.example/open/edi/qimen";
            HttpFormfacade formfacade = new HttpFormfacade(url500);
            JbsWmsPurInWhNoticeRequest request = new JbsWmsPurInWhNoticeRequest();
            // In-order operation name, shared with sendPurchaseInwhNoticeBill, but failures here
            // report the gateway reply rather than the whNo.
            request.setApiMethodName("swift.in.order.create");
            request.setDataBody(whOpstoreOpDomain);
            executeResponse = formfacade.execute(request);
            if(null == executeResponse || !executeResponse.getSuccess()){
                logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
                // The error detail is the serialized reply, so a refused bill can only be
                // identified from fields the gateway echoes back.
                return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(executeResponse));
            }else {
                return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(executeResponse));
            }
        }catch (Exception e){
            logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
            e.printStackTrace();
            return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(executeResponse));
        }
    }

    // 仓库调拨入库通知单回告
    @Override
    public String receiveAllotInwhConfirmBill(String dataStr) throws ApiException {
        // Parsed and stamped exactly like the other confirmation receivers; a payload whose parse
        // yields null or an empty list is reported as "param is null".
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".receiveAllotInwhConfirmBill", "接收数据\n" + dataStr);
        List<WhOpstoreOpDomain> domainList = (List<WhOpstoreOpDomain>) JsonUtil.buildNormalBinder().getJsonToList(dataStr,WhOpstoreOpDomain.class);
        if(ListUtil.isEmpty(domainList)){
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return  JbsUtils.getErrorMap("param is null","");
        }else {
            logger.error(SYS_CODE +".receiveAllotInwhConfirmBill", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(domainList));
        }
        String errorCodes = "";
        for (WhOpstoreOpDomain whOpstoreOpDomain : domainList) {
            whOpstoreOpDomain.setTenantCode("2019071800001392");
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
                for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                    whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
                    List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                    if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                        for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                            whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
                        }
                    }
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                sendMap.put("whOpstoreOpDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                logger.error(SYS_CODE,".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
            } catch (Exception e) {
                errorCodes += whOpstoreOpDomain.getWhNo()+">异常;";
                e.printStackTrace();
                logger.error(SYS_CODE, "save Data Exception");
            }
        }
        if (StringUtils.isNotBlank(errorCodes)){
            return  JbsUtils.getErrorMap("部分数据处理失败","ErrorCode:"+errorCodes);
        }else {
            return  JbsUtils.getSuccessMap("");
        }
    }

    /**
     * Handles this bill type with the same flow as the confirmation receivers: parse into
     * WhOpstoreOpDomain, stamp the tenant code on all three levels, then report success only if no
     * bill failed.
     */
    @Override
    public String receivePALBill(String dataStr) throws ApiException {
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".receivePALBill", "接收数据\n" + dataStr);
        List<WhOpstoreOpDomain> domainList = (List<WhOpstoreOpDomain>) JsonUtil.buildNormalBinder().getJsonToList(dataStr,WhOpstoreOpDomain.class);
        if(ListUtil.isEmpty(domainList)){
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return  JbsUtils.getErrorMap("param is null","");
        }else {
            logger.error(SYS_CODE +".receivePALBill", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(domainList));
        }
        String errorCodes = "";
        for (WhOpstoreOpDomain whOpstoreOpDomain : domainList) {
            whOpstoreOpDomain.setTenantCode("2019071800001392");
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
                for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                    whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
                    List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                    if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                        for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                            whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
                        }
                    }
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                sendMap.put("whOpstoreOpDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                logger.error(SYS_CODE,".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
            } catch (Exception e) {
                errorCodes += whOpstoreOpDomain.getWhNo()+">异常;";
                e.printStackTrace();
                logger.error(SYS_CODE, "save Data Exception");
            }
        }
        // As in the other receivers, a single failing bill makes the whole call an error, with
        // every failed whNo listed after the prefix.
        if (StringUtils.isNotBlank(errorCodes)){
            return  JbsUtils.getErrorMap("部分数据处理失败","ErrorCode:"+errorCodes);
        }else {
            return  JbsUtils.getSuccessMap("");
        }
    }

    // 库存调整推送
    @Override
    public String receiveWhAdjustment(String dataStr) throws ApiException {
        // Stock adjustments arrive in the same bill shape, so the payload is parsed as a
        // WhOpstoreOpDomain list, not as a separate adjustment type.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".receiveWhAdjustment", "接收数据\n" + dataStr);
        List<WhOpstoreOpDomain> domainList = (List<WhOpstoreOpDomain>) JsonUtil.buildNormalBinder().getJsonToList(dataStr,WhOpstoreOpDomain.class);
        if(ListUtil.isEmpty(domainList)){
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return  JbsUtils.getErrorMap("param is null","");
        }else {
            logger.error(SYS_CODE +".receiveWhAdjustment", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(domainList));
        }
        String errorCodes = "";
        // For each adjustment bill, the tenant code is applied to the bill, its goods and its
        // SKUs, and the bill is then serialized, so the result shape matches the other receive
        // methods.
        for (WhOpstoreOpDomain whOpstoreOpDomain : domainList) {
            whOpstoreOpDomain.setTenantCode("2019071800001392");
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isNotEmpty(whOpstoreGoodsOpDomainList)) {
                for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                    whOpstoreGoodsOpDomain.setTenantCode("2019071800001392");
                    List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                    if (ListUtil.isNotEmpty(whOpstoreSkuOpDomainList)) {
                        for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                            whOpstoreSkuOpDomain.setTenantCode("2019071800001392");
                        }
                    }
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                sendMap.put("whOpstoreOpDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
                logger.error(SYS_CODE,".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomain));
            } catch (Exception e) {
                errorCodes += whOpstoreOpDomain.getWhNo()+">异常;";
                e.printStackTrace();
                logger.error(SYS_CODE, "save Data Exception");
            }
        }
        if (StringUtils.isNotBlank(errorCodes)){
            return  JbsUtils.getErrorMap("部分数据处理失败","ErrorCode:"+errorCodes);
        }else {
            return  JbsUtils.getSuccessMap("");
        }
    }

    // 仓库库存查询
    @Override
    public String sendWhQueryInfo(Map<String, Object> paramsMap) throws ApiException {

        // Needs a parameter map that MapUtil does not report as empty; the two keys read below are
        // not checked one by one, so a missing key passes null into the request.
        if (MapUtil.isEmpty(paramsMap)) {
            logger.error(SYS_CODE, "param is null");
            return  JbsUtils.getErrorMap("param is null","");
        }
        logger.error(SYS_CODE +".sendWhQueryInfo", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        JbsWmsQueryWhInfoResponse executeResponse = null;
        try{
            // Stock queries use a different gateway path from the bill methods and their own
            // request type, and no apiMethodName is set here.
            String url500 = "http://wms-gateway.example/open/edi/swift/inventory";
            HttpFormfacade formfacade = new HttpFormfacade(url500);
            JbsWmsQueryWhInfoRequest request = new JbsWmsQueryWhInfoRequest();
            // Both values are cast to raw List; a value of another type throws ClassCastException,
            // which the catch below turns into the "数据发送异常" error. The keys must match "skuNoList"
            // and "warhouseCode" exactly.
            request.setSkuNoList((List) paramsMap.get("skuNoList"));
            request.setWarhouseCode((List) paramsMap.get("warhouseCode"));
            executeResponse = formfacade.execute(request);
            // Same success test as the bill sends; on success the whole query reply is serialized,
            // so callers extract stock figures from the returned string.
            if(null == executeResponse || !executeResponse.getSuccess()){
                logger.error(SYS_CODE,"数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
                return  JbsUtils.getErrorMap("数据发送失败",JsonUtil.buildNormalBinder().toJson(executeResponse));
            }else {
                return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(executeResponse));
            }
        }catch (Exception e){
            // As in the bill sends, executeResponse is still null when the request failed before a
            // reply was read, so the error detail may hold no gateway data.
            logger.error(SYS_CODE,"数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(executeResponse));
            e.printStackTrace();
            return  JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(executeResponse));
        }
    }

}
