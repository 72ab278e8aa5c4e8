package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 推送日志记录
 *
 */

public interface WaChannelsendlistMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param listId
	 * @return
	 */
    int deleteByPrimaryKey(Integer listId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaChannelsendlist record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaChannelsendlist record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaChannelsendlist>
	 */
	List<WaChannelsendlist> query(Map<String, Object> paramMap);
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
	WaChannelsendlist getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaChannelsendlist> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param listId
	 * @return
	 */
	WaChannelsendlist selectByPrimaryKey(Integer listId);
	/**
	 * 根据listId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaChannelsendlist record);
    /**
	 * 根据listId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(WaChannelsendlist record);
    /**
	 * 根据listId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaChannelsendlist record);
}
