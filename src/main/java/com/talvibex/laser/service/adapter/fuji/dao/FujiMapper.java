/*
 * Declares one no-argument lookup returning InfCategory records as a list, on top of
 * BaseSupportDao.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfCategory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

public interface FujiMapper extends BaseSupportDao{

    List<InfCategory> getCategoryStrBypage();

}
