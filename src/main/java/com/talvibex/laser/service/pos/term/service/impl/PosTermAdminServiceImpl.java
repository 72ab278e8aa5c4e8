/*
 * Handles POS terminal management messages: post looks up the terminal by the message's terminal
 * id, rejects missing or invalid ones, assigns a generated sequence number and the acquirer code,
 * then dispatches on the transaction number. Sign-in, sign-out, TMK download, random-code check
 * and batch settlement record changes in a shared termParams map, where each "...Cond" key holds a
 * field's old value beside its new one. After they succeed, post writes that map and a
 * management-transaction record in one call to posTermMngService. The other transaction numbers
 * only fill reply fields or query the internal router for EMV data, and they return without saving
 * anything. The random-code check must succeed before a TMK download, since the download requires
 * the check state it sets.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.term.TermConstants;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnDomain;
import com.talvibex.laser.service.pos.term.model.PosTerm;
import com.talvibex.laser.service.pos.term.service.PosTermAdminService;
import com.talvibex.laser.service.pos.term.service.PosTermMngService;
import com.talvibex.laser.service.pos.term.service.PosTermService;
import com.talvibex.laser.service.pos.term.vo.MngMsg;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.apache.commons.collections.CollectionUtils;

/**
 * Keeps no per-request state in fields; the two services must be injected through the setters
 * before post is called, and the acquirer code is cached statically across all instances.
 */
public class PosTermAdminServiceImpl extends BaseServiceImpl implements PosTermAdminService {


    /**
     * Identifier for this service; the log messages below write the same prefix out literally.
     */
    public static final String SYS_CODE = "post.POS.TERM.PosTermAdminServiceImpl";
    /**
     * Lazily filled from system parameter ACQINSTIDCODE on the first request that finds it empty,
     * then shared by every instance.
     */
    private static String ACQ_INST_ID_CODE = "";
    /**
     * Two-character unit repeated by getBlankStr, so a requested length of n yields 2n characters.
     */
    private static final String COMMON_FLAG_BLANK = "20";
    /**
     * Fixed reply sent as switching data for transaction 80E1.
     */
    private static final String PARAM_SEND_FIXED_CONTENT = "011021031041051116012991311468888888      1568888888      166880";
    private PosTermService posTermService;
    private PosTermMngService posTermMngService;


