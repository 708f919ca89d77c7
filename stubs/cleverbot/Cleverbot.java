// Stand-in for the Cleverbot service: it answers a form's stimulus with a question made from it.
package cleverbot;

import fi.iki.elonen.NanoHTTPD;
import java.util.Map;

public class Cleverbot extends NanoHTTPD {
    public Cleverbot(int port) { super(port); }

    @Override
    public Response serve(String uri, Method method, Map<String, String> headers, Map<String, String> parms, Map<String, String> files) {
        String stimulus = parms.get("stimulus");
        return newFixedLengthResponse(stimulus == null ? "" : "Why do you say " + stimulus + "?");
    }

    public static void main(String[] args) throws Exception {
        new Cleverbot(Integer.parseInt(args[0])).start(SOCKET_READ_TIMEOUT, false);
    }
}
