package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of TmScenetagtype; its SQL is in mapper/tenantmanag/TmScenetagtypeMapper.xml.
 */
public interface TmScenetagtypeMapper extends BaseSupportDao {
}
