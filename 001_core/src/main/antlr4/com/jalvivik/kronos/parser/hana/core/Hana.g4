/*
 * SAP HANA SQLScript: procedures, functions and the SQL they embed.
 *
 * Parser rules are exactly the ones the committed HanaBaseListener names. Two expression families
 * live side by side in disjoint contexts:
 *   - the SQLScript statements (assignments, IF/WHILE/FOR, CALL arguments, defaults, SIGNAL texts)
 *     use condition_ / predicate / expression_;
 *   - the SQL statements (SELECT, INSERT, UPDATE, DELETE, MERGE, ...) and the PL/SQL-style type
 *     bodies use condition / expression and its precedence levels (logical_and_expression down to
 *     atom).
 * Keywords are case-insensitive; those that are not reserved are also identifiers (regular_id).
 */
grammar Hana;

options { caseInsensitive = true; }

// Digit fragments of the number literals (the lexer proper is at the end of the file).
fragment DIGITS   : [0-9]+ ;
fragment EXPONENT : 'E' [+-]? DIGITS ;

// ------------------------------------------------------------------------------------------------
// Entry points
// ------------------------------------------------------------------------------------------------

swallow_to_semi
    : ~SEMI+
    ;

compilation_unit
    : (unit_statement | SEMI)* EOF
    ;

sql_script
    : (unit_statement | sql_plus_command | SEMI)* EOF
    ;

unit_statement
    : create_procedure_body
    | create_func_body
    | drop_procedure
    | set_schema
    | create_stmt
    | create_sequence
    | type_definition
    | type_body
    | ALTER TYPE type_name
        ( alter_attribute_definition
        | alter_collection_clauses
        | modifier_clause
        | (ADD | DROP) element_spec
        | COMPILE DEBUG? (SPECIFICATION | BODY)? compiler_parameters_clause* (REUSE SETTINGS)?
        ) dependent_handling_clause?
    | truncate_stmt
    | proc_call
    | DO proc_block
    | block
    | sql_statement
    ;

// ------------------------------------------------------------------------------------------------
// SQLScript: procedures and functions
// ------------------------------------------------------------------------------------------------

set_schema
    : SET SCHEMA schema_name
    ;

drop_procedure
    : DROP PROCEDURE proc_name (CASCADE | RESTRICT)?
    ;

// A design-time .hdbprocedure or .hdbfunction file holds the same definition without CREATE.
create_procedure_body
    : (CREATE (OR REPLACE)?)? PROCEDURE proc_name parameter_clause?
      ( lang
      | security_mode
      | default_schema_name
      | READS SQL DATA (WITH RESULT VIEW view_name)?
      | DETERMINISTIC
      )*
      AS procedure_body
    ;

create_func_body
    : (CREATE (OR REPLACE)?)? FUNCTION function_name parameter_clause? RETURNS return_type
      ( lang
      | security_mode
      | default_schema_name
      | READS SQL DATA
      | DETERMINISTIC
      )*
      AS func_body
    ;

param_name
    : id_expression
    ;

return_type
    : return_table_type
    | param_name sql_type (',' param_name sql_type)*
    ;

return_table_type
    : table_type
    | table_name
    ;

param_type
    : table_type
    | array_datatype
    | sql_type
    ;

sql_type
    : data_type
    | type_name
    ;

table_type
    : TABLE table_type_definition
    ;

table_type_definition
    : '(' column_list_definition (',' PRIMARY KEY '(' column_name_list ')')? ')'
    ;

column_list_definition
    : column_elem (',' column_elem)*
    ;

column_elem
    : column_name data_type (NOT? NULL | DEFAULT expression_ | PRIMARY KEY | UNIQUE)*
    ;

column_name
    : id_expression
    ;

data_type
    : ( TINYINT | SMALLINT | INTEGER | INT | BIGINT | SMALLDECIMAL | DECIMAL | DEC | REAL | DOUBLE
      | FLOAT | VARCHAR | NVARCHAR | CHAR | NCHAR | ALPHANUM | SHORTTEXT | VARBINARY | BINARY
      | BLOB | CLOB | NCLOB | TEXT | BINTEXT | DATE | TIME | SECONDDATE | TIMESTAMP | BOOLEAN
      | ST_GEOMETRY | ST_POINT
      ) precision_part?
    ;

parameter
    : (IN | OUT | INOUT)? param_name param_type (DEFAULT expression_)?
    ;

parameter_clause
    : '(' (parameter (',' parameter)*)? ')'
    ;

lang
    : LANGUAGE id_expression
    ;

security_mode
    : SQL SECURITY (INVOKER | DEFINER)
    ;

default_schema_name
    : DEFAULT SCHEMA schema_name
    ;

view_name
    : (schema_name '.')? id_expression
    ;

// Declarations at the head of a block: variables, constants, arrays, table variables, cursors,
// conditions; then the handlers.

proc_decl_list
    : proc_decl+
    ;

proc_decl
    : DECLARE (proc_variable | proc_table_variable | proc_cursor | proc_condition) SEMI
    ;

proc_decl_op
    : DEFAULT
    | ':='
    | '='
    ;

proc_variable
    : variable_name_list CONSTANT? (array_datatype | sql_type) (NOT NULL)? proc_default?
    ;

proc_table_variable
    : variable_name_list (table_type | LIKE (table_name | bind_variable)) proc_default?
    ;

variable_name_list
    : variable_name (',' variable_name)*
    ;

array_datatype
    : data_type ARRAY
    ;

array_constructor
    : ARRAY '(' expression__list? ')'
    ;

proc_default
    : proc_decl_op expression_
    ;

proc_cursor
    : CURSOR cursor_name ('(' proc_cursor_param_list ')')? FOR select_statement
    ;

proc_cursor_param_list
    : proc_cursor_param (',' proc_cursor_param)*
    ;

variable_name
    : id_expression
    ;

cursor_name
    : id_expression
    ;

proc_cursor_param
    : param_name sql_type
    ;

proc_condition
    : signal_name CONDITION (FOR sql_error_code)?
    ;

sql_error_code
    : SQL_ERROR_CODE numeric
    ;

proc_handler_list
    : proc_handler+
    ;

proc_handler
    : DECLARE (EXIT | CONTINUE) HANDLER FOR proc_condition_value_list proc_stmt
    ;

proc_condition_value_list
    : proc_condition_value (',' proc_condition_value)*
    ;

proc_condition_value
    : SQLEXCEPTION
    | SQLWARNING
    | proc_condition_value_
    ;

// Statements. A DECLARE or a handler after the first statement of a block is a declare_statement
// or an exception_statement; at the head of the block it belongs to proc_decl_list or
// proc_handler_list, so no input has two parses.

proc_stmt_list
    : proc_stmt (proc_stmt | declare_statement | exception_statement)*
    ;

// A function body: the same statements (RETURN included), with no handler after the first one.
func_stmt_list
    : proc_stmt (proc_stmt | declare_statement)*
    ;

proc_stmt
    : ( proc_block
      | proc_assign
      | proc_if
      | proc_while
      | proc_for
      | proc_break
      | continue_statement
      | proc_signal
      | proc_resignal
      | proc_commit
      | proc_rollback
      | proc_call
      | proc_sql
      | return_statement
      | execute_immediate
      | cursor_manipulation_statements
      ) SEMI
    ;

proc_sql
    : select_statement
    | insert_stmt
    | update_stmt
    | delete_stmt
    | merge_statement
    | truncate_stmt
    | create_stmt
    | lock_table_statement
    ;

update_stmt
    : update_statement
    ;

insert_stmt
    : insert_statement
    ;

delete_stmt
    : delete_statement
    ;

truncate_stmt
    : TRUNCATE TABLE table_name
    ;

create_stmt
    : CREATE (OR REPLACE)? TYPE type_name AS table_type
    | CREATE (COLUMN | ROW | (GLOBAL | LOCAL) TEMPORARY (COLUMN | ROW)?)? TABLE table_name
        ( table_type_definition
        | LIKE table_name (WITH NO? DATA)?
        | AS '(' select_statement ')' (WITH NO? DATA)?
        )
    | CREATE (OR REPLACE)? VIEW view_name ('(' column_name_list ')')? AS select_statement
    | CREATE (OR REPLACE)? TRIGGER trigger_name (BEFORE | AFTER | INSTEAD OF)
        (INSERT | UPDATE | DELETE) (OR (INSERT | UPDATE | DELETE))* ON tableview_name
        (REFERENCING (NEW | OLD) (ROW | TABLE)? AS? id_expression (',' (NEW | OLD) (ROW | TABLE)? AS? id_expression)*)?
        for_each_row? trigger_block
    ;

proc_while
    : WHILE condition_ DO proc_stmt_list? END WHILE
    ;

proc_for
    : FOR variable_name IN REVERSE? expression_ '..' expression_ DO proc_stmt_list? END FOR
    | FOR variable_name AS cursor_name ('(' expression__list ')')? DO proc_stmt_list? END FOR
    ;

proc_rollback
    : ROLLBACK WORK?
    ;

proc_commit
    : COMMIT WORK?
    ;

proc_break
    : BREAK
    ;

proc_signal
    : SIGNAL signal_value set_signal_info?
    ;

proc_resignal
    : RESIGNAL signal_value? set_signal_info?
    ;

signal_value
    : signal_name
    | sql_error_code
    ;

signal_name
    : id_expression
    ;

set_signal_info
    : SET MESSAGE_TEXT '=' message_string
    ;

message_string
    : expression_
    ;

proc_if
    : IF condition_ THEN proc_stmt_list? proc_elseif_list? proc_else? END IF
    ;

proc_elseif_list
    : (ELSEIF condition_ THEN proc_stmt_list?)+
    ;

proc_else
    : ELSE proc_stmt_list?
    ;

proc_block
    : BEGIN proc_block_option? proc_decl_list? proc_handler_list? proc_stmt_list? END
    ;

proc_block_option
    : (SEQUENTIAL | PARALLEL) EXECUTION
    | AUTONOMOUS TRANSACTION
    ;

// var := expr, var = expr, arr[i] := expr; tab = SELECT ..., tab = UNNEST(...)
proc_assign
    : proc_single_assign
    | table_var_name '=' (select_statement | unnest_function)
    ;

proc_single_assign
    : variable_name ('[' expression_ ']')? (':=' | '=') expression_
    ;

unnest_function
    : UNNEST '(' bind_variable (',' bind_variable)* ')' (WITH ORDINALITY)? as_col_names?
    ;

table_name
    : (schema_name '.')? id_expression
    ;

as_col_names
    : AS table_name? '(' column_name_list ')'
    ;

column_name_list
    : column_name (',' column_name)*
    ;

proc_call
    : CALL proc_name '(' param_list? ')' (WITH OVERVIEW)?
    ;

param_list
    : proc_param (',' proc_param)*
    ;

proc_param
    : named_param
    | expression_
    ;

named_param
    : parameter_name '=>' expression_
    ;

procedure_body
    : proc_block
    ;

// A procedure declared inside a PL/SQL declare section.
procedure_body_
    : PROCEDURE proc_name ('(' parameter_spec (',' parameter_spec)* ')')? invoker_rights_clause?
      (IS | AS) (declare_spec* body | call_spec | EXTERNAL) SEMI
    ;

