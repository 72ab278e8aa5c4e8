package com.talvibex.laser.service.userrights.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userrights.model.UrUserrightsGoods;

import java.util.List;
import java.util.Map;

/**
 * Mapper for rights-to-goods links; the single-record lookup goes by code, and the list lookup
 * goes by rights code.
 */
public interface UrUserrightsGoodsMapper extends BaseSupportDao {
    /**
     * 删除
     *
     * @param userrightsgoodsId 用ID
     * @return 结果
     */
    int deleteByPrimaryKey(Integer userrightsgoodsId);

    /**
     * 新增
     *
     * @param record 实体
     * @return 结果
     */
    int insert(UrUserrightsGoods record);

    /**
     * 用动态列新增
     *
     * @param record 实体
     * @return 结果
     */
    int insertSelective(UrUserrightsGoods record);

    /**
     * 查询
     *
     * @param param 数据
     * @return 结果
     */
    List<UrUserrightsGoods> query(Map<String, Object> param);

    /**
     * 查询总数
     *
     * @param param 用数据
     * @return 结果
     */
    int count(Map<String, Object> param);

    /**
     * 修改状态
     */
    int updateStateByCode(Map<String, Object> param);

    /**
     * 用ID修改状态
     *
     * @param param 数据
     * @return 结果
     */
    int updateStateByPrimaryKey(Map<String, Object> param);

    /**
     * 获得
     *
     * @param param 数据
     * @return 返回结果
     */
    UrUserrightsGoods getByCode(Map<String, Object> param);

    /**
     * 用权编码查商品
     * @param param
     * @return
     */
    List<UrUserrightsGoods> getGoodsByURCode(Map<String, Object> param);


    /**
     * Deletes by code from the map keys and returns the row count; zero means nothing matched.
     */
    int delByCode(Map<String, Object> param);

    /**
     * Inserts the whole list in one call and returns no count, so callers cannot check how many
     * rows went in.
     */
    void insertBatch(List<UrUserrightsGoods> param);

    /**
     * Looks up one row by its integer id.
     */
    UrUserrightsGoods selectByPrimaryKey(Integer userrightsgoodsId);

    /**
     * 动态列修改
     *
     * @param record 数据
     * @return 结果
     */
    int updateByPrimaryKeySelective(UrUserrightsGoods record);

    /**
     * 修改
     *
     * @param record 数据
     * @return 结果
     */
    int updateByPrimaryKey(UrUserrightsGoods record);


}
