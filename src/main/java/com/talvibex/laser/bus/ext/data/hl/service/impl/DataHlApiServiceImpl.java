/*
 * Receives calls from an external distribution channel and turns them into actions on orders,
 * after-sales refunds, shipments and SKUs, or into paginated queries scoped to the calling appid.
 * Each handler checks its input, loads records through helpers inherited from BusBaseService
 * (getRefundByCode, getContractByCode, getContractGoods and the query and send methods), and
 * answers with a string built by makeResult. The refund and shipment handlers read the tenant code
 * from getDdFlag and pass it on to the write helpers. The class holds no mutable state; SYS_CODE
 * only prefixes log keys.
 */
package com.talvibex.laser.bus.ext.data.hl.service.impl;

import com.alibaba.fastjson2.JSON;
import com.talvibex.laser.bus.ext.data.hl.aop.DecryptAndVerify;
import com.talvibex.laser.bus.ext.data.hl.domain.DisChannel;
import com.talvibex.laser.bus.ext.data.hl.domain.EditSkuDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractGoodsDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractGoodsReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractproDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcRefundReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.RsSkuDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsBean;
import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsGoodsBean;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsReDomain;
import com.talvibex.laser.bus.ext.data.hl.service.DataHlApiService;
import com.talvibex.laser.bus.ext.data.hl.utils.BusBaseService;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;
import org.springframework.stereotype.Service;

@Service
public class DataHlApiServiceImpl extends BusBaseService implements DataHlApiService {
    /**
     * 类名称
     */
    private static final String SYS_CODE = "dataHlApiServiceImpl";

    @Override
    public String sendRefundStatus(OcRefundReDomain ocRefundDomain) throws Exception {
        return null;
    }

