/*
 * Holds one ISO 8583 message while it is read from or written to bytes: framing data (total
 * length, TPDU, header string or structured header, message type, bitmap) plus a map from field
 * number to domain object. The read methods take the framing bytes from a ByteBuffer. They then
 * either pass the remaining bytes to pushISODomain, which unpacks them with a jPOS GenericPackager
 * built from the XML path in DomainConfigManage, or decode each field named by the bitmap
 * (readCust). The write methods work the other way round: pushIsoMsg packs the type and values
 * through jPOS, or writeCust encodes each field itself, and the framing bytes go in front.
 * writeByJPOS and writeCust call tpdu.length(), so tpdu must be set before they run.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.TPDUConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.CupsHeadDecoder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.frame.BitMap;
import com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.CupsHeadEncoder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.jpos.PosGenericPackager;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainParseBuilder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.BitMapUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.GenericPackager;

/**
 * 单条报文的上下文。读、写报文时使用、存放、传递报文信息
 */
public class MsgContext {
	/** 日志 **/
	private static final Logger logger = Logger.getLogger(MsgContext.class);
	/** 报文总长度 **/
	private int msgLen;
	/** tpdu消息头 **/
	private String tpdu;
	/** 消息类型 **/
	private String type;
	/** bit图 **/
	private BitMap bitMap;
	/** 头子串 **/
	private String headBuf;
	/** 尾子串 **/
	private String footBuf;
	/** 头部默认长度 **/
	private int posHeadLen = 6;
	/** 域值 **/
	private HashMap<Integer, ISOMsgDomain> values;

	/** 消息头 结构化的消息头 **/
	private MsgHeadContext headContext;
	/** 拒绝码 消息头 结构化的消息头 **/
	private MsgHeadContext rejectMsgHeadContext;
	/** 测试属性 **/
	private boolean isTest;
	/** 拒绝属性 **/
	private boolean isReject;
	/** 拒绝码 **/
	private String rejectCode;

	/** 应该已经读取的长度 **/
	private int hasReadLen;

	/**
	 * 初始化报文内容
	 */
	public MsgContext() {
		// Created here so the read methods can put decoded fields in directly and the write
		// methods can iterate without a null check; setValues can replace it.
		values = new HashMap<Integer, ISOMsgDomain>();
	}

	/**
	 * sendType and instId are carried with the message for callers; nothing in this class reads
	 * them apart from their accessors.
	 */
	private String sendType;
	private String instId;

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	/**
	 * 银联报文读取，返回报文实际的长度。
	 * Head + Iso域内容
	 */
	@Deprecated
	public int readCups(ByteBuffer byteBuffer, MsgConfig msgConfig) {
		// Counts the header bytes consumed; pushISODomain subtracts it from msgLen to know how
		// many ISO field bytes remain.
		int sumReadLen = 0;

		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		/** 配置文件管理 */
		DomainConfigManage domainConfigManage = msgFrameConfig.getDomainConfigManage();

		// 报文头
		HeadConfig headConfig = msgFrameConfig.getHeadConfig();

		// An existing headContext is reused, so a caller may preset it; otherwise a new one
		// receives the decoded header.
		if (headContext == null) {
			headContext = new MsgHeadContext();
		}

		// The header has a fixed length from HeadConfig; if the buffer holds fewer bytes, get
		// throws BufferUnderflowException.
		int headLen = headConfig.getHeadFixedLength();
		byte[] head = new byte[headLen];
		// 读head字节
		byteBuffer.get(head);
		// 设置头内容
		headContext.setHead(head);
		// 解析头
		CupsHeadDecoder.decoder(headConfig, headContext);
		// 获取消息长度
		int readmsgLen = headContext.getMsgLen(headConfig);

		// 设置报文内容总长度
		msgLen = readmsgLen;
		// 是否拒绝码!=零
		if (headContext.isReject(headConfig)) {
			// A rejected message carries a second header of the same fixed length right after the
			// first, and both are counted so the ISO part starts after them. For example, a
			// 46-byte header with a reject gives headLen 92.
			rejectMsgHeadContext = new MsgHeadContext();

			int rejectHeadLen = headConfig.getHeadFixedLength();
			byte[] rejectHead = new byte[rejectHeadLen];
			// 读头字节
			byteBuffer.get(rejectHead);
			// 设置头内容
			rejectMsgHeadContext.setHead(rejectHead);
			// 解析头
			CupsHeadDecoder.decoder(headConfig, rejectMsgHeadContext);

			headLen += rejectHeadLen;
		}
		sumReadLen += headLen;

		// 剩余字节由pushISODomain读取
		pushISODomain(byteBuffer, sumReadLen, domainConfigManage);
		// Returns the total length taken from the header, not the number of bytes consumed here.
		return msgLen;
	}

