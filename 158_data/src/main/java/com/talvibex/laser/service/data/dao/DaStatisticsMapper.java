/*
 * Declares the database operations on DaStatistics records. They cover insert, read, update and
 * delete by Integer primary key, and lookup, state change and deletion by code. There is also a
 * filtered listing with a separate count, a batch insert, and several aggregate queries. Most
 * filters arrive as a Map<String, Object> whose keys the interface leaves open.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Inherits every member of BaseSupportDao in addition to those declared here.
 */
public interface DaStatisticsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaStatistics record);

    int insertSelective(DaStatistics record);

    List<DaStatistics> query(Map<String, Object> params);
    /**
     * 查询总条数
     * @param params
     * @return
     */
    int count(Map<String, Object> params);
    /**
     *  更新有效状态
     *
     * */
    int updateStateByCode(Map<String, Object> params);
    /**
     *  更新有效状态
     *
     * */
    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * 通过code查询
     */
    DaStatistics getByCode(Map<String, Object> params);
    /**
     *通过code删除有效状态
     * @param params
     * @return
     */
    int delByCode(Map<String, Object> params);
    /**
     *  批量插入
     *
     * */
    void insertBatch(List<DaStatistics> list);

    DaStatistics selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DaStatistics record);

    int updateByPrimaryKey(DaStatistics record);

    /**
     * Returns a single DaStatistics for the condition map rather than a list.
     */
    DaStatistics queryMasterStatistics(Map<String, Object> condition);

    List<DaStatistics> countStore(Map<String, Object> condition);

    /**
     * Unlike countStore, yields bare Integer values instead of DaStatistics rows.
     */
    List<Integer> countBackStore(Map<String, Object> condition);

    List<DaStatistics> countOrder(Map<String, Object> condition);

    /**
     * Takes a condition map rather than a code argument, like getByCode above.
     */
    DaStatistics getGoodsByCode(Map<String, Object> condition);
}
