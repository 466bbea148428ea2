/*
 * Puts the module-related C API builtins of PythonCextModuleBuiltins into self-specializing node
 * classes. Each nested class extends one builtin, keeps its helper nodes as lazily created
 * children and forwards every call to that builtin's specialization method. execute runs a fast
 * path that checks the state bits, the argument types and that each needed child exists; any
 * failed check leaves compiled code and calls executeAndSpecialize. executeAndSpecialize creates,
 * adopts and publishes the children, sets the state bit and then makes the call, or throws
 * UnsupportedSpecializationException when no guard matches. Classes that inline helper nodes keep
 * those helpers' state in reserved bit ranges of their int state fields and in extra child fields,
 * and pass this as the inlining target.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextModuleBuiltins.class)
public final class PythonCextModuleBuiltinsFactory {

    /**
     * Resolved once when the class loads. Only the Traverse node uses it, asking for a dispatched
     * InteropLibrary child.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Has one specialization, taken when module is a PythonModule; doc is passed through
     * unchecked. run's result comes back as an int from executeAndSpecialize, so execute boxes it
     * to Object on the slow path.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_SetDocString.class)
    static final class PyModule_SetDocStringNodeGen extends PythonCextModuleBuiltins.PyModule_SetDocString {

        /**
         * Bit 0 marks the run specialization as active, and zero means no call has specialized the
         * node yet. Because compiled code treats this CompilationFinal field as a constant, any
         * write to it must come after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Stays null until the first module argument arrives. It is then adopted with insert so
         * that it belongs to this node's tree.
         */
        @Node.Child private ObjectBuiltins.SetattrNode setattrNode_;

        /**
         * Private, so callers get instances through create.
         */
        private PyModule_SetDocStringNodeGen() {
        }

        @Override
        public Object execute(Object module, Object doc) {
            // Reads the field once into a local so that every guard below sees the same state
            // value.
            int state_0 = state_0_;
            // This class uses no other state bit, so a nonzero state here can only mean bit 0. A
            // module that is not a PythonModule fails the instanceof test and takes the slow path,
            // even after specialization.
            if (state_0 != 0 && module instanceof PythonModule) {
                PythonModule moduleCast0 = (PythonModule) module;
                ObjectBuiltins.SetattrNode setattrNode__ = setattrNode_;
                // A null child falls through to specialization instead of failing. This keeps the
                // fast path correct even if the state bit is seen before the child field.
                if (setattrNode__ != null) {
                    return PythonCextModuleBuiltins.PyModule_SetDocString.run(moduleCast0, doc, setattrNode__);
                }
            }
            // Invalidates compiled code that assumed the current state, because
            // executeAndSpecialize writes CompilationFinal fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // For example, execute with a TruffleString as module skips the fast path, fails the
            // instanceof test below and ends in UnsupportedSpecializationException carrying both
            // arguments.
            return executeAndSpecialize(module, doc);
        }

        /**
         * On the first PythonModule argument, this creates the child, publishes it, records bit 0
         * and performs the call in the same step.
         */
        private int executeAndSpecialize(Object module, Object doc) {
            int state_0 = state_0_;
            PythonModule moduleCast0;
            if (module instanceof PythonModule) {
                moduleCast0 = (PythonModule) module;
                // insert adopts the new node as a child of this node before it is used or stored.
                ObjectBuiltins.SetattrNode setattrNew = (ObjectBuiltins.SetattrNode) insert(ObjectBuiltins.SetattrNode.create());
                // Null is reserved as the "not yet created" marker the fast path tests for. A null
                // here would leave the node re-specializing on every call, so it fails at once
                // instead.
                Objects.requireNonNull(setattrNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the stores that build the child before the store of its reference.
                // Another thread that sees the field therefore sees a fully built node.
                VarHandle.storeStoreFence();
                setattrNode_ = setattrNew;
                // The bit is set only after the child has been published, so the fast path never
                // finds the bit without a chance to also find the child.
                state_0 = state_0 | 0b1 /* add PyModule_SetDocString.run(PythonModule, Object, SetattrNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_SetDocString.run(moduleCast0, doc, setattrNew);
            }
            // Reports no child nodes, only the argument values that matched no guard.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module, doc});
        }

        /**
         * Each call returns a fresh node whose state is zero and whose children are null.
         * NeverDefault declares that this factory never yields null.
         */
        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_SetDocString create() {
            return new PyModule_SetDocStringNodeGen();
        }

    }

    /**
     * Built the same way as the doc-string node, with one CallNode child and the single guard that
     * name is a TruffleString. A java.lang.String name fails that guard and throws
     * UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_NewObject.class)
    static final class PyModule_NewObjectNodeGen extends PythonCextModuleBuiltins.PyModule_NewObject {

        /**
         * Uses only bit 0, so the nonzero test in execute is enough to show the run specialization
         * is active.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Passed unchanged to every run call once created, so repeated calls reuse the same call
         * node and its caches.
         */
        @Node.Child private CallNode callNode_;

        private PyModule_NewObjectNodeGen() {
        }

        @Override
        public Object execute(Object name) {
            int state_0 = state_0_;
            // Both the state bit and the name type must hold. A specialized node still takes the
            // slow path for a non-TruffleString name.
            if (state_0 != 0 && name instanceof TruffleString) {
                TruffleString nameCast0 = (TruffleString) name;
                CallNode callNode__ = callNode_;
                if (callNode__ != null) {
                    return PythonCextModuleBuiltins.PyModule_NewObject.run(nameCast0, callNode__);
                }
            }
            // Reached on the first call or when name is not a TruffleString. In the second case
            // executeAndSpecialize throws.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(name);
        }

        private Object executeAndSpecialize(Object name) {
            int state_0 = state_0_;
            TruffleString nameCast0;
            if (name instanceof TruffleString) {
                nameCast0 = (TruffleString) name;
                // The CallNode is created lazily so that a node that is never executed allocates
                // no call machinery.
                CallNode callNew = (CallNode) insert(CallNode.create());
                Objects.requireNonNull(callNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNode_ = callNew;
                // Setting bit 0 after callNode_ is stored keeps the order that the fast path's
                // null check relies on.
                state_0 = state_0 | 0b1 /* add PyModule_NewObject.run(TruffleString, CallNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_NewObject.run(nameCast0, callNew);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{name});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_NewObject create() {
            return new PyModule_NewObjectNodeGen();
        }

    }

    /**
     * Has one specialization, guarded only by name being a TruffleString, whose run needs six
     * helper nodes. All six are created together on the first call, and the fast path uses them
     * only when every one is non-null.
     */
    @GeneratedBy(PythonCextModuleBuiltins._PyTruffleModule_CreateInitialized_PyModule_New.class)
    static final class _PyTruffleModule_CreateInitialized_PyModule_NewNodeGen extends PythonCextModuleBuiltins._PyTruffleModule_CreateInitialized_PyModule_New {

        /**
         * Bit 0 alone covers all six children, because they belong to the single specialization.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private CallNode callNode_;
        @Node.Child private ObjectBuiltins.SetattrNode setattrNode_;
        /**
         * The next four children are passed to run as its fourth to seventh arguments. The order
         * of parameters in both run calls must match run's own parameter list.
         */
        @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child private StringBuiltins.PrefixSuffixNode prefixSuffixNode_;
        @Node.Child private TruffleString.LastIndexOfCodePointNode lastIndexNode_;
        @Node.Child private TruffleString.SubstringNode substringNode_;

        /**
         * Private, so callers get instances through create.
         */
        private _PyTruffleModule_CreateInitialized_PyModule_NewNodeGen() {
        }

        @Override
        public Object execute(Object name) {
            int state_0 = state_0_;
            // After the state and type checks, the nested null checks follow the same order as
            // run's parameters. The first missing child sends the call to the slow path.
            if (state_0 != 0 && name instanceof TruffleString) {
                TruffleString nameCast0 = (TruffleString) name;
                CallNode callNode__ = callNode_;
                if (callNode__ != null) {
                    ObjectBuiltins.SetattrNode setattrNode__ = setattrNode_;
                    if (setattrNode__ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNode__ = codePointLengthNode_;
                        if (codePointLengthNode__ != null) {
                            StringBuiltins.PrefixSuffixNode prefixSuffixNode__ = prefixSuffixNode_;
                            if (prefixSuffixNode__ != null) {
                                TruffleString.LastIndexOfCodePointNode lastIndexNode__ = lastIndexNode_;
                                if (lastIndexNode__ != null) {
                                    TruffleString.SubstringNode substringNode__ = substringNode_;
                                    if (substringNode__ != null) {
                                        // The unqualified run resolves to the method that this
                                        // class inherits from the builtin it extends.
                                        return run(nameCast0, callNode__, setattrNode__, codePointLengthNode__, prefixSuffixNode__, lastIndexNode__, substringNode__);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first call, for a non-TruffleString name, or if any child reference
            // is still null.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(name);
        }

        private Object executeAndSpecialize(Object name) {
            int state_0 = state_0_;
            TruffleString nameCast0;
            if (name instanceof TruffleString) {
                nameCast0 = (TruffleString) name;
                // Children are created one at a time and each is published behind its own fence.
                // If a later create throws, the earlier children stay stored but bit 0 remains
                // clear, so the next call comes back here and replaces them.
                CallNode callNew = (CallNode) insert(CallNode.create());
                Objects.requireNonNull(callNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNode_ = callNew;
                ObjectBuiltins.SetattrNode setattrNew = (ObjectBuiltins.SetattrNode) insert(ObjectBuiltins.SetattrNode.create());
                Objects.requireNonNull(setattrNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                setattrNode_ = setattrNew;
                TruffleString.CodePointLengthNode codePointLengthNew = (TruffleString.CodePointLengthNode) insert(TruffleString.CodePointLengthNode.create());
                Objects.requireNonNull(codePointLengthNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                codePointLengthNode_ = codePointLengthNew;
                StringBuiltins.PrefixSuffixNode prefixSuffixNew = (StringBuiltins.PrefixSuffixNode) insert(StringBuiltinsFactory.PrefixSuffixNodeGen.create());
                Objects.requireNonNull(prefixSuffixNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                prefixSuffixNode_ = prefixSuffixNew;
                TruffleString.LastIndexOfCodePointNode lastIndexNew = (TruffleString.LastIndexOfCodePointNode) insert(TruffleString.LastIndexOfCodePointNode.create());
                Objects.requireNonNull(lastIndexNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                lastIndexNode_ = lastIndexNew;
                TruffleString.SubstringNode substringNew = (TruffleString.SubstringNode) insert(TruffleString.SubstringNode.create());
                Objects.requireNonNull(substringNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                substringNode_ = substringNew;
                // A single bit records the whole specialization. Once it is set, execute expects
                // all six fields above to be filled.
                state_0 = state_0 | 0b1 /* add _PyTruffleModule_CreateInitialized_PyModule_New.run(TruffleString, CallNode, SetattrNode, CodePointLengthNode, PrefixSuffixNode, LastIndexOfCodePointNode, SubstringNode) */;
                state_0_ = state_0;
                return run(nameCast0, callNew, setattrNew, codePointLengthNew, prefixSuffixNew, lastIndexNew, substringNew);
            }
            // Only a name that is not a TruffleString gets here. Such a name has no specialization
            // and causes this exception.
            throw new UnsupportedSpecializationException(this, null, new Object[]{name});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins._PyTruffleModule_CreateInitialized_PyModule_New create() {
            return new _PyTruffleModule_CreateInitialized_PyModule_NewNodeGen();
        }

    }

    /**
     * Has one specialization for PythonModule arguments. It passes two inlined helpers plus read
     * and write attribute children to getName, and the inlined helpers keep their state in spare
     * bits of this node's state_0_.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_GetNameObject.class)
    static final class PyModule_GetNameObjectNodeGen extends PythonCextModuleBuiltins.PyModule_GetNameObject {

        /**
         * Gives the inlined helpers access to state_0_ through a method-handle lookup, so that
         * they can read and update their own bit ranges of it.
         */
        private static final InlineSupport.StateField STATE_0_PyModule_GetNameObject_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The borrowed-value helper gets five bits starting at bit 1, that is bits 1 to 5, plus
         * the reference slot promoteBorrowedValue__field1_ for its own child.
         */
        private static final PythonCextBuiltins.PromoteBorrowedValue INLINED_PROMOTE_BORROWED_VALUE_ = PythonCextBuiltinsFactory.PromoteBorrowedValueNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextBuiltins.PromoteBorrowedValue.class, new InlineSupport.InlinableField[]{STATE_0_PyModule_GetNameObject_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "promoteBorrowedValue__field1_", Node.class)}));
        /**
         * The Unicode-check helper gets three bits starting at bit 6, that is bits 6 to 8, or the
         * mask 0b111000000. This leaves bit 0 to this node's own specialization.
         */
        private static final PyUnicodeCheckNode INLINED_PY_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{STATE_0_PyModule_GetNameObject_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeCheckNode__field1_", Node.class)}));

        /**
         * Marked as unsafely accessed because the helpers' updaters write it outside this class's
         * own field accesses.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Holds the child node of the inlined borrowed-value helper. The helper reaches it through
         * the ReferenceField set up above, not through this class's code.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node promoteBorrowedValue__field1_;
        /**
         * Holds the child node of the inlined Unicode-check helper. It is reached the same way as
         * the field above.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyUnicodeCheckNode__field1_;
        @Node.Child private ReadAttributeFromObjectNode read_;
        @Node.Child private WriteAttributeToObjectNode write_;

        /**
         * Private, so callers get instances through create.
         */
        private PyModule_GetNameObjectNodeGen() {
        }

        @Override
        public Object execute(Object m) {
            int state_0 = state_0_;
            // Tests bit 0 with a mask instead of checking for a nonzero state, because bits 1 to 8
            // belong to the inlined helpers. A nonzero state alone therefore does not prove that
            // getName is active.
            if ((state_0 & 0b1) != 0 && m instanceof PythonModule) {
                PythonModule mCast0 = (PythonModule) m;
                ReadAttributeFromObjectNode read__ = read_;
                if (read__ != null) {
                    WriteAttributeToObjectNode write__ = write_;
                    if (write__ != null) {
                        // Passes this as the inlining target, which lets the static helper
                        // instances find their state bits and child slots on this node.
                        return PythonCextModuleBuiltins.PyModule_GetNameObject.getName(mCast0, this, INLINED_PROMOTE_BORROWED_VALUE_, INLINED_PY_UNICODE_CHECK_NODE_, read__, write__);
                    }
                }
            }
            // Reached on the first call, for an argument that is not a PythonModule, or if either
            // attribute child is missing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(m);
        }

        private Object executeAndSpecialize(Object m) {
            int state_0 = state_0_;
            PythonModule mCast0;
            if (m instanceof PythonModule) {
                mCast0 = (PythonModule) m;
                // The read and write children are ordinary, non-inlined children, created and
                // published one after the other before the state bit is set.
                ReadAttributeFromObjectNode readNew = (ReadAttributeFromObjectNode) insert(ReadAttributeFromObjectNode.create());
                Objects.requireNonNull(readNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                read_ = readNew;
                WriteAttributeToObjectNode writeNew = (WriteAttributeToObjectNode) insert(WriteAttributeToObjectNode.create());
                Objects.requireNonNull(writeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                write_ = writeNew;
                // Bit 0 is ORed into the value read at method entry, so helper bits already
                // present in that value are kept.
                state_0 = state_0 | 0b1 /* add PyModule_GetNameObject.getName(PythonModule, Node, PromoteBorrowedValue, PyUnicodeCheckNode, ReadAttributeFromObjectNode, WriteAttributeToObjectNode) */;
                state_0_ = state_0;
                // The first call runs getName directly with the new children rather than going
                // back through execute.
                return PythonCextModuleBuiltins.PyModule_GetNameObject.getName(mCast0, this, INLINED_PROMOTE_BORROWED_VALUE_, INLINED_PY_UNICODE_CHECK_NODE_, readNew, writeNew);
            }
            // Any argument that is not a PythonModule has no specialization and ends here.
            throw new UnsupportedSpecializationException(this, null, new Object[]{m});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_GetNameObject create() {
            return new PyModule_GetNameObjectNodeGen();
        }

    }

    /**
     * Has two specializations, chosen by whether module is a module subtype. addObject, state bit
     * 0, also needs a TruffleString key. pop, state bit 1, takes any key and value when module is
     * not a module subtype. The two specializations share one IsSubtypeNode.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_AddObjectRef.class)
    static final class PyModule_AddObjectRefNodeGen extends PythonCextModuleBuiltins.PyModule_AddObjectRef {

        /**
         * A second state field separate from state_0_. Because the inlined class lookup lives
         * here, state_0_ holds only the two specialization bits.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The inlined GetClassNode uses bits 0 to 15 of state_1_ and two child slots. Both
         * specialization guards use it through isModuleSubtype, with this as the inlining target.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", Node.class)}));

        /**
         * Holds bit 0 for addObject and bit 1 for pop. Both can be set at once, for example 0b11
         * after calls of both kinds.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field2_;
        /**
         * Shared by both specializations. It is stored once, by whichever specialization first
         * passes its guard, and after that both use the same instance.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        /**
         * Child used only by addObject. It stays null until addObject first specializes.
         */
        @Node.Child private WriteAttributeToObjectNode addObject_writeAtrrNode_;
        /**
         * Child used only by pop. It stays null until pop first specializes.
         */
        @Node.Child private PRaiseNode pop_raiseNode_;

        /**
         * Private, so callers get instances through create.
         */
        private PyModule_AddObjectRefNodeGen() {
        }

        @Override
        public Object execute(Object module, Object key, Object value) {
            int state_0 = state_0_;
            // With no specialization active, both guard blocks are skipped and the call goes
            // straight to the slow path.
            if (state_0 != 0) {
                // addObject is tried first, with the state bit and key type checked before the
                // more costly subtype guard.
                if ((state_0 & 0b1) != 0 && key instanceof TruffleString) {
                    TruffleString keyCast2 = (TruffleString) key;
                    IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                    if (isSubtypeNode_ != null) {
                        WriteAttributeToObjectNode addObject_writeAtrrNode__ = addObject_writeAtrrNode_;
                        if (addObject_writeAtrrNode__ != null) {
                            // The subtype test runs on every call, because it depends on the
                            // module value and not only on its Java type. A later call with a
                            // non-module falls through to the pop check below.
                            if (PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                return PythonCextModuleBuiltins.PyModule_AddObjectRef.addObject(module, keyCast2, value, this, INLINED_GET_CLASS_NODE, isSubtypeNode_, addObject_writeAtrrNode__);
                            }
                        }
                    }
                }
                // The pop guard is the negation of the one above. For a given module at most one
                // of the two specializations can match.
                if ((state_0 & 0b10) != 0) {
                    IsSubtypeNode isSubtypeNode_2 = this.isSubtypeNode;
                    if (isSubtypeNode_2 != null) {
                        PRaiseNode raiseNode = pop_raiseNode_;
                        if (raiseNode != null) {
                            // For example, a TruffleString key with a module whose class is not a
                            // module subtype fails the first guard but passes this one, and goes
                            // to pop.
                            if (!PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_2)) {
                                return PythonCextModuleBuiltins.PyModule_AddObjectRef.pop(module, key, value, this, INLINED_GET_CLASS_NODE, isSubtypeNode_2, raiseNode);
                            }
                        }
                    }
                }
            }
            // Reached when the matching specialization is not yet active, or for a module subtype
            // whose key is not a TruffleString.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module, key, value);
        }

        /**
         * Tries addObject first and pop second, which is the same order as the fast path.
         */
        private Object executeAndSpecialize(Object module, Object key, Object value) {
            int state_0 = state_0_;
            TruffleString keyCast2;
            if (key instanceof TruffleString) {
                keyCast2 = (TruffleString) key;
                IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                // Reuses the shared node if the other specialization already published it.
                // Otherwise it makes a candidate that is kept only if the guard passes.
                if (isSubtypeNode_ == null) {
                    isSubtypeNode_ = (IsSubtypeNode) insert(IsSubtypeNode.create());
                    // An IllegalStateException rather than the requireNonNull message, because for
                    // a shared field null cannot be told apart from the uninitialized state.
                    if (isSubtypeNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The guard is evaluated with the candidate before anything is published. A
                // failing guard therefore leaves this.isSubtypeNode unchanged.
                if (PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                    // Publishes only if the field is still empty, so a node already used by pop is
                    // never replaced.
                    if (this.isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        this.isSubtypeNode = isSubtypeNode_;
                    }
                    WriteAttributeToObjectNode addObject_writeAtrrNodeNew = (WriteAttributeToObjectNode) insert(WriteAttributeToObjectNode.create());
                    Objects.requireNonNull(addObject_writeAtrrNodeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    addObject_writeAtrrNode_ = addObject_writeAtrrNodeNew;
                    state_0 = state_0 | 0b1 /* add PyModule_AddObjectRef.addObject(Object, TruffleString, Object, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) */;
                    state_0_ = state_0;
                    // Uses the local node, which is the same one as the field once the field has
                    // been published.
                    return PythonCextModuleBuiltins.PyModule_AddObjectRef.addObject(module, keyCast2, value, this, INLINED_GET_CLASS_NODE, isSubtypeNode_, addObject_writeAtrrNodeNew);
                }
            }

            // Reached when the key is not a TruffleString or the module failed the subtype test. A
            // candidate from the block above was dropped if its guard failed, so the field may
            // still be null here.
            IsSubtypeNode isSubtypeNode_2 = this.isSubtypeNode;
            if (isSubtypeNode_2 == null) {
                isSubtypeNode_2 = (IsSubtypeNode) insert(IsSubtypeNode.create());
                if (isSubtypeNode_2 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }

            // This is the pop guard, the opposite of addObject's. It is evaluated before the
            // shared node or the raise node is published.
            if (!PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_2)) {
                if (this.isSubtypeNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_2;
                }
                // The raise node is created only on this path, so a node that only ever sees
                // module subtypes never allocates it.
                PRaiseNode raiseNodeNew = (PRaiseNode) insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNodeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                pop_raiseNode_ = raiseNodeNew;
                // Adds bit 1 to any existing bit 0, so after this both specializations may stay
                // active side by side.
                state_0 = state_0 | 0b10 /* add PyModule_AddObjectRef.pop(Object, Object, Object, Node, GetClassNode, IsSubtypeNode, PRaiseNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_AddObjectRef.pop(module, key, value, this, INLINED_GET_CLASS_NODE, isSubtypeNode_2, raiseNodeNew);
            }

            // Only a module subtype with a non-TruffleString key gets here. For example, key 5
            // fails addObject's key type and pop's non-module guard.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module, key, value});
        }

        /**
         * Each call returns a fresh node with both state fields zero and every child null.
         */
        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_AddObjectRef create() {
            return new PyModule_AddObjectRefNodeGen();
        }

    }

    /**
     * Has the same two-way split as the object-adding node, except that addObject also needs value
     * to be a boxed Long, which is passed to it unboxed. For example, an Integer 5 value with a
     * module subtype matches neither specialization and throws.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyModule_AddIntConstant.class)
    static final class PyModule_AddIntConstantNodeGen extends PythonCextModuleBuiltins.PyModule_AddIntConstant {

        /**
         * Holds the inlined class lookup's state apart from state_0_, so the nonzero test in
         * execute sees only the two specialization bits.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The inlined GetClassNode again uses bits 0 to 15 of state_1_ and two child slots.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", Node.class)}));

        /**
         * Holds bit 0 for addObject and bit 1 for pop.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field2_;
        /**
         * Shared between the two specializations and published by whichever first passes its
         * guard.
         */
        @Node.Child private IsSubtypeNode isSubtypeNode;
        @Node.Child private WriteAttributeToObjectNode addObject_writeAtrrNode_;
        @Node.Child private PRaiseNode pop_raiseNode_;

        /**
         * Private, so callers get instances through create.
         */
        private PyModule_AddIntConstantNodeGen() {
        }

        @Override
        public Object execute(Object module, Object key, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // The key type test comes first. The value type test follows, and then the child
                // checks and the subtype guard.
                if ((state_0 & 0b1) != 0 && key instanceof TruffleString) {
                    TruffleString keyCast2 = (TruffleString) key;
                    // Only a java.lang.Long passes. An Integer or another boxed number fails even
                    // if its value would fit.
                    if (value instanceof Long) {
                        long valueCast3 = (long) value;
                        IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                        if (isSubtypeNode_ != null) {
                            WriteAttributeToObjectNode addObject_writeAtrrNode_1 = addObject_writeAtrrNode_;
                            if (addObject_writeAtrrNode_1 != null) {
                                // The subtype guard is checked on every call, because a module
                                // value that is not a subtype must go to pop.
                                if (PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                    return PythonCextModuleBuiltins.PyModule_AddIntConstant.addObject(module, keyCast2, valueCast3, this, INLINED_GET_CLASS_NODE, isSubtypeNode_, addObject_writeAtrrNode_1);
                                }
                            }
                        }
                    }
                }
                // pop does not look at the key or value types. It is chosen only when module is
                // not a module subtype.
                if ((state_0 & 0b10) != 0) {
                    IsSubtypeNode isSubtypeNode_2 = this.isSubtypeNode;
                    if (isSubtypeNode_2 != null) {
                        PRaiseNode raiseNode = pop_raiseNode_;
                        if (raiseNode != null) {
                            if (!PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_2)) {
                                return PythonCextModuleBuiltins.PyModule_AddIntConstant.pop(module, key, value, this, INLINED_GET_CLASS_NODE, isSubtypeNode_2, raiseNode);
                            }
                        }
                    }
                }
            }
            // Also reached for a module subtype with a non-Long value, which executeAndSpecialize
            // then rejects.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(module, key, value);
        }

        /**
         * Checks the same conditions as execute, in the same order: first key and value types with
         * the subtype guard for addObject, then the negated guard for pop.
         */
        private Object executeAndSpecialize(Object module, Object key, Object value) {
            int state_0 = state_0_;
            TruffleString keyCast2;
            long valueCast3;
            if (key instanceof TruffleString) {
                keyCast2 = (TruffleString) key;
                if (value instanceof Long) {
                    valueCast3 = (long) value;
                    IsSubtypeNode isSubtypeNode_ = this.isSubtypeNode;
                    // Reuses the shared node if pop already stored it. Otherwise the new candidate
                    // is kept only if the guard below passes.
                    if (isSubtypeNode_ == null) {
                        isSubtypeNode_ = (IsSubtypeNode) insert(IsSubtypeNode.create());
                        if (isSubtypeNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // For a module subtype with a TruffleString key and a Long value, this guard
                    // passes and addObject specializes.
                    if (PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                        if (this.isSubtypeNode == null) {
                            VarHandle.storeStoreFence();
                            this.isSubtypeNode = isSubtypeNode_;
                        }
                        WriteAttributeToObjectNode addObject_writeAtrrNodeNew = (WriteAttributeToObjectNode) insert(WriteAttributeToObjectNode.create());
                        Objects.requireNonNull(addObject_writeAtrrNodeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        addObject_writeAtrrNode_ = addObject_writeAtrrNodeNew;
                        // Sets bit 0 after both the shared node and the write child are published.
                        state_0 = state_0 | 0b1 /* add PyModule_AddIntConstant.addObject(Object, TruffleString, long, Node, GetClassNode, IsSubtypeNode, WriteAttributeToObjectNode) */;
                        state_0_ = state_0;
                        return PythonCextModuleBuiltins.PyModule_AddIntConstant.addObject(module, keyCast2, valueCast3, this, INLINED_GET_CLASS_NODE, isSubtypeNode_, addObject_writeAtrrNodeNew);
                    }
                }
            }

            // Reached for a non-TruffleString key, a non-Long value, or a failed subtype test. In
            // the last case, the candidate above was not stored.
            IsSubtypeNode isSubtypeNode_2 = this.isSubtypeNode;
            if (isSubtypeNode_2 == null) {
                isSubtypeNode_2 = (IsSubtypeNode) insert(IsSubtypeNode.create());
                if (isSubtypeNode_2 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }

            // pop specializes only when module is not a module subtype, whatever the key and value
            // are.
            if (!PythonCextModuleBuiltins.isModuleSubtype(this, module, INLINED_GET_CLASS_NODE, isSubtypeNode_2)) {
                if (this.isSubtypeNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode = isSubtypeNode_2;
                }
                PRaiseNode raiseNodeNew = (PRaiseNode) insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNodeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                pop_raiseNode_ = raiseNodeNew;
                // Adds bit 1 while keeping bit 0, if set, so both paths stay fast afterwards.
                state_0 = state_0 | 0b10 /* add PyModule_AddIntConstant.pop(Object, Object, Object, Node, GetClassNode, IsSubtypeNode, PRaiseNode) */;
                state_0_ = state_0;
                return PythonCextModuleBuiltins.PyModule_AddIntConstant.pop(module, key, value, this, INLINED_GET_CLASS_NODE, isSubtypeNode_2, raiseNodeNew);
            }

            // Reached only for a module subtype whose key is not a TruffleString or whose value is
            // not a Long. For example, the key "x" with the value Integer 5 ends here.
            throw new UnsupportedSpecializationException(this, null, new Object[]{module, key, value});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyModule_AddIntConstant create() {
            return new PyModule_AddIntConstantNodeGen();
        }

    }

    /**
     * Has one specialization, which needs module to be a PythonModule, name a TruffleString, and
     * size and type boxed Integers. moduleSpecIn, cfunc and wrapper are passed through unchecked,
     * along with two attribute children and an inlined helper.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyTruffleModule_AddFunctionToModule.class)
    static final class PyTruffleModule_AddFunctionToModuleNodeGen extends PythonCextModuleBuiltins.PyTruffleModule_AddFunctionToModule {

        /**
         * Shared with the inlined method-creation helper, which owns bits 1 to 7 of state_0_.
         */
        private static final InlineSupport.StateField STATE_0_PyTruffleModule_AddFunctionToModule_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The helper gets seven bits starting at bit 1, plus four child slots. Bit 0 stays with
         * this node's moduleFunction specialization.
         */
        private static final PythonCextMethodBuiltins.CFunctionNewExMethodNode INLINED_C_FUNCTION_NEW_EX_METHOD_NODE_ = PythonCextMethodBuiltinsFactory.CFunctionNewExMethodNodeGen
                        .inline(InlineSupport.InlineTarget.create(PythonCextMethodBuiltins.CFunctionNewExMethodNode.class, new InlineSupport.InlinableField[]{STATE_0_PyTruffleModule_AddFunctionToModule_UPDATER.subUpdater(1, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cFunctionNewExMethodNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cFunctionNewExMethodNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cFunctionNewExMethodNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cFunctionNewExMethodNode__field4_", Node.class)}));

        /**
         * Bit 0 marks moduleFunction as active. The other bits in use belong to the inlined
         * helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Passed to moduleFunction as its ninth argument, once created.
         */
        @Node.Child private ObjectBuiltins.SetattrNode setattrNode_;
        /**
         * Passed to moduleFunction as its tenth argument, once created.
         */
        @Node.Child private ReadAttributeFromPythonObjectNode readAttrNode_;
        /**
         * The helper's four child slots are written only through its ReferenceFields.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cFunctionNewExMethodNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cFunctionNewExMethodNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cFunctionNewExMethodNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node cFunctionNewExMethodNode__field4_;

        /**
         * Private, so callers get instances through create.
         */
        private PyTruffleModule_AddFunctionToModuleNodeGen() {
        }

        @Override
        public Object execute(Object moduleSpecIn, Object module, Object name, Object cfunc, Object size, Object type, Object wrapper) {
            int state_0 = state_0_;
            // Masks bit 0 because bits 1 to 7 may belong to the helper. A nonzero state alone
            // would not show that moduleFunction is active.
            if ((state_0 & 0b1) != 0 && module instanceof PythonModule) {
                PythonModule moduleCast1 = (PythonModule) module;
                if (name instanceof TruffleString) {
                    TruffleString nameCast2 = (TruffleString) name;
                    // size and type must be boxed Integers. A Long such as 0L fails, even though
                    // its value fits in an int.
                    if (size instanceof Integer) {
                        int sizeCast4 = (int) size;
                        if (type instanceof Integer) {
                            int typeCast5 = (int) type;
                            {
                                ObjectBuiltins.SetattrNode setattrNode__ = setattrNode_;
                                if (setattrNode__ != null) {
                                    ReadAttributeFromPythonObjectNode readAttrNode__ = readAttrNode_;
                                    if (readAttrNode__ != null) {
                                        // Passes this so that the static helper instance finds its
                                        // state bits and child slots on this node.
                                        return PythonCextModuleBuiltins.PyTruffleModule_AddFunctionToModule.moduleFunction(moduleSpecIn, moduleCast1, nameCast2, cfunc, sizeCast4, typeCast5, wrapper, this, setattrNode__, readAttrNode__,
                                                        INLINED_C_FUNCTION_NEW_EX_METHOD_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first call or when any of the four typed arguments has another Java
            // type.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(moduleSpecIn, module, name, cfunc, size, type, wrapper);
        }

        private Object executeAndSpecialize(Object moduleSpecIn, Object module, Object name, Object cfunc, Object size, Object type, Object wrapper) {
            int state_0 = state_0_;
            PythonModule moduleCast1;

            TruffleString nameCast2;
            int sizeCast4;
            int typeCast5;
            // Checks the argument types in the same order as execute before any child is created.
            // A mismatch therefore allocates nothing.
            if (module instanceof PythonModule) {
                moduleCast1 = (PythonModule) module;
                if (name instanceof TruffleString) {
                    nameCast2 = (TruffleString) name;
                    if (size instanceof Integer) {
                        sizeCast4 = (int) size;
                        if (type instanceof Integer) {
                            typeCast5 = (int) type;
                            // The two attribute children are the only nodes created here. The
                            // inlined helper needs no allocation, because its fields are already
                            // part of this class.
                            ObjectBuiltins.SetattrNode setattrNew = (ObjectBuiltins.SetattrNode) insert(ObjectBuiltins.SetattrNode.create());
                            Objects.requireNonNull(setattrNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            setattrNode_ = setattrNew;
                            ReadAttributeFromPythonObjectNode readAttrNew = (ReadAttributeFromPythonObjectNode) insert(ReadAttributeFromPythonObjectNode.create());
                            Objects.requireNonNull(readAttrNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            readAttrNode_ = readAttrNew;
                            // Bit 0 is ORed into the value read at entry, so bits 1 to 7 that were
                            // already set are kept.
                            state_0 = state_0 | 0b1 /* add PyTruffleModule_AddFunctionToModule.moduleFunction(Object, PythonModule, TruffleString, Object, int, int, Object, Node, SetattrNode, ReadAttributeFromPythonObjectNode, CFunctionNewExMethodNode) */;
                            state_0_ = state_0;
                            return PythonCextModuleBuiltins.PyTruffleModule_AddFunctionToModule.moduleFunction(moduleSpecIn, moduleCast1, nameCast2, cfunc, sizeCast4, typeCast5, wrapper, this, setattrNew, readAttrNew,
                                            INLINED_C_FUNCTION_NEW_EX_METHOD_NODE_);
                        }
                    }
                }
            }

            // For example, a size passed as Long 0 with otherwise valid arguments lands here, and
            // the exception lists all seven values.
            throw new UnsupportedSpecializationException(this, null, new Object[]{moduleSpecIn, module, name, cfunc, size, type, wrapper});
        }

        @NeverDefault
        public static PythonCextModuleBuiltins.PyTruffleModule_AddFunctionToModule create() {
            return new PyTruffleModule_AddFunctionToModuleNodeGen();
        }

    }

    /**
     * Has one specialization for PythonModule arguments. It passes five ordinary children and
     * three inlined helpers to doGeneric, and the helpers share state_0_ with this node.
     * doGeneric's result comes back as an int from executeAndSpecialize.
     */
    @GeneratedBy(PythonCextModuleBuiltins.PyTruffleModule_Traverse.class)
    static final class PyTruffleModule_TraverseNodeGen extends PythonCextModuleBuiltins.PyTruffleModule_Traverse {

        /**
         * The three inlined helpers below get their state bits through this one updater on
         * state_0_.
         */
        private static final InlineSupport.StateField STATE_0_PyTruffleModule_Traverse_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The executable-check helper gets bits 1 to 5 and five child slots.
         */
        private static final CExtCommonNodes.EnsureExecutableNode INLINED_ENSURE_EXECUTABLE_NODE_ = CExtCommonNodesFactory.EnsureExecutableNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtCommonNodes.EnsureExecutableNode.class, new InlineSupport.InlinableField[]{STATE_0_PyTruffleModule_Traverse_UPDATER.subUpdater(1, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureExecutableNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureExecutableNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureExecutableNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureExecutableNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureExecutableNode__field5_", Node.class)}));
        /**
         * The thread-state helper gets bits 6 to 9 and no reference slots, so all of its state is
         * in these bits.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, new InlineSupport.InlinableField[]{STATE_0_PyTruffleModule_Traverse_UPDATER.subUpdater(6, 4)}));
        /**
         * The invoke helper gets bit 10, an Object-typed slot and a Node slot. Together the
         * helpers and this node's own bit 0 use bits 0 to 10.
         */
        private static final ExternalFunctionNodes.ExternalFunctionInvokeNode INLINED_EXTERNAL_FUNCTION_INVOKE_NODE_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class, new InlineSupport.InlinableField[]{STATE_0_PyTruffleModule_Traverse_UPDATER.subUpdater(10, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalFunctionInvokeNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalFunctionInvokeNode__field2_", Node.class)}));

        /**
         * Bit 0 marks doGeneric as active. Bits 1 to 10 belong to the inlined helpers.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Reads pointer-sized values from native structs. It is created with the other children on
         * the first PythonModule call.
         */
        @Node.Child private CStructAccess.ReadPointerNode readPointerNode_;
        /**
         * Reads 64-bit integers from native structs for doGeneric.
         */
        @Node.Child private CStructAccess.ReadI64Node readI64Node_;
        /**
         * Holds the dispatched InteropLibrary made from INTEROP_LIBRARY_ during specialization.
         */
        @Node.Child private InteropLibrary lib_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureExecutableNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureExecutableNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureExecutableNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureExecutableNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureExecutableNode__field5_;
        /**
         * Typed Object and marked CompilationFinal rather than as a child, so it holds a cached
         * value for the invoke helper instead of an adopted node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object externalFunctionInvokeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node externalFunctionInvokeNode__field2_;
        /**
         * Passed to doGeneric after the three inlined helpers.
         */
        @Node.Child private ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkPrimitiveFunctionResultNode_;
        /**
         * Passed to doGeneric as its last argument.
         */
        @Node.Child private CApiTransitions.PythonToNativeNode toNativeNode_;

        /**
         * Private, so callers get instances through create.
         */
        private PyTruffleModule_TraverseNodeGen() {
        }

        @Override
        public Object execute(Object m, Object visit, Object arg) {
            int state_0 = state_0_;
            // Masks bit 0 because helper bits 1 to 10 may be set as well.
            if ((state_0 & 0b1) != 0 && m instanceof PythonModule) {
                PythonModule mCast0 = (PythonModule) m;
                // The five ordinary children are checked in the same order as doGeneric's
                // parameters. The first missing one sends the call to the slow path.
                CStructAccess.ReadPointerNode readPointerNode__ = readPointerNode_;
                if (readPointerNode__ != null) {
                    CStructAccess.ReadI64Node readI64Node__ = readI64Node_;
                    if (readI64Node__ != null) {
                        InteropLibrary lib__ = lib_;
                        if (lib__ != null) {
                            ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkPrimitiveFunctionResultNode__ = checkPrimitiveFunctionResultNode_;
                            if (checkPrimitiveFunctionResultNode__ != null) {
                                CApiTransitions.PythonToNativeNode toNativeNode__ = toNativeNode_;
                                if (toNativeNode__ != null) {
                                    // The same node serves as the inlining target for all three
                                    // static helper instances.
                                    Node inliningTarget = this;
                                    return PythonCextModuleBuiltins.PyTruffleModule_Traverse.doGeneric(mCast0, visit, arg, inliningTarget, readPointerNode__, readI64Node__, lib__, INLINED_ENSURE_EXECUTABLE_NODE_, INLINED_GET_THREAD_STATE_NODE_,
                                                    INLINED_EXTERNAL_FUNCTION_INVOKE_NODE_, checkPrimitiveFunctionResultNode__, toNativeNode__);
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first call, for a module that is not a PythonModule, or if any child
            // reference is null.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(m, visit, arg);
        }

        /**
         * Returns int, which execute boxes to Object when it returns the slow path's result.
         */
        private int executeAndSpecialize(Object m, Object visit, Object arg) {
            int state_0 = state_0_;
            PythonModule mCast0;
            if (m instanceof PythonModule) {
                mCast0 = (PythonModule) m;
                Node inliningTarget = this;
                // Creates each of the five children in parameter order, adopting and publishing
                // each one before the next.
                CStructAccess.ReadPointerNode readPointerNode__ = (CStructAccess.ReadPointerNode) insert(CStructAccessFactory.ReadPointerNodeGen.create());
                Objects.requireNonNull(readPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                readPointerNode_ = readPointerNode__;
                CStructAccess.ReadI64Node readI64Node__ = (CStructAccess.ReadI64Node) insert(CStructAccess.ReadI64Node.create());
                Objects.requireNonNull(readI64Node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                readI64Node_ = readI64Node__;
                // createDispatched(1) gives a library that caches a specialized version for one
                // receiver kind. Other receivers go through dispatch instead of growing the cache.
                InteropLibrary libNew = (InteropLibrary) insert(PythonCextModuleBuiltinsFactory.INTEROP_LIBRARY_.createDispatched(1));
                Objects.requireNonNull(libNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                lib_ = libNew;
                ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkPrimitiveFunctionResultNodeNew = (ExternalFunctionNodes.CheckPrimitiveFunctionResultNode) insert(ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.create());
                Objects.requireNonNull(checkPrimitiveFunctionResultNodeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                checkPrimitiveFunctionResultNode_ = checkPrimitiveFunctionResultNodeNew;
                CApiTransitions.PythonToNativeNode toNativeNodeNew = (CApiTransitions.PythonToNativeNode) insert(CApiTransitions.PythonToNativeNode.create());
                Objects.requireNonNull(toNativeNodeNew, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                toNativeNode_ = toNativeNodeNew;
                // Sets bit 0 after all five children are stored. Bits 1 to 10 are changed only by
                // the helpers.
                state_0 = state_0 | 0b1 /* add PyTruffleModule_Traverse.doGeneric(PythonModule, Object, Object, Node, ReadPointerNode, ReadI64Node, InteropLibrary, EnsureExecutableNode, GetThreadStateNode, ExternalFunctionInvokeNode, CheckPrimitiveFunctionResultNode, PythonToNativeNode) */;
                state_0_ = state_0;
                // The first call runs doGeneric directly with the new children and the static
                // helper instances.
                return PythonCextModuleBuiltins.PyTruffleModule_Traverse.doGeneric(mCast0, visit, arg, inliningTarget, readPointerNode__, readI64Node__, libNew, INLINED_ENSURE_EXECUTABLE_NODE_, INLINED_GET_THREAD_STATE_NODE_,
                                INLINED_EXTERNAL_FUNCTION_INVOKE_NODE_, checkPrimitiveFunctionResultNodeNew, toNativeNodeNew);
            }
            // Any m that is not a PythonModule ends here, with all three arguments reported.
            throw new UnsupportedSpecializationException(this, null, new Object[]{m, visit, arg});
        }

        /**
         * Each call returns a fresh node whose state is zero and whose children are null.
         */
        @NeverDefault
        public static PythonCextModuleBuiltins.PyTruffleModule_Traverse create() {
            return new PyTruffleModule_TraverseNodeGen();
        }

    }
}
