/*
 * Checks one shipment record to decide whether it has stalled too long in its current logistics
 * state. run() skips records already flagged, adds the state's day limit from LogisticsStatus to
 * the state's reference date, and if that deadline has passed flags the record, builds a remark,
 * updates the row through the mapper and saves a log entry through the log service. errorMsg must
 * run before createSgErrLog, because it sets the goods class that the log resolves to a name. Each
 * instance holds one record and changes its fields in place.
 */
package com.talvibex.laser.service.sendgoods.es.Thread;

import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.enumc.ExceptionSendStatus;
import com.talvibex.laser.service.sendgoods.enumc.LogisticsStatus;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 检查物流单状态异常
 */
public class CheckSendgoodsExceptionThread implements Runnable {
    private static final String SYS_CODE = "sg.CheckSendgoodsExceptionThread";
    /**
     * SimpleDateFormat is not thread-safe. run() formats with its own instance built from this
     * pattern.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());
    /**
     * The record under check; run() and both helpers read and overwrite its fields before and
     * after the database update.
     */
    private SgSendgoods sgSendgoods;
    private SgSendgoodsMapper sgSendgoodsMapper;
    private SgSendgoodsLogService sgSendgoodsLogService;

    public CheckSendgoodsExceptionThread(SgSendgoods sgSendgoods, SgSendgoodsMapper sgSendgoodsMapper, SgSendgoodsLogService sgSendgoodsLogService) {
        this.sgSendgoods = sgSendgoods;
        this.sgSendgoodsMapper =  sgSendgoodsMapper;
        this.sgSendgoodsLogService = sgSendgoodsLogService;
    }

    @Override
    public void run() {
        logger.error("sg.CheckSendgoodsExceptionThread.run.in...", sgSendgoods.getSendgoodsCode());
        long start = System.currentTimeMillis();
        //异常状态 不用重复判断
        if(sgSendgoods.getSendgoodsInvstate() == 1){
            logger.error("sg.CheckSendgoodsExceptionThread.run.已经是异常状态", sgSendgoods.getSendgoodsCode()+"__"+sgSendgoods.getSendgoodsInvstate());
            return;
        }
        logger.info("sg.CheckSendgoodsExceptionThread.run", sgSendgoods.getSendgoodsCode()+"__"+sgSendgoods.getDataOpnextbillstate());
        LogisticsStatus logisticsStatus = LogisticsStatus.fromInt(sgSendgoods.getDataOpnextbillstate());

        // A state that fromInt does not map yields null, and the record is left as it is.
        if(logisticsStatus == null){
            logger.error("sg.CheckSendgoodsExceptionThread.run.状态异常1", sgSendgoods.getSendgoodsCode()+"__"+sgSendgoods.getDataOpnextbillstate());
            return;
        }

        // Reference date for the current state, taken from the record by LogisticsStatus; without
        // it no deadline can be computed.
        Date sendgoodsDate = LogisticsStatus.getSendgoodsDate(sgSendgoods);
        if(sendgoodsDate == null){
            logger.error("sg.CheckSendgoodsExceptionThread.run.状态异常2", sgSendgoods.getSendgoodsCode()+"__"+sgSendgoods.getDataOpnextbillstate());
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sendgoodsDate);
        // Deadline is the reference date plus the state's setting in days, e.g. the 1st at 09:00
        // with setting 2 gives the 3rd at 09:00.
        calendar.add(Calendar.DATE, logisticsStatus.getSetting());

        // Only a deadline strictly earlier than now flags the record; otherwise nothing is
        // written.
        if( calendar.before(Calendar.getInstance())){
            //已有不大于10000的异常类型时不再处理
            if(sgSendgoods.getGoodsClass() != null && Integer.valueOf(sgSendgoods.getGoodsClass()).intValue() <= 10000){
                logger.error("sg.CheckSendgoodsExceptionThread.run.状态异常4", sgSendgoods.getSendgoodsCode()+"__"+sgSendgoods.getDataOpnextbillstate()+"__"+sendgoodsDate);
                return;
            }
            logger.error("sg.CheckSendgoodsExceptionThread.run.状态异常3", sgSendgoods.getSendgoodsCode()+"__"+sgSendgoods.getDataOpnextbillstate()+"__"+sendgoodsDate);
            sgSendgoods.setSendgoodsInvstate(1);
            // errorMsg runs here and sets goodsClass as a side effect, so this line must come
            // before createSgErrLog, which looks that code up.
            sgSendgoods.setSendgoodsRemark(new SimpleDateFormat(sdf.toPattern()).format(sendgoodsDate)+errorMsg(logisticsStatus));
            // The computed deadline is kept on the record and later copied into the log as its
            // valid time.
            sgSendgoods.setGmtUse(calendar.getTime());
            sgSendgoodsMapper.updateByPrimaryKeySelective(sgSendgoods);
            createSgErrLog();
        }

        logger.info("sg.CheckSendgoodsExceptionThread.run.耗时",  System.currentTimeMillis() - start);
    }

