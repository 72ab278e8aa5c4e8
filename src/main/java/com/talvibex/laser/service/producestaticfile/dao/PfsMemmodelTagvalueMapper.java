package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTagvalue;
import java.util.List;
import java.util.Map;

/**
 * Declares data access for PfsMemmodelTagvalue records, with the same operations as the
 * PfsMemmodelTag mapper: batch insert, delete by model code, and state updates by key or code.
 */
public interface PfsMemmodelTagvalueMapper extends BaseSupportDao {

    int insert(PfsMemmodelTagvalue record);

    void insertBatch(List<PfsMemmodelTagvalue> list);

    /**
     * Selects rows by model code, a broader criterion than delByCode. Its int result is the count
     * the statement reports.
     */
    int delByModelCode(Map<String,Object> params);

    PfsMemmodelTagvalue selectByPrimaryKey(Integer p0);

    PfsMemmodelTagvalue getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsMemmodelTagvalue record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    List<PfsMemmodelTagvalue> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
