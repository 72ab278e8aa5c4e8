package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.enumc.ResourcesStartCon;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	
	private RsSkuService rsSkuService;
	/**
	 * Expands one stock line to every SKU in the same shared pool. This applies only when the sale
	 * channel is "9", the SKU number is present, and at least one of channel code or goods class
	 * is set. Each pool member gets a copy of the line with its own SKU data and the same quantity
	 * and weight. It is also added to the goods totals. Null arguments or an empty pool query
	 * leave the lists unchanged.
	 */
	private void makeShareWh(
			List<ResourceStockDomain> newResourceGoodsList,
			ResourceStockDomain resourceStockDomain, 
			Map<String, String> skuCodeMap,
			Map<String, ResourceStockDomain> stockmap, 
			List<ResourceStockDomain> newgoodsResourceGoodsList
			){
		if (null==newResourceGoodsList||null==resourceStockDomain||null==skuCodeMap||null==stockmap
				||null==newgoodsResourceGoodsList){
			return ;
		}
		//存在共享池
		if("9".equals(resourceStockDomain.getSaleChannel())&&!StringUtils.isBlank(resourceStockDomain.getSkuNo())
				&&!(StringUtils.isBlank(resourceStockDomain.getChannelCode())&&StringUtils.isBlank(resourceStockDomain.getGoodsClass()))){
			Map<String, Object> oldmap = new HashMap<String, Object>();
			oldmap.put("tenantCode", resourceStockDomain.getTenantCode());
			//规格编号
			oldmap.put("skuNo", resourceStockDomain.getSkuNo());
			oldmap.put("channelCode", resourceStockDomain.getChannelCode());
			//商品分类
			oldmap.put("goodsClass", resourceStockDomain.getGoodsClass());
			
			QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(oldmap);
			if (null==qlist||ListUtil.isEmpty(qlist.getList())){
				return ;
			}
			ResourceStockDomain newResourceStockDomain;
			for(RsSku rsSku: qlist.getList()){
				// The source SKU and any SKU already handled in this batch are skipped. Without
				// this, a shared SKU would be added and counted twice.
				if(rsSku.getSkuCode().equals(resourceStockDomain.getSkuCode())||null!=skuCodeMap.get(rsSku.getSkuCode())){
					continue;
				}
				newResourceStockDomain=new ResourceStockDomain();
				try {
					BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
				} catch (Exception e) {}
				newResourceStockDomain.setSkuCode(rsSku.getSkuCode());
				newResourceStockDomain.setGoodsCode(rsSku.getGoodsCode());
				newResourceStockDomain.setMemberCode(rsSku.getMemberCode());
				newResourceStockDomain.setChannelCode(rsSku.getChannelCode());
				newResourceStockDomain.setMemberMcode(rsSku.getMemberMcode());
				newResourceStockDomain.setSkuOldcode(rsSku.getSkuOldcode());
				newResourceStockDomain.setGoodsOldcode(rsSku.getGoodsOldcode());
				newResourceStockDomain.setGoodsClass(rsSku.getGoodsClass());
				newResourceStockDomain.setSkuNo(rsSku.getSkuNo());
				newResourceStockDomain.setGoodsNo(rsSku.getGoodsNo());
				newResourceStockDomain.setGoodsType(rsSku.getGoodsType());
				newResourceStockDomain.setGoodsPro(rsSku.getGoodsPro());
				newResourceStockDomain.setSaleChannel(rsSku.getSaleChannel());
				
				// Stock totals are kept per goods code. The first SKU of a goods creates a
				// separate copy in the goods list. Later SKUs of the same goods add their quantity
				// and weight to that copy. For example, SKUs of quantity 2 and 3 under one goods
				// code give a goods quantity of 5.
				if (null!=stockmap.get(newResourceStockDomain.getGoodsCode())){
					ResourceStockDomain newResourceStockDomain1=stockmap.get(newResourceStockDomain.getGoodsCode());
					//数量
					if (null==newResourceStockDomain1.getGoodsNum()){
						newResourceStockDomain1.setGoodsNum(BigDecimal.ZERO);
					}
					newResourceStockDomain1.setGoodsNum(newResourceStockDomain1.getGoodsNum().add(newResourceStockDomain.getGoodsNum()));
					if (null==newResourceStockDomain1.getGoodsWeight()){
						newResourceStockDomain1.setGoodsWeight(BigDecimal.ZERO);
					}
					newResourceStockDomain1.setGoodsWeight(newResourceStockDomain1.getGoodsWeight().add(newResourceStockDomain.getGoodsWeight()));
				}else {
					ResourceStockDomain newResourceStockDomain1= new ResourceStockDomain();	
					try {
						BeanUtils.copyAllPropertys(newResourceStockDomain1, newResourceStockDomain);
					} catch (Exception e) {}
					newgoodsResourceGoodsList.add(newResourceStockDomain1);
					stockmap.put(newResourceStockDomain.getGoodsCode(), newResourceStockDomain1);
				}
				
				skuCodeMap.put(rsSku.getSkuCode(), rsSku.getSkuCode());
				newResourceGoodsList.add(newResourceStockDomain);
			}
		}
	
	}
	
	/**
	 * Applies one stock change to goods totals and to each SKU. Returns the notification list for
	 * the changed SKUs. A null or empty input returns null, not an empty list. The goods update
	 * must report one row per goods line, or the call fails before any SKU stock is written.
	 */
	private List<RsSenddataDomain> saveAllResourceStock(List<ResourceStockDomain> resourceGoodsList, String type,boolean channelflag) {
		logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock", JsonUtil.buildNormalBinder().toJson(resourceGoodsList));
		if(resourceGoodsList != null && !resourceGoodsList.isEmpty()){
			//库存运算的list
			List<ResourceStockDomain> newResourceGoodsList=new ArrayList<ResourceStockDomain>();
			List<ResourceStockDomain> newgoodsResourceGoodsList=new ArrayList<ResourceStockDomain>();
			//库存运算的list有type
			List<ResourceStockDomain> oldnewResourceGoodsList=new ArrayList<ResourceStockDomain>();
			List<ResourceStockDomain> oldnewgoodsResourceGoodsList=new ArrayList<ResourceStockDomain>();
			
			List<RsSenddataDomain> rsSenddataList= new ArrayList<RsSenddataDomain>();
		
			//sku 的资料 Map
			Map<String, RsSku> skuMap=new HashMap<String, RsSku>();
			//sku 的数据 Map
			Map<String, ResourceStockDomain> skustockMap=new HashMap<String, ResourceStockDomain>();
			
			Map<String, Object> oldmap = new HashMap<String, Object>();
		
			Map<String, ResourceStockDomain> stockmap=new HashMap<String, ResourceStockDomain>();
			Map<String, String> skuCodeMap=new HashMap<String,String>();
			for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
				// The first occurrence of a SKU code wins. Later lines with the same code are
				// ignored, and so are lines added earlier as shared or replaced SKUs.
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())||null!=skuCodeMap.get(resourceStockDomain.getSkuCode())){
					continue;
				}
				//数量
				if (null==resourceStockDomain.getGoodsNum()){
					resourceStockDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if (null==resourceStockDomain.getGoodsWeight()){
					resourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
				}
				if (null!=stockmap.get(resourceStockDomain.getGoodsCode())){
					ResourceStockDomain newResourceStockDomain=stockmap.get(resourceStockDomain.getGoodsCode());
					//数量
					if (null==newResourceStockDomain.getGoodsNum()){
						newResourceStockDomain.setGoodsNum(BigDecimal.ZERO);
					}
					newResourceStockDomain.setGoodsNum(newResourceStockDomain.getGoodsNum().add(resourceStockDomain.getGoodsNum()));
					if (null==newResourceStockDomain.getGoodsWeight()){
						newResourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
					}
					newResourceStockDomain.setGoodsWeight(newResourceStockDomain.getGoodsWeight().add(resourceStockDomain.getGoodsWeight()));		
				}else {
					ResourceStockDomain newResourceStockDomain= new ResourceStockDomain();	
					try {
						BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
					} catch (Exception e) {}
					newgoodsResourceGoodsList.add(newResourceStockDomain);
					stockmap.put(resourceStockDomain.getGoodsCode(), newResourceStockDomain);
				}
				
				newResourceGoodsList.add(resourceStockDomain);
				
				skuCodeMap.put(resourceStockDomain.getSkuCode(), resourceStockDomain.getSkuCode());
				//先拿资料
				oldmap.put("tenantCode", resourceStockDomain.getTenantCode());
				
				RsSku rsSku=skuMap.get(resourceStockDomain.getSkuCode());
				if(null==rsSku){
					oldmap.put("skuCode", resourceStockDomain.getSkuCode());
					// SKU data is fetched once per code and cached. An unknown SKU code aborts the
					// whole batch before anything is written.
					rsSku = rsSkuService.getSkuByCode(oldmap);
					if (null == rsSku) {
						throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.rsSku.null", oldmap.toString());
					}
					skuMap.put(resourceStockDomain.getSkuCode(), rsSku);
				}
				//同一层次获取属性
				resourceStockDomain.setGoodsClass(rsSku.getGoodsClass());
				resourceStockDomain.setSkuOldcode(rsSku.getSkuOldcode());
				resourceStockDomain.setGoodsOldcode(rsSku.getGoodsOldcode());
				resourceStockDomain.setSkuNo(rsSku.getSkuNo());
				resourceStockDomain.setGoodsNo(rsSku.getGoodsNo());
				resourceStockDomain.setGoodsType(rsSku.getGoodsType());
				resourceStockDomain.setGoodsPro(rsSku.getGoodsPro());
				resourceStockDomain.setSaleChannel(rsSku.getSaleChannel());
				
				// The SKU data copied just above supplies the sale channel and SKU number that
				// makeShareWh uses to decide whether a shared pool exists. This call must
				// therefore come after that copying.
				makeShareWh(newResourceGoodsList,resourceStockDomain,skuCodeMap,stockmap,newgoodsResourceGoodsList);
				
				// Edit way "2" also applies the same quantity to the single SKU this one replaced,
				// plus that SKU's own shared pool. The lookup fails silently: an unknown old SKU
				// only skips this step.
				if ( StringUtils.isNotBlank(resourceStockDomain.getEditWay())&&"2".equals(resourceStockDomain.getEditWay())) {
				
					oldmap.put("goodsCode", resourceStockDomain.getGoodsOldcode());
					oldmap.put("skuCode", resourceStockDomain.getSkuOldcode());
					RsSku oldRsSku=skuMap.get(resourceStockDomain.getSkuOldcode());
					if(null==oldRsSku){
						oldRsSku = rsSkuService.getSkuByCode(oldmap);
						
					}
				
					if (null == oldRsSku) {
						continue;
					}
					if(null!=skuCodeMap.get(oldRsSku.getSkuCode())){
						continue;
					}
				
					skuCodeMap.put(oldRsSku.getSkuCode(), oldRsSku.getSkuCode());
					ResourceStockDomain newResourceStockDomain=new ResourceStockDomain();
					try {
						BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
					} catch (Exception e) {}
					newResourceStockDomain.setSkuCode(oldRsSku.getSkuCode());
					newResourceStockDomain.setGoodsCode(oldRsSku.getGoodsCode());
					newResourceStockDomain.setMemberCode(oldRsSku.getMemberCode());
					newResourceStockDomain.setChannelCode(oldRsSku.getChannelCode());
					newResourceStockDomain.setMemberMcode(oldRsSku.getMemberMcode());
					newResourceStockDomain.setSkuOldcode(oldRsSku.getSkuOldcode());
					newResourceStockDomain.setGoodsOldcode(oldRsSku.getGoodsOldcode());
					newResourceStockDomain.setGoodsClass(oldRsSku.getGoodsClass());
					newResourceStockDomain.setSkuNo(oldRsSku.getSkuNo());
					newResourceStockDomain.setGoodsNo(oldRsSku.getGoodsNo());
					newResourceStockDomain.setGoodsType(oldRsSku.getGoodsType());
					newResourceStockDomain.setGoodsPro(oldRsSku.getGoodsPro());
					newResourceStockDomain.setSaleChannel(oldRsSku.getSaleChannel());
					
					newResourceGoodsList.add(newResourceStockDomain);
					makeShareWh(newResourceGoodsList,newResourceStockDomain,skuCodeMap,stockmap,newgoodsResourceGoodsList);
					if (null!=stockmap.get(newResourceStockDomain.getGoodsCode())){
						ResourceStockDomain newResourceStockDomain1=stockmap.get(newResourceStockDomain.getGoodsCode());
						//数量
						if (null==newResourceStockDomain1.getGoodsNum()){
							newResourceStockDomain1.setGoodsNum(BigDecimal.ZERO);
						}
						newResourceStockDomain1.setGoodsNum(newResourceStockDomain1.getGoodsNum().add(newResourceStockDomain.getGoodsNum()));
						if (null==newResourceStockDomain1.getGoodsWeight()){
							newResourceStockDomain1.setGoodsWeight(BigDecimal.ZERO);
						}
						newResourceStockDomain1.setGoodsWeight(newResourceStockDomain1.getGoodsWeight().add(newResourceStockDomain.getGoodsWeight()));
					}else {
						ResourceStockDomain newResourceStockDomain1= new ResourceStockDomain();	
						try {
							BeanUtils.copyAllPropertys(newResourceStockDomain1, newResourceStockDomain);
						} catch (Exception e) {}
						newgoodsResourceGoodsList.add(newResourceStockDomain1);
						stockmap.put(newResourceStockDomain.getGoodsCode(), newResourceStockDomain1);
					}
					
				}else if (StringUtils.isNotBlank(resourceStockDomain.getEditWay())&&"3".equals(resourceStockDomain.getEditWay())) {
					Boolean ifOldcode=true;
					//更新替换商品
					if(StringUtils.isBlank(rsSku.getSkuOldcode())){
						ifOldcode = false;
					}
					//替换编码
					String skuOldcode=rsSku.getSkuOldcode();
					//替换商品编码
					String goodsOldcode=rsSku.getGoodsOldcode();
					int num=0;
					// Each pass follows one step of the replacement chain, from a SKU to the SKU
					// it replaced. The pass counter stops the loop after 10 passes, including
					// passes that find no SKU or an already-handled one. So a chain that loops
					// back on itself still ends.
					while(ifOldcode&&num<10){
						num++;
						
						oldmap.put("goodsCode", goodsOldcode);
						oldmap.put("skuCode", skuOldcode);
						RsSku oldRsSku=skuMap.get(resourceStockDomain.getSkuOldcode());
						if(null==oldRsSku){
							oldRsSku = rsSkuService.getSkuByCode(oldmap);
						}
						
						if (null == oldRsSku) {
							continue;
						}
						if(null!=skuCodeMap.get(oldRsSku.getSkuCode())){
							continue;
						}
						// A SKU with no old code ends the chain after this pass. Otherwise the
						// next pass looks up its own old SKU and goods codes.
						if(StringUtils.isBlank(oldRsSku.getSkuOldcode())){
							ifOldcode = false;
						}else {
							skuOldcode = oldRsSku.getSkuOldcode();
							goodsOldcode = oldRsSku.getGoodsOldcode();
						}
						skuCodeMap.put(oldRsSku.getSkuCode(), oldRsSku.getSkuCode());
						ResourceStockDomain newResourceStockDomain=new ResourceStockDomain();
						try {
							BeanUtils.copyAllPropertys(newResourceStockDomain, resourceStockDomain);
						} catch (Exception e) {}
						newResourceStockDomain.setSkuCode(oldRsSku.getSkuCode());
						newResourceStockDomain.setGoodsCode(oldRsSku.getGoodsCode());
						newResourceStockDomain.setMemberCode(oldRsSku.getMemberCode());
						newResourceStockDomain.setChannelCode(oldRsSku.getChannelCode());
						newResourceStockDomain.setMemberMcode(oldRsSku.getMemberMcode());
						newResourceStockDomain.setSkuOldcode(oldRsSku.getSkuOldcode());
						newResourceStockDomain.setGoodsOldcode(oldRsSku.getGoodsOldcode());
						newResourceStockDomain.setGoodsClass(oldRsSku.getGoodsClass());
						newResourceStockDomain.setSkuNo(oldRsSku.getSkuNo());
						newResourceStockDomain.setGoodsNo(oldRsSku.getGoodsNo());
						newResourceStockDomain.setGoodsType(oldRsSku.getGoodsType());
						newResourceStockDomain.setGoodsPro(oldRsSku.getGoodsPro());
						newResourceStockDomain.setSaleChannel(oldRsSku.getSaleChannel());
						
						newResourceGoodsList.add(newResourceStockDomain);
						makeShareWh(newResourceGoodsList,newResourceStockDomain,skuCodeMap,stockmap,newgoodsResourceGoodsList);
						if (null!=stockmap.get(newResourceStockDomain.getGoodsCode())){
							ResourceStockDomain newResourceStockDomain1=stockmap.get(newResourceStockDomain.getGoodsCode());
							//数量
							if (null==newResourceStockDomain1.getGoodsNum()){
								newResourceStockDomain1.setGoodsNum(BigDecimal.ZERO);
							}
							newResourceStockDomain1.setGoodsNum(newResourceStockDomain1.getGoodsNum().add(newResourceStockDomain.getGoodsNum()));
							if (null==newResourceStockDomain1.getGoodsWeight()){
								newResourceStockDomain1.setGoodsWeight(BigDecimal.ZERO);
							}
							newResourceStockDomain1.setGoodsWeight(newResourceStockDomain1.getGoodsWeight().add(newResourceStockDomain.getGoodsWeight()));
						}else {
							ResourceStockDomain newResourceStockDomain1= new ResourceStockDomain();	
							try {
								BeanUtils.copyAllPropertys(newResourceStockDomain1, newResourceStockDomain);
							} catch (Exception e) {}
							newgoodsResourceGoodsList.add(newResourceStockDomain1);
							stockmap.put(newResourceStockDomain.getGoodsCode(), newResourceStockDomain1);
						}
						
					}
				}
			
				
			}
			//处理商品表
			sortSku(newgoodsResourceGoodsList);
			logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.newgoodsResourceGoodsList",
					JsonUtil.buildNormalBinder().toJson(newgoodsResourceGoodsList));
			// Only lines with a SKU code reach the update, and each is stamped with the call's
			// type. The first entry's type and tenant code are used for the whole batch.
			for (ResourceStockDomain resourceStockDomain : newgoodsResourceGoodsList) {
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
					continue;
				}
				resourceStockDomain.setType(type);
				oldnewgoodsResourceGoodsList.add(resourceStockDomain);
			}
			
			// get(0) assumes at least one goods line. Every line that passes the first loop
			// creates or adds to a goods entry, so this holds whenever some input line had a SKU
			// code.
			logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.oldnewgoodsResourceGoodsList",
					oldnewgoodsResourceGoodsList.get(0).getType());
			//更新商品库存
			int i=updateResourceStock1BatchModel(oldnewgoodsResourceGoodsList, oldnewgoodsResourceGoodsList.get(0).getType(),oldnewgoodsResourceGoodsList.get(0).getTenantCode());
			logger.info("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.updateResourceStock1BatchModel",i);
			// A row count that differs from the number of goods lines aborts the call. Throwing
			// here stops the SKU stock update from running.
			if(i!=oldnewgoodsResourceGoodsList.size()){
				throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.i" );
			}
			//更新sku库存
			for (ResourceStockDomain resourceStockDomain : newResourceGoodsList) {
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
					continue;
				}
				resourceStockDomain.setType(type);
				oldnewResourceGoodsList.add(resourceStockDomain);
			}
			
			rsSkuService.updateSkuStockBatch(oldnewResourceGoodsList);
			
			// Cancelled lines, marked with the CANNEL type, send no notification. Each SKU code is
			// notified at most once, even when it appears more than once in the expanded list.
			for (ResourceStockDomain resourceStockDomain : newResourceGoodsList) {
				if(StringUtils.isBlank(resourceStockDomain.getSkuCode())||ResourcesStartCon.CANNEL.getCode().equals(resourceStockDomain.getType())){
					continue;
				}
				if(null!=skustockMap.get(resourceStockDomain.getSkuCode())){
					continue;
				}
				skustockMap.put(resourceStockDomain.getSkuCode(), resourceStockDomain);
				
				RsSenddataDomain rsFlowData1= new RsSenddataDomain();
				rsFlowData1.setEsrequestType("order");
				rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
				//库存编码
				rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData1.setFdBiztype("RsSku");
				rsSenddataList.add(rsFlowData1);
				// Goods property "5" marks an activity item. It gets a second message that carries
				// the whole stock line as JSON.
				if("5".equals(resourceStockDomain.getGoodsPro())){//活动
					RsSenddataDomain rsFlowData2= new RsSenddataDomain();
					rsFlowData2.setEsrequestType("order");
					//库存更新传到商品处理
					String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
					rsFlowData2.setFdBizcodestr(fdBizcodestr);
					
					rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
					rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
					rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
					//库存编码
					rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
					rsFlowData2.setFdBiztype("MkRsSku");
					rsSenddataList.add(rsFlowData2);
				}
			}
			return rsSenddataList;
		}
		return null;
	}
	

	public static void main(String[] args) {
		List<ResourceStockDomain> oldnewgoodsResourceGoodsList=new  ArrayList<ResourceStockDomain>();
		List<ResourceStockDomain> newgoodsResourceGoodsList=JsonUtil.buildNormalBinder().getJsonToList("[{'cflowPprocessCode':null,'channelCode':'734084421491290200','contractBbillcode':null,'contractBillcode':'736522346086723611','contractCtrlSeqno':null,'contractGoodsGtype':null,'editWay':'2','goodsClass':'BBC','goodsCode':'734089736827891737','goodsNo':null,'goodsNum':1.0,'goodsOldcode':'-1','goodsPro':null,'goodsType':null,'goodsWeight':0.0,'memberCode':'2168990467791','memberMcode':null,'saleChannel':null,'skuCode':'734089737033412679','skuNo':'735870491178496023','skuOldcode':'-1','spuCode':'524de8a7a40f4858ba61428d206bb471','tenantCode':'733997198045540435','type':null,'whWay':'1'}]", ResourceStockDomain.class);
		
		// Mirrors the type stamping done before the goods update, using a fixed type of "3".
		for (ResourceStockDomain resourceStockDomain : newgoodsResourceGoodsList) {
			if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
				continue;
			}
			//此处写死 不往数据库存
			resourceStockDomain.setType("3");
			oldnewgoodsResourceGoodsList.add(resourceStockDomain);
		}
	
		System.out.println(oldnewgoodsResourceGoodsList.get(0).getType());
	}
}
