package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPermissionListproapp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for the permission list rows granted to an application (read only here).
 */
public interface AmPermissionListproappMapper extends BaseSupportDao {

	List<AmPermissionListproapp> query(Map<String, Object> map);
}
