/*
 * Handles paged listing, single-record create, read, update and delete, and a daily status
 * roll-over for margin policy settings, passing each call to MarginPolicySettingMapper. The page
 * query turns a 1-based page number into a row offset and pairs that page with a separate total
 * count. The daily job runs two date-driven status updates inside one transaction, so both apply
 * or neither does.
 */
package com.talvibex.laser.service.potential.biz;

import com.talvibex.laser.service.potential.dao.MarginPolicySettingMapper;
import com.talvibex.laser.service.potential.domain.margin.MarginPolicySetting;
import com.talvibex.laser.service.potential.query.margin.MarginPolicySettingPageQuery;
import com.talvibex.laser.service.potential.result.page.PageResult;

import java.time.LocalDate;
import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
@Slf4j
public class MarginPolicySettingBiz {
    private final MarginPolicySettingMapper marginPolicySettingMapper;

    public PageResult<MarginPolicySetting> queryListByPage(MarginPolicySettingPageQuery query) {
        // Pages start at 1. Page 3 with 20 rows gives offset (3-1)*20 = 40, page 1 gives 0, and
        // page 0 would give a negative offset.
        int offset = (query.getPage() - 1) * query.getRows();
        List<MarginPolicySetting> list = marginPolicySettingMapper.queryListByPage(query, offset, query.getRows());
        // This uses the same query conditions but no offset or rows, so the total covers every
        // matching row, not just this page.
        Long total = marginPolicySettingMapper.countByCondition(query);
        return PageResult.of(list, total);
    }

    public MarginPolicySetting saveMarginPolicySetting(MarginPolicySetting po) {
        marginPolicySettingMapper.insert(po);
        return po;
    }

    public MarginPolicySetting updateMarginPolicySetting(MarginPolicySetting po) {
        marginPolicySettingMapper.update(po);
        return po;
    }

    public int deleteMarginPolicySettingById(Long id) {
        return marginPolicySettingMapper.delete(id);
    }

    public MarginPolicySetting selectMarginPolicySettingById(Long id) {
        return marginPolicySettingMapper.selectById(id);
    }

    public int deleteMarginPolicySettingByIds(List<Long> ids) {
        log.info("=========MarginPolicySettingBiz==deleteMarginPolicySettingByIds=={}", ids);
        return marginPolicySettingMapper.deleteByIds(ids);
    }

    @Transactional
    public void updatePolicyStatusDaily() {
        // LocalDate.now() uses the JVM default time zone, and toString gives the yyyy-MM-dd string
        // that both status statements receive.
        String today = LocalDate.now().toString();
        log.info("[MarginPolicy] 开始执行政策保证金状态自动更新，today={}", today);
        int running = marginPolicySettingMapper.updateStatusToRunning(today);
        int finished = marginPolicySettingMapper.updateStatusToFinished(today);
        log.info("[MarginPolicy] 状态更新完成：改为进行中={}，改为已结束={}", running, finished);
    }
}
