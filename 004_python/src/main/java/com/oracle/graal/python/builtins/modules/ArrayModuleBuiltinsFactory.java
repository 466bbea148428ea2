/*
 * Supplies the node factories for two array-module builtins and the specializing nodes they
 * create: one builds an array from a type-code string and an optional initializer, the other
 * rebuilds an array from a string, an int code and a bytes payload. Each node keeps a bit set in
 * `state_0_` recording which specializations are active. `execute` tries only those and returns. A
 * miss leaves compiled code and calls `executeAndSpecialize`, which tests the guards in a fixed
 * order, creates and publishes the matching path's cached helpers, sets its bit and runs it.
 * Inlined helpers are static objects whose state lives in fields of the node passed as
 * `inliningTarget`, so the field layouts and slot orders below must match exactly.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.array.ArrayBuiltins;
import com.oracle.graal.python.builtins.objects.array.ArrayBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes;
import com.oracle.graal.python.builtins.objects.array.ArrayNodesFactory;
import com.oracle.graal.python.builtins.objects.array.PArray;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.range.PIntRange;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.graal.python.util.BufferFormat;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.ValueProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no fields of its own. Callers reach both builtins through `getFactories` or through the
 * nested factories' `getInstance` and `create` methods.
 */
@GeneratedBy(ArrayModuleBuiltins.class)
public final class ArrayModuleBuiltinsFactory {

    /**
     * Returns an immutable `List.of` in a fixed order, array constructor first and reconstructor
     * second. Both entries are the shared singletons, so repeated calls hand out the same two
     * factory objects rather than new ones.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ArrayNodeFactory.getInstance(), ArrayReconstructorNodeFactory.getInstance());
    }

    /**
     * Factory for the array-constructor node. The node takes no construction arguments, so the
     * factory is a stateless singleton whose only job is to create fresh `ArrayNodeGen` instances.
     */
    @GeneratedBy(ArrayModuleBuiltins.ArrayNode.class)
    static final class ArrayNodeFactory implements NodeFactory<ArrayModuleBuiltins.ArrayNode> {

        /**
         * The single shared instance. The constructor is private, so `getInstance` is the only way
         * to obtain a factory.
         */
        private static final ArrayNodeFactory ARRAY_NODE_FACTORY_INSTANCE = new ArrayNodeFactory();

        private ArrayNodeFactory() {
        }

        @Override
        public Class<ArrayModuleBuiltins.ArrayNode> getNodeClass() {
            return ArrayModuleBuiltins.ArrayNode.class;
        }

        /**
         * Lists three `Node` slots, one for each of `execute`'s three parameters. `ArrayNodeGen`
         * declares no children reading them; the values arrive as `execute` arguments instead.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * One constructor signature with no parameters. That is why `createNode` below accepts
         * only an empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public ArrayModuleBuiltins.ArrayNode createNode(Object... arguments) {
          // Only the zero-argument form is supported. For example, `createNode()` returns a fresh
          // `ArrayNodeGen`, while `createNode(x)` for any x throws `IllegalArgumentException`
          // rather than ignoring the extra value.
          if (arguments.length == 0) {
            return create();
          }
          throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayModuleBuiltins.ArrayNode> getInstance() {
            return ARRAY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates uninitialized instances of the node class.
         */
        @NeverDefault
        public static ArrayModuleBuiltins.ArrayNode create() {
            // Each call returns a new node with `state_0_` at 0 and no cache. Its first `execute`
            // therefore always goes through `executeAndSpecialize`, and nodes never share
            // specialization state with each other.
            return new ArrayNodeGen();
        }

        /**
         * Specializing node for the array constructor. Bit 0 of `state_0_` means the `array2` path
         * is active, with `array2_cache` holding its helpers' storage. Bit 1 means the error path
         * has been taken. Both bits may be set together, and `execute` always tries `array2`
         * first.
         */
        @GeneratedBy(ArrayModuleBuiltins.ArrayNode.class)
        static final class ArrayNodeGen extends ArrayModuleBuiltins.ArrayNode {

