/*
 * Runs a fixed sequence of Auth calls and then Cluster calls through the Vert.x client stubs,
 * against the host and port given as system properties, printing each reply or failure status.
 * call() blocks on each reply and turns a failure into an IllegalStateException; fails() does the
 * reverse for calls expected to be refused. Either exception stops the run, and main reports it
 * before cleaning up. Later steps reuse results of earlier ones, such as the member id returned by
 * MemberAdd, so the calls have to run in this order.
 */
package com.jalvivik.kronos.examples.client;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import io.etcd.jetcd.api.*;
import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.grpc.VertxChannelBuilder;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;

/**
 * Goes through the Auth and Cluster calls of the key-value store with the Vert.x stubs, against
 * the stand-in from stubs/ at -Dhost (default localhost) and -Dport (default 23790), and prints
 * each reply, or the status of a call that fails.
 */
public final class KvClientExample {

  private KvClientExample() {}

  public static void main(String[] args) throws Exception {
    String host = System.getProperty("host", "localhost");
    // Integer.getInteger falls back to 23790 when the property is missing or not a number.
    int port = Integer.getInteger("port", 23790);
    Vertx vertx = Vertx.vertx();
    ManagedChannel channel = VertxChannelBuilder.forAddress(vertx, host, port).usePlaintext().build();
    // Stays false if any step throws, so the exit status can be decided after cleanup.
    boolean done = false;
    try {
      auth(VertxAuthGrpc.newVertxStub(channel));
      cluster(VertxClusterGrpc.newVertxStub(channel));
      done = true;
    } catch (RuntimeException e) {
      System.out.println("stopped: " + e.getMessage());
    } finally {
      // Runs on success and failure alike: the channel gets up to five seconds to finish, then the
      // Vert.x instance is closed.
      channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
      vertx.close().toCompletionStage().toCompletableFuture().get();
    }
    if (!done) {
      // Exit status 1 marks a stopped run; a complete run simply returns.
      System.exit(1);
    }
  }

  private static void auth(VertxAuthGrpc.AuthVertxStub auth) {
    call("RoleAdd editor", auth.roleAdd(AuthRoleAddRequest.newBuilder().setRole("editor").build()));
    // Covers keys from "config/" up to "config0"; since '0' follows '/', that is every key
    // starting with "config/".
    Permission configKeys = Permission.newBuilder()
        .setKey("config/").setRangeEnd("config0").setAccess(Permission.Access.READ_WRITE).build();
    call("RoleGrantPermission editor", auth.roleGrantPermission(
        AuthRoleGrantPermissionRequest.newBuilder().setRole("editor").setPermission(configKeys).build()));
    call("UserAdd alice", auth.userAdd(
        AuthUserAddRequest.newBuilder().setUser("alice").setPassword("first-secret").build()));
    call("UserGrantRole alice editor", auth.userGrantRole(
        AuthUserGrantRoleRequest.newBuilder().setUser("alice").setRole("editor").build()));
    call("UserGet alice", auth.userGet(AuthUserGetRequest.newBuilder().setUser("alice").build()));
    call("UserList", auth.userList(AuthUserListRequest.getDefaultInstance()));
    call("RoleGet editor", auth.roleGet(AuthRoleGetRequest.newBuilder().setRole("editor").build()));
    call("RoleList", auth.roleList(AuthRoleListRequest.getDefaultInstance()));

    call("AuthEnable", auth.authEnable(AuthEnableRequest.getDefaultInstance()));
    call("Authenticate alice", auth.authenticate(
        AuthenticateRequest.newBuilder().setUser("alice").setPassword("first-secret").build()));
    call("UserChangePassword alice", auth.userChangePassword(
        AuthUserChangePasswordRequest.newBuilder().setUser("alice").setPassword("second-secret").build()));
    // After the password change this authenticate must be refused; if it succeeds, fails() throws
    // and the run stops.
    fails("Authenticate alice, old password", auth.authenticate(
        AuthenticateRequest.newBuilder().setUser("alice").setPassword("first-secret").build()));
    call("Authenticate alice, new password", auth.authenticate(
        AuthenticateRequest.newBuilder().setUser("alice").setPassword("second-secret").build()));
    call("AuthDisable", auth.authDisable(AuthDisableRequest.getDefaultInstance()));

    // From here the earlier setup is taken apart step by step, ending with user and role deleted.
    call("UserRevokeRole alice editor", auth.userRevokeRole(
        AuthUserRevokeRoleRequest.newBuilder().setUser("alice").setRole("editor").build()));
    call("RoleRevokePermission editor", auth.roleRevokePermission(AuthRoleRevokePermissionRequest
        .newBuilder().setRole("editor").setKey("config/").setRangeEnd("config0").build()));
    call("UserDelete alice", auth.userDelete(AuthUserDeleteRequest.newBuilder().setUser("alice").build()));
    call("RoleDelete editor", auth.roleDelete(AuthRoleDeleteRequest.newBuilder().setRole("editor").build()));
  }

  private static void cluster(VertxClusterGrpc.ClusterVertxStub cluster) {
    Member member = call("MemberAdd node-a", cluster.memberAdd(MemberAddRequest.newBuilder()
        .setName("node-a").addPeerUrls("http://127.0.0.1:7001").addClientUrls("http://127.0.0.1:7002")
        .build())).getMember();
    call("MemberList", cluster.memberList(MemberListRequest.getDefaultInstance()));
    // The same request object is sent again after MemberRemove, where it is expected to fail
    // because its id no longer names a member.
    MemberUpdateRequest update = MemberUpdateRequest.newBuilder().setId(member.getId())
        .addPeerUrls("http://127.0.0.1:7101").addClientUrls("http://127.0.0.1:7102").build();
    call("MemberUpdate " + member.getId(), cluster.memberUpdate(update));
    call("MemberRemove " + member.getId(),
        cluster.memberRemove(MemberRemoveRequest.newBuilder().setId(member.getId()).build()));
    fails("MemberUpdate " + member.getId() + ", removed", cluster.memberUpdate(update));
  }

  /** Waits for the reply and prints it; a failed call prints its status and stops the example. */
  private static <T extends Message> T call(String name, Future<T> reply) {
    try {
      // join() blocks until the reply arrives and wraps a failure in CompletionException, whose
      // cause carries the gRPC status.
      T message = reply.toCompletionStage().toCompletableFuture().join();
      String text = TextFormat.printer().shortDebugString(message);
      // A reply whose fields are all at their defaults prints as an empty string, so "ok" is shown
      // instead.
      System.out.println(name + " -> " + (text.isEmpty() ? "ok" : text));
      return message;
    } catch (CompletionException e) {
      System.out.println(name + " failed: " + describe(e.getCause()));
      // The status is printed here because main prints only the exception message, which lacks it.
      throw new IllegalStateException(name + " failed", e.getCause());
    }
  }

  /** Waits for a call that is meant to fail and prints the status it failed with. */
  private static void fails(String name, Future<?> reply) {
    try {
      reply.toCompletionStage().toCompletableFuture().join();
    } catch (CompletionException e) {
      System.out.println(name + " failed: " + describe(e.getCause()));
      return;
    }
    // Reached only when the call succeeded, which counts as a failed step.
    throw new IllegalStateException(name + " succeeded, but should have failed");
  }

  private static String describe(Throwable failure) {
    // Finds the status in the throwable or its causes, or UNKNOWN when none carries one. The
    // result is the code alone, or the code followed by the description in parentheses.
    Status status = Status.fromThrowable(failure);
    return status.getCode() + (status.getDescription() == null ? "" : " (" + status.getDescription() + ")");
  }
}
