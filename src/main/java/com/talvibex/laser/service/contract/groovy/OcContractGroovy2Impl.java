/*
 * Builds new contract records from a refund (退单) for the refunded goods. makeOcContract turns each
 * refund goods line into a contract goods line, makeContracts builds one contract header and one
 * package per goods group, and makePack totals each package from its goods. All refund goods fall
 * into the single group keyed "--", so a successful call yields one contract with one package.
 * setDefult zero-fills null numeric fields and works out the line money before makeContracts sums
 * it into the header. makeContracts fills the result list in place and makeOcContract returns it,
 * or null on any failure.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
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

/**
 * @Description: 退单因为可能出现部分客户， 部分商品退货， 这时要重新出订单，要处理好订单，包裹，商品的关系
 */
public class OcContractGroovy2Impl extends GroovyBaseServiceImpl implements OcContractGroovy{
	/**
	 * Prefix for each error log key here, followed by the method and variable name.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcContractGroovy2Impl";
	@Override
	public List<OcContractReDomain> makeOcContract(Map<String, Object> map) {
		if (MapUtil.isEmpty(map))	{
			logger.error(SYS_CODE + ".makeOcContract.map", map);
			return null;
		}
		// Both values are cast directly, so a value of another type under either key throws
		// ClassCastException instead of returning null.
		OcContractReDomain ocContractReDomain = (OcContractReDomain) map.get("ocContractReDomain");
		OcRefundReDomain ocRefundDomain = (OcRefundReDomain)map.get("ocRefundDomain");

		if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			logger.error(SYS_CODE + "makeOcContract.ocRefundDomain", map);
			return null;
		}
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();

		//所有退单商品归入同一组, key=="--"
		Map<String, List<OcContractGoodsDomain>> goodsMap = new HashMap<String, List<OcContractGoodsDomain>>();
		Map<String, List<OcContractGoodsDomain>> otherMap = new HashMap<String, List<OcContractGoodsDomain>>();
		OcContractGoodsDomain ocContractGoodsDomain = null;
		// Each refund goods line becomes a new contract goods line in the "--" group. The line
		// joins the group before its properties are copied, so it stays in the group even if the
		// copy throws.
		for (OcRefundGoodsDomain goodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			ocContractGoodsDomain = new OcContractGoodsDomain();
			ocContractGoodsDomainList = goodsMap.get("--");
			// The group list is created on the first goods line and reused for every later one.
			if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
				ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
				goodsMap.put("--", ocContractGoodsDomainList);
			}
			ocContractGoodsDomainList.add(ocContractGoodsDomain);

			// Any exception from the copy or the setters below is swallowed, which leaves that
			// goods line only partly filled.
			try {
				BeanUtils.copyAllPropertys(ocContractGoodsDomain, goodsDomain);
				//copy 后用退单商品的数量、重量、金额覆盖
				ocContractGoodsDomain.setContractGoodsOldcode(goodsDomain.getRefundGoodsCode());
				// goodsCamount must be set here, because setDefult multiplies it without a null
				// check.
				ocContractGoodsDomain.setGoodsCamount(goodsDomain.getRefundGoodsNum());
				ocContractGoodsDomain.setGoodsCweight(goodsDomain.getRefundGoodsWeight());
				ocContractGoodsDomain.setContractGoodsInmoney(goodsDomain.getRefundGoodsAmt());
				ocContractGoodsDomain.setContractGoodsPrice(goodsDomain.getRefundGoodsPrice());
			} catch (Exception e) {

			}
		}
		//=====<将订单明细订单map拆分成多个订单并 重计算 集合金额 组装表头 返回结果
		if (MapUtil.isEmpty(goodsMap)) {
			// Logs the goods list of the contract passed under "ocContractReDomain".
			logger.error(SYS_CODE + ".makeOcContract.goodsList", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain.getGoodsList()));
			return null;
		}

		List<OcContractReDomain> ocContractReDomainList = new ArrayList<OcContractReDomain>();
		// makeContracts appends to the list passed in, so the list is returned only when it
		// reports success.
		String obj = makeContracts(goodsMap, ocRefundDomain, ocContractReDomainList);
		if ("error".equals(obj)) {
			logger.error(SYS_CODE + ".makeOcContract.obj", goodsMap);
			return null;
		}
		return  ocContractReDomainList;
	}
	/**
	 * Prepares one goods line for summing. It clears its bill code, replaces each null amount,
	 * quantity and weight field with zero, fills in the discounted money when none was set, and
	 * recomputes the line money.
	 */
	private void setDefult(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return;
		}
		ocContractGoodsDomain.setContractBillcode(null);
		// Zero-filling lets the add and multiply calls in makeContracts and makePack run without
		// null checks.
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


		/**************数量 = 0***********/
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


