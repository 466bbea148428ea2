/*
 * Starts a local Vert.x gRPC server once for the class, with test Auth and Cluster services bound
 * through the generated Vert.x bindings. Tests call it through the generated Vert.x client stubs
 * over one plaintext channel. Each test awaits the stub's Future with a ten-second limit and
 * checks replies, failure statuses, unimplemented calls, response compression and the Vert.x
 * context callbacks run on. The server, the channel and ClusterServer's member list live for the
 * whole class. An interceptor on the channel stores each response's grpc-encoding header in a
 * field that the gzip test reads right after its call.
 */
package io.etcd.jetcd.api;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.vertx.core.AbstractVerticle;
import io.vertx.core.Context;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.grpc.VertxChannelBuilder;
import io.vertx.grpc.VertxServer;
import io.vertx.grpc.VertxServerBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Calls the committed Vert.x client stubs against services bound with the committed bindService()
 * on a localhost server: Auth as it is, Cluster with gzip responses.
 */
class VertxStubsTest {

  /**
   * The ASCII marshaller yields the header value as a plain string such as "gzip".
   */
  private static final Metadata.Key<String> ENCODING =
      Metadata.Key.of("grpc-encoding", Metadata.ASCII_STRING_MARSHALLER);

  private static Vertx vertx;
  private static VertxServer server;
  private static ManagedChannel channel;
  /** The grpc-encoding header of the last response. */
  private static volatile String lastEncoding;

  /** Serves some Auth calls, computing each reply from the request; the others stay as inherited. */
  static final class AuthServer extends VertxAuthGrpc.AuthVertxImplBase {
    @Override
    public Future<AuthenticateResponse> authenticate(AuthenticateRequest request) {
      // The token is the user name, a dot and the password length, so user "alice" with password
      // "secret" gives "alice.6".
      return Future.succeededFuture(AuthenticateResponse.newBuilder()
          .setToken(request.getUser() + "." + request.getPassword().length()).build());
    }

    @Override
    public Future<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
      // Only "alice" exists. Any other name fails the Future with NOT_FOUND, and the client sees
      // this status and description unchanged.
      if (!request.getUser().equals("alice")) {
        return Future.failedFuture(Status.NOT_FOUND
            .withDescription("no user " + request.getUser()).asRuntimeException());
      }
      return Future.succeededFuture(
          AuthUserGetResponse.newBuilder().addRoles("reader").addRoles("writer").build());
    }

