/*
 * Declares one operation of its own, inserting a single PeProtEtcBack record; no read, update or
 * delete methods are declared here.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtEtcBack;
import java.util.List;
import java.util.Map;

public interface PeProtEtcBackMapper extends BaseSupportDao {

    int insert(PeProtEtcBack p0);
}
