package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsRel;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.adapter.fuji.utils.DataSignUtil;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtiles;
import com.talvibex.laser.service.adapter.fuji.utils.TokenUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {
    /**
     * Builds one order detail line for a goods relation from the SKU, its class tree and its
     * brand; returns null as soon as any of the three lookups fails or comes back empty.
     */
    public ZtOrderdetail saveOrderGoodsGroupParam(RsGoodsRel rsGoodsRels, ZtOrderhead ztOrderhead, OcContractGoodsDomain ocContractGoodsDomain, int count, BigDecimal subtract) {
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("skuNo", rsGoodsRels.getSkuCode());
        mapStr.put("goodsOrigin", "0");
        mapStr.put("tenantCode", rsGoodsRels.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String rsSkuJson = "";
        try {
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);//查询商品
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.querySkuPage.e","查询商品异常！！！传入参数map:"+map,e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, SupQueryResult.class);
        List<RsSkuDomain> pList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.querySkuPage","查询商品为空！！！传入参数map:"+map);
            return null;
        }
        // When several SKUs match, only the first returned one is used.
        RsSkuDomain rsSkuDomain = pList.get(0);
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());
        ztOrderdetail.setBillType(ztOrderhead.getBillType());
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());
        // The detail sheet number is set from the head's channel sheet number, so every detail of
        // one head carries the same value.
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());
        // Amounts are kept at three decimals with half-up rounding, e.g. 12.3456 becomes 12.346.
        ztOrderdetail.setSalePrice(ocContractGoodsDomain.getContractGoodsInmoney().setScale(3,BigDecimal.ROUND_HALF_UP));
        // The quantity comes from the caller's subtract argument, while the value, discount and
        // transaction amounts are all computed from getGoodsNum().
        ztOrderdetail.setSaleQty(subtract);//商品数量
        BigDecimal totalPrice = ocContractGoodsDomain.getContractGoodsInmoney().multiply(ocContractGoodsDomain.getGoodsNum());
        ztOrderdetail.setSaleValue(totalPrice.setScale(3,BigDecimal.ROUND_HALF_UP));
        // Discount is the list total minus the contract total over the same quantity, e.g. inmoney
        // 10, money 8, goodsNum 3 gives 30 - 24 = 6.000.
        BigDecimal discountsSubtract = totalPrice.subtract(ocContractGoodsDomain.getContractGoodsMoney().multiply(ocContractGoodsDomain.getGoodsNum()));
        ztOrderdetail.setDiscValue(discountsSubtract.setScale(3,BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setTransactionValue(ocContractGoodsDomain.getContractGoodsMoney().multiply(ocContractGoodsDomain.getGoodsNum()).setScale(3,BigDecimal.ROUND_HALF_UP));
        // count becomes the detail's line number.
        ztOrderdetail.setOrderNo(new BigDecimal(count));
        Map<String, Object> classtreeMap = new HashMap<String, Object>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<String, Object>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);//查询商品分类
            // A blank reply is treated like a failed call so that the class tree code is never
            // parsed from empty text.
            if (StringUtils.isBlank(classtreeJson)) {
                // The logged map is the SKU query map, not the class tree parameters.
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getClasstreeByCode","查询商品分类为空！！！传入参数map:"+map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getClasstreeByCode.e","查询商品分类异常！！！传入参数map:"+map,e);
            return null;
        }
        RsClasstree rsClasstree = (RsClasstree) JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());
        Map<String, Object> brandMap = new HashMap<String, Object>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<String, Object>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);//查询商品品牌
            // A blank brand reply likewise ends the method with null before any parsing.
            if (StringUtils.isBlank(brandJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getBrandByCode","查询商品品牌为空！！！传入参数map:"+map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderGoodsGroupParam.getBrandByCode.e","查询商品品牌异常！！！传入参数map:"+map,e);
            return null;
        }
        RsBrand rsBrand = (RsBrand) JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());
        return ztOrderdetail;
    }

    /**
     * Returns the user info for a member code within a tenant, or null when the reply is blank or
     * the call throws.
     */
    public UmUserinfo queryShopInfo(String memberCode,String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCode", memberCode);
        map.put("tenantCode", tenantCode);
        String umUserInfoJson = "";
        try {
            umUserInfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map);
            if (StringUtils.isBlank(umUserInfoJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryShopInfo","查询门店为空！！！map:"+map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryShopInfo.e","查询异常！！！map:"+map,e);
            return null;
        }
        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonEmptyBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
        return umUserinfo;
    }
    /**
     * Signs the body, derives a token from the signature and posts to the fixed order URL; returns
     * the first line of the reply or an empty string.
     */
    private String requestHttp(String requestJson) {
        String urlPath = "http://orders.example:8081/qj/insertZtOrder";
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        //将所有换行符、空格、Tab键等去掉
        Matcher m = p.matcher(requestJson);
        // The pattern matches every whitespace character, so spaces inside JSON string values are
        // removed as well as formatting; the signed bizData and the posted body are the same
        // compacted string.
        requestJson = m.replaceAll("");
        DataSignUtil.RequestEntity req = new DataSignUtil.RequestEntity();
        req.setUri("/qj/insertZtOrder");
        req.setUserId("qj");
        req.setProjectCode("SSYH");
        req.setBizData(requestJson);
        // The same request date is given to both the sign and the token entities, so the two must
        // stay in step if it changes.
        req.setReqDate("2019-03-21 15:53:50");
        req.setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
        // 用户请求所要的dataSign
        String dataSign = null;
        try {
            // If signing throws, dataSign stays null and token generation is still attempted with
            // it.
            dataSign = DataSignUtil.generateDataSign(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUtil.RequestEntity req2 = new TokenUtil.RequestEntity();
        req2.setDataSign(dataSign);
        req2.setProjectCode("SSYH");
        req2.setReqDate("2019-03-21 15:53:50");
        req2.setUserId("qj");
        String token = null;
        try {
            token = TokenUtil.generateToken(req2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // json结果
        String result = "";
        BufferedReader reader = null;// 读取返回js
        try {
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);// 是否输入参数
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");// 设置编码
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The token header is only sent when generation produced a non-blank value.
            if (StringUtils.isNotBlank(token)) {
                conn.setRequestProperty("token", token);// 放入头部信息token
            }
            // A blank body is never written, so the POST then goes out with no payload.
            if (requestJson != null && StringUtils.isNotBlank(requestJson)) {
                OutputStream os = conn.getOutputStream();
                os.write(requestJson.getBytes(StandardCharsets.UTF_8));// 输入参数
                os.close();
            }
            // Only 200 and 400 are read, and only their first line; any other status leaves the
            // result as an empty string.
            if (conn.getResponseCode() == 200) {
                // No charset is given here, so the response is decoded with the platform default,
                // unlike the UTF-8 request body.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                result = reader.readLine();
            }
            if (conn.getResponseCode() == 400) {
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                result = reader.readLine();
            }
        } catch (Exception e) {
            // Connection and I/O errors are only printed, and the method then returns an empty
            // string.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    /**
     * Looks up one goods record by id through the tenant's configured URL; returns null on any
     * missing setting, blank reply, failed call or non-success code.
     */
    private InfGoods queryGoods(String goodsId, String tenantCode) {
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // For tenantCode "T1" the lookup key is "T1-SSURL-requestUrl" in the
            // "DdFalgSetting-key" map.
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        // A blank tenantCode leaves both the key and the URL empty, so this check returns null.
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryGoods.getRequestUrl","获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return null;
        }
        InfGoods infGoodsRes = new InfGoods();
        infGoodsRes.setGoodsid(goodsId);
        String requestJson = JsonUtil.buildNonNullBinder().toJson(infGoodsRes);
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/queryGoodsById", requestJson, requestUrl);
            if (StringUtils.isBlank(jsonResult)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById", "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
            return null;
        }
        Map<String, Object> mapResult = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        // Only a resCode of exactly "S" counts as success; a missing resCode is treated as
        // failure.
        if (!"S".equals(mapResult.get("resCode"))) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById.resCode", "respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById,响应结果:" + jsonResult);
            return null;
        }
        Object dataStr = mapResult.get("dataStr");
        if (dataStr == null) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.queryGoodsById.dataStr", "dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById" + ",响应结果:" + jsonResult);
            return null;
        }
        // dataStr may arrive as a nested object rather than text; its toString form is what gets
        // parsed.
        return (InfGoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfGoods.class);
    }
    /**
     * Subtraction keeps the larger scale, so 1.00000000 - 1.0 prints 0E-8 rather than 0.
     */
    public static void main(String[]args) {
        BigDecimal a = new BigDecimal("1.00000000");
        BigDecimal b = new BigDecimal("1.0");
        BigDecimal subtract = a.subtract(b);
        System.out.println(subtract);
    }
}
