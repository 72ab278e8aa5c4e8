/*
 * Pushes order trades and return trades to a remote trade API, and looks up a trade's status
 * there. Each sendSaveContractNN entry point checks for null and passes the order to getContract
 * with a fixed status code. returnSaveContract reads the tenant's endpoint and credentials and
 * passes them to returnContract. Both builders turn the goods list into order lines and split the
 * receipt address into province, city, district and detail. They then serialize a one-element
 * trade list to JSON and post it to trade_push.php with the tenant's shop number. queryContract
 * calls trade_query.php by source trade id and returns the first trade's status.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service.impl;

import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractGoodsDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.WdTrade;
import com.talvibex.laser.bus.ext.data.wangdian.service.ContractService;
import com.talvibex.laser.bus.ext.data.wangdian.utils.DmUtil;
import com.talvibex.laser.bus.ext.data.wangdian.utils.WdtClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Results come back as the strings "success" and "error", and some failures are raised as
 * ApiException instead, so callers have to handle both.
 */
public class ContractServicelmpl extends BaseServiceImpl implements ContractService {


    /**
     * Prefix for the log messages and ApiException texts raised in this class.
     */
    private static final String SYS_CODE = "wd.WdContractServicelmpl";

    /**
     * Sends the order with status "10". getContract treats 10 as unpaid, so the trade goes out
     * with pay_status "0" and paid "0". A null domain returns "error" without any remote call.
     */
    @Override
    public String sendSaveContract10(OcContractDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "10");
        return contract;
    }

    /**
     * Same as sendSaveContract10 but with status "30". getContract treats this status as paid, so
     * paid is computed from the goods lines and postage.
     */
    @Override
    public String sendSaveContract30(OcContractDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "30");
        return contract;
    }

    /**
     * Same flow with status "40", sent as paid with a computed paid amount.
     */
    @Override
    public String sendSaveContract40(OcContractDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "40");
        return contract;
    }

    /**
     * Same flow with status "50", sent as paid with a computed paid amount.
     */
    @Override
    public String sendSaveContract50(OcContractDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "50");
        return contract;
    }

    /**
     * Same flow with status "70", sent as paid with a computed paid amount.
     */
    @Override
    public String sendSaveContract70(OcContractDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "70");
        return contract;
    }

    /**
     * Same flow with status "80", sent as paid with a computed paid amount.
     */
    @Override
    public String sendSaveContract80(OcContractDomain ocContractDomain) throws ApiException {
        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "80");
        return contract;
    }

    /**
     * Same flow with status "90", which getContract sends as unpaid, just like 10.
     */
    @Override
    public String sendSaveContract90(OcContractDomain ocContractDomain) throws ApiException {

        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
        String contract = getContract(ocContractDomain, "90");
        return contract;
    }


    /**
     * Builds and pushes one trade for the given status, and copies status into trade_status and
     * into each order line's status. An IOException, an empty goods list or an empty parsed
     * response gives "error". Response code "0" gives "success". A blank response or any other
     * code throws ApiException.
     */
    public String getContract(OcContractDomain ocContractDomain, String status) {


        String url = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdUrl", "url");
        String sid = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdSid", "app_id");
        String appkey = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdAppkey", "appkey");
        String appsecret = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdAppsecret", "appsecret");

        // A new client is built on each call from the tenant's endpoint and credentials, and the
        // instance is not reused.
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);

        List<Map<String, Object>> trade_list = new ArrayList<>();
        List<Map<String, Object>> order_list = new ArrayList<>();

        // Checked before any goods are read, so an order with no lines is never pushed.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".goodsList:isnull");
            return "error";
        }


        // Running totals across all lines. tempPrice is the sum of list price times quantity, and
        // share_discount is the sum of the per-line discounts; both feed paid below.
        BigDecimal tempPrice = new BigDecimal(0d).setScale(3);
        BigDecimal share_discount = new BigDecimal(0d).setScale(3);

        for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {

            // Null prices are replaced on the caller's own goods objects, so the change is still
            // visible after this method returns. The replacement has to come before the
            // subtraction below, which would otherwise throw NullPointerException.
            if (null == goods.getContractGoodsPrice()) {
                goods.setContractGoodsPrice(BigDecimal.ZERO);
            }
            if (null == goods.getPricesetNprice()) {
                goods.setPricesetNprice(BigDecimal.ZERO);
            }
            Map<String, Object> order_1 = new HashMap<>();
            order_1.put("oid", goods.getContractGoodsCode());// 子订单号
            order_1.put("num", goods.getGoodsCamount());// 商品数量
            order_1.put("price", goods.getPricesetNprice());// 商品单价
            order_1.put("status", status); // 客代单状态
            order_1.put("refund_status", 0); // 退款状态
            order_1.put("goods_id", goods.getGoodsNo()); //商品编号
            order_1.put("spec_id", goods.getSkuNo()); //规格编号
            order_1.put("spec_no", goods.getSkuNo()); //规格码
            order_1.put("goods_name", goods.getGoodsName()); //商品名称
            order_1.put("discount", 0);//订单优惠金额
            order_1.put("adjust_amount", 0);//子订单调整金额
            // The per-unit discount is list price minus contract price, and the line discount is
            // that times quantity. For example, list 12.5, contract 10 and quantity 2 give
            // share_discount 5.0. A contract price above list gives a negative discount.
            BigDecimal sum = goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());
            order_1.put("share_discount", sum.multiply(goods.getGoodsCamount()));//分摊优惠金额
            order_list.add(order_1);
            // Summed with the same quantities as the line's share_discount, so the trade totals
            // agree with the sum of the order lines.
            tempPrice = tempPrice.add(goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
            share_discount = share_discount.add(sum.multiply(goods.getGoodsCamount()));
        }


        // A single trade map per call. Its trade_status repeats the status already given to every
        // order line.
        Map<String, Object> trade_1 = new HashMap<>();
        trade_1.put("tid", ocContractDomain.getContractBillcode()); //原始单号
        trade_1.put("trade_status", status);//客代单状态
        trade_1.put("delivery_term", 1); //发货条件 1按款到发货
        trade_1.put("trade_time", ocContractDomain.getGmtCreate()); //下单时间
        trade_1.put("buyer_nick", ocContractDomain.getMemberBname()); //买家昵称
        String arrdress = ocContractDomain.getGoodsReceiptArrdess();
        /*省 市 区 明细*/
        String receiver_province = "";
        String receiver_city = "";
        String receiver_district = "";
        String receiver_address = "";


        if (StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8) {
            // The address is split by fixed character positions: the first 2 characters become the
            // province, the next 3 the city, the next 3 the district, and the rest the detail. For
            // example, an address of 10 characters splits 2/3/3/2. A non-blank address shorter
            // than 8 characters is sent whole as the detail, and names of other
            // lengths are cut at the wrong place.
            receiver_province = arrdress.substring(0, 2);

            receiver_city = arrdress.substring(2, 5);

            receiver_district = arrdress.substring(5, 8);

            receiver_address = arrdress.substring(8);

        } else if (StringUtils.isNotBlank(arrdress)) {
            receiver_address = arrdress;
        }

        trade_1.put("receiver_province", receiver_province); //收货人省
        trade_1.put("receiver_city", receiver_city); //收货人市XX市
        trade_1.put("receiver_district", receiver_district); //收货人区XX区
        trade_1.put("receiver_address", receiver_address); //收货人详细地址
        trade_1.put("receiver_mobile", ocContractDomain.getGoodsReceiptPhone()); //收货人手机号
        trade_1.put("buyer_message", ocContractDomain.getContractRemark()); //买家留言
        trade_1.put("receiver_name", ocContractDomain.getGoodsReceiptMem()); //收货人姓名

        // Postage is sent as it is, even when null, while the paid calculation below counts a null
        // postage as zero.
        trade_1.put("post_amount", ocContractDomain.getGoodsLogmoney());//邮费

        trade_1.put("cod_amount", BigDecimal.ZERO);//货到付款代收款
        trade_1.put("other_amount", BigDecimal.ZERO);//其他费用

        // Only statuses 10 and 90 are sent as unpaid. Every other status gets a computed paid
        // amount and pay_status "2".
        if (!"10".equals(status) && !"90".equals(status)) {
            BigDecimal post_amount = null == ocContractDomain.getGoodsLogmoney() ? BigDecimal.ZERO : ocContractDomain.getGoodsLogmoney();

            // The paid amount is the list total minus the shared discount plus postage. For
            // example, two lines of 3 x 10.000 and 1 x 5.000 sold at 9 and 5 give tempPrice 35,
            // share_discount 3 and postage 6, so paid is 38.000. A null postage counts as
            // zero. The result is rounded half up to 3 decimals.
            BigDecimal paid = tempPrice.subtract(share_discount).add(post_amount).setScale(3, BigDecimal.ROUND_HALF_UP);

			logger.error("wd.WdContractServicelmpl===========paid===========", "paid="+paid);

            trade_1.put("paid", paid); //实付(商品实收)
            trade_1.put("pay_status", "2"); //已支付的
        } else {
            trade_1.put("pay_status", "0"); //未支付的
            // Here paid is the string "0", while the paid branch sends a BigDecimal, so the JSON
            // value type differs between the two cases.
            trade_1.put("paid", "0");
        }
        // The trade list always holds exactly this one trade, with all order lines nested under
        // it.
        trade_1.put("order_list", order_list);
        trade_list.add(trade_1);

        // The trade list travels as a JSON string inside a flat string-to-string parameter map,
        // next to the tenant's shop_no.
        String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);

        String shop_no = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");

        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_no", shop_no);
        params.put("trade_list", trade_list_json);

        logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));

        String response = "";
        try {
            // The tenant code is passed to execute. An IOException is logged with the request
            // parameters and reported as "error" rather than thrown.
            response = client.execute("trade_push.php", params, ocContractDomain.getTenantCode());
        } catch (IOException e) {
            logger.error(SYS_CODE + ".saveSendgoods.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
            return "error";
        }

        if (StringUtils.isNotBlank(response)) {
            // The response is parsed with String values, so code is compared directly against the
            // string "0".
            Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
            if (MapUtil.isEmpty(jsonToMap)) {
                logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
                return "error";
            }
            if ("0".equals(jsonToMap.get("code"))) {  //判断是否成功
                return "success";
            } else {
                logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                // A non-zero code is raised as ApiException here, whereas returnContract returns
                // "error" for the same case.
                throw new ApiException(SYS_CODE + "请求报错");
            }

        } else {
            logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
            // A blank response is treated as a failed call and raised as ApiException.
            throw new ApiException(SYS_CODE + "请求报错");
        }
    }

    /**
     * Pushes a return for the order by reading the tenant's endpoint and credentials and
     * delegating to returnContract, whose result is returned unchanged. A null domain returns
     * "error" before any lookup.
     */
    @Override
    public String returnSaveContract(OcContractDomain ocContractDomain) throws ApiException {

        logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }


        String url = "";
        url = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdUrl", "url");

        String sid = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdSid", "app_id");
        String appkey = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdAppkey", "appkey");
        String appsecret = DmUtil.getUrl(ocContractDomain.getTenantCode(), "wdAppsecret", "appsecret");

        String contract = returnContract(ocContractDomain, sid, appkey, appsecret, url);


        return contract;
    }

    /**
     * Looks up a trade by source trade id and shop, and returns the first returned trade's
     * trade_status as a string. It returns null when the call succeeds but lists no trades. It
     * returns "error" on IOException, a blank or empty response, or any code other than "0".
     */
    @Override
    public String queryContract(String tenantCode, String contractBillcode) throws ApiException {

        String url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
        String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
        String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
        String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");

        WdtClient client = new WdtClient(sid, appkey, appsecret, url);

        Map<String, String> params = new HashMap<String, String>();
        params.put("src_tid", contractBillcode);
        String shop_no = DmUtil.getUrl(tenantCode, "zsSendgoodsShop_no", "shop_no");
        params.put("shop_no", shop_no);
        String response = "";
        try {
            logger.error(SYS_CODE + ".queryContract.client", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
            response = client.execute("trade_query.php", params, tenantCode);
            logger.error(SYS_CODE + ".queryContract.response", "response" + response);
        } catch (IOException e) {
            logger.error(SYS_CODE + ".queryContract.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
            return "error";
        }

        if (StringUtils.isNotBlank(response)) {
            // Values are parsed as Object so that trades keeps its nested structure. For the same
            // reason, code is compared through String.valueOf, which matches both a numeric 0 and
            // the string "0".
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            if (MapUtil.isEmpty(jsonToMap)) {
                logger.error(SYS_CODE + ".queryContract.jsonToMap", "response" + response);
                return "error";
            }
            if ("0".equals(String.valueOf(jsonToMap.get("code")))) {  //判断是否成功
                // trades is serialized back to JSON and parsed again to turn the generic map
                // structure into typed WdTrade objects.
                List<WdTrade> trade_list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("trades")), WdTrade.class);
                if (ListUtil.isNotEmpty(trade_list)) {
                    // Only the first trade is read, and any further trades in the response are
                    // ignored.
                    return String.valueOf(trade_list.get(0).getTrade_status());
                }
                return null;
            }

        }
        return "error";
    }

    /**
     * Stand-alone call to trade_query.php with fixed credentials and a fixed trade id, printing
     * the raw response and the parsed trades. It uses execute without a tenant code. An
     * IOException is ignored, which leaves response empty, so nothing further runs.
     */
    public static void main(String[] args) {
        String url = "https://sandbox.wangdian.cn/openapi2/";
        String sid = "YOUR_SID";
        String appkey = "YOUR_APPKEY";
        String appsecret = "YOUR_APPSECRET";
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);

        Map<String, String> params = new HashMap<String, String>();
        params.put("src_tid", "785452682375221339");
        params.put("shop_no", "sample-shop-test");
        String response = "";
        try {
            response = client.execute("trade_query.php", params);
            System.out.println(response);
        } catch (IOException e) {

        }

        if (StringUtils.isNotBlank(response)) {
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            if (MapUtil.isEmpty(jsonToMap)) {
            }
            if ("0".equals(String.valueOf(jsonToMap.get("code")))) {  //判断是否成功
                List<WdTrade> trade_list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("trades")), WdTrade.class);

                System.out.println(JsonUtil.buildNormalBinder().toJson(trade_list));
            }

        }
    }

    /**
     * Builds and pushes a return trade with trade_status 70, pay_status "2" and refund_status 3 on
     * each line. paid is taken from getDataBmoney instead of being computed. Unlike getContract,
     * it sends spec_no from the SKU name and returns "error" for a non-zero response code.
     */
    public String returnContract(OcContractDomain ocContractDomain, String sid, String appkey, String appsecret, String url) {

        WdtClient client = new WdtClient(sid, appkey, appsecret, url);

        List<Map<String, Object>> trade_list = new ArrayList<>();
        List<Map<String, Object>> order_list = new ArrayList<>();

        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".returnContract.goodsList:isnull");
            return "error";
        }

        for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
            // Null prices are defaulted on the caller's goods before the discount subtraction
            // below, as in getContract.
            if (null == goods.getContractGoodsPrice()) {
                goods.setContractGoodsPrice(BigDecimal.ZERO);
            }
            if (null == goods.getPricesetNprice()) {
                goods.setPricesetNprice(BigDecimal.ZERO);
            }
            Map<String, Object> order_1 = new HashMap<>();
            order_1.put("oid", goods.getContractGoodsCode());// 子订单号
            order_1.put("num", goods.getGoodsCamount());// 商品数量
            order_1.put("price", goods.getPricesetNprice());// 商品单价
            order_1.put("status", 70); // 客代单状态
            order_1.put("refund_status", 3); // 退款状态
            order_1.put("goods_id", goods.getGoodsNo()); //商品编号
            order_1.put("spec_id", goods.getSkuNo()); //规格编号
            order_1.put("spec_no", goods.getSkuName()); //规格码
            order_1.put("goods_name", goods.getGoodsName()); //商品名称
            order_1.put("discount", 0);//订单优惠金额
            order_1.put("adjust_amount", 0);//子订单调整金额

            // Same per-line discount as getContract, list minus contract price times quantity, but
            // nothing is summed because paid comes from the order.
            BigDecimal sum = goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());
            order_1.put("share_discount", sum.multiply(goods.getGoodsCamount()));//分摊优惠金额

            order_list.add(order_1);
        }


        Map<String, Object> trade_1 = new HashMap<>();
        trade_1.put("tid", ocContractDomain.getContractBillcode()); //原始单号
        trade_1.put("trade_status", 70);//客代单状态
        trade_1.put("pay_status", "2"); //已支付的
        trade_1.put("delivery_term", 1); //发货条件 1按款到发货
        trade_1.put("trade_time", ocContractDomain.getGmtCreate()); //下单时间
        trade_1.put("buyer_nick", ocContractDomain.getMemberBname()); //买家昵称


        String arrdress = ocContractDomain.getGoodsReceiptArrdess();
        /*省 市 区 明细*/
        String receiver_province = "";
        String receiver_city = "";
        String receiver_district = "";
        String receiver_address = "";


        // Uses the same fixed 2/3/3 character split as getContract, with shorter non-blank
        // addresses sent whole as the detail.
        if (StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8) {
            receiver_province = arrdress.substring(0, 2);

            receiver_city = arrdress.substring(2, 5);

            receiver_district = arrdress.substring(5, 8);

            receiver_address = arrdress.substring(8);

        } else if (StringUtils.isNotBlank(arrdress)) {
            receiver_address = arrdress;
        }
        trade_1.put("receiver_province", receiver_province); //收货人省
        trade_1.put("receiver_city", receiver_city); //收货人市XX市
        trade_1.put("receiver_district", receiver_district); //收货人区XX区
        trade_1.put("receiver_address", receiver_address); //收货人详细地址
        trade_1.put("receiver_mobile", ocContractDomain.getGoodsReceiptPhone()); //收货人手机号
        trade_1.put("buyer_message", ocContractDomain.getContractRemark()); //买家留言
        trade_1.put("receiver_name", ocContractDomain.getGoodsReceiptMem()); //收货人姓名

        trade_1.put("post_amount", ocContractDomain.getGoodsLogmoney());//邮费

        trade_1.put("cod_amount", BigDecimal.ZERO);//货到付款代收款
        trade_1.put("other_amount", BigDecimal.ZERO);//其他费用

        trade_1.put("paid", ocContractDomain.getDataBmoney());//实付(商品实收)

        trade_1.put("order_list", order_list);
        trade_list.add(trade_1);

        String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);

        // The request has the same shape as in getContract: the tenant's shop_no plus the
        // one-trade JSON list.
        String shop_no = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");

        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_no", shop_no);
        params.put("trade_list", trade_list_json);

        String response = "";
        try {
            response = client.execute("trade_push.php", params, ocContractDomain.getTenantCode());
        } catch (IOException e) {
            logger.error(SYS_CODE + ".returnContract.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
            return "error";
        }
        // Logged after the call, so a successful push also records the parameters that were sent.
        logger.error(SYS_CODE + ".returnContract.trade_list", "trade_list" + JsonUtil.buildNonDefaultBinder().toJson(params));

        if (StringUtils.isNotBlank(response)) {
            Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
            logger.error(SYS_CODE + ".returnContract.jsonToMap", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
            if (MapUtil.isEmpty(jsonToMap)) {
                logger.error(SYS_CODE + ".returnContract.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
                return "error";
            }
            if ("0".equals(jsonToMap.get("code"))) {  //判断是否成功
                return "success";
            } else {
                // A non-zero code is logged and returned as "error" without throwing.
                logger.error(SYS_CODE + ".returnContract.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                return "error";
            }

        } else {
            // A blank response throws ApiException. It is the only failure in this method that is
            // not returned as "error".
            logger.error(SYS_CODE + ".returnContract.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
            throw new ApiException(SYS_CODE + "请求报错");
        }


    }


}
