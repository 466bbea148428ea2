/*
 * Parses HANA SQL sources from test resources with the generated lexer and parser, then walks the
 * tree with a listener and checks the events it records. parser() wires one shared Errors listener
 * into both lexer and parser. walk() feeds it a resource and fails on any collected error.
 * Recorder then turns each entered rule into a "kind: source text" string via text(). Enter
 * callbacks fire in pre-order, so events come out in the order their rules start in the source,
 * and the exact-list tests rely on that.
 */
package com.jalvivik.kronos.parser.hana.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.Interval;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.Test;

class HanaParserTest {

    /** Collects syntax errors from the lexer and the parser as "line:column message". */
    static final class Errors extends BaseErrorListener {
        /**
         * Filled in the order errors are reported; a clean parse leaves it empty, which walk()
         * asserts.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int column,
                                String msg, RecognitionException e) {
            // Line is 1-based and column is the 0-based character position within that line, so
            // "3:10" names the eleventh character of the third line.
            seen.add(line + ":" + column + " " + msg);
        }
    }

    /** Records which callbacks fired, each with the source text of what it names. */
    static final class Recorder extends HanaBaseListener {
        final List<String> events = new ArrayList<>();

        private void add(String what, ParserRuleContext ctx) {
            // Every event is "kind: text", with the text cut from the source by text() rather than
            // joined from tokens.
            events.add(what + ": " + text(ctx));
        }

        @Override public void enterProc_name(HanaParser.Proc_nameContext ctx) { add("procedure", ctx); }
        @Override public void enterFunction_name(HanaParser.Function_nameContext ctx) { add("function", ctx); }
        @Override public void enterParameter(HanaParser.ParameterContext ctx) {
            // Joins only the name and the type with one space, so nothing else in the parameter
            // context reaches the event, e.g. "ev_total DECIMAL(15, 2)".
            events.add("parameter: " + text(ctx.param_name()) + " " + text(ctx.param_type()));
        }
        @Override public void enterReturn_table_type(HanaParser.Return_table_typeContext ctx) { add("returns", ctx); }
        @Override public void enterProc_variable(HanaParser.Proc_variableContext ctx) {
            // A declaration naming several variables yields one event per name, e.g. "variable:
            // lv_count". The table-variable form below records its whole name list as a single
            // event.
            ctx.variable_name_list().variable_name().forEach(v -> add("variable", v));
        }
        @Override public void enterProc_table_variable(HanaParser.Proc_table_variableContext ctx) {
            add("table variable", ctx.variable_name_list());
        }
        @Override public void enterProc_cursor(HanaParser.Proc_cursorContext ctx) {
            events.add("cursor: " + text(ctx.cursor_name()) + " (" + text(ctx.proc_cursor_param_list()) + ")");
        }
        @Override public void enterProc_condition(HanaParser.Proc_conditionContext ctx) { add("condition", ctx); }
        @Override public void enterProc_handler(HanaParser.Proc_handlerContext ctx) {
            add("handler for", ctx.proc_condition_value_list());
        }
        @Override public void enterProc_for(HanaParser.Proc_forContext ctx) {
            events.add("for: " + text(ctx.variable_name()) + " AS " + text(ctx.cursor_name()));
        }
        /**
         * While and if record their condition only, e.g. ":lv_count > 0"; statements in the body
         * get their own callbacks.
         */
        @Override public void enterProc_while(HanaParser.Proc_whileContext ctx) { add("while", ctx.condition_()); }
        @Override public void enterProc_if(HanaParser.Proc_ifContext ctx) { add("if", ctx.condition_()); }
        @Override public void enterProc_signal(HanaParser.Proc_signalContext ctx) { add("signal", ctx); }
        @Override public void enterProc_single_assign(HanaParser.Proc_single_assignContext ctx) { add("assign", ctx); }
        @Override public void enterProc_assign(HanaParser.Proc_assignContext ctx) {
            // Only the table-variable form of assignment is recorded here. Without the null check,
            // text() would be handed null for the other forms.
            if (ctx.table_var_name() != null) add("table assign", ctx.table_var_name());
        }
        /**
         * Follows the return's select down to its basic query elements, so the event holds the
         * query itself with its line breaks and indentation intact, as the function test expects.
         */
        @Override public void enterReturn_statement(HanaParser.Return_statementContext ctx) { add("return", ctx.select_statement().subquery().subquery_basic_elements()); }
        /**
         * Fires for every table reference, so one statement can yield several "from" events, and
         * the procedure test sees the cursor's reference first.
         */
        @Override public void enterTable_ref_aux(HanaParser.Table_ref_auxContext ctx) { add("from", ctx); }
        @Override public void enterOuter_join_type(HanaParser.Outer_join_typeContext ctx) { add("outer join", ctx); }
        @Override public void enterInsert_into_clause(HanaParser.Insert_into_clauseContext ctx) { add("insert into", ctx.general_table_ref()); }
        @Override public void enterUpdate_statement(HanaParser.Update_statementContext ctx) { add("update", ctx.general_table_ref()); }
        @Override public void enterDelete_statement(HanaParser.Delete_statementContext ctx) { add("delete from", ctx.general_table_ref()); }
        @Override public void enterMerge_statement(HanaParser.Merge_statementContext ctx) { add("merge into", ctx.tableview_name()); }
        @Override public void enterSet_schema(HanaParser.Set_schemaContext ctx) { add("set schema", ctx.schema_name()); }
        /**
         * Only the first table name is recorded. The WITH clause and LOCK TABLE below also take
         * element 0 and record only the first.
         */
        @Override public void enterCreate_stmt(HanaParser.Create_stmtContext ctx) { add("create table", ctx.table_name(0)); }
        @Override public void enterColumn_elem(HanaParser.Column_elemContext ctx) { add("column", ctx); }
        @Override public void enterCreate_sequence(HanaParser.Create_sequenceContext ctx) { add("sequence", ctx.sequence_name()); }
        @Override public void enterSubquery_factoring_clause(HanaParser.Subquery_factoring_clauseContext ctx) { add("with", ctx.factoring_element(0).query_name()); }
        @Override public void enterWithin_or_over_part(HanaParser.Within_or_over_partContext ctx) { add("over", ctx); }
        @Override public void enterRollup_cube_clause(HanaParser.Rollup_cube_clauseContext ctx) { add("group by", ctx); }
        @Override public void enterHaving_clause(HanaParser.Having_clauseContext ctx) { add("having", ctx.condition()); }
        @Override public void enterLock_table_statement(HanaParser.Lock_table_statementContext ctx) { add("lock", ctx.lock_table_element(0)); }
        @Override public void enterTruncate_stmt(HanaParser.Truncate_stmtContext ctx) { add("truncate", ctx.table_name()); }
        @Override public void enterCommit_statement(HanaParser.Commit_statementContext ctx) { add("commit", ctx); }
    }

