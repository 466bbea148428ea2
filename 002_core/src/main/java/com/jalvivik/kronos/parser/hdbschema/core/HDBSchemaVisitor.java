/*
 * One visit method per grammar rule, each returning a result type T the caller chooses.
 */
package com.jalvivik.kronos.parser.hdbschema.core;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public interface HDBSchemaVisitor<T> extends ParseTreeVisitor<T> {

	T visitHdbSchemaDefinition(HDBSchemaParser.HdbSchemaDefinitionContext ctx);

	T visitSchemaNameProp(HDBSchemaParser.SchemaNamePropContext ctx);
}
