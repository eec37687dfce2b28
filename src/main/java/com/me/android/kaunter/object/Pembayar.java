/*
 * Holds one payer's receipt data as plain mutable fields: place and department, who paid, up to
 * three item and price pairs, the amount written out as ringgit and sen text, a receipt number and
 * a numeric total. The constructors fill fewer fields in turn and leave the rest null, and the
 * setters let callers fill or change any field afterwards. The counter-receipt printer reads these
 * values through the getters, so which fields are null decides what gets printed.
 */
package com.me.android.kaunter.object;

public class Pembayar {
	
	private String jabatan;
	private String tempat;
	private String nama;
	private String item1;
	private String item2;
	private String item3;
	private String rmDesc;
	private String senDesc;
	/**
	 * Prices are kept as text and printed exactly as given; a null price makes the receipt printer
	 * skip that item line entirely, even when the matching item name is set.
	 */
	private String harga1;
	private String harga2;
	private String harga3;
	private Integer noResit;
	/**
	 * Boxed so it can be null, but it is the only value the counter receipt formats as a number,
	 * so it must be set before printing one.
	 */
	private Float totalHarga;
	
	public Float getTotalHarga() {
		return totalHarga;
	}
	public void setTotalHarga(Float totalHarga) {
		this.totalHarga = totalHarga;
	}
	public Pembayar(String jabatan, String tempat, String nama,String item1, String item2, String item3, String rmDesc, String senDesc,
			String harga1, String harga2, String harga3,
			Integer noResit, Float totalHarga) {
		super();
		this.jabatan = jabatan;
		this.tempat = tempat;
		this.nama = nama;
		this.item1 = item1;
		this.item2 = item2;
		this.item3 = item3;
		this.rmDesc = rmDesc;
		this.senDesc = senDesc;
		this.harga1 = harga1;
		this.harga2 = harga2;
		this.harga3 = harga3;
		this.noResit = noResit;
		this.totalHarga = totalHarga;
	}
	
	
	/**
	 * Same as the full constructor but leaves the total null, so setTotalHarga must be called
	 * before this object reaches the counter-receipt printer.
	 */
	public Pembayar(String jabatan, String tempat, String nama,
			String item1, String item2, String item3, String rmDesc, String senDesc,
			String harga1, String harga2, String harga3,
			Integer noResit) {
		super();
		this.jabatan = jabatan;
		this.tempat = tempat;
		this.nama = nama;
		this.item1 = item1;
		this.item2 = item2;
		this.item3 = item3;
		this.rmDesc = rmDesc;
		this.senDesc = senDesc;
		this.harga1 = harga1;
		this.harga2 = harga2;
		this.harga3 = harga3;
		this.noResit = noResit;
	}


	public Integer getNoResit() {
		return noResit;
	}
	public void setNoResit(Integer noResit) {
		this.noResit = noResit;
	}
	/**
	 * Leaves both the receipt number and the total null.
	 */
	public Pembayar(String jabatan, String tempat, String nama,
			String item1, String item2, String item3, String rmDesc, String senDesc,
			String harga1, String harga2, String harga3) {
		super();
		this.jabatan = jabatan;
		this.tempat = tempat;
		this.nama = nama;
		this.item1 = item1;
		this.item2 = item2;
		this.item3 = item3;
		this.rmDesc = rmDesc;
		this.senDesc = senDesc;
		this.harga1 = harga1;
		this.harga2 = harga2;
		this.harga3 = harga3;
	}



	/**
	 * Every field starts null; populate through the setters.
	 */
	public Pembayar() {
		super();
	}


	public String getJabatan() {
		return jabatan;
	}
	public void setJabatan(String jabatan) {
		this.jabatan = jabatan;
	}
	public String getTempat() {
		return tempat;
	}
	public void setTempat(String tempat) {
		this.tempat = tempat;
	}
	public String getNama() {
		return nama;
	}
	public void setNama(String nama) {
		this.nama = nama;
	}
	public String getItem1() {
		return item1;
	}
	public void setItem1(String item1) {
		this.item1 = item1;
	}
	public String getItem2() {
		return item2;
	}
	public void setItem2(String item2) {
		this.item2 = item2;
	}
	public String getItem3() {
		return item3;
	}
	public void setItem3(String item3) {
		this.item3 = item3;
	}
	public String getRmDesc() {
		return rmDesc;
	}
	public void setRmDesc(String rmDesc) {
		this.rmDesc = rmDesc;
	}
	public String getSenDesc() {
		return senDesc;
	}
	public void setSenDesc(String senDesc) {
		this.senDesc = senDesc;
	}
	public String getHarga1() {
		return harga1;
	}
	public void setHarga1(String harga1) {
		this.harga1 = harga1;
	}
	public String getHarga2() {
		return harga2;
	}
	public void setHarga2(String harga2) {
		this.harga2 = harga2;
	}
	public String getHarga3() {
		return harga3;
	}
	public void setHarga3(String harga3) {
		this.harga3 = harga3;
	}
	
	
}
