/*
 * Pushes goods and SKU changes out to other services, then archives the rows that drove them. A
 * flow row is routed on its channel API code: to sendGoodsEs or sendSkuEs, which build StoreDomain
 * payloads through makeEsSku and post them with sendEsList, or to updateData, which calls four
 * internal update APIs. After that the row is copied to the finish table and deleted. A send row
 * is routed on biz type and request type to RsResourceGoodsNewService and then copied to a backup.
 * The mappers and services are shared state assigned only through the setters, so they must be
 * wired before any call.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsFlowdataFinishMapper;
import com.talvibex.laser.service.resources.dao.RsFlowdataMapper;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSenddataMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.FlowReBean;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddatabakDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsSendService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSenddataService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 描述：资源处理实现类
 *
 */
public class RsGoodsSendServiceImpl extends BaseServiceImpl implements RsGoodsSendService{

	/**
	 * Prefix for every ApiException code and log key raised here, e.g. SYS_CODE +
	 * ".deleteFlowData.ex".
	 */
	public static final String SYS_CODE = "rs.RsGoodsSendServiceImpl";
	/**
	 * These fields are assigned only by their setters, so each stays null until wired and any
	 * method that reaches it fails before then.
	 */
	private RsFlowdataMapper rsFlowdataMapper;
	
	private RsSenddataMapper rsSenddataMapper;
	
	private RsSkuMapper rsSkuMapper;
	
	private RsResourceGoodsMapper rsResourceGoodsMapper;
	
	private RsResourceGoodsNewService rsResourceGoodsNewService;
	
	private RsSenddataService rsSenddataService;
	
	
	
	public RsSenddataService getRsSenddataService() {
		return rsSenddataService;
	}

	public void setRsSenddataService(RsSenddataService rsSenddataService) {
		this.rsSenddataService = rsSenddataService;
	}

	public RsSenddataMapper getRsSenddataMapper() {
		return rsSenddataMapper;
	}

	public void setRsSenddataMapper(RsSenddataMapper rsSenddataMapper) {
		this.rsSenddataMapper = rsSenddataMapper;
	}

	public RsResourceGoodsNewService getRsResourceGoodsNewService() {
		return rsResourceGoodsNewService;
	}

	public void setRsResourceGoodsNewService(RsResourceGoodsNewService rsResourceGoodsNewService) {
		this.rsResourceGoodsNewService = rsResourceGoodsNewService;
	}

	public RsResourceGoodsMapper getRsResourceGoodsMapper() {
		return rsResourceGoodsMapper;
	}

	public void setRsResourceGoodsMapper(RsResourceGoodsMapper rsResourceGoodsMapper) {
		this.rsResourceGoodsMapper = rsResourceGoodsMapper;
	}

	public RsSkuMapper getRsSkuMapper() {
		return rsSkuMapper;
	}

	public void setRsSkuMapper(RsSkuMapper rsSkuMapper) {
		this.rsSkuMapper = rsSkuMapper;
	}

	public RsFlowdataMapper getRsFlowdataMapper() {
		return rsFlowdataMapper;
	}

	public void setRsFlowdataMapper(RsFlowdataMapper rsFlowdataMapper) {
		this.rsFlowdataMapper = rsFlowdataMapper;
	}
	
