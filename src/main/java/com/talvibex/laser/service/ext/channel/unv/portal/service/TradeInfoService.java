/*
 * Declares the trade-contract service contract: it covers country, check-list and item-list
 * lookups, an ERP approval query answered with an int, and inserts of a contract title record and
 * a contract detail record. The lookups return lists and the inserts return nothing.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service;

import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCheckListInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceDetailInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceTitleInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCountryInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeItemListInfo;

import java.util.List;

/**
 * 贸易合同相关接口
 *
 */
public interface TradeInfoService extends BaseService {

    /**
     * The three list lookups below pass their filter (the material, or the list) to the mapper query.
     */
    List<TradeCountryInfo> getTradeCountryInfo(String MATNR);

    List<TradeCheckListInfo> getTradeCheckListInfo(String MATNR);

    List<TradeItemListInfo> getTradeItemListInfo(List<String> temateps);

    /**
     * Returns a single int rather than a list, and is keyed by both a customer name and an item
     * code.
     */
    int getErpApproveInfo(String customerName, String itemCode);



    /**
     * The title and detail inserts are separate calls, and this interface enforces no order
     * between them.
     */
    void insertTradeContraceTitleInfo(TradeContraceTitleInfo contraceTitleInfo);

    void insertTradeContraceDetailInfo(TradeContraceDetailInfo contraceDetailInfo);

}
