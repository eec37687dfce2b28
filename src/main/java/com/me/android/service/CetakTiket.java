/*
 * Prints two kinds of paper receipt on a Bluetooth printer: a fixed-price ticket carrying a
 * receipt number, and a counter receipt built from a Pembayar. Both methods create a fresh printer
 * object wired to the shared handler, pick the last device in the bonded set, connect and send the
 * init bytes. They then queue text with saveSpool, flush it with printSpool and close the
 * connection. If no device is bonded, either method returns without printing or reporting
 * anything, and the printer, adapter, address and card data sit in static fields shared with the
 * handler.
 */
package com.me.android.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.me.android.kaunter.object.Pembayar;
import com.woosim.bt.WoosimPrinter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

public class CetakTiket {

	/**
	 * Overwritten by each bonded device in turn during a print call, so it ends holding the last
	 * one's address.
	 */
	static String macAdd;
	private static final String EUC_KR = "EUC-KR";
	private static WoosimPrinter woosim;
	/**
	 * Filled by the handler when a 0x01 message arrives, and cleared after every finished print.
	 */
	private static byte[] cardData;
	private static BluetoothAdapter mBtAdapter;
	private static byte[] extractdata = new byte[300];

	/**
	 * resit must be non-null, because its text is appended to the heading line after the
	 * connection is already open.
	 */
	public static void cetakTiket(Integer resit) {

		woosim = new WoosimPrinter();
		woosim.setHandle(acthandler);
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> pairedDevice = mBtAdapter.getBondedDevices();
		if (pairedDevice.size() > 0) {
			// the last paired device is used as the printer
			for (BluetoothDevice device : pairedDevice) {
				macAdd = device.getAddress();
				System.out.println("-->" + device.getAddress());
			}

			// Connects to whichever address the loop ended on; the two init bytes go out before
			// any spooled text.
			woosim.BTConnection(macAdd, true);
			byte[] escInit = new byte[] { 0x1b, 0x40 };
			woosim.controlCommand(escInit, escInit.length);

			String regData = "";
			SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt = new Date();
			System.out.println("-->" + dt);
			// Today's date as day, month and four-digit year joined by dashes.
			regData = formatter1.format(dt);
			byte[] lf = new byte[] { 0x0a };

			// The third argument is 17 only for the heading and amount lines, and the last
			// argument is true here and on the final spool call.
			woosim.saveSpool(EUC_KR,
					"      EMC No. PM 2950"
					+ resit.toString()
					+"\r\n"
					+"\r\n\r\n",
			17, true);

			woosim.saveSpool(EUC_KR,
					"                EXAMPLE MUNICIPAL COUNCIL\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					"                          BAYARAN\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					"                  PEMBERSIHAN / PENGURUSAN /\r\n",
					0, false);

			
			woosim.saveSpool(EUC_KR,
					"                      PENYELENGGARAAN\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					"                       PASAR MALAM\r\n",
					0, false);

			// Sends a single lf byte between spooled lines to add vertical space.
			woosim.controlCommand(lf, lf.length);
			
			woosim.saveSpool(EUC_KR,
					"   TARIKH : " + regData
							+ "\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					"           RM 4.00" + "\r\n",
					17, false);
			woosim.saveSpool(EUC_KR,
					"                 ( Ringgit Empat Sahaja )\r\n",
					0, false);
			woosim.controlCommand(lf, lf.length);

			woosim.saveSpool(EUC_KR,
					"                       Yang Dipertua\r\n",
					0, false);
			woosim.saveSpool(EUC_KR,
					"                EXAMPLE MUNICIPAL COUNCIL\r\n",
					0, false);
			woosim.controlCommand(lf, lf.length);

			woosim.saveSpool(EUC_KR,
					"-------------------------------------------------------------------\r\n", 0, false);

			woosim.controlCommand(lf, lf.length);
			
			woosim.saveSpool(EUC_KR," \r\n",
					0, true);

			// Prints everything queued since connecting; afterwards handler card data is discarded
			// and the link closed.
			woosim.printSpool(true);

			cardData = null;

			woosim.closeConnection();
		}

	}

