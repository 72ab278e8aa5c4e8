package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaWaiter;

import java.util.List;
import java.util.Map;

/**
 * 客服信息
 *
 */

public interface WaWaiterMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param waiterId
	 * @return
	 */
    int deleteByPrimaryKey(Integer waiterId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaWaiter record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaWaiter record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaWaiter>
	 */
	List<WaWaiter> query(Map<String, Object> paramMap);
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
	WaWaiter getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaWaiter> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param waiterId
	 * @return
	 */
	WaWaiter selectByPrimaryKey(Integer waiterId);
	/**
	 * 根据waiterId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaWaiter record);
    /**
   	 * 根据waiterId修改对象
   	 * 
   	 * @param record
   	 * @return
   	 */
    int updateByPrimaryKey(WaWaiter record);
}
