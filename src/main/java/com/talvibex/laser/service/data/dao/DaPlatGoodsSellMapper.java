/*
 * Declares reads, inserts, updates and deletes for DaPlatGoodsSell rows, addressed by the Integer
 * primary key or by criteria passed in a String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaPlatGoodsSell;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaPlatGoodsSellMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dapgsId);

    int insert(DaPlatGoodsSell record);

    int insertSelective(DaPlatGoodsSell record);

    List<DaPlatGoodsSell> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns one record, so the criteria must match at most one row; several matches make the
     * call fail.
     */
    DaPlatGoodsSell getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaPlatGoodsSell> list);

    DaPlatGoodsSell selectByPrimaryKey(Integer dapgsId);

    int updateByPrimaryKeySelective(DaPlatGoodsSell record);

    int updateByPrimaryKey(DaPlatGoodsSell record);
}
