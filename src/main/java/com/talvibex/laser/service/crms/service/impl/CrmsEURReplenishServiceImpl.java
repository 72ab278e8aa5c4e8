/*
 * Replaces the whole replenish table: saveBatch truncates it through the mapper, then bulk-inserts
 * the given list and returns the mapper's insert result. Neither call is wrapped, so mapper
 * exceptions reach the caller directly.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsEURReplenishMapper;
import com.talvibex.laser.service.crms.model.CrmsEURReplenish;
import com.talvibex.laser.service.crms.service.CrmsEURReplenishService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;

/**
 * EUR备货信息
 *
 */
public class CrmsEURReplenishServiceImpl extends BaseServiceImpl implements CrmsEURReplenishService {

	private static final String SYS_CODE = "service.crms.CrmsEURReplenishServiceImpl";

	/**
	 * Set through the setter below; saveBatch uses it for both the truncate and the insert.
	 */
	private CrmsEURReplenishMapper crmsEURReplenishMapper;

	public void setCrmsEURReplenishMapper(CrmsEURReplenishMapper crmsEURReplenishMapper) {
		this.crmsEURReplenishMapper = crmsEURReplenishMapper;
	}

	/**
	 * 清空表，再批量插入
	 *
	 * @param replenishList
	 * @return
	 */
	@Override
	public int saveBatch(List<CrmsEURReplenish> replenishList) {
		//清空表
		crmsEURReplenishMapper.truncateTable();
		//批量插入
		return crmsEURReplenishMapper.batchInsert(replenishList);
	}

}
