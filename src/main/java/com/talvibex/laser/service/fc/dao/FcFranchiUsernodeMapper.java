package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcFranchiUsernode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟用户节点
 *
 */
public interface FcFranchiUsernodeMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟用户节点相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟用户节点
     *
     * @param record
     * @return result
     */
    public int insert(FcFranchiUsernode record);

    /**
     * 插入部分数据新增加盟用户节点
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcFranchiUsernode record);

    /**
     * 查询加盟用户节点集合
     *
     * @param map
     * @return result
     */
    public List<FcFranchiUsernode> query(Map<String, Object> map);

    /**
     * 查询加盟用户节点数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟用户节点状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟用户节点
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟用户节点
     *
     * @param map
     * @return result
     */
    public FcFranchiUsernode getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟用户节点
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟用户节点
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcFranchiUsernode> records);
    /** 根据id查询fcFranchiUsernode*/
    public FcFranchiUsernode selectByPrimaryKey(Integer fcFranchiUsernodeId);
    /** 根据id更新fcFranchiUsernode*/
    public int updateByPrimaryKeySelective(FcFranchiUsernode record);

    /** 根据id更新fcFranchiUsernode*/
    public int updateByPrimaryKey(FcFranchiUsernode record);
}
