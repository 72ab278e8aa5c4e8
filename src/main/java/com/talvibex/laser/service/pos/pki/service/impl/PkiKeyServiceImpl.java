/*
 * Manages payment keys held in an HSM and their index records. Methods check their string
 * arguments, load key records by index through getKeyInfo, and pass the stored key material to the
 * HsmKeyService that getService fetches from the Spring context. Generation methods save new
 * PosPkiKeyInf records under UUID indexes. Comma-separated HSM replies are split, and their fields
 * are mapped onto the pri1/pri2/pri3 key slots. getKeyInfo keeps a static synchronized cache,
 * shared by every instance, that holds only records with key level 2 or lower, and removeKeyInfo
 * evicts from it. Failures are logged and usually return null, and logEnd records the result and
 * the elapsed time.
 */
package com.talvibex.laser.service.pos.pki.service.impl;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.pos.pki.domain.PosPkiKeyInfDomainBean;
import com.talvibex.laser.service.pos.pki.model.PosPkiKeyInf;
import com.talvibex.laser.service.pos.pki.service.HsmKeyService;
import com.talvibex.laser.service.pos.pki.service.PkiKeyService;
import com.talvibex.laser.service.pos.pki.service.PosPkiKeyInfService;
import com.talvibex.laser.service.pos.pki.util.MacUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Per-instance state is the HSM service, fetched on first use, and hsmIdx; the key cache in the
 * static keys map is shared across every instance.
 */
public class PkiKeyServiceImpl extends BaseServiceImpl implements PkiKeyService
{
    /**
     * Used as the prefix of the end-of-call line that logEnd writes.
     */
    public static final String SYS_CODE = "VFIN.POS.PKI.PkiKeyServiceImpl";
    
    private PosPkiKeyInfService posPkiKeyInfService;
    
    public void setPosPkiKeyInfService(PosPkiKeyInfService posPkiKeyInfService)
    {
        this.posPkiKeyInfService = posPkiKeyInfService;
    }
    
    /**
     * This field has no setter here; getService fills it on first use and returns the same
     * reference afterwards.
     */
    private HsmKeyService hsmKeyService;
    
    /**
     * Selects the Spring bean name and is stamped onto each new record through setHsmIdx; nothing
     * in this class reassigns it.
     */
    private int hsmIdx = 0;
    
    /**
     * 按加密机索引获取加密机服务
     * 
     * @return HsmKeyService 加密机服务
     */
    public HsmKeyService getService()
    {
        if (hsmKeyService == null)
        {
            // The bean name is "hsmKeyService" followed by the index, so the default index 0 looks
            // up "hsmKeyService0".
            hsmKeyService = (HsmKeyService)SpringApplicationContextUtil.getBean(new StringBuilder("hsmKeyService").append(hsmIdx).toString());
        }
        return hsmKeyService;
    }
    