	/**
	 * 把消息上下文写字节
	 */
	@Deprecated
	public ByteBuffer writeCups(MsgConfig msgConfig) {
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		LenConfig lenConfig = msgFrameConfig.getLenConfig();
		/** 配置文件管理 */
		DomainConfigManage domainConfigManage = msgFrameConfig.getDomainConfigManage();

		// 报文头
		HeadConfig headConfig = msgFrameConfig.getHeadConfig();

		// Fields are packed first because the header must carry the total length, which depends on
		// the packed size. A packing failure gives null, and the method then returns null without
		// building a buffer.
		byte[] isoBytes = pushIsoMsg(domainConfigManage);
		if (isoBytes == null) {
			return null;
		}

		// 总长度 （报文域总长度 + 头 + iso域）
		int msgLen = lenConfig.getLength();
		// Buffer size is length field + header + ISO bytes. For example, a length field of 4, a
		// header of 46 and 100 ISO bytes give 150. After the length field is subtracted, 146 is
		// written as ASCII through StringUtil with field width 4 and also stored in the header.
		int sumReadLen = msgLen + headConfig.getHeadFixedLength() + isoBytes.length;
		byte[] bytes = new byte[sumReadLen];
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);

		// 写入报文域总长度
		sumReadLen -= msgLen;
		String lenStr = StringUtil.getASCIINumDomainString(sumReadLen, msgLen);
		byteBuffer.put(lenStr.getBytes());

		if (headContext == null) {
			headContext = new MsgHeadContext();
		}

		// Length and test flag go into the structured header before encoding, so
		// headContext.getHead() returns bytes that include them.
		headContext.setMsgLen(headConfig, sumReadLen);
		headContext.setMsgTestFlag(headConfig, isTest);

		// 编码head
		CupsHeadEncoder.encoder(headConfig, headContext);

		// 头字节
		byte[] head = headContext.getHead();
		byteBuffer.put(head);

		// 写iso内容
		byteBuffer.put(isoBytes);

