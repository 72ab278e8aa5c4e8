package com.talvibex.laser.service.adapter.haoji.domain;

/**
 * Maps a constant to a lowercase carrier code and a Chinese display name. Enum.valueOf matches the
 * constant name (for example "SHUNFENG"), not the code ("shunfeng"), so a code from outside needs
 * its own lookup over values().
 */
public enum  MyExpressEnum {
    /**
     * yunda	韵达
     * shunfeng	顺丰快递
     * ems	EMS快递
     * huitongkuaidi	百世汇通
     * coe	中国东方（COE）
     * chuanxiwuliu	传喜物流
     * datianwuliu	大田物流
     * feikuaida	飞快达
     * rufengda	凡客如风达快递
     * fengxingtianxia	风行天下
     * feibaokuaidi	飞豹快递
     * guotongkuaidi	国通快递
     * guangdongyouzhengwuliu	广东邮政
     * huiqiangkuaidi	汇强快递
     * tiandihuayu	华宇物流
     * hengluwuliu	恒路物流
     * tiantian	天天快递
     * haihongwangsong	山东海红
     * jiajiwuliu	佳吉物流
     * jinguangsudikuaijian	京广速递
     * jietekuaidi	捷特快递
     * kuaijiesudi	快捷速递
     * longbanwuliu	龙邦物流
     * lianhaowuliu	联昊通
     * menduimen	门对门物流
     * mingliangwuliu	明亮物流
     * quanchenkuaidi	全晨快递
     * quanfengkuaidi	全峰快递
     * sevendays	七天连锁物流
     * shentong	申通快递
     * shengfengwuliu	盛丰物流
     * youshuwuliu	优速物流
     * wanjiawuliu	万家物流
     * yuantong	圆通速递
     * xinfengwuliu	信丰物流
     * xinbangwuliu	新邦物流
     * yuntongkuaidi	运通快递
     * youzhengguonei	邮政小包
     * yafengsudi	亚风速递
     * yibangwuliu	一邦速递
     * yuefengwuliu	越丰物流
     * zhongtong	中通速递
     * zhaijisong	宅急送
     * zhongyouwuliu	中邮物流
     * zhongsukuaidi	中速快件
     *
     *
     */
    YUNDA("yunda","韵达"),
    /**
     * The display name may be shorter than the carrier name in the list above (for example 顺丰
     * rather than 顺丰快递); the name in the constructor call is what getName returns.
     */
    SHUNFENG("shunfeng","顺丰"),
    EMS("ems","EMS"),
    HUITONGKUAIDI("huitongkuaidi","百世汇通"),
    COE("coe","中国东方（COE）"),
    CHUANXIWULIU("chuanxiwuliu","传喜物流"),
    DATIANWULIU("datianwuliu","大田物流"),
    FEIKUAIDA("feikuaida","飞快达"),
    RUFENGDA("rufengda","凡客如风达"),
    FENGXINGTIANXIA("fengxingtianxia","风行天下"),
    FEIBAOKUAIDI("feibaokuaidi","飞豹快递"),
    GUOTONGKUAIDI("guotongkuaidi","国通快递"),
    GUANGDONGYOUZHENGWULIU("guangdongyouzhengwuliu","广东邮政"),
    HUIQIANGKUAIDI("huiqiangkuaidi","汇强快递"),
    TIANDIHUAYU("tiandihuayu","华宇物流"),
    HENGLUWULIU("hengluwuliu","恒路物流"),
    TIANTIAN("tiantian","天天快递"),
    HAIHONGWANGSONG("haihongwangsong","山东海红"),
    JIAJIWULIU("jiajiwuliu","佳吉物流"),
    JINGUANGSUDIKUAIJIAN("jinguangsudikuaijian","京广速递"),
    JIETEKUAIDI("jietekuaidi","捷特快递"),
    KUAIJIESUDI("kuaijiesudi","快捷速递"),
    LONGBANWULIU("longbanwuliu","龙邦物流"),
    LIANHAOWULIU("lianhaowuliu","联昊通"),
    MENDUIMEN("menduimen","门对门"),
    MINGLIANGWULIU("mingliangwuliu","明亮物流"),
    QUANCHENKUAIDI("quanchenkuaidi","全晨快递"),
    QUANFENGKUAIDI("quanfengkuaidi","全峰快递"),
    SEVENDAYS("sevendays","七天连锁"),
    SHENTONG("shentong","申通"),
    SHENGFENGWULIU("shengfengwuliu","盛丰物流"),
    YOUSHUWULIU("youshuwuliu","优速物流"),
    WANJIAWULIU("wanjiawuliu","万家物流"),
    YUANTONG("yuantong","圆通速递"),
    XINFENGWULIU("xinfengwuliu","信丰物流"),
    XINBANGWULIU("xinbangwuliu","新邦物流"),
    YUNTONGKUAIDI("yuntongkuaidi","运通快递"),
    YOUZHENGGUONEI("youzhengguonei","邮政小包"),
    YAFENGSUDI("yafengsudi","亚风速递"),
    YIBANGWULIU("yibangwuliu","一邦速递"),
    YUEFENGWULIU("yuefengwuliu","越丰物流"),
    ZHONGTONG("zhongtong","中通速递"),
    ZHAIJISONG("zhaijisong","宅急送"),
    ZHONGYOUWULIU("zhongyouwuliu","中邮物流"),
    ZHONGSUKUAIDI("zhongsukuaidi","中速快件")
    ;

    /**
     * Codes are unique and all lowercase across the constants. Both fields are non-final, which is
     * why the setters below can change them.
     */
    private String code;
    private String name;

    MyExpressEnum(String code,String name) {
        this.code=code;
        this.name=name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code for every caller
     * in the JVM until restart. Nothing here resets it, and any lookup that matches on code sees
     * the new value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * Same as setCode: this rewrites the display name of the shared constant for all users of the
     * enum.
     */
    public void setName(String name) {
        this.name = name;
    }
}
