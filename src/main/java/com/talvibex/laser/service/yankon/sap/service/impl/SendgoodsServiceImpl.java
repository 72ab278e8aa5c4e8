/*
 * Moves shipping documents between the internal service router and a remote order interface
 * reached through HttpFormfacade, under the interface ids IF211, IF213, IF215 and IF219.
 * addSendgoods validates incoming documents and saves them. OrderSendApplyStr builds a request
 * from a stored document, its goods lines and its contract, sends it, and writes the returned
 * numbers or the failure message back. When dataOpnextbillstate is 89 it hands the work to
 * OrderSendApplyBatch instead. orderSendQuery is the polling pass: it loads documents in dataState
 * 11, queries each one, re-pushes failures, and advances successful ones to the next workflow
 * node. All reads and writes go through getQueryResutl and getInternalRouter().inInvoke, with
 * parameters serialized to JSON.
 */
package com.talvibex.laser.service.yankon.sap.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.router.HttpResponseBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.hw.saas.common.constant.ResultCodeEnum;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.ResponseData;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.SendgoodsService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.ValidatorUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendApplyRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendApplyResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendBatchApplyRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendBatchApplyResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendQueryRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendQueryResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.SendOrderSalesUpdateRequest;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 采购发货单接入实现
 */
public class SendgoodsServiceImpl extends BaseServiceImpl implements  SendgoodsService{
    /**
     * Shared Jackson mapper, used only by buildSuccResponse and buildFailResponse; all other
     * serialization goes through the JsonUtil binders.
     */
    ObjectMapper mapper = new  ObjectMapper();
    /**
     * Prefix for every log tag in this class, such as SYS_CODE + ".addSendgoods", so each entry
     * can be traced to its method.
     */
    private String SYS_CODE = "yankonSap.SendgoodsServiceImpl";
    /**
     * Upper bound checked by addSendgoods: a batch of 201 documents is rejected before any
     * validation or save.
     */
    private final Integer MAX_SEND_COUNT = 200;


