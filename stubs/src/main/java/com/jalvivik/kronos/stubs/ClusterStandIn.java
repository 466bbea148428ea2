// A stand-in for the key-value store's server, which is not part of this project: its Cluster
// service, kept in memory.
package com.jalvivik.kronos.stubs;

import io.etcd.jetcd.api.*;
import io.grpc.Status;
import io.vertx.core.Future;
import java.util.Map;
import java.util.TreeMap;

/** Members with the ids it gives them, in the order they were added. */
public class ClusterStandIn extends VertxClusterGrpc.ClusterVertxImplBase {

  private final Map<Long, Member> members = new TreeMap<>();
  private long lastId;

  @Override
  public synchronized Future<MemberAddResponse> memberAdd(MemberAddRequest request) {
    if (request.getPeerUrlsCount() == 0) {
      return AuthStandIn.fail(Status.INVALID_ARGUMENT, "a member needs a peer URL");
    }
    for (Member member : members.values()) {
      for (String url : request.getPeerUrlsList()) {
        if (member.getPeerUrlsList().contains(url)) {
          return AuthStandIn.fail(Status.ALREADY_EXISTS,
              "peer URL " + url + " is member " + member.getId() + "'s");
        }
      }
    }
    // Ids here count up from 1 in the order members are added. etcd derives a member's id from a
    // hash of its peer URLs, the cluster name and the time, so its ids are not sequential.
    Member member = Member.newBuilder().setId(++lastId).setName(request.getName())
        .addAllPeerUrls(request.getPeerUrlsList()).addAllClientUrls(request.getClientUrlsList())
        .build();
    members.put(member.getId(), member);
    return Future.succeededFuture(MemberAddResponse.newBuilder().setMember(member).build());
  }

  @Override
  public synchronized Future<MemberRemoveResponse> memberRemove(MemberRemoveRequest request) {
    if (members.remove(request.getId()) == null) {
      return noMember(request.getId());
    }
    return Future.succeededFuture(
        MemberRemoveResponse.newBuilder().addAllMembers(members.values()).build());
  }

  @Override
  public synchronized Future<MemberUpdateResponse> memberUpdate(MemberUpdateRequest request) {
    Member member = members.get(request.getId());
    if (member == null) {
      return noMember(request.getId());
    }
    member = member.toBuilder()
        .clearPeerUrls().addAllPeerUrls(request.getPeerUrlsList())
        .clearClientUrls().addAllClientUrls(request.getClientUrlsList()).build();
    members.put(member.getId(), member);
    return Future.succeededFuture(MemberUpdateResponse.newBuilder().setMember(member).build());
  }

  @Override
  public synchronized Future<MemberListResponse> memberList(MemberListRequest request) {
    return Future.succeededFuture(
        MemberListResponse.newBuilder().addAllMembers(members.values()).build());
  }

  private static <T> Future<T> noMember(long id) {
    return AuthStandIn.fail(Status.NOT_FOUND, "no member " + id);
  }
}
