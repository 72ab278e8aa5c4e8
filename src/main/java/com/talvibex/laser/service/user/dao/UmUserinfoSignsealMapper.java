/*
 * Declares the MyBatis mapper for UmUserinfoSignseal rows, using the same method set as the sign
 * mapper, keyed by an Integer umuslId. Map parameters must carry the keys the mapped SQL expects,
 * and int results are affected row counts.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoSignseal;

import java.util.List;
import java.util.Map;

/**
* 用户签点
*/
public interface UmUserinfoSignsealMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer umuslId);
    
    int insert(UmUserinfoSignseal record);

    int insertSelective(UmUserinfoSignseal record);

    List<UmUserinfoSignseal> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    UmUserinfoSignseal getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * The unannotated list is bound as list for the statement to iterate. Nothing is returned.
     */
    void insertBatch(List<UmUserinfoSignseal> umUserinfoSignseals);

    UmUserinfoSignseal selectByPrimaryKey(Integer umuslId);

    int updateByPrimaryKeySelective(UmUserinfoSignseal record);

    int updateByPrimaryKey(UmUserinfoSignseal record);

	int userinfoSignsealBuyOcode(Map<String, Object> param);

    int updateUserinfoSignsealByCode(Map<String, Object> map);
}
