/*
 * Configures argument conversion for three fcntl builtins: ioctl, lockf and flock. Each provider
 * is a singleton that passes fixed settings to ArgumentClinicProvider and picks a conversion node
 * by argument position in createCastNode. In all three, position 0 is converted as a file
 * descriptor. Positions not listed fall back to the base class.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;

public class FcntlModuleBuiltinsClinicProviders {

	public static final class IoctlNodeClinicProviderGen extends ArgumentClinicProvider {

		public static final IoctlNodeClinicProviderGen INSTANCE = new IoctlNodeClinicProviderGen();

		private IoctlNodeClinicProviderGen() {
			super(12, 7, 4, 4, 11);
		}

		@Override
		public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
			// For ioctl, index 1 becomes a Java long and index 3 a boolean. Index 2 and any other
			// index use the base class's conversion.
			switch (argIndex) {
			case 0:
				return PosixModuleBuiltins.FileDescriptorConversionNode.create();
			case 1:
				return JavaLongConversionNode.create(false);
			case 3:
				return JavaBooleanConverterNode.create(true, false);
			default:
				return super.createCastNode(argIndex, builtin);
			}
		}
	}

	public static final class LockfNodeClinicProviderGen extends ArgumentClinicProvider {

		public static final LockfNodeClinicProviderGen INSTANCE = new LockfNodeClinicProviderGen();

		private LockfNodeClinicProviderGen() {
			super(12, 31, 12, 12, 19);
		}

		@Override
		public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
			// For lockf, indexes 1 and 4 become Java ints, with 0 passed as the first value for
			// index 4. Indexes 2 and 3 use the base class.
			switch (argIndex) {
			case 0:
				return PosixModuleBuiltins.FileDescriptorConversionNode.create();
			case 1:
				return JavaIntConversionNode.create(false);
			case 4:
				return JavaIntConversionNode.create(0, false);
			default:
				return super.createCastNode(argIndex, builtin);
			}
		}
	}

	public static final class FlockNodeClinicProviderGen extends ArgumentClinicProvider {

		public static final FlockNodeClinicProviderGen INSTANCE = new FlockNodeClinicProviderGen();

		private FlockNodeClinicProviderGen() {
			super(0, 3, 0, 0, 3);
		}

		@Override
		public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
			// For flock, only indexes 0 and 1 are customized, with index 1 becoming a Java int.
			switch (argIndex) {
			case 0:
				return PosixModuleBuiltins.FileDescriptorConversionNode.create();
			case 1:
				return JavaIntConversionNode.create(false);
			default:
				return super.createCastNode(argIndex, builtin);
			}
		}
	}
}
