/*
 * Declares reads, inserts, updates and deletes for DaGoodsSell rows, addressed by the Integer
 * primary key or by criteria passed in a String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaGoodsSell;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaGoodsSellMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dagsId);

    int insert(DaGoodsSell record);

    int insertSelective(DaGoodsSell record);

    List<DaGoodsSell> query(Map<String, Object> params);

    /**
     * Takes the same parameter map type as query but returns a row count instead of the rows.
     */
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaGoodsSell getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaGoodsSell> list);

    DaGoodsSell selectByPrimaryKey(Integer dagsId);

    int updateByPrimaryKeySelective(DaGoodsSell record);

    int updateByPrimaryKey(DaGoodsSell record);
}
