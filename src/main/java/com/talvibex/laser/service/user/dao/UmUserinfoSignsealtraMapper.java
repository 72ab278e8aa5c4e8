/*
 * Declares the MyBatis mapper for UmUserinfoSignsealtra rows, keyed by an Integer usla, with the
 * same CRUD and code-based method set as the other sign mappers. Map parameters must supply the
 * keys the mapped SQL reads, and int results give affected rows.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoSignsealtra;

import java.util.List;
import java.util.Map;

public interface UmUserinfoSignsealtraMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer usla);
    
    int insert(UmUserinfoSignsealtra record);

    int insertSelective(UmUserinfoSignsealtra record);

    List<UmUserinfoSignsealtra> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    UmUserinfoSignsealtra getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * The list is exposed to the statement as list. The void result means callers cannot check how
     * many rows were inserted.
     */
    void insertBatch(List<UmUserinfoSignsealtra> umUserinfoSignsealtras);

    UmUserinfoSignsealtra selectByPrimaryKey(Integer usla);

    int updateByPrimaryKeySelective(UmUserinfoSignsealtra record);

    int updateByPrimaryKey(UmUserinfoSignsealtra record);

	int userinfoSignsealtraBuyOcode(Map<String, Object> param);

    int updateUserinfoSignsealtraByCode(Map<String, Object> map);
}
