package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import com.talvibex.laser.service.ext.channel.unv.portal.model.BpmBomInfo;

import java.util.List;

/** 技改物料 */
public interface BpmBomInfoMapper {

	/** 获取技改订单信息
	 * @param cuids JAH字段
	 * @return 技改订单信息*/
	List<BpmBomInfo> getBpmBomInfo(List<String> cuids);

}
