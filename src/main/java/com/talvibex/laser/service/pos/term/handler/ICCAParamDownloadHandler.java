/*
 * Serves IC CA parameter downloads keyed by the code at positions 8 to 11 of the reserved field.
 * Code 370 looks a parameter up by the first 24 characters of the switching data, code 380 by
 * characters 6 to 22, both through the internal router. A found parameter replaces the switching
 * data with 31 plus its paraVal, sets the F062 indicator and advances the code to 371 or 381;
 * other codes leave the message unchanged.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ic卡参数下载
 *
 */
public class ICCAParamDownloadHandler extends TermMngHandler {

    @Override
    public void execute() throws Exception {
        String fldReserved = mngMsg.getFldReserved().substring(8,11);
        Map<String, Object> paramMap;
        if ("370".equals(fldReserved)) {
            //ic ca key set下载
            paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey","1");
            // Requires switching data of at least 24 characters, or substring throws.
            String tlvKey = mngMsg.getSwitchingData().substring(0,24);
            paramMap.put("paraValue",tlvKey);
            Object result = null;
            try {
                result = mngTxnServiceImpl.getInternalRouter()
                        .inInvoke("pb.baseinfo.getEmvParaByKeyAndValue",
                                "1.0","0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
                // A router failure sets response code 96 and raises an ApiException; the switching
                // data keeps its request value.
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
            }
            // No parameter found: the switching data becomes 512 zeros, and the code and F062
            // indicator stay unchanged.
            if (null == result) {
                mngMsg.setSwitchingData(StringUtils.fillLeft("",'0',512));
                return;
            }
            Map<String, Object> emvPara = (Map) JsonUtil.buildNormalBinder().getJsonToMap(String.valueOf(result),String.class, Object.class);
            mngMsg.setSwitchingData("31" +emvPara.get("paraVal"));
            mngMsg.setF062Ind(true);
            mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 8, 11, "371"));

        }else if ("380".equals(fldReserved)) {
            //ic ca key下载
            paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey","0");
            // Sixteen characters, positions 6 to 22, form the parameter id; shorter data makes
            // substring throw.
            String paraId = mngMsg.getSwitchingData().substring(6,22);
            paramMap.put("paraId",paraId);
            Object result = null;
            try {
                result = mngTxnServiceImpl.getInternalRouter()
                        .inInvoke("pb.baseinfo.getEmvParaByKeyAndParaId",
                                "1.0","0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
            }
            // As in the 370 branch, an empty lookup gives 512 zeros and leaves the code at 380.
            if (null == result) {
                mngMsg.setSwitchingData(StringUtils.fillLeft("",'0',512));
                return;
            }
            Map<String, String> emvPara = JsonUtil.getJsonToMap(String.valueOf(result));
            mngMsg.setSwitchingData("31" +emvPara.get("paraVal"));
            mngMsg.setF062Ind(true);
            mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 8, 11, "381"));
        }
    }
}
