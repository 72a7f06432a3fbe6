/*
 * Hands dependency injection a SocketManager built by SocketModule.provideSocketManager from a
 * Socket and a Gson. get() pulls both from their providers and sends them through the static
 * provideSocketManager, which refuses a null manager; the Socket provider is typically the socket
 * factory in this package.
 */
package sd.lemon.food.restaurant.application.di.socket;

import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocketModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final SocketModule module;

  private final Provider<Socket> socketProvider;

  private final Provider<Gson> gsonProvider;

  public SocketModule_ProvideSocketManagerFactory(
      SocketModule module, Provider<Socket> socketProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.socketProvider = socketProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SocketModule_ProvideSocketManagerFactory create(
      SocketModule module, Provider<Socket> socketProvider, Provider<Gson> gsonProvider) {
    return new SocketModule_ProvideSocketManagerFactory(module, socketProvider, gsonProvider);
  }

  public static SocketManager provideSocketManager(SocketModule instance, Socket socket, Gson gson) {
    SocketManager manager = instance.provideSocketManager(socket, gson);
    // A module that returns null makes this throw instead of injecting a missing manager.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public SocketManager get() {
    // A fresh get() on each provider per call; no instance is kept here.
    return provideSocketManager(module, socketProvider.get(), gsonProvider.get());
  }
}
