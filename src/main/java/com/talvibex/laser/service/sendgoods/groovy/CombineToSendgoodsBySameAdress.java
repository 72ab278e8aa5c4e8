/*
 * Turns sales contracts, passed in the map under "sgOccontractReDomainList", into send-goods
 * orders and merges contracts that share a non-blank receipt address. makeSgSendgoods walks the
 * contracts in order. For each one, queryIsSameAdressExit looks for an order already built with
 * the same address. If it finds one, it appends the contract's goods to that order and adds their
 * totals through makeSgSendgoodsInfo. Otherwise a new order is copied from the contract, with its
 * goods lines converted by makeSgSengGoodList.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 按照收货地址合并出货单业务实现类
 */
public class CombineToSendgoodsBySameAdress extends BaseServiceImpl implements SgSendgoodsGroovy {

	private static final String SYS_CODE = "sg.CombineToSendgoodsBySameAdress";
	
	/**
	 * Returns null for an empty map. The first contract at an address sets the header fields of
	 * the order, and later contracts at that address add only their goods and totals.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)){
			this.logger.error(SYS_CODE + ".makeSgSendgoods.map",map);
			return null;
		}
		
		//销售合同列表
		List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");	
		
		//出货单列表
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
		
		//进行出货单的合并
		for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			//判断列表是否为空
			if(ListUtil.isNotEmpty(sgSendgoodsReDomainList)){
				// True means the contract was folded into an existing order, so no new order is
				// made for it.
				boolean flag = queryIsSameAdressExit(sgOccontractReDomain,sgSendgoodsReDomainList);
				if(flag){
					continue;
				}
			}
			SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
			try {
				// A copy failure is only printed, and the loop carries on with the order in
				// whatever state the copy left it.
				BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Swaps the two parties. The order's member code and name take the contract's Ccode
			// and Cname when those are non-blank, and the copied member values move into Ccode and
			// Cname. For example, member M1 with C-side C1 gives member C1 and Ccode M1; with a
			// blank C side, both fields hold M1.
			String memberCode = sgSendgoodsReDomain.getMemberCode();
			String memberName = sgSendgoodsReDomain.getMemberName();
			if(StringUtils.isNotBlank(sgOccontractReDomain.getMemberCcode())){
				sgSendgoodsReDomain.setMemberCode(sgOccontractReDomain.getMemberCcode());
			}
			if(StringUtils.isNotBlank(sgOccontractReDomain.getMemberCname())){
				sgSendgoodsReDomain.setMemberName(sgOccontractReDomain.getMemberCname());
			}
			sgSendgoodsReDomain.setMemberCname(memberName);
			sgSendgoodsReDomain.setMemberCcode(memberCode);
			
			sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
			sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(makeSgSengGoodList(sgOccontractReDomain.getSgOccontractGoodsDomainList()));
			sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
			sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
			sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());
			//出货单扩展信息
			List<SgOccontractproDomain> ocContractproDomainList = sgOccontractReDomain.getOcContractproDomainList();
			// The last "pickingTime" entry wins, and Integer.valueOf turns it into the order's
			// invstate. A non-numeric value throws NumberFormatException and ends the whole call.
			String contractproValue = "";
			if(ListUtil.isNotEmpty(ocContractproDomainList)){
				for (SgOccontractproDomain sgOccontractproDomain : ocContractproDomainList) {
					String contractproKey = sgOccontractproDomain.getContractproKey();
					//合同拣货时间
					if("pickingTime".equals(contractproKey)){
						contractproValue = sgOccontractproDomain.getContractproValue();
					}
				}
			}
			if(StringUtils.isNotBlank(contractproValue)){
				sgSendgoodsReDomain.setSendgoodsInvstate(Integer.valueOf(contractproValue));
				
			}
			
			// Clears the copied bill codes on the order and also three bill-code fields on the
			// caller's own contract object.
			sgSendgoodsReDomain.setContractBillcode(null);
			sgSendgoodsReDomain.setContractBbillcode(null);
			
			sgOccontractReDomain.setContractNbillcode(null);
			sgOccontractReDomain.setContractNbbillcode(null);
			sgOccontractReDomain.setContractObillcode(null);
			
		    sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
		}
		this.logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsReDomainList", ListUtil.isEmpty(sgSendgoodsReDomainList) ? null : sgSendgoodsReDomainList.size());
		return sgSendgoodsReDomainList;
	}

	
	/**
	 * Blank addresses never match, so such a contract always gets its own order. Only the first
	 * order whose address is exactly equal, by String.equals, is merged into.
	 */
	private boolean queryIsSameAdressExit(SgOccontractReDomain sgOccontractReDomain,List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		boolean flag =false;
		String adress =sgOccontractReDomain.getGoodsReceiptArrdess();
		if(StringUtils.isBlank(adress)){
			return flag;
		}
		
		for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
			if(StringUtils.isNotBlank(sgSendgoodsReDomain.getGoodsReceiptArrdess())){
				if(adress.equals(sgSendgoodsReDomain.getGoodsReceiptArrdess())){
					List<SgSendgoodsGoodsDomain>  sgSendgoodsGoodsDomainList = makeSgSengGoodList(sgOccontractReDomain.getSgOccontractGoodsDomainList());
					// Builds a new list from the old lines followed by the new ones, then puts it
					// in place of the order's list.
					List<SgSendgoodsGoodsDomain> mergedGoodsList = new ArrayList<>();
					if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
						mergedGoodsList.addAll(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList());
					}
					if(ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)){
						mergedGoodsList.addAll(sgSendgoodsGoodsDomainList);
					}
					sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(mergedGoodsList);
					// Only the new contract's lines are passed in, because the order's current
					// totals are the base they are added to.
					makeSgSendgoodsInfo(sgSendgoodsReDomain,sgSendgoodsGoodsDomainList);
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
	/**
	 * Adds each line's money, count and weight to the order's starting values and writes the three
	 * sums back. For example, a starting count of 5 plus lines of 2 and 3 gives 10. The money sum
	 * starts from getContractMoney and is stored with setGoodsMoney.
	 */
	private void makeSgSendgoodsInfo(SgSendgoodsReDomain sgSendgoodsReDomain, List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		BigDecimal goodMoney = sgSendgoodsReDomain.getContractMoney();
		BigDecimal goodsNum = sgSendgoodsReDomain.getGoodsNum();
		BigDecimal goodsWeight = sgSendgoodsReDomain.getGoodsWeight();
		if(ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)){
			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
				goodMoney = goodMoney.add(sgSendgoodsGoodsDomain.getContractGoodsMoney());
				goodsNum = goodsNum.add(sgSendgoodsGoodsDomain.getGoodsNum());
				goodsWeight = goodsWeight.add(sgSendgoodsGoodsDomain.getGoodsWeight());
			}
		}
		sgSendgoodsReDomain.setGoodsMoney(goodMoney);
		sgSendgoodsReDomain.setGoodsNum(goodsNum);
		sgSendgoodsReDomain.setGoodsWeight(goodsWeight);
	}

	public List<SgSendgoodsGoodsDomain> makeSgSengGoodList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) {
		if(ListUtil.isEmpty(sgOccontractGoodsDomainList)){
			return null;
		}
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<>();
		SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain;
		for (SgOccontractGoodsDomain sgOccontractGoods : sgOccontractGoodsDomainList) {
			sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
			} catch (Exception e) {
				e.printStackTrace();
			}
			sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
		}
		return sgSendgoodsGoodsDomainList;
	}


}
