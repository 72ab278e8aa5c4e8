/*
 * Groups fixed string codes for POS message transactions as public constants, with no state or
 * behaviour beyond the values. The first block lists codes carried in request messages: purchase,
 * inquiry and withdrawal, pre-authorisation, refunds, key handling, sign-in and blacklist
 * exchange. The block after the second line comment lists codes for response messages. Every
 * constant's value is the same three uppercase letters as its name, so the identifier and the text
 * read the same in logs and config.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.vo;

/**
 * The values are ordinary strings, so code that matches on them must compare by content (equals, a
 * string switch or map keys), not by reference, and the match is case-sensitive. The doc blocks
 * stacked above XOT and above OPN act as group headings. Javadoc attaches only the block nearest a
 * field, so that heading text does not appear in the field's own documentation. Nothing checks
 * that two constants hold different values.
 */
public class TransCode {
    // pos 请求报文事物处理码
    /** 消费/银行卡认证 **/
    public static final String PAT = "PAT";
    /** 查询 **/
    public static final String INQ = "INQ";
    /** 取款 **/
    public static final String CWD = "CWD";
    /** 汇款 **/
    public static final String POT = "POT";
    /** 货款 **/
    public static final String PCT = "PCT";
    /** 收款 **/
    public static final String DCT = "DCT";
    /** 转帐 **/
    public static final String ECT = "ECT";
    /** 电子钱包重复交易通知 **/
    public static final String XFR = "XFR";
    /** 余额查询 **/
    public static final String XIN = "XIN";
    /** pos通讯处理码 **/
    /** 圈存指令 **/
    public static final String XOT = "XOT";
    /** 消费撤销 **/
    public static final String PIB = "PIB";
    /** 预授权申请/通知 **/
    public static final String PVT = "PVT";
    /** 预授权撤销 **/
    public static final String PIC = "PIC";
    /** 预授权完成（请求）**/
    public static final String AJI = "AJI";
    /** 预授权完成（通知）**/
    public static final String AJA = "AJA";
    /** 预授权完成撤销（请求）**/
    public static final String CBI = "CBI";
    /** 预授权完成撤销（通知）**/
    public static final String CBA = "CBA";
    /** 后返有值退货（请求）**/
    public static final String	RPI = "RPI";
    /** 后返有值退货（通知）**/
    public static final String	RPA = "RPA";
    /** 后返无值退货（请求）**/
    public static final String	RCI = "RCI";
    /** 后返无值退货（通知）**/
    public static final String	RCA = "RCA";
    /** 无卡退货（请求）**/
    public static final String	RRI = "RRI";
    /** 无卡退货（通知）**/
    public static final String	RRA = "RRA";
    /** 退货撤销（请求）**/
    public static final String	EXI = "EXI";
    /** 退货撤销（通知）**/
    public static final String	EXA = "EXA";
    /** 下载公钥 **/
    public static final String DCF = "DCF";
    /** 撤销公钥 **/
    public static final String CCF = "CCF";
    /** 带打印控制的工作密钥交换 **/
    public static final String PRT = "PRT";
    /** 登录 **/
    public static final String PLT = "PLT";
    /** 用户交换 **/
    public static final String SUC = "SUC";
    /** 注销 **/
    public static final String SUT = "SUT";
    /** 计费类 **/
    public static final String BLC = "BLC";
    /** 开启事务 **/
    public static final String COS = "COS";
    /** 结束事务 **/
    public static final String COE = "COE";
    /** 脱机数据 **/
    public static final String STL = "STL";
    /** POS上传的软件版本信息 **/
    public static final String RTK = "RTK";
    /** 黑名单更新控制类（发行商） **/
    /** 黑名单项交换（开始） **/
    public static final String OPN = "OPN";
    /** 黑名单项交换（结束） **/
    public static final String CLS = "CLS";
    /** 黑名单项交换（发送）**/
    public static final String SON = "SON";
    /** 黑名单项交换（结束）**/
    public static final String SOF = "SOF";
    /** POS同步时间（网络收单）银增加 **/
    public static final String ECH = "ECH";
    // pos 应答报文事物处理码
    /**消费/银行卡认证**/
    public static final String TXT = "TXT";
    /**预授权申请**/
    public static final String SAI = "SAI";
    /**预授权申请**/
    public static final String SAA = "SAA";
    /**开始事务**/
    public static final String SPI = "SPI";
    /**开始事务准许**/
    public static final String SPA = "SPA";
    /**公钥注入(主密钥)**/
    public static final String VPK ="VPK";
    /**工作密钥分配**/
    public static final String SPK ="SPK";
    /**主密钥生成**/
    public static final String TMK ="TMK";
    /**工作密钥分配交换**/
    public static final String JTK ="JTK";
    /**退币**/
    public static final String LON ="LON";
    /**POS主密钥注入**/
    public static final String PHK ="PHK";
    /**获取TAC圈存**/
    public static final String JIQ ="JIQ";
    /**交易完成请求**/
    public static final String JCT ="JCT";
    /**脱机数据文件验证**/
    public static final String JPJ ="JPJ";
}
