/*
 * Reads (UnpackValueNode) and writes (PackValueNode) one buffer element at a byte offset, using a
 * BufferFormat to choose how. Each node keeps a bitset in a state field of its host node that
 * records which per-format specializations have run. execute tries only those whose bit is set and
 * whose cached helpers are present. Any other call goes to executeAndSpecialize, which sets the
 * bit, creates and publishes the shared helpers it needs (such as the buffer access library) and
 * runs the specialization. Helpers used by one specialization only live in small data nodes.
 * Nested inlined helpers take their state from sub-ranges of the parent's state fields, so the bit
 * layout set up in each Inlined constructor must match the fields declared in inline().
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.util.BufferFormat;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the specialized implementations of BufferStorageNodes.UnpackValueNode and PackValueNode;
 * its only state of its own is the shared library factory below.
 */
@GeneratedBy(BufferStorageNodes.class)
public final class BufferStorageNodesFactory {

    /**
     * Resolved once and used by every createDispatched(3) call in both nodes; each call yields a
     * library instance that dispatches over at most three cached receiver kinds.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Entry point for the reading node; the only way shown to obtain one is inline(), so every
     * instance works on fields that a host node supplies.
     */
    @GeneratedBy(BufferStorageNodes.UnpackValueNode.class)
    public static final class UnpackValueNodeGen {

        /**
         * Describes the int state field inside UnpackUnicodeData. Bit 0 of that field is handed to
         * the lazy raise node used only by the UNICODE specialization, so that raise node's state
         * lives in the data node and not in the host's 15-bit field.
         */
        private static final InlineSupport.StateField UNPACK_UNICODE_STATE_UPDATER = InlineSupport.StateField.create(UnpackUnicodeData.lookup_(), "unpackUnicode_state_0_");

        /**
         * Per-host cache for the UNICODE specialization, created when that specialization is
         * activated. It holds the code-point-to-string node and the storage of the lazy raise
         * node. It is itself passed as the node argument to unpackUnicode, so the raise node
         * resolves its fields against this object.
         */
        @GeneratedBy(BufferStorageNodes.UnpackValueNode.class)
        @DenyReplace
        private static final class UnpackUnicodeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Set once in executeAndSpecialize before this data node is published. The fast path
             * reads it without a null check because the node is published only after this store
             * and a store-store fence.
             */
            @Child TruffleString.FromCodePointNode fromCodePointNode_;
            /**
             * Reference slot in which the inlined lazy raise node keeps the raise node it creates.
             * It is reached through a ReferenceField built from this exact field name in the
             * Inlined constructor, so renaming it breaks that lookup.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node unpackUnicode_raiseNode__field1_;

            /**
             * Only bit 0 is used, by the lazy raise node. CompilationFinal lets compiled code
             * treat the value as a constant, so a change to it must go through invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int unpackUnicode_state_0_;

            UnpackUnicodeData() {
            }

            /**
             * Gives the InlineSupport field descriptors access to this class's private fields.
             * Both the static StateField and the ReferenceField created in the constructor rely on
             * it.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Builds the reader over fields supplied by the host: one 15-bit state field and three
         * node references. The constructor reads the references back by index 1, 2 and 3 as
         * bufferLib, factory and unpackUnicodeCache, so the host must declare them in that order.
         */
        @NeverDefault
        public static BufferStorageNodes.UnpackValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field descriptors and never node state. Every execute call reads and writes
         * state through the host node passed in, so the same instance serves whichever host
         * supplied the fields. It is unadoptable because it is not itself a child in the node
         * tree.
         */
        @GeneratedBy(BufferStorageNodes.UnpackValueNode.class)
        @DenyReplace
        private static final class Inlined extends BufferStorageNodes.UnpackValueNode implements UnadoptableNode {

