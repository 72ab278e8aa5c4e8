/*
 * Declares the operations on UmTeam records plus fourteen team, member and role queries. Each of
 * these extra queries takes a map of named values. None of them returns UmTeam objects; they
 * return untyped maps, lists of maps, or bare codes.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmTeam;
import java.util.List;
import java.util.Map;

public interface UmTeamMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmTeam getByCode(Map<String, Object> map);

	List<Map<String, Object>> getMemberInfo(Map<String, Object> map);

	List<Map<String, Object>> getObjOrCount(Map<String, Object> map);

	List<String> getSonTeamCodeByTeamCode(Map<String, Object> map);

	List<Map<String, Object>> getSonUserCodeByTeamCode(Map<String, Object> map);

	List<Map<String, Object>> getTeamAllPerson(Map<String, Object> map);

	List<Map<String, Object>> getTeamByUserCode(Map<String, Object> map);

	/**
	 * Returns a single String, unlike getSonTeamCodeByTeamCode and getUserCodeByTeamCode, which
	 * return lists.
	 */
	String getTeamCodeByCond(Map<String, Object> map);

	Map<String, Object> getTeamOrCompany(Map<String, Object> map);

	List<Map<String, Object>> getTeamOrRoleCom(Map<String, Object> map);

	List<Map<String, Object>> getTeamsPersons(Map<String, Object> map);

	List<String> getUserCodeByTeamCode(Map<String, Object> map);

	/**
	 * Declared with String values, unlike the Object-valued maps that the other lookups return.
	 */
	Map<String, String> getUserInfoByTeamCodeNotRelation(Map<String, Object> map);

	List<Map<String, Object>> groupByRole(Map<String, Object> map);

	int insert(UmTeam record);

	List<UmTeam> query(Map<String, Object> map);

	List<Map<String, Object>> queryPersonTeamByParam(Map<String, Object> map);

	UmTeam selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmTeam record);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
