/*
 * Declares the data-access operations that the login service calls to insert, read, count, update
 * and delete login rows, either by integer primary key or by a criteria map. The map-based methods
 * take loose keys such as tenantCode, loginCode, dataState and oldDataState built by the service.
 * Its int results are row counts that callers check.
 */
package com.talvibex.laser.service.demologin.dao;

import com.talvibex.laser.service.demologin.domain.DemoLoginDomain;
import com.talvibex.laser.service.demologin.model.DemoLogin;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * demo用户登录表
 */
public interface DemoLoginMapper  extends BaseSupportDao{

    public int deleteByPrimaryKey(Integer loginId);


    public int insert(DemoLogin record);


    public int insertSelective(DemoLogin record);


    public List<DemoLogin> query(Map<String, Object> map);


    public int count(Map<String, Object> map);


    public int updateStateByCode(Map<String, Object> map);


    public int updateStateByPrimaryKey(Map<String, Object> map);


    public DemoLogin getByCode(Map<String, Object> map);


    public int delByCode(Map<String, Object> map);


    public void insertBatch(List<DemoLogin> demoLoginList);


    public DemoLogin selectByPrimaryKey(Integer loginId);


    public int updateByPrimaryKeySelective(DemoLogin record);


    public int updateByPrimaryKey(DemoLogin record);

    DemoLoginDomain getInfoByAccount(@Param("map") Map<String, Object> map);
}
