/*
 * Declares the database operations on auction timer records, which the timer job uses to find
 * timers that have not finished, to look one up by id, code, auction id or goods-info id, and to
 * mark goods-level and auction-level timers as finished. The map-parameter methods take their
 * filter values by key, while the finish and lookup methods take a single id string. A timer ties
 * an auction to a goods-info entry, so an auction is tracked both by its own timer and by the
 * timers of its goods.
 */
package com.talvibex.laser.service.auction.job.dao;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Because findAuctionTimerUnfinished returns a count rather than rows, a caller can test it for
 * zero to see whether any goods timer of an auction is still open before calling
 * updateAuctionTimerFinish.
 */
public interface TtAuctionTimerMapper extends BaseSupportDao {

    /**
     * 根据主键删除
     */
    int deleteByPrimaryKey(Integer timerId);

    /**
     * 插入
     */
    int insert(TtAuctionTimer record);

    /**
     * 插入 - 选择插入
     */
    int insertSelective(TtAuctionTimer record);

    /**
     * 查询
     */
    List<TtAuctionTimer> query(Map<String, Object> params);

    /**
     * 查询总数
     */
    int count(Map<String, Object> params);

    /**
     * 修改定时任务状态
     */
    int updateStateByCode(Map<String, Object> params);

    /**
     * 修改定时任务状态
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * 根据code查询
     */
    TtAuctionTimer getByCode(Map<String, Object> params);

    /**
     * 根据code删除
     */
    int delByCode(Map<String, Object> params);

    /**
     * 批量插入
     */
    void insertBatch(List<TtAuctionTimer> ttAuctionTimers);

    /**
     * 根据主键查询
     */
    TtAuctionTimer selectByPrimaryKey(Integer timerId);

    /**
     * 根据主键选择更新
     */
    int updateByPrimaryKeySelective(TtAuctionTimer record);

    /**
     * 根据主键更新
     */
    int updateByPrimaryKey(TtAuctionTimer record);

    /**
     * 查询竞拍商品定时任务
     */
    List<TtAuctionTimer> selectUnfinishedTimer();

    /**
     * 更新竞拍商品定时任务结束
     */
    void updateAuctionGoodsInfoTimerFinish(String goodsInfoId);

    /**
     * 查询场次下未结束的定时任务数
     */
    int findAuctionTimerUnfinished(String auctionId);

    /**
     * 更新场次定时任务结束
     */
    void updateAuctionTimerFinish(String auctionId);

    /**
     * 根据场次ID查询定时任务
     */
    TtAuctionTimer findAuctionTimerByAuctionId(String auctionId);

    /**
     * 根据竞拍商品ID查询定时任务
     */
    TtAuctionTimer findAuctionTimerByGoodsInfoId(String goodsInfoId);

    /**
     * 查询未结束的场次定时任务
     */
    List<TtAuctionTimer> selectUnfinishedAuctionTimer();

    /**
     * 根据场次ID查询未结束的竞拍商品定时任务
     */
    List<TtAuctionTimer> selectUnfinishedGoodsTimerByAuctionId(String auctionId);

    /**
     * 查询未结束的竞拍商品定时任务
     */
    List<TtAuctionTimer> selectUnfinishedGoodsTimer();

    /**
     * 查询场次
     */
    List<AtAuction> queryAuction(Map<String, Object> params);

}