func_body
    : BEGIN proc_decl_list? proc_handler_list? func_stmt_list? END
    ;

parameter_name
    : id_expression
    ;

for_each_row
    : FOR EACH (ROW | STATEMENT)
    ;

// ------------------------------------------------------------------------------------------------
// Object types: CREATE TYPE ... AS OBJECT / TABLE OF / VARRAY, ALTER TYPE, CREATE TYPE BODY
// ------------------------------------------------------------------------------------------------

alter_attribute_definition
    : (ADD | MODIFY | DROP) ATTRIBUTE (attribute_definition | '(' attribute_definition (',' attribute_definition)* ')')
    ;

attribute_definition
    : attribute_name type_spec?
    ;

alter_collection_clauses
    : MODIFY (LIMIT expression | ELEMENT TYPE type_spec)
    ;

dependent_handling_clause
    : INVALIDATE
    | CASCADE (CONVERT TO SUBSTITUTABLE | NOT? INCLUDING TABLE DATA)? dependent_exceptions_part?
    ;

dependent_exceptions_part
    : FORCE? EXCEPTIONS INTO tableview_name
    ;

type_definition
    : CREATE (OR REPLACE)? TYPE type_name (OID quoted_string)? object_type_def?
    ;

object_type_def
    : invoker_rights_clause? (object_as_part | object_under_part) sqlj_object_type?
      ('(' object_member_spec (',' object_member_spec)* ')')? modifier_clause*
    ;

object_as_part
    : (IS | AS) (OBJECT | varray_type_def | nested_table_type_def)
    ;

object_under_part
    : UNDER type_spec
    ;

nested_table_type_def
    : TABLE OF type_spec (NOT NULL)?
    ;

sqlj_object_type
    : EXTERNAL NAME expression LANGUAGE JAVA USING (SQLDATA | CUSTOMDATUM | ORADATA)
    ;

type_body
    : CREATE (OR REPLACE)? TYPE BODY type_name (IS | AS) type_body_elements+ END
    ;

type_body_elements
    : map_order_func_declaration
    | subprog_decl_in_type
    ;

map_order_func_declaration
    : (MAP | ORDER) MEMBER func_decl_in_type
    ;

subprog_decl_in_type
    : (MEMBER | STATIC) (proc_decl_in_type | func_decl_in_type)
    | constructor_declaration
    ;

proc_decl_in_type
    : PROCEDURE proc_name '(' type_elements_parameter (',' type_elements_parameter)* ')'
      (IS | AS) (call_spec | declare_spec* body SEMI)
    ;

func_decl_in_type
    : FUNCTION function_name ('(' type_elements_parameter (',' type_elements_parameter)* ')')?
      RETURN type_spec (IS | AS) (call_spec | declare_spec* body SEMI)
    ;

constructor_declaration
    : FINAL? INSTANTIABLE? CONSTRUCTOR FUNCTION type_spec
      ('(' (SELF IN OUT type_spec ',')? type_elements_parameter (',' type_elements_parameter)* ')')?
      RETURN SELF AS RESULT (IS | AS) (call_spec | declare_spec* body SEMI)
    ;

modifier_clause
    : NOT? (INSTANTIABLE | FINAL | OVERRIDING)
    ;

object_member_spec
    : id_expression type_spec sqlj_object_type_attr?
    | element_spec
    ;

sqlj_object_type_attr
    : EXTERNAL NAME expression
    ;

element_spec
    : modifier_clause? element_spec_options (',' pragma_clause)?
    ;

element_spec_options
    : subprogram_spec
    | constructor_spec
    | map_order_function_spec
    ;

subprogram_spec
    : (MEMBER | STATIC) (type_procedure_spec | type_function_spec)
    ;

type_procedure_spec
    : PROCEDURE proc_name '(' type_elements_parameter (',' type_elements_parameter)* ')' ((IS | AS) call_spec)?
    ;

type_function_spec
    : FUNCTION function_name ('(' type_elements_parameter (',' type_elements_parameter)* ')')?
      RETURN (type_spec | SELF AS RESULT)
      ( (IS | AS) call_spec
      | EXTERNAL VARIABLE? NAME expression
      | (PIPELINED | AGGREGATE) USING implementation_type_name
      )?
    ;

constructor_spec
    : CONSTRUCTOR FUNCTION type_spec
      ('(' (SELF IN OUT type_spec ',')? type_elements_parameter (',' type_elements_parameter)* ')')?
      RETURN SELF AS RESULT ((IS | AS) call_spec)?
    ;

map_order_function_spec
    : (MAP | ORDER) MEMBER type_function_spec
    ;

pragma_clause
    : PRAGMA RESTRICT_REFERENCES '(' pragma_elements (',' pragma_elements)* ')'
    ;

pragma_elements
    : id_expression
    | DEFAULT
    ;

type_elements_parameter
    : parameter_name type_spec
    ;

// ------------------------------------------------------------------------------------------------
// Sequences, call specs
// ------------------------------------------------------------------------------------------------

create_sequence
    : CREATE SEQUENCE sequence_name (sequence_start_clause | sequence_spec)*
    ;

sequence_spec
    : INCREMENT BY (numeric | numeric_negative)
    | MAXVALUE (numeric | numeric_negative)
    | MINVALUE (numeric | numeric_negative)
    | NO (MAXVALUE | MINVALUE | CYCLE | CACHE)
    | NOMAXVALUE
    | NOMINVALUE
    | CYCLE
    | NOCYCLE
    | CACHE numeric
    | NOCACHE
    | ORDER
    | NOORDER
    | RESET BY subquery
    ;

sequence_start_clause
    : START WITH (numeric | numeric_negative)
    ;

invoker_rights_clause
    : AUTHID (CURRENT_USER | DEFINER)
    ;

compiler_parameters_clause
    : id_expression '=' expression
    ;

call_spec
    : LANGUAGE (java_spec | c_spec)
    ;

java_spec
    : JAVA NAME quoted_string
    ;

c_spec
    : C_LETTER (NAME quoted_string)? LIBRARY id_expression c_agent_in_clause? (WITH CONTEXT)? c_parameters_clause?
    ;

c_agent_in_clause
    : AGENT IN '(' expression (',' expression)* ')'
    ;

c_parameters_clause
    : PARAMETERS '(' (expression (',' expression)* | '..' '.') ')'
    ;

default_value_part
    : (':=' | DEFAULT) expression
    ;

// ------------------------------------------------------------------------------------------------
// PL/SQL-style declarations (declare sections of blocks and type bodies)
// ------------------------------------------------------------------------------------------------

declare_spec
    : pragma_declaration
    | variable_declaration
    | subtype_declaration
    | cursor_declaration
    | exception_declaration
    | record_declaration
    | table_declaration
    | procedure_body_
    ;

variable_declaration
    : id_expression CONSTANT? type_spec (NOT NULL)? default_value_part? SEMI
    ;

subtype_declaration
    : SUBTYPE type_name IS type_spec (RANGE expression '..' expression)? (NOT NULL)? SEMI
    ;

cursor_declaration
    : CURSOR cursor_name_old ('(' parameter_spec (',' parameter_spec)* ')')? (RETURN type_spec)? (IS select_statement)? SEMI
    ;

parameter_spec
    : parameter_name (IN | OUT | INOUT | NOCOPY)* type_spec? default_value_part?
    ;

exception_declaration
    : exception_name EXCEPTION SEMI
    ;

pragma_declaration
    : PRAGMA
      ( SERIALLY_REUSABLE
      | AUTONOMOUS_TRANSACTION
      | EXCEPTION_INIT '(' exception_name ',' numeric_negative ')'
      | INLINE '(' id ',' expression ')'
      | RESTRICT_REFERENCES '(' pragma_elements (',' pragma_elements)* ')'
      ) SEMI
    ;

record_declaration
    : record_type_dec
    | record_var_dec
    ;

record_type_dec
    : TYPE type_name IS (RECORD '(' field_spec (',' field_spec)* ')' | REF CURSOR (RETURN type_spec)?) SEMI
    ;

field_spec
    : column_name_old type_spec? (NOT NULL)? default_value_part?
    ;

record_var_dec
    : record_name tableview_name PERCENT_ROWTYPE SEMI
    ;

table_declaration
    : (table_type_dec | table_var_dec) SEMI
    ;

table_type_dec
    : TYPE type_name IS (TABLE OF type_spec table_indexed_by_part? (NOT NULL)? | varray_type_def)
    ;

table_indexed_by_part
    : (INDEXED | INDEX) BY type_spec
    ;

varray_type_def
    : (VARRAY | VARYING ARRAY) '(' expression ')' OF type_spec (NOT NULL)?
    ;

table_var_dec
    : collection_name (TABLE OF type_spec table_indexed_by_part? (NOT NULL)? | varray_type_def) default_value_part?
    ;

// ------------------------------------------------------------------------------------------------
// PL/SQL-style statements
// ------------------------------------------------------------------------------------------------

seq_of_statements
    : (statement (SEMI | EOF) | label_declaration)+
    ;

label_declaration
    : '<<' label_name '>>'
    ;

statement
    : body
    | block
    | assignment_statement
    | continue_statement
    | exit_statement
    | goto_statement
    | if_statement
    | loop_statement
    | forall_statement
    | null_statement
    | raise_statement
    | return_statement
    | case_statement
    | sql_statement
    | function_call
    ;

assignment_statement
    : (general_element | bind_variable) ':=' expression
    ;

continue_statement
    : CONTINUE label_name? (WHEN condition)?
    ;

exit_statement
    : EXIT label_name? (WHEN condition)?
    ;

goto_statement
    : GOTO label_name
    ;

if_statement
    : IF condition THEN seq_of_statements elsif_part* else_part? END IF
    ;

elsif_part
    : ELSIF condition THEN seq_of_statements
    ;

else_part
    : ELSE seq_of_statements
    ;

loop_statement
    : (WHILE condition | FOR cursor_loop_param)? LOOP seq_of_statements END LOOP label_name?
    ;

cursor_loop_param
    : index_name IN REVERSE? lower_bound '..' upper_bound
    | record_name IN (cursor_name_old expression_list? | '(' select_statement ')')
    ;

forall_statement
    : FORALL index_name IN bounds_clause (SAVE EXCEPTIONS)? sql_statement
    ;

bounds_clause
    : lower_bound '..' upper_bound
    | INDICES OF collection_name between_bound?
    | VALUES OF index_name
    ;

between_bound
    : BETWEEN lower_bound AND upper_bound
    ;

lower_bound
    : concatenation
    ;

upper_bound
    : concatenation
    ;

null_statement
    : NULL
    ;

raise_statement
    : RAISE exception_name?
    ;

return_statement
    : RETURN (select_statement | expression)?
    ;

function_call
    : CALL? routine_name function_argument?
    ;

body
    : BEGIN seq_of_statements exception_clause? END label_name?
    ;

exception_clause
    : EXCEPTION exception_handler+
    ;

exception_handler
    : WHEN exception_name (OR exception_name)* THEN seq_of_statements
    ;

trigger_block
    : proc_block
    ;

block
    : DECLARE declare_spec* body
    ;

// ------------------------------------------------------------------------------------------------
// SQL statements
// ------------------------------------------------------------------------------------------------

sql_statement
    : execute_immediate
    | data_manipulation_language_statements
    | cursor_manipulation_statements
    | transaction_control_statements
    ;

