package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpStaff;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * This is the mapper for staff configuration. editUserRole takes a parameter map rather than a
 * CdpStaff.
 */
public interface CdpStaffMapper  extends BaseSupportDao {
    /**
     * 查询员工信息
     * @param cdpStaff
     * @return
     */
    List<CdpStaff> query(Map<String, Object> cdpStaff);

    /**
     * 查询配置员工数量
     * @param params
     * @return
     */
    int count(Map<String, Object> params);

    /**
     * 添加配置员工
     * @param cdpStaff
     * @return
     */
    int insert(CdpStaff cdpStaff);

    /**
     * 删除配置员工
     * @param cdpStaff
     * @return
     */
    int del(Map<String, Object> cdpStaff);

    /**
     * 更新员工
     * @param cdpStaff
     * @return
     */
    int edit(CdpStaff cdpStaff);
    /**
     * 修改角色
     * @param params
     * @return
     */
    int editUserRole(Map<String, Object> params);
}
