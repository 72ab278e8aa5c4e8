package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.wl.WlExporgConfigDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

/**
 * An express organisation's settings (table wl_exporg_config of the logistics service).
 */
public interface WlExporgConfigMapper extends BaseSupportDao {

    /** the settings of the organisation (exporgCode) marked with the api code (exporgConfigRemake) */
    List<WlExporgConfigDomain> query(WlExporgConfigDomain domain);
}
