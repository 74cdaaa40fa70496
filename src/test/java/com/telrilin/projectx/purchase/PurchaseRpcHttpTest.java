/*
 * Runs the game's purchase client against a local HTTP server that decodes each call and answers
 * it. Before each test, a server on a free loopback port handles /purchases/. It reads the request
 * and records the content type and the decoded purchase arguments in seen. It then writes back a
 * success reply whose flag tells whether a signature was sent. client builds a PurchaseClient over
 * HttpProtocolRequest aimed at that port. seqIdShift lets a test make the reply's call number
 * differ from the request's.
 */
package com.telrilin.projectx.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.telrilin.projectx.server.HttpProtocolRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.apache.a.a.g;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A purchase check sent by the game's purchase client over HTTP, and the reply it reads back. */
public class PurchaseRpcHttpTest {
  private HttpServer server;
  /**
   * Replaced on every request, so it holds the data of the last call the server decoded.
   */
  private Seen seen;
  /**
   * 0 unless a test sets it; JUnit makes a new instance for each test, so it starts at 0 again.
   */
  private int seqIdShift;

  private static final class Seen {
    String contentType;
    PurchaseRpc.PurchaseFromGooglePlayArgs args;
  }

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the system pick a free port, which client reads back through getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/purchases/", exchange -> {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      InputStream in = exchange.getRequestBody();
      // The whole body is read byte by byte up to end of stream before any decoding.
      for (int b; (b = in.read()) >= 0;) body.write(b);
      ByteArrayOutputStream reply = new ByteArrayOutputStream();
      try {
        g request = new org.apache.a.a.b.a_2().a(org.apache.a.b.b.of(new ByteArrayInputStream(body.toByteArray()), null));
        // The call's header is read from the request before its arguments are.
        org.apache.a.a.f call = request.d();
        seen = new Seen();
        seen.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        seen.args = new PurchaseRpc.PurchaseFromGooglePlayArgs();
        seen.args.a(request);
        g out = new org.apache.a.a.b.a_2().a(org.apache.a.b.b.of(null, reply));
        // The reply's header is built from the call's own fields, with seqIdShift added to one of
        // them. At 0 the client's receive accepts it; at 1 it is refused.
        out.a(new org.apache.a.a.f(call.a, (byte) 2, call.c + seqIdShift));
        out.a();
        out.a(new org.apache.a.a.c("success", (byte) 2, (short) 0));
        // The reply's value is true exactly when the signature sent was not empty; "sig" gives
        // true.
        out.a(!seen.args.signature.isEmpty());
        out.c();
        out.b();
      } catch (org.apache.a.h e) {
        // Decoding errors are wrapped as IOException because that is the only checked exception an
        // HttpHandler may throw.
        throw new java.io.IOException(e);
      }
      // Headers go out with the exact reply length before the body is written, as HttpExchange
      // requires.
      exchange.sendResponseHeaders(200, reply.size());
      OutputStream os = exchange.getResponseBody();
      os.write(reply.toByteArray());
      os.close();
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private PurchaseRpc.PurchaseClient client() {
    HttpProtocolRequest request = new HttpProtocolRequest();
    request.setPath("http://127.0.0.1:" + server.getAddress().getPort() + "/purchases/");
    // Five-second connect and read limits make a stuck server fail the test instead of hanging it.
    request.setConnectTimeout(5000);
    request.setReadTimeout(5000);
    return new PurchaseRpc.PurchaseClient(new org.apache.a.a.b.a_2().a(request));
  }

  @Test
  public void googlePlayPurchaseIsSentAndItsAnswerRead() throws Exception {
    PurchaseRpc.PurchaseClient client = client();
    // purchaseFromGooglePlay only sends; recvPurchaseFromGooglePlay then reads the reply, true
    // here because a signature was given.
    client.purchaseFromGooglePlay("app-1", "cash_pack_1", "{\"orderId\":\"1\"}", "sig");
    assertTrue(client.recvPurchaseFromGooglePlay());
    assertEquals("application/x-thrift", seen.contentType);
    assertEquals("app-1", seen.args.appId);
    assertEquals("cash_pack_1", seen.args.itemId);
    assertEquals("{\"orderId\":\"1\"}", seen.args.signedData);
  }

  @Test
  public void replyToAnotherCallIsRefusedAsOutOfSequence() throws Exception {
    // The reply will carry a number one higher than the call's, so the client must reject it.
    seqIdShift = 1;
    PurchaseRpc.PurchaseClient client = client();
    client.purchaseFromGooglePlay("app-1", "cash_pack_1", "{}", "sig");
    try {
      client.recvPurchaseFromGooglePlay();
      fail("a reply with another sequence number was taken");
    } catch (org.apache.a.b_2 e) {
      // Only an exception with code 4 passes; a reply taken without error reaches fail instead.
      assertEquals(4, e.a());
    }
  }
}
