/*
 * Splits each contract's goods lines into shipment records and returns them as SgSendgoodsReDomain
 * objects. Within a contract, a line with a non-blank MemberCcode is grouped by that code,
 * otherwise by a non-blank MemberCode, and a line with neither is left out. Each group becomes one
 * SgSendgoodsDomain that starts as a property copy of the contract, holds the group's lines
 * converted by saveSgSendgoodsDomain, and carries the sum of their contract money. Null is
 * returned when the input map is empty or the rule object has no rule values; the rule values are
 * only checked here, never read.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRulevaleDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @description 供应商生成发货单 生成发货单逻辑 有供应商不为空以供应商分，大货商不为空，以大货商分；二者都有优先按供应商分
 */
public class SupplierBySendgoods extends BaseServiceImpl implements SgSendgoodsGroovy {
	/**
	 * Prefix used for every log key from this class.
	 */
	private static final String SYS_CODE = "sg.SupplierBySendgoods";

	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
		// An empty map gives null, not an empty list, so callers must handle both.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.map", map);
			return null;
		}
		// The contract list is read by key with an unchecked cast; its order sets the order of the
		// returned shipments.
		List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map
				.get("sgOccontractReDomainList");

		// The rule object must be present in the map, since its value list is read at once.
		SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain = (SgSendgoodsRuleReDomain) map.get("sgSendgoodsRuleReDomain");
		List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList = sgSendgoodsRuleReDomain
				.getSgSendgoodsRulevaleDomainList();
		if (ListUtil.isEmpty(sgSendgoodsRulevaleDomainList)) {
			logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsRulevaleDomainList", sgSendgoodsRulevaleDomainList);
			return null;
		}

		// One result list is shared across all contracts, so shipments from every contract end up
		// side by side.
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();

		// Lines with a supplier code (MemberCcode) are grouped by it; otherwise they are grouped
		// by the dealer code (MemberCode); a line with neither is dropped.
		for (SgOccontractReDomain ocContractDomain : sgOccontractReDomainList) {

			// A contract with no goods lines produces no shipment and only logs.
			if (ListUtil.isEmpty(ocContractDomain.getSgOccontractGoodsDomainList())) {
				logger.error(SYS_CODE + ".makeSgSendgoods.ocContractDomain");
				continue;
			}
			// Two maps keep the supplier grouping and the dealer grouping apart, so the same code
			// can appear in both without mixing.
			Map<String, List<SgOccontractGoodsDomain>> memCcodeMap = new HashMap<>();
			Map<String, List<SgOccontractGoodsDomain>> memCodeMap = new HashMap<>();
			for (SgOccontractGoodsDomain sgOccontractGoodsDomain : ocContractDomain.getSgOccontractGoodsDomainList()) {
				// The supplier code wins when both codes are set; a line with MemberCcode "S1" and
				// MemberCode "D1" goes only to group "S1".
				if (StringUtils.isNotBlank(sgOccontractGoodsDomain.getMemberCcode())) {
					List<SgOccontractGoodsDomain> ocContractGoodsDomainCcodeList = memCcodeMap
							.get(sgOccontractGoodsDomain.getMemberCcode());
					if (null == ocContractGoodsDomainCcodeList) {
						ocContractGoodsDomainCcodeList = new ArrayList<>();
						memCcodeMap.put(sgOccontractGoodsDomain.getMemberCcode(), ocContractGoodsDomainCcodeList);
					}
					ocContractGoodsDomainCcodeList.add(sgOccontractGoodsDomain);
				} else if (StringUtils.isNotBlank(sgOccontractGoodsDomain.getMemberCode())) {
					List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeList = memCodeMap
							.get(sgOccontractGoodsDomain.getMemberCode());
					if (null == ocContractGoodsDomainCodeList) {
						ocContractGoodsDomainCodeList = new ArrayList<>();
						memCodeMap.put(sgOccontractGoodsDomain.getMemberCode(), ocContractGoodsDomainCodeList);
					}
					ocContractGoodsDomainCodeList.add(sgOccontractGoodsDomain);
				}
			}
			// Supplier groups of a contract are added before its dealer groups, but within each
			// kind the HashMap gives no fixed group order.
			List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();
			if (null != memCcodeMap && !memCcodeMap.isEmpty()) {
				// A new object is made for each supplier group.
				for (String memberCcode : memCcodeMap.keySet()) {
					SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
					try {
						BeanUtils.copyAllPropertys(sgSendgoodsDomain, ocContractDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".resolveSendgoodsStr.e", e);
					}
					// Missing line money counts as zero, so lines of 10.50 and null sum to 10.50.
					BigDecimal sum = BigDecimal.ZERO;
					List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsList = new ArrayList<>();
					for (SgOccontractGoodsDomain ocContractGoodsDomain : memCcodeMap.get(memberCcode)) {
						SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = saveSgSendgoodsDomain(ocContractGoodsDomain);

						BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
						if (null == contractGoodsMoney) {
							contractGoodsMoney = BigDecimal.ZERO;
						}
						sum = sum.add(contractGoodsMoney);
						sgSendgoodsGoodsList.add(sgSendgoodsGoodsDomain);
					}
					// Member and C fields are swapped from the first line of the group, so the
					// supplier becomes the shipment's main member.
					sgSendgoodsDomain.setMemberCode(sgSendgoodsGoodsList.get(0).getMemberCcode());
					sgSendgoodsDomain.setMemberName(sgSendgoodsGoodsList.get(0).getMemberCname());
					sgSendgoodsDomain.setMemberCcode(sgSendgoodsGoodsList.get(0).getMemberCode());
					sgSendgoodsDomain.setMemberCname(sgSendgoodsGoodsList.get(0).getMemberName());
					// Because every line in the group shares the key, the supplier code equals the
					// group's MemberCcode, while the names come from the first line only.
					sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
					sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
					sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsList);
					// The shipment weight is the whole contract's weight, not the group's.
					sgSendgoodsDomain.setGoodsWeight(ocContractDomain.getGoodsWeight());
					// The money is the group's own total, unlike the weight set just above.
					sgSendgoodsDomain.setGoodsMoney(sum);
					sgSendgoodsDomainList.add(sgSendgoodsDomain);
				}
			}
			// The dealer branch makes a new object for each group and keeps the contract's member
			// fields as copied.
			if (null != memCodeMap && !memCodeMap.isEmpty()) {
				// The variable is declared outside the loop but replaced with a fresh object for
				// each dealer group.
				SgSendgoodsDomain sgSendgoodsDomain = null;
				for (String memberCode : memCodeMap.keySet()) {
					sgSendgoodsDomain = new SgSendgoodsDomain();
					try {
						BeanUtils.copyAllPropertys(sgSendgoodsDomain, ocContractDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".resolveSendgoods.e", e);
					}
					BigDecimal sum = BigDecimal.ZERO;
					List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsList = new ArrayList<>();
					for (SgOccontractGoodsDomain ocContractGoodsDomain : memCodeMap.get(memberCode)) {
						SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = saveSgSendgoodsDomain(ocContractGoodsDomain);
						BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
						if (null == contractGoodsMoney) {
							contractGoodsMoney = BigDecimal.ZERO;
						}
						sum = sum.add(contractGoodsMoney);
						sgSendgoodsGoodsList.add(sgSendgoodsGoodsDomain);
					}

					// Supplier fields take the contract's member fields as copied, so every dealer
					// group of one contract gets the same supplier code, and weight is left as the
					// copy set it.
					sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
					sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
					sgSendgoodsDomain.setGoodsMoney(sum);
					sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsList);
					sgSendgoodsDomainList.add(sgSendgoodsDomain);
				}
			}
			// Each built shipment is turned into the return type by a property copy; if the copy
			// throws, a partly filled object is still added.
			for (SgSendgoodsDomain sgSendgoodsDomain : sgSendgoodsDomainList) {
				SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgSendgoodsDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".makeSgSendgoods.e", e);
				}
				sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
			}

		}

		// Each built SgSendgoodsDomain is copied into the returned list.
		logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsReDomainList",
				ListUtil.isEmpty(sgSendgoodsReDomainList) ? null : sgSendgoodsReDomainList.size());
		// The list may be empty but is not null once the early checks pass, for example when every
		// contract lacked goods lines.
		return sgSendgoodsReDomainList;
	}

	/**
	 * @description 合同商品转换为发货单商品
	 * @param ocContractGoodsDomain
	 */
	private SgSendgoodsGoodsDomain saveSgSendgoodsDomain(SgOccontractGoodsDomain ocContractGoodsDomain) {
		// The caller adds the returned object even when copying failed, so it may be only partly
		// filled.
		SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
			// Contracted amount and weight are copied into the shipment's own field names, since
			// their names differ between the two types.
			sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(ocContractGoodsDomain.getGoodsCamount());
			sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(ocContractGoodsDomain.getGoodsCweight());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveSgSendgoodsDomain", e);
		}

		return sgSendgoodsGoodsDomain;
	}
}
