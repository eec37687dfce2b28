/*
 * Checks CetakTiket's output by faking bonded devices with pasang, capturing standard output with
 * cetak, and matching the text the stub printer writes there. Each test sets the bonded set before
 * printing; the handler test instead reads ShadowLog after idling the main looper.
 */
package com.me.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.util.Log;

import com.me.android.kaunter.object.Pembayar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CetakTiketTest {

	private static final String TAG = "+++Activity+++";

	/**
	 * Replaces the bonded set with one device per address, in the order given; with no addresses
	 * it is empty, which noPairedPrinterPrintsNothing relies on.
	 */
	private static void pasang(String... alamat) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> peranti = new LinkedHashSet<>();
		for (String a : alamat) {
			peranti.add(adapter.getRemoteDevice(a));
		}
		shadowOf(adapter).setBondedDevices(peranti);
	}

	/** Runs the job and returns what it printed to standard output. */
	private static String cetak(Runnable kerja) {
		// The original stream is restored in finally, so a failing job cannot leave later tests
		// writing into this buffer.
		PrintStream asal = System.out;
		ByteArrayOutputStream keluar = new ByteArrayOutputStream();
		System.setOut(new PrintStream(keluar, true));
		try {
			kerja.run();
		} finally {
			System.setOut(asal);
		}
		return keluar.toString();
	}

	@Test
	public void cetakTiketPrintsNumberAndDateOnLastPrinter() {
		pasang("00:11:22:33:44:55", "AA:BB:CC:DD:EE:FF");
		String keluar = cetak(() -> CetakTiket.cetakTiket(12));
		assertTrue(keluar, keluar.contains("printer AA:BB:CC:DD:EE:FF:"));
		// Number 12 must come out as 295012, with the line ended by CR LF.
		assertTrue(keluar, keluar.contains("EMC No. PM 295012\r\n"));
		String hariIni = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		assertTrue(keluar, keluar.contains("TARIKH : " + hariIni));
	}

	@Test
	public void cetakKaunterPrintsPayerPricedItemsAndTotal() {
		pasang("00:11:22:33:44:55");
		Pembayar pembayar = new Pembayar("Kewangan", "Klang", "Ali", "Sewa", "Lesen", "Denda",
				"Seribu", "Lima Puluh", "1000.00", "234.50", null, 7, 1234.5f);
		String keluar = cetak(() -> CetakTiket.cetakKaunter(pembayar));
		assertTrue(keluar, keluar.contains("printer 00:11:22:33:44:55:"));
		assertTrue(keluar, keluar.contains(" Tempat Klang Jabatan Kewangan\r\n"));
		assertTrue(keluar, keluar.contains(" Diterima daripada Ali\r\n"));
		// Only the first two items are expected, each with its amount, and Denda must be absent;
		// the float 1234.5f must show as 1,234.50.
		assertTrue(keluar, keluar.contains(" Sewa    -   1000.00\r\n"));
		assertTrue(keluar, keluar.contains(" Lesen    -   234.50\r\n"));
		assertFalse(keluar, keluar.contains("Denda"));
		assertTrue(keluar, keluar.contains("Jumlah   -    1,234.50\r\n"));
	}

	@Test
	public void noPairedPrinterPrintsNothing() {
		pasang();
		assertEquals("", cetak(() -> CetakTiket.cetakTiket(1)));
		assertEquals("", cetak(() -> CetakTiket.cetakKaunter(new Pembayar())));
	}

	@Test
	public void acthandlerLogsPrinterStatus() {
		// Queued before the print, so after idling this status is logged first and the stub's EOT
		// second.
		CetakTiket.acthandler.obtainMessage(0x02, 9, 0).sendToTarget();
		pasang("00:11:22:33:44:55");
		cetak(() -> CetakTiket.cetakTiket(1));
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag(TAG);
		assertEquals(2, log.size());
		assertEquals(Log.ERROR, log.get(0).type);
		assertEquals("MSRFAIL: [9]: ", log.get(0).msg);
		assertEquals("******EOT", log.get(1).msg);
	}
}
