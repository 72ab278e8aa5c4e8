package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepart;

import java.util.List;
import java.util.Map;

/**
 * The stores (org_depart) found by their outside code (departOcode, the POS store code).
 */
public interface OrgDepartMapper extends BaseSupportDao {

	List<OrgDepart> query(Map<String, Object> map);
}
