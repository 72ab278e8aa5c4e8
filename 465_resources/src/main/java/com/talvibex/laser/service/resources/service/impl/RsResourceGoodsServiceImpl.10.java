package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.enumc.ResourcesStartCon;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	

	private RsResourceGoodsMapper rsResourceGoodsMapper;
	private RsSkuMapper rsSkuMapper;
	private RsSkuService rsSkuService;
	
	/**
	 * 按编辑方式更新商品与sku库存，并生成待发送数据
	 */
	private List<RsSenddataDomain> saveAllResourceStockOld(List<ResourceStockDomain> resourceGoodsList, String type, boolean channelflag) {
		// Empty or null input returns null rather than an empty list, so callers must check for
		// null.
		if(resourceGoodsList == null || resourceGoodsList.isEmpty())
			return null;
		
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		Map<String, Object> map=new HashMap<String, Object>();
		Map<String, Object> salemap=null;
		Map<String, RsSku> skuMap=new HashMap<String, RsSku>();
		boolean flag=false;
		Map<String, Object> oldmap=new HashMap<String, Object>();
		// Sorting first groups the list by SKU before the loop runs, so the per-SKU cache and the
		// duplicate check below follow that order.
		sortSku(resourceGoodsList);
		for(ResourceStockDomain resourceStockDomain : resourceGoodsList) {
			// Records without a SKU code are skipped and produce neither stock updates nor send
			// data.
			if (StringUtils.isBlank(resourceStockDomain.getSkuCode())) {
				continue;
			}
			// flag must be reset for each record; otherwise a repeat seen earlier would suppress
			// send data for a later new SKU.
			flag=false;
			
			resourceStockDomain.setType(type);
			// map is reused across records and every key is overwritten here, so no value leaks
			// from the previous record.
			map.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());
			map.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
			map.put("contractBillcode", resourceStockDomain.getContractBillcode());
			map.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
			map.put("tenantCode", resourceStockDomain.getTenantCode());
			map.put("goodsCode", resourceStockDomain.getGoodsCode());
			map.put("skuCode", resourceStockDomain.getSkuCode());
			map.put("spuCode", resourceStockDomain.getSpuCode());
			map.put("goodsNum", resourceStockDomain.getGoodsNum());
			map.put("goodsWeight", resourceStockDomain.getGoodsWeight());
			map.put("type", resourceStockDomain.getType());
			
			map.put("editWay", resourceStockDomain.getEditWay());
			// salemap is cloned before the edit-way branches run, so the sales update gets the
			// request values even if a branch changes map.
			salemap=MapUtil.clone(map);

			// skuMap caches each SKU by code for this call, so a code seen again skips the lookup
			// and sets flag, which later stops a second send record for the same SKU.
			RsSku rsSku = skuMap.get(resourceStockDomain.getSkuCode());
			if(null == rsSku) {
				oldmap.put("skuCode", resourceStockDomain.getSkuCode());
				oldmap.put("tenantCode", resourceStockDomain.getTenantCode());
				rsSku = rsSkuService.getSkuByCode(oldmap);
				if((null == rsSku) ) {  
					// An unknown SKU aborts the whole batch, including updates already made for
					// earlier records in this call.
					throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.rsSku.null",oldmap.toString());
				}
				skuMap.put(resourceStockDomain.getSkuCode(), rsSku);
			}else {
				flag=true;
			}
			resourceStockDomain.setSkuOldcode(rsSku.getSkuOldcode());
			resourceStockDomain.setGoodsOldcode(rsSku.getGoodsOldcode());
			//更新
			if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
	
				// The stock update pair runs a second time with the map as left by this call, so
				// the goods lock and SKU pool are each updated twice for edit way "1".
				getGoodsInfoByMcodeAndNo(map,resourceStockDomain);
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
				
			}else if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "2".equals(resourceStockDomain.getEditWay())) {
				//原sku 释放
				if(StringUtils.isNotBlank(rsSku.getSkuOldcode())) {
					//原有sku释放
					List<RsSenddataDomain> oldRsSenddataList =saveOldSku(resourceStockDomain,map,skuMap);
					if(ListUtil.isNotEmpty(oldRsSenddataList)) {
						rsSenddataList.addAll(oldRsSenddataList);
					}
				}
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
				
				
				
			}else if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "3".equals(resourceStockDomain.getEditWay())) {
				//原sku 释放
				if(StringUtils.isNotBlank(rsSku.getSkuOldcode())) {
					//原有sku释放
					List<RsSenddataDomain> oldRsSenddataList =saveOldSku(resourceStockDomain,map,skuMap);
					if(ListUtil.isNotEmpty(oldRsSenddataList)) {
						rsSenddataList.addAll(oldRsSenddataList);
					}
				}
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
				
				
				
			}else {
				//库存原有更新
				//更新商品资源锁量
				updateStateResourceGoodsModel(map);
				//更新sku资源池
				rsSkuService.updateSkuStock(map);
			}
			
			//销量更新
			if(StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
				updateSalesvolume(salemap);
			}
			// Cancel-type records and repeated SKU codes update stock but add no send data, so
			// each SKU gets at most one "RsSku" record per call.
			if(ResourcesStartCon.CANNEL.getCode().equals(resourceStockDomain.getType()) 
					|| flag) {
				continue;
			}
			RsSenddataDomain rsFlowData1 =new RsSenddataDomain();
			rsFlowData1.setEsrequestType("order");
			rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData1.setFdBiztype("RsSku");
			rsSenddataList.add(rsFlowData1);
			
			// Goods with property "5" also get an "MkRsSku" record that carries the full stock
			// record as JSON.
			if("5".equals(resourceStockDomain.getGoodsPro())) {
				RsSenddataDomain rsFlowData2 =new RsSenddataDomain();
				rsFlowData2.setEsrequestType("order");
				String fdBizcodestr=JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
				rsFlowData2.setFdBizcodestr(fdBizcodestr);
				rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
				rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData2.setFdBiztype("MkRsSku");
				rsSenddataList.add(rsFlowData2);
			}
			
		}
		return rsSenddataList;
	}

	/**
	 * 修改商品资源销量
	 * 
	 * @param map
	 */
	private void updateSalesvolume(Map<String, Object> map) {
		if (MapUtil.isEmpty(map))
			return;
		//锁 
		boolean mun = lockGoodsData(map);
		if(!mun){
			return;
		}
		try {
			int i = rsSkuMapper.updateSalesvolume(map);
			// Failures here are only logged, so a sales volume miss never rolls back the stock
			// updates already made.
			if (i <= 0) {
				this.logger.error("rs.RsResourceGoodsServiceImpl.updateSalesvolume.i", map.toString());
			}
		} catch (Exception e) {
			this.logger.error("rs.RsResourceGoodsServiceImpl.updateSalesvolume.e", map.toString(), e);
		}
	}

	/**
	 * 按商品关联关系和上级库存记录生成库存记录
	 * 
	 * @param rsGoodsRel
	 * @param parentResourceStockDomain
	 * @param channelCode
	 * @return
	 */
	private ResourceStockDomain create(RsGoodsRel rsGoodsRel, ResourceStockDomain parentResourceStockDomain,
			String channelCode) {
		if (null == rsGoodsRel || null == parentResourceStockDomain)
			return null;
		ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
		resourceStockDomain.setCflowPprocessCode(parentResourceStockDomain.getCflowPprocessCode());
		resourceStockDomain.setContractBbillcode(parentResourceStockDomain.getContractBbillcode());
		resourceStockDomain.setContractBillcode(parentResourceStockDomain.getContractBillcode());
		resourceStockDomain.setContractCtrlSeqno(parentResourceStockDomain.getContractCtrlSeqno());
		// Without a channel code the codes come straight from the relation; with one, the first
		// SKU found by number, channel and tenant is used, and no match yields null.
		if (StringUtils.isBlank(channelCode)) {
			resourceStockDomain.setGoodsCode(rsGoodsRel.getGoodsRelGcode());
			resourceStockDomain.setSkuCode(rsGoodsRel.getSkuCode());
		} else {
			QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,channelCode,tenantCode",
					new Object[] { rsGoodsRel.getSkuNo(), channelCode, rsGoodsRel.getTenantCode() }));
			if (null == qlist || ListUtil.isEmpty(qlist.getList()))
				return null;
			resourceStockDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
			resourceStockDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
		}
		// Missing amounts default to zero on both inputs, and those inputs are changed in place,
		// so callers see the zeros afterwards.
		if (null == rsGoodsRel.getGoodsNum())
			rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
		if (null == rsGoodsRel.getGoodsWeight())
			rsGoodsRel.setGoodsWeight(BigDecimal.ZERO);
		if (null == parentResourceStockDomain.getGoodsNum())
			parentResourceStockDomain.setGoodsNum(BigDecimal.ZERO);
		if (null == parentResourceStockDomain.getGoodsWeight())
			parentResourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
		// The child amount is the relation amount times the parent amount, e.g. 2 per set times 3
		// sets gives 6.
		resourceStockDomain.setGoodsNum(rsGoodsRel.getGoodsNum().multiply(parentResourceStockDomain.getGoodsNum()));
		resourceStockDomain
				.setGoodsWeight(rsGoodsRel.getGoodsWeight().multiply(parentResourceStockDomain.getGoodsWeight()));
		resourceStockDomain.setTenantCode(parentResourceStockDomain.getTenantCode());
		resourceStockDomain.setType(parentResourceStockDomain.getType());
		return resourceStockDomain;
	}

	/**
	 * 由库存记录生成资源流水记录
	 * 
	 * @param resourceStockDomain
	 * @param batchNo
	 * @return
	 */
	private RsResourceListDomain makeResourceStockDomain(ResourceStockDomain resourceStockDomain, String batchNo) {
		if (null == resourceStockDomain)
			return null;
		RsResourceListDomain rsResourceListDomain = new RsResourceListDomain();
		rsResourceListDomain.setCflowPprocessCode(resourceStockDomain.getCflowPprocessCode());
		rsResourceListDomain.setContractBbillcode(resourceStockDomain.getContractBbillcode());
		rsResourceListDomain.setContractBillcode(resourceStockDomain.getContractBillcode());
		rsResourceListDomain.setContractCtrlSeqno(resourceStockDomain.getType());
		rsResourceListDomain.setGoodsCode(resourceStockDomain.getGoodsCode());
		rsResourceListDomain.setGoodsNum(resourceStockDomain.getGoodsNum());
		rsResourceListDomain.setGoodsWeight(resourceStockDomain.getGoodsWeight());
		rsResourceListDomain.setTenantCode(resourceStockDomain.getTenantCode());
		rsResourceListDomain.setResourceListBillbatch(batchNo);
		return rsResourceListDomain;
	}

	/**
	 * 修改资源商品库存数量
	 * 
	 * @param map
	 * @throws ApiException 
	 */
	private void updateStateResourceGoodsModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStock(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStateResourceGoodsModel.map.ex",
					map.toString(), e);
		}
		// Zero affected rows counts as failure, so an update that matches no row throws instead of
		// passing silently.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateStateResourceGoodsModel.map.null",
					map.toString());
		}
	}

	/**
	 * 批量修改商品资源库存数量
	 * 
	 * @param list
	 * @param type
	 * @param tenantCode
	 * @return
	 * @throws ApiException 
	 */
	private int updateResourceStock1BatchModel(List<ResourceStockDomain> list, String type, String tenantCode)
			throws ApiException {
		// An empty list returns -1 without touching the database, which callers can tell apart
		// from an update count.
		if (ListUtil.isEmpty(list))
			return -1;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceStock1Batch(list, type, tenantCode);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStock1BatchModel.map.ex", e);
		}
		// The batch update must change at least one row or it throws.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceStock1BatchModel.map.null");
		}
		return i;
	}

	/**
	 * 修改商品资源信息
	 *
	 * @param map
	 * @throws ApiException 
	 */
	private void updateResourceInfoGoodsModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateResourceInfo(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceInfoGoodsModel.map.ex", e);
		}
		// No matching row throws with the map in the message.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceInfoGoodsModel.map", map.toString());
		}
	}

	/**
	 * 修改商品资源图片
	 * 
	 * @param map
	 * @throws ApiException 
	 */
	private void updateGoodsPicByCodeModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsResourceGoodsMapper.updateGoodsPicByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsPicByCodeModel.map.ex", e);
		}
		// No matching row throws.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsPicByCodeModel.map", map.toString());
		}
	}

	/**
	 * 修改sku图片信息
	 * 
	 * @param map
	 * @throws ApiException 
	 */
	private void updateSkuPicByCodeModel(Map<String, Object> map) throws ApiException {
		if (map == null)
			return;
		int i = 0;
		try {
			i = rsSkuMapper.updateSkuPicByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuPicByCodeModel.map.ex", e);
		}
		// No matching row throws.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuPicByCodeModel.map", map.toString());
		}
	}

	/**
	 * 刪除
	 * 
	 * @param goodsIds
	 * @return
	 * @throws ApiException 
	 */
	@Override
	public List<RsSenddata> deleteResourceGoodsList(List<Integer> goodsIds) throws ApiException {
		if (goodsIds == null || goodsIds.isEmpty())
			return null;
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		// Each goods id is deleted in turn, and all send data is saved in one batch at the end, so
		// a throw part way leaves nothing saved for sending.
		for (Integer goodsId : goodsIds) {
			RsResourceGoods resourceGoods = getResourceGoodsModelById(goodsId);
			List<RsSenddataDomain> goodsrsSenddataList = deleteGoods(resourceGoods, "delete", true);
			if(ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	

	private List<RsSenddataDomain> updateSkuPass(RsResourceGoods rsResourceGoods, Integer dataState, Integer oldDataState,
			 String senddataParentcode) {
		return rsSkuService.updatetSkuPassByGoodsCodeNew(dataState, oldDataState, rsResourceGoods, senddataParentcode);
	}


	private List<RsSenddataDomain> updateGoodsPass(RsResourceGoods rsResourceGoods,boolean sku, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		// This overload always passes true as the last argument.
		return updateGoodsPass(rsResourceGoods, sku, dataState, oldDataState, paramMap,true);
	}
	
	private List<RsSenddataDomain> updateGoodsPassHdSj(RsResourceGoods rsResourceGoods,boolean sku, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		// This overload always passes true as the last argument.
		return updateGoodsPassHdSj(rsResourceGoods, sku, dataState, oldDataState, paramMap,true);
	}
	
	private List<RsSenddataDomain> updateGoodsPassHd(RsResourceGoods rsResourceGoods,boolean sku, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		// This overload always passes true as the last argument.
		return updateGoodsPassHd(rsResourceGoods, sku, dataState, oldDataState, paramMap,true);
	}
	
}
