// A .hdbschema design-time file: it names one database schema, e.g. schema_name = "MY_SCHEMA";
grammar HDBSchema;

hdbSchemaDefinition
    : schemaNameProp EOF
    ;

schemaNameProp
    : SCHEMA_NAME EQUALS STRING SEMI
    ;

SCHEMA_NAME : 'schema_name' ;
EQUALS      : '=' ;
SEMI        : ';' ;
STRING      : '"' ~["\r\n]* '"' ;

// Any other word lexes as a token, so an unknown property is a syntax error of the parser.
IDENTIFIER  : [a-zA-Z_] [a-zA-Z_0-9]* ;

LINE_COMMENT  : ('--' | '//') ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
WS            : [ \t\r\n\f]+ -> skip ;