    /**
     * 生成密文密钥
     * 
     * @param data:
     *            密钥，密文形式，字符串 keyIdx0: 被加密密钥索引,字符串 keyIdx1:
     *            保护密钥索引，字符串 keyIdx2:
     *            保护公钥索引，用于加密生成的密钥，字符串 dataLen: 密钥长度
     * @return String 新密钥索引,使用保护公钥加密的密钥
     */
    @Override
    public String generateCipherKey(String data, String keyIdx0, int dataLen, String keyIdx1, String keyIdx2)
    {
        // logEnd subtracts this start time to report the elapsed milliseconds.
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.generateCipherKey,"
            + " start generateCipherKey, in: data=" + data + ", keyIdx0=" + keyIdx0 + ",dataLen=" + dataLen
            + ",keyIdx1=" + keyIdx1 + ",keyIdx2=" + keyIdx2);
        // Only the four strings are checked; dataLen goes to the HSM unchecked.
        if (!StringUtils.areNotEmpty(new String[] {data, keyIdx0, keyIdx1, keyIdx2}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateCipherKey. 必要参数信息为空，请检查后再处理(data=" + data
                + ",keyIdx0=" + keyIdx0 + ",keyIdx1=" + keyIdx1 + ",keyIdx2=" + keyIdx2 + ").");
            return null;
        }
        // A missing record for either index returns null before the HSM call.
        PosPkiKeyInf zmkInf = getKeyInfo(keyIdx1);
        PosPkiKeyInf priKeyInf = getKeyInfo(keyIdx0);
        if (zmkInf == null || priKeyInf == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateCipherKey. 获取PKI密钥失败(keyIdx0=" + keyIdx0
                + ",keyIdx1=" + keyIdx1 + ").");
            return null;
        }
        // The reply is read as at least three comma-separated fields: field 0 becomes pri1Key,
        // field 1 pri2Key, and field 2 is stored in reserved and also encrypted for the caller.
        String tmkLmkZmkKlk = getService().generateLmkByRSAKey(priKeyInf.getPriKey(),
            data,
            zmkInf.getPri1Key(),
            dataLen);
        
        // getDefaultPkiKey supplies a fresh UUID index and key level 4; the level is then
        // overridden to 3, which still keeps this record out of the getKeyInfo cache.
        PosPkiKeyInfDomainBean tmkKeyInf = getDefaultPkiKey();
        tmkKeyInf.setDescription("tmk");
        
        // pri2Idx links the new record back to the protecting record at keyIdx1, so later lookups
        // can reach its pri1Key.
        tmkKeyInf.setPri2Idx(keyIdx1);
        tmkKeyInf.setPri2Key(tmkLmkZmkKlk.split(",")[1]);
        tmkKeyInf.setPri2Len(16);
        tmkKeyInf.setKeyLevel(3);
        tmkKeyInf.setPri1Key(tmkLmkZmkKlk.split(",")[0]);
        tmkKeyInf.setPri1Len(16);
        tmkKeyInf.setReserved(tmkLmkZmkKlk.split(",")[2]);
        
        PosPkiKeyInf key = posPkiKeyInfService.savePkiKeyInf(tmkKeyInf);
        
        // Result is "savedKeyIdx,encryptedField2". encryDataByPubKeyIdx writes its own start and
        // end log lines inside this call.
        String result = key.getKeyIdx() + ","
            + encryDataByPubKeyIdx(keyIdx2, tmkLmkZmkKlk.split(",")[2]);
        logEnd("generateCipherKey", start_time, result);
        return result;
    }
    
