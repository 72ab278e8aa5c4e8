/*
 * Builds a trial balance of level-3 finance titles for a tenant over a date range. getTrialRecords
 * validates the input, loads the period records through the daily mapper, then passes the list to
 * setFaccountBalance. That method fills opening balances from the daily record near the start
 * date. It fills closing balances either from the opening balance or from the daily record near
 * the day after the end date, and it removes records from the list in place.
 */
package com.talvibex.laser.service.financetitile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.financetitile.constants.FtFinanceTitileLevelEnum;
import com.talvibex.laser.service.financetitile.constants.FtFinanceTitileRangeEnum;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileDaily;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileTrial;
import com.talvibex.laser.service.financetitile.service.BaseFtFinanceTitileService;
import com.talvibex.laser.service.financetitile.service.FtFinanceTitileTrialService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class FtFinanceTitileTrialServiceImpl extends BaseFtFinanceTitileService implements FtFinanceTitileTrialService {
    /**
     *
     * @param startDate 2020-12-12
     * @param endDate 2020-12-30
     */
    @Override
    public List<FtFinanceTitileTrial> getTrialRecords(String startDate, String endDate, String tenantCode) {

        // All three arguments are required. The dates must also be at least 10 characters long,
        // because the query keeps only their first 10 characters, for example "2020-12-12".
        if (StringUtils.hasBlank(new String[]{startDate, endDate, tenantCode}))
            throw new ApiException("ILLEGAL.PARAMS", "date,tenantCode can`t be blank");

        // 查询三级科目的试算记录
        List<FtFinanceTitileTrial> trialList = ftFinanceTitileDailyMapper.getTrialRecords(
                getQueryParamMap("startDate,endDate,financeTitileLevel,tenantCode",
                        new Object[]{startDate.substring(0,10), endDate.substring(0,10), FtFinanceTitileLevelEnum.LEVEL_3.getCode(),tenantCode}));
        // An empty result gives null rather than an empty list, so callers must check for null.
        if (CollectionUtils.isEmpty(trialList)) {
            logger.info("RECORDS.NULL","科目余额试算结果为空");
            return null;
        }
        setFaccountBalance(trialList, startDate, endDate);
        return trialList;
    }


    /**
     * Changes the given list in place: it overwrites balance fields and may remove elements. The
     * caller therefore gets back the same, filtered list.
     */
    private void setFaccountBalance(List<FtFinanceTitileTrial> titileTrialList, String startDate, String endDate) {
        // 没有公司内部科目时不处理余额
        List<FtFinanceTitileTrial> titileTrials = getInnerTitileTrialRecords(titileTrialList);
        // The inner-range check only gates the loop. Once any inner title exists, every record is
        // processed, including outer ones; when there are none, every record keeps the balances
        // from the query.
        if (CollectionUtils.isEmpty(titileTrials)) return;
        Iterator<FtFinanceTitileTrial> iterator = titileTrialList.iterator();
        while (iterator.hasNext()) {
            FtFinanceTitileTrial trial = iterator.next();

            // 期初余额到期末余额的过程，即期初上一天最后一笔交易到期末最后一笔交易的处理
            // 期初余额
            setFaccountBalanceWithNextToStartDate(trial, startDate);
            // 期末余额
            if (!gtZero(trial.getFaccountCramount()) && !gtZero(trial.getFaccountDeamount())) {
                // The record had no movement in the period and no opening balance on either side,
                // so it is dropped from the result.
                if (!gtZero(trial.getBeginingCrBalance()) && !gtZero(trial.getBeginingDeBalance())) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping.
                    iterator.remove();
                } else {
                    // With no movement in the period, the closing balances equal the opening
                    // balances.
                    trial.setFaccountCrabalance(trial.getBeginingCrBalance());
                    trial.setFaccountDeabalance(trial.getBeginingDeBalance());
                }
            } else {
                // 期间有发生额时，取期末后一天附近的日记录余额
                setFaccountBalanceWithNextToEndDate(trial, endDate);
            }
        }
    }

    /**
     * 从所有科目中，获取公司内部科目
     * @param titileTrialList 所有科目
     */
    private List<FtFinanceTitileTrial> getInnerTitileTrialRecords(List<FtFinanceTitileTrial> titileTrialList) {
        // Returns null for an empty input; the caller's isEmpty check treats this the same as an
        // empty list.
        if (CollectionUtils.isEmpty(titileTrialList)) return null;

        List<FtFinanceTitileTrial> results = new ArrayList<>();
        for (FtFinanceTitileTrial trial : titileTrialList) {
            // The constant's code is the receiver of equals, so a record with a null range just
            // fails the match.
            if (FtFinanceTitileRangeEnum.RANGE_INNER.getCode().equals(trial.getFaccountTitileRange())) {
                results.add(trial);
            }
        }
        return results;
    }

    /**
     * 期初到开始时间前一天的余额
     */
    private void setFaccountBalanceWithNextToStartDate(FtFinanceTitileTrial trial, String startDate) {
        // The reformatted startDate is the lookup date for the nearest daily record.
        String pastStartDateOneDay = DateUtils.changeDateStrformat(startDate, "yyyy-MM-dd", new String[]{"yyyy-MM-dd HH:mm:ss"});
        FtFinanceTitileDaily nearStartDateDaily = getFtFinanceTitileDailyNearDate(pastStartDateOneDay, trial.getFinanceTitileCode(), trial.getTenantCode());
        // With no daily record found, the opening balances stay as loaded by the query.
        if (null == nearStartDateDaily) return;
        trial.setBeginingCrBalance(nearStartDateDaily.getFaccountCrabalance());
        trial.setBeginingDeBalance(nearStartDateDaily.getFaccountDeabalance());
    }

    /**
     * 取期末后一天附近的日记录余额作为期末余额
     */
    private void setFaccountBalanceWithNextToEndDate(FtFinanceTitileTrial trial, String endDate) {
        // The lookup date comes from DateUtils.getAfterDate with an offset of one day from
        // endDate.
        String AfterEndDateOneDay = DateUtils.getAfterDate(endDate, 1, "yyyy-MM-dd");
        FtFinanceTitileDaily nearEndDateDaily = getFtFinanceTitileDailyNearDate(AfterEndDateOneDay, trial.getFinanceTitileCode(), trial.getTenantCode());
        // With no daily record found, the closing balances keep their queried values.
        if (null == nearEndDateDaily) return;
        trial.setFaccountDeabalance(nearEndDateDaily.getFaccountDeabalance());
        trial.setFaccountCrabalance(nearEndDateDaily.getFaccountCrabalance());
    }

}
