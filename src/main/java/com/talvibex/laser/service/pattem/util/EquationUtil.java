/*
 * Evaluates a string expression by recursive descent over float. sum handles + and -, product
 * handles * and /, and factor handles unary minus, brackets, numeric literals and names looked up
 * in params. Each level calls the next, so * and / bind tighter than + and -. evaluate builds a
 * fresh Parser for each call, so the single INSTANCE keeps no state between calls, and it rejects
 * any text left after the outermost sum.
 */
package com.talvibex.laser.service.pattem.util;

import java.util.Map;

import org.da.expressionj.expr.parser.ParseException;

/**
 * Evaluates the arithmetic of a data-statistics expression (CountValidUtil.getCaculate): numbers,
 * variables looked up in the map, + - * / and brackets; the result is a Float.
 */
public enum EquationUtil {
    INSTANCE;

    public Object evaluate(String exp, Map<String, Object> params) throws ParseException {
        // Only space characters are removed. A tab or newline stays in the string and ends the
        // parse with a ParseException.
        Parser p = new Parser(exp.replace(" ", ""), params);
        float v = p.sum();
        // Leftover input means parsing stopped early. For example, with "2)3" sum stops at ')'
        // with pos 1, so this throws.
        if (p.pos < p.exp.length()) {
            throw new ParseException("unexpected '" + p.exp.charAt(p.pos) + "' at " + p.pos);
        }
        return Float.valueOf(v);
    }

    private static class Parser {
        private final String exp;
        private final Map<String, Object> params;
        /**
         * A single cursor that sum, product and factor all advance as they consume characters.
         */
        private int pos;

        Parser(String exp, Map<String, Object> params) {
            this.exp = exp;
            this.params = params;
        }

        float sum() throws ParseException {
            float v = product();
            // The loop keeps operators left-associative: "10-4-3" gives (10-4)-3 = 3, not 10-(4-3)
            // = 9.
            while (pos < exp.length() && (exp.charAt(pos) == '+' || exp.charAt(pos) == '-')) {
                v = exp.charAt(pos++) == '+' ? v + product() : v - product();
            }
            return v;
        }

        float product() throws ParseException {
            float v = factor();
            while (pos < exp.length() && (exp.charAt(pos) == '*' || exp.charAt(pos) == '/')) {
                // Float division by zero throws nothing: "1/0" yields Infinity and "0/0" yields
                // NaN.
                v = exp.charAt(pos++) == '*' ? v * factor() : v / factor();
            }
            return v;
        }

        float factor() throws ParseException {
            if (pos >= exp.length()) {
                throw new ParseException("unexpected end of " + exp);
            }
            char c = exp.charAt(pos);
            // Unary minus recurses into factor, so "--2" gives 2, and "-2*3" negates only the 2
            // before multiplying, giving -6.
            if (c == '-') {
                pos++;
                return -factor();
            }
            if (c == '(') {
                pos++;
                float v = sum();
                // After the inner sum, the cursor must sit on ')'. With "(1+2" it reaches the end
                // instead and throws.
                if (pos >= exp.length() || exp.charAt(pos) != ')') {
                    throw new ParseException("missing ')' in " + exp);
                }
                pos++;
                return v;
            }
            int start = pos;
            // Digits and dots are taken greedily, so "1.2.3" reaches Float.parseFloat whole and
            // throws NumberFormatException rather than ParseException. An exponent form such as
            // "1e3" parses as 1 and leaves "e3" for evaluate to reject.
            if (Character.isDigit(c) || c == '.') {
                while (pos < exp.length() && (Character.isDigit(exp.charAt(pos)) || exp.charAt(pos) == '.')) {
                    pos++;
                }
                return Float.parseFloat(exp.substring(start, pos));
            }
            // Names may contain letters, digits and underscores but cannot start with a digit,
            // because a leading digit is read as a number above. For example, "2x" parses 2 and
            // leaves "x" unread.
            while (pos < exp.length() && (Character.isLetterOrDigit(exp.charAt(pos)) || exp.charAt(pos) == '_')) {
                pos++;
            }
            // Nothing was consumed, as with the '*' in "2+*3", so this character cannot start any
            // factor.
            if (start == pos) {
                throw new ParseException("unexpected '" + c + "' at " + pos);
            }
            Object value = params.get(exp.substring(start, pos));
            // A missing key and a key mapped to null both fail here.
            if (value == null) {
                throw new ParseException("no value for " + exp.substring(start, pos));
            }
            // The value goes through String.valueOf, so an Integer 5 becomes 5.0f. A value whose
            // text is not a number throws NumberFormatException.
            return Float.parseFloat(String.valueOf(value));
        }
    }
}
