/*
 * Default visitor for the schema grammar, so subclasses override only the rules they need.
 */
package com.jalvivik.kronos.parser.hdbschema.core;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

public class HDBSchemaBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements HDBSchemaVisitor<T> {

	/**
	 * visitChildren returns the last child's result unless aggregateResult is overridden.
	 */
	@Override public T visitHdbSchemaDefinition(HDBSchemaParser.HdbSchemaDefinitionContext ctx) { return visitChildren(ctx); }

	@Override public T visitSchemaNameProp(HDBSchemaParser.SchemaNamePropContext ctx) { return visitChildren(ctx); }
}