            /**
             * Bit-field view over `Array2Data.array2_state_0_`. The helpers below each take a
             * disjoint slice of it: bits 0-1 the initializer profile, 2-6 the exact-class profile,
             * 7-8 the string cast, 9-17 `ArrayNodeInternal`, and 18 the lazy raise node. That is
             * 19 bits in one int. Overlapping slices would let one helper overwrite another's
             * state.
             */
            private static final InlineSupport.StateField ARRAY2_ARRAY_NODE_ARRAY2_STATE_0_UPDATER = InlineSupport.StateField.create(Array2Data.lookup_(), "array2_state_0_");
            /**
             * Each inlined helper is a static object without state of its own. It reads and writes
             * through the field handles given here, on whichever `Array2Data` is passed as
             * `inliningTarget`, so one static instance serves every `ArrayNodeGen`.
             */
            private static final InlinedConditionProfile INLINED_ARRAY2_HAS_INITIALIZER_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {ArrayNodeGen.ARRAY2_ARRAY_NODE_ARRAY2_STATE_0_UPDATER.subUpdater(0, 2)}));
            /**
             * The exact-class profile takes five bits, 2 through 6, and no reference slots. All of
             * its data fits in the shared state word.
             */
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_ARRAY2_IS_NOT_SUBTYPE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[] {ArrayNodeGen.ARRAY2_ARRAY_NODE_ARRAY2_STATE_0_UPDATER.subUpdater(2, 5)}));
            /**
             * Besides bits 7-8, the cast needs one reference slot. It is found by the name
             * `array2_cast__field1_` through `lookup_()`, so renaming that field in `Array2Data`
             * breaks this handle at class initialization.
             */
            private static final StringNodes.CastToTruffleStringCheckedNode INLINED_ARRAY2_CAST_ = StringNodesFactory.CastToTruffleStringCheckedNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringCheckedNode.class, new InlineSupport.InlinableField[] {ArrayNodeGen.ARRAY2_ARRAY_NODE_ARRAY2_STATE_0_UPDATER.subUpdater(7, 2), InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_cast__field1_", Node.class)}));
            /**
             * Hands `ArrayNodeInternal` nine state bits and eleven reference slots, in the order
             * its `inline` method's `RequiredFields` declare them: three `Node`, one `Object`,
             * then seven `Node`. The order matters because `Inlined`'s constructor fetches the
             * slots by index, 1 through 11.
             */
            private static final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal INLINED_ARRAY2_ARRAY_NODE_INTERNAL_ = ArrayNodeInternalNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class, new InlineSupport.InlinableField[] {ArrayNodeGen.ARRAY2_ARRAY_NODE_ARRAY2_STATE_0_UPDATER.subUpdater(9, 9),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field1_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field2_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field3_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field4_", Object.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field5_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field6_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field7_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field8_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field9_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field10_", Node.class),
                    InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_arrayNodeInternal__field11_", Node.class)}));
            /**
             * The lazy raise node takes the last bit, 18, and its own reference slot. It is passed
             * to `array2` with the other four helpers on every call.
             */
            private static final PRaiseNode.Lazy INLINED_ARRAY2_RAISE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[] {ArrayNodeGen.ARRAY2_ARRAY_NODE_ARRAY2_STATE_0_UPDATER.subUpdater(18, 1), InlineSupport.ReferenceField.create(Array2Data.lookup_(), "array2_raise__field1_", Node.class)}));

            /**
             * `CompilationFinal`, so compiled code treats the current bit set as a constant. When
             * `executeAndSpecialize` changes it, the code relies on the preceding invalidation to
             * discard that compiled code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Adopted child holding the `array2` helpers' storage. It is null until the first call
             * with one or two positional arguments, and once set it is never replaced by the shown
             * paths except through respecialization.
             */
            @Node.Child private Array2Data array2_cache;

            private ArrayNodeGen() {
            }

            /**
             * Returns false only when `array2` is not yet active and the call has one or two
             * positional arguments. Such a call then goes on to specialize `array2` instead of
             * raising. Once bit 0 is set it returns true for every call, relying on the `array2`
             * branch in `execute` to have taken each one- or two-argument call first.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                if ((state_0 & 0b1) == 0 && (arg1Value.length == 1 || arg1Value.length == 2)) {
                    return false;
                }
                return true;
            }

            /**
             * Fast path. It tries each active specialization in order and returns its result; any
             * call no active guard accepts, including the very first, respecializes. Example: a
             * first call with one positional argument sets bit 0. A later call with three misses
             * both branches, so `executeAndSpecialize` sets bit 1 and calls `error`. After that
             * both kinds of call stay on the fast path.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // Reads the cache once into a local so the null check and the call see the
                        // same object. The null check covers the window before another thread's
                        // publication becomes visible.
                        Array2Data s0_ = this.array2_cache;
                        if (s0_ != null && (arg1Value.length == 1 || arg1Value.length == 2)) {
                            // The cache node itself serves as `inliningTarget`. The static inlined
                            // helpers keep all their state in its fields, so every call site has
                            // its own profile and cast state.
                            Node inliningTarget__ = s0_;
                            return ArrayModuleBuiltins.ArrayNode.array2(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_ARRAY2_HAS_INITIALIZER_PROFILE_, INLINED_ARRAY2_IS_NOT_SUBTYPE_PROFILE_, INLINED_ARRAY2_CAST_, INLINED_ARRAY2_ARRAY_NODE_INTERNAL_, INLINED_ARRAY2_RAISE_);
                        }
                    }
                    // The error branch runs only when its bit is set and `fallbackGuard_` agrees.
                    // A not-yet-active `array2` call with one or two arguments is thus kept from
                    // raising and reaches specialization instead.
                    if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                        return error(arg0Value, arg1Value, arg2Value);
                    }
                }
                // Needed before `state_0_` is changed. Compiled code folded the old bit set as a
                // constant and would otherwise keep dispatching with stale state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Decides by positional count alone. Any count other than 1 or 2, such as 0 or 3, sets
             * the error bit and calls `error`. A count of 1 or 2 allocates a new `Array2Data`,
             * publishes it and activates `array2`. No type test on the arguments happens here;
             * `array2` receives them as they are.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg1Value.length != 1 && arg1Value.length != 2) {
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return error(arg0Value, arg1Value, arg2Value);
                }
                // `insert` adopts the new storage node as a child of this node. Nodes the inlined
                // helpers later insert under it then belong to this node's tree.
                Array2Data s0_ = (Array2Data) insert(new Array2Data());
                inliningTarget__ = s0_;
                // The store-store fence orders the writes that built `s0_` before the write that
                // publishes it. A thread that sees `array2_cache` non-null therefore sees a fully
                // built node.
                VarHandle.storeStoreFence();
                this.array2_cache = s0_;
                // The bit is written after the cache, matching `execute`'s order of testing the
                // bit and then a non-null cache. `OR`-ing keeps an earlier error bit, so a node
                // can hold both paths.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return ArrayModuleBuiltins.ArrayNode.array2(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_ARRAY2_HAS_INITIALIZER_PROFILE_, INLINED_ARRAY2_IS_NOT_SUBTYPE_PROFILE_, INLINED_ARRAY2_CAST_, INLINED_ARRAY2_ARRAY_NODE_INTERNAL_, INLINED_ARRAY2_RAISE_);
            }

            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.class)
            @DenyReplace
            private static final class Array2Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds bits 0-18, split among the five inlined helpers as laid out by the slices
                 * on the static handles.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int array2_state_0_;
                /**
                 * The string cast's one reference slot. Bits 7-8 of the state word go with it.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_cast__field1_;
                /**
                 * First of eleven slots handed to `ArrayNodeInternal`, in the exact order its
                 * `inline` method requires. Inserting or reordering a slot here and in the handle
                 * list shifts every index `Inlined` reads.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field3_;
                /**
                 * The fourth `ArrayNodeInternal` slot is typed `Object` to match the `Object`
                 * requirement declared in its `inline`. It is `CompilationFinal` instead of
                 * `Child` because it need not hold a node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object array2_arrayNodeInternal__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_arrayNodeInternal__field11_;
                /**
                 * The raise node's reference slot, paired with state bit 18.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node array2_raise__field1_;

                Array2Data() {
                }

                /**
                 * Gives the static handle factories private access to this class's fields. The
                 * field names passed alongside must match the declarations exactly.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        /**
         * Supplies only an inlined form of `ArrayNodeInternal`. `inline` builds an `Inlined` bound
         * to the caller's state bits and reference slots, and `Inlined.execute` picks one of seven
         * initializer paths by the kind of initializer value. Those paths are no value, int range,
         * bytes-like, string, array, other sequence, and any other object.
         */
        @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
        static final class ArrayNodeInternalNodeGen {

            /**
             * Each path that keeps a `Data` node gets one or more int state words there. These
             * handles let the helpers inlined into that path keep their bits in the path's node
             * rather than in the caller's nine-bit share, which has no room for them.
             */
            private static final InlineSupport.StateField ARRAY_WITH_RANGE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_WITH_RANGE_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_state_0_");
            /**
             * A second word for the range path. Its `PutValueNode` needs 28 + 17 = 45 bits, more
             * than one int holds.
             */
            private static final InlineSupport.StateField ARRAY_WITH_RANGE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_WITH_RANGE_INITIALIZER_STATE_1_UPDATER = InlineSupport.StateField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_state_1_");
            private static final InlineSupport.StateField ARRAY_WITH_STRING_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_WITH_STRING_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArrayWithStringInitializerData.lookup_(), "arrayWithStringInitializer_state_0_");
            private static final InlineSupport.StateField ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_state_0_");
            private static final InlineSupport.StateField ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_1_UPDATER = InlineSupport.StateField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_state_1_");
            private static final InlineSupport.StateField ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_state_0_");
            private static final InlineSupport.StateField ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER = InlineSupport.StateField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_state_1_");
            /**
             * The iterator path needs three words. Its eight helpers use 2 + 28 bits of the first,
             * 17 + 11 of the second and 21 + 5 of the third.
             */
            private static final InlineSupport.StateField ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_state_0_");
            private static final InlineSupport.StateField ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_1_UPDATER = InlineSupport.StateField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_state_1_");
            private static final InlineSupport.StateField ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_2_UPDATER = InlineSupport.StateField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_state_2_");

            /**
             * The annotation states what a caller must supply: 9 state bits and 11 reference slots
             * of the listed types, in this order. `Inlined` reads them by position, so a mismatch
             * lands handles on the wrong fields.
             */
            @NeverDefault
            public static ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                // Each call returns a new `Inlined` bound to the given target. The object itself
                // holds only final handles, so it can be kept in a static field and shared.
                return new Inlined(target);
            }

            /**
             * Stateless dispatcher. Every field is a final handle or inlined helper, and all data
             * that changes lives in the `inliningTarget` node passed to `execute`. As an
             * `UnadoptableNode` it is kept out of any tree, which is what lets one instance be
             * shared.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class Inlined extends ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal implements UnadoptableNode {

                /**
                 * Nine bits. Bits 0-6 mark which initializer paths are active, from `0b1` for no
                 * value up to `0b1000000` for the generic iterable path. Bits 7-8 belong to the
                 * shared `GetFormatCheckedNode`.
                 */
                private final InlineSupport.StateField state_0_;
                /**
                 * Four slots backing the format-checking helper. All five `GetFormatCheckedNode`
                 * fields below are built over these same slots, so they share one set of cached
                 * nodes.
                 */
                private final InlineSupport.ReferenceField<Node> getFormatCheckedNode_field1_;
                private final InlineSupport.ReferenceField<Node> getFormatCheckedNode_field2_;
                private final InlineSupport.ReferenceField<Node> getFormatCheckedNode_field3_;
                private final InlineSupport.ReferenceField<Object> getFormatCheckedNode_field4_;
                /**
                 * One `PythonObjectFactory` shared by all seven paths. The first path to
                 * specialize stores it, and later paths reuse it instead of creating their own.
                 */
                private final InlineSupport.ReferenceField<PythonObjectFactory> factory;
                /**
                 * Head slot for the range path's `Data` node. A null value means the range path
                 * has not been set up on this target.
                 */
                private final InlineSupport.ReferenceField<ArrayWithRangeInitializerData> arrayWithRangeInitializer_cache;
                /**
                 * The bytes path needs only this one helper, so it is stored directly in a slot
                 * instead of in a `Data` node of its own.
                 */
                private final InlineSupport.ReferenceField<ArrayBuiltins.FromBytesNode> arrayWithBytesInitializer_fromBytesNode_;
                private final InlineSupport.ReferenceField<ArrayWithStringInitializerData> arrayWithStringInitializer_cache;
                private final InlineSupport.ReferenceField<ArrayArrayInitializerData> arrayArrayInitializer_cache;
                private final InlineSupport.ReferenceField<ArraySequenceInitializerData> arraySequenceInitializer_cache;
                private final InlineSupport.ReferenceField<ArrayIteratorInitializerData> arrayIteratorInitializer_cache;
                /**
                 * Used by the no-value and bytes paths, which have no `Data` node and so run with
                 * the caller's `inliningTarget`.
                 */
                private final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode getFormatCheckedNode;
                private final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode arraywithrangeinitializer_getFormatCheckedNode_;
                private final ArrayNodes.PutValueNode arrayWithRangeInitializer_putValueNode_;
                private final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode arraywithstringinitializer_getFormatCheckedNode_;
                private final PRaiseNode.Lazy arrayWithStringInitializer_raise_;
                private final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode arrayarrayinitializer_getFormatCheckedNode_;
                private final ArrayNodes.PutValueNode arrayArrayInitializer_putValueNode_;
                private final ArrayNodes.GetValueNode arrayArrayInitializer_getValueNode_;
                private final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode arraysequenceinitializer_getFormatCheckedNode_;
                private final ArrayNodes.PutValueNode arraySequenceInitializer_putValueNode_;
                private final SequenceNodes.GetSequenceStorageNode arraySequenceInitializer_getSequenceStorageNode_;
                private final SequenceStorageNodes.GetItemScalarNode arraySequenceInitializer_getItemNode_;
                private final PyObjectGetIter arrayIteratorInitializer_getIter_;
                private final ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode arrayiteratorinitializer_getFormatCheckedNode_;
                private final ArrayNodes.PutValueNode arrayIteratorInitializer_putValueNode_;
                private final BuiltinClassProfiles.IsBuiltinObjectProfile arrayIteratorInitializer_errorProfile_;
                private final ArrayNodes.SetLengthNode arrayIteratorInitializer_setLengthNode_;
                private final ArrayNodes.EnsureCapacityNode arrayIteratorInitializer_ensureCapacityNode_;

                /**
                 * Binds each handle to its slot by index: 0 is the state, 1-4 the format helper's
                 * slots, 5 the factory, and 6-11 the per-path caches and the bytes helper.
                 * Changing the order of the field array the caller passes to `inline` requires the
                 * same change here.
                 */
                private Inlined(InlineSupport.InlineTarget target) {
                    // Checks, when assertions are on, that the target was built for this node
                    // class, so the indices below refer to the fields that were intended.
                    assert target.getTargetClass().isAssignableFrom(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class);
                    this.state_0_ = target.getState(0, 9);
                    this.getFormatCheckedNode_field1_ = target.getReference(1, Node.class);
                    this.getFormatCheckedNode_field2_ = target.getReference(2, Node.class);
                    this.getFormatCheckedNode_field3_ = target.getReference(3, Node.class);
                    this.getFormatCheckedNode_field4_ = target.getReference(4, Object.class);
                    this.factory = target.getReference(5, PythonObjectFactory.class);
                    this.arrayWithRangeInitializer_cache = target.getReference(6, ArrayWithRangeInitializerData.class);
                    this.arrayWithBytesInitializer_fromBytesNode_ = target.getReference(7, ArrayBuiltins.FromBytesNode.class);
                    this.arrayWithStringInitializer_cache = target.getReference(8, ArrayWithStringInitializerData.class);
                    this.arrayArrayInitializer_cache = target.getReference(9, ArrayArrayInitializerData.class);
                    this.arraySequenceInitializer_cache = target.getReference(10, ArraySequenceInitializerData.class);
                    this.arrayIteratorInitializer_cache = target.getReference(11, ArrayIteratorInitializerData.class);
                    // Five `GetFormatCheckedNode` instances, this one and four per-path ones
                    // below, all bind to bits 7-8 and slots 1-4. Whichever specializes first fills
                    // the cached string nodes, and the rest find them already there.
                    this.getFormatCheckedNode = GetFormatCheckedNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(7, 2), getFormatCheckedNode_field1_, getFormatCheckedNode_field2_, getFormatCheckedNode_field3_, getFormatCheckedNode_field4_}));
                    this.arraywithrangeinitializer_getFormatCheckedNode_ = GetFormatCheckedNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(7, 2), getFormatCheckedNode_field1_, getFormatCheckedNode_field2_, getFormatCheckedNode_field3_, getFormatCheckedNode_field4_}));
                    // Bound to the range path's own `Data` words: bits 0-27 of the first and 0-16
                    // of the second, plus 16 reference slots named `putValueNode__field2_` through
                    // `field17_`. Its state stays separate from every other path's `PutValueNode`.
                    this.arrayWithRangeInitializer_putValueNode_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[] {ARRAY_WITH_RANGE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_WITH_RANGE_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 28), ARRAY_WITH_RANGE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_WITH_RANGE_INITIALIZER_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field14_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field16_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayWithRangeInitializerData.lookup_(), "arrayWithRangeInitializer_putValueNode__field17_", Node.class)}));
                    // Same shared format slots and bits as the other four format-checking helpers,
                    // so a format check done on any path leaves this one already specialized.
                    this.arraywithstringinitializer_getFormatCheckedNode_ = GetFormatCheckedNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(7, 2), getFormatCheckedNode_field1_, getFormatCheckedNode_field2_, getFormatCheckedNode_field3_, getFormatCheckedNode_field4_}));
                    // Uses bit 0 of the string path's own state word and its one reference slot in
                    // `ArrayWithStringInitializerData`.
                    this.arrayWithStringInitializer_raise_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[] {ARRAY_WITH_STRING_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_WITH_STRING_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 1),
                            InlineSupport.ReferenceField.create(ArrayWithStringInitializerData.lookup_(), "arrayWithStringInitializer_raise__field1_", Node.class)}));
                    // Format-checking helper for the array-to-array path, sharing the same slots
                    // as the others.
                    this.arrayarrayinitializer_getFormatCheckedNode_ = GetFormatCheckedNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(7, 2), getFormatCheckedNode_field1_, getFormatCheckedNode_field2_, getFormatCheckedNode_field3_, getFormatCheckedNode_field4_}));
                    // Same 28 + 17 bit layout as the range path's `PutValueNode`, but over
                    // `ArrayArrayInitializerData`'s words and slots. The two paths therefore
                    // profile independently.
                    this.arrayArrayInitializer_putValueNode_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[] {ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 28), ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field14_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field16_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field17_", Node.class)}));
                    // Takes bits 17-31 of the array path's second word, directly after
                    // `PutValueNode`'s bits 0-16. Together they fill all 32 bits, so that word has
                    // no room for another helper.
                    this.arrayArrayInitializer_getValueNode_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, new InlineSupport.InlinableField[] {ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_1_UPDATER.subUpdater(17, 15),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_getValueNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_getValueNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_getValueNode__field3_", Node.class)}));
                    // Format-checking helper for the sequence path, sharing the same slots as the
                    // others.
                    this.arraysequenceinitializer_getFormatCheckedNode_ = GetFormatCheckedNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(7, 2), getFormatCheckedNode_field1_, getFormatCheckedNode_field2_, getFormatCheckedNode_field3_, getFormatCheckedNode_field4_}));
                    // The sequence path's own `PutValueNode`, laid out like the others over
                    // `ArraySequenceInitializerData`.
                    this.arraySequenceInitializer_putValueNode_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[] {ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 28), ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field14_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field16_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field17_", Node.class)}));
                    // Takes bits 17-21 of the sequence path's second word, plus one `Object` slot
                    // and two `Node` slots in the order the helper declares.
                    this.arraySequenceInitializer_getSequenceStorageNode_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, new InlineSupport.InlinableField[] {ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER.subUpdater(17, 5),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getSequenceStorageNode__field1_", Object.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getSequenceStorageNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getSequenceStorageNode__field3_", Node.class)}));
                    // Takes bits 22-31 of the same word. With 17 + 5 + 10 = 32 bits, the sequence
                    // path's second word is fully used.
                    this.arraySequenceInitializer_getItemNode_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[] {ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER.subUpdater(22, 10),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getItemNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getItemNode__field2_", Node.class)}));
                    // The iterator path's first two bits go to `getIter`, so its `PutValueNode`
                    // below starts at bit 2 of that word rather than bit 0.
                    this.arrayIteratorInitializer_getIter_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[] {ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_getIter__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_getIter__field2_", Node.class)}));
                    this.arrayiteratorinitializer_getFormatCheckedNode_ = GetFormatCheckedNodeGen.inline(InlineSupport.InlineTarget.create(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(7, 2), getFormatCheckedNode_field1_, getFormatCheckedNode_field2_, getFormatCheckedNode_field3_, getFormatCheckedNode_field4_}));
                    // Bits 2-29 of the first word and 0-16 of the second, leaving bits 17-27 of
                    // the second word for `EnsureCapacityNode`.
                    this.arrayIteratorInitializer_putValueNode_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[] {ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_0_UPDATER.subUpdater(2, 28), ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field14_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field16_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_putValueNode__field17_", Node.class)}));
                    // The error profile takes 21 bits, 0-20 of the third word, with three slots.
                    this.arrayIteratorInitializer_errorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[] {ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_2_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_errorProfile__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_errorProfile__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_errorProfile__field3_", Node.class)}));
                    // Bits 21-25 of the third word, directly after the error profile's slice.
                    this.arrayIteratorInitializer_setLengthNode_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, new InlineSupport.InlinableField[] {ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_2_UPDATER.subUpdater(21, 5),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_setLengthNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_setLengthNode__field2_", Node.class)}));
                    // Bits 17-27 of the second word and one slot. It sits after the iterator
                    // path's `PutValueNode` slice.
                    this.arrayIteratorInitializer_ensureCapacityNode_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, new InlineSupport.InlinableField[] {ARRAY_ITERATOR_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ITERATOR_INITIALIZER_STATE_1_UPDATER.subUpdater(17, 11),
                            InlineSupport.ReferenceField.create(ArrayIteratorInitializerData.lookup_(), "arrayIteratorInitializer_ensureCapacityNode__field1_", Node.class)}));
                }

                /**
                 * Tries active paths in a fixed order: no value, int range, bytes-like, string,
                 * array, other sequence, then generic iterable. Later guards exclude earlier
                 * kinds: the sequence path rejects bytes, and the iterable path rejects bytes,
                 * strings and sequences. The type test comes before the cache read, so a path's
                 * cache is read only for values that could use it.
                 */
                @Override
                public PArray execute(VirtualFrame frameValue, Node inliningTarget, Object arg1Value, TruffleString arg2Value, Object arg3Value) {
                    int state_0 = state_0_.get(inliningTarget);
                    // `0b1111111` masks only the seven path bits. The format helper's bits 7-8
                    // being set does not count as an active path, and a target with only those
                    // bits still goes to specialization.
                    if ((state_0 & 0b1111111) != 0) {
                        // Only a `PNone` for which `isNoValue` holds matches this branch. Other
                        // `PNone` values fall through and are tested by the later guards.
                        if ((state_0 & 0b1) != 0 && arg3Value instanceof PNone arg3Value_) {
                            PythonObjectFactory factory_ = (PythonObjectFactory) this.factory.get(inliningTarget);
                            if (factory_ != null && PGuards.isNoValue(arg3Value_)) {
                                return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.array(inliningTarget, arg1Value, arg2Value, arg3Value_, getFormatCheckedNode, factory_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 && arg3Value instanceof PIntRange arg3Value_1) {
                            // The range, string, array, sequence and iterator paths keep their
                            // helpers in a `Data` node that also serves as their `inliningTarget`.
                            // A null here means the path is not ready on this target, even if its
                            // bit reads set.
                            ArrayWithRangeInitializerData s1_ = (ArrayWithRangeInitializerData) this.arrayWithRangeInitializer_cache.get(inliningTarget);
                            if (s1_ != null) {
                                PythonObjectFactory factory_1 = (PythonObjectFactory) this.factory.get(inliningTarget);
                                if (factory_1 != null) {
                                    return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayWithRangeInitializer(s1_, arg1Value, arg2Value, arg3Value_1, arraywithrangeinitializer_getFormatCheckedNode_, factory_1, arrayWithRangeInitializer_putValueNode_);
                                }
                            }
                        }
                        // Any `PBytesLike` is taken here before the array and sequence tests.
                        // Bytes-like values never reach the element-by-element paths once this
                        // branch is active.
                        if ((state_0 & 0b100) != 0 && arg3Value instanceof PBytesLike arg3Value_2) {
                            PythonObjectFactory factory_2 = (PythonObjectFactory) this.factory.get(inliningTarget);
                            if (factory_2 != null) {
                                // The bytes path's single helper is read from its slot. Together
                                // with a non-null factory, it is the path's sign that setup
                                // finished.
                                ArrayBuiltins.FromBytesNode fromBytesNode__ = (ArrayBuiltins.FromBytesNode) this.arrayWithBytesInitializer_fromBytesNode_.get(inliningTarget);
                                if (fromBytesNode__ != null) {
                                    return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayWithBytesInitializer(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value_2, getFormatCheckedNode, factory_2, fromBytesNode__);
                                }
                            }
                        }
                        // The string test follows the cache read because `isString` works on the
                        // raw `Object` and no pattern binding narrows it. The value passes on as
                        // `Object`.
                        if ((state_0 & 0b1000) != 0) {
                            ArrayWithStringInitializerData s3_ = (ArrayWithStringInitializerData) this.arrayWithStringInitializer_cache.get(inliningTarget);
                            if (s3_ != null) {
                                PythonObjectFactory factory_3 = (PythonObjectFactory) this.factory.get(inliningTarget);
                                if (factory_3 != null && PGuards.isString(arg3Value)) {
                                    // `fromUnicodeNode_` is a plain adopted child of the `Data`
                                    // node rather than an inlined helper, so it is read straight
                                    // from `s3_`.
                                    return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayWithStringInitializer(frameValue, s3_, arg1Value, arg2Value, arg3Value, arraywithstringinitializer_getFormatCheckedNode_, factory_3, s3_.fromUnicodeNode_, arrayWithStringInitializer_raise_);
                                }
                            }
                        }
                        // An array initializer goes to its own path, with both a put and a get
                        // helper, ahead of the general sequence path.
                        if ((state_0 & 0b10000) != 0 && arg3Value instanceof PArray arg3Value_3) {
                            ArrayArrayInitializerData s4_ = (ArrayArrayInitializerData) this.arrayArrayInitializer_cache.get(inliningTarget);
                            if (s4_ != null) {
                                PythonObjectFactory factory_4 = (PythonObjectFactory) this.factory.get(inliningTarget);
                                if (factory_4 != null) {
                                    return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayArrayInitializer(frameValue, s4_, arg1Value, arg2Value, arg3Value_3, arrayarrayinitializer_getFormatCheckedNode_, factory_4, arrayArrayInitializer_putValueNode_, arrayArrayInitializer_getValueNode_);
                                }
                            }
                        }
                        if ((state_0 & 0b100000) != 0 && arg3Value instanceof PSequence arg3Value_4) {
                            ArraySequenceInitializerData s5_ = (ArraySequenceInitializerData) this.arraySequenceInitializer_cache.get(inliningTarget);
                            if (s5_ != null) {
                                PythonObjectFactory factory_5 = (PythonObjectFactory) this.factory.get(inliningTarget);
                                // `!isBytes` keeps bytes values out of the element-by-element
                                // sequence path even when they are `PSequence` instances.
                                if (factory_5 != null && !PGuards.isBytes(arg3Value_4)) {
                                    return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arraySequenceInitializer(frameValue, s5_, arg1Value, arg2Value, arg3Value_4, arraysequenceinitializer_getFormatCheckedNode_, factory_5, arraySequenceInitializer_putValueNode_, arraySequenceInitializer_getSequenceStorageNode_, arraySequenceInitializer_getItemNode_);
                                }
                            }
                        }
                        // The catch-all path for any initializer that is not bytes, string or
                        // sequence. It uses an iterator and grows the result through the capacity
                        // and length helpers.
                        if ((state_0 & 0b1000000) != 0) {
                            ArrayIteratorInitializerData s6_ = (ArrayIteratorInitializerData) this.arrayIteratorInitializer_cache.get(inliningTarget);
                            if (s6_ != null) {
                                PythonObjectFactory factory_6 = (PythonObjectFactory) this.factory.get(inliningTarget);
                                // These three exclusions make the catch-all disjoint from the
                                // bytes, string and sequence paths. A value of those kinds that no
                                // earlier branch took goes to specialization instead.
                                if (factory_6 != null && !PGuards.isBytes(arg3Value) && !PGuards.isString(arg3Value) && !PGuards.isPSequence(arg3Value)) {
                                    // `s6_.nextNode_` is an ordinary child of the `Data` node,
                                    // while the other seven helpers are inlined over the same
                                    // node.
                                    return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayIteratorInitializer(frameValue, s6_, arg1Value, arg2Value, arg3Value, arrayIteratorInitializer_getIter_, arrayiteratorinitializer_getFormatCheckedNode_, factory_6, arrayIteratorInitializer_putValueNode_, s6_.nextNode_, arrayIteratorInitializer_errorProfile_, arrayIteratorInitializer_setLengthNode_, arrayIteratorInitializer_ensureCapacityNode_);
                                }
                            }
                        }
                    }
                    // Reached when no active path accepts the value. Compiled code assumed the old
                    // bits were final, so it is discarded before `executeAndSpecialize` adds a
                    // bit.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value);
                }

                /**
                 * Tests the guards in the same order as `execute`, sets up the first matching
                 * path's helpers, publishes them, sets its bit and runs it. If nothing matches it
                 * throws `UnsupportedSpecializationException`. The last guard accepts anything not
                 * bytes, string or sequence, so that exception needs a value every guard turns
                 * down.
                 */
                private PArray executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object arg1Value, TruffleString arg2Value, Object arg3Value) {
                    int state_0 = state_0_.get(inliningTarget);
                    // The same guard as the fast path's no-value branch. This path needs only the
                    // shared factory and the shared format helper, so it has no `Data` node.
                    if (arg3Value instanceof PNone arg3Value_ && PGuards.isNoValue(arg3Value_)) {
                        // Reuses the factory another path may already have stored. Only when the
                        // slot is empty is a new one created, so all seven paths end up with the
                        // same factory object.
                        PythonObjectFactory factory__shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_;
                        if (factory__shared != null) {
                            factory_ = factory__shared;
                        } else {
                            // Here the new factory is inserted under `inliningTarget` itself,
                            // because this path has no `Data` node. Paths that have one insert it
                            // under their own `Data` node instead.
                            factory_ = (PythonObjectFactory) inliningTarget.insert(PythonObjectFactory.create());
                            // A null return would look the same as an unset slot. The check turns
                            // that case into an `IllegalStateException` rather than leaving a
                            // cache that would seem empty on every call.
                            if (factory_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Stored only if the slot is still empty, so a factory stored earlier is
                        // never overwritten. The fence makes the inserted node's construction
                        // visible before the slot is.
                        if (this.factory.get(inliningTarget) == null) {
                            VarHandle.storeStoreFence();
                            this.factory.set(inliningTarget, factory_);
                        }
                        // Bits accumulate and earlier paths stay active. Example: a call site that
                        // first sees a range and later a list ends with bits 1 and 5 set, value
                        // `0b100010`, and serves both from the fast path.
                        state_0 = state_0 | 0b1;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.array(inliningTarget, arg1Value, arg2Value, arg3Value_, getFormatCheckedNode, factory_);
                    }
                    if (arg3Value instanceof PIntRange arg3Value_1) {
                        // A fresh `Data` node is inserted under `inliningTarget`. It becomes the
                        // target for this path's inlined `PutValueNode`, whose state lives in its
                        // two int words.
                        ArrayWithRangeInitializerData s1_ = (ArrayWithRangeInitializerData) inliningTarget.insert(new ArrayWithRangeInitializerData());
                        PythonObjectFactory factory_1_shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_1;
                        if (factory_1_shared != null) {
                            factory_1 = factory_1_shared;
                        } else {
                            // When no factory exists yet, it is adopted under this path's `Data`
                            // node, but the shared slot below still records it for the other
                            // paths.
                            factory_1 = (PythonObjectFactory) s1_.insert(PythonObjectFactory.create());
                            if (factory_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            this.factory.set(inliningTarget, factory_1);
                        }
                        // One fence covers the factory, if it was just stored, and the `Data`
                        // node, before the cache slot publishes them.
                        VarHandle.storeStoreFence();
                        this.arrayWithRangeInitializer_cache.set(inliningTarget, s1_);
                        // The bit is set only after the cache slot is filled, so a fast-path
                        // reader that sees the bit and a non-null cache gets a complete node.
                        state_0 = state_0 | 0b10;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayWithRangeInitializer(s1_, arg1Value, arg2Value, arg3Value_1, arraywithrangeinitializer_getFormatCheckedNode_, factory_1, arrayWithRangeInitializer_putValueNode_);
                    }
                    // The bytes-like path has no `Data` node. Its one helper and the factory hang
                    // directly under `inliningTarget`.
                    if (arg3Value instanceof PBytesLike arg3Value_2) {
                        PythonObjectFactory factory_2_shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_2;
                        if (factory_2_shared != null) {
                            factory_2 = factory_2_shared;
                        } else {
                            factory_2 = (PythonObjectFactory) inliningTarget.insert(PythonObjectFactory.create());
                            if (factory_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            VarHandle.storeStoreFence();
                            this.factory.set(inliningTarget, factory_2);
                        }
                        // `requireNonNull` enforces that a cached helper is never null, because
                        // null in the slot means not set up. The helper is inserted under
                        // `inliningTarget`, so it belongs to the caller's tree.
                        ArrayBuiltins.FromBytesNode fromBytesNode__ = (ArrayBuiltins.FromBytesNode) inliningTarget.insert(ArrayBuiltinsFactory.FromBytesNodeFactory.create());
                        Objects.requireNonNull(fromBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.arrayWithBytesInitializer_fromBytesNode_.set(inliningTarget, fromBytesNode__);
                        state_0 = state_0 | 0b100;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayWithBytesInitializer(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value_2, getFormatCheckedNode, factory_2, fromBytesNode__);
                    }
                    // A string initializer is recognized through `isString` on the raw value. This
                    // runs after the range and bytes-like tests and before the array test.
                    if (PGuards.isString(arg3Value)) {
                        ArrayWithStringInitializerData s3_ = (ArrayWithStringInitializerData) inliningTarget.insert(new ArrayWithStringInitializerData());
                        PythonObjectFactory factory_3_shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_3;
                        if (factory_3_shared != null) {
                            factory_3 = factory_3_shared;
                        } else {
                            factory_3 = (PythonObjectFactory) s3_.insert(PythonObjectFactory.create());
                            if (factory_3 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            this.factory.set(inliningTarget, factory_3);
                        }
                        // `fromUnicodeNode_` is assigned before the fence publishes the `Data`
                        // node, so the fast path never sees the string cache without it.
                        ArrayBuiltins.FromUnicodeNode fromUnicodeNode__ = (ArrayBuiltins.FromUnicodeNode) s3_.insert(ArrayBuiltinsFactory.FromUnicodeNodeFactory.create());
                        Objects.requireNonNull(fromUnicodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.fromUnicodeNode_ = fromUnicodeNode__;
                        VarHandle.storeStoreFence();
                        this.arrayWithStringInitializer_cache.set(inliningTarget, s3_);
                        state_0 = state_0 | 0b1000;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayWithStringInitializer(frameValue, s3_, arg1Value, arg2Value, arg3Value, arraywithstringinitializer_getFormatCheckedNode_, factory_3, fromUnicodeNode__, arrayWithStringInitializer_raise_);
                    }
                    // Array initializers get a `Data` node with two int state words, shared
                    // between the put and get helpers as sliced above.
                    if (arg3Value instanceof PArray arg3Value_3) {
                        ArrayArrayInitializerData s4_ = (ArrayArrayInitializerData) inliningTarget.insert(new ArrayArrayInitializerData());
                        PythonObjectFactory factory_4_shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_4;
                        if (factory_4_shared != null) {
                            factory_4 = factory_4_shared;
                        } else {
                            factory_4 = (PythonObjectFactory) s4_.insert(PythonObjectFactory.create());
                            if (factory_4 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            this.factory.set(inliningTarget, factory_4);
                        }
                        VarHandle.storeStoreFence();
                        this.arrayArrayInitializer_cache.set(inliningTarget, s4_);
                        state_0 = state_0 | 0b10000;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayArrayInitializer(frameValue, s4_, arg1Value, arg2Value, arg3Value_3, arrayarrayinitializer_getFormatCheckedNode_, factory_4, arrayArrayInitializer_putValueNode_, arrayArrayInitializer_getValueNode_);
                    }
                    // Only a `PSequence` that is not bytes qualifies, matching the fast path's
                    // guard. An array value never gets here because the array test comes first.
                    if (arg3Value instanceof PSequence arg3Value_4 && !PGuards.isBytes(arg3Value_4)) {
                        ArraySequenceInitializerData s5_ = (ArraySequenceInitializerData) inliningTarget.insert(new ArraySequenceInitializerData());
                        PythonObjectFactory factory_5_shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_5;
                        if (factory_5_shared != null) {
                            factory_5 = factory_5_shared;
                        } else {
                            factory_5 = (PythonObjectFactory) s5_.insert(PythonObjectFactory.create());
                            if (factory_5 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            this.factory.set(inliningTarget, factory_5);
                        }
                        VarHandle.storeStoreFence();
                        this.arraySequenceInitializer_cache.set(inliningTarget, s5_);
                        state_0 = state_0 | 0b100000;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arraySequenceInitializer(frameValue, s5_, arg1Value, arg2Value, arg3Value_4, arraysequenceinitializer_getFormatCheckedNode_, factory_5, arraySequenceInitializer_putValueNode_, arraySequenceInitializer_getSequenceStorageNode_, arraySequenceInitializer_getItemNode_);
                    }
                    // The remaining case. The three negated tests mirror the fast path's guard
                    // exactly, so a value set up here is accepted by that branch afterwards.
                    if (!PGuards.isBytes(arg3Value) && !PGuards.isString(arg3Value) && !PGuards.isPSequence(arg3Value)) {
                        ArrayIteratorInitializerData s6_ = (ArrayIteratorInitializerData) inliningTarget.insert(new ArrayIteratorInitializerData());
                        PythonObjectFactory factory_6_shared = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory_6;
                        if (factory_6_shared != null) {
                            factory_6 = factory_6_shared;
                        } else {
                            factory_6 = (PythonObjectFactory) s6_.insert(PythonObjectFactory.create());
                            if (factory_6 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            this.factory.set(inliningTarget, factory_6);
                        }
                        // The next-item node is a plain child set before publication. Like the
                        // other cached helpers, it must not be null.
                        GetNextNode nextNode__ = (GetNextNode) s6_.insert(GetNextNode.create());
                        Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s6_.nextNode_ = nextNode__;
                        VarHandle.storeStoreFence();
                        this.arrayIteratorInitializer_cache.set(inliningTarget, s6_);
                        state_0 = state_0 | 0b1000000;
                        this.state_0_.set(inliningTarget, state_0);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.arrayIteratorInitializer(frameValue, s6_, arg1Value, arg2Value, arg3Value, arrayIteratorInitializer_getIter_, arrayiteratorinitializer_getFormatCheckedNode_, factory_6, arrayIteratorInitializer_putValueNode_, nextNode__, arrayIteratorInitializer_errorProfile_, arrayIteratorInitializer_setLengthNode_, arrayIteratorInitializer_ensureCapacityNode_);
                    }
                    // Passes a null node array because this node has no children for its operands.
                    // The value array lists `inliningTarget` first, followed by the three
                    // operands.
                    throw new UnsupportedSpecializationException(this, null, new Object[] {inliningTarget, arg1Value, arg2Value, arg3Value});
                }
            }

            /**
             * Storage node for the range path: two int state words for its `PutValueNode`, 28 + 17
             * bits, and that helper's 16 reference slots. It is also the `inliningTarget` passed
             * to `arrayWithRangeInitializer`.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayWithRangeInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0-27 belong to the range path's `PutValueNode`. The remaining four bits are
                 * unused by the shown handles.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithRangeInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithRangeInitializer_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field16_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field17_;

                ArrayWithRangeInitializerData() {
                }

                /**
                 * Grants the static handles private access. The names used in
                 * `ReferenceField.create` must match these fields exactly.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Storage for the string path: one state word whose bit 0 belongs to the lazy raise
             * node, the unicode conversion child, and the raise node's reference slot.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayWithStringInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithStringInitializer_state_0_;
                /**
                 * Package-visible and read directly by `Inlined.execute`, unlike the
                 * handle-accessed fields around it. It is set once, before the node is published.
                 */
                @Node.Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayWithStringInitializer_raise__field1_;

                ArrayWithStringInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Storage for the array-to-array path: two state words and 19 reference slots. The
             * second word is split 17 + 15 between the put and get helpers.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayArrayInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayArrayInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayArrayInitializer_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field16_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field17_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_getValueNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_getValueNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_getValueNode__field3_;

                ArrayArrayInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Storage for the sequence path. Its second word is split 17 / 5 / 10 among the put,
             * storage and item helpers, and one storage slot is typed `Object` as that helper
             * requires.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArraySequenceInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arraySequenceInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arraySequenceInitializer_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field16_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field17_;
                /**
                 * `CompilationFinal` and typed `Object`, matching the `Object` slot
                 * `GetSequenceStorageNode` declares first.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object arraySequenceInitializer_getSequenceStorageNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getSequenceStorageNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getSequenceStorageNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getItemNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getItemNode__field2_;

                ArraySequenceInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Storage for the catch-all iterable path: three state words holding the bits of seven
             * inlined helpers, their slots, and the plain `nextNode_` child.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayIteratorInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayIteratorInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayIteratorInitializer_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayIteratorInitializer_state_2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_getIter__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_getIter__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field12_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field13_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field14_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field15_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field16_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_putValueNode__field17_;
                /**
                 * Set once before the node is published, and read directly by both `execute` and
                 * `executeAndSpecialize`.
                 */
                @Node.Child GetNextNode nextNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_errorProfile__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_errorProfile__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_errorProfile__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_setLengthNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_setLengthNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node arrayIteratorInitializer_ensureCapacityNode__field1_;

                ArrayIteratorInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Inlined form of the type-code checker. It takes two state bits and four slots,
             * caches a code-point-length node, a code-point-at-index node and an identity value
             * profile on first use, then calls `GetFormatCheckedNode.get` with them and a lazy
             * raise node.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class)
            static final class GetFormatCheckedNodeGen {

                /**
                 * Requires 2 state bits, then three `Node` slots and one `Object` slot, in the
                 * order `Inlined`'s constructor reads them, indices 0 to 4.
                 */
                @NeverDefault
                public static ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                    return new Inlined(target);
                }

                @GeneratedBy(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class)
                @DenyReplace
                private static final class Inlined extends ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode implements UnadoptableNode {

                    /**
                     * Bit 0 marks the three cached objects as created. Bit 1 belongs to the
                     * inlined raise node.
                     */
                    private final InlineSupport.StateField state_0_;
                    private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> lengthNode_;
                    private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexNode> atIndexNode_;
                    private final InlineSupport.ReferenceField<Node> raise__field1_;
                    /**
                     * Held in an `Object`-typed slot, which is why the required field list
                     * declares `Object` rather than `Node` for it.
                     */
                    private final InlineSupport.ReferenceField<ValueProfile> valueProfile_;
                    private final PRaiseNode.Lazy raise_;

                    private Inlined(InlineSupport.InlineTarget target) {
                        assert target.getTargetClass().isAssignableFrom(ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.class);
                        this.state_0_ = target.getState(0, 2);
                        this.lengthNode_ = target.getReference(1, TruffleString.CodePointLengthNode.class);
                        this.atIndexNode_ = target.getReference(2, TruffleString.CodePointAtIndexNode.class);
                        this.raise__field1_ = target.getReference(3, Node.class);
                        this.valueProfile_ = target.getReference(4, ValueProfile.class);
                        // The raise helper gets bit 1 and slot 3, so it shares nothing with the
                        // cached-object slots 1, 2 and 4.
                        this.raise_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(1, 1), raise__field1_}));
                    }

                    /**
                     * Needs bit 0 and all three cached objects non-null. If any is missing, as on
                     * the first call, it goes to `executeAndSpecialize`, which creates all three
                     * together.
                     */
                    @Override
                    BufferFormat execute(Node inliningTarget, TruffleString arg1Value) {
                        int state_0 = state_0_.get(inliningTarget);
                        if ((state_0 & 0b1) != 0) {
                            TruffleString.CodePointLengthNode lengthNode__ = (TruffleString.CodePointLengthNode) this.lengthNode_.get(inliningTarget);
                            if (lengthNode__ != null) {
                                TruffleString.CodePointAtIndexNode atIndexNode__ = (TruffleString.CodePointAtIndexNode) this.atIndexNode_.get(inliningTarget);
                                if (atIndexNode__ != null) {
                                    ValueProfile valueProfile__ = (ValueProfile) this.valueProfile_.get(inliningTarget);
                                    if (valueProfile__ != null) {
                                        // When assertions are enabled, checks that
                                        // `inliningTarget` really holds the state and slot this
                                        // helper was bound to before handing the raise node to
                                        // `get`.
                                        assert InlineSupport.validate(inliningTarget, state_0_, raise__field1_);
                                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.get(inliningTarget, arg1Value, lengthNode__, atIndexNode__, raise_, valueProfile__);
                                    }
                                }
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(inliningTarget, arg1Value);
                    }

                    /**
                     * Creates and publishes the three cached objects one after another, each
                     * behind its own fence. Bit 0 is set last, so a fast-path reader that sees bit
                     * 0 also finds all three in place.
                     */
                    private BufferFormat executeAndSpecialize(Node inliningTarget, TruffleString arg1Value) {
                        int state_0 = state_0_.get(inliningTarget);
                        // Inserted under `inliningTarget`, so the string node joins that node's
                        // tree. Every format-checking instance bound to the same slots finds it
                        // there.
                        TruffleString.CodePointLengthNode lengthNode__ = (TruffleString.CodePointLengthNode) inliningTarget.insert(TruffleString.CodePointLengthNode.create());
                        Objects.requireNonNull(lengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.lengthNode_.set(inliningTarget, lengthNode__);
                        TruffleString.CodePointAtIndexNode atIndexNode__ = (TruffleString.CodePointAtIndexNode) inliningTarget.insert(TruffleString.CodePointAtIndexNode.create());
                        Objects.requireNonNull(atIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.atIndexNode_.set(inliningTarget, atIndexNode__);
                        // The value profile is not a node, so it is stored without `insert`. Its
                        // identity kind compares the profiled values by reference.
                        ValueProfile valueProfile__ = ValueProfile.createIdentityProfile();
                        Objects.requireNonNull(valueProfile__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.valueProfile_.set(inliningTarget, valueProfile__);
                        state_0 = state_0 | 0b1;
                        this.state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, raise__field1_);
                        return ArrayModuleBuiltins.ArrayNode.ArrayNodeInternal.GetFormatCheckedNode.get(inliningTarget, arg1Value, lengthNode__, atIndexNode__, raise_, valueProfile__);
                    }
                }
            }
        }
    }

    /**
     * Factory for the reconstructor builtin. Its node reads its four arguments through
     * `ReadArgumentNode` children rather than taking them as `execute` parameters.
     */
    @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
    static final class ArrayReconstructorNodeFactory implements NodeFactory<ArrayModuleBuiltins.ArrayReconstructorNode> {

        private static final ArrayReconstructorNodeFactory ARRAY_RECONSTRUCTOR_NODE_FACTORY_INSTANCE = new ArrayReconstructorNodeFactory();

        private ArrayReconstructorNodeFactory() {
        }

        @Override
        public Class<ArrayModuleBuiltins.ArrayReconstructorNode> getNodeClass() {
            return ArrayModuleBuiltins.ArrayReconstructorNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Four slots, one for each argument the node reads: the first as a plain object, the
            // second as a string, the third as an int code, the fourth as the payload.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature taking a single `ReadArgumentNode[]`.
            return List.of(
                List.of(ReadArgumentNode[].class)
            );
        }

        @Override
        public ArrayModuleBuiltins.ArrayReconstructorNode createNode(Object... arguments) {
          // Accepts exactly one argument that is null or a `ReadArgumentNode[]`. A null array
          // yields a node whose four children are all null.
          if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
            return create((ReadArgumentNode[]) arguments[0]);
          }
          throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayModuleBuiltins.ArrayReconstructorNode> getInstance() {
            return ARRAY_RECONSTRUCTOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates uninitialized instances of the node class.
         */
        @NeverDefault
        public static ArrayModuleBuiltins.ArrayReconstructorNode create(ReadArgumentNode[] arguments) {
            // Each call builds a new node with empty caches, so specialization starts fresh for
            // each call site.
            return new ArrayReconstructorNodeGen(arguments);
        }

        /**
         * Specializing node for the reconstructor. In `state_0_`, bit 0 is the per-code path (a
         * list of at most three `ReconstructCachedData` keyed by the int code), bit 1 the generic
         * path with one `ReconstructData`, and bit 2 the error path for a payload `isPBytes`
         * rejects. Taking the generic path drops the list and clears bit 0.
         */
        @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
        static final class ArrayReconstructorNodeGen extends ArrayModuleBuiltins.ArrayReconstructorNode {

            /**
             * State-word handle for the per-code entries. The inlined helpers below pack their
             * bits into each entry's own int.
             */
            private static final InlineSupport.StateField RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(ReconstructCachedData.lookup_(), "reconstructCached_state_0_");
            private static final InlineSupport.StateField RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER = InlineSupport.StateField.create(ReconstructData.lookup_(), "reconstruct_state_0_");
            /**
             * Handle over this node's list head. It gives `executeAndSpecialize` a volatile read
             * and a compare-and-set, so two threads adding entries cannot both link to the same
             * old head.
             */
            static final InlineSupport.ReferenceField<ReconstructCachedData> RECONSTRUCT_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reconstructCached_cache", ReconstructCachedData.class);
            /**
             * The decode-call helper takes bits 0-9 and eleven slots on whichever cache entry is
             * passed as `inliningTarget`. One static instance serves every entry, and each entry
             * keeps its own profile.
             */
            private static final PyObjectCallMethodObjArgs INLINED_RECONSTRUCT_CACHED_CALL_DECODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {ArrayReconstructorNodeGen.RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER.subUpdater(0, 10),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field9_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_callDecode__field11_", Node.class)}));
            /**
             * The raise helper takes bit 10 of the same word, directly after the decode-call
             * helper's ten bits.
             */
            private static final PRaiseNode.Lazy INLINED_RECONSTRUCT_CACHED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[] {ArrayReconstructorNodeGen.RECONSTRUCT_CACHED_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_CACHED_STATE_0_UPDATER.subUpdater(10, 1),
                    InlineSupport.ReferenceField.create(ReconstructCachedData.lookup_(), "reconstructCached_raiseNode__field1_", Node.class)}));
            /**
             * Same layout as the per-code helpers, but over `ReconstructData`'s fields, so the
             * generic path's state is separate from any per-code entry's.
             */
            private static final PyObjectCallMethodObjArgs INLINED_RECONSTRUCT_CALL_DECODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {ArrayReconstructorNodeGen.RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER.subUpdater(0, 10),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field9_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_callDecode__field11_", Node.class)}));
            /**
             * Bit 10 of the generic entry's state word, mirroring the per-code layout.
             */
            private static final PRaiseNode.Lazy INLINED_RECONSTRUCT_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[] {ArrayReconstructorNodeGen.RECONSTRUCT_ARRAY_RECONSTRUCTOR_NODE_RECONSTRUCT_STATE_0_UPDATER.subUpdater(10, 1),
                    InlineSupport.ReferenceField.create(ReconstructData.lookup_(), "reconstruct_raiseNode__field1_", Node.class)}));

            /**
             * The four argument readers are adopted children, evaluated in order at the start of
             * every `execute`.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            /**
             * Bits 0-2 as described on the class. `CompilationFinal` lets compiled code fold the
             * active set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the per-code list, newest entry first. It is read and swapped through
             * `RECONSTRUCT_CACHED_CACHE_UPDATER` during specialization, and set to null once the
             * generic path takes over.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReconstructCachedData reconstructCached_cache;
            /**
             * The single generic cache. When set, it handles any int code for a bytes payload.
             */
            @Node.Child private ReconstructData reconstruct_cache;
            /**
             * Raise node for the error path, created on the first call that needs it.
             */
            @Node.Child private PRaiseNode error_raiseNode_;

            /**
             * The array goes through `createCasts` before the four slots are filled. An index past
             * its length leaves that child null; for example, a two-element array fills only
             * `arguments0_` and `arguments1_`.
             */
            private ArrayReconstructorNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // `state_0 != 0` skips all type tests on a node that has never specialized.
                if (state_0 != 0 && arguments1Value_ instanceof TruffleString arguments1Value__ && arguments2Value_ instanceof Integer) {
                    int arguments2Value__ = (Integer) arguments2Value_;
                    // `0b11` tests both bytes-based paths at once, so the `PBytes` check runs a
                    // single time for either.
                    if ((state_0 & 0b11) != 0 && arguments3Value_ instanceof PBytes arguments3Value__) {
                        if ((state_0 & 0b1) != 0) {
                            // Walks the list comparing the code to each entry's `cachedCode_`.
                            // With entries for codes 10 and 12, a call with 12 takes the second
                            // entry it meets. A call with 14 falls through to the generic branch
                            // if bit 1 is set, or otherwise to respecialization.
                            for (ReconstructCachedData s0_ = this.reconstructCached_cache; s0_ != null; s0_ = s0_.next_) {
                                if (arguments2Value__ == s0_.cachedCode_) {
                                    // The matching entry is the `inliningTarget`, so the static
                                    // decode and raise helpers use that entry's own state word and
                                    // slots.
                                    Node inliningTarget__ = s0_;
                                    return ArrayModuleBuiltins.ArrayReconstructorNode.reconstructCached(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, inliningTarget__, s0_.cachedCode_, s0_.formatProfile_, INLINED_RECONSTRUCT_CACHED_CALL_DECODE_, s0_.fromBytesNode_, s0_.fromUnicodeNode_, s0_.isSubtypeNode_, s0_.byteSwapNode_, s0_.lengthNode_, s0_.atIndexNode_, s0_.factory_, INLINED_RECONSTRUCT_CACHED_RAISE_NODE_);
                                }
                            }
                        }
                        // The generic branch needs no key test. Once set up, it takes any code for
                        // a bytes payload that no per-code entry matched.
                        if ((state_0 & 0b10) != 0) {
                            ReconstructData s1_ = this.reconstruct_cache;
                            if (s1_ != null) {
                                Node inliningTarget__1 = s1_;
                                return ArrayModuleBuiltins.ArrayReconstructorNode.reconstruct(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, inliningTarget__1, INLINED_RECONSTRUCT_CALL_DECODE_, s1_.fromBytesNode_, s1_.fromUnicodeNode_, s1_.isSubtypeNode_, s1_.byteSwapNode_, s1_.lengthNode_, s1_.atIndexNode_, s1_.factory_, INLINED_RECONSTRUCT_RAISE_NODE_);
                            }
                        }
                    }
                    // Error branch. It applies only when `isPBytes` rejects the payload, so a
                    // bytes payload never reaches `error` through here.
                    if ((state_0 & 0b100) != 0) {
                        PRaiseNode raiseNode__ = this.error_raiseNode_;
                        if (raiseNode__ != null && !ArrayModuleBuiltins.ArrayReconstructorNode.isPBytes(arguments3Value_)) {
                            return ArrayModuleBuiltins.ArrayReconstructorNode.error(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, raiseNode__);
                        }
                    }
                }
                // No active path matched. The compiled code is discarded before
                // `executeAndSpecialize` may change the bits or the caches.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * With a string and an int code, a `PBytes` payload goes to the per-code path while it
             * is allowed and not full, otherwise to a new generic cache. A payload `isPBytes`
             * rejects goes to `error`. Any other combination throws
             * `UnsupportedSpecializationException` with the four children and their values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = this.state_0_;
                if (arguments1Value instanceof TruffleString arguments1Value_ && arguments2Value instanceof Integer) {
                    int arguments2Value_ = (Integer) arguments2Value;
                    if (arguments3Value instanceof PBytes arguments3Value_) {
                        Node inliningTarget__ = null;
                        // The per-code list is considered only while the generic path is inactive.
                        // After bit 1 is set, every bytes call that reaches here goes straight to
                        // the generic path.
                        if ((state_0 & 0b10) == 0) {
                            // The loop runs again only when `compareAndSet` fails because another
                            // thread changed the list head between the read and the swap.
                            while (true) {
                                int count0_ = 0;
                                // Volatile read of the head, so the scan sees entries other
                                // threads have published. `s0_original` keeps the value the later
                                // `compareAndSet` expects.
                                ReconstructCachedData s0_ = (ReconstructCachedData) RECONSTRUCT_CACHED_CACHE_UPDATER.getVolatile(this);
                                ReconstructCachedData s0_original = s0_;
                                for (; s0_ != null; s0_ = s0_.next_) {
                                    // A match reuses the existing entry, so calling again with a
                                    // code already cached never adds a duplicate.
                                    if (arguments2Value_ == s0_.cachedCode_) {
                                        inliningTarget__ = s0_;
                                        break;
                                    }
                                    count0_++;
                                }
                                // A new entry is made only when no entry matched and fewer than
                                // three exist. For example, with codes 1, 2 and 3 cached, a call
                                // with code 4 leaves `s0_` null and falls through to the generic
                                // path.
                                if (s0_ == null && count0_ < 3) {
                                    // The new entry is prepended. It links to the head read above,
                                    // which is the value `compareAndSet` expects to still find.
                                    s0_ = (ReconstructCachedData) insert(new ReconstructCachedData(s0_original));
                                    inliningTarget__ = s0_;
                                    // The key and every helper are set before the entry becomes
                                    // reachable, so a reader that finds it in the list sees a
                                    // complete entry.
                                    s0_.cachedCode_ = arguments2Value_;
                                    ValueProfile formatProfile__ = ValueProfile.createIdentityProfile();
                                    Objects.requireNonNull(formatProfile__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.formatProfile_ = formatProfile__;
                                    ArrayBuiltins.FromBytesNode fromBytesNode__ = (ArrayBuiltins.FromBytesNode) s0_.insert(ArrayBuiltinsFactory.FromBytesNodeFactory.create());
                                    Objects.requireNonNull(fromBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.fromBytesNode_ = fromBytesNode__;
                                    ArrayBuiltins.FromUnicodeNode fromUnicodeNode__ = (ArrayBuiltins.FromUnicodeNode) s0_.insert(ArrayBuiltinsFactory.FromUnicodeNodeFactory.create());
                                    Objects.requireNonNull(fromUnicodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.fromUnicodeNode_ = fromUnicodeNode__;
                                    IsSubtypeNode isSubtypeNode__ = (IsSubtypeNode) s0_.insert(IsSubtypeNode.create());
                                    Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.isSubtypeNode_ = isSubtypeNode__;
                                    ArrayBuiltins.ByteSwapNode byteSwapNode__ = (ArrayBuiltins.ByteSwapNode) s0_.insert(ArrayBuiltinsFactory.ByteSwapNodeFactory.create());
                                    Objects.requireNonNull(byteSwapNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.byteSwapNode_ = byteSwapNode__;
                                    TruffleString.CodePointLengthNode lengthNode__ = (TruffleString.CodePointLengthNode) s0_.insert(TruffleString.CodePointLengthNode.create());
                                    Objects.requireNonNull(lengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.lengthNode_ = lengthNode__;
                                    TruffleString.CodePointAtIndexNode atIndexNode__ = (TruffleString.CodePointAtIndexNode) s0_.insert(TruffleString.CodePointAtIndexNode.create());
                                    Objects.requireNonNull(atIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.atIndexNode_ = atIndexNode__;
                                    // Each entry gets its own factory, unlike the
                                    // array-constructor paths, which share one factory slot.
                                    PythonObjectFactory factory__ = (PythonObjectFactory) s0_.insert(PythonObjectFactory.create());
                                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.factory_ = factory__;
                                    // Publishes the entry only if the head is unchanged. On
                                    // failure the loop starts over and rescans the list, which may
                                    // now hold a matching entry added by the other thread.
                                    if (!RECONSTRUCT_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    // Bit 0 is set only after a successful swap, so it never
                                    // claims an entry that was not published.
                                    state_0 = state_0 | 0b1;
                                    this.state_0_ = state_0;
                                }
                                // `s0_` is non-null here either from a match or from a newly
                                // published entry. Null means the list was full and no entry
                                // matched.
                                if (s0_ != null) {
                                    return ArrayModuleBuiltins.ArrayReconstructorNode.reconstructCached(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, s0_.cachedCode_, s0_.formatProfile_, INLINED_RECONSTRUCT_CACHED_CALL_DECODE_, s0_.fromBytesNode_, s0_.fromUnicodeNode_, s0_.isSubtypeNode_, s0_.byteSwapNode_, s0_.lengthNode_, s0_.atIndexNode_, s0_.factory_, INLINED_RECONSTRUCT_CACHED_RAISE_NODE_);
                                }
                                // Leaves the loop with no usable entry, so execution continues to
                                // the generic setup below.
                                break;
                            }
                        }
                        Node inliningTarget__1 = null;
                        // Builds a new generic cache with its own full helper set. It replaces any
                        // earlier `ReconstructData`.
                        ReconstructData s1_ = (ReconstructData) insert(new ReconstructData());
                        inliningTarget__1 = s1_;
                        ArrayBuiltins.FromBytesNode fromBytesNode__1 = (ArrayBuiltins.FromBytesNode) s1_.insert(ArrayBuiltinsFactory.FromBytesNodeFactory.create());
                        Objects.requireNonNull(fromBytesNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.fromBytesNode_ = fromBytesNode__1;
                        ArrayBuiltins.FromUnicodeNode fromUnicodeNode__1 = (ArrayBuiltins.FromUnicodeNode) s1_.insert(ArrayBuiltinsFactory.FromUnicodeNodeFactory.create());
                        Objects.requireNonNull(fromUnicodeNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.fromUnicodeNode_ = fromUnicodeNode__1;
                        IsSubtypeNode isSubtypeNode__1 = (IsSubtypeNode) s1_.insert(IsSubtypeNode.create());
                        Objects.requireNonNull(isSubtypeNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.isSubtypeNode_ = isSubtypeNode__1;
                        ArrayBuiltins.ByteSwapNode byteSwapNode__1 = (ArrayBuiltins.ByteSwapNode) s1_.insert(ArrayBuiltinsFactory.ByteSwapNodeFactory.create());
                        Objects.requireNonNull(byteSwapNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.byteSwapNode_ = byteSwapNode__1;
                        TruffleString.CodePointLengthNode lengthNode__1 = (TruffleString.CodePointLengthNode) s1_.insert(TruffleString.CodePointLengthNode.create());
                        Objects.requireNonNull(lengthNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.lengthNode_ = lengthNode__1;
                        TruffleString.CodePointAtIndexNode atIndexNode__1 = (TruffleString.CodePointAtIndexNode) s1_.insert(TruffleString.CodePointAtIndexNode.create());
                        Objects.requireNonNull(atIndexNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.atIndexNode_ = atIndexNode__1;
                        PythonObjectFactory factory__1 = (PythonObjectFactory) s1_.insert(PythonObjectFactory.create());
                        Objects.requireNonNull(factory__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.factory_ = factory__1;
                        // The fence orders the helper setup before the write that publishes the
                        // generic cache.
                        VarHandle.storeStoreFence();
                        this.reconstruct_cache = s1_;
                        // Drops the per-code list and clears bit 0 while setting bit 1. For
                        // example, state `0b101` (per-code plus error) becomes `0b110`, and from
                        // then on all bytes calls use the generic path.
                        this.reconstructCached_cache = null;
                        state_0 = state_0 & ~0b1;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return ArrayModuleBuiltins.ArrayReconstructorNode.reconstruct(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__1, INLINED_RECONSTRUCT_CALL_DECODE_, fromBytesNode__1, fromUnicodeNode__1, isSubtypeNode__1, byteSwapNode__1, lengthNode__1, atIndexNode__1, factory__1, INLINED_RECONSTRUCT_RAISE_NODE_);
                    }
                    // Only a payload `isPBytes` rejects reaches `error`. The raise node is created
                    // here and kept in `error_raiseNode_` for later calls.
                    if (!ArrayModuleBuiltins.ArrayReconstructorNode.isPBytes(arguments3Value)) {
                        PRaiseNode raiseNode__ = (PRaiseNode) insert(PRaiseNode.create());
                        Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.error_raiseNode_ = raiseNode__;
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return ArrayModuleBuiltins.ArrayReconstructorNode.error(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, raiseNode__);
                    }
                }
                // Reached when the second argument is not a `TruffleString`, the third is not an
                // `Integer`, or the payload is not a `PBytes` instance yet `isPBytes` accepts it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, new Object[] {arguments0Value, arguments1Value, arguments2Value, arguments3Value});
            }

            /**
             * One entry of the per-code list. `cachedCode_` is the int key and `next_` the older
             * entry. Each entry carries its own full set of helpers and its own state word, so
             * different codes keep separate cached nodes.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
            @DenyReplace
            private static final class ReconstructCachedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * A child link, so older entries stay adopted in the tree through the newest
                 * entry. It is fixed when the entry is created.
                 */
                @Node.Child ReconstructCachedData next_;
                /**
                 * Eleven bits: 0-9 for the inlined decode-call helper and bit 10 for its raise
                 * node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int reconstructCached_state_0_;
                /**
                 * `CompilationFinal`, so compiled code treats the key as a constant in the
                 * unrolled comparison. It is set once, before the entry is published.
                 */
                @CompilerDirectives.CompilationFinal int cachedCode_;
                /**
                 * Identity value profile, one per entry. `reconstructCached` receives it with the
                 * entry's other helpers.
                 */
                @CompilerDirectives.CompilationFinal ValueProfile formatProfile_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_callDecode__field11_;
                @Node.Child ArrayBuiltins.FromBytesNode fromBytesNode_;
                @Node.Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;
                @Node.Child IsSubtypeNode isSubtypeNode_;
                @Node.Child ArrayBuiltins.ByteSwapNode byteSwapNode_;
                @Node.Child TruffleString.CodePointLengthNode lengthNode_;
                @Node.Child TruffleString.CodePointAtIndexNode atIndexNode_;
                @Node.Child PythonObjectFactory factory_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstructCached_raiseNode__field1_;

                /**
                 * The constructor only links the older head. All other fields are filled by
                 * `executeAndSpecialize` before the `compareAndSet` that publishes the entry.
                 */
                ReconstructCachedData(ReconstructCachedData next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Storage for the generic path. It has the same helper set and state layout as a
             * per-code entry, minus the key and the link.
             */
            @GeneratedBy(ArrayModuleBuiltins.ArrayReconstructorNode.class)
            @DenyReplace
            private static final class ReconstructData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Same split as in the per-code entries: bits 0-9 for the decode-call helper, bit
                 * 10 for its raise node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int reconstruct_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_callDecode__field11_;
                /**
                 * Helpers set during setup before the fence that publishes this node, and read
                 * directly by the fast path.
                 */
                @Node.Child ArrayBuiltins.FromBytesNode fromBytesNode_;
                @Node.Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;
                @Node.Child IsSubtypeNode isSubtypeNode_;
                @Node.Child ArrayBuiltins.ByteSwapNode byteSwapNode_;
                @Node.Child TruffleString.CodePointLengthNode lengthNode_;
                @Node.Child TruffleString.CodePointAtIndexNode atIndexNode_;
                @Node.Child PythonObjectFactory factory_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node reconstruct_raiseNode__field1_;

                ReconstructData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
