/*
 * Lets one sales channel handle goods, SKU, category, image and price operations through a common
 * request pattern, and leaves the channel-specific work to subclasses. Most public operations
 * check their inputs, put them in a parameter map with an api code such as
 * "cmc.disGoods.saveSendGoods", and pass that map, the member and the tenant to the inherited
 * sendCall. buildComParam and sendComParam both switch on that api code. sendComParam first skips
 * shops listed in the channel's exclusion dictionary, and each method then calls one of five
 * abstract hooks that subclasses implement. Protected helpers make internal service calls that
 * read or write category mappings, external codes, SKU fields and sync-list entries.
 * importVopGoods runs the channel lookup, exclusion check, configuration, parameter building,
 * signing and sending inline.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisGoodsService;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.domain.DisDictionaryDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.ImageBean;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.vo.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品服务
 */
public abstract class DisGoodsBaseService  extends DisBaseServiceImpl implements DisGoodsService{

	/**
	 * This prefix is used for every log key emitted by this class.
	 */
	private String SYS_CODE = "cmc.DisGoodsBaseService" ;
	/**
	 * Builds the request parameters for one api code. The six category codes, including
	 * querySendClass, go to buildComGoodsClassParam. Every other code goes to buildComGoodsParam.
	 * The hook receives the same five arguments unchanged, so only channelApiCode tells it which
	 * operation to build.
	 */
	@Override
	public Map<String, Object> buildComParam(String channelApiCode,DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap,Map<String, Object> param) {
		// A blank api code is logged and yields null, and the caller then has no request
		// parameters to send.
		if(StringUtils.isBlank(channelApiCode)){
			logger.error(SYS_CODE + ".buildComParam.channelApiCode");
			return null;
    	}
		// 同步商品分类
		if (channelApiCode.equals("cmc.disGoods.saveSendGoodsClass")) {
			// Save, delete, update, rename-by-name, re-sort and the two query codes all share one
			// class builder. For example, "cmc.disGoods.delSendGoodsClass" reaches
			// buildComGoodsClassParam with the same maps as a save.
			return buildComGoodsClassParam(channelApiCode,
					disChannel, sendParam, configMap,  param);				
		}	
		else if (channelApiCode.equals("cmc.disGoods.delSendGoodsClass")) {
			return buildComGoodsClassParam(channelApiCode,
							disChannel, sendParam, configMap,  param);				
		}
		else if (channelApiCode.equals("cmc.disGoods.updateSendGoodsClass")) {
			return buildComGoodsClassParam(channelApiCode,
									disChannel, sendParam, configMap,  param);				
		}
		else if (channelApiCode.equals("cmc.disGoods.updateSendClassCodeByName")) {
			return buildComGoodsClassParam(channelApiCode,
											disChannel, sendParam, configMap,  param);				
		}
		
		else if (channelApiCode.equals("cmc.disGoods.updateSendGoodsClassSort")) {
			return buildComGoodsClassParam(channelApiCode,
											disChannel, sendParam, configMap,  param);				
		}
		else if (channelApiCode.equals("cmc.disGoods.getSendGoodsClass")||channelApiCode.equals("cmc.disGoods.querySendClass")) {
			// Two codes share this branch through the OR test: getSendGoodsClass and
			// querySendClass. On the sending side, querySendClass is not listed and falls through
			// to sendComSaveGoods.
			return buildComGoodsClassParam(channelApiCode,
											disChannel, sendParam, configMap,  param);				
		}
			
		
		// Every code that is not a class operation, including unknown ones, is built by the goods
		// parameter builder.
		return buildComGoodsParam(channelApiCode,disChannel, sendParam, configMap, param);
	}

	
	/**
	 * Returns the raw exclusion string for a tenant and channel, or null when none is stored. Both
	 * sendComParam and importVopGoods call it only after they have a non-blank shop id.
	 */
	protected String getExcShopping(String tenantCode,String channelCode){
		// The exclusion list is stored in the channel dictionary under type "exclude", field
		// "excludeCode" and value "0". Its bvalue is returned as one string and is not split here.
		String shoppingIdStr= getDictionaryValue(tenantCode, channelCode,"exclude","excludeCode","0");
		// A blank dictionary value means no shops are excluded for this tenant and channel, so
		// null is returned and sendComParam goes on to dispatch.
		if(StringUtils.isBlank(shoppingIdStr)){
			logger.debug(SYS_CODE + ".getExcShopping.shoppingIdStr",	
					channelCode + "-" + "0" + "-" + tenantCode);
			return null;
		}
		
		
		// The value is returned untrimmed. containsShopId scans it as stored, so any separators or
		// spaces in it act as token boundaries.
		return shoppingIdStr; 
	}
	
	/**
	 * Tests whether shopId occurs in excStr with no letter or digit directly before or after it.
	 * Any other character counts as a boundary, including a comma, semicolon, space, hyphen or
	 * underscore. For example, with excStr "12,345,6789", id "345" matches because a comma sits on
	 * each side. Id "45" does not match, because the '3' before it is a digit. Both arguments must
	 * be non-null, and callers only pass non-blank values.
	 */
	private boolean containsShopId(String excStr, String shopId){
		int idx = excStr.indexOf(shopId);
		// indexOf returns -1 once no further occurrence exists, which ends the loop with false.
		while(idx >= 0){
			int end = idx + shopId.length();
			// An occurrence at the start of the string needs no left boundary. Otherwise the
			// character just before it must not be a letter or digit.
			boolean startOk = idx == 0 || !Character.isLetterOrDigit(excStr.charAt(idx - 1));
			// end is the index just past the match. An occurrence that reaches the end of the
			// string needs no right boundary.
			boolean endOk = end == excStr.length() || !Character.isLetterOrDigit(excStr.charAt(end));
			if(startOk && endOk){
				return true;
			}
			// The search moves on by one character, so overlapping and later occurrences are still
			// checked. For example, in "1212,12" the id "12" fails at index 0 (a digit follows)
			// and at index 2 (a digit precedes), and then matches at index 5, which is followed by
			// the end of the string.
			idx = excStr.indexOf(shopId, idx + 1);
		}
		return false;
	}
	