execute_immediate
    : (EXECUTE IMMEDIATE | EXEC) expression
      (into_clause using_clause? | using_clause dynamic_returning_clause? | dynamic_returning_clause)?
    ;

dynamic_returning_clause
    : (RETURNING | RETURN) into_clause
    ;

data_manipulation_language_statements
    : merge_statement
    | lock_table_statement
    | select_statement
    | update_statement
    | delete_statement
    | insert_statement
    | explain_statement
    ;

cursor_manipulation_statements
    : close_statement
    | open_statement
    | fetch_statement
    | open_for_statement
    ;

close_statement
    : CLOSE cursor_name_old
    ;

open_statement
    : OPEN cursor_name_old expression_list?
    ;

fetch_statement
    : FETCH cursor_name_old
      ( INTO variable_name_old (',' variable_name_old)*
      | BULK COLLECT INTO variable_name_old (',' variable_name_old)* (LIMIT expression)?
      )
    ;

open_for_statement
    : OPEN variable_name_old FOR (select_statement | expression) using_clause?
    ;

transaction_control_statements
    : set_transaction_command
    | set_constraint_command
    | commit_statement
    | rollback_statement
    | savepoint_statement
    ;

set_transaction_command
    : SET TRANSACTION
      ( READ (ONLY | WRITE)
      | ISOLATION LEVEL (SERIALIZABLE | READ COMMITTED | REPEATABLE READ)
      | USE ROLLBACK SEGMENT rollback_segment_name
      | LOCK WAIT numeric
      )? (NAME quoted_string)?
    ;

set_constraint_command
    : SET (CONSTRAINT | CONSTRAINTS) (ALL | constraint_name (',' constraint_name)*) (IMMEDIATE | DEFERRED)
    ;

commit_statement
    : COMMIT WORK?
      (COMMENT expression | FORCE (CORRUPT_XID expression | CORRUPT_XID_ALL | expression (',' expression)?))?
      write_clause?
    ;

write_clause
    : WRITE (WAIT | NOWAIT)? (IMMEDIATE | BATCH)?
    ;

rollback_statement
    : ROLLBACK WORK? (TO SAVEPOINT? savepoint_name | FORCE quoted_string)?
    ;

savepoint_statement
    : SAVEPOINT savepoint_name
    ;

explain_statement
    : EXPLAIN PLAN (SET (STATEMENT_ID | STATEMENT_NAME) '=' quoted_string)? (INTO tableview_name)?
      FOR (select_statement | update_statement | delete_statement | insert_statement | merge_statement)
    ;

// SELECT

select_statement
    : subquery_factoring_clause? subquery for_update_clause?
    ;

subquery_factoring_clause
    : WITH factoring_element (',' factoring_element)*
    ;

factoring_element
    : query_name ('(' column_name_old (',' column_name_old)* ')')? AS '(' subquery ')' search_clause? cycle_clause?
    ;

search_clause
    : SEARCH (DEPTH | BREADTH) FIRST BY column_name_old (ASC | DESC)? (NULLS (FIRST | LAST))?
      (',' column_name_old (ASC | DESC)? (NULLS (FIRST | LAST))?)* SET column_name_old
    ;

cycle_clause
    : CYCLE column_name_old (',' column_name_old)* SET column_name_old TO expression DEFAULT expression
    ;

subquery
    : subquery_basic_elements subquery_operation_part* order_by_clause? (LIMIT expression (OFFSET expression)?)?
    ;

subquery_operation_part
    : (UNION (ALL | DISTINCT)? | INTERSECT | MINUS | EXCEPT) subquery_basic_elements
    ;

subquery_basic_elements
    : query_block
    | '(' subquery ')'
    ;

query_block
    : SELECT (TOP numeric)? (DISTINCT | UNIQUE | ALL)? ('*' | selected_element (',' selected_element)*)
      into_clause? from_clause? where_clause? hierarchical_query_clause? group_by_clause? having_clause? model_clause?
    ;

selected_element
    : select_list_elements column_alias?
    ;

from_clause
    : FROM table_ref_list
    ;

select_list_elements
    : tableview_name '.' '*'
    | expression
    ;

table_ref_list
    : table_ref (',' table_ref)*
    ;

table_ref
    : table_ref_aux join_clause* (pivot_clause | unpivot_clause)?
    ;

// A table function call, f(...), is a table reference of its own: a target of INSERT, UPDATE or
// DELETE (general_table_ref) takes no argument list, so INSERT INTO t (a, b) keeps its column list.
table_ref_aux
    : (dml_table_expression_clause | tableview_name function_argument | '(' table_ref ')') flashback_query_clause* table_alias?
    ;

join_clause
    : (CROSS | NATURAL)? (INNER | outer_join_type)? JOIN table_ref_aux query_partition_clause? (join_on_part | join_using_part)?
    ;

join_on_part
    : ON condition
    ;

join_using_part
    : USING '(' column_name_old (',' column_name_old)* ')'
    ;

outer_join_type
    : (FULL | LEFT | RIGHT) OUTER?
    ;

query_partition_clause
    : PARTITION BY expression (',' expression)*
    ;

flashback_query_clause
    : VERSIONS BETWEEN (SCN | TIMESTAMP) expression AND expression
    | AS OF (SCN | TIMESTAMP | SNAPSHOT | UTCTIMESTAMP | COMMIT ID) expression
    ;

pivot_clause
    : PIVOT XML? '(' pivot_element (',' pivot_element)* pivot_for_clause pivot_in_clause ')'
    ;

pivot_element
    : aggregate_function_name '(' expression ')' column_alias?
    ;

pivot_for_clause
    : FOR (column_name_old | '(' column_name_old (',' column_name_old)* ')')
    ;

pivot_in_clause
    : IN '(' (subquery | ANY (',' ANY)* | pivot_in_clause_element (',' pivot_in_clause_element)*) ')'
    ;

pivot_in_clause_element
    : pivot_in_clause_elements column_alias?
    ;

pivot_in_clause_elements
    : expression
    ;

unpivot_clause
    : UNPIVOT ((INCLUDE | EXCLUDE) NULLS)?
      '(' (column_name_old | '(' column_name_old (',' column_name_old)* ')') pivot_for_clause unpivot_in_clause ')'
    ;

unpivot_in_clause
    : IN '(' unpivot_in_elements (',' unpivot_in_elements)* ')'
    ;

unpivot_in_elements
    : (column_name_old | '(' column_name_old (',' column_name_old)* ')')
      (AS (constant | '(' constant (',' constant)* ')'))?
    ;

hierarchical_query_clause
    : CONNECT BY NOCYCLE? condition start_part?
    | start_part CONNECT BY NOCYCLE? condition
    ;

start_part
    : START WITH condition
    ;

group_by_clause
    : GROUP BY group_by_elements (',' group_by_elements)*
    ;

group_by_elements
    : grouping_sets_clause
    | rollup_cube_clause
    | expression
    ;

rollup_cube_clause
    : (ROLLUP | CUBE) '(' grouping_sets_elements (',' grouping_sets_elements)* ')'
    ;

grouping_sets_clause
    : GROUPING SETS '(' grouping_sets_elements (',' grouping_sets_elements)* ')'
    ;

grouping_sets_elements
    : rollup_cube_clause
    | expression_list
    | expression
    ;

having_clause
    : HAVING condition
    ;

// MODEL clause

model_clause
    : MODEL cell_reference_options* return_rows_clause? reference_model* main_model
    ;

cell_reference_options
    : (IGNORE | KEEP) NAV
    | UNIQUE (DIMENSION | SINGLE REFERENCE)
    ;

return_rows_clause
    : RETURN (UPDATED | ALL) ROWS
    ;

reference_model
    : REFERENCE reference_model_name ON '(' subquery ')' model_column_clauses cell_reference_options*
    ;

main_model
    : (MAIN main_model_name)? model_column_clauses cell_reference_options* model_rules_clause
    ;

model_column_clauses
    : model_column_partition_part? DIMENSION BY model_column_list MEASURES model_column_list
    ;

model_column_partition_part
    : PARTITION BY model_column_list
    ;

model_column_list
    : '(' model_column (',' model_column)* ')'
    ;

model_column
    : expression column_alias?
    ;

model_rules_clause
    : model_rules_part? '(' (model_rules_element (',' model_rules_element)*)? ')'
    ;

model_rules_part
    : RULES (UPDATE | UPSERT ALL?)? ((AUTOMATIC | SEQUENTIAL) ORDER)? model_iterate_clause?
    ;

model_rules_element
    : (UPDATE | UPSERT ALL?)? cell_assignment order_by_clause? '=' expression
    ;

cell_assignment
    : model_expression
    ;

model_iterate_clause
    : ITERATE '(' expression ')' until_part?
    ;

until_part
    : UNTIL '(' condition ')'
    ;

order_by_clause
    : ORDER SIBLINGS? BY order_by_elements (',' order_by_elements)*
    ;

order_by_elements
    : expression (ASC | DESC)? (NULLS (FIRST | LAST))?
    ;

for_update_clause
    : FOR UPDATE for_update_of_part? for_update_options?
    ;

for_update_of_part
    : OF column_name_old (',' column_name_old)*
    ;

for_update_options
    : SKIP_ LOCKED
    | NOWAIT
    | WAIT expression
    ;

// UPDATE, DELETE, INSERT, MERGE, LOCK TABLE

update_statement
    : UPDATE general_table_ref update_set_clause from_clause? where_clause? static_returning_clause? error_logging_clause?
    ;

update_set_clause
    : SET
      ( column_based_update_set_clause (',' column_based_update_set_clause)*
      | VALUE '(' id ')' '=' expression
      )
    ;

column_based_update_set_clause
    : column_name_old '=' expression
    | '(' column_name_old (',' column_name_old)* ')' '=' expression
    ;

delete_statement
    : DELETE FROM? general_table_ref where_clause? static_returning_clause? error_logging_clause?
    ;

insert_statement
    : INSERT (single_table_insert | multi_table_insert)
    ;

declare_statement
    : proc_decl
    ;

exception_statement
    : proc_handler
    ;

proc_condition_value_
    : sql_error_code
    | signal_name
    ;

single_table_insert
    : insert_into_clause (values_clause static_returning_clause? | select_statement) error_logging_clause?
    ;

multi_table_insert
    : (ALL multi_table_element+ | conditional_insert_clause) select_statement
    ;

multi_table_element
    : insert_into_clause values_clause? error_logging_clause?
    ;

conditional_insert_clause
    : (ALL | FIRST)? conditional_insert_when_part+ conditional_insert_else_part?
    ;

conditional_insert_when_part
    : WHEN condition THEN multi_table_element+
    ;

conditional_insert_else_part
    : ELSE multi_table_element+
    ;

insert_into_clause
    : INTO general_table_ref ('(' column_name_old (',' column_name_old)* ')')?
    ;

values_clause
    : VALUES expression_list (',' expression_list)*
    ;

merge_statement
    : MERGE INTO tableview_name table_alias? USING selected_tableview ON condition
      (merge_update_clause merge_insert_clause? | merge_insert_clause merge_update_clause?)?
      error_logging_clause?
    ;

merge_update_clause
    : WHEN MATCHED (AND condition)? THEN
      ( UPDATE SET merge_element (',' merge_element)* where_clause? merge_update_delete_part?
      | DELETE
      )
    ;

