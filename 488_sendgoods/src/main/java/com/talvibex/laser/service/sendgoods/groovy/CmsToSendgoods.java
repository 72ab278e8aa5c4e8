/*
 * Turns sales contracts into shipment orders. makeSgSendgoods drives the flow.
 * contractSgOccontractReDomain first replaces each multi-number good (goodsPro "5") with its
 * component goods and apportions the money. contractPresaleReDomain then gives each presale good
 * (goodsPro "10") its own type "30" contract and keeps the other goods together. Those other
 * contracts are split again by member code, and each part becomes one shipment through
 * makeSgSengGoodList, makeSkuGoods and getItemId. Remote lookups send their parameters as one JSON
 * string under the key "map", and the helpers change the domain objects passed to them: they fill
 * null amounts with zero and replace goods lists.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractPmGoods;
import com.talvibex.laser.service.sendgoods.domain.OrgDepartDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.WhStoreSku;
import com.talvibex.laser.service.sendgoods.domain.WhUserwh;
import com.talvibex.laser.service.sendgoods.model.RsGoodsRel;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the SgSendgoodsGroovy operations. logger and the remote query helpers sendReSupObject
 * and getQueryResutl are used without being declared in this class, so they come from its
 * supertypes.
 */
public class CmsToSendgoods extends GroovyBaseServiceImpl implements SgSendgoodsGroovy {

	/**
	 * Prefix for every log key and ApiException code in this class, so a message can be traced to
	 * the method that wrote it.
	 */
	private static final String SYS_CODE = "sg.CmsToSendgoods";

	/*
	 * 1.获取参数：合同list
	 *
	 */
	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
//		初始化
		// 需要规划出货单的合同列表
		if (MapUtil.isEmpty(map)) {
			// A null or empty input map gives null rather than an empty list, so callers must
			// check for both.
			logger.error(SYS_CODE + ".makeSgSendgoods.map");
			return null;
		}

		// This is the only entry read from the map; any other entries are ignored.
		List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
		
		if (ListUtil.isEmpty(sgOccontractReDomainList)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList", map);
			return null;
		}

		// 最终要返回的出货单列表
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<SgSendgoodsReDomain>();
		// 非预售合同列表
		List<SgOccontractReDomain> sgOccontractReDomainListStr = new ArrayList<SgOccontractReDomain>();
		// Never assigned, so the helpers below always receive null for this argument.
		Map<String, List<OcContractPmGoods>> contractGoodsPmMap = null;
		for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList.for.123567",JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
			// Expands multi-number goods on this same contract object. It returns null when the
			// contract has no goods; the presale split then returns null too, and the contract is
			// only logged in the else branch below.
			SgOccontractReDomain sgOccontractReDomain1 = contractSgOccontractReDomain(sgOccontractReDomain,contractGoodsPmMap);
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomain1",JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain1));
//			预售合同和非预售合同
			List<SgOccontractReDomain> sgOccontractReDomains = contractPresaleReDomain(sgOccontractReDomain1);
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomains",JsonUtil.buildNormalBinder().toJson(sgOccontractReDomains));
			
