/*
 * Declares the MyBatis calls for OcRegular records, each bound by method name to a statement in
 * this interface's namespace. Alongside the map-driven common set, it offers one lookup that takes
 * an annotated memberCode string.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRegular;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OcRegularMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer regularId);
	int insert(OcRegular record);
	int insertSelective(OcRegular record);
	public List<OcRegular> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRegular getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRegular> db);

	/**
	 * 查询
	 */
	OcRegular selectByPrimaryKey(Integer regularId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRegular record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRegular record);

	OcRegular selectOneByMemberCode(@Param("memberCode") String memberCode);
}
