/*
 * Gives typed access to ShShsettlCon rows; each method name selects the statement with that id in
 * the namespace of this interface.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlCon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlCon rows; statements in mapper/share/ShShsettlConMapper.xml.
 */
public interface ShShsettlConMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlCon record);

	int insertSelective(ShShsettlCon record);

	/**
	 * Returns every matching row as a list, empty rather than null when nothing matches; any order
	 * or paging comes from the statement and its map.
	 */
	List<ShShsettlCon> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettlCon getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShsettlCon> list);

	ShShsettlCon selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlCon record);

	int updateByPrimaryKey(ShShsettlCon record);
}
