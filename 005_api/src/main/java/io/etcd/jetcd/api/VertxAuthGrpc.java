/*
 * Exposes the Auth gRPC service through Vert.x futures on both the client and server side. On the
 * client, AuthVertxStub holds a callback-style AuthGrpc stub and the Vert.x context captured when
 * the stub was built, and turns each unary call into a Future through ClientCalls.oneToOne. On the
 * server, a subclass of AuthVertxImplBase overrides the Future-returning methods, and bindService
 * registers one MethodHandlers per RPC. When a request arrives, the handler picks the override by
 * its integer method id and passes the returned Future back to the gRPC response observer, using
 * the compression name read at bind time.
 */
package io.etcd.jetcd.api;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.impl.ContextInternal;
import io.vertx.grpc.stub.ClientCalls;

public final class VertxAuthGrpc {

  /**
   * Blocks instantiation; the class only groups the factory, the client stub and the server base.
   */
  private VertxAuthGrpc() {}

  /**
   * Builds a wrapper on channel with default call options; the Vert.x context is taken from the
   * thread that calls this factory and is then passed to every call made through the stub.
   */
  public static AuthVertxStub newVertxStub(io.grpc.Channel channel) {
    return new AuthVertxStub(channel);
  }

  public static final class AuthVertxStub extends io.grpc.stub.AbstractStub<AuthVertxStub> {
    /**
     * Read once per constructor from Vertx.currentContext(), which yields null when the
     * constructing thread has no Vert.x context; the cast lets that null through unchanged.
     */
    private final ContextInternal ctx;

    /**
     * Used by newVertxStub: both this wrapper and its delegate start with default call options.
     */
    private AuthVertxStub(io.grpc.Channel channel) {
      super(channel);
      delegateStub = AuthGrpc.newStub(channel);
      ctx = (ContextInternal) Vertx.currentContext();
    }

    /**
     * Reached through build when AbstractStub derives a copy with changed call options, such as a
     * deadline or credentials.
     */
    private AuthVertxStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
      // The delegate is rebuilt with the same callOptions so that settings applied to this wrapper
      // also reach the calls it actually sends; newStub alone would carry only defaults.
      delegateStub = AuthGrpc.newStub(channel).build(channel, callOptions);
      // The context is read again from the thread making the copy, not carried over from the stub
      // being copied, so a copy made off a Vert.x thread gets that thread's context, possibly
      // null.
      ctx = (ContextInternal) Vertx.currentContext();
    }

