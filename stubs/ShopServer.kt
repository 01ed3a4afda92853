// Stand-in for the shop's server, which can't be had here: answers the app's one call,
// GET <base>/customers/<id>?locale=<lang>, with {"customer":...} for a customer it holds, 404 for any other id.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class ShopServer(customers: Map<Int, String>) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Volatile
    var requests = 0

    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/customers/") { exchange ->
            requests++
            val customer = customers[exchange.requestURI.path.substringAfterLast('/').toIntOrNull()]
            if (customer == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                val body = """{"customer":$customer}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
