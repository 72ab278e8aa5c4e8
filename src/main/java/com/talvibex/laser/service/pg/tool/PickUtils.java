/*
 * Builds up to ten product bundles for one budget from a labelled product pool and orders them for
 * display. generatorGroupByCondition copies the condition into static fields through
 * initConditionData, then filters the pool by price, user label, numberOfReviews and stock. It
 * scores every product, drops the weaker part of each category and sorts by score. generatorGroup2
 * then draws random category lists, fills each category through addProduct under the
 * generatorProductGroupRuleCheck rules, and keeps a group only if groupRejectCheck passes its
 * count, budget and margin tests. Every helper reads the static state set at the start of the
 * call, which is why the entry is synchronized.
 */
package com.talvibex.laser.service.pg.tool;

import com.talvibex.laser.service.pg.domain.PgCclassgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgCclasstreeDomain;
import com.talvibex.laser.service.pg.domain.PgConditionDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgGgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgGroupDomain;
import com.talvibex.laser.service.pg.domain.PgLabelDomain;
import com.talvibex.laser.service.pg.domain.PgSettingDomain;
import com.talvibex.laser.service.pg.domain.ProductPortfolioDo;
import com.talvibex.laser.service.pg.domain.ProductPriorityFixDo;
import com.talvibex.laser.service.pg.tool.ws.entity.Instance;
import com.talvibex.laser.service.pg.tool.ws.entity.Solution;
import com.talvibex.laser.service.pg.tool.ws.model.TabuSearch;
import com.talvibex.laser.service.pg.tool.ws.util.ReadDataUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.MutablePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 拣货逻辑
 *
 */
public class PickUtils {

    public static final Logger log = LoggerFactory.getLogger(PickUtils.class);

    private static final String ALL_GOODS = "ALL_GOODS_LIST";                   // 全部商品列表
    private static final String LABEL_1 = "1";
    private static final String LABEL_2 = "2";
    private static final String LABEL_3 = "3";
    private static final Integer SORT_1 = 1;
    private static final Integer SORT_2 = 2;
    private static final Integer SCORE_0 = 0;
    private static final Integer SCORE_1 = 1;
    private static final Integer SCORE_2 = 2;
    private static final Integer SCORE_3 = 3;
    /**
     * AMOUNT_100 turns the profit-rate setting from a percentage into a fraction, so a setting of
     * 20 becomes 0.2. AMOUNT_300 is the budget above which electric toothbrushes gain a bonus.
     * AMOUNT_30 is the budget above which a group of fewer than three items is rejected.
     */
    private static final BigDecimal AMOUNT_100 = new BigDecimal("100.00");
    private static final BigDecimal AMOUNT_300 = new BigDecimal("300.00");
    private static final BigDecimal AMOUNT_30 = new BigDecimal("30.00");
    /**
     * AMOUNT_005 widens the divisor of the comparison-price floor when any item lacks a price.
     * RATE_120 is the 20% headroom over budget used by the price filter, by the first three groups
     * and by the price-band target of generatorGroup1.
     */
    private static final BigDecimal AMOUNT_005 = new BigDecimal("0.05");
    private static final BigDecimal RATE_120 = new BigDecimal("1.2");
    private static final String LABEL_USER_MAN = "男";
    private static final String LABEL_USER_WOMAN = "女";
    private static final String LABEL_USER_CHILD = "儿童";
    private static final String LABEL_SEASON_SPSU = "春夏";
    private static final String LABEL_SEASON_AUWI = "秋冬";
    private static final BigDecimal AMOUNT_0 = BigDecimal.ZERO;

    // 优先品类
    private static final String[] fixClassTreeNames1 = {
            "洗衣液", "洗衣凝珠", "洗发露", "手动牙刷", "牙膏", "香皂", "液体沐浴露", "泡沫沐浴露", "液体洗手液", "泡沫洗手液"
    };

    // 次优先品类
    private static final String[] fixClassTreeNames2 = {
            "护衣留香珠", "洗衣皂", "润发素", "身体乳", "免洗洗手液", "刀架", "刀头", "电动牙刷", "须泡", "剃须啫喱"
    };

    // 被降权品类
    private static final String[] fixClassTreeNames = {
            "洗衣凝珠", "护衣留香珠", "泡沫沐浴露", "发膜精华", "身体乳", "液体洗手液"
    };

    /**
     * Products whose labelNature contains this text get del set to 1 by generatorConditionScore
     * unless they match a specified SKU, and productListReject then drops them.
     */
    private static final String nature = "Promotion Pack";

    private static final String filterLaundry = "洗衣皂";
    /**
     * setProductLaundryFix checks the condition and the pool against these categories. When any of
     * them is specified but none is in the pool, laundry-soap products gain a point.
     */
    private static final String[] laundry = {"洗衣液", "洗衣凝珠", "护衣留香珠"};

    // 拒绝品类大于3/kg的的洗衣液
    private static final String[] rejectStr = {"洗衣液", "3", "KG"};

    /**
     * Filled once in the static block and only read afterwards.
     * generatorProductGroupClassTreeCheck walks these pairs for every category in a candidate
     * group that has no user-specified quantity.
     */
    private static List<MutablePair<String, Integer>> classTreeGoodsNumList = new ArrayList<>(6);
    /**
     * Multipliers to the base unit G or ML. generatorProductGroupXYYRejectCheck looks up the KG
     * entry here to turn the laundry-liquid limit of 3 into 3000.
     */
    private static Map<String, Integer> unitMap = new HashMap<>(4);             // 单位换算
    /**
     * Each entry names two category substrings. When both appear in a group,
     * generatorProductGroupSizeCheck requires the product of the first category to be strictly
     * larger in ml than the one of the second.
     */
    private static List<String[]> productSizeList = new ArrayList<>(2);           // 品类容量大小关系
    /**
     * Each entry names two categories whose products in one group must share a productVariant
     * value, as enforced by generatorProductGroupVariantCheck.
     */
    private static List<String[]> classTreeVariantList = new ArrayList<>(2);        // 品类互斥关系
    /**
     * Holds every price-band combination found by generatorGroupPriceFlag. generatorGroup1 reads
     * it, and refills it only when it is empty or the condition's cache value is 0.
     */
    private static List<List<Integer>> GroupPriceFlagList = new ArrayList<>(490637);             // 限价组合缓存

    /**
     * Copied from the condition on every call. budgetAmount keeps the budget as given, so it is
     * still there after generatorGroup2 raises the condition's own value by 1.2, and
     * generatorConditionGroupDataInfo can restore it.
     */
    private static BigDecimal budgetAmount = BigDecimal.ZERO;                   // 预算金额
    private static Integer goodsNum = 0;                                        // 生成的套餐商品数量
    private static Integer goodsMinNum = 0;                                     // 生成的套餐商品最小数量

    /**
     * These lists and maps are rebuilt from the condition's category entries by initConditionData.
     * The maps are keyed by category name, and the flat brand and SKU lists mix entries from all
     * categories.
     */
    private static List<String> classTreeNameList = new ArrayList<>(8);         // 指定品类
    private static Map<String, Integer> classTreeNumMap = new HashMap<>(8);     // 指定品类数量
    private static Map<String, List<String>> classTreeBrandMap = new HashMap<>(8);// 指定品类品牌
    private static Map<String, List<String>> classTreeSkuMap = new HashMap<>(8); // 指定品类sku码
    private static List<String> classTreeBrandList = new ArrayList<>(8);        // 指定品类品牌
    private static List<String> classTreeSkuList = new ArrayList<>(8);          // 指定品类sku码
    /**
     * randomClassTreeList moves these categories to the front of every category list, so their
     * SKUs are placed before the budget runs out.
     */
    private static List<String> classTreeNameSkuList = new ArrayList<>(8);      // 含指定sku码的品类

    /**
     * Grouped by category after the del filter but before the per-category cut, so it still holds
     * the products that productListReject drops. addProduct falls back to it when no product in
     * the cut pool passes the rules.
     */
    private static Map<String, List<PgLabelDomain>> fullProductMap = new HashMap<>(8);  // 商品池中各分类商品列表

    /**
     * Replaced by the condition's setting in initConditionData. setGroupSortParams and
     * concatLabelToGoods read it to decide whether the labelAkbdlabel rate is subtracted from the
     * inside price.
     */
    private static PgSettingDomain pgSettingDomain = new PgSettingDomain();

    /**
     * The number of items the specified categories need in total, set by initConditionData.
     * randomClassTreeList starts counting from it, and generatorConditionGroupDataInfo compares it
     * with goodsNum.
     */
    private static int sumNum = 0;      // 品类数量累计

    static {
        // KG
        unitMap.put("KG", 1000);
        unitMap.put("M", 1000);
        // G
        unitMap.put("G", 1);
        unitMap.put("ML", 1);

        // 各品类在组合中的商品数量上限
        classTreeGoodsNumList.add(MutablePair.of("润发素", 1));
        classTreeGoodsNumList.add(MutablePair.of("洗衣液", 1));
        classTreeGoodsNumList.add(MutablePair.of("手动牙刷", 1));
        classTreeGoodsNumList.add(MutablePair.of("电动牙刷", 1));
        classTreeGoodsNumList.add(MutablePair.of("衣物除菌液", 1));
        classTreeGoodsNumList.add(MutablePair.of("洗衣凝珠", 1));
        // 其余类目 names no real category. generatorProductGroupClassTreeCheck applies its cap of 2 to
        // every category without a user quantity, so the named categories stop at 1 item and every
        // other category stops at 2.
        classTreeGoodsNumList.add(MutablePair.of("其余类目", 2));

        // 商品组合档次 长度数值 不适用族
        {   // 洗发露 < 润发素; 沐浴露 < 手洗液;
            // In each pair, the first category's product must be strictly larger in ml. With a 洗发露
            // of 400 ml in a group, a 润发素 of 400 ml is refused and one of 300 ml is allowed.
            productSizeList.add(new String[]{"洗发露", "润发素"});
            productSizeList.add(new String[]{"沐浴露", "洗手液"});
        }

        // 品类互斥关系
        {
            // For these pairs, generatorProductGroupVariantCheck lets a product of one side join
            // only if its productVariant matches one already used by the other side.
            classTreeVariantList.add(new String[]{"洗发露", "润发素"});
            classTreeVariantList.add(new String[]{"刀架", "刀头"});

        }

    }

    /**
     * 选品组套调度入口
     * @param pgLabelList
     * @param pgCondition
     * @return
     */
    public static synchronized List<PgGroupDomain> generatorGroupByCondition(List<PgLabelDomain> pgLabelList, PgConditionDomain pgCondition) {
        log.info("进入选品组套，商品数：" + pgLabelList.size(), JsonUtil.buildNormalBinder().toJson(pgCondition));
        // 初始化指定品类及品牌
        initConditionData(pgCondition);

        // 过滤组套商品集合
        List<PgLabelDomain> productList = generatorConditionFilter(pgLabelList,pgCondition);
        // The price filter keeps any product whose inside price is at most 1.2 × budget. With a
        // budget of 100, a product at 118 stays and one at 121 is dropped.
        log.info("过滤小于预算金额可组套商品，剩余商品数：" + productList.size());

        List<PgGroupDomain> pgGroupList = null;

        // An empty filtered pool makes the entry return null rather than an empty list, so callers
        // must handle null.
        if (productList == null || productList.size() <= 0) {
            return pgGroupList;
        }

        // 着正向指定品类品牌等评分
        generatorConditionScore(productList, pgCondition);

        // 剔除属于所属品类的后60%的商品
        productList = productListReject(productList, pgCondition);
        // The order of these calls matters. productListReject filters on the del flag and ranks by
        // the sort score that generatorConditionScore has just set, and it would fail on products
        // that were never scored.
        log.info("剔除属于所属品类的后60%的商品，剩余商品数：" + productList.size());

        // 商品列表根据分及评分降序排序
        productList = productListScoreSort(productList, pgCondition);

        // 组套算法(从指定品类生成50个符合规则的组套)
        pgGroupList = generatorGroup2(productList, pgCondition);

        pgGroupList = groupSupply(pgGroupList, pgCondition);

        // 排序
        pgGroupList = groupSort(pgGroupList, pgCondition);

        return pgGroupList;
    }

