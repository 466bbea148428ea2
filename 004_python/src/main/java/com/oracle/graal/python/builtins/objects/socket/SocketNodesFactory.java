/*
 * Provides the node classes that dispatch the socket helper operations declared in SocketNodes to
 * their specializations, using Truffle DSL state bits and cached child nodes. Each node keeps an
 * int state whose low bits record which specializations are active. execute tests those bits
 * together with the matching guards; on a miss it invalidates compiled code and calls
 * executeAndSpecialize, which creates the caches, publishes them and sets the bit.
 * GetSockAddrArgNodeGen picks a conversion by socket family and reuses one SetIpAddrNode and one
 * IdnaFromStringOrBytesConverterNode on both its inet and inet6 paths. MakeSockAddrNode and
 * MakeIpAddrNode first try a library cached for one address receiver, then fall back to an
 * uncached library behind a boundary, while ParseTimeoutNode separates None from other timeout
 * values.
 */
package com.oracle.graal.python.builtins.objects.socket;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PosixSupportLibrary;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.MaterializedFrame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Objects;

/**
 * Holds only static members: five library factories and the specialized node classes, which all
 * share those factories.
 */
@GeneratedBy(SocketNodes.class)
public final class SocketNodesFactory {

    /**
     * Resolved once when the class loads; every createDispatched, create and getUncached call in
     * this file goes through one of these five factories.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    private static final LibraryFactory<PosixSupportLibrary.UniversalSockAddrLibrary> UNIVERSAL_SOCK_ADDR_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.UniversalSockAddrLibrary.class);

    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    private static final LibraryFactory<PosixSupportLibrary.AddrInfoCursorLibrary> ADDR_INFO_CURSOR_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.AddrInfoCursorLibrary.class);

    /**
     * Specializes GetSockAddrArgNode by socket family with four bits in state_0_: bit 0 inet, bit
     * 1 inet6, bit 2 unix, bit 3 any other family. Inet and inet6 share their four cached
     * children, and posixLib is shared with unix as well.
     */
    @GeneratedBy(SocketNodes.GetSockAddrArgNode.class)
    public static final class GetSockAddrArgNodeGen extends SocketNodes.GetSockAddrArgNode {

