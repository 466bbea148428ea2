package com.jalvivik.kronos.examples.parser;

import com.jalvivik.kronos.parser.hana.core.HanaLexer;
import com.jalvivik.kronos.parser.hana.core.HanaParser;
import com.jalvivik.kronos.parser.hdbschema.core.HdbschemaLexer;
import com.jalvivik.kronos.parser.hdbschema.core.HdbschemaParser;
import java.io.IOException;
import java.nio.file.Path;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

/**
 * Parses the file given as argument and prints what the parser saw: a .hdbschema file with the
 * .hdbschema parser, any other file (.hdbprocedure, .hdbfunction, .sql) with the SQLScript parser.
 * Syntax errors are printed with their line and column, and the exit status is then 1.
 */
public final class ParserExample {

	private ParserExample() {}

	public static void main(String[] args) {
		// Status 2 marks a usage or read error, apart from 1 for syntax errors.
		if (args.length != 1) {
			System.err.println("usage: ParserExample FILE (.hdbschema, .hdbprocedure, .hdbfunction or .sql)");
			System.exit(2);
		}
		Path file = Path.of(args[0]);
		CharStream input;
		try {
			input = CharStreams.fromPath(file);
		} catch (IOException e) {
			System.err.println("cannot read " + file + ": " + e);
			System.exit(2);
			// Never reached, as exit does not return, but the compiler needs it to treat input as
			// assigned below.
			return;
		}
		SyntaxErrors errors = new SyntaxErrors();
		// The parser is chosen by suffix alone, case included, so "X.HDBSCHEMA" goes to the
		// SQLScript parser.
		if (file.toString().endsWith(".hdbschema")) {
			parseHdbschema(input, errors);
		} else {
			parseSqlScript(input, errors);
		}
		// Holds the errors of both lexer and parser, since both report only to this listener.
		if (!errors.errors().isEmpty()) {
			errors.errors().forEach(error -> System.err.println(file + ": " + error));
			System.exit(1);
		}
	}

	/** Parses a .hdbschema file and, if it has no syntax error, prints its schema name. */
	private static void parseHdbschema(CharStream input, SyntaxErrors errors) {
		HdbschemaParser parser = errors.attach(
				new HdbschemaParser(new CommonTokenStream(errors.attach(new HdbschemaLexer(input)))));
		HdbschemaParser.HdbschemaDefinitionContext tree = parser.hdbschemaDefinition();
		// Prints only when there were no errors, since a tree built by error recovery can lack
		// tokens the printer reads.
		if (errors.errors().isEmpty()) {
			new SchemaNamePrinter().visit(tree);
		}
	}

	/** Parses a SQLScript file from compilation_unit and walks it with a listener that prints it. */
	private static void parseSqlScript(CharStream input, SyntaxErrors errors) {
		HanaParser parser = errors.attach(new HanaParser(new CommonTokenStream(errors.attach(new HanaLexer(input)))));
		HanaParser.Compilation_unitContext tree = parser.compilation_unit();
		if (errors.errors().isEmpty()) {
			ParseTreeWalker.DEFAULT.walk(new SqlScriptPrinter(), tree);
		}
	}
}
