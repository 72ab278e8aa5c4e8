package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.domain.OcContractDomain;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OcPackageDomain;
import com.talvibex.laser.service.at.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.at.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.at.domain.RsSkuReDomain;
import com.talvibex.laser.service.at.domain.SkuDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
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

	/**
	 * Builds one contract-goods line per cart entry, or per requested SKU when no cart ids are
	 * given, then appends zero-priced gift lines. skuIdList must be non-empty even on the cart
	 * path, because it is checked first; ocContractDomain is modified in place (member code and
	 * name, channel fields).
	 */
	public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode,
			List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain,
			List<SkuDomain> giftSkuIdList) throws Exception {
		// The guard is on skuIdList, not shoppingGoodsIdList, so a call with only cart ids and an
		// empty SKU list still fails here.
		if (ListUtil.isEmpty(skuIdList)) {
			this.logger.info("at.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsIdList.empty",
					"购物车参数为空");
			throw new Exception("购物车数据为空");
		}
		boolean shop = true;
		// A non-empty cart id list takes priority: skuIdList is then ignored except for the
		// emptiness check above.
		if (!ListUtil.isEmpty(shoppingGoodsIdList)) {
			shop = true;
		} else {
			shop = false;
		}
		List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		if (shop) {
			for (Integer id : shoppingGoodsIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
				if (ocShoppingGoodsReDomain == null) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsId",
							"购物车商品不存在  " + id);
					throw new Exception("购物车商品不存在");
				}
				// Every cart entry must belong to the buyer on the contract; one mismatch aborts
				// the whole build. This throws NullPointerException if the cart entry has no buyer
				// code.
				if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
					this.logger.error("at.AtAuctionServiceImpl",
							String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id,
									ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
					throw new Exception("购物车数据有误，请重新选择");
				}
				// Only the first entry that reaches this point fills the member code, so later
				// entries with a different member never overwrite it.
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
				}
				Map<String, Object> skumap = new HashMap<String, Object>();
				skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
				skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				String reSkuReDomainStr = (String) this.getInternalRouter()
						.inInvoke("rs.sku.getSkuByCode", skumap);
				RsSkuReDomain rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
						.getJsonToObject(reSkuReDomainStr, RsSkuReDomain.class);
				if (null == rsSkuReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode",
							"商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				// The cart path requires an active SKU (state 1) whose stock minus the cart
				// quantity is at least zero. For example, stock 5 with quantity 5 passes, and
				// quantity 6 fails. The intValue() truncation means stock 5 with quantity 5.5
				// still passes. The SKU and gift paths below only require stock above zero.
				if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum()
						|| !(rsSkuReDomain.getGoodsSupplynum().intValue() >= 0)
						|| !(rsSkuReDomain.getGoodsSupplynum()
								.subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() >= 0)) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品不存在或库存不足");
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
				map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
				// On the cart path the lookup parameters are passed flat, while the SKU path wraps
				// them under the key "map".
				String str = (String) this.getInternalRouter()
						.inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
				RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil
						.buildNormalBinder().getJsonToObject(str, RsResourceGoodsReDomain.class);
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.rsResourceGoodsReDomain.goodsCode",
							"购物车商品不存在  ");
					throw new Exception("购物车商品不存在");
				}
				// 转化处理
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				// 购物车配置优先
				BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
				// The channel fields are overwritten on every iteration, so the contract ends up
				// with the channel of the last line processed.
				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
				contractGoodsDomain.setPackageCode(packageCode);
				// A missing reference price is defaulted to zero on the cart object itself before
				// it is copied, so the line never carries a null reference price.
				if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
					ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());

				// makeGoods runs after the quantities and reference price are set, so it sees the
				// final values.
				makeGoods(contractGoodsDomain);

				contractGoodsDomainList.add(contractGoodsDomain);
			}
		} else {
			for (SkuDomain skuDomain : skuIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				contractGoodsDomain.setPackageCode(packageCode);
				RsSkuReDomain rsSkuReDomain = null;
				// The SKU id takes precedence over the SKU code. If both are absent, rsSkuReDomain
				// stays null and the check below throws "product not found".
				if (null != skuDomain.getSkuId()) {
					Map<String, Object> maps = new HashMap<String, Object>();
					maps.put("skuId", skuDomain.getSkuId());
					String rsSkuReDomainStr = (String) this.getInternalRouter().inInvoke("rs.sku.getSku",
							maps);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(rsSkuReDomainStr, RsSkuReDomain.class);
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("skuCode", skuDomain.getSkuCode());
					// A lookup by code uses the contract's tenant, not a tenant carried on the SKU
					// request.
					map.put("tenantCode", ocContractDomain.getTenantCode());
					String RsSkuReDomainStr = (String) this.getInternalRouter()
							.inInvoke("rs.sku.getSkuByCode", map);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);
				}
				if (null == rsSkuReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode",
							"商品不存在  " + skuDomain.getSkuCode());
					throw new Exception("商品不存在");
				}
				// A null getDataOpbillstate() throws NullPointerException here instead of the
				// stock message.
				if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum()
						|| !(rsSkuReDomain.getGoodsSupplynum().longValue() > 0)) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("商品不存在或库存不足");
				}
				// The goods lookup uses the goods and tenant codes returned with the SKU, not the
				// ones in the request.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				Map<String, Object> pmap = new HashMap<String, Object>();
				pmap.put("map", map);
				String str = (String) this.getInternalRouter()
						.inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
				RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil
						.buildNormalBinder().getJsonToObject(str, RsResourceGoodsReDomain.class);
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId",
							"商品不存在  " + skuDomain.getSkuId());
					throw new Exception("商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				// 转化处理
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				// The SKU is copied after the resource goods, so SKU fields win on name clashes.
				// The goods name is then restored explicitly from the resource goods.
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);

				ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
				ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
				ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
				ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				// The quantity comes from the request. The weight defaults to zero for
				// goodsCweight, but goodsWeight keeps a null as given.
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsCweight(
						null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
				contractGoodsDomain.setPackageCode(packageCode);

				// A blank goods contract keeps whatever value was copied from the SKU or resource
				// goods.
				if (StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
					contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
				}
				if (null == rsSkuReDomain.getPricesetRefrice()) {
					rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
				makeGoods(contractGoodsDomain);
				contractGoodsDomainList.add(contractGoodsDomain);
			}
		}

		// Gift lines are validated like SKU lines, but they get no package code and do not go
		// through makeGoods. Their price and money fields are forced to zero after copying, so
		// copied prices never leak into a gift.
		if (null != giftSkuIdList && giftSkuIdList.size() > 0) {
			for (SkuDomain skuDomain : giftSkuIdList) {
				OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
				RsSkuReDomain rsSkuReDomain = null;
				if (null != skuDomain.getSkuId()) {
					Map<String, Object> maps = new HashMap<String, Object>();
					maps.put("skuId", skuDomain.getSkuId());
					String rsSkuReDomainStr = (String) this.getInternalRouter().inInvoke("rs.sku.getSku",
							maps);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(rsSkuReDomainStr, RsSkuReDomain.class);
				} else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("skuCode", skuDomain.getSkuCode());
					map.put("tenantCode", ocContractDomain.getTenantCode());
					String RsSkuReDomainStr = (String) this.getInternalRouter()
							.inInvoke("rs.sku.getSkuByCode", map);
					rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder()
							.getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);
				}
				if (null == rsSkuReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId",
							"赠品商品不存在  " + skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum()
						|| !(rsSkuReDomain.getGoodsSupplynum().longValue() > 0)) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain",
							"GoodsSupplynum is null");
					throw new Exception("赠品商品不存在或库存不足");
				}
				// Unlike the SKU path above, the gift lookup sends its parameters unwrapped.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsSkuReDomain.getGoodsCode());
				map.put("tenantCode", rsSkuReDomain.getTenantCode());
				String str = (String) this.getInternalRouter()
						.inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
				RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil
						.buildNormalBinder().getJsonToObject(str, RsResourceGoodsReDomain.class);
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("at.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId",
							"赠品商品不存在  " + skuDomain.getSkuId());
					throw new Exception("赠品商品不存在");
				}
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
					ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
				}
				// 转化处理
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
				BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
				contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

				contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsCweight(
						null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
				contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
				contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

				// 赠品

				contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
				contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
				// The appraisal and refund flags are reset to 0 so that values copied from the
				// source objects do not carry over onto a gift.
				contractGoodsDomain.setContractGoodsAppraise(0);
				contractGoodsDomain.setRefundFlag(0);
				contractGoodsDomainList.add(contractGoodsDomain);

			}
		}
		// After the earlier guards this is reached only if every loop added nothing; it remains a
		// final guard against returning an empty order.
		if (ListUtil.isEmpty(contractGoodsDomainList)) {
			this.logger.info("at.AtAuctionServiceImpl.makeContractGoodsDomainList.contractGoodsDomainList.empty",
					"购物车为空");
			throw new Exception("购物车为空");
		}
		return contractGoodsDomainList;
	}

	/**
	 *
	 * 给包裹里商品的金额、重量、数量等信息赋值
	 *
	 * @param ocContractDomain
	 *            订单对象，多包裹状态下有些信息可能需要取订单的信息
	 * @param ocPackageDomain
	 *            包裹对象
	 * @throws Exception
	 */
	public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception {
		if (null != ocPackageDomain && null != ocContractDomain) {
			BigDecimal goodsMoney = BigDecimal.ZERO;
			BigDecimal goodsInmoney = BigDecimal.ZERO;
			BigDecimal goodsPef = BigDecimal.ZERO;
			BigDecimal packageGoodsWeight = BigDecimal.ZERO;
			BigDecimal packageGoodsNum = BigDecimal.ZERO;
			// Each null amount on a line is replaced with zero on the line itself before summing,
			// so the lines are normalised as a side effect.
			for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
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
				// The package reference-price total is summed from ContractGoodsPefinmoney, not
				// ContractGoodsPefprice.
				goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
				if (null == ocContractGoodsDomain.getGoodsWeight()) {
					ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);

				}
				packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
				// The contract and package member each take the first line's member code; later
				// lines never replace it.
				if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
					ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
					ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
				}
				if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
					ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
					ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
				}
			}
			ocPackageDomain.setGoodsWeight(packageGoodsWeight);
			ocPackageDomain.setGoodsNum(packageGoodsNum);
			ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
			ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());

			BigDecimal freightFare = BigDecimal.ZERO;
			// Freight is calculated when there is no setting for this contract type and tenant, or
			// when the setting asks for freight checking. Otherwise it stays zero.
			TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
			// 无设置或校验运费时计算运费
			if (null == typeBean || checkFreight(typeBean)) {
				freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(),
						ocContractDomain.getAreaCode());
			}
			// A null result from the freight calculation is treated as zero, so the package fare
			// is always a numeric string such as "0".
			if (null == freightFare) {
				freightFare = BigDecimal.ZERO;
			}
			ocPackageDomain.setPackageFare(freightFare.toString());
			// GoodsMoney holds the sum of ContractGoodsInmoney, while GoodsPmoney holds the sum of
			// ContractGoodsMoney.
			ocPackageDomain.setGoodsMoney(goodsInmoney);
			ocPackageDomain.setPricesetRefrice(goodsPef);
			ocPackageDomain.setGoodsPmoney(goodsMoney);
		}
	}
}
