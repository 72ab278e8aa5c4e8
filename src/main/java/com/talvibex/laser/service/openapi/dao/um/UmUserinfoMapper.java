package com.talvibex.laser.service.openapi.dao.um;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.domain.member.CustomerFootPrints;
import com.talvibex.laser.service.openapi.domain.member.QueryCustomerFootPrints;
import com.talvibex.laser.service.openapi.domain.oc.OcContractGuidesDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 会员(um_userinfo): the queries the open api's order detail and member services make.
 */
public interface UmUserinfoMapper extends BaseSupportDao {

	List<UmUserinfo> query(Map<String, Object> arg);

	List<OcContractGuidesDomain> getGuideInfoByUserinfoCode(@Param("userinfoCode") String userinfoCode);

	/** the store's code (userinfo_code) of a store's outside code */
	String getStoreCodeByOcode(@Param("ocode") String ocode);

	/** the member's level name (um_userinfo_qua) */
	String queryUserLevel(@Param("userinfoCode") String userinfoCode);

	/** the company of a store's outside code */
	String getCompanyCodeByOcode(@Param("ocode") String ocode);

	Integer queryFootprintCount(QueryCustomerFootPrints dto);

	List<CustomerFootPrints> queryFootprint(QueryCustomerFootPrints dto);
}
