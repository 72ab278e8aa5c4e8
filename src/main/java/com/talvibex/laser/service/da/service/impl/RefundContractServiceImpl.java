/*
 * Builds a page of refund records. The refund list and the total count both come from
 * OcRefundMapper, queried with the same parameter map.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.da.service.RefundContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class RefundContractServiceImpl extends BaseServiceImpl implements RefundContractService {

    @Autowired
    private OcRefundMapper ocRefundMapper;

    @Override
    public QueryResult<OcRefund> queryOrderPage(Map<String, Object> map) {
        List<OcRefund> ocRefundList = ocRefundMapper.query(map);
        QueryResult<OcRefund> queryResult = new QueryResult<OcRefund>();
        PageTools pageTools = new PageTools();
        // The count runs as a second query with the same map and fills the page tools' record
        // count. It runs even when the list is empty.
        pageTools.setRecordCount(ocRefundMapper.count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundList);
        return queryResult;
    }
}
