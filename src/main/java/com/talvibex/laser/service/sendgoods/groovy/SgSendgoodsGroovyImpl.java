/*
 * Turns a batch of order contracts into shipping (send-goods) documents. For each contract,
 * makeSgSendgoods first recomputes composite items through contractSgOccontractReDomain and looks
 * up the buyer's user info. It then splits the items on goodsPro "10" into two contract copies,
 * typed "10" and "00", and gives each item a warehouse code through WarehouseUtil. Each typed copy
 * is split again by warehouse code. Every resulting contract becomes a send-goods document with
 * summed totals and a generated code prefixed by its type. The contract and item objects passed in
 * are changed in place, and the copies share the same item objects.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractPmGoods;
import com.talvibex.laser.service.sendgoods.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.sendgoods.domain.WhUserwhDomain;
import com.talvibex.laser.service.sendgoods.model.RsGoodsRel;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.sendgoods.util.WarehouseUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**  
 *
 *	impl: 出货单+统仓+合同信息
 */
public class SgSendgoodsGroovyImpl extends GroovyBaseServiceImpl implements SgSendgoodsGroovy {

	/**
	 * Prefix for every log key written here, so log entries can be traced back to this class.
	 */
	private static final String SYS_CODE = "sg.SgSendgoodsGroovyImpl";

