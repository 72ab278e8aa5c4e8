/*
 * Declares MyBatis operations for margin payment records. A record can be found by pay number, all
 * records can be listed for a margin number, or records can be fetched in bulk by id list.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.MarginPaymentRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MarginPaymentMapper {

    int insert(MarginPaymentRecord record);

    MarginPaymentRecord findByPayNo(@Param("payNo") String payNo);

    List<MarginPaymentRecord> findByMarginNo(@Param("marginNo") String marginNo);

    /**
     * Sets the status of the record matching the pay number and returns the number of rows
     * changed.
     */
    int updateStatus(@Param("payNo") String payNo, @Param("status") String status);

    /**
     * 根据ID列表批量查询支付记录
     */
    List<MarginPaymentRecord> listByPayIds(@Param("paymentIds") List<Long> paymentIds);
}
