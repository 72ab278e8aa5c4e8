/*
 * Lists the MyBatis-bound operations on ShShsettlUratecon records; map-based methods pass their
 * filter or update values as named keys that the XML statements read, and record-based methods
 * take a whole ShShsettlUratecon.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlUratecon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlUratecon rows; statements in mapper/share/ShShsettlUrateconMapper.xml.
 */
public interface ShShsettlUrateconMapper extends BaseSupportDao {
	/**
	 * Int returns on the write methods carry the affected-row count that MyBatis reports.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlUratecon record);

	int insertSelective(ShShsettlUratecon record);

	List<ShShsettlUratecon> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettlUratecon getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShsettlUratecon> list);

	ShShsettlUratecon selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlUratecon record);

	int updateByPrimaryKey(ShShsettlUratecon record);
}
