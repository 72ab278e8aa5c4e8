/*
 * Adapts a distribution platform's order, refund, comment and statement operations to individual
 * sales channels. Outbound operations put their arguments into a fresh parameter map, usually
 * tagged with a cmc.disOrder api code and with memberCode and tenantCode. They hand the map and
 * the code to the inherited sendCall and cast whatever comes back to their declared return type.
 * Inbound state callbacks go the other way: saveSendOrderState resolves the channel and its
 * config, verifies the signature, then calls the subclass hooks buildOrderParam and saveOrderParam
 * in that order. Protected helpers call internal platform APIs by fixed api code through
 * internalInvoke, getForObject, getQueryResutl or the internal router, often sending filters or
 * batches as JSON text. They also build evaluation and send-goods records for those APIs.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisOrderService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for channel order adapters. Each public operation tags its parameters with a
 * "cmc.disOrder.*" channelApiCode and hands them to sendCall, which picks the channel
 * implementation. The protected helpers call internal platform APIs by api code for subclasses to
 * use.
 */
public abstract class DisOrderBaseService extends  DisBaseServiceImpl implements DisOrderService {
    /**
     * Prefix for every log key in this class, so log lines can be grouped by method.
     */
    private String SYS_CODE = "cmc.DisOrderBaseService";

    /**
     * Shared by getResourceBySkuNo and getGoodsBySkuNo so both look up goods through the same api
     * code.
     */
    private static final String RESOURCEGOODS_GETNO_API_CODE =  "rs.resourceGoods.getResourceBySkuNo";
    /**
     * Template method: it checks the api code, then delegates to the subclass builder. A blank
     * code returns null before the subclass is reached.
     */
    @Override
    public  Map<String,Object>  buildComParam(String channelApiCode,DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param){
        // The api code is rejected here, before the subclass builder runs. A subclass can
        // therefore assume channelApiCode is present whenever buildComOrderParam is reached
        // through this method.
        if (StringUtils.isBlank(channelApiCode)) {
            logger.error(SYS_CODE+".buildComParam.channelApiCode");
            return  null;
        }
        // The subclass result is returned as it is. A null from buildComOrderParam reaches the
        // caller in the same form as the blank-code rejection above, so the two cannot be told
        // apart.
        return  buildComOrderParam(channelApiCode,disChannel,sendParam,configMap,param);
    }

