/*
 * Saves new delivery notes through the internal router, pushes delivery notes or contract goods
 * lines to SAP through HttpFormfacade (interface codes IF211 for single pushes and IF215 for batch
 * pushes), re-checks pushed notes through IF213, and sends refund-adjusted quantities through
 * IF219. The ass* builder methods fill a request object in place and return "success" or null.
 * Each SAP reply is written back to the note through the router route
 * sg.sendgoods.updateSendgoods, mostly by the updateSgSendgoodsMsg overloads, which turn the
 * reply's type and message into a memo and a sendgoodsInvstate. orderSendQuery drives the job
 * path: it loads pending notes, queries or re-pushes each one via OrderSendApplyStr, and then
 * moves it to its next node. Results go back to callers as HtmlJsonReBean, as "success"/"error"
 * strings, or as double-serialized HttpResponseBean JSON.
 */
package com.talvibex.laser.service.yankon.sap.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.router.HttpResponseBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.common.constant.ResultCodeEnum;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.ResponseData;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.SendgoodsService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.ValidatorUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendApplyItemResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendApplyRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendApplyResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendBatchApplyRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendBatchApplyResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrdeSendQueryItemResponse;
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
 * 出库单接口实现
 */
public class SendgoodsServiceImpl extends BaseServiceImpl implements SendgoodsService {

    /**
     * Shared Jackson mapper, used only by buildSuccResponse and buildFailResponse to serialize
     * response bodies.
     */
    ObjectMapper mapper = new ObjectMapper();
    /**
     * Prefix put in front of most log keys in this class, for example
     * yankonSap.SendgoodsServiceImpl.addSendgoods.
     */
    private String SYS_CODE = "yankonSap.SendgoodsServiceImpl";

    /**
     * Upper bound on the batch size that addSendgoods accepts; a list of 201 notes is rejected
     * with HTTP 400 before any validation or save.
     */
    private final Integer MAX_SEND_COUNT = 200;

