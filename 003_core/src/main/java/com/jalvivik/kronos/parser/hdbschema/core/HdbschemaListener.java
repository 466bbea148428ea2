package com.jalvivik.kronos.parser.hdbschema.core;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link HdbschemaParser}.
 */
public interface HdbschemaListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link HdbschemaParser#hdbschemaDefinition}.
	 * @param ctx the parse tree
	 */
	void enterHdbschemaDefinition(HdbschemaParser.HdbschemaDefinitionContext ctx);
	/**
	 * Exit a parse tree produced by {@link HdbschemaParser#hdbschemaDefinition}.
	 * @param ctx the parse tree
	 */
	void exitHdbschemaDefinition(HdbschemaParser.HdbschemaDefinitionContext ctx);
	/**
	 * Enter a parse tree produced by {@link HdbschemaParser#schemaNameProp}.
	 * @param ctx the parse tree
	 */
	void enterSchemaNameProp(HdbschemaParser.SchemaNamePropContext ctx);
	/**
	 * Exit a parse tree produced by {@link HdbschemaParser#schemaNameProp}.
	 * @param ctx the parse tree
	 */
	void exitSchemaNameProp(HdbschemaParser.SchemaNamePropContext ctx);
}
