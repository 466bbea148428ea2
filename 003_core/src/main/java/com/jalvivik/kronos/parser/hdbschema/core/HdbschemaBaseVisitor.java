package com.jalvivik.kronos.parser.hdbschema.core;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class defines a complete generic visitor for a parse tree produced by
 * {@link HdbschemaParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class HdbschemaBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements HdbschemaVisitor<T> {
	/**
	 * {@inheritDoc}
	 *
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override
	public T visitHdbschemaDefinition(HdbschemaParser.HdbschemaDefinitionContext ctx) { return visitChildren(ctx); }
	/**
	 * {@inheritDoc}
	 *
	 * <p>The default implementation returns the result of calling
	 * {@link #visitChildren} on {@code ctx}.</p>
	 */
	@Override
	public T visitSchemaNameProp(HdbschemaParser.SchemaNamePropContext ctx) { return visitChildren(ctx); }
}
