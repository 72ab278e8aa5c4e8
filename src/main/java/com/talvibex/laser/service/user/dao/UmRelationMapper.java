/*
 * Declares the operations on UmRelation records: map-driven count, lookup and listing, insert, an
 * update from a whole record, deletes, and several map-driven updates. It also has group and team
 * queries whose rows come back as untyped maps.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmRelation;
import java.util.List;
import java.util.Map;

public interface UmRelationMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int countGroupMemberCount(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmRelation getByCode(Map<String, Object> map);

	/**
	 * Returns one row as a map, so callers read each column by key and cast its value.
	 */
	Map<String, Object> getGroupByUserCode(Map<String, Object> map);

	List<Map<String, Object>> getRelationTypeByTeamCode(Map<String, Object> map);

	int insert(UmRelation record);

	List<UmRelation> query(Map<String, Object> map);

	/**
	 * Returns a list of maps, while countGroupMemberCount returns a single int from the same kind
	 * of map.
	 */
	List<Map<String, Object>> queryGroupMemberCount(Map<String, Object> map);

	UmRelation selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmRelation record);

	int updateRelationGroup(Map<String, Object> map);

	int updateRelationValid(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
