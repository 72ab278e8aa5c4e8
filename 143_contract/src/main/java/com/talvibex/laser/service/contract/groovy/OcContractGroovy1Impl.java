/*
 * Splits one contract into several new contracts, one per warehouse, for goods whose gtype is "5",
 * while the other goods only act as a price source keyed by their contract goods code.
 * makeOcContract checks the input, builds both maps and hands them to makeContracts, which copies
 * the source contract for each warehouse group. For each copy it clears identifiers, reprices and
 * totals the goods, and shares out the payable amount, then makePack fills the single package
 * attached to that copy. The goods objects are changed in place and end up inside the returned
 * contracts, and any failure makes makeOcContract return null.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractGroovy1Impl extends GroovyBaseServiceImpl implements OcContractGroovy {
	/**
	 * Prefix for every log key written by this class, so its messages can be found together.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcContractGroovy1Impl";

	@Override
	public List<OcContractReDomain> makeOcContract(Map<String, Object> params) {
		
		// A null or empty parameter map gives null, not an empty list, so callers must check for
		// null.
		if (MapUtil.isEmpty(params)) {
			this.logger.error(SYS_CODE + ".makeOcContract.map", params);
			return null;
		}
		// The map must hold the source contract under "ocContractReDomain"; a value of another
		// type fails the cast with an exception instead of being logged.
		OcContractReDomain ocContractReDomain = (OcContractReDomain) params.get("ocContractReDomain");
		if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			this.logger.error(SYS_CODE + "makeOcContract.ocContractReDomain", params);
			return null;
		}
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		Map<String, List<OcContractGoodsDomain>> goodsMap = new HashMap<String, List<OcContractGoodsDomain>>();
		// 旧的商品集合,
		Map<String, OcContractGoodsDomain> oldGoodsMap = new HashMap<String, OcContractGoodsDomain>();
		// Each goods item is either grouped by warehouse (gtype "5") or indexed by contract goods
		// code. If two non-type-5 items share a code, the later one replaces the earlier in
		// oldGoodsMap.
		for (OcContractGoodsDomain goodsDomain : ocContractReDomain.getGoodsList()) {
			// 类型为5的商品按仓库分组
			if ("5".equals(goodsDomain.getContractGoodsGtype())) {
				// HashMap accepts a null key, so type-5 goods without a warehouse code form one
				// group of their own.
				ocContractGoodsDomainList = goodsMap.get(goodsDomain.getWarehouseCode());
				if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
					ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
					goodsMap.put(goodsDomain.getWarehouseCode(), ocContractGoodsDomainList);
				}
				ocContractGoodsDomainList.add(goodsDomain);
			} else {
				oldGoodsMap.put(goodsDomain.getContractGoodsCode(), goodsDomain);
			}
		}
		// When no goods have gtype "5" nothing can be split, so the method returns null even if
		// other goods exist.
		if (MapUtil.isEmpty(goodsMap)) {
			this.logger.error(SYS_CODE + ".makeOcContract.goodsList", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain.getGoodsList()));
			return null;
		}
		this.logger.error(SYS_CODE + ".makeOcContract.goodsMap", JsonUtil.buildNonDefaultBinder().toJson(goodsMap));
		List<OcContractReDomain> ocContractReDomainList = new ArrayList<OcContractReDomain>();
		// The result list is filled by makeContracts. On "error" it may already hold contracts for
		// earlier warehouses, but those are dropped because null is returned.
		String obj = makeContracts(goodsMap, ocContractReDomain, ocContractReDomainList,oldGoodsMap);
		if ("error".equals(obj)) {
			this.logger.error(SYS_CODE + ".makeOcContract.obj", goodsMap);
			return null;
		}
		return ocContractReDomainList;
	}

	// 空值金额设为0
	// contractGoodsInmoney 等于商品数量乘pricesetNprice
	// contractGoodsMoney 等于商品数量乘contractGoodsPrice
	private void setDefult(OcContractGoodsDomain ocContractGoodsDomain){
		// Preconditions: goodsCamount, pricesetNprice and contractGoodsPrice must be non-null by
		// the last two lines. contractGoodsPrice is defaulted above, but the other two are not.
		if(null == ocContractGoodsDomain){
			return;
		}
		// The goods must not keep the source contract's bill code, because they are attached to a
		// new contract.
		ocContractGoodsDomain.setContractBillcode(null);
		if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
			ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
			ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
		}
		
		if (null == ocContractGoodsDomain.getContractGoodsOremoney()) {
			ocContractGoodsDomain.setContractGoodsOremoney(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsPrice()) {
			ocContractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
			ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsOprice()) {
			ocContractGoodsDomain.setContractGoodsOprice(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsOrefnum()) {
			ocContractGoodsDomain.setContractGoodsOrefnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsOrefweight()) {
			ocContractGoodsDomain.setContractGoodsOrefweight(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsSendnum()) {
			ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
			ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsPefmoney()) {
			ocContractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
			ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsRefnum1()) {
			ocContractGoodsDomain.setContractGoodsRefnum1(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsRefweight()) {
			ocContractGoodsDomain.setContractGoodsRefweight(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsSendnum1()) {
			ocContractGoodsDomain.setContractGoodsSendnum1(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsSendweight()) {
			ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsArefnum()) {
			ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsArefweight()) {
			ocContractGoodsDomain.setContractGoodsArefweight(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsAremoney()) {
			ocContractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsBoxnum()) {
			ocContractGoodsDomain.setContractGoodsBoxnum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
			ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsBoxprice()) {
			ocContractGoodsDomain.setContractGoodsBoxprice(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsOknum()) {
			ocContractGoodsDomain.setContractGoodsOknum(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsOknum1()) {
			ocContractGoodsDomain.setContractGoodsOknum1(BigDecimal.ZERO);
		}
		if (null == ocContractGoodsDomain.getContractGoodsOkweight()) {
			ocContractGoodsDomain.setContractGoodsOkweight(BigDecimal.ZERO);
		}
		// Both amounts are always recomputed here, so earlier values are replaced. Example:
		// camount 3, pricesetNprice 10.50 and contractGoodsPrice 12 give inmoney 31.50 and money
		// 36.
		ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getPricesetNprice()));
		ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getContractGoodsPrice()));
	}

	/**
	 * Builds one contract per goods group and adds it to ocContractDomainList. It returns "error"
	 * when a group's list is null or copying fails, and "success" otherwise. Groups come in
	 * HashMap iteration order, which is unspecified, so which warehouse counts as last and takes
	 * the remaining payable amount depends on that order.
	 */
	public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcContractReDomain ocContractDomain,List<OcContractReDomain> ocContractDomainList,Map<String, OcContractGoodsDomain> oldGoodsMap) {
		// Counts the groups handled so far, so the loop can tell when it reaches the last group.
		int i = 0;
		// 付款总金额
		BigDecimal dataMoney = ocContractDomain.getDataBmoney();
		for (String key : goodsMap.keySet()) {
			i++;
			List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
			OcContractReDomain domain = new OcContractReDomain();
			// A null list for a key stops the whole run; contracts already added stay in the
			// caller's list.
			if (null == goodsDomainList) {
				this.logger.error(SYS_CODE + ".makeContract.goodsDomainList", key);
				return "error";
			}
			try {
				// Starts from a full property copy of the source contract, then resets the fields
				// below that must differ on the new one.
				BeanUtils.copyAllPropertys(domain, ocContractDomain);
				// 清空原合同标识
				domain.setContractId(null);
				domain.setContractBillcode(null);
				domain.setContractBbillcode(null);
				// Each new contract gets the same list object as the source. The id clearing below
				// therefore also changes the source's settlement entries, and every copy shares
				// them.
				domain.setOcContractSettlList(ocContractDomain.getOcContractSettlList());
				// The source bill codes move to the Nbillcode fields, so each new contract still
				// points to the contract it came from.
				domain.setContractNbillcode(ocContractDomain.getContractBillcode());
				domain.setContractNbbillcode(ocContractDomain.getContractBbillcode());
				// Any copied package list is dropped and replaced with the freshly built package
				// further down.
				domain.setPackageList(null);
				domain.setDataState(null);
				domain.setGmtCreate(null);
				domain.setGmtModified(null);
				// C代表从旧合同生成
				domain.setContractType("C" + domain.getContractType());
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makeContract.e", key, e);
				return "error";
			}
			
			//合同结算
			if(ListUtil.isNotEmpty(domain.getOcContractSettlList())){
				for (OcContractSettlDomain ocContractSettlDomain:domain.getOcContractSettlList()) {
					// Ids and bill codes are cleared so these settlement rows are saved as new
					// records.
					ocContractSettlDomain.setContractSettlId(null);
					ocContractSettlDomain.setContractSettlBillcode(null);
				}
			}
			// 供应商合同
			if (ListUtil.isNotEmpty(domain.getOcContractproDomainList())) {
				for (OcContractproDomain ocContractproDomain : domain.getOcContractproDomainList()) {
					ocContractproDomain.setContractproId(null);
					ocContractproDomain.setContractproBillcode(null);
				}
			}
			// 合同金额（按contractGoodsPrice）
			BigDecimal contratMoney = BigDecimal.ZERO;
			// 合同金额（按pricesetNprice）
			BigDecimal contratInMoney = BigDecimal.ZERO;
			// Quantity total from goodsCamount, which is written to both dataBnum and goodsNum.
			BigDecimal bNum = BigDecimal.ZERO;
			// Each contract gets exactly one package, which holds all of that warehouse's goods.
			OcPackageDomain packageDomain = new OcPackageDomain();
			List<OcPackageDomain> packageDomains = new ArrayList<OcPackageDomain>();
			for (OcContractGoodsDomain goods : goodsDomainList) {
				// 从原商品取单价
				OcContractGoodsDomain oldOcContractGoodsDomain = oldGoodsMap.get(goods.getContractGoodsOldcode());
				// A type-5 item takes both unit prices from the non-type-5 item whose code matches
				// its old code. If no item matches, it keeps its own prices.
				if(null != oldOcContractGoodsDomain){
					goods.setPricesetNprice(oldOcContractGoodsDomain.getPricesetNprice());
					goods.setContractGoodsPrice(oldOcContractGoodsDomain.getContractGoodsPrice());
				}
				// setDefult must run before the totals below, because it fills null amounts and
				// computes the money and inmoney values that are summed.
				setDefult(goods);
				// Ids and codes are cleared so the goods are stored as new rows under the new
				// contract.
				goods.setContractGoodsId(null);
				goods.setContractGoodsCode(null);
				goods.setContractBillcode(null);
				goods.setPackageCode(null);
				
				bNum = bNum.add(goods.getGoodsCamount());
				contratMoney = contratMoney.add(goods.getContractGoodsMoney());
				contratInMoney = contratInMoney.add(goods.getContractGoodsInmoney());
			}
			domain.setContractMoney(contratMoney);
			domain.setGoodsMoney(contratMoney);
			domain.setContractInmoney(contratInMoney);
			
			domain.setDataBnum(bNum);
			domain.setGoodsNum(bNum);
			// Every group except the last takes its own inmoney total, and the last takes whatever
			// is left. Example: dataBmoney 100 and group totals 30, 25, 40 give 30, 25 and then
			// 45, so the shares always add up to the source amount. dataMoney must be non-null
			// when there is more than one group.
			if (goodsMap.size() != i) {
				// 剩余应付 = 应付 - 本份合同金额
				dataMoney = dataMoney.subtract(contratInMoney);
				domain.setDataBmoney(contratInMoney);
			} else {
				// 最后一份合同
				domain.setDataBmoney(dataMoney);
			}

			// The package and the contract hold the same goods list object.
			packageDomain.setContractGoodsList(goodsDomainList);
			packageDomains.add(packageDomain);
			domain.setPackageList(packageDomains);
			domain.setGoodsList(goodsDomainList);
			ocContractDomainList.add(domain);
			// makePack runs after the contract is added, which still works because it fills the
			// package object that is already in the contract's list.
			makePack(goodsDomainList,packageDomain,true,ocContractDomain);
		}		
		// Logs the whole result list as JSON before returning.
		this.logger.error(SYS_CODE + ".makeContract.retrun", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
		return "success";
	}
	
	/**
	 * Sums the goods' amounts, quantities and weights into the package and copies member, channel
	 * and warehouse-name fields from the contract. Null amounts on the goods are set to zero in
	 * place. ocContractDomain must be non-null.
	 */
	public void makePack(List<OcContractGoodsDomain> goodsDomainList,OcPackageDomain ocPackageDomain,Boolean pmFlag,OcContractReDomain ocContractDomain){
		if (null == ocPackageDomain || null == goodsDomainList) {
			return;
		}
		BigDecimal	goodsMoney = BigDecimal.ZERO;
		BigDecimal	goodsInmoney = BigDecimal.ZERO;
		BigDecimal	goodsPef = BigDecimal.ZERO;
		BigDecimal	packageGoodsWeight = BigDecimal.ZERO;
		BigDecimal	packageGoodsNum = BigDecimal.ZERO;
		BigDecimal	packagemoney = BigDecimal.ZERO;
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsDomainList) {
			
			if(null == ocContractGoodsDomain.getContractGoodsBoxamt()){
				ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
			}
			packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
			
			if(null == ocContractGoodsDomain.getGoodsNum()){
				ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			// The package count sums goodsNum, whereas the contract's dataBnum summed
			// goodsCamount, so the two totals can differ.
			packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
			
			if(null == ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
			
			if(null == ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
			
			if(null == ocContractGoodsDomain.getContractGoodsPefinmoney()){
				ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
			
			if(null == ocContractGoodsDomain.getGoodsWeight()){
				ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
		}
		
		ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
		ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
		ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
		ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
		ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
		ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
		ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());
		ocPackageDomain.setChannelName(ocContractDomain.getChannelName());
		ocPackageDomain.setGoodsWeight(packageGoodsWeight);
		ocPackageDomain.setGoodsNum(packageGoodsNum);
		ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
		ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
		ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
		// 运费为0
		BigDecimal freightFare = BigDecimal.ZERO;
		
		ocPackageDomain.setGoodsPacgemoney(packagemoney);
		// The fare is stored as text, so the package always gets "0".
		ocPackageDomain.setPackageFare(null == freightFare?BigDecimal.ZERO.toString():freightFare.toString());
		// goodsMoney takes the pricesetNprice-based total, while goodsPmoney and goodsInmoney
		// below both take the contractGoodsPrice-based total.
		ocPackageDomain.setGoodsMoney(goodsInmoney);
		ocPackageDomain.setPricesetRefrice(goodsPef);
		ocPackageDomain.setGoodsPmoney(goodsMoney);
		ocPackageDomain.setGoodsInmoney(goodsMoney);
	}
	
}
