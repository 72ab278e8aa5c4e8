/*
 * Looks up the parser for an ISO 8583 field from the numeric domain type in its config. Each
 * parser pairs a domain class with a stuffer and a converter. build turns the config's type into a
 * string key and reads it from a static map that every builder shares. The inner
 * DomainConfiguration constructor fills that map once, under the class lock, with twelve keys
 * mapped to eleven distinct parser instances. Later lookups only read the map, so callers get the
 * same parser objects for as long as the class is loaded.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.DomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common.BinDomain2StringConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common.ComposeDomain2StringConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common.IntegerDomain2StringConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common.NumberDomain2StringConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common.StringDomain2StringConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.IntegerDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.BinDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.BitDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.ComposeDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.HexStringDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.IntTimeDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.IntegerDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.NumberDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.StringDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.StringFDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.StringTimeDomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer.TemperatureDomainStuffer;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 域解析构造器
 */
public class DomainParseBuilder {

    // 域解析配置对象
    private DomainConfiguration domainConfiguration = new DomainConfiguration();
    // 域解析器缓存
    private static Map<String, DomainParser> parserMap = null;

    /**
     * 获取域解析器
     *
     * @param unit
     * @return
     */
    public DomainParser build(ISOMsgDomainConfig unit) {

        // The numeric domain type is turned into its string form to match the map keys "1" to
        // "12"; an unknown type returns null.
        return this.domainConfiguration.getDomainParser(unit.getDomainType()+"");
    }

    /**
     * 域解析配置
     */
    final class DomainConfiguration {

