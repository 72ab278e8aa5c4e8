package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaWaiteruserSc;

import java.util.List;
import java.util.Map;

/**
 * 单店客服信息
 *
 */

public interface WaWaiteruserScMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param waitscId
	 * @return
	 */
    int deleteByPrimaryKey(Integer waitscId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaWaiteruserSc record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaWaiteruserSc record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaWaiteruserSc>
	 */
	List<WaWaiteruserSc> query(Map<String, Object> paramMap);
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
	WaWaiteruserSc getByCode(Map<String, Object> paramMap);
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
	public void insertBatch(List<WaWaiteruserSc> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param waitscId
	 * @return
	 */
	WaWaiteruserSc selectByPrimaryKey(Integer waitscId);
	/**
	 * 根据waitscId修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaWaiteruserSc record);
    /**
   	 * 根据waitscId修改对象
   	 * 
   	 * @param record
   	 * @return
   	 */
    int updateByPrimaryKey(WaWaiteruserSc record);
}
