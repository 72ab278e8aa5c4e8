/*
 * Declares no methods of its own; it has only what BaseSupportDao provides.
 */
package com.talvibex.laser.service.cdp.dao.pm;


import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PmPromotionInMapper extends BaseSupportDao {
}
