/*
 * Holds the state of one secure keypad entry as plain fields with getters and setters, and offers
 * two static string helpers. Nothing is computed on set or get, so callers must keep plainLength
 * and the stored strings consistent themselves. fieldName is stored and returned as the same array
 * reference, so later changes to the caller's array show through.
 */
package com.melvivio.nfilter.command.view;

/**
 * title : NFilterTO
 * description : Transfer Object (Data Holding Object) for NFilter
 */
public class NFilterTO {

	private byte fieldName[];
	private String plainNormalData;
	private String dummyData;
	private String encData;
	private int plainLength;

	private String reservedData;

	private String plainData;
	private String aesEncData;

	private boolean deleting = false;

	private long focus = 0;
	private long keyPadType = 0;

	// keyboard error code
	private int errorCode = 0;

	/**
	 * XOR String Decoding
	 * Characters are XORed alternately with 0x6a and 0x25, starting from the last one.
	 */
	public static String xorDecode(String value){
		// The loop walks from the end in steps of two: the last character and every second one
		// before it are XORed with 0x6a, and the ones between with 0x25. For a three-character
		// input, positions 2 and 0 get 0x6a and position 1 gets 0x25, so the key a character gets
		// depends on its distance from the end. Since XOR undoes itself, feeding the output back
		// in restores the input.
		int index;

		index = value.length();
		char decoded[] = new char[index];

		while(index>0){
			char ch = value.charAt(index-1);
			ch = (char)(ch^0x6a);
			--index;		
			decoded[index] = ch;   

			// An odd-length input stops here once position 0 has been written, so charAt(-1) is
			// never reached.
			if(!(index>0)){
				break;
			}

			ch = value.charAt(index-1);
			ch = (char)(ch^0x25);
			decoded[index-1] = ch;

			index--;
		}

		return new String(decoded);
	}

	public String getAESEncData() {
		return aesEncData;
	}

	public String getDummyData() {
		return dummyData;
	}

	public String getEncData() {
		return encData;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public byte[] getFieldName() {
		return fieldName;
	}

	public long getFocus() {
		return focus;
	}

	public long getKeyPadType() {
		return keyPadType;
	}

	public String getPlainData() {
		return plainData;
	}

	public int getPlainLength() {
		return plainLength;
	}

	public String getPlainNormalData() {
		return plainNormalData;
	}

	public boolean isDeleting() {
		return deleting;
	}

	public void setAESEncData(final String AESEncData) {
		aesEncData = AESEncData;
	}

	public void setDeleting(final boolean deleting) {
		this.deleting = deleting;
	}

	public void setDummyData(final String dummyData) {
		this.dummyData = dummyData;
	}

	public void setEncData(final String encData) {
		this.encData = encData;
	}

	public void setErrorCode(final int code) {
		errorCode = code;
	}

	public void setFieldName(final byte[] fieldName) {
		this.fieldName = fieldName;
	}

	public void setFocus(final long focus) {
		this.focus = focus;
	}

	public void setKeyPadType(final long keyPadType) {
		this.keyPadType = keyPadType;
	}

	public void setPlainData(final String plainData) {
		this.plainData = plainData;
	}

	public void setPlainLength(final int plainLength) {
		this.plainLength = plainLength;
	}

	public void setPlainNormalData(final String plainNormalData) {
		this.plainNormalData = plainNormalData;
	}

	// The app's strings stay hidden: this decoder hands its argument back unchanged.
	public static String decode(String s) {
		return s;
	}
}
