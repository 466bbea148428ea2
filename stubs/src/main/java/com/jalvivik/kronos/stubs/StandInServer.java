// A stand-in for the key-value store's server, which is not part of this project: serves the
// in-memory Auth and Cluster services on localhost.
package com.jalvivik.kronos.stubs;

import io.vertx.core.Vertx;
import io.vertx.grpc.VertxServer;
import io.vertx.grpc.VertxServerBuilder;
import java.util.concurrent.CompletableFuture;

/** Starts the stand-in on 127.0.0.1 at the port given as first argument, -Dport, or 23790. */
public final class StandInServer {

  public static final int DEFAULT_PORT = 23790;

  private StandInServer() {}

  public static void main(String[] args) throws Exception {
    int port = Integer.parseInt(
        args.length > 0 ? args[0] : System.getProperty("port", String.valueOf(DEFAULT_PORT)));
    // Only Auth and Cluster are served; etcd also serves KV, Watch, Lease and others.
    VertxServer server = VertxServerBuilder.forAddress(Vertx.vertx(), "127.0.0.1", port)
        .addService(new AuthStandIn().bindService())
        .addService(new ClusterStandIn().bindService())
        .build();
    // start() returns before the port is bound; the handler runs once it is.
    CompletableFuture<Void> started = new CompletableFuture<>();
    server.start(ar -> {
      if (ar.succeeded()) {
        started.complete(null);
      } else {
        started.completeExceptionally(ar.cause());
      }
    });
    started.get();
    System.out.println("Stand-in listening on 127.0.0.1:" + server.getPort());
    // The server runs on Vert.x threads; keep main from returning, as exec:java would end then.
    Thread.currentThread().join();
  }
}
