/*
 * MyBatis Generator-style mapper for AuctionGinfoVO records that selects, counts, updates and
 * deletes through an AuctionGinfoVOExample criteria object rather than a Map. Unlike the module's
 * other mappers it does not extend BaseSupportDao.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.model.AuctionGinfoVO;
import com.talvibex.laser.service.at.model.AuctionGinfoVOExample;
import com.talvibex.laser.service.at.model.AuctionGinfoVOWithBLOBs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AuctionGinfoVOMapper {
    int countByExample(AuctionGinfoVOExample example);

    int deleteByExample(AuctionGinfoVOExample example);

    int deleteByPrimaryKey(Integer ggId);

    int insert(AuctionGinfoVOWithBLOBs record);

    int insertSelective(AuctionGinfoVOWithBLOBs record);

    /**
     * The WithBLOBs methods also read or write the large-object columns; selectByExample and
     * updateByExample leave them out.
     */
    List<AuctionGinfoVOWithBLOBs> selectByExampleWithBLOBs(AuctionGinfoVOExample example);

    List<AuctionGinfoVO> selectByExample(AuctionGinfoVOExample example);

    AuctionGinfoVOWithBLOBs selectByPrimaryKey(Integer ggId);

    int updateByExampleSelective(@Param("record") AuctionGinfoVOWithBLOBs record, @Param("example") AuctionGinfoVOExample example);

    int updateByExampleWithBLOBs(@Param("record") AuctionGinfoVOWithBLOBs record, @Param("example") AuctionGinfoVOExample example);

    int updateByExample(@Param("record") AuctionGinfoVO record, @Param("example") AuctionGinfoVOExample example);

    int updateByPrimaryKeySelective(AuctionGinfoVOWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(AuctionGinfoVOWithBLOBs record);

    int updateByPrimaryKey(AuctionGinfoVO record);
}