        /**
         * Updater over state_0_: bits 0..3 are the specialization bits, and higher bits are lent
         * to inlined helper nodes through subUpdater slices.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * A second state word, needed because state_0_ has too few free bits: asInt takes bits
         * 0..8 of it and errorProfile takes bits 9..29.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Updater over UnixData.unix_state_0_, so the unix-only inlined helpers keep their state
         * inside the UnixData node instead of this node; it uses UnixData's own lookup because
         * that field is private there.
         */
        private static final InlineSupport.StateField UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER = InlineSupport.StateField.create(UnixData.lookup_(), "unix_state_0_");
        /**
         * Inlined GetObjectArrayNode: subUpdater(4, 24) gives it bits 4 through 27 of state_0_,
         * just above specialization bits 0..3, plus six reference fields on this node for its
         * caches.
         */
        private static final SequenceNodes.GetObjectArrayNode INLINED_GET_OBJECT_ARRAY = SequenceNodesFactory.GetObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetObjectArrayNode.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.STATE_0_UPDATER.subUpdater(4, 24),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArray_field1_", Object.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArray_field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArray_field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArray_field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArray_field5_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArray_field6_", Node.class)}));
        /**
         * Inlined int conversion on state_1_ bits 0..8 (offset 0, length 9) with the two asInt
         * reference fields.
         */
        private static final PyLongAsIntNode INLINED_AS_INT = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.STATE_1_UPDATER.subUpdater(0, 9),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asInt_field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asInt_field2_", Node.class)}));
        /**
         * Inlined builtin class profile on state_1_ bits 9..29; 9 + 21 = 30, so this slice starts
         * right after the asInt slice and leaves the top two bits free.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.STATE_1_UPDATER.subUpdater(9, 21),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile_field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile_field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile_field3_", Node.class)}));
        /**
         * Lazy raise helper on a single bit, bit 28 of state_0_, directly after the object-array
         * slice (4 + 24 = 28).
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.STATE_0_UPDATER.subUpdater(28, 1),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode_field1_", Node.class)}));
        /**
         * Unicode check for the unix path on bits 0..2 of UnixData's state. Its reference field
         * also lives in UnixData, so it must be run with the UnixData node as the inlining target.
         */
        private static final PyUnicodeCheckNode INLINED_UNIX_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(0, 3),
                InlineSupport.ReferenceField.create(UnixData.lookup_(), "unix_unicodeCheckNode__field1_", Node.class)}));
        /**
         * String cast for the unix path, using UnixData state bits 3..10 (offset 3, length 8) and
         * three UnixData reference fields.
         */
        private static final CastToTruffleStringNode INLINED_UNIX_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(3, 8),
                InlineSupport.ReferenceField.create(UnixData.lookup_(), "unix_toTruffleStringNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(UnixData.lookup_(), "unix_toTruffleStringNode__field2_", Node.class),
                InlineSupport.ReferenceField.create(UnixData.lookup_(), "unix_toTruffleStringNode__field3_", Node.class)}));
        /**
         * Raise helper for the unix path on UnixData state bit 11, right after the cast slice (3 +
         * 8 = 11).
         */
        private static final PRaiseNode.Lazy INLINED_UNIX_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                new InlineSupport.InlinableField[]{GetSockAddrArgNodeGen.UNIX_GET_SOCK_ADDR_ARG_NODE_UNIX_STATE_0_UPDATER.subUpdater(11, 1),
                InlineSupport.ReferenceField.create(UnixData.lookup_(), "unix_raiseNode__field1_", Node.class)}));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

        /**
         * Shared by the inet, inet6 and unix specializations: whichever activates first creates
         * the library, and the others reuse it. Null means it has not been created yet.
         */
        @Node.Child private PosixSupportLibrary posixLib;
        @Node.Child private PosixSupportLibrary.UniversalSockAddrLibrary sockAddrLib;
        /**
         * Object-typed slot of the inlined GetObjectArrayNode; the Node-typed slots below are
         * adopted children of this node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getObjectArray_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArray_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArray_field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArray_field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArray_field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArray_field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asInt_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asInt_field2_;
        /**
         * Shared between inet and inet6 only; created on the first use of either one.
         */
        @Node.Child private SocketNodes.IdnaFromStringOrBytesConverterNode idnaConverter;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile_field3_;
        /**
         * Shared between inet and inet6, so a single SetIpAddrNodeGen instance serves both
         * families.
         */
        @Node.Child private SocketNodes.SetIpAddrNode setIpAddr;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode_field1_;
        /**
         * Holds every cache of the unix specialization; it is non-null only after the slow path
         * has set up bit 2.
         */
        @Node.Child private UnixData unix_cache;
        /**
         * Used only by the fallback specialization (bit 3), which handles families other than
         * inet, inet6 and unix.
         */
        @Node.Child private PRaiseNode getSockAddr_raiseNode_;

        private GetSockAddrArgNodeGen() {
        }

        /**
         * Fast path: checks the active specializations in the order inet, inet6, unix, other, and
         * returns from the first whose caches are present and whose family guard holds. A null
         * cache counts as a miss, not an error. Example: a node that has served only inet sockets
         * has state_0 == 0b1. An inet6 socket fails the bit-1 test and drops to
         * executeAndSpecialize, which adds bit 1. From then on both paths stay active.
         */
        @Override
        public PosixSupportLibrary.UniversalSockAddr execute(VirtualFrame frame, PSocket socket, Object address, String host) {
            int state_0 = state_0_;
            // 0b1111 covers all four specialization bits; zero means the node has never
            // specialized, so every check is skipped.
            if ((state_0 & 0b1111) != 0) {
                if ((state_0 & 0b1) != 0) {
                    PosixSupportLibrary posix = this.posixLib;
                    if (posix != null) {
                        PosixSupportLibrary.UniversalSockAddrLibrary sockAddr = this.sockAddrLib;
                        if (sockAddr != null) {
                            SocketNodes.IdnaFromStringOrBytesConverterNode idnaConv = this.idnaConverter;
                            if (idnaConv != null) {
                                SocketNodes.SetIpAddrNode setIp = this.setIpAddr;
                                if (setIp != null) {
                                    // The family guard is checked again because several bits can
                                    // be set at once, and the bits alone do not tell which family
                                    // this socket has.
                                    if (SocketNodes.GetSockAddrArgNode.isInet(socket)) {
                                        Node inliningTarget = this;
                                        return SocketNodes.GetSockAddrArgNode.doInet(frame, socket, address, host, inliningTarget, posix, sockAddr, INLINED_GET_OBJECT_ARRAY, INLINED_AS_INT, idnaConv, INLINED_ERROR_PROFILE, setIp, INLINED_RAISE_NODE);
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    PosixSupportLibrary posix1 = this.posixLib;
                    if (posix1 != null) {
                        PosixSupportLibrary.UniversalSockAddrLibrary sockAddr1 = this.sockAddrLib;
                        if (sockAddr1 != null) {
                            SocketNodes.IdnaFromStringOrBytesConverterNode idnaConv1 = this.idnaConverter;
                            if (idnaConv1 != null) {
                                SocketNodes.SetIpAddrNode setIp1 = this.setIpAddr;
                                if (setIp1 != null) {
                                    if (SocketNodes.GetSockAddrArgNode.isInet6(socket)) {
                                        Node inliningTarget1 = this;
                                        return SocketNodes.GetSockAddrArgNode.doInet6(frame, socket, address, host, inliningTarget1, posix1, sockAddr1, INLINED_GET_OBJECT_ARRAY, INLINED_AS_INT, idnaConv1, INLINED_ERROR_PROFILE, setIp1, INLINED_RAISE_NODE);
                                    }
                                }
                            }
                        }
                    }
                }
                // The unix path passes its UnixData node as the inlining target, so the inlined
                // unicode-check, cast and raise helpers read their state and fields from UnixData.
                if ((state_0 & 0b100) != 0) {
                    UnixData unixData = this.unix_cache;
                    if (unixData != null) {
                        PosixSupportLibrary posix2 = this.posixLib;
                        if (posix2 != null) {
                            if (SocketNodes.GetSockAddrArgNode.isUnix(socket)) {
                                Node inliningTarget2 = unixData;
                                return SocketNodes.GetSockAddrArgNode.doUnix(frame, socket, address, host, inliningTarget2, unixData.indirectCallData_, INLINED_UNIX_UNICODE_CHECK_NODE_, INLINED_UNIX_TO_TRUFFLE_STRING_NODE_, unixData.switchEncodingNode_, unixData.copyToByteArrayNode_, unixData.bufferAcquireLib_, unixData.bufferLib_, posix2, INLINED_UNIX_RAISE_NODE_);
                            }
                        }
                    }
                }
                // The fallback guard is the negation of all three family guards, so it never
                // overlaps the other specializations.
                if ((state_0 & 0b1000) != 0) {
                    PRaiseNode raiseNode = this.getSockAddr_raiseNode_;
                    if (raiseNode != null) {
                        if (!SocketNodes.GetSockAddrArgNode.isInet(socket) && !SocketNodes.GetSockAddrArgNode.isInet6(socket) && !SocketNodes.GetSockAddrArgNode.isUnix(socket)) {
                            return SocketNodes.GetSockAddrArgNode.getSockAddr(frame, socket, address, host, raiseNode);
                        }
                    }
                }
            }
            // Nothing active matched: compiled code that relied on the current state is
            // invalidated, then specialization continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, socket, address, host);
        }

        /**
         * Slow path: tests the guards in the same order as execute, creates or reuses the caches
         * of the first specialization that matches, sets its bit and runs it. It throws
         * UnsupportedSpecializationException with the three arguments only if no guard holds.
         */
        private PosixSupportLibrary.UniversalSockAddr executeAndSpecialize(VirtualFrame frame, PSocket socket, Object address, String host) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            // Inet setup: each shared cache is taken from its field if another specialization
            // already created it; otherwise it is inserted as a new child.
            if (SocketNodes.GetSockAddrArgNode.isInet(socket)) {
                inliningTarget = this;
                PosixSupportLibrary posixShared = this.posixLib;
                PosixSupportLibrary posix;
                if (posixShared != null) {
                    posix = posixShared;
                } else {
                    // createDispatched(1) builds a library that caches dispatch for a single
                    // receiver type.
                    posix = insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                    if (posix == null) {
                        // Null marks a shared cache that has not been created, so an initializer
                        // that returned null could not be told apart from the uninitialized state;
                        // such a result is rejected.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The store-store fence makes the fully built child visible before the field that
                // publishes it, so a fast-path reader that sees a non-null field also sees an
                // initialized node.
                if (posixLib == null) {
                    VarHandle.storeStoreFence();
                    this.posixLib = posix;
                }
                PosixSupportLibrary.UniversalSockAddrLibrary sockAddrShared = this.sockAddrLib;
                PosixSupportLibrary.UniversalSockAddrLibrary sockAddr;
                if (sockAddrShared != null) {
                    sockAddr = sockAddrShared;
                } else {
                    sockAddr = insert(UNIVERSAL_SOCK_ADDR_LIBRARY_.createDispatched(1));
                    if (sockAddr == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (sockAddrLib == null) {
                    VarHandle.storeStoreFence();
                    this.sockAddrLib = sockAddr;
                }
                SocketNodes.IdnaFromStringOrBytesConverterNode idnaConvShared = this.idnaConverter;
                SocketNodes.IdnaFromStringOrBytesConverterNode idnaConv;
                if (idnaConvShared != null) {
                    idnaConv = idnaConvShared;
                } else {
                    idnaConv = insert(SocketNodes.IdnaFromStringOrBytesConverterNode.create());
                    if (idnaConv == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (idnaConverter == null) {
                    VarHandle.storeStoreFence();
                    this.idnaConverter = idnaConv;
                }
                SocketNodes.SetIpAddrNode setIpShared = this.setIpAddr;
                SocketNodes.SetIpAddrNode setIp;
                if (setIpShared != null) {
                    setIp = setIpShared;
                } else {
                    setIp = insert(SetIpAddrNodeGen.create());
                    if (setIp == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (setIpAddr == null) {
                    VarHandle.storeStoreFence();
                    this.setIpAddr = setIp;
                }
                // The bit is written only after all four shared fields are stored, matching the
                // fast path, which requires all four to be non-null.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;

                return SocketNodes.GetSockAddrArgNode.doInet(frame, socket, address, host, inliningTarget, posix, sockAddr, INLINED_GET_OBJECT_ARRAY, INLINED_AS_INT, idnaConv, INLINED_ERROR_PROFILE, setIp, INLINED_RAISE_NODE);
            }
            // Inet6 setup mirrors inet and uses the same four shared fields. After an inet socket
            // has been handled, nothing new is created here and only bit 1 is added.
            Node inliningTarget1 = null;
            if (SocketNodes.GetSockAddrArgNode.isInet6(socket)) {
                inliningTarget1 = this;
                PosixSupportLibrary posix1Shared = this.posixLib;
                PosixSupportLibrary posix1;
                if (posix1Shared != null) {
                    posix1 = posix1Shared;
                } else {
                    posix1 = insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                    if (posix1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (posixLib == null) {
                    VarHandle.storeStoreFence();
                    this.posixLib = posix1;
                }
                PosixSupportLibrary.UniversalSockAddrLibrary sockAddr1Shared = this.sockAddrLib;
                PosixSupportLibrary.UniversalSockAddrLibrary sockAddr1;
                if (sockAddr1Shared != null) {
                    sockAddr1 = sockAddr1Shared;
                } else {
                    sockAddr1 = insert(UNIVERSAL_SOCK_ADDR_LIBRARY_.createDispatched(1));
                    if (sockAddr1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (sockAddrLib == null) {
                    VarHandle.storeStoreFence();
                    this.sockAddrLib = sockAddr1;
                }
                SocketNodes.IdnaFromStringOrBytesConverterNode idnaConv1Shared = this.idnaConverter;
                SocketNodes.IdnaFromStringOrBytesConverterNode idnaConv1;
                if (idnaConv1Shared != null) {
                    idnaConv1 = idnaConv1Shared;
                } else {
                    idnaConv1 = insert(SocketNodes.IdnaFromStringOrBytesConverterNode.create());
                    if (idnaConv1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (idnaConverter == null) {
                    VarHandle.storeStoreFence();
                    this.idnaConverter = idnaConv1;
                }
                SocketNodes.SetIpAddrNode setIp1Shared = this.setIpAddr;
                SocketNodes.SetIpAddrNode setIp1;
                if (setIp1Shared != null) {
                    setIp1 = setIp1Shared;
                } else {
                    setIp1 = insert(SetIpAddrNodeGen.create());
                    if (setIp1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (setIpAddr == null) {
                    VarHandle.storeStoreFence();
                    this.setIpAddr = setIp1;
                }
                state_0 = state_0 | 0b10;
                state_0_ = state_0;

                return SocketNodes.GetSockAddrArgNode.doInet6(frame, socket, address, host, inliningTarget1, posix1, sockAddr1, INLINED_GET_OBJECT_ARRAY, INLINED_AS_INT, idnaConv1, INLINED_ERROR_PROFILE, setIp1, INLINED_RAISE_NODE);
            }
            Node inliningTarget2 = null;
            if (SocketNodes.GetSockAddrArgNode.isUnix(socket)) {
                // A new UnixData is inserted as a child of this node before its caches are built,
                // so the caches inserted into it below become part of this node's tree.
                UnixData unixData = insert(new UnixData());
                inliningTarget2 = unixData;

                // The IndirectCallData is created for the UnixData node rather than for this node.
                IndirectCallData indirectCallData = IndirectCallData.createFor(unixData);
                Objects.requireNonNull(indirectCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                unixData.indirectCallData_ = indirectCallData;

                TruffleString.SwitchEncodingNode switchEncoding = unixData.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncoding, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                unixData.switchEncodingNode_ = switchEncoding;

                TruffleString.CopyToByteArrayNode copyToByteArray = unixData.insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArray, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                unixData.copyToByteArrayNode_ = copyToByteArray;

                PythonBufferAcquireLibrary bufferAcquireLibNew_ = unixData.insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(1));
                Objects.requireNonNull(bufferAcquireLibNew_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                unixData.bufferAcquireLib_ = bufferAcquireLibNew_;

                PythonBufferAccessLibrary bufferLibNew_ = unixData.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                Objects.requireNonNull(bufferLibNew_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                unixData.bufferLib_ = bufferLibNew_;

                // posixLib is shared with the inet paths. If it does not exist yet, it is inserted
                // under unixData but still stored in this node's posixLib field, so a later inet
                // or inet6 specialization reuses it.
                PosixSupportLibrary posix2Shared = this.posixLib;
                PosixSupportLibrary posix2;
                if (posix2Shared != null) {
                    posix2 = posix2Shared;
                } else {
                    posix2 = unixData.insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                    if (posix2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (posixLib == null) {
                    this.posixLib = posix2;
                }
                // A single fence covers the UnixData fields and posixLib written above; unix_cache
                // is published after it, and the fast path reads unix_cache before it reads
                // posixLib.
                VarHandle.storeStoreFence();
                this.unix_cache = unixData;

                // Bit 2 marks the unix specialization; later calls read all of its caches back
                // through unix_cache.
                state_0 = state_0 | 0b100;
                state_0_ = state_0;

                return SocketNodes.GetSockAddrArgNode.doUnix(frame, socket, address, host, inliningTarget2, indirectCallData, INLINED_UNIX_UNICODE_CHECK_NODE_, INLINED_UNIX_TO_TRUFFLE_STRING_NODE_, switchEncoding, copyToByteArray, bufferAcquireLibNew_, bufferLibNew_, posix2, INLINED_UNIX_RAISE_NODE_);
            }
            // Fallback for any other family: only a PRaiseNode is cached, and it is handed to
            // getSockAddr.
            if (!SocketNodes.GetSockAddrArgNode.isInet(socket) && !SocketNodes.GetSockAddrArgNode.isInet6(socket) && !SocketNodes.GetSockAddrArgNode.isUnix(socket)) {
                PRaiseNode raiseNode = insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getSockAddr_raiseNode_ = raiseNode;
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;

                return SocketNodes.GetSockAddrArgNode.getSockAddr(frame, socket, address, host, raiseNode);
            }
            throw new UnsupportedSpecializationException(this, null, socket, address, host);
        }

        /**
         * Returns a node with state 0, so its first execute always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static SocketNodes.GetSockAddrArgNode create() {
            return new GetSockAddrArgNodeGen();
        }

        @GeneratedBy(SocketNodes.GetSockAddrArgNode.class)
        @DenyReplace
        private static final class UnixData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * State bits for the inlined unix helpers only: unicode check 0..2, string cast 3..10,
             * raise 11.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int unix_state_0_;

            /**
             * Not a child node, so it is assigned directly instead of through insert.
             */
            @CompilerDirectives.CompilationFinal IndirectCallData indirectCallData_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_unicodeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_toTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_toTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_toTruffleStringNode__field3_;
            @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;
            @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unix_raiseNode__field1_;

            UnixData() {
            }

            /**
             * Returns a lookup that can reach this class's private fields, so the enclosing class
             * can build updaters for them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Specializes SetIpAddrNode with a single specialization: bit 0 of state_0_ says the three
     * cached children exist, and the inlined helpers use the bits above it.
     */
    @GeneratedBy(SocketNodes.SetIpAddrNode.class)
    public static final class SetIpAddrNodeGen extends SocketNodes.SetIpAddrNode {

        private static final InlineSupport.StateField STATE_0_SetIpAddrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined cached parse helper on bits 1..2, which matches the two state bits it requires:
         * bit 1 for its entry list and bit 2 for its generic parse.
         */
        private static final SocketNodes.SetIpAddrNode.InetPtoNCachedPNode INLINED_INET_PTO_NCACHED_PNODE_ = InetPtoNCachedPNodeGen.inline(InlineSupport.InlineTarget.create(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class,
                new InlineSupport.InlinableField[]{SetIpAddrNodeGen.STATE_0_SetIpAddrNode_UPDATER.subUpdater(1, 2),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inetPtoNCachedPNode__field1_", Object.class)}));
        /**
         * Construct-and-raise helper on bit 3, right after the two-bit parse slice.
         */
        private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                new InlineSupport.InlinableField[]{SetIpAddrNodeGen.STATE_0_SetIpAddrNode_UPDATER.subUpdater(3, 1),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", Node.class)}));
        /**
         * Raise helper on bit 4.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                new InlineSupport.InlinableField[]{SetIpAddrNodeGen.STATE_0_SetIpAddrNode_UPDATER.subUpdater(4, 1),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Owned by this node alone; it is not the posixLib field of GetSockAddrArgNodeGen.
         */
        @Node.Child private PosixSupportLibrary posixLib_;
        @Node.Child private PosixSupportLibrary.AddrInfoCursorLibrary addrInfoLib_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object inetPtoNCachedPNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node constructAndRaiseNode__field1_;
        /**
         * GIL node passed to setipaddr; it is created once, together with the other two children.
         */
        @Node.Child private GilNode gil_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

        private SetIpAddrNodeGen() {
        }

        /**
         * Fast path: used when bit 0 is set and all three child fields are non-null; otherwise the
         * call goes to specialization.
         */
        @Override
        public PosixSupportLibrary.UniversalSockAddr execute(VirtualFrame frame, byte[] packed, int family) {
            if ((state_0_ & 0b1) != 0) {
                PosixSupportLibrary posix = this.posixLib_;
                if (posix != null) {
                    PosixSupportLibrary.AddrInfoCursorLibrary addrInfo = this.addrInfoLib_;
                    if (addrInfo != null) {
                        GilNode gil = this.gil_;
                        if (gil != null) {
                            Node inliningTarget = this;
                            return SocketNodes.SetIpAddrNode.setipaddr(frame, packed, family, inliningTarget, posix, addrInfo, INLINED_INET_PTO_NCACHED_PNODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, gil, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, packed, family);
        }

        /**
         * Reads no existing child fields and always creates new posix, addrinfo-cursor and GIL
         * children, storing each after a fence. There is no guard, so specialization cannot fail
         * and always ends in setipaddr.
         */
        private PosixSupportLibrary.UniversalSockAddr executeAndSpecialize(VirtualFrame frame, byte[] packed, int family) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            PosixSupportLibrary posix = insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
            Objects.requireNonNull(posix, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.posixLib_ = posix;
            PosixSupportLibrary.AddrInfoCursorLibrary addrInfo = insert(ADDR_INFO_CURSOR_LIBRARY_.createDispatched(1));
            Objects.requireNonNull(addrInfo, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.addrInfoLib_ = addrInfo;
            GilNode gil = insert(GilNode.create());
            Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.gil_ = gil;
            // Bit 0 is set last, so the fast path trusts it only after all three fields are
            // stored.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;

            return SocketNodes.SetIpAddrNode.setipaddr(frame, packed, family, inliningTarget, posix, addrInfo, INLINED_INET_PTO_NCACHED_PNODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, gil, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static SocketNodes.SetIpAddrNode create() {
            return new SetIpAddrNodeGen();
        }

        /**
         * Inlinable form of the cached parse helper: it has no fields of its own and works through
         * state and reference slots lent by the host node.
         */
        @GeneratedBy(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class)
        static final class InetPtoNCachedPNodeGen {

            /**
             * Requires two state bits and one Object reference slot; the slot holds the head of
             * the CachedData list.
             */
            @NeverDefault
            public static SocketNodes.SetIpAddrNode.InetPtoNCachedPNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * Keeps a linked list of up to three (family, packed bytes) to parse-result entries.
             * On a fourth distinct input it drops the list and parses on every call.
             */
            @GeneratedBy(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class)
            @DenyReplace
            private static final class Inlined extends SocketNodes.SetIpAddrNode.InetPtoNCachedPNode implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<CachedData> cached_cache;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class);
                    // In this slice, bit 0 means the entry list is active and bit 1 means the
                    // generic doParse is active.
                    this.state_0_ = target.getState(0, 2);
                    this.cached_cache = target.getReference(1, CachedData.class);
                }

                @Override
                @ExplodeLoop
                byte[] execute(Node node, PosixSupportLibrary posix, Object context, int family, byte[] packed) {
                    int state_0 = state_0_.get(node);
                    if (state_0 != 0) {
                        if ((state_0 & 0b1) != 0) {
                            for (CachedData cache = this.cached_cache.get(node); cache != null; cache = cache.next_) {
                                // An entry matches only when both the family and the byte contents
                                // are equal; the same bytes under a different family need their
                                // own entry.
                                if (family == cache.cachedFamily_ && Arrays.equals(packed, cache.cachedString_)) {
                                    return SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.cached(posix, context, family, packed, cache.cachedFamily_, cache.cachedString_, cache.cachedResult_);
                                }
                            }
                        }
                        // Once the generic bit is set, the list has been cleared and every call
                        // parses directly.
                        if ((state_0 & 0b10) != 0) {
                            return SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.doParse(posix, context, family, packed);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(node, posix, context, family, packed);
                }

                /**
                 * Adds an entry for a new input while fewer than three exist, publishing it with
                 * compare-and-set; otherwise it switches to generic. Trace: inputs A, B and C each
                 * add an entry, with count0_ equal to 0, 1 and 2 before each add. A fourth
                 * distinct input D walks past three entries, so count0_ reaches 3. Since 3 < 3
                 * fails, the loop breaks and the generic path takes over.
                 */
                private byte[] executeAndSpecialize(Node node, PosixSupportLibrary posix, Object context, int family, byte[] packed) {
                    int state_0 = state_0_.get(node);
                    // After the switch to generic, the list is never rebuilt, because bit 1 stays
                    // set.
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // Volatile read, so the walk sees entries that other threads published
                            // with compare-and-set.
                            CachedData cache = this.cached_cache.getVolatile(node);
                            CachedData cache_original = cache;
                            // Counts the entries passed while searching; when nothing matches, the
                            // count equals the current list length.
                            while (cache != null && (family != cache.cachedFamily_ || !Arrays.equals(packed, cache.cachedString_))) {
                                count0_++;
                                cache = cache.next_;
                            }
                            if (cache == null) {
                                byte[] cachedString = packed;
                                if (Arrays.equals(packed, cachedString) && count0_ < (3)) {
                                    // New entries are put at the front: the new node points at the
                                    // head that was read, and the compare-and-set below expects
                                    // that head to be unchanged.
                                    cache = new CachedData(cache_original);
                                    cache.cachedFamily_ = family;
                                    cache.cachedString_ = (cachedString);
                                    // The result is computed once here and stored in the entry;
                                    // later hits hand it to cached instead of parsing again.
                                    byte[] result = SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.doParse(posix, context, family, packed);
                                    cache.cachedResult_ = (result);
                                    // If another thread replaced the head in the meantime, this
                                    // entry is discarded and the whole lookup repeats against the
                                    // new list, which may now already contain the input.
                                    if (!this.cached_cache.compareAndSet(node, cache_original, cache)) {
                                        // cache was updated concurrently, retry
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    this.state_0_.set(node, state_0);
                                }
                            }
                            // A matching entry, whether found or just added, is served through
                            // cached with its stored result.
                            if (cache != null) {
                                return SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.cached(posix, context, family, packed, cache.cachedFamily_, cache.cachedString_, cache.cachedResult_);
                            }
                            // Reached only when the limit stopped an entry from being added;
                            // control continues to the generic switch below.
                            break;
                        }
                    }
                    // Generic switch: the list is dropped, bit 0 is cleared with the mask
                    // 0xfffffffe and bit 1 is set, so execute no longer walks any list.
                    this.cached_cache.set(node, null);
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(node, state_0);
                    return SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.doParse(posix, context, family, packed);
                }
            }

            @GeneratedBy(SocketNodes.SetIpAddrNode.InetPtoNCachedPNode.class)
            @DenyReplace
            private static final class CachedData implements DSLSupport.SpecializationDataNode {

                /**
                 * next_ is final, so a published list is never relinked; the list grows only by
                 * putting a new head in front.
                 */
                @CompilerDirectives.CompilationFinal final CachedData next_;
                @CompilerDirectives.CompilationFinal int cachedFamily_;
                @CompilerDirectives.CompilationFinal(dimensions = 1) byte[] cachedString_;
                @CompilerDirectives.CompilationFinal(dimensions = 1) byte[] cachedResult_;

                CachedData(CachedData next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Specializes MakeSockAddrNode in two ways: makeSockAddr0 keeps one UniversalSockAddrLibrary
     * created for a specific address receiver, and makeSockAddr1 uses the uncached library behind
     * a TruffleBoundary once a receiver the cached library rejects shows up.
     */
    @GeneratedBy(SocketNodes.MakeSockAddrNode.class)
    public static final class MakeSockAddrNodeGen {

        /**
         * Updaters on the state fields of the two data classes, so each specialization's
         * construct-and-raise and raise helpers keep their bits inside its own data node.
         */
        private static final InlineSupport.StateField MAKE_SOCK_ADDR0_MAKE_SOCK_ADDR_NODE_MAKE_SOCK_ADDR0_STATE_0_UPDATER = InlineSupport.StateField.create(MakeSockAddr0Data.lookup_(), "makeSockAddr0_state_0_");
        private static final InlineSupport.StateField MAKE_SOCK_ADDR1_MAKE_SOCK_ADDR_NODE_MAKE_SOCK_ADDR1_STATE_0_UPDATER = InlineSupport.StateField.create(MakeSockAddr1Data.lookup_(), "makeSockAddr1_state_0_");

        /**
         * The host lends two state bits (bit 0 for makeSockAddr0, bit 1 for makeSockAddr1) and two
         * reference slots, one for each specialization's data node.
         */
        @NeverDefault
        public static SocketNodes.MakeSockAddrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SocketNodes.MakeSockAddrNode.class)
        @DenyReplace
        private static final class Inlined extends SocketNodes.MakeSockAddrNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<MakeSockAddr0Data> makeSockAddr0_cache;
            private final InlineSupport.ReferenceField<MakeSockAddr1Data> makeSockAddr1_cache;
            /**
             * These helpers are built once per Inlined instance but read their state from the data
             * node passed as the inlining target, which is why makeSockAddr receives the data node
             * as its second argument.
             */
            private final PConstructAndRaiseNode.Lazy makeSockAddr0_constructAndRaiseNode_;
            private final PRaiseNode.Lazy makeSockAddr0_raiseNode_;
            private final PConstructAndRaiseNode.Lazy makeSockAddr1_constructAndRaiseNode_;
            private final PRaiseNode.Lazy makeSockAddr1_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SocketNodes.MakeSockAddrNode.class);
                this.state_0_ = target.getState(0, 2);
                this.makeSockAddr0_cache = target.getReference(1, MakeSockAddr0Data.class);
                this.makeSockAddr1_cache = target.getReference(2, MakeSockAddr1Data.class);
                // Each data class gives its construct-and-raise helper bit 0 and its raise helper
                // bit 1 of its own state word.
                this.makeSockAddr0_constructAndRaiseNode_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, MakeSockAddrNodeGen.MAKE_SOCK_ADDR0_MAKE_SOCK_ADDR_NODE_MAKE_SOCK_ADDR0_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MakeSockAddr0Data.lookup_(), "makeSockAddr0_constructAndRaiseNode__field1_", Node.class)));
                this.makeSockAddr0_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, MakeSockAddrNodeGen.MAKE_SOCK_ADDR0_MAKE_SOCK_ADDR_NODE_MAKE_SOCK_ADDR0_STATE_0_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MakeSockAddr0Data.lookup_(), "makeSockAddr0_raiseNode__field1_", Node.class)));
                this.makeSockAddr1_constructAndRaiseNode_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, MakeSockAddrNodeGen.MAKE_SOCK_ADDR1_MAKE_SOCK_ADDR_NODE_MAKE_SOCK_ADDR1_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MakeSockAddr1Data.lookup_(), "makeSockAddr1_constructAndRaiseNode__field1_", Node.class)));
                this.makeSockAddr1_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, MakeSockAddrNodeGen.MAKE_SOCK_ADDR1_MAKE_SOCK_ADDR_NODE_MAKE_SOCK_ADDR1_STATE_0_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MakeSockAddr1Data.lookup_(), "makeSockAddr1_raiseNode__field1_", Node.class)));
            }

            /**
             * Fast path: the cached variant is used only if its library accepts this address.
             * Otherwise, if the uncached variant is active, the call runs behind the boundary.
             * With neither available, the node specializes.
             */
            @Override
            public Object execute(VirtualFrame frame, Node node, PosixSupportLibrary.UniversalSockAddr addr) {
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        MakeSockAddr0Data makeSockAddr0_cache_ = this.makeSockAddr0_cache.get(node);
                        if (makeSockAddr0_cache_ != null) {
                            // accepts checks that the cached library, created for one receiver,
                            // also fits addr; a mismatch falls through instead of dispatching to
                            // the wrong library.
                            if (makeSockAddr0_cache_.addrLib_.accepts(addr)) {
                                return SocketNodes.MakeSockAddrNode.makeSockAddr(frame, makeSockAddr0_cache_, addr, makeSockAddr0_cache_.posixLib_, makeSockAddr0_cache_.addrLib_, makeSockAddr0_cache_.factory_, makeSockAddr0_constructAndRaiseNode_, makeSockAddr0_cache_.fromJavaStringNode_, makeSockAddr0_cache_.fromByteArrayNode_, makeSockAddr0_cache_.switchEncodingNode_, makeSockAddr0_raiseNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        MakeSockAddr1Data makeSockAddr1_cache_ = this.makeSockAddr1_cache.get(node);
                        if (makeSockAddr1_cache_ != null) {
                            // frame.materialize() is needed because a VirtualFrame cannot be
                            // passed into a TruffleBoundary method.
                            return makeSockAddr1Boundary(state_0, frame.materialize(), makeSockAddr1_cache_, node, addr);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, addr);
            }

            /**
             * Runs outside compiled code and fetches the uncached library on every call instead of
             * holding a cached one, so it handles any address receiver.
             */
            @CompilerDirectives.TruffleBoundary
            private Object makeSockAddr1Boundary(int state_0, MaterializedFrame frame, MakeSockAddr1Data makeSockAddr1_cache, Node node, PosixSupportLibrary.UniversalSockAddr addr) {
                // While uncached code runs, the host node is set as the current encapsulating
                // node; finally restores the previous one, even if makeSockAddr throws.
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulating = encapsulating_.set(node);
                try {
                    PosixSupportLibrary.UniversalSockAddrLibrary addrLibUncached_ = UNIVERSAL_SOCK_ADDR_LIBRARY_.getUncached();
                    return SocketNodes.MakeSockAddrNode.makeSockAddr(frame, makeSockAddr1_cache, addr, makeSockAddr1_cache.posixLib_, addrLibUncached_, makeSockAddr1_cache.factory_, makeSockAddr1_constructAndRaiseNode_, makeSockAddr1_cache.fromJavaStringNode_, makeSockAddr1_cache.fromByteArrayNode_, makeSockAddr1_cache.switchEncodingNode_, makeSockAddr1_raiseNode_);
                } finally {
                    encapsulating_.set(encapsulating);
                }
            }

            /**
             * Installs or reuses the single cached variant. If the slot already holds a library
             * that rejects addr, the limit of one is reached and the node moves for good to the
             * uncached variant.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node node, PosixSupportLibrary.UniversalSockAddr addr) {
                int state_0 = state_0_.get(node);
                // Once bit 1 is set, the cached variant is never installed again.
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        MakeSockAddr0Data makeSockAddr0_cache__volatile = this.makeSockAddr0_cache.getVolatile(node);
                        MakeSockAddr0Data makeSockAddr0_cache__original = makeSockAddr0_cache__volatile;
                        // An existing cache that rejects addr counts as one instance; with a limit
                        // of one, the next check then fails.
                        if (makeSockAddr0_cache__volatile != null && !makeSockAddr0_cache__volatile.addrLib_.accepts(addr)) {
                            count0_++;
                            makeSockAddr0_cache__volatile = null;
                        }
                        // Worked case: on the first call the slot is empty, 0 < 1 holds and a data
                        // node is built. On a later call with a receiver the library rejects,
                        // count0_ becomes 1, 1 < 1 is false, nothing is built and control reaches
                        // the uncached setup.
                        if (makeSockAddr0_cache__volatile == null && count0_ < (1)) {
                            // The data node is inserted under the host node first, and its own
                            // children are then inserted under the data node.
                            makeSockAddr0_cache__volatile = node.insert(new MakeSockAddr0Data());
                            PosixSupportLibrary posixLib__ = makeSockAddr0_cache__volatile.insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(posixLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeSockAddr0_cache__volatile.posixLib_ = posixLib__;
                            // create(addr) specializes the library to the receiver addr, which is
                            // what accepts compares against later; the posix library uses
                            // createDispatched instead.
                            PosixSupportLibrary.UniversalSockAddrLibrary addrLib__ = makeSockAddr0_cache__volatile.insert(UNIVERSAL_SOCK_ADDR_LIBRARY_.create(addr));
                            Objects.requireNonNull(addrLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeSockAddr0_cache__volatile.addrLib_ = addrLib__;
                            PythonObjectFactory factory__ = makeSockAddr0_cache__volatile.insert(PythonObjectFactory.create());
                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeSockAddr0_cache__volatile.factory_ = factory__;
                            TruffleString.FromJavaStringNode fromJavaStringNode__ = makeSockAddr0_cache__volatile.insert(TruffleString.FromJavaStringNode.create());
                            Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeSockAddr0_cache__volatile.fromJavaStringNode_ = fromJavaStringNode__;
                            TruffleString.FromByteArrayNode fromByteArrayNode__ = makeSockAddr0_cache__volatile.insert(TruffleString.FromByteArrayNode.create());
                            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeSockAddr0_cache__volatile.fromByteArrayNode_ = fromByteArrayNode__;
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = makeSockAddr0_cache__volatile.insert(TruffleString.SwitchEncodingNode.create());
                            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeSockAddr0_cache__volatile.switchEncodingNode_ = switchEncodingNode__;
                            // Compare-and-set against the value read at the start of the loop. If
                            // it fails, another thread installed a data node, and the whole check
                            // runs again.
                            if (!this.makeSockAddr0_cache.compareAndSet(node, makeSockAddr0_cache__original, makeSockAddr0_cache__volatile)) {
                                // cache was updated concurrently, retry
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            this.state_0_.set(node, state_0);
                        }
                        // Serves the call with the cached variant, whether it was just installed
                        // or reused.
                        if (makeSockAddr0_cache__volatile != null) {
                            return SocketNodes.MakeSockAddrNode.makeSockAddr(frame, makeSockAddr0_cache__volatile, addr, makeSockAddr0_cache__volatile.posixLib_, makeSockAddr0_cache__volatile.addrLib_, makeSockAddr0_cache__volatile.factory_, makeSockAddr0_constructAndRaiseNode_, makeSockAddr0_cache__volatile.fromJavaStringNode_, makeSockAddr0_cache__volatile.fromByteArrayNode_, makeSockAddr0_cache__volatile.switchEncodingNode_, makeSockAddr0_raiseNode_);
                        }
                        break;
                    }
                }
                // Uncached variant setup: addrLib is not stored in the data node, and the boundary
                // method fetches the uncached library on each call.
                PosixSupportLibrary.UniversalSockAddrLibrary addrLib = null;

                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulating = encapsulating_.set(node);
                try {
                    // Built while the host is the encapsulating node; finally restores the
                    // previous one even if creating a child throws.
                    MakeSockAddr1Data makeSockAddr1_cache__volatile = node.insert(new MakeSockAddr1Data());
                    PosixSupportLibrary posixLib__ = makeSockAddr1_cache__volatile.insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                    Objects.requireNonNull(posixLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeSockAddr1_cache__volatile.posixLib_ = posixLib__;
                    addrLib = UNIVERSAL_SOCK_ADDR_LIBRARY_.getUncached();
                    PythonObjectFactory factory__ = makeSockAddr1_cache__volatile.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeSockAddr1_cache__volatile.factory_ = factory__;
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = makeSockAddr1_cache__volatile.insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeSockAddr1_cache__volatile.fromJavaStringNode_ = fromJavaStringNode__;
                    TruffleString.FromByteArrayNode fromByteArrayNode__ = makeSockAddr1_cache__volatile.insert(TruffleString.FromByteArrayNode.create());
                    Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeSockAddr1_cache__volatile.fromByteArrayNode_ = fromByteArrayNode__;
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = makeSockAddr1_cache__volatile.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeSockAddr1_cache__volatile.switchEncodingNode_ = switchEncodingNode__;
                    // Fence before publishing, so a fast-path reader that sees the new data node
                    // also sees its children.
                    VarHandle.storeStoreFence();
                    this.makeSockAddr1_cache.set(node, makeSockAddr1_cache__volatile);
                    // The cached variant is dropped and bit 0 is cleared with the mask 0xfffffffe,
                    // so execute stops trying the cached library; bit 1 then sends every call to
                    // the boundary method.
                    this.makeSockAddr0_cache.set(node, null);
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(node, state_0);

                    return SocketNodes.MakeSockAddrNode.makeSockAddr(frame, makeSockAddr1_cache__volatile, addr, posixLib__, addrLib, factory__, makeSockAddr1_constructAndRaiseNode_, fromJavaStringNode__, fromByteArrayNode__, switchEncodingNode__, makeSockAddr1_raiseNode_);
                } finally {
                    encapsulating_.set(encapsulating);
                }
            }
        }

        /**
         * Holds specialization 0's children, including the receiver-specific addrLib_, plus the
         * state word and reference slots of its two inlined helpers.
         */
        @GeneratedBy(SocketNodes.MakeSockAddrNode.class)
        @DenyReplace
        private static final class MakeSockAddr0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 belongs to the construct-and-raise helper and bit 1 to the raise helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int makeSockAddr0_state_0_;

            @Node.Child PosixSupportLibrary posixLib_;
            @Node.Child PosixSupportLibrary.UniversalSockAddrLibrary addrLib_;
            @Node.Child PythonObjectFactory factory_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeSockAddr0_constructAndRaiseNode__field1_;
            @Node.Child TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
            @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeSockAddr0_raiseNode__field1_;

            MakeSockAddr0Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * The same children as MakeSockAddr0Data except addrLib_, because this variant uses the
         * uncached library.
         */
        @GeneratedBy(SocketNodes.MakeSockAddrNode.class)
        @DenyReplace
        private static final class MakeSockAddr1Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 belongs to the construct-and-raise helper and bit 1 to the raise helper, as in
             * MakeSockAddr0Data.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int makeSockAddr1_state_0_;

            @Node.Child PosixSupportLibrary posixLib_;
            @Node.Child PythonObjectFactory factory_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeSockAddr1_constructAndRaiseNode__field1_;
            @Node.Child TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
            @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeSockAddr1_raiseNode__field1_;

            MakeSockAddr1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Specializes MakeIpAddrNode with the same two-step scheme as MakeSockAddrNodeGen, for
     * makeAddr: one receiver-specific library cached in MakeAddr0Data, then an uncached library
     * behind a boundary. Its data nodes hold only a posix library and a FromJavaStringNode besides
     * the helper slots.
     */
    @GeneratedBy(SocketNodes.MakeIpAddrNode.class)
    public static final class MakeIpAddrNodeGen {

        private static final InlineSupport.StateField MAKE_ADDR0_MAKE_IP_ADDR_NODE_MAKE_ADDR0_STATE_0_UPDATER = InlineSupport.StateField.create(MakeAddr0Data.lookup_(), "makeAddr0_state_0_");
        private static final InlineSupport.StateField MAKE_ADDR1_MAKE_IP_ADDR_NODE_MAKE_ADDR1_STATE_0_UPDATER = InlineSupport.StateField.create(MakeAddr1Data.lookup_(), "makeAddr1_state_0_");

        /**
         * Two state bits and two data-node slots, laid out as in MakeSockAddrNodeGen: bit 0 for
         * the cached variant, bit 1 for the uncached one.
         */
        @NeverDefault
        public static SocketNodes.MakeIpAddrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SocketNodes.MakeIpAddrNode.class)
        @DenyReplace
        private static final class Inlined extends SocketNodes.MakeIpAddrNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<MakeAddr0Data> makeAddr0_cache;
            private final InlineSupport.ReferenceField<MakeAddr1Data> makeAddr1_cache;
            private final PConstructAndRaiseNode.Lazy makeAddr0_constructAndRaiseNode_;
            private final PRaiseNode.Lazy makeAddr0_raiseNode_;
            private final PConstructAndRaiseNode.Lazy makeAddr1_constructAndRaiseNode_;
            private final PRaiseNode.Lazy makeAddr1_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SocketNodes.MakeIpAddrNode.class);
                this.state_0_ = target.getState(0, 2);
                this.makeAddr0_cache = target.getReference(1, MakeAddr0Data.class);
                this.makeAddr1_cache = target.getReference(2, MakeAddr1Data.class);
                // The helpers keep their bits in the data nodes: construct-and-raise on bit 0,
                // raise on bit 1.
                this.makeAddr0_constructAndRaiseNode_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, MakeIpAddrNodeGen.MAKE_ADDR0_MAKE_IP_ADDR_NODE_MAKE_ADDR0_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MakeAddr0Data.lookup_(), "makeAddr0_constructAndRaiseNode__field1_", Node.class)));
                this.makeAddr0_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, MakeIpAddrNodeGen.MAKE_ADDR0_MAKE_IP_ADDR_NODE_MAKE_ADDR0_STATE_0_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MakeAddr0Data.lookup_(), "makeAddr0_raiseNode__field1_", Node.class)));
                this.makeAddr1_constructAndRaiseNode_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, MakeIpAddrNodeGen.MAKE_ADDR1_MAKE_IP_ADDR_NODE_MAKE_ADDR1_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MakeAddr1Data.lookup_(), "makeAddr1_constructAndRaiseNode__field1_", Node.class)));
                this.makeAddr1_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, MakeIpAddrNodeGen.MAKE_ADDR1_MAKE_IP_ADDR_NODE_MAKE_ADDR1_STATE_0_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MakeAddr1Data.lookup_(), "makeAddr1_raiseNode__field1_", Node.class)));
            }

            /**
             * Same dispatch as MakeSockAddr: an accepted receiver goes to the cached library;
             * otherwise the call goes to the boundary variant if it is active, or else to
             * specialization.
             */
            @Override
            public Object execute(VirtualFrame frame, Node node, PosixSupportLibrary.UniversalSockAddr addr) {
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        MakeAddr0Data makeAddr0_cache_ = this.makeAddr0_cache.get(node);
                        if (makeAddr0_cache_ != null) {
                            if (makeAddr0_cache_.addrLib_.accepts(addr)) {
                                return SocketNodes.MakeIpAddrNode.makeAddr(frame, makeAddr0_cache_, addr, makeAddr0_cache_.posixLib_, makeAddr0_cache_.addrLib_, makeAddr0_constructAndRaiseNode_, makeAddr0_cache_.fromJavaStringNode_, makeAddr0_raiseNode_);
                            }
                        }
                    }
                    // A non-null makeAddr1 slot is enough here, since this variant accepts any
                    // receiver through the uncached library.
                    if ((state_0 & 0b10) != 0) {
                        MakeAddr1Data makeAddr1_cache_ = this.makeAddr1_cache.get(node);
                        if (makeAddr1_cache_ != null) {
                            return makeAddr1Boundary(state_0, frame.materialize(), makeAddr1_cache_, node, addr);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, addr);
            }

            /**
             * Boundary variant: the caller materializes the frame, the uncached library is fetched
             * on each call, and the host node is the encapsulating node while it runs.
             */
            @CompilerDirectives.TruffleBoundary
            private Object makeAddr1Boundary(int state_0, MaterializedFrame frame, MakeAddr1Data makeAddr1_cache, Node node, PosixSupportLibrary.UniversalSockAddr addr) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulating = encapsulating_.set(node);
                try {
                    PosixSupportLibrary.UniversalSockAddrLibrary addrLibUncached_ = UNIVERSAL_SOCK_ADDR_LIBRARY_.getUncached();
                    return SocketNodes.MakeIpAddrNode.makeAddr(frame, makeAddr1_cache, addr, makeAddr1_cache.posixLib_, addrLibUncached_, makeAddr1_constructAndRaiseNode_, makeAddr1_cache.fromJavaStringNode_, makeAddr1_raiseNode_);
                } finally {
                    encapsulating_.set(encapsulating);
                }
            }

            /**
             * Installs the cached variant for the first receiver, and switches to the uncached one
             * when a receiver it rejects arrives, clearing bit 0 and setting bit 1.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node node, PosixSupportLibrary.UniversalSockAddr addr) {
                int state_0 = state_0_.get(node);
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        MakeAddr0Data makeAddr0_cache__volatile = this.makeAddr0_cache.getVolatile(node);
                        MakeAddr0Data makeAddr0_cache__original = makeAddr0_cache__volatile;
                        // A cached library that rejects addr fills the single allowed slot, so no
                        // second cached variant is built.
                        if (makeAddr0_cache__volatile != null && !makeAddr0_cache__volatile.addrLib_.accepts(addr)) {
                            count0_++;
                            makeAddr0_cache__volatile = null;
                        }
                        // With a limit of one cached receiver, a new data node is built only when
                        // count0_ is 0 and the slot is empty.
                        if (makeAddr0_cache__volatile == null && count0_ < (1)) {
                            makeAddr0_cache__volatile = node.insert(new MakeAddr0Data());
                            PosixSupportLibrary posixLib__ = makeAddr0_cache__volatile.insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(posixLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeAddr0_cache__volatile.posixLib_ = posixLib__;
                            // The library is created for this addr, and later calls test their
                            // receivers against it with accepts.
                            PosixSupportLibrary.UniversalSockAddrLibrary addrLib__ = makeAddr0_cache__volatile.insert(UNIVERSAL_SOCK_ADDR_LIBRARY_.create(addr));
                            Objects.requireNonNull(addrLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeAddr0_cache__volatile.addrLib_ = addrLib__;
                            TruffleString.FromJavaStringNode fromJavaStringNode__ = makeAddr0_cache__volatile.insert(TruffleString.FromJavaStringNode.create());
                            Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            makeAddr0_cache__volatile.fromJavaStringNode_ = fromJavaStringNode__;
                            // If another thread installed a data node first, the whole lookup is
                            // retried.
                            if (!this.makeAddr0_cache.compareAndSet(node, makeAddr0_cache__original, makeAddr0_cache__volatile)) {
                                // cache was updated concurrently, retry
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            this.state_0_.set(node, state_0);
                        }
                        if (makeAddr0_cache__volatile != null) {
                            return SocketNodes.MakeIpAddrNode.makeAddr(frame, makeAddr0_cache__volatile, addr, makeAddr0_cache__volatile.posixLib_, makeAddr0_cache__volatile.addrLib_, makeAddr0_constructAndRaiseNode_, makeAddr0_cache__volatile.fromJavaStringNode_, makeAddr0_raiseNode_);
                        }
                        break;
                    }
                }
                PosixSupportLibrary.UniversalSockAddrLibrary addrLib = null;

                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulating = encapsulating_.set(node);
                try {
                    // The uncached variant's data node holds only the posix library and the string
                    // node; the library for addr is fetched uncached.
                    MakeAddr1Data makeAddr1_cache__volatile = node.insert(new MakeAddr1Data());
                    PosixSupportLibrary posixLib__ = makeAddr1_cache__volatile.insert(POSIX_SUPPORT_LIBRARY_.createDispatched(1));
                    Objects.requireNonNull(posixLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeAddr1_cache__volatile.posixLib_ = posixLib__;
                    // This local passes the uncached library to the first call; later calls fetch
                    // it again in makeAddr1Boundary.
                    addrLib = UNIVERSAL_SOCK_ADDR_LIBRARY_.getUncached();
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = makeAddr1_cache__volatile.insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    makeAddr1_cache__volatile.fromJavaStringNode_ = fromJavaStringNode__;
                    VarHandle.storeStoreFence();
                    // Publishing the uncached data node and emptying the cached slot makes this
                    // transition one-way.
                    this.makeAddr1_cache.set(node, makeAddr1_cache__volatile);
                    this.makeAddr0_cache.set(node, null);
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(node, state_0);

                    return SocketNodes.MakeIpAddrNode.makeAddr(frame, makeAddr1_cache__volatile, addr, posixLib__, addrLib, makeAddr1_constructAndRaiseNode_, fromJavaStringNode__, makeAddr1_raiseNode_);
                } finally {
                    encapsulating_.set(encapsulating);
                }
            }
        }

        /**
         * Children of the cached makeAddr variant, plus the state word and reference slots of its
         * two inlined helpers.
         */
        @GeneratedBy(SocketNodes.MakeIpAddrNode.class)
        @DenyReplace
        private static final class MakeAddr0Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int makeAddr0_state_0_;

            @Node.Child PosixSupportLibrary posixLib_;
            @Node.Child PosixSupportLibrary.UniversalSockAddrLibrary addrLib_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeAddr0_constructAndRaiseNode__field1_;
            @Node.Child TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeAddr0_raiseNode__field1_;

            MakeAddr0Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Children of the uncached makeAddr variant; it has no library field because the uncached
         * library is fetched on each call.
         */
        @GeneratedBy(SocketNodes.MakeIpAddrNode.class)
        @DenyReplace
        private static final class MakeAddr1Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int makeAddr1_state_0_;

            @Node.Child PosixSupportLibrary posixLib_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeAddr1_constructAndRaiseNode__field1_;
            @Node.Child TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node makeAddr1_raiseNode__field1_;

            MakeAddr1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Specializes IdnaFromStringOrBytesConverterNode as a non-inlined node with one
     * specialization, convert, which turns a value into a byte[] and receives all its cached
     * string, buffer and encoding helpers at once.
     */
    @GeneratedBy(SocketNodes.IdnaFromStringOrBytesConverterNode.class)
    public static final class IdnaFromStringOrBytesConverterNodeGen extends SocketNodes.IdnaFromStringOrBytesConverterNode {

        /**
         * The state word is fully used: bit 0 is the specialization bit, unicode check 1..3,
         * bytes-like check 4..22, string cast 23..30 and raise bit 31.
         */
        private static final InlineSupport.StateField STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                new InlineSupport.InlinableField[]{IdnaFromStringOrBytesConverterNodeGen.STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(1, 3),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
        /**
         * 19 bits starting at bit 4 end at bit 22, which leaves bit 23 free for the string cast.
         */
        private static final BytesNodes.BytesLikeCheck INLINED_BYTES_LIKE_CHECK_ = BytesNodesFactory.BytesLikeCheckNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesLikeCheck.class,
                new InlineSupport.InlinableField[]{IdnaFromStringOrBytesConverterNodeGen.STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(4, 19),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytesLikeCheck__field3_", Node.class)}));
        /**
         * Eight bits from bit 23 reach bit 30, so the single raise bit takes bit 31, the sign bit
         * of the int.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                new InlineSupport.InlinableField[]{IdnaFromStringOrBytesConverterNodeGen.STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(23, 8),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToString__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToString__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToString__field3_", Node.class)}));
        private static final PRaiseNode.Lazy INLINED_RAISE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                new InlineSupport.InlinableField[]{IdnaFromStringOrBytesConverterNodeGen.STATE_0_IdnaFromStringOrBytesConverterNode_UPDATER.subUpdater(31, 1),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raise__field1_", Node.class)}));

        /**
         * Bit 0 set means all five plain children below have been created.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Buffer access library dispatched for up to two receiver types (createDispatched(2)).
         */
        @Node.Child private PythonBufferAccessLibrary bufferLib_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesLikeCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesLikeCheck__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bytesLikeCheck__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToString__field3_;
        @Node.Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
        @Node.Child private TruffleString.CopyToByteArrayNode copyToByteArrayNode_;
        @Node.Child private CodecsModuleBuiltins.EncodeNode encodeNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raise__field1_;

        /**
         * builtinName and argumentIndex are passed straight to the superclass; this class does not
         * read them.
         */
        private IdnaFromStringOrBytesConverterNodeGen(String builtinName, int argumentIndex) {
            super(builtinName, argumentIndex);
        }

        /**
         * Fast path: runs convert only when bit 0 is set and all five children are non-null; if
         * any is missing, the call goes to specialization.
         */
        @Override
        public byte[] execute(VirtualFrame frame, Object value) {
            if ((state_0_ & 0b1) != 0) {
                PythonBufferAccessLibrary bufferLibShared = this.bufferLib_;
                if (bufferLibShared != null) {
                    TruffleString.GetCodeRangeNode getCodeRangeShared = this.getCodeRangeNode_;
                    if (getCodeRangeShared != null) {
                        TruffleString.SwitchEncodingNode switchEncodingShared = this.switchEncodingNode_;
                        if (switchEncodingShared != null) {
                            TruffleString.CopyToByteArrayNode copyToByteArrayShared = this.copyToByteArrayNode_;
                            if (copyToByteArrayShared != null) {
                                CodecsModuleBuiltins.EncodeNode encodeShared = this.encodeNode_;
                                if (encodeShared != null) {
                                    Node inliningTarget = this;
                                    return convert(frame, value, inliningTarget, bufferLibShared, INLINED_UNICODE_CHECK_NODE_, INLINED_BYTES_LIKE_CHECK_, INLINED_CAST_TO_STRING_, getCodeRangeShared, switchEncodingShared, copyToByteArrayShared, encodeShared, INLINED_RAISE_);
                                }
                            }
                        }
                    }
                }
            }
            // Invalidates compiled code that relied on the current state before the state is
            // changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, value);
        }

        /**
         * Creates the five children, storing each after a store-store fence, then sets bit 0.
         * There is no guard, so the first call always specializes successfully.
         */
        private byte[] executeAndSpecialize(VirtualFrame frame, Object value) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // Unlike the other libraries in this file, this one allows two receiver types before
            // it stops caching dispatch.
            PythonBufferAccessLibrary bufferLib = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
            Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib;
            TruffleString.GetCodeRangeNode getCodeRange = insert(TruffleString.GetCodeRangeNode.create());
            Objects.requireNonNull(getCodeRange, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getCodeRangeNode_ = getCodeRange;
            TruffleString.SwitchEncodingNode switchEncoding = insert(TruffleString.SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncoding, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncoding;
            TruffleString.CopyToByteArrayNode copyToByteArray = insert(TruffleString.CopyToByteArrayNode.create());
            Objects.requireNonNull(copyToByteArray, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.copyToByteArrayNode_ = copyToByteArray;
            CodecsModuleBuiltins.EncodeNode encode = insert(CodecsModuleBuiltinsFactory.EncodeNodeFactory.create());
            Objects.requireNonNull(encode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.encodeNode_ = encode;
            // Set after every child field is stored, so the fast path finds all five non-null
            // whenever it sees bit 0.
            state_0_ = state_0 | 0b1;

            return convert(frame, value, inliningTarget, bufferLib, INLINED_UNICODE_CHECK_NODE_, INLINED_BYTES_LIKE_CHECK_, INLINED_CAST_TO_STRING_, getCodeRange, switchEncoding, copyToByteArray, encode, INLINED_RAISE_);
        }

        /**
         * Returns a node with state 0, so its first execute goes through executeAndSpecialize.
         */
        @NeverDefault
        public static SocketNodes.IdnaFromStringOrBytesConverterNode create(String builtinName, int argumentIndex) {
            return new IdnaFromStringOrBytesConverterNodeGen(builtinName, argumentIndex);
        }
    }

    /**
     * Specializes ParseTimeoutNode, which turns a timeout object into a long: None takes one
     * specialization, and any other value goes through PyTimeFromObjectNode.
     */
    @GeneratedBy(SocketNodes.ParseTimeoutNode.class)
    public static final class ParseTimeoutNodeGen {

        /**
         * Twelve state bits: bits 0..1 select the specialization, 2..10 belong to the time
         * conversion and 11 to the raise helper. The three reference slots are lent to those two
         * helpers.
         */
        @NeverDefault
        public static SocketNodes.ParseTimeoutNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Keeps no data nodes; everything it caches lives in the host's lent fields, reached
         * through the updaters stored here.
         */
        @GeneratedBy(SocketNodes.ParseTimeoutNode.class)
        @DenyReplace
        private static final class Inlined extends SocketNodes.ParseTimeoutNode implements UnadoptableNode {

            /**
             * Covers the twelve lent bits; its subUpdater slices are handed to the two helpers in
             * the constructor.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> parse1_timeFromObjectNode__field1_;
            private final InlineSupport.ReferenceField<Node> parse1_timeFromObjectNode__field2_;
            private final InlineSupport.ReferenceField<Node> parse1_raiseNode__field1_;
            private final PyTimeFromObjectNode parse1_timeFromObjectNode_;
            private final PRaiseNode.Lazy parse1_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SocketNodes.ParseTimeoutNode.class);
                this.state_0_ = target.getState(0, 12);
                this.parse1_timeFromObjectNode__field1_ = target.getReference(1, Node.class);
                this.parse1_timeFromObjectNode__field2_ = target.getReference(2, Node.class);
                this.parse1_raiseNode__field1_ = target.getReference(3, Node.class);
                // subUpdater(2, 9) covers bits 2..10 of the lent twelve; the time conversion also
                // gets the first two reference slots.
                this.parse1_timeFromObjectNode_ = PyTimeFromObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyTimeFromObjectNode.class, state_0_.subUpdater(2, 9), parse1_timeFromObjectNode__field1_, parse1_timeFromObjectNode__field2_));
                // The raise helper takes bit 11, the last lent bit, and the third reference slot.
                this.parse1_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(11, 1), parse1_raiseNode__field1_));
            }

            /**
             * Bits 0 and 1 can both be set; each is tried with its own guard, None first.
             */
            @Override
            public long execute(VirtualFrame frame, Node node, Object timeout) {
                int state_0 = state_0_.get(node);
                // 0b11 tests both specialization bits at once; zero means the node has never run.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // A PNone that is None goes to the one-argument parse, which needs no
                        // helper nodes.
                        if (timeout instanceof PNone) {
                            PNone timeout_ = (PNone) timeout;
                            if (PGuards.isNone(timeout_)) {
                                return SocketNodes.ParseTimeoutNode.parse(timeout_);
                            }
                        }
                    }
                    // Any value that is not None is handed to the time conversion and raise
                    // helpers.
                    if ((state_0 & 0b10) != 0) {
                        if (!PGuards.isNone(timeout)) {
                            // Assertion-only check that the lent state and reference fields belong
                            // to the node passed in.
                            assert InlineSupport.validate(node, state_0_, parse1_timeFromObjectNode__field1_, new InlineSupport.InlinableField[]{parse1_timeFromObjectNode__field2_, state_0_, parse1_raiseNode__field1_});
                            return SocketNodes.ParseTimeoutNode.parse(frame, node, timeout, parse1_timeFromObjectNode_, parse1_raiseNode_);
                        }
                    }
                }
                // Invalidates compiled code before the state is changed by specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, timeout);
            }

            /**
             * Uses the same guard order as execute: None first, then any value that is not None.
             * The bit is set before the call, so it stays set even if the parse raises.
             */
            private long executeAndSpecialize(VirtualFrame frame, Node node, Object timeout) {
                int state_0 = state_0_.get(node);
                if (timeout instanceof PNone) {
                    PNone timeout_ = (PNone) timeout;
                    if (PGuards.isNone(timeout_)) {
                        // Only the state bit is recorded; this specialization caches nothing else.
                        state_0 = state_0 | 0b1;
                        state_0_.set(node, state_0);
                        return SocketNodes.ParseTimeoutNode.parse(timeout_);
                    }
                }
                // The guard is checked with PGuards.isNone on the raw object, so it also covers
                // values that are not PNone instances.
                if (!PGuards.isNone(timeout)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(node, state_0);

                    assert InlineSupport.validate(node, state_0_, parse1_timeFromObjectNode__field1_, new InlineSupport.InlinableField[]{parse1_timeFromObjectNode__field2_, state_0_, parse1_raiseNode__field1_});
                    return SocketNodes.ParseTimeoutNode.parse(frame, node, timeout, parse1_timeFromObjectNode_, parse1_raiseNode_);
                }
                // Reached only when neither guard holds for timeout; node and timeout are passed
                // as the offending values.
                throw new UnsupportedSpecializationException(this, null, node, timeout);
            }
        }
    }
}
