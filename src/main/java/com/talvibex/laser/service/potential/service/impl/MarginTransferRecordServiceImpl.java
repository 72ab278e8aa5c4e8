/*
 * Reads and creates margin transfer records through MarginTransferRecordMapper. pageQuery copies
 * the caller's parameters and turns page and rows into offset and pageSize. It also turns the
 * date-only strings applyStartDate and applyEndDate into startTime and endTime bounds covering
 * whole days. It then runs a count and a page query over the same map. create fills in createdAt
 * and a default APPLY status before the insert.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.potential.dao.MarginTransferRecordMapper;
import com.talvibex.laser.service.potential.domain.margin.MarginTransferRecord;
import com.talvibex.laser.service.potential.service.MarginTransferRecordService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("marginTransferRecordService")
public class MarginTransferRecordServiceImpl implements MarginTransferRecordService {
    private static final Logger log = LoggerFactory.getLogger(MarginTransferRecordServiceImpl.class);

    private final MarginTransferRecordMapper mapper;

    @Override
    public SupQueryResult<MarginTransferRecord> pageQuery(Map<String, Object> params) {
        // When present, page and rows must be Integer values for the cast; when null, they fall
        // back to page 1 and 10 rows.
        int pageNum = params.get("page") == null ? 1 : (Integer) params.get("page");
        int pageSize = params.get("rows") == null ? 10 : (Integer) params.get("rows");
        // Non-positive values are replaced too, but a non-positive rows becomes 20, not 10. For
        // example, page 3 with rows 10 gives an offset of 20.
        if (pageNum <= 0) pageNum = 1;
        if (pageSize <= 0) pageSize = 20;
        int offset = (pageNum - 1) * pageSize;

        // 将日期字符串转换为 where 可用的时间端点
        Map<String, Object> q = new java.util.HashMap<>();
        // Working on a copy leaves the caller's map untouched while the derived keys are added.
        q.putAll(params);
        // SimpleDateFormat keeps mutable parse state, so the two shared static formatters are used
        // only while this lock is held.
        synchronized (DATE_ONLY) {
        // One try covers both dates: an unparseable applyStartDate leaves out both bounds, while
        // an unparseable applyEndDate leaves out only endTime.
        try {
            Object s = q.get("applyStartDate");
            if (s instanceof String && !((String) s).trim().isEmpty()) {
                java.util.Date start = DATE_ONLY.parse((String) s);
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(start);
                c.set(java.util.Calendar.HOUR_OF_DAY, 0);
                c.set(java.util.Calendar.MINUTE, 0);
                c.set(java.util.Calendar.SECOND, 0);
                // The start bound is midnight of the given day, written as yyyy-MM-dd HH:mm:ss;
                // milliseconds are not part of that format, so they are dropped.
                q.put("startTime", DATETIME.format(c.getTime()));
            }
            Object e = q.get("applyEndDate");
            if (e instanceof String && !((String) e).trim().isEmpty()) {
                java.util.Date end = DATE_ONLY.parse((String) e);
                java.util.Calendar c2 = java.util.Calendar.getInstance();
                c2.setTime(end);
                // The end bound is the last second of the day, so records on the end date itself
                // fall inside the range.
                c2.set(java.util.Calendar.HOUR_OF_DAY, 23);
                c2.set(java.util.Calendar.MINUTE, 59);
                c2.set(java.util.Calendar.SECOND, 59);
                q.put("endTime", DATETIME.format(c2.getTime()));
            }
        } catch (ParseException ignore) {}
        }

        q.put("offset", offset);
        q.put("pageSize", pageSize);
        // The count and the page query run on the same map, so total covers all matching rows
        // regardless of offset and pageSize.
        long total = mapper.countByParams(q);
        List<MarginTransferRecord> list = mapper.selectByPage(q);
        SupQueryResult<MarginTransferRecord> result = new SupQueryResult<>();
        result.setTotal(total);
        result.setRows(list);
        return result;
    }

    @Override
    public MarginTransferRecord getById(Long id) {
        return mapper.selectById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public MarginTransferRecord create(MarginTransferRecord record) {
        if (record.getCreatedAt() == null) record.setCreatedAt(new java.util.Date());
        // A status that is blank or only whitespace also becomes APPLY, while a createdAt set by
        // the caller is kept.
        if (record.getStatus() == null || record.getStatus().trim().isEmpty()) record.setStatus("APPLY");
        mapper.insert(record);
        return record;
    }


    public MarginTransferRecordServiceImpl(final MarginTransferRecordMapper mapper) {
        this.mapper = mapper;
    }


    /**
     * These formatters are static and shared by every call to pageQuery, guarded by the
     * synchronized block there.
     */
    private static final SimpleDateFormat DATE_ONLY = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat DATETIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
