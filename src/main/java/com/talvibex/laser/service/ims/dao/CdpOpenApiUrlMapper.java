/*
 * Looks up one string by code; @Param makes the argument visible to the statement under the name
 * code.
 */
package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Param;

public interface CdpOpenApiUrlMapper extends BaseSupportDao{
    String getByCode(@Param("code") String code);
}
