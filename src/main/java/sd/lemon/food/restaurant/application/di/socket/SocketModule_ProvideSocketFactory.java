/*
 * Hands dependency injection a Socket built by SocketModule.provideSocket from an ApiEndpoint and
 * a Session. The constructor and create only store the module and the two providers; get() pulls
 * both dependencies and passes them through the static provideSocket, which rejects a null result
 * before returning it.
 */
package sd.lemon.food.restaurant.application.di.socket;

import com.github.nkzawa.socketio.client.Socket;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.Session;

public final class SocketModule_ProvideSocketFactory implements Factory<Socket> {
  private final SocketModule module;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<Session> sessionProvider;

  public SocketModule_ProvideSocketFactory(
      SocketModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.apiEndpointProvider = apiEndpointProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SocketModule_ProvideSocketFactory create(
      SocketModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Session> sessionProvider) {
    return new SocketModule_ProvideSocketFactory(module, apiEndpointProvider, sessionProvider);
  }

  public static Socket provideSocket(
      SocketModule instance, ApiEndpoint apiEndpoint, Session session) {
    Socket socket = instance.provideSocket(apiEndpoint, session);
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching an injection site.
    Preconditions.checkNotNull(socket, "Cannot return null from a non-@Nullable @Provides method");
    return socket;
  }

  @Override
  public Socket get() {
    // Both providers are asked again on every call, so whether the endpoint and session are shared
    // depends on how those providers are scoped.
    return provideSocket(module, apiEndpointProvider.get(), sessionProvider.get());
  }
}
