/*
 * Counts price-tracking results and pushes their JD prices, links, discount prices and review
 * counts onto the labels of one fixed tenant. updatePgGoodsJDPrice loads every result from the
 * mapper, maps each one to a PgLabelDomain and sends the list in JSON batches to the label update
 * service through internalInvoke.
 */
package com.talvibex.laser.service.cdl.service.impl;

import com.talvibex.laser.service.cdl.dao.QstPriceTrackingResultMapper;
import com.talvibex.laser.service.cdl.domain.PgLabelDomain;
import com.talvibex.laser.service.cdl.model.QstPriceTrackingResult;
import com.talvibex.laser.service.cdl.service.QstPriceTrackingResultService;
import com.talvibex.laser.service.cdl.tool.cdl.PgProductCDLUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QstPriceTrackingResultServiceImpl extends BaseServiceImpl implements QstPriceTrackingResultService {

	private static final String SYS_CODE = "cdl.QstPriceTrackingResultServiceImpl";
	private static Logger log = LoggerFactory.getLogger(QstPriceTrackingResultServiceImpl.class);
	/**
	 * Fixed tenant stamped on every label update that updatePgGoodsJDPrice sends.
	 */
	private static String tenantCode = "2022011000000021";
	private QstPriceTrackingResultMapper qstPriceTrackingResultMapper;
	
	public void setQstPriceTrackingResultMapper(QstPriceTrackingResultMapper qstPriceTrackingResultMapper) {
		this.qstPriceTrackingResultMapper = qstPriceTrackingResultMapper;
	}

	/**
	 * Returns 0 after logging when the mapper throws.
	 */
	@Override
	public int countResult() {
		int count=0;
		try {
			count = qstPriceTrackingResultMapper.countResult();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countResult",e);
		}
		logger.info(SYS_CODE+".countResult",count);
		return count;
	}

	@Override
	public void updatePgGoodsJDPrice() {
		List<QstPriceTrackingResult> resultList = qstPriceTrackingResultMapper.selectByExample();
		logger.info(".updatePgGoodsJDPrice.selectByExample","resultList.size="+resultList.size());

		List<PgLabelDomain> collect = resultList.stream().map(p -> {
			PgLabelDomain labelDomain = new PgLabelDomain();
			// The price is rounded to 2 places as it is, with no float or double step.
			labelDomain.setLabelJdprice(p.getRsp().setScale(2, RoundingMode.HALF_UP));
			labelDomain.setLabelJdlink(p.getUrl());
			labelDomain.setSkuCode(p.getFpcCode());
			// Rounded the same way as the JD price. A null discountPrice stays null.
			labelDomain.setDisCountPrice(p.getDiscountPrice() == null ? null : p.getDiscountPrice().setScale(2, RoundingMode.HALF_UP));
			labelDomain.setTenantCode(tenantCode);
			labelDomain.setNumberOfReviews(p.getNumberOfReviews());
			return labelDomain;
		}).collect(Collectors.toList());
		//分批进行更新。
		List<List<PgLabelDomain>> lists = PgProductCDLUtil.splitList(collect, 400);
		for (int i=0;i<lists.size();i++){
			Map<String, Object> params = new HashMap<>();
			// Each batch is serialized to JSON and passed as the pgLabelDomainList parameter; the
			// code the service returns is only logged, not checked.
			String json = JsonUtil.buildNormalBinder().toJson(lists.get(i));
			logger.info(".updatePgGoodsJDPrice.selectByExample","json="+json);
			params.put("pgLabelDomainList", json);
			String code = internalInvoke("pg.pgLabel.updateJdPriceBatch", params);

			// The batch index i counts from 0.
			log.info("更新京东价-DB落库，第{}批数据{},{}", i, lists.get(i).size(),code);
		}

	}
}