    @Override
    public Future<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
      // Grants the key range from role + "/" up to role + "0". For role "ops" that is "ops/" to
      // "ops0", and since '0' is the character right after '/', every key starting with "ops/"
      // falls inside.
      return Future.succeededFuture(AuthRoleGetResponse.newBuilder()
          .addPermissions(Permission.newBuilder().setKey(request.getRole() + "/")
              .setRangeEnd(request.getRole() + "0").setAccess(Permission.Access.READ_WRITE))
          .build());
    }
  }

  /** Keeps the members it is given; MemberRemove stays as inherited. */
  static final class ClusterServer extends VertxClusterGrpc.ClusterVertxImplBase {
    /**
     * Position i holds the member with id i + 1, because ids come from the list size and run 1, 2,
     * 3 as members are added. The methods are synchronized so concurrent calls see one consistent
     * list.
     */
    private final List<Member> members = new ArrayList<>();

    @Override
    public synchronized Future<MemberAddResponse> memberAdd(MemberAddRequest request) {
      Member member = Member.newBuilder().setId(members.size() + 1L).setName(request.getName())
          .addAllPeerUrls(request.getPeerUrlsList())
          .addAllClientUrls(request.getClientUrlsList()).build();
      members.add(member);
      return Future.succeededFuture(MemberAddResponse.newBuilder().setMember(member).build());
    }

    @Override
    public synchronized Future<MemberUpdateResponse> memberUpdate(MemberUpdateRequest request) {
      // Turns an id back into its list position, e.g. id 1 into index 0.
      int index = (int) request.getId() - 1;
      // Both URL lists are replaced, not merged. An update naming only a peer URL leaves the
      // member with no client URLs, as the first test checks.
      Member member = members.get(index).toBuilder()
          .clearPeerUrls().addAllPeerUrls(request.getPeerUrlsList())
          .clearClientUrls().addAllClientUrls(request.getClientUrlsList()).build();
      members.set(index, member);
      return Future.succeededFuture(MemberUpdateResponse.newBuilder().setMember(member).build());
    }

    @Override
    public synchronized Future<MemberListResponse> memberList(MemberListRequest request) {
      return Future.succeededFuture(MemberListResponse.newBuilder().addAllMembers(members).build());
    }
  }

  @BeforeAll
  static void start() throws Exception {
    vertx = Vertx.vertx();
    // Port 0 lets the system choose a free port, read back with getPort() once the server has
    // started. Only the Cluster service is bound with gzip, so Auth replies give the gzip test its
    // contrast.
    server = VertxServerBuilder.forAddress(vertx, "127.0.0.1", 0)
        .addService(new AuthServer().bindService())
        .addService(new ClusterServer().withCompression("gzip").bindService())
        .build();
    CompletableFuture<Void> started = new CompletableFuture<>();
    // start() reports through a callback; the future turns that into a blocking wait of up to ten
    // seconds. As a result, the channel is built only once the server is listening and its port is
    // known.
    server.start(ar -> {
      if (ar.succeeded()) {
        started.complete(null);
      } else {
        started.completeExceptionally(ar.cause());
      }
    });
    started.get(10, SECONDS);
    channel = VertxChannelBuilder.forAddress(vertx, "127.0.0.1", server.getPort())
        .usePlaintext().intercept(new EncodingRecorder()).build();
  }

  @AfterAll
  static void stop() throws Exception {
    // The channel is closed first, then the server, then the Vert.x instance both run on, waiting
    // up to ten seconds for it.
    channel.shutdownNow();
    server.shutdown();
    vertx.close().toCompletionStage().toCompletableFuture().get(10, SECONDS);
  }

  @Test
  void futuresCompleteWithTheRepliesTheServerComputed() throws Exception {
    VertxAuthGrpc.AuthVertxStub auth = VertxAuthGrpc.newVertxStub(channel);
    assertEquals("alice.6", await(auth.authenticate(AuthenticateRequest.newBuilder()
        .setUser("alice").setPassword("secret").build())).getToken());
    assertEquals(List.of("reader", "writer"), await(auth.userGet(
        AuthUserGetRequest.newBuilder().setUser("alice").build())).getRolesList());
    assertEquals(List.of(Permission.newBuilder().setKey("ops/").setRangeEnd("ops0")
            .setAccess(Permission.Access.READ_WRITE).build()),
        await(auth.roleGet(AuthRoleGetRequest.newBuilder().setRole("ops").build()))
            .getPermissionsList());

    VertxClusterGrpc.ClusterVertxStub cluster = VertxClusterGrpc.newVertxStub(channel);
    // The first member added gets id 1. Only this test adds members, so the list later holds
    // exactly the updated one.
    Member added = await(cluster.memberAdd(MemberAddRequest.newBuilder().setName("n1")
        .addPeerUrls("http://127.0.0.1:2380").addClientUrls("http://127.0.0.1:2379").build()))
        .getMember();
    assertEquals("n1", added.getName());
    Member updated = await(cluster.memberUpdate(MemberUpdateRequest.newBuilder()
        .setId(added.getId()).addPeerUrls("http://127.0.0.1:2480").build())).getMember();
    assertEquals(List.of("http://127.0.0.1:2480"), updated.getPeerUrlsList());
    assertEquals(List.of(), updated.getClientUrlsList());
    // The update replaced the member in place, so the list holds one member, not the old and new
    // versions.
    assertEquals(List.of(updated),
        await(cluster.memberList(MemberListRequest.getDefaultInstance())).getMembersList());
  }

  @Test
  void aFailedServerFutureFailsTheClientFutureWithItsStatus() {
    // userGet for anyone but "alice" fails, and await() rethrows the StatusRuntimeException
    // carried as the future's cause.
    StatusRuntimeException e = assertThrows(StatusRuntimeException.class, () -> await(
        VertxAuthGrpc.newVertxStub(channel)
            .userGet(AuthUserGetRequest.newBuilder().setUser("bob").build())));
    assertEquals(Status.Code.NOT_FOUND, e.getStatus().getCode());
    assertEquals("no user bob", e.getStatus().getDescription());
  }

  @Test
  void callsTheServerDoesNotOverrideAnswerUnimplemented() {
    // authEnable and memberRemove are not overridden, so the inherited base methods answer
    // UNIMPLEMENTED.
    StatusRuntimeException auth = assertThrows(StatusRuntimeException.class, () -> await(
        VertxAuthGrpc.newVertxStub(channel).authEnable(AuthEnableRequest.getDefaultInstance())));
    assertEquals(Status.Code.UNIMPLEMENTED, auth.getStatus().getCode());
    StatusRuntimeException cluster = assertThrows(StatusRuntimeException.class, () -> await(
        VertxClusterGrpc.newVertxStub(channel)
            .memberRemove(MemberRemoveRequest.newBuilder().setId(1).build())));
    assertEquals(Status.Code.UNIMPLEMENTED, cluster.getStatus().getCode());
  }

  @Test
  void aServiceBoundWithGzipAnswersCompressed() throws Exception {
    // The header is checked right after each awaited call, so lastEncoding belongs to that call.
    // assertNotEquals also passes when the Auth reply has no encoding header and the field is
    // null.
    await(VertxClusterGrpc.newVertxStub(channel).memberList(MemberListRequest.getDefaultInstance()));
    assertEquals("gzip", lastEncoding);
    await(VertxAuthGrpc.newVertxStub(channel).roleGet(AuthRoleGetRequest.getDefaultInstance()));
    assertNotEquals("gzip", lastEncoding);
  }

  @Test
  void aStubBuiltOnAVertxContextCompletesItsFuturesOnThatContext() throws Exception {
    // A verticle runs on a context of its own, not the one the channel was built on.
    CompletableFuture<Context> builtOn = new CompletableFuture<>();
    CompletableFuture<Context> completedOn = new CompletableFuture<>();
    // Both the stub and the completion callback live inside the verticle. assertSame passes only
    // if the callback runs on the context that start() ran on.
    vertx.deployVerticle(new AbstractVerticle() {
      @Override
      public void start() {
        builtOn.complete(context);
        VertxAuthGrpc.newVertxStub(channel).roleGet(AuthRoleGetRequest.getDefaultInstance())
            .onComplete(ar -> completedOn.complete(Vertx.currentContext()));
      }
    });
    assertSame(builtOn.get(10, SECONDS), completedOn.get(10, SECONDS));
  }

  /** Waits for the Future, rethrowing the gRPC status it failed with. */
  private static <T> T await(Future<T> future) throws Exception {
    try {
      // ExecutionException wraps the real failure; a call still pending after ten seconds ends
      // with a TimeoutException instead.
      return future.toCompletionStage().toCompletableFuture().get(10, SECONDS);
    } catch (ExecutionException e) {
      // Unwrapping lets callers and assertThrows see the StatusRuntimeException itself.
      throw (Exception) e.getCause();
    }
  }

  /** Records the grpc-encoding header of each response. */
  static final class EncodingRecorder implements ClientInterceptor {
    @Override
    public <Q, R> ClientCall<Q, R> interceptCall(
        MethodDescriptor<Q, R> method, CallOptions options, Channel next) {
      return new ForwardingClientCall.SimpleForwardingClientCall<>(next.newCall(method, options)) {
        @Override
        public void start(Listener<R> listener, Metadata headers) {
          // Wraps the caller's listener so response headers can be read before they are handed on.
          super.start(new ForwardingClientCallListener.SimpleForwardingClientCallListener<>(listener) {
            @Override
            public void onHeaders(Metadata responseHeaders) {
              // Metadata.get returns null for an absent header, so a reply without compression
              // clears the previous value.
              lastEncoding = responseHeaders.get(ENCODING);
              // Handing the headers on keeps the call going; without it the real listener would
              // never see them.
              super.onHeaders(responseHeaders);
            }
          }, headers);
        }
      };
    }
  }
}