	/**
	 * Returns null when the map is empty, when the "sgOccontractReDomainList" entry is missing or
	 * empty, or when any contract's user info can't be resolved. In that last case, documents
	 * already built for earlier contracts are discarded. Otherwise it returns one send-goods
	 * document per contract, type and warehouse group, which may be an empty list.
	 */
	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {

		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.map", map);
			return null;
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
		if (ListUtil.isEmpty(sgOccontractReDomainList)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList", "isnull");
			return null;
		}
		logger.error(SYS_CODE + ".makeSgSendgoods","sgOccontractReDomainList"+JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<SgSendgoodsReDomain>();
		Map<String, List<OcContractPmGoods>> contractGoodsPmMap = null;
		UmUserinfoDomainBean umUserinfoDomainBean = null;
		// One WarehouseUtil instance serves every item in the batch.
		WarehouseUtil warehouseUtil = new WarehouseUtil();
		String contractType = null;
		for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			// Holds at most two copies of this contract: the clothing one typed "10" and the other
			// typed "00".
			List<SgOccontractReDomain> sgOccontractReDomainList1 = new ArrayList<SgOccontractReDomain>();
			// The map argument is always null here, so the composite-goods step never reads it;
			// the returned contract can be null when its goods list is empty, and such a contract
			// is skipped.
			sgOccontractReDomain = contractSgOccontractReDomain(sgOccontractReDomain,contractGoodsPmMap);
			if (null == sgOccontractReDomain) {
				continue;
			}
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomain1", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
			// The original type is kept so each item can carry it, while the contract itself is
			// retyped "00" or "10" below to tag the split copies.
			contractType = sgOccontractReDomain.getContractType();
			sgOccontractReDomain.setContractType("00");
			List<SgOccontractGoodsDomain> clothingList = new ArrayList<SgOccontractGoodsDomain>();
			List<SgOccontractGoodsDomain> noClothingList = new ArrayList<SgOccontractGoodsDomain>();
			// User info is resolved once per contract and reused for every item's warehouse
			// lookup.
			umUserinfoDomainBean = makeUmuserinfo(sgOccontractReDomain);
			if (null == umUserinfoDomainBean) {
				logger.error(SYS_CODE + ".umUserinfoDomainBean", "sgOccontractReDomain" + sgOccontractReDomain.getMemberBcode());
				return null;
			}
			List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = sgOccontractReDomain.getSgOccontractGoodsDomainList();
			if (ListUtil.isNotEmpty(sgOccontractGoodsDomainList)) {
				for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsDomainList) {
					// Only goodsPro "10" goes to the clothing group. A blank, null or any other
					// value falls into the other group, including composite items whose goodsPro
					// was replaced from the SKU.
					if(StringUtils.isNotBlank(sgOccontractGoodsDomain.getGoodsPro())&& sgOccontractGoodsDomain.getGoodsPro().equals("10")) {
						clothingList.add(sgOccontractGoodsDomain);
						continue;
					}
					noClothingList.add(sgOccontractGoodsDomain);
				}
			}
			logger.error(SYS_CODE + ".clothingList","clothingList"+JsonUtil.buildNormalBinder().toJson(clothingList));
			if(ListUtil.isNotEmpty(clothingList)) {
				for (SgOccontractGoodsDomain sgOccontractGoodsDomain : clothingList) {
					sgOccontractGoodsDomain.setContractType(contractType);
					//处理统仓
					WhUserwhDomain whUserwhDomain = warehouseUtil.makeWhUserwh(sgOccontractGoodsDomain, umUserinfoDomainBean);
					// An item with no warehouse keeps whatever warehouseCode it already had; if
					// that is blank, the item is dropped later when grouping by warehouse.
					if (null == whUserwhDomain) {
						logger.error(SYS_CODE + ".sgOccontractGoodsDomain", "sgOccontractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain)
								+ "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
						continue;
					}
					sgOccontractGoodsDomain.setWarehouseCode(whUserwhDomain.getCompanyCode());
				}
				// The type must be set before copying, because creatSgOccontractReDomain copies
				// every property; the clothing copy thus carries "10" and later gets a send-goods
				// code prefixed "1_".
				sgOccontractReDomain.setContractType("10");
				SgOccontractReDomain sgOccontractReDomain1 = creatSgOccontractReDomain(sgOccontractReDomain, clothingList);
				sgOccontractReDomainList1.add(sgOccontractReDomain1);
			}
			logger.error(SYS_CODE + ".noClothingList","noClothingList"+JsonUtil.buildNormalBinder().toJson(noClothingList));
			if(ListUtil.isNotEmpty(noClothingList)) {
				for (SgOccontractGoodsDomain sgOccontractGoodsDomain : noClothingList) {
					sgOccontractGoodsDomain.setContractType(contractType);
					logger.error(SYS_CODE + ".sgOccontractGoodsDomain", "sgOccontractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
					//非服饰处理统仓
					WhUserwhDomain whUserwhDomain = warehouseUtil.makeWhUserwh(sgOccontractGoodsDomain, umUserinfoDomainBean);
					if (null == whUserwhDomain) {
						logger.error(SYS_CODE + ".sgOccontractGoodsDomain", "sgOccontractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain)
								+ "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
						continue;
					}
					sgOccontractGoodsDomain.setWarehouseCode(whUserwhDomain.getCompanyCode());
				}
				// Reset to "00" after the clothing copy was taken; the copy is a separate object,
				// so this change does not reach it.
				sgOccontractReDomain.setContractType("00");
				SgOccontractReDomain sgOccontractReDomain2 = creatSgOccontractReDomain(sgOccontractReDomain, noClothingList);
				sgOccontractReDomainList1.add(sgOccontractReDomain2);
			}
			//添加同一订单根据统仓分出货单
			List<SgOccontractReDomain> sgOccontractReDomainAllList = new ArrayList<SgOccontractReDomain>();
			// Example: a clothing copy with items in warehouses W1 and W2 plus a non-clothing copy
			// all in W1 yield three contracts here.
			if (ListUtil.isNotEmpty(sgOccontractReDomainList1)) {
				for (SgOccontractReDomain sgOccontract : sgOccontractReDomainList1) {
					List<SgOccontractReDomain> sgOccontractReDomains = makeSgOccontractReDomainList(sgOccontract);
					if (ListUtil.isNotEmpty(sgOccontractReDomains)) {
						sgOccontractReDomainAllList.addAll(sgOccontractReDomains);
					}
				}
			}
			logger.error(SYS_CODE + ".sgOccontractGoodsDomain.sgOccontractReDomainAllList", "sgOccontractReDomainAllList" + JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainAllList));
			if (ListUtil.isNotEmpty(sgOccontractReDomainAllList)) {
				for (SgOccontractReDomain sgOccontract : sgOccontractReDomainAllList) {
					SgSendgoodsReDomain sgSendgoodsDomain = creatSendgoods(sgOccontract);
					sgSendgoodsReDomainList.add(sgSendgoodsDomain);
				}
			}
		}
		return sgSendgoodsReDomainList;
	}
	//组合商品(goodsPro为5)按商品关联重算数量和金额
	public SgOccontractReDomain contractSgOccontractReDomain(SgOccontractReDomain sgOccontractReDomain,Map<String, List<OcContractPmGoods>> pmGoodsMap) {
		// Returns the same contract object with its goods list replaced, or null when the contract
		// or its goods list is empty, which makes the caller skip it.
		if (null == sgOccontractReDomain) {
			logger.error(SYS_CODE + ".contractSgOccontractReDomain", "is null");
			return null;
		}
		if(ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
			logger.error(SYS_CODE + ".contractSgOccontractReDomain.SgOccontractGoodsDomainList", "is null");
			return null;
		}
		Map<String, Object> rsGoodsRelMap = new HashMap<String, Object>();
		Map<String, Object> rsGoodsRelMapStr = new HashMap<String, Object>();
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new  ArrayList<SgOccontractGoodsDomain>();
		for (SgOccontractGoodsDomain sgOccontractGoods : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
			sgOccontractGoods.getContractGoodsMoney();
			BigDecimal goodsMoneySum  = BigDecimal.ZERO;
			// Only composite items (goodsPro "5") are rechecked, and all other items pass through
			// unchanged. A composite item is kept only when it has type "3" goods relations whose
			// summed value is positive; otherwise it is left out of the new list.
			if(StringUtils.isNotBlank(sgOccontractGoods.getGoodsPro())&& sgOccontractGoods.getGoodsPro().equals("5")) {
				rsGoodsRelMap.put("tenantCode", sgOccontractGoods.getTenantCode());
				rsGoodsRelMap.put("goodsCode", sgOccontractGoods.getGoodsCode());
				rsGoodsRelMap.put("goodsRelType", "3");
				// The query expects the filter as a JSON string under the key "map". The same maps
				// are reused for each item, but all three keys are overwritten each time, so no
				// value carries over between items.
				rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
				 @SuppressWarnings("unchecked")
				QueryResult<RsGoodsRel> queryResutl = getQueryResutl("rs.goodsOther.queryGoodsRelPage", rsGoodsRelMapStr, RsGoodsRel.class);
				sgOccontractGoods.setContractGoodsGtype("-1");
				if(ListUtil.isNotEmpty(queryResutl.getList())) {
					List<RsGoodsRel> rsGoodsRelList = queryResutl.getList();
					logger.error(SYS_CODE + ".skuDomainQueryResult.rsGoodsRelList", "rsGoodsRelList"+JsonUtil.buildNonEmptyBinder().toJson(rsGoodsRelList));
					// The sum only decides whether the item is kept and is not stored.
					// contractGoodsMapSum also sets a null goodsCamount to zero, which the
					// multiplication below relies on.
					BigDecimal bigDecimal = contractGoodsMapSum(rsGoodsRelList,sgOccontractGoods);
					if(bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
						logger.error(SYS_CODE + ".bigDecimal", "sgOccontractGoods"+JsonUtil.buildNonEmptyBinder().toJson(sgOccontractGoods));
						continue;
					}
					Map<String, Object> rsSkuMap = new HashMap<String, Object>();
					Map<String, Object> rsSkuMapStr = new HashMap<String, Object>();
					rsSkuMap.put("tenantCode", sgOccontractGoods.getTenantCode());
					rsSkuMap.put("skuCode", sgOccontractGoods.getSkuCode());
					rsSkuMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsSkuMap));
					@SuppressWarnings("unchecked")
					QueryResult<RsSkuDomain> skuDomainQueryResult = getQueryResutl("rs.sku.querySkuPage", rsSkuMapStr, RsSkuDomain.class);
					logger.error(SYS_CODE + ".skuDomainQueryResult", "skuDomainQueryResult"+JsonUtil.buildNonEmptyBinder().toJson(skuDomainQueryResult.getList()));
					if(ListUtil.isNotEmpty(skuDomainQueryResult.getList())) {
						// Once goodsPro takes the SKU's value, the item is no longer "5" and is
						// sorted by the clothing split in makeSgSendgoods like any plain item.
						sgOccontractGoods.setGoodsPro(skuDomainQueryResult.getList().get(0).getGoodsPro());
					}
					// Example: goodsCamount 2 and goodsNum 3 give goodsCamount 6; with
					// pricesetNprice 10, the contract goods money becomes 60.
					sgOccontractGoods.setGoodsCamount(sgOccontractGoods.getGoodsCamount().multiply(sgOccontractGoods.getGoodsNum()));
					sgOccontractGoods.setContractGoodsMoney(sgOccontractGoods.getPricesetNprice().multiply(sgOccontractGoods.getGoodsCamount()));
					sgOccontractGoodsDomainList.add(sgOccontractGoods);
					continue;
				}
				logger.error(SYS_CODE + ".sgOccontractGoodsDomainList.isnull", "rsGoodsRelMapStr"+rsGoodsRelMapStr.toString());
				continue;
			}
			sgOccontractGoodsDomainList.add(sgOccontractGoods);
		}
		sgOccontractReDomain.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		return sgOccontractReDomain;
	}

	/**
	 * Sums goodsRelNprice × goodsRelNum × the item's goodsNum over all relations. Null relation
	 * fields and a null item goodsCamount are set to zero in place, so the inputs are changed.
	 * Example: relations (price 5, num 2) and (price 3, num 1) with goodsNum 4 give 40 + 12 = 52.
	 * Empty relations or a null item give zero, which the caller treats as a reason to drop the
	 * item.
	 */
	public BigDecimal contractGoodsMapSum(List<RsGoodsRel> rsGoodsRelList,SgOccontractGoodsDomain sgOccontractGoodsDomain) {
		if(ListUtil.isEmpty(rsGoodsRelList) || null == sgOccontractGoodsDomain) {
			logger.error(SYS_CODE + ".contractGoodsMapSum","rsGoodsRelList"+JsonUtil.buildNormalBinder().toJson(rsGoodsRelList) +
					"sgOccontractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;
		if(null == sgOccontractGoodsDomain.getGoodsCamount()) {
			sgOccontractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		if(ListUtil.isNotEmpty(rsGoodsRelList)) {
			for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
				if(null == rsGoodsRel.getGoodsNum()) {
					rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
				}
				if(null == rsGoodsRel.getGoodsRelNum()) {
					rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
				}
				if(null == rsGoodsRel.getGoodsRelNprice()) {
					rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
				}
				BigDecimal sumStr = rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(sgOccontractGoodsDomain.getGoodsNum());
				sum = sum.add(sumStr);
			}
		}
		return sum;
	}

	/**
	 * 拷贝，创建合同对象
	 * 
	 * @param sgOccontractReDomain
	 * @param list
	 * @return
	 */
	private SgOccontractReDomain creatSgOccontractReDomain(SgOccontractReDomain sgOccontractReDomain, List<SgOccontractGoodsDomain> list) {
		if (null == sgOccontractReDomain) {
			logger.error(SYS_CODE + ".creatSgOccontractReDomain", "isnull");
			return null;
		}
		if (ListUtil.isEmpty(list)) {
			logger.error(SYS_CODE + ".creatSgOccontractReDomain.list", "isnull");
			return null;
		}
		// A fresh object receives every property of the source, then its goods list is replaced by
		// the given list; the item objects in that list are shared, not copied.
		SgOccontractReDomain sgOccontract = new SgOccontractReDomain();
		try {
			BeanUtils.copyAllPropertys(sgOccontract, sgOccontractReDomain);
		}catch (Exception e) {
			logger.error(SYS_CODE + ".creatSgOccontractReDomain.e", e);
			// On a copy failure null is returned, and makeSgOccontractReDomainList treats a null
			// contract as nothing to split.
			return null;
		}
		sgOccontract.setSgOccontractGoodsDomainList(list);
		return sgOccontract;
	}

	/**
	 * 根据统仓创建出货单
	 * 
	 * @param sgOccontractReDomain
	 * @return
	 */
	private List<SgOccontractReDomain> makeSgOccontractReDomainList(SgOccontractReDomain sgOccontractReDomain) {
		if (null == sgOccontractReDomain) {
			logger.error(SYS_CODE + ".makeSgOccontractReDomainList", "isnull");
			return null;
		}
		if (ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
			logger.error(SYS_CODE + ".makeSgOccontractReDomainList.sgOccontractGoodsDomainList", "isnull");
			return null;
		}
		List<SgOccontractReDomain> sgOccontractReDomaindlist = new ArrayList<SgOccontractReDomain>();
		// Groups items by warehouseCode, making one contract copy per warehouse. The blank check
		// below also keeps null keys out, which ConcurrentHashMap rejects. Key iteration order is
		// not defined, so output order need not follow item order. Example: items A(W1), B(W2),
		// C(W1) give two contracts, [A, C] and [B].
		Map<String, List<SgOccontractGoodsDomain>> ddListMap = new ConcurrentHashMap<String, List<SgOccontractGoodsDomain>>();
		for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
			// Items without a warehouse are left out of every resulting contract; if all are
			// blank, the result is an empty list.
			if(StringUtils.isBlank(sgOccontractGoodsDomain.getWarehouseCode())) {
				logger.error(SYS_CODE + ".makeSgOccontractReDomainList","warehouseCode"+JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
				continue;
			}
			List<SgOccontractGoodsDomain> dlist = ddListMap.get(sgOccontractGoodsDomain.getWarehouseCode());
			if (null == dlist) {
				dlist = new ArrayList<SgOccontractGoodsDomain>();
				ddListMap.put(sgOccontractGoodsDomain.getWarehouseCode(), dlist);
			}
			dlist.add(sgOccontractGoodsDomain);
		}
		for (String key : ddListMap.keySet()) {
			List<SgOccontractGoodsDomain> ocContractGoodsDomains = ddListMap.get(key);
			SgOccontractReDomain sgOccontractReDomain1 = creatSgOccontractReDomain(sgOccontractReDomain, ocContractGoodsDomains);
			sgOccontractReDomaindlist.add(sgOccontractReDomain1);
		}
		return sgOccontractReDomaindlist;
	}

	/**
	 * 补充拷贝子项
	 * 
	 * @return
	 */
	private SgSendgoodsReDomain creatSendgoods(SgOccontractReDomain sgOccontractReDomain) {
		if (null == sgOccontractReDomain) {
			logger.error(SYS_CODE + ".creatSendgoods", "isnull");
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgOccontractReDomain);
		}catch (Exception e) {
			logger.error(SYS_CODE + ".creatSendgoods.e", e);
			return null;
		}
		// The goods list is non-empty here because it comes from warehouse grouping, and
		// makeSgSendgoodsStr needs that since it reads the first item.
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = makeSgSengGoodList(sgOccontractReDomain.getSgOccontractGoodsDomainList());
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
		makeSgSendgoodsStr(sgSendgoodsDomain, sgSendgoodsGoodsDomains);
		// Only types "00" and "10" receive a generated code, prefixed "0_" or "1_"; a blank
		// generated code is stored without a prefix. Any other type keeps the code copied from the
		// contract.
		if ("00".equals(sgSendgoodsDomain.getContractType())) {
			sgSendgoodsDomain.setSendgoodsCode(this.getNo(null,"SgSendgoods","sgSendgoods",sgSendgoodsDomain.getTenantCode()));
			String sendgoodsCode = sgSendgoodsDomain.getSendgoodsCode();
			if (StringUtils.isNotBlank(sendgoodsCode)) {
				sendgoodsCode = "0_" + sendgoodsCode;
			}
			sgSendgoodsDomain.setSendgoodsCode(sendgoodsCode);
		}
		if ("10".equals(sgSendgoodsDomain.getContractType())) {
			sgSendgoodsDomain.setSendgoodsCode(this.getNo(null,"SgSendgoods","sgSendgoods",sgSendgoodsDomain.getTenantCode()));
			String sendgoodsCode = sgSendgoodsDomain.getSendgoodsCode();
			if (StringUtils.isNotBlank(sendgoodsCode)) {
				sendgoodsCode = "1_" + sendgoodsCode;
			}
			sgSendgoodsDomain.setSendgoodsCode(sendgoodsCode);
		}
		return sgSendgoodsDomain;
	}

	/**
	 * 生成出货单拼接项
	 * 
	 * @param sgSendgoodsReDomain
	 * @param sgSendgoodsGoodsDomainList
	 */
	private void makeSgSendgoodsStr(SgSendgoodsReDomain sgSendgoodsReDomain, List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		// Totals weight, money and quantity over the items, skipping null values; for example,
		// items with money 60 and 40 plus one with null money give 100.
		BigDecimal goodMoney = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal goodsWeight = BigDecimal.ZERO;
		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
			if (null != sgSendgoodsGoodsDomain.getGoodsWeight()) {
				goodsWeight = goodsWeight.add(sgSendgoodsGoodsDomain.getGoodsWeight());
			}
			if (null != sgSendgoodsGoodsDomain.getContractGoodsMoney()) {
				goodMoney = goodMoney.add(sgSendgoodsGoodsDomain.getContractGoodsMoney());
			}
			if (null != sgSendgoodsGoodsDomain.getGoodsNum()) {
				goodsNum = goodsNum.add(sgSendgoodsGoodsDomain.getGoodsNum());
			}
		}
		// The first item's warehouse stands for the whole document, which holds because items
		// arrive grouped under one warehouse code; an empty list would throw here.
		sgSendgoodsReDomain.setWarehouseCode(sgSendgoodsGoodsDomainList.get(0).getWarehouseCode());
		sgSendgoodsReDomain.setGoodsMoney(goodMoney);
		sgSendgoodsReDomain.setGoodsNum(goodsNum);
		sgSendgoodsReDomain.setGoodsWeight(goodsWeight);
		// memberCode is filled from memberBcode, the same code used to fetch user info.
		sgSendgoodsReDomain.setMemberCode(sgSendgoodsReDomain.getMemberBcode());
	}

	/**
	 * 合同商品拷贝为出货单商品
	 * 
	 * @param sgOccontractGoodsDomainList
	 * @return
	 */
	public List<SgSendgoodsGoodsDomain> makeSgSengGoodList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) {
		if (ListUtil.isEmpty(sgOccontractGoodsDomainList)) {
			// An empty input yields null rather than an empty list.
			return null;
		}
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
		for (SgOccontractGoodsDomain sgOccontractGoods : sgOccontractGoodsDomainList) {
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
			try {
				// A failed copy is logged, but the item is still added, so the output always has
				// as many entries as the input.
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
			}catch (Exception e) {
				logger.error(SYS_CODE + ".makeSgSengGoodList.e", e);
			}
			sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
		}
		return sgSendgoodsGoodsDomainList;
	}

	/**
	 * 通过合同获取公司信息
	 * 
	 * @return
	 */
	private UmUserinfoDomainBean makeUmuserinfo(SgOccontractReDomain sgOccontractReDomain) {
		UmUserinfoDomainBean userinfoDomainBean = null;
		// Returns null when the contract is empty, memberBcode is blank or the lookup returns a
		// blank string; makeSgSendgoods then aborts the whole batch.
		if(!EmptyUtil.isEmpty(sgOccontractReDomain) && StringUtils.isNotBlank(sgOccontractReDomain.getMemberBcode())) {
			HashMap<String,Object> userMap =new HashMap<>();
			userMap.put("userinfoCode", sgOccontractReDomain.getMemberBcode());
			userMap.put("tenantCode", sgOccontractReDomain.getTenantCode());			
			// Looks up the user by memberBcode within the contract's tenant and parses the JSON
			// reply into UmUserinfoDomainBean.
			String UmUserJson = internalInvoke("um.userbase.getUserinfoByCode",userMap);
			if(StringUtils.isBlank(UmUserJson)) {
				return null;
			}
			userinfoDomainBean = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
		}
		return userinfoDomainBean;
	}



}