    /** The source text of a context, white space and all. */
    static String text(ParserRuleContext ctx) {
        // Reads the character stream from the first character of the start token to the last
        // character of the stop token, so spaces, line breaks and comments between tokens survive.
        // getText() on the context would join token texts without them. The context must have
        // matched at least one token, so that stop is set.
        return ctx.start.getInputStream().getText(Interval.of(ctx.start.getStartIndex(), ctx.stop.getStopIndex()));
    }

    static HanaParser parser(String source, Errors errors) {
        HanaLexer lexer = new HanaLexer(CharStreams.fromString(source));
        // Dropping the default console listener keeps errors off standard error and makes Errors
        // the only collector. Lexer and parser share it, so bad characters and bad syntax land in
        // one list.
        lexer.removeErrorListeners();
        lexer.addErrorListener(errors);
        HanaParser parser = new HanaParser(new CommonTokenStream(lexer));
        parser.removeErrorListeners();
        parser.addErrorListener(errors);
        return parser;
    }

    /** Parses a resource from the given start rule, asserts it has no syntax error and walks it. */
    static List<String> walk(String resource, Function<HanaParser, ParserRuleContext> start) throws IOException {
        String source;
        // The leading slash makes the name absolute on the class path, so resources are found at
        // its root rather than beside this package.
        try (InputStream in = HanaParserTest.class.getResourceAsStream("/" + resource)) {
            source = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Errors errors = new Errors();
        ParserRuleContext tree = start.apply(parser(source, errors));
        // The resource name is the failure message, so a broken fixture is reported together with
        // its error list.
        assertEquals(List.of(), errors.seen, resource);
        Recorder recorder = new Recorder();
        // Walking happens only after the error check, so no test inspects events from a tree built
        // by error recovery.
        ParseTreeWalker.DEFAULT.walk(recorder, tree);
        return recorder.events;
    }

    /**
     * Checks membership only, not order, duplicates or extra events; order-sensitive facts need
     * assertions of their own.
     */
    static void assertRecorded(List<String> events, String... expected) {
        for (String e : expected) {
            assertTrue(events.contains(e), () -> "missing <" + e + "> in " + events);
        }
    }

    @Test
    void procedureWithDeclarationsCursorHandlerLoopsSignalAndDml() throws IOException {
        List<String> events = walk("procedure.sql", HanaParser::compilation_unit);
        // The procedure name must be the very first event, since proc_name is entered before any
        // parameter or body rule.
        assertEquals("procedure: \"SALES\".\"sales.orders::process_orders\"", events.get(0));
        assertRecorded(events,
                "parameter: iv_customer INTEGER",
                "parameter: it_items TABLE (item_id INT, qty INT)",
                "parameter: ev_total DECIMAL(15, 2)",
                "variable: lv_count", "variable: lc_limit", "variable: la_ids",
                "table variable: lt_open",
                "cursor: c_orders (p_customer INT)",
                "condition: too_many CONDITION FOR SQL_ERROR_CODE 10001",
                "handler for: SQLEXCEPTION",
                "insert into: error_log",
                "for: r AS c_orders",
                "assign: ev_total := :ev_total + r.amount",
                "if: :lv_count > :lc_limit",
                "signal: SIGNAL too_many SET MESSAGE_TEXT = 'too many orders: ' || :lv_count",
                "while: :lv_count > 0",
                "assign: la_ids[:lv_count] := :lv_count",
                "table assign: lt_open",
                "from: orders AS o", "from: :it_items AS i", "from: \"SALES\".\"PRICES\" p",
                "outer join: LEFT OUTER",
                "update: orders", "delete from: staging", "merge into: order_totals");
        // the cursor's query reads orders before anything else is read
        assertEquals("from: orders", events.stream().filter(e -> e.startsWith("from:")).findFirst().orElseThrow());
    }

    @Test
    void functionReturningATable() throws IOException {
        List<String> events = walk("function.sql", HanaParser::compilation_unit);
        // An exact list, so order and count matter. The return type comes before its columns
        // because the table type is entered before its column elements, and the return query comes
        // before its FROM.
        assertEquals(List.of(
                "function: \"SALES\".\"sales.orders::open_orders\"",
                "parameter: iv_customer integer",
                "parameter: iv_since date",
                "returns: table (order_id integer, amount decimal(15, 2), created date)",
                "column: order_id integer",
                "column: amount decimal(15, 2)",
                "column: created date",
                "return: select order_id, amount, created\n"
                        + "             from orders\n"
                        + "            where customer_id = :iv_customer and created >= :iv_since",
                "from: orders"), events);
    }

    @Test
    void scriptOfPlainSqlStatements() throws IOException {
        List<String> events = walk("script.sql", HanaParser::sql_script);
        // Each statement's events appear in source order, e.g. the WITH query name, its inner
        // "from: orders", then the window clause, all before the outer FROM references.
        assertEquals(List.of(
                "set schema: \"SALES\"",
                "create table: orders",
                "column: order_id INTEGER PRIMARY KEY",
                "column: customer_id INTEGER NOT NULL",
                "column: amount DECIMAL(15, 2)",
                "sequence: order_seq",
                "insert into: orders",
                "with: big",
                "from: orders",
                "over: OVER (ORDER BY b.total DESC)",
                "from: big b",
                "from: customers c",
                "from: sales",
                "group by: ROLLUP (region, product)",
                "having: SUM(amount) > 0",
                "update: orders",
                "from: customers",
                "delete from: orders",
                "lock: orders",
                "truncate: staging",
                "commit: COMMIT"), events);
    }

    @Test
    void malformedInputReportsLineAndColumn() {
        Errors errors = new Errors();
        // Column 10 is the ';' in "  x := 1 +;". Two spaces, x, space, ':', '=', space, '1', space
        // and '+' fill positions 0 to 9, so the error lands on the token where an operand was
        // expected.
        parser("CREATE PROCEDURE p AS\nBEGIN\n  x := 1 +;\nEND;\n", errors).compilation_unit();
        // Exactly one error: recovery must not cascade into further reports for END or the rest of
        // the input.
        assertEquals(1, errors.seen.size(), errors.seen::toString);
        assertTrue(errors.seen.get(0).startsWith("3:10 "), errors.seen::toString);
    }
}
