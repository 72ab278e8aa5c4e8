package com.talvibex.laser.service.pos.kms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * POS密钥信息
 *
 */
@ApiService(id = "posKeyService", name = "POS密钥信息", description = "POS密钥信息")
public interface PosKeyService extends BaseService {


    /**
     * 更新终端主密钥信息
     *
     */
    @ApiMethod(code = "kms.kms.updateTMK", name = "更新终端主密钥信息", paramStr = "termId,merchId,instId,klkCipherA", description = "POS更新终端主密钥信息")
    String updateTMK(String termId, String merchId, String instId, String klkCipherA);


    /**
     * 更新终端工作密钥信息
     *
     */
    @ApiMethod(code = "kms.kms.updateWorkKey", name = "更新终端工作密钥信息", paramStr = "termId,merchId,instId", description = "POS更新终端工作密钥信息(macKey,pinKey,traKey)")
    String updateWorkKey(String termId, String merchId, String instId);


    /**
     * 计算macDataA的MAC码
     *
     */
    @ApiMethod(code = "kms.kms.kmsCreateMacCode", name = "计算macDataA的MAC码", paramStr = "termId,merchId,instId,macDataA", description = "计算macDataA的MAC码")
    String kmsCreateMacCode(String termId, String merchId, String instId, String macDataA);


    /**
     * 校验macBlock的MAC码
     *
     */
    @ApiMethod(code = "kms.kms.kmsCheckMacCode", name = "校验macBlock的MAC码", paramStr = "termId,merchId,instId,macBlock,macCode", description = "校验macBlock的MAC码")
    String kmsCheckMacCode(String termId, String merchId, String instId, String macBlock, String macCode);


    /**
     * 将pinblock转加密
     *
     */
    @ApiMethod(code = "kms.kms.convPinStr", name = "将pinblock转加密", paramStr = "termId,merchId,instId,cardId,instMerchId,instTermNum,pinBlock", description = "将本地PIK加密的pinblock装换为银行PIK加密的pinblock")
    String convPinStr(String termId, String merchId, String instId, String cardId, String instMerchId, String instTermNum, String pinBlock);


    /**
     * 更新TMK时校验随机数
     *
     */
    @ApiMethod(code = "kms.kms.checkRandNum", name = "更新TMK时校验随机数", paramStr = "termId,merchId,instId,cipherNum,randNum", description = "更新终端主密钥时校验随机数")
    String checkRandNum(String termId, String merchId, String instId, String cipherNum, String randNum);


    /**
     * 终端磁道码解密
     *
     */
    @ApiMethod(code = "kms.kms.decTraStr", name = "终端磁道码解密", paramStr = "termId,merchId,instId,traStr", description = "终端磁道码解密")
    String decTraStr(String termId, String merchId, String instId, String traStr);


    /**
     * 保存银行签到的MAK和PIK
     *
     */
    @ApiMethod(code = "kms.kms.saveSigninKeys", name = "保存银行签到的MAK和PIK", paramStr = "instTermId,instMerchId,instId,pik,mak", description = "保存银行签到的MAK和PIK")
    String saveSigninKeys(String instTermId, String instMerchId, String instId, String pik, String mak);


}
