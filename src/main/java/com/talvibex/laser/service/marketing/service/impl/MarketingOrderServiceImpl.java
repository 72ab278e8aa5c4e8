/*
 * Stores and reads marketing order records through the mapper: create, full update, state change,
 * lookup, delete and a paged query. Each public method checks its input or forwards it to a
 * private helper that wraps one mapper call. Write helpers turn mapper failures into ApiException,
 * while read helpers log the failure and return null or zero. Saving copies the domain bean into a
 * new record, fills defaults, including an order number made from the local clock plus the next
 * sequence value, and inserts it. Updating loads the stored record, copies the bean onto it and
 * sends a selective update.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingOrderMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingOrderDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingOrder;
import com.talvibex.laser.service.marketing.service.MarketingOrderService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingOrderServiceImpl extends BaseServiceImpl implements MarketingOrderService {
    /**
     * Prefix for the error codes and log tags built in this class.
     */
    public static final String SYS_CODE = "mk.MARKETING.MarketingOrderServiceImpl";

    private MkMarketingOrderMapper mkMarketingOrderMapper;

    /**
     * SimpleDateFormat keeps mutable state, and this shared instance is used only from
     * setMarketingOrderDefault, reached through the synchronized saveMarketingOrder. The pattern
     * has six fixed-width fields (4+2+2+2+2+2), so every prefix is 14 characters and the sequence
     * part starts at index 14.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddmmhhss");;
    public void setMkMarketingOrderMapper(MkMarketingOrderMapper mkMarketingOrderMapper) {
        this.mkMarketingOrderMapper = mkMarketingOrderMapper;
    }

    /**
     * Time comes from the database through the mapper, not from the JVM. On failure it logs and
     * returns null, and that null is then written into gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.mkMarketingOrderMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingOrderServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Rejects only a null bean. Any other bean yields an empty string, which callers treat as a
     * pass because they test with isNotBlank.
     */
    private String checkMarketingOrder(MkMarketingOrderDomainBean mkMarketingOrderDomainBean) {
        if (null == mkMarketingOrderDomainBean) {
            return "参数为空";
        }
        String  errorReturn = "";
        return errorReturn;
    }

     

    /**
     * Fills only what is missing, except gmtModified, which is overwritten every time. A null
     * record is ignored.
     */
    private void setMarketingOrderDefault(MkMarketingOrder mkMarketingOrder) {
        if (null == mkMarketingOrder) {
            return;
        }
        // New records default to data state 0 unless the bean supplied one.
        if(null ==  mkMarketingOrder.getDataState()){
            mkMarketingOrder.setDataState(0);
        }
        // A creation time copied from the bean is kept.
        if(null == mkMarketingOrder.getGmtCreate()){
            mkMarketingOrder.setGmtCreate(getSysDate());
        }
        if(StringUtils.isBlank(mkMarketingOrder.getOrderNo())){
            // order number: current time followed by the next sequence number
            int code=getMaxCode();
            // Example: if the mapper reports 41 as the current maximum, 42 is handed to
            // makeMaxCode8 and its result is appended after the date prefix.
            code++;
            String maxCode = makeMaxCode8(code);
            // Uses the local JVM clock, unlike getSysDate, so the number's prefix and gmtCreate
            // can come from different clocks.
            String dateStr = sdf.format(new Date());
            mkMarketingOrder.setOrderNo(dateStr+maxCode);
        }
        mkMarketingOrder.setGmtModified(getSysDate());
    }

    /**
     * On a mapper failure it logs and returns 0, so the next order number is built from 1.
     */
    private int getMaxCode(){
        int code = 0;
        try {
            return 	this.mkMarketingOrderMapper.getMaxCode()	;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }
    
    /**
     * On update only the modified time is refreshed. The creation time, state and order number
     * stay as loaded or copied from the bean.
     */
    private void setMarketingOrderUpdataDefault(MkMarketingOrder mkMarketingOrder) {
        if (null == mkMarketingOrder) {
            return;
        }

         

        mkMarketingOrder.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped without error. Any insert failure is rethrown as the .ex
     * ApiException with its cause.
     */
    private void saveMarketingOrderModel(MkMarketingOrder mkMarketingOrder)
            throws ApiException {
        if (null == mkMarketingOrder) {
            return;
        }
        try {
            mkMarketingOrderMapper.insert(mkMarketingOrder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMarketingOrderModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a mapper failure alike. The last case
     * is only logged.
     */
    private MkMarketingOrder getMarketingOrderModelById(Integer orderId) {
        if (null == orderId) {
            return null;
        }
        try {
            return mkMarketingOrderMapper.selectByPrimaryKey(orderId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMarketingOrderModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. An id with no row gives 0 rows and the .num ApiException,
     * and a null id returns without touching the mapper.
     */
    private void deleteMarketingOrderModel(Integer orderId)
            throws ApiException {
        if (null == orderId) {
            return;
        }
        int rows = 0;
        try {
            rows = mkMarketingOrderMapper.deleteByPrimaryKey(orderId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMarketingOrderModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteMarketingOrderModel.num");
        }
    }

    /**
     * The affected row count is not checked here, so an update that matches no row passes
     * silently.
     */
    private void updateMarketingOrderModel(MkMarketingOrder mkMarketingOrder)
            throws ApiException {
        if (null == mkMarketingOrder) {
            return;
        }
        try {
            mkMarketingOrderMapper.updateByPrimaryKeySelective(mkMarketingOrder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMarketingOrderModel.ex", e);
        }
    }

    /**
     * A null id or null target state returns quietly. Otherwise oldDataState and memo go into the
     * map as given, null included, and zero affected rows raise the .null ApiException.
     */
    private void updateStateMarketingOrderModel(Integer orderId, Integer dataState, Integer oldDataState,String memo)
            throws ApiException {
        if (null == orderId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("orderId", orderId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("memo", memo);
        int rows = 0;
        try {
            rows = mkMarketingOrderMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMarketingOrderModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMarketingOrderModel.null");
        }
    }

    /**
     * Copies the bean onto the given record, or onto a new one when none is given. A copy failure
     * is only logged, and the record is returned with whatever was copied.
     */
    private MkMarketingOrder makeMarketingOrder(MkMarketingOrderDomainBean mkMarketingOrderDomainBean,
            MkMarketingOrder mkMarketingOrder) {
        if (null == mkMarketingOrderDomainBean) {
            return null;
        }
        if (null == mkMarketingOrder) {
            mkMarketingOrder = new MkMarketingOrder();
        }
        try {
            BeanUtils.copyAllPropertys(mkMarketingOrder, mkMarketingOrderDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingOrder", e);
        }
        return mkMarketingOrder;
    }


    /**
     * Returns null on a mapper failure, so the paged result can carry a null list.
     */
    private List<MkMarketingOrder> queryMarketingOrderModelPage(Map<String, Object> paramMap) {
        try {
            return mkMarketingOrderMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMarketingOrderModel", e);
        }
        return null;
    }

    /**
     * Returns 0 on a mapper failure.
     */
    private int countMarketingOrder(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mkMarketingOrderMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMarketingOrder", e);
        }
        return count;
    }


    /**
     * Synchronized so that reading the maximum code, incrementing it and inserting run one at a
     * time within this instance, which also protects the shared formatter. The order of steps
     * matters: validate, copy, default, then insert.
     */
    public synchronized void saveMarketingOrder(MkMarketingOrderDomainBean mkMarketingOrderDomainBean)
            throws ApiException {
        String errorMsg = checkMarketingOrder(mkMarketingOrderDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveMarketingOrder.checkMarketingOrder",errorMsg);
        }
        MkMarketingOrder mkMarketingOrder = makeMarketingOrder(mkMarketingOrderDomainBean, null);
        setMarketingOrderDefault(mkMarketingOrder);
        this.saveMarketingOrderModel(mkMarketingOrder);
    }


    /**
     * Passes a null memo. updateMarketingOrderStateMemo is the variant that carries one.
     */
    public void updateMarketingOrderState(Integer orderId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMarketingOrderModel(orderId, dataState, oldDataState,null);
    }


    public void updateMarketingOrder(MkMarketingOrderDomainBean mkMarketingOrderDomainBean) throws ApiException {
        // Runs before getOrderId below, so a null bean fails here with an ApiException instead of
        // a NullPointerException.
        String errorMsg = checkMarketingOrder(mkMarketingOrderDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateMarketingOrder.checkMarketingOrder",errorMsg);
        }
        MkMarketingOrder oldMkMarketingOrder = getMarketingOrderModelById(mkMarketingOrderDomainBean.getOrderId());
        if (null == oldMkMarketingOrder) {
            throw new ApiException(SYS_CODE + ".updateMarketingOrder.null","数据为空");
        }
        // The stored record is the copy target, so properties from the bean are written over the
        // loaded values before the selective update.
        MkMarketingOrder mkMarketingOrder = makeMarketingOrder(mkMarketingOrderDomainBean, oldMkMarketingOrder);
        setMarketingOrderUpdataDefault(mkMarketingOrder);
        updateMarketingOrderModel(mkMarketingOrder);
    }


    public MkMarketingOrder getMarketingOrder(Integer orderId) {
        return getMarketingOrderModelById(orderId);
    }

    public void deleteMarketingOrder(Integer orderId)
            throws ApiException {
        deleteMarketingOrderModel(orderId);
    }


    /**
     * Runs the list query and the count query separately with the same paramMap. Only the record
     * count is set on PageTools, and a failed query leaves a null list or a count of 0.
     */
    public QueryResult<MkMarketingOrder> queryMarketingOrderPage(Map<String, Object> paramMap) {
        List<MkMarketingOrder> list = queryMarketingOrderModelPage(paramMap);
        QueryResult<MkMarketingOrder> qr = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countMarketingOrder(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }



    /**
     * Same path as updateMarketingOrderState, but the memo is also put into the mapper's parameter
     * map.
     */
    @Override
    public void updateMarketingOrderStateMemo(Integer orderId, Integer dataState, Integer oldDataState,String memo) throws ApiException {
        updateStateMarketingOrderModel(orderId, dataState, oldDataState,memo);
    }
}
