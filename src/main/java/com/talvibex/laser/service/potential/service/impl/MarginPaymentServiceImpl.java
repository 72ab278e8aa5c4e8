/*
 * Records margin payments through MarginPaymentMapper. Creation stamps a PROCESSING status and
 * timestamps before the insert, lookups go by pay number or by margin number, and a status change
 * writes only the pay number and the new status. The injected mapper is the only state.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.potential.dao.MarginPaymentMapper;
import com.talvibex.laser.service.potential.domain.margin.MarginPaymentRecord;
import com.talvibex.laser.service.potential.service.MarginPaymentService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("marginPaymentService")
public class MarginPaymentServiceImpl implements MarginPaymentService {
    private static final Logger log = LoggerFactory.getLogger(MarginPaymentServiceImpl.class);

    private final MarginPaymentMapper marginPaymentMapper;


    /**
     * Mutates and returns the caller's own record object, and any payStatus it already carried is
     * overwritten.
     */
    @Override
    @Transactional
    public MarginPaymentRecord createPayment(MarginPaymentRecord record) {
        // 新建支付记录，初始状态为处理中
        record.setPayStatus("PROCESSING");
        // createdAt and updatedAt come from two separate Date instances, so they can differ by a
        // millisecond.
        record.setCreatedAt(new Date());
        record.setUpdatedAt(new Date());
        marginPaymentMapper.insert(record);
        return record;
    }


    @Override
    public MarginPaymentRecord getPaymentByNo(String payNo) {
        return marginPaymentMapper.findByPayNo(payNo);
    }

    @Override
    public List<MarginPaymentRecord> listByMarginNo(String marginNo) {
        log.info("==================================list by marginNo:{}", marginNo);
        List<MarginPaymentRecord> list = marginPaymentMapper.findByMarginNo(marginNo);
        // The whole result list is serialized to JSON for the log, so log size grows with the
        // number of payments under one margin number.
        log.info("=====================================list by marginNo:{}", JSONObject.toJSONString(list));

        return list;
    }

    @Override
    public void updateStatus(MarginPaymentRecord record) {
        // Only payNo and payStatus reach the mapper; every other field of the record, including
        // updatedAt, is ignored here.
        marginPaymentMapper.updateStatus(record.getPayNo(), record.getPayStatus());
    }


    public MarginPaymentServiceImpl(final MarginPaymentMapper marginPaymentMapper) {
        this.marginPaymentMapper = marginPaymentMapper;
    }
}