    /**
     * 过滤小于预算金额可组套商品
     * @param pgLabelList
     * @param pgCondition
     * @return
     */
    private static List<PgLabelDomain> generatorConditionFilter
    (List<PgLabelDomain> pgLabelList, PgConditionDomain pgCondition) {
        // 过滤小于预算金额可组套商品
        List<PgLabelDomain> productList = pgLabelList.stream()
                .filter(p1 -> pgCondition.getConditionBudgetAmount().multiply(RATE_120).compareTo(p1.getLabelInsideprice()) >= 0)
                .collect(Collectors.toList());

        // 性别过滤
        String cUserLabel = pgCondition.getConditionUserlabel();

        // 儿童商品 商品池中儿童商品仅可重复品类指定的SKU
        if (!LABEL_USER_CHILD.equals(cUserLabel)) {
            // Gendered products survive only if their category was named, and child products only
            // if their SKU was named, unless the condition targets that label.
            productList = productList.stream().filter(p1 ->
                    !LABEL_USER_CHILD.equals(p1.getLabelUserlabel()) ||
                            classTreeSkuList.contains(p1.getSkuCode())).collect(Collectors.toList());
        }

        // 选择非男性的情况 | 商品池中男性商品仅保留指定品类
        if (!LABEL_USER_MAN.equals(cUserLabel)) {
            // Each gender filter runs only when the condition asks for another label, so a
            // condition label of 男 keeps every male product. Products with no user label pass all
            // three filters.
            productList = productList.stream().filter(p1 ->
                    !LABEL_USER_MAN.equals(p1.getLabelUserlabel()) ||
                            classTreeNameList.contains(p1.getClasstreeName())).collect(Collectors.toList());
        }

        // 选择非女性的情况 | 商品池中女性商品仅保留指定品类
        if (!LABEL_USER_WOMAN.equals(cUserLabel)) {
            productList = productList.stream().filter(p1 ->
                    !LABEL_USER_WOMAN.equals(p1.getLabelUserlabel()) ||
                            classTreeNameList.contains(p1.getClasstreeName())).collect(Collectors.toList());
        }

        // 评价数过滤
        if (pgCondition.getNumberOfReviews() != null && pgCondition.getNumberOfReviews() > 0) {
            // A null or zero threshold turns this filter off. Otherwise a product is kept only
            // when its numberOfReviews reaches the threshold, so a threshold of 50 drops a product
            // with 49.
            int goodsReviews = pgCondition.getNumberOfReviews();
            productList = productList.stream().filter(p1 ->
                    p1.getNumberOfReviews() >= goodsReviews).collect(Collectors.toList());
        }

        // Only a true stock flag filters here. A false or null flag keeps every product, whatever
        // its own flag.
        if (pgCondition.getStockFlag() != null && pgCondition.getStockFlag()) {
            // 库存过滤
            productList = productList.stream().filter(p1 ->
                    p1.getStockFlag() == pgCondition.getStockFlag()).collect(Collectors.toList());
        }

        return productList;
    }

    /**
     * Must run before anything else in the call, because every later step reads the static fields
     * it fills. Categories with a blank name are ignored entirely, together with their quantity,
     * brands and SKUs.
     */
    private static void initConditionData(PgConditionDomain pgCondition) {
        budgetAmount = pgCondition.getConditionBudgetAmount();
        goodsNum = pgCondition.getConditionGoodsNum();
        goodsMinNum = pgCondition.getConditionGoodsMinNum();

        // The static state is rebuilt on every call. The entry method is synchronized because all
        // of these fields are shared.
        classTreeNameList = new ArrayList<>(8);         // 指定品类
        classTreeNumMap = new HashMap<>(8);             // 指定品类数量
        classTreeBrandMap = new HashMap<>(8);           // 指定品类品牌
        classTreeSkuMap = new HashMap<>(8);             // 指定品类sku码
        classTreeBrandList = new ArrayList<>(8);        // 指定品类品牌
        classTreeSkuList = new ArrayList<>(8);          // 指定品类sku码
        classTreeNameSkuList = new ArrayList<>(8);      // 含指定sku码的品类

        // 分类树的自定义从属为所属类目商品
        if (collectIsNotBlank(pgCondition.getPgCclasstreeDomainList())) {
            for (PgCclasstreeDomain classTree : pgCondition.getPgCclasstreeDomainList()) {
                String tempName = classTree.getCclasstreeName();
                if (StringUtils.isNotBlank(tempName)) {
                    classTreeNameList.add(tempName);    // 品类名称

                    if (integerIsNotBlank(classTree.getCclasstreeNum())) {
                        classTreeNumMap.put(tempName, classTree.getCclasstreeNum()); // 品类数量
                    }

                    if (StringUtils.isNotBlank(classTree.getCclasstreeBrand())) {
                        // Brands are split on commas without trimming, so "A,B" yields A and B,
                        // while "A, B" yields A and " B". The per-category map and the flat list
                        // get the same entries.
                        classTreeBrandMap.put(tempName,
                                Arrays.asList(classTree.getCclasstreeBrand().split(",")));
                        classTreeBrandList.addAll(Arrays.asList(classTree.getCclasstreeBrand().split(",")));
                    }

                    List<PgCclassgoodsDomain> tempGoodsList = classTree.getPgCclassgoodsDomainList();
                    if (collectIsNotBlank(tempGoodsList)) {
                        classTreeSkuMap.put(tempName,
                                tempGoodsList.stream().map(p -> p.getSkuCode()).collect(Collectors.toList()));
                        // The SKUs of all categories go into one flat list, duplicates included.
                        // The gender filter, the 40% cut and the condition check all read this
                        // list.
                        classTreeSkuList.addAll(tempGoodsList.stream().map(p -> p.getSkuCode()).collect(Collectors.toList()));
                        // A category that appears twice in the condition is added twice here and
                        // in classTreeNameList, while in each map the later entry replaces the
                        // earlier one.
                        classTreeNameSkuList.add(tempName);
                    }
                }
            }
        }

        // 评价sku指定数量与品类指定数量
        for (Map.Entry<String, Integer> entry : classTreeNumMap.entrySet()) {
            // A requested count smaller than the number of specified SKUs is raised to that
            // number, so every SKU fits.
            if (classTreeSkuMap.keySet().contains(entry.getKey()) &&
                    classTreeSkuMap.get(entry.getKey()).size() > entry.getValue()) {
                // For example, a category asking for 1 item with 3 specified SKUs ends with a
                // count of 3.
                entry.setValue(classTreeSkuMap.get(entry.getKey()).size());
            }
        }

        // sumNum is at least the number of named categories and at least the count of categories
        // with SKUs. For example, if two categories request 1 and 3, sumNum is 4.
        sumNum = classTreeNumMap.values().stream().reduce(Integer::sum).orElse(0);      // 品类数量累计
        int skuSize = classTreeSkuMap.values().size();
        int size = classTreeNameList.size();
        sumNum = (sumNum < size) ? size : sumNum;
        sumNum =(sumNum >= skuSize) ? sumNum : skuSize;

        // The condition must carry settings. groupSort, groupRejectCheck and
        // generatorConditionScore all call getPgSettingDomain() on it without a null check.
        pgSettingDomain = pgCondition.getPgSettingDomain();
    }

    // 组套算法2
    private static List<PgGroupDomain> generatorGroup2(List<PgLabelDomain> productList, PgConditionDomain pgCondition) {
        // Runs up to four passes into one shared list. Each pass adds groups until there are 50 or
        // until ten rounds have run. The first pass draws extra categories from the first priority
        // list, the second from the second list, the third from both, and the last from every
        // category in the pool. A later pass runs only while fewer than 10 groups exist.
        List<String> classTreeNames1 = Arrays.asList(fixClassTreeNames1);
        List<String> classTreeNames2 = Arrays.asList(fixClassTreeNames2);
        List<String> classTreeNames = new ArrayList<>(classTreeNames1);

        // Products are grouped by category once. Each group keeps the score order from
        // productListScoreSort, so addProduct's fallback scan meets the best-scored products
        // first.
        Map<String, List<PgLabelDomain>> classProductMap = productList.stream().collect(Collectors.groupingBy(PgLabelDomain::getClasstreeName));

        // Specified categories are removed from the first pass's draw list so that random picks do
        // not repeat them. The second and third passes do not remove them, and the last pass
        // removes them again.
        classTreeNames.removeAll(classTreeNameList);

        List<PgGroupDomain> pgGroups = new ArrayList<>(50);

        // This overwrites the caller's condition object. groupSupply, groupSort and the returned
        // groups all see whatever budget value was last set.
        pgCondition.setConditionBudgetAmount(budgetAmount.multiply(RATE_120));

        generatorConditionGroupData(pgGroups, classProductMap, pgCondition, classTreeNames, classTreeNameList);

        // 组套数不足10套时换用其他品类组合
        if (!collectIsNotBlank(pgGroups) || pgGroups.size() < 10) {
            log.info("------------指定品类 + 优先品类组合 ,未找到合适的数据！---------------");
            classTreeNames = new ArrayList<>(classTreeNames2);
            generatorConditionGroupData(pgGroups, classProductMap, pgCondition, classTreeNames, classTreeNameList);
        }

        if (!collectIsNotBlank(pgGroups) || pgGroups.size() < 10) {
            log.info("============指定品类 + 次优先品类组合 ,未找到合适的数据！==============");
            classTreeNames = new ArrayList<>(classTreeNames1);
            classTreeNames.addAll(classTreeNames2);
            generatorConditionGroupData(pgGroups, classProductMap, pgCondition, classTreeNames, classTreeNameList);
        }

        if (!collectIsNotBlank(pgGroups) || pgGroups.size() < 10) {
            log.info("*************优先品类 + 次优先品类组合 ,未找到合适的数据！**************");
            // The last pass draws from every category still present after filtering, so categories
            // outside both priority lists can appear.
            classTreeNames = classProductMap.keySet().stream().collect(Collectors.toList());
            classTreeNames.removeAll(classTreeNameList);
            generatorConditionGroupData(pgGroups, classProductMap, pgCondition, classTreeNames, classTreeNameList);
        }

        return pgGroups;
    }

