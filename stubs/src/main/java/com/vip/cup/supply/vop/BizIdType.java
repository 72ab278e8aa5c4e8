// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): what a goods
// message's bizId names, an spu or a sku (the two 313_service tells apart).
package com.vip.cup.supply.vop;

public enum BizIdType {
	SPU, SKU
}