merge_element
    : column_name_old '=' expression
    ;

merge_update_delete_part
    : DELETE where_clause
    ;

merge_insert_clause
    : WHEN NOT MATCHED (AND condition)? THEN INSERT ('(' column_name_old (',' column_name_old)* ')')? values_clause where_clause?
    ;

selected_tableview
    : (tableview_name | '(' select_statement ')' | bind_variable) table_alias?
    ;

lock_table_statement
    : LOCK TABLE lock_table_element (',' lock_table_element)* IN lock_mode MODE wait_nowait_part?
    ;

wait_nowait_part
    : WAIT expression
    | NOWAIT
    ;

lock_table_element
    : tableview_name partition_extension_clause?
    ;

lock_mode
    : ROW SHARE
    | ROW EXCLUSIVE
    | SHARE UPDATE?
    | SHARE ROW EXCLUSIVE
    | INTENTIONAL? EXCLUSIVE
    ;

general_table_ref
    : dml_table_expression_clause table_alias?
    ;

static_returning_clause
    : (RETURNING | RETURN) expression (',' expression)* into_clause
    ;

error_logging_clause
    : LOG ERRORS error_logging_into_part? expression? error_logging_reject_part?
    ;

error_logging_into_part
    : INTO tableview_name
    ;

error_logging_reject_part
    : REJECT LIMIT (UNLIMITED | expression)
    ;

dml_table_expression_clause
    : table_collection_expression
    | '(' select_statement subquery_restriction_clause? ')'
    | tableview_name partition_extension_clause? sample_clause?
    | bind_variable
    | unnest_function
    ;

table_collection_expression
    : (TABLE | THE) '(' (subquery | expression) ')' outer_join_sign?
    ;

subquery_restriction_clause
    : WITH (READ ONLY | CHECK OPTION (CONSTRAINT constraint_name)?)
    ;

sample_clause
    : (SAMPLE BLOCK? | TABLESAMPLE (BERNOULLI | SYSTEM)?) '(' expression (',' expression)? ')' seed_part?
    ;

seed_part
    : SEED '(' expression ')'
    ;

// ------------------------------------------------------------------------------------------------
// SQL expressions (condition, expression and its levels)
// ------------------------------------------------------------------------------------------------

cursor_expression
    : CURSOR '(' subquery ')'
    ;

expression_list
    : '(' (expression (',' expression)*)? ')'
    ;

condition
    : expression
    ;

condition_wrapper
    : expression
    ;

// ------------------------------------------------------------------------------------------------
// SQLScript conditions and expressions (condition_, predicate, expression_)
// ------------------------------------------------------------------------------------------------

condition_
    : '(' condition_ ')'
    | NOT condition_
    | predicate
    | condition_ AND condition_
    | condition_ OR condition_
    ;

predicate
    : comparison_predicate
    | range_predicate
    | in_predicate
    | exist_predicate
    | like_predicate
    | null_predicate
    | expression_
    ;

comparison_predicate
    : expression_ relational_operator ((ANY | SOME | ALL) '(' subquery ')' | expression_)
    ;

relational_operator
    : '='
    | not_equal_op
    | '<'
    | '>'
    | less_than_or_equals_op
    | greater_than_or_equals_op
    ;

range_predicate
    : expression_ NOT? BETWEEN expression_ AND expression_
    ;

in_predicate
    : expression_ NOT? IN '(' (subquery | expression__list) ')'
    ;

exist_predicate
    : EXISTS '(' subquery ')'
    ;

like_predicate
    : expression_ NOT? LIKE expression_ (ESCAPE expression_)?
    ;

null_predicate
    : expression_ IS NOT? NULL
    ;

expression__list
    : expression_ (',' expression_)*
    ;

expression_
    : '-' expression_
    | expression_ ('*' | '/') expression_
    | expression_ operator expression_
    | '(' expression_ ')'
    | '(' subquery ')'
    | case_expression_
    | aggregate_expression_
    | function_expression_
    | array_constructor
    | bind_sql_error_code
    | bind_sql_error_message
    | bind_variable ('[' expression_ ']')?
    | correlation_name '.' column_name
    | variable_name ('[' expression_ ']')?
    | constant
    ;

correlation_name
    : id_expression
    ;

operator
    : '+'
    | '-'
    | '||'
    ;

case_expression_
    : simple_case_expression_
    | search_case_expression_
    ;

simple_case_expression_
    : CASE expression_ (WHEN expression_ THEN expression_)+ (ELSE expression_)? END
    ;

search_case_expression_
    : CASE (WHEN condition_ THEN expression_)+ (ELSE expression_)? END
    ;

function_expression_
    : CAST '(' expression_ AS sql_type ')'
    | function_name '(' expression__list? ')'
    ;

aggregate_expression_
    : COUNT '(' '*' ')'
    | COUNT '(' DISTINCT expression__list ')'
    | STRING_AGG '(' expression_ (',' delimiter)? aggregate_order_by_clause? ')'
    | agg_name '(' (ALL | DISTINCT)? expression_ ')'
    ;

agg_name
    : CORR
    | CORR_SPEARMAN
    | COUNT
    | MIN
    | MEDIAN
    | MAX
    | SUM
    | AVG
    | STDDEV
    | VAR
    ;

delimiter
    : quoted_string
    ;

aggregate_order_by_clause
    : ORDER BY expression_ (ASC | DESC)? (NULLS (FIRST | LAST))?
    ;

// ------------------------------------------------------------------------------------------------
// SQL expression levels
// ------------------------------------------------------------------------------------------------

expression
    : cursor_expression
    | logical_and_expression (OR logical_and_expression)*
    ;

expression_wrapper
    : expression
    ;

logical_and_expression
    : negated_expression (AND negated_expression)*
    ;

negated_expression
    : NOT negated_expression
    | equality_expression
    ;

equality_expression
    : multiset_expression
      ( IS NOT?
        ( NULL | NAN | PRESENT | INFINITE | A_LETTER SET | EMPTY
        | OF TYPE? '(' ONLY? type_spec (',' type_spec)* ')'
        )
      )*
    ;

multiset_expression
    : relational_expression (multiset_type OF? concatenation)?
    ;

multiset_type
    : MEMBER
    | SUBMULTISET
    ;

relational_expression
    : compound_expression (relational_expression_operator compound_expression)*
    ;

relational_expression_operator
    : '='
    | not_equal_op
    | '<'
    | '>'
    | less_than_or_equals_op
    | greater_than_or_equals_op
    ;

compound_expression
    : concatenation (NOT? (IN in_elements | BETWEEN between_elements | like_type concatenation like_escape_part?))?
    ;

like_type
    : LIKE
    | LIKEC
    | LIKE2
    | LIKE4
    | LIKE_REGEXPR
    ;

like_escape_part
    : ESCAPE concatenation
    ;

in_elements
    : '(' subquery ')'
    | '(' concatenation_wrapper (',' concatenation_wrapper)* ')'
    | constant
    | bind_variable
    | general_element
    ;

between_elements
    : concatenation AND concatenation
    ;

concatenation
    : additive_expression (concatenation_op additive_expression)*
    ;

concatenation_wrapper
    : concatenation
    ;

additive_expression
    : multiply_expression (('+' | '-') multiply_expression)*
    ;

multiply_expression
    : datetime_expression (('*' | '/') datetime_expression)*
    ;

datetime_expression
    : model_expression (AT (LOCAL | TIME ZONE concatenation_wrapper) | interval_expression)?
    ;

interval_expression
    : DAY ('(' concatenation_wrapper ')')? TO SECOND ('(' concatenation_wrapper ')')?
    | YEAR ('(' concatenation_wrapper ')')? TO MONTH
    ;

model_expression
    : unary_expression ('[' model_expression_element ']')?
    ;

model_expression_element
    : (ANY | condition_wrapper) (',' (ANY | condition_wrapper))*
    | single_column_for_loop (',' single_column_for_loop)*
    | multi_column_for_loop
    ;

single_column_for_loop
    : FOR column_name_old
      ( IN '(' expression (',' expression)* ')'
      | for_like_part? FROM expression TO expression for_increment_decrement_type expression
      )
    ;

for_like_part
    : LIKE expression
    ;

for_increment_decrement_type
    : INCREMENT
    | DECREMENT
    ;

multi_column_for_loop
    : FOR '(' column_name_old (',' column_name_old)* ')' IN '(' (subquery | expression_list (',' expression_list)*) ')'
    ;

unary_expression
    : '-' unary_expression
    | '+' unary_expression
    | PRIOR unary_expression
    | CONNECT_BY_ROOT unary_expression
    | case_statement
    | quantified_expression
    | standard_function
    | atom
    ;

// CASE both as an expression (WHEN ... THEN expression) and as a PL/SQL statement
// (WHEN ... THEN statements; END CASE).
case_statement
    : searched_case_statement
    | simple_case_statement
    ;

simple_case_statement
    : CASE expression simple_case_when_part+ case_else_part? END CASE?
    ;

simple_case_when_part
    : WHEN expression_wrapper THEN (seq_of_statements | expression_wrapper)
    ;

searched_case_statement
    : CASE searched_case_when_part+ case_else_part? END CASE?
    ;

searched_case_when_part
    : WHEN condition_wrapper THEN (seq_of_statements | expression_wrapper)
    ;

case_else_part
    : ELSE (seq_of_statements | expression_wrapper)
    ;

atom
    : table_element outer_join_sign
    | bind_sql_error_code
    | bind_sql_error_message
    | const_sql_error_code
    | const_sql_error_message
    | bind_variable
    | constant
    | general_element
    | '(' subquery ')' subquery_operation_part*
    | '(' expression_or_vector ')'
    ;

expression_or_vector
    : expression vector_expr?
    ;

vector_expr
    : ',' expression (',' expression)*
    ;

quantified_expression
    : (SOME | EXISTS | ALL | ANY) ('(' subquery ')' | '(' expression ')')
    ;

