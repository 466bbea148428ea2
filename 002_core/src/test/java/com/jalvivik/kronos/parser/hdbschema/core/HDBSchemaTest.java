/*
 * Parses design-time schema definitions with the generated HDBSchema lexer and parser. It checks
 * that both a visitor and a listener can read the schema name, and that malformed input reports
 * errors. parse() sends lexer and parser errors to the errors list of the test instance. JUnit
 * creates that instance anew for each test method by default, so each test starts with an empty
 * list.
 */
package com.jalvivik.kronos.parser.hdbschema.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class HDBSchemaTest {

	private final List<String> errors = new ArrayList<>();

	private HDBSchemaParser.HdbSchemaDefinitionContext parse(String text) {
		// Replaces the default console listeners on both lexer and parser, so every syntax error
		// lands in errors as "line:column message" and none goes to standard error.
		BaseErrorListener collect = new BaseErrorListener() {
			@Override
			public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
					int charPositionInLine, String msg, RecognitionException e) {
				errors.add(line + ":" + charPositionInLine + " " + msg);
			}
		};
		HDBSchemaLexer lexer = new HDBSchemaLexer(CharStreams.fromString(text));
		lexer.removeErrorListeners();
		lexer.addErrorListener(collect);
		HDBSchemaParser parser = new HDBSchemaParser(new CommonTokenStream(lexer));
		parser.removeErrorListeners();
		parser.addErrorListener(collect);
		return parser.hdbSchemaDefinition();
	}

	private static String unquote(HDBSchemaParser.SchemaNamePropContext ctx) {
		String quoted = ctx.STRING().getText();
		// The STRING token text keeps its double quotes, so dropping the first and last character
		// turns "MY_SCHEMA" in quotes into MY_SCHEMA.
		return quoted.substring(1, quoted.length() - 1);
	}

	@Test
	void visitorGetsSchemaNameAcrossCommentsAndWhitespace() {
		// Line comments, block comments and // comments, plus tabs and line breaks around the
		// tokens, must all be skipped by the lexer for this input to parse without errors.
		String text = "-- schema of the app\n/* design-time\n   object */ schema_name\t=\n"
				+ "  \"MY_SCHEMA\" // trailing\n;\n";
		// The visitor returns the name directly from the one property context, whereas the
		// listener test below has to collect it into a list from its exit callback.
		String name = parse(text).schemaNameProp().accept(new HDBSchemaBaseVisitor<String>() {
			@Override
			public String visitSchemaNameProp(HDBSchemaParser.SchemaNamePropContext ctx) {
				return unquote(ctx);
			}
		});
		assertTrue(errors.isEmpty(), errors::toString);
		assertEquals("MY_SCHEMA", name);
	}

	@Test
	void listenerGetsSchemaName() {
		List<String> names = new ArrayList<>();
		ParseTreeWalker.DEFAULT.walk(new HDBSchemaBaseListener() {
			@Override
			public void exitSchemaNameProp(HDBSchemaParser.SchemaNamePropContext ctx) {
				names.add(unquote(ctx));
			}
		}, parse("schema_name = \"MY_SCHEMA\";"));
		assertTrue(errors.isEmpty(), errors::toString);
		assertEquals(List.of("MY_SCHEMA"), names);
	}

	@ParameterizedTest
	@ValueSource(strings = { "schema_name = \"MY_SCHEMA\"", "schema_name = ;", "schema_label = \"MY_SCHEMA\";" })
	void malformedFileReportsSyntaxError(String text) {
		parse(text);
		assertFalse(errors.isEmpty(), text);
	}
}