    /**
     * AbstractStub calls this from its with... methods to produce the modified copy; returning the
     * wrapper type keeps those methods returning AuthVertxStub rather than the bare delegate.
     */
    @Override
    protected AuthVertxStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AuthVertxStub(channel, callOptions);
    }

    /**
     * The callback-style stub that performs the real RPCs; it is assigned only in the two
     * constructors above, and each wrapper method passes one of its methods by reference.
     */
    private AuthGrpc.AuthStub delegateStub;

    /**
     * Unary call: sends the request once and yields a Future of the single response.
     */
    public Future<AuthEnableResponse> authEnable(AuthEnableRequest request) {
      // oneToOne supplies the StreamObserver that delegateStub::authEnable needs and completes the
      // returned Future from it on ctx; every method below follows the same pattern with its own
      // delegate method.
      return ClientCalls.oneToOne(ctx, request, delegateStub::authEnable);
    }

    public Future<AuthDisableResponse> authDisable(AuthDisableRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::authDisable);
    }

    public Future<AuthenticateResponse> authenticate(AuthenticateRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::authenticate);
    }

    public Future<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userAdd);
    }

    public Future<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userGet);
    }

    public Future<AuthUserListResponse> userList(AuthUserListRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userList);
    }

    public Future<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userDelete);
    }

    public Future<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userChangePassword);
    }

    public Future<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userGrantRole);
    }

    public Future<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::userRevokeRole);
    }

    public Future<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::roleAdd);
    }

    public Future<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::roleGet);
    }

    public Future<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::roleList);
    }

    public Future<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::roleDelete);
    }

    public Future<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::roleGrantPermission);
    }

    public Future<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request) {
      return ClientCalls.oneToOne(ctx, request, delegateStub::roleRevokePermission);
    }
  }

  /**
   * Server base to extend: override the RPCs you serve, optionally call withCompression, then hand
   * the instance to a gRPC server, which calls bindService.
   */
  public static abstract class AuthVertxImplBase implements io.grpc.BindableService {

    /**
     * Copied into each MethodHandlers when bindService runs, so it stays null unless
     * withCompression was called, and a change made after binding does not reach handlers already
     * created.
     */
    private String compression;
    
    /**
     * Set whether the server will try to use a compressed response.
     *
     * @param compression the compression, e.g {@code gzip}
     */
    public AuthVertxImplBase withCompression(String compression) {
      // Must happen before bindService to take effect; returning this allows chaining right after
      // construction.
      this.compression = compression;
      return this;
    }

    /**
     * Default for every RPC here: throws UNIMPLEMENTED synchronously instead of returning a
     * Future, so only overridden methods produce real responses.
     */
    public Future<AuthEnableResponse> authEnable(AuthEnableRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthDisableResponse> authDisable(AuthDisableRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthenticateResponse> authenticate(AuthenticateRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserListResponse> userList(AuthUserListRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserChangePasswordResponse> userChangePassword(AuthUserChangePasswordRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthRoleGrantPermissionResponse> roleGrantPermission(AuthRoleGrantPermissionRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Future<AuthRoleRevokePermissionResponse> roleRevokePermission(AuthRoleRevokePermissionRequest request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    /**
     * Final so subclasses cannot alter the wiring; it is invoked when the service is registered
     * with a server.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      // Sixteen unary methods are added, each pairing an AuthGrpc method descriptor with a
      // MethodHandlers whose id names the matching override; pairing a descriptor with the wrong
      // id would send its requests to another method and fail on the request cast.
      return io.grpc.ServerServiceDefinition.builder(AuthGrpc.getServiceDescriptor())
              .addMethod(
                AuthGrpc.getAuthEnableMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthEnableRequest,
                    AuthEnableResponse>(
                      this, METHODID_AUTH_ENABLE, compression)))
              .addMethod(
                AuthGrpc.getAuthDisableMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthDisableRequest,
                    AuthDisableResponse>(
                      this, METHODID_AUTH_DISABLE, compression)))
              .addMethod(
                AuthGrpc.getAuthenticateMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthenticateRequest,
                    AuthenticateResponse>(
                      this, METHODID_AUTHENTICATE, compression)))
              .addMethod(
                AuthGrpc.getUserAddMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserAddRequest,
                    AuthUserAddResponse>(
                      this, METHODID_USER_ADD, compression)))
              .addMethod(
                AuthGrpc.getUserGetMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserGetRequest,
                    AuthUserGetResponse>(
                      this, METHODID_USER_GET, compression)))
              .addMethod(
                AuthGrpc.getUserListMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserListRequest,
                    AuthUserListResponse>(
                      this, METHODID_USER_LIST, compression)))
              .addMethod(
                AuthGrpc.getUserDeleteMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserDeleteRequest,
                    AuthUserDeleteResponse>(
                      this, METHODID_USER_DELETE, compression)))
              .addMethod(
                AuthGrpc.getUserChangePasswordMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserChangePasswordRequest,
                    AuthUserChangePasswordResponse>(
                      this, METHODID_USER_CHANGE_PASSWORD, compression)))
              .addMethod(
                AuthGrpc.getUserGrantRoleMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserGrantRoleRequest,
                    AuthUserGrantRoleResponse>(
                      this, METHODID_USER_GRANT_ROLE, compression)))
              .addMethod(
                AuthGrpc.getUserRevokeRoleMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthUserRevokeRoleRequest,
                    AuthUserRevokeRoleResponse>(
                      this, METHODID_USER_REVOKE_ROLE, compression)))
              .addMethod(
                AuthGrpc.getRoleAddMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthRoleAddRequest,
                    AuthRoleAddResponse>(
                      this, METHODID_ROLE_ADD, compression)))
              .addMethod(
                AuthGrpc.getRoleGetMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthRoleGetRequest,
                    AuthRoleGetResponse>(
                      this, METHODID_ROLE_GET, compression)))
              .addMethod(
                AuthGrpc.getRoleListMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthRoleListRequest,
                    AuthRoleListResponse>(
                      this, METHODID_ROLE_LIST, compression)))
              .addMethod(
                AuthGrpc.getRoleDeleteMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthRoleDeleteRequest,
                    AuthRoleDeleteResponse>(
                      this, METHODID_ROLE_DELETE, compression)))
              .addMethod(
                AuthGrpc.getRoleGrantPermissionMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthRoleGrantPermissionRequest,
                    AuthRoleGrantPermissionResponse>(
                      this, METHODID_ROLE_GRANT_PERMISSION, compression)))
              .addMethod(
                AuthGrpc.getRoleRevokePermissionMethod(),
                io.grpc.stub.ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                    AuthRoleRevokePermissionRequest,
                    AuthRoleRevokePermissionResponse>(
                      this, METHODID_ROLE_REVOKE_PERMISSION, compression)))
              .build();
    }
  }

  /**
   * Dispatch keys for MethodHandlers.invoke, one per RPC, 0 through 15; each must be distinct and
   * match both its addMethod entry in bindService and a case in the switch, otherwise the call
   * ends in the default AssertionError.
   */
  private static final int METHODID_AUTH_ENABLE = 0;
  private static final int METHODID_AUTH_DISABLE = 1;
  private static final int METHODID_AUTHENTICATE = 2;
  private static final int METHODID_USER_ADD = 3;
  private static final int METHODID_USER_GET = 4;
  private static final int METHODID_USER_LIST = 5;
  private static final int METHODID_USER_DELETE = 6;
  private static final int METHODID_USER_CHANGE_PASSWORD = 7;
  private static final int METHODID_USER_GRANT_ROLE = 8;
  private static final int METHODID_USER_REVOKE_ROLE = 9;
  private static final int METHODID_ROLE_ADD = 10;
  private static final int METHODID_ROLE_GET = 11;
  private static final int METHODID_ROLE_LIST = 12;
  private static final int METHODID_ROLE_DELETE = 13;
  private static final int METHODID_ROLE_GRANT_PERMISSION = 14;
  private static final int METHODID_ROLE_REVOKE_PERMISSION = 15;

  /**
   * One adapter per registered RPC, holding the service instance, method id and compression fixed
   * at bind time; it implements all four gRPC call shapes, but only the unary invoke has cases,
   * since bindService registers only asyncUnaryCall handlers.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The bound subclass instance whose overrides receive the requests.
     */
    private final AuthVertxImplBase serviceImpl;
    private final int methodId;
    /**
     * The same value for every handler built in one bindService call.
     */
    private final String compression;

    MethodHandlers(AuthVertxImplBase serviceImpl, int methodId, String compression) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
      this.compression = compression;
    }

    /**
     * The casts are unchecked because Req and Resp are erased; they hold only when methodId
     * matches the generic types given in bindService, e.g. METHODID_USER_ADD with
     * AuthUserAddRequest and AuthUserAddResponse.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_AUTH_ENABLE:
          // Vert.x ServerCalls.oneToOne calls the override with the request and completes
          // responseObserver from the Future it returns, applying the stored compression name.
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthEnableRequest) request,
            (io.grpc.stub.StreamObserver<AuthEnableResponse>) responseObserver,
            compression,
            serviceImpl::authEnable);
          // The break is required; without it control would fall into the next case and cast the
          // same request to the wrong type.
          break;
        case METHODID_AUTH_DISABLE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthDisableRequest) request,
            (io.grpc.stub.StreamObserver<AuthDisableResponse>) responseObserver,
            compression,
            serviceImpl::authDisable);
          break;
        case METHODID_AUTHENTICATE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthenticateRequest) request,
            (io.grpc.stub.StreamObserver<AuthenticateResponse>) responseObserver,
            compression,
            serviceImpl::authenticate);
          break;
        case METHODID_USER_ADD:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserAddRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserAddResponse>) responseObserver,
            compression,
            serviceImpl::userAdd);
          break;
        case METHODID_USER_GET:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserGetRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserGetResponse>) responseObserver,
            compression,
            serviceImpl::userGet);
          break;
        case METHODID_USER_LIST:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserListRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserListResponse>) responseObserver,
            compression,
            serviceImpl::userList);
          break;
        case METHODID_USER_DELETE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserDeleteRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserDeleteResponse>) responseObserver,
            compression,
            serviceImpl::userDelete);
          break;
        case METHODID_USER_CHANGE_PASSWORD:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserChangePasswordRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserChangePasswordResponse>) responseObserver,
            compression,
            serviceImpl::userChangePassword);
          break;
        case METHODID_USER_GRANT_ROLE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserGrantRoleRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserGrantRoleResponse>) responseObserver,
            compression,
            serviceImpl::userGrantRole);
          break;
        case METHODID_USER_REVOKE_ROLE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthUserRevokeRoleRequest) request,
            (io.grpc.stub.StreamObserver<AuthUserRevokeRoleResponse>) responseObserver,
            compression,
            serviceImpl::userRevokeRole);
          break;
        case METHODID_ROLE_ADD:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthRoleAddRequest) request,
            (io.grpc.stub.StreamObserver<AuthRoleAddResponse>) responseObserver,
            compression,
            serviceImpl::roleAdd);
          break;
        case METHODID_ROLE_GET:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthRoleGetRequest) request,
            (io.grpc.stub.StreamObserver<AuthRoleGetResponse>) responseObserver,
            compression,
            serviceImpl::roleGet);
          break;
        case METHODID_ROLE_LIST:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthRoleListRequest) request,
            (io.grpc.stub.StreamObserver<AuthRoleListResponse>) responseObserver,
            compression,
            serviceImpl::roleList);
          break;
        case METHODID_ROLE_DELETE:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthRoleDeleteRequest) request,
            (io.grpc.stub.StreamObserver<AuthRoleDeleteResponse>) responseObserver,
            compression,
            serviceImpl::roleDelete);
          break;
        case METHODID_ROLE_GRANT_PERMISSION:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthRoleGrantPermissionRequest) request,
            (io.grpc.stub.StreamObserver<AuthRoleGrantPermissionResponse>) responseObserver,
            compression,
            serviceImpl::roleGrantPermission);
          break;
        case METHODID_ROLE_REVOKE_PERMISSION:
          io.vertx.grpc.stub.ServerCalls.oneToOne(
            (AuthRoleRevokePermissionRequest) request,
            (io.grpc.stub.StreamObserver<AuthRoleRevokePermissionResponse>) responseObserver,
            compression,
            serviceImpl::roleRevokePermission);
          break;
        default:
          // Reached only when methodId has no case, which bindService never produces because it
          // uses only the sixteen constants handled above.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the three streaming interfaces; with no case labels every
     * call throws AssertionError, and bindService registers no streaming handler that could reach
     * it.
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
