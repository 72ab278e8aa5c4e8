/*
 * Turns a sales channel's refund data into DisRefundDomain records and applies refund status
 * changes on top of DisRefundBaseService. For outgoing queries, buildComRefundParam stamps app_id
 * and a timestamp on the request, and sendComRefund posts it to the configured service URL and
 * parses the JSON reply. For the getSendRefund API, sendComRefund picks the entry whose refund_id
 * matches the request's refundOcode and builds a refund from it. makeRefund starts from the
 * contract found by order_id, then maps refund fields, picture files and goods lines matched by
 * SKU against the contract's goods. saveRefundParam handles pushed notifications: it saves an
 * unknown refund, or moves a stored refund's state forward.
 */
package com.talvibex.laser.service.ext.channel.be.order.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.be.service.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisRefundrServiceImpl extends DisRefundBaseService {
	
	/**
	 * Prefix for every log key and ApiException code raised in this class.
	 */
	private String SYS_CODE = "be.DisRefundrServiceImpl";
	

    @Override
	protected String getChannelCode() {
		return BeConstants.channelCode;
	}
	
	@Override
	public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// Returns null unless all inputs are present; param is otherwise unread but must be
		// non-empty.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}
		if(MapUtil.isEmpty(param)){
			return null;
		}
		sendParam.put("app_id", configMap.get("app_id"));
		// Seconds, not milliseconds: 1700000000123 ms / 1000 gives 1700000000.
		sendParam.put("timestamp", new Date().getTime() / 1000);		
		
		return sendParam;
	}
	
	/**
	 * Null values become the text "null" through String.valueOf.
	 */
	public Map<String, String> convert(Map<String, Object> map) {
		Map<String, String> strMap = new HashMap<String, String>();
		for (String key : map.keySet()) {
			strMap.put(key, String.valueOf(map.get(key)));
		}
		return strMap;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		// Transport failures return the string "ERROR", while an empty reply, a missing data field
		// or no matching refund returns null, so callers see three different outcomes.
		if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
    	String  url = configMap.get(BeConstants.serviceUrl);
        if (StringUtils.isBlank(url)) {
        	 logger.error(SYS_CODE + ".sendComRefund.url", url+":"+sendhttpParam.toString()+":"+configMap.toString());
        	 return "ERROR";
        }
    	String json = null;
    	try {
    		json = HttpRequestUtil.sendPost(url, sendhttpParam);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComRefund.e", url+":"+sendhttpParam.toString()+":"+configMap.toString(),e);
			return "ERROR";
		}  
    	if(StringUtils.isBlank(json)){
    		logger.error(SYS_CODE + ".sendComRefund.json", url+":"+sendhttpParam.toString()+":"+configMap.toString());
    		return "ERROR";
    	}
    	// The reply must decode to a JSON object; a JSON "error" field wins over any data.
    	Map<String, Object> mtOrderMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    	if(MapUtil.isEmpty(mtOrderMap)){
    		return null;
    	}
    	if(null != mtOrderMap.get("error")){
    		throw  new ApiException(SYS_CODE + ".sendComRefund.mtResultListOrder", (String)mtOrderMap.get("error"));
    	}
    	if(null == mtOrderMap.get("data")){
    		return null;
    	}
    	if("cmc.disRefund.getSendRefund".equals(channelApiCode)){
    		// For this API code, data must be a list of objects; any other API code falls through
    		// to null.
    		List<Map<String,Object>> mapList = (List<Map<String,Object>>)mtOrderMap.get("data");
    		if(ListUtil.isEmpty(mapList)){
    			return null;
    		}
    		for(Map<String, Object> map:mapList){
    			// Matching uses equals, so refundOcode and refund_id must have the same Java type;
    			// a numeric refund_id will not equal a String refundOcode.
    			if(sendhttpParam.get("refundOcode").equals(map.get("refund_id"))){
    				return createRefund(map,disChannel);
    			}
        	}
    	}

    	return null;
	}
	/**
	 * Any exception from makeRefund, such as a ClassCastException from a field of an unexpected
	 * type, is logged and turned into null.
	 */
	private DisRefundDomain createRefund(Map<String, Object> param,DisChannel disChannel) {
		if(MapUtil.isEmpty(param)){
			return null;
		}
		try {
			return makeRefund(param,disChannel);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".createRefund.e", e);
			return null;
		}
	}

	private Date transferLongToDate(Long millSec) {
		try {
			Date date = new Date(millSec);
			return date;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Returns null when the channel's order_id has no stored contract, so no refund is built
	 * without one.
	 */
	private DisRefundDomain makeRefund(Map<String, Object> map,DisChannel disChannel) {
		if(MapUtil.isEmpty(map) || null == disChannel){
			return null;
		}
		DisRefundDomain disRefundDomain = new DisRefundDomain();
		disRefundDomain.setChannelCode(disChannel.getChannelCode());
		disRefundDomain.setChannelName(disChannel.getChannelName());
		disRefundDomain.setTenantCode(disChannel.getTenantCode());
		String order_id = (String)map.get("order_id");
		DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(),order_id,disChannel);
		if(null == disContractDomain){
			logger.error(SYS_CODE + ".makeRefund.disContractDomain", order_id);
			return null;
		}
		try {
			// The contract's properties are copied first so that the refund-specific setters below
			// take precedence; a failed copy is only logged.
			BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
		}
		disRefundDomain.setRefundOcode((String)map.get("refund_id"));
		String ctimeStr = (String)map.get("ctime");
		Date sendTime = null;
		// ctime must arrive as a String of seconds; appending "000" turns "1700000000" into
		// 1700000000000 ms.
		if(null != ctimeStr){
			//ctime 为秒，补成毫秒
			sendTime = transferLongToDate(Long.valueOf(String.valueOf(ctimeStr)+"000"));
		}
		disRefundDomain.setRefundCreate(sendTime);
		String res_reason = (String)map.get("res_reason");
		disRefundDomain.setRefundEx(res_reason);
		// A missing apply_type or res_type is stored as the text "null".
		disRefundDomain.setRefundUsertype(String.valueOf(map.get("apply_type")));
		disRefundDomain.setRefundMeo((String)map.get("apply_reason"));
		// res_type becomes the state string that saveRefundParam later compares numerically.
		disRefundDomain.setDataStatestr(String.valueOf(map.get("res_type")));
		disRefundDomain.setRefundType("B01");
		String pictures = (String)map.get("pictures");
		disRefundDomain.setDisRefundFileDomainList(createFile(pictures,disRefundDomain));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> goodlist = (List<Map<String, Object>>)map.get("wmAppRetailForOrderPartRefundList");
		// An empty or missing partial-refund list means the whole contract is refunded.
		disRefundDomain.setDisRefundGoodsDomainList(createRefundGoods(goodlist,disRefundDomain,disContractDomain));
		return disRefundDomain;
	}
	/**
	 * If any listed SKU is not among the contract's goods, the whole goods list is null. As a side
	 * effect, this sets the refund's total money and its packageCode, taken from the last goods
	 * line processed.
	 */
	private List<DisRefundGoodsDomain> createRefundGoods(List<Map<String, Object>> goodlist,DisRefundDomain disRefundDomain, DisContractDomain disContractDomain) {
		if(null == disRefundDomain ||null == disContractDomain){
			return null;
		}
		BigDecimal refundMone = BigDecimal.ZERO;
		Map<String,DisContractGoodsDomain> map = getMap(disContractDomain);
		if(MapUtil.isEmpty(map)){
			return null;
		}
		List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<DisRefundGoodsDomain>();
		if(ListUtil.isEmpty(goodlist)){
			// Iterates over a copy of the keys because entries are removed from the map inside the
			// loop.
			for(String key:new ArrayList<String>(map.keySet())){
				DisContractGoodsDomain disContractGoodsDomain = map.remove(key);
				if(null == disContractGoodsDomain){
					return null;
				}
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				// The full-refund total is the sum of each line's contract money, e.g. 10.00 +
				// 5.50 = 15.50.
				if(null != disRefundGoodsDomain.getRefundGoodsAmt()){
					refundMone = refundMone.add(disRefundGoodsDomain.getRefundGoodsAmt());
				}				
				refundGoodsList.add(disRefundGoodsDomain);
			}
		}else{
			for(Map<String, Object> gmap : goodlist){
				// Removing the entry means a SKU listed twice finds nothing the second time, and
				// the method then returns null.
				DisContractGoodsDomain disContractGoodsDomain = map.remove(gmap.get("sku_id"));
				if(null == disContractGoodsDomain){
					return null;
				}
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				// count must be an Integer in the parsed JSON.
				disRefundGoodsDomain.setRefundGoodsNum(BigDecimal.valueOf((Integer)gmap.get("count")));	
				if(null != gmap.get("refund_price")){
					disRefundGoodsDomain.setRefundGoodsPrice(new BigDecimal(String.valueOf(gmap.get("refund_price"))));
					// Only lines with a refund_price add to the total, e.g. 2.50 × 3 = 7.50.
					refundMone = refundMone.add(disRefundGoodsDomain.getRefundGoodsPrice().multiply(disRefundGoodsDomain.getRefundGoodsNum()));
				}	
				if(null != gmap.get("refunded_weight")){
					disRefundGoodsDomain.setRefundGoodsWeight(new BigDecimal(String.valueOf(gmap.get("refunded_weight"))));
				}					
				// Without refund_price, the line amount uses the contract's price copied in
				// create, but that amount is not added to the total.
				disRefundGoodsDomain.setRefundGoodsAmt(disRefundGoodsDomain.getRefundGoodsPrice().multiply(disRefundGoodsDomain.getRefundGoodsNum()));
				refundGoodsList.add(disRefundGoodsDomain);
			}
		}
		disRefundDomain.setRefundMoney(refundMone);
		return refundGoodsList;
	}

	/**
	 * Defaults the refund amount, quantity, weight and price to the contract's figures. An
	 * exception is swallowed and the partly filled object is still returned.
	 */
	protected DisRefundGoodsDomain create(DisContractGoodsDomain disContractGoodsDomain) {
		if(null == disContractGoodsDomain){
			return null;
		}
		DisRefundGoodsDomain disRefundGoodsDomain = new DisRefundGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundGoodsDomain, disContractGoodsDomain);
			disRefundGoodsDomain.setRefundGoodsAmt(disContractGoodsDomain.getContractGoodsMoney());
			disRefundGoodsDomain.setRefundGoodsNum(disContractGoodsDomain.getGoodsCamount());
			disRefundGoodsDomain.setRefundGoodsWeight(disContractGoodsDomain.getGoodsCweight());
			disRefundGoodsDomain.setRefundGoodsPrice(disContractGoodsDomain.getPricesetNprice());
		} catch (Exception e) {
			
		}
		return disRefundGoodsDomain;
	}

	/**
	 * Keyed by SKU number across all packages; a SKU found in two packages keeps the later goods
	 * entry.
	 */
	protected Map<String, DisContractGoodsDomain> getMap(DisContractDomain disContractDomain) {
		if(null == disContractDomain ||ListUtil.isEmpty(disContractDomain.getPackageList())){
			return null;
		}
		Map<String,DisContractGoodsDomain> map = new HashMap<String,DisContractGoodsDomain>();
		for(DisPackageDomain disPackageDomain :disContractDomain.getPackageList()){
			for(DisContractGoodsDomain disContractGoodsDomain :disPackageDomain.getContractGoodsList()){
				map.put(disContractGoodsDomain.getSkuNo(), disContractGoodsDomain);
			}
		}
		return map;
	}

	private List<DisRefundFileDomain> createFile(String pictures, DisRefundDomain disRefundDomain) {
		if(StringUtils.isBlank(pictures)||null == disRefundDomain){
			return null;
		}
		List<DisRefundFileDomain> disRefundFileDomainList =  new ArrayList<DisRefundFileDomain>();
		// Comma-separated URLs, each becoming one file record; String.split drops trailing empty
		// pieces, so "a,b," yields two.
		String[] s = pictures.split("\\,");
		if(null == s || s.length== 0){
			return null;
		}
		for(String refundFileUrl:s){
			DisRefundFileDomain disRefundFileDomain = new DisRefundFileDomain();
			try {
				// Each file record inherits the refund's properties before its own URL is set.
				BeanUtils.copyAllPropertys(disRefundFileDomain, disRefundDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
			}
			disRefundFileDomain.setRefundFileUrl(refundFileUrl);
			disRefundFileDomainList.add(disRefundFileDomain);
		}
		
		
		return disRefundFileDomainList;
	}



	@Override
	public Map<String, Object> buildRefundParam(Map<String, Object> map) {
		return map;
	}

	@Override
	public String saveRefundParam(String channelApiCode,DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		// Every outcome is answered with a small JSON string; a missing payload, order_id or
		// refund_id is acknowledged as ok without any change.
		if(null == sendhttpParam){
			return "{\"data\":\"ok\"}";
		}
		//订单号
		String order_id = (String) sendhttpParam.get("order_id");
		if(StringUtils.isBlank(order_id)){
			return "{\"data\":\"ok\"}";
		}
		//退单号
		String refund_id = (String) sendhttpParam.get("refund_id");
		if(StringUtils.isBlank(refund_id)){
			return "{\"data\":\"ok\"}";
		}
		String page_in = (String) sendhttpParam.get("page_in");
		//退单状态
		String status = (String) sendhttpParam.get("status");
        //原因码，1003 时状态按 9 处理
        String reason_code = (String) sendhttpParam.get("reason_code");
		// Looks up an already stored refund by the channel's refund number.
		DisRefundDomain disRefundDomain = getRefundByOCode(disChannel.getTenantCode(),refund_id,disChannel);
		if(null == disRefundDomain){
			// With neither page_in nor reason_code, the refund is built from the pushed payload
			// itself; otherwise, it is fetched from the channel through getSendRefund.
			if(!StringUtils.isNotBlank(page_in) && !StringUtils.isNotBlank(reason_code)){
				disRefundDomain = createRefund(sendhttpParam,disChannel);
				if(null == disRefundDomain){
					return "{\"data\":\"error\"}";
				}
				List<DisRefundDomain> disRefundDomainList = new ArrayList<DisRefundDomain>();
				disRefundDomainList.add(disRefundDomain);
				saveRefund(disRefundDomainList,disChannel);
				return "{\"data\":\"ok\"}";
			}
			disRefundDomain = getSendRefund(order_id,refund_id,null,disChannel.getTenantCode());
			if(null == disRefundDomain){
				return "{\"data\":\"退单为空\"}";
			}
			List<DisRefundDomain> disRefundDomainList = new ArrayList<DisRefundDomain>();
			disRefundDomainList.add(disRefundDomain);
			saveRefund(disRefundDomainList,disChannel);
			return "{\"data\":\"ok\"}";
		}
	
		// With page_in, the stored state is applied again and the forward-only check below is
		// skipped.
		if (StringUtils.isNotBlank(page_in)) {
			status = disRefundDomain.getDataStatestr();
		} else {
            // reason_code 1003 forces status 9 even when no status was pushed; otherwise, a blank
            // status is ignored.
            if(StringUtils.isEmpty(status) && !"1003".equals(reason_code)) {
                return "{\"data\":\"ok\"}";
            }else if("1003".equals(reason_code)){
                status = "9";
            }
			String stateOld = disRefundDomain.getDataStatestr();
            if(StringUtils.isEmpty(stateOld)) {
                return "{\"data\":\"ok\"}";
            }
			// States only move forward: with stored 4, an incoming 2 or 4 is ignored and 6 is
			// applied. Non-numeric values throw NumberFormatException.
			if (Integer.parseInt(status) <= Integer.parseInt(stateOld)) {
				return "{\"data\":\"ok\"}";
			}
			
		}
		// The channel status is mapped to an internal state; when no mapping exists (blank or the
		// text "null"), the raw status is used, e.g. "6" stays 6.
		String dataStateStr = getOrderState(disChannel.getTenantCode(),disChannel.getChannelCode(),status);
		if(StringUtils.isBlank(dataStateStr)||"null".equals(dataStateStr) ){
			dataStateStr = status;
		}
		Integer dataState = Integer.valueOf(dataStateStr);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("dataStatestr", status);
		// Stores the numeric mapped state together with the channel's raw status string.
		updateRefund(disChannel.getTenantCode(),refund_id,dataState,null,map,disChannel);
		return "{\"data\":\"ok\"}";
	}

	/**
	 * Always returns null.
	 */
	@Override
	public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap,
			Map<String, Object> param) {
		return null;
	}
}
