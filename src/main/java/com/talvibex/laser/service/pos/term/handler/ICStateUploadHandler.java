/*
 * Builds the field 62 reply for an IC card parameter status upload. The management code in field
 * 60 picks whether key sets or single keys are listed, the internal router returns the stored EMV
 * parameters as JSON, and the leading characters of each usable entry are joined after a "31" or
 * "30" marker. A failed or empty lookup logs, sets response code 96 and throws ApiException before
 * field 62 is touched. The handler reads mngMsg and mngTxnServiceImpl, so both must be set before
 * execute runs.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

/**
 * ic卡参数状态上送
 *
 */
public class ICStateUploadHandler extends TermMngHandler {

    /**
     * Field 60 must be at least 11 characters long, or the substring call throws before any lookup
     * is made.
     */
    @Override
    public void execute() throws Exception {
        // Code 372 lists key sets and code 382 lists keys; any other code sends back an empty
        // field 62.
        String fldReserved = mngMsg.getFldReserved().substring(8,11);
        Map<String, Object> paramMap;
        // One buffer serves both branches and stays empty when neither code matches, which is how
        // the empty field 62 arises.
        StringBuffer buffer = new StringBuffer();
        if ("372".equals(fldReserved)) {
            //ic ca key set上传
            paramMap = new ConcurrentHashMap<>();
            // Usage key "1" selects key-set records; the 382 branch calls the same service with
            // "0" to get keys instead.
            paramMap.put("usageKey","1");
            Object result = null;
            try {
                result = mngTxnServiceImpl.getInternalRouter()
                        .inInvoke("pb.baseinfo.getEmvParasByKey",
                                "1.0","0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
            }
            // Unlike the download handler, a missing result here counts as an error, sets 96 and
            // throws.
            if (null == result) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. ic ca is empty.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. ic ca is empty.");
            }
            // The JSON text is parsed into a list of maps, whose paraVal entries are read below.
            List<Map<String,String>> emvs = (List) JsonUtil.buildNormalBinder().
                    getJsonToList(String.valueOf(result),  Map.class);
            // A non-empty list starts with "31" and an empty one with "30"; entries that are too
            // short are skipped, not treated as errors.
            if (!CollectionUtils.isEmpty(emvs)) {
                buffer.append("31");
                for (Map<String,String> emvMap : emvs) {
                    if (MapUtil.isNotEmpty(emvMap) && null != emvMap.get("paraVal") && emvMap.get("paraVal").length()>=46) {
                        // Each key-set entry sends only its first 46 characters, so two entries
                        // produce "31" plus 92 characters.
                        buffer.append(emvMap.get("paraVal").substring(0,46));
                    }
                }
            }else {
                buffer.append("30");
            }
        }else if ("382".equals(fldReserved)) {
            //ic ca key上传
            paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey","0");
            Object result = null;
            try {
                result = mngTxnServiceImpl.getInternalRouter()
                        .inInvoke("pb.baseinfo.getEmvParasByKey",
                                "1.0","0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. sys err.");
            }
            if (null == result) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. ic param is empty.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. ic param is empty.");
            }
            List<Map<String,String>> emvs = (List) JsonUtil.buildNormalBinder().
                    getJsonToList(String.valueOf(result),  Map.class);
            if (!CollectionUtils.isEmpty(emvs)) {
                buffer.append("31");
                for (Map<String,String> emvMap : emvs) {
                    // For example, a key entry whose paraVal has 21 characters adds nothing, while
                    // one with 30 characters adds only its first 22.
                    if (MapUtil.isNotEmpty(emvMap) && null != emvMap.get("paraVal") && emvMap.get("paraVal").length()>=22) {
                        // Each key entry sends only its first 22 characters.
                        buffer.append(emvMap.get("paraVal").substring(0,22));
                    }
                }
            }else {
                buffer.append("30");
            }
        }
        // Field 62 is replaced, not appended to, and its indicator is set for every code, so a
        // reply field is sent whenever no exception was thrown.
        mngMsg.setSwitchingData(buffer.toString());
        mngMsg.setF062Ind(true);
    }
}
