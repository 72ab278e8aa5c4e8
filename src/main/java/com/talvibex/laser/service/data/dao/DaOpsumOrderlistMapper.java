/*
 * Declares reads, inserts, updates and deletes for DaOpsumOrderlist rows, addressed by Integer
 * primary key or by criteria passed in a String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOpsumOrderlistMapper extends BaseSupportDao{
    /**
     * The key parameter is named daolId, as in DaOpsumListMapper, but here it addresses
     * DaOpsumOrderlist rows.
     */
    int deleteByPrimaryKey(Integer daolId);

    int insert(DaOpsumOrderlist record);

    int insertSelective(DaOpsumOrderlist record);

    List<DaOpsumOrderlist> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaOpsumOrderlist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaOpsumOrderlist> list);

    DaOpsumOrderlist selectByPrimaryKey(Integer daolId);

    int updateByPrimaryKeySelective(DaOpsumOrderlist record);

    int updateByPrimaryKey(DaOpsumOrderlist record);
}
