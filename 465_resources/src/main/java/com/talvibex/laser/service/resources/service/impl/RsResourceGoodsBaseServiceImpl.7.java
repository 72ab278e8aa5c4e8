package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.MscMschannelConfigDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl{


	private RsResourceGoodsMapper rsResourceGoodsMapper;
	private String cachemsckeydomain="MscMschannel-mschannelCode";

	private RsSkuService rsSkuService;
	private RsGoodsOtherService rsGoodsOtherService;


	protected void updateGoodsPicByCodeModel(Map<String, Object> map) throws ApiException {
		// A null map is ignored and no update is made.
		if(map == null) {
			return;
		}
		int i=0;
		try{
			i = rsResourceGoodsMapper.updateGoodsPicByCode(map);
		}catch(Exception e){
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPicByCodeModel.map.ex", e);
        }
        // A match of zero rows counts as a failure, so an unknown code raises an error and is not
        // silently ignored.
        if (i <= 0) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPicByCodeModel.map", map.toString());
        }
	}
	
	private List<RsSenddataDomain> updateSkuPass(RsResourceGoods rsResourceGoods, Integer dataState, Integer oldDataState, String  senddataParentcode){
		return rsSkuService.updatetSkuPassByGoodsCodeNew(dataState,oldDataState, rsResourceGoods, senddataParentcode);
	}

	//更新商品状态并生成下发数据
	private List<RsSenddataDomain> updateGoodsPass(RsResourceGoods rsResourceGoods, boolean sku, Integer dataState, Integer oldDataState) {
		if (null == rsResourceGoods) {
			return null;
		}
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		String requestType = "";
		Integer dataOpbillstate= ResourcesConstants.DATA_OPBILLSTATE_0;
		if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2){
			requestType="insert";
			dataOpbillstate= ResourcesConstants.DATA_OPBILLSTATE_1;
		}else if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2){
			requestType="down";
		}else if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO){
			requestType="deleteop";
		}else if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO){
			requestType="add";
		}
		Date goodsHdate=getSysDate();
		rsResourceGoods.setGoodsHdate(goodsHdate);
		rsResourceGoods.setDataState(dataState);
		rsResourceGoods.setDataOpbillstate(dataOpbillstate);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldDataState", oldDataState);
		map.put("dataState", dataState);
		map.put("dataOpbillstate", dataOpbillstate);
		map.put("goodsHdate", goodsHdate);
		map.put("tenantCode", tenantCode);
		map.put("goodsCode", goodsCode);
		map.put("pricesetType", rsResourceGoods.getPricesetType());
		map.put("goodsTopnum", rsResourceGoods.getGoodsTopnum());
		map.put("goodsMinnum", rsResourceGoods.getGoodsMinnum());
		
		// The old state is passed to the update, so this returns null with nothing sent out when
		// updateGoods reports failure. Callers must handle a null list as well as an empty one.
		if (!updateGoods(map)) {
			logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPass.updateGoods", map.toString());
			return null;
		}
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		String senddataParentcode = null;
		if(StringUtils.isNotBlank(requestType)){
			List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
			rsResourceGoodsList.add(rsResourceGoods);
			List<RsSenddataDomain> goodsSenddataList = saveSenddata(rsResourceGoodsList, requestType, sku);
			if(ListUtil.isNotEmpty(goodsSenddataList)){
				// The first goods senddata code becomes the parent of the SKU senddata, which
				// links the SKU records to this goods record.
				senddataParentcode = goodsSenddataList.get(0).getSenddataCode();
				rsSenddataList.addAll(goodsSenddataList);
			}
		}
		
		if(sku){
			List<RsSenddataDomain> skuSenddataList = updateSkuPass(rsResourceGoods,dataState, oldDataState, senddataParentcode);
			if(ListUtil.isNotEmpty(skuSenddataList)){
				rsSenddataList.addAll(skuSenddataList);
			}
			//重置sku--状态维护物品状态
			if(dataState.intValue()==ResourcesConstants.GOODS_DATA_STATE_2){
				Map<String, Object> skumap=new HashMap<String, Object>();
				skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
				skumap.put("tenantCode", tenantCode);
				skumap.put("goodsCode", goodsCode);
				QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
				if( null == qlist || ListUtil.isEmpty(qlist.getList())) {
					Map<String, Object> gmap = new HashMap<>();
					gmap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
					gmap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
					gmap.put("tenantCode", tenantCode);
					gmap.put("goodsCode", goodsCode);
					if (!updateGoods(gmap)) {
						logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsPass.updateGoods1", gmap.toString());
						return rsSenddataList;
					}
				}	
			}
		
		}
		// Opbillstate 0 means the goods did not go to state 2. Relations where these goods are the
		// related side are then removed, except type "3". Each still-existing owner goods gets an
		// "update" senddata, even when its relation with type "3" was kept.
		if(dataOpbillstate.intValue()==ResourcesConstants.DATA_OPBILLSTATE_0){
			Map<String, Object> goodsRelMap = new HashMap<>();
			goodsRelMap.put("goodsRelGcode",rsResourceGoods.getGoodsCode());
			goodsRelMap.put("tenantCode",tenantCode);

			QueryResult<RsGoodsRel> rsGoodsRelQueryResult=rsGoodsOtherService.queryGoodsRelPage(goodsRelMap);
			if (null !=rsGoodsRelQueryResult && null!=rsGoodsRelQueryResult.getList() && rsGoodsRelQueryResult.getList().size()>0) {
				List<RsGoodsRel> rsGoodsRelList=rsGoodsRelQueryResult.getList();
				for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
					if(!"3".equals(rsGoodsRel.getGoodsRelType())) {
						rsGoodsOtherService.deleteGoodsRel(rsGoodsRel.getGoodsRelId());
					}
					//查询关联商品
					RsResourceGoods relrsResourceGoods=getResourceGoodsModelByCode(this.getQueryParamMap("goodsCode,tenantCode",
							new Object[]{rsGoodsRel.getGoodsCode(),rsGoodsRel.getTenantCode()}));
					if(null != relrsResourceGoods){
						List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
						rsResourceGoodsList.add(relrsResourceGoods);
						List<RsSenddataDomain> skuSenddataList = saveSenddata(rsResourceGoodsList,"update",false);
						if(ListUtil.isNotEmpty(skuSenddataList)){
							rsSenddataList.addAll(skuSenddataList);
						}
					}
				}
			}
		}
		return rsSenddataList;
	}


	/**
	 * Picks a channel from the cached channel configs. Only cache keys containing "-" plus the
	 * tenant code are tried, and the first list that fully matches sets the channel and stops the
	 * search.
	 */
	private void makeMsc(RsResourceGoods rsResourceGoods){
		if(null==rsResourceGoods){
			return ;
		}
		Map<String, String> map = DisUtil.getMapAll(cachemsckeydomain);
		if(null == map || map.isEmpty()){
			return ;
		}
		for(String key:map.keySet()){
			if(key.indexOf("-"+rsResourceGoods.getTenantCode())<0){
				continue;
			}
			String json = map.get(key);
			if(StringUtils.isBlank(json)){
				continue;
			}
			List<MscMschannelConfigDomain> list = JsonUtil.buildNormalBinder().getJsonToList(json, MscMschannelConfigDomain.class);
			if(null==list || list.isEmpty()){
				continue;
			}
			if(makeMsc(rsResourceGoods,list)){
				return ;
			}
		}
	}

	/**
	 * A list matches when every entry that has both a property name and a value equals the goods
	 * property read reflectively. A null property becomes the text "null". Entries with a blank
	 * name or value are skipped, so a list made only of those entries always matches. Name and
	 * code always come from the first entry.
	 */
	private boolean makeMsc(RsResourceGoods rsResourceGoods,List<MscMschannelConfigDomain> list) {
		if(null==rsResourceGoods|| null==list|| list.isEmpty()){
			return false;
		}
		for(MscMschannelConfigDomain mscMschannelConfigDomain:list){
			String value = mscMschannelConfigDomain.getMschannelConfigValue();
			if(StringUtils.isBlank(value)){
				continue;
			}
			String key = mscMschannelConfigDomain.getMschannelConfigPro();
			if(StringUtils.isBlank(key)){
				continue;
			}
			String proValue = String.valueOf((Object) BeanUtils.forceGetProperty(rsResourceGoods,key));
			if(!value.equals(proValue)){
				return false;
			}
		}
		rsResourceGoods.setMschannelCode(list.get(0).getMschannelCode());
		rsResourceGoods.setMschannelName(list.get(0).getMschannelName());
		return true;
	}

	protected void updateCannelResourceByList(List<RsResourceGoods> resourceGoodsList) {
		if(ListUtil.isEmpty(resourceGoodsList)){
			return ;
		}
		for(RsResourceGoods rsResourceGoods:resourceGoodsList) {
			updateGoodsCannel(rsResourceGoods, true, false);
		}
	}
	/**
	 * Cancelling returns the supplied quantity to stock. Example: goodsNum 10, hangnum 5,
	 * supplynum 3 gives goodsNum 13, hangnum 2, supplynum 0. Weights move the same way.
	 */
	private void updateGoodsCannel(RsResourceGoods rsResourceGoods,boolean sku, boolean dataState) {
		if(null==rsResourceGoods){
			return ;
		}
	    // Defaults every quantity to zero first, so the null checks below always pass and no
	    // BigDecimal call sees null.
	    makeDefGoods(rsResourceGoods);
		BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum()!=null?rsResourceGoods.getGoodsSupplynum():BigDecimal.ZERO;
	    BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight()!=null?rsResourceGoods.getGoodsSupplyweight():BigDecimal.ZERO;
	    if(rsResourceGoods.getGoodsNum()!=null){
        	rsResourceGoods.setGoodsNum(rsResourceGoods.getGoodsNum().add(goodsSupplynum));
		}
		if(rsResourceGoods.getGoodsWeight()!=null){
			rsResourceGoods.setGoodsWeight(rsResourceGoods.getGoodsWeight().add(goodsSupplyweight));
		}
		if(rsResourceGoods.getGoodsHangnum()!=null){
        	rsResourceGoods.setGoodsHangnum(rsResourceGoods.getGoodsHangnum().subtract(goodsSupplynum));
		}
		if(rsResourceGoods.getGoodsHangweight()!=null){
			rsResourceGoods.setGoodsHangweight(rsResourceGoods.getGoodsHangweight().subtract(goodsSupplyweight));
		}
		rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
		rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);

		String tenantCode=rsResourceGoods.getTenantCode();

		rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
		// The flag picks state 3 instead of 0. Opbillstate is reset to 0 either way.
		if(dataState){
			rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
		}
		rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
		updateResourceGoodsModel(rsResourceGoods);

		List<Integer> skuIds = new ArrayList<>();
		Map<String,Object> map = new HashMap<>();
		map.put("goodsCode",rsResourceGoods.getGoodsCode());
		map.put("tenantCode",tenantCode);
		map.put("dataState",ResourcesConstants.GOODS_DATA_STATE_2);
		// SKUs are loaded even when sku is false. They are only cancelled when it is true.
		List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),tenantCode);
		if(ListUtil.isNotEmpty(skuList)){
			for(RsSku rsSku:skuList){
				skuIds.add(rsSku.getSkuId());
			}
		}
		if (sku) {
			rsSkuService.updateCannelSkuList(skuIds);
		}
	}

	/**
	 * One missing id fails the whole batch with an exception, so no partial list is ever returned.
	 * Returned goods have all quantities defaulted to zero.
	 */
	protected List<RsResourceGoods> checkAuditResource(List<Integer> goodsIds){
		if(goodsIds == null || goodsIds.isEmpty()) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.checkAuditResource.null","数据为空");
		}
		List<RsResourceGoods> resourceGoodsList=new ArrayList<>();
		for(Integer goodsId:goodsIds) {
			RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
			if (rsResourceGoods == null) {
				throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.getResourceGoodsModelById.null", "数据为空");
			}
			makeDefGoods(rsResourceGoods);
			resourceGoodsList.add(rsResourceGoods);
		}
		return resourceGoodsList;
	}
	private void makeDefGoods(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return;
		}
		BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
		BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();
		BigDecimal goodsAhnum = rsResourceGoods.getGoodsAhnum();
		BigDecimal goodsAhweight = rsResourceGoods.getGoodsAhweight();
		BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum();
		BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight();
		BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
		BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();
		rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
		rsResourceGoods.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
		rsResourceGoods.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
		rsResourceGoods.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
		rsResourceGoods.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
		rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
		rsResourceGoods.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
		rsResourceGoods.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
	}

	/**
	 * Returns null on a mapper error instead of throwing, so callers cannot tell a failure from no
	 * rows by an exception.
	 */
	protected List<RsResourceGoods> getRsGoodsSkuByCode(Map<String, Object> parammap) {
        try{
			return rsResourceGoodsMapper.getRsGoodsSku(parammap);
        } catch(Exception e) {
        	logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
	}
	/**
	 * A mapper error is logged and reported as a count of 0.
	 */
	protected int getRsGoodsSkuCount(Map<String, Object> parammap) {
		int i=0;
		try{
			return rsResourceGoodsMapper.getRsGoodsSkuCount(parammap);
		} catch(Exception e) {
			logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
		}
		return i;
	}

	/**
	 * Syncs distributed goods into local goods. When editflag is true it only updates existing
	 * goods: it never creates goods and never changes their state.
	 */
	protected List<RsSenddataDomain> saveDisRGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList,boolean editflag){
		if (ListUtil.isEmpty(disRsResourceGoodsList)) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		List<RsSenddataDomain> rsSenddataList=new ArrayList<RsSenddataDomain>();
		// Items are handled in the order this sort returns.
		disRsResourceGoodsList = disRsResourceGoodsSort(disRsResourceGoodsList);
		Map<String,Object>parammap=new HashMap<>();
		// parammap is reused, but all six keys are overwritten on each pass, so no lookup key
		// carries over from the previous item.
		for (DisRsResourceGoodsDomain disRsResourceGoodsDomain : disRsResourceGoodsList) {
			parammap.put("goodsOldcode",disRsResourceGoodsDomain.getGoodsOldcode());
			parammap.put("tenantCode", disRsResourceGoodsDomain.getTenantCode());
			parammap.put("channelCode", disRsResourceGoodsDomain.getChannelCode());
			parammap.put("memberCcode", disRsResourceGoodsDomain.getMemberCcode());
			parammap.put("memberCode", disRsResourceGoodsDomain.getMemberCode());
			parammap.put("goodsPro",disRsResourceGoodsDomain.getGoodsPro());
			RsResourceGoods oldRsResourceGoods=getResourceGoodsModelByOldCode(parammap);
			RsResourceGoodsDomain rsResourceGoodsDomain=makeGoods(disRsResourceGoodsDomain,oldRsResourceGoods);
			// A goodsId set by makeGoods means a local goods was found by old code, so this is an
			// update and not an insert.
			if(null != rsResourceGoodsDomain.getGoodsId()){
				String goodsCode=rsResourceGoodsDomain.getGoodsCode();
				//更改上传信息
				List<RsSenddataDomain> skursSenddataList = updateResourceGoodsByOld(rsResourceGoodsDomain,oldRsResourceGoods,true);
				if(ListUtil.isNotEmpty(skursSenddataList)){
					rsSenddataList.addAll(skursSenddataList);
				}
				if(!editflag){
					// Existing goods not yet at opbillstate 1 are put on sale (3 to 2) only when
					// the distributed item asks for it with dgoodsPut "1".
					if (ResourcesConstants.DATA_OPBILLSTATE_1!=rsResourceGoodsDomain.getDataOpbillstate().intValue()
							&& "1".equals(disRsResourceGoodsDomain.getDgoodsPut())) {
						map.put("goodsCode", goodsCode);
						map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						// Reloads by code so updateGoodsPass works on the persisted row, not the
						// domain built from the distributed data.
						RsResourceGoods rsResourceGoods=getResourceGoodsModelByCode(map);
						List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.GOODS_DATA_STATE_3);
						if (ListUtil.isNotEmpty(disrsSenddataList)) {
							rsSenddataList.addAll(disrsSenddataList);
						}
					}else if(ResourcesConstants.DATA_OPBILLSTATE_1==rsResourceGoodsDomain.getDataOpbillstate().intValue()){
						Map<String, Object> skumap=new HashMap<String, Object>();
						skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
						skumap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						skumap.put("goodsCode", goodsCode);
						QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
						if( null == qlist || ListUtil.isEmpty(qlist.getList())) {
							map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
							map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
							map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
							map.put("goodsCode", goodsCode);
							updateGoods(map);
						}
					}
				}
			}else{
				if(!editflag){
					//线上商品新增
					List<RsSenddataDomain> gdrsSenddataList = saveRgoods(rsResourceGoodsDomain);
					if (ListUtil.isNotEmpty(gdrsSenddataList)) {
						rsSenddataList.addAll(gdrsSenddataList);
					}

					String goodsCode=rsResourceGoodsDomain.getGoodsCode();
					if("1".equals(disRsResourceGoodsDomain.getDgoodsPut())){
						map.put("goodsCode", goodsCode);
						map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
						RsResourceGoods rsResourceGoods=getResourceGoodsModelByCode(map);
						// New goods go from state 0 to state 2, which always produces an "insert"
						// senddata.
						List<RsSenddataDomain> disrsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.GOODS_DATA_STATE_0);
						if (ListUtil.isNotEmpty(disrsSenddataList)) {
							rsSenddataList.addAll(disrsSenddataList);
						}
					}
				}
			}
		}
		return rsSenddataList;
	}
}
