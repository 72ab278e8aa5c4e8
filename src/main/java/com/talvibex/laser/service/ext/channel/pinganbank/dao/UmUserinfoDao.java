/*
 * MyBatis mapper for UmUserinfoDomain with generic tk.mybatis CRUD plus an integer id lookup by
 * code.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.dao;

import com.talvibex.laser.service.user.domain.UmUserinfoDomain;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface UmUserinfoDao extends Mapper<UmUserinfoDomain> {
    /**
     * The boxed return type yields null when the code has no row.
     */
    Integer selectIdByCode(@Param("code") String code);
}
