package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.wl.WlExporgApiDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * An express organisation's api (table wl_exporg_api of the logistics service).
 */
public interface WlExporgApiMapper extends BaseSupportDao {

    /** the api of the organisation (exporgCode) and api code (exporgApiCode), the newest if several */
    WlExporgApiDomain getWlExporgApi(WlExporgApiDomain domain);
}
