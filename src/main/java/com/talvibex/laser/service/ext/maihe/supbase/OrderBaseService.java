/*
 * Wraps remote service calls for orders, refunds, dispatch notes, packages, points, bill numbers
 * and related lookups, so subclasses can work with typed domain objects instead of raw requests.
 * Each method picks a fixed API code and builds a fresh parameter map. Most methods put domain
 * objects or filter maps into that map as one JSON string made by JsonUtil's normal binder. Writes
 * and state moves go through the inherited internalInvoke and return its raw string, paged queries
 * go through getQueryResutl or sendReSupObject, and single-record lookups go through getForObject.
 * Nothing is kept between calls except the logger and the SYS_CODE log prefix.
 */
package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.HtmlJsonReBean;
import com.talvibex.laser.service.data.domain.DaOrderTotalDomain;
import com.talvibex.laser.service.datadictionary.domain.DdFalgSettingReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 订单,退单，配送单方法
 * 
 *
 */
public abstract class OrderBaseService extends BusBaseService {
    /**
     * Prefix for the error log keys in this class, joined with method and field names, for example
     * SYS_CODE + ".saveOrder.ocContractDomain".
     */
    public static final String SYS_CODE = "maihe.OrderBaseService";

    /**
     * 订单保存
     * 
     * @param ocContractDomain
     * @return
     */
    protected String saveOrder(OcContractDomain ocContractDomain) {
        // A missing order is logged and answered with null before any request is built, so no
        // remote call is made.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.shopping.sendContractByDel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole order goes as one JSON string under the key ocContractDomain, not as separate
        // map entries.
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 包裹信息保存
     * 
     * @param sgSendgoodsPackageDomain
     * @return
     */
    public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // Unlike saveOrder, this has no null guard, so a null package goes straight to the binder.
        String apiCode = "sg.sendgoods.sendSaveSendgoodsPackage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sgSendgoodsPackageDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 下个状态
     * 
     * @param sendgoodsCode
     * @param tenantCode
     * @param map
     * @return
     */
    public String sendSendgoodsNext(String sendgoodsCode, String tenantCode,
            Map<String, Object> map) {
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsNext";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The bill code and tenant go as plain strings at the top level, and only the extra map is
        // turned into JSON under "map".
        paramMap.put("sendgoodsCode", sendgoodsCode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 生成最大的单据号
     * 
     * @param type
     * @param tableName
     * @param columnName
     * @param tenantCode
     * @return
     */
    public String createMaxBillNumber(String type, String tableName, String columnName,
            String tenantCode) {
        // Unlike most calls here, the four values go as plain map entries with no JSON wrapping.
        Map<String, Object> Pmap = new HashMap<String, Object>();
        String apiCode = "nm.no.createMaxBillNumber";
        Pmap.put("type", type);
        Pmap.put("tableName", tableName);
        Pmap.put("columnName", columnName);
        Pmap.put("tenantCode", tenantCode);
        String s = internalInvoke(apiCode, Pmap);
        // A null, empty or whitespace-only response is logged together with the request map, and
        // the method returns null without trying to parse it.
        if (StringUtils.isBlank(s)) {
            logger.error(SYS_CODE + ".createMaxBillNumber.null", Pmap);
            return null;
        }
        // The response is read as an HtmlJsonReBean envelope, and the number itself is expected in
        // its dataObj field.
        final HtmlJsonReBean htmlJsonReBean = JsonUtil.buildNormalBinder().getJsonToObject(s,
                HtmlJsonReBean.class);
        // A response without a bean or without dataObj is logged and answered with null.
        if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
            logger.error(SYS_CODE + ".createMaxBillNumber.dataObj", s);
            return null;
        }
        // dataObj is turned into text with toString, so an Integer 1005 in the envelope comes back
        // as "1005".
        return htmlJsonReBean.getDataObj().toString();
    }

    /**
     * 订单的统计信息
     * 
     * @param daOrderTotalDomain
     * @return
     */
    public String saveOrderTotal(DaOrderTotalDomain daOrderTotalDomain) {
        // No null guard: the statistics domain is serialized and sent as given.
        String apiCode = "da.daordertotal.saveOrderTotal";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("daOrderTotalDomain", JsonUtil.buildNormalBinder().toJson(daOrderTotalDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 退货单查询
     * 
     * @param param
     * @return
     */
    protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String, Object> param) {
        // This uses the same API code as queryRefundReDoaminPage, but it goes through
        // getQueryResutl and returns a SupQueryResult, and a null filter map is not checked first.
        String apiCode = "oc.refund.queryRefundReDomainPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The caller's filter map is nested as JSON under "map", so its keys must match the query
        // fields the API reads.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // 获取数据
        return getQueryResutl(apiCode, paramMap, OcRefundReDomain.class);
    }

    /**
     * 商品发货单查询
     * 
     * @param param
     * @return
     */
    protected SupQueryResult<SgSendgoodsDomain> querySendgoodsPage(Map<String, Object> param) {
        // As with the other SupQueryResult queries in this class, a null param is serialized
        // without a check.
        String apiCode = "sg.sendgoods.querySendgoodsPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // 获取数据
        return getQueryResutl(apiCode, paramMap, SgSendgoodsDomain.class);
    }

    /**
     * 订单商品查询
     * 
     * @param param
     * @return
     */
    protected SupQueryResult<OcContractGoodsDomain> querycontractGoodsPage(
            Map<String, Object> param) {
        // The result is read with getQueryResutl, typed to OcContractGoodsDomain.
        String apiCode = "oc.contractGoods.querycontractGoodsPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // 获取数据
        return getQueryResutl(apiCode, paramMap, OcContractGoodsDomain.class);
    }

    /**
     * 积分查询
     * 
     * @param param
     * @return
     */
    protected SupQueryResult<RebPointsDomain> queryPointsPage(Map<String, Object> param) {
        // Same request shape as the other SupQueryResult queries in this class, with the filter
        // map as JSON under "map".
        String apiCode = "reb.points.queryPointsPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // 获取数据
        return getQueryResutl(apiCode, paramMap, RebPointsDomain.class);
    }

    /**
     * 分页查询分销积分用户
     * 
     * @param param
     * @return
     */
    protected SupQueryResult<RebPointsUsersDomain> queryRebPointsUsersPage(
            Map<String, Object> param) {
        // The filter map is sent without a null check, and the result rows are typed to
        // RebPointsUsersDomain.
        String apiCode = "reb.rebPointsUsers.queryRebPointsUsersPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // 获取数据
        return getQueryResutl(apiCode, paramMap, RebPointsUsersDomain.class);
    }

    /**
     * 分页查询分销积分商品
     * 
     * @param param
     * @return
     */
    protected SupQueryResult<RebPointsGoodsDomain> queryPointsGoodsPage(Map<String, Object> param) {
        // The result rows are typed to RebPointsGoodsDomain, and the request is built the same way
        // as queryRebPointsUsersPage.
        String apiCode = "reb.rebPointsGoods.queryPointsGoodsPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // 获取数据
        return getQueryResutl(apiCode, paramMap, RebPointsGoodsDomain.class);
    }

    /**
     * 积分用户修改
     * 
     * @param rebPointsUsersDomain
     * @return
     */
    public String updateRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) {
        String apiCode = "reb.rebPointsUsers.updateRebPointsUsers";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole user record is sent as JSON under rebPointsUsersDomain, and internalInvoke's
        // response string is returned unchanged.
        paramMap.put("rebPointsUsersDomain", JsonUtil.buildNormalBinder().toJson(rebPointsUsersDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 根据编码查询发货单商品信息
     * 
     * @param sendgoodsGoodsCode
     * @return
     */
    public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode) {
        String apiCode = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", null);
        // The lookup map is passed to getForObject as it is, not nested as JSON under "map" as
        // getOrderByCode and getRefundByCode do.
        map.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return this.getForObject(apiCode, SgSendgoodsGoods.class, map);

    }

    /**
     * 分页查询(没查商品)
     * 
     * @param map
     * @return
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        // A null filter map is logged and answered with null, so the paged query is never sent
        // with no filters at all.
        if (null == map) {
            logger.error(SYS_CODE + ".queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // sendReSupObject returns a QueryResult typed to OcContractReDomain, unlike the
        // getQueryResutl helpers above, which return SupQueryResult.
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 部分字段分页查询(包含商品)
     * 
     * @param map
     * @return
     */
    protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryOrderReDomainPage.map");
            return null;
        }
        // The request is built the same way as in queryOrderPage and only the API code differs,
        // and by the method's description this one also returns goods.
        String apiCode = "oc.contract.queryContractPageReDomain";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 分页查询标记设置
     * 
     * @param map
     * @return
     */
    protected QueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryOrderReDomainPage.map");
            return null;
        }
        // The result rows are typed to DdFalgSettingReDomain, and a null map never reaches this
        // point.
        String apiCode = "dd.falgSetting.queryFalgSettingPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, DdFalgSettingReDomain.class);
    }

    /**
     * 根据订单号，租户代码，查询订单信息（包含商品）
     * 
     * @param contractBillcode
     * @param tenantCode
     * @return
     */
    protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode,
            String childFlag) {
        // The bill code and tenant are both required, and a blank value in either returns null
        // without logging.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.contract.getContractByCode";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("contractBillcode", contractBillcode);
        // proFlag is only added when childFlag has text, so a null or blank childFlag leaves the
        // key out rather than sending an empty value; with childFlag "" the map holds only
        // contractBillcode and tenantCode.
        if (StringUtils.isNotBlank(childFlag)) {
            param.put("proFlag", childFlag);
        }
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The lookup keys are nested as one JSON string under "map" before getForObject turns the
        // response into an OcContractReDomain.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return this.getForObject(apiCode, OcContractReDomain.class, paramMap);

    }

    /**
     * 保存发货单信息
     */
    public String saveSgSendGoods(final SgSendgoodsDomain sgSendgoodsDomain) {
        // No null guard: the dispatch domain, marked final here, is serialized as given, and
        // internalInvoke's string is returned.
        String apiCode = "sg.sgOccontract.sendSaveManyPoolSendgoodsJst";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return this.internalInvoke(apiCode, paramMap);

    }

    /**
     * 退回订单
     * 
     * @param contractBillcode
     * @param tenantCode
     * @param map
     * @return
     */
    protected String orderBack(String contractBillcode, String tenantCode,
            Map<String, Object> map) {
        // Only the bill code and tenant are checked, so a null or empty extra map is still
        // serialized and sent, unlike refundBack, which rejects an empty map.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.contractEngine.sendContractBack";
        Map<String, Object> paramMap = new HashMap<String, Object>();

        // The bill code and tenant go at the top level, while the options map goes as JSON under
        // "map".
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 升级订单
     * 
     * @param contractBillcode
     * @param tenantCode
     * @param map
     * @return
     */
    protected String orderNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // The same guard applies as in orderBack: both codes must have text, and the map may be
        // null or empty.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Apart from the API code, the request is built the same way as in orderBack.
        String apiCode = "oc.contractEngine.sendContractNext";
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 退货单保存接口
     * 
     * @param refundDomain
     * @return
     */

    protected String saveRefund(OcRefundDomain refundDomain) {
        // A null refund is logged and answered with null before any request is built.
        if (null == refundDomain) {
            logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.refundEngine.sendSaveRefund";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The refund goes as JSON under the key ocRefundDomain.
        paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 分页查询
     * 
     * @param map
     * @return
     */
    protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map) {
        // A null filter map is logged and answered with null, so no query is sent.
        if (null == map) {
            logger.error(SYS_CODE + ".queryRefundPage.map");
            return null;
        }
        String apiCode = "oc.refund.queryRefundPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
    }

    /**
     * 部分字段分页查询
     * 
     * @param map
     * @return
     */
    protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryRefundPage.map");
            return null;
        }
        // This uses the same API code as queryOcRefundPage, but it has a null guard and returns a
        // QueryResult through sendReSupObject.
        String apiCode = "oc.refund.queryRefundReDomainPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
    }

    /**
     * 退回退单
     * 
     * @param refundCode
     * @param tenantCode
     * @param map
     * @return
     */
    protected String refundBack(String refundCode, String tenantCode, Map<String, Object> map) {
        // MapUtils.isEmpty is true for both null and empty maps, so an empty HashMap here returns
        // null with no call and no log entry.
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)|| MapUtils.isEmpty(map)) {
            return null;
        }
        String apiCode = "oc.refundEngine.sendRefundBack";
        Map<String, Object> param = new HashMap<String, Object>();