    /**
     * Returns the same MngMsg it received with respCode set: 97 for an unknown or invalid
     * terminal, the per-transaction value from TermConstants.REQ_RSP_ERR when numbering, a handler
     * or saving fails, 99 for an unmatched transaction number, otherwise 00. Because the handler
     * catch overwrites respCode, codes a handler sets before throwing do not reach the caller.
     */
    @Override
    public MngMsg post(MngMsg mngMsg) throws ApiException {
        logger.info("[posAdmin]=====start=====" );
        String termId = mngMsg.getCardAccptrTermnlId();
        logger.info("[posAdmin]" + "termId:" + termId + ",TxnNum" + mngMsg.getTxnNum());
        PosTerm term = posTermService.getPosTermByTermId(termId);
        // Only a termValid of exactly "1" continues; a null term short-circuits before
        // getTermValid is called.
        if (null == term || !"1".equals(term.getTermValid())) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.post. term is not valid." +
                    "txnNum:" + mngMsg.getTxnNum() + ",termId:" + termId);
            mngMsg.setRespCode("97");
            return mngMsg;
        }

        //生成cup_ssn
        String sysSeqNum = "";
        try {
            // Draws the next cup_ssn for t_pos_mng_txn; the same value becomes the retrieval
            // reference and system sequence number in the reply and the cupSsn of the saved
            // record.
            sysSeqNum = getNo(null, "t_pos_mng_txn", "cup_ssn", null);
        } catch (Exception e) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.post. Generate sys seq num error. txnNum:" + mngMsg.getTxnNum(), e);
            mngMsg.setRespCode(TermConstants.REQ_RSP_ERR.get(mngMsg.getTxnNum()));
            return mngMsg;
        }
        // Numbering that returns null or empty is treated like a numbering exception.
        if (StringUtils.isEmpty(sysSeqNum)) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.post. Sys seq num is null");
            mngMsg.setRespCode(TermConstants.REQ_RSP_ERR.get(mngMsg.getTxnNum()));
            return mngMsg;
        }

        mngMsg.setRetrivlRefNum(sysSeqNum);
        mngMsg.setSysSeqNum(sysSeqNum);
        // Only a request that finds the cache empty reads the system parameter; if the parameter
        // itself is empty, the lookup repeats on the next request.
        if (StringUtils.isEmpty(ACQ_INST_ID_CODE)) {
            ACQ_INST_ID_CODE = getSysParam("ACQINSTIDCODE", "1", "00");
        }
        mngMsg.setAcqInstIdCode(ACQ_INST_ID_CODE);

        // Stamped before dispatch so the saved record built in getPosMngTxnDomain carries the same
        // local time and date as the reply.
        mngMsg.setTimeLocalTrans(DateUtil.getDateStr("HHmmss"));
        mngMsg.setDateLocalTrans(DateUtil.getDateStr("MMdd"));
        // Filled by the state-changing handlers with new values and their "Cond" old values; post
        // adds the terminal keys afterwards.
        Map<String, Object> termParams = new HashMap<>();
        long start2 = 0;
        try {
            // These five transactions fall through to the saving step below; any ApiException they
            // throw ends the request in the catch.
            if ("8111".equals(mngMsg.getTxnNum())) {
                signIn(mngMsg, term, termParams);
            } else if ("8121".equals(mngMsg.getTxnNum())) {
                signOut(mngMsg, term, termParams);
            } else if ("8411".equals(mngMsg.getTxnNum())) {
                downloadTmk(mngMsg, term, termParams);
            } else if ("8401".equals(mngMsg.getTxnNum())) {
                checkRandomCode(mngMsg, term, termParams);
            } else if ("8031".equals(mngMsg.getTxnNum())) {
                batchSettle(mngMsg, term, termParams);
            } else {
                // 以下交易不更新终端、不保存流水，直接返回
                if ("8081".equals(mngMsg.getTxnNum())) {
                    batchUpload(mngMsg, term, termParams);
                } else if ("80B1".equals(mngMsg.getTxnNum())) {
                    icCaParaStateSend(mngMsg);
                } else if ("8061".equals(mngMsg.getTxnNum())) {
                    transParam(mngMsg);
                } else if ("8071".equals(mngMsg.getTxnNum())) {
                    icDownOver(mngMsg);
                } else  if ("8041".equals(mngMsg.getTxnNum())) {
                    mngMsg.setRespCode("00");
                }  else  if ("80C1".equals(mngMsg.getTxnNum())) {
                    // getBlankStr(161) returns 161 repetitions of the two-character unit, 322
                    // characters, and the length field records 161.
                    String blankStr = getBlankStr(161);
                    mngMsg.setAddtnlDataPrivate(blankStr);
                    mngMsg.setAddtnlDataPrivateLen("161");
                    // Switching data from the request is echoed back when present and only an
                    // empty one is padded, whereas 80D1 always replaces it.
                    if(StringUtils.isEmpty(mngMsg.getSwitchingData())){
                        mngMsg.setSwitchingData(getBlankStr(512));
                        mngMsg.setSwitchingDataLen("512");
                    }
                    mngMsg.setRespCode("00");

                } else if ("80D1".equals(mngMsg.getTxnNum())) {
                    String blankStr = getBlankStr(161);
                    mngMsg.setAddtnlDataPrivate(blankStr);
                    mngMsg.setAddtnlDataPrivateLen("161");
                    mngMsg.setSwitchingData(getBlankStr(512));
                    mngMsg.setSwitchingDataLen("512");
                    mngMsg.setRespCode("00");
                } else if ("80E1".equals(mngMsg.getTxnNum())) {
                    mngMsg.setRespCode("00");
                    mngMsg.setSwitchingData(PARAM_SEND_FIXED_CONTENT);
                } else if ("80A1".equals(mngMsg.getTxnNum())) {
                    mngMsg.setRespCode("00");
                    mngMsg.setSwitchingData("0");
                }else {
                    // Any transaction number not matched above gets 99, and nothing else in the
                    // message is changed.
                    mngMsg.setRespCode("99");
                }
                logger.info("[posAdmin]=====end=====" );
                return mngMsg;
            }


        } catch (Exception e) {
            // term is non-null here because the validity check returned earlier otherwise.
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.post. Execute operation error. txnNum:"
                            + mngMsg.getTxnNum() + ",merchId:" + term.getMchtCd()
                            + ",termId:" + term.getTermId(),
                    e
            );
            mngMsg.setRespCode(TermConstants.REQ_RSP_ERR.get(mngMsg.getTxnNum()));
            logger.info("[posAdmin]=====end=====" );
            return mngMsg;
        }
        // Reached only after one of the five state-changing handlers returned normally; 00 is set
        // before the record is built, so the saved respCode is 00.
        mngMsg.setRespCode("00");
        //更新终端，保存流水
        PosMngTxnDomain mngTxnDomain = getPosMngTxnDomain(mngMsg, sysSeqNum,
                TermConstants.TXN_NUM_TRANS_CODE.get(mngMsg.getTxnNum()));
        // Added after the handler's keys so the identifying fields are present in every update,
        // whichever handler ran.
        termParams.put("termInfId", term.getTermInfId());
        termParams.put("termId", term.getTermId());
        termParams.put("termValid", term.getTermValid());
        try {
            start2 = System.currentTimeMillis();
            // One call both updates the terminal from termParams and saves the record; a failure
            // here changes only the reply code.
            posTermMngService.updateTermMngTxn(termParams, mngTxnDomain);
            long start3 = System.currentTimeMillis();
            logger.info("name:[PosTermAdminServiceImpl.post]===after update term===" + (start3 - start2)+"===");
        } catch (ApiException penApiException) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.post. Updating term or saving mngTxn error. txnNum:"
                            + mngMsg.getTxnNum() + ",merchId:" + term.getMchtCd()
                            + ",termId:" + term.getTermId(),
                    penApiException
            );
            mngMsg.setRespCode(TermConstants.REQ_RSP_ERR.get(mngMsg.getTxnNum()));
        }catch (Exception e) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.post."+e.getMessage());
            mngMsg.setRespCode(TermConstants.REQ_RSP_ERR.get(mngMsg.getTxnNum()));
        }
        logger.info("[posAdmin]=====end=====" );
        return mngMsg;
    }

    /**
     * Builds length repetitions of COMMON_FLAG_BLANK; for length 3 the unit appears three times,
     * six characters in all, and a length of 0 or less gives an empty string.
     */
    private String getBlankStr(int length) {
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<length;i++){
            stringBuffer.append(COMMON_FLAG_BLANK);
        }
        return stringBuffer.toString();
    }


    /**
     * Has kms decrypt the ciphered random number in switching data and compares it with the
     * terminal's psamId; on a match chkSta moves to S, which downloadTmk requires. Each failure
     * throws ApiException, most after setting 96.
     */
    private void checkRandomCode(MngMsg mngMsg, PosTerm term, Map<String, Object> termParams) throws ApiException {
        if (StringUtils.isEmpty(mngMsg.getSwitchingData())) {
            mngMsg.setRespCode("96");
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Request's random is empty.");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Request's random is empty.");
        }
        // An empty psamId leaves nothing to compare with, so the check fails without calling kms.
        if (StringUtils.isEmpty(term.getPsamId())) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. The random is unapply or invalidation.");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. The random is unapply or invalidation.");
        }
        String randomCode = "";
        try {
            randomCode = decryptRandomCode(term.getTermId(), term.getMchtCd(), term.getTermIns(), mngMsg.getSwitchingData());

        } catch (Exception e) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Decrypt random code error.", e);
            mngMsg.setRespCode("96");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Decrypt random code error.");
        }

        if (StringUtils.isEmpty(randomCode)) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Decrypted random is null or error.");
            mngMsg.setRespCode("96");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Decrypted random is null");
        }
        // decryptRandomCode returns exactly eight characters, so a psamId of any other length can
        // never match.
        if (!term.getPsamId().equals(randomCode)) {
            mngMsg.setRespCode("96");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.validateCheckNum. Random code differ.");
        }
        // The old chkSta is kept as chkStaCond beside the new value S, as each state-changing
        // handler does for the fields it changes.
        termParams.put("chkStaCond", term.getChkSta());
        term.setChkSta("S");
        termParams.put("chkSta", "S");
    }

    /**
     * Requires chkSta S, which in this class only a successful checkRandomCode sets, so each
     * random-code check allows one TMK download; success moves chkSta to D and returns the kms
     * result in switching data.
     */
    private void downloadTmk(MngMsg mngMsg, PosTerm term, Map<String, Object> termParams) throws ApiException {
        if (!"S".equals(term.getChkSta())) {
            mngMsg.setRespCode("96");
            logger.error("随机数校验状态不对或已经下载过TMK,随机码校验状态:" + term.getChkSta());
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.applyTmk. Check state is not S.");
        }
        String tmk = null;
        try {
            // The request's switching data goes to kms as klkCipherA, and the returned value
            // replaces it in the reply.
            tmk = updateTMK(term.getTermId(), term.getMchtCd(), term.getTermIns(), mngMsg.getSwitchingData());
        } catch (Exception e) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.applyTmk. Update tmk error", e);
            mngMsg.setRespCode("96");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.applyTmk. Update tmk error");
        }
        if (StringUtils.isEmpty(tmk)) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.applyTmk. Tmk is null");
            mngMsg.setRespCode("96");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.applyTmk. Tmk is null");
        }
        mngMsg.setSwitchingData(tmk);
        termParams.put("chkStaCond", term.getChkSta());
        term.setChkSta("D");
        termParams.put("chkSta", "D");
    }

    /**
     * Asks kms for a new work key for this terminal, marks it signed in with termSignSta 1 and
     * returns the key in switching data; failures set 91 before throwing.
     */
    private void signIn(MngMsg mngMsg, PosTerm term, Map<String, Object> termParams) throws ApiException {
        String keyInf = null;
        try {
            keyInf = updateWmk(term.getTermId(), term.getMchtCd(), term.getTermIns());
        } catch (Exception e) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.signIn. Update work master key error.", e);
            mngMsg.setRespCode("91");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.signIn. Update work master key error.");
        }

        if (StringUtils.isEmpty(keyInf)) {
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.signIn. work master key is null.");
            mngMsg.setRespCode("91");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.signIn. Work master key is null.");
        }

        termParams.put("termSignStaCond", term.getTermSignSta());
        term.setTermSignSta("1");
        termParams.put("termSignSta", "1");
        // Writes the stored batch number over fldReserved indexes 2 to 7; for example
        // "00000001360" with batch "000123" becomes "00000123360".
        mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 2, 8, term.getTermBatchNm()));
        mngMsg.setSwitchingData(keyInf);
    }

    /**
     * Reads the three-character code at fldReserved indexes 8 to 10 and answers 00 for 371 or 381;
     * fldReserved shorter than 11 characters makes substring throw, which post maps to the error
     * code.
     */
    private void icDownOver(MngMsg mngMsg) throws ApiException {
        String fldReserved = mngMsg.getFldReserved().substring(8,11);
        if ("371".equals(fldReserved)) {
            mngMsg.setRespCode("00");
        } else if ("381".equals(fldReserved)) {
            mngMsg.setRespCode("00");

        }
    }
    /**
     * For code 372 fetches EMV entries with usageKey 1, for 382 with usageKey 0, and builds
     * switching data as 31 followed by the first 46 or 22 characters of each entry's paraVal, or
     * 30 when the list is empty. Entries with a missing or too short paraVal are skipped, so two
     * 372 entries with 50-character values give 31 plus 92 characters. Any other code leaves the
     * buffer empty.
     */
    private void icCaParaStateSend(MngMsg mngMsg) throws ApiException {
        String fldReserved = mngMsg.getFldReserved().substring(8,11);
        StringBuffer buffer=new StringBuffer();
        if ("372".equals(fldReserved)) {
            Map<String, Object> paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey", "1");
            Object result = null;
            try {
                result =getInternalRouter().inInvoke("pb.baseinfo.getEmvParasByKey", "1.0", "0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
            }
            if(null==result){
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. ic ca is empty.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. ic ca is empty.");
            }
            // The router's result is parsed as a JSON list of maps, each read by its paraVal key.
            List<Map<String, String>> emvs = (List<Map<String, String>>)JsonUtil.buildNormalBinder().getJsonToList(String.valueOf(result), Map.class);

            if(!CollectionUtils.isEmpty(emvs)){
                //接受结果 30无下载、31后面为下载数据
                buffer.append("31");
                for(Map<String, String> emvMap:emvs) {
                    if(MapUtil.isNotEmpty(emvMap)&&null!=emvMap.get("paraVal")&&emvMap.get("paraVal").length()>=46) {
                        buffer.append(emvMap.get("paraVal").substring(0,46));
                    }

                }

            }else{
                buffer.append("30");

            }
        } else if ("382".equals(fldReserved)) {
            Map<String, Object> paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey", "0");
            Object result = null;
            try {
                result =getInternalRouter().inInvoke("pb.baseinfo.getEmvParasByKey", "1.0", "0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. sys err.");
            }
            if(null==result){
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. ic param is empty.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic param err. ic param is empty.");
            }
            List<Map<String, String>> emvs = (List<Map<String, String>>)JsonUtil.buildNormalBinder().getJsonToList(String.valueOf(result), Map.class);

            if(!CollectionUtils.isEmpty(emvs)){
                //接受结果 30无下载、31后面为下载数据
                buffer.append("31");
                for(Map<String, String> emvMap:emvs) {
                    if(MapUtil.isNotEmpty(emvMap)&&null!=emvMap.get("paraVal")&&emvMap.get("paraVal").length()>=22){
                        buffer.append(emvMap.get("paraVal").substring(0,22));
                    }

                }
            }else{
                buffer.append("30");

            }
        }
        mngMsg.setSwitchingData(buffer.toString());
        // Set on every path that reaches here, including the empty-buffer case.
        mngMsg.setF062Ind(true);
        mngMsg.setRespCode("00");
    }
    /**
     * Answers a single EMV parameter query: code 370 looks up by the first 24 characters of
     * switching data with usageKey 1, code 380 by indexes 6 to 21 with usageKey 0. A found entry
     * comes back as 31 plus its paraVal, and the fldReserved code advances to 371 or 381.
     */
    private void transParam(MngMsg mngMsg) throws ApiException {
        String fldReserved = mngMsg.getFldReserved().substring(8,11);
        if ("370".equals(fldReserved)) {
            Map<String, Object> paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey", "1");
            // Switching data must hold at least 24 characters or substring throws, which post maps
            // to its error code.
            String tlvKey = mngMsg.getSwitchingData().substring(0, 24);
            paramMap.put("paraValue", tlvKey);
            Object result = null;
            try {
                result =getInternalRouter().inInvoke("pb.baseinfo.getEmvParaByKeyAndValue", "1.0", "0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
            }
            // No match is not an error: the reply carries 512 '0' characters and returns before
            // F062 is set or fldReserved is changed.
            if(null==result){
                mngMsg.setSwitchingData(StringUtils.fillLeft("",'0',512));
                return;
            }
            Map<String, Object> emvPara = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(String.valueOf(result), String.class, Object.class);
            mngMsg.setSwitchingData("31" + emvPara.get("paraVal"));
            mngMsg.setF062Ind(true);
            // Replaces 370 at fldReserved indexes 8 to 10 with 371, one of the two codes
            // icDownOver answers with 00.
            mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 8, 11, "371"));
        } else if ("380".equals(fldReserved)) {
            Map<String, Object> paramMap = new ConcurrentHashMap<>();
            paramMap.put("usageKey", "0");
            // Takes the 16 characters at indexes 6 to 21 as the parameter id, so switching data
            // must be at least 22 characters long.
            String paraId = mngMsg.getSwitchingData().substring(6,22);
            paramMap.put("paraId", paraId);
            Object result = null;
            try {
                result =getInternalRouter().inInvoke("pb.baseinfo.getEmvParaByKeyAndParaId", "1.0", "0", paramMap);
            } catch (Exception e) {
                logger.error("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
                mngMsg.setRespCode("96");
                throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.transParam. get ic ca err. sys err.");
            }
            if(null==result){
                mngMsg.setSwitchingData(StringUtils.fillLeft("",'0',512));
                return;
            }
            Map<String, String> emvPara = JsonUtil.getJsonToMap(String.valueOf(result));
            mngMsg.setSwitchingData("31" + emvPara.get("paraVal"));
            mngMsg.setF062Ind(true);
            // Same step as the 370 branch, advancing 380 to 381.
            mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 8, 11, "381"));
        }
        mngMsg.setRespCode("00");
    }


    /**
     * Replaces characters start to end-1 with value, so the length changes when value's length
     * differs from end minus start; StringBuffer throws when start is negative, past the length or
     * above end, and clamps an end past the length.
     */
    private String replaceStr(String orignStr, int start, int end, String value) {
        StringBuffer buffer = new StringBuffer(orignStr);
        buffer.replace(start, end, value);
        return buffer.toString();
    }

    /**
     * Requires a signed-in terminal and marks indexes 30 and 61 of addtnlDataPrivate with 1, or
     * with 3 before throwing when unsigned, then advances the stored batch number by one.
     * addtnlDataPrivate must be at least 62 characters long for setCharAt.
     */
    private void batchSettle(MngMsg mngMsg, PosTerm term, Map<String, Object> termParams) throws ApiException {
        StringBuffer stringBuffer=new StringBuffer(mngMsg.getAddtnlDataPrivate());
        if (!term.getTermSignSta().equals("1")) {
            mngMsg.setRespCode("77");
            stringBuffer.setCharAt(30,'3');
            stringBuffer.setCharAt(61,'3');
            mngMsg.setAddtnlDataPrivate(stringBuffer.toString());
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.batchSettle. term is not signed.");
            throw new ApiException("post.POS.TERM.PosTermAdminServiceImpl.batchSettle. Term is not signed.");
        }
        stringBuffer.setCharAt(30,'1');
        stringBuffer.setCharAt(61,'1');
        mngMsg.setAddtnlDataPrivate(stringBuffer.toString());
        // The terminal's batch from fldReserved indexes 2 to 7 is compared with the stored one; a
        // mismatch is logged and sets 77 but does not throw, so the stored batch still advances.
        String posBatchNo = mngMsg.getFldReserved().substring(2, 8);
        if (!posBatchNo.equals(term.getTermBatchNm())) {
            mngMsg.setRespCode("77");
            logger.error("post.POS.TERM.PosTermAdminServiceImpl.batchSettle. Term's batchNo not match. db's batchNo:"
                    + term.getTermBatchNm() + ",pos's batchNod:" + posBatchNo
            );
        }
        // 批次号加1，999999后回到000001
        String batchNo = "";
        // Stored 000041 becomes 000042 and 999999 becomes 000001; the value is parsed as a long
        // and left-padded to six digits, so a non-numeric stored batch throws
        // NumberFormatException.
        if ("999999".equals(term.getTermBatchNm())) {
            batchNo = "000001";
        } else {
            batchNo = StringUtils.fillLeft(String.valueOf(Long.parseLong(term.getTermBatchNm()) + 1), '0', 6);
        }
        termParams.put("termBatchNmCond", term.getTermBatchNm());
        termParams.put("termParaCond", term.getTermPara());
        term.setTermBatchNm(batchNo);
        // termPara receives the same new batch number as termBatchNm, each with its old value kept
        // as a condition.
        term.setTermPara(batchNo);
        termParams.put("termBatchNm", batchNo);
        termParams.put("termPara", batchNo);
        mngMsg.setDateSettlmt(DateUtil.getDateStr("MMdd"));
        // The reply carries the new batch number, not the one the terminal sent.
        mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 2, 8, term.getTermBatchNm()));
    }

    /**
     * Sets code 207 at fldReserved indexes 8 to 10, re-stamps local time and date and answers 00;
     * term and termParams are not used, and nothing is saved.
     */
    private void batchUpload(MngMsg mngMsg, PosTerm term, Map<String, Object> termParams) {
        mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 8, 11, "207"));
        mngMsg.setTimeLocalTrans(DateUtil.getDateStr("HHmmss"));
        mngMsg.setDateLocalTrans(DateUtil.getDateStr("MMdd"));
        mngMsg.setRespCode("00");
    }

    /**
     * Marks the terminal signed out with termSignSta 0 without any kms call; post sets the reply
     * code afterwards.
     */
    private void signOut(MngMsg mngMsg, PosTerm term, Map<String, Object> termParams) throws ApiException {
        termParams.put("termSignStaCond", term.getTermSignSta());
        term.setTermSignSta("0");
        termParams.put("termSignSta", "0");
    }

    /**
     * Builds the record post saves: sysSeqNum takes the terminal's own sequence number while the
     * generated cup_ssn goes to cupSsn, and respCode is copied at the moment of the call.
     */
    private PosMngTxnDomain getPosMngTxnDomain(MngMsg mngMsg, String sysSeqNum, String transCode) {
        PosMngTxnDomain posMngTxnDomain = new PosMngTxnDomain();
        posMngTxnDomain.setSysSeqNum(mngMsg.getTermSSN());//终端的流水
        posMngTxnDomain.setTxnNum(mngMsg.getTxnNum());
        posMngTxnDomain.setTransCode(transCode);
        posMngTxnDomain.setInsertTime(DateUtil.getDateStr("yyyyMMddHHmmss"));
        posMngTxnDomain.setUpdateTime(DateUtil.getDateStr("yyyyMMddHHmmss"));
        posMngTxnDomain.setTimeLocalTrans(mngMsg.getTimeLocalTrans());
        posMngTxnDomain.setDateLocalTrans(mngMsg.getDateLocalTrans());
        posMngTxnDomain.setMsgSrcId(mngMsg.getMsgSrcId());
        posMngTxnDomain.setMsgDestId(mngMsg.getMsgDestId());
        posMngTxnDomain.setMsgType(mngMsg.getMsgType());
        posMngTxnDomain.setTransDateTime(mngMsg.getTransmsnDateTime());
        posMngTxnDomain.setCupSsn(sysSeqNum);
        posMngTxnDomain.setAcqInstIdCode(mngMsg.getAcqInstIdCode());
        posMngTxnDomain.setFwdInstIdCode(mngMsg.getFwdInstIdCode());
        posMngTxnDomain.setRespCode(mngMsg.getRespCode());
        return posMngTxnDomain;
    }

    /**
     * Calls kms.kms.updateWorkKey with the terminal, merchant and institution ids and returns the
     * result object of the JSON reply as a string, or null when the router or the reply yields
     * nothing; router exceptions propagate to signIn.
     */
    private String updateWmk(String termId, String merchId, String instId) throws Exception {
        Map<String, Object> paramMap = new ConcurrentHashMap<>();
        paramMap.put("termId", termId);
        paramMap.put("merchId", merchId);
        paramMap.put("instId", instId);
        Object object = getInternalRouter().inInvoke("kms.kms.updateWorkKey", "1.0", "0", paramMap);
        if (object == null) {
            return null;
        }
        // The reply is cast to String, so a reply of another type throws, and signIn catches that
        // like any other failure.
        Object result = JsonUtil.getResultObject((String) object);
        return result == null ? null : (String) result;
    }

    /**
     * Sends the cipher to kms.kms.checkRandNum and returns the first eight characters of the
     * decrypted result when TermConstants.REGEX_PRE_8_DIGIT finds a match in it, otherwise null.
     */
    private String decryptRandomCode(String termId, String merchId, String instId, String cipherNum) throws Exception
    {
        Map<String, Object> paramMap = new ConcurrentHashMap<>();
        paramMap.put("termId", termId);
        paramMap.put("merchId", merchId);
        paramMap.put("instId", instId);
        paramMap.put("cipherNum", cipherNum);
        Object object = getInternalRouter().inInvoke("kms.kms.checkRandNum", "1.0", "0", paramMap);
        if (object == null) {
            return null;
        }
        Object result = JsonUtil.getResultObject((String) object);
        if (result == null) {
            return null;
        }
        String decrpytedCode = (String) result;
        Matcher matcher = TermConstants.REGEX_PRE_8_DIGIT.matcher(decrpytedCode);
        if (!matcher.find()) {
            return null;
        }
        decrpytedCode = decrpytedCode.substring(0, 8);
        return decrpytedCode;
    }

    /**
     * Passes klkCipherA to kms.kms.updateTMK and returns the result object of the JSON reply as a
     * string, or null when there is none.
     */
    private String updateTMK(String termId, String merchId, String instId, String klkCipherA) throws Exception {
        Map<String, Object> paramMap = new ConcurrentHashMap<>();
        paramMap.put("termId", termId);
        paramMap.put("merchId", merchId);
        paramMap.put("instId", instId);
        paramMap.put("klkCipherA", klkCipherA);
        Object object = getInternalRouter().inInvoke("kms.kms.updateTMK", "1.0", "0", paramMap);
        if (object == null) {
            return null;
        }
        Object result = JsonUtil.getResultObject((String) object);
        if (result == null) {
            return null;
        }
        String decrpytedTmk = (String) result;
        return decrpytedTmk;
    }

    public PosTermService getPosTermService() {
        return posTermService;
    }

    /**
     * Injection point for the terminal lookup used at the start of post.
     */
    public void setPosTermService(PosTermService posTermService) {
        this.posTermService = posTermService;
    }

    public PosTermMngService getPosTermMngService() {
        return posTermMngService;
    }

    /**
     * Injection point for the service that applies termParams and saves the management record.
     */
    public void setPosTermMngService(PosTermMngService posTermMngService) {
        this.posTermMngService = posTermMngService;
    }
}
