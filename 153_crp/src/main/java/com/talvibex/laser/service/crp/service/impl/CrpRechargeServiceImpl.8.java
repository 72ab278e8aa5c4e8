package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.VdFaccountInfo;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {
    
    private CrpUrechargeService crpUrechargeService;
    
    private CrpUrechargelistService crpUrechargelistService;
    
    @Override
    public List<CrpChannelsend> updateCrpRechargeDeailStr(CrpRechargeDomain crpRechargeDomain) throws ApiException {
	if(null==crpRechargeDomain||StringUtils.isBlank(crpRechargeDomain.getRechargeName10())){
	    logger.error("makeCrpMoneyStr.updateCrpRechargeDeailStr", "crpRechargeDomain:" + JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
	    return null;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	//查询条件
	map.put("tenantCode", crpRechargeDomain.getTenantCode());
	map.put("userinfoCode", crpRechargeDomain.getUserinfoCode());
	map.put("rechargeCode", crpRechargeDomain.getRechargeCode());
	//是新创建的语句
	map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
	// 标示为是总资金使用
	map.put("rechargeName7", "1");
	//排除作废
	map.put("dataState", 2);
	// Presumably orders by date so that element 0 is the record to spend from. The ordering itself
	// is applied by the query, not here.
	map.put("rechargeName3Str", "date");
	QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
	if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
	    logger.error("makeCrpMoneyStr.updateCrpRechargeDeailStr.queryResult", JsonUtil.buildNonNullBinder().toJson(map));
	    return null;
	}
	// rechargeName10 must be a plain decimal string, or BigDecimal throws NumberFormatException
	// before any update happens.
	BigDecimal aMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
	CrpRecharge crpRecharge = queryResult.getList().get(0);
	// 现在有的 金额=已进金额-该使用的了
	BigDecimal smoney = crpRecharge.getRechargeAmoney().subtract(aMoney);
	if(smoney.compareTo(BigDecimal.ZERO) < 0){
	    logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.updateCrpRechargeDeailStr.queryResult", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
	    return null;
	}
	// 更新这个表的状态、
	map.clear();
	map.put("tenantCode", crpRecharge.getTenantCode());
	map.put("rechargeAmoney", aMoney);
	map.put("rechargeCode", crpRecharge.getRechargeCode());
	// 1表示减
	map.put("type", "1");
	logger.error("crpMap=====", JsonUtil.buildNonNullBinder().toJson(map));
	// Type "1" subtracts the amount from the record. This happens before the detail entry is
	// built, so a failure below leaves the subtraction without a matching list entry.
	this.updateStateByCodeAndModified(map);
	// 创建进出的细节
	CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
	try{
	    BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain, crpRecharge);
	    crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
	    crpUrechargelistDomain.setRechargeUrl4(aMoney.toString());
	    crpUrechargelistDomain.setRechargeSmoney(smoney);
	    crpUrechargelistDomain.setUrechargelistDir("1");
	    //备注
	    crpUrechargelistDomain.setRechargeUrl1(crpRechargeDomain.getRechargeRemark());
	    crpUrechargelistDomain.setRechargeUrl2(crpRecharge.getRechargeAmoney().toString());
	    //总的金额
	    crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
	    //业务编码
	    crpUrechargelistDomain.setRechargeUrl3(crpRechargeDomain.getRechargeOpcode());
	    if(StringUtils.isNotBlank(crpRechargeDomain.getRechargeName8())){
		crpUrechargelistDomain.setRechargeName9(crpRechargeDomain.getRechargeName8());
	    }
	    if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
		//合同
		String field = crpRechargeDomain.getTenantCode().concat("-").concat("2-creat_type_two");
		String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
		crpUrechargelistDomain.setBankcodeName(cds);
		// Contract spending clears the reference copied from rechargeName8 above.
		crpUrechargelistDomain.setRechargeName9(null);
	    }else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
		//发货
		String field = crpRechargeDomain.getTenantCode().concat("-").concat("4-creat_type_fou");
		String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
		crpUrechargelistDomain.setBankcodeName(cds);
	    }
	    // 类型是使用
	    crpUrechargelistDomain.setRechargeType("8");
	}catch(Exception e){
	    e.printStackTrace();
	}
	//记录原充值类型
	crpUrechargelistDomain.setRechargeOpno2(crpRecharge.getRechargeType());
	List<CrpChannelsend> channelsends=crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return channelsends;
    }

    @Override
    public List<CrpChannelsend> updateCrpUrechargeByCp(CrpRechargeDomain crpRechargeDomain) throws ApiException {
	if(null==crpRechargeDomain){
	    return null;
	}
	if(!"1".equals(crpRechargeDomain.getRechargeType())){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.","类型错误");
	}
	List<CrpChannelsend> relist=saveCrpRechargeRe(crpRechargeDomain);
	List<CrpChannelsend> relist1=updateCrpRechargeStateByCode(crpRechargeDomain.getTenantCode(), crpRechargeDomain.getRechargeCode(), 2, null, null);
	if(null==relist){
	    relist=new ArrayList<CrpChannelsend>();
	}
	if(ListUtil.isNotEmpty(relist1)){
	    relist.addAll(relist1);
	}
	return relist;
	
    }

    @Override
    public List<CrpChannelsend> updateCrpUrechargeByOut(CrpRechargeDomain crpRechargeDomain) throws ApiException   {
	if(null==crpRechargeDomain){
	    return null;
	}
	if(!"2".equals(crpRechargeDomain.getRechargeType())){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.","类型错误");
	}
	List<CrpChannelsend> relist=saveCrpRechargeRe(crpRechargeDomain);
	return relist;
    }

    @Override
    public List<CrpChannelsend> updateCrpUrechargeByAutomatic(CrpRecharge crpRecharge, Map<String, Object> map) throws ApiException   {
	if(null==crpRecharge){
	    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.crpRecharge");
	    return null;
	}
	if(!"1".equals(crpRecharge.getRechargeType())){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.","类型错误");
	}
	Map<String, Object>  objectMap= new HashMap<String, Object> ();
	objectMap.put("tenantCode", crpRecharge.getTenantCode());
	objectMap.put("rechargeMoney", crpRecharge.getRechargeMoney());
	objectMap.put("rechargeCode", crpRecharge.getRechargeCode());
	objectMap.put("type", "2");
	this.updateStateByCodeAndModified(objectMap);
	// The record is re-read after the update so the outstanding balance reflects the new values.
	CrpRecharge recharge = getCrpRecharge(crpRecharge.getRechargeId());
	if(null==recharge){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.recharge", "recharge:" + JsonUtil.getNotDefJsonUtil().toJson(crpRecharge));
	}
	CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
	try{
	    BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
	    crpUrechargelistDomain.setRechargeType("1");
	    crpUrechargelistDomain.setUrechargelistDir("0");
	    crpUrechargelistDomain.setRechargeEnd(null);
	    crpUrechargelistDomain.setRechargeStart(null);
	    crpUrechargelistDomain.setRechargeName9(null);
	    crpUrechargelistDomain.setRechargeName10("0");
	    String field = crpRecharge.getTenantCode().concat("-").concat("1-fund_type_one");
	    String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
	    crpUrechargelistDomain.setBankcodeName(cds);
	    crpUrechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney());
	    //总的金额
		if(EmptyUtil.isEmpty(recharge.getRechargeUmoney())){
		    recharge.setRechargeUmoney(BigDecimal.ZERO);
		}
		if(EmptyUtil.isEmpty(recharge.getRechargeBmoney())){
		    recharge.setRechargeBmoney(BigDecimal.ZERO);
		}
		// This provisional total is replaced below by the user-wide outstanding amount.
		crpUrechargelistDomain.setRechargeAllmoney(recharge.getRechargeUmoney().subtract(recharge.getRechargeBmoney()));
	    //标记用于使用
	    crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
	    if(StringUtils.isBlank(crpUrechargelistDomain.getUrechargelistCode())){
		crpUrechargelistDomain.setUrechargelistCode(this.getNo(null, "CrpUrechargelist", "crpUrechargelist", crpUrechargelistDomain.getTenantCode()));
	    }
	    Map<String, Object>  map1= new HashMap<String, Object> ();
	    map1.put("tenantCode", crpRecharge.getTenantCode());
	    map1.put("userinfoCode", crpRecharge.getUserinfoCode());
	    QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(map1);
	    if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeEndToTime.queryResult", JsonUtil.buildNonNullBinder().toJson(map1));
		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.queryResult", "数据错误");
	    }
	    BigDecimal amountArrears=BigDecimal.ZERO;
	    // Sums what the user owes across all summary rows. Null amounts count as zero.
	    for(CrpUrecharge crp:queryResult.getList()){
		if(EmptyUtil.isEmpty(crp.getRechargeUmoney())){
		    crp.setRechargeUmoney(BigDecimal.ZERO);
		}
		if(EmptyUtil.isEmpty(crp.getRechargeBmoney())){
		    crp.setRechargeBmoney(BigDecimal.ZERO);
		}
		amountArrears=amountArrears.add(crp.getRechargeUmoney().subtract(crp.getRechargeBmoney()));
	    }
	    // A credit larger than the total owed is rejected. Example: owed 50 and credit 80 throws.
	    // With owed 80 and credit 50, the new total becomes 30.
	    if(amountArrears.compareTo(crpUrechargelistDomain.getRechargeSmoney())<0){
		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.amountArrears", "amountArrears:" + amountArrears + "rechargeSmoney:" + crpUrechargelistDomain.getRechargeSmoney());
	    }
	    crpUrechargelistDomain.setRechargeAllmoney(amountArrears.subtract(crpUrechargelistDomain.getRechargeSmoney()));
	    crpUrechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getUrechargelistCode());
	    if (MapUtil.isNotEmpty(map)&&!EmptyUtil.isEmpty(map.get("rechargeOpcodeStr"))) {
		crpUrechargelistDomain.setRechargeOpcode(map.get("rechargeOpcodeStr").toString());
	    }
	    // 订单退货出现这个情况
	    if (MapUtil.isNotEmpty(map)&&!EmptyUtil.isEmpty(map.get("refundCode"))) {
		 crpUrechargelistDomain.setRechargeUrl3(map.get("refundCode").toString());
	    }
	}catch(Exception e){
	    e.printStackTrace();
	}
	List<CrpChannelsend> channelsends=crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return channelsends;
    }



    @Override
    public String updateCrpUrechargeByAutomaticVd(List<CrpRecharge> crpRechargeList, Map<String, Object> map) throws ApiException {
	if(ListUtil.isEmpty(crpRechargeList)||MapUtil.isEmpty(map)){
	    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatics.crpRechargeList");
	    return null;
	}
	// The first element supplies the user and tenant for the wallet lookup, so every recharge in
	// the list is expected to belong to the same user.
	CrpRecharge crpRecha = crpRechargeList.get(0);
	// 这个是需要转进去的金额、、、
	BigDecimal rmoney = BigDecimal.ZERO;
	BigDecimal allMoney = BigDecimal.ZERO;
	// 获取这个用户的账户余额、
	VdFaccountInfo vdFaccountInfo = getVd("01", crpRecha.getUserinfoCode(), crpRecha.getTenantCode());
	if(null != vdFaccountInfo && !EmptyUtil.isEmpty(vdFaccountInfo.getFaccountAmount())){
	    logger.error("vdFaccountInfo===", JsonUtil.buildNormalBinder().toJson(vdFaccountInfo));
	    BigDecimal vdMoney = vdFaccountInfo.getFaccountAmount();
	    if(vdMoney.compareTo(BigDecimal.ZERO) == 0){
		logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.vdMoney", "userinfoCode:" + crpRecha.getUserinfoCode());
		return null;
	    }
	    String memberName = "";
	    // 这个是累加钱包的钱、
	    BigDecimal vdCumulaMoney = vdMoney;
	    for(CrpRecharge crpRecharge : crpRechargeList){
		BigDecimal stilMoney = BigDecimal.ZERO;
		// 空金额按零处理
		if(null == crpRecharge.getRechargeUmoney()){
		    crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
		}
		if(null == crpRecharge.getRechargeBmoney()){
		    crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
		}
		// 应该要补的金额
		rmoney = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());
		// Records that owe nothing are skipped and do not reduce the balance.
		if(rmoney.compareTo(BigDecimal.ZERO) <= 0){
		    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVd.rmoney", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
		    continue;
		}
		if(vdCumulaMoney.compareTo(rmoney) >= 0){
		    // 钱够补的
		    vdCumulaMoney = vdCumulaMoney.subtract(rmoney);
		    stilMoney = rmoney;
		}else{
		    // 钱不够补的
		    stilMoney = vdCumulaMoney;
		    vdCumulaMoney = BigDecimal.ZERO;
		}
		// 总共的使用了多少钱
		allMoney = allMoney.add(stilMoney);
		// The amount actually paid overwrites rechargeMoney. The type is set to "1" so that
		// updateCrpUrechargeByAutomatic accepts the record instead of throwing.
		crpRecharge.setRechargeMoney(stilMoney);
		crpRecharge.setRechargeType("1");
		// 调用相加的方法
		updateCrpUrechargeByAutomatic(crpRecharge, null);
		// Only the last processed record's rechargeName2 is passed to the wallet statement.
		memberName = crpRecharge.getRechargeName2();
		if(vdCumulaMoney.compareTo(BigDecimal.ZERO) == 0){
		    logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.crpRecharge", "userinfoCode:" + crpRecharge.getUserinfoCode() + "vdMoney:" + vdCumulaMoney + "allMoney:" + allMoney);
		    break;
		}
	    }
	    // allMoney stays zero when every record was skipped as owing nothing.
	    if(allMoney.compareTo(BigDecimal.ZERO) <= 0){
		logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.allMoney", "userinfoCode:" + crpRecha.getUserinfoCode() + "vdMoney:" + vdCumulaMoney + "allMoney:" + allMoney);
		return null;
	    }
	    // 组建钱包的对账单据
	    String facoun = makeVdFamount(allMoney, vdFaccountInfo, memberName, map);
	    if(!"success".equals(facoun)){
		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.facoun");
		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.channelMap", "账户信息异常");
	    }
	    return "success";
	}else{
	    logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.vdFaccountInfo", "userinfoCode:" + crpRecha.getUserinfoCode() + "vdFaccountInfo:" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo));
	    return null;
	}
    }


}