standard_function
    : over_clause_keyword function_argument_analytic over_clause?
    | within_or_over_clause_keyword function_argument within_or_over_part+
    | standard_prediction_function_keyword '(' expression (',' expression)* cost_matrix_clause? using_clause? ')'
    | (CLUSTER_ID | CLUSTER_PROBABILITY | FEATURE_ID | FEATURE_VALUE) function_argument_modeling
    | COUNT '(' ('*' | (DISTINCT | UNIQUE | ALL)? concatenation) ')' over_clause?
    | (CAST | XMLCAST) '(' (MULTISET '(' subquery ')' | concatenation) AS type_spec ')'
    | COLLECT '(' (DISTINCT | UNIQUE)? concatenation collect_order_by_part? ')'
    | STRING_AGG '(' expression (',' expression)? order_by_clause? ')' over_clause?
    | EXTRACT '(' regular_id FROM concatenation ')'
    | TRIM '(' ((LEADING | TRAILING | BOTH)? quoted_string? FROM)? concatenation ')'
    | TREAT '(' expression AS REF? type_spec ')'
    | XMLAGG '(' expression order_by_clause? ')' ('.' general_element_part)?
    | (XMLCOLATTVAL | XMLFOREST) '(' xml_multiuse_expression_element (',' xml_multiuse_expression_element)* ')' ('.' general_element_part)?
    | XMLELEMENT '(' (ENTITYESCAPING | NOENTITYESCAPING)? (NAME | EVALNAME)? expression
        (',' xml_attributes_clause)? (',' expression column_alias?)* ')' ('.' general_element_part)?
    | XMLEXISTS '(' expression xml_passing_clause? ')'
    | XMLPARSE '(' (DOCUMENT | CONTENT) concatenation WELLFORMED? ')' ('.' general_element_part)?
    | XMLPI '(' (NAME id | EVALNAME concatenation) (',' concatenation)? ')' ('.' general_element_part)?
    | XMLQUERY '(' concatenation xml_passing_clause? RETURNING CONTENT (NULL ON EMPTY)? ')' ('.' general_element_part)?
    | XMLROOT '(' concatenation (',' xmlroot_param_version_part)? (',' xmlroot_param_standalone_part)? ')' ('.' general_element_part)?
    | XMLSERIALIZE '(' (DOCUMENT | CONTENT) concatenation (AS type_spec)?
        xmlserialize_param_enconding_part? xmlserialize_param_version_part? xmlserialize_param_ident_part?
        ((HIDE | SHOW) DEFAULTS)? ')' ('.' general_element_part)?
    | XMLTABLE '(' xml_namespaces_clause? concatenation xml_passing_clause?
        (COLUMNS xml_table_column (',' xml_table_column)*)? ')' ('.' general_element_part)?
    ;

over_clause_keyword
    : AVG
    | CORR
    | COVAR_POP
    | COVAR_SAMP
    | FIRST_VALUE
    | LAG
    | LAST_VALUE
    | LEAD
    | MAX
    | MEDIAN
    | MIN
    | NTILE
    | RATIO_TO_REPORT
    | ROW_NUMBER
    | STDDEV
    | STDDEV_POP
    | STDDEV_SAMP
    | SUM
    | VARIANCE
    | VAR_POP
    | VAR_SAMP
    ;

within_or_over_clause_keyword
    : CUME_DIST
    | DENSE_RANK
    | LISTAGG
    | PERCENT_RANK
    | PERCENTILE_CONT
    | PERCENTILE_DISC
    | RANK
    ;

standard_prediction_function_keyword
    : PREDICTION
    | PREDICTION_BOUNDS
    | PREDICTION_COST
    | PREDICTION_DETAILS
    | PREDICTION_PROBABILITY
    | PREDICTION_SET
    ;

over_clause
    : OVER '(' query_partition_clause? (order_by_clause windowing_clause?)? ')'
    ;

windowing_clause
    : windowing_type (BETWEEN windowing_elements AND windowing_elements | windowing_elements)
    ;

windowing_type
    : ROWS
    | RANGE
    ;

windowing_elements
    : UNBOUNDED (PRECEDING | FOLLOWING)
    | CURRENT ROW
    | concatenation (PRECEDING | FOLLOWING)
    ;

using_clause
    : USING ('*' | using_element (',' using_element)*)
    ;

using_element
    : (IN OUT? | OUT)? select_list_elements column_alias?
    ;

collect_order_by_part
    : ORDER BY concatenation
    ;

within_or_over_part
    : WITHIN GROUP '(' order_by_clause ')'
    | over_clause
    ;

cost_matrix_clause
    : COST (MODEL AUTO? | '(' cost_class_name (',' cost_class_name)* ')' VALUES expression_list)
    ;

xml_passing_clause
    : PASSING (BY VALUE)? expression column_alias? (',' expression column_alias?)*
    ;

xml_attributes_clause
    : XMLATTRIBUTES '(' (ENTITYESCAPING | NOENTITYESCAPING)? (SCHEMACHECK | NOSCHEMACHECK)?
      xml_multiuse_expression_element (',' xml_multiuse_expression_element)* ')'
    ;

xml_namespaces_clause
    : XMLNAMESPACES '(' (concatenation column_alias (',' concatenation column_alias)*)? (','? DEFAULT concatenation)? ')' ','
    ;

xml_table_column
    : xml_column_name (FOR ORDINALITY | type_spec (PATH concatenation)? xml_general_default_part?)
    ;

xml_general_default_part
    : DEFAULT concatenation
    ;

xml_multiuse_expression_element
    : expression (AS (id_expression | EVALNAME concatenation))?
    ;

xmlroot_param_version_part
    : VERSION (NO VALUE | expression)
    ;

xmlroot_param_standalone_part
    : STANDALONE (YES | NO VALUE?)
    ;

xmlserialize_param_enconding_part
    : ENCODING concatenation
    ;

xmlserialize_param_version_part
    : VERSION concatenation
    ;

xmlserialize_param_ident_part
    : NO INDENT
    | INDENT (SIZE '=' concatenation)?
    ;

// ------------------------------------------------------------------------------------------------
// SQL*Plus-style commands
// ------------------------------------------------------------------------------------------------

sql_plus_command
    : '/'
    | exit_command
    | prompt_command
    | set_command
    | whenever_command
    | SHOW ERRORS
    ;

whenever_command
    : WHENEVER (SQLERROR | OSERROR) (exit_command | CONTINUE (COMMIT | ROLLBACK | NONE)?)
    ;

set_command
    : SET
      ( AUTOCOMMIT | DEFINE | ECHO | FEEDBACK | HEADING | LINESIZE | PAGESIZE | SERVEROUTPUT
      | TERMOUT | TIMING | TRIMSPOOL | VERIFY
      ) (ON | OFF | numeric | quoted_string | id_expression)?
    ;

exit_command
    : EXIT (SUCCESS | FAILURE | WARNING | numeric | bind_variable)? (COMMIT | ROLLBACK)?
    ;

prompt_command
    : PROMPT swallow_to_semi?
    ;

// ------------------------------------------------------------------------------------------------
// Clauses shared by the statements
// ------------------------------------------------------------------------------------------------

partition_extension_clause
    : (SUBPARTITION | PARTITION) FOR? expression_list
    ;

column_alias
    : AS? (id | alias_quoted_string)
    ;

table_alias
    : AS? (id | alias_quoted_string)
    ;

alias_quoted_string
    : quoted_string
    ;

where_clause
    : WHERE (current_of_clause | condition)
    ;

current_of_clause
    : CURRENT OF cursor_name_old
    ;

into_clause
    : (BULK COLLECT)? INTO variable_name_old (',' variable_name_old)*
    ;

// ------------------------------------------------------------------------------------------------
// Names
// ------------------------------------------------------------------------------------------------

xml_column_name
    : id_expression
    | quoted_string
    ;

cost_class_name
    : id_expression
    ;

attribute_name
    : id_expression
    ;

savepoint_name
    : id_expression
    ;

rollback_segment_name
    : id_expression
    ;

table_var_name
    : id_expression
    ;

schema_name
    : id_expression
    ;

routine_name
    : id_expression ('.' id_expression)* ('@' link_name)?
    ;

package_name
    : id_expression
    ;

implementation_type_name
    : id_expression ('.' id_expression)?
    ;

reference_model_name
    : id_expression
    ;

main_model_name
    : id_expression
    ;

aggregate_function_name
    : (AVG | COUNT | MAX | MIN | SUM | MEDIAN | STDDEV | VARIANCE | id_expression) ('.' id_expression)*
    ;

query_name
    : id_expression
    ;

constraint_name
    : id_expression ('.' id_expression)? ('@' link_name)?
    ;

label_name
    : id_expression
    ;

type_name
    : id_expression ('.' id_expression)*
    ;

sequence_name
    : id_expression ('.' id_expression)?
    ;

exception_name
    : (package_name '.')? id_expression
    ;

function_name
    : (schema_name '.')? id_expression
    ;

proc_name
    : (schema_name '.')? id_expression
    ;

trigger_name
    : (schema_name '.')? id_expression
    ;

variable_name_old
    : id_expression ('.' id_expression)?
    | bind_variable
    ;

index_name
    : id_expression
    ;

cursor_name_old
    : id_expression
    | bind_variable
    ;

record_name
    : id_expression
    | bind_variable
    ;

collection_name
    : id_expression ('.' id_expression)?
    ;

link_name
    : id_expression
    ;

column_name_old
    : id_expression ('.' id_expression)*
    ;

tableview_name
    : id_expression ('.' id_expression)? ('@' link_name)?
    ;

char_set_name
    : id_expression ('.' id_expression)*
    ;

// ------------------------------------------------------------------------------------------------
// Functions, arguments, types
// ------------------------------------------------------------------------------------------------

keep_clause
    : KEEP '(' DENSE_RANK (FIRST | LAST) order_by_clause ')' over_clause?
    ;

function_argument
    : '(' ((DISTINCT | ALL)? argument (',' argument)*)? ')' keep_clause?
    ;

function_argument_analytic
    : '(' ((DISTINCT | ALL)? argument respect_or_ignore_nulls? (',' argument respect_or_ignore_nulls?)*)? ')' keep_clause?
    ;

function_argument_modeling
    : '(' column_name_old (',' (numeric | NULL) (',' (numeric | NULL))?)?
      USING ('*' | tableview_name '.' '*' | expression column_alias? (',' expression column_alias?)*) ')' keep_clause?
    ;

respect_or_ignore_nulls
    : (RESPECT | IGNORE) NULLS
    ;

argument
    : (id_expression '=>')? expression_wrapper
    ;

type_spec
    : datatype
    | REF? type_name PERCENT_TYPE?
    ;

datatype
    : native_datatype_element precision_part? (WITH LOCAL? TIME ZONE | CHARACTER SET char_set_name)?
    | INTERVAL (YEAR | DAY) ('(' expression ')')? TO (MONTH | SECOND) ('(' expression ')')?
    ;

precision_part
    : '(' numeric (',' numeric)? (CHAR | BYTE)? ')'
    ;

native_datatype_element
    : BINARY_INTEGER
    | PLS_INTEGER
    | BOOLEAN
    | NUMBER
    | NUMERIC
    | TINYINT
    | SMALLINT
    | INTEGER
    | INT
    | BIGINT
    | SMALLDECIMAL
    | DECIMAL
    | DEC
    | DOUBLE PRECISION?
    | FLOAT
    | REAL
    | CHAR
    | CHARACTER
    | VARCHAR
    | VARCHAR2
    | NVARCHAR
    | NVARCHAR2
    | NCHAR
    | ALPHANUM
    | SHORTTEXT
    | STRING
    | RAW
    | LONG RAW?
    | BLOB
    | CLOB
    | NCLOB
    | TEXT
    | BINTEXT
    | BINARY
    | VARBINARY
    | BFILE
    | DATE
    | TIME
    | TIMESTAMP
    | SECONDDATE
    | ROWID
    | UROWID
    | ST_GEOMETRY
    | ST_POINT
    ;

bind_variable
    : (BINDVAR | '?') ('.' id_expression)*
    ;

bind_sql_error_code
    : '::' SQL_ERROR_CODE
    ;

const_sql_error_code
    : SQL_ERROR_CODE
    ;

bind_sql_error_message
    : '::' SQL_ERROR_MESSAGE
    ;

const_sql_error_message
    : SQL_ERROR_MESSAGE
    ;

general_element
    : general_element_part ('.' general_element_part)*
    ;

general_element_part
    : id_expression ('@' link_name)? function_argument?
    ;

table_element
    : id_expression ('.' id_expression)*
    ;