    @Override
    @DecryptAndVerify
    public String receivedRefundStatusPlus(String appid, String content, DisChannel disChannel,Map<String, Object> jsonToMap) {
        logger.info(SYS_CODE + ".receivedRefundStatus.content", content);
        // A blank raw content string is rejected before any field of jsonToMap is read.
        if (StringUtil.isBlank(content)) {
            logger.error(SYS_CODE + ".receivedRefundStatus.content is null");
            return makeResult(false, "参数为空");
        }
        // 获取参数
        Object dataStateObj = jsonToMap.get("dataState");
        // A dataState that is not an integer is only logged here and stays null, so it falls into
        // the format-error return below; for example "abc" gives "参数格式错误".
        Integer dataState = null;
        try {
            dataState = dataStateObj == null ? null : Integer.valueOf(dataStateObj.toString());
        } catch (NumberFormatException e) {
            logger.error(SYS_CODE + ".receivedRefundStatus.dataState", dataStateObj);
        }
        Object refundCodeObj = jsonToMap.get("refundCode");
        String refundCode = refundCodeObj == null ? null : refundCodeObj.toString();
        if (dataState == null || StringUtil.isBlank(refundCode)) {
            return makeResult(false, "参数格式错误");
        }
        // The tenant code is looked up under fixed keys and passed to every sendRefund helper in
        // the switch below.
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        // 处理状态
        OcRefundReDomain refundByCode = getRefundByCode(refundCode);
        if (refundByCode == null) {
            return makeResult(false, "售后单不存在");
        }
        // The order is found through the refund's contract bill code, not through any field of the
        // request.
        OcContractReDomain contractByCode = getContractByCode(refundByCode.getContractBillcode());
        if (contractByCode == null) {
            return makeResult(false, "订单不存在");
        }
        // 获取订单信息，判断状态
        if (contractByCode.getDataState() == -1) {
            return makeResult(false, "订单已取消");
        }
        // Each incoming dataState is allowed only from one current refund state: 1 and -2 need
        // state 0, while 6 and 8 need state 2. Any other incoming value is rejected. For example,
        // a request with dataState 8 against a refund in state 0 returns "状态错误".
        switch (dataState) {
            case 1:
                // 平台审核
                if (refundByCode.getDataState() != 0) {
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.1", refundByCode.getDataState());
                    return makeResult(false, "状态错误");
                }
                // For refund type B02 the three address fields are required. A missing key and a
                // blank value are reported with different messages.
                if ("B02".equals(refundByCode.getRefundType())) {
                    if (jsonToMap.get("goodsReceiptMem") == null || jsonToMap.get("goodsReceiptPhone") == null || jsonToMap.get("goodsReceiptArrdess") == null) {
                        logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.1", JsonUtil.buildNormalBinder().toJson(jsonToMap));
                        return makeResult(false, "缺少地址信息");
                    }
                    // The toString calls cannot hit null here because the null check above has
                    // already returned for any missing key.
                    if (StringUtil.isBlank(jsonToMap.get("goodsReceiptMem").toString()) || StringUtil.isBlank(jsonToMap.get("goodsReceiptPhone").toString()) || StringUtil.isBlank(jsonToMap.get("goodsReceiptArrdess").toString())) {
                        logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.1", JsonUtil.buildNormalBinder().toJson(jsonToMap));
                        return makeResult(false, "存在地址信息为空");
                    }
                    refundByCode.setGoodsReceiptMem(jsonToMap.get("goodsReceiptMem").toString());
                    refundByCode.setGoodsReceiptPhone(jsonToMap.get("goodsReceiptPhone").toString());
                    refundByCode.setGoodsReceiptArrdess(jsonToMap.get("goodsReceiptArrdess").toString());
                    // 更改售后
                    Map<String, Object> param = new HashMap<>();
                    // The changed refund is sent as JSON under the key ocRefundDomain. The
                    // returned string is only logged, so sendRefundNext still runs whatever the
                    // update returned.
                    param.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundByCode));
                    String result = inInvokeApi("oc.refund.updateRefund", param);
                    logger.error(SYS_CODE + ".receivedRefundStatus.updateRefund.1", result);
                }
                // For refund types other than B02 the address step is skipped and the refund moves
                // on straight away.
                sendRefundNext(refundCode, tenantCode, jsonToMap);
                break;
            case -2:
                // 驳回更新
                if (refundByCode.getDataState() != 0) {
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.2", refundByCode.getDataState());
                    return makeResult(false, "状态错误");
                }
                sendRefundBack(refundCode, tenantCode, jsonToMap);
                break;
            case 6:
                // 仓库完成
                if (refundByCode.getDataState() != 2) {
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.4", refundByCode.getDataState());
                    return makeResult(false, "状态错误");
                }
                sendRefundBackPlus(refundCode, tenantCode, jsonToMap);
                break;
            case 8:
                // 售后中心收货完成
                if (refundByCode.getDataState() != 2) {
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.3", refundByCode.getDataState());
                    return makeResult(false, "状态错误");
                }
                sendRefundNext(refundCode, tenantCode, jsonToMap);
                break;
            default:
                return makeResult(false, "状态错误");
        }
        // The return values of the sendRefund helpers are not inspected, so success is reported
        // once a branch has run.
        return makeResult(true, "操作成功");
    }

    @Override
    @DecryptAndVerify
    public String receivedOrderStatusPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) {
        logger.error(SYS_CODE + ".receivedOrderStatus.content", content);
        if (StringUtil.isBlank(content)) {
            logger.error(SYS_CODE + ".receivedOrderStatus.content is null");
            return makeResult(false, "参数为空");
        }
        // The raw content string is parsed again inside handleGoods; decryptMap is not used on
        // this path.
        return handleGoods(content);
    }

    /**
     * Builds and saves a shipment from a JSON shipment bean. Checks run in order and the first
     * failure returns: parse, order existence, order state, goods list, goods lookup, open
     * refunds, and then the remaining quantities. Nothing is saved until every line has passed, so
     * any failure leaves no partial shipment.
     */
    public String handleGoods(String data) {
        SgSendgoodsBean sgSendgoodsBean = null;
        try {
            // A JSON parse failure returns "数据格式异常" rather than throwing.
            sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(data,
                    SgSendgoodsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return makeResult(false, "数据格式异常");
        }
        if (null == sgSendgoodsBean) {
            logger.error(SYS_CODE + ".handleGoods", "param is null");
            return makeResult(false, "");
        }
        OcContractReDomain contractReDomain = getContractByCode(sgSendgoodsBean.getContractBillcode());
        if (contractReDomain == null) {
            logger.error(SYS_CODE + ".handleGoods.contractReDomain");
            return makeResult(false, "发货订单不存在");
        }
        // Only orders in state 2 or 8 can ship; any other state is reported as already shipped.
        if (contractReDomain.getDataState() != 2 && contractReDomain.getDataState() != 8) {
            logger.error(SYS_CODE + ".handleGoods.json.error.getDataState", contractReDomain.getDataState());
            return makeResult(false, "订单已发货");
        }
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        // The tenant code is set on the bean before the property copy below, so it reaches the
        // shipment domain as a non-null field.
        sgSendgoodsBean.setTenantCode(tenantCode);
        if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(SYS_CODE + ".handleGoods.goodsList", "goodsList is null");
            return makeResult(false, "发货单商品不能为空");
        }
        // Each shipment line carries only a contract goods id. It is resolved here to the contract
        // goods code, which the second loop then uses as the key into goodsMap. An unknown id
        // aborts with that id in the message.
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            OcContractGoodsReDomain contractGoods = getContractGoods(sgSendgoodsGoodsBean.getContractGoodsId());
            if (contractGoods == null) {
                return makeResult(false, "发货单商品不存在：" + sgSendgoodsGoodsBean.getContractGoodsId());
            }
            sgSendgoodsGoodsBean.setContractGoodsCode(contractGoods.getContractGoodsCode());
        }
        // Field names are given as a comma-separated string and matched to the values by position.
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", new Object[]{sgSendgoodsBean.getContractBillcode(), tenantCode});

        //判断是否有未审核的售后
        SupQueryResult<OcRefundReDomain> refundReDomainlist = (SupQueryResult<OcRefundReDomain>) queryRefundReDomainPage(getContractMap);
        if (ListUtil.isNotEmpty(refundReDomainlist.getList())) {
            for (OcRefundReDomain refund : refundReDomainlist.getList()) {
                if (refund.getDataState() == 0) {
                    return makeResult(false, "订单有未审核的售后，请先去审核");
                }
            }
        }


        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        //添加基本参数
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsBean.getContractBillcode());
        map.put("tenantCode", sgSendgoodsBean.getTenantCode());
        try {
            // The order is copied first and then the bean's non-null fields on top, so values sent
            // by the caller win over the order's values.
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, sgSendgoodsBean);
        } catch (Exception e) {
            e.printStackTrace();
            return makeResult(false, "操作失败");
        }

        if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        // The bean's goodsCweight is mapped by hand to goodsWeight, because the two property names
        // differ.
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".handleGoods.goodsList", "goodsList is null");
            return makeResult(false, "订单商品不存在");
        }
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(SYS_CODE + ".handleGoods.goodsMap", "goodsMap is null");
            return makeResult(false, "订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if (null == ocContractGoodsDomain) {
                logger.error(SYS_CODE + ".handleGoods.ocContractGoodsDomain", sgSendgoodsGoodsBean.getContractGoodsCode());
                return makeResult(false, "订单商品异常");
            }

            // Null sent and refunded counts are treated as zero on the in-memory goods object, so
            // the subtraction below cannot fail on null.
            if (ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Remaining quantity is ordered minus sent minus refunded. For example, 10 ordered, 3
            // sent and 2 refunded leave 5. A request for 6 then fails as insufficient, a request
            // for 5 passes, and a remaining 0 fails as fully shipped.
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount()
                    .subtract(ocContractGoodsDomain.getContractGoodsSendnum())
                    .subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            if (goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(SYS_CODE + ".handleGoods.goodsNum", goodsSurplusNum);
                return makeResult(false, "商品已发完");
            }
            if (goodsSurplusNum.compareTo(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) < 0) {
                logger.error(SYS_CODE + ".handleGoods.goodsNum", goodsSurplusNum + "--" + sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                return makeResult(false, "商品剩余数量不足");
            }

            try {
                // The three copies are layered in order: order, then order line, then request
                // line. A later non-null value overwrites an earlier one.
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoodsBean);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".handleGoods.goodsList", "fileList is null");
                return makeResult(false, "发货单商品不能为空");
            }
            sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
            // Goods money is the sum of order-line price times shipped quantity. For example, 4
            // units at 12.50 plus 1 unit at 5.00 gives 55.00.
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
            // Every shipment line gets its own package code from getLockUUID.
            sgSendgoodsGoodsDomain.setPackageCode(getLockUUID());
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        sgSendgoodsDomain.setTenantCode(tenantCode);
        // Contract type "03" and goods class "welfare" are fixed for every shipment created here.
        sgSendgoodsDomain.setContractType("03");
        sgSendgoodsDomain.setGoodsClass("welfare");
        logger.error(SYS_CODE + ".handleGoods.sgSendgoodsDomain", JSON.toJSONString(sgSendgoodsDomain));
        // The save result is only logged; the method reports success regardless of its content.
        String sgSendgoods = sendsaveSgSendgoods(sgSendgoodsDomain);
        logger.error(SYS_CODE + ".handleGoods.sgSendgoods", sgSendgoods);
        return makeResult(true, "操作成功");
    }

    @Override
    @DecryptAndVerify
    public String updateSkuEditsPlus(String appid, String content, DisChannel disChannel, Map<String, Object> map) {
        logger.error(SYS_CODE + ".updateSkuEditsPlus.content", content);
        logger.error(SYS_CODE + ".updateSkuEditsPlus.map", JSON.toJSONString(map));
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".updateSkuEditsPlus.param is null");
            // An empty map returns null instead of a makeResult string, so callers get a different
            // shape here.
            return null;
        }
        // containsKey is checked before toString, so a request that lacks either key returns the
        // required-field error.
        if (!map.containsKey("skuNo") || !map.containsKey("goodsSupplynum") || StringUtil.isBlank(map.get("skuNo").toString()) || StringUtil.isBlank(map.get("goodsSupplynum").toString())) {
            logger.error(SYS_CODE + ".updateSkuEditsPlus.map is null");
            return makeResult(false, "存在必填参数为空");
        }
        String skuNo = map.get("skuNo").toString();
        // The SKU is looked up by skuNo and scoped by appid and by the channel's tenant code and
        // channel code.
        RsSkuDomain rsSkuDomain = getSkuBySkuNo(skuNo, appid, disChannel.getTenantCode(), disChannel.getChannelCode());
        if (rsSkuDomain == null) {
            logger.error(SYS_CODE + ".updateSkuEditsPlus.skuNo is null");
            return makeResult(false, "sku不存在");
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        try {
            BeanUtils.copyAllPropertys(editSkuDomain, rsSkuDomain);
        } catch (Exception e) {
            // A property-copy failure is rethrown unchecked instead of being turned into a failure
            // result.
            throw new RuntimeException(e);
        }
        // goodsSupplynum is parsed with the BigDecimal string constructor. A value such as "12.5"
        // works, while a non-numeric value throws NumberFormatException out of this method.
        editSkuDomain.setGoodsSupplynum(new BigDecimal(map.get("goodsSupplynum").toString()));
        logger.error(SYS_CODE + ".updateSkuEditsPlus.editSkuDomain", JSON.toJSONString(editSkuDomain));
        sendUpdateSkuEdit(editSkuDomain);
        return makeResult(true, "操作成功");
    }

    @Override
    @DecryptAndVerify
    public String OcRefundReDomainPlus(String appid, String content, DisChannel disChannel, Map<String, Object> map) {
        logger.error(SYS_CODE + ".OcRefundReDomain.content", content);
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".OcRefundReDomain.param is null");
            return makeResult(false, "param is null");
        }
        if (!map.containsKey("page") || !map.containsKey("rows")) {
            logger.error(SYS_CODE + ".OcRefundReDomain.page is null");
            return makeResult(false, "page or rows is null");
        }
        // The put replaces any memberCcode the request supplied.
        map.put("memberCcode", appid); // 添加会员code
        map.put("ocContractGoodsFlag", true);
        map.put("dataStatePlus", "0,2"); // 售后单状态
        makeDefPage(map);
        return makeResult(true, "操作成功", queryRefundReDomainPage(map));
    }

    @Override
    @DecryptAndVerify
    public String queryContractPageReDomainPlus(String appid, String content, DisChannel disChannel, Map<String, Object> map) {
        logger.error(SYS_CODE + ".queryContractPageReDomain.content", content);

        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryContractPageReDomain.param is null");
            return makeResult(false, "param is null");
        }
        if (!map.containsKey("page") || !map.containsKey("rows")) {
            logger.error(SYS_CODE + ".queryContractPageReDomain.page is null");
            return makeResult(false, "page or rows is null");
        }
        map.put("memberCcode", appid); // 添加会员code
        map.put("goodsProFlag", true);
        map.put("contractPumode", "0");
        map.put("childFlag", true);
        // rows is read before makeDefPage runs. It is written back as the page size after the
        // query, so the page size reported is the caller's value.
        String rows = map.get("rows").toString();
        makeDefPage(map);
        QueryResult<OcContractReDomain> queryResult = queryContractPageReDomain(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            queryResult.getPageTools().setPageSize(Integer.valueOf(rows));
            for (OcContractReDomain domain : queryResult.getList()) {
                // Orders below state 2 have their pay date cleared in the response.
                if (domain.getDataState() < 2){
                    domain.setContractPaydate(null);
                }
                // 只保留解析后的地址属性
                List<OcContractproDomain> ocContractproDomains = new ArrayList<>();
                // The property list is reduced to the single "address" entry, with its JSON value
                // spread into separate fields. A non-address entry met first sets the list to
                // null, and a later address entry replaces that null. For example, [phone,
                // address] ends as [address], and [phone] alone ends as null.
                if (ListUtil.isNotEmpty(domain.getOcContractproDomainList())) {
                    for (OcContractproDomain ocContractproDomain : domain.getOcContractproDomainList()) {
                        if ("address".equals(ocContractproDomain.getContractproKey())) {
                            if (StringUtils.isNotBlank(ocContractproDomain.getContractproValue())) {
                                // The stored address value is parsed with fastjson2 into a raw
                                // Map; only the five known keys are read from it.
                                Map adParam = JSON.parseObject(ocContractproDomain.getContractproValue(), Map.class);
                                if (MapUtil.isNotEmpty(adParam)) {
                                    if (adParam.get("positionName") != null) {
                                        ocContractproDomain.setPositionName(adParam.get("positionName").toString());
                                    }
                                    if (adParam.get("cityName") != null) {
                                        ocContractproDomain.setCityName(adParam.get("cityName").toString());
                                    }
                                    if (adParam.get("areaName") != null) {
                                        ocContractproDomain.setAreaName(adParam.get("areaName").toString());
                                    }
                                    if (adParam.get("roadName") != null) {
                                        ocContractproDomain.setRoadName(adParam.get("roadName").toString());
                                    }
                                    if (adParam.get("addressDetail") != null) {
                                        ocContractproDomain.setAddressDetail(adParam.get("addressDetail").toString());
                                    }
                                    ocContractproDomains.add(ocContractproDomain);
                                    domain.setOcContractproDomainList(ocContractproDomains);
                                    // The loop stops at the first address entry that parsed to a
                                    // non-empty map.
                                    break;
                                }
                            }
                        } else {
                            domain.setOcContractproDomainList(null);
                        }
                    }
                }
            }
        }
        return makeResult(true, "操作成功", queryResult);

    }

    @Override
    @DecryptAndVerify
    public String queryResourceGoodsPagePlus(String appid, String content, DisChannel disChannel, Map<String, Object> map) {
        logger.error(SYS_CODE + ".querySkuPage.content", content);
        // Unlike the other query handlers, this one has no empty-map check before the containsKey
        // calls.
        if (!map.containsKey("page") || !map.containsKey("rows")) {
            logger.error(SYS_CODE + ".queryContractPageReDomain.page is null");
            return makeResult(false, "page or rows is null");
        }
        // Both memberCode and memberCcode are forced to appid, and children is set to true for the
        // resource goods query.
        map.put("memberCode", appid);
        map.put("memberCcode", appid);
        map.put("children", true);
        makeDefPage(map);
        return makeResult(true, "操作成功", queryResourceGoodsPage(map));

    }

    @Override

    @DecryptAndVerify
    public String aesEncrypt(String content,String apiKey) {
        // Blank content or a blank key returns a failure result, and an exception during
        // encryption returns its message. On success the raw encrypted string from EncryptUtil is
        // returned, not a makeResult wrapper, so callers must handle two shapes.
        if (StringUtil.isBlank(content) || StringUtil.isBlank(apiKey)) {
            return makeResult(false, "参数错误");
        }
        try {
            return EncryptUtil.aesEncrypt(content,apiKey);
        } catch (Exception e) {
            e.printStackTrace();
            return makeResult(false, e.getMessage());
        }
    }

    @Override
    @DecryptAndVerify
    public String decryptedContentPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) {
        logger.error(SYS_CODE + ".decrypt.appid", appid);
        logger.error(SYS_CODE + ".decrypt.content", JSON.toJSONString(content));
        logger.error(SYS_CODE + ".decrypt.decryptMap", JSON.toJSONString(decryptMap));
        logger.error(SYS_CODE + ".decrypt.disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
        return makeResult(true, "操作成功");
    }

}
