/*
 * Shared base for channel warehouse integrations: each helper checks its inputs, packs them into a
 * string-keyed parameter map and forwards it by API code through the inherited internalInvoke,
 * getForObject, getQueryResutl, inner-router or sendCall calls. Domain objects and lists are
 * usually serialised to JSON first, and many query filters are nested as one JSON string under the
 * key "map". Subclasses supply the channel-specific order building and sending through the
 * abstract hooks; buildComParam and sendComParam reach those hooks only after a non-blank channel
 * API code is given. Most lookup helpers return null instead of throwing when an argument is blank
 * or nothing is found, and some of them log the rejected values. The warehouse notice and confirm
 * methods at the end each fix one channel API code and hand the request to sendCall.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.WmsWarehouseService;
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
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外部渠道public部分
 *
 */
public abstract class WmsWarehouseBaseService extends DisBaseServiceImpl implements WmsWarehouseService {

    /**
     * Prefix that starts every log message in this class, followed by the method name and a short
     * tag such as ".queryResult", so a log line can be traced back to the method and branch that
     * wrote it.
     */
    private String SYS_CODE = "cmc.DisOrderBaseService";

    /**
     * API code for the resource lookup by SKU number, held in one constant so that
     * getResourceBySkuNo and getGoodsBySkuNo both reach the same remote service.
     */
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";



    /**
     * Entry point for building a channel request. A blank channelApiCode is logged and yields null
     * without calling the subclass. Otherwise every argument goes unchanged to buildComOrderParam,
     * and its map is returned as is, including a null map.
     */
    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (StringUtils.isBlank(channelApiCode)) {
            logger.error(SYS_CODE + ".buildComParam.channelApiCode");
            return null;
        }

