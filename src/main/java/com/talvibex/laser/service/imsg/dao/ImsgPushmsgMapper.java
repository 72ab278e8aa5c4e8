/*
 * MyBatis mapper for ImsgPushmsg rows. It mirrors the history mapper's key, code and batch
 * operations. It adds two filtered reads, queryWaitSend and queryWaitTransfer, and a per-day
 * count.
 */
package com.talvibex.laser.service.imsg.dao;

import com.talvibex.laser.service.imsg.model.ImsgPushmsg;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ImsgPushmsgMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer pushmsgId);

    int insert(ImsgPushmsg record);

    int insertSelective(ImsgPushmsg record);

    List<ImsgPushmsg> query(Map<String, Object> paraminMap);
    
    List<ImsgPushmsg> queryWaitSend(Map<String, Object> paraminMap);

    int count(Map<String, Object> paraminMap);

    int updateStateByPrimaryKey(Map<String, Object> paraminMap);

    ImsgPushmsg getByCode(Map<String, Object> paraminMap);

    int delByCode(Map<String, Object> paraminMap);

    void insertBatch(List<ImsgPushmsg> list);

    ImsgPushmsg selectByPrimaryKey(Integer pushmsgId);

    int updateByPrimaryKeySelective(ImsgPushmsg record);

    int updateByPrimaryKeyWithBLOBs(ImsgPushmsg record);

    int updateByPrimaryKey(ImsgPushmsg record);
    
    List<ImsgPushmsg> queryWaitTransfer(Map<String, Object> paraminMap);
    
    /**
     * Unlike the other Map parameters, this one is typed Map<String, Integer>, so every value put
     * in must be an Integer.
     */
    int countAnyDayData(Map<String, Integer> paraminMap);
    
}