    /**
     * 组装错误详情
     */
    private String errorMsg(LogisticsStatus logisticsStatus){
        StringBuilder errorName = new StringBuilder("订单");
        // States -1, 0, 1 and 5 map to codes 10001, 10003, 10002 and 10004; e.g. state 0 gives
        // code 10003 and text 订单 + state name + ,3天尚未派件. Any other state leaves goodsClass
        // unchanged and the text as just the prefix. The day counts in the text are fixed strings,
        // separate from getSetting.
        switch (sgSendgoods.getDataOpnextbillstate()){
            case -1:
                sgSendgoods.setGoodsClass(ExceptionSendStatus.NOT_PICKED_UP.getStatusValue());
                errorName.append(logisticsStatus.getName()).append(",2天尚未揽收");
                logger.error("sg.CheckSendgoodsExceptionThread.发货:_", sgSendgoods.getSendgoodsCode());
                break;
            case 0:
                sgSendgoods.setGoodsClass(ExceptionSendStatus.IN_TRANSIT_NOT_DELIVERED.getStatusValue());
                errorName.append(logisticsStatus.getName()).append(",3天尚未派件");
                logger.error("sg.CheckSendgoodsExceptionThread.在途:_", sgSendgoods.getSendgoodsCode());
                break;
            case 1:
                sgSendgoods.setGoodsClass(ExceptionSendStatus.PICKED_UP_NOT_IN_TRANSIT.getStatusValue());
                errorName.append(logisticsStatus.getName()).append(",1天尚未在途");
                logger.error("sg.CheckSendgoodsExceptionThread.揽收:_", sgSendgoods.getSendgoodsCode());
                break;
            case 5:
                sgSendgoods.setGoodsClass(ExceptionSendStatus.DELIVERED_NOT_SIGNED.getStatusValue());
                errorName.append(logisticsStatus.getName()).append(",2天尚未签收");
                logger.error("sg.CheckSendgoodsExceptionThread.配送:_", sgSendgoods.getSendgoodsCode());
                break;
        }
        return errorName.toString();
    }


    /**
     * 生成异常日志
     */
    private void createSgErrLog(){
        logger.error("sg.CheckSendgoodsExceptionThread--------------->createSgErrLog", JsonUtil.buildNormalBinder().toJson(sgSendgoods));
        // The log entry copies the record after it has been flagged, so it carries the new remark,
        // code and deadline.
        SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
        sgSendgoodsLogDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
        sgSendgoodsLogDomain.setSendgoodsLogType(sgSendgoods.getGoodsClass());
        // Resolves the code set by errorMsg to its constant for the display name; a code outside
        // the enum throws IllegalArgumentException and no log is saved, although the row was
        // already updated.
        ExceptionSendStatus statusValue = ExceptionSendStatus.getStatusValue(sgSendgoods.getGoodsClass());
        sgSendgoodsLogDomain.setSendgoodsLogSort(statusValue.getStatusName());
        sgSendgoodsLogDomain.setSendgoodsLogShow(sgSendgoods.getSendgoodsRemark());
        sgSendgoodsLogDomain.setContractBillcode(sgSendgoods.getContractBillcode());
        sgSendgoodsLogDomain.setContractBbillcode(sgSendgoods.getContractBbillcode());
        sgSendgoodsLogDomain.setGmtVaild(sgSendgoods.getGmtUse());
        sgSendgoodsLogDomain.setPackageBillno(sgSendgoods.getPackageBillno());
        sgSendgoodsLogDomain.setPackageName(sgSendgoods.getPackageName());
        sgSendgoodsLogDomain.setPackageMode(sgSendgoods.getPackageMode());
        sgSendgoodsLogDomain.setTenantCode(sgSendgoods.getTenantCode());
        sgSendgoodsLogService.saveSendgoodsLog(sgSendgoodsLogDomain);
    }
}
