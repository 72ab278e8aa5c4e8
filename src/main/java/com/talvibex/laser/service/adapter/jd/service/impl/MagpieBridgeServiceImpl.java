/*
 * Pushes users, orders, category mappings, goods and prices from this platform to a remote
 * MagpieBridge HTTP service, and pulls product recommendations back, resolving each recommended
 * SKU through the internal search engine. Most operations follow the same path. They build request
 * maps from the domain objects and look up a per-tenant endpoint in the SupDisUtil cache under the
 * "DdFalgSetting-key" map, falling back to a fixed address. They then append a fresh seqNo, POST
 * through WebUtils, parse the JSON reply, and treat any code other than "0" as failure. Failures
 * are logged with the app secret masked. They are reported as null, or as a state/news JSON
 * envelope for the user and channel calls. No state is shared between calls, because each builds
 * its own URL and payload.
 */
package com.talvibex.laser.service.adapter.jd.service.impl;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.jd.model.AccurateQueryDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.adapter.jd.model.ReturnBean;
import com.talvibex.laser.service.adapter.jd.model.SearchDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.jd.service.MagpieBridgeService;
import com.talvibex.laser.service.adapter.jd.utils.WebUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements MagpieBridgeService on top of BaseServiceImpl, from which the logger and the internal
 * router used below are inherited.
 */
public class MagpieBridgeServiceImpl extends BaseServiceImpl implements MagpieBridgeService {

    /**
     * Prefix joined with a method name and a step name to form every log key, so log lines can be
     * traced to the exact branch that wrote them.
     */
    private static final String sys_code = "http.adapter.jd.MagpieBridgeServiceImpl";

    /**
     * 创建用户
     */
    @Override
    public String sendInsertUserToMB(UmUser umUser, UmUserinfo umUserinfo) {
        // Registers one user remotely as a single-element batch. Unlike the order, category, goods
        // and price syncs, it never returns null. Each outcome is wrapped in the state/news JSON
        // from resultMaInformation: "error" with a reason for missing input, an empty reply, a
        // network failure or a non-zero code, and "success" with the raw reply otherwise.
        logger.debug(sys_code + ".sendInsertUserToMB.methodStart", "umUser:" + umUser + "|" + "umUserinfo:" + umUserinfo);
        // Both arguments are required, although the payload itself is built from umUser alone.
        if (umUserinfo == null || umUser == null) {
            logger.error(sys_code + ".sendInsertUserToMB.menthodIntoParam", "方法入参为空！umUser:" + umUser + "|" + "umUserinfo:" + umUserinfo);
            return resultMaInformation("error","方法入参为空！！！");
        }
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("outUserId", umUser.getUserCode());
        // hasPusher and userType are fixed flags sent with every user, and regTime is the moment
        // of this call rather than a stored registration date.
        paramMap.put("hasPusher", 0);
        paramMap.put("userType", 1);
        Date date = new Date();
        // The formatter is local to the call, so concurrent calls share no SimpleDateFormat state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatTime = sdf.format(date);
        paramMap.put("regTime", formatTime);
        mapList.add(paramMap);

        String cacheKey = "";
        String insertUserUrl = "";
        // Without a tenant code no lookup is made and the key stays empty, so the fixed address
        // below is used. With tenant "T1" the key is "T1-MagpieBridge-InsertUserUrl".
        if (StringUtils.isNotBlank(umUser.getTenantCode())) {
            cacheKey = umUser.getTenantCode().concat("-").concat("MagpieBridge-InsertUserUrl");
            insertUserUrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }

        
        // A missing cache entry is logged as an error but does not stop the call. The request goes
        // to the fixed address with a fixed channelTenantId instead of the tenant's own.
        if(StringUtils.isBlank(insertUserUrl)) {
        	logger.error(sys_code+".sendInsertUserToMB.SupDisUtil", "缓存取地址为空！！！insertUserUrl："+insertUserUrl+",缓存cacheKey:"+cacheKey);
        	//测试环境
        	String uuid = UUID.randomUUID().toString();
        	insertUserUrl = "http://queqiao.consoletest.jcloudec.com/open/user/insertBatch?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" )+ "&channelTenantId=00000001";
        }else {
        	// seqNo is a new random UUID with its four hyphens stripped, leaving 32 hex
        	// characters, so each call carries a distinct sequence number.
        	String uuid = UUID.randomUUID().toString();

        	// Only "&" parameters are appended, so a cached address must already contain its own
        	// query string. channelTenantId is the tenant code that selected the address.
        	insertUserUrl = insertUserUrl+"&seqNo="+ uuid.replace("-","" )+ "&channelTenantId="+umUser.getTenantCode();
            
        }

        
        String result = "";
        try {
            // The payload is posted as a JSON array even for one user, and a blank reply counts as
            // failure before any parsing is tried.
            result = WebUtils.doPostByJsonList(insertUserUrl, mapList, 100000, 100000,null);
            if (StringUtils.isBlank(result)) {
                logger.error(sys_code + ".sendInsertUserToMB.doPostByJsonList", "响应结果为空！！！result:" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertUserUrl："+maskSecret(insertUserUrl));
                return resultMaInformation("error",result);
            }
        } catch (Exception e) {
            // Any exception from the HTTP call is caught here and turned into an error envelope,
            // so callers never see it thrown.
            logger.error(sys_code + ".sendInsertUserToMB.WebUtils.e", "网络异常！！！请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertUserUrl："+maskSecret(insertUserUrl), e);
            return resultMaInformation("error","网络异常！！！");
        }

        Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
        // Success requires the reply's code entry to equal the string "0". A missing code or any
        // other value is reported back with the remote code, msg and data joined into the news
        // text.
        if (!"0".equals(jsonResult.get("code"))) {
            logger.error(sys_code + ".sendInsertUserToMB.jsonResult", "用户同步失败！！！result："+result+",请求参数mapList："+ JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertUserUrl："+maskSecret(insertUserUrl));
            return resultMaInformation("error","code:"+jsonResult.get("code")+",msg:"+jsonResult.get("msg")+",data:"+jsonResult.get("data"));
        }

        logger.debug(sys_code + ".sendInsertUserToMB.methodEnd", "success,result:" + result);
        // On success the raw reply text is passed back unchanged as the news entry.
        return resultMaInformation("success",result);
    }

    /**
     * 订单同步
     */
    @Override
	public String sendInsertOrderToMB(OcContractDomain ocContractDomain) throws ApiException {
        // Sends an order one goods line at a time, each line as its own single-element POST. The
        // first blank reply, network error or non-"0" code aborts with null, and lines already
        // posted stay sent. The method returns "success" only after every line was accepted.
        logger.debug(sys_code + ".sendInsertOrderToMB.methodStart", "ocContractDomain:" + ocContractDomain);
        if (ocContractDomain == null) {
            logger.error(sys_code + ".sendInsertOrderToMB.methodIntoParam", "ocContractDomain:" + ocContractDomain);
            return null;
        }
        BigDecimal subtractPrice = null;
        BigDecimal addDiscountAmount = new BigDecimal(0);
        // A null goods list is iterated as empty here, and the empty-list check further down is
        // what ends the call.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList() == null ? new ArrayList<OcContractGoodsDomain>() : ocContractDomain.getGoodsList()) {
            // Null lines add nothing to the discount.
            if (ocContractGoodsDomain == null) {
                continue;
            }
            subtractPrice = ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney());
            addDiscountAmount =  addDiscountAmount.add(subtractPrice);
        }


