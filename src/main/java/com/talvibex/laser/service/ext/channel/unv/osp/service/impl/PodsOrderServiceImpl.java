/*
 * Implements both order operations the same way: reject a null map, log the input as JSON, then
 * pass the map unchanged to the matching mapper insert. Failures are caught and turned into
 * "error"; otherwise the result is "success", so callers must check the returned string. The
 * mapper must be set through the setter before either method runs.
 */
package com.talvibex.laser.service.ext.channel.unv.osp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.osp.dao.PodsPoNumberMapper;
import com.talvibex.laser.service.ext.channel.unv.osp.service.PodsOrderService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class PodsOrderServiceImpl extends BaseServiceImpl implements PodsOrderService {
	private static final String SYS_CODE = "service.ext.channel.unv.pods.service.PodsOrderServiceImpl";

	/**
	 * This stays null unless setPodsPoNumberMapper is called. A call then hits a
	 * NullPointerException, which the catch block turns into "error".
	 */
	private PodsPoNumberMapper podsPoNumberMapper;


	public void setPodsPoNumberMapper(PodsPoNumberMapper podsPoNumberMapper) {
		this.podsPoNumberMapper = podsPoNumberMapper;
	}

	/**
	 * pods订单合同号优先级保留
	 * @param map
	 * @return
     */
	@Override
	public String reusePoNumberPriority(Map<String, Object> map) {
		// A null map or a failed insert returns "error".
		if (map == null) {
			logger.error(SYS_CODE + ".reusePoNumberPriority", "parame is null!");
			return "error";
		}
		logger.error(SYS_CODE + ".reusePoNumberPriority:入参-------"+ JsonUtil.buildNormalBinder().toJson(map));
		try {
			// Only an exact empty string skips the insert. A missing key gives null, which does
			// not equal "", so the insert still runs. A skip still returns "success"; for example,
			// newOrderNumber "" with oldOrderNumber "A1" inserts nothing and reports success.
			if (!"".equals(map.get("newOrderNumber")) && !"".equals(map.get("oldOrderNumber"))) {
				podsPoNumberMapper.insertPodsPoNumberInfo(map);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".reusePoNumberPriority.e", "Pods保留原先合同号优先级try catch;;;;;;入参：" + JsonUtil.buildNormalBinder().toJson(map),e);
			return "error";
		}
		return "success";
	}

	/**
	 * pods插入订单补充信息
	 * @param map
	 * @return
     */
	@Override
	public String insertPodsOrderInfo(Map<String, Object> map) {
		if (map == null) {
			logger.error(SYS_CODE + ".insertPodsOrderInfo", "parame is null!");
			return "error";
		}
		logger.error(SYS_CODE + ".insertPodsOrderInfo:入参-------"+ JsonUtil.buildNormalBinder().toJson(map));
		// As above, any insert failure is logged and the method returns "error".
		try {
			podsPoNumberMapper.insertPodsOrderInfo(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".insertPodsOrderInfo.e", "pods插入订单补充信息try catch;;;;;;入参：" + JsonUtil.buildNormalBinder().toJson(map),e);
			return "error";
		}
		return "success";
	}

}