    /**
     * 获取品类组合集合
     * 品类集合从 classTreeNames中随机获取
     * 必定需要包含 randomNameList中的分类
     * @param randomNameList
     * @param classTreeNames
     * @param targetNum
     * @param cycle
     * @return
     */
    private static List<List<String>> randomClassTreeList(List<String> randomNameList, List<String> classTreeNames,
                                                          int targetNum, int cycle) {
        // classFlag switches to specified mode. Once it is set, draws may only repeat categories
        // already in the list, and the AB partner step is skipped. Nothing resets it during a
        // call, so it covers every remaining cycle.
        boolean classFlag = false;

        List<List<String>> qls =  new ArrayList<>();
        List<String> collectSku = null;

        if (randomNameList != null) {
            // The specified categories that carry SKUs are computed once, before the loop, so
            // every cycle can move them to the front.
            collectSku = randomNameList.stream().filter(p -> classTreeNameSkuList.contains(p)).collect(Collectors.toList());
        }

        // Exactly cycle lists are returned. The loop never ends early, even when a list comes out
        // short.
        while (qls.size() < cycle) {
            List<String> ql = new ArrayList<>(20);
            // 生成商品组合池
            if (collectIsNotBlank(randomNameList)) {
                // This shuffles the caller's list in place, so the order of the static
                // classTreeNameList changes with every cycle.
                Collections.shuffle(randomNameList);

                // 品类中有指定sku的优先
                if (collectSku != null && collectSku.size() > 0) {
                    // The specified categories that carry SKUs are moved to the front, so they are
                    // filled first. That matters because filling stops once the budget is
                    // exceeded.
                    randomNameList.removeAll(collectSku);
                    randomNameList.addAll(0, collectSku);
                }

                // ql starts with every specified category, so each appears once before any random
                // draw. Without specified categories, ql starts empty.
                ql = new ArrayList<>(randomNameList);

                // 品类数不小于最小商品数时以指定品类作为组合
                if (sumNum >= goodsMinNum) {
                    // Specified mode needs sumNum to be at least goodsMinNum. With goodsMinNum 4,
                    // two categories asking for 2 items each qualify, while two asking for 1 each
                    // do not, and random categories then fill the rest.
                    classFlag = true;
                    // In specified mode, further draws come only from the specified categories.
                    // This reassigns the local parameter, so the caller's list is untouched and
                    // later cycles keep the shuffled specified list.
                    classTreeNames = randomNameList;
                }
            }

            int retries = 0;
            // The loop starts at sumNum, so the specified categories already count toward
            // targetNum. Each run of 100 failed draws lowers targetNum by one, and the loop gives
            // up once it drops below goodsMinNum.
            for (int chosen = sumNum; chosen < targetNum;) {
                // The index is drawn uniformly over the current draw list. An empty draw list
                // would make get(0) fail, so callers must pass at least one name.
                String temp = classTreeNames.get((int) (Math.random() * classTreeNames.size()));

                // When a category already in ql lacks its AB partner, the draw is replaced by a
                // random member of the partner list returned for the first unpaired category in
                // ql.
                List<String> tempABList = generatorProductGroupClassTreeABCheck(ql, temp);
                if(collectIsNotBlank(tempABList) && !classFlag){
                    temp = tempABList.get((int) (Math.random() * tempABList.size()));
                }

                // 不包含直接添加，AB品类先有A商品，再有B商品拒绝，指定品类优先存在
                if (!ql.contains(temp) && !classFlag) {
                     // Outside specified mode each category appears at most once, and a repeated
                     // draw counts as a failed retry.
                     ql.add(temp);
                     ++chosen;
                } else if (ql.contains(temp) && classFlag) {
                    ql.add(temp);
                    ++chosen;
                } else {
                    // retries is not reset when a draw succeeds, so failures between successes add
                    // up. Example: goodsNum 5, goodsMinNum 3, sumNum 0. After 101 failures the
                    // target drops to 4, after another 101 to 3, and after another 101 to 2, which
                    // ends the loop with the list as it stands.
                    if (++retries > 100) {
                        retries = 0;
                        --targetNum;
                        if (targetNum < goodsMinNum) { // 调整到最小个数
                           break;
                        }
                    }
                }
            }

            // A short list is still added. The group built from it is judged later, when
            // groupRejectCheck compares it with goodsMinNum.
            qls.add(ql);
        }

        return qls;
    }

    /**
     * 循环生成商品组合，最多50套
     * @param pgGroupList
     * @param classProductMap
     * @param pgCondition
     * @param randomNameList
     * @param topNameList
     */
    private static void generatorConditionGroupData(List<PgGroupDomain> pgGroupList, Map<String,
            List<PgLabelDomain>> classProductMap, PgConditionDomain pgCondition,
                                                    List<String> randomNameList, List<String> topNameList) {

        // Each round asks for 1000 category lists, so one pass can try up to 10,000 lists. It
        // stops as soon as the shared list holds 50 groups.
        for (int p = 0; pgGroupList.size() < 50 && p < 10; p++) {
            generatorConditionGroupDataInfo(pgGroupList, classProductMap, pgCondition, randomNameList, topNameList);
        }
    }

    /**
     *
     * @param pgGroupList
     * @param classProductMap
     * @param pgCondition
     * @param randomNameList
     * @param topNameList
     */
    private static void generatorConditionGroupDataInfo(List<PgGroupDomain> pgGroupList, Map<String,
            List<PgLabelDomain>> classProductMap, PgConditionDomain pgCondition,
                                                        List<String> randomNameList, List<String> topNameList) {

        // conditionFlag decides whether groupRejectCheck demands every specified category, brand
        // and SKU. It is false when the lists were drawn without specified categories.
        Boolean conditionFlag = true;

        // 品类组合
        List<List<String>> groupClassTreesList = new ArrayList<>(1000) ;

        // When the specified categories need more items than goodsNum, neither branch runs. The
        // combination list then stays empty and this call adds no groups.
        if (sumNum > 0 && sumNum <= goodsNum && collectIsNotBlank(topNameList)) {
            // Specified categories exist and fit within goodsNum, so each list starts with them
            // and aims for goodsNum items.
            groupClassTreesList = randomClassTreeList(topNameList, randomNameList, goodsNum, 1000);
        } else if (sumNum == 0 || !collectIsNotBlank(topNameList)) {
            // With nothing specified, lists are drawn purely from the pool names. topNameList is
            // the static classTreeNameList, so it is empty exactly when the condition named no
            // category.
            groupClassTreesList = randomClassTreeList(null, randomNameList, goodsNum, 1000);
            conditionFlag = false;
        }

        // 获取满足条件的商品组合
        for (int i = 0; i < groupClassTreesList.size(); i++) {
            List<String> tempList = groupClassTreesList.get(i);

            List<PgLabelDomain> productGroup = new ArrayList<>(20);

            for (int j = 0; j < tempList.size(); j++) {
                // 指定品类商品添加
                String tempClassName = tempList.get(j);

                // A category with no products left after filtering is skipped, so a group may end
                // with fewer items than its list has names.
                List<PgLabelDomain> pgLabelList = classProductMap.get(tempClassName);
                if (!collectIsNotBlank(pgLabelList)) {
                    continue;
                }

                // These three lookups give null for categories that were not specified, and the
                // checks below treat null and empty alike.
                List<String> tempSkuList = classTreeSkuMap.get(tempClassName);
                Integer tempNum = classTreeNumMap.get(tempClassName);
                List<String> tempBrandList = classTreeBrandMap.get(tempClassName);

                int filledCount = 0;

                if (collectIsNotBlank(tempSkuList)) {
                    // Counts the items of this category already placed. The count is nonzero only
                    // when the name repeats in the list.
                    long count = productGroup.stream().filter(p ->
                            tempClassName.equals(p.getClasstreeName())).count();

                    // Specified SKUs are added only on a category's first appearance. On a
                    // repeated appearance, filledCount stays 0 and the category is filled through
                    // addProduct instead.
                    if (count == 0) {
                        List<PgLabelDomain> tempFilterList =
                                pgLabelList.stream().filter(p -> tempSkuList.contains(p.getSkuCode())).collect(Collectors.toList());
                        productGroup.addAll(tempFilterList);
                        filledCount = collectIsNotBlank(tempFilterList) ? tempFilterList.size() : 0;
                    }
                }

                // A target quantity tops the category up to tempNum. For example, with 2 matching
                // SKUs and a tempNum of 3, one more product is drawn at random.
                if (integerIsNotBlank(tempNum) && filledCount < tempNum) {
                    // Example: tempNum 3 with 1 matching SKU already placed leaves 2 to add. A
                    // return of 1 means the group went over the condition budget. The loop then
                    // stops, but the over-budget group still goes to groupRejectCheck, which turns
                    // it away.
                    int stop = addProduct(tempClassName, productGroup, pgLabelList, tempBrandList,
                            pgCondition, tempNum - filledCount);
                    if (stop == 1) {
                        break;
                    }
                } else {
                    // When SKUs were placed and no larger quantity was asked for, the category is
                    // done. Otherwise one random product is added, which is also what an
                    // unspecified category gets.
                    if (filledCount != 0) {
                        continue;
                    }
                    int stop = addProduct(tempClassName, productGroup,
                            pgLabelList, tempBrandList, pgCondition, 1);
                    if (stop == 1) {
                        break;
                    }
                }
            }

            if (!groupRejectCheck(productGroup, pgCondition, conditionFlag)) {
                List<String> collect = productGroup.stream()
                        .map(p -> p.getGoodsName()).collect(Collectors.toList());
                log.info("===" + Arrays.toString(collect.toArray()) + " ---- " + sum(productGroup));

                // 转为商品元素
                List<PgGgoodsDomain> pgGoodsList = productGroup.stream()
                        .sorted(Comparator.comparing(p -> getStr(p.getMemo())))
                        .map(p -> concatLabelToGoods(p)).collect(Collectors.toList());

                // The goods list built just above is ordered by memo text, with null memos read as
                // empty text and so placed first.
                PgGroupDomain pgGroup = new PgGroupDomain();
                // conditionAmount must be set before setGroupSortParams, which divides by it. It
                // records the budget in force when this group was built, which is 1.2 × budget for
                // the first three groups.
                pgGroup.setConditionAmount(pgCondition.getConditionBudgetAmount());
                setGroupSortParams(pgGroup, productGroup, pgCondition);

                pgGroup.setPgGgoodsDomainList(pgGoodsList);

                pgGroup.setConditionCode(pgCondition.getConditionCode());
                pgGroup.setTenantCode(pgCondition.getTenantCode());
                pgGroup.setUserCode(pgCondition.getUserCode()); // 用户ID

                // groupLevel is the sum of the goods' pricesetNprice values, rounded half up to a
                // whole number.
                pgGroup.setGroupLevel(String.valueOf(sumGoodsPrice(pgGoodsList)));
                // The title embeds the group's total size in G or ML, as computed by
                // setGroupSortParams.
                pgGroup.setGroupTitle("选品套餐M998M(" + pgGroup.getSumSize() + "ML)");

                pgGroup.setCustomerName(pgCondition.getCustomerName());
                pgGroup.setProjectName(pgCondition.getProjectName());
                pgGroup.setRetailerName(pgCondition.getRetailerName());
                pgGroup.setUserName(pgCondition.getUserName());
                pgGroupList.add(pgGroup);

                // The first three groups are built against 1.2 × budget, which generatorGroup2 set
                // beforehand. After that the plain budget is restored, so the later groups must
                // fit the real budget.
                if (pgGroupList.size() == 3) {
                    pgCondition.setConditionBudgetAmount(budgetAmount);
                }

                // The shared list is capped at 50 groups. Returning here also stops the outer
                // rounds, because generatorConditionGroupData checks the size before each one.
                if (pgGroupList.size() >= 50) {
                    return;
                }
            }
        }
   }

    /**
     *
     * @param tempClassName
     * @param productGroup
     * @param pgLabelList
     * @param tempBrandList
     * @param pgCondition
     * @param index
     */
    private static int addProduct(String tempClassName, List<PgLabelDomain> productGroup,
                                  List<PgLabelDomain> pgLabelList,
                                  List<String> tempBrandList,
                                  PgConditionDomain pgCondition,
                                  int index) {
        // Adds up to index products of one category to productGroup, one per recursion step,
        // changing the group in place. It returns 1 as soon as the group total exceeds the
        // condition budget, and 0 when index reaches zero or the list is empty or null.
        if (!collectIsNotBlank(pgLabelList)) {
            return 0;
        }

        if (index <= 0) {
            return 0;
        }

        // 指定品牌
        if (collectIsNotBlank(tempBrandList)) {
            // If none of the category's products carries a specified brand, the whole category
            // list is used rather than adding nothing.
            List<PgLabelDomain> collect = pgLabelList.stream()
                    .filter(p -> tempBrandList.contains(p.getBrandName())).collect(Collectors.toList());
            if (collectIsNotBlank(collect)) {
                pgLabelList = collect;
            }
        }

        // 添加一个商品到套组中
        int random = (int) (Math.random() * pgLabelList.size());
        PgLabelDomain tempLabel = pgLabelList.get(random);

        // A true result means the random pick is rejected. In that case the category is scanned
        // from the start for the first product that passes, and then the full pool for that
        // category is scanned. If nothing passes, no product is added but the recursion still goes
        // on.
        if (generatorProductGroupRuleCheck(pgCondition, productGroup, tempLabel)) {
            Boolean flag = true;

            // 遍历该类目下其它商品与用户条件拒绝
            Iterator<PgLabelDomain> iterator = pgLabelList.iterator();
            while (iterator.hasNext()) {
                tempLabel = iterator.next();
                if (!generatorProductGroupRuleCheck(pgCondition, productGroup, tempLabel)) {
                    productGroup.add(tempLabel);
                    flag = false;
                    break;
                }
            }

            if (flag) {
                // 遍历商品池中其它商品拒绝
                pgLabelList = fullProductMap.get(tempClassName);

                if (collectIsNotBlank(pgLabelList)) {
                    iterator = pgLabelList.iterator();
                    while (iterator.hasNext()) {
                        tempLabel = iterator.next();
                        if (!generatorProductGroupRuleCheck(pgCondition, productGroup, tempLabel)) {
                            productGroup.add(tempLabel);
                            flag = false;
                            break;
                        }
                    }
                }
            }
        } else {
            productGroup.add(tempLabel);
        }

        // 达到级别上线时拒绝组套
        if (sum(productGroup).compareTo(pgCondition.getConditionBudgetAmount()) == 1) {
            return 1;
        }

        --index;
        // Recursion depth equals index. The list passed on is whatever pgLabelList now holds, so
        // after a fallback the next picks come from the full category pool.
        return addProduct(tempClassName, productGroup, pgLabelList, tempBrandList, pgCondition, index);
    }

