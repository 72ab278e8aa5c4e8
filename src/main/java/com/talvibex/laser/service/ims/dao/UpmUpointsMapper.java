package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Param;

/**
 * A buyer's points account at a brand (upm_upoints): counted, and opened when missing.
 */
public interface UpmUpointsMapper extends BaseSupportDao {

	Integer queryMemberPoints(@Param("memberBcode") String memberBcode, @Param("upointsType") String upointsType,
			@Param("memberCcode") String memberCcode);

	int saveUpmUpoints(@Param("upointsCode") String upointsCode, @Param("memberBcode") String memberBcode,
			@Param("upointsType") String upointsType, @Param("memberCcode") String memberCcode);
}