    /**
     * 根据TMK密钥索引生成PIN、MAC、以及TRK密钥
     * 
     * @param keyIdx
     *            TMK密钥索引
     * @return String PIN密钥索引,MAC密钥索引,TRK密钥索引;PIK(T)MAK(T)TRK(T)
     */
    @Override
    public String generateAllWK(String keyIdx)
    {
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.generateAllWK, start generateAllWK, in: keyIdx=" + keyIdx);
        if (!StringUtils.areNotEmpty(new String[] {keyIdx}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateAllWK. 必要参数信息为空，请检查后再处理(keyIdx=" + keyIdx
                + ").");
            return null;
        }
        // The record at keyIdx names a second record through pri2Idx. The HSM receives that second
        // record's pri1Key together with this record's pri1Key.
        PosPkiKeyInf key = getKeyInfo(keyIdx);
        PosPkiKeyInf key2 = key != null ? getKeyInfo(key.getPri2Idx()) : null;
        if (key == null || key2 == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateAllWK. 获取PKI密钥失败(keyIdx=" + keyIdx
                + (key != null ? ",keyIdx2=" + key.getPri2Idx() : "") + ").");
            return null;
        }
        String tmk = key.getPri1Key();
        
        // There is one HSM call per key type. Each reply is read as at least four comma-separated
        // fields.
        String piks = getService().generateWKByKeys(key2.getPri1Key(), tmk, PKIConstants.KeyType.PIK);
        String maks = getService().generateWKByKeys(key2.getPri1Key(), tmk, PKIConstants.KeyType.MAK);
        String trks = getService().generateWKByKeys(key2.getPri1Key(), tmk, PKIConstants.KeyType.TRK);
        
        // Fields 0 and 2 of each reply are joined. For example, a PIK reply "A,B,C,D" contributes
        // "AC" to the part of the result after the semicolon.
        String pikTmk = piks.split(",")[0] + piks.split(",")[2];
        String makTmk = maks.split(",")[0] + maks.split(",")[2];
        String trkTmk = trks.split(",")[0] + trks.split(",")[2];
        
        // Each working-key record gets field 1 in pri1, field 3 in pri2 and field 0 in pri3. Its
        // index links are key's pri1Idx, key2's index and key's own index.
        PosPkiKeyInfDomainBean pikInf = this.getDefaultPkiKey();
        pikInf.setPri1Key(piks.split(",")[1]);
        pikInf.setPri1Len(16);
        pikInf.setPri1Idx(key.getPri1Idx());
        
        pikInf.setPri2Key(piks.split(",")[3]);
        pikInf.setPri2Len(16);
        pikInf.setPri2Idx(key2.getKeyIdx());
        
        pikInf.setPri3Key(piks.split(",")[0]);
        pikInf.setPri3Len(16);
        pikInf.setPri3Idx(key.getKeyIdx());
        pikInf.setDescription("pin");
        
        PosPkiKeyInfDomainBean makInf = getDefaultPkiKey();
        makInf.setPri1Key(maks.split(",")[1]);
        makInf.setPri1Len(16);
        makInf.setPri1Idx(key.getPri1Idx());
        
        makInf.setPri2Key(maks.split(",")[3]);
        makInf.setPri2Len(16);
        makInf.setPri2Idx(key2.getKeyIdx());
        
        makInf.setPri3Key(maks.split(",")[0]);
        makInf.setPri3Len(16);
        makInf.setPri3Idx(key.getKeyIdx());
        makInf.setDescription("mac");
        
        PosPkiKeyInfDomainBean trkInf = getDefaultPkiKey();
        trkInf.setPri1Key(trks.split(",")[1]);
        trkInf.setPri1Len(16);
        trkInf.setPri1Idx(key.getPri1Idx());
        
        trkInf.setPri2Key(trks.split(",")[3]);
        trkInf.setPri2Len(16);
        trkInf.setPri2Idx(key2.getKeyIdx());
        
        trkInf.setPri3Key(trks.split(",")[0]);
        trkInf.setPri3Len(16);
        trkInf.setPri3Idx(key.getKeyIdx());
        trkInf.setDescription("tra");
        
        // The records are saved only after all three HSM calls succeed, in PIK, MAK, TRK order,
        // which is the order of the indexes in the result.
        String pinId = posPkiKeyInfService.savePkiKeyInf(pikInf).getKeyIdx();
        String macId = posPkiKeyInfService.savePkiKeyInf(makInf).getKeyIdx();
        String traId = posPkiKeyInfService.savePkiKeyInf(trkInf).getKeyIdx();
        // Format is "pinId,macId,traId;" followed by the joined PIK, MAK and TRK pairs, for
        // example "p,m,t;ACEGIK".
        String result = pinId + "," + macId + "," + traId + ";" + pikTmk + makTmk + trkTmk;
        logEnd("generateAllWK", start_time, result);
        return result;
    }
    
    /**
     * PIK类密钥转加密, 输出密文数据
     * 
     * @param keyIdx0:原密钥索引
     * @param keyIdx1:目的密钥索引
     * @param cardId:卡号
     * @param data:密码
     * @return String 密文数据
     */
    @Override
    public String convWKByKey(String keyIdx0, String keyIdx1, String cardId, String data)
    {
        long start_time = System.currentTimeMillis();
        // The log labels use "convDataByKey". cardId and data are not written to the log.
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.convDataByKey, start convDataByKey, in: keyIdx0=" + keyIdx0
            + ",keyIdx1=" + keyIdx1);
        if (!StringUtils.areNotEmpty(new String[] {keyIdx0, keyIdx1, cardId, data}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convWKByKey. 必要参数信息为空，请检查后再处理(keyIdx0, keyIdx1, cardId, data).");
            return null;
        }
        PosPkiKeyInf keyInf0 = getKeyInfo(keyIdx0);
        PosPkiKeyInf keyInf1 = getKeyInfo(keyIdx1);
        // Both records must exist and have pri1Key, because only the pri1Key of each record is
        // passed to the HSM as the source and destination key.
        if (keyInf0 == null || keyInf0.getPri1Key() == null || keyInf1 == null || keyInf1.getPri1Key() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convWKByKey. 查询结果为空或缺失必要数据. keyIdx0="
                + keyIdx0 + ",keyInf0=" + keyInf0 + "; keyIdx1=" + keyIdx1 + ",keyInf1=" + keyInf1);
            return null;
        }
        String result = getService().convPinByKey(keyInf0.getPri1Key(), keyInf1.getPri1Key(), cardId, data);
        logEnd("convDataByKey", start_time, result);
        return result;
    }
    