    /**
     * Orders the whole pool by sort score, highest first. Stream sorting is stable, so products
     * with equal scores keep their earlier order.
     */
    private static List<PgLabelDomain> productListScoreSort(List<PgLabelDomain> productList,
                                                            PgConditionDomain pgCondition) {

        // 逆序
        productList = productList.stream().sorted(Comparator.comparing(PgLabelDomain::getSort, Comparator.reverseOrder()))
                .collect(Collectors.toList());

        return productList;
    }

    /**
     * Removes del-marked products, records the remaining pool per category in fullProductMap, and
     * then cuts each large category down to its best-scored part.
     */
    private static List<PgLabelDomain> productListReject(List<PgLabelDomain> productList,
                                                         PgConditionDomain pgCondition) {
        // Only items whose del flag is 0 survive. The flag must have been set by
        // generatorConditionScore first, or this comparison fails on null.
        productList = productList.stream().filter(p -> p.getDel().equals(SCORE_0)).collect(Collectors.toList());

        fullProductMap = productList.stream()
                .collect(Collectors.groupingBy(PgLabelDomain::getClasstreeName));

        // 总商品数根据分类分组，计算出各分类下需要剔除的商品数，0.6
        for (Map.Entry<String, List<PgLabelDomain>> stringListEntry : fullProductMap.entrySet()) {
            List<PgLabelDomain> classList =
                    stringListEntry.getValue()
                            .stream().sorted(Comparator.comparing(PgLabelDomain::getSort,
                            Comparator.reverseOrder())).collect(Collectors.toList());

            // Example: a category of 11 keeps 4 (11 × 0.4 = 4.4, floored) and drops 7, while a
            // category of 10 keeps all 10.
            if (classList.size() > 10) {
                // This keeps the top 40% of each category by score, floored; for example, of 25
                // items 10 are kept. Specified SKUs from the rest are kept as well. Categories
                // with 10 or fewer items are kept whole.
                int fromIndex =
                        (new Double(classList.size() * 0.4)).intValue();

                // rejectClassList is a view over the sorted copy classList, so removing the
                // specified SKUs from it changes only that copy. productList then loses exactly
                // the products that remain rejected.
                List<PgLabelDomain> rejectClassList = classList.subList(fromIndex, classList.size());

                List<PgLabelDomain> collect =
                        rejectClassList.stream().filter(p -> classTreeSkuList.contains(p.getSkuCode())).collect(Collectors.toList());

                rejectClassList.removeAll(collect);

                productList.removeAll(rejectClassList);
            }
        }

        return productList;
    }

    private static List<PgGroupDomain> groupSort(List<PgGroupDomain> pgGroupList, PgConditionDomain pgCondition) {

        // The first three groups, which were built under the 1.2 × budget, keep their leading
        // places. The rest are ordered by item count, largest first, and then the list is cut to
        // 10.
        if (pgGroupList.size() > 10) {
            List<PgGroupDomain> pgGroups = pgGroupList.subList(0, 3);

            pgGroupList = pgGroupList.subList(3, pgGroupList.size());

            // Groups with the same item count keep their build order, since stream sorting is
            // stable.
            pgGroupList = pgGroupList.stream().sorted((p1, p2) -> p2.getPgGgoodsDomainList().size() - p1.getPgGgoodsDomainList().size())
                    .collect(Collectors.toList());

            pgGroupList.addAll(0, pgGroups);
        }

        // A list of 10 or fewer groups skips the reordering above and keeps its build order unless
        // an order rule applies below.
        pgGroupList = pgGroupList.stream().limit(10).collect(Collectors.toList());

        String orderRule = pgCondition.getPgSettingDomain().getSettingOrderRule();

        // When an order rule is set, this re-sort replaces the order set above. Only the choice of
        // which 10 groups are kept survives it.
        if ("1".equals(orderRule)) {
            // Rule 1 puts the largest total size first, rule 2 the most distinct categories and
            // rule 3 the highest margin. Any other value keeps the order above.
            pgGroupList = pgGroupList.stream().sorted(Comparator.comparing(PgGroupDomain::getSumSize).reversed()).collect(Collectors.toList());
        } else if ("2".equals(orderRule)) {
            pgGroupList = pgGroupList.stream().sorted(Comparator.comparing(PgGroupDomain::getSumClass).reversed()).collect(Collectors.toList());
        } else if ("3".equals(orderRule)) {
            pgGroupList = pgGroupList.stream().sorted(Comparator.comparing(PgGroupDomain::getSumRate).reversed()).collect(Collectors.toList());
        }

        return pgGroupList;
    }

    private static List<PgGroupDomain> groupSupply(List<PgGroupDomain> pgGroupList, PgConditionDomain pgCondition) {
        // 洗衣套组相关品类
        String[] classTreeNames = {"洗衣液", "洗衣凝珠", "护衣留香珠"};
        List<String> classTreeNameList = Arrays.asList(classTreeNames);

        return pgGroupList;
    }

    /**
     * Returns true when a finished group must be discarded. The checks run in order and the first
     * failing one decides, so the later price checks run only for groups that passed the earlier
     * ones.
     */
    private static boolean groupRejectCheck(List<PgLabelDomain> productList,
                                            PgConditionDomain pgCondition,
                                            Boolean conditionFlag) {

        // The minimum is read from the condition and unboxed, so the condition must carry
        // goodsMinNum.
        if (productList.size() == 0 || productList.size() < pgCondition.getConditionGoodsMinNum()) {
            return true;
        }

        // 判断结果是否包含条件中的所有商品品类，品牌，SKU
        if (conditionFlag && generatorProductGroupConditionCheck(pgCondition, productList)) {
            return true;
        }

        // 预算金额大于30且商品个数小于3 拒绝
        if (AMOUNT_30.compareTo(budgetAmount) == -1 && productList.size() < 3) {
            return true;
        }

        // | 底价金额《预算金额
        if (groupProductBottomAmountRejectCheck(productList, pgCondition)) {
            return true;
        }

        // | 京东限价
        if (groupProductJDPriceRejectCheck(productList, pgCondition)) {
            return true;
        }

        return false;
    }

    /**
     *
     * @param productList
     * @param pgCondition
     * @return
     */
    private static boolean groupProductJDPriceRejectCheck(List<PgLabelDomain> productList, PgConditionDomain pgCondition) {
        // Rejects a group whose summed external price does not clear a floor derived from the
        // budget and conditionComLowPriceRate y. The check runs only when comparison is switched
        // on and y is below 1; otherwise the group passes.
        Integer conditionComparePriceTarget = pgCondition.getConditionComparePriceTarget();
        Boolean isCP = pgCondition.getConditionComparePrice();
        BigDecimal y = pgCondition.getConditionComLowPriceRate();
        // This local budget shadows the static one and holds the condition's current value, so the
        // first three groups are judged against 1.2 × budget.
        BigDecimal budgetAmount = pgCondition.getConditionBudgetAmount();
        BigDecimal groupJDSumAmount = BigDecimal.ZERO;
        BigDecimal bottomJDAmount = BigDecimal.ZERO;

        // 是否有京东限价
        if (isCP != null && isCP && y != null && y.compareTo(BigDecimal.ONE) == -1) {
            // 查询套组中商品是否全部都有商品价格
            long count = productList.stream().filter(p ->
                    conditionComparePriceTarget == 1 ? toBigDecimal(p.getDisCountPrice()).compareTo(BigDecimal.ZERO) == 0 : toBigDecimal(p.getLabelJdprice()).compareTo(BigDecimal.ZERO) == 0
            ).count();

            // 全部有价格 则 W / (1 - y)
            // 存在无价格商品 则 W / (1 - y + 0.05)
            if (count == 0) {
                // Example: a budget of 100 with y 0.2 gives a floor of 100 / 0.8 = 125.00. If any
                // item lacks its price, the floor is 100 / 0.85 = 117.65.
                bottomJDAmount = budgetAmount.divide(BigDecimal.ONE.subtract(y), 2, BigDecimal.ROUND_HALF_UP);
            } else if (count >= 1) {
                bottomJDAmount = budgetAmount.divide(BigDecimal.ONE.subtract(y).add(AMOUNT_005), 2, BigDecimal.ROUND_HALF_UP);
            }

            // conditionComparePriceTarget is unboxed here and in the count above, so it must be
            // set whenever comparison is on. A value of 1 uses getDisCountPrice, and any other
            // value uses labelJdprice.
            for (PgLabelDomain p : productList) {
                BigDecimal labelJDPrice =  p.getLabelJdprice();

                // The price used falls back from the hand price or the JD price to the
                // preferential price, and then to the inside price. Products with no external
                // price are therefore still counted.
                if (conditionComparePriceTarget == 1) {
                    labelJDPrice = p.getDisCountPrice(); // 到手价
                }

                if (labelJDPrice == null || labelJDPrice.compareTo(BigDecimal.ZERO) == 0) {
                    labelJDPrice = p.getLabelPrefprice(); // 优惠价
                }

                if (labelJDPrice == null || labelJDPrice.compareTo(BigDecimal.ZERO) == 0) {
                    labelJDPrice = p.getLabelInsideprice(); // 内部价
                }

                groupJDSumAmount = groupJDSumAmount.add(labelJDPrice);
            }

            // The group is rejected when its summed price is less than or equal to the floor. Only
            // a total strictly above the floor passes.
            if (groupJDSumAmount.compareTo(bottomJDAmount) < 1) {
                return true;
            } else {
                List<String> collect = productList.stream().map(p -> p.getGoodsName()).collect(Collectors.toList());
                // Passing groups are logged with the summed price, the floor and the inside-price
                // total.
                log.info(groupJDSumAmount + "," + bottomJDAmount + " ++++++ " + sum(productList)  + "===" + Arrays.toString(collect.toArray()));
            }
        }

        return false;
    }

