package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcFranchi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 区域与品牌关系
 *
 */
public interface FcFranchiMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的区域与品牌关系相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增区域与品牌关系
     *
     * @param record
     * @return result
     */
    public int insert(FcFranchi record);

    /**
     * 插入部分数据新增区域与品牌关系
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcFranchi record);

    /**
     * 查询区域与品牌关系集合
     *
     * @param map
     * @return result
     */
    public List<FcFranchi> query(Map<String, Object> map);

    /**
     * 查询区域与品牌关系数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新区域与品牌关系状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新区域与品牌关系
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取区域与品牌关系
     *
     * @param map
     * @return result
     */
    public FcFranchi getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的区域与品牌关系
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个区域与品牌关系
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcFranchi> records);
    /** 根据id查询fcFranchi*/
    public FcFranchi selectByPrimaryKey(Integer fcFranchiId);
    /** 根据id更新fcFranchi*/
    public int updateByPrimaryKeySelective(FcFranchi record);
    /** 根据id更新fcFranchi*/
    public int updateByPrimaryKeyWithBLOBs(FcFranchi record);
    /** 根据id更新fcFranchi*/
    public int updateByPrimaryKey(FcFranchi record);
}
