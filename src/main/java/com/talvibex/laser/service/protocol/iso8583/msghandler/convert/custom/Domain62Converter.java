/*
 * Converts field 62 between its packed bytes and a string, choosing the path from properties of
 * the datasource bean. convert BCD-unpacks the bytes unless fldReserved carries code 372 or 360.
 * When fldReserved starts with "29", convert instead returns TLV JSON and records consumeType "1"
 * on the datasource. counter reads consumeType back to choose TLV decoding; otherwise it BCD-packs
 * the datasource's switchingData.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.custom;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgTLVUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import org.apache.log4j.Logger;

/**
 * 域62的处理转换器
 *
 */
public class Domain62Converter extends BaseDomainConverter<ComposeDomain, String> {
	private static final Logger logger = Logger.getLogger(Domain62Converter.class);

	private static final String orderConsumeKey = "consumeType";

	@Override
	public String convert(ComposeDomain source, Object datasource, MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
		// Each byte holds two BCD digits, so a 3-byte value unpacks to 6 ASCII characters.
		byte[] bytes = BCDASCIIUtil.fromBCDToASCII(source.getValue(), 0, source.getValue().length * 2, false);
		//	根据保留域判断消息码是否是372或者360
        String fldReservedStr = (String)BeanUtils.newForceGetProperty(datasource,"fldReserved");
        if(fldReservedStr != null){
			// The message code is the text from index 8, cut to three characters, and fldReserved
			// needs at least 8 characters or substring throws; for example, "29000000372X" gives
			// "372".
			String msgCode = fldReservedStr.substring(8);
			if(msgCode.length() > 3){
				msgCode = msgCode.substring(0,3);
			}
            if(msgCode.equals("372") || msgCode.equals("360")){
                bytes = source.getValue();
            }
			logger.info("=== msgCode ===>" + msgCode);

            msgCode = fldReservedStr.substring(0,2);
            if(msgCode.equals("29")){
                BeanUtils.forceSetProperty(datasource, orderConsumeKey,"1");
                // This returns before setValue, so the source keeps its original bytes.
                String sSwitchingData = MsgTLVUtil.getTLVObjStr(source, msgTLVConfig);
                return sSwitchingData;
            }
        }
		// The source field is overwritten with the chosen bytes, so callers holding it see this
		// form afterwards.
		source.setValue(bytes);
		String sSwitchingData = DomainUtil.getComposeDomainString(source);
		logger.info("=== sSwitchingData ===>" + sSwitchingData);
		return sSwitchingData;

	}

	@Override
    public ComposeDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig,
    		MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        ComposeDomain composeDomain = new ComposeDomain(index);
        // The value to pack comes from the datasource, not from the source argument, which is used
        // only on the TLV path.
        String switchingData = (String)BeanUtils.newForceGetProperty(datasource, "switchingData");
        if(datasource != null && (BeanUtils.newForceGetProperty(datasource, orderConsumeKey) != null)){
            String consumeType = (String)BeanUtils.newForceGetProperty(datasource, orderConsumeKey);
            if(consumeType.equals("1")){
                return MsgTLVUtil.getTLVComposeDomain(source, msgTLVConfig, index);
            }
        }
        // 奇数长度时左补0
        if(((switchingData.length()+1) / 2) > (switchingData.length() / 2)) {
			switchingData = "0" + switchingData;
		}
		byte[] bytes = BCDASCIIUtil.fromASCIIToBCD(switchingData, 0, switchingData.length(), false);
        composeDomain.setValue(bytes);
        composeDomain.setContentSize(bytes.length);
        return composeDomain;
    }

}
