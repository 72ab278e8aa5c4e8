package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlPessrul;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 规则
 */
public interface WlPessrulMapper extends BaseSupportDao {
    /**
     * Returns the number of rows deleted, which is 0 when the id is absent.
     */
    int deleteByPrimaryKey(Integer pessrulId);

    int insert(WlPessrul record);

    /**
     * Writes only the non-null fields of the record.
     */
    int insertSelective(WlPessrul record);

    /**
     * 规则查询
     * @param map
     * @return
     */
    List<WlPessrul> query(Map<String, Object> map);

    /**
     * 规则计数
     * @param map
     * @return
     */
    int count(Map<String, Object> map);

    /**
     * 规则状态更新
     * @param map
     * @return
     */
    int updateStateByCode(Map<String, Object> map);

    /**
     * 规则状态更新
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 查询单个规则
     * @param map
     * @return
     */
    WlPessrul getByCode(Map<String, Object> map);

    /**
     * 根据规则编码删除该规则
     * @param map
     * @return
     */
    int delByCode(Map<String, Object> map);

    /**
     * 批量插入规则
     * @param list
     */
    void insertBatch(List<WlPessrul> list);

    /**
     * Returns null when no rule has this id.
     */
    WlPessrul selectByPrimaryKey(Integer pessrulId);

    /**
     * Selective update skips null fields; updateByPrimaryKey sets all columns, so nulls clear
     * stored values.
     */
    int updateByPrimaryKeySelective(WlPessrul record);

    int updateByPrimaryKey(WlPessrul record);
}
