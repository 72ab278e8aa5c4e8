/*
 * Connects a tenant's distribution channel to the remote vipvop supply services. It pages through
 * the SPU list and queues each page for the ES import engine, passes stock and price lookups
 * through, pulls change-event messages into a message engine, and keeps OAuth access tokens
 * cached. Channel records, flag settings and tokens come from the distributed cache
 * (DisUtil/SupDisUtil). Remote calls go through ClientUtil with a service name, a method name and
 * a JSON request; internal services are reached through internalInvoke or the InternalRouter bean.
 * getAccessToken reads the cached token first and calls refreshToken only when it is absent;
 * refreshToken rewrites both cache entries and persists the token through saveDisToken.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.service.impl;

import com.vip.cup.supply.vop.CupChannelPriceReqModel;
import com.vip.cup.supply.vop.CupGetAddressMsgRequest;
import com.vip.cup.supply.vop.CupGetAddressMsgResponse;
import com.vip.cup.supply.vop.CupGetProdSpuListData;
import com.vip.cup.supply.vop.CupGetProdSpuListRequest;
import com.vip.cup.supply.vop.CupGetProdSpuListResponse;
import com.vip.cup.supply.vop.CupGetProductSkuPriceRequest;
import com.vip.cup.supply.vop.CupGetProductSkuPriceResponse;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockRequest;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockResponse;
import com.vip.cup.supply.vop.PullMessageCookieRequest;
import com.vip.cup.supply.vop.PullMessageResponse;
import com.vip.cup.supply.vop.ReqContext;
import com.vip.cup.supply.vop.SimpleEventMessageInfo;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.ClientUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.DisChannel;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.OauthBeanForVop;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.RsPntree;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;
import com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEngineService;
import com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessagePollThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessagePutThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessageService;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.EsGoodsService;
import com.talvibex.laser.service.ext.data.vipvop.service.service.DataVipVopApiService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vipapis.oauth.RefreshTokenRequest;
import vipapis.oauth.RefreshTokenResponse;

/**
 * 唯品对接api
 */
class DataCyyApiServiceImpl extends BaseServiceImpl implements DataVipVopApiService {

    /**
     * Prefix for every log message written here, so entries can be traced to this service.
     */
    private static final String SYS_CODE = "DataCyyApiServiceImpl";//服务编码
    /**
     * Cache hash holding channel records as JSON, with fields of the form
     * "channelCode-tenantCode"; read by getDisChannel.
     */
    private static final String CACHECHANNEL = "DisChannel-channelCode";//缓存
    /**
     * Single category name shared by all imported SPUs. getPntreeCode uses it to look up the
     * category code, and getSpuData stores it on each record.
     */
    private static final String PNTREE_NAME = "唯品会默认";//分类名称

    /**
     * Static and created on first use by getEsSendEngineService, so all instances share one
     * engine; ESLOCK guards that creation.
     */
    private static EsSendEngineService esSendEngineService;//es入库
    private static final Object ESLOCK = new Object();//入库锁

    /**
     * 获取EsSendEngineService
     *
     * @return com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEngineService
     */
    public static EsSendEngineService getEsSendEngineService() {
        // The unlocked check skips the lock once the engine exists. The second check inside the
        // lock stops two threads that both saw null from each building an engine.
        if (null == esSendEngineService) {
            synchronized (ESLOCK) {
                if (null == esSendEngineService) {
                    esSendEngineService = new EsSendEngineService(
                            (EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                    // The 50 poll threads are registered once, when the engine is built; later
                    // callers only add put tasks.
                    for(int i = 0;i<50;i++) {
                    	esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));	
                    }
                }
                return esSendEngineService;
            }
        }
        // Reached when the engine already existed before the lock was needed.
        return esSendEngineService;
    }

    private static final Object MESSAGELOCK = new Object();//消息锁
    /**
     * Static shared engine for pulled event messages, created by getGoodsMessageService under
     * MESSAGELOCK.
     */
    private static GoodsMessageService goodsMessageService;//入库
    
