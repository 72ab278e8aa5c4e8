/*
 * Keeps margin refund records through MarginRefundRecordMapper, with the statuses PROCESSING,
 * SUCCESS and FAIL held as plain strings. createRefund inserts a record in PROCESSING, and
 * processRefund later moves a PROCESSING record to SUCCESS via updateStatus, which reports the
 * outcome as a string.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.potential.dao.MarginRefundRecordMapper;
import com.talvibex.laser.service.potential.domain.margin.MarginRefundRecord;
import com.talvibex.laser.service.potential.service.MarginRefundRecordService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("marginRefundRecordService")
public class MarginRefundRecordServiceImpl implements MarginRefundRecordService {
    private static final Logger log = LoggerFactory.getLogger(MarginRefundRecordServiceImpl.class);

    private final MarginRefundRecordMapper mapper;


    @Override
    public MarginRefundRecord getById(Long id) { return mapper.selectById(id); }

    @Override
    public MarginRefundRecord getByRefundNo(String refundNo) { return mapper.selectByRefundNo(refundNo); }

    @Override
    @Transactional
    public MarginRefundRecord createRefund(MarginRefundRecord record) {
        record.setRefundStatus("PROCESSING");
        record.setRequestTime(new Date());
        mapper.insert(record);
        return record;
    }

    @Override
    @Transactional
    public String updateStatus(MarginRefundRecord record) {
        // The result is SUCCESS when at least one row with this id was updated, and FAIL when no
        // row was, for example with an unknown id. The current time goes to the mapper alongside
        // the status.
        boolean result = mapper.updateStatus(record.getId(), record.getRefundStatus(), new Date()) > 0;
        return result ? "SUCCESS" : "FAIL";
    }

    @Override
    @Transactional
    public String processRefund(Long id) {
        MarginRefundRecord record = mapper.selectById(id);
        // A missing record, or one not in PROCESSING, returns FAIL with no write, so repeating the
        // call on a finished refund changes nothing.
        if (record != null && "PROCESSING".equals(record.getRefundStatus())) {
            try {
                record.setRefundStatus("SUCCESS");
                // This call goes through this rather than the Spring proxy, so it joins the
                // transaction of processRefund instead of opening its own.
                return updateStatus(record);
            } catch (Exception e) {
                // If the first update throws, a second update records FAIL; an exception from that
                // second call propagates out of the method.
                record.setRefundStatus("FAIL");
                updateStatus(record);
                return "FAIL";
            }
        }
        return "FAIL";
    }

    public MarginRefundRecordServiceImpl(final MarginRefundRecordMapper mapper) {
        this.mapper = mapper;
    }
}
