package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.VdFaccountOuter;
import com.talvibex.laser.service.crp.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> @Title: CrpRechargeServiceImpl </p>
 * <p> @Description: 资金账户 服务实现 ─── 依赖接口： CrpRechargeService </p>
 */
public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

    private CrpUrechargeService crpUrechargeService;

	/**
	 * 更新所有用户欠款
	 * @param tenantCode
	 * @throws ApiException
	 */
    @Override
	public void updateCrpRechargeArrears(String tenantCode) throws ApiException {
		//结余表
        Map<String, Object> map1 = new HashMap<>();
        map1.put("tenantCode", tenantCode);
        map1.put("dataState", 2);
        // The first query returns models whose term has ended. The second, run with the same
        // filters, returns models still in arrears.
        map1.put("rechargeStateStr", "-1,0");
        map1.put("rechargeName4Str", "date");

        logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.map",map1);
        List<CrpRecharge> gropRechargeList = this.queryRechargeGroup(map1);//已到期的账号

        //一直过欠的账号
        List<CrpRecharge> crpRechargeList = this.queryCrpModelPage(map1);

		//计算欠款
		if(ListUtil.isNotEmpty(crpRechargeList)){
			for (CrpRecharge crp : crpRechargeList) {
				if(EmptyUtil.isEmpty(crp.getRechargeAmoney())){
					crp.setRechargeAmoney(BigDecimal.ZERO);
				}
				if(EmptyUtil.isEmpty(crp.getRechargeMoney())){
					crp.setRechargeMoney(BigDecimal.ZERO);
				}
				CrpRecharge crpRecharge = new CrpRecharge();
				crpRecharge.setRechargeCode(crp.getRechargeCode());
				crpRecharge.setTenantCode(crp.getTenantCode());
				//欠款= 授信总额度 - 当前可用额度
				BigDecimal sMoney = crp.getRechargeMoney().subtract(crp.getRechargeAmoney());
				logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.sMoney===",sMoney);
				crpRecharge.setRechargeName8(sMoney.toString());

				// State 3 and rechargeUrl4 "1" mark the model as processed. The update touches
				// only these fields plus rechargeName8 on the row found by rechargeId.
				crpRecharge.setRechargeState(3);
                crpRecharge.setRechargeUrl4("1");
				crpRecharge.setRechargeId(crp.getRechargeId());
				this.setCrpDefault(crpRecharge);
				this.updateByPrimaryKeyModel(crpRecharge);
           }
		}
		//更新到期的欠款
		if(ListUtil.isNotEmpty(gropRechargeList)){
			for (CrpRecharge recharge : gropRechargeList) {
			    if(StringUtils.isBlank(recharge.getRechargeName8())){
			        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.recharge",JsonUtil.buildNonNullBinder().toJson(recharge));
			        continue;
                }
			    // rechargeName8 must parse as a number, otherwise a NumberFormatException aborts
			    // the whole loop. Negative values are logged and skipped, while zero passes
			    // through.
			    BigDecimal money = new BigDecimal(recharge.getRechargeName8());
			    if(money.compareTo(BigDecimal.ZERO) < 0){
			        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.money",JsonUtil.buildNonNullBinder().toJson(recharge));
			        continue;
                }
			    Map<String,Object> uMap = new HashMap<>();
			    uMap.put("userinfoCode",recharge.getUserinfoCode());
			    uMap.put("tenantCode",recharge.getTenantCode());
			    uMap.put("rechargeType",recharge.getRechargeType());
				QueryResult<CrpUrecharge> queryResult =  crpUrechargeService.queryCrpUrechargePage(uMap);
				if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
				    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.queryResult",JsonUtil.buildNonNullBinder().toJson(recharge));
				    continue;
                }
				//重新授信模型
                uMap.clear();
				// Only the first user credit record matching the user, tenant and type is updated.
				CrpUrecharge crpUrecharge = queryResult.getList().get(0);
                uMap.put("tenantCode",crpUrecharge.getTenantCode());
                uMap.put("urechargeCode",crpUrecharge.getUrechargeCode());
                if(StringUtils.isBlank(crpUrecharge.getRechargeUrl3())){
                    uMap.put("rechargeUrl3",recharge.getRechargeName8());
                }else {
					BigDecimal uMoney = new BigDecimal(crpUrecharge.getRechargeUrl3());
                    BigDecimal nMoney = new BigDecimal(recharge.getRechargeName8());
                    // The existing rechargeUrl3 and the new arrears are summed, then truncated to
                    // 3 decimals. For example, 10.1234 + 5 gives 15.123. The blank case stores
                    // rechargeName8 unscaled.
                    BigDecimal ulMoney = uMoney.add(nMoney).setScale(3,BigDecimal.ROUND_DOWN);
                    uMap.put("rechargeUrl3",ulMoney.toString());
                }
				crpUrechargeService.updateUlmoneyByCode(uMap);
			}
		}
	}


    /**
     * 按订单扣减授信额度，授信不存在或不足时使用虚拟账户
     *
     * @param crpRechargeDomain 订单
     * @return 扣款金额map
     * @throws ApiException
     */
    @Override
    public Map<String,Object> updateCrpRechargeByOrder(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",crpRechargeDomain.getTenantCode());
        map.put("rechargeMode", "0");
        map.put("userinfoCode",crpRechargeDomain.getUserinfoCode());
        map.put("rechargeState",CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeType","0");
        map.put("dataState", 2);

        //周期授信条款
        Date vf = new Date();
        String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
        Date da = DateUtil.getDateToString(nowStr,"yyyy-MM-dd");
        //授信周期(开始时间、结束时间)
        map.put("rechargeStartQend", da);//rechargeStartQend lte(lessThanOrEqualTo) 小于或等于
        map.put("rechargeEndQstart",da);//rechargeEndQstart gte(greatThanOrEqualTo) 大于或等于
        map.put("rechargeName10", "0");//授信条款类型

        BigDecimal money = BigDecimal.ZERO;
        BigDecimal upMoney = BigDecimal.ZERO;
        CrpRecharge crpRecharge = null;
        logger.error("crpRechargeDomain-----1",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));

		QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
		if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
		    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.queryResult1",map);
		    //查询时间授信，加上模式
            map.put("rechargeMode", "1");
            queryResult =  this.queryCrpPage(map);
        }
        logger.error("queryResult=======",JsonUtil.buildNonNullBinder().toJson(queryResult));
        // This is checked only after both queries have run. A blank amount returns null rather
        // than an empty map.
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.remainAmount", JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
            return null;
        }
        money = new BigDecimal(crpRechargeDomain.getRechargeName10());

        Map<String,Object> moneyMap = new HashMap<>();
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
		    BigDecimal availableCredit = BigDecimal.ZERO;
			crpRecharge  = queryResult.getList().get(0);
			if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){//服务费 - 计算%30
				// new BigDecimal(0.3) takes the exact binary double value, which is slightly off
				// 0.3. The result is then rounded half-up to 2 places, so 100 gives 30.00.
				money = money.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
			}
            logger.error("money------",money);
			// Only mode "0" models are deducted here. A mode "1" model falls through to the final
			// null return, so the caller gets null with no charge.
			if("0".equals(crpRecharge.getRechargeMode())){
			    //crpRecharge 查询的模型，crpRechargeDomain 订单，money 扣款金额，availableCredit 可用额度
                this.makeCrpMoneyStr(crpRecharge,crpRechargeDomain,money,availableCredit,upMoney,moneyMap);
			    return moneyMap;
			}else if("1".equals(crpRecharge.getRechargeType())){//时间授信扣款
				//目前暂不对时间授信的模型扣减
			}else {
				logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeType",JsonUtil.buildNonDefaultBinder().toJson(crpRecharge));
			}
		}else {
            if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){//服务费 - 计算%30
                // The same 30% service-fee scaling, applied on the virtual-account-only path. It
                // runs before rechargeName10 is overwritten with the scaled amount.
                money = money.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
			//所有授信都不存在，则用虚拟账户代替授信
            crpRechargeDomain.setRechargeName10(money.toString());
            this.updateCrpVdableStr(crpRechargeDomain,moneyMap);
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeByOrder.moneyMap7",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain)+","+moneyMap);
            return moneyMap;
		}
		// Reached for models that are not mode "0". The caller cannot tell this apart from a blank
		// order amount.
		return null;
	}

    /**
     *
     * @param crpRechargeDomain 扣款订单
     * @param hashMap 返回map
     * @return
     */
    public String updateCrpVdableStr(CrpRechargeDomain crpRechargeDomain,Map<String,Object> hashMap) throws ApiException{
        Map<String,Object> sendMap = new HashMap<>();
        Map<String,Object> map = new HashMap<>();

        //用虚拟账户代替授信
        sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
        sendMap.put("faccountType","101");
        sendMap.put("tenantCode",crpRechargeDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        QueryResult<VdFaccountOuter> queryResutl = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew", map, VdFaccountOuter.class);
        // Having no virtual account of type 101 is an exception, while the other failures below
        // return "error".
        if (EmptyUtil.isEmpty(queryResutl) || ListUtil.isEmpty(queryResutl.getList())) {
            throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpVdableStr.updateCrpRechargeDeail.null", map.toString());
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdableStr.rechargeName10",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
            return "error";
        }
		VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);

		sendMap.clear();map.clear();
        sendMap.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
        sendMap.put("tenantCode", vdFaccountOuter.getTenantCode());
        sendMap.put("fundType", "01");
        map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<VdFaccountOuterSubset> sendgoodsGoodsQuery = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterSubsetPage", map, VdFaccountOuterSubset.class);
		// There is no empty check on the subset result, so an empty or null result fails here with
		// a runtime exception.
		VdFaccountOuterSubset vdFaccountOuterSubset = sendgoodsGoodsQuery.getList().get(0);
		BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();//可用余额
		// faccountAmount is a BigDecimal, so the comparison with "" is always false. Only null is
		// caught.
		if(null == faccountAmount || "".equals(faccountAmount)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdableStr.faccountAmount", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            return "error";
        }
		BigDecimal consMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
        // A zero or negative amount skips the balance check, adds nothing to hashMap, and still
        // returns "success".
        if(consMoney.compareTo(BigDecimal.ZERO) > 0){
            if (faccountAmount.compareTo(consMoney) < 0) {
                // The shortfall is recorded in the caller's map under "smoney", for example 70
                // wanted against 50 held gives 20. No consMoney entry is written in that case.
                BigDecimal smoney = consMoney.subtract(faccountAmount);
                hashMap.put("smoney", smoney);
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdableStr.smoney", "consMoney:"+consMoney+",faccountAmount:"+faccountAmount);
                return "error";//余额不足
            }
            hashMap.put("consMoney", consMoney);
        }
        return "success";
    }

    /**
     *
     * @param recharge
     * @param crpRechargeDomain  订单
     * @param money  扣款金额
     * @param availableCredit  可用额度
     * @param upMoney
     * @return
     */
    public String makeCrpMoneyStr(CrpRecharge recharge,CrpRechargeDomain crpRechargeDomain, BigDecimal money, BigDecimal availableCredit,BigDecimal upMoney,Map<String,Object> moneyMap){
		//计算可用额度=授信总额度-欠款金额
        if(!EmptyUtil.isEmpty(recharge.getRechargeAmoney()) && recharge.getRechargeAmoney().compareTo(BigDecimal.ZERO) >= 0){
			logger.error("makeCrpMoneyStr.CrpRecharge----",JsonUtil.buildNonNullBinder().toJson(recharge));
			logger.error("makeCrpMoneyStr.crpRechargeDomain----",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
			logger.error("makeCrpMoneyStr.money----",JsonUtil.buildNonNullBinder().toJson(money));
			if(EmptyUtil.isEmpty(recharge.getRechargeUmoney())){
				recharge.setRechargeUmoney(BigDecimal.ZERO);//欠款金额
			}
			if (EmptyUtil.isEmpty(recharge.getRechargeBmoney())) {
				recharge.setRechargeBmoney(BigDecimal.ZERO);
			}
			//可用额度=授信总额度-欠款,大于0
			BigDecimal buMoney = recharge.getRechargeAmoney().subtract(recharge.getRechargeUmoney());
			// Credit counts as available only when strictly positive. Zero or less sends the whole
			// amount to the virtual account in the else branch.
			if (buMoney.compareTo(BigDecimal.ZERO) > 0) {
                logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.makeCrpMoney",recharge.getRechargeAmoney());
                availableCredit = buMoney;
				BigDecimal supMoney = BigDecimal.ZERO;
				BigDecimal sMoney = BigDecimal.ZERO;
				if("0".equals(recharge.getRechargeName5())){//不固定额度
                    logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5",recharge.getRechargeName5());
					//可用额度-订单金额 >= 0
					if(availableCredit.compareTo(money) >= 0){
						moneyMap.put("crpMoney", money);
						logger.error("makeCrpMoneyStr.moneyMap====0","crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
						return "success";
					}else{//尝试使用虚拟账户支付	订单金额-可用额度
						logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.availableCredit.money1",availableCredit+","+money);
						BigDecimal available = money.subtract(availableCredit);
                        moneyMap.put("crpMoney", availableCredit);
                        // This overwrites rechargeAmoney on the passed model in memory only.
                        // Nothing in this method persists it, so callers see the reduced value on
                        // the same object.
                        recharge.setRechargeAmoney(availableCredit);
                        // rechargeName10 on the order is reused to pass the remainder to
                        // updateCrpVdableStr. For example, money 100 with credit 30 leaves 70 for
                        // the virtual account. The order's original amount is lost from this field
                        // afterward.
                        crpRechargeDomain.setRechargeName10(available.toString());
                        // The String result of updateCrpVdableStr is ignored. A shortfall shows up
                        // only as an "smoney" entry in moneyMap, and this method still returns
                        // "success".
                        this.updateCrpVdableStr(crpRechargeDomain, moneyMap);
                        logger.error("makeCrpMoneyStr.moneyMap====1", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
                        return "success";
					}
				}else if("1".equals(recharge.getRechargeName5())){//固定额度
                    logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5.1",recharge.getRechargeName5());
					BigDecimal amountMoney = BigDecimal.ZERO;
					BigDecimal crpMoney = BigDecimal.ZERO;
					//订单金额的一半
					crpMoney = money.divide(new BigDecimal(2));
					//可用额度 >= 订单金额的50%
					if(availableCredit.compareTo(crpMoney) >= 0){
						logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5.1.availableCredit",availableCredit+","+crpMoney);
						upMoney = availableCredit.subtract(crpMoney);
						moneyMap.put("crpMoney", crpMoney);
						recharge.setRechargeAmoney(crpMoney);
						crpRechargeDomain.setRechargeName10(crpMoney.toString());
						// Here the virtual account is asked for the same half that credit covers,
						// not the remainder. moneyMap then holds both crpMoney and consMoney set
						// to that half.
						this.updateCrpVdableStr(crpRechargeDomain, moneyMap);
						logger.error("makeCrpMoneyStr.moneyMap====2", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
						return "success";
					}else{//订单金额- 可用额度
						logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5.1.available",availableCredit+","+crpMoney);
						moneyMap.put("crpMoney", availableCredit);
						//虚拟账户扣款=固定额度+（固定额度-可用额度）
						amountMoney = crpMoney.add(crpMoney.subtract(availableCredit));
						Map<String,Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(amountMoney.toString());
						this.updateCrpVdableStr(crpRechargeDomain,moneyMap);
						logger.error("makeCrpMoneyStr.moneyMap====4", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
						return "success";
					}
				}
				// Reached when rechargeName5 is neither "0" nor "1". It reports success with
				// nothing charged and moneyMap left untouched.
				return "success";//获取授信信息成功
			}else{//可用额度 <= 0
				// With no positive credit left, the whole order amount goes to the virtual
				// account. moneyMap gets no crpMoney entry on this path.
				crpRechargeDomain.setRechargeName10(money.toString());
				this.updateCrpVdableStr(crpRechargeDomain,moneyMap);
                logger.error("makeCrpMoneyStr.moneyMap====4", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
                return "success";
			}
		}else{
			// Throws when rechargeAmoney is null or negative, so a model without a total credit
			// figure stops the deduction.
			throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.rechargeSmoney", JsonUtil.buildNonNullBinder().toJson(recharge));
		}
    }


}
