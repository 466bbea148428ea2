package com.jalvivik.kronos.parser.hdbschema.core;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link HdbschemaParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface HdbschemaVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link HdbschemaParser#hdbschemaDefinition}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHdbschemaDefinition(HdbschemaParser.HdbschemaDefinitionContext ctx);
	/**
	 * Visit a parse tree produced by {@link HdbschemaParser#schemaNameProp}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSchemaNameProp(HdbschemaParser.SchemaNamePropContext ctx);
}
