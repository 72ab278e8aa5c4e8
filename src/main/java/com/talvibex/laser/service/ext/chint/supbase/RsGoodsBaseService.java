/*
 * Wraps calls to the goods-library internal API for subclasses to reuse. Most methods check their
 * arguments, log an error key built from SYS_CODE and return null or nothing on null or blank
 * input; otherwise they pack the arguments into a parameter map, usually as a JSON string, and
 * pass it to an inherited helper: internalInvoke for writes, and sendReSupObject, getForObject or
 * readObj for reads. Several page queries keep only the first row of the result. getPntreeCode
 * chains a query and a create so that each tenant ends up with a default category. The methods for
 * the Sks source, price and configuration types check their input and log, but make no call.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorsalepriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceConfigurationDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceFreightDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceAreaprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColor;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorsaleprice;
import com.talvibex.laser.service.ext.skshu.model.SksSourceConfiguration;
import com.talvibex.laser.service.ext.skshu.model.SksSourceFreight;
import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;
import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: RsGoodsBaseService 商品库baseservice</p>
 * <p>Description:商品库baseservice </p>
 */
public abstract class RsGoodsBaseService extends BusBaseService {
	
	/**
	 * Prefix for every log key in this class, so each error entry can be traced back to this base
	 * service and its method.
	 */
	public static final String SYS_CODE = "chint.RsGoodsBaseService"; 
	/**
	 * Name of the default category that getPntreeCode looks up and creates for a tenant when none
	 * is found.
	 */
	public static final String PNTREE_NAME="默认";
	/**
	 * getPntreeCode uses this constant, but getRsPntreeByCodeOrName writes the same code as a
	 * literal, so changing the constant alone leaves that method on the old endpoint.
	 */
	public static final String PNTREE_QUERY_API_CODE="rs.pntree.queryPntreePage";
	/**
	 * getPntreeCode uses this to create the missing default category; the new category goes as
	 * JSON under "rsPntreeDomain".
	 */
	public static final String PNTREE_SAVE_API_CODE="rs.pntree.savePntree";
	public static final String WAREHOUSE_SAVE_API_CODE="wh.warehouse.saveWarehouse";
	/**
	 * This holds the same API code as WAREHOUSE_SAVE_API_CODE, so calls made through either
	 * constant reach the same endpoint.
	 */
	public static final String WAREHOUSE_QUERY_API_CODE="wh.warehouse.saveWarehouse";
	
	
	
	/**
	 * Batch endpoint that takes a JSON list under "goodsList"; saveNewEsResourceGoodsDomain wraps
	 * a single goods in a list to use it.
	 */
	private static final String RESOURCEGOODS_ADD_CODE="rs.resource.sendSavePassResourceGoodsBatch";
	
