/*
 * Converts one delivery channel's order data into DisContractDomain orders, and saves or updates
 * them through methods inherited from DisOrderBaseService. On the outbound path,
 * buildComOrderParam adds app_id and a seconds timestamp to the request map. sendComOrder then
 * sends a GET to the configured service URL, parses the JSON reply and, for the
 * "cmc.disOrder.getSendOrder" api code, passes its "data" map through createOrder into makeOrder.
 * On the inbound path, saveOrderParam handles a pushed message: it finds the stored order by
 * external number and moves its state forward, or it re-fetches the order, or it builds the order
 * from the push itself through creatOrder. makeOrder fills the header, decoding text fields
 * through decodeParam, and makeDisPackageDomain wraps every item into a single package whose
 * totals makeDisContractGoodsDomain computes.
 */
package com.talvibex.laser.service.ext.channel.mtps.order.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.discom.util.EmojiUtil;
import com.talvibex.laser.service.ext.channel.mtps.MtpsConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods such as logger, getMemberCode, getOrderState, getResourceBySkuNo, getContractByNbCode,
 * getSendOrder, saveOrder and updateOrder are not defined here and are used as inherited members.
 */
public class DisOrderServiceImpl extends DisOrderBaseService {

	/**
	 * Every log key and ApiException code in this class starts with this prefix.
	 */
	private String SYS_CODE = "mtps.DisOrderServiceImpl";
	
	
	/**
	 * 
	* @方法描述: 这里可以构建其他组装数据
	* @param channelApiCode 渠道接口编码
	* @param disChannel 渠道档案信息
	* @param sendParam 组装的基本参数
	* @param configMap 渠道档案的configMap
	* @param param 外边业务端参数
	* @return 返回获取的数据
	 */
	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// When the channel, its config or the base parameters are missing, the caller gets null
		// instead of a half-built request.
		if (MapUtil.isEmpty(sendParam) 
				|| MapUtil.isEmpty(configMap)
				|| null == disChannel) {
			return null;
		}
		// An empty business-side map is also treated as nothing to send.
		if (MapUtil.isEmpty(param)) {
			return null;
		}
		// sendParam is changed in place and returned, so the caller's map and the result are the
		// same object.
		sendParam.put("app_id", configMap.get("app_id"));
		// Whole seconds through integer division of epoch millis. For example, 1558886665123 ms
		// becomes 1558886665. The value stays a Long until convert stringifies it for the GET.
		sendParam.put("timestamp", (new Date()).getTime()/1000);
		
