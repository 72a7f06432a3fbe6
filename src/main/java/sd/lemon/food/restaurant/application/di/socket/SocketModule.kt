/*
 * Dagger module that builds the socket.io Socket and the SocketManager that wraps it. The socket
 * targets ApiEndpoint.socketHost, reconnects automatically and tries WebSocket before polling.
 * Each time the connection manager creates a transport, including on reconnect, the handler adds
 * identifying query parameters and the session's access token. The token is therefore read anew
 * for each transport.
 */
package sd.lemon.food.restaurant.application.di.socket

import com.github.nkzawa.engineio.client.Transport
import com.github.nkzawa.engineio.client.transports.Polling
import com.github.nkzawa.engineio.client.transports.WebSocket
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Manager
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import sd.lemon.food.restaurant.application.ApiEndpoint
import sd.lemon.food.restaurant.application.Session

@Module
@Singleton
class SocketModule() {

    /**
     * Unscoped, so each call builds a separate socket with its own connection manager.
     */
    @Provides
    fun provideSocket(apiEndpoint: ApiEndpoint, session: Session): Socket {
        val options: IO.Options = IO.Options()
        options.forceNew = true
        options.reconnection = true
        options.multiplex = true
        // Order matters: WebSocket is tried first, with polling as the alternative.
        options.transports = arrayOf(WebSocket.NAME, Polling.NAME)
        val socket: Socket = IO.socket(apiEndpoint.socketHost, options)
        // Runs for every transport the manager creates, so a reconnect carries the token current
        // at that moment.
        socket.io().on(Manager.EVENT_TRANSPORT) { args ->
            val transport = args[0] as Transport
            transport.query.put("x-lemon-client-id", "YOUR_CLIENT_ID")
            transport.query.put("x-lemon-client-secret", "YOUR_CLIENT_SECRET")
            transport.query.put("token", session.getAccessToken())
        }
        return socket
    }

    /**
     * Also unscoped; every SocketManager requested pulls a fresh Socket from provideSocket.
     */
    @Provides
    fun provideSocketManager(socket: Socket, gson: Gson): SocketManager {
        return SocketManager(socket, gson);
    }
}
