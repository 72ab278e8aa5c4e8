package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.ims.model.CdpStaff;
import com.talvibex.laser.service.ims.model.UmUserinfoModel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ims.domain.OrgDepartDomain;

import java.util.List;
import java.util.Map;

/**
 * The users (um_userinfo) the POS and data syncs look up, the cdp brand tree (cdp_um_brand), the
 * stores as departments (org_depart) and the cdp staff and roles (cdp_staff, cdp_role).
 */
public interface UmUserinfoMapper extends BaseSupportDao {

	List<UmUserinfoModel> query(Map<String, Object> map);

	List<UmBrand> queryBrand(Map<String, Object> map);

	int insertBrand(UmBrand umBrand);

	int updateBrand(UmBrand umBrand);

	List<OrgDepartDomain> orgDepartPList(String departOcode);

	List<CdpStaff> queryStaff(Map<String, Object> map);

	int insertStaff(CdpStaff cdpStaff);

	int editStaff(CdpStaff cdpStaff);

	List<Map<String, String>> queryRole(Map<String, Object> map);

	int updateRole(Map<String, Object> map);
}
