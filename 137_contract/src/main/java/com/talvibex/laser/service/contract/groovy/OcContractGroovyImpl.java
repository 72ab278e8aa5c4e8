/*
 * Splits one contract request into several contracts by goods category. makeOcContract looks up
 * each goods line's SKU and resource-goods record through the internal router, checks stock and
 * files the line under key "7", "8" or "9" according to the goods property. makeContracts then
 * builds one contract per key from a copy of the request header, totals the amounts of its lines
 * and shares out the header's dataBmoney. Any lookup or validation failure makes the whole request
 * return null instead of a partial list.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.RsResourceGoods;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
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

public class OcContractGroovyImpl extends GroovyBaseServiceImpl implements OcContractGroovy {

	/**
	 * Prefix for the log keys written by this class.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcContractgoodsGroovyImpl";

	@Override
	public List<OcContractReDomain> makeOcContract(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".makeOcContract.map", map);
			return null;
		}
		OcContractReDomain ocContractReDomain = (OcContractReDomain) map.get("ocContractReDomain");
		if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			logger.error(SYS_CODE + "makeOcContract.ocContractReDomain", map);
			return null;
		}
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
		Map<String, List<OcContractGoodsDomain>> goodsMap = new HashMap<>();
		for (OcContractGoodsDomain goodsDomain : ocContractReDomain.getGoodsList()) {
			if (StringUtils.isBlank(goodsDomain.getSkuCode())) {
				logger.error(SYS_CODE + ".makeOcContract.skuCode", "skuCode is null");
				return null;
			}
			// The SKU service takes its parameters as one JSON string under the key "map".
			Map<String, Object> sendMap = new HashMap<>();
			sendMap.put("tenantCode", goodsDomain.getTenantCode());
			sendMap.put("skuCode", goodsDomain.getSkuCode());
			Map<String, Object> invokeMap = new HashMap<>();
			invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
			String s = internalInvoke("rs.sku.getSkuByCode", invokeMap);
			if (StringUtils.isBlank(s)) {
				logger.error(SYS_CODE + "makeOcContract.paramMap", invokeMap.toString() + s);
				return null;
			}
			RsSku rsSku = JsonUtil.buildNormalBinder().getJsonToObject(s, RsSku.class);
			if (null == rsSku) {
				logger.error(SYS_CODE + ".makeOcContract.rsSku", "rsSku is null");
				return null;
			}

			// sendMap is reused for the goods lookup, with skuCode swapped for goodsCode, and is
			// passed as plain entries rather than JSON.
			sendMap.remove("skuCode");
			sendMap.put("goodsCode", goodsDomain.getGoodsCode());
			String goods = internalInvoke("rs.resourceGoods.getResourceGoodsByCodeStr", sendMap);
			if (StringUtils.isBlank(goods)) {
				logger.error(SYS_CODE, "paramMap" + sendMap.toString() + goods);
				return null;
			}
			RsResourceGoods rsResourceGoods = JsonUtil.buildNormalBinder().getJsonToObject(goods, RsResourceGoods.class);
			if (null == rsResourceGoods) {
				logger.error(SYS_CODE + ".makeOcContract.rsResourceGoods", "rsResourceGoods is null");
				return null;
			}
			 //检验库存skuCode=goodsSupplynum
			if (rsSku.getGoodsSupplynum().compareTo(goodsDomain.getGoodsCamount()) < 0) {
				logger.error(SYS_CODE + ".makeOcContract.rsSku", rsSku.getGoodsSupplynum() + "," + goodsDomain.getGoodsCamount());
				return null;
			}
			// Properties A, B, F and N go to key "7", C, D and E go to "8", and every other value,
			// including null, goes to "9"; each list is created the first time its key is met.
			if ("A".equals(rsResourceGoods.getGoodsProperty()) || "B".equals(rsResourceGoods.getGoodsProperty()) || "F".equals(rsResourceGoods.getGoodsProperty()) || "N".equals(rsResourceGoods.getGoodsProperty())) {
				ocContractGoodsDomainList = goodsMap.get("7");
				if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
					ocContractGoodsDomainList = new ArrayList<>();
					goodsMap.put("7", ocContractGoodsDomainList);
				}
				ocContractGoodsDomainList.add(goodsDomain);
			} else if ("C".equals(rsResourceGoods.getGoodsProperty()) || "D".equals(rsResourceGoods.getGoodsProperty()) || "E".equals(rsResourceGoods.getGoodsProperty())) {
				ocContractGoodsDomainList = goodsMap.get("8");
				if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
					ocContractGoodsDomainList = new ArrayList<>();
					goodsMap.put("8", ocContractGoodsDomainList);
				}
				ocContractGoodsDomainList.add(goodsDomain);
			} else {
				ocContractGoodsDomainList = goodsMap.get("9");
				if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
					ocContractGoodsDomainList = new ArrayList<>();
					goodsMap.put("9", ocContractGoodsDomainList);
				}
				ocContractGoodsDomainList.add(goodsDomain);
			}
		}
		if (MapUtil.isEmpty(goodsMap)){
			logger.error(SYS_CODE + ".makeOcContract.goodsList", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain.getGoodsList()));
			return null;
		}
		List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
		// makeContracts appends the built contracts to ocContractReDomainList and returns "error"
		// only when a key has no list.
		String obj = makeContracts(goodsMap, ocContractReDomain, ocContractReDomainList);
		if ("error".equals(obj)) {
			logger.error(SYS_CODE +".makeOcContract.obj", goodsMap);
			return null;
		}
		return ocContractReDomainList;
	}

	/**
	 * Builds one contract per goodsMap entry into ocContractDomainList; keys are visited in
	 * HashMap order, so which category comes last is not fixed.
	 */
	public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcContractReDomain ocContractDomain , List<OcContractReDomain> ocContractDomainList) {
		int i = 0;
		// Running remainder of the header's dataBmoney; the last contract built receives whatever
		// is left.
		BigDecimal dataMoney = ocContractDomain.getDataBmoney();
		for (String key : goodsMap.keySet()) {
			i++;
			List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
			OcContractReDomain domain = new OcContractReDomain();
			if (null == goodsDomainList) {
				logger.error("oc.CONTRACT.OcContractgoodsGroovyImpl.makeContract", key);
				return "error";
			}
			try {
				// Header fields are copied, then ids, bill codes and packages are cleared; a copy
				// failure is only printed, and the contract is still built.
				BeanUtils.copyAllPropertys(domain, ocContractDomain);
				domain.setContractId(null);
				domain.setContractBillcode(null);
				domain.setContractBbillcode(null);
				domain.setContractType("89");
				domain.setPackageList(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ("7".equals(key)) {
				domain.setContractProperty("7");
			} else if ("8".equals(key)) {
				domain.setContractProperty("8");
			} else if ("9".equals(key)) {
				domain.setContractProperty("9");
			}
			BigDecimal contratMoney = BigDecimal.ZERO;
			BigDecimal contratInMoney = BigDecimal.ZERO;
			BigDecimal bNum  =  BigDecimal.ZERO;
			OcPackageDomain packageDomain = new OcPackageDomain();
			List<OcPackageDomain> packageDomains = new ArrayList<>();
			// These are the same goods objects as in the request's goods list, so clearing their
			// ids and codes changes the request too.
			for (OcContractGoodsDomain goods :goodsDomainList) {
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
			// Every contract except the last gets its own in-money as dataBmoney. With 100 in
			// total and three groups whose in-money is 30, 50 and 20, the first two get 30 and 50,
			// and the last gets 100 - 30 - 50 = 20 whatever its own lines add up to.
			if (goodsMap.size() != i ) {
				dataMoney = dataMoney.subtract(contratInMoney);
				domain.setDataBmoney(contratInMoney);
			} else {
				domain.setDataBmoney(dataMoney);
			}
			// Each contract gets a single package that holds all of its goods lines.
			packageDomain.setContractGoodsList(goodsDomainList);
			packageDomains.add(packageDomain);
			domain.setPackageList(packageDomains);
			domain.setGoodsList(goodsDomainList);
			ocContractDomainList.add(domain);
		}


		return "success";
	}
}
