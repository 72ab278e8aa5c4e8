/*
 * Splits each contract's goods into up to two send-goods documents, using a price threshold taken
 * from the first value of the send-goods rule. For every contract, each goods item is turned into
 * a map so the rule's property name can pick the value to compare. Items whose value is strictly
 * greater than the threshold go to one document, and the rest go to another. Each document copies
 * the contract's header, swaps the member fields, reads a picking time and sums weight, money and
 * quantity. A second method copies contract property records into plain contract property records
 * with their ids cleared.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRulevaleDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * @description 合同品按照价格分拆发货单（大于多少的，小于多少的）
 */
public class SeparateIntoSendgoodsByPrice extends BaseServiceImpl implements SgSendgoodsGroovy {
	/**
	 * Prefix for every log key written by this class.
	 */
	private static final String SYS_CODE = "sg.SeparateIntoSendgoodsByPrice";

	/**
	 * Reads "sgOccontractReDomainList" and "sgSendgoodsRuleReDomain" from the map and returns the
	 * documents built for all contracts; returns null when the map is empty or the rule has no
	 * values.
	 */
	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.map", map);
			return null;
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map
				.get("sgOccontractReDomainList");

		SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain = (SgSendgoodsRuleReDomain) map.get("sgSendgoodsRuleReDomain");
		List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList = sgSendgoodsRuleReDomain
				.getSgSendgoodsRulevaleDomainList();
		if (ListUtil.isEmpty(sgSendgoodsRulevaleDomainList)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsRulevaleDomainList", sgSendgoodsRulevaleDomainList);
			return null;
		}
		// 可能有多个值
		SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain = sgSendgoodsRulevaleDomainList.get(0);

		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
		// Reused for each document built; each new one is assigned before it is added to the
		// result.
		SgSendgoodsReDomain sgSendgoodsReDomain = null;
		for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			// List 1 collects items at or below the threshold, and list 2 collects items above it.
			List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList1 = new ArrayList<>();
			List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList2 = new ArrayList<>();
			List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = sgOccontractReDomain
					.getSgOccontractGoodsDomainList();
			// A contract with no goods produces no document.
			if (ListUtil.isEmpty(sgOccontractGoodsDomainList)) {
				continue;
			}
			for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsDomainList) {
				// The item is written to JSON and read back as a map, so the rule's property name
				// can select any field by its key.
				Map<String, Object> sgOccontractgoodsMap = JsonUtil.buildNormalBinder()
						.getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(sgOccontractGoodsDomain), String.class,
								Object.class);
				// The rule value's property names the field to compare; the cast expects the map
				// to hold a BigDecimal under that key.
				BigDecimal contractGoodsMoney = (BigDecimal) sgOccontractgoodsMap
						.get(sgSendgoodsRulevaleDomain.getSendgoodsRulevalePro());
				// Parsed from the rule's string value for each item; a non-numeric value makes the
				// BigDecimal constructor throw NumberFormatException.
				BigDecimal goodsMoneyRule = new BigDecimal(sgSendgoodsRulevaleDomain.getSendgoodsRulevaleValue());
				// 赋值
				SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
				try {
					// If the copy fails, the stack trace is printed and the item is still added
					// with whatever fields were set.
					BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoodsDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				logger.error(SYS_CODE + ".makeSgSendgoods.contractGoodsMoney", contractGoodsMoney);
				// compareTo returns 1 only when the value is strictly greater. With a threshold of
				// "100", 150 goes to list 2 and 100 goes to list 1.
				if (contractGoodsMoney.compareTo(goodsMoneyRule) == 1) {
					logger.error(SYS_CODE + ".makeSgSendgoods.contractGoodsMoney===2");
					sendgoodsGoodsDomainList2.add(sgSendgoodsGoodsDomain);
				} else {
					logger.error(SYS_CODE + ".makeSgSendgoods.contractGoodsMoney===1");
					sendgoodsGoodsDomainList1.add(sgSendgoodsGoodsDomain);
				}
			}

			// The above-threshold document is added before the at-or-below one, so each contract
			// adds at most two entries in that order.
			if (ListUtil.isNotEmpty(sendgoodsGoodsDomainList2)) {
				// sendgoodsGoodsDomainList2存在
				// 赋值
				sgSendgoodsReDomain = new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 供应商信息转换
				String memberCode = sgSendgoodsReDomain.getMemberCode();
				String memberName = sgSendgoodsReDomain.getMemberName();
				// The contract's Ccode/Cname replace memberCode/memberName only when not blank,
				// and the saved originals then move into the Ccode/Cname fields. For example,
				// memberCode "A" and memberCcode "B" become memberCode "B" and memberCcode "A". If
				// memberCcode is blank, both fields end up as "A".
				if (StringUtils.isNotBlank(sgOccontractReDomain.getMemberCcode())) {
					sgSendgoodsReDomain.setMemberCode(sgOccontractReDomain.getMemberCcode());
				}
				if (StringUtils.isNotBlank(sgOccontractReDomain.getMemberCname())) {
					sgSendgoodsReDomain.setMemberName(sgOccontractReDomain.getMemberCname());
				}
				sgSendgoodsReDomain.setMemberCname(memberName);
				sgSendgoodsReDomain.setMemberCcode(memberCode);
				sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
				sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomainList2);
				sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
				sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
				sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());

				List<SgOccontractproDomain> ocContractproDomainList = sgOccontractReDomain.getOcContractproDomainList();
				// When several properties have the key "pickingTime", the last one wins.
				String contractproValue = "";
				if (ListUtil.isNotEmpty(ocContractproDomainList)) {
					for (SgOccontractproDomain sgOccontractproDomain : ocContractproDomainList) {
						String contractproKey = sgOccontractproDomain.getContractproKey();
						if ("pickingTime".equals(contractproKey)) {
							contractproValue = sgOccontractproDomain.getContractproValue();
						}
					}
				}
				if (StringUtils.isNotBlank(contractproValue)) {
					// Integer.valueOf throws NumberFormatException if the value is not an integer.
					sgSendgoodsReDomain.setSendgoodsInvstate(Integer.valueOf(contractproValue));
				}

				// 发货单金额总和
				List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain
						.getSgSendgoodsGoodsDomainList();

				// The totals are rebuilt from the goods just attached, not from the contract
				// header.
				if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)) {
					BigDecimal contractSendweight = BigDecimal.ZERO;
					BigDecimal goodsMoney = BigDecimal.ZERO;
					BigDecimal goodsNum = BigDecimal.ZERO;
					for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
						// A missing weight is set to zero on the item itself, so the item keeps
						// that zero after this method returns.
						if (sendgoodsGoodsDomain.getGoodsWeight() == null) {
							sendgoodsGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
						}
						contractSendweight = contractSendweight.add(sendgoodsGoodsDomain.getGoodsWeight());
						// Money and quantity get no null check, unlike weight.
						goodsMoney = goodsMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney());
						goodsNum = goodsNum.add(sendgoodsGoodsDomain.getGoodsNum());
					}
					sgSendgoodsReDomain.setContractSendweight(contractSendweight);
					sgSendgoodsReDomain.setContractMoney(goodsMoney);
					sgSendgoodsReDomain.setGoodsNum(goodsNum);
				}

				// Cleared on the document after the picking time has been read from the contract's
				// own list.
				sgSendgoodsReDomain.setOcContractproDomainList(null);

				logger.error(SYS_CODE + ".sendgoodsGoodsDomainList2==========",
						JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
				sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
			}
			// Builds the at-or-below document the same way as the above-threshold one, from list
			// 1.
			if (ListUtil.isNotEmpty(sendgoodsGoodsDomainList1)) {
				// sendgoodsGoodsDomainList1存在
				// 赋值
				sgSendgoodsReDomain = new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 供应商信息转换
				String memberCode = sgSendgoodsReDomain.getMemberCode();
				String memberName = sgSendgoodsReDomain.getMemberName();
				if (StringUtils.isNotBlank(sgOccontractReDomain.getMemberCcode())) {
					sgSendgoodsReDomain.setMemberCode(sgOccontractReDomain.getMemberCcode());
				}
				if (StringUtils.isNotBlank(sgOccontractReDomain.getMemberCname())) {
					sgSendgoodsReDomain.setMemberName(sgOccontractReDomain.getMemberCname());
				}
				sgSendgoodsReDomain.setMemberCname(memberName);
				sgSendgoodsReDomain.setMemberCcode(memberCode);
				sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
				// Attaches the at-or-below items collected in list 1.
				sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomainList1);
				sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
				sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
				sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());

				List<SgOccontractproDomain> ocContractproDomainList = sgOccontractReDomain.getOcContractproDomainList();
				String contractproValue = "";
				if (ListUtil.isNotEmpty(ocContractproDomainList)) {
					for (SgOccontractproDomain sgOccontractproDomain : ocContractproDomainList) {
						String contractproKey = sgOccontractproDomain.getContractproKey();
						if ("pickingTime".equals(contractproKey)) {
							// As in the first document, the last "pickingTime" entry wins.
							contractproValue = sgOccontractproDomain.getContractproValue();
						}
					}
				}
				if (StringUtils.isNotBlank(contractproValue)) {
					sgSendgoodsReDomain.setSendgoodsInvstate(Integer.valueOf(contractproValue));
				}
				// 发货单金额总和
				List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain
						.getSgSendgoodsGoodsDomainList();

				if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)) {
					BigDecimal contractSendweight = BigDecimal.ZERO;
					BigDecimal goodsMoney = BigDecimal.ZERO;
					BigDecimal goodsNum = BigDecimal.ZERO;
					for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
						// As above, a null weight becomes zero on the item before summing.
						if (sendgoodsGoodsDomain.getGoodsWeight() == null) {
							sendgoodsGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
						}
						contractSendweight = contractSendweight.add(sendgoodsGoodsDomain.getGoodsWeight());
						goodsMoney = goodsMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney());
						goodsNum = goodsNum.add(sendgoodsGoodsDomain.getGoodsNum());
					}
					sgSendgoodsReDomain.setContractSendweight(contractSendweight);
					sgSendgoodsReDomain.setContractMoney(goodsMoney);
					sgSendgoodsReDomain.setGoodsNum(goodsNum);
				}
				// Cleared after the picking time has been read.
				sgSendgoodsReDomain.setOcContractproDomainList(null);

				logger.error(SYS_CODE + ".sendgoodsGoodsDomainList1==========",
						JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
				sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
			}

		}

		// Logs the count, or null when no document was built.
		logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsReDomainList",
				ListUtil.isEmpty(sgSendgoodsReDomainList) ? null : sgSendgoodsReDomainList.size());
		// Can be empty when every contract had no goods.
		return sgSendgoodsReDomainList;
	}

	/**
	 * @description 属性转换
	 * @param sgOccontractproDomainList
	 * @return
	 */
	public List<SgContractproDomain> makeSgContractProList(List<SgOccontractproDomain> sgOccontractproDomainList) {
		// Null or empty input returns null, not an empty list.
		if (ListUtil.isEmpty(sgOccontractproDomainList)) {
			return null;
		}
		List<SgContractproDomain> sgContractproDomainList = new ArrayList<>();
		for (SgOccontractproDomain sgOccontractproDomain : sgOccontractproDomainList) {
			SgContractproDomain sgContractproDomain = new SgContractproDomain();
			try {
				// A failed copy is printed and the partly filled record is still added.
				BeanUtils.copyAllPropertys(sgContractproDomain, sgOccontractproDomain);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The copied id is cleared, so each new record carries no id from its source item.
			sgContractproDomain.setContractproId(null);
			sgContractproDomainList.add(sgContractproDomain);
		}
		return sgContractproDomainList;
	}

}
