/*
 * Closes a batch for a signed-in terminal: it marks the private data, compares the terminal's
 * batch number with the message's, advances it with wrap-around, writes it back into the message
 * and persists it with a management transaction record.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 批结
 *
 */
public class BatchSettleHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {
        Map<String, Object> termParams = new HashMap<>();
        //判断终端签到状态
        StringBuffer stringBuffer = new StringBuffer(mngMsg.getAddtnlDataPrivate());
        // Unsigned terminals get code 77 and '3' at positions 30 and 61, saved before the throw;
        // the data needs at least 62 characters.
        if (!posTerm.getTermSignSta().equals("1")) {
            mngMsg.setRespCode("77");
            stringBuffer.setCharAt(30, '3');
            stringBuffer.setCharAt(61, '3');
            mngMsg.setAddtnlDataPrivate(stringBuffer.toString());
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.batchSettle. term is not signed.");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.batchSettle. Term is not signed.");
        }
        stringBuffer.setCharAt(30,'1');
        stringBuffer.setCharAt(61,'1');
        mngMsg.setAddtnlDataPrivate(stringBuffer.toString());

        //判断数据库批次号和pos一致
        String posBatchNo = mngMsg.getFldReserved().substring(2, 8);
        // A mismatch only sets code 77 and logs; the batch still advances.
        if (!posBatchNo.equals(posTerm.getTermBatchNm())) {
            mngMsg.setRespCode("77");
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.batchSettle. Term's batchNo not match. db's batchNo:"
                    + posTerm.getTermBatchNm() +",pos's batchNod:"+posBatchNo);
        }
        //批次号自增
        String batchNo = "";
        // Example: 000123 becomes 000124, while 999999 wraps to 000001.
        if ("999999".equals(posTerm.getTermBatchNm())) {
            batchNo = "000001";
        } else {
            batchNo = StringUtils.fillLeft(String.valueOf
                    (Long.parseLong(posTerm.getTermBatchNm()) + 1L), '0', 6);
        }
        // The old values are captured as conditions before posTerm is overwritten.
        termParams.put("termBatchNmCond",posTerm.getTermBatchNm());
        termParams.put("termParaCond",posTerm.getTermPara());
        posTerm.setTermBatchNm(batchNo);
        posTerm.setTermPara(batchNo);
        termParams.put("termBatchNm",batchNo);
        termParams.put("termPara",batchNo);
        mngMsg.setDateSettlmt(DateUtil.getDateStr("MMdd"));
        // The same slice 2 to 8 read above now holds the new number.
        mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(),2, 8, posTerm.getTermBatchNm()));
        updateTermAndWriteMng(termParams,createPosMngTxnDomain());
    }
}
