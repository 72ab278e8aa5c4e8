/*
 * Declares data access for PfsMemmodelTag records. Besides the usual key- and map-based
 * operations, it can delete by model code, update state by code, and insert in batches.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsMemmodelTag;
import java.util.List;
import java.util.Map;

public interface PfsMemmodelTagMapper extends BaseSupportDao {

    int insert(PfsMemmodelTag record);

    void insertBatch(List<PfsMemmodelTag> list);

    /**
     * Deletes by a model code from the map rather than by a single record code. One call may
     * therefore remove several records, and the int result reports how many.
     */
    int delByModelCode(Map<String,Object> params);

    PfsMemmodelTag selectByPrimaryKey(Integer p0);

    PfsMemmodelTag getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsMemmodelTag record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    List<PfsMemmodelTag> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
