package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.domain.OcContractDomain;
import com.talvibex.laser.service.crp.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.crp.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.model.SgSendgoodsGoods;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

	/**
	 * 处理充值明细 和充值列表
	 */
	public String makeCrpMoney(CrpUrechargelist crpUrechargelistCopy ,CrpRecharge recharge ,CrpRechargeDomain crpRechargeDomain,BigDecimal money,BigDecimal availableCredit,BigDecimal upMoney){
		// A null or negative available amount is rejected before any freezing happens. Zero is
		// allowed and goes to the branch at the end that passes the whole money on.
		if (EmptyUtil.isEmpty(recharge.getRechargeAmoney()) || recharge.getRechargeAmoney().compareTo(BigDecimal.ZERO) < 0) {
			throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.rechargeSmoney", JsonUtil.buildNonNullBinder().toJson(recharge));
		}
			logger.error("CrpRecharge----", JsonUtil.buildNonNullBinder().toJson(recharge));
			logger.error("crpRechargeDomain----", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
			logger.error("money----", JsonUtil.buildNonNullBinder().toJson(money));
			//自己信用额度
			if (recharge.getRechargeAmoney().compareTo(BigDecimal.ZERO) > 0) {
				logger.error("service.crp.CrpRechargeServiceImpl.makeCrpMoney", recharge.getRechargeAmoney());
				// The availableCredit argument is always replaced here, so the value passed in is
				// never read. upMoney is also only set inside the branches below.
				availableCredit = recharge.getRechargeAmoney();

				BigDecimal supMoney=BigDecimal.ZERO;
				BigDecimal sMoney=BigDecimal.ZERO;
				//判断逻辑是否可多户
				if ("0".equals(recharge.getRechargeName5())) {
					logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5", recharge.getRechargeName5());
					if(availableCredit.compareTo(money) >= 0){
						logger.error("service.crp.CrpRechargeServiceImpl.availableCredit.money",  availableCredit+","+money);
						// Balance left after this use. Example: availableCredit 500, money 120
						// gives upMoney 380.
						upMoney = availableCredit.subtract(money);
						 supMoney = money;// 本次使用
						 // The original amount is kept in sMoney before the recharge is
						 // overwritten with the amount used, and it later goes into rechargeUrl2
						 // of the list row.
						 sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(money);

						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						//冻结信用额度
						crpRechargeDomain.setRechargeName10("0");
						String data = updateCrpVdable(crpRechargeDomain, stringObjectMap);
						if ("error".equals(data)) {
							logger.info("service.crp.CrpRechargeServiceImpl.availableCredit.money.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
					}else{//如果自己可用额度小于money(金额)
						logger.error("service.crp.CrpRechargeServiceImpl.availableCredit.money1",  availableCredit+","+money);
						// Shortfall passed on in rechargeName10 for the next credit source.
						// Example: money 100, availableCredit 40 gives available 60.
						BigDecimal available= money.subtract(availableCredit);
						sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(availableCredit);
						supMoney=availableCredit;
						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(available.toString());

						//说明合同没走完，走下一步信用额度
						String data= updateCrpVdable(crpRechargeDomain,stringObjectMap);
						if ("error".equals(data)) {
							logger.error("service.crp.CrpRechargeServiceImpl.availableCredit.money1.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
						//走完回滚合同或者出货单
						if ("error".equals(data) || "success".equals(data)) {
							//black合同没走完，走下一步信用额度
						}else{
							if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.ocContract.dataMoney5", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.sgSendgoods.dataMoney3", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}
						}
					}
				} else if ("1".equals(recharge.getRechargeName5())) {//逻辑可多户  并且自己信用充值两个并行  冻结一半
					logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1", recharge.getRechargeName5());
					BigDecimal amountMoney = BigDecimal.ZERO;//累加已用额度
					BigDecimal crpMoney = BigDecimal.ZERO;//单份额
					// money.divide(2) without a scale or rounding mode keeps the exact half;
					// division by two always terminates in decimal, so this cannot throw. Example:
					// money 101 gives crpMoney 50.5.
					crpMoney= money.divide(new BigDecimal(2));
					//判断信用额度是否大于money
					if (availableCredit.compareTo(crpMoney) >= 0) {//自己信用额度 》=合同金额/2   可以正常走
						logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1.availableCredit",  availableCredit+","+crpMoney);
						upMoney = availableCredit.subtract(crpMoney);
						supMoney = crpMoney;// 本次使用
						sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(crpMoney);
						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(crpMoney.toString());
						//说明合同没走完，走下一步信用额度
						String data = updateCrpVdable(crpRechargeDomain, stringObjectMap);
						if ("error".equals(data)) {
							logger.info("service.crp.CrpRechargeServiceImpl.rechargeName5.1.availableCredit.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
						//走完回滚合同或者出货单
						if ("error".equals(data) || "success".equals(data)) {
							//black合同没走完，走下一步信用额度

						}else{
							if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder..rechargeName5.1.dataMoney5", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder..rechargeName5.1.dataMoney3", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}
						}
					} else {//自己信用可用额度》单份额  if    当前可以使用的额度 《 money/2 else 才看这里
						logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1.available",  availableCredit+","+crpMoney);
						// The shortfall on this half is added to the other half, so rechargeName10
						// carries what the next credit source must still cover. Example: money
						// 100, availableCredit 30 gives crpMoney 50 and amountMoney 50 + (50 - 30)
						// = 70.
						amountMoney = crpMoney.add(crpMoney.subtract(availableCredit));
						supMoney = availableCredit;// 本次使用
						sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(availableCredit);
						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(amountMoney.toString());
						logger.error("crpRechargeDomain===1", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
						logger.error("stringObjectMap===1", JsonUtil.buildNonNullBinder().toJson(stringObjectMap));
						//冻结信用额度
						String data = updateCrpVdable(crpRechargeDomain, stringObjectMap);
						if ("error".equals(data)) {
							logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1.available.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
						//走完回滚合同或者出货单
						if ("error".equals(data) || "success".equals(data)) {
							//black合同没走完，走下一步信用额度

						}else{
							if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.available1.dataMoney5", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeName5.dataMoney8", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}
						}
					}
				}
				// The list row is filled in place in crpUrechargelistCopy for the caller. An
				// exception here is only printed, so the caller may get a partly filled row while
				// the method still returns "data".
				try{
					BeanUtils.copyAllPropertysNotNull(crpUrechargelistCopy,recharge);
					// getRechargeId() must not be null here, or the NullPointerException is
					// swallowed by the catch below.
					crpUrechargelistCopy.setRechargeName8(recharge.getRechargeId().toString());
					crpUrechargelistCopy.setRechargeUrl4(supMoney.toString());
					crpUrechargelistCopy.setRechargeSmoney(upMoney);//充值后余额
					crpUrechargelistCopy.setUrechargelistDir("1");
					crpUrechargelistCopy.setRechargeUrl1(crpRechargeDomain.getRechargeRemark());
					crpUrechargelistCopy.setRechargeUrl2(sMoney.toString());
					crpUrechargelistCopy.setRechargeAllmoney(recharge.getRechargeMoney());//充值总额度
					crpUrechargelistCopy.setRechargeUrl3(crpRechargeDomain.getRechargeOpcode());//合同code
					if(StringUtils.isNotBlank(crpRechargeDomain.getRechargeName8())){
						crpUrechargelistCopy.setRechargeName9(crpRechargeDomain.getRechargeName8());
					}
					if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
						// The tenant code must be set, because concat on a null tenant code
						// throws. The key is then looked up in the DdFalgSetting-key cache map.
						String field = crpRechargeDomain.getTenantCode().concat("-").concat("2-creat_type_two");
						String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
						crpUrechargelistCopy.setBankcodeName(cds);
						// For contracts rechargeName9 is always cleared, overriding the
						// rechargeName8 copied just above.
						crpUrechargelistCopy.setRechargeName9(null);
					}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
						String field = crpRechargeDomain.getTenantCode().concat("-").concat("4-creat_type_fou");
						String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
						crpUrechargelistCopy.setBankcodeName(cds);
					}
					// Identity and timestamp fields copied from the recharge are cleared so the
					// row is stored as a new record of type "8".
					crpUrechargelistCopy.setUrechargelistId(null);
					crpUrechargelistCopy.setUrechargelistCode(null);
					crpUrechargelistCopy.setGmtCreate(null);
					crpUrechargelistCopy.setGmtModified(null);
					crpUrechargelistCopy.setRechargeType("8");
					logger.error("crpUrechargelistCopy=====", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistCopy));
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				// Zero own credit: the full money is passed on to the next credit source with a
				// null parameter map.
				crpRechargeDomain.setRechargeName10(money.toString());
				String data = updateCrpVdable(crpRechargeDomain, null);
				if ("error".equals(data)) {
					logger.info("service.crp.CrpRechargeServiceImpl.rechargeName5.1.available.data5", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
					return "error";
				}
				//走完回滚合同或者出货单
				if ("error".equals(data) || "success".equals(data)) {
					//black合同没走完，走下一步信用额度

				}else{
					if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
						logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.available1.dataMoney5", data);
						updateOccontractAndSg(crpRechargeDomain, data);
						return "error";
					}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
						logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeName5.dataMoney8", data);
						updateOccontractAndSg(crpRechargeDomain, data);
						return "error";
					}
				}
				return "success";
			}
			// "data" means own credit was used and crpUrechargelistCopy was filled. "success"
			// means own credit was zero. "error" means freezing failed or a rollback was done.
			return "data";
	}

    @Override
    public void updateCrpRechargeAndList(CrpRechargeReDomain crpRechargeReDomain) throws ApiException {
        //修改充值记录,更新充值客户；
        String msg = checkCrp(crpRechargeReDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.checkCrp", msg);
        }
        // 重新获取参数
        CrpRecharge crpRecharges = makeCrp(crpRechargeReDomain,null);
        Map<String, Object> crp = new HashMap<>();
        crp.put("tenantCode", crpRecharges.getTenantCode());
        crp.put("rechargeId", crpRecharges.getRechargeId());
        //判断充值记录是否可以修改
        lockRechargesData(crp);
        crpRecharges.getRechargeAmoney();

        //修改信用额度列表
        BigDecimal uMoney = crpRecharges.getRechargeAmoney().multiply(new BigDecimal("-1"));
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("tenantCode", crpRecharges.getTenantCode());
        crpMap.put("rechargeMoney", uMoney);
        crpMap.put("rechargeCode", crpRecharges.getRechargeCode());
        crpMap.put("type", "1");
        updateStateByCodeAndModified(crpMap);
    }

    /**
	 * 合同或者出货单  失败回滚
	 * @param crpRechargeDomain
	 * @throws ApiException
	 */
	public String updateOccontractAndSg(CrpRechargeDomain crpRechargeDomain,String objMoney) throws ApiException{
		Map<String, Object> sendMap = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		List<SgGoodsNumDomain> sgGoodsNumDomains=new ArrayList<>();
		if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
			//获取合同信息
			map.put("contractBillcode",crpRechargeDomain.getRechargeOpcode());
			map.put("tenantCode",crpRechargeDomain.getTenantCode());
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
			String obj = (String)getInternalRouter().inInvoke("oc.contract.getContractByCode", sendMap);
			OcContractDomain ocContractDomain= (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(obj, OcContractDomain.class);
			// A contract without goods aborts the rollback with an exception before any remote
			// update is made.
			if(null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
				throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVdable.ocContractGoodsList.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
			}
			SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
			sgGoodsNumDomain.setContractBillcode(ocContractDomain.getContractBillcode());
			sgGoodsNumDomain.setTenantCode(ocContractDomain.getTenantCode());
			//更新合同标志
			sgGoodsNumDomain.setContractFlag(true);
			// objMoney is passed through mschannelCode to the contract update service.
			sgGoodsNumDomain.setMschannelCode(objMoney);
			sgGoodsNumDomains.add(sgGoodsNumDomain);
		}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
			// 查询商品信息
			map  = new HashMap<>();
			map.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
			//需关联合同
			map.put("tenantCode", crpRechargeDomain.getTenantCode());
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
			QueryResult<SgSendgoodsGoods> sendgoodsGoodsQueryResult=getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",sendMap,SgSendgoodsGoods.class);
			if(null == sendgoodsGoodsQueryResult || ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
				throw new ApiException("service.crp.CrpRechargeServiceImpl.updateOccontractAndSg.sendgoodsGoodsQueryResult.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
			}
			for(SgSendgoodsGoods goods :sendgoodsGoodsQueryResult.getList()){
				SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
				sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
				sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
				sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
				sgGoodsNumDomain.setContractSgSenPaygmoney(BigDecimal.ZERO);
				if(null == goods.getGoodsCweight()){
					// This sets goodsOneweight when goodsCweight is null; goodsCweight itself
					// stays null.
					goods.setGoodsOneweight(BigDecimal.ZERO);
				}
				if(StringUtils.isBlank(crpRechargeDomain.getRechargeName6())){
					sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
				}
				sgGoodsNumDomain.setContractGoodsSgSendweight(goods.getGoodsWeight());
				// rechargeName7 must hold a numeric string; null or non-numeric text throws here.
				sgGoodsNumDomain.setContractSgSendnum(new BigDecimal(crpRechargeDomain.getRechargeName7()));
				// rechargeName2 "10" zeroes every send quantity and weight for the item.
				if("10".equals(crpRechargeDomain.getRechargeName2())){
					sgGoodsNumDomain.setContractGoodsSgSendnum(BigDecimal.ZERO);
					sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
					sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
					sgGoodsNumDomain.setContractGoodsSgSendweight(BigDecimal.ZERO);
				}
				sgGoodsNumDomains.add(sgGoodsNumDomain);
			}
			SgSendgoodsDomain sgSendgoodsDomain =new SgSendgoodsDomain();
			// Header fields come from the first goods row; the list is known to be non-empty from
			// the check above.
			sgSendgoodsDomain.setSendgoodsCode(sendgoodsGoodsQueryResult.getList().get(0).getSendgoodsCode());
			sgSendgoodsDomain.setTenantCode(sendgoodsGoodsQueryResult.getList().get(0).getTenantCode());
			sgSendgoodsDomain.setContractBillcode(sendgoodsGoodsQueryResult.getList().get(0).getContractBillcode());
			sgSendgoodsDomain.setMschannelCode(objMoney);
			sendMap.clear();
			sendMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
			logger.error("sgSendgoodsDomain=====",sendMap);
			//更新出货单
			getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", sendMap);
		}
		//调用合同更新服务
		map.clear();
		map.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomains));
		logger.info("service.crp.CrpRechargeServiceImpl.updateOccontractAndSg.map---3",JsonUtil.buildNonNullBinder().toJson(map));
		getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", map);
		return "error";
	}
}
