/*
 * Accumulates per-SKU daily sales totals from one dispatched-goods record. For each goods line it
 * looks up the tenant's platform-goods row for that SKU and today's date. If a row exists, it adds
 * the line's quantity, received amount, discount and supply amount to the row and updates it;
 * otherwise it builds a new row from the record and the line and saves it. Lines are handled one
 * after another, each with its own query and then write, so two lines with the same SKU add to the
 * same row in turn. start runs the whole pass on a new thread.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.DaPlatGoodsSellDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaPlatGoodsSell;
import com.talvibex.laser.service.data.service.DaPlatGoodsSellService;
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

public class DaPlatGoodsSellThread implements Runnable {

	private final DaPlatGoodsSellService service;

	private final SgSendgoodsReDomain sendGoodsReDomain;

	protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

	public DaPlatGoodsSellThread(final DaPlatGoodsSellService service,
			final SgSendgoodsReDomain sendGoodsReDomain) {
		super();
		this.service = service;
		this.sendGoodsReDomain = sendGoodsReDomain;
	}

	public void run() {

		logger.error("==========平台商品统计=========");

		// The list is iterated directly, so it must be non-null; an empty list writes nothing.
		List<SgSendgoodsGoodsDomain> goodsList = sendGoodsReDomain.getSgSendgoodsGoodsDomainList();

		for (SgSendgoodsGoodsDomain goods : goodsList) {

			Map<String,Object> params = new HashMap<String,Object>();

			params.put("tenantCode", sendGoodsReDomain.getTenantCode());
			params.put("skuNo", goods.getSkuNo());
			// The date key is today as a yyyy-MM-dd string, so the lookup targets one row per
			// tenant, SKU and day.
			params.put("platgoodsSellDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));

			QueryResult<DaPlatGoodsSell> result =  service.queryPlatGoodsSellPage(params);

			Date date = new Date();

			DaPlatGoodsSell dgs = null;

			// Only the first row of the result is used; a null result or an empty list leads to
			// the insert branch.
			if (null != result) {
				List<DaPlatGoodsSell> list = result.getList();
				if (list.size() > 0) {
					dgs = list.get(0);
				}
			}

			logger.error("==========平台商品统计 数据返回=========" + JsonUtil.buildNormalBinder().toJson(dgs));

			// The discount is (sale price minus contract price) times quantity, so 10 minus 8 over
			// 3 units gives 6. The supply amount is base price times quantity, so 5 times 3 gives
			// 15, and it stays 0 when no base price is set.
			BigDecimal yh = goods.getPricesetNprice().subtract(goods.getContractGoodsPrice()).multiply(goods.getGoodsNum());
			BigDecimal st = new BigDecimal(0);
			if (goods.getPricesetBaseprice() != null) {
				st = goods.getPricesetBaseprice().multiply(goods.getGoodsNum());
			}

			DaPlatGoodsSellDomain dsd = new DaPlatGoodsSellDomain();

			// 存在  (此时dgs为老数据，dsd存储修改内容)

			if (null != dgs) {
				try {
					// Copying the stored row first carries its other columns into the update. If
					// the copy throws, the stack trace is printed and the update still runs with
					// whatever was copied.
					BeanUtils.copyAllPropertys(dsd, dgs);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Each stored counter is added to directly, so all four must be non-null in the
				// existing row.
				dsd.setPlatgoodsSellNum(dgs.getPlatgoodsSellNum().add(goods.getGoodsNum())); // 平台商品统计1	商品（包含赠品）销售数量
				dsd.setPlatgoodsSellNum1(dgs.getPlatgoodsSellNum1().add(goods.getContractGoodsInmoney())); // 平台商品统计2	商品（包含赠品）销售（实收）金额
				dsd.setPlatgoodsSellNum2(dgs.getPlatgoodsSellNum2().add(yh)); // 平台商品统计3	商品（包含赠品）优惠金额
				dsd.setPlatgoodsSellNum3(dgs.getPlatgoodsSellNum3().add(st)); // 平台商品统计4	商品（包含赠品）供货金额

				service.updatePlatGoodsSell(dsd);

			// 不存在
			} else {

				dsd.setMemberCode(sendGoodsReDomain.getMemberCode());
				dsd.setMemberName(sendGoodsReDomain.getMemberName());
				dsd.setMemberBcode(sendGoodsReDomain.getMemberBcode());
				dsd.setMemberBname(sendGoodsReDomain.getMemberBname());

				dsd.setPntreeCode(goods.getPntreeCode());
				dsd.setPntreeName(goods.getPntreeName());

				dsd.setClasstreeCode(goods.getClasstreeCode());
				dsd.setGoodsCode(goods.getGoodsCode());
				dsd.setGoodsName(goods.getGoodsName());

				dsd.setGoodsClass(goods.getGoodsType());
				dsd.setChannelCode(sendGoodsReDomain.getChannelCode());
				dsd.setChannelName(sendGoodsReDomain.getChannelName());
				dsd.setSkuBarcode(goods.getSkuCode());
				dsd.setSkuNo(goods.getSkuNo());
				dsd.setGoodsNo(goods.getGoodsNo());

				// The new row is dated with the time captured after this line's lookup.
				dsd.setPlatgoodsSellDate(date); // 平台商品统计5	日期
				dsd.setPlatgoodsSellType("PLATFORM_GOODS_STATISTICS"); // 平台商品统计6	记录类型
				dsd.setPlatgoodsSellName("平台商品统计"); // 平台商品统计7	记录名称
				dsd.setPlatgoodsSellNum(goods.getGoodsNum()); // 平台商品统计1	商品（包含赠品）销售数量
				dsd.setPlatgoodsSellNum1(goods.getContractGoodsInmoney()); // 平台商品统计2	商品（包含赠品）销售（实收）金额
				dsd.setPlatgoodsSellNum2(yh); // 平台商品统计3	商品（包含赠品）优惠金额

				// 商品（包含赠品）供货金额
				if (goods.getPricesetBaseprice() == null) {
					dsd.setPlatgoodsSellNum3(new BigDecimal(0));
				} else {
					dsd.setPlatgoodsSellNum3(st);
				}

				dsd.setAppmanageIcode(sendGoodsReDomain.getAppmanageIcode());
				dsd.setTenantCode(sendGoodsReDomain.getTenantCode());

				service.savePlatGoodsSell(dsd);
				logger.error("==========平台商品统计=========" + JsonUtil.buildNormalBinder().toJson(dsd));
			}
		}

	}

	/**
	 * run executes on a newly created thread, and the caller returns at once without waiting for
	 * it.
	 */
	public void start() {
		new Thread(this).start();
	}

}
