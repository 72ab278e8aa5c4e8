/*
 * Declares database operations on DaOpsumList rows, addressed by Integer primary key or by
 * criteria in a String-to-Object map; beyond the shared set it has map-driven bulk updates and a
 * summary query.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOpsumList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOpsumListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer daolId);

    int insert(DaOpsumList record);

    int insertSelective(DaOpsumList record);

    List<DaOpsumList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaOpsumList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaOpsumList> list);

    DaOpsumList selectByPrimaryKey(Integer daolId);

    int updateByPrimaryKeySelective(DaOpsumList record);

    int updateByPrimaryKey(DaOpsumList record);

    int updateNumByCode(Map<String, Object> params);

    int updateStateByType(Map<String, Object> params);

    /**
     * Returns summary rows as DaOpsumList objects rather than a separate result type, so only
     * fields the query fills are set.
     */
    List<DaOpsumList> queryOpsumlistSum(Map<String, Object> params);
}