	/**
	 * pembayar must be non-null with its total set; null place, department, name, ringgit, sen or
	 * item-name strings print as the word null.
	 */
	public static void cetakKaunter(
			Pembayar pembayar) {

		woosim = new WoosimPrinter();
		woosim.setHandle(acthandler);
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> pairedDevice = mBtAdapter.getBondedDevices();
		if (pairedDevice.size() > 0) {
			// the last paired device is used as the printer
			for (BluetoothDevice device : pairedDevice) {
				macAdd = device.getAddress();
				System.out.println("-->" + device.getAddress());
			}

			woosim.BTConnection(macAdd, true);
			byte[] escInit = new byte[] { 0x1b, 0x40 };
			woosim.controlCommand(escInit, escInit.length);

			String regData = "";
			SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt = new Date();
			System.out.println("-->" + dt);
			regData = formatter1.format(dt);
			byte[] lf = new byte[] { 0x0a };

			woosim.saveSpool(EUC_KR,
					" (Kew.38 - Pin. 2/86)\r\n",
					0, false);
			woosim.saveSpool(EUC_KR,
					"                  FN No 640960\r\n",
					17, true);
			woosim.saveSpool(EUC_KR,
					   " RESIT\r\n\r\n\r\n",
					17, false);


			woosim.saveSpool(EUC_KR,
					"                          MALAYSIA\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					"             Negeri Selangor Darul Ehsan\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					" Tempat " + pembayar.getTempat()
							+ " Jabatan " + pembayar.getJabatan() +"\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					" Diterima daripada " + pembayar.getNama()
							+ "\r\n",
					0, false);

			woosim.saveSpool(EUC_KR,
					" Ringgit " + pembayar.getRmDesc()
							+ " \r\n", 0, false);
			
			woosim.saveSpool(EUC_KR,
					" dan Sen " + pembayar.getSenDesc()
							+ "\r\n", 0, false);
			
			woosim.saveSpool(EUC_KR,
					" kerana\r\n",
					0, false);

			woosim.controlCommand(lf, lf.length);
			woosim.controlCommand(lf, lf.length);
			
			// Groups thousands and always shows two decimals, so 1234.5 prints as 1,234.50, 4 as
			// 4.00 and 0.5 as .50.
			DecimalFormat df= new DecimalFormat("#,###.00");
			
			// Only the price is checked; a set price with a null item name still prints.
			if(pembayar.getHarga1() != null){
			woosim.saveSpool(EUC_KR,
					" " + pembayar.getItem1()  + "    -   " + pembayar.getHarga1()  + "\r\n",
					0, false);
			}
			
			if(pembayar.getHarga2() != null){
				woosim.saveSpool(EUC_KR,
						" " + pembayar.getItem2()  + "    -   " + pembayar.getHarga2() + "\r\n",
						0, false);
				}
			
			if(pembayar.getHarga3() != null){
				woosim.saveSpool(EUC_KR,
						" " + pembayar.getItem3()  + "    -   " + pembayar.getHarga3() + "\r\n",
						0, false);
				}
			
			woosim.saveSpool(EUC_KR,
					"            ---------------------------\r\n",
					0, false);
			
			
			// Only the total is reformatted, and it is taken as given rather than summed from the
			// item prices.
			woosim.saveSpool(EUC_KR,
					"Jumlah   -    " + df.format(pembayar.getTotalHarga()) + "\r\n",
					0, false);
			
			woosim.saveSpool(EUC_KR,
					"            ---------------------------\r\n",
					0, false);
			
			woosim.controlCommand(lf, lf.length);
			woosim.controlCommand(lf, lf.length);
			woosim.controlCommand(lf, lf.length);
			
			woosim.saveSpool(EUC_KR,
					"TANDATANGAN ____________________________ " +"TARIKH : " + regData + "\r\n"
							,
					0, false);

			woosim.controlCommand(lf, lf.length);
			woosim.saveSpool(EUC_KR," \r\n",
					0, true);

			woosim.printSpool(true);

			cardData = null;

			woosim.closeConnection();
		}

	}

	
	/**
	 * Receives printer-library events; only code 0x01 stores anything, the other listed codes are
	 * just logged, and unlisted codes fall through silently.
	 */
	public static Handler acthandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x01: // MSR
				Log.e("+++Activity+++", "******" + "0x01");
				cardData = (byte[]) msg.obj;
				break;
			case 0x02: // MSRFAIL
				Log.e("+++Activity+++", "MSRFAIL: [" + msg.arg1 + "]: ");
				break;
			case 0x03: // EOT
				Log.e("+++Activity+++", "******" + "EOT");
				break;
			case 0x04: // ETX
				Log.e("+++Activity+++", "******" + "ETX");
				break;
			case 0x05: // NACK
				Log.e("+++Activity+++", "******" + "NACK");
				break;
			}
		}
	};


}
