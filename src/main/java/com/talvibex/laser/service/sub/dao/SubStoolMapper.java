package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubStool;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Data access for the subscription pool table, plus a lookup across several member codes.
 */
public interface SubStoolMapper  extends BaseSupportDao{
		
	/**
	 * The list is bound under the name memberCodeList, and the mapping refers to it by that name.
	 */
	List<SubStool> subStool(@Param("memberCodeList") List<String> memberCodeList);
	
	/**
     * 根据bool自定义主键删除
     * @param boolId 主键key
     */
	int deleteByPrimaryKey(Integer boolId);

    /**
     * 新增订阅池表
     * @param record 订阅池表
     */
	int insert(SubStool record);

    /**
     * 新增订阅池表
     * @param record 订阅池表
     */
	int insertSelective(SubStool record);

    /**
     * 条件查询订阅池表
     * @param paramMap 订阅池表条件参数
     */
	List<SubStool>  query(Map<String, Object> paramMap);

    /**
     * 条件查询订阅池表数量
     * @param paramMap 订阅池表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据订阅池表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据bool自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据订阅池表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubStool getByCode(Map<String, Object> paramMap);

    /**
     * 根据订阅池表编号删除订阅池表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Batch insert of the given list.
	 */
	void insertBatch(List<SubStool> paramList);
	
	SubStool selectByPrimaryKey(Integer boolId);
	
	/**
	 * Only the fields set on the record are updated.
	 */
	int updateByPrimaryKeySelective(SubStool record);
	
    /**
     * Also writes the large-object columns.
     */
    int updateByPrimaryKeyWithBLOBs(SubStool record);
	
	int updateByPrimaryKey(SubStool record);

}
