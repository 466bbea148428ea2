/*
 * Exports the Truffle InteropLibrary for ArrowArrayCapsuleDestructor objects, so callers can ask
 * whether one is executable and invoke it with arguments. The static initializer registers
 * InteropLibraryExports, which hands out either a Cached library or an Uncached library. The
 * Cached library is a self-specializing node that keeps its state in one int, while the Uncached
 * library re-evaluates everything on each call behind TruffleBoundary. Both route execute to
 * ArrowArrayCapsuleDestructor.Execute: when isPointer accepts the argument array, doRelease runs
 * with helper nodes for native-to-Python conversion, capsule pointer lookup and the Arrow array
 * release callback, and otherwise doError runs. isExecutable delegates to the receiver itself.
 */
package com.oracle.graal.python.nodes.arrow.capsule;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.interop.ArityException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@com.oracle.truffle.api.dsl.GeneratedBy(com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor.class)
public final class ArrowArrayCapsuleDestructorGen {

    /**
     * Resolved once per class load and used only in the accepts assertions, to confirm that the
     * receiver class has no dynamic dispatch export of its own.
     */
    private static final com.oracle.truffle.api.library.LibraryFactory<com.oracle.truffle.api.library.DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = com.oracle.truffle.api.library.LibraryFactory.resolve(com.oracle.truffle.api.library.DynamicDispatchLibrary.class);
    /**
     * Source of both the uncached interop library and the dispatched one cached by the Cached
     * node.
     */
    private static final com.oracle.truffle.api.library.LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = com.oracle.truffle.api.library.LibraryFactory.resolve(InteropLibrary.class);

    static {
        // Registering in the static initializer ties the export to the receiver class as soon as
        // this class is loaded.
        com.oracle.truffle.api.library.LibraryExport.register(com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor.class, new InteropLibraryExports());
    }

    /**
     * Holder for static state only; never instantiated.
     */
    private ArrowArrayCapsuleDestructorGen() {
    }

