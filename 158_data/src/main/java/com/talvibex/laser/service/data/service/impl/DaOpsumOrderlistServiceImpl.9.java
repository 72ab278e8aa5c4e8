package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.common.ConditionFactory;
import com.talvibex.laser.service.data.common.SQLCondition;
import com.talvibex.laser.service.data.domain.AllDataDomain;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class DaOpsumOrderlistServiceImpl  extends BaseServiceImpl implements DaOpsumOrderlistService {
	
	@Autowired
	private DaStoreSellService storeSellService;

	@Override
	public QueryResult<AllDataDomain> queryReportStatistics(Map<String,Object> map) throws ApiException {
		AllDataDomain ad = new AllDataDomain();
		QueryResult<AllDataDomain> supQueryResult = new QueryResult<>();
		logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics", "=====================================首页统计查询 按类型====================================");
		logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics", JsonUtil.buildNormalBinder().toJson(map));
		if(null==map.get("tenantCode")){
			ad.setErrorMsg("参数 tenantCode (租户)为null");
			return supQueryResult;
		}
		String conStr = null;
		if(null==map.get("startDate")){
			if(null==map.get("type")){
				ad.setErrorMsg("参数type （时间类型）为null");
				return supQueryResult;
			}
			// 获取时间类型
			int type = Integer.valueOf(map.get("type").toString());
			// type 为 -1 时不加时间条件
			if (type != -1) {
				// 获取条件
				SQLCondition condition = ConditionFactory.getCondition(type);
				conStr = condition.getConditionStr("STORE_SELL_DATE");
			}
		}else{
			// 开始日期
			String startDateStr = map.get("startDate").toString();
			logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics.startDateStr", startDateStr);
			// 转义引号和反斜杠，防止拼接进 SQL 时被注入
			startDateStr = startDateStr.replace("\\", "\\\\").replace("'", "''");
			if(null!=map.get("endDate")){
				// 结束日期
				String endDate = map.get("endDate").toString().replace("\\", "\\\\").replace("'", "''");
				// 获取查询条件
				conStr = "STORE_SELL_DATE >= '"+startDateStr+"' AND STORE_SELL_DATE <= '"+endDate+"'";
			}else{
				// 获取查询条件
				conStr ="date_format(STORE_SELL_DATE,'%Y-%m')='"+startDateStr+"'";
			}
		}
		logger.error("da.DaOpsumOrderlistServiceImpl.queryReportStatistics.conStr", conStr);
		// 获取租户编码
		String tenantCode = map.get("tenantCode").toString();
		String memberCode = null==map.get("memberCode")?null:map.get("memberCode").toString();
		// 订货单量，收款总额，赠送总额，折扣总额等
		Map<String, Object> storeStatistics = storeSellService.sumOrderStoreCount(tenantCode,conStr,memberCode);
		logger.error("==========================", JsonUtil.buildNormalBinder().toJson(storeStatistics));
		if(null==storeStatistics){
			ad.setErrorMsg("查询出错!!!");
			return supQueryResult;
		}
		// 订货总单量
		BigDecimal orderCount = new BigDecimal(0);
		if(storeStatistics.get("orderCount")!=null){
			orderCount = (BigDecimal) storeStatistics.get("orderCount");
		}
		// 收款总额
		BigDecimal collections = new BigDecimal(0);
		if(storeStatistics.get("collections")!=null){
			collections = (BigDecimal) storeStatistics.get("collections");
		}
		// 赠送总额
		BigDecimal giv = new BigDecimal(0);
		if(storeStatistics.get("giv")!=null){
			giv = (BigDecimal) storeStatistics.get("giv");
		}
		// 折扣总额
		BigDecimal discount = new BigDecimal(0);
		if(storeStatistics.get("discount")!=null){
			discount = (BigDecimal) storeStatistics.get("discount");
		}
		// 单票成交 = 总收款金额 / 订货单量
		BigDecimal perTicketSales = new BigDecimal(0);
		if(orderCount.compareTo(new BigDecimal(0))!=0){
			perTicketSales = collections.divide(orderCount, 2);
		}
		// 供货单量
		BigDecimal bpOrderCount = new BigDecimal(0);
		if(storeStatistics.get("bpOrderCount")!=null){
			bpOrderCount = (BigDecimal) storeStatistics.get("bpOrderCount");
		}
		// 非供货单量
		BigDecimal notBPOrderCount = new BigDecimal(0);
		if(storeStatistics.get("notBPOrderCount")!=null){
			notBPOrderCount = (BigDecimal) storeStatistics.get("notBPOrderCount");
		}
		// 供货客户数
		Map<String, Object> bpCountMap = storeSellService.sumBPStoreSellCount(tenantCode,conStr);
		BigDecimal bpCount = new BigDecimal(0);
		if(null!=bpCountMap.get("valueCount")){
			bpCount = new BigDecimal(bpCountMap.get("valueCount").toString());
		}
		// 非供货总客户
		Map<String, Object> notBPCountMap = storeSellService.sumNotBPStoreSellCount(tenantCode,conStr);
		BigDecimal notBPCount = new BigDecimal(0);
		if(null!=notBPCountMap.get("valueCount")){
			notBPCount = new BigDecimal(notBPCountMap.get("valueCount").toString());
		}
		// 回头总客户数
		Map<String, Object> orderAgainStoreMap = storeSellService.sumOrderAgainStoreCount(tenantCode,conStr);
		BigDecimal orderAgainStore = new BigDecimal(0);
		if(null!=orderAgainStoreMap.get("valueCount")){
			orderAgainStore = new BigDecimal(orderAgainStoreMap.get("valueCount").toString());
		}
		// 供货回头客户数
		Map<String, Object> bpOrderAgainStoreMap = storeSellService.sumBPOrderAgainStoreCount(tenantCode,conStr);
		BigDecimal bpOrderAgainStore = new BigDecimal(0);
		if(null!=bpOrderAgainStoreMap.get("valueCount")){
			bpOrderAgainStore = new BigDecimal(bpOrderAgainStoreMap.get("valueCount").toString());
		}
		// 非供货回头客户数
		Map<String, Object> notBPOrderAgainStoreMap = storeSellService.sumNotBPOrderAgainStoreCount(tenantCode,conStr);
		BigDecimal notBPOrderAgainStore = new BigDecimal(0);
		if(null!=notBPOrderAgainStoreMap.get("valueCount")){
			notBPOrderAgainStore = new BigDecimal(notBPOrderAgainStoreMap.get("valueCount").toString());
		}
		// 供货折扣总额
		Map<String, Object> bpDiscountMoneyMap = storeSellService.sumBpDiscountMoney(tenantCode,conStr);
		logger.error("====bpDiscountMoneyMap=====", JsonUtil.buildNonNullBinder().toJson(bpDiscountMoneyMap));
		BigDecimal bpDiscountMoney = null;
		if(MapUtil.isEmpty(bpDiscountMoneyMap)){
			bpDiscountMoney = new BigDecimal(0);
		}else{
			if(null!=bpDiscountMoneyMap.get("valueCount")){
				bpDiscountMoney = (BigDecimal) bpDiscountMoneyMap.get("valueCount");
			}
		}
		// 非供货折扣总额
		Map<String, Object> notBPDiscountMoneyMap = storeSellService.sumNotBpDiscountMoney(tenantCode,conStr);
		BigDecimal notBPDiscountMoney = null;
		if(MapUtil.isEmpty(notBPDiscountMoneyMap)){
			notBPDiscountMoney = new BigDecimal(0);
		}else{
			if(null!=notBPDiscountMoneyMap.get("valueCount")){
				notBPDiscountMoney = (BigDecimal) notBPDiscountMoneyMap.get("valueCount");
			}
		}
		// 供货实际成交总额
		Map<String, Object> bpActualContractMoneyMap = storeSellService.sumBPActualContractMoney(tenantCode,conStr);
		BigDecimal bpActualContractMoney = null;
		if(MapUtil.isEmpty(bpActualContractMoneyMap)){
			bpActualContractMoney = new BigDecimal(0);
		}else{
			if(null!=bpActualContractMoneyMap.get("valueCount")){
				bpActualContractMoney = (BigDecimal) bpActualContractMoneyMap.get("valueCount");
			}
		}
		// 非供货实际成交总额
		Map<String, Object> notBPActualContractMoneyMap = storeSellService.sumNotBPActualContractMoney(tenantCode,conStr);
		BigDecimal notBPActualContractMoney = null;
		if(MapUtil.isEmpty(notBPActualContractMoneyMap)){
			notBPActualContractMoney = new BigDecimal(0);
		}else{
			if(null!=notBPActualContractMoneyMap.get("valueCount")){
				notBPActualContractMoney = (BigDecimal) notBPActualContractMoneyMap.get("valueCount");
			}
		}
		// 品购赠送总额
		Map<String, Object> pGGivMap = storeSellService.sumGiv(tenantCode, conStr, 1);
		BigDecimal pGGiv = new BigDecimal(0);
		if(MapUtil.isNotEmpty(pGGivMap)&&null!=pGGivMap.get("valueCount")){
			pGGiv = (BigDecimal)pGGivMap.get("valueCount");
		}
		// 非品购赠送总额
		Map<String, Object> nonPGGivMap = storeSellService.sumGiv(tenantCode, conStr, 0);
		BigDecimal nonPgGiv = new BigDecimal(0);
		if(MapUtil.isNotEmpty(nonPGGivMap)&&null!=nonPGGivMap.get("valueCount")){
			nonPgGiv = (BigDecimal)nonPGGivMap.get("valueCount");
		}
		// 销售总店铺
		List<DaStoreSell> storeList = storeSellService.selectMemberBCodeList(tenantCode,conStr);
		ad.setOrderStoreAll(null==storeList?new BigDecimal(0):new BigDecimal(storeList.size()));
		ad.setOrderNumAll(orderCount);
		ad.setActualContractMoneyAll(collections);
		ad.setDiscountMoneyAll(discount);
		// 供货总订单量
		ad.setOrderNumSup(bpOrderCount);
		// 非供货总订单量
		ad.setOrderNumNotSup(notBPOrderCount);
		// 供货客户数
		ad.setOrderStoreSup(bpCount);
		// 非供货客户数
		ad.setOrderStoreNotSup(notBPCount);
		// 总回头客户数
		ad.setBackStoreAll(orderAgainStore);
		// 供货回头客户数
		ad.setBackStoreSup(bpOrderAgainStore);
		// 非供货回头客户数
		ad.setBackStoreNotSup(notBPOrderAgainStore);
		// 供货折扣总额
		ad.setDiscountMoneySup(bpDiscountMoney);
		// 非供货折扣总额
		ad.setDiscountMoneyNotSup(notBPDiscountMoney);
		// 供货实际成交总额
		ad.setActualContractMoneySup(bpActualContractMoney);
		// 非供货实际成交总额
		ad.setActualContractMoneyNotSup(notBPActualContractMoney);
		// 赠送总额
		ad.setAllGiv(giv);
		// 品购赠送总额
		ad.setPgGiv(pGGiv);
		// 非品购赠送总额
		ad.setNonPgGiv(nonPgGiv);
		// 合同总额
		ad.setContractMoneyAll(ad.getActualContractMoneyAll().add(ad.getDiscountMoneyAll()));
		// 供货合同总额
		ad.setContractMoneySup(ad.getActualContractMoneySup().add(ad.getDiscountMoneySup()));
		// 非供货合同总额
		ad.setContractMoneyNotSup(ad.getActualContractMoneyNotSup().add(ad.getDiscountMoneyNotSup()));
		logger.error("========:==ad====", JsonUtil.buildNonNullBinder().toJson(ad));
		// 客户平均成交价格
		ad.setAveCustomerPrice(ad.getOrderNumAll().compareTo(BigDecimal.ZERO)==0?ad.getContractMoneyAll():ad.getContractMoneyAll().divide(ad.getOrderNumAll(),2,BigDecimal.ROUND_HALF_UP));
		// 供货客户平均成交价格
		ad.setAveBPCustomerPrice(ad.getOrderNumSup().compareTo(BigDecimal.ZERO)==0?ad.getContractMoneySup():ad.getContractMoneySup().divide(ad.getOrderNumSup(),2,BigDecimal.ROUND_HALF_UP));
		// 非供货客户平均成交价格
		ad.setAveNotBPCustomerPrice(ad.getOrderNumNotSup().compareTo(BigDecimal.ZERO)==0?ad.getContractMoneyNotSup():ad.getContractMoneyNotSup().divide(ad.getOrderNumNotSup(),2,BigDecimal.ROUND_HALF_UP));
		// 铺货单元平均数
		BigDecimal storeUnit = new BigDecimal(0);
		if(ad.getAllGiv().doubleValue()>0&&ad.getOrderNumAll().doubleValue()>0){
			storeUnit = ad.getAllGiv().divide(ad.getOrderNumAll(),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setStorefront(storeUnit);
		// 供货铺货单元平均数
		BigDecimal pgStoreUnit = new BigDecimal(0);
		if(ad.getPgGiv().doubleValue()>0&&ad.getOrderNumSup().doubleValue()>0){
			pgStoreUnit = ad.getPgGiv().divide(ad.getOrderNumSup(),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgStorefront(pgStoreUnit);
		// 非供货铺货单元平均数
		BigDecimal nonPgStoreUnit = new BigDecimal(0);
		if(ad.getNonPgGiv().doubleValue()>0&&ad.getOrderNumNotSup().doubleValue()>0){
			nonPgStoreUnit = ad.getNonPgGiv().divide(ad.getOrderNumNotSup(),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonPgStoreFront(nonPgStoreUnit);
		// 店铺综合覆盖系数
		BigDecimal distribution = new BigDecimal(0);
		if(storeUnit.doubleValue()>0){
			distribution = storeUnit.divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setRetailStoreCount(distribution.intValue());
		// 品购店铺覆盖系数
		BigDecimal pgDistribution = new BigDecimal(0);
		if(pgStoreUnit.doubleValue()>0){
			pgDistribution = pgStoreUnit.divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgRetailStoreCount(pgDistribution.intValue());
		// 非品购店铺覆盖系数
		BigDecimal nonPgDistribution = new BigDecimal(0);
		if(nonPgStoreUnit.doubleValue()>0){
			nonPgDistribution = nonPgStoreUnit.divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonGpRetailStoreCount(nonPgDistribution.intValue());
		List<AllDataDomain> list = new ArrayList<>();
		list.add(ad);
		supQueryResult.setList(list);
		logger.error("========:==supQueryResult====", JsonUtil.buildNonNullBinder().toJson(supQueryResult));
		return supQueryResult;
	}
}
