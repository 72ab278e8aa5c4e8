/*
 * Builds JSON request bodies from goods, SKU, contract and refund domain objects, posts them to a
 * remote POS API, and reports each outcome as the SUCCESS or ERROR string. Goods, stock, price,
 * cancel and refund-completion pushes go through RequestUtils.postForEntity and read a Boolean
 * "success" entry from the returned map. The order push and sendRefundAssignment work differently:
 * they first fetch an access token from PosAccessTokenUtil, put it into the URL, post through
 * WebUtils.doPostByJson and parse the text reply into PosAccessTokenResponse. The body builders
 * are shared: makeSaveStoreSku serves stock and price with a flag choosing the field set, and
 * makeOrderParam serves the cancel and refund calls. Every public method rejects null input before
 * building anything and logs failures with the SYS_CODE prefix.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.OcContractDomain;
import com.talvibex.laser.service.pos.domain.OcRefundDomain;
import com.talvibex.laser.service.pos.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.pos.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pos.model.PosAccessTokenResponse;
import com.talvibex.laser.service.pos.service.SendDataService;
import com.talvibex.laser.service.pos.utils.PosAccessTokenUtil;
import com.talvibex.laser.service.pos.utils.RequestUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendDataServiceImpl extends BaseServiceImpl implements SendDataService {


    /**
     * Prefix put in front of every error message this class logs, so its log lines can be found
     * together.
     */
    private String SYS_CODE = "jbsPos.SendGoodsServiceImpl";
    /**
     * Each endpoint URL is REQUEST_URL, then a path such as /base/saveItem or /order/cancelOrder,
     * then BACK_URL.
     */
    private static final String REQUEST_URL = "open.ApiUrl/api/";
    /**
     * Carries the literal ACCESS_TOKEN placeholder; sendContractAssignment and
     * sendRefundAssignment swap it for a fetched token with String.replace before posting.
     */
    private static final String BACK_URL = "?accessToken=ACCESS_TOKEN";

    /**
     * Sent as the tenantCode value in the user-info query built by getStoreCode.
     */
    private static final String TENANT_CODE = "2019071800001392";

    /**
     * API code handed to the internal router by getStoreCode to page through user-info records.
     */
    String queryUserinfoPageApiCode = "um.user.queryUserinfoPage";


    /**
     * SUCCESS and ERROR are the strings the public methods return, except that
     * sendContractAssignment appends the pick-up code to SUCCESS.
     */
    private String SUCCESS = "success";
    private String ERROR = "error";


    /**
     * Sends the goods as a one-element JSON list built by makeGoods. ERROR comes back when an
     * argument is null, the SKU list is empty or the remote save fails.
     */
    @Override
    public String sendResourceGoods(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain) throws IOException {
        // The incoming map and goods are logged at error level before validation, so rejected
        // calls also leave a record of what was passed.
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(map) + "----goods" + JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        // A null map or null goods returns ERROR before any JSON is built or any request is sent.
        if (null == map || "".equals(map) || null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }
        // makeGoods reads the first SKU's ginfoCode as validDays, so the SKU list has to be
        // present and non-empty before the body is built.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().isEmpty()) {
            logger.error(SYS_CODE + "sku list is empty");
            return ERROR;
        }
        //拼组必要json
        String reqJson = makeGoods(map,rsResourceGoodsDomain);

        String saveItemUrl  = REQUEST_URL + "/base/saveItem" + BACK_URL;
        //利用自写的post方法传输，获取返回参数Map
        Map<String, Object> result = RequestUtils.postForEntity(saveItemUrl, reqJson, null);
        //解析返回变量，返回true false
        Boolean success = result.get("success") == null ? false : (Boolean) result.get("success");
        if (!success) {
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(result));
            return ERROR;
        }
        return SUCCESS;
    }

    /**
     * Pushes one stock record per SKU of the goods to /base/saveStoreSku; unlike sendResourceGoods
     * it does not check the SKU list, and an empty list posts an empty JSON array.
     */
    @Override
    public String sendResourceGoodsStoreData(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain) throws IOException {
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(map) + "----goods" + JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        if (null == map || "".equals(map) || null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }
        //拼组必要json
        String reqJson = makeSaveStoreSku(map,rsResourceGoodsDomain,true);


        //保存库存
        String saveStoreSkuUrl  = REQUEST_URL + "/base/saveStoreSku" + BACK_URL;
        //利用自写的post方法传输，获取返回参数Map
        Map<String, Object> result = RequestUtils.postForEntity(saveStoreSkuUrl, reqJson, null);
        //解析返回变量，返回true false
        Boolean success = result.get("success") == null ? false : (Boolean) result.get("success");
        if (!success) {
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(result));
            return ERROR;
        }
        return SUCCESS;
    }

    /**
     * Pushes SKU prices to /base/adjustSkuPrice using the same per-SKU builder as the stock push,
     * with the price field set.
     */
    @Override
    public String sendResourceGoodsPriceData(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain) throws IOException {

        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(map) + "----goods" + JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        if (null == map || "".equals(map) || null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }

        // Passing false makes makeSaveStoreSku emit unit, sale price and purchase price for each
        // SKU instead of the stock fields.
        String reqJson = makeSaveStoreSku(map,rsResourceGoodsDomain,false);

        //商品价格推送
        String adjustSkuPriceUrl  = REQUEST_URL + "/base/adjustSkuPrice" + BACK_URL;
        //利用自写的post方法传输，获取返回参数Map
        Map<String, Object> result = RequestUtils.postForEntity(adjustSkuPriceUrl, reqJson, null);
        //解析返回变量，返回true false
        Boolean success = result.get("success") == null ? false : (Boolean) result.get("success");
        if (!success) {
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(result));
            return ERROR;
        }

        return SUCCESS;
    }

    /**
     * Pushes a contract as an order to /order/saveOrder and, on success, returns SUCCESS followed
     * directly by the pick-up code found in the reply.
     */
    @Override
    public String sendContractAssignment(OcContractDomain ocContractDomain) throws IOException {
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));

        if (null == ocContractDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }

        // The contract is turned into a map by MapUtil.castMapByObject before makeOrder is called
        // with flag true.
        Map<String, Object> reqJson = makeOrder(MapUtil.castMapByObject(ocContractDomain),true);

        //订单推送
        String saveOrderUrl   = REQUEST_URL + "/order/saveOrder" + BACK_URL;

        // A token is fetched on every call; it has to exist before the placeholder replacement
        // below, because it becomes part of the request URL.
        String accessToken = PosAccessTokenUtil.getAccessToken("POS_USERNAME","POS_PASSWORD");

        //匹配工具类获得到的accessToken
        saveOrderUrl = saveOrderUrl.replace("ACCESS_TOKEN", accessToken);
        //传输获取返回信息
        String result = WebUtils.doPostByJson(saveOrderUrl, reqJson, 1000, 1000);

        // A blank reply returns ERROR before parsing, so the JSON binder is never handed an empty
        // body.
        if (StringUtils.isBlank(result) || "".equals(result)) {
            logger.error(SYS_CODE + "result is null");
            return ERROR;
        }

        //返回json格式不统一，但是返回字段一致
        PosAccessTokenResponse response = (PosAccessTokenResponse) JsonUtil.buildNormalBinder().getJsonToObject(result, PosAccessTokenResponse.class);
        // A null success flag from the parsed response counts as false.
        Boolean success = response.getSuccess() == null ? false : response.getSuccess();
        // A failed push or a reply without return data returns ERROR.
        if (!success || null == response.getReturnData()) {
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(result));
            return ERROR;
        }
        //返回数据格式为{"pickUpCode":"xxxx"}
        Map<String,String> returnData = JsonUtil.buildNormalBinder().getJsonToMap(response.getReturnData());
        // pickUpCode is null when the key is absent, which returns ERROR; a code "A1"
        // gives "successA1".
        String pickUpCode = null == returnData ? null : returnData.get("pickUpCode");

        if (null == pickUpCode) {
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(result));
            return ERROR;
        }
        return SUCCESS + pickUpCode;
    }

    /**
     * 拼组 推送订单信息
     * @param map
     * @return
     */
    private Map<String, Object> makeOrder(Map<String, Object> map,Boolean flag) {
        Map<String, Object> paramMap = new HashMap<>();
        List<Map<String, Object>> freightDtl = new ArrayList<>();
        Map<String, Object> freightDtlMap = new HashMap<>();
        List<Map<String, Object>> receiveInfoList = new ArrayList<>();
        Map<String, Object> receiveInfoMap = new HashMap<>();
        List<Map<String, Object>> skuList = new ArrayList<>();
        Map<String, Object> skuListMap = new HashMap<>();
        Map<String, Object> returMap = new HashMap<>();

        return paramMap;
    }

    /**
     * 根据 用户编码 查询 用户信息表 获取 用户标签
     * 一个用户编码可以对应多个标签，一个人会查出多个标签（但是相同）
     * @param memberBcode
     * @return
     */
    private String getStoreCode(String memberBcode) {
        // Stays null when the query finds no matching user, and that null is what the caller
        // receives.
        String storeCode = null;
        Map<String,Object> paramsMap = new HashMap<>();
        Map<String,Object> map = new HashMap<>();

        //根据用户编码（采购商编码） 查询 用户信息表
        map.put("userInfoCode",memberBcode);//采购商编码
        map.put("tenantCode",TENANT_CODE);//租户编码
        // The query conditions are nested under the "map" key of the payload the router receives.
        paramsMap.put("map",map);
        // The router result is cast unchecked to a QueryResult of UmUserinfoReDomainBean, so its
        // list items are read as that type.
        QueryResult<UmUserinfoReDomainBean> list = (QueryResult<UmUserinfoReDomainBean>) this.getInternalRouter().inInvoke(queryUserinfoPageApiCode,paramsMap);


        // A null or empty result list returns null without touching the first element.
        if (list.getList()==null || list.getList().size() <=0){
            return storeCode;
        }

        // Only the first record is read; per the Javadoc all records for one user carry the same
        // tag, so index 0 is enough.
        storeCode = list.getList().get(0).getUserinfoOcode();
        return storeCode;
    }

    /**
     * 取消售后单
     */
    @Override
    public String sendRefundAssignment(OcRefundDomain ocRefundDomain) throws IOException {
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));

        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }
        // The refund is turned into a map and passed to makeOrder with flag false, the same
        // builder the order push uses with true.
        Map<String,Object> reqJson = makeOrder(MapUtil.castMapByObject(ocRefundDomain),false);

        //取消售后单提货单
        String cancelRefundOrderUrl = REQUEST_URL + "/order/cancelRefundOrder" + BACK_URL;
        // Same token step as the order push: fetched per call, then substituted for the
        // placeholder in the cancel URL.
        String accessToken = PosAccessTokenUtil.getAccessToken("POS_USERNAME","POS_PASSWORD");
        //匹配工具类获得到的accessToken
        cancelRefundOrderUrl = cancelRefundOrderUrl.replace("ACCESS_TOKEN", accessToken);

        //传输获取返回信息
        String result = WebUtils.doPostByJson(cancelRefundOrderUrl, reqJson, 1000, 1000);



        if (StringUtils.isBlank(result) || "".equals(result)) {
            logger.error(SYS_CODE + "result is null");
            return ERROR;
        }

        //返回json格式不统一，但是返回字段一致
        PosAccessTokenResponse response = (PosAccessTokenResponse) JsonUtil.buildNormalBinder().getJsonToObject(result, PosAccessTokenResponse.class);
        Boolean success = response.getSuccess() == null ? false : response.getSuccess();

        // Only the success flag is checked here; unlike the order push, returnData is not read and
        // no code is appended.
        if (!success) {
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(result));
            return ERROR;
        }
        return SUCCESS;
    }

    /**
     * 取消提货单
     */
    @Override
    public String sendCancelShipment(OcContractDomain ocContractDomain) throws IOException {
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));

        if (null == ocContractDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }
        // The contract bill code becomes the orderNo of the single-record body built by
        // makeOrderParam.
        String reqJson = makeOrderParam(ocContractDomain.getContractBillcode());

        //取消提货单
        String cancelOrderUrl = REQUEST_URL + "/order/cancelOrder" + BACK_URL;
        Map<String, Object> resultMap = RequestUtils.postForEntity(cancelOrderUrl, reqJson, null);
        // An empty reply map returns ERROR before the success key is looked up.
        if (MapUtil.isEmpty(resultMap)) {
            logger.error(SYS_CODE + ".sendCancelShipment:", "请求地址url："+cancelOrderUrl+",请求参数map："+reqJson);
            return ERROR;
        }
        // As in the goods pushes, a missing "success" key counts as failure and a non-Boolean
        // value fails the cast.
        Boolean success= resultMap.get("success") == null ? false : (Boolean) resultMap.get("success");
        if(!success){
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(resultMap));
            return ERROR;
        }
        return SUCCESS;
    }

    /**
     * 拼组 取消提货单 公共入参部分！
     * @param orderNo
     * @return
     */
    private String makeOrderParam(String orderNo) {
        // The body is a JSON array with exactly one record, the shape shared by the cancelOrder,
        // refundOrder and cancelRefundOrder calls.
        List<Map<String, Object>> reqList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        // A fresh SimpleDateFormat on each call keeps this non-thread-safe formatter out of shared
        // state.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // modifyDate is the current local time in the 19-character pattern above, taken at the
        // moment the body is built.
        String modifyDate = df.format(calendar.getTime());

        //需要处理的字段
        paramMap.put("dataKey",""); //#  否  String 每条记录的唯一ID,用于推送方与会员平台数据对接
        paramMap.put("orderNo",orderNo); //#  是  String 系统订单编号
        paramMap.put("modifyDate",modifyDate); //#  是  String 修改时间
        paramMap.put("mender",null); //否   String 修改人

        reqList.add(paramMap);

        // 转为json字符串传输
        return JsonUtil.buildNormalBinder().toJson(reqList);
    }

    /**
     * 退货完成
     */
    @Override
    public String sendRefundCompleted(OcRefundDomain ocRefundDomain) throws IOException {
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));

        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }
        // The refund code is sent as orderNo, so the refund-completed body has the same shape as a
        // shipment cancel.
        String reqJson = makeOrderParam(ocRefundDomain.getRefundCode());


        //退货完成
        String refundOrderUrl = REQUEST_URL + "/order/refundOrder" + BACK_URL;
        Map<String, Object> resultMap = RequestUtils.postForEntity(refundOrderUrl, reqJson, null);
        if (MapUtil.isEmpty(resultMap)) {
            logger.error(SYS_CODE + ".sendRefundCompleted:", "请求地址url："+refundOrderUrl+",请求参数map："+reqJson);
            return ERROR;
        }
        Boolean success= resultMap.get("success") == null ? false : (Boolean)resultMap.get("success");
        if(!success){
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(resultMap));
            return ERROR;
        }
        return SUCCESS;
    }

    /**
     * 取消售后单提货单
     */
    @Override
    public String sendRefundRevoke(OcRefundDomain ocRefundDomain) throws IOException {
        logger.error("param===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));

        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + "param is null");
            return ERROR;
        }
        // Uses the refund code like sendRefundCompleted; the body is then posted to the same
        // /order/cancelRefundOrder path that sendRefundAssignment uses.
        String reqJson = makeOrderParam(ocRefundDomain.getRefundCode());


        //取消售后单提货单
        String cancelRefundOrderUrl = REQUEST_URL + "/order/cancelRefundOrder" + BACK_URL;


        // Unlike sendRefundAssignment, this post goes through RequestUtils with the makeOrderParam
        // body and no token substitution step.
        Map<String, Object> resultMap = RequestUtils.postForEntity(cancelRefundOrderUrl, reqJson, null);
        if (MapUtil.isEmpty(resultMap)) {
            logger.error(SYS_CODE + ".sendCancelShipment:", "请求地址url："+cancelRefundOrderUrl+",请求参数map："+reqJson);
            return ERROR;
        }
        Boolean success= resultMap.get("success") == null ? false : (Boolean) resultMap.get("success");
        if(!success){
            logger.error(SYS_CODE + "result fail,param" + JsonUtil.buildNormalBinder().toJson(resultMap));
            return ERROR;
        }
        return SUCCESS;
    }


    /**
     * 拼 同步商品库存json
     * @param map
     * @return
     */
    private String makeSaveStoreSku(Map<String,Object> map,RsResourceGoodsDomain rsResourceGoodsDomain,Boolean flag){

        // One map per SKU, in list order; for example, two SKUs produce a two-element array.
        List<Map<String, Object>> list = new ArrayList<>();

        // The loop needs a non-null list; an empty list yields an empty array without any error.
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            Map<String, Object> paramMap = new HashMap<>();
            // These four keys, including createDate, are common to both modes; every other key
            // depends on the flag.
            paramMap.put("dataKey", null);//记录的唯一标识，用于对接方数据对接
            paramMap.put("storeCode", rsSkuDomain.getMemberCode());//服务站点 存储 站点
            paramMap.put("skuCode", rsSkuDomain.getSkuEocode());//商品条码
            paramMap.put("createDate",null);//创建时间（yyyy-MM-dd HH:mm:ss）

            // True builds the stock record for saveStoreSku and false the price record for
            // adjustSkuPrice; the two field sets share only the keys put above.
            if (flag){
                //保存库存
                paramMap.put("opType",0);//操作类型：0代表新增，1代表删除，2代表修改（跟商品主档的操作类型保持一致）
                // The supplier code comes from the SKU's memberCcode, while storeCode above comes
                // from its memberCode.
                paramMap.put("supCode", rsSkuDomain.getMemberCcode());//供应商编码
                paramMap.put("deliveryType", null);//配送方式：0. 配送第1方式,1. 配送第2方式,2. 配送第3方式,3. 配送第4方式
                paramMap.put("discount", null);//最大折扣
                paramMap.put("skuStatus",  0);//商品状态： 0. 启用, 1. 停用
                paramMap.put("safeStockDays", null);//安全库存（天）
                paramMap.put("maxStockDays", null);//最大库存（天）
                paramMap.put("minStock", null);
                // createDate is put a second time here; HashMap keeps a single entry per key, so
                // it still serializes once as null.
                paramMap.put("createDate", null);
                paramMap.put("minOrderNum",null);//最小订货量
                paramMap.put("maxReplenishNum",null);//最大补货量
                paramMap.put("doBargain", null);//允许压价:0. 否,1. 是,（默认为1）,（预留 默认传null）
                paramMap.put("doDiscount", null);//是否允许折扣:0. 否,1. 是,（默认为1）,（预留 默认传null）
                paramMap.put("doPresent", null);//是否允许赠送0. 否,1. 是,（默认为1）,（预留 默认传null）
                paramMap.put("changPrice", null);//变价类型:0. 系统拨付,1. 建议零售价（预留  默认传null）
                paramMap.put("doScore", null);//是否计分:0. 否,1. 是,（默认为1）
                paramMap.put("mangeStock", null);//是否管理库存:0. 否,1. 是（默认为1）
                paramMap.put("isAdvice", null);//是否库存警告:0. 否,1. 是
                paramMap.put("modifyDate", null);//修改时间（yyyy-MM-dd HH:mm:ss）

            }else {
                //保存变价
                paramMap.put("barcode", null);//商品条码
                paramMap.put("unit", rsSkuDomain.getPartsnameWeightunit());//计量单位
                // Sale price comes from getPricesetMakeprice and purchase price from
                // getPricesetNprice, serialized in whatever type those getters return.
                paramMap.put("salePrice", rsSkuDomain.getPricesetMakeprice());//销售价
                paramMap.put("vipPrice", null);//vip价(预留：默认传null)
                paramMap.put("vipPrice1", null);//vip价1(预留：默认传null)
                paramMap.put("vipPrice2", null);//vip价2(预留 ：默认传null)
                paramMap.put("purchasePrice", rsSkuDomain.getPricesetNprice());//进价
                paramMap.put("creator", null);//创建人(预留 不传默认null)

            }
            list.add(paramMap);
        }

        // The whole SKU list goes out as one JSON array in a single request.
        return JsonUtil.buildNormalBinder().toJson(list);
    }

    /**
     * 推送商品方法
     * @param map
     * @return
     */
    private String makeGoods(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Builds one goods record and wraps it in a single-element list, the array shape the
        // saveItem call receives.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        List<Map<String, Object>> defaultUnitList = new ArrayList<>();
        Map<String, Object> defaultUnitMap = new HashMap<>();

        List<Map<String, Object>> imgList = new ArrayList<>();
        Map<String, Object> imgMap = new HashMap<>();


        paramMap.put("dataKey", null);//记录的唯一标识，用于对接方数据对接
        paramMap.put("opType", 0);//操作类型：0. 新增,1. 删除,2. 修改
        paramMap.put("skuCode", rsResourceGoodsDomain.getGoodsEocode());//商品编号
        paramMap.put("skuName", rsResourceGoodsDomain.getGoodsShowname());//商品名称
        // The barcode is the only field taken from the map argument; every other value comes from
        // the goods domain.
        paramMap.put("barcode", map.get("skuBarcode"));//商品条码
        paramMap.put("unit", rsResourceGoodsDomain.getGoodsProperty1());//基本计量单位
        paramMap.put("brandCode", rsResourceGoodsDomain.getBrandCode());//商品品牌编码
        paramMap.put("icatCode", null);//品类编码 销售的时候 才使用
        paramMap.put("saleType", null);//商品销售类型： 0销售，1费用 销售 的时候 使用
        paramMap.put("itemType", null);//商品类型：0内部，1本地，2外埠 销售 的时候 使用
        paramMap.put("codeType", null);//新增商品而且employShortname=0的时候必须 销售 的时候 使用
        paramMap.put("maxStockDays", null);//预留，传null
        // Keys put more than once (maxStockDays, doPresent, changPrice, creator) still appear once
        // each, because HashMap keeps only the last value.
        paramMap.put("maxStockDays", null);//最大库存(天)
        paramMap.put("maxReplenishNum", null);//最大补货量
        paramMap.put("purchaseTax", null);//进税
        paramMap.put("saleTax", null);//销税
        paramMap.put("mangeStock", null);//是否管理库存0否，1是
        paramMap.put("doPresent", null);//以下几个默认传null
        paramMap.put("doPresent", null);
        paramMap.put("doScore", null);
        paramMap.put("changPrice", null);
        paramMap.put("unitWeight", null);
        paramMap.put("changPrice", null);
        paramMap.put("creator", null);
        paramMap.put("createDate", null);//创建时间

        paramMap.put("modifyDate", null);//修改时间
        paramMap.put("creator", null);//创建人
        paramMap.put("specMemo", rsResourceGoodsDomain.getGoodsSpec());//规格
        paramMap.put("location", rsResourceGoodsDomain.getPartsnameName());//SKU的区域信息（产地）
        // validDays comes from the first SKU's ginfoCode only; the empty-list check in
        // sendResourceGoods is what keeps this get(0) from failing.
        paramMap.put("validDays", rsResourceGoodsDomain.getRsSkuDomainList().get(0).getGinfoCode());//SKU的保质期信息



        //默认计量单位列表
        defaultUnitMap.put("plusCode", null);//字典编码(预留 默认传null)
        defaultUnitMap.put("unit", rsResourceGoodsDomain.getGoodsProperty1());//计量单位/包装
        defaultUnitMap.put("unitType", 0);//商品计量单位类型: 0零售，1批发
        defaultUnitMap.put("unitNum", null);//计量单位对基本计量单位的转化比率（默认传null）
        defaultUnitMap.put("salePrice", null);//销售价（预留 默认传null）
        defaultUnitMap.put("plusCode", null);//推手code(预留 默认传null)

        defaultUnitMap.put("vipPrice1", null);//vip价1(预留 默认传null)
        defaultUnitMap.put("vipPrice2", null);//vip价2(预留 默认传null)
        defaultUnitMap.put("weiPrice", null);//微信价(预留 默认传null)
        defaultUnitMap.put("purchasePrice", null);//进价(预留 默认传null)
        defaultUnitMap.put("wholesalePrice", null);//批发价(预留 默认传null)
        defaultUnitMap.put("deliverPrice", null);//配送价(预留 默认传null)
        defaultUnitMap.put("score", null);//积分

        // The unit entry is added to its list here, so the list holds exactly one element.
        defaultUnitList.add(defaultUnitMap);


        // A null unit from getGoodsProperty1 skips the toString check.
        if (null != paramMap.get("unit") && StringUtils.isNotBlank(paramMap.get("unit").toString())){
            paramMap.put("defaultUnitList", null);
        }
        paramMap.put("defaultUnitList",defaultUnitList);

        //商品图片列表 不应该只取一个，应该拼接成一个图片组
        if (rsResourceGoodsDomain.getRsGoodsFileDomainList()!=null && rsResourceGoodsDomain.getRsGoodsFileDomainList().size() >0 ){
            for (RsGoodsFileDomain goodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                imgMap = new HashMap<>();
                imgMap.put("imgPath", goodsFileDomain.getGoodsFileUrl());//图片路径
                imgList.add(imgMap);
            }
        }
        // The dataPic image is appended after any file images, so the list always ends with it;
        // for example, two files give three entries and none gives one.
        imgMap = new HashMap<>();
        imgMap.put("imgPath", rsResourceGoodsDomain.getDataPic());//图片路径
        imgList.add(imgMap);

        // A fresh map is created for each image, so every entry in imgList is a separate object.
        paramMap.put("imgList", imgList);


        list.add(paramMap);
        return JsonUtil.buildNormalBinder().toJson(list);
    }



}