        return buildComOrderParam(channelApiCode, disChannel, sendParam, configMap, param);
    }

    /**
     * Subclass hook that builds the channel-specific request map. It is reached through
     * buildComParam only after channelApiCode has passed the blank check, so implementations
     * called that way need not repeat the check.
     */
    public abstract Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * Subclass hook that performs the actual channel send. A null return is not passed on:
     * sendComParam turns it into the string "error", so an implementation signals failure by
     * returning null.
     */
    public abstract Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * Sends through the subclass hook and normalises failure. A blank channelApiCode and a null
     * result from sendComOrder both come back as the string "error", so callers must compare the
     * returned Object against that string instead of testing it for null.
     */
    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        if (StringUtils.isBlank(channelApiCode)) {
            logger.error(SYS_CODE + ".sendComParam.channelApiCode");
            return "error";
        }

        Object object = sendComOrder(channelApiCode, disChannel, sendhttpParam, configMap, param);

        // Reached when sendComOrder returned null for a non-blank channelApiCode; the log tag
        // names the API code, but the null value checked here is the send result.
        if (null == object) {
            logger.error(SYS_CODE + ".sendComParam.channelApiCode is null");
            return "error";
        }

        return object;
    }

    /**
     * Subclass hooks, one for turning request parameters into an order map and one for saving
     * order data and returning a String result; each concrete channel must implement both, since
     * this class gives no default.
     */
    public abstract Map<String, Object> buildOrderParam(Map<String, Object> param);
    public abstract String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * 新增订单
     */
    protected void saveOrder(List<DisContractDomain> disContractDomainList, DisChannel disChannel) {
        // Does nothing, and logs nothing, when the channel is null or the list is empty.
        // disChannel is only checked, never sent; the whole list travels as one JSON string under
        // "disContractDomainList" in a single batch call.
        if( null != disChannel && !ListUtil.isEmpty(disContractDomainList) ){

            String apiCode = "dis.channelsendBase.saveContractBatch";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("disContractDomainList", JsonUtil.buildNormalBinder().toJson(disContractDomainList));

            internalInvoke(apiCode, paramMap);

        }
    }

    /**
     * 更新订单复核编号
     */
    protected void updateOrderObillcode(String contractBillcode, String contractObillcode, String tenantCode) {
        // All three codes must be non-blank, or the call is skipped without a log entry. The value
        // received as contractObillcode is sent under the key "contractNbillcode", so the remote
        // update stores it as the nbill code of the order named by contractBillcode.
        if ( !StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(contractObillcode)) {

            String apiCode = "oc.contract.updateContractContractNbillcode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("contractBillcode", contractBillcode);
            paramMap.put("contractNbillcode", contractObillcode);
            paramMap.put("tenantCode", tenantCode);

            internalInvoke(apiCode, paramMap);
        }
    }

    protected DisContractDomain getContractByNbCode(String tenantCode, String contractNbillcode, DisChannel disChannel){
        // Looks up the distribution contract by its nbill code, scoped by tenant and by the
        // channel's code; with any input missing it returns null without a remote call. Example:
        // tenant "T1", code "N9" and a channel with code "C2" send {tenantCode=T1,
        // contractNbillcode=N9, channelCode=C2}.
        if( null != disChannel && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(contractNbillcode) ) {
            String apiCode = "dis.contract.getContractByNbCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("contractNbillcode", contractNbillcode);
            paramMap.put("channelCode", disChannel.getChannelCode());

            return getForObject(apiCode, DisContractDomain.class, paramMap);
        }

        return null;
    }

    protected DisContractDomain getContractDomainByCode(String tenantCode, String contractBillcode, DisChannel disChannel){
        // Same shape as getContractByNbCode, but keyed by the contract bill code and sent to a
        // different API code; the channel contributes only its code to the filter.
        if( null != disChannel && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(contractBillcode) ) {
            String apiCode = "dis.contract.getContractDomainByCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("contractBillcode", contractBillcode);
            paramMap.put("channelCode", disChannel.getChannelCode());

            return getForObject(apiCode, DisContractDomain.class, paramMap);
        }

        return null;
    }

    /**
     * 更新渠道订单状态
     */
    protected void updateOrder(String tenantCode, String contractNbillcode, Integer dataState, Integer oldDataState, Map<String, Object> map, DisChannel disChannel){
        // Only the channel, tenant and nbill code are checked, so null values for dataState or
        // oldDataState still reach the remote call. Both the new and the expected old state are
        // sent, the channel code scopes the order, and the extra map is serialised to a JSON
        // string under "map".
        if( null != disChannel && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(contractNbillcode) ){
            String apiCode = "dis.channelsendBase.sendUpdateContractStateByNbCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("contractNbillcode", contractNbillcode);
            paramMap.put("dataState", dataState);
            paramMap.put("channelCode", disChannel.getChannelCode());
            paramMap.put("oldDataState", oldDataState);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

            internalInvoke(apiCode, paramMap);
        }
    }

    /**
     * 更新运营售后状态
     */
    protected void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate, String tenantCode) {
        // Unlike most update helpers here, a blank argument is not skipped silently: the else
        // branch logs the three values so the rejected call can be found.
        if ( !StringUtils.isBlank(refundCode) && !StringUtils.isBlank(dataOpnextbillstate) && !StringUtils.isBlank(tenantCode)) {
            String apiCode = "oc.refund.updateExtrinsicStateByRefundCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("refundCode", refundCode);
            paramMap.put("dataOpnextbillstate", dataOpnextbillstate);
            paramMap.put("tenantCode", tenantCode);

            internalInvoke(apiCode, paramMap);
        } else {
            // The values are joined with "=:=". Example: refundCode "R1", an empty state "" and
            // tenant "T1" log the detail "R1=:==:=T1".
            logger.error(SYS_CODE + ".updateExtrinsicStateByRefundCode.", refundCode + "=:=" + dataOpnextbillstate + "=:=" + tenantCode);
        }
    }

    /**
     * 运营单号 渠道编码 租户编号  查询售后信息
     * @param channelCode
     * @param contractNbbillcode
     * @param tenantCode
     * @return
     */
    protected OcRefund queryRefundByNbbillcode(String channelCode, String contractNbbillcode, String tenantCode ) {
        // Runs the paged refund query with a filter of contract nbill code, tenant and channel,
        // nested as a JSON string under the single key "map". Null is returned, with a log entry,
        // both for a blank argument and for a missing or empty result.
        if ( !StringUtils.isBlank(channelCode) && !StringUtils.isBlank(contractNbbillcode) && !StringUtils.isBlank(tenantCode)) {

            String apiCode = "oc.refund.queryRefundPage";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("contractNbbillcode", contractNbbillcode);
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("channelCode", channelCode);

            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

            QueryResult<OcRefund> queryResult = getQueryResutl(apiCode, param, OcRefund.class);

            // Only the first row of the page is returned; any further matching refunds for the
            // same nbill code are dropped, so callers see at most one refund.
            if( null != queryResult && !ListUtil.isEmpty(queryResult.getList())  ){
                return queryResult.getList().get(0);
            }
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.queryResult ", paramMap);
            return null;
        }
        logger.error(SYS_CODE + ".queryRefundByNbbillcode.", channelCode + "=:=" + contractNbbillcode + "=:=" + tenantCode);
        return null;
    }

    /**
     * 更新退货状态数量
     */
    protected void updateRefunFlagByCode(BigDecimal contractGoodsRefnum, String tenantCode, String channelCode, String contractGoodsCode) {
        // Sends the refunded quantity for one contract goods line together with a fixed refundFlag
        // of 1. All four arguments are required; a quantity of zero is not null and therefore
        // still goes out.
        if ( null != contractGoodsRefnum && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(channelCode) && !StringUtils.isBlank(contractGoodsCode)) {

            String apiCode = "dis.contract.updateRefunFlagByCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("channelCode", channelCode);
            paramMap.put("contractGoodsRefnum",contractGoodsRefnum );
            paramMap.put("refundFlag",1 );
            paramMap.put("contractGoodsCode", contractGoodsCode);

            internalInvoke(apiCode, paramMap);
            return;
        }
        // Reached when any argument is missing; the quantity and the three codes are logged joined
        // by " =:= " before returning.
        logger.error(SYS_CODE + ".updateRefunFlagByCode.param ", contractGoodsRefnum + " =:= " + tenantCode + " =:= " + channelCode + " =:= " + contractGoodsCode);
        return;
    }

    /**
     * 根据skuNo 查询规格
     * @param skuNo
     * @param memberCode
     * @param memberCcode
     * @param channelCode
     * @param tenantCode
     * @return
     */
    protected GoodsBean getResourceBySkuNo(String skuNo,String memberCode , String memberCcode ,String channelCode,String tenantCode ) {
        // channelCode is sent but not required, so a blank channel still reaches the lookup, while
        // a blank skuNo, memberCode, memberCcode or tenantCode returns null without logging.
        if( !StringUtils.isBlank(memberCode)  && !StringUtils.isBlank(tenantCode)  && !StringUtils.isBlank(memberCcode)  && !StringUtils.isBlank(skuNo)){
            String apiCode = RESOURCEGOODS_GETNO_API_CODE;
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("skuNo",skuNo);
            paramMap.put("memberCode", memberCode);
            paramMap.put("memberCcode", memberCcode);
            paramMap.put("channelCode", channelCode);

            return getForObject(apiCode, GoodsBean.class, paramMap);
        }

        return null;
    }

    /**
     * 根据skuno查询，sku
     * @param skuNo
     * @param memberCode
     * @param memberCcode
     * @param channelCode
     * @param tenantCode
     * @return
     */
    protected RsSku getSkuBySkuNo(String skuNo,String memberCode , String memberCcode ,String channelCode,String tenantCode ){

        // Same parameters and checks as getResourceBySkuNo, but queries a different API code and
        // maps the reply onto RsSku instead of GoodsBean.
        if( !StringUtils.isBlank(memberCode)  && !StringUtils.isBlank(tenantCode)  && !StringUtils.isBlank(memberCcode)  && !StringUtils.isBlank(skuNo)){
            String apiCode = "rs.sku.getSkuBySkuNo";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("skuNo", skuNo);
            paramMap.put("memberCode", memberCode);
            paramMap.put("memberCcode", memberCcode);
            paramMap.put("channelCode", channelCode);

            return getForObject(apiCode, RsSku.class, paramMap);
        }

        return null;
    }

    /**
     * 运营单号
     * @param tenantCode
     * @param channelCode
     * @return
     */
    protected SgOccontractReDomain getOccontractByNbbillCode(String tenantCode, String channelCode,String contractNbbillcode ) {
        // Fetches the send-goods copy of an order by its nbill code. The parameter order is
        // tenant, channel, code, which differs from getByNbCode's code, channel, tenant, so
        // callers must watch argument positions. Blank input is logged with the three values.
        if( !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(channelCode)  && !StringUtils.isBlank(contractNbbillcode) ){
            String apiCode = "sg.sgOccontract.getOccontractByNbbillCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("contractNbbillcode", contractNbbillcode);
            paramMap.put("channelCode", channelCode);

            return getForObject(apiCode, SgOccontractReDomain.class, paramMap);
        }

        logger.error(SYS_CODE + ".getOccontractByNbbillCode.", tenantCode + " =:= " + channelCode + " =:= " + contractNbbillcode);
        return null;

    }

    /**
     * 批量保存退货单
     */
    protected void saveRefund(List<DisRefundDomain> disRefundDomainList, DisChannel disChannel) {
        // Mirrors saveOrder for refunds: a null channel or an empty list skips the call without
        // logging, and otherwise the whole list is sent as one JSON batch under
        // "disRefundDomainList".
        if( null != disChannel && !ListUtil.isEmpty(disRefundDomainList) ){

            String apiCode = "dis.channelsendBase.sendSaveRefundBatch";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("disRefundDomainList", JsonUtil.buildNormalBinder().toJson(disRefundDomainList));

            internalInvoke(apiCode, paramMap);

        }
    }

    /**
     * 保存退货单
     * @param disRefundDomain
     */
    protected void saveRefundSimpl(DisRefundDomain disRefundDomain){
        // Single-refund save. A null refund is logged and skipped; otherwise the refund goes as a
        // JSON string under "disRefundDomain".
        if( null == disRefundDomain ){
            logger.error(SYS_CODE + ".saveRefundSimpl", "param is null");
            return;
        }

        String apiCode = "dis.refund.saveRefund";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disRefundDomain", JsonUtil.buildNormalBinder().toJson(disRefundDomain));

        internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新退货单
     * @param disRefundDomain
     */
    protected void updateRefund(DisRefundDomain disRefundDomain){
        // Same payload key and null handling as saveRefundSimpl; only the API code differs, so the
        // two methods can share the same caller-side refund object.
        if( null == disRefundDomain ){
            logger.error(SYS_CODE + ".updateRefund", "param is null");
            return;
        }

        String apiCode = "dis.refund.updateRefund";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disRefundDomain", JsonUtil.buildNormalBinder().toJson(disRefundDomain));

        internalInvoke(apiCode, paramMap);
    }

    /**
     * 按code跟新退货单状态
     */
    protected void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map){
        // Checks for null only, not blank, so empty strings for tenant, refund or channel still go
        // out. It returns without logging when any of the five values is null; map is not checked
        // and is serialised under "map" as given.
        if( null == tenantCode || null == refundCode || null == channelCode || null == dataState || null == oldDataState  ){
            return;
        }

        String apiCode = "dis.channelsendBase.sendUpdateRefundStateByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("refundCode", refundCode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        internalInvoke(apiCode, paramMap);

    }

    /**
     * 根据渠道售后编码查询分发售后数据
     * @param tenantCode
     * @param refundOcode
     * @return
     */
    protected DisRefundDomain getRefundByOCode(String tenantCode, String refundOcode,DisChannel disChannel){
        // Looks up the distribution refund by the channel's own refund code (refundOcode) within
        // the tenant and the channel's code; missing input returns null without a remote call.
        if( null != disChannel && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(refundOcode) ) {
            String apiCode = "dis.refund.getRefundByOcode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("refundOcode", refundOcode);
            paramMap.put("channelCode", disChannel.getChannelCode());

            return getForObject(apiCode, DisRefundDomain.class, paramMap);
        }

        return null;
    }

    /**
     * 根据运营单号查询分发售后数据
     * @param tenantCode
     * @param contractNbillcode
     * @return
     */
    protected DisRefundReDomain getRefundByNbillcode(String tenantCode, String contractNbillcode, DisChannel disChannel){
        // Looks up the refund matched by the order nbill code and returns it as a
        // DisRefundReDomain rather than the DisRefundDomain returned by getRefundByOCode.
        if( null != disChannel && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(contractNbillcode) ) {
            String apiCode = "dis.refund.getRefundByNbillcode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("contractNbillcode", contractNbillcode);
            paramMap.put("channelCode", disChannel.getChannelCode());

            return getForObject(apiCode, DisRefundReDomain.class, paramMap);
        }

        return null;
    }

    /**
     * 查询历史表物流数据
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     */
    protected SgSendgoodsLogDomain getSgsendgoodsLogBysgCode(String tenantCode, String sendgoodsCode, DisChannel disChannel){
        // disChannel is required by the check but is not sent; only the tenant and the sendgoods
        // code go into the query.
        if( null != disChannel && !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(sendgoodsCode) ) {
            String apiCode = "sg.sendgoodsLog.querySendgoodsLogBySendCode";
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("sendgoodsCode", sendgoodsCode);

            return getForObject(apiCode, SgSendgoodsLogDomain.class, paramMap);
        }
        return null;

    }

    /**
     * 查询时间段内单据
     * @param tenantCode
     * @param startDate
     * @param endDate
     * @return
     */
    protected List<DisContract> queryContractByTime(String tenantCode, String channelCode, String memberCcode, String startDate, String endDate) {
        // All five filters must be non-blank. Dates are passed through as strings in whatever
        // format the caller supplies. Bad input and an empty result both give null, never an empty
        // list, so callers must null-check before iterating.
        if(  !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(channelCode) && !StringUtils.isBlank(memberCcode) && !StringUtils.isBlank(startDate) && !StringUtils.isBlank(endDate) ) {
            String apiCode = "dis.contract.queryContractPage";

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("channelCode", channelCode);
            paramMap.put("memberCcode", memberCcode);
            paramMap.put("startDate", startDate);
            paramMap.put("endDate", endDate);


            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

            QueryResult<DisContract> queryResult = getQueryResutl(apiCode, param, DisContract.class);

            if( null != queryResult && !ListUtil.isEmpty(queryResult.getList()) ){
                return queryResult.getList();
            }

            logger.error(SYS_CODE + ".queryContractByTime.queryResult ", paramMap);
            return null;
        }

        // memberCcode is not part of this log line, so a call rejected only for a blank
        // memberCcode logs all the other values filled in.
        logger.error(SYS_CODE + ".queryContractByTime ", tenantCode + "=:=" + channelCode + "=:=" + startDate + "=:=" + endDate);
        return null;
    }

    /**
     * 字典查询
     * @param tenantCode
     * @param channelCode
     * @return
     */
    protected List<DisDictionary> queryDictionary(String tenantCode, String channelCode) {
        // The query varies only by tenant and channel; the dictionary type and the disgoods and
        // goods keys are fixed values, so every caller gets the same kind of mapping entries back.
        // An empty result gives null.
        if(  !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(channelCode)   ) {
            String apiCode = "dis.dictionary.queryDictionaryPage";

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("channelCode", channelCode);
            paramMap.put("dictionaryType", "UmUserinfo");//字典
            paramMap.put("dictionaryDisgoods", "shopId");//小店标识
            paramMap.put("dictionaryGoods", "userinfoCode");//用户标识


            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

            QueryResult<DisDictionary> queryResult = getQueryResutl(apiCode, param, DisDictionary.class);

            if( null != queryResult && !ListUtil.isEmpty(queryResult.getList()) ){
                return queryResult.getList();
            }

            logger.error(SYS_CODE + ".queryDictionary.queryResult ", paramMap);
            return null;
        }

        logger.error(SYS_CODE + ".queryDictionary ", tenantCode + "=:=" + channelCode);
        return null;
    }

    /**
     * 按code获取物流
     * @param tenantCode
     * @param sendGoodsCode
     * @return
     */
    protected SgSendgoodsReDomain getSgSendGoodsByCode(String tenantCode, String sendGoodsCode) {
        // Direct lookup by sendgoods code within a tenant; no channel is involved, and blank input
        // gives null without logging.
        if(  !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(sendGoodsCode)  ) {
            String apiCode = "sg.sendgoods.getSendgoodsReDomainByCode";

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("sendgoodsCode", sendGoodsCode);

            return getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
        }

        return null;
    }

    /**
     * 按运营单号/渠道获取物流
     *
     * @param tenantCode
     * @param channelCode
     * @param contractBillcode
     * @return
     */
    protected SgSendgoodsReDomain getSgSendGoods(String tenantCode, String channelCode, String contractBillcode) {
        // Unlike getSgSendGoodsByCode, the filter of tenant, channel and contract bill code is
        // nested as JSON under "map" before the single-object fetch.
        if (!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(channelCode) && !StringUtils.isBlank(contractBillcode)) {
            String apiCode = "sg.sendgoods.getSgSendGoods";

            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("channelCode", channelCode);
            map.put("contractBillcode", contractBillcode);

            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            return getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
        }

        return null;
    }

    /**
     * 根据运营单号查询订单物流信息
     * @param tenantCode
     * @param sendGoodsCode
     * @return
     */
    protected SgSendgoodsReDomain getSendgoodsReDomainByNbbillcode(String tenantCode, String sendGoodsCode) {
        // The second parameter is named sendGoodsCode but is sent as "contractNbbillcode", so
        // callers must pass the order nbill code here. Blank input is logged and returns null.
        if(  !StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(sendGoodsCode)  ) {
            String apiCode = "sg.sendgoods.getSendgoodsReDomainByNbbillcode";

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("contractNbbillcode", sendGoodsCode);

            return getForObject(apiCode, SgSendgoodsReDomain.class, paramMap);
        }
        logger.error(SYS_CODE + ".getSendgoodsReDomainByNbbillcode", "param is null");
        return null;

    }

    /**
     * 按id更新物流信息
     * @param sendgoodsId
     * @param contractDelcode
     */
    protected void updateDelCodeById(Integer sendgoodsId, String contractDelcode){
        // Writes a delivery code onto one send-goods row chosen by id; a null id or a blank code
        // is logged and skipped.
        if( null == sendgoodsId || StringUtils.isBlank(contractDelcode) ){
            logger.error(SYS_CODE + ".updateDelCodeById", "param is null");
            return;
        }

        String apiCode = "sg.sendgoods.updateDelCodeById";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sendgoodsId" , sendgoodsId);
        paramMap.put("contractDelcode" , contractDelcode);

       internalInvoke(apiCode, paramMap);
    }


    /**
     * 查询字典状态对应
     * @return
     */
    protected String getSgSendgoodsState(String tenantCode, String channelCode, String status) {
       // Looks up the dictionary value for the channel's raw status under type "SgSendgoods" and
       // key "status". A blank value becomes null and is logged only at debug level, so an
       // unmapped status does not raise an error entry.
       String dataState = getDictionaryDisValue(tenantCode, channelCode, "SgSendgoods", "status", status);

        if( StringUtils.isBlank(dataState) ){
            logger.debug(SYS_CODE + ".getSgSendgoodsState.dataState", channelCode + "-" + status + "-" + tenantCode);
            return null;
        }
        return dataState;
    }

    /**
     * 查询合同状态对应
     * @param tenantCode
     * @param channelCode
     * @param status
     * @return
     */
    protected String getOcContractState(String tenantCode, String channelCode, String status) {
      // Same lookup as getSgSendgoodsState but under the dictionary type "ocContract", written
      // with a lower-case first letter unlike "SgSendgoods".
      String dataState = getDictionaryDisValue(tenantCode, channelCode, "ocContract", "status", status);

        if( StringUtils.isBlank(dataState) ){
            logger.debug(SYS_CODE + ".getOcContractState.dataState", channelCode + "-" + status + "-" + tenantCode);
            return null;
        }
        return dataState;
    }

    /**
     * 新增物流状态
     * @param sgSendgoodsDataDomainList
     */
    protected void sendSaveSgSendGoodsState(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) {
        // A null or empty list is logged and not sent; otherwise the whole list goes in one batch
        // call as a JSON string. Records built by makeSgSendgoodsData or makeSgSendgoodsDataByOc
        // fit this list.
        if( ListUtil.isEmpty(sgSendgoodsDataDomainList) ){
            logger.error(SYS_CODE + ".sendSaveSgSendGoodsState ", sgSendgoodsDataDomainList);
            return;
        }

        String apiCode = "sg.sendgoods.sendSgSendgoodsDataBatch";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsDataDomainList" , JsonUtil.buildNormalBinder().toJson(sgSendgoodsDataDomainList));

        internalInvoke(apiCode,paramMap );
    }

    /**
     * 渠道批量
     * @param resChannelsendDomainList
     */
    protected void saveChannelsendBatch(List<ResChannelsendDomain> resChannelsendDomainList) {
        // Same batch pattern for channel-send records, such as those built by makeResChannelsend;
        // a null or empty list is logged and not sent.
        if( ListUtil.isEmpty(resChannelsendDomainList) ){
            logger.error(SYS_CODE + ".saveChannelsendBatch ", resChannelsendDomainList);
            return;
        }

        String apiCode = "res.evaluateBase.sendChannelSendBatch";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("resChannelsendDomainList" , JsonUtil.buildNormalBinder().toJson(resChannelsendDomainList));

        internalInvoke(apiCode,paramMap );
    }

    /**
     * 创建退货单附件集合
     * @param pictures
     * @param disRefundDomain
     * @return
     */
    protected List<DisRefundFileDomain> createFile(List<String> pictures, DisRefundDomain disRefundDomain) {
        // Builds one attachment record per picture URL, each filled through
        // BeanUtils.copyAllPropertys against the refund and then given its own URL. Example: two
        // URLs on one refund give two records in list order, each carrying one URL. A null or
        // empty picture list, or a null refund, gives null rather than an empty list.
        if( ListUtil.isEmpty(pictures) || null == disRefundDomain ){
            return null;
        }
        List<DisRefundFileDomain> disRefundFileDomainList = new ArrayList<>();
        DisRefundFileDomain disRefundFileDomain = null;

        for( String refundFileUrl : pictures ){
            disRefundFileDomain = new DisRefundFileDomain();
            try {
                // A failed property copy is logged and the record is still given its URL and
                // added, so the returned list always has one entry per picture.
                BeanUtils.copyAllPropertys(disRefundFileDomain , disRefundDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
            }

            disRefundFileDomain.setRefundFileUrl(refundFileUrl);
            disRefundFileDomainList.add(disRefundFileDomain);
        }

        return disRefundFileDomainList;
    }

    /**
     * 将转换放入map
     * @param disContractDomain
     * @return
     */
    protected Map<String, DisContractGoodsDomain> getMap(DisContractDomain disContractDomain) {
       // Indexes every goods line across all packages by skuNo. When two lines share a SKU, the
       // later one in package order replaces the earlier, so the map can hold fewer entries than
       // getList returns. Each package's goods list is iterated directly, so it must be non-null.
       if( null== disContractDomain || ListUtil.isEmpty(disContractDomain.getPackageList()) ){
           return null;
       }

       Map<String,DisContractGoodsDomain> map = new HashMap<>();

        for(DisPackageDomain disPackageDomain : disContractDomain.getPackageList()){
            for(DisContractGoodsDomain disContractGoodsDomain : disPackageDomain.getContractGoodsList()){
                map.put(disContractGoodsDomain.getSkuNo(), disContractGoodsDomain);
            }
        }

        return map;
    }

    /**
     * 将转换放入list
     * @param disContractDomain
     * @return
     */
    protected List<DisContractGoodsDomain> getList(DisContractDomain disContractDomain) {
        // Flattens the goods lines of all packages into one list, keeping package order and
        // duplicate SKUs; returns null, not an empty list, when the contract is null or has no
        // packages.
        if( null== disContractDomain || ListUtil.isEmpty(disContractDomain.getPackageList()) ){
            return null;
        }

        List<DisContractGoodsDomain> relist = new ArrayList<>();

        for(DisPackageDomain disPackageDomain : disContractDomain.getPackageList()){
            for(DisContractGoodsDomain disContractGoodsDomain : disPackageDomain.getContractGoodsList()){
                relist.add(disContractGoodsDomain);
            }
        }

        return relist;
    }

    /**
     * 根据Nb编号查询合同数据
     * @param contractNbillcode
     * @param channelCode
     * @param tenantCode
     * @return
     */
    protected OcContract getByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
        // Fetches the operations contract by nbill code; the arguments come in the order code,
        // channel, tenant. Blank input is logged with the three values and returns null.
        if( StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) ){
            logger.error(SYS_CODE + ".getByNbCode.", contractNbillcode + "=:=" + channelCode + "=:=" + tenantCode );
            return null;
        }

        String apiCode = "oc.contract.getByNbCode";
        Map<String , Object> paramMap = new HashMap<>();
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);

        return getForObject(apiCode,OcContract.class,paramMap);
    }

    /**
     * 请求运营退货单状态更新
     * @param refundCode
     * @param channelCode
     * @param tenantCode
     */
    protected void updateCallOcRefundState(String refundCode, String channelCode, String tenantCode) {
        // Unlike updateExtrinsicStateByRefundCode, the three values are nested as a JSON string
        // under "map" instead of being sent as top-level keys. Blank input is logged and skipped.
        if( StringUtils.isBlank(refundCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) ){
            logger.error(SYS_CODE + ".updateCallOcRefundState.", refundCode + "=:=" + channelCode + "=:=" + tenantCode );
            return;
        }

        String apiCode = "oc.refund.updateCallOcRefundState";
        Map<String , Object> paramMap = new HashMap<>();
        paramMap.put("refundCode", refundCode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);

        Map<String , Object> param = new HashMap<>();
        param.put("map",JsonUtil.buildNormalBinder().toJson(paramMap) );

        internalInvoke(apiCode,param );
    }

    /**
     * 默认评价趋势
     * @param resEvaluateScopeDomains
     * @param disChannel
     * @param scope
     * @param templateCode
     * @param templateTitle
     * @param type
     */
    protected void defaultEvaluateScope(List<ResEvaluateScopeDomain> resEvaluateScopeDomains, DisChannel disChannel, Integer scope, String templateCode, String templateTitle, String type) {
        // Appends scope default score entries to the caller's list, which is changed in place.
        // Each entry has value "1" and a values code of templateCode plus its index. Example:
        // scope 3 and templateCode "T" add three entries coded "T0", "T1" and "T2". A scope of
        // zero or less adds nothing.
        if( null == resEvaluateScopeDomains || null == disChannel || null == scope || StringUtils.isBlank(templateCode) || StringUtils.isBlank(templateTitle) || StringUtils.isBlank(type)){
            logger.error(SYS_CODE + ".defaultEvaluateScope ", scope + "=:=" + templateCode + "=:=" + templateTitle + "=:=" + type);
            return;
        }

        ResEvaluateScopeDomain resEvaluateScopeDomain = null;

        for (int i = 0; i < scope; i++) {
            resEvaluateScopeDomain = new ResEvaluateScopeDomain();
            resEvaluateScopeDomain.setTemplateCode(templateCode);
            resEvaluateScopeDomain.setTemplateTitle(templateTitle);
            resEvaluateScopeDomain.setEvaluateScopeValue("1");
            resEvaluateScopeDomain.setTemplateType(type);
            resEvaluateScopeDomain.setTenantCode(disChannel.getTenantCode());
            resEvaluateScopeDomain.setChannelCode(disChannel.getChannelCode());
            resEvaluateScopeDomain.setChannelName(disChannel.getChannelName());
            // The index suffix keeps each entry's values code distinct within one call; two calls
            // with the same templateCode produce the same codes again.
            resEvaluateScopeDomain.setTemplateValuesCode(templateCode + i);

            resEvaluateScopeDomains.add(resEvaluateScopeDomain);
        }
        return;
    }

    /**
     * 默认评价回复
     * @param resEvaluateGoodsDomain
     * @param disChannel
     * @param replyContent
     * @param orderId
     * @param date
     * @return
     */
    protected ResEvaluateReplyDomain defaultEvaluateReply(ResEvaluateGoodsDomain resEvaluateGoodsDomain, DisChannel disChannel, String replyContent, String orderId, Date date) {
        // Builds a reply from the evaluated goods' member fields and the channel's tenant, code
        // and name; orderId becomes the goods ocode. A blank reply text or orderId, or a null
        // goods or channel, is logged and gives null.
        if( null == resEvaluateGoodsDomain || null == disChannel || StringUtils.isBlank(replyContent) || StringUtils.isBlank(orderId) ){
            logger.error(SYS_CODE + ".defaultEvaluateReply ", resEvaluateGoodsDomain + "=:=" + disChannel + "=:=" + replyContent + "=:=" + orderId);
            return null;
        }

        ResEvaluateReplyDomain resEvaluateReplyDomain = new ResEvaluateReplyDomain();
        resEvaluateReplyDomain.setEvaluateReplyContent(replyContent);
        resEvaluateReplyDomain.setEvaluateGoodsOcode(orderId);
        resEvaluateReplyDomain.setTenantCode(disChannel.getTenantCode());
        resEvaluateReplyDomain.setChannelCode(disChannel.getChannelCode());
        resEvaluateReplyDomain.setChannelName(disChannel.getChannelName());
        resEvaluateReplyDomain.setMemberCcode(resEvaluateGoodsDomain.getMemberCcode());
        resEvaluateReplyDomain.setMemberCname(resEvaluateGoodsDomain.getMemberCname());
        resEvaluateReplyDomain.setEvaluateGoodsType(resEvaluateGoodsDomain.getEvaluateGoodsType());
        resEvaluateReplyDomain.setMemberBcode(resEvaluateGoodsDomain.getMemberBcode());
        resEvaluateReplyDomain.setMemberBname(resEvaluateGoodsDomain.getMemberBname());

        // date is optional: when null the reply date is left unset rather than filled with a
        // default.
        if( null != date ){
            resEvaluateReplyDomain.setEvaluateReplyDate(date);
        }
        return resEvaluateReplyDomain;
    }

    /**
     * 默认商品评价属性默认值
     * @param resEvaluateGoodsDomain
     * @param disChannel
     * @param memberCcode
     * @param memberCname
     */
    protected void defaultEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain, DisChannel disChannel, String memberCcode, String memberCname) {
        // Fills the goods evaluation in place with channel defaults. A blank memberCcode falls
        // back to the channel's getMemberCode(), and a blank memberCname to the channel's
        // getMemberCname(); non-blank values given by the caller are kept.
        if( null == resEvaluateGoodsDomain || null == disChannel ){
            logger.error(SYS_CODE + ".defaultEvaluateGoods ", resEvaluateGoodsDomain + "=:=" + disChannel);
            return ;
        }

         resEvaluateGoodsDomain.setMemberCcode( StringUtils.isBlank(memberCcode)?disChannel.getMemberCode():memberCcode);
         resEvaluateGoodsDomain.setMemberCname( StringUtils.isBlank(memberCname)?disChannel.getMemberCname():memberCname);
         // Member code and name, tenant and channel fields are always overwritten from the
         // channel, whatever the goods object held before.
         resEvaluateGoodsDomain.setMemberCode(disChannel.getMemberCode());
         resEvaluateGoodsDomain.setMemberName(disChannel.getMemberName());
         resEvaluateGoodsDomain.setTenantCode(disChannel.getTenantCode());
         resEvaluateGoodsDomain.setChannelCode(disChannel.getChannelCode());
         resEvaluateGoodsDomain.setChannelName(disChannel.getChannelName());

    }

    /**
     * 创建渠道表
     * @param resEvaluateGoodsDomain
     * @param dir
     * @return
     */
    protected ResChannelsendDomain makeResChannelsend(ResEvaluateGoodsDomain resEvaluateGoodsDomain,String dir) {
        // Wraps a goods evaluation as a channel-send record: the whole evaluation is stored as
        // JSON text, dir becomes the send direction and the type is fixed to "DisComment". Tenant
        // and channel come from the evaluation itself, so if they are unset, calling
        // defaultEvaluateGoods first fills them.
        if( null == resEvaluateGoodsDomain || StringUtils.isBlank(dir)){
            logger.error(SYS_CODE + ".makeResChannelsend ", resEvaluateGoodsDomain + "=:=" + dir);
            return null;
        }

        ResChannelsendDomain resChannelsendDomain = new ResChannelsendDomain();
        resChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(resEvaluateGoodsDomain));
        resChannelsendDomain.setChannelsendDir(dir);
        resChannelsendDomain.setTenantCode(resEvaluateGoodsDomain.getTenantCode());
        resChannelsendDomain.setChannelCode(resEvaluateGoodsDomain.getChannelCode());
        resChannelsendDomain.setChannelsendType("DisComment");

        return resChannelsendDomain;
    }

    /**
     * 根据合同创建物流临时表
     * @param sgOc
     * @param sendgoodsDataDir
     * @return
     */
    protected SgSendgoodsDataDomain makeSgSendgoodsDataByOc(SgOccontractReDomain sgOc, String sendgoodsDataDir) {
        // Builds a send-goods data record from an order copy. The order's contract bill code
        // becomes the sendgoods code and the data type is fixed to "DisContractNotice"; a null
        // order or empty direction is logged and gives null.
        if( null == sgOc || StringUtils.isEmpty(sendgoodsDataDir) ){
            logger.error(SYS_CODE + ".makeSgSendgoodsDataByOc.", sendgoodsDataDir + " =:= "+  JsonUtil.buildNormalBinder().toJson(sgOc));
            return null;
        }

        SgSendgoodsDataDomain sgSendgoodsDataDomain = new SgSendgoodsDataDomain();
        // The whole order is stored as JSON text, while the member, tenant and channel fields are
        // also copied onto the record as separate values.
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

        return sgSendgoodsDataDomain;
    }

    /**
     * Like makeSgSendgoodsDataByOc but from a send-goods object, with the data type chosen by the
     * caller. sgLogList may be null; it is not checked, only logged on failure.
     */
    protected SgSendgoodsDataDomain makeSgSendgoodsData(SgSendgoodsReDomain sgSendgoodsDomain, List<SgSendgoodsLogDomain> sgLogList,String sendgoodsDataDir, String sgDataType) {
        if( null == sgSendgoodsDomain || StringUtils.isBlank(sendgoodsDataDir) || StringUtils.isBlank(sgDataType) ){
            logger.error(SYS_CODE + ".makeSgSendgoodsData.", sgLogList + "=:=" +  sendgoodsDataDir + "=:=" + sgDataType);
            return null;
        }

        // Attaching the logs mutates the caller's sgSendgoodsDomain, and it must happen before the
        // toJson call below; reversing the two would store the text without the logs.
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

        return sgSendgoodsDataDomain;
    }

    /**
     * Sends the same API code as getContractByNbCode, so it looks up by nbill code, but performs
     * no input checks and maps the reply onto the DisContract model rather than DisContractDomain.
     */
    protected DisContract getContractByCode(String contractNbillcode, String tenantCode, String channelCode) {
        String apiCode = "dis.contract.getContractByNbCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        return getForObject(apiCode,DisContract.class,paramMap);
    }


    /**
     * 根据财务对账单据编码查询财务对账单据信息
     * @param statementContractCode
     * @param tenantCode
     * @return
     */
    protected DisStatementContractDomain getStatementContractByCode(String statementContractCode, String tenantCode) {
        // No input checks; blank or null codes are sent as given and the reply is mapped onto
        // DisStatementContractDomain.
        String apiCode = "dis.statement.getStatementContractByCode";
        Map<String,Object> paramMap = new  HashMap<>();
        paramMap.put("statementContractCode",statementContractCode);
        paramMap.put("tenantCode",tenantCode);
        return getForObject(apiCode,DisStatementContractDomain.class,paramMap);
    }

    /**
     * 查询对账单据
     * @param channelCode
     * @param memberCcode
     * @param startDate
     * @param endDate
     * @param tenantCode
     * @return
     */
    protected List<DisStatementContract> queryStatementContractPage(String channelCode, String memberCcode, String startDate, String endDate,String tenantCode) {

        // Calls the inner router directly instead of getQueryResutl and requests only page 1 with
        // page size 20 and dataState 0. The filter is serialised with the non-default binder, and
        // none of the five filter values is checked.
        Map<String,Object> paramMap = new  HashMap<>();

        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", channelCode);
        map.put("memberCcode", memberCcode);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("tenantCode", tenantCode);
        map.put("dataState", 0);
        map.put("pageNo", "1");
        map.put("pageSize", "20");

        paramMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));

        String QueryResultJson = "";

        try {
            // A blank reply, or any exception from the router, is logged and yields null.
            QueryResultJson=  (String) getInternalRouter().inInvoke("dis.statement.queryStatementContractPage", paramMap);
            if(StringUtils.isBlank(QueryResultJson)) {
                logger.error(SYS_CODE+".externalReconciliation.QueryResultJson.null", paramMap.toString());
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".externalReconciliation.QueryResultJson.e", paramMap.toString(),e );
            return null;
        }

        QueryResult<DisStatementContract> queryResult;
        List<DisStatementContract> disStatementContractList = new ArrayList<>();
        try {
            // The reply is parsed in two steps: first into a raw QueryResult, which carries no
            // element type, then its list is re-serialised and read back as DisStatementContract.
            // Any parse failure is logged with the raw JSON and yields null.
            queryResult = JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
            disStatementContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()),DisStatementContract.class);
            return disStatementContractList;
        } catch (Exception e) {
            logger.error(SYS_CODE+".externalReconciliation.queryResult.e", QueryResultJson,e);
            return null;
        }
    }

    /**
     * 查询渠道售后
     * @param contractNbbillcode
     * @param channelCode
     * @param memberCcode
     * @param tenantCode
     * @return
     */
    protected List<OcRefund> queryRefundReDomainPage(String contractNbbillcode, String channelCode, String memberCcode,String tenantCode) {

        // Same two-step fetch and parse as queryStatementContractPage, against the refund page
        // query with dataState fixed at 4 and no paging keys, returning OcRefund rows.
        Map<String,Object> paramMap = new  HashMap<>();

        Map<String, Object> map = new HashMap<>();
        map.put("contractNbbillcode", contractNbbillcode);
        map.put("channelCode", channelCode);
        map.put("memberCcode", memberCcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", 4);

        paramMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));

        String QueryResultJson = "";

        try {
            QueryResultJson=  (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", paramMap);
            if(StringUtils.isBlank(QueryResultJson)) {
                logger.error(SYS_CODE+".queryRefundReDomainPage.QueryResultJson.null", paramMap.toString());
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryRefundReDomainPage.QueryResultJson.e", paramMap.toString(),e );
            return null;
        }

        QueryResult<OcRefund> queryResult;
        List<OcRefund> ocRefundArrayList = new ArrayList<>();
        try {
            queryResult = JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
            ocRefundArrayList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()),OcRefund.class);
            return ocRefundArrayList;
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryRefundReDomainPage.queryResult.e", QueryResultJson,e);
            return null;
        }
    }

    /**
     * 修改
     * @param disStatementContractDomain
     */
    protected void updateStatementContract(DisStatementContractDomain disStatementContractDomain){
        // Goes straight to the inner router with no catch, so any exception it throws reaches the
        // caller; the router's result is discarded.
        String apiCode = "dis.statement.updateStatementContract";
        Map<String,Object> paramMap = new  HashMap<>();
        paramMap.put("disStatementContractDomain",JsonUtil.buildNonDefaultBinder().toJson(disStatementContractDomain));
        getInternalRouter().inInvoke(apiCode,paramMap);
    }

    /**
     * Sends the new and expected old state for one statement with "map" put explicitly as null. As
     * with updateStatementContract, router exceptions are not caught and the result is discarded.
     */
    protected void updateStatementContractStateByCode(String tenantCode, String statementContractCode, Integer dataState, Integer oldDataState) {
        String apiCode = "dis.statement.updateStatementContractStateByCode";
        Map<String,Object> paramMap = new  HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("statementContractCode",statementContractCode);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        paramMap.put("map",null);
        getInternalRouter().inInvoke(apiCode,paramMap);
    }

    /**
     * Fetches one statement by numeric id through getForObject, with no check on the id.
     */
    protected DisStatementContract getStatementContract(Integer statementContractId) {
        String apiCode = "dis.statement.getStatementContract";
        Map<String, Object> paramMap = new  HashMap<>();
        paramMap.put("statementContractId",statementContractId);
        return getForObject(apiCode,DisStatementContract.class,paramMap);
    }


    /**
     * 根据skuNo查询商品
     * @param skuNo
     * @param disChannel
     * @param ocContractGoodsDomain
     * @return
     */
    protected GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel, OcContractGoodsDomain ocContractGoodsDomain) {
        // Builds the same lookup as getResourceBySkuNo from an order goods line: the line's
        // memberCcode is sent as both memberCode and memberCcode, its mschannelCode as channel,
        // and the tenant comes from disChannel. ocContractGoodsDomain is read without a null
        // check, so it must be non-null whenever skuNo and disChannel pass.
        if(!StringUtils.isBlank(skuNo) && null != disChannel ){

            Map<String, Object> params = new HashMap<>();
            params.put("skuNo", skuNo);
            params.put("memberCode", ocContractGoodsDomain.getMemberCcode());
            params.put("memberCcode", ocContractGoodsDomain.getMemberCcode());
            params.put("channelCode", ocContractGoodsDomain.getMschannelCode());
            params.put("tenantCode", disChannel.getTenantCode());

            return getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class,params);
        }

        return null;
    }

    /**
     * Purchase inbound notice. Unlike most warehouse calls below it has no tenant check, so a
     * blank tenant still reaches sendCall; the channel API code travels both inside the map and as
     * a separate argument.
     */
    @Override
    public String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) {
        String channelApiCode = "cmc.diswarehouse.sendPurchaseInwhNoticeBill";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("whOpstoreDomain",whOpstoreDomain);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        // The Object from sendCall is cast to String, so a reply of another runtime type raises
        // ClassCastException here.
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Confirmation call with no document: only the channel API code, member and tenant travel. A
     * blank tenant returns null before sendCall.
     */
    @Override
    public String receivePurchaseInwhConfirmBill(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(tenantCode) ) {  return null; }
        String channelApiCode = "cmc.diswarehouse.receivePurchaseInwhConfirmBill";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Purchase outbound notice; like the inbound notice it has no tenant check, so a blank tenant
     * still reaches sendCall.
     */
    @Override
    public String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) {
        //渠道通谁 单据通知
        String channelApiCode = "cmc.warehouse.sendPurchaseInwhNoticeBill";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("channelApiCode",channelApiCode);
        paramMap.put("whOpstoreDomain",whOpstoreDomain);
        paramMap.put("memberCode",memberCode);
        paramMap.put("tenantCode",tenantCode);
        return (String) sendCall(paramMap,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Outbound confirmation with the same shape as receivePurchaseInwhConfirmBill; a blank tenant
     * returns null before sendCall.
     */
    @Override
    public String receivePurchaseExwhConfirmBill(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(tenantCode) ) {  return null; }
        String channelApiCode = "cmc.diswarehouse.receivePurchaseExwhConfirmBill";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Allocation notice carrying the warehouse document; a blank tenant returns null before
     * sendCall.
     */
    @Override
    public String sendPurchasewhAllocationNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) {
        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.sendPurchasewhAllocationNoticeBill";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("whOpstoreDomain", whOpstoreDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Allot outbound confirmation; a blank tenant returns null before sendCall.
     */
    @Override
    public String receiveAllotExwhConfirmBill(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.receiveAllotExwhConfirmBill";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Allot inbound notice carrying the warehouse document, sent under the channel API code ending
     * in sendPurchasewhWarehousingNoticeBill; a blank tenant returns null.
     */
    @Override
    public String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode ) {
        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.sendPurchasewhWarehousingNoticeBill";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("whOpstoreDomain", whOpstoreDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Allot inbound confirmation, sent under the channel API code ending in
     * receiveWarehousingConfirmationNotice; a blank tenant returns null.
     */
    @Override
    public String receiveAllotInwhConfirmBill(String memberCode, String tenantCode) {

        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.receiveWarehousingConfirmationNotice";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Purchase refund confirmation; a blank tenant returns null before sendCall.
     */
    @Override
    public String receivePurchaseRefundConfirmBill(String memberCode, String tenantCode) {

        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.receivePurchaseRefundConfirmBill";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Sends the goods list to the channel to fetch current stock. The result is an unchecked cast
     * to List<WhGoodsBean>, so element types are not verified until elements are read; a blank
     * tenant returns null.
     */
    @Override
    public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String memberCode, String tenantCode) {

        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.getNewStockById";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("memberCode", memberCode);
        param.put("whGoodsBeanList", whGoodsBeanList);//获取商品ID集合
        param.put("tenantCode", tenantCode);
        return (List<WhGoodsBean>) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    /**
     * Inventory synchronisation query with no document; a blank tenant returns null before
     * sendCall, and the reply is cast to String.
     */
    @Override
    public String querySynchronizeCommodityInventory(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        String channelApiCode = "cmc.diswarehouse.querySynchronizeCommodityInventory";
        Map<String,Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

}
