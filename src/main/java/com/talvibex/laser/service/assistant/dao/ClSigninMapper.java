/*
 * Declares the MyBatis data-access operations for sign-in records in two styles. Generated methods
 * take a ClSigninExample criteria object, a ClSignin record or a primary key. Map-driven methods
 * take parameter maps with keys such as tenantCode, signinCode and dataState. The service
 * implementation uses the map-driven ones for code lookups, code deletes, paged queries, counts
 * and state changes, and the keyed ones for inserts, primary-key reads, full updates and deletes.
 */
package com.talvibex.laser.service.assistant.dao;

import com.talvibex.laser.service.assistant.model.ClSignin;
import com.talvibex.laser.service.assistant.model.ClSigninExample;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ClSigninMapper extends BaseSupportDao {
    int countByExample(ClSigninExample example);

    int deleteByExample(ClSigninExample example);

    int deleteByPrimaryKey(Integer signinId);

    int insert(ClSignin record);

    int insertSelective(ClSignin record);

    List<ClSignin> selectByExample(ClSigninExample example);

    List<ClSignin> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    ClSignin getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<ClSignin> clSigninList);

    ClSignin selectByPrimaryKey(Integer signinId);

    int updateByExampleSelective(@Param("record") ClSignin record, @Param("example") ClSigninExample example);

    int updateByExample(@Param("record") ClSignin record, @Param("example") ClSigninExample example);

    int updateByPrimaryKeySelective(ClSignin record);

    int updateByPrimaryKey(ClSignin record);
}
