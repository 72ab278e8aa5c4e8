package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods state transitions. Each public entry point saves the send records produced by the private
 * helpers through getRsSenddataBaseService().saveDatasendBatch.
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	private RsSkuService rsSkuService;

	/**
	 * 定时上架，集合审核通过
	 * 
	 * @param goodsIds
	 * @param dataState
	 * @return
	 * @throws ApiException
	 */
	private List<RsSenddataDomain> updateResourceStateHdSj(List<Integer> goodsIds, Integer dataState , Integer oldDataState) {
		// An empty id list or a null target state is rejected before any row is locked.
		if (ListUtil.isEmpty(goodsIds) || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.null", "数据为空");
		}
		goodsIds=disIdSort(goodsIds);
		Map<String, Object> map = new HashMap<>();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		for (Integer goodsId : goodsIds) {
			// The same map is reused for every id, and only "goodsId" changes between passes.
			map.put("goodsId", goodsId);
			// A goods row whose lock cannot be taken is skipped silently, so the result may cover
			// fewer ids than were passed in.
			if(!lockGoodsData(map))continue;
		
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (null == rsResourceGoods) {
				// A goods id that locks but no longer loads aborts the whole batch, including send
				// records already gathered for earlier ids.
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate", "rsResourceGoods is null");
			}
			// The current state of the loaded row is passed as the old state, so the oldDataState
			// parameter is not used here.
			List<RsSenddataDomain> goodsSenddataList = updateGoodsPassHdSj(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(), null);
			if (ListUtil.isNotEmpty(goodsSenddataList)) {
				rsSenddataList.addAll(goodsSenddataList);
			}
		}

		return rsSenddataList;
	}

	/**
	 * 、多个资源上下架 集合审核通过 集合审核拒绝 集合审核取消
	 * 
	 * @param goodsIds
	 * @param dataState
	 * @return
	 * @throws ApiException
	 */
	private List<RsSenddataDomain> updateResourceStateHd(List<Integer> goodsIds, Integer dataState , Integer oldDataState) {
		if (ListUtil.isEmpty(goodsIds) || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate.null", "数据为空");
		}
		goodsIds=disIdSort(goodsIds);
		Map<String, Object> map = new HashMap<>();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		for (Integer goodsId : goodsIds) {
			// The shared map is overwritten per id, as in updateResourceStateHdSj.
			map.put("goodsId", goodsId);
			// Unlockable goods are skipped without error.
			if(!lockGoodsData(map))continue;
		
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (null == rsResourceGoods) {
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSate", "rsResourceGoods is null");
			}
			// The old state comes from the loaded row rather than from the parameter.
			List<RsSenddataDomain> goodsSenddataList = updateGoodsPassHd(rsResourceGoods, true, dataState, rsResourceGoods.getDataState(), null);
			if (ListUtil.isNotEmpty(goodsSenddataList)) {
				rsSenddataList.addAll(goodsSenddataList);
			}
		}

		return rsSenddataList;
	}
	

	@Override
	public List<RsSenddata> updateAuditResourcePass(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_1);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	/**
	 * 审核通过下架
	 */
	@Override
	public List<RsSenddata> updateAuditResourcePassHd(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_4);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	


	@Override
	public List<RsSenddata> updateFixedTimeResourcePass() {
		Map<String, Object> map = new HashMap<>();
		Calendar calendar = Calendar.getInstance();
		// Seconds and milliseconds are cleared so the query matches goods scheduled for the
		// current minute. For example, 10:15:42.318 becomes 10:15:00.000.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = calendar.getTime();
		map.put("goodsThdate", date);
		List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsReModePage(map);
		List<Integer> goodsIds = new ArrayList<>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			goodsIds.add(rsResourceGoods.getGoodsId());
		}
		if(ListUtil.isNotEmpty(goodsIds)) {
			List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_1);
			List<RsSenddata> rsSenddata =getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
			getRsSenddataBaseService().sendOpData(rsSenddata);
			return rsSenddata;
		}
		
		
		return null ;
	}

	@Override
	public void updateFixedTimeResourceUnPass() {
		Map<String, Object> map = new HashMap<>();
		// The time is truncated to the whole minute, as in updateFixedTimeResourcePass.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = calendar.getTime();
		map.put("goodsOdate", date);
		List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsReModePage(map);
		List<Integer> goodsIds = new ArrayList<>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			rsResourceGoods.setDataState(3);
			rsResourceGoods.setDataOpbillstate(0);
			updateResourceGoodsSelective(rsResourceGoods);
		}
		
	
	}
	
	@Override
	public String updateFixedTimeResourcePassProcess(String tenantCode, String update) {
		loadGoodsThdateDb(tenantCode,update);
		return "success";
	}
	
	/**
	 * Pages through due goods, oldest first by GMT_CREATE, and moves each page to state 2. Any
	 * exception, including a parse failure of update, is rethrown wrapped in an ApiException.
	 */
	private void loadGoodsThdateDb(String tenantCode, String update){
		try{
			Map<String, Object> map = new HashMap<>();
			
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			
			if(StringUtils.isNotBlank(tenantCode)){
				map.put("tenantCode", tenantCode);
			}
			
			if(StringUtils.isNotBlank(update)){

				// An explicit update time must match "yyyy-MM-dd HH:mm", for example "2020-01-01
				// 08:30". Without it, the current minute is used.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		        Date date = sdf.parse(update);
				map.put("goodsThdate", date);
			}else{
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = calendar.getTime();
				map.put("goodsThdate", date);
			}
			
	       
			// Starting at -100 makes the first pass request startRow 0 once the page size is
			// added.
			int startRow =-100;
			int page =100;
			boolean flag=true;
			QueryResult<RsResourceGoodsReDomain> result = null;
			int xh=0;
			String apiCode = "cmc.disGoods.getgoodswarehouse";
			do {
				// After each processed page, startRow has been reset from getRecordCountNo(), so
				// the next offset is that count plus 100.
				startRow=startRow+page;
			    map.put("startRow", startRow);
			    map.put("rows", page);
			

			    result = queryResourceGoodsPage( map);
				
				// A null result, missing page tools, or an empty page ends the loop.
				if(result != null && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){

				    startRow = result.getPageTools().getRecordCountNo();
				    
				    List<Integer> ids = new ArrayList<>();
					for (RsResourceGoodsReDomain resourceGoods : result.getList()) {
						
						ids.add(resourceGoods.getGoodsId());
					}
					
					if(ListUtil.isNotEmpty(ids)) {
						List<RsSenddataDomain> rsSenddataList = updateResourceState(ids, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_1);
						
						getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
					}
					
					// A page shorter than 100 rows is taken as the last one.
					if(result.getRows().size()!=page ){
						flag=false;
					}
				 }else{
					 flag=false;
				 }	
				
				// Every pass waits 5 seconds, including the last one.
				Thread.sleep(5000);
				xh++;
				// xh passes 10 after the eleventh pass. This caps one call at 11 pages, which is
				// 1100 goods, and about 55 seconds of sleeping.
				if(xh>10){
					flag=false;
				}
			} while (flag);
		}catch(Exception e){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
		}
		
	}
	
	
	@Override
	public List<RsSenddata> updateAuditResource(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_1, ResourcesConstants.GOODS_DATA_STATE_0);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateAuditCanlResource(List<Integer> goodsIds) {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.GOODS_DATA_STATE_1);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateSoldOutGoods(List<Integer> goodsIds) throws ApiException {
		List<RsSenddataDomain> rsSenddataList = updateResourceState(goodsIds, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.GOODS_DATA_STATE_2);
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateShelveSku(Integer skuId) {
		if (null == skuId) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku.null", "skuId is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		if (rsSku == null) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku.null", "rsSku is null");
		}
		// Shelving is refused when the SKU's dataOpbillstate already equals DATA_OPBILLSTATE_1.
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku", "状态错误");
		}
		return updateShelveSkuModel(rsSku);
	}

	@Override
	public List<RsSenddata> updateShelveSkuModel(RsSku rsSku) throws ApiException {
		if (rsSku == null) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku.null", "rsSku is null");
		}
		// The same guard is repeated because callers may reach this method directly with a model.
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateShelveSku", "状态错误");
		}
		// The SKU's own current state is passed as the old state.
		List<RsSenddataDomain> list = updateSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_2, rsSku.getDataState());
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

	@Override
	public List<RsSenddata> updateSoldOutSku(Integer skuId) {
		if (null == skuId) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSoldOutSku.null", "skuId is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		return updateSoldOutSkuModel(rsSku);
	}

	@Override
	public List<RsSenddata> updateSoldOutSkuModel(RsSku rsSku) throws ApiException {
		if (rsSku == null) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSoldOutSku.null", "rsSku is null");
		}
		// Taking a SKU off the shelf is refused when its dataOpbillstate equals
		// DATA_OPBILLSTATE_0.
		if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue()==rsSku.getDataOpbillstate().intValue()) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSoldOutSku.null", "状态错误");
		}
		List<RsSenddataDomain> list = updateSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.GOODS_DATA_STATE_2);
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}

	@Override
	public List<RsSenddata> updateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
		if (null == skuId || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById.param is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		if(null==rsSku){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById.sku is null");
		}
		// Only SKUs whose dataOpbillstate is DATA_OPBILLSTATE_0 may change state here.
		if(rsSku.getDataOpbillstate()!=ResourcesConstants.DATA_OPBILLSTATE_0){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById", "状态错误");
		}
		return getRsSenddataBaseService().saveDatasendBatch(updateSkuState(rsSku, dataState, oldDataState));
	}
	/**
	 * 更新sku状态
	 * @param rsSku
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	private List<RsSenddataDomain> updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) {
		// Updates one SKU and then recomputes its parent goods. It returns null without changing
		// anything when the goods lock cannot be taken.
		if (null == rsSku || null == dataState) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuState", " param is null");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", rsSku.getTenantCode());
		map.put("goodsCode", rsSku.getGoodsCode());
		// The goods row is locked by tenant and goods code before any SKU or goods update.
		if(!lockGoodsData(map))return null;

		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		if (null == rsResourceGoods) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuStateById.rsResourceGoods", map.toString());
		}

		List<RsSenddataDomain> rsSenddataList = rsSkuService.updatetSkuPassBySkuCodeNew(dataState, oldDataState,
				rsSku.getSkuCode(), rsSku.getTenantCode(),rsResourceGoods);
		// A null result from the SKU update is replaced by an empty list so that goods records can
		// still be appended.
		if(null==rsSenddataList){
			rsSenddataList = new ArrayList<RsSenddataDomain>();
		}
		List<RsSenddataDomain> rsSenddataList1 = updateGoodsBySku(dataState, oldDataState, rsResourceGoods, null);
		if (ListUtil.isNotEmpty(rsSenddataList1)) {
			rsSenddataList.addAll(rsSenddataList1);
		}else {
			List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
			rsResourceGoodsList.add(rsResourceGoods);
  			rsSenddataList1 = saveSenddata( rsResourceGoodsList, "esupdate", false);
  			if (ListUtil.isNotEmpty(rsSenddataList1)) {
  				rsSenddataList.addAll(rsSenddataList1);
  			}
		}
		return rsSenddataList;
	}

	/**
	 * 晒下和晒上商品
	 * @param dataState
	 * @param oldDataState
	 * @param rsResourceGoods
	 * @return
	 */
	private List<RsSenddataDomain> updateGoodsBySku(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, Map<String, Object> parammap) {
		if (null == dataState || null == rsResourceGoods) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", rsResourceGoods.getTenantCode());
		map.put("goodsCode", rsResourceGoods.getGoodsCode());
		List<RsSenddataDomain> rsSenddataList = new ArrayList<>();
		// A null old state falls back to the state currently stored on the goods.
		if (null == oldDataState) {
			oldDataState = rsResourceGoods.getDataState();
		}
		// Leaving state 2 while the goods is marked DATA_OPBILLSTATE_1 takes the goods off only
		// when no SKU under it still has DATA_OPBILLSTATE_1.
		if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() != dataState.intValue()
				&& rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_1) {
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null != num && num.intValue() != 0) {
				updateGoods(parammap);
			} else {
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
				umap.put("goodsHdate", getSysDate());
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				// The in-memory goods is changed before the write so that the send record reflects
				// the new state. It is not rolled back if the write fails.
				rsResourceGoods.setDataState(dataState);
				rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}

		} else if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() == dataState.intValue()
				&& rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_0) {
			map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null != num || num.intValue() != 0) {
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
				umap.put("goodsHdate", getSysDate());
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				rsResourceGoods.setDataState(dataState);
				rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
				
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}

		} else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == dataState.intValue()) {
			map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null == num || num.intValue() == 0) {
				// 删除
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				rsResourceGoods.setDataState(dataState);
				
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}
			
			// Without parammap, the query map is reused as the update parameters. Its "dataState"
			// key is then overwritten with the new state.
			if(null == parammap){
				parammap= map;
			}
			parammap.put("dataState", dataState);
			updateGoods(parammap);
			
		} else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == oldDataState.intValue()) {
			map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_NO);
			String count = rsSkuService.countSkuByMap(map);
			Integer num = Integer.valueOf(count);
			if (null == num || num.intValue() == 0) {
				String goodsCode = rsResourceGoods.getGoodsCode();
				String tenantCode = rsResourceGoods.getTenantCode();
				Map<String, Object> umap=new HashMap<String, Object>();
				umap.put("dataState", dataState);
				
				umap.put("tenantCode", tenantCode);
				umap.put("goodsCode", goodsCode);
				if(MapUtil.isNotEmpty(parammap)){
					umap.putAll(parammap);
				}
				rsResourceGoods.setDataState(dataState);
				if(updateGoods(umap)) {
					List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
					rsResourceGoodsList.add(rsResourceGoods);
		  			rsSenddataList = saveSenddata( rsResourceGoodsList, "esupdate", false);
				}else {
					logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBySku.updateGoods",umap.toString());	
				}
				
			}
			
			// Whatever the count, the goods state is written again here without a send record.
			if(null == parammap){
				parammap= map;
			}
			parammap.put("dataState", dataState);
			updateGoods(parammap);
		}
		
		return rsSenddataList;
	}

	@Override
	public List<RsSenddata> deleteSkuBySkuId(Integer skuId) {
		if(null == skuId){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteSkuBySkuId.skuId is null");
		}
		RsSku rsSku = rsSkuService.getSku(skuId);
		if(null==rsSku){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.deleteSkuBySkuId.sku is null");
		}
		List<RsSenddataDomain> list = deletesku(rsSku);
		return getRsSenddataBaseService().saveDatasendBatch(list);
	}
}
