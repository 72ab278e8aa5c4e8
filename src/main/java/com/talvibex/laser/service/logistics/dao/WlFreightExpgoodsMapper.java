/*
 * Declares the data calls for WlFreightExpgoods records, extending BaseSupportDao.
 * updateByPrimaryKeySelective and updateByPrimaryKey both take a full WlFreightExpgoods record.
 * The interface does not say how the two differ, so that difference lies entirely in their
 * mapping.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlFreightExpgoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer freightExpgoodsId);

	int insert(WlFreightExpgoods record);

	int insertSelective(WlFreightExpgoods record);

	List<WlFreightExpgoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlFreightExpgoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlFreightExpgoods> list);

	WlFreightExpgoods selectByPrimaryKey(Integer freightExpgoodsId);

	int updateByPrimaryKeySelective(WlFreightExpgoods record);

	int updateByPrimaryKey(WlFreightExpgoods record);
}