    /**
     * Validates the whole batch first and saves only if every document and goods line passes.
     * Messages from all documents are joined into one 400 reply. Saving then runs one document at
     * a time through sg.sendgoodsEngine.sendsaveSgSendgoods. The first blank or non-success reply
     * stops the loop with a 400, and this method leaves documents saved earlier in the loop as
     * they are. The result is always a JSON HttpResponseBean string.
     */
    @Override
    public String addSendgoods(List<SgSendgoodsDomain> sendgoodsList) throws IOException {
        // A null list and an empty list are both rejected here with INVALID_PARAM.
        if (CollectionUtils.isEmpty(sendgoodsList)) {
            logger.error(SYS_CODE + ".addSendgoods", "sendgoodsList is empty!");
            return buildFailResponse(400,new ResponseData<>(ResultCodeEnum.INVALID_PARAM.getResultCode(), ResultCodeEnum.INVALID_PARAM.getResultMsg()) );
        }

        if (sendgoodsList.size() > MAX_SEND_COUNT) {
            logger.error(SYS_CODE + ".sendMemjobList", "memjobListCode list must <= 200!");
            return buildFailResponse(400,new ResponseData<>(ResultCodeEnum.INVALID_PARAM.getResultCode(),"同步记录过多，每次最多同步200条"));
        }

        StringBuilder sb = new StringBuilder();
        String str = null;
        // Errors are collected rather than returned on the first one, so a single reply lists
        // problems across all documents.
        for (SgSendgoodsDomain sendgoods : sendgoodsList) {
            str = ValidatorUtil.validateDto(sendgoods);
            if (StringUtils.isNotBlank(str)) {
                sb.append(sendgoods.getSendgoodsCode()+"参数错误：" + str);
            }
            // A document without goods lines is reported and its lines are skipped. Any message in
            // sb ends the method before saving, so the save loop below only sees documents with
            // non-empty goods lists.
            if(CollectionUtils.isEmpty(sendgoods.getSgSendgoodsGoodsDomainList())){
                sb.append("出货单商品明细列表为空; ");
                continue;
            }
            for (SgSendgoodsGoodsDomain sendgoodsGoods: sendgoods.getSgSendgoodsGoodsDomainList()) {
                str = ValidatorUtil.validateDto(sendgoodsGoods);
                if (StringUtils.isNotBlank(str)) {
                    sb.append(sendgoodsGoods.getSendgoodsGoodsCode()+"商品明细参数错误：" + str);
                }
            }
        }
        if (sb.length() > 0) {
            logger.error(SYS_CODE + ".addSendgoods", "sendgoodsList param error!\t" + sb.toString());
            return buildFailResponse(400, new ResponseData<>(ResultCodeEnum.INVALID_PARAM.getResultCode(), sb.toString()));
        }
        // Defaults and generated codes are applied only after the whole batch has passed
        // validation.
        for (SgSendgoodsDomain sendgoods : sendgoodsList) {
            if (StringUtils.isBlank(sendgoods.getTenantCode())) {
                // A blank tenant code is replaced with the fixed default "00000000".
                sendgoods.setTenantCode("00000000");
            }
            if (StringUtils.isBlank(sendgoods.getSendgoodsCode())) {
                // A missing document code is generated by getNo before the lines are touched,
                // because each line copies the document's code and tenant just below.
                sendgoods.setSendgoodsCode(getNo(null, "SgSendgoods", "sgSendgoods", sendgoods.getTenantCode()));
            }
            for (SgSendgoodsGoodsDomain sendgoodsGoods: sendgoods.getSgSendgoodsGoodsDomainList()) {
                sendgoodsGoods.setSendgoodsCode(sendgoods.getSendgoodsCode());
                sendgoodsGoods.setTenantCode(sendgoods.getTenantCode());
                if (StringUtils.isBlank(sendgoodsGoods.getSendgoodsGoodsCode())) {
                    // Lines that already have a code keep it; only blank line codes get a fresh
                    // UUID string.
                    sendgoodsGoods.setSendgoodsGoodsCode(createUUIDString());
                }
            }
            Map<String, Object> paramsMap=new HashMap<>();
            paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sendgoods));
            // The whole document, goods lines included, is sent as one JSON string under the key
            // sgSendgoodsDomain.
            String json = (String) getInternalRouter().inInvoke("sg.sendgoodsEngine.sendsaveSgSendgoods", paramsMap);
            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".json is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
                return buildFailResponse(400, new ResponseData<>(ResultCodeEnum.INVALID_PARAM.getResultCode(),sendgoods.getSendgoodsCode() + "新增发货单失败"));
            }
            // The reply is read as a flat string map. Only state equal to "success" counts as
            // saved, so a missing key or any other value fails the batch at this document.
            Map<String,String> dataMap= (Map<String,String>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
            if(null!=dataMap&&StringUtils.equals("success",dataMap.get("state"))){
                continue;
            }
            logger.error(SYS_CODE + ".json is null ! json: \t", json);
            return buildFailResponse(400, new ResponseData<>(ResultCodeEnum.INVALID_PARAM.getResultCode(),sendgoods.getSendgoodsCode() + "新增发货单失败"));
        }
        // The count is the input size, which equals the number saved, since any failure has
        // already returned.
        return buildSuccResponse(new ResponseData<>("成功新增出库单"+sendgoodsList.size()+"条！"));
    }

    /**
     * Rejects only a null or empty list; any non-empty list gets a success reply with no further
     * checks or calls.
     */
    @Override
    public HtmlJsonReBean OrderStockDecide(List<SgSendgoodsDomain> sendgoodsList) throws Exception {
        logger.info(SYS_CODE + ".OrderSendApply.param", JsonUtil.buildNormalBinder().toJson(sendgoodsList));
        if(ListUtil.isEmpty(sendgoodsList)){
            logger.error(SYS_CODE + ".OrderSendApply.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        return ChargeUtils.makeSuccessHtmlJson("success");
    }


    /**
     * 1. 组装参数
     * 2. 请求sap接口
     * 3. 返回结果
     */
    @Override
    public HtmlJsonReBean OrderSendApply(OcContractDomain ocContractDomain) throws Exception {
        // Builds the request from a contract rather than from a stored document, using
        // assSapSendGoods, and sends it through IF211. On success it returns the response's
        // returnData wrapped as a success reply. Unlike OrderSendApplyStr it writes nothing back,
        // and any exception from execute propagates to the caller.
        logger.info(SYS_CODE + ".OrderSendApply.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        //校验参数
        if(null == ocContractDomain ||StringUtils.isBlank(ocContractDomain.getContractBillcode())){
            logger.error(SYS_CODE + ".OrderSendApply.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        // A new HttpFormfacade is created on each call with the interface id; the assembler below
        // fills the request object in place.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF211");
        OrdeSendApplyRequest ordeSendApplyRequest = new OrdeSendApplyRequest();
        //组装订单参数
        String assResult = assSapSendGoods(ordeSendApplyRequest,ocContractDomain);
        if(StringUtils.isBlank(assResult)){
            logger.error(SYS_CODE + ".OrderSendApply.assSapSendGoods.null", "assSapSendGoods is null");
            return ChargeUtils.makeErrorHtmlJson("error", "组装SAP请求参数失败", null);
        }
        //请求sap
        OrdeSendApplyResponse execute = httpFormfacade.execute(ordeSendApplyRequest);
        // A null response and an unsuccessful one give the same error reply, and the remote
        // message is not passed back.
        if (null == execute || !execute.isSuccess()) {
            return ChargeUtils.makeErrorHtmlJson("error", "接口返回数据为空", null);
        }
        return ChargeUtils.makeSuccessHtmlJson(execute.getReturnData());
    }


    /**
     * 发货单查询job
     * @return
     * @throws Exception
     */
    @Override
    public synchronized HtmlJsonReBean orderSendQuery(String sendgoodsCode) throws Exception
    {
        // Polling pass over documents in dataState 11 for the fixed tenant, optionally narrowed to
        // one sendgoodsCode. The method is synchronized, so two passes on the same instance never
        // run together. Documents whose contractObillcode starts with 008 go straight to the next
        // node; the rest are queried, then re-pushed or marked. Returns one map per queried
        // document, from its code to the query's returnData.
        logger.debug("----1，进入发货单查询job----");

        // Without sendgoodsCode the filter covers every matching document; with it, only that one.
        // The state and tenant filters are fixed strings, not caller input.
        Map<String, Object> paramsMap = new HashMap<String, Object>(){
            {
                if(StringUtils.isNotBlank(sendgoodsCode)){
                    put("sendgoodsCode",sendgoodsCode);
                }
                put("dataState","11");
                put("tenantCode", "568457092274532359");
            }
        };
        QueryResult<SgSendgoodsReDomain> queryResult=querySgSendGoods( paramsMap);
        // querySgSendGoods returns null instead of an empty result, so both checks lead to the
        // same success reply.
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
           logger.debug("----2，没有需要修正的发货单数据------");
            return ChargeUtils.makeSuccessHtmlJson("没有需要修正的发货单数据");
        }
        // One request object is reused for every document; only ZDMSDN is overwritten before each
        // call.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF213");
        OrdeSendQueryRequest ordeSendQueryRequest = new OrdeSendQueryRequest();
        List<Object> returnStrList = new ArrayList<>();
        for(SgSendgoodsReDomain sgSendgoodsDomain:queryResult.getList()){
            //查询发货单商品数据
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains=querySgSendGoodsGoodsList(sgSendgoodsDomain.getSendgoodsCode(),sgSendgoodsDomain.getTenantCode());
            if(ListUtil.isEmpty(sendgoodsGoodsDomains)){
                logger.debug("----3，没有查询到发货单商品数据------"+sgSendgoodsDomain.getSendgoodsCode());
                continue;
            }

            // The lines are attached to the document because both the re-push and
            // updateSgSendgoods read them from the domain.
            sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomains);

            String contractObillcode = sgSendgoodsDomain.getContractObillcode();
            //判断是否有sap的编号
            if (StringUtils.isBlank(contractObillcode) || contractObillcode.length() < 3 || (contractObillcode.length()>=3&&!contractObillcode.substring(0,3).equals("008") )) {
                logger.debug("----5，推送sap发货单未成功------"+sgSendgoodsDomain.getSendgoodsCode());
                // A document already marked with roadName "error" is skipped on the general pass
                // but still processed when a sendgoodsCode is given, so a single document can be
                // retried by its code.
                if(StringUtils.equals("error",sgSendgoodsDomain.getRoadName())&&StringUtils.isBlank(sendgoodsCode)){
                    logger.error(SYS_CODE + ".orderSendQuery.roadName");
                    continue;
                }
                Map dataMap = new HashMap();
                ordeSendQueryRequest.setZDMSDN(sgSendgoodsDomain.getSendgoodsCode());
                OrdeSendQueryResponse execute = httpFormfacade.execute(ordeSendQueryRequest);
                logger.info(SYS_CODE + ".orderSendQuery.execute",JsonUtil.buildNonDefaultBinder().toJson(execute));
                // A null response from the query is recorded with no return data and is handled by
                // the null check below.
                dataMap.put(sgSendgoodsDomain.getSendgoodsCode(),null == execute ? null : execute.getReturnData());
                // Every queried document adds an entry, even when the query fails, so the reply
                // lists every attempt.
                returnStrList.add(dataMap);
                logger.error(SYS_CODE+"execute9===",JsonUtil.buildNormalBinder().toJson(execute));
                // A null or unsuccessful query triggers a fresh push through OrderSendApplyStr.
                // That call may route to the batch interface, or sleep, depending on the flag and
                // state it checks.
                if (null == execute || !execute.isSuccess()) {
                    //重新推送sap
                    String code = OrderSendApplyStr(sgSendgoodsDomain);
                    logger.error(SYS_CODE+"code==="+code);
                    // A successful re-push advances the document with dataState 8 at once and
                    // skips the rest of this iteration.
                    if("success".equals(code)){
                        Map nextMap = new HashMap();
                        nextMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
                        nextMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
                        nextMap.put("dataState",8);
                        //调用发货单节点下一步
                        logger.debug("----9--再次推送成功调用发货单节点下一步------"+sgSendgoodsDomain.getSendgoodsCode());
                        getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext", nextMap);
                        continue;
                    }else{
                        logger.error(SYS_CODE + ".orderSendQuery.execute.null", JsonUtil.buildNonNullBinder().toJson(ordeSendQueryRequest));
                        // On a failed re-push, roadName is set to "error" only when
                        // contractObillcode is blank, or when it is longer than three characters,
                        // does not start with 008, and roadName is still blank. Example: "ABC1"
                        // with a blank roadName is marked, but "ABC" (exactly three characters) is
                        // not.
                        if (StringUtils.isBlank(contractObillcode) || (StringUtils.isNotBlank(contractObillcode)&&(contractObillcode.length()>3 &&(!contractObillcode.substring(0,3).equals("008")) &&  (StringUtils.isBlank(sgSendgoodsDomain.getRoadName()))))) {
                            //修改发货单
                            logger.debug("----5.1，开始推送sap发货单------"+sgSendgoodsDomain.getSendgoodsCode());
                            // This "error" mark is what the roadName check above tests on later
                            // general passes.
                            updateSgSendgoodsStates(sgSendgoodsDomain,"error");
                        }
                        // Failed re-pushes never reach the next-node call.
                        continue;
                    }
                }

                // Reached only after a successful query, so execute is non-null here.
                String returnData = execute.getReturnData();
                if (StringUtils.isBlank(returnData)) {
                    logger.error(SYS_CODE + ".orderSendQuery.execute.getReturnData", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    // Blank return data is recorded as the query's message plus an invoice state
                    // in the memo. The iteration then stops without the next-node call.
                    updateSgSendgoodsMsg(sgSendgoodsDomain, execute);
                    continue;
                }
                // The return data is in the key=value text form parsed by getDataList; the parsed
                // maps are re-serialized and bound to OrdeSendApplyResponse items.
                List<OrdeSendApplyResponse> itemList = (List<OrdeSendApplyResponse>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(getDataList(returnData)), OrdeSendApplyResponse.class);
                if (ListUtil.isEmpty(itemList)) {
                    logger.error(SYS_CODE + ".orderSendQuery.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    updateSgSendgoodsMsg(sgSendgoodsDomain, execute);
                    continue;
                }
                logger.debug("----6，回写sap发货单数据------"+sgSendgoodsDomain.getSendgoodsCode());
                // Writes the returned numbers onto the lines and the document, then falls through
                // to the next-node call.
                updateSgSendgoods(sgSendgoodsDomain, itemList);
            }
            // Reached by documents whose code already starts with 008 and by those whose query
            // results were just written back.
            Map nextMap = new HashMap();
            nextMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            nextMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            nextMap.put("dataState",8);
            //调用发货单节点下一步
            logger.debug("----8，调用发货单节点下一步------"+sgSendgoodsDomain.getSendgoodsCode());
            getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext", nextMap);
        }

        return ChargeUtils.makeSuccessHtmlJson(returnStrList);
    }



    /**
     * Stores the given value in roadName and saves the whole document through
     * sg.sendgoods.updateSendgoods. It changes the passed domain, so the caller's object carries
     * the new value too.
     */
    private void updateSgSendgoodsStates(SgSendgoodsDomain sgSendgoodsDomain, String dataStates) {
        Map<String, Object> params = new HashMap<>();
        sgSendgoodsDomain.setRoadName(dataStates);
        params.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(params));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", params);
    }

    /**
     * 修改备注
     * @param  sgSendgoodsDomain
     * @param returnData
     * @return void
     */
    private void updateSgSendgoodsMsg(SgSendgoodsReDomain sgSendgoodsDomain, OrdeSendQueryResponse returnData) {
        // A missing reply is replaced by an error response so it is still recorded; ZTYPE "E"
        // leads to invoice state 4 below.
        if(returnData == null){
            returnData = new OrdeSendQueryResponse();
            returnData.setZTYPE("E");
            returnData.setZMESG("返回为null");
        }
        logger.info(SYS_CODE+".updateSgSendgoodsMsg.memo",sgSendgoodsDomain.getMemo());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = simpleDateFormat.format(new Date());
        // The memo is replaced, not appended. It becomes the message, a comma, and the current
        // time in yyyy-MM-dd HH:mm:ss form.
        sgSendgoodsDomain.setMemo(returnData.getZMESG() + "," + dateStr);
        // Only ZTYPE exactly "S" gives 3; "E", any other value or null gives 4.
        sgSendgoodsDomain.setSendgoodsInvstate("S".equals(returnData.getZTYPE()) ? 3 : 4);
        Map<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE+".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // The whole document is sent, so any other field changed on it earlier in the call chain
        // is saved as well.
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }

    /**
     * 商品
     * @param  sendgoodsCode
     * @param tenantCode
     */
    private List<SgSendgoodsGoodsDomain> querySgSendGoodsGoodsList(String sendgoodsCode, String tenantCode) {
        // Looks up one document's goods lines by code and tenant through the paged query. It
        // returns null, not an empty list, when nothing is found, and callers test the result with
        // ListUtil.isEmpty.
        Map paramsMap = new HashMap();
        paramsMap.put("sendgoodsCode",sendgoodsCode);
        paramsMap.put("tenantCode",tenantCode);
        Map<String, Object> sendMap = new HashMap<String,Object>(){
            {
                put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            }
        };
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl.getList();
        }
        return null;
    }

    /**
     * 执行新增发货单sap
     * @param sgSendgoodsDomain
     * @return
     * @throws Exception
     */
    @Override
    public String OrderSendApplyStr(SgSendgoodsDomain sgSendgoodsDomain) throws Exception {
        // Pushes one stored document with its goods lines and returns "success" or "error". Checks
        // run in this order: input, the shared flag, batch state 89, then the single interface.
        // Every failure after assembly sets packageMode "11" before updateSgSendgoodsMsg1, which
        // puts the document back in dataState 11, the state orderSendQuery selects. Assembly
        // failures return "error" without any write.
        logger.debug(SYS_CODE + ".OrderSendApplyStr.param", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        //校验参数
        if(null == sgSendgoodsDomain ||StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode()) || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
            logger.error(SYS_CODE + ".OrderSendApplyStr.null", "param is null");
            return "error";
        }
        // The flag is looked up through SupDisUtil on every call rather than stored in this class.
        String sendgoodsFlag = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-sendgoods_check-sendgoods_check");
        if (StringUtils.isNotBlank(sendgoodsFlag) && "1".equals(sendgoodsFlag)) {
            // Flag "1" refuses every push. Flag "2" delays each push by 61 seconds and then
            // continues. Any other value, or a blank one, proceeds at once.
            return "error";
        }
        if (StringUtils.isNotBlank(sendgoodsFlag) && "2".equals(sendgoodsFlag)) {
            // When reached from the synchronized orderSendQuery, this sleep holds that whole pass
            // for 61 seconds per re-pushed document.
            Thread.sleep(61000);
        }

        //状态为89时走批量调用
        Integer opnextbillstate = sgSendgoodsDomain.getDataOpnextbillstate();
        // State 89 hands the whole document to the batch interface and returns its result; none of
        // the single-interface steps below run.
        if (null != opnextbillstate && opnextbillstate == 89) {
            return OrderSendApplyBatch(sgSendgoodsDomain);
        }


        HttpFormfacade httpFormfacade = new HttpFormfacade("IF211");
        OrdeSendApplyRequest ordeSendApplyRequest = new OrdeSendApplyRequest();
        //组装订单参数
        String assResult = assSapSendGoodsStr(ordeSendApplyRequest,sgSendgoodsDomain);
        if(StringUtils.isBlank(assResult)){
            logger.error(SYS_CODE + ".OrderSendApply.assSapSendGoods.null", "assSapSendGoods is null");
            return "error";
        }
        OrdeSendApplyResponse execute = null;
        try {
             // An exception from the call becomes an error response carrying the exception
             // message, so the failure is written to the memo instead of propagating.
             execute = httpFormfacade.execute(ordeSendApplyRequest);
        } catch (Exception e) {
             // OrdeSendQueryResponse can be assigned here, so it is a subtype of
             // OrdeSendApplyResponse. ZTYPE "E" yields invoice state 4 when the memo is written.
             execute = new OrdeSendQueryResponse();
             execute.setZTYPE("E");
             execute.setZMESG(e.getMessage());
            sgSendgoodsDomain.setPackageMode("11");
            updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
            logger.error(SYS_CODE + ".OrderSendApply.execute.Exception", e.getMessage());
            return "error";
        }
        logger.debug(SYS_CODE+".OrderSendApplyStr.execute", JsonUtil.buildNonDefaultBinder().toJson(execute));
        // Success needs a non-null response, isSuccess, non-blank return data and at least one
        // parsed item. Missing any of these takes the packageMode "11" error path.
        if (null != execute && execute.isSuccess()) {
            String returnData = execute.getReturnData();
            if (StringUtils.isBlank(returnData)) {
                sgSendgoodsDomain.setPackageMode("11");
                updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
                logger.error(SYS_CODE + ".orderSalesCreate.execute.getReturnData", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return "error";
            }
            List<OrdeSendApplyResponse> itemList = (List<OrdeSendApplyResponse>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(getDataList(returnData)), OrdeSendApplyResponse.class);
            if (ListUtil.isEmpty(itemList)) {
                sgSendgoodsDomain.setPackageMode("11");
                updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
                logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return "error";
            }
            //更新商品数据
            updateSgSendgoods(sgSendgoodsDomain, itemList);
            return "success";
        }
        // Reached when execute is null or not successful; both cases are recorded through
        // updateSgSendgoodsMsg1.
        sgSendgoodsDomain.setPackageMode("11");
        updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
        logger.error(SYS_CODE + ".OrderSendApply.execute.null", JsonUtil.buildNonNullBinder().toJson(ordeSendApplyRequest));
        return "error";
    }

    /**
     * Prints the length of a sample message, then converts an empty OrdeSendApplyResponse to
     * OrdeSendQueryResponse through a JSON round trip, the same conversion updateSgSendgoodsMsg1
     * performs.
     */
    public static void main(String[] args) {
        String fr = "对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. " +
                "外部参考:  对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. " +
                "外部参考:  对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. " +
                "外部参考:  对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. " +
                "外部参考:  ";
        System.out.println(fr.length());
        OrdeSendApplyResponse execute =new OrdeSendApplyResponse();
        OrdeSendQueryResponse returnData = (OrdeSendQueryResponse) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute), OrdeSendQueryResponse.class);
        String zmesg = returnData.getZMESG();
    }

    /**
     * 推送失败修改备注
     * */
    private void updateSgSendgoodsMsg1(SgSendgoodsDomain sgSendgoodsDomain, Object execute) {
        // Turns the document into an SgSendgoodsReDomain through a JSON round trip so
        // updateSgSendgoodsMsg can take it. The state changes below are applied to that new
        // object.
        SgSendgoodsReDomain sgSendgoodsReDomain = (SgSendgoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), SgSendgoodsReDomain.class);
        // packageMode "11" works as a one-shot signal: it is cleared on both objects, and the copy
        // is saved with dataState 11.
        if (StringUtils.isNotBlank(sgSendgoodsDomain.getPackageMode()) && (StringUtils.equals("11", sgSendgoodsDomain.getPackageMode()))) {
            sgSendgoodsDomain.setPackageMode(null);
            sgSendgoodsReDomain.setPackageMode(null);
            sgSendgoodsReDomain.setDataState(11);
        }
        // The response is converted the same way, so any response whose JSON has ZTYPE and ZMESG
        // fields, such as the batch or apply response, can be recorded.
        OrdeSendQueryResponse ordeSendQueryResponse = (OrdeSendQueryResponse)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute), OrdeSendQueryResponse.class);
        updateSgSendgoodsMsg(sgSendgoodsReDomain,ordeSendQueryResponse);
    }

    /**
     * 解析奇怪格式
     * @return
     */
    private List getDataList(String returnData) {
        // Parses text such as [{A=1, B=2}, {A=3, B=4}]. The outer brackets are dropped and the
        // rest is split on "},". The closing brace lost in the split is restored on every piece
        // but the last. Each piece then loses its braces and is split on commas and on "=". The
        // example yields two maps, {A=1,B=2} and {A=3,B=4}.
        List dataList = new ArrayList();
        // Needs at least two characters; the first and last are discarded whatever they are.
        String substring = returnData.substring(1, returnData.length() - 1);
        String[] split = substring.split("},");
        for (int i = 0; i < split.length; i++) {
            String strObj = split[i].trim();
            if (i < split.length - 1) {
                strObj += "}";
            }
            String subObj = strObj.substring(1, strObj.length() - 1);
            String[] spObj = subObj.split(",");
            Map dataMap = new HashMap();
            for (int j = 0; j < spObj.length; j++) {
                String[] spStr = spObj[j].split("=");
                // A pair that does not split into exactly two parts is dropped: "Y=" gives one
                // part and "X=a=b" gives three, so neither key appears. A value containing a comma
                // is also cut at the comma.
                if (spStr != null && spStr.length == 2) {
                    dataMap.put(spStr[0].trim(), spStr[1].trim());
                }
            }
            // A piece with no valid pair still adds an empty map, so the list size equals the
            // number of pieces.
            dataList.add(dataMap);
        }
        logger.info(SYS_CODE + ".updateSgSendgoods.解析SAP数据", JsonUtil.buildNormalBinder().toJson(dataList));
        return dataList;
    }


    /**
     * Matches each goods line to the returned items by document code (ZDMSDN) and line spec2
     * (ZDMSDNH). A match stores VBELN as contractNbbillcode and POSNR as goodsMaterial, and saves
     * that line at once. The document then gets the distinct matched VBELN values joined with
     * commas and is saved. The method always returns true.
     */
    private  Boolean  updateSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain,List<OrdeSendApplyResponse> itemList){
        Map<String, Object> hashMap = new HashMap<>();
        for (SgSendgoodsGoodsDomain goodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            for (OrdeSendApplyResponse response : itemList) {
                // This runs for every item, matching or not, so when nothing matches,
                // contractObillcode ends as the last item's VBELN.
                sgSendgoodsDomain.setContractObillcode(response.getVBELN());
                if (goodsDomain.getSendgoodsCode().equals(response.getZDMSDN()) && goodsDomain.getGoodsSpec2().equals(response.getZDMSDNH())) {
                    // Using VBELN as both key and value removes duplicates: matches on A, B, A
                    // leave two keys.
                    hashMap.put(response.getVBELN(),response.getVBELN());
                    goodsDomain.setContractNbbillcode(response.getVBELN());
                    goodsDomain.setGoodsMaterial(response.getPOSNR());
                    updateSgSendGoodsGoods(goodsDomain);
                }
            }
        }
        if(MapUtil.isNotEmpty(hashMap)){
                    StringBuffer bff = new StringBuffer();
                    // HashMap key order is not defined, so A and B may be joined as "A,B" or
                    // "B,A".
                    for (String key : hashMap.keySet()) {
                        bff.append(key+",");
                    }
                    // Drops the trailing comma; the map is non-empty here, so there is always a
                    // character to remove.
                    bff.deleteCharAt(bff.length() - 1);
                    sgSendgoodsDomain.setContractObillcode(bff.toString());
             }

        Map<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE+".updateSgSendgoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
            return true;
    }



    /**
     * 修改商品
     */
    public void updateSgSendGoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // Saves one goods line through sg.sendgoods.updateSendgoodsGoods. It is called once per
        // matched line, so a document with several matches makes several router calls.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
        logger.info(SYS_CODE + ".updateSgSendGoodsGoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoodsGoods", paramsMap);
    }


    /**
     * Fills the single-interface request from a stored document and returns "success". It returns
     * null when the contract, the supplier fallback or any line's warehouse is missing. Contracts
     * are found by the document's contract bill code and tenant, then grouped by bill code. Each
     * line takes VGBEL from the contract matching its own contractBillcode.
     */
    private String assSapSendGoodsStr(OrdeSendApplyRequest ordeSendApplyRequest, SgSendgoodsDomain sgSendgoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            // When several contracts share one code they fall in the same group, and only the
            // first of each group is used below.
            Map<String, List<OcContractReDomain>> crpMap = queryResutl.getList().stream().collect(Collectors.groupingBy(a -> a.getContractBillcode()));
            if(MapUtil.isEmpty(crpMap)){
                logger.error(SYS_CODE + ".assSapSendGoodsStr.queryResutl.crpMap", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(crpMap));
                return null;
            }
            //供应商名称  如果供应商没有就去发货单查

            if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsSupplierName())){
                // map and sendMap are cleared and reused, so the later error log shows the
                // document query, not the contract query.
                map.clear();
                sendMap.clear();
                map.put("sendgoodsCode", sgSendgoodsDomain.getSendgoodsCode());
                map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
                QueryResult<SgSendgoodsReDomain> queryResu = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoodsReDomain.class);
                if (null == queryResu || ListUtil.isEmpty(queryResu.getList())) {
                    logger.error(SYS_CODE + ".getSgSendGoods.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
                    return null;
                }
                // The supplier name from the first stored match is written onto the caller's
                // document, so later saves of that domain carry it too.
                sgSendgoodsDomain.setGoodsSupplierName(queryResu.getList().get(0).getGoodsSupplierName());
            }

            List<OrdeSendApplyRequest.OrdeSendApply> ordeSendApplyList = new ArrayList<>();
            for (SgSendgoodsGoodsDomain goodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {

                //校验并拆分仓库代码
                String warehouseCode = makeWareHouse(goodsDomain);
                if (StringUtils.isNotBlank(warehouseCode)) {
                    logger.error(SYS_CODE + ".getSgSendGoods.makeWareHouse", "warehouseCode:" +warehouseCode);
                    // One bad line fails the whole document. No partial request is kept, because
                    // setOrdeSendApplyList runs only after the loop.
                    return null;
                }


                OrdeSendApplyRequest.OrdeSendApply ordeSendApply = new OrdeSendApplyRequest.OrdeSendApply();
                ordeSendApply.setZYFCDF(sgSendgoodsDomain.getGoodsSupplierName());
                ordeSendApply.setVSTEL(goodsDomain.getGoodsProperty2());
                ordeSendApply.setLGORT(goodsDomain.getGoodsProperty3());

                //发货数量 = 数量 - refnum（为空按0）
                BigDecimal refnum = goodsDomain.getContractGoodsRefnum();
                if(EmptyUtil.isEmpty(refnum)){
                    refnum = BigDecimal.ZERO;
                }
                // Example: camount 10 and refnum 3 send 7, and a null refnum sends 10. intValue
                // drops any fraction, so 7.6 sends 7.
                ordeSendApply.setLFIMG(goodsDomain.getGoodsCamount().subtract(refnum).intValue());
                ordeSendApply.setVRKME(goodsDomain.getPartsnameNumunit());
                ordeSendApply.setBSTKD_E(null);
                ordeSendApply.setZDMSDN(goodsDomain.getSendgoodsCode());
                // ZDMSDNH carries goodsSpec2, the same field updateSgSendgoods uses to match
                // returned items.
                ordeSendApply.setZDMSDNH(goodsDomain.getGoodsSpec2());
                ordeSendApply.setZDMSSO(goodsDomain.getContractBillcode());
                ordeSendApply.setZDMSSOH(goodsDomain.getGoodsSpec1());
                List<OcContractReDomain> ocContractReDomainList = crpMap.get(goodsDomain.getContractBillcode());
                // The line's contractBillcode is looked up among the grouped keys, which come from
                // the contract query made for this document.
                OcContractReDomain reDomain = ocContractReDomainList.get(0);
                ordeSendApply.setVGBEL(reDomain.getContractObillcode());
                ordeSendApply.setVGPOS(goodsDomain.getGoodsSpec3());
                ordeSendApply.setZZSF(null);
                ordeSendApply.setZDJS(null);
                ordeSendApply.setZSHDZ1(sgSendgoodsDomain.getGoodsReceiptArrdess());
                ordeSendApply.setZJHBZ(sgSendgoodsDomain.getSendgoodsRemark());
                ordeSendApply.setZLXR(sgSendgoodsDomain.getGoodsReceiptMem());
                ordeSendApply.setZLXDH(sgSendgoodsDomain.getGoodsReceiptPhone());
                // getExpType turns the package remark into a shipping code, or passes it through
                // unchanged.
                ordeSendApply.setVSART(getExpType(sgSendgoodsDomain.getPackageRemark()));
                ordeSendApplyList.add(ordeSendApply);
            }
            ordeSendApplyRequest.setOrdeSendApplyList(ordeSendApplyList);
            return "success";
        }
        logger.error(SYS_CODE + ".assSapSendGoodsStr.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }



    /**
     * 组装仓库
     */
    private String makeWareHouse(SgSendgoodsGoodsDomain goodsDomain) {
        // Returns an error text only when both warehouseCode and goodsProperty3 are blank. An
        // eight-character code is split in place: "12345678" puts "1234" into goodsProperty2 and
        // "5678" into goodsProperty3. A code of any other length leaves both properties unchanged.
        // So a non-blank warehouseCode that is not eight characters is not copied into
        // goodsProperty3.
        String wareHouseCode = goodsDomain.getWarehouseCode();
        if (StringUtils.isBlank(wareHouseCode)) {
            wareHouseCode = goodsDomain.getGoodsProperty3();
        }
        if (StringUtils.isBlank(wareHouseCode)) {
            return "仓库代码为null";
        }
        // Always true here, since the blank case has already returned.
        if (StringUtils.isNotBlank(wareHouseCode)) {
            int length = wareHouseCode.length();
            if (length == 8) {
                String factoryCode = wareHouseCode.substring(0, length - 4);
                goodsDomain.setGoodsProperty2(factoryCode);
                wareHouseCode = wareHouseCode.substring(length - 4);
                goodsDomain.setGoodsProperty3(wareHouseCode);
            }
        }
        return null;

    }

    /**
     * 发运方式处理
     */
    private String getExpType(String packageRemark) {
        // Four fixed labels map to S1 to S4. Any other remark is returned unchanged, and a null
        // remark returns null. Example: "快递" gives "S2", while "S9" stays "S9".
        Map<String, String> expData = new HashMap<>(4);
        expData.put("物流", "S1");
        expData.put("快递", "S2");
        expData.put("自提", "S3");
        expData.put("快运", "S4");
        String expType = expData.get(packageRemark);
        if (StringUtils.isBlank(expType)) {
            expType = packageRemark;
        }
        return expType;
    }




    /**
     * Builds the request from a contract and its goods list rather than from stored goods lines.
     * The document code comes from the first document found for the contract, and VGBEL from the
     * contract passed in. Quantities are camount truncated to int with no refnum subtracted. There
     * is no warehouse split, and no shipping or contact fields are set.
     */
    private String assSapSendGoods(OrdeSendApplyRequest ordeSendApplyRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assSapSendGoods.param.null", JsonUtil.buildNormalBinder().toJson(ordeSendApplyRequest) +"=="+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        //校验参数
        if (null == ordeSendApplyRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".assSapSendGoods.param.null", "param is null");
            return null;
        }

        //查出发货单
        QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = getSgSendGoods(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
        // getSgSendGoods returns null for blank keys or no results, so a non-null result always
        // holds at least one document for get(0).
        if (null == sgSendgoodsReDomainQueryResult) {
            logger.error(SYS_CODE + ".assSapSendGoods.getSgSendGoods.null", "sgSendgoodsReDomainQueryResult is null");
            return null;
        }
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsReDomainQueryResult.getList().get(0);
        //组装参数
        List<OrdeSendApplyRequest.OrdeSendApply> ordeSendApplyList = new ArrayList<>();
        // Every contract line becomes a request line with the same document code.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            OrdeSendApplyRequest.OrdeSendApply ordeSendApply = new OrdeSendApplyRequest.OrdeSendApply();
            ordeSendApply.setZYFCDF(ocContractDomain.getGoodsSupplierName());
            ordeSendApply.setVSTEL(ocContractGoodsDomain.getGoodsProperty2());
            ordeSendApply.setLGORT(ocContractGoodsDomain.getGoodsProperty3());
            ordeSendApply.setLFIMG(ocContractGoodsDomain.getGoodsCamount().intValue());
            ordeSendApply.setVRKME(ocContractGoodsDomain.getPartsnameNumunit());
            ordeSendApply.setBSTKD_E(null);
            ordeSendApply.setZDMSDN(sgSendgoodsReDomain.getSendgoodsCode());
            ordeSendApply.setZDMSDNH(ocContractGoodsDomain.getGoodsSpec2());
            ordeSendApply.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            ordeSendApply.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            ordeSendApply.setVGBEL(ocContractDomain.getContractObillcode());
            ordeSendApply.setVGPOS(ocContractGoodsDomain.getGoodsSpec3());
            ordeSendApplyList.add(ordeSendApply);
        }
        ordeSendApplyRequest.setOrdeSendApplyList(ordeSendApplyList);

        return "success";
    }



    /**
     * 查询合同
     *
     * @param contractBillcode
     * @param tenantCode
     * @return
     */
    public QueryResult getOcContract(String contractBillcode, String tenantCode) {
        // Returns the contract page result for one bill code and tenant. It returns null when
        // either key is blank or nothing matches, so a non-null result is never empty.
        logger.info(SYS_CODE + ".getOcContract.param", contractBillcode + "=" + tenantCode);

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getOcContract.param.null", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", contractBillcode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            }
        };
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".getOcContract.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        return null;
    }

    /**
     * 查询发货单
     */
    public QueryResult getSgSendGoods(String contractBillcode, String tenantCode) {
        // Delegates to querySgSendGoods with the contract bill code and tenant as filters. Blank
        // keys return null without running a query.
        logger.info(SYS_CODE + ".getSgSendGoods.param", contractBillcode + "=" + tenantCode);

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getSgSendGoods.param.null", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", contractBillcode);
            put("tenantCode", tenantCode);
        }};

        return querySgSendGoods(paramsMap);

    }

    /**
     * 查询
     */
    public QueryResult<SgSendgoodsReDomain> querySgSendGoods(Map paramsMap) {
        // Runs a document page query with the given filters serialized under "map". A non-empty
        // goodsFlag entry selects querySgSendgoodsPageReDomain; otherwise querySendgoodsPage runs,
        // and the flag is sent along with the other filters. orderUpdateBySend sets the flag and
        // then needs the result to carry goods lines. Returns null, never an empty result.
        logger.info(SYS_CODE + ".querySgSendGoods.param", JsonUtil.buildNormalBinder().toJson(paramsMap));

        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            }
        };
        QueryResult<SgSendgoodsReDomain> queryResutl;
        if(!EmptyUtil.isEmpty(paramsMap.get("goodsFlag"))){
            queryResutl = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", sendMap, SgSendgoodsReDomain.class);
        }else {
            queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoodsReDomain.class);
        }

        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".getSgSendGoods.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        return null;
    }

    /**
     * The ResponseData is serialized to a JSON string that becomes httpBody, and then the bean is
     * serialized again. The body therefore appears as an escaped string inside the outer JSON. No
     * status is set here, unlike buildFailResponse.
     */
    private String buildSuccResponse(ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * Every caller in this class passes 400, with INVALID_PARAM as the code inside the body.
     */
    private String buildFailResponse(int httpStatus,ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpStatus(httpStatus);
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * 批量执行新增发货单sap
     * @param sgSendgoodsDomain
     * @return
     * @throws Exception
     */
    @Override
    public String OrderSendApplyBatch(SgSendgoodsDomain sgSendgoodsDomain) throws Exception {
        // Batch counterpart of OrderSendApplyStr, using OrdeSendBatchApplyRequest through IF215.
        // On success it writes the response message and invoice state through
        // updateSgSendgoodsMsg1, without touching line numbers. On failure it sets packageMode
        // "11" first, so the document returns to dataState 11. Exceptions from execute propagate,
        // unlike the single path.
        logger.info(SYS_CODE + ".OrderSendApplyBatch.param", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        //校验参数
        if(null == sgSendgoodsDomain ||StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode()) || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
            logger.error(SYS_CODE + ".OrderSendApplyBatch.null", "param is null");
            return "error";
        }

        HttpFormfacade httpFormfacade = new HttpFormfacade("IF215");
        OrdeSendBatchApplyRequest ordeSendBatchApplyRequest = new OrdeSendBatchApplyRequest();
        //组装订单参数
        String assResult = asssApSendGoodsBatch(ordeSendBatchApplyRequest,sgSendgoodsDomain);
        if(StringUtils.isBlank(assResult)){
            logger.error(SYS_CODE + ".OrderSendApply.assSapSendGoods.null", "assSapSendGoods is null");
            return "error";
        }
        //请求sap
        OrdeSendBatchApplyResponse execute = httpFormfacade.execute(ordeSendBatchApplyRequest);
        logger.info(SYS_CODE+".OrderSendApplyBatch.execute", JsonUtil.buildNonDefaultBinder().toJson(execute));

        // Unlike OrderSendApplyStr, success here needs only a successful response; the return data
        // is not parsed.
        if (null != execute && execute.isSuccess()) {
            //更新发货单数据
            updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
            return "success";
        }
        logger.error(SYS_CODE + ".OrderSendApply.execute.null", JsonUtil.buildNonNullBinder().toJson(ordeSendBatchApplyRequest));
        sgSendgoodsDomain.setPackageMode("11");
        updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
        return "error";
    }


    /**
     * Fills the batch request like assSapSendGoodsStr, with two differences. Every line's VGBEL
     * comes from the first contract found, and LFIMG is camount truncated to int with no refnum
     * subtracted. Returns null when the contract, the supplier fallback or any line's warehouse is
     * missing.
     */
    private String asssApSendGoodsBatch(OrdeSendBatchApplyRequest ordeSendBatchApplyRequest, SgSendgoodsDomain sgSendgoodsDomain) {

        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {

            // Same supplier fallback as assSapSendGoodsStr; the name found is written onto the
            // caller's document.
            if(StringUtils.isBlank(sgSendgoodsDomain.getGoodsSupplierName())){
                map.clear();
                sendMap.clear();
                map.put("sendgoodsCode", sgSendgoodsDomain.getSendgoodsCode());
                map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
                QueryResult<SgSendgoodsReDomain> queryResu = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap,SgSendgoodsReDomain.class);
                if (null == queryResu || ListUtil.isEmpty(queryResu.getList())) {
                    logger.error(SYS_CODE + ".getSgSendGoods.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
                    return null;
                }
                sgSendgoodsDomain.setGoodsSupplierName(queryResu.getList().get(0).getGoodsSupplierName());
            }
            OcContractReDomain ocContractReDomain = queryResutl.getList().get(0);
            List<OrdeSendBatchApplyRequest.OrdeSendApply> ordeSendApplyList = new ArrayList<>();
            for (SgSendgoodsGoodsDomain goodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {

                //校验并拆分仓库代码
                String warehouseCode = makeWareHouse(goodsDomain);
                // One bad line fails the whole batch before any request lines are set.
                if (StringUtils.isNotBlank(warehouseCode)) {
                    logger.error(SYS_CODE + ".getSgSendGoods.makeWareHouse", "warehouseCode:" +warehouseCode);
                    return null;
                }

                OrdeSendBatchApplyRequest.OrdeSendApply ordeSendApply = new OrdeSendBatchApplyRequest.OrdeSendApply();
                ordeSendApply.setZYFCDF(sgSendgoodsDomain.getGoodsSupplierName());
                ordeSendApply.setVSTEL(goodsDomain.getGoodsProperty2());
                ordeSendApply.setLGORT(goodsDomain.getGoodsProperty3());
                ordeSendApply.setLFIMG(goodsDomain.getGoodsCamount().intValue());
                ordeSendApply.setVRKME(goodsDomain.getPartsnameNumunit());
                ordeSendApply.setBSTKD_E(null);
                ordeSendApply.setZDMSDN(goodsDomain.getSendgoodsCode());
                ordeSendApply.setZDMSDNH(goodsDomain.getGoodsSpec2());
                ordeSendApply.setZDMSSO(goodsDomain.getContractBillcode());
                ordeSendApply.setZDMSSOH(goodsDomain.getGoodsSpec1());
                ordeSendApply.setVGBEL(ocContractReDomain.getContractObillcode());
                ordeSendApply.setVGPOS(goodsDomain.getGoodsSpec3());
                ordeSendApply.setZZSF(null);
                ordeSendApply.setZDJS(null);
                ordeSendApply.setZSHDZ1(sgSendgoodsDomain.getGoodsReceiptArrdess());
                ordeSendApply.setZJHBZ(sgSendgoodsDomain.getSendgoodsRemark());
                ordeSendApply.setZLXR(sgSendgoodsDomain.getGoodsReceiptMem());
                ordeSendApply.setZLXDH(sgSendgoodsDomain.getGoodsReceiptPhone());
                ordeSendApply.setVSART(getExpType(sgSendgoodsDomain.getPackageRemark()));
                ordeSendApplyList.add(ordeSendApply);
            }
            ordeSendBatchApplyRequest.setOrdeSendApplyList(ordeSendApplyList);
            return "success";
        }
        logger.error(SYS_CODE + ".assSapSendGoodsStr.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * 根据C发货单 修改sap下单单
     * @param ocRefundDomain C的退款单
     * @return
     * @throws Exception
     */
    @Override
    public String orderUpdateBySend(OcRefundDomain ocRefundDomain) throws Exception {
        // Sends quantity updates for a refund through IF219. The refund's contractBillcode is used
        // as the sendgoodsCode filter, with the fixed tenant and goodsFlag set, so the query
        // returns the document with its goods lines. Returns "success" only for a successful
        // response; otherwise the reply text is stored in the document memo.
        logger.info(SYS_CODE + ".orderSalesPartUpdateByOc.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain ||StringUtils.isBlank(ocRefundDomain.getContractBillcode())
                || StringUtils.isBlank(ocRefundDomain.getContractState())) {
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.param.null", "param is null");
            return "error";
        }
        Map<String, Object> sendMap = new HashMap<String, Object>(){
            {
                put("sendgoodsCode", ocRefundDomain.getContractBillcode());
                put("tenantCode", "568457092274532359");
                put("goodsFlag",true);
            }
        };
        QueryResult<SgSendgoodsReDomain> sendgoodsReDomainQuery = querySgSendGoods(sendMap);
        if (null == sendgoodsReDomainQuery || ListUtil.isEmpty(sendgoodsReDomainQuery.getList())) {
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.ocContractReDomainQuery", "ocContractReDomainQuery is null" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }
        // Only the first matching document is used.
        SgSendgoodsReDomain sendgoodsReDomain = sendgoodsReDomainQuery.getList().get(0);

        HttpFormfacade httpFormfacade = new HttpFormfacade("IF219");
        SendOrderSalesUpdateRequest orderSalesUpdateRequest = new SendOrderSalesUpdateRequest();
        String assStr = sendOrderGoodsSalesUpdate(orderSalesUpdateRequest,sendgoodsReDomain,ocRefundDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.assOrderSalesUpdateRequest.null", "assOrderSalesUpdateRequest is null");
            return "error";
        }
        //请求sap
        OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);

        if (null != execute && execute.isSuccess()) {
            return "success";
        }
        // A failed or null response is recorded on the stored document before returning "error";
        // assembly failures are not recorded.
        updateSgSendgoodsMsgBySap(sendgoodsReDomain,execute);
        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.execute", JsonUtil.buildNormalBinder().toJson(execute));
        return "error";
    }


    /**
     * Fills the update request from a document and a refund. Each refund line finds its document
     * line by matching the refund's contractGoodsCode to sendgoodsGoodsCode. The header VSTEL and
     * VBELN come from the last refund line processed, so when lines differ the last one wins.
     */
    private String sendOrderGoodsSalesUpdate(SendOrderSalesUpdateRequest orderSalesUpdateRequest, SgSendgoodsReDomain sendgoodsReDomain, OcRefundDomain ocRefundDomain) {
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(sendgoodsReDomain));
        if (null == orderSalesUpdateRequest || null == sendgoodsReDomain || null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList()) || ListUtil.isEmpty(sendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
            logger.error(SYS_CODE + ".sendOrderGoodsSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(sendgoodsReDomain) + "ocRefundDomain:" +JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
            return null;
        }
        // Lines are grouped by sendgoodsGoodsCode; lines sharing a code fall in one group, and
        // only the first is used.
        Map<String, List<SgSendgoodsGoodsDomain>> sendGoodsMap = sendgoodsReDomain.getSgSendgoodsGoodsDomainList().stream().collect(Collectors.groupingBy(a -> a.getSendgoodsGoodsCode()));
        if (MapUtil.isEmpty(sendGoodsMap)) {
            logger.error(SYS_CODE + ".sendOrderGoodsSalesUpdate.sendGoodsMap");
            return null;
        }
        orderSalesUpdateRequest.setZYFCDF(sendgoodsReDomain.getGoodsSupplierName());

        List<SendOrderSalesUpdateRequest.SendOrderGoodsSalesUpdaRequest> orderSalesUpdates = new ArrayList<>();
        String pec ="";
        String obilCode ="";
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains = sendGoodsMap.get(ocRefundGoodsDomain.getContractGoodsCode());
            SgSendgoodsGoodsDomain goodsDomain = sendgoodsGoodsDomains.get(0);
            obilCode = goodsDomain.getContractNbbillcode();
            SendOrderSalesUpdateRequest.SendOrderGoodsSalesUpdaRequest orderSalesUpdate = new SendOrderSalesUpdateRequest.SendOrderGoodsSalesUpdaRequest();
            // POSNR comes from the refund line's goodsMaterial, not from the document line.
            orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(ocRefundGoodsDomain.getGoodsMaterial()));
            orderSalesUpdate.setLGORT(goodsDomain.getGoodsProperty3());
            //工厂
            pec = goodsDomain.getGoodsProperty2();
            // Writes zero onto the document line itself when refnum is missing, so the subtraction
            // below never meets null.
            if(EmptyUtil.isEmpty(goodsDomain.getContractGoodsRefnum())){
                //如果未存储则默认为0
                goodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Example: camount 10, refnum 2 and refund 8 give 0, which sets ZFLAG "X". A refund of
            // 3 gives 5 and no flag. A negative result is sent as it is.
            BigDecimal num = goodsDomain.getGoodsCamount().subtract(goodsDomain.getContractGoodsRefnum()).subtract(ocRefundGoodsDomain.getRefundGoodsNum());
            if (num.compareTo(BigDecimal.ZERO) == 0) {
                orderSalesUpdate.setZFLAG("X");
            }
            // intValue truncates, so 4.9 is sent as 4.
            orderSalesUpdate.setLFIMG(num.intValue());
            orderSalesUpdates.add(orderSalesUpdate);

        }
        // The empty refund list returned earlier, so both header values here are always assigned
        // from a processed line.
        orderSalesUpdateRequest.setVSTEL(pec);
        orderSalesUpdateRequest.setVBELN(obilCode);
        orderSalesUpdateRequest.setSendOrderGoodsSalesUpdateRequests(orderSalesUpdates);
        return "success";
    }

    /**
     * C发货单 修改sap  保存备注
     * @param sgSendgoodsDomain
     * @param execute
     */
    private void updateSgSendgoodsMsgBySap(SgSendgoodsReDomain sgSendgoodsDomain, OrderSalesUpdateResponse execute) {
        // A null reply is stored as a fixed text, so the memo still changes on failure.
        if(execute == null){
            execute = new OrderSalesUpdateResponse();
            execute.setReturnData("sap返回为null");
        }
        logger.info(SYS_CODE+".updateSgSendgoodsMsg.memo",sgSendgoodsDomain.getMemo());
        // A new domain carrying only id, code, tenant, contract bill code and memo is sent, unlike
        // updateSgSendgoodsMsg, which sends the full document.
        SgSendgoodsReDomain sgSendgoods = new SgSendgoodsReDomain();
        sgSendgoods.setSendgoodsId(sgSendgoodsDomain.getSendgoodsId());
        sgSendgoods.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
        sgSendgoods.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgSendgoods.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        // The memo is the raw returnData, with no timestamp added.
        sgSendgoods.setMemo(execute.getReturnData());
        Map<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoods));
        logger.debug(SYS_CODE+".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }



}