    @com.oracle.truffle.api.dsl.GeneratedBy(com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor.class)
    public static class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // The two false flags and the zero priority are passed straight to LibraryExport; the
            // export covers only the receiver class named here.
            super(InteropLibrary.class, com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor.class, false, false, 0);
        }

        /**
         * Called for uncached lookups; the assert states the precondition that only destructor
         * instances reach this export.
         */
        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        /**
         * Each cached call site gets its own Cached instance, so specialization state belongs to
         * that site and is not shared.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor;
            return new Cached(receiver);
        }

        /**
         * Node-based library that specializes on first use: it starts with no active case, records
         * in state_0_ which of doRelease and doError has been seen, and keeps the nodes that
         * doRelease needs as adopted children.
         */
        @com.oracle.truffle.api.dsl.GeneratedBy(com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor.class)
        public static class Cached extends InteropLibrary {

            /**
             * Gives inlined nodes access to state_0_ by its field name, so renaming that field
             * breaks the lookup when the class initializes.
             */
            private static final com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_0_Execute_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The capsule pointer node keeps no instance of its own; it uses seven bits of
             * state_0_ starting at bit 3, plus the four reference fields below. Bits 0 to 2 stay
             * with this node, so the two bit ranges never overlap.
             */
            private static final com.oracle.graal.python.builtins.modules.cext.PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode INLINED_RELEASE_CAPSULE_GET_POINTER_NODE_ = com.oracle.graal.python.builtins.modules.cext.PythonCextCapsuleBuiltinsFactory.PyCapsuleGetPointerNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.modules.cext.PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode.class, STATE_0_Execute_UPDATER.subUpdater(3, 7), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "release_capsuleGetPointerNode__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "release_capsuleGetPointerNode__field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "release_capsuleGetPointerNode__field3_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "release_capsuleGetPointerNode__field4_", Node.class)));
            /**
             * Inlined without extra state or reference fields, so one static instance serves every
             * Cached node.
             */
            private static final com.oracle.graal.python.nodes.arrow.release_callback.ArrowArrayReleaseCallbackNode INLINED_RELEASE_ARRAY_RELEASE_NODE_ = com.oracle.graal.python.nodes.arrow.release_callback.ArrowArrayReleaseCallbackNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.arrow.release_callback.ArrowArrayReleaseCallbackNode.class));

            /**
             * Bit 0 marks doRelease active, bit 1 marks release_interopLib_ as filled, bit 2 marks
             * doError active, and higher bits belong to the inlined pointer node. CompilationFinal
             * lets compiled code treat the bits as constants until a transfer invalidates it.
             */
            @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Captured at construction so that accepts and the exact casts reject subclasses and
             * other types.
             */
            private final Class<? extends com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor> receiverClass_;

            /**
             * Written after a store fence and before bit 1 is set; while it is null the fast path
             * cannot take doRelease.
             */
            @Child private InteropLibrary release_interopLib_;
            @Child private com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonNode release_nativeToPythonNode_;
            /**
             * Read and written only through the ReferenceField handles built for the inlined
             * pointer node; they stay Child fields so that the nodes they hold are adopted.
             */
            @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node release_capsuleGetPointerNode__field1_;
            @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node release_capsuleGetPointerNode__field2_;
            @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node release_capsuleGetPointerNode__field3_;
            @Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node release_capsuleGetPointerNode__field4_;

            protected Cached(Object receiver) {
                com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor castReceiver = (com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor) receiver;
                receiverClass_ = castReceiver.getClass();
            }

            /**
             * Uses an exact class match, not instanceof, so a subclass instance gets a separate
             * library.
             */
            @Override
            public boolean accepts(Object receiver) {
                assert receiver.getClass() != receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver, receiverClass_);
            }

            /**
             * Decides whether doError may run on the fast path without respecializing. It returns
             * true when doRelease is already active, or when the interop library is cached and
             * isPointer rejects the arguments. It returns false when the arguments could still
             * match doRelease, which sends the call to executeAndSpecialize.
             */
            private boolean fallbackGuard_(int state, com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor receiver, Object[] args) {
                InteropLibrary interopLib = release_interopLib_;
                if ((state & 0b1) == 0 /* is-not-active doRelease(ArrowArrayCapsuleDestructor, Object[], InteropLibrary, Node, NativeToPythonNode, PyCapsuleGetPointerNode, ArrowArrayReleaseCallbackNode) */
                        && ((state & 0b10) == 0 || interopLib == null || ArrowArrayCapsuleDestructor.Execute.isPointer(args, interopLib))) {
                    return false;
                }
                return true;
            }

            /**
             * Fast path that checks the cached state and guards; any miss falls through to
             * executeAndSpecialize in the interpreter.
             */
            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor receiver = (com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor) CompilerDirectives.castExact(receiver_, receiverClass_);
                // Read once into a local so that every bit test in this call sees the same
                // snapshot.
                int state = state_0_;
                // Mask 0b101 combines bit 0 and bit 2; when neither is set, no case has been
                // specialized and the call goes straight to specialization.
                if ((state & 0b101) != 0 /* is-active doRelease(ArrowArrayCapsuleDestructor, Object[], InteropLibrary, Node, NativeToPythonNode, PyCapsuleGetPointerNode, ArrowArrayReleaseCallbackNode) || doError(ArrowArrayCapsuleDestructor, Object[]) */) {
                    if ((state & 0b1) != 0 /* is-active doRelease(ArrowArrayCapsuleDestructor, Object[], InteropLibrary, Node, NativeToPythonNode, PyCapsuleGetPointerNode, ArrowArrayReleaseCallbackNode) */) {
                        // Both cached children are null-checked before use, so the fast path never
                        // runs doRelease with a child that has not been stored yet.
                        InteropLibrary interopLib = release_interopLib_;
                        if (interopLib != null) {
                            com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonNode nativeToPythonNode = release_nativeToPythonNode_;
                            if (nativeToPythonNode != null) {
                                // isPointer is the only guard that separates doRelease from
                                // doError, so it is evaluated again on every call rather than read
                                // from state.
                                if (ArrowArrayCapsuleDestructor.Execute.isPointer(args, interopLib)) {
                                    // The inlined nodes take this node as their target, because
                                    // their state lives in this instance's fields.
                                    Node inliningTarget = this;
                                    return ArrowArrayCapsuleDestructor.Execute.doRelease(receiver, args, interopLib, inliningTarget, nativeToPythonNode, INLINED_RELEASE_CAPSULE_GET_POINTER_NODE_, INLINED_RELEASE_ARRAY_RELEASE_NODE_);
                                }
                            }
                        }
                    }
                    if ((state & 0b100) != 0 /* is-active doError(ArrowArrayCapsuleDestructor, Object[]) */) {
                        // doError runs here only when the fallback guard rules out doRelease; for
                        // example, with state 0b110 and arguments that fail isPointer, the guard
                        // is true and doError returns.
                        if (fallbackGuard_(state, receiver, args)) {
                            return ArrowArrayCapsuleDestructor.Execute.doError(receiver, args);
                        }
                    }
                }
                // Invalidates compiled code that assumed the current state before specialization
                // changes it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, args);
            }

            /**
             * Slow path that caches the interop library, then selects doRelease when isPointer
             * accepts the arguments and doError otherwise. It writes the new state bits before the
             * call so that later fast-path checks find the case.
             */
            private Object executeAndSpecialize(com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor receiver, Object[] args) {
                int state = state_0_;
                Node inliningTarget = null;
                // A dispatched library with limit 1 is created on every pass through here, and
                // isPointer below uses it even when an earlier one is already cached.
                InteropLibrary interopLib = insert((InteropLibrary) INTEROP_LIBRARY_.createDispatched(1));
                if ((state & 0b10) == 0 /* interop library not yet cached */) {
                    Objects.requireNonNull(insert(interopLib), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's setup before it is published, so another thread
                    // that sees the field also sees an initialized node.
                    VarHandle.storeStoreFence();
                    release_interopLib_ = interopLib;
                    state |= 0b10 /* interop library cached */;
                }
                if (ArrowArrayCapsuleDestructor.Execute.isPointer(args, interopLib)) {
                    Objects.requireNonNull(insert(interopLib), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    release_interopLib_ = interopLib;
                    inliningTarget = this;
                    // Created only for the doRelease case, so a site that only ever reaches
                    // doError never allocates it.
                    com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonNode nativeToPythonNode = insert(CApiTransitions.NativeToPythonNode.create());
                    Objects.requireNonNull(nativeToPythonNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    release_nativeToPythonNode_ = nativeToPythonNode;
                    state |= 0b1 /* add-active doRelease(ArrowArrayCapsuleDestructor, Object[], InteropLibrary, Node, NativeToPythonNode, PyCapsuleGetPointerNode, ArrowArrayReleaseCallbackNode) */;
                    // State is stored before doRelease runs, so if doRelease throws, the case
                    // stays active for later calls.
                    state_0_ = state;
                    return ArrowArrayCapsuleDestructor.Execute.doRelease(receiver, args, interopLib, inliningTarget, nativeToPythonNode, INLINED_RELEASE_CAPSULE_GET_POINTER_NODE_, INLINED_RELEASE_ARRAY_RELEASE_NODE_);
                }
                // This method only ORs bits into state, so once bit 2 is set it stays set here;
                // doError and doRelease can both be active, and the fast path tries doRelease
                // first.
                state |= 0b100 /* add-active doError(ArrowArrayCapsuleDestructor, Object[]) */;
                state_0_ = state;
                return ArrowArrayCapsuleDestructor.Execute.doError(receiver, args);
            }

            /**
             * Not specialized: the answer comes from the receiver's own isExecutable, after the
             * exact cast.
             */
            @Override
            public boolean isExecutable(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor) CompilerDirectives.castExact(receiver, receiverClass_)).isExecutable();
            }

        }

        /**
         * Stateless variant for uncached lookups; it cannot be adopted into a tree, so it holds no
         * children and fetches uncached helper nodes on each call.
         */
        @com.oracle.truffle.api.dsl.GeneratedBy(com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor.class)
        public static class Uncached extends InteropLibrary implements UnadoptableNode {

            /**
             * Drives the same exact-class check as the cached variant, captured from the first
             * receiver.
             */
            private final Class<? extends com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor> receiverClass_;

            protected Uncached(Object receiver) {
                this.receiverClass_ = ((com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor) receiver).getClass();
            }

            /**
             * TruffleBoundary keeps this code out of partial evaluation; the check itself matches
             * the Cached one.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                assert receiver.getClass() != receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver, receiverClass_);
            }

            /**
             * Same case split as executeAndSpecialize but with no state: isPointer decides on
             * every call.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor receiver = (com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor) receiver_;
                if (ArrowArrayCapsuleDestructor.Execute.isPointer(args, INTEROP_LIBRARY_.getUncached())) {
                    // Passes this node as the inlining target, together with uncached instances of
                    // each helper node.
                    return ArrowArrayCapsuleDestructor.Execute.doRelease(receiver, args, INTEROP_LIBRARY_.getUncached(), this, CApiTransitions.NativeToPythonNode.getUncached(), com.oracle.graal.python.builtins.modules.cext.PythonCextCapsuleBuiltinsFactory.PyCapsuleGetPointerNodeGen.getUncached(), com.oracle.graal.python.nodes.arrow.release_callback.ArrowArrayReleaseCallbackNodeGen.getUncached());
                } else {
                    // Reached for every argument array that isPointer rejects.
                    return ArrowArrayCapsuleDestructor.Execute.doError(receiver, args);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isExecutable(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Uses a plain cast instead of castExact; the accepts call in the assert already
                // checked the exact class.
                return ((com.oracle.graal.python.nodes.arrow.capsule.ArrowArrayCapsuleDestructor) receiver).isExecutable();
            }

        }

    }

}
