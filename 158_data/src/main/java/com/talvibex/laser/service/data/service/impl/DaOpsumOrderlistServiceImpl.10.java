package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.AllDataDomain;
import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaStatisticsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Service implementation that builds the master statistics summary: store,
 * order, discount, sales and purchase figures for the selected period and
 * tenant.
 */
public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {

	@Autowired
	private DaStatisticsService statisticsService;

	/**
	 * 统计总表查询
	 */
	@Override
	public QueryResult<AllDataDomain> queryMasterStatistics(Map<String, Object> map) throws ApiException {
		logger.error("da.DaOpsumOrderlistServiceImpl.queryMasterStatistics",
				"=====================================统计总表====================================");
		logger.error("da.DaOpsumOrderlistServiceImpl.queryMasterStatistics", JsonUtil.buildNormalBinder().toJson(map));
		String startTime = null == map.get("startTime") ? null : map.get("startTime").toString();
		String endTime = null == map.get("endTime") ? null : map.get("endTime").toString();
		String category = null == map.get("category") ? null : map.get("category").toString();
		String brand = null == map.get("brand") ? null : map.get("brand").toString();
		String memberCcode = null == map.get("memberCcode") ? null : map.get("memberCcode").toString();
		String dsr = null == map.get("dsr") ? null : map.get("dsr").toString();
		String bType = null == map.get("memberBtypeCode") ? null : map.get("memberBtypeCode").toString();

		// One Date is shared so that both defaulted bounds carry the same instant, giving a
		// same-month range and a month span of 1.
		Date date = new Date();
		if (null == startTime) {// 当时间没有的时候，默认为当前时间
			try {
				startTime = DateUtils.parseDateToString(date, "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (null == endTime) {// 当时间没有的时候，默认为当前时间
			try {
				endTime = DateUtils.parseDateToString(date, "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// tenantCode is the only required key: a missing value throws NullPointerException here,
		// while every other filter may be null and is passed on as null.
		String tenantCode = map.get("tenantCode").toString();
		String memberCode = null == map.get("memberCode") ? null : map.get("memberCode").toString();
		AllDataDomain ad = new AllDataDomain();
		QueryResult<AllDataDomain> supQueryResult = new QueryResult<>();
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("category", category);
		param.put("brand", brand);
		param.put("memberCcode", memberCcode);
		param.put("dsr", dsr);
		param.put("startTime", startTime);
		param.put("endTime", endTime);
		param.put("memberCode", memberCode);
		param.put("memberBtypeCode", bType);
		// The second argument selects the subset: null for all members, 1 and 0 for the two
		// partitions; the same filter map is reused for every query so all figures cover one
		// period and scope.
		DaStatistics ds = statisticsService.queryMasterStatistics(param, null); // 全部
		DaStatistics pgDS = statisticsService.queryMasterStatistics(param, 1); // 非全代
		DaStatistics nonPgDS = statisticsService.queryMasterStatistics(param, 0);// 全代
		int sc = statisticsService.queryStoreCount(param, null);
		ad.setOrderStoreAll(new BigDecimal(sc));// 享有门店
		int sbc = statisticsService.queryBackStoreCount(param, null);
		ad.setBackStoreAll(new BigDecimal(sbc));// 反馈门店
		int oc = statisticsService.queryOrderCount(param, null);
		ad.setOrderNumAll(new BigDecimal(oc));// 订单量

		/* 非全代信息 */
		int pgSC = statisticsService.queryStoreCount(param, 1);
		ad.setOrderStoreSup(new BigDecimal(pgSC));// 非全代享有门店
		int pgSBC = statisticsService.queryBackStoreCount(param, 1);
		ad.setBackStoreSup(new BigDecimal(pgSBC));// 非全代反馈门店
		int pgOC = statisticsService.queryOrderCount(param, 1);
		ad.setOrderNumSup(new BigDecimal(pgOC));// 非全代订单量

		/* 全代信息 */
		int nonPgSC = statisticsService.queryStoreCount(param, 0);
		ad.setOrderStoreNotSup(new BigDecimal(nonPgSC));// 全代享有门店
		int nonPgSBC = statisticsService.queryBackStoreCount(param, 0);
		ad.setBackStoreNotSup(new BigDecimal(nonPgSBC));// 全代反馈门店
		int nonPgOC = statisticsService.queryOrderCount(param, 0);
		ad.setOrderNumNotSup(new BigDecimal(nonPgOC));// 全代订单量

		// 全部贴息总额
		BigDecimal discount = new BigDecimal(0);
		// A null summary or a null field is reported as 0, so every money total on the result is
		// non-null.
		if (null != ds && null != ds.getDiscountCount()) {
			discount = ds.getDiscountCount();
		}
		ad.setDiscountMoneyAll(discount);// 全部贴息总额
		// 全代贴息总额
		BigDecimal pgDiscount = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getDiscountCount()) {
			pgDiscount = pgDS.getDiscountCount();
		}
		ad.setDiscountMoneySup(pgDiscount);
		// 非全代贴息总额
		BigDecimal nonPgDiscount = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getDiscountCount()) {
			nonPgDiscount = nonPgDS.getDiscountCount();
		}
		ad.setDiscountMoneyNotSup(nonPgDiscount);// 非全代贴息总额
		// 全部销售总额
		BigDecimal orderSumOfMoney = new BigDecimal(0);
		if (null != ds && null != ds.getSellingPrice()) {
			orderSumOfMoney = ds.getSellingPrice();
		}
		ad.setContractMoneyAll(orderSumOfMoney);// 全部销售总额
		// 全代销售总额
		BigDecimal pgOrderSumOfMoney = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getSellingPrice()) {
			pgOrderSumOfMoney = pgDS.getSellingPrice();
		}
		ad.setContractMoneySup(pgOrderSumOfMoney);// 全代销售总额
		// 非全代销售总额
		BigDecimal nonPgOrderSumOfMoney = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getSellingPrice()) {
			nonPgOrderSumOfMoney = nonPgDS.getSellingPrice();
		}
		ad.setContractMoneyNotSup(nonPgOrderSumOfMoney);// 非全代销售总额
		// 进货总额
		// 全部进货总额
		BigDecimal giv = new BigDecimal(0);
		if (null != ds && null != ds.getGoodsCost()) {
			giv = ds.getGoodsCost();
		}
		ad.setAllGiv(giv);
		// 全代进货总额
		BigDecimal pgGiv = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getGoodsCost()) {
			pgGiv = pgDS.getGoodsCost();
		}
		ad.setPgGiv(pgGiv);
		// 非全代进货总额
		BigDecimal nonPgGiv = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getGoodsCost()) {
			nonPgGiv = nonPgDS.getGoodsCost();
		}
		ad.setNonPgGiv(nonPgGiv);

		// 回款总额
		// 全部回款总额
		BigDecimal ss = new BigDecimal(0);
		if (null != ds && null != ds.getPaidIn()) {
			ss = ds.getPaidIn();
		}
		ad.setActualContractMoneyAll(ss);
		// 全代回款总额
		BigDecimal pgSs = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getPaidIn()) {
			pgSs = pgDS.getPaidIn();
		}
		ad.setActualContractMoneySup(pgSs);
		// 非全代回款总额
		BigDecimal nonPgSs = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getPaidIn()) {
			nonPgSs = nonPgDS.getPaidIn();
		}
		ad.setActualContractMoneyNotSup(nonPgSs);
		// Defaults to 1 so the per-month division below still has a non-zero divisor if date
		// parsing fails.
		int months = 1;
		try {
			months = getMonthSpace(startTime, endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		} // 时间查询维度相差月

		// 全部存销比
		BigDecimal storeUnit = new BigDecimal(0);
		if (null != ds && null != ds.getGoodsCost() && ds.getGoodsCost().doubleValue() > 0) {
			// The guard checks only goods cost, not the order count: a positive cost with oc == 0
			// makes divide throw ArithmeticException. Example: cost 1000 over 3 orders gives
			// 333.33.
			storeUnit = ds.getGoodsCost().divide(new BigDecimal(oc), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setStorefront(storeUnit);

		// 全代存销比
		BigDecimal pgStoreUnit = new BigDecimal(0);
		if (null != pgDS && null != pgDS.getGoodsCost() && pgDS.getGoodsCost().doubleValue() > 0) {
			pgStoreUnit = pgDS.getGoodsCost().divide(new BigDecimal(pgOC), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgStorefront(pgStoreUnit);

		// 非全代存销比
		BigDecimal nonPgStoreUnit = new BigDecimal(0);
		if (null != nonPgDS && null != nonPgDS.getGoodsCost() && nonPgDS.getGoodsCost().doubleValue() > 0) {
			nonPgStoreUnit = nonPgDS.getGoodsCost().divide(new BigDecimal(nonPgOC), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonPgStoreFront(nonPgStoreUnit);

		// 全部月覆盖门店 = 存销比 / 相差月数
		BigDecimal distribution = new BigDecimal(0);
		if (storeUnit.doubleValue() > 0) {
			// Per-month figure = ratio / months, kept to 2 decimals, then truncated by intValue:
			// 333.33 over 2 months gives 166.67, stored as 166.
			distribution = storeUnit.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
		}
		// Unlike the money fields, these counts are stored as whole numbers, dropping the
		// fraction.
		ad.setRetailStoreCount(distribution.intValue());

		// 全代月覆盖门店
		BigDecimal pgDistribution = new BigDecimal(0);
		if (pgStoreUnit.doubleValue() > 0) {
			pgDistribution = pgStoreUnit.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setPgRetailStoreCount(pgDistribution.intValue());

		// 非全代月覆盖门店
		BigDecimal nonPgDistribution = new BigDecimal(0);
		if (nonPgStoreUnit.doubleValue() > 0) {
			nonPgDistribution = nonPgStoreUnit.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
		}
		ad.setNonGpRetailStoreCount(nonPgDistribution.intValue());
		logger.error("========:==数据总表====", JsonUtil.buildNonNullBinder().toJson(ad));
		// With zero orders the average falls back to the total itself instead of dividing; with 5
		// orders and 1000 total it is 200.00.
		ad.setAveCustomerPrice(
				ad.getOrderNumAll().compareTo(BigDecimal.ZERO) == 0 ? ad.getContractMoneyAll() : ad.getContractMoneyAll().divide(ad.getOrderNumAll(), 2, BigDecimal.ROUND_HALF_UP));
		ad.setAveBPCustomerPrice(
				ad.getOrderNumSup().compareTo(BigDecimal.ZERO) == 0 ? ad.getContractMoneySup() : ad.getContractMoneySup().divide(ad.getOrderNumSup(), 2, BigDecimal.ROUND_HALF_UP));
		ad.setAveNotBPCustomerPrice(ad.getOrderNumNotSup().compareTo(BigDecimal.ZERO) == 0 ? ad.getContractMoneyNotSup()
				: ad.getContractMoneyNotSup().divide(ad.getOrderNumNotSup(), 2, BigDecimal.ROUND_HALF_UP));

		// The result always holds exactly one summary row.
		List<AllDataDomain> list = new ArrayList<>();
		list.add(ad);
		supQueryResult.setList(list);
		return supQueryResult;
	}

	/**
	 * Number of months between two dates (at least 1; 1 when either is null).
	 */
	private static int getMonthSpace(String date1, String date2) throws ParseException {
		System.out.println("========:==数据总表==== 时间换算：" + date1 + "  date2= " + date2);
		if (null == date1 || null == date2) {
			return 1;
		}
		// Only the leading yyyy-MM-dd is parsed; the time part of "yyyy-MM-dd HH:mm:ss" strings is
		// ignored by SimpleDateFormat.parse, which stops once the pattern is matched.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int result = 0;

		Calendar cal1 = new GregorianCalendar();
		cal1.setTime(sdf.parse(date1));

		Calendar cal2 = new GregorianCalendar();
		cal2.setTime(sdf.parse(date2));

		// Only year and month fields count, days are ignored: 2024-01-31 to 2024-02-01 gives 1,
		// and 2024-01-05 to 2024-03-20 gives 2. Order of the dates does not matter because of the
		// abs below.
		result = (cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR)) * 12 + cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH);
		// Same-month ranges map to 1 so callers can always divide by the result without a zero
		// check.
		return result == 0 ? 1 : Math.abs(result);

	}

	public static void main(String[] args) {

	}

}
