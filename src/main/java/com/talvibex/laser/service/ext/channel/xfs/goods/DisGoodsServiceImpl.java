/*
 * Implements the goods service for the xfs channel on top of DisGoodsBaseService, with
 * sendComSaveGoods as the working entry point: it reads the base URL from configMap, adds a path
 * from XfsConstants chosen by the API code, and hands off to a private query method. Most query
 * methods turn a comma-joined SKU string into a JSON list, POST it with RequestUtils.postForEntity
 * and return the response map re-serialized as JSON. The class query walks the channel's category
 * tree depth-first and inserts each category not yet recorded into the class contrast table
 * through internalInvoke. The sale check and the delivery-date query first map a local area code
 * to the channel's province and city codes through getAddress, which reads the address contrast
 * table through inInvokeToQuery. The build methods and sendComSaveExtGoods return null, and
 * sendComSaveGoodsClass only reports ERROR or SUCCESS.
 */
package com.talvibex.laser.service.ext.channel.xfs.goods;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.RsClasstreeContrastDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.xfs.XfsConstants;
import com.talvibex.laser.service.ext.channel.xfs.domain.BsAddressContrastReDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsAddressDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsGoodClassDetailResDomian;
import com.talvibex.laser.service.ext.channel.xfs.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.xfs.util.RequestUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
    /**
     * Prefix for every log key written by this class, so log lines can be traced back to a method
     * here.
     */
    private String SYS_CODE = "xfs.DisGoodsServiceImpl";

    /**
     * 查询rs中的分类列表
     */
    private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
    private static final String CLASSTREE_QUERY_API_PAGE = "rs.rsClasstree.queryClasstreePage";

    /**
     * 品牌table
     */
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    /**
     * 商品table
     */
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
    private static final String SENDSAVERESOURCEGOODS = "rs.resource.sendSaveResourceGoods";
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateSkuEdit";
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutBatchSku";
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveBatchSku";

    private static final String RESOURCEGOODS_QUERY_No = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    /**
     * 新增商品分类
     */
    private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
    /**
     * 查询销售时限
     */
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    /**
     * 根据商品编码查询商品
     */
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
    /**
     * 根据sku编码查询sku
     */
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
	/**
	 * 分类对照表
	 */
	private static final String SKU_QUERY_CONTRAST_API_CODE = "rs.rsClasstreeContrast.queryRsClasstreeContrastPage";
	/**
	 * The query code checks for an existing contrast row, and this save code inserts one only when
	 * that check finds none.
	 */
	private static final String SKU_INSERT_CONTRAST_API_CODE = "rs.rsClasstreeContrast.saveRsClasstreeContrast";
	/**默认销售时限*/
	private static final String PNTREE_NAME = "京东默认";

    /**
     * 构建商品类目数据
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns null for any arguments, so no class parameter map is built for this channel.
        return null;
    }

    /**
     * 添加修改商品类目的主方法
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // The result depends only on this null check; no request is sent, and sendhttpParam and
        // param are only written to the log.
        if (null == disChannel || null == configMap) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.null", JsonUtil.buildNormalBinder().toJson(disChannel) + "::::" + sendhttpParam + ":" + configMap);
            return "ERROR";
        }
        return "SUCCESS";
    }

    /**
     * 查询库存
     * @param url
     * @param sendhttpParam
     * @return
     */
    private String queryXfsStock(String url, Map<String, Object> sendhttpParam){
        Map<String, Object> httpParam = new HashMap<>();
        if (sendhttpParam.get("skuNos") != null) {
            // The value is turned into text with String.valueOf and split on commas, so "A,B" is
            // sent as the JSON array ["A","B"]; with no "skuNos" key the body is the empty object
            // {}.
            List<String> skuNos = Arrays.asList(String.valueOf(sendhttpParam.get("skuNos")).split(","));
            httpParam.put("skuNos", skuNos);
        }
        // The response map is passed back re-serialized whatever its result code, so the caller
        // has to check success itself.
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
    }

    /**
     * 查询sku状态
     * @param url
     * @param sendhttpParam
     * @return
     */
    private String queryXfsSkuState(String url, Map<String, Object> sendhttpParam){
        Map<String, Object> httpParam = new HashMap<>();
        // The input key here is "skuNo", while the body key stays "skuNos", the same as in the
        // stock and detail queries.
        if (sendhttpParam.get("skuNo") != null) {
            List<String> skuNos = Arrays.asList(String.valueOf(sendhttpParam.get("skuNo")).split(","));
            httpParam.put("skuNos", skuNos);
        }
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
    }

    /**
     * 验证商品能否销售接口
     * @param url
     * @param sendhttpParam
     * @return
     */
    private String queryXfsSaleCheck(String url, Map<String, Object> sendhttpParam){
        Map<String, Object> httpParam = new HashMap<>();
        if (sendhttpParam.get("skuNo") != null) {
            List<String> skuNos = Arrays.asList(String.valueOf(sendhttpParam.get("skuNo")).split(","));
            httpParam.put("skuNos", skuNos);
        }
        // areaStr must be JSON object text whose "areaCode" entry holds the local area code that
        // getAddress looks up at level "103".
        String areaStr = (String)sendhttpParam.get("areaStr");
        Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(areaStr, String.class, String.class);
        //将幸福商业区编码转化为分销区域编码
        XfsAddressDomian roadCode = getAddress(jsonToMap.get("areaCode"), "103");
        // When the area cannot be mapped, null is returned and the channel is never called.
        if (null == roadCode) {
            logger.error(SYS_CODE + ".queryXfsSaleCheck.address", areaStr);
            return null;
        }
        // Only province and city codes go into this body; the area code from getAddress is not
        // sent.
        httpParam.put("provinceCode", roadCode.getProvinceCode());
        httpParam.put("cityCode", roadCode.getCityCode());
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
    }

    /**
     * 查询商品售价
     * @param url
     * @param sendhttpParam
     * @return
     */
    private String queryXfsSkuPrice(String url, Map<String, Object> sendhttpParam){
        Map<String, Object> httpParam = new HashMap<>();
        if (sendhttpParam.get("skuNo") != null) {
            List<String> skuNos = Arrays.asList(String.valueOf(sendhttpParam.get("skuNo")).split(","));
            httpParam.put("skuNos", skuNos);
        }
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
    }


    /**
     * 查询商品详情
     * @param url
     * @param sendhttpParam
     * @return
     */
    private String queryXfsSkuDetail(String url, Map<String, Object> sendhttpParam){
        Map<String, Object> httpParam = new HashMap<>();
        if (sendhttpParam.get("skuNos") != null) {
            List<String> skuNos = Arrays.asList(String.valueOf(sendhttpParam.get("skuNos")).split(","));
            httpParam.put("skuNos", skuNos);
        }
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
    }

    /**
     * 获取商品分类，保存到rs_classtree_contrast表
     * @param url
     * @param disChannel
     * @return
     */
    private String queryXfsGoodsClass(String url, DisChannel disChannel){
        // The top-level request sends an empty JSON object; child levels are fetched by
        // getChildren with a parentCode body.
        String requestBody = "{}";

        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, requestBody);
        // A non-success code returns the raw response and saves nothing.
        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
        }
        String resStr= JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        logger.debug(SYS_CODE + ".sendComSaveGoodsClass.remap", resStr);
        List<XfsGoodClassDetailResDomian> xfsGoodClassDetailResDomians = JsonUtil.buildNormalBinder().getJsonToList(resStr, XfsGoodClassDetailResDomian.class);
        // Each level is saved before its children are requested, so parent rows are inserted
        // before their children. The returned string holds only the top-level response; child
        // responses are not included.
        if(!CollectionUtils.isEmpty(xfsGoodClassDetailResDomians)){
            saveXfsGoodsClassDictionary(disChannel, xfsGoodClassDetailResDomians);
            for(XfsGoodClassDetailResDomian xfsGoodClassDetailResDomian : xfsGoodClassDetailResDomians){
                getChildren(disChannel, url, xfsGoodClassDetailResDomian.getCode());
            }
        }
        return JsonUtil.getNotDefJsonUtil().toJson(resHashMap);
    }

    /**
     *保存分类对照表
     * @param disChannel
     * @param list
     */
    private void saveXfsGoodsClassDictionary(DisChannel disChannel, List<XfsGoodClassDetailResDomian> list){
        // Each entry is first looked up by tenant, channel and category code, so running the
        // import again inserts only codes not yet stored.
        for(XfsGoodClassDetailResDomian xfsGoodClassDetailResDomian : list){

            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            //校验重复
            map.put("tenantCode", disChannel.getTenantCode());
            map.put("channelCode", disChannel.getChannelCode());
            map.put("classtreeEocode", xfsGoodClassDetailResDomian.getCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            String rsContrastStr = internalInvoke(SKU_QUERY_CONTRAST_API_CODE, paramMap);
            QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(rsContrastStr, QueryResult.class);
            // An insert happens only when the query parses and its list is empty; a query result
            // that fails to parse into a QueryResult skips the entry.
            if(queryResult != null && CollectionUtils.isEmpty(queryResult.getList())) {
                RsClasstreeContrastDomain rsClasstreeContrastDomain = new RsClasstreeContrastDomain();
                rsClasstreeContrastDomain.setTenantCode(disChannel.getTenantCode());
                // Level-4 categories are stored with contrast type "1", and every other level with
                // "0".
                if (xfsGoodClassDetailResDomian.getLevel() == 4) {
                    rsClasstreeContrastDomain.setContrastinceType("1");
                } else {
                    rsClasstreeContrastDomain.setContrastinceType("0");
                }
                rsClasstreeContrastDomain.setChannelCode(disChannel.getChannelCode());
                rsClasstreeContrastDomain.setChannelName(disChannel.getChannelName());
                rsClasstreeContrastDomain.setClasstreeEocode(xfsGoodClassDetailResDomian.getCode());
                rsClasstreeContrastDomain.setClasstreeEoname(xfsGoodClassDetailResDomian.getName());
                rsClasstreeContrastDomain.setClasstreeEoparentcode(xfsGoodClassDetailResDomian.getParentCode());
                rsClasstreeContrastDomain.setClasstreeEolevel(xfsGoodClassDetailResDomian.getLevel());
                rsClasstreeContrastDomain.setClasstreeEodate(xfsGoodClassDetailResDomian.getState());
                // A new map is used so the insert call does not also carry the "map" entry of the
                // lookup.
                paramMap = new HashMap<>();
                paramMap.put("rsClasstreeContrastDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeContrastDomain));
                internalInvoke(SKU_INSERT_CONTRAST_API_CODE, paramMap);
            }
        }
    }

    /**
     * 递归获取下级
     * @param disChannel
     * @param url
     * @param code
     */
    private void getChildren(DisChannel disChannel, String url, String code){
        // Body for one level of the tree: for example, parentCode "10" asks the channel for the
        // direct children of category 10.
        Map httpParam = new HashMap<>();
        httpParam.put("parentCode", code);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        // A failed request ends only this branch; sibling categories at the calling level are
        // still walked.
        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            return ;
        }
        String resStr= JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        logger.debug(SYS_CODE + ".sendComSaveGoodsClass.remap", resStr);
        List<XfsGoodClassDetailResDomian> xfsGoodClassDetailResDomians = JsonUtil.buildNormalBinder().getJsonToList(resStr, XfsGoodClassDetailResDomian.class);
        // A category whose child list comes back empty ends the recursion there, and that case is
        // logged at error level with the URL and parentCode.
        if(CollectionUtils.isEmpty(xfsGoodClassDetailResDomians)){
            logger.error(SYS_CODE+".sendComSaveGoodsClass.getChildren.getResult" ,url+":"+httpParam);
            return;
        }else{
            saveXfsGoodsClassDictionary(disChannel, xfsGoodClassDetailResDomians);
            for(XfsGoodClassDetailResDomian xfsGoodClassDetailResDomian : xfsGoodClassDetailResDomians){
                // Recursion goes depth-first and stops on each branch at a failed request or an
                // empty child list.
                getChildren(disChannel, url, xfsGoodClassDetailResDomian.getCode());
            }
        }
    }


    /**
     * 构建数据主方法
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns null for any arguments.
        return null;
    }



    /**
     * 发给外部商品
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns null for any arguments; no goods are sent from here.
        return null;
    }

    /**
     * 按接口编码分发商品相关查询
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Both disChannel and configMap are needed: configMap for the base URL and disChannel for
        // the class contrast rows.
        if (null == disChannel || null == configMap) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.null", JsonUtil.buildNormalBinder().toJson(disChannel) + "::::" + param + ":" + configMap);
            return "ERROR";
        }
        // Every branch adds its own XfsConstants path to this base URL. Only the class query uses
        // disChannel; the others read their input from param, not sendhttpParam.
        String url = configMap.get(XfsConstants.serviceUrl);
        if("cmc.disGoods.querySendClass".equals(channelApiCode)){
            return queryXfsGoodsClass(url + XfsConstants.GETCATEGORY, disChannel);
        }//查询商品详情
        else if("cmc.disGoods.getSendGoods".equals(channelApiCode)){
            url += XfsConstants.SKUINFO;
            return queryXfsSkuDetail(url, param);
        }//查询商品售价
        else if("cmc.disGoods.getPrice".equals(channelApiCode)){
            url += XfsConstants.PRICE;
            return queryXfsSkuPrice(url, param);
        }//商品能否销售验证
        else if("cmc.disGoods.checkAreaLimitList".equals(channelApiCode)){
            url += XfsConstants.SALECHECK;
            return queryXfsSaleCheck(url, param);
        }//查询sku状态
        else if("cmc.disGoods.getSkuStateList".equals(channelApiCode)){
            url += XfsConstants.SKUSTATE;
            return queryXfsSkuState(url, param);
        }//订单配送日期查询
        else if("cmc.disGoods.orderPredictSkuPromise".equals(channelApiCode)){
            // The delivery-date path is added inside orderPredictSkuPromise, so only the base URL
            // is passed here.
            return orderPredictSkuPromise(url, param);
        }
        // An API code that matches no branch returns null.
        return null;
    }

    /**
     * 订单配送日期查询
     * @param url
     * @param param
     * @return
     */
    private String orderPredictSkuPromise(String url, Map<String, Object> param) {

        // param must hold a CheckGoodsBean under "checkGoodsBean" and area JSON text under
        // "areaStr"; the casts fail on any other types.
        CheckGoodsBean checkGoodsBean = (CheckGoodsBean)param.get("checkGoodsBean");
        String areaStr = (String)param.get("areaStr");
        url += XfsConstants.GET_DELIVERY_TIME;
        Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(areaStr, String.class, String.class);
        //将幸福商业区编码转化为分销区域编码
        XfsAddressDomian addressDomian = getAddress(jsonToMap.get("areaCode"), "103");
        if (null == addressDomian) {
            logger.error(SYS_CODE + ".orderPredictSkuPromise.address", areaStr);
            return null;
        }

        Map<String, Object> httpParam = new HashMap<>();
        Map<String, Object> area = new HashMap<>();
        area.put("provinceCode", addressDomian.getProvinceCode());
        area.put("cityCode", addressDomian.getCityCode());
        // The county code comes from the third segment of the contrast parent-code path that
        // getAddress splits.
        area.put("countyCode", addressDomian.getAreaCode());
        httpParam.put("area", area);
        // The SKU comes from the bean's skuEocode and the quantity from its goodsNum, for one SKU
        // per request.
        httpParam.put("skuNo", checkGoodsBean.getSkuEocode());
        httpParam.put("count", checkGoodsBean.getGoodsNum());
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.buildNormalBinder().toJson(httpParam));
        // Only "deliveryDate" inside the response data is returned; the result code and the rest
        // of the data are dropped.
        String resStr= JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        if(StringUtils.isNotBlank(resStr)){
            Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(resStr, String.class, Object.class);
            return (String)map.get("deliveryDate");
        }
        return null;
    }


    /**
     * Standalone manual run that builds a delivery-date body with fixed province, city and county
     * codes, SKU and count, posts it and prints the response; nothing in this class calls it.
     */
    public static void main(String[] args) {
        Map<String, Object> httpParam = new HashMap<>();
        Map<String, Object> area = new HashMap<>();
        area.put("provinceCode", "110000");
        area.put("cityCode", "110100");
        area.put("countyCode", "110101");
        httpParam.put("area", area);
        httpParam.put("skuNo", "12037363");
        httpParam.put("count", 1);
        Map<String, Object> resHashMap = RequestUtils.postForEntity("https://api.supplier.example/inf" + XfsConstants.GET_DELIVERY_TIME, JsonUtil.buildNormalBinder().toJson(httpParam));
        System.out.println(JsonUtil.buildNormalBinder().toJson(resHashMap));
    }


    /**
     * Maps a local address code to the channel's province, city and area codes through the address
     * contrast table. Returns null when the code is blank, when no contrast row matches, or when
     * the first row has no parent-code path; callers check the result for null.
     */
    private XfsAddressDomian getAddress(String code, String level){
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".getAddress.codeis null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        // The query is limited to a fixed tenant code and contrast type "01", whatever the
        // caller's tenant.
        param.put("tenantCode", "00000000");
        param.put("addressCode", code);
        // A blank level falls back to "104"; both callers here pass "103".
        if(StringUtils.isBlank(level)){
            param.put("addressThreeLevel", "104");
        }else{
            param.put("addressThreeLevel", level);
        }
        param.put("contrastType", "01");
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(param));
        List<BsAddressContrastReDomain> bsAddressContrastReDomains = inInvokeToQuery("bs.addressContrast.queryAddressContrastPage", map, BsAddressContrastReDomain.class);
        if(ListUtil.isEmpty(bsAddressContrastReDomains)) {
            logger.error(SYS_CODE + ".getAddress is null", JsonUtil.buildNormalBinder().toJson(param));
            return null;
        }else{
            // Only the first matching contrast row is used, even when several match.
            BsAddressContrastReDomain bsAddressContrastReDomain = bsAddressContrastReDomains.get(0);
            if(StringUtils.isNotBlank(bsAddressContrastReDomain.getAddressThreeParentcodeDetail())) {
                // The parent-code path is split on "/": "p/c/a" fills province, city and area, and
                // "p/c/a/r" also fills road. Any other segment count returns an object with null
                // codes.
                String[] parts = bsAddressContrastReDomain.getAddressThreeParentcodeDetail().split("/");
                XfsAddressDomian xfsAddressDomian = new XfsAddressDomian();
                if (parts.length == 4) {
                    xfsAddressDomian.setProvinceCode(parts[0]);
                    xfsAddressDomian.setCityCode(parts[1]);
                    xfsAddressDomian.setAreaCode(parts[2]);
                    xfsAddressDomian.setRoadCode(parts[3]);
                } else if (parts.length == 3) {
                    xfsAddressDomian.setProvinceCode(parts[0]);
                    xfsAddressDomian.setCityCode(parts[1]);
                    xfsAddressDomian.setAreaCode(parts[2]);
                }
                // Names are split by their own segment count, independent of the codes, so codes
                // and names can be filled to different depths.
                String[] name = bsAddressContrastReDomain.getAddressThreeParentnameDetail().split("/");
                if (name.length == 4) {
                    xfsAddressDomian.setProvinceName(name[0]);
                    xfsAddressDomian.setCityName(name[1]);
                    xfsAddressDomian.setAreaName(name[2]);
                    xfsAddressDomian.setRoadName(name[3]);
                }else if (name.length == 3) {
                    xfsAddressDomian.setProvinceName(name[0]);
                    xfsAddressDomian.setCityName(name[1]);
                    xfsAddressDomian.setAreaName(name[2]);
                }
                return xfsAddressDomian;
            }
        }
        return null;
    }


    /**
     * Converts an internal router query into a typed list by parsing the reply as a QueryResult,
     * re-serializing its list and binding it to clazz. A blank reply returns null rather than an
     * empty list.
     */
    public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz) {
        String result = (String) getInternalRouter().inInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        } else {
            QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
            return JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), clazz);
        }
    }

    /**
     * Supplies the channel code constant from XfsConstants as this service's channel code.
     */
    @Override
    protected String getChannelCode() {
        return XfsConstants.channelCode;
    }

}
