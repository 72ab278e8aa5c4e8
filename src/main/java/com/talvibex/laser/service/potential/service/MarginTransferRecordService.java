/*
 * Declares remote operations on records of margin converted into goods payment: paged query
 * through a string-keyed map, lookup by id, and creation. These are the same MarginTransferRecord
 * type that MarginBillService.convertedInfoPayment returns.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.potential.domain.margin.MarginTransferRecord;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "marginTransferRecordService", name = "保证金单转货款流水", description = "保证金单转货款流水")
public interface MarginTransferRecordService {

    @ApiMethod(code = "pt.margin.transfer.pageQuery", name = "保证金单转货款流水--分页查询", paramStr = "map", description = "保证金单转货款流水--分页查询")
    SupQueryResult<MarginTransferRecord> pageQuery(Map<String, Object> params);

    /**
     * The API code reads getDetailById, although the Java method is named getById.
     */
    @ApiMethod(code = "pt.margin.transfer.getDetailById", name = "根据id保证金单转货款流水", paramStr = "id", description = "根据id保证金单转货款流水")
    MarginTransferRecord getById(Long id);

    @ApiMethod(code = "pt.margin.transfer.create", name = "创建保证金单转货款流水", paramStr = "marginTransferRecord", description = "创建保证金单转货款流水")
    MarginTransferRecord create(MarginTransferRecord marginTransferRecord);

}
