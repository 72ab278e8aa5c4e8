package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubUsersubList;

import java.util.List;
import java.util.Map;

/**
 * Data access for subscription user management records.
 */
public interface SubUsersubListMapper  extends BaseSupportDao{
	/**
     * 根据usersublist自定义主键删除
     * @param usersublistId 主键key
     */
	int deleteByPrimaryKey(Integer usersublistId);

    /**
     * 新增订阅用户管理
     * @param record 订阅用户管理
     */
	int insert(SubUsersubList record);

    /**
     * 新增订阅用户管理
     * @param record 订阅用户管理
     */
	int insertSelective(SubUsersubList record);

    /**
     * 条件查询订阅用户管理
     * @param paramMap 订阅用户管理条件参数
     */
	List<SubUsersubList>  query(Map<String, Object> paramMap);

    /**
     * 条件查询订阅用户管理数量
     * @param paramMap 订阅用户管理条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据订阅用户管理编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据usersublist自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据订阅用户管理编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubUsersubList getByCode(Map<String, Object> paramMap);

    /**
     * 根据订阅用户管理编号删除订阅用户管理
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts the list in one batch.
	 */
	void insertBatch(List<SubUsersubList> paramList);
	
	/**
	 * Looks up by the numeric usersublistId.
	 */
	SubUsersubList selectByPrimaryKey(Integer usersublistId);
	
	/**
	 * Updates only the fields set on the record.
	 */
	int updateByPrimaryKeySelective(SubUsersubList record);
	
    /**
     * Writes the large-object columns as well as the rest.
     */
    int updateByPrimaryKeyWithBLOBs(SubUsersubList record);
	
	int updateByPrimaryKey(SubUsersubList record);

}