constant
    : TIMESTAMP (quoted_string | bind_variable) (AT TIME ZONE quoted_string)?
    | INTERVAL (quoted_string | bind_variable | general_element_part)
      (YEAR | MONTH | DAY | HOUR | MINUTE | SECOND) ('(' numeric (',' numeric)? ')')?
      (TO (YEAR | MONTH | DAY | HOUR | MINUTE | SECOND ('(' numeric ')')?))?
    | DATE quoted_string
    | TIME quoted_string
    | numeric
    | quoted_string
    | NULL
    | TRUE
    | FALSE
    | DEFAULT
    ;

numeric
    : UNSIGNED_INTEGER
    | APPROXIMATE_NUM_LIT
    ;

numeric_negative
    : '-' numeric
    ;

quoted_string
    : CHAR_STRING
    | NATIONAL_CHAR_STRING_LIT
    ;

id
    : id_expression
    ;

id_expression
    : regular_id
    | DELIMITED_ID
    ;

not_equal_op
    : NOT_EQUAL_OP
    ;

greater_than_or_equals_op
    : GREATER_THAN_OR_EQUALS_OP
    ;

less_than_or_equals_op
    : LESS_THAN_OR_EQUALS_OP
    ;

concatenation_op
    : '||'
    ;

outer_join_sign
    : '(' '+' ')'
    ;

// A name: an identifier or a keyword that is not reserved. The reserved keywords, which are never
// names (quote them, "LIKE", to use them as names), are:
//   ALL ALPHANUM ALTER AND ANY ARRAY AS AVG BEGIN BETWEEN BFILE BIGINT BINARY BINARY_INTEGER
//   BINTEXT BLOB BOOLEAN BOTH BY CASE CAST CHAR CHARACTER CLOB CLUSTER_ID CLUSTER_PROBABILITY
//   COLLECT COMMIT CONDITION CONNECT CONNECT_BY_ROOT CONTINUE CORR CORR_SPEARMAN COUNT COVAR_POP
//   COVAR_SAMP CREATE CROSS CUBE CUME_DIST CURSOR DEC DECIMAL DECLARE DEFAULT DELETE DENSE_RANK
//   DISTINCT DO DOUBLE DROP ELSE ELSEIF ELSIF END EXCEPT EXCEPTION EXISTS EXIT EXTRACT FALSE
//   FEATURE_ID FEATURE_VALUE FIRST_VALUE FLOAT FOR FROM FULL GROUP HAVING IF IN INNER INSERT INT
//   INTEGER INTERSECT INTERVAL INTO IS JOIN LAG LAST_VALUE LEAD LEADING LEFT LIKE LIMIT LISTAGG
//   LONG LOOP MAX MEDIAN MIN MINUS MULTISET NATURAL NCHAR NCLOB NOT NTILE NULL NUMBER NUMERIC
//   NVARCHAR NVARCHAR2 OF ON ONLY OR ORDER OUT OUTER PERCENTILE_CONT PERCENTILE_DISC PERCENT_RANK
//   PLS_INTEGER PRAGMA PREDICTION PREDICTION_BOUNDS PREDICTION_COST PREDICTION_DETAILS
//   PREDICTION_PROBABILITY PREDICTION_SET PRIOR RAISE RANK RATIO_TO_REPORT RAW REAL RETURN RIGHT
//   ROLLBACK ROLLUP ROWID ROW_NUMBER SECONDDATE SELECT SET SHORTTEXT SMALLDECIMAL SMALLINT SOME
//   SQLEXCEPTION SQLWARNING SQL_ERROR_CODE SQL_ERROR_MESSAGE START STDDEV STDDEV_POP STDDEV_SAMP
//   STRING STRING_AGG ST_GEOMETRY ST_POINT SUM TABLE THE THEN TINYINT TO TOP TRAILING TREAT TRIM
//   TRUE UNBOUNDED UNION UNIQUE UNLIMITED UNNEST UPDATE UROWID USING VALUES VAR VARBINARY VARCHAR
//   VARCHAR2 VARIANCE VAR_POP VAR_SAMP WHEN WHERE WHILE WITH XMLAGG XMLCAST XMLCOLATTVAL
//   XMLELEMENT XMLEXISTS XMLFOREST XMLPARSE XMLPI XMLQUERY XMLROOT XMLSERIALIZE XMLTABLE
regular_id
    : REGULAR_ID
    | ADD | AFTER | AGENT | AGGREGATE | ASC | AT | ATTRIBUTE | AUTHID | AUTO | AUTOCOMMIT
    | AUTOMATIC | AUTONOMOUS | AUTONOMOUS_TRANSACTION | A_LETTER | BATCH | BEFORE | BERNOULLI
    | BLOCK | BODY | BREADTH | BREAK | BULK | BYTE | CACHE | CALL | CASCADE | CHECK | CLOSE
    | COLUMN | COLUMNS | COMMENT | COMMITTED | COMPILE | CONSTANT | CONSTRAINT | CONSTRAINTS
    | CONSTRUCTOR | CONTENT | CONTEXT | CONVERT | CORRUPT_XID | CORRUPT_XID_ALL | COST | CURRENT
    | CURRENT_USER | CUSTOMDATUM | CYCLE | C_LETTER | DATA | DATE | DAY | DEBUG | DECREMENT
    | DEFAULTS | DEFERRED | DEFINE | DEFINER | DEPTH | DESC | DETERMINISTIC | DIMENSION
    | DOCUMENT | EACH | ECHO | ELEMENT | EMPTY | ENCODING | ENTITYESCAPING | ERRORS | ESCAPE
    | EVALNAME | EXCEPTIONS | EXCEPTION_INIT | EXCLUDE | EXCLUSIVE | EXEC | EXECUTE | EXECUTION
    | EXPLAIN | EXTERNAL | FAILURE | FEEDBACK | FETCH | FINAL | FIRST | FOLLOWING | FORALL
    | FORCE | FUNCTION | GLOBAL | GOTO | GROUPING | HANDLER | HEADING | HIDE | HOUR | ID
    | IGNORE | IMMEDIATE | INCLUDE | INCLUDING | INCREMENT | INDENT | INDEX | INDEXED | INDICES
    | INFINITE | INLINE | INOUT | INSTANTIABLE | INSTEAD | INTENTIONAL | INVALIDATE | INVOKER
    | ISOLATION | ITERATE | JAVA | KEEP | KEY | LANGUAGE | LAST | LEVEL | LIBRARY | LIKE2
    | LIKE4 | LIKEC | LIKE_REGEXPR | LINESIZE | LOCAL | LOCK | LOCKED | LOG | MAIN | MAP
    | MATCHED | MAXVALUE | MEASURES | MEMBER | MERGE | MESSAGE_TEXT | MINUTE | MINVALUE | MODE
    | MODEL | MODIFY | MONTH | NAME | NAN | NAV | NEW | NO | NOCACHE | NOCOPY | NOCYCLE
    | NOENTITYESCAPING | NOMAXVALUE | NOMINVALUE | NONE | NOORDER | NOSCHEMACHECK | NOWAIT
    | NULLS | OBJECT | OFF | OFFSET | OID | OLD | OPEN | OPTION | ORADATA | ORDINALITY | OSERROR
    | OVER | OVERRIDING | OVERVIEW | PAGESIZE | PARALLEL | PARAMETERS | PARTITION | PASSING
    | PATH | PIPELINED | PIVOT | PLAN | PRECEDING | PRECISION | PRESENT | PRIMARY | PROCEDURE
    | PROMPT | RANGE | READ | READS | RECORD | REF | REFERENCE | REFERENCING | REJECT
    | REPEATABLE | REPLACE | RESET | RESIGNAL | RESPECT | RESTRICT | RESTRICT_REFERENCES
    | RESULT | RETURNING | RETURNS | REUSE | REVERSE | ROW | ROWS | RULES | SAMPLE | SAVE
    | SAVEPOINT | SCHEMA | SCHEMACHECK | SCN | SEARCH | SECOND | SECURITY | SEED | SEGMENT
    | SELF | SEQUENCE | SEQUENTIAL | SERIALIZABLE | SERIALLY_REUSABLE | SERVEROUTPUT | SETS
    | SETTINGS | SHARE | SHOW | SIBLINGS | SIGNAL | SINGLE | SIZE | SKIP_ | SNAPSHOT
    | SPECIFICATION | SQL | SQLDATA | SQLERROR | STANDALONE | STATEMENT | STATEMENT_ID
    | STATEMENT_NAME | STATIC | SUBMULTISET | SUBPARTITION | SUBSTITUTABLE | SUBTYPE | SUCCESS
    | SYSTEM | TABLESAMPLE | TEMPORARY | TERMOUT | TEXT | TIME | TIMESTAMP | TIMING
    | TRANSACTION | TRIGGER | TRIMSPOOL | TRUNCATE | TYPE | UNDER | UNPIVOT | UNTIL | UPDATED
    | UPSERT | USE | UTCTIMESTAMP | VALUE | VARIABLE | VARRAY | VARYING | VERIFY | VERSION
    | VERSIONS | VIEW | WAIT | WARNING | WELLFORMED | WHENEVER | WITHIN | WORK | WRITE | XML
    | XMLATTRIBUTES | XMLNAMESPACES | YEAR | YES | ZONE
    ;


// ================================================================================================
// Lexer
// ================================================================================================

// Keywords (case-insensitive through the grammar option). They come before REGULAR_ID, so a word
// that is a keyword lexes as the keyword; regular_id takes the non-reserved ones back as names.