	/**
	 * 
	 * <p>Description: 向商品库系统内部发送保存商品信息</p>
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		// The null check comes before serialisation, so toJson is never handed a null goods.
		if( null == rsResourceGoodsDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return  null ;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The whole goods travels as one JSON string under the key "rsResourceGoodsDomain", not as
		// separate fields.
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		// The raw reply string from internalInvoke is returned unparsed, so callers must read any
		// result out of it themselves.
		return this.internalInvoke("rs.resource.sendSaveResourceGoods", paramMap);
	}
	
	/**
	 * Same goods payload as saveEsResourceGoodsDomain, but routed to the batch save endpoint. A
	 * null goods is logged and returns null before any call is made.
	 */
	protected String saveNewEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		if( null == rsResourceGoodsDomain){
			logger.error(SYS_CODE+".saveNewEsResourceGoodsDomain.rsResourceGoodsDomain");
			return  null ;
		}
		Map<String,Object> goodsparamMap = new HashMap<String,Object>();
		// The batch endpoint expects a list, so the single goods becomes a one-element list. For
		// example, one goods is sent as a JSON array of length 1.
		List<RsResourceGoodsDomain> goodsList=new ArrayList<RsResourceGoodsDomain>();
		goodsList.add(rsResourceGoodsDomain);
		goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
		// The reply string is returned unchanged and answers for the whole one-element batch.
		return this.internalInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
	}
	/**
	 * 获取默认分类编码，不存在时生成默认分类
	 * @return
	 */
	public String getPntreeCode(String tenantCode){
		// The filter holds both the default name and the tenant, so each tenant's default category
		// is looked up on its own.
		Map<String,Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The query endpoint takes its filters as one JSON string under the key "map", not as
		// separate parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
		// The reply is a raw JSON string that is parsed inside the try below, so a malformed reply
		// is logged rather than thrown.
		String pntreeStr=this.internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
		List<RsPntree> pntreeList=null;
		//解析查到的列表
		try {
			// The class literal carries no element type, so the page's elements cannot be read as
			// RsPntree directly.
			SupQueryResult<RsPntree> supQueryResult=JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			// An empty or missing page is logged and leaves the list empty, so the create step below runs.
			if(null==supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
				logger.error(SYS_CODE+".RsGoodsBaseService.getPntreeCode.supQueryResult","supQueryResult is null");
			} else {
				// The page list arrives as generic JSON objects. Serialising it and reading it back as
				// a list of RsPntree gives typed elements, so that getPntreeCode can be called on
				// them.
				pntreeList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			}
		}catch (Exception e) {
			// A parse failure is only logged. pntreeList stays null, so control falls through to
			// the branch that creates the default category.
			logger.error(SYS_CODE+"getPntreeCode", e);
		}
		// Three cases reach the create branch: an empty page, a missing page, and a parse failure.
		if(ListUtil.isEmpty(pntreeList)){
			//生成默认分类
			RsPntreeDomain rsPntreeDomain=new RsPntreeDomain();
			// Only the tenant and the default name are set on the new category before it is saved.
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);
			Map<String,Object> param = new HashMap<String, Object>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
			// The save response is ignored, and no new code is read back from it.
			this.internalInvoke(PNTREE_SAVE_API_CODE, param);
			// This returns null even though the category was just requested, so a code comes only
			// from a later call once the save has taken effect. For example, the first call for
			// tenant T1 with no default queries, finds nothing, sends the save and returns null; a
			// second call finds the row and returns its pntreeCode.
			return null;
		}
			
		// When several categories share the default name, only the first in the returned order is
		// used.
		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * Sends the whole goods as JSON to the update endpoint; a null goods is logged and returns
	 * null with no call made.
	 */
	protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		if( null == rsResourceGoodsDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return  null ;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// This uses the normal binder, like the other goods methods. The non-default binder is
		// used only for specs, properties queries, classtrees and goods classes.
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		// Every call also writes this JSON, followed by a row of equals signs, to standard output
		// before sending it.
		System.out.println(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain) + "================");
		// The reply string of the update endpoint is returned unparsed.
		return this.internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
	}
	/**
	 * Sends an EditSkuDomain as JSON under "editSkuDomain" to the SKU edit endpoint; null input
	 * returns null with no call made.
	 */
	protected String updateRsSkuDomain(EditSkuDomain editSkuDomain){
		if( null == editSkuDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return  null ;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The SKU edit payload goes under its own key, "editSkuDomain", which the edit endpoint
		// reads.
		paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		
		// This goes through the resource edit endpoint. updateRsSkuDomainNew instead calls the SKU
		// service's own update code.
		return this.internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
	}
	
	
	
	
	/**
	 * 
	 * <p>Description: 规格值批量保存</p>
	 * @param rsSpecValueList
	 * @return
	 */
	protected String saveSpecValueList(List<RsSpecValueDomain> rsSpecValueList){
		// A list that ListUtil.isEmpty rejects is logged and returns null, so an empty batch never
		// reaches the endpoint.
		if(ListUtil.isEmpty(rsSpecValueList)){
			logger.error(SYS_CODE+".saveSpecValueList.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// All values go as one JSON array in a single call, so a list of 5 values makes one
		// request, not 5.
		paramMap.put("rsSpecValueList", JsonUtil.buildNormalBinder().toJson(rsSpecValueList));//规格值列表
		return this.internalInvoke("rs.specValue.saveSpecValueList",paramMap);
	}
	
	
	/**
	 * 
	 * <p>Description: 单个商品下架</p>
	 * @param rsSkuReDomain
	 */
	protected void sendUpdateSoldOutBatchSku(RsSkuReDomain rsSkuReDomain){
		// Because the method returns void, a caller cannot tell a rejected null input from a
		// completed call.
		if(null==rsSkuReDomain){
			logger.error(SYS_CODE+".sendUpdateSoldOutBatchSku.rsSkuReDomain");
			return ;
		}
		// When getSkuId returns null, the list still holds one null element and the call is still
		// made.
		List<Integer> skuIds=new ArrayList<Integer>();
		skuIds.add(rsSkuReDomain.getSkuId());
		Map<String, Object> params =new HashMap<String, Object>();
		params.put("skuIdList",JsonUtil.buildNormalBinder().toJson(skuIds));
		// The reply is discarded, so the sold-out call gives the caller nothing to check.
		this.internalInvoke("rs.resource.sendUpdateSoldOutBatchSku",params);
	}
	
	/**
	 * 
	 * <p>Description: 单个商品上架</p>
	 * @param rsSkuReDomain
	 */
	protected void  sendUpdateShelveBatchSku(RsSkuReDomain rsSkuReDomain){
		if(null==rsSkuReDomain){
			logger.error(SYS_CODE+".sendUpdateShelveBatchSku.rsSkuReDomain");
			return ;
		}
		// This has the same shape as the sold-out call: one id in a list under "skuIdList". For
		// example, skuId 42 is sent as [42].
		List<Integer> skuIds=new ArrayList<Integer>();
		skuIds.add(rsSkuReDomain.getSkuId());
		Map<String, Object> params =new HashMap<String, Object>();
		params.put("skuIdList",JsonUtil.buildNormalBinder().toJson(skuIds));
		// The shelve reply is discarded as well.
		this.internalInvoke("rs.resource.sendUpdateShelveBatchSku",params);
	}

	/**
	 * 
	 * <p>Description: 同步sku信息</p>
	 * @param rsSkuReDomain
	 */
	protected void sendUpdateSyncSku(RsSkuReDomain rsSkuReDomain){
		if(null==rsSkuReDomain){
			logger.error(SYS_CODE+".sendUpdateSyncSku.rsSkuReDomain");
			return;
		}
		Map<String, Object> params=new HashMap<String, Object>();
		// Unlike the shelve and sold-out calls, the id goes in as a raw Integer under "skuId", not
		// as a JSON list.
		params.put("skuId", rsSkuReDomain.getSkuId());
		// The sync reply is discarded; nothing tells the caller whether the sync ran.
		this.internalInvoke("rs.resource.sendSycSku", params);
		
	}
	
	/**
	 * 
	 * <p>Description: 组建信息更新</p>
	 * @param rsSkuDomain
	 * @return
	 */
	protected String updateRsSkuDomainNew(RsSkuDomain rsSkuDomain){
		if( null == rsSkuDomain){
			logger.error(SYS_CODE+".updateRsSkuDomainNew.rsResourceGoodsDomain");
			return  null ;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The SKU is serialised whole with the normal binder under "rsSkuDomain".
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		// This calls the SKU service's own update code directly, not the resource edit endpoint
		// used by updateRsSkuDomain.
		return this.internalInvoke("rs.sku.updateSku", paramMap);
	}
	/**
	 * 
	 * <p>Description: 组建信息保存</p>
	 * @param rsSkuDomain
	 * @return
	 */
	protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain){
		if( null == rsSkuDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return  null ;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The payload has the same shape as updateRsSkuDomainNew; only the endpoint differs.
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		
		// The save reply is returned as a raw string.
		return this.internalInvoke("rs.sku.saveSku", paramMap);
	}
	
	/**
	 * 查询商品列表
	 * @param map
	 * @return
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String,Object> map){
		// Only a null map is rejected. An empty map still sends a query with no filters.
		if(null == map){
			logger.error(SYS_CODE+".queryRsResourceGoodsPage.map");
			return  null ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The caller's filter map is serialised whole under "map", so any paging keys must already
		// be in it.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// sendReSupObject turns the reply into a page typed by the class literal passed here.
		return sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
	}
	/**
	 * 查询规格值列表
	 * @param map
	 * @return
	 */
	protected QueryResult<RsSpecValueReDomain> querySpecValuePage(Map<String,Object> map){
		if(null == map){
			logger.error(SYS_CODE+".querySpecValuePage.map");
			return  null ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Filters are passed through exactly as the caller built them; this method adds none of
		// its own.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The reply is typed as RsSpecValueReDomain pages.
		return sendReSupObject("rs.specValue.querySpecValuePage", paramMap, RsSpecValueReDomain.class);
	}
	
	
	/**
	 * 
	 * <p>Description: 根据商品code和租户code获取商品信息</p>
	 * @param goodsCode
	 * @param tenantCode
	 * @return
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode,String tenantCode){
		// Both codes are required, since goods codes are looked up within one tenant.
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Even this single-record lookup wraps its filters in JSON under "map", unlike
		// getBrandByName, which passes plain parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		
		// getForObject is given the target class, and its result is cast to that class.
		return (RsResourceGoodsReDomain) this.getForObject("rs.resourceGoods.getResourceGoodsByCodeStr",
				RsResourceGoodsReDomain.class, paramMap);
	
	}
	/**
	 * 
	 * <p>Description: 根据分类编码或名称获取商品库分类</p>
	 * @param pntreeEocode
	 * @param pntreeName
	 * @param tenantcode
	 * @return
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode,String pntreeName,String tenantcode){
		// The tenant is required on its own; the check that follows requires at least one of code
		// or name.
		if (StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
			return null;
		}
		if (StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		// A blank code or name is left out of the filter. For example, code "C01" with a blank
		// name sends only pntreeEocode and tenantCode.
		if(StringUtils.isNotBlank(pntreeEocode)){
			param.put("pntreeEocode", pntreeEocode);
		}
		if(StringUtils.isNotBlank(pntreeName)){
			param.put("pntreeName", pntreeName);
		}

		param.put("tenantCode", tenantcode);	
		// Asks for only the first row, so when several categories match, which one comes back
		// depends on the service's ordering.
		param.put("startRow", 0);
		param.put("rows", 1);		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
	
		// This calls the same query endpoint as getPntreeCode, but sendReSupObject returns typed
		// elements, so no second parse is needed.
		QueryResult<RsPntreeDomain> queryResult = this.sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
			return null;
		}
		// Only the single row requested above is read.
		return queryResult.getList().get(0);
	}	
	/**
	* <p>Description: 查询商品库规格分组列表</p>
	* @param pntreeCode ： 分类编码
	* @param tenantcode ： 租户代码
	* @return 规格组列表
	*/
	protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode, String tenantcode){
		// Both the category code and the tenant are required before any call.
		if(StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE+".getRsSpecGroupByPntreeCode.null");
			return null;
		}
		Map<String,Object> pmap= new HashMap<String, Object>();
		Map<String,Object> map= new HashMap<String, Object>();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantcode);
		// The filter pair is sent as one JSON string under "map", as the page queries do.
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));	
		// readObj reads the "list" field of the reply as RsSpecGroupDomain elements; the cast to
		// List is unchecked.
		return (List<RsSpecGroupDomain>) this.readObj("rs.spec.getSpecGroupByPntree", map , "list", new Object[]{RsSpecGroupDomain.class});
	}
	
	/**
	* <p>Description: 保存规格分组</p>
	* @param specGroupName
	* @param tenantcode
	* @return
	*/
	protected String saveRsSpecGroup(String specGroupName, String tenantcode ){
		if(StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE+".saveRsSpecGroup.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Only the group name and tenant are set on the new group.
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
		rsSpecGroupDomain.setSpecGroupName(specGroupName);
		rsSpecGroupDomain.setTenantCode(tenantcode);
		map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
		// The raw reply is returned, not a parsed group code.
		return this.internalInvoke("rs.spec.saveSpecGroup", map);
		
	}
	
	/**
	 * 
	 * <p>Description: 商品规格查询</p>
	 * @param specGroupCode： 规格组编码 
	 * @param specName： 规格名称 
	 * @param tenantcode： 租户标识 
	 * @return 
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName, String tenantcode){
		// All three values are required, so this query always filters by a spec name as well as by
		// group.
		if(StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE+".querySpecPageSpecGroupCode.null");
			return null;
		}
		Map<String,Object> pmap= new HashMap<String, Object>();
		Map<String,Object> map= new HashMap<String, Object>();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantcode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));	
		// The whole page is returned, and callers pick rows out of it.
		return this.sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);			
	}
	
	/**
	 * 
	 * <p>Description: 保存规格</p>
	 * @param specGroupCode： 规格组编码
	 * @param specName： 规格名称
	 * @param tenantcode： 租户标识
	 * @return
	 */
	protected String saveRsSpec(String specGroupCode, String specName,String tenantcode ){
		if(StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE+".saveRsSpec.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
		rsSpecDomain.setSpecName(specName);
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		// New specs are saved with specDefault set to "0".
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantcode);
		// The non-default binder is used here. Unlike the normal binder used elsewhere, it may
		// leave fields at default values out of the JSON.
		map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
		// The save reply is returned as a raw string.
		return this.internalInvoke("rs.spec.saveSpec", map);
	}
	
	/**
	 * 
	 * <p>Description: 根据商品中心商品code获取商品属性列表</p>
	 * @param goodsCode
	 * @param tenantCode
	 * @return
	 */
	protected List<RsPropertiesValueDomain>  getPropertiesValue(String goodsCode, String tenantCode){
		// Both the goods code and the tenant must be non-blank.
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE+".getPropertiesValue.null");
			return null;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();		
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode",tenantCode);
		// This filter map is serialised with the non-default binder, while the other page queries
		// use the normal binder.
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

		QueryResult<RsPropertiesValueDomain> queryResult= this.sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map, RsPropertiesValueDomain.class);
		// Only a missing result maps to null here. An empty page returns whatever list the result
		// holds.
		if (queryResult == null) {
			return null;
		}
		// Unlike the first-row helpers, the full list from the page is returned.
		return queryResult.getList();
		
	}
	
	
	/**
	 * 获取分类
	 * @param classtreeEocode
	 * @param tenantcode
	 * @param channelCode
	 * @return
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode,String tenantcode, String channelCode){
		// The class code and the tenant are required; the channel is optional.
		if (StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		// This put is overwritten by the default on the next lines whenever channelCode is blank.
		param.put("channelCode", channelCode);

		if(StringUtils.isBlank(channelCode)){
			// For example, a null or blank channel is sent as "plat", and "web" is sent unchanged.
			param.put("channelCode", "plat");
		} 
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantcode);
		
		// The filter is routed through queryRsClasstreePage, which wraps it as JSON under "map".
		QueryResult<RsClasstreeDomain> rsClasstreeDomainQueryResult = queryRsClasstreePage(param);
		if (rsClasstreeDomainQueryResult == null || ListUtil.isEmpty(rsClasstreeDomainQueryResult.getList())) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.queryRsClasstreePage.null");
			return null;
		}
		
		// When several classtrees match, only the first row of the page is returned.
		return rsClasstreeDomainQueryResult.getList().get(0);
	}
	
	/**
	 * 
	 * <p>Description: 保存商品分类</p>
	 * @param rsClasstreeDomain
	 * @return
	 */
	protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain){
		if (null == rsClasstreeDomain) {
			logger.error(SYS_CODE + ".saveRsClasstree.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The classtree is saved through the non-default binder.
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		// The raw save reply is returned.
		return this.internalInvoke("rs.resource.sendSaveClasstree", map);
		
	}
	
	/**
	 * 
	 * <p>Description: 删除分类</p>
	 * @param classtreeCode
	 * @return
	 */
	protected String deleteClasstree(String classtreeCode,String tenantcode){
		if (StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".deleteClasstree.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeCode", classtreeCode);
		param.put("tenantCode",tenantcode);
		// Deletion is keyed by classtreeCode, not by the eocode that getRsClasstreeByCode looks
		// up.
		String apiCode = "rs.rsClasstree.delClasstreeByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The delete keys travel as a JSON map, like the page queries do.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return this.internalInvoke(apiCode, paramMap);
		
	}
	
	/**
	 * 
	 * <p>Description: 更新商品分类</p>
	 * @param rsClasstreeDomain
	 * @return
	 */
	protected String updateRsClasstree(RsClasstreeDomain rsClasstreeDomain){
		if (null == rsClasstreeDomain) {
			logger.error(SYS_CODE + ".updateRsClasstree.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Updates use the same non-default binder and key as saveRsClasstree.
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		// The raw update reply is returned.
		return this.internalInvoke("rs.resource.sendUpdateClasstree", map);
	
	}
	
	/**
	 * 查询商品分类
	 * @param map
	 * @return
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsClasstreePage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The caller's map is sent unchanged; getRsClasstreeByCode relies on this to pass its
		// channel default through.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The full classtree page is returned, not just its first row.
		return sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
	}
	
	/**
	 * 获取商品中心商品分类
	 * @param goodsClassEocode
	 * @param tenantcode
	 * @return
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode,String tenantcode){
		// Both the class code and the tenant are required.
		if (StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantcode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The lookup keys are sent as one JSON string under "map".
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// The result of getForObject is cast to the class passed in.
		return  (RsGoodsClassDomain) this.getForObject("rs.goodsClass.getGoodsClassByCode",
				RsGoodsClassDomain.class, paramMap);
		
	}
	
	/**
	 * 
	 * <p>Description: 增加商品分类</p>
	 * @param rsGoodsClassDomain
	 * @return
	 */
	protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain){
		if (null == rsGoodsClassDomain) {
			logger.error(SYS_CODE + ".saveRsGoodsClass.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The goods class is saved through the non-default binder.
		map.put("rsGoodsClassDomain",  JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		// The raw save reply is returned.
		return this.internalInvoke("rs.resource.saveGoodsClass", map);
	
		
	}
	
	/**
	 * 查询商品分类
	 * @param map
	 * @return
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The filters are passed through unchanged as JSON under "map".
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The whole page is returned.
		return sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
	}
	
	/**
	 * 
	 * <p>Description: 根据名称获取商品库品牌</p>
	 * @param brandName
	 * @param tenantcode
	 * @return
	 */
	protected RsBrandDomain getBrandByName(String brandName,String tenantcode){
		// Both the name and the tenant are required.
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".getBrandByName.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantcode);
		
		// Unlike the lookups that use a JSON "map", brandName and tenantCode go to getForObject as
		// plain parameters.
		return (RsBrandDomain) this.getForObject("rs.brand.getBrandByName",
				RsBrandDomain.class, param);
		
	}	
	
	//根据品牌eocode获取品牌
	protected RsBrandDomain getBrandByEocode(String brandEocode,String tenantcode){
		// Both the eocode and the tenant must be non-blank.
		if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".getBrandByEocode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantcode);
		
		// The endpoint code reads "getBrandByEcode", which differs from the method name, so search
		// for this literal when tracing calls.
		return (RsBrandDomain) this.getForObject("rs.brand.getBrandByEcode",
				RsBrandDomain.class, param);
		
	}	
	
	/**
	 * 查询商品库品牌
	 * @param map
	 * @return
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".queryBrandPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// Paging comes only from the caller's map; none is added here.
		QueryResult<RsBrandDomain>  queryResult = sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
		
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
			
			return null;
		}
		// Although the method is named for a page, it returns a single brand: the first row, or
		// null when the page is empty or missing.
		return queryResult.getList().get(0);
	}
	
	/**
	 * 
	 * <p>Description:保存商品库品牌 </p>
	 * @param rsBrandDomain
	 * @return
	 */
	
	protected String saveRsBrand(RsBrandDomain rsBrandDomain){
		if (null == rsBrandDomain) {
			logger.error(SYS_CODE + ".saveRsBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Brand saves use the normal binder under "rsBrandDomain".
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		// The raw save reply is returned.
		return this.internalInvoke("rs.resource.sendSaveBrand", map);
	}
	/**
	 * 
	 * <p>Description: 品牌更新</p>
	 * @param rsBrandDomain
	 * @return
	 */
	protected String updateBrand(RsBrandDomain rsBrandDomain){
		if (null == rsBrandDomain) {
			logger.error(SYS_CODE + ".updateBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Updates send the whole brand, the same as saves.
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		// The raw update reply is returned.
		return this.internalInvoke("rs.resource.sendUpdateBrand", map);
		
	}
	
	/**
	 * 
	 * <p>Description: 根据品牌code删除品牌</p>
	 * @param brandCode
	 * @return
	 */
	protected String sendDeleteBrand(String brandCode,String tenantcode){
		if (StringUtils.isBlank(brandCode) || StringUtils.isBlank(tenantcode)) {
			logger.error(SYS_CODE + ".sendDeleteBrand.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandCode", brandCode);
		param.put("tenantCode", tenantcode);
		// Deletion is keyed by brandCode within the tenant.
		String apiCode = "rs.brand.delBrandByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The delete keys travel as a JSON map under "map".
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return this.internalInvoke(apiCode, paramMap);
		
	}
	
	/**
	 * 查询skuone
	 * @param map
	 * @return
	 */
	protected RsSkuOneDomain querySkuOnePage(Map<String, Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".querySkuOnePage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The skuOne page query uses the caller's map as its only filters.
		QueryResult<RsSkuOneDomain>  queryResult = sendReSupObject("rs.skuOne.querySkuOnePage", paramMap, RsSkuOneDomain.class);
		
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
			
			return null;
		}
		// Only the first skuOne is returned; the others on the page are dropped.
		return queryResult.getList().get(0);
	}
	/**
	 * 
	 * <p>Description: 保存新增sku和商品ID</p>
	 * @param rsSkuOneDomain
	 * @return
	 */
	protected String saveOrUpdateSkuOneAndSkuOneList(RsSkuOneDomain rsSkuOneDomain){
		if (null == rsSkuOneDomain) {
			logger.error(SYS_CODE + ".saveOrUpdateSkuOneAndSkuOneList.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// One JSON payload under "rsSkuOneDomain" serves for both save and update, as the endpoint
		// name implies.
		map.put("rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsSkuOneDomain));
		// The raw reply is returned.
		return this.internalInvoke("rs.skuOne.saveOrUpdateSkuOneAndSkuOneList", map);
	}
	

	//厂家产品表
	protected String savesourceprod(SksSourceProdDomain sksSourceProdDomain) {
		// A null domain is logged; a non-null one gets no further handling.
		if (null == sksSourceProdDomain) {
			logger.error(SYS_CODE + ".savesourceprod.null");
			return null;
		}
		// This returns null for valid input too, and calls no endpoint, so callers get the same
		// value in both cases.
		return null;
		
	}
	

	/**
	 * Apart from logging a null input, nothing else runs.
	 */
	protected void updatesourceprod(SksSourceProdDomain sksSourceProdDomain) {
		if (null == sksSourceProdDomain) {
			logger.error(SYS_CODE + ".savesourceprod.null");
			return;
		}
		
		
	}


	/**
	 * Only tenantCode, requestid and dataState are checked; valid input returns with no further
	 * action.
	 */
	protected void updatesourceprodStateByCode(String tenantCode, String requestid, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(requestid)|| null==dataState) {
			logger.error(SYS_CODE + ".updatesourceprodStateByCode.null");
			return ;
		}
	}


	/**
	 * This returns null for any argument, including null, and logs nothing.
	 */
	protected QueryResult<SksSourceProd> querydisAllprodPage(Map<String, Object> parammap) {
		return null;
	}


	/**
	 * Both codes are checked with isEmpty, unlike the isBlank checks in the lookups above.
	 */
	protected SksSourceProd getsourceprodByCode(String tenantCode, String requestid) {
		if (StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(requestid)) {
			logger.error(SYS_CODE + ".getsourceprodByCode.null");
			return null;
		}
		// A non-empty request still returns null without any call.
		return null;
	}


	/**
	 * Brand-style lookup: skuOneCode and tenantCode are passed as plain parameters, not as a JSON
	 * map.
	 */
	protected RsSkuOneReDomain getSkuOneByCode(String skuOneCode,String tenantCode){
		if (StringUtils.isBlank(skuOneCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getSkuOneByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("skuOneCode", skuOneCode);
		param.put("tenantCode", tenantCode);		
		// getForObject's result is cast to RsSkuOneReDomain.
		return (RsSkuOneReDomain) this.getForObject("rs.skuOne.getSkuOneByCode", RsSkuOneReDomain.class, param);
		
	}
	
	
	/**
	 * The id goes in as a raw value under "skuOneId"; a null id returns null with no call made.
	 */
	protected String deleteSkuOne(Integer skuOneId){
		if (null == skuOneId) {
			logger.error(SYS_CODE + ".deleteSkuOne.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuOneId", skuOneId);
		// The raw delete reply is returned.
		return this.internalInvoke("rs.skuOne.deleteSkuOne", map);
		
	}

	/**
	 * A null domain is logged; either way the method returns null without calling an endpoint.
	 */
	protected String saveSendSaveSourceNewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) {
		if (null == sksSourceNewtypeDomain) {
			logger.error(SYS_CODE + ".saveSendSaveSourceNewtype.null");
			return null;
		}
		return null;
	}


	/**
	 * A null domain is logged; valid input returns with no further action.
	 */
	protected void saveSendUpdateSourceNewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) {
		if (null == sksSourceNewtypeDomain) {
			logger.error(SYS_CODE + ".saveSendUpdateSourceNewtype.null");
			return ;
		}
	}


	/**
	 * The parameter order here is requestid then tenantCode, the reverse of
	 * updatesourceprodStateByCode and getsourceprodByCode.
	 */
	protected void deletesourceprodByCode(String requestid, String tenantCode) {
		if (StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(requestid)) {
			logger.error(SYS_CODE + ".deletesourceprodByCode.null");
			return ;
		}
	}


	/**
	 * Blank-style checks are done with isEmpty; valid input does nothing further.
	 */
	protected void saveSendDeleteSourceNewtype(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendDeleteSourceNewtype.null");
			return ;
		}
		
	}


	/**
	 * This returns null whether or not the input passes the check.
	 */
	protected SksSourceNewtype saveSendSelectSourceNewtype(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendSelectSourceNewtype.null");
			return null;
		}
		return null;
	}


	/**
	 * A null domain is logged; valid input also returns null.
	 */
	protected String savesendSaveSourceOrgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
		if (null == sksSourceOrgunitDomain) {
			logger.error(SYS_CODE + ".savesendSaveSourceOrgunit.null");
			return null;
		}
		return null;
	}


	/**
	 * Both ids must be non-empty; the result is null in every case.
	 */
	protected SksSourceOrgunit saveSendSelectSourceOrgunit(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendSelectSourceOrgunit.null");
			return null;
		}
		return null;
	}


	/**
	 * Valid input returns at once; only the empty-argument case is logged.
	 */
	protected void saveSendDeleteSourceOrgunit(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".saveSendDeleteSourceOrgunit.null");
			return ;
		}
	}


	/**
	 * A null domain is logged; nothing else happens.
	 */
	protected void saveSendUpdateSourceOrgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
		if (null == sksSourceOrgunitDomain) {
			logger.error(SYS_CODE + ".saveSendUpdateSourceNewtype.null");
			return ;
		}
	}


	/**
	 * The result is null for both null and non-null domains, and no endpoint is called.
	 */
	protected String SaveRespriceAreaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
		if (null == sksRespriceAreapriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceAreaprice.null");
			return null;
		}
		return null;
	}


	/**
	 * Empty arguments are logged; otherwise the method returns at once.
	 */
	protected void DeleteRespriceAreaprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceAreaprice.null");
			return ;
		}
	}


	/**
	 * Only the null check runs.
	 */
	protected void UpdateRespriceAreaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
		if (null == sksRespriceAreapriceDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceAreaprice.null");
			return ;
		}
	}


	/**
	 * Any input gives null; only empty arguments are logged.
	 */
	protected SksRespriceAreaprice SelectRespriceAreaprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceAreaprice.null");
			return null;
		}
		return null;
	}


	/**
	 * The result is null whatever the input; a null input is logged.
	 */
	protected String SaveRespriceColor(SksRespriceColorDomain sksRespriceColorDomain) {
		if (null == sksRespriceColorDomain) {
			logger.error(SYS_CODE + ".SaveRespriceColor.null");
			return null;
		}
		return null;
	}


	/**
	 * requestId comes first and tenantCode second, the same as the other price delete methods.
	 */
	protected void DeleteRespriceColor(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceColor.null");
			return ;
		}
	}


	/**
	 * Only the null check runs.
	 */
	protected void UpdateRespriceColor(SksRespriceColorDomain sksRespriceColorDomain) {
		if (null == sksRespriceColorDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceColor.null");
			return ;
		}
	}


	/**
	 * Any input gives null.
	 */
	protected SksRespriceColor SelectRespriceColor(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceColor.null");
			return null;
		}
		return null;
	}


	/**
	 * The parameter name matches its type name; it is used only in the null check.
	 */
	protected String SaveRespriceColorprice(SksRespriceColorpriceDomain SksRespriceColorpriceDomain) {
		if (null == SksRespriceColorpriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceColorprice.null");
			return null;
		}
		return null;
	}


	/**
	 * Empty arguments are logged; otherwise the method returns at once.
	 */
	protected void DeleteRespriceColorprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceColorprice.null");
			return ;
		}
	}


	/**
	 * Only the null check runs.
	 */
	protected void UpdateRespriceColorprice(SksRespriceColorpriceDomain SksRespriceColorpriceDomain) {
		if (null == SksRespriceColorpriceDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceColorprice.null");
			return ;
		}
	}


	/**
	 * Any input gives null.
	 */
	protected SksRespriceColorprice SelectRespriceColorprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceColorprice.null");
			return null;
		}
		return null;
	}
	

	/**
	 * The result is null for every input; only a null domain is logged.
	 */
	protected String SaveRespriceColorsaleprice(SksRespriceColorsalepriceDomain SksRespriceColorsalepriceDomain) {
		if (null == SksRespriceColorsalepriceDomain) {
			logger.error(SYS_CODE + ".SaveRespriceColorsaleprice.null");
			return null;
		}
		return null;
	}


	/**
	 * Empty arguments are logged; otherwise the method returns at once.
	 */
	protected void DeleteRespriceColorsaleprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".DeleteRespriceColorsaleprice.null");
			return ;
		}
	}


	/**
	 * Only the null check runs.
	 */
	protected void UpdateRespriceColorsaleprice(SksRespriceColorsalepriceDomain SksRespriceColorsalepriceDomain) {
		if (null == SksRespriceColorsalepriceDomain) {
			logger.error(SYS_CODE + ".UpdateRespriceColorsaleprice.null");
			return ;
		}
	}


	/**
	 * Any input gives null.
	 */
	protected SksRespriceColorsaleprice SelectRespriceColorsaleprice(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".SelectRespriceColorsaleprice.null");
			return null;
		}
		return null;
	}


	/**
	 * The result is null for every input; only a null domain is logged.
	 */
	protected String savesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) {
		if (null == sksSourceFreightDomain) {
			logger.error(SYS_CODE + ".savesourcefreight.null");
			return null;
		}
		return null;
	}


	/**
	 * Empty arguments are logged; otherwise nothing happens.
	 */
	protected void deletesourcefreightByCode(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".deletesourcefreightByCode.null");
			return ;
		}
	}


	/**
	 * Only the null check runs.
	 */
	protected void updatesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) {
		if (null == sksSourceFreightDomain) {
			logger.error(SYS_CODE + ".updatesourcefreight.null");
			return ;
		}
	}


	/**
	 * Any input gives null.
	 */
	protected SksSourceFreight getsourcefreightByCode(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".getsourcefreightByCode.null");
			return null;
		}
		return null;
	}
	

	
	/**
	 * 查询sku，只取第一条
	 * @param map
	 * @return
	 */
	public RsSkuReDomain querySkuPage(Map<String, Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".querySkuPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// startRow and rows are written into the caller's own map, so the caller sees them
		// afterwards and any paging it held is replaced. For example, {skuCode: "A", rows: 20}
		// leaves the call with rows set to 1.
		map.put("startRow", 0);
		map.put("rows", 1);
		// The map is serialised after the paging keys are added, so the one-row limit is part of
		// the request.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// This endpoint code names skuOne while the result is typed as RsSkuReDomain, so a change
		// to either side has to keep the two in step.
		QueryResult<RsSkuReDomain>  queryResult = sendReSupObject("rs.sku.querySkuOnePage", paramMap, RsSkuReDomain.class);
		
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
			
			return null;
		}
		// With rows set to 1, this is the only row the query asks for.
		return queryResult.getList().get(0);
	}
	
	
	/**
	 * The result is null for every input; only a null domain is logged.
	 */
	protected String saveskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) {
		if (null == sksSourceConfigurationDomain) {
			logger.error(SYS_CODE + ".saveskssourceconfiguration.null");
			return null;
		}
		return null;
	}


	/**
	 * Empty arguments are logged; otherwise nothing happens.
	 */
	protected void deleteskssourceconfigurationByCode(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".deleteskssourceconfigurationByCode.null");
			return ;
		}
	}


	/**
	 * Only the null check runs.
	 */
	protected void updateskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) {
		if (null == sksSourceConfigurationDomain) {
			logger.error(SYS_CODE + ".updateskssourceconfiguration.null");
			return ;
		}
		
	}


	/**
	 * Any input gives null; only empty arguments are logged.
	 */
	protected SksSourceConfiguration getskssourceconfigurationByCode(String requestId, String tenantCode) {
		if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".getskssourceconfigurationByCode.null");
			return null;
		}
		return null;
	}

}
