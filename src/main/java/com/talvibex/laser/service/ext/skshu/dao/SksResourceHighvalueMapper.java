/*
 * Persists SksResourceHighvalue rows keyed by an Integer productResourcesId; MyBatis creates the
 * implementation at runtime and runs the statement named for each method called.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksResourceHighvalue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksResourceHighvalueMapper extends BaseSupportDao {
    /**
     * A return of zero means no row had that id.
     */
    int deleteByPrimaryKey(Integer productResourcesId);

    int insert(SksResourceHighvalue record);

    int insertSelective(SksResourceHighvalue record);

    List<SksResourceHighvalue> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns one row or null; if the map's criteria match more than one row, MyBatis throws
     * instead of returning the first.
     */
    SksResourceHighvalue getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksResourceHighvalue> list);
    
    SksResourceHighvalue selectByPrimaryKey(Integer productResourcesId);

    int updateByPrimaryKeySelective(SksResourceHighvalue record);

    int updateByPrimaryKey(SksResourceHighvalue record);
}