    private static boolean groupProductBottomAmountRejectCheck(List<PgLabelDomain> productList,
                                                               PgConditionDomain pgCondition) {
        // Rejects a group unless its summed bottom price leaves at least the configured profit
        // rate of the budget. With settingAkdb 1, each item's labelAkbdlabel rate is also taken
        // off, which lowers the bottom price.
        String settingAkdb = pgCondition.getPgSettingDomain().getSettingAkdb();

        // 利润率
        BigDecimal x = pgCondition.getPgSettingDomain().getSettingProfitRate().divide(AMOUNT_100).setScale(4, BigDecimal.ROUND_HALF_UP);

        // 预算 金额/（1+x）
        BigDecimal productCAP = pgCondition.getConditionBudgetAmount().divide(BigDecimal.ONE.add(x),
                2, BigDecimal.ROUND_HALF_UP);

        BigDecimal bottomSumPrice = BigDecimal.ZERO;

        for (PgLabelDomain p : productList) {
            // Each item's bottom price is inside price × (1 − labelGflabel − labelTtlabel).
            // generatorConditionScore turned both labels into non-null numbers, so it must have
            // run first.
            BigDecimal bottomPrice = p.getLabelInsideprice().multiply(BigDecimal.ONE
                    .subtract(p.getLabelGflabel())
                    .subtract(p.getLabelTtlabel()));

            if ("1".equals(settingAkdb)) {
                bottomPrice = p.getLabelInsideprice().multiply(
                        BigDecimal.ONE.subtract(p.getLabelGflabel())
                        .subtract(p.getLabelTtlabel())
                        .subtract(toBigDecimal(p.getLabelAkbdlabel())));
            }

            bottomSumPrice = bottomSumPrice.add(bottomPrice);
        }

        // The bottom price must be below the cap. It must then lie in [0.8 × budget × (1 − x),
        // budget × (1 − x)), and the realised margin must be at least x.
        if (bottomSumPrice.compareTo(productCAP) > -1) {
            return true;
        }

        // Example: a budget of 100 with a profit-rate setting of 20 gives x = 0.2, a cap of 100 /
        // 1.2 = 83.33, an upper bound of 80 and a lower bound of 64. A bottom total of 70 passes
        // with a margin of 0.30, while totals of 82 and 60 are both rejected.
        BigDecimal upAmount = pgCondition.getConditionBudgetAmount().multiply(BigDecimal.ONE.subtract(x));   //预算 * 1-x

        BigDecimal bottomAmount = upAmount.multiply(BigDecimal.ONE.subtract(new BigDecimal("0.2")));  //上限 * 0.8

        log.info("底价:{},上限:{},下限{}", bottomSumPrice, upAmount, bottomAmount);

        if (bottomSumPrice.compareTo(upAmount) <= -1 &&
                bottomSumPrice.compareTo(bottomAmount) != -1) {

            // The margin is computed to 4 places, rounded half up, before it is compared with x.
            BigDecimal sumRete = BigDecimal.ONE.subtract
                    (bottomSumPrice.divide(pgCondition.getConditionBudgetAmount(), 4, BigDecimal.ROUND_HALF_UP));

            if (sumRete.compareTo(x) == -1) {
              return true;
            }

          return false;
        } else {
          return true;
        }
    }

    /**
     * 品牌、品类、sku正向评分
     *
     * @param productList
     * @param pgCondition
     */
    private static void generatorConditionScore(List<PgLabelDomain> productList, PgConditionDomain pgCondition) {
        // Gives every product a sel score from condition matches and a fix score from fixed
        // category, label and price rules, and stores their sum as sort. It also sets del to 1 on
        // Promotion Pack products that are not specified SKUs.
        log.info("进入选品商品评分算法，productList=" + productList.size());
        List<PgCclasstreeDomain> pgCClassTreeList = pgCondition.getPgCclasstreeDomainList();

        for (PgLabelDomain p : productList) {
            // The scores are built by adding to these values, so they must start at 0.
            // productListReject also compares del without a null check.
            p.setFix(SCORE_0);
            p.setSel(SCORE_0);
            p.setDel(SCORE_0);
            p.setSort(SCORE_0);

            // Null or non-numeric labelTtlabel and labelGflabel values become zero here, so the
            // later bottom-price arithmetic can subtract them.
            p.setLabelTtlabel(toBigDecimal(p.getLabelTtlabel()));
            p.setLabelGflabel(toBigDecimal(p.getLabelGflabel()));

            // 是否包含Promotion Pack 的商品
            AtomicReference<Boolean> bNature = new AtomicReference<>(true);

            if (pgCClassTreeList != null && pgCClassTreeList.size() > 0) {
                // Several of these bonuses do not check the condition's category. They are
                // therefore added once for each specified category: an electric toothbrush with 3
                // entries and a budget over 300 gains 3 × 2.
                pgCClassTreeList.stream().forEach(p1 -> {
                    String cClassTreeName = p1.getCclasstreeName();

                    if (StringUtils.isNotBlank(cClassTreeName)) {
                        // 品类评分
                        if (cClassTreeName.equals(p.getClasstreeName())) {
                            p.setSel(p.getSel() + SCORE_3);
                        }

                        String selClassTreeName1 = "电动牙刷";
                        if (selClassTreeName1.equals(p.getClasstreeName()) &&
                                AMOUNT_300.compareTo(pgCondition.getConditionBudgetAmount()) == -1) {  // 300
                            p.setSel(p.getSel() + SCORE_2);
                        }

                        String selClassTreeName2 = "刀架";
                        if (selClassTreeName2.equals(p.getClasstreeName()) &&
                                LABEL_USER_MAN.equals(pgCondition.getConditionUserlabel())) {
                            p.setSel(p.getSel() + SCORE_3);
                        }

                        // 品牌评分
                        List<String> classTreeBrands = classTreeBrandMap.get(p.getClasstreeName());
                        // The brand bonus looks up the product's own category, so it is earned
                        // once for each specified entry, whether or not that entry is the
                        // product's category.
                        if (collectIsNotBlank(classTreeBrands) && classTreeBrands.contains(p.getBrandName())) {
                            p.setSel(p.getSel() + SCORE_1);
                        }

                        // 品类从属商品评分
                        if (cClassTreeName.equals(p.getClasstreeName())) {
                            // With a single specified entry, a product in that category gains 3 +
                            // 2 = 5, and reaches 9 if its brand and SKU were also specified.
                            p.setSel(p.getSel() + SCORE_2);
                        }

                        // sku评分
                        List<String> classTreeSkus = classTreeSkuMap.get(p.getClasstreeName());
                        if (collectIsNotBlank(classTreeSkus) && classTreeSkus.contains(p.getSkuCode())) {
                            p.setSel(p.getSel() + SCORE_3);
                            // Matching a specified SKU clears the Promotion Pack mark for this
                            // product, so it survives productListReject.
                            bNature.set(false);
                        }
                    }
                });
            }

            // 商品标签中包含Promotion Pack且非指定sku时，标记剔除
            if (p.getLabelNature() != null &&
                    p.getLabelNature().indexOf(nature) >= 0 && bNature.get()) {
                p.setDel(SCORE_1);
            }

            // 根据用户选择信息，硬性匹配性别标签，匹配成功则增加评分
            if (StringUtils.isNotBlank(pgCondition.getConditionUserlabel()) &&
                    pgCondition.getConditionUserlabel().equals(p.getLabelUserlabel())) {
                p.setSel(p.getSel() + SCORE_3);
            }

            // 根据用户选择信息，硬性匹配季节标签，匹配成功则增加评分
            if (StringUtils.isNotBlank(pgCondition.getConditionSeasonlabel()) &&
                    pgCondition.getConditionSeasonlabel().equals(p.getLabelSeasonlabel())) {
                p.setSel(p.getSel() + SCORE_3);
            }

            // Category priority gives 2 for the first priority list and 1 for the second.
            if (Arrays.asList(fixClassTreeNames1).contains(p.getClasstreeName())) {
                p.setFix(p.getFix() + SCORE_2);
            } else if (Arrays.asList(fixClassTreeNames2).contains(p.getClasstreeName())) {
                p.setFix(p.getFix() + SCORE_1);
            }

            // 配置标识
            if (!"1".equals(pgCondition.getPgSettingDomain().getSettingPspnf())) {
                // 降权指定品类
                if (Arrays.asList(fixClassTreeNames).contains(p.getClasstreeName())) {
                    // With settingPspnf not set to 1, a demoted category loses a point. A 洗衣凝珠
                    // product, for example, nets 2 − 1 = 1 from these two rules.
                    p.setFix(p.getFix() - SCORE_1);
                }
            } else {
                // 有Pspnf标签的商品加分
                if (StringUtils.isNotBlank(p.getLabelPspnf())) {
                    // With settingPspnf set to 1 there is no demotion. Instead, any product with
                    // labelPspnf text gains 3 sel points.
                    p.setSel(p.getSel() + SCORE_3);
                }
            }

            // 渠道可以获取返点率标签
            if ("1".equals(pgCondition.getPgSettingDomain().getSettingAkdb()) && p.getLabelAkbdlabel() != null) {
                // Only a rebate rate strictly above zero earns the point.
                if (AMOUNT_0.compareTo(p.getLabelAkbdlabel()) == -1) {
                    p.setSel(p.getSel() + SCORE_1);
                }
            }

            // 商品间距标签
            if (StringUtils.isNotBlank(p.getLabelSpaced())) {
                String fixLabel3 = p.getLabelSpaced().toUpperCase();

                // The spacing label is matched case-insensitively: S and P earn 1, A and C earn 2,
                // and anything else earns 0.
                Integer fixScore3 =
                        "S".equals(fixLabel3) ? SCORE_1 : "P".equals(fixLabel3) ? SCORE_1 :
                            "A".equals(fixLabel3) ? SCORE_2 : "C".equals(fixLabel3) ? SCORE_2 : 0;

                p.setFix(p.getFix() + fixScore3);
            }

            // EB标签加分
            if (StringUtils.isNotBlank(p.getLabelEb())) {
                p.setFix(p.getFix() + SCORE_1);
            }

            // 商品评分在最终价格区间内加分
            setProductPriceAndSizeFix(p);

            // Example: sel 5 and fix 3 give sort 8. setProductLaundryFix may still add 1 to both
            // fix and sort afterwards.
            p.setSort(p.getSel() + p.getFix());
        }

       // Runs after every product has sel and fix set, because it recomputes sort from them.
       setProductLaundryFix(productList, pgCondition);
    }

    /**
     * 商品分区间匹配到区间里加分
     * @param p
     */
    private static void setProductPriceAndSizeFix(PgLabelDomain p) {
        // The band list is rebuilt for each product. Matching is by substring, so one product can
        // match several bands: 液体沐浴露 and 泡沫沐浴露 both match 沐浴露, and 牙刷 matches both toothbrush
        // categories.
        List<ProductPriorityFixDo> productPriorityFixList = getProductPriorityFixList();

        for (ProductPriorityFixDo fixDo : productPriorityFixList) {
            // 品类名称匹配
            if (p.getClasstreeName().indexOf(fixDo.getClassTreeName()) >= 0) {
                // The price and size bounds are both inclusive. When a band has no size limits, or
                // the product has no size, a price match alone earns the point. Matching is by
                // substring.
                if (fixDo.getMaxInsidePrice().compareTo(p.getLabelInsideprice()) >= 0 &&
                        fixDo.getMinInsidePrice().compareTo(p.getLabelInsideprice()) <= 0) {

                    // 如果区间有最大值与最小值且商品有容量
                    if (fixDo.getMinSize() != null && fixDo.getMaxSize() != null && p.getLabelSizeMl() != null) {
                        // Example: with a price band of 30 to 60 and a size band of 400 to 750, a
                        // product at 45 and 500 ml earns the point, one at 45 and 800 ml earns
                        // nothing, and one at exactly 60 and 750 ml still counts.
                        if (fixDo.getMaxSize().compareTo(p.getLabelSizeMl()) >= 0 &&
                                fixDo.getMinSize().compareTo(p.getLabelSizeMl()) <= 0) {
                            p.setFix(p.getFix() + SCORE_1);
                        }

                        // Once size bounds apply, this continue stops a size mismatch from falling
                        // through to the price-only point below.
                        continue;
                    }

                    p.setFix(p.getFix() + SCORE_1);
                }
            }
        }
    }

    /**
     * 条件中指定了【洗衣液】，【洗衣凝珠】，【护衣留香珠】中的品类，但商品池中没有这些品类的商品时，【洗衣皂】加分
     * @param productList
     * @param pgCondition
     */
    private static void setProductLaundryFix(List<PgLabelDomain> productList, PgConditionDomain pgCondition) {
        List<PgCclasstreeDomain> classTreeList = pgCondition.getPgCclasstreeDomainList();
        List<String> laundryList = Arrays.asList(laundry);
        long cCount = 0;
        long pCount = 0;

        if (classTreeList != null && classTreeList.size() > 0) {
            // 过滤出品类集合
            Map<String, List<PgCclasstreeDomain>> collectMap = classTreeList.stream()
                    .filter(p -> laundryList.contains(p.getCclasstreeName()))
                    .collect(Collectors.groupingBy(PgCclasstreeDomain::getCclasstreeName));

            // cCount is the number of distinct laundry categories specified, and pCount is the
            // number of pool products in those categories.
            cCount = collectMap.values().size();

            pCount = productList.stream().filter(p -> collectMap.keySet().contains(p.getClasstreeName())).count();
        }

        // The laundry-soap bonus applies only when a laundry category was specified but the pool
        // has none of it. The sort score is recomputed here because the main scoring loop has
        // already set it.
        if (cCount > 0 && pCount == 0) {
            productList.stream().filter(p -> "洗衣皂".equals(p.getClasstreeName())).forEach(p -> {
                p.setFix(p.getFix() + SCORE_1);
                p.setSort(p.getSel() + p.getFix());
            });
        }
    }

