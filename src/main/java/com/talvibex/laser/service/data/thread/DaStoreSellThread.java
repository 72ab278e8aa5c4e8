/*
 * Records one dispatched order in the store's daily sales row, then marks the order's log entry as
 * processed. run first sums the order's goods lines into an amount, a discount and a supply
 * amount, each also split between cleaning and non-cleaning goods, and flags which kinds occur.
 * Under a process-wide lock it then looks up the tenant's row for the store code and today's date.
 * It adds one order and those totals to that row, or creates the row from them. Last, it reloads
 * the order log by tenant and contract bill code and clears its status flag.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.DaStoreSellDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店销售统计
 * 门店销售统计明细参数含义如下
 *           1） storeSellNum = 销售笔数（订单数量）
 *           2） storeSellNum1 = 销售（合计）金额
 *           3） storeSellNum2 = 优惠金额
 *           4） storeSellNum3 = 供货金额
 *           5） storeSellNum4 = 含保洁商品的订单数量
 *           6） storeSellNum5 = 含非保洁商品的订单数量
 *           7） storeSellNum6 = 保洁商品优惠
 *           8） storeSellNum7 = 非保洁商品优惠
 *           9） storeSellNum8 = 保洁商品（合计）金额
 *           10）storeSellNum9 = 非保洁商品（合计）金额
 */
public class DaStoreSellThread implements Runnable {

	private final DaStoreSellService service;

	private final SgSendgoodsReDomain sendGoodsReDomain;

	private final DaOrderLogService orderLogService;

	/**
	 * Supplies only the contract bill code used to find the log entry at the end of run, so it
	 * must be non-null.
	 */
	private DaOrderLogDomain orderLogDomain;

	protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

	/**
	 * Being static, this one monitor is shared by every instance in the JVM and guards the lookup
	 * together with the save or update that follows it.
	 */
	private static final Object STORE_SELL_LOCK = new Object();

	public DaStoreSellThread(DaStoreSellService service, SgSendgoodsReDomain sendGoodsReDomain, DaOrderLogService orderLogService, DaOrderLogDomain orderLogDomain) {
		super();
		this.service = service;
		this.sendGoodsReDomain = sendGoodsReDomain;
		this.orderLogService = orderLogService;
		this.orderLogDomain = orderLogDomain;
	}