ADD : 'ADD' ;
AFTER : 'AFTER' ;
AGENT : 'AGENT' ;
AGGREGATE : 'AGGREGATE' ;
ALL : 'ALL' ;
ALPHANUM : 'ALPHANUM' ;
ALTER : 'ALTER' ;
AND : 'AND' ;
ANY : 'ANY' ;
ARRAY : 'ARRAY' ;
AS : 'AS' ;
ASC : 'ASC' ;
AT : 'AT' ;
ATTRIBUTE : 'ATTRIBUTE' ;
AUTHID : 'AUTHID' ;
AUTO : 'AUTO' ;
AUTOCOMMIT : 'AUTOCOMMIT' ;
AUTOMATIC : 'AUTOMATIC' ;
AUTONOMOUS : 'AUTONOMOUS' ;
AUTONOMOUS_TRANSACTION : 'AUTONOMOUS_TRANSACTION' ;
AVG : 'AVG' ;
A_LETTER : 'A' ;
BATCH : 'BATCH' ;
BEFORE : 'BEFORE' ;
BEGIN : 'BEGIN' ;
BERNOULLI : 'BERNOULLI' ;
BETWEEN : 'BETWEEN' ;
BFILE : 'BFILE' ;
BIGINT : 'BIGINT' ;
BINARY : 'BINARY' ;
BINARY_INTEGER : 'BINARY_INTEGER' ;
BINTEXT : 'BINTEXT' ;
BLOB : 'BLOB' ;
BLOCK : 'BLOCK' ;
BODY : 'BODY' ;
BOOLEAN : 'BOOLEAN' ;
BOTH : 'BOTH' ;
BREADTH : 'BREADTH' ;
BREAK : 'BREAK' ;
BULK : 'BULK' ;
BY : 'BY' ;
BYTE : 'BYTE' ;
CACHE : 'CACHE' ;
CALL : 'CALL' ;
CASCADE : 'CASCADE' ;
CASE : 'CASE' ;
CAST : 'CAST' ;
CHAR : 'CHAR' ;
CHARACTER : 'CHARACTER' ;
CHECK : 'CHECK' ;
CLOB : 'CLOB' ;
CLOSE : 'CLOSE' ;
CLUSTER_ID : 'CLUSTER_ID' ;
CLUSTER_PROBABILITY : 'CLUSTER_PROBABILITY' ;
COLLECT : 'COLLECT' ;
COLUMN : 'COLUMN' ;
COLUMNS : 'COLUMNS' ;
COMMENT : 'COMMENT' ;
COMMIT : 'COMMIT' ;
COMMITTED : 'COMMITTED' ;
COMPILE : 'COMPILE' ;
CONDITION : 'CONDITION' ;
CONNECT : 'CONNECT' ;
CONNECT_BY_ROOT : 'CONNECT_BY_ROOT' ;
CONSTANT : 'CONSTANT' ;
CONSTRAINT : 'CONSTRAINT' ;
CONSTRAINTS : 'CONSTRAINTS' ;
CONSTRUCTOR : 'CONSTRUCTOR' ;
CONTENT : 'CONTENT' ;
CONTEXT : 'CONTEXT' ;
CONTINUE : 'CONTINUE' ;
CONVERT : 'CONVERT' ;
CORR : 'CORR' ;
CORRUPT_XID : 'CORRUPT_XID' ;
CORRUPT_XID_ALL : 'CORRUPT_XID_ALL' ;
CORR_SPEARMAN : 'CORR_SPEARMAN' ;
COST : 'COST' ;
COUNT : 'COUNT' ;
COVAR_POP : 'COVAR_POP' ;
COVAR_SAMP : 'COVAR_SAMP' ;
CREATE : 'CREATE' ;
CROSS : 'CROSS' ;
CUBE : 'CUBE' ;
CUME_DIST : 'CUME_DIST' ;
CURRENT : 'CURRENT' ;
CURRENT_USER : 'CURRENT_USER' ;
CURSOR : 'CURSOR' ;
CUSTOMDATUM : 'CUSTOMDATUM' ;
CYCLE : 'CYCLE' ;
C_LETTER : 'C' ;
DATA : 'DATA' ;
DATE : 'DATE' ;
DAY : 'DAY' ;
DEBUG : 'DEBUG' ;
DEC : 'DEC' ;
DECIMAL : 'DECIMAL' ;
DECLARE : 'DECLARE' ;
DECREMENT : 'DECREMENT' ;
DEFAULT : 'DEFAULT' ;
DEFAULTS : 'DEFAULTS' ;
DEFERRED : 'DEFERRED' ;
DEFINE : 'DEFINE' ;
DEFINER : 'DEFINER' ;
DELETE : 'DELETE' ;
DENSE_RANK : 'DENSE_RANK' ;
DEPTH : 'DEPTH' ;
DESC : 'DESC' ;
DETERMINISTIC : 'DETERMINISTIC' ;
DIMENSION : 'DIMENSION' ;
DISTINCT : 'DISTINCT' ;
DO : 'DO' ;
DOCUMENT : 'DOCUMENT' ;
DOUBLE : 'DOUBLE' ;
DROP : 'DROP' ;
EACH : 'EACH' ;
ECHO : 'ECHO' ;
ELEMENT : 'ELEMENT' ;
ELSE : 'ELSE' ;
ELSEIF : 'ELSEIF' ;
ELSIF : 'ELSIF' ;
EMPTY : 'EMPTY' ;
ENCODING : 'ENCODING' ;
END : 'END' ;
ENTITYESCAPING : 'ENTITYESCAPING' ;
ERRORS : 'ERRORS' ;
ESCAPE : 'ESCAPE' ;
EVALNAME : 'EVALNAME' ;
EXCEPT : 'EXCEPT' ;
EXCEPTION : 'EXCEPTION' ;
EXCEPTIONS : 'EXCEPTIONS' ;
EXCEPTION_INIT : 'EXCEPTION_INIT' ;
EXCLUDE : 'EXCLUDE' ;
EXCLUSIVE : 'EXCLUSIVE' ;
EXEC : 'EXEC' ;
EXECUTE : 'EXECUTE' ;
EXECUTION : 'EXECUTION' ;
EXISTS : 'EXISTS' ;
EXIT : 'EXIT' ;
EXPLAIN : 'EXPLAIN' ;
EXTERNAL : 'EXTERNAL' ;
EXTRACT : 'EXTRACT' ;
FAILURE : 'FAILURE' ;
FALSE : 'FALSE' ;
FEATURE_ID : 'FEATURE_ID' ;
FEATURE_VALUE : 'FEATURE_VALUE' ;
FEEDBACK : 'FEEDBACK' ;
FETCH : 'FETCH' ;
FINAL : 'FINAL' ;
FIRST : 'FIRST' ;
FIRST_VALUE : 'FIRST_VALUE' ;
FLOAT : 'FLOAT' ;
FOLLOWING : 'FOLLOWING' ;
FOR : 'FOR' ;
FORALL : 'FORALL' ;
FORCE : 'FORCE' ;
FROM : 'FROM' ;
FULL : 'FULL' ;
FUNCTION : 'FUNCTION' ;
GLOBAL : 'GLOBAL' ;
GOTO : 'GOTO' ;
GROUP : 'GROUP' ;
GROUPING : 'GROUPING' ;
HANDLER : 'HANDLER' ;
HAVING : 'HAVING' ;
HEADING : 'HEADING' ;
HIDE : 'HIDE' ;
HOUR : 'HOUR' ;
ID : 'ID' ;
IF : 'IF' ;
IGNORE : 'IGNORE' ;
IMMEDIATE : 'IMMEDIATE' ;
IN : 'IN' ;
INCLUDE : 'INCLUDE' ;
INCLUDING : 'INCLUDING' ;
INCREMENT : 'INCREMENT' ;
INDENT : 'INDENT' ;
INDEX : 'INDEX' ;
INDEXED : 'INDEXED' ;
INDICES : 'INDICES' ;
INFINITE : 'INFINITE' ;
INLINE : 'INLINE' ;
INNER : 'INNER' ;
INOUT : 'INOUT' ;
INSERT : 'INSERT' ;
INSTANTIABLE : 'INSTANTIABLE' ;
INSTEAD : 'INSTEAD' ;
INT : 'INT' ;
INTEGER : 'INTEGER' ;
INTENTIONAL : 'INTENTIONAL' ;
INTERSECT : 'INTERSECT' ;
INTERVAL : 'INTERVAL' ;
INTO : 'INTO' ;
INVALIDATE : 'INVALIDATE' ;
INVOKER : 'INVOKER' ;
IS : 'IS' ;
ISOLATION : 'ISOLATION' ;
ITERATE : 'ITERATE' ;
JAVA : 'JAVA' ;
JOIN : 'JOIN' ;
KEEP : 'KEEP' ;
KEY : 'KEY' ;
LAG : 'LAG' ;
LANGUAGE : 'LANGUAGE' ;
LAST : 'LAST' ;
LAST_VALUE : 'LAST_VALUE' ;
LEAD : 'LEAD' ;
LEADING : 'LEADING' ;
LEFT : 'LEFT' ;
LEVEL : 'LEVEL' ;
LIBRARY : 'LIBRARY' ;
LIKE : 'LIKE' ;
LIKE2 : 'LIKE2' ;
LIKE4 : 'LIKE4' ;
LIKEC : 'LIKEC' ;
LIKE_REGEXPR : 'LIKE_REGEXPR' ;
LIMIT : 'LIMIT' ;
LINESIZE : 'LINESIZE' ;
LISTAGG : 'LISTAGG' ;
LOCAL : 'LOCAL' ;
LOCK : 'LOCK' ;
LOCKED : 'LOCKED' ;
LOG : 'LOG' ;
LONG : 'LONG' ;
LOOP : 'LOOP' ;
MAIN : 'MAIN' ;
MAP : 'MAP' ;
MATCHED : 'MATCHED' ;
MAX : 'MAX' ;
MAXVALUE : 'MAXVALUE' ;
MEASURES : 'MEASURES' ;
MEDIAN : 'MEDIAN' ;
MEMBER : 'MEMBER' ;
MERGE : 'MERGE' ;
MESSAGE_TEXT : 'MESSAGE_TEXT' ;
MIN : 'MIN' ;
MINUS : 'MINUS' ;
MINUTE : 'MINUTE' ;
MINVALUE : 'MINVALUE' ;
MODE : 'MODE' ;
MODEL : 'MODEL' ;
MODIFY : 'MODIFY' ;
MONTH : 'MONTH' ;
MULTISET : 'MULTISET' ;
NAME : 'NAME' ;
NAN : 'NAN' ;
NATURAL : 'NATURAL' ;
NAV : 'NAV' ;
NCHAR : 'NCHAR' ;
NCLOB : 'NCLOB' ;
NEW : 'NEW' ;
NO : 'NO' ;
NOCACHE : 'NOCACHE' ;
NOCOPY : 'NOCOPY' ;
NOCYCLE : 'NOCYCLE' ;
NOENTITYESCAPING : 'NOENTITYESCAPING' ;
NOMAXVALUE : 'NOMAXVALUE' ;
NOMINVALUE : 'NOMINVALUE' ;
NONE : 'NONE' ;
NOORDER : 'NOORDER' ;
NOSCHEMACHECK : 'NOSCHEMACHECK' ;
NOT : 'NOT' ;
NOWAIT : 'NOWAIT' ;
NTILE : 'NTILE' ;
NULL : 'NULL' ;
NULLS : 'NULLS' ;
NUMBER : 'NUMBER' ;
NUMERIC : 'NUMERIC' ;
NVARCHAR : 'NVARCHAR' ;
NVARCHAR2 : 'NVARCHAR2' ;
OBJECT : 'OBJECT' ;
OF : 'OF' ;
OFF : 'OFF' ;
OFFSET : 'OFFSET' ;
OID : 'OID' ;
OLD : 'OLD' ;
ON : 'ON' ;
ONLY : 'ONLY' ;
OPEN : 'OPEN' ;
OPTION : 'OPTION' ;
OR : 'OR' ;
ORADATA : 'ORADATA' ;
ORDER : 'ORDER' ;
ORDINALITY : 'ORDINALITY' ;
OSERROR : 'OSERROR' ;
OUT : 'OUT' ;
OUTER : 'OUTER' ;
OVER : 'OVER' ;
OVERRIDING : 'OVERRIDING' ;
OVERVIEW : 'OVERVIEW' ;
PAGESIZE : 'PAGESIZE' ;
PARALLEL : 'PARALLEL' ;
PARAMETERS : 'PARAMETERS' ;
PARTITION : 'PARTITION' ;
PASSING : 'PASSING' ;
PATH : 'PATH' ;
PERCENTILE_CONT : 'PERCENTILE_CONT' ;
PERCENTILE_DISC : 'PERCENTILE_DISC' ;
PERCENT_RANK : 'PERCENT_RANK' ;
PIPELINED : 'PIPELINED' ;
PIVOT : 'PIVOT' ;
PLAN : 'PLAN' ;
PLS_INTEGER : 'PLS_INTEGER' ;
PRAGMA : 'PRAGMA' ;
PRECEDING : 'PRECEDING' ;
PRECISION : 'PRECISION' ;
PREDICTION : 'PREDICTION' ;
PREDICTION_BOUNDS : 'PREDICTION_BOUNDS' ;
PREDICTION_COST : 'PREDICTION_COST' ;
PREDICTION_DETAILS : 'PREDICTION_DETAILS' ;
PREDICTION_PROBABILITY : 'PREDICTION_PROBABILITY' ;
PREDICTION_SET : 'PREDICTION_SET' ;
PRESENT : 'PRESENT' ;
PRIMARY : 'PRIMARY' ;
PRIOR : 'PRIOR' ;
PROCEDURE : 'PROCEDURE' ;
PROMPT : 'PROMPT' ;
RAISE : 'RAISE' ;
RANGE : 'RANGE' ;
RANK : 'RANK' ;
RATIO_TO_REPORT : 'RATIO_TO_REPORT' ;
RAW : 'RAW' ;
READ : 'READ' ;
READS : 'READS' ;
REAL : 'REAL' ;
RECORD : 'RECORD' ;
REF : 'REF' ;
REFERENCE : 'REFERENCE' ;
REFERENCING : 'REFERENCING' ;
REJECT : 'REJECT' ;
REPEATABLE : 'REPEATABLE' ;
REPLACE : 'REPLACE' ;
RESET : 'RESET' ;
RESIGNAL : 'RESIGNAL' ;
RESPECT : 'RESPECT' ;
RESTRICT : 'RESTRICT' ;
RESTRICT_REFERENCES : 'RESTRICT_REFERENCES' ;
RESULT : 'RESULT' ;
RETURN : 'RETURN' ;
RETURNING : 'RETURNING' ;
RETURNS : 'RETURNS' ;
REUSE : 'REUSE' ;
REVERSE : 'REVERSE' ;
RIGHT : 'RIGHT' ;
ROLLBACK : 'ROLLBACK' ;
ROLLUP : 'ROLLUP' ;
ROW : 'ROW' ;
ROWID : 'ROWID' ;
ROWS : 'ROWS' ;
ROW_NUMBER : 'ROW_NUMBER' ;
RULES : 'RULES' ;
SAMPLE : 'SAMPLE' ;
SAVE : 'SAVE' ;
SAVEPOINT : 'SAVEPOINT' ;
SCHEMA : 'SCHEMA' ;
SCHEMACHECK : 'SCHEMACHECK' ;
SCN : 'SCN' ;
SEARCH : 'SEARCH' ;
SECOND : 'SECOND' ;
SECONDDATE : 'SECONDDATE' ;
SECURITY : 'SECURITY' ;
SEED : 'SEED' ;
SEGMENT : 'SEGMENT' ;
SELECT : 'SELECT' ;
SELF : 'SELF' ;
SEQUENCE : 'SEQUENCE' ;
SEQUENTIAL : 'SEQUENTIAL' ;
SERIALIZABLE : 'SERIALIZABLE' ;
SERIALLY_REUSABLE : 'SERIALLY_REUSABLE' ;
SERVEROUTPUT : 'SERVEROUTPUT' ;
SET : 'SET' ;
SETS : 'SETS' ;
SETTINGS : 'SETTINGS' ;
SHARE : 'SHARE' ;
SHORTTEXT : 'SHORTTEXT' ;
SHOW : 'SHOW' ;
SIBLINGS : 'SIBLINGS' ;
SIGNAL : 'SIGNAL' ;
SINGLE : 'SINGLE' ;
SIZE : 'SIZE' ;
SKIP_ : 'SKIP' ;
SMALLDECIMAL : 'SMALLDECIMAL' ;
SMALLINT : 'SMALLINT' ;
SNAPSHOT : 'SNAPSHOT' ;
SOME : 'SOME' ;
SPECIFICATION : 'SPECIFICATION' ;
SQL : 'SQL' ;
SQLDATA : 'SQLDATA' ;
SQLERROR : 'SQLERROR' ;
SQLEXCEPTION : 'SQLEXCEPTION' ;
SQLWARNING : 'SQLWARNING' ;
SQL_ERROR_CODE : 'SQL_ERROR_CODE' ;
SQL_ERROR_MESSAGE : 'SQL_ERROR_MESSAGE' ;
STANDALONE : 'STANDALONE' ;
START : 'START' ;
STATEMENT : 'STATEMENT' ;
STATEMENT_ID : 'STATEMENT_ID' ;
STATEMENT_NAME : 'STATEMENT_NAME' ;
STATIC : 'STATIC' ;
STDDEV : 'STDDEV' ;
STDDEV_POP : 'STDDEV_POP' ;
STDDEV_SAMP : 'STDDEV_SAMP' ;
STRING : 'STRING' ;
STRING_AGG : 'STRING_AGG' ;
ST_GEOMETRY : 'ST_GEOMETRY' ;
ST_POINT : 'ST_POINT' ;
SUBMULTISET : 'SUBMULTISET' ;
SUBPARTITION : 'SUBPARTITION' ;
SUBSTITUTABLE : 'SUBSTITUTABLE' ;
SUBTYPE : 'SUBTYPE' ;
SUCCESS : 'SUCCESS' ;
SUM : 'SUM' ;
SYSTEM : 'SYSTEM' ;
TABLE : 'TABLE' ;
TABLESAMPLE : 'TABLESAMPLE' ;
TEMPORARY : 'TEMPORARY' ;
TERMOUT : 'TERMOUT' ;
TEXT : 'TEXT' ;
THE : 'THE' ;
THEN : 'THEN' ;
TIME : 'TIME' ;
TIMESTAMP : 'TIMESTAMP' ;
TIMING : 'TIMING' ;
TINYINT : 'TINYINT' ;
TO : 'TO' ;
TOP : 'TOP' ;
TRAILING : 'TRAILING' ;
TRANSACTION : 'TRANSACTION' ;
TREAT : 'TREAT' ;
TRIGGER : 'TRIGGER' ;
TRIM : 'TRIM' ;
TRIMSPOOL : 'TRIMSPOOL' ;
TRUE : 'TRUE' ;
TRUNCATE : 'TRUNCATE' ;
TYPE : 'TYPE' ;
UNBOUNDED : 'UNBOUNDED' ;
UNDER : 'UNDER' ;
UNION : 'UNION' ;
UNIQUE : 'UNIQUE' ;
UNLIMITED : 'UNLIMITED' ;
UNNEST : 'UNNEST' ;
UNPIVOT : 'UNPIVOT' ;
UNTIL : 'UNTIL' ;
UPDATE : 'UPDATE' ;
UPDATED : 'UPDATED' ;
UPSERT : 'UPSERT' ;
UROWID : 'UROWID' ;
USE : 'USE' ;
USING : 'USING' ;
UTCTIMESTAMP : 'UTCTIMESTAMP' ;
VALUE : 'VALUE' ;
VALUES : 'VALUES' ;
VAR : 'VAR' ;
VARBINARY : 'VARBINARY' ;
VARCHAR : 'VARCHAR' ;
VARCHAR2 : 'VARCHAR2' ;
VARIABLE : 'VARIABLE' ;
VARIANCE : 'VARIANCE' ;
VARRAY : 'VARRAY' ;
VARYING : 'VARYING' ;
VAR_POP : 'VAR_POP' ;
VAR_SAMP : 'VAR_SAMP' ;
VERIFY : 'VERIFY' ;
VERSION : 'VERSION' ;
VERSIONS : 'VERSIONS' ;
VIEW : 'VIEW' ;
WAIT : 'WAIT' ;
WARNING : 'WARNING' ;
WELLFORMED : 'WELLFORMED' ;
WHEN : 'WHEN' ;
WHENEVER : 'WHENEVER' ;
WHERE : 'WHERE' ;
WHILE : 'WHILE' ;
WITH : 'WITH' ;
WITHIN : 'WITHIN' ;
WORK : 'WORK' ;
WRITE : 'WRITE' ;
XML : 'XML' ;
XMLAGG : 'XMLAGG' ;
XMLATTRIBUTES : 'XMLATTRIBUTES' ;
XMLCAST : 'XMLCAST' ;
XMLCOLATTVAL : 'XMLCOLATTVAL' ;
XMLELEMENT : 'XMLELEMENT' ;
XMLEXISTS : 'XMLEXISTS' ;
XMLFOREST : 'XMLFOREST' ;
XMLNAMESPACES : 'XMLNAMESPACES' ;
XMLPARSE : 'XMLPARSE' ;
XMLPI : 'XMLPI' ;
XMLQUERY : 'XMLQUERY' ;
XMLROOT : 'XMLROOT' ;
XMLSERIALIZE : 'XMLSERIALIZE' ;
XMLTABLE : 'XMLTABLE' ;
YEAR : 'YEAR' ;
YES : 'YES' ;
ZONE : 'ZONE' ;