    /**
     * PIK类密钥转加密, 输出密文数据
     * 
     * @param keyIdx0:原密钥索引
     * @param keyIdx1:目的密钥索引
     * @param cardId:卡号
     * @param data:密码
     * @return String 密文数据
     */
    @Override
    public String convWKByKeys(String keyIdx0, String keyIdx1, String cardId, String data)
    {
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.convDataByKeys, start convDataByKeys, in: keyIdx0=" + keyIdx0
            + ",keyIdx1=" + keyIdx1);
        if (!StringUtils.areNotEmpty(new String[] {keyIdx0, keyIdx1, cardId, data}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convDataByKeys. 必要参数信息为空，请检查后再处理(keyIdx0, keyIdx1, cardId, data).");
            return null;
        }
        // Each side takes two lookups: the index record supplies pri2Key, and the record named by
        // its pri2Idx supplies pri1Key.
        PosPkiKeyInf keyInf0 = getKeyInfo(keyIdx0);
        if (keyInf0 == null || keyInf0.getPri2Key() == null || keyInf0.getPri2Idx() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convWKByKeys. 查询结果为空或缺失必要数据. keyIdx0="
                + keyIdx0 + ",keyInf0=" + keyInf0 + (keyInf0 == null ? "." : (",pri2Key=" + keyInf0.getPri2Key()
                + ",pri2Idx=" + keyInf0.getPri2Idx())));
            return null;
        }
        PosPkiKeyInf keyInf1 = getKeyInfo(keyInf0.getPri2Idx());
        if (keyInf1 == null || keyInf1.getPri1Key() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convWKByKeys. 查询结果为空或缺失必要数据. pri2Idx="
                + keyInf0.getPri2Idx() + ",keyInf1=" + keyInf1 + (keyInf1 == null ? "." : (",pri1Key=" + keyInf1.getPri1Key())));
            return null;
        }
        PosPkiKeyInf keyInf2 = getKeyInfo(keyIdx1);
        if (keyInf2 == null || keyInf2.getPri2Key() == null || keyInf2.getPri2Idx() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convWKByKeys. 查询结果为空或缺失必要数据. keyIdx1="
                + keyIdx1 + ",keyInf2=" + keyInf2 + (keyInf2 == null ? "." : (",pri2Key=" + keyInf2.getPri2Key()
                + ",pri2Idx=" + keyInf2.getPri2Idx())));
            return null;
        }
        PosPkiKeyInf keyInf3 = getKeyInfo(keyInf2.getPri2Idx());
        if (keyInf3 == null || keyInf3.getPri1Key() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.convWKByKeys. 查询结果为空或缺失必要数据. pri2Idx="
                + keyInf0.getPri2Idx() + ",keyInf3=" + keyInf3 + (keyInf3 == null ? "." : (",pri1Key=" + keyInf3.getPri1Key())));
            return null;
        }
        // The arguments are the source parent's pri1Key, the source pri2Key, the destination
        // parent's pri1Key, the destination pri2Key, then the card number and data.
        String result = getService().convPinByKeys(keyInf1.getPri1Key(),
            keyInf0.getPri2Key(),
            keyInf3.getPri1Key(),
            keyInf2.getPri2Key(),
            cardId,
            data);
        logEnd("convDataByKeys", start_time, result);
        return result;
    }
    
    /**
     * TRK类密钥解密, 输出解密结果
     * 
     * @param keyIdx:密钥索引
     * @param data:密文数据(16进制字符串表示)
     * @return String 解密结果(16进制字符串表示)
     */
    @Override
    public String decryDataByKeyIdx(String keyIdx, String data)
    {
        long start_time = System.currentTimeMillis();
        // This log line writes the ciphertext but never the decrypted result.
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByKeyIdx, start decryDataByKeyIdx, in: keyIdx="
            + keyIdx + ",data=" + data);
        if (!StringUtils.areNotEmpty(new String[] {keyIdx, data}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByKeyIdx. 必要参数信息为空，请检查后再处理(keyIdx, data).");
            return null;
        }
        PosPkiKeyInf keyInf = getKeyInfo(keyIdx);
        if (keyInf == null || keyInf.getPri2Key() == null || keyInf.getPri2Idx() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByKeyIdx. 查询结果为空或缺失必要数据. keyInf="
                + keyInf + (keyInf == null ? "." : (",pri2Key=" + keyInf.getPri2Key() + ",pri2Idx=" + keyInf.getPri2Idx())));
            return null;
        }
        PosPkiKeyInf zmkInf = getKeyInfo(keyInf.getPri2Idx());
        if (zmkInf == null || zmkInf.getPri1Key() == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByKeyIdx. 查询结果为空或缺失必要数据. zmkInf="
                + zmkInf + (zmkInf == null ? "." : (",pri1Key=" + zmkInf.getPri1Key())));
            return null;
        }
        // The input is converted through BCDASCIIUtil into the byte buffer data_H2, which is
        // patched in place further down.
        data = BCDASCIIUtil.fromBCDToASCIIString(data.getBytes(), 0, data.getBytes().length * 2, false);
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
        byte[] data_H2 = BCDASCIIUtil.fromASCIIToBCD(data_H);
        //取末尾前的8字节密文数据
        byte[] data_H3 = Arrays.copyOfRange(data_H2, (data_H.length + 1) / 2 - 9, (data_H.length + 1) / 2 - 9 + 8);
        String result_hsm = getService().decryTraByKey(zmkInf.getPri1Key(),
            keyInf.getPri2Key(),
            BCDASCIIUtil.fromBCDToASCIIString(data_H3));
        // On a null reply the method returns before the buffer is changed.
        if (result_hsm == null)
        {
            error("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByKeyIdx", "加密机返回结果为空,请检查参数是否合法，api code=vpos.hsm.decryDataByKey");
            return null;
        }
        byte[] data_H4 = BCDASCIIUtil.fromASCIIToBCD(result_hsm.getBytes());
        
        // The 8 decrypted bytes are written back at the same offset. Only that block differs from
        // the input, and every other byte passes through unchanged.
        System.arraycopy(data_H4, 0, data_H2, (data_H.length + 1) / 2 - 9, 8);
        
        String result = BCDASCIIUtil.fromBCDToASCIIString(data_H2, 0, data_H2.length * 2, false);
        // 解密后的明文不写入日志
        logEnd("decryDataByKeyIdx", start_time, result == null ? null : "******");
        return result;
    }
    
    /**
     * 采用DES算法生成MAC
     * 
     * @param makIdx:MAK密钥索引
     * @param macData:数据报文(16进制字符串表示)
     * @return String MAC数据(16进制字符串表示)
     */
    @Override
    public String generateMacCodeByDES(String makIdx, byte makLen, String macData)
    {
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCodeByDES,"
            + " start generateMacCodeByDES, in: makIdx=" + makIdx + ",macData=" + macData);
        if (!StringUtils.areNotEmpty(new String[] {makIdx, macData}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCodeByDES. 必要参数信息为空，请检查后再处理(makIdx, macData).");
            return null;
        }
        // Shares the two-pass MAC routine with the 3DES variant; only the HSM call differs. makLen
        // is passed through unchecked.
        String result = generateMacCode(makIdx, makLen, macData, false);
        logEnd("generateMacCodeByDES", start_time, result);
        return result;
    }
    
    /**
     * 采用3DES算法生成MAC
     * 
     * @param makIdx:MAK密钥索引
     * @param macData:数据报文(16进制字符串表示)
     * @return String MAC数据(16进制字符串表示)
     */
    @Override
    public String generateMacCodeBy3DES(String makIdx, byte makLen, String macData)
    {
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCodeBy3DES,"
            + " start generateMacCodeBy3DES, in: makIdx=" + makIdx + ",macData=" + macData);
        if (!StringUtils.areNotEmpty(new String[] {makIdx, macData}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCodeBy3DES. 必要参数信息为空，请检查后再处理(makIdx, macData).");
            return null;
        }
        
        // Same routine with is3DES true, which makes both HSM passes use generateMacCodeBy3DES.
        String result = generateMacCode(makIdx, makLen, macData, true);
        logEnd("generateMacCodeBy3DES", start_time, result);
        return result;
    }
    
    /**
     * 产生RSA公私钥
     * 
     * @return String 公私钥索引
     */
    @Override
    public String generateRSAKey()
    {
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.generateRSAKey, start generateRSAKey, in: nothing.");
        // The record is built directly rather than through getDefaultPkiKey, so keyType is 0, and
        // keySrc and keyLevel are not set here.
        PosPkiKeyInfDomainBean keyInf = new PosPkiKeyInfDomainBean();
        // The reply must contain at least one comma. Without one, the split below throws
        // ArrayIndexOutOfBoundsException before anything is saved.
        String result = getService().generateRSAKey();
        keyInf.setHsmIdx(hsmIdx);
        keyInf.setKeyIdx(generateKeyIdx());
        keyInf.setKeyType(0);
        keyInf.setStorage(0);
        keyInf.setKeyFormat("DER");
        keyInf.setPasswd("XXXXXX");
        // The HSM reply is "privateKey,publicKey" (as 429's 34/K1/C043 replies are read); both halves are stored on the same record.
        keyInf.setPubKey(result.split(",")[1]);
        keyInf.setPriKey(result.split(",")[0]);
        this.posPkiKeyInfService.savePkiKeyInf(keyInf);
        
        // Only the new index is returned; the key pair itself stays on the saved record.
        result = keyInf.getKeyIdx();
        logEnd("generateRSAKey", start_time, result);
        return result;
    }
    
    /**
     * 使用RSA私钥解密短数据
     * @param priKeyIdx 私钥索引
     * @param data      密文数据(hex形式的字符串表示)
     * @param length    解密后数据长度
     * @return String   解密后的结果(hex形式的字符串表示)
     */
    @Override
    public String decryDataByPriKeyIdx(String priKeyIdx, String data, int length)
    {
        long start_time = System.currentTimeMillis();
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByPriKeyIdx, start decryDataByPriKeyIdx, in: priKeyIdx="
            + priKeyIdx + ",data=" + data + ",length=" + length);
        if (!StringUtils.areNotEmpty(new String[] {priKeyIdx, data}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByPriKeyIdx. 必要参数信息为空，请检查后再处理(priKeyIdx, data).");
            return null;
        }
        // An unknown index returns null before the HSM call.
        PosPkiKeyInf keyInf = getKeyInfo(priKeyIdx);
        if (keyInf == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.decryDataByPriKeyIdx. 查询结果为空. priKeyIdx=" + priKeyIdx);
            return null;
        }
        
        // Uses the record's priKey. The expected plaintext length is passed to the HSM unchecked,
        // including zero or negative values.
        String result = getService().decryDataByPriKey(keyInf.getPriKey(), data, length);
        // 解密后的明文不写入日志
        logEnd("decryDataByPriKeyIdx", start_time, result == null ? null : "******");
        return result;
    }
    
    /**
     * 使用RSA公钥加密短数据
     * @param pubKeyIdx 公钥索引
     * @param data      待加密数据(hex形式的字符串表示)
     * @return String   使用公钥加密的数据(hex形式的字符串表示)
     */
    @Override
    public String encryDataByPubKeyIdx(String pubKeyIdx, String data)
    {
        long start_time = System.currentTimeMillis();
        // Only the index is logged, not the data.
        logger.info("VFIN.POS.PKI.PkiKeyServiceImpl.encryDataByPubKeyIdx, start encryDataByPubKeyIdx, in: pubKeyIdx="
            + pubKeyIdx);
        if (!StringUtils.areNotEmpty(new String[] {pubKeyIdx, data}))
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.encryDataByPubKeyIdx. 必要参数信息为空，请检查后再处理(pubKeyIdx, data).");
            return null;
        }
        PosPkiKeyInf keyInf = getKeyInfo(pubKeyIdx);
        
        // Uses the pubKey of the record found for the index. generateCipherKey also calls this
        // method to wrap its reserved field.
        String result = getService().encryDataByPubKey(keyInf.getPubKey(), data);
        logEnd("encryDataByPubKeyIdx", start_time, result);
        return result;
    }
    
    /**
     * 采用DES/3DES算法生成MAC
     * 
     * @param makIdx:MAK密钥索引
     * @param macData:数据报文(16进制字符串表示)
     * @return String MAC数据(16进制字符串表示)
     */
    private String generateMacCode(String makIdx, byte makLen, String macData, boolean is3DES)
    {
        //1)通过makIdx查询密钥信息
        PosPkiKeyInf makInf = getKeyInfo(makIdx);
        if (makInf == null)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCode. 查询MAC密钥索引信息失败. makIdx="
                + makIdx);
            return null;
        }
        //2)将macData转为二进制并预处理
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(macData.getBytes());
        // The loop at step 4 reads bytes 8 to 15 of the processed data, so processMacData must
        // return at least 16 bytes or that loop throws.
        byte[] macData_H = MacUtil.processMacData(data_H);
        byte[] temp = BCDASCIIUtil.fromBCDToASCII(macData_H, 0, macData_H.length, false);
        byte[] temp_H = BCDASCIIUtil.fromASCIIToBCD(temp);
        
        //3)发送给加密机计算
        String preMacCode = "";
        if (is3DES)
        {
            // First pass: the processed data goes to the HSM and its reply is the intermediate
            // value.
            preMacCode = getService().generateMacCodeBy3DES(makInf.getPri1Key(),
                makLen,
                BCDASCIIUtil.fromBCDToASCIIString(temp_H));
        }
        else
        {
            preMacCode = getService().generateMacCodeByDES(makInf.getPri1Key(),
                makLen,
                BCDASCIIUtil.fromBCDToASCIIString(temp_H));
        }
        if (preMacCode == null)
        {
            error("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCode", "加密机返回结果为空,请检查输入参数是否合法");
            return null;
        }
        // The reply, read as hex, must yield at least 8 bytes for the XOR below.
        temp_H = BCDASCIIUtil.fromASCIIToBCD(preMacCode.getBytes());
        
        //4)与后8个字节做XOR运算
        for (int j = 0; j < 8; j++)
        {
            // For example, at j = 0 the first reply byte is XORed with processed byte 8, and at j
            // = 7 with byte 15.
            temp_H[j] ^= macData_H[j + 8];
        }
        //5)将计算结果发送给加密机再次计算
        String macCode;
        if (is3DES)
        {
            macCode = getService().generateMacCodeBy3DES(makInf.getPri1Key(),
                makLen,
                BCDASCIIUtil.fromBCDToASCIIString(temp_H));
        }
        else
        {
            macCode = getService().generateMacCodeByDES(makInf.getPri1Key(),
                makLen,
                BCDASCIIUtil.fromBCDToASCIIString(temp_H));
        }
        if (macCode == null)
        {
            error("VFIN.POS.PKI.PkiKeyServiceImpl.generateMacCode", "加密机返回结果为空,请检查输入参数是否合法");
            return null;
        }
        // The second reply's character bytes are converted to the returned string directly,
        // without decoding them as hex first.
        macData_H = macCode.getBytes();
        String result = BCDASCIIUtil
            .fromBCDToASCIIString(macData_H, 0, macData_H.length, false);
        return result;
    }
    
    /**
     * 返回默认的密钥对象
     * 
     * @return PosPkiKeyInfDomainBean 密钥对象
     */
    private PosPkiKeyInfDomainBean getDefaultPkiKey()
    {
        // Each call creates a new index. Key level 4 means getKeyInfo never caches these records.
        PosPkiKeyInfDomainBean keyInf = new PosPkiKeyInfDomainBean();
        keyInf.setKeyIdx(generateKeyIdx());
        keyInf.setHsmIdx(hsmIdx);
        keyInf.setKeySrc(0);
        keyInf.setKeyType(1);
        keyInf.setStorage(0);
        keyInf.setKeyLevel(4);
        return keyInf;
    }
    
    /**
     * 使用UUID生成keyIdx
     * @return String 密钥索引
     */
    public String generateKeyIdx()
    {
        // A random UUID with its dashes removed gives 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
    
    /**
     * 打印结束日志
     * 
     * @param code
     *            调用业务接口码
     * @param start_time
     * @param result
     */
    private void logEnd(String code, long start_time, String result)
    {
        // A null result is logged as a warning and printed as "null". Decrypt callers pass
        // "******" so the plaintext never reaches the log.
        if (result == null)
        {
            this.logger.warn("HSM返回结果为空，请检查输入参数.");
            result = "null";
        }
        long end_time = System.currentTimeMillis();
        logger.info(new StringBuilder(SYS_CODE).append(".").append(code).append(" end, out: result=")
            .append(result).append(". take time=").append(end_time - start_time).append("ms, start_time=")
            .append(start_time).append(",end_time=").append(end_time).toString());
    }
    
    /**
     * 查询密钥对信息
     * 
     * @param keyIdx
     * @return PosPkiKeyInf 密钥信息
     */
    private PosPkiKeyInf getKeyInfo(String keyIdx)
    {
        // The cache is checked first and the database second. Only records with key level 2 or
        // lower are cached, so the level-3 and level-4 records created here are read again on
        // every lookup.
        PosPkiKeyInf keyInf = keys.get(keyIdx);
        if (keyInf == null)
        {
            keyInf = posPkiKeyInfService.getPosPkiKeyInf(keyIdx);
            if (keyInf != null && keyInf.getKeyLevel() <= 2)
            {
                // The cache key is the record's own keyIdx rather than the requested string.
                keys.put(keyInf.getKeyIdx(), keyInf);
            }
        }
        if (keyInf == null)
        {
            logger.warn("查询PosPkiKeyInf的结果为null，可能造成后续异常。keyIdx=" + keyIdx);
        }
        return keyInf;
    }
    
    /**
     * 删除密钥对缓存
     * 
     * @param keyInf
     */
    public static void removeKeyInfo(PosPkiKeyInf keyInf)
    {
        // A null argument throws NullPointerException. Removing an index that is not cached has no
        // effect.
        if (keys.containsKey(keyInf.getKeyIdx()))
        {
            keys.remove(keyInf.getKeyIdx());
        }
    }
    
    /**
     * Each map call is synchronized on its own. The map is static, so every instance and
     * removeKeyInfo share it.
     */
    private static Map<String, PosPkiKeyInf> keys = Collections.synchronizedMap(new HashMap<String, PosPkiKeyInf>());
    
    @Override
    public String saveSigninKeys(String keyIdx, String zmkIdx, String instId, String mak, String pik)
    {
        String pinId = null;
        // This fixed index is both the new record's pri2Idx and the target of the LMK-to-ZMK
        // conversion below.
        String localZMKIdx = "0004";
        PosPkiKeyInf key = getKeyInfo(keyIdx);
        // getKeyInfo runs before the null or empty check. When no record is found, a new one with
        // keySrc 2 is saved, and pinId is set only on this path.
        if (key == null || "".equals(keyIdx) || keyIdx == null)
        {
            PosPkiKeyInfDomainBean pikInf = getDefaultPkiKey();
            pikInf = getDefaultPkiKey();
            pikInf.setKeySrc(2);
            pikInf.setPri1Len(16);
            pikInf.setPri1Idx("0");
            
            pikInf.setPri2Len(16);
            pikInf.setPri2Idx(localZMKIdx);
            // If both pik and mak are given, pik wins, both for the description here and for the
            // conversion below.
            if((pik != null)&&(!"".equals(pik))){
                pikInf.setDescription("cups pik");
            }
            else if((mak != null)&&(!"".equals(mak))){
                pikInf.setDescription("cups mak");
            }
            pinId = posPkiKeyInfService.savePkiKeyInf(pikInf).getKeyIdx();
            // The saved record is read back through getKeyInfo. Its key level of 4 keeps it out of
            // the cache, so the lookup goes to the service.
            key = getKeyInfo(pinId);
        }

        PosPkiKeyInfDomainBean posPkiKeyInfDomainBean = new PosPkiKeyInfDomainBean();
        try
        {
            // If the copy fails, the error is logged and the method goes on with whatever was
            // copied.
            BeanUtils.copyAllPropertys(posPkiKeyInfDomainBean,key);
        }
        catch (Exception e)
        {
            logger.error("VFIN.POS.PKI.PkiKeyServiceImpl.saveSigninKeys",e);
        }
        
        String bZmkToLmkKey = "";
        // If neither pik nor mak is given, bZmkToLmkKey stays "" and is still passed to
        // convKeyByLmkToZmk.
        if((pik != null)&&(!"".equals(pik))){
            bZmkToLmkKey = getService().convKeyByZmkToLmk(zmkIdx, pik, PKIConstants.KeyType.PIK);
        }
        else if((mak != null)&&(!"".equals(mak))){
            bZmkToLmkKey = getService().convKeyByZmkToLmk(zmkIdx, mak, PKIConstants.KeyType.MAK);
        }
        String lmkToLzmkKey = getService().convKeyByLmkToZmk(localZMKIdx, bZmkToLmkKey);
        // pri1Key holds the key converted from zmkIdx and pri2Key holds it under the local index
        // "0004". The update then writes the copied record.
        posPkiKeyInfDomainBean.setPri1Key(bZmkToLmkKey);
        posPkiKeyInfDomainBean.setPri2Key(lmkToLzmkKey);
        posPkiKeyInfService.updatePkiKeyInf(posPkiKeyInfDomainBean);
        // Returns null when an existing record at keyIdx was updated, and the new index only when
        // a record was created.
        return pinId;
    }
    
}