	/**
	 * Changes a flow row's dataState by fdCode, passing oldDataState and memo in the same
	 * parameter map to the mapper statement. A null fdCode or dataState makes it a no-op. It
	 * throws ApiException when the mapper fails and also when no row changed, with the map as JSON
	 * in the message.
	 */
	private void updateStateFlowdataModel(String fdCode, Integer dataState, Integer oldDataState, String memo) throws ApiException {
		if (null == fdCode || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("fdCode", fdCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("memo", memo);
		int i = 0;
		try {
			i = rsFlowdataMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateDisSkuModel.ex", e);
		}
		// Zero updated rows counts as failure here, so a missing fdCode or a row not in the
		// expected old state is reported rather than ignored.
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateDisSkuModel.null", JsonUtil.buildNonDefaultBinder().toJson(map));
		}
	}
	
	/**
	 * Deletes the flow row for fdCode within tenantCode and returns the mapper's row count. Empty
	 * codes return 0 without touching the database, and a missing row also just yields 0. This
	 * differs from deleteStateSenddataModel, which throws in that case.
	 */
	private int deleteFlowData(String fdCode, String tenantCode) throws ApiException {
		if (StringUtils.isEmpty(fdCode) || StringUtils.isEmpty(tenantCode)) {
			return 0;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fdCode", fdCode);
		map.put("tenantCode", tenantCode);
		try {
			int i = rsFlowdataMapper.delByCode(map);
			if (i < 0) {
				logger.error(SYS_CODE+".deleteFlowData.i", map.toString());
			}
			return i;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteFlowData.ex", e);
		}
	}
	
	/**
	 * Deletes a send row by code and tenant. Null arguments are a silent no-op, but a delete that
	 * removes zero rows throws ApiException carrying the parameters as JSON.
	 */
	private void deleteStateSenddataModel(String senddataCode, String tenantCode) throws ApiException {
		if (null == senddataCode || null == tenantCode) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("senddataCode", senddataCode);
		map.put("tenantCode", tenantCode);
		int i = 0;
		try {
			i = rsSenddataMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteStateSenddataModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".deleteStateSenddataModel.null", JsonUtil.buildNonDefaultBinder().toJson(map));
		}
	}
	
	/**
	 * 资源数据流转
	 */
	@Override
	public String sendSaveRsFlowdata(RsFlowdata rsFlowData) {
		// Send failures come back as message strings, not exceptions. Only the finish-table insert
		// can throw.
		return saveRsToEsAndStatic(rsFlowData);
	}
	
	@Override
	public void deleteFlowDataModel(String fdCode, String tenantCode) throws ApiException {
		// The deleted-row count is dropped here, so callers cannot tell whether any row existed.
		deleteFlowData(fdCode,tenantCode);
	}
	
	/**
	 * 删除资源推送数据
	 */
	@Override
	public void deleteStateSenddata(String senddataCode, String tenantCode) throws ApiException {
		deleteStateSenddataModel(senddataCode, tenantCode);
	}

	@Override
	public String sendSaveRsSenddata(RsSenddata rsSenddata) {
		// Returns "success" or a failure message from saveRsSenddata.
		return saveRsSenddata(rsSenddata);
	}
	
	
	/**
	 * 资源推送数据
	 * @param rsSenddata
	 * @return
	 */
	private String saveRsSenddata(RsSenddata rsSenddata) {
		// Dispatch works like this: "DisRsResourceGoodsNew" with "down" or "insert" goes to the
		// goods helpers, and "DisRsSkuNew" to the SKU helpers. Any other combination sends nothing
		// but is still backed up. A failing helper returns early, so no backup row is written for
		// it.
		if (null == rsSenddata) {
			return "rsSenddata参数为空";
		}
		List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
		List<RsDisflowdata> rsDisflowdataList = new ArrayList<RsDisflowdata>();
		// A null biz type becomes "" so the equals checks below cannot throw. esrequestType gets
		// no default and is dereferenced whenever a biz type matches, so it must be non-null then.
		if(null==rsSenddata.getFdBiztype()){
			rsSenddata.setFdBiztype("");
		}
		
		FlowReBean flowReBean = new FlowReBean();
		flowReBean.setRsDisflowdataList(rsDisflowdataList);
		flowReBean.setRsSenddataList(rsSenddataList);
		// Example: biz type "DisRsResourceGoodsNew" with request "insert" calls sendGoodsInsert;
		// with request "update" nothing is sent, yet the row is still backed up below.
		if(rsSenddata.getFdBiztype().equals("DisRsResourceGoodsNew")){
			if(rsSenddata.getEsrequestType().equals("down")){
				if (!sendGoodsDown(rsSenddata)) {
					logger.error(SYS_CODE+".saveRsToEsAndStatic.sendGoodsDown.null", JsonUtil.buildNormalBinder().toJson(rsSenddata));
					return "goods商品推送失败";
				}
			}else if(rsSenddata.getEsrequestType().equals("insert")){
				if (!sendGoodsInsert(rsSenddata)) {
					logger.error(SYS_CODE+".saveRsToEsAndStatic.sendGoodsInsert.null", JsonUtil.buildNormalBinder().toJson(rsSenddata));
					return "goods商品推送失败";
				}
			}
		}
		
		if(rsSenddata.getFdBiztype().equals("DisRsSkuNew")){
			if(rsSenddata.getEsrequestType().equals("down")){
				if (!sendSkuDown(rsSenddata)) {
					logger.error(SYS_CODE+".saveRsToEsAndStatic.sendSkuDown.null", JsonUtil.buildNormalBinder().toJson(rsSenddata));
					return "sku商品推送失败";
				}
			}else if(rsSenddata.getEsrequestType().equals("insert")){
				if (!sendSkuInsert(rsSenddata)) {
					logger.error(SYS_CODE+".saveRsToEsAndStatic.sendSkuInsert.null", JsonUtil.buildNormalBinder().toJson(rsSenddata));
					return "sku商品推送失败";
				}
			}
		}
		// 推送完成后，把原推送数据写入备份
		RsSenddatabakDomain rsSenddatabakDomain = makeDomain(rsSenddata);
		// Reached only when every matching push above succeeded. makeDomain yields null if the
		// property copy failed.
		rsSenddataService.saveSenddatabak(rsSenddatabakDomain);
		return "success";
	}
	
	/**
	 * Copies every property of the send row into a backup domain. A copy failure is logged and
	 * null is returned instead of thrown.
	 */
	private RsSenddatabakDomain makeDomain(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return null;
		}
		RsSenddatabakDomain rsSenddatabakDomain = new RsSenddatabakDomain();
		try {
			BeanUtils.copyAllPropertys(rsSenddatabakDomain, rsSenddata);
			return rsSenddatabakDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDomain", e);
		}
		return null;
	}
	