	public void run() {

		logger.error("=======================门店销售统计=================");

		List<SgSendgoodsGoodsDomain> goodsList = sendGoodsReDomain.getSgSendgoodsGoodsDomainList();

		// All totals start at zero, so an order with no counted lines still adds one to the order
		// count, with zero amounts.
		BigDecimal sh = new BigDecimal(0); // 合计
		BigDecimal yh = new BigDecimal(0); // 优惠
		BigDecimal giv = new BigDecimal(0); // 供货金额

		BigDecimal bpYh = new BigDecimal(0); // 保洁优惠
		BigDecimal notBPYh= new BigDecimal(0); // 非保洁优惠
		BigDecimal bpSH = new BigDecimal(0); // 保洁合计
		BigDecimal notBPSH= new BigDecimal(0); // 非保洁合计
		BigDecimal pgGiv = new BigDecimal(0);
		BigDecimal nonPgGiv = new BigDecimal(0);

		boolean isBPHave = false;
		boolean notBPHave = false;

		for (SgSendgoodsGoodsDomain goods : goodsList) {
			// A line is skipped only when its goods property is "5" and its data state is 0.
			// getGoodsPro must return non-null for the equals call.
			if (! goods.getGoodsPro().equals("5") || goods.getDataState() != 0) {

				// Line amounts are summed as stored, with no quantity factor.
				if (null != goods.getContractGoodsMoney()) sh = sh.add(goods.getContractGoodsMoney()); // 合计

				// The overall discount, like the cleaning and non-cleaning split below, skips lines
				// where either amount is null.
				if (goods.getContractGoodsInmoney() != null && null != goods.getContractGoodsMoney()) {
					// The per-line discount is received amount minus amount; 100 and 90 add 10.
					yh = yh.add(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney())); // 优惠
				}
				if (goods.getPricesetBaseprice() != null) {
					giv = giv.add(goods.getPricesetBaseprice()); // 供货金额
				}

				// goodsProperty1 为整数：0 为非保洁商品，其余为保洁商品
				String isPdStr = goods.getGoodsProperty1();

				// Null, empty or non-integer values keep this default, so "0" counts as
				// non-cleaning while "2" or "abc" count as cleaning.
				BigDecimal isPd = new BigDecimal(1); // 默认为 1，按保洁商品处理

				if (null != isPdStr && (!isPdStr.equals("")) && Tool.isInteger(isPdStr)) {
					isPd = new BigDecimal(isPdStr);
				}

				// compareTo tests for numeric zero regardless of scale.
				if (isPd.compareTo(BigDecimal.ZERO) == 0) {
					// The flags record presence only, so an order with several non-cleaning lines
					// still adds one to the non-cleaning order count.
					notBPHave = true; // 不保洁商品有
					if (goods.getContractGoodsInmoney() != null && null != goods.getContractGoodsMoney()) notBPYh = notBPYh.add(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney()));
					if (null != goods.getContractGoodsMoney()) notBPSH = notBPSH.add(goods.getContractGoodsMoney());
					if (goods.getPricesetBaseprice() != null) {
						nonPgGiv = nonPgGiv.add(goods.getPricesetBaseprice());
					}
					logger.error("==========非保洁=========","notBPSH=" + JsonUtil.buildNormalBinder().toJson(notBPSH) + "   notBPYh=" +JsonUtil.buildNormalBinder().toJson(notBPYh));
				} else {
					isBPHave = true; // 保洁商品有
					if (goods.getContractGoodsInmoney() != null && null != goods.getContractGoodsMoney()) bpYh = bpYh.add(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney()));
					if (null != goods.getContractGoodsMoney()) bpSH = bpSH.add(goods.getContractGoodsMoney());
					if (goods.getPricesetBaseprice() != null) {
						pgGiv = pgGiv.add(goods.getPricesetBaseprice());
					}
					logger.error("==========保洁=========","bpSH=" + JsonUtil.buildNormalBinder().toJson(bpSH) + "   bpYh=" +JsonUtil.buildNormalBinder().toJson(bpYh));
				}
			}
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", sendGoodsReDomain.getTenantCode());
		params.put("memberBcode", sendGoodsReDomain.getMemberBcode());
		// The row key is tenant, store code and today's date as yyyy-MM-dd. The line totals above
		// are computed before the lock is taken.
		params.put("storeSellDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));

		synchronized (STORE_SELL_LOCK) {
		// The read and the write stay under one lock, so two orders for the same store and day
		// cannot both miss the row and save twice, or overwrite each other's increments.
		QueryResult<DaStoreSell> result = service.queryStoreSellPage(params);

		Date date = new Date();

		DaStoreSell dss = null;

		// Only the first row is used; a null result or an empty list leads to the insert branch.
		if (null != result) {
			List<DaStoreSell> list = result.getList();
			if (list.size() > 0) {
				dss = list.get(0);
			}
		}

		logger.error("====门店商品统计 数据库返回数据=====" + JsonUtil.buildNormalBinder().toJson(dss));

		// 存在
		DaStoreSellDomain dsd = new DaStoreSellDomain();

		if (null != dss) {

			try {
				// If the copy throws, the stack trace is printed and the update still runs with
				// whatever was copied.
				BeanUtils.copyAllPropertys(dsd, dss);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each run counts as one order. The order count, the three totals and the two kind
			// counters are added to directly, so they must be non-null in the stored row, while
			// fields 6 to 9 and the supply splits tolerate null.
			dsd.setStoreSellNum(dss.getStoreSellNum().add(new BigDecimal(1))); // 门店商品统计1 销售笔数
			dsd.setStoreSellNum1(dss.getStoreSellNum1().add(sh)); // 门店商品统计2 销售（合计）金额
			dsd.setStoreSellNum2(dss.getStoreSellNum2().add(yh)); // 优惠金额
			dsd.setStoreSellNum3(dss.getStoreSellNum3().add(giv)); // 供货金额
			// When a flag is false, the copied counter is kept unchanged.
			if (isBPHave) {
				dsd.setStoreSellNum4(dss.getStoreSellNum4().add(new BigDecimal(1))); // 含保洁商品的订单数量
			}

			if (notBPHave) {
				dsd.setStoreSellNum5(dss.getStoreSellNum5().add(new BigDecimal(1))); // 含非保洁商品的订单数量
			}

			logger.error("=====================================106==================================");
			logger.error("====门店商品统计===== dss.getStoreSellNum6()" + JsonUtil.buildNormalBinder().toJson(dss));
			logger.error("====门店商品统计===== dss.getStoreSellNum6()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum6()));

			// When the stored value is null, the field is written as this order's amount alone.
			// The same applies to fields 7, 8, 9 and the supply splits.
			dsd.setStoreSellNum6(dss.getStoreSellNum6() == null ? bpYh : dss.getStoreSellNum6().add(bpYh)); // 保洁商品优惠

			logger.error("====门店商品统计===== dss.getStoreSellNum7()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum7()));
			dsd.setStoreSellNum7(dss.getStoreSellNum7() == null ? notBPYh : dss.getStoreSellNum7().add(notBPYh)); // 非保洁商品优惠

			logger.error("====门店商品统计===== dss.getStoreSellNum8()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum8()));
			dsd.setStoreSellNum8(dss.getStoreSellNum8() == null ? bpSH : dss.getStoreSellNum8().add(bpSH)); // 保洁商品（合计）金额

			logger.error("====门店商品统计===== dss.getStoreSellNum9()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum9()));
			dsd.setStoreSellNum9(dss.getStoreSellNum9() == null ? notBPSH : dss.getStoreSellNum9().add(notBPSH)); // 非保洁商品（合计）金额

			logger.error("=========dsd.update======", JsonUtil.buildNonNullBinder().toJson(dsd));

			// The supply amount is split by cleaning (pgGiv) and non-cleaning (nonPgGiv) lines,
			// using the same classification as the discounts.
			dsd.setPgGiv(dss.getPgGiv() == null ? pgGiv : dss.getPgGiv().add(pgGiv));
			dsd.setNonPgGiv(dss.getNonPgGiv() == null ? nonPgGiv : dss.getNonPgGiv().add(nonPgGiv));

			service.updateStoreSell(dsd);

		// 不存在
		} else {

			dsd.setMemberCode(sendGoodsReDomain.getMemberCode());
			dsd.setMemberName(sendGoodsReDomain.getMemberName());
			dsd.setMemberBcode(sendGoodsReDomain.getMemberBcode());
			dsd.setMemberBname(sendGoodsReDomain.getMemberBname());

			dsd.setStoreSellDate(date); // 门店商品统计5	日期
			dsd.setStoreSellType("STORE_GOODS_STATISTICS"); // 门店商品统计6	记录类型
			dsd.setStoreSellName("门店商品统计"); // 门店商品统计7	记录名称
			// A new row starts at one order, and the two kind counters start at 1 or 0 according
			// to the flags.
			dsd.setStoreSellNum(new BigDecimal(1));
			dsd.setStoreSellNum1(sh);
			dsd.setStoreSellNum2(yh);
			dsd.setStoreSellNum3(giv);

			if (isBPHave) {
				dsd.setStoreSellNum4(new BigDecimal(1));
			} else {
				dsd.setStoreSellNum4(new BigDecimal(0));
			}

			if (notBPHave) {
				dsd.setStoreSellNum5(new BigDecimal(1));
			} else {
				dsd.setStoreSellNum5(new BigDecimal(0));
			}

			dsd.setStoreSellNum6(bpYh);
			dsd.setStoreSellNum7(notBPYh);
			dsd.setStoreSellNum8(bpSH);
			dsd.setStoreSellNum9(notBPSH);

			dsd.setPgGiv(pgGiv);
			dsd.setNonPgGiv(nonPgGiv);

			dsd.setChannelCode(sendGoodsReDomain.getChannelCode());
			dsd.setChannelName(sendGoodsReDomain.getChannelName());

			dsd.setAppmanageIcode(sendGoodsReDomain.getAppmanageIcode());
			dsd.setTenantCode(sendGoodsReDomain.getTenantCode());

			logger.error("=========dsd.save======", JsonUtil.buildNonNullBinder().toJson(dsd));

			service.saveStoreSell(dsd);
			logger.error("====门店商品统计=====" + JsonUtil.buildNormalBinder().toJson(dsd));

		}
		}

		// 销售订单处理后，修改标志位 (查订单日志记录，修改为处理过的)
		DaOrderLog log = orderLogService.getOrderLogByCode(sendGoodsReDomain.getTenantCode(), orderLogDomain.getContractBillCode());

		// This runs after the lock is released, and only when the entry is found; a missing entry
		// leaves nothing marked.
		if (null != log) {
			DaOrderLogDomain dld = new DaOrderLogDomain();
			try {
				BeanUtils.copyAllPropertys(dld, log);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only logStat changes; every other column comes from the copied entry, and a failed
			// copy is printed and the update still runs.
			dld.setLogStat(false);
			orderLogService.updateOrderLog(dld);
		}
	}

	/**
	 * Starts a new unmanaged thread. The read and write of the day's row are serialised across the
	 * threads of this process.
	 */
	public void start() {
		// run executes on a newly created thread, and the caller returns without waiting for the
		// stats or the log update.
		new Thread(this).start();
	}
}