		// When no refund amount was set (inmoney is zero): inmoney =
		// goodsCamount x pricesetNprice, for example 3 x 12.50 = 37.50. It is only computed when
		// goodsCamount and pricesetNprice are both present.
		if (BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getContractGoodsInmoney()) == 0
				&& null != ocContractGoodsDomain.getGoodsCamount() && null != ocContractGoodsDomain.getPricesetNprice()) {
			ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getPricesetNprice()));
		}
		// Line money is quantity × contract price, for example 4 × 2.50 = 10.00. The price was
		// zero-filled above, so a missing price gives zero money.
		ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getContractGoodsPrice()));
	}

	/**
	 * 按商品分组生成订单
	 *
	 * @param goodsMap               分组后的订单商品集合map
	 * @param ocRefundDomain         构建包裹和订单集合的原始订单
	 * @param ocContractDomainList   构建包裹和订单集合
	 */
	public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcRefundReDomain ocRefundDomain, List<OcContractReDomain> ocContractDomainList) {
		// i counts the groups handled so far, so the last group is the one where i equals
		// goodsMap.size().
		int i=0;
		// dataMoney starts at the refund money and is reduced by the discounted total of each
		// group except the last, which gets what remains.
		BigDecimal dataMoney = ocRefundDomain.getRefundMoney();
		// HashMap iteration order is unspecified, so which group counts as last does not follow
		// insertion order. With the single "--" group, that group is always the last.
		for (String key : goodsMap.keySet()) {
			i = i+1;
			List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
			OcContractReDomain domain = new OcContractReDomain();
			// A null group stops the whole build with "error". Contracts already appended stay in
			// the list, but makeOcContract then returns null.
			if (null == goodsDomainList) {
				logger.error(SYS_CODE + ".makeContract.goodsDomainList", key);
				return "error";
			}

			try {
				// The header starts as a copy of the refund. Its ids, bill codes, package list,
				// state and timestamps are then cleared so it becomes a new record. The refund
				// code becomes ContractObillcode, and the refund's contract bill codes go to
				// ContractNbillcode and ContractNbbillcode.
				BeanUtils.copyAllPropertys(domain, ocRefundDomain);
				domain.setContractId(null);
				domain.setContractBillcode(null);
				domain.setContractBbillcode(null);
				domain.setContractObillcode(ocRefundDomain.getRefundCode());
				// Each refund settlement line is rebuilt as a contract settlement copy. A failed
				// copy on one line is swallowed and leaves that line partly filled.
				if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
					List<OcContractSettlDomain> ocContractSettlList =  new ArrayList<OcContractSettlDomain>();
					OcContractSettlDomain ocContractSettlDomain;
					for ( OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList() ){
						ocContractSettlDomain = new OcContractSettlDomain();
						ocContractSettlList.add(ocContractSettlDomain);
						try {
							BeanUtils.copyAllPropertys(ocContractSettlDomain, ocRefundSettlDomain);
						}catch (Exception e) {

						}
					}
					domain.setOcContractSettlList(ocContractSettlList);
				}
				domain.setContractNbillcode(ocRefundDomain.getContractBillcode());
				domain.setContractNbbillcode(ocRefundDomain.getContractBbillcode());
				domain.setPackageList(null);
				domain.setDataState(null);
				domain.setGmtCreate(null);
				domain.setGmtModified(null);
				// The contract type is "R" followed by the refund type, for example refund type
				// "B" gives "RB".
				domain.setContractType("R" + ocRefundDomain.getRefundType());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeContract.e", key, e);
				return "error";
			}

			//清空结算信息主键
			if (ListUtil.isNotEmpty(domain.getOcContractSettlList())) {
				// Settlement ids and bill codes are cleared after the copy, so the new contract
				// carries none of the refund's settlement keys.
				for(OcContractSettlDomain ocContractSettlDomain : domain.getOcContractSettlList()) {
					ocContractSettlDomain.setContractSettlId(null);
					ocContractSettlDomain.setContractSettlBillcode(null);
				}
			}
			//设值商品属性
			if (ListUtil.isNotEmpty(domain.getOcContractproDomainList())) {
				// Property line ids and bill codes are cleared in the same way for any property
				// list the copy put on the header.
				for(OcContractproDomain ocContractproDomain : domain.getOcContractproDomainList()) {
					ocContractproDomain.setContractproId(null);
					ocContractproDomain.setContractproBillcode(null);
				}
			}
			//重构包裹，重新计算包裹内商品关联关系， 商品所属包裹，商品所属订单
			//订单商品总金额
			BigDecimal contratMoney = BigDecimal.ZERO;
			//订单商品折扣金额
			BigDecimal contratInMoney = BigDecimal.ZERO;
			//订单商品总数量
			BigDecimal bNum = BigDecimal.ZERO;
			// Each contract gets one new package holding all of its goods lines.
			OcPackageDomain packageDomain = new OcPackageDomain();
			List<OcPackageDomain> packageDomains = new ArrayList<OcPackageDomain>();
			// Each line is defaulted first so the sums never add null. Its id, code, bill code and
			// package code are cleared to detach it from its earlier contract and package.
			for (OcContractGoodsDomain goods : goodsDomainList) {
				setDefult(goods);
				goods.setContractGoodsId(null);
				goods.setContractGoodsCode(null);
				goods.setContractBillcode(null);
				goods.setPackageCode(null);
				bNum = bNum.add(goods.getGoodsCamount());

				contratMoney = contratMoney.add(goods.getContractGoodsMoney());
				contratInMoney = contratInMoney.add(goods.getContractGoodsInmoney());
			}
			// ContractMoney and GoodsMoney both get the sum of quantity × price, while
			// ContractInmoney gets the sum of the discounted line money.
			domain.setContractMoney(contratMoney);
			domain.setGoodsMoney(contratMoney);
			domain.setContractInmoney(contratInMoney);

			// DataBnum and GoodsNum both get the total goodsCamount of the group.
			domain.setDataBnum(bNum);
			domain.setGoodsNum(bNum);
			//最后一单取剩余退款金额
			if (goodsMap.size() != i) {
				dataMoney = dataMoney.subtract(contratInMoney);
				domain.setDataBmoney(contratInMoney);
			} else {
				domain.setDataBmoney(dataMoney);
			}

			packageDomain.setContractGoodsList(goodsDomainList);
			packageDomains.add(packageDomain);
			domain.setPackageList(packageDomains);
			//订单商品
			domain.setGoodsList(goodsDomainList);
			//组单集合
			ocContractDomainList.add(domain);

			//重构包裹, 包裹重新计算金额等信息
			makePack(goodsDomainList, packageDomain, true, domain);
		}
		// "success" and "error" are the only results, and makeOcContract checks only for "error".
		return "success";
	}

	/************************************
	 * @Description: 退单的商品集合组装包裹 重计算包裹商品集合， 重算包裹金额等信息
	 *
	 * @param goodsDomainList    退单商品集合
	 * @param ocPackageDomain    重建包裹
	 * @param pmFlag             是否重构包裹
	 * @param ocContractDomain   包裹根源订单
	 * @return void
	 **********************************
	 */
	public void makePack(List<OcContractGoodsDomain> goodsDomainList, OcPackageDomain ocPackageDomain, Boolean pmFlag, OcContractReDomain ocContractDomain) {
		// Returns without changes when the package or the goods list is null.
		if (null == ocPackageDomain || null == goodsDomainList){
			return ;
		}
		//包裹重新计算商品金额
		//商品金额
		BigDecimal goodsMoney = BigDecimal.ZERO;
		//商品折扣金额
		BigDecimal goodsInmoney = BigDecimal.ZERO;
		//商品异常金额
		BigDecimal goodsPef = BigDecimal.ZERO;
		//商品重量
		BigDecimal packageGoodsWeight = BigDecimal.ZERO;
		//商品数
		BigDecimal packageGoodsNum = BigDecimal.ZERO;
		//包装金额
		BigDecimal packagemoney = BigDecimal.ZERO;

		// Each summed field is zero-filled on the goods line itself before it is added, so the
		// goods objects shared with the contract header change too.
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsDomainList) {
			if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
				ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
			}
			packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
			if (null == ocContractGoodsDomain.getGoodsNum()) {
				ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
			if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
			if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
			if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
				ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
			if (null == ocContractGoodsDomain.getGoodsWeight()) {
				ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
		}
		// Member, channel, warehouse and member B fields are taken from the owning contract so the
		// package matches it.
		ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
		ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
		ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
		ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
		ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
		ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
		ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());
		ocPackageDomain.setChannelName(ocContractDomain.getChannelName());
		ocPackageDomain.setGoodsWeight(packageGoodsWeight);
		// The package count sums each line's goodsNum, not the goodsCamount that makeContracts
		// sums for the header.
		ocPackageDomain.setGoodsNum(packageGoodsNum);
		ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
		ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
		ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
		//退单包裹快递费为0
		BigDecimal freightFare =   BigDecimal.ZERO;
		ocPackageDomain.setGoodsPacgemoney(packagemoney);
		if (null == freightFare) {
			freightFare = BigDecimal.ZERO;
		}
		// The fare is always zero, stored as the string "0". GoodsMoney then gets the discounted
		// total, while GoodsPmoney and GoodsInmoney both get the undiscounted total.
		ocPackageDomain.setPackageFare(freightFare.toString());
		//包裹商品折扣金额
		ocPackageDomain.setGoodsMoney(goodsInmoney);
		//包裹商品异常金额
		ocPackageDomain.setPricesetRefrice(goodsPef);
		//包裹商品市场价金额
		ocPackageDomain.setGoodsPmoney(goodsMoney);
		//包裹商品实际金额
		ocPackageDomain.setGoodsInmoney(goodsMoney);


	}
}
