/*
 * Reads, counts, inserts, updates and deletes ShShsettl rows by id, by code or by a condition map.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettl;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettl rows; statements in mapper/share/ShShsettlMapper.xml.
 */
public interface ShShsettlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	/**
	 * Both insert forms take a whole record; which of its null fields get written is decided by
	 * each XML statement, not here.
	 */
	int insert(ShShsettl record);

	int insertSelective(ShShsettl record);

	List<ShShsettl> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettl getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShsettl> list);

	ShShsettl selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettl record);

	int updateByPrimaryKey(ShShsettl record);
}
