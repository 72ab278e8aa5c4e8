/*
 * Wraps calls to remote order, shipping, refund, logistics and account APIs for subclasses of
 * BusBaseService. Each method checks its required arguments and returns null (or just returns)
 * early when one is missing. Otherwise it builds a parameter map with the keys the target API
 * expects, serialises domain objects or filter maps to JSON with a JsonUtil binder, and passes the
 * map with an API code to an inherited helper. Writes and workflow steps go through internalInvoke
 * and return its String. Paged queries go through sendReSupObject or getQueryResutl, and single
 * lookups through getForObject. updateContractStateNew runs an account update only after its
 * state-change call has not thrown.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 订单服务supbase类
 */
public abstract class OrderBaseService extends BusBaseService {

    public static final String SYS_CODE = "chint.OrderBaseService";


    /**
     * 保存订单
     *
     * @param ocContractDomain
     * @return
     */
    protected String saveOrder(OcContractDomain ocContractDomain) {
        // A null contract is logged and null is returned without any remote call, so callers get
        // the same null for a missing argument as for a null result from internalInvoke.
        if (null == ocContractDomain) {
            logger.error("chint.OrderBaseService.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.contract.saveContract";
        Map<String, Object> paramMap = new HashMap<>();
        // The whole domain object travels as one JSON string under the key ocContractDomain, so
        // the receiving API decodes it instead of reading separate parameters.
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // The String from internalInvoke is returned unchanged.
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新订单
     *
     * @param ocContractDomain
     * @return
     */
    protected String updateOrder(OcContractDomain ocContractDomain) {
        // Same null guard and payload shape as saveOrder; only the API code differs, selecting
        // update instead of save.
        if (null == ocContractDomain) {
            logger.error("chint.OrderBaseService.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.contract.updateContract";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 保存发货单
     *
     * @param sgSendgoodsDomain
     * @return
     */
    protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error("chint.OrderBaseService.saveSendgoods.sgSendgoodsDomain");
            return null;
        }
        // The payload key below is sgSendgoodsDomain, which differs from sendSaveSendgoods, where
        // a different API code and key are used.
        String apiCode = "sg.sgOccontract.sendSaveManyPoolSendgoodsJst";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询订单分页
     *
     * @param map
     * @return
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        // Only a null filter map is rejected; an empty map is still serialised and sent, so the
        // remote query receives no filter conditions.
        if (null == map) {
            logger.error("chint.OrderBaseService.queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPage";
        Map<String, Object> paramMap = new HashMap<>();
        // The filter map is nested as one JSON string under "map", and sendReSupObject is given
        // OcContractReDomain.class so the page comes back typed as that class.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 查询订单分页返回域子表数据
     *
     * @param map
     * @return
     */
    protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.OrderBaseService.queryOrderReDomainPage.map");
            return null;
        }
        // Differs from queryOrderPage only in the API code; this is the same paged query that both
        // getOrderByNCode overloads use with childFlag set.
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 根据编号查询订单
     *
     * @param contractBillcode 单据号
     * @param tenantCode       租户
     * @return
     */
    protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
        // Both codes are required, as judged by StringUtils.isBlank; a missing one returns null
        // silently, whereas getOrderByNCode logs the same case.
        if (StringUtils.isBlank(contractBillcode)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.contract.getContractByCode";
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        // The lookup keys are wrapped as JSON under "map" before getForObject is asked for a
        // single OcContractReDomain.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return getForObject(apiCode, OcContractReDomain.class, paramMap);
    }

    /**
     * 根据外部单编号查询单据
     *
     * @param contractBillcode
     * @param tenantCode
     * @return
     */
    protected OcContractReDomain getOrderByNCode(String contractBillcode, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode)
                || StringUtils.isBlank(tenantCode)) {
            logger.error("chint.OrderBaseService.getOrderByNCode", ".params is null");
            return null;
        }
        // The external bill code goes in as contractNbillcode to the paged ReDomain query rather
        // than to a direct get, and the first row is then taken as the match.
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> param = new HashMap<>();
        param.put("contractNbillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        // childFlag "1" is sent alongside the filters; what it includes in each row is decided by
        // the remote query.
        param.put("childFlag", "1");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // Here the page is fetched with getQueryResutl, whereas the public page methods above use
        // sendReSupObject with the same kind of arguments.
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl(apiCode, paramMap, OcContractReDomain.class);
        // A null result and an empty list both log and return null, so the caller cannot tell a
        // failed call from no matching order.
        if (queryResutl == null || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("chint.OrderBaseService.getOrderByNCode", ".queryResutl is null");
            return null;
        }
        // When several orders share the external code, only index 0 of the returned list is used;
        // with two matches, the second is ignored.
        return queryResutl.getList().get(0);
    }

    /**
     * 根据外部单编号和单据类型查询单据
     *
     * @param contractBillcode 外部单号
     * @param tenantCode       租户编号
     * @param contractType     订单类型
     * @return
     */
    protected OcContractReDomain getOrderByNCode(String contractBillcode, String tenantCode, String contractType) {
        // contractType is not checked, so a null type is still put into the filter map and handed
        // to the serialiser along with the other keys.
        if (StringUtils.isBlank(contractBillcode)
                || StringUtils.isBlank(tenantCode)) {
            logger.error("chint.OrderBaseService.getOrderByNCode", ".params is null");
            return null;
        }
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> param = new HashMap<>();
        param.put("contractNbillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        param.put("contractType", contractType);
        param.put("childFlag", "1");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl(apiCode, paramMap, OcContractReDomain.class);
        if (queryResutl == null || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("chint.OrderBaseService.getOrderByNCode", ".queryResutl is null");
            return null;
        }
        return queryResutl.getList().get(0);
    }

    /**
     * 根据单编号查询关联商品分页
     *
     * @param contractBillcode contractBillcode
     * @param tenantCode       租户
     * @return
     */
    public List<OcContractGoodsReDomain> queryContractGoodsPageByBillCode(String contractBillcode, String tenantCode) {
        // Public, unlike the other helpers, and it returns the whole list from the page rather
        // than a single element.
        if (StringUtils.isBlank(contractBillcode)
                || StringUtils.isBlank(tenantCode)) {
            logger.error("chint.OrderBaseService.getOrderByNCode", ".params is null");
            return null;
        }
        String apiCode = "oc.contractGoods.querycontractGoodsPage";
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        QueryResult<OcContractGoodsReDomain> queryResutl = getQueryResutl(apiCode, paramMap, OcContractGoodsReDomain.class);

        // An empty page yields null instead of an empty list, so callers must null-check before
        // iterating.
        if (queryResutl == null || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("chint.OrderBaseService.getOrderByNCode", ".queryResutl is null");
            return null;
        }
        return queryResutl.getList();
    }

    /**
     * 根据单据编号查询发货单
     *
     * @param sendgoodsCode 发货单号
     * @param tenantCode    租户编号
     * @return
     */
    protected SgSendgoodsReDomain getSendgoodsReDomainByCode(String sendgoodsCode, String tenantCode) {
        if (StringUtils.isBlank(sendgoodsCode)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "sg.sendgoods.getSendgoodsReDomainByCode";
        Map<String, Object> param = new HashMap<>();
        param.put("sendgoodsCode", sendgoodsCode);
        param.put("tenantCode", tenantCode);
        // sendgoodsCode and tenantCode are passed directly as top-level parameters, not wrapped as
        // JSON under "map" as getOrderByCode and getRefundByCode do.
        return getForObject(apiCode, SgSendgoodsReDomain.class, param);
    }

    /**
     * 订单回退
     *
     * @param contractBillcode 单据号
     * @param tenantCode       租户编号
     * @param map              回退返回Map
     * @return
     */
    protected String orderBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Only the two codes are checked; the map argument may be null or empty and is serialised
        // as it is.
        if (StringUtils.isBlank(contractBillcode)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.contractEngine.sendContractBack";
        Map<String, Object> paramMap = new HashMap<>();
        // The codes are top-level parameters, while the map argument rides along as JSON under
        // "map" for the contract engine's back step.
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 退货发货退回
     *
     * @param sendgoodsCode 发货单编号
     * @param tenantCode    租户编号
     * @param map           退回信息
     * @return
     */
    protected String sendSendgoodsBack(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
        // Same shape as orderBack, addressed to the shipping engine: codes as top-level
        // parameters, the return details as JSON under "map".
        if (StringUtils.isBlank(sendgoodsCode)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsBack";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sendgoodsCode", sendgoodsCode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新订单状态
     *
     * @param ocContractDomain
     */
    protected void updateContractState(OcContractReDomain ocContractDomain) {
        // A null domain is logged and ignored; nothing is returned to signal it.
        if (null == ocContractDomain) {
            logger.error("chint.OrderBaseService.updateContractState.isnull");
            return;
        }
        try {
            // getQueryMapParam pairs the comma-separated names with the array in order. For
            // example, a contract with id 42 and state 1 gives contractId "42", dataState "-1" and
            // oldDataState "1", so the current state is sent as the old one and -1 as the new one.
            internalInvoke("oc.contract.updateContractState", getQueryMapParam("contractId,dataState,oldDataState",
                    new Object[]{String.valueOf(ocContractDomain.getContractId()), "-1",
                            String.valueOf(ocContractDomain.getDataState())}));
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller gets no sign that the state
            // change failed.
            logger.error("chint.OrderBaseService.updateContractState.Exception", e);
        }

    }


    /**
     * 更新订单状态
     *
     * @param ocContractDomain
     */
    protected void updateContractStateNew(OcContractReDomain ocContractDomain) {
        // The domain is serialised and logged before the null check, so a null argument is logged
        // too.
        logger.info("chint.OrderBaseService.updateContractStateNew.updateContractStateNew.str1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error("chint.OrderBaseService.updateContractStateNew.isnull");
            return;
        }
        try {
            // Sends the same contractId, dataState -1 and oldDataState triple as
            // updateContractState.
            internalInvoke("oc.contract.updateContractState", getQueryMapParam("contractId,dataState,oldDataState",
                    new Object[]{String.valueOf(ocContractDomain.getContractId()), "-1",
                            String.valueOf(ocContractDomain.getDataState())}));
        } catch (Exception e) {
            logger.error("chint.OrderBaseService.updateContractStateNew.Exception", e);
            // Returning here means the account update below runs only when the state-change call
            // completed without an exception.
            return;
        }


        // Follows the state change with an account update for the same domain; a failure there
        // does not undo the state change.
        updateAccountNoMarkUpStr(ocContractDomain);

    }

    /**
     * 调用账户服务更新订单相关的未审批金额
     *
     * @param ocContractDomain
     */
    protected void updateAccountNoMarkUpStr(OcContractReDomain ocContractDomain) {
        logger.info("chint.OrderBaseService.updateContractStateNew.updateAccountNoMarkUpStr.str1", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error("chint.OrderBaseService.updateAccountNoMarkUpStr.isnull");
            return;
        }
        // The account service receives the full contract as JSON under ocContractDomain.
        String apiCode = "skshu.busOrder.updateAccountNoMarkUp";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // Failures are logged and ignored, so neither the caller nor updateContractStateNew learns
        // that the account update failed.
        try {
            internalInvoke(apiCode, paramMap);
        } catch (Exception e) {
            logger.error("chint.OrderBaseService.updateAccountNoMarkUp.Exception", e);
        }
    }

    /**
     * 订单处理下一步
     *
     * @param contractBillcode 单据号
     * @param tenantCode       租户编号
     * @param map              对象的属性及值
     * @return
     */
    protected String orderNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Same parameter layout as orderBack, but it moves the order forward through
        // sendContractNext; the map argument is not checked.
        if (StringUtils.isBlank(contractBillcode)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.contractEngine.sendContractNext";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 保存逆向单
     *
     * @param refundDomain
     * @return
     */
    protected String saveRefund(OcRefundDomain refundDomain) {
        if (null == refundDomain) {
            logger.error("chint.OrderBaseService.saveOrder.ocContractDomain");
            return null;
        }
        // The refund goes to the refund engine as one JSON string under ocRefundDomain.
        String apiCode = "oc.refundEngine.sendSaveRefund";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询逆向分页
     *
     * @param map 查询条件
     * @return
     */
    protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.OrderBaseService.queryRefundPage.map");
            return null;
        }
        String apiCode = "oc.refund.queryRefundPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Results are typed as OcRefundReDomain by passing its class to sendReSupObject.
        return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
    }


    /**
     * 查询逆向分页返回域子表
     *
     * @param map 查询条件
     * @return
     */
    protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.OrderBaseService.queryRefundPage.map");
            return null;
        }
        // Differs from queryRefundPage only in the API code, which selects the ReDomain variant of
        // the refund page.
        String apiCode = "oc.refund.queryRefundReDomainPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
    }

    /**
     * 逆向处理回退
     *
     * @param refundCode 逆向单号
     * @param tenantCode 租户编号
     * @param map        map
     * @return
     */
    protected String refundBack(String refundCode, String tenantCode, Map<String, Object> map) {
        if (StringUtils.isBlank(refundCode)
                || StringUtils.isBlank(tenantCode)
                || MapUtils.isEmpty(map)) {
            return null;
        }
        String apiCode = "oc.refundEngine.sendRefundBack";
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        // The HashMap copy constructor gives paramMap its own entries, so adding "map" below
        // leaves param unchanged.
        Map<String, Object> paramMap = new HashMap<>(param);
        // refundCode and tenantCode go as the api's parameters, the map argument as its "map". A
        // null or empty map returns null without calling the service.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 逆向单处理下一步
     *
     * @param refundCode 逆向单号
     * @param tenantCode 租户编号
     * @param map        map
     * @return
     */
    protected String refundNext(String refundCode, String tenantCode, Map<String, Object> map) {
        if (StringUtils.isBlank(refundCode)
                || StringUtils.isBlank(tenantCode)
                || MapUtils.isEmpty(map)) {
            return null;
        }
        String apiCode = "oc.refundEngine.sendRefundNext";
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        // As in refundBack, paramMap starts as a separate copy of the two code entries.
        Map<String, Object> paramMap = new HashMap<>(param);
        // Same shape as refundBack; an empty or null argument map skips the call.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 根据单据编号查询逆向单
     *
     * @param refundCode 逆向单
     * @param tenantCode 租户编号
     * @return
     */
    protected OcRefundReDomain getRefundByCode(String refundCode, String tenantCode) {
        if (StringUtils.isBlank(refundCode)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.refund.getRefundByCode";
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        // Same lookup shape as getOrderByCode: both codes as JSON under "map", then a single
        // OcRefundReDomain from getForObject.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return getForObject(apiCode, OcRefundReDomain.class, paramMap);
    }

    /**
     * 保存发货单
     *
     * @param sgSendgoodsDomain
     * @return
     */
    protected String sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error("chint.OrderBaseService.sendSaveSendgoods.sgSendgoodsDomain");
            return null;
        }
        String apiCode = "sg.sendgoods.saveSgSendgoods";
        Map<String, Object> paramMap = new HashMap<>();
        // The domain is sent under the key sgSendgoodsReDomain to sg.sendgoods.saveSgSendgoods,
        // which is a different route from saveSendgoods.
        paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * 保存发货日志
     *
     * @param sgSendgoodsLogDomain
     * @return
     */
    protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error("chint.OrderBaseService.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "sg.sendgoodsLog.saveSendgoodsLog";
        Map<String, Object> paramMap = new HashMap<>();
        // The log entry goes as JSON under sgSendgoodsLogDomain to the shipping log API.
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * 保存发货单跟商品
     *
     * @param sgSendgoodsLogDomain
     * @return
     */
    protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error("chint.OrderBaseService.sendSendGoodsGoods.sgSendgoodsLogDomain");
            return null;
        }
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
        // The log domain, not a shipping order, is what is sent to the shipping engine's goods
        // step.
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 保存发货单跟商品
     *
     * @param sgSendgoodsLogDomain
     * @return
     */
    protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error("chint.OrderBaseService.sendSendGoodsGoods.sgSendgoodsLogDomain");
            return null;
        }
        // Same API code and payload key as sendSendGoodsGoods, so the two methods make identical
        // calls.
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询发货单分页
     *
     * @param map 查询条件
     * @return
     */
    protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.OrderBaseService.querySgSendgoodsPage.map");
            return null;
        }
        // Uses the ReDomain variant of the shipping page query, typed as SgSendgoodsReDomain.
        String apiCode = "sg.sendgoods.querySgSendgoodsPageReDomain";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
    }


    /**
     * 查询物流信息
     *
     * @param map map
     * @return
     */
    protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.OrderBaseService.queryExpressPage.map");
            return null;
        }
        // The logistics query takes the same nested "map" filter layout as the order and refund
        // page queries.
        String apiCode = "wl.express.queryExpressPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
    }

    /**
     * 更新订单审核状态
     *
     * @param contractBillcode
     * @param tenantCode
     * @param dataState
     * @param approvalOpinion
     */
    protected void updateContract(String contractBillcode, String tenantCode,
                                  Integer dataState, String approvalOpinion) {
        // Only null is rejected here, not blank, so empty codes are still sent; approvalOpinion
        // may be null.
        if (null == contractBillcode || null == tenantCode
                || null == dataState) {
            logger.error("chint.OrderBaseService.updateContract.isnull");
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("contractBillcode", contractBillcode);
            map.put("tenantCode", tenantCode);
            // dataState is sent as its decimal string, for example 2 becomes "2".
            map.put("dataState", String.valueOf(dataState));
            Map<String, Object> rmap = new HashMap<>();
            rmap.put("memo", approvalOpinion);
            // The approval opinion is wrapped in its own map under "memo" and serialised with
            // buildNonNullBinder, unlike the other methods, which use buildNormalBinder.
            map.put("map", JsonUtil.buildNonNullBinder().toJson(rmap));
            logger.info("chint.OrderBaseService.updateContract.map is" + JsonUtil.buildNonNullBinder().toJson(map));
            // Any exception from the call is logged and rethrown, so the caller can tell
            // whether the review state changed.
            internalInvoke("oc.contract.updateContractEcflagstate", map);
        } catch (Exception e) {
            logger.error("chint.OrderBaseService.updateContract.Exception", e);
            // The exception is wrapped with its cause kept; because the try covers the map
            // building too, a failure there is also rethrown rather than swallowed as in
            // updateContractState.
            throw new RuntimeException("chint.OrderBaseService.updateContract.Exception", e);
        }

    }

}
