/*
 * Declares MyBatis mapper operations for UlaLgroup records: inserts, lookups by primary key, code
 * or parameter map, counts, state updates and deletes. The int results of update and delete calls
 * are affected-row counts as MyBatis reports them.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.model.UlaLgroup;

import java.util.List;
import java.util.Map;

public interface UlaLgroupMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaLgroup record);

    int insertSelective(UlaLgroup record);

    List<UlaLgroup> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaLgroup getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaLgroup> obj);

    UlaLgroup selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaLgroup record);

    int updateByPrimaryKey(UlaLgroup record);
    
    /**
     * 查询时间到了的标签组
     * 
     * */
    List<UlaLgroup> queryGroupLabelByTimes(Map<String, Object> paramMap);
}
