/*
 * Callbacks a tree walker fires around schema definition and schema-name property nodes.
 */
package com.jalvivik.kronos.parser.hdbschema.core;

import org.antlr.v4.runtime.tree.ParseTreeListener;

public interface HDBSchemaListener extends ParseTreeListener {

	void enterHdbSchemaDefinition(HDBSchemaParser.HdbSchemaDefinitionContext ctx);

	/**
	 * Exit fires after the node's children are walked, and enter fires before them.
	 */
	void exitHdbSchemaDefinition(HDBSchemaParser.HdbSchemaDefinitionContext ctx);

	void enterSchemaNameProp(HDBSchemaParser.SchemaNamePropContext ctx);

	void exitSchemaNameProp(HDBSchemaParser.SchemaNamePropContext ctx);
}
