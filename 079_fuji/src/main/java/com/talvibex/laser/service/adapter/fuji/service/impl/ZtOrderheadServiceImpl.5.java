package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.adapter.fuji.model.OcContract;
import com.talvibex.laser.service.adapter.fuji.model.OcContractGoods;
import com.talvibex.laser.service.adapter.fuji.model.OcRefund;
import com.talvibex.laser.service.adapter.fuji.model.OcRefundGoods;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderpayment;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.adapter.fuji.utils.WebUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {

    private void makeHead(SgSendgoodsReDomain sgSendgoodsReDomain, ZtOrderhead ztOrderhead, UmUserinfo umUserinfo) throws ApiException{
        BigDecimal entId = null;
        try{
            // The contract bill code must parse as a number because it becomes entId, and below
            // also oid. A non-numeric code is logged and rejected with ApiException.
            entId = new BigDecimal(sgSendgoodsReDomain.getContractBillcode());
        }catch (Exception e){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.entId.e",JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain),e);
            throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.entId.e");
        }
        ztOrderhead.setEntId(entId);//单据表主键
        ztOrderhead.setSourceTypeKeyword("ZT");//单据来源
        //渠道
        String channelCode = sgSendgoodsReDomain.getChannelCode();
        // A blank channel becomes "0", which matches none of the known codes and is rejected
        // below. So a blank channel always fails.
        if(StringUtils.isBlank(channelCode)){
            channelCode = "0";
        }
        if("be".equals(channelCode)){
            ztOrderhead.setChannelKeyword("14");//渠道关键字 饿了么
        }else if("jddj".equals(channelCode)){
            ztOrderhead.setChannelKeyword("15");//渠道关键字 京东到家
        }else if("mt".equals(channelCode)){
            ztOrderhead.setChannelKeyword("13");//渠道关键字 美团
        }else {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ChannelCode","ChannelCode:"+channelCode);
            throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.ChannelCode","未知渠道！");
        }
        ztOrderhead.setBillType("1");//单据类型
        //配送方式决定订单类型
        if("0".equals(sgSendgoodsReDomain.getContractPumode())){
            ztOrderhead.setOrderType("6");//订单类型
        }else if("1".equals(sgSendgoodsReDomain.getContractPumode())){
            ztOrderhead.setOrderType("5");//订单类型
        }
        //如果都没匹配到
        if(StringUtils.isBlank(ztOrderhead.getOrderType())){
            ztOrderhead.setOrderType("5");//订单类型
        }
        ztOrderhead.setOid(ztOrderhead.getEntId());//电商平台流水号（渠道流水号）

        ztOrderhead.setSheetno(sgSendgoodsReDomain.getContractBillcode());//单据编号
        ztOrderhead.setChannelSheetno(sgSendgoodsReDomain.getContractNbbillcode());//渠道单据编号

        ztOrderhead.setExpressNumber(sgSendgoodsReDomain.getPackageBillno());//物流单号
        if(StringUtils.isBlank(ztOrderhead.getExpressNumber())){
            // A blank tracking number is replaced with a fixed placeholder, because the field must
            // not be empty.
            ztOrderhead.setExpressNumber("123456");//物流单号不能为空
        }
        // The goods logistics money must not be null, or setScale throws. It is kept to 3
        // decimals, rounding half up, so 1.2345 becomes 1.235.
        ztOrderhead.setLogisticsValue(sgSendgoodsReDomain.getGoodsLogmoney().setScale(3, BigDecimal.ROUND_HALF_UP));//物流公司价值

        ztOrderhead.setLogisticsStore(umUserinfo.getUserinfoOcode());//物流公司网点代码
        ztOrderhead.setLogisticsStoreName(umUserinfo.getUserinfoCompname());//物流公司网点名称


        ztOrderhead.setLogisticsModeKeyword("0");//物流方式关键字
        //收货人信息
        if(sgSendgoodsReDomain.getGoodsReceiptMem()!=null){
            ztOrderhead.setReceiverName(sgSendgoodsReDomain.getGoodsReceiptMem());//收货人名称
        }else {
            ztOrderhead.setReceiverName("美团客人");
        }

        ztOrderhead.setReceiverAddress(sgSendgoodsReDomain.getGoodsReceiptArrdess());
        ztOrderhead.setReceiverPhone(sgSendgoodsReDomain.getGoodsReceiptPhone());


        ztOrderhead.setWeight(sgSendgoodsReDomain.getDataBweight());//订单运费重量

        ztOrderhead.setPayOver(BigDecimal.ONE);//付款完结

        //时间戳
        long timeMillis = System.currentTimeMillis();
        ztOrderhead.setOrderTime(timeMillis);
        ztOrderhead.setReceiveTime(timeMillis);
        ztOrderhead.setSendTime(timeMillis);
        ztOrderhead.setDealStatus("0");//处理状态 未处理

    }


    /**
     * 根据skuNo、goodsOrigin 和 tenantCode 查询 商品
     * @param skuNo
     * @param goodsOrigin
     * @param tenantCode
     * @return
     */
    private RsSkuDomain getSkuByNoAndOrigin(String skuNo,String goodsOrigin,String tenantCode) {

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("skuNo", skuNo);
        mapStr.put("goodsOrigin", goodsOrigin);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String skuJson = "";
        try {
            // Any router failure is logged and turned into null, so callers see the same result
            // for a failed query and for a SKU that was not found.
            skuJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuPage", map);//查询商品
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getSkuByNoAndOrigin.querySkuPage.e", "查询商品异常！！！传入参数map:"+map,e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        List<RsSkuDomain> pList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        // When the first query finds nothing, null is returned whatever queryMothAndChildGoods
        // finds. Only a non-empty first query gives a SKU, and then always its first row.
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getSkuByNoAndOrigin.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            //找不到商品，再看看是不是父子商品
            pList = queryMothAndChildGoods(skuNo, tenantCode);
            if(ListUtil.isEmpty(pList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.queryMothAndChildGoods", "查询商品为空！！！传入参数map:" + map);
                return null;
            }else {
                return null;
            }
        }
        return pList.get(0);
    }


    /**
     * The payment must already be set on the header, because makeHead does not set it and setScale
     * below would throw on null. A channel other than be, jddj or mt leaves the pay mode unset.
     */
    public ZtOrderpayment savePayMent(ZtOrderhead ztOrderhead,SgSendgoodsReDomain sgSendgoodsReDomain){
        ZtOrderpayment ztOrderpayment =  new  ZtOrderpayment();
        ztOrderpayment.setEntId(ztOrderhead.getEntId());
        ztOrderpayment.setChannelKeyword(ztOrderhead.getChannelKeyword());
        ztOrderpayment.setBillType(ztOrderhead.getBillType());
        ztOrderpayment.setOid(ztOrderhead.getOid());
        ztOrderpayment.setSheetno(ztOrderhead.getSheetno());
        ztOrderpayment.setChannelSheetno(ztOrderhead.getChannelSheetno());

        // The channel payment number reuses the channel bill number, since the payment has no
        // number of its own here.
        ztOrderpayment.setChannelPaymentSheetno(ztOrderhead.getChannelSheetno());
        //付款方式按渠道区分
        if("be".equals(sgSendgoodsReDomain.getChannelCode())){//饿了么
            ztOrderpayment.setPayModeKeyWord("0205");//饿了么平台代付
        }else if("jddj".equals(sgSendgoodsReDomain.getChannelCode())){//京东到家
            ztOrderpayment.setPayModeKeyWord("0403");//京东代付
        }else if("mt".equals(sgSendgoodsReDomain.getChannelCode())){//美团
            ztOrderpayment.setPayModeKeyWord("0204");//美团代付
        }
        ztOrderpayment.setPayMan(ztOrderhead.getReceiverName());
        ztOrderpayment.setPayment(ztOrderhead.getPayment().setScale(3, BigDecimal.ROUND_HALF_UP));
       return ztOrderpayment;
    }


    /**
     * Any skuNo other than 765965 gets the large bag name. goodsMoney must not be null, and it is
     * rounded to 2 decimals, unlike the 3 used for header amounts.
     */
    public SgSendgoodsGoodsDomain savepackageSgGoodsParam(String skuNo,BigDecimal goodsMoney,BigDecimal goodsNum,String tenantCode){
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        sgSendgoodsGoodsDomain.setSkuNo(skuNo);
        if("765965".equals(skuNo)){
            sgSendgoodsGoodsDomain.setGoodsName("小号购物袋54*30");
        }else{
            sgSendgoodsGoodsDomain.setGoodsName("大号购物袋62*38");
        }
        sgSendgoodsGoodsDomain.setPartsnameNumunit("个");
        sgSendgoodsGoodsDomain.setContractGoodsType(0);
        sgSendgoodsGoodsDomain.setContractGoodsMoney(goodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        sgSendgoodsGoodsDomain.setGoodsNum(goodsNum);//商品数量
        sgSendgoodsGoodsDomain.setTenantCode(tenantCode);
        return sgSendgoodsGoodsDomain;
    }


    /**
     * 将订单中对应商品的退款数量和退款标记重置
     * @param stringObjectMap
     * @param contactNbillcode
     * @param channelCode
     * @param tenantCode
     */
    public String updateOcContractGoods(Map<String,Object> stringObjectMap,String contactNbillcode,String channelCode,String tenantCode){
        //先查询订单
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractNbbillcode", contactNbillcode);
        mapStr.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String queryContractJson = "";
        // Router failures in these queries are not caught and propagate to the caller.
        queryContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPage", map);
        SupQueryResult<OcContract> querycontractPage = (SupQueryResult<OcContract>) JsonUtil.buildNormalBinder().getJsonToObject(queryContractJson, SupQueryResult.class);
        List<OcContract>  contracts = (List<OcContract>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querycontractPage.getList()), OcContract.class);
        if(ListUtil.isEmpty(contracts)){
            return contactNbillcode+":订单不存在";
        }else {//按skuNo匹配商品
            Map<String, Object> mapGoodsStr = new HashMap<String, Object>();
            // Only the first matching contract is used if several share the channel bill number.
            mapGoodsStr.put("contractBillcode", contracts.get(0).getContractBillcode());//订单编号
            mapGoodsStr.put("tenantCode", tenantCode);
            Map<String, Object> mapGoods = new HashMap<String, Object>();
            mapGoods.put("map", JsonUtil.buildNormalBinder().toJson(mapGoodsStr));
            String queryContractGoodsJson = "";
            queryContractGoodsJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractGoodsPage", mapGoods);
            SupQueryResult<OcContractGoods> querycontractGoodsPage = (SupQueryResult<OcContractGoods>) JsonUtil.buildNormalBinder().getJsonToObject(queryContractGoodsJson, SupQueryResult.class);
            List<OcContractGoods>  contractGoodsLists = (List<OcContractGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querycontractGoodsPage.getList()), OcContractGoods.class);
            if(ListUtil.isEmpty(contractGoodsLists)){
                return contactNbillcode+":订单商品不存在";
            }
            String skuNo = "";
            // Only be and mt set a SKU key. For other channels skuNo stays "", so only goods with
            // an empty skuNo match. A missing key in the map throws a NullPointerException.
            if("be".equals(channelCode)){
                skuNo = stringObjectMap.get("custom_sku_id").toString();//饿了么按custom_sku_id匹配商品
            }else if("mt".equals(channelCode)){
                skuNo = stringObjectMap.get("sku_id").toString();//美团按sku_id匹配商品
            }
            // Every goods line with the matching SKU is reset, not just the first. If an update
            // fails, the lines already updated stay changed.
            for(OcContractGoods contractGoods : contractGoodsLists){
                // A goods line with a null skuNo throws a NullPointerException here.
                if(contractGoods.getSkuNo().equals(skuNo)){
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    try {
                        BeanUtils.copyAllPropertys(ocContractGoodsDomain, contractGoods);
                    } catch (Exception e) {
                        throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.updateOcContractGoods.copyAllPropertys",e);
                    }
                    // The refund quantity and the refund flag are reset together, so the line
                    // reads as not refunded.
                    ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);//退款数量
                    ocContractGoodsDomain.setRefundFlag(0);
                    Map<String, Object> updateMap = new HashMap<String, Object>();
                    updateMap.put("ocContractGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                    try {
                        this.getInternalRouter().inInvoke("oc.contract.updateContractGoods", updateMap);
                    } catch (Exception e) {
                        throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.updateContractGoods",e);
                    }
                }
            }

        }
        return "OK";
    }


    //查询退款详情
    public Map<String,String> getOrderRefundDetail(String contractNbillcode){
        String url = "https://waimaiopen.meituan.com/api/v1/ecommerce/order/getOrderRefundDetail";
        // The TreeMap keeps the keys in ascending order, so sortParam yields the fixed order the
        // signature is computed over.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("app_id", "YOUR_APP_ID");
        // The timestamp is in whole seconds, not milliseconds. For example, 1700000000123 ms
        // becomes "1700000000".
        String time = String.valueOf(new Date().getTime()/1000);
        map.put("timestamp",time);
        map.put("wm_order_id_view",contractNbillcode);
        String param = sortParam(map);
        String path = url+"?"+param;
        // The signature is the 32-character MD5 of the full URL, "?", the sorted query string and
        // the secret appended with no separator. It is put into the map only after hashing, so the
        // sig itself is not part of the signed text.
        String sig = MD5Util.generate32md5(path+"YOUR_APP_SECRET");
        map.put("sig",sig);
        String refundDetailJson = null;
        try {
            refundDetailJson = WebUtils.doGet(url,map, null);
        }catch (Exception e){
            throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.doGet",url+"-"+map.toString(),e);
        }
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.getOrderRefundDetail",refundDetailJson);
        Map<String, Object> refundDetailMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(refundDetailJson,String.class,Object.class);
        Object data = refundDetailMap.get("data");
        // A missing data field or the literal "ng" is treated as no refund detail, and the caller
        // gets null instead of an exception.
        if(null==data || "ng".equals(data)){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.refundDetailJson",refundDetailJson);
            return null;
        }else {
            List<Map<String, Object>> reundList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(data), Map.class);
            return covertRefundParam(reundList,url);
        }

    }


    /**
     * 封装 退款参数
     * @param reundList
     * @param url
     * @return
     */
    public Map<String,String> covertRefundParam(List<Map<String, Object>> reundList,String url){
        // Only the first refund record is used. Any of the keys read below being absent throws a
        // NullPointerException from toString.
        Map<String, Object> stringObjectMap = reundList.get(0);
        Map<String, String> map = new TreeMap<String, String>();
        map.put("app_id", "YOUR_APP_ID");
        String time = String.valueOf(new Date().getTime()/1000);
        // The signed timestamp is the record's utime, not the current time.
        map.put("timestamp",stringObjectMap.get("utime").toString());//utime
        map.put("refund_id",stringObjectMap.get("refund_id").toString());
        map.put("service_type","0");
        // An empty value still takes part in the signature as "pictures=".
        map.put("pictures","");
        map.put("notify_type","agree");
        map.put("order_id",stringObjectMap.get("wm_order_id_view").toString());
        map.put("ctime",stringObjectMap.get("ctime").toString());
        // The food list is signed as its JSON text, so the signature depends on how that list is
        // serialized.
        map.put("food",JsonUtil.buildNormalBinder().toJson(stringObjectMap.get("wmAppRetailForOrderPartRefundList")) );//商品列表
        map.put("money",stringObjectMap.get("money").toString());//退款金额
        map.put("is_appeal","0");
        map.put("res_type",stringObjectMap.get("res_type").toString());
        String param = sortParam(map);
        String path = url+"?"+param;
        // This signs the same way as getOrderRefundDetail: MD5 of the URL, "?", the sorted params
        // and the secret, and sig is added after hashing.
        String sig = MD5Util.generate32md5(path+"YOUR_APP_SECRET");
        map.put("sig",sig);
        String urlpath = path+"&sig="+sig;
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.covertRefundParam.urlpath",urlpath);
        return  map;
    }


    /**
     * 按键的顺序拼接参数 key=value&key=value
     *
     * @param map
     * @return
     */
    public static String sortParam(Map<String, String> map) {
        // An empty or null map gives null, not an empty string.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        String str = null;
        StringBuilder strB = new StringBuilder();
        Iterator it = map.keySet().iterator();
        String key = "";
        while (it.hasNext()) {
            key = (String) it.next();
            // Values are appended as they are, without URL encoding, and a null value shows up as
            // "key=null". With a TreeMap, {b=2, a=1} becomes "a=1&b=2".
            strB.append(key + "=" + map.get(key) + "&");
        }

        if (StringUtils.isNotBlank(strB.toString())) {
            str = strB.toString();
            // This drops the single trailing "&" left by the loop.
            str = str.substring(0, str.length() - 1);
        }


        return str;
    }


    /**
     * Removes every refund for this channel bill number together with its goods lines. An empty
     * result does nothing.
     */
    public void deleteRe(String contractNbbillcode,String tenantCode){
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractNbbillcode", contractNbbillcode);
        mapStr.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disRefundJson = (String) this.getInternalRouter().inInvoke("oc.refund.queryRefundPage", map);
        SupQueryResult<OcRefund> queryDisRefundPage = (SupQueryResult<OcRefund>) JsonUtil.buildNormalBinder().getJsonToObject(disRefundJson, SupQueryResult.class);
        List<OcRefund> disRefundList = (List<OcRefund>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundPage.getList()), OcRefund.class);
        if(ListUtil.isNotEmpty(disRefundList)){
            for (OcRefund ocRefund:disRefundList) {

                Map<String, Object> deleteMap = new HashMap<String, Object>();
                deleteMap.put("refundId", ocRefund.getRefundId());
                try {
                    // The refund header is deleted before its goods are queried by refundCode. If
                    // a goods deletion fails later, the header is already gone.
                    this.getInternalRouter().inInvoke("oc.refund.deleteRefund", deleteMap);
                } catch (Exception e) {
                    throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.oc.deleteRefund",deleteMap.toString(),e);
                }
                //删除商品
                Map<String, Object> mapGoodStr = new HashMap<String, Object>();
                // The goods are looked up by refund code and tenant, not by refundId.
                mapGoodStr.put("refundCode", ocRefund.getRefundCode());
                mapGoodStr.put("tenantCode", tenantCode);
                Map<String, Object> mapGoods = new HashMap<String, Object>();
                mapGoods.put("map", JsonUtil.buildNormalBinder().toJson(mapGoodStr));
                String disRefundGoodsJson = (String) this.getInternalRouter().inInvoke("oc.refund.queryRefundGoodsPage", mapGoods);
                SupQueryResult<OcRefundGoods> queryDisRefundGoodsPage = (SupQueryResult<OcRefundGoods>) JsonUtil.buildNormalBinder().getJsonToObject(disRefundGoodsJson, SupQueryResult.class);
                List<OcRefundGoods> disRefundGoodsList = (List<OcRefundGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDisRefundGoodsPage.getList()), OcRefundGoods.class);
                for (OcRefundGoods ocRefundGoods:disRefundGoodsList) {
                    Map<String, Object> deleteGoodsMap = new HashMap<String, Object>();
                    deleteGoodsMap.put("refundGoodsId", ocRefundGoods.getRefundGoodsId());
                    try {
                        this.getInternalRouter().inInvoke("oc.refund.deleteRefundGoods", deleteGoodsMap);
                    } catch (Exception e) {
                        throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.oc.deleteRefundGoods",deleteGoodsMap.toString(),e);
                    }
                }

            }
        }
    }
}
