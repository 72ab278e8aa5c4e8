/*
 * Adapts the generic goods-sync flow of DisGoodsBaseService to one delivery channel, whose API
 * takes a JSON body with a token, a "metas" block and a "params" block. The build methods turn
 * local goods classes, goods, SKUs, stock, prices and images into that body. The matching send
 * methods post it to the configured service URL, parse the reply and store the channel-side ids
 * locally. For each API code the base first calls a build method and then passes its result to the
 * matching send method, so the two must agree on codes and keys. createGoods, makeSku,
 * createImageList and createOmaterial assemble the item properties map.
 */
package com.talvibex.laser.service.ext.channel.elm.goods.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.domain.ImageBean;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.elm.ElmConstants;
import com.talvibex.laser.service.ext.channel.elm.domain.ElmResult;
import com.talvibex.laser.service.ext.channel.elm.domain.ElmResultObject;
import com.talvibex.laser.service.ext.channel.elm.domain.OItemCreateProperty;
import com.talvibex.laser.service.ext.channel.elm.domain.OItemIdWithSpecPrice;
import com.talvibex.laser.service.ext.channel.elm.domain.OMaterial;
import com.talvibex.laser.service.ext.channel.elm.domain.OSpec;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService{
	/**
	 * Prefix for every log key written by this class, so log entries can be traced to the method
	 * that wrote them.
	 */
	private String SYS_CODE = "elm.DisGoodsServiceImpl";

	@Override
	protected String getChannelCode() {
		return ElmConstants.channelCode;
	}

	/**
	 * Returns null when any input map is empty or the channel is null, so nothing is sent for
	 * incomplete input.
	 */
	@Override
	public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if(MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||null==disChannel)
			return null;
		if(MapUtil.isEmpty(param))
			return null;
		// The member code from the call wins; the channel's own member code is only the fallback
		// used to fetch the token.
		String memberCode=(String) param.get("memberCode");
		if(StringUtils.isBlank(memberCode))
			memberCode=disChannel.getMemberCode();
		sendParam.put("token", this.getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),memberCode));	
		Map<String, Object> metasmap=new HashMap<>();
		metasmap.put("app_key", configMap.get("key"));
		// The timestamp is in whole seconds: 1234567890 ms becomes 1234567.
		metasmap.put("timestamp", new Date().getTime()/1000);
		sendParam.put("metas", metasmap);

		//将接口参数从sendParam移入params，分类的parentId换成饿了么的分类ID
		Map<String, Object> params=new HashMap<>();
		// Without an api-param list the body keeps token and metas but gets no "params" entry at
		// all.
		List<DisChannelApiparam>apiparamList=(List<DisChannelApiparam>) param.get("apiparamList");;
		if(ListUtil.isEmpty(apiparamList)) return sendParam;
		// Each configured key is removed from the top level and put under "params", so no value is
		// sent in both places.
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			// For class save or update, the local parent class code is replaced by the channel's
			// category id found through getCategoryId, because the channel only knows its own ids.
			if(("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)||"cmc.disGoods.updateSendGoodsClass".equals(channelApiCode))&&"parentId".equals(disChannelApiparam.getChannelApiparamKey())){
				String parentId=(String) sendParam.remove(disChannelApiparam.getChannelApiparamKey());
				String elmParentId = this.getCategoryId((String)param.get("tenantCode"),(String)param.get("memberCode"),(String)param.get("channelCode"), parentId);
				params.put(disChannelApiparam.getChannelApiparamKey(), elmParentId);
			}else
				params.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		sendParam.put("params", params);	
		return sendParam;
	}

	/**
	 * Returns "ERROR" for missing input, a blank URL, a failed post or an empty reply. An
	 * unparseable reply is returned as is, a channel error gives its message, and success gives
	 * "SUCCESS".
	 */
	@Override
	public String sendComSaveGoodsClass(String channelApiCode,DisChannel disChannel, 
			Map<String, Object> sendhttpParam,Map<String, String> configMap, Map<String, Object> param) {
		if(null==disChannel ||null ==sendhttpParam||null==configMap) return "ERROR";
			String url = configMap.get(ElmConstants.serviceUrl);
			if (StringUtils.isBlank(url))  {
				 this.logger.error(SYS_CODE + ".sendComSaveGoodsClass.url",url + ":" + sendhttpParam.toString()+":"+configMap.toString());
				 return "ERROR";
			}
			String json = null;
			try {
				// Both timeouts passed here are 30000.
				json = WebUtils.doPostJson(url, sendhttpParam,30000,30000, null);
				
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendComSaveGoodsClass.e", url + ":" + sendhttpParam.toString()+":"+configMap.toString(),e);
				return "ERROR";
			}
			if (StringUtils.isBlank(json)) {
				this.logger.error(SYS_CODE + ".sendStoreEndParam.json",url + ":" + sendhttpParam.toString()+":"+configMap.toString());
				return "ERROR";
			}
			ElmResult elmResult=make(json);
			if(null==elmResult)
				return json;
			if(null != elmResult.getError())			//返回错误	
				return elmResult.getError().getMessage();
			// Only a new class gets an id from the channel; it is read as an Integer from
			// result.id and saved against the local class code, so later calls such as
			// getCategoryId can map the class to it.
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){	
				  String id = String.valueOf((Integer)elmResult.getResult().get("id"));
				  this.saveClassDictionary(disChannel, (String)param.get("memberCode"),((RsGoodsClassDomain)param.get("rsGoodsClassDomain")).getGoodsClassCode(), id, (String)param.get("tenantCode"));
			}
			return "SUCCESS";	
	}

	/**
	 * Parses replies whose result is a single value rather than a map, as the image upload
	 * returns. A blank reply is logged and gives null.
	 */
	private ElmResultObject makeObject(String json) {
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".makeObject.json");
			return null;
		}
		ElmResultObject elmResult = JsonUtil.buildNormalBinder().getJsonToObject(json, ElmResultObject.class);
		if (null == elmResult)
			return null;
		return elmResult;
	}

	/**
	 * Parses replies whose result is a map, as goods, SKU and class calls return. A blank reply or
	 * a failed parse gives null.
	 */
	private ElmResult make(String json) {
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".make.json");
			return null;
		}
		ElmResult elmResult = JsonUtil.buildNormalBinder().getJsonToObject(json, ElmResult.class);
		if (null == elmResult)
			return null;
		return elmResult;
	}
	/**
	 *组装sku列表
	 * @param rsResourceGoodsReDomain
	 * @param properties
	 * @param check	 如果为true则要在饿了么检查存不存在
	 * @return
	 */
	private boolean makeSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<OItemCreateProperty, Object> properties,boolean check) {
		// Returns false when there is no goods, no SKU list or no properties map, and also when
		// every SKU was skipped. On false the caller drops the whole item.
		if (null == rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())||MapUtil.isEmpty(properties))
			return false;
		List<OSpec> oSpecs=new ArrayList<OSpec>();
		DecimalFormat formatter = new DecimalFormat("#.##");
		// One map is reused for every SKU; each pass overwrites its three keys before the lookup.
		Map<String, Object> param=new HashMap<>();
		for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
			// In add mode each SKU is looked up on the channel first. A "SUCCESS" answer means it
			// already exists there, so it is logged and left out of the specs.
			if(check){
				param.put("skuCode", rsSkuDomain.getSkuCode());
				param.put("skuNo", rsSkuDomain.getSkuNo());
				param.put("rsSkuDomain", rsSkuDomain);
				// memberCcode is used when set, otherwise memberCode.
				String reust = this.getSendGoods(param,StringUtils.isBlank(rsResourceGoodsReDomain.getMemberCcode()) ? rsResourceGoodsReDomain.getMemberCode() : rsResourceGoodsReDomain.getMemberCcode(),rsResourceGoodsReDomain.getTenantCode());
				if(StringUtils.isNotBlank(reust) && "SUCCESS".equals(reust)){
					logger.error(SYS_CODE + ".makeSku.checkexist", param.toString());
					continue;
				}
			}
			OSpec oSpec=new OSpec();
			// A SKU with no channel code yet is sent with spec id 0.
			oSpec.setSpecId(StringUtils.isNotBlank(rsSkuDomain.getSkuEocode())?Long.valueOf(rsSkuDomain.getSkuEocode()):0l);
			oSpec.setName(rsSkuDomain.getSkuName());
			// The price is rounded to two decimals by formatting then parsing back, e.g. 12.3456
			// becomes "12.35" and then 12.35.
			oSpec.setPrice(Double.valueOf(formatter.format(rsSkuDomain.getPricesetNprice())));
			oSpec.setStock(null == rsSkuDomain.getGoodsSupplynum() ? 0 : rsSkuDomain.getGoodsSupplynum().intValue());
			// Max stock is fixed at 999, and stock status and activity level at 0, for every spec.
			oSpec.setMaxStock(999);
			oSpec.setStockStatus(0);
			oSpec.setOnShelf(null == rsSkuDomain.getDataOpbillstate() ? 0 :rsSkuDomain.getDataOpbillstate().intValue());
			// The SKU number goes into extendCode. sendComSaveGoods later reads extendCode from
			// the returned specs to match each channel spec id to its local SKU.
			oSpec.setExtendCode(rsSkuDomain.getSkuNo());//扩展编码	
			// Falls back to the SKU number when the SKU has no barcode.
			oSpec.setBarCode(StringUtils.isBlank(rsSkuDomain.getSkuBarcode())?rsSkuDomain.getSkuNo():rsSkuDomain.getSkuBarcode());
			oSpec.setWeight(null == rsSkuDomain.getGoodsSupplyweight() ? 0 : rsSkuDomain.getGoodsSupplyweight().intValue());
			oSpec.setActivityLevel(0);
			oSpec.setPid(null == rsSkuDomain.getSkuOldcode() ? null :Long.valueOf(rsSkuDomain.getSkuOldcode()));//父规格ID
			oSpecs.add(oSpec);
		}
		if(ListUtil.isEmpty(oSpecs))
			return false;
		properties.put(OItemCreateProperty.specs, oSpecs);
		return true;
	}

	/**
	 * Maps each goods file name to its channel image code through getFileOcode. Files without a
	 * code are dropped, and an empty or null input list gives null instead of an empty list.
	 */
	private List<String> createImageList(DisChannel disChannel, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if(ListUtil.isEmpty(rsGoodsFileDomainList))
			return null;
		List<String> imageList=new ArrayList<>();
		String code="";
		for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
			code = this.getFileOcode(disChannel, rsGoodsFileDomain.getGoodsFileName(), this.getChannelCode(), rsGoodsFileDomain.getTenantCode());
			if (StringUtils.isNotBlank(code))
				imageList.add(code);
		}
		return imageList;
	}
	/**
	 * 组装商品信息
	 * @param disChannel
	 * @param rsResourceGoodsReDomain
	 * @param check 商品添加 如果为true则要在饿了么检查存不存在
	 * @return
	 */
	private Map<OItemCreateProperty, Object> createGoods(DisChannel disChannel,RsResourceGoodsReDomain rsResourceGoodsReDomain,boolean check) {
		if(null==disChannel ||null ==rsResourceGoodsReDomain) return null;
		Map<OItemCreateProperty, Object> properties=new HashMap<>();
		// The display name is used when set, otherwise the goods name.
		properties.put(OItemCreateProperty.name, StringUtils.isBlank(rsResourceGoodsReDomain.getGoodsShowname())?rsResourceGoodsReDomain.getGoodsName():rsResourceGoodsReDomain.getGoodsShowname());
		properties.put(OItemCreateProperty.description, rsResourceGoodsReDomain.getGoodsRemark());
		// The main picture path is turned into its channel image code the same way as the extra
		// images.
		properties.put(OItemCreateProperty.imageHash, getFileOcode(disChannel, rsResourceGoodsReDomain.getDataPicpath(), this.getChannelCode(), rsResourceGoodsReDomain.getTenantCode()));
		if(!makeSku(rsResourceGoodsReDomain, properties,check)) return null;
		// Minimum purchase quantity defaults to 1 when the goods has none.
		properties.put(OItemCreateProperty.minPurchaseQuantity, null == rsResourceGoodsReDomain.getGoodsMinnum() ? 1 :rsResourceGoodsReDomain.getGoodsMinnum().intValue());
		properties.put(OItemCreateProperty.unit, rsResourceGoodsReDomain.getPartsnameNumunit());//单位
		properties.put(OItemCreateProperty.setMeal, 1);
		List<String> imageList = this.createImageList(disChannel, rsResourceGoodsReDomain.getRsGoodsFileDomainList());
		properties.put(OItemCreateProperty.imageHashs, imageList);
		List<OMaterial> oMaterials = this.createOmaterial(rsResourceGoodsReDomain);
		properties.put(OItemCreateProperty.materials, oMaterials);
		return properties;
	}

	/**
	 * Always returns a single material with a fixed id and name for any non-null goods; the goods
	 * fields are not read.
	 */
	private List<OMaterial> createOmaterial(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if(null==rsResourceGoodsReDomain)
		    return null;
		List<OMaterial> oMaterialList=new ArrayList<OMaterial>();
		OMaterial oMaterial = new OMaterial();
		oMaterial.setId(26042l);
		oMaterial.setName("其它");
		oMaterialList.add(oMaterial);
		return oMaterialList;
	}

	@Override
	public Map<String, Object> buildComGoodsParam(String channelApiCode,DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// Unlike the class variant, this method has no empty-input checks before reading param,
		// disChannel and configMap.
		String memberCode=(String) param.get("memberCode");
		if(StringUtils.isBlank(memberCode))
			memberCode=disChannel.getMemberCode();
		sendParam.put("token", this.getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),memberCode));
		Map<String, Object> metasmap=new HashMap<>();
		metasmap.put("app_key", configMap.get("key"));
		metasmap.put("timestamp", new Date().getTime()/1000);
		sendParam.put("metas", metasmap);
		//将接口参数从sendParam移入params
		Map<String, Object> params=new HashMap<>();
		List<DisChannelApiparam>apiparamList=(List<DisChannelApiparam>) param.get("apiparamList");;
		if(ListUtil.isEmpty(apiparamList)) return sendParam;
		// The api-param keys move from the top level into "params" first; the branches below then
		// add more entries.
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			params.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		// An image upload sends the raw image bytes Base64-encoded under "images"; a missing bean
		// or image gives null and no call.
		if("cmc.disGoods.uploadImage".equals(channelApiCode)){	//同步图片
			ImageBean imageBean=(ImageBean) param.get("imageBean");		
			if(null==imageBean||null==imageBean.getImage()) {
				logger.error(SYS_CODE + ".buildComGoodsParam.imageBean");
				return null;
			}
			String images=Base64.encodeBase64String(imageBean.getImage());
			params.put("images", images);
		}else if("cmc.disGoods.saveSendGoods".equals(channelApiCode)||"cmc.disGoods.updateSendGoods".equals(channelApiCode)){	 //添加/更新商品
			RsResourceGoodsReDomain rsResourceGoodsReDomain=(RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
			// Adding checks the channel for existing SKUs through makeSku; updating skips that
			// check and names the item through itemId.
			boolean check = true;		//商品添加 如果为true则要在饿了么检查存不存在
			if("cmc.disGoods.updateSendGoods".equals(channelApiCode))
				check = false;
			Map<OItemCreateProperty, Object> properties = createGoods(disChannel,rsResourceGoodsReDomain,check);
			if(MapUtil.isEmpty(properties))
				return null;

			if("cmc.disGoods.updateSendGoods".equals(channelApiCode))	//更新商品
				params.put("itemId", rsResourceGoodsReDomain.getGoodsEocode());		
			// The category id is taken as given in param, with no lookup, for goods save and
			// update.
			params.put("categoryId", param.get("categoryId"));
			params.put("properties", properties);
		}else if("cmc.disGoods.saveSendSku".equals(channelApiCode)||"cmc.disGoods.updateSendSku".equals(channelApiCode)){	//添加/更新SKU
			RsSkuDomain rsSkuDomain=(RsSkuDomain) param.get("rsSkuDomain");
			if(null==rsSkuDomain){
				logger.error(SYS_CODE + ".buildComGoodsParam.rsSkuDomain.isNull ： ", param.toString());
				return null;
			}
			// The goods is read under "rsResourceGoodsDomain" here, not "rsResourceGoodsReDomain"
			// as in the goods branch.
			RsResourceGoodsReDomain rsResourceGoodsReDomain=(RsResourceGoodsReDomain) param.get("rsResourceGoodsDomain");
			if(null==rsResourceGoodsReDomain){
				logger.error(SYS_CODE + ".buildComGoodsParam.rsResourceGoodsReDomain.isNull ： ", param.toString());
				return null;
			}
			// When no category id is given, it is looked up from the SKU's shop class code; if
			// both are blank nothing is sent.
			String categoryId=(String) param.get("categoryId");		
			if(StringUtils.isBlank(categoryId))
				categoryId = this.getCategoryId(disChannel.getTenantCode(),memberCode,disChannel.getChannelCode(), rsSkuDomain.getClasstreeShopcode());
			if (StringUtils.isBlank(categoryId)) {
				logger.error(SYS_CODE + ".buildComGoodsParam.categoryId is null ： ", param.toString());
				return null;
			}
			// The goods' SKU list is replaced by just this SKU, so the item properties carry only
			// the one spec being added or updated.
			rsResourceGoodsReDomain.setRsSkuDomainList(Arrays.asList(rsSkuDomain));
			boolean check = true;		//商品添加 如果为true则要在饿了么检查存不存在
			if("cmc.disGoods.updateSendSku".equals(channelApiCode)){
				check = false;
				params.put("itemId", rsResourceGoodsReDomain.getGoodsEocode());	
			}
			Map<OItemCreateProperty, Object> properties = createGoods(disChannel,rsResourceGoodsReDomain,check);
			if(MapUtil.isEmpty(properties))
				return null;
			
			params.put("categoryId", categoryId);						
			params.put("properties", properties);
		}else if ("cmc.disGoods.getSendGoods".equals(channelApiCode)){	 //获取饿了么的商品
			params.put("shopId", param.get("shoppingId"));
			params.put("extendCode",param.get("skuNo"));
		}else if ("cmc.disGoods.getSendGoodsClass".equals(channelApiCode)){
		}else if ("cmc.disGoods.updateSendSkuNum".equals(channelApiCode)){
			if(null==param.get("goodsSupplynum")||null==param.get("skuEocode")){
				logger.error(SYS_CODE + ".buildComGoodsParam.goodsSupplynum",param.toString());
				if(null==param.get("goodsSupplynum"))
					return null;
			}
			DecimalFormat formatter = new DecimalFormat("#");
			Map<Long, Integer> stockMap=new HashMap<>();
			// A missing skuEocode becomes key 0. A missing goodsSupplynum is logged above and
			// the method returns null. The "#" pattern rounds the
			// stock to a whole number, e.g. 7.6 gives 8.
			stockMap.put(null==(String) param.get("skuEocode")? 0l : Long.valueOf((String) param.get("skuEocode")), Integer.valueOf(formatter.format((param.get("goodsSupplynum")))));
			// The stock map has exactly one entry, channel spec id to whole-number stock.
			params.put("stockMap", stockMap);			
		}else if ("cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)){
			// The price update sends a list with one item, whose price map has one entry keyed by
			// the channel SKU code as a string. A missing goods code becomes item id 0.
			List<OItemIdWithSpecPrice> oItemIdWithSpecPriceList=new ArrayList<>();
			Map<String, Double> priceMap = new HashMap<>();
			OItemIdWithSpecPrice oItemIdWithSpecPrice=new OItemIdWithSpecPrice();
			oItemIdWithSpecPriceList.add(oItemIdWithSpecPrice);
			oItemIdWithSpecPrice.setItemId(null==(String) param.get("goodsEocode")? 0l : Long.valueOf((String) param.get("goodsEocode")));		//商品ID
			oItemIdWithSpecPrice.setPriceMap(priceMap);
			DecimalFormat formatter = new DecimalFormat("#.##");
			// The price is rounded to two decimals as in makeSku, e.g. 9.999 becomes 10.
			priceMap.put((String) param.get("skuEocode"), Double.valueOf(formatter.format(param.get("pricesetNprice"))));		//Sku集合的对象。key:skuid,value：price
			params.put("shopId", param.get("shoppingId"));		//店铺ID
			params.put("specPrices", oItemIdWithSpecPriceList);		//Sku集合的对象。key:skuid,value：price
		}	
		sendParam.put("params", params);	
		return sendParam;
	}

	/**
	 * 是否成功
	 */
	@Override
	public String sendComSaveGoods(String channelApiCode,DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {	
		// An empty body for a goods add is treated as success before any other check, since
		// buildComGoodsParam leaves nothing to send when no spec is left to add.
		if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)&&MapUtil.isEmpty(sendhttpParam))	//推送商品无发送参数时直接返回成功
			return "SUCCESS";
		if(null==disChannel ||null ==sendhttpParam||null==configMap)
			return "ERROR";
		String url = configMap.get(ElmConstants.serviceUrl);
		if (StringUtils.isBlank(url))  {
			 this.logger.error(SYS_CODE + ".sendComSaveGoods.url",url + ":" + sendhttpParam.toString()+":"+configMap.toString());
			 return "ERROR";
		}
		String json = null;
		try {
			json = WebUtils.doPostJson(url, sendhttpParam,30000,30000, null);
			
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComSaveGoods.e", url + ":" + sendhttpParam.toString()+":"+configMap.toString(),e);
			return "ERROR";
		}
		if (StringUtils.isBlank(json)) {
			this.logger.error(SYS_CODE + ".sendComSaveGoods.json",url + ":" + sendhttpParam.toString()+":"+configMap.toString());
			return "ERROR";
		}
		//反回图片路径
		if("cmc.disGoods.uploadImage".equals(channelApiCode)){
			ElmResultObject elmResult=makeObject(json);
			if(null==elmResult)
				return "ERROR";
			if(null != elmResult.getError())			//返回错误	
				return elmResult.getError().getMessage();
			String code=(String) elmResult.getResult();
			return code;
		}
    	ElmResult elmResult=make(json);
    	if(null==elmResult)
    		return "ERROR";
    	if(null != elmResult.getError()){			//返回错误	
    		// Channel errors are logged with code, message, URL and the full body as JSON, and the
    		// message is returned as the result.
    		logger.error(SYS_CODE + ".sendComSaveGoods.elmResult",elmResult.getError().getCode()+"="+elmResult.getError().getMessage()+"="+url + ":" + JsonUtil.buildNormalBinder().toJson(sendhttpParam)+":"+configMap.toString());
    		return elmResult.getError().getMessage();
    	}
    	// A lookup counts as found only when the result map is non-empty, so any result other than
    	// "SUCCESS" means the item was not found.
    	if("cmc.disGoods.getSendGoods".equals(channelApiCode)){	//获取饿了么的商品
    		if(MapUtil.isEmpty(elmResult.getResult()))
    			return "ERROR";
			return "SUCCESS";	
		}
		//商品
    	if("cmc.disGoods.saveSendGoods".equals(channelApiCode)){	
			RsResourceGoodsReDomain rsResourceGoodsReDomain=(RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
			if(null==rsResourceGoodsReDomain){
				logger.error(SYS_CODE + ".sendComSaveGoods.rsResourceGoodsReDomain", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
				return "ERROR";
			}
			 // After an add, the channel's item id is read as an Integer from result.id and stored
			 // against the goods number and code. The channel's id for each spec is stored against
			 // the extendCode it echoes back.
			 saveGoods(disChannel, disChannel.getChannelCode(),rsResourceGoodsReDomain.getGoodsNo(),rsResourceGoodsReDomain.getGoodsCode(), String.valueOf((Integer)elmResult.getResult().get("id")),rsResourceGoodsReDomain.getTenantCode(),rsResourceGoodsReDomain.getMemberCcode());
			List<Map<String, Object>> skuList=(List<Map<String, Object>>) elmResult.getResult().get("specs");
			if(ListUtil.isNotEmpty(skuList))
				for (Map<String, Object> map : skuList) {
					saveSku(disChannel, disChannel.getChannelCode(), (String)map.get("extendCode"), null,String.valueOf(map.get("specId")), rsResourceGoodsReDomain.getTenantCode() ,rsResourceGoodsReDomain.getMemberCcode());
				}
		}	
		//sku
    	if("cmc.disGoods.saveSendSku".equals(channelApiCode)){	
				// Adding a SKU records only the returned spec ids; no goods id is saved in this
				// branch.
				RsSkuDomain rsSkuDomain=(RsSkuDomain) param.get("rsSkuDomain");
				if(null==rsSkuDomain){
					logger.error(SYS_CODE + ".sendComSaveGoods.rsSkuDomain", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
					return "ERROR";
				}
				List<Map<String, Object>> skuList=(List<Map<String, Object>>) elmResult.getResult().get("specs");
				if(ListUtil.isNotEmpty(skuList))
					for (Map<String, Object> map : skuList) {
						saveSku(disChannel, disChannel.getChannelCode(), (String)map.get("extendCode"), null, String.valueOf(map.get("specId")) , rsSkuDomain.getTenantCode(), rsSkuDomain.getMemberCcode());
					}
		} 
    	// For lookups, ids are recorded only where the local SKU has none yet: the goods id when
    	// its goods channel code is blank, and spec ids when its SKU channel code is blank.
    	if("cmc.disGoods.getSendGoods".equals(channelApiCode)||"cmc.disGoods.getSendSku".equals(channelApiCode)){
    		RsSkuDomain rsSkuDomain=(RsSkuDomain) param.get("rsSkuDomain");
    		//商品
    		if(StringUtils.isBlank(rsSkuDomain.getGoodsEocode())){
    			 saveGoods(disChannel, disChannel.getChannelCode(),rsSkuDomain.getGoodsNo(),rsSkuDomain.getGoodsCode(), String.valueOf((Integer)elmResult.getResult().get("id")),rsSkuDomain.getTenantCode(),rsSkuDomain.getMemberCcode());
    		}
    		//sku
    		if(StringUtils.isBlank(rsSkuDomain.getSkuEocode())){
				List<Map<String, Object>> skuList=(List<Map<String, Object>>) elmResult.getResult().get("specs");
				if(ListUtil.isNotEmpty(skuList))
					for (Map<String, Object> map : skuList) {
						saveSku(disChannel, disChannel.getChannelCode(), (String)map.get("extendCode"), null,String.valueOf(map.get("specId")), rsSkuDomain.getTenantCode(), rsSkuDomain.getMemberCcode());
					}
    		}
    	}	
		return "SUCCESS";
	}

	
	/**
	 * Prints the two-step price rounding used in makeSku for a sample value; "100.11" survives it
	 * unchanged.
	 */
	public static void main(String[] args) {
		DecimalFormat formatter = new DecimalFormat("#.##");
		System.out.println(formatter.format(Double.valueOf(formatter.format(new BigDecimal("100.11")))));
	}

	/**
	 * The shop platform has none of the goods calls the base sends here (extended goods, goods
	 * detail, put on or off): nothing is sent and there is no answer.
	 */
	@Override
	public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}
}
