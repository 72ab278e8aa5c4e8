// Stands in for ExpressionJ's (SourceForge, not on Maven Central) expression parser exception,
// the one class of it 397_pattem's CountValidUtil names (in its throws clauses).
package org.da.expressionj.expr.parser;

public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }
}