        String cacheKey = "";
        String insertOrderUrl = "";
        if (StringUtils.isNotBlank(ocContractDomain.getTenantCode())) {
            cacheKey = ocContractDomain.getTenantCode().concat("-").concat("MagpieBridge-InsertOrderUrl");
            insertOrderUrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }

        
        // Same fallback rule as user sync: without a cached address the fixed one with a fixed
        // channelTenantId is used.
        if(StringUtils.isBlank(insertOrderUrl)) {
        	//测试环境
        	logger.error(sys_code+".sendInsertOrderToMB.SupDisUtil", "缓存取地址为空！！！insertOrderUrl："+insertOrderUrl+",缓存cacheKey:"+cacheKey);
        	String uuid = UUID.randomUUID().toString();
        	insertOrderUrl = "http://queqiao.consoletest.jcloudec.com/open/order/insertBatch?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" )+ "&channelTenantId=00000001";
        }else {
        	// The seqNo is generated once, before the goods loop, so every per-line request of
        	// this order carries the same seqNo.
        	String uuid = UUID.randomUUID().toString();
        	insertOrderUrl = insertOrderUrl+"&seqNo="+ uuid.replace("-","" )+ "&channelTenantId="+ocContractDomain.getTenantCode();
            
        }	


        // The address is resolved before this check, so an order without goods may still log a
        // missing cache entry before returning null.
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(sys_code + ".sendInsertOrderToMB.ocContractDomain", "订单商品为空！！！goodsList:" + goodsList);
            return null;
        }

        String result = "";
        // count is the 1-based number of the line being sent and is used only in log text, such as
        // "第2次请求" for the second line.
        int count = 1;
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // Every line receives the order-wide discount computed above, not its own difference.
            List<Map<String, Object>> mapList = createRequestParam(ocContractGoodsDomain,addDiscountAmount);
            if (ListUtil.isEmpty(mapList)) {
                logger.error(sys_code + ".sendInsertOrderToMB.mapList", "第" + count + "次" + "拼装参数为空！！！mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList));
                return null;
            }

            try {
                result = WebUtils.doPostByJsonList(insertOrderUrl, mapList, 100000, 100000,null);
                if (StringUtils.isBlank(result)) {
                    logger.error(sys_code + ".sendInsertOrderToMB.doPostByJsonList", "第" + count + "次请求！" + "响应结果为空！！！result:" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertOrderUrl："+maskSecret(insertOrderUrl));
                    return null;
                }
            } catch (Exception e) {
                logger.error(sys_code + ".sendInsertOrderToMB.WebUtils.e", "第" + count + "次请求！" + "网络异常！！！请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertOrderUrl："+maskSecret(insertOrderUrl), e);
                return null;
            }

            // Each line's reply is checked on its own, and the first rejection stops the loop
            // before later lines are posted.
            Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
            if (!"0".equals(jsonResult.get("code"))) {
                logger.error(sys_code + ".sendInsertOrderToMB.jsonResult", "第" + count + "次请求！" + "订单同步失败！！！result：" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertOrderUrl："+maskSecret(insertOrderUrl));
                return null;
            }
            count++;
        }

        logger.debug(sys_code + ".sendInsertOrderToMB.methodEnd", "success");
        return "success";
    }

    /**
     * Builds the one-element payload for a single order line. Both outParentOrderId and outOrderId
     * take the contract bill code, outStatus is fixed at 20 and source at "4", and orderTime and
     * modifyTime are both the current time. Returns null when the line is null.
     */
    private List<Map<String, Object>> createRequestParam(OcContractGoodsDomain ocContractGoodsDomain,BigDecimal addDiscountAmount) {
        if (ocContractGoodsDomain == null) {
            logger.error(sys_code + ".sendInsertOrderToMB.createRequestParam", "参数为空！！！ocContractGoodsDomain：" + ocContractGoodsDomain);
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("outParentOrderId", ocContractGoodsDomain.getContractBillcode());
        paramMap.put("outOrderId", ocContractGoodsDomain.getContractBillcode());
        paramMap.put("outStatus", 20);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatTime = sdf.format(date);
        paramMap.put("orderTime", formatTime);
        paramMap.put("modifyTime", formatTime);
        paramMap.put("userMobile", ocContractGoodsDomain.getMemberBname());
        paramMap.put("userId", ocContractGoodsDomain.getMemberBcode());
        paramMap.put("outSkuId", ocContractGoodsDomain.getSkuNo());
        paramMap.put("skuCount", ocContractGoodsDomain.getGoodsCamount());
        paramMap.put("skuPrice", ocContractGoodsDomain.getContractGoodsMoney());
        paramMap.put("orderTotalDiscount", addDiscountAmount);
        paramMap.put("source", "4");
        // itemSource stays empty when the line has no tenant code. Otherwise it is read from the
        // key tenant-MBitemSource-channel, for example "T1-MBitemSource-C9" for tenant T1 and
        // channel C9.
        String itemSource = "";
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())){
            String cacheKey = ocContractGoodsDomain.getTenantCode().concat("-").concat("MBitemSource").concat("-").concat(ocContractGoodsDomain.getChannelCode());
            itemSource = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }
        paramMap.put("itemSource",itemSource);
        mapList.add(paramMap);
        return mapList;
    }


    /**
     * 类目同步
     */
    @Override
    public String sendQueryMappingCategory(List<DisDictionary> disDictionaries) {
        // Pushes category mappings with one dictionary entry per request. Unlike order sync, an
        // entry rejected with a code other than "0" does not stop the loop: it is counted, its
        // dictionary code is collected, and the method still returns "success". Only a blank
        // reply, a network error or an entry that cannot be turned into a payload ends the call
        // with null. Three entries with the second rejected give errRes 1, errPram holding entry
        // two's code, and "success".
        logger.debug(sys_code + ".sendQueryMappingCategory.methodStart", "disDictionaries:" + disDictionaries);
        if (ListUtil.isEmpty(disDictionaries)) {
            logger.error(sys_code + ".sendQueryMappingCategory.menthodIntoParam", "disDictionaries:" + disDictionaries);
            return null;
        }

        String tenantCode = "";
        // The loop breaks after the first element, so the tenant, and with it the address, comes
        // from the first entry alone and serves all entries.
        for (Iterator iterator = disDictionaries.iterator(); iterator.hasNext();) {
            DisDictionary disDictionary = (DisDictionary) iterator.next();
            tenantCode = disDictionary.getTenantCode();
            break;
        }

        String cacheKey = "";
        String insertCategoryUrl = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            cacheKey = tenantCode.concat("-").concat("MagpieBridge-InsertCategoryUrl");
            insertCategoryUrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }
        
        if(StringUtils.isBlank(insertCategoryUrl)) {
        	logger.error(sys_code+".sendQueryMappingCategory.SupDisUtil", "缓存取地址为空！！！insertCategoryUrl："+insertCategoryUrl+",缓存cacheKey:"+cacheKey);
        	//测试环境
        	String uuid = UUID.randomUUID().toString();
        	insertCategoryUrl = "http://queqiao.consoletest.jcloudec.com/open/item/category/insertBatch?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" )+ "&channelTenantId=00000001";
        }else {

        	// As in the other methods, the fresh seqNo and channelTenantId are appended to a
        	// cached address that already has a query string.
        	String uuid = UUID.randomUUID().toString();
        	insertCategoryUrl = insertCategoryUrl+"&seqNo="+ uuid.replace("-","" )+ "&channelTenantId="+tenantCode;

        }
        
        String result = "";
        int count = 1;
        // errRes and errPram track rejected entries only for the summary log written after the
        // loop.
        int errRes =0; 
        List<String> errPram = new ArrayList<String>();
        for (DisDictionary disDictionary : disDictionaries) {
            List<Map<String, Object>> mapList = createCategoryParam(disDictionary);
            // An entry with a blank dictionary field or without a parent segment aborts the whole
            // run, and entries after it are never sent.
            if (ListUtil.isEmpty(mapList)) {
                logger.error(sys_code + ".sendQueryMappingCategory.mapList", "第" + count + "次"+ "拼装参数为空！！！mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList));
                return null;
            }
            
            try {
            	result = WebUtils.doPostByJsonList(insertCategoryUrl, mapList, 100000, 100000, null);
                if (StringUtils.isBlank(result)) {
                    logger.error(sys_code + ".sendQueryMappingCategory.doPostByJsonList", "第" + count + "次请求," + "响应结果为空！！！result:" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertCategoryUrl："+maskSecret(insertCategoryUrl));
                    return null;
                }
            } catch (Exception e) {
                logger.error(sys_code + ".sendQueryMappingCategory.WebUtils.e", "第" + count + "次请求," + "网络异常！！！请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertCategoryUrl："+maskSecret(insertCategoryUrl), e);
                return null;
            }

            Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
            // A rejection is recorded and the loop moves on to the next entry.
            if (!"0".equals(jsonResult.get("code"))) {
            	errRes++;
            	errPram.add(disDictionary.getDictionaryCode());
                logger.error(sys_code + ".sendQueryMappingCategory.jsonResult", "第" + count + "次请求," + "类目同步失败！！！result：" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertCategoryUrl："+maskSecret(insertCategoryUrl));
            }
            count++;
        }

        // Rejections are only logged. They do not change the value returned below.
        if(errRes != 0) {
        	logger.error(sys_code + ".sendQueryMappingCategory.methodEnd", "error,失败次数为："+errRes+"，失败的所有类目code："+JsonUtil.buildNonDefaultBinder().toJson(errPram));
        }
        
        logger.debug(sys_code + ".sendQueryMappingCategory.methodEnd", "success");
        return "success";
    }


    /**
     * Turns one dictionary entry into a level-3 category payload. dictionaryGoods and
     * dictionaryDisgoods are hyphen-separated paths. The last segment of dictionaryDisgoods gives
     * the category code and the one before it the parent code, while the first segment of
     * dictionaryGoods becomes cpsCategoryCode. Returns null for a null entry, a blank field, or a
     * dictionaryDisgoods with a single segment.
     */
    private List<Map<String, Object>> createCategoryParam(DisDictionary disDictionary) {
        if (disDictionary == null) {
            logger.error(sys_code + ".sendQueryMappingCategory.createCategoryParam", "disDictionary为空！！！disDictionary：" + disDictionary);
            return null;
        }

        if (StringUtils.isBlank(disDictionary.getDictionaryGoods())){
            logger.error(sys_code + ".sendQueryMappingCategory.createCategoryParam", "dictionaryGoods为空！！！dictionaryGoods：" + disDictionary.getDictionaryGoods());
            return null;

        }

        if (StringUtils.isBlank(disDictionary.getDictionaryDisgoods())){
            logger.error(sys_code + ".sendQueryMappingCategory.createCategoryParam", "dictionaryDisgoods为空！！！dictionaryDisgoods：" + disDictionary.getDictionaryDisgoods());
            return null;

        }

        String[] split = disDictionary.getDictionaryGoods().split("-");
        String[] splitGoods = disDictionary.getDictionaryDisgoods().split("-");
        // At least two segments are needed because the parent code is read from the second-to-last
        // one. "100-200-300" gives categoryCode "300" and pCategoryCode "200", while "300" alone
        // is rejected here.
        if (splitGoods.length == 1) {
            logger.error(sys_code + ".sendQueryMappingCategory.createCategoryParam", "DictionaryDisgoods没有父级分类！！！dictionaryDisgoods："+ disDictionary.getDictionaryDisgoods());
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("categoryCode", splitGoods[splitGoods.length -1].split("-")[0]);
        paramMap.put("categoryName", splitGoods[splitGoods.length -1].split("-")[1]);
        paramMap.put("pCategoryCode", splitGoods[splitGoods.length -2].split("-")[0]);
        // For dictionaryGoods "55-60" this is "55".
        paramMap.put("cpsCategoryCode", split[0]);
        // Every category is sent as level 3, whatever the depth of its path.
        paramMap.put("level", 3);
        String itemSource = "";
        if (StringUtils.isNotBlank(disDictionary.getTenantCode())){
            String cacheKey = disDictionary.getTenantCode().concat("-").concat("MBitemSource").concat("-").concat(disDictionary.getChannelCode());
            itemSource = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }
        // This uses the same tenant-MBitemSource-channel lookup as order lines, sent here under
        // the name categorySource.
        paramMap.put("categorySource",itemSource);
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * 创建商品
     */
    @Override
    public String sendInsertGoodsToMB(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Pushes all SKUs of one goods resource in a single batch POST, one map per SKU. Brand
        // fields come from the resource and the rest from each SKU. Returns "success" when the
        // reply code is "0"; a failure is logged with its cause and returns null.
        logger.debug(sys_code + ".sendInsertGoodsToMB.methodStart", "rsResourceGoodsDomain:" + rsResourceGoodsDomain);
        if (rsResourceGoodsDomain == null) {
            logger.error(sys_code + ".sendInsertGoodsToMB.menthodIntoParam", "rsResourceGoodsDomain:" + rsResourceGoodsDomain);
            return null;
        }

        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error(sys_code + ".sendInsertGoodsToMB.rsSkuDomainList", "商品为空！！！rsSkuDomainList:" + rsSkuDomainList);
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // outSpuId carries the goods code shared by sibling SKUs, while outSkuId carries each
            // SKU's own code.
            paramMap.put("outSpuId", rsSkuDomain.getGoodsCode());
            paramMap.put("outSkuId", rsSkuDomain.getSkuCode());
            paramMap.put("skuName", rsSkuDomain.getSkuName());
            paramMap.put("skuPrice", rsSkuDomain.getPricesetNprice());
            // yn is sent as 1 for every SKU.
            paramMap.put("yn", 1);
            paramMap.put("cid3", rsSkuDomain.getClasstreeCode());
            paramMap.put("brandId", rsResourceGoodsDomain.getBrandCode());
            paramMap.put("brandCn", rsResourceGoodsDomain.getBrandName());
            String itemSource = "";
            // itemSource is resolved per SKU from the SKU's own tenant and channel, while the
            // endpoint below is chosen by the resource's tenant code.
            if (StringUtils.isNotBlank(rsSkuDomain.getTenantCode())){
                String cacheKey = rsSkuDomain.getTenantCode().concat("-").concat("MBitemSource").concat("-").concat(rsSkuDomain.getChannelCode());
                itemSource = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
            }
            paramMap.put("itemSource",itemSource);
            mapList.add(paramMap);
        }

        String cacheKey = "";
        String insertItemUrl = "";
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getTenantCode())) {
            cacheKey = rsResourceGoodsDomain.getTenantCode().concat("-").concat("MagpieBridge-InsertItemUrl");
            insertItemUrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }

        // Without a cached address, all SKUs go to the fixed address with a fixed channelTenantId.
        if(StringUtils.isBlank(insertItemUrl)) {
        	logger.error(sys_code+".sendInsertGoodsToMB.SupDisUtil", "缓存取地址为空！！！insertItemUrl："+insertItemUrl+",缓存cacheKey:"+cacheKey);
        	//测试环境
        	String uuid = UUID.randomUUID().toString();
        	insertItemUrl = "http://queqiao.consoletest.jcloudec.com/open/item/insertBatch?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" )+ "&channelTenantId=00000001";
        }else {
        	String uuid = UUID.randomUUID().toString();
        	insertItemUrl = insertItemUrl+"&seqNo="+ uuid.replace("-","" )+ "&channelTenantId="+rsResourceGoodsDomain.getTenantCode();
            
        }
        

        String result = "";
        try {
            result = WebUtils.doPostByJsonList(insertItemUrl, mapList, 10000, 100000, null);
            if (StringUtils.isBlank(result)) {
                logger.error(sys_code + ".sendInsertGoodsToMB.doPostByJsonList", "响应结果为空！！！result:" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertItemUrl："+maskSecret(insertItemUrl));
                return null;
            }
        } catch (Exception e) {
            logger.error(sys_code + ".sendInsertGoodsToMB.WebUtils.e", "网络异常！！！请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertItemUrl："+maskSecret(insertItemUrl), e);
            return null;
        }

        Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
        // Unlike user sync, the remote code and msg are only logged here, and the caller receives
        // just null.
        if (!"0".equals(jsonResult.get("code"))) {
            logger.error(sys_code + ".sendInsertGoodsToMB.jsonResult", "商品同步失败！！！jsonResult：" + jsonResult + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertItemUrl："+maskSecret(insertItemUrl));
            return null;
        }

        logger.debug(sys_code + ".sendInsertGoodsToMB.methodEnd", "success,result:" + result);
        return "success";
    }

    /**
     * 商品价格同步
     */
    @Override
    public String sendInsertGoodsPriceToMB(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Pushes the current price of each SKU of one resource in a single batch. The SKU is
        // identified by skuNo here, whereas goods sync sends skuCode as outSkuId. The return rule
        // matches goods sync: "success" on code "0", null otherwise.
        logger.debug(sys_code + ".sendInsertGoodsPriceToMB.methodStart", "rsResourceGoodsDomain:" + rsResourceGoodsDomain);
        if (rsResourceGoodsDomain == null) {
            logger.error(sys_code + ".sendInsertGoodsPriceToMB.menthodIntoParam", "rsResourceGoodsDomain:" + rsResourceGoodsDomain);
            return null;
        }

        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error(sys_code + ".sendInsertGoodsPriceToMB.rsSkuDomainList", "商品为空！！！rsSkuDomainList:" + rsSkuDomainList);
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("skuId", rsSkuDomain.getSkuNo());

            String itemSource = "";
            if (StringUtils.isNotBlank(rsSkuDomain.getTenantCode())){
                String cacheKey = rsSkuDomain.getTenantCode().concat("-").concat("MBitemSource").concat("-").concat(rsSkuDomain.getChannelCode());
                itemSource = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
            }
            paramMap.put("itemSource",itemSource);
            paramMap.put("skuPrice", rsSkuDomain.getPricesetNprice());
            // modifyTime is the moment each map is built, not a stored price-change time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            paramMap.put("modifyTime", sdf.format(new Date()));
            mapList.add(paramMap);
        }

        String cacheKey = "";
        String insertItemPriceUrl = "";
        // The endpoint key is the resource's tenant plus "-MagpieBridge-InsertItemPriceUrl".
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getTenantCode())) {
            cacheKey = rsResourceGoodsDomain.getTenantCode().concat("-").concat("MagpieBridge-InsertItemPriceUrl");
            insertItemPriceUrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }

        
        if(StringUtils.isBlank(insertItemPriceUrl)) {
        	logger.error(sys_code+".sendInsertGoodsPriceToMB.SupDisUtil", "缓存取地址为空！！！insertItemPriceUrl："+insertItemPriceUrl+",缓存cacheKey:"+cacheKey);
        	//测试环境
        	String uuid = UUID.randomUUID().toString();
        	insertItemPriceUrl = "http://queqiao.consoletest.jcloudec.com/open/item/price/insertBatch?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" )+ "&channelTenantId=00000001";
        }else {
        	String uuid = UUID.randomUUID().toString();
        	insertItemPriceUrl = insertItemPriceUrl+"&seqNo="+ uuid.replace("-","" )+ "&channelTenantId="+rsResourceGoodsDomain.getTenantCode();
            
        }
        
        String result = "";
        try {
            // The whole price list goes out in one request, so one rejection fails the batch for
            // every SKU in it.
            result = WebUtils.doPostByJsonList(insertItemPriceUrl, mapList, 10000, 100000,null);
            if (StringUtils.isBlank(result)) {
                logger.error(sys_code + ".sendInsertGoodsPriceToMB.doPostByJsonList", "响应结果为空！！！result:" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertItemPriceUrl："+maskSecret(insertItemPriceUrl));
                return null;
            }
        } catch (Exception e) {
            logger.error(sys_code + ".sendInsertGoodsPriceToMB.WebUtils.e", "网络异常！！！请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertItemPriceUrl："+maskSecret(insertItemPriceUrl), e);
            return null;
        }

        Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
        if (!"0".equals(jsonResult.get("code"))) {
            logger.error(sys_code + ".sendInsertGoodsPriceToMB.jsonResult", "商品价格同步失败！！！jsonResult：" + jsonResult + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址insertItemPriceUrl："+maskSecret(insertItemPriceUrl));
            return null;
        }

        logger.debug(sys_code + ".sendInsertGoodsPriceToMB.methodEnd", "success,result:" + result);
        return "success";
    }




    @Override
    public String sendInsertGoodsPoolWhiteListToMB() {
        return null;
    }


    /**
     * 智能推荐
     */
    @Override
    public ReturnBean sendQueryGoodsList(String userCode, String userPhone, String pageSize, String channelCode, String tenantCode) throws ApiException {
        // Fetches recommended SKUs for a user from the remote side, then resolves them to full SKU
        // records through the internal search engine. Returns the parsed ReturnBean. Returns null
        // when an argument is blank, when the remote call fails or answers with a code other than
        // "0", or when the search returns nothing.
        logger.debug(sys_code + ".sendQueryGoodsList.methodStart", "userCode:" + userCode + "," + "userPhone:" + userPhone + "," + "channelCode:" + channelCode+","+"tenantCode:" +tenantCode);

        // pageSize is not checked, so it is forwarded to the remote side as given, even when
        // blank.
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(userPhone) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(sys_code + ".sendQueryGoodsList.menthodIntoParam", "方法入参为空!!!userCode:" + userCode + "," + "userPhone:" + userPhone + "," + "channelCode:" + channelCode+","+"tenantCode:" +tenantCode);
            return null;
        }

        // Unlike the sync calls, the request is a flat string map sent through WebUtils.doPost
        // instead of a JSON list.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("outUserId", userCode);
        paramMap.put("userMobile", userPhone);
        paramMap.put("pageSize", pageSize);
        String itemSource = "";
        if (StringUtils.isNotBlank(tenantCode)){
            String cacheKey = tenantCode.concat("-").concat("MBitemSource").concat("-").concat(channelCode);
            itemSource = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }
        paramMap.put("itemSource",itemSource);


        String cacheKey = "";
        String queryGoodsListrl = "";
        // The endpoint key is the tenant plus "-MagpieBridge-QueryGoodsListUrl", with the same
        // fallback and seqNo rules as the sync calls.
        if (StringUtils.isNotBlank(tenantCode)) {
            cacheKey = tenantCode.concat("-").concat("MagpieBridge-QueryGoodsListUrl");
            queryGoodsListrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }
        
        if(StringUtils.isBlank(queryGoodsListrl)) {
        	logger.error(sys_code+".sendQueryGoodsList.SupDisUtil", "缓存取地址为空！！！queryGoodsListrl："+queryGoodsListrl+",缓存cacheKey:"+cacheKey);
        	//测试环境
        	String uuid = UUID.randomUUID().toString();
        	queryGoodsListrl = "http://queqiao.consoletest.jcloudec.com/open/user/matchItem?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" )+ "&channelTenantId=00000001";
        }else {
        	String uuid = UUID.randomUUID().toString();
        	queryGoodsListrl = queryGoodsListrl+"&seqNo="+ uuid.replace("-","" )+ "&channelTenantId="+tenantCode;
            
        }

        
        String result = "";
        try {
            result = WebUtils.doPost(queryGoodsListrl, paramMap, 10000, 10000,null);
            if (StringUtils.isBlank(result)) {
                logger.error(sys_code + ".sendQueryGoodsList.doPostByJsonList", "响应结果为空！！！result:" + result + ",请求参数paramMap：" + JsonUtil.buildNonDefaultBinder().toJson(paramMap)+",请求地址queryGoodsListrl："+maskSecret(queryGoodsListrl));
                return null;
            }
        } catch (Exception e) {
            logger.error(sys_code + ".sendQueryGoodsList.WebUtils.e", "网络异常！！！请求参数paramMap：" + JsonUtil.buildNonDefaultBinder().toJson(paramMap)+",请求地址queryGoodsListrl："+maskSecret(queryGoodsListrl), e);
            return null;
        }

        Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
        if (!"0".equals(jsonResult.get("code"))) {
            logger.error(sys_code + ".sendInsertUserToMB.jsonResult", "推荐获取失败！！！result："+result+",请求参数paramMap："+ JsonUtil.buildNonDefaultBinder().toJson(paramMap)+",请求地址queryGoodsListrl："+maskSecret(queryGoodsListrl));
            return null;
        }

        //获取商品信息
        Object data = jsonResult.get("data");
        // data is serialized back to JSON and parsed again so it can be read as a map whatever
        // type the first parse produced. Its result entry is then read as a list of maps, one per
        // recommended item.
        Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(data), String.class, Object.class);
        List<Map<String, Object>> jsonList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(dataMap.get("result")), Map.class);

        //根据skucode查询搜索引擎
        SearchDomain searchDomain = new SearchDomain();
        // The search page is fixed at page 0 with 10 rows, independent of the pageSize sent to the
        // remote side.
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("page", 0);
        pageMap.put("rows", 10);
        searchDomain.setPageMap(pageMap);
        searchDomain.setBizType("sku");
        searchDomain.setTenantCode(tenantCode);
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<AccurateQueryDomain>();
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        // One exact-match condition is built on skuCode, with the outSkuId of every recommended
        // item as its values, so a recommendation is found only when its remote outSkuId equals a
        // local skuCode.
        accurateQueryDomain.setAccurateField("skuCode");
        List<String> accurateFieldValuesList = new ArrayList<String>();

        // Each item's outSkuId is converted with String.valueOf, so non-string ids are matched by
        // their text form.
        for (Map<String, Object> map : jsonList) {
            accurateFieldValuesList.add(String.valueOf(map.get("outSkuId")));
        }
        accurateQueryDomain.setAccurateFieldValues(accurateFieldValuesList);
        accurateQueryList.add(accurateQueryDomain);
        searchDomain.setAccurateQueryList(accurateQueryList);
        Map<String, Object> map = new HashMap<>();
        map.put("searchDomain", JsonUtil.buildNonDefaultBinder().toJson(searchDomain));
        // The search goes through the internal router to "es.searchengine.find", with the search
        // domain serialized to JSON under the key searchDomain. A blank answer ends the method
        // with null.
        String skuListStr = (String) getInternalRouter().inInvoke("es.searchengine.find", map);
        if (StringUtils.isBlank(skuListStr)) {
            logger.error(sys_code + ".sendInsertUserToMB.searchengine", "根据skucode查询搜索引擎为空！！！skuListStr:" + skuListStr+",传入参数："+JsonUtil.buildNonDefaultBinder().toJson(searchDomain));
            return null;
        }


        // The search answer is parsed whole into ReturnBean and returned, with no further
        // filtering against the recommendation list.
        ReturnBean returnBean = JsonUtil.buildNonDefaultBinder().getJsonToObject(skuListStr, ReturnBean.class);
        logger.debug(sys_code + ".sendInsertUserToMB.methodEnd", "success,returnBean:" + JsonUtil.buildNonDefaultBinder().toJson(returnBean.getSourcelist())+",总数剧jsonList："+jsonList);
        return returnBean;
    }


    /**
     * Registers a channel with a fixed name, channelTenantId "100" and sceneType 1, and reports
     * the outcome in the same state/news envelope as user sync. This address gets only seqNo
     * appended, with no channelTenantId query parameter.
     */
    @Override
    public String sendChannel() throws ApiException {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelName", "测试渠道");
        paramMap.put("channelTenantId", "100");
        paramMap.put("sceneType", 1);
        mapList.add(paramMap);

        String cacheKey = "";
        String sendChannelUrl = "";
        String tenantCode = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            cacheKey = tenantCode.concat("-").concat("MagpieBridge-SendChannelUrl");
            sendChannelUrl = SupDisUtil.getMap("DdFalgSetting-key", cacheKey);
        }
        
        if(StringUtils.isBlank(sendChannelUrl)) {
        	logger.error(sys_code+".sendChannel.SupDisUtil", "缓存取地址为空！！！sendChannelUrl："+sendChannelUrl+",缓存cacheKey:"+cacheKey);
        	//测试环境
        	String uuid = UUID.randomUUID().toString();
        	sendChannelUrl = "http://queqiao.consoletest.jcloudec.com/open/channel/insertBatch?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&seqNo="+ uuid.replace("-","" );
        }else {
        	String uuid = UUID.randomUUID().toString();
        	sendChannelUrl = sendChannelUrl+"&seqNo="+ uuid.replace("-","" );
            
        }

        String result = "";
        try {
            result = WebUtils.doPostByJsonList(sendChannelUrl, mapList, 10000, 10000,null);
            if (StringUtils.isBlank(result)) {
                logger.error(sys_code + ".sendChannel.doPostByJsonList", "响应结果为空！！！result:" + result + ",请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址sendChannelUrl："+maskSecret(sendChannelUrl));
                     return resultMaInformation("error",result);
            }
        } catch (Exception e) {
            logger.error(sys_code + ".sendChannel.WebUtils.e", "网络异常！！！请求参数mapList：" + JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址sendChannelUrl："+maskSecret(sendChannelUrl), e);
                 return resultMaInformation("error","网络异常！！！");
        }

        Map<String, Object> jsonResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
        // A rejection returns the remote code, msg and data inside an error envelope rather than
        // null.
        if (!"0".equals(jsonResult.get("code"))) {
            logger.error(sys_code + ".sendChannel.jsonResult", "推荐获取失败！！！result："+result+",请求参数mapList："+ JsonUtil.buildNonDefaultBinder().toJson(mapList)+",请求地址sendChannelUrl："+maskSecret(sendChannelUrl));
                 return resultMaInformation("error","code:"+jsonResult.get("code")+",msg:"+jsonResult.get("msg")+",data:"+jsonResult.get("data"));
        }

        logger.debug(sys_code + ".sendChannel.methodEnd", "success,result:" + result);
        return resultMaInformation("success",result);
    }


    /**
     * Wraps an outcome as a JSON object with two entries: state, which is "success" or "error" at
     * every call site here, and news, which holds a reason or the raw reply. ("error", "网络异常！！！")
     * becomes an object with state "error" and that text as news.
     */
    private String resultMaInformation(String state,String news){
        Map<String,String> map =new HashMap<>();
        map.put("state", state);
        map.put("news", news);
        String resultJson = JsonUtil.buildNormalBinder().toJson(map);
        return resultJson;
    }

    // hides the app_secret query value before a url is written to the log
    private static String maskSecret(String url){
        // A null url stays null. The pattern replaces everything after app_secret= up to the next
        // "&" or the end of the string, so "a?app_secret=abc&seqNo=1" is logged as
        // "a?app_secret=***&seqNo=1". Other parameters are left as they are.
        if (url == null) {
            return null;
        }
        return url.replaceAll("app_secret=[^&]*", "app_secret=***");
    }
    
    public static void main(String[] args) {
    }




}
