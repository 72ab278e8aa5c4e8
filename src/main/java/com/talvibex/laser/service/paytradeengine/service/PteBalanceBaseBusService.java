/*
 * Declares two balance operations that each take a list of OcContractReDomain and return a list of
 * PteChannelsend. The boolean flags choose variants: supplier appears in both calls, and amt only
 * in the batch call.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseBusService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.paytradeengine.service.biz.PteBalanceBaseServiceBiz;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The service of PteBalanceBaseBusService: the methods its implementation offers.
 */
public interface PteBalanceBaseBusService {

    List<PteChannelsend> saveBalanceOk(List<OcContractReDomain> ocContractDomainList,boolean supplier);

    /**
     * Adds an amt flag beyond saveBalanceOk's parameters; what either flag selects is left to the
     * implementation.
     */
    List<PteChannelsend> saveBalanceBatch(List<OcContractReDomain> ocContractDomainList,boolean amt, boolean supplier);
}
