package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaWaiterLog;

import java.util.List;
import java.util.Map;

/**
 * 客服登陆记录
 *
 */

public interface WaWaiterLogMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param waiterlogId
	 * @return
	 */
    int deleteByPrimaryKey(Integer waiterlogId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaWaiterLog record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaWaiterLog record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaWaiterLog>
	 */
	List<WaWaiterLog> query(Map<String, Object> paramMap);
	/**
	 * 查询计数
	 * 
	 * @param paramMap
	 * @return
	 */
	int count(Map<String, Object> paramMap);
	/**
	 * 公用修改状态（根据tenantCode和Code）
	 * 
	 * @param paramMap
	 * @return
	 */
	int updateStateByCode(Map<String, Object> paramMap);
	/**
	 * 公用修改状态（根据ID）
	 * 
	 * @param paramMap
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
	 * 根据code查询对象
	 * 
	 * @param paramMap
	 * @return
	 */
	WaWaiterLog getByCode(Map<String, Object> paramMap);
	/**
	 * 根据code删除
	 * 
	 * @param paramMap
	 * @return
	 */
	int delByCode(Map<String, Object> paramMap);
	/**
	 * 批量新增数据（MYSQL）
	 * 
	 * @param list
	 */
	public void insertBatch(List<WaWaiterLog> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param waiterlogId
	 * @return
	 */
	WaWaiterLog selectByPrimaryKey(Integer waiterlogId);
	/**
	 * 根据id修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaWaiterLog record);
    /**
	 * 根据id修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaWaiterLog record);
}
