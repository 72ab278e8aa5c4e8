/*
 * Declares MyBatis operations for links between margin transfers and payments. Links are inserted
 * one at a time or in a batch, and listed by transfer id, by one pay number, or by a list of pay
 * numbers.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.MarginTransferPaymentRel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MarginTransferPaymentRelMapper {

    int insert(MarginTransferPaymentRel rel);

    List<MarginTransferPaymentRel> listByTransferId(@Param("transferId") Long transferId);

    List<MarginTransferPaymentRel> listByPayNo(@Param("payNo") String payNo);

    /**
     * 批量按 payNoList 查询关联记录
     */
    List<MarginTransferPaymentRel> listByPayNos(List<String> payNoList);

    /**
     * Returns nothing, so callers get no count of the rows inserted.
     */
    void batchInsert(List<MarginTransferPaymentRel> rels);
}
