/*
 * MyBatis mapper for UmUserDomain, inheriting generic tk.mybatis CRUD and adding a code-to-id
 * lookup.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.dao;

import com.talvibex.laser.service.ext.channel.pinganbank.domain.UmUserDomain;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface UmUserDao extends Mapper<UmUserDomain> {
    /**
     * The boxed Integer lets MyBatis return null when no row matches.
     */
    public Integer selectIdByCode(@Param("code") String code);
}
