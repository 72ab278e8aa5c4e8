/*
 * Declares the MyBatis mapper for PmRsgift rows; int methods return affected-row counts.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmRsgift;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmRsgift rows; statements in mapper/pm/PmRsgiftMapper.xml.
 */
public interface PmRsgiftMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmRsgift record);

	int insertSelective(PmRsgift record);

	List<PmRsgift> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmRsgift getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmRsgift> list);

	PmRsgift selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmRsgift record);

	int updateByPrimaryKey(PmRsgift record);
}
