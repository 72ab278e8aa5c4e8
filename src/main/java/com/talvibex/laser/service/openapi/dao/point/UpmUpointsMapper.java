package com.talvibex.laser.service.openapi.dao.point;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.vo.MemberPointsVo;

import org.apache.ibatis.annotations.Param;

/**
 * 会员积分(upm_upoints): the open api member service's reads of a member's points and its points row.
 */
public interface UpmUpointsMapper extends BaseSupportDao {

	/** the member's available points (consume_availd_points) */
	MemberPointsVo getMemberPoints(@Param("memberBcode") String memberBcode);

	/** the member's used points (consume_used_points) */
	MemberPointsVo getMemberUsedPoints(@Param("memberBcode") String memberBcode);

	/** how many points rows the member has of this type under this brand */
	Integer queryMemberPoints(@Param("memberBcode") String memberBcode, @Param("upointsType") String upointsType,
			@Param("memberCcode") String memberCcode);

	int saveUpmUpoints(@Param("upointsCode") String upointsCode, @Param("memberBcode") String memberBcode,
			@Param("upointsType") String upointsType, @Param("memberCcode") String memberCcode);
}