        // The refund code and tenant go at the top level, and the options map is sent as JSON
        // under "map".
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, param);
    }

    /**
     * 下个状态
     * 
     * @param refundCode
     * @param tenantCode
     * @param map
     * @return
     */
    protected String refundNext(String refundCode, String tenantCode, Map<String, Object> map) {
        // The same three-part guard applies as in refundBack, so the options map must hold at
        // least one entry.
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)|| MapUtils.isEmpty(map)) {
            return null;
        }
        String apiCode = "oc.refundEngine.sendRefundNext";
        Map<String, Object> param = new HashMap<String, Object>();

        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, param);
    }

    /**
     * 根据退单号查退单信息
     * 
     * @param refundCode
     * @param tenantCode
     * @return
     */
    protected OcRefundReDomain getRefundByCode(String refundCode, String tenantCode) {
        // Both codes are required, and a blank value in either returns null without a lookup.
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.refund.getRefundByCode";
        Map<String, Object> param = new HashMap<String, Object>();

        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The lookup keys are nested as JSON under "map", as in getOrderByCode, and getForObject
        // turns the response into an OcRefundReDomain.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return this.getForObject(apiCode, OcRefundReDomain.class, paramMap);
    }

    /**
     * 发货单保存
     * 
     * @param sgSendgoodsDomain
     * @return
     */
    protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // A null dispatch domain is logged and answered with null before any request is built.
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "sg.sendgoods.saveSgSendgoods";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The JSON goes under the key sgSendgoodsReDomain, even though the argument is an
        // SgSendgoodsDomain.
        paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 保存发货单日志
     * 
     * @param sgSendgoodsLogDomain
     * @return
     */
    protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        // A null log domain stops the method before any request is made.
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "sg.sendgoodsLog.saveSendgoodsLog";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The log entry goes as one JSON string under sgSendgoodsLogDomain.
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder()
                .toJson(sgSendgoodsLogDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 创建商品明细
     * 
     * @param sgSendgoodsLogDomain
     * @return
     */
    protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".sendSendGoodsGoods.sgSendgoodsLogDomain");
            return null;
        }
        // The goods lines are carried in a log domain and sent under the key sgSendgoodsLogDomain.
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder()
                .toJson(sgSendgoodsLogDomain));
        return internalInvoke(apiCode, paramMap);

    }

    /**
     * 发送发货单日志明细
     * 
     * @param sgSendgoodsLogDomain
     * @return
     */
    protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".sendSendGoodsGoods.sgSendgoodsLogDomain");
            return null;
        }
        // This builds the same request as sendSendGoodsGoods, with the same API code and the same
        // key, so both methods send identical calls for the same argument.
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder()
                .toJson(sgSendgoodsLogDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 分页查询发货单
     * 
     * @param map
     * @return
     */
    protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String, Object> map) {
        // A null filter map is logged and answered with null, so no query is sent.
        if (null == map) {
            logger.error(SYS_CODE + ".querySgSendgoodsPage.map");
            return null;
        }
        // The API code returns ReDomain rows, and the result is typed to SgSendgoodsReDomain.
        String apiCode = "sg.sendgoods.querySgSendgoodsPageReDomain";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
    }

    /**
     * 分页查询快递
     * 
     * @param map
     * @return
     */
    protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryExpressPage.map");
            return null;
        }
        // The filter map goes as JSON under "map", and the rows are typed to WlExpressReDomain.
        String apiCode = "wl.express.queryExpressPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
    }

    /**
     * 查询商品关联信息
     * 
     * @param map
     * @return
     */
    protected QueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryExpressPage.map");
            return null;
        }
        // Apart from the API code and the row type RsGoodsRelReDomain, the request is built the
        // same way as the other sendReSupObject queries.
        String apiCode = "rs.goodsOther.queryGoodsRelPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, RsGoodsRelReDomain.class);
    }
}
