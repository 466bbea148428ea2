/*
 * Exposes the interop execute message for DescrGetFunctionWrapper receivers by registering a
 * library export whose cached and uncached implementations route a call to Execute.call when
 * exactly three arguments arrive and to Execute.error otherwise. The cached variant records in
 * state_0_ which of these two branches has been seen. On the first call of a branch it drops to
 * the interpreter, builds and publishes a CallData node holding the child nodes Execute.call
 * needs, and then sets the branch's bit so later calls take the fast path. CallData also carries
 * the state and fields of two inlined nodes, a descriptor-get slot caller and an
 * exception-to-native transformer. The uncached variant passes stateless uncached node instances
 * instead and runs behind a Truffle boundary.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.ArityException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder with no instances; loading the class runs the static block below, which is what makes the
 * export known to the library system.
 */
@GeneratedBy(PyProcsWrapper.DescrGetFunctionWrapper.class)
final class DescrGetFunctionWrapperGen {

    private DescrGetFunctionWrapperGen() {
    }

    static {
        // Binds the export to the wrapper's class, so InteropLibrary lookups on a
        // DescrGetFunctionWrapper receiver resolve to the Cached or Uncached classes below.
        LibraryExport.register(PyProcsWrapper.DescrGetFunctionWrapper.class, new InteropLibraryExports());
    }