// Literals and names

NATIONAL_CHAR_STRING_LIT : 'N' '\'' (~'\'' | '\'\'')* '\'' ;
CHAR_STRING              : '\'' (~'\'' | '\'\'')* '\'' ;
DELIMITED_ID             : '"' (~["\r\n] | '""')+ '"' ;
APPROXIMATE_NUM_LIT      : DIGITS '.' DIGITS EXPONENT? | '.' DIGITS EXPONENT? | DIGITS EXPONENT ;
UNSIGNED_INTEGER         : DIGITS ;
BINDVAR                  : ':' [\p{L}\p{N}_#$]+ | ':' '"' (~["\r\n] | '""')+ '"' ;

// Operators and punctuation

ARROW                     : '=>' ;
ASSIGN_OP                 : ':=' ;
DOUBLE_COLON              : '::' ;
DOUBLE_PERIOD             : '..' ;
PERIOD                    : '.' ;
COMMA                     : ',' ;
SEMI                      : ';' ;
LEFT_PAREN                : '(' ;
RIGHT_PAREN               : ')' ;
LEFT_BRACKET              : '[' ;
RIGHT_BRACKET             : ']' ;
PLUS_SIGN                 : '+' ;
MINUS_SIGN                : '-' ;
ASTERISK                  : '*' ;
SOLIDUS                   : '/' ;
BAR_BAR                   : '||' ;
NOT_EQUAL_OP              : '!=' | '<>' | '^=' | '~=' ;
LESS_THAN_OR_EQUALS_OP    : '<=' ;
GREATER_THAN_OR_EQUALS_OP : '>=' ;
LABEL_START               : '<<' ;
LABEL_END                 : '>>' ;
LESS_THAN_OP              : '<' ;
GREATER_THAN_OP           : '>' ;
EQUALS_OP                 : '=' ;
AT_SIGN                   : '@' ;
QUESTION_MARK             : '?' ;
PERCENT_ROWTYPE           : '%ROWTYPE' ;
PERCENT_TYPE              : '%TYPE' ;

REGULAR_ID : [\p{L}_#] [\p{L}\p{N}_#$]* ;

// Comments and white space stay in the token stream on the hidden channel.

SINGLE_LINE_COMMENT : '--' ~[\r\n]* -> channel(HIDDEN) ;
MULTI_LINE_COMMENT  : '/*' .*? '*/' -> channel(HIDDEN) ;
SPACES              : [ \t\r\n\u000C]+ -> channel(HIDDEN) ;