		// msgLen is left as the length without the length field itself.
		this.msgLen = sumReadLen;
		return byteBuffer;
	}

	/**
	 * 写报文：长度 + TPDU + Head + Iso域内容
	 */
	@Deprecated
	public ByteBuffer writeByJPOS(MsgConfig msgConfig) {
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		TPDUConfig tpduConfig = msgFrameConfig.getTpduConfig();
		LenConfig lenConfig = msgFrameConfig.getLenConfig();
		/** 配置文件管理 */
		DomainConfigManage domainConfigManage = msgFrameConfig.getDomainConfigManage();

		// 报文头
		HeadConfig headConfig = msgConfig.getMsgFrameConfig().getHeadConfig();

		byte[] isoBytes = pushIsoMsg(domainConfigManage);
		if (isoBytes == null) {
			return null;
		}

		// 总长度 （报文域总长度 + 头 + iso域）
		int msgLen = lenConfig.getLength();
		int tpduLen = tpduConfig.getLength();
		// For example, length field 2, TPDU 5, posHeadLen 6 and 50 ISO bytes give a 63-byte
		// buffer.
		int sumReadLen = msgLen + tpduLen + posHeadLen + isoBytes.length;

		byte[] bytes = new byte[sumReadLen];
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);

		// 写入报文域总长度
		byte[] msgLenBytes = new byte[msgLen];
		// 减2:去除总长度
		sumReadLen -= 2;
		// The 2 subtracted is the length field, so the BCD value counts only TPDU, header and ISO
		// bytes: 61 in the example above.
		BCDUtil.intToBCD(msgLenBytes, sumReadLen);
		byteBuffer.put(msgLenBytes);

		// 写tpdu
		byte[] tpduBytes = BCDASCIIUtil.fromASCIIToBCD(tpdu, 0, tpdu.length(), false);
		// tpdu is an ASCII hex string packed into BCD, two characters per byte.
		byteBuffer.put(tpduBytes);

		// When headBuf is null, a zero-filled header of the configured length is written;
		// otherwise headBuf is packed from ASCII to BCD.
		if (headConfig.getHeadFixedLength() > 0) {
			byte[] head = new byte[headConfig.getHeadFixedLength()];
			if (headBuf != null) {
				head = BCDASCIIUtil.fromASCIIToBCD(headBuf, 0, headBuf.length(), false);
			}
			// 写head
			byteBuffer.put(head);
		}

		// 写iso内容
		byteBuffer.put(isoBytes);

		this.msgLen = sumReadLen;
		return byteBuffer;
	}

	/**
	 * 按自定义格式写报文：2字节长度 + 5字节TPDU + Head + 消息类型 + bitmap + 各域内容
	 */
	@Deprecated
	public ByteBuffer writeCust(DomainConfigManage domainConfigManage) {
		// A new bitmap is built from the keys of values, so any bitmap set earlier is replaced.
		bitMap = new BitMap();

		// 2字节：报文长度.
		int msgLen = 2;
		// 5字节：TPDU内容.
		int tpduLen = 5;
		// bitmap（8字节）
		int bitMapLen = 8;
		// 消息类型在BCD编码下的长度（2字节）
		int typeLen = 2;

		// Fixed framing is 2 + 5 + 8 + 2 + 6 = 23 bytes with the default posHeadLen; each field's
		// size is added below.
		int sumReadLen = msgLen + tpduLen + bitMapLen + typeLen + posHeadLen;

		// This first pass only sizes the buffer and sets bitmap bits. A field whose config is
		// missing or whose cast fails is logged and left out of both the size and the bitmap.
		for (Integer index : values.keySet()) {
			try {
				ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
				ISOMsgDomain domain = values.get(index);

				// 4、5：变长复合域
				if ((4 == domainConfig.getDomainType()) || (5 == domainConfig.getDomainType())) {
					ComposeDomain cpDomain = (ComposeDomain) domain;
					// 设置ComposeDomain的内容类型
					cpDomain.setComposeContentType(domainConfig.getComposeContentType());
					// 设置ComposeDomain的首部长度
					cpDomain.setHeadLen(domainConfig.getHeadLen());
					// For content type 2 the value is stored two characters per byte, so a value
					// of length 5 needs (5 + 1) / 2 = 3 bytes.
					if (domainConfig.getComposeContentType() == 2) {
						// 按两个字符一个字节计算内容长度，奇数长度向上取整
						domain.setContentSize((cpDomain.getValue().length + 1) / 2);
					}
					// Variable composite fields take their length prefix (headLen) plus their
					// content; the other types use the fixed configured length.
					sumReadLen += (domainConfig.getHeadLen() + domain.getContentSize());
				} else {
					sumReadLen += (domainConfig.getLength());
				}

				BitMapUtil.addDomain(bitMap, index);

			} catch (Exception e) {
				logger.error("error, index=" + index, e);
			}
		}

		byte[] bytes = new byte[sumReadLen];
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);

		// 写入报文域总长度
		byte[] msgLenBytes = new byte[msgLen];
		// 减2:去除总长度
		sumReadLen -= 2;
		// The length field does not count its own 2 bytes, so a message with 23 framing bytes and
		// no fields writes 21.
		BCDUtil.intToBCD(msgLenBytes, sumReadLen);
		byteBuffer.put(msgLenBytes);

		// 写tpdu
		byte[] tpduBytes = BCDASCIIUtil.fromASCIIToBCD(tpdu, 0, tpdu.length(), false);
		byteBuffer.put(tpduBytes);

		if (posHeadLen > 0) {
			byte[] head = new byte[posHeadLen];
			if (headBuf != null) {
				head = BCDASCIIUtil.fromASCIIToBCD(headBuf, 0, headBuf.length(), false);
			}
			// 写head
			byteBuffer.put(head);
		}

		// 写消息类型（BCD）
		byte[] msgtypeBytes = new byte[typeLen];
		// type is parsed as a hexadecimal number before BCD packing into 2 bytes; a type that is
		// not hex throws NumberFormatException and ends the write.
		BCDUtil.intToBCD(msgtypeBytes, Integer.parseInt(type, 16));
		byteBuffer.put(msgtypeBytes);

		// 写bitmap
		BitMapUtil.writeBitMap(bitMap, byteBuffer);

		// Copying into a TreeMap writes the fields in ascending number order, matching the bitmap;
		// the HashMap alone has no order.
		TreeMap<Integer, ISOMsgDomain> treeMap = new TreeMap<Integer, ISOMsgDomain>();
		treeMap.putAll(values);

		for (Integer index : treeMap.keySet()) {
			try {
				ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
				ISOMsgDomain domain = values.get(index);

				// encode returns the number of bytes it wrote. A difference from the size counted
				// in the first pass is only logged, not corrected.
				int dlen = domainConfig.encode(byteBuffer, domain);
				int clen = domainConfig.getLength();

				if ((4 == domainConfig.getDomainType()) || (5 == domainConfig.getDomainType())) {
					clen = domainConfig.getHeadLen() + domain.getContentSize();
				}

				if (dlen != clen) {
					logger.info("len test:" + index + " dlen=" + dlen + " clen=" + clen);
				}

			} catch (Exception e) {
				e.printStackTrace();
				logger.info("error, index=" + index);
			}
		}

		this.msgLen = sumReadLen;
		return byteBuffer;
	}

	/**
	 * 读取报文：TPDU + Head + Iso域内容
	 */
	@Deprecated
	public int readByJPOS(ByteBuffer byteBuffer, MsgConfig msgConfig) {
		int sumReadLen = 0;

		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		TPDUConfig tpduConfig = msgFrameConfig.getTpduConfig();
		/** 配置文件管理 */
		DomainConfigManage domainConfigManage = msgFrameConfig.getDomainConfigManage();

		// 报文头
		HeadConfig headConfig = msgConfig.getMsgFrameConfig().getHeadConfig();

		// With no TPDU config nothing is read here; otherwise the bytes are unpacked into tpdu as
		// ASCII hex, two characters per byte.
		if (tpduConfig != null) {
			int tpduLen = tpduConfig.getLength();
			byte[] tpduBuf = new byte[tpduLen];
			// 读tpdu字节
			byteBuffer.get(tpduBuf);
			byte[] tpdubytes = BCDASCIIUtil.fromBCDToASCII(tpduBuf, 0, tpduBuf.length * 2, true);
			tpdu = new String(tpdubytes);
			sumReadLen += 5;
		}

		// A positive header length reads that many bytes and keeps them in headBuf as an ASCII hex
		// string.
		if (headConfig.getHeadFixedLength() > 0) {
			byte[] head = new byte[headConfig.getHeadFixedLength()];
			// 读head字节
			byteBuffer.get(head);
			byte[] headbytes = BCDASCIIUtil.fromBCDToASCII(head, 0, head.length * 2, true);
			headBuf = new String(headbytes);
			sumReadLen += head.length;
		}

		// 剩余字节由pushISODomain读取
		pushISODomain(byteBuffer, sumReadLen, domainConfigManage);
		// Nothing here reads a length field or sets msgLen, so msgLen must already hold the
		// message length, for example through setMsgLen. pushISODomain uses it to size the ISO
		// part, and it is returned unchanged.
		return msgLen;
	}

	/**
	 * 按自定义格式读取报文：2字节长度 + 5字节TPDU + Head + 消息类型 + bitmap + 各域内容
	 */
	@Deprecated
	public int readCust(ByteBuffer byteBuffer, DomainConfigManage domainConfigManage) {
		// Returns 0 without reading anything when no config is given.
		if (domainConfigManage == null) {
			return 0;
		}

		int sumReadLen = 0;

		// 2字节：报文长度.
		int msgLen = 2;
		// The 2 length bytes are counted but not read, so the buffer must already be positioned
		// after them.
		sumReadLen += msgLen;

		// 5字节：TPDU内容.
		int tpduLen = 5;
		byte[] tpduBuf = new byte[tpduLen];
		// 读tpdu字节
		byteBuffer.get(tpduBuf);
		byte[] tpdubytes = BCDASCIIUtil.fromBCDToASCII(tpduBuf, 0, tpduBuf.length * 2, true);
		tpdu = new String(tpdubytes);
		sumReadLen += 5;

		if (posHeadLen > 0) {
			byte[] head = new byte[posHeadLen];
			// 读head字节
			byteBuffer.get(head);
			sumReadLen += posHeadLen;

			byte[] headbytes = BCDASCIIUtil.fromBCDToASCII(head, 0, posHeadLen * 2, true);
			headBuf = new String(headbytes);
		}

		// 消息类型在BCD编码下的长度（2字节）
		int typeBytesLen = 2;
		byte[] typebcdBuf = new byte[typeBytesLen];
		// 读消息类型字节
		byteBuffer.get(typebcdBuf);
		// The two BCD bytes unpack to a four-character type string.
		byte[] msgType = BCDASCIIUtil.fromBCDToASCII(typebcdBuf, 0, typeBytesLen * 2, true);
		type = new String(msgType);
		sumReadLen += typeBytesLen;

		// bitmap（8字节）
		bitMap = new BitMap();
		// handleBitMap reads the bitmap from the buffer, and the count then adds a fixed 8 bytes.
		BitMapUtil.handleBitMap(bitMap, byteBuffer);
		sumReadLen += 8;

		// 根据bitmap循环解析剩下的域
		for (Integer index : bitMap.getDomainIndexList()) {
			try {
				ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
				if (domainConfig == null) {
					logger.info("domain is null, type=" + type + " , index=" + index);
					continue;
				}
				// Domain types 1 to 5 choose the domain class. Any other type leaves domain null;
				// the exception this causes below is caught and logged, and the field is skipped.
				ISOMsgDomain domain = null;
				// 1：字符串域
				if (1 == domainConfig.getDomainType()) {
					domain = new StringDomain(index);
				}
				// 2：数字域
				if (2 == domainConfig.getDomainType()) {
					domain = new NumberDomain(index);
				}
				// 3：二进制域
				if (3 == domainConfig.getDomainType()) {
					domain = new BinDomain(index);
				}
				// 4、5：变长复合域
				if (4 == domainConfig.getDomainType()) {
					domain = new ComposeDomain(index, domainConfig.getComposeContentType(),
							domainConfig.getHeadLen());
				}
				if (5 == domainConfig.getDomainType()) {
					domain = new ComposeDomain(index, domainConfig.getComposeContentType(),
							domainConfig.getHeadLen());
				}

				int readlen = domainConfig.decode(byteBuffer, domain);

				// Content size leaves out the length prefix: a field read as 2 + 10 bytes with
				// headLen 2 stores 10.
				domain.setContentSize(readlen - domainConfig.getHeadLen());

				values.put(index, domain);

				sumReadLen += readlen;
			} catch (Exception e) {
				logger.error("error===" + index, e);
			}
		}

		if (sumReadLen != this.msgLen) {
			logger.info("\n");
		}
		// Returns the bytes counted, including the 2-byte length field.
		return sumReadLen;

	}

	/**
	 * 根据xml配置路径创建打包器
	 * 
	 * @param xmlpath
	 * @return
	 */
	public GenericPackager getGenericPackager(String xmlpath) {
		GenericPackager genericPackager = null;
		try {
			// The path is resolved with Class.getResource. Any failure, including a missing
			// resource, is printed and null is returned, which leaves the ISOMsg without a
			// packager.
			URL url = getClass().getResource(xmlpath);
			URLConnection urlConnection = url.openConnection();
			InputStream inputStream = urlConnection.getInputStream();

			genericPackager = new PosGenericPackager(inputStream);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return genericPackager;
	}

	/**
	 * 从剩余字节中解包iso报文，并设置成员values
	 * 
	 * @param byteBuffer
	 * @param sumReadLen
	 * @param domainConfigManage
	 */
	@Deprecated
	public void pushISODomain(ByteBuffer byteBuffer, int sumReadLen, DomainConfigManage domainConfigManage) {
		// 剩余字节
		int isoLen = msgLen - sumReadLen;
		// A header longer than msgLen is rejected before reading, and a short buffer throws
		// instead of yielding a partial ISO part. For example, msgLen 146 with 46 header bytes
		// read leaves 100 ISO bytes.
		if (isoLen < 0) {
			throw new IllegalArgumentException("invalid message length: " + msgLen);
		}
		if (isoLen > byteBuffer.remaining()) {
			throw new BufferUnderflowException();
		}
		byte[] isoBytes = new byte[isoLen];
		byteBuffer.get(isoBytes);

		// A new packager is built from the XML path on every call.
		GenericPackager genericPackager = getGenericPackager(domainConfigManage.getPackageXmlPath());

		ISOMsg iso = new ISOMsg();
		iso.setPackager(genericPackager);

		try {
			type = iso.getString(0);

			iso.unpack(isoBytes);
			// 遍历各域
			for (int index = 2; index < 128; index++) {

				// Fields 2 to 127 are visited; field 0 is the type, field 1 is the bitmap handled
				// by jPOS, and field 128 is not visited.
				if (iso.hasField(index)) {
					ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
					if (domainConfig == null) {
						logger.info("domain is null, type=" + type + " , index=" + index);
						continue;
					}
					ISOMsgDomain domain = null;
					// DomainParseBuilder chooses the converter for the field's config, and
					// installDomain turns the jPOS field into a domain object using the configured
					// string encoding.
					DomainParseBuilder builder = new DomainParseBuilder();
					domain = builder.build(domainConfig).installDomain(iso, domainConfig, index,
							domainConfig.getStringEncoding());
					values.put(index, domain);
				}
			}

		} catch (ISOException e) {
			// An unpack error is only logged; fields put before the failure stay in values.
			logger.error(e);
		}

		// Read again after unpacking so that type holds field 0 from the message bytes.
		type = iso.getString(0);
	}

	/**
	 * 得到iso8583的字节数组
	 * 
	 * @param domainConfigManage
	 * @return
	 */
	@Deprecated
	public byte[] pushIsoMsg(DomainConfigManage domainConfigManage) {
		GenericPackager genericPackager = getGenericPackager(domainConfigManage.getPackageXmlPath());

		ISOMsg iso = new ISOMsg();
		iso.setPackager(genericPackager);
		try {
			// A runtime failure while setting the type is printed, and packing continues.
			iso.set(0, type);
		} catch (RuntimeException e1) {
			e1.printStackTrace();
		}

		byte[] isoBytes = null;

		// Fields are set by number, so the HashMap iteration order does not change the packed
		// order.
		for (Integer index : values.keySet()) {
			ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
			ISOMsgDomain domain = values.get(index);

			try {
				// A field that fails to install with ISOException is printed and left out of the
				// packed message.
				DomainParseBuilder builder = new DomainParseBuilder();
				builder.build(domainConfig).installISOMsg(iso, domainConfig, domain, index,
						domainConfig.getStringEncoding());
			} catch (ISOException e) {
				e.printStackTrace();
			}

		}

		try {
			// A pack failure is logged and null is returned; writeCups and writeByJPOS then return
			// null.
			isoBytes = iso.pack();
		} catch (ISOException e) {
			logger.error(e);
		}
		return isoBytes;
	}

	public int getMsgLen() {
		return msgLen;
	}

	public void setMsgLen(int msgLen) {
		this.msgLen = msgLen;
	}

	public String getTpdu() {
		return tpdu;
	}

	public void setTpdu(String tpdu) {
		this.tpdu = tpdu;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BitMap getBitMap() {
		return bitMap;
	}

	public void setBitMap(BitMap bitMap) {
		this.bitMap = bitMap;
	}

	public HashMap<Integer, ISOMsgDomain> getValues() {
		return values;
	}

	public void setValues(HashMap<Integer, ISOMsgDomain> values) {
		this.values = values;
	}

	public int getHasReadLen() {
		return hasReadLen;
	}

	public void setHasReadLen(int hasReadLen) {
		this.hasReadLen = hasReadLen;
	}

	@Override
	public String toString() {
		// Labelled ISOMsgInfo; it leaves out the structured headers, the reject data and footBuf.
		return "ISOMsgInfo [msgLen=" + msgLen + ", tpdu=" + tpdu + ", type=" + type + ", bitMap=" + bitMap
				+ ", headBuf=" + headBuf + ", headLen=" + posHeadLen + ", values=" + values + "]";
	}

	public String getHeadBuf() {
		return headBuf;
	}

	public void setHeadBuf(String headBuf) {
		this.headBuf = headBuf;
	}

	public int getPosHeadLen() {
		return posHeadLen;
	}

	public void setPosHeadLen(int posHeadLen) {
		this.posHeadLen = posHeadLen;
	}

	public MsgHeadContext getHeadContext() {
		return headContext;
	}

	public void setHeadContext(MsgHeadContext headContext) {
		this.headContext = headContext;
	}

	public MsgHeadContext getRejectMsgHeadContext() {
		return rejectMsgHeadContext;
	}

	public void setRejectMsgHeadContext(MsgHeadContext rejectMsgHeadContext) {
		this.rejectMsgHeadContext = rejectMsgHeadContext;
	}

	public boolean isTest() {
		return isTest;
	}

	public void setTest(boolean isTest) {
		this.isTest = isTest;
	}

	public boolean isReject() {
		return isReject;
	}

	public void setReject(boolean isReject) {
		this.isReject = isReject;
	}

	public String getRejectCode() {
		return rejectCode;
	}

	public void setRejectCode(String rejectCode) {
		this.rejectCode = rejectCode;
	}

	public String getFootBuf() {
		return footBuf;
	}

	public void setFootBuf(String footBuf) {
		this.footBuf = footBuf;
	}
}
