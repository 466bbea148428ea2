// A stand-in for the key-value store's server, which is not part of this project: its Auth
// service, kept in memory.
package com.jalvivik.kronos.stubs;

import io.etcd.jetcd.api.*;
import io.grpc.Status;
import io.vertx.core.Future;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Users with passwords and roles, roles with permissions, and authentication that can be switched
 * on and off; Authenticate answers only while it is on.
 */
public class AuthStandIn extends VertxAuthGrpc.AuthVertxImplBase {

  private record User(String password, Set<String> roles) {}

  /**
   * Only authenticate reads this flag, and every management call runs the same whether it is on or
   * off. etcd with authentication on accepts user and role management only from a token of a user
   * with the root role.
   */
  private boolean enabled;
  private final Map<String, User> users = new TreeMap<>();
  private final Map<String, List<Permission>> roles = new TreeMap<>();

  @Override
  public synchronized Future<AuthEnableResponse> authEnable(AuthEnableRequest request) {
    // Turns authentication on unconditionally. etcd refuses AuthEnable until a user named root
    // exists and holds the root role.
    enabled = true;
    return Future.succeededFuture(AuthEnableResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthDisableResponse> authDisable(AuthDisableRequest request) {
    enabled = false;
    return Future.succeededFuture(AuthDisableResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthenticateResponse> authenticate(AuthenticateRequest request) {
    if (!enabled) {
      return fail(Status.FAILED_PRECONDITION, "authentication is not enabled");
    }
    User user = users.get(request.getUser());
    if (user == null || !user.password().equals(request.getPassword())) {
      return fail(Status.UNAUTHENTICATED, "wrong user name or password");
    }
    return Future.succeededFuture(AuthenticateResponse.newBuilder()
        .setToken(request.getUser() + "." + UUID.randomUUID()).build());
  }

  @Override
  public synchronized Future<AuthUserAddResponse> userAdd(AuthUserAddRequest request) {
    if (request.getUser().isEmpty()) {
      return fail(Status.INVALID_ARGUMENT, "no user name");
    }
    if (users.containsKey(request.getUser())) {
      return fail(Status.ALREADY_EXISTS, "user " + request.getUser() + " exists already");
    }
    users.put(request.getUser(), new User(request.getPassword(), new TreeSet<>()));
    return Future.succeededFuture(AuthUserAddResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthUserGetResponse> userGet(AuthUserGetRequest request) {
    User user = users.get(request.getUser());
    if (user == null) {
      return noUser(request.getUser());
    }
    return Future.succeededFuture(AuthUserGetResponse.newBuilder().addAllRoles(user.roles()).build());
  }

  @Override
  public synchronized Future<AuthUserListResponse> userList(AuthUserListRequest request) {
    return Future.succeededFuture(AuthUserListResponse.newBuilder().addAllUsers(users.keySet()).build());
  }

  @Override
  public synchronized Future<AuthUserDeleteResponse> userDelete(AuthUserDeleteRequest request) {
    // Deletes any user, root included. etcd refuses to delete root while authentication is on.
    if (users.remove(request.getUser()) == null) {
      return noUser(request.getUser());
    }
    return Future.succeededFuture(AuthUserDeleteResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthUserChangePasswordResponse> userChangePassword(
      AuthUserChangePasswordRequest request) {
    User user = users.get(request.getUser());
    if (user == null) {
      return noUser(request.getUser());
    }
    users.put(request.getUser(), new User(request.getPassword(), user.roles()));
    return Future.succeededFuture(AuthUserChangePasswordResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthUserGrantRoleResponse> userGrantRole(AuthUserGrantRoleRequest request) {
    User user = users.get(request.getUser());
    if (user == null) {
      return noUser(request.getUser());
    }
    if (!roles.containsKey(request.getRole())) {
      return noRole(request.getRole());
    }
    user.roles().add(request.getRole());
    return Future.succeededFuture(AuthUserGrantRoleResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthUserRevokeRoleResponse> userRevokeRole(AuthUserRevokeRoleRequest request) {
    User user = users.get(request.getUser());
    if (user == null) {
      return noUser(request.getUser());
    }
    if (!user.roles().remove(request.getRole())) {
      return fail(Status.NOT_FOUND, "user " + request.getUser() + " has no role " + request.getRole());
    }
    return Future.succeededFuture(AuthUserRevokeRoleResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthRoleAddResponse> roleAdd(AuthRoleAddRequest request) {
    if (request.getRole().isEmpty()) {
      return fail(Status.INVALID_ARGUMENT, "no role name");
    }
    if (roles.containsKey(request.getRole())) {
      return fail(Status.ALREADY_EXISTS, "role " + request.getRole() + " exists already");
    }
    roles.put(request.getRole(), new ArrayList<>());
    return Future.succeededFuture(AuthRoleAddResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthRoleGetResponse> roleGet(AuthRoleGetRequest request) {
    List<Permission> permissions = roles.get(request.getRole());
    if (permissions == null) {
      return noRole(request.getRole());
    }
    return Future.succeededFuture(
        AuthRoleGetResponse.newBuilder().addAllPermissions(permissions).build());
  }

  @Override
  public synchronized Future<AuthRoleListResponse> roleList(AuthRoleListRequest request) {
    return Future.succeededFuture(AuthRoleListResponse.newBuilder().addAllRoles(roles.keySet()).build());
  }

  @Override
  public synchronized Future<AuthRoleDeleteResponse> roleDelete(AuthRoleDeleteRequest request) {
    // Deletes any role, root included. etcd refuses to delete the root role while authentication
    // is on.
    if (roles.remove(request.getRole()) == null) {
      return noRole(request.getRole());
    }
    users.values().forEach(user -> user.roles().remove(request.getRole()));
    return Future.succeededFuture(AuthRoleDeleteResponse.getDefaultInstance());
  }

  /** A permission on the same key and range end as one the role holds replaces it. */
  @Override
  public synchronized Future<AuthRoleGrantPermissionResponse> roleGrantPermission(
      AuthRoleGrantPermissionRequest request) {
    List<Permission> permissions = roles.get(request.getRole());
    if (permissions == null) {
      return noRole(request.getRole());
    }
    Permission permission = request.getPermission();
    if (permission.getKey().isEmpty()) {
      return fail(Status.INVALID_ARGUMENT, "no key");
    }
    permissions.removeIf(held -> held.getKey().equals(permission.getKey())
        && held.getRangeEnd().equals(permission.getRangeEnd()));
    permissions.add(permission);
    return Future.succeededFuture(AuthRoleGrantPermissionResponse.getDefaultInstance());
  }

  @Override
  public synchronized Future<AuthRoleRevokePermissionResponse> roleRevokePermission(
      AuthRoleRevokePermissionRequest request) {
    List<Permission> permissions = roles.get(request.getRole());
    if (permissions == null) {
      return noRole(request.getRole());
    }
    if (!permissions.removeIf(held -> held.getKey().equals(request.getKey())
        && held.getRangeEnd().equals(request.getRangeEnd()))) {
      return fail(Status.NOT_FOUND, "role " + request.getRole() + " has no permission on "
          + request.getKey());
    }
    return Future.succeededFuture(AuthRoleRevokePermissionResponse.getDefaultInstance());
  }

  private static <T> Future<T> noUser(String user) {
    return fail(Status.NOT_FOUND, "no user " + user);
  }

  private static <T> Future<T> noRole(String role) {
    return fail(Status.NOT_FOUND, "no role " + role);
  }

  static <T> Future<T> fail(Status status, String description) {
    return Future.failedFuture(status.withDescription(description).asRuntimeException());
  }
}
