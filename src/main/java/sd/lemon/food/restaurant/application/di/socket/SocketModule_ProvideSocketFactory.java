package sd.lemon.food.restaurant.application.di.socket;

import com.github.nkzawa.socketio.client.Socket;

import e.b.b;

import f.a.a;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.Session;

/**
 * Builds a Socket through the module. Each get() reads the endpoint and session providers again
 * and calls the module again, and nothing is cached here.
 */
public final class SocketModule_ProvideSocketFactory implements a{
  private final SocketModule module;

  private final a<ApiEndpoint> apiEndpointProvider;

  private final a<Session> sessionProvider;

  public SocketModule_ProvideSocketFactory(
      SocketModule module,
      a<ApiEndpoint> apiEndpointProvider,
      a<Session> sessionProvider) {
    this.module = module;
    this.apiEndpointProvider = apiEndpointProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SocketModule_ProvideSocketFactory create(
      SocketModule module,
      a<ApiEndpoint> apiEndpointProvider,
      a<Session> sessionProvider) {
    return new SocketModule_ProvideSocketFactory(module, apiEndpointProvider, sessionProvider);
  }

  public static Socket provideSocket(
      SocketModule instance, ApiEndpoint apiEndpoint, Session session) {
    // The module method alone decides which socket comes back. This class only passes it the
    // dependencies it was given.
    Socket socket = instance.provideSocket(apiEndpoint, session);
    b.c(socket, "Cannot return null from a non-@Nullable @Provides method");
    return socket;
  }

  @Override
  public Socket get() {
    // The endpoint provider is read before the session provider, matching the argument order.
    return provideSocket(module, apiEndpointProvider.get(), sessionProvider.get());
  }
}