		return sendParam;
	}
	
	
	/**
	 * 
	* @方法描述: 这里可以构建其他组装数据
	* @param channelApiCode 渠道接口编码
	* @param disChannel 渠道档案信息
	* @param sendhttpParam 获取组装的参数
	* @param configMap 渠道档案的configMap
	* @param param 外边业务端参数
	* @return 返回获取的数据
	 */
	
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) 
	{
		// Setup and transport failures return the string "ERROR". null is kept for a reply that
		// parsed but carried no usable data.
		if (null == disChannel ||
                null == sendhttpParam ||
                null == configMap) {
            return "ERROR";
        }
		String url = configMap.get(MtpsConstants.serviceUrl);
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + sendhttpParam.toString());
            return "ERROR";
        }
        // GET parameters need string values, so every entry goes through convert first.
        Map<String, String> mapStr = convert(sendhttpParam);
        String json = null;
        try {
            json = WebUtils.doGet(url,mapStr, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + sendhttpParam.toString(),e);
            return "ERROR";
        }
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + sendhttpParam.toString());
            return "ERROR";
        }
        //解析数据
        Map<String, Object> mtOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if (MapUtil.isEmpty(mtOrderMap)) {
            return null;
        }
        // Any non-null "error" entry is raised as an ApiException, using that entry as the
        // message, and no order is built.
        if (null != mtOrderMap.get("error")) {
            throw new ApiException(SYS_CODE +".sendComOrder.mtResultListOrder",(String)mtOrderMap.get("error"));
        }
        if (null == mtOrderMap.get("data")) {
            return null;
        }
        // Only the get-send-order api code produces an order. For any other code, a present "data"
        // entry still gives null.
        if ("cmc.disOrder.getSendOrder".equals(channelApiCode)) {
        	Map<String, Object> map = (Map<String, Object>)mtOrderMap.get("data");
        	if (MapUtil.isEmpty(map)) {
                return null;
            }
        	return createOrder(map, disChannel);
        }
		return null;
	}
	
	
	/**
	 * Each value becomes its String.valueOf form, so a null value turns into the text "null"
	 * instead of being dropped. The result is a new HashMap, and the input is left unchanged.
	 */
	public Map<String, String> convert(Map<String, Object> map) {
        Map<String, String> strMap = new HashMap<String, String>();
        for (String key : map.keySet()) {
            strMap.put(key, String.valueOf(map.get(key)));
        }
        return strMap;
    }
	
	
	
	/**
	 * Any runtime failure while mapping, such as a bad cast or an unparseable number, is logged
	 * here and becomes null. Both sendComOrder and creatOrder treat null as "no order".
	 */
	private DisContractDomain createOrder(Map<String, Object> param, DisChannel disChannel) {
        if (MapUtil.isEmpty(param)) {
            return null;
        }
        try {
           return makeOrder(param, disChannel);
        } catch (Exception e) {
        	logger.error(SYS_CODE +".createOrder.e", e);
        	return null;
        }
    }
	
	
	/**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到秒的字符串
     * @param format 日期格式，为空时返回Date
     */
    public static Object timeStamp2Date(String seconds,String format) {
        // The input must have at least ten characters, meaning epoch seconds. Shorter strings,
        // empty strings and the literal "null" give null. Appending "000" turns seconds into
        // millis: "1558886665" becomes 1558886665000.
        if(StringUtil.isEmpty(seconds) || seconds.equals("null") || seconds.length()<10){
            return null;
        }
        // With no format the result is a Date; otherwise it is the formatted String, which is why
        // the return type is Object.
        if(StringUtil.isEmpty(format)){
            return new Date(Long.valueOf(seconds+"000"));
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }
	
	/**
	 * Manual check that prints the same instant through both conversion helpers.
	 */
	public static void main(String[] args) {
        //时间戳转日期格式字符串
        String seconds = "1558886665";
        System.out.println(timeStamp2Date(seconds, null));
        DisOrderServiceImpl service = new DisOrderServiceImpl();
        System.out.println(service.transferLongToDate(Long.valueOf(seconds + "000")));
    }
    
    /**
     * The Long is unboxed into new Date. A null argument throws NullPointerException during
     * unboxing, and the catch turns that into a null result.
     */
    private Date transferLongToDate(Long millSec) {
        try {
            Date date = new Date(millSec);
            return date;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Adds up "reduce_fee" over a JSON array of objects, and entries without it add 0. Blank input
     * or an empty array gives 0. For example, [{"reduce_fee":3},{"reduce_fee":2.5}] gives 5.5.
     */
    private double buildExtras(String extras) {
        if (StringUtils.isBlank(extras)) {
            return 0;
        }
        List<Map<String, Object>> listExtras = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(extras, Map.class);
        logger.info(SYS_CODE + " .buildExtras", "extras : " + extras + " ;listExtras: " + listExtras+";SNAPSHOT");

        if (ListUtil.isEmpty(listExtras)) {
            return 0;
        }
        double reduceFee = 0;
        for (Map<String, Object> map : listExtras) {
        	// reduce_fee must parse as a number. A non-numeric JSON value would throw
        	// ClassCastException, and the caller turns that into a null order.
        	Double fee = map.get("reduce_fee") == null?0:((Number)map.get("reduce_fee")).doubleValue() ;
            reduceFee = reduceFee + fee;
        }
        return reduceFee;
    }
    
    
    /**
     * Builds the order header from one order map. Every time field holds epoch seconds and becomes
     * a Date by appending "000". A failure inside the time block returns null directly, a missing
     * status also returns null, and other parse errors reach createOrder's catch.
     */
    private DisContractDomain makeOrder(Map<String, Object> map, DisChannel disChannel) {
        if (null == map || null == disChannel) {
            return null;
        }
        DisContractDomain disContractDomain = new DisContractDomain();
        disContractDomain.setGoodsReceiptArrdess(decodeParam((String)map.get("recipient_address")));
        disContractDomain.setChannelCode(disChannel.getChannelCode());
        disContractDomain.setChannelName(disChannel.getChannelName());
        disContractDomain.setTenantCode(disChannel.getTenantCode());
        try {
            //时间处理
            Object sendTimeStr = map.get("order_send_time"); //配送送达时间
            // Without order_send_time, the creation time ctime fills the same field.
            if (null == sendTimeStr) {
                sendTimeStr = map.get("ctime"); //订单创建时间
            }
            Date sendTime = null;
            if (null != sendTimeStr) {
                // For example, 1558886665 becomes the string "1558886665000" and then that many
                // millis. A non-numeric value throws, and the surrounding catch returns null.
                sendTime = transferLongToDate(Long.valueOf(String.valueOf(sendTimeStr) + "000"));
            }
            Object deliverTimeStr = map.get("delivery_time"); //配送送达时间
            Date deliverTime = null;
            //delivery_time为0时不解析
            if (null != deliverTimeStr && Long.valueOf(String.valueOf(deliverTimeStr)).longValue() != 0){
                deliverTime = transferLongToDate(Long.valueOf(String.valueOf(deliverTimeStr) + "000"));
            }
            Object confirmCookingTimeStr = map.get("utime"); //预计送达时间
            Date confirmCookingTime = null;
            if (null != confirmCookingTimeStr) {
                confirmCookingTime = transferLongToDate(Long.valueOf(String.valueOf(confirmCookingTimeStr) + "000"));
            }
            Object orderConfirmTimeStr = map.get("order_confirm_time"); //订单确认时间
            Date orderConfirmTime = null;
            if (null != orderConfirmTimeStr) {
                orderConfirmTime = transferLongToDate(Long.valueOf(String.valueOf(orderConfirmTimeStr) + "000"));
            }

            disContractDomain.setContractPaydate(confirmCookingTime); //预计送达时间  	
            disContractDomain.setContractValidate(sendTime); //送达时间
            disContractDomain.setContractEffectivedate(deliverTime); //配送送达时间
            disContractDomain.setGmtVaild(orderConfirmTime); //订单确认时间
        } catch (Exception e) {
           return null;
        }
        if (null != map.get("order_completed_time")) {
            // order_completed_time is in seconds and gets "000" appended, like the other
            // times. A non-numeric value throws here, and the caller turns that into a null
            // order.
            disContractDomain.setContractDepositdate(transferLongToDate(Long.valueOf(String.valueOf(map.get("order_completed_time")) + "000"))); //订单完成时间
        }
        String remark = decodeParam((String)map.get("caution")); //备注
        remark = EmojiUtil.removeEmoji(remark);
        // Remarks longer than 250 characters are shortened. If a "【" appears at index 250 or
        // earlier, the text before it is kept. Otherwise the first 249 characters are kept. For
        // example, a 300-character remark with "【" at index 40 keeps 40 characters, and one
        // without "【" keeps 249.
        if (StringUtils.isNotBlank(remark) && remark.length() > 250) {
            int i = remark.indexOf("【");
            remark = (i < 0 || remark.substring(0,i).length() > 250) ? remark.substring(0,249) : remark.substring(0,i);
        }

        disContractDomain.setContractRemark(remark);
        String detail = decodeParam((String)map.get("detail"));
        // detail holds the item list as encoded JSON. It is decoded and parsed here, and used only
        // at the end to build the package.
        List<Map<String, Object>> detailList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(detail, Map.class);
        disContractDomain.setContractInvoice(decodeParam((String)map.get("invoice_title"))); //发票抬头
        disContractDomain.setContractTypepro("00");
        disContractDomain.setContractType("20");
        disContractDomain.setContractPmode("1"); //在线支付
        Object obj = map.get("pay_type");
        // Only the exact string "2" switches the pay mode. The value is compared without any
        // conversion.
        if ("2".equals(obj)) {
            disContractDomain.setContractPmode("0"); //货到付款
        }
        // A missing order_id is stored as the text "null", because of String.valueOf.
        disContractDomain.setContractNbillcode(String.valueOf(map.get("order_id"))); //外部单号
        disContractDomain.setGoodsReceiptPhone((String)map.get("recipient_phone")); //收货人电话
        String extras = (String) map.get("extras");
        // extras is decoded before the reduce fees are added up, and the total is stored as the
        // goods pmoney.
        double pMoney = buildExtras(decodeParam(extras));
        disContractDomain.setGoodsPmoney(BigDecimal.valueOf(pMoney)); //金额参考计算
        //会员信息
        String memberCcode = getMemberCode(disChannel.getTenantCode(),disChannel.getChannelCode(),String.valueOf(map.get("wm_poi_id")));
        disContractDomain.setMemberCode(disChannel.getMemberCode());
        disContractDomain.setMemberName(disChannel.getMemberName());
        disContractDomain.setMemberCcode(memberCcode);
        disContractDomain.setMemberCname(decodeParam((String)map.get("wm_poi_name")));
        // setContractPro skips only blank values. A missing day_seq becomes the non-blank text
        // "null" and is stored as well.
        setContractPro(disContractDomain, "daySn", String.valueOf(map.get("day_seq")), "流水号"); //设置流水号
        // Without a status the order state cannot be set, so the whole order is dropped.
        if (null == map.get("status")) {
            logger.error(".makeOrder.status is null ", " value: " + map.toString());
            return null;
        }
        String status = String.valueOf(map.get("status"));
        //设置订单状态
        String dataState = getOrderState(disChannel.getTenantCode(), disChannel.getChannelCode(), status);
        if (StringUtils.isBlank(dataState)) {
            dataState = status;
        }
        disContractDomain.setDataState(Integer.parseInt(dataState));
        disContractDomain.setDataStatestr(status);
        disContractDomain.setMemberBcode((String)map.get("userIdStr")); //用户id

        // Missing totals default to "0". BigDecimal built from the string keeps the decimal
        // exactly, so "25.5" stays 25.5.
        String total = null == map.get("total") ? "0" : String.valueOf(map.get("total").toString()); //订单商品总价，为空时为0
        String original_price = null == map.get("original_price") ? "0" : String.valueOf(map.get("original_price")); //订单总原价

        disContractDomain.setDataBmoney(new BigDecimal(total));
        disContractDomain.setContractMoney(new BigDecimal(total));
        disContractDomain.setContractInmoney(new BigDecimal(original_price));

        setContractPro(disContractDomain, "longitude", String.valueOf(map.get("longitude")), "经度");
        setContractPro(disContractDomain, "latitude", String.valueOf(map.get("latitude")), "纬度");
        disContractDomain.setGoodsReceiptMem(decodeParam((String)map.get("recipient_name"))); //收货人姓名

        // A second setContractActives call further down replaces this value with the decoded
        // sku_benefit_detail string itself.
        disContractDomain.setContractActives(decodeParam(JsonUtil.buildNormalBinder().toJson(map.get("sku_benefit_detail"))));
        //包材费
        if (StringUtils.isNotBlank((String)map.get("package_bag_money_yuan"))) {
            String boxMoney = (String)map.get("package_bag_money_yuan");
            disContractDomain.setContractPaymoney(new BigDecimal(boxMoney == null ? "0" : boxMoney));
        } else {
            String packageBag = (String)map.get("package_bag_money"); //餐盒费
            if (StringUtils.isNotBlank(packageBag)) {
                BigDecimal price = new BigDecimal(Double.parseDouble(packageBag)).multiply(BigDecimal.valueOf(100));
                disContractDomain.setContractPaymoney(price == null ? BigDecimal.ZERO : price);
            }
        }
        // A missing shipping fee defaults to "0".
        String shippingFee = null == map.get("shipping_fee") ? "0" : String.valueOf(map.get("shipping_fee")); //配送费用
        disContractDomain.setGoodsLogmoney(new BigDecimal(shippingFee));
        // As with day_seq, a missing cancel time is stored as the text "null".
        setContractPro(disContractDomain, "orderCancelTime", String.valueOf(map.get("order_cancel_time")), "用户申请取消时间"); //用户申请取消时间
        //配送方式
        Object pumodeObj = map.get("pick_type");
        // pick_type 1, as a string or a number (compared through toString), gives pick mode "1".
        // Anything else, including absence, gives "0".
        String pumode = "0";
        if (null != pumodeObj && "1".equals(pumodeObj.toString())) {
            pumode = "1";
        }
        disContractDomain.setContractPumode(pumode);
        disContractDomain.setContractProperty("0"); //订单性质(正常单)
        String skuBenefitDetail = (String) map.get("sku_benefit_detail");
        skuBenefitDetail = decodeParam(skuBenefitDetail);
        disContractDomain.setContractActives(skuBenefitDetail); //营销活动
        // All items go into one package. makeDisPackageDomain also writes the count, weight and
        // goods money back onto this header.
        List<DisPackageDomain> disPackageDomains = makeDisPackageDomain(detailList,disContractDomain,skuBenefitDetail); //商品包
        disContractDomain.setPackageList(disPackageDomains);
        return disContractDomain;
    }
    
    /**
     * Blank input gives null. Otherwise the characters are re-read as ISO-8859-1 bytes and decoded
     * as UTF-8, then URL-decoded: "a%20b+c" becomes "a b c". Characters outside ISO-8859-1 become
     * '?' in the first step. If either step throws, the value as converted so far is returned.
     */
    private String decodeParam(String detail) {
        if (StringUtils.isBlank(detail)) {
            logger.error(SYS_CODE + ".decodeParam.detail");
            return null;
        }
        try {
            logger.error(SYS_CODE + ".decodeParam.detail=1", detail);
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
            logger.error(SYS_CODE + ".decodeParam.detail=2", detail);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".decodeParam.e", e);
        }
        return detail;
    }

    /**
     * Builds the single package for the order. Returns null for an empty item list, and creatOrder
     * then rejects the order because its package list is empty.
     */
    private List<DisPackageDomain> makeDisPackageDomain(List<Map<String, Object>> goodsDetail,DisContractDomain disContractDomain, String skuBenefitDetail) {
        if(ListUtil.isEmpty(goodsDetail)){
            logger.error(SYS_CODE + ".makeDisPackageDomain.goodsDetail");
            return null;
        }
        List<DisPackageDomain> rePagList = new ArrayList<>();
        DisPackageDomain pag = new DisPackageDomain();
        BigDecimal goodsWeight = BigDecimal.ZERO; //商品重量
        BigDecimal goodsNum =  BigDecimal.ZERO; //商品数量
        try{
            // A failed property copy is only logged. The package goes on with whatever header
            // fields were copied.
            BeanUtils.copyAllPropertys(pag,disContractDomain);
        } catch (Exception e){
            logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
        }
        // This must run before the reads below, because it fills the package's count, weight and
        // money.
        List<DisContractGoodsDomain> goodsList =makeDisContractGoodsDomain(goodsDetail,pag,disContractDomain,skuBenefitDetail);
        // goodsNum starts at zero, so after this it equals the package count, with null taken as
        // zero.
        goodsNum = goodsNum.add(pag.getGoodsNum() ==null ? BigDecimal.ZERO : pag.getGoodsNum());
        goodsWeight = goodsWeight.add(pag.getGoodsWeight() ==null ? BigDecimal.ZERO : pag.getGoodsWeight());
        pag.setContractGoodsList(goodsList);
        rePagList.add(pag);
        disContractDomain.setGoodsNum(goodsNum);
        disContractDomain.setDataBnum(goodsNum);
        disContractDomain.setGoodsWeight(goodsWeight);
        disContractDomain.setDataBweight(goodsWeight);
        // The package's goodsInmoney holds the sum of current-price line totals, so the header's
        // goods money is that sum.
        disContractDomain.setGoodsMoney(pag.getGoodsInmoney());
        return rePagList;
    }

    /**
     * Finds the benefit entry whose sku_id equals skuId as a string and returns its
     * totalOriginPrice. No match or blank input gives zero. For example, skuId "77" with
     * [{"sku_id":"77","totalOriginPrice":30.0}] gives 30.0.
     */
    private BigDecimal buildSkuBenefitDetail(String skuId, String skuBenefitDetail) {
        if (StringUtils.isBlank(skuId) || StringUtils.isBlank(skuBenefitDetail)) {
            return BigDecimal.ZERO;
        }
        // The benefit JSON is parsed again on each call, once per item.
        List<Map<String, Object>> skuBenefitDetailList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(skuBenefitDetail, Map.class);
        if (ListUtil.isEmpty(skuBenefitDetailList)) {
            return BigDecimal.ZERO;
        }
        Double totalOriginPrice = 0.0;
        for (Map<String, Object> benefitMap : skuBenefitDetailList) {
            if (skuId.equals(benefitMap.get("sku_id"))) {
                 totalOriginPrice = (Double) benefitMap.get("totalOriginPrice");
                return totalOriginPrice==null?BigDecimal.ZERO:BigDecimal.valueOf(totalOriginPrice);
            }
        }
        return BigDecimal.valueOf(totalOriginPrice);
    }


    /**
     * For each item, it copies the package fields, resolves the sku code, and sets line money to
     * price times quantity. Original money is the benefit total when it is positive, and price
     * times quantity otherwise. Example: items 10×2 with a benefit total of 24, and 5×1 without
     * one. Line money is 20 and 5, and original money is 24 and 5. The package then gets
     * goodsMoney 29, goodsInmoney 25 and goodsPmoney -4.
     */
    private List<DisContractGoodsDomain> makeDisContractGoodsDomain(List<Map<String, Object>> items, DisPackageDomain disPackageDomain, DisContractDomain disContractDomain, String skuBenefitDetail) {
        if(ListUtil.isEmpty(items)){
            logger.error(SYS_CODE + ".makeDisContractGoodsDomain.items");
            return null;
        }
        List<DisContractGoodsDomain> goodsDomainList = new ArrayList<>();
        DisContractGoodsDomain disContractGoodsDomain=null;
        BigDecimal goodsMoney = BigDecimal.ZERO; //总价
        BigDecimal goodsInmoney = BigDecimal.ZERO; //原价
        BigDecimal goodsPef = BigDecimal.ZERO; //参考总价
        BigDecimal packageGoodsWeight = BigDecimal.ZERO; //商品重量
        BigDecimal packageGoodsNum = BigDecimal.ZERO; //商品数量
        for (Map<String, Object> oGoodsItem : items) {
            disContractGoodsDomain = new DisContractGoodsDomain();
            try{
                BeanUtils.copyAllPropertys(disContractGoodsDomain,disPackageDomain);
            }catch (Exception e){
                logger.error(SYS_CODE + ".makeDisContractGoodsDomain.e", e);
            }
            // The sku code is resolved only when a store member code exists, and it stays unset
            // when the lookup finds no sku.
            if(StringUtils.isNotBlank(disContractDomain.getMemberCcode())){
                GoodsBean goodsBean=getResourceBySkuNo((String) oGoodsItem.get("sku_id"),disContractDomain.getMemberCode(),disContractDomain.getMemberCcode(),disContractDomain.getChannelCode(),disContractDomain.getTenantCode());
                if (null!=goodsBean && null!=goodsBean.getRsSku()){
                    disContractGoodsDomain.setSkuCode(goodsBean.getRsSku().getSkuCode());
                }
            }
            // A missing sku_id becomes the text "null" for both sku fields.
            String skuId = String.valueOf(oGoodsItem.get("sku_id"));
            disContractGoodsDomain.setSkuNo(skuId);
            disContractGoodsDomain.setSkuEocode(skuId);
            disContractGoodsDomain.setGoodsEocode(String.valueOf(oGoodsItem.get("app_food_code")));
            disContractGoodsDomain.setGoodsName((String) oGoodsItem.get("food_name"));
            disContractGoodsDomain.setContractGoodsGtype("0");
            // The price is read as a number, so a missing price throws
            // here. The caller catches that and the whole order comes back as null.
            disContractGoodsDomain.setPricesetNprice(BigDecimal.valueOf(((Number) oGoodsItem.get("price")).doubleValue()));

            // The quantity is parsed from its string form, so 2 becomes "2". A non-numeric
            // quantity throws, and the order becomes null through createOrder.
            BigDecimal goodsNum = new BigDecimal(String.valueOf(oGoodsItem.get("quantity")));
            disContractGoodsDomain.setGoodsCamount(goodsNum);
            disContractGoodsDomain.setGoodsNum(goodsNum);
            BigDecimal totalOriginPrice = (disContractGoodsDomain.getPricesetNprice()).multiply(goodsNum);
            if (StringUtils.isNotBlank(skuBenefitDetail)) {//有活动明细时优先取其中该商品的原价总额
               BigDecimal oldtotalOriginPrice = buildSkuBenefitDetail(skuId, skuBenefitDetail);
                if (null!=oldtotalOriginPrice && oldtotalOriginPrice.compareTo(BigDecimal.ZERO)>0){
                    totalOriginPrice = oldtotalOriginPrice;
                }
            }
            disContractGoodsDomain.setContractGoodsInmoney(totalOriginPrice);
            disContractGoodsDomain.setContractGoodsMoney((disContractGoodsDomain.getPricesetNprice()).multiply(goodsNum));
            disContractGoodsDomain.setGoodsProtins((String) oGoodsItem.get("food_property"));
            if(null == disContractGoodsDomain.getGoodsNum())disContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            packageGoodsNum = packageGoodsNum.add( disContractGoodsDomain.getGoodsNum());
            if(null == disContractGoodsDomain.getContractGoodsInmoney())disContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            goodsInmoney = goodsInmoney.add( disContractGoodsDomain.getContractGoodsInmoney());
            if(null == disContractGoodsDomain.getContractGoodsMoney())disContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            goodsMoney = goodsMoney.add( disContractGoodsDomain.getContractGoodsMoney());
            // Reference money is not set in this loop. If the property copy left it null it
            // becomes zero, and its sum becomes the package reference price.
            if(null == disContractGoodsDomain.getContractGoodsPefinmoney())disContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            goodsPef = goodsPef.add( disContractGoodsDomain.getContractGoodsPefinmoney());
            if(null == disContractGoodsDomain.getGoodsWeight())disContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            packageGoodsWeight = packageGoodsWeight.add( disContractGoodsDomain.getGoodsWeight());
            goodsDomainList.add(disContractGoodsDomain);
        }
        // The totals go onto the package, which makeDisPackageDomain reads after this call
        // returns.
        disPackageDomain.setGoodsWeight(packageGoodsWeight);
        disPackageDomain.setGoodsNum(packageGoodsNum);
        disPackageDomain.setMemberBcode(disContractDomain.getMemberBcode());
        disPackageDomain.setMemberBname(disContractDomain.getMemberBname());
        disPackageDomain.setGoodsMoney(goodsInmoney);
        disPackageDomain.setPricesetRefrice(goodsPef);
        // The discount is current total minus original total, so it is negative or zero when
        // original prices are higher.
        disPackageDomain.setGoodsPmoney(goodsMoney.subtract(goodsInmoney));
        disPackageDomain.setGoodsInmoney(goodsMoney);
        return goodsDomainList;
    }
    
    /**
     * Adds a contract property that has no secondary value.
     */
    private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue, String contractproName) {
        setContractPro(disContractDomain, contractproKey, contractproValue, contractproName, null);
    }
    
    private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue, String contractproName, String contractproValue1) {
        // A blank key, value or name is skipped without any sign. The text "null" is not blank, so
        // it passes.
        if (null == disContractDomain
                || StringUtils.isBlank(contractproKey)
                || StringUtils.isBlank(contractproValue)
                || StringUtils.isBlank(contractproName)) {
            return;
        }
        DisContractproDomain contractproDomain = new DisContractproDomain();
        contractproDomain.setContractproKey(contractproKey);
        contractproDomain.setContractproValue(contractproValue);
        contractproDomain.setContractproName(contractproName);
        contractproDomain.setContractproValue1(contractproValue1);
        setContractPro(disContractDomain, contractproDomain);
    }
    
    private void setContractPro(DisContractDomain disContractDomain, DisContractproDomain disContractproDomain) {
        if (null == disContractDomain || null == disContractproDomain) {
            return;
        }
        // The property list is created on first use and attached to the header. Entries are always
        // appended, so the same key can appear twice.
        List<DisContractproDomain> disContractproDomainList = disContractDomain.getOcContractproDomainList();
        if (null == disContractproDomainList) {
            disContractproDomainList = new ArrayList<>();
            disContractDomain.setOcContractproDomainList(disContractproDomainList);
        }
        disContractproDomainList.add(disContractproDomain);
    }

	
    /**
     * Returns the given map unchanged.
     */
    public Map<String, Object> buildOrderParam(Map<String, Object> map) {
        
        return map;
    }
    /**
     * 是否存在的状态
     * @param isCode 退单原因code
     */
    private boolean checkIsExist(String isCode) {
        // Checks whether the refund reason code is in a fixed list of ten codes. A null code gives
        // false. Every call is logged at error level.
        boolean flag = false;
        List<String> code = new ArrayList<>();
        code.add("1001");
        code.add("1002");
        code.add("1101");
        code.add("1102");
        code.add("1103");
        code.add("1201");
        code.add("1202");
        code.add("1203");
        code.add("1204");
        code.add("1301");
        if (code.contains(isCode)) {
            flag = true;
        }
        logger.error(SYS_CODE + " checkIsExist = ",isCode + " : flag = " + flag);
        return flag;
    }

    /**
     * 保存订单
     */
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        //传过来的消息没有参数返回ok
    	if (null == sendhttpParam) {
    		// Replies are fixed JSON strings. A push without parameters is acknowledged with "ok".
    		return "{\"data\":\"ok\"}";
    	}
    	// order_id must come as a String, and a push without it is acknowledged and ignored.
    	String order_id = (String) sendhttpParam.get("order_id");
        //传回来的消息中无订单号返回ok
        if (StringUtils.isBlank(order_id)) {
            return "{\"data\":\"ok\"}";
        }
        String page_in = (String) sendhttpParam.get("page_in"); //是否手动点击的刷新
        //美团订单状态
        Object objstatus = sendhttpParam.get("status");
        // An absent status becomes the empty string; a numeric status is stringified.
        String status = "";
        if(null != objstatus){
        	status = String.valueOf(objstatus);
        }
        //退单原因code
        String reason_code = (String) sendhttpParam.get("reason_code");
       
        // With neither a status nor a reason code there is nothing to apply.
        if ((null == status || StringUtils.isBlank(status)) && (null == reason_code || StringUtils.isBlank(reason_code))) {
        	logger.error(".saveOrderParam.status is null " , " value: "+sendhttpParam.toString());
        	return "{\"data\":\"ok\"}";
		}
        // The stored order is looked up by the external order number, within the channel's tenant.
        DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), order_id, disChannel);
        if (null == disContractDomain) {
            //订单不存在时，手动刷新或有退单原因则重新拉取订单，否则按推送参数生成订单
            if(StringUtils.isNotBlank(page_in) || StringUtils.isNotBlank(reason_code)){
            	// Refresh and refund pushes re-fetch the full order. If that finds nothing, the
            	// reply carries the 订单为空 text instead of "ok".
            	disContractDomain = getSendOrder(order_id,null,disChannel.getTenantCode()); 
                if (null == disContractDomain) {
                	return "{\"data\":\"订单为空\"}";
                }
                
                List<DisContractDomain> disContractDomainList = new ArrayList<>();
                disContractDomainList.add(disContractDomain);
                
                saveOrder(disContractDomainList, disChannel);
            	return "{\"data\":\"ok\"}";
            }
            // Otherwise the push map itself is the order payload, mapped by makeOrder. A failure
            // replies "error".
            if (creatOrder(disChannel, sendhttpParam)) {
                return "{\"data\":\"ok\"}";
            } else {
                return "{\"data\":\"error\"}";
            }
        } else {
        	// On a manual refresh the stored status is reused, which skips the ordering checks
        	// below.
        	if(StringUtils.isNotBlank(page_in)){
        		status = disContractDomain.getDataStatestr(); 
        	}else{
        		if (StringUtils.isEmpty(status) && StringUtils.isEmpty(reason_code)) {
        			return "{\"data\":\"ok\"}";
        		}
        		// Any of the listed refund reason codes forces status 9, which overrides whatever
        		// status the push carried. An unknown reason keeps the pushed status, which may
        		// still be empty and then the push is acknowledged without an update.
        		if(checkIsExist(reason_code)) status = "9"; 
        		if (StringUtils.isEmpty(status)) {
        			return "{\"data\":\"ok\"}";
        		}
        		String stateOld = disContractDomain.getDataStatestr();
        		if (StringUtils.isEmpty(stateOld)) {
        			// 老订单的状态为空，不更新
        			return "{\"data\":\"ok\"}";
        		}
        		// The status must strictly increase as a number. Stored "4" with pushed "2" is
        		// ignored, and a refund reason that forces "9" moves "4" to "9". A non-numeric
        		// status throws out of this method.
        		if (Integer.parseInt(status) <= Integer.parseInt(stateOld )) {
        			// 如果新状态不大于旧状态，不更新
        			return "{\"data\":\"ok\"}";
        		}	
        	}
            // The status is mapped to an internal state. A blank result or the text "null" falls
            // back to the raw status, which must then parse as an Integer.
            String dataStateStr = getOrderState(disChannel.getTenantCode() ,disChannel.getChannelCode(),status);
            if (StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)) {
            	dataStateStr = status;
   			}
            Integer dataState = Integer.valueOf(dataStateStr);
            Map<String, Object> map = new HashMap<>();
            map.put("dataStatestr", status);
            // Besides the new state, only dataStatestr is passed as an extra field, so the raw
            // status is stored next to it.
            updateOrder(disChannel.getTenantCode(), order_id, dataState, null, map, disChannel);
            return "{\"data\":\"ok\"}";

        }

    }
    
    /**
     * Returns true only when mapping gave an order with at least one package. That order is saved
     * as a one-element list.
     */
    private boolean creatOrder(DisChannel disChannel, Map<String, Object> sendhttpParam) {
        DisContractDomain disContractDomain = createOrder(sendhttpParam, disChannel);
        if (null == disContractDomain || ListUtil.isEmpty(disContractDomain.getPackageList())) {
            logger.error(SYS_CODE + ".creatOrder.disContractDomain isnull ", sendhttpParam.toString());
            return false;
        }
        List<DisContractDomain> disContractDomainList = new ArrayList<>();
        disContractDomainList.add(disContractDomain);
        saveOrder(disContractDomainList, disChannel);
        return true;
    }

	
    
    /**
     * Returns this implementation's channel code constant.
     */
    @Override
    protected String getChannelCode() {
        return MtpsConstants.channelCode;
    }
}