    /**
     * Validates a batch of 1 to MAX_SEND_COUNT delivery notes, fills in missing codes and then
     * saves the notes one by one through the sendgoods engine route; the returned string is a JSON
     * HttpResponseBean built by buildSuccResponse or buildFailResponse.
     */
    @Override
    public String addSendgoods(List<SgSendgoodsDomain> sendgoodsList) throws IOException {
        // A null or empty list is rejected with HTTP 400 and the standard invalid-parameter code
        // and message.
        if (CollectionUtils.isEmpty(sendgoodsList)) {
            logger.error(SYS_CODE + ".addSendgoods", "sendgoodsList is empty!");
            return buildFailResponse(400, new ResponseData<Object>(ResultCodeEnum.INVALID_PARAM.getResultCode(), ResultCodeEnum.INVALID_PARAM.getResultMsg()));
        }

        // A list of more than 200 notes is rejected before any note is inspected; for example, 250
        // notes return the per-batch limit message.
        if (sendgoodsList.size() > MAX_SEND_COUNT) {
            logger.error(SYS_CODE + ".sendMemjobList", "memjobListCode list must <= 200!");
            return buildFailResponse(400, new ResponseData<Object>(ResultCodeEnum.INVALID_PARAM.getResultCode(), "同步记录过多，每次最多同步200条"));
        }
        //检查同步数据是否为空
        StringBuilder sb = new StringBuilder();
        //校验DTO字段是否为空
        String str = null;
        // The per-note and per-line validation errors of the whole batch go into one buffer, so
        // the caller sees every problem at once and not just the first; a note with no goods lines
        // adds a fixed message instead of line errors.
        for (SgSendgoodsDomain sendgoods : sendgoodsList) {
            //DTO为空检验
            str = ValidatorUtil.validateDto(sendgoods);
            if (StringUtils.isNotBlank(str)) {
                sb.append(sendgoods.getSendgoodsCode() + "参数错误：" + str);
            }
            if (CollectionUtils.isEmpty(sendgoods.getSgSendgoodsGoodsDomainList())) {
                sb.append("出货单商品明细列表为空; ");
            } else {
                for (SgSendgoodsGoodsDomain sendgoodsGoods : sendgoods.getSgSendgoodsGoodsDomainList()) {
                    //DTO为空检验
                    str = ValidatorUtil.validateDto(sendgoodsGoods);
                    if (StringUtils.isNotBlank(str)) {
                        sb.append(sendgoodsGoods.getSendgoodsGoodsCode() + "商品明细参数错误：" + str);
                    }
                }
            }
        }
        // Any collected error rejects the whole batch before anything is saved.
        if (sb.length() > 0) {
            logger.error(SYS_CODE + ".addSendgoods", "sendgoodsList param error!\t" + sb.toString());
            return buildFailResponse(400, new ResponseData<Object>(ResultCodeEnum.INVALID_PARAM.getResultCode(), sb.toString()));
        }

        String json = null;
        Map<String, String> dataMap = null;

        for (SgSendgoodsDomain sendgoods : sendgoodsList) {
            // In this second pass, a blank tenant code is replaced with the fixed default before
            // getNo uses it to number the note.
            if (StringUtils.isBlank(sendgoods.getTenantCode())) {
                sendgoods.setTenantCode("00000000");
            }
            if (StringUtils.isBlank(sendgoods.getSendgoodsCode())) {
                sendgoods.setSendgoodsCode(super.getNo(null, "SgSendgoods", "sgSendgoods", sendgoods.getTenantCode()));
            }
            // Each goods line takes the parent's code and tenant, so the saved lines point at this
            // note; only lines without their own code get a fresh UUID.
            for (SgSendgoodsGoodsDomain sendgoodsGoods : sendgoods.getSgSendgoodsGoodsDomainList()) {
                sendgoodsGoods.setSendgoodsCode(sendgoods.getSendgoodsCode());
                sendgoodsGoods.setTenantCode(sendgoods.getTenantCode());
                if (StringUtils.isBlank(sendgoodsGoods.getSendgoodsGoodsCode())) {
                    sendgoodsGoods.setSendgoodsGoodsCode(createUUIDString());
                }
            }
            //新增出库单
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sendgoods));
            // Each note is saved in its own router call. A failure returns at once, and notes
            // saved earlier in the loop are not undone here.
            json = (String) getInternalRouter().inInvoke("sg.sendgoodsEngine.sendsaveSgSendgoods", paramsMap);
            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".json is null ", JsonUtil.buildNormalBinder().toJson(paramsMap));
                return buildFailResponse(400, new ResponseData<Object>(ResultCodeEnum.INVALID_PARAM.getResultCode(), sendgoods.getSendgoodsCode() + "新增发货单失败"));
            }
            // The engine's JSON reply counts as success only when its state field is exactly
            // "success"; a null map or any other state fails the call, with the note's code in the
            // message.
            dataMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
            if (dataMap != null && StringUtils.equals("success", dataMap.get("state"))) {
            } else {
                logger.error(SYS_CODE + ".json is null ! json: \t", json);
                return buildFailResponse(400, new ResponseData<Object>(ResultCodeEnum.INVALID_PARAM.getResultCode(), sendgoods.getSendgoodsCode() + "新增发货单失败"));
            }

        }
        // The success message carries the batch size, so 3 notes give 成功新增出库单3条！.
        return buildSuccResponse(new ResponseData<Object>("成功新增出库单" + sendgoodsList.size() + "条！"));
    }

    /**
     * Logs the input and answers with an error HtmlJsonReBean for an empty list; any non-empty
     * list gets a plain success reply.
     */
    @Override
    public HtmlJsonReBean OrderStockDecide(List<SgSendgoodsDomain> sendgoodsList) throws Exception {

        logger.info(SYS_CODE + ".OrderSendApply.param", JsonUtil.buildNormalBinder().toJson(sendgoodsList));
        if (ListUtil.isEmpty(sendgoodsList)) {
            logger.error(SYS_CODE + ".OrderSendApply.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Pushes a contract's goods lines to SAP on IF211 and returns SAP's returnData as the success
     * payload; unlike OrderSendApplyStr, it writes nothing back to the delivery note.
     */
    @Override
    public HtmlJsonReBean OrderSendApply(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".OrderSendApply.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // A contract without a bill code is rejected, because assSapSendGoods looks up the
        // delivery note by that code.
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".OrderSendApply.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        // The facade is built for interface code IF211, the same code OrderSendApplyStr uses for
        // single pushes.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF211");
        OrdeSendApplyRequest ordeSendApplyRequest = new OrdeSendApplyRequest();

        // assSapSendGoods fills ordeSendApplyRequest in place and returns null when the contract
        // has no goods or no delivery note exists for it.
        String assResult = assSapSendGoods(ordeSendApplyRequest, ocContractDomain);
        if (StringUtils.isBlank(assResult)) {
            logger.error(SYS_CODE + ".OrderSendApply.assSapSendGoods.null", "assSapSendGoods is null");
            return ChargeUtils.makeErrorHtmlJson("error", "组装SAP请求参数失败", null);
        }
        OrdeSendApplyResponse execute = httpFormfacade.execute(ordeSendApplyRequest);
        // A null reply and an unsuccessful reply both map to the same error answer.
        if (null == execute || !execute.isSuccess()) {
            return ChargeUtils.makeErrorHtmlJson("error", "接口返回数据为空", null);
        }

        // SAP's raw returnData string becomes the success payload unchanged.
        return ChargeUtils.makeSuccessHtmlJson(execute.getReturnData());
    }


    /**
     * Job entry that re-checks pending delivery notes against SAP and returns a list of one-entry
     * maps from note code to SAP returnData. It is synchronized, so overlapping calls on this
     * instance run one after another. OrderSendApplyStr may sleep 61 seconds while the lock is
     * held, which also delays any waiting caller.
     */
    @Override
    public synchronized HtmlJsonReBean orderSendQuery(String sendgoodsCode) throws Exception {

        logger.debug("----1，进入发货单查询job----");
        // Anonymous HashMap subclass filled in its instance initializer; it captures
        // sendgoodsCode, which therefore has to stay effectively final.
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            if (StringUtils.isNotBlank(sendgoodsCode)) {
                put("sendgoodsCode", sendgoodsCode);
            } else {
                // gmtCreateQend is a Date ten minutes before now, and it is sent only when no code
                // is given.
                put("gmtCreateQend", DateUtils.addMinutes(new Date(), -10));
            }
            // dataState "11" and the fixed tenant code are sent in both modes.
            put("dataState", "11");
            put("tenantCode", "568457092274532359");
        }};
        QueryResult<SgSendgoodsReDomain> queryResult = querySgSendGoods(paramsMap);
        // querySgSendGoods returns null when no rows match, so both checks lead to the same
        // "nothing to fix" success reply.
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.debug("----2，没有需要修正的发货单数据------");
            return ChargeUtils.makeSuccessHtmlJson("没有需要修正的发货单数据");
        }
        List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains;
        // One IF213 facade and one request object serve every note in the loop; only ZDMSDN is set
        // again for each note.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF213");
        OrdeSendQueryRequest ordeSendQueryRequest = new OrdeSendQueryRequest();
        // Collects one map per SAP query, keyed by the note's sendgoodsCode and holding SAP's
        // returnData; this list is the success payload.
        List returnStrList = new ArrayList<>();
        for (SgSendgoodsReDomain sgSendgoodsDomain : queryResult.getList()) {

            //查询发货商品
            sendgoodsGoodsDomains = this.querySgSendGoodsGoodsList(sgSendgoodsDomain.getSendgoodsCode(), sgSendgoodsDomain.getTenantCode());
            // Notes without goods lines are skipped entirely, including the next-step call.
            if (ListUtil.isEmpty(sendgoodsGoodsDomains)) {
                logger.debug("----3，没有查询到发货单商品数据------" + sgSendgoodsDomain.getSendgoodsCode());
                continue;
            }
            // The loaded lines are attached so that OrderSendApplyStr and updateSgSendgoods can
            // build request lines and match them.
            sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomains);

            String contractObillcode = sgSendgoodsDomain.getContractObillcode();
            // An order is re-checked against SAP when its obillcode is blank, shorter than 3
            // characters, or 3 or more characters and not starting with "008". For example,
            // "0081234" skips the query, while "1234", "123" and null enter it. Skipped orders
            // still fall through to the next-step call below.
            if (StringUtils.isBlank(contractObillcode) || contractObillcode.length() < 3 || (contractObillcode.length() >= 3 && !contractObillcode.substring(0, 3).equals("008"))) {
                logger.debug("----5，推送sap发货单未成功------" + sgSendgoodsDomain.getSendgoodsCode());
                // In job mode, with no sendgoodsCode given, a note whose roadName is "error" is
                // skipped; an explicit single-note call still processes it.
                if (StringUtils.equals("error", sgSendgoodsDomain.getRoadName()) && StringUtils.isBlank(sendgoodsCode)) {
                    logger.error(SYS_CODE + ".orderSendQuery.roadName");
                    continue;
                }

                Map dataMap = new HashMap();
                ordeSendQueryRequest.setZDMSDN(sgSendgoodsDomain.getSendgoodsCode());
                // Asks SAP about this note, keyed by the note's own code in ZDMSDN.
                OrdeSendQueryResponse execute = httpFormfacade.execute(ordeSendQueryRequest);
                logger.info(SYS_CODE + ".orderSendQuery.execute", JsonUtil.buildNonDefaultBinder().toJson(execute));
                // The reply's returnData is added to the result list before the success check
                // runs.
                dataMap.put(sgSendgoodsDomain.getSendgoodsCode(), execute.getReturnData());
                returnStrList.add(dataMap);
                logger.error(SYS_CODE + "execute9===", JsonUtil.buildNormalBinder().toJson(execute));
                // When the query fails, the note is pushed again through OrderSendApplyStr. On
                // "success" the next step is invoked here and the loop continues, so the shared
                // next-step call below is not reached a second time. On "error" the note is left
                // for a later run.
                if (null == execute || !execute.isSuccess()) {
                    String code = OrderSendApplyStr(sgSendgoodsDomain);
                    logger.error(SYS_CODE + "code===" + code);
                    if ("success".equals(code)) {
                        Map nextMap = new HashMap();
                        nextMap.put("sendgoodsCode", sgSendgoodsDomain.getSendgoodsCode());
                        nextMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
                        nextMap.put("dataState", 8);
                        logger.debug("----9--再次推送成功调用发货单节点下一步------" + sgSendgoodsDomain.getSendgoodsCode());
                        // This next-step call has the same arguments as the shared one at the end
                        // of the loop.
                        getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext", nextMap);
                        continue;
                    } else {
                        // On a failed re-push the request, which holds only this note's ZDMSDN, is
                        // logged.
                        logger.error(SYS_CODE + ".orderSendQuery.execute.null", JsonUtil.buildNonNullBinder().toJson(ordeSendQueryRequest));
                        continue;
                    }
                }
                // Blank returnData, like an empty parsed list below, is stored as the note's memo
                // through recordMessage and skips the next step.
                String returnData = execute.getReturnData();
                if (StringUtils.isBlank(returnData)) {
                    logger.error(SYS_CODE + ".orderSendQuery.execute.getReturnData", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    recordMessage(sgSendgoodsDomain, execute);
                    continue;
                }

                // The query reply is parsed with the same item type the push reply uses, so
                // updateSgSendgoods can match its ZDMSDN/ZDMSDNH fields against the goods lines.
                List<OrdeSendApplyResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(returnData, OrdeSendApplyResponse.class);
                if (ListUtil.isEmpty(itemList)) {
                    logger.error(SYS_CODE + ".orderSendQuery.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    recordMessage(sgSendgoodsDomain, execute);
                    continue;
                }
                logger.debug("----6，回写sap发货单数据------" + sgSendgoodsDomain.getSendgoodsCode());
                // Writes SAP's delivery number and item numbers back, then falls through to the
                // next-step call.
                updateSgSendgoods(sgSendgoodsDomain, itemList);
            }

            // Reached both by notes that skipped the SAP check and by notes just updated from SAP;
            // dataState 8 is passed to the sendSendgoodsNext route.
            Map nextMap = new HashMap();
            nextMap.put("sendgoodsCode", sgSendgoodsDomain.getSendgoodsCode());
            nextMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            nextMap.put("dataState", 8);
            logger.debug("----8，调用发货单节点下一步------" + sgSendgoodsDomain.getSendgoodsCode());
            getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext", nextMap);
        }
        return ChargeUtils.makeSuccessHtmlJson(returnStrList);
    }

    private void updateSgSendgoodsStates(SgSendgoodsDomain sgSendgoodsDomain, String errorMsg) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        String dateStr = simpleDateFormat.format(new Date()); // new Date()为获取当前系统时间
        sgSendgoodsDomain.setMemo(errorMsg + "," + dateStr);
        Map<String, Object> params = new HashMap<>();
        params.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(params));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", params);
    }

    /**
     * 回写发货单信息
     * @param sgSendgoodsDomain
     * @param returnData
     */
    private void updateSgSendgoodsMsg(SgSendgoodsReDomain sgSendgoodsDomain, OrdeSendQueryResponse returnData) {
        // A missing reply, or one with neither type nor message, is replaced by a synthetic type
        // "E" reply, so the memo and state below are still written and the note ends in state 4.
        if (returnData == null || (returnData.getZTYPE() == null && returnData.getZMESG() == null)) {
            returnData = new OrdeSendQueryResponse();
            returnData.setZTYPE("E");
            returnData.setZMESG("返回为null");
        }
        logger.info(SYS_CODE + ".updateSgSendgoodsMsg.memo", sgSendgoodsDomain.getMemo());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        String dateStr = simpleDateFormat.format(new Date()); // new Date()为获取当前系统时间
        // The memo becomes the SAP message, a comma and the current time. The state is 3 only for
        // type "S", so a "W" type, or a null type with a message, both give 4.
        sgSendgoodsDomain.setMemo(returnData.getZMESG() + "," + dateStr);
        sgSendgoodsDomain.setSendgoodsInvstate("S".equals(returnData.getZTYPE()) ? 3 : 4);  //3表示成功，4表示失败
        Map<String, Object> paramsMap = new HashMap<>();
        // The whole note object is serialized into the payload, so other fields changed on it
        // before this call travel with the update.
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }

    /**
     * 回写发货单信息
     * @param sgSendgoodsDomain
     * @param returnData
     */
    private void updateSgSendgoodsMsg(SgSendgoodsDomain sgSendgoodsDomain, OrdeSendQueryItemResponse returnData) {
        // Same write-back as the overload above, for a single SAP query item; recordMessage uses
        // it with the first parsed item, and the fallback message differs.
        if (returnData == null || (returnData.getZMESG() == null && returnData.getZTYPE() == null)) {
            returnData = new OrdeSendQueryItemResponse();
            returnData.setZTYPE("E");
            returnData.setZMESG("请求sap返回为空");
        }
        logger.info(SYS_CODE + ".updateSgSendgoodsMsg.memo", sgSendgoodsDomain.getMemo());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        String dateStr = simpleDateFormat.format(new Date()); // new Date()为获取当前系统时间
        sgSendgoodsDomain.setMemo(returnData.getZMESG() + "," + dateStr);
        sgSendgoodsDomain.setSendgoodsInvstate("S".equals(returnData.getZTYPE()) ? 3 : 4);  //3表示成功，4表示失败
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }

    /**
     * 回写发货单信息
     * @param sgSendgoodsDomain
     * @param returnData
     */
    private void updateSgSendgoodsMsg(SgSendgoodsDomain sgSendgoodsDomain, OrdeSendApplyItemResponse returnData) {
        // Apply-item variant that reads E_TYPE/E_MESSAGE instead of ZTYPE/ZMESG; an empty item,
        // which recordMessage passes when nothing parses, takes the fallback.
        if (returnData == null || (returnData.getE_TYPE() == null && returnData.getE_MESSAGE() == null)) {

            returnData = new OrdeSendApplyItemResponse();
            returnData.setE_TYPE("E");
            returnData.setE_MESSAGE("返回为null");
        }
        logger.info(SYS_CODE + ".updateSgSendgoodsMsg.memo", sgSendgoodsDomain.getMemo());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        String dateStr = simpleDateFormat.format(new Date()); // new Date()为获取当前系统时间
        sgSendgoodsDomain.setMemo(returnData.getE_MESSAGE() + "," + dateStr);
        sgSendgoodsDomain.setSendgoodsInvstate("S".equals(returnData.getE_TYPE()) ? 3 : 4);  //3表示成功，4表示失败
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }

    /**
     * Whole-reply variant used by OrderSendApplyStr. Its fallback is triggered by a null
     * returnData, not by a missing type and message.
     */
    private void updateSgSendgoodsMsg(SgSendgoodsDomain sgSendgoodsDomain, OrdeSendApplyResponse returnData) {
        if (returnData == null || (null == returnData.getReturnData())) {
            returnData = new OrdeSendApplyResponse();
            returnData.setZTYPE("E");
            returnData.setZMESG("返回为null");
        }
        logger.info(SYS_CODE + ".updateSgSendgoodsMsg.memo", sgSendgoodsDomain.getMemo());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        String dateStr = simpleDateFormat.format(new Date()); // new Date()为获取当前系统时间
        sgSendgoodsDomain.setMemo(returnData.getZMESG() + "," + dateStr);
        sgSendgoodsDomain.setSendgoodsInvstate("S".equals(returnData.getZTYPE()) ? 3 : 4);  //3表示成功，4表示失败
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }


    /**
     * 查询发货商品
     * @param sendgoodsCode
     * @return
     */
    private List<SgSendgoodsGoodsDomain> querySgSendGoodsGoodsList(String sendgoodsCode, String tenantCode) {
        // Wraps the criteria as a JSON string under the key "map", the shape every getQueryResutl
        // call in this class uses; returns null, not an empty list, when nothing matches.
        Map paramsMap = new HashMap();
        paramsMap.put("sendgoodsCode", sendgoodsCode);
        paramsMap.put("tenantCode", tenantCode);

        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl.getList();
        }
        return null;
    }

    public static void main(String[] args) {
        String fr = "对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. 外部参考:  对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. 外部参考:  对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. 外部参考:  对于直到所选日期的交货没有到期的计划行对象类型 OutboundDelivery 没有被创建的实例. 外部参考:  ";
        System.out.println(fr.length());
        OrdeSendApplyResponse execute = new OrdeSendApplyResponse();
        OrdeSendQueryResponse ordeSendQueryResponse = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute), OrdeSendQueryResponse.class);
        ordeSendQueryResponse.getZMESG();
    }

    /**
     * 将发货单和SAP返回结果转换后回写发货单信息
     * @param sgSendgoodsDomain
     * @param execute
     */
    private void updateSgSendgoodsMsg1(SgSendgoodsDomain sgSendgoodsDomain, Object execute) {
        // Converts both arguments through a JSON round trip so the
        // SgSendgoodsReDomain/OrdeSendQueryResponse overload can serve any reply class, such as
        // the batch reply or the synthetic error built in OrderSendApplyStr.
        SgSendgoodsReDomain sgSendgoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), SgSendgoodsReDomain.class);
        OrdeSendQueryResponse ordeSendQueryResponse = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute), OrdeSendQueryResponse.class);
        this.updateSgSendgoodsMsg(sgSendgoodsReDomain, ordeSendQueryResponse);
    }

    private List getDataList(String returnData) {
        List dataList = new ArrayList();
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
                if (spStr != null && spStr.length == 2) {
                    dataMap.put(spStr[0].trim(), spStr[1].trim());
                }
            }
            dataList.add(dataMap);
        }
        logger.info(SYS_CODE + ".updateSgSendgoods.解析SAP数据", JsonUtil.buildNormalBinder().toJson(dataList));
        return dataList;
    }

    /**
     * Matches each goods line to SAP reply items by note code (ZDMSDN) and line key goodsSpec2
     * (ZDMSDNH), the same pair assSapSendGoodsStr sends. It stores SAP's delivery number and item
     * number on each matched line and saves the line, then saves the note with the joined delivery
     * numbers and a fixed success memo. It always returns true.
     */
    private Boolean updateSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain, List<OrdeSendApplyResponse> itemList) {

        //sap回传的正确单号
        Map<String, Object> hashMap = new HashMap();
        for (SgSendgoodsGoodsDomain goodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            for (OrdeSendApplyResponse response : itemList) {
                // The note's obillcode is set from every item seen, matched or not, so with no
                // match it ends as the last item's VBELN; the joined value below replaces it once
                // at least one line matched.
                sgSendgoodsDomain.setContractObillcode(response.getVBELN());
                if (goodsDomain.getSendgoodsCode().equals(response.getZDMSDN()) && goodsDomain.getGoodsSpec2().equals(response.getZDMSDNH())) {
                    // The map serves as a set that drops duplicate delivery numbers, so several
                    // lines on one SAP delivery give one entry.
                    hashMap.put(response.getVBELN(), response.getVBELN());
                    goodsDomain.setContractNbbillcode(response.getVBELN());     //sap发货单号
                    goodsDomain.setGoodsMaterial(response.getPOSNR());          //sap发货单行项目号
                    this.updateSgSendGoodsGoods(goodsDomain);
                }
            }
        }
        if (MapUtil.isNotEmpty(hashMap)) {
            StringBuffer bff = new StringBuffer();
            // HashMap keys come out in no fixed order, so deliveries "A" and "B" may be joined as
            // "A,B" or "B,A"; the trailing comma is then removed.
            for (String key : hashMap.keySet()) {
                bff.append(key + ",");
            }
            bff.deleteCharAt(bff.length() - 1);
            sgSendgoodsDomain.setContractObillcode(bff.toString());                 //sap返回的发货单号
        }
        // The memo is fixed text here and replaces any earlier SAP message.
        sgSendgoodsDomain.setMemo("发货单推送sap成功");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        //更新发货单
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
        return true;
    }

    /**
     * 回写发货单商品信息
     * @param sgSendgoodsGoodsDomain
     */
    public void updateSgSendGoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // Sends one goods line to the updateSendgoodsGoods route; updateSgSendgoods calls it for
        // each matched line.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
        logger.info(SYS_CODE + ".updateSgSendGoodsGoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoodsGoods", paramsMap);
    }

    /**
     * 用于设置出库物料处理
     * @param ordeSendApplyRequest
     * @param sgSendgoodsDomain
     * @return
     */
    private String assSapSendGoodsStr(OrdeSendApplyRequest ordeSendApplyRequest, SgSendgoodsDomain sgSendgoodsDomain) {
        // Builds IF211 request lines from a delivery note's goods lines. It first loads the note's
        // contract rows by contractBillcode and tenant, and it returns null on any lookup or
        // warehouse failure, so OrderSendApplyStr treats the note as an error.
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The contract query uses the same "map"-wrapped JSON criteria as every other lookup here.
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".assSapSendGoodsStr.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        } else {
            // Contract rows are grouped by bill code, so each goods line can find its own
            // contract's SAP order number (VGBEL) below.
            Map<String, List<OcContractReDomain>> crpMap = queryResutl.getList().stream().collect(Collectors.groupingBy(a -> a.getContractBillcode()));
            if (MapUtil.isEmpty(crpMap)) {
                logger.error(SYS_CODE + ".assSapSendGoodsStr.queryResutl.crpMap", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(crpMap));
                return null;
            }

            // When the note has no supplier name, it is read from the stored note. map and sendMap
            // are cleared and reused for this second query.
            if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsSupplierName())) {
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
                // The first stored note's supplier name is copied onto the input note and used for
                // every request line.
                sgSendgoodsDomain.setGoodsSupplierName(queryResu.getList().get(0).getGoodsSupplierName());
            }
            List<OrdeSendApplyRequest.OrdeSendApply> ordeSendApplyList = new ArrayList<>();
            for (SgSendgoodsGoodsDomain goodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                // makeWareHouse returns null on success and a message on failure. It also rewrites
                // goodsProperty2/3, which are read as VSTEL and LGORT just below.
                String warehouseCode = this.makeWareHouse(goodsDomain);
                if (StringUtils.isNotBlank(warehouseCode)) {
                    logger.error(SYS_CODE + ".getSgSendGoods.makeWareHouse", "warehouseCode:" + warehouseCode);
                    return null;
                }
                OrdeSendApplyRequest.OrdeSendApply ordeSendApply = new OrdeSendApplyRequest.OrdeSendApply();
                ordeSendApply.setZYFCDF(sgSendgoodsDomain.getGoodsSupplierName());
                ordeSendApply.setVSTEL(goodsDomain.getGoodsProperty2());
                ordeSendApply.setLGORT(goodsDomain.getGoodsProperty3());
                BigDecimal refnum = goodsDomain.getContractGoodsRefnum();
                if (EmptyUtil.isEmpty(refnum)) {
                    refnum = BigDecimal.ZERO;
                }
                // The quantity sent is the ordered amount minus the amount already refunded,
                // rounded half up to 3 decimals: 10 ordered and 2.5 refunded gives 7.500. A
                // missing refund count counts as zero.
                ordeSendApply.setLFIMG(goodsDomain.getGoodsCamount().subtract(refnum).setScale(3, BigDecimal.ROUND_HALF_UP));
                ordeSendApply.setVRKME(goodsDomain.getPartsnameNumunit());
                ordeSendApply.setBSTKD_E(null);
                ordeSendApply.setZDMSDN(goodsDomain.getSendgoodsCode());
                ordeSendApply.setZDMSDNH(goodsDomain.getGoodsSpec2());
                ordeSendApply.setZDMSSO(goodsDomain.getContractBillcode());

                ordeSendApply.setZDMSSOH(goodsDomain.getGoodsSpec1());
                // VGBEL comes from the first contract row with this goods line's own bill code.
                List<OcContractReDomain> ocContractReDomainList = crpMap.get(goodsDomain.getContractBillcode());
                OcContractReDomain reDomain = ocContractReDomainList.get(0);
                ordeSendApply.setVGBEL(reDomain.getContractObillcode());
                ordeSendApply.setVGPOS(goodsDomain.getGoodsSpec3());
                ordeSendApply.setZZSF(null);
                ordeSendApply.setZDJS(null);
                ordeSendApply.setZSHDZ1(sgSendgoodsDomain.getGoodsReceiptArrdess());
                ordeSendApply.setZJHBZ(sgSendgoodsDomain.getSendgoodsRemark());
                ordeSendApply.setZLXR(sgSendgoodsDomain.getGoodsReceiptMem());
                ordeSendApply.setZLXDH(sgSendgoodsDomain.getGoodsReceiptPhone());
                ordeSendApply.setVSART(this.getExpType(sgSendgoodsDomain.getPackageRemark()));//快运=S4  常规直发=S5  特殊直发=S6
                ordeSendApply.setZDZCBS(sgSendgoodsDomain.getEmployeeName());
                // ZDZDDH is filled from the employee code only when employeeName is exactly "从";
                // otherwise it stays unset.
                if ("从".equals(sgSendgoodsDomain.getEmployeeName())) {
                    ordeSendApply.setZDZDDH(sgSendgoodsDomain.getEmployeeCode());
                }

                ordeSendApplyList.add(ordeSendApply);
            }
            ordeSendApplyRequest.setOrdeSendApplyList(ordeSendApplyList);
        }
        return "success";
    }


    /**
     * Resolves a goods line's warehouse code, falling back to goodsProperty3, and returns an error
     * message when both are blank or null when the code is found. An 8-character code is split in
     * place: "ABCD1234" puts "ABCD" into goodsProperty2 and "1234" into goodsProperty3. Codes of
     * any other length leave both properties unchanged.
     */
    private String makeWareHouse(SgSendgoodsGoodsDomain goodsDomain) {
        String wareHouseCode = goodsDomain.getWarehouseCode();
        if (StringUtils.isBlank(wareHouseCode)) {
            wareHouseCode = goodsDomain.getGoodsProperty3();
        }
        if (StringUtils.isBlank(wareHouseCode)) {
            return "仓库代码为null";
        }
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

    // 物流 S1 快递 S2 自提 S3 快运 S4 常规直发 S5 特殊直发 S6
    private String getExpType(String packageRemark) {
        // Maps a package remark label to a SAP shipping type code. Unknown labels such as "其他" are
        // passed through unchanged, and a null remark returns null.
        Map<String, String> expData = new HashMap<>(4);
        expData.put("物流", "S1");
        expData.put("快递", "S2");
        expData.put("自提", "S3");
        expData.put("快运", "S4");
        expData.put("常规直发", "S5");
        expData.put("特殊直发", "S6");

        String expType = expData.get(packageRemark);
        if (StringUtils.isBlank(expType)) {
            expType = packageRemark;
        }
        return expType;
    }

    /**
     * Builds IF211 lines from a contract's goods list for OrderSendApply. Every line carries the
     * code of the first delivery note found for the contract and the contract's own obillcode as
     * VGBEL, and the quantity is goodsCamount as is, with no refund subtraction or rounding.
     * Returns null when the request, contract or goods list is missing, or when no delivery note
     * exists.
     */
    private String assSapSendGoods(OrdeSendApplyRequest ordeSendApplyRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assSapSendGoods.param.null", JsonUtil.buildNormalBinder().toJson(ordeSendApplyRequest) + "==" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ordeSendApplyRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".assSapSendGoods.param.null", "param is null");
            return null;
        }
        QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = getSgSendGoods(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
        if (null == sgSendgoodsReDomainQueryResult) {
            logger.error(SYS_CODE + ".assSapSendGoods.getSgSendGoods.null", "sgSendgoodsReDomainQueryResult is null");
            return null;
        }
        // getSgSendGoods returns null rather than an empty result, so the list here has at least
        // one row.
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsReDomainQueryResult.getList().get(0);
        List<OrdeSendApplyRequest.OrdeSendApply> ordeSendApplyList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            OrdeSendApplyRequest.OrdeSendApply ordeSendApply = new OrdeSendApplyRequest.OrdeSendApply();
            ordeSendApply.setZYFCDF(ocContractDomain.getGoodsSupplierName());
            ordeSendApply.setVSTEL(ocContractGoodsDomain.getGoodsProperty2());
            ordeSendApply.setLGORT(ocContractGoodsDomain.getGoodsProperty3());
            ordeSendApply.setLFIMG(ocContractGoodsDomain.getGoodsCamount());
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
     * Loads contract rows for a bill code and tenant; returns null when either argument is blank
     * or no row matches, so callers need only a null check.
     */
    public QueryResult getOcContract(String contractBillcode, String tenantCode) {
        logger.info(SYS_CODE + ".getOcContract.param", contractBillcode + "=" + tenantCode);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getOcContract.param.null", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", contractBillcode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<OcContractReDomain> queryResutl = this.getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".getOcContract.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * Looks up delivery notes by contract bill code and tenant through querySgSendGoods, returning
     * null for blank arguments as well as for no match.
     */
    public QueryResult getSgSendGoods(String contractBillcode, String tenantCode) {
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
     * Runs a delivery-note page query with the given criteria. A non-empty goodsFlag entry selects
     * the querySgSendgoodsPageReDomain route, as orderUpdateBySend sets it; otherwise
     * querySendgoodsPage is used. An empty result is turned into null.
     */
    public QueryResult<SgSendgoodsReDomain> querySgSendGoods(Map paramsMap) {
        logger.info(SYS_CODE + ".querySgSendGoods.param", JsonUtil.buildNormalBinder().toJson(paramsMap));

        QueryResult<SgSendgoodsReDomain> queryResutl;
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        if (!EmptyUtil.isEmpty(paramsMap.get("goodsFlag"))) {
            queryResutl = this.getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", sendMap, SgSendgoodsReDomain.class);
        } else {
            queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoodsReDomain.class);
        }
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".getSgSendGoods.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return queryResutl;
    }


    /**
     * Serializes twice: the ResponseData becomes a JSON string stored as httpBody, and the bean
     * holding it is serialized again, so the body appears as an escaped string inside the outer
     * JSON. httpStatus is left at the bean's default.
     */
    private String buildSuccResponse(ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * Same shape as buildSuccResponse with the given HTTP status set; addSendgoods passes 400 for
     * every failure.
     */
    private String buildFailResponse(int httpStatus, ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpStatus(httpStatus);
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }


    /**
     * Pushes one delivery note to SAP and writes the outcome back, returning "success" or "error"
     * for orderSendQuery to branch on. A dictionary flag read through SupDisUtil can block the
     * push ("1") or delay it by 61 seconds ("2"). A note whose dataOpnextbillstate is 89 goes to
     * the batch interface instead of IF211.
     */
    @Override
    public String OrderSendApplyStr(SgSendgoodsDomain sgSendgoodsDomain) throws Exception {
        logger.debug(SYS_CODE + ".OrderSendApplyStr.param", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // The goods lines must already be attached to the note, as orderSendQuery does before
        // calling.
        if (null == sgSendgoodsDomain || StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode()) || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            logger.error(SYS_CODE + ".OrderSendApplyStr.null", "param is null");
            return "error";
        }
        String sendgoodsFlag = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-sendgoods_check-sendgoods_check");
        // Flag "1" returns "error" without contacting SAP or writing a memo, so orderSendQuery
        // neither moves the note forward nor updates it.
        if (StringUtils.isNotBlank(sendgoodsFlag) && "1".equals(sendgoodsFlag)) {
            return "error";
        }
        if(StringUtils.isNotBlank(sendgoodsFlag) && "2".equals(sendgoodsFlag)){
            // The 61000 ms sleep blocks the calling thread; inside the synchronized orderSendQuery
            // it also holds the instance lock for that time.
            Thread.sleep(61000);
        }
        Integer opnextbillstate = sgSendgoodsDomain.getDataOpnextbillstate();
        // The null check is needed because == 89 unboxes the Integer and would throw on null.
        if(opnextbillstate != null && opnextbillstate == 89){
            return this.OrderSendApplyBatch(sgSendgoodsDomain);

        }
        // The single-push path uses IF211 with request lines built from the note's goods lines
        // rather than from a contract.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF211");
        OrdeSendApplyRequest ordeSendApplyRequest = new OrdeSendApplyRequest();

        String assResult = assSapSendGoodsStr(ordeSendApplyRequest, sgSendgoodsDomain);
        if (StringUtils.isBlank(assResult)) {
            logger.error(SYS_CODE + ".OrderSendApply.assSapSendGoods.null", "assSapSendGoods is null");
            return "error";
        }
        OrdeSendApplyResponse execute = null;
        // Any transport exception becomes a synthetic type "E" reply holding the exception text,
        // which updateSgSendgoodsMsg1 writes as the memo with state 4. The assignment compiles
        // because OrdeSendQueryResponse is a subtype of OrdeSendApplyResponse.
        try {
            execute = httpFormfacade.execute(ordeSendApplyRequest);
        } catch (Exception e) {
            execute = new OrdeSendQueryResponse();
            execute.setZTYPE("E");
            execute.setZMESG(e.getMessage());
            this.updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
            logger.error(SYS_CODE + ".OrderSendApply.execute.Exception", e.getMessage());
            return "error";
        }

        logger.debug(SYS_CODE + ".OrderSendApplyStr.execute", JsonUtil.buildNonDefaultBinder().toJson(execute));
        // A successful call still needs non-empty parsed items; blank data or an empty list stores
        // SAP's reply as the memo and returns "error".
        if (null != execute && execute.isSuccess()) {
            String returnData = execute.getReturnData();
            if (StringUtils.isBlank(returnData)) {
                this.updateSgSendgoodsMsg(sgSendgoodsDomain, execute);
                logger.error(SYS_CODE + ".orderSalesCreate.execute.getReturnData", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return "error";
            }
            // Items are parsed as OrdeSendApplyResponse so updateSgSendgoods can read VBELN, POSNR
            // and the ZDMSDN/ZDMSDNH match keys.
            List<OrdeSendApplyResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(returnData, OrdeSendApplyResponse.class);
            if (ListUtil.isEmpty(itemList)) {
                this.updateSgSendgoodsMsg(sgSendgoodsDomain, execute);
                logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return "error";
            }
            this.updateSgSendgoods(sgSendgoodsDomain, itemList);
            return "success";
        } else {
            // A null or unsuccessful reply goes to the whole-reply overload, which substitutes a
            // type "E" record when returnData is null.
            this.updateSgSendgoodsMsg(sgSendgoodsDomain, execute);
            logger.error(SYS_CODE + ".OrderSendApply.execute.null", JsonUtil.buildNonNullBinder().toJson(ordeSendApplyRequest));
            return "error";
        }
    }

    /**
     * Reads returnData again as a list of apply items and writes the first item's type and
     * message; further items are ignored, and an empty list writes the fallback message through an
     * empty item.
     */
    private void recordMessage(SgSendgoodsDomain sgSendgoodsDomain, OrdeSendApplyResponse execute) {
        List<OrdeSendApplyItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(execute.getReturnData()), OrdeSendApplyItemResponse.class);
        if (ListUtil.isNotEmpty(itemList)) {
            this.updateSgSendgoodsMsg(sgSendgoodsDomain, itemList.get(0));
        } else {
            this.updateSgSendgoodsMsg(sgSendgoodsDomain, new OrdeSendApplyItemResponse());
        }
    }

    /**
     * Query-item counterpart of the method above. orderSendQuery reaches this overload because its
     * execute variable has the static type OrdeSendQueryResponse, which is the more specific type.
     */
    private void recordMessage(SgSendgoodsDomain sgSendgoodsDomain, OrdeSendQueryResponse execute) {
        List<OrdeSendQueryItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(execute.getReturnData()), OrdeSendQueryItemResponse.class);
        if (ListUtil.isNotEmpty(itemList)) {
            this.updateSgSendgoodsMsg(sgSendgoodsDomain, itemList.get(0));
        } else {
            this.updateSgSendgoodsMsg(sgSendgoodsDomain, new OrdeSendQueryItemResponse());
        }
    }

    /**
     * Batch variant on IF215, reached from OrderSendApplyStr for notes whose dataOpnextbillstate
     * is 89. Success and failure both write the reply back through updateSgSendgoodsMsg1, so the
     * state becomes 3 only when the converted reply's ZTYPE is "S". Unlike the single push, it
     * stores no SAP delivery numbers on the goods lines, and exceptions from execute propagate to
     * the caller.
     */
    @Override
    public String OrderSendApplyBatch(SgSendgoodsDomain sgSendgoodsDomain)throws Exception {
        logger.info(SYS_CODE + ".OrderSendApplyBatch.param", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        if (null == sgSendgoodsDomain || StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())  || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            logger.error(SYS_CODE + ".OrderSendApplyBatch.null", "param is null");
            return "error";
        }
        // IF215 takes OrdeSendBatchApplyRequest, whose line type has setters with the same field
        // names as the single-push line.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF215");
        OrdeSendBatchApplyRequest ordeSendBatchApplyRequest = new OrdeSendBatchApplyRequest();

        String assResult = this.asssApSendGoodsBatch(ordeSendBatchApplyRequest, sgSendgoodsDomain);
        if (StringUtils.isBlank(assResult)) {
            logger.error(SYS_CODE + ".OrderSendApply.assSapSendGoods.null", "assSapSendGoods is null");
            return "error";
        }
        OrdeSendBatchApplyResponse execute = httpFormfacade.execute(ordeSendBatchApplyRequest);
        logger.info(SYS_CODE + ".OrderSendApplyBatch.execute", JsonUtil.buildNonDefaultBinder().toJson(execute));
        if (null != execute && execute.isSuccess()) {
            this.updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
            return "success";
        }
        logger.error(SYS_CODE + ".OrderSendApply.execute.null", JsonUtil.buildNonNullBinder().toJson(ordeSendBatchApplyRequest));
        this.updateSgSendgoodsMsg1(sgSendgoodsDomain, execute);
        return "error";
    }

    /**
     * Fills the batch request like assSapSendGoodsStr, with three differences: VGBEL comes from
     * the first contract row for every line, goodsCamount is sent without subtracting refunds or
     * rounding, and neither ZDZCBS nor ZDZDDH is set. Returns null when the contract is missing,
     * the supplier lookup fails or a warehouse code is bad.
     */
    private String asssApSendGoodsBatch(OrdeSendBatchApplyRequest ordeSendBatchApplyRequest, SgSendgoodsDomain sgSendgoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".assSapSendGoodsStr.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        } else {
            if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsSupplierName())) {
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
                sgSendgoodsDomain.setGoodsSupplierName(queryResu.getList().get(0).getGoodsSupplierName());
            }
            OcContractReDomain ocContractReDomain = queryResutl.getList().get(0);
            List<OrdeSendBatchApplyRequest.OrdeSendApply> ordeSendApplyList = new ArrayList<>();
            for (SgSendgoodsGoodsDomain goodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                String warehouseCode = this.makeWareHouse(goodsDomain);
                if (StringUtils.isNotBlank(warehouseCode)) {
                    logger.error(SYS_CODE + ".getSgSendGoods.makeWareHouse", "warehouseCode:" + warehouseCode);
                    return null;
                }
                OrdeSendBatchApplyRequest.OrdeSendApply ordeSendApply = new OrdeSendBatchApplyRequest.OrdeSendApply();
                ordeSendApply.setZYFCDF(sgSendgoodsDomain.getGoodsSupplierName());
                ordeSendApply.setVSTEL(goodsDomain.getGoodsProperty2());
                ordeSendApply.setLGORT(goodsDomain.getGoodsProperty3());
                ordeSendApply.setLFIMG(goodsDomain.getGoodsCamount());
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
                ordeSendApply.setVSART(this.getExpType(sgSendgoodsDomain.getPackageRemark()));//快运=S4  常规直发=S5  特殊直发=S6
                ordeSendApplyList.add(ordeSendApply);
            }
            ordeSendBatchApplyRequest.setOrdeSendApplyList(ordeSendApplyList);
        }
        return "success";
    }


    /**
     * Sends the refund-adjusted quantities of a delivery note to SAP on IF219. Success returns
     * "success" with nothing written back, and failure stores SAP's returnData as the note's memo.
     */
    @Override
    public String orderUpdateBySend(OcRefundDomain ocRefundDomain) throws Exception {

        logger.info(SYS_CODE + ".orderSalesPartUpdateByOc.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getContractBillcode()) || StringUtils.isBlank(ocRefundDomain.getContractState())) {
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.param.null", "param is null");
            return "error";
        }
        // The refund's contractBillcode is passed as sendgoodsCode under the fixed tenant;
        // goodsFlag true makes querySgSendGoods use its other route.
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("sendgoodsCode", ocRefundDomain.getContractBillcode());
            put("tenantCode", "568457092274532359");
            put("goodsFlag", true);
        }};
        QueryResult<SgSendgoodsReDomain> sendgoodsReDomainQuery = this.querySgSendGoods(sendMap);
        if (null == sendgoodsReDomainQuery || ListUtil.isEmpty(sendgoodsReDomainQuery.getList())) {
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.ocContractReDomainQuery", "ocContractReDomainQuery is null" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }
        // Only the first matching note is used.
        SgSendgoodsReDomain sendgoodsReDomain = sendgoodsReDomainQuery.getList().get(0);
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF219");
        SendOrderSalesUpdateRequest orderSalesUpdateRequest = new SendOrderSalesUpdateRequest();
        String assStr = this.sendOrderGoodsSalesUpdate(orderSalesUpdateRequest, sendgoodsReDomain, ocRefundDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.assOrderSalesUpdateRequest.null", "assOrderSalesUpdateRequest is null");
            return "error";
        }
        OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
        if (null != execute && execute.isSuccess()) {
            return "success";
        }
        // Only failures are written back, through updateSgSendgoodsMsgBySap, which also handles a
        // null reply.
        this.updateSgSendgoodsMsgBySap(sendgoodsReDomain, execute);
        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.execute",
                JsonUtil.buildNormalBinder().toJson(execute));
        return "error";
    }

    /**
     * Builds the IF219 request with one line per refund line, each matched to the note's goods
     * line whose sendgoodsGoodsCode equals the refund line's contractGoodsCode. Returns null when
     * any input or list is missing.
     */
    private String sendOrderGoodsSalesUpdate(SendOrderSalesUpdateRequest orderSalesUpdateRequest, SgSendgoodsReDomain sendgoodsReDomain, OcRefundDomain ocRefundDomain) {
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(sendgoodsReDomain));
        if (null == orderSalesUpdateRequest || null == sendgoodsReDomain || null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList()) || ListUtil.isEmpty(sendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
            logger.error(SYS_CODE + ".sendOrderGoodsSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(sendgoodsReDomain) + "ocRefundDomain:" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
            return null;
        }
        // Grouping by sendgoodsGoodsCode gives a lookup by key; duplicate codes keep all their
        // lines, but only the first of each group is used below.
        Map<String, List<SgSendgoodsGoodsDomain>> sendGoodsMap = sendgoodsReDomain.getSgSendgoodsGoodsDomainList().stream().collect(Collectors.groupingBy(a -> a.getSendgoodsGoodsCode()));
        if (MapUtil.isEmpty(sendGoodsMap)) {
            logger.error(SYS_CODE + ".sendOrderGoodsSalesUpdate.sendGoodsMap");
            return null;
        }
        // The header's ZYFCDF is the stored note's supplier name.
        orderSalesUpdateRequest.setZYFCDF(sendgoodsReDomain.getGoodsSupplierName());
        List<SendOrderSalesUpdateRequest.SendOrderGoodsSalesUpdaRequest> orderSalesUpdates = new ArrayList<>();
        String pec = "";
        String obilCode = "";
        // pec and obilCode are overwritten for every refund line, so the header VSTEL and VBELN
        // come from the last line processed.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains = sendGoodsMap.get(ocRefundGoodsDomain.getContractGoodsCode());
            // Only the first goods line with that code is used.
            SgSendgoodsGoodsDomain goodsDomain = sendgoodsGoodsDomains.get(0);
            obilCode = goodsDomain.getContractNbbillcode();
            SendOrderSalesUpdateRequest.SendOrderGoodsSalesUpdaRequest orderSalesUpdate = new SendOrderSalesUpdateRequest.SendOrderGoodsSalesUpdaRequest();
            // POSNR is the refund line's goodsMaterial converted to a string.
            orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(ocRefundGoodsDomain.getGoodsMaterial()));
            orderSalesUpdate.setLGORT(goodsDomain.getGoodsProperty3());
            pec = goodsDomain.getGoodsProperty2();
            // A missing refunded count is set to zero on the goods line object itself before the
            // subtraction.
            if (EmptyUtil.isEmpty(goodsDomain.getContractGoodsRefnum())) {
                goodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            //扣除已退和本次退货后的剩余数量
            BigDecimal num = goodsDomain.getGoodsCamount().subtract(goodsDomain.getContractGoodsRefnum()).subtract(ocRefundGoodsDomain.getRefundGoodsNum());
            // Remaining equals ordered minus refunded minus this refund: 10 − 3 − 7 = 0 sets ZFLAG
            // "X", while 10 − 3 − 2 = 5 sends 5 with no flag. compareTo also treats 0.000 as zero.
            if (num.compareTo(BigDecimal.ZERO) == 0) {
                orderSalesUpdate.setZFLAG("X");
            }
            orderSalesUpdate.setLFIMG(num);
            orderSalesUpdates.add(orderSalesUpdate);
        }
        orderSalesUpdateRequest.setVSTEL(pec);
        orderSalesUpdateRequest.setVBELN(obilCode);
        orderSalesUpdateRequest.setSendOrderGoodsSalesUpdateRequests(orderSalesUpdates);
        return "success";
    }

    /**
     * Writes SAP's returnData as the memo on a fresh SgSendgoodsReDomain that carries only the id,
     * code, tenant and contract bill code, so the payload holds no other note fields. Unlike
     * updateSgSendgoodsMsg, it adds no timestamp and changes no state; a null reply falls back to
     * a fixed memo.
     */
    private void updateSgSendgoodsMsgBySap(SgSendgoodsReDomain sgSendgoodsDomain, OrderSalesUpdateResponse execute) {
        if (execute == null) {
            execute = new OrderSalesUpdateResponse();
            execute.setReturnData("sap返回为null");
        }
        logger.info(SYS_CODE + ".updateSgSendgoodsMsg.memo", sgSendgoodsDomain.getMemo());
        SgSendgoodsReDomain sgSendgoods = new SgSendgoodsReDomain();
        sgSendgoods.setSendgoodsId(sgSendgoodsDomain.getSendgoodsId());
        sgSendgoods.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
        sgSendgoods.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgSendgoods.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgSendgoods.setMemo(execute.getReturnData());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoods));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMap);
    }


}
