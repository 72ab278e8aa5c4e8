package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubUsersub;

import java.util.List;
import java.util.Map;

/**
 * Data access for subscribed users, keyed by usersubId or by code in the parameter map.
 */
public interface SubUsersubMapper  extends BaseSupportDao{
	/**
     * 根据usersub自定义主键删除
     * @param usersubId 主键key
     */
	int deleteByPrimaryKey(Integer usersubId);

    /**
     * 新增订阅用户
     * @param record 订阅用户
     */
	int insert(SubUsersub record);

    /**
     * 新增订阅用户
     * @param record 订阅用户
     */
	int insertSelective(SubUsersub record);

    /**
     * 条件查询订阅用户
     * @param paramMap 订阅用户条件参数
     */
	List<SubUsersub>  query(Map<String, Object> paramMap);

    /**
     * 条件查询订阅用户数量
     * @param paramMap 订阅用户条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据订阅用户编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据usersub自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据订阅用户编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubUsersub getByCode(Map<String, Object> paramMap);

    /**
     * 根据订阅用户编号删除订阅用户
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts the whole list in one batch.
	 */
	void insertBatch(List<SubUsersub> paramList);
	
	SubUsersub selectByPrimaryKey(Integer usersubId);
	
	/**
	 * Updates only the fields set on the record.
	 */
	int updateByPrimaryKeySelective(SubUsersub record);
	
	/**
	 * No WithBLOBs variant exists here, so this is the full-row update.
	 */
	int updateByPrimaryKey(SubUsersub record);

}
