package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionType;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Title: 营销活动类型</p>
 * <p>Description: 营销活动类型接口类和SQL映射</p>
 */
public interface PmPromotionTypeMapper extends BaseSupportDao {

    /**
     * @param pmPromotionTypeId
     * 
     * 主键删除
     */
    int deleteByPrimaryKey(Integer pmPromotionTypeId);

    /**
     * @param record
     * 
     * 新增
     */
    int insert(PmPromotionType record);

    /**
     * @param record
     * 
     * 选择新增
     */
    int insertSelective(PmPromotionType record);

    /**
     * 根据条件查询营销活动类型数据
     * @param param
     * @return
     */
    List<PmPromotionType> query(Map<String, Object> param);
    
    /**
     * 根据条件查询营销活动类型数据(分页使用)
     * @param param
     * @return
     */
    int count(Map<String, Object> param);
    
    /**
     * 根据营销活动类型code更新状态
     * @param kmap
     * @return
     */
    int updateStateByCode(Map<String, Object> kmap);
    
    /**
     * 根据主键pmPromotionTypeId更新状态code
     * @param kmap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> kmap);

    /**
     * 依据营销活动类型code查找营销活动类型信息
     * @param param
     * @return
     */
    PmPromotionType getByCode(Map<String, Object> param);
    
    /**
     * 根据营销code删除营销信息
     * @param param
     * @return
     */
    int delByCode(Map<String, Object> param);

    /**
     * 批量插入营销活动类型
     * @param list
     */
    void insertBatch(List<PmPromotionType> list);
    /**
     * @param pmPromotionTypeId
     * 
     * 主键查询
     */
    PmPromotionType selectByPrimaryKey(Integer pmPromotionTypeId);

    /**
     * @param record
     * 
     * 选择更新
     */
    int updateByPrimaryKeySelective(PmPromotionType record);

    /**
     * @param record
     * 
     * 更新
     */
    int updateByPrimaryKey(PmPromotionType record);
}
