package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaChannelsend;

import java.util.List;
import java.util.Map;

/**
 * 渠道推送日志
 *
 */

public interface WaChannelsendMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param sendId
	 * @return
	 */
    int deleteByPrimaryKey(Integer sendId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaChannelsend record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaChannelsend record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaChannelsend>
	 */
	List<WaChannelsend> query(Map<String, Object> paramMap);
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
	WaChannelsend getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaChannelsend> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param sendId
	 * @return
	 */
	WaChannelsend selectByPrimaryKey(Integer sendId);
	/**
	 * 根据sendId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaChannelsend record);
    /**
	 * 根据sendId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeyWithBLOBs(WaChannelsend record);
    /**
	 * 根据sendId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaChannelsend record);
}