    /**
     * 组套算法 | 降频策略
     * @param productList
     * @return
     */
    private static List<PgGroupDomain> generatorGroup(List<PgLabelDomain> productList, PgConditionDomain pgCondition) {
        // Builds groups by calling generatorProductGroup repeatedly. Each call picks one group
        // near the budget and removes it from productList, so the while loop runs while more than
        // goodsMinNum products remain and shrinks the caller's list as it goes.
        List<PgGroupDomain> pgGroupList = new ArrayList<>();

        BigDecimal budgetAmount = pgCondition.getConditionBudgetAmount();
        Integer goodsMinNum = pgCondition.getConditionGoodsMinNum();

        // 循环遍历计算符合条件的商品组合
        while (productList.size() > goodsMinNum) {
            List<PgLabelDomain> productGroup = new ArrayList<>();

            generatorProductGroup(productList, productGroup, pgCondition, 0);

            // A rejected group is simply skipped, but generatorProductGroup has already removed
            // its products from productList.
            if (groupRejectCheck(productGroup, pgCondition, true)) {
                continue;
            }

            List<String> collect = productGroup.stream().map(p -> p.getGoodsName()).collect(Collectors.toList());
            log.info(productList.size() + "===" + Arrays.toString(collect.toArray()) + " ---- " + sum(productGroup));

            // 转为商品元素
            List<PgGgoodsDomain> pgGoodsList = productGroup.stream().map(p -> concatLabelToGoods(p)).collect(Collectors.toList());

            PgGroupDomain pgGroup = new PgGroupDomain();
            setGroupSortParams(pgGroup, productGroup, pgCondition);

            pgGroup.setPgGgoodsDomainList(pgGoodsList);
            // This title embeds the inside-price total of the group.
            pgGroup.setGroupTitle("价值" + sum(productGroup) + "元大礼包");

            pgGroupList.add(pgGroup);
        }

        return pgGroupList;
    }

