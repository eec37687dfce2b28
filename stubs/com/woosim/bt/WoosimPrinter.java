/*
 * Stand-in for the Woosim Bluetooth printer SDK, which no registry serves. It drives no
 * device: its printer is standard output. Only the members that CetakTiket calls are here.
 */
package com.woosim.bt;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class WoosimPrinter {

	/** Status code sent to the handler when a print has been transmitted. */
	private static final int EOT = 0x03;

	private Handler handler;
	private String address;
	private final ByteArrayOutputStream spool = new ByteArrayOutputStream();

	/** Keeps the handler that gets the printer's status messages. */
	public void setHandle(Handler handler) {
		this.handler = handler;
	}

	/** Connects to the printer at the given Bluetooth address. */
	public void BTConnection(String address, boolean secure) {
		// Only the address is recorded and the secure flag is ignored, so no link is opened,
		// unlike the Woosim SDK, which connects to the device here.
		this.address = address;
	}

	public void closeConnection() {
		address = null;
	}

	/** Queues the first length bytes of data as they are. */
	public void controlCommand(byte[] data, int length) {
		spool.write(data, 0, length);
	}

	/** Queues text encoded with the named charset; the option and flag are not rendered. */
	public void saveSpool(String charset, String text, int option, boolean flag) {
		try {
			spool.writeBytes(text.getBytes(charset));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(charset, e);
		}
	}

	/** Sends the queue to the printer, empties it and reports EOT to the handler. */
	public void printSpool(boolean flag) {
		System.out.println("printer " + address + ":");
		System.out.write(spool.toByteArray(), 0, spool.size());
		System.out.flush();
		spool.reset();
		if (handler != null) {
			handler.obtainMessage(EOT).sendToTarget();
		}
	}
}
