/*
 * Declares data access for PfsMmodel records. It has the usual key- and map-based operations plus
 * two updates keyed by a bare String.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsMmodel;
import java.util.List;
import java.util.Map;

public interface PfsMmodelMapper extends BaseSupportDao {

    int insert(PfsMmodel record);

    PfsMmodel selectByPrimaryKey(Integer p0);

    PfsMmodel getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsMmodel record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsMmodel> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Unlike the map-based methods, takes a single String argument p0 directly, so no parameter
     * map is built for it.
     */
    int updateColseStateByChannelCode(String p0);

    /**
     * Takes a bare String p0 like the method above. Its int result is the count the bound
     * statement reports.
     */
    int updatePublicByMmodelCode(String p0);
}
