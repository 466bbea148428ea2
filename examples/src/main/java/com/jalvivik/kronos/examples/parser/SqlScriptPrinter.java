/*
 * Listens to a walk of a parsed SQLScript compilation unit and prints one line for each construct
 * the walker enters. It prints the routine's name, then indented lines for parameters, variables,
 * table variables and cursors, and for tables that are read, inserted into, updated, deleted from
 * or merged into. The walk is depth-first, so the lines follow the order of the source. Each line
 * quotes source text through text.
 */
package com.jalvivik.kronos.examples.parser;

import com.jalvivik.kronos.parser.hana.core.HanaBaseListener;
import com.jalvivik.kronos.parser.hana.core.HanaParser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.Interval;

/**
 * Prints what a SQLScript file declares and touches: the procedure or function with its
 * parameters, the declared variables and cursors, and the tables its statements read and write.
 */
public class SqlScriptPrinter extends HanaBaseListener {

	@Override
	public void enterCreate_procedure_body(HanaParser.Create_procedure_bodyContext ctx) {
		System.out.println("procedure " + text(ctx.proc_name()));
	}

	@Override
	public void enterCreate_func_body(HanaParser.Create_func_bodyContext ctx) {
		System.out.println("function " + text(ctx.function_name()));
	}

	@Override
	public void enterParameter(HanaParser.ParameterContext ctx) {
		// A parameter with neither OUT nor INOUT is printed as IN, so a parameter written with no
		// direction shows IN.
		String direction = ctx.OUT() != null ? "OUT" : ctx.INOUT() != null ? "INOUT" : "IN";
		System.out.println("  parameter " + direction + " " + text(ctx.param_name()) + " " + text(ctx.param_type()));
	}

	@Override
	public void enterProc_variable(HanaParser.Proc_variableContext ctx) {
		// Uses the scalar type when the rule has one, and the array type otherwise.
		String type = ctx.sql_type() != null ? text(ctx.sql_type()) : text(ctx.array_datatype());
		System.out.println("  variable " + text(ctx.variable_name_list()) + " " + type);
	}

	@Override
	public void enterProc_table_variable(HanaParser.Proc_table_variableContext ctx) {
		System.out.println("  table variable " + text(ctx.variable_name_list()));
	}

	@Override
	public void enterProc_cursor(HanaParser.Proc_cursorContext ctx) {
		System.out.println("  cursor " + text(ctx.cursor_name()));
	}

	@Override
	public void enterTable_ref_aux(HanaParser.Table_ref_auxContext ctx) {
		HanaParser.Dml_table_expression_clauseContext table = ctx.dml_table_expression_clause();
		// Other forms of dml_table_expression_clause print nothing, and so does a table_ref_aux
		// that has none.
		if (table != null && (table.tableview_name() != null || table.bind_variable() != null)) {
			System.out.println("  reads " + text(table));
		}
	}

	@Override
	public void enterInsert_into_clause(HanaParser.Insert_into_clauseContext ctx) {
		System.out.println("  inserts into " + text(ctx.general_table_ref().dml_table_expression_clause()));
	}

	@Override
	public void enterUpdate_statement(HanaParser.Update_statementContext ctx) {
		System.out.println("  updates " + text(ctx.general_table_ref().dml_table_expression_clause()));
	}

	@Override
	public void enterDelete_statement(HanaParser.Delete_statementContext ctx) {
		System.out.println("  deletes from " + text(ctx.general_table_ref().dml_table_expression_clause()));
	}

	@Override
	public void enterMerge_statement(HanaParser.Merge_statementContext ctx) {
		System.out.println("  merges into " + text(ctx.tableview_name()));
	}

	/** The source text of a rule, with its whitespace. */
	private static String text(ParserRuleContext ctx) {
		// Cuts the span from the first token's start to the last token's stop out of the char
		// stream. Whitespace and comments between the tokens therefore stay in the text, whereas
		// ctx.getText() would drop them.
		return ctx.start.getInputStream().getText(Interval.of(ctx.start.getStartIndex(), ctx.stop.getStopIndex()));
	}
}
