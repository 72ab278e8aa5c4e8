/*
 * Declares only a batch insert for OsOAuthTokenHistory records beyond what BaseSupportDao
 * supplies; nothing here reads or removes them.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthTokenHistory;

import java.util.List;

public interface OsOAuthTokenHistoryMapper extends BaseSupportDao {

    // 批量保存OAUTHTokenHistory对象
    public void insertBatch(List<OsOAuthTokenHistory> list);
    
}