            /**
             * Bit n set means specialization n is active. For example, after a UINT_8 read and
             * then an INT_32 read the value is 0b10001 (17). Bits 13-14 belong to needsPIntProfile
             * and are never part of the dispatch masks.
             */
            private final InlineSupport.StateField state0;
            /**
             * Shared by all 13 specializations: the first one activated creates it and every later
             * one reuses it, so a null here means no specialization has run on this host yet.
             */
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> bufferLib;
            /**
             * Shared by the UINT_64 and CHAR specializations only; whichever of the two is
             * activated first creates it, and the other reuses it.
             */
            private final InlineSupport.ReferenceField<PythonObjectFactory> factory;
            /**
             * Points at the UNICODE specialization's UnpackUnicodeData; null until that
             * specialization is activated.
             */
            private final InlineSupport.ReferenceField<UnpackUnicodeData> unpackUnicodeCache;
            /**
             * Condition profile handed to unpackUnsignedLong together with the host node; its two
             * state bits are bits 13-14 of state0.
             */
            private final InlinedConditionProfile needsPIntProfile;
            /**
             * Lazy raise node whose state is bit 0 of UnpackUnicodeData's own field, so it only
             * works when an UnpackUnicodeData is passed as its node.
             */
            private final PRaiseNode.Lazy raiseNode;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                // Rejects, when assertions are enabled, a target that was laid out for a different
                // node type.
                assert target.getTargetClass().isAssignableFrom(BufferStorageNodes.UnpackValueNode.class);
                // Field indices must follow the order declared in inline(): index 0 is the 15-bit
                // state, indices 1-3 are the references.
                state0 = target.getState(0, 15);
                bufferLib = target.getReference(1, PythonBufferAccessLibrary.class);
                factory = target.getReference(2, PythonObjectFactory.class);
                unpackUnicodeCache = target.getReference(3, UnpackUnicodeData.class);
                // The profile uses two bits starting at bit 13, that is bits 13-14, which lie
                // above the 13 specialization flags in bits 0-12; 13 + 2 = 15 matches the declared
                // width.
                needsPIntProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state0.subUpdater(13, 2)}));
                // The raise node's bit and reference slot are bound to fields of
                // UnpackUnicodeData, not of the host, because only the UNICODE specialization uses
                // this raise node.
                raiseNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{UNPACK_UNICODE_STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(UnpackUnicodeData.lookup_(), "unpackUnicode_raiseNode__field1_", Node.class)}));
            }

            /**
             * Reads one element from value at offset, interpreted as fmt. Specializations are
             * tried in a fixed order. A set bit alone is not enough: the cached library, and the
             * factory or data node where one is used, must also be non-null. Otherwise control
             * falls to executeAndSpecialize, so a reference that is not yet visible leads to the
             * slow path instead of a null dereference.
             */
            @Override
            public Object execute(Node node, BufferFormat fmt, Object value, int offset) {
                // Read once so that every check below sees the same snapshot, even if another
                // caller updates the state in between.
                int state0 = this.state0.get(node);
                // fast path: only specializations whose state bit is set are tried
                if ((state0 & 0b1111111111111) != 0) {
                    // UINT_8 branch. Every branch below follows the same pattern: flag bit set,
                    // shared library present, format identical.
                    if ((state0 & 0b1) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            // Formats are compared with ==, so only the identical constant
                            // matches. A branch whose flag is set but whose format differs falls
                            // through to the next branch.
                            if (fmt == BufferFormat.UINT_8) {
                                return unpackUnsignedByte(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    // INT_8 uses bit 1 (0b10); the library reference is re-read per branch because
                    // each branch is independent of the others.
                    if ((state0 & 0b10) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.INT_8) {
                                return unpackSignedByte(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b100) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.INT_16) {
                                return unpackSignedShort(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b1000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.UINT_16) {
                                return unpackUnsignedShort(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b10000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.INT_32) {
                                return unpackSignedInt(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b100000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.UINT_32) {
                                return unpackUnsignedInt(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b1000000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.INT_64) {
                                return unpackSignedLong(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    // UINT_64 (bit 7) also needs the shared object factory, and it passes the host
                    // node so the inlined profile can read and update its bits.
                    if ((state0 & 0b10000000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            PythonObjectFactory factoryShared = (PythonObjectFactory) this.factory.get(node);
                            if (factoryShared != null) {
                                if (fmt == BufferFormat.UINT_64) {
                                    // Checks, when assertions are enabled, that this node really
                                    // carries the state field, because the profile about to run
                                    // uses node to reach it.
                                    assert InlineSupport.validate(node, this.state0);
                                    return unpackUnsignedLong(node, fmt, value, offset, bufferLibSharedValue, this.needsPIntProfile, factoryShared);
                                }
                            }
                        }
                    }
                    if ((state0 & 0b100000000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.FLOAT) {
                                return unpackFloat(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b1000000000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.DOUBLE) {
                                return unpackDouble(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    if ((state0 & 0b10000000000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.BOOLEAN) {
                                return unpackBoolean(fmt, value, offset, bufferLibSharedValue);
                            }
                        }
                    }
                    // CHAR (bit 11) needs the same factory as UINT_64; it was created by whichever
                    // of the two specializations was activated first.
                    if ((state0 & 0b100000000000) != 0) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            PythonObjectFactory factoryShared = (PythonObjectFactory) this.factory.get(node);
                            if (factoryShared != null) {
                                if (fmt == BufferFormat.CHAR) {
                                    return unpackChar(fmt, value, offset, bufferLibSharedValue, factoryShared);
                                }
                            }
                        }
                    }
                    if ((state0 & 0b1000000000000) != 0) {
                        // UNICODE (bit 12) reads its cached data node first. That data node, not
                        // the host, is passed as the node argument, so the lazy raise node finds
                        // its fields there.
                        UnpackUnicodeData s = this.unpackUnicodeCache.get(node);
                        if (s != null) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.UNICODE) {
                                    return unpackUnicode(s, fmt, value, offset, bufferLibSharedValue, this.raiseNode, s.fromCodePointNode_);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code that assumed the current state and continues in the
                // interpreter, because the slow path below changes the state and inserts nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, fmt, value, offset);
            }

            /**
             * Slow path: picks a branch by fmt alone, activates it and runs it once. The branches
             * are in the same order as in execute. Each one ORs in its own bit without clearing
             * any other, so the state only grows. For example, the first INT_16 call on a fresh
             * host creates the library, stores it, sets the state to 0b100 and reads a short.
             */
            private Object executeAndSpecialize(Node node, BufferFormat fmt, Object value, int offset) {
                // A fresh read, because another caller may have set bits since execute took its
                // snapshot.
                int state0 = this.state0.get(node);
                if (fmt == BufferFormat.UINT_8) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    // The library stored by an earlier specialization is reused. Otherwise a new
                    // one is created and inserted under the host, which adopts it into the tree.
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        // Null is reserved to mean "not yet created" in the shared field, so a
                        // null result cannot be stored and is reported instead.
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Re-read before storing so an already published library is never replaced.
                    // The fence makes the library's initialization visible before the reference to
                    // it.
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // The state is written only after the library reference is stored, and the
                    // fast path still null-checks that reference before using it.
                    state0 |= 0b1;
                    this.state0.set(node, state0);
                    return unpackUnsignedByte(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.INT_8) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 1 (0b10). For example, a host that has already read UINT_8 goes from 0b1
                    // to 0b11.
                    state0 |= 0b10;
                    this.state0.set(node, state0);
                    return unpackSignedByte(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.INT_16) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 2 (0b100) for INT_16; the earlier bits are kept, so a host that has also
                    // read INT_8 ends up at 0b110.
                    state0 |= 0b100;
                    this.state0.set(node, state0);
                    return unpackSignedShort(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.UINT_16) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 3 (0b1000) for UINT_16.
                    state0 |= 0b1000;
                    this.state0.set(node, state0);
                    return unpackUnsignedShort(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.INT_32) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 4 (0b10000) for INT_32.
                    state0 |= 0b10000;
                    this.state0.set(node, state0);
                    return unpackSignedInt(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.UINT_32) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 5 (0b100000) for UINT_32.
                    state0 |= 0b100000;
                    this.state0.set(node, state0);
                    return unpackUnsignedInt(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.INT_64) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 6 (0b1000000) for INT_64.
                    state0 |= 0b1000000;
                    this.state0.set(node, state0);
                    return unpackSignedLong(fmt, value, offset, bufferLibCreateValue);
                }
                // UINT_64 creates or reuses two shared helpers in turn, first the library and then
                // the factory. Each is published on its own, and the flag 0b10000000 (bit 7) is
                // set only after both are stored.
                if (fmt == BufferFormat.UINT_64) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    PythonObjectFactory factoryShared = (PythonObjectFactory) this.factory.get(node);
                    PythonObjectFactory factoryCreatedValue;
                    if (factoryShared != null) {
                        factoryCreatedValue = factoryShared;
                    } else {
                        // A factory created here is adopted by the host and stored in the shared
                        // field, where a later CHAR activation finds and reuses it.
                        factoryCreatedValue = (PythonObjectFactory) node.insert(PythonObjectFactory.create());
                        if (factoryCreatedValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.factory.set(node, factoryCreatedValue);
                    }
                    state0 |= 0b10000000;
                    this.state0.set(node, state0);
                    // The same check as on the fast path, made before the profile first touches
                    // the host's state.
                    assert InlineSupport.validate(node, this.state0);
                    return unpackUnsignedLong(node, fmt, value, offset, bufferLibCreateValue, this.needsPIntProfile, factoryCreatedValue);
                }
                if (fmt == BufferFormat.FLOAT) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 8 (0b100000000) for FLOAT.
                    state0 |= 0b100000000;
                    this.state0.set(node, state0);
                    return unpackFloat(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.DOUBLE) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 9 for DOUBLE.
                    state0 |= 0b1000000000;
                    this.state0.set(node, state0);
                    return unpackDouble(fmt, value, offset, bufferLibCreateValue);
                }
                if (fmt == BufferFormat.BOOLEAN) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 10 for BOOLEAN.
                    state0 |= 0b10000000000;
                    this.state0.set(node, state0);
                    return unpackBoolean(fmt, value, offset, bufferLibCreateValue);
                }
                // CHAR uses the same pair of shared helpers as UINT_64. If UINT_64 already ran,
                // both come from the shared fields and nothing new is inserted.
                if (fmt == BufferFormat.CHAR) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    PythonObjectFactory factoryShared1 = (PythonObjectFactory) this.factory.get(node);
                    PythonObjectFactory factoryCreatedValue1;
                    if (factoryShared1 != null) {
                        factoryCreatedValue1 = factoryShared1;
                    } else {
                        factoryCreatedValue1 = (PythonObjectFactory) node.insert(PythonObjectFactory.create());
                        if (factoryCreatedValue1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.factory.set(node, factoryCreatedValue1);
                    }
                    // Bit 11 for CHAR.
                    state0 |= 0b100000000000;
                    this.state0.set(node, state0);
                    return unpackChar(fmt, value, offset, bufferLibCreateValue, factoryCreatedValue1);
                }
                // A new UnpackUnicodeData is inserted under the host each time this branch runs,
                // and unpackUnicodeCache is then pointed at it.
                if (fmt == BufferFormat.UNICODE) {
                    UnpackUnicodeData s0 = node.insert(new UnpackUnicodeData());
                    PythonBufferAccessLibrary bufferLibSharedValue1 = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue1;
                    if (bufferLibSharedValue1 != null) {
                        bufferLibCreateValue1 = bufferLibSharedValue1;
                    } else {
                        // When no shared library exists yet, the one created here is adopted by
                        // the data node, not the host, but it is still stored in the shared field
                        // so the other specializations reuse it.
                        bufferLibCreateValue1 = (PythonBufferAccessLibrary) s0.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLibCreateValue1);
                    }
                    TruffleString.FromCodePointNode fromCodePointNodeCached = s0.insert(TruffleString.FromCodePointNode.create());
                    // A null code-point node could not be told apart from an unfilled cache, so it
                    // is rejected with this message.
                    fromCodePointNodeCached = Objects.requireNonNull(fromCodePointNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0.fromCodePointNode_ = fromCodePointNodeCached;
                    // Orders the stores into the data node before the store that publishes it, so
                    // a reader that finds unpackUnicodeCache non-null also sees fromCodePointNode_
                    // set.
                    VarHandle.storeStoreFence();
                    this.unpackUnicodeCache.set(node, s0);
                    // Bit 12 (0b1000000000000) is set last, after the data node is published.
                    state0 |= 0b1000000000000;
                    this.state0.set(node, state0);
                    // Runs with s0 as the node argument, the same as the fast path does with the
                    // cached data node.
                    return unpackUnicode(s0, fmt, value, offset, bufferLibCreateValue1, this.raiseNode, fromCodePointNodeCached);
                }
                // Reached only when fmt equals none of the 13 formats above, which includes a null
                // fmt; the exception records this node and the arguments.
                throw new UnsupportedSpecializationException(this, null, node, fmt, value, offset);
            }

        }
    }

    /**
     * Entry point for the writing node; as with the reader, the only way shown to obtain one is
     * inline().
     */
    @GeneratedBy(BufferStorageNodes.PackValueNode.class)
    public static final class PackValueNodeGen {

        /**
         * Describes the state field inside PackUnsignedLongData: bits 0-5 go to its index node and
         * bits 6-12 to its unsigned-long cast node.
         */
        private static final InlineSupport.StateField PACK_UNSIGNED_LONG_STATE_UPDATER = InlineSupport.StateField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_state_0_");

        /**
         * Cache for the UINT_64 specialization only. It holds the reference slots and state of its
         * own index and unsigned-long cast nodes, so their specialization state is separate from
         * the host's indexNode. It is passed as the node argument to packUnsignedLong.
         */
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        @DenyReplace
        private static final class PackUnsignedLongData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Five slots, matching the five references the inlined PyNumberIndexNode is given
             * here; the host's indexNode is given five as well.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_indexNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_indexNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_indexNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_indexNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_indexNode__field5_;
            /**
             * A single slot, the only reference the inlined unsigned-long cast is given.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node packUnsignedLong_castToUnsignedLong__field1_;

            /**
             * 13 of its bits are used: 6 for the index node and 7 for the cast.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int packUnsignedLong_state_0_;

            PackUnsignedLongData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Describes the state field inside PackBooleanData, whose bits 0-10 hold the state of the
         * BOOLEAN specialization's truth-test node.
         */
        private static final InlineSupport.StateField PACK_BOOLEAN_STATE_UPDATER = InlineSupport.StateField.create(PackBooleanData.lookup_(), "packBoolean_state_0_");

        /**
         * Cache for the BOOLEAN specialization only. It gives the truth-test node its three
         * reference slots and its state, is created when BOOLEAN is activated, and is passed as
         * the node argument to packBoolean.
         */
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        @DenyReplace
        private static final class PackBooleanData extends Node implements DSLSupport.SpecializationDataNode {

            @Child @InlineSupport.UnsafeAccessedField private Node packBoolean_isTrue__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node packBoolean_isTrue__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node packBoolean_isTrue__field3_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int packBoolean_state_0_;

            PackBooleanData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Describes the state field inside PackDouble1Data: bits 0-1 go to the checked string cast
         * and bit 2 to this specialization's own lazy raise node.
         */
        private static final InlineSupport.StateField PACK_DOUBLE1_STATE_UPDATER = InlineSupport.StateField.create(PackDouble1Data.lookup_(), "packDouble1_state_0_");

        /**
         * Cache for the UNICODE specialization, which calls the packDouble overload that takes
         * string nodes. It holds the string cast, the two code-point nodes and a separate lazy
         * raise node, and is passed as the node argument to that overload.
         */
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        @DenyReplace
        private static final class PackDouble1Data extends Node implements DSLSupport.SpecializationDataNode {

            @Child @InlineSupport.UnsafeAccessedField private Node packDouble1_cast__field1_;
            /**
             * Both code-point nodes are created and stored in executeAndSpecialize before this
             * data node is published, and the fast path reads them from here.
             */
            @Child TruffleString.CodePointLengthNode codePointLengthNode_;
            @Child TruffleString.CodePointAtIndexNode codePointAtIndexNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node packDouble1_raiseNode__field1_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int packDouble1_state_0_;

            PackDouble1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * The host must supply a 28-bit and a 17-bit state field plus 16 node references. Indices:
         * 2 is the library, 3 the raise node, 4-5 asSize, 6-10 index, 11-12 the long cast, 13-14
         * asDouble, 15-17 the three data nodes.
         */
        @NeverDefault
        public static BufferStorageNodes.PackValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 28, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds descriptors and inlined helpers only; all state is reached through the host passed
         * to execute. Helpers used by several specializations (raiseNode, asSizeNode, indexNode,
         * castToLong, asDoubleNode) keep their state in the host's two fields. Helpers used by one
         * specialization keep it in the matching data node.
         */
        @GeneratedBy(BufferStorageNodes.PackValueNode.class)
        @DenyReplace
        private static final class Inlined extends BufferStorageNodes.PackValueNode implements UnadoptableNode {

            /**
             * Bits 0-15 flag the 16 specializations; bit 16 is raiseNode, bits 17-21 asSizeNode
             * and bits 22-27 indexNode, giving 16 + 1 + 5 + 6 = 28 bits.
             */
            private final InlineSupport.StateField state0;
            /**
             * Holds no specialization flags: bits 0-9 belong to castToLong and bits 10-16 to
             * asDoubleNode, 17 bits in all.
             */
            private final InlineSupport.StateField state1;
            /**
             * Created by the first specialization activated and reused by the rest; the CHAR
             * branch for non-bytes values is the only one that neither needs nor creates it.
             */
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> bufferLib;
            /**
             * Reference slots backing the inlined helpers below; each helper is given exactly as
             * many slots as its inline form declares.
             */
            private final InlineSupport.ReferenceField<Node> raiseNodeField1;
            private final InlineSupport.ReferenceField<Node> asSizeNodeField1;
            private final InlineSupport.ReferenceField<Node> asSizeNodeField2;
            private final InlineSupport.ReferenceField<Node> indexNodeField1;
            private final InlineSupport.ReferenceField<Node> indexNodeField2;
            private final InlineSupport.ReferenceField<Node> indexNodeField3;
            private final InlineSupport.ReferenceField<Node> indexNodeField4;
            private final InlineSupport.ReferenceField<Node> indexNodeField5;
            private final InlineSupport.ReferenceField<Node> castToLongField1;
            private final InlineSupport.ReferenceField<Node> castToLongField2;
            private final InlineSupport.ReferenceField<Node> asDoubleNodeField1;
            private final InlineSupport.ReferenceField<Node> asDoubleNodeField2;
            /**
             * The three data-node caches stay null until their specialization (UINT_64, BOOLEAN,
             * UNICODE) is activated, and the fast path null-checks them.
             */
            private final InlineSupport.ReferenceField<PackUnsignedLongData> unsignedLongCache;
            private final InlineSupport.ReferenceField<PackBooleanData> booleanCache;
            private final InlineSupport.ReferenceField<PackDouble1Data> double1Cache;
            /**
             * Shared by both UINT_8 variants, the generic INT_8, INT_16, UINT_16 and UINT_32
             * specializations, and both CHAR variants.
             */
            private final PRaiseNode.Lazy raiseNode;
            /**
             * Used by the four generic byte and short specializations and by generic INT_32.
             */
            private final PyNumberAsSizeNode asSizeNode;
            /**
             * indexNode and castToLong are used together by generic UINT_32 and INT_64.
             */
            private final PyNumberIndexNode indexNode;
            private final CastToJavaLongExactNode castToLong;
            /**
             * Used by FLOAT and DOUBLE.
             */
            private final PyFloatAsDoubleNode asDoubleNode;
            /**
             * The three helpers below are bound to PackUnsignedLongData and PackBooleanData
             * fields, so they work only with that data node as the node argument.
             */
            private final PyNumberIndexNode unsignedLongIndexNode;
            private final CastToJavaUnsignedLongNode unsignedLongCastToUnsignedLong;
            private final PyObjectIsTrueNode booleanIsTrue;
            /**
             * Both UNICODE helpers below are bound to PackDouble1Data fields.
             */
            private final StringNodes.CastToTruffleStringCheckedNode double1Cast;
            private final PRaiseNode.Lazy double1RaiseNode;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BufferStorageNodes.PackValueNode.class);
                // Index order must match inline(): the two state fields at 0 and 1, then the
                // references at 2-17.
                state0 = target.getState(0, 28);
                state1 = target.getState(1, 17);
                bufferLib = target.getReference(2, PythonBufferAccessLibrary.class);
                raiseNodeField1 = target.getReference(3, Node.class);
                asSizeNodeField1 = target.getReference(4, Node.class);
                asSizeNodeField2 = target.getReference(5, Node.class);
                indexNodeField1 = target.getReference(6, Node.class);
                indexNodeField2 = target.getReference(7, Node.class);
                indexNodeField3 = target.getReference(8, Node.class);
                indexNodeField4 = target.getReference(9, Node.class);
                indexNodeField5 = target.getReference(10, Node.class);
                castToLongField1 = target.getReference(11, Node.class);
                castToLongField2 = target.getReference(12, Node.class);
                asDoubleNodeField1 = target.getReference(13, Node.class);
                asDoubleNodeField2 = target.getReference(14, Node.class);
                unsignedLongCache = target.getReference(15, PackUnsignedLongData.class);
                booleanCache = target.getReference(16, PackBooleanData.class);
                double1Cache = target.getReference(17, PackDouble1Data.class);
                // raiseNode takes bit 16 of state0, just above the 16 specialization flags.
                raiseNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{state0.subUpdater(16, 1), raiseNodeField1}));
                // asSizeNode takes five bits, 17-21.
                asSizeNode = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]{state0.subUpdater(17, 5), asSizeNodeField1, asSizeNodeField2}));
                // indexNode takes six bits, 22-27, ending at the 28th bit declared for state0.
                indexNode = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, new InlineSupport.InlinableField[]{state0.subUpdater(22, 6), indexNodeField1, indexNodeField2, indexNodeField3, indexNodeField4, indexNodeField5}));
                // castToLong takes bits 0-9 of state1.
                castToLong = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, new InlineSupport.InlinableField[]{state1.subUpdater(0, 10), castToLongField1, castToLongField2}));
                // asDoubleNode takes bits 10-16, ending at the 17th bit declared for state1.
                asDoubleNode = PyFloatAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatAsDoubleNode.class, new InlineSupport.InlinableField[]{state1.subUpdater(10, 7), asDoubleNodeField1, asDoubleNodeField2}));
                // Unlike indexNode, this index node lives in PackUnsignedLongData's state and
                // slots.
                unsignedLongIndexNode = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, new InlineSupport.InlinableField[]{PACK_UNSIGNED_LONG_STATE_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_indexNode__field1_", Node.class), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_indexNode__field2_", Node.class), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_indexNode__field3_", Node.class), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_indexNode__field4_", Node.class), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_indexNode__field5_", Node.class)}));
                unsignedLongCastToUnsignedLong = CastToJavaUnsignedLongNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaUnsignedLongNode.class, new InlineSupport.InlinableField[]{PACK_UNSIGNED_LONG_STATE_UPDATER.subUpdater(6, 7), InlineSupport.ReferenceField.create(PackUnsignedLongData.lookup_(), "packUnsignedLong_castToUnsignedLong__field1_", Node.class)}));
                // The truth-test node uses eleven bits, 0-10, of PackBooleanData's state.
                booleanIsTrue = PyObjectIsTrueNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, new InlineSupport.InlinableField[]{PACK_BOOLEAN_STATE_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(PackBooleanData.lookup_(), "packBoolean_isTrue__field1_", Node.class), InlineSupport.ReferenceField.create(PackBooleanData.lookup_(), "packBoolean_isTrue__field2_", Node.class), InlineSupport.ReferenceField.create(PackBooleanData.lookup_(), "packBoolean_isTrue__field3_", Node.class)}));
                // The string cast takes bits 0-1, and the raise node on the next line takes bit 2,
                // of PackDouble1Data's state.
                double1Cast = StringNodesFactory.CastToTruffleStringCheckedNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringCheckedNode.class, new InlineSupport.InlinableField[]{PACK_DOUBLE1_STATE_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(PackDouble1Data.lookup_(), "packDouble1_cast__field1_", Node.class)}));
                double1RaiseNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{PACK_DOUBLE1_STATE_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(PackDouble1Data.lookup_(), "packDouble1_raiseNode__field1_", Node.class)}));
            }

            /**
             * Writes value at offset, in the form given by fmt; state is passed unchanged to each
             * specialization. Active specializations are tried in a fixed order, with each
             * int-only variant before its generic counterpart. Grouping masks skip whole runs of
             * flags with one test. Any miss, including an active flag whose helper reference is
             * still null, goes to executeAndSpecialize.
             */
            @Override
            public void execute(VirtualFrame frame, Node node, BufferFormat fmt, Object value, Object state, int offset) {
                // Read once, so every check below uses the same snapshot.
                int state0 = this.state0.get(node);
                // fast path: only specializations whose state bit is set are tried
                if ((state0 & 0b1111111111111111) != 0) {
                    // The int-only UINT_8 variant (bit 0) needs an Integer value. Other UINT_8
                    // values are handled by the generic branch under bit 1 below.
                    if ((state0 & 0b1) != 0 && value instanceof Integer) {
                        int value2Value = (int) value;
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.UINT_8) {
                                packUnsignedByteInt(node, fmt, value2Value, state, offset, bufferLibSharedValue, this.raiseNode);
                                return;
                            }
                        }
                    }
                    // 0b11110 covers bits 1-4, the four generic byte and short specializations, so
                    // none of their checks run while all four are off.
                    if ((state0 & 0b11110) != 0) {
                        if ((state0 & 0b10) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.UINT_8) {
                                    packUnsignedByteGeneric(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b100) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.INT_8) {
                                    packSignedByteGeneric(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b1000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.INT_16) {
                                    packSignedShortGeneric(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b10000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.UINT_16) {
                                    packUnsignedShortGeneric(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asSizeNode, this.raiseNode);
                                    return;
                                }
                            }
                        }
                    }
                    // The int-only INT_32 variant (bit 5) applies the same Integer test as bit 0.
                    if ((state0 & 0b100000) != 0 && value instanceof Integer) {
                        int value2Value = (int) value;
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.INT_32) {
                                packSignedIntInt(fmt, value2Value, state, offset, bufferLibSharedValue);
                                return;
                            }
                        }
                    }
                    // 0b1111111000000 covers bits 6-12, the seven specializations from generic
                    // INT_32 through BOOLEAN.
                    if ((state0 & 0b1111111000000) != 0) {
                        if ((state0 & 0b1000000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.INT_32) {
                                    packSignedIntGeneric(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asSizeNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b10000000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.UINT_32) {
                                    packUnsignedIntGeneric(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.indexNode, this.castToLong, this.raiseNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b100000000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.INT_64) {
                                    packSignedLong(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.indexNode, this.castToLong);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b1000000000) != 0) {
                            // UINT_64 reads its data node and passes it as the node argument, not
                            // the host, because its index and cast nodes keep their state there.
                            PackUnsignedLongData s = this.unsignedLongCache.get(node);
                            if (s != null) {
                                PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                                if (bufferLibSharedValue != null) {
                                    if (fmt == BufferFormat.UINT_64) {
                                        packUnsignedLong(frame, s, fmt, value, state, offset, bufferLibSharedValue, this.unsignedLongIndexNode, this.unsignedLongCastToUnsignedLong);
                                        return;
                                    }
                                }
                            }
                        }
                        if ((state0 & 0b10000000000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.FLOAT) {
                                    packFloat(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asDoubleNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b100000000000) != 0) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            if (bufferLibSharedValue != null) {
                                if (fmt == BufferFormat.DOUBLE) {
                                    packDouble(frame, node, fmt, value, state, offset, bufferLibSharedValue, this.asDoubleNode);
                                    return;
                                }
                            }
                        }
                        if ((state0 & 0b1000000000000) != 0) {
                            // BOOLEAN likewise passes its data node so the truth-test node finds
                            // its state and slots.
                            PackBooleanData s = this.booleanCache.get(node);
                            if (s != null) {
                                PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                                if (bufferLibSharedValue != null) {
                                    if (fmt == BufferFormat.BOOLEAN) {
                                        packBoolean(frame, s, fmt, value, state, offset, bufferLibSharedValue, this.booleanIsTrue);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Bit 13: CHAR with a PBytes value, which is cast and passed with that type.
                    if ((state0 & 0b10000000000000) != 0 && value instanceof PBytes) {
                        PBytes value2Value = (PBytes) value;
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        if (bufferLibSharedValue != null) {
                            if (fmt == BufferFormat.CHAR) {
                                packChar(node, fmt, value2Value, state, offset, bufferLibSharedValue, this.raiseNode);
                                return;
                            }
                        }
                    }
                    // 0b1100000000000000 covers bits 14-15: CHAR with other values, and UNICODE.
                    if ((state0 & 0b1100000000000000) != 0) {
                        if ((state0 & 0b100000000000000) != 0) {
                            // This CHAR branch needs no buffer library, so unlike every other
                            // branch it checks no cached reference. The PGuards test keeps it
                            // apart from the bytes branch under bit 13.
                            if (fmt == BufferFormat.CHAR && !PGuards.isPBytes(value)) {
                                packChar(node, fmt, value, state, offset, this.raiseNode);
                                return;
                            }
                        }
                        if ((state0 & 0b1000000000000000) != 0) {
                            PackDouble1Data s = this.double1Cache.get(node);
                            if (s != null) {
                                PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                                if (bufferLibSharedValue != null) {
                                    if (fmt == BufferFormat.UNICODE) {
                                        // UNICODE calls the packDouble overload with the string
                                        // cast, the code-point nodes and its own raise node,
                                        // passing its data node as the node argument.
                                        packDouble(s, fmt, value, state, offset, bufferLibSharedValue, this.double1Cast, s.codePointLengthNode_, s.codePointAtIndexNode_, this.double1RaiseNode);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code built on the current state and continues in the
                // interpreter, because the slow path changes the state and inserts nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, fmt, value, state, offset);
            }

            /**
             * Picks one specialization from fmt and the value's type, in the same order as
             * execute, activates it and runs it once. Some activations retire an int-only variant:
             * generic UINT_8 and generic INT_8 clear bit 0, and generic INT_32 and generic UINT_32
             * clear bit 5. Since each int-only variant is chosen only while its retiring bits are
             * clear, it is never active together with them.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, BufferFormat fmt, Object value, Object state, int offset) {
                int state0 = this.state0.get(node);
                // The int-only UINT_8 variant may be chosen only while neither generic UINT_8 (bit
                // 1) nor generic INT_8 (bit 2) is active.
                if ((state0 & 0b110) == 0) {
                    if (value instanceof Integer) {
                        int value2_ = (int) value;
                        if (fmt == BufferFormat.UINT_8) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            PythonBufferAccessLibrary bufferLibCreateValue;
                            if (bufferLibSharedValue != null) {
                                bufferLibCreateValue = bufferLibSharedValue;
                            } else {
                                bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                                if (bufferLibCreateValue == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.bufferLib.get(node) == null) {
                                VarHandle.storeStoreFence();
                                this.bufferLib.set(node, bufferLibCreateValue);
                            }
                            state0 |= 0b1;
                            this.state0.set(node, state0);
                            packUnsignedByteInt(node, fmt, value2_, state, offset, bufferLibCreateValue, this.raiseNode);
                            return;
                        }
                    }
                }
                // Reached for UINT_8 with a value that is not an Integer, or for any UINT_8 value
                // once bit 1 or bit 2 is set.
                if (fmt == BufferFormat.UINT_8) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // the generic variant replaces the int-only one
                    state0 = (state0 & 0xfffffffe) | 0b10;
                    // Example of the update above: a host whose only flag is the int-only one
                    // (0b1) becomes (0b1 & 0xfffffffe) | 0b10 = 0b10.
                    this.state0.set(node, state0);
                    packUnsignedByteGeneric(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asSizeNode, this.raiseNode);
                    return;
                }
                if (fmt == BufferFormat.INT_8) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Generic INT_8 also clears bit 0, although bit 0 belongs to UINT_8. From 0b1
                    // the state becomes 0b100, which retires the int-only UINT_8 variant.
                    state0 = (state0 & 0xfffffffe) | 0b100;
                    this.state0.set(node, state0);
                    packSignedByteGeneric(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asSizeNode, this.raiseNode);
                    return;
                }
                if (fmt == BufferFormat.INT_16) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // INT_16 and UINT_16 have no int-only variant, so they only add their own bit
                    // (3 and 4).
                    state0 |= 0b1000;
                    this.state0.set(node, state0);
                    packSignedShortGeneric(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asSizeNode, this.raiseNode);
                    return;
                }
                if (fmt == BufferFormat.UINT_16) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    state0 |= 0b10000;
                    this.state0.set(node, state0);
                    packUnsignedShortGeneric(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asSizeNode, this.raiseNode);
                    return;
                }
                // The int-only INT_32 variant may be chosen only while neither generic INT_32 (bit
                // 6) nor generic UINT_32 (bit 7) is active.
                if ((state0 & 0b11000000) == 0) {
                    if (value instanceof Integer) {
                        int value2_ = (int) value;
                        if (fmt == BufferFormat.INT_32) {
                            PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                            PythonBufferAccessLibrary bufferLibCreateValue;
                            if (bufferLibSharedValue != null) {
                                bufferLibCreateValue = bufferLibSharedValue;
                            } else {
                                bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                                if (bufferLibCreateValue == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.bufferLib.get(node) == null) {
                                VarHandle.storeStoreFence();
                                this.bufferLib.set(node, bufferLibCreateValue);
                            }
                            state0 |= 0b100000;
                            this.state0.set(node, state0);
                            packSignedIntInt(fmt, value2_, state, offset, bufferLibCreateValue);
                            return;
                        }
                    }
                }
                if (fmt == BufferFormat.INT_32) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // 0xffffffdf clears bit 5. For example, a state of 0b100000 (32) becomes
                    // 0b1000000 (64).
                    state0 = (state0 & 0xffffffdf) | 0b1000000;
                    this.state0.set(node, state0);
                    packSignedIntGeneric(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asSizeNode);
                    return;
                }
                if (fmt == BufferFormat.UINT_32) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Generic UINT_32 also retires the int-only INT_32 variant: 0b100000 becomes
                    // 0b10000000 (128).
                    state0 = (state0 & 0xffffffdf) | 0b10000000;
                    this.state0.set(node, state0);
                    packUnsignedIntGeneric(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.indexNode, this.castToLong, this.raiseNode);
                    return;
                }
                if (fmt == BufferFormat.INT_64) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 8 for INT_64; it reuses the indexNode and castToLong state that generic
                    // UINT_32 may already have built up.
                    state0 |= 0b100000000;
                    this.state0.set(node, state0);
                    packSignedLong(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.indexNode, this.castToLong);
                    return;
                }
                if (fmt == BufferFormat.UINT_64) {
                    // Inserts a fresh PackUnsignedLongData. A library created here is adopted by
                    // that data node but still stored in the shared field for the other branches.
                    PackUnsignedLongData s0 = node.insert(new PackUnsignedLongData());
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) s0.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Orders the stores before it ahead of the store that publishes the data node.
                    VarHandle.storeStoreFence();
                    this.unsignedLongCache.set(node, s0);
                    state0 |= 0b1000000000;
                    this.state0.set(node, state0);
                    packUnsignedLong(frame, s0, fmt, value, state, offset, bufferLibCreateValue, this.unsignedLongIndexNode, this.unsignedLongCastToUnsignedLong);
                    return;
                }
                if (fmt == BufferFormat.FLOAT) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Bit 10 for FLOAT and bit 11 for DOUBLE; both convert through the same
                    // asDoubleNode.
                    state0 |= 0b10000000000;
                    this.state0.set(node, state0);
                    packFloat(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asDoubleNode);
                    return;
                }
                if (fmt == BufferFormat.DOUBLE) {
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    state0 |= 0b100000000000;
                    this.state0.set(node, state0);
                    packDouble(frame, node, fmt, value, state, offset, bufferLibCreateValue, this.asDoubleNode);
                    return;
                }
                if (fmt == BufferFormat.BOOLEAN) {
                    // BOOLEAN follows the UINT_64 pattern: a fresh data node, a library adopted by
                    // it when none is shared yet, then a fence before the data node is published.
                    PackBooleanData s1 = node.insert(new PackBooleanData());
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) s1.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    VarHandle.storeStoreFence();
                    this.booleanCache.set(node, s1);
                    state0 |= 0b1000000000000;
                    this.state0.set(node, state0);
                    packBoolean(frame, s1, fmt, value, state, offset, bufferLibCreateValue, this.booleanIsTrue);
                    return;
                }
                // CHAR with a PBytes value is checked before the general CHAR branch, so bytes
                // values take bit 13.
                if (value instanceof PBytes) {
                    PBytes value2_ = (PBytes) value;
                    if (fmt == BufferFormat.CHAR) {
                        PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                        PythonBufferAccessLibrary bufferLibCreateValue;
                        if (bufferLibSharedValue != null) {
                            bufferLibCreateValue = bufferLibSharedValue;
                        } else {
                            bufferLibCreateValue = (PythonBufferAccessLibrary) node.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                            if (bufferLibCreateValue == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib.get(node) == null) {
                            VarHandle.storeStoreFence();
                            this.bufferLib.set(node, bufferLibCreateValue);
                        }
                        state0 |= 0b10000000000000;
                        this.state0.set(node, state0);
                        packChar(node, fmt, value2_, state, offset, bufferLibCreateValue, this.raiseNode);
                        return;
                    }
                }
                // Any other CHAR value: no library is created or stored, and only bit 14 is added.
                if (fmt == BufferFormat.CHAR && !(PGuards.isPBytes(value))) {
                    state0 |= 0b100000000000000;
                    this.state0.set(node, state0);
                    packChar(node, fmt, value, state, offset, this.raiseNode);
                    return;
                }
                if (fmt == BufferFormat.UNICODE) {
                    // UNICODE inserts a fresh PackDouble1Data each time this branch runs and then
                    // points double1Cache at it.
                    PackDouble1Data s2 = node.insert(new PackDouble1Data());
                    PythonBufferAccessLibrary bufferLibSharedValue = (PythonBufferAccessLibrary) this.bufferLib.get(node);
                    PythonBufferAccessLibrary bufferLibCreateValue;
                    if (bufferLibSharedValue != null) {
                        bufferLibCreateValue = bufferLibSharedValue;
                    } else {
                        bufferLibCreateValue = (PythonBufferAccessLibrary) s2.insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
                        if (bufferLibCreateValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bufferLib.get(node) == null) {
                        this.bufferLib.set(node, bufferLibCreateValue);
                    }
                    // Both code-point nodes are created, null-checked and stored in the data node
                    // before the fence, so a fast-path reader that finds double1Cache set also
                    // finds them.
                    TruffleString.CodePointLengthNode codePointLengthNodeCached = s2.insert(TruffleString.CodePointLengthNode.create());
                    codePointLengthNodeCached = Objects.requireNonNull(codePointLengthNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2.codePointLengthNode_ = codePointLengthNodeCached;
                    TruffleString.CodePointAtIndexNode codePointAtIndexNodeCached = s2.insert(TruffleString.CodePointAtIndexNode.create());
                    codePointAtIndexNodeCached = Objects.requireNonNull(codePointAtIndexNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2.codePointAtIndexNode_ = codePointAtIndexNodeCached;
                    VarHandle.storeStoreFence();
                    this.double1Cache.set(node, s2);
                    // Bit 15 is set only after the data node is published.
                    state0 |= 0b1000000000000000;
                    this.state0.set(node, state0);
                    // The newly created nodes are passed directly rather than read back from s2.
                    packDouble(s2, fmt, value, state, offset, bufferLibCreateValue, this.double1Cast, codePointLengthNodeCached, codePointAtIndexNodeCached, this.double1RaiseNode);
                    return;
                }
                // Reached when fmt matched none of the branches above; the exception records this
                // node and all the arguments.
                throw new UnsupportedSpecializationException(this, null, node, fmt, value, state, offset);
            }

        }
    }
}
