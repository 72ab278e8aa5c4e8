/*
 * Holds one auction with its list of sub-items and tracks progress: a delay counter, a count of
 * ended sub-items, and the latest end date seen. setEndCount marks the whole auction finished once
 * the ended count reaches the list size. Sub-items are found and replaced by their id.
 */
package com.talvibex.laser.service.ats.extend;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 *竞拍信息
 *
 */
public class AuctionDataObj {

    /**
     * 竞拍主题
     */
    private AtSingleAuction auction;

    /**
     * 竞拍对象集合
     */
    private List<AtSingleAuctionGinfo> infoList;

    /**
     * 延期次数
     */
    private int delayCount;

    /**
     * 竞拍结束数量
     */
    private int endCount;

    /**
     * 竞拍最晚结束时间
     */
    private Date maxEndDate = null;

    /**
     * 竞拍是否结束
     */
    private boolean isFinish = false;

    public AtSingleAuction getAuction() {
        return auction;
    }

    public void setAuction(AtSingleAuction auction) {
        this.auction = auction;
    }

    public List<AtSingleAuctionGinfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AtSingleAuctionGinfo> infoList) {
        this.infoList = infoList;
    }

    public int getEndCount() {
        return endCount;
    }

    /**
     * 结束子项达到总数时竞拍结束
     * @param endCount
     */
    public void setEndCount(int endCount) {
        this.endCount = endCount;
        // infoList must be set before this is called. For example, with 3 sub-items,
        // setEndCount(3) sets isFinish. Nothing shown ever resets isFinish to false.
        if (this.endCount >= infoList.size()) {
            this.isFinish = true;
        }
    }

    public Date getMaxEndDate() {
        return maxEndDate;
    }

    public void setMaxEndDate(Date maxEndDate) {
        // The first call stores the argument as given. Later calls replace it only with a strictly
        // later date, so an earlier or equal date is ignored and the field holds the maximum.
        if (null == this.maxEndDate) { //第一次添加
            this.maxEndDate = maxEndDate;
        } else {
            //选取最大的时间
            if (maxEndDate.compareTo(this.maxEndDate) > 0) {
                this.maxEndDate = maxEndDate;
            }
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    public int getDelayCount() {
        return delayCount;
    }

    /**
     * Takes no argument and adds one per call, so the count equals the number of calls.
     */
    public void setDelayCount() {
        this.delayCount ++;
    }

    /**
     * 根据竞拍对象id获取
     * @param id
     * @return
     */
    public AtSingleAuctionGinfo getAtAuctionGinfoById(int id) {
        for (AtSingleAuctionGinfo info : infoList) {
            // Returns the first sub-item whose id matches, or null when none does or the list is
            // empty.
            if (id == info.getAuctionGinfoId().intValue()) {
                return info;
            }
        }
        return null;
    }

    /**
     * 替换
     * @param info
     */
    public void replaceAtAuctionGinfo(AtSingleAuctionGinfo info) {
        // Only the first sub-item with the same id is removed. The new one is then appended at the
        // end, so the list order changes. If there is no match, the item is simply added.
        Iterator<AtSingleAuctionGinfo> iterator = infoList.listIterator();
        while (iterator.hasNext()) {
            AtSingleAuctionGinfo temp = iterator.next();
            if (info.getAuctionGinfoId().intValue() == temp.getAuctionGinfoId().intValue()) {
                iterator.remove();
                break;
            }
        }
        infoList.add(info);
    }
}