        /**
         * Every new DomainParseBuilder creates its own DomainConfiguration, so each builder
         * construction enters this lock, even though only the first one does the filling.
         */
        public DomainConfiguration() {
            // The parser map is static and shared by all builders, so it is filled once, when the
            // first builder is made. The check and the fill run under the class lock, so only one
            // thread builds it.
            synchronized (DomainParseBuilder.class) {
            // The map is filled only when MapUtil.isEmpty reports it empty. Once the map holds
            // entries, later builders skip this block and reuse the existing parsers, so a change
            // to the entries below takes effect only when the class is loaded again.
            if (MapUtil.isEmpty(parserMap)) {
                // The map is assigned before the puts below; other builders wait on the class
                // lock until it is fully filled.
                parserMap = new ConcurrentHashMap<String, DomainParser>();

                // 域加载填充处理对象
                DomainStuffer commonStringDomainStuffer = new StringDomainStuffer();// 字符域
                // Each of the eleven stuffers is a local object that lives on only inside the one
                // parser built from it. No stuffer is given to more than one parser.
                DomainStuffer commonNumberDomainStuffer = new NumberDomainStuffer();// 数值域
                DomainStuffer commonBinDomainStuffer = new BinDomainStuffer();// 二进制域
                DomainStuffer commonComposeDomainStuffer = new ComposeDomainStuffer();// 复合域
                DomainStuffer stringFDomainStuffer = new StringFDomainStuffer();// 格式化日期
                DomainStuffer stringTimeDomainStuffer = new StringTimeDomainStuffer();// 字符时间域
                DomainStuffer integerDomainStuffer = new IntegerDomainStuffer();// 整型域
                DomainStuffer bitDomainStuffer = new BitDomainStuffer();//位域
                DomainStuffer temperatureDomainStuffer = new TemperatureDomainStuffer();//温度域
                DomainStuffer hexStringDomainStuffer = new HexStringDomainStuffer();//十六进制
                DomainStuffer inttimeDomainStuffer = new IntTimeDomainStuffer();// 整型时间域


                // 域转换处理对象
                DomainConverter<?, ?> stringDomain2StringConverter = null;
                // The five converters serve eleven parsers. The string converter goes to types 1,
                // 6, 7, 10 and 11, the integer converter to types 8, 9 and 12, and the other three
                // each go to one class.
                DomainConverter<?, ?> numberDomain2StringConverter = null;
                DomainConverter<?, ?> binDomain2StringConverter = null;
                DomainConverter<?, ?> composeDomain2StringConverter = null;
                DomainConverter<?, ?> integerDomain2StringConverter = null;
                // One converter instance is shared by every parser with the same domain class, so
                // converters must hold no per-message state.
                stringDomain2StringConverter = new StringDomain2StringConverter();
                numberDomain2StringConverter = new NumberDomain2StringConverter();
                binDomain2StringConverter = new BinDomain2StringConverter();
                composeDomain2StringConverter = new ComposeDomain2StringConverter();
                integerDomain2StringConverter = new IntegerDomain2StringConverter();

                // 加载各类型域解析器
                DomainParser stringDomainParser = new DomainParser(StringDomain.class, commonStringDomainStuffer,
                        stringDomain2StringConverter);
                // Each parser names the domain class it works with and gets the converter whose
                // name matches that class, such as NumberDomain with NumberDomain2StringConverter.
                // Keep that pairing when adding a new entry.
                DomainParser numberDomainParser = new DomainParser(NumberDomain.class, commonNumberDomainStuffer,
                        numberDomain2StringConverter);
                DomainParser binDomainParser = new DomainParser(BinDomain.class, commonBinDomainStuffer,
                        binDomain2StringConverter);
                // This single compose parser is the one stored under both keys 4 and 5 below.
                DomainParser composeDomainParser = new DomainParser(ComposeDomain.class, commonComposeDomainStuffer,
                        composeDomain2StringConverter);
                // Types 6, 7, 10 and 11 all build StringDomain objects and differ only in how the
                // stuffer reads and writes the field.
                DomainParser stringfDomainParser = new DomainParser(StringDomain.class, stringFDomainStuffer,
                        stringDomain2StringConverter);
                DomainParser stringtimeDomainParser = new DomainParser(StringDomain.class, stringTimeDomainStuffer,
                        stringDomain2StringConverter);
                // Types 8, 9 and 12 all use IntegerDomain and the same integer converter. Only
                // their stuffers differ.
                DomainParser integerDomainParser = new DomainParser(IntegerDomain.class, integerDomainStuffer,
                        integerDomain2StringConverter);
                // The bit-domain parser works with StringDomain rather than IntegerDomain, so it
                // shares the string converter with types 1, 6, 7 and 11.
                DomainParser bitDomainParser = new DomainParser(StringDomain.class, bitDomainStuffer,
                        stringDomain2StringConverter);
                //温度域，可以按整型域处理
                DomainParser temperDomainParser = new DomainParser(IntegerDomain.class, temperatureDomainStuffer,
                        integerDomain2StringConverter);
                //十六进制域单独按字节读取
                DomainParser hexStringDomainParser = new DomainParser(StringDomain.class, hexStringDomainStuffer,
                        stringDomain2StringConverter);

                // This parser is declared last, and its variable name mentions String, but it uses
                // IntegerDomain and the integer converter, as the types 8 and 9 parsers do.
                DomainParser intTimeStringDomainParser = new DomainParser(IntegerDomain.class, inttimeDomainStuffer,
                        integerDomain2StringConverter);

                // Keys are the decimal strings that build makes from the config's domain type. For
                // example, a domain type of 9 becomes "9" and finds integerDomainParser. A new
                // domain type needs its own key here or its lookups return null.
                parserMap.put("1", stringDomainParser);
                parserMap.put("2", numberDomainParser);
                parserMap.put("3", binDomainParser);
                // Types 4 and 5 share one compose parser instance.
                parserMap.put("4", composeDomainParser);
                parserMap.put("5", composeDomainParser);
                parserMap.put("6", stringfDomainParser);
                parserMap.put("7", stringtimeDomainParser);
                // Key numbering does not follow the declaration order above. Type 8 is the
                // temperature parser and type 9 the plain integer parser, so always check the key
                // rather than its position when matching a config value to a parser.
                parserMap.put("8", temperDomainParser);
                parserMap.put("9", integerDomainParser);
                // Types 10, 11 and 12 use two-digit keys. A lookup matches only the exact string,
                // so a key written with padding, such as "010", would not be found.
                parserMap.put("10", bitDomainParser);
                parserMap.put("11", hexStringDomainParser);
                parserMap.put("12", intTimeStringDomainParser);
            }
            }
        }

        /**
         * 根据域类型获取域解析器
         *
         * @param type
         * @return DomainParser
         */
        public DomainParser getDomainParser(String type) {
            // This is a plain read of the shared map with no locking here. A key that was never
            // put, such as "13" or "0", returns null, and a key that was put returns the same
            // shared parser instance on every call.
            return parserMap.get(type);
        }
    }
}
