package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcFranchiNode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟任务节点
 *
 */
public interface FcFranchiNodeMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟任务节点相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟任务节点
     *
     * @param record
     * @return result
     */
    public int insert(FcFranchiNode record);

    /**
     * 插入部分数据新增加盟任务节点
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcFranchiNode record);

    /**
     * 查询加盟任务节点集合
     *
     * @param map
     * @return result
     */
    public List<FcFranchiNode> query(Map<String, Object> map);

    /**
     * 查询加盟任务节点数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟任务节点状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟任务节点
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟任务节点
     *
     * @param map
     * @return result
     */
    public FcFranchiNode getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟任务节点
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟任务节点
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcFranchiNode> records);
    /** 根据id查询fcFranchiNode*/
    public FcFranchiNode selectByPrimaryKey(Integer fcFranchiNodeId);
    /** 根据id更新fcFranchiNode*/
    public int updateByPrimaryKeySelective(FcFranchiNode record);
    /** 根据id更新fcFranchiNode*/
    public int updateByPrimaryKeyWithBLOBs(FcFranchiNode record);
    /** 根据id更新fcFranchiNode*/
    public int updateByPrimaryKey(FcFranchiNode record);
}
