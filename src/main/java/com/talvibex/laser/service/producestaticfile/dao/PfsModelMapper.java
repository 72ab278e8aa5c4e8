package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsModel;
import java.util.List;
import java.util.Map;

/**
 * Declares data access for PfsModel records. It has the usual operations plus a second list query,
 * queryPlus, a batch insert, and a delete keyed by a bare String.
 */
public interface PfsModelMapper extends BaseSupportDao {

    /**
     * Takes the same parameter-map style as query but is a separate statement, so its results and
     * filters can differ from query's.
     */
    List<PfsModel> queryPlus(Map<String,Object> params);

    void insertBatch(List<PfsModel> list);

    int insert(PfsModel record);

    PfsModel selectByPrimaryKey(Integer p0);

    PfsModel getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsModel record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsModel> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Takes a bare String p0 rather than a map, and returns the int count its statement reports.
     */
    int deleteModelByMmodelCode(String p0);
}
