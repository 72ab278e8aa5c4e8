/*
 * Turns order messages pushed for a tenant into shipment records. Each message handler converts
 * the incoming map to JSON, binds it to an OrderMessageRequestIn and loads the contract named by
 * its so_id. It rejects the message with code "-1" when the tenant, the contract, the contract's
 * goods or the pushed items are missing. Otherwise makeSgSendGoodsDomain builds a shipment from
 * the contract and the pushed items, and saveSgSendGoods passes it to an internal API whose reply
 * must be exactly "success". Goods whose goodsPro is "5" are expanded into related goods by a
 * relation query before items are matched.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.jushuitan.api.OrderMessageService;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.ResponseDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.request.OrdersOutQueryRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.requestin.OrderMessageRequestIn;
import com.talvibex.laser.service.ext.bus.jushuitan.requestin.OrderMessageRequestInItem;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryData;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryResPonse;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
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

public class OrderMessageServiceImpl extends  DateBaseService implements OrderMessageService {

    /**
     * Prefix put in front of every log message and ApiException code raised in this class.
     */
    private  static String SYS_CODE="jst.OrderMessageServiceImpl";

    //订单>发货单——订单消息   消息
    @Override
    public OrderMessageReturn sendOrder(Map<String, Object> resStream, String tenantCode, String partnerid, String token, int ts, String sign) {
        // Handles an order message and answers "0"/"执行成功" only when the shipment is saved. Every
        // other outcome answers "-1" with a reason. The tenant is checked before parsing. The
        // contract lookup comes before the items check, so an unknown so_id reports "订单不存在!" even
        // when items are also empty.
        logger.error(SYS_CODE  + "sendOrder start",resStream);
        OrderMessageReturn orderMessageReturn =new OrderMessageReturn();
        if(StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".sendOrder tenantCode is null", JsonUtil.buildNormalBinder().toJson(tenantCode));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("租户号为空");
            return orderMessageReturn;
        }
        // The untyped map is serialised and parsed again so that its keys (so_id, items, l_id,
        // logistics_company, lc_id and so on) bind to the request object's fields by name.
        String json = JsonUtil.buildNormalBinder().toJson(resStream);
        OrderMessageRequestIn orderMessageRequestIn =(OrderMessageRequestIn) JsonUtil.buildNormalBinder().getJsonToObject(json, OrderMessageRequestIn.class);
        String so_id = orderMessageRequestIn.getSo_id();
        OcContractReDomain contractDomain = getContractDomain(so_id, tenantCode);
        // A contract with no goods is treated as missing, because makeSgSendGoodsDomain iterates
        // the goods list to match pushed items.
        if(null == contractDomain || ListUtil.isEmpty(contractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".sendOrder contractDomain is null", JsonUtil.buildNormalBinder().toJson(resStream));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("订单不存在!");
            return orderMessageReturn;
        }
        List<OrderMessageRequestInItem> items = orderMessageRequestIn.getItems();
        if(ListUtil.isEmpty(items)){
            logger.error(SYS_CODE + ".sendOrder items is null", JsonUtil.buildNormalBinder().toJson(resStream));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("数据异常");
            return orderMessageReturn;
        }
        // A blank reply and any reply other than the literal "success" both count as failure, and
        // the client sees only the generic "发货单生成失败".
        String res = saveSgSendGoods(makeSgSendGoodsDomain(orderMessageRequestIn, tenantCode, contractDomain));
        if(StringUtils.isBlank(res)||!"success".equals(res)){
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("发货单生成失败");
            return orderMessageReturn;
        }
        orderMessageReturn.setMsg("执行成功");
        orderMessageReturn.setCode("0");

        return orderMessageReturn;
    }

    //订单>发货单——物流信息  消息
    @Override
    public OrderMessageReturn logisticsUpload(Map<String, Object> resStream, String tenantCode, String partnerid, String token, String method, int ts, String sign) {
        // Handles a logistics message along the same path as sendOrder, so it also creates a
        // shipment through the same save API. The package number, company and mode come from l_id,
        // logistics_company and lc_id. It also rejects an empty payload map before any parsing.
        logger.error(SYS_CODE  + "logisticsUpload start",resStream);
        OrderMessageReturn orderMessageReturn =new OrderMessageReturn();
        if(StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".logisticsUpload tenantCode is null", JsonUtil.buildNormalBinder().toJson(tenantCode));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("租户号为空");
            return orderMessageReturn;
        }
        // The empty-map check comes before JSON conversion, so an empty body answers "参数异常" rather
        // than "订单不存在!".
        if(MapUtil.isEmpty(resStream)){
            logger.error(SYS_CODE + ".logisticsUpload resStream is null", JsonUtil.buildNormalBinder().toJson(tenantCode));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("参数异常");
            return orderMessageReturn;
        }
        String json = JsonUtil.buildNormalBinder().toJson(resStream);
        OrderMessageRequestIn orderMessageRequestIn =(OrderMessageRequestIn) JsonUtil.buildNormalBinder().getJsonToObject(json, OrderMessageRequestIn.class);
        String so_id = orderMessageRequestIn.getSo_id();
        OcContractReDomain contractDomain = getContractDomain(so_id, tenantCode);
        if(null == contractDomain || ListUtil.isEmpty(contractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".sendOrder contractDomain is null", JsonUtil.buildNormalBinder().toJson(resStream));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("订单不存在!");
            return orderMessageReturn;
        }
        List<OrderMessageRequestInItem> items = orderMessageRequestIn.getItems();
        if(ListUtil.isEmpty(items)){
            logger.error(SYS_CODE + ".sendOrder items is null", JsonUtil.buildNormalBinder().toJson(resStream));
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("数据异常");
            return orderMessageReturn;
        }
        String res = saveSgSendGoods(makeSgSendGoodsDomain(orderMessageRequestIn, tenantCode, contractDomain));
        if(StringUtils.isBlank(res)||!"success".equals(res)){
            orderMessageReturn.setCode("-1");
            orderMessageReturn.setMsg("发货单生成失败");
            return orderMessageReturn;
        }
        orderMessageReturn.setMsg("执行成功");
        orderMessageReturn.setCode("0");
        return orderMessageReturn;
    }

    /**
     * Queries the external outbound-order API for one so_id. The URL, app key and secret are
     * tenant settings that default to "" when absent, and the access token comes from gettoken. It
     * returns null on a blank reply, a non-zero code, missing data or an empty datas list, so
     * callers get either null or a non-empty list.
     */
    private List<OrdersOutQueryDatas> getOrdersOutQueryDatas(String soid, String tenantCode){

        String url = getDdFalgSetting(tenantCode, "orderOutqueryUrl", "orderOutqueryUrl", "");
        String appkey = getDdFalgSetting(tenantCode, "jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(tenantCode, "jstsecret", "jstsecret", "");
        String access_token = gettoken("jushuitan", tenantCode);
        String parm = "";
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appkey );
        params.put("access_token", access_token);
        // The timestamp is in whole seconds: integer division by 1000 drops the milliseconds, so
        // 1234567 ms becomes "1234".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "2");
        params.put("charset", "utf-8");
        OrdersOutQueryRequest ordersOutQueryRequest = new OrdersOutQueryRequest();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(soid);
        ordersOutQueryRequest.setSo_ids(ids);
        // biz carries the request as JSON with null fields left out, holding a one-element so_ids
        // list.
        params.put("biz", JsonUtil.buildNonNullBinder().toJson(ordersOutQueryRequest));
        // 签名
        String sign = SignUtil.getSign(secret, params);
        // The signature is computed over every parameter put so far and is added only afterwards.
        // Any parameter put after this line would not be covered by it.
        params.put("sign", sign);
        // url参数所用字符串
        parm = buildQuery(params);
        // buildQuery turns the signed parameter map into the query string, and execute sends it to
        // the configured URL.
        String responseStr = execute(parm, url);
        if(StringUtils.isBlank(responseStr)){
            logger.error(SYS_CODE + ".getOrdersOutQueryDatas responseStr is null");
            return null;
        }
        OrdersOutQueryResPonse jsonToObject = (OrdersOutQueryResPonse)JsonUtil.buildNormalBinder().getJsonToObject(responseStr, OrdersOutQueryResPonse.class);
        // Only code 0 is accepted; any other code is logged with the reply's msg, and null is
        // returned.
        if(0 != jsonToObject.getCode()){
            logger.error(SYS_CODE + ".getOrdersOutQueryDatas responseStr is error", jsonToObject.getMsg());
            return null;
        }
         OrdersOutQueryData data = jsonToObject.getData();
        if(null == data){
            logger.error(SYS_CODE + ".getOrdersOutQueryDatas data is error", responseStr);
            return null;
        }
       List<OrdersOutQueryDatas> datas = data.getDatas();
        if(ListUtil.isEmpty(datas)){
            logger.error(SYS_CODE + ".getOrdersOutQueryDatas datas is error", responseStr);
            return null;
        }
        return datas;

    }



    /**
     * Builds the shipment: header fields are copied from the contract, then each pushed item is
     * matched to a contract goods line by outer_oi_id. The line's money is its price times qty.
     * Items with no matching line are logged and skipped. Any property copy failure is rethrown as
     * ApiException and aborts the whole message.
     */
    private SgSendgoodsDomain makeSgSendGoodsDomain(OrderMessageRequestIn orderMessageRequestIn,String tenantCode,OcContractReDomain contractReDomain){
        logger.info(SYS_CODE + ".makeSgSendGoodsDomain", JsonUtil.buildNormalBinder().toJson(orderMessageRequestIn) + "==" + JsonUtil.buildNormalBinder().toJson(contractReDomain));
        SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
        BigDecimal sendNum = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
        }catch (Exception e){
            throw  new ApiException(SYS_CODE + ".makeSgSendGoodsDomain.copy.e" , e);

        }
        Map<String, OcContractGoodsDomain> ocContractGoodsDomainMap = new HashMap<>();
        List<OcContractGoodsDomain> goodsList = contractReDomain.getGoodsList();
        // Lookup map keyed by contract goods code. When codes repeat, the later entry wins. Goods
        // with goodsPro "5" are replaced by their expanded related goods, keyed by relation code,
        // so items must refer to those codes.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if(StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsPro()) && ocContractGoodsDomain.getGoodsPro().equals("5")){
                List<OcContractGoodsDomain> ocContractGoodsDomains = makeOcContractGoodsDomain(ocContractGoodsDomain);
                if(ListUtil.isNotEmpty(ocContractGoodsDomains)){
                    for (OcContractGoodsDomain item : ocContractGoodsDomains) {
                        ocContractGoodsDomainMap.put(item.getContractGoodsCode(), item);
                    }
                }
            }else{
                ocContractGoodsDomainMap.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
            }
        }
        List<OrderMessageRequestInItem> items = orderMessageRequestIn.getItems();
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = null;
        for (OrderMessageRequestInItem item : items) {
            sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            // The quantity is added before the lookup, so unmatched items still count in the
            // totals. For example, a matched item with qty 2 and an unmatched item with qty 3 give
            // sendNum 5.
            sendNum = sendNum.add(new BigDecimal(item.getQty()));
            OcContractGoodsDomain ocContractGoodsDomain = ocContractGoodsDomainMap.get(item.getOuter_oi_id());
            if(null == ocContractGoodsDomain){
                logger.error(SYS_CODE + ".makeSgSendGoodsDomain is null", contractReDomain.getContractBillcode() + "==" + item.getOuter_oi_id());
                continue;
            }
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
            }catch (Exception e){
                throw new ApiException(SYS_CODE + ".makeSgSendGoodsDomain.copy.e", e);
            }
            // Line money is the contract price times the pushed quantity, e.g. price 10.5 and qty
            // 2 give 21.0, and it is added to the running total.
            sgSendgoodsGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsPrice().multiply(new BigDecimal(item.getQty())));
            money = money.add(sgSendgoodsGoodsDomain.getContractGoodsMoney());
            // The pushed qty is written to all three quantity fields of the line, whatever the
            // contract originally held.
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(new BigDecimal(item.getQty()));
            sgSendgoodsGoodsDomain.setGoodsNum(new BigDecimal(item.getQty()));
            sgSendgoodsGoodsDomain.setGoodsCamount(new BigDecimal(item.getQty()));
            sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
        }

        // The header totals mix sources: sendNum includes unmatched items, but money sums only
        // matched lines. In the example above, goodsNum is 5 while the line quantities sum to 2.
        sgSendgoodsDomain.setContractSendnum(sendNum);
        sgSendgoodsDomain.setGoodsNum(sendNum);
        sgSendgoodsDomain.setGoodsMoney(money);
        sgSendgoodsDomain.setDataBmoney(money);
        sgSendgoodsDomain.setDataBnum(sendNum);

        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
        // The package number, name and mode come from the message, overriding anything copied from
        // the contract.
        sgSendgoodsDomain.setPackageBillno(orderMessageRequestIn.getL_id());
        sgSendgoodsDomain.setPackageName(orderMessageRequestIn.getLogistics_company());
        sgSendgoodsDomain.setPackageMode(orderMessageRequestIn.getLc_id());
        return  sgSendgoodsDomain;
    }

    /**
     * Expands one contract goods line into its related goods. Null input returns null. Any
     * goodsPro other than "5" returns an empty list. For "5" it queries relations of type "3" for
     * the line's tenant and goods code, and makes one new line per relation.
     */
    public List<OcContractGoodsDomain> makeOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            logger.error(SYS_CODE + ".makeOcContractGoodsDomain", "is null");
            return null;
        }
        Map<String, Object> rsGoodsRelMap = new HashMap<>();
        Map<String, Object> rsGoodsRelMapStr = new HashMap<>();
        List<OcContractGoodsDomain> orderGoodsDomains = new ArrayList<>();


        if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsPro()) && ocContractGoodsDomain.getGoodsPro().equals("5")) {
            //查询销售关系表
            rsGoodsRelMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            rsGoodsRelMap.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
            rsGoodsRelMap.put("goodsRelType", "3");

            // The query filter is sent as a JSON string under the key "map", with null values left
            // out.
            rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
            QueryResult<RsGoodsRel> queryResutl = getQueryResutl("rs.goodsOther.queryGoodsRelPage", rsGoodsRelMapStr, RsGoodsRel.class);
            if (ListUtil.isNotEmpty(queryResutl.getList())) {
                List<RsGoodsRel> rsGoodsRelList = queryResutl.getList();
                if (ListUtil.isNotEmpty(rsGoodsRelList)) {
                    for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
                        OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                        try {
                            // Each new line starts as a copy of the original contract line.
                            BeanUtils.copyAllPropertys(contractGoodsDomain, ocContractGoodsDomain);
                        } catch (Exception e) {
                            throw new ApiException(SYS_CODE + ".makeOcContractGoodsDomain.copy.e", e);
                        }
                        try {
                            // Relation properties are copied second, so same-named fields take the
                            // relation's values.
                            BeanUtils.copyAllPropertys(contractGoodsDomain, rsGoodsRel);
                        } catch (Exception e) {
                            throw new ApiException(SYS_CODE + ".makeOcContractGoodsDomain.copy1.e", e);
                        }
                        // Price and code come from the relation, so makeSgSendGoodsDomain matches
                        // items against the relation code and prices them at its goods relation
                        // price.
                        contractGoodsDomain.setContractGoodsPrice(rsGoodsRel.getGoodsRelNprice());
                        contractGoodsDomain.setContractGoodsCode(rsGoodsRel.getGoodsRelCode());
                        orderGoodsDomains.add(contractGoodsDomain);
                    }
                }
            }
        }
        return orderGoodsDomains;
    }

    private List<SgGoodsNumDomain> makeSgGoodsNumDomainList(OrderMessageRequestIn orderMessageRequestIn){
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<>();

        return sgGoodsNumDomains;
    }

    /**
     * Sends the shipment as JSON under "sgSendgoodsDomain" to the internal save API and returns
     * the raw reply string, which sendOrder and logisticsUpload compare with "success".
     */
    private String saveSgSendGoods(SgSendgoodsDomain sgSendgoodsDomain){
        String apiCode = "sg.sgOccontract.sendSaveManyPoolSendgoodsJst";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Sends the goods-number list as JSON to the contract update API and parses the reply as
     * ResponseDomain. On a failed reply it logs the first element's contract bill code, so the
     * list must not be empty in that case.
     */
    private ResponseDomain updateContractPayAndSgContract(List<SgGoodsNumDomain> sgGoodsNumDomainList){
        String apiCode = "oc.contract.updateContractPayAndSgContract";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
        String json = internalInvoke(apiCode, paramMap);
        ResponseDomain jsonToObject = (ResponseDomain)JsonUtil.buildNormalBinder().getJsonToObject(json, ResponseDomain.class);
        if(!jsonToObject.isSuccess()){
            logger.error(SYS_CODE + "updateContractPayAndSgContract josn =", sgGoodsNumDomainList.get(0).getContractBillcode() + "=" + json);
        }
        return jsonToObject;
    }

}
