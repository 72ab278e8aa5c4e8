/*
 * Maps refund reasons to codes and descriptions through two static lookups. Each lookup scans the
 * constants in declaration order by hgKey and falls back to the code-110 constant when nothing
 * matches.
 */
package com.talvibex.laser.service.ext.channel.xfs.enums;

public enum RefundResonEnum {
    REFUNDRESON_10("","10", "商品质量问题"),
    REFUNDRESON_60("","60", "少件/漏发"),
    REFUNDRESON_70("","70", "多买/买错不想要了"),
    REFUNDRESON_80("","80", "到货物流破损"),
    REFUNDRESON_90("","90", "发票问题"),
    REFUNDRESON_100("","100", "未按约定时间送货"),
    REFUNDRESON_110("","110", "其它原因"),
    REFUNDRESON_120("","120", "收到商品与网站展示不符"),
    REFUNDRESON_130("","130", "客户原因无理由退货"),
    REFUNDRESON_140("","140", "资质问题")
    ;

    private String hgKey;
    private String xfsKey;
    private String xfsDes;

    public String getHgKey() {
        return hgKey;
    }

    public String getXfsKey() {
        return xfsKey;
    }

    public String getXfsDes() {
        return xfsDes;
    }

    RefundResonEnum(String hgKey, String xfsKey, String xfsDes) {
        this.hgKey = hgKey;
        this.xfsKey = xfsKey;
        this.xfsDes = xfsDes;
    }

    /**
     * Returns the xfsKey of the first constant whose hgKey equals the argument. A null argument
     * never matches, because String.equals(null) is false, so it yields "110".
     */
    public static String getXfsKey(String hgKey){
        for(RefundResonEnum refundResonEnum:RefundResonEnum.values()){
            if(refundResonEnum.getHgKey().equals(hgKey)){
                return refundResonEnum.getXfsKey();
            }
        }
        return REFUNDRESON_110.getXfsKey();
    }

    /**
     * Runs the same scan as getXfsKey but returns the description, falling back to the description
     * of REFUNDRESON_110.
     */
    public static String getXfsDes(String hgKey){
        for(RefundResonEnum refundResonEnum:RefundResonEnum.values()){
            if(refundResonEnum.getHgKey().equals(hgKey)){
                return refundResonEnum.getXfsDes();
            }
        }
        return REFUNDRESON_110.getXfsDes();
    }
}