    /**
     * Computes three ranking figures for a group: total size, number of distinct categories, and
     * margin against the group's condition amount. groupSort orders by these.
     */
    private static void setGroupSortParams(PgGroupDomain pgGroup, List<PgLabelDomain> productGroup, PgConditionDomain pgCondition) {
        BigDecimal sumSize = productGroup.stream().map(p -> {
            // 单位统一换算为G/ML
            if (p.getLabelSize() == null) {
                // A null size is replaced by zero on the product itself.
                p.setLabelSize(BigDecimal.ZERO);
            }

            // This normalises the stored size in place to G or ML, for example 1.5 KG to 1500 G.
            // Unknown units count as 0, and the total is rounded up to an integer.
            if ("KG".equals(p.getLabelSizeUnit())) {
                // Products are shared across groups, so this rewrite must be idempotent: once KG
                // has become G, a later group sees G and does not multiply again. Unknown units
                // are zeroed for good, so they also count as 0 in later groups.
                p.setLabelSize(p.getLabelSize().multiply(new BigDecimal("1000")));
                p.setLabelSizeUnit("G");
            } else if ("L".equals(p.getLabelSizeUnit())) {
                p.setLabelSize(p.getLabelSize().multiply(new BigDecimal("1000")));
                p.setLabelSizeUnit("ML");
            } else if ("G".equals(p.getLabelSizeUnit()) || "ML".equals(p.getLabelSizeUnit())) {

            } else {
                p.setLabelSize(BigDecimal.ZERO);
            }

            return p.getLabelSize();
        }).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(0, BigDecimal.ROUND_UP);

        long sumClass = productGroup.stream().map(p -> p.getClasstreeName()).distinct().count();

        BigDecimal productBottomAmount = BigDecimal.ZERO;
        // Reads the static setting copied from the condition, matching the choice made in
        // groupProductBottomAmountRejectCheck and concatLabelToGoods.
        if ("1".equals(pgSettingDomain.getSettingAkdb())) {
            productBottomAmount = productGroup.stream().map(p -> p.getLabelInsideprice().multiply(
                    BigDecimal.ONE
                            .subtract(p.getLabelGflabel())
                            .subtract(p.getLabelTtlabel())
                            .subtract(toBigDecimal(p.getLabelAkbdlabel())))).reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            productBottomAmount = productGroup.stream().map(p -> p.getLabelInsideprice().multiply(
                    BigDecimal.ONE
                            .subtract(p.getLabelGflabel())
                            .subtract(p.getLabelTtlabel())
            )).reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        // The margin is 1 − bottom / conditionAmount. The condition amount must be set on the
        // group before this call, or the division fails.
        BigDecimal sumRete = BigDecimal.ONE.subtract
                (productBottomAmount.divide(pgGroup.getConditionAmount(), 4, BigDecimal.ROUND_HALF_UP));

        // For example, a bottom total of 70 against a condition amount of 100 gives a margin of
        // 0.3000.
        pgGroup.setSumSize(sumSize);
        pgGroup.setSumClass(sumClass);
        pgGroup.setSumRate(sumRete);
    }

    /**
     * 组套算法1
     * @param productList
     * @param pgCondition
     * @return
     */
    private static List<PgGroupDomain> generatorGroup1(List<PgLabelDomain> productList, PgConditionDomain pgCondition) {
        long startTime = System.currentTimeMillis();
        List<PgGroupDomain> pgGroupList = new ArrayList<>();

        BigDecimal budgetAmount = pgCondition.getConditionBudgetAmount();
        Integer goodsNum = pgCondition.getConditionGoodsNum();
        Integer goodsMinNum = pgCondition.getConditionGoodsMinNum();

        // 将商品按价格档位（每3元一档）聚类
        // 提高比较效率
        Map<Integer, List<PgLabelDomain>> classMap = productList.stream()
                .collect(Collectors.groupingBy(p ->((p.getLabelInsideprice().intValue() / 3) + 1) * 3));

        // 价格档位列表
        List priceList = classMap.keySet().stream().sorted().collect(Collectors.toList());
        // priceList holds the band keys in ascending order, which generatorGroupPriceFlag needs in
        // order to stop early. A band key is the next multiple of 3 above the integer part of the
        // inside price, so 7.99 falls in band 9 and 9.00 in band 12.
        int len = priceList.size();
        // path is the working stack of the backtracking search.
        Deque<Integer> path = new ArrayDeque<>(len);

        // The combination cache is static and is reused across calls unless cache is 0.
        // Recomputing it appends to the same list.
        if (GroupPriceFlagList == null || GroupPriceFlagList.size() == 0 || pgCondition.getCache().equals(0)) {
            // 计算所有可能的组合
            // 算法复杂度过高
            generatorGroupPriceFlag(priceList, len, 0, budgetAmount.multiply(new BigDecimal("1.2")).intValue()
            , path, GroupPriceFlagList, goodsMinNum, goodsNum);
        }

        // 获取满足条件的商品组合
        for (int i = 0; i < GroupPriceFlagList.size(); i++) {
            // Each combination lists band keys. From each band, the first product that passes the
            // rules joins, and a band with no products or no passing product adds nothing.
            List<Integer> item = GroupPriceFlagList.get(i);
            List<PgLabelDomain> productGroup = new ArrayList<>();
            for (int j = 0; j < item.size(); j++) {
                int iv = item.get(j);
                List<PgLabelDomain> pgLabels = classMap.get(iv);

                if (pgLabels == null) {
                    continue;
                }

                for (int k = 0; k < pgLabels.size(); k++) {
                    PgLabelDomain tempLabel = pgLabels.get(k);
                    if (!generatorProductGroupRuleCheck(pgCondition, productGroup, tempLabel)) {
                        productGroup.add(tempLabel);
                        break;
                    }
                }
            }
            // Unlike generatorGroup2, this path always demands the specified categories, brands
            // and SKUs.
            if (!groupRejectCheck(productGroup, pgCondition, true)) {
                List<String> collect = productGroup.stream().map(p -> p.getGoodsName()).collect(Collectors.toList());
                log.info(productList.size() + "===" + Arrays.toString(collect.toArray()) + " ---- " + sum(productGroup));

                // 转为商品元素
                List<PgGgoodsDomain> pgGoodsList = productGroup.stream().map(p -> concatLabelToGoods(p)).collect(Collectors.toList());

                PgGroupDomain pgGroup = new PgGroupDomain();
                setGroupSortParams(pgGroup, productGroup, pgCondition);

                pgGroup.setPgGgoodsDomainList(pgGoodsList);

                pgGroup.setConditionCode(pgCondition.getConditionCode());
                pgGroup.setTenantCode(pgCondition.getTenantCode());

                pgGroup.setGroupTitle("价值" + sum(productGroup) + "元大礼包");
                pgGroupList.add(pgGroup);

                if (pgGroupList.size() > 50) {
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        // The elapsed time goes to standard output, not to the logger.
        System.out.println("耗时：" + (endTime - startTime) + "ms");
        return pgGroupList;
    }

    /**
     * 查找价格之和等于目标值的组合
     * @param productList
     * @param len
     * @param begin
     * @param target
     * @param path
     * @param res
     * @param min
     * @param max
     */
    private static void generatorGroupPriceFlag(List<Integer> productList, int len, int begin, Integer target, Deque<Integer> path,
                                     List<List<Integer>> res, int min, int max) {
        // Backtracking search over an ascending list. Example: bands [3, 6, 9, 12] with target 12,
        // min 1 and max 3 give [[3, 9], [12]]; [6, 6] cannot occur because each band is used once.
        if (target == 0) {
            // Path size is checked only after the target is hit exactly, so partial paths are not
            // pruned by size.
            if ( path.size() > max  || path.size() < min) {
                return;
            }
            // The path is copied because it keeps changing after this point.
            res.add(new ArrayList<>(path));
            return;
        }
        // priceList is sorted ascending, so once a price exceeds the remaining target the loop can
        // stop. Equal neighbours are skipped to avoid duplicate combinations.
        for (int i = begin; i < len && target - productList.get(i) >= 0; ++i) {
            if (i > begin && productList.get(i) - productList.get(i-1) == 0) {
                continue;
            }

            path.addLast(productList.get(i));
            // Recursing from i + 1 means each band appears at most once in a combination.
            generatorGroupPriceFlag(productList, len,i + 1, target - productList.get(i), path, res, min, max);
            // Removing the last step restores the path for the next sibling choice.
            path.removeLast();
        }
    }

    /**
     * 正向规则判断
     * @param pgCondition
     * @param productGroup
     * @param productList
     * @param index
     */
    private static void generatorProductGroup(List<PgLabelDomain> productList,
                                              List<PgLabelDomain> productGroup,
                                              PgConditionDomain pgCondition,
                                              Integer index) {
        // A recursive greedy search for the group whose inside-price total is closest to the
        // condition budget. Each call scans the pool from every start position, keeps the best
        // candidate in productGroup if it is closer than the current one, and recurses with index
        // + 1. Every exit removes the chosen group from productList.
        BigDecimal maxAmount = pgCondition.getConditionBudgetAmount();
        Integer goodsNum = pgCondition.getConditionGoodsNum();
        Integer goodsMinNum = pgCondition.getConditionGoodsMinNum();
        String conditionUserlabel = pgCondition.getConditionUserlabel();
        String conditionSeasonlabel = pgCondition.getConditionSeasonlabel();

        List<String> classTreeNameList = new ArrayList<>(8);
        List<String> classTreeBrandList = new ArrayList<>(8);

        List<PgCclasstreeDomain> classTreeList = pgCondition.getPgCclasstreeDomainList();
        if (classTreeList != null && classTreeList.size() > 0) {
            for (PgCclasstreeDomain classTree : classTreeList) {
                classTreeNameList.add(classTree.getCclasstreeName());
                if (StringUtils.isNotBlank(classTree.getCclasstreeBrand())) {
                    classTreeBrandList.addAll(Arrays.asList(classTree.getCclasstreeBrand().split(",")));
                }
            }
        }

        // Every exit removes the chosen group from productList. This shrinks the list so that the
        // caller's while loop ends.
        if (productList.size() < goodsMinNum) {
            productList.removeAll(productGroup);
            return;
        }

        // An exact budget match ends the search at once.
        if (sum(productGroup).compareTo(maxAmount) == 0) {
            productList.removeAll(productGroup);
            return;
        }

        if (index == productList.size()) {
            productList.removeAll(productGroup);
            return;
        }

        if (productGroup.size() == productList.size() && sum(productGroup).compareTo(maxAmount) <= 0) {
            productList.removeAll(productGroup);
            return;
        }

        BigDecimal sumAmount = BigDecimal.ZERO; // 商品总计金额
        List<PgLabelDomain> temp = new ArrayList<>();   // 临时套组
        // 最接近最大金额的套组
        List<PgLabelDomain> temp2 = new ArrayList<>();

        // 遍历productList 放入productGroup
        for (int i = 0; i < productList.size(); i++) {
            PgLabelDomain tempProduct2 = productList.get(i);
            sumAmount = sumAmount.add(getPrice(tempProduct2));
            // 组合商品金额大于最大金额跳过
            if (sumAmount.compareTo(maxAmount) == 1) {
                sumAmount = BigDecimal.ZERO;
            } else {
                // sumAmount 小于最大支出
                if (!generatorProductGroupRuleCheck(pgCondition, temp, tempProduct2)) {
                    temp.add(tempProduct2);

                    // 单组合找到满足与否
                    for (int j = index + 1; j < productList.size() && j != i; j++) {
                        // The inner scan starts at index + 1 and ends when j reaches i or the end
                        // of the list. For a start item after index + 1, only the items between
                        // them are tried.
                        PgLabelDomain tempProduct = productList.get(j);
                        if (sum(temp).add(getPrice(tempProduct)).compareTo(maxAmount) != 1) {
                            if (!generatorProductGroupRuleCheck(pgCondition, temp, tempProduct)) {
                                temp.add(tempProduct);
                                // 判断min位置
                                if (sumAmount.subtract(maxAmount).abs().compareTo(sum(temp).subtract(maxAmount).abs()) == -1) {
                                    // An added item is taken back when the total before it was
                                    // closer to the budget than the total with it.
                                    temp.remove(tempProduct);
                                } else {
                                    sumAmount = sum(temp);
                                }
                            }
                        }
                    }

                    sumAmount = BigDecimal.ZERO;
                    // 最大金额
                    if (sum(temp).subtract(maxAmount).abs()
                            .compareTo(sum(temp2).subtract(maxAmount).abs()) == -1) {
                        // temp2 keeps the candidate closest to the budget. It starts empty, at a
                        // distance equal to the budget, so any nearer candidate replaces it.
                        temp2.clear();
                        temp2.addAll(temp);
                    }
                    temp.clear();
                }
            }
        }

        // 当前遍历中的元素大于之前存在元素覆盖
        if (sum(temp2).subtract(maxAmount).abs()
                .compareTo(sum(productGroup).subtract(maxAmount).abs()) == -1) {
            productGroup.clear();
            productGroup.addAll(temp2);
        }

        // Advancing index moves the start of the inner scan. The recursion ends through the index
        // == productList.size() exit above.
        index = index + 1; // 调整i的取数位置
        generatorProductGroup(productList, productGroup,pgCondition, index);
    }

    /**
     * 判断加入该商品后是否满足品类规则
     * @param tempList
     * @param tempProduct
     * @return
     */
    private static boolean generatorProductGroupRuleCheck(PgConditionDomain pgCondition,
                                                          List<PgLabelDomain> tempList, PgLabelDomain tempProduct) {
        // X+Y=Y 策略
        if (generatorProductGroupXYYRejectCheck(tempList, tempProduct)) {
            // Returns true to refuse tempProduct for tempList. The rules are tried in the order
            // below and stop at the first refusal.
            return true;
        }

        // 商品数达到组合数上限 拒绝
        if (pgCondition.getConditionGoodsNum() != null) {
           // Example: with goodsNum 5, a group already holding 5 items refuses a sixth. A null
           // goodsNum sets no limit.
           if (tempList.size() >= pgCondition.getConditionGoodsNum()) {
               return true;
           }
        }

        // 品类商品数量上限
        if (generatorProductGroupClassTreeCheck(pgCondition, tempList, tempProduct)) {
            return true;
        }

        // 品类下指定品类类型数量设定
        if (generatorProductGroupClassTreeNumCheck(pgCondition, tempList, tempProduct)) {
            return true;
        }

        // 商品包装大小 不适应族
        if (generatorProductGroupSizeCheck(tempList, tempProduct)) {
            return true;
        }

        // 变体规格 档次
        if (generatorProductGroupVariantCheck(tempList, tempProduct)) {
            return true;
        }

        return false;
    }

    /**
     * 套组需满足条件
     * @param pgCondition
     * @param tempList
     * @return
     */
    private static boolean generatorProductGroupConditionCheck(PgConditionDomain pgCondition, List<PgLabelDomain> tempList) {
        // 上传商品品类指定参数，品牌指定参数，sku指定参数，必须满足以上所有条件

        // 品类
        int matchCount = 0;
        // Null names become empty text, so a product with no category never matches a specified
        // one.
        List<String> collectClass = tempList.stream().map(p1 -> getStr(p1.getClasstreeName())).collect(Collectors.toList());
        for (String p : classTreeNameList) {
            // A name listed twice in the condition counts twice when present once, so duplicates
            // still reach the required count.
            if (collectClass.contains(p)) {
                ++matchCount;
            }
        }

        // Every specified category, brand and SKU must be present; any missing one rejects the
        // group. When nothing is specified, the size is 0 and the check passes.
        if ((matchCount == 0 && !collectIsNotBlank(collectClass)) || matchCount < classTreeNameList.size()) {
            return true;
        }

        // 品牌
        matchCount = 0;
        List<String> collectBrand = tempList.stream().map(p1 -> getStr(p1.getBrandName())).collect(Collectors.toList());
        // Brands come from one flat list across all categories, so a specified brand is satisfied
        // wherever it appears in the group, not only in its own category.
        for (String p : classTreeBrandList) {
            if (collectBrand.contains(p)) {
                ++matchCount;
            }
        }
        if ((matchCount == 0 && !collectIsNotBlank(collectBrand)) || matchCount < classTreeBrandList.size()) {
            return true;
        }

        // sku
        matchCount = 0;
        List<String> collectSku = tempList.stream().map(p1 -> getStr(p1.getSkuCode())).collect(Collectors.toList());
        for (String p : classTreeSkuList) {
            if (collectSku.contains(p)) {
                ++matchCount;
            }
        }
        if ((matchCount == 0 && !collectIsNotBlank(collectSku)) || matchCount < classTreeSkuList.size()) {
            return true;
        }

        return false;
    }

    /**
     *
     * @param tempList
     * @param tempProduct
     * @return
     */
    private static boolean generatorProductGroupXYYRejectCheck(List<PgLabelDomain> tempList, PgLabelDomain tempProduct) {
        // Limits the total laundry-liquid volume in a group, measured in labelSizeMl. Only a
        // laundry-liquid candidate triggers the check.
        String rejectName = rejectStr[0];
        String labelUnit = rejectStr[2];
        BigDecimal labelSize = BigDecimal.ZERO;

        if (!rejectName.equals(tempProduct.getClasstreeName())) {
            return false;
        }
        labelSize = getNum(tempProduct.getLabelSizeMl());

        for (PgLabelDomain p : tempList) {
            if (rejectName.equals(p.getClasstreeName())) {
                labelSize = labelSize.add(p.getLabelSizeMl() == null ? BigDecimal.ZERO : p.getLabelSizeMl());
            }
        }

        // The limit is 3 × 1000 = 3000 in the product's size-in-ml unit. It is checked
        // against the total laundry-liquid volume in the group, counting a laundry-liquid
        // candidate.
        Integer rejectSize = Integer.valueOf(rejectStr[1]) *
                unitMap.get(labelUnit.toUpperCase());

        // Example: a group holding 2000 with a candidate of 1500 totals 3500 and is refused, while
        // a candidate of 1000 totals exactly 3000 and is allowed. Null sizes count as 0.
        if (BigDecimal.valueOf(rejectSize).compareTo(labelSize) == -1) {
            return true;
        }

        return false;
    }

    /**
     * 校验加入该商品后，非指定数量品类的商品数是否超出 classTreeGoodsNumList 中的上限，超出则拒绝
     * @param pgCondition
     * @param tempList
     * @param tempProduct
     * @return
     */
    private static boolean generatorProductGroupClassTreeCheck(PgConditionDomain pgCondition,
                                                               List<PgLabelDomain> tempList, PgLabelDomain tempProduct) {
        // The candidate is added to the list for counting and then taken out again on every return
        // path, so the caller's list is left as it was. The caller must not rely on it staying
        // unchanged while this method runs.
        tempList.add(tempProduct);

        Map<String, Long> collect = tempList.stream()
                .collect(Collectors.groupingBy(p -> p.getClasstreeName(), Collectors.counting()));

        for (Map.Entry p : collect.entrySet()) {
            // Categories with a user-specified quantity skip the per-category caps, so a requested
            // count such as 4 is never cut down by the default cap of 1 or 2.
            if (!classTreeNumMap.keySet().contains(p.getKey())) {
                // Every category in the group is checked, not only the candidate's. Example: one
                // 润发素 plus a second 润发素 counts 2 against a cap of 1 and is refused, and a third
                // item of an unlisted category counts 3 against 2.
                for (MutablePair p1 : classTreeGoodsNumList) {
                    String left = (String)p1.left;
                    Integer right = (Integer)p1.right;

                    // 商品品类出现过多 拒绝
                    if (left.equals(p.getKey()) &&
                            right < ((Long) p.getValue()).intValue()) {
                        tempList.remove(tempProduct);
                        return true;
                    }

                    // 其余类目出现过多 拒绝
                    if ("其余类目".equals(left) && right < ((Long) p.getValue()).intValue()) {
                        tempList.remove(tempProduct);
                        return true;
                    }
                }
            }
        }

        tempList.remove(tempProduct);
        return false;
    }

    /**
     *
     * @param tempList
     * @param tempProduct
     * @return
     */
    private static boolean generatorProductGroupClassTreeABCheck(List<PgLabelDomain> tempList, PgLabelDomain tempProduct) {
        return false;
    }

    private static List<String> generatorProductGroupClassTreeABCheck(List<String> tempList, String temp) {

        // The portfolio list is rebuilt on every call.
        List<ProductPortfolioDo> productPortfolioList = getProductPortfolioList();

        // Names are examined in ql order, and the first unpaired one decides. Example: ql [洗发露,
        // 牙膏] returns [润发素, 发膜精华]; if ql also held 润发素, the result would be [手动牙刷, 电动牙刷].
        for (int i = 0; i < tempList.size(); i++) {
            String p = tempList.get(i);
            for (ProductPortfolioDo p1 : productPortfolioList) {
                List<String> tsList = Arrays.asList(p1.getSecondClassTreeName());
                List<String> firstClassTreeName = Arrays.asList(p1.getFirstClassTreeName());

                // This returns the partner list for the first category that has no partner in the
                // list yet. The caller then draws from that list, which pulls in the missing half
                // of the pair.
                if (firstClassTreeName.contains(p)) {
                    // Pair membership here uses exact names, unlike the substring matching of the
                    // size check.
                    long countP1 = tempList.stream().filter(p12 -> tsList.contains(p12)).count();
                    if (countP1 == 0) return tsList;
                }

                if(tsList.contains(p)){
                    long countP2 = tempList.stream().filter(p12 -> firstClassTreeName.contains(p12)).count();
                    if (countP2 == 0) return firstClassTreeName;
                }
            }
        }

        // Null means every category in ql already has a partner or belongs to no pair, and the
        // caller then keeps its draw.
        return null;
    }

    /**
     * 判断品类数据规格是否存在满足条件，不满足则拒绝
     * @param tempList
     * @param tempProduct
     * @return
     */
    private static boolean generatorProductGroupSizeCheck(List<PgLabelDomain> tempList, PgLabelDomain tempProduct) {

        List<String> tsList = new ArrayList<>();

        for (String[] p1 : productSizeList) {
            tsList = Arrays.asList(p1);

            for (PgLabelDomain p2 : tempList) {
                // Matching is by substring, so 液体沐浴露 matches 沐浴露 and 免洗洗手液 matches 洗手液.
                Integer indexA = indexStrExistCollection(tsList, p2.getClasstreeName());
                Integer indexB = indexStrExistCollection(tsList, tempProduct.getClasstreeName());

                if (indexA != null && indexB != null) {
                    // 是否存在容量关系
                    if (indexA < indexB && getNum(p2.getLabelSizeMl()).compareTo(getNum(tempProduct.getLabelSizeMl())) != 1) {
                        return true;
                    }
                    if (indexB < indexA && getNum(tempProduct.getLabelSizeMl()).compareTo(getNum(p2.getLabelSizeMl())) != 1) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The list must not be empty, because get() throws when the stream has no maximum.
     */
    private static BigDecimal getMaxNum(List<PgLabelDomain> tempList) {
        // 获取商品列表最大的size
        return tempList.stream().max(Comparator.comparing(p-> getNum(p.getLabelSizeMl()))).get().getLabelSizeMl();
    }

    /**
     * Returns the index of the first entry contained in className, or null when none is. className
     * must not be null.
     */
    private  static Integer indexStrExistCollection(List<String> tsList, String className) {
        for (int i = 0; i < tsList.size(); i++) {
            if (className.indexOf(tsList.get(i)) >= 0) return i;
        }
        return null;
    }

    private static Boolean generatorProductGroupVariantCheck(List<PgLabelDomain> tempList, PgLabelDomain tempProduct) {
        int matched = 0; // 组合中是否匹配品类

        for (String[] p : classTreeVariantList) {
            // The pair is copied into an ArrayList because entries are removed from it below, and
            // the fixed-size view from Arrays.asList does not support removal.
            List<String> tsList = new ArrayList<>(Arrays.asList(p));
            matched = 0;

            for (PgLabelDomain p1 : tempList) {
                // Once a variant pair has matched an item, later items are not examined for that
                // pair. Each pair is enforced on its own.
                if (matched != 0) break;

                // Example: a group holding 刀架 with variant X refuses a 刀头 of variant Y and accepts
                // one of variant X. A null variant in the group never matches a candidate, because
                // the candidate's null becomes "".
                if (tsList.contains(p1.getClasstreeName())) {
                    List<String> collect = tempList.stream()
                            .filter(p2 -> p1.getClasstreeName().equals(p2.getClasstreeName()))
                            .map(p2 -> p2.getProductVariant()).collect(Collectors.toList());

                    ++matched;

                    tsList.remove(p1.getClasstreeName());

                    String productVariant = tempProduct.getProductVariant() == null ? "" : tempProduct.getProductVariant();
                    // A product from the paired category is allowed only if its variant equals one
                    // already used by the partner category. A null variant is treated as "" for
                    // this comparison.
                    if (tsList.contains(tempProduct.getClasstreeName()) && !collect.contains(productVariant)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static Boolean generatorProductGroupClassTreeNumCheck
        (PgConditionDomain pgCondition, List<PgLabelDomain> tempList, PgLabelDomain tempProduct2) {
        Boolean result = false;



        return result;
    }

    /**
     * 计算商品金额
     * @return
     */
    private static BigDecimal sum(List<PgLabelDomain> pgLabelList) {
        // Totals the inside prices, so every product in the list must have one.
        return pgLabelList.stream()
                .map(PgLabelDomain::getLabelInsideprice)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal sumGoodsPrice(List<PgGgoodsDomain> pgLabelList) {
        // The total is rounded half up to a whole number, so 99.50 becomes 100.
        return pgLabelList.stream()
                .map(PgGgoodsDomain::getPricesetNprice)
                .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 获取可操作size
     * @param num
     * @return
     */
    private static BigDecimal getNum(BigDecimal num) {
        return num == null ? BigDecimal.ZERO : num;
    }

    /**
     * 获取可操作字符串
     * @param strObj
     * @return
     */
    private static String getStr(String strObj) {
        return strObj == null ? "" : strObj;
    }

    private static Boolean collectIsNotBlank(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    private static Boolean integerIsNotBlank(Integer a) {
        // Zero and negative values count as unset, so initConditionData ignores a category
        // quantity of 0.
        return a != null && a > 0;
    }

    private static BigDecimal getPrice(PgLabelDomain pgLabel) {
        return pgLabel.getLabelInsideprice();
    }

    private static PgGgoodsDomain concatLabelToGoods(PgLabelDomain pgLabel) {
        PgGgoodsDomain pgGgoods = new PgGgoodsDomain();
        // Copies every property with a matching name and type from the label to the goods object.
        // The price and nature are overwritten below.
        BeanUtils.copyProperties(pgLabel, pgGgoods);

        BigDecimal tempPrice = BigDecimal.ZERO;

        if ("1".equals(pgSettingDomain.getSettingAkdb())) {
            tempPrice = pgLabel.getLabelInsideprice().multiply(BigDecimal.ONE
                    .subtract(pgLabel.getLabelGflabel())
                    .subtract(pgLabel.getLabelTtlabel())
                    .subtract(toBigDecimal(pgLabel.getLabelAkbdlabel())));
        } else {
            tempPrice = pgLabel.getLabelInsideprice().multiply(BigDecimal.ONE
                    .subtract(pgLabel.getLabelGflabel())
                    .subtract(pgLabel.getLabelTtlabel()));
        }

        // The output price is the net bottom price, rounded to 2 places. It replaces the copied
        // inside price.
        pgGgoods.setLabelInsideprice(tempPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
        // labelNature on the output carries goodsRemark, not the label's own nature text.
        pgGgoods.setLabelNature(pgLabel.getGoodsRemark());
        return pgGgoods;
    }

    /**
     * 商品池商品按照优先级分区间
     * @return
     */
    private static List<ProductPriorityFixDo> getProductPriorityFixList() {
        // Rebuilt on each call, which setProductPriceAndSizeFix makes once per product. Each entry
        // is matched by substring of the product's category.
        List<ProductPriorityFixDo> ppFixList = new ArrayList<>(9);

        ppFixList.add(new ProductPriorityFixDo("洗发露", new BigDecimal("30"), new BigDecimal("60"),
                 new BigDecimal("400"), new BigDecimal("750")));

        ppFixList.add(new ProductPriorityFixDo("润发素", new BigDecimal("30"), new BigDecimal("60"),
                new BigDecimal("400"), new BigDecimal("750")));

        ppFixList.add(new ProductPriorityFixDo("沐浴露", new BigDecimal("15"), new BigDecimal("45"),
                new BigDecimal("200"), new BigDecimal("720")));

        ppFixList.add(new ProductPriorityFixDo("洗手液", new BigDecimal("15"), new BigDecimal("30"),
                new BigDecimal("150"), new BigDecimal("500")));

        ppFixList.add(new ProductPriorityFixDo("香皂",    new BigDecimal("5"), new BigDecimal("20"), null, null));

        ppFixList.add(new ProductPriorityFixDo("牙膏",   new BigDecimal("10"), new BigDecimal("15"),
                new BigDecimal("100"), new BigDecimal("200")));

        ppFixList.add(new ProductPriorityFixDo("牙刷", new BigDecimal("5"), new BigDecimal("20"), null, null));

        ppFixList.add(new ProductPriorityFixDo("洗衣液", new BigDecimal("30"), new BigDecimal("60"),
                new BigDecimal("2000"), new BigDecimal("3000")));

        ppFixList.add(new ProductPriorityFixDo("洗衣皂", new BigDecimal("0"), new BigDecimal("10"),
                new BigDecimal("800"), new BigDecimal("2500")));

        return ppFixList;
    }

    /**
     * AB品类-属于标准作为同一套配置所属品类
     * @return
     */
    private static List<ProductPortfolioDo> getProductPortfolioList() {
        // Each entry pairs a first and a second group of categories.
        // generatorProductGroupClassTreeABCheck treats the pair symmetrically and pulls in
        // whichever side is missing.
        List<ProductPortfolioDo> ppList = new ArrayList<>(10);
        ppList.add(new ProductPortfolioDo(new String[]{"洗发露",}, new String[] {"润发素", "发膜精华"}));
        ppList.add(new ProductPortfolioDo(new String[]{"牙膏",}, new String[] {"手动牙刷", "电动牙刷"}));
        ppList.add(new ProductPortfolioDo(new String[]{"洗衣液", "洗衣凝珠"}, new String[] {"护衣留香珠", "衣物除菌液"}));
        ppList.add(new ProductPortfolioDo(new String[]{"刀架",}, new String[] {"刀头", "须泡"}));
        ppList.add(new ProductPortfolioDo(new String[]{"电动牙刷",}, new String[] {"刷头"}));
        ppList.add(new ProductPortfolioDo(new String[]{"卫生巾"}, new String[] {"卫生湿巾"}));

        return ppList;
    }

    /**
     * 组合尺寸计算
     * @param goodsDomainList
     * @return
     */
    public static Double[] calculateGroupPackSize(List<PgGcfmgoodsDomain> goodsDomainList) {

        // On success the result holds length, width and height, in that order, read from the
        // instance of the tabu-search solution.
        Double[] packSize = new Double[3];

        try {

            Instance instance = new ReadDataUtil().getInstance(goodsDomainList,true);
            System.out.println("packSize = " + instance);
            // A null instance from ReadDataUtil yields zeros without running the search.
            if(instance == null){
                return new Double[]{0.0,0.0,0.0};
            }
            TabuSearch model = new TabuSearch(instance);
            Solution solution = model.search();

            packSize =
                    new Double []{solution.getInstance().getL(), solution.getInstance().getW(), solution.getInstance().getH()};
        }catch (Exception e){
            // The exception is printed to standard error rather than logged.
            e.printStackTrace();
        }

        // On any exception the array holds three nulls, not zeros.
        return packSize;
    }

    /**
     * toBigDecimal
     * @param value
     * @return
     */
    public static BigDecimal toBigDecimal(Object value){
        // Never returns null: null input, non-numeric text and unknown types all give zero, and a
        // BigDecimal input is returned as the same object.
        BigDecimal bigDec = null;
        if (value != null) {
            if (value instanceof BigDecimal) {
                bigDec = (BigDecimal) value;
            } else if (value instanceof String) {
                String str = (String) value;
                if (isNumeric(str)) {
                    bigDec = new BigDecimal(str);
                } else {
                    bigDec = BigDecimal.ZERO;
                }
            } else if (value instanceof BigInteger) {
                bigDec = new BigDecimal((BigInteger) value);
            } else if (value instanceof Number) {
                // The double conversion keeps binary error; for example, 0.1 becomes
                // 0.1000000000000000055….
                bigDec = new BigDecimal(((Number)value).doubleValue());
            } else{
                bigDec = BigDecimal.ZERO;
            }
        } else{
            bigDec = BigDecimal.ZERO;
        }
        return bigDec;
    }

    public static boolean isNumeric(String str){
        // This accepts integers and decimals, including a trailing dot such as "12.". Anything
        // else, such as "1e3" or "", maps to zero in toBigDecimal.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");//用来验证格式是123.123或123
        // The pattern is compiled on every call, and matches() requires the whole string to fit,
        // so " 12" with a leading space is not numeric.
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
}
