package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.domain.ContractSettlType;
import com.talvibex.laser.service.at.domain.OcContractDomain;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OcContractReDomain;
import com.talvibex.laser.service.at.domain.OcContractSettlDomain;
import com.talvibex.laser.service.at.domain.OcPackageDomain;
import com.talvibex.laser.service.at.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.at.domain.OrderDomain;
import com.talvibex.laser.service.at.domain.PackageDomain;
import com.talvibex.laser.service.at.domain.RsSkuDomain;
import com.talvibex.laser.service.at.domain.SkuDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.domain.UrOrderUserDomain;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {

	public OcContractDomain makeContractDomain(OrderDomain orderDomain,String contractType,AtAuction atAuction,String auctionGinfoCode)throws Exception{
		if (null == orderDomain) {
			logger.error("OcServiceRepository.saveContract", "UserSession is null");
			return null;
		}
		
		if (null == atAuction) {
			logger.error("OcServiceRepository.saveContract", "======++=====atAuction is null======++=====");
			return null;
		}
		
		if (StringUtils.isEmpty(auctionGinfoCode)) {
			logger.error("OcServiceRepository.saveContract", "auctionGinfoCode is null");
			return null;
		}
		
		//转换合同格式信息
		OcContractDomain contractDomain = new OcContractDomain();
		try {
			BeanUtils.copyAllPropertys(contractDomain, orderDomain);
		} catch (Exception e) {
			logger.error("OcServiceRepository.makeContractDomain.ex", e);
			return null;
		}
		// A contract type copied from the order wins; the argument is used only when that is
		// blank, and "竞拍订单" only when both are blank.
		if (StringUtils.isBlank(contractDomain.getContractType())){
			if (StringUtils.isBlank(contractType)){
				contractType="竞拍订单";
			}
			contractDomain.setContractType(contractType);
		}
		
		//设置合同的支付方式
		TypeBean typeBean = getOcSetting(contractDomain.getContractType(),contractDomain.getTenantCode());
		// Settlement defaults from the tenant setting never overwrite balance or payment mode
		// already copied from the order.
		if (null != typeBean){
			if (StringUtils.isBlank(contractDomain.getContractBlance())){
				contractDomain.setContractBlance(typeBean.getBlance());
			}
			if (StringUtils.isBlank(contractDomain.getContractPmode())){
				contractDomain.setContractPmode(typeBean.getPmode());
			}
		}
		
		//规则购买动作
		Integer auctionruleBuydp = atAuction.getAuctionruleBuydp();
		//保证金金额
		BigDecimal commissionMoney=new BigDecimal("0.00");
		// auctionruleBuydp is unboxed here, so a null value throws NullPointerException before any
		// case runs. 0 means no deposit, 1 a percentage commission on the contract money, 2 a
		// fixed deposit charged once per member; any other value leaves both money fields unset.
		switch (auctionruleBuydp) {
			case 0:
				contractDomain.setContractGmoney(new BigDecimal("0"));
				contractDomain.setContractAmoney(commissionMoney);
				break;
			case 1:
				//按百分比计算手续费
				commissionMoney=calculateCommission(atAuction,orderDomain.getContractMoney());
				contractDomain.setContractGmoney(atAuction.getAuctionruleBuydpnum());
				contractDomain.setContractAmoney(commissionMoney);
				break;
			case 2:
				contractDomain.setContractGmoney(new BigDecimal("0"));
				//查询当前用户是否首位买家
				Map<String, Object> paramMap = new HashMap<String,Object>();
				//设置对应竞拍商品编码
				paramMap.put("contractNbillcode", atAuction.getAuctionCode());
				paramMap.put("memberBcode", orderDomain.getMemberBcode());
				paramMap.put("tenantCode", orderDomain.getTenantCode());
				paramMap.put("fuzzy",true);

				Map<String, Object> queryMap = new HashMap<String,Object>();
				queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

				String ocContractJson = "";
				try {
					ocContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", queryMap);
				} catch (Exception e) {
					logger.error("at.AtAuctionServiceImpl.queryOcContract.e", queryMap, e);
				}
				// If the lookup fails or returns blank JSON, the contract amount stays unset
				// rather than defaulting to the deposit.
				if(StringUtils.isNotBlank(ocContractJson)) {
					SupQueryResult<OcContractReDomain> reDomainSupQueryResult =  JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
					long total =reDomainSupQueryResult.getTotal();
					// A member with any earlier contract for this auction code pays 0.00, so the
					// deposit is charged only on the first purchase.
					if (total>0){
						//商品已购买-此竞拍商品 每个会员只能购买一次保证金
						//保证金价格设置为0.00.
						contractDomain.setContractAmoney(new BigDecimal("0.00"));
					}else {
						contractDomain.setContractAmoney(atAuction.getAuctionruleBuydpnum());
					}

				}
				break;
			default:
				break;
		}
		// Only fills in orderDomain's package list when it is null; the returned list is ignored
		// and the contract built above does not use it.
		createPackageDomainListOnOrder_temp(orderDomain);
		
		contractDomain.setMemberBcode( orderDomain.getMemberBcode() );
		contractDomain.setMemberBname(orderDomain.getMemberBname());
		contractDomain.setTenantCode(orderDomain.getTenantCode());
		//保证金为购买类型
		BigDecimal commissionType=new BigDecimal(auctionruleBuydp);
		contractDomain.setContractPayamoney(commissionType);
		contractDomain.setContractNbbillcode(auctionGinfoCode);
		contractDomain.setDataBmoney(orderDomain.getContractMoney());
		contractDomain.setMemberCcode(orderDomain.getMemberCcode());
		contractDomain.setMemberCname(orderDomain.getMemberCname());
		
		return contractDomain;
	}


	/**
	 * auctionruleBuydpnum is a percentage: the amount is contractMoney * auctionruleBuydpnum /
	 * 100, rounded up to two decimals. Example: 2.5 on 1234.56 gives 30.864, stored as 30.87.
	 */
	private BigDecimal calculateCommission(AtAuction atAuction,BigDecimal contractMoney){
		BigDecimal auctionruleBuydpnum=atAuction.getAuctionruleBuydpnum().multiply(new BigDecimal("0.01"));
		return auctionruleBuydpnum.multiply(contractMoney).setScale(2, BigDecimal.ROUND_UP);
	}

	private  List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
		List<PackageDomain> packageDomainList = orderDomain.getPackageList();
		// The package list is created only when none exists; an existing list, even an empty one,
		// is returned untouched, so the isEmpty branch below is always taken.
		if(packageDomainList==null){

			packageDomainList = new ArrayList<PackageDomain>();

			PackageDomain packageDomain;
			if(packageDomainList.isEmpty()){
				packageDomain = new PackageDomain();

				packageDomainList.add(packageDomain);
				orderDomain.setPackageList(packageDomainList);
			}else{
				packageDomain = packageDomainList.get(0);
			}



			//设置包裹的方式
			if(StringUtils.isNotBlank(orderDomain.getPackageMode())){
				packageDomain.setPackageMode(orderDomain.getPackageMode());
			}else{
				// Package mode defaults to "0" when the order carries none.
				packageDomain.setPackageMode("0");
			}
			packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
			packageDomain.setSkuIdList(orderDomain.getSkuIdList());
			return packageDomainList;
		}else{
			return packageDomainList;
		}
	}

	public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain,
													   List<Integer> shoppingGoodsIdList,List<SkuDomain> giftSkuIdList) throws Exception {

		if (ListUtil.isEmpty(packageList)) {
			throw new Exception("包裹信息为空");
		}

		BigDecimal contractInMoney = ocContractDomain.getContractInmoney();
		BigDecimal goodsPmoney = BigDecimal.ZERO;
		Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList());
		// When the settlement list has a points entry, the points service must return exactly that
		// amount; any difference aborts the whole package build with an exception.
		if (null != smap && null != smap.get(ContractSettlType.INT.getCode()) ) {
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("goodsPmoney", contractInMoney);
			pmap.put("tenantCode", ocContractDomain.getTenantCode());
			pmap.put("userPcode", ocContractDomain.getMemberBcode());
			pmap.put("upointsType", "0");
			String upmMapStr = (String) this.getInternalRouter().inInvoke("upm.upointsClear.Deductible", pmap);
			if (null != upmMapStr) {
				Map<String, Object> upmMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToObject(upmMapStr, Map.class);
				// compareTo ignores scale, so 10.0 and 10.00 count as equal; a missing disamount
				// would throw NullPointerException here.
				BigDecimal disamount = (BigDecimal) upmMap.get("disamount");
				BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
				if (null != intmoney ) {
					if (disamount.compareTo(intmoney) != 0) {
						throw new Exception("积分不一致[" + disamount + "][" + intmoney + "];");
					}
					goodsPmoney = disamount;
				}
			}
		}

		List<OcPackageDomain> packageDomainList = new ArrayList<OcPackageDomain>();

		List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
		// Goods from every package are gathered into allGoodsList so the settlement steps below
		// can see all goods across packages.
		for (PackageDomain packageDomain : packageList) {
			OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain, ocContractDomain,giftSkuIdList,allGoodsList);
			packageDomainList.add(ocPackageDomain);
			// Shopping-goods ids are appended to the caller's list, which is changed in place;
			// passing null skips this.
			if(null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
				shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
			}
		}

		if ( null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
			BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
			// The discount amount is added to goodsPmoney on top of any points amount.
			goodsPmoney = goodsPmoney.add(urMoney);
			UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
			urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
			urOrderUserDomain.setUserCode(ocContractDomain.getMemberCode());
			urOrderUserDomain.setDiscountPrice(urMoney);

			List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
			RsSkuDomain rsSkuDomain = null;
			for (int i = 0; i < allGoodsList.size(); i++) {
				OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
				rsSkuDomain = new RsSkuDomain();
				rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
				rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
				rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
				rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				rsSkuList.add(rsSkuDomain);
			}

		}

		if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))){
			List<OcContractSettlDomain> pmContractSettlList = new ArrayList();
			for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
				if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
					pmContractSettlList.add(ocContractSettlDomain);
				} else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
					pmContractSettlList.add(ocContractSettlDomain);
				}
			}
		}


		// Packs are built only after all packages have been converted and settlement checks have
		// passed.
		for (OcPackageDomain ocPackageDomain : packageDomainList) {
			makePack(ocContractDomain,ocPackageDomain);
		}
		return packageDomainList;
	}
	public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
		if (null == contractGoodsDomain) {
			return;
		}

		//计算入成交价
		if (null == contractGoodsDomain.getGoodsNum()) {
			contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}

		if (null == contractGoodsDomain.getPricesetNprice()) {
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}

		BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		if (null == contractGoodsDomain.getPricesetRefrice()) {
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);

		BigDecimal discountAmount = BigDecimal.ZERO;

		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
		// The unit price is left untouched when the quantity is zero, which avoids division by
		// zero; the rounding mode 4 is HALF_UP to two places, so 10.00 over 3 gives 3.33.
		if (null != contractGoodsDomain.getGoodsNum()
				&& BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0)
			contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);

		contractGoodsDomain.setContractGoodsAppraise(0);
		contractGoodsDomain.setRefundFlag(0);

	}



	private OcPackageDomain makePackageDomain(PackageDomain packageDomain, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList,List<OcContractGoodsDomain> allGoodsList) throws Exception {

		// A null goods list, package or contract yields null instead of a package, and the caller
		// adds that null to its result list.
		if(null == allGoodsList) {
			return null;
		}
		if ( null == packageDomain || null == ocContractDomain) {
			return null;
		}

		OcPackageDomain ocPackageDomain = new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makePackageDomain.ex", e);
			return null;
		}
		// Each package gets a new code, and every goods line in it is stamped with that code.
		ocPackageDomain.setPackageCode(createUUIDString());

		// Goods are built from the shopping-goods and SKU ids only when the package brings no
		// goods list; a supplied list is reused as is.
		if (ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
			List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(),
					packageDomain.getShoppingGoodsIdList(), packageDomain.getSkuIdList(), ocContractDomain,giftSkuIdList);
			ocPackageDomain.setContractGoodsList(goodsList);

			allGoodsList.addAll(goodsList);
		} else {
			//老版本的适配
			ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
			for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
				ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());

				// Ordered quantity and weight are copied into the working fields; the money and
				// price setters below write back their own values and change nothing.
				ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());

				//计算入成交价
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
				ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
				ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());

				//市场价使用零售单价
				if (null == ocContractGoodsDomain.getPricesetRefrice()) {
					ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				// A missing reference price becomes zero and is used as the reference unit price.
				ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
			}
			allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
		}

		return ocPackageDomain;
	}

	public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("shoppingGoodsId", shoppingGoodsId);
		// A null or invalid reply from the shopping service is passed straight to the JSON binder
		// without a check.
		String obj = (String) this.getInternalRouter().inInvoke("oc.shopping.getShoppingGoods", pmap);
		OcShoppingGoodsReDomain jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(obj,
				OcShoppingGoodsReDomain.class);
		return jsonToObject;
	}
}
