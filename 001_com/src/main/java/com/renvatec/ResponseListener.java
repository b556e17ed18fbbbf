/*
 * Runs the consumer side of a connection: handleMessage drains the netResponseVector of one Http
 * and passes each Response to the subclass's handle. It waits on its own monitor, which Http wakes
 * through wakeup after adding an answer or closing.
 */
package com.renvatec;

import com.fentera.GameEngine.GameManager;
import com.net.Http;
import com.net.Response;

/**
 * Takes the answers a connection has read and hands each to handle, under the game's lock
 * (GameManager.open); the connection wakes it when an answer arrives or when it closes.
 */
public abstract class ResponseListener {

	public abstract void handle(Response resp);

	/**
	 * Handles the answers of http in arrival order; once returns when none is left, otherwise it
	 * waits for more until http is closed.
	 */
	public void handleMessage(Http http, boolean once) {
		while (!http.isClosed) {
			Response resp;
			// The size check and the wait share the monitor that wakeup takes, so an answer added
			// just before wakeup is never missed.
			synchronized (this) {
				if (http.netResponseVector.size() == 0) {
					if (once)
						return;
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
					continue;
				}
				// The response is taken under this monitor but handled after leaving it, so a long
				// handle never holds up wakeup.
				resp = http.netResponseVector.remove(0);
			}
			// the game's lock, as every thread takes it before it touches the game
			synchronized (GameManager.open) {
				try {
					handle(resp);
				} catch (Exception e) {
					// A failing handle is printed, and the loop moves on to the next answer.
					e.printStackTrace();
				}
			}
		}
	}

	public synchronized void wakeup() {
		notifyAll();
	}
}
