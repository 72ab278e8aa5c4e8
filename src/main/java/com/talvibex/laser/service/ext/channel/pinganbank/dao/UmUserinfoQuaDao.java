/*
 * MyBatis mapper for UmUserinfoQuaDomain with generic CRUD, an id lookup by code, and a single-row
 * fetch by code and key.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.dao;

import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface UmUserinfoQuaDao extends Mapper<UmUserinfoQuaDomain> {
    Integer selectIdByCode(@Param("code") String code);

    /**
     * A single-object result means MyBatis throws if several rows match, and returns null if none
     * do.
     */
    UmUserinfoQuaDomain selectByUserCode(@Param("code") String code, @Param("key") String key);
}
