/*
 * MyBatis mapper for EstReserveUnitMember records. It provides key and code CRUD, map-filtered
 * query and count, a batch insert, a single-row get by arbitrary parameters and a phone-number
 * search.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/***
 * 客户对象表
 */
public interface EstReserveUnitMemberMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer reserveUnitMemberId);

    int insert(EstReserveUnitMember record);

    int insertSelective(EstReserveUnitMember record);

	List<EstReserveUnitMember> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    EstReserveUnitMember getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstReserveUnitMember> list);

    EstReserveUnitMember selectByPrimaryKey(Integer reserveUnitMemberId);

    int updateByPrimaryKeySelective(EstReserveUnitMember record);

    int updateByPrimaryKey(EstReserveUnitMember record);

	/**
	 * Maps at most one row: MyBatis throws TooManyResultsException if the parameters match several
	 * rows, and returns null if none match.
	 */
	EstReserveUnitMember get(Map<String, Object> param);
	
	List<EstReserveUnitMember> queryMemberByPhoneLike(Map<String, Object> param);
}
