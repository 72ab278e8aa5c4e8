package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaWaiteruser;

import java.util.List;
import java.util.Map;

/**
 * 客服信息
 *
 */

public interface WaWaiteruserMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param waiteruserId
	 * @return
	 */
    int deleteByPrimaryKey(Integer waiteruserId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaWaiteruser record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaWaiteruser record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaWaiteruser>
	 */
	List<WaWaiteruser> query(Map<String, Object> paramMap);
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
	WaWaiteruser getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaWaiteruser> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param waiteruserId
	 * @return
	 */
	WaWaiteruser selectByPrimaryKey(Integer waiteruserId);
	/**
	 * 根据waiteruserId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaWaiteruser record);
    /**
   	 * 根据waiteruserId修改对象
   	 * 
   	 * @param record
   	 * @return
   	 */
    int updateByPrimaryKey(WaWaiteruser record);
}
