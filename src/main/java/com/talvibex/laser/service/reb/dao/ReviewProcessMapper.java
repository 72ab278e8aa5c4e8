/*
 * Declares a single insert of ReviewProcessDomian records on top of BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.domain.ReviewProcessDomian;

public interface ReviewProcessMapper extends BaseSupportDao {
    int insert(ReviewProcessDomian reviewProcessDomian);

}