	/**
	 * 源数据写入到ES，并做数据流转
	 * @param rsFlowData
	 * @return
	 */
	private String saveRsToEsAndStatic(RsFlowdata rsFlowData) {
		// A send failure returns early, before the finish insert and delete, so the flow row stays
		// in place.
		if (null == rsFlowData) {
			return "rsFlowData参数为空";
		}
		List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
		List<RsDisflowdata> rsDisflowdataList = new ArrayList<RsDisflowdata>();
		// A null channel code becomes "" so the equals checks cannot throw. Such a row then
		// matches no branch and is simply archived and deleted.
		if(null==rsFlowData.getChannelsendApiApicode()){
			rsFlowData.setChannelsendApiApicode("");
		}
		FlowReBean flowReBean = new FlowReBean();
		flowReBean.setRsDisflowdataList(rsDisflowdataList);
		flowReBean.setRsSenddataList(rsSenddataList);
		
		// The goods check stands alone, while the SKU check chains into the else below. So
		// "RsResourceGoodsEsNew" also passes through that else but matches nothing there.
		// "dataUpdateNew" reaches updateData, and any other code sends nothing yet is still
		// archived and deleted.
		if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEsNew")){
			if (!sendGoodsEs(rsFlowData)) {
				logger.error(SYS_CODE+".saveRsToEsAndStatic.end.null", rsFlowData.getFdCode()+"="+"RsResourceGoods");
				return "goods商品推送失败";
			}
			
		}
		if(rsFlowData.getChannelsendApiApicode().equals("RsSkuEsNew")){
			if (!sendSkuEs(rsFlowData)) {
				logger.error(SYS_CODE+".saveRsToEsAndStatic.end.null", rsFlowData.getFdCode()+"="+"RsResourceGoods");
				return "goods商品推送失败";
			}
		}else{
			if(rsFlowData.getChannelsendApiApicode().equals("dataUpdateNew")){
				//数据同步
				if (!updateData(rsFlowData)) {
					logger.error(SYS_CODE+".saveRsToEsAndStatic.end.null", rsFlowData.getFdCode()+"="+"dataUpdateNew");
					return "sku数据同步失败";
				}
			}
		}

		//写流转完成表
		RsFlowdataFinish rsFlowDataFinish = new RsFlowdataFinish();
		// A copy exception is swallowed, so the insert still runs with whatever properties were
		// copied.
		try {
			BeanUtils.copyAllPropertys(rsFlowDataFinish, rsFlowData);
			rsFlowDataFinish.setFdId(null); //原id不能重复使用  
		} catch (Exception e) {
			
		}
		// The insert precedes the delete. An insert failure throws ApiException, which is
		// unchecked since this method declares no throws, and leaves the flow row undeleted.
		saveRsFlowdataFinishModel(rsFlowDataFinish);
		