    /**
     * Subclasses build the channel-specific request body. The result is returned unchanged by
     * buildComParam.
     */
    public abstract Map<String, Object> buildComOrderParam(String channelApiCode,DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * Subclasses perform the actual channel call. A null return is turned into "error" by
     * sendComParam.
     */
    public abstract Object sendComOrder(String channelApiCode,DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * Failures come back as the literal string "error", not null. Callers must compare against
     * that string, because the return type is Object and can also be any channel response.
     */
    @Override
    public  Object  sendComParam (String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param){

        // The blank check runs before sendComOrder, so no channel call is attempted for a request
        // without an api code.
        if (StringUtils.isBlank(channelApiCode)) {
            logger.error(SYS_CODE+".sendComParam.channelApiCode");
            return  "error";
        }

        // Only a null from the subclass counts as failure here. An error payload returned as an
        // object is passed through unchanged.
        Object object=sendComOrder(channelApiCode,disChannel,sendhttpParam,configMap,param);
        // The reply is logged before the sentinel is returned, so a channel that answers with
        // nothing still leaves a trace. The log line names the method but does not include the api
        // code value.
        if (null==object) {
            logger.error(SYS_CODE+".sendComParam.channelApiCode is null");
            return  "error";
        }
        return object;
    }

    /**
     * Returns null only when member or tenant is blank. Every other failure, including an
     * exception from sendCall, yields an empty QueryResult. Callers can therefore tell "bad input"
     * apart from "nothing found".
     */
    @Override
    public  QueryResult<DisContractDomain> queryOrder(String memberCode, String tenantCode, String param, int page, int pageSize){
        // page and pageSize are not range-checked. Zero or negative values are forwarded unchanged
        // as pageNo and pageSize.
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
           return  null;
        }
        // The api code is stored in the map and also passed to sendCall as its own argument, so
        // both places carry the same value for this call.
        String channelApiCode = "cmc.disOrder.queryOrder";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        // The page argument is stored under the key pageNo, not page, while pageSize keeps its own
        // name.
        paramMap.put("pageNo",page);
        paramMap.put("pageSize",pageSize);
        paramMap.put("param",param);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        // Starts as null only so the variable exists before the try block. It is never returned in
        // that state, because getList on a null reference throws first.
        QueryResult<DisContractDomain> disContractDomainQueryResult=null;
        try {
            // If sendCall returns null, the getList call below throws. The catch then returns an
            // empty result rather than propagating.
            disContractDomainQueryResult=(QueryResult<DisContractDomain>) sendCall(paramMap,channelApiCode,memberCode,tenantCode);

                // An empty page is logged with all query inputs so the miss can be traced, then
                // mapped to an empty result object.
                if (!ListUtil.isEmpty(disContractDomainQueryResult.getList())) {
                    // A non-empty page is returned exactly as sendCall produced it, with no
                    // copying or filtering of its entries.
                    return disContractDomainQueryResult;
                } else {
                    // The inputs are concatenated without separators. For example, page 1 and
                    // pageSize 20 appear in the log as pageNo1pageSize20.
                    logger.error(".querychannelApiCode" + channelApiCode + "pageNo" + page + "pageSize" + pageSize + "param" +param
                            + "memberCode" + memberCode + "tenantCode" + tenantCode);
                       // A new QueryResult is built rather than the channel's own empty one being
                       // returned. The caller therefore gets a default-constructed object whatever
                       // else the channel put into its reply.
                       QueryResult<DisContractDomain> disContractDomainQueryResultStr = new QueryResult<>();
                    return disContractDomainQueryResultStr;
                }
        } catch (Exception e) {
            // Any exception lands here. This includes a ClassCastException when the reply is not a
            // QueryResult and a NullPointerException from a null reply. The exception text is
            // appended to the same concatenated log line.
            logger.error(".querychannelApiCode" + channelApiCode + "pageNo" + page + "pageSize" + pageSize + "param" +param
                    + "memberCode" + memberCode + "tenantCode" + tenantCode+"e"+e);
            QueryResult<DisContractDomain> disContractDomainQueryResultStr = new QueryResult<>();
            return disContractDomainQueryResultStr;
        }
    }

    /**
     * Both bill codes are passed through even when blank. Only member and tenant are required
     * here.
     */
    @Override
    public List<SgSendgoodsLogDomain> sendQuerySendgoodsLog(String contractBillcode, String contractNbillcode, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }
        // This api code selects the send-goods log query. Both bill codes may be null or blank and
        // are still placed in the map.
        String channelApiCode = "cmc.disOrder.sendQuerySendgoodsLog";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("contractBillcode",contractBillcode);
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        // The cast checks only that the reply is a List or null. Element types are not verified,
        // so a mismatch surfaces later as a ClassCastException where the caller reads an element.
        return (List<SgSendgoodsLogDomain>)sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Unlike the other senders, this writes channelApiCode into the caller's own map, so the map
     * is changed after the call.
     */
    @Override
    public QueryResult<DisContractDomain> queryTimeOrder(Map<String, Object> map){
        // A null or empty map returns null before anything is written to it. The caller's map is
        // only changed when it already has entries.
        if (MapUtil.isEmpty(map)){
            return null;
        }
        // The ClassCastException risk is on the caller: memberCode and tenantCode must be Strings
        // in the map if present.
        String memberCode=(String) map.get("memberCode");
        // Missing keys give null member and tenant codes, and these are still passed to sendCall.
        // Unlike queryOrder, no blank check is made.
        String tenantCode=(String) map.get("tenantCode");
        String channelApiCode = "cmc.disOrder.queryTimeOrder";
        map.put("channelApiCode",channelApiCode);
        // A non-null reply of any type other than QueryResult throws a ClassCastException to the
        // caller. queryOrder, by contrast, turns such failures into an empty result.
        return (QueryResult<DisContractDomain>) sendCall(map,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Only the tenant is required. A response of any type other than DisContractDomain is logged
     * and mapped to null, so null means either no result or an unexpected type.
     */
    @Override
    public DisContractDomain getSendOrder(String contractNbillcode, String memberCode, String tenantCode){
        // A blank member code is not rejected. It is forwarded to sendCall as the routing member
        // together with the unchecked contractNbillcode.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String channelApiCode = "cmc.disOrder.getSendOrder";
        Map<String, Object>  paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        Object obj=sendCall(paramMap,channelApiCode,memberCode,tenantCode);
        // A null reply returns before the type check, so it is not logged. Only a reply of the
        // wrong type produces the error line below.
        if (null==obj)return null;
        if (obj instanceof DisContractDomain){
            return (DisContractDomain)obj;
        }
        // The unexpected reply object is passed as the log argument, so the log shows what the
        // channel returned instead of a DisContractDomain.
        logger.error(SYS_CODE+".getSendOrder.return",obj);
        return null;
    }

    /**
     * Inbound state callback from a channel. The order of steps matters: the channel is resolved
     * first, then its config, then the signature is verified against that config. Only after that
     * is anything forwarded.
     */
    @Override
    public String saveSendOrderState(Map<String, Object>  map){
        // Logs the raw inbound map before validation so rejected callbacks are still visible.
        logger.error(SYS_CODE+".saveSendOrderState",JsonUtil.buildNonDefaultBinder().toJson(map));
        // The raw map has already been logged above, so an empty callback still appears once in
        // the logs before null is returned.
        if (MapUtil.isEmpty(map)){
            logger.error(SYS_CODE+".saveSendOrderState.map");
            return null;
        }
        // The three values are cast to String. A callback that sends any of them as a number
        // throws a ClassCastException before the channel lookup.
        String channelCode=(String) map.get("channelCode");
        String memberCode= (String) map.get("memberCode");
        String tenantCode= (String) map.get("tenantCode");
        // Channel and tenant come from the untrusted callback body. Without a matching channel,
        // the request is rejected with "ERROR" before any config or signature work.
        DisChannel disChannel=getDisChannel(tenantCode,channelCode);
        if (null==disChannel){
            logger.error(SYS_CODE+".saveSendOrderState.disChannel",tenantCode+"-"+channelCode);
            // The uppercase "ERROR" differs from the lowercase "error" used by sendComParam.
            // Callers comparing results must match the exact string each method returns.
            return "ERROR";
        }
        // A callback without memberCode falls back to the channel's own member, so later sendCall
        // routing still has a member.
        if(StringUtils.isBlank(memberCode)){
            memberCode=disChannel.getMemberCode();
        }
        // Config lookup, signature verification and forwarding all use this one api code.
        // Callbacks are only accepted when channel config is registered under it.
        String channelApiCode = "cmc.disOrder.saveSendOrderState";
        // Config is looked up per tenant, channel and api code. The signing keys used by
        // verifySign come from here, so an empty config stops the flow.
        Map<String, String> configMap = getChannelConfig(tenantCode, channelCode,channelApiCode);
        if (MapUtil.isEmpty(configMap)){
            logger.error(SYS_CODE+".saveSendOrderState.configMap",tenantCode+"-"+channelCode+"-"+channelApiCode);
            return "ERROR";
        }
        // Signature failure returns a fixed non-null message. It is distinct from "ERROR" and from
        // null, which callers use to tell the failure causes apart.
        if (!getDisSignService().verifySign(map,configMap)) {
            // The whole inbound map is logged with toString, including any signature fields it
            // carries.
            logger.error(SYS_CODE+".saveSendOrderState.verifySign",map.toString());
            return "验签失败";
        }
        Map<String, Object>  paramMap = new HashMap<>();
        // putAll runs before the three puts, so channelApiCode, memberCode and tenantCode set here
        // take precedence over same-named keys in the inbound map.
        paramMap.putAll(map);
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        // The subclass converts the verified callback into the payload to save. An empty build is
        // treated as nothing to do and returns null.
        Map<String, Object> sendparam = buildOrderParam(paramMap);
        if (MapUtil.isEmpty(sendparam)){
            // paramMap is logged rather than map, so the line shows the normalized member code and
            // api code that the build actually received.
            logger.error(SYS_CODE+".saveSendOrderState.sendparam: ",paramMap);
            return null;
        }
        // paramMap is passed as the last argument, so saveOrderParam sees both the built payload
        // and the verified inputs. Its return value becomes the callback's answer unchanged.
        return saveOrderParam(channelApiCode,disChannel,sendparam,configMap,paramMap);
    }
    /**
     * Here putAll comes before memberCode and tenantCode, so the arguments win over same-named
     * keys in map. Only channelApiCode can be overridden by map. A null map throws a
     * NullPointerException from putAll.
     */
    @Override
    public SgSendgoodsDomain getSendCannelDelivery(Map<String, Object> map, String memberCode, String tenantCode){
        // The checks run before the map is copied. A blank member or tenant returns null even when
        // map itself is null.
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String channelApiCode = "cmc.disOrder.getSendCannelDelivery";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        // The reply is cast to SgSendgoodsDomain. A reply of another type throws, rather than
        // becoming null as it does in getSendOrder.
        return (SgSendgoodsDomain)sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Subclass hook: turns the verified callback parameters into the channel-specific save
     * payload.
     */
    public abstract Map<String, Object> buildOrderParam(Map<String, Object>  paramMap);
    /**
     * Subclass hook: persists the payload and returns the string handed back to the callback
     * caller.
     */
    public abstract String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * The contract list is sent as one JSON string under a single key. The internal API receives a
     * serialized batch, not objects. A null channel or empty list is silently skipped.
     */
    protected void saveOrder(List<DisContractDomain> disContractDomainList, DisChannel disChannel) {
        // A null channel skips the save even though no channel field is sent with the batch.
        if (null==disChannel|| ListUtil.isEmpty(disContractDomainList)){
            return;
        }
        String apiCode ="dis.channelsendBase.saveContractBatch";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disContractDomainList", JsonUtil.buildNormalBinder().toJson(disContractDomainList));
        // The return value of internalInvoke is not read, so the caller gets no indication whether
        // the batch was stored. The other void helpers here behave the same way.
        internalInvoke(apiCode, paramMap);
    }

    /**
     * The value of contractObillcode is sent under the key contractNbillcode, so the target API
     * stores it as the contract's Nbillcode.
     */
    protected void updateOrderObillcode(String contractBillcode, String contractObillcode, String tenantCode){
        // All three codes must be non-blank. If any is missing, the update is skipped with no log
        // line, unlike the refund helpers below.
        if (StringUtils.isBlank(contractBillcode)|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractObillcode)){
            return;
        }
        String apiCode ="oc.contract.updateContractContractNbillcode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("contractNbillcode", contractObillcode);
        paramMap.put("tenantCode", tenantCode);
        internalInvoke(apiCode, paramMap);
    }


    /**
     * Lookup is scoped by channel as well as tenant, so the same external bill code under another
     * channel is not matched.
     */
    protected  DisContractDomain getContractByNbCode(String tenantCode, String contractNbillcode, DisChannel disChannel){
        // The channel must be non-null because its channelCode is read into the query. A blank
        // channelCode on the object is still sent as it is.
        if (null==disChannel|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractNbillcode)){
            return null;
        }
        String apiCode ="dis.contract.getContractByNbCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("channelCode", disChannel.getChannelCode());
        // Whatever getForObject returns, including null, is cast to DisContractDomain and
        // returned.
        return (DisContractDomain)getForObject(apiCode, DisContractDomain.class, paramMap);
    }

    /**
     * Uses the same tenant and channel scoping as getContractByNbCode, but is keyed on the
     * internal contract bill code and sent to a separate api code.
     */
    protected  DisContractDomain getContractDomainByCode(String tenantCode, String contractBillcode, DisChannel disChannel){
        if (null==disChannel|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractBillcode)){
            return null;
        }
        String apiCode ="dis.contract.getContractDomainByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("channelCode", disChannel.getChannelCode());
        return (DisContractDomain)getForObject(apiCode, DisContractDomain.class, paramMap);
    }

    /**
     * Passes both the new and the expected old state, so the internal update can act only on a
     * contract still in oldDataState. The extra map is sent as JSON text.
     */
    protected void updateOrder(String tenantCode, String contractNbillcode, Integer dataState, Integer oldDataState, Map<String, Object> map, DisChannel disChannel){
        // Only tenant, external bill code and channel are checked. A null dataState or
        // oldDataState is sent as a null value.
        if (null==disChannel|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractNbillcode)){
            return ;
        }
        String apiCode ="dis.channelsendBase.sendUpdateContractStateByNbCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("dataState", dataState);
        paramMap.put("channelCode", disChannel.getChannelCode() );
        paramMap.put("oldDataState", oldDataState);
        // The extra map is serialized even when null, so the API receives a map key on every call
        // that gets this far.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke(apiCode, paramMap);
    }


