/*
 * Declares the MyBatis calls for OcSettlList records, extending BaseSupportDao and binding each
 * method by name to a statement in this interface's namespace. It has no updateStateByCode.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSettlList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSettlListMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer settlListId);
	int insert(OcSettlList record);
	int insertSelective(OcSettlList record);
	public List<OcSettlList> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    /**
     * The only state update here takes a map, whose entry names must match those the mapped
     * statement reads.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcSettlList getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcSettlList> data);

	/**
	 * 查询
	 */
	OcSettlList selectByPrimaryKey(Integer settlListId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSettlList record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSettlList record);

}
