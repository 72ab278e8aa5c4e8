/*
 * Declares the data calls for WlFreightExptag records over BaseSupportDao. getByCode and
 * selectByPrimaryKey each return a single WlFreightExptag, one found through a parameter map and
 * one through the Integer freightExptagId. What either returns when nothing matches is up to the
 * implementation.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlFreightExptagMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer freightExptagId);

	int insert(WlFreightExptag record);

	int insertSelective(WlFreightExptag record);

	List<WlFreightExptag> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlFreightExptag getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlFreightExptag> list);

	WlFreightExptag selectByPrimaryKey(Integer freightExptagId);

	int updateByPrimaryKeySelective(WlFreightExptag record);

	int updateByPrimaryKey(WlFreightExptag record);
}