    /**
     * All three arguments are required. A missing one is logged and the update is skipped without
     * an error to the caller.
     */
    protected void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate, String tenantCode){
        if (StringUtils.isBlank(refundCode)|| StringUtils.isBlank(dataOpnextbillstate)|| StringUtils.isBlank(tenantCode)){
            // The values are joined with "=:=", so a blank one shows as an empty segment. For
            // example, a missing state with refund R1 and tenant T1 logs R1=:==:=T1.
            logger.error(SYS_CODE + ".updateExtrinsicStateByRefundCode.",refundCode+"=:="+dataOpnextbillstate+"=:="+tenantCode);
            return;
        }
        String apiCode ="oc.refund.updateExtrinsicStateByRefundCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("refundCode",refundCode);
        paramMap.put("dataOpnextbillstate", dataOpnextbillstate);
        paramMap.put("tenantCode", tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Queries a page of refunds and keeps only the first. If several refunds match the bill code,
     * which one is returned depends on the page order of the internal API.
     */
    protected OcRefund queryRefundByNbbillcode(String channelCode, String contractNbbillcode, String tenantCode){
        // The channel code is part of the filter, so refunds from other channels that share the
        // same bill code are excluded.
        if (StringUtils.isBlank(channelCode)|| StringUtils.isBlank(contractNbbillcode)|| StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.",channelCode+"=:="+contractNbbillcode+"=:="+tenantCode);
            return null;
        }
        String apiCode ="oc.refund.queryRefundPage";
        Map<String, Object> paramMap = new HashMap<>();
        // The key is contractNbbillcode, with a double b. This differs from the contractNbillcode
        // key used by the contract helpers above.
        paramMap.put("contractNbbillcode",contractNbbillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        Map<String, Object> param= new HashMap<>();
        // The paging API expects its filters as a single JSON string under "map".
        param.put("map",  JsonUtil.buildNormalBinder().toJson(paramMap));

        // getQueryResutl is given OcRefund.class so that its list elements match the cast below.
        QueryResult<OcRefund> queryResult = getQueryResutl(apiCode, param, OcRefund.class);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            // Only index 0 is read. Any other matching refunds are dropped without a log line.
            return (OcRefund) queryResult.getList().get(0);
        }else {
            // Both a null result and an empty page reach this branch. It logs the plain filter map
            // rather than its JSON wrapper.
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.queryResult ",paramMap);
            return null;
        }
    }

    /**
     * Marks one contract goods line as refunded (refundFlag fixed at 1) and records the refunded
     * quantity. A null quantity aborts the update.
     */
    protected void  updateRefunFlagByCode(BigDecimal contractGoodsRefnum, String tenantCode, String channelCode, String contractGoodsCode){
        // A zero quantity is not rejected. BigDecimal.ZERO passes the null check and is sent as a
        // refunded quantity of zero.
        if (null == contractGoodsRefnum|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelCode)|| StringUtils.isBlank(contractGoodsCode)){
            logger.error(SYS_CODE + ".updateRefunFlagByCode.param ",contractGoodsRefnum+" =:= "+ tenantCode +" =:= "+ channelCode+" =:= "+ contractGoodsCode);
            return;
        }
        String apiCode ="dis.contract.updateRefunFlagByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        // The quantity goes into the map as a BigDecimal object, not as JSON text, because this
        // API takes flat keys.
        paramMap.put("contractGoodsRefnum", contractGoodsRefnum);
        // Always 1. This helper only sets the flag and never clears it.
        paramMap.put("refundFlag", 1);
        paramMap.put("contractGoodsCode", contractGoodsCode);
        internalInvoke(apiCode, paramMap);
    }
    /**
     * channelCode is not checked for blank. The other four values are required.
     */
    protected GoodsBean getResourceBySkuNo(String skuNo, String memberCode,String memberCcode, String channelCode,String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(memberCcode)
                || StringUtils.isBlank(skuNo)){
            return  null;
        }
        String apiCode=RESOURCEGOODS_GETNO_API_CODE;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("skuNo",skuNo);
        paramMap.put("memberCode", memberCode);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelCode", channelCode);
        // The result is cast to GoodsBean. A null from getForObject is returned as null.
        return (GoodsBean)getForObject(apiCode,GoodsBean.class,paramMap);
    }
    /**
     * Same inputs and checks as getResourceBySkuNo, but returns the SKU record instead of goods.
     */
    protected  RsSku getSkuBySkuNo(String skuNo, String memberCode,String memberCcode, String channelCode,String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(memberCcode)
                || StringUtils.isBlank(skuNo)){
            return  null;
        }
        // Uses the SKU api code instead of the shared goods constant, so this lookup and
        // getResourceBySkuNo send the same five keys to different internal services.
        String apiCode ="rs.sku.getSkuBySkuNo";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("skuNo",skuNo);
        paramMap.put("memberCode", memberCode);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelCode", channelCode);
        return (RsSku)getForObject(apiCode, RsSku.class, paramMap);
    }

    /**
     * Finds the send-goods view of a contract by its external bill code, scoped to tenant and
     * channel. Any blank input is logged and returns null without a call.
     */
    protected SgOccontractReDomain getOccontractByNbbillCode(String tenantCode, String channelCode, String contractNbbillcode){
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelCode)|| StringUtils.isBlank(contractNbbillcode)){
            logger.error(SYS_CODE + ".getOccontractByNbbillCode.",tenantCode+" =:= " +channelCode+" =:= " + contractNbbillcode);
            return null;
        }
        String apiCode ="sg.sgOccontract.getOccontractByNbbillCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractNbbillcode", contractNbbillcode);
        paramMap.put("channelCode", channelCode);
        return (SgOccontractReDomain)getForObject(apiCode, SgOccontractReDomain.class, paramMap);
    }

    /**
     * The batch is serialized to one JSON string. A null channel is only a guard, since the
     * channel is not sent.
     */
    protected void  saveRefund(List<DisRefundDomain> disRefundDomainList, DisChannel disChannel){
        if (null==disChannel|| ListUtil.isEmpty(disRefundDomainList)){
            return;
        }
        // The batch api code differs from the single-record code in saveRefundSimpl, so batch and
        // single saves go to different internal APIs.
        String apiCode ="dis.channelsendBase.sendSaveRefundBatch";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disRefundDomainList", JsonUtil.buildNormalBinder().toJson(disRefundDomainList));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Single-refund counterpart of saveRefund. A null refund is logged and dropped.
     */
    protected void  saveRefundSimpl(DisRefundDomain disRefundDomain){
        if (null==disRefundDomain){
            logger.error(SYS_CODE+".saveRefundSimpl","param is null");
            return;
        }
        String apiCode ="dis.refund.saveRefund";
        Map<String, Object> paramMap = new HashMap<>();
        // The refund is sent as JSON text under the key disRefundDomain. updateRefund below uses
        // the same key and encoding.
        paramMap.put("disRefundDomain", JsonUtil.buildNormalBinder().toJson(disRefundDomain));
        internalInvoke(apiCode, paramMap);
    }


    /**
     * Uses the same payload shape as saveRefundSimpl but sends it to the refund update api code. A
     * null refund is logged and dropped.
     */
    protected void updateRefund(DisRefundDomain disRefundDomain){
        if (null==disRefundDomain){
            logger.error(SYS_CODE+".updateRefund","param is null");
            return;
        }
        String apiCode ="dis.refund.updateRefund";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disRefundDomain", JsonUtil.buildNormalBinder().toJson(disRefundDomain));
        internalInvoke(apiCode, paramMap);
    }
    /**
     * Uses plain null checks, so empty strings pass and are forwarded. Unlike updateOrder, the
     * extra map is sent as an object, not JSON text.
     */
    protected void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map){
        if (null==tenantCode|| null ==refundCode|| null == channelCode|| null == dataState||null == oldDataState){
            return;
        }
        String apiCode ="dis.channelsendBase.sendUpdateRefundStateByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("refundCode", refundCode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("dataState", dataState );
        // oldDataState travels beside dataState, as in updateOrder, so the internal API receives
        // both the target and the expected current state.
        paramMap.put("oldDataState", oldDataState );
        // The extra map is serialized to JSON text here, which is the same encoding updateOrder
        // uses for its map key.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Looks up a refund by its external refund code within the channel's scope. A null channel, or
     * a blank tenant or code, returns null without a call.
     */
    protected  DisRefundDomain getRefundByOCode(String tenantCode, String refundOcode, DisChannel disChannel){
        if (null==disChannel|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(refundOcode)){
            return null;
        }
        String apiCode ="dis.refund.getRefundByOcode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("refundOcode", refundOcode);
        paramMap.put("channelCode", disChannel.getChannelCode() );
        return (DisRefundDomain)getForObject(apiCode, DisRefundDomain.class, paramMap);
    }

    /**
     * Finds the refund view for an external contract bill code in the channel's scope, and returns
     * whatever getForObject gives, cast to DisRefundReDomain.
     */
    protected  DisRefundReDomain getRefundByNbillcode(String tenantCode, String contractNbillcode, DisChannel disChannel){
        if (null==disChannel|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractNbillcode)){
            return null;
        }
        String apiCode ="dis.refund.getRefundByNbillcode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("channelCode", disChannel.getChannelCode() );
        return (DisRefundReDomain)getForObject(apiCode, DisRefundReDomain.class, paramMap);
    }
    /**
     * disChannel is only required to be non-null. It is not part of the query, so logs are matched
     * by tenant and send code alone.
     */
    protected SgSendgoodsLogDomain getSgsendgoodsLogBysgCode(String tenantCode, String sendgoodsCode, DisChannel disChannel){
        if (null==disChannel|| StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(sendgoodsCode)){
            return null;
        }
        String apiCode ="sg.sendgoodsLog.querySendgoodsLogBySendCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsCode", sendgoodsCode);
        // Only the tenant and send code are sent, as flat keys. The channel object plays no part
        // in the request itself.
        return (SgSendgoodsLogDomain) getForObject(apiCode, SgSendgoodsLogDomain.class, paramMap);
    }

    /**
     * Passthrough sender shared by many methods below. The result is cast to String, so a channel
     * returning another type throws a ClassCastException here. A null map throws from putAll.
     */
    @Override
    public String updateSendOrderCanRefund(Map<String, Object> map, String memberCode, String tenantCode){

        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderCanRefund";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        // A channelApiCode key in map replaces the tagged value in paramMap. sendCall still
        // receives the fixed code as its separate argument.
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        // The cast checks only for String. A null reply is returned as null, the same value used
        // for a blank member or tenant.
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Sends only the external bill code with member and tenant. The bill code is not checked and
     * may be blank when it reaches the channel.
     */
    @Override
    public String viewStatus(String contractNbillcode, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.viewStatus";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. Keys in map are copied first, then member and tenant
     * from the arguments replace any same-named entries.
     */
    @Override
    public String privateinfo(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.privateinfo";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * queryCommentStoreAll calls this once per shop or order with one shared map. putAll copies
     * that map's entries at call time, so later changes to it do not alter what this call sent.
     */
    @Override
    public String queryComment(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.queryComment";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pulls channel comments for every shop mapped in the dictionary. It always returns null. The
     * work is done through queryComment for its side effects.
     */
    @Override
    public String queryCommentStoreAll(String page, String pageSize,String tenantCode, String channelCode,Integer hour ){
        // Only tenant and channel are required. page and pageSize are optional and are used only
        // outside the jddj branch.
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelCode)){
            logger.error(SYS_CODE + ".queryCommentStoreAll ",pageSize+"=:="+tenantCode+"=:="+channelCode+"=:="+page);
            return  null;
        }
        // Each dictionary entry gives a shop: value is the member code used for routing, name is
        // the display name. Without entries there is no shop to query.
        List<DisDictionary> disDictionaries = queryDictionary(tenantCode, channelCode);
        // The dictionary list is logged at info level before the emptiness check, so each run
        // records which shops were found.
        logger.info(SYS_CODE + ".disDictionaries.",JsonUtil.buildNormalBinder().toJson(disDictionaries));
        if (ListUtil.isEmpty(disDictionaries)){
            logger.error(SYS_CODE + ".disDictionaries",tenantCode+"=:="+channelCode);
            return null;
        }
        // Hours per day. Windows are expressed in whole days except for short jddj ranges.
        Integer HOUR_DEFAU=24;
        // Day-precision format, used for the mt and other-channel windows and for the jddj miss
        // log.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // One calendar serves both branches and is moved backwards in place. Each add is relative
        // to its previous position, not to the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // Base parameters shared by every per-shop call. Shop and order keys are added to this
        // same map later.
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode",channelCode);
        map.put("tenantCode",tenantCode);

        // jddj has no bulk comment query. Comments are fetched per order, for orders created in
        // the time window.
        if ("jddj".equals(channelCode)) {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH");
            // The default and any hour of 24 or more use a 7-day window. For example, hour=5 gives
            // a start 5 hours back, while hour=30 gives 7 days back, not 30 hours.
            if (null==hour){
                // Default jddj window: seven calendar days back from now, formatted at hour
                // precision.
                calendar.add(Calendar.DATE, -7);
            }else {
                if (hour<HOUR_DEFAU){
                    // For hour=0 the start stays at now, so start and end format to the same hour
                    // string. A negative hour, for example -3, moves the start 3 hours after the
                    // end.
                    calendar.add(Calendar.HOUR_OF_DAY, -hour);
                }else {
                    calendar.add(Calendar.DATE, -7);
                }
            }
            // Times are hour-precision strings, for example "2024-01-02 13", matching what
            // queryContractByTime passes as startDate and endDate.
            String startTime = dft.format(calendar.getTime());
            // The end time comes from a new Date rather than the calendar, so it stays at now even
            // after the calendar has moved back.
            String endTime = dft.format(new Date());
            logger.error(SYS_CODE +".startTime.endTime.",startTime+"=:="+endTime);
            for (DisDictionary disDictionary : disDictionaries) {
                // dictionaryValue serves as the memberCcode filter for the contract query and also
                // as the routing member for queryComment.
                List<DisContract> disContracts=queryContractByTime(tenantCode, channelCode, disDictionary.getDictionaryValue(), startTime, endTime);
                if (null!=disContracts&&!ListUtil.isEmpty(disContracts)) {
                    // The same map is reused across shops and orders. memberCcode, memberCname and
                    // orderId are overwritten on each pass rather than cleared.
                    map.put("memberCcode", disDictionary.getDictionaryValue());
                    map.put("memberCname", disDictionary.getDictionaryName());
                    for (DisContract disContract : disContracts) {
                        // orderId carries each contract's external bill code. For example, a
                        // contract with bill code N1 is queried with orderId N1.
                        map.put("orderId",disContract.getContractNbillcode());
                        // The result of queryComment is ignored. Any exception it throws
                        // propagates out of this method and stops the remaining orders and shops.
                        queryComment(map, disDictionary.getDictionaryValue(), tenantCode);
                    }
                } else {
                    // Logs the day-format window, not the hour window actually used for the query.
                    logger.error(SYS_CODE + ".jddj.disContracts", tenantCode + "=:=" + channelCode + "=:=" + disDictionary.getDictionaryValue() + "=:=" + dateFormat.format(calendar.getTime()) + "=:=" + dateFormat.format(new Date()));
                }
            }
        }
        else {
            // Paging keys are added only when non-blank, so blank values send no paging keys at
            // all.
            if (StringUtils.isNotBlank(page)) {
                map.put("page", page);
            }
            if (StringUtils.isNotBlank(pageSize)) {
                map.put("pageSize", pageSize);
            }
            // With no hour, only "mt" gets an explicit window: end = yesterday, start = 7 days
            // before today. Other channels send no dates and rely on the channel default.
            if (null == hour) {
                if ("mt".equals(channelCode)) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    map.put("end_time", dateFormat.format(calendar.getTime()));
                    calendar.add(Calendar.DAY_OF_MONTH, -6);
                    map.put("start_time", dateFormat.format(calendar.getTime()));
                }
            } else {
                // Channels other than jddj cannot query less than a day. Such a request returns
                // without any query.
                if (hour < HOUR_DEFAU) {
                    return null;
                } else {
                    // Integer division drops partial days. For example, hour=50 gives dayVal=2.
                    Integer dayVal = hour / HOUR_DEFAU;
                    // For "mt" the window ends yesterday. For example, hour=72 gives dayVal=3, end
                    // = today-1, start = today-3. It therefore spans dayVal days, ending the day
                    // before.
                    if ("mt".equals(channelCode)) {
                        // For hour between 24 and 47, dayVal is 1, so the second add is zero.
                        // start_time then equals end_time, and both are yesterday.
                        Integer day = 1;
                        calendar.add(Calendar.DAY_OF_MONTH, -day);
                        map.put("end_time", dateFormat.format(calendar.getTime()));
                        calendar.add(Calendar.DAY_OF_MONTH, -(dayVal - day));
                        map.put("start_time", dateFormat.format(calendar.getTime()));

                    } else {
                        // For other channels the window ends today. For example, hour=48 gives end
                        // = today, start = today-2.
                        map.put("end_time", dateFormat.format(calendar.getTime()));
                        // For hour between 24 and 47, dayVal is 1, so the window runs from today-1
                        // to today.
                        calendar.add(Calendar.DAY_OF_MONTH, -dayVal);
                        map.put("start_time", dateFormat.format(calendar.getTime()));
                    }
                }
            }
            // Unlike the jddj branch, every shop is queried here whether or not it has contracts,
            // with one queryComment call per shop and the same time window for all.
            for (DisDictionary disDictionary : disDictionaries) {
                map.put("memberCcode", disDictionary.getDictionaryValue());
                map.put("memberCname", disDictionary.getDictionaryName());
                // The shop value is also passed as memberCode, so sendCall is invoked with that
                // shop as the member for each call.
                queryComment(map, disDictionary.getDictionaryValue(), tenantCode);
            }
        }
        return null;
    }

    /**
     * All five arguments are required. Returns null for both a bad input and no matching contract,
     * never an empty list.
     */
    protected List<DisContract> queryContractByTime(String tenantCode, String channelCode, String memberCcode, String startDate, String endDate){
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelCode)|| StringUtils.isBlank(memberCcode)||
                StringUtils.isBlank(startDate)|| StringUtils.isBlank(endDate)){
            logger.error(SYS_CODE +".queryContractByTime ",tenantCode+"=:="+channelCode+"=:="+startDate+"=:="+endDate);
            return  null;
        }
        String apiCode ="dis.contract.queryContractPage";
        Map<String, Object> paramMap= new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("channelCode",channelCode);
        paramMap.put("memberCcode",memberCcode);
        paramMap.put("startDate",startDate);
        paramMap.put("endDate",endDate);
        Map<String, Object> param= new HashMap<>();
        // Filters are sent as JSON text under map. No page number or size is included in the
        // filter.
        param.put("map",  JsonUtil.buildNormalBinder().toJson(paramMap));

        QueryResult<DisContract> queryResult = getQueryResutl(apiCode, param, DisContract.class);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            // Only the list returned by getQueryResutl is used, and no further pages are
            // requested.
            return queryResult.getList();
        }else {
            logger.error(SYS_CODE + ".queryContractByTime.queryResult ",paramMap);
            return null;
        }
    }
    /**
     * Reads the shop mapping for a channel. The fixed type and field names select the
     * user-info-to-shopId entries that queryCommentStoreAll iterates over.
     */
    protected List<DisDictionary> queryDictionary(String tenantCode, String channelCode){

        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelCode)){
            logger.error(SYS_CODE + ".queryDictionary ",tenantCode+"=:="+channelCode);
            return  null;
        }
        String apiCode ="dis.dictionary.queryDictionaryPage";
        Map<String, Object> paramMap= new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("channelCode",channelCode);
        paramMap.put("dictionaryType","UmUserinfo");
        paramMap.put("dictionaryDisgoods","shopId");
        paramMap.put("dictionaryGoods","userinfoCode");
        Map<String, Object> param= new HashMap<>();
        param.put("map",  JsonUtil.buildNormalBinder().toJson(paramMap));

        // As in queryContractByTime, only the single list obtained is returned, and an empty one
        // becomes null.
        QueryResult<DisDictionary> queryResult = getQueryResutl(apiCode, param, DisDictionary.class);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList();
        }else {
            logger.error(SYS_CODE + ".queryDictionary.queryResult ",paramMap);
            return null;
        }
    }

    /**
     * Pass-through under the commentReply api code. The reply is expected as a String, and a blank
     * member or tenant returns null without a call.
     */
    @Override
    public String commentReply(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.commentReply";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. The caller's map supplies the order fields, and member
     * and tenant from the arguments replace any copies in it.
     */
    @Override
    public String updateSendOrderAccept(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderAccept";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. A null map throws from putAll only after the member and
     * tenant checks pass.
     */
    @Override
    public String  updateSendOrderPlatDelivery(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderPlatDelivery";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }


    /**
     * Looks up send goods by its own code within a tenant. Blank inputs return null without
     * logging, unlike getSendgoodsReDomainByNbbillcode.
     */
    protected SgSendgoodsReDomain getSgSendGoodsByCode(String tenantCode, String sendGoodsCode){
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(sendGoodsCode)){
            return  null;
        }
        String apiCode ="sg.sendgoods.getSendgoodsReDomainByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsCode", sendGoodsCode);
        return (SgSendgoodsReDomain) getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
    }

    /**
     * Unlike getSgSendGoodsByCode, the three filters are wrapped as JSON text under map, so this
     * api code receives a single string parameter.
     */
    protected SgSendgoodsReDomain getSgSendGoods(String tenantCode,String channelCode, String contractBillcode){
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(contractBillcode)|| StringUtils.isBlank(channelCode)){
            return  null;
        }
        String apiCode ="sg.sendgoods.getSgSendGoods";
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        map.put("contractBillcode", contractBillcode);
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        return (SgSendgoodsReDomain) getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
    }


    /**
     * The argument named sendGoodsCode is sent under contractNbbillcode, so callers pass an
     * external contract bill code here.
     */
    protected SgSendgoodsReDomain getSendgoodsReDomainByNbbillcode(String tenantCode, String sendGoodsCode){
        if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(sendGoodsCode)){
            logger.error(SYS_CODE+".getSendgoodsReDomainByNbbillcode","param is null");
            return  null;
        }
        String apiCode ="sg.sendgoods.getSendgoodsReDomainByNbbillcode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractNbbillcode", sendGoodsCode);
        return (SgSendgoodsReDomain) getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
    }

    /**
     * Updates the delivery code of one send-goods row by its numeric id. A null id or blank code
     * is logged and the update is skipped.
     */
    protected void updateDelCodeById(Integer sendgoodsId, String contractDelcode){
        if (null==sendgoodsId|| StringUtils.isBlank(contractDelcode)){
            logger.error(SYS_CODE+".updateDelCodeById","param is null");
            return ;
        }
        String apiCode ="sg.sendgoods.updateDelCodeById";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sendgoodsId", sendgoodsId);
        paramMap.put("contractDelcode", contractDelcode);
        internalInvoke(apiCode, paramMap);
    }
    /**
     * Maps a channel's delivery status to the internal state through the dictionary. An unmapped
     * status gives null and is logged only at debug level.
     */
    protected  String getSgSendgoodsState(String tenantCode, String channelCode, String status){
        // The dictionary lookup uses type SgSendgoods and field status to map the channel's status
        // value to an internal state string.
        String dataState = getDictionaryDisValue(tenantCode, channelCode, "SgSendgoods", "status", status);
        if (StringUtils.isBlank(dataState)) {
            logger.debug(SYS_CODE + ".getSgSendgoodsState.dataState", channelCode + "-" + status +"-"+ tenantCode);
            return null;
        }
        return dataState;
    }

    /**
     * Same as getSgSendgoodsState but against the contract status dictionary.
     */
    protected  String getOcContractState(String tenantCode, String channelCode, String status){
        String dataState = getDictionaryDisValue(tenantCode, channelCode, "ocContract", "status", status);
        if (StringUtils.isBlank(dataState)) {
            logger.debug(SYS_CODE + ".getOcContractState.dataState", channelCode + "-" + status +"-"+ tenantCode);
            return null;
        }
        return dataState;
    }
    /**
     * Sends send-goods data records, such as those built by makeSgSendgoodsData, as one JSON
     * batch. An empty or null list is logged and dropped.
     */
    protected void sendSaveSgSendGoodsState(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList){
        if(ListUtil.isEmpty(sgSendgoodsDataDomainList)){
            // The list itself is the log argument, so the line shows the null or empty value that
            // was rejected.
            logger.error(SYS_CODE+".sendSaveSgSendGoodsState ",sgSendgoodsDataDomainList);
            return;
        }
        String apiCode ="sg.sendgoods.sendSgSendgoodsDataBatch";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsDataDomainList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDataDomainList));
        internalInvoke(apiCode, paramMap);
    }
    /**
     * Sends channel-send records, such as those from makeResChannelsend, as one JSON batch to the
     * evaluation service.
     */
    protected void saveChannelsendBatch(List<ResChannelsendDomain> resChannelsendDomainList){
        if(ListUtil.isEmpty(resChannelsendDomainList)){
            logger.error(SYS_CODE+".saveChannelsendBatch ",resChannelsendDomainList);
            return;
        }
        String apiCode ="res.evaluateBase.sendChannelSendBatch";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("resChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(resChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Pass-through under the delivery api code. The map is copied, so the caller's own map is not
     * changed by the member and tenant puts.
     */
    @Override
    public String updateSendOrderDelivery(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderDelivery";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code, with the same key precedence as the other map-based
     * senders: api code first, then map, then member and tenant.
     */
    @Override
    public String updateSendOrderReceiveAccept(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderReceiveAccept";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. A non-String reply throws a ClassCastException at the
     * cast.
     */
    @Override
    public String updateSendOrderOK(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderOK";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under the print api code. The request content comes entirely from map, apart
     * from member and tenant.
     */
    @Override
    public String updateSendOrderPrint(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderPrint";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. Member and tenant are required and are checked before
     * the map is read.
     */
    @Override
    public String updateSendOrderUserAccept(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderUserAccept";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. It differs from updateSendOrderUserAccept only in the
     * api code sent.
     */
    @Override
    public String updateSendOrderUserNoAccept(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderUserNoAccept";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under the order log api code. The log is returned as whatever String the
     * channel produced.
     */
    @Override
    public String getSendOrderLog(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.getSendOrderLog";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. A blank member or tenant returns null without logging.
     */
    @Override
    public String updateSendOrderUserCanelAccept(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderUserCanelAccept";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. Any tip amount travels inside map and is not checked
     * here.
     */
    @Override
    public String updateSendOrderAddTips(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderAddTips";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. The pick code, if any, travels inside map unchanged.
     */
    @Override
    public String updateSendOrderPickCode(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderPickCode";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under the remind reply api code, with the same null return for blank member or
     * tenant.
     */
    @Override
    public String remindReply(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.remindReply";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. The request filters come entirely from map.
     */
    @Override
    public String untreatedRemind(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.untreatedRemind";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. The reply is cast to String, as in the other map-based
     * senders.
     */
    @Override
    public String untreatedCancelList(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.untreatedCancelList";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. Conversion inputs are read from map and are not checked
     * here.
     */
    @Override
    public String convertOrderNum(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.convertOrderNum";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. The reply is cast to String without a type check
     * beforehand.
     */
    @Override
    public String getOrderDaySeq(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.getOrderDaySeq";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under the part-refund apply api code. Refund details come from map and are
     * forwarded as given.
     */
    @Override
    public String partrefundApply(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.partrefundApply";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. Member and tenant from the arguments win over
     * same-named map keys.
     */
    @Override
    public String getOrderActDetail(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.getOrderActDetail";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. The day sequence value travels inside map.
     */
    @Override
    public String getOrderIdByDaySeq(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.getOrderIdByDaySeq";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under the section variant of the day-sequence api code. It differs from
     * getOrderIdByDaySeq only in that code.
     */
    @Override
    public String getOrderIdByDaySeqSection(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.getOrderIdByDaySeqSection";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Pass-through under its own api code. A null map throws from putAll once member and tenant
     * are present.
     */
    @Override
    public String getHandleReportRecord(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.getHandleReportRecord";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Pass-through under its own api code. The adjustment details come from map and are not
     * checked.
     */
    @Override
    public String updateSendOrderAdjust(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderAdjust";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Sends only the external bill code with member and tenant. The code is not checked, so a
     * blank value still reaches the channel.
     */
    @Override
    public String getPartRefundDetail(String contractNbillcode, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        // Uses its own channelApiCode, so it is routed to the part-refund detail handler.
        String channelApiCode = "cmc.disOrder.getPartRefundDetail";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Same argument handling as getPartRefundDetail. Only member and tenant are required.
     */
    @Override
    public String partRefundFoodsDetail(String contractNbillcode, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }

        // Uses its own channelApiCode, separate from updateSendOrderAdjust and getPartRefundDetail.
        String channelApiCode = "cmc.disOrder.partRefundFoodsDetail";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Unlike most senders here, a blank member or tenant is logged with both values before null is
     * returned.
     */
    @Override
    public String updateSendOrderDeling(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE+".updateSendOrderDeling ",memberCode+"=:="+tenantCode);
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendOrderDeling";

        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * Same logging on blank inputs as updateSendOrderDeling, under the refund receipt api code.
     */
    @Override
    public String updateSendRefundReceipt(Map<String, Object> map, String memberCode, String tenantCode){
        if (StringUtils.isBlank(memberCode)|| StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE+".updateSendRefundReceipt ",memberCode+"=:="+tenantCode);
            return  null;
        }

        String channelApiCode = "cmc.disOrder.updateSendRefundReceipt";

        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }



    /**
     * Same contract as getSendOrder: null for no result or for a result of an unexpected type.
     */
    @Override
    public DisRefundDomain getSendRefundByOcode(String refundOcode, String memberCode, String tenantCode){
        // Only the tenant is checked. refundOcode and memberCode may be blank and are still
        // forwarded.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String channelApiCode = "cmc.disOrder.getSendRefundByOcode";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("refundOcode",refundOcode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        Object obj= sendCall(paramMap,channelApiCode,memberCode,tenantCode);
        // A null reply returns without logging. Any other type that is not DisRefundDomain is
        // logged below.
        if (null==obj) {return  null;}
        if (obj instanceof DisRefundDomain){
            return (DisRefundDomain)obj;
        }
        logger.error(SYS_CODE+".getSendRefundByOcode.return",obj);
        return null;
    }

    /**
     * memberCode and tenantCode are read from the map itself and not checked. A null map throws
     * before the call.
     */
    @Override
    public Object queryReconciliation(Map<String, Object> map){
        // The incoming map is logged at error level on every call, not only when something fails.
        logger.error(SYS_CODE+".queryReconciliation",JsonUtil.buildNonDefaultBinder().toJson(map));

        String channelApiCode = "cmc.disOrder.queryReconciliation";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        // putAll throws a NullPointerException for a null map, so nothing is sent in that case.
        paramMap.putAll(map);
        // Re-put after putAll with the same values, so these two keys cannot differ from the map's
        // own.
        paramMap.put("memberCode",map.get("memberCode"));
        paramMap.put("tenantCode",map.get("tenantCode"));
        // The declared return type is Object, but the reply is cast to String, so a non-String
        // reply throws a ClassCastException. The member and tenant values are cast to String as
        // well.
        return (String) sendCall(paramMap,channelApiCode,(String)map.get("memberCode"),(String)map.get("tenantCode"));
    }

    /**
     * Same shape as queryReconciliation under the store-notice api code. Its log line uses the
     * .queryReconciliation key, so searches by that key also return these calls.
     */
    @Override
    public Object saveStoreNotice(Map<String, Object> map){
        logger.error(SYS_CODE+".queryReconciliation",JsonUtil.buildNonDefaultBinder().toJson(map));

        String channelApiCode = "cmc.disOrder.saveStoreNotice";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",map.get("memberCode"));
        paramMap.put("tenantCode",map.get("tenantCode"));
        return (String) sendCall(paramMap,channelApiCode,(String)map.get("memberCode"),(String)map.get("tenantCode"));
    }

    /**
     * Same shape as queryReconciliation under the retrieval api code. It also logs under the
     * .queryReconciliation key.
     */
    @Override
    public  Object retrievalOrder(Map<String, Object> map){
        logger.error(SYS_CODE+".queryReconciliation",JsonUtil.buildNonDefaultBinder().toJson(map));

        String channelApiCode = "cmc.disOrder.retrievalOrder";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",map.get("memberCode"));
        paramMap.put("tenantCode",map.get("tenantCode"));
        return (String) sendCall(paramMap,channelApiCode,(String)map.get("memberCode"),(String)map.get("tenantCode"));
    }


    /**
     * No input checks. A null map throws from putAll. Any non-DisStatementContract result is
     * logged and becomes null.
     */
    @Override
    public DisStatementContract getBalanceBillList(Map<String, Object> map, String memberCode, String tenantCode){

        // No checks are made. Null or blank member and tenant are forwarded to sendCall unchanged.
        String channelApiCode = "cmc.disOrder.getBalanceBillList";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);

        Object obj=sendCall(paramMap,channelApiCode,memberCode,tenantCode);
        if (null==obj)return null;
        if (obj instanceof DisStatementContract){
            return (DisStatementContract)obj;
        }
        logger.error(SYS_CODE+".DisStatementContract.return",obj);
        return null;
    }

    /**
     * Builds one file record per picture, each starting as a property copy of the refund. A failed
     * copy is logged and the record is still added, holding only the URL.
     */
    protected  List<DisRefundFileDomain>  createFile( List<String> pictures, DisRefundDomain disRefundDomain) {
        // An empty picture list or a null refund returns null rather than an empty list.
        if (ListUtil.isEmpty(pictures)|| null==disRefundDomain){
            return  null;
        }
        List<DisRefundFileDomain> disRefundFileDomainList = new ArrayList<>();
        for (String refundFileUrl : pictures) {
            DisRefundFileDomain disRefundFileDomain = new DisRefundFileDomain();
            try {
                // Exceptions from the copy are caught per picture, so one failed copy does not
                // stop the loop.
                BeanUtils.copyAllPropertys(disRefundFileDomain, disRefundDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE+".makeRefund.copyAllPropertys",e);
            }
            // The URL is set after the copy, so the picture URL wins over any value the copy wrote
            // to that field.
            disRefundFileDomain.setRefundFileUrl(refundFileUrl);
            disRefundFileDomainList.add(disRefundFileDomain);
        }
        return disRefundFileDomainList;
    }

    /**
     * Indexes contract goods by skuNo across all packages. Duplicate SKUs keep only the last line
     * seen, so use getList when every line matters.
     */
    protected  Map<String ,DisContractGoodsDomain>   getMap(DisContractDomain disContractDomain){
        if (null==disContractDomain|| ListUtil.isEmpty(disContractDomain.getPackageList())){
            return  null;
        }
        Map<String ,DisContractGoodsDomain>  map = new HashMap<>();
            for (DisPackageDomain disPackageDomain:disContractDomain.getPackageList()){
                for (DisContractGoodsDomain disContractGoodsDomain:disPackageDomain.getContractGoodsList()){
                    // Example: package A with SKUs S1 and S2, and package B with S1, yields two
                    // keys. S1 maps to B's line because it is put last.
                    map.put(disContractGoodsDomain.getSkuNo(),disContractGoodsDomain);
                }
            }
            return  map;
    }
    /**
     * Flattens goods lines from all packages in package order, keeping duplicates.
     */
    protected  List<DisContractGoodsDomain>   getList(DisContractDomain disContractDomain){
        if (null==disContractDomain|| ListUtil.isEmpty(disContractDomain.getPackageList())){
            return  null;
        }
        // Example: the same packages give three lines in order A:S1, A:S2, B:S1.
        List<DisContractGoodsDomain>  relist = new ArrayList<>();
        for (DisPackageDomain disPackageDomain:disContractDomain.getPackageList()){
            for (DisContractGoodsDomain disContractGoodsDomain:disPackageDomain.getContractGoodsList()){
               relist.add(disContractGoodsDomain);
            }
        }
        return  relist;
    }
    /**
     * Fetches the order-center contract by external bill code, channel and tenant. Any blank input
     * is logged and returns null.
     */
    protected OcContract getByNbCode( String contractNbillcode,String channelCode,String tenantCode ){
        if (StringUtils.isBlank(contractNbillcode)||StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)  ){
            logger.error(SYS_CODE+".getByNbCode.",contractNbillcode+"=:="+channelCode+"=:="+tenantCode);
            return null;
        }
        // Uses the order-center api, unlike getContractByNbCode, which uses the distribution
        // contract api and returns a DisContractDomain.
        String apiCode ="oc.contract.getByNbCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);

        return (OcContract) getForObject(apiCode, OcContract.class, paramMap);
    }

    /**
     * Triggers the order-center refund state update for one refund code in a channel. Blank inputs
     * are logged and the call is skipped.
     */
    protected void updateCallOcRefundState(String refundCode,String channelCode,String tenantCode ){
        if (StringUtils.isBlank(refundCode)|| StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)  ){
            logger.error(SYS_CODE+".updateCallOcRefundState.",refundCode+"=:="+channelCode+"=:="+tenantCode);
            return;
        }
        String apiCode ="oc.refund.updateCallOcRefundState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("refundCode", refundCode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        // This internal API takes its arguments wrapped as JSON under "map", unlike most helpers
        // here, which pass flat keys.
        Map<String, Object> param= new HashMap<>();
        // The wrapper holds only the JSON text. The flat paramMap itself is never sent.
        param.put("map",  JsonUtil.buildNormalBinder().toJson(paramMap));
        internalInvoke(apiCode, param);
    }

    /**
     * Appends `scope` placeholder scope rows to the caller's list, each with value "1". The values
     * codes are templateCode plus the index, for example scope=3 and "T" give "T0", "T1", "T2". A
     * scope of 0 or less adds nothing.
     */
    protected void defaultEvaluateScope( List<ResEvaluateScopeDomain> resEvaluateScopeDomains, DisChannel  disChannel,Integer scope,String templateCode,String templateTitle,String type){
        // Every input is required. A null list is rejected because rows are appended to it rather
        // than returned.
        if (null==resEvaluateScopeDomains || null==disChannel|| null == scope|| StringUtils.isBlank(templateCode) || StringUtils.isBlank(templateTitle)|| StringUtils.isBlank(type)){
            logger.error(SYS_CODE+".defaultEvaluateScope ",scope+"=:="+templateCode+"=:="+templateTitle+"=:="+type);
            return;
        }
        for (int i=0;i<scope;i++){
            ResEvaluateScopeDomain resEvaluateScopeDomain=new ResEvaluateScopeDomain();
            resEvaluateScopeDomain.setTemplateCode(templateCode);
            resEvaluateScopeDomain.setTemplateTitle(templateTitle);
            resEvaluateScopeDomain.setEvaluateScopeValue("1");
            resEvaluateScopeDomain.setTemplateType(type);
            // Tenant and channel fields come from the channel object, not from the caller's other
            // arguments.
            resEvaluateScopeDomain.setTenantCode(disChannel.getTenantCode());
            resEvaluateScopeDomain.setChannelCode(disChannel.getChannelCode());
            resEvaluateScopeDomain.setChannelName(disChannel.getChannelName());
            resEvaluateScopeDomain.setTemplateValuesCode(templateCode+i);
            resEvaluateScopeDomains.add(resEvaluateScopeDomain);
        }
    }

    /**
     * Copies member and type fields from the evaluated goods so the reply is stored under the same
     * shop. The reply date is set only when given, otherwise the domain default is left.
     */
    protected  ResEvaluateReplyDomain  defaultEvaluateReply(ResEvaluateGoodsDomain resEvaluateGoodsDomain, DisChannel disChannel, String replyContent, String orderId, Date date) {
        // date is optional. All other inputs are required, and a missing one returns null after
        // logging.
        if (null==resEvaluateGoodsDomain || null==disChannel|| StringUtils.isBlank(replyContent)  || StringUtils.isBlank(orderId)  ){
            logger.error(SYS_CODE+".defaultEvaluateReply ",resEvaluateGoodsDomain+"=:="+disChannel+"=:="+replyContent+"=:="+orderId);
            return null;
        }
        ResEvaluateReplyDomain resEvaluateReplyDomain = new ResEvaluateReplyDomain();
        resEvaluateReplyDomain.setEvaluateReplyContent(replyContent);
        resEvaluateReplyDomain.setEvaluateGoodsOcode(orderId);
        resEvaluateReplyDomain.setTenantCode(disChannel.getTenantCode());
        resEvaluateReplyDomain.setChannelCode(disChannel.getChannelCode());
        resEvaluateReplyDomain.setChannelName(disChannel.getChannelName());
        // Member C and B codes and names are copied from the evaluated goods, while tenant and
        // channel come from the channel.
        resEvaluateReplyDomain.setMemberCcode(resEvaluateGoodsDomain.getMemberCcode());
        resEvaluateReplyDomain.setMemberCname(resEvaluateGoodsDomain.getMemberCname());
        resEvaluateReplyDomain.setEvaluateGoodsType(resEvaluateGoodsDomain.getEvaluateGoodsType());
        resEvaluateReplyDomain.setMemberBcode(resEvaluateGoodsDomain.getMemberBcode());
        resEvaluateReplyDomain.setMemberBname(resEvaluateGoodsDomain.getMemberBname());

        if (null != date) {
            resEvaluateReplyDomain.setEvaluateReplyDate(date);
        }

        return resEvaluateReplyDomain;
    }

    /**
     * Blank member codes or names fall back to the channel's member. The memberCode and memberName
     * fields always come from the channel.
     */
    protected void defaultEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain,DisChannel disChannel,String memberCcode ,String memberCname ){
        if(null==resEvaluateGoodsDomain||null==disChannel){
            logger.error(SYS_CODE+".defaultEvaluateGoods ",resEvaluateGoodsDomain+"=:="+disChannel);
            return;
        }
        // Example: a blank memberCcode with channel member code M1 sets memberCcode to M1. A blank
        // memberCname falls back to the channel's memberCname, not its memberName.
        resEvaluateGoodsDomain.setMemberCcode(StringUtils.isBlank((memberCcode))?disChannel.getMemberCode(): memberCcode);
        resEvaluateGoodsDomain.setMemberCname(StringUtils.isBlank((memberCname))?disChannel.getMemberCname():memberCname);
        resEvaluateGoodsDomain.setMemberCode(disChannel.getMemberCode());
        resEvaluateGoodsDomain.setMemberName(disChannel.getMemberName());
        resEvaluateGoodsDomain.setTenantCode(disChannel.getTenantCode());
        resEvaluateGoodsDomain.setChannelCode(disChannel.getChannelCode());
        resEvaluateGoodsDomain.setChannelName(disChannel.getChannelName());

    }

    /**
     * Wraps the evaluation as JSON text with type "DisComment" for the channel-send batch in
     * saveChannelsendBatch.
     */
    protected ResChannelsendDomain makeResChannelsend(ResEvaluateGoodsDomain resEvaluateGoodsDomain,String dir){
        // Both the evaluation and a non-blank direction are required. Tenant and channel are taken
        // from the evaluation itself, not from a channel object.
        if (null==resEvaluateGoodsDomain || StringUtils.isBlank(dir)){
            logger.error(SYS_CODE+".makeResChannelsend ",resEvaluateGoodsDomain+"=:="+dir);
            return  null;
        }
        ResChannelsendDomain resChannelsendDomain = new ResChannelsendDomain();
        resChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(resEvaluateGoodsDomain));
        resChannelsendDomain.setChannelsendDir(dir);
        resChannelsendDomain.setTenantCode(resEvaluateGoodsDomain.getTenantCode());
        resChannelsendDomain.setChannelCode(resEvaluateGoodsDomain.getChannelCode());
        resChannelsendDomain.setChannelsendType("DisComment");
        return  resChannelsendDomain;
    }
    /**
     * The contract's bill code is stored as the sendgoods code, so the data row is keyed by the
     * contract. The type is fixed to "DisContractNotice".
     */
    protected SgSendgoodsDataDomain makeSgSendgoodsDataByOc(SgOccontractReDomain  sgOc, String sendgoodsDataDir) {
        if (null==sgOc|| StringUtils.isEmpty(sendgoodsDataDir)){
            logger.error(SYS_CODE+".makeSgSendgoodsDataByOc.",sendgoodsDataDir+" =:= "+JsonUtil.buildNormalBinder().toJson(sgOc));
            return null;
        }
        SgSendgoodsDataDomain sgSendgoodsDataDomain = new SgSendgoodsDataDomain();
        // The full contract view is stored as JSON text, and its member, tenant and channel fields
        // are also copied into separate fields of the record.
        sgSendgoodsDataDomain.setSendgoodsDataTxt(JsonUtil.buildNormalBinder().toJson(sgOc));
        sgSendgoodsDataDomain.setSendgoodsDataDir(sendgoodsDataDir);
        sgSendgoodsDataDomain.setAppmanageIcode(sgOc.getAppmanageIcode());
        sgSendgoodsDataDomain.setMemberBcode(sgOc.getMemberBcode());
        sgSendgoodsDataDomain.setMemberBname(sgOc.getMemberBname());
        sgSendgoodsDataDomain.setMemberCcode(sgOc.getMemberCcode());
        sgSendgoodsDataDomain.setMemberCname(sgOc.getMemberCname());
        sgSendgoodsDataDomain.setMemberCode(sgOc.getMemberCode());
        sgSendgoodsDataDomain.setMemberName(sgOc.getMemberName());
        sgSendgoodsDataDomain.setSendgoodsCode(sgOc.getContractBillcode());
        sgSendgoodsDataDomain.setTenantCode(sgOc.getTenantCode());
        sgSendgoodsDataDomain.setChannelCode(sgOc.getChannelCode());
        sgSendgoodsDataDomain.setSendgoodsDataType("DisContractNotice");
        return  sgSendgoodsDataDomain;
    }

    /**
     * This mutates the passed send-goods object by attaching the log list before serializing. The
     * log list may be null.
     */
    protected SgSendgoodsDataDomain makeSgSendgoodsData(SgSendgoodsReDomain sgSendgoodsDomain, List<SgSendgoodsLogDomain> sgLogList, String sendgoodsDataDir,String sgDataType ){
        if (null==sgSendgoodsDomain|| StringUtils.isBlank(sendgoodsDataDir)|| StringUtils.isBlank(sgDataType)){
            logger.error(SYS_CODE+".makeSgSendgoodsData.",sgLogList+"=:="+sendgoodsDataDir+"=:="+sgDataType);
            return  null;
        }
        // The log list is attached before serialization, so it becomes part of the stored JSON
        // text. A null list is attached as null.
        sgSendgoodsDomain.setSgSendgoodsLogDomainList(sgLogList);
        SgSendgoodsDataDomain sgSendgoodsDataDomain = new SgSendgoodsDataDomain();
        sgSendgoodsDataDomain.setSendgoodsDataTxt(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        sgSendgoodsDataDomain.setSendgoodsDataDir(sendgoodsDataDir);
        sgSendgoodsDataDomain.setAppmanageIcode(sgSendgoodsDomain.getAppmanageIcode());
        sgSendgoodsDataDomain.setMemberBcode(sgSendgoodsDomain.getMemberBcode());
        sgSendgoodsDataDomain.setMemberBname(sgSendgoodsDomain.getMemberBname());
        sgSendgoodsDataDomain.setMemberCcode(sgSendgoodsDomain.getMemberCcode());
        sgSendgoodsDataDomain.setMemberCname(sgSendgoodsDomain.getMemberCname());
        sgSendgoodsDataDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
        sgSendgoodsDataDomain.setMemberName(sgSendgoodsDomain.getMemberName());
        sgSendgoodsDataDomain.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
        sgSendgoodsDataDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgSendgoodsDataDomain.setChannelCode(sgSendgoodsDomain.getChannelCode());
        sgSendgoodsDataDomain.setSendgoodsDataType(sgDataType);
        return  sgSendgoodsDataDomain;
    }

    /**
     * No input checks. The codes are sent to the same api code as getContractByNbCode, but the
     * result is read as a DisContract.
     */
    protected  DisContract  getContractByCode(String contractNbillcode, String tenantCode,String channelCode){
        String apiCode ="dis.contract.getContractByNbCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractNbillcode",contractNbillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        return (DisContract)getForObject(apiCode, DisContract.class, paramMap);
    }

    /**
     * No input checks. A blank code or tenant is sent as given, and the result is cast to
     * DisStatementContractDomain.
     */
    protected  DisStatementContractDomain  getStatementContractByCode(String statementContractCode, String tenantCode){
        String apiCode ="dis.statement.getStatementContractByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("statementContractCode", statementContractCode);
        paramMap.put("tenantCode",tenantCode);
        return (DisStatementContractDomain)getForObject(apiCode, DisStatementContractDomain.class, paramMap);
    }
    /**
     * Fetches only the first 20 statements in state 0. Later pages are never read.
     */
    protected List<DisStatementContract> queryStatementContractPage(String channelCode, String memberCcode,
                                                                        String startDate, String endDate, String tenantCode){
        Map<String, Object> paramMap =new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode",channelCode);
        map.put("memberCcode",memberCcode);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("tenantCode", tenantCode);
        // dataState 0 and the first page of 20 are fixed. The paging values are strings inside the
        // JSON filter.
        map.put("dataState", 0);
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        // The filter is serialized with the non-default binder, while the result parsing below
        // uses the normal binder.
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // An empty or blank response and any invoke exception both return null. A parse failure
        // also falls through to null.
        String QueryResultJson = "";
        try {
            // The router reply is cast to String. A non-String reply throws a ClassCastException,
            // which the catch below turns into null.
            QueryResultJson = (String) getInternalRouter().inInvoke("dis.statement.queryStatementContractPage", paramMap);
            if (StringUtils.isBlank(QueryResultJson)) {
                logger.error(SYS_CODE + ".externalReconciliation.QueryResultJson.null" , paramMap.toString());
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".externalReconciliation.QueryResultJson.e" , paramMap.toString() ,e);
            return null;
        }
        List<DisStatementContract> disStatementContractList = new ArrayList<>();
        try {
            // Round-trips the generic list through JSON to turn untyped elements into
            // DisStatementContract instances.
            QueryResult<DisStatementContract> queryResult =JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
            disStatementContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), DisStatementContract.class);
            return disStatementContractList;
        }catch (Exception e){
            logger.error(SYS_CODE + ".externalReconciliation.queryResult.e" , QueryResultJson ,e);
        }
        return null;
    }
    /**
     * Only refunds in data state 4 are returned, with the same JSON round-trip and null-on-failure
     * rules as queryStatementContractPage.
     */
    protected List<OcRefund> queryRefundReDomainPage(String contractNbbillcode, String channelCode, String memberCcode, String tenantCode){
        Map<String, Object> paramMap =new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractNbbillcode",contractNbbillcode);
        map.put("channelCode",channelCode);
        map.put("memberCcode",memberCcode);
        map.put("tenantCode", tenantCode);
        // No page number or size is put in the filter, unlike queryStatementContractPage.
        map.put("dataState", 4);
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String QueryResultJson = "";
        try {
            // Uses the same refund paging api as queryRefundByNbbillcode, but calls the router
            // directly and parses the reply here instead of through getQueryResutl.
            QueryResultJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", paramMap);
            if (StringUtils.isBlank(QueryResultJson)) {
                logger.error(SYS_CODE + ".queryRefundReDomainPage.QueryResultJson.null" , paramMap.toString());
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRefundReDomainPage.QueryResultJson.e" , paramMap.toString() ,e);
            return null;
        }
        List<OcRefund> ocRefundArrayList = new ArrayList<>();
        try {
            QueryResult<OcRefund> queryResult =JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
            ocRefundArrayList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), OcRefund.class);
            return ocRefundArrayList;
        }catch (Exception e){
            logger.error(SYS_CODE + ".queryRefundReDomainPage.queryResult.e" , QueryResultJson ,e);
        }
        return null;
    }
    /**
     * No null check and no catch. The router's reply is discarded, so an exception is the only
     * failure signal the caller sees.
     */
    protected void updateStatementContract(DisStatementContractDomain disStatementContractDomain){
        String apiCode ="dis.statement.updateStatementContract";
        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("disStatementContractDomain" , JsonUtil.buildNonDefaultBinder().toJson(disStatementContractDomain));
        getInternalRouter().inInvoke(apiCode, paramMap);
    }
    /**
     * Passes the expected old state with the new one so the internal update can apply only from
     * oldDataState. The map key is sent explicitly as null.
     */
    protected void  updateStatementContractStateByCode(String tenantCode, String statementContractCode, Integer dataState, Integer oldDataState){
        String apiCode ="dis.statement.updateStatementContractStateByCode";
        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode" , tenantCode);
        paramMap.put("statementContractCode" , statementContractCode);
        paramMap.put("dataState" , dataState);
        paramMap.put("oldDataState" , oldDataState);
        paramMap.put("map" , null);
        getInternalRouter().inInvoke(apiCode, paramMap);
    }
    /**
     * Fetches one statement by its numeric id. A null id is sent as null.
     */
    protected DisStatementContract getStatementContract(Integer statementContractId){
        String apiCode ="dis.statement.getStatementContract";
        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("statementContractId" , statementContractId);
        return (DisStatementContract) getForObject(apiCode, DisStatementContract.class, paramMap);
    }

    /**
     * No checks. The contract object itself, not JSON text, is placed in the map for the channel.
     */
    @Override
    public String saveOcContract(OcContractReDomain ocContractReDomain, String memberCode, String tenantCode){
        String channelApiCode = "cmc.disOrder.saveOcContract";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("ocContractReDomain",ocContractReDomain);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Same argument handling as saveOcContract under the contract-state api code.
     */
    @Override
    public String saveOcContractState(OcContractReDomain ocContractReDomain, String memberCode, String tenantCode) {
        String channelApiCode = "cmc.disOrder.saveOcContractState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("ocContractReDomain",ocContractReDomain);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }
    /**
     * The goods list and area string are passed as objects, and none of the arguments is checked.
     */
    @Override
    public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr,String memberCode, String tenantCode){
        String channelApiCode = "cmc.disOrder.getFreight";
        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("whGoodsBeanList",whGoodsBeanList);
        paramMap.put("areaStr",areaStr);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Sends only member and tenant with the balance api code. Neither value is checked.
     */
    @Override
    public String getBalance(String memberCode, String tenantCode){
        String channelApiCode = "cmc.disOrder.getBalance";
        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String getBalanceDetail(Map<String, Object> map,String memberCode, String tenantCode){
        String channelApiCode = "cmc.disOrder.getBalanceDetail";

        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        // putAll throws a NullPointerException for a null map, and nothing is checked beforehand.
        paramMap.putAll(map);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Unlike the other senders, channelApiCode is not put into the parameters, only passed to
     * sendCall.
     */
    @Override
    public String sendProAreaRoad(String memberCode, String tenantCode){
        String channelApiCode = "cmc.disOrder.sendProAreaRoad";

        Map<String, Object> paramMap =new HashMap<>();
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        // The reply is cast to String. Member and tenant are not checked before the call.
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }


    /**
     * Both an empty goods list and a blank tenant return null before any channel call.
     */
    @Override
    public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList,String areaStr, String memberCode, String tenantCode){
        if (ListUtil.isEmpty(whGoodsBeanList)){
            return  null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.getNewStockById";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("whGoodsBeanList",whGoodsBeanList);
        param.put("areaStr",areaStr);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);

        // An unchecked list cast, as in sendQuerySendgoodsLog. Element types are not verified
        // here.
        return  (List<WhGoodsBean>)sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String getOrderDetail(String thirdApplyId,String orderId,String memberCode, String tenantCode){
        // Only the tenant is required. Both ids may be blank and are still forwarded.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.getOrderDetail";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("thirdApplyId",thirdApplyId);
        param.put("orderId",orderId);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);

        return  (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }
    @Override
    public String getSimilarSkuList(String skuId, String memberCode, String tenantCode){
        // Only the tenant is required. skuId is forwarded even when blank.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.getSimilarSkuList";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("skuId",skuId);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);

        return (String)sendCall(param,channelApiCode,memberCode,tenantCode);
    }



    @Override
    public String queryVopMsgList(String readType,String memberCode, String tenantCode){
        // Only the tenant is required. readType is forwarded as given.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.queryVopMsgList";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("readType",readType);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);

        return  (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }
    @Override
    public String  orderCancelJdMessage(String memberCode, String tenantCode){
        // Only the tenant is required. The request carries no fields beyond member, tenant and api
        // code.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.orderCancelJdMessage";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);

        return  (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }
    @Override
    public String   orderRejectionJdMessage(String memberCode, String tenantCode){
        // Same argument handling as orderCancelJdMessage under the rejection api code.
        if (StringUtils.isBlank(tenantCode)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.orderRejectionJdMessage";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);

        return  (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Returns null early only when both the tenant and the message are blank.
     */
    @Override
    public String jdVopMessageVop(String messageContent, String memberCode, String tenantCode){
        // Because the test uses &&, a blank tenant still proceeds when a message is present, and a
        // blank message still proceeds when the tenant is set.
        if (StringUtils.isBlank(tenantCode)&&StringUtils.isBlank(messageContent)){
            return  null;
        }
        String  channelApiCode= "cmc.disOrder.jdVopMessageVop";

        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode",channelApiCode);
        param.put("memberCode",memberCode);
        param.put("tenantCode",tenantCode);
        param.put("messageContent",messageContent);

        return  (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Both memberCode and memberCcode are filled from the channel's memberCcode, and channelCode
     * is sent as null. The lookup is therefore not narrowed by channel.
     */
    protected GoodsBean getGoodsBySkuNo(String skuNo,DisChannel disChannel){
        if (StringUtils.isBlank(skuNo)|| null==disChannel){
            return  null;
        }
        Map<String, Object> params= new HashMap<>();
        params.put("skuNo",skuNo);
        params.put("memberCode",disChannel.getMemberCcode());
        params.put("memberCcode",disChannel.getMemberCcode());
        params.put("channelCode",null);
        params.put("tenantCode",disChannel.getTenantCode());
        // Uses the shared api code of getResourceBySkuNo, but without its non-blank checks on the
        // member and tenant values taken from the channel.
        GoodsBean goodsBean = (GoodsBean)getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);
        return goodsBean;
    }
}
