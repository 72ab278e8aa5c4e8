/*
 * Declares the data calls for WlExporgExp records, extending BaseSupportDao and carrying no code
 * of its own. insertBatch takes a list and returns void, so a caller gets no figure back from it,
 * unlike insert and insertSelective, which each return an int.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlExporgExp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlExporgExpMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer exporgExpId);

	int insert(WlExporgExp record);

	int insertSelective(WlExporgExp record);

	List<WlExporgExp> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlExporgExp getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlExporgExp> list);

	WlExporgExp selectByPrimaryKey(Integer exporgExpId);

	int updateByPrimaryKeySelective(WlExporgExp record);

	int updateByPrimaryKey(WlExporgExp record);
}
