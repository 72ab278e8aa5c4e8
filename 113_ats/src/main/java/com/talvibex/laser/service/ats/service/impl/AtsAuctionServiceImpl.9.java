package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.domain.ContractSettlType;
import com.talvibex.laser.service.ats.domain.OcContractDomain;
import com.talvibex.laser.service.ats.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ats.domain.OcContractSettlDomain;
import com.talvibex.laser.service.ats.domain.OcPackageDomain;
import com.talvibex.laser.service.ats.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.ats.domain.PackageDomain;
import com.talvibex.laser.service.ats.domain.RsSkuDomain;
import com.talvibex.laser.service.ats.domain.SkuDomain;
import com.talvibex.laser.service.ats.domain.UrOrderUserDomain;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds order packages for a contract and fills per-line money fields; remote calls go through
 * the internal router by service name.
 */
public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService{

	/**
	 * Requires a non-empty packageList, else throws. Ids from each package are appended to
	 * shoppingGoodsIdList when both lists are non-null, so the caller's list grows in package
	 * order.
	 */
	public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList,List<SkuDomain> giftSkuIdList)throws Exception {
		if(ListUtil.isEmpty(packageList)) {
			throw new Exception("包裹信息为空");
		}
		BigDecimal contractInMoney=ocContractDomain.getContractInmoney();
		BigDecimal goodsPmoney = BigDecimal.ZERO;
        Map<String, BigDecimal> smap =getListToMap(ocContractDomain.getOcContractSettlList());
        if(null != smap) {
			// Points are only checked when the settlement map holds an INT entry; the remote
			// deductible amount must equal it exactly by compareTo, so 5.0 and 5.00 match but 5.00
			// and 5.01 throw.
			if(null != smap.get(ContractSettlType.INT.getCode())) {
				//判断积分抵扣金额
				Map<String, Object> pmap = new HashMap<>();		
				pmap.put("goodsPmoney", contractInMoney);
				pmap.put("tenantCode", ocContractDomain.getTenantCode());
				pmap.put("userPcode", ocContractDomain.getMemberBcode());
				pmap.put("upointsType", "0");
				// A null reply skips the check entirely and goodsPmoney stays zero.
				String upmMapStr = (String) getInternalRouter().inInvoke("upm.upointsClear.Deductible", pmap);
				if (null != upmMapStr) {
					Map<String, Object> upmMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToObject(upmMapStr, Map.class);
					BigDecimal disamount = (BigDecimal)upmMap.get("disamount");
					BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
					if(null != intmoney) {
						if(disamount.compareTo(intmoney)!=0) {
							throw new Exception("积分不一致["+disamount+"]["+intmoney+"];");
						}
						goodsPmoney = disamount;
					}
				}
			}
		}         
		// allGoodsList collects every goods line across all packages, in package order, for the
		// user-deduction SKU list below.
		List<OcPackageDomain> packageDomainList=new ArrayList<OcPackageDomain>();
		List<OcContractGoodsDomain> allGoodsList =new ArrayList<>();
		for(PackageDomain packageDomain:packageList) {
			OcPackageDomain ocPackageDomain= makePackageDomain(packageDomain,ocContractDomain,giftSkuIdList,allGoodsList);
			packageDomainList.add(ocPackageDomain);
			if(null!=shoppingGoodsIdList && null!=packageDomain.getShoppingGoodsIdList()) {
				shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
			}		
		}
		// 拼装用户抵扣参数
		if(null != smap && null != smap.get(ContractSettlType.UR.getCode())) {//判断是否有用户抵扣
			BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
			// goodsPmoney is the sum of the point deduction and the UR deduction, e.g. 5.00 points
			// plus 3.00 UR gives 8.00.
			goodsPmoney = goodsPmoney.add(urMoney);
			UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
			urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
			urOrderUserDomain.setUserCode(ocContractDomain.getMemberCode());
			urOrderUserDomain.setDiscountPrice(urMoney);
			List<RsSkuDomain> rsSkuList = new ArrayList<>();
			RsSkuDomain rsSkuDomain = null;
			// One RsSkuDomain per collected goods line, with goodsNum taken from getGoodsCamount.
			for(int i=0;i<allGoodsList.size();i++) {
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
        //收集PM/COP类型的结算记录
        if(null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
        	List<OcContractSettlDomain> pmContractSettlList = new ArrayList<>();
        	for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
        		if(ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
        			pmContractSettlList.add(ocContractSettlDomain);
        		}else if(ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
        			pmContractSettlList.add(ocContractSettlDomain);
        		}
			}
        }
		// Runs only after every package exists, so makePack sees the complete package list for the
		// contract.
		for(OcPackageDomain ocPackageDomain:packageDomainList) {
			makePack(ocContractDomain, ocPackageDomain);
		}
		return packageDomainList;
	}
	
	
    /**
     * Null goods is ignored; null count and net price are set to zero on the object before
     * multiplying, so they stay zero afterwards.
     */
    public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
        if (null == contractGoodsDomain) {
            return;
        }
        if (null == contractGoodsDomain.getGoodsNum()) {
            contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == contractGoodsDomain.getPricesetNprice()) {
        	contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}
        // Line amount is net price times count, e.g. 12.50 x 4 = 50.00.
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
        // Unit price is set only for a non-zero count, so a zero count leaves the previous price
        // in place. Scale 2 with rounding mode 4 (HALF_UP): 10.00 / 3 gives 3.33.
        if(null!=contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum())!=0) {
        	contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2,4));//得出实际的商品价格
        }
        contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);// 实际金额要减去抵扣金额
        contractGoodsDomain.setContractGoodsAppraise(0);
        contractGoodsDomain.setRefundFlag(0);
    }
    
    /**
     * Returns null when an argument is null or the property copy fails, and the caller adds that
     * null to its result list.
     */
    private OcPackageDomain makePackageDomain( PackageDomain packageDomain, OcContractDomain ocContractDomain,List<SkuDomain> giftSkuIdList,List<OcContractGoodsDomain> allGoodsList)throws Exception{
		if(null==allGoodsList ||null ==packageDomain ||null ==ocContractDomain) {
			return null;
		}
		OcPackageDomain ocPackageDomain=new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
		} catch (Exception e) {
			logger.error("ats.AtAuctionServiceImpl.makePackageDomain.ex", e);
			return null;
		}
		// Each package gets a fresh UUID code; its goods lines are stamped with it so lines can be
		// matched to their package.
		ocPackageDomain.setPackageCode(createUUIDString());
		// With no goods supplied, lines are built from shopping ids and SKU ids; otherwise the
		// given lines are reused and amended in place.
		if(ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
			List<OcContractGoodsDomain> goodsList=makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(), packageDomain.getSkuIdList(), ocContractDomain,giftSkuIdList);
			ocPackageDomain.setContractGoodsList(goodsList);
			allGoodsList.addAll(goodsList);
		}else {
			ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
			for(OcContractGoodsDomain ocContractGoodsDomain:ocPackageDomain.getContractGoodsList()){
				ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
				// Count and weight are taken from the Camount and Cweight fields of the supplied
				// line.
				ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
				ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
				ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
				//无参考价时按0计算
	            if (null == ocContractGoodsDomain.getPricesetRefrice()) {
	            	ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
	            // Reference price feeds the Pefprice field, so it must be non-null first.
	            ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
			}
			allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
		}
		return ocPackageDomain;
	}
    
    
    /**
     * Returns the remote reply as parsed by the JSON binder; the reply string is not checked for
     * null here.
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
    	Map<String, Object> pmap = new HashMap<>();
 	pmap.put("shoppingGoodsId", shoppingGoodsId);
 	String obj = (String) getInternalRouter().inInvoke("oc.shopping.getShoppingGoods", pmap);
 	OcShoppingGoodsReDomain jsonToObject = (OcShoppingGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(obj,OcShoppingGoodsReDomain.class);
 	return jsonToObject;
    }

}
