package com.jalvivik.kronos.examples.parser;

import java.util.ArrayList;
import java.util.List;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * Records the syntax errors of a lexer and a parser as "line L:C message", in place of ANTLR's
 * console listener. Shared by both parsers of the example.
 */
public class SyntaxErrors extends BaseErrorListener {

	private final List<String> errors = new ArrayList<>();

	/** Makes this the only error listener of the lexer or parser, and returns it. */
	public <R extends Recognizer<?, ?>> R attach(R recognizer) {
		// Dropping ANTLR's console listener keeps each error from being printed twice.
		recognizer.removeErrorListeners();
		recognizer.addErrorListener(this);
		return recognizer;
	}

	@Override
	public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
			int charPositionInLine, String msg, RecognitionException e) {
		// Lines count from 1 and columns from 0, as ANTLR reports them.
		errors.add("line " + line + ":" + charPositionInLine + " " + msg);
	}

	public List<String> errors() {
		return errors;
	}
}
