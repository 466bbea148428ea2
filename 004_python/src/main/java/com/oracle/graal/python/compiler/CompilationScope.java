/*
 * Lists the kinds of scope the compiler tells apart while compiling code.
 */
package com.oracle.graal.python.compiler;

enum CompilationScope {
    Module,
    Class,
    Function,
    AsyncFunction,
    Lambda,
    Comprehension
}
