/*
 * Configures argument conversion for the HPy universal module's load and _load_bootstrap builtins.
 * Each provider is a singleton that passes fixed settings to ArgumentClinicProvider and picks a
 * conversion node by argument position. Each string converter receives the name of the builtin it
 * serves. Positions without a case fall back to the base class.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class GraalHPyUniversalModuleBuiltinsClinicProviders {

	public static final class HPyUniversalLoadNodeClinicProviderGen extends ArgumentClinicProvider {

		public static final HPyUniversalLoadNodeClinicProviderGen INSTANCE = new HPyUniversalLoadNodeClinicProviderGen();

		private HPyUniversalLoadNodeClinicProviderGen() {
			super(12, 20, 4, 4, 27);
		}

		@Override
		public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
			// For load, indexes 0 and 1 become strings, index 3 a boolean, and index 4 an int
			// created with -1 as its first value. Index 2 uses the base class.
			switch (argIndex) {
			case 0:
				return TruffleStringConverterNode.create("load");
			case 1:
				return TruffleStringConverterNode.create("load");
			case 3:
				return JavaBooleanConverterNode.create(false, false);
			case 4:
				return JavaIntConversionNode.create(-1, false);
			default:
				return super.createCastNode(argIndex, builtin);
			}
		}
	}

	public static final class HPyUniversalLoadBootstrapNodeClinicProviderGen extends ArgumentClinicProvider {

		public static final HPyUniversalLoadBootstrapNodeClinicProviderGen INSTANCE = new HPyUniversalLoadBootstrapNodeClinicProviderGen();

		private HPyUniversalLoadBootstrapNodeClinicProviderGen() {
			super(116, 116, 116, 116, 11);
		}

		@Override
		public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
			// For _load_bootstrap, indexes 0, 1 and 3 become strings, while indexes 2 and 4 go to
			// the base class. For example, argIndex 2 returns super.createCastNode.
			switch (argIndex) {
			case 0:
				return TruffleStringConverterNode.create("_load_bootstrap");
			case 1:
				return TruffleStringConverterNode.create("_load_bootstrap");
			case 3:
				return TruffleStringConverterNode.create("_load_bootstrap");
			default:
				return super.createCastNode(argIndex, builtin);
			}
		}
	}
}
