package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlPessrulConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 规则配置
 */
public interface WlPessrulConfMapper extends BaseSupportDao {
    /**
     * Primary-key operations return the affected row count, so 0 means the id was not found.
     */
    int deleteByPrimaryKey(Integer pessrulConfId);

    int insert(WlPessrulConf record);

    /**
     * Writes only the non-null fields, unlike insert, which writes every column.
     */
    int insertSelective(WlPessrulConf record);

    /**
     * 规则配置查询
     * @param map
     * @return
     */
    List<WlPessrulConf> query(Map<String, Object> map);

    /**
     * 规则配置计数
     * @param map
     * @return
     */
    int count(Map<String, Object> map);

    /**
     * 规则配置状态更新
     * @param map
     * @return
     */
    int updateStateByCode(Map<String, Object> map);

    /**
     * 规则配置状态更新
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 查询单个规则配置
     * @param map
     * @return
     */
    WlPessrulConf getByCode(Map<String, Object> map);

    /**
     * 根据规则配置编码删除该规则配置
     * @param map
     * @return
     */
    int delByCode(Map<String, Object> map);

    /**
     * 批量插入规则配置
     * @param list
     */
    void insertBatch(List<WlPessrulConf> list);

    /**
     * Returns null when no row has this id.
     */
    WlPessrulConf selectByPrimaryKey(Integer pessrulConfId);

    /**
     * Fields that are null in the record leave their columns untouched; updateByPrimaryKey
     * overwrites every column.
     */
    int updateByPrimaryKeySelective(WlPessrulConf record);

    int updateByPrimaryKey(WlPessrulConf record);
}
