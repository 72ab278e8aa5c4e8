package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.ViewChangeunitgoods;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter service that imports goods from the Fuji system into the platform. Every outcome is a
 * string built by responseAddGoods, with "success" or "false" as the status.
 */
public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService{


	/**
	 * Excel导入商品：查询富基商品及其母子关系，按需在中台新增母商品、子商品及母子关系
	 */
	@Override
	public String saveExcelGoods(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.intoParam","map is null");
			return null;
		}
		// A missing key becomes an empty string, so a null value reaches the blank check below and
		// is never the text "null".
		String goodsCode = null == map.get("goodsCode") ? "" :String.valueOf(map.get("goodsCode"));
		String barCode = null == map.get("barCode") ? "" :String.valueOf(map.get("barCode"));
		String goodsName = null == map.get("goodsName") ? "" :String.valueOf(map.get("goodsName"));
		String tenantCode = null == map.get("tenantCode") ? "" :String.valueOf(map.get("tenantCode"));
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.intoparam"
				,"入参为空"
					 +"goodsCode:"+goodsCode
					 +",barCode:"+barCode
					 +",goodsName:"+goodsName
					 +",tenantCode:"+tenantCode);
			// barCode is only logged and is never required. A blank goodsCode or tenantCode ends
			// the call before any remote lookup.
			return responseAddGoods("false",goodsCode,goodsName,"存在空值！"+"goodsCode:"+goodsCode+",goodsName:"+goodsName);
		}else{
			/**
			 * 1.获取富基请求地址
			 */
			String requestUrl = "";
			String key="";
			// This is always true here because the else branch runs only for a non-blank
			// tenantCode. The cache key has the form "<tenantCode>-SSURL-requestUrl", read from
			// the "DdFalgSetting-key" map.
			if(StringUtils.isNotBlank(tenantCode)){
				key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
				requestUrl = SupDisUtil.getMap("DdFalgSetting-key",key);
			}
			if(StringUtils.isBlank(requestUrl)){
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getRequestUrl","获取地址为空！！！key："+key+",tenantCode:"+tenantCode);
				return responseAddGoods("false",goodsCode,goodsName,"查询请求地址为空！！！");
			}
			//2.根据商品编号查询富基商品信息
			InfGoods infGoods = queryGoods(goodsCode,requestUrl);
			if(infGoods == null){
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getGoodsByCode","根据goodsCode查询为空！！！goodsCode:"+goodsCode);
				return responseAddGoods("false",goodsCode,goodsName,"根据货号获取富基商品失败！！！");
			}
			//3.根据商品id查询富基商品母子关系
			List<ViewChangeunitgoods> viewChangeunitgoodsList = null;
			// A failed relation query is reported as a "false" response and nothing is saved. The
			// log records the goods code, not the id that was queried.
			try{
				viewChangeunitgoodsList = queryViewChangeunitgoods(infGoods.getGoodsid(),requestUrl);
			}catch (Exception e) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryViewChangeunitgoods","子商品id:"+infGoods.getGoodscode());
				return responseAddGoods("false",goodsCode,goodsName,"查询富基母子关系异常！！！");
			}
            // viewChangeunitgoodsList.size() is called before the emptiness check below, so a null
            // list from queryViewChangeunitgoods throws here, not in the catch above.
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.goods","传入参数:"+goodsCode+"，查询到的商品:"+infGoods.getGoodsid()+",获取到的母子商品关系:"+viewChangeunitgoodsList.size());
              //商品没有母商品
			if(ListUtil.isEmpty(viewChangeunitgoodsList)){
					Map<String, Object> queryMap = new HashMap<String, Object>();
					Map<String, Object> mapStr = new HashMap<String, Object>();
					mapStr.put("skuNo", infGoods.getGoodsid());
					mapStr.put("goodsOrigin", "0");
					mapStr.put("tenantCode", tenantCode);
					queryMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
					//数据中心返回结果
		    		String skuJson="";
		    		//查询中台是否存在商品
					try{
						skuJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMap);
					}catch (Exception e){
						logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询中台商品是否存在异常！！！传入参数map:"+map, e);
						return responseAddGoods("false",goodsCode,goodsName,"查询中台商品是否存在异常！！！货号为:"+infGoods.getGoodsid());
					}
					// The page result is converted to JSON and back into a typed list because the
					// generic parse leaves the list elements untyped. A null skuJson or null
					// result would throw here.
					SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
					List<RsSkuDomain> rsSkuDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
		    				JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
					if (ListUtil.isNotEmpty(rsSkuDomainList)) {
						return responseAddGoods("false",goodsCode,goodsName,"中台商品已存在！！！如若更新商品信息请在页面操作！！！");
					}

					// Standalone save: isChild is false and there is no parent SKU. Any reply
					// other than "success" is passed back as the failure message.
					String msg = sendSavePassResourceGoodsBatch(infGoods,false,null,map,tenantCode);
				    if(!"success".equals(msg)){
				    	return responseAddGoods("false",goodsCode,goodsName,msg);
				    }
	    	return responseAddGoods("success",goodsCode,goodsName,"富基商品新增成功！！！");
	           }else{
	        	// 子商品的母商品
	        	ViewChangeunitgoods viewChangeunitgoods = viewChangeunitgoodsList.get(0);
	        	// Only the first parent/child relation row is used, and momtherGoods is
	        	// dereferenced without a null check. A parent that the Fuji query cannot find
	        	// throws rather than returning a "false" response.
	        	InfGoods  momtherGoods = queryGoods(viewChangeunitgoods.getMgoodsid(),requestUrl);
	    		Map<String, Object> queryMap = new HashMap<String, Object>();
				Map<String, Object> mapStr = new HashMap<String, Object>();
				mapStr.put("skuNo", momtherGoods.getGoodsid());
				mapStr.put("goodsOrigin", "0");
				mapStr.put("tenantCode", tenantCode);
				queryMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
	    		//数据中心返回结果
	    		String skuJson="";
	    		//查询中台是否存在商品
				try{
					skuJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMap);
				}catch (Exception e){
					logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询商品异常！！！传入参数map:"+map, e);
					return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，查询母商品sku异常！！！");
				}
				SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
				List<RsSkuDomain> rsSkuDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
	    				JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
				RsSkuDomain rsSkuMomDomain = null;
				//判断是否包含母品
				if(ListUtil.isEmpty(rsSkuDomainList)){
					// Writes into the caller's map before saving the parent, so the flag also
					// stays set when the same map is passed for the child save further down.
					map.put("dataOpbillstate",1);
					String msg = sendSavePassResourceGoodsBatch(momtherGoods,false,null,map,tenantCode);
				    if(!"success".equals(msg)){
				    	return responseAddGoods("false",goodsCode,goodsName,"添加母商品:"+msg);
				    }
					//刚添加了母商品主档再次查询中台商品母商品
					Map<String, Object> queryMomGoodsMap = new HashMap<String, Object>();
					Map<String, Object> queryMomGoodsMapStr = new HashMap<String, Object>();
					queryMomGoodsMapStr.put("skuNo", momtherGoods.getGoodsid());
					queryMomGoodsMapStr.put("goodsOrigin", "0");
					queryMomGoodsMapStr.put("tenantCode", tenantCode);
					queryMomGoodsMap.put("map", JsonUtil.buildNormalBinder().toJson(queryMomGoodsMapStr));
					String querySkuJson="";
					try{
						querySkuJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMomGoodsMap);
					}catch (Exception e){
						logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询商品异常！！！传入参数map:"+map, e);
						return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，添加母商品之后查询母商品sku异常！！！");
					}
					SupQueryResult<RsSkuDomain> queryMomQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(querySkuJson, SupQueryResult.class);
					List<RsSkuDomain> queryMomDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
							JsonUtil.buildNormalBinder().toJson(queryMomQueryResultStr.getList()), RsSkuDomain.class);
					// Re-queries the parent after saving it so that the child relation can use its
					// platform SKU. get(0) throws if the new parent is not yet visible to
					// querySkuPage.
					rsSkuMomDomain = queryMomDomainList.get(0);
				}else {
					//包含母品
					 rsSkuMomDomain = rsSkuDomainList.get(0);
				}
				//判断子品是否存在
				Map<String, Object> childMap = new HashMap<String, Object>();
				Map<String, Object> childMapStr = new HashMap<String, Object>();
				childMapStr.put("skuNo", infGoods.getGoodsid());
				// The child is looked up with goodsOrigin "20", while parents and standalone goods
				// use "0". A child saved under origin "0" would not be seen here, and a duplicate
				// add would be attempted.
				childMapStr.put("goodsOrigin", "20");
				childMapStr.put("tenantCode", tenantCode);
				childMap.put("map", JsonUtil.buildNormalBinder().toJson(childMapStr));
				String skuChildJson ="";
				try{
					skuChildJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", childMap);
				}catch (Exception e){
					logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询商品异常！！！传入参数map:"+map, e);
					return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，查询子商品sku异常！！！");
				}
				SupQueryResult<RsSkuDomain> supChileQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuChildJson, SupQueryResult.class);
				List<RsSkuDomain> rsSkuChildDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
						JsonUtil.buildNormalBinder().toJson(supChileQueryResultStr.getList()), RsSkuDomain.class);
				// An existing child is reported as a failure and is never updated. Only a new
				// child is saved, together with its relation to rsSkuMomDomain.
				if(ListUtil.isEmpty(rsSkuChildDomainList)){
					//不包含子商品，新增子商品及母子关系
					String msg = sendSavePassResourceGoodsBatch(infGoods,true,rsSkuMomDomain,map,tenantCode);
				    if(!"success".equals(msg)){
				    	return responseAddGoods("false",goodsCode,goodsName,"添加子商品和母子关系:"+msg);
				    }
				       return responseAddGoods("success",goodsCode,goodsName,"添加子商品成功并添加母子关系成功！！！");
				}else{
					return responseAddGoods("false",goodsCode,goodsName,"子商品已存在中台子商品列表！！！");
				}

	           }
		}
	}
}
