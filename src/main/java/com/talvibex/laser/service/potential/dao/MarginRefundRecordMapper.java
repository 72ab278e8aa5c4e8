/*
 * Declares MyBatis operations for margin refund records: lookup by id or refund number, insert,
 * and a status change that also records the refund time.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.MarginRefundRecord;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MarginRefundRecordMapper {

    MarginRefundRecord selectById(@Param("id") Long id);

    MarginRefundRecord selectByRefundNo(@Param("refundNo") String refundNo);

    int insert(MarginRefundRecord refund);

    /**
     * 更新退款状态
     *
     * @param id         退款ID
     * @param status     目标状态
     * @param refundTime 退款时间
     */
    int updateStatus(@Param("id") Long id, @Param("status") String status,@Param("refundTime") Date refundTime );
}
