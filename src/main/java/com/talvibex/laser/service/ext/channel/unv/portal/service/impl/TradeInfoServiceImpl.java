/*
 * Implements the trade-contract service as a Spring bean whose every method forwards its arguments
 * unchanged to the injected TradeInfoMapper and returns what the mapper returns. This class does
 * no validation, filtering or result shaping, so the mapper queries decide what happens on null or
 * empty input.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.portal.dao.TradeInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCheckListInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceDetailInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceTitleInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCountryInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeItemListInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.service.TradeInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TradeInfoServiceImpl extends BaseServiceImpl implements TradeInfoService {

    /**
     * Identifier string for this implementation, named after this class.
     */
    private static final String SYS_CODE = "service.ext.channel.unv.portal.TradeInfoServiceImpl";

    /**
     * Field-injected mapper shared by all six methods. Spring beans are singletons by default, so
     * one mapper instance serves concurrent calls.
     */
    @Autowired
    private TradeInfoMapper tradeInfoMapper;


    @Override
    public List<TradeCountryInfo> getTradeCountryInfo(String MATNR) {
        return tradeInfoMapper.getTradeCountryInfo(MATNR);
    }

    @Override
    public List<TradeCheckListInfo> getTradeCheckListInfo(String MATNR) {
        return tradeInfoMapper.getTradeCheckListInfo(MATNR);
    }

    @Override
    public List<TradeItemListInfo> getTradeItemListInfo(List<String> temateps) {
        return tradeInfoMapper.getTradeItemListInfo(temateps);
    }

    /**
     * Passes the customer name and the item code in that order, and returns the mapper's int as
     * is.
     */
    @Override
    public int getErpApproveInfo(String customerName, String itemCode) {
        return tradeInfoMapper.getErpApproveInfo(customerName,itemCode);
    }

    @Override
    public void insertTradeContraceTitleInfo(TradeContraceTitleInfo tradeContraceTitleInfo) {
            // The method returns nothing, so a failed insert can reach the caller only as an
            // exception raised by the mapper.
            tradeInfoMapper.insertTradeContraceTitleInfo(tradeContraceTitleInfo);
    }

    @Override
    public void insertTradeContraceDetailInfo(TradeContraceDetailInfo tradeContraceDetailInfo) {
        // Written separately from the title record; this class neither links the two records nor
        // enforces which one is inserted first.
        tradeInfoMapper.insertTradeContraceDetailInfo(tradeContraceDetailInfo);
    }

}
