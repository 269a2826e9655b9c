/*
 * Makes real Retrofit calls against the test server inherited from ServerTest: once through a view
 * model, and twice through the raw API service with the app's transformer. The local await
 * subscribes the way the app does. Whatever the success consumer or the ConsumerError delivers
 * goes into an AtomicReference, and the inherited condition-based await then runs until that
 * reference is non-null. A server refusal and a stopped server are both expected to reach
 * ConsumerError as a ResponseThrowable carrying a code.
 */
package com.calnelio.play.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnelio.play.ui.mine.setting.CancelAccountViewModel;
import com.calnelio.play.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
public class ServerCallTest extends ServerTest {
    /**
     * Wraps one key-value pair as the options map of a request body. For example,
     * blackUserId=nobody becomes the options of a BaseReqEntity.
     */
    private static BaseReqEntity<Map<String, String>> entity(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(map);
        return entity;
    }

    /** Subscribes as the app does (success consumer + ConsumerError) and runs the main looper until an answer arrives. */
    private static <T> Object await(Observable<T> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // An error also sets the result, so the wait below ends whether the call succeeds or
        // fails.
        request.subscribe(result::set, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                result.set(responseThrowable);
            }
        });
        // A lambda cannot be an Observable, so this call resolves to the inherited condition-based
        // await and not to this method.
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void cancellingTheAccountReachesTheServerAndComesBack() throws Exception {
        CancelAccountViewModel viewModel = new CancelAccountViewModel();

        viewModel.cancelAccount();
        // cancelAccount answers asynchronously, so the test waits until the live data holds a
        // value.
        await(() -> viewModel.getCancelAccountLiveData().getValue() != null);

        assertTrue(viewModel.getCancelAccountLiveData().getValue().isSuccess());
        // The server's record of the signed-in user is marked as cancelled, which shows that the
        // request reached it.
        assertEquals("1", server.me().get("cancelled").getAsString());
    }

    @Test
    public void serverRefusalAndLostConnectionReachConsumerError() throws Exception {
        Object refused = await(HttpRetrofit.getInstance().apiService.addUserBlackListCase(entity("blackUserId", "nobody"))
                .compose(HttpRetrofit.getInstance().toTransformer()));
        // For a refusal, the ResponseThrowable keeps the server's own code and message rather than
        // a generic one.
        assertEquals(1300, ((HttpExceptionHandle.ResponseThrowable) refused).code);
        assertEquals("用户不存在", ((HttpExceptionHandle.ResponseThrowable) refused).msg);

        // Once the server is stopped, the same call fails at the connection and maps to
        // NETWORK_ERROR instead of a server code.
        server.stop();
        Object lost = await(HttpRetrofit.getInstance().apiService.addUserBlackListCase(entity("blackUserId", "20002"))
                .compose(HttpRetrofit.getInstance().toTransformer()));
        assertEquals(HttpExceptionHandle.NETWORK_ERROR, ((HttpExceptionHandle.ResponseThrowable) lost).code);
    }
}
