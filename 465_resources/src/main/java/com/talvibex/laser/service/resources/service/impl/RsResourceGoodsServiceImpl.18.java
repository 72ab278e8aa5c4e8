package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	
	private RsSkuService rsSkuService;
   
	//统一更新，返回数据放到RsSenddata里面
	@Override
	public List<RsSenddata> updateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
		// A null request is rejected before any lookup or lock.
		if(null==editSkuDomain){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit", "editSkuDomain = null");  
		}
		//数据校验
		String msg=checkSkuEdit(editSkuDomain);
		// Any message from checkSkuEdit aborts the edit, and that message is used as the error
		// text.
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.checkSku", msg);  
		}
		
		//memberCcode为空或为"null"时清除
		String memberCcode=editSkuDomain.getMemberCcode();
		// The literal text "null" is treated like a blank memberCcode.
		if(StringUtils.isBlank(memberCcode)||"null".equals(memberCcode)){
			editSkuDomain.setMemberCcode(null);
		}
		// When only skuNo is given, it is resolved to skuCode, goodsCode, skuId and channelCode
		// first. This must run before the goodsCode check below, which would otherwise reject the
		// request.
		if(StringUtils.isNotBlank(editSkuDomain.getSkuNo())&& StringUtils.isBlank(editSkuDomain.getSkuCode()) && null==editSkuDomain.getSkuId()){
			//通过skuNo修改时候货号时处理
			RsSku oldRsSku=rsSkuService.getSkuBySkuNo(editSkuDomain.getSkuNo(),editSkuDomain.getMemberCode(),editSkuDomain.getMemberCcode(),editSkuDomain.getChannelCode(),editSkuDomain.getTenantCode());
			if(null!=oldRsSku){
				editSkuDomain.setChannelCode(oldRsSku.getChannelCode());
				editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
				editSkuDomain.setGoodsCode(oldRsSku.getGoodsCode());
				editSkuDomain.setSkuId(oldRsSku.getSkuId());
			}else{
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.oldRsSku3", editSkuDomain.getSkuNo()+ "="+editSkuDomain.getMemberCode()+ "="+editSkuDomain.getMemberCcode()+ "="+editSkuDomain.getChannelCode()+ "="+editSkuDomain.getTenantCode());
			}
		}
		
		// goodsCode is required here, whether it came from the request or from the skuNo lookup.
		if (StringUtils.isBlank(editSkuDomain.getGoodsCode())) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.goodsCode", "goodsCode is null");  
		}
	
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("goodsCode", editSkuDomain.getGoodsCode());
		map.put("tenantCode", editSkuDomain.getTenantCode());
		
		// The goods row is locked by goodsCode and tenantCode before it is read, so the later
		// stock and state updates work on the locked row. A failed lock aborts the whole edit.
		if(!lockGoodsData(map)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.lockGoodsData", map.toString());  	
		}	
		
		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		if(null == rsResourceGoods){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.rsResourceGoods", map.toString());  
		} 
		
		// The goods eocode always comes from the stored goods. The name is only filled in when the
		// request leaves it blank.
		editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		if(StringUtils.isBlank(editSkuDomain.getGoodsName())){
			editSkuDomain.setGoodsName(rsResourceGoods.getGoodsName());
		}
		
		
		RsSku oldRsSku =  null;
		// Without a skuCode the sku is fetched by skuId. This path is taken when the skuNo lookup
		// above filled skuId.
		if(StringUtils.isBlank(editSkuDomain.getSkuCode())){
			//通过skuId获取sku信息
			oldRsSku =  rsSkuService.getSku(editSkuDomain.getSkuId());
		}else{
			oldRsSku =  rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode",new Object[]{editSkuDomain.getSkuCode(), editSkuDomain.getTenantCode()}));
		}
		// The error carries skuId even when the lookup used skuCode.
		if(null==oldRsSku){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuEdit.oldRsSku1", editSkuDomain.getSkuId()+"");
		}
		
		// The collected send data is saved as one batch, and its result is returned.
		return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain,rsResourceGoods,oldRsSku));
	}

	//修改sku信息，判断商品状态，更新商品表
	private List<RsSenddataDomain> saveSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, RsSku oldRsSku){
		// Returns null when any input is missing. The caller only reaches here with all three set.
		if (null==oldRsSku || null==editSkuDomain || null==rsResourceGoods) {
			return null;
		} 

		Map<String, Object> map =new HashMap<String, Object>();
		// A blank type defaults to "0", which skips the ordered amount subtraction.
		if(StringUtils.isBlank(editSkuDomain.getType())){
			editSkuDomain.setType("0");
		}
		
		logger.error("rs.RsResourceGoodsServiceImpl.saveSkuEdit", 
				"DgoodsPic"+editSkuDomain.getDgoodsPic()+
				"——DataPic"+rsResourceGoods.getDataPic()+
				"——ChannelName"+rsResourceGoods.getChannelName());
		// DgoodsPic "0" drops the submitted file list and keeps the stored goods picture when one
		// exists.
		if("0".equals(editSkuDomain.getDgoodsPic())){
			editSkuDomain.setRsGoodsFileDomainList(null);
			if(StringUtils.isNotBlank(rsResourceGoods.getDataPic())){
				editSkuDomain.setDataPic(rsResourceGoods.getDataPic());
			}
		}
		// Null or negative ordered amounts count as zero, so the subtractions below never add
		// stock back.
		if(null==oldRsSku.getGoodsOrdnum()){oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);}
		if(null==oldRsSku.getGoodsOrdweight()){oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);}
		if(oldRsSku.getGoodsOrdnum().compareTo(BigDecimal.ZERO)<0){
			oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);
		}
		if(oldRsSku.getGoodsOrdweight().compareTo(BigDecimal.ZERO)<0){
			oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);
		}if("1".equals(editSkuDomain.getType())){
			// Only positive quantities are adjusted. When goodsNum exceeds the ordered count,
			// goodsWeight must be non-null because it is subtracted too.
			if(null!=editSkuDomain.getGoodsNum() && editSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)>0) {
				if(editSkuDomain.getGoodsNum().compareTo(oldRsSku.getGoodsOrdnum())>0) {
					editSkuDomain.setGoodsNum(editSkuDomain.getGoodsNum().subtract(oldRsSku.getGoodsOrdnum()));
					editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsWeight().subtract(oldRsSku.getGoodsOrdweight()));
				}else{editSkuDomain.setGoodsNum(BigDecimal.ZERO);editSkuDomain.setGoodsWeight(BigDecimal.ZERO);}
			}
			if(null!=editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0) {
				if(editSkuDomain.getGoodsSupplynum().compareTo(oldRsSku.getGoodsOrdnum())>0) {
					editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum().subtract(oldRsSku.getGoodsOrdnum()));
					editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight().subtract(oldRsSku.getGoodsOrdweight()));
				}else{editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);editSkuDomain.setGoodsSupplyweight(BigDecimal.ZERO);}
			}
		}
		
		// Goods fields are only added to the update map when the request supplies a non-blank
		// value, so empty fields leave stored data untouched.
		map.put("goodsCode", rsResourceGoods.getGoodsCode());
		map.put("tenantCode", rsResourceGoods.getTenantCode());
		if(StringUtils.isNotBlank(editSkuDomain.getGinfoCode())) map.put("ginfoCode", editSkuDomain.getGinfoCode());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec())) map.put("goodsSpec", editSkuDomain.getGoodsSpec());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec1())) map.put("goodsSpec1", editSkuDomain.getGoodsSpec1());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec2())) map.put("goodsSpec2", editSkuDomain.getGoodsSpec2());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec3())) map.put("goodsSpec3", editSkuDomain.getGoodsSpec3());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec4())) map.put("goodsSpec4", editSkuDomain.getGoodsSpec4());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsSpec5())) map.put("goodsSpec5", editSkuDomain.getGoodsSpec5());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty())) map.put("goodsProperty", editSkuDomain.getGoodsProperty());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty1())) map.put("goodsProperty1", editSkuDomain.getGoodsProperty1());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty2())) map.put("goodsProperty2", editSkuDomain.getGoodsProperty2());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty3())) map.put("goodsProperty3", editSkuDomain.getGoodsProperty3());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty4())) map.put("goodsProperty4", editSkuDomain.getGoodsProperty4());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsProperty5())) map.put("goodsProperty5", editSkuDomain.getGoodsProperty5());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsUnitstr())) map.put("goodsUnitstr", editSkuDomain.getGoodsUnitstr());
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsWeightstr())) map.put("goodsWeightstr", editSkuDomain.getGoodsWeightstr());
		// An explicit classtreeShopcode wins. Otherwise the first shop entry supplies both the
		// class code and the name.
		if(StringUtils.isNotBlank(editSkuDomain.getClasstreeShopcode())) map.put("classtreeShopcode", editSkuDomain.getClasstreeShopcode());
		else if(ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())){
			map.put("classtreeShopcode", editSkuDomain.getRsGoodsShopDomainList().get(0).getGoodsClassCode());
			map.put("classtreeShopname", editSkuDomain.getRsGoodsShopDomainList().get(0).getGoodsClassName());
		}
		// An explicit classtreeShopname overrides the name taken from the first shop entry.
		if(StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())) map.put("classtreeShopname", editSkuDomain.getClasstreeShopname());
		// goodsPro is also set on the goods model so the sku update below sees the new value.
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsPro())){
			map.put("goodsPro", editSkuDomain.getGoodsPro());
			rsResourceGoods.setGoodsPro(editSkuDomain.getGoodsPro());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) map.put("saleChannel", editSkuDomain.getSaleChannel());
		if(null!=editSkuDomain.getGoodsSdate()) map.put("goodsSdate", editSkuDomain.getGoodsSdate());
		if(null!=editSkuDomain.getGoodsEdate()) map.put("goodsEdate", editSkuDomain.getGoodsEdate());
		//统一同步这些时间
		if(null!=editSkuDomain.getSkuOdate()) {map.put("skuOdate", editSkuDomain.getSkuOdate());map.put("goodsOdate", editSkuDomain.getSkuOdate());}
		if(null!=editSkuDomain.getSkuHdate()) {map.put("skuHdate", editSkuDomain.getSkuHdate());map.put("goodsHdate", editSkuDomain.getSkuHdate());}
		
		// Warehouse fields are checked for null only, so an empty string still overwrites the
		// stored value.
		if(null!=editSkuDomain.getWarehouseCode()) {
			map.put("warehouseCode", editSkuDomain.getWarehouseCode());
			rsResourceGoods.setWarehouseCode(editSkuDomain.getWarehouseCode());
		}
		if(null!=editSkuDomain.getWarehouseName()) {
			map.put("warehouseName", editSkuDomain.getWarehouseName());
			rsResourceGoods.setWarehouseName(editSkuDomain.getWarehouseName());
		}
		// Goods stock changes come first, then the sku edit results are appended. A null result is
		// replaced with an empty list so that appending works.
		List<RsSenddataDomain> rsSenddataList=updateGoodsNum(oldRsSku,editSkuDomain,rsResourceGoods,map);
		if(null==rsSenddataList)	rsSenddataList=new ArrayList<RsSenddataDomain>();
		
		List<RsSenddataDomain> skursSenddataList=rsSkuService.updateSkuEdit(editSkuDomain,rsResourceGoods);
		if(ListUtil.isNotEmpty(skursSenddataList))rsSenddataList.addAll(skursSenddataList);
		
		
		//库单单品状态
		Integer dataOpbillstate=rsResourceGoods.getDataOpbillstate();
		if(null==dataOpbillstate){
			dataOpbillstate=0;
		}
		Map<String, Object> goodsmap=new HashMap<String, Object>();
		goodsmap.put("goodsCode", rsResourceGoods.getGoodsCode());
		goodsmap.put("tenantCode", rsResourceGoods.getTenantCode()); 
		// Goods in state 0 move to state 1 once any of its skus is in state 1. State 1 falls back
		// to 0 when no sku is in state 1. Either change is only written when goodsEdit is null or
		// false.
		if(dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_0){
			Map<String, Object> skumap=new HashMap<String, Object>();
			skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			skumap.put("tenantCode", rsResourceGoods.getTenantCode());
			skumap.put("goodsCode", rsResourceGoods.getGoodsCode());	
			QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(skumap);
			if(null !=qlist && ListUtil.isNotEmpty(qlist.getList())){
				goodsmap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_2);
				goodsmap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1); 
				goodsmap.put("tenantCode", rsResourceGoods.getTenantCode());
				goodsmap.put("goodsCode", rsResourceGoods.getGoodsCode());	
				if(null==editSkuDomain.getGoodsEdit() || !editSkuDomain.getGoodsEdit()){

					updateGoods(map);
				}
			}
		}else if(dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_1){
			Map<String, Object> skumap=new HashMap<String, Object>();
			skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
			skumap.put("tenantCode", rsResourceGoods.getTenantCode());
			skumap.put("goodsCode", rsResourceGoods.getGoodsCode());	
			QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(skumap);
			if(null ==qlist || ListUtil.isEmpty(qlist.getList())){
				goodsmap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
				goodsmap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0); 
				goodsmap.put("tenantCode", rsResourceGoods.getTenantCode());
				goodsmap.put("goodsCode", rsResourceGoods.getGoodsCode());	
				if(null==editSkuDomain.getGoodsEdit() || !editSkuDomain.getGoodsEdit()){
					updateGoods(map);
				}
			}
		}		
				
		
		return rsSenddataList;
		
	}
}
