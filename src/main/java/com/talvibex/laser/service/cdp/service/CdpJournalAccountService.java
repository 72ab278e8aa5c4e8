/*
 * Declares one paged query over stored-value card journal entries, exposed as
 * cdp.journalAccount.queryJournalAccountPage. Filters and paging arrive in a single untyped map,
 * and results come back as a QueryResult of JournalAccountDomains.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.JournalAccountDomains;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "zycdpJournalAccountService", name = "储值卡流水分页", description = "储值卡流水分页")
public interface CdpJournalAccountService {

    @ApiMethod(code = "cdp.journalAccount.queryJournalAccountPage", name = "储值卡流水分页查询", paramStr = "map", description = "储值卡流水分页查询")
    QueryResult<JournalAccountDomains> queryJournalAccountPage (Map<String, Object> paramMap);
}