    /**
     * 获取GoodsMessageService
     *
     * @return com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessageService
     */
    public static GoodsMessageService getGoodsMessageService() {
        // Same lazy, locked creation as getEsSendEngineService, but with its own lock, so building
        // one engine never waits on the other.
        if (null == goodsMessageService) {
            synchronized (MESSAGELOCK) {
                if (null == goodsMessageService) {
                    goodsMessageService = new GoodsMessageService(
                    		(EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                    for(int i = 0;i<50;i++) {
                    	goodsMessageService.addPollPool(new GoodsMessagePollThread(goodsMessageService));	
                    }
                }
                return goodsMessageService;
            }
        }
        return goodsMessageService;
    }

	// key的前缀
	public static final String ACCESSTOKEN = "DisOauthToken-channelCode-accessToken";// 密钥key的前缀
	/**
	 * Both prefixes are joined with channel code, member code and tenant code by "-". For example,
	 * channel C1, member M1 and tenant T1 give "DisOauthToken-channelCode-refreshToken-C1-M1-T1".
	 */
	public static final String REFRESHTOKEN = "DisOauthToken-channelCode-refreshToken";// 刷新密钥key的前缀





    /**
     * 测试方法
     *
     * @param args
     * @return void
     */
    public static void main(String[] args) {
        String tenantCode = "2021011200000001";
    }

    /**
     * 保存vop商品信息到es
     */
    @Override
    public String saveGoodsList(String channelCode, String tenantCode) {
        // Both codes are needed to find the channel. Failures come back as makeResult JSON strings
        // rather than as exceptions.
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveGoodsList.param is null", channelCode + "-" + tenantCode);
            return makeResult(false, "参数为空");
        }
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".saveGoodsList.disChannel is null", channelCode + "-" + tenantCode);
            return makeResult(false, "渠道为空");
        }
        CupGetProdSpuListData data = null;
        Integer total = 0;
        // Starts at 0 because the loop increments before each request, so the first request asks
        // for page 1.
        Integer page = 0;
        Integer pageSize = 50;
        // Stops on a failed fetch, on an empty SPU list, or once page*pageSize reaches the
        // reported total. With total 120 and pageSize 50, pages 1, 2 and 3 are fetched, and after
        // page 3 the test 150 >= 120 ends the loop.
        while (true) {
            page++;
            data = getCupGetProdSpuListData(page, pageSize, tenantCode);
            // Null means the remote call threw or returned a non-zero code. Pages queued on
            // earlier rounds stay queued.
            if (data == null) {
                logger.error(SYS_CODE + ".saveGoodsList.data is null", channelCode + "-" + tenantCode);
                return makeResult(false, "查询唯品会SPU列表错误");
            }
            if (ListUtil.isEmpty(data.getSpuList())) {
                logger.error(SYS_CODE + ".saveGoodsList.data getSpuList", page + "-" + total);
                break;
            }
            // Total is refreshed from each page, so the stop test uses the latest count the
            // service reported.
            total = data.getTotal();
            // The category code is looked up again on every page, and a blank result aborts the
            // whole run.
            String pntreeCode = getPntreeCode(tenantCode);//唯品会所有商品共用
            if (StringUtils.isBlank(pntreeCode)) {
                logger.error(SYS_CODE + ".saveGoodsList.pntreeCode is null", tenantCode);
                return makeResult(false, "服务器错误");
            }
            List<SpuData> spuDataList = getSpuData(tenantCode, disChannel, data, pntreeCode);
            //放入待入库中
            getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), spuDataList));
            if (page * pageSize >= total) {
                break;
            }
        }
        return makeResult(true, "操作成功");
    }

    /**
     * 获取accessToken，缓存中没有时用刷新令牌刷新
     */
    @Override
    public String getAccessToken(String channelCode, String tenantCode) {
        // Blank arguments return a plain message string, while a missing channel returns
        // makeResult JSON. Callers therefore receive either a token or one of these strings.
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getAccessToken param is null");
            return "参数为空";
        }
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".getAccessToken.disChannel is null", channelCode + "-" + tenantCode);
            return makeResult(false, "渠道为空");
        }
        // Key parts come from the cached channel record rather than from the arguments.
        String accessTokenKey = ACCESSTOKEN + "-" + disChannel.getChannelCode() + "-" + disChannel.getMemberCode() + "-" + disChannel.getTenantCode(); //密钥缓存key
        String accessToken = SupDisUtil.getRemot(accessTokenKey);//获取存在缓存里的密钥
        // A cached token is returned without an expiry check; the cache lifetime set in
        // refreshToken decides when a refresh happens.
        if (StringUtils.isNotBlank(accessToken)) {
            return accessToken;
        }
        String refreshTokenKey = REFRESHTOKEN + "-" + disChannel.getChannelCode() + "-" + disChannel.getMemberCode() + "-" + disChannel.getTenantCode(); //密钥缓存key
        String refreshToken = SupDisUtil.getRemot(refreshTokenKey);//取刷新密钥
        // No remote call is made when no refresh token is cached.
        if (StringUtils.isBlank(refreshToken)) {
            logger.error(SYS_CODE + ".getAccessToken.refreshTokenKey", refreshTokenKey);
            return "没有刷新令牌";
        }
        accessToken = refreshToken(tenantCode, disChannel, accessTokenKey, refreshTokenKey, refreshToken);
        return accessToken;
    }

    @Override
    public String getAddressMsg(String channelCode, String tenantCode) {
        // Sends an empty request to the address service; channelCode is not used.
        CupGetAddressMsgRequest request = new CupGetAddressMsgRequest();
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupAddressService", "getAddressMsg", JsonUtil.object2Json(request), tenantCode);
        CupGetAddressMsgResponse response = client.doRequest(CupGetAddressMsgResponse.class);
        return null;
    }

    @Override
    public String getSkuStock(String skuIdListStr, String vipLastAareaId, String tenantCode) {
        if (StringUtils.isBlank(skuIdListStr) || StringUtils.isBlank(vipLastAareaId) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getSkuStock.param is null", skuIdListStr + "-" + vipLastAareaId + "-" + tenantCode);
            return "参数为空";
        }
        CupSupplyShopGetSkuStockRequest request = new CupSupplyShopGetSkuStockRequest();
        // Splits on commas without trimming, so "101,102" sends ["101","102"] but "101, 102" sends
        // " 102".
        request.setSkuIdList(Arrays.asList(skuIdListStr.split(",")));
        request.setVipLastAareaId(vipLastAareaId);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "getSkuStock", JsonUtil.object2Json(request), tenantCode);
        CupSupplyShopGetSkuStockResponse response = client.doRequest(CupSupplyShopGetSkuStockResponse.class);
        // Returns only the data part of the response, serialized back to JSON.
        return JsonUtil.object2Json(response.getData());
    }

    @Override
    public String getSkuPrice(String skuIdListStr, String tenantCode) {
        if (StringUtils.isBlank(skuIdListStr) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getSkuPrice.param is null", skuIdListStr + "-" + tenantCode);
            return "参数为空";
        }
        CupGetProductSkuPriceRequest request = new CupGetProductSkuPriceRequest();
        List<CupChannelPriceReqModel> value = new ArrayList<>();
        // Each id becomes one price request model with only prodSkuId set, so "a,b" yields two
        // models.
        for (String skuId : skuIdListStr.split(",")) {
            CupChannelPriceReqModel cupChannelPriceReqModel = new CupChannelPriceReqModel();
            cupChannelPriceReqModel.setProdSkuId(skuId);
            value.add(cupChannelPriceReqModel);
        }

        request.setPriceReqList(value);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProductSkuPrice", JsonUtil.object2Json(request), tenantCode);
        CupGetProductSkuPriceResponse response = client.doRequest(CupGetProductSkuPriceResponse.class);
        return JsonUtil.object2Json(response.getData());
    }

    @Override
    public void pullEventCookieMessages(String channelCode, String tenantCode) {
    	DisChannel disChannel = getDisChannel(tenantCode, channelCode);
    	// Without a channel the method returns silently, since the channel must travel with every
    	// queued message.
    	if (disChannel == null) {
    		return;
    	}
        PullMessageCookieRequest request = new PullMessageCookieRequest();
        ReqContext reqContext = new ReqContext();
        // The request context carries only the tenant's appKey from flag settings.
        reqContext.setAppId(getAppKey(tenantCode));//appkey
        request.setReqContext(reqContext);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyMessagePullService", "pullEventCookieMessages", JsonUtil.object2Json(request), tenantCode);
        PullMessageResponse response = client.doRequest(PullMessageResponse.class);
        // Each message becomes its own put task carrying the event type, the raw message and the
        // channel.
        if (ListUtil.isNotEmpty(response.getMessageInfos())) {
        	List<SimpleEventMessageInfo> messageInfoList = response.getMessageInfos();
        	for (SimpleEventMessageInfo messageInfo : messageInfoList) {
        		GoodsMessage goodsMessage = new GoodsMessage();
				goodsMessage.setEventType(messageInfo.getEventType());
				goodsMessage.setMessageInfo(messageInfo);
				goodsMessage.setDisChannel(disChannel);
				getGoodsMessageService().addPutPool(new GoodsMessagePutThread(getGoodsMessageService(), goodsMessage));//放入消息队列
        	}
		}
    }

    /**
     * 刷新密钥
     *
     * @param tenantCode
     * @param disChannel
     * @param accessTokenKey
     * @param refreshTokenKey
     * @param refreshToken
     * @return java.lang.String
     */
    private String refreshToken(String tenantCode, DisChannel disChannel, String accessTokenKey, String refreshTokenKey, String refreshToken) {
        // Client id, secret and client IP come from the tenant's flag settings under type
        // "vipvop".
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setClient_id(getAppKey(tenantCode));
        request.setClient_secret(getAppSecret(tenantCode));
        request.setRequest_client_ip(getRequest_client_ip(tenantCode));
        request.setRefresh_token(refreshToken);
        String requestStr = JsonUtil.object2Json(request);
        ClientUtil client = new ClientUtil("vipapis.oauth.OauthService", "refreshToken", requestStr, tenantCode);
        RefreshTokenResponse response = client.doRequest(RefreshTokenResponse.class);
        // Logs the new expiry time, or null when no response arrived.
        logger.error(SYS_CODE + ".getAccessToken.refreshTokenResponse", String.valueOf(null == response ? null : response.getExpires_time()));
        // 添加密钥和刷新密钥到缓存
        String accessToken = response.getAccess_token();
        refreshToken = response.getRefresh_token();
        // Lifetime is the time left until expires_time, minus 600, so the cached token lapses
        // slightly before the remote one. For example, an expiry 3,600,000 ms ahead gives
        // 3,599,400, which is cast to int.
        long expires = response.getExpires_time().getTime() - System.currentTimeMillis() - 600;
        SupDisUtil.set(accessTokenKey, accessToken, (int) expires);// 设置密钥过期

        long refreshExpires = response.getRefresh_expires_time().getTime() - System.currentTimeMillis() - 600;
        // The refresh lifetime is clamped to Integer.MAX_VALUE before the cast, because a distant
        // expiry in milliseconds can exceed an int; the access lifetime above is cast without
        // clamping.
        SupDisUtil.set(refreshTokenKey, refreshToken, (int) Math.min(refreshExpires, Integer.MAX_VALUE));// 设置刷新密钥过期
        // Persists the same values, with expires_in holding the computed cache lifetime rather
        // than a value from the response.
        OauthBeanForVop oauthBean = new OauthBeanForVop();
        oauthBean.setAccess_token(accessToken);// 密钥
        oauthBean.setExpires_in((int) expires);// 密钥过期时间
        oauthBean.setRefresh_token(refreshToken);// 刷新密钥
        saveDisToken(disChannel, oauthBean);
        return accessToken;
    }

    /**
     * 保存密钥
     *
     * @param disChannel
     * @param oauthBean  void
     */
    private void saveDisToken(DisChannel disChannel, OauthBeanForVop oauthBean) {
        // Either argument being null only logs and skips persisting; the caller still returns its
        // token.
        if (null == disChannel || null == oauthBean) {
            logger.error(SYS_CODE + ".saveDisToken.json");
            return;
        }
        // The domain is sent to this internal API as JSON under the key "disOauthTokenDomain".
        String api = "dis.oauth.saveOauthToken";
        String memberCode = disChannel.getMemberCode();//会员编码
        Map<String, Object> paramMap = new HashMap<String, Object>();//入参
        DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
        disOauthTokenDomain.setChannelCode(disChannel.getChannelCode());
        disOauthTokenDomain.setChannelName(disChannel.getChannelName());
        disOauthTokenDomain.setMemberCode(memberCode);
        // Member name is filled with the member code because the channel record supplies only the
        // code here.
        disOauthTokenDomain.setMemberName(memberCode);
        disOauthTokenDomain.setOauthTokenExpireIn(oauthBean.getExpires_in());
        disOauthTokenDomain.setOauthTokenRefreshToken(oauthBean.getRefresh_token());
        disOauthTokenDomain.setOauthTokenToken(oauthBean.getAccess_token());
        // Update time is now plus expires_in as milliseconds. A lifetime of 3,599,400 places it
        // just under an hour ahead.
        Long updateTime = new Date().getTime() + disOauthTokenDomain.getOauthTokenExpireIn();
        disOauthTokenDomain.setOauthTokenUpdateTime(new Date(updateTime));
        disOauthTokenDomain.setTenantCode(disChannel.getTenantCode());
        paramMap.put("disOauthTokenDomain", JsonUtil.object2Json(disOauthTokenDomain));
        this.internalInvoke(api, paramMap);
    }

    /**
     * 转化为SpuData
     *
     * @param data
     * @param tenantCode
     * @param disChannel
     * @param pntreeCode
     * @return java.util.List<com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData>
     */
    private List<SpuData> getSpuData(String tenantCode, DisChannel disChannel,
                                     CupGetProdSpuListData data, String pntreeCode) {
        List<SpuData> spuDataList = new ArrayList<>();
        // One record per SPU id. The id serves as both show number and goods number, every record
        // gets goods count 9999, and all share the category code and name.
        for (String spuId : data.getSpuList()) {
            SpuData spuData = new SpuData();
            spuData.setTenantCode(tenantCode);
            spuData.setGoodsShowno(spuId);// 商品SPU唯一编码
            spuData.setGoodsNo(spuId);// 唯品会的SPU=商品SPU唯一编码
            spuData.setDisChannel(disChannel);
            spuData.setPntreeCode(pntreeCode);
            spuData.setGoodsNum(new BigDecimal(9999));
            spuData.setPntreeName(PNTREE_NAME);
            spuDataList.add(spuData);
        }
        return spuDataList;
    }


    /**
     * 获取唯品会商品SPU信息
     *
     * @param page
     * @param pageSize
     * @param tenantCode
     * @return SPU信息对象
     */
    private CupGetProdSpuListData getCupGetProdSpuListData(Integer page, Integer pageSize, String tenantCode) {
        CupGetProdSpuListRequest request = new CupGetProdSpuListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProdSpuList", JsonUtil.object2Json(request), tenantCode);
        CupGetProdSpuListData data = null;
        // Any exception or non-zero response code yields null, which saveGoodsList treats as a
        // failure of the whole run.
        try {
            CupGetProdSpuListResponse response = client.doRequest(CupGetProdSpuListResponse.class);
            if (response.getCode() != 0) {//操作失败
                return data;
            }
            data = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 生产返回结果
     *
     * @param flag true成功，false失败
     * @param msg  消息
     * @return java.lang.String
     */
    private String makeResult(boolean flag, String msg) {
        // Builds a JSON object with keys success and msg, such as success false with msg "参数为空".
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("success", flag);
        resultMap.put("msg", msg);
        return JsonUtil.object2Json(resultMap);
    }

    /**
     * 查询唯品会appKey
     *
     * @param tenantCode
     * @return java.lang.String
     */
    private String getAppKey(String tenantCode) {
        // An empty suffix is passed, so the settings field is "tenant-vipvop-appKey".
        return getDdFalgSetting(tenantCode, "vipvop", "appKey", "");
    }

    /**
     * 查询唯品会appSecret
     *
     * @param tenantCode
     * @return java.lang.String
     */
    private String getAppSecret(String tenantCode) {
        return getDdFalgSetting(tenantCode, "vipvop", "appSecret", "");
    }

    /**
     * 查询唯品会request_client_ip
     *
     * @param tenantCode
     * @return java.lang.String
     */
    private String getRequest_client_ip(String tenantCode) {
        return getDdFalgSetting(tenantCode, "vipvop", "request_client_ip", "");
    }

    /**
     * 查询动点控件
     *
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return java.lang.String
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        // Returns null for any blank input; the suffix may be empty.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The suffix is appended to both type and code. With tenant T1, type "vipvop", code
        // "appSecret" and suffix "" the field is "T1-vipvop-appSecret", read from hash
        // "DdFalgSetting-key".
        String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-").concat(flagSettingCode + appmanageIcode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }

    /**
     * 获取订单合同信息
     *
     * @param contractBillcode 合同编码
     * @param tenantCode       租户编码
     */
    protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        // Both codes are serialized into one JSON string under "map", and the internal API's JSON
        // reply is parsed into OcContractReDomain.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.object2Json(param));
        String contractStr = internalInvoke(apiCode, params);
        OcContractReDomain contractReDomain = JsonUtil.json2Object(contractStr, OcContractReDomain.class);
        return contractReDomain;
    }

    /**
     * 运行订单合同下单
     *
     * @param contractBillcode 合同编码
     * @param tenantCode       租户编码
     * @param map              回传参数
     */
    protected void sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Unlike getContractByCode, the two codes go as top-level parameters and only the caller's
        // map is serialized under "map".
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.contractEngine.sendContractNext";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.object2Json(map));
        logger.error(SYS_CODE + ".sendContractNext.param", JsonUtil.object2Json(param));
        internalInvoke(apiCode, param);
    }

    /**
     * 获取DisChannel
     *
     * @param channelCode
     * @param tenantCode
     * @return
     */
    protected DisChannel getDisChannel(String tenantCode, String channelCode) {
        // Returns null for blank input, a missing cache entry or JSON that parses to null, logging
        // each case.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            logger.error(SYS_CODE + ".param");
            return null;
        }
        // The field puts channelCode first, the reverse of this method's parameter order.
        String json = DisUtil.getMap(CACHECHANNEL, channelCode + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".getDisChannel.json", channelCode + "-" + tenantCode);
            return null;
        }
        DisChannel disChannel = JsonUtil.json2Object(json, DisChannel.class);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".getDisChannel.disChannel", channelCode + "-" + tenantCode);
            return null;
        }
        return disChannel;
    }

    /**
     * 获取商品唯品会分类编码(唯品会的商品都放在一个分类里)
     *
     * @param tenantCode 租户编码
     * @return java.lang.String
     */
    public static String getPntreeCode(String tenantCode) {
        // Static so it can run without an instance; it gets the router bean from the Spring
        // context and queries categories by PNTREE_NAME and tenant.
        Map<String, Object> mapR = new HashMap<>();
        mapR.put("pntreeName", PNTREE_NAME);
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.object2Json(mapR));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String pntreeStr = (String) internalRouter.inInvoke("rs.pntree.queryPntreePage", mapP);
        List<RsPntree> pntreeList = null;
        try {
            // The page is parsed generically, so its list is re-serialized and parsed again as
            // RsPntree to get typed elements.
            SupQueryResult<RsPntree> supQueryResult = JsonUtil.json2Object(pntreeStr, SupQueryResult.class);

            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return null;
            }
            pntreeList = JsonUtil.json2ObjectList(JsonUtil.object2Json(supQueryResult.getList()), RsPntree.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse exception leaves the list null, which also yields null.
        if (ListUtil.isEmpty(pntreeList)) {
            return null;
        }
        // When several categories share the name, the first one returned is used.
        return pntreeList.get(0).getPntreeCode();
    }

}
