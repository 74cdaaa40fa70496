/*
 * Two threads post 200000 notices each to their own dispatcher. Each listener counts any notice
 * whose id or first argument is not its thread's, and every failure adds to one shared counter.
 */
package app.notice;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class NoticeDispatcherTest {
	/** The network thread posts its call stats while the render thread posts its own notices; both take notices from one pool. */
	@Test
	public void noticesPostedOnTwoThreadsAtOnceEachReachTheirListenersWithTheirOwnIdAndArgs() throws Exception {
		// Atomic, since both threads and their listeners update it.
		final AtomicInteger wrong = new AtomicInteger();
		Thread[] threads = new Thread[2];
		for (int t = 0; t < threads.length; t++) {
			final String id = "thread" + t;
			final NoticeDispatcher dispatcher = new NoticeDispatcher();
			dispatcher.registerScreen(new NoticeListener() {
				@Override public void setConfig(Notice notice) {
					if (!notice.matchesId(id) || !id.equals(notice.arg(0))) wrong.incrementAndGet();
				}
			});
			threads[t] = new Thread(() -> {
				try {
					for (int i = 0; i < 200000; i++) dispatcher.post(id, id);
				} catch (Throwable e) {  // a notice handed out twice trips the pool's own checks
					wrong.incrementAndGet();
				}
			});
		}
		for (Thread thread : threads) thread.start();
		for (Thread thread : threads) thread.join();
		// Any mix-up or exception on either thread fails the test.
		assertEquals(0, wrong.get());
	}
}
