/*
 * Implements the category sync call by asking the injected mapper for category records and
 * printing each record's category id to standard output, returning and storing nothing.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.FujiMapper;
import com.talvibex.laser.service.adapter.fuji.model.InfCategory;
import com.talvibex.laser.service.adapter.fuji.service.FujiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

/**
 * 富基相应接口实现类
 */
public class FujiServiceImpl implements FujiService {

	/**
	 * Must be set through setFujiMapper before getCategoryBypage runs; otherwise that call fails
	 * on a null reference.
	 */
	private FujiMapper fujiMapper;

	public void setFujiMapper(FujiMapper fujiMapper) {
		this.fujiMapper = fujiMapper;
	}

	@Override
	public void getCategoryBypage() throws ApiException {
		List<InfCategory> list = fujiMapper.getCategoryStrBypage();

		// An empty list prints nothing.
		for (InfCategory infCategory : list) {
			System.out.println(infCategory.getCategoryid());
		}
	}

}
