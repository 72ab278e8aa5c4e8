/*
 * Sends local contracts to the remote order service as signed form requests and interprets the
 * replies. Each upload path first checks the contract and looks up the member's user, whose
 * company code becomes the numeric shop id. It then builds one OrderUploadRequest per contract
 * with its goods lines, reads the URL, app key, secret and token from tenant settings, signs the
 * parameters and posts them. Successful single and batch uploads write the returned order id back
 * onto the contract through an internal API. simpleOrderRe works in the other direction: it pages
 * through recently cancelled and deleted orders and hands each matching send-goods record back.
 * sendSaveMessageSendgoods builds a message for the buyer and passes it to an internal message
 * API.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OrderGoodsDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OrderPayDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.ext.bus.jushuitan.request.OrderUploadRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.request.OrdersOutQueryRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrderUploadData;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrderUploadDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrderUploadResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryData;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryResPonse;
import com.talvibex.laser.service.ext.bus.jushuitan.service.OrderService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings, token, user, HTTP and internal-API helpers that are called unqualified below, and
 * logger, are inherited from DateBaseService.
 */
public class OrderServiceImpl extends DateBaseService implements OrderService {

    private final static String SYS_CODE = "OrderServiceImpl";
    /**
     * Uploads one contract as a one-element array. Failures before the request, and most failures
     * after it, return "error". Bad numbers, null values and a non-zero reply code surface as
     * exceptions.
     */
    @Override
    public String saveOrder(OcContractReDomain ocContractDomain) {
        // A null contract is rejected before any lookup, so nothing remote is called.
        if (null == ocContractDomain){
            logger.error("OrderServiceImpl.saveOrder is null");
            return "error";
        }

        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // With no goods lines there is nothing to upload. The bill code is logged so the contract
        // can be identified.
        if (ListUtil.isEmpty(goodsList)){
            logger.error("OrderServiceImpl.saveOrder goodsList is null",ocContractDomain.getContractBillcode());
            return "error";
        }
        // The member's user record supplies the shop id through its company code, so an unknown
        // member stops the upload.
        UmUserinfo user = getUser(ocContractDomain.getTenantCode(),ocContractDomain.getMemberCode());
        if (null == user){
            logger.error("OrderServiceImpl.saveOrder getUser is null");
            return "error";
        }
        // Missing timestamps are filled in on the caller's object. gmtCreate must be set first
        // because gmtModified copies it. In the other order gmtModified would stay null and
        // getDataStr would throw.
        if (null == ocContractDomain.getGmtCreate()){
            ocContractDomain.setGmtCreate(new Date());
        }
        if (null == ocContractDomain.getGmtModified()){
            ocContractDomain.setGmtModified(ocContractDomain.getGmtCreate());
        }
        // A blank company code means the member has no bound shop, and the request would have no
        // shop id.
        String shopId = user.getCompanyCode();
        if (StringUtils.isBlank(shopId)){
            logger.error("OrderServiceImpl.saveOrder shopId  is null");
            return "error";
        }
        // The payload is a JSON array even for a single order, so this one order is wrapped in a
        // list.
        ArrayList<OrderUploadRequest> orderUploadRequests = new ArrayList<>();
        OrderUploadRequest orderUploadRequest = new OrderUploadRequest();
        // shopId must be a plain integer string; any other value throws NumberFormatException out
        // of the method instead of returning "error".
        orderUploadRequest.setShop_id(Integer.parseInt(shopId));
        // so_id carries the local contract bill code. The batch path later matches results back to
        // contracts by this value.
        orderUploadRequest.setSo_id(ocContractDomain.getContractBillcode());
        // order_date is the creation time, which may be the current time filled in above.
        orderUploadRequest.setOrder_date(getDataStr(ocContractDomain.getGmtCreate()));
        orderUploadRequest.setShop_status(getState(ocContractDomain.getDataState()));  // 根据状态处理
        // shop_buyer_id is given the buyer's name, not a code.
        orderUploadRequest.setShop_buyer_id(ocContractDomain.getMemberBname());
        // The result of makeAddress is ignored here, so a blank or short address still uploads
        // with empty receiver fields. Only saveOrderBatch rejects such orders.
        makeAddress(orderUploadRequest,ocContractDomain.getGoodsReceiptArrdess());
        // The single receipt phone fills both the phone and the mobile field.
        orderUploadRequest.setReceiver_name(ocContractDomain.getGoodsReceiptMem());
        orderUploadRequest.setReceiver_phone(ocContractDomain.getGoodsReceiptPhone());
        orderUploadRequest.setReceiver_mobile(ocContractDomain.getGoodsReceiptPhone());
        // Here pay_amount is dataBmoney, while both cancel paths send contractMoney.
        orderUploadRequest.setPay_amount(ocContractDomain.getDataBmoney());
        // A null freight becomes zero on the caller's object, so the request never carries a null
        // freight.
        if (null == ocContractDomain.getGoodsLogmoney()){
            ocContractDomain.setGoodsLogmoney(BigDecimal.ZERO);
        }
        // Only dataState 2 attaches a payment record, with the pay date taken from the creation
        // time and the amount from contractMoney. Unboxing throws if dataState is null.
        if (2 == ocContractDomain.getDataState()){
            OrderPayDomain orderPayDomain = new OrderPayDomain();
            orderPayDomain.setOuter_pay_id("*************");
            orderPayDomain.setPay_date(getDataStr(ocContractDomain.getGmtCreate()));
            orderPayDomain.setAmount(ocContractDomain.getContractMoney());
            // The buyer account is the buyer member code, and the seller account is the contract's
            // own member code.
            orderPayDomain.setBuyer_account(ocContractDomain.getMemberBcode());
            orderPayDomain.setSeller_account(ocContractDomain.getMemberCode());
            orderPayDomain.setPayment("线上");
            orderUploadRequest.setPay(orderPayDomain);
        }
        orderUploadRequest.setFreight(ocContractDomain.getGoodsLogmoney());
        orderUploadRequest.setShop_modified(getDataStr(ocContractDomain.getGmtModified()));
        // The picture prefix setting is read once per order and applied to every line through
        // makeOcPic.
        String picUrl = getPicPre(ocContractDomain.getTenantCode());
        List<OrderGoodsDomain> orderGoodsDomains = new ArrayList<>();
        OrderGoodsDomain orderGoodsDomain = null;
        // remarkmap collects presale notes from plain lines here and from bundle components inside
        // makeOrderGoodsDomains, keyed by SKU number. A repeated SKU keeps only its last note.
        Map<String, String> remarkmap = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // goodsPro "5" marks a bundle, which is expanded into its component items through the
            // goods relation query. All other lines are copied one to one.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsPro())
                    && ocContractGoodsDomain.getGoodsPro().equals("5")){  // 商品是套装,转换成单品
                 // A null result is skipped by the isNotEmpty check. A bundle with no relation
                 // records adds no lines at all.
                 List<OrderGoodsDomain> orderGoodsDomains1 = makeOrderGoodsDomains(ocContractGoodsDomain,picUrl,remarkmap);
                if (ListUtil.isNotEmpty(orderGoodsDomains1)){
                    orderGoodsDomains.addAll(orderGoodsDomains1);
                }
            }else {
                // A new line object is created for each goods line. Reusing one object would make
                // every list entry the same instance.
                orderGoodsDomain = new OrderGoodsDomain();
                orderGoodsDomain.setSku_id(ocContractGoodsDomain.getSkuNo());
                orderGoodsDomain.setShop_sku_id(ocContractGoodsDomain.getSkuCode());
                // amount and base_price are copied from the two stored money fields without being
                // recomputed.
                orderGoodsDomain.setAmount(ocContractGoodsDomain.getContractGoodsMoney());
                orderGoodsDomain.setBase_price(ocContractGoodsDomain.getContractGoodsInmoney());
                // intValue drops any fraction of the quantity, for example 2.5 becomes 2. A null
                // goodsCamount throws.
                orderGoodsDomain.setQty(ocContractGoodsDomain.getGoodsCamount().intValue());
                orderGoodsDomain.setName(ocContractGoodsDomain.getGoodsName());
                // outer_oi_id links the remote item back to the local contract goods code.
                orderGoodsDomain.setOuter_oi_id(ocContractGoodsDomain.getContractGoodsCode());
                orderGoodsDomain.setPic(makeOcPic(ocContractGoodsDomain, picUrl));
                // For presale lines, goodsSpec3 is used as the line remark and is also collected
                // into the order-level remark keyed by SKU number.
                if ("Presale".equals(ocContractGoodsDomain.getGoodsSpec2())){
                    orderGoodsDomain.setRemark(ocContractGoodsDomain.getGoodsSpec3());
                    remarkmap.put("商品编码"+ocContractGoodsDomain.getSkuNo(),"预售发货"+ocContractGoodsDomain.getGoodsSpec3());
                }
                orderGoodsDomains.add(orderGoodsDomain);
            }

        }
        // The items hold the expanded bundle components in place of the bundle lines, in
        // goods-list order.
        orderUploadRequest.setItems(orderGoodsDomains);
        // The order remark is the Map's toString form, such as "{key=value}", with unspecified
        // entry order. An empty map gives "{}".
        orderUploadRequest.setRemark(remarkmap.toString());
        orderUploadRequests.add(orderUploadRequest);
        // appkey 、access_token、secret入码表
        // domin code saveOrderUrl
        String url = getDdFalgSetting(ocContractDomain.getTenantCode(),"saveOrderUrl", "saveOrderUrl", "");
        String appkey = getDdFalgSetting(ocContractDomain.getTenantCode(),"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(ocContractDomain.getTenantCode(),"jstsecret", "jstsecret", "");
        // The access token is fetched on every call for this tenant.
        String access_token = gettoken("jushuitan",ocContractDomain.getTenantCode());
        // 获取基本参数
        Map<String, String> params = new HashMap<>();
        // These common parameters are signed together with biz, and every value is a string.
        params.put("app_key", appkey);
        params.put("access_token", access_token);
        // The timestamp is in seconds since the epoch. For example, 1700000000456 ms gives
        // "1700000000".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "2");
        params.put("charset", "utf-8");
        // 添加自定义参数
        params.put("biz", JsonUtil.buildNonNullBinder().toJson(orderUploadRequests));
        // The request body is logged at error level on every call, before signing.
        logger.error("OrderServiceImpl.saveOrdernew" + params.get("biz"));
        // 生成签名
        String sign = SignUtil.getSign(secret, params);
        // sign is added only after the signature is computed, so it is not part of its own input.
        // Any change to params after this point would not be covered by the signature.
        params.put("sign", sign);
        // The signed map becomes a query string and is posted to the tenant's saveOrderUrl. A
        // blank reply counts as no usable answer.
        String parmStr = buildQuery(params);
        String responseStr = execute(parmStr,url);
        if (StringUtils.isBlank(responseStr)){
            logger.error("OrderServiceImpl.saveOrder responseStr is null");
            return "error";
        }
        // The reply is bound to OrderUploadResponse. Its code, its data, and each result's
        // issuccess and o_id decide the outcome below.
        OrderUploadResponse orderUploadResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr,OrderUploadResponse.class);
        // Any non-zero code is reported as a rate-limit exception whatever the real message, so
        // callers see a throw here but a plain "error" string for every other failure.
        if (0 != orderUploadResponse.getCode()){
            logger.error("OrderServiceImpl.saveOrder orderUploadResponse is error" + params.get("biz"),orderUploadResponse.getMsg());
            throw new RuntimeException("调用太频繁，请稍后重试");
        }
        // A zero code with no data, or with an empty result list, is still treated as a failure.
        OrderUploadData data = orderUploadResponse.getData();
        if (null == data){
            logger.error("OrderServiceImpl.saveOrder data is error" + params.get("biz"),responseStr);
            return "error";
        }
        List<OrderUploadDatas> datas = data.getDatas();
        if (ListUtil.isEmpty(datas)){
            logger.error("OrderServiceImpl.saveOrder datas is error" + params.get("biz"),responseStr);
            return "error";
        }
        // Each successful result writes the upstream o_id back onto this single contract. The
        // first failed entry stops processing and returns "error", leaving earlier updates in
        // place. A null o_id throws.
        for (OrderUploadDatas orderUploadDatas : datas) {
            if (orderUploadDatas.isIssuccess()){
                updateContractContractNbillcode(ocContractDomain.getContractBillcode(),orderUploadDatas.getO_id().toString(),ocContractDomain.getTenantCode());
            }else {
                logger.error("OrderServiceImpl.saveOrder orderUploadDatas is error" + params.get("biz"),responseStr);
                return "error";
            }
        }
        // This is reached only when every result succeeded and each o_id was written back.
        return "success";
    }
    /**
     * Expands a bundle line into one item per related goods record of relation type "3". Returns
     * null for null input, and returns an empty list when the line is not a bundle or has no
     * relations.
     */
    public List<OrderGoodsDomain>  makeOrderGoodsDomains(OcContractGoodsDomain ocContractGoodsDomain,String picUrl,Map<String, String> remarkmap){
            if (null == ocContractGoodsDomain){
                logger.error("OrderServiceImpl.makeOrderGoodsDomains","is null");
                return null;
            }
            // The query filter goes into rsGoodsRelMap. That map is serialized to JSON and passed
            // under the key "map".
            Map<String, Object> rsGoodsRelMap = new HashMap<>();
            Map<String, Object> rsGoodsRelMapStr = new HashMap<>();
            List<OrderGoodsDomain> orderGoodsDomains = new ArrayList<>();
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsPro()) && ocContractGoodsDomain.getGoodsPro().equals("5")){
                rsGoodsRelMap.put("tenantCode",ocContractGoodsDomain.getTenantCode());
                rsGoodsRelMap.put("goodsCode",ocContractGoodsDomain.getGoodsCode());
                // The tenant and the bundle's goods code scope the query, and goodsRelType "3"
                // picks the relation records that become component lines.
                rsGoodsRelMap.put("goodsRelType","3");
                rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
                // Only the list of the returned page result is used.
                QueryResult<RsGoodsRel> queryResutl = getQueryResutl("rs.goodsOther.queryGoodsRelPage",rsGoodsRelMapStr,RsGoodsRel.class);
                // queryResutl itself is dereferenced without a null check.
                if (ListUtil.isNotEmpty(queryResutl.getList())){
                   List<RsGoodsRel> rsGoodsRelList = queryResutl.getList();
                   if (ListUtil.isNotEmpty(rsGoodsRelList)){
                       for (RsGoodsRel rsGoodsRel : rsGoodsRelList){
                           OrderGoodsDomain orderGoodsDomain = new OrderGoodsDomain();
                           // The SKU number and SKU code come from the component record, not from
                           // the bundle line.
                           orderGoodsDomain.setSku_id(rsGoodsRel.getSkuNo());
                           orderGoodsDomain.setShop_sku_id(rsGoodsRel.getSkuCode());
                           // Both amount and base price are the bundle quantity times the
                           // component's unit price. For example, quantity 3 and nprice 10.00 give
                           // 30.00. A null price or quantity throws.
                           orderGoodsDomain.setAmount(ocContractGoodsDomain.getGoodsCamount().multiply(rsGoodsRel.getGoodsRelNprice()));
                           // base_price multiplies by pricesetNprice, while amount uses
                           // goodsRelNprice, so the two values can differ for the same component.
                           orderGoodsDomain.setBase_price(ocContractGoodsDomain.getGoodsCamount().multiply(rsGoodsRel.getPricesetNprice()));
                           // Each component gets the bundle's quantity, not a per-bundle component
                           // count.
                           orderGoodsDomain.setQty(ocContractGoodsDomain.getGoodsCamount().intValue());
                           orderGoodsDomain.setName(rsGoodsRel.getGoodsName());
                           // outer_oi_id is the relation code, so each component gets its own line
                           // id rather than the contract goods code.
                           orderGoodsDomain.setOuter_oi_id(rsGoodsRel.getGoodsRelCode());
                           // The picture is the bundle line's picture, reused for every component.
                           orderGoodsDomain.setPic(makeOcPic(ocContractGoodsDomain, picUrl));
                           if ("Presale".equals(ocContractGoodsDomain.getGoodsSpec2())){
                               orderGoodsDomain.setRemark(ocContractGoodsDomain.getGoodsSpec3());
                               // The remark key uses the component's SKU number, so each component
                               // gets its own entry carrying the bundle's presale note.
                               remarkmap.put("商品编码"+rsGoodsRel.getSkuNo(),"预售发货"+ocContractGoodsDomain.getGoodsSpec3());
                           }
                           orderGoodsDomains.add(orderGoodsDomain);
                       }
                   }
                }
            }
            // Components stay in the order the query returned them.
            return orderGoodsDomains;
    }

    /**
     * The picUrl setting may hold several comma-separated prefixes. If dataPic already contains
     * any of them, it is returned unchanged; otherwise the first prefix is prepended. A blank
     * picUrl leaves dataPic as is, and a blank dataPic gives "".
     */
    private String makeOcPic(OcContractGoodsDomain ocContractGoodsDomain, String picUrl) {
        if (StringUtils.isBlank(ocContractGoodsDomain.getDataPic())){
            return "";
        }
        String pic = "";
        boolean isNotPre = false;
        // The prefix test is a substring match anywhere in the path. With picUrl "p1,p2" and
        // dataPic "img/p2/x.jpg", p2 matches and the path comes back unchanged. With dataPic
        // "x.jpg" the result is "p1x.jpg".
        if (StringUtils.isNotBlank(picUrl)){
            String[] split = picUrl.split(",");
            for (String pre : split) {
                if (ocContractGoodsDomain.getDataPic().contains(pre)){
                    isNotPre = true;
                    break;
                }
            }
            pic =  split[0];
        }
        if (isNotPre){
            return  ocContractGoodsDomain.getDataPic() ;
        }
        return pic + ocContractGoodsDomain.getDataPic() ;
    }

    /**
     * Uploads many contracts in one signed request. It returns "success" or a readable failure
     * text, which is either a fixed reason or the service's own message.
     */
    @Override
    public String saveOrderBatch(List<OcContractReDomain> ocContractDomains) {
        if (ListUtil.isEmpty(ocContractDomains)){
            logger.error("OrderServiceImpl.saveOrderBatch is null");
            // Failures here return descriptive texts rather than "error", so callers can only test
            // for success by comparing with "success".
            return "上传失败,参数为空";
        }
        ArrayList<OrderUploadRequest> orderUploadRequests = new ArrayList<>();
        // The picture prefix, like the settings and token below, comes from the first contract's
        // tenant and is used for every contract in the batch.
        String picUrl = getPicPre(ocContractDomains.get(0).getTenantCode());
        // Every contract is checked and built before any request is sent. The first invalid
        // contract ends the whole batch, and nothing is uploaded.
        for (OcContractReDomain ocContractDomain : ocContractDomains){
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            if (ListUtil.isEmpty(goodsList)){
                logger.error("OrderServiceImpl.saveOrderBatch goodsList is null",ocContractDomain.getContractBillcode());
                return "上传失败,订单商品信息为空";
            }
            UmUserinfo user = getUser(ocContractDomain.getTenantCode(),ocContractDomain.getMemberCode());
            if (null == user){
                logger.error("OrderServiceImpl.saveOrderBatch getUser is null");
                return "上传失败,用户信息异常";
            }
            // Dates are filled in on each caller's contract object, even if a later contract ends
            // the batch.
            if (null == ocContractDomain.getGmtCreate()){
                ocContractDomain.setGmtCreate(new Date());
            }
            if (null == ocContractDomain.getGmtModified()){
                ocContractDomain.setGmtModified(ocContractDomain.getGmtCreate());
            }
            String shopId = user.getCompanyCode();
            if (StringUtils.isBlank(shopId)){
                logger.error("OrderServiceImpl.saveOrderBatch shopId  is null");
                return "上传失败,未绑定店铺";
            }
            OrderUploadRequest orderUploadRequest = new OrderUploadRequest();
            // A non-numeric company code throws here and escapes the batch, instead of returning a
            // reason text.
            orderUploadRequest.setShop_id(Integer.parseInt(shopId));
            orderUploadRequest.setSo_id(ocContractDomain.getContractBillcode());
            orderUploadRequest.setOrder_date(getDataStr(ocContractDomain.getGmtCreate()));
            orderUploadRequest.setShop_status(getState(ocContractDomain.getDataState()));  // 根据状态处理
            orderUploadRequest.setShop_buyer_id(ocContractDomain.getMemberBname());
            // Unlike the single-order paths, a bad address rejects the batch.
            String res = makeAddress(orderUploadRequest,ocContractDomain.getGoodsReceiptArrdess());
            if (!"success".equals(res)){
                return "上传失败,"+res;
            }

            orderUploadRequest.setReceiver_name(ocContractDomain.getGoodsReceiptMem());
            orderUploadRequest.setReceiver_phone(ocContractDomain.getGoodsReceiptPhone());
            orderUploadRequest.setReceiver_mobile(ocContractDomain.getGoodsReceiptPhone());
            orderUploadRequest.setPay_amount(ocContractDomain.getDataBmoney());
            if (null == ocContractDomain.getGoodsLogmoney()){
                ocContractDomain.setGoodsLogmoney(BigDecimal.ZERO);
            }
            if (2 == ocContractDomain.getDataState()){
                OrderPayDomain orderPayDomain = new OrderPayDomain();
                orderPayDomain.setOuter_pay_id("*************");
                orderPayDomain.setPay_date(getDataStr(ocContractDomain.getGmtCreate()));
                orderPayDomain.setAmount(ocContractDomain.getContractMoney());
                orderPayDomain.setBuyer_account(ocContractDomain.getMemberBcode());
                orderPayDomain.setSeller_account(ocContractDomain.getMemberCode());
                orderPayDomain.setPayment("线上");
                orderUploadRequest.setPay(orderPayDomain);
            }
            orderUploadRequest.setFreight(ocContractDomain.getGoodsLogmoney());
            orderUploadRequest.setShop_modified(getDataStr(ocContractDomain.getGmtModified()));

            // A fresh item list for each contract keeps each order's lines separate.
            List<OrderGoodsDomain> orderGoodsDomains = new ArrayList<>();
            OrderGoodsDomain orderGoodsDomain = null;
            // Bundles and presale remarks are not handled in the batch path. Every line is copied
            // as-is.
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                orderGoodsDomain = new OrderGoodsDomain();
                orderGoodsDomain.setSku_id(ocContractGoodsDomain.getSkuNo());
                orderGoodsDomain.setShop_sku_id(ocContractGoodsDomain.getSkuCode());
                orderGoodsDomain.setAmount(ocContractGoodsDomain.getContractGoodsMoney());
                orderGoodsDomain.setBase_price(ocContractGoodsDomain.getContractGoodsInmoney());
                orderGoodsDomain.setQty(ocContractGoodsDomain.getGoodsCamount().intValue());
                orderGoodsDomain.setName(ocContractGoodsDomain.getGoodsName());
                orderGoodsDomain.setOuter_oi_id(ocContractGoodsDomain.getContractGoodsCode());
                orderGoodsDomain.setPic(makeOcPic(ocContractGoodsDomain, picUrl));
                orderGoodsDomains.add(orderGoodsDomain);
            }
            orderUploadRequest.setItems(orderGoodsDomains);
            orderUploadRequests.add(orderUploadRequest);
        }
        // appkey 、access_token、secret入码表
        // domin code saveOrderUrl
        String url = getDdFalgSetting(ocContractDomains.get(0).getTenantCode(),"saveOrderUrl", "saveOrderUrl", "");
        String appkey = getDdFalgSetting(ocContractDomains.get(0).getTenantCode(),"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(ocContractDomains.get(0).getTenantCode(),"jstsecret", "jstsecret", "");
        String access_token = gettoken("jushuitan",ocContractDomains.get(0).getTenantCode());
        // 获取基本参数
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appkey);
        params.put("access_token", access_token);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "2");
        params.put("charset", "utf-8");
        // 添加自定义参数
        params.put("biz", JsonUtil.buildNonNullBinder().toJson(orderUploadRequests));
        // 生成签名
        String sign = SignUtil.getSign(secret, params);
        // biz here is a JSON array with one order per contract, in input order.
        params.put("sign", sign);
        String parmStr = buildQuery(params);
        String responseStr = execute(parmStr,url);
        if (StringUtils.isBlank(responseStr)){
            logger.error("OrderServiceImpl.saveOrderBatch responseStr is null");
            return  "上传失败,返回信息为空";
        }
        OrderUploadResponse orderUploadResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr,OrderUploadResponse.class);
        if (0 != orderUploadResponse.getCode()){
            logger.error("OrderServiceImpl.saveOrderBatch orderUploadResponse is error",orderUploadResponse.getMsg());
            // The upstream message is returned directly as the result text.
            return  orderUploadResponse.getMsg();
        }
        // A zero code with no data or no results is reported with its own fixed reason.
        OrderUploadData data = orderUploadResponse.getData();
        if (null == data){
            logger.error("OrderServiceImpl.saveOrderBatch data is error",responseStr);
            return "上传失败,返回data为空";
        }
        List<OrderUploadDatas> datas = data.getDatas();
        if (ListUtil.isEmpty(datas)){
            logger.error("OrderServiceImpl.saveOrderBatch datas is error",responseStr);
            return "上传失败,返回datas为空";
        }
        // Results are checked in reply order. Each success writes its o_id back before the next
        // result is checked, so a later failure leaves the earlier write-backs in place.
        for (OrderUploadDatas orderUploadDatas : datas) {
            if (orderUploadDatas.isIssuccess()){
                // The write-back uses so_id from each result, since the batch covers many
                // contracts.
                updateContractContractNbillcode(orderUploadDatas.getSo_id(),orderUploadDatas.getO_id().toString(),ocContractDomains.get(0).getTenantCode());
            }else {
                logger.error("OrderServiceImpl.saveOrderBatch orderUploadDatas is error",responseStr);
                return "上传失败,返回信息异常";
            }
        }
        // Every result succeeded and was written back.
        return "success";

    }
    /**
     * Reports a paid order as closed by sending it again through the same upload endpoint with a
     * fixed closed status. No order id is written back.
     */
    @Override
    public String saveOrderCancelAfterPay(OcContractReDomain ocContractDomain){
        if (null == ocContractDomain){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay is null");
            return "error";
        }

        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList)){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay goodsList is null",ocContractDomain.getContractBillcode());
            return "error";
        }
        UmUserinfo user = getUser(ocContractDomain.getTenantCode(),ocContractDomain.getMemberCode());
        if (null == user){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay getUser is null");
            return "error";
        }
        String picUrl = getPicPre(ocContractDomain.getTenantCode());
        if (null == ocContractDomain.getGmtCreate()){
            ocContractDomain.setGmtCreate(new Date());
        }
        if (null == ocContractDomain.getGmtModified()){
            ocContractDomain.setGmtModified(ocContractDomain.getGmtCreate());
        }
        String shopId = user.getCompanyCode();
        if (StringUtils.isBlank(shopId)){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay shopId  is null");
            return "error";
        }
        ArrayList<OrderUploadRequest> orderUploadRequests = new ArrayList<>();
        OrderUploadRequest orderUploadRequest = new OrderUploadRequest();
        orderUploadRequest.setShop_id(Integer.parseInt(shopId));
        orderUploadRequest.setSo_id(ocContractDomain.getContractBillcode());
        orderUploadRequest.setOrder_date(getDataStr(ocContractDomain.getGmtCreate()));
        // The status is fixed rather than taken from dataState, so getState is not used and a null
        // dataState does no harm here.
        orderUploadRequest.setShop_status("TRADE_CLOSED");
        orderUploadRequest.setShop_buyer_id(ocContractDomain.getMemberBname());
        // The address result is ignored, as in saveOrder.
        makeAddress(orderUploadRequest,ocContractDomain.getGoodsReceiptArrdess());
        orderUploadRequest.setReceiver_name(ocContractDomain.getGoodsReceiptMem());
        orderUploadRequest.setReceiver_phone(ocContractDomain.getGoodsReceiptPhone());
        orderUploadRequest.setReceiver_mobile(ocContractDomain.getGoodsReceiptPhone());
        // Here pay_amount is the contract money.
        orderUploadRequest.setPay_amount(ocContractDomain.getContractMoney());

        // A blank freight becomes "0". A non-numeric value makes new BigDecimal throw.
        if (StringUtils.isBlank(ocContractDomain.getFreight())){
            ocContractDomain.setFreight("0");
        }
        // Freight comes from the string field freight, not from goodsLogmoney as in the save
        // paths. For example, "12.50" becomes 12.50.
        orderUploadRequest.setFreight(new BigDecimal(ocContractDomain.getFreight()));
        orderUploadRequest.setShop_modified(getDataStr(ocContractDomain.getGmtModified()));

        List<OrderGoodsDomain> orderGoodsDomains = new ArrayList<>();
        OrderGoodsDomain orderGoodsDomain = null;
        // Lines are copied one to one. Bundles are not expanded and no presale remark is set.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            orderGoodsDomain = new OrderGoodsDomain();
            orderGoodsDomain.setSku_id(ocContractGoodsDomain.getSkuNo());
            orderGoodsDomain.setShop_sku_id(ocContractGoodsDomain.getSkuCode());
            orderGoodsDomain.setAmount(ocContractGoodsDomain.getContractGoodsMoney());
            orderGoodsDomain.setBase_price(ocContractGoodsDomain.getContractGoodsInmoney());
            orderGoodsDomain.setQty(ocContractGoodsDomain.getGoodsCamount().intValue());
            orderGoodsDomain.setName(ocContractGoodsDomain.getGoodsName());
            orderGoodsDomain.setOuter_oi_id(ocContractGoodsDomain.getContractGoodsCode());
            orderGoodsDomain.setPic(makeOcPic(ocContractGoodsDomain  , picUrl));
            orderGoodsDomains.add(orderGoodsDomain);
        }
        orderUploadRequest.setItems(orderGoodsDomains);
        orderUploadRequests.add(orderUploadRequest);
        // appkey 、access_token、secret入码表
        // domin code saveOrderUrl
        String url = getDdFalgSetting(ocContractDomain.getTenantCode(),"saveOrderUrl", "saveOrderUrl", "");
        String appkey = getDdFalgSetting(ocContractDomain.getTenantCode(),"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(ocContractDomain.getTenantCode(),"jstsecret", "jstsecret", "");
        String access_token = gettoken("jushuitan",ocContractDomain.getTenantCode());
        // 获取基本参数
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appkey);
        params.put("access_token", access_token);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "2");
        params.put("charset", "utf-8");
        // 添加自定义参数
        params.put("biz", JsonUtil.buildNonNullBinder().toJson(orderUploadRequests));
        // 生成签名
        String sign = SignUtil.getSign(secret, params);
        params.put("sign", sign);
        String parmStr = buildQuery(params);
        String responseStr = execute(parmStr,url);
        if (StringUtils.isBlank(responseStr)){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay responseStr is null");
            return "error";
        }
        OrderUploadResponse orderUploadResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr,OrderUploadResponse.class);
        // Here a non-zero code returns "error" instead of throwing as saveOrder does.
        if (0 != orderUploadResponse.getCode()){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay orderUploadResponse is error",orderUploadResponse.getMsg());
            return "error";
        }
        OrderUploadData data = orderUploadResponse.getData();
        if (null == data){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay data is error",responseStr);
            return "error";
        }
        List<OrderUploadDatas> datas = data.getDatas();
        if (ListUtil.isEmpty(datas)){
            logger.error("OrderServiceImpl.saveOrderCancelAfterPay datas is error",responseStr);
            return "error";
        }
        // Every result must report success. Unlike saveOrder, nothing is written back.
        for (OrderUploadDatas orderUploadDatas : datas) {
            if (!orderUploadDatas.isIssuccess()){
                logger.error("OrderServiceImpl.saveOrderCancelAfterPay orderUploadDatas is error",responseStr);
                return "error";
            }
        }
        return "success";
    }

    /**
     * Expects the address split on the em dash "—" into province, city, district and detail. A
     * fifth part moves part 3 to town and uses part 4 as the address. For example, "A—B—C—D—E"
     * gives town D and address E. Returns a reason text on failure, which leaves the request
     * untouched.
     */
    private String makeAddress(OrderUploadRequest orderUploadRequest, String goodsReceiptArrdess) {
        if (StringUtils.isBlank(goodsReceiptArrdess)){
            logger.error("OrderServiceImpl.makeAddress is null",goodsReceiptArrdess);
            return "地址为空";
        }
        // Only the em dash character separates the parts. An address written with "-" or spaces
        // stays in one part and fails the length check.
        String[] split = goodsReceiptArrdess.split("—");
        if (split.length < 4){
            logger.error("OrderServiceImpl.makeAddress is error",goodsReceiptArrdess);
            return "地址信息错误";
        }
        // The first four parts fill state, city, district and address, in that order.
        orderUploadRequest.setReceiver_state(split[0]);
        orderUploadRequest.setReceiver_city(split[1]);
        orderUploadRequest.setReceiver_district(split[2]);
        orderUploadRequest.setReceiver_address(split[3]);
        // Parts after the fifth are ignored. For "A—B—C—D—E—F" the address is E and F is dropped.
        if (split.length > 4){
            orderUploadRequest.setReceiver_town(split[3]);
            orderUploadRequest.setReceiver_address(split[4]);
        }
        // Callers that need validation compare this return value with "success".
        return "success";
    }

    /**
     * Follows the same flow as saveOrderCancelAfterPay, with a different fixed closed status for
     * orders cancelled before payment.
     */
    @Override
    public String saveOrderCancelBeforePay(OcContractReDomain ocContractDomain) {

        if (null == ocContractDomain){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay is null");
            return "error";
        }

        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList)){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay goodsList is null",ocContractDomain.getContractBillcode());
            return "error";
        }
        // The picture prefix is read before the user lookup here. The order of these two steps
        // does not change the result.
        String picUrl = getPicPre(ocContractDomain.getTenantCode());
        UmUserinfo user = getUser(ocContractDomain.getTenantCode(),ocContractDomain.getMemberCode());
        if (null == user){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay getUser is null");
            return "error";
        }
        if (null == ocContractDomain.getGmtCreate()){
            ocContractDomain.setGmtCreate(new Date());
        }
        if (null == ocContractDomain.getGmtModified()){
            ocContractDomain.setGmtModified(ocContractDomain.getGmtCreate());
        }
        String shopId = user.getCompanyCode();
        if (StringUtils.isBlank(shopId)){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay shopId  is null");
            return "error";
        }
        ArrayList<OrderUploadRequest> orderUploadRequests = new ArrayList<>();
        OrderUploadRequest orderUploadRequest = new OrderUploadRequest();
        orderUploadRequest.setShop_id(Integer.parseInt(shopId));
        orderUploadRequest.setSo_id(ocContractDomain.getContractBillcode());
        orderUploadRequest.setOrder_date(getDataStr(ocContractDomain.getGmtCreate()));
        // This fixed closed status differs from the TRADE_CLOSED that the after-pay cancellation
        // sends.
        orderUploadRequest.setShop_status("TRADE_CLOSED_BY_TAOBAO");
        orderUploadRequest.setShop_buyer_id(ocContractDomain.getMemberBname());
        makeAddress(orderUploadRequest,ocContractDomain.getGoodsReceiptArrdess());
        orderUploadRequest.setReceiver_name(ocContractDomain.getGoodsReceiptMem());
        orderUploadRequest.setReceiver_phone(ocContractDomain.getGoodsReceiptPhone());
        orderUploadRequest.setReceiver_mobile(ocContractDomain.getGoodsReceiptPhone());
        orderUploadRequest.setPay_amount(ocContractDomain.getContractMoney());
        if (StringUtils.isBlank(ocContractDomain.getFreight())){
            ocContractDomain.setFreight("0");
        }
        orderUploadRequest.setFreight(new BigDecimal(ocContractDomain.getFreight()));
        orderUploadRequest.setShop_modified(getDataStr(ocContractDomain.getGmtModified()));

        List<OrderGoodsDomain> orderGoodsDomains = new ArrayList<>();
        OrderGoodsDomain orderGoodsDomain = null;
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            orderGoodsDomain = new OrderGoodsDomain();
            orderGoodsDomain.setSku_id(ocContractGoodsDomain.getSkuNo());
            orderGoodsDomain.setShop_sku_id(ocContractGoodsDomain.getSkuCode());
            orderGoodsDomain.setAmount(ocContractGoodsDomain.getContractGoodsMoney());
            orderGoodsDomain.setBase_price(ocContractGoodsDomain.getContractGoodsInmoney());
            orderGoodsDomain.setQty(ocContractGoodsDomain.getGoodsCamount().intValue());
            orderGoodsDomain.setName(ocContractGoodsDomain.getGoodsName());
            orderGoodsDomain.setOuter_oi_id(ocContractGoodsDomain.getContractGoodsCode());
            orderGoodsDomain.setPic(makeOcPic(ocContractGoodsDomain, picUrl));
            orderGoodsDomains.add(orderGoodsDomain);
        }
        orderUploadRequest.setItems(orderGoodsDomains);
        orderUploadRequests.add(orderUploadRequest);
        // appkey 、access_token、secret入码表
        // domin code saveOrderUrl
        String url = getDdFalgSetting(ocContractDomain.getTenantCode(),"saveOrderUrl", "saveOrderUrl", "");
        String appkey = getDdFalgSetting(ocContractDomain.getTenantCode(),"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(ocContractDomain.getTenantCode(),"jstsecret", "jstsecret", "");
        String access_token = gettoken("jushuitan",ocContractDomain.getTenantCode());
        // 获取基本参数
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appkey);
        params.put("access_token", access_token);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "2");
        params.put("charset", "utf-8");
        // 添加自定义参数
        params.put("biz", JsonUtil.buildNonNullBinder().toJson(orderUploadRequests));
        // 生成签名
        String sign = SignUtil.getSign(secret, params);
        params.put("sign", sign);
        String parmStr = buildQuery(params);
        String responseStr = execute(parmStr,url);
        if (StringUtils.isBlank(responseStr)){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay responseStr is null");
            return "error";
        }
        OrderUploadResponse orderUploadResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr,OrderUploadResponse.class);
        if (0 != orderUploadResponse.getCode()){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay orderUploadResponse is error",orderUploadResponse.getMsg());
            return "error";
        }
        OrderUploadData data = orderUploadResponse.getData();
        if (null == data){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay data is error",responseStr);
            return "error";
        }
        List<OrderUploadDatas> datas = data.getDatas();
        if (ListUtil.isEmpty(datas)){
            logger.error("OrderServiceImpl.saveOrderCancelBeforePay datas is error",responseStr);
            return "error";
        }
        // Success requires every result to succeed. Nothing is written back.
        for (OrderUploadDatas orderUploadDatas : datas) {
            if (!orderUploadDatas.isIssuccess()){
                logger.error("OrderServiceImpl.saveOrderCancelBeforePay orderUploadDatas is error",responseStr);
                return "error";
            }
        }
        return "success";
    }

    /**
     * 根据合同编码、
     *
     * @param contractBillcode
     */
    protected void updateContractContractNbillcode(String contractBillcode,String contractNbillcode, String tenantCode) {
        // Only the bill code and the tenant are checked. The remote order id is passed on even
        // when it is blank.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error("OrderServiceImplupdateContractContractNbillcode param is null");
            return;
        }
        String apiCode = "oc.contract.updateContractContractNbillcode";

        // The internal API gets the local bill code, the remote order id and the tenant as three
        // separate parameters.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractBillcode", contractBillcode);
        paramMap.put("contractNbillcode", contractNbillcode);
        paramMap.put("tenantCode", tenantCode);
        // The call's text result is only logged and never checked, so a failed update does not
        // change the upload's return value.
        String s = internalInvoke(apiCode,paramMap);
        logger.error("OrderServiceImpl.updateContractContractNbillcode."+ s,paramMap.toString());
    }


    /**
     * The argument is used as the tenant code for the settings, the token and every query below.
     */
    @Override
    public String simpleOrderRe(String tenantCode) {

        if (StringUtils.isBlank(tenantCode)){
            logger.error("OrderServiceImpl.simpleOrderRe tenantCode is null");
            return "error";
        }
        // appkey 、access_token、secret入码表
        // domin code orderOutqueryUrl
        String url = getDdFalgSetting(tenantCode,"orderOutqueryUrl", "orderOutqueryUrl", "");
        String appkey = getDdFalgSetting(tenantCode,"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(tenantCode,"jstsecret", "jstsecret", "");
        String access_token = gettoken("jushuitan",tenantCode);
        List<OrdersOutQueryDatas> ordersOutQueryDatas = getOrdersOutQueryDatas(appkey,access_token,secret,url);
        // Finding no cancelled or deleted orders in the window also returns "error", the same
        // result as a failed query.
        if (ListUtil.isEmpty(ordersOutQueryDatas)){
            logger.error("OrderServiceImpl.simpleOrderRe ordersOutQueryDatas is null");
            return "error";
        }
        // The same options map, with octype "sendRe", is passed to every send-back call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("octype","sendRe");
        for (OrdersOutQueryDatas ordersOutQueryData : ordersOutQueryDatas) {
            // A record without a logistics number l_id or an so_id cannot be matched to a
            // send-goods record, so it is only logged.
            if (StringUtils.isBlank(ordersOutQueryData.getL_id()) || StringUtils.isBlank(ordersOutQueryData.getSo_id())){
                logger.error("OrderServiceImpl.simpleOrderRe ordersOutQueryDatas 物流单号为空", JsonUtil.buildNormalBinder().toJson(ordersOutQueryData));
            }else {
                Map<String,Object> param = new HashMap<>();
                // Send-goods records are matched on the tenant, a package bill number equal to
                // l_id, and a contract bill code equal to so_id.
                param.put("tenantCode",tenantCode);
                param.put("packageBillno",ordersOutQueryData.getL_id());
                param.put("contractBillcode",ordersOutQueryData.getSo_id());
                List<SgSendgoods> sgSendgoods = querySgSendgoodsPage(param);
                // A null or empty result skips this record.
                if (ListUtil.isNotEmpty(sgSendgoods)){
                    for (SgSendgoods sgSendgood : sgSendgoods) {
                        // Each matching send-goods record is handed back separately, and the
                        // results are not checked.
                        sendSendgoodsBack(sgSendgood.getSendgoodsCode(),tenantCode,map);
                    }
                }
            }
        }
        // success means the pass finished, not that any send-goods record was found or processed.
        return "success";
    }

    @Override
    public String sendSaveMessageSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error("OrderServiceImpl.sendSaveExSendgoods is null");
            return "error";
        }
        // A send-goods object with no goods lines is logged as JSON and rejected.
        if (ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            logger.error("OrderServiceImpl.sendSaveExSendgoods.list",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            return "error";
        }
        // Only a contractShow of exactly 1 sends the message. Any other value, including null,
        // returns "success" without sending.
        if (null != sgSendgoodsDomain && null != sgSendgoodsDomain.getContractShow()
                && 1 == sgSendgoodsDomain.getContractShow()) { // 订单显示
            List<SgSendgoodsGoodsDomain> list = new ArrayList();
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                list.add(sgSendgoodsGoodsDomain);
            }
            // The message record is addressed to the buyer member code under the send-goods
            // tenant, with a fixed business type and name.
            MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
            mnsMnslistDomainBean.setMnslistBustype("sg002");
            mnsMnslistDomainBean.setMnslistBusname("发货通知");
            mnsMnslistDomainBean.setMemberCode(sgSendgoodsDomain.getMemberBcode());
            mnsMnslistDomainBean.setDataTenant(sgSendgoodsDomain.getTenantCode());
            mnsMnslistDomainBean.setTenantCode(sgSendgoodsDomain.getTenantCode());
            Map<String, String> map = new HashMap<>();
            // "sys" is recorded as both the sender code and the sender name.
            map.put("imsgSuserCode", "sys");
            map.put("imsgSuserName", "sys");
            List<Map<String, String>> receiverList = new ArrayList<>();
            // The single receiver entry is the buyer. It carries the buyer's code, name and the
            // send-goods JSON.
            Map<String, String> listReceiver = new HashMap<>();
            listReceiver.put("code", sgSendgoodsDomain.getMemberBcode());
            listReceiver.put("name", sgSendgoodsDomain.getMemberBname());
            // The whole send-goods object is embedded as JSON for the receiver.
            listReceiver.put("sendGoods", JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsDomain));
            receiverList.add(listReceiver);
            // The receiver list is stored as a JSON string inside map, so mnslistExp holds JSON
            // whose values are themselves JSON text.
            map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
            Map<String, String> paramMap = new HashMap<>();
            // The empty paramMap is still serialized and included.
            map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
            Map<String, Object> invokeMap = new HashMap<String, Object>();
            // The whole bean is passed as one JSON string parameter.
            invokeMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
            // The result of the message call is not checked, and the method returns "success"
            // either way.
            internalInvoke("mns.mns.sendMnslist", invokeMap);
        }
        return "success";
    }

    // 查询发货单单据信息
    private List<SgSendgoods> querySgSendgoodsPage(Map<String,Object> map) {
        String apiCode = "sg.sendgoods.querySendgoodsPage";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The filter map is serialized to JSON and passed under "map", the same shape as the goods
        // relation query.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String s = internalInvoke(apiCode,paramMap);
        // A blank reply returns null, which the caller's isNotEmpty check treats as no records.
        if (StringUtils.isBlank(s)){
            logger.error("OrderServiceImpl.querySgSendgoodsPage is null");
            return null;
        }
        // The list inside the generic result is serialized again and read back as SgSendgoods, so
        // each entry becomes a typed object.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
        List<SgSendgoods> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoods.class);
        return list;
    }

    /**
     * 上传发货信息到外部
     * @param sendgoodsCode
     */
    private void sendSendgoodsBack(String sendgoodsCode,String tenantCode,HashMap<String, Object> map){
        String apiCode = "sg.sendgoodsEngine.sendSendgoodsBack";

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sendgoodsCode",sendgoodsCode);
        paramMap.put("tenantCode",tenantCode);
        // The options map travels as a JSON string under "map", and the call's result is
        // discarded.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke(apiCode,paramMap);
    }

    /**
     * @Description: 处理聚水潭订单
     */
    protected void simpleOrderReJst(String tenantCode,Map<String, String> map) {
        // An empty map or a blank tenant returns without calling anything.
        if (MapUtil.isEmpty(map)){
            logger.error("OrderServiceImplsimpleOrderReJst param is null");
            return;
        }
        if (StringUtils.isBlank(tenantCode)){
            logger.error("OrderServiceImplsimpleOrderReJst tenantCode is null");
            return;
        }
        String apiCode = "sg.sendgoods.simpleOrderReJst";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The map is forwarded as JSON together with the tenant code, and the text result is only
        // logged.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        paramMap.put("tenantCode", tenantCode);
        String s = internalInvoke(apiCode,paramMap);
        logger.error("OrderServiceImpl.simpleOrderReJst."+ s,paramMap.toString());
    }

    /**
     * @Description: 获取物流单信息
     */
    private List<OrdersOutQueryDatas> getOrdersOutQueryDatas(String appkey,String access_token,String secret,String url) {
        // Collects cancelled and deleted orders for the same time window, in two separate paged
        // passes. Any failure or empty page ends the whole method early and returns what was
        // gathered so far, so a failing Cancelled pass also skips the Delete pass.
        ArrayList<OrdersOutQueryDatas> returnList = new ArrayList<>();
        // page counts from 1, and flag keeps a pass running until a page reports that there is no
        // next page.
        int page = 1;
        boolean flag = true;
        // One clock reading sets both ends of the window, so the start is exactly ten minutes
        // before the end.
        long time = new Date().getTime();
        // The window is the last ten minutes, computed as 1000 * 60 * 10 = 600000 ms. If the job
        // runs less often than every ten minutes, orders modified in the gap are never seen.
        long startTime = new Date(time).getTime() - 1000 * 60 *10;   // 取近10分钟的作废订单
        // Both bounds are formatted to whole seconds. For example, an end of 10:20:30 gives a
        // start of 10:10:30.
        String startDate = getDataStr(new Date(startTime));
        String endDate = getDataStr(new Date(time));

        // A single request object serves both passes, and only its status and page index change
        // between requests.
        OrdersOutQueryRequest  ordersOutQueryRequest = new OrdersOutQueryRequest();  // 作废订单
        ordersOutQueryRequest.setModified_begin(startDate);
        ordersOutQueryRequest.setModified_end(endDate);
        // Pages are fetched 50 at a time until has_next is false. The loop has no page cap, so it
        // relies on the remote side eventually reporting no next page.
        while (flag){
            // 获取基本参数
            ordersOutQueryRequest.setStatus("Cancelled");
            ordersOutQueryRequest.setPage_index(page);
            ordersOutQueryRequest.setPage_size(50);
            Map<String, String> params = new HashMap<>();
            params.put("app_key", appkey);
            params.put("access_token", access_token);
            // The timestamp is rebuilt for each page so every request carries a fresh value under
            // its own signature.
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("version", "2");
            params.put("charset", "utf-8");
            // 添加自定义参数
            params.put("biz", JsonUtil.buildNonNullBinder().toJson(ordersOutQueryRequest));
            // 生成签名
            String sign = SignUtil.getSign(secret, params);
            params.put("sign", sign);
            String parmStr = buildQuery(params);
            String responseStr = execute(parmStr,url);
            if (StringUtils.isBlank(responseStr)){
                logger.error("OrderServiceImpl.simpleOrderRe Cancelled responseStr is null");
                return returnList;
            }
            // Each page reply is bound to OrdersOutQueryResPonse. Its data supplies both the
            // records and the has_next flag.
            OrdersOutQueryResPonse ordersOutQueryResPonse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr, OrdersOutQueryResPonse.class);
            if (null == ordersOutQueryResPonse){
                logger.error("OrderServiceImpl.simpleOrderRe Cancelled ordersOutQueryResPonse is null",responseStr);
                return returnList;
            }
            OrdersOutQueryData data = ordersOutQueryResPonse.getData();
            if (null == data){
                logger.error("OrderServiceImpl.simpleOrderRe Cancelled ordersOutQueryResPonsedata is null",responseStr);
                return returnList;
            }
            if (ListUtil.isEmpty(data.getDatas())){
                logger.error("OrderServiceImpl.simpleOrderRe Cancelled ordersOutQueryResPonsedatas is null",responseStr);
                return returnList;
            }
            // Each page's records are appended in page order, and all Delete records come after
            // all Cancelled records.
            returnList.addAll(data.getDatas());
            if (data.isHas_next()){
                page++;
            }else {
                flag = false;
            }
        }
        // Page and flag are reset so the Delete pass starts from page 1. The request object is
        // reused, so the modified window stays identical to the Cancelled pass.
        page = 1;
        flag = true;
        while (flag){  // 获取删除订单
            // 获取基本参数
            ordersOutQueryRequest.setStatus("Delete");
            ordersOutQueryRequest.setPage_index(page);
            ordersOutQueryRequest.setPage_size(50);
            Map<String, String> params = new HashMap<>();
            params.put("app_key", appkey);
            params.put("access_token", access_token);
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("version", "2");
            params.put("charset", "utf-8");
            // 添加自定义参数
            params.put("biz", JsonUtil.buildNonNullBinder().toJson(ordersOutQueryRequest));
            // 生成签名
            String sign = SignUtil.getSign(secret, params);
            params.put("sign", sign);
            String parmStr = buildQuery(params);
            String responseStr = execute(parmStr,url);
            if (StringUtils.isBlank(responseStr)){
                logger.error("OrderServiceImpl.simpleOrderRe Delete responseStr is null");
                return returnList;
            }
            OrdersOutQueryResPonse ordersOutQueryResPonse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr, OrdersOutQueryResPonse.class);
            if (null == ordersOutQueryResPonse){
                logger.error("OrderServiceImpl.simpleOrderRe Delete ordersOutQueryResPonse is null",responseStr);
                return returnList;
            }
            OrdersOutQueryData data = ordersOutQueryResPonse.getData();
            if (null == data){
                logger.error("OrderServiceImpl.simpleOrderRe Delete ordersOutQueryResPonsedata is null",responseStr);
                return returnList;
            }
            if (ListUtil.isEmpty(data.getDatas())){
                logger.error("OrderServiceImpl.simpleOrderRe Delete ordersOutQueryResPonsedatas is null",responseStr);
                return returnList;
            }
            // Records are appended as returned, and no duplicates are removed across pages or
            // passes.
            returnList.addAll(data.getDatas());
            if (data.isHas_next()){
                page++;
            }else {
                flag = false;
            }
        }
        // Reached when both passes end on a page with has_next false.
        return returnList;
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss" in the JVM default time zone, so every date sent upstream
     * depends on the server's zone setting. A new SimpleDateFormat is built per call because the
     * class keeps mutable state and cannot be shared across threads.
     */
    private static String getDataStr(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // format throws on a null date, which is why the upload paths fill gmtCreate and
        // gmtModified before calling this.
        return simpleDateFormat.format(date);
    }


    /**
     * Maps the local dataState to the upstream shop_status text. Any unlisted value yields the
     * literal "error", which is then sent as the status. A null dataState throws
     * NullPointerException on unboxing.
     */
    private String getState(Integer dataState) {
        // Values are compared by number after unboxing, so any Integer object holding 1 matches.
        if (1 == dataState) {              // 未付款
            return "WAIT_BUYER_PAY";
        }
        if (2 == dataState){            // 已付款
            return "WAIT_SELLER_SEND_GOODS";
        }
        if (3 == dataState){            // 发货完成
            return "WAIT_BUYER_CONFIRM_GOODS";
        }
        if (4 == dataState){            // 完成
            return "TRADE_FINISHED";
        }
        // -1 maps to the same closed status that the after-pay cancellation sends.
        if (-1 == dataState){           // 取消
            return "TRADE_CLOSED";
        }
        return "error";
    }

}
