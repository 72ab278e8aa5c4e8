/*
 * Adapts external order, refund, shipment, package and express requests onto the inherited
 * OrderBaseService query, save and state-step methods. Each entry point checks its input with a
 * private check method, which appends every problem it finds to one message string. An empty
 * message means the input is valid; any other message goes back through makeErrorReturn tagged
 * with SYS_CODE. Saving an order or a refund first fills the incoming domain from stored SKU,
 * goods or order records, then calls saveOrder or saveRefund. State calls look up the internal
 * code from an external bill number and then run the inherited next or back step.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 描述： 订单服务实现类
 */

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    /**
     * Prefix for every log tag and for the error code passed to makeErrorReturn, so a returned
     * error can be traced to the method that produced it.
     */
    private String SYS_CODE = "busdata.ExOrderServiceImpl";

    /**
     * One logger is shared by all instances.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Builds the filter map for queryOcRefundPage. A modification-time window is added only when
     * both bounds are present. Paging defaults to page 1 with 10 rows. endRow carries the page
     * size, not an end index. For example, pageIndex 3 and pageSize 20 give startRow 40 and endRow
     * 20.
     */
    @Override
    public SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, String refundGoodsType, String contractBillcode, String tenantCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        // If only one bound is given, both are ignored and no time filter is applied.
        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }
        if (refundGoodsType != null) {
            // The caller's refundGoodsType is stored under the key refundType, which is the name
            // the refund query filters on.
            map.put("refundType", refundGoodsType);
        }
        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }
        // page and rows hold the defaulted values so the offset below can be computed even when
        // the caller passes null.
        Integer page = pageIndex == null ? 1 : pageIndex;
        Integer rows = pageSize == null ? 10 : pageSize;
        map.put("page", pageIndex == null ? 1 : pageIndex);
        map.put("rows", pageSize == null ? 10 : pageSize);
        // The offset is zero-based: page 1 starts at row 0, and page 2 with 10 rows starts at row
        // 10.
        map.put("startRow", (page - 1) * rows);
        map.put("endRow", rows);
        // tenantCode is put even when it is null, unlike the optional filters above.
        map.put("tenantCode", tenantCode);

        SupQueryResult<OcRefundReDomain> ocRefundDomainSupQueryResult = queryOcRefundPage(map);

        return ocRefundDomainSupQueryResult;
    }



    //修改物流单号
    @Override
    public String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno, String sendgoodsGetdate) {
        // Looks up the shipment goods record by sendgoodsCode. When none exists it returns the
        // not-found text as a plain string, not a makeErrorReturn payload.
        SgSendgoodsGoods sg = getSendgoodsGoodsByCode(sendgoodsCode);
        if (null == sg) return "发货单【" + sendgoodsCode + "】不存在";
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain = new SgSendgoodsPackageDomain();
        sgSendgoodsPackageDomain.setTenantCode(sg.getTenantCode());
        return "success";
    }

    //新增包裹
    @Override
    public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        // A null package is rejected before checkSendgoodsPackageDomain runs, because that method
        // reads the fields without a null check.
        if (null == sendgoodsPackageDomain) {
            logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage");
            return makeErrorReturn(SYS_CODE+".sendSaveExSgSendgoodsPackage", "参数为空");
        }
        String msg = checkSendgoodsPackageDomain(sendgoodsPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error( SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg");
            return makeErrorReturn(SYS_CODE+".sendSaveExSgSendgoodsPackage.msg", msg);
        }
        // The package must be saved before the shipment is advanced, so the next step sees it. The
        // result of sendSendgoodsNext is returned as is, without makeSuccessReturn.
        sendSaveSendgoodsPackage(sendgoodsPackageDomain);
        String sendSendgoodsNext = sendSendgoodsNext(sendgoodsPackageDomain.getSendgoodsCode(), sendgoodsPackageDomain.getTenantCode(), null);
        return sendSendgoodsNext;
    }



    /**
     * Requires five non-blank fields: shipment code, tenant, express code, express name and
     * waybill number. Each missing field adds its own message, so missing tenantCode and
     * packageBillno yields both texts joined. An empty result means the package is valid.
     */
    private String checkSendgoodsPackageDomain(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        String msg = "";
        if (StringUtils.isBlank(sendgoodsPackageDomain.getSendgoodsCode())) {
            msg += "发货单号 sendgoodsCode 为空! ";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getTenantCode())) {
            msg += "租户号 tenantCode为空! ";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getExpressCode())) {
            msg += "物流公司代码 expressCode 为空！";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getExpressName())) {
            msg += "物流公司名称 expressName 为空！";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getPackageBillno())) {
            msg += "物流单号 packageBillno 为空！";
        }
        return msg;
    }

    /**
     * Queries shipments changed in a time window through the
     * sg.sendgoods.querySgSendgoodsPageReDomain route. The channel code filters the memberCcode
     * key and orderStatus filters dataState. Paging defaults and offsets work as in queryExRefund.
     * Shipment goods properties are always requested, and childFlag decides whether goods lines
     * are included.
     */
    @Override
    public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode) {

        logger.info("brandChannelCode:" + brandChannelCode + "dwStartTime:" + dwStartTime + "--dwEndTime" + dwEndTime + "--orderStatus" + orderStatus);

        Map<String, Object> map = new HashMap<>();
        if (brandChannelCode != null) {
            map.put("memberCcode", brandChannelCode);
        }
        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }
        if (orderStatus != null) {
            map.put("dataState", orderStatus);
        }
        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }
        Integer page = pageIndex == null ? 1 : pageIndex;
        Integer rows = pageSize == null ? 10 : pageSize;
        map.put("page", pageIndex == null ? 1 : pageIndex);
        map.put("rows", pageSize == null ? 10 : pageSize);
        map.put("startRow", (page - 1) * rows);
        map.put("endRow", rows);
        map.put("goodsProFlag", true);
        map.put("goodsFlag", childFlag);
        map.put("tenantCode", tenantCode);
        Map<String, Object> pMap = new HashMap<>();
        // The route takes the filters as one JSON string under the key map, not as separate
        // parameters.
        pMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));

        SupQueryResult<SgSendgoodsReDomain> ocContractReDomainSupQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", pMap, SgSendgoodsReDomain.class);
        // A null result and a result without rows both become an empty SupQueryResult, so callers
        // never receive null from this method.
        if (ocContractReDomainSupQueryResult == null) {
            return new SupQueryResult<>();
        }
        if (ocContractReDomainSupQueryResult.getRows() == null) {
            return new SupQueryResult<>();
        }
        logger.info("返回列表数据:{}", JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult));
        return ocContractReDomainSupQueryResult;
    }



    //订单保存服务
    @Override
    public String sendSaveExOrder(OcContractDomain ocContractDomain) {
        // Order save pipeline. checkContract runs first, including a duplicate check on the
        // external bill code for the tenant. makeOcContractDomain then fills each goods line from
        // stored SKU and goods data. saveOrder must return a non-blank bill code, or the save
        // counts as failed. An ApiException reports its getErrMsg, and any other exception reports
        // getMessage.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.msg", msg);
        }
        String contractBillcode = null;
        try {
            // Enrichment can fail on a missing SKU or goods record; its message stops the save
            // before saveOrder is called.
            msg = makeOcContractDomain(ocContractDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
                return makeErrorReturn(SYS_CODE+".sendSaveExOrder.makeOcContractDomain", msg);
            }
            contractBillcode = saveOrder(ocContractDomain);
            if (StringUtils.isBlank(contractBillcode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.contractBillcode");
                return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode", "保存异常");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
        }
        return makeSuccessReturn(contractBillcode);
    }

    /**
     * Moves an order one step forward or back, identified by external bill code, channel and
     * tenant. The type is checked before the order lookup. The map is passed on to the step
     * methods without being checked here.
     */
    @Override
    public String sendContractState(String contractNbillcode,String channelCode,String tenantCode,String type,Map<String,Object> map){
        if (StringUtils.isBlank(type)) {
            logger.error(SYS_CODE +".sendContractState");
            return makeErrorReturn(SYS_CODE+".sendContractState", "参数为空");
        }
        String contractBillcode=null;
        String msg = checkQueryContract(contractNbillcode, channelCode,tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.msg", msg);
        }
        // Resolves the external bill number to the internal contractBillcode. The comma-separated
        // key names are listed in the same order as the values array.
        QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,channelCode", new Object[]{contractNbillcode,tenantCode,channelCode}));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            // If several orders match, only the first row's code is used.
            contractBillcode=qlist.getList().get(0).getContractBillcode();
        }else {
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode", "订单号不存在");
        }
        try {
            // "AN" runs orderNext and "AB" runs orderBack; any other type is refused. equals
            // cannot hit null here, because blank types were rejected above.
            if(type.equals("AN")){
                 orderNext(contractBillcode, tenantCode,map);//下一步
            }else if(type.equals("AB")){
                orderBack(contractBillcode, tenantCode,map);
            }else {
                return makeErrorReturn(SYS_CODE+".sendContractState.type", "type异常");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
        }
        // Success returns the bare string "success", not a makeSuccessReturn payload.
        return "success";
    }

    /**
     * Refund counterpart of sendContractState. It also requires a non-empty map, which is handed
     * to refundNext or refundBack. The external refundNcode is resolved to the internal refundCode
     * for the given channel and tenant.
     */
    @Override
    public String sendRefundState(String refundNcode,String channelCode,String tenantCode,String type,Map<String,Object> map){
        if (StringUtils.isBlank(type) || MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE +".sendRefundState");
            return makeErrorReturn(SYS_CODE+".sendRefundState", "参数为空");
        }
        String refundCode=null;
        String msg = checkQueryRefund(refundNcode, channelCode,tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE +".sendRefundState.msg", msg);
            return makeErrorReturn(SYS_CODE+".sendRefundState.msg", msg);
        }
        // The lookup keys follow the order of the values array, as in the order lookup.
        QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundNcode,tenantCode,channelCode", new Object[]{refundNcode,tenantCode,channelCode}));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            // Only the first matching refund is used.
            refundCode=qlist.getList().get(0).getRefundCode();
        }else {
            return makeErrorReturn(SYS_CODE+".sendRefundState.msg", "refundNcode["+refundNcode+"]不存在! ");
        }
        try {
            // Same codes as for orders: "AN" advances, "AB" goes back, anything else is refused.
            if(type.equals("AN")){
                refundNext(refundCode, tenantCode,map);//下一步
            }else if(type.equals("AB")){
                refundBack(refundCode, tenantCode,map);
            }else {
                return makeErrorReturn(SYS_CODE+".sendRefundState.type", "type异常");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
        }
        return "success";
    }

    //退单保存服务
    @Override
    public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
        // Refund save pipeline. checkRefund validates the totals, the goods lines and refundOcode
        // uniqueness. makeOcRefundDomain then copies the stored order onto the refund and
        // reconciles the line amounts with the header total. saveRefund must return a non-blank
        // refund code.
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
            return makeErrorReturn(SYS_CODE+".sendSaveExRefund.ocRefundDomain", "参数为空");
        }
        String msg = checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExRefund.msg", msg);
            return makeErrorReturn(SYS_CODE+".sendSaveExRefund.msg", msg);
        }
        String refundCode = null;
        try {
            // A non-blank message here, such as a total mismatch or an unknown goods line, aborts
            // the save before saveRefund.
            msg = makeOcRefundDomain(ocRefundDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                return makeErrorReturn(SYS_CODE+".sendSaveExRefund.makeOcRefundDomain", msg);
            }
            refundCode = saveRefund(ocRefundDomain);
            if (StringUtils.isBlank(refundCode)) {
                logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
                return makeErrorReturn(SYS_CODE+".sendSaveExRefund.refundCode", "保存异常");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExRefund.e", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExRefund.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExRefund.e1", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExRefund.e1", e.getMessage());
        }
        return makeSuccessReturn(refundCode);
    }

    //发货单保存服务
    @Override
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Saves a shipment after checking only contractNbillcode and tenantCode.
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain");
            return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.sgSendgoodsDomain", "参数为空");
        }
        String msg = checkSendgoods(sgSendgoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
            return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.msg", msg);
        }
        String sendgoodsCode = null;
        String tenantCode=sgSendgoodsDomain.getTenantCode();//租户号
        // The member is always replaced by the tenant's member code with the name 平台, whatever the
        // caller sent. makeOcContractDomain, by contrast, fills it only when it is blank.
        sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
        sgSendgoodsDomain.setMemberName("平台");
        try {
            sendgoodsCode = saveSendgoods(sgSendgoodsDomain);
            if (StringUtils.isBlank(sendgoodsCode)) {
                logger.error(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
                return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.sendgoodsCode", "保存异常");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e1", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExSendgoods.e1", e.getMessage());
        }
        return makeSuccessReturn(sendgoodsCode);
    }

    /**
     * Saves a shipment log record after checking that the order bill code and tenant are present.
     * The code returned by saveSendgoodsLog must be non-blank, or the save counts as failed.
     */
    @Override
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        String msg = checkSendgoodsLog(sgSendgoodsLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg");
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.msg", msg);
        }
        String sendgoodsLogCode = null;
        try {
            sendgoodsLogCode=saveSendgoodsLog(sgSendgoodsLogDomain);
            if (StringUtils.isBlank(sendgoodsLogCode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode");
                return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsLogCode", "保存异常");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.e1", e.getMessage());
        }
        return makeSuccessReturn(sendgoodsLogCode);
    }


    //订单查询
    @Override
    public String sendQueryExOcContract(Map<String, Object> map) {
        // Order page query. The map must carry tenantCode, startRow and rows. It is mutated in
        // place: any blank flag among childFlag, goodsProFlag, sendGoodsFlag, packFlag and
        // settleFlag becomes "true", so the detail sections are included unless the caller sets a
        // flag explicitly.
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.map");
            return makeErrorReturn(SYS_CODE+".sendQueryExOcContract.map", "参数为空");
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.msg");
            return makeErrorReturn(SYS_CODE+".sendQueryExOcContract.msg", msg);
        }
        // The casts require any flag already in the map to be a String; a Boolean value would
        // throw ClassCastException.
        if (StringUtils.isBlank((String) map.get("childFlag"))) {
            map.put("childFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
            map.put("goodsProFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("sendGoodsFlag"))) {
            map.put("sendGoodsFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("packFlag"))) {
            map.put("packFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("settleFlag"))) {
            map.put("settleFlag", "true");
        }
        return makeSuccessReturn(queryOrderReDomainPage(map));
    }

    //退货单查询
    @Override
    public String sendQueryExRefund(Map<String, Object> map) {
        // Refund page query. An empty or null map returns null, not an error payload. Blank
        // ocContractProFlag and ocContractGoodsFlag default to "true" before
        // queryRefundReDoaminPage runs.
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExRefund.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExRefund.msg");
            return makeErrorReturn(SYS_CODE+".sendQueryExRefund.msg", msg);
        }
        if (StringUtils.isBlank((String) map.get("ocContractProFlag"))) {
            map.put("ocContractProFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("ocContractGoodsFlag"))) {
            map.put("ocContractGoodsFlag", "true");
        }
        return makeSuccessReturn(queryRefundReDoaminPage(map));
    }

    //发货单查询
    @Override
    public String sendQueryExSgSendgoods(Map<String, Object> map) {
        // Shipment page query with the same validation. An empty map returns null. Blank goodsFlag
        // and goodsProFlag default to "true".
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.msg");
            return makeErrorReturn(SYS_CODE+".sendQueryExSgSendgoods.msg", msg);
        }
        if (StringUtils.isBlank((String) map.get("goodsFlag"))) {
            map.put("goodsFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
            map.put("goodsProFlag", "true");
        }
        return makeSuccessReturn(querySgSendgoodsPage(map));
    }

    /**
     * Shared paging check for the query entry points. tenantCode must be a non-blank String.
     * startRow and rows are checked only for presence, so a value of any type passes. For example,
     * a map with only tenantCode yields "startRow为空! rows为空! ".
     */
    private String checkQueryMap(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank((String) map.get("tenantCode"))) {
            msg += "tenantCode为空! ";
        }
        if (null == map.get("startRow")) {
            msg += "startRow为空! ";
        }
        if (null == map.get("rows")) {
            msg += "rows为空! ";
        }
        return msg;

    }

    /**
     * Collects every problem with an incoming order rather than stopping at the first. The
     * external bill code must be unique for the tenant, and the header goodsNum must be positive.
     * Every package needs goods lines, each with a SKU code or number and a positive goodsNum. The
     * header quantity is not compared to the line sum.
     */
    private String checkContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractType())) {
            msg += "contractType为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isNotBlank(ocContractDomain.getContractNbillcode())) {
            // The duplicate check runs only when the external bill code is present. Any existing
            // order with the same code and tenant makes the new one a duplicate.
            QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode", new Object[]{ocContractDomain.getContractNbillcode(), ocContractDomain.getTenantCode()}));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "contractNbillcode[" + ocContractDomain.getContractNbillcode() + "]重复! ";
            }
        }

        if (null == ocContractDomain.getGoodsNum() || ocContractDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "goodsNum为空或数据异常! ";
        }
        if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
            msg += "packageList为空! ";
        } else {
            // Row counters start at 1. A missing SKU in the third line of the second package
            // reports "packageList第2行contractGoodsList第3行skuCode或skuNo都为空! ".
            int i=0;
            for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                i++;
                if(ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())){
                    msg += "packageList第"+i+"行contractGoodsList为空! ";
                }else {
                    int j=0;
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        j++;
                        // Either identifier is enough here; makeOcContractDomain later prefers
                        // skuCode when both are given.
                        if ( StringUtils.isBlank(ocContractGoodsDomain.getSkuCode()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuNo())) {
                            msg += "packageList第"+i+"行contractGoodsList第"+j+"行"+"skuCode或skuNo都为空! ";
                        }
                        if(null == ocContractGoodsDomain.getGoodsNum() || ocContractGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0){
                            msg += "packageList第"+i+"行contractGoodsList第"+j+"行"+"goodsNum为空或数据异常! ";
                        }
                    }
                }
            }
        }
        return msg;
    }

    /**
     * All three identifiers are needed to locate exactly one order; each blank one adds its own
     * message.
     */
    private String checkQueryContract(String contractNbillcode,String channelCode,String tenantCode) {
        String msg = "";
        if(StringUtils.isBlank(contractNbillcode)){
            msg += "contractNbillcode为空! ";
        }
        if(StringUtils.isBlank(channelCode)){
            msg += "channelCode为空! ";
        }
        if(StringUtils.isBlank(tenantCode)){
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * Same three-part check as for orders, with refundNcode in place of the order bill code.
     */
    private String checkQueryRefund(String refundNcode,String channelCode,String tenantCode) {
        String msg = "";
        if(StringUtils.isBlank(refundNcode)){
            msg += "refundNcode为空! ";
        }
        if(StringUtils.isBlank(channelCode)){
            msg += "channelCode为空! ";
        }
        if(StringUtils.isBlank(tenantCode)){
            msg += "tenantCode为空! ";
        }
        return msg;
    }


    /**
     * Only the order bill code and tenant are required; other shipment fields are passed to
     * saveSendgoods unchecked.
     */
    private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractNbillcode())) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * Same minimal check as checkSendgoods, applied to a shipment log.
     */
    private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getContractNbillcode())) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * The refund must name its order by internal or external bill code; one of the two is enough.
     * refundOcode is optional, but when given it must be unused for the tenant. The header
     * refundMoney and each line's refundGoodsAmt must be positive, and each line needs skuNo and
     * contractGoodsGtype, which form the match key in makeOcRefundDomain.
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
            msg += "contractBillcode和contractNbillcode都为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            msg += "refundType为空! ";
        }
        if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
            QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundOcode,tenantCode", new Object[]{ocRefundDomain.getRefundOcode(), ocRefundDomain.getTenantCode()}));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "refundOcode[" + ocRefundDomain.getRefundOcode() + "]重复! ";
            }
        }

        if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "refundMoney为空或数据异常! ";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            msg += "ocRefundGoodsDomainList为空! ";
        } else {
            int i=0;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                i++;
                if(StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())){
                    msg += "第"+i+"行skuNo为空! ";
                }
                if(StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())){
                    msg += "第"+i+"行contractGoodsGtype为空! ";
                }
                if(null == ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0){
                    msg += "第"+i+"行refundGoodsAmt为空或数据异常! ";
                }
            }
        }
        return msg;
    }

    /**
     * Fills the refund from its order. The order is looked up by internal bill code when present,
     * otherwise by external code. Its properties and each matching order line are copied onto the
     * refund, and the line amounts are summed into refundMoney. It returns an empty string on
     * success and otherwise the first problem found.
     */
    private String makeOcRefundDomain(OcRefundDomain ocRefundDomain){
        if(null == ocRefundDomain){
            return "参数为空";
        }
        if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            return "商品为空";
        }
        String msg = "";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("childFlag", "true");
        // The internal bill code takes precedence; the external code is used only when the
        // internal one is blank.
        if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
            paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
        } else {
            paramMap.put("contractNbillcode", ocRefundDomain.getContractNbillcode());
        }
        QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            // The caller's total is kept before the order copy below overwrites refundMoney.
            BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
            // Only the first matching order is used.
            OcContractReDomain ocContractReDomain = qlist.getList().get(0);
            try{
                BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
            }catch (Exception e){
                logger.error(SYS_CODE + ".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode()+"="+ocRefundDomain.getTenantCode()+"="+paramMap.toString(), e);
                return "异常! " + paramMap.toString();
            }
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            if (ListUtil.isEmpty(goodsList)) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode()+"="+ocRefundDomain.getTenantCode()+"="+paramMap.toString());
                return "订单商品为空! " + paramMap.toString();
            }
            // Order lines are indexed by "gtype-skuNo", for example "1-A100". If two order lines
            // share a key, the later one wins.
            Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap<>();//商品
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
            }
            BigDecimal reMoney=BigDecimal.ZERO;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                // A refund line is matched only when both its gtype and skuNo equal an order
                // line's. Any unmatched line rejects the whole refund.
                OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap.get(ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                if(null == ocContractGoodsDomain){
                    logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                    return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();
                }
                try{
                    BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
                }catch (Exception e){}
                // refundGoodsAmt is non-null here on the sendSaveExRefund path, because
                // checkRefund rejects null or non-positive amounts.
                reMoney=reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
            }
            // The caller-supplied total is compared against the line sum before refundMoney is set
            // to that sum.
            if(null == refundMoney || refundMoney.compareTo(reMoney) != 0){
                msg+="明细金额与汇总金额";
            }
            // refundMoney becomes the line sum even on a mismatch. For example, lines of 60 and 40
            // against a header of 90 set refundMoney to 100 and return a non-blank message, so the
            // caller aborts.
            ocRefundDomain.setRefundMoney(reMoney);
            return msg;
        }
        logger.error(SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode()+"="+ocRefundDomain.getTenantCode()+"="+paramMap.toString());
        return "订单为空! " + paramMap.toString();
    }

    /**
     * Resolves every goods line of every package to a stored SKU and goods record. It copies their
     * properties onto the line and keeps the caller's quantity and weight. Unlike the check
     * methods, it returns at the first problem. On success it returns the empty message from the
     * last line check.
     */
    private String makeOcContractDomain(OcContractDomain ocContractDomain){
        if(null == ocContractDomain){
            return "参数为空";
        }
        if(ListUtil.isEmpty(ocContractDomain.getPackageList())){
            return "包裹为空";
        }
        // This default must run before the loop, because the lookup by skuNo filters on
        // memberCode.
        if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            ocContractDomain.setMemberCode(getTeananMemberCode(ocContractDomain.getTenantCode()));
            ocContractDomain.setMemberName("平台");
        }
        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        String msg = "";
        // The skuNo lookup is limited to this goods class; the skuCode lookup is not.
        String goodsClass = "plat";
        QueryResult<RsSkuDomain> queryResutl = null;
        RsSkuDomain rsSkuDomain = null;
        RsResourceGoodsReDomain rsResourceGoodsReDomain=null;
        // paramMap is reused across every line and cleared for each line, so keys from an earlier
        // lookup do not carry over into a later one.
        Map<String, Object> paramMap = new HashMap<>();
        for (OcPackageDomain ocPackageDomain : packageList) {
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            if (ListUtil.isEmpty(contractGoodsList)) {
                return "包裹里的商品为空";
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                msg = checkOcContractGoodsDomain(ocContractGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return msg;
                }
                paramMap.clear();
                // When both identifiers are present, skuCode wins and skuNo is ignored.
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuCode())) {
                    paramMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl1", ocContractDomain.getContractNbillcode()+"="+ocContractDomain.getTenantCode()+"="+paramMap.toString());
                        return "sku为空! " + paramMap.toString();
                    }else{
                        rsSkuDomain = queryResutl.getList().get(0);
                    }

                } else if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
                    paramMap.put("goodsClass", goodsClass);
                    paramMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
                    paramMap.put("memberCode", ocContractDomain.getMemberCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl2", ocContractDomain.getContractNbillcode()+"="+ocContractDomain.getTenantCode()+"="+paramMap.toString());
                        return "sku为空! " + paramMap.toString();
                    } else {
                        rsSkuDomain = queryResutl.getList().get(0);
                    }
                }
                // rsSkuDomain is always set by one of the branches above, because
                // checkOcContractGoodsDomain rejects lines with neither identifier.
                rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), ocContractDomain.getTenantCode());
                if(null==rsResourceGoodsReDomain){
                    logger.error(SYS_CODE + ".makeOcContractDomain.rsResourceGoodsReDomain", ocContractDomain.getContractNbillcode()+"="+ocContractDomain.getTenantCode()+"="+paramMap.toString());
                    return "goods为空! " + paramMap.toString();
                }
                // Quantity and weight are saved first because the copies below may overwrite them
                // with the stored record's values.
                BigDecimal goodsNum = ocContractGoodsDomain.getGoodsNum();
                BigDecimal goodsWeight = ocContractGoodsDomain.getGoodsWeight();
                try {
                    // The goods record is copied first and the SKU second, so a property present
                    // on both ends up with the SKU's value.
                    BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".makeOcContractDomain.copysku", rsSkuDomain.getGoodsCode()+"="+ocContractDomain.getContractNbillcode()+"="+ocContractDomain.getTenantCode()+"="+paramMap.toString());
                    return "系统异常! ";
                }
                // Restores the caller's quantity and weight after the copies.
                ocContractGoodsDomain.setGoodsNum(goodsNum);
                ocContractGoodsDomain.setGoodsWeight(goodsWeight);
            }
        }
        return msg;
    }

    /**
     * A line passes when it has at least one of skuNo or skuCode.
     */
    private String  checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
            msg += "skuNo和skuCode都为空! ";
        }
        return msg;
    }

    //物流公司查询
    @Override
    public String sendQueryExpress(Map<String, Object> map) {
        // Express company page query. An empty map returns null, and otherwise the paging check
        // applies as for the other queries.
        if(MapUtils.isEmpty(map)){
            logger.error(SYS_CODE + ".sendQueryExpress.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendQueryExpress.msg");
            return makeErrorReturn(SYS_CODE+".sendQueryExpress.msg", msg);
        }
        return makeSuccessReturn(queryExpressPage(map));
    }

    //发货单同步
    @Override
    public String sendSaveBusOrderToEsb(Map<String, Object> resStream,String tenantCode) {
        // Advances an order after external shipment. Despite its key name, sendgoodsCode is read
        // as the order's contractBillcode. The order must exist in state 2 and carry an express
        // code and waybill number. resStream must be non-null and its values Strings where cast.
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        String contractBillcode = (String)resStream.get("sendgoodsCode");
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.sendgoodsCode");
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsCode", "参数异常");
        }
        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if(null==orderByCode){
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.sendgoodsCode", "订单号不存在");
        }
        //订单状态须为 2
        if(!(2==orderByCode.getDataState())) return makeErrorReturn(SYS_CODE+".sendSaveExOrder.dataState", "订单状态错误");

        String expressCode = (String)resStream.get("expressCode");  //物流公司
        if(StringUtils.isBlank(expressCode)){
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.expressCode", "物流公司编码为空");
        }
        // Only presence is checked, so the waybill number may be of any type.
        Object packageBillno = resStream.get("packageBillno");//运单号
        if(null==packageBillno){
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.packageBillno", "运单号为空");
        }
        String code = null;
        // Reads the tenant's wmsExpressCode dictionary, keyed by the incoming express code.
        Map<String, Object>  ddMap = getDdMap(tenantCode,"wmsExpressCode","wmsExpressCode");
        //获取快递公司名称
        if (null != ddMap.get(expressCode)) {
            Map<String, Object> map = (Map<String, Object>) ddMap.get(expressCode);
            // Each entry of a matching dictionary value overwrites the same key in resStream. An
            // entry holding expressCode and expressName replaces the incoming code with the mapped
            // one. An unknown code leaves resStream unchanged.
            resStream.putAll(map);
        }
        // orderNext receives the merged map; its result is returned wrapped in makeSuccessReturn.
        code=orderNext(contractBillcode, tenantCode,resStream);//下一步
        return makeSuccessReturn(code);
    }


    /**
     * Runs the dictionary merge from sendSaveBusOrderToEsb on an inline JSON dictionary and prints
     * the merged map. The expressCode and expressName of the selected entry replace the two
     * starting values.
     */
    public static void main(String[] args) {
        Map<String, Object> resStream=new HashMap<>();
        resStream.put("expressCode", "12321");
        resStream.put("expressName", "12121121");
        String json="{\"SFSY-GP\":{\"expressCode\":\"shunfeng\",\"expressName\":\"顺丰快递\"},\"GMSF\":{\"expressCode\":\"shunfeng\",\"expressName\":\"顺丰快递\"},\"3108002701_1011\":{\"expressCode\":\"zhongtongkuaiyun\",\"expressName\":\"中通快运\"},\"ZTO\":{\"expressCode\":\"zhongtong\",\"expressName\":\"中通快递\"},\"DBKD\":{\"expressCode\":\"debangkuaidi\",\"expressName\":\"德邦快递\"},\"SXJD\":{\"expressCode\":\"sxjdfreight\",\"expressName\":\"顺心快捷\"},\"YDKY\":{\"expressCode\":\"yundakuaiyun\",\"expressName\":\"韵达快运\"},\"FENGWANG\":{\"expressCode\":\"fengwang\",\"expressName\":\"丰网速运\"}}";
        String expressCode = "GMSF";
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);

        if (null != jsonToMap.get(expressCode)) {
            Map<String, Object> map = (Map<String, Object>) jsonToMap.get(expressCode);
            resStream.putAll(map);
        }
        System.out.println(JsonUtil.buildNormalBinder().toJson(resStream));
    }
    //退货单同步
    @Override
    public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode) {
        // Applies an external refund result. dataState must be the String "FULFILLED" to run
        // refundNext. Any other non-blank value, such as "REJECTED", runs refundBack. The refund
        // must exist under refundCode for the tenant.
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        String refundCode = (String)resStream.get("refundCode");
        String dataState = (String)resStream.get("dataState");
        if (StringUtils.isBlank(dataState) || StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.refundCode", "参数异常");
        }
        OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
        if(null==refundByCode) return makeErrorReturn(SYS_CODE+".sendSaveExOrder.refundCode", "退单号不存在");

        String code = null;
        // The constant is compared first, so a null would be safe here, although blank values were
        // already rejected.
        if ("FULFILLED".equals(dataState)) {
            code=refundNext(refundCode, tenantCode,resStream);//下一步
        } else {
            code=refundBack(refundCode, tenantCode,resStream);
        }
        return makeSuccessReturn(code);
    }
    //由ERP通知发货
    @Override
    public String sendSaveWmsSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Marks an order's shipment as sent. It requires a contractBillcode, finds the shipments
        // for that bill code, and uses the first one only if it is in state 2. It then builds a
        // shipment log with status 已发货 and passes it to sendSendGoodsGoods.
        logger.error(SYS_CODE + ".sendSaveWmsSendgoods.sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        if (sgSendgoodsDomain == null || null == sgSendgoodsDomain.getContractBillcode()) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.refundCode", "必传参数不能为空=="+JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
        String contractBillcode = sgSendgoodsDomain.getContractBillcode();
        sgSendgoodsLogDomain.setContractBillcode(contractBillcode);
        // Only contractBillcode filters this query; no tenant is supplied.
        Map<String, Object> sendgoodsParamMap = getQueryParamMap("contractBillcode", new Object[]{contractBillcode});
        QueryResult<SgSendgoodsReDomain> sgSendgoodsList = querySgSendgoodsPage(sendgoodsParamMap);
        if (null == sgSendgoodsList || ListUtil.isEmpty(sgSendgoodsList.getList())) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.sgSendgoodsList", "发货单未查到" + "==订单号=" + contractBillcode);
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode", "订单数据有误");
        }
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsList.getList().get(0);
        // State 2 is the only state accepted; the message means the order is not awaiting
        // shipment.
        if (sgSendgoodsReDomain.getDataState().intValue() != 2) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.sgSendgoodsReDomain.dataState()", sgSendgoodsReDomain.getDataState());
            return makeErrorReturn(SYS_CODE+".sendSaveExOrder.contractBillcode", "订单不是待发货状态，不能发货");
        }
        sgSendgoodsLogDomain.setExpressCode("yuantong");
        sgSendgoodsLogDomain.setExpressName("圆通速递");
        sgSendgoodsLogDomain.setPackageBillno("YT7554866686664");
        // The log's shipment code and tenant come from the stored shipment, not from the argument.
        sgSendgoodsLogDomain.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
        sgSendgoodsLogDomain.setTenantCode(sgSendgoodsReDomain.getTenantCode());
        sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
        // gmtUse records the time of this call.
        sgSendgoodsLogDomain.setGmtUse(new Date());
        String code = sendSendGoodsGoods(sgSendgoodsLogDomain);
        return makeSuccessReturn(code);
    }

}
