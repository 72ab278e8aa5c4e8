/*
 * Splits one refund request into several refund records, one for each warehouse and refund goods
 * type found among its goods. makeOcRefund filters the request's goods, groups bean copies of them
 * under a warehouse-type key, then builds each record from a copy of the request with its totals
 * summed over that group. The goods copies are altered in place and attached to their record, and
 * nothing is kept between calls.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.service.OcRefundGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundGroovyImpl extends GroovyBaseServiceImpl implements OcRefundGroovy {
	private static final String SYS_CODE = "oc.CONTRACT.OcRefundGroovyImpl";
			
	/**
	 * 退单商品信息拆订单
	 */
	@Override
	public List<OcRefundDomain> makeOcRefund(Map<String, Object> map) {
		// Null, not an empty list, is returned here and on the two other early exits below, so
		// callers must check for null.
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		// The request must sit under the key "ocRefundReDomain" as an OcRefundReDomain, or the
		// cast throws ClassCastException.
		OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) map.get("ocRefundReDomain");
		if( null == ocRefundReDomain||ListUtil.isEmpty(ocRefundReDomain.getOcRefundGoodsList())){
			return null;
		}
		String refundWhCode = null;
		if(StringUtils.isNotBlank(ocRefundReDomain.getMemo())){
			//有预处理的仓库 以预处理仓库为准
			refundWhCode = ocRefundReDomain.getMemo();
		}
		List<OcRefundGoods> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsList();
		Map<String, List<OcRefundGoodsDomain>> goodsMap = new HashMap<String, List<OcRefundGoodsDomain>>();
		String key = "";
		for (OcRefundGoods ocRefundGoods : ocRefundGoodsDomainList) {
			// Goods of type 0 or 4 are never split out into any record.
			if (0 == ocRefundGoods.getRefundGoodsType()||4 == ocRefundGoods.getRefundGoodsType()) {
				continue;
			}
			// With a preset warehouse, goods of any other warehouse are dropped, so every key
			// built below carries that one warehouse code.
			if (StringUtils.isNotBlank(refundWhCode) && !StringUtils.equals(ocRefundGoods.getWarehouseCode(), refundWhCode)) {
				continue;
			}
			// E.g. warehouse W1 with type 2 gives key "W1-2"; a null warehouse code is joined as
			// the text "null".
			key = ocRefundGoods.getWarehouseCode() + "-" + ocRefundGoods.getRefundGoodsType();
			List<OcRefundGoodsDomain> refundGoodsDomainList = goodsMap.get(key);
			if (null == refundGoodsDomainList) {
				refundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
				goodsMap.put(key, refundGoodsDomainList);
			}
			
			OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
			try {
				// A copy failure is ignored, and the entry is still added with whatever properties
				// were copied.
				BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocRefundGoods);
			} catch (Exception e) {}
			refundGoodsDomainList.add(ocRefundGoodsDomain);
		}
		if (MapUtil.isEmpty(goodsMap)) {
			return null;
		}
		List<OcRefundDomain> ocRefundDomainList = new ArrayList<OcRefundDomain>();
		// Records come out in HashMap key order, not in the order of the input goods.
		for (String mainkey : goodsMap.keySet()) {
			List<OcRefundGoodsDomain> refundGoodsDomainList = goodsMap.get(mainkey);
			if (ListUtil.isEmpty(refundGoodsDomainList)) {
				continue;
			}
			OcRefundDomain ocRefundDomain = new OcRefundDomain();
			try {
				BeanUtils.copyAllPropertys(ocRefundDomain, ocRefundReDomain);
			} catch (Exception e) {}
			// The record drops the request's id and code, and the request's refund code is kept in
			// RefundOcode instead.
			ocRefundDomain.setRefundId(null);
			ocRefundDomain.setRefundCode(null);
			ocRefundDomain.setRefundOcode(ocRefundReDomain.getRefundCode());
			// Totals restart at zero so values copied from the request do not leak into this
			// group's sums.
			ocRefundDomain.setRefundAmoney(BigDecimal.ZERO);
			ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
			ocRefundDomain.setGoodsNum(BigDecimal.ZERO);
			ocRefundDomain.setGoodsWeight(BigDecimal.ZERO);
			for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsDomainList) {
				// These fields are overwritten on each pass, so the group's last goods line
				// decides them.
				ocRefundDomain.setPackageCode(ocRefundGoodsDomain.getPackageCode());
				ocRefundDomain.setPackageName(ocRefundGoodsDomain.getPackageName());
				ocRefundDomain.setRefundReceiptMem(ocRefundGoodsDomain.getRefundGoodsMem());
				ocRefundDomain.setRefundReceiptArrdess(ocRefundGoodsDomain.getRefundGoodsArrdess());
				ocRefundDomain.setRefundReceiptPhone(ocRefundGoodsDomain.getRefundGoodsPhone());
				ocRefundGoodsDomain.setRefundGoodsOcode(ocRefundGoodsDomain.getRefundGoodsCode());
				ocRefundGoodsDomain.setRefundGoodsCode(null);
				ocRefundGoodsDomain.setRefundGoodsId(null);
				// A missing amount, number or weight is written back as zero, so the sums below
				// never add null.
				if (null == ocRefundGoodsDomain.getRefundGoodsAmt()) {
					ocRefundGoodsDomain.setRefundGoodsAmt(BigDecimal.ZERO);
				}
				if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
					ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
				}
				if (null == ocRefundGoodsDomain.getRefundGoodsWeight()) {
					ocRefundGoodsDomain.setRefundGoodsWeight(BigDecimal.ZERO);
				}
				// Both money totals add RefundGoodsAmt: amounts 10 and 5.5 give 15.5 in each, and
				// numbers 1 and 2 give GoodsNum 3.
				ocRefundDomain.setRefundAmoney(ocRefundDomain.getRefundAmoney().add(ocRefundGoodsDomain.getRefundGoodsAmt()));
				ocRefundDomain.setRefundMoney(ocRefundDomain.getRefundMoney().add(ocRefundGoodsDomain.getRefundGoodsAmt()));
				ocRefundDomain.setGoodsNum(ocRefundDomain.getGoodsNum().add(ocRefundGoodsDomain.getRefundGoodsNum()));
				ocRefundDomain.setGoodsWeight(ocRefundDomain.getGoodsWeight().add(ocRefundGoodsDomain.getRefundGoodsWeight()));
			}
			ocRefundDomain.setOcRefundGoodsDomainList(refundGoodsDomainList);
			ocRefundDomainList.add(ocRefundDomain);
		}
		return ocRefundDomainList;
	}

}
