/*
 * Registers the `_bz2` module and its two builtins, BZ2Compressor and BZ2Decompressor. Each
 * builtin creates a new compressor or decompressor object for the given class through a cached
 * PythonObjectFactory. The module obtains the nodes that run these builtins from the list in
 * BZ2ModuleBuiltinsFactory.
 */
package com.oracle.graal.python.builtins.modules.bz2;

import com.oracle.graal.python.builtins.Builtin;
import com.oracle.graal.python.builtins.CoreFunctions;
import com.oracle.graal.python.builtins.Python3Core;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.PythonBuiltins;
import com.oracle.graal.python.builtins.modules.bz2.BZ2Object.BZ2Compressor;
import com.oracle.graal.python.builtins.modules.bz2.BZ2Object.BZ2Decompressor;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateNodeFactory;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.Specialization;

import java.util.List;

@CoreFunctions(defineModule = "_bz2")
public final class BZ2ModuleBuiltins extends PythonBuiltins {
    /**
     * Evaluates to 8 * 1024 = 8192.
     */
    protected static final int INITIAL_BUFFER_SIZE = 8 * 1024;

    /**
     * Returns the factories in the order compressor, then decompressor, as listed by
     * BZ2ModuleBuiltinsFactory.getFactories.
     */
    @Override
    protected List<? extends NodeFactory<? extends PythonBuiltinBaseNode>> getNodeFactories() {
        return BZ2ModuleBuiltinsFactory.getFactories();
    }

    @Override
    public void initialize(Python3Core core) {
        super.initialize(core);
    }

    /**
     * One positional argument, the class, is required, and any further positional or keyword
     * arguments are accepted; doNew reads only cls, so nothing passed in arg changes the object it
     * creates.
     */
    @Builtin(name = "BZ2Compressor", minNumOfPositionalArgs = 1, takesVarArgs = true, takesVarKeywordArgs = true, constructsClass = PythonBuiltinClassType.BZ2Compressor)
    @GenerateNodeFactory
    public abstract static class BZ2CompressorNode extends PythonBuiltinNode {
        @Specialization
        static BZ2Compressor doNew(Object cls, Object arg,
                        @Cached PythonObjectFactory factory) {
            return factory.createBZ2Compressor(cls);
        }
    }

    /**
     * Accepts the same arguments as BZ2Compressor; here too only cls is used and arg is never
     * read.
     */
    @Builtin(name = "BZ2Decompressor", minNumOfPositionalArgs = 1, takesVarArgs = true, takesVarKeywordArgs = true, constructsClass = PythonBuiltinClassType.BZ2Decompressor)
    @GenerateNodeFactory
    public abstract static class BZ2DecompressorNode extends PythonBuiltinNode {
        @Specialization
        static BZ2Decompressor doNew(Object cls, Object arg,
                        @Cached PythonObjectFactory factory) {
            return factory.createBZ2Decompressor(cls);
        }
    }
}