    @GeneratedBy(PyProcsWrapper.DescrGetFunctionWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.DescrGetFunctionWrapper.class, false, false, 0);
        }

        /**
         * The assertion is checked only with assertions enabled; the receiver itself is not stored
         * beyond what the superclass keeps.
         */
        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.DescrGetFunctionWrapper;
            InteropLibrary uncached = new InteropLibraryExports.Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.DescrGetFunctionWrapper;
            return new InteropLibraryExports.Cached(receiver);
        }

        /**
         * Node-based library instance that specializes on argument count; its fields are read as
         * compilation constants, so any change to them goes through executeAndSpecialize after
         * invalidating compiled code.
         */
        @GeneratedBy(PyProcsWrapper.DescrGetFunctionWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Null until the three-argument branch is first taken; written only after all of its
             * children are set, so a non-null value means a fully built cache.
             */
            @Node.Child private InteropLibraryExports.Cached.CallData call_cache;
            /**
             * Bit 0b1 means the three-argument call branch has been seen, bit 0b10 the wrong-arity
             * error branch; zero means no call has happened yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Two separate state ints are used because the inlined nodes need 11 and 24 bits, and
             * 11 + 24 = 35 bits do not fit in one 32-bit int.
             */
            private static final InlineSupport.StateField CALL_EXECUTE_CALL_STATE_0_UPDATER = InlineSupport.StateField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_state_0_");
            private static final InlineSupport.StateField CALL_EXECUTE_CALL_STATE_1_UPDATER = InlineSupport.StateField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_state_1_");
            /**
             * The inlined descriptor-get caller keeps its specialization bits in bits 0 to 10 of
             * call_state_0_ and its children in the five call_callGetNode__ fields of whichever
             * CallData is passed as inliningTarget.
             */
            private static final TpSlotDescrGet.CallSlotDescrGet INLINED_CALL_CALL_GET_NODE_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class,
                    Cached.CALL_EXECUTE_CALL_STATE_0_UPDATER.subUpdater(0, 11),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_callGetNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_callGetNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_callGetNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_callGetNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_callGetNode__field5_", Node.class)
            ));
            /**
             * The inlined exception transformer uses 24 bits starting at bit 0 of call_state_1_,
             * plus one Object array and four node fields in CallData.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_CALL_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class,
                    Cached.CALL_EXECUTE_CALL_STATE_1_UPDATER.subUpdater(0, 24),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_transformExceptionToNativeNode__field1_", Object[].class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_transformExceptionToNativeNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_transformExceptionToNativeNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_transformExceptionToNativeNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.CallData.lookup(), "call_transformExceptionToNativeNode__field5_", Node.class)
            ));

            protected Cached(Object receiver) {
                super(receiver);
            }

            // @see Execute#call()
            @Override
            public Object execute(Object receiver, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Read once into a local so both branch tests below see the same snapshot of the
                // specialization bits.
                int state = this.state_0_;
                PyProcsWrapper.DescrGetFunctionWrapper wrapper = (PyProcsWrapper.DescrGetFunctionWrapper) receiver;
                if (state != 0 /* is-active execute(Object, Object[]) */) {
                    // Both the bit and a non-null cache are required; if either is missing, or the
                    // argument count is not 3, control falls through to respecialize.
                    if ((state & 0b1) != 0 /* is-state_0 call(DescrGetFunctionWrapper, Object[], Node, CallSlotDescrGetNode, NativeToPythonNode, PythonToNativeNewRefNode, TransformExceptionToNativeNode, GilNode) */) {
                        InteropLibraryExports.Cached.CallData s1_ = call_cache;
                        if (s1_ != null) {
                            if (args.length == 3) {
                                // The CallData node stands in as the node that owns the inlined
                                // nodes' state, so the static inlined node objects read and write
                                // their fields there.
                                Node inliningTarget = s1_;
                                return PyProcsWrapper.DescrGetFunctionWrapper.Execute.call(wrapper, args, inliningTarget, INLINED_CALL_CALL_GET_NODE_, s1_.toJavaNode, s1_.toNativeNode, INLINED_CALL_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s1_.gil);
                            }
                        }
                    }
                    // Taken only for argument counts other than 3; for example a call with 2
                    // arguments goes here once the error bit is set, with no cache needed.
                    if ((state & 0b10) != 0 /* is-state_0 error(DescrGetFunctionWrapper, Object[]) */) {
                        if (!(args.length == 3)) {
                            return PyProcsWrapper.DescrGetFunctionWrapper.Execute.error(wrapper, args);
                        }
                    }
                }
                // Reaching this point means the current bits do not cover the call, so compiled
                // code is discarded before state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(wrapper, args);
            }

            /**
             * Adds the branch matching args.length to state_0_ and performs the call; the existing
             * bits are kept, so after a 3-argument and then a 2-argument call, state_0_ is 0b11.
             */
            private Object executeAndSpecialize(PyProcsWrapper.DescrGetFunctionWrapper wrapper, Object[] args) throws ArityException {
                int state = this.state_0_;
                Node inliningTarget = null;
                if (args.length == 3) {
                    // insert adopts the new CallData as a child of this library node, which the
                    // inlined nodes' state needs, as they are stored in its fields.
                    InteropLibraryExports.Cached.CallData s1_ = (InteropLibraryExports.Cached.CallData) insert((new InteropLibraryExports.Cached.CallData()));
                    inliningTarget = s1_;
                    CApiTransitions.NativeToPythonNode toJavaNode = (s1_.insert((CApiTransitions.NativeToPythonNode.create())));
                    // Each cached child must be non-null, since a null field would be
                    // indistinguishable from an uninitialized one.
                    Objects.requireNonNull(toJavaNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.toJavaNode = toJavaNode;
                    CApiTransitions.PythonToNativeNewRefNode toNativeNode = (s1_.insert((CApiTransitions.PythonToNativeNewRefNode.create())));
                    Objects.requireNonNull(toNativeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.toNativeNode = toNativeNode;
                    GilNode gil = (s1_.insert((GilNode.create())));
                    Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.gil = gil;
                    // Orders the writes of the child fields before the write of call_cache, so
                    // another thread that sees the new cache also sees its children.
                    VarHandle.storeStoreFence();
                    call_cache = s1_;
                    // Uses the freshly created locals instead of reloading them from call_cache.
                    state = state | 0b1 /* add-state_0 call(DescrGetFunctionWrapper, Object[], Node, CallSlotDescrGetNode, NativeToPythonNode, PythonToNativeNewRefNode, TransformExceptionToNativeNode, GilNode) */;
                    this.state_0_ = state;
                    return PyProcsWrapper.DescrGetFunctionWrapper.Execute.call(wrapper, args, inliningTarget, INLINED_CALL_CALL_GET_NODE_, toJavaNode, toNativeNode, INLINED_CALL_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil);
                }
                // Non-three counts need no cached nodes, so only the error bit is recorded before
                // delegating.
                if (!(args.length == 3)) {
                    state = state | 0b10 /* add-state_0 error(DescrGetFunctionWrapper, Object[]) */;
                    this.state_0_ = state;
                    return PyProcsWrapper.DescrGetFunctionWrapper.Execute.error(wrapper, args);
                }
                throw new UnsupportedSpecializationException(this, null, wrapper, args);
            }

            /**
             * Holds one set of cached children for the call branch; it cannot be replaced in the
             * tree, so the inlined nodes' field handles always point at this instance.
             */
            @GeneratedBy(PyProcsWrapper.DescrGetFunctionWrapper.class)
            @DenyReplace
            private static final class CallData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits for the inlined descriptor-get caller; accessed through
                 * CALL_EXECUTE_CALL_STATE_0_UPDATER, not by name.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int call_state_0_;
                /**
                 * Bits for the inlined exception transformer, reached only through
                 * CALL_EXECUTE_CALL_STATE_1_UPDATER.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int call_state_1_;
                /**
                 * These five fields belong to the inlined descriptor-get caller and are reached
                 * through the reference field handles built in INLINED_CALL_CALL_GET_NODE_.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_callGetNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_callGetNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_callGetNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_callGetNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_callGetNode__field5_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode;
                /**
                 * Array field of the inlined exception transformer; only its first dimension is
                 * treated as a compilation constant.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] call_transformExceptionToNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field5_;
                @Node.Child GilNode gil;

                CallData() {
                }

                /**
                 * Gives the field handle factories private access to this class's fields.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }

        }

        /**
         * Library instance without per-receiver state; every call takes the uncached node
         * instances and is not inlined into compiled callers.
         */
        @GeneratedBy(PyProcsWrapper.DescrGetFunctionWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * Overridden only to place the inherited check behind a Truffle boundary.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            // @see Execute#call()
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver, Object... args) throws ArityException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.DescrGetFunctionWrapper wrapper = (PyProcsWrapper.DescrGetFunctionWrapper) receiver;
                // This library instance itself is passed as the inlining target, as the uncached
                // nodes keep no state in it.
                if (args.length == 3) {
                    return PyProcsWrapper.DescrGetFunctionWrapper.Execute.call(wrapper, args, (this), TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CApiTransitions.PythonToNativeNewRefNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
                }
                // Same arity split as the cached path: any count other than 3 goes to
                // Execute.error.
                if (!(args.length == 3)) {
                    return PyProcsWrapper.DescrGetFunctionWrapper.Execute.error(wrapper, args);
                }
                throw newUnsupportedSpecializationException(this, wrapper, args);
            }

            /**
             * Built behind a boundary so the exception's construction stays out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object wrapper, Object args) {
                return new UnsupportedSpecializationException(thisNode, null, wrapper, args);
            }

        }

    }

}
