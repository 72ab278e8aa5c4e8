package com.talvibex.laser.service.at.service.impl;
import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.OcCflowReDomain;
import com.talvibex.laser.service.at.domain.OcContractDomain;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OrderDomain;
import com.talvibex.laser.service.at.domain.PackageDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.domain.UmUserinfo;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.at.model.TmProappEnv;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 拍卖信息
 *
 */
public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
	
	private AtAuctionMapper atAuctionMapper;
	
	private AtAuctionGinfoMapper atAuctionGinfoMapper;
	
	private AtAuctiondtService atAuctiondtService;
	
	private AtAuctionEnrollService atAuctionEnrollService;
	
	String CACHE_KEY_CFLOW = "ocProtCflow";
	
	public TypeBean getOcSetting(String shoppingType, String tenantCode) {
		TypeBean typeBean = null;
		
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		
		if (StringUtils.isBlank(json)) {
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
		}
		
		if (StringUtils.isNotBlank(json)) {
			OcCflowReDomain ocCflowReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return typeBean;
	}
	
	
	public static void main(String[] args) {
		String beginTime = "2019-10-12 14:30:00";
		String newTime = "2019-10-12 14:30:00";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date1 = format.parse(beginTime);
			Date date2 = format.parse(newTime);
			int compareTo = date1.compareTo(date2);
			System.out.println((compareTo != 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	  
	public void saveorder(Integer atAuctionGinfoId,AtAuction atAuction) {
		 if(null==atAuctionGinfoId){
			 return;
		 }
		logger.error("开始生成订单：", atAuctionGinfoId);
		AtAuctionGinfo atAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);

		if(null==atAuctionGinfo){
			return;
		}
		
		
		String s = getdtCode(atAuctionGinfo);
		if(StringUtils.isBlank(s)){
			logger.error("getdtCode:00", "数据有误请检查id为："+atAuctionGinfo.getAuctionGinfoId());
			return; 
		}

		
		List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
		Set<String> classtreeSet = new HashSet<String>();
		
		
		for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
			// 根据类目编码获取一级名称
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("classtreeCode", atAuctionGoods.getClasstreeCode());
			maps.put("tenantCode", atAuctionGoods.getTenantCode());
			// The returned full name is cut at its first "/", so only the top-level category is
			// kept; a name with no "/" gives indexOf -1 and substring throws, as does a null
			// result.
			String classStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", maps);
			int i = classStr.indexOf("/");
			String substring = classStr.substring(0, i);
			// The set drops repeated top-level categories, so each distinct category yields
			// exactly one order, however many goods share it.
			classtreeSet.add(substring);
			atAuctionGoods.setClasstree(substring);
			
			
			Map<String, Object> mapss = new HashMap<String,Object>();
			mapss.put("goodsCode",atAuctionGoods.getGoodsCode());
			mapss.put("tenantCode",atAuctionGoods.getTenantCode());
			// A failure here is only logged, so the remaining goods and the order build still go
			// ahead.
			try{
				getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);

			}catch (Exception e) {
				logger.error("at.AtAuctionServiceImpl.saveatAuctionGinfoBatch|||", e);
			}
		}
		logger.error("saveorder:001", classtreeSet.size());
		//订单大类型
		String shoppingType = "19";
		Map<String, Object> map = null;
		OrderDomain orderDomain = null;
		Iterator<String> iterator = classtreeSet.iterator();
		
			// The buyer lookup runs once, outside the loop, and its phone number is reused on
			// every order; a null user leaves the phone unset.
			HashMap<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
			queryMap.put("tenantCode", atAuctionGinfo.getTenantCode());
			String result = this.internalInvoke("um.user.getUserinfoByCode", queryMap);
			UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		// One pass per distinct top-level category; each pass builds one order holding only the
		// goods whose classtree matches that category.
		while (iterator.hasNext()) {
			orderDomain = new OrderDomain();
			map = new HashMap<String, Object>();

			// The cached flow setting is the same on every pass because shoppingType and tenant do
			// not change; a null result leaves settlement condition and payment mode unset.
			TypeBean typeBean = getOcSetting(shoppingType, atAuctionGinfo.getTenantCode());
			if (null != typeBean) {
				orderDomain.setContractBlance(typeBean.getBlance());// 设置结算生效条件
				orderDomain.setContractPmode(typeBean.getPmode());// 设置支付模式
				map.put("contractBlance", typeBean.getBlance());
				map.put("contractPmode", typeBean.getPmode());
			}
			orderDomain.setContractType(shoppingType);
			// Every order carries the same code from getdtCode, so all orders for this lot point
			// back to the same bid record.
			orderDomain.setContractObillcode(s);
			// 收货人
			orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());
			//拍卖的名称
			orderDomain.setGoodsSupplierName(atAuction.getAuctionName());
			if(null!=umUserinfo){
				orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());
			}

			orderDomain.setContractNbillcode(atAuctionGinfo.getAuctionCode());

			orderDomain.setContractNbbillcode(atAuctionGinfo.getAuctionGinfoCode());
			//packageList
			List<PackageDomain> packageList = new ArrayList<PackageDomain>();
			orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
			orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
			orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
			
			orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
			orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());
			orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());
			orderDomain.setMemberName(atAuctionGinfo.getMemberName());
			
			
			String memberCode = atAuctionGinfo.getAuctionGinfoMem();
			List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
			//只加入相同商品类目的商品
			String classtreeCode = iterator.next();
			PackageDomain packageDomain = new PackageDomain();
			BigDecimal weightAccount = BigDecimal.ZERO;
			for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
				if(classtreeCode.equals(atAuctionGoods.getClasstree()) ){
					OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
					//赢标价-底价
					BigDecimal subtract = atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());
					ocContractGoodsDomain.setContractGoodsInmoney(subtract);//商品单价  



					ocContractGoodsDomain.setPricesetNprice(atAuctionGoods.getPricesetNprice());//拍卖底价
					
					
					
					
					ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
					ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));     //数量 1
					ocContractGoodsDomain.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());
					// Throws if any goods item has a null supply weight.
					weightAccount  = weightAccount.add(ocContractGoodsDomain.getGoodsSupplyweight());
					ocContractGoodsDomain.setGoodsName(atAuctionGoods.getGoodsName());
					ocContractGoodsDomain.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());//计量单位
					ocContractGoodsDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());  
					ocContractGoodsDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
					
					ocContractGoodsDomain.setGoodsNo(atAuctionGoods.getGoodsNo()); 

					ocContractGoodsDomain.setGoodsCode(atAuctionGoods.getGoodsCode());
					ocContractGoodsDomain.setSkuCode(atAuctionGoods.getSkuCode());
					ocContractGoodsDomain.setSkuNo(atAuctionGoods.getSkuNo());

					ocContractGoodsDomain.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
					ocContractGoodsDomain.setSkuName(atAuctionGoods.getGoodsName());//规格名称       
					ocContractGoodsDomain.setGoodsRemark(atAuctionGoods.getGoodsRemark());
					ocContractGoodsDomain.setGoodsOrigin("19");  //商品来源

					ocContractGoodsDomain.setDataPic(atAuctionGoods.getDataPic());
					ocContractGoodsDomain.setClasstreeName(atAuctionGoods.getClasstreeName());
					ocContractGoodsDomain.setClasstreeCode(atAuctionGoods.getClasstreeCode());               
					ocContractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());
					ocContractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());
					ocContractGoodsDomain.setMemberCode(memberCode);
					ocContractGoodsDomain.setMemberName(memberCode);
					ocContractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());   
					contractGoodsList.add(ocContractGoodsDomain);
				}
			}
			logger.error("加入包裹之前的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
			packageDomain.setMemberCode(memberCode);
			packageDomain.setMemberName(memberCode);
			//计算金额
			BigDecimal num = CalculationMoney(contractGoodsList,atAuctionGinfo.getAppmanageIcode(),atAuctionGinfo.getTenantCode());
			//订单里的商品
			packageDomain.setContractGoodsList(contractGoodsList);

			logger.error("加入包裹之后的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
			packageList.add(packageDomain);

			orderDomain.setPackageList(packageList);
			orderDomain.setContractInmoney(num);//总金额
			orderDomain.setContractMoney(num);//折后金额（总金额）
			
			orderDomain.setGoodsWeight(weightAccount);
			orderDomainList.add(orderDomain);
		}
		//生成订单


		cateOrder(orderDomainList, shoppingType,atAuction,atAuctionGinfo.getAuctionGinfoCode());
	}
	
	/**
	 * Returns the bid record code used as the order's source bill code, or null when the buyer has
	 * no enrollment of type 1 or no matching record with type 0 and state 1. Only the first row of
	 * each query is used.
	 */
	private String getdtCode(AtAuctionGinfo atAuctionGinfo) {
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberBcode", atAuctionGinfo.getAuctionGinfoMem());
		map.put("auctionEnrollType", "1");
		map.put("auctionCode", atAuctionGinfo.getAuctionCode());
		map.put("tenantCode", atAuctionGinfo.getTenantCode());
		List<AtAuctionEnrollReDomain> list = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
		if(ListUtil.isEmpty(list)){
			return null;
		}
		AtAuctionEnrollReDomain atAuctionEnrollReDomain = list.get(0);
		// The rule type on the first enrollment decides the lookup key: type 0 matches bid records
		// by auction code, any other value matches them by lot code stored in the remark. A null
		// rule type throws on unboxing.
		if(atAuctionEnrollReDomain.getAuctionruleDptype()==0){
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("auctionCode",atAuctionGinfo.getAuctionCode());
			maps.put("tenantCode", atAuctionGinfo.getTenantCode());
			maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
			maps.put("auctionDtType", "0");
			maps.put("dataState", "1");
			List<AtAuctiondt> list2 = atAuctiondtService.queryAuctiondtPage(maps).getList();
			if(ListUtil.isEmpty(list2)){
				return null;
			}
			AtAuctiondt atAuctiondt = list2.get(0);
			return atAuctiondt.getAuctionDtCode();
			
		}else{
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
			maps.put("tenantCode", atAuctionGinfo.getTenantCode());
			maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
			maps.put("auctionDtType", "0");
			maps.put("dataState", "1");
			List<AtAuctiondt> list2 = atAuctiondtService.queryAuctiondtPage(maps).getList();
			if(ListUtil.isEmpty(list2)){
				return null;
			}
			AtAuctiondt atAuctiondt = list2.get(0);
			return atAuctiondt.getAuctionDtCode();
		}
	}


	/**
	 * Returns the sum over goods of weight × (unit price + floor price), each term rounded up to 2
	 * places, then formatted with the decimal places from the tenant's app setting. Example:
	 * weight 2.5, unit 10, floor 100 gives 275.00. An empty list returns 0 without reading the
	 * setting.
	 */
	public BigDecimal CalculationMoney(List<OcContractGoodsDomain> contractGoodsList, String appmanageIcode,String tenantCode) {
		if(ListUtil.isEmpty(contractGoodsList)){
			return new BigDecimal(0);
		}
		BigDecimal num = new BigDecimal(0);//总金额
		for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
			//应收单价
			BigDecimal prices = new BigDecimal(0);
			BigDecimal nums = new BigDecimal(0);
			// 商品单价
			BigDecimal price = ocContractGoodsDomain.getContractGoodsInmoney();
			// 底价
			BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();
			// 供货重量
			BigDecimal supplyweight = ocContractGoodsDomain.getGoodsSupplyweight();
			// 总金额 = 每个商品的 重量*（商品单价+底价） 之和
			num = num.add(supplyweight.multiply(price.add(pricesetNprice))).setScale(2, BigDecimal.ROUND_UP); // 总金额
			// 计算应收单价保存
			prices = price.add(pricesetNprice);
			nums = supplyweight.multiply(price.add(pricesetNprice)).setScale(2, BigDecimal.ROUND_UP);
			// 计算应收金额保存
			ocContractGoodsDomain.setContractGoodsPrice(prices);
			ocContractGoodsDomain.setContractGoodsMoney(nums);
		}
		// 取系统参数里小数位 
		TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode + "-" + appmanageIcode, TmProappEnv.class);
		//最终结果保留系统参数里的小数位
		BigDecimal format = BigDecmalUtil.format(num, tmProappEnv.getProappEnvOpenconf());
		return format;
	}
	

	private boolean updateAtAuctionGInfoSelective(AtAuction auction , AtAuctionGinfo auctionGinfo) throws ApiException{
		int result = 0;
		try {
			int i = atAuctionMapper.updateByPrimaryKeySelective(auction);
			int k = atAuctionGinfoMapper.updateByPrimaryKeySelective(auctionGinfo);
			result = i + k;
			// Counts as success only when both updates touched a row in total, so either update
			// matching nothing gives false.
			return  result >= 2 ? true : false;
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateAtAuctionGInfoSelective.ex", e);
		}
	}
	private void updateatAuctionBeanModel(Map<String, Object> map) throws ApiException {
		try {
			this.atAuctionGinfoMapper.updateAuctionBean(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
		}
	}

	@Override
	public void updateatAuctionBean(Map<String, Object> map) throws ApiException {
		this.updateatAuctionBeanModel(map);
	}
	
	@Override
	public void updateatAuctionGinglock(Integer auctionGinfoId) throws ApiException {
		this.atAuctionGinfoMapper.updateatAuctionGinglock(auctionGinfoId);
	}
	
	public  void cateOrder(List<OrderDomain> orderDomainList,String contractType,AtAuction atAuction,String auctionGinfoCode) {

		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
		for (OrderDomain orderDomain : orderDomainList) {
			OcContractDomain contractDomain = null;
			try {
				// If this returns null, the error is logged, the next line throws, the catch
				// swallows it, and a null entry is still added to the batch list.
				contractDomain = makeContractDomain(orderDomain,contractType,atAuction,auctionGinfoCode);
				if (null == contractDomain) {
					logger.error("at.AtAuctionServiceImpl.createOcOrder.contractDomain");
				}
				// shoppingGoodsIdList is shared across all orders in this call and is passed in to
				// be filled while packages are built.
				contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain,shoppingGoodsIdList, orderDomain.getGiftSkuIdList()));
			} catch (Exception ex) {
				logger.error("at.AtAuctionServiceImpl.createOcOrder.ex", ex);
			}
			// Runs even after an exception, so a partly built or null contract can be sent.
			ocContractDomainList.add(contractDomain);
			
		}
		
		logger.error("at.AtAuctionServiceImplmakeContractDomain.ocContractDomainList:", ocContractDomainList.size());
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
		try {
			// A failed send is only logged, so the caller is not told that no orders were created.
			String code = (String) this.getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract", pmap);
			logger.error("at.AtAuctionServiceImpl凭标后生成订单结束code=", code);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl凭标后生成订单结束出错", e);
		}
	
	}
	
}
