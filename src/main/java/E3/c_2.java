/*
 * Blocks a caller until a load outcome arrives: m stores a resource and l stores a failure, each
 * setting its flag and waking waiters, while cancel marks the future cancelled. Both get methods
 * go through k, which waits on this object's monitor until isDone is true or a deadline passes. g
 * and h store and return the request so that cancel can call its c method. The empty overrides do
 * nothing.
 */
package E3;

import I3.m_2;

import android.graphics.drawable.Drawable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o3.r_2;

/**
 * A {@link Future} that is completed with a loaded resource or a load failure.
 */
public final class c_2 implements Future, F3.e_2 {

	// Request being waited on.
	public e_2 r;
	// Cancelled.
	public boolean s;
	// Resource received.
	public boolean t;
	// Load failed.
	public boolean u;
	// Received resource.
	public Object q;
	// Failure cause.
	public r_2 v;

	@Override
	public final void a() {
	}

	@Override
	public final synchronized void b(Drawable placeholder) {
	}

	@Override
	public final void c(e_2 callback) {
		callback.l(Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	@Override
	public final boolean cancel(boolean mayInterruptIfRunning) {
		e_2 request = null;
		synchronized (this) {
			// A future that is already cancelled, completed or failed can't be cancelled again, so
			// cancel reports false.
			if (!this.isDone()) {
				this.s = true;
				// Wakes any thread blocked in k so that it sees s and throws
				// CancellationException.
				this.notifyAll();
				if (mayInterruptIfRunning) {
					// The request is detached only when interruption is allowed; otherwise r stays
					// set and its c method is not called.
					request = this.r;
					this.r = null;
				}
			} else {
				return false;
			}
		}

		// c is called after the synchronized block is left, so this monitor isn't held while the
		// request is cancelled.
		if (request != null) {
			request.c();
		}

		return true;
	}

	@Override
	public final void d(e_2 callback) {
	}

	@Override
	public final void e(Drawable errorDrawable) {
	}

	@Override
	public final synchronized void g(e_2 request) {
		this.r = request;
	}

	@Override
	public final Object get() throws InterruptedException, ExecutionException {
		try {
			// A null timeout makes k wait with no deadline, so a TimeoutException is treated as
			// impossible and rethrown as an AssertionError.
			return this.k((Long) null);
		} catch (TimeoutException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public final synchronized b_2 h() {
		return this.r;
	}

	@Override
	public final void i(Drawable placeholder) {
	}

	@Override
	public final boolean isCancelled() {
		synchronized (this) {
			return this.s;
		}
	}

	@Override
	public final boolean isDone() {
		synchronized (this) {
			return this.s || this.t || this.u;
		}
	}

	@Override
	public final synchronized void j(Object resource) {
	}


	@Override
	public final Object get(long timeout, TimeUnit timeUnits) throws InterruptedException, ExecutionException, TimeoutException {
		// Converts the timeout to milliseconds; for example, get(2, SECONDS) waits up to 2000 ms.
		// A zero or negative result skips waiting.
		return this.k(timeUnits.toMillis(timeout));
	}

	public final synchronized Object k(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
		// A thread for which m_2.g() is false is rejected only while the outcome is still pending;
		// a finished future can be read without that check.
		if (!this.isDone() && !m_2.g()) {
			throw new IllegalArgumentException("You must call this method on a background thread");
		} else if (this.s) {
			throw new CancellationException();
		} else if (this.u) {
			throw new ExecutionException(this.v);
		} else if (this.t) {
			return this.q;
		} else {
			if (timeoutMs == null) {
				this.wait(0L);
			} else if (timeoutMs > 0L) {
				// The deadline is fixed once, and each pass waits only for the time that remains,
				// then rechecks isDone. For example, with a 500 ms timeout, an early wakeup at 200
				// ms waits 300 ms more.
				long now = System.currentTimeMillis();
				long end = now + timeoutMs;

				for (; !this.isDone() && now < end; now = System.currentTimeMillis()) {
					this.wait(end - now);
				}
			}

			// After waiting, interruption is checked first (Thread.interrupted also clears the
			// flag), then failure, then cancellation. A resource that still hasn't arrived is
			// reported as a timeout, including when a zero or negative timeout never waited.
			if (Thread.interrupted()) {
				throw new InterruptedException();
			} else if (this.u) {
				throw new ExecutionException(this.v);
			} else if (this.s) {
				throw new CancellationException();
			} else if (!this.t) {
				throw new TimeoutException();
			} else {
				return this.q;
			}
		}
	}

	/**
	 * Records the failure and wakes all waiters; isDone becomes true, and k then throws an
	 * ExecutionException that wraps e.
	 */
	public final synchronized void l(r_2 e) {
		this.u = true;
		this.v = e;
		this.notifyAll();
	}

	/**
	 * Records the resource and wakes all waiters so that k returns it.
	 */
	public final synchronized void m(Object resource) {
		this.t = true;
		this.q = resource;
		this.notifyAll();
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onStart() {
	}
}
