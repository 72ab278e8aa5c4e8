/*
 * Connects an external order system with the platform's orders, refunds, shipments and shipment
 * logs, and returns every outcome as a result string built by inherited helpers. Most save entry
 * points run a check method that gathers every problem into one message, may enrich the domain
 * object, then call an inherited save and wrap the returned code as success; ApiException and
 * other exceptions are logged and turned into error strings. State entry points find a record by
 * its external code and pass it to inherited forward or back steps. A sync path fetches orders
 * over HTTP, maps them into order domains using distributor and SKU lookups, merges them onto
 * stored orders by external code, and then saves new orders or updates existing ones. Query entry
 * points fill in default loading flags before calling inherited paged queries.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.api.ExOrderService;
import com.talvibex.laser.service.customer.domain.CtCustrelReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.chint.model.ZTDetails;
import com.talvibex.laser.service.ext.chint.model.ZTOrder;
import com.talvibex.laser.service.ext.chint.model.ZTOrderResult;
import com.talvibex.laser.service.ext.chint.supbase.OrderBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;

/**
 * Helpers such as saveOrder, orderNext, orderBack, queryOrderPage, getUrl, makeErrorReturn and
 * makeSuccessReturn are not defined in this class, so they come from OrderBaseService; every
 * result string goes through them.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    /**
     * Prefix for every log key and error code in this class, so a logged or returned key such as
     * "chint.ExOrderServiceImpl.sendSaveExOrder.msg" points back to the method and step that
     * produced it.
     */
    private String SYS_CODE = "chint.ExOrderServiceImpl";
    /**
     * Static so that the static main method can log with it too.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Runs the inbound order save: null check, field validation, filling in defaults and building
     * the package, then the inherited saveOrder; the stored bill code comes back as success.
     */
    @Override
    public String sendSaveExOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }

        // checkContract reports every missing field at once instead of stopping at the first, so
        // one error string can carry several complaints.
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }

        try {
            // Must run before saveOrder, because it zeroes null amounts and attaches the single
            // package that saveOrder receives. It loops over getGoodsList, which checkContract has
            // already required to be non-empty.
            makeOcContractDomain(ocContractDomain);

            // A blank code from the inherited save is treated as a failure even when no exception
            // was thrown.
            String contractBillcode = saveOrder(ocContractDomain);
            if (StringUtils.isBlank(contractBillcode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.contractBillcode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "保存异常");
            }
            return makeSuccessReturn(contractBillcode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }

    }

    /**
     * Moves an existing order forward or back, chosen by type. The order is found by external bill
     * code, tenant and channel, and map is passed through to the inherited step unchanged and may
     * be null.
     */
    @Override
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        // Only type is checked here; the three lookup keys are checked together by
        // checkQueryContract just below.
        if (StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".sendContractState");
            return makeErrorReturn(SYS_CODE + ".sendContractState", "参数为空");
        }
        String contractBillcode = null;

        String msg = checkQueryContract(contractNbillcode, channelCode, tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }

        // getQueryMapParam pairs the comma-separated key names with the values by position, so the
        // name order must match the array order. Only the first matching row is used.
        QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,channelCode", new Object[]{contractNbillcode, tenantCode, channelCode}));

        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            contractBillcode = qlist.getList().get(0).getContractBillcode();
            try {
                // "AN" moves the order forward and "AB" moves it back. Any other type is
                // refused.
                if (type.equals("AN")) {
                    orderNext(contractBillcode, tenantCode, map);
                } else if (type.equals("AB")) {
                    orderBack(contractBillcode, tenantCode, map);
                } else {
                    return makeErrorReturn(SYS_CODE + ".sendContractState.type", "type异常");
                }
                return "success";
            } catch (ApiException e) {
                logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
            }
        }

        // Reached when the query returns null or no rows, for example an external code that was
        // never saved for this tenant and channel.
        return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
    }

    /**
     * Refund counterpart of sendContractState. Unlike the order version, the map must be non-empty
     * here, because the refund steps receive it as their data.
     */
    @Override
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        // An empty or null map is refused before any lookup, so a call with a valid type but no
        // data never reaches the query.
        if (StringUtils.isBlank(type) || MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendRefundState");
            return makeErrorReturn(SYS_CODE + ".sendRefundState", "参数为空");
        }

        String refundCode = null;
        String msg = checkQueryRefund(refundNcode, channelCode, tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendRefundState.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", msg);
        }

        // The first refund matching external code, tenant and channel is the one whose internal
        // refundCode drives the step.
        QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundNcode,tenantCode,channelCode", new Object[]{refundNcode, tenantCode, channelCode}));

        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            refundCode = qlist.getList().get(0).getRefundCode();
            try {
                // "AN" moves the refund forward and "AB" moves it back. Other types are
                // refused.
                if (type.equals("AN")) {
                    refundNext(refundCode, tenantCode, map);
                } else if (type.equals("AB")) {
                    refundBack(refundCode, tenantCode, map);
                } else {
                    return makeErrorReturn(SYS_CODE + ".sendRefundState.type", "type异常");
                }
                return "success";
            } catch (ApiException e) {
                logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
            }
        }
        return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", "refundNcode[" + refundNcode + "]不存在! ");
    }

    /**
     * Saves an inbound refund in three stages: checkRefund validates, makeOcRefundDomain fills
     * data from the linked order and recomputes the total, then saveRefund stores it and its code
     * comes back as success.
     */
    @Override
    public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.ocRefundDomain", "参数为空");
        }

        String msg = checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExRefund.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.msg", msg);
        }

        try {
            // Rewrites the refund in place, copying order header and goods data onto it and
            // replacing refundMoney with the sum of the line amounts. A non-blank message aborts
            // before saving.
            msg = makeOcRefundDomain(ocRefundDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
            }
            String refundCode = saveRefund(ocRefundDomain);
            if (StringUtils.isBlank(refundCode)) {
                logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
            }
            return makeSuccessReturn(refundCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExRefund.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExRefund.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e1", e.getMessage());
        }
    }

    /**
     * Saves an inbound shipment after a two-field check. The member code and name are set here,
     * which overwrites any values the caller supplied.
     */
    @Override
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain", "参数为空");
        }

        String msg = checkSendgoods(sgSendgoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
        }

        String tenantCode = sgSendgoodsDomain.getTenantCode();
        // The member code is looked up from the tenant, so every shipment saved here belongs to
        // the tenant's own member and not to a value from the payload.
        sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
        sgSendgoodsDomain.setMemberName("平台");
        try {
            String sendgoodsCode = saveSendgoods(sgSendgoodsDomain);
            if (StringUtils.isBlank(sendgoodsCode)) {
                logger.error(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode", "保存异常");
            }
            return makeSuccessReturn(sendgoodsCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.e1", e.getMessage());
        }
    }

    /**
     * Saves a shipment log entry after checking for the external bill code and the tenant. Its log
     * and error keys reuse the sendSaveExOrder prefix, so its failures show under that name.
     */
    @Override
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }

        // Any non-blank message, even one listing several problems, returns before
        // saveSendgoodsLog is called.
        String msg = checkSendgoodsLog(sgSendgoodsLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }

        try {
            String sendgoodsLogCode = saveSendgoodsLog(sgSendgoodsLogDomain);
            if (StringUtils.isBlank(sendgoodsLogCode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode", "保存异常");
            }
            return makeSuccessReturn(sendgoodsLogCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }
    }

    /**
     * Paged order query. Five loading flags default to "true" so the result carries children,
     * goods properties, shipments, packages and settlement data unless the caller turns them off.
     */
    @Override
    public String sendQueryExOcContract(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.map");
            return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.map", "参数为空");
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.msg", msg);
        }
        // The cast requires each flag to be a String or null; a Boolean value would throw
        // ClassCastException. The caller's map is changed in place, so the added defaults remain
        // visible to the caller.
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

        // Wraps the QueryResult from the inherited paged query as a success string; nothing in
        // this path turns an empty page into an error.
        return makeSuccessReturn(queryOrderReDomainPage(map));
    }

    /**
     * Paged refund query that also loads order properties and order goods by default. An empty map
     * returns null instead of an error string, so callers must handle both.
     */
    @Override
    public String sendQueryExRefund(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExRefund.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExRefund.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExRefund.msg", msg);
        }
        // The same string-or-null rule holds for these flags as in sendQueryExOcContract.
        if (StringUtils.isBlank((String) map.get("ocContractProFlag"))) {
            map.put("ocContractProFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("ocContractGoodsFlag"))) {
            map.put("ocContractGoodsFlag", "true");
        }
        return makeSuccessReturn(queryRefundReDoaminPage(map));
    }

    /**
     * Paged shipment query that loads goods and goods properties by default. Like the refund
     * query, an empty map returns null.
     */
    @Override
    public String sendQueryExSgSendgoods(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExSgSendgoods.msg", msg);
        }
        // A caller may pass "false" to skip goods loading, because only blank values are replaced
        // with the default.
        if (StringUtils.isBlank((String) map.get("goodsFlag"))) {
            map.put("goodsFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
            map.put("goodsProFlag", "true");
        }
        return makeSuccessReturn(querySgSendgoodsPage(map));
    }

    /**
     * Shared precondition for every paged query: tenantCode, startRow and rows must all be
     * present. For example, a map holding only tenantCode yields "startRow为空! rows为空! ".
     */
    private String checkQueryMap(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
            return "参数为空";
        }
        String msg = "";
        // tenantCode is cast to String, so it must be a string value. The paging keys are tested
        // only for null, so startRow 0 passes.
        if (StringUtils.isBlank((String) map.get("tenantCode"))) {
            msg = (new StringBuilder()).append(msg).append("tenantCode为空! ").toString();
        }
        // The value's type and range are not checked; a negative or non-numeric startRow passes
        // this check.
        if (null == map.get("startRow")) {
            msg = (new StringBuilder()).append(msg).append("startRow为空! ").toString();
        }
        if (null == map.get("rows")) {
            msg = (new StringBuilder()).append(msg).append("rows为空! ").toString();
        }
        return msg;
    }

    /**
     * 校验订单参数
     *
     * @param ocContractDomain
     * @return
     */
    private String checkContract(OcContractDomain ocContractDomain) {
        // Each failed rule adds its own message, so an order missing both bill codes and the goods
        // list gets three messages joined into one string. An empty result means the order is
        // valid.
        if (null == ocContractDomain) {
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            msg += "NC子订单号为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractType())) {
            msg += "contractType为空! ";
        }

        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            msg += "goodsList为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
            msg += "E商主订单号为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractNbbillcode())) {
            msg += "E商子订单号为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractObillcode())) {
            msg += "NC主订单号为空! ";
        }
        // goodsNum must be strictly positive: null, 0 and -1 all fail, and 0.5 passes.
        if (null == ocContractDomain.getGoodsNum() || ocContractDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "goodsNum为空或数据异常! ";
        }
        return msg;
    }

    /**
     * 查询订单参数订单参数
     *
     * @param contractNbillcode
     * @param channelCode
     * @return
     */
    private String checkQueryContract(String contractNbillcode, String channelCode, String tenantCode) {
        // All three keys are required; if channelCode and tenantCode are both blank the result is
        // "channelCode为空! tenantCode为空! ".
        String msg = "";
        if (StringUtils.isBlank(contractNbillcode)) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(channelCode)) {
            msg += "channelCode为空! ";
        }
        if (StringUtils.isBlank(tenantCode)) {
            msg += "tenantCode为空! ";
        }

        return msg;
    }


    /**
     * 查询售后单参参数
     *
     * @param refundNcode
     * @param channelCode
     * @return
     */
    private String checkQueryRefund(String refundNcode, String channelCode, String tenantCode) {
        // Same three-key rule as checkQueryContract, applied to the refund's external code.
        String msg = "";
        if (StringUtils.isBlank(refundNcode)) {
            msg += "refundNcode为空! ";
        }
        if (StringUtils.isBlank(channelCode)) {
            msg += "channelCode为空! ";
        }
        if (StringUtils.isBlank(tenantCode)) {
            msg += "tenantCode为空! ";
        }

        return msg;
    }

    /**
     * 校验发货单参数
     *
     * @param sgSendgoodsDomain
     * @return
     */
    private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Only the external bill code and the tenant are required; goods lines are not checked on
        // this path.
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
     * 校验发货单参数
     *
     * @param sgSendgoodsLogDomain
     * @return
     */
    private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        // The log entry needs the same two keys as a shipment, because the log is tied to its
        // order by the external bill code.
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
     * 校验售后单参数
     *
     * @param ocRefundDomain
     * @return
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        // Validates a refund and also queries existing refunds to reject a repeated refundOcode.
        // That makes the check a database lookup as well as a field check.
        if (null == ocRefundDomain) {
            return "参数为空";
        }

        String msg = "";
        // One of the two order codes is enough; makeOcRefundDomain later prefers contractBillcode
        // when both are present.
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
            msg += "contractBillcode和contractNbillcode都为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            msg += "refundType为空! ";
        }
        // The duplicate check runs only when refundOcode is given, and it matches on refundOcode
        // and tenant alone, so the same code under another tenant is allowed.
        if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
            QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundOcode,tenantCode", new Object[]{ocRefundDomain.getRefundOcode(), ocRefundDomain.getTenantCode()}));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "refundOcode[" + ocRefundDomain.getRefundOcode() + "]重复! ";
            }
        }

        // The header total must be positive here, even though makeOcRefundDomain later replaces it
        // with the sum of the lines.
        if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "refundMoney为空或数据异常! ";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            msg += "ocRefundGoodsDomainList为空! ";
        } else {
            // Rows are counted from 1 in messages: a blank skuNo on the second line produces
            // "第2行skuNo为空! ".
            int i = 0;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                i++;
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "第" + i + "行skuNo为空! ";
                }
                if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())) {
                    msg += "第" + i + "行contractGoodsGtype为空! ";
                }
                if (null == ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
                    msg += "第" + i + "行refundGoodsAmt为空或数据异常! ";
                }
            }
        }
        return msg;
    }


    /**
     * 去平台订单信息，更新退货或换货正单子信息
     *
     * @param ocRefundDomain
     * @return
     */
    private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {
        // Loads the refund's order with its children, copies order data onto the refund and each
        // refund line, and sums the line amounts into refundMoney. A blank result means success;
        // any other string names the first failure.
        if (null == ocRefundDomain) {
            return "参数为空";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            return "商品为空";
        }
        String msg = "";
        // childFlag "true" makes the query return the order's goods, which the line matching below
        // needs. The internal bill code is used when present, otherwise the external one.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("childFlag", "true");
        if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
            paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
        } else {
            paramMap.put("contractNbillcode", ocRefundDomain.getContractNbillcode());
        }

        // Only the first order found is used. A null result or an empty list falls through to the
        // "订单为空" error at the end.
        QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            BigDecimal reMoney = ocRefundDomain.getRefundMoney();
            OcContractReDomain ocContractReDomain = qlist.getList().get(0);
            //主信息
            try {
                // The order's properties are copied onto the refund; a failed copy aborts with the
                // query parameters in the message.
                BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString(), e);
                return "异常! " + paramMap.toString();
            }

            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            if (ListUtil.isEmpty(goodsList)) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
                return "订单商品为空! " + paramMap.toString();
            }
            // Order goods are keyed by "gtype-skuNo", for example "0-SKU01". If two order lines
            // share a key, the later one replaces the earlier in the map.
            Map<String,OcContractGoodsDomain> contractgoodsMap = new HashMap<>();
            for(OcContractGoodsDomain ocContractGoodsDomain : goodsList){
                contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuNo(),ocContractGoodsDomain);
            }
            reMoney = BigDecimal.ZERO;
            // Every refund line must find an order line with the same gtype and skuNo; the first
            // one that does not ends the method with that key in the message.
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap.get(ocRefundGoodsDomain.getContractGoodsGtype()+"-"+ocRefundGoodsDomain.getSkuNo());
                if (null == ocContractGoodsDomain) {
                    logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype()+"-"+ocRefundGoodsDomain.getSkuNo());
                    return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype()+"-"+ocRefundGoodsDomain.getSkuNo();
                }
                // A failed copy onto a refund line is ignored, and the line keeps its own values.
                try {
                    BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
                } catch (Exception e) {
                }
                // refundGoodsAmt was already required to be non-null and positive by checkRefund,
                // so the addition cannot meet a null.
                reMoney = reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
            }
            // The caller's total is replaced by the sum of the lines: lines of 30 and 20 make
            // refundMoney 50, whatever the request said.
            ocRefundDomain.setRefundMoney(reMoney);
            if(null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(reMoney) != 0){
                msg += "明细金额与汇总金额";
            }
        } else {
            // Logs the external refund code, tenant and query parameters together so the failed
            // lookup can be traced.
            logger.error(SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
            return "订单为空! " + paramMap.toString();
        }

        return msg;
    }


    /**
     * 校验订单商品参数
     *
     * @param ocContractGoodsDomain
     * @return
     */
    private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        // A goods line passes when at least one of skuNo and skuCode is present.
        if (null == ocContractGoodsDomain) {
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
            msg += "skuNo和skuCode都为空! ";
        }
        return msg;
    }

    /**
     * 查询物流信息
     *
     * @param map
     * @return
     */
    @Override
    public String sendQueryExpress(Map<String, Object> map) {
        // Paged logistics query under the same paging rules as the other queries; an empty map
        // returns null.
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExpress.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExpress.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExpress.msg", msg);
        }
        return makeSuccessReturn(queryExpressPage(map));
    }

    /**
     * 批量下发返回结果保存
     * @param resStream
     * @return
     */
    @Override
    public String sendSaveBusOrderToEsb(Map<String, Object> resStream, String tenantCode) {

        // The whole incoming payload is logged before any check, so malformed callbacks remain on
        // record.
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));

        String contractBillcode = (String) resStream.get("sendgoodsCode");

        // Both the code taken from the payload and the tenant argument are required before the
        // order is looked up.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.sendgoodsCode");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "参数异常");
        }

        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if (null == orderByCode) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "订单号不存在");
        }
        // The callback is accepted only while the order's dataState is 2. The order is looked up
        // by the code taken from "sendgoodsCode", and orderNext advances that same order.
        if (2 != orderByCode.getDataState()) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.dataState", "订单状态错误");
        }
        // The string orderNext returns is wrapped as success. This method has no try/catch, so an
        // exception from orderNext reaches the caller.
        String code = orderNext(contractBillcode, tenantCode, resStream);
        return makeSuccessReturn(code);


    }

    /**
     * 批量下发返回结果保存售后单状态
     * @param resStream
     * @return
     */
    @Override
    public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode){

        // Same state-2 gate and forward step as sendSaveBusOrderToEsb, but the order code is read
        // from the payload key "contractBillcode".
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));

        String contractBillcode = (String) resStream.get("contractBillcode");

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode", "参数异常");
        }

        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if (null == orderByCode) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
        }
        // Only an order whose dataState is 2 is moved forward; orders in any other state get
        // "订单状态错误" and are left unchanged.
        if (2 != orderByCode.getDataState()) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.dataState", "订单状态错误");
        }
        String code = orderNext((String) resStream.get("contractBillcode"), tenantCode, resStream);
        return makeSuccessReturn(code);


    }

    /**
     * @describe esb返回审批状态，记录审批流水号并推进或回退订单
     * @param contractBillcode
     * @param tenantCode
     * @param dataState
     * @param approvalOpinion
     * @return
     */
    @Override
    public String sendContractByState(String contractBillcode, String tenantCode, String dataState, String approvalOpinion) {
        // Records an approval number in the order remark, then moves the order forward for
        // dataState "1" or back for "2". In both cases this happens only while the order's own
        // dataState is 10.
        logger.error(SYS_CODE + ".sendContractByState.contractBillcode" + contractBillcode, tenantCode + ",dataState:" + dataState + ",approvalOpinion:" + approvalOpinion);

        // All four arguments are required. The error return uses contractBillcode as its key,
        // which may itself be blank here.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)
                || StringUtils.isBlank(dataState) || StringUtils.isBlank(approvalOpinion)) {
            logger.error(SYS_CODE + ".sendContractByState.contractBillcode", "params is null");
            return makeErrorReturn(contractBillcode, "参数异常");
        }

        {
            // 同一订单同一状态5秒内只处理一次
            String key = contractBillcode + "=" + dataState;
            // The key joins code and state, for example "C100=1". If any value is found under it,
            // this is treated as a repeat within the window.
            String verificationCount = SupDisUtil.getRemot(key);

            if (StringUtils.isNotBlank(verificationCount)) {
                return makeErrorReturn(contractBillcode, "5秒同一状态多次请求");
            }

            // The key is written before the order lookup, so a request that later fails still
            // blocks an identical retry until the key expires.
            SupDisUtil.set(key, key, 5);
        }

        // The order is read before the remark update, so the state checks below use the state as
        // it was before this request.
        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if (null == orderByCode) {
            logger.error(SYS_CODE + ".sendContractByState.contractBillcode", contractBillcode);
            return makeErrorReturn(contractBillcode, "订单号不存在");
        }

        // The approval number is appended to the existing remark; repeated approvals add further
        // entries instead of replacing earlier ones.
        orderByCode.setContractRemark(orderByCode.getContractRemark() + " 审批流水号：" + approvalOpinion);
        //订单 备注信息新增审批流水号
        String resultStr = updateContractRemarkByCode(contractBillcode, orderByCode.getContractRemark(), tenantCode);
        // updateContractRemarkByCode returns null on success, so a non-null value here is the
        // failure text, and the state change is skipped.
        if (null != resultStr) {
            logger.error(SYS_CODE + ".sendContractByState.updateContractRemarkByCode", "更新备注审批流水号失败");
            return makeErrorReturn(contractBillcode, "更新备注审批流水号失败:" + resultStr);
        }


        // Any dataState other than "1" or "2" only records the remark and still returns success.
        if ("2".equals(dataState)) {
            logger.error(SYS_CODE + ".sendContractByCancelState.contractBillcode.str3" + contractBillcode + "dataState" + orderByCode.getDataState(), tenantCode);

            //审批失败 状态10的订单回退
            if (10 == orderByCode.getDataState()) {
                orderBack(contractBillcode, tenantCode, null);
            }
        }

        if ("1".equals(dataState)) {
            logger.error(SYS_CODE + ".sendContractByCancelState.contractBillcode.str4" + contractBillcode + "dataState" + orderByCode.getDataState(), tenantCode);
            //审批通过 状态10的订单进入下个节点
            if (10 == orderByCode.getDataState()) {
                orderNext(contractBillcode, tenantCode, null);
            }
        }

        // Success is returned even when neither state step ran, for example when the order was not
        // in state 10.
        return makeSuccessReturn(contractBillcode);

    }

    /**
     * 更新订单全部备注
     *
     * @param contractBillcode
     * @param contractRemark
     * @param tenantCode
     * @return
     */
    private String updateContractRemarkByCode(String contractBillcode, String contractRemark, String tenantCode) {
        // Sends only the remark field through the update API. It returns null on success, or a
        // message when arguments are blank or the call throws.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + "updateContractByCode param is null");
            return "updateContractByCode param is null";
        }
        String apiCode = "oc.contract.updateContractByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("contractRemark", contractRemark);
        paramMap.put("tenantCode", tenantCode);
        // The API takes its parameters as one JSON string under the key "map", not as separate
        // entries.
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            // internalInvoke's return value is ignored; only a thrown exception counts as failure.
            internalInvoke(apiCode, map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateContractByCode." + map.toString(), e);
            return e.getMessage();
        }
        return null;
    }

    /**
     * esb审划单接口作废订单
     *
     * @param contractBillcode
     * @param tenantCode
     * @param dataState
     * @return
     */
    @Override
    public String sendContractByCancelState(String contractBillcode, String tenantCode, String dataState) {
        // Moves an order back without any state precondition. The dataState argument is only part
        // of the signature and is never read.
        logger.error(SYS_CODE + ".sendContractByCancelState.contractBillcode" + contractBillcode, tenantCode);

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendContractByCancelState.contractBillcode", "is null");
            return makeErrorReturn(contractBillcode, "参数异常");
        }

        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if (null == orderByCode) {
            logger.error(SYS_CODE + ".sendContractByCancelState.contractBillcode", contractBillcode);
            return makeErrorReturn(contractBillcode, "订单号不存在");
        }
        // Every existing order is moved back, whatever its current state; the code orderBack
        // returns is wrapped as success.
        String code = orderBack(contractBillcode, tenantCode, null);
        return makeSuccessReturn(code);

    }

    /**
     * 按状态和类型分页加载订单，并重新同步远程订单数据
     * @param dataState
     * @param contractType
     * @throws Exception
     */
    @Override
    public void loadSaveOrder(String dataState,String contractType) throws Exception {
        // Walks all orders with the given state and type in pages of 10, oldest first, and
        // re-fetches each one from the remote system through sendSaveOrder.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("dataStateStr", dataState);
            map.put("contractType", contractType);
            // Ordering by creation time keeps paging stable while earlier pages are being
            // re-saved.
            map.put("orderStr","GMT_CREATE asc");
            QueryResult<OcContractReDomain> result = null;
            int startRow = 0;
            int rows = 10;

            boolean flag = true;
            do {
                map.put("startRow", startRow);
                map.put("rows", rows);
                // dataState is passed as dataStateStr, so the value the caller supplies is handed
                // straight to the inherited query.
                result = queryOrderPage(map);
                // Paging stops on a null result, missing page tools, or an empty page.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    // The offset moves by the page size: 0, 10, 20 and so on.
                    startRow = startRow + rows;
                    for (OcContractReDomain contractReDomain : result.getList()) {
                        // Orders without an external bill code cannot be fetched remotely and are
                        // skipped.
                        if (StringUtils.isBlank(contractReDomain.getContractNbillcode()))
                            continue;
                        // These are the orderId, companycode and tenantCode keys that
                        // sendRemoteQueryOrder requires.
                        Map paramMap = new HashMap<String,String>();
                        paramMap.put("orderId",contractReDomain.getContractNbillcode());
                        paramMap.put("companycode","1");
                        paramMap.put("tenantCode",contractReDomain.getTenantCode());
                        // The returned string is not inspected, so a failure reported as an error
                        // string does not stop the run. A thrown exception ends the whole run as
                        // an ApiException.
                        sendSaveOrder(paramMap ,contractReDomain.getTenantCode());
                        // A short page means this is the last one. With 23 matching orders, pages
                        // start at 0, 10 and 20, and the third page of 3 ends the loop.
                        if (result.getRows().size() != rows) {
                            flag = false;
                        }
                    }
                }

            }
            while (flag);

        } catch (Exception e) {
            // Any failure, including the ApiException of a single order, is rewrapped with the
            // ".loadDb.an.e" key.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * @describe 查询远程订单数据，新增或更新ocContract
     * @return
     */
    @Override
    public String sendSaveOrder(Map<String, Object> resStream,String tenantCode) throws Exception {
        // Fetches one remote order, maps it into order domains, merges each onto a stored order,
        // then saves or updates it. Only a response code of 200 goes down the save path.
        logger.error(SYS_CODE + ".sendSaveOrder", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream)) {
            logger.error(SYS_CODE + ".sendSaveOrder.resStream", "数据为空");
            return makeErrorReturn(null, "参数数据为空");
        }
        // When the request fails this returns an error string or "error" instead of remote data,
        // and the parse below has to cope with that text.
        String data = sendRemoteQueryOrder(resStream);
        // A null parse result, such as from an unparseable body, is reported as "解析数据为空".
        ZTOrderResult ztOrderResult = (ZTOrderResult) JsonUtil.buildNonDefaultBinder().getJsonToObject(data, ZTOrderResult.class);
        if (ztOrderResult == null) {
            logger.error(SYS_CODE + ".sendSaveOrder.ztOrderResult", data);
            return makeErrorReturn(null, "解析数据为空");
        }
        Integer code = ztOrderResult.getCode();
        // The code is compared as text, so only the exact integer 200 counts as success.
        if (null != code && String.valueOf(code).equals("200")) {
            List<OcContractDomain> ocContractDomains = new ArrayList<>();
            // A non-blank return means mapping failed, and nothing is saved, even for orders
            // mapped before the failure.
            String str = makeOcContractByData(ztOrderResult.getRows(), ocContractDomains,tenantCode);

            if (StringUtils.isNotBlank(str)) {
                logger.error(SYS_CODE + ".sendSaveOrder.makeOcContractByData", str);
                return makeErrorReturn(null, str);
            }

            // Each order is merged and then saved or updated in turn. A merge failure returns at
            // once, but orders already processed stay saved.
            for(OcContractDomain ocContractDomain : ocContractDomains){
                String msg = makecontractCode(ocContractDomain);
                if(StringUtils.isNotBlank(msg)){
                    logger.error(SYS_CODE + ".sendSaveOrder.makecontractCode", msg);
                    return makeErrorReturn(null, msg);
                }
                logger.info(SYS_CODE + ".sendSaveOrder.getContractId", ocContractDomain.getContractId());
                // The contract id decides the branch: makecontractCode copies a stored order's id
                // onto a matched order, which sends it to update.
                if(StringUtils.isBlank(ocContractDomain.getContractId())){
                    saveOrder(ocContractDomain);
                }else{
                    // The goods list is cleared before updateOrder, so only header fields are
                    // passed when updating an existing order.
                    ocContractDomain.setGoodsList(null);
                    updateOrder(ocContractDomain);
                }
            }

            return makeSuccessReturn(null);
        } else {
            // For a non-200 code, the remote message is returned as the error text.
            logger.error(SYS_CODE + ".sendSaveOrder.ztOrderResult", data);
            return makeErrorReturn(null, ztOrderResult.getMsg());
        }
    }

    /**
     * 组装主订单数据
     *
     * @param ztOrderList
     * @param tenantCode
     * @return
     */
    private String makeOcContractByData(List<ZTOrder> ztOrderList, List<OcContractDomain> ocContractDomainList, String tenantCode) throws Exception {

        // Builds one order domain per remote order, each with a single package holding every
        // detail line, and appends it to ocContractDomainList. Returns null on success or an error
        // string on the first failure.
        if (ListUtil.isEmpty(ztOrderList)) {
            logger.error(SYS_CODE + ".makeOcContractByData", "ztOrderList is null");
            return makeErrorReturn(SYS_CODE + ".makeOcContractByData", "返回数据为null");
        }

        for (ZTOrder ztOrder : ztOrderList) {
            OcContractDomain ocContractDomain = new OcContractDomain();
            // Orders built here always get type "E00" and dataState 4, whatever the remote status.
            ocContractDomain.setContractType("E00");
            ocContractDomain.setDataState(4);
            ocContractDomain.setTenantCode(tenantCode);
            ocContractDomain.setCompanyCode(ztOrder.getCompanycode());
            ocContractDomain.setContractNbillcode(ztOrder.getOrderId());
            ocContractDomain.setContractObillcode(ztOrder.getNCID());

            ocContractDomain.setUserCode(ztOrder.getCustomercode());
            ocContractDomain.setGoodsReceiptArrdess(ztOrder.getRecAddress());//收货地址
            ocContractDomain.setGoodsPbillno(ztOrder.getDiscountrate());//折让率
            ocContractDomain.setGoodsPmbillno(ztOrder.getEditreason());//修改原因
            // The make date comes from the remote string through DateUtils.isDate.
            ocContractDomain.setContractDepositdate(DateUtils.isDate(ztOrder.getMakedate()));//制单日期
            ocContractDomain.setContractRemark(ztOrder.getRemark());


            // A distributor code is required, and it must match a user-info record by userinfoInv
            // for this tenant; otherwise the method stops with an error.
            if (StringUtils.isNotBlank(ztOrder.getDistributorcode())) {
                QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoInv,tenantCode", new Object[]{ztOrder.getDistributorcode(), tenantCode}));
                if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                    UmUserinfoReDomain umUserinfoReDomain = qlist.getList().get(0);
                    ocContractDomain.setMemberBcode(umUserinfoReDomain.getUserinfoCode());
                    ocContractDomain.setMemberBname(umUserinfoReDomain.getUserinfoCompname());
                    // The member, channel and management codes here are fixed literals, so every
                    // synced order gets the same values.
                    ocContractDomain.setMemberMcode("20000210463135");
                    ocContractDomain.setMemberMname("示例电气");

                    ocContractDomain.setMemberCcode("20000210463135");

                    ocContractDomain.setContractPmode("0");
                    ocContractDomain.setContractProperty("0");
                    ocContractDomain.setAppmanageIcode("063");

                    // new BigDecimal on a null or non-numeric string throws, and that exception
                    // propagates out of the method instead of becoming an error string.
                    ocContractDomain.setContractMoney(new BigDecimal(ztOrder.getVdef10()));
                    ocContractDomain.setContractTypepro(ztOrder.getVdef11());
                    // This replaces the user-info code set a few lines above, so the order keeps
                    // getVdef12 as its member B code.
                    ocContractDomain.setMemberBcode(ztOrder.getVdef12());
                    ocContractDomain.setContractShow("Y".equals(ztOrder.getVdef13()) ? 1 : 0);
                    ocContractDomain.setContractEcurl(ztOrder.getVdef14());
                    ocContractDomain.setDataBmoney(new BigDecimal(ztOrder.getKphj()));
                    ocContractDomain.setContractInvoicedate(DateUtils.isDate(ztOrder.getUpdatetime()));//更新时间
                    // Integer.valueOf throws NumberFormatException on a non-numeric status.
                    ocContractDomain.setContractState(Integer.valueOf(ztOrder.getStatus()));
                } else {
                    logger.error(SYS_CODE + ".makeOcContractByData.DB经销商不存在2" + ztOrder.getDistributorcode());
                    return makeErrorReturn(null, "DB经销商不存在");
                }
            } else {
                logger.error(SYS_CODE + ".makeOcContractByData.参数经销商不存在1" + ztOrder.getDistributorcode());
                return makeErrorReturn(null, "参数经销商不存在");
            }


            // The package is attached to the order before its goods list is filled; the goods
            // added in the loop below appear in the package through the same list.
            List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
            List<OcPackageDomain> packageList = new ArrayList<>();
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            ocContractDomain.setPackageList(packageList);
            ocPackageDomain.setContractGoodsList(goodsDomainList);

            packageList.add(ocPackageDomain);
            // The order is added to the output before its lines are mapped, so a later SKU failure
            // leaves a partly built order in the list. The caller stops on the error string.
            ocContractDomainList.add(ocContractDomain);
            for (ZTDetails ztDetails : ztOrder.getDetails()) {
                OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
                goodsDomain.setGoodsType("00");
                goodsDomain.setTenantCode(tenantCode);
                Map paramMap = new HashMap<String,String>();
                paramMap.put("goodsClass", "plat");
                paramMap.put("skuNo", ztDetails.getPcode());
                paramMap.put("memberCode", "20000210463135");
                paramMap.put("tenantCode", tenantCode);
                // Each detail's pcode must match a platform SKU under the fixed member code; if it
                // does not, the whole mapping stops with "sku为空".
                QueryResult<RsSkuDomain> queryResutl = queryRsSkuPage(paramMap);
                RsSkuDomain rsSkuDomain = null;
                if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                    logger.error(SYS_CODE + ".makeOcContractByData.queryRsSkuPage", JSON.toJSONString(paramMap));
                    return makeErrorReturn(SYS_CODE + ".makeOcContractByData", "sku为空");
                }else{
                    rsSkuDomain = queryResutl.getList().get(0);
                }

                // SKU fields are copied in first as defaults, and the detail values set after this
                // overwrite them.
                BeanUtils.copyAllPropertysNotNull(goodsDomain,rsSkuDomain);
                goodsDomain.setGoodsCode(ztDetails.getPcode());// 商品编码
                goodsDomain.setGoodsNo(ztDetails.getPcode());// 商品货号
                goodsDomain.setSkuNo(ztDetails.getPcode());//skuNo
                goodsDomain.setSkuBarcode(ztDetails.getPcode());

                goodsDomain.setPartsnameNumunit(ztDetails.getMainunit());// 主单位
                goodsDomain.setPartsnameWeightunit(ztDetails.getFuunit());//辅单位
                goodsDomain.setGoodsNum(new BigDecimal(ztDetails.getNum()));// 数量
                goodsDomain.setGoodsCamount(new BigDecimal(ztDetails.getNum()));//数量
                goodsDomain.setGoodsWeight(new BigDecimal(ztDetails.getFunum()));
                // The delivery date is parsed and then formatted as yyyy-MM-dd.
                goodsDomain.setGoodsDay(DateUtils.getDateString(DateUtils.isDate(ztDetails.getDelDate()), "yyyy-MM-dd"));
                goodsDomain.setPricesetMakeprice(new BigDecimal(ztDetails.getPrice()));

                goodsDomain.setPricesetAsprice(new BigDecimal(ztDetails.getNet()));// 净价
                goodsDomain.setContractGoodsMoney(new BigDecimal(ztDetails.getMoney()));// 金额
                goodsDomain.setContractGoodsInmoney(new BigDecimal(ztDetails.getDismoney()));
                goodsDomain.setGoodsRemark(ztDetails.getSpRemark());// 备注信息

                goodsDomain.setMemberContactQq(ztDetails.getRecAddr());// 收货地址
                goodsDomain.setMemberContact(ztDetails.getRecUnit());// 收货单位
                goodsDomain.setGoodsMaterial(ztDetails.getTecReq());// 技术要求
                goodsDomain.setGoodsSpec(ztDetails.getColor());// 颜色

                goodsDomain.setGoodsSpec1(ztDetails.getVdef1());

                goodsDomain.setGoodsSpec2(ztDetails.getFuunit());//辅单位
                goodsDomain.setGoodsSpec3(ztDetails.getMainunit());//主单位
                goodsDomain.setWarehouseCode(ztDetails.getVdef2());
                // The warehouse code is also turned into a display name through makeWarehouseName.
                goodsDomain.setWarehouseName(makeWarehouseName(ztDetails.getVdef2()));

                goodsDomain.setGoodsProperty(ztDetails.getVdef6());
                goodsDomain.setGoodsProperty1(ztDetails.getNcbid());//NCbid
                goodsDomain.setGoodsProperty2(ztDetails.getKpdj());
                goodsDomain.setGoodsProperty3(ztDetails.getKpje());
                goodsDomain.setPricesetInsideprice(new BigDecimal(ztDetails.getFudj()));
                goodsDomain.setGoodsProperty4(ztDetails.getUpdatetime());
                goodsDomainList.add(goodsDomain);
            }

        }

        // A null return tells sendSaveOrder that every order and line mapped.
        return null;
    }

    /**
     * 查询客户关系
     *
     * @param map
     * @return
     */
    public QueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
        // Sends the map as one JSON string under "map" to the customer-relation page API and reads
        // rows as CtCustrelReDomain. A null map returns null without a call.
        if (null == map) {
            return null;
        }
        String apiCode = "ct.custrel.queryCustrelPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap,CtCustrelReDomain.class);
    }

    /**
     * 返回仓库名称
     *
     * @param vdef2
     * @return
     */
    private String makeWarehouseName(String vdef2) {

        // A switch on a String throws NullPointerException for null input. The one- and two-digit
        // forms map to the same name: "1" and "01" both give "浙江仓".
        switch (vdef2) {
            case "1":
            case "01":
                return "浙江仓";
            case "2":
            case "02":
                return "陕西仓";
            case "3":
            case "03":
                return "山东仓";
            case "4":
            case "04":
                return "辽宁仓";
        }
        // An unknown code such as "05" is returned unchanged, so the name field then holds the
        // code.
        return vdef2;
    }

    /**
     * @describe 查询商品资源
     * @return
     */
    protected QueryResult<RsResourceGoodsDomain> queryResourceGoodsPage(Map<String, Object> map) {
        // Same JSON-under-"map" call pattern as queryCustrelPage, aimed at the resource goods page
        // API.
        if (null == map) {
            return null;
        }
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap,RsResourceGoodsDomain.class);
    }


    /**
     * HTTP查询远程订单信息
     * @param map
     * @return
     */
    private String sendRemoteQueryOrder(Map map) {
        // The URL is looked up by tenant and the "ReturnOrder" key. The method never throws:
        // problems come back as error strings or "error" in place of response data.
        String url = getUrl((String) map.get("tenantCode"), "ReturnOrder","ReturnOrder");
        logger.info(SYS_CODE + ".sendCreateOrder.returnResultsMap", url+",map" + map);
        // Validation runs after the URL lookup, so a blank URL is reported before missing orderId
        // or companycode.
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendRemoteQueryOrder.url", "地址为空");
            return makeErrorReturnStr(SYS_CODE + ".sendRemoteQueryOrder.url", "地址为空");
        }
        if (StringUtils.isBlank((String) map.get("orderId"))) {
            logger.error(SYS_CODE + ".sendRemoteQueryOrder.orderId", "orderId为空");
            return makeErrorReturnStr(SYS_CODE + ".sendRemoteQueryOrder.orderId", "orderId为空");
        }
        if (StringUtils.isBlank((String) map.get("companycode"))) {
            logger.error(SYS_CODE + ".sendRemoteQueryOrder.companycode", "companycode为空");
            return makeErrorReturnStr(SYS_CODE + ".sendRemoteQueryOrder.companycode", "companycode为空");
        }
        Long startTime = System.currentTimeMillis();
        String data = null;
        try {
             // Hutool's HttpUtil.get with a map sends the entries as query parameters, so the
             // tenantCode key is sent too.
             data = HttpUtil.get(url, map);
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendRemoteQueryOrder.isnull"+url, map, e);
            // A failed request returns the literal "error", which the caller then tries to parse
            // as a response.
            return "error";
        }

        // The log records the parameters, the raw response and the elapsed milliseconds.
        logger.error(SYS_CODE + ".sendSaveOrder.sendRemoteQueryOrder",
                JsonUtil.buildNormalBinder().toJson(map) + ";data" + data + "startTime" + (System.currentTimeMillis() - startTime)+"url"+url);
        return data;

    }

    /**
     * Standalone entry point: builds a parameter map from a JSON literal, sends one GET to a fixed
     * address and prints the raw response.
     */
    public static void main(String[] args){
        Map<String,Object> map = new HashMap<>();
        String str = "{\"tenantCode\":\"728243877368496147\",\"orderId\":\"E24031800025\",\"companycode\":\"1\"}";
        map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
        String url = "http://203.0.113.40:8080/api/DMS_DD/ReturnOrder";
        try {
            JsonUtil.buildNormalBinder().toJson(map);
             String data = HttpUtil.get(url, map);
            System.out.println(data);
        }catch (Exception e){
            logger.error(".sendRemoteQueryOrder.isnull"+url, map, e);
        }

    }

    /**
     * 按外部订单号匹配已有订单，合并订单及订单商品信息
     * @param ocContractDomain
     */
    private String makecontractCode(OcContractDomain ocContractDomain) throws Exception{

        // The first lookup is by external code, tenant and type; the second, used only when the
        // first finds nothing, drops the type and only copies supplier and receiver fields.
        OcContractReDomain orderByNCode = getOrderByNCode(ocContractDomain.getContractNbillcode(), ocContractDomain.getTenantCode(), ocContractDomain.getContractType());
        if (null == orderByNCode) {
            logger.info(SYS_CODE + ".sendSaveOrder.contractNbillcode，新订单", ocContractDomain.getContractNbillcode());
            // If no order exists under the code at all, the synced order is rejected as "老订单不存在".
            orderByNCode = getOrderByNCode(ocContractDomain.getContractNbillcode(), ocContractDomain.getTenantCode());
            if (null == orderByNCode) {
                logger.info(SYS_CODE + ".sendSaveOrder.contractNbillcode，查询老订单数据为null",  ocContractDomain.getContractNbillcode());
                return makeErrorReturn(ocContractDomain.getContractNbillcode(), "老订单不存在");
            } else {
                // Only the supplier and receiver fields are taken from the order found without a
                // type; its goods are not merged, and the order then goes to saveOrder as new.
                ocContractDomain.setGoodsSupplierCode(orderByNCode.getGoodsSupplierCode());
                ocContractDomain.setGoodsSupplierName(orderByNCode.getGoodsSupplierName());
                ocContractDomain.setGoodsReceiptMem(orderByNCode.getGoodsReceiptMem());//商品收货人
                ocContractDomain.setGoodsReceiptPhone(orderByNCode.getGoodsReceiptPhone());
                return null;
            }

        } else {
            // A matched order must have loaded goods, because the line merge below walks them.
            if (null == orderByNCode.getGoodsList()) {
                logger.error(SYS_CODE + ".sendSaveOrder.contractNbillcode",  ocContractDomain.getContractNbillcode());
                return makeErrorReturn(ocContractDomain.getContractNbillcode(), "订单商品不存在");
            }
            Map<String, OcContractGoodsDomain> goodsMapList = orderByNCode.getGoodsList().stream().collect(Collectors.toMap(OcContractGoodsDomain::getSkuCode, each -> each, (value1, value2) -> value1));

            // Three copies in this order let incoming values win and let the stored order fill
            // only the gaps: first snapshot the incoming fields, then overlay the stored order,
            // then restore the snapshot.
            OcContractDomain sgSendgoodsDomainTemp = new OcContractDomain();
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomainTemp, ocContractDomain);

            BeanUtils.copyAllPropertysNotNull(ocContractDomain, orderByNCode);
            BeanUtils.copyAllPropertysNotNull(ocContractDomain,sgSendgoodsDomainTemp);

            // The stored order's bill code is kept as a reference, and the type is set back to
            // "E00" in case the overlay changed it.
            ocContractDomain.setContractBbillcode(orderByNCode.getContractBillcode());
            ocContractDomain.setContractType("E00");
            boolean flag = true;
            // An incoming line matches a stored line when the stored skuBarcode equals its
            // skuBarcode or its skuCode. Matched lines are merged with the same
            // snapshot-and-overlay order.
            for (OcContractGoodsDomain goodsDomain : ocContractDomain.getGoodsList()) {
                for (OcContractGoodsDomain ocContractGoodsDomain : orderByNCode.getGoodsList()) {
                    if (ocContractGoodsDomain == null) {
                        return "封装发货单-订单商品不存在";
                    }
                    if (StringUtils.equals(ocContractGoodsDomain.getSkuBarcode(), goodsDomain.getSkuBarcode())||StringUtils.equals(ocContractGoodsDomain.getSkuBarcode(), goodsDomain.getSkuCode())) {
                        OcContractGoodsDomain sgSendgoodsGoodsDomainTemp = new OcContractGoodsDomain();
                        BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomainTemp, goodsDomain);
                        BeanUtils.copyAllPropertysNotNull(goodsDomain, ocContractGoodsDomain);
                        BeanUtils.copyAllPropertysNotNull(goodsDomain,sgSendgoodsGoodsDomainTemp);
                        flag = false;
                    }
                }
            }
            // This fails only when no line matched at all; with three incoming lines and one
            // match, the merge passes and the other two lines keep only their own data.
            if (flag)
                return "封装订单-订单商品未匹配";
            logger.error(SYS_CODE + ".makecontractCode.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return null;
        }
    }


    /**
     * 保存发货单
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveSendgoods(Map<String, Object> resStream, String tenantCode) {
        // Turns a raw map into a shipment domain, checks it, fills it from the matching order,
        // then saves it. The success string carries the shipment code from the payload.
        logger.error(SYS_CODE + ".sendSaveSendgoods.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream)) {
            return makeErrorReturn(null, "参数为空");
        }
        // The map is converted to JSON and then bound to SgSendgoodsDomain, so payload keys must
        // match the domain's property names.
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SgSendgoodsDomain.class);
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".sendSaveSendgoods.null");
            return makeErrorReturn(null, "参数转换异常");
        }
        // checkMap requires the tenant, the shipment code, the order code and a non-empty goods
        // list, each line with skuBarcode or skuCode.
        String msg = checkMap(sgSendgoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveSendgoods.checkMap.msg", msg);
            return makeErrorReturn(sgSendgoodsDomain.getSendgoodsCode(), msg);
        }
        try {
            // Enrichment failures come back as a message and not as an exception, and they are
            // reported under the shipment code.
            msg = makeSgSendgoodsDomain(sgSendgoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveSendgoods.makeSgSendgoodsDomain.msg", msg);
                return makeErrorReturn(sgSendgoodsDomain.getSendgoodsCode(), msg);
            }
            // The code saveSendgoods returns is not used; the success string carries the payload's
            // sendgoodsCode.
            saveSendgoods(sgSendgoodsDomain);
            return makeSuccessReturn(sgSendgoodsDomain.getSendgoodsCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveSendgoods.e" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), e);
            return makeErrorReturn(sgSendgoodsDomain.getSendgoodsCode(), e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSendgoods.e1" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), e);
            return makeErrorReturn(sgSendgoodsDomain.getSendgoodsCode(), e.getMessage());
        }
    }

    /**
     * 封装发货单参数
     *
     * @param sgSendgoodsDomain
     * @throws Exception
     */
    private String makeSgSendgoodsDomain(SgSendgoodsDomain sgSendgoodsDomain) throws Exception{
        // Fills a shipment from its order: header and matched lines take order values only where
        // the shipment left gaps, and the shipment's own codes are restored afterwards.
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode()) || StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".makeSgSendgoodsDomain.ContractBillcode", sgSendgoodsDomain.getContractBillcode() + "==" + sgSendgoodsDomain.getTenantCode());
            return "封装发货单-订单查询参数为空";
        }
        // The payload's contractBillcode is looked up as an external order code, then replaced by
        // the stored order's own bill code below.
        OcContractReDomain ocContractReDomain = getOrderByNCode(sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode());
        if (null == ocContractReDomain) {
            logger.error(SYS_CODE + ".makeSgSendgoodsDomain.ocContractReDomain", sgSendgoodsDomain.getContractBillcode());
            return "封装发货单-订单不存在";
        }
        // Same snapshot, overlay and restore pattern as makecontractCode, so payload fields win
        // over order fields.
        SgSendgoodsDomain sgSendgoodsDomainTemp = new SgSendgoodsDomain();
        BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomainTemp,sgSendgoodsDomain);
        BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, ocContractReDomain);
        BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,sgSendgoodsDomainTemp);

        // The type is forced to "00" after the merge, so any type taken from the order is
        // replaced.
        sgSendgoodsDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        sgSendgoodsDomain.setContractType("00");
        String sendGoodsOCode = null;
        boolean flag = true;
        // Line matching uses the same rule as makecontractCode: the order line's skuBarcode equals
        // the shipment line's skuBarcode or its skuCode.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                if (ocContractGoodsDomain == null) {
                    return "封装发货单-订单商品不存在";
                }
                if (StringUtils.equals(ocContractGoodsDomain.getSkuBarcode(), sgSendgoodsGoodsDomain.getSkuBarcode())||StringUtils.equals(ocContractGoodsDomain.getSkuBarcode(), sgSendgoodsGoodsDomain.getSkuCode())) {
                    SgSendgoodsGoodsDomain sgSendgoodsGoodsDomainTemp = new SgSendgoodsGoodsDomain();
                    BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomainTemp, sgSendgoodsGoodsDomain);
                    BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                    BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,sgSendgoodsGoodsDomainTemp);
                    // The line's code from before the merge is saved before the header's shipment
                    // code replaces it. When several lines match, the last match wins.
                    sendGoodsOCode = sgSendgoodsGoodsDomain.getSendgoodsCode();
                    sgSendgoodsGoodsDomain.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
                    flag = false;
                }
            }
        }
        // The saved line code is stored through setAddressMap, and is null when nothing matched.
        sgSendgoodsDomain.setAddressMap(sendGoodsOCode);
        if (flag)
            return "封装发货单-订单商品未匹配";
        logger.error(SYS_CODE + ".makeSgSendgoodsDomain.sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return null;
    }



    /**
     * esb审划单接口作废订单之&& 关闭发货单
     *
     * @param sendgoodsCode
     * @param tenantCode
     * @return
     */
    @Override
    public String sendUpdateSendgoodsState(String sendgoodsCode, String tenantCode) {
        // Closes a shipment by moving it back after checking that it exists. Failures from the
        // back step are logged and still returned as success.
        logger.error(SYS_CODE + ".sendUpdateSendgoodsState.sendgoodsCode" + sendgoodsCode, tenantCode);

        if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsState.sendgoodsCode", "is null");
            return makeErrorReturn(sendgoodsCode, "参数异常");
        }

        // An unknown shipment code is the only case, besides blank arguments, that returns an
        // error.
        SgSendgoodsReDomain sendgoodsReDomainByCode = getSendgoodsReDomainByCode(sendgoodsCode, tenantCode);
        if (null == sendgoodsReDomainByCode) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsState.sendgoodsCode", sendgoodsCode);
            return makeErrorReturn(sendgoodsCode, "订单号不存在");
        }
        // Both catch blocks return success with the shipment code, so the caller cannot tell a
        // failed back step apart from a completed one.
        try {
            sendSendgoodsBack(sendgoodsCode, tenantCode, null);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsState.e" + sendgoodsCode, e);
            return makeSuccessReturn(sendgoodsCode);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsState.e1" + sendgoodsCode, e);
            return makeSuccessReturn(sendgoodsCode);
        }

        return makeSuccessReturn(sendgoodsCode);
    }


    /**
     * 校验发货单参数
     *
     * @param sgSendgoodsDomain
     * @return
     */
    private String checkMap(SgSendgoodsDomain sgSendgoodsDomain) {
        // Precondition check for sendSaveSendgoods; each line missing both identifiers adds one
        // message, so two such lines add it twice.
        if (null == sgSendgoodsDomain) {
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getSendgoodsCode())) {
            msg += "发货单号为空! ";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            msg += "订单号为空! ";
        }
        if (ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            msg += "订单商品为空! ";
        } else {
            if (ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
                for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                    // A line needs at least one of skuBarcode and skuCode, because
                    // makeSgSendgoodsDomain matches on either.
                    if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getSkuBarcode()) && StringUtils.isBlank(sgSendgoodsGoodsDomain.getSkuCode())) {
                        msg += "订单商品编号为空! ";
                    }
                }
            }

        }
        return msg;
    }

    /**
     * 补全订单商品默认值并生成包裹
     *
     * @param ocContractDomain
     */
    private void makeOcContractDomain(OcContractDomain ocContractDomain) {
        // Sets order member fields from the goods, zeroes null amounts, and wraps all goods in one
        // new package that replaces any packages the caller sent.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            ocContractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            // A line with gtype "0" always sets the order member, even over one already set; when
            // several such lines exist, the last one wins.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            // Zeroing these five fields is what lets createpackgeByGoods add them without a null.
            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
        }
        // The package is built after the defaults, because its totals are summed from the zeroed
        // fields.
        OcPackageDomain ocPackageDomain = createpackgeByGoods(ocContractDomain);
        ocPackageDomain.setContractGoodsList(ocContractDomain.getGoodsList());

        List<OcPackageDomain> packageList = new ArrayList<>();
        packageList.add(ocPackageDomain);
        ocContractDomain.setPackageList(packageList);


    }


    /**
     * 根据订单商品拼装包裹
     *
     * @param ocContractDomain
     * @return
     */
    private OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain) {
        // Builds a package from the order header and sums the goods into its totals; all totals
        // start at zero whatever the copy brought over.
        if (ocContractDomain == null) {
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        // A failed header copy is ignored. The package totals start from zero below.
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain, ocContractDomain);
        } catch (Exception e) {

        }
        // These resets throw away any totals copied from the order, so only the sums of the lines
        // remain.
        ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
        ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
        ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
        ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
        ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
        if (null == ocPackageDomain.getGoodsNum()) {
            ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == ocPackageDomain.getGoodsWeight()) {
            ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == ocPackageDomain.getGoodsMoney()) {
            ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
        }
        if (null == ocPackageDomain.getGoodsPmoney()) {
            ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
        }
        if (null == ocPackageDomain.getGoodsMoney()) {
            ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
        }

        if (null == ocPackageDomain.getPricesetRefrice()) {
            ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        // Per line: goodsNum adds goodsNum, goodsWeight adds weight, goodsPmoney adds
        // contractGoodsMoney, and pricesetRefrice adds contractGoodsPefinmoney.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
            ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
            // goodsInmoney and goodsMoney both grow by contractGoodsInmoney and end up equal; for
            // example, lines of 100 and 50 give 150 for both.
            ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
            ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
            ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
            ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));

        }
        return ocPackageDomain;
    }


    /**
     * @param map ESB封装数据
     * @return
     * @describe 下发订单
     */
    public String sendSaveOrder(Map<String, Object> map) {
        // Sends an order to the remote saveOrder endpoint and answers in the CODE/MESSAGE/Code
        // format instead of the usual result strings.
        if (null == map) {
            logger.error(SYS_CODE + ".sendSaveOrder.map");
            return makeErrorReturnForsendSaveOrder(SYS_CODE + ".sendSaveOrder.map参数为空");
        }

        // checkOrderArguments requires Version, CompanyCode, CustomerCode, DistributorCode,
        // SubmitMan, RecAddress, Money and rows.
        String msg = checkOrderArguments(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveOrder.msg", msg);
            return makeErrorReturnForsendSaveOrder(SYS_CODE + ".sendSaveOrder.msg" + msg);
        }

        // The URL is looked up by tenant and the "saveOrder" key.
        String url = getUrl((String) map.get("tenantCode"), "saveOrder","saveOrder");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveSyncCust.url", "地址为空");
            return makeErrorReturnStr(SYS_CODE + ".sendQueryExCustomerProfiles.url", "地址为空");
        }
        String dataObj = null;
        try {
            // The body is the map's toString output, not JSON.
            dataObj = OKHttpClientUtil.sendPost(url, map.toString());
            // rows is read as a String array, and its first entry becomes the Code in the success
            // reply.
            String[] rowsList = (String[])map.get("rows");
            String result = makeSuccessReturnOrder(dataObj, rowsList[0]);
            return result;
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveOrder.e", e);
            return makeErrorReturnForsendSaveOrder(SYS_CODE + ".sendSaveOrder.e" + e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveOrder.e1", e);
            return makeErrorReturnForsendSaveOrder(SYS_CODE + ".sendSaveOrder.e1" + e.getMessage());
        }

    }

    /**
     * @param contractBillcode   订单号
     * @param tenantCode         租户
     * @param contractProperty   订单属性
     * @param contractNbbillcode 母单号
     * @return
     */
    @Override
    public String sendUpdateContractByContractProperty(String contractBillcode, String tenantCode, String contractProperty, String contractNbbillcode) {
        // Sets an order's property and parent bill code through the update API. All four arguments
        // are required.
        logger.error(SYS_CODE + "sendUpdateContractByContractProperty", "contractBillcode" + contractBillcode + "tenantCode" + tenantCode + "contractProperty" + contractProperty + "contractNbbillcode" + contractNbbillcode);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractProperty) || StringUtils.isBlank(contractNbbillcode)) {
            logger.error(SYS_CODE + ".sendSaveMpMprice.null");
            return makeErrorReturn(contractBillcode, "数据异常");
        }
        try {
            // updateContractByCode logs and swallows exceptions from the remote call, so this
            // returns success even when that call failed.
            updateContractByCode(contractBillcode, contractNbbillcode, tenantCode, contractProperty);
            return makeSuccessReturn(contractBillcode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateContractByContractProperty.e", e);
            return makeErrorReturn(contractBillcode, e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateContractByContractProperty.e1", e);
            return makeErrorReturn(contractBillcode, e.getMessage());
        }
    }

    /**
     * 更新订单
     * @param contractBillcode
     * @param contractNbbillcode
     * @param tenantCode
     * @param contractProperty
     */
    protected void updateContractByCode(String contractBillcode, String contractNbbillcode, String tenantCode, String contractProperty) {
        // Blank bill code or tenant returns silently; nothing reaches the caller, which then
        // reports success.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + "updateContractByCode param is null");
            return;
        }
        String apiCode = "oc.contract.updateContractByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("contractNbbillcode", contractNbbillcode);
        paramMap.put("contractProperty",contractProperty);
        paramMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // Only contractBillcode, contractNbbillcode, contractProperty and tenantCode are sent, as
        // JSON under "map".
        try {
            internalInvoke(apiCode, map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateContractByCode." + map.toString(), e);
            e.printStackTrace();
            return;
        }
    }

    /**
     * return_error
     *
     * @param msg
     * @return
     */
    protected String makeErrorReturnForsendSaveOrder(String msg) {
        // Error reply for sendSaveOrder: CODE is "E", MESSAGE holds the text, and Code is empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CODE", "E");
        map.put("MESSAGE", msg);
        // "CODE" and "Code" differ in case and are separate map keys, so both end up in the JSON.
        map.put("Code", "");
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * return_success
     *
     * @param dataObj
     * @param orderCode
     * @return
     */
    protected String makeSuccessReturnOrder(Object dataObj, String orderCode) {
        // Success reply: CODE is "S", MESSAGE holds the raw remote response, and Code holds the
        // order code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CODE", "S");
        map.put("MESSAGE", dataObj);
        map.put("Code", orderCode);
        return JsonUtil.buildNormalBinder().toJson(map);
    }


    /**
     * Collects one message per missing required key, in a fixed order, so the reply lists every
     * gap at once.
     */
    private String checkOrderArguments(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendSaveOrder.map");
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank((String) map.get("Version"))) {
            msg = (new StringBuilder()).append(msg).append("Version为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("CompanyCode"))) {
            msg = (new StringBuilder()).append(msg).append("CompanyCode为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("CustomerCode"))) {
            msg = (new StringBuilder()).append(msg).append("CustomerCode为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("DistributorCode"))) {
            msg = (new StringBuilder()).append(msg).append("DistributorCode为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("SubmitMan"))) {
            msg = (new StringBuilder()).append(msg).append("SubmitMan为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("RecAddress"))) {
            msg = (new StringBuilder()).append(msg).append("RecAddress为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("Money"))) {
            msg = (new StringBuilder()).append(msg).append("Money为空! ").toString();
        }
        if (StringUtils.isBlank((String) map.get("rows"))) {
            msg = (new StringBuilder()).append(msg).append("rows为空! ").toString();
        }
        String rows[] = (String[]) (String[]) map.get("rows");
        List<String> rowsList = Arrays.asList(rows);
        for(String s:rowsList){
            if (StringUtils.isBlank(s)) {
                msg = (new StringBuilder()).append(msg).append(s+"为空! ").toString();
            }
        }

        return msg;
    }

}