		logger.debug(SYS_CODE+".saveRsToEsAndStatic.end", rsFlowData.getFdCode());
		//直接删除
		deleteFlowDataModel(rsFlowData.getFdCode(),rsFlowData.getTenantCode());
		return "success";
	}

	/**
	 * A null record is a no-op. Mapper exceptions are wrapped in ApiException with a
	 * ".saveRsFlowdataFinishModel.ex" code.
	 */
	private void saveRsFlowdataFinishModel(RsFlowdataFinish rsFlowDataFinish) throws ApiException{
		if(null==rsFlowDataFinish){
			return;
		}
		try {
			rsFlowdataFinishMapper.insert(rsFlowDataFinish);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRsFlowdataFinishModel.ex", e);
		}
	}

	/**
	 * Mapper for the finish table written by saveRsToEsAndStatic, wired through its setter like
	 * the fields above.
	 */
	private RsFlowdataFinishMapper rsFlowdataFinishMapper;
	
	public RsFlowdataFinishMapper getRsFlowdataFinishMapper() {
		return rsFlowdataFinishMapper;
	}

	public void setRsFlowdataFinishMapper(RsFlowdataFinishMapper rsFlowdataFinishMapper) {
		this.rsFlowdataFinishMapper = rsFlowdataFinishMapper;
	}

	/**
	 * Looks up a SKU by code and tenant. It returns null both when none matches and when the
	 * mapper throws; only the latter is logged.
	 */
	public RsSku getSkuModelByCode(String skuCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("skuCode", skuCode);
		try {
			return rsSkuMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSkuModelByCode", map.toString(), e);
		}
		return null;
	}

	 /**
	  * Sends one SKU change to four internal APIs in a fixed order, all with the same parameter
	  * map. The first failing call stops the rest, and calls already made are not undone.
	  */
	 private boolean updateData(RsFlowdata rsFlowData) {
	        if (null == rsFlowData) {
	            logger.error(SYS_CODE + ".updateData.", "param is null");
	            return false;
	        }
	        Map<String, Object> map = new HashMap<>();
	        map.put("skuCode", rsFlowData.getFdBizcode());
	        map.put("tenantCode", rsFlowData.getTenantCode());
	        // Stays 0 for the normal path unless stock is exhausted. The removal request types
	        // replace it below.
	        Integer dataState = 0;
	        // This branch handles every request type except skudown, down, delete and deleteop,
	        // and carries full SKU data. esrequestType must be non-null since equals is called on
	        // it.
	        if (!(rsFlowData.getEsrequestType().equals("skudown") || rsFlowData.getEsrequestType().equals("down") || rsFlowData.getEsrequestType().equals("delete")|| rsFlowData.getEsrequestType().equals("deleteop"))) {
	            // A non-blank fdBizcodestr is parsed as a JSON object that replaces the map built
	            // above entirely. skuCode and tenantCode then survive only if the JSON contains
	            // them, and a dataState in the JSON is kept by the containsKey check below.
	            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
	            	//修改逻辑兼容
	            	map = JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(),String.class,Object.class);
	            	
	            } else {
	            	// Without JSON, the SKU is read from the database. A missing SKU or a blank
	            	// goodsName aborts with false before any API is called.
	            	RsSku sku = getSkuModelByCode(rsFlowData.getFdBizcode(), rsFlowData.getTenantCode());
		            if (null == sku) {
		                logger.error(SYS_CODE + ".updateData.", "sku is null"+rsFlowData.getFdBizcode()+"--"+rsFlowData.getTenantCode());
		                return false;
		            }
		            // Example: goodsSupplynum 0 or -2 gives dataState 1, while 5 or a null
		            // quantity leaves it at 0.
		            if (null != sku.getGoodsSupplynum() && sku.getGoodsSupplynum().intValue() <= 0) {
		                dataState = 1;
		            }
		            map.put("goodsCode",sku.getGoodsCode());
		            map.put("dataState", dataState);
		            String goodsName = sku.getGoodsName();
		            if (StringUtils.isBlank(goodsName)) {
		                logger.error(SYS_CODE + ".updateData.", "goodsName is null");
		                return false;
		            }
		            map.put("pricesetNprice", sku.getPricesetNprice());
		            map.put("goodsSupplynum", sku.getGoodsSupplynum());
		            map.put("goodsSupplyweight", sku.getGoodsSupplyweight());
		            map.put("dataPic", sku.getDataPic());
		            map.put("goodsName", goodsName);
		            map.put("partsnameNumunit", sku.getPartsnameNumunit());
		            map.put("partsnameWeightunit", sku.getPartsnameWeightunit());
		            map.put("goodsMinnum", sku.getGoodsMinnum());
		            map.put("goodsOneweight", sku.getGoodsOneweight());
		            map.put("goodsType", sku.getGoodsType());
		            map.put("goodsPro", sku.getGoodsPro());
	            }
	            
	        } else {
	            // skudown and down give 2, delete and deleteop give 3. For example, "delete" sends
	            // {skuCode, tenantCode, dataState: 3}.
	            dataState = (rsFlowData.getEsrequestType().equals("skudown") || rsFlowData.getEsrequestType().equals("down")) ? 2 : 3;
	        }
	        // dataState is filled only when absent, so a value supplied in the JSON path wins over
	        // the computed one.
	        if (!map.containsKey("dataState")) {
	        	map.put("dataState", dataState);
	        }
	        // Each call gets the same map. Their order matters because a failure here prevents the
	        // later APIs from seeing the change.
	        if (!sendDataUpdateGood(map, "um.collect.updateCollectByOpCode")) {
	            logger.error(SYS_CODE + ".updateData.updateCollectByOpCode", map);
	            return false;
	        }
	        if (!sendDataUpdateGood(map, "um.footprint.updateFootprintByOpCode")) {
	            logger.error(SYS_CODE + ".updateData.updateFootprintByOpCode", map);
	            return false;
	        }
	        if (!sendDataUpdateGood(map, "oc.shopping.updateShopGoodsBySkuCode")) {
	            logger.error(SYS_CODE + ".updateData.updateShopGoodsBySkuCode", map);
	            return false;
	        }
	        if (!sendDataUpdateGood(map, "oc.regular.updateGoodsBySkuCode")) {
	            logger.error(SYS_CODE + ".updateData.updateGoodsBySkuCode", map);
	            return false;
	        }
	        return true;
	    }
	 /**
	  * Serializes the map to JSON and sends it under the single key "map" to the named internal
	  * API. Null arguments return false. Only ApiException is turned into false; any other
	  * exception from the router propagates to the caller.
	  */
	 private Boolean sendDataUpdateGood(Map<String, Object> paramMap, String api) {
			if(null==paramMap||null==api){
				return false;
			}
			HashMap<String, Object> paramMapStr = new HashMap<String, Object>();
			paramMapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			try {
				getInternalRouter().inInvoke(api, paramMapStr);
			} catch (ApiException e) {
				logger.error("rsFlowDataServiceImpl.sendDataUpdateGood.ex", e);
				return false;
			}
			return true;
		}
	/**
	 * Copies a goods row into the domain used to build ES payloads. A null input gives null, while
	 * a copy failure is logged and the partly filled domain is still returned.
	 */
	private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
		try {
			BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeReDomian", e);
		}
		return rsResourceGoodsReDomain;
	}
	
	
	/**
	 * fdBizcodestr is a JSON array of goods codes. Each code gets its own StoreDomain and its own
	 * sendEsList call, with bizId as tenant code plus goods code, e.g. "T1" and "G9" give "T1G9".
	 */
	private boolean sendGoodsEs(RsFlowdata rsFlowData) {
		if (null == rsFlowData) {
			return false;
		}
		List<String> goodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsFlowData.getFdBizcodestr(), String.class);
		// Records any failed send but does not stop the loop, so later codes are still attempted.
		boolean b = true;
		for(String goodsCode:goodsList){
			List<StoreDomain> storeDomains = new ArrayList<StoreDomain>();
			StoreDomain storeDomain = new StoreDomain();
			storeDomain.setBizType("goods");
			storeDomain.setRequestType(rsFlowData.getEsrequestType());
			storeDomain.setBizId(rsFlowData.getTenantCode() + goodsCode);
			storeDomain.setTenantCode(rsFlowData.getTenantCode());

			// The insert and update path needs the goods row. A missing row returns false at once,
			// leaving codes already sent in place and the remaining ones unsent.
			if (rsFlowData.getEsrequestType().equals("insert")|| rsFlowData.getEsrequestType().equals("update")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", goodsCode);
				map.put("tenantCode", rsFlowData.getTenantCode());
				RsResourceGoods resourceGoods = getResourceGoodsModelByCode(map);
				if (null == resourceGoods) {
					logger.error(SYS_CODE + ".sendGoodsEs", JsonUtil.buildNormalBinder().toJson(map));
					return false;
				}
				// A goods item that is not in state 1 is skipped, and the loop goes on with the
				// next code.
				if (ResourcesConstants.DATA_OPBILLSTATE_1 != resourceGoods.getDataOpbillstate()) {
					// 新增或更新时，当前状态非1则不推送
					logger.error(SYS_CODE + ".sendGoodsEs" + " " + resourceGoods.getDataOpbillstate(), JsonUtil.buildNormalBinder().toJson(map));
					continue;
				}
				// 获取可用sku列表，并转为推送格式
				RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(resourceGoods);
				// Reuses the lookup map with an added state filter, so only SKUs in state
				// DATA_OPBILLSTATE_1 are fetched. With no such SKU the code is skipped without any
				// send.
				map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
				List<RsSku> rsSkus = querySkuModelPage(map);
				if (ListUtil.isEmpty(rsSkus)) {
					logger.error(SYS_CODE + ".sendGoodsEs.rsSkus", JsonUtil.buildNormalBinder().toJson(map));
					continue;
				}
				List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
				// Copy failures are swallowed, so a blank RsSkuDomain can still be added to the
				// list.
				for (RsSku rsSku : rsSkus) {
					RsSkuDomain rsSkuDomain = new RsSkuDomain();
					try {
						BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
					} catch (Exception e) {

					}
					rsSkuDomainList.add(rsSkuDomain);
				}
				rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
				// Fills storeObj with the serialized EsSku built from the goods and its first SKU.
				makeEsSku(rsResourceGoodsReDomain, storeDomain);
			} else if (rsFlowData.getEsrequestType().equals("down")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", goodsCode);
				map.put("tenantCode", rsFlowData.getTenantCode());
				RsResourceGoods resourceGoods = getResourceGoodsModelByCode(map);
				if (null != resourceGoods && ResourcesConstants.DATA_OPBILLSTATE_1 == resourceGoods.getDataOpbillstate()) {
					// 已上架不执行下架操作
					continue;
				}
			}
			// One-element list per code, so each goods item is its own store batch request.
			storeDomains.add(storeDomain);
			boolean b1 = sendEsList(storeDomains);
			if(!b1){
				b = false;
			}
		}
		return b;
	}
	
	/**
	 * Handles the single SKU named by fdBizcode, with bizId as tenant code plus SKU code, and
	 * returns the result of one sendEsList call.
	 */
	private boolean sendSkuEs(RsFlowdata rsFlowData) {
		if (null == rsFlowData) {
			return false;
		}
		List<StoreDomain> storeDomains = new ArrayList<StoreDomain>();
		StoreDomain storeDomain = new StoreDomain();
		storeDomain.setBizType("sku");
		storeDomain.setRequestType(rsFlowData.getEsrequestType());
		storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
		storeDomain.setTenantCode(rsFlowData.getTenantCode());

		// The delete variants send only the biz type, request type and ids, with no storeObj.
		if (rsFlowData.getEsrequestType().equals("delete") || rsFlowData.getEsrequestType().equals("deleteop") 
				|| "skudelete".equals(rsFlowData.getEsrequestType()) ||"skudeleteop".equals(rsFlowData.getEsrequestType())) {
		} else {
			// The SKU and its goods must both exist, since rsSku and the domain from makeReDomian
			// are dereferenced without null checks.
			RsSku rsSku = getSkuModelByCode(rsFlowData.getFdBizcode(), rsFlowData.getTenantCode());
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsSku.getGoodsCode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoods resourceGoods = getResourceGoodsModelByCode(map);
			RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(resourceGoods);
			List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			try {
				BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
			} catch (Exception e) {

			}
			rsSkuDomainList.add(rsSkuDomain);
			// A single-element list, so the two-argument makeEsSku merges exactly this SKU onto
			// the goods.
			rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
			makeEsSku(rsResourceGoodsReDomain, storeDomain);
		}
		storeDomains.add(storeDomain);
		return sendEsList(storeDomains);
	}
	/**
	 * Builds an EsSku from goods data and one given SKU. Goods properties are copied first, then
	 * the SKU's non-null ones override them, and the SKU's relation list replaces the goods one
	 * when non-empty. Any null argument makes it a no-op, and copy exceptions are swallowed.
	 */
	private void makeEsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, StoreDomain storeDomain, RsSkuDomain rsSkuDomain) {
		if (null == rsResourceGoodsReDomain || null == storeDomain || null == rsSkuDomain) {
			return;
		}
		EsSku esSku = new EsSku();
		List<RsGoodsRelDomain> goodsrelist = rsResourceGoodsReDomain.getRsGoodsRelDomainList();
		List<RsGoodsRelDomain> skurelist = rsSkuDomain.getRsGoodsRelDomainList();

		try {
			BeanUtils.copyAllPropertysNotNull(esSku, rsResourceGoodsReDomain);
			BeanUtils.copyAllPropertysNotNull(esSku, rsSkuDomain);
			if (ListUtil.isNotEmpty(skurelist)) {
				esSku.setRsGoodsRelDomainList(skurelist);
			}
		} catch (Exception e) {

		}
		// Falls back to the goods class when the copies left goodsClass blank.
		if (StringUtils.isBlank(esSku.getGoodsClass())	&& StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsClass())) {
			esSku.setGoodsClass(rsResourceGoodsReDomain.getGoodsClass());
		}
		esSku.setSpecList(rsResourceGoodsReDomain.getRsSpecValueDomainList());
		// For bizType "goods", the goods-level relation list, stock, states, pictures and any
		// non-null prices overwrite what the SKU copy set. For "sku" the SKU's own values stay.
		if ("goods".equals(storeDomain.getBizType())) {
			if (ListUtil.isNotEmpty(goodsrelist)) {
				esSku.setRsGoodsRelDomainList(goodsrelist);
			}
			esSku.setGoodsNum(rsResourceGoodsReDomain.getGoodsNum());
			esSku.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum());
			// storeNum becomes 1 when goodsSupplynum is null or not above zero (e.g. 0 gives 1)
			// and stays 0 otherwise (e.g. 12 gives 0).
			esSku.setStoreNum(0);
			if (null == esSku.getGoodsSupplynum() || esSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0) {
				esSku.setStoreNum(1);
			}
			esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
			esSku.setDataOpbillstate(rsResourceGoodsReDomain.getDataOpbillstate());
			esSku.setDataOpnextbillstate(rsResourceGoodsReDomain.getDataOpnextbillstate());
			esSku.setDataPicpath(rsResourceGoodsReDomain.getDataPicpath());
			esSku.setDataState(rsResourceGoodsReDomain.getDataState());
			if (null != rsResourceGoodsReDomain.getPricesetNprice()) {
				esSku.setPricesetNprice(rsResourceGoodsReDomain.getPricesetNprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetAsprice()) {
				esSku.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetBaseprice()) {
				esSku.setPricesetBaseprice(rsResourceGoodsReDomain.getPricesetBaseprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetInsideprice()) {
				esSku.setPricesetInsideprice(rsResourceGoodsReDomain.getPricesetInsideprice());
			}

			if (null != rsResourceGoodsReDomain.getPricesetMakeprice()) {
				esSku.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetMakeshow()) {
				esSku.setPricesetMakeshow(rsResourceGoodsReDomain.getPricesetMakeshow());
			}
			if (null != rsResourceGoodsReDomain.getPricesetPrefprice()) {
				esSku.setPricesetPrefprice(rsResourceGoodsReDomain.getPricesetPrefprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetType()) {
				esSku.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
			}

		}
		esSku.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
		// The SKU's file list is set first and replaced by the goods list whenever that is
		// non-empty.
		esSku.setRsGoodsFileDomainList(rsSkuDomain.getRsGoodsFileDomainList());
		if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())) {
			esSku.setRsGoodsFileDomainList(rsResourceGoodsReDomain.getRsGoodsFileDomainList());
		}
		// Uses the goods picture only when nothing earlier supplied one.
		if (StringUtils.isBlank(esSku.getDataPic())) {
			esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
		}
		esSku.setRsSpecValueMap(rsSkuDomain.getRsSpecValueMap());
		esSku.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
		esSku.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
		esSku.setMemberName(rsResourceGoodsReDomain.getMemberName());
		esSku.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
		esSku.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
		esSku.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
		esSku.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
		esSku.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
		esSku.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
		esSku.setBrandName(rsResourceGoodsReDomain.getBrandName());
		// Captures the price after all overrides above, so both price fields carry the same value.
		esSku.setOldPricesetNprice(esSku.getPricesetNprice());
		esSku.setGoodsSpec(null == rsResourceGoodsReDomain.getGoodsSpec() ? "" : rsResourceGoodsReDomain.getGoodsSpec());
		if (null == esSku.getGoodsSalesvolume()) {
			esSku.setGoodsSalesvolume(BigDecimal.ZERO);
		}
		// Keeps only SKU entries whose dataOpbillstate equals DATA_OPBILLSTATE_1. Each entry must
		// carry a non-null state because intValue() is called on it.
		if (ListUtil.isNotEmpty(esSku.getRsSkuDomainList())) {
			List<RsSkuDomain> rsSkuDomainList1 = new ArrayList<RsSkuDomain>();
			for (RsSkuDomain rsSkuDomain1 : esSku.getRsSkuDomainList()) {
				if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomain1.getDataOpbillstate().intValue()) {
					rsSkuDomainList1.add(rsSkuDomain1);
				}
			}
			esSku.setRsSkuDomainList(rsSkuDomainList1);
		}
		
		Map<String, String> specCodeMap = null;
		String esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);

        if (MapUtil.isNotEmpty(specCodeMap)) {
        Map<String, Object> remap = JsonUtil.buildNormalBinder().getJsonToMap(esSkuStr, String.class, Object.class);
        if(null==remap){
        	remap = new HashMap<>();
        }
        remap.putAll(specCodeMap);
        esSkuStr = JsonUtil.buildNormalBinder().toJson(remap);
        }
		
		// Only the serialized JSON is stored, so later changes to esSku would not reach
		// storeDomain.
		storeDomain.setStoreObj(esSkuStr);
	}
	
	/**
	 * Builds the EsSku from goods data plus the first SKU of its list: goods properties first,
	 * then that SKU's non-null properties over them. The full SKU list is attached unfiltered. For
	 * goods with SKUs [A, B], A's code and price appear at the top level while both stay in
	 * rsSkuDomainList.
	 */
	private void makeEsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, StoreDomain storeDomain) {
		if (null == rsResourceGoodsReDomain || null == storeDomain) {
			return;
		}
		EsSku esSku = new EsSku();
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		try {
			BeanUtils.copyAllPropertysNotNull(esSku, rsResourceGoodsReDomain);
			esSku.setRsSkuDomainList(rsSkuDomainList);
			if(ListUtil.isNotEmpty(rsSkuDomainList)){
				RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
				BeanUtils.copyAllPropertysNotNull(esSku, rsSkuDomain);
			}
		} catch (Exception e) {

		}

		if (StringUtils.isBlank(esSku.getGoodsClass())	&& StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsClass())) {
			esSku.setGoodsClass(rsResourceGoodsReDomain.getGoodsClass());
		}
		// For bizType "goods", goods stock, states, pictures and non-null prices replace the first
		// SKU's values. For "sku" the SKU's price and stock remain.
		if ("goods".equals(storeDomain.getBizType())) {
			esSku.setGoodsNum(rsResourceGoodsReDomain.getGoodsNum());
			esSku.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum());
			esSku.setStoreNum(0);
			if (null == esSku.getGoodsSupplynum() || esSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0) {
				esSku.setStoreNum(1);
			}
			esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
			esSku.setDataOpbillstate(rsResourceGoodsReDomain.getDataOpbillstate());
			esSku.setDataOpnextbillstate(rsResourceGoodsReDomain.getDataOpnextbillstate());
			esSku.setDataPicpath(rsResourceGoodsReDomain.getDataPicpath());
			esSku.setDataState(rsResourceGoodsReDomain.getDataState());
			if (null != rsResourceGoodsReDomain.getPricesetNprice()) {
				esSku.setPricesetNprice(rsResourceGoodsReDomain.getPricesetNprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetAsprice()) {
				esSku.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetBaseprice()) {
				esSku.setPricesetBaseprice(rsResourceGoodsReDomain.getPricesetBaseprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetInsideprice()) {
				esSku.setPricesetInsideprice(rsResourceGoodsReDomain.getPricesetInsideprice());
			}

			if (null != rsResourceGoodsReDomain.getPricesetMakeprice()) {
				esSku.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetMakeshow()) {
				esSku.setPricesetMakeshow(rsResourceGoodsReDomain.getPricesetMakeshow());
			}
			if (null != rsResourceGoodsReDomain.getPricesetPrefprice()) {
				esSku.setPricesetPrefprice(rsResourceGoodsReDomain.getPricesetPrefprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetType()) {
				esSku.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
			}

		}
		// Goods files replace the copied list only when non-empty.
		if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())) {
			esSku.setRsGoodsFileDomainList(rsResourceGoodsReDomain.getRsGoodsFileDomainList());
		}
		if (StringUtils.isBlank(esSku.getDataPic())) {
			esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
		}
		esSku.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
		esSku.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
		esSku.setMemberName(rsResourceGoodsReDomain.getMemberName());
		esSku.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
		esSku.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
		esSku.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
		esSku.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
		esSku.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
		esSku.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
		esSku.setBrandName(rsResourceGoodsReDomain.getBrandName());
		// Set after every override, so it mirrors the final pricesetNprice.
		esSku.setOldPricesetNprice(esSku.getPricesetNprice());
		esSku.setGoodsSpec(null == rsResourceGoodsReDomain.getGoodsSpec() ? "" : rsResourceGoodsReDomain.getGoodsSpec());
		if (null == esSku.getGoodsSalesvolume()) {
			esSku.setGoodsSalesvolume(BigDecimal.ZERO);
		}
		String esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
		
		storeDomain.setStoreObj(esSkuStr);
	}
	/**
	 * Parses fdBizcodestr as a JSON array of goods codes and hands it to sendNextSoldOutGoods for
	 * the tenant. The result counts as success only when it is exactly "success".
	 */
	private boolean sendGoodsDown(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return false;
		}
		List<String> goodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsSenddata.getFdBizcodestr(), String.class);
		String mns = rsResourceGoodsNewService.sendNextSoldOutGoods(goodsList, rsSenddata.getTenantCode());
		if (StringUtils.isNotBlank(mns) && "success".equals(mns)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same pattern for SKU codes through sendNextSoldOutSku; any reply other than "success" is a
	 * failure.
	 */
	private boolean sendSkuDown(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return false;
		}
		List<String> skuList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsSenddata.getFdBizcodestr(), String.class);
		String mns = rsResourceGoodsNewService.sendNextSoldOutSku(skuList, rsSenddata.getTenantCode());
		if (StringUtils.isNotBlank(mns) && "success".equals(mns)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Goods codes go to sendNextUpdateShelveGoods; only an exact "success" reply returns true.
	 */
	private boolean sendGoodsInsert(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return false;
		}
		List<String> goodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsSenddata.getFdBizcodestr(), String.class);
		String mns = rsResourceGoodsNewService.sendNextUpdateShelveGoods(goodsList, rsSenddata.getTenantCode());
		if (StringUtils.isNotBlank(mns) && "success".equals(mns)) {
			return true;
		}
		return false;
	}
	
	/**
	 * SKU codes go to sendNextUpdateShelveSku; only an exact "success" reply returns true.
	 */
	private boolean sendSkuInsert(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return false;
		}
		List<String> skuList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsSenddata.getFdBizcodestr(), String.class);
		String mns = rsResourceGoodsNewService.sendNextUpdateShelveSku(skuList, rsSenddata.getTenantCode());
		if (StringUtils.isNotBlank(mns) && "success".equals(mns)) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * ES调用接口
	 * @param storeDomainList
	 * @return
	 */
	private boolean sendEsList(List<StoreDomain> storeDomainList) {
		// An empty list returns false without a call. Otherwise the whole list is serialized as
		// JSON under "storeDomainList" and sent to "es.searchengine.storeBatch" version "1.0". Any
		// non-empty reply other than "false" counts as success.
		if (ListUtil.isEmpty(storeDomainList)) {
			return false;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
		String result = (String)getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap);
		if (!StringUtils.isEmpty(result) && !("false".equals(result))) {
			return true;
		}
		logger.error(SYS_CODE+".sendEs.result", result);
		return false;
	}
	
	
	/**
	 * Returns null for an empty map, for no match and for a mapper error, so callers cannot tell
	 * these cases apart. Only the error and the empty map are logged.
	 */
	public RsResourceGoods getResourceGoodsModelByCode(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE+".getResourceGoodsModelByCode.map");
			return null;
		}
		try {
			return rsResourceGoodsMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".getResourceGoodsModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Passes the map to the mapper as given and returns its list. An exception is logged and null
	 * is returned in its place.
	 */
	private List<RsSku> querySkuModelPage(Map<String, Object> parammap) {
		try {
			return rsSkuMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySkuModel", e);
		}
		return null;
	}

}
