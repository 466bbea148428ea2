/*
 * Gives the Cluster gRPC service Vert.x Future signatures on both ends. ClusterVertxStub wraps a
 * callback-style ClusterGrpc stub and the Vert.x context current at construction, and turns each
 * of the four member calls into a Future through ClientCalls.oneToOne. ClusterVertxImplBase is
 * extended by a server implementation. Its bindService attaches one MethodHandlers per call, which
 * dispatches on an integer id to the overridden method and writes the resulting Future back to the
 * gRPC observer, using the compression set beforehand.
 */
package io.etcd.jetcd.api;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.impl.ContextInternal;
import io.vertx.grpc.stub.ClientCalls;

public final class VertxClusterGrpc {

  private VertxClusterGrpc() {}

  /**
   * Factory for the client wrapper; the calling thread's Vert.x context becomes the one every call
   * on this stub uses.
   */
  public static ClusterVertxStub newVertxStub(io.grpc.Channel channel) {
    return new ClusterVertxStub(channel);
  }

  public static final class ClusterVertxStub extends io.grpc.stub.AbstractStub<ClusterVertxStub> {
    /**
     * Captured in each constructor via Vertx.currentContext(); it is null if the stub is built
     * outside any Vert.x context.
     */
    private final ContextInternal ctx;

    private ClusterVertxStub(io.grpc.Channel channel) {
      super(channel);
      delegateStub = ClusterGrpc.newStub(channel);
      ctx = (ContextInternal) Vertx.currentContext();
    }

    private ClusterVertxStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
      // Applying callOptions to the delegate keeps deadlines and similar settings on the calls
      // actually sent.
      delegateStub = ClusterGrpc.newStub(channel).build(channel, callOptions);
      // Copies take the context of the thread that builds them rather than inheriting it from the
      // source stub.
      ctx = (ContextInternal) Vertx.currentContext();
    }

    @Override
    protected ClusterVertxStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Invoked by AbstractStub's with... methods so that derived stubs remain ClusterVertxStub.
      return new ClusterVertxStub(channel, callOptions);
    }

    /**
     * Assigned in both constructors; all four call methods delegate to it.
     */
    private ClusterGrpc.ClusterStub delegateStub;

    public Future<MemberAddResponse> memberAdd(MemberAddRequest request) {
      // Adapts the observer-based memberAdd into a Future completed by its single response; the
      // other three methods follow suit.
      return ClientCalls.oneToOne(ctx, request, delegateStub::memberAdd);
    }

    public Future<MemberRemoveResponse> memberRemove(MemberRemoveRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::memberRemove);
    }

    public Future<MemberUpdateResponse> memberUpdate(MemberUpdateRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::memberUpdate);
    }

    public Future<MemberListResponse> memberList(MemberListRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::memberList);
    }
  }

  /**
   * Override the member methods to serve, set compression if wanted, then register the instance
   * with a server.
   */
  public static abstract class ClusterVertxImplBase implements io.grpc.BindableService {

    /**
     * Null until withCompression is called; bindService reads it once for each handler.
     */
    private String compression;
    
    /**
     * Set whether the server will try to use a compressed response.
     *
     * @param compression the compression, e.g {@code gzip}
     */
    public ClusterVertxImplBase withCompression(String compression) {
      this.compression = compression;
      return this;
    }

    /**
     * Methods that are not overridden throw UNIMPLEMENTED directly rather than returning a failed
     * Future.
     */
    public Future<MemberAddResponse> memberAdd(MemberAddRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<MemberRemoveResponse> memberRemove(MemberRemoveRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<MemberUpdateResponse> memberUpdate(MemberUpdateRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<MemberListResponse> memberList(MemberListRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public final io.grpc.ServerServiceDefinition bindService() {
      // Four unary methods, each descriptor tied to the handler id of its own override.
      return io.grpc.ServerServiceDefinition.builder(ClusterGrpc.getServiceDescriptor())
              .addMethod(
                ClusterGrpc.getMemberAddMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    MemberAddRequest,
                    MemberAddResponse>(
                      this, METHODID_MEMBER_ADD, compression)))
              .addMethod(
                ClusterGrpc.getMemberRemoveMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    MemberRemoveRequest,
                    MemberRemoveResponse>(
                      this, METHODID_MEMBER_REMOVE, compression)))
              .addMethod(
                ClusterGrpc.getMemberUpdateMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    MemberUpdateRequest,
                    MemberUpdateResponse>(
                      this, METHODID_MEMBER_UPDATE, compression)))
              .addMethod(
                ClusterGrpc.getMemberListMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    MemberListRequest,
                    MemberListResponse>(
                      this, METHODID_MEMBER_LIST, compression)))
              .build();
    }
  }

  /**
   * Ids 0 to 3 are private to this class, so they are independent of the Auth ids; each must match
   * its bindService entry and a switch case.
   */
  private static final int METHODID_MEMBER_ADD = 0;
  private static final int METHODID_MEMBER_REMOVE = 1;
  private static final int METHODID_MEMBER_UPDATE = 2;
  private static final int METHODID_MEMBER_LIST = 3;

  /**
   * Per-RPC adapter fixed at bind time; only the unary invoke has cases.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ClusterVertxImplBase serviceImpl;
    private final int methodId;
    private final String compression;

    MethodHandlers(ClusterVertxImplBase serviceImpl, int methodId, String compression) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
      this.compression = compression;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case casts to the types that bindService paired with the same id and passes the
      // override's Future to Vert.x ServerCalls.oneToOne.
      switch (methodId) {
        case METHODID_MEMBER_ADD:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (MemberAddRequest) request,
            (io.grpc.stub.StreamObserver<MemberAddResponse>) responseObserver,
            compression,
            serviceImpl::memberAdd);
          break;
        case METHODID_MEMBER_REMOVE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (MemberRemoveRequest) request,
            (io.grpc.stub.StreamObserver<MemberRemoveResponse>) responseObserver,
            compression,
            serviceImpl::memberRemove);
          break;
        case METHODID_MEMBER_UPDATE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (MemberUpdateRequest) request,
            (io.grpc.stub.StreamObserver<MemberUpdateResponse>) responseObserver,
            compression,
            serviceImpl::memberUpdate);
          break;
        case METHODID_MEMBER_LIST:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (MemberListRequest) request,
            (io.grpc.stub.StreamObserver<MemberListResponse>) responseObserver,
            compression,
            serviceImpl::memberList);
          break;
        // Not reachable through bindService, which uses only the four ids handled above.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming overload: no ids map here, so any call fails with AssertionError.
     */
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