	/**
	 * Sends one request after the exclusion check and returns the hook's result, or "SUCCESS" for
	 * an excluded shop. disChannel is dereferenced on both branches of the shop check, and
	 * param.get is called directly, so neither may be null. The return type is Object because
	 * sendComSaveExtGoods returns Object, while the other two hooks return String.
	 */
	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> param) {
		if(StringUtils.isBlank(channelApiCode)){
			logger.error(SYS_CODE + ".sendComParam.channelApiCode");
			return null;
    	}
	
		// The shop id is read from the caller's param map and cast to String. Without a non-blank
		// id the exclusion lookup is skipped and the call is always dispatched.
		String shopId= null==param.get("shoppingId")?null:(String) param.get("shoppingId");
		if(StringUtils.isNotBlank(shopId)){
			// Tenant and channel come from disChannel, not from param, so the lookup uses the
			// channel record's own codes.
			String excStr= getExcShopping(disChannel.getTenantCode(),disChannel.getChannelCode());
			// The exclusion check looks for the shop id as a whole token in the dictionary value,
			// so an id that is only part of a longer id does not count as excluded. Excluded shops return
			// "SUCCESS" without calling any channel sender, so callers see them as handled.
			if(StringUtils.isNotBlank(excStr)&&containsShopId(excStr, shopId) ){
				// The ".n" key marks a shop that was skipped and the ".y" key a shop that goes on
				// to dispatch. Both are written at error level.
				logger.error(SYS_CODE + ".sendComParam.excStr.n",	
						excStr + "-" + disChannel.getTenantCode()+ "-" + disChannel.getChannelCode());
				return "SUCCESS";
			}
			logger.error(SYS_CODE + ".sendComParam.excStr.y",	
					excStr + "-" + disChannel.getTenantCode()+ "-" + disChannel.getChannelCode());
		}else{
			// This log records a call that had no shop id. Such calls are dispatched without any
			// exclusion lookup.
			logger.error(SYS_CODE + ".sendComParam.excStr.shopId",	
					disChannel.getTenantCode()+ "-" + disChannel.getChannelCode());
		}
		// 同步商品分类
		if (channelApiCode.equals("cmc.disGoods.saveSendGoodsClass")) {
			// The six category codes handled here all go to sendComSaveGoodsClass. querySendClass
			// is not among them, unlike in buildComParam.
			return sendComSaveGoodsClass(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.delSendGoodsClass")) {
			return sendComSaveGoodsClass(channelApiCode,
							disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.updateSendGoodsClass")) {
			return sendComSaveGoodsClass(channelApiCode,
									disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.updateSendClassCodeByName")) {
			return sendComSaveGoodsClass(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.updateSendGoodsClassSort")) {
			return sendComSaveGoodsClass(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.getSendGoodsClass")) {
			return sendComSaveGoodsClass(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.sendImportGoods")) {
			// The import codes, both plain and Crm, use the generic goods sender.
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.sendImportGoodsCrm")) {
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.sendUpdateInformation")) {
			// The four information-update codes are each logged with the api code appended to the
			// key and then handled by sendComSaveGoods.
			logger.error(SYS_CODE + ".sendComSaveGoods"+channelApiCode);
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
	
			
		}else if (channelApiCode.equals("cmc.disGoods.sendUpdateInformationCrm")) {// 增量同步商品基础信息-修改
			logger.error(SYS_CODE + ".sendComSaveGoods"+channelApiCode);
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.sendUpdateGoodsInformation")) {
			logger.error(SYS_CODE + ".sendComSaveGoods"+channelApiCode);
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.sendUpdateGoodsInformationCrm")) {
			logger.error(SYS_CODE + ".sendComSaveGoods"+channelApiCode);
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
	
		}else if (channelApiCode.equals("cmc.disGoods.sendUpdateGoodsInformationDown")) {
			logger.error(SYS_CODE + ".sendComSaveGoods"+channelApiCode);
			return sendComSaveGoods(channelApiCode,
											disChannel, sendhttpParam,configMap, param);
			
		}else if (channelApiCode.equals("cmc.disGoods.sendCheckSaleGoods")) {
			logger.error(SYS_CODE + ".sendCheckSaleGoods"+channelApiCode);
			// The sale check, the detail query and the put-on/off state change go to
			// sendComSaveExtGoods, whose Object result is returned unchanged.
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);

		}else if (channelApiCode.equals("cmc.disGoods.queryGoodsDetailInfo")) {
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		}else if("cmc.disGoods.sendUpdateGoodsPutOrOffState".equals(channelApiCode)){
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		}
			else if("cmc.disGoods.sendgetImportGoods".equals(channelApiCode)){
			// sendgetImportGoods is the same api code that importVopGoods sends directly through
			// sendComSaveGoods.
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
	
		}
		else if("cmc.disGoods.sendUpdateGoodsNprice".equals(channelApiCode)){//修改商品历史价格

			// The price-history update uses the ext sender, while getupdatePrice and
			// getupdatePriceByPrice further down use sendComSaveGoods.
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
	
			
		}else if("cmc.disGoods.getSendSku".equals(channelApiCode)){//获取商品SKU信息
			
			// getSendSku uses the ext sender, while getSendGoods has no branch and falls through
			// to sendComSaveGoods.
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		}else if("cmc.disGoods.sendUpdateGoodsNpriceByJdMessage".equals(channelApiCode)){//增量同步京东商品历史价格
			logger.info(SYS_CODE + ".sendUpdateGoodsNpriceByJdMessage" + channelApiCode);			
			// The three incremental price-history message codes and the message deletion by date
			// are logged at info level and handled by sendComSaveExtGoods.
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
	
		}else if("cmc.disGoods.sendUpdateGoodsNpriceByJdMessageCrm".equals(channelApiCode)){//增量同步京东商品历史价格-修改
			logger.info(SYS_CODE + ".sendUpdateGoodsNpriceByJdMessageCrm" + channelApiCode);			
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
	
		}else if("cmc.disGoods.sendUpdateGoodsNpriceByJdMessageDown".equals(channelApiCode)){//增量同步京东删除商品历史价格
			logger.info(SYS_CODE + ".sendUpdateGoodsNpriceByJdMessageDown" + channelApiCode);			
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
	
		}
		
		else if("cmc.disGoods.deleteJdMessageByDate".equals(channelApiCode)){//删除京东消息
			logger.info(SYS_CODE + ".deleteJdMessageByDate" + channelApiCode);			
			return sendComSaveExtGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
	
		}else if("cmc.disGoods.getupdatePriceByPrice".equals(channelApiCode)){ 
			logger.info(SYS_CODE + ".getupdatePriceByPrice" + channelApiCode);			
			// The price, area-limit, SKU-state and checkGoods codes all go to the generic goods
			// sender. The explicit branches differ from the fall-through only in their log lines.
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		} else if("cmc.disGoods.getPrice".equals(channelApiCode)){ 
			logger.info(SYS_CODE + ".getPrice" + channelApiCode);			
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		} else if("cmc.disGoods.checkAreaLimitList".equals(channelApiCode)){ 
			logger.info(SYS_CODE + ".checkAreaLimitList" + channelApiCode);			
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		} else if("cmc.disGoods.getSkuStateList".equals(channelApiCode)){ 
			logger.info(SYS_CODE + ".getSkuStateList" + channelApiCode);			
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		}
		else if("cmc.disGoods.checkGoods".equals(channelApiCode)){ 
			
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		}
		else if("cmc.disGoods.getupdatePrice".equals(channelApiCode)){ //同步商品价格
			logger.info(SYS_CODE + ".getupdatePrice" + channelApiCode);			
			return sendComSaveGoods(channelApiCode,
					disChannel, sendhttpParam,configMap, param);
		}
		// Any api code not matched above, including querySendClass and the save/update/delete
		// goods and SKU codes, is handled by the generic goods sender.
		return sendComSaveGoods(channelApiCode,
				disChannel, sendhttpParam,configMap,  param);
	}
	
	
	/**
	 * 
	 * 描述： 查询字典对照值，传入字典类型，渠道编号，字典字段，字典值，租户编码
	 *
	 * @param dictionaryType
	 * @param channelCode
	 * @param dictionaryGoods
	 * @param value
	 * @param tenantCode
	 * @return
	 */
	protected String getClassDictionaryBvalue(String dictionaryType,String channelCode,String dictionaryGoods,String value,String tenantCode) {
		// The five filter fields use the dictionary's own field names. dictionaryGoods names the
		// goods-side field, and value is the key to match.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		String apiCode ="dis.dictionary.queryDictionaryPage";
		paramMap.put("dictionaryType", dictionaryType);
		paramMap.put("channelCode", channelCode);
		paramMap.put("dictionaryGoods", dictionaryGoods);
		paramMap.put("dictionaryValue", value);
		paramMap.put("tenantCode", tenantCode);
		Map<String, Object> sendmap = new HashMap<String, Object>();
		// The query service expects its filter as a JSON string under the "map" key, not as
		// separate parameters.
		sendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		// A null service response ends the lookup with null. An unparsable response is left to the
		// JSON binder.
		String result = internalInvoke(apiCode, sendmap);
		if(null == result){
			return null;
		}
		
		// The page result is parsed first and its list is re-serialized, then read back as
		// DisDictionary. This gives typed elements, because the generic parse leaves the list
		// items untyped.
		QueryResult<DisDictionary> rs=JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
		if(null==rs){
			return null;
		}
		List<DisDictionary> dislist=  JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(rs.getList()),
				DisDictionary.class);
		// Both checks require at least one row before the first row is read.
		if(0!=dislist.size()&&!ListUtil.isEmpty(dislist)){
			// Only the first matching dictionary row is used. If several rows match, which one is
			// returned depends on the service's ordering.
			return dislist.get(0).getDictionaryBvalue();
		}
		
		return null; 
	}
	
	/**
	 * 按SKU编号更新渠道版本
	 */
    protected void updateVerByNo(String skuNo,String memberCcode,Integer channelTver,String channelCode,String tenantCode) {
    	// skuNo, the version and the tenant are required. memberCcode and channelCode may be blank
    	// and are sent as given. The log line joins all five values with "=:=".
    	if(StringUtils.isBlank(skuNo)||StringUtils.isBlank(channelTver)||StringUtils.isBlank(tenantCode)){
    		logger.error(SYS_CODE + ".updateVerByNo.param",skuNo + "=:=" + memberCcode+ "=:=" + channelTver + "=:=" + channelCode + "=:=" + tenantCode);
    		return;
    	}
    	Map<String,Object> paramMap = new HashMap<String,Object>();
		// The request is sent as a flat map of plain values, not as a JSON "map" filter like the
		// dictionary query.
		String apiCode ="rs.sku.updateVerByNo";
		paramMap.put("skuNo", skuNo);
		paramMap.put("channelCode", channelCode);
		paramMap.put("memberCcode", memberCcode);
		paramMap.put("channelTver", channelTver);
		paramMap.put("tenantCode", tenantCode);
		// The response of the version update is ignored.
		internalInvoke(apiCode, paramMap);
		
	}
    /**
     * Stores a mapping from this member's goods class to the channel's category id. A later
     * getCategoryId call with the same tenant, channel, member and class returns thirdClassCode.
     */
    protected void saveClassDictionary(DisChannel disChannel, String memberCode,String goodsClassCode,String thirdClassCode,
			String tenantCode) {
		// The mapping is saved only when the channel, both class codes and the tenant are present.
		// memberCode is not checked, so a null member yields a key beginning "null-".
		if(null==disChannel||StringUtils.isBlank(goodsClassCode)||StringUtils.isBlank(thirdClassCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		DisDictionaryDomain disDictionaryDomain = new DisDictionaryDomain();
		// The channel code comes from disChannel while the tenant comes from the argument. A
		// mapping is therefore found only by lookups that use this same pair.
		disDictionaryDomain.setChannelCode(disChannel.getChannelCode());
		disDictionaryDomain.setTenantCode(tenantCode);
		// The type "RsGoodsClass" and the goods field "goodsClassCode" must equal the values
		// getCategoryId passes, or the saved row is never found.
		disDictionaryDomain.setDictionaryType("RsGoodsClass");//分类
		disDictionaryDomain.setDictionaryName("分类ID");
		disDictionaryDomain.setDictionaryGoods("goodsClassCode");
		// This composite key is what getCategoryId looks up later. Changing its format breaks
		// every existing class mapping.
		disDictionaryDomain.setDictionaryValue(memberCode + "-" + goodsClassCode);
		disDictionaryDomain.setDictionaryDisgoods("categoryId");
		// The channel-side category id is stored as the bvalue, which getCategoryId and
		// getClassDictionaryBvalue return.
		disDictionaryDomain.setDictionaryBvalue(thirdClassCode);
		
		// The whole domain object is serialized to JSON under its own name. The service's response
		// is ignored, so a failed save leaves no trace here.
		String apiCode = "dis.dictionary.saveDictionary";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disDictionaryDomain", JsonUtil.buildNormalBinder().toJson(disDictionaryDomain));
		internalInvoke(apiCode, paramMap);
		return;
	}
    
    /**
	 * 从字典表查询出商品分类关联ID
	 * @param tenantCode
	 * @param memberCode
	 * @param channelCode
	 * @param goodsClassCode
	 * @return
	 */
	protected String getCategoryId(String tenantCode,String memberCode,String channelCode,String goodsClassCode){
		// The dictionary value key is memberCode and goodsClassCode joined by "-". It must match
		// the key written in saveClassDictionary, for example member "M1" with class "C9" gives
		// "M1-C9".
		String categoryId = getDictionaryValue(tenantCode,channelCode,"RsGoodsClass" , "goodsClassCode", memberCode + "-" + goodsClassCode);
		// A missing mapping is logged and returned as null. Callers either report "未对照" or send
		// the request with a null categoryId.
		if (StringUtils.isBlank(categoryId)) {
			logger.error(SYS_CODE + ".getCategoryId.categoryId", channelCode + "-" + memberCode + "-" +goodsClassCode + "-"+ tenantCode);
			return null;
		}
		// A non-blank id is returned as stored, without trimming.
		return categoryId;
	}
	
	/**
	 * These abstract hooks are implemented per channel and receive the api code to tell the
	 * operations apart.
	 */
	public abstract Map<String, Object> buildComGoodsClassParam(String channelApiCode,
			DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);
	
	/**
	 * Sends a category operation. The api code tells the implementation which of the six category
	 * operations it is.
	 */
	public abstract String sendComSaveGoodsClass(String channelApiCode,
			DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) ;
	
	/**
	 * Builds the parameters for every non-category api code. buildComParam sends unknown codes
	 * here as well.
	 */
	public abstract Map<String, Object> buildComGoodsParam(String channelApiCode,
			DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);
	
	/**
	 * Sends the ext group of operations and returns Object, so implementations may return
	 * something other than a String.
	 */
	public abstract Object sendComSaveExtGoods(String channelApiCode,
			DisChannel disChannel, Map<String, Object> sendhttpParam,Map<String, String> configMap,Map<String, Object> param) ;
	
	/**
	 * Sends the generic goods group, which also receives every api code that sendComParam does not
	 * list. importVopGoods calls this hook directly.
	 */
	public abstract String sendComSaveGoods(String channelApiCode,
			DisChannel disChannel, Map<String, Object> sendhttpParam,Map<String, String> configMap,Map<String, Object> param) ;
	
	/**
	 * A new class has no channel category yet, so unlike update and delete there is no mapping
	 * lookup. The domain object itself, not its JSON, is put into param.
	 */
	@Override
	public String saveSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain,
			String memberCode, String tenantCode) {
		if (null == rsGoodsClassDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}

		String channelApiCode = "cmc.disGoods.saveSendGoodsClass";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("rsGoodsClassDomain", rsGoodsClassDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		// The result of sendCall is cast to String. A non-String result would throw
		// ClassCastException here, and the same cast appears in every sender below.
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}

	

	/**
	 * memberCode is not checked here, unlike in save and update. A null member builds the lookup
	 * key "null-" followed by the class code, for example "null-C9".
	 */
	@Override
	public String delSendGoodsClass(String goodsClassCode, String memberCode,
			String tenantCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(goodsClassCode)) {
			logger.error(SYS_CODE+".delSendGoodsClass.param");
			return null;
		}
		
		// getChannelCode is inherited, and its value is both the lookup's channel and part of the
		// "未对照" text.
		String channelCode = getChannelCode();
		// The class must already be mapped to a channel category. Otherwise a readable "未对照"
		// message naming the four codes is returned instead of calling the channel.
		String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);
		if(StringUtils.isBlank(categoryId)){
			// For example, class "C9", member "M1", channel "CH" and tenant "T1" return
			// "【C9-M1-CH-T1】未对照", a non-null string that callers cannot tell from a channel reply
			// by type alone.
			return "【"+goodsClassCode+"-"+memberCode+"-"+channelCode+"-"+tenantCode+"】未对照";
		}
		
		String channelApiCode = "cmc.disGoods.delSendGoodsClass";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("goodsClassCode", goodsClassCode);
		param.put("categoryId", categoryId);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}

	/**
	 * Updates an already mapped class. The param map carries both the domain and the looked-up
	 * categoryId, so the hook does not repeat the lookup.
	 */
	@Override
	public String updateSendGoodsClass(
			RsGoodsClassDomain rsGoodsClassDomain, String memberCode,
			String tenantCode) {
		if (null == rsGoodsClassDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// The class code comes from the domain and is not checked. A null code gives the lookup
		// key "M1-null" for member "M1", which normally finds no mapping.
		String goodsClassCode = rsGoodsClassDomain.getGoodsClassCode();
		String channelCode = getChannelCode();
		// Updating a class needs its existing channel category id. An unmapped class returns the
		// "未对照" message rather than null.
		String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);
		if(StringUtils.isBlank(categoryId)){
			return "【"+goodsClassCode+"-"+memberCode+"-"+channelCode+"-"+tenantCode+"】未对照";
		}
		String channelApiCode = "cmc.disGoods.updateSendGoodsClass";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("categoryId", categoryId);
		param.put("channelApiCode", channelApiCode);
		param.put("rsGoodsClassDomain", rsGoodsClassDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}

	/**
	 * Forwards a caller-built query for categories. An empty or null map returns null before the
	 * member and tenant are checked, and nothing is logged.
	 */
	@Override
	public String querySendClass(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		String channelApiCode = "cmc.disGoods.querySendClass";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		// Caller entries are copied first, and then memberCode and tenantCode are put. The method
		// arguments therefore override any same-named keys in the map, while a "channelApiCode"
		// key in the map would override the api code.
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}


	/**
	 * Same shape as querySendClass: caller entries are copied, then the member and tenant
	 * overwrite any keys of the same name. The code has no branch in sendComParam, so
	 * sendComSaveGoods handles it.
	 */
	@Override
	public String querySendGoods(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		String channelApiCode = "cmc.disGoods.querySendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}


	/**
	 * Renames or recodes a class from the caller's map. In both buildComParam and sendComParam
	 * this code goes to the category hooks.
	 */
	@Override
	public String updateSendClassCodeByName(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		String channelApiCode = "cmc.disGoods.updateSendClassCodeByName";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}

	/**
	 * Sends an image through the same call path with no member.
	 */
	@Override
	public String uploadImage(ImageBean imageBean) {
		if (null == imageBean) {
			// A null bean returns "ERROR" rather than null, unlike the other senders.
			return "ERROR";
		}
		
		// The tenant is not checked for blank here, so a blank tenant from the bean is passed to
		// sendCall unchanged.
		String channelApiCode = "cmc.disGoods.uploadImage";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("imageBean", imageBean);
		// The image request carries no member. Tenant comes from the bean, which is checked for
		// null first.
		param.put("tenantCode", imageBean.getTenantCode());
		return (String) sendCall(param, channelApiCode, null,
				imageBean.getTenantCode());
	}
	
	/**
	 * Sends a single goods record with its mapped channel category. The log on invalid input
	 * prints the domain's toString and both codes between "===" markers.
	 */
	@Override
	public String saveSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,
			String memberCode, String tenantCode) {
		if (null == rsResourceGoodsReDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".saveSendGoods.","===" +rsResourceGoodsReDomain+"===" +  memberCode + "===" + tenantCode);
			return null;
		}
		
		String channelCode = getChannelCode();
		// The shop class tree code is preferred, and the general class tree code is used only when
		// the shop code is blank.
		String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
		if(StringUtils.isBlank(goodsClassCode)){
			goodsClassCode = rsResourceGoodsReDomain.getClasstreeCode();
		}
		// Here the category id may be null when no mapping exists. The goods are still sent, and
		// the channel implementation decides how to handle it.
		String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);		
		// The result of getCategoryId is put even when it is null, so the key is always present
		// for this operation.
		String channelApiCode = "cmc.disGoods.saveSendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("categoryId", categoryId);
		param.put("rsResourceGoodsReDomain", rsResourceGoodsReDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}
	
	/**
	 * Adds SKUs under a mapped category in the same way saveSendGoods adds goods. The SKU domain
	 * supplies the class codes for the lookup.
	 */
	public String batchAddSku(RsSkuDomain rsSkuDomain,
			String memberCode, String tenantCode) {
		if (null == rsSkuDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".batchAddSku.","===" +rsSkuDomain+"===" +memberCode+"===" +tenantCode);
			return null;
		}

		String channelCode = getChannelCode();
		// The same shop-then-general class code fallback as saveSendGoods is used for the SKU's
		// category lookup.
		String goodsClassCode = rsSkuDomain.getClasstreeShopcode();
		if(StringUtils.isBlank(goodsClassCode)){
			goodsClassCode = rsSkuDomain.getClasstreeCode();
		}
		String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);	
		
		String channelApiCode = "cmc.disGoods.batchAddSku";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("categoryId", categoryId);
		param.put("rsSkuDomain", rsSkuDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}
	

	/**
	 * Resolves the category again instead of reusing a stored one, so a changed class tree code on
	 * the domain moves the goods to that class's mapped category.
	 */
	@Override
	public String updateSendGoods(
			RsResourceGoodsReDomain rsResourceGoodsReDomain, String memberCode,
			String tenantCode) {
		if (null == rsResourceGoodsReDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelCode = getChannelCode();
		// The class fallback and the lookup match saveSendGoods, so an update resolves to the same
		// category as the original save.
		String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
		if(StringUtils.isBlank(goodsClassCode)){
			goodsClassCode = rsResourceGoodsReDomain.getClasstreeCode();
		}
		String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);	
		String channelApiCode = "cmc.disGoods.updateSendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("categoryId", categoryId);
		param.put("channelApiCode", channelApiCode);
		param.put("rsResourceGoodsReDomain", rsResourceGoodsReDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);

		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}


	/**
	 * Deletes goods described by the caller's map. No category lookup is made, and in sendComParam
	 * this code falls through to sendComSaveGoods.
	 */
	@Override
	public String delSendGoods(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		String channelApiCode = "cmc.disGoods.delSendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}


	/**
	 * Deletes SKUs described by the caller's map, following the same checks and routing as
	 * delSendGoods.
	 */
	@Override
	public String delSendSku(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		String channelApiCode = "cmc.disGoods.delSendSku";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}
	
	
	/**
	 * 更新文件的渠道外部编码
	 */
    protected void saveFileList(DisChannel disChannel,String fileCode,String fchannelCode,String imageCode,String tenantCode) {
    	// imageCode may be blank, because only the file, channel and tenant codes are required.
    	if(null==disChannel||StringUtils.isBlank(fileCode)||StringUtils.isBlank(fchannelCode)||StringUtils.isBlank(tenantCode)){
    		// disChannel is only checked for null and is not sent. The request carries the file,
    		// channel and tenant codes, and imageCode is sent even when it is null.
    		return;
    	}
    	// The file service stores the channel-side image code against the file. getFileOcode reads
    	// it back with the same three identifying codes.
    	String apiCode = "fm.file.updateFileOcode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("fileCode", fileCode);
		paramMap.put("fchannelCode", fchannelCode);
		paramMap.put("imageCode", imageCode);
		paramMap.put("tenantCode", tenantCode);
		
		internalInvoke(apiCode, paramMap);
		
	}
    
    /**
     * Records the channel's external code on a goods record. goodsEocode and the tenant are
     * required, while channelCode and memberCcode are forwarded even when blank.
     */
    protected void saveGoods(DisChannel disChannel,String channelCode,String goodsNo,String goodsCode,String goodsEocode,String tenantCode,String memberCcode) {
			if (null == disChannel || StringUtils.isBlank(goodsEocode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(tenantCode)) {
				return;
			}
			if(StringUtils.isBlank(goodsNo)&&StringUtils.isBlank(goodsCode) ){
				logger.error(SYS_CODE+".saveGoods");
				return;
			}
			String apiCode = "rs.resourceGoods.updateGoodsEocodeByno";
			// goodsCode takes precedence. The by-number api is used only when goodsCode is blank,
			// and at least one of the two is required.
			if(StringUtils.isNotBlank(goodsCode) ){
				apiCode = "rs.resourceGoods.updateGoodsEocode";
			}
			
			Map<String, Object> paramMap = new HashMap<String, Object>();
			// Both identifiers are always put, so the by-number api receives a null goodsCode and
			// the by-code api may receive a null goodsNo.
			paramMap.put("goodsCode", goodsCode);
			paramMap.put("memberCcode", memberCcode);
			paramMap.put("goodsNo", goodsNo);
			paramMap.put("goodsEocode", goodsEocode);
			paramMap.put("channelCode", channelCode);
			paramMap.put("tenantCode", tenantCode);
			
			internalInvoke(apiCode, paramMap);
	}
  
    
    /**
     *@param: goodsCode
     *@param: goodsEocode
     *@param: tenantCode
     *功能描述：更新商品
     */
    protected void saveGoodsByCode(String goodsCode,String goodsEocode,String tenantCode) {
			// All three values are required, and otherwise the call is only logged.
			if(StringUtils.isNotBlank(goodsCode)&&StringUtils.isNotBlank(goodsEocode)&&StringUtils.isNotBlank(tenantCode) ){
				//更新商品档案eocode
				String apiCode = "rs.resource.sendUpdateGoodsEocode";
				// Unlike saveGoods, no channel or member is sent. The goods record is targeted by
				// its code within the tenant through a separate resource api.
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("goodsCode", goodsCode);
				paramMap.put("goodsEocode", goodsEocode);
				paramMap.put("tenantCode", tenantCode);
				
				internalInvoke(apiCode, paramMap);
			}else{
				logger.error(SYS_CODE+".saveGoodsByCode");
			}
	}
    
    /**
     *@param: skuCode
     *@param: skuEocode
     *@param: tenantCode
     *功能描述：更新sku
     */
    protected void saveSkuByCode(String skuCode,String skuEocode,String tenantCode) {
			// SKU counterpart of saveGoodsByCode. It needs all three values and otherwise only
			// logs.
			if(StringUtils.isNotBlank(skuCode)&&StringUtils.isNotBlank(skuEocode)&&StringUtils.isNotBlank(tenantCode) ){
				//更新sku档案eocode
				String apiCode = "rs.resource.sendUpdateSkuEocode";
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("skuCode", skuCode);
				paramMap.put("skuEocode", skuEocode);
				paramMap.put("tenantCode", tenantCode);
				
				internalInvoke(apiCode, paramMap);
			}else{
				logger.error(SYS_CODE+".saveSkuByCode");
			}
	}
    
    
    
    /**
     * Records the channel's external code on a SKU with the same rules as saveGoods. skuEocode and
     * the tenant are required, and one of skuNo or skuCode must be present.
     */
    protected void saveSku(DisChannel disChannel,String channelCode,String skuNo,String skuCode,String skuEocode,String tenantCode,String memberCcode) {
			if (null == disChannel || StringUtils.isBlank(skuEocode)||StringUtils.isBlank(tenantCode)) {
				return;
			}
			// Without either identifier the update cannot target a SKU, so it is logged and
			// skipped.
			if(StringUtils.isBlank(skuNo)&&StringUtils.isBlank(skuCode) ){
				logger.error(SYS_CODE+".saveSku");
				return;
			}
			String apiCode = "rs.resourceGoods.updateSkuEocodeByno";
			// skuCode takes precedence over skuNo in choosing the update api, mirroring saveGoods.
			if(StringUtils.isNotBlank(skuCode) ){
				apiCode = "rs.resourceGoods.updateSkuEocode";
			}
			
			// Both identifiers are always put, whichever of the two apis the code above selected.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("skuCode", skuCode);
			paramMap.put("skuNo", skuNo);
			paramMap.put("memberCcode", memberCcode);
			paramMap.put("skuEocode", skuEocode);
			paramMap.put("channelCode", channelCode);
			paramMap.put("tenantCode", tenantCode);
			
			internalInvoke(apiCode, paramMap);
	}
    
  //根据渠道租户获取主账号
  	protected String fetchMainMemCode(DisChannel disChannel){
  		
  		// The main account is read from the dictionary cache keyed by the channel's tenant.
  		// disChannel must not be null here.
  		return SupDisUtil.getMap("tmtenant-user-code", disChannel.getTenantCode());
  		
  	}
    
    /**
     * Reads back the channel-side code for a file. It returns null without a call when any
     * identifying value is missing, and otherwise returns whatever string internalInvoke gives.
     */
    protected String getFileOcode(DisChannel disChannel,String fileCode,String fchannelCode,String tenantCode) {
		if(null==disChannel||StringUtils.isBlank(fileCode)||StringUtils.isBlank(fchannelCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
 		String apiCode = "fm.file.getFileOcode";
 		Map<String, Object> paramMap = new HashMap<String, Object>();
 		paramMap.put("fileCode", fileCode);
 		paramMap.put("fchannelCode", fchannelCode);
 		paramMap.put("tenantCode", tenantCode);
 
 		// The raw service response string is returned without parsing.
 		String value = internalInvoke(apiCode, paramMap);
 		
 		return value;
	}

	/**
	 * Changes a class's sort position on the channel. goodsClassOrder is not checked and may be
	 * forwarded as null.
	 */
	@Override
	public String updateSendGoodsClassSort(Integer goodsClassOrder,String goodsClassCode, String memberCode,
			String tenantCode) {
		if (StringUtils.isBlank(goodsClassCode) || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelCode = getChannelCode();
		// The sort update also runs without a mapping, in which case categoryId is put as null.
		String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);	
		String channelApiCode = "cmc.disGoods.updateSendGoodsClassSort";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("categoryId", categoryId);
		param.put("goodsClassCode", goodsClassCode);
		param.put("goodsClassOrder", goodsClassOrder);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);

	}

	/**
	 * Sends a list of goods in one call. No per-item category lookup is done here, unlike
	 * saveSendGoods.
	 */
	@Override
	public String saveSendBatchGoods(
			List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList,
			String memberCode, String tenantCode) {
		if (ListUtil.isEmpty(rsResourceGoodsReDomainList) || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.saveSendBatchGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		// The list object itself is put into param, not a copy or its JSON.
		param.put("rsResourceGoodsReDomainList", rsResourceGoodsReDomainList);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}


	/**
	 * Unlike batchAddSku, no category lookup is made for a single SKU save.
	 */
	@Override
	public String saveSendSku(RsSkuDomain rsSkuDomain, String memberCode,
			String tenantCode) {
		if (null == rsSkuDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.saveSendSku";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("rsSkuDomain", rsSkuDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}

	/**
	 * SKU update with the same checks as saveSendSku and no category lookup.
	 */
	@Override
	public String updateSendSku(RsSkuDomain rsSkuDomain, String memberCode,
			String tenantCode) {
		if (null == rsSkuDomain || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSku";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("rsSkuDomain", rsSkuDomain);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}

	/**
	 * Batch SKU save. An empty list, or a blank member or tenant, returns null without logging.
	 */
	@Override
	public String saveSendBatchSku(
			List<RsSkuDomain> rsSkuDomainList,
			String memberCode, String tenantCode) {
		if (ListUtil.isEmpty(rsSkuDomainList) || StringUtils.isBlank(memberCode)
		|| StringUtils.isBlank(tenantCode)) {
		return null;
		}
		String channelApiCode = "cmc.disGoods.saveSendBatchSku";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("rsSkuDomainList", rsSkuDomainList);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);

	}

	/**
	 * The SKU up, down, cent-up and cent-down variants are identical except for the api code, and
	 * each falls through to sendComSaveGoods in sendComParam.
	 */
	@Override
	public String updateSendSkuUp(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSkuUp";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	@Override
	public String updateSendSkuDow(
			Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSkuDow";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	@Override
	public String updateSendSkuCentUp(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSkuCentUp";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	
	}

	@Override
	public String updateSendSkuCentDow(
			Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSkuCentDow";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * Goods cent-up and cent-down log each rejection, unlike the SKU variants.
	 */
	@Override
	public String updateSendGoodsCentUp(
			Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			// When the map is empty this log records the member and tenant. The second check below
			// logs the map size instead, because by then the map is known to be non-empty.
			logger.error(SYS_CODE+".updateSendGoodsCentUp1","====" + memberCode + "===" + tenantCode);
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".updateSendGoodsCentUp2","===" + map.size());
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendGoodsCentUp";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	@Override
	public String updateSendGoodsCentDow(
			Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE+".updateSendGoodsCentDow1","====" + memberCode + "===" + tenantCode);
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".updateSendGoodsCentDow2","===" + map.size());
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendGoodsCentDow";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * Goods up and down mirror the SKU variants, with the same checks and no logging.
	 */
	@Override
	public String updateSendGoodsUp(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendGoodsUp";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	@Override
	public String updateSendGoodsDow(
			Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendGoodsDow";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * Price and stock-number updates log which of the two checks failed before returning null.
	 */
	@Override
	public String updateSendSkuPrice(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE+".updateSendSkuPrice map is empty!");
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".updateSendSkuPrice memberCode or tenantCode is empty!");
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSkuPrice";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	@Override
	public String updateSendSkuNum(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE+".updateSendSkuNum map is empty!");
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".updateSendSkuNum memberCode or tenantCode is empty!");
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateSendSkuNum";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * Category fetch from the caller's map. The code is one of the six category codes in both
	 * dispatchers.
	 */
	@Override
	public String getSendGoodsClass(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.getSendGoodsClass";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Goods fetch. No sendComParam branch matches this code, so it reaches sendComSaveGoods.
	 */
	@Override
	public String getSendGoods(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.getSendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
		
	}


	/**
	 * SKU fetch. sendComParam routes this code to sendComSaveExtGoods, so its Object result is
	 * cast to String here.
	 */
	@Override
	public String getSendSku(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.getSendSku";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}
 
	
	/**
	 * Updates a code by name and specification from the caller's map, with the usual map, member
	 * and tenant checks.
	 */
	@Override
	public String updateAppFoodCodeByNameAndSpec(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.updateAppFoodCodeByNameAndSpec";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Reset-audit, audit and the warehouse query need only the map and the tenant.
	 */
	@Override
	public String resetauditSendGoods(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		// Audit-type calls require only a tenant. memberCode may be blank and is forwarded as
		// given.
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.resetauditSendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}
	@Override
	public String auditSendGoods(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.auditSendGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}
	/**
	 * Warehouse lookup for goods. The caller's map supplies the query fields.
	 */
	@Override
	public String getgoodswarehouse(Map<String, Object> map,
			String memberCode, String tenantCode) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.getgoodswarehouse";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.putAll(map);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}
	/**
	 * Starts a goods import for the tenant. memberCode may be blank, and bizPoolIdStr is forwarded
	 * only when it is non-blank.
	 */
	@Override
	public String sendImportGoods(String memberCode, String tenantCode,String bizPoolIdStr) {
		
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendImportGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		// The pool id filter is added only when present, so a blank value lets the channel import
		// without that filter.
		if(StringUtils.isNotBlank(bizPoolIdStr)){
			param.put("bizPoolIdStr", bizPoolIdStr);
		}
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * Crm variant of sendImportGoods with the same inputs and checks.
	 */
	@Override
	public String sendImportGoodsCrm(String memberCode, String tenantCode,
			String bizPoolIdStr) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendImportGoodsCrm";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(bizPoolIdStr)){
			param.put("bizPoolIdStr", bizPoolIdStr);
		}
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Price sync for a tenant. When skuNo is blank the key is left out, so the request covers no
	 * single SKU.
	 */
	@Override
	public String getupdatePrice(String memberCode, String tenantCode, String skuNo) {
		
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.getupdatePrice";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(skuNo)){
			param.put("skuNo", skuNo);
		}
	
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}
	
	/**
	 * Same as getupdatePrice, with an optional price that is forwarded as a BigDecimal.
	 */
	@Override
	public String getupdatePriceByPrice(String memberCode, String tenantCode, String skuNo,BigDecimal price) {
		
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.getupdatePriceByPrice";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(skuNo)){
			param.put("skuNo", skuNo);
		}
		// The price is forwarded only when given. A null price leaves the key absent rather than
		// present with a null value.
		if(null!=price){
			param.put("price", price);
		}
	
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}
	
	/**
	 * Import of specific SKU ids. A blank id string is simply left out here, while importVopGoods
	 * rejects it.
	 */
	@Override
	public String sendgetImportGoods(String memberCode, String tenantCode,String SkuIds) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendgetImportGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		// The key is "SkuIds" with a capital S, and the channel implementation reads it under that
		// exact name.
		if(StringUtils.isNotBlank(SkuIds)){
			param.put("SkuIds", SkuIds);
		}
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Incremental price-history sync from channel messages. Only the tenant is required.
	 */
	@Override
	public String sendUpdateGoodsNpriceByJdMessage(String memberCode, String tenantCode) {

		// 增量同步京东商品历史价格-新增
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsNpriceByJdMessage";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
	
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Modify-variant of the message price sync, with the same checks and routing.
	 */
	@Override
	public String sendUpdateGoodsNpriceByJdMessageCrm(String memberCode, String tenantCode) {

		// 增量同步京东商品历史价格-修改
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageCrm";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
	
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Delete-variant of the message price sync, with the same checks and routing.
	 */
	@Override
	public String sendUpdateGoodsNpriceByJdMessageDown(String memberCode, String tenantCode) {

		// 增量同步京东商品历史价格-删除
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageDown";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
	
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Deletes channel messages. type and date are not checked and are put into param even when
	 * they are null.
	 */
	@Override
	public String deleteJdMessageByDate(String type, String date, String memberCode, String tenantCode) {

		// 删除京东消息
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.deleteJdMessageByDate";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		param.put("type", type);
		param.put("date", date);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * The information and goods-information updates below need only a tenant, and sendComParam
	 * logs each one before calling sendComSaveGoods.
	 */
	@Override
	public String sendUpdateInformation(String memberCode, String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateInformation";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	@Override
	public String sendUpdateInformationCrm(String memberCode, String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateInformationCrm";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}


	/**
	 * Declares ApiException but has no checks beyond a blank tenant returning null.
	 */
	@Override
	public String sendUpdateGoodsInformation(String memberCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsInformation";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	@Override
	public String sendUpdateGoodsInformationCrm(String memberCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsInformationCrm";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	@Override
	public String sendUpdateGoodsInformationDown(String memberCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsInformationDown";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

	/**
	 * Price-history update, which sendComParam sends through sendComSaveExtGoods.
	 */
	@Override
	public String sendUpdateGoodsNprice(String memberCode, String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsNprice";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);

	}

	/**
	 * No input is checked, so blank or null values go to sendCall as given.
	 */
	@Override
	public String checkSaleGoods(String skuIds, String memberCode, String tenantCode) throws ApiException {
		// The public name checkSaleGoods maps to the api code sendCheckSaleGoods, which
		// sendComParam routes to the ext sender.
		String channelApiCode = "cmc.disGoods.sendCheckSaleGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		param.put("skuIds", skuIds);

		return (String) sendCall(param, channelApiCode, memberCode, tenantCode);

	}

	/**
	 * Detail query for one SKU id. Like checkSaleGoods it does no input checks and uses the ext
	 * sender.
	 */
	@Override
	public String queryGoodsDetailInfo(String skuId, String memberCode, String tenantCode) throws ApiException {
		String channelApiCode = "cmc.disGoods.queryGoodsDetailInfo";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		param.put("skuId", skuId);

		return (String) sendCall(param, channelApiCode, memberCode, tenantCode);
	}

	/**
	 * Put-on/off state sync with no input checks. It is routed to sendComSaveExtGoods.
	 */
	@Override
	public String sendUpdateGoodsPutOrOffState(String memberCode, String tenantCode) throws ApiException {
		String channelApiCode = "cmc.disGoods.sendUpdateGoodsPutOrOffState";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode, tenantCode);
	}


	/**
	 * Goods are saved by UPC in a batch. An empty list or a missing member or tenant is logged and
	 * returns null.
	 */
	public String saveSendBatchGoodsByUpc(
			List<RsSkuDomain> rsSkuDomainList,
			String memberCode, String tenantCode) {
		if (ListUtil.isEmpty(rsSkuDomainList) || StringUtils.isBlank(memberCode)
				|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".saveSendBatchGoodsByUpc.null","===" + memberCode + "===" + tenantCode);
			return null;
		}
		// This code has no branch in sendComParam, so sendComSaveGoods handles the UPC batch.
		String channelApiCode = "cmc.disGoods.saveSendBatchGoodsByUpc";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("rsSkuDomainList", rsSkuDomainList);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
				tenantCode);
	}
	
	/**
	 * Fetches one goods class as a typed domain through the inherited getForObject. The caller's
	 * map is passed through unchanged as the lookup criteria.
	 */
	protected RsGoodsClassDomain getGoodsClass(Map<String, Object> paramMap){
		if (MapUtil.isEmpty(paramMap)) {
			return null;
		}
		String apiCode = "rs.goodsClass.getGoodsClassByCode";

		// The class is fetched by the code parameters supplied, and null is returned for an empty
		// map.
		return (RsGoodsClassDomain) getForObject(apiCode, RsGoodsClassDomain.class, paramMap);
		
	}
	
	/**
	 * Returns the first dictionary bvalue that matches a caller-built filter. It takes the whole
	 * filter map, unlike getClassDictionaryBvalue, which builds the map from five arguments.
	 */
	protected String getDictionary(Map<String, Object> paramMap) {
		if (MapUtil.isEmpty(paramMap)) {
			return null;
		}
		String apiCode = "dis.dictionary.queryDictionaryPage";
		Map<String, Object> param = new HashMap<String, Object>();
		// As in the other dictionary query, the filter travels as a JSON string under "map".
		param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		// The cast is unchecked, and the element type comes from the class passed in.
		QueryResult<DisDictionary> queryResult = (QueryResult<DisDictionary>) getQueryResutl(apiCode, param, DisDictionary.class);
		// As in getClassDictionaryBvalue, only the first row's bvalue is returned, and null is
		// returned when nothing matches.
		if (null != queryResult&&!ListUtil.isEmpty(queryResult.getList())) {
			DisDictionary disDictionary = queryResult.getList().get(0);
			return disDictionary.getDictionaryBvalue();
		}
		return null;
	}


	

	/**
	 * Returns a code-to-name map of goods classes matching the filter, from one page of results.
	 */
	protected Map<String,String> queryGoodsClass(Map<String, Object> paramMap){
		if (MapUtil.isEmpty(paramMap)) {
			return null;
		}
		String apiCode = "rs.goodsClass.queryGoodsClassPage";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<RsGoodsClass> queryResult = (QueryResult<RsGoodsClass>) getQueryResutl(apiCode, param, RsGoodsClass.class);
		if (null != queryResult&&!ListUtil.isEmpty(queryResult.getList())) {

			Map<String,String> map = new HashMap<String,String>();
			// For example, rows (C1, Food) and (C1, Fresh) produce a single entry C1 -> Fresh.
			for(RsGoodsClass rsGoodsClass:queryResult.getList()){
				// Class codes become keys. A duplicate code keeps the name of the last row in the
				// page.
				map.put(rsGoodsClass.getGoodsClassCode(), rsGoodsClass.getGoodsClassName());
			}
			return map;
		}
		// Null, not an empty map, is returned for an empty filter or no matches, so callers must
		// check for null.
		return null;
	}


	
	
	/**
	 *@param: @param disDgoodsuplistDomain
	 *功能描述：保存商品同步清单
	 */
	protected void saveDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) {
		// A null entry is logged and skipped. Otherwise the save's response is ignored.
		if (null == disDgoodsuplistDomain) {
			logger.error(SYS_CODE + ".disDgoodsuplistDomain is null");
			return;
		}
		String apiCode = "dis.dgoodsuplist.saveDgoodsuplist";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The list entry is sent as JSON under its domain name.
		paramMap.put("disDgoodsuplistDomain", JsonUtil.buildNormalBinder().toJson(disDgoodsuplistDomain));
		internalInvoke(apiCode, paramMap);
	}
   /**
    *@param: @param goodsSp
    *@param: @param skuNo
    *@param: @param memberCode
    *@param: @param tenantCode
    *@param: @param channelCode
    *功能描述：更新sku
    */
	protected void updateSku(String goodsSp,String skuNo,String memberCode,String tenantCode,String channelCode) {
		// All five values are required, because the update is keyed by SKU number, member, channel
		// and tenant.
		if (StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuNo) ||StringUtils.isBlank(memberCode) || StringUtils.isBlank(channelCode)|| StringUtils.isBlank(tenantCode)) {
			// The update api takes the member under the key "memberCcode", filled from the
			// memberCode argument.
			logger.error(SYS_CODE + ".updateSku param is null");
			return;
		}
		String apiCode = "rs.sku.updateGoodsSpByNo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsSp", goodsSp);
		paramMap.put("skuNo", skuNo);
		paramMap.put("memberCcode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelCode", channelCode);
		internalInvoke(apiCode, paramMap);
	}


	/**
	 * Reads the goodsSp field of one SKU found by number. memberCode is optional here and
	 * forwarded as given.
	 */
	protected String getSkuSp(String skuNo, String memberCode, String tenantCode) {
		if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".updateSkuSp param is null");
			return null;
		}

		String apiCode = "rs.sku.getSkuBySkuNo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("skuNo", skuNo);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		// A missing SKU yields null, the same as blank input, so callers cannot tell the two cases
		// apart.
		RsSkuDomain rsSkuDomain = (RsSkuDomain) getForObject(apiCode, RsSkuDomain.class, paramMap);
		if (null == rsSkuDomain) {
			return null;
		}

		return rsSkuDomain.getGoodsSp();
	}


	/**
	 * Code-based counterpart of updateSku. No member or channel is sent.
	 */
	protected void updateSkuSpByCode(String goodsSp, String skuCode, String tenantCode) {
		// This variant targets the SKU by code alone within the tenant.
		if (StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".updateSkuSp param is null");
			return;
		}
		String apiCode = "rs.sku.updateGoodsSpByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsSp", goodsSp);
		paramMap.put("skuCode", skuCode);
		paramMap.put("tenantCode", tenantCode);
		internalInvoke(apiCode, paramMap);
	}
	
	/**
	 *@param: @param disChannel
	 *@param: @param rsSkuDomain
	 *@param: @param name
	 *@param: @return
	 *功能描述：构建disDgoodsuplistDomain
	 */
	protected DisDgoodsuplistDomain buildDisDgoodsuplist(DisChannel disChannel, RsSkuDomain rsSkuDomain,String name) {
		// Builds an unsaved sync-list entry from the channel and the SKU. It returns null, after
		// logging, if any input is missing, and saveDgoodsuplist is the separate step that stores
		// it.
		if (null == disChannel || null == rsSkuDomain || StringUtils.isBlank(name)) {
			logger.error(SYS_CODE + ".buildDisDgoodsuplist param is null");
			return null;
		}
		
		DisDgoodsuplistDomain disDgoodsuplistDomain = new DisDgoodsuplistDomain();
		// The type, channel type and sort fields are fixed values for every list entry built here.
		disDgoodsuplistDomain.setDgoodsuplistType("0");
		disDgoodsuplistDomain.setChannelCode(disChannel.getChannelCode());
		disDgoodsuplistDomain.setChannelName(disChannel.getChannelName());
		disDgoodsuplistDomain.setChannelType("2");
		disDgoodsuplistDomain.setChannelSort("0");
		disDgoodsuplistDomain.setMemberCode(rsSkuDomain.getMemberCcode());
		disDgoodsuplistDomain.setMemberName(rsSkuDomain.getMemberCname());
		// The member and main-member fields are both filled from the SKU's memberCcode and
		// memberCname.
		disDgoodsuplistDomain.setMemberMcode(rsSkuDomain.getMemberCcode());
		disDgoodsuplistDomain.setMemberMname(rsSkuDomain.getMemberCname());
		disDgoodsuplistDomain.setTenantCode(disChannel.getTenantCode());
		// Both skuNo and goodsNo take the SKU number.
		disDgoodsuplistDomain.setSkuNo(rsSkuDomain.getSkuNo());
		disDgoodsuplistDomain.setGoodsName(rsSkuDomain.getSkuName());
		disDgoodsuplistDomain.setGoodsNo(rsSkuDomain.getSkuNo());
		// This second setGoodsName runs after the first, so the entry keeps the SKU's goodsName
		// and the skuName set above is replaced.
		disDgoodsuplistDomain.setGoodsName(rsSkuDomain.getGoodsName());
		// The caller-supplied name becomes the display name and is required to be non-blank.
		disDgoodsuplistDomain.setGoodsShowname(name);
		disDgoodsuplistDomain.setClasstreeShopcode(rsSkuDomain.getClasstreeShopcode());
		disDgoodsuplistDomain.setClasstreeShopname(rsSkuDomain.getClasstreeShopname());
		// Logs the shop class code and name from the SKU beside the copied values at error level,
		// which makes the copy visible in the log.
		logger.error(SYS_CODE + " buildDisDgoodsuplist ;  skuCode:" + rsSkuDomain.getSkuCode() + " shopCode" + rsSkuDomain
				.getClasstreeShopcode() + ":" + disDgoodsuplistDomain.getClasstreeShopcode() + " shopName:" + rsSkuDomain
				.getClasstreeShopname() + ":" + disDgoodsuplistDomain.getClasstreeShopname());
		
		return disDgoodsuplistDomain;
	}
	
	@Override
	public String getPrice(String tenantCode,  String skuNo) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Tenant-level price query. skuNo is optional and left out when blank.
		String channelApiCode = "cmc.disGoods.getPrice";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(skuNo)){
			param.put("skuNo", skuNo);
		}
	
		// No member is passed to sendCall for these tenant-level price and state queries.
		return (String) sendCall(param, channelApiCode, null,
		tenantCode);
	}
	
	@Override
	public String checkAreaLimitList(String tenantCode,  String skuNo, String areaStr) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Area limit check. skuNo and areaStr are each forwarded only when they are non-blank.
		String channelApiCode = "cmc.disGoods.checkAreaLimitList";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(skuNo)){
			param.put("skuNo", skuNo);
		}
		if(StringUtils.isNotBlank(areaStr)){
			param.put("areaStr", areaStr);
		}
	
		return (String) sendCall(param, channelApiCode, null,
		tenantCode);
	}
	
	@Override
	public String getSkuStateList(String tenantCode,  String skuNo) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// SKU state query with an optional skuNo and no member.
		String channelApiCode = "cmc.disGoods.getSkuStateList";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("tenantCode", tenantCode);
		if(StringUtils.isNotBlank(skuNo)){
			param.put("skuNo", skuNo);
		}
	
		return (String) sendCall(param, channelApiCode, null,
		tenantCode);
	}
	
	/**
	 * Checks a list of goods for an area. areaStr and memberCode are not checked and are put into
	 * param as given.
	 */
	@Override
	public String checkGoods(List<CheckGoodsBean> whGoodsBeanList, String areaStr,
			String memberCode, String tenantCode) {
		// An empty goods list short-circuits to null before the tenant check.
		if (ListUtil.isEmpty(whGoodsBeanList)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		String channelApiCode = "cmc.disGoods.checkGoods";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("channelApiCode", channelApiCode);
		param.put("whGoodsBeanList", whGoodsBeanList);
		param.put("areaStr", areaStr);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		return (String) sendCall(param, channelApiCode, memberCode,
		tenantCode);
	}

    /**
     * 获取vop商品信息
     *
     * @param memberCode
     * @param tenantCode
     * @param SkuIds
     * @return
     */
    @Override
    public HtmlJsonReBean importVopGoods(String memberCode, String tenantCode, String SkuIds) {
    	// This is the synchronous import. It repeats the checks and preparation that the send path
    	// does, then calls sendComSaveGoods directly. Each failure returns an "error"
    	// HtmlJsonReBean instead of null.
    	final String FUNC_CODE = SYS_CODE + ".importVopGoods ----> ";
    	// The start marker and the later step markers are written at error level. Most of them
    	// carry the value just obtained, which traces each stage of the import.
    	logger.error(FUNC_CODE+"start");

    	if (StringUtils.isBlank(tenantCode)){
            // Each rejection echoes memberCode, tenantCode and SkuIds in the bean's messages, so
            // the caller sees the inputs that were refused.
            return new HtmlJsonReBean("error", "tenantCode is null").putMsg("memberCode",memberCode).putMsg("tenantCode",tenantCode).putMsg("SkuIds",SkuIds);
        }
        if(StringUtils.isBlank(SkuIds)) {
            return new HtmlJsonReBean("error", "SkuIds is null").putMsg("memberCode",memberCode).putMsg("tenantCode",tenantCode).putMsg("SkuIds",SkuIds);
        }
        // The same api code as sendgetImportGoods is used, so the configuration and api parameters
        // resolved below are those of that operation.
        String channelApiCode = "cmc.disGoods.sendgetImportGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        param.put("SkuIds", SkuIds);
        
        // The channel must exist before the exclusion check, because the exclusion list is read
        // with the channel's own tenant and channel codes.
        String channelCode = getChannelCode();
        // The channel is looked up by tenant and by the inherited channel code. A missing record
        // returns an error bean naming both codes.
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        logger.error(FUNC_CODE+"disChannel",disChannel);
        if (null == disChannel) {
        	logger.error(FUNC_CODE +".disChannel", tenantCode +"-"+ channelCode);
            return new HtmlJsonReBean("error", tenantCode +"-"+ channelCode +" 渠道为空");
        }
        //判断是否是排除店铺
        if(StringUtils.isNotBlank(memberCode)) {
            // shoppingId is put into param even when it is blank, so the channel implementation
            // always sees the key when a member is given.
            String shoppingId = getShoppingId(tenantCode, channelCode, memberCode);
            logger.error(FUNC_CODE+"shoppingId",shoppingId);
            // The shop id is put under "shoppingId", the same key that sendComParam reads for its
            // exclusion check.
            param.put("shoppingId", shoppingId);
            if(StringUtils.isNotBlank(shoppingId)) {
                String excStr = getExcShopping(disChannel.getTenantCode(), disChannel.getChannelCode());
                // This uses the same whole-token rule as sendComParam: the id must occur in
                // the exclusion string as a whole token.
                if(StringUtils.isNotBlank(excStr) && containsShopId(excStr, shoppingId)){
                	logger.error(FUNC_CODE+"excStr.n", excStr + "-" + disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
                    // An excluded shop returns an empty bean, not an error, so the caller treats
                    // the skip as a normal result.
                    return new HtmlJsonReBean();
                }else{
                	logger.error(FUNC_CODE+"excStr.y", excStr + "-" + disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
                }
            }
        }
        // The external member id comes from the channel's own member code, not from the memberCode
        // argument. It is added only when it is non-blank.
        String outMember = getOutMemId(tenantCode, channelCode, disChannel.getMemberCode());
        	logger.error(FUNC_CODE+"outMember",outMember);
        if(StringUtils.isNotBlank(outMember)) {
            param.put("outMember", outMember);
        }
        
        // Configuration is required. Without it no parameters are built and no signing is
        // attempted.
        Map<String, String> configMap =  getChannelConfig(tenantCode, channelCode, channelApiCode);
        	logger.error(FUNC_CODE+"configMap",configMap);
        if(MapUtil.isEmpty(configMap)){
        	logger.error(FUNC_CODE+".configMap", tenantCode + "-"+channelCode +"-"+ channelApiCode);
            return new HtmlJsonReBean("error", tenantCode + "-"+channelCode +"-"+ channelApiCode + " 未配置渠道信息");
        }
        // API parameters are resolved from param, so shoppingId and outMember must already be in
        // param at this point.
        Map<String, Object> sendParam = getApiparamAll(param, channelCode, channelApiCode, tenantCode);
        	// An empty result means the api parameters could not be resolved. The error log also
        	// prints the configuration map for diagnosis.
        	logger.error(FUNC_CODE+"sendParam",sendParam);
        if(MapUtil.isEmpty(sendParam)){
        	logger.error(FUNC_CODE +".sendParam", tenantCode + "-"+channelCode +"-"+ channelApiCode + ":"+configMap.toString());
            return new HtmlJsonReBean("error", tenantCode + "-"+channelCode +"-"+ channelApiCode + " 参数解析异常");
        }

        // buildComParam dispatches on this fixed non-category code to buildComGoodsParam. Its
        // output becomes the map that is signed and then sent.
        Map<String, Object> sendhttpParam = this.buildComParam(channelApiCode, disChannel,sendParam, configMap, param);
        	logger.error(FUNC_CODE+"sendhttpParam",sendhttpParam);
        // Signing must return exactly "SUCCESS". Any other text is returned to the caller as the
        // error message, and nothing is sent.
        String msg = getDisSignService().sign(sendhttpParam, configMap);
        	logger.error(FUNC_CODE+"msg"+msg);
        if(!"SUCCESS".equals(msg)) {
        	logger.error(FUNC_CODE+".sign ", msg + " == " + configMap + " == " + sendhttpParam + "=:=" +channelApiCode);
            return new HtmlJsonReBean("error", msg);
        }
        // The "sync" flag is added only after signing and only on this path. sendComSaveGoods can
        // use it to tell a synchronous import from a queued one.
        param.put("sync", true);
        logger.error(FUNC_CODE+"param",param);
        // The hook's String result is wrapped in a new bean, so this path returns a bean even when
        // the hook returns null.
        return new HtmlJsonReBean(sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param));
    }

    /**
     * 京东-预售库存信息查询接口
     * @param checkGoodsBean
     * @param areaStr
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String orderPredictSkuPromise(CheckGoodsBean checkGoodsBean, String areaStr, String memberCode, String tenantCode) {
        // A null bean or a blank tenant returns null. areaStr and memberCode are not checked.
        if (null == checkGoodsBean) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        // The bean is put into param as an object. sendCall receives it with the area, member and
        // tenant.
        String channelApiCode = "cmc.disGoods.orderPredictSkuPromise";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("checkGoodsBean", checkGoodsBean);
        param.put("areaStr", areaStr);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }
}