			// The split list holds the presale contracts first, one per presale good, followed by
			// at most one contract holding all other goods.
			if (ListUtil.isNotEmpty(sgOccontractReDomains)) {
				for (SgOccontractReDomain sgOccontractReDomainStr : sgOccontractReDomains) {
					logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList.for.2.",sgOccontractReDomainStr.getContractType());
					// Type "30" marks the presale contracts built by contractPresaleReDomain. The
					// regular copy also takes this path when the input contract already had type
					// "30". These shipments are plain property copies: the trial shipment built in
					// contractPresaleReDomain is discarded after its emptiness check, so
					// getItemId's quantity and money rework is not applied here.
					if(StringUtils.isNotBlank(sgOccontractReDomainStr.getContractType()) && sgOccontractReDomainStr.getContractType().equals("30")){
						SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
						List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
						try {
							// A failed header copy is ignored and leaves a partly filled shipment.
							BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomainStr);
						} catch (Exception e) {}
						if (ListUtil.isNotEmpty(sgOccontractReDomainStr.getSgOccontractGoodsDomainList())) {
							for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractReDomainStr.getSgOccontractGoodsDomainList()) {
								//这里需要做转化
								SgSendgoodsGoodsDomain sgOccontractGoodsDomain1 = new SgSendgoodsGoodsDomain();
								// A failed goods copy aborts the whole call with ApiException,
								// unlike the header copy above.
								try {
									BeanUtils.copyAllPropertys(sgOccontractGoodsDomain1, sgOccontractGoodsDomain);
								} catch (Exception e) {
									throw new ApiException(SYS_CODE + ".makeSgSengGoodList.copy.e", e);
								}
								sgSendgoodsGoodsDomainList.add(sgOccontractGoodsDomain1);
							}
							sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
						} else {
							logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainStr.getSgOccontractGoodsDomainList().", "null");

						}
						sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
					}else{
						// All other contracts wait for the per-member split below.
						sgOccontractReDomainListStr.add(sgOccontractReDomainStr);
					}
				}
			} else {
				logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList.sgOccontractReDomains.", "null");
			}

		}
		// 按会员商品编码拆分后的合同
		List<SgOccontractReDomain> sgOccontractReDomainMapList = new ArrayList<SgOccontractReDomain>();
		//按会员商品编码记录商品
		Map<String, List<SgOccontractGoodsDomain>> memberMcode = new HashMap<String, List<SgOccontractGoodsDomain>>();
		// At this point every type "30" shipment is already in the result, so they come before all
		// per-member shipments whatever the input contract order.
		logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainListStr.sgOccontractReDomainList!!!!!",JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainListStr));

		// Each regular contract is split by member code, so that every resulting shipment holds
		// one member's goods and that member's department code.
		if (ListUtil.isNotEmpty(sgOccontractReDomainListStr)) {
//			按会员商品编码进行分组
			for (SgOccontractReDomain sgOccontractReDomain :sgOccontractReDomainListStr){
				// The grouping map is shared across contracts, so it is cleared first; otherwise
				// the previous contract's groups would be emitted again.
				memberMcode.clear();
				for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
					// A good with a blank member code joins no group and so appears in no
					// shipment.
					if (StringUtils.isNotBlank(sgOccontractGoodsDomain.getMemberMcode())) {
						List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeList = memberMcode.get(sgOccontractGoodsDomain.getMemberMcode());
						if (null == ocContractGoodsDomainCodeList) {
							ocContractGoodsDomainCodeList = new ArrayList<SgOccontractGoodsDomain>();
							memberMcode.put(sgOccontractGoodsDomain.getMemberMcode(), ocContractGoodsDomainCodeList);
						}
						ocContractGoodsDomainCodeList.add(sgOccontractGoodsDomain);
					}
				}
				// 每个会员商品编码生成一份合同
				if (null != memberMcode && !memberMcode.isEmpty()) {
					// Example: goods with member codes M1, M1 and M2 give two contract copies, one
					// holding both M1 goods and one holding the M2 good. HashMap iteration order
					// decides which copy is emitted first.
					for (String memberMcodeStr : memberMcode.keySet()) {
//					1.复制一份原来的合同生成currentReDomain
					SgOccontractReDomain SgOccontractReDomain1 = new SgOccontractReDomain();
					List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeListStr = new ArrayList<SgOccontractGoodsDomain>();
					try {
						// A copy failure is only logged, so the copy may carry partial header
						// data.
						BeanUtils.copyAllPropertys(SgOccontractReDomain1, sgOccontractReDomain);
					} catch (Exception e) {
					logger.error(SYS_CODE + ".memberMcode.e", e);
				}
//					2.查询到会员对应的部门编码
					String departCode = getdepartCode(memberMcodeStr,SgOccontractReDomain1.getTenantCode());
					SgOccontractReDomain1.setDepartCode(departCode);
//					存放所有购买的商品
					for (SgOccontractGoodsDomain ocContractGoodsDomain : memberMcode.get(memberMcodeStr)) {
						ocContractGoodsDomainCodeListStr.add(ocContractGoodsDomain);
					}
//					3.置换已经进行处理的合同的List
					SgOccontractReDomain1.setSgOccontractGoodsDomainList(ocContractGoodsDomainCodeListStr);
					sgOccontractReDomainMapList.add(SgOccontractReDomain1);
				}
			}
			}
		}else {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList.sgOccontractReDomainListStr.", "null");
		}


		if (ListUtil.isNotEmpty(sgOccontractReDomainMapList)) {
		//创建出货单 合同定义出货单的价格 单价等
			for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainMapList) {
				SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();

				try {
					// Header fields are copied first, so the explicit sets below override any
					// values of the same name.
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
				} catch (Exception e) {
				}
				// Remark, valid date and effective date are taken from the matching contract
				// fields under new names. The get date is the moment this runs.
				sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
				sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
				sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
				sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());

				// Gives at most one shipment per member contract. It gives none when any of that
				// contract's goods has a zero quantity.
				List<SgSendgoodsReDomain> sgSendgoodsReDomainWhList = makeSgSengGoodList(sgOccontractReDomain.getSgOccontractGoodsDomainList(),sgSendgoodsReDomain,contractGoodsPmMap);
				if (ListUtil.isNotEmpty(sgSendgoodsReDomainWhList)) {
					sgSendgoodsReDomainList.addAll(sgSendgoodsReDomainWhList);
				}
			}
		} else {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList.sgOccontractReDomainMapList.", "null");
		}
		logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsReDomainList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomainList));
		//返回结果
		return sgSendgoodsReDomainList;
	}

	/**
	 *  获取库存按仓库分组
	 * @param whStoreSkuList
	 * @return
	 */
	private Map<String, List<WhStoreSku>> getWhStoreSkuGroupWh(List<WhStoreSku> whStoreSkuList ,Map<String, List<SgOccontractGoodsDomain>> goodsMap){
		// Returns null rather than an empty map when either input is empty. goodsMap is only
		// checked for emptiness here.
		if (ListUtil.isEmpty(whStoreSkuList) || MapUtil.isEmpty(goodsMap)) {
			logger.error(SYS_CODE + ".getWhStoreSkuGroupWh.queryResutlisnull");
			return null;
		}
		Map<String,List<WhStoreSku>> whSkuMap = new HashMap<String,List<WhStoreSku>>();
		// Buckets stock rows by warehouse code, keeping input order within each bucket. A null
		// warehouse code forms its own bucket, because HashMap accepts a null key.
		for (WhStoreSku whStoreSku: whStoreSkuList) {
			String whcode  = whStoreSku.getWarehouseCode();
			List<WhStoreSku> whStoreSkuListGroup = whSkuMap.get(whcode);
			if (null ==whStoreSkuListGroup) {
				whStoreSkuListGroup = new ArrayList<WhStoreSku>();
				whSkuMap.put(whcode, whStoreSkuListGroup);
			}
			whStoreSkuListGroup.add(whStoreSku);
		}
		return whSkuMap;
	}

	/**
	 * Sums the purchase quantity (goodsCamount), not goodsNum. An empty or null list gives zero.
	 */
	private BigDecimal getSum(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList){
		if (ListUtil.isEmpty(sgOccontractGoodsDomainList)) {
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;
		for (SgOccontractGoodsDomain  sgOccontractGoodsDomain: sgOccontractGoodsDomainList) {
			sum = sum.add(sgOccontractGoodsDomain.getGoodsCamount());
		}
		return sum;
	}



	/**
	 * Reports whether one warehouse's stock rows cover every barcode group in goodsMap. Either
	 * input being empty counts as not covered.
	 */
	private boolean checkNum(List<WhStoreSku> whStoreSkuListGroup,
			Map<String, List<SgOccontractGoodsDomain>> goodsMap){
		if (ListUtil.isEmpty(whStoreSkuListGroup)||MapUtil.isEmpty(goodsMap)) {
			return false;
		}
		//判断库存是否满足所拥有的商品
		for (String key : goodsMap.keySet()) {
			BigDecimal sum = getSum(goodsMap.get(key));
			boolean flag = false;
			for (WhStoreSku whStoreSku2 :whStoreSkuListGroup) {
				if (key.equals(whStoreSku2.getSkuBarcode())) {
					if (whStoreSku2.getGoodsNum().compareTo(sum) >= 0) {
						flag = true;
					}
				}
			}
			// The first barcode short of stock ends the check with false and is logged as
			// barcode=needed sum.
			if (!flag) {
				logger.error(SYS_CODE + ".checkNum.wh.sum", key+"="+sum);
				return false;
			}
		}
		return true;
	}

	/**
	 * 合同商品生成出货单列表
	 * @param sgOccontractGoodsDomainList
	 * @param sgSendgoodsReDomain
	 * @param pmGoodsMap
	 * @return
	 */
	public List<SgSendgoodsReDomain> makeSgSengGoodList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList, SgSendgoodsReDomain sgSendgoodsReDomain, Map<String, List<OcContractPmGoods>> pmGoodsMap) {
		// Returns null, not an empty list, when the header or goods list is missing. A non-null
		// empty list instead means makeSkuGoods rejected the goods.
		if (null == sgSendgoodsReDomain || ListUtil.isEmpty(sgOccontractGoodsDomainList)) {
			logger.error(SYS_CODE + ".makeSgSengGoodList");
			return null;
		}
//		按商品条码分组
		String skuBarcode = "";
		Map<String,List<SgOccontractGoodsDomain>> goodsMap = new HashMap<String,List<SgOccontractGoodsDomain>>();
		String goodsSkuBarcode = "";
		String memberCode = "";
		for(SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsDomainList){
			if(StringUtils.isBlank(memberCode) && StringUtils.isNotBlank(skuBarcode)){
				skuBarcode = skuBarcode + ",";
			}

			// Goods are keyed by barcode, falling back to the SKU number when the barcode is
			// blank.
			goodsSkuBarcode = StringUtils.isBlank(sgOccontractGoodsDomain.getSkuBarcode())?sgOccontractGoodsDomain.getSkuNo():sgOccontractGoodsDomain.getSkuBarcode();
			skuBarcode = skuBarcode + goodsSkuBarcode;
			//将商品放入到相同商品编码的Map中去
			List<SgOccontractGoodsDomain> mapgoodsList = goodsMap.get(goodsSkuBarcode);
			if(null == mapgoodsList){
				mapgoodsList = new ArrayList<SgOccontractGoodsDomain>();
				goodsMap.put(goodsSkuBarcode, mapgoodsList);
			}
			mapgoodsList.add(sgOccontractGoodsDomain);
		}

		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<SgSendgoodsReDomain>();
		// The loop with break adds at most one shipment, built from the whole list; nothing is
		// added if makeSkuGoods fails.
		for(SgOccontractGoodsDomain domain :sgOccontractGoodsDomainList){
			SgSendgoodsReDomain skuGoods = makeSkuGoods(sgOccontractGoodsDomainList,sgSendgoodsReDomain,null);
			if (null != skuGoods) {
				sgSendgoodsReDomainList.add(skuGoods);
			}
			break;
		}
		return sgSendgoodsReDomainList;
	}


	// 生成出货单对象
	private SgSendgoodsReDomain makeSkuGoods(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList,
											 SgSendgoodsReDomain oldSgSendgoodsReDomain, List<WhStoreSku> whStoreSkuListGroup) {
		// Returns null for an empty goods list or a null header.
		if (ListUtil.isEmpty(sgOccontractGoodsDomainList) || null == oldSgSendgoodsReDomain ) {
			logger.error(SYS_CODE + ".makeSkuGoods.Isnull");
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
		try {
			// The shipment starts as a copy of the passed header, so the totals set below do not
			// change the caller's object.
			BeanUtils.copyAllPropertys(sgSendgoodsReDomain, oldSgSendgoodsReDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeSkuGoods.e", e);
		}
		// 商品列表
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();

		// These are running totals over all goods. The setters inside the loop leave the shipment
		// holding the full sums once the loop ends. Example: money 10 and 15 with quantities 2 and
		// 3 give goodsMoney 25 and goodsNum 5.
		BigDecimal goodMoney = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal goodsWeight = BigDecimal.ZERO;

		for (int i = 0; i < sgOccontractGoodsDomainList.size(); i++) {
			SgOccontractGoodsDomain sgOccontractGoods = sgOccontractGoodsDomainList.get(i);
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractGoods", JsonUtil.buildNormalBinder().toJson(sgOccontractGoods));

			goodMoney = goodMoney.add(sgOccontractGoods.getContractGoodsMoney());
			goodsNum = goodsNum.add(sgOccontractGoods.getGoodsNum());
			// A null weight is written back as zero on the contract good itself, not only counted
			// as zero in the total.
			if(null == sgOccontractGoods.getGoodsWeight()){
				sgOccontractGoods.setGoodsWeight(BigDecimal.ZERO);
			}
			goodsWeight = goodsWeight.add(sgOccontractGoods.getGoodsWeight());
			sgSendgoodsReDomain.setGoodsMoney( goodMoney);
			sgSendgoodsReDomain.setGoodsNum(goodsNum);
			sgSendgoodsReDomain.setGoodsWeight(goodsWeight);

			// 合同商品转出货商品
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
			} catch (Exception e) {
			}

			// getItemId reworks the copy's quantity and money. The contract good keeps its
			// original values, and those are what the totals above were taken from.
			List<SgSendgoodsGoodsDomain> itemId = getItemId(sgSendgoodsGoodsDomain, null);

			// One good with zero quantity discards the whole shipment, not only that line.
			if (ListUtil.isEmpty(itemId)) {
				logger.error(SYS_CODE + ".makeSkuGoods.itemId", "isnull");
				return null;
			}
			// The warehouse code and name come from the line that getItemId blanked, so the
			// shipment ends with empty warehouse fields. Each pass overwrites the previous value.
			sgSendgoodsReDomain.setWarehouseCode(itemId.get(0).getWarehouseCode());
			sgSendgoodsReDomain.setWarehouseName(itemId.get(0).getWarehouseName());
			sgSendgoodsGoodsDomainList.addAll(itemId);
		}
		sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
		return sgSendgoodsReDomain;
	}

	/***
	 * 获取人员的仓库编码
	 *
	 * @param departCode
	 * @param tenantCode
	 * @return
	 */
	public String getUserWhWaCode(String departCode, String tenantCode) {

		// Both codes are required; otherwise null is returned without a query.
		if (StringUtils.isBlank(departCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getUserWhWaCode", "isnull");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("departCode", departCode);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		String warehouseCode = "";
		// The tenant and department codes are sent as one JSON string under the key "map".
		SupQueryResult<WhUserwh> supQueryResult = sendReSupObject("wh.WhUserwh.queryUserwhPage", invokeMap,WhUserwh.class);

		if (supQueryResult != null && !ListUtil.isEmpty(supQueryResult.getList())) {
			for (WhUserwh whUserwh : supQueryResult.getList()) {
				// Joins all returned warehouse codes with commas: W1 then W2 gives "W1,W2". No
				// result gives null rather than an empty string.
				if (StringUtils.isNotBlank(warehouseCode)) {
					warehouseCode = warehouseCode + ",";
				}
				warehouseCode = warehouseCode + whUserwh.getWarehouseCode();
			}
			return warehouseCode;
		}

		logger.error(SYS_CODE + "getUserWhWaCode.null", invokeMap.toString());
		return null;
	}

	/**
	 * 获取会员对应的部门编码
	 *
	 * @param userinfoCode
	 * @param tenantCode
	 * @return
	 */
	public String getdepartCode(String userinfoCode, String tenantCode) {

		// Returns null for a blank user or tenant code, but an empty string when the query finds
		// no department, so callers meet two different not-found values.
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + "getdepartCode.null", "isnull");
			return null;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoCode", userinfoCode);
		String departCode = "";
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		QueryResult<OrgDepartDomain> queryResutl = sendReSupObject("org.depart.queryDepartPage", invokeMap,
				OrgDepartDomain.class);
		if (ListUtil.isNotEmpty(queryResutl.getList())) {
			// When several departments match, only the first one is used.
			departCode = queryResutl.getList().get(0).getDepartCode();
		} else {
			logger.error(SYS_CODE + ".getdepartCode", "invokeMap" + invokeMap.toString());
		}
		return departCode;
	}

	/*
	 * 出货商品的数量和金额处理
	 */
	public List<SgSendgoodsGoodsDomain> getItemId(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain,
												  List<WhStoreSku> whStoreSkuListGroup) {

		List<SgSendgoodsGoodsDomain> list = new ArrayList<SgSendgoodsGoodsDomain>();

		// A zero goodsNum gives null, which makes makeSkuGoods drop the whole shipment.
		if (sgSendgoodsGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) == 0) {
			return null;
		}

		sgSendgoodsGoodsDomain.setSkuNo(sgSendgoodsGoodsDomain.getSkuNo());

		// Moves the quantity from goodsNum to goodsCamount and recomputes the line money from the
		// contract price. Example: goodsNum 3 at price 12.50 gives goodsCamount 3 and money 37.50,
		// and goodsNum is then reset to 0.
		sgSendgoodsGoodsDomain.setGoodsCamount(sgSendgoodsGoodsDomain.getGoodsNum());
		sgSendgoodsGoodsDomain.setContractGoodsMoney(
				sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));

		sgSendgoodsGoodsDomain.setGoodsNum(new BigDecimal(0));
		// The warehouse fields are blanked, and makeSkuGoods copies these blanks onto the shipment
		// header.
		sgSendgoodsGoodsDomain.setWarehouseCode("");
		sgSendgoodsGoodsDomain.setWarehouseName("");
		// The returned list holds the same object that was passed in, now changed.
		list.add(sgSendgoodsGoodsDomain);

		return list;
	}

	/***
	 * 根据数据库多商品编号处理后的合同信息
	 *
	 * @param sgOccontractReDomain
	 * @return
	 */
	public SgOccontractReDomain contractSgOccontractReDomain(
			SgOccontractReDomain sgOccontractReDomain,Map<String, List<OcContractPmGoods>> pmGoodsMap) {

		// Returns null for a null contract or an empty goods list. Otherwise it changes the same
		// contract object and returns it.
		if (null == sgOccontractReDomain) {
			logger.error(SYS_CODE + ".contractSgOccontractReDomain", "is null");
			return null;
		}
		if (ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
			logger.error(SYS_CODE + ".contractSgOccontractReDomain.SgOccontractGoodsDomainList", "is null");
			return null;
		}

		// One query map is reused for every good, and all three keys are overwritten each time, so
		// no value carries over between goods.
		Map<String, Object> rsGoodsRelMap = new HashMap<String, Object>();
		// 查询入参
		Map<String, Object> rsGoodsRelMapStr = new HashMap<String, Object>();

		QueryResult<RsGoodsRel> queryResutl = null;
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<SgOccontractGoodsDomain>();

		for (SgOccontractGoodsDomain sgOccontractGoods : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {

			logger.error(SYS_CODE + ".contractSgOccontractReDomain.SgOccontractGoodsDomainList.memberCode", sgOccontractGoods.getMemberMcode());
			// 商品金额
			BigDecimal goodsMoney = sgOccontractGoods.getContractGoodsMoney();
			// 存储除最后一件的所有商品的总金额
			BigDecimal goodsMoneySum = BigDecimal.ZERO;
			// 商品类型 5：多商品编号
			if (StringUtils.isNotBlank(sgOccontractGoods.getGoodsPro()) && sgOccontractGoods.getGoodsPro().equals("5")) {
//				 处理多商品编号生成商品map
				rsGoodsRelMap.put("tenantCode", sgOccontractGoods.getTenantCode());
				rsGoodsRelMap.put("goodsCode", sgOccontractGoods.getGoodsCode());
				// 商品关系类型 3：多商品编号
				rsGoodsRelMap.put("goodsRelType", "3");
				rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
				// Fetches the component goods of this multi-number good, using relation type "3".
				queryResutl = getQueryResutl("rs.goodsOther.queryGoodsRelPage", rsGoodsRelMapStr, RsGoodsRel.class);

//				转化综合类单位为单品
				SgOccontractGoodsDomain sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(sgOccontractGoodsDomain, sgOccontractGoods);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE + ".contractSgOccontractReDomain.copy.e", e);
				}
//					商品类型置为-1
				sgOccontractGoodsDomain.setContractGoodsGtype("-1");

				// With no relations found, the good is dropped. With relations, the original good
				// is replaced by one line per relation.
				if (ListUtil.isNotEmpty(queryResutl.getList())) {
					List<RsGoodsRel> rsGoodsRelList = queryResutl.getList();
					// bigDecimal is the list value of all components: the sum of relNprice times
					// relNum times goodsCamount. That call also sets null camount, relNum and
					// relNprice to zero on the passed objects, so the relation null checks in the
					// loop below find values already set.
					BigDecimal bigDecimal = contractGoodsMapSum(rsGoodsRelList, sgOccontractGoods);
//					拆分后的商品总和不大于零则略过
					if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
						logger.error(SYS_CODE + ".bigDecimal",
								"sgOccontractGoods" + JsonUtil.buildNonEmptyBinder().toJson(sgOccontractGoods));
						// 综合类商品拆分后总金额不大于0，不生成出货单商品，因为金额比例无法确定
						continue;
					}

					// Example: money 90 and camount 2, with relations (relNum 1, price 30) and
					// (relNum 2, price 10), give bigDecimal 100. The first line gets quantity 2,
					// list money 60, apportioned money 60*90/100 = 54.00 and unit price 27.00. The
					// last line gets quantity 4, money 90-54 = 36 and price 9.00.
					for (int i = 0; i < rsGoodsRelList.size(); i++) {
						SgOccontractGoodsDomain sgOccontractGoodsDomainStr = new SgOccontractGoodsDomain();
						try {
							BeanUtils.copyAllPropertys(sgOccontractGoodsDomainStr, sgOccontractGoods);
						} catch (Exception e) {
							throw new ApiException(SYS_CODE + ".contractSgOccontractReDomain.copyStr", e);
						}
						RsGoodsRel rsGoodsRel = rsGoodsRelList.get(i);

						try {
							// Relation fields are copied over the good's fields, so relation
							// values win where names match.
							BeanUtils.copyAllPropertys(sgOccontractGoodsDomainStr, rsGoodsRel);
						} catch (Exception e) {
							throw new ApiException(SYS_CODE + ".contractSgOccontractReDomain.copyStr!!!!", e);
						}
//						0的处理
						if (null == sgOccontractGoods.getGoodsNum()) {
							sgOccontractGoods.setGoodsNum(BigDecimal.ZERO);
						}
						if (null == rsGoodsRel.getGoodsRelNum()) {
							rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
						}
						if (null == rsGoodsRel.getGoodsRelNprice()) {
							rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
						}
						// goodsNum and goodsCamount both become purchase quantity times relation
						// quantity: buying 2 of a set with 3 per set gives 6.
						BigDecimal multiply = BigDecimal.ZERO;
						// 商品数量（合同购买数量*规格数量）
						sgOccontractGoodsDomainStr.setGoodsNum(sgOccontractGoods.getGoodsCamount().multiply(rsGoodsRel.getGoodsRelNum()));
						// 购买数量取到个商品的数量
						sgOccontractGoodsDomainStr.setGoodsCamount(sgOccontractGoods.getGoodsCamount().multiply(rsGoodsRel.getGoodsRelNum()));
						// 单品单价
						sgOccontractGoodsDomainStr.setPricesetNprice(rsGoodsRel.getGoodsRelNprice());
						// 新金额（新的购买数量和新的结算单价相乘就是新金额）
						sgOccontractGoodsDomainStr.setContractGoodsMoney(
								sgOccontractGoodsDomainStr.getPricesetNprice().multiply(sgOccontractGoodsDomainStr.getGoodsCamount()));
						// 最后一份商品的金额等于总金额减去除最后一份的之外的金额
						if (i == rsGoodsRelList.size() - 1) {
							// The last line takes whatever money remains, so the lines add up
							// exactly to the original money despite rounding on the earlier lines.
							// Unit prices are rounded to two places, half-down.
							multiply = goodsMoney.subtract(goodsMoneySum);
							sgOccontractGoodsDomainStr.setContractGoodsMoney(multiply);
							// 计算单品单价
							sgOccontractGoodsDomainStr.setContractGoodsPrice(multiply.divide(sgOccontractGoodsDomainStr.getGoodsCamount(), 2,
									BigDecimal.ROUND_HALF_DOWN));
						} else if (sgOccontractGoodsDomainStr.getContractGoodsMoney().compareTo(BigDecimal.ZERO) == 1) {
							// 拆分后的金额=(新金额/拆分商品总金额)*总金额
							multiply = sgOccontractGoodsDomainStr.getContractGoodsMoney().multiply(goodsMoney).divide(bigDecimal, 2,
									BigDecimal.ROUND_HALF_DOWN).setScale(2, BigDecimal.ROUND_HALF_DOWN);
							// Only apportioned lines add to the running sum. Earlier lines whose
							// list money is not positive get zero money and zero price and add
							// nothing.
							goodsMoneySum = goodsMoneySum.add(multiply);
							sgOccontractGoodsDomainStr.setContractGoodsMoney(multiply);
							// 计算单品单价
							sgOccontractGoodsDomainStr.setContractGoodsPrice(multiply.divide(sgOccontractGoodsDomainStr.getGoodsCamount(), 2,
									BigDecimal.ROUND_HALF_DOWN));
						} else {
							// 金额不大于零时金额和单价置零
							sgOccontractGoodsDomainStr.setContractGoodsMoney(multiply);
							sgOccontractGoodsDomainStr.setContractGoodsPrice(BigDecimal.ZERO);
						}
						sgOccontractGoodsDomainList.add(sgOccontractGoodsDomainStr);
					}
				} else {
//						未查到拆分商品时忽略该商品
					logger.error(SYS_CODE + ".sgOccontractGoodsDomainList.isnull",
							"rsGoodsRelMapStr" + rsGoodsRelMapStr.toString());
				}
			} else{
//				其他商品直接保留
				sgOccontractGoodsDomainList.add(sgOccontractGoods);
			}
		}
		logger.error("sgOccontractGoodsDomainList", sgOccontractGoodsDomainList.stream().count());
		// The passed contract's goods list is replaced, so the caller's object now holds the
		// expanded goods.
		sgOccontractReDomain.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		return sgOccontractReDomain;
	}

	/***
	 * 根据预售和非预售商品处理后的合同信息
	 *
	 * @param sgOccontractReDomain
	 * @return
	 */
	public List<SgOccontractReDomain> contractPresaleReDomain (SgOccontractReDomain sgOccontractReDomain) {

		// A null contract or empty goods list gives null.
		if (null == sgOccontractReDomain) {
			logger.error(SYS_CODE + ".contractPresaleReDomain", "is null");
			return null;
		}
		if (ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
			logger.error(SYS_CODE + ".contractPresaleReDomain.contractPresaleReDomain", "is null");
			return null;
		}

		// 预售商品列表
		List<SgOccontractGoodsDomain> sgOccontractGoodsPresaleDomainList = new ArrayList<SgOccontractGoodsDomain>();
		// 非预售商品列表
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<SgOccontractGoodsDomain>();

		List<SgOccontractReDomain> sgSendgoodsDomainList = new ArrayList<SgOccontractReDomain>();
		// 商品明细
		for (SgOccontractGoodsDomain sgOccontractGoods : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
			// 商品类型10：预售
			if(StringUtils.isNotBlank(sgOccontractGoods.getGoodsPro()) && sgOccontractGoods.getGoodsPro().equals("10")){
				// Goods with goodsPro "10" are presale. All others, including goods with a blank
				// goodsPro, go to the regular list.
				sgOccontractGoodsPresaleDomainList.add(sgOccontractGoods);
			}
			else{
				sgOccontractGoodsDomainList.add(sgOccontractGoods);
			}
		}
		// 预售商品
		if(ListUtil.isNotEmpty(sgOccontractGoodsPresaleDomainList)){
			for(SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsPresaleDomainList){
				List<SgOccontractGoodsDomain> sgOccontractGoodsDomainStrList = new ArrayList<SgOccontractGoodsDomain>();
				SgOccontractReDomain sgOccontractReDomainStr = new SgOccontractReDomain();
				try {
					// Each presale good gets its own contract copy typed "30". Its goods money and
					// dataBmoney equal that good's money, with null counting as zero.
					BeanUtils.copyAllPropertys(sgOccontractReDomainStr, sgOccontractReDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".contractPresaleReDomain.e", e);
				}
				sgOccontractReDomainStr.setContractType("30"); // 预售

				BigDecimal contractGoodsMoney = sgOccontractGoodsDomain.getContractGoodsMoney();
				if(null == contractGoodsMoney){
					contractGoodsMoney = BigDecimal.ZERO;
				}

				sgOccontractGoodsDomainStrList.add(sgOccontractGoodsDomain);

				sgOccontractReDomainStr.setGoodsMoney(contractGoodsMoney);
				sgOccontractReDomainStr.setDataBmoney(contractGoodsMoney);
				// 为出货单准备的数据
				SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomainStr);
				} catch (Exception e) {}
				// 能生成出货单时才保留该预售合同
				List<SgSendgoodsReDomain> sgSendgoodsReDomainList = makeSgSengGoodList(sgOccontractGoodsDomainStrList,sgSendgoodsReDomain,null);
				// The shipment built above serves only as a check. The contract is kept only when
				// a shipment could be built, so a presale good with zero quantity is dropped.
				if (ListUtil.isNotEmpty(sgSendgoodsReDomainList)) {
					sgOccontractReDomainStr.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainStrList);
					sgSendgoodsDomainList.add(sgOccontractReDomainStr);
				}
			}
		}
		// 非预售
		if (ListUtil.isNotEmpty(sgOccontractGoodsDomainList)) {
			BigDecimal sum = BigDecimal.ZERO;
			SgOccontractReDomain sgOccontractReDomainStr = new SgOccontractReDomain();
			try {
				// All regular goods stay in one contract copy, and its contract type is inherited
				// unchanged.
				BeanUtils.copyAllPropertys(sgOccontractReDomainStr, sgOccontractReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".contractPresaleReDomain.e", e);
			}
			for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsDomainList) {
				BigDecimal contractGoodsMoney = sgOccontractGoodsDomain.getContractGoodsMoney();
				if(null == contractGoodsMoney){
					contractGoodsMoney = BigDecimal.ZERO;
				}
				// Both money fields get the sum of the regular goods' money, with null counting as
				// zero.
				sum = sum.add(contractGoodsMoney);
			}
			sgOccontractReDomainStr.setGoodsMoney(sum);
			sgOccontractReDomainStr.setDataBmoney(sum);
			sgOccontractReDomainStr.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
			sgSendgoodsDomainList.add(sgOccontractReDomainStr);
		}
		// The list is empty when every good was a presale good that failed the shipment check.
		return sgSendgoodsDomainList;
	}

	/**
	 * 合同中多编号商品拆分成单品后对应的商品总金额
	 * @param rsGoodsRelList
	 * @param sgOccontractGoodsDomain
	 * rsGoodsRel.getGoodsRelNum()  拆分后的商品数量
	 * rsGoodsRel.getGoodsRelNprice()  拆分后的商品单价
	 * sgOccontractGoodsDomain.getGoodsCamount()  合同商品的购买数量
	 * @return
	 */
	public BigDecimal contractGoodsMapSum(List<RsGoodsRel> rsGoodsRelList,
										  SgOccontractGoodsDomain sgOccontractGoodsDomain) {
		// Empty relations or a null good give zero, which makes contractSgOccontractReDomain skip
		// the good.
		if (ListUtil.isEmpty(rsGoodsRelList) || null == sgOccontractGoodsDomain) {
			logger.error(SYS_CODE + ".contractGoodsMapSum", "rsGoodsRelList" + JsonUtil.buildNormalBinder().toJson(rsGoodsRelList)
					+ "sgOccontractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;

		// Null amounts are written back as zero on the passed objects, not just treated as zero
		// here.
		if (null == sgOccontractGoodsDomain.getGoodsCamount()) {
			sgOccontractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		if(ListUtil.isNotEmpty(rsGoodsRelList)){
			for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
				//0的处理
				if (null == rsGoodsRel.getGoodsNum()) {
					rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
				}
				if(null == rsGoodsRel.getGoodsRelNum()){
					rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
				}
				if(null == rsGoodsRel.getGoodsRelNprice()){
					rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
				}
				// Each relation adds relNprice times relNum times the purchase quantity, so 30*1*2
				// = 60.
				BigDecimal sumStr  = rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(sgOccontractGoodsDomain.getGoodsCamount());
				sum = sum.add(sumStr);
			}
		}
		return sum;
	}
}
