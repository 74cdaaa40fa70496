/*
 * Turns an online flag into the AppSupport expired flag. When the flag is true it posts an ApiCall
 * that sends a GET to the clientEndPoint setting plus "health", and it sets expired unless the
 * reported status is exactly "UP". When the flag is false or null, it sets expired at once without
 * a request.
 */
package com.telrilin.projectx.network;

import app.platform.io.AppSupport;
import app.core2.GameApp;
import app.util.Callbacks;
import app.util.Callbacks.Consumer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.k;
import com.badlogic.gdx.utils.u;

public final class ServerCheckCallback implements Callbacks.Consumer {
	final NetworkApi api;
	
	public ServerCheckCallback(NetworkApi networkApi){
		this.api=networkApi;
	}
	@Override
	public final void accept(Object o1) {
		Boolean online =(Boolean) o1;
        // Null and false both fall to the else branch, skip the request and mark expired.
        if (online != null && online) {
            final Consumer statusCallback = new Consumer() {

                @Override
                public final void accept(Object serverStatus) {
                	String s = (String) serverStatus;
                	// Example: "UP" gives expired false, while "DOWN", "failed" or a null status
                	// all give true, because the comparison is made on the literal.
                	GameApp.getService(AppSupport.class).expired = !"UP".equals(s);
                }
            };
            GameApp.postRunnable(api.new ApiCall(statusCallback, "checkProjectXServerStatus") {
                @Override
                public final void execute() {
                    k.HttpRequest request = new k.HttpRequest("GET");
                    request.url = GameApp.getSetting("clientEndPoint") + "health";
                    // A timeout after 5000 ms, like any transport error, reaches failed() and
                    // marks expired.
                    request.timeOut = 5000;
                    // sendHttpRequest returns before the response arrives, so ApiCall.run reports
                    // success and timing for the send alone, and errors in the listener do not
                    // pass through its catch or deliverResult.
                    Gdx.net.sendHttpRequest(request, new k.HttpResponseListener() {
                        @Override
                        public final void handleHttpResponse(k.HttpResponse httpResponse) {
                            String resultAsString = httpResponse.getResultAsString();
                            // A null body is treated the same as a failed request.
                            if (resultAsString == null) {
                                statusCallback.accept("failed");
                            } else {
                                u jsonReader = new u();
                                String status = jsonReader.a(resultAsString).c("status");
                                statusCallback.accept(status);
                            }
                        }

                        @Override
                        public final void failed(Throwable t) {
                            statusCallback.accept("failed");
                            new StringBuilder("NetworkApi: projectX server is unavailable: ").append(t.getMessage());
                        }
                    });
                }
            });
        } else {
        	GameApp.getService(AppSupport.class).expired = true;
        }
    }

}
