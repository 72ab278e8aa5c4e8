/*
 * Connects the local order system to one external distribution channel through JSON-over-HTTP
 * calls. sendComOrder switches on an API code and calls private helpers. These submit, confirm,
 * cancel and receipt-confirm orders, check stock and freight, fetch logistics tracks, and page and
 * confirm statements. Another helper copies the channel's four-level region tree into local
 * address-contrast records. saveOrderParam handles messages the channel pushes: it saves orders
 * that are missing locally, moves their state forward and builds refunds. A remote call succeeds
 * only when the reply's "code" equals ResultCode.SUCCESS; "data" is then turned back into JSON and
 * parsed into a typed object, and region codes saved as slash-joined paths by the sync are read
 * back by getAddress to translate local addresses.
 */
package com.talvibex.laser.service.ext.channel.xfs.order.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.xfs.XfsConstants;
import com.talvibex.laser.service.ext.channel.xfs.domain.BsAddressContrastDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.BsAddressContrastReDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.BsAreaReDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.BsProvinceReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XFsGoodsStockDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XFsTrackInfoDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsAddressDetailResDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsAddressDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsBillOderResDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsSendGoodsLogDetailResDomian;
import com.talvibex.laser.service.ext.channel.xfs.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.xfs.util.RequestUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class DisOrderServiceImpl extends DisOrderBaseService {
    /**
     * Prefix for every log key written in this class, so log entries can be traced back to this
     * channel implementation.
     */
    private String SYS_CODE = "xfs.DisOrderServiceImpl";
    
    // 退单
    DisRefundService disRefundService;
    /**
     * Internal API code that stores one address-contrast record; each level of the region sync
     * calls it once for every region it receives.
     */
    static final String saveAddressContrast = "bs.addressContrast.saveAddressContrast";
	private static final String OC_REFUND_ENGINE_SEND_BATCH_SAVE_REFUND = "oc.refundEngine.sendBatchSaveRefund";

	/**
	 * Injects the refund service that saveOrderParam passes after-sale messages to. It must be set
	 * before such a message arrives, or that call throws a NullPointerException.
	 */
	public void setDisRefundService(DisRefundService disRefundService) {
		this.disRefundService = disRefundService;
	}
	
    /**
     * Tells the inherited order logic which channel this implementation serves, using the constant
     * from XfsConstants.
     */
    @Override
    protected String getChannelCode() {
        return XfsConstants.channelCode;
    }
    
    /**
     * 构建所有调用第三方接口的参数
     */
    @Override
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
            Map<String, String> configMap, Map<String, Object> param) {
        // Any missing input stops the method: it logs and returns null, so callers get no request
        // map at all rather than a partly filled one.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) ||null == disChannel) {
            logger.error(SYS_CODE + ".buildComOrderParam", "====" + channelApiCode + "===" + sendParam + "====" + param);
            return null;
        }
        // The base address is stored under "serverUrl", but sendComOrder takes its base URL from
        // configMap under XfsConstants.serviceUrl instead.
        sendParam.put("serverUrl", configMap.get("ophost"));
        // 取访问令牌
        sendParam.put("accessToken", this.getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode()));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        // Both order API codes copy the same three entries from param, so param must be non-null
        // for them. Every other API code gets only the connection fields set above.
        if ("cmc.disOrder.saveOcContract".equals(channelApiCode)) {
            // 构建本地订单参数
            sendParam.put("ocContractReDomain", param.get("ocContractReDomain"));
            sendParam.put("memberCode", param.get("memberCode"));
            sendParam.put("tenantCode", param.get("tenantCode"));
        }else if("cmc.disOrder.saveOcContractState".equals(channelApiCode)){
            // 构建本地订单参数
            sendParam.put("ocContractReDomain", param.get("ocContractReDomain"));
            sendParam.put("memberCode", param.get("memberCode"));
            sendParam.put("tenantCode", param.get("tenantCode"));
        }
        logger.error(SYS_CODE + ".buildComOrderParam", channelApiCode + "=:= " + param);
        return sendParam;
    }
    
    /**
     * 调用第三方接口
     */
    @Override
    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
            Map<String, String> configMap, Map<String, Object> param) {
        // A missing channel, request map or config map gives the plain string "ERROR" before any
        // remote call is made.
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }

        // Each helper below builds its endpoint by adding an XfsConstants path to this base URL.
        String serverUrl = configMap.get(XfsConstants.serviceUrl);
        // Only this branch compares the code case-insensitively. The channel's member code is sent
        // as the project id, and the boolean result becomes "SUCCESS" or "ERROR".
        if ("cmc.disOrder.saveOcContract".equalsIgnoreCase(channelApiCode)) {
            // 本地订单信息
            OcContractReDomain ocContractReDomain = (OcContractReDomain) sendhttpParam.get("ocContractReDomain");
            String projectId = disChannel.getMemberCode();
            boolean result = submitXfsOrder(serverUrl, ocContractReDomain,projectId);
            return result ? "SUCCESS" : "ERROR";
        }
        if ("cmc.disOrder.saveOcContractState".equalsIgnoreCase(channelApiCode)) {
            // 本地订单信息
            OcContractReDomain ocContractReDomain = (OcContractReDomain) sendhttpParam.get("ocContractReDomain");
            // contractBillcode, the local bill code, is used only in log keys. contractNbillcode
            // is the value the cancel, confirm and receipt calls send to the channel as orderNo.
            String thirdOrderId = ocContractReDomain.getContractBillcode();
            String jdOrderId = ocContractReDomain.getContractNbillcode();
            boolean result = false;
            // Local state -1 cancels the channel order, 2 confirms it and 4 confirms receipt. Any
            // other state makes no remote call and reaches the final "SUCCESS" at the end of the
            // method.
            if (ocContractReDomain.getDataState() == -1) {
                result = cancelXfsOrder(serverUrl, thirdOrderId, jdOrderId);
                return result ? "SUCCESS" : "ERROR";
            } else if (ocContractReDomain.getDataState() == 2) {
                result = confirmXfsOrder(serverUrl, thirdOrderId, jdOrderId);
                return result ? "SUCCESS" : "ERROR";
            } else if (ocContractReDomain.getDataState() == 4) {
                result = confirmVopOrderReceive(serverUrl, thirdOrderId, jdOrderId);
                return result ? "SUCCESS" : "ERROR";
            }
        } else if ("cmc.disOrder.sendQuerySendgoodsLog".equals(channelApiCode)) {
            // Returns a list of logistics records, or null; a null is passed back as it is and is
            // not turned into "ERROR".
            return querySendgoodsLog(serverUrl, param);
        } else if ("cmc.disOrder.sendProAreaRoad".equalsIgnoreCase(channelApiCode)) {
        	//同步渠道地址
            sendAddress(serverUrl, disChannel);
            return "SUCCESS";
        } else if ("cmc.disOrder.getFreight".equals(channelApiCode)) {
            // 订单bean
            List<WhGoodsBean> whGoodsBeanList = (List<WhGoodsBean>) param.get("whGoodsBeanList");
            String areaStr = (String) param.get("areaStr");
            logger.error(SYS_CODE + "cmc.disOrder.getFreight",
                    JsonUtil.buildNormalBinder().toJson(whGoodsBeanList) + "===" + areaStr);
            // A null freight result becomes "ERROR"; otherwise the JSON string carrying
            // totalFreight is returned as it is.
            String result = querySkuFreight(serverUrl, whGoodsBeanList, areaStr);
            if (null == result) {
                return "ERROR";
            }
            return  result;
        } else if ("cmc.disOrder.getBalance".equals(channelApiCode) || "cmc.disOrder.getBalanceDetail".equals(channelApiCode)) {
            // Both balance codes are answered directly, with no remote call for this channel.
            return "SUCCESS";
        } else if ("cmc.disOrder.getNewStockById".equals(channelApiCode)) {
            // 订单bean
            List<WhGoodsBean> whGoodsBeanList = (List<WhGoodsBean>) param.get("whGoodsBeanList");
            String areaStr = (String) param.get("areaStr");
            logger.error(SYS_CODE + "cmc.disOrder.queryStockById",
                    JsonUtil.buildNormalBinder().toJson(whGoodsBeanList) + "===" + areaStr);
            // The beans in whGoodsBeanList are changed in place and then returned, so the caller
            // sees the flags and stock numbers on its own objects.
            List<WhGoodsBean> result = queryStockById(serverUrl, whGoodsBeanList, areaStr);
            return result;
            // 特殊处理
        } else if ("cmc.disOrder.queryOrder".equals(channelApiCode)
                || "cmc.disOrder.getOrderDetail".equals(channelApiCode)
                || "cmc.disOrder.getSimilarSkuList".equals(channelApiCode)
                || "cmc.disOrder.orderCancelJdMessage".equals(channelApiCode)
                || "cmc.disOrder.orderRejectionJdMessage".equals(channelApiCode)
                || "cmc.disOrder.jdVopMessageVop".equals(channelApiCode)) {
            // Every code in this group is acknowledged with no remote call.
            return "SUCCESS";
        } else if ("cmc.disOrder.queryReconciliation".equals(channelApiCode)) {
            // rows and page are unboxed into the int parameters of pageBillOrder, so both must be
            // present in param or unboxing throws.
            String billNo = (String) param.get("statementOcode");
            Integer pageSize = (Integer) param.get("rows");
            Integer pageNo = (Integer) param.get("page");
            // Returns the parsed page, or null on failure; null is not turned into "ERROR".
            return pageBillOrder(serverUrl,billNo,pageSize,pageNo);
        } else if ("cmc.disOrder.sendDisStatement".equals(channelApiCode)) {
            // The statement is read from sendhttpParam, not from param, so the caller must have
            // put it there when building the request.
            DisStatementReDomain disStatementReDomain =(DisStatementReDomain) sendhttpParam.get("disStatementReDomain");
            boolean result = confirmBill(disStatementReDomain,serverUrl);
            return result ? "SUCCESS" : "ERROR";
        }
        // Unmatched API codes end here as "SUCCESS", and so do state changes other than -1, 2 and
        // 4.
        return "SUCCESS";
    }
    
    /**
     * Asks the channel for one page of a statement's orders. The reply's data is serialized back
     * to JSON and parsed into XfsBillOderResDomian; a non-success code gives null.
     */
    private XfsBillOderResDomian pageBillOrder(String serviceUrl,String billNo,int pageSize,int pageNo){
        String url = serviceUrl+XfsConstants.PAGE_BILLORDER;
        Map<String, Object> httpParam =  new HashMap<>();
        httpParam.put("billNo",billNo);
        httpParam.put("pageSize",pageSize);
        httpParam.put("pageNo",pageNo);
        Map<String,Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))) {
            logger.error(SYS_CODE + ".pageBillOrder.",JsonUtil.buildNormalBinder().toJson(resHashMap));
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        XfsBillOderResDomian xfsBillOderResDomian = (XfsBillOderResDomian) JsonUtil.buildNormalBinder().getJsonToObject(resStr, XfsBillOderResDomian.class);
        return xfsBillOderResDomian;
    }
    //京喜对账单确认
    private boolean confirmBill(DisStatementReDomain disStatementReDomain,String url) {
        // Sends one result row per statement contract: the channel order number, the local settle
        // state and its remark. The statement's statementOcode, where addBill stores the channel's
        // billNo, goes both at the top level and in every row.
        Map<String,Object> httpParam = new HashMap<>();
        httpParam.put("billNo",disStatementReDomain.getStatementOcode());
        List<Map<String,Object>> billOrder = new ArrayList<>();
        // An empty contract list still posts a confirmation, with an empty billOrder array.
        for (DisStatementContractDomain domain : disStatementReDomain.getDisStatementContractDomainList()){
            Map<String,Object> order = new HashMap<>();
            order.put("billNo",disStatementReDomain.getStatementOcode());
            order.put("orderNo",domain.getStatementTcode());
            order.put("state",domain.getStatementSstate());
            order.put("reason",domain.getStatementContractRemark());
            billOrder.add(order);
        }
        httpParam.put("billOrder",billOrder);
        Map<String, Object> map = RequestUtils.postForEntity(url+XfsConstants.CONFIRM_BILL, JsonUtil.buildNormalBinder().toJson(httpParam));
        logger.error(SYS_CODE + ".sendComOrder.map", JsonUtil.buildNormalBinder().toJson(map));
        // A non-success code returns false, which sendComOrder turns into "ERROR".
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.ocContractReDomain is Error",
                    JsonUtil.buildNormalBinder().toJson(httpParam));
            return false;
        }
        return true;
    }
    //京喜 添加对账单
    private boolean addBill(DisStatementReDomain disStatementReDomain,String url) {
        // Builds a new channel statement from the local one. It sends the total amount and, for
        // each contract, the channel order number, the local bill code, the amount and the SKU
        // lines parsed from the contract's money info JSON.
        Map<String,Object> httpParam = new HashMap<>();
        httpParam.put("chnBillNo",disStatementReDomain.getStatementCode());
        httpParam.put("totalAmount",disStatementReDomain.getDataBmoney());
        List<Map<String,Object>> billOrders = new ArrayList<>();
        httpParam.put("billOrders",billOrders);
        for (DisStatementContractDomain domain :disStatementReDomain.getDisStatementContractDomainList()) {
            Map<String,Object> order = new HashMap<>();
            order.put("orderNo",domain.getStatementTcode());//京喜订单号
            order.put("thirdOrderNo",domain.getContractBillcode());
            order.put("orderAmount",domain.getDataBmoney());
            List<Map<String,Object>> skus =  new ArrayList<>();
            order.put("skus",skus);
            // contractMoneyinfo must hold a JSON array of goods; each element becomes one SKU
            // entry under this order.
            List<OcContractGoodsDomain> goodsList =  JsonUtil.buildNormalBinder().getJsonToList(domain.getContractMoneyinfo(),OcContractGoodsDomain.class);
            for (OcContractGoodsDomain goods : goodsList){
                Map<String,Object> sku = new HashMap<>();
                skus.add(sku);
                sku.put("skuNo",goods.getSkuEocode());
                sku.put("skuName",goods.getSkuName());
                sku.put("price",goods.getPricesetAsprice());

                // A missing refund quantity is set to zero on the goods object so that the
                // subtraction below works.
                if(null==goods.getContractGoodsRefnum()){
                    goods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                // The quantity still to bill is ordered minus refunded. For example, 5 ordered and
                // 2 refunded gives num 3 and totalPrice 3 × the settle price.
                BigDecimal subtract= goods.getGoodsCamount().subtract(goods.getContractGoodsRefnum());
                // The check uses intValue, so 0.5 left over counts as nothing left. In that case
                // num and totalPrice stay unset on the SKU map that was already added to skus.
                if (subtract.intValue() <= 0){
                    continue;
                }
                sku.put("num", subtract);
                BigDecimal multiply =subtract.multiply(goods.getPricesetAsprice());
                sku.put("totalPrice",multiply);
            }
        }
        Map<String, Object> map = RequestUtils.postForEntity(url+XfsConstants.ADD_BILL, JsonUtil.buildNormalBinder().toJson(httpParam));
        logger.error(SYS_CODE + ".sendComOrder.map", JsonUtil.buildNormalBinder().toJson(map));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.ocContractReDomain is Error",
                    JsonUtil.buildNormalBinder().toJson(httpParam));
            return false;
        }
        // After a success code, the billNo in the reply data is passed to
        // updateStatementStateByCode as the statementOcode. The statement's current data state is
        // passed there as both the new and the old state.
        String resStr = JsonUtil.buildNormalBinder().toJson(map.get("data"));
        Map<String, String> resDomainList = JsonUtil.buildNormalBinder().getJsonToMap(resStr, String.class,String.class);
        updateStatementStateByCode(disStatementReDomain.getTenantCode(), disStatementReDomain.getStatementCode(),disStatementReDomain.getDataState(),disStatementReDomain.getDataState(),resDomainList.get("billNo"));
        return true;
    }
    /**
     * Looks up the area from the "areaCode" in areaStr at level "103", posts the SKU list with the
     * mapped province, city and county codes, and marks each bean. Any failure marks every bean
     * unavailable with stock 0: no mapping, an error code or an empty reply.
     */
    private List<WhGoodsBean> queryStockById(String url, List<WhGoodsBean> whGoodsBeanList, String areaStr) {
        Map<String,Object> httpParam = new HashMap<>();
        // areaStr is a JSON object string; only its "areaCode" entry is used here.
        Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(areaStr,String.class, String.class);
        XfsAddressDomian roadCode= getAddress(jsonToMap.get("areaCode"),"103");
        if (null == roadCode) {
            return StockCheckErrorList(whGoodsBeanList);
        }
        List<Map<String, Object>> skuNos = createSkuInfos(whGoodsBeanList);
        httpParam.put("skuInfos",skuNos);
        httpParam.put("cityCode", roadCode.getCityCode());
        httpParam.put("provinceCode", roadCode.getProvinceCode());
        // The county code comes from the area part of the stored region path; stock checks send no
        // town code.
        httpParam.put("countyCode", roadCode.getAreaCode());
        Map<String, Object> map = RequestUtils.postForEntity(url+XfsConstants.STOCK, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            return StockCheckErrorList(whGoodsBeanList);
        }
        // data is serialized again and parsed as a list of per-SKU stock results.
        List<XFsGoodsStockDomain> resXFsSaleCheckDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("data")),XFsGoodsStockDomain.class);
        if (CollectionUtils.isEmpty(resXFsSaleCheckDomains)) {
            return StockCheckErrorList(whGoodsBeanList);
        }
        return StockCheckSuccessList(whGoodsBeanList, resXFsSaleCheckDomains);
    }

    /**
     * Makes one skuNo/buyNum entry per bean, in list order; this is the SKU list shape the stock
     * request expects.
     */
    private List<Map<String,Object>> createSkuInfos(List<WhGoodsBean> whGoodsBeanList) {
        List<Map<String,Object>> list = new ArrayList<>();
        for (WhGoodsBean whGoodsBean : whGoodsBeanList){
            Map<String,Object> map = new HashMap<>();
            map.put("skuNo",whGoodsBean.getSkuEocode());
            map.put("buyNum",whGoodsBean.getGoodsNum());
            list.add(map);
        }
        return list;
    }

    /**
     * Matches each bean to the reply by its SKU external code.
     */
    private List<WhGoodsBean> StockCheckSuccessList(List<WhGoodsBean> whGoodsBeanList,
                                                           List<XFsGoodsStockDomain> xFsGoodsStockDomains) {
        // groupingBy accepts repeated SKUs in the reply; only the first entry for each SKU is read
        // below.
        Map<String, List<XFsGoodsStockDomain>> res =
                xFsGoodsStockDomains.stream().collect(Collectors.groupingBy(u -> u.getSkuNo()));
        for (WhGoodsBean whGoodsBean : whGoodsBeanList) {
            if (res.containsKey(whGoodsBean.getSkuEocode())) {
                XFsGoodsStockDomain xFsGoodsStockDomain = res.get(whGoodsBean.getSkuEocode()).get(0);
                // State 1 sets flag true and copies the reply's stock number. Any other state, or
                // a SKU the reply does not contain, sets flag false and keeps the bean's earlier
                // stock number, whereas StockCheckErrorList sets it to zero.
                if (xFsGoodsStockDomain.getState() == 1) {
                    whGoodsBean.setFlag(true);
                    whGoodsBean.setGoodsStockNum(xFsGoodsStockDomain.getStockNum());
                } else {
                    whGoodsBean.setFlag(false);
                }
            } else {
                whGoodsBean.setFlag(false);
            }
        }
        return whGoodsBeanList;
    }

    /**
     * Marks every bean as failed with stock 0 and returns the same list object.
     */
    private List<WhGoodsBean> StockCheckErrorList(List<WhGoodsBean> whGoodsBeanList) {
        for (WhGoodsBean whGoodsBean : whGoodsBeanList) {
            whGoodsBean.setFlag(false);
            whGoodsBean.setGoodsStockNum(0);
        }
        return whGoodsBeanList;
    }
    
    /**
     * 根据本地地址编码查询渠道对照地址
     * @param code
     * @param level
     * @return
     */
    private XfsAddressDomian getAddress(String code,String level){
        // A blank code returns null without a query; every caller reads null as "no channel
        // mapping".
        if (StringUtils.isBlank(code)){
            logger.error(SYS_CODE+".getAddress.codeis null");
            return null;
        }
        Map<String,Object> param = new HashMap<>();
        // The query uses the same fixed tenant code and contrast type "01" that the region sync
        // writes, so it finds the records that sync stored.
        param.put("tenantCode","00000000");
        param.put("addressCode",code);
        // A blank level defaults to "104", the same level used for road-code lookups.
        if (StringUtils.isBlank(level)){
            param.put("addressThreeLevel","104");
        }else{
            param.put("addressThreeLevel",level);
        }
        param.put("contrastType","01");
        Map<String,Object> map = new HashMap<>();
        map.put("map",JsonUtil.buildNormalBinder().toJson(param));
        // Only the first record returned is used; any others are ignored.
        List<BsAddressContrastReDomain> bsAddressContrastReDomains= inInvokeToQuery("bs.addressContrast.queryAddressContrastPage",map,BsAddressContrastReDomain.class);
        if (ListUtil.isEmpty(bsAddressContrastReDomains)){
            logger.error(SYS_CODE+".getAddress is null", JsonUtil.buildNormalBinder().toJson(param));
            return null;
        }
        BsAddressContrastReDomain bsAddressContrastReDomain = bsAddressContrastReDomains.get(0);

        // The parent-code detail is the slash path built by the region sync. For a road, "P/C/A/R"
        // gives province P, city C, area A and road R; a three-part path has no road. Any other
        // length leaves the codes unset but still returns the object.
        if (StringUtils.isNotBlank(bsAddressContrastReDomain.getAddressThreeParentcodeDetail())){
            String[] parts = bsAddressContrastReDomain.getAddressThreeParentcodeDetail().split("/");
            XfsAddressDomian xfsAddressDomian = new XfsAddressDomian();
            if (parts.length == 4) {
                xfsAddressDomian.setProvinceCode(parts[0]);
                xfsAddressDomian.setCityCode(parts[1]);
                xfsAddressDomian.setAreaCode(parts[2]);
                xfsAddressDomian.setRoadCode(parts[3]);
            }else if (parts.length == 3){
                xfsAddressDomian.setProvinceCode(parts[0]);
                xfsAddressDomian.setCityCode(parts[1]);
                xfsAddressDomian.setAreaCode(parts[2]);
            }

            // Names are split the same way, separately from the codes. The name detail must be
            // non-null whenever the code detail is present, or split throws.
            String[] name = bsAddressContrastReDomain.getAddressThreeParentnameDetail().split("/");
            if (name.length == 4) {
                xfsAddressDomian.setProvinceName(name[0]);
                xfsAddressDomian.setCityName(name[1]);
                xfsAddressDomian.setAreaName(name[2]);
                xfsAddressDomian.setRoadName(name[3]);
            }else if (name.length == 3){
                xfsAddressDomian.setProvinceName(name[0]);
                xfsAddressDomian.setCityName(name[1]);
                xfsAddressDomian.setAreaName(name[2]);
            }
            return xfsAddressDomian;
        }
        // A record with no parent-code detail gives null, the same as no record at all.
        return null;
    }

    /**
     * 把List<OcContractGoodsDomain>转化为Map<String, OcContractGoodsDomain>
     * Key:CONTRACT_GOODS_CODE
     * 
     * @param goodsList
     * @return
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.debug(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // 补齐两个数量
            if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

    /**
     * toBigIntegerExact throws ArithmeticException when a non-zero fraction is left, so 3.00 gives
     * true and 3.5 gives false.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch (ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }

    private String cancelOrder(OcContractReDomain ocContractReDomain) {
        
        return "SUCCESS";
    }

    /**
     * Compares the contract's current state with the target and calls the internal contract engine
     * to move it forward or roll it back. A null contract gives "ERROR"; if the states already
     * match, it returns "SUCCESS" with no call.
     */
    private String updateContractState(OcContractReDomain ocContractReDomain, int dataState) {
        if (null == ocContractReDomain) {
            return "ERROR";
        }
        int olddataState = ocContractReDomain.getDataState();
        if (olddataState == dataState) {
            return "SUCCESS";
        }
        String contractBillcode = ocContractReDomain.getContractBillcode();
        String tenantCode = ocContractReDomain.getTenantCode();
        if (2 == olddataState && dataState == 3) {
            updateOcContract(contractBillcode, tenantCode);
        } else if (2 == olddataState && dataState == 4) {
            updateOcContract(contractBillcode, tenantCode);
            updateOcContract(contractBillcode, tenantCode);
        } else if (2 == olddataState && dataState == -2) {
            logger.error(SYS_CODE + ".cmc.disOrder.queryOrder.resp.3");
            updateBackOcContract(contractBillcode, tenantCode);
        } else if (3 == olddataState && dataState == 4) {
            updateOcContract(contractBillcode, tenantCode);
        } else if (3 == olddataState && dataState == -2) {
            logger.error(SYS_CODE + ".cmc.disOrder.queryOrder.resp.4");
            updateBackOcContract(contractBillcode, tenantCode);
        } else if (4 == olddataState && dataState == -2) {
            logger.error(SYS_CODE + ".cmc.disOrder.queryOrder.resp.5");
            updateBackOcContract(contractBillcode, tenantCode);
        }
        // Pairs not listed above, such as 4 to 3, make no call and still report "SUCCESS".
        return "SUCCESS";
    }

    /**
     * A blank bill code or tenant code makes this method return without doing anything.
     */
    private void updateBackOcContract(String contractBillcode, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // 订单回退
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        internalInvoke("oc.contractEngine.sendContractBack", paramMap);
    }

    /**
     * Same guard as the rollback: a blank bill code or tenant code makes no internal call.
     */
    private void updateOcContract(String contractBillcode, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // 订单推进到下一状态
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        internalInvoke("oc.contractEngine.sendContractNext", paramMap);
    }

    /**
     * Finds contracts of type "40" for the bill code that are still in state 2 or 3. Returns null
     * when nothing matches or the query returns nothing.
     */
    private List<OcContractReDomain> queryOcContract(String tenantCode, String contractBillcode) {
        String apiCode = "oc.contract.queryContractPage";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractType", "40");
        map.put("contractBillcode", contractBillcode);
        map.put("dataStateStr", "2,3");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The internal query API takes its filters as one JSON string under "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> qoc = sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
        if (null != qoc && !ListUtil.isEmpty(qoc.getList())) {
            return qoc.getList();
        }
        return null;
    }

    /**
     * Fetches one contract by bill code, with the filters wrapped in the same JSON "map" entry;
     * the result is whatever getForObject returns, cast to the contract type.
     */
    private OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (OcContractReDomain) getForObject("oc.contract.getContractByCode", OcContractReDomain.class, paramMap);
    }

    /**
     * Catches errors from the internal call and reports them as "ERROR", so callers never see an
     * exception. statementOcode goes inside the JSON "map", while the codes and both states are
     * top-level entries.
     */
    private String updateStatementStateByCode(String tenantCode, String statementCode, Integer dataState,
                                              Integer oldDataState, String statementOcode) {
        Map<String, Object> ocReFundParams = new HashMap<String, Object>();
        ocReFundParams.put("statementCode", statementCode);
        ocReFundParams.put("tenantCode", tenantCode);
        ocReFundParams.put("dataState", dataState);
        ocReFundParams.put("oldDataState", oldDataState);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("statementOcode", statementOcode);
        ocReFundParams.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            getInternalRouter().inInvoke("dis.statement.updateStatementStateByCode", ocReFundParams);
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".reconState.disStatementDomain.e",
                    JsonUtil.buildNonDefaultBinder().toJson(ocReFundParams));
            return "ERROR";
        }
    }
    
    /**
     * Only the channel order number goes in the body; thirdOrderId is used only to label the log
     * entries.
     */
    private boolean confirmXfsOrder(String url,String thirdOrderId, String jdOrderId) {
        Map<String, Object> httpParam = new HashMap<>();
        // 京喜订单号
        httpParam.put("orderNo", jdOrderId);
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.CONFIRM_PREORDER,
                JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        logger.info(SYS_CODE + ".sendComOrder.map" + thirdOrderId, JsonUtil.buildNormalBinder().toJson(map));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error" + thirdOrderId, JsonUtil.buildNormalBinder().toJson(map));
            return false;
        }
        return true;
    }

    /**
     * Same request shape as the confirm call, sent to the cancel endpoint. thirdOrderId again
     * labels the logs only.
     */
    private boolean cancelXfsOrder(String url,String thirdOrderId, String jdOrderId) {
        Map<String, Object> httpParam = new HashMap<>();
        // 京喜订单号
        httpParam.put("orderNo", jdOrderId);
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.CANCEL_PREORDER,
                JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        logger.info(SYS_CODE + ".sendComOrder.map" + thirdOrderId, JsonUtil.buildNormalBinder().toJson(map));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error" + thirdOrderId, JsonUtil.buildNormalBinder().toJson(map));
            return false;
        }
        return true;
    }

    /**
     * Reads "orderNo" from the reply data and stores it against the local contract through
     * updateOrderObillcode. An error there is only logged, so submitXfsOrder still reports
     * success.
     */
    private void saveXfsToLocal(OcContractReDomain ocContractReDomain, Map<String, Object> map) {
        if (null == ocContractReDomain || MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".saveXfsToLocal.param");
            return;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(map.get("data"));
        Map<String, String> resDomainList = JsonUtil.buildNormalBinder().getJsonToMap(resStr, String.class,
                String.class);

        try {
            updateOrderObillcode(ocContractReDomain.getContractBillcode(), resDomainList.get("orderNo"),
                    ocContractReDomain.getTenantCode());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveXfsToLocal.e", e);
        }
    }

    /**
     * Returns the map unchanged; this channel needs no extra order parameters at this step.
     */
    @Override
    public Map<String, Object> buildOrderParam(Map<String, Object> map) {
        return map;
    }

    /**
     * 参数转码
     * 
     * @param detail
     * @return
     */
    private String decodeParam(String detail) {
        // Blank input gives null, which saveOrderParam treats as an undecodable payload.
        if (StringUtils.isBlank(detail)) {
            return null;
        }
        try {
            // Reads the string's ISO-8859-1 bytes again as UTF-8, which repairs text that was
            // first decoded with the wrong charset, and then URL-decodes it. If either step
            // throws, whatever has been converted so far is returned.
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".decodeParam", "=======" + e);
        }
        return detail;
    }

    /**
     * 处理渠道回传消息
     */
    @Override
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
            Map<String, String> configMap, Map<String, Object> param) {
        // Every path answers the channel with the JSON made by resultReturn. Code "0" also covers
        // messages that are skipped for missing fields; "-1" is used only when the payload cannot
        // be decoded or parsed, or when buildRefund finds no order.
        logger.error(SYS_CODE + "saveOrderParam.come====", sendhttpParam.toString());
        if (null == sendhttpParam || null == sendhttpParam.get("jd_param_json")) {
            logger.error(SYS_CODE + "saveOrderParam.jd_param_json is null!", sendhttpParam.toString());
            return resultReturn("0", "SUCCESS", "操作成功");
        }

        // jd_param_json arrives encoded and must go through decodeParam before it can be parsed as
        // JSON.
        String jdParamList = decodeParam((String) sendhttpParam.get("jd_param_json"));
        if (StringUtils.isBlank(jdParamList)) {
            logger.error(SYS_CODE + "saveOrderParam.jd_param_json", sendhttpParam.toString());
            return resultReturn("-1", "ERROR", "jd_param_json");
        }

        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class,
                Object.class);
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE + "saveOrderParam.jsonToMap", sendhttpParam.toString());
            return resultReturn("-1", "ERROR", "jsonToMap");
        }

        // All four after-sale message types are passed whole to the refund service, and its reply
        // string is returned unchanged.
        String methodType = (String) sendhttpParam.get("methodType");
        if ("afterSaleBillStatus".equals(methodType) || "newAfterSaleBill".equals(methodType)
                || "newApplyAfterSaleBill".equals(methodType) || "updateApplyAfterSaleBill".equals(methodType)) {
            logger.error(SYS_CODE, "come!!!" + jsonToMap + "=:=" + methodType);
            // 消息回传
            String str = disRefundService.saveSendRefundState(sendhttpParam);
            logger.error(SYS_CODE, "come =:=" + str + "=:=" + methodType);
            return str;
        }

        // memberCode and tenantCode from the request are used only when a missing order has to be
        // fetched from the channel.
        String memberCode = (String) sendhttpParam.get("memberCode");
        String tenantCode = (String) sendhttpParam.get("tenantCode");

        // There are two message shapes. Without billId, statusId and timestamp, the message is a
        // delivery update keyed by orderId; with all three, it is a status change keyed by billId.
        // A message with only some of the three matches neither branch and is acknowledged without
        // processing.
        if (null == jsonToMap.get("billId") && null == jsonToMap.get("statusId")
                && null == jsonToMap.get("timestamp")) {
            // If any required delivery field is missing, the message is acknowledged with "0" and
            // nothing is processed.
            if (null == jsonToMap.get("orderId")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.orderId is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            String orderId = (String) jsonToMap.get("orderId");
            if (null == jsonToMap.get("deliveryStatus")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.deliveryStatus is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            String deliveryStatus = (String) jsonToMap.get("deliveryStatus");
            if (null == jsonToMap.get("deliveryStatusTime")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.deliveryStatusTime is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            if (null == jsonToMap.get("deliveryCarrierNo")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.deliveryCarrierNo is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            if (null == jsonToMap.get("deliveryCarrierName")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.deliveryCarrierName is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            if (null == jsonToMap.get("createPin")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.createPin is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            if (null == jsonToMap.get("opTime")) {
                logger.error(SYS_CODE + "saveOrderParam.saveSendOrderState.opTime is null!",
                        "====" + sendhttpParam.toString() + "####" + jsonToMap.toString());
                return resultReturn("0", "SUCCESS", "操作成功");
            }

            // If the channel order has no local contract yet, it is fetched with getSendOrder and
            // saved first, so the state update below has a contract to act on. Save errors are
            // logged and processing goes on.
            if (null == getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel)) {
                // 本地不存在订单时拉取渠道订单并保存
                DisContractDomain disContractDomain = getSendOrder(orderId, memberCode, tenantCode);
                List<DisContractDomain> disContractList = new ArrayList<DisContractDomain>();
                if (null != disContractDomain) {
                    disContractList.add(disContractDomain);
                }
                try {
                    saveOrder(disContractList, disChannel);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveOrderParam1111.saveOrder");
                }
            }

            // 32000 状态不处理，直接返回成功
            if ("32000".equals(deliveryStatus)) {
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            // The channel status is mapped to a local state for this tenant and channel; the
            // mapped values "33060" and "20020" are acknowledged with no update.
            String dataStateStr = getOrderState(disChannel.getTenantCode(), disChannel.getChannelCode(), deliveryStatus);
            if ("33060".equals(dataStateStr) || "20020".equals(dataStateStr)) {
                return resultReturn("0", "SUCCESS", "操作成功");
            }

            // With no mapping (a blank value or the text "null"), the raw channel status is used.
            // In both cases it must parse as an integer, or Integer.valueOf throws.
            if (StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)) {
                dataStateStr = String.valueOf(deliveryStatus);
            }
            Integer dataState = Integer.valueOf(dataStateStr);
            Map<String, Object> map = new HashMap<>();
            // The raw channel status is passed along as dataStatestr next to the mapped state.
            map.put("dataStatestr", deliveryStatus);
            try {
                // Update failures are only logged; the message still gets a success reply.
                updateOrder(disChannel.getTenantCode(), orderId, dataState, null, map, disChannel);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".updateOrder000 result is error");
            }
        } else if (null != jsonToMap.get("billId") && null != jsonToMap.get("statusId")
                && null != jsonToMap.get("timestamp")) {
            String billId = (String) jsonToMap.get("billId");// 渠道订单号
            String statusId = (String) jsonToMap.get("statusId");// 订单状态
            // The same local-order backfill as in the delivery branch, keyed by billId.
            if (null == getContractByNbCode(disChannel.getTenantCode(), billId, disChannel)) {
                // 本地不存在订单时拉取渠道订单并保存
                DisContractDomain disContractDomain = getSendOrder(billId, memberCode, tenantCode);
                List<DisContractDomain> disContractList = new ArrayList<DisContractDomain>();
                if (null != disContractDomain) {
                    disContractList.add(disContractDomain);
                }
                try {
                    saveOrder(disContractList, disChannel);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveOrderParam1111.saveOrder");
                }
            }

            // A pickFinishOrder message with status "2" is acknowledged without touching the
            // order.
            if ("pickFinishOrder".equals(methodType) && "2".equals(statusId)) {
                return resultReturn("0", "SUCCESS", "操作成功");
            }

            // 订单取消进行退单创建
            if ("applyCancelOrder".equals(methodType)) {
                // A cancel request without both ids is acknowledged and dropped.
                if (StringUtils.isBlank(billId) || StringUtils.isBlank(statusId)) {
                    logger.error(SYS_CODE + ".applyCancelOrder:", "billId:" + billId + ";statusId:" + statusId + "=:=" + jsonToMap);
                    return resultReturn("0", "SUCCESS", "操作成功");
                }

                // Only status "20030" in an applyCancelOrder message creates a refund and returns
                // at once; other statuses go on to the normal state update.
                if ("20030".equals(statusId)) {
                    return buildRefund(disChannel, billId, statusId, memberCode, tenantCode, jsonToMap);
                }
            }

            // 32000 状态不处理，直接返回成功
            if ("32000".equals(statusId)) {
                return resultReturn("0", "SUCCESS", "操作成功");
            }
            // The same status mapping as for deliveries, but here no mapped value is skipped.
            String dataStateStr = getOrderState(disChannel.getTenantCode(), disChannel.getChannelCode(), statusId);
            if (StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)) {
                dataStateStr = String.valueOf(statusId);
            }
            Integer dataState = Integer.valueOf(dataStateStr);
            Map<String, Object> map = new HashMap<>();
            map.put("dataStatestr", statusId);
            try {
                // Exceptions from updateOrder are caught so that the refund handling below still
                // runs.
                updateOrder(disChannel.getTenantCode(), billId, dataState, null, map, disChannel);
            } catch (Exception e) {
            }

            // Statuses "20032" and "20020" also act on the refund. A new refund is built when none
            // exists for billId. Otherwise the refund's state is set to the status parsed as an
            // integer, with its current state passed as the old state.
            if ("20032".equals(statusId) || "20020".equals(statusId)) {
                DisRefundReDomain disRefundReDomain = getRefundByNbillcode(disChannel.getTenantCode(), billId,
                        disChannel);
                if (null == disRefundReDomain) {
                    // 退单不存在创建退单
                    return buildRefund(disChannel, billId, statusId, memberCode, tenantCode, jsonToMap);
                }
                Map<String, Object> mapP = new HashMap<>();
                mapP.put("dataStatestr", statusId);
                sendUpdateRefundStateByCode(disChannel.getTenantCode(), disRefundReDomain.getRefundCode(),
                        disChannel.getChannelCode(), Integer.parseInt(statusId), disRefundReDomain.getDataState(), mapP);
            }
        }
        // All remaining paths end with a success reply, including mixed-shape messages.
        return resultReturn("0", "SUCCESS", "操作成功");
    }

    /**
     * 回传响应格式
     * 
     * @param code
     * @param msg
     * @param data
     * @return
     */
    private String resultReturn(String code, String msg, String data) {
        // For example, resultReturn("-1","ERROR","jsonToMap") gives
        // {"code":"-1","msg":"ERROR","data":"jsonToMap"}. Values are inserted as they are, with no
        // escaping.
        return "{\"code\":\"" + code + '"' + ",\"msg\":" + '"' + msg + '"' + ",\"data\":\"" + data + "\"}";
    }

    /**
     * Makes sure a local contract exists, fetching and saving it from the channel if needed and
     * then reading it again. It reloads the contract in full, builds one refund from it and saves
     * that refund. Returns the "-1" reply when the channel has no such order, and null when the
     * reload fails.
     */
    private String buildRefund(DisChannel disChannel, String billId, String statusId, String memberCode,
            String tenantCode, Map<String, Object> jsonToMap) {
        // 取消订单，生成退单
        DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), billId,
                disChannel);
        if (null == disContractDomain) {
            disContractDomain = getSendOrder(billId, memberCode, tenantCode);
            if (null == disContractDomain) {
                logger.error(SYS_CODE + ".applyCancelOrder.disContractDomain is null", billId);
                return resultReturn("-1", "ERROR", "jd_param_json");
            }
            List<DisContractDomain> disContractList = new ArrayList<>();
            disContractList.add(disContractDomain);
            saveOrder(disContractList, disChannel);
            disContractDomain = getContractByNbCode(disChannel.getTenantCode(), billId, disChannel);
        }

        // The lookup by channel bill code is followed by a reload by local bill code, and the
        // refund is built from this second copy.
        disContractDomain = getContractDomainByCode(disChannel.getTenantCode(),
                disContractDomain.getContractBillcode(), disChannel);
        if (null == disContractDomain) {
            logger.error(SYS_CODE + ".applyCancelOrder.disContractDomain is null", billId + "=:=" + disContractDomain);
            return null;
        }
        // billId, statusId, the message's remark and its timestamp go into a map that
        // buildRefundInfoForVop reads by exactly those key names.
        DisRefundDomain disRefundDomain = createRefundInfoForVop(disContractDomain, disChannel,
                getQueryParamMap("billId,statusId,remark,timestamp", new Object[] { billId, statusId, jsonToMap.get("remark"),
                        jsonToMap.get("timestamp") }));
        List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
        disRefundDomainList.add(disRefundDomain);
        logger.error(SYS_CODE + " disRefundDomainList.jdVopV2 : ",
                disRefundDomainList.size() + " =:= " + disRefundDomainList);
        // A list holding this single refund is saved through the inherited saveRefund.
        saveRefund(disRefundDomainList, disChannel);
        return resultReturn("0", "SUCCESS", "操作成功");
    }

    /**
     * A null contract gives null after logging; otherwise the work is done by
     * buildRefundInfoForVop.
     */
    private DisRefundDomain createRefundInfoForVop(DisContractDomain disContractDomain, DisChannel disChannel,
            Map<String, Object> map) {
        if (null == disContractDomain) {
            logger.error(SYS_CODE + ".createRefundXfsV2", map);
            return null;
        }
        return buildRefundInfoForVop(disContractDomain, disChannel, map);
    }

    /**
     * 构建退单对象
     *
     * @param disContractDomain
     * @param disChannel
     * @param map
     * @return
     */
    private DisRefundDomain buildRefundInfoForVop(DisContractDomain disContractDomain, DisChannel disChannel,
            Map<String, Object> map) {
        // Starts from a copy of the contract's properties. If copying fails, the error is logged
        // and the fields set below are still filled in.
        logger.error(SYS_CODE + ".buildRefundInfoForVop",
                JsonUtil.buildNormalBinder().toJson(disContractDomain) + " =:= " + map);
        if (null == disContractDomain) {
            logger.info(SYS_CODE + ".buildRefundInfoForVop.disContractDomain", map);
            return null;
        }
        DisRefundDomain disRefundDomain = new DisRefundDomain();
        try {
            BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".buildRefundInfoForVop.copyAllPropertys", e);
        }
        // 退单日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // timestamp must match "yyyy-MM-dd HH:mm:ss"; on a ParseException the trace is printed and
        // the refund date stays unset.
        String ctimeStr = (String) map.get("timestamp");
        try {
            disRefundDomain.setRefundDate(sdf.parse(ctimeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
        // If an audit time is configured for this tenant and channel, it is stored as an integer
        // in refundInvstate; a non-numeric value makes parseInt throw.
        String refundAuditTime = getRefundAuditTime(disChannel.getTenantCode(), disChannel.getChannelCode());
        if (null != refundAuditTime && StringUtils.isNotBlank(refundAuditTime)) {
            disRefundDomain.setRefundInvstate(Integer.parseInt(refundAuditTime));
        }
        // 原因 and 备注
        String res_reason = null == map.get("remark") ? null : map.get("remark").toString();
        // The remark is used as both the refund reason and its detail text; a missing remark
        // leaves both null.
        disRefundDomain.setRefundEx(res_reason);
        disRefundDomain.setRefundUsertype("0");
        disRefundDomain.setRefundMeo(res_reason);// 详情
        // statusId is stored as text; a missing statusId becomes the string "null" through
        // String.valueOf.
        disRefundDomain.setDataStatestr(String.valueOf(map.get("statusId")));
        // Refund money is set to the contract's full amount just below, and createRefundGoods then
        // subtracts from it, so that order of calls must stay.
        disRefundDomain.setRefundType("Xfs");
        // 退单金额
        disRefundDomain.setRefundMoney(disContractDomain.getDataBmoney());
        // 创建退单子信息
        disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(disContractDomain, disRefundDomain));
        return disRefundDomain;
    }

    /**
     * Makes a refund line for each contract line that still has unrefunded quantity, and lowers
     * the refund money by what was already refunded. A fully refunded line adds its whole line
     * money to the deduction; a partly refunded line adds price × refunded quantity. Example:
     * amount 100, line A fully refunded worth 30, line B priced 10 with 2 refunded gives a
     * deduction of 50 and refund money 50.
     */
    private List<DisRefundGoodsDomain> createRefundGoods(DisContractDomain disContractDomain,
            DisRefundDomain disRefundDomain) {
        if (null == disRefundDomain || null == disContractDomain) {
            logger.error(SYS_CODE + ".createRefundGoods.", disContractDomain + "=:=" + disRefundDomain);
            return null;
        }
        BigDecimal refundMoney = BigDecimal.ZERO;
        // The goods map comes from inherited code; if it is empty, there are no refund lines and
        // no deduction.
        Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<>();
        for (String key : map.keySet()) {
            DisContractGoodsDomain disContractGoodsDomain = map.get(key);
            // A single null entry stops the loop and returns null for the whole list, and the
            // refund money is left without the deduction.
            if (null == disContractGoodsDomain) {
                return null;
            }
            BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO
                    : disContractGoodsDomain.getContractGoodsRefnum();
            // compareTo is used instead of equals, so 2 and 2.00 both count as fully refunded.
            if (disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0) {
                refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsMoney());
                continue;
            }
            // 赋值补丁单code
            disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
            DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
            refundGoodsList.add(disRefundGoodsDomain);
            refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
        }
        // 退单金额 = 订单金额(总)-所有sku退单金额
        disRefundDomain.setRefundMoney((disRefundDomain.getRefundMoney().subtract(refundMoney)));

        return refundGoodsList;
    }

    /**
     * The refund quantity is ordered minus refunded; for example, 5 ordered and 1 refunded gives
     * 4. The amount is the line's full contract money, and the price is pricesetNprice.
     */
    private DisRefundGoodsDomain create(DisContractGoodsDomain disContractGoodsDomain) {
        if (null == disContractGoodsDomain) {
            logger.error(SYS_CODE + ".create.", "param is null");
            return null;
        }
        DisRefundGoodsDomain disRefundGoodsDomain = new DisRefundGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(disRefundGoodsDomain, disContractGoodsDomain);
        } catch (Exception e) {
        }
        BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO
                : disContractGoodsDomain.getContractGoodsRefnum();
        BigDecimal allowNum = disContractGoodsDomain.getGoodsCamount().subtract(refnum);
        disRefundGoodsDomain.setRefundGoodsNum(allowNum);
        disRefundGoodsDomain.setRefundGoodsAmt(disContractGoodsDomain.getContractGoodsMoney());
        disRefundGoodsDomain.setRefundGoodsWeight(disContractGoodsDomain.getGoodsCweight());
        disRefundGoodsDomain.setRefundGoodsPrice(disContractGoodsDomain.getPricesetNprice());
        return disRefundGoodsDomain;
    }

    /**
     * 同步渠道地址
     *
     * @param url
     * @param disChannel
     */
    public void sendAddress(String url, DisChannel disChannel) {
    	// Starts the region sync by asking for level "101" regions, as one page of 100. No further
    	// pages are requested.
    	Map<String, Object> httpParam =  new HashMap<>();
        httpParam.put("level","101");
        httpParam.put("pageSize",100);
        httpParam.put("pageNo",1);
        Map<String,Object> resHashMap = RequestUtils.postForEntity(url + XfsConstants.GET_REGION, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))) {
            logger.error(SYS_CODE + ".sendAddress.resHashMap is Error", JsonUtil.buildNormalBinder().toJson(resHashMap));
            logger.error(SYS_CODE + ".sendAddress.httpParam is Error", JsonUtil.buildNormalBinder().toJson(httpParam));
            return;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        // The outer data is a page object: it is parsed as a map, and its inner "data" entry holds
        // the region list.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(resStr,String.class,Object.class);
        List<XfsAddressDetailResDomian> resDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("data")), XfsAddressDetailResDomian.class);
        if (CollectionUtils.isEmpty(resDomainList)) {
            logger.error(SYS_CODE + ".sendAddress.resDomainList is null", JsonUtil.buildNormalBinder().toJson(httpParam));
            return;
        }
        // Each top-level region then goes down through the city, area and road levels, with one
        // remote call per parent region.
        saveAddressProvince(url,resDomainList,disChannel);
    }

    /**
     * For each top-level region, saves one contrast record whose code path and name path are just
     * its own code and name, then goes down to its children. Each save sends the record as JSON
     * under "bsAddressContrastDomain" through the internal router.
     */
    private void saveAddressProvince(String url,List<XfsAddressDetailResDomian> resDomainList,DisChannel disChannel) {
        for (XfsAddressDetailResDomian xfsAddressDetailResDomian : resDomainList) {
            Map<String,Object> proMap = new HashMap<>();
            BsAddressContrastDomain bsAddressContrastDomain = new BsAddressContrastDomain();
            bsAddressContrastDomain.setTenantCode("00000000");//租户编码不同
            bsAddressContrastDomain.setChannelCode(disChannel.getChannelCode());
            bsAddressContrastDomain.setChannelName(disChannel.getChannelName());
            bsAddressContrastDomain.setContrastType("01");//渠道请写01
            bsAddressContrastDomain.setAddressThreeCode(xfsAddressDetailResDomian.getCode());
            bsAddressContrastDomain.setAddressThreeName(xfsAddressDetailResDomian.getName());
            bsAddressContrastDomain.setAddressThreeLevel(xfsAddressDetailResDomian.getLevel());
            bsAddressContrastDomain.setAddressThreeParentcode(xfsAddressDetailResDomian.getParentCode());
            //一级不需要父节点
            String addressCode = xfsAddressDetailResDomian.getCode();
            String addressName = xfsAddressDetailResDomian.getName();
            bsAddressContrastDomain.setAddressThreeParentcodeDetail(addressCode);
            bsAddressContrastDomain.setAddressThreeParentnameDetail(addressName);
            //保存省
            BsProvinceReDomain bsProvinceReDomain = null;
            proMap.put("bsAddressContrastDomain",JsonUtil.buildNormalBinder().toJson(bsAddressContrastDomain));
            // The province record is saved before its children are requested, so a failed child
            // request still leaves the province stored.
            getInternalRouter().inInvoke(saveAddressContrast,proMap);
            //保存市
            saveAddressCity(url,xfsAddressDetailResDomian,bsProvinceReDomain,disChannel,addressCode,addressName);
        }
    }

	/**
	 * Fetches the children of one region and saves each with its paths extended by "/" plus its
	 * code and name, so "P" becomes "P/C". These paths are passed down to saveAddressArea.
	 */
	private void saveAddressCity(String url,XfsAddressDetailResDomian xfsAddressDetailResDomian, BsProvinceReDomain bsProvinceReDomain,
                                 DisChannel disChannel,String addressCode,String addressName) {
        // A failed request gives an empty list, so only this branch of the tree stops.
        List<XfsAddressDetailResDomian> resDomainList = getXfsAddressDetail(xfsAddressDetailResDomian.getCode(),url+ XfsConstants.GET_REGION_BY_PARENT);
        for (XfsAddressDetailResDomian resDomian : resDomainList) {
            BsAddressContrastDomain bsAddressContrastDomain = new BsAddressContrastDomain();
            bsAddressContrastDomain.setTenantCode("00000000");//租户编码不同
            bsAddressContrastDomain.setChannelCode(disChannel.getChannelCode());
            bsAddressContrastDomain.setChannelName(disChannel.getChannelName());
            bsAddressContrastDomain.setContrastType("01");//渠道请写01
            bsAddressContrastDomain.setAddressThreeCode(resDomian.getCode());
            bsAddressContrastDomain.setAddressThreeName(resDomian.getName());
            bsAddressContrastDomain.setAddressThreeLevel(resDomian.getLevel());
            bsAddressContrastDomain.setAddressThreeParentcode(resDomian.getParentCode());
            bsAddressContrastDomain.setAddressThreeParentcodeDetail(addressCode+"/"+resDomian.getCode());
            bsAddressContrastDomain.setAddressThreeParentnameDetail(addressName+"/"+resDomian.getName());
            BsAreaReDomain bsAreaReDomain = null;
            Map<String,Object> proMap = new HashMap<>();
            proMap.put("bsAddressContrastDomain",JsonUtil.buildNormalBinder().toJson(bsAddressContrastDomain));
            getInternalRouter().inInvoke(saveAddressContrast,proMap);
            //保存区
            saveAddressArea(url,resDomian,bsAreaReDomain,disChannel,bsAddressContrastDomain.getAddressThreeParentcodeDetail(),bsAddressContrastDomain.getAddressThreeParentnameDetail());
        }
    }

    /**
     * Lists the direct child regions of parentCode. A non-success code gives an empty list rather
     * than null, so the recursive callers just loop zero times.
     */
    private List<XfsAddressDetailResDomian> getXfsAddressDetail(String parentCode, String url) {
        Map<String, Object> httpParam =  new HashMap<>();
        httpParam.put("parentCode",parentCode);
        Map<String,Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))) {
            logger.error(SYS_CODE + ".saveAddressArea.resHashMap is Error", JsonUtil.buildNormalBinder().toJson(resHashMap));
            logger.error(SYS_CODE + ".saveAddressArea.httpParam is Error", JsonUtil.buildNormalBinder().toJson(httpParam));
            return new ArrayList<>();
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        return  JsonUtil.buildNormalBinder().getJsonToList(resStr, XfsAddressDetailResDomian.class);
    }

    /**
     * Third level, same pattern as the city level: paths grow to "P/C/A" and are passed to
     * saveAddressRoad.
     */
    private void saveAddressArea(String url, XfsAddressDetailResDomian xfsAddressDetailResDomian, BsAreaReDomain bsAreaReDomain,
                                 DisChannel disChannel,String addressCode,String addressName) {
        List<XfsAddressDetailResDomian> resDomainList = getXfsAddressDetail(xfsAddressDetailResDomian.getCode(),url+ XfsConstants.GET_REGION_BY_PARENT);
        for (XfsAddressDetailResDomian resDomian : resDomainList) {
            BsAddressContrastDomain bsAddressContrastDomain = new BsAddressContrastDomain();
            bsAddressContrastDomain.setTenantCode("00000000");//租户编码不同
            bsAddressContrastDomain.setChannelCode(disChannel.getChannelCode());
            bsAddressContrastDomain.setChannelName(disChannel.getChannelName());
            bsAddressContrastDomain.setContrastType("01");//渠道请写01
            bsAddressContrastDomain.setAddressThreeCode(resDomian.getCode());
            bsAddressContrastDomain.setAddressThreeName(resDomian.getName());
            bsAddressContrastDomain.setAddressThreeLevel(resDomian.getLevel());
            bsAddressContrastDomain.setAddressThreeParentcode(resDomian.getParentCode());
            bsAddressContrastDomain.setAddressThreeParentcodeDetail(addressCode+"/"+resDomian.getCode());
            bsAddressContrastDomain.setAddressThreeParentnameDetail(addressName+"/"+resDomian.getName());
            BsAreaReDomain areaReDomain = null;
            Map<String,Object> proMap = new HashMap<>();
            proMap.put("bsAddressContrastDomain",JsonUtil.buildNormalBinder().toJson(bsAddressContrastDomain));
            getInternalRouter().inInvoke(saveAddressContrast,proMap);
            //保存路
            saveAddressRoad(url,resDomian,areaReDomain,disChannel,bsAddressContrastDomain.getAddressThreeParentcodeDetail(),bsAddressContrastDomain.getAddressThreeParentnameDetail());
        }
    }

    /**
     * Fourth and last level: paths reach "P/C/A/R", the longest form that getAddress splits, and
     * no further children are requested.
     */
    private void saveAddressRoad(String url, XfsAddressDetailResDomian xfsAddressDetailResDomian, BsAreaReDomain bsAreaReDomain,
                                 DisChannel disChannel,String addressCode,String addressName) {
        List<XfsAddressDetailResDomian> resDomainList = getXfsAddressDetail(xfsAddressDetailResDomian.getCode(),url+ XfsConstants.GET_REGION_BY_PARENT);
        for (XfsAddressDetailResDomian resDomian : resDomainList) {
            BsAddressContrastDomain bsAddressContrastDomain = new BsAddressContrastDomain();
            bsAddressContrastDomain.setTenantCode("00000000");//租户编码不同
            bsAddressContrastDomain.setChannelCode(disChannel.getChannelCode());
            bsAddressContrastDomain.setChannelName(disChannel.getChannelName());
            bsAddressContrastDomain.setContrastType("01");//渠道请写01
            bsAddressContrastDomain.setAddressThreeCode(resDomian.getCode());
            bsAddressContrastDomain.setAddressThreeName(resDomian.getName());
            bsAddressContrastDomain.setAddressThreeLevel(resDomian.getLevel());
            bsAddressContrastDomain.setAddressThreeParentcode(resDomian.getParentCode());
            bsAddressContrastDomain.setAddressThreeParentcodeDetail(addressCode+"/"+resDomian.getCode());
            bsAddressContrastDomain.setAddressThreeParentnameDetail(addressName+"/"+resDomian.getName());
            BsAreaReDomain areaReDomain = null;
            Map<String,Object> proMap = new HashMap<>();
            proMap.put("bsAddressContrastDomain",JsonUtil.buildNormalBinder().toJson(bsAddressContrastDomain));
            getInternalRouter().inInvoke(saveAddressContrast,proMap);
        }
    }

	/**
	 * Calls an internal query API and expects a JSON string holding a QueryResult. Its list is
	 * converted to clazz by serializing it back to JSON and parsing it. A blank result gives null.
	 */
	public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz) {
        String result = (String) getInternalRouter().inInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        QueryResult queryResult=(QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(result,QueryResult.class);
        return JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()),clazz);
    }

    /**
     * Needs a road-level mapping: the "roadCode" from areaStr is looked up at level "104" so all
     * four region codes can be sent. Returns null when the mapping or the call fails, which
     * sendComOrder turns into "ERROR".
     */
    private String  querySkuFreight(String url,List<WhGoodsBean> whGoodsBeanList, String areaStr) {
        Map<String, Object> httpParam =  new HashMap<>();
        Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(areaStr,String.class, String.class);
        XfsAddressDomian roadCode= getAddress(jsonToMap.get("roadCode"),"104");
        if (null == roadCode) {
            return null;
        }
        httpParam.put("provinceCode",roadCode.getProvinceCode());
        httpParam.put("cityCode",roadCode.getCityCode());
        httpParam.put("countyCode",roadCode.getAreaCode());
        httpParam.put("townCode",roadCode.getRoadCode());
        List<Map<String, Object>> skuInfos = new ArrayList<>();
        for (WhGoodsBean whGoodsBean : whGoodsBeanList){
            Map<String, Object> sku = new HashMap<>();
            sku.put("skuNo",whGoodsBean.getSkuEocode());
            sku.put("buyNum",whGoodsBean.getGoodsNum());
            // Each SKU sends its quantity and settle price.
            sku.put("settlePrice",whGoodsBean.getSettlePrice());
            skuInfos.add(sku);
        }
        httpParam.put("skuInfos",skuInfos);
        Map<String,Object> map = RequestUtils.postForEntity(url + XfsConstants.QUERY_FREIGHT, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))){
            logger.error(SYS_CODE + ".querySkuFreight.map is Error", JsonUtil.buildNormalBinder().toJson(httpParam));
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(map.get("data"));
        Map<String, String> resDomainList = JsonUtil.buildNormalBinder().getJsonToMap(resStr, String.class, String.class);
        // The reply's "freight" value is copied under the extra key "totalFreight", and the whole
        // map is returned as a JSON string.
        resDomainList.put("totalFreight",resDomainList.get("freight"));
        return JsonUtil.buildNormalBinder().toJson(resDomainList);
    }

    /**
     * Fetches tracking for one channel order and turns each track entry into a log record. Every
     * record carries the same carrier name and waybill number, plus that entry's content and time.
     * Returns null on an error code, on missing or blank data, or when data cannot be parsed.
     */
    private Object querySendgoodsLog(String url,Map<String, Object> param) {
        String jdOrderId= (String) param.get("contractNbillcode");
        String contractBillcode= (String) param.get("contractBillcode");
        String tenantCode= (String) param.get("tenantCode");
        Map<String, Object> httpParam =  new HashMap<>();
        httpParam.put("orderNo",jdOrderId);
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.GET_LOGISTICS, JsonUtil.buildNormalBinder().toJson(httpParam));
        // Only the request is logged on success, not the reply.
        logger.info(SYS_CODE + ".querySkuFreight.map", JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))){
            logger.error(SYS_CODE + ".querySkuFreight.map is Error", JsonUtil.buildNormalBinder().toJson(httpParam));
            return null;
        }
        if (null == map.get("data")) {
            logger.error(SYS_CODE + ".querySendgoodsLog.data is null"+jdOrderId, JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(map.get("data"));
        if (StringUtils.isBlank(resStr)) {
            logger.error(SYS_CODE + ".querySendgoodsLog.resStr is null"+jdOrderId, JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        XfsSendGoodsLogDetailResDomian xfsSendGoodsLogDetailResDomian = (XfsSendGoodsLogDetailResDomian)JsonUtil.buildNormalBinder().getJsonToObject(resStr,XfsSendGoodsLogDetailResDomian.class);
        if (null == xfsSendGoodsLogDetailResDomian){
            logger.error(SYS_CODE + ".querySendgoodsLog.map is null"+jdOrderId, JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        List<SgSendgoodsLogDomain> logList = new ArrayList<>();
        for (XFsTrackInfoDomain xFsTrackInfoDomain : xfsSendGoodsLogDetailResDomian.getTrackInfos()){
            SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
            sgSendgoodsLogDomain.setExpressName(xfsSendGoodsLogDetailResDomian.getDeliveryCompany());
            sgSendgoodsLogDomain.setExpressCode(xfsSendGoodsLogDetailResDomian.getDeliveryNo());
            sgSendgoodsLogDomain.setContractBillcode(contractBillcode);
            sgSendgoodsLogDomain.setContractNbillcode(jdOrderId);
            sgSendgoodsLogDomain.setTenantCode(tenantCode);
            sgSendgoodsLogDomain.setSendgoodsLogMsg(xFsTrackInfoDomain.getContent());
            // The track time is stored twice: as a formatted string in remark, and through
            // getDateToString in gmtUse.
            sgSendgoodsLogDomain.setRemark(DateUtils.getDateString(xFsTrackInfoDomain.getTrackDate(), "yyyy-MM-dd HH:mm:ss"));
            sgSendgoodsLogDomain.setGmtUse(DateUtils.getDateToString(xFsTrackInfoDomain.getTrackDate(), "yyyy-MM-dd HH:mm:ss"));
            logList.add(sgSendgoodsLogDomain);
        }
        return logList;
    }
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used by concurrent
     * requests; submitXfsOrder builds its own formatter on each call.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Builds a pre-order from the local contract (channel project id, local bill code, creation
     * time, remark, freight, consignee and SKU lines), posts it, and on success writes the channel
     * order number back to the contract.
     */
    private boolean submitXfsOrder(String url, OcContractReDomain ocContractReDomain, String projectId) {
        Map<String, Object> httpParam =  new HashMap<>();
        httpParam.put("projectId",projectId);//专供渠道客户号
        httpParam.put("chnOrderNo",ocContractReDomain.getContractBillcode());//渠道订单号
        // gmtCreate must be non-null, or format throws.
        httpParam.put("createDate",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ocContractReDomain.getGmtCreate()));//下单时间
        httpParam.put("remark",ocContractReDomain.getContractRemark());//备注
        httpParam.put("freight",ocContractReDomain.getGoodsLogmoney());//运费

        // The consignee's local road or area code is translated into channel codes; with no
        // mapping, the order is not sent and false is returned.
        XfsAddressDomian xfsAddressDomian = makeConsigneeInfo(ocContractReDomain);
        if (null == xfsAddressDomian) {
            logger.error(SYS_CODE + ".submitXfsOrder.makeConsigneeInfo is null",JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
            return false;
        }
        //收货人信息
        httpParam.put("provinceCode",xfsAddressDomian.getProvinceCode());//省编码
        httpParam.put("cityCode",xfsAddressDomian.getCityCode());//市编码
        httpParam.put("countyCode",xfsAddressDomian.getAreaCode());//县编码
        httpParam.put("townCode",xfsAddressDomian.getRoadCode());//镇编码
        httpParam.put("address",xfsAddressDomian.getAddressDetail());//收货人详细地址
        httpParam.put("receiverName",ocContractReDomain.getGoodsReceiptMem());//收货人
        httpParam.put("receiverPhone",ocContractReDomain.getGoodsReceiptPhone());//电话
        List<Map<String, Object>> skuInfos = new ArrayList<>();
        BigDecimal orderAmount = BigDecimal.ZERO;
        for(OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
            Map<String, Object> sku = new HashMap<>();
            sku.put("skuNo",ocContractGoodsDomain.getSkuEocode());//商品编码
            // buyNum is cut down with intValue, so 1.5 becomes 1, while orderAmount below uses the
            // full quantity.
            sku.put("buyNum",ocContractGoodsDomain.getGoodsCamount().intValue());//购买数量
            sku.put("settlePrice",ocContractGoodsDomain.getPricesetAsprice());//京喜交货单价
            sku.put("unit",ocContractGoodsDomain.getPartsnameNumunit());//单位
            skuInfos.add(sku);
            // orderAmount is the sum of settle price × quantity; lines of 260 × 1 and 10 × 3 give
            // 290. Freight is sent separately and is not included.
            orderAmount =orderAmount.add(ocContractGoodsDomain.getPricesetAsprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
        }
        httpParam.put("orderAmount",orderAmount);
        httpParam.put("skuInfos",skuInfos);
        Map<String, Object> map = RequestUtils.postForEntity(url+XfsConstants.SUBMIT_PREORDER, JsonUtil.buildNormalBinder().toJson(httpParam));
        logger.error(SYS_CODE + ".sendComOrder.map", JsonUtil.buildNormalBinder().toJson(map));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.ocContractReDomain is Error",
                    JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
            return false;
        }
        // The channel's order number is written back to the local contract only after a success
        // code.
        saveXfsToLocal(ocContractReDomain, map);
        return true;
    }
    /**
     * Standalone entry point that repeats the submitXfsOrder request for a sample contract parsed
     * from an inline JSON string. The region codes are fixed here instead of looked up, and the
     * returned order number is printed, not saved.
     */
    public static void main(String[] args) {
        String json = "{\n" +
                "\t\"contractBillcode\": \"2025010200000002\",\n" +
                "\t\"gmtCreate\": \"2024-01-02 08:29:14\",\n" +
                "\t\"goodsLogmoney\": 0,\n" +
                "\t\"goodsReceiptMem\": \"王明\",\n" +
                "\t\"goodsReceiptPhone\": \"13800000000\",\n" +
                "\t\"goodsList\": [{\n" +
                "\t\t\"skuEocode\": \"12037363\",\n" +
                "\t\t\"goodsCamount\": 1,\n" +
                "\t\t\"pricesetAsprice\": 260,\n" +
                "\t\t\"partsnameNumunit\": \"条\"\n" +
                "\t}],\n" +
                "\t\"ocContractproDomainList\": [{\n" +
                "\t\t\"contractproKey\": \"address\",\n" +
                "\t\t\"contractproValue\": \"{'roadCode':'110101001','addressDetail':'测试'}\"\n" +
                "\t}]\n" +
                "}";
        // The sample contract comes from the inline JSON. The fixed codes below take the place of
        // the getAddress lookup, so no internal router is needed.
        OcContractReDomain ocContractReDomain = (OcContractReDomain)JsonUtil.buildNormalBinder().getJsonToObject(json,OcContractReDomain.class);
        Map<String, Object> httpParam =  new HashMap<>();
        httpParam.put("projectId","YOUR_PROJECT_ID");//专供渠道客户号
        httpParam.put("chnOrderNo",ocContractReDomain.getContractBillcode());//渠道订单号
        httpParam.put("createDate",sdf.format(ocContractReDomain.getGmtCreate()));//下单时间
        httpParam.put("remark",ocContractReDomain.getContractRemark());//备注
        httpParam.put("freight",ocContractReDomain.getGoodsLogmoney());//运费

        //收货人信息
        httpParam.put("provinceCode","110000");//省编码
        httpParam.put("cityCode","110100");//市编码
        httpParam.put("countyCode","110101");//县编码
        httpParam.put("townCode","110101001");//镇编码
        httpParam.put("address","测试");//收货人详细地址
        httpParam.put("receiverName",ocContractReDomain.getGoodsReceiptMem());//收货人
        httpParam.put("receiverPhone",ocContractReDomain.getGoodsReceiptPhone());//电话
        List<Map<String, Object>> skuInfos = new ArrayList<>();
        BigDecimal orderAmount = BigDecimal.ZERO;
        for(OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
            Map<String, Object> sku = new HashMap<>();
            sku.put("skuNo",ocContractGoodsDomain.getSkuEocode());//商品编码
            sku.put("buyNum",ocContractGoodsDomain.getGoodsCamount().intValue());//购买数量
            sku.put("settlePrice",ocContractGoodsDomain.getPricesetAsprice());//京喜交货单价
            sku.put("unit",ocContractGoodsDomain.getPartsnameNumunit());//单位
            skuInfos.add(sku);
            orderAmount =orderAmount.add(ocContractGoodsDomain.getPricesetAsprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
        }
        httpParam.put("orderAmount",orderAmount);
        httpParam.put("skuInfos",skuInfos);
        Map<String, Object> map = RequestUtils.postForEntity("https://test.xfs.example/inf"+XfsConstants.SUBMIT_PREORDER, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
        }
        if (null == ocContractReDomain || MapUtil.isEmpty(map)) {
            return;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(map.get("data"));
        Map<String, String> resDomainList = JsonUtil.buildNormalBinder().getJsonToMap(resStr, String.class,
                String.class);
        try {
            System.out.println("contractBillcode:" + ocContractReDomain.getContractBillcode() + "contractBillcode:"
                    + resDomainList.get("orderNo") + "contractBillcode:" + ocContractReDomain.getTenantCode());
        } catch (Exception e) {
        }
    }

    /**
     * Scans the contract's extra properties for "address" entries, each holding a JSON address. A
     * road code is looked up at level "104", otherwise the area code at level "103", and the
     * detail line is copied onto the result. If there are several address entries, the last one
     * processed decides the result, even when its lookup gives null.
     */
    private XfsAddressDomian makeConsigneeInfo(OcContractReDomain ocContractReDomain) {
		if (null == ocContractReDomain) {
			return null;
		}
        XfsAddressDomian xfsAddressDomian = null;
		if (ListUtil.isNotEmpty(ocContractReDomain.getOcContractproDomainList())) {
			for (OcContractproDomain ocContractproDomain : ocContractReDomain.getOcContractproDomainList()) {
				// 接收地址
				if (!"address".equals(ocContractproDomain.getContractproKey())) {
					continue;
				}
				UmAddressReDomain umAddressReDomain = (UmAddressReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
						ocContractproDomain.getContractproValue(),
						UmAddressReDomain.class);
				if (null == umAddressReDomain) {
					continue;
				}
                //发货信息，省，市，区，镇
                if (StringUtils.isNotBlank(umAddressReDomain.getRoadCode())) {
                    xfsAddressDomian = getAddress(umAddressReDomain.getRoadCode(),"104");
                    if (null != xfsAddressDomian) {
                        xfsAddressDomian.setAddressDetail(umAddressReDomain.getAddressDetail());
                    }
                }else {
                    xfsAddressDomian = getAddress(umAddressReDomain.getAreaCode(),"103");
                    if (null != xfsAddressDomian) {
                        xfsAddressDomian.setAddressDetail(umAddressReDomain.getAddressDetail());
                    }
                }
			}
		}
        return xfsAddressDomian;
    }

    @SuppressWarnings("unchecked")
    private Boolean getddflagsetting(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The cache field is tenant, type and code joined with "-", for example "T1-A-B".
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value = SupDisUtil.getMap("DdFalgSetting-key", field);
		// An empty tenant-level value leads to a second lookup of the same field under the fixed
		// tenant prefix.
		if (StringUtils.isEmpty(value)) {// 租户没有设置，获取全局的设置
			field = ("00000000").concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			value = SupDisUtil.getMap("DdFalgSetting-key", field);
		}
		// A value that is missing in both lookups, or equal to "true", gives true; any other value
		// gives false; blank arguments give null before any lookup.
		if (StringUtils.isEmpty(value) || "true".equals(value)) {
			logger.error(SYS_CODE + ".getddflagsetting:" + value);
			return true;
		}

		return false;

	}
    /**
     * Called when the local state reaches 4. Only the channel order number goes in the body;
     * thirdOrderId just labels the log entries.
     */
    private boolean confirmVopOrderReceive(String url,String thirdOrderId, String orderId) {
        Map<String, Object> httpParam = new HashMap<>();
        // 京喜订单号
        httpParam.put("orderNo", orderId);
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.CONFIRM_RECEIPT,
                JsonUtil.buildNormalBinder().toJson(httpParam));
        logger.info(SYS_CODE + ".sendComOrder.map" + thirdOrderId, JsonUtil.buildNormalBinder().toJson(map));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error" + thirdOrderId, JsonUtil.buildNormalBinder().toJson(map));
            return false;
        }
        return true;
    }
}
