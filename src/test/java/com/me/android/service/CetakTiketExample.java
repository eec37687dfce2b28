/*
 * Runs both print entry points of CetakTiket once under Robolectric, with two bonded Bluetooth
 * devices and the log sent to standard output beside the printed text, so the result is read by
 * eye and nothing is asserted.
 */
package com.me.android.service;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.me.android.kaunter.object.Pembayar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The library's start: Robolectric plays the Android host, two printers are paired, and both
 * receipts go to the last one. Run with: mvn -B test -Dtest=CetakTiketExample
 */
@RunWith(RobolectricTestRunner.class)
public class CetakTiketExample {

	@Test
	public void cetakDuaResit() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// LinkedHashSet keeps insertion order, so AA:BB:CC:DD:EE:FF stays the last bonded device.
		Set<BluetoothDevice> peranti = new LinkedHashSet<>();
		peranti.add(adapter.getRemoteDevice("00:11:22:33:44:55"));
		peranti.add(adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF"));
		shadowOf(adapter).setBondedDevices(peranti);
		ShadowLog.stream = System.out;

		CetakTiket.cetakTiket(2951);
		CetakTiket.cetakKaunter(new Pembayar("Kewangan", "Klang", "Ali bin Abu",
				"Sewa tapak", "Lesen niaga", "Denda", "Seribu Dua Ratus Tiga Puluh Empat",
				"Lima Puluh", "1000.00", "234.50", null, 7, 1234.5f));

		// Delivers the status messages queued on the main looper, so their log lines appear too.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
