package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipantChannel;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PtePtradeParticipant rows. It adds a delete driven by an arbitrary map and a
 * query that returns a different result type.
 */
public interface PtePtradeParticipantMapper extends BaseSupportDao {

    int insert(PtePtradeParticipant p0);

    void insertBatch(List<PtePtradeParticipant> p0);

    PtePtradeParticipant selectByPrimaryKey(Integer p0);

    PtePtradeParticipant getByCode(Map<String,Object> p0);

    /**
     * Unlike delByCode, the criteria come entirely from the map passed in. The returned int tells
     * how many rows were removed.
     */
    int delByMap(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PtePtradeParticipant p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PtePtradeParticipant> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);

    /**
     * Returns PtePtradeParticipantChannel objects rather than PtePtradeParticipant, so its
     * statement maps to a different result type than the other queries here.
     */
    List<PtePtradeParticipantChannel> queryByPtradeTypeAndDicActorType(Map<String,Object> p0);
}
