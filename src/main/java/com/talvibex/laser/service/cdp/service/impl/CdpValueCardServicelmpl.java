/*
 * Pages value card records. The list and the count come from two mapper calls that share the same
 * parameter map. Both are wrapped in a QueryResult whose PageTools holds the count. A failure in
 * either call is logged and rethrown as ApiException.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpValueCardMapper;
import com.talvibex.laser.service.cdp.domain.ValueCardDomain;
import com.talvibex.laser.service.cdp.service.CdpValueCardService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class CdpValueCardServicelmpl extends BaseServiceImpl implements CdpValueCardService {

    /**
     * Injected by Spring, unlike the setter-wired mappers in the sibling pool and distribution
     * services.
     */
    @Autowired
    private CdpValueCardMapper cdpValueCardMapper;

    @Override
    public QueryResult<ValueCardDomain> queryChannelPage(Map<String, Object> map) {
        List<ValueCardDomain> valueCardDomains = this.queryValueCardPage(map);
        logger.info("valueCardDomains", valueCardDomains);
        QueryResult<ValueCardDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count is a second query on the same map, so the total reflects the filters, not the
        // size of the returned page.
        pageTools.setRecordCount(this.countValueCard(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(valueCardDomains);
        return queryResult;
    }

    private List<ValueCardDomain> queryValueCardPage(Map<String, Object> parammap) {
        try {
            return cdpValueCardMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(".queryValueCardPage", e);
            // The original exception is kept as the cause.
            throw new ApiException(".queryValueCardPage.ex", e);
        }
    }

    private int countValueCard(Map<String, Object> map) {
        int i = 0;
        try {
            i = cdpValueCardMapper.count(map);
        } catch (Exception e) {
            this.logger.error(".countValueCard", e);
            throw new ApiException(".countValueCard.ex", e);
        }
        return i;
    }

}
