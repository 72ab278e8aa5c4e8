/*
 * Turns a goods-detail JSON reply into a RsResourceGoodsDomain with its property, file, spec-value
 * and SKU lists. makeDomain parses the body into a second instance of this class, copies that
 * instance onto this one, then checks code.errcode. When errcode is "0" it passes the data map to
 * makeRsResourceGoodsDomain and marks success. Otherwise it records errmsg and errcode as the
 * failure. Callers read the result through getRsResourceGoodsDomain after makeDomain has run, and
 * read the outcome through the SupperResponse success, message and error-code setters this class
 * fills.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.rs;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.util.ObjectUtils;

public class QueryGoodsInfoResponse extends SupperResponse{


	/**
	 * Prefix for every log key written by this class.
	 */
	private static String SYS_CODE = "QueryGoodsResponse";
	
	/**
	 * 日志
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsInfoResponse.class);
	/**
	 * Raw status object of the reply; makeDomain reads errcode and errmsg from it.
	 */
	public Map<String, Object> code;
	/**
	 * Raw goods object of the reply, passed whole to makeRsResourceGoodsDomain on success.
	 */
	public Map<String, Object> data;
	
	public Map<String, Object> getCode() {
		return code;
	}
	public void setCode(Map<String, Object> code) {
		this.code = code;
	}
	public Map<String, Object> getData() {
		return data;
	}
	public void setData(Map<String, Object> data) {
		this.data = data;
	}
	

	/**
	 * Built goods record; it stays null until a reply with errcode "0" and a non-empty data map
	 * has been processed.
	 */
	RsResourceGoodsDomain rsResourceGoodsDomain;
	
	public RsResourceGoodsDomain getRsResourceGoodsDomain() {
		return rsResourceGoodsDomain;
	}
	public void setRsResourceGoodsDomain(
			RsResourceGoodsDomain rsResourceGoodsDomain) {
		this.rsResourceGoodsDomain = rsResourceGoodsDomain;
	}
	/**
	 * Three outcomes: an empty body sets failure with a message; a body that parses to null or has
	 * no code object is only logged and leaves the success flag untouched; otherwise errcode
	 * decides between building the domain and recording the error.
	 */
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE+ ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		QueryGoodsInfoResponse queryGoodsResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body,  QueryGoodsInfoResponse.class);
		if (null == queryGoodsResponse || null == queryGoodsResponse.getCode()) {
			logger.error(SYS_CODE+ ".makeDomain.queryGoodsResponse", body);
			return;
		}
		
		try {
			// Copies the parsed reply's properties onto this instance; the success branch below
			// reads data through this.getData(), not from the parsed copy. A copy failure is
			// logged and processing still continues.
			BeanUtils.copyAllPropertys(this, queryGoodsResponse);
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".makeDomain.e", body, e);
		}
		// Success only when errcode equals the string "0"; any other value falls through to the
		// failure path with errmsg and errcode.
		if ("0".equals(queryGoodsResponse.getCode().get("errcode"))) {
			makeRsResourceGoodsDomain(this.getData());
			setSuccess(true);
			return ;
		}
		setSuccess(false);
		setMsg((String)queryGoodsResponse.getCode().get("errmsg"));
		setErrorCode(String.valueOf(queryGoodsResponse.getCode().get("errcode")));
	}
	/**
	 * Maps the reply's goods object onto a new RsResourceGoodsDomain field by field; an empty or
	 * null map leaves rsResourceGoodsDomain as it was.
	 */
	private void makeRsResourceGoodsDomain(Map<String, Object> data){
		if(MapUtil.isEmpty(data)){
			return;
		}
		rsResourceGoodsDomain = new RsResourceGoodsDomain();
		// Channel, member and origin fields are fixed constants, not read from the reply.
		rsResourceGoodsDomain.setChannelCode("plat");
		rsResourceGoodsDomain.setChannelName("plat");
		rsResourceGoodsDomain.setMemberCode("20000210397343");
		rsResourceGoodsDomain.setMemberName("20000210397343");
		rsResourceGoodsDomain.setMemberMcode("20000210397343");
		rsResourceGoodsDomain.setMemberMname("20000210397343");
		rsResourceGoodsDomain.setMemberCcode("webo");
		rsResourceGoodsDomain.setMemberCname("微盟");
		rsResourceGoodsDomain.setMschannelCode("webo");
		rsResourceGoodsDomain.setMschannelName("微盟");
		rsResourceGoodsDomain.setGoodsName((String)data.get("title"));
		// goodsId goes through String.valueOf, so a numeric id such as 12345 becomes "12345";
		// goodsNo is later copied from this value.
		rsResourceGoodsDomain.setGoodsEocode(String.valueOf(data.get("goodsId")));
		rsResourceGoodsDomain.setGoodsClass("plat");
		rsResourceGoodsDomain.setGoodsOrigin("6");
		rsResourceGoodsDomain.setGoodsMinnum(BigDecimal.ONE);
		rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
		// isOnline true gives goodsSp "1" and false gives "0"; isCanSell true gives dataState 1
		// and false gives -1, while dataOpbillstate is 0 either way.
		if((Boolean)data.get("isOnline")){
			rsResourceGoodsDomain.setGoodsSp("1");
		}else{
			rsResourceGoodsDomain.setGoodsSp("0");
		}
		if((Boolean)data.get("isCanSell")){
			rsResourceGoodsDomain.setDataState(1);
			rsResourceGoodsDomain.setDataOpbillstate(0);
		}else{
			rsResourceGoodsDomain.setDataState(-1);
			rsResourceGoodsDomain.setDataOpbillstate(0);
		}
		rsResourceGoodsDomain.setGoodsProperty1(String.valueOf(data.get("subGoodsType")));
		rsResourceGoodsDomain.setGoodsProperty((String)data.get("subTitle"));
		// Unit falls back to "件" when sellUnitTitle is null or empty; for example "箱" is kept as
		// given, and "" becomes "件".
		if(data.get("sellUnitTitle") != null && !StringUtils.isEmpty(String.valueOf(data.get("sellUnitTitle")))){
			rsResourceGoodsDomain.setPartsnameNumunit((String)data.get("sellUnitTitle"));
		}else{
			rsResourceGoodsDomain.setPartsnameNumunit("件");
		}
		
		rsResourceGoodsDomain.setGoodsRemark((String)data.get("goodsDesc"));
		// Only the first entry of categoryList is used, for the class-tree code, name and full
		// name.
		List<Map<String, Object>> classtypeMap=(List<Map<String, Object>>) data.get("categoryList");
		rsResourceGoodsDomain.setClasstreeCode(String.valueOf((Integer)classtypeMap.get(0).get("categoryId")));
		rsResourceGoodsDomain.setClasstreeName((String)classtypeMap.get(0).get("categoryName"));
		rsResourceGoodsDomain.setClasstreeFullName((String)classtypeMap.get(0).get("categoryName"));
		
		Map<String, Object> brandInfo = (Map<String, Object>) data.get("brandInfo");
		// Brand fields are set only when brandInfo is present and non-empty.
		if (MapUtils.isNotEmpty(brandInfo)) {
		rsResourceGoodsDomain.setBrandCode(String.valueOf(brandInfo.get("brandId")));
		rsResourceGoodsDomain.setBrandName((String)brandInfo.get("name"));
		}
		//属性值
		List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
		// One shared list holds all three property sources, told apart by value type: goods
		// properties "1", rights "0", category properties "2".
		rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
		
		//商品属性
		List<Map<String, Object>> propertyMapList = (List<Map<String, Object>>)data.get("goodsPropertyList");
		  //不为空的话
		  if(ListUtil.isNotEmpty(propertyMapList)){
			  for(Map<String, Object> map:propertyMapList){
				  RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
				  rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
				  rsPropertiesValueDomain.setPropertiesName((String)map.get("propName"));
				  rsPropertiesValueDomain.setPropertiesValueType("1");
				  rsPropertiesValueDomain.setPropertiesValueValue((String)map.get("propValueName"));
				  rsPropertiesValueDomain.setPropertiesCode(String.valueOf(map.get("propValueId")));
			  }
		  }
		//权益属性
		List<Map<String, Object>> goodsRightsListMapList = (List<Map<String, Object>>)data.get("goodsRightsList");
		  //不为空的话
		  if(ListUtil.isNotEmpty(goodsRightsListMapList)){
			  for(Map<String, Object> map:goodsRightsListMapList){
				  RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
				  rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
				  rsPropertiesValueDomain.setPropertiesName((String)map.get("propName"));
				  rsPropertiesValueDomain.setPropertiesValueType("0");
				  rsPropertiesValueDomain.setPropertiesValueValue((String)map.get("propValueName"));
				  rsPropertiesValueDomain.setPropertiesCode(String.valueOf(map.get("propValueId")));
			  }
		  }
		//类目属性
        List<Map<String, Object>> categoryPropertyListMapList = (List<Map<String, Object>>)data.get("categoryPropertyList");
		  //不为空的话
		  if(ListUtil.isNotEmpty(categoryPropertyListMapList)){
			  for(Map<String, Object> map:categoryPropertyListMapList){
				  RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
				  rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
				  rsPropertiesValueDomain.setPropertiesName((String)map.get("propName"));
				  rsPropertiesValueDomain.setPropertiesValueType("2");
				  rsPropertiesValueDomain.setPropertiesValueValue((String)map.get("propValueName"));
				  rsPropertiesValueDomain.setPropertiesCode(String.valueOf(map.get("propValueId")));
			  }
		  }
		
		rsResourceGoodsDomain.setGoodsSort((Integer)data.get("sort"));		
		// goodsNo reuses the external goods id set above.
		rsResourceGoodsDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsEocode());
		rsResourceGoodsDomain.setDataPic((String)data.get("defaultImageUrl"));
		
		// The file list always starts with two video entries, sort 1 from goodsVideoImageUrl and
		// sort 2 from goodsVideoUrl, both of type "1" even when the URL is absent. After them
		// comes one entry per image URL with sort 3 and type "0".
		List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
		rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
		RsGoodsFileDomain rsGoodsFileDomain=new RsGoodsFileDomain();
		rsGoodsFileDomainList.add(rsGoodsFileDomain);
		rsGoodsFileDomain.setGoodsFileSort(1);
		rsGoodsFileDomain.setGoodsFilesortName("主视频");
		rsGoodsFileDomain.setGoodsFileName("主视频");
		rsGoodsFileDomain.setGoodsFileUrl((String)data.get("goodsVideoImageUrl"));
		rsGoodsFileDomain.setGoodsFileType("1");
		
		 rsGoodsFileDomain=new RsGoodsFileDomain();
		rsGoodsFileDomainList.add(rsGoodsFileDomain);
		rsGoodsFileDomain.setGoodsFileSort(2);
		rsGoodsFileDomain.setGoodsFilesortName("视频");
		rsGoodsFileDomain.setGoodsFileName("视频");
		rsGoodsFileDomain.setGoodsFileUrl((String)data.get("goodsVideoUrl"));
		rsGoodsFileDomain.setGoodsFileType("1");
		
		List<String> imagerList=(List<String>) data.get("goodsImageUrl");
		if(ListUtil.isNotEmpty(imagerList)){
		
			for(String url:imagerList){
				rsGoodsFileDomain=new RsGoodsFileDomain();
				rsGoodsFileDomainList.add(rsGoodsFileDomain);
				rsGoodsFileDomain.setGoodsFileSort(3);
				rsGoodsFileDomain.setGoodsFilesortName("图片");
				rsGoodsFileDomain.setGoodsFileName("图片");
				rsGoodsFileDomain.setGoodsFileUrl(url);
				rsGoodsFileDomain.setGoodsFileType("0");
				
			}
		 
		}
		// goodsType 1 maps to "00" and any other value maps to "01"; a missing goodsType becomes
		// "null" through String.valueOf and also gives "01".
		if("1".equals(String.valueOf(data.get("goodsType")))){
			//00单品 01组
			rsResourceGoodsDomain.setGoodsType("00");
		}else{
			rsResourceGoodsDomain.setGoodsType("01");
		}
        
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
		rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
        
		
		//规格值
		List<Map<String, Object>> specInfoListMapList = (List<Map<String, Object>>)data.get("specInfoList");
		//不为空的话
		  if(ListUtil.isNotEmpty(specInfoListMapList)){
			  // Each spec yields one spec-value entry per value in its skuSpecValueList, and every
			  // entry carries that spec's specId and specName. For example, spec "color" with
			  // values red and blue gives two entries with the same spec code.
			  for(Map<String, Object> map:specInfoListMapList){
				  List<Map<String, Object>> skuSpecValueListMapList= (List<Map<String, Object>>)map.get("skuSpecValueList");
				  for(Map<String, Object> valueMap:skuSpecValueListMapList){
					  RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
					  rsSpecValueDomainList.add(rsSpecValueDomain);
					  rsSpecValueDomain.setSpecCode(String.valueOf((Number)map.get("specId")));
					  rsSpecValueDomain.setSpecValueType("1");
					  rsSpecValueDomain.setSpecValueValue((String)valueMap.get("specValueName"));
					  rsSpecValueDomain.setSpecName((String)map.get("specName"));
				  }
			  }
		  }
		
		//规格
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
		List<Map<String, Object>> skuListMapList = (List<Map<String, Object>>)data.get("skuList");
		//不为空的话
		  if(ListUtil.isNotEmpty(skuListMapList)){
			  // One RsSkuDomain per SKU, added to the list before its fields are filled.
			  for(Map<String, Object> map:skuListMapList){
				  RsSkuDomain rsSkuDomain = new RsSkuDomain();
				  rsSkuDomainList.add(rsSkuDomain);
				  
				//规格值
				List<Map<String, Object>> skuSpecValueListMapList = (List<Map<String, Object>>)map.get("skuSpecValueList");
				  // The SKU name joins the spec value names with "/"; for example, values "Red"
				  // then "XL" give "Red/XL". The separator is added only once the name is
				  // non-blank.
				  String skuName="";  
				  if(ListUtil.isNotEmpty(skuSpecValueListMapList)){
					  for(Map<String, Object> skumap:skuSpecValueListMapList){
						  if(StringUtils.isNotBlank(skuName)){
							  skuName=skuName+"/";
						  }
						  skuName=skuName+(String)skumap.get("specValueName");
				         }
					  //解决无规格属性值问题
					  if(ListUtil.isEmpty(specInfoListMapList)){
						  for(Map<String, Object> valueMap:skuSpecValueListMapList){
							  RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
							  rsSpecValueDomainList.add(rsSpecValueDomain);
							  rsSpecValueDomain.setSpecCode(String.valueOf((Number)valueMap.get("specId")));
							  rsSpecValueDomain.setSpecValueType("1");
							  rsSpecValueDomain.setSpecValueValue((String)valueMap.get("specValueName"));
							  rsSpecValueDomain.setSpecName((String)valueMap.get("specName"));
						  }  
					  }
				  }else{//解决无规格问题
					  // A SKU with no spec values gets the fixed single spec "s01" / "一份" / "单规格",
					  // and its name becomes the goods name.
					  RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
					  rsSpecValueDomainList.add(rsSpecValueDomain);
					  rsSpecValueDomain.setSpecCode("s01");
					  rsSpecValueDomain.setSpecValueType("1");
					  rsSpecValueDomain.setSpecValueValue("一份");
					  rsSpecValueDomain.setSpecName("单规格");
					  skuName=rsResourceGoodsDomain.getGoodsName();
				  }
				  
				  
				  rsSkuDomain.setSkuName(skuName);
				  // SKU id, barcode and outer code are set only when non-empty by
				  // ObjectUtils.isEmpty, which counts null and "" as empty.
				  if(!ObjectUtils.isEmpty(map.get("skuId"))){
					  rsSkuDomain.setSkuEocode(String.valueOf(map.get("skuId")));
					  }
				  if(!ObjectUtils.isEmpty(map.get("skuBarCode"))){
					  rsSkuDomain.setSkuBarcode((String)map.get("skuBarCode"));
					  }
					  if(!ObjectUtils.isEmpty(map.get("outerSkuCode"))){
						  rsSkuDomain.setSkuNo((String)map.get("outerSkuCode"));
						  }
					  // All prices go through toString, so any number type works.
					  if(!ObjectUtils.isEmpty(map.get("salePrice"))){
						  // salePrice feeds nprice, allprice and nprice1; costPrice feeds asprice;
						  // marketPrice feeds makeprice.
						  rsSkuDomain.setPricesetNprice(new BigDecimal(map.get("salePrice").toString()));
						  if(!ObjectUtils.isEmpty(map.get("salePrice"))){
							  rsSkuDomain.setPricesetAllprice(new BigDecimal(map.get("salePrice").toString()));
							  }
							  if(!ObjectUtils.isEmpty(map.get("costPrice"))){
								  rsSkuDomain.setPricesetAsprice(new BigDecimal(map.get("costPrice").toString()));
								  }
							  if(!ObjectUtils.isEmpty(map.get("marketPrice"))){
								  rsSkuDomain.setPricesetMakeprice(new BigDecimal(map.get("marketPrice").toString()));
							  }
							  if(!ObjectUtils.isEmpty(map.get("salePrice"))){
								  rsSkuDomain.setPricesetNprice1(new BigDecimal(map.get("salePrice").toString()));
								}
							 
							  // When skuStockNum is present the quantities are set to 10, not to
							  // the reported stock.
							  if(!ObjectUtils.isEmpty(map.get("skuStockNum"))){	
								  rsSkuDomain.setGoodsNum(BigDecimal.valueOf(10L));
								  }
							  if(!ObjectUtils.isEmpty(map.get("skuStockNum"))){	
								  rsSkuDomain.setGoodsSupplynum(BigDecimal.valueOf(10L));
							  }
							  // The SKU takes its unit, shelf flag and bill states from the goods
							  // record built above.
							  rsSkuDomain.setPartsnameNumunit(rsResourceGoodsDomain.getPartsnameNumunit());
							  rsSkuDomain.setGoodsSp(rsResourceGoodsDomain.getGoodsSp());
							  rsSkuDomain.setDataOpnextbillstate(rsResourceGoodsDomain.getDataOpnextbillstate());
							  rsSkuDomain.setDataPic((String)data.get("defaultImageUrl"));
							  
							  // Goods-level prices are overwritten by each priced SKU, so after
							  // the loop they hold the last priced SKU's values; for example, SKUs
							  // at 9.9 then 19.9 leave the goods at 19.9.
							  rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
							  rsResourceGoodsDomain.setPricesetAllprice(rsSkuDomain.getPricesetAllprice());
							  rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
							  rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
							  rsResourceGoodsDomain.setPricesetNprice1(rsSkuDomain.getPricesetNprice1());
							  rsSkuDomain.setDataOpbillstate(rsResourceGoodsDomain.getDataOpbillstate()); 
							  // Goods and SKU quantity and supply are set to 10 here whether or
							  // not skuStockNum was present.
							  rsResourceGoodsDomain.setGoodsNum(BigDecimal.valueOf(10L)); 
							  rsSkuDomain.setGoodsNum(BigDecimal.valueOf(10L)); 
							  rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.valueOf(10L)); 
							  rsSkuDomain.setGoodsSupplynum(BigDecimal.valueOf(10L)); 
							  rsSkuDomain.setDataOpbillstate(rsResourceGoodsDomain.getDataOpbillstate()); 

							  // The SKU keeps the goods dataState (1 sellable, -1 not) as its
							  // initial state.
							  rsSkuDomain.setOldDataState(rsResourceGoodsDomain.getDataState());//初始状态给sku 
				  }			  
			  }
		  }
		
	}
	
	
}
