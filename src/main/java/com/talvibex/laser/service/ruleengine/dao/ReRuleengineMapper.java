package com.talvibex.laser.service.ruleengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ruleengine.model.ReRuleengine;

import java.util.List;
import java.util.Map;

/**
 * ReRuleengineMapper数据操作接口
 */
public interface ReRuleengineMapper extends BaseSupportDao {
    /**
     * 根据ID删除
     * 
     * @param ruleengineId
     */
    public int deleteByPrimaryKey(Integer ruleengineId);

    /**
     * 新增
     * 
     * @param reRuleengine
     */
    public int insert(ReRuleengine reRuleengine);

    /**
     * 动态新增
     * 
     * @param record
     */
    public int insertSelective(ReRuleengine record);

    /**
     * 条件查询
     * 
     * @param map
     */
    public List<ReRuleengine> query(Map<String, Object> map);

    /**
     * 条件查询不转码
     * 
     * @param map
     */
    public List<ReRuleengine> queryAll(Map<String, Object> map);

    /**
     * 统计
     * 
     * @param map
     */
    public int count(Map<String, Object> map);

    // 批量作废
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据id查询
     * 
     * @param ruleengineId
     */
    public ReRuleengine selectByPrimaryKey(Integer ruleengineId);

    /**
     * 动态更新
     * 
     * @param record
     */
    public int updateByPrimaryKeySelective(ReRuleengine record);

    /**
     * 更新大字段
     * 
     * @param record
     */
    public int updateByPrimaryKeyWithBLOBs(ReRuleengine record);

    /**
     * 更新非大字段
     * 
     * @param record
     */
    public int updateByPrimaryKey(ReRuleengine record);

    /**
     * Looks a record up by its business code rather than by the integer primary key; other lookups
     * here go through ruleengineId.
     */
    public ReRuleengine getReRuleengine(String ruleengineCode);

}
