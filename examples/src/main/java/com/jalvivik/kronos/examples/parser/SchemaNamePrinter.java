/*
 * Visits a parsed .hdbschema tree and prints the string of each schema name property, with the
 * line it starts on.
 */
package com.jalvivik.kronos.examples.parser;

import com.jalvivik.kronos.parser.hdbschema.core.HdbschemaBaseVisitor;
import com.jalvivik.kronos.parser.hdbschema.core.HdbschemaParser;

/** Prints the schema name a .hdbschema file gives. */
public class SchemaNamePrinter extends HdbschemaBaseVisitor<Void> {

	@Override
	public Void visitSchemaNameProp(HdbschemaParser.SchemaNamePropContext ctx) {
		String quoted = ctx.STRING().getText();
		// Drops the first and last character of the token text, so the token "SALES" prints as
		// SALES.
		System.out.println("schema name: " + quoted.substring(1, quoted.length() - 1)
				+ " (line " + ctx.getStart().getLine() + ")");
		return null;
	}
}
