/*
 * Turns contracts into one-unit delivery orders in three passes. Each contract is split into one
 * copy per SKU holding only that SKU's lines. Each copy becomes a delivery through makeSkuGoods,
 * which sums money, quantity and weight. Each line is then fanned out into deliveries of quantity
 * 1, priced and weighed for that single unit. A contract with 2 units of SKU A and 1 of SKU B
 * becomes two SKU deliveries and finally three one-unit deliveries.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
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
 * 描述：OmsToSendgoods，由合同生成发货单
 */
public class OmsToSendgoods extends GroovyBaseServiceImpl implements SgSendgoodsGroovy {
	
	/**
	 * Prefix for every log message, so the log shows which step wrote it.
	 */
	private static final String SYS_CODE = "sg.OmsToSendgoods";
	
	/**
	 * Returns null when the map or its "sgOccontractReDomainList" entry is empty; otherwise
	 * returns the one-unit deliveries, which may be an empty list.
	 */
	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.map");
			return null;
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map
				.get("sgOccontractReDomainList");
		if (ListUtil.isEmpty(sgOccontractReDomainList)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList",
					map);
			return null;
		}
		List<SgSendgoodsReDomain> sgSendgoodsReDomainAallList = new ArrayList<SgSendgoodsReDomain>();
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList  = new ArrayList<SgSendgoodsReDomain>();
		List<SgOccontractReDomain> sgOccontractReDomainListStr=new ArrayList<SgOccontractReDomain>();
		List<SgOccontractReDomain> sgOccontractReDomainMapList=new ArrayList<SgOccontractReDomain>();
		logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainListStr"+".sgOccontractReDomainList!!!!!", JsonUtil.buildNormalBinder()
				.toJson(sgOccontractReDomainListStr));
		/*
		 * 组装明细信息
		 */
		if (ListUtil.isNotEmpty(sgOccontractReDomainList)) {
		
			for(SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList){
				// Rebuilt for each contract so that lines from different contracts are never
				// grouped together.
				Map<String,  List<SgOccontractGoodsDomain>> goodsCodeMap = new HashMap<String, List<SgOccontractGoodsDomain>>();
				for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
					if (StringUtils.isNotBlank(sgOccontractGoodsDomain.getGoodsCode())) {
						// Only lines with a non-blank goods code are kept, but they are grouped by
						// SKU code, so all lines of one SKU form one group.
						List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeList = goodsCodeMap.get(sgOccontractGoodsDomain.getSkuCode());
						if (null == ocContractGoodsDomainCodeList) {
							ocContractGoodsDomainCodeList = new ArrayList<SgOccontractGoodsDomain>();
							goodsCodeMap.put(sgOccontractGoodsDomain.getSkuCode(), ocContractGoodsDomainCodeList);
						}
						ocContractGoodsDomainCodeList.add(sgOccontractGoodsDomain);
					}
				}
				
				//根据SKU拆分发货单明细
				if (null != goodsCodeMap && !goodsCodeMap.isEmpty()) {
					for (String goodsCode : goodsCodeMap.keySet()) {
						// Each SKU group gets a new contract object carrying the original
						// contract's properties, with the goods list replaced by that group's
						// lines only.
						SgOccontractReDomain SgOccontractReDomain1 = new SgOccontractReDomain();
						List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeListStr = new ArrayList<SgOccontractGoodsDomain>();
						try {
							BeanUtils.copyAllPropertys(SgOccontractReDomain1, sgOccontractReDomain);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".memberMcode.e", e);
						}
						for (SgOccontractGoodsDomain ocContractGoodsDomain : goodsCodeMap.get(goodsCode)) {
							ocContractGoodsDomainCodeListStr.add(ocContractGoodsDomain);
						}
						SgOccontractReDomain1.setSgOccontractGoodsDomainList(ocContractGoodsDomainCodeListStr);
						sgOccontractReDomainMapList.add(SgOccontractReDomain1);
					}
				} 
			}
		}
		if (ListUtil.isNotEmpty(sgOccontractReDomainMapList)) {
			for(SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainMapList){
				SgSendgoodsReDomain sgSendgoodsReDomain= new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
				} catch (Exception e) {}
				sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
				sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
				sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
				// The contract's remark, validity and effective dates map onto the delivery's
				// fields, and the fetch date is the current time.
				sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());
				
				// Every group here has at least one line, so makeSkuGoods returns a new delivery
				// carrying the totals and copied lines.
				sgSendgoodsReDomain=makeSkuGoods(sgOccontractReDomain.getSgOccontractGoodsDomainList(),sgSendgoodsReDomain);
				sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
			}
		}
		logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsReDomainList", JsonUtil.buildNormalBinder()
				.toJson(sgSendgoodsReDomainList));
		
		//按数量拆分成每单一件的发货单
		if (ListUtil.isNotEmpty(sgSendgoodsReDomainList)) {
		for(SgSendgoodsReDomain sgSendgoodsReDomainStr : sgSendgoodsReDomainList){
			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList1 = sgSendgoodsReDomainStr.getSgSendgoodsGoodsDomainList();
			if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList1)) {
				// Every line of each delivery is split into one-unit deliveries.
				for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain1 : sgSendgoodsGoodsDomainList1) {
				BigDecimal goodsCamount = sgSendgoodsGoodsDomain1.getGoodsCamount();
				// intValue() drops any fraction, so a quantity of 3.7 gives three one-unit
				// deliveries and a quantity of zero gives none.
				int j = goodsCamount.intValue();
				for(int i=0;i<j;i++){
					SgSendgoodsReDomain sgSendgoodsReDomainNew = new SgSendgoodsReDomain();
					try {
						BeanUtils.copyAllPropertys(sgSendgoodsReDomainNew, sgSendgoodsReDomainStr);
					} catch (Exception e) {}
					List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<SgSendgoodsGoodsDomain>();
					SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain  = new SgSendgoodsGoodsDomain();
					try {
						BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgSendgoodsGoodsDomain1);
					} catch (Exception e) {}
					sgSendgoodsGoodsDomain.setGoodsNum(new BigDecimal("1"));
					sgSendgoodsGoodsDomain.setGoodsCamount(new BigDecimal("1"));
					// Money, net money and weight are recomputed for one unit, e.g. price 25.00
					// gives line money 25.00, and the new delivery's totals are copied from this
					// single line.
					sgSendgoodsGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
					sgSendgoodsGoodsDomain.setContractGoodsInmoney(sgSendgoodsGoodsDomain.getPricesetNprice().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
					// A missing unit weight counts as zero, so the weight product below always has
					// a value.
					if (null==sgSendgoodsGoodsDomain.getGoodsOneweight()) {
						sgSendgoodsGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
					}
					sgSendgoodsGoodsDomain.setGoodsWeight(sgSendgoodsGoodsDomain.getGoodsOneweight().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
					sgSendgoodsReDomainNew.setGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney());
					sgSendgoodsReDomainNew.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsCamount());
					sgSendgoodsReDomainNew.setGoodsWeight(sgSendgoodsGoodsDomain.getGoodsWeight());
					sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
					sgSendgoodsReDomainNew.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
					sgSendgoodsReDomainAallList.add(sgSendgoodsReDomainNew);
				}
				}
			}
		}
		}
		return sgSendgoodsReDomainAallList;
	}
	
	/**
	 * Returns a copy of the delivery holding the summed contract money, quantity and weight of all
	 * lines plus one delivery line per contract line; returns null when the list is empty or the
	 * delivery is null.
	 */
	private SgSendgoodsReDomain makeSkuGoods(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList,SgSendgoodsReDomain oldSgSendgoodsReDomain){
		if (!ListUtil.isEmpty(sgOccontractGoodsDomainList)&&null!=oldSgSendgoodsReDomain) {
			SgSendgoodsReDomain sgSendgoodsReDomain = new  SgSendgoodsReDomain();
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsReDomain, oldSgSendgoodsReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeSkuGoods.e", e);
			}
			
			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList =new ArrayList<SgSendgoodsGoodsDomain>();
			BigDecimal goodMoney = BigDecimal.ZERO;
			BigDecimal goodsNum = BigDecimal.ZERO;
			BigDecimal goodsWeight = BigDecimal.ZERO;
			for(int i=0;i<sgOccontractGoodsDomainList.size();i++){
				SgOccontractGoodsDomain sgOccontractGoods =sgOccontractGoodsDomainList.get(i);
				logger.error(SYS_CODE + ".makeSgSendgoods.makeSkuGoods", JsonUtil.buildNormalBinder()
						.toJson(sgOccontractGoods));
				goodMoney=goodMoney.add(sgOccontractGoods.getContractGoodsMoney());
				goodsNum=goodsNum.add(sgOccontractGoods.getGoodsNum());
				// A missing weight is set to zero on the contract line itself, so the caller's
				// object is changed as well.
				if (null==sgOccontractGoods.getGoodsWeight()) {
					sgOccontractGoods.setGoodsWeight(BigDecimal.ZERO);
				}
				goodsWeight=goodsWeight.add(sgOccontractGoods.getGoodsWeight());
				// The totals are written on every pass, so after the last line they hold the full
				// sums.
				sgSendgoodsReDomain.setGoodsMoney(goodMoney);
				sgSendgoodsReDomain.setGoodsNum(goodsNum);
				sgSendgoodsReDomain.setGoodsWeight(goodsWeight);
				
				SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
				} catch (Exception e) {
				}
				sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
			}
			sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
			return  sgSendgoodsReDomain;
		}
		logger.error(SYS_CODE + ".makeSkuGoods.Isnull");
		return null;
		
	}


}
