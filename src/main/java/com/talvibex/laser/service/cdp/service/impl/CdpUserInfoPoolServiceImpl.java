/*
 * Pages user info pool records. The mapper's list query and count query both receive the same map,
 * and the results go into a QueryResult whose PageTools carries the count. Any failure in either
 * call is logged and rethrown as ApiException with a method-specific key.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpUserInfoPoolMapper;
import com.talvibex.laser.service.cdp.model.CdpUserInfoPool;
import com.talvibex.laser.service.cdp.service.CdpUserInfoPoolService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public class CdpUserInfoPoolServiceImpl extends BaseServiceImpl implements CdpUserInfoPoolService {

    /**
     * Set only through the setter below, not autowired, so it must be wired before a query runs.
     */
    private CdpUserInfoPoolMapper cdpUserInfoPoolMapper;

    public void setCdpUserInfoPoolMapper(CdpUserInfoPoolMapper cdpUserInfoPoolMapper) {
        this.cdpUserInfoPoolMapper = cdpUserInfoPoolMapper;
    }

    @Override
    public QueryResult<CdpUserInfoPool> queryUserInfoPoolPage(Map<String, Object> map) {
        List<CdpUserInfoPool> umBrandList = this.queryBrandModelPage(map);
        QueryResult<CdpUserInfoPool> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The total is a separate count call; PageTools is given only the record count.
        pageTools.setRecordCount(this.countBrand(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umBrandList);
        return queryResult;
    }

    private List<CdpUserInfoPool> queryBrandModelPage(Map<String, Object> parammap) {
        try {
            return cdpUserInfoPoolMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(".queryBrandModelPage", e);
            // The original exception is kept as the cause.
            throw new ApiException(".queryBrandModelPage.ex", e);
        }
    }

    private int countBrand(Map<String, Object> map) {
        int i = 0;
        try {
            i = cdpUserInfoPoolMapper.count(map);
        } catch (Exception e) {
            this.logger.error(".countBrand", e);
            throw new ApiException(".countBrand.ex", e);
        }
        return i;
    }
}
